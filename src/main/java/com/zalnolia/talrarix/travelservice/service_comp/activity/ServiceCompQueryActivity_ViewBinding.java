/*
 * Binds the query screen's date, flight number and ticket number inputs and its query button to
 * ServiceCompQueryActivity, and undoes this in unbind. Each view is looked up by id and cast to
 * its field type, so binding fails at once if the layout lacks one.
 */
package com.zalnolia.talrarix.travelservice.service_comp.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.button.AirButton;
import com.zalnolia.talrarix.common.widget.layout.DateLayout;
import com.zalnolia.talrarix.common.widget.layout.EnglishNumberLayout;
import com.zalnolia.talrarix.common.widget.layout.FlightNumberLayout;
import com.tendcloud.dot.DotOnclickListener;

public class ServiceCompQueryActivity_ViewBinding<T extends ServiceCompQueryActivity> implements Unbinder {
    protected T target;
    private View btnQueryCompView;

    public ServiceCompQueryActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.slFlightDate = Utils.findRequiredViewAsType(source, R.id.sl_flight_date, "field 'slFlightDate'", DateLayout.class);
        target.ilFlightNumber = Utils.findRequiredViewAsType(source, R.id.il_flight_number, "field 'ilFlightNumber'", FlightNumberLayout.class);
        target.ilTicketNumber = Utils.findRequiredViewAsType(source, R.id.il_ticket_number, "field 'ilTicketNumber'", EnglishNumberLayout.class);

        View view;
        // The query button is both a field and the click target, so it is found once as a View,
        // then cast for the field, and the same View keeps the listener.
        view = Utils.findRequiredView(source, R.id.btn_query_comp, "field 'btnQueryComp' and method 'onClick'");
        target.btnQueryComp = Utils.castView(view, R.id.btn_query_comp, "field 'btnQueryComp'", AirButton.class);
        btnQueryCompView = view;
        // Debouncing drops repeat taps until it re-enables, so a double tap does not start a
        // second query; the instrumentation calls wrap the call to onClick.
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
        T target = this.target;
        // A second unbind throws, because the first one nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.slFlightDate = null;
        target.ilFlightNumber = null;
        target.ilTicketNumber = null;
        target.btnQueryComp = null;

        // The listener is replaced before the view reference is dropped, so the button no longer
        // calls into the activity.
        btnQueryCompView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
        btnQueryCompView = null;

        this.target = null;
    }
}
