/*
 * Binds the views of layout R.layout.layout_e_travel_flight_details to typed, final fields, so
 * callers reach each child without doing their own lookups. Control enters through either inflate
 * overload, which inflates the layout and hands its root to bind, or through bind directly on a
 * view that is already inflated. bind looks up 39 child IDs in a fixed order. If any one is absent
 * it stops and throws; otherwise it passes every found view, plus the root, to the private
 * constructor. The finished object holds only those references, and getRoot gives back the root
 * for the ViewBinding contract.
 */
package com.talrarix.elder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrarix.base.common.layout.TextLayout;
import com.talrarix.base.common.layout.TipsView;
import com.talrarix.elder.R;

/**
 * Instances come only from the static inflate and bind methods, because the constructor is
 * private. Each field is final, so a binding always points at the one view tree it was built from;
 * binding a fresh tree needs a new instance.
 */
public final class LayoutETravelFlightDetailsBinding implements ViewBinding {
    /**
     * The top view of the layout, kept private and reached through getRoot. bind casts the passed
     * view to ConstraintLayout to fill it, so the layout root must have that class.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Every public field below is set once, by the constructor, to a view that bind has already
     * found. A caller can therefore use any of them without a null check for as long as the
     * binding lives.
     */
    @NonNull
    public final ConstraintLayout clArrivalWeather;

    @NonNull
    public final ConstraintLayout clDepartureWeather;

    @NonNull
    public final LinearLayout flCheckInEndTime;

    @NonNull
    public final ImageView ivArrivalWeatherIcon;

    @NonNull
    public final ImageView ivArrow;

    /**
     * Declared and looked up as a TextView, matching the type the constructor and bind use for it.
     * A different view class under R.id.iv_check_in_end_time in the layout would fail when bind
     * assigns it.
     */
    @NonNull
    public final TextView ivCheckInEndTime;

    @NonNull
    public final ImageView ivDepartureWeatherIcon;

    @NonNull
    public final LinearLayout llArrivalGate;

    @NonNull
    public final LinearLayout llArrivalGateBaggage;

    @NonNull
    public final LinearLayout llBaggageTurntable;

    @NonNull
    public final LinearLayout llCheckInCounter;

    @NonNull
    public final LinearLayout llDepartureGate;

    /**
     * TextLayout and TipsView come from com.talrarix.base.common.layout. bind fetches them through
     * the same generic lookup as the platform widgets, so the layout must hold views of exactly
     * these classes, or subclasses, under the matching IDs.
     */
    @NonNull
    public final TextLayout tlAirportName;

    @NonNull
    public final TextLayout tlBoardingPass;

    @NonNull
    public final TextLayout tlCheckInBaggage;

    @NonNull
    public final TextLayout tlCheckInState;

    @NonNull
    public final TextLayout tlFlightStatus;

    @NonNull
    public final TextLayout tlPlanTime;

    @NonNull
    public final TextView tvArrivalGate;

    @NonNull
    public final TextView tvArrivalGateBaggage;

    @NonNull
    public final TextView tvArrivalGateBaggageTitle;

    @NonNull
    public final TextView tvArrivalLocalDate;

    @NonNull
    public final TextView tvArrivalTime;

    @NonNull
    public final TextView tvArrivalWeatherDesc;

    @NonNull
    public final TextView tvArrivalWeatherTemperature;

    @NonNull
    public final TextView tvBaggageTurntable;

    @NonNull
    public final TextView tvCheckInCounter;

    @NonNull
    public final TextView tvCheckInCounterDesc;

    @NonNull
    public final TextView tvCheckInEndTime;

    @NonNull
    public final TipsView tvCheckInTip;

    @NonNull
    public final TextView tvDays;

    @NonNull
    public final TextView tvDepartureGate;

    @NonNull
    public final TextView tvDepartureGateDesc;

    @NonNull
    public final TextView tvDepartureLocalDate;

    @NonNull
    public final TextView tvDepartureTime;

    @NonNull
    public final TextView tvDepartureWeatherDesc;

    @NonNull
    public final TextView tvDepartureWeatherTemperature;

    @NonNull
    public final TextView tvFlightDistance;

    @NonNull
    public final TextView tvFlightDuration;

