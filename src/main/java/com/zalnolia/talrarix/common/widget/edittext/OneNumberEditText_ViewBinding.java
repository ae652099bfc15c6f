/*
 * Connects OneNumberEditText's three view fields to views found by id in the inflated source, and
 * disconnects them in unbind. The constructor performs every lookup once. unbind nulls those
 * fields and the target reference.
 */
package com.zalnolia.talrarix.common.widget.edittext;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnolia.talrarix.R;

public class OneNumberEditText_ViewBinding implements Unbinder {
    private OneNumberEditText target;

    @UiThread
    public OneNumberEditText_ViewBinding(OneNumberEditText target, View source) {
        this.target = target;

        // Each required lookup throws when its id is absent or the view has the wrong type, so the
        // layout must define all three.
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.ed_edit_text_content = Utils.findRequiredViewAsType(source, R.id.ed_edit_text_content, "field 'ed_edit_text_content'", EditTextField.class);
        target.view_line = Utils.findRequiredView(source, R.id.view_line, "field 'view_line'");
    }

    @Override
    @CallSuper
    public void unbind() {
        OneNumberEditText target = this.target;
        // Reached when unbind is called a second time, because the first call cleared target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tv_title = null;
        target.ed_edit_text_content = null;
        target.view_line = null;
    }
}
