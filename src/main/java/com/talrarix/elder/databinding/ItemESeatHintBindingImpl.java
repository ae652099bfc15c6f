/*
 * Implements the seat hint item binding; the layout's root TextView is the only view. Setting the
 * model through setSeatHintModel, or through setVariable with BindingVariables.seatHintModel, sets
 * dirty bit 0x1 and requests a rebind. invalidateAll sets bit 0x2. executeBindings takes and
 * clears the flags under the lock and then, if either bit was set, reads the drawable and hint
 * from the model into that TextView. A null model clears both.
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
 * The whole item is one TextView: the seat icon drawn at its start and the hint as its text.
 */
public class ItemESeatHintBindingImpl extends ItemESeatHintBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The map stays empty because no child view has an id, so mapBindings fills only the root
        // slot.
        sViewsWithIds = new SparseIntArray();
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView0;

    public ItemESeatHintBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot: the root TextView at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ItemESeatHintBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        // The root is cast straight to TextView, so this layout's top-level element must be a
        // TextView or construction fails with ClassCastException.
        this.mboundView0 = (android.widget.TextView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Swaps the all-ones start value for bit 0x2 so the first pass runs even with no model
        // set, leaving the icon and text cleared.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Returns false for any other id and changes nothing.
        if (BindingVariables.seatHintModel == variableId) {
            setSeatHintModel((com.talrarix.base.model.seat.SeatHintModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSeatHintModel(@Nullable com.talrarix.base.model.seat.SeatHintModel SeatHintModel) {
        this.mSeatHintModel = SeatHintModel;
        synchronized(this) {
            // Setting the bit under the lock that executeBindings uses means a model set during a
            // pass stays marked for the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariables.seatHintModel);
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
            // Clearing the flags before reading mSeatHintModel means a later set is seen by
            // another pass rather than dropped.
            mDirtyFlags = 0;
        }
        com.talrarix.base.model.seat.SeatHintModel seatHintModel = mSeatHintModel;
        // Example: after setSeatHintModel, 0x1 & 0x3 is 1; after invalidateAll, 0x2 & 0x3 is 2;
        // either one refreshes both the drawable and the text.
        if ((dirtyFlags & 0x3L) != 0) {
            // The start drawable is set before the text; with a null model both calls receive
            // null, which removes the icon and empties the text.
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableStart(this.mboundView0, seatHintModel != null ? seatHintModel.getSeatDrawable() : null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView0, seatHintModel != null ? seatHintModel.getSeatHint() : null);
        }
    }
    // dirty flags
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): seatHintModel
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