    private LayoutETravelFlightDetailsBinding(@NonNull final ConstraintLayout rootView,
            @NonNull final ConstraintLayout clArrivalWeather,
            @NonNull final ConstraintLayout clDepartureWeather, @NonNull final LinearLayout flCheckInEndTime,
            @NonNull final ImageView ivArrivalWeatherIcon, @NonNull final ImageView ivArrow,
            @NonNull final TextView ivCheckInEndTime, @NonNull final ImageView ivDepartureWeatherIcon,
            @NonNull final LinearLayout llArrivalGate,
            @NonNull final LinearLayout llArrivalGateBaggage, @NonNull final LinearLayout llBaggageTurntable,
            @NonNull final LinearLayout llCheckInCounter, @NonNull final LinearLayout llDepartureGate,
            @NonNull final TextLayout tlAirportName, @NonNull final TextLayout tlBoardingPass,
            @NonNull final TextLayout tlCheckInBaggage, @NonNull final TextLayout tlCheckInState,
            @NonNull final TextLayout tlFlightStatus, @NonNull final TextLayout tlPlanTime,
            @NonNull final TextView tvArrivalGate, @NonNull final TextView tvArrivalGateBaggage,
            @NonNull final TextView tvArrivalGateBaggageTitle, @NonNull final TextView tvArrivalLocalDate,
            @NonNull final TextView tvArrivalTime, @NonNull final TextView tvArrivalWeatherDesc,
            @NonNull final TextView tvArrivalWeatherTemperature,
            @NonNull final TextView tvBaggageTurntable, @NonNull final TextView tvCheckInCounter,
            @NonNull final TextView tvCheckInCounterDesc, @NonNull final TextView tvCheckInEndTime,
            @NonNull final TipsView tvCheckInTip, @NonNull final TextView tvDays,
            @NonNull final TextView tvDepartureGate, @NonNull final TextView tvDepartureGateDesc,
            @NonNull final TextView tvDepartureLocalDate, @NonNull final TextView tvDepartureTime,
            @NonNull final TextView tvDepartureWeatherDesc,
            @NonNull final TextView tvDepartureWeatherTemperature, @NonNull final TextView tvFlightDistance,
            @NonNull final TextView tvFlightDuration) {
        // Plain field stores with no side effects, so the order of these assignments does not
        // matter.
        this.rootView = rootView;
        this.clArrivalWeather = clArrivalWeather;
        this.clDepartureWeather = clDepartureWeather;
        this.flCheckInEndTime = flCheckInEndTime;
        this.ivArrivalWeatherIcon = ivArrivalWeatherIcon;
        this.ivArrow = ivArrow;
        this.ivCheckInEndTime = ivCheckInEndTime;
        this.ivDepartureWeatherIcon = ivDepartureWeatherIcon;
        this.llArrivalGate = llArrivalGate;
        this.llArrivalGateBaggage = llArrivalGateBaggage;
        this.llBaggageTurntable = llBaggageTurntable;
        this.llCheckInCounter = llCheckInCounter;
        this.llDepartureGate = llDepartureGate;
        this.tlAirportName = tlAirportName;
        this.tlBoardingPass = tlBoardingPass;
        this.tlCheckInBaggage = tlCheckInBaggage;
        this.tlCheckInState = tlCheckInState;
        this.tlFlightStatus = tlFlightStatus;
        this.tlPlanTime = tlPlanTime;
        this.tvArrivalGate = tvArrivalGate;
        this.tvArrivalGateBaggage = tvArrivalGateBaggage;
        this.tvArrivalGateBaggageTitle = tvArrivalGateBaggageTitle;
        this.tvArrivalLocalDate = tvArrivalLocalDate;
        this.tvArrivalTime = tvArrivalTime;
        this.tvArrivalWeatherDesc = tvArrivalWeatherDesc;
        this.tvArrivalWeatherTemperature = tvArrivalWeatherTemperature;
        this.tvBaggageTurntable = tvBaggageTurntable;
        this.tvCheckInCounter = tvCheckInCounter;
        this.tvCheckInCounterDesc = tvCheckInCounterDesc;
        this.tvCheckInEndTime = tvCheckInEndTime;
        this.tvCheckInTip = tvCheckInTip;
        this.tvDays = tvDays;
        this.tvDepartureGate = tvDepartureGate;
        this.tvDepartureGateDesc = tvDepartureGateDesc;
        this.tvDepartureLocalDate = tvDepartureLocalDate;
        this.tvDepartureTime = tvDepartureTime;
        this.tvDepartureWeatherDesc = tvDepartureWeatherDesc;
        this.tvDepartureWeatherTemperature = tvDepartureWeatherTemperature;
        this.tvFlightDistance = tvFlightDistance;
        this.tvFlightDuration = tvFlightDuration;
    }

