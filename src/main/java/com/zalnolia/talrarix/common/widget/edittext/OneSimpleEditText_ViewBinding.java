/*
 * ButterKnife binding for OneSimpleEditText. The constructor looks up the title, content field and
 * bottom line in the inflated view and writes them into the target's package-visible fields, and
 * unbind clears them again. ButterKnife.bind in initView creates it.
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

public class OneSimpleEditText_ViewBinding implements Unbinder {
    private OneSimpleEditText target;

    @UiThread
    public OneSimpleEditText_ViewBinding(OneSimpleEditText target, View source) {
        this.target = target;

        // Each lookup throws, naming the field, when the id is missing or the view has another
        // type.
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.ed_edit_text_content = Utils.findRequiredViewAsType(source, R.id.ed_edit_text_content, "field 'ed_edit_text_content'", EditTextField.class);
        target.view_line = Utils.findRequiredViewAsType(source, R.id.view_line, "field 'view_line'", EditLineView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OneSimpleEditText target = this.target;
        // A second unbind call throws because target was nulled on the first.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tv_title = null;
        target.ed_edit_text_content = null;
        target.view_line = null;
    }
}
