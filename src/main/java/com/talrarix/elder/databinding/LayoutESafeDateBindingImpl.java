/*
 * Concrete binding for the safe date layout, built from an array of root views whose first element
 * becomes the binding root. mapBindings fills three slots: slot 0 is the title, slot 1 the edit
 * field and slot 2 the bottom line. The layout declares no variables, so executeBindings only
 * clears the pending state. mDirtyFlags is the only state: invalidateAll sets it, executeBindings
 * clears it, and hasPendingBindings reads it, each under the object's lock.
 */
package com.talrarix.elder.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talrarix.base.view.EditLineBaseView;
import com.talrarix.base.view.SafeEditTextField;

public class LayoutESafeDateBindingImpl extends LayoutESafeDateBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Starts at -1, with all bits set, so hasPendingBindings reports true from construction until
     * the first executeBindings runs.
     */
    private long mDirtyFlags = -1L;

    public LayoutESafeDateBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // With sIncludes and sViewsWithIds both null, mapBindings finds views only by the tags the
        // layout assigns, and the count 3 sizes the slot array.
        this(bindingComponent, roots, ViewDataBinding.mapBindings(bindingComponent, roots, 3, sIncludes, sViewsWithIds));
    }
    private LayoutESafeDateBindingImpl(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        super(bindingComponent, roots[0], 0
            , (SafeEditTextField) bindings[1]
            , (EditLineBaseView) bindings[2]
            , (TextView) bindings[0]
            );
        // The tags used for mapping are cleared once each view is captured in its field.
        this.edEditTextContent.setTag(null);
        this.lineEditTextBottom.setTag(null);
        this.tvTitle.setTag(null);
        // setRootTag records this binding on the roots, so a later bind or lookup on the same view
        // returns this instance.
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // One bit is enough because nothing else is tracked; requestRebind then schedules
            // executeBindings.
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
        // Returns true for any variableId and ignores the value.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is pushed to the views, so execution only resets the flag, and
            // hasPendingBindings stays false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }

}
