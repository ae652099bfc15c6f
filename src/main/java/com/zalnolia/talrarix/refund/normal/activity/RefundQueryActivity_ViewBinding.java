/*
 * Binds the five view fields of RefundQueryActivity to views found under a root view, and later
 * clears them. The constructor resolves each id with findRequiredViewAsType, which fails with the
 * quoted field name when a view is missing or has another type. unbind nulls the stored activity
 * first, so a second call throws.
 */
package com.zalnolia.talrarix.refund.normal.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrarix.base.common.layout.DateLayout;
import com.talrarix.base.common.layout.IDNumberLayout;
import com.talrarix.base.common.layout.PassengerLayout;
import com.talrarix.base.common.layout.VoucherNoLayout;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.button.AirButton;

public class RefundQueryActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity until unbind. Null means the bindings are already cleared.
     */
    private RefundQueryActivity target;
    
    @UiThread
    public RefundQueryActivity_ViewBinding(RefundQueryActivity target, View source) {
        this.target = target;
        
        // Each call checks the type too. A layout whose id resolves to another widget class fails
        // here, not at first use.
        target.tlIdNumber = Utils.findRequiredViewAsType(source, R.id.tl_id_number, "field 'tlIdNumber'", IDNumberLayout.class);
        target.tlVoucherNo = Utils.findRequiredViewAsType(source, R.id.tl_voucher_no, "field 'tlVoucherNo'", VoucherNoLayout.class);
        target.tlDate = Utils.findRequiredViewAsType(source, R.id.tl_date, "field 'tlDate'", DateLayout.class);
        target.tlPassengerName = Utils.findRequiredViewAsType(source, R.id.tl_passenger_name, "field 'tlPassengerName'", PassengerLayout.class);
        target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btnSubmit'", AirButton.class);
    }
    
    @Override
    @CallSuper
    public void unbind() {
        RefundQueryActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is cleared before the fields, so a repeated unbind is caught by the check
        // above.
        this.target = null;
        
        // Only the five @BindView fields are cleared. ifWrong and the presenter stay set.
        target.tlIdNumber = null;
        target.tlVoucherNo = null;
        target.tlDate = null;
        target.tlPassengerName = null;
        target.btnSubmit = null;
    }
}
