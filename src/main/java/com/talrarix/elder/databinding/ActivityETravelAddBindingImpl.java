/*
 * Implements the travel-add binding by mapping the inflated tree into the root ConstraintLayout,
 * four views found by id, and the included toolbar binding. It stores the showEmpty and
 * toolbarModel variables. Changes are tracked as bits in mDirtyFlags under the instance lock.
 * Setters and invalidateAll mark bits and request a rebind. executeBindings clears the mask,
 * forwards the toolbar model to the included toolbar when its bits are set, and always runs the
 * toolbar's pending bindings.
 */
package com.talrarix.elder.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import binding.BindingVariables;

public class ActivityETravelAddBindingImpl extends ActivityETravelAddBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Six slots: 0 is the root, 1 is the included toolbar, and 2 to 5 are the id-registered
        // views below.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"layout_e_toolbar"},
            new int[] {1},
            new int[] {com.talrarix.elder.R.layout.layout_e_toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.talrarix.elder.R.id.sl_voucher_type, 2);
        sViewsWithIds.put(com.talrarix.elder.R.id.tl_voucher_number, 3);
        sViewsWithIds.put(com.talrarix.elder.R.id.btn_get_trip, 4);
        sViewsWithIds.put(com.talrarix.elder.R.id.prompt_view, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ActivityETravelAddBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a six-element array by those indices in one walk of the tree.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityETravelAddBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 lets slot 0 observe the toolbar binding through
        // onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[4]
            , (com.talrarix.base.common.layout.PromptView) bindings[5]
            , (com.talrarix.base.common.layout.SelectorLayout) bindings[2]
            , (com.talrarix.base.common.layout.IDTicketNoLayout) bindings[3]
            , (com.talrarix.elder.databinding.LayoutEToolbarBinding) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Registers the toolbar as a child binding of this one.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        // Sets the full-invalidation bit, so the first pass sends the model to the toolbar even if
        // it is null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so earlier bits are replaced by 0x8, the bit that
                // stands for full invalidation.
                mDirtyFlags = 0x8L;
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
        // The toolbar counts as pending too, because executeBindings runs its bindings.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Matches the variable id against showEmpty first, then toolbarModel. Any other id returns
        // false.
        if (BindingVariables.showEmpty == variableId) {
            setShowEmpty((java.lang.Boolean) variable);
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
    public void setShowEmpty(@Nullable java.lang.Boolean ShowEmpty) {
        // Stores the value only. No flag is set and no rebind is requested here.
        this.mShowEmpty = ShowEmpty;
    }

    @Override
    public void setToolbarModel(@Nullable com.talrarix.elder.common.model.base.ToolbarModel ToolbarModel) {
        this.mToolbarModel = ToolbarModel;
        synchronized(this) {
            // Bit 0x4 marks the model as changed. The lock keeps the update consistent with
            // executeBindings clearing the mask.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingVariables.toolbarModel);
        // Schedules a pass. The toolbar sees the model when executeBindings runs.
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included toolbar binding uses the same lifecycle owner.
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
        // Only a whole-binding change (_all) sets bit 0x1, which the 0xc test ignores. Other field
        // ids return false.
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
            // Takes a snapshot and clears the mask under the lock. Bits set during the pass are
            // kept for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.talrarix.elder.common.model.base.ToolbarModel toolbarModel = mToolbarModel;

        // 0xc is the union of 0x4 (toolbarModel) and 0x8 (invalidate all). For example, a mask of
        // 0x4 gives 0x4 & 0xc = 0x4, so the model is sent. A mask of 0x1 gives 0 and is skipped.
        if ((dirtyFlags & 0xcL) != 0) {
            toolbar.setToolbarModel(toolbarModel);
        }
        // Runs whatever the flags are, so the toolbar's own changes apply in this pass.
        executeBindingsOn(toolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): showEmpty
        flag 2 (0x4L): toolbarModel
        flag 3 (0x8L): null
    flag mapping end*/
}
