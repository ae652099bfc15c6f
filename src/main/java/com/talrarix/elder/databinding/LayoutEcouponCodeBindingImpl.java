/*
 * Concrete binding for the coupon-code layout. mapBindings fills five slots from the root array,
 * and the constructor casts them into the parent's fields, clears each view's tag and attaches the
 * binding to the roots. invalidateAll runs last so the first pending rebind sees fully built
 * fields. executeBindings has nothing to apply and only resets the dirty flag.
 */
package com.talrarix.elder.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class LayoutEcouponCodeBindingImpl extends LayoutEcouponCodeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    public LayoutEcouponCodeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // Five slots, one for each view passed to super; this count and the casts below have to
        // change together.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 5, sIncludes, sViewsWithIds));
    }
    private LayoutEcouponCodeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        super(bindingComponent, roots[0], 0
            , (com.talrarix.base.view.EditTextBase) bindings[1]
            , (com.talrarix.base.view.EditLineBaseView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[0]
            );
        this.etCouponCode.setTag(null);
        this.lineEditTextBottom.setTag(null);
        this.tvCouponStatus.setTag(null);
        this.tvGetCouponCode.setTag(null);
        this.tvNameTitle.setTag(null);
        setRootTag(roots);
        // Called after all tags are set, so the rebind it requests runs against a finished
        // binding.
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
                // The flag is non-zero from construction until executeBindings zeroes it, so this
                // answers whether that reset has happened since the last invalidateAll.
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
        // no bound variables, only the dirty flags are cleared
        synchronized(this) {
            // Zeroing is the whole rebind, because nothing in the layout is bound to a variable.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
