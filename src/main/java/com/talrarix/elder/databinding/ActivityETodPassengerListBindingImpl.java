/*
 * Implements the passenger list binding by mapping the inflated tree into the root
 * ConstraintLayout, the indicator, the pager and the included toolbar binding, and by keeping the
 * toolbar's model in step with its own. Changes are recorded as bits in mDirtyFlags, guarded by
 * the instance lock. Setters and invalidateAll set bits and request a rebind. executeBindings
 * takes and clears the mask, passes the model to the toolbar when a relevant bit is set, and then
 * runs the toolbar's own pending bindings.
 */
package com.talrarix.elder.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import binding.BindingVariables;

public class ActivityETodPassengerListBindingImpl extends ActivityETodPassengerListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Four slots in the bindings array: 0 is the root, 1 is the included toolbar, and 2 and 3
        // are the views registered by id below.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"layout_e_toolbar"},
            new int[] {1},
            new int[] {com.talrarix.elder.R.layout.layout_e_toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.talrarix.elder.R.id.magic_indicator, 2);
        sViewsWithIds.put(com.talrarix.elder.R.id.view_pager, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ActivityETodPassengerListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills a four-element array by those indices.
        // The private constructor then casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityETodPassengerListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count. Slot 0 watches the toolbar binding, so its changes
        // arrive at onFieldChange with localFieldId 0.
        super(bindingComponent, root, 1
            , (com.talrarix.base.common.indicator.MagicIndicator) bindings[2]
            , (com.talrarix.elder.databinding.LayoutEToolbarBinding) bindings[1]
            , (androidx.viewpager.widget.ViewPager) bindings[3]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the layout tag on the root before setRootTag ties the root view to this binding.
        this.rootLayout.setTag(null);
        setContainedBinding(this.toolbar);
        setRootTag(root);
        // Marks everything dirty, so the first pass pushes the current model into the toolbar even
        // when it is still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so every earlier bit is replaced by 0x4. Bit 0x4
                // lies inside the 0x6 test in executeBindings, so a full invalidation always
                // resends the model.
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
        // Pending work in the included toolbar also counts, because executeBindings drives the
        // toolbar's bindings too.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any variable id other than toolbarModel returns false, which tells the caller that this
        // layout has no such variable.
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
            // Bit 0x2 marks the model as changed. The lock stops this update from racing with
            // executeBindings, which reads and clears the mask.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingVariables.toolbarModel);
        // Only schedules a pass. The toolbar receives the new model when executeBindings runs, not
        // at this point.
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included toolbar binding shares the same lifecycle owner.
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
    private boolean onChangeToolbar(com.talrarix.elder.databinding.LayoutEToolbarBinding Toolbar, int fieldId) {
        // Only a whole-binding change (_all) of the toolbar sets bit 0x1; any other field id
        // returns false. Bit 0x1 lies outside the 0x6 mask, so this change does not resend the
        // model.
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
            // Takes a snapshot and clears the mask under the lock. Bits set while the pass runs
            // stay for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.talrarix.elder.common.model.base.ToolbarModel toolbarModel = mToolbarModel;

        // 0x6 covers the model bit 0x2 and the invalidate bit 0x4. For example, after
        // setToolbarModel the mask is 0x2, 0x2 & 0x6 = 0x2, so the model is passed on. A mask of
        // only 0x1 gives 0 and is skipped.
        if ((dirtyFlags & 0x6L) != 0) {
            toolbar.setToolbarModel(toolbarModel);
        }
        // Runs whatever the flags are, so the toolbar's own pending bindings execute in this same
        // pass.
        executeBindingsOn(toolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): toolbarModel
        flag 2 (0x4L): null
    flag mapping end*/
}
