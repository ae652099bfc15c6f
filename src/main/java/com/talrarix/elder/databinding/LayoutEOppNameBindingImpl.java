/*
 * Finds the nine views of the name-entry layout (the root plus eight children) and hands the eight
 * children to the parent class. There are no binding expressions or variables. The dirty mask
 * therefore only signals that the initial pass is pending, and executeBindings just clears it.
 */
package com.talrarix.elder.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talrarix.elder.R;
import com.talrarix.elder.common.ui.view.edittext.EOneCnEnEditText;

public class LayoutEOppNameBindingImpl extends LayoutEOppNameBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each child id to its slot in the bindings array; slot 0 is kept for the root, which
        // is why mapBindings is given a count of 9.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rg_language, 1);
        sViewsWithIds.put(R.id.rb_cn, 2);
        sViewsWithIds.put(R.id.rb_en, 3);
        sViewsWithIds.put(R.id.et_cnlast_name, 4);
        sViewsWithIds.put(R.id.et_cnfirst_name, 5);
        sViewsWithIds.put(R.id.et_last_name, 6);
        sViewsWithIds.put(R.id.et_first_name, 7);
        sViewsWithIds.put(R.id.view_line, 8);
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    public LayoutEOppNameBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private LayoutEOppNameBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots do not follow field order: etCnfirstName comes from slot 5 and etCnlastName from
        // slot 4, matching the id table above.
        super(bindingComponent, root, 0
            , (EOneCnEnEditText) bindings[5]
            , (EOneCnEnEditText) bindings[4]
            , (EOneCnEnEditText) bindings[7]
            , (EOneCnEnEditText) bindings[6]
            , (RadioButton) bindings[2]
            , (RadioButton) bindings[3]
            , (RadioGroup) bindings[1]
            , (View) bindings[8]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag, so setting it marks the single pending pass.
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
            // Nothing is written to the views; clearing the mask makes hasPendingBindings return
            // false after the first pass.
            mDirtyFlags = 0;
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
