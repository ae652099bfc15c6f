/*
 * Connects ParkingDetailsActivity to its layout. Nine required views are looked up into the
 * activity's fields: section containers and arrow images for the order, car, pay and service
 * sections, plus the coupon fee text. Eight clickable views are wired to the activity's single
 * onClick through debouncing listeners, so the activity tells them apart only by view id. The
 * clickable views are stored in private fields only so unbind can remove their listeners. unbind
 * nulls both the activity fields and those stored views.
 */
package com.neu.airchina.serviceorder.parking;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.neu.airchina.activity.BaseButterknifeActivity_ViewBinding;
import com.zalnolia.talrarix.R;

public class ParkingDetailsActivity_ViewBinding<T extends ParkingDetailsActivity> extends BaseButterknifeActivity_ViewBinding<T> {
    private View connectPhoneView;
    private View couponParentView;
    private View bookView;
    private View returnFlightView;
    private View orderInfoView;
    private View carInfoView;
    private View payInfoView;
    private View serviceInfoView;

    @UiThread
    public ParkingDetailsActivity_ViewBinding(final T target, View source) {
        super(target, source);

        // Each section has a parent container and an image bound as a pair. Ids and field names
        // must match the layout and the activity exactly as spelled, or the lookup fails with the
        // quoted description.
        target.ll_parking_details_order_info_parent = Utils.findRequiredView(source, R.id.ll_parking_details_order_info_parent, "field 'll_parking_details_order_info_parent'");
        target.iv_parking_details_order_info = Utils.findRequiredViewAsType(source, R.id.iv_parking_details_order_info, "field 'iv_parking_details_order_info'", ImageView.class);
        target.iv_parking_deatils_car_info = Utils.findRequiredViewAsType(source, R.id.iv_parking_deatils_car_info, "field 'iv_parking_deatils_car_info'", ImageView.class);
        target.ll_parking_details_car_info_parent = Utils.findRequiredView(source, R.id.ll_parking_details_car_info_parent, "field 'll_parking_details_car_info_parent'");
        target.ll_parking_details_pay_info_parent = Utils.findRequiredView(source, R.id.ll_parking_details_pay_info_parent, "field 'll_parking_details_pay_info_parent'");
        target.iv_parking_deatils_pay_info = Utils.findRequiredViewAsType(source, R.id.iv_parking_deatils_pay_info, "field 'iv_parking_deatils_pay_info'", ImageView.class);
        target.iv_parking_deatils_service_info = Utils.findRequiredViewAsType(source, R.id.iv_parking_deatils_service_info, "field 'iv_parking_deatils_service_info'", ImageView.class);
        target.ll_parking_details_service_info_parent = Utils.findRequiredView(source, R.id.ll_parking_details_service_info_parent, "field 'll_parking_details_service_info_parent'");
        // Bound with a type check, so a view of another class under this id fails at bind time
        // instead of at first use.
        target.tv_parking_couponFee = Utils.findRequiredViewAsType(source, R.id.tv_parking_couponFee, "field 'tv_parking_couponFee'", TextView.class);
        View view;
        // Each clickable view is stored before its listener is attached, because unbind needs this
        // same reference to detach it.
        view = Utils.findRequiredView(source, R.id.tv_connect_phone, "method 'onClick'");
        connectPhoneView = view;
        // Debouncing drops a second click that arrives before the first has been handled, which
        // keeps actions such as calling or booking from firing twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // The coupon click target is its container, not the coupon fee text bound above.
        view = Utils.findRequiredView(source, R.id.fl_coupon_parent, "method 'onClick'");
        couponParentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_book, "method 'onClick'");
        bookView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // The return flight row is another click source and shares the same onClick.
        view = Utils.findRequiredView(source, R.id.ll_parking_details_return_flight, "method 'onClick'");
        returnFlightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // The four section rows from here on are the click targets. They are separate views from
        // the section parent containers bound as fields above.
        view = Utils.findRequiredView(source, R.id.ll_parking_details_order_info, "method 'onClick'");
        orderInfoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_parking_details_car_info, "method 'onClick'");
        carInfoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_parking_details_pay_info, "method 'onClick'");
        payInfoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_parking_details_service_info, "method 'onClick'");
        serviceInfoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @Override
    public void unbind() {
        // The target is copied before super.unbind, so the fields can still be cleared afterwards.
        T target = this.target;
        super.unbind();

        // Dropping these field references lets the activity stop holding the layout after
        // unbinding.
        target.ll_parking_details_order_info_parent = null;
        target.iv_parking_details_order_info = null;
        target.iv_parking_deatils_car_info = null;
        target.ll_parking_details_car_info_parent = null;
        target.ll_parking_details_pay_info_parent = null;
        target.iv_parking_deatils_pay_info = null;
        target.iv_parking_deatils_service_info = null;
        target.ll_parking_details_service_info_parent = null;
        target.tv_parking_couponFee = null;

        // Listeners are cleared before the stored references are nulled, so no click can reach the
        // activity after unbind.
        connectPhoneView.setOnClickListener(null);
        connectPhoneView = null;
        couponParentView.setOnClickListener(null);
        couponParentView = null;
        bookView.setOnClickListener(null);
        bookView = null;
        returnFlightView.setOnClickListener(null);
        returnFlightView = null;
        orderInfoView.setOnClickListener(null);
        orderInfoView = null;
        carInfoView.setOnClickListener(null);
        carInfoView = null;
        payInfoView.setOnClickListener(null);
        payInfoView = null;
        serviceInfoView.setOnClickListener(null);
        serviceInfoView = null;
    }
}
