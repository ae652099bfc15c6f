/*
 * Binds the views of ScanSeatChoseOrderActivity's layout to its fields and sends clicks on five
 * views to its onViewClick method. The constructor looks up each view by resource id inside
 * source, casts it to the field's declared type and stores it on the target. The five clickable
 * views are also kept in private fields of this class. unbind reverses the work: it clears the
 * target's view fields, detaches the click listeners and drops the kept views, and it may run only
 * once per binding. Every lookup is required, so the constructor must run on the UI thread after
 * the activity's layout is in place.
 */
package com.zalnolia.talrarix.travelservice.seatchose.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.checkbox.CheckBoxInstruction;
import com.zalnolia.talrarix.common.widget.specialservice.SpecialServiceDetailsHeader;
import com.zalnolia.talrarix.common.widget.specialservice.SpecialServiceFlight;
import com.zalnolia.talrarix.common.widget.specialservice.SpecialServiceProduct;
import com.zalnolia.talrarix.common.widget.textview.AirHtmlTextView;
import com.zalnolia.talrarix.common.widget.textview.OneFixWidthCopyTextView;

public class ScanSeatChoseOrderActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound. The constructor sets it and unbind clears it first, so a null
     * value marks the bindings as already released.
     */
    private ScanSeatChoseOrderActivity target;

    /**
     * Clickable views are kept only so unbind can remove their listeners. page_click has no field
     * on the activity, so pageClickView is the only reference to it here.
     */
    private View eleBillView;
    private View refundView;
    private View toolbarRightView;
    private View rightView;
    private View pageClickView;

    /**
     * Each findRequired call throws IllegalStateException naming the quoted field or method when
     * the id is missing from source. The AsType and castView variants also throw when the view is
     * of another class. A layout change that drops or retypes one of these ids therefore fails
     * here rather than later as a null field.
     */
    @UiThread
    public ScanSeatChoseOrderActivity_ViewBinding(final ScanSeatChoseOrderActivity target, View source) {
        this.target = target;

        target.seat_chose_flight = Utils.findRequiredViewAsType(source, R.id.seat_chose_flight, "field 'seat_chose_flight'", SpecialServiceFlight.class);
        target.product_seat_chose = Utils.findRequiredViewAsType(source, R.id.product_seat_chose, "field 'product_seat_chose'", SpecialServiceProduct.class);
        target.tv_seat_chose_passenger = Utils.findRequiredViewAsType(source, R.id.tv_seat_chose_passenger, "field 'tv_seat_chose_passenger'", AirHtmlTextView.class);
        target.seat_chose_header = Utils.findRequiredViewAsType(source, R.id.seat_chose_header, "field 'seat_chose_header'", SpecialServiceDetailsHeader.class);
        target.tv_create_time = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tv_create_time'", AirHtmlTextView.class);
        target.tv_order_no = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tv_order_no'", OneFixWidthCopyTextView.class);
        // This view is fetched with no type check, so the activity receives it as a plain View.
        target.ll_seat_chose_details_parent = Utils.findRequiredView(source, R.id.ll_seat_chose_details_parent, "field 'll_seat_chose_details_parent'");
        target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.iv_toolbar_back = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_back, "field 'iv_toolbar_back'", ImageView.class);
        target.tv_pay_time = Utils.findRequiredViewAsType(source, R.id.tv_pay_time, "field 'tv_pay_time'", AirHtmlTextView.class);
        target.tv_refund_time = Utils.findRequiredViewAsType(source, R.id.tv_refund_time, "field 'tv_refund_time'", AirHtmlTextView.class);
        target.tv_ticket_no = Utils.findRequiredViewAsType(source, R.id.tv_ticket_no, "field 'tv_ticket_no'", OneFixWidthCopyTextView.class);
        target.tv_pay_money = Utils.findRequiredViewAsType(source, R.id.tv_pay_money, "field 'tv_pay_money'", AirHtmlTextView.class);
        // One local view is reused for each clickable view: it is looked up once, cast into the
        // activity's field where there is one, kept in this class, and given a listener.
        View view;
        view = Utils.findRequiredView(source, R.id.tv_ele_bill, "field 'tv_ele_bill' and method 'onViewClick'");
        target.tv_ele_bill = Utils.castView(view, R.id.tv_ele_bill, "field 'tv_ele_bill'", TextView.class);
        eleBillView = view;
        // DebouncingOnClickListener ignores a click that arrives while an earlier click from any
        // debouncing listener is still waiting for its re-enable post on the main thread, so a
        // double tap reaches onViewClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The enter and exit hooks bracket the call to the activity. The exit hook runs
                // only when onViewClick returns normally.
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // All five listeners call the same target.onViewClick with the clicked view. That
                // one method therefore receives clicks from tv_ele_bill, tv_refund,
                // iv_toolbar_right, tv_right and page_click.
                target.onViewClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_refund, "field 'tv_refund' and method 'onViewClick'");
        target.tv_refund = Utils.castView(view, R.id.tv_refund, "field 'tv_refund'", TextView.class);
        refundView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onViewClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        target.tv_garretra_coupon = Utils.findRequiredViewAsType(source, R.id.tv_garretra_coupon, "field 'tv_garretra_coupon'", AirHtmlTextView.class);
        view = Utils.findRequiredView(source, R.id.iv_toolbar_right, "field 'iv_toolbar_right' and method 'onViewClick'");
        target.iv_toolbar_right = Utils.castView(view, R.id.iv_toolbar_right, "field 'iv_toolbar_right'", ImageView.class);
        toolbarRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onViewClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_right, "field 'tv_right' and method 'onViewClick'");
        target.tv_right = Utils.castView(view, R.id.tv_right, "field 'tv_right'", TextView.class);
        rightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onViewClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        target.cb_agree_instruction = Utils.findRequiredViewAsType(source, R.id.cb_agree_instruction, "field 'cb_agree_instruction'", CheckBoxInstruction.class);
        // page_click is bound for its click alone, and no activity field receives it.
        view = Utils.findRequiredView(source, R.id.page_click, "method 'onViewClick'");
        pageClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onViewClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    /**
     * A second call finds target null and throws IllegalStateException. Because this.target is
     * cleared before anything else, a failure partway through still leaves the binding marked as
     * released.
     */
    @Override
    @CallSuper
    public void unbind() {
        ScanSeatChoseOrderActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.seat_chose_flight = null;
        target.product_seat_chose = null;
        target.tv_seat_chose_passenger = null;
        target.seat_chose_header = null;
        target.tv_create_time = null;
        target.tv_order_no = null;
        target.ll_seat_chose_details_parent = null;
        target.tv_toolbar_title = null;
        target.toolbar = null;
        target.iv_toolbar_back = null;
        target.tv_pay_time = null;
        target.tv_refund_time = null;
        target.tv_ticket_no = null;
        target.tv_pay_money = null;
        target.tv_ele_bill = null;
        target.tv_refund = null;
        target.tv_garretra_coupon = null;
        target.iv_toolbar_right = null;
        target.tv_right = null;
        target.cb_agree_instruction = null;

        // Listeners are removed through the kept views, not the activity's fields, which were just
        // nulled. page_click can only be reached this way.
        eleBillView.setOnClickListener(null);
        eleBillView = null;
        refundView.setOnClickListener(null);
        refundView = null;
        toolbarRightView.setOnClickListener(null);
        toolbarRightView = null;
        rightView.setOnClickListener(null);
        rightView = null;
        pageClickView.setOnClickListener(null);
        pageClickView = null;
    }
}
