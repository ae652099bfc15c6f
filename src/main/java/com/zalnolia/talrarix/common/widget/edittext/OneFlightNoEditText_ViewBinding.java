/*
 * Connects OneFlightNoEditText's three view fields to views found by id in the inflated source,
 * and disconnects them in unbind. The constructor does every lookup at once. unbind nulls the same
 * fields and drops the target.
 */
package com.zalnolia.talrarix.common.widget.edittext;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnolia.talrarix.R;

public class OneFlightNoEditText_ViewBinding implements Unbinder {
    private OneFlightNoEditText target;

    @UiThread
    public OneFlightNoEditText_ViewBinding(OneFlightNoEditText target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when an id is missing or the view has another type, so the
        // layout must contain all three ids.
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.ed_edit_text_content = Utils.findRequiredViewAsType(source, R.id.ed_edit_text_content, "field 'ed_edit_text_content'", EditTextField.class);
        target.view_line = Utils.findRequiredView(source, R.id.view_line, "field 'view_line'");
    }

    @Override
    @CallSuper
    public void unbind() {
        OneFlightNoEditText target = this.target;
        // A second unbind call gets here because the first one set target to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tv_title = null;
        target.ed_edit_text_content = null;
        target.view_line = null;
    }
}
