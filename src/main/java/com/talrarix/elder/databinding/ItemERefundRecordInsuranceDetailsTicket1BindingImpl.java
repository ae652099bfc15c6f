/*
 * Implements the first flight-ticket binding. It locates eleven views once, then copies eight
 * flight-model values into eight text views whenever a rebind runs. Pending work is kept in a
 * two-bit mask: setFlightModel marks bit 0, and invalidateAll sets bit 1. executeBindings
 * snapshots and clears the mask under the instance lock, reads every getter only when the model is
 * non-null, and then writes all eight texts together. The arrow image and landing-time view are
 * located but never written.
 */
package com.talrarix.elder.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talrarix.elder.R;

import binding.BindingVariables;

public class ItemERefundRecordInsuranceDetailsTicket1BindingImpl extends ItemERefundRecordInsuranceDetailsTicket1Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The landing-time view and the arrow have no bound expression, so they are found by id
        // and take the fixed slots 9 and 10 in the eleven-slot array.
        sViewsWithIds.put(R.id.tv_flight_landing_time, 9);
        sViewsWithIds.put(R.id.iv_arrow, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemERefundRecordInsuranceDetailsTicket1BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count of 11 covers the root in slot 0, eight bound text views in slots 1 to 8,
        // and the two id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ItemERefundRecordInsuranceDetailsTicket1BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots map to arguments as follows: 10 to the arrow, 7 to arrival airport, 6 to arrival
        // time, 5 to days, 3 to departure airport, 2 to departure time, 4 to duration, 8 to flight
        // info, 9 to landing time and 1 to ticket date. Editing either this list or sViewsWithIds
        // without the other puts views in the wrong fields.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Only the root and the eight bound text views have their tags reset. The arrow and
        // landing-time views keep theirs.
        this.mboundView0.setTag(null);
        this.tvArrivalAirport.setTag(null);
        this.tvArrivalTime.setTag(null);
        this.tvDays.setTag(null);
        this.tvDepartureAirport.setTag(null);
        this.tvDepartureTime.setTag(null);
        this.tvFlightDuration.setTag(null);
        this.tvFlightInfo.setTag(null);
        this.tvTicketDate.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 replaces any pending model flag. This loses nothing, because both
                // bits trigger the same full write.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the all-ones starting value, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BindingVariables.flightModel == variableId) {
            setFlightModel((com.talrarix.elder.common.model.refund.RefundRecordDetailsModel.FlightModel) variable);
        }
        else {
            // An unknown variable id is rejected with false and does not touch the model.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFlightModel(@Nullable com.talrarix.elder.common.model.refund.RefundRecordDetailsModel.FlightModel FlightModel) {
        this.mFlightModel = FlightModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariables.flightModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since no observable fields are registered; a zero local field count is
        // passed to the superclass.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear share one lock, so a setFlightModel that races with this pass
            // marks the mask again for the next pass.
            mDirtyFlags = 0;
        }
        java.lang.String flightModelArrivalAirportText = null;
        java.lang.String flightModelArrivalTime = null;
        // flightInfoText is held as a CharSequence rather than a String, so any styled spans it
        // carries reach the view intact.
        java.lang.CharSequence flightModelFlightInfoText = null;
        java.lang.String flightModelDaysText = null;
        java.lang.String flightModelDepartureAirportText = null;
        java.lang.String flightModelFlightDateText = null;
        java.lang.String flightModelFlightTime = null;
        java.lang.String flightModelDepartureTime = null;
        com.talrarix.elder.common.model.refund.RefundRecordDetailsModel.FlightModel flightModel = mFlightModel;

        // Both bits share the 0x3 test. For example, after invalidateAll with a null model,
        // dirtyFlags is 0x2, and 0x2 & 0x3 = 2. The getters are skipped, and all eight text views
        // are set to null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (flightModel != null) {
                    // read flightModel.arrivalAirportText
                    flightModelArrivalAirportText = flightModel.getArrivalAirportText();
                    // read flightModel.arrivalTime
                    flightModelArrivalTime = flightModel.getArrivalTime();
                    // read flightModel.flightInfoText
                    flightModelFlightInfoText = flightModel.getFlightInfoText();
                    // read flightModel.daysText
                    flightModelDaysText = flightModel.getDaysText();
                    // read flightModel.departureAirportText
                    flightModelDepartureAirportText = flightModel.getDepartureAirportText();
                    // read flightModel.flightDateText
                    flightModelFlightDateText = flightModel.getFlightDateText();
                    // read flightModel.flightTime
                    flightModelFlightTime = flightModel.getFlightTime();
                    // read flightModel.departureTime
                    flightModelDepartureTime = flightModel.getDepartureTime();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The duration view shows getFlightTime, and the ticket-date view shows
            // getFlightDateText. The names differ, so check this pairing when renaming model
            // properties.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvArrivalAirport, flightModelArrivalAirportText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvArrivalTime, flightModelArrivalTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDays, flightModelDaysText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDepartureAirport, flightModelDepartureAirportText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDepartureTime, flightModelDepartureTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFlightDuration, flightModelFlightTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFlightInfo, flightModelFlightInfoText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTicketDate, flightModelFlightDateText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): flightModel
        flag 1 (0x2L): null
    flag mapping end*/
}
