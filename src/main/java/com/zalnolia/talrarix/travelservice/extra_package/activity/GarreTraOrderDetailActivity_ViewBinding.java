/*
 * Wires the order-detail screen's views into GarreTraOrderDetailActivity. The constructor looks up
 * each required view in source by id, casts it to the field's type and stores it on the target. It
 * also attaches click listeners to six views, all of which forward to target.onClick. The six
 * clickable views are kept in private fields so that unbind can detach their listeners after
 * nulling every target field. A binding can be unbound only once: a second call finds target
 * already null and throws.
 */
package com.zalnolia.talrarix.travelservice.extra_package.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.button.AirButton;
import com.zalnolia.talrarix.common.widget.layout.ContactShowLayout;
import com.zalnolia.talrarix.common.widget.layout.OrderStatusLayout;
import com.zalnolia.talrarix.common.widget.layout.OrderTimeLayout;
import com.zalnolia.talrarix.common.widget.layout.OrderTitleLayout;
import com.zalnolia.talrarix.common.widget.layout.TitleContentLayout;
import com.zalnolia.talrarix.common.widget.specialservice.GarreTraFlightLayout;
import com.zalnolia.talrarix.common.widget.textview.AirHtmlTextView;

/**
 * Holds the activity only between construction and unbind; a null target marks the binding as
 * cleared.
 */
public class GarreTraOrderDetailActivity_ViewBinding implements Unbinder {
    private GarreTraOrderDetailActivity target;
    /**
     * Each of these six views gets a click listener in the constructor; the references exist only
     * so unbind can remove those listeners after the activity's fields are cleared.
     */
    private View ivToolbarRightView;
    private View btnCancelOrderView;
    private View btnToPayView;
    private View btnElectronicInvoiceView;
    private View btnUnsubscribeView;
    private View bottomClickView;

