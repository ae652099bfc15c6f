/*
 * Concrete binding for dialog_eticket_mileage_money. The layout has no variables, includes or
 * observed fields, so the only job here is mapping its fourteen slots to the view fields. The
 * dirty-flag machinery remains but has nothing to apply: invalidateAll sets the single
 * invalidate-all bit, and executeBindings merely clears it.
 */
package com.talrarix.elder.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talrarix.elder.R;

public class DialogEticketMileageMoneyBindingImpl extends DialogEticketMileageMoneyBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, so mapBindings needs only the id table.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ids map to slots 1 to 13, and slot 0 is the root, which gives the 14-slot array used in
        // the constructor.
        sViewsWithIds.put(R.id.view_match_parent, 1);
        sViewsWithIds.put(R.id.layout_content, 2);
        sViewsWithIds.put(R.id.iv_close_dialog, 3);
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.iv_help_tip, 5);
        sViewsWithIds.put(R.id.tv_mileage_title_number, 6);
        sViewsWithIds.put(R.id.seekbar_mileage, 7);
        sViewsWithIds.put(R.id.iv_mileage_min, 8);
        sViewsWithIds.put(R.id.iv_mileage_add, 9);
        sViewsWithIds.put(R.id.tv_mileage_most, 10);
        sViewsWithIds.put(R.id.ll_bottom_coupon, 11);
        sViewsWithIds.put(R.id.tv_coupon_dialog_cancel, 12);
        sViewsWithIds.put(R.id.tv_coupon_dialog_confirm, 13);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public DialogEticketMileageMoneyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private DialogEticketMileageMoneyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, so onFieldChange has no ids to handle. The remaining arguments are
        // cast from their slots; for example, slot 7 becomes the CustomerSeekBar.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[11]
            , (com.talrarix.base.common.widget.seekbar.CustomerSeekBar) bindings[7]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Removes the tag that the root view carries from the layout.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial value with just bit 0x1, so hasPendingBindings reports
        // true until the first executeBindings.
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
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is bound, so the pass only resets the flags, and hasPendingBindings returns
            // false afterwards.
            mDirtyFlags = 0;
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): invalidate all
    flag mapping end*/
}
