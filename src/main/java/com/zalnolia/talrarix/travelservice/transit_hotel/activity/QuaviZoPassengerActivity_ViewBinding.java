/*
 * Binds the views of QuaviZoPassengerActivity and sends clicks on its add and next buttons to the
 * activity's onClick. Each click passes through a debouncing listener and is wrapped in
 * instrumentation enter and exit calls. The two button views are also kept here, so unbind can
 * detach their listeners after the activity's fields are cleared.
 */
package com.zalnolia.talrarix.travelservice.transit_hotel.activity;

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
import com.zalnolia.talrarix.common.widget.button.AirButton;
import com.zalnolia.talrarix.common.widget.layout.TitleContentLayout;
import com.zalnolia.talrarix.common.widget.travelservice.TravelServiceFlightLayout;
import com.zalnolia.talrarix.common.widget.travelservice.TravelServiceHotelLayout;

public class QuaviZoPassengerActivity_ViewBinding implements Unbinder {
    /**
     * Non-null until unbind; null marks the bindings as cleared.
     */
    private QuaviZoPassengerActivity target;

    /**
     * Held apart from the activity's fields because unbind nulls those before removing the
     * listeners.
     */
    private View addPassengersView;
    private View nextView;

    @UiThread
    public QuaviZoPassengerActivity_ViewBinding(final QuaviZoPassengerActivity target, View source) {
        this.target = target;

        // Reused for each clickable view: it is found untyped, cast to AirButton for the field,
        // and then given a listener.
        View view;
        target.flightLayout = Utils.findRequiredViewAsType(source, R.id.flightLayout, "field 'flightLayout'", TravelServiceFlightLayout.class);
        target.clPassanger = Utils.findRequiredViewAsType(source, R.id.clPassanger, "field 'clPassanger'", TitleContentLayout.class);
        target.hotelLayout = Utils.findRequiredViewAsType(source, R.id.hotelLayout, "field 'hotelLayout'", TravelServiceHotelLayout.class);
        target.peerTravelersHint = Utils.findRequiredViewAsType(source, R.id.peerTravelersHint, "field 'peerTravelersHint'", TextView.class);
        target.contactView = Utils.findRequiredViewAsType(source, R.id.contactView, "field 'contactView'", RecyclerView.class);
        // The lookup message names both the field and onClick, because this one view feeds both.
        view = Utils.findRequiredView(source, R.id.btnAddPassengers, "field 'btnAddPassengers' and method 'onClick'");
        target.btnAddPassengers = Utils.castView(view, R.id.btnAddPassengers, "field 'btnAddPassengers'", AirButton.class);
        addPassengersView = view;
        // target is final so the anonymous listener can call its onClick, which then branches on
        // the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        view = Utils.findRequiredView(source, R.id.btnNext, "field 'btnNext' and method 'onClick'");
        target.btnNext = Utils.castView(view, R.id.btnNext, "field 'btnNext'", AirButton.class);
        nextView = view;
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
        // A second call throws. The fields are cleared first, then the listeners are removed
        // through the stored views, which ends their hold on the activity.
        QuaviZoPassengerActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.flightLayout = null;
        target.clPassanger = null;
        target.hotelLayout = null;
        target.peerTravelersHint = null;
        target.contactView = null;
        target.btnAddPassengers = null;
        target.btnNext = null;

        addPassengersView.setOnClickListener(null);
        addPassengersView = null;
        nextView.setOnClickListener(null);
        nextView = null;
    }
}
