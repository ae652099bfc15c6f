/*
 * Binds an AirMultilineEditText's three child views into its fields by id. Each lookup fails with
 * an error naming the field if a required view is missing or has the wrong type. unbind clears
 * those fields again. No listeners are attached here, because the widget registers its own
 * listeners on the input.
 */
package com.zalnolia.talrarix.common.widget.edittext;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.line.EditLineView;

public class AirMultilineEditText_ViewBinding implements Unbinder {
    private AirMultilineEditText target;

    @UiThread
    public AirMultilineEditText_ViewBinding(AirMultilineEditText target, View source) {
        // The target is stored so unbind can null its fields later and detect a repeated call.
        this.target = target;

        target.line_edit_text_bottom = Utils.findRequiredViewAsType(source, R.id.line_edit_text_bottom, "field 'line_edit_text_bottom'", EditLineView.class);
        target.ed_edit_text_content = Utils.findRequiredViewAsType(source, R.id.ed_edit_text_content, "field 'ed_edit_text_content'", EditTextField.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AirMultilineEditText target = this.target;
        // The target reference is cleared right after this check, so any later unbind call fails
        // here instead of touching the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.line_edit_text_bottom = null;
        target.ed_edit_text_content = null;
        target.tv_title = null;
    }
}
