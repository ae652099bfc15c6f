/*
 * Declares the data-binding contract for layout_e_travel_flight_transit: eight child views as
 * final fields, plus one bindable TravelDetailsModel variable whose setter a subclass must supply.
 * The static inflate and bind methods hand the layout id to ViewDataBinding, which builds the
 * concrete binding for that layout; the result is then returned typed as this class. The overloads
 * without a component use DataBindingUtil's default component, while the deprecated ones take the
 * component explicitly.
 */
package com.talrarix.elder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talrarix.base.common.layout.TextLayout;
import com.talrarix.base.common.layout.TipsView;
import com.talrarix.elder.R;
import com.talrarix.elder.common.model.travel.TravelDetailsModel;

public abstract class LayoutETravelFlightTransitBinding extends ViewDataBinding {
    @NonNull
    public final TipsView tipsView;

    @NonNull
    public final TextLayout tlFlightInfo;

    @NonNull
    public final TextView tvArrivalAirport;

    @NonNull
    public final TextView tvDepartureAirport;

    @NonNull
    public final TextView tvTransit;

    @NonNull
    public final View viewPoint1;

    @NonNull
    public final View viewPoint2;

    @NonNull
    public final View viewPoint3;

    /**
     * Protected so the subclass setter can store into it; the getter reads it back, and it stays
     * null until a model is set.
     */
    @Bindable
    protected TravelDetailsModel mTravelDetailsModel;

    /**
     * The subclass passes the views in this exact parameter order, and _localFieldCount goes on to
     * ViewDataBinding for its per-field observers.
     */
    protected LayoutETravelFlightTransitBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TipsView tipsView, TextLayout tlFlightInfo, TextView tvArrivalAirport, TextView tvDepartureAirport,
            TextView tvTransit, View viewPoint1, View viewPoint2, View viewPoint3) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tipsView = tipsView;
        this.tlFlightInfo = tlFlightInfo;
        this.tvArrivalAirport = tvArrivalAirport;
        this.tvDepartureAirport = tvDepartureAirport;
        this.tvTransit = tvTransit;
        this.viewPoint1 = viewPoint1;
        this.viewPoint2 = viewPoint2;
        this.viewPoint3 = viewPoint3;
    }

    /**
     * Abstract, so the storing and any rebinding logic belong to the subclass.
     */
    public abstract void setTravelDetailsModel(@Nullable TravelDetailsModel travelDetailsModel);

    @Nullable
    public TravelDetailsModel getTravelDetailsModel() {
        return mTravelDetailsModel;
    }

    @NonNull
    public static LayoutETravelFlightTransitBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutETravelFlightTransitBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutETravelFlightTransitBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout by its id and returns the binding built for it,
        // attached to root only when attachToRoot is true.
        return ViewDataBinding.<LayoutETravelFlightTransitBinding>inflateInternal(inflater, R.layout.layout_e_travel_flight_transit, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static LayoutETravelFlightTransitBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<LayoutETravelFlightTransitBinding>inflateInternal(inflater, R.layout.layout_e_travel_flight_transit, null, false, component);
    }

    public static LayoutETravelFlightTransitBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutETravelFlightTransitBinding bind(@NonNull View view, @Nullable Object component) {
        // ViewDataBinding.bind picks the binding by layout id, so the cast holds only if view's
        // tree was inflated from layout_e_travel_flight_transit.
        return (LayoutETravelFlightTransitBinding)ViewDataBinding.bind(component, view, R.layout.layout_e_travel_flight_transit);
    }
}
