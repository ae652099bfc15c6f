/*
 * Connects a RefundHistoryDetailsActivity to its inflated layout. The constructor looks up each
 * required view in the source view by resource ID and stores it in the matching field of the
 * activity. It also attaches debounced click listeners to the toolbar's right icon, the
 * refund-info-details view and the invoice view, and all three forward to the activity's
 * onViewClick. Those three clickable views are also kept in this object's own fields so that
 * unbind can detach their listeners. unbind may run only once, and it sets every view field it
 * filled back to null.
 */
package com.zalnolia.talrarix.refund.history.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.textview.AirHtmlTextView;
import com.zalnolia.talrarix.common.widget.textview.OneFixWidthCopyTextView;

public class RefundHistoryDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared first thing in unbind; a null value is how a second
     * unbind call is detected.
     */
    private RefundHistoryDetailsActivity target;

    /**
     * Held here as well as in the activity so unbind can still remove the listener after the
     * activity's field has been nulled.
     */
    private View toolbarRightView;
    private View refundInfoDetailsView;
    private View invoiceView;

    /**
     * Each required lookup throws IllegalStateException if the ID is missing from source or the
     * view has the wrong type, and the quoted text names the field or method in that message. The
     * annotation marks this constructor for the main thread.
     */
    @UiThread
    public RefundHistoryDetailsActivity_ViewBinding(RefundHistoryDetailsActivity target, View source) {
        this.target = target;

        target.recycler_view_history_status = Utils.findRequiredViewAsType(source, R.id.recycler_view_history_status, "field 'recycler_view_history_status'", RecyclerView.class);
        target.recycler_view_history_flight = Utils.findRequiredViewAsType(source, R.id.recycler_view_history_flight, "field 'recycler_view_history_flight'", RecyclerView.class);
        target.tv_order_no = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tv_order_no'", OneFixWidthCopyTextView.class);
        target.tv_refund_no = Utils.findRequiredViewAsType(source, R.id.tv_refund_no, "field 'tv_refund_no'", OneFixWidthCopyTextView.class);
        target.tv_create_time = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tv_create_time'", AirHtmlTextView.class);
        target.tv_refund_time = Utils.findRequiredViewAsType(source, R.id.tv_refund_time, "field 'tv_refund_time'", AirHtmlTextView.class);
        target.tv_refund_way = Utils.findRequiredViewAsType(source, R.id.tv_refund_way, "field 'tv_refund_way'", AirHtmlTextView.class);
        // Bound as a plain View, so no cast is made and any view type with this ID is accepted.
        target.app_bar_layout = Utils.findRequiredView(source, R.id.app_bar_layout, "field 'app_bar_layout'");
        target.tv_refund_history_details_fee = Utils.findRequiredViewAsType(source, R.id.tv_refund_history_details_fee, "field 'tv_refund_history_details_fee'", TextView.class);
        target.ll_parent = Utils.findRequiredView(source, R.id.ll_parent, "field 'll_parent'");
        target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.iv_toolbar_back = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_back, "field 'iv_toolbar_back'", ImageView.class);
        // Looked up once as a plain View and then cast, so the same instance is both the
        // activity's field and the listener holder kept here.
        toolbarRightView = Utils.findRequiredView(source, R.id.iv_toolbar_right, "field 'iv_toolbar_right' and method 'onViewClick'");
        target.iv_toolbar_right = Utils.castView(toolbarRightView, R.id.iv_toolbar_right, "field 'iv_toolbar_right'", ImageView.class);
        // The debouncing listener ignores further taps until it re-enables itself on the main
        // thread, so a quick double tap calls onViewClick once. The NBS enter and exit calls wrap
        // the handler so the instrumentation records the click around it.
        toolbarRightView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                NBSActionInstrumentation.onClickEventEnter(clickedView, this);
                target.onViewClick(clickedView);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        target.tv_refund_history_details_status = Utils.findRequiredViewAsType(source, R.id.tv_refund_history_details_status, "field 'tv_refund_history_details_status'", TextView.class);
        target.iv_refund_history_details_status = Utils.findRequiredViewAsType(source, R.id.iv_refund_history_details_status, "field 'iv_refund_history_details_status'", ImageView.class);
        refundInfoDetailsView = Utils.findRequiredView(source, R.id.tv_refund_info_details, "field 'tv_refund_info_details' and method 'onViewClick'");
        // Unlike the other two clickable views, this one is stored uncast as a plain View.
        target.tv_refund_info_details = refundInfoDetailsView;
        refundInfoDetailsView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                NBSActionInstrumentation.onClickEventEnter(clickedView, this);
                target.onViewClick(clickedView);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        invoiceView = Utils.findRequiredView(source, R.id.tv_invoice, "field 'tv_invoice' and method 'onViewClick'");
        target.tv_invoice = Utils.castView(invoiceView, R.id.tv_invoice, "field 'tv_invoice'", TextView.class);
        invoiceView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                NBSActionInstrumentation.onClickEventEnter(clickedView, this);
                target.onViewClick(clickedView);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        RefundHistoryDetailsActivity target = this.target;
        // Clearing target before anything else makes a repeated call fail here instead of touching
        // fields that were already nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recycler_view_history_status = null;
        target.recycler_view_history_flight = null;
        target.tv_order_no = null;
        target.tv_refund_no = null;
        target.tv_create_time = null;
        target.tv_refund_time = null;
        target.tv_refund_way = null;
        target.app_bar_layout = null;
        target.tv_refund_history_details_fee = null;
        target.ll_parent = null;
        target.tv_toolbar_title = null;
        target.toolbar = null;
        target.iv_toolbar_back = null;
        target.iv_toolbar_right = null;
        target.tv_refund_history_details_status = null;
        target.iv_refund_history_details_status = null;
        target.tv_refund_info_details = null;
        target.tv_invoice = null;

        // The anonymous listeners capture the activity passed to the constructor. Removing them
        // stops these views from keeping the activity reachable after unbind.
        toolbarRightView.setOnClickListener(null);
        toolbarRightView = null;
        refundInfoDetailsView.setOnClickListener(null);
        refundInfoDetailsView = null;
        invoiceView.setOnClickListener(null);
        invoiceView = null;
    }
}
