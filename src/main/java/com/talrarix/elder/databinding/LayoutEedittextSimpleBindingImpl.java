/*
 * Connects three views of one layout, found through mapBindings, to the fields of
 * LayoutEedittextSimpleBinding, and keeps a single dirty-flag word guarded by the instance lock.
 * Nothing is bound: setVariable stores nothing, onFieldChange ignores changes, and executeBindings
 * just clears the flags.
 */
package com.talrarix.elder.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class LayoutEedittextSimpleBindingImpl extends LayoutEedittextSimpleBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public LayoutEedittextSimpleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // mapBindings collects 3 tagged views by binding number. There are no included layouts or
        // id-only views, since both tables are null.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 3, sIncludes, sViewsWithIds));
    }
    private LayoutEedittextSimpleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // Slot 0 becomes tvTitle, 1 etContent and 2 viewLine; a wrong view type in any slot throws
        // ClassCastException.
        super(bindingComponent, roots[0], 0
            , (com.talrarix.base.view.EditTextBase) bindings[1]
            , (android.widget.TextView) bindings[0]
            , (com.talrarix.base.view.EditLineBaseView) bindings[2]
            );
        this.etContent.setTag(null);
        this.tvTitle.setTag(null);
        this.viewLine.setTag(null);
        // Stores the binding on the root so a later bind on it returns this instance.
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One set bit marks the whole binding dirty, because no variable has its own bit.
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
            // Returns true for any id, storing nothing.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the entire rebind.
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
