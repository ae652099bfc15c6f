/*
 * Binds the airport parking pay fragment's views to its fields and routes their clicks to its
 * single onClick. The constructor looks up each required view in the inflated source, casts it to
 * its widget type and assigns it to the fragment. Five views get a debouncing listener: the
 * content layout, pay button, fee detail row, top empty area and close icon. Each of those five is
 * also kept in a field here so that unbind can detach its listener. unbind clears the fragment's
 * view fields and listeners, and a second call throws.
 */
package com.zalnolia.talrarix.travelservice.airport_parking.fragment;

import android.view.View;
import android.widget.LinearLayout;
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
import com.zalnolia.talrarix.common.widget.layout.TitleContentLayout;

public class AirportParkingPayFragment_ViewBinding implements Unbinder {
    /**
     * The fragment whose fields are filled in; unbind sets it to null, and that null is how a
     * repeated unbind is detected.
     */
    private AirportParkingPayFragment target;

    /**
     * These five fields hold only the views that got click listeners, so unbind can remove them;
     * the top empty area and close icon have no field on the fragment and are reachable only from
     * here.
     */
    private View view2131368120;
    private View view2131363314;
    private View view2131363681;
    private View view2131362255;
    private View view2131362442;

    @UiThread
    public AirportParkingPayFragment_ViewBinding(final AirportParkingPayFragment target, View source) {
        this.target = target;

        View view;
        // If the id is missing or the view is the wrong type, the lookup fails, and the quoted
        // description names the field in the error.
        target.clAirportParking = Utils.findRequiredViewAsType(source, R.id.cl_airport_parking, "field 'clAirportParking'", TitleContentLayout.class);
        target.clHandTime = Utils.findRequiredViewAsType(source, R.id.cl_hand_time, "field 'clHandTime'", TitleContentLayout.class);
        target.clReturnTime = Utils.findRequiredViewAsType(source, R.id.cl_return_time, "field 'clReturnTime'", TitleContentLayout.class);
        target.clParkingTime = Utils.findRequiredViewAsType(source, R.id.cl_parking_time, "field 'clParkingTime'", TitleContentLayout.class);
        target.tvCoupon = Utils.findRequiredViewAsType(source, R.id.tv_coupon, "field 'tvCoupon'", TextView.class);
        // A view that is both a field and a click target is looked up once as a plain View and
        // then cast, so the field and the listener share one instance.
        view = Utils.findRequiredView(source, R.id.layout_content, "field 'layoutContent' and method 'onClick'");
        target.layoutContent = Utils.castView(view, R.id.layout_content, "field 'layoutContent'", LinearLayout.class);
        view2131363681 = view;
        // The debouncing listener treats a quick repeat tap as a single click, so the handler is
        // not run twice for one gesture.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                NBSActionInstrumentation.onClickEventEnter(p0, this);
                // All five listeners call the same target.onClick, which must tell the sources
                // apart by the view passed in, for example by its id.
                target.onClick(p0);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_to_pay, "field 'btnToPay' and method 'onClick'");
        target.btnToPay = Utils.castView(view, R.id.btn_to_pay, "field 'btnToPay'", AirButton.class);
        view2131362255 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                NBSActionInstrumentation.onClickEventEnter(p0, this);
                target.onClick(p0);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        view = Utils.findRequiredView(source, R.id.cl_fee_detail, "field 'clFeeDetail' and method 'onClick'");
        target.clFeeDetail = Utils.castView(view, R.id.cl_fee_detail, "field 'clFeeDetail'", TitleContentLayout.class);
        view2131362442 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                NBSActionInstrumentation.onClickEventEnter(p0, this);
                target.onClick(p0);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        target.clAirportParkingParkserfee = Utils.findRequiredViewAsType(source, R.id.cl_airport_parking_parkserfee, "field 'clAirportParkingParkserfee'", TitleContentLayout.class);
        target.clAirportParkingFee = Utils.findRequiredViewAsType(source, R.id.cl_airport_parking_fee, "field 'clAirportParkingFee'", TitleContentLayout.class);
        target.clHighwayFee = Utils.findRequiredViewAsType(source, R.id.cl_highway_fee, "field 'clHighwayFee'", TitleContentLayout.class);
        // The fee divider line is kept as a plain View with no cast, since only View methods are
        // needed on it.
        target.viewLineFee = Utils.findRequiredView(source, R.id.view_line_fee, "field 'viewLineFee'");
        target.clCoupon = Utils.findRequiredViewAsType(source, R.id.cl_coupon, "field 'clCoupon'", ConstraintLayout.class);
        target.tvMailTip1 = Utils.findRequiredViewAsType(source, R.id.tv_mail_tip1, "field 'tvMailTip1'", TextView.class);
        target.tvMailTip2 = Utils.findRequiredViewAsType(source, R.id.tv_mail_tip2, "field 'tvMailTip2'", TextView.class);
        target.rgPaymentMethod = Utils.findRequiredViewAsType(source, R.id.rg_payment_method, "field 'rgPaymentMethod'", RadioGroup.class);
        target.clPaymentMethod = Utils.findRequiredViewAsType(source, R.id.cl_payment_method, "field 'clPaymentMethod'", ConstraintLayout.class);
        // This view is bound for its click alone, which is why the description mentions only the
        // method.
        view = Utils.findRequiredView(source, R.id.view_top_empty, "method 'onClick'");
        view2131368120 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                NBSActionInstrumentation.onClickEventEnter(p0, this);
                target.onClick(p0);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
        view2131363314 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                NBSActionInstrumentation.onClickEventEnter(p0, this);
                target.onClick(p0);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // target is copied to a local before this.target is cleared, so the fragment's fields can
        // still be nulled below; a second call finds null and throws IllegalStateException.
        AirportParkingPayFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fragment's references means the fragment no longer holds views from a
        // hierarchy that has been torn down.
        target.clAirportParking = null;
        target.clHandTime = null;
        target.clReturnTime = null;
        target.clParkingTime = null;
        target.tvCoupon = null;
        target.layoutContent = null;
        target.tvMoney = null;
        target.btnToPay = null;
        target.clFeeDetail = null;
        target.clAirportParkingParkserfee = null;
        target.clAirportParkingFee = null;
        target.clHighwayFee = null;
        target.viewLineFee = null;
        target.clCoupon = null;
        target.tvMailTip1 = null;
        target.tvMailTip2 = null;
        target.rgPaymentMethod = null;
        target.clPaymentMethod = null;

        // Each anonymous listener captures target, so it is removed before the field is dropped;
        // otherwise a view would still reach the fragment.
        view2131363681.setOnClickListener(null);
        view2131363681 = null;
        view2131362255.setOnClickListener(null);
        view2131362255 = null;
        view2131362442.setOnClickListener(null);
        view2131362442 = null;
        view2131368120.setOnClickListener(null);
        view2131368120 = null;
        view2131363314.setOnClickListener(null);
        view2131363314 = null;
    }
}
