/*
 * Declares the typed view holder for a flight ticket row in a refund record's details, for layout
 * item_e_refund_record_details_ticket_1. It keeps one final reference per view in that layout and
 * the FlightModel currently shown. Callers get an instance from the static inflate or bind
 * factories, then pass it a model through setFlightModel, and the concrete subclass copies the
 * model's texts and visibility into the views. Every factory ends in ViewDataBinding's inflation
 * or binding with this layout id. The overloads without a component argument use DataBindingUtil's
 * default component.
 */
package com.talrarix.elder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talrarix.elder.R;
import com.talrarix.elder.common.model.refund.RefundRecordDetailsModel.FlightModel;

/**
 * DataBinding相关的自动生成类
 */
public abstract class ItemERefundRecordDetailsTicket1Binding extends ViewDataBinding {
    /**
     * The view fields are assigned once in the constructor and never reassigned, so a reference
     * read from a binding stays valid for that binding's lifetime.
     */
    @NonNull
    public final ImageView ivArrow;
    @NonNull
    public final TextView tvArrivalAirport;
    @NonNull
    public final TextView tvArrivalTime;
    @NonNull
    public final TextView tvCodeShare;
    @NonNull
    public final TextView tvCodeShareDesc;
    @NonNull
    public final TextView tvDays;
    @NonNull
    public final TextView tvDepartureAirport;
    @NonNull
    public final TextView tvDepartureTime;
    @NonNull
    public final TextView tvDirectInfo;
    @NonNull
    public final TextView tvFlightDuration;
    @NonNull
    public final TextView tvFlightInfo;
    @NonNull
    public final TextView tvFlightLandingTime;
    @NonNull
    public final TextView tvTicketDate;

    /**
     * Holds the last model passed to setFlightModel and is null until then. The Bindable mark lets
     * listeners follow it through the flightModel property id.
     */
    @Bindable
    protected FlightModel mFlightModel;

    /**
     * The views arrive already located by the subclass, and each one is stored straight into its
     * same-named field. The order of the view parameters must therefore match the order in which
     * the subclass passes its array slots.
     */
    protected ItemERefundRecordDetailsTicket1Binding(
            Object _bindingComponent, View _root, int _localFieldCount, ImageView ivArrow, TextView tvArrivalAirport,
            TextView tvArrivalTime, TextView tvCodeShare, TextView tvCodeShareDesc, TextView tvDays,
            TextView tvDepartureAirport, TextView tvDepartureTime, TextView tvDirectInfo, TextView tvFlightDuration,
            TextView tvFlightInfo, TextView tvFlightLandingTime, TextView tvTicketDate) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivArrow = ivArrow;
        this.tvArrivalAirport = tvArrivalAirport;
        this.tvArrivalTime = tvArrivalTime;
        this.tvCodeShare = tvCodeShare;
        this.tvCodeShareDesc = tvCodeShareDesc;
        this.tvDays = tvDays;
        this.tvDepartureAirport = tvDepartureAirport;
        this.tvDepartureTime = tvDepartureTime;
        this.tvDirectInfo = tvDirectInfo;
        this.tvFlightDuration = tvFlightDuration;
        this.tvFlightInfo = tvFlightInfo;
        this.tvFlightLandingTime = tvFlightLandingTime;
        this.tvTicketDate = tvTicketDate;
    }

    /**
     * The concrete subclass records the model, marks it dirty and schedules a rebind. Null is
     * accepted and leaves the bound texts empty on the next pass.
     */
    public abstract void setFlightModel(@Nullable FlightModel flightModel);

    @Nullable
    public FlightModel getFlightModel() {
        // Returns the stored model as is, with no copy, so it may be null.
        return mFlightModel;
    }

    /**
     * Inflates the layout under root, attaching the result only when attachToRoot is true.
     */
    @NonNull
    public static ItemERefundRecordDetailsTicket1Binding inflate(@NonNull LayoutInflater inflater,
                                                                 @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemERefundRecordDetailsTicket1Binding inflate(@NonNull LayoutInflater inflater,
                                                                 @Nullable ViewGroup root, boolean attachToRoot,
                                                                 @Nullable Object component) {
        // inflateInternal resolves the layout by id and returns the binding tied to the new root
        // view.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_e_refund_record_details_ticket_1,
                root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so the caller must attach the returned root view itself.
     */
    @NonNull
    public static ItemERefundRecordDetailsTicket1Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemERefundRecordDetailsTicket1Binding inflate(@NonNull LayoutInflater inflater,
                                                                 @Nullable Object component) {
        // A null root and a false attach flag mean the inflated view is not added to any hierarchy
        // here.
        return ViewDataBinding.<ItemERefundRecordDetailsTicket1Binding>inflateInternal(
                inflater, R.layout.item_e_refund_record_details_ticket_1, null, false,
                component);
    }

    /**
     * Wraps a view already inflated from this layout instead of inflating a new one.
     */
    public static ItemERefundRecordDetailsTicket1Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemERefundRecordDetailsTicket1Binding bind(@NonNull View view,
                                                              @Nullable Object component) {
        // The base bind returns a plain ViewDataBinding, so the result is cast to this type.
        return (ItemERefundRecordDetailsTicket1Binding) bind(component, view, R.layout.item_e_refund_record_details_ticket_1);
    }
}
