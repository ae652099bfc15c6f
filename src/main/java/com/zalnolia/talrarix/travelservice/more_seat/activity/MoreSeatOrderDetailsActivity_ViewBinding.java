/*
 * Connects MoreSeatOrderDetailsActivity to its layout. The constructor looks up each view field by
 * id, fails if a view is missing or has the wrong type, and routes taps on the cancel and pay
 * views to the activity's onClick. unbind reverses this by clearing every field and both
 * listeners, and it may run only once. The cancel and pay views are kept in fields of their own so
 * their listeners can be removed after the target is released.
 */
package com.zalnolia.talrarix.travelservice.more_seat.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;

public class MoreSeatOrderDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; null means the binding has already been released.
     */
    private MoreSeatOrderDetailsActivity target;

    private View tvCancelView;
    private View tvPayView;

    @UiThread
    public MoreSeatOrderDetailsActivity_ViewBinding(final MoreSeatOrderDetailsActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws when the id is absent or the view is not a TextView; the
        // quoted text names the field in that error.
        target.tv_order_no = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tv_order_no'", TextView.class);
        target.tv_passenger_name = Utils.findRequiredViewAsType(source, R.id.tv_passenger_name, "field 'tv_passenger_name'", TextView.class);
        target.tv_ticket_no = Utils.findRequiredViewAsType(source, R.id.tv_ticket_no, "field 'tv_ticket_no'", TextView.class);
        target.tv_flight_no = Utils.findRequiredViewAsType(source, R.id.tv_flight_no, "field 'tv_flight_no'", TextView.class);
        target.tv_depart_date = Utils.findRequiredViewAsType(source, R.id.tv_depart_date, "field 'tv_depart_date'", TextView.class);
        target.tv_start_time = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tv_start_time'", TextView.class);
        target.tv_end_time = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tv_end_time'", TextView.class);
        target.tv_start_airport = Utils.findRequiredViewAsType(source, R.id.tv_start_airport, "field 'tv_start_airport'", TextView.class);
        target.tv_end_airport = Utils.findRequiredViewAsType(source, R.id.tv_end_airport, "field 'tv_end_airport'", TextView.class);
        target.tv_seat = Utils.findRequiredViewAsType(source, R.id.tv_seat, "field 'tv_seat'", TextView.class);
        target.tv_pay_money = Utils.findRequiredViewAsType(source, R.id.tv_pay_money, "field 'tv_pay_money'", TextView.class);
        target.tv_create_time = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tv_create_time'", TextView.class);
        target.tv_pay_time = Utils.findRequiredViewAsType(source, R.id.tv_pay_time, "field 'tv_pay_time'", TextView.class);
        // Cancel is first looked up as a plain view because it carries a listener as well as a
        // field, and only then cast for the field.
        view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tv_cancel' and method 'onClick'");
        target.tv_cancel = Utils.castView(view, R.id.tv_cancel, "field 'tv_cancel'", TextView.class);
        tvCancelView = view;
        // The debouncing listener drops taps that follow too closely on an earlier one, and the
        // call into the activity is traced between the enter and exit hooks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // Pay is bound in the same way; both listeners call the same onClick, which tells them
        // apart by id.
        view = Utils.findRequiredView(source, R.id.tv_pay, "field 'tv_pay' and method 'onClick'");
        target.tv_pay = Utils.castView(view, R.id.tv_pay, "field 'tv_pay'", TextView.class);
        tvPayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MoreSeatOrderDetailsActivity target = this.target;
        // A second unbind throws, because target is checked on entry and cleared right after.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the activity's fields means the released views can no longer be used through
        // them.
        target.tv_order_no = null;
        target.tv_passenger_name = null;
        target.tv_ticket_no = null;
        target.tv_flight_no = null;
        target.tv_depart_date = null;
        target.tv_start_time = null;
        target.tv_end_time = null;
        target.tv_start_airport = null;
        target.tv_end_airport = null;
        target.tv_seat = null;
        target.tv_pay_money = null;
        target.tv_create_time = null;
        target.tv_pay_time = null;
        target.tv_cancel = null;
        target.tv_pay = null;

        // Removing the listeners drops their reference to the activity, and the view fields are
        // then cleared as well.
        tvCancelView.setOnClickListener(null);
        tvCancelView = null;
        tvPayView.setOnClickListener(null);
        tvPayView = null;
    }
}
