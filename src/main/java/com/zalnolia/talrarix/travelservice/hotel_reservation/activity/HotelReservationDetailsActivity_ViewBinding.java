/*
 * Binds the hotel reservation details screen's views into the activity's fields and wires click
 * handling for ten buttons, then undoes all of it on unbind. The constructor looks up each view by
 * resource id inside the given root view and assigns it directly into the activity, so source must
 * already contain every id and the activity's fields must be reachable from this package. Three
 * buttons route clicks to onCallHotelClick and seven route them to onClick. Each listener also
 * reports enter and exit to the instrumentation agent. The button views are also kept in fields
 * here so that unbind can detach those listeners later.
 */
package com.zalnolia.talrarix.travelservice.hotel_reservation.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.button.AirButton;
import com.talrarix.base.common.ui.imageview.ShapeImageView;
import com.zalnolia.talrarix.common.widget.layout.OrderTimeLayout;
import com.zalnolia.talrarix.common.widget.layout.OrderTitleLayout;
import com.zalnolia.talrarix.common.widget.layout.PhoneShowLayout;
import com.zalnolia.talrarix.common.widget.layout.TitleContentLayout;

public class HotelReservationDetailsActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound. The constructor sets it and unbind clears it, and unbind uses null
     * here to detect a second call.
     */
    private HotelReservationDetailsActivity target;

    /**
     * Each of these ten fields keeps the button view whose click listener the constructor
     * installed, so unbind can set that listener back to null.
     */
    private View view2131362116;
    private View view2131362176;
    private View view2131362263;
    private View view2131362096;
    private View view2131362179;
    private View view2131362255;
    private View view2131362223;
    private View view2131362260;
    private View view2131362133;
    private View view2131362182;

    /**
     * Every lookup below throws an IllegalStateException naming the quoted field if source lacks
     * the id or the view has another type. A layout change that drops or retypes one of these ids
     * therefore fails here instead of leaving a null field.
     */
    @UiThread
    public HotelReservationDetailsActivity_ViewBinding(final HotelReservationDetailsActivity target, View source) {
        this.target = target;

        View view;
        // Display-only views are found and cast in one call. Views with a click handler take the
        // two-step path of findRequiredView and then castView, because the untyped View is also
        // kept for unbind.
        target.tvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'tvOrderStatus'", TextView.class);
        target.tvOrderStatusDesc = Utils.findRequiredViewAsType(source, R.id.tv_order_status_desc, "field 'tvOrderStatusDesc'", TextView.class);
        target.tvAirportParkingCode = Utils.findRequiredViewAsType(source, R.id.tv_airport_parking_code, "field 'tvAirportParkingCode'", TextView.class);
        target.clServiceConditions = Utils.findRequiredViewAsType(source, R.id.cl_service_conditions, "field 'clServiceConditions'", TitleContentLayout.class);
        target.clHotelReservationFee = Utils.findRequiredViewAsType(source, R.id.cl_hotel_reservation_fee, "field 'clHotelReservationFee'", TitleContentLayout.class);
        target.clCoupon = Utils.findRequiredViewAsType(source, R.id.cl_coupon, "field 'clCoupon'", TitleContentLayout.class);
        target.clAmountActually = Utils.findRequiredViewAsType(source, R.id.cl_amount_actually, "field 'clAmountActually'", TitleContentLayout.class);
        target.orderTitleLayout = Utils.findRequiredViewAsType(source, R.id.order_title_layout, "field 'orderTitleLayout'", OrderTitleLayout.class);
        target.ivHotelImage = Utils.findRequiredViewAsType(source, R.id.iv_hotel_image, "field 'ivHotelImage'", ShapeImageView.class);
        target.tvHotelName = Utils.findRequiredViewAsType(source, R.id.tv_hotel_name, "field 'tvHotelName'", TextView.class);
        target.tvHotelAddress = Utils.findRequiredViewAsType(source, R.id.tv_hotel_address, "field 'tvHotelAddress'", TextView.class);
        target.tvHotelDesc = Utils.findRequiredViewAsType(source, R.id.tv_hotel_desc, "field 'tvHotelDesc'", TextView.class);
        target.tvHotelTime = Utils.findRequiredViewAsType(source, R.id.tv_hotel_time, "field 'tvHotelTime'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_contact_hotel, "field 'btnContactHotel' and method 'on'");
        target.btnContactHotel = Utils.castView(view, R.id.btn_contact_hotel, "field 'btnContactHotel'", AirButton.class);
        view2131362116 = view;
        // Butter Knife's debouncing listener drops a click that arrives before its reset has run
        // on the main thread, so a quick double tap calls the handler once. The flag is shared by
        // all such listeners, so a near-simultaneous tap on another bound button is dropped too.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The enter and exit calls bracket the handler so the instrumentation agent can
                // attribute and time the click.
                NBSActionInstrumentation.onClickEventEnter(p0, this);
                // Contact hotel, map navigation and view around share onCallHotelClick(View). The activity has
                // to tell them apart by the clicked view's id.
                target.onCallHotelClick(p0);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // This uses the same wiring as the contact button: a map navigation click reaches
        // onCallHotelClick with this button as the argument.
        view = Utils.findRequiredView(source, R.id.btn_map_navigation, "field 'btnMapNavigation' and method 'on'");
        target.btnMapNavigation = Utils.castView(view, R.id.btn_map_navigation, "field 'btnMapNavigation'", AirButton.class);
        view2131362176 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                NBSActionInstrumentation.onClickEventEnter(p0, this);
                target.onCallHotelClick(p0);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_view_around, "field 'btnViewAround' and method 'on'");
        target.btnViewAround = Utils.castView(view, R.id.btn_view_around, "field 'btnViewAround'", AirButton.class);
        view2131362263 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                NBSActionInstrumentation.onClickEventEnter(p0, this);
                // The view around button is the third of the buttons that share onCallHotelClick.
                target.onCallHotelClick(p0);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        target.timeLayout = Utils.findRequiredViewAsType(source, R.id.time_layout, "field 'timeLayout'", OrderTimeLayout.class);
        // From here on, the seven order-action buttons all send their click to the activity's
        // single onClick(View). That method gets the clicked button as its only clue to which
        // action was tapped.
        view = Utils.findRequiredView(source, R.id.btn_cancel_order, "field 'btnCancelOrder' and method 'onClick'");
        target.btnCancelOrder = Utils.castView(view, R.id.btn_cancel_order, "field 'btnCancelOrder'", AirButton.class);
        view2131362096 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                NBSActionInstrumentation.onClickEventEnter(p0, this);
                // p0 is the tapped button itself, so its id is what distinguishes cancel from the
                // other six order actions.
                target.onClick(p0);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_modify_order, "field 'btnModifyOrder' and method 'onClick'");
        target.btnModifyOrder = Utils.castView(view, R.id.btn_modify_order, "field 'btnModifyOrder'", AirButton.class);
        view2131362179 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                NBSActionInstrumentation.onClickEventEnter(p0, this);
                target.onClick(p0);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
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
        view = Utils.findRequiredView(source, R.id.btn_reservation_confirmation, "field 'btnReservationConfirmation' and method 'onClick'");
        target.btnReservationConfirmation = Utils.castView(view, R.id.btn_reservation_confirmation, "field 'btnReservationConfirmation'", AirButton.class);
        view2131362223 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                NBSActionInstrumentation.onClickEventEnter(p0, this);
                target.onClick(p0);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_unsubscribe, "field 'btnUnsubscribe' and method 'onClick'");
        target.btnUnsubscribe = Utils.castView(view, R.id.btn_unsubscribe, "field 'btnUnsubscribe'", AirButton.class);
        view2131362260 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                NBSActionInstrumentation.onClickEventEnter(p0, this);
                target.onClick(p0);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_evaluation, "field 'btnEvaluation' and method 'onClick'");
        target.btnEvaluation = Utils.castView(view, R.id.btn_evaluation, "field 'btnEvaluation'", AirButton.class);
        view2131362133 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                NBSActionInstrumentation.onClickEventEnter(p0, this);
                target.onClick(p0);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_my_evaluation, "field 'btnMyEvaluation' and method 'onClick'");
        target.btnMyEvaluation = Utils.castView(view, R.id.btn_my_evaluation, "field 'btnMyEvaluation'", AirButton.class);
        view2131362182 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                NBSActionInstrumentation.onClickEventEnter(p0, this);
                target.onClick(p0);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // The remaining views are display-only and get no listener, so unbind only nulls their
        // fields.
        target.tlRoom = Utils.findRequiredViewAsType(source, R.id.tl_room, "field 'tlRoom'", TitleContentLayout.class);
        target.tlPhone = Utils.findRequiredViewAsType(source, R.id.tl_phone, "field 'tlPhone'", PhoneShowLayout.class);
        target.tlRemarks = Utils.findRequiredViewAsType(source, R.id.tl_remarks, "field 'tlRemarks'", TitleContentLayout.class);
        target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HotelReservationDetailsActivity target = this.target;
        // A second call throws instead of silently doing nothing, because the first call has
        // already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields, so the guard above catches every later call.
        this.target = null;

        // Nulling the activity's view fields lets the views be collected while the activity object
        // lives on. Any code that reads these fields after unbind sees null.
        target.tvOrderStatus = null;
        target.tvOrderStatusDesc = null;
        target.tvAirportParkingCode = null;
        target.clServiceConditions = null;
        target.clHotelReservationFee = null;
        target.clCoupon = null;
        target.clAmountActually = null;
        target.orderTitleLayout = null;
        target.ivHotelImage = null;
        target.tvHotelName = null;
        target.tvHotelAddress = null;
        target.tvHotelDesc = null;
        target.tvHotelTime = null;
        target.btnContactHotel = null;
        target.btnMapNavigation = null;
        target.btnViewAround = null;
        target.timeLayout = null;
        target.btnCancelOrder = null;
        target.btnModifyOrder = null;
        target.btnToPay = null;
        target.btnReservationConfirmation = null;
        target.btnUnsubscribe = null;
        target.btnEvaluation = null;
        target.btnMyEvaluation = null;
        target.tlRoom = null;
        target.tlPhone = null;
        target.tlRemarks = null;
        target.tvTip = null;

        // Removing each listener breaks the path from the button back to the activity, since every
        // listener captured target. The stored view reference is dropped after that.
        view2131362116.setOnClickListener(null);
        view2131362116 = null;
        view2131362176.setOnClickListener(null);
        view2131362176 = null;
        view2131362263.setOnClickListener(null);
        view2131362263 = null;
        view2131362096.setOnClickListener(null);
        view2131362096 = null;
        view2131362179.setOnClickListener(null);
        view2131362179 = null;
        view2131362255.setOnClickListener(null);
        view2131362255 = null;
        view2131362223.setOnClickListener(null);
        view2131362223 = null;
        view2131362260.setOnClickListener(null);
        view2131362260 = null;
        view2131362133.setOnClickListener(null);
        view2131362133 = null;
        view2131362182.setOnClickListener(null);
        view2131362182 = null;
    }
}
