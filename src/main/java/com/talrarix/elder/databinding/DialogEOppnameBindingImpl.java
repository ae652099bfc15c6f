/*
 * Concrete binding for dialog_e_oppname that resolves its four named views and root in one walk of
 * the tree. The public constructor builds a 5-slot array via mapBindings and the private one casts
 * slots into the parent's fields, tags the root and marks the binding dirty. Since the layout has
 * no variables or observed fields, rebinding only clears mDirtyFlags under the instance lock.
 */
package com.talrarix.elder.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talrarix.elder.R;

public class DialogEOppnameBindingImpl extends DialogEOppnameBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps ids to slots 1 through 4; slot 0 is left for the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_info_title, 1);
        sViewsWithIds.put(R.id.recycler_view, 2);
        sViewsWithIds.put(R.id.tv_cancle, 3);
        sViewsWithIds.put(R.id.tv_confirm, 4);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public DialogEOppnameBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 5 is the root plus four mapped ids; sIncludes is null as no included layouts are
        // bound.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DialogEOppnameBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Indices follow sViewsWithIds: recycler_view is slot 2, so the HalfRecyclerview cast uses
        // bindings[2], and tv_info_title at 1 feeds tvInfoTitle. The 0 means no observed fields.
        super(bindingComponent, root, 0
            , (com.talrarix.base.common.ui.recyclerview.HalfRecyclerview) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        // The root is slot 0 and must be a LinearLayout or this cast throws ClassCastException;
        // its tag is cleared after mapping.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Saves this binding on the root so it can be retrieved from that view later.
        setRootTag(root);
        // Raises the dirty bit so executeBindings runs once on the next scheduled pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the single flag 0x1 this layout uses, then requestRebind schedules
                // executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports work pending until executeBindings sets the flags back to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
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
