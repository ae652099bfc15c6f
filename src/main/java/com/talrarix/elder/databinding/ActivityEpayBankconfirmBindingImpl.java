/*
 * Connects the bank-confirm screen's layout to its view fields and keeps the included toolbar and
 * bottom-bar bindings in step with one ToolbarModel. The constructor maps the inflated tree into a
 * slot array, hands the slots to the parent, registers both includes as observed children and
 * schedules a first bind. Setters and child change callbacks only set bits in a shared dirty mask
 * under the object's lock and request a rebind. executeBindings later reads and clears that mask,
 * pushes the model into the toolbar when needed and then runs both children's pending bindings.
 */
package com.talrarix.elder.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import binding.BindingVariables;

public class ActivityEpayBankconfirmBindingImpl extends ActivityEpayBankconfirmBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Twelve slots: 0 is the root, 1 and 2 hold the included toolbar and bottom-bar bindings,
        // and 3 through 11 hold the views found by id below.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        // Slot 0 is the parent that contains both includes; each layout name pairs with the slot
        // and layout resource at the same array index.
        sIncludes.setIncludes(0, 
            new String[] {"layout_e_toolbar", "layout_ebottom_payconfirm"},
            new int[] {1, 2},
            new int[] {com.talrarix.elder.R.layout.layout_e_toolbar,
                com.talrarix.elder.R.layout.layout_ebottom_payconfirm});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.talrarix.elder.R.id.tv_pay_time_desc, 3);
        sViewsWithIds.put(com.talrarix.elder.R.id.rl_bank_info, 4);
        sViewsWithIds.put(com.talrarix.elder.R.id.iv_bank, 5);
        sViewsWithIds.put(com.talrarix.elder.R.id.tv_bank_info, 6);
        sViewsWithIds.put(com.talrarix.elder.R.id.tv_person_info, 7);
        sViewsWithIds.put(com.talrarix.elder.R.id.tv_change_bank, 8);
        sViewsWithIds.put(com.talrarix.elder.R.id.et_bank_no, 9);
        sViewsWithIds.put(com.talrarix.elder.R.id.et_valid_date, 10);
        sViewsWithIds.put(com.talrarix.elder.R.id.et_safe_code, 11);
    }

    public ActivityEpayBankconfirmBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and fills the slot array; routing it through the private
        // constructor lets the super call receive the views before any field here is set.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityEpayBankconfirmBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observed local fields: 0 for layoutBottom and 1 for toolbar,
        // matching onFieldChange. Each cast slot must line up with the maps above, or the cast
        // fails.
        super(bindingComponent, root, 2
            , (com.talrarix.elder.pay.view.EPayBankView) bindings[9]
            , (com.talrarix.elder.common.ui.view.edittext.ENumberEdittext) bindings[11]
            , (com.talrarix.elder.pay.view.EPaySafeDateView) bindings[10]
            , (android.widget.ImageView) bindings[5]
            , (com.talrarix.elder.databinding.LayoutEbottomPayconfirmBinding) bindings[2]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[4]
            , (com.talrarix.elder.databinding.LayoutEToolbarBinding) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (com.talrarix.elder.pay.view.EPayTimeDescView) bindings[3]
            , (com.talrarix.base.common.ui.textview.MarqueeTextView) bindings[7]
            );
        // Registers the include as a child so its changes reach onFieldChange and it binds along
        // with this one.
        setContainedBinding(this.layoutBottom);
        // Clears the layout tag that mapBindings used to locate this view.
        this.layoutRootView.setTag(null);
        setContainedBinding(this.toolbar);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings pushes the current model into the
        // toolbar.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 is the full-refresh bit; assigning drops other bits, but once 0x8 is set
                // the 0xc test in executeBindings passes whatever else was set.
                mDirtyFlags = 0x8L;
        }
        toolbar.invalidateAll();
        layoutBottom.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work here or in either include counts, so callers see pending bindings for
            // the whole tree.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        if (layoutBottom.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only toolbarModel is accepted; any other id returns false so the caller knows the
        // variable was not taken.
        if (BindingVariables.toolbarModel == variableId) {
            setToolbarModel((com.talrarix.elder.common.model.base.ToolbarModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setToolbarModel(@Nullable com.talrarix.elder.common.model.base.ToolbarModel ToolbarModel) {
        this.mToolbarModel = ToolbarModel;
        synchronized(this) {
            // Bit 0x4 records a new model; notifyPropertyChanged informs observers of this binding
            // and requestRebind schedules executeBindings.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingVariables.toolbarModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passing the owner to both includes lets them observe lifecycle-aware data with the same
        // owner.
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbar.setLifecycleOwner(lifecycleOwner);
        this.layoutBottom.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutBottom((com.talrarix.elder.databinding.LayoutEbottomPayconfirmBinding) object, fieldId);
            case 1 :
                return onChangeToolbar((com.talrarix.elder.databinding.LayoutEToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutBottom(LayoutEbottomPayconfirmBinding LayoutBottom, int fieldId) {
        // Only a whole-binding change of the include dirties this one; any other field id returns
        // false, meaning no rebind.
        if (fieldId != BindingVariables._all) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }
    private boolean onChangeToolbar(LayoutEToolbarBinding Toolbar, int fieldId) {
        if (fieldId != BindingVariables._all) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshots and clears the mask under the lock, so changes arriving during this pass
            // set fresh bits and get their own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.talrarix.elder.common.model.base.ToolbarModel toolbarModel = mToolbarModel;

        // 0xc is the model bit 0x4 plus the full-refresh bit 0x8. After only setToolbarModel, 0x4
        // & 0xc = 0x4, so the toolbar gets the model; after only a toolbar change, 0x2 & 0xc = 0,
        // so it is skipped, yet the include still rebinds below.
        if ((dirtyFlags & 0xcL) != 0) {
            this.toolbar.setToolbarModel(toolbarModel);
        }
        executeBindingsOn(toolbar);
        executeBindingsOn(layoutBottom);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutBottom
        flag 1 (0x2L): toolbar
        flag 2 (0x4L): toolbarModel
        flag 3 (0x8L): null
    flag mapping end*/
}
