/*
 * Fills a flight row of the check-in list from a CheckInTravelListModel. The constructor collects
 * twenty-four views: eleven tagged ones at slots 0 to 10, and thirteen found by id at slots 11 to
 * 23 that are only exposed. Setting the model or calling invalidateAll raises a bit in mDirtyFlags
 * under the instance lock and requests a rebind. executeBindings then takes and clears the bits
 * and reads ten values from the model. It writes eight of them as text to eight text views, one as
 * the SpeechView's speech text, and the last as the direct-city view's visibility.
 */
package com.talrarix.elder.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talrarix.elder.R;

import binding.BindingVariables;

public class ItemECheckInListFlightBindingImpl extends ItemECheckInListFlightBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Views with no binding expression are matched by id into slots 11 to 23, so their tags
        // are never cleared. Slots 0 to 10 hold the root and the bound views, found by tag.
        sViewsWithIds.put(R.id.tv_departure_city, 11);
        sViewsWithIds.put(R.id.dash_departure_city, 12);
        sViewsWithIds.put(R.id.dash_arrival_city, 13);
        sViewsWithIds.put(R.id.tv_arrival_city, 14);
        sViewsWithIds.put(R.id.tv_check_in_status, 15);
        sViewsWithIds.put(R.id.btn_transact, 16);
        sViewsWithIds.put(R.id.btn_boarding_info, 17);
        sViewsWithIds.put(R.id.btn_cancel, 18);
        sViewsWithIds.put(R.id.view_departure_point, 19);
        sViewsWithIds.put(R.id.view_arrival_point, 20);
        sViewsWithIds.put(R.id.barrier_time, 21);
        sViewsWithIds.put(R.id.ll_bottom, 22);
        sViewsWithIds.put(R.id.iv_round_trip, 23);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The root and the speech view are bound but not exposed by the superclass, so this class
     * keeps its own references to slots 0 and 9.
     */
    @NonNull
    private final com.talrarix.elder.speech.widget.SpeechView mboundView9;

    public ItemECheckInListFlightBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twenty-four slots: the 22 superclass views plus the root and the speech view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private ItemECheckInListFlightBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass parameter order, not slot order. For example,
        // tvDirectCity is slot 1, tvDepartureDate is 2, tvDepartureTime is 3 and tvArrivalAirport
        // is 8.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Barrier) bindings[21]
            , (android.widget.Button) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.Button) bindings[16]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[12]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.FrameLayout) bindings[22]
            , (android.widget.TextView) bindings[8]
            , (com.talrarix.base.common.ui.textview.MarqueeTextView) bindings[14]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (com.talrarix.base.common.ui.textview.MarqueeTextView) bindings[11]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (com.talrarix.base.common.ui.textview.MarqueeTextView) bindings[1]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[20]
            , (android.view.View) bindings[19]
            );
        // Exactly the tagged slots 0 to 10 are cleared: the nine superclass views here, then the
        // root and the speech view below.
        this.tvArrivalAirport.setTag(null);
        this.tvArrivalTime.setTag(null);
        this.tvDays.setTag(null);
        this.tvDepartureAirport.setTag(null);
        this.tvDepartureDate.setTag(null);
        this.tvDepartureTime.setTag(null);
        this.tvDirectCity.setTag(null);
        this.tvDirectInfo.setTag(null);
        this.tvFlightNumber.setTag(null);
        mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        mboundView0.setTag(null);
        mboundView9 = (com.talrarix.elder.speech.widget.SpeechView) bindings[9];
        mboundView9.setTag(null);
        // This comes after every tag clear, so the binding tag placed on the root, slot 0,
        // survives. invalidateAll then schedules the first full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This overwrites the flags instead of ORing into them; the single 0x3 mask still
                // treats 0x2 as a full rebind. For example, a pending 0x1 becomes 0x2 and still
                // binds.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This is also true for the all-ones start value, though the constructor's
            // invalidateAll replaces it with 0x2 at once.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other variable id yields false without touching the model or the flags.
        if (BindingVariables.CHECK_IN_TRAVEL_LIST_MODEL == variableId) {
            setCheckInTravelListModel((com.talrarix.elder.common.model.checkin.CheckInTravelListModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCheckInTravelListModel(@Nullable com.talrarix.elder.common.model.checkin.CheckInTravelListModel CheckInTravelListModel) {
        // The model is stored before the bit is raised, so the pass that sees the bit reads this
        // model; null is allowed.
        this.mCheckInTravelListModel = CheckInTravelListModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of the bindable property are told first, then a rebind is requested that will
        // run executeBindings.
        notifyPropertyChanged(BindingVariables.CHECK_IN_TRAVEL_LIST_MODEL);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count is 0), so no field change
        // ever needs a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and reset happen atomically: a setter called after this raises a new bit
        // and gets another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read once into a local, so all ten values in this pass come from the same
        // instance even if the setter runs meanwhile.
        com.talrarix.elder.common.model.checkin.CheckInTravelListModel checkInTravelListModel = mCheckInTravelListModel;
        java.lang.String checkInTravelListModelTourToTime = null;
        java.lang.String checkInTravelListModelTourDateText = null;
        java.lang.String checkInTravelListModelTourFromTime = null;
        java.lang.String checkInTravelListModelOldVersionBroadcastMsg = null;
        java.lang.String checkInTravelListModelArrivalAirPortText = null;
        int checkInTravelListModelDirectCityVisibility = 0;
        java.lang.String checkInTravelListModelDirectInfoText = null;
        java.lang.String checkInTravelListModelDepartureAirPortText = null;
        java.lang.String checkInTravelListModelDaysText = null;
        java.lang.CharSequence checkInTravelListModelFlightInfoText = null;

        // Either dirty bit leads to the same full read of all ten values; no view is updated on
        // its own.
        if ((dirtyFlags & 0x3L) != 0) {



                // When the model is null, every bound text view gets null text and the visibility
                // stays 0, which is View.VISIBLE, so the direct-city view is shown.
                if (checkInTravelListModel != null) {
                    // read checkInTravelListModel.tourToTime
                    checkInTravelListModelTourToTime = checkInTravelListModel.getTourToTime();
                    // read checkInTravelListModel.tourDateText
                    checkInTravelListModelTourDateText = checkInTravelListModel.getTourDateText();
                    // read checkInTravelListModel.tourFromTime
                    checkInTravelListModelTourFromTime = checkInTravelListModel.getTourFromTime();
                    // read checkInTravelListModel.oldVersionBroadcastMsg
                    checkInTravelListModelOldVersionBroadcastMsg = checkInTravelListModel.getOldVersionBroadcastMsg();
                    // read checkInTravelListModel.arrivalAirPortText
                    checkInTravelListModelArrivalAirPortText = checkInTravelListModel.getArrivalAirPortText();
                    // read checkInTravelListModel.directInfoText
                    checkInTravelListModelDirectInfoText = checkInTravelListModel.getDirectInfoText();
                    // read checkInTravelListModel.departureAirPortText
                    checkInTravelListModelDepartureAirPortText = checkInTravelListModel.getDepartureAirPortText();
                    // read checkInTravelListModel.daysText
                    checkInTravelListModelDaysText = checkInTravelListModel.getDaysText();
                    // read checkInTravelListModel.directCityVisibility
                    checkInTravelListModelDirectCityVisibility = checkInTravelListModel.getDirectCityVisibility();
                    // read checkInTravelListModel.flightInfoText
                    checkInTravelListModelFlightInfoText = checkInTravelListModel.getFlightInfoText();
                }
        }
        // All writes happen only after every read is done, using the same mask as the read step.
        if ((dirtyFlags & 0x3L) != 0) {

            // The SpeechView takes its own string, oldVersionBroadcastMsg, rather than any of the
            // displayed texts.
            this.mboundView9.setSpeechText(checkInTravelListModelOldVersionBroadcastMsg);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvArrivalAirport, checkInTravelListModelArrivalAirPortText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvArrivalTime, checkInTravelListModelTourToTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDays, checkInTravelListModelDaysText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDepartureAirport, checkInTravelListModelDepartureAirPortText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDepartureDate, checkInTravelListModelTourDateText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDepartureTime, checkInTravelListModelTourFromTime);
            // Only the visibility of tvDirectCity is bound; its text is not set anywhere in this
            // class.
            this.tvDirectCity.setVisibility(checkInTravelListModelDirectCityVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDirectInfo, checkInTravelListModelDirectInfoText);
            // flightInfoText is a CharSequence rather than a String, so spanned text can reach the
            // flight number view.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFlightNumber, checkInTravelListModelFlightInfoText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): checkInTravelListModel
        flag 1 (0x2L): null
    flag mapping end*/
}
