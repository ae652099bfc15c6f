/*
 * Concrete binding for the flight dynamics result layout, with a single include. The constructor
 * maps an 8-slot view array, passes the cast entries to the parent, registers the toolbar include
 * as contained, tags the root and invalidates everything so that the first pass binds. mDirtyFlags
 * carries the pending work: setToolbarModel and whole-object changes of the toolbar include OR
 * bits into it under the lock. executeBindings clears those bits, forwards the model to the
 * toolbar when needed, and then runs the toolbar's own bindings.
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

public class ActivityELayoutObteRixResultBindingImpl extends ActivityELayoutObteRixResultBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // 8 slots: 0 is the root ConstraintLayout, 1 is the toolbar include binding, and 2 to 7
        // are the views with ids.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        // The toolbar include sits directly under the root (slot 0), and its binding goes into
        // slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"layout_e_toolbar"},
            new int[] {1},
            new int[] {R.layout.layout_e_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_date, 2);
        sViewsWithIds.put(R.id.tv_previous_day, 3);
        sViewsWithIds.put(R.id.tv_current_day, 4);
        sViewsWithIds.put(R.id.tv_next_day, 5);
        sViewsWithIds.put(R.id.refresh_layout, 6);
        sViewsWithIds.put(R.id.recycler_view_flight_dynamics_result, 7);
    }

    // 0x1L: toolbar, 0x2L: toolbarModel, 0x4L: invalidate all
    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout mboundView0;

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that the toolbar include observes LiveData against the same owner.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    private boolean onChangeToolbar(LayoutEToolbarBinding Toolbar, int fieldId) {
        // Only a whole-object change sets 0x1 and returns true, which makes the base class
        // schedule a rebind; other field ids are ignored.
        if (fieldId == BindingVariables.all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public ActivityELayoutObteRixResultBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityELayoutObteRixResultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order follows the parent constructor, not slot order: tvCurrentDay is slot
        // 4, tvNextDay is 5 and tvPreviousDay is 3, so any reordering on either side must keep the
        // casts matched.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (com.talrarix.base.common.widget.refresh.RefreshLayout) bindings[6]
            , (com.talrarix.elder.databinding.LayoutEToolbarBinding) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.toolbar);
        setRootTag(root);
        // Runs after every field is set, because it calls into the toolbar include and schedules
        // the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the field's initial -1L with the single invalidate-all bit.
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
            // Bit 0x2 makes the next executeBindings push this model into the toolbar include.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingVariables.toolbarModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((LayoutEToolbarBinding) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Read and cleared under the lock, so bits that a setter sets during this pass survive
            // for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.talrarix.elder.common.model.base.ToolbarModel toolbarModel = mToolbarModel;
        // 0x6 is 0x4 | 0x2. After invalidateAll the flags are 0x4, so the model is forwarded even
        // if it is null. A toolbar-only change leaves 0x1, which gives 0 here and skips the call.
        if ((dirtyFlags & 0x6L) != 0) {
                this.toolbar.setToolbarModel(toolbarModel);
        }
        executeBindingsOn(toolbar);
    }
}
