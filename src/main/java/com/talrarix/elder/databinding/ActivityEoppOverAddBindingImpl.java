/*
 * Implements the over-add form binding, whose only bindable value, a ToolbarModel, is forwarded to
 * an included toolbar binding. Construction runs mapBindings over a 22-slot array and passes
 * seventeen named views to ActivityEoppOverAddBinding. It also wraps up to four optional grey-top
 * views and registers the toolbar as the single watched child. Setters and toolbar changes set
 * bits in mDirtyFlags under a lock. executeBindings takes those bits, pushes the model when the
 * model bit or the invalidate bit is set, and then lets the toolbar run its own bindings.
 */
package com.talrarix.elder.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import binding.BindingVariables;

public class ActivityEoppOverAddBindingImpl extends ActivityEoppOverAddBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The toolbar include hangs off root slot 0, and its binding lands in slot 6 of 22.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(22);
        sIncludes.setIncludes(0, 
            new String[] {"layout_e_toolbar"},
            new int[] {6},
            new int[] {com.talrarix.elder.R.layout.layout_e_toolbar});
        // Ids fill slots 7 to 21; slots 1 to 5 have no id entry, so they are found by tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.talrarix.elder.R.id.tv_name_tip, 7);
        sViewsWithIds.put(com.talrarix.elder.R.id.tv_card_scan, 8);
        sViewsWithIds.put(com.talrarix.elder.R.id.layout_nation, 9);
        sViewsWithIds.put(com.talrarix.elder.R.id.et_last_name, 10);
        sViewsWithIds.put(com.talrarix.elder.R.id.et_first_name, 11);
        sViewsWithIds.put(com.talrarix.elder.R.id.layout_birthday, 12);
        sViewsWithIds.put(com.talrarix.elder.R.id.layout_gender, 13);
        sViewsWithIds.put(com.talrarix.elder.R.id.et_user_phone, 14);
        sViewsWithIds.put(com.talrarix.elder.R.id.tv_credit_type, 15);
        sViewsWithIds.put(com.talrarix.elder.R.id.et_credit_no, 16);
        sViewsWithIds.put(com.talrarix.elder.R.id.layout_nation_issue, 17);
        sViewsWithIds.put(com.talrarix.elder.R.id.layout_card_date, 18);
        sViewsWithIds.put(com.talrarix.elder.R.id.sl_ff_card_type, 19);
        sViewsWithIds.put(com.talrarix.elder.R.id.il_member_card, 20);
        sViewsWithIds.put(com.talrarix.elder.R.id.btn_opportunity_save, 21);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Four optional grey-top bindings come from slots 2 to 5; any of them is null when its slot is
     * empty.
     */
    @Nullable
    private final com.talrarix.base.databinding.ViewTopGreyBinding mboundView1;
    @Nullable
    private final com.talrarix.base.databinding.ViewTopGreyBinding mboundView11;
    @Nullable
    private final com.talrarix.base.databinding.ViewTopGreyBinding mboundView12;
    @Nullable
    private final com.talrarix.base.databinding.ViewTopGreyBinding mboundView13;

    /**
     * mapBindings is told 22 slots, which must cover the highest index used here, 21.
     */
    public ActivityEoppOverAddBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private ActivityEoppOverAddBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // These casts follow the parameter order of the protected superclass constructor. The
        // leading 1 counts the one watched child, the toolbar.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[21]
            , (com.talrarix.base.common.layout.IDNumberLayout) bindings[16]
            , (com.talrarix.elder.common.ui.view.edittext.EOneCnEnEditText) bindings[11]
            , (com.talrarix.elder.common.ui.view.edittext.EOneCnEnEditText) bindings[10]
            , (com.talrarix.elder.common.layout.EPhoneLayout) bindings[14]
            , (com.talrarix.base.common.layout.MemberCardLayout) bindings[20]
            , (com.talrarix.base.common.layout.DateLayout) bindings[12]
            , (com.talrarix.base.common.layout.DateLayout) bindings[18]
            , (com.talrarix.base.common.layout.GenderLayout) bindings[13]
            , (com.talrarix.base.common.layout.NationLayout) bindings[9]
            , (com.talrarix.base.common.layout.NationLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[1]
            , (com.talrarix.elder.ticketbook.view.FFCardTypeNoLayout) bindings[19]
            , (com.talrarix.elder.databinding.LayoutEToolbarBinding) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (com.talrarix.elder.ticketbook.view.IDTypeNoLayout) bindings[15]
            , (android.widget.TextView) bindings[7]
            );
        // Removes the lookup tags from the content view and the root view after mapping.
        this.llContent.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // bind runs only for a slot the layout filled; empty slots leave the field null.
        this.mboundView1 = bindings[2] != null ? com.talrarix.base.databinding.ViewTopGreyBinding.bind((android.view.View) bindings[2]) : null;
        this.mboundView11 = bindings[3] != null ? com.talrarix.base.databinding.ViewTopGreyBinding.bind((android.view.View) bindings[3]) : null;
        this.mboundView12 = bindings[4] != null ? com.talrarix.base.databinding.ViewTopGreyBinding.bind((android.view.View) bindings[4]) : null;
        this.mboundView13 = bindings[5] != null ? com.talrarix.base.databinding.ViewTopGreyBinding.bind((android.view.View) bindings[5]) : null;
        // Registers the toolbar as local field 0 so that onFieldChange hears its changes.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        // Overwrites the all-ones initial flags with 0x4 and requests the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // The child is invalidated too, so a full refresh reaches the toolbar's own views.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A clean parent still reports pending work while the toolbar has changes not yet applied.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts only the toolbarModel id, and null is a valid value for it; any other id returns
        // false.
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
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Tells listeners of this binding's toolbarModel property before the rebind is requested.
        notifyPropertyChanged(BindingVariables.toolbarModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the toolbar observes with the same lifecycle as this binding.
        this.toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // The toolbar is the only watched child, at id 0.
                return onChangeToolbar((com.talrarix.elder.databinding.LayoutEToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(com.talrarix.elder.databinding.LayoutEToolbarBinding Toolbar, int fieldId) {
        // _all sets bit 0x1 and returns true; individual toolbar property ids are not tracked.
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
        // Swapping the flags to zero under the lock keeps any bit set during this pass for the
        // next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.talrarix.elder.common.model.base.ToolbarModel toolbarModel = mToolbarModel;
        // After invalidateAll the flags are 0x4, and 0x4 & 0x6 = 0x4, so even a null model is
        // pushed. Flags of 0x1 alone skip this call.
        if ((dirtyFlags & 0x6L) != 0) {
            this.toolbar.setToolbarModel(toolbarModel);
        }
        // Executed on every pass, so toolbar work pending from its own changes is applied.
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
