/*
 * Concrete binding for the start city layout, created from an array of root views with roots[0] as
 * the binding root. mapBindings fills two slots by tag: slot 0 is the title TextView and slot 1
 * the city TextView. The layout holds no variables, so the only state is mDirtyFlags, which
 * invalidateAll sets and executeBindings clears.
 */
package com.talrarix.elder.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class LayoutEStartCityViewBindingImpl extends LayoutEStartCityViewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * -1 marks everything dirty from the start, so hasPendingBindings is true before the first
     * execution.
     */
    private long mDirtyFlags = -1L;

    public LayoutEStartCityViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // Both static tables are null, so the two views are matched only by their layout tags. The
        // count 2 sizes the slot array.
        this(bindingComponent, roots, ViewDataBinding.mapBindings(bindingComponent, roots, 2, sIncludes, sViewsWithIds));
    }
    private LayoutEStartCityViewBindingImpl(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        super(bindingComponent, roots[0], 0
            , (TextView) bindings[1]
            , (TextView) bindings[0]
            );
        // The mapping tags are dropped from both views once the views are held in fields.
        this.tvStartCity.setTag(null);
        this.tvStartCityTitle.setTag(null);
        // Tags the roots with this binding so the same instance is found again for those views.
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Accepts any variable id by returning true without storing anything.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no bound expressions, executing only clears the flag.
            mDirtyFlags = 0;
        }
    }

}
