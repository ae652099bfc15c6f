/*
 * Connects the flight model item's ten views to its abstract parent and tracks one dirty flag for
 * pending rebinds. Because the id table is null, mapBindings fills every slot from views carrying
 * binding tags. Each of those ten views gets its tag cleared after it is cast and passed up.
 * invalidateAll sets the flag and requests a rebind, and executeBindings only clears the flag.
 */
package com.talrarix.elder.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ItemEFlgDynDetailsModelBindingImpl extends ItemEFlgDynDetailsModelBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Null here means no view is looked up by resource id; all ten slots come from tagged
        // views.
        sViewsWithIds = null;
    }

    /**
     * Every bit is set at first, so the binding counts as pending until executeBindings first
     * runs.
     */
    private long mDirtyFlags = -1L;

    public ItemEFlgDynDetailsModelBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // Ten slots match indices 0 to 9. Each index is cast exactly once in the private
        // constructor.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 10, sIncludes, sViewsWithIds));
    }
    private ItemEFlgDynDetailsModelBindingImpl(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // Slots are passed in the parent's parameter order. For example, bindings[0] becomes
        // tvFlightModelType and bindings[8] becomes viewPagerFlightDyn.
        super(bindingComponent, roots[0], 0
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[7]
            , (com.talrarix.base.common.indicator.MagicIndicator) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.talrarix.base.common.ui.textview.MarqueeTextView) bindings[9]
            , (android.widget.TextView) bindings[1]
            , (com.talrarix.base.common.ui.textview.MarqueeTextView) bindings[0]
            , (androidx.viewpager.widget.ViewPager) bindings[8]
            );
        // All ten fields were found through binding tags, so all ten tags are reset to null.
        this.iconVrDrawable.setTag(null);
        this.ivLine.setTag(null);
        this.ivLine1.setTag(null);
        this.linePreFlightInfo.setTag(null);
        this.magicIndicator.setTag(null);
        this.recFlowLayout.setTag(null);
        this.tvBottom.setTag(null);
        this.tvFlightModelMore.setTag(null);
        this.tvFlightModelType.setTag(null);
        this.viewPagerFlightDyn.setTag(null);
        setRootTag(roots);
        // Runs after every field and root tag is in place, because the rebind it requests may run
        // against the views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x1 under the lock, then schedules the rebind once the lock is
                // released.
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
        // Does not store the given object, and returns true for any id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields registered, a field change never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flag completes a binding pass; no view values change.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
