/*
 * Concrete binding for layout_e_bottom_flight that only maps views: the RadioGroup is found by its
 * binding tag and the three buttons by id through sViewsWithIds, after which one rebind is
 * scheduled. mDirtyFlags, guarded by synchronized(this), drives hasPendingBindings.
 * executeBindings just resets it because the binding has no expressions.
 */
package com.talrarix.elder.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talrarix.elder.R;

public class LayoutEBottomFlightBindingImpl extends LayoutEBottomFlightBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each id maps to the slot in the bindings array that mapBindings fills, so rb_result_time
        // lands in bindings[1] and rb_result_distance in bindings[3].
        sViewsWithIds.put(R.id.rb_result_time, 1);
        sViewsWithIds.put(R.id.rb_result_price, 2);
        sViewsWithIds.put(R.id.rb_result_distance, 3);
    }

    public LayoutEBottomFlightBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has four slots: index 0 for the tagged RadioGroup and 1 to 3 for the buttons
        // listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LayoutEBottomFlightBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RadioButton) bindings[3]
            , (RadioButton) bindings[2]
            , (RadioButton) bindings[1]
            , (RadioGroup) bindings[0]
            );
        // Only the group carries a binding tag; the buttons were found by id, so their tags are
        // left alone.
        this.rgBottom.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones start value with a single bit that is still non-zero, so
                // hasPendingBindings stays true until executeBindings runs.
                mDirtyFlags = 0x1L;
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
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
