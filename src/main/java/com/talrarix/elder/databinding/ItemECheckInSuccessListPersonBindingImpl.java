/*
 * Concrete binding for the per-person item that only locates views. mapBindings fills six slots:
 * slot 0 is the root, and slots 1 to 5 come from the ids in sViewsWithIds. The private constructor
 * hands those slots to the superclass in its parameter order. The layout has no binding
 * expressions, so the dirty flags track a single invalidate bit, and executeBindings clears it
 * without touching any view.
 */
package com.talrarix.elder.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talrarix.elder.R;

public class ItemECheckInSuccessListPersonBindingImpl extends ItemECheckInSuccessListPersonBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the five child ids to slots 1 to 5; slot 0 is left for the root ConstraintLayout.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tl_person_checkin, 1);
        sViewsWithIds.put(R.id.btn_again_check_in, 2);
        sViewsWithIds.put(R.id.btn_cancel_check_in, 3);
        sViewsWithIds.put(R.id.line_check_in_bottom, 4);
        sViewsWithIds.put(R.id.btn_boarding_info, 5);
    }

    /**
     * Six slots: the root plus the five views found by id.
     */
    public ItemECheckInSuccessListPersonBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemECheckInSuccessListPersonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass parameter order, not slot order. For example, slot 2
        // becomes btnAgainCheckIn and slot 0 becomes itemLayout.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (com.talrarix.base.common.widget.AirButton) bindings[5]
            , (com.talrarix.base.common.widget.AirButton) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.view.View) bindings[4]
            , (com.talrarix.base.common.layout.TextLayout) bindings[1]
            );
        // Only the root carried a binding tag, so it is the only tag to clear.
        this.itemLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * 0x1 is the only flag, so setting it marks the single pending pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Stays true from construction until the first executeBindings clears the flags.
     */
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

    /**
     * There are no values to write into views. Clearing the flags is the whole pass and makes
     * hasPendingBindings return false.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
