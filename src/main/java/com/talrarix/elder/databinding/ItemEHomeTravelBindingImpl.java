/*
 * Connects the travel card layout to a HomeTravelModel. The constructor maps all 35 views into an
 * array, hands them to the superclass in its parameter order, keeps the root and an otherwise
 * unnamed days text view itself, and calls invalidateAll. setTravelModel and invalidateAll set
 * dirty bits and request a rebind. executeBindings later takes and clears those bits under the
 * lock, reads every model getter once and writes the values to the button, text layouts and text
 * views. Changes inside the model are not observed, so new values appear only after setTravelModel
 * or invalidateAll is called again.
 */
package com.talrarix.elder.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talrarix.elder.R;

import binding.BindingVariables;

public class ItemEHomeTravelBindingImpl extends ItemEHomeTravelBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views reached by id take slots 15 to 34; slots 0 to 14 hold the root and the views that
        // receive bound values, which mapBindings fills without this table.
        sViewsWithIds.put(R.id.view_top, 15);
        sViewsWithIds.put(R.id.view_point, 16);
        sViewsWithIds.put(R.id.view_bottom, 17);
        sViewsWithIds.put(R.id.tv_travel_date, 18);
        sViewsWithIds.put(R.id.iv_city_arrow, 19);
        sViewsWithIds.put(R.id.card_view, 20);
        sViewsWithIds.put(R.id.cl_item, 21);
        sViewsWithIds.put(R.id.tv_local_time, 22);
        sViewsWithIds.put(R.id.tv_flight_distance, 23);
        sViewsWithIds.put(R.id.iv_arrow, 24);
        sViewsWithIds.put(R.id.tv_flight_duration, 25);
        sViewsWithIds.put(R.id.tv_code_share, 26);
        sViewsWithIds.put(R.id.tv_code_share_desc, 27);
        sViewsWithIds.put(R.id.ll_boarding_gate, 28);
        sViewsWithIds.put(R.id.ll_seat_number, 29);
        sViewsWithIds.put(R.id.ll_baggage, 30);
        sViewsWithIds.put(R.id.ll_meals, 31);
        sViewsWithIds.put(R.id.view_shadow, 32);
        sViewsWithIds.put(R.id.speech_view, 33);
        sViewsWithIds.put(R.id.promptView, 34);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView7;

    public ItemEHomeTravelBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 35 slots: the root, 14 bound views and 20 id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }
    private ItemEHomeTravelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order; for example,
        // tvDepartureCity comes from slot 1 and tvArrivalCity from slot 2.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[14]
            , (androidx.cardview.widget.CardView) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.LinearLayout) bindings[29]
            , (com.talrarix.base.common.layout.PromptView) bindings[34]
            , (com.talrarix.elder.speech.widget.SpeechView) bindings[33]
            , (com.talrarix.base.common.layout.TextLayout) bindings[8]
            , (com.talrarix.base.common.layout.TextLayout) bindings[13]
            , (com.talrarix.base.common.layout.TextLayout) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[18]
            , (android.view.View) bindings[17]
            , (android.view.View) bindings[16]
            , (android.view.View) bindings[32]
            , (android.view.View) bindings[15]
            );
        // Each view that receives a bound value has its tag cleared after mapping; the id-only
        // views are left as they are.
        this.btnBoardingPass.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Slot 7 has no field in the superclass and is kept here only to show the model's days
        // text.
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.tlDepartArrivalAirport.setTag(null);
        this.tlNextFlight.setTag(null);
        this.tlTicketNumber.setTag(null);
        this.tvArrivalCity.setTag(null);
        this.tvArrivalTime.setTag(null);
        this.tvBaggage.setTag(null);
        this.tvBoardingGate.setTag(null);
        this.tvCheckInStatus.setTag(null);
        this.tvDepartTime.setTag(null);
        this.tvDepartureCity.setTag(null);
        this.tvMeals.setTag(null);
        this.tvSeatNumber.setTag(null);
        setRootTag(root);
        // Schedules the first executeBindings; if no model has been set by then, it runs with null
        // values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-rebind bit 0x2 and drops any pending 0x1; both fall inside
                // the 0x3 mask in executeBindings, so the result is the same full pass.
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
        // Only the travelModel id is accepted; any other id returns false and leaves the model
        // unchanged.
        if (BindingVariables.travelModel == variableId) {
            setTravelModel((com.talrarix.elder.common.model.travel.HomeTravelModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTravelModel(@Nullable com.talrarix.elder.common.model.travel.HomeTravelModel TravelModel) {
        this.mTravelModel = TravelModel;
        synchronized(this) {
            // The bit is OR-ed in, so a pending 0x2 from invalidateAll is kept.
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners registered for the travelModel property, then schedules executeBindings.
        notifyPropertyChanged(BindingVariables.travelModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count is 0), so changes inside the
        // model never trigger a rebind by themselves.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags under one lock means a setTravelModel that arrives during
        // this pass sets a fresh bit and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.talrarix.elder.common.model.travel.HomeTravelModel travelModel = mTravelModel;
        java.lang.String travelModelDaysText = null;
        java.lang.String travelModelArrivalAirPortText = null;
        java.lang.String travelModelNextFlightText = null;
        java.lang.String travelModelTicketNumberText = null;
        java.lang.String travelModelDepartureAirPortText = null;
        java.lang.String travelModelCheckInText = null;
        // The ints default to 0, which equals View.VISIBLE, so a null model leaves the check-in
        // button and the next-flight layout visible.
        int travelModelCheckInVisibility = 0;
        java.lang.String travelModelArrivalCityText = null;
        android.graphics.drawable.Drawable travelModelCompanyIcon = null;
        java.lang.String travelModelAIRPORTTIME = null;
        java.lang.String travelModelBaggageShow = null;
        java.lang.String travelModelMcFlightNumber = null;
        java.lang.String travelModelBoardingGateText = null;
        java.lang.String travelModelCOUPONSTATUSMSG = null;
        java.lang.String travelModelDEPARTURETIME = null;
        java.lang.String travelModelDepartureCityText = null;
        java.lang.String travelModelMealsText = null;
        int travelModelNextFlightVisibility = 0;
        java.lang.String travelModelSeatNumberShow = null;
        android.graphics.drawable.Drawable travelModelCheckInIcon = null;

        // Mask 0x3 covers the model bit and the full-rebind bit. After setTravelModel the flags
        // are 0x1, and 0x1 & 0x3 = 1; after invalidateAll they are 0x2, and 0x2 & 0x3 = 2. In
        // either case every value is read.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model, every string and drawable stays null and each visibility
                // stays 0, so the views below are cleared rather than skipped.
                if (travelModel != null) {
                    // read travel.CheckInText
                    travelModelCheckInText = travelModel.getCheckInText();
                    // read travel.CheckInVisibility
                    travelModelCheckInVisibility = travelModel.getCheckInVisibility();
                    // read travel.ArrivalCityText
                    travelModelArrivalCityText = travelModel.getArrivalCityText();
                    // read travel.CompanyIcon
                    travelModelCompanyIcon = travelModel.getCompanyIcon();
                    // read travel.AIRPORTTIME
                    travelModelAIRPORTTIME = travelModel.getAIRPORTTIME();
                    // read travel.BaggageShow
                    travelModelBaggageShow = travelModel.getBaggageShow();
                    // read travel.McFlightNumber
                    travelModelMcFlightNumber = travelModel.getMcFlightNumber();
                    // read travel.BoardingGateText
                    travelModelBoardingGateText = travelModel.getBoardingGateText();
                    // read travel.COUPONSTATUSMSG
                    travelModelCOUPONSTATUSMSG = travelModel.getCOUPONSTATUSMSG();
                    // read travel.DEPARTURETIME
                    travelModelDEPARTURETIME = travelModel.getDEPARTURETIME();
                    // read travel.DepartureCityText
                    travelModelDepartureCityText = travelModel.getDepartureCityText();
                    // read travel.MealsText
                    travelModelMealsText = travelModel.getMealsText();
                    // read travel.SeatNumberShow
                    travelModelSeatNumberShow = travelModel.getSeatNumberShow();
                    // read travel.TicketNumberText
                    travelModelTicketNumberText = travelModel.getTicketNumberText();
                    // read travel.DepartureAirPortText
                    travelModelDepartureAirPortText = travelModel.getDepartureAirPortText();
                    // read travel.DaysText
                    travelModelDaysText = travelModel.getDaysText();
                    // read travel.ArrivalAirPortText
                    travelModelArrivalAirPortText = travelModel.getArrivalAirPortText();
                    // read travel.NextFlightText
                    travelModelNextFlightText = travelModel.getNextFlightText();
                    // read travel.NextFlightVisibility
                    travelModelNextFlightVisibility = travelModel.getNextFlightVisibility();
                    // read travel.CheckInIcon
                    travelModelCheckInIcon = travelModel.getCheckInIcon();
                }
        }
        // Writes every value in one pass; TextViewBindingAdapter.setText leaves a view untouched
        // when its text has not changed.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableStart(this.btnBoardingPass, travelModelCheckInIcon);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnBoardingPass, travelModelCheckInText);
            this.btnBoardingPass.setVisibility(travelModelCheckInVisibility);
            // The airport layout's body takes the arrival airport and its title takes the
            // departure airport, the reverse of their read order above.
            this.tlDepartArrivalAirport.setTextText(travelModelArrivalAirPortText);
            this.tlDepartArrivalAirport.setTitleText(travelModelDepartureAirPortText);
            this.tlNextFlight.setVisibility(travelModelNextFlightVisibility);
            this.tlNextFlight.setTextText(travelModelNextFlightText);
            this.tlTicketNumber.setStartIcon(travelModelCompanyIcon);
            this.tlTicketNumber.setTextText(travelModelTicketNumberText);
            this.tlTicketNumber.setTitleText(travelModelMcFlightNumber);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvArrivalCity, travelModelArrivalCityText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvArrivalTime, travelModelAIRPORTTIME);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBaggage, travelModelBaggageShow);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBoardingGate, travelModelBoardingGateText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCheckInStatus, travelModelCOUPONSTATUSMSG);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDepartTime, travelModelDEPARTURETIME);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDepartureCity, travelModelDepartureCityText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMeals, travelModelMealsText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSeatNumber, travelModelSeatNumberShow);
            // mboundView7 is the slot 7 view kept by this class; it shows the model's days text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, travelModelDaysText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): travelModel
        flag 1 (0x2L): null
        flag mapping end*/
}
