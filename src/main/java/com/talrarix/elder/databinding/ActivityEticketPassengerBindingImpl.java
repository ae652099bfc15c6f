/*
 * Binds the passenger screen layout. It maps the inflated views, including an included toolbar and
 * an included search bar that are themselves bindings, and passes the toolbar model down to the
 * toolbar binding. All change state lives in one bit mask, mDirtyFlags, guarded by this object's
 * lock. Setters and change callbacks set bits, and executeBindings takes a snapshot, clears the
 * mask and acts on the bits. Construction maps the views, links the included bindings, tags the
 * root and ends with invalidateAll, so the first binding pass always pushes the model.
 */
package com.talrarix.elder.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import binding.BindingVariables;

public class ActivityEticketPassengerBindingImpl extends ActivityEticketPassengerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Five slots: index 0 is the root, 1 and 2 are the included toolbar and search layouts,
        // and 3 and 4 are the views found by id. The same count is passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"layout_e_toolbar", "layout_epassenger_search"},
            new int[] {1, 2},
            new int[] {com.talrarix.elder.R.layout.layout_e_toolbar, com.talrarix.elder.R.layout.layout_epassenger_search});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.talrarix.elder.R.id.recycler_view, 3);
        sViewsWithIds.put(com.talrarix.elder.R.id.tv_add_opp, 4);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityEticketPassengerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree and returns the five-slot array that the private
        // constructor unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityEticketPassengerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of local fields, matching the two cases that onFieldChange handles.
        super(bindingComponent, root, 2
            , (com.talrarix.elder.databinding.LayoutEpassengerSearchBinding) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.talrarix.elder.databinding.LayoutEToolbarBinding) bindings[1]
            , (android.widget.TextView) bindings[4]
            );
        setContainedBinding(this.layoutSearch);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // The tag is cleared once the root view has been mapped.
        this.mboundView0.setTag(null);
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 means rebind everything. It is assigned rather than OR-ed, so earlier
                // bits are dropped. The included bindings are invalidated too, so they redraw in
                // the same pass.
                mDirtyFlags = 0x8L;
        }
        toolbar.invalidateAll();
        layoutSearch.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true as soon as this binding or either included binding has work left. The
            // lock covers only the read of the mask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        if (layoutSearch.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only toolbarModel is accepted. Any other id returns false and leaves state unchanged,
        // and a value of the wrong type fails at the cast.
        boolean variableSet = true;
        if (BindingVariables.toolbarModel == variableId) {
            setToolbarModel((com.talrarix.elder.common.model.base.ToolbarModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setToolbarModel(@Nullable com.talrarix.elder.common.model.base.ToolbarModel ToolbarModel) {
        this.mToolbarModel = ToolbarModel;
        synchronized(this) {
            // Bit 0x4 marks the model as changed. Since 0x4 & 0xc is 4, the next executeBindings
            // passes the model to the toolbar.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingVariables.toolbarModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
        layoutSearch.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the search binding and 1 is the toolbar; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutSearch((com.talrarix.elder.databinding.LayoutEpassengerSearchBinding) object, fieldId);
            case 1 :
                return onChangeToolbar((com.talrarix.elder.databinding.LayoutEToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutSearch(LayoutEpassengerSearchBinding LayoutSearch, int fieldId) {
        if (fieldId == BindingVariables._all) {
            synchronized(this) {
                    // Only a change reported for all fields sets bit 0x1. Since 0x1 & 0xc is 0,
                    // this does not push the model again, but the pass still runs the children's
                    // bindings.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbar(LayoutEToolbarBinding Toolbar, int fieldId) {
        if (fieldId == BindingVariables._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is snapshotted and cleared under the lock, so bits set by a setter during
            // this pass survive for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.talrarix.elder.common.model.base.ToolbarModel toolbarModel = mToolbarModel;
        // 0xc covers bit 0x4 (model set) and bit 0x8 (full invalidate). After construction the
        // mask is 0x8, so the model, even when null, is passed on the first pass.
        if ((dirtyFlags & 0xcL) != 0) {

            this.toolbar.setToolbarModel(toolbarModel);
        }
        // The children run their own pending bindings after receiving the model, toolbar first and
        // then the search bar.
        executeBindingsOn(toolbar);
        executeBindingsOn(layoutSearch);
    }

    /* flag mapping
        flag 0 (0x1L): layoutSearch
        flag 1 (0x2L): toolbar
        flag 2 (0x4L): toolbarModel
        flag 3 (0x8L): null
    flag mapping end*/
}
