/*
 * Binds a form layout made of card, name, phone and ID entry views. mapBindings scans the view
 * tree once into a 16-slot array, using the slot indices in the static include and id tables. The
 * constructor hands those slots to the superclass as typed views and marks the toolbar and bottom
 * pay-confirm bar bindings as contained children. setToolbarModel, invalidateAll and the onChange
 * handlers only set bits in mDirtyFlags and request a rebind. executeBindings later takes and
 * clears those bits under the lock, forwards the toolbar model when needed, then runs both
 * children's pending bindings.
 */
package com.talrarix.elder.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talrarix.base.databinding.ViewTopGreyBinding;
import com.talrarix.elder.R;
import com.talrarix.elder.common.model.base.ToolbarModel;

import binding.BindingVariables;

public class ActivityEpayChinabankBindingImpl extends ActivityEpayChinabankBinding {

    /**
     * Describes the two layouts included under the root (tree index 0): the toolbar goes to slot 3
     * and the pay-confirm bar to slot 4, so mapBindings hands them back as bindings rather than
     * plain views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(0, new String[] {"layout_e_toolbar", "layout_ebottom_payconfirm"},
                new int[] {3, 4},
                new int[] {R.layout.layout_e_toolbar,
                        R.layout.layout_ebottom_payconfirm});
        // Maps view ids to array slots 5 to 15; the constructor reads each slot back by that
        // index, so a slot changed here must change in the casts below too.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_pay_time_desc, 5);
        sViewsWithIds.put(R.id.et_bank_no, 6);
        sViewsWithIds.put(R.id.et_bank_name, 7);
        sViewsWithIds.put(R.id.et_valid_date, 8);
        sViewsWithIds.put(R.id.et_safe_code, 9);
        sViewsWithIds.put(R.id.et_surname, 10);
        sViewsWithIds.put(R.id.et_givename, 11);
        sViewsWithIds.put(R.id.et_user_phone, 12);
        sViewsWithIds.put(R.id.et_card_type, 13);
        sViewsWithIds.put(R.id.et_card_no, 14);
        sViewsWithIds.put(R.id.cb_agree_instruction, 15);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @Nullable
    private final ViewTopGreyBinding mboundView11;

    public ActivityEpayChinabankBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Walks root once into a 16-element array; 16 must match the size given to IncludedLayouts
        // and cover every slot index used.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityEpayChinabankBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of local fields: layoutBottom as local id 0 and toolbar as local id
        // 1, the numbering onFieldChange switches on. Slot 0, the root RelativeLayout, becomes
        // layoutRootView.
        super(bindingComponent, root, 2
            , (android.widget.CheckBox) bindings[15]
            , (com.talrarix.elder.pay.view.EPayBankListView) bindings[7]
            , (com.talrarix.elder.pay.view.EPayBankView) bindings[6]
            , (com.talrarix.base.common.layout.IDNumberLayout) bindings[14]
            , (com.talrarix.base.common.layout.IDTypeLayout) bindings[13]
            , (com.talrarix.elder.common.ui.view.edittext.ECnEnEdittext) bindings[11]
            , (com.talrarix.elder.common.ui.view.edittext.ENumberEdittext) bindings[9]
            , (com.talrarix.elder.common.ui.view.edittext.ECnEnEdittext) bindings[10]
            , (com.talrarix.elder.common.ui.view.edittext.EPhoneEditText) bindings[12]
            , (com.talrarix.elder.pay.view.EPaySafeDateView) bindings[8]
            , (com.talrarix.elder.databinding.LayoutEbottomPayconfirmBinding) bindings[4]
            , (android.widget.RelativeLayout) bindings[0]
            , (com.talrarix.elder.databinding.LayoutEToolbarBinding) bindings[3]
            , (com.talrarix.elder.pay.view.EPayTimeDescView) bindings[5]
            );
        // Views found by mapBindings have their tags cleared; setRootTag below then links root to
        // this binding.
        this.layoutRootView.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Slot 2 is wrapped with ViewTopGreyBinding.bind rather than cast; when the slot is empty
        // the field stays null, which is why it is nullable.
        this.mboundView11 = bindings[2] != null ? ViewTopGreyBinding.bind((android.view.View) bindings[2]) : null;
        // Marking the children as contained makes their rebind requests go through this binding
        // instead of scheduling on their own.
        setContainedBinding(this.layoutBottom);
        setContainedBinding(this.toolbar);
        setRootTag(root);
        // Starts with a full invalidation so the first executeBindings pushes the toolbar model
        // even if setToolbarModel is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x8 is the full-rebind bit and replaces the all-ones
                // start value, after which both children are invalidated too.
                mDirtyFlags = 0x8L;
        }
        toolbar.invalidateAll();
        layoutBottom.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either included binding counts, so callers get true until the whole tree
        // is bound.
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
        // Only the toolbarModel id is accepted; any other id leaves state untouched and returns
        // false.
        if (BindingVariables.toolbarModel == variableId) {
            setToolbarModel((ToolbarModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setToolbarModel(@Nullable ToolbarModel ToolbarModel) {
        this.mToolbarModel = ToolbarModel;
        synchronized(this) {
            // Bit 0x4 records a model change, which executeBindings tests before forwarding the
            // model.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingVariables.toolbarModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
        layoutBottom.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is layoutBottom and 1 is toolbar; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutBottom((com.talrarix.elder.databinding.LayoutEbottomPayconfirmBinding) object, fieldId);
            case 1 :
                return onChangeToolbar((com.talrarix.elder.databinding.LayoutEToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutBottom(LayoutEbottomPayconfirmBinding LayoutBottom, int fieldId) {
        // Only a whole-binding notice (the _all id) sets bit 0x1; a single-property change returns
        // false and sets nothing.
        if (fieldId == BindingVariables._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbar(LayoutEToolbarBinding Toolbar, int fieldId) {
        if (fieldId == BindingVariables._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setter running during this pass sets
            // fresh bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.talrarix.elder.common.model.base.ToolbarModel toolbarModel = mToolbarModel;

        // Mask 0xc is bits 0x4 and 0x8. Example: after setToolbarModel alone the flags are 0x4, so
        // the model is pushed; after only a toolbar _all notice they are 0x2, and 0x2 & 0xc is 0,
        // so it is not pushed again.
        if ((dirtyFlags & 0xcL) != 0) {
            this.toolbar.setToolbarModel(toolbarModel);
        }
        // Children run after the model is handed over, so the toolbar binds the value set just
        // above in this same pass.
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
