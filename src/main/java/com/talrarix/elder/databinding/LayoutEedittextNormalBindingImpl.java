/*
 * Connects the five views of one layout, found through mapBindings, to the typed fields of
 * LayoutEedittextNormalBinding, and tracks pending rebinds in one dirty-flag word guarded by the
 * instance lock. Nothing is bound: setVariable accepts any id without storing it, onFieldChange
 * ignores every change, and executeBindings only clears the flags.
 */
package com.talrarix.elder.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class LayoutEedittextNormalBindingImpl extends LayoutEedittextNormalBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public LayoutEedittextNormalBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // mapBindings gathers 5 tagged views from roots by binding number. There are no included
        // layouts or id-only views, since both static tables are null.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 5, sIncludes, sViewsWithIds));
    }
    private LayoutEedittextNormalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // Slot 0 becomes tvTitle, 1 edEditTextContent, 2 ivArrow, 3 lineEditTextBottom and 4
        // tvErrorTip; a slot of the wrong view type throws ClassCastException.
        super(bindingComponent, roots[0], 0
            , (com.talrarix.base.view.EditTextBase) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (com.talrarix.base.view.EditLineBaseView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[0]
            );
        this.edEditTextContent.setTag(null);
        this.ivArrow.setTag(null);
        this.lineEditTextBottom.setTag(null);
        this.tvErrorTip.setTag(null);
        this.tvTitle.setTag(null);
        // Records this binding on the root, so binding the same root again returns this instance.
        setRootTag(roots);
        // Marks the new binding dirty and asks for a rebind, so hasPendingBindings is true until
        // executeBindings runs.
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
            // Always returns true, whatever the id or value.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is all the rebind does; no view is written.
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