    /**
     * Must run on the UI thread with the activity's view tree as source; a missing id or a view of
     * the wrong class makes Utils throw, naming the field or method given in the description
     * string.
     */
    @UiThread
    public GarreTraOrderDetailActivity_ViewBinding(final GarreTraOrderDetailActivity target, View source) {
        this.target = target;

        View view;
        target.iv_toolbar_back = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_back, "field 'iv_toolbar_back'", ImageView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", TextView.class);
        // Views that are both a field and a click source are fetched untyped first, so the same
        // View can be cast for the field and also kept for listener removal.
        view = Utils.findRequiredView(source, R.id.iv_toolbar_right, "field 'iv_toolbar_right' and method 'onClick'");
        target.iv_toolbar_right = Utils.castView(view, R.id.iv_toolbar_right, "field 'iv_toolbar_right'", ImageView.class);
        ivToolbarRightView = view;
        // ButterKnife's DebouncingOnClickListener ignores a tap that lands before it re-enables,
        // so a rapid double tap reaches target.onClick once; the enter and exit calls bracket the
        // handler for click instrumentation.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // Every clickable view here shares this one handler, so the activity has to tell
                // them apart by v.getId().
                target.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        target.orderStatusLayout = Utils.findRequiredViewAsType(source, R.id.order_status_layout, "field 'orderStatusLayout'", OrderStatusLayout.class);
        target.layout_flight_info = Utils.findRequiredViewAsType(source, R.id.layout_flight_info, "field 'layout_flight_info'", GarreTraFlightLayout.class);
        view = Utils.findRequiredView(source, R.id.btn_cancel_order, "field 'btn_cancel_order' and method 'onClick'");
        target.btn_cancel_order = Utils.castView(view, R.id.btn_cancel_order, "field 'btn_cancel_order'", AirButton.class);
        btnCancelOrderView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_to_pay, "field 'btn_to_pay' and method 'onClick'");
        target.btn_to_pay = Utils.castView(view, R.id.btn_to_pay, "field 'btn_to_pay'", AirButton.class);
        btnToPayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_electronic_invoice, "field 'btn_electronic_invoice' and method 'onClick'");
        target.btn_electronic_invoice = Utils.castView(view, R.id.btn_electronic_invoice, "field 'btn_electronic_invoice'", AirButton.class);
        btnElectronicInvoiceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_unsubscribe, "field 'btn_unsubscribe' and method 'onClick'");
        target.btn_unsubscribe = Utils.castView(view, R.id.btn_unsubscribe, "field 'btn_unsubscribe'", AirButton.class);
        btnUnsubscribeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        target.bottom_layout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'bottom_layout'", AppBarLayout.class);
        target.nsv_content = Utils.findRequiredViewAsType(source, R.id.nsv_content, "field 'nsv_content'", NestedScrollView.class);
        target.tv_passenger_name = Utils.findRequiredViewAsType(source, R.id.tv_passenger_name, "field 'tv_passenger_name'", AirHtmlTextView.class);
        target.recycler_view_extra_package = Utils.findRequiredViewAsType(source, R.id.recycler_view_extra_package, "field 'recycler_view_extra_package'", RecyclerView.class);
        target.contactLayout = Utils.findRequiredViewAsType(source, R.id.contactLayout, "field 'contactLayout'", ContactShowLayout.class);
        target.orderTimeLayout = Utils.findRequiredViewAsType(source, R.id.orderTimeLayout, "field 'orderTimeLayout'", OrderTimeLayout.class);
        target.cl_register_number = Utils.findRequiredViewAsType(source, R.id.cl_register_number, "field 'cl_register_number'", TitleContentLayout.class);
        target.cl_product_number = Utils.findRequiredViewAsType(source, R.id.cl_product_number, "field 'cl_product_number'", TitleContentLayout.class);
        target.cl_extra_pack_fee = Utils.findRequiredViewAsType(source, R.id.cl_extra_pack_fee, "field 'cl_extra_pack_fee'", TitleContentLayout.class);
        target.cl_coupon = Utils.findRequiredViewAsType(source, R.id.cl_coupon, "field 'cl_coupon'", TitleContentLayout.class);
        target.cl_expired_mileage = Utils.findRequiredViewAsType(source, R.id.cl_expired_mileage, "field 'cl_expired_mileage'", TitleContentLayout.class);
        target.cl_amount_actually = Utils.findRequiredViewAsType(source, R.id.cl_amount_actually, "field 'cl_amount_actually'", TitleContentLayout.class);
        target.ll_content = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'll_content'", LinearLayout.class);
        target.ll_travel_flight = Utils.findRequiredViewAsType(source, R.id.ll_travel_flight, "field 'll_travel_flight'", LinearLayout.class);
        target.order_title_layout = Utils.findRequiredViewAsType(source, R.id.order_title_layout, "field 'order_title_layout'", OrderTitleLayout.class);
        // These two are plain View fields, so no cast is applied.
        target.view_order_info_bottom = Utils.findRequiredView(source, R.id.view_order_info_bottom, "field 'view_order_info_bottom'");
        target.view_order_info_top = Utils.findRequiredView(source, R.id.view_order_info_top, "field 'view_order_info_top'");
        // ics_luggage_explain has no field on the activity, only the click binding, so
        // bottomClickView is the sole reference to it.
        view = Utils.findRequiredView(source, R.id.ics_luggage_explain, "method 'onClick'");
        bottomClickView = view;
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
    @CallSuper
    public void unbind() {
        // Copying target to a local lets the field be nulled at once while the activity's fields
        // are still cleared below, so a repeated unbind fails fast instead of clearing twice.
        GarreTraOrderDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references into the view tree; any code that
        // touches these fields after unbind sees null.
        target.iv_toolbar_back = null;
        target.toolbar = null;
        target.tv_toolbar_title = null;
        target.iv_toolbar_right = null;
        target.orderStatusLayout = null;
        target.layout_flight_info = null;
        target.btn_cancel_order = null;
        target.btn_to_pay = null;
        target.btn_electronic_invoice = null;
        target.btn_unsubscribe = null;
        target.bottom_layout = null;
        target.nsv_content = null;
        target.tv_passenger_name = null;
        target.recycler_view_extra_package = null;
        target.contactLayout = null;
        target.orderTimeLayout = null;
        target.cl_register_number = null;
        target.cl_product_number = null;
        target.cl_extra_pack_fee = null;
        target.cl_coupon = null;
        target.cl_expired_mileage = null;
        target.cl_amount_actually = null;
        target.ll_content = null;
        target.ll_travel_flight = null;
        target.order_title_layout = null;
        target.view_order_info_bottom = null;
        target.view_order_info_top = null;

        // Each anonymous listener captures the target activity, so its listener is removed here;
        // leaving it in place would keep the activity reachable from the view.
        ivToolbarRightView.setOnClickListener(null);
        ivToolbarRightView = null;
        btnCancelOrderView.setOnClickListener(null);
        btnCancelOrderView = null;
        btnToPayView.setOnClickListener(null);
        btnToPayView = null;
        btnElectronicInvoiceView.setOnClickListener(null);
        btnElectronicInvoiceView = null;
        btnUnsubscribeView.setOnClickListener(null);
        btnUnsubscribeView = null;
        bottomClickView.setOnClickListener(null);
        bottomClickView = null;
    }
}
