/*
 * Binds a layout whose root holds two included child bindings, the toolbar and the search view,
 * plus eight views looked up by id. It exposes one variable, the toolbar model, which it passes
 * down to the toolbar child. Setters and child changes set bits in mDirtyFlags under a lock and
 * request a rebind. executeBindings later reads and clears those bits, pushes the model to the
 * toolbar when needed, and then runs both children's pending bindings. invalidateAll, which the
 * constructor calls last, starts the first full pass.
 */
package com.talrarix.elder.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.talrarix.elder.common.model.base.ToolbarModel;

import binding.BindingVariables;

public class FragmentEAirportBindingImpl extends FragmentEAirportBinding {

    /**
     * Has 11 binding slots. Slot 0, the root, hosts the toolbar include at slot 1 and the
     * search-view include at slot 2, in that order.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, 
            new String[] {"layout_e_toolbar", "layout_e_search_view"},
            new int[] {1, 2},
            new int[] {com.talrarix.elder.R.layout.layout_e_toolbar, com.talrarix.elder.R.layout.layout_e_search_view});
        // Maps each view id to its slot, 3 through 10, so mapBindings stores that view at that
        // index. The casts in the private constructor depend on these indices matching.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.talrarix.elder.R.id.rg_city_type, 3);
        sViewsWithIds.put(com.talrarix.elder.R.id.rb_china, 4);
        sViewsWithIds.put(com.talrarix.elder.R.id.rb_over, 5);
        sViewsWithIds.put(com.talrarix.elder.R.id.recyclerview_airport, 6);
        sViewsWithIds.put(com.talrarix.elder.R.id.tv_overlay, 7);
        sViewsWithIds.put(com.talrarix.elder.R.id.slide_index_bar, 8);
        sViewsWithIds.put(com.talrarix.elder.R.id.rl_search_content, 9);
        sViewsWithIds.put(com.talrarix.elder.R.id.recyclerview_search, 10);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;

    /**
     * Walks the view tree once through mapBindings to fill an 11-entry array, then hands the array
     * to the private constructor.
     */
    public FragmentEAirportBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentEAirportBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields. Per the flag mapping, field 0 is
        // layoutSearch and field 1 is toolbar, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (com.talrarix.elder.databinding.LayoutESearchViewBinding) bindings[2]
            , (android.widget.RadioButton) bindings[4]
            , (android.widget.RadioButton) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.widget.RadioGroup) bindings[3]
            , (android.widget.RelativeLayout) bindings[9]
            , (com.talrarix.elder.common.ui.view.library.SideIndexBar) bindings[8]
            , (com.talrarix.elder.databinding.LayoutEToolbarBinding) bindings[1]
            , (android.widget.TextView) bindings[7]
            );
        // Registers the included binding as a child, so its changes come back through
        // onFieldChange and it is tied to this binding's rebinds.
        setContainedBinding(this.layoutSearch);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.toolbar);
        setRootTag(root);
        // This must run last: it touches toolbar and layoutSearch, which the super constructor
        // assigns. It also replaces the all-ones initial flag value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. Flag 3 (0x8) alone is enough to force the toolbar
                // model down, because the 0xc mask in executeBindings includes it.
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
        // Counts as pending even when this binding's own flags are zero, because each child keeps
        // its own dirty state.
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
        // toolbarModel is the only variable handled here. Any other id leaves everything unchanged
        // and returns false, so the caller can tell the variable was not accepted.
        if (BindingVariables.toolbarModel == variableId) {
            setToolbarModel((ToolbarModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setToolbarModel(@Nullable ToolbarModel ToolbarModel) {
        this.mToolbarModel = ToolbarModel;
        synchronized(this) {
            // Flag 2 (0x4) marks the model as changed, so the next executeBindings passes it to
            // the toolbar. The field itself is written outside the lock.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingVariables.toolbarModel);
        super.requestRebind();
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
    private boolean onChangeLayoutSearch(com.talrarix.elder.databinding.LayoutESearchViewBinding LayoutSearch, int fieldId) {
        // Reacts only to a change of all properties of the child. Any other field id returns false
        // and leaves the flags as they were.
        if (fieldId == BindingVariables._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbar(com.talrarix.elder.databinding.LayoutEToolbarBinding Toolbar, int fieldId) {
        if (fieldId == BindingVariables._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Gives both included bindings the same lifecycle owner as this one.
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
        layoutSearch.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot of the flags and clears them under the lock. A change that arrives
        // during binding then sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.talrarix.elder.common.model.base.ToolbarModel toolbarModel = mToolbarModel;

        // 0xc is 0x4 (model set) plus 0x8 (full invalidation). For example, if only the search
        // child changed, flags are 0x1, and 0x1 & 0xc is 0, so the toolbar is not given the model
        // again.
        if ((dirtyFlags & 0xcL) != 0) {
            this.toolbar.setToolbarModel(toolbarModel);
        }
        // Both children are flushed on every pass, whatever this binding's flags are, since each
        // child checks its own dirty bits.
        executeBindingsOn(toolbar);
        executeBindingsOn(layoutSearch);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutSearch
        flag 1 (0x2L): toolbar
        flag 2 (0x4L): toolbarModel
        flag 3 (0x8L): null
    flag mapping end*/
}
