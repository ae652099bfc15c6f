/*
 * Binds the flight-list screen to its ToolbarModel. A root RelativeLayout, an included toolbar, an
 * included bottom layout and a set of id-bearing views are mapped into a fourteen-slot array and
 * passed up typed. Setting the model sets a dirty bit and schedules a pass. executeBindings takes
 * and clears the bits under the object lock, forwards the model to the toolbar binding when
 * needed, then runs the toolbar's and then the bottom layout's pending work. Invalidation, pending
 * checks and the lifecycle owner are also passed to both includes.
 */
package com.talrarix.elder.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import binding.BindingVariables;

public class ActivityETicketflightBindingImpl extends ActivityETicketflightBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Both includes hang off slot 0, the root: the toolbar fills slot 1 and the bottom layout
        // fills slot 2. The remaining id-bearing views take slots 3 to 13.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(0, 
            new String[] {"layout_e_toolbar", "layout_e_bottom_flight"},
            new int[] {1, 2},
            new int[] {com.talrarix.elder.R.layout.layout_e_toolbar, com.talrarix.elder.R.layout.layout_e_bottom_flight});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.talrarix.elder.R.id.coordinator_layout, 3);
        sViewsWithIds.put(com.talrarix.elder.R.id.layout_appbar, 4);
        sViewsWithIds.put(com.talrarix.elder.R.id.recycleview_calendar, 5);
        sViewsWithIds.put(com.talrarix.elder.R.id.tv_calendar, 6);
        sViewsWithIds.put(com.talrarix.elder.R.id.ll_go_flight_info, 7);
        sViewsWithIds.put(com.talrarix.elder.R.id.tv_flight_tip, 8);
        sViewsWithIds.put(com.talrarix.elder.R.id.tv_back_date_info, 9);
        sViewsWithIds.put(com.talrarix.elder.R.id.tv_starttime_title, 10);
        sViewsWithIds.put(com.talrarix.elder.R.id.tv_totalprice_title, 11);
        sViewsWithIds.put(com.talrarix.elder.R.id.recyclerview_flight, 12);
        sViewsWithIds.put(com.talrarix.elder.R.id.tv_empty_flight, 13);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityETicketflightBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityETicketflightBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are 2 observed local fields: 0 is the toolbar and 1 is the bottom layout. These
        // match the cases in onFieldChange and bits 0x1 and 0x2.
        super(bindingComponent, root, 2
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[3]
            , (com.google.android.material.appbar.AppBarLayout) bindings[4]
            , (LayoutEBottomFlightBinding) bindings[2]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (LayoutEToolbarBinding) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (com.talrarix.base.common.ui.status.EmptyView) bindings[13]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            );
        // Links the bottom binding to this one; the toolbar is linked a few lines below. Both
        // links are made before invalidateAll runs.
        setContainedBinding(this.layoutBootom);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Full rebind is bit 0x8 here, because bits 0x1 to 0x4 are taken by the two
                // includes and the model.
                mDirtyFlags = 0x8L;
        }
        toolbar.invalidateAll();
        layoutBootom.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        if (layoutBootom.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BindingVariables.toolbarModel == variableId) {
            setToolbarModel((com.talrarix.elder.common.model.base.ToolbarModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Any call sets bit 0x4 and requests a rebind, even with the same model or with null.
     */
    @Override
    public void setToolbarModel(@Nullable com.talrarix.elder.common.model.base.ToolbarModel ToolbarModel) {
        this.mToolbarModel = ToolbarModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingVariables.toolbarModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbar.setLifecycleOwner(lifecycleOwner);
        this.layoutBootom.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((LayoutEToolbarBinding) object, fieldId);
            case 1 :
                return onChangeLayoutBootom((LayoutEBottomFlightBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(LayoutEToolbarBinding Toolbar, int fieldId) {
        // Only the all-properties notice marks the include dirty. A change to one named property
        // returns false and leaves the flags as they are.
        if (fieldId == BindingVariables._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutBootom(LayoutEBottomFlightBinding LayoutBootom, int fieldId) {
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
        // Reading and clearing under one lock means a bit set by a setter during this pass
        // survives into the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.talrarix.elder.common.model.base.ToolbarModel toolbarModel = mToolbarModel;
        // Mask 0xc is the model bit 0x4 plus the full-rebind bit 0x8. Flags of 0x4 after
        // setToolbarModel pass the test. A bottom-only change gives 0x2 & 0xc = 0, so the model is
        // not resent.
        if ((dirtyFlags & 0xcL) != 0) {

            this.toolbar.setToolbarModel(toolbarModel);
        }
        // The includes run their own pending bindings on every pass, whatever the flags say.
        executeBindingsOn(toolbar);
        executeBindingsOn(layoutBootom);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): layoutBootom
        flag 2 (0x4L): toolbarModel
        flag 3 (0x8L): null
    flag mapping end*/
}