    /**
     * Satisfies ViewBinding. It returns the stored root with its narrower ConstraintLayout type,
     * so callers can pass it straight to setContentView or addView without a cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Convenience form for a layout with no parent. It forwards a null parent and false, so the
     * root is neither attached anywhere nor given layout params generated by a parent.
     */
    @NonNull
    public static LayoutETravelFlightDetailsBinding inflate(
            @NonNull final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates and binds in one call. When attachToParent is true, parent must not be null,
     * because parent.addView(root) is called on it directly and a null parent throws a
     * NullPointerException there.
     */
    @NonNull
    public static LayoutETravelFlightDetailsBinding inflate(
            @NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent, final boolean attachToParent) {
        // Passes the parent but always with false, so LayoutInflater can use the parent to create
        // fitting layout params for the root without adding it yet. The separate addView below
        // then does the attaching, which keeps the returned View the layout's own root rather than
        // the parent.
        final View root = inflater.inflate(R.layout.layout_e_travel_flight_details, parent, false);
        // Attaching happens before bind runs. If bind then throws for an absent view, the root is
        // already a child of parent, and the exception reaches the caller with that change in
        // place.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind re-finds every child from the fresh root, so this path and a direct call to bind
        // share one set of checks.
        return bind(root);
    }

    /**
     * Accepts any view the caller already has, for example one inflated elsewhere or reached
     * through an include. Beyond the cast to ConstraintLayout, the root must contain all 39 IDs; a
     * view with only some of them fails at the first absent one.
     */
    @NonNull
    public static LayoutETravelFlightDetailsBinding bind(
            @NonNull final View rootView) {
        // Holds the ID of the lookup under way. It is declared outside the labeled block so the
        // code after the block can still read it once a break has jumped there.
        int id;
        // Each break missingId leaves this block at once and skips the return, so the throw after
        // the block runs only when a lookup came back null. Reaching the return means all 39
        // lookups succeeded.
        missingId: {
            // Each ID is stored in id before its lookup, so that when a lookup fails, id already
            // names the view that was not found. Example: if cl_arrival_weather is found but
            // cl_departure_weather is not, the break happens with id equal to
            // R.id.cl_departure_weather, and the message names that entry.
            id = R.id.cl_arrival_weather;
            // ViewBindings.findChildViewById searches the children of rootView and their
            // descendants, not rootView itself, and returns null when no view has the ID. The
            // result is typed by the variable it is assigned to, so no explicit cast is written
            // here.
            final ConstraintLayout clArrivalWeather = ViewBindings.findChildViewById(rootView, id);
            // Checks happen one by one in declaration order. Only the first absent ID is ever
            // reported, even when several are absent, and any lookups after it are never made.
            if (clArrivalWeather == null) {
                break missingId;
            }

            // The same set-ID, look-up, null-check pattern repeats for every field. Adding a field
            // here means adding a block like this one, a constructor parameter, an assignment, and
            // an argument to the return, all in matching order.
            id = R.id.cl_departure_weather;
            final ConstraintLayout clDepartureWeather = ViewBindings.findChildViewById(rootView, id);
            if (clDepartureWeather == null) {
                break missingId;
            }

            id = R.id.fl_check_in_end_time;
            final LinearLayout flCheckInEndTime = ViewBindings.findChildViewById(rootView, id);
            if (flCheckInEndTime == null) {
                break missingId;
            }

            id = R.id.iv_arrival_weather_icon;
            final ImageView ivArrivalWeatherIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivArrivalWeatherIcon == null) {
                break missingId;
            }

            id = R.id.iv_arrow;
            final ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
            if (ivArrow == null) {
                break missingId;
            }

            id = R.id.iv_check_in_end_time;
            final TextView ivCheckInEndTime = ViewBindings.findChildViewById(rootView, id);
            if (ivCheckInEndTime == null) {
                break missingId;
            }

            id = R.id.iv_departure_weather_icon;
            final ImageView ivDepartureWeatherIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivDepartureWeatherIcon == null) {
                break missingId;
            }

            id = R.id.ll_arrival_gate;
            final LinearLayout llArrivalGate = ViewBindings.findChildViewById(rootView, id);
            if (llArrivalGate == null) {
                break missingId;
            }

            id = R.id.ll_arrival_gate_baggage;
            final LinearLayout llArrivalGateBaggage = ViewBindings.findChildViewById(rootView, id);
            if (llArrivalGateBaggage == null) {
                break missingId;
            }

            id = R.id.ll_baggage_turntable;
            final LinearLayout llBaggageTurntable = ViewBindings.findChildViewById(rootView, id);
            if (llBaggageTurntable == null) {
                break missingId;
            }

            id = R.id.ll_check_in_counter;
            final LinearLayout llCheckInCounter = ViewBindings.findChildViewById(rootView, id);
            if (llCheckInCounter == null) {
                break missingId;
            }

            id = R.id.ll_departure_gate;
            final LinearLayout llDepartureGate = ViewBindings.findChildViewById(rootView, id);
            if (llDepartureGate == null) {
                break missingId;
            }

            id = R.id.tl_airport_name;
            final TextLayout tlAirportName = ViewBindings.findChildViewById(rootView, id);
            if (tlAirportName == null) {
                break missingId;
            }

            id = R.id.tl_boarding_pass;
            final TextLayout tlBoardingPass = ViewBindings.findChildViewById(rootView, id);
            if (tlBoardingPass == null) {
                break missingId;
            }

            id = R.id.tl_check_in_baggage;
            final TextLayout tlCheckInBaggage = ViewBindings.findChildViewById(rootView, id);
            if (tlCheckInBaggage == null) {
                break missingId;
            }

            id = R.id.tl_check_in_state;
            final TextLayout tlCheckInState = ViewBindings.findChildViewById(rootView, id);
            if (tlCheckInState == null) {
                break missingId;
            }

            id = R.id.tl_flight_status;
            final TextLayout tlFlightStatus = ViewBindings.findChildViewById(rootView, id);
            if (tlFlightStatus == null) {
                break missingId;
            }

            id = R.id.tl_plan_time;
            final TextLayout tlPlanTime = ViewBindings.findChildViewById(rootView, id);
            if (tlPlanTime == null) {
                break missingId;
            }

            id = R.id.tv_arrival_gate;
            final TextView tvArrivalGate = ViewBindings.findChildViewById(rootView, id);
            if (tvArrivalGate == null) {
                break missingId;
            }

            id = R.id.tv_arrival_gate_baggage;
            final TextView tvArrivalGateBaggage = ViewBindings.findChildViewById(rootView, id);
            if (tvArrivalGateBaggage == null) {
                break missingId;
            }

            id = R.id.tv_arrival_gate_baggage_title;
            final TextView tvArrivalGateBaggageTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvArrivalGateBaggageTitle == null) {
                break missingId;
            }

