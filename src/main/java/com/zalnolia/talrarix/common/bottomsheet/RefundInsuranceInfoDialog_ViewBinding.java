/*
 * Wires RefundInsuranceInfoDialog's fields to views found in the source layout and routes clicks
 * on the order-details and submit views to its onViewClick. Those two views are kept in fields so
 * unbind can detach their listeners. unbind may run only once: it nulls every bound field and
 * clears both listeners.
 */
package com.zalnolia.talrarix.common.bottomsheet;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

public class RefundInsuranceInfoDialog_ViewBinding implements Unbinder {
    private RefundInsuranceInfoDialog target;

    /**
     * Held only so unbind can remove the click listeners it installed.
     */
    private View orderDetailsView;
    private View submitView;

    @UiThread
    public RefundInsuranceInfoDialog_ViewBinding(RefundInsuranceInfoDialog target, View source) {
        this.target = target;

        target.recycler_view_dialog_sheet = Utils.findRequiredViewAsType(source, 2131364388, "field 'recycler_view_dialog_sheet'", RecyclerView.class);
        View view;
        // findRequiredView throws if the id is absent from the source. The description string
        // names the field and method in that error.
        view = Utils.findRequiredView(source, 2131366790, "field 'tv_order_details' and method 'onViewClick'");
        target.tv_order_details = Utils.castView(view, 2131366790, "field 'tv_order_details'", TextView.class);
        orderDetailsView = view;
        // ButterKnife's DebouncingOnClickListener suppresses repeated clicks in quick succession
        // before calling doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // The instrumentation enter and exit calls bracket the dialog's handler so the
                // click is recorded around it.
                NBSActionInstrumentation.onClickEventEnter(clicked, this);
                target.onViewClick(clicked);
                NBSActionInstrumentation.onClickEventExit();

            }
        });
        target.tv_tag = Utils.findRequiredViewAsType(source, 2131367497, "field 'tv_tag'", TextView.class);
        target.tv_price = Utils.findRequiredViewAsType(source, 2131366957, "field 'tv_price'", TextView.class);
        view = Utils.findRequiredView(source, 2131367262, "field 'tv_seat_chose_book_submit' and method 'onViewClick'");
        target.tv_seat_chose_book_submit = Utils.castView(view, 2131367262, "field 'tv_seat_chose_book_submit'", TextView.class);
        submitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                NBSActionInstrumentation.onClickEventEnter(clicked, this);
                target.onViewClick(clicked);
                NBSActionInstrumentation.onClickEventExit();

            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        RefundInsuranceInfoDialog target = this.target;
        // The target is cleared first, so a repeated unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recycler_view_dialog_sheet = null;
        target.tv_order_details = null;
        target.tv_tag = null;
        target.tv_price = null;
        target.tv_seat_chose_book_submit = null;

        // Removing the listeners stops these views from holding anonymous classes that reference
        // the dialog.
        orderDetailsView.setOnClickListener(null);
        orderDetailsView = null;
        submitView.setOnClickListener(null);
        submitView = null;
    }
}
