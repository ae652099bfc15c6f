/*
 * Binds an order-list ticket model onto the five text views of an item layout: flight info, the
 * two airports and the two dates. The constructor maps the inflated tree into a nine-slot array,
 * hands the views to the superclass, clears their tags and marks everything dirty. setTicketModel,
 * or setVariable with the ticketModel id, stores the model and sets bit 0x1. invalidateAll sets
 * bit 0x2. Both then ask for a rebind, and executeBindings later takes the flags under the lock
 * and writes the model's values into the views, or null text when no model is set.
 */
package com.talrarix.elder.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.talrarix.elder.R;

import binding.BindingVariables;

public class ItemEOrderListTicketBindingImpl extends ItemEOrderListTicketBinding  {

    /**
     * Null because the layout pulls in no included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the ids of views that carry no binding expression to their slots in the bindings
        // array; slot 0 is the root, slots 1 to 5 hold the bound text views, so these take 6 to 8.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_arrow, 6);
        sViewsWithIds.put(R.id.rv_service, 7);
        sViewsWithIds.put(R.id.view_line_bottom, 8);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public ItemEOrderListTicketBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the slot count, covering indices 0 to 8; every index used in the casts below must
        // stay inside it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemEOrderListTicketBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are tracked, which is why onFieldChange has nothing to
        // handle; the casts must match the superclass parameter order, e.g. slot 6 is the arrow
        // image and slot 1 the flight-number text.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[8]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the tags removes the markers the binding layout uses to locate views during
        // mapping; setRootTag then stores this binding on the root so it can be looked up from the
        // view.
        this.mboundView0.setTag(null);
        this.tvArrival.setTag(null);
        this.tvArrivalDate.setTag(null);
        this.tvDeparture.setTag(null);
        this.tvDepartureDate.setTag(null);
        this.tvFlightNo.setTag(null);
        setRootTag(root);
        // Marks the binding dirty at once, so the first pass runs even if no model is ever set and
        // the text views receive null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, replacing any pending bits; executeBindings tests the
                // 0x3 mask, so 0x2 alone still triggers the full refresh.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero bit means a rebind is still pending; the field starts as all ones until
            // the constructor's invalidateAll overwrites it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for any other variable id, which tells the caller this layout has no such
        // variable.
        if (BindingVariables.ticketModel == variableId) {
            // The cast throws ClassCastException if the object is of another type.
            setTicketModel((com.talrarix.elder.common.model.order.OrderListTicketModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setTicketModel(@Nullable com.talrarix.elder.common.model.order.OrderListTicketModel TicketModel) {
        this.mTicketModel = TicketModel;
        synchronized(this) {
            // ORs the bit in so a pending invalidateAll bit is kept.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariables.ticketModel);
        // requestRebind schedules the binding pass instead of running it, so the views change
        // later, not inside this call.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and reset under the lock, so a setter call made while bindings
            // run sets a fresh bit and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.talrarix.elder.common.model.order.OrderListTicketModel ticketModel = mTicketModel;
        java.lang.CharSequence tvFlightNoTicketModelFlightInfo = null;
        java.lang.String tvArrivalTicketModelArrivalAirport = null;
        java.lang.String tvDepartureTicketModelDepartureAirport = null;
        java.lang.String tvArrivalDateTicketModelArrivalDate = null;
        java.lang.String tvDepartureDateTicketModelDepartureDate = null;

        // 0x3 covers both the model bit and the invalidate bit: after construction the flags are
        // 0x2, and 0x2 & 0x3 = 0x2, so the values are read.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model every local stays null, and all five text views are given null
                // text.
                if (ticketModel != null) {
                    // read tv_flight_no.text = ticketModel.flightInfo
                    tvFlightNoTicketModelFlightInfo = ticketModel.getFlightInfo();
                    // read tv_arrival.text = ticketModel.arrivalAirport
                    tvArrivalTicketModelArrivalAirport = ticketModel.getArrivalAirport();
                    // read tv_departure.text = ticketModel.departureAirport
                    tvDepartureTicketModelDepartureAirport = ticketModel.getDepartureAirport();
                    // read tv_arrival_date.text = ticketModel.arrivalDate
                    tvArrivalDateTicketModelArrivalDate = ticketModel.getArrivalDate();
                    // read tv_departure_date.text = ticketModel.departureDate
                    tvDepartureDateTicketModelDepartureDate = ticketModel.getDepartureDate();
                }
        }
        // Same test as above, so the views are written whenever the values were read.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvArrival, tvArrivalTicketModelArrivalAirport);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvArrivalDate, tvArrivalDateTicketModelArrivalDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDeparture, tvDepartureTicketModelDepartureAirport);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDepartureDate, tvDepartureDateTicketModelDepartureDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFlightNo, tvFlightNoTicketModelFlightInfo);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ticketModel
        flag 1 (0x2L): null
    flag mapping end*/
}
