/*
 * Concrete binding for the order details layout. A static table gives each view id and the
 * included toolbar a slot in an array that mapBindings fills from the inflated tree, and the
 * constructor hands those slots to the parent's typed fields. Every state change sets a bit in
 * mDirtyFlags under the object lock and then calls requestRebind. executeBindings later clears the
 * bits. If the model or a full invalidation is pending, it passes the model to the included
 * toolbar binding, and then it runs that binding's own pending work.
 */
package com.talrarix.elder.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talrarix.elder.R;

import binding.BindingVariables;

public class ActivityETicketOrderDetailsBindingImpl extends ActivityETicketOrderDetailsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 20 is the number of binding slots and matches the count given to mapBindings; slot 0 is
        // the root, which holds the toolbar include in slot 1, so view ids start at 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(20);
        sIncludes.setIncludes(0, 
            new String[] {"layout_e_toolbar"},
            new int[] {1},
            new int[] {R.layout.layout_e_toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        // Each id maps to the index the constructor casts, e.g. bottom_layout → 13 → bindings[13]
        // → bottomLayout; changing a number here without changing the matching cast assigns the
        // wrong view.
        sViewsWithIds.put(R.id.content_view, 2);
        sViewsWithIds.put(R.id.orderStatusLayout, 3);
        sViewsWithIds.put(R.id.tl_order_prompt, 4);
        sViewsWithIds.put(R.id.tl_change_order, 5);
        sViewsWithIds.put(R.id.tl_refund_details, 6);
        sViewsWithIds.put(R.id.ticket_view, 7);
        sViewsWithIds.put(R.id.tv_service_conditions, 8);
        sViewsWithIds.put(R.id.passenger_view, 9);
        sViewsWithIds.put(R.id.tl_baggage_prompt, 10);
        sViewsWithIds.put(R.id.contact_layout, 11);
        sViewsWithIds.put(R.id.time_layout, 12);
        sViewsWithIds.put(R.id.bottom_layout, 13);
        sViewsWithIds.put(R.id.bottom_view, 14);
        sViewsWithIds.put(R.id.btn_cancel_order, 15);
        sViewsWithIds.put(R.id.btn_to_pay, 16);
        sViewsWithIds.put(R.id.btn_change, 17);
        sViewsWithIds.put(R.id.btn_refund_ticket, 18);
        sViewsWithIds.put(R.id.btn_go_check_in, 19);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityETicketOrderDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ActivityETicketOrderDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: field 0 is the toolbar binding, which onFieldChange
        // handles as case 0.
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[14]
            , (com.talrarix.base.common.widget.AirButton) bindings[15]
            , (com.talrarix.base.common.widget.AirButton) bindings[17]
            , (com.talrarix.base.common.widget.AirButton) bindings[19]
            , (com.talrarix.base.common.widget.AirButton) bindings[18]
            , (com.talrarix.base.common.widget.AirButton) bindings[16]
            , (com.talrarix.elder.common.layout.EContactShowLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[2]
            , (com.talrarix.elder.common.layout.EOrderStatusLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (com.talrarix.elder.common.layout.EOrderTimeLayout) bindings[12]
            , (com.talrarix.base.common.layout.TextLayout) bindings[10]
            , (com.talrarix.base.common.layout.TextLayout) bindings[5]
            , (com.talrarix.base.common.layout.TextLayout) bindings[4]
            , (com.talrarix.base.common.layout.TextLayout) bindings[6]
            , (com.talrarix.elder.databinding.LayoutEToolbarBinding) bindings[1]
            , (android.widget.TextView) bindings[8]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag mapBindings read to locate this root view; setRootTag below then records
        // this binding on the root.
        this.mboundView0.setTag(null);
        // Makes this binding the container of the toolbar binding, so a rebind the toolbar
        // requests is scheduled through this binding.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        // Sets the invalidate-all bit, so the first executeBindings pushes the current model into
        // the toolbar, null if none was set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, which drops any other bits; 0x4 alone is still enough
                // to make executeBindings push the model.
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
        // A pending change inside the included toolbar alone keeps this true even when this
        // binding's own flags are clear.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the toolbarModel id is accepted; any other id returns false and changes nothing,
        // which tells the caller this layout has no such variable.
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
        // Notifies observers of this binding, then schedules a rebind instead of binding at once;
        // several sets before the next frame lead to a single executeBindings.
        notifyPropertyChanged(BindingVariables.toolbarModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarding the owner lets LiveData bound inside the toolbar layout follow the same
        // lifecycle as this screen.
        this.toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the toolbar, is observed; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((com.talrarix.elder.databinding.LayoutEToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(com.talrarix.elder.databinding.LayoutEToolbarBinding Toolbar, int fieldId) {
        // Only a change of all fields (_all) sets bit 0x1 and returns true; a single-property
        // change of the toolbar binding returns false and marks nothing.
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
        // The flags are copied and reset under the lock, so a change made while binding runs sets
        // fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.talrarix.elder.common.model.base.ToolbarModel toolbarModel = mToolbarModel;
        // Mask 0x6 covers the model bit and invalidate-all: after setToolbarModel the flags are
        // 0x2 and 0x2 & 0x6 = 2, so the model is pushed; after only a toolbar change the flags are
        // 0x1 and 0x1 & 0x6 = 0, so the push is skipped.
        if ((dirtyFlags & 0x6L) != 0) {

            this.toolbar.setToolbarModel(toolbarModel);
        }
        // Runs the toolbar's pending bindings on every pass, including when none of this binding's
        // own bits were set.
        executeBindingsOn(toolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): toolbarModel
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
