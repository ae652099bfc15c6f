/*
 * Connects the phone-validation screen's inflated view tree to typed fields and keeps the included
 * toolbar binding in step with a toolbar model. The constructor maps the views into a six-slot
 * array and passes them to the superclass. It then registers the toolbar as a contained binding
 * and marks everything dirty. Setting the model or invalidating sets bits in mDirtyFlags, under a
 * lock on this object. executeBindings takes and clears those bits, pushes the model into the
 * toolbar when bit 0x2 or 0x4 is set, and then runs the toolbar's own pending bindings.
 */
package com.talrarix.elder.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import binding.BindingVariables;

public class ActivityEValidPhoneBindingImpl extends ActivityEValidPhoneBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The capacity of 6 matches the slot count given to mapBindings: slot 0 is the root, slot
        // 1 the toolbar, and slots 2 to 5 are the views with ids.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        // The include belongs to the root (index 0), and layout_e_toolbar is bound into slot 1 of
        // the bindings array.
        sIncludes.setIncludes(0, 
            new String[] {"layout_e_toolbar"},
            new int[] {1},
            new int[] {com.talrarix.elder.R.layout.layout_e_toolbar});
        // Each id is mapped to the array slot that the private constructor later casts, for
        // example btn_save to slot 4.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.talrarix.elder.R.id.il_phone_number, 2);
        sViewsWithIds.put(com.talrarix.elder.R.id.il_sms_code, 3);
        sViewsWithIds.put(com.talrarix.elder.R.id.btn_save, 4);
        sViewsWithIds.put(com.talrarix.elder.R.id.tv_customer_service, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public ActivityEValidPhoneBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills the array that the private constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityEValidPhoneBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 is the toolbar binding, observed as local field 0 in
        // onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[4]
            , (com.talrarix.elder.common.ui.view.edittext.EPhoneEditText) bindings[2]
            , (com.talrarix.elder.common.ui.view.edittext.ESmsCodeEdittext) bindings[3]
            , (com.talrarix.elder.databinding.LayoutEToolbarBinding) bindings[1]
            , (android.widget.TextView) bindings[5]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Registering the toolbar lets its changes reach onFieldChange and ties it to this
        // binding's rebinds.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        // Runs last so the first executeBindings pushes the model into the toolbar, even a null
        // model that was never set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The value is assigned rather than ORed, so 0x4 replaces any pending bits; the
                // 0x6 mask in executeBindings still catches it.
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
        // A rebind pending only in the nested toolbar also counts as pending here.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only toolbarModel is recognised; any other id returns false so the caller knows the
        // variable belongs elsewhere.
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
                    // Only a whole-binding change (_all) marks bit 0x1; any other field id returns
                    // false and leaves the flags untouched.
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
            // Bit 0x2 only schedules the work; the toolbar receives the model on the next
            // executeBindings, not in this call.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingVariables.toolbarModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and cleared under the lock, so changes that arrive during
            // binding set fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.talrarix.elder.common.model.base.ToolbarModel toolbarModel = mToolbarModel;

        // 0x6 is 0x2 or 0x4. After setToolbarModel the flags are 0x2, and 0x2 & 0x6 is non-zero,
        // so the model is pushed. After only a toolbar change the flags are 0x1, and 0x1 & 0x6 is
        // 0, so the model is skipped.
        if ((dirtyFlags & 0x6L) != 0) {

            toolbar.setToolbarModel(toolbarModel);
        }
        // Runs on every pass, whatever bits were set.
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
