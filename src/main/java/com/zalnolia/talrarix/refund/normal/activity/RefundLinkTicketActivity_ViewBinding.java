/*
 * Binds the four view fields of RefundLinkTicketActivity to views found under a root view, and
 * later clears them. The constructor resolves each id with findRequiredViewAsType, which fails
 * with the quoted field name when a view is missing or has another type. unbind may run only once
 * per binding.
 */
package com.zalnolia.talrarix.refund.normal.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrarix.base.common.layout.PromptView;
import com.talrarix.base.common.layout.TextLayout;
import com.talrarix.base.common.layout.VoucherNoLayout;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.button.AirButton;

public class RefundLinkTicketActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity until unbind. Null means the bindings are already cleared.
     */
    private RefundLinkTicketActivity target;
    
    @UiThread
    public RefundLinkTicketActivity_ViewBinding(RefundLinkTicketActivity target, View source) {
        this.target = target;
        
        target.tlPassengerName = Utils.findRequiredViewAsType(source, R.id.tl_passenger_name, "field 'tlPassengerName'", TextLayout.class);
        target.tlVoucherNo = Utils.findRequiredViewAsType(source, R.id.tl_voucher_no, "field 'tlVoucherNo'", VoucherNoLayout.class);
        target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btnSubmit'", AirButton.class);
        target.promptView = Utils.findRequiredViewAsType(source, R.id.prompt_view, "field 'promptView'", PromptView.class);
    }
    
    @Override
    @CallSuper
    public void unbind() {
        RefundLinkTicketActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is cleared before the fields. A second unbind then sees null and throws
        // instead of clearing twice.
        this.target = null;
        
        // Only the four @BindView fields are touched. bean and the presenter are left as they are.
        target.tlPassengerName = null;
        target.tlVoucherNo = null;
        target.btnSubmit = null;
        target.promptView = null;
    }
}
