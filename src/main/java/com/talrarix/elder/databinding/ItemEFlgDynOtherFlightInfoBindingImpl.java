/*
 * Wires the item_e_flg_dyn_other_flight_info layout to its binding type by giving each view with
 * an id a fixed slot. The static block maps sixteen ids to slots 1 through 16, and the public
 * constructor has mapBindings fill a 17-slot array from the root's tree. The private constructor
 * casts each slot to its field type and hands it to the superclass, keeping slot 0 for the root.
 * The layout has no variables, so the only state is one dirty bit set by invalidateAll and cleared
 * by executeBindings.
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
public class ItemEFlgDynOtherFlightInfoBindingImpl extends ItemEFlgDynOtherFlightInfoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each id's slot number must equal the index cast in the private constructor; for example
        // tv_tianqi goes to slot 10, which is cast to TextView and becomes the tvTianqi argument.
        sViewsWithIds.put(R.id.cl_fly_dyn_details, 1);
        sViewsWithIds.put(R.id.tv_boading_gate_num, 2);
        sViewsWithIds.put(R.id.tv_dengjikou_tag, 3);
        sViewsWithIds.put(R.id.tv_end_local, 4);
        sViewsWithIds.put(R.id.tv_flight_dyn_more_tag, 5);
        sViewsWithIds.put(R.id.tv_guitai, 6);
        sViewsWithIds.put(R.id.tv_start_city, 7);
        sViewsWithIds.put(R.id.tv_start_item, 8);
        sViewsWithIds.put(R.id.tv_start_local, 9);
        sViewsWithIds.put(R.id.tv_tianqi, 10);
        sViewsWithIds.put(R.id.tv_tianqi_content, 11);
        sViewsWithIds.put(R.id.tv_to_item, 12);
        sViewsWithIds.put(R.id.tv_zhiji_guitai, 13);
        sViewsWithIds.put(R.id.view_line_bottom, 14);
        sViewsWithIds.put(R.id.view_line_top, 15);
        sViewsWithIds.put(R.id.view_point, 16);
    }
    // views
    @NonNull
    private final android.view.View mboundView0;

    public ItemEFlgDynOtherFlightInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is one root slot plus sixteen id slots, the highest being 16.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ItemEFlgDynOtherFlightInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A view absent from the tree leaves its slot null, and that null is passed on as is.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[16]
            );
        this.mboundView0 = (android.view.View) bindings[0];
        // Clears the root's tag once mapping is done; the root is still reachable through
        // mboundView0.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the invalidate-all bit exists here, so this one value covers every possible
                // change.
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
        // This layout declares no variables.
        variableSet = false;
            return variableSet;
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
            // Zeroing under the lock is what makes hasPendingBindings return false after a rebind.
            mDirtyFlags = 0;
        }
    }
    // dirty flags
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): invalidate all
    flag mapping end*/
}
