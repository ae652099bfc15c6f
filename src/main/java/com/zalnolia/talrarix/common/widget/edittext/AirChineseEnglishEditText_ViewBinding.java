/*
 * Wires an AirChineseEnglishEditText to the child views of its inflated layout, and later detaches
 * them. The constructor finds the bottom line, the content input and the title by id inside source
 * and stores each one on the target's package-visible fields. findRequiredViewAsType fails when an
 * id is missing or the view has the wrong type, so the layout must contain all three. unbind
 * clears the same three fields.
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

public class AirChineseEnglishEditText_ViewBinding implements Unbinder {
    private AirChineseEnglishEditText target;

    @UiThread
    public AirChineseEnglishEditText_ViewBinding(AirChineseEnglishEditText target, View source) {
        this.target = target;

        target.line_edit_text_bottom = Utils.findRequiredViewAsType(source, R.id.line_edit_text_bottom, "field 'line_edit_text_bottom'", EditLineView.class);
        target.ed_edit_text_content = Utils.findRequiredViewAsType(source, R.id.ed_edit_text_content, "field 'ed_edit_text_content'", EditTextField.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AirChineseEnglishEditText target = this.target;
        // this.target is cleared before the fields, so a second unbind throws instead of running
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.line_edit_text_bottom = null;
        target.ed_edit_text_content = null;
        target.tv_title = null;
    }
}
