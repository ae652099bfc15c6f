/*
 * Binds the ticket query screen, a root ConstraintLayout with an included toolbar and id-bearing
 * controls, to a ToolbarModel. The constructor maps the inflated tree into a ten-slot array,
 * passes the typed views up, links the toolbar binding and sets the full-rebind state. setVariable
 * and setToolbarModel mark a dirty bit and request a rebind. executeBindings then clears the bits
 * under the object lock, sends the model to the toolbar when its bit or the full-rebind bit is
 * set, and runs the toolbar's pending work.
 */
package com.talrarix.elder.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import binding.BindingVariables;

public class ActivityETicketqryBindingImpl extends ActivityETicketqryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ten slots: 0 is the root, 1 is the toolbar include, and 2 to 9 hold the radio group,
        // radio buttons, city and date views and the query button.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, 
            new String[] {"layout_e_toolbar"},
            new int[] {1},
            new int[] {com.talrarix.elder.R.layout.layout_e_toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.talrarix.elder.R.id.rg_trip, 2);
        sViewsWithIds.put(com.talrarix.elder.R.id.rb_single, 3);
        sViewsWithIds.put(com.talrarix.elder.R.id.rb_goback, 4);
        sViewsWithIds.put(com.talrarix.elder.R.id.start_city_view, 5);
        sViewsWithIds.put(com.talrarix.elder.R.id.end_city_view, 6);
        sViewsWithIds.put(com.talrarix.elder.R.id.go_date_view, 7);
        sViewsWithIds.put(com.talrarix.elder.R.id.back_date_view, 8);
        sViewsWithIds.put(com.talrarix.elder.R.id.btn_query, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityETicketqryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityETicketqryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The cast order must follow the parameter order of the superclass constructor, not slot
        // order; for example, rbGoback is slot 4 and rbSingle is slot 3.
        super(bindingComponent, root, 1
            , (com.talrarix.elder.ticketbook.view.EBackDateView) bindings[8]
            , (android.widget.Button) bindings[9]
            , (com.talrarix.elder.ticketbook.view.EEndCityView) bindings[6]
            , (com.talrarix.elder.ticketbook.view.EGoDateView) bindings[7]
            , (android.widget.RadioButton) bindings[4]
            , (android.widget.RadioButton) bindings[3]
            , (android.widget.RadioGroup) bindings[2]
            , (com.talrarix.elder.ticketbook.view.EStartCityView) bindings[5]
            , (LayoutEToolbarBinding) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Removes the tag that mapping relied on, now that the view is captured.
        this.mboundView0.setTag(null);
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-rebind bit. It replaces whatever was set, since a full pass
                // covers everything.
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
        // Only toolbarModel is accepted, returning true. Any other id returns false and the value
        // is dropped, and a value that is not a ToolbarModel fails the cast with
        // ClassCastException.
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
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingVariables.toolbarModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included toolbar gets the same owner, so whatever it observes follows this screen's
        // lifecycle.
        this.toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((LayoutEToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(LayoutEToolbarBinding Toolbar, int fieldId) {
        // The all-properties id sets bit 0x1; any other property id leaves the flags unchanged and
        // returns false.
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
        // With 0x6 as the mask, a model change (0x2) or a full rebind (0x4) sends the model down.
        // A toolbar-only change (0x1) does not, though the toolbar's own bindings still run below.
        if ((dirtyFlags & 0x6L) != 0) {

            this.toolbar.setToolbarModel(toolbarModel);
        }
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
