/*
 * Binds the reason layout, the submit button and the prompt view of the reason activity by id; any
 * absent view makes the bind fail. unbind clears them, and a second unbind throws. No click
 * listener is set here, because the activity wires its own submit handler in onAddReasonSuccess.
 */
package com.zalnolia.talrarix.refund.normal.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrarix.base.common.layout.PromptView;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.button.AirButton;
import com.zalnolia.talrarix.common.widget.refund.RefundReasonLayout;

/**
 * {@link RefundAddReasonActivity}
 * <p>
 * Refund reason add UI.
 */
public class RefundAddReasonActivity_ViewBinding implements Unbinder {

    /**
     * Set to null by unbind and used as the already-cleared flag.
     */
    private RefundAddReasonActivity target;

    @UiThread
    public RefundAddReasonActivity_ViewBinding(RefundAddReasonActivity target, View source) {
        this.target = target;

        target.refundReasonLayout = Utils.findRequiredViewAsType(source, R.id.refundReasonLayout, "field 'refundReasonLayout'", RefundReasonLayout.class);
        target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btnSubmit, "field 'btnSubmit'", AirButton.class);
        target.promptView = Utils.findRequiredViewAsType(source, R.id.promptView, "field 'promptView'", PromptView.class);
    }

    /**
     * Clears target before the fields, so calling it again throws IllegalStateException instead of
     * clearing twice.
     */
    @Override
    @CallSuper
    public void unbind() {
        RefundAddReasonActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.refundReasonLayout = null;
        target.btnSubmit = null;
        target.promptView = null;
    }
}
