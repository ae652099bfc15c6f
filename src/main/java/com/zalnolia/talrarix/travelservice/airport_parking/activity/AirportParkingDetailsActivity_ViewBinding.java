/*
 * Binds the parking-details screen's views into the activity's fields with ButterKnife and routes
 * clicks from six of them to the activity's single onClick(View). The constructor looks up every
 * view in the inflated source by id, casts it, and stores it on the target. For clickable views it
 * also keeps a reference here so that unbind can detach the listener later. unbind reverses this
 * exactly once: it clears the target, nulls every field it set, and removes the six listeners.
 */
package com.zalnolia.talrarix.travelservice.airport_parking.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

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
import com.zalnolia.talrarix.common.widget.layout.WarmPromptView;

public class AirportParkingDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled in. unbind sets it to null, and that null is how a second
     * unbind is detected.
     */
    private AirportParkingDetailsActivity target;

    /**
     * Each clickable view is kept so unbind can remove its listener. The anonymous listeners
     * capture the constructor's target parameter, not this.target, so leaving them attached would
     * keep the activity reachable even after this.target is cleared.
     */
    private View viewToPay;
    private View viewCancelOrder;
    private View viewModifyPickupTime;
    private View viewPickUpCar;
    private View viewServiceConditions;
    private View viewCertificate;

    /**
     * Must run on the UI thread after the layout is inflated into source. A missing id throws
     * IllegalStateException naming the field, and a view of the wrong class fails in castView. A
     * layout that drops or retypes a view therefore fails here, and no field after it gets bound.
     */
    @UiThread
    public AirportParkingDetailsActivity_ViewBinding(AirportParkingDetailsActivity target, View source) {
        this.target = target;

        View view;
        // The description string is used only in the exception message. It names both the field
        // and the click method because this view receives both.
        view = Utils.findRequiredView(source, R.id.btn_to_pay, "field 'btnToPay' and method 'onClick'");
        target.btnToPay = Utils.castView(view, R.id.btn_to_pay, "field 'btnToPay'", AirButton.class);
        viewToPay = view;
        // DebouncingOnClickListener ignores further clicks until the main thread re-enables it, so
        // a quick double tap reaches onClick once. The enter and exit calls bracket the handler
        // for click instrumentation.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // All six clickable views call the same onClick(View), so the activity has to tell
                // them apart by the id of v.
                target.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_cancel_order, "field 'btnCancelOrder' and method 'onClick'");
        target.btnCancelOrder = Utils.castView(view, R.id.btn_cancel_order, "field 'btnCancelOrder'", AirButton.class);
        viewCancelOrder = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_modify_pickup_time, "field 'btnModifyPickupTime' and method 'onClick'");
        target.btnModifyPickupTime = Utils.castView(view, R.id.btn_modify_pickup_time, "field 'btnModifyPickupTime'", AirButton.class);
        viewModifyPickupTime = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_pick_up_car, "field 'btnPickUpCar' and method 'onClick'");
        target.btnPickUpCar = Utils.castView(view, R.id.btn_pick_up_car, "field 'btnPickUpCar'", AirButton.class);
        viewPickUpCar = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // Views without a click handler are found and cast in one step. They need no extra
        // reference, because unbind only has to null the target field.
        target.tvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'tvOrderStatus'", TextView.class);
        target.tvOrderStatusDesc = Utils.findRequiredViewAsType(source, R.id.tv_order_status_desc, "field 'tvOrderStatusDesc'", TextView.class);
        target.tvAirportParkingCode = Utils.findRequiredViewAsType(source, R.id.tv_airport_parking_code, "field 'tvAirportParkingCode'", TextView.class);
        view = Utils.findRequiredView(source, R.id.cl_service_conditions, "field 'clServiceConditions' and method 'onClick'");
        target.clServiceConditions = Utils.castView(view, R.id.cl_service_conditions, "field 'clServiceConditions'", TitleContentLayout.class);
        viewServiceConditions = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.timeLayout = Utils.findRequiredViewAsType(source, R.id.time_layout, "field 'timeLayout'", OrderTimeLayout.class);
        target.clAirportParkingFee = Utils.findRequiredViewAsType(source, R.id.cl_airport_parking_fee, "field 'clAirportParkingFee'", TitleContentLayout.class);
        target.clHighwayFee = Utils.findRequiredViewAsType(source, R.id.cl_highway_fee, "field 'clHighwayFee'", TitleContentLayout.class);
        target.clCoupon = Utils.findRequiredViewAsType(source, R.id.cl_coupon, "field 'clCoupon'", TitleContentLayout.class);
        target.clAmountActually = Utils.findRequiredViewAsType(source, R.id.cl_amount_actually, "field 'clAmountActually'", TitleContentLayout.class);
        target.orderTitleLayout = Utils.findRequiredViewAsType(source, R.id.order_title_layout, "field 'orderTitleLayout'", OrderTitleLayout.class);
        target.tvPickUpAddress = Utils.findRequiredViewAsType(source, R.id.tv_pick_up_address, "field 'tvPickUpAddress'", TextView.class);
        target.clPickUpTime = Utils.findRequiredViewAsType(source, R.id.cl_pick_up_time, "field 'clPickUpTime'", TitleContentLayout.class);
        target.clGetCarTime = Utils.findRequiredViewAsType(source, R.id.cl_get_car_time, "field 'clGetCarTime'", TitleContentLayout.class);
        target.clLeaveFlightNumber = Utils.findRequiredViewAsType(source, R.id.cl_leave_flight_number, "field 'clLeaveFlightNumber'", TitleContentLayout.class);
        target.clReturnFlightNumber = Utils.findRequiredViewAsType(source, R.id.cl_return_flight_number, "field 'clReturnFlightNumber'", TitleContentLayout.class);
        target.ivDriverImage = Utils.findRequiredViewAsType(source, R.id.iv_driver_image, "field 'ivDriverImage'", ShapeImageView.class);
        target.tvDriverName = Utils.findRequiredViewAsType(source, R.id.tv_driver_name, "field 'tvDriverName'", TextView.class);
        target.rbDriverScore = Utils.findRequiredViewAsType(source, R.id.rb_driver_score, "field 'rbDriverScore'", RatingBar.class);
        target.ivDriverDesc = Utils.findRequiredViewAsType(source, R.id.iv_driver_desc, "field 'ivDriverDesc'", TextView.class);
        target.ivDriverPhone = Utils.findRequiredViewAsType(source, R.id.iv_driver_phone, "field 'ivDriverPhone'", ImageView.class);
        target.clDriverLayout = Utils.findRequiredViewAsType(source, R.id.cl_driver_layout, "field 'clDriverLayout'", ConstraintLayout.class);
        view = Utils.findRequiredView(source, R.id.btn_certificate, "field 'btnCertificate' and method 'onClick'");
        target.btnCertificate = Utils.castView(view, R.id.btn_certificate, "field 'btnCertificate'", AirButton.class);
        viewCertificate = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        target.clContact = Utils.findRequiredViewAsType(source, R.id.cl_contact, "field 'clContact'", TitleContentLayout.class);
        target.clGender = Utils.findRequiredViewAsType(source, R.id.cl_gender, "field 'clGender'", TitleContentLayout.class);
        target.clPhone = Utils.findRequiredViewAsType(source, R.id.cl_phone, "field 'clPhone'", PhoneShowLayout.class);
        target.clCarInfo = Utils.findRequiredViewAsType(source, R.id.cl_car_info, "field 'clCarInfo'", TitleContentLayout.class);
        target.clAirportParkingParkserfee = Utils.findRequiredViewAsType(source, R.id.cl_airport_parking_parkserfee, "field 'clAirportParkingParkserfee'", TitleContentLayout.class);
        target.warmPromptView = Utils.findRequiredViewAsType(source, R.id.warm_prompt_view, "field 'warmPromptView'", WarmPromptView.class);
    }

    /**
     * Call once, on the UI thread, when the activity's views go away. A second call throws because
     * this.target is already null. Overrides must call super.
     */
    @Override
    @CallSuper
    public void unbind() {
        AirportParkingDetailsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before any other work, so a repeated call fails the check above instead of
        // nulling fields a second time.
        this.target = null;

        // Nulling the activity's view fields drops its references to the view tree. Activity code
        // that touches these fields afterwards sees null.
        target.btnToPay = null;
        target.btnCancelOrder = null;
        target.btnModifyPickupTime = null;
        target.btnPickUpCar = null;
        target.tvOrderStatus = null;
        target.tvOrderStatusDesc = null;
        target.tvAirportParkingCode = null;
        target.clServiceConditions = null;
        target.recyclerView = null;
        target.timeLayout = null;
        target.clAirportParkingFee = null;
        target.clHighwayFee = null;
        target.clCoupon = null;
        target.clAmountActually = null;
        target.orderTitleLayout = null;
        target.tvPickUpAddress = null;
        target.clPickUpTime = null;
        target.clGetCarTime = null;
        target.clLeaveFlightNumber = null;
        target.clReturnFlightNumber = null;
        target.ivDriverImage = null;
        target.tvDriverName = null;
        target.rbDriverScore = null;
        target.ivDriverDesc = null;
        target.ivDriverPhone = null;
        target.clDriverLayout = null;
        target.btnCertificate = null;
        target.clContact = null;
        target.clGender = null;
        target.clPhone = null;
        target.clCarInfo = null;
        target.clAirportParkingParkserfee = null;
        target.warmPromptView = null;

        // Listeners are removed before the references are dropped, so the activity captured by
        // each listener is no longer reachable through these views.
        viewToPay.setOnClickListener(null);
        viewToPay = null;
        viewCancelOrder.setOnClickListener(null);
        viewCancelOrder = null;
        viewModifyPickupTime.setOnClickListener(null);
        viewModifyPickupTime = null;
        viewPickUpCar.setOnClickListener(null);
        viewPickUpCar = null;
        viewServiceConditions.setOnClickListener(null);
        viewServiceConditions = null;
        viewCertificate.setOnClickListener(null);
        viewCertificate = null;
    }
}
