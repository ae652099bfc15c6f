/*
 * Binds the inset item layout, which has a single root view. mapBindings fills three slots from
 * that root: slot 0 is the root LinearLayout, and slots 1 and 2 are the image and title, found by
 * resource id. The root's tag is cleared, the root is tagged with this binding and a rebind is
 * requested. executeBindings only resets the dirty flag, because no variables are bound.
 */
package com.talrarix.elder.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talrarix.elder.R;

public class ItemEFlgDynDetailsModelInsetBindingImpl extends ItemEFlgDynDetailsModelInsetBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 1 holds the view with id iv_image and slot 2 the one with tv_title. The array size
        // of 3 covers slots 0 to 2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_image, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
    }
    /**
     * The root view in slot 0. Only this class keeps it, as the parent declares no field for it.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * All bits are set so a binding is pending until the first executeBindings call.
     */
    private long mDirtyFlags = -1L;

    public ItemEFlgDynDetailsModelInsetBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemEFlgDynDetailsModelInsetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Unlike the other bindings in this package, this one takes a single root, so the parent
        // receives root itself rather than the first element of an array.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Only the root carried a binding tag. The image and title are found by id and have no tag
        // to clear.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called after the root is tagged, so the requested rebind sees a fully wired binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Narrows the flag to bit 0x1 under the lock, then requests the rebind outside it.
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
        // Accepts every variable id without keeping the value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so a change never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Resetting the flag is all this pass does; hasPendingBindings then returns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