            id = R.id.tv_arrival_local_date;
            final TextView tvArrivalLocalDate = ViewBindings.findChildViewById(rootView, id);
            if (tvArrivalLocalDate == null) {
                break missingId;
            }

            id = R.id.tv_arrival_time;
            final TextView tvArrivalTime = ViewBindings.findChildViewById(rootView, id);
            if (tvArrivalTime == null) {
                break missingId;
            }

            id = R.id.tv_arrival_weather_desc;
            final TextView tvArrivalWeatherDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvArrivalWeatherDesc == null) {
                break missingId;
            }

            id = R.id.tv_arrival_weather_temperature;
            final TextView tvArrivalWeatherTemperature = ViewBindings.findChildViewById(rootView, id);
            if (tvArrivalWeatherTemperature == null) {
                break missingId;
            }

            id = R.id.tv_baggage_turntable;
            final TextView tvBaggageTurntable = ViewBindings.findChildViewById(rootView, id);
            if (tvBaggageTurntable == null) {
                break missingId;
            }

            id = R.id.tv_check_in_counter;
            final TextView tvCheckInCounter = ViewBindings.findChildViewById(rootView, id);
            if (tvCheckInCounter == null) {
                break missingId;
            }

            id = R.id.tv_check_in_counter_desc;
            final TextView tvCheckInCounterDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvCheckInCounterDesc == null) {
                break missingId;
            }

            id = R.id.tv_check_in_end_time;
            final TextView tvCheckInEndTime = ViewBindings.findChildViewById(rootView, id);
            if (tvCheckInEndTime == null) {
                break missingId;
            }

            id = R.id.tv_check_in_tip;
            // TipsView is found the same way as the platform views. A view of another class under
            // this ID would fail when the lookup result is assigned here, not at the null check.
            final TipsView tvCheckInTip = ViewBindings.findChildViewById(rootView, id);
            if (tvCheckInTip == null) {
                break missingId;
            }

            id = R.id.tv_days;
            final TextView tvDays = ViewBindings.findChildViewById(rootView, id);
            if (tvDays == null) {
                break missingId;
            }

            id = R.id.tv_departure_gate;
            final TextView tvDepartureGate = ViewBindings.findChildViewById(rootView, id);
            if (tvDepartureGate == null) {
                break missingId;
            }

            id = R.id.tv_departure_gate_desc;
            final TextView tvDepartureGateDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvDepartureGateDesc == null) {
                break missingId;
            }

            id = R.id.tv_departure_local_date;
            final TextView tvDepartureLocalDate = ViewBindings.findChildViewById(rootView, id);
            if (tvDepartureLocalDate == null) {
                break missingId;
            }

            id = R.id.tv_departure_time;
            final TextView tvDepartureTime = ViewBindings.findChildViewById(rootView, id);
            if (tvDepartureTime == null) {
                break missingId;
            }

            id = R.id.tv_departure_weather_desc;
            final TextView tvDepartureWeatherDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvDepartureWeatherDesc == null) {
                break missingId;
            }

            id = R.id.tv_departure_weather_temperature;
            final TextView tvDepartureWeatherTemperature = ViewBindings.findChildViewById(rootView, id);
            if (tvDepartureWeatherTemperature == null) {
                break missingId;
            }

            id = R.id.tv_flight_distance;
            final TextView tvFlightDistance = ViewBindings.findChildViewById(rootView, id);
            if (tvFlightDistance == null) {
                break missingId;
            }

            // This is the last lookup, so a layout lacking only tv_flight_duration still does all
            // 38 earlier searches before failing.
            id = R.id.tv_flight_duration;
            final TextView tvFlightDuration = ViewBindings.findChildViewById(rootView, id);
            if (tvFlightDuration == null) {
                break missingId;
            }

            // The cast assumes the root is a ConstraintLayout; any other root class throws
            // ClassCastException here, after all children were found. The argument list follows
            // the constructor's parameter order exactly.
            return new LayoutETravelFlightDetailsBinding((ConstraintLayout) rootView, clArrivalWeather,
                    clDepartureWeather, flCheckInEndTime, ivArrivalWeatherIcon, ivArrow, ivCheckInEndTime,
                    ivDepartureWeatherIcon, llArrivalGate, llArrivalGateBaggage, llBaggageTurntable,
                    llCheckInCounter, llDepartureGate, tlAirportName, tlBoardingPass, tlCheckInBaggage,
                    tlCheckInState, tlFlightStatus, tlPlanTime, tvArrivalGate, tvArrivalGateBaggage,
                    tvArrivalGateBaggageTitle, tvArrivalLocalDate, tvArrivalTime, tvArrivalWeatherDesc,
                    tvArrivalWeatherTemperature, tvBaggageTurntable, tvCheckInCounter, tvCheckInCounterDesc,
                    tvCheckInEndTime, tvCheckInTip, tvDays, tvDepartureGate, tvDepartureGateDesc,
                    tvDepartureLocalDate, tvDepartureTime, tvDepartureWeatherDesc, tvDepartureWeatherTemperature,
                    tvFlightDistance, tvFlightDuration);
        }
        // Turns the numeric ID into its full resource name, in the form package:type/entry, such
        // as "com.talrarix.elder:id/tv_days", so the message names the view in the layout.
        final String missingId = rootView.getResources().getResourceName(id);
        // Throws instead of returning null, so no caller ever gets a binding with an empty field.
        // The exception is a NullPointerException that carries the resource name, which points to
        // the exact ID to look for in the layout XML.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
