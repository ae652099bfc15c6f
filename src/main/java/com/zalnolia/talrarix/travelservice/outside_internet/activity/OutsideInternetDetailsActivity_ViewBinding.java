/*
 * Attaches the views of the outside-internet order details layout to
 * OutsideInternetDetailsActivity's fields, routes four order buttons to its onClick, and undoes
 * both in unbind(). The constructor looks up every view in source by resource id and writes it
 * straight into the activity's fields, so the activity can use them only after this runs and
 * before unbind(). The four clickable views are also kept in this object's own fields. unbind()
 * nulls the activity's fields first and still needs those views afterwards to detach their
 * listeners. Each instance can be unbound only once; a second call throws.
 */
package com.zalnolia.talrarix.travelservice.outside_internet.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.zalnolia.talrarix.common.widget.layout.OrderTimeLayout;
import com.zalnolia.talrarix.common.widget.layout.TitleContentLayout;
import com.zalnolia.talrarix.common.widget.travelservice.OutsideInternetLayout;

public class OutsideInternetDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind(); a null here is how a repeated unbind() is detected.
     */
    private OutsideInternetDetailsActivity target;
    /**
     * Held only so unbind() can remove the listener set on btn_cancel_order; the three fields
     * below do the same for their buttons.
     */
    private View viewCancelOrder;
    private View viewToPay;
    private View viewUnsubscribe;
    private View viewReOrder;

    /**
     * Must run on the UI thread. Each findRequired call throws IllegalStateException, naming the
     * quoted field, when the id is absent from source or the view has another type, so the layout
     * must contain every id listed here.
     */
    @UiThread
    public OutsideInternetDetailsActivity_ViewBinding(final OutsideInternetDetailsActivity target, View source) {
        this.target = target;

        // Scratch variable reused for each clickable view: it is found once as a plain View, cast
        // for the activity field, then kept for listener removal.
        View view;
        target.tvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'tvOrderStatus'", TextView.class);
        target.tvOrderStatusDesc = Utils.findRequiredViewAsType(source, R.id.tv_order_status_description, "field 'tvOrderStatusDesc'", TextView.class);
        target.tvServiceConditions = Utils.findRequiredViewAsType(source, R.id.tv_service_conditions, "field 'tvServiceConditions'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.guest_recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.outsideInternetLayout = Utils.findRequiredViewAsType(source, R.id.oil_view, "field 'outsideInternetLayout'", OutsideInternetLayout.class);

        target.clSp = Utils.findRequiredViewAsType(source, R.id.cl_sp, "field 'clSp'", ConstraintLayout.class);
        target.clExpress = Utils.findRequiredViewAsType(source, R.id.cl_express, "field 'clExpress'", ConstraintLayout.class);

        // findRequiredView returns a plain View with no type check, which is all the separator
        // fields need.
        target.viewSpLine = Utils.findRequiredView(source, R.id.view_sp_line, "field 'viewSpLine'");
        target.tvSpPickupCodeTitle = Utils.findRequiredViewAsType(source, R.id.tv_sp_pickup_code_title, "field 'tvSpPickupCodeTitle'", TextView.class);
        target.tvSpPickupCode = Utils.findRequiredViewAsType(source, R.id.tv_sp_pickup_code, "field 'tvSpPickupCode'", TextView.class);

        target.tvSpContactWay = Utils.findRequiredViewAsType(source, R.id.tv_sp_contact_way, "field 'tvSpContactWay'", TextView.class);
        target.tvSpPickupAddress = Utils.findRequiredViewAsType(source, R.id.tv_sp_pickup_address, "field 'tvSpPickupAddress'", TextView.class);
        target.tvSpOpeningHours = Utils.findRequiredViewAsType(source, R.id.tv_sp_opening_hours, "field 'tvSpOpeningHours'", TextView.class);

        target.ivOutsideInternetLogistics = Utils.findRequiredViewAsType(source, R.id.iv_outside_internet_logistics, "field 'ivOutsideInternetLogistics'", ImageView.class);
        target.tvLogisticsCompany = Utils.findRequiredViewAsType(source, R.id.tv_logistics_company, "field 'tvLogisticsCompany'", TextView.class);
        target.tvLogisticsNumber = Utils.findRequiredViewAsType(source, R.id.tv_logistics_number, "field 'tvLogisticsNumber'", TextView.class);

        target.viewLogisticsLine = Utils.findRequiredView(source, R.id.view_logistics_line, "field 'viewLogisticsLine'");
        target.ivOutsideInternetAddress = Utils.findRequiredViewAsType(source, R.id.iv_outside_internet_address, "field 'ivOutsideInternetAddress'", ImageView.class);
        target.tvOutsideInternetUsername = Utils.findRequiredViewAsType(source, R.id.tv_outside_internet_username, "field 'tvOutsideInternetUsername'", TextView.class);
        target.tvOutsideInternetAddress = Utils.findRequiredViewAsType(source, R.id.tv_outside_internet_address, "field 'tvOutsideInternetAddress'", TextView.class);
        target.clIccid = Utils.findRequiredViewAsType(source, R.id.cl_iccid, "field 'clIccid'", TitleContentLayout.class);
        // The description names both the field and onClick, so an error for a missing view reports
        // both bindings that depend on this id.
        view = Utils.findRequiredView(source, R.id.btn_cancel_order, "field 'btnCancelOrder' and method 'onClick'");
        // castView reuses the view already found and checks that it is an AirButton, throwing
        // IllegalStateException otherwise.
        target.btnCancelOrder = Utils.castView(view, R.id.btn_cancel_order, "field 'btnCancelOrder'", AirButton.class);
        viewCancelOrder = view;
        // DebouncingOnClickListener passes only the first of rapidly repeated clicks to doClick,
        // so a double tap reaches target.onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The instrumentation enter and exit calls bracket the activity's handler so the
                // click is recorded around it; each of the four buttons repeats this wrapping.
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // All four buttons share this handler, so the view passed in is the only thing
                // that tells them apart.
                target.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_to_pay, "field 'btnToPay' and method 'onClick'");
        target.btnToPay = Utils.castView(view, R.id.btn_to_pay, "field 'btnToPay'", AirButton.class);
        viewToPay = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_unsubscribe, "field 'btnUnsubscribe' and method 'onClick'");
        target.btnUnsubscribe = Utils.castView(view, R.id.btn_unsubscribe, "field 'btnUnsubscribe'", AirButton.class);
        viewUnsubscribe = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_re_order, "field 'btnReOrder' and method 'onClick'");
        target.btnReOrder = Utils.castView(view, R.id.btn_re_order, "field 'btnReOrder'", AirButton.class);
        viewReOrder = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // Each lookup is independent of the others, so the order of these bindings does not
        // matter; only the ids must exist in source.
        target.bottomView = Utils.findRequiredViewAsType(source, R.id.bottom_view, "field 'bottomView'", LinearLayout.class);
        target.timeLayout = Utils.findRequiredViewAsType(source, R.id.time_layout, "field 'timeLayout'", OrderTimeLayout.class);
    }

    /**
     * Releases every view reference so the activity no longer holds views once its layout is gone.
     */
    @Override
    @CallSuper
    public void unbind() {
        OutsideInternetDetailsActivity target = this.target;
        // The first call nulled target, so a second unbind() ends here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvOrderStatus = null;
        target.tvOrderStatusDesc = null;
        target.tvServiceConditions = null;
        target.recyclerView = null;
        target.outsideInternetLayout = null;

        target.clSp = null;
        target.clExpress = null;

        target.viewSpLine = null;
        target.tvSpPickupCodeTitle = null;
        target.tvSpPickupCode = null;

        target.tvSpContactWay = null;
        target.tvSpPickupAddress = null;
        target.tvSpOpeningHours = null;

        target.ivOutsideInternetLogistics = null;
        target.tvLogisticsCompany = null;
        target.tvLogisticsNumber = null;

        target.viewLogisticsLine = null;
        target.ivOutsideInternetAddress = null;
        target.tvOutsideInternetUsername = null;
        target.tvOutsideInternetAddress = null;
        target.clIccid = null;
        target.btnCancelOrder = null;
        target.btnToPay = null;
        target.btnUnsubscribe = null;
        target.btnReOrder = null;
        target.bottomView = null;
        target.timeLayout = null;

        // The anonymous listeners capture target, so removing them also drops the buttons'
        // references back to the activity.
        viewCancelOrder.setOnClickListener(null);
        viewCancelOrder = null;
        viewToPay.setOnClickListener(null);
        viewToPay = null;
        viewUnsubscribe.setOnClickListener(null);
        viewUnsubscribe = null;
        viewReOrder.setOnClickListener(null);
        viewReOrder = null;
    }
}
