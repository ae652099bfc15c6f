/*
 * Maps the bank-update screen's twelve bound slots into typed views and keeps the included toolbar
 * fed with the toolbar model. The dirty-flag protocol follows the same pattern: invalidateAll and
 * setToolbarModel set bits under a lock, and executeBindings takes and clears them. When bit 0x2
 * or 0x4 is set it passes the model to the toolbar, and then it runs the toolbar's own bindings. A
 * second, optional grey top-bar binding is attached once at construction and is not refreshed
 * afterwards.
 */
package com.talrarix.elder.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import binding.BindingVariables;

public class ActivityEchinaBankupdateBindingImpl extends ActivityEchinaBankupdateBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The twelve slots are: 0 the root RelativeLayout, 1 the inner LinearLayout, 2 the grey
        // top view, 3 the toolbar, and 4 to 11 the views with ids.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(12);
        // Only the toolbar is declared as an include; slot 2 is bound separately in the
        // constructor.
        sIncludes.setIncludes(0, 
            new String[] {"layout_e_toolbar"},
            new int[] {3},
            new int[] {com.talrarix.elder.R.layout.layout_e_toolbar});
        // For example, et_bank_no fills slot 4 and btn_bank_save fills slot 11, matching the casts
        // below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.talrarix.elder.R.id.et_bank_no, 4);
        sViewsWithIds.put(com.talrarix.elder.R.id.et_bank_name, 5);
        sViewsWithIds.put(com.talrarix.elder.R.id.et_surname, 6);
        sViewsWithIds.put(com.talrarix.elder.R.id.et_givename, 7);
        sViewsWithIds.put(com.talrarix.elder.R.id.et_user_phone, 8);
        sViewsWithIds.put(com.talrarix.elder.R.id.et_card_type, 9);
        sViewsWithIds.put(com.talrarix.elder.R.id.et_card_no, 10);
        sViewsWithIds.put(com.talrarix.elder.R.id.btn_bank_save, 11);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    @Nullable
    private final com.talrarix.base.databinding.ViewTopGreyBinding viewTopGreyBinding;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public ActivityEchinaBankupdateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the twelve-slot array from the root view before the private
        // constructor unpacks it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityEchinaBankupdateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass parameter order, not the slot order: the button from
        // slot 11 comes first and the toolbar from slot 3 comes last.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[11]
            , (com.talrarix.elder.pay.view.EPayBankListView) bindings[5]
            , (com.talrarix.elder.pay.view.EPayBankView) bindings[4]
            , (com.talrarix.base.common.layout.IDNumberLayout) bindings[10]
            , (com.talrarix.base.common.layout.IDTypeLayout) bindings[9]
            , (com.talrarix.elder.common.ui.view.edittext.ECnEnEdittext) bindings[7]
            , (com.talrarix.elder.common.ui.view.edittext.ECnEnEdittext) bindings[6]
            , (com.talrarix.elder.common.ui.view.edittext.EPhoneEditText) bindings[8]
            , (com.talrarix.elder.databinding.LayoutEToolbarBinding) bindings[3]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        // The root and the inner layout are kept only as private fields; their tags are cleared
        // once they have been mapped.
        this.mboundView1.setTag(null);
        // Slot 2 can be null, in which case the field stays null. The binding is not registered as
        // contained, so invalidateAll and executeBindings never touch it.
        this.viewTopGreyBinding = bindings[2] != null ? com.talrarix.base.databinding.ViewTopGreyBinding.bind((View) bindings[2]) : null;
        // Only the toolbar takes part in change notification and rebinds, as local field 0.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        // Runs last so the first binding pass sends the current model, even a null one, to the
        // toolbar.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x4 replaces any pending bits; the 0x6 mask in executeBindings still
                // covers it.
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
        // A rebind pending only in the toolbar also makes this binding report pending work.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id other than toolbarModel returns false and changes nothing.
        if (BindingVariables.toolbarModel == variableId) {
            setToolbarModel((com.talrarix.elder.common.model.base.ToolbarModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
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
                    // Only a whole-binding change (_all) marks bit 0x1; it does not by itself make
                    // executeBindings resend the model.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setToolbarModel(@Nullable com.talrarix.elder.common.model.base.ToolbarModel ToolbarModel) {
        this.mToolbarModel = ToolbarModel;
        synchronized(this) {
            // The model is stored at once but reaches the toolbar only on the next
            // executeBindings.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingVariables.toolbarModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits under the lock means bits set during binding survive to
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.talrarix.elder.common.model.base.ToolbarModel toolbarModel = mToolbarModel;

        // With flags 0x4 after invalidateAll, 0x4 & 0x6 is non-zero, so the model is pushed. With
        // flags 0x1 after a toolbar change, the result is 0, so it is skipped.
        if ((dirtyFlags & 0x6L) != 0) {

            toolbar.setToolbarModel(toolbarModel);
        }
        // The toolbar's own pending bindings run every pass, whatever bits were set.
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
