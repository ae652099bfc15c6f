/*
 * Binds the trip-selection sheet's list, submit button and tips icon, and routes clicks on the
 * last two into onViewClick. Each click passes through a debouncing listener and is wrapped in the
 * instrumentation enter and exit calls. The two clickable views are also kept in their own fields,
 * so unbind can remove their listeners after clearing the target's fields.
 */
package com.zalnolia.talrarix.travelservice.checkin_choseseat.dialog;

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

public class CheckInSelectTripsDialog_ViewBinding implements Unbinder {
    private CheckInSelectTripsDialog target;

    /**
     * Held only so that unbind can detach the click listeners once the target's own fields are
     * nulled.
     */
    private View viewSubmit;
    private View viewTips;

    @UiThread
    public CheckInSelectTripsDialog_ViewBinding(final CheckInSelectTripsDialog target, View source) {
        this.target = target;

        target.recycler_view_dialog_sheet = Utils.findRequiredViewAsType(source, R.id.recycler_view_dialog_sheet, "field 'recycler_view_dialog_sheet'", RecyclerView.class);

        View view;
        // The description names both the field and the method, so a missing id reports that both
        // bindings failed.
        view = Utils.findRequiredView(source, R.id.bt_dialog_conn_travel_submit, "field 'bt_dialog_conn_travel_submit' and method 'onViewClick'");
        // castView checks that the found view is a Button before it is stored on the target.
        target.bt_dialog_conn_travel_submit = Utils.castView(view, R.id.bt_dialog_conn_travel_submit, "field 'bt_dialog_conn_travel_submit'", Button.class);
        viewSubmit = view;
        // The debouncing listener ignores a repeat click that arrives before the previous one has
        // been handled, so a quick double tap reaches onViewClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onViewClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        view = Utils.findRequiredView(source, R.id.iv_dialog_checkin_tips, "field 'iv_dialog_sheet_checkin_tips' and method 'onViewClick'");
        // The tips icon is stored as a plain View, so no cast is needed.
        target.iv_dialog_sheet_checkin_tips = view;
        viewTips = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onViewClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CheckInSelectTripsDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recycler_view_dialog_sheet = null;
        target.bt_dialog_conn_travel_submit = null;

        target.iv_dialog_sheet_checkin_tips = null;

        // Removing the listeners stops the views from calling into the dialog, which their
        // listeners capture, after unbinding.
        viewSubmit.setOnClickListener(null);
        viewSubmit = null;

        viewTips.setOnClickListener(null);
        viewTips = null;
    }
}
