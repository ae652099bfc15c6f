/*
 * Declares the data-binding holder for the flight dynamic details item layout. Its final fields
 * keep direct references to that layout's weather, gate, time and airport views and to its
 * RecyclerView. Unlike the plain view bindings, creation goes through ViewDataBinding.
 * inflateInternal inflates the item_e_flg_dyn_details_flight layout, and the static bind finds the
 * binding of an existing view, both keyed by that layout id. The overloads without a component
 * fill in DataBindingUtil.getDefaultComponent() and delegate to the deprecated overloads that take
 * an explicit binding component. The class is abstract, and its constructor is protected, so
 * callers obtain instances only through these static methods.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talrarix.base.common.layout.TextLayout;
import com.talrarix.base.common.ui.textview.MarqueeTextView;
import com.talrarix.elder.R;

public abstract class ItemEFlgDynDetailsFlightBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout clArrivalWeather;

    @NonNull
    public final ConstraintLayout clDepartureWeather;

    @NonNull
    public final ConstraintLayout clPreFlight;

    @NonNull
    public final ImageView iconFlightSmall;

    /**
     * ivArrTianqi and ivDepTianqi are TextViews despite the iv prefix. tvArrTianqi and tvDepTianqi
     * are separate TextViews alongside them.
     */
    @NonNull
    public final TextView ivArrTianqi;

    @NonNull
    public final TextView ivDepTianqi;

    /**
     * A plain View, typed as neither a container nor a text view.
     */
    @NonNull
    public final View linePreFlightInfo;

    @NonNull
    public final LinearLayout llArrivalGate;

    @NonNull
    public final LinearLayout llBaggageTurntable;

    @NonNull
    public final LinearLayout llCheckInCounter;

    @NonNull
    public final LinearLayout llDepartureGate;

    /**
     * A RecyclerView inside the item. This class does not set its adapter or layout manager.
     */
    @NonNull
    public final RecyclerView recycleViewFlightDyn;

    /**
     * tlFlightStatus and tlPlanTime are TextLayouts, not TextViews.
     */
    @NonNull
    public final TextLayout tlFlightStatus;

    @NonNull
    public final TextLayout tlPlanTime;

    @NonNull
    public final MarqueeTextView tvArrAirport;

    @NonNull
    public final TextView tvArrGate;

    @NonNull
    public final TextView tvArrGateOther;

    @NonNull
    public final TextView tvArrPackage;

    @NonNull
    public final TextView tvArrTemp;

    @NonNull
    public final TextView tvArrTianqi;

    @NonNull
    public final TextView tvBoardGate;

    @NonNull
    public final TextView tvBoardGateOther;

    @NonNull
    public final TextView tvCheckinGate;

    @NonNull
    public final TextView tvCheckinGateOther;

    @NonNull
    public final MarqueeTextView tvDepAirport;

    @NonNull
    public final TextView tvDepTemp;

    @NonNull
    public final TextView tvDepTianqi;

    @NonNull
    public final TextView tvDistance;

    @NonNull
    public final TextView tvEndLocalTime;

    @NonNull
    public final TextView tvEndTime;

    @NonNull
    public final MarqueeTextView tvPreFlightCity;

    @NonNull
    public final TextView tvPreFlightNo;

    @NonNull
    public final TextView tvPreFlightState;

    @NonNull
    public final TextView tvPreFlightTitle;

    @NonNull
    public final TextView tvStartLocalTime;

    @NonNull
    public final TextView tvStartTime;

    @NonNull
    public final TextView tvTravelDetailsDay;

    /**
     * The first three arguments go unchanged to ViewDataBinding. The rest are stored in the same
     * order as they are declared. Many of them share the TextView type, so reordering parameters
     * without updating callers would swap views silently rather than fail to compile.
     */
    protected ItemEFlgDynDetailsFlightBinding(Object _bindingComponent, View _root,
            int _localFieldCount, ConstraintLayout clArrivalWeather,
            ConstraintLayout clDepartureWeather, ConstraintLayout clPreFlight,
            ImageView iconFlightSmall, TextView ivArrTianqi, TextView ivDepTianqi,
            View linePreFlightInfo, LinearLayout llArrivalGate, LinearLayout llBaggageTurntable,
            LinearLayout llCheckInCounter, LinearLayout llDepartureGate,
            RecyclerView recycleViewFlightDyn, TextLayout tlFlightStatus, TextLayout tlPlanTime,
            MarqueeTextView tvArrAirport, TextView tvArrGate, TextView tvArrGateOther,
            TextView tvArrPackage, TextView tvArrTemp, TextView tvArrTianqi, TextView tvBoardGate,
            TextView tvBoardGateOther, TextView tvCheckinGate, TextView tvCheckinGateOther,
            MarqueeTextView tvDepAirport, TextView tvDepTemp, TextView tvDepTianqi,
            TextView tvDistance, TextView tvEndLocalTime, TextView tvEndTime,
            MarqueeTextView tvPreFlightCity, TextView tvPreFlightNo, TextView tvPreFlightState,
            TextView tvPreFlightTitle, TextView tvStartLocalTime, TextView tvStartTime,
            TextView tvTravelDetailsDay) {
        // super must run first. It receives the binding component, the root view and the local
        // field count as given.
        super(_bindingComponent, _root, _localFieldCount);
        this.clArrivalWeather = clArrivalWeather;
        this.clDepartureWeather = clDepartureWeather;
        this.clPreFlight = clPreFlight;
        this.iconFlightSmall = iconFlightSmall;
        this.ivArrTianqi = ivArrTianqi;
        this.ivDepTianqi = ivDepTianqi;
        this.linePreFlightInfo = linePreFlightInfo;
        this.llArrivalGate = llArrivalGate;
        this.llBaggageTurntable = llBaggageTurntable;
        this.llCheckInCounter = llCheckInCounter;
        this.llDepartureGate = llDepartureGate;
        this.recycleViewFlightDyn = recycleViewFlightDyn;
        this.tlFlightStatus = tlFlightStatus;
        this.tlPlanTime = tlPlanTime;
        this.tvArrAirport = tvArrAirport;
        this.tvArrGate = tvArrGate;
        this.tvArrGateOther = tvArrGateOther;
        this.tvArrPackage = tvArrPackage;
        this.tvArrTemp = tvArrTemp;
        this.tvArrTianqi = tvArrTianqi;
        this.tvBoardGate = tvBoardGate;
        this.tvBoardGateOther = tvBoardGateOther;
        this.tvCheckinGate = tvCheckinGate;
        this.tvCheckinGateOther = tvCheckinGateOther;
        this.tvDepAirport = tvDepAirport;
        this.tvDepTemp = tvDepTemp;
        this.tvDepTianqi = tvDepTianqi;
        this.tvDistance = tvDistance;
        this.tvEndLocalTime = tvEndLocalTime;
        this.tvEndTime = tvEndTime;
        this.tvPreFlightCity = tvPreFlightCity;
        this.tvPreFlightNo = tvPreFlightNo;
        this.tvPreFlightState = tvPreFlightState;
        this.tvPreFlightTitle = tvPreFlightTitle;
        this.tvStartLocalTime = tvStartLocalTime;
        this.tvStartTime = tvStartTime;
        this.tvTravelDetailsDay = tvTravelDetailsDay;
    }

    /**
     * Ends in the same inflateInternal call as the other overloads, with a null parent,
     * attachToRoot false and the default component.
     */
    @NonNull
    public static ItemEFlgDynDetailsFlightBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Same as the four-argument overload with the default component supplied.
     */
    @NonNull
    public static ItemEFlgDynDetailsFlightBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemEFlgDynDetailsFlightBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates this layout id and returns its binding cast to this type.
        // attachToRoot is passed through to the library rather than handled by a manual addView as
        // in the view bindings.
        return ViewDataBinding.<ItemEFlgDynDetailsFlightBinding>inflateInternal(inflater, R.layout.item_e_flg_dyn_details_flight, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ItemEFlgDynDetailsFlightBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Always inflates without a parent and without attaching, whatever component is given.
        return ViewDataBinding.<ItemEFlgDynDetailsFlightBinding>inflateInternal(inflater, R.layout.item_e_flg_dyn_details_flight, null, false, component);
    }

    /**
     * Returns the binding for a view already inflated from this layout, using the default
     * component.
     */
    public static ItemEFlgDynDetailsFlightBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemEFlgDynDetailsFlightBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The static ViewDataBinding.bind takes the component first and this layout id last. Its
        // result is cast to this type.
        return (ItemEFlgDynDetailsFlightBinding)bind(component, view, R.layout.item_e_flg_dyn_details_flight);
    }
}
