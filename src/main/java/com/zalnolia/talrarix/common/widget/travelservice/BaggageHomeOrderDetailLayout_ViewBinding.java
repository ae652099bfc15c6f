/*
 * Binds the eleven child views of a BaggageHomeOrderDetailLayout to views found by id in a source
 * view, and nulls them all on unbind. These are the timeline list, the title bar, and the fee,
 * coupon, contact, address and flight rows. Construction must come before unbind, and unbind may
 * run only once.
 */
package com.zalnolia.talrarix.common.widget.travelservice;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.layout.OrderTitleLayout;
import com.zalnolia.talrarix.common.widget.layout.TitleContentLayout;

public class BaggageHomeOrderDetailLayout_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which uses null as its already-cleared marker.
     */
    private BaggageHomeOrderDetailLayout target;

    @UiThread
    public BaggageHomeOrderDetailLayout_ViewBinding(BaggageHomeOrderDetailLayout target, View source) {
        this.target = target;

        // A missing id or mismatched view type throws with the quoted field name, so a layout edit
        // that drops one of these ids fails at bind time rather than later in bindData.
        target.rec_baggage = Utils.findRequiredViewAsType(source, R.id.rec_baggage, "field 'rec_baggage'", RecyclerView.class);
        target.orderTitleLayout = Utils.findRequiredViewAsType(source, R.id.orderTitleLayout, "field 'orderTitleLayout'", OrderTitleLayout.class);
        target.tl_fee_a = Utils.findRequiredViewAsType(source, R.id.tl_fee_a, "field 'tl_fee_a'", TitleContentLayout.class);
        target.tl_fee_b = Utils.findRequiredViewAsType(source, R.id.tl_fee_b, "field 'tl_fee_b'", TitleContentLayout.class);
        target.tl_coupon = Utils.findRequiredViewAsType(source, R.id.tl_coupon, "field 'tl_coupon'", TitleContentLayout.class);
        target.tl_amount_actually = Utils.findRequiredViewAsType(source, R.id.tl_amount_actually, "field 'tl_amount_actually'", TitleContentLayout.class);
        target.cl_connect_name = Utils.findRequiredViewAsType(source, R.id.cl_connect_name, "field 'cl_connect_name'", TitleContentLayout.class);
        target.cl_connect_phone = Utils.findRequiredViewAsType(source, R.id.cl_connect_phone, "field 'cl_connect_phone'", TitleContentLayout.class);
        target.cl_from_address = Utils.findRequiredViewAsType(source, R.id.cl_from_address, "field 'cl_from_address'", TitleContentLayout.class);
        target.cl_to_address = Utils.findRequiredViewAsType(source, R.id.cl_to_address, "field 'cl_to_address'", TitleContentLayout.class);
        // The nested flight view in the inflated layout must itself be a BaggageHomeFlightLayout.
        target.baggage_flight = Utils.findRequiredViewAsType(source, R.id.baggage_flight, "field 'baggage_flight'", BaggageHomeFlightLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BaggageHomeOrderDetailLayout target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is dropped first so this binding no longer holds the layout; then every field
        // is nulled so the layout stops holding its views.
        this.target = null;

        target.rec_baggage = null;
        target.orderTitleLayout = null;
        target.tl_fee_a = null;
        target.tl_fee_b = null;
        target.tl_coupon = null;
        target.tl_amount_actually = null;
        target.cl_connect_name = null;
        target.cl_connect_phone = null;
        target.cl_from_address = null;
        target.cl_to_address = null;
        target.baggage_flight = null;
    }
}
