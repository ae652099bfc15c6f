/*
 * Concrete binding for dialog_efinger_print that locates its views by id and tracks a dirty-flag
 * word, but binds no variables. The static table maps three view ids to slots 1 to 3 of the array
 * mapBindings fills, and slot 0 holds the root LinearLayout. invalidateAll sets a flag and
 * requests a rebind, and executeBindings only clears it, so a rebind changes no views.
 */
package com.talrarix.elder.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talrarix.elder.R;

public class DialogEfingerPrintBindingImpl extends DialogEfingerPrintBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The slot numbers here must match the indices the private constructor reads.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_info_title, 1);
        sViewsWithIds.put(R.id.tv_msginfo, 2);
        sViewsWithIds.put(R.id.tv_cancel, 3);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public DialogEfingerPrintBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Requests 4 slots: the root plus the three ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DialogEfingerPrintBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes cancel, title and message in that order, so slots 3, 1 and 2 are
        // passed in that order.
        super(bindingComponent, root, 0
            , (TextView) bindings[3]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Tags the root with this binding so it can later be looked up from the view.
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
            // True from construction until the first executeBindings, because the field starts
            // non-zero and invalidateAll sets it to 1.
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
    /**
     * Starts with every bit set, so the binding reports pending work before invalidateAll lowers
     * it to 1; executeBindings sets it to 0.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
