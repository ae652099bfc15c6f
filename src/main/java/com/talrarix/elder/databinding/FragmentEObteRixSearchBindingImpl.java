/*
 * Binds the flight search fragment layout to its views and forwards a toolbar model into the
 * included toolbar binding. The constructor maps the tree, treating the toolbar include as a
 * nested binding in slot 1. It registers that binding as contained, so changes to it come back
 * through onFieldChange. Three dirty bits track state: toolbar changed, model set, and invalidate
 * all. executeBindings pushes the model into the toolbar only when the model bit or the
 * invalidate-all bit is set, then always runs the toolbar's own pending bindings. Lifecycle owner
 * and invalidation are forwarded to the toolbar as well.
 */
package com.talrarix.elder.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talrarix.elder.R;

import binding.BindingVariables;

/**
 * Slot 0 is the root, then the included layouts, then the views with ids; the slot numbers line up
 * with the casts in the private constructor.
 */
public class FragmentEObteRixSearchBindingImpl extends FragmentEObteRixSearchBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are 13 slots: the root at 0, the included toolbar at 1 and eleven views with ids
        // at 2 to 12. setIncludes(0, …) places the include directly under the view in slot 0, with
        // its binding in slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(0, 
            new String[] {"layout_e_toolbar"},
            new int[] {1},
            new int[] {R.layout.layout_e_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_query, 2);
        sViewsWithIds.put(R.id.end_city_view, 3);
        sViewsWithIds.put(R.id.et_flight_num, 4);
        sViewsWithIds.put(R.id.go_date_view, 5);
        sViewsWithIds.put(R.id.ll_flight_dyn_search, 6);
        sViewsWithIds.put(R.id.recycler_view, 7);
        sViewsWithIds.put(R.id.start_city_view, 8);
        sViewsWithIds.put(R.id.tv_clear_history, 9);
        sViewsWithIds.put(R.id.tv_qry_history, 10);
        sViewsWithIds.put(R.id.rb_e_obte_rix_line_search, 11);
        sViewsWithIds.put(R.id.rb_e_obte_rix_num_search, 12);
    }
    // views
    @NonNull
    private final android.view.View mboundView0;

    public FragmentEObteRixSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 13 here must match the IncludedLayouts size, or the slots above would fall outside
        // the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentEObteRixSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves local field 0 for the toolbar binding, the id that
        // onFieldChange switches on. bindings[1] goes to the toolbar parameter out of slot order.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[2]
            , (com.talrarix.elder.flight_dynamics.view.EEndCityView) bindings[3]
            , (com.talrarix.base.common.layout.CompanyCodeLayout) bindings[4]
            , (com.talrarix.elder.flight_dynamics.view.EGoDateView) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (com.talrarix.elder.flight_dynamics.view.EStartCityView) bindings[8]
            , (com.talrarix.elder.databinding.LayoutEToolbarBinding) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.RadioButton) bindings[11]
            , (android.widget.RadioButton) bindings[12]
            );
        this.mboundView0 = (android.view.View) bindings[0];
        this.mboundView0.setTag(null);
        // Without this, changes to the toolbar would never reach onChangeToolbar, and flag 0x1
        // would never be set.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies inside the executeBindings mask 0x6, so the first pass pushes
                // mToolbarModel, still null if nothing was set, into the toolbar.
                mDirtyFlags = 0x4L;
        }
        // The toolbar is invalidated too, because both hasPendingBindings and executeBindings
        // depend on its state.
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
        // A clean outer binding still reports pending work while the included toolbar has
        // unapplied changes.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the toolbarModel id is accepted; any other id returns false and changes nothing.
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
            // ORing keeps the bits already pending; for example, 0x1 becomes 0x3.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingVariables.toolbarModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbar.setLifecycleOwner(lifecycleOwner);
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
        // Only a whole-binding invalidation of the toolbar sets flag 0x1. Any other field id
        // returns false, so no rebind is asked for.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.talrarix.elder.common.model.base.ToolbarModel toolbarModel = mToolbarModel;
        // For example, after setToolbarModel the flags are 0x2, and 0x2 & 0x6 = 0x2, so the model
        // is passed on. After only a toolbar change the flags are 0x1, and 0x1 & 0x6 = 0, so the
        // model is not re-sent.
        if ((dirtyFlags & 0x6L) != 0) {

            this.toolbar.setToolbarModel(toolbarModel);
        }
        // This runs on every pass, so the toolbar's own pending work is applied even when the
        // model did not change.
        executeBindingsOn(toolbar);
    }
    // dirty flags
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): toolbarModel
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
