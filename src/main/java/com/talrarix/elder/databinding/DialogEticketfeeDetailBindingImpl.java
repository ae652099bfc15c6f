/*
 * Fills in the concrete binding for the e-ticket fee dialog. A static table maps view ids to slots
 * in the array that mapBindings fills, and the constructor casts each slot into the base class
 * fields. The layout has no variables or observed fields, so the rebinding methods only set and
 * clear a dirty flag.
 */
package com.talrarix.elder.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talrarix.elder.R;

public class DialogEticketfeeDetailBindingImpl extends DialogEticketfeeDetailBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is held for the root view, and the twelve ids use slots 1 to 12. That is why
        // mapBindings is asked for 13 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.view_match_parent, 1);
        sViewsWithIds.put(R.id.layout_content, 2);
        sViewsWithIds.put(R.id.iv_close_dialog, 3);
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.sc_content, 5);
        sViewsWithIds.put(R.id.ll_ticket_info, 6);
        sViewsWithIds.put(R.id.rl_pay_info, 7);
        sViewsWithIds.put(R.id.rl_epay_info, 8);
        sViewsWithIds.put(R.id.tv_pay_info_title, 9);
        sViewsWithIds.put(R.id.tv_pay_info, 10);
        sViewsWithIds.put(R.id.tv_see_detail, 11);
        sViewsWithIds.put(R.id.tv_pay_confirm, 12);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public DialogEticketfeeDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root and stores each view listed in sViewsWithIds
        // at its slot. For example, view_match_parent lands in bindings[1] and becomes
        // viewMatchParent in the base constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private DialogEticketfeeDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[7]
            , (androidx.core.widget.NestedScrollView) bindings[5]
            , (android.widget.TextView) bindings[12]
            , (com.talrarix.base.common.ui.textview.MarqueeTextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[1]
            );
        // Slot 0 is the layout root. Clearing its tag and then calling setRootTag stores this
        // binding on the root view, where the library can find it later for that view.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the initial all-ones value of the dirty flags with 1 and schedules a first pass
        // of executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flag is written under the same lock that hasPendingBindings and
                // executeBindings use, so a rebind pending on another thread is seen consistently.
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
            // With no expressions to evaluate, a pass only clears the flags, and
            // hasPendingBindings then returns false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
