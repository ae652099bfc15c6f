/*
 * Concrete binding for item_e_check_in_choose_segment. It maps the inflated views into an array
 * and passes them to the abstract parent, then copies four strings from the bound
 * CheckInTravelListModel into four text views. Calling the model setter or invalidateAll sets a
 * bit in mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits
 * under the object's lock, and writes all four texts when either bit is set. No observable fields
 * are registered, so edits inside the model appear only after the setter or invalidateAll is
 * called again.
 */
package com.talrarix.elder.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talrarix.elder.R;

import binding.BindingVariables;

public class ItemECheckInChooseSegmentBindingImpl extends ItemECheckInChooseSegmentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Gives the five views that carry no expressions their slots 5 to 9 in the bindings array.
     * mapBindings fills slots 0 to 4 with the root and the four text views that carry expressions.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_departure, 5);
        sViewsWithIds.put(R.id.iv_arrow, 6);
        sViewsWithIds.put(R.id.ll_arrival, 7);
        sViewsWithIds.put(R.id.iv_selector, 8);
        sViewsWithIds.put(R.id.view_line_bottom, 9);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemECheckInChooseSegmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 10 is the bindings array length, one slot for each index from 0 to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ItemECheckInChooseSegmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Array indices must line up with the parent's parameter order: 6 is ivArrow, 8
        // ivSelector, 7 llArrival, 5 llDeparture, 3 and 4 the arrival views, 1 and 2 the departure
        // views, and 9 the bottom line. The 0 means no observed local fields.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[5]
            , (com.talrarix.base.common.ui.textview.MarqueeTextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (com.talrarix.base.common.ui.textview.MarqueeTextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[9]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // After mapping has read them, the tags on the root and the four bound text views are
        // reset to null.
        this.mboundView0.setTag(null);
        this.tvArrivalAirport.setTag(null);
        this.tvArrivalTime.setTag(null);
        this.tvDepartureAirport.setTag(null);
        this.tvDepartureTime.setTag(null);
        setRootTag(root);
        // Queues a first full pass, so the texts are written once even when no model is ever set.
        // They are then written from null strings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment drops a pending 0x1 bit, but nothing is lost, because
                // executeBindings tests both bits with the same mask.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from any setter or invalidateAll call until executeBindings has taken the bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the checkInTravelListModel ID is accepted. Any other ID returns false and changes
        // nothing. A value of the wrong type throws ClassCastException at the cast.
        if (BindingVariables.checkInTravelListModel == variableId) {
            setCheckInTravelListModel((com.talrarix.elder.common.model.checkin.CheckInTravelListModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCheckInTravelListModel(@Nullable com.talrarix.elder.common.model.checkin.CheckInTravelListModel CheckInTravelListModel) {
        this.mCheckInTravelListModel = CheckInTravelListModel;
        synchronized(this) {
            // Bit 0x1 records a model change. notifyPropertyChanged then informs listeners on this
            // binding object, and requestRebind schedules executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariables.checkInTravelListModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 no field is observed, so every case reports no change.
        switch (localFieldId) {
            case 0 :
                return false;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset happen under the same lock the setters use. A model set while
        // bindings run leaves a fresh bit for the next pass instead of being cleared unseen.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String tvArrivalAirportCheckInTravelListModelArrivalCityText = null;
        java.lang.String tvArrivalTimeCheckInTravelListModelTourToTime = null;
        com.talrarix.elder.common.model.checkin.CheckInTravelListModel checkInTravelListModel = mCheckInTravelListModel;
        java.lang.String tvDepartureAirportCheckInTravelListModelDepartureCityText = null;
        java.lang.String tvDepartureTimeCheckInTravelListModelTourFromTime = null;

        // The mask 0x3 covers bit 0 (model set) and bit 1 (invalidateAll). After only a setter
        // call, 0x1 & 0x3 = 1, so the texts are recomputed. After a pass with no new calls the
        // flags are 0 and nothing is touched.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null model leaves all four strings null, so the same pass writes null and the
                // text views end up empty.
                if (checkInTravelListModel != null) {
                    // read checkInTravelListModel.tourToTime
                    tvArrivalTimeCheckInTravelListModelTourToTime = checkInTravelListModel.getTourToTime();
                    // read checkInTravelListModel.tourFromTime
                    tvDepartureTimeCheckInTravelListModelTourFromTime = checkInTravelListModel.getTourFromTime();
                    // read checkInTravelListModel.departureCityText
                    tvDepartureAirportCheckInTravelListModelDepartureCityText = checkInTravelListModel.getDepartureCityText();
                    // read checkInTravelListModel.arrivalCityText
                    tvArrivalAirportCheckInTravelListModelArrivalCityText = checkInTravelListModel.getArrivalCityText();
                }
        }
        // Same mask as the read block, so a text is written exactly when its value was just
        // recomputed.
        if ((dirtyFlags & 0x3L) != 0) {

            // Arrival city and tourToTime go to the arrival views, and departure city and
            // tourFromTime go to the departure views.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvArrivalAirport, tvArrivalAirportCheckInTravelListModelArrivalCityText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvArrivalTime, tvArrivalTimeCheckInTravelListModelTourToTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDepartureAirport, tvDepartureAirportCheckInTravelListModelDepartureCityText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDepartureTime, tvDepartureTimeCheckInTravelListModelTourFromTime);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): checkInTravelListModel
        flag 1 (0x2L): null
    flag mapping end*/
}
