package com.talrarix.elder.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talrarix.elder.R$id;
import com.talrarix.elder.R$layout;

import binding.BindingVariables;

public class ActivityECommonPassengerEditBindingImpl extends ActivityECommonPassengerEditBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are nineteen slots: index 0 is the root LinearLayout, 1 is the included toolbar's
        // binding, and 2 to 18 are the views with ids below. mapBindings must be given the same
        // count.
        sIncludes = new ViewDataBinding.IncludedLayouts(19);
        // The toolbar layout is included directly under the view in slot 0, and its binding lands
        // in slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"layout_e_toolbar"},
            new int[] {1},
            new int[] {R$layout.layout_e_toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R$id.nestedScrollView, 2);
        sViewsWithIds.put(R$id.il_last_name_cn, 3);
        sViewsWithIds.put(R$id.il_last_name_en, 4);
        sViewsWithIds.put(R$id.il_first_name_cn, 5);
        sViewsWithIds.put(R$id.il_first_name_en, 6);
        sViewsWithIds.put(R$id.sl_nation, 7);
        sViewsWithIds.put(R$id.sl_birthday, 8);
        sViewsWithIds.put(R$id.sl_gender, 9);
        sViewsWithIds.put(R$id.il_phone, 10);
        sViewsWithIds.put(R$id.rv_credential_view, 11);
        sViewsWithIds.put(R$id.tv_add_new_id, 12);
        sViewsWithIds.put(R$id.rv_passenger_card_view, 13);
        sViewsWithIds.put(R$id.tv_add_passenger_card, 14);
        sViewsWithIds.put(R$id.tl_set_as_myself, 15);
        sViewsWithIds.put(R$id.switch_set_as_myself, 16);
        sViewsWithIds.put(R$id.btn_save, 17);
        sViewsWithIds.put(R$id.tv_delete, 18);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityECommonPassengerEditBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ActivityECommonPassengerEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed field, the toolbar binding, which onFieldChange handles as
        // local field 0.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[17]
            , (com.talrarix.base.common.layout.ChineseLayout) bindings[5]
            , (com.talrarix.base.common.layout.EnglishLayout) bindings[6]
            , (com.talrarix.base.common.layout.ChineseLayout) bindings[3]
            , (com.talrarix.base.common.layout.EnglishLayout) bindings[4]
            , (com.talrarix.elder.common.layout.EPhoneLayout) bindings[10]
            , (androidx.core.widget.NestedScrollView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (com.talrarix.base.common.layout.DateLayout) bindings[8]
            , (com.talrarix.base.common.layout.GenderLayout) bindings[9]
            , (com.talrarix.base.common.layout.NationLayout) bindings[7]
            , (com.talrarix.base.common.widget.togglebutton.ESwitchButton) bindings[16]
            , (com.talrarix.base.common.layout.TextLayout) bindings[15]
            , (com.talrarix.elder.databinding.LayoutEToolbarBinding) bindings[1]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[18]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // This clears the tag left on the root view after mapping, and setRootTag then stores this
        // binding on the root.
        this.mboundView0.setTag(null);
        // This registers the toolbar so its changes reach onFieldChange and it is rebound with
        // this binding.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        // Starting fully dirty makes the first executeBindings push the model into the toolbar,
        // even a null one.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces rather than ORs the flags. 0x4 alone is enough, since 0x4 & 0x6 is
                // nonzero and the toolbar setter runs on the next pass.
                mDirtyFlags = 0x4L;
        }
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
        // Pending work in the toolbar also counts, because it is rebound in the same pass.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only toolbarModel belongs to this layout. Any other id returns false and changes
        // nothing.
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
        // The field is written before the flag so that the next executeBindings reads the new
        // value.
        this.mToolbarModel = ToolbarModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingVariables.toolbarModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The toolbar gets the same owner so that its observers follow the same lifecycle.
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
        // Only a change of the whole toolbar binding sets flag 0x1. Any other field id returns
        // false.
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
        // Snapshot and clear under the lock. A change made while binding sets flags again and gets
        // its own pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.talrarix.elder.common.model.base.ToolbarModel toolbarModel = mToolbarModel;
        // Flag 0x1 alone gives 0x1 & 0x6 = 0, so the setter is skipped, but the toolbar is still
        // rebound below.
        if ((dirtyFlags & 0x6L) != 0) {
            this.toolbar.setToolbarModel(toolbarModel);
        }
        executeBindingsOn(toolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): toolbarModel
        flag 2 (0x4L): null
    flag mapping end*/
}
