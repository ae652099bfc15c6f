/*
 * Binds SelectTripsDialog's three views from the inflated layout and routes clicks on the submit
 * button and the tips icon to the dialog's onViewClick. Each listener is a Butter Knife
 * DebouncingOnClickListener, and the instrumentation enter and exit calls bracket each forwarded
 * click. The two clickable views are kept in their own fields so unbind can detach their
 * listeners. A binding can be unbound only once.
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
import com.zalnolia.talrarix.R;

public class SelectTripsDialog_ViewBinding implements Unbinder {
    private SelectTripsDialog target;

    /**
     * Held only so unbind can remove this view's click listener after the target's field is
     * cleared.
     */
    private View submitView;
    private View tipsView;

    @UiThread
    public SelectTripsDialog_ViewBinding(final SelectTripsDialog target, View source) {
        this.target = target;

        View view;
        // The findRequiredView calls throw if the id is absent from the source layout, so the
        // layout must contain all three ids.
        target.recycler_view_dialog_sheet = Utils.findRequiredViewAsType(source, R.id.recycler_view_dialog_sheet, "field 'recycler_view_dialog_sheet'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.bt_dialog_conn_travel_submit, "field 'bt_dialog_conn_travel_submit' and method 'onViewClick'");
        target.bt_dialog_conn_travel_submit = Utils.castView(view, R.id.bt_dialog_conn_travel_submit, "field 'bt_dialog_conn_travel_submit'", Button.class);
        submitView = view;
        // Clicks are debounced, so a rapid second tap can be dropped. Each accepted click reaches
        // onViewClick, which branches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onViewClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_dialog_sheet_checkin_tips, "field 'iv_dialog_sheet_checkin_tips' and method 'onViewClick'");
        target.iv_dialog_sheet_checkin_tips = view;
        tipsView = view;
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
        SelectTripsDialog target = this.target;
        // Clearing target before releasing views makes a second unbind throw IllegalStateException
        // instead of repeating the release.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recycler_view_dialog_sheet = null;
        target.bt_dialog_conn_travel_submit = null;
        target.iv_dialog_sheet_checkin_tips = null;

        submitView.setOnClickListener(null);
        submitView = null;
        tipsView.setOnClickListener(null);
        tipsView = null;
    }
}
