/*
 * Concrete data binding for dialog_obrevo. mapBindings fills a two-slot array from the view tree:
 * slot 0 holds the root RelativeLayout, and slot 1 holds the view whose id sViewsWithIds maps to
 * 1, dxCaptcha. The private constructor hands slot 1 to the base class field and keeps the root
 * privately. With no variables or observed fields, rebinding only sets and clears the dirty flag
 * under the binding's lock.
 */
package com.talrarix.base.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talrarix.base.R;
import com.dx.mobile.captcha.DXCaptchaView;

public class DialogObrevoBindingImpl extends DialogObrevoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the captcha id to array index 1. Index 0 is kept for the root, which is why the
        // size passed to mapBindings is 2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.dxCaptcha, 1);
    }
    @NonNull
    private final RelativeLayout boundRootView;

    public DialogObrevoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private DialogObrevoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (DXCaptchaView) bindings[1]
            );
        this.boundRootView = (RelativeLayout) bindings[0];
        // setTag(null) drops the layout's own root tag before setRootTag attaches this binding to
        // root.
        this.boundRootView.setTag(null);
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
            // Any nonzero value, including the bit invalidateAll sets, counts as pending until
            // executeBindings clears it.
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
        // No observable fields are tracked, so a field change never triggers a rebind.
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
