/*
 * Assigns ChooseCollegesActivity's search field, list and title views from the layout by id, with
 * no click handling, and clears those references in unbind.
 */
package com.zalnolia.talrarix.personcenter.authentication.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnolia.talrarix.R;

public class ChooseCollegesActivity_ViewBinding implements Unbinder {
    private ChooseCollegesActivity target;

    @UiThread
    public ChooseCollegesActivity_ViewBinding(ChooseCollegesActivity target, View source) {
        this.target = target;

        // Each lookup fails if the view is missing or of another type. handleIntent depends on all
        // four being set.
        target.etUniversityName = Utils.findRequiredViewAsType(source, R.id.et_university_name, "field 'etUniversityName'", EditText.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.titleParent = Utils.findRequiredViewAsType(source, R.id.title_parent, "field 'titleParent'", LinearLayout.class);
        target.titleContent = Utils.findRequiredViewAsType(source, R.id.title_content, "field 'titleContent'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ChooseCollegesActivity target = this.target;
        // Throws on a second unbind. The first one sets target to null and then nulls every bound
        // field.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etUniversityName = null;
        target.recyclerView = null;
        target.titleParent = null;
        target.titleContent = null;
    }
}
