/*
 * Concrete binding for the contact-person layout, built from an array of root views. mapBindings
 * fills eight slots, and the private constructor casts each slot into the typed parameters of the
 * parent constructor and clears each view's tag. It then attaches the binding to the roots and
 * marks everything dirty. No variables or observable fields exist, so setVariable, onFieldChange
 * and executeBindings never touch the views.
 */
package com.talrarix.elder.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class LayoutEconnectPersonBindingImpl extends LayoutEconnectPersonBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    public LayoutEconnectPersonBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // The slot count 8 must match the number of casts passed to super; if a bound view is
        // added without raising both together, a slot stays null or the index goes out of range.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 8, sIncludes, sViewsWithIds));
    }
    private LayoutEconnectPersonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // Only roots[0] becomes the parent's root view, while the whole array is still tagged by
        // setRootTag below.
        super(bindingComponent, roots[0], 0
            , (com.talrarix.base.view.EditTextBase) bindings[2]
            , (com.talrarix.elder.common.ui.view.edittext.EEmailEditText) bindings[7]
            , (com.talrarix.elder.common.ui.view.edittext.EPhoneEditText) bindings[6]
            , (com.talrarix.base.view.EditLineBaseView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[0]
            );
        // mapBindings locates these views through their tags, so each plain tag is cleared once
        // every slot is filled.
        this.etAirConnectPerson.setTag(null);
        this.etConnectEmail.setTag(null);
        this.etPhone.setTag(null);
        this.linePersonBottom.setTag(null);
        this.tvAddConnect.setTag(null);
        this.tvNameTitle.setTag(null);
        this.tvPersonErrorTip.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(roots);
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
        // Returning false tells the library that no watched field changed, so observable updates
        // never trigger a rebind here.
        return false;
    }

    @Override
    protected void executeBindings() {
        // no bound variables, only the dirty flags are cleared
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
