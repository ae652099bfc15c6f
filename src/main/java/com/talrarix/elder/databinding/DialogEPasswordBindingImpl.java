/*
 * Concrete binding for the password dialog. A static table maps each view id to a slot index, and
 * the constructor lets mapBindings fill an array of eight slots from the inflated tree, then hands
 * the slots to the parent constructor. The layout has no variables or expressions, so the dirty
 * flag only records that a rebind was requested, and executeBindings just clears it.
 */
package com.talrarix.elder.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talrarix.elder.R;

public class DialogEPasswordBindingImpl extends DialogEPasswordBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers must match the array indexes read in the private constructor; for example
        // iv_dialog_close is slot 2 and becomes ivDialogClose. Slot 0 is the root
        // ConstraintLayout, which is why mapBindings is asked for 8 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_dialog_title, 1);
        sViewsWithIds.put(R.id.iv_dialog_close, 2);
        sViewsWithIds.put(R.id.tv_dialog_content, 3);
        sViewsWithIds.put(R.id.tv_dialog_mileage_amount, 4);
        sViewsWithIds.put(R.id.tv_milage_tag, 5);
        sViewsWithIds.put(R.id.tv_user_mileage, 6);
        sViewsWithIds.put(R.id.pwd_edit_dialog, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DialogEPasswordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private DialogEPasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields because nothing in this layout is observed, so onFieldChange has no
        // ids to handle and returns false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (com.talrarix.base.view.PayPasswordEditText) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Attaches this binding to the root view so a later lookup from that view finds it;
        // invalidateAll then sets bit 0x1 and schedules the first binding pass.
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
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
