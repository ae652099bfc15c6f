/*
 * Binds DrateVelConfirmActivity to its layout. The constructor looks up seventeen views and
 * assigns them directly to the activity's @BindView fields. It then attaches debounced listeners
 * to two more views, both of which call the activity's onClick(View) to close the fee breakdown.
 * unbind undoes this once, nulling every field and removing both listeners. Every lookup is
 * required, so a layout that lacks one of these ids, or holds one with another type, fails at
 * construction.
 */
package com.zalnolia.talrarix.travelservice.upgrade_ticket.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.button.AirButton;
import com.zalnolia.talrarix.common.widget.layout.ContactAddLayout;
import com.zalnolia.talrarix.common.widget.layout.TitleContentLayout;
import com.zalnolia.talrarix.common.widget.travelservice.DrateVelBuyLayout;

public class DrateVelConfirmActivity_ViewBinding implements Unbinder {
    /**
     * Becomes null after unbind; unbind throws if it finds it already null.
     */
    private DrateVelConfirmActivity activity;
    /**
     * The two click targets are kept only so unbind can detach their listeners.
     */
    private View blankView;
    private View dismissView;

    @UiThread
    public DrateVelConfirmActivity_ViewBinding(final DrateVelConfirmActivity activity, View source) {
        this.activity = activity;
        // Assigning the fields directly requires them to be non-private, which is why the
        // activity's @BindView fields have package access.
        activity.clDrateVelFee = Utils.findRequiredViewAsType(source, R.id.cl_upgrade_ticket_fee, "field 'clDrateVelFee'", TitleContentLayout.class);
        activity.clDrateVelCoupon = Utils.findRequiredViewAsType(source, R.id.cl_upgrade_ticket_coupon, "field 'clDrateVelCoupon'", TitleContentLayout.class);
        activity.tvNameAmountActually = Utils.findRequiredViewAsType(source, R.id.tv_name_amount_actually, "field 'tvNameAmountActually'", TextView.class);
        activity.tvMileageLess = Utils.findRequiredViewAsType(source, R.id.tv_mileage_less, "field 'tvMileageLess'", TextView.class);
        activity.drateVelBuyLayout = Utils.findRequiredViewAsType(source, R.id.upgrade_ticket_buyLayout, "field 'drateVelBuyLayout'", DrateVelBuyLayout.class);
        activity.rgPaymentMethod = Utils.findRequiredViewAsType(source, R.id.rg_payment_method, "field 'rgPaymentMethod'", RadioGroup.class);
        activity.rbtnMileagePay = Utils.findRequiredViewAsType(source, R.id.rbtn_mileage_pay, "field 'rbtnMileagePay'", RadioButton.class);
        activity.tvCouponZone = Utils.findRequiredViewAsType(source, R.id.tv_coupon_zone, "field 'tvCouponZone'", TextView.class);
        activity.slCoupon = Utils.findRequiredViewAsType(source, R.id.sl_coupon, "field 'slCoupon'", TitleContentLayout.class);
        activity.contactLayout = Utils.findRequiredViewAsType(source, R.id.contactLayout, "field 'contactLayout'", ContactAddLayout.class);
        activity.cbRules = Utils.findRequiredViewAsType(source, R.id.cb_rules, "field 'cbRules'", CheckBox.class);
        activity.tvRules = Utils.findRequiredViewAsType(source, R.id.tv_rules, "field 'tvRules'", TextView.class);
        activity.tvAmountActually = Utils.findRequiredViewAsType(source, R.id.tv_amount_actually, "field 'tvAmountActually'", TextView.class);
        activity.tvDetails = Utils.findRequiredViewAsType(source, R.id.tv_details, "field 'tvDetails'", TextView.class);
        activity.btnBuy = Utils.findRequiredViewAsType(source, R.id.btn_buy, "field 'btnBuy'", AirButton.class);
        activity.llFeeDetails = Utils.findRequiredViewAsType(source, R.id.ll_fee_details, "field 'llFeeDetails'", LinearLayout.class);
        activity.clPaymentCoupon = Utils.findRequiredViewAsType(source, R.id.cl_payment_coupon, "field 'clPaymentCoupon'", ConstraintLayout.class);
        blankView = Utils.findRequiredView(source, R.id.v_blank, "method 'onClick'");
        // Debounced so that a quick double tap runs the handler once; the instrumentation calls
        // bracket the forwarded click.
        blankView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);
                activity.onClick(view);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // Looked up by a numeric id rather than an R constant. The activity's onClick compares
        // against the same number, so the two must change together.
        dismissView = Utils.findRequiredView(source, 2131363312, "method 'onClick'");
        dismissView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);
                activity.onClick(view);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        DrateVelConfirmActivity target = activity;
        // Rejects a second unbind on the same binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        activity = null;

        target.clDrateVelFee = null;
        target.clDrateVelCoupon = null;
        target.tvNameAmountActually = null;
        target.tvMileageLess = null;
        target.drateVelBuyLayout = null;
        target.rgPaymentMethod = null;
        target.rbtnMileagePay = null;
        target.tvCouponZone = null;
        target.slCoupon = null;
        target.contactLayout = null;
        target.cbRules = null;
        target.tvRules = null;
        target.tvAmountActually = null;
        target.tvDetails = null;
        target.btnBuy = null;
        target.llFeeDetails = null;
        target.clPaymentCoupon = null;

        // Listeners are cleared before the views are dropped, so the views no longer hold a
        // reference to the activity.
        blankView.setOnClickListener(null);
        blankView = null;
        dismissView.setOnClickListener(null);
        dismissView = null;
    }
}
