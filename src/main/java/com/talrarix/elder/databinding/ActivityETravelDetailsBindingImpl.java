/*
 * Binds the travel-details screen layout to its views. The constructor maps the inflated view tree
 * into a 16-slot array, passes the typed views to the parent class, and then calls invalidateAll
 * so the first pass binds everything. The only bindable variable is the toolbar model:
 * setToolbarModel sets a dirty bit and requests a rebind, and executeBindings later copies the
 * model into the included toolbar binding and runs that binding too. mDirtyFlags is the state
 * these methods share, and it is read or written only under the object lock. Invalidation and the
 * lifecycle owner are forwarded to the toolbar so both bindings stay in step.
 */
package com.talrarix.elder.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talrarix.elder.R;

import binding.BindingVariables;

public class ActivityETravelDetailsBindingImpl extends ActivityETravelDetailsBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized to 16, the same count passed to mapBindings. Slot 0 is the root ConstraintLayout,
        // whose include puts layout_e_toolbar at slot 1.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(0, 
            new String[] {"layout_e_toolbar"},
            new int[] {1},
            new int[] {com.talrarix.elder.R.layout.layout_e_toolbar});
        // Each view id maps to a fixed slot from 2 through 15. The constructor casts by these
        // indices, so changing a slot here without matching the cast list casts the wrong object.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.frame_layout, 2);
        sViewsWithIds.put(R.id.content_view, 3);
        sViewsWithIds.put(R.id.ll_content, 4);
        sViewsWithIds.put(R.id.ll_notice, 5);
        sViewsWithIds.put(R.id.x_marquee_view, 6);
        sViewsWithIds.put(R.id.cl_flight_status, 7);
        sViewsWithIds.put(R.id.cl_flight_details, 8);
        sViewsWithIds.put(R.id.cl_flight_transit, 9);
        sViewsWithIds.put(R.id.cl_waiting_counter, 10);
        sViewsWithIds.put(R.id.cl_flight_info, 11);
        sViewsWithIds.put(R.id.cl_travel_enjoy, 12);
        sViewsWithIds.put(R.id.cl_pre_flight, 13);
        sViewsWithIds.put(R.id.cl_plane_info, 14);
        sViewsWithIds.put(R.id.cl_program, 15);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityETravelDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityETravelDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count. onFieldChange handles that single field, id 0, as the
        // toolbar binding.
        super(bindingComponent, root, 1
            , (com.talrarix.elder.travel.view.ETravelFlightDetailsLayout) bindings[8]
            , (com.talrarix.elder.travel.view.ETravelFlightInfoLayout) bindings[11]
            , (com.talrarix.elder.travel.view.ETravelFlightStatusLayout) bindings[7]
            , (com.talrarix.elder.travel.view.ETravelFlightTransitLayout) bindings[9]
            , (com.talrarix.elder.travel.view.ETravelPlaneInfoLayout) bindings[14]
            , (com.talrarix.elder.travel.view.ETravelPreFlightLayout) bindings[13]
            , (com.talrarix.elder.travel.view.ETravelProgramLayout) bindings[15]
            , (com.talrarix.elder.travel.view.ETravelFlightEnjoyLayout) bindings[12]
            , (com.talrarix.elder.travel.view.ETravelWaitingCounterLayout) bindings[10]
            , (androidx.core.widget.NestedScrollView) bindings[3]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (com.talrarix.elder.databinding.LayoutEToolbarBinding) bindings[1]
            , (com.talrarix.base.common.widget.marquee.XMarqueeView) bindings[6]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag left on the root by inflation. setRootTag then stores this binding on the
        // root, so a later bind or lookup on that view finds it.
        this.mboundView0.setTag(null);
        setContainedBinding(this.toolbar);
        setRootTag(root);
        // Starts with a full invalidation, so the first executeBindings pushes the current toolbar
        // model to the toolbar, even when that model is null.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the invalidate-all bit. It replaces the existing flags rather than OR-ing
                // into them, and it falls inside the 0x6 mask in executeBindings, so the next pass
                // pushes the model.
                mDirtyFlags = 0x4L;
        }
        // Invalidating the included toolbar as well means its views are refreshed along with this
        // binding.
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
        // Returns false for any id other than toolbarModel, which tells the caller the variable
        // does not belong to this layout.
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
            // Bit 0x2 marks the model as changed; executeBindings tests it through mask 0x6.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingVariables.toolbarModel);
        super.requestRebind();
    }
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((com.talrarix.elder.databinding.LayoutEToolbarBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-binding change (_all) on the included toolbar sets bit 0x1. Any other field id
     * returns false and schedules nothing.
     */
    private boolean onChangeToolbar(com.talrarix.elder.databinding.LayoutEToolbarBinding Toolbar, int fieldId) {
        if (fieldId == BindingVariables._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags in one locked step. A setter running meanwhile therefore
            // sets bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.talrarix.elder.common.model.base.ToolbarModel toolbarModel = mToolbarModel;

        // 0x6 covers the model bit 0x2 and the invalidate-all bit 0x4. Example: after only
        // setToolbarModel the flags are 0x2, and 0x2 & 0x6 = 0x2, so the model is pushed. After
        // only a toolbar change the flags are 0x1, and 0x1 & 0x6 = 0, so this step is skipped.
        if ((dirtyFlags & 0x6L) != 0) {

            this.toolbar.setToolbarModel(toolbarModel);
        }
        // Runs the toolbar's own pending bindings on every pass, including a pass triggered by bit
        // 0x1 alone.
        executeBindingsOn(toolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
