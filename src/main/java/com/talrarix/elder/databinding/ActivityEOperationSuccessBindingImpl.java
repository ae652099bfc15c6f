/*
 * Binds the operation-success layout, a LinearLayout root with an included toolbar and two
 * TextViews, and forwards the ToolbarModel to the toolbar binding. Setting the model or a toolbar
 * change only ORs a bit into mDirtyFlags and requests a rebind. executeBindings takes those bits
 * under a lock and pushes the model only when the model bit or the invalidate-all bit is set, then
 * runs the toolbar's own bindings.
 */
package com.talrarix.elder.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import binding.BindingVariables;

public class ActivityEOperationSuccessBindingImpl extends ActivityEOperationSuccessBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // IncludedLayouts(4) matches the four binding slots; the toolbar include under the root at
        // index 0 is stored at index 1.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"layout_e_toolbar"},
            new int[] {1},
            new int[] {com.talrarix.elder.R.layout.layout_e_toolbar});
        // tv_message takes slot 2 and tv_custom slot 3.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.talrarix.elder.R.id.tv_message, 2);
        sViewsWithIds.put(com.talrarix.elder.R.id.tv_custom, 3);
    }
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public ActivityEOperationSuccessBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 4 slots: 0 root LinearLayout, 1 toolbar binding, 2 tv_message, 3
        // tv_custom.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityEOperationSuccessBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent wants tvCustom before tvMessage, so slot 3 is passed ahead of slot 2.
        super(bindingComponent, root, 1
            , (com.talrarix.elder.databinding.LayoutEToolbarBinding) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag after mapBindings has used it to place the view in slot 0.
        this.rootLayout.setTag(null);
        // Links the toolbar binding before invalidateAll, which also invalidates the toolbar.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        // Replaces the all-ones starting flags with the invalidate-all bit and schedules the first
        // bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A plain assignment, so pending bits collapse into 0x4; the 0x6 mask still
                // rebinds everything.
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
        // Queued work in the toolbar binding counts as pending for this binding.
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
            // Returns false for any id but toolbarModel; a null model is stored as given.
            return variableSet;
    }

    @Override
    public void setToolbarModel(@Nullable com.talrarix.elder.common.model.base.ToolbarModel ToolbarModel) {
        this.mToolbarModel = ToolbarModel;
        synchronized(this) {
            // Bit 0x2 records a new model; the rebind then carries it to the toolbar.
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
    private boolean onChangeToolbar(com.talrarix.elder.databinding.LayoutEToolbarBinding Toolbar, int fieldId) {
        // Only an all-fields toolbar change sets bit 0x1; other ids return false.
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
            // Read and cleared under one lock, so a bit set during binding is kept for the next
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.talrarix.elder.common.model.base.ToolbarModel toolbarModel = mToolbarModel;
        // 0x6 = 0x2 | 0x4; for example, flags 0x4 after invalidateAll give 0x4 & 0x6 = 0x4, so the
        // model is pushed, while 0x1 alone gives 0.
        if ((dirtyFlags & 0x6L) != 0) {
            this.toolbar.setToolbarModel(toolbarModel);
        }
        // Always runs, so a toolbar change flagged only by 0x1 is still bound.
        executeBindingsOn(toolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): toolbarModel
        flag 2 (0x4L): invalidateAll
    flag mapping end*/
}
