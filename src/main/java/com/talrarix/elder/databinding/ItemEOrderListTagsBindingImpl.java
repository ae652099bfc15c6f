/*
 * Shows a tag string in a MarqueeTextView that is itself the layout root. setTag stores the text,
 * raises bit 0x1 under the lock and requests a rebind. executeBindings then copies the text into
 * the view when bit 0x1 or the invalidate-all bit 0x2 is set.
 */
package com.talrarix.elder.databinding;

import android.view.View;

import binding.BindingVariables;

public class ItemEOrderListTagsBindingImpl extends ItemEOrderListTagsBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Both are null: there are no includes and no views found by id, and the lone view is the
        // root in slot 0.
        sViewsWithIds = null;
    }

    public ItemEOrderListTagsBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // One slot, since the root is the only bound view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ItemEOrderListTagsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.talrarix.base.common.ui.textview.MarqueeTextView) bindings[0]
            );
        // Clears the root view's lookup tag; this is the view's own tag, not the mTag text.
        this.tvTag.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is invalidate-all and lies inside the 0x3 mask, so the first pass writes the
                // text even if setTag was never called, giving null text.
                mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // An unknown id stores nothing and returns false.
        if (BindingVariables.tag == variableId) {
            setTag((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTag(@androidx.annotation.Nullable java.lang.String Tag) {
        // The text is stored before the flag is raised, so the next pass reads the new value.
        this.mTag = Tag;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariables.tag);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and clearing under one lock means a setTag during the pass sets a new bit
            // and leads to another pass.
            mDirtyFlags = 0;
        }
        java.lang.String tag = mTag;

        // For example, setTag with "A" leaves 0x1, and 0x1 & 0x3 = 0x1, so tvTag receives "A".
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTag, tag);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Tag
        flag 1 (0x2L): null
    flag mapping end*/
}
