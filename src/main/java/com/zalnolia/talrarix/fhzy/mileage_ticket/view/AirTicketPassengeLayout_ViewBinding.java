/*
 * ButterKnife binding for AirTicketPassengeLayout: finds the four bound views and puts a debounced
 * click listener on tv_add_passenger, which forwards the clicked view to target.onClick inside
 * NBSActionInstrumentation enter and exit calls. The add-passenger view is also kept in its own
 * field, so unbind can still remove the listener after it clears the target's fields.
 */
package com.zalnolia.talrarix.fhzy.mileage_ticket.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;

public class AirTicketPassengeLayout_ViewBinding implements Unbinder {
    private AirTicketPassengeLayout target;

    private View viewAddPassenger;

    @UiThread
    public AirTicketPassengeLayout_ViewBinding(final AirTicketPassengeLayout target, View source) {
        this.target = target;

        View view;
        target.tv_person_info = Utils.findRequiredViewAsType(source, R.id.tv_person_info, "field 'tv_person_info'", TextView.class);
        // Found once and used both as the field, after castView, and as the click source.
        view = Utils.findRequiredView(source, R.id.tv_add_passenger, "field 'tv_add_passenger' and method 'onClick'");
        target.tv_add_passenger = Utils.castView(view, R.id.tv_add_passenger, "field 'tv_add_passenger'", TextView.class);
        viewAddPassenger = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                NBSActionInstrumentation.onClickEventEnter(clicked, this);
                target.onClick(clicked);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        target.tv_um_status = Utils.findRequiredViewAsType(source, R.id.tv_um_status, "field 'tv_um_status'", TextView.class);
        target.recycle_view_pass = Utils.findRequiredViewAsType(source, R.id.recycle_view_pass, "field 'recycle_view_pass'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AirTicketPassengeLayout target = this.target;
        // A second unbind throws IllegalStateException, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_person_info = null;
        target.tv_add_passenger = null;
        target.tv_um_status = null;
        target.recycle_view_pass = null;

        // Only the add-passenger view got a listener, so it is the only one cleared.
        viewAddPassenger.setOnClickListener(null);
        viewAddPassenger = null;
    }
}
