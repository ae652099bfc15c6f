/*
 * Wires a ChangeDateSelectTripsDialog to its views with Butter Knife. The constructor finds the
 * recycler view and the submit button in the source view, stores them on the dialog, and routes
 * submit clicks to the dialog's onViewClick. The binder keeps the dialog and the submit view so
 * that unbind can clear both. unbind can run only once.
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
import com.valbedor.mobilepayment.R;

public class ChangeDateSelectTripsDialog_ViewBinding implements Unbinder {
    private ChangeDateSelectTripsDialog target;

    private View submitView;

    @UiThread
    public ChangeDateSelectTripsDialog_ViewBinding(ChangeDateSelectTripsDialog target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing or the view has another type, so a
        // layout without a matching RecyclerView fails at bind time instead of later.
        target.recycler_view_dialog_sheet = Utils.findRequiredViewAsType(source, R.id.recycler_view_dialog_sheet, "field 'recycler_view_dialog_sheet'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.bt_dialog_conn_travel_submit, "field 'bt_dialog_conn_travel_submit' and method 'onViewClick'");
        target.bt_dialog_conn_travel_submit = Utils.castView(view, R.id.bt_dialog_conn_travel_submit, "field 'bt_dialog_conn_travel_submit'", Button.class);
        // The view is kept here because unbind nulls the dialog's field before it removes the
        // listener.
        submitView = view;
        // Butter Knife's debouncing listener drops taps that repeat quickly, so a double tap
        // reaches onViewClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The instrumentation enter and exit calls bracket the dialog's handler, and exit
                // runs only if onViewClick returns normally.
                NBSActionInstrumentation.onClickEventEnter(p0, this);
                target.onViewClick(p0);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ChangeDateSelectTripsDialog target = this.target;
        // The first unbind clears target, so a second call fails here instead of nulling fields
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recycler_view_dialog_sheet = null;
        target.bt_dialog_conn_travel_submit = null;

        // Removing the listener drops the anonymous listener's reference to the dialog.
        submitView.setOnClickListener(null);
        submitView = null;
    }
}
