/*
 * Concrete search-bar binding created from a single root view. Unlike the tag-based layouts,
 * sViewsWithIds maps the three child ids to array slots, so mapBindings finds them by id. The root
 * RelativeLayout fills slot 0. The layout has no variables: setVariable accepts every id,
 * onFieldChange never reports a change, and executeBindings only clears mDirtyFlags.
 */
package com.talrarix.elder.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talrarix.elder.R;

public class LayoutESearchViewBindingImpl extends LayoutESearchViewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each slot number must match the cast in the private constructor; et_search goes to slot
        // 1 and is cast to EditText, iv_clear_data to slot 2 as ImageView, and tv_cancel_search to
        // slot 3 as TextView.
        sViewsWithIds.put(R.id.et_search, 1);
        sViewsWithIds.put(R.id.iv_clear_data, 2);
        sViewsWithIds.put(R.id.tv_cancel_search, 3);
    }
    /**
     * An initial -1 makes hasPendingBindings true until executeBindings first clears it.
     */
    private long mDirtyFlags = -1L;

    public LayoutESearchViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root in slot 0 plus the three id-mapped children.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LayoutESearchViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (EditText) bindings[1]
            , (ImageView) bindings[2]
            , (RelativeLayout) bindings[0]
            , (TextView) bindings[3]
            );
        // Only the root's mapping tag is cleared, because the three children were found by id
        // rather than by tag.
        rlSearchView.setTag(null);
        // Storing this binding on the root lets a later lookup on that view return this instance.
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
        // Always reports true, whatever variableId is passed.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No expressions are evaluated, so clearing the flag is the whole rebind.
            mDirtyFlags = 0;
        }
    }

}
