/*
 * Implements the binding for activity_epay_success. mapBindings fills a 9-slot array from the root
 * view, and the constructor casts the slots into the superclass view fields. The toolbar, the only
 * included layout, becomes a contained child binding. State is a three-bit dirty mask guarded by
 * this: setToolbarModel sets 0x2, a whole-binding toolbar notice sets 0x1, and invalidateAll sets
 * 0x4. executeBindings takes and clears the mask, forwards the model to the toolbar when 0x2 or
 * 0x4 is set, then runs the toolbar's own bindings.
 */
package com.talrarix.elder.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talrarix.elder.R;
import com.talrarix.elder.common.model.base.ToolbarModel;

import binding.BindingVariables;

public class ActivityEpaySuccessBindingImpl extends ActivityEpaySuccessBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // The root (index 0) includes layout_e_toolbar at slot 1; 9 is the array size and must
        // match the count passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, new String[] {"layout_e_toolbar"},
                new int[] {1}, new int[] {R.layout.layout_e_toolbar});
        // Ids for slots 2 to 8, the indices the constructor reads them back by.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_booking_success, 2);
        sViewsWithIds.put(R.id.ll_bookservice_info, 3);
        sViewsWithIds.put(R.id.tv_order_title, 4);
        sViewsWithIds.put(R.id.tv_order_no, 5);
        sViewsWithIds.put(R.id.tv_price_title, 6);
        sViewsWithIds.put(R.id.tv_price, 7);
        sViewsWithIds.put(R.id.btn_order_detail, 8);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityEpaySuccessBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityEpaySuccessBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1: the toolbar is observed as local id 0.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[8]
            , (android.widget.LinearLayout) bindings[3]
            , (com.talrarix.elder.databinding.LayoutEToolbarBinding) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (com.talrarix.base.common.ui.textview.MarqueeTextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (com.talrarix.base.common.ui.textview.MarqueeTextView) bindings[6]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // mboundView0 is the root RelativeLayout from slot 0; its tag is cleared before setRootTag
        // links root to this binding.
        this.mboundView0.setTag(null);
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the initial all-ones mask with just the full-rebind bit, then
                // invalidates the toolbar as well.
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
        // Only toolbarModel is accepted; other ids return false with no change.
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
            // The field is written before the lock; the dirty bit is what tells executeBindings to
            // forward it.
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
    private boolean onChangeToolbar(LayoutEToolbarBinding Toolbar, int fieldId) {
        // Only the _all notice sets bit 0x1. executeBindings does not test that bit, so the model
        // is not re-pushed, but hasPendingBindings stays true until the next pass.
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

        // Mask 0x6 covers a model change (0x2) and a full rebind (0x4). Example: the constructor
        // leaves 0x4, so the first pass pushes mToolbarModel, possibly null, into the toolbar.
        if ((dirtyFlags & 0x6L) != 0) {
            this.toolbar.setToolbarModel(toolbarModel);
        }
        // Runs the toolbar's pending bindings after it receives the model, within the same pass.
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
