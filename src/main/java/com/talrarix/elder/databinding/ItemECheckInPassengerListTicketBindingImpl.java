/*
 * Implements the ticket binding with two dirty bits: 0x1, set by setTicketModel, and 0x2, set by
 * invalidateAll. The constructor maps twenty-three view slots, clears the binding tags and marks
 * everything dirty. executeBindings later reads seven display strings from the model and writes
 * them into seven text views. The remaining exposed views are only located here, through their
 * ids, and are never written by this class.
 */
package com.talrarix.elder.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talrarix.elder.R;

import binding.BindingVariables;

public class ItemECheckInPassengerListTicketBindingImpl extends ItemECheckInPassengerListTicketBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Indexes 8 to 22 belong to views found by their resource id. Indexes 1 to 7 are the views
        // carrying binding tags because the layout binds them to model values, and index 0 is the
        // root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_departure_city, 8);
        sViewsWithIds.put(R.id.dash_departure_city, 9);
        sViewsWithIds.put(R.id.tv_direct_city, 10);
        sViewsWithIds.put(R.id.dash_arrival_city, 11);
        sViewsWithIds.put(R.id.tv_arrival_city, 12);
        sViewsWithIds.put(R.id.tv_check_in_status, 13);
        sViewsWithIds.put(R.id.btn_transact, 14);
        sViewsWithIds.put(R.id.btn_boarding_info, 15);
        sViewsWithIds.put(R.id.btn_cancel, 16);
        sViewsWithIds.put(R.id.view_departure_point, 17);
        sViewsWithIds.put(R.id.tv_flight_info, 18);
        sViewsWithIds.put(R.id.view_arrival_point, 19);
        sViewsWithIds.put(R.id.barrier_time, 20);
        sViewsWithIds.put(R.id.ll_bottom, 21);
        sViewsWithIds.put(R.id.iv_round_trip, 22);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemECheckInPassengerListTicketBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot per mapped view: the root, plus 7 tagged views, plus 15 id-only views, gives
        // 23.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private ItemECheckInPassengerListTicketBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass's alphabetical parameter order, not slot order. For
        // example, slot 20 (the barrier) is the first argument and slot 1 (the ticket date) is the
        // twentieth.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Barrier) bindings[20]
            , (android.widget.Button) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.Button) bindings[14]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[9]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.FrameLayout) bindings[21]
            , (android.widget.TextView) bindings[6]
            , (com.talrarix.base.common.ui.textview.MarqueeTextView) bindings[12]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (com.talrarix.base.common.ui.textview.MarqueeTextView) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (com.talrarix.base.common.ui.textview.MarqueeTextView) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[19]
            , (android.view.View) bindings[17]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Only the root and the seven tagged views carry binding tags, so only they are cleared.
        this.tvArrivalAirport.setTag(null);
        this.tvArrivalTime.setTag(null);
        this.tvDays.setTag(null);
        this.tvDepartureAirport.setTag(null);
        this.tvDepartureTime.setTag(null);
        this.tvDirectInfo.setTag(null);
        this.tvTicketDate.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone matches the 0x3 mask, so the next pass rewrites all seven texts even
                // without a model change.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false; a value that is not a TicketModel fails at the cast.
        if (BindingVariables.ticketModel == variableId) {
            setTicketModel((com.talrarix.base.model.order.TicketDetailsModel.TicketModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTicketModel(@Nullable com.talrarix.base.model.order.TicketDetailsModel.TicketModel TicketModel) {
        // Only the reference is stored, and changes inside the model are not observed because
        // onFieldChange returns false; call this setter again or invalidateAll to refresh the
        // texts.
        this.mTicketModel = TicketModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariables.ticketModel);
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
            // Taking and zeroing the flags under the lock means a setTicketModel call that lands
            // during binding sets a fresh bit for the following pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // ticketModel
        com.talrarix.base.model.order.TicketDetailsModel.TicketModel TicketModel = mTicketModel;
        // Each string starts as null, so a null model leaves them null and clears the matching
        // text views.
        java.lang.String ticketModelGetArrivalAirportText = null;
        java.lang.String ticketModelGetDaysText = null;
        java.lang.String ticketModelGetArrivalTimeFormat = null;
        java.lang.String ticketModelGetTicketDateText = null;
        java.lang.String ticketModelGetDepartureAirportText = null;
        java.lang.String ticketModelGetDepartureTimeFormat = null;
        java.lang.String ticketModelGetDirectInfoText = null;

        // Mask 0x3 covers both bits, so setTicketModel (flags 0x1) or invalidateAll (0x2) each
        // causes all seven getters to be read; there is no per-field dirty bit.
        if ((dirtyFlags & 0x3L) != 0) {



                if (TicketModel != null) {
                    // read ticketModel.arrivalAirportText
                    ticketModelGetArrivalAirportText = TicketModel.getArrivalAirportText();
                    // read ticketModel.daysText
                    ticketModelGetDaysText = TicketModel.getDaysText();
                    // read ticketModel.arrivalTimeFormat
                    ticketModelGetArrivalTimeFormat = TicketModel.getArrivalTimeFormat();
                    // read ticketModel.ticketDateText
                    ticketModelGetTicketDateText = TicketModel.getTicketDateText();
                    // read ticketModel.departureAirportText
                    ticketModelGetDepartureAirportText = TicketModel.getDepartureAirportText();
                    // read ticketModel.departureTimeFormat
                    ticketModelGetDepartureTimeFormat = TicketModel.getDepartureTimeFormat();
                    // read ticketModel.directInfoText
                    ticketModelGetDirectInfoText = TicketModel.getDirectInfoText();
                }
            }
        if ((dirtyFlags & 0x3L) != 0) {

            // Every bound text view is written whenever either bit is set, even if its own string
            // did not change.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvArrivalAirport, ticketModelGetArrivalAirportText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvArrivalTime, ticketModelGetArrivalTimeFormat);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDays, ticketModelGetDaysText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDepartureAirport, ticketModelGetDepartureAirportText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDepartureTime, ticketModelGetDepartureTimeFormat);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDirectInfo, ticketModelGetDirectInfoText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTicketDate, ticketModelGetTicketDateText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
