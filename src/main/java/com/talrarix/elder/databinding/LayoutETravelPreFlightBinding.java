/*
 * Binds layout_e_travel_pre_flight, whose root is a ConstraintLayout, to four TextView fields.
 * inflate inflates the layout and passes the root to bind. bind looks up each required child by id
 * in a fixed order and either builds the binding or throws for the first view it cannot find. An
 * instance never changes after construction, and getRoot always returns the same root view.
 */
package com.talrarix.elder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrarix.elder.R;

public final class LayoutETravelPreFlightBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView tvPreDepartureArrival;

    @NonNull
    public final TextView tvPreFlight;

    @NonNull
    public final TextView tvPreFlightStatus;

    @NonNull
    public final TextView tvPreFlightTime;

    /**
     * Private, so instances come only from bind, which has checked every argument for null first.
     */
    private LayoutETravelPreFlightBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView tvPreDepartureArrival, @NonNull TextView tvPreFlight,
            @NonNull TextView tvPreFlightStatus, @NonNull TextView tvPreFlightTime) {
        this.rootView = rootView;
        this.tvPreDepartureArrival = tvPreDepartureArrival;
        this.tvPreFlight = tvPreFlight;
        this.tvPreFlightStatus = tvPreFlightStatus;
        this.tvPreFlightTime = tvPreFlightTime;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutETravelPreFlightBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root is not attached and gets no layout params from a
        // parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutETravelPreFlightBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with the parent while passing false for attach lets the parent supply layout
        // params; attaching is done separately below.
        View root = inflater.inflate(R.layout.layout_e_travel_pre_flight, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutETravelPreFlightBinding bind(@NonNull View rootView) {
        // On a missing view, break out with its id for the error message.
        int id;
        missingId:
        {
            // Setting id before each lookup leaves it naming the view that failed when the block
            // is left. If tv_pre_flight and tv_pre_flight_time are both missing, only
            // tv_pre_flight is reported.
            id = R.id.tv_pre_departure_arrival;
            TextView tvPreDepartureArrival = ViewBindings.findChildViewById(rootView, id);
            if (tvPreDepartureArrival == null) {
                break missingId;
            }

            id = R.id.tv_pre_flight;
            TextView tvPreFlight = ViewBindings.findChildViewById(rootView, id);
            if (tvPreFlight == null) {
                break missingId;
            }

            id = R.id.tv_pre_flight_status;
            TextView tvPreFlightStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvPreFlightStatus == null) {
                break missingId;
            }

            id = R.id.tv_pre_flight_time;
            TextView tvPreFlightTime = ViewBindings.findChildViewById(rootView, id);
            if (tvPreFlightTime == null) {
                break missingId;
            }

            // A root that is not a ConstraintLayout fails this cast with ClassCastException.
            return new LayoutETravelPreFlightBinding((ConstraintLayout) rootView,
                    tvPreDepartureArrival, tvPreFlight, tvPreFlightStatus, tvPreFlightTime);
        }
        // getResourceName turns the numeric id into its package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
