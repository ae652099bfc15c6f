/*
 * Fills DoubleInstructionActivity's four public view fields from its layout and clears them in
 * unbind(). There are no click bindings, so there is no listener to remove.
 */
package com.zalnolia.talrarix.find.double_subcard.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnolia.talrarix.R;

/**
 * Puts the layout views into the activity's fields.
 */
public class DoubleInstructionActivity_ViewBinding implements Unbinder {
    /**
     * Set to null in unbind(), so this field records whether the bindings are still active.
     */
    private DoubleInstructionActivity activity;

    @UiThread
    public DoubleInstructionActivity_ViewBinding(DoubleInstructionActivity activity, View source) {
        this.activity = activity;
        // The lookup throws if tv_toolbar_title is missing from the layout or is not a TextView;
        // the quoted text names the field in that message.
        activity.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title,
            "field 'tv_toolbar_title'", TextView.class);
        activity.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar,
            "field 'toolbar'", Toolbar.class);
        activity.iv_toolbar_back = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_back,
            "field 'iv_toolbar_back'", ImageView.class);
        activity.tv_instruction = Utils.findRequiredViewAsType(source, R.id.tv_instruction,
            "field 'tv_instruction'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DoubleInstructionActivity activity = this.activity;
        // Calling unbind() a second time throws instead of silently doing nothing.
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.activity = null;

        activity.tv_toolbar_title = null;
        activity.toolbar = null;
        activity.iv_toolbar_back = null;
        activity.tv_instruction = null;
    }
}
