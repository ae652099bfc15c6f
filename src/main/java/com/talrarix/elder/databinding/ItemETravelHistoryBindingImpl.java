/*
 * Implements the travel history item binding: it finds the layout's views once, then copies text
 * and one background from the current HomeTravelModel into them whenever a rebind runs. State
 * lives in mDirtyFlags, a bit set guarded by the instance lock. Setting the model or calling
 * invalidateAll marks a bit and requests a rebind, and executeBindings takes and clears the bits
 * before reading the model. Both bits lead to the same work, so any marked bit rewrites all eight
 * bound views from the model, passing null to each when the model is null.
 */
package com.talrarix.elder.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talrarix.elder.R;

import binding.BindingVariables;

public class ItemETravelHistoryBindingImpl extends ItemETravelHistoryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with an id but no binding expression are placed by id into fixed slots 9 to 12 of
        // the bindings array; slots 0 to 8 are filled from tags on the bound views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_travel_month, 9);
        sViewsWithIds.put(R.id.card_view, 10);
        sViewsWithIds.put(R.id.cl_item, 11);
        sViewsWithIds.put(R.id.speech_view, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView6;

    public ItemETravelHistoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the size of the bindings array, one slot for each index 0 to 12 used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ItemETravelHistoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot numbers must match the tags and the id table above; for example slot 10 is the card
        // view and slot 1 the ticket number layout, so reordering these casts would put views in
        // the wrong fields or throw ClassCastException.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (com.talrarix.elder.speech.widget.SpeechView) bindings[12]
            , (com.talrarix.base.common.layout.TextLayout) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[9]
            );
        // Slot 0 is the root layout and slot 6 a text view with no public field; both are kept
        // because the root needs its tag cleared and executeBindings writes slot 6.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        // Tags used only to locate views during mapBindings are cleared, so the views no longer
        // carry them.
        this.tlTicketNumber.setTag(null);
        this.tvArrivalAirport.setTag(null);
        this.tvArrivalTime.setTag(null);
        this.tvCouponStatus.setTag(null);
        this.tvDepartAirport.setTag(null);
        this.tvDepartTime.setTag(null);
        this.tvDepartureDate.setTag(null);
        // setRootTag links the root back to this binding so a later bind on the same view finds
        // it; invalidateAll then marks a full refresh so the first pass fills the views.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x2 marks a full refresh, and dropping a pending 0x1
                // loses nothing because both bits trigger the same rewrite.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones starting value that exists
            // before invalidateAll runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the travelHistoryModel id is accepted; a non-null object of another type makes the
        // cast throw, and any other id returns false without touching state.
        if (BindingVariables.travelHistoryModel == variableId) {
            setTravelHistoryModel((com.talrarix.elder.common.model.travel.HomeTravelModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTravelHistoryModel(@Nullable com.talrarix.elder.common.model.travel.HomeTravelModel TravelHistoryModel) {
        this.mTravelHistoryModel = TravelHistoryModel;
        synchronized(this) {
            // OR keeps a pending 0x2 bit: a fresh binding holds 0x2 from the constructor, this
            // makes it 0x3, and 0x3 still passes the 0x3 mask in executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariables.travelHistoryModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so field changes never mark anything dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy and clear under the lock, so a setter running during this pass sets a fresh bit and
        // schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String travelHistoryModelDaysText = null;
        java.lang.String travelHistoryModelArrivalAirPortText = null;
        java.lang.String travelHistoryModelTravelDateShow = null;
        java.lang.String travelHistoryModelDEPARTURETIME = null;
        android.graphics.drawable.Drawable travelHistoryModelCouponStatusBg = null;
        java.lang.String travelHistoryModelFlightNumberText = null;
        java.lang.String travelHistoryModelCOUPONSTATUSMSG = null;
        java.lang.String travelHistoryModelAIRPORTTIME = null;
        java.lang.String travelHistoryModelDepartureAirPortText = null;
        java.lang.String travelHistoryModelTicketNumberText = null;
        // The model is read once into a local, so one pass uses a single model even if the setter
        // replaces the field meanwhile.
        com.talrarix.elder.common.model.travel.HomeTravelModel travelHistoryModel = mTravelHistoryModel;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model every value stays null, and null is written to all bound views
                // below.
                if (travelHistoryModel != null) {
                    // read travelHistoryModel.daysText
                    travelHistoryModelDaysText = travelHistoryModel.getDaysText();
                    // read travelHistoryModel.arrivalAirPortText
                    travelHistoryModelArrivalAirPortText = travelHistoryModel.getArrivalAirPortText();
                    // read travelHistoryModel.travelDateShow
                    travelHistoryModelTravelDateShow = travelHistoryModel.getTravelDateShow();
                    // read travelHistoryModel.DEPARTURETIME
                    travelHistoryModelDEPARTURETIME = travelHistoryModel.getDEPARTURETIME();
                    // read travelHistoryModel.couponStatusBg
                    travelHistoryModelCouponStatusBg = travelHistoryModel.getCouponStatusBg();
                    // read travelHistoryModel.flightNumberText
                    travelHistoryModelFlightNumberText = travelHistoryModel.getFlightNumberText();
                    // read travelHistoryModel.COUPONSTATUSMSG
                    travelHistoryModelCOUPONSTATUSMSG = travelHistoryModel.getCOUPONSTATUSMSG();
                    // read travelHistoryModel.AIRPORTTIME
                    travelHistoryModelAIRPORTTIME = travelHistoryModel.getAIRPORTTIME();
                    // read travelHistoryModel.departureAirPortText
                    travelHistoryModelDepartureAirPortText = travelHistoryModel.getDepartureAirPortText();
                    // read travelHistoryModel.ticketNumberText
                    travelHistoryModelTicketNumberText = travelHistoryModel.getTicketNumberText();
                }
        }
        // Same mask as above: either bit rewrites all the views together, with no per-property
        // tracking because the model is not observed.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, travelHistoryModelDaysText);
            this.tlTicketNumber.setTextText(travelHistoryModelTicketNumberText);
            this.tlTicketNumber.setTitleText(travelHistoryModelFlightNumberText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvArrivalAirport, travelHistoryModelArrivalAirPortText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvArrivalTime, travelHistoryModelAIRPORTTIME);
            // The background is set before the text of the same view; a null drawable removes the
            // background.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.tvCouponStatus, travelHistoryModelCouponStatusBg);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCouponStatus, travelHistoryModelCOUPONSTATUSMSG);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDepartAirport, travelHistoryModelDepartureAirPortText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDepartTime, travelHistoryModelDEPARTURETIME);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDepartureDate, travelHistoryModelTravelDateShow);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): travelHistoryModel
        flag 1 (0x2L): null
    flag mapping end*/
}
