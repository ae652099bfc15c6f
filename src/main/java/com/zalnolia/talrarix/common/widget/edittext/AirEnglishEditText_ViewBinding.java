/*
 * Binds the underline, text field and title views of AirEnglishEditText by view ID.
 * Utils.findRequiredViewAsType throws if a view is missing or has another type. unbind nulls those
 * three fields and may run only once: the target is cleared first, so a second call throws
 * IllegalStateException.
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

public class AirEnglishEditText_ViewBinding implements Unbinder {
    private AirEnglishEditText target;

    @UiThread
    public AirEnglishEditText_ViewBinding(AirEnglishEditText target, View source) {
        this.target = target;

        target.line_edit_text_bottom = Utils.findRequiredViewAsType(source, R.id.line_edit_text_bottom, "field 'line_edit_text_bottom'", EditLineView.class);
        target.ed_edit_text_content = Utils.findRequiredViewAsType(source, R.id.ed_edit_text_content, "field 'ed_edit_text_content'", EditTextField.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AirEnglishEditText target = this.target;
        // A null target means unbind has already run.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.line_edit_text_bottom = null;
        target.ed_edit_text_content = null;
        target.tv_title = null;
    }
}
