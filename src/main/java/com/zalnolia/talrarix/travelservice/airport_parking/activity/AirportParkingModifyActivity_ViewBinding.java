/*
 * Binds the modify-order screen's six views into the activity's fields and wires the confirm
 * button to the activity's no-argument onClick. The constructor fills the fields and keeps the
 * confirm view so its listener can be detached later. unbind clears everything once and throws if
 * it is called again.
 */
package com.zalnolia.talrarix.travelservice.airport_parking.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.button.AirButton;
import com.zalnolia.talrarix.common.widget.layout.DateLayout;
import com.zalnolia.talrarix.common.widget.layout.FlightNumberLayout;
import com.zalnolia.talrarix.common.widget.layout.TitleContentLayout;

public class AirportParkingModifyActivity_ViewBinding implements Unbinder {
    private AirportParkingModifyActivity target;

    /**
     * Held only so unbind can remove the click listener, which refers to the activity through the
     * captured constructor parameter.
     */
    private View viewConfirm;

    @UiThread
    public AirportParkingModifyActivity_ViewBinding(AirportParkingModifyActivity target, View source) {
        this.target = target;

        View view;
        target.clVehicleInformation = Utils.findRequiredViewAsType(source, R.id.cl_vehicle_information, "field 'clVehicleInformation'", TitleContentLayout.class);
        target.clParkingAirport = Utils.findRequiredViewAsType(source, R.id.cl_parking_airport, "field 'clParkingAirport'", TitleContentLayout.class);
        target.clPickUpTime = Utils.findRequiredViewAsType(source, R.id.cl_pick_up_time, "field 'clPickUpTime'", TitleContentLayout.class);
        target.slGetCarTime = Utils.findRequiredViewAsType(source, R.id.sl_get_car_time, "field 'slGetCarTime'", DateLayout.class);
        target.ilFlightNumber = Utils.findRequiredViewAsType(source, R.id.il_flight_number, "field 'ilFlightNumber'", FlightNumberLayout.class);
        view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onClick'");
        target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", AirButton.class);
        viewConfirm = view;
        // The debounced listener lets rapid repeated taps reach onClick only once until the main
        // thread re-enables clicks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // Calls the activity's onClick() with no view argument, because the activity
                // handles only this one button.
                target.onClick();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AirportParkingModifyActivity target = this.target;
        // A second unbind fails here because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.clVehicleInformation = null;
        target.clParkingAirport = null;
        target.clPickUpTime = null;
        target.slGetCarTime = null;
        target.ilFlightNumber = null;
        target.btnConfirm = null;

        // The listener still captures the activity, so removing it is what releases the activity
        // from this view.
        viewConfirm.setOnClickListener(null);
        viewConfirm = null;
    }
}
