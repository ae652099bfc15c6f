/*
 * Concrete binding for ticket layout 2: it finds the layout's views, fills the parent's fields and
 * copies one FlightModel's texts and code-share visibility into them. setFlightModel and
 * invalidateAll set bits in mDirtyFlags and request a rebind. executeBindings then takes and
 * clears those bits and rewrites every bound view. All access to mDirtyFlags happens inside
 * synchronized blocks on this instance. No observable fields are watched, so only those two calls
 * bring a refresh.
 */
package com.talrarix.elder.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talrarix.elder.R;
import com.talrarix.elder.common.model.refund.RefundRecordDetailsModel.FlightModel;

import binding.BindingVariables;

/**
 * DataBinding相关的自动生成类
 */
public class ItemERefundRecordDetailsTicket2BindingImpl extends ItemERefundRecordDetailsTicket2Binding {

    /**
     * The layout has no includes, so mapBindings gets null for the include table.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the ids of views that take no expression to slots after the tagged slots 0 to 10. That
     * is 11 tv_flight_landing_time, 12 view_departure_point, 13 tv_transit_info, 14
     * view_arrival_point and 15 tv_direct_info, giving 16 slots in all.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_flight_landing_time, 11);
        sViewsWithIds.put(R.id.view_departure_point, 12);
        sViewsWithIds.put(R.id.tv_transit_info, 13);
        sViewsWithIds.put(R.id.view_arrival_point, 14);
        sViewsWithIds.put(R.id.tv_direct_info, 15);
    }
    /**
     * The root ConstraintLayout, from slot 0.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Starts with all bits set, so the first pass refreshes everything; the constructor then
     * narrows the value to 2.
     */
    private long mDirtyFlags = -1L;
    public ItemERefundRecordDetailsTicket2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the hierarchy once and returns 16 views, indexed by layout tags and
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ItemERefundRecordDetailsTicket2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot numbers differ from layout 1: here tvArrivalAirport is slot 10 and
        // viewDeparturePoint is slot 12. Keep each cast aligned with the parent's parameter order.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[13]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[12]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the binding tags on bound views. The views found only by id carry none and are
        // skipped.
        this.mboundView0.setTag(null);
        this.tvArrivalAirport.setTag(null);
        this.tvArrivalTime.setTag(null);
        this.tvCodeShare.setTag(null);
        this.tvCodeShareDesc.setTag(null);
        this.tvDays.setTag(null);
        this.tvDepartureAirport.setTag(null);
        this.tvDepartureTime.setTag(null);
        this.tvFlightDuration.setTag(null);
        this.tvFlightInfo.setTag(null);
        this.tvTicketDate.setTag(null);
        // Stores this binding on the root so a later bind call on that view returns it.
        setRootTag(root);
        // Queues an initial pass so the views are filled before any model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Value 2 is the full-refresh bit. Mask 3 in executeBindings treats it like a
                // model change.
                mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a change is still waiting for executeBindings.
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
            setFlightModel((FlightModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFlightModel(@Nullable FlightModel FlightModel) {
        // The model is stored before the bit is set under the lock, so the pass that takes the bit
        // reads this model.
        this.mFlightModel = FlightModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners are told before the rebind is queued.
        notifyPropertyChanged(BindingVariables.flightModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The binding has no observed local fields, so it never reacts to a field change.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Taking and zeroing the bits under the lock lets a setter that runs during this pass
        // raise a new bit and get its own rebind.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // With a null model these stay null and 0, so every bound text is emptied. Visibility 0
        // equals View.VISIBLE, so both code-share views stay shown.
        java.lang.String flightModelArrivalAirportText = null;
        java.lang.String flightModelArrivalTime = null;
        int udVisibility = 0;
        java.lang.String flightModelCodeShareDescText = null;
        java.lang.String flightModelFlightTime = null;
        java.lang.String flightModelDepartureAirportText = null;
        java.lang.String flightModelFlightDateText = null;
        java.lang.String flightModelDaysText = null;
        java.lang.String flightModelDepartureTime = null;
        // The model is read once so all views in the pass reflect a single model.
        com.talrarix.elder.common.model.refund.RefundRecordDetailsModel.FlightModel flightModel = mFlightModel;
        java.lang.CharSequence flightModelFlightInfoText = null;

        // Either bit 0 (model set) or bit 1 (full refresh) passes mask 3; for example, bits 2 & 3
        // = 2 is nonzero, so all getters run.
        if ((dirtyFlags & 0x3L) != 0) {



                if (flightModel != null) {
                    // read flightModel.flightInfoText
                    flightModelFlightInfoText = flightModel.getFlightInfoText();
                    // read flightModel.codeShareVisibility
                    udVisibility = flightModel.getCodeShareVisibility();
                    // read flightModel.arrivalAirportText
                    flightModelArrivalAirportText = flightModel.getArrivalAirportText();
                    // read flightModel.arrivalTime
                    flightModelArrivalTime = flightModel.getArrivalTime();
                    // read flightModel.codeShareDescText
                    flightModelCodeShareDescText = flightModel.getCodeShareDescText();
                    // read flightModel.flightTime
                    flightModelFlightTime = flightModel.getFlightTime();
                    // read flightModel.departureAirportText
                    flightModelDepartureAirportText = flightModel.getDepartureAirportText();
                    // read flightModel.flightDateText
                    flightModelFlightDateText = flightModel.getFlightDateText();
                    // read flightModel.daysText
                    flightModelDaysText = flightModel.getDaysText();
                    // read flightModel.departureTime
                    flightModelDepartureTime = flightModel.getDepartureTime();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvArrivalAirport, flightModelArrivalAirportText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvArrivalTime, flightModelArrivalTime);
            // tvCodeShare and tvCodeShareDesc take the same visibility and switch together.
            // tvCodeShare gets no text.
            this.tvCodeShare.setVisibility(udVisibility);
            this.tvCodeShareDesc.setVisibility(udVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCodeShareDesc, flightModelCodeShareDescText);
            // TextViewBindingAdapter.setText leaves the view untouched when the text is unchanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDays, flightModelDaysText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDepartureAirport, flightModelDepartureAirportText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDepartureTime, flightModelDepartureTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFlightDuration, flightModelFlightTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFlightInfo, flightModelFlightInfoText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTicketDate, flightModelFlightDateText);
        }
    }
    /* flag mapping
        flag 0 (0x1L): flightModel
        flag 1 (0x2L): null
    flag mapping end*/
}
