/*
 * Concrete binding for layout_e_bankcard with no variables or expressions: the constructor maps
 * seven tagged views into the parent's fields and schedules one rebind. mDirtyFlags is the only
 * state. invalidateAll sets it, executeBindings clears it, and hasPendingBindings reads it under
 * the same lock.
 */
package com.talrarix.elder.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talrarix.base.view.BankEditTextField;
import com.talrarix.base.view.EditLineBaseView;

public class LayoutEBankcardBindingImpl extends LayoutEBankcardBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public LayoutEBankcardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // mapBindings fills a seven-slot array from each view's binding tag; because sViewsWithIds
        // is null, no view is picked up by id.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 7, sIncludes, sViewsWithIds));
    }
    private LayoutEBankcardBindingImpl(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // Slot order follows the tags, so bindings[0] is the title and bindings[6] the error tip;
        // reordering these casts would hand views to the wrong fields.
        super(bindingComponent, roots[0], 0
            , (BankEditTextField) bindings[3]
            , (EditLineBaseView) bindings[5]
            , (TextView) bindings[2]
            , (TextView) bindings[6]
            , (TextView) bindings[4]
            , (TextView) bindings[1]
            , (TextView) bindings[0]
            );
        // Clears the tags that mapBindings used to locate each view, so none is left on them after
        // binding.
        this.edEditTextContent.setTag(null);
        this.lineEditTextBottom.setTag(null);
        this.tvBanknoBefore.setTag(null);
        this.tvErrorTip.setTag(null);
        this.tvScan.setTag(null);
        this.tvTipInfo.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value marks work pending, and 0x1 is the only bit used because
                // there is nothing else to track.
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
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting to 0 is the whole binding step; with no expressions, nothing is written to
            // the views.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
