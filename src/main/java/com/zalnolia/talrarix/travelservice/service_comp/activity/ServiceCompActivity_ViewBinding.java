/*
 * Binds the claim screen's views and its claim button to ServiceCompActivity fields and onClick,
 * and clears them again in unbind. The constructor looks up each required view in the source view
 * and casts it to the field's type, so a layout missing any of these ids fails at bind time rather
 * than later. The button click goes through a debouncing listener and is wrapped in
 * click-instrumentation enter and exit calls. unbind may run only once per binding.
 */
package com.zalnolia.talrarix.travelservice.service_comp.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.layout.TitleContentLayout;
import com.tendcloud.dot.DotOnclickListener;

public class ServiceCompActivity_ViewBinding<T extends ServiceCompActivity> implements Unbinder {
    /**
     * The activity that receives the views; unbind sets it to null, which is how a second unbind
     * is detected.
     */
    protected T target;
    /**
     * Kept only so unbind can replace the button's listener after the activity fields are cleared.
     */
    private View btnGetAllView;

    public ServiceCompActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.tvFlightInformation = Utils.findRequiredViewAsType(source, R.id.tv_flight_information, "field 'tvFlightInformation'", TextView.class);
        target.tvTicketNumber = Utils.findRequiredViewAsType(source, R.id.tv_ticket_number, "field 'tvTicketNumber'", TextView.class);
        target.tvDepartureTime = Utils.findRequiredViewAsType(source, R.id.tv_departure_time, "field 'tvDepartureTime'", TextView.class);
        target.tvDays = Utils.findRequiredViewAsType(source, R.id.tv_days, "field 'tvDays'", TextView.class);
        target.tvArriveTime = Utils.findRequiredViewAsType(source, R.id.tv_arrive_time, "field 'tvArriveTime'", TextView.class);
        target.tvDepartureAirport = Utils.findRequiredViewAsType(source, R.id.tv_departure_airport, "field 'tvDepartureAirport'", TextView.class);
        target.tvArriveAirport = Utils.findRequiredViewAsType(source, R.id.tv_arrive_airport, "field 'tvArriveAirport'", TextView.class);
        target.tvFlightTime = Utils.findRequiredViewAsType(source, R.id.tv_flight_time, "field 'tvFlightTime'", TextView.class);
        target.tvPassengerName = Utils.findRequiredViewAsType(source, R.id.tv_passenger_name, "field 'tvPassengerName'", TextView.class);
        target.tvPassengerType = Utils.findRequiredViewAsType(source, R.id.tv_passenger_type, "field 'tvPassengerType'", TextView.class);
        target.tlIdCard = Utils.findRequiredViewAsType(source, R.id.tl_id_card, "field 'tlIdCard'", TitleContentLayout.class);
        target.tlMwdIdCard = Utils.findRequiredViewAsType(source, R.id.tl_mwd_id_card, "field 'tlMwdIdCard'", TitleContentLayout.class);
        target.cbRules = Utils.findRequiredViewAsType(source, R.id.cb_rules, "field 'cbRules'", CheckBox.class);
        target.tvRules = Utils.findRequiredViewAsType(source, R.id.tv_rules, "field 'tvRules'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);

        View view;
        // The button has no field in the activity, so it is found as a plain View used only for
        // its click handler.
        view = Utils.findRequiredView(source, R.id.btn_get_all, "method 'onClick'");
        btnGetAllView = view;
        // ButterKnife's debouncing listener drops repeat clicks until it re-enables, so a quick
        // double tap does not open the confirmation dialog twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onClick();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @Override
    public void unbind() {
        ServiceCompActivity target = this.target;
        // Throws on a second call because the first call nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvFlightInformation = null;
        target.tvTicketNumber = null;
        target.tvDepartureTime = null;
        target.tvDays = null;
        target.tvArriveTime = null;
        target.tvDepartureAirport = null;
        target.tvArriveAirport = null;
        target.tvFlightTime = null;
        target.tvPassengerName = null;
        target.tvPassengerType = null;
        target.tlIdCard = null;
        target.tlMwdIdCard = null;
        target.cbRules = null;
        target.tvRules = null;
        target.recyclerView = null;

        // The listener is swapped before the reference is dropped, so the button no longer holds
        // the listener that calls into the activity.
        btnGetAllView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
        btnGetAllView = null;

        this.target = null;
    }
}
