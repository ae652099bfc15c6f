/*
 * Connects the activity_e_identity view tree to its binding and forwards the toolbar model into
 * the included toolbar binding. The static tables map layout slots to binding indexes, and the
 * constructor resolves the views, registers the toolbar as a contained binding and calls
 * invalidateAll. setToolbarModel and toolbar changes set bits in mDirtyFlags under the object's
 * lock. executeBindings takes and clears those bits, passes the model on when bit 0x2 or 0x4 is
 * set, then runs the toolbar's own pending bindings.
 */
package com.talrarix.elder.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.talrarix.elder.R;

import binding.BindingVariables;

public class ActivityEIdentityBindingImpl extends ActivityEIdentityBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Five binding slots; slot 0, the root, includes layout_e_toolbar, whose binding lands in
        // slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"layout_e_toolbar"},
            new int[] {1},
            new int[] {R.layout.layout_e_toolbar});
        // Views with ids but no expressions get fixed slots 2 to 4, matching the casts in the
        // constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tl_phone_verification, 2);
        sViewsWithIds.put(R.id.ll_empty, 3);
        sViewsWithIds.put(R.id.btn_add_id, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityEIdentityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree once and fills a five-element array according to the two
        // static tables.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityEIdentityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1: the toolbar binding is observed as local field 0, handled in
        // onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[4]
            , (com.talrarix.base.common.ui.status.EmptyView) bindings[3]
            , (com.talrarix.base.common.layout.TextLayout) bindings[2]
            , (com.talrarix.elder.databinding.LayoutEToolbarBinding) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the root's tag and then calling setRootTag lets bind find this binding from the
        // root view.
        this.mboundView0.setTag(null);
        setContainedBinding(this.toolbar);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings pushes the model even if none was
        // ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-invalidate bit; assigning instead of OR-ing drops other bits,
                // and 0x4 alone already passes the 0x6 test in executeBindings.
                mDirtyFlags = 0x4L;
        }
        // The included toolbar keeps its own dirty state and must be invalidated separately.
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
        // Pending work in the toolbar counts as pending here, since executeBindings runs it.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other variable id returns false so the caller can tell it was not consumed.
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
            // Bit 0x2 marks the model as changed; notifyPropertyChanged then informs observers of
            // this binding before a rebind is requested.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingVariables.toolbarModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only local field 0 exists; any other id reports no change.
                return onChangeToolbar((com.talrarix.elder.databinding.LayoutEToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(com.talrarix.elder.databinding.LayoutEToolbarBinding Toolbar, int fieldId) {
        // Only an all-properties change of the toolbar is recorded, as bit 0x1, which keeps
        // hasPendingBindings true until the next pass clears it.
        if (fieldId == BindingVariables.all) {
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
            // Snapshot and clear under the lock so a bit set concurrently by a setter is not lost;
            // it triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.talrarix.elder.common.model.base.ToolbarModel toolbarModel = mToolbarModel;
        // 0x6 is 0x2 | 0x4: after setToolbarModel (0x2) or invalidateAll (0x4) the model, possibly
        // null, is forwarded, while a lone 0x1 gives 0x1 & 0x6 = 0 and skips it.
        if ((dirtyFlags & 0x6L) != 0) {
            this.toolbar.setToolbarModel(toolbarModel);
        }
        // Runs the toolbar's bindings after its model is set, so the toolbar sees the new value in
        // the same pass.
        executeBindingsOn(toolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Toolbar
        flag 1 (0x2L): toolbarModel
        flag 2 (0x4L): null
    flag mapping end*/
}
