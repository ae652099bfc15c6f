/*
 * Binds the change-seat layout to its views and pushes a ToolbarModel into the included toolbar
 * binding. The constructor maps the inflated tree into a ten-slot array, passes the named views to
 * the parent constructor, then calls invalidateAll so a first binding pass is scheduled. Setters
 * and toolbar change callbacks set bits in mDirtyFlags under the object lock and request a rebind.
 * executeBindings then takes and clears those bits in one step, forwards the model to the toolbar
 * only when bit 0x2 or 0x4 is set, and runs the toolbar's own pending bindings.
 */
package com.talrarix.elder.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import binding.BindingVariables;

public class ActivityECheckInChangeSeatBindingImpl extends ActivityECheckInChangeSeatBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ten slots match the count passed to mapBindings, so indexes run 0 through 9; the root at
        // index 0 holds the one include, the toolbar layout at slot 5.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, 
            new String[] {"layout_e_toolbar"},
            new int[] {5},
            new int[] {com.talrarix.elder.R.layout.layout_e_toolbar});
        // Maps each listed view id to the fixed slot in the bindings array that the private
        // constructor reads back.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.talrarix.elder.R.id.cl_bottom_sheet, 3);
        sViewsWithIds.put(com.talrarix.elder.R.id.ll_bottom_sheet_boarding_pass, 4);
        sViewsWithIds.put(com.talrarix.elder.R.id.nest_scroll_view, 6);
        sViewsWithIds.put(com.talrarix.elder.R.id.ll_parent, 7);
        sViewsWithIds.put(com.talrarix.elder.R.id.seat_loading_view, 8);
        sViewsWithIds.put(com.talrarix.elder.R.id.toggle_checkin_seat, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView1;
    /**
     * Null when slot 2 of the mapped array is empty; assigned once in the constructor.
     */
    @Nullable
    private final com.talrarix.elder.databinding.LayoutECheckInSeatHeaderBinding mboundView11;

    // state
    private long mDirtyFlags = -1L;
    public ActivityECheckInChangeSeatBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills a ten-element array using the slot numbers above, which
        // the private constructor then unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityECheckInChangeSeatBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves field id 0 for the toolbar, the only case
        // onFieldChange handles; slots 3 and 4 are wrapped in their own bindings only when
        // present, otherwise null is passed.
        super(bindingComponent, root, 1
            , bindings[3] != null ? com.talrarix.elder.databinding.LayoutECheckInChangeSeatBottomBinding.bind((android.view.View) bindings[3]) : null
            , bindings[4] != null ? com.talrarix.elder.databinding.LayoutECheckInChangeSeatBoardingPassBottomBinding.bind((android.view.View) bindings[4]) : null
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.core.widget.NestedScrollView) bindings[6]
            , (com.talrarix.base.common.widget.seat.SeatLoadingView) bindings[8]
            , (com.talrarix.elder.checkin.view.ECheckInToggleButton) bindings[9]
            , (com.talrarix.elder.databinding.LayoutEToolbarBinding) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = bindings[2] != null ? com.talrarix.elder.databinding.LayoutECheckInSeatHeaderBinding.bind((android.view.View) bindings[2]) : null;
        // Registers the toolbar as a child binding so its lifecycle and change events are tied to
        // this one.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        // Sets the all-dirty bit, so the first executeBindings pushes the toolbar model even if no
        // setter was ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than ORed: 0x4 lies inside the 0x6 mask that executeBindings
                // tests, so it already covers any bit it replaces.
                mDirtyFlags = 0x4L;
        }
        toolbar.invalidateAll();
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

    @Override
    public void setToolbarModel(@Nullable com.talrarix.elder.common.model.base.ToolbarModel ToolbarModel) {
        this.mToolbarModel = ToolbarModel;
        synchronized(this) {
            // Bit 0x2 marks a new toolbar model; executeBindings tests it through mask 0x6.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingVariables.toolbarModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((com.talrarix.elder.databinding.LayoutEToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(com.talrarix.elder.databinding.LayoutEToolbarBinding Toolbar, int fieldId) {
        // Only a change to the toolbar property counts; the 0x1 bit lies outside mask 0x6, so it
        // alone does not push the model again.
        if (fieldId == BindingVariables.toolbar) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing under the same lock means a setter racing with this pass leaves
            // fresh bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.talrarix.elder.common.model.base.ToolbarModel toolbarModel = mToolbarModel;
        // Example: after only setToolbarModel, dirtyFlags is 0x2 and 0x2 & 0x6 = 0x2, so the model
        // is pushed; after only a toolbar change it is 0x1 and 0x1 & 0x6 = 0, so the push is
        // skipped.
        if ((dirtyFlags & 0x6L) != 0) {

            toolbar.setToolbarModel(toolbarModel);
        }
        // Runs the child's pending bindings on every pass, whether or not the model was pushed.
        executeBindingsOn(toolbar);
    }
}
