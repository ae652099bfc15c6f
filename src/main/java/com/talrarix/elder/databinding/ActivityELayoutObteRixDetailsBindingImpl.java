/*
 * Concrete binding for the flight dynamics details layout. The constructor walks the inflated tree
 * once through mapBindings, hands the views it finds to the parent, and calls invalidateAll so
 * that the first pass binds everything. After that, mDirtyFlags is the shared state.
 * setToolbarModel and the change callbacks from the two includes OR bits into it under the
 * object's lock. executeBindings takes and clears those bits, pushes toolbarModel into the toolbar
 * include when needed, and then lets both includes run their own pending bindings.
 */
package com.talrarix.elder.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.talrarix.elder.R;

import binding.BindingVariables;

public class ActivityELayoutObteRixDetailsBindingImpl extends ActivityELayoutObteRixDetailsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // There are 13 slots in the bindings array: 0 is the root, 1 and 2 are the include
        // parents, 3 and 4 are the include bindings, and 5 to 12 are the views with ids. This
        // count, the one passed to mapBindings and the highest index used must agree.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        // Slot 1 (llDynParent) contains the header include, and that include's binding goes into
        // slot 3.
        sIncludes.setIncludes(1, 
            new String[] {"layout_e_flight_dyn_details_header"},
            new int[] {3},
            new int[] {R.layout.layout_e_flight_dyn_details_header});
        sIncludes.setIncludes(2, 
            new String[] {"layout_e_toolbar"},
            new int[] {4},
            new int[] {R.layout.layout_e_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.frame_layout, 5);
        sViewsWithIds.put(R.id.sv_fligth_dyn, 6);
        sViewsWithIds.put(R.id.ll_notice, 7);
        sViewsWithIds.put(R.id.x_marquee_view, 8);
        sViewsWithIds.put(R.id.cl_flight_dyn_baseinfo, 9);
        sViewsWithIds.put(R.id.cl_flight_model, 10);
        sViewsWithIds.put(R.id.flight_map, 11);
        sViewsWithIds.put(R.id.view_network_program, 12);
    }

    // 0x1L: layoutHeader, 0x2L: toolbar, 0x8L: toolbarModel, 0x10L: invalidate all
    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout mboundView0;

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that both included bindings observe LiveData against the same owner as this
        // binding.
        layoutHeader.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    private boolean onChangeLayoutHeader(LayoutEFlightDynDetailsHeaderBinding LayoutHeader, int fieldId) {
        // Only a whole-object change (BindingVariables.all) sets bit 0x1; any other field id
        // returns false, which tells the base class not to schedule a rebind.
        if (fieldId == BindingVariables.all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeToolbar(LayoutEToolbarBinding Toolbar, int fieldId) {
        if (fieldId == BindingVariables.all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    public ActivityELayoutObteRixDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 13-slot array from the view tree, using sIncludes and sViewsWithIds,
        // before the private constructor casts the entries.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityELayoutObteRixDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the object at that slot. The argument order follows the parent
        // constructor, not slot order: for example, llDynParent is slot 1 but is the seventh view
        // argument.
        super(bindingComponent, root, 2
            , (com.google.android.material.appbar.AppBarLayout) bindings[2]
            , (com.talrarix.elder.common.widget.flightdyn.EDynmicsFlightBaseInfo) bindings[9]
            , (com.talrarix.elder.common.widget.flightdyn.EDynmicsFlightModel) bindings[10]
            , (com.talrarix.elder.common.widget.flightdyn.EDynmicsFlightMap) bindings[11]
            , (android.widget.FrameLayout) bindings[5]
            , (com.talrarix.elder.databinding.LayoutEFlightDynDetailsHeaderBinding) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.core.widget.NestedScrollView) bindings[6]
            , (com.talrarix.elder.databinding.LayoutEToolbarBinding) bindings[4]
            , (com.talrarix.elder.common.widget.flightdyn.ENetworkProgramView) bindings[12]
            , (com.talrarix.base.common.widget.marquee.XMarqueeView) bindings[8]
            );
        // Clears the binding tag set on this view in the inflated layout, now that mapBindings has
        // located the view.
        this.appBarLayout.setTag(null);
        // Makes the include report its rebind requests to this binding, so the include's work runs
        // inside this binding's pass.
        setContainedBinding(this.layoutHeader);
        this.llDynParent.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.toolbar);
        setRootTag(root);
        // Called last, after every field is set, because it calls into both includes and schedules
        // the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, which replaces the field's initial -1L with the single
                // invalidate-all bit; executeBindings tests 0x10 together with the model bit.
                mDirtyFlags = 0x10L;
        }
        layoutHeader.invalidateAll();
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
        if (layoutHeader.hasPendingBindings()) {
            return true;
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BindingVariables.travelPlaneModel == variableId) {
            setTravelPlaneModel((com.talrarix.elder.common.model.travel.TravelPlaneModel) variable);
        }
        else if (BindingVariables.toolbarModel == variableId) {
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
            // executeBindings checks bit 0x8 to decide whether to push the new model into the
            // toolbar include.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BindingVariables.toolbarModel);
        super.requestRebind();
    }
    @Override
    public void setTravelPlaneModel(@Nullable com.talrarix.elder.common.model.travel.TravelPlaneModel TravelPlaneModel) {
        this.mTravelPlaneModel = TravelPlaneModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutHeader((LayoutEFlightDynDetailsHeaderBinding) object, fieldId);
            case 1 :
                return onChangeToolbar((LayoutEToolbarBinding) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and cleared under the lock, so a setter that runs during this pass
        // sets bits for the next pass instead of losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.talrarix.elder.common.model.base.ToolbarModel toolbarModel = mToolbarModel;
        // 0x18 is 0x10 | 0x8. After invalidateAll the flags are 0x10, and 0x10 & 0x18 is nonzero,
        // so the toolbar receives the model even if it is null. A toolbar-only change leaves 0x2,
        // which gives 0 here and skips the call.
        if ((dirtyFlags & 0x18L) != 0) {
                this.toolbar.setToolbarModel(toolbarModel);
        }
        executeBindingsOn(layoutHeader);
        executeBindingsOn(toolbar);
    }
}
