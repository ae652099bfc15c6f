/*
 * Concrete binding for the booking confirmation screen. It maps thirteen view slots, links the
 * included toolbar and bottom bar bindings, and forwards the toolbar model to the toolbar.
 * mDirtyFlags, guarded by this object's lock, is the shared state: setToolbarModel and the change
 * callbacks set bits, and executeBindings snapshots, clears and acts on them before running the
 * included bindings. Construction ends with invalidateAll, so the first pass always sends the
 * model. Lifecycle owner and invalidation are forwarded to both included bindings.
 */
package com.talrarix.elder.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import binding.BindingVariables;

public class ActivityEticketbookConfirmBindingImpl extends ActivityEticketbookConfirmBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Thirteen slots: 0 is the root, 1 the toolbar, 2 the bottom bar, and 3 to 12 the views
        // found by id. mapBindings receives the same count.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(0, 
            new String[] {"layout_e_toolbar", "layout_eticketbook_bottom"},
            new int[] {1, 2},
            new int[] {com.talrarix.elder.R.layout.layout_e_toolbar, com.talrarix.elder.R.layout.layout_eticketbook_bottom});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.talrarix.elder.R.id.scroll_view, 3);
        sViewsWithIds.put(com.talrarix.elder.R.id.ll_content, 4);
        sViewsWithIds.put(com.talrarix.elder.R.id.rl_trip_info, 5);
        sViewsWithIds.put(com.talrarix.elder.R.id.ll_flight_info, 6);
        sViewsWithIds.put(com.talrarix.elder.R.id.iv_right_arrow, 7);
        sViewsWithIds.put(com.talrarix.elder.R.id.layout_ticket_passenger, 8);
        sViewsWithIds.put(com.talrarix.elder.R.id.layout_america_address, 9);
        sViewsWithIds.put(com.talrarix.elder.R.id.et_connect_person, 10);
        sViewsWithIds.put(com.talrarix.elder.R.id.layout_coupon_info, 11);
        sViewsWithIds.put(com.talrarix.elder.R.id.cb_agree_instruction, 12);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityEticketbookConfirmBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array from mapBindings is indexed by the slot numbers set up in the static block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityEticketbookConfirmBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields, the toolbar and the bottom bar. Each view is picked by its slot; for
        // example, slot 12 is the agreement check box and slot 0 is the root layout.
        super(bindingComponent, root, 2
            , (com.talrarix.elder.common.ui.view.checkbox.ECheckBoxInstruction) bindings[12]
            , (com.talrarix.elder.ticketbook.view.ETicketConnectPView) bindings[10]
            , (com.talrarix.elder.databinding.LayoutEticketbookBottomBinding) bindings[2]
            , (android.widget.ImageView) bindings[7]
            , (com.talrarix.elder.ticketbook.view.ETicketUSAddressView) bindings[9]
            , (com.talrarix.elder.ticketbook.view.ETicketCouponView) bindings[11]
            , (android.widget.RelativeLayout) bindings[0]
            , (com.talrarix.elder.ticketbook.view.ETicketOppView) bindings[8]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[5]
            , (androidx.core.widget.NestedScrollView) bindings[3]
            , (com.talrarix.elder.databinding.LayoutEToolbarBinding) bindings[1]
            );
        setContainedBinding(this.includeBottom);
        // The root has no separate field here. It is layoutRootView, and its mapping tag is
        // cleared.
        this.layoutRootView.setTag(null);
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone is the full rebind bit and replaces earlier bits. Both included
                // bindings are invalidated too, so the whole screen redraws in one pass.
                mDirtyFlags = 0x8L;
        }
        toolbar.invalidateAll();
        includeBottom.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work if this mask is nonzero or either included binding still has
            // some. Only the mask read is locked.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        if (includeBottom.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only toolbarModel is handled; other ids return false and change nothing.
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
            // Bit 0x4 is set; since 0x4 & 0xc is 4, the next pass sends the model to the toolbar.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingVariables.toolbarModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
        includeBottom.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field 0 is the toolbar and field 1 is the bottom bar; anything else reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((com.talrarix.elder.databinding.LayoutEToolbarBinding) object, fieldId);
            case 1 :
                return onChangeIncludeBottom((com.talrarix.elder.databinding.LayoutEticketbookBottomBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(LayoutEToolbarBinding Toolbar, int fieldId) {
        if (fieldId == BindingVariables._all) {
            synchronized(this) {
                    // Bit 0x1 lies outside the 0xc mask, so it marks the toolbar as changed
                    // without resending the model.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludeBottom(LayoutEticketbookBottomBinding IncludeBottom, int fieldId) {
        if (fieldId == BindingVariables._all) {
            synchronized(this) {
                    // Bit 0x2 is likewise outside the mask. It only makes hasPendingBindings
                    // return true until the next pass.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is snapshotted and cleared under the lock, so bits set during the pass are
            // kept for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.talrarix.elder.common.model.base.ToolbarModel toolbarModel = mToolbarModel;
        // 0xc is bit 0x4 (model set) plus bit 0x8 (full rebind). The model is passed on even when
        // it is null.
        if ((dirtyFlags & 0xcL) != 0) {

            this.toolbar.setToolbarModel(toolbarModel);
        }
        // The included bindings run after the model is handed over, toolbar first.
        executeBindingsOn(toolbar);
        executeBindingsOn(includeBottom);
    }

    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): includeBottom
        flag 2 (0x4L): toolbarModel
        flag 3 (0x8L): null
    flag mapping end*/
}
