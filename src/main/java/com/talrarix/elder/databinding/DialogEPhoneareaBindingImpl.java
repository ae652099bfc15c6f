/*
 * Concrete binding for the phone-area dialog that wires two included layouts into this one and
 * keeps them in step. mapBindings fills eight slots: slot 0 is the root RelativeLayout, slots 1
 * and 2 are the toolbar and search-bar bindings, and slots 3 to 7 are plain views. Changes are
 * tracked as bits in mDirtyFlags under a lock on this object. Setters and invalidation set bits
 * and request a rebind; executeBindings takes and clears the bits, pushes the ToolbarModel into
 * the toolbar when needed, then runs both included bindings. invalidateAll, setLifecycleOwner and
 * hasPendingBindings each cascade to both included bindings.
 */
package com.talrarix.elder.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.talrarix.elder.R;
import com.talrarix.elder.common.model.base.ToolbarModel;

import binding.BindingVariables;

public class DialogEPhoneareaBindingImpl extends DialogEPhoneareaBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The root at index 0 contains two includes: layout_e_toolbar lands in slot 1 and
        // layout_e_search_view in slot 2, matching the casts in the private constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"layout_e_toolbar", "layout_e_search_view"},
            new int[] {1, 2},
            new int[] {R.layout.layout_e_toolbar,
                R.layout.layout_e_search_view});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recyclerview, 3);
        sViewsWithIds.put(R.id.tv_overlay, 4);
        sViewsWithIds.put(R.id.slide_index_bar, 5);
        sViewsWithIds.put(R.id.rl_search_content, 6);
        sViewsWithIds.put(R.id.recyclerview_search, 7);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public DialogEPhoneareaBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private DialogEPhoneareaBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Two local fields: id 0 is the search binding and id 1 is the toolbar, the same ids
        // onFieldChange switches on.
        super(bindingComponent, root, 2
            , (com.talrarix.elder.databinding.LayoutESearchViewBinding) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.RelativeLayout) bindings[6]
            , (com.talrarix.elder.common.ui.view.library.SideIndexBar) bindings[5]
            , (com.talrarix.elder.databinding.LayoutEToolbarBinding) bindings[1]
            , (android.widget.TextView) bindings[4]
            );
        setContainedBinding(this.layoutSearch);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-invalidate bit and falls inside the 0xc mask with the model bit,
                // so the next pass sends the current model, even a null one, to the toolbar.
                mDirtyFlags = 0x8L;
        }
        toolbar.invalidateAll();
        layoutSearch.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either included binding counts as pending here, because this binding's
        // executeBindings runs theirs.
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
        boolean variableSet = true;
        if (BindingVariables.toolbarModel == variableId) {
            setToolbarModel((ToolbarModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
        layoutSearch.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutSearch((com.talrarix.elder.databinding.LayoutESearchViewBinding) object, fieldId);
            case 1 :
                return onChangeToolbar((com.talrarix.elder.databinding.LayoutEToolbarBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Sets bit 0x1 only for a wholesale change of the search binding; any other field id is
     * reported as not handled.
     */
    private boolean onChangeLayoutSearch(LayoutESearchViewBinding LayoutSearch, int fieldId) {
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

    @Override
    public void setToolbarModel(@Nullable ToolbarModel ToolbarModel) {
        this.mToolbarModel = ToolbarModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingVariables.toolbarModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a setter that runs during the pass sets fresh bits
        // and requests another rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.talrarix.elder.common.model.base.ToolbarModel toolbarModel = mToolbarModel;

        // 0xc covers the model bit 0x4 and the invalidate bit 0x8. For example, after
        // setToolbarModel the flags are 0x4, 0x4 & 0xc is nonzero, and the toolbar gets the model;
        // after only a toolbar change the flags are 0x2, 0x2 & 0xc is 0, and the model is not
        // re-sent.
        if ((dirtyFlags & 0xcL) != 0) {
                toolbar.setToolbarModel(toolbarModel);
        }
        // Runs whatever the flags are, so the included layouts apply their own pending changes in
        // the same pass.
        executeBindingsOn(toolbar);
        executeBindingsOn(layoutSearch);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
