/*
 * Connects a form screen's views to one bindable value, a ToolbarModel, which it forwards to an
 * included toolbar binding. The constructor has mapBindings fill a 24-slot array from the root
 * view. It then hands the named views to the superclass, wraps up to three optional grey-top
 * views, registers the toolbar as a watched child and marks everything for a first bind.
 * setToolbarModel and changes in the toolbar set bits in mDirtyFlags under a lock. executeBindings
 * later takes and clears those bits, pushes the model to the toolbar when needed, and then runs
 * the toolbar's own pending bindings.
 */
package com.talrarix.elder.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import binding.BindingVariables;

public class ActivityEoppChinaAddBindingImpl extends ActivityEoppChinaAddBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Root slot 0 includes one layout_e_toolbar, whose binding goes in slot 5; the size 24
        // matches the count given to mapBindings below.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(24);
        sIncludes.setIncludes(0, 
            new String[] {"layout_e_toolbar"},
            new int[] {5},
            new int[] {com.talrarix.elder.R.layout.layout_e_toolbar});
        // View ids map to fixed slots 6 to 23. Slots 0 to 4 have no entry here, so mapBindings
        // fills them from the layout's tags instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.talrarix.elder.R.id.tv_name_tip, 6);
        sViewsWithIds.put(com.talrarix.elder.R.id.tv_card_scan, 7);
        sViewsWithIds.put(com.talrarix.elder.R.id.layout_nation, 8);
        sViewsWithIds.put(com.talrarix.elder.R.id.et_last_name, 9);
        sViewsWithIds.put(com.talrarix.elder.R.id.et_first_name, 10);
        sViewsWithIds.put(com.talrarix.elder.R.id.et_enlast_name, 11);
        sViewsWithIds.put(com.talrarix.elder.R.id.et_enfirst_name, 12);
        sViewsWithIds.put(com.talrarix.elder.R.id.layout_birthday, 13);
        sViewsWithIds.put(com.talrarix.elder.R.id.layout_gender, 14);
        sViewsWithIds.put(com.talrarix.elder.R.id.et_user_phone, 15);
        sViewsWithIds.put(com.talrarix.elder.R.id.tv_credit_type, 16);
        sViewsWithIds.put(com.talrarix.elder.R.id.et_credit_no, 17);
        sViewsWithIds.put(com.talrarix.elder.R.id.layout_nation_issue, 18);
        sViewsWithIds.put(com.talrarix.elder.R.id.layout_card_date, 19);
        sViewsWithIds.put(com.talrarix.elder.R.id.view_cardvaliddate, 20);
        sViewsWithIds.put(com.talrarix.elder.R.id.sl_ff_card_type, 21);
        sViewsWithIds.put(com.talrarix.elder.R.id.il_member_card, 22);
        sViewsWithIds.put(com.talrarix.elder.R.id.btn_opportunity_save, 23);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Bindings for up to three optional grey-top views in slots 2, 3 and 4; each stays null when
     * its slot is empty.
     */
    @Nullable
    private final com.talrarix.base.databinding.ViewTopGreyBinding mboundView1;
    @Nullable
    private final com.talrarix.base.databinding.ViewTopGreyBinding mboundView11;
    @Nullable
    private final com.talrarix.base.databinding.ViewTopGreyBinding mboundView12;

    /**
     * mapBindings walks the root view once and returns the slot array that the private constructor
     * unpacks.
     */
    public ActivityEoppChinaAddBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private ActivityEoppChinaAddBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of watched child objects, used only by the toolbar, which is
        // registered below as local field 0. The cast order must match the superclass
        // constructor's parameter order, or views land in the wrong fields or fail their casts.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[23]
            , (com.talrarix.base.common.layout.IDNumberLayout) bindings[17]
            , (com.talrarix.elder.common.ui.view.edittext.EOneCnEnEditText) bindings[12]
            , (com.talrarix.elder.common.ui.view.edittext.EOneCnEnEditText) bindings[11]
            , (com.talrarix.elder.common.ui.view.edittext.EOneCnEnEditText) bindings[10]
            , (com.talrarix.elder.common.ui.view.edittext.EOneCnEnEditText) bindings[9]
            , (com.talrarix.elder.common.layout.EPhoneLayout) bindings[15]
            , (com.talrarix.base.common.layout.MemberCardLayout) bindings[22]
            , (com.talrarix.base.common.layout.DateLayout) bindings[13]
            , (com.talrarix.base.common.layout.DateLayout) bindings[19]
            , (com.talrarix.base.common.layout.GenderLayout) bindings[14]
            , (com.talrarix.base.common.layout.NationLayout) bindings[8]
            , (com.talrarix.base.common.layout.NationLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[1]
            , (com.talrarix.elder.ticketbook.view.FFCardTypeNoLayout) bindings[21]
            , (com.talrarix.elder.databinding.LayoutEToolbarBinding) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (com.talrarix.elder.ticketbook.view.IDTypeNoLayout) bindings[16]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[20]
            );
        // Clears the tags that mapBindings used to find the content and root views.
        this.llContent.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Each grey-top slot is checked first, so bind is only called for a view the layout
        // actually produced.
        this.mboundView1 = bindings[2] != null ? com.talrarix.base.databinding.ViewTopGreyBinding.bind((android.view.View) bindings[2]) : null;
        this.mboundView11 = bindings[3] != null ? com.talrarix.base.databinding.ViewTopGreyBinding.bind((android.view.View) bindings[3]) : null;
        this.mboundView12 = bindings[4] != null ? com.talrarix.base.databinding.ViewTopGreyBinding.bind((android.view.View) bindings[4]) : null;
        // Makes the toolbar local field 0, so its change events reach onFieldChange with id 0.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        // Replaces the all-ones starting value of mDirtyFlags with the single invalidateAll bit
        // and schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x4. Together with toolbar.invalidateAll, this makes the next
                // executeBindings push the model and rebind the toolbar.
                mDirtyFlags = 0x4L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Work is pending when any bit of this binding is set or when the toolbar still has work
        // of its own.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true only for the toolbarModel id, even when the value is null; any other id is
        // ignored and reports false.
        boolean variableSet = true;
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
        // Bit 0x2 marks a new model; executeBindings tests it through mask 0x6.
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingVariables.toolbarModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the toolbar, is watched; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((com.talrarix.elder.databinding.LayoutEToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(com.talrarix.elder.databinding.LayoutEToolbarBinding Toolbar, int fieldId) {
        // Only a whole-object change of the toolbar sets bit 0x1; other field ids report no
        // change.
        if (fieldId == BindingVariables._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock means a bit set while binding runs is kept
        // for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.talrarix.elder.common.model.base.ToolbarModel toolbarModel = mToolbarModel;
        // Mask 0x6 covers the model bit and the invalidateAll bit. After setToolbarModel the flags
        // are 0x2, and 0x2 & 0x6 = 0x2, so the model is pushed. A toolbar-only change gives 0x1 &
        // 0x6 = 0, so the push is skipped.
        if ((dirtyFlags & 0x6L) != 0) {
            this.toolbar.setToolbarModel(toolbarModel);
        }
        // Runs whatever the flags are, so the toolbar always applies its own pending bindings.
        executeBindingsOn(toolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Toolbar
        flag 1 (0x2L): toolbarModel
        flag 2 (0x4L): invalidateAll
    flag mapping end*/
}
