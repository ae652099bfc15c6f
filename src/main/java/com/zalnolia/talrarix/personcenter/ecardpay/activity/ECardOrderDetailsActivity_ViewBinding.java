/*
 * Ties ECardOrderDetailsActivity to its layout. The constructor looks up each of the 25 views by
 * resource id and writes it into the matching field of the activity, and unbind sets all of those
 * fields back to null. The activity's methods use these fields directly, so they work only between
 * construction and unbind. Each id-to-field pair here must match the @BindView annotation on the
 * same field in the activity.
 */
package com.zalnolia.talrarix.personcenter.ecardpay.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.button.AirButton;
import com.zalnolia.talrarix.common.widget.layout.ContactShowLayout;
import com.zalnolia.talrarix.common.widget.layout.OrderTitleLayout;
import com.zalnolia.talrarix.common.widget.layout.TitleContentLayout;

public class ECardOrderDetailsActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity; it is non-null from construction until unbind, and its null value is
     * what marks the bindings as cleared.
     */
    private ECardOrderDetailsActivity target;

    /**
     * Runs on the UI thread and searches source as the root view; all binding happens in
     * construction, so there is no separate bind step.
     */
    @UiThread
    public ECardOrderDetailsActivity_ViewBinding(ECardOrderDetailsActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from source or the view isn't of the
        // given class, and the quoted field name goes into that error; a layout that drops or
        // retypes one of these views fails here instead of later, in showPrepaidOrder.
        target.tvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'tvOrderStatus'", TextView.class);
        target.tvOrderStatusDesc = Utils.findRequiredViewAsType(source, R.id.tv_order_status_desc, "field 'tvOrderStatusDesc'", TextView.class);
        target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
        target.tvCheckDetails = Utils.findRequiredViewAsType(source, R.id.tv_check_details, "field 'tvCheckDetails'", TextView.class);
        target.clRefundCardDetails = Utils.findRequiredViewAsType(source, R.id.cl_refund_card_details, "field 'clRefundCardDetails'", TitleContentLayout.class);
        target.clUnitPrice = Utils.findRequiredViewAsType(source, R.id.cl_unit_price, "field 'clUnitPrice'", TitleContentLayout.class);
        target.clQuantity = Utils.findRequiredViewAsType(source, R.id.cl_quantity, "field 'clQuantity'", TitleContentLayout.class);
        target.clTotalPrice = Utils.findRequiredViewAsType(source, R.id.cl_total_price, "field 'clTotalPrice'", TitleContentLayout.class);
        target.orderTitleLayout = Utils.findRequiredViewAsType(source, R.id.orderTitleLayout, "field 'orderTitleLayout'", OrderTitleLayout.class);
        target.llGiveaway = Utils.findRequiredViewAsType(source, R.id.ll_giveaway, "field 'llGiveaway'", LinearLayout.class);
        target.tvGiveawayInstructions = Utils.findRequiredViewAsType(source, R.id.tv_giveaway_instructions, "field 'tvGiveawayInstructions'", TextView.class);
        target.giveawayView = Utils.findRequiredViewAsType(source, R.id.giveawayView, "field 'giveawayView'", RecyclerView.class);
        target.contactLayout = Utils.findRequiredViewAsType(source, R.id.contactLayout, "field 'contactLayout'", ContactShowLayout.class);
        target.clOrderType = Utils.findRequiredViewAsType(source, R.id.cl_order_type, "field 'clOrderType'", TitleContentLayout.class);
        target.clRequestNo = Utils.findRequiredViewAsType(source, R.id.cl_request_no, "field 'clRequestNo'", TitleContentLayout.class);
        target.clOrderNumber = Utils.findRequiredViewAsType(source, R.id.cl_order_number, "field 'clOrderNumber'", TitleContentLayout.class);
        target.clCreateTime = Utils.findRequiredViewAsType(source, R.id.cl_create_time, "field 'clCreateTime'", TitleContentLayout.class);
        target.clPaymentTime = Utils.findRequiredViewAsType(source, R.id.cl_payment_time, "field 'clPaymentTime'", TitleContentLayout.class);
        target.clUnsubscribeTime = Utils.findRequiredViewAsType(source, R.id.cl_unsubscribe_time, "field 'clUnsubscribeTime'", TitleContentLayout.class);
        target.btnPrepaidCardDetails = Utils.findRequiredViewAsType(source, R.id.btn_prepaid_card_details, "field 'btnPrepaidCardDetails'", AirButton.class);
        target.btn_refund = Utils.findRequiredViewAsType(source, R.id.btn_refund, "field 'btn_refund'", AirButton.class);
        // The field bottomLayout is bound to the R.id.appBar view as an AppBarLayout; the field
        // name and the id differ, so the id to look for in the layout is appBar.
        target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.appBar, "field 'bottomLayout'", AppBarLayout.class);
        target.btnCancelOrder = Utils.findRequiredViewAsType(source, R.id.btn_cancel_order, "field 'btnCancelOrder'", AirButton.class);
        target.btnToPay = Utils.findRequiredViewAsType(source, R.id.btn_to_pay, "field 'btnToPay'", AirButton.class);
        target.tvRefundInstruction = Utils.findRequiredViewAsType(source, R.id.tv_refund_instruction, "field 'tvRefundInstruction'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ECardOrderDetailsActivity target = this.target;
        // A second unbind finds target already null and throws IllegalStateException instead of
        // doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is cleared before the fields, and the local copy is used for the writes
        // below, so after unbind the binding holds no reference to the activity.
        this.target = null;

        // Nulls every one of the 25 view fields so the activity no longer holds the view
        // hierarchy; after this, a call to showPrepaidOrder or refreshData would throw
        // NullPointerException.
        target.tvOrderStatus = null;
        target.tvOrderStatusDesc = null;
        target.tvMoney = null;
        target.tvCheckDetails = null;
        target.clRefundCardDetails = null;
        target.clUnitPrice = null;
        target.clQuantity = null;
        target.clTotalPrice = null;
        target.orderTitleLayout = null;
        target.llGiveaway = null;
        target.tvGiveawayInstructions = null;
        target.giveawayView = null;
        target.contactLayout = null;
        target.clOrderType = null;
        target.clRequestNo = null;
        target.clOrderNumber = null;
        target.clCreateTime = null;
        target.clPaymentTime = null;
        target.clUnsubscribeTime = null;
        target.btnPrepaidCardDetails = null;
        target.btn_refund = null;
        target.bottomLayout = null;
        target.btnCancelOrder = null;
        target.btnToPay = null;
        target.tvRefundInstruction = null;
    }
}
