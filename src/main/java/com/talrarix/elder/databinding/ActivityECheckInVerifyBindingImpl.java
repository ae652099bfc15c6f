/*
 * Wires the verify form layout into the base binding: it resolves 23 slots from the inflated tree,
 * hands 21 views and the toolbar binding to the parent constructor, and keeps the root
 * ConstraintLayout privately. Only one variable, ToolbarModel, is bindable, and it flows only to
 * the included toolbar; none of the form views receive bound values here. Changes are tracked in
 * mDirtyFlags (0x1 toolbar changed, 0x2 new model, 0x4 full invalidation) under this object's
 * lock, and executeBindings reads and clears them before it pushes the model and rebinds the
 * toolbar.
 */
package com.talrarix.elder.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import binding.BindingVariables;

public class ActivityECheckInVerifyBindingImpl extends ActivityECheckInVerifyBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, slot 1 the toolbar include declared inside it, and slots 2 to 22
        // come from the id table below.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(23);
        sIncludes.setIncludes(0, 
            new String[] {"layout_e_toolbar"},
            new int[] {1},
            new int[] {com.talrarix.elder.R.layout.layout_e_toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        // Each id maps to the slot that mapBindings fills; for example btn_confirm lands in slot
        // 22 and becomes btnConfirm.
        sViewsWithIds.put(com.talrarix.elder.R.id.iv_header, 2);
        sViewsWithIds.put(com.talrarix.elder.R.id.tv_passenger, 3);
        sViewsWithIds.put(com.talrarix.elder.R.id.tl_passenger, 4);
        sViewsWithIds.put(com.talrarix.elder.R.id.tl_gender, 5);
        sViewsWithIds.put(com.talrarix.elder.R.id.tl_birthday, 6);
        sViewsWithIds.put(com.talrarix.elder.R.id.tl_country, 7);
        sViewsWithIds.put(com.talrarix.elder.R.id.tl_id_type, 8);
        sViewsWithIds.put(com.talrarix.elder.R.id.tl_id_country, 9);
        sViewsWithIds.put(com.talrarix.elder.R.id.tl_id_number, 10);
        sViewsWithIds.put(com.talrarix.elder.R.id.tl_id_validity, 11);
        sViewsWithIds.put(com.talrarix.elder.R.id.tl_live_country, 12);
        sViewsWithIds.put(com.talrarix.elder.R.id.tl_overpass_passenger, 13);
        sViewsWithIds.put(com.talrarix.elder.R.id.tl_passport_holder, 14);
        sViewsWithIds.put(com.talrarix.elder.R.id.tl_state, 15);
        sViewsWithIds.put(com.talrarix.elder.R.id.tl_city, 16);
        sViewsWithIds.put(com.talrarix.elder.R.id.tl_detailed_address, 17);
        sViewsWithIds.put(com.talrarix.elder.R.id.tl_postcode, 18);
        sViewsWithIds.put(com.talrarix.elder.R.id.tl_email_address, 19);
        sViewsWithIds.put(com.talrarix.elder.R.id.tl_contact_number, 20);
        sViewsWithIds.put(com.talrarix.elder.R.id.tl_other_contact_number, 21);
        sViewsWithIds.put(com.talrarix.elder.R.id.btn_confirm, 22);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityECheckInVerifyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 23 sizes the returned array so that slots 0 to 22 all exist.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private ActivityECheckInVerifyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent constructor's parameter order, not slot order: the first
        // is slot 22 and the toolbar is slot 1. Several slots share the TextLayout or NationLayout
        // type, so swapping two of those would still compile but store the wrong view.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[22]
            , (com.talrarix.base.common.ui.imageview.ShapeImageView) bindings[2]
            , (com.talrarix.base.common.layout.DateLayout) bindings[6]
            , (com.talrarix.base.common.layout.TextLayout) bindings[16]
            , (com.talrarix.elder.common.layout.EPhoneLayout) bindings[20]
            , (com.talrarix.base.common.layout.NationLayout) bindings[7]
            , (com.talrarix.base.common.layout.TextLayout) bindings[17]
            , (com.talrarix.base.common.layout.EmailLayout) bindings[19]
            , (com.talrarix.base.common.layout.GenderLayout) bindings[5]
            , (com.talrarix.base.common.layout.NationLayout) bindings[9]
            , (com.talrarix.base.common.layout.IDNumberLayout) bindings[10]
            , (com.talrarix.base.common.layout.IDTypeLayout) bindings[8]
            , (com.talrarix.base.common.layout.DateLayout) bindings[11]
            , (com.talrarix.base.common.layout.NationLayout) bindings[12]
            , (com.talrarix.elder.common.layout.EPhoneLayout) bindings[21]
            , (com.talrarix.base.common.layout.YNLayout) bindings[13]
            , (com.talrarix.base.common.layout.TextLayout) bindings[4]
            , (com.talrarix.base.common.layout.YNLayout) bindings[14]
            , (com.talrarix.base.common.layout.PostcodeLayout) bindings[18]
            , (com.talrarix.base.common.layout.TextLayout) bindings[15]
            , (com.talrarix.elder.databinding.LayoutEToolbarBinding) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.toolbar);
        setRootTag(root);
        // Makes the first executeBindings push mToolbarModel to the toolbar even if no setter has
        // been called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work while any local bit is set or the toolbar still has work, so a
            // caller waiting on this binding also waits for the included layout.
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
            // The OR keeps bits that an earlier change already set, so one scheduled rebind covers
            // both changes.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingVariables.toolbarModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((com.talrarix.elder.databinding.LayoutEToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(com.talrarix.elder.databinding.LayoutEToolbarBinding Toolbar, int fieldId) {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Because the flags are cleared inside the lock, a setter that runs during this pass
            // sets fresh bits and requests another rebind, and its change is not lost.
            mDirtyFlags = 0;
        }
        com.talrarix.elder.common.model.base.ToolbarModel toolbarModel = mToolbarModel;

        // Example: after setToolbarModel dirtyFlags is 0x2, and 0x2 & 0x6 = 0x2, so the model is
        // pushed; after only a toolbar change it is 0x1, and 0x1 & 0x6 = 0, so the model is not
        // pushed.
        if ((dirtyFlags & 0x6L) != 0) {
            toolbar.setToolbarModel(toolbarModel);
        }
        // Runs the toolbar's pending bindings now, inside this pass, instead of leaving them to a
        // separate rebind.
        executeBindingsOn(toolbar);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
