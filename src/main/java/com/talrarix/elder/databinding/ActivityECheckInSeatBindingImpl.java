/*
 * Maps the inflated seat layout into nine slots, wraps the bottom-sheet and header subtrees in
 * their own bindings, registers the included toolbar as an observed child and forces a first full
 * bind. A 64-bit dirty mask ties the setters, the child-change callback and executeBindings
 * together: setToolbarModel sets 0x2, a whole change in the toolbar binding sets 0x1, and
 * invalidateAll sets 0x4. executeBindings takes the mask once per pass, forwards the model to the
 * toolbar only when 0x2 or 0x4 is set, and then lets the toolbar flush its own bindings.
 */
package com.talrarix.elder.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.talrarix.elder.R;

import binding.BindingVariables;

public class ActivityECheckInSeatBindingImpl extends ActivityECheckInSeatBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Nine slots cover every view the constructor unpacks; slot 0, the root, contains the
        // layout_e_toolbar include, whose binding lands in slot 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, 
            new String[] {"layout_e_toolbar"},
            new int[] {4},
            new int[] {R.layout.layout_e_toolbar});
        // View ids found by id rather than by tag, each paired with the slot it fills; for example
        // R.id.ll_parent goes to slot 6 and is cast to LinearLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_bottom_sheet, 3);
        sViewsWithIds.put(R.id.nest_scroll_view, 5);
        sViewsWithIds.put(R.id.ll_parent, 6);
        sViewsWithIds.put(R.id.seat_loading_view, 7);
        sViewsWithIds.put(R.id.toggle_checkin_seat, 8);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final CoordinatorLayout mboundView1;
    /**
     * Nullable because slot 2 can be empty after mapping, in which case no header binding is
     * created.
     */
    @Nullable
    private final LayoutECheckInSeatHeaderBinding mboundView11;

    public ActivityECheckInSeatBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and returns the slot array that the private constructor
        // unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityECheckInSeatBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count is 1: field 0 is the toolbar binding, which onFieldChange routes to
        // onChangeToolbar.
        super(bindingComponent, root, 1
            , (bindings[3] != null) ? com.talrarix.elder.databinding.LayoutECheckInSeatBottomBinding.bind((android.view.View) bindings[3]) : null
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.core.widget.NestedScrollView) bindings[5]
            , (com.talrarix.base.common.widget.seat.SeatLoadingView) bindings[7]
            , (com.talrarix.elder.checkin.view.ECheckInToggleButton) bindings[8]
            , (com.talrarix.elder.databinding.LayoutEToolbarBinding) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (bindings[2] != null) ? LayoutECheckInSeatHeaderBinding.bind((android.view.View) bindings[2]) : null;
        // Makes this binding the toolbar's container, so a rebind the toolbar requests is routed
        // through this binding.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        // Must come last, after every field is assigned, because it touches toolbar and schedules
        // the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR replaces any pending bits with 0x4 alone, which
                // executeBindings treats as a full refresh of the toolbar model.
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
        // The toolbar's pending work counts as well, because executeBindings flushes it in the
        // same pass.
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
            // An unknown variable id returns false and leaves the binding untouched.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setToolbarModel(@Nullable com.talrarix.elder.common.model.base.ToolbarModel ToolbarModel) {
        this.mToolbarModel = ToolbarModel;
        synchronized(this) {
            // Bit 0x2 marks the toolbar model as stale; the lock stops this from racing with the
            // read-and-clear in executeBindings.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingVariables.toolbarModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that LiveData inside the included toolbar is observed with the same owner.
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
    private boolean onChangeToolbar(LayoutEToolbarBinding Toolbar, int fieldId) {
        // Only a whole-binding change of the toolbar counts; any other field id returns false and
        // sets no bit.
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
            // Read and reset under the lock, so a setter that runs during this pass sets bits for
            // the next pass instead of having them wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.talrarix.elder.common.model.base.ToolbarModel toolbarModel = mToolbarModel;
        // Mask 0x6 covers 0x2 and 0x4. After setToolbarModel the mask is 0x2 and 0x2 & 0x6 = 0x2,
        // so the model is pushed. After a toolbar-only change it is 0x1 and 0x1 & 0x6 = 0, so the
        // push is skipped.
        if ((dirtyFlags & 0x6L) != 0) {
            toolbar.setToolbarModel(toolbarModel);
        }
        // Runs whatever the mask is, so the toolbar applies its own pending bindings in every
        // pass.
        executeBindingsOn(toolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
