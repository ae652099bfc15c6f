/*
 * Binds AirChineseEditText's three view fields by id from the inflated source and clears them
 * again on unbind.
 */
package com.zalnolia.talrarix.common.widget.edittext;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.line.EditLineView;

public class AirChineseEditText_ViewBinding<T extends AirChineseEditText> implements Unbinder {
    protected T target;

    public AirChineseEditText_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType fails if the layout lacks the id or the view has another type, so
        // the layout must hold all three views.
        target.line_edit_text_bottom = Utils.findRequiredViewAsType(source, R.id.line_edit_text_bottom, "field 'line_edit_text_bottom'", EditLineView.class);
        target.ed_edit_text_content = Utils.findRequiredViewAsType(source, R.id.ed_edit_text_content, "field 'ed_edit_text_content'", EditTextField.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind finds target already null and throws, because the first call cleared it.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.line_edit_text_bottom = null;
        target.ed_edit_text_content = null;
        target.tv_title = null;

        this.target = null;
    }
}
