/*
 * Assigns the three ButterKnife-annotated fields of AirSimpleEditText by looking up their ids in
 * the inflated view. Each lookup fails with an exception naming the field if the view is missing
 * or of the wrong type. unbind nulls the fields again and may run only once per binding.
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

public class AirSimpleEditText_ViewBinding implements Unbinder {
    private AirSimpleEditText target;

    @UiThread
    public AirSimpleEditText_ViewBinding(AirSimpleEditText target, View source) {
        this.target = target;

        target.line_edit_text_bottom = Utils.findRequiredViewAsType(source, R.id.edit_text_bottom_line, "field 'line_edit_text_bottom'", EditLineView.class);
        target.ed_edit_text_content = Utils.findRequiredViewAsType(source, R.id.edit_text_content, "field 'ed_edit_text_content'", EditTextField.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AirSimpleEditText target = this.target;
        // target is cleared on the first call, so a second unbind throws instead of silently doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.line_edit_text_bottom = null;
        target.ed_edit_text_content = null;
        target.tv_title = null;
    }
}
