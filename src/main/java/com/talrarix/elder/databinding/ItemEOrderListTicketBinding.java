/*
 * Declares the binding for the item_e_order_list_ticket layout: a subclass passes in eight
 * non-null views, including the RecyclerView rvService, which are kept as public fields. One
 * bindable OrderListTicketModel is stored through the abstract setter. The static factories
 * inflate that layout or bind an existing view, using the default DataBindingComponent unless one
 * is passed. They hand the layout id to ViewDataBinding to obtain the binding object.
 */
package com.talrarix.elder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talrarix.elder.R;
import com.talrarix.elder.common.model.order.OrderListTicketModel;

public abstract class ItemEOrderListTicketBinding extends ViewDataBinding {

    /**
     * View fields are final and set only in the constructor, so they stay fixed for the life of
     * the binding.
     */
    @androidx.annotation.NonNull
    public final ImageView ivArrow;

    @androidx.annotation.NonNull
    public final RecyclerView rvService;

    @androidx.annotation.NonNull
    public final TextView tvArrival;

    @androidx.annotation.NonNull
    public final TextView tvArrivalDate;

    @androidx.annotation.NonNull
    public final TextView tvDeparture;

    @androidx.annotation.NonNull
    public final TextView tvDepartureDate;

    @androidx.annotation.NonNull
    public final TextView tvFlightNo;

    @androidx.annotation.NonNull
    public final View viewLineBottom;

    /**
     * Backing field for the ticket model; it is null until the subclass setter assigns it.
     */
    @Bindable
    protected OrderListTicketModel mTicketModel;

    /**
     * Arguments must arrive in this order from the subclass's lookup array; _localFieldCount goes
     * to the base class unchanged.
     */
    protected ItemEOrderListTicketBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivArrow, RecyclerView rvService, TextView tvArrival, TextView tvArrivalDate
        , TextView tvDeparture, TextView tvDepartureDate, TextView tvFlightNo, View viewLineBottom) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivArrow = ivArrow;
        this.rvService = rvService;
        this.tvArrival = tvArrival;
        this.tvArrivalDate = tvArrivalDate;
        this.tvDeparture = tvDeparture;
        this.tvDepartureDate = tvDepartureDate;
        this.tvFlightNo = tvFlightNo;
        this.viewLineBottom = viewLineBottom;
    }

    /**
     * The subclass decides whether a new model marks views dirty and schedules a rebind.
     */
    public abstract void setTicketModel(@androidx.annotation.Nullable OrderListTicketModel ticketModel);

    /**
     * Returns whatever the setter stored, possibly null.
     */
    @androidx.annotation.Nullable
    public OrderListTicketModel getTicketModel() {
        return mTicketModel;
    }

    @androidx.annotation.NonNull
    public static ItemEOrderListTicketBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component; root serves as the parent and is attached to only if
        // attachToRoot is true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @androidx.annotation.NonNull
    @Deprecated
    public static ItemEOrderListTicketBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object component) {
        // The library inflates this layout id and creates the binding registered for it.
        return ViewDataBinding.<ItemEOrderListTicketBinding>inflateInternal(inflater, R.layout.item_e_order_list_ticket, root, attachToRoot, component);
    }
    @androidx.annotation.NonNull
    public static ItemEOrderListTicketBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the view starts detached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @androidx.annotation.NonNull
    @Deprecated
    public static ItemEOrderListTicketBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object component) {
        return ViewDataBinding.<ItemEOrderListTicketBinding>inflateInternal(inflater, R.layout.item_e_order_list_ticket, null, false, component);
    }
    /**
     * For a view already inflated from item_e_order_list_ticket.
     */
    public static ItemEOrderListTicketBinding bind(@androidx.annotation.NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemEOrderListTicketBinding bind(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object component) {
        // The cast assumes the view came from this layout.
        return (ItemEOrderListTicketBinding)bind(component, view, R.layout.item_e_order_list_ticket);
    }
}
