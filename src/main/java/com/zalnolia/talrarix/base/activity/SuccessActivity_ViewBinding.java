/*
 * Fills SuccessActivity's message, custom-label and content-row fields by looking up each id
 * inside the source view; a missing view or one of the wrong type throws. unbind sets the fields
 * back to null, and a second call throws because target is already null.
 */
package com.zalnolia.talrarix.base.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnolia.talrarix.R;

public class SuccessActivity_ViewBinding implements Unbinder {
    private SuccessActivity target;

    @UiThread
    public SuccessActivity_ViewBinding(SuccessActivity target, View source) {
        this.target = target;

        target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tvMessage'", TextView.class);
        target.tvCustom = Utils.findRequiredViewAsType(source, R.id.tv_custom, "field 'tvCustom'", TextView.class);
        target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SuccessActivity target = this.target;
        // target is copied to a local and cleared before the fields, so the check and the release
        // happen only on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvMessage = null;
        target.tvCustom = null;
        target.llContent = null;
    }
}
