/*
 * Binds one CheckInResultModel to a flight item row. mapBindings resolves the layout into an
 * 11-slot view array, and the private constructor hands those views to the superclass. Setting the
 * model marks dirty bit 0x1 and requests a rebind. executeBindings then takes and clears the dirty
 * bits under the lock, reads seven display values from the model, and writes them into five
 * TextViews and one TextLayout. invalidateAll forces the same pass through bit 0x2. The model is
 * the only variable, and no observable fields are tracked.
 */
package com.talrarix.elder.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talrarix.elder.R;

import binding.BindingVariables;

public class ItemECheckInSuccessListBindingImpl extends ItemECheckInSuccessListBinding {

    /**
     * No included layouts, so mapBindings has nothing to resolve into nested bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array for views that have an id but no binding
     * expression, here slots 7 to 10. Slots 0 to 6 hold the views that carry bindings.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.cl_flight, 7);
        sViewsWithIds.put(R.id.tv_local_time, 8);
        sViewsWithIds.put(R.id.iv_arrow, 9);
        sViewsWithIds.put(R.id.recycler_view, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * mapBindings walks root and fills an array of 11 slots (indexes 0 to 10) before the private
     * constructor casts each slot to its view type.
     */
    public ItemECheckInSuccessListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ItemECheckInSuccessListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must follow the superclass parameter order, not slot order; for example slot 1
        // becomes tvTicketDate. The 0 is the number of observed local fields, which matches
        // onFieldChange never handling one.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.ImageView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (com.talrarix.base.common.layout.TextLayout) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[1]
            );
        // The root has no field in the superclass, so it is kept here.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the tags removes the markers mapBindings used to find the bound views, so app
        // code reading getTag on them sees null.
        this.mboundView0.setTag(null);
        this.tlDepartArrivalAirport.setTag(null);
        this.tvArrivalTime.setTag(null);
        this.tvDepartTime.setTag(null);
        this.tvFlightDuration.setTag(null);
        this.tvFlightInfo.setTag(null);
        this.tvTicketDate.setTag(null);
        // Links root to this binding, so a later lookup of the binding for the same view returns
        // this instance.
        setRootTag(root);
        // Starts with a pending full pass, so the first executeBindings writes the current values
        // into the views, even when no model has been set.
        invalidateAll();
    }

    /**
     * Replaces all bits with 0x2 only. executeBindings tests mask 0x3, so this alone is enough to
     * rewrite every view.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Reads under the same lock the writers use, and reports work while any dirty bit is set.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only the checkInDetailsModel id is handled; any other id returns false and changes nothing.
     * A value of another type fails at the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BindingVariables.checkInDetailsModel == variableId) {
            setCheckInDetailsModel((com.talrarix.base.model.checkin.CheckInResultModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the reference first, then marks bit 0x1 so the next executeBindings re-reads every
     * value from it. notifyPropertyChanged tells property observers of this binding, and
     * requestRebind schedules the pass.
     */
    @Override
    public void setCheckInDetailsModel(@Nullable com.talrarix.base.model.checkin.CheckInResultModel CheckInDetailsModel) {
        this.mCheckInDetailsModel = CheckInDetailsModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariables.checkInDetailsModel);
        super.requestRebind();
    }

    /**
     * The local field count is 0, so no field changes reach this method.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Copying and clearing the flags in one locked step means a setter that runs during this pass
     * sets a bit again and schedules another rebind instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String checkInDetailsModelTicketDateText = null;
        java.lang.String checkInDetailsModelTourToTime = null;
        java.lang.String checkInDetailsModelFormatTime = null;
        // The model is read once into a local, so every value in this pass comes from the same
        // instance.
        com.talrarix.base.model.checkin.CheckInResultModel checkInDetailsModel = mCheckInDetailsModel;
        java.lang.String checkInDetailsModelArrivalAirPortText = null;
        java.lang.CharSequence checkInDetailsModelFlightInfoText = null;
        java.lang.String checkInDetailsModelTourFromTime = null;
        java.lang.String checkInDetailsModelDepartureAirPortText = null;

        // Mask 0x3 covers both the model bit and the invalidate bit. For example, after
        // invalidateAll the flags are 0x2, and 0x2 & 0x3 = 2, so this branch runs.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model every local stays null, and the views below receive null,
                // which empties their text.
                if (checkInDetailsModel != null) {
                    // read checkInDetailsModel.ticketDateText
                    checkInDetailsModelTicketDateText = checkInDetailsModel.getTicketDateText();
                    // read checkInDetailsModel.tourToTime
                    checkInDetailsModelTourToTime = checkInDetailsModel.getTourToTime();
                    // read checkInDetailsModel.formatTime
                    checkInDetailsModelFormatTime = checkInDetailsModel.getFormatTime();
                    // read checkInDetailsModel.arrivalAirPortText
                    checkInDetailsModelArrivalAirPortText = checkInDetailsModel.getArrivalAirPortText();
                    // read checkInDetailsModel.flightInfoText
                    checkInDetailsModelFlightInfoText = checkInDetailsModel.getFlightInfoText();
                    // read checkInDetailsModel.tourFromTime
                    checkInDetailsModelTourFromTime = checkInDetailsModel.getTourFromTime();
                    // read checkInDetailsModel.departureAirPortText
                    checkInDetailsModelDepartureAirPortText = checkInDetailsModel.getDepartureAirPortText();
                }
        }
        // Uses the same mask as the read step, so views are written exactly when their values were
        // just read.
        if ((dirtyFlags & 0x3L) != 0) {

            // Arrival airport goes to the TextLayout text and departure airport to its title.
            this.tlDepartArrivalAirport.setTextText(checkInDetailsModelArrivalAirPortText);
            this.tlDepartArrivalAirport.setTitleText(checkInDetailsModelDepartureAirPortText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvArrivalTime, checkInDetailsModelTourToTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDepartTime, checkInDetailsModelTourFromTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFlightDuration, checkInDetailsModelFormatTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFlightInfo, checkInDetailsModelFlightInfoText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTicketDate, checkInDetailsModelTicketDateText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): checkInDetailsModel
        flag 1 (0x2L): null
    flag mapping end*/
}
