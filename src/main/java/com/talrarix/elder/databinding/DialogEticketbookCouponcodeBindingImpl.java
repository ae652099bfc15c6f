/*
 * Builds DialogEticketbookCouponcodeBinding from an inflated view tree using a ten-entry id table
 * and an eleven-slot array from mapBindings, with the root in slot 0. The private constructor
 * casts each slot to the matching superclass parameter in order and places slot 0 fourth, as
 * layoutRoot. With no variables and no observed fields, setVariable and onFieldChange always
 * return false. The only shared state is mDirtyFlags: invalidateAll and executeBindings write it
 * and hasPendingBindings reads it, each inside synchronized(this).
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
 * Slot 0 is the root, then the views with ids; the slot numbers line up with the casts in the
 * private constructor.
 */
public class DialogEticketbookCouponcodeBindingImpl extends DialogEticketbookCouponcodeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_close_dialog, 1);
        sViewsWithIds.put(R.id.iv_help_tip_code, 2);
        sViewsWithIds.put(R.id.layout_coupon_code, 3);
        sViewsWithIds.put(R.id.rb_coupon_code, 4);
        sViewsWithIds.put(R.id.recycler_view, 5);
        sViewsWithIds.put(R.id.rg_coupon_type, 6);
        sViewsWithIds.put(R.id.rl_bottom_sheet, 7);
        sViewsWithIds.put(R.id.tv_coupon_dialog_cancel, 8);
        sViewsWithIds.put(R.id.tv_coupon_dialog_confirm, 9);
        // Numbers run from 1 to 10 without gaps. Adding a view means a new number here, a higher
        // count in mapBindings and a new cast in the constructor.
        sViewsWithIds.put(R.id.tv_couponcode_tip, 10);
    }

    public DialogEticketbookCouponcodeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is ten ids plus slot 0 for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private DialogEticketbookCouponcodeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the superclass parameters, not slot order: slot 0 comes fourth
        // because layoutRoot is the fourth view parameter.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (com.talrarix.elder.ticketbook.view.ETicketCouponCodeView) bindings[3]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (android.widget.RadioButton) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.RadioGroup) bindings[6]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            );
        this.layoutRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // This layout declares no variables.
        variableSet = false;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing inside one lock means an invalidateAll on another thread lands
            // either before the copy or after the reset, never between them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flags
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): invalidate all
    flag mapping end*/
}
