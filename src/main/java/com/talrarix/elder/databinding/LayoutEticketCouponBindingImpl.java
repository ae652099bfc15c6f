/*
 * Fills the coupon layout's thirteen view handles from one tree walk. The static table gives each
 * id its slot, and mapBindings places every matching view into a 14-slot array with the root at 0.
 * The private constructor then casts slots 1 to 13 into the superclass fields in order. Rebinding
 * comes down to one dirty flag because the layout declares no variables and the binding observes
 * no fields.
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
public class LayoutEticketCouponBindingImpl extends LayoutEticketCouponBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots run 1 to 13 in the same order as the superclass constructor's parameters. A new id
        // needs both a slot here and a matching cast below, and the array size must grow with it.
        sViewsWithIds.put(R.id.rl_card_benefit, 1);
        sViewsWithIds.put(R.id.rl_coupon_chose, 2);
        sViewsWithIds.put(R.id.rl_member_cut, 3);
        sViewsWithIds.put(R.id.rl_mileage_exchange_chose, 4);
        sViewsWithIds.put(R.id.tv_card_benefit, 5);
        sViewsWithIds.put(R.id.tv_card_benefit_content, 6);
        sViewsWithIds.put(R.id.tv_coupon_check, 7);
        sViewsWithIds.put(R.id.tv_coupon_select_info, 8);
        sViewsWithIds.put(R.id.tv_member_coupon_info, 9);
        sViewsWithIds.put(R.id.tv_member_title, 10);
        sViewsWithIds.put(R.id.tv_membercut_check, 11);
        sViewsWithIds.put(R.id.tv_mileage_exchange_info, 12);
        sViewsWithIds.put(R.id.tv_mileage_exchange_title, 13);
    }
    // views
    @NonNull
    private final android.view.View mboundView0;

    public LayoutEticketCouponBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the 13 id slots plus slot 0 for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    public LayoutEticketCouponBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // Variant for trees with several top-level views; roots[0] is the one that gets tagged
        // with this binding.
        this(bindingComponent, roots[0], mapBindings(bindingComponent, roots, 14, sIncludes, sViewsWithIds));
    }
    private LayoutEticketCouponBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            );
        this.mboundView0 = (android.view.View) bindings[0];
        // The root's tag is cleared and then setRootTag stores this binding on it, so later
        // lookups on the root return this instance.
        this.mboundView0.setTag(null);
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
        // Every variable id is refused, so generic setters that rely on the boolean see false.
        boolean variableSet = true;
        // This layout declares no variables.
        variableSet = false;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed here, so a change notification never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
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
