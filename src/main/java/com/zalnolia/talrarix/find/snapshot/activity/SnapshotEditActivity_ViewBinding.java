/*
 * Binds the SnapshotEditActivity view fields in ButterKnife style. The constructor finds each view
 * by id in the given source view, checks its type and stores it in the matching field of the
 * activity. unbind reverses this by clearing the fields and the stored target, so the binder can
 * be used only once.
 */
package com.zalnolia.talrarix.find.snapshot.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrarix.base.common.layout.TextLayout;
import com.talrarix.base.common.widget.AirButton;
import com.zalnolia.talrarix.R;

public class SnapshotEditActivity_ViewBinding implements Unbinder {
    private SnapshotEditActivity target;

    @UiThread
    public SnapshotEditActivity_ViewBinding(SnapshotEditActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with an exception naming the field if the id is missing
        // from the layout or the view has the wrong type.
        target.etTitle = Utils.findRequiredViewAsType(source, R.id.etTitle, "field 'etTitle'", EditText.class);
        target.etContent = Utils.findRequiredViewAsType(source, R.id.etContent, "field 'etContent'", EditText.class);
        target.tvContentCount = Utils.findRequiredViewAsType(source, R.id.tvContentCount, "field 'tvContentCount'", TextView.class);
        target.rvImage = Utils.findRequiredViewAsType(source, R.id.rvImage, "field 'rvImage'", RecyclerView.class);
        target.tvTopicsTitle = Utils.findRequiredViewAsType(source, R.id.tvTopicsTitle, "field 'tvTopicsTitle'", TextView.class);
        target.rvTopics = Utils.findRequiredViewAsType(source, R.id.rvTopics, "field 'rvTopics'", RecyclerView.class);
        target.tlTagLocation = Utils.findRequiredViewAsType(source, R.id.tlTagLocation, "field 'tlTagLocation'", TextLayout.class);
        target.cbRules = Utils.findRequiredViewAsType(source, R.id.cbRules, "field 'cbRules'", CheckBox.class);
        target.tvRules = Utils.findRequiredViewAsType(source, R.id.tvRules, "field 'tvRules'", TextView.class);
        target.btnPost = Utils.findRequiredViewAsType(source, R.id.btnPost, "field 'btnPost'", AirButton.class);
        target.llBottom = Utils.findRequiredViewAsType(source, R.id.llBottom, "field 'llBottom'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SnapshotEditActivity target = this.target;
        // A second unbind finds the target already cleared and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the target first is what makes any later unbind call fail.
        this.target = null;

        target.etTitle = null;
        target.etContent = null;
        target.tvContentCount = null;
        target.rvImage = null;
        target.tvTopicsTitle = null;
        target.rvTopics = null;
        target.tlTagLocation = null;
        target.cbRules = null;
        target.tvRules = null;
        target.btnPost = null;
        target.llBottom = null;
    }
}
