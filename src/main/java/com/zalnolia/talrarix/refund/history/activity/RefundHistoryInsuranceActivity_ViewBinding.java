/*
 * Connects a RefundHistoryInsuranceActivity to its inflated layout. The constructor fills each of
 * the activity's view fields by resource ID and attaches debounced click listeners to the
 * toolbar's right icon, the invoice view and the refund-info-details view, all of which forward to
 * onViewClick. The invoice and refund-info views have no field on the activity and are held only
 * here, so unbind can detach their listeners. unbind clears every field the constructor set and
 * may be called only once.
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

public class RefundHistoryInsuranceActivity_ViewBinding implements Unbinder {
    /**
     * Nulled at the start of unbind; a null value means the bindings were already cleared.
     */
    private RefundHistoryInsuranceActivity target;

    /**
     * Kept so unbind can remove the listeners. For the invoice and refund-info views, these are
     * the only references the binding holds.
     */
    private View toolbarRightView;
    private View refundInfoDetailsView;
    private View invoiceView;

    /**
     * Each required lookup throws IllegalStateException if the ID is absent or the view has
     * another type, and the message names the field or method from the quoted text. The listeners
     * capture the activity passed in and call its onViewClick until unbind removes them.
     */
    @UiThread
    public RefundHistoryInsuranceActivity_ViewBinding(RefundHistoryInsuranceActivity target, View source) {
        this.target = target;

        target.recycler_view_history_status = Utils.findRequiredViewAsType(source, R.id.recycler_view_history_status, "field 'recycler_view_history_status'", RecyclerView.class);
        target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.iv_toolbar_back = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_back, "field 'iv_toolbar_back'", ImageView.class);
        toolbarRightView = Utils.findRequiredView(source, R.id.iv_toolbar_right, "field 'iv_toolbar_right' and method 'onViewClick'");
        target.iv_toolbar_right = Utils.castView(toolbarRightView, R.id.iv_toolbar_right, "field 'iv_toolbar_right'", ImageView.class);
        // The debouncing listener ignores taps until it re-enables itself on the main thread, so a
        // quick double tap opens the service dialog once. The NBS calls bracket the handler so the
        // click is recorded.
        toolbarRightView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                NBSActionInstrumentation.onClickEventEnter(clickedView, this);
                target.onViewClick(clickedView);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        target.recycler_view_history_flight = Utils.findRequiredViewAsType(source, R.id.recycler_view_history_flight, "field 'recycler_view_history_flight'", RecyclerView.class);
        target.tv_order_no = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tv_order_no'", OneFixWidthCopyTextView.class);
        target.tv_refund_no = Utils.findRequiredViewAsType(source, R.id.tv_refund_no, "field 'tv_refund_no'", OneFixWidthCopyTextView.class);
        target.tv_create_time = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tv_create_time'", AirHtmlTextView.class);
        target.tv_refund_time = Utils.findRequiredViewAsType(source, R.id.tv_refund_time, "field 'tv_refund_time'", AirHtmlTextView.class);
        target.tv_refund_way = Utils.findRequiredViewAsType(source, R.id.tv_refund_way, "field 'tv_refund_way'", AirHtmlTextView.class);
        target.app_bar_layout = Utils.findRequiredView(source, R.id.app_bar_layout, "field 'app_bar_layout'");
        target.tv_refund_history_details_fee = Utils.findRequiredViewAsType(source, R.id.tv_refund_history_details_fee, "field 'tv_refund_history_details_fee'", TextView.class);
        target.ll_parent = Utils.findRequiredView(source, R.id.ll_parent, "field 'll_parent'");
        target.tv_refund_history_details_status = Utils.findRequiredViewAsType(source, R.id.tv_refund_history_details_status, "field 'tv_refund_history_details_status'", TextView.class);
        target.iv_refund_history_details_status = Utils.findRequiredViewAsType(source, R.id.iv_refund_history_details_status, "field 'iv_refund_history_details_status'", ImageView.class);
        // Looked up only to receive clicks, with no field set. onViewClick takes its default
        // branch for this ID, so a tap does nothing beyond the instrumentation calls.
        invoiceView = Utils.findRequiredView(source, R.id.tv_invoice, "method 'onViewClick'");
        invoiceView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                NBSActionInstrumentation.onClickEventEnter(clickedView, this);
                target.onViewClick(clickedView);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // Also bound only for clicks; onViewClick opens the refund info dialog with whatever
        // detail model the activity holds at that moment.
        refundInfoDetailsView = Utils.findRequiredView(source, R.id.tv_refund_info_details, "method 'onViewClick'");
        refundInfoDetailsView.setOnClickListener(new DebouncingOnClickListener() {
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
        RefundHistoryInsuranceActivity target = this.target;
        // Clearing target first makes a second call fail here rather than touch views that were
        // already set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recycler_view_history_status = null;
        target.tv_toolbar_title = null;
        target.toolbar = null;
        target.iv_toolbar_back = null;
        target.iv_toolbar_right = null;
        target.recycler_view_history_flight = null;
        target.tv_order_no = null;
        target.tv_refund_no = null;
        target.tv_create_time = null;
        target.tv_refund_time = null;
        target.tv_refund_way = null;
        target.app_bar_layout = null;
        target.tv_refund_history_details_fee = null;
        target.ll_parent = null;
        target.tv_refund_history_details_status = null;
        target.iv_refund_history_details_status = null;

        // Removing the listeners drops their reference to the activity, so these views no longer
        // keep it reachable.
        invoiceView.setOnClickListener(null);
        invoiceView = null;
        refundInfoDetailsView.setOnClickListener(null);
        refundInfoDetailsView = null;
        toolbarRightView.setOnClickListener(null);
        toolbarRightView = null;
    }
}
