/*
 * Binds the seat-selection order details screen's views to the activity's fields and routes clicks
 * on five of them to the activity's single onViewClick handler. The constructor looks up each view
 * in the source view by resource id and casts it to the field's type. It keeps every clickable
 * view in a private field so that unbind can detach that view's listener later. unbind clears the
 * target, nulls every bound field and then removes the listeners; a second call throws
 * IllegalStateException.
 */
package com.zalnolia.talrarix.travelservice.seatchose.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.button.AirButton;
import com.zalnolia.talrarix.common.widget.layout.ContactShowLayout;
import com.zalnolia.talrarix.common.widget.layout.OrderStatusLayout;
import com.zalnolia.talrarix.common.widget.specialservice.SpecialServiceFlight;
import com.zalnolia.talrarix.common.widget.specialservice.SpecialServiceProduct;
import com.zalnolia.talrarix.common.widget.textview.AirHtmlTextView;
import com.zalnolia.talrarix.common.widget.textview.OneFixWidthCopyTextView;

public class SeatChoseOrderDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and set to null by unbind, which is how a second unbind call is
     * detected.
     */
    private SeatChoseOrderDetailsActivity target;

    /**
     * These five fields hold the clickable views only so that unbind can remove their listeners;
     * nothing else reads them.
     */
    private View toolbarRightView;
    private View cancelOrderView;
    private View toPayView;
    private View electronicInvoiceView;
    private View unsubscribeView;

    /**
     * Must run on the UI thread. Each findRequired call throws when its id is absent from source,
     * so the layout must contain every id listed here or binding fails during construction. The
     * quoted description names the field in that error.
     */
    @UiThread
    public SeatChoseOrderDetailsActivity_ViewBinding(final SeatChoseOrderDetailsActivity target, View source) {
        this.target = target;

        // Reused for each clickable view: the view is found once, cast into the target field,
        // saved for unbind, then given a listener.
        View view;
        target.order_status_layout = Utils.findRequiredViewAsType(source, R.id.order_status_layout, "field 'order_status_layout'", OrderStatusLayout.class);
        target.seat_chose_flight = Utils.findRequiredViewAsType(source, R.id.seat_chose_flight, "field 'seat_chose_flight'", SpecialServiceFlight.class);
        target.product_seat_chose = Utils.findRequiredViewAsType(source, R.id.product_seat_chose, "field 'product_seat_chose'", SpecialServiceProduct.class);
        target.tv_ticket_no = Utils.findRequiredViewAsType(source, R.id.tv_ticket_no, "field 'tv_ticket_no'", OneFixWidthCopyTextView.class);
        target.tv_garretra_fee = Utils.findRequiredViewAsType(source, R.id.tv_garretra_fee, "field 'tv_garretra_fee'", AirHtmlTextView.class);
        target.tv_garretra_coupon = Utils.findRequiredViewAsType(source, R.id.tv_garretra_coupon, "field 'tv_garretra_coupon'", AirHtmlTextView.class);
        target.tv_pay_money = Utils.findRequiredViewAsType(source, R.id.tv_pay_money, "field 'tv_pay_money'", AirHtmlTextView.class);
        target.tv_seat_chose_passenger = Utils.findRequiredViewAsType(source, R.id.tv_seat_chose_passenger, "field 'tv_seat_chose_passenger'", AirHtmlTextView.class);
        target.contact_layout = Utils.findRequiredViewAsType(source, R.id.contact_layout, "field 'contact_layout'", ContactShowLayout.class);
        target.ll_order_time = Utils.findRequiredView(source, R.id.ll_order_time, "field 'll_order_time'");
        target.tv_order_no = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tv_order_no'", OneFixWidthCopyTextView.class);
        target.ll_seat_chose_details_parent = Utils.findRequiredViewAsType(source, R.id.ll_seat_chose_details_parent, "field 'll_seat_chose_details_parent'", LinearLayout.class);
        target.tv_create_time = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tv_create_time'", AirHtmlTextView.class);
        target.tv_pay_time = Utils.findRequiredViewAsType(source, R.id.tv_pay_time, "field 'tv_pay_time'", AirHtmlTextView.class);
        target.tv_refund_time = Utils.findRequiredViewAsType(source, R.id.tv_refund_time, "field 'tv_refund_time'", AirHtmlTextView.class);
        target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", TextView.class);
        // The field iv_toolbar_back is bound from R.id.iv_back, whose name differs from the
        // field's, so renaming either the id or the field means editing this line.
        target.iv_toolbar_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_toolbar_back'", ImageView.class);
        // The description names both the field and the onViewClick method, so a missing view
        // reports the field and the click binding together.
        view = Utils.findRequiredView(source, R.id.iv_toolbar_right, "field 'iv_toolbar_right' and method 'onViewClick'");
        target.iv_toolbar_right = Utils.castView(view, R.id.iv_toolbar_right, "field 'iv_toolbar_right'", ImageView.class);
        toolbarRightView = view;
        // The debouncing listener suppresses a rapid repeat click, so a double tap does not reach
        // onViewClick twice in quick succession.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The instrumentation enter and exit calls bracket the handler; if onViewClick
                // throws, the exit call is skipped.
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // All five clickable views share this handler, which receives the clicked view and
                // can tell them apart by v.getId().
                target.onViewClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        // Same pattern as the toolbar icon. castView throws if the layout's view is not an
        // AirButton, so the view class in the layout and the field type must agree.
        view = Utils.findRequiredView(source, R.id.btn_cancel_order, "field 'btn_cancel_order' and method 'onViewClick'");
        target.btn_cancel_order = Utils.castView(view, R.id.btn_cancel_order, "field 'btn_cancel_order'", AirButton.class);
        cancelOrderView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onViewClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_to_pay, "field 'btn_to_pay' and method 'onViewClick'");
        target.btn_to_pay = Utils.castView(view, R.id.btn_to_pay, "field 'btn_to_pay'", AirButton.class);
        toPayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onViewClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_electronic_invoice, "field 'btn_electronic_invoice' and method 'onViewClick'");
        target.btn_electronic_invoice = Utils.castView(view, R.id.btn_electronic_invoice, "field 'btn_electronic_invoice'", AirButton.class);
        electronicInvoiceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onViewClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_unsubscribe, "field 'btn_unsubscribe' and method 'onViewClick'");
        target.btn_unsubscribe = Utils.castView(view, R.id.btn_unsubscribe, "field 'btn_unsubscribe'", AirButton.class);
        unsubscribeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onViewClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // bottom_layout is bound as an AppBarLayout, so the layout must use that class for this
        // id.
        target.bottom_layout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'bottom_layout'", AppBarLayout.class);
        // These three containers are bound as plain View, so the activity can use only View
        // methods on them, such as visibility, without casting.
        target.cl_tips = Utils.findRequiredView(source, R.id.cl_tips, "field 'cl_tips'");
        target.ll_seat_chose_flight = Utils.findRequiredView(source, R.id.ll_seat_chose_flight, "field 'll_seat_chose_flight'");
        target.ll_product_seat_chose = Utils.findRequiredView(source, R.id.ll_product_seat_chose, "field 'll_product_seat_chose'");}


    /**
     * Subclasses that override unbind must call this implementation.
     */
    @CallSuper @Override
    public void unbind() {
        // The target is copied to a local and the field is nulled before any other work, so a
        // repeated call finds null and throws before touching any view.
        SeatChoseOrderDetailsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field drops the activity's references to its views, so a discarded view
        // hierarchy is not kept reachable through the activity.
        target.order_status_layout = null;
        target.seat_chose_flight = null;
        target.product_seat_chose = null;
        target.tv_ticket_no = null;
        target.tv_garretra_fee = null;
        target.tv_garretra_coupon = null;
        target.tv_pay_money = null;
        target.tv_seat_chose_passenger = null;
        target.contact_layout = null;
        target.ll_order_time = null;
        target.tv_order_no = null;
        target.ll_seat_chose_details_parent = null;
        target.tv_create_time = null;
        target.tv_pay_time = null;
        target.tv_refund_time = null;
        target.tv_toolbar_title = null;
        target.iv_toolbar_back = null;
        target.iv_toolbar_right = null;
        target.toolbar = null;
        target.btn_cancel_order = null;
        target.btn_to_pay = null;
        target.btn_electronic_invoice = null;
        target.btn_unsubscribe = null;
        target.bottom_layout = null;
        target.cl_tips = null;
        target.ll_seat_chose_flight = null;
        target.ll_product_seat_chose = null;
        // Each anonymous listener captures target. Removing the listeners lets the views stop
        // holding the activity once the field references are gone.
        toolbarRightView.setOnClickListener(null);
        toolbarRightView = null;
        cancelOrderView.setOnClickListener(null);
        cancelOrderView = null;
        toPayView.setOnClickListener(null);
        toPayView = null;
        electronicInvoiceView.setOnClickListener(null);
        electronicInvoiceView = null;
        unsubscribeView.setOnClickListener(null);
        unsubscribeView = null;}

}
