/*
 * Binds a FlightModel to the refund record flight item: setting the model marks it dirty and
 * requests a rebind, and executeBindings then writes its departure and arrival airport texts into
 * tvDeparture and tvArrival. Two dirty bits are kept, 0x1 for the model and 0x2 for
 * invalidate-all, both read and cleared under the object's lock. setVariable routes the
 * BindingVariables.flightModel id to setFlightModel and refuses any other id.
 */
package com.talrarix.elder.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talrarix.elder.R;

import binding.BindingVariables;

/**
 * Slot 0 is the root, then the views with ids; the slot numbers line up with the casts in the
 * private constructor.
 */
public class ItemERefundRecordListTicketFlightBindingImpl extends ItemERefundRecordListTicketFlightBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 3 match the casts in the private constructor: iv_arrow to ImageView,
        // tv_arrival and tv_departure to MarqueeTextView.
        sViewsWithIds.put(R.id.iv_arrow, 1);
        sViewsWithIds.put(R.id.tv_arrival, 2);
        sViewsWithIds.put(R.id.tv_departure, 3);
    }
    // views
    @NonNull
    private final android.view.View mboundView0;

    public ItemERefundRecordListTicketFlightBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemERefundRecordListTicketFlightBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (com.talrarix.base.common.ui.textview.MarqueeTextView) bindings[2]
            , (com.talrarix.base.common.ui.textview.MarqueeTextView) bindings[3]
            );
        this.mboundView0 = (android.view.View) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Uses bit 0x2 because 0x1 is reserved for the model; the assignment replaces any
                // pending bits.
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
        if (BindingVariables.flightModel == variableId) {
            // The cast throws ClassCastException if the value is not a FlightModel; null passes
            // through.
            setFlightModel((com.talrarix.elder.common.model.refund.RefundRecordListModel.FlightModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFlightModel(@Nullable com.talrarix.elder.common.model.refund.RefundRecordListModel.FlightModel FlightModel) {
        this.mFlightModel = FlightModel;
        synchronized(this) {
            // ORs in the model bit so a pending invalidate-all bit is kept; after construction the
            // flags go from 0x2 to 0x3.
            mDirtyFlags |= 0x1L;
        }
        // Lets listeners of this binding know the flightModel property changed.
        notifyPropertyChanged(BindingVariables.flightModel);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the field once so both texts come from the same model.
        com.talrarix.elder.common.model.refund.RefundRecordListModel.FlightModel flightModel = mFlightModel;
        // Mask 0x3 matches either bit, so both a new model and invalidateAll refresh the texts;
        // with flags 0x3 the test passes, and the stored flags are already 0 for the next call.
        if ((dirtyFlags & 0x3L) != 0) {
            // A null model sets both texts to null rather than skipping the update.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDeparture, flightModel != null ? flightModel.getDepartureAirportText() : null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvArrival, flightModel != null ? flightModel.getArrivalAirportText() : null);
        }
    }
    // dirty flags
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): flightModel
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
