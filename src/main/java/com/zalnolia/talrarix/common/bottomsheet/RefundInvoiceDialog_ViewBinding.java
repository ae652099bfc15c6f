/*
 * Wires RefundInvoiceDialog's recycler view and submit button from the source layout. It also
 * routes submit clicks, debounced and wrapped in instrumentation calls, to the dialog's
 * onViewClick. unbind may run only once: it nulls both fields and detaches the submit listener.
 */
package com.zalnolia.talrarix.common.bottomsheet;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

public class RefundInvoiceDialog_ViewBinding implements Unbinder {
    private RefundInvoiceDialog target;

    private View submitView;

    @UiThread
    public RefundInvoiceDialog_ViewBinding(RefundInvoiceDialog target, View source) {
        this.target = target;

        target.recycler_view_dialog_sheet = Utils.findRequiredViewAsType(source, 2131364388, "field 'recycler_view_dialog_sheet'", RecyclerView.class);
        View view;
        // The same view fills the button field and receives the click listener. findRequiredView
        // throws if the id is missing.
        view = Utils.findRequiredView(source, 2131362052, "field 'bt_dialog_conn_travel_submit' and method 'onViewClick'");
        target.bt_dialog_conn_travel_submit = Utils.castView(view, 2131362052, "field 'bt_dialog_conn_travel_submit'", Button.class);
        submitView = view;
        // ButterKnife's debouncing listener suppresses rapid repeated clicks before calling
        // doClick.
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
        RefundInvoiceDialog target = this.target;
        // Nulling the target first makes any later unbind throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recycler_view_dialog_sheet = null;
        target.bt_dialog_conn_travel_submit = null;

        // The listener is removed so the button no longer references the dialog.
        submitView.setOnClickListener(null);
        submitView = null;
    }
}
