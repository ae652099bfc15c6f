/*
 * Concrete binding for activity_e_basic_info that binds none of its own views and only forwards a
 * ToolbarModel to the included toolbar binding. mapBindings fills a seven-slot array: the root
 * LinearLayout goes at 0, the included layout_e_toolbar at 1 and the five TextLayout views at 2 to
 * 6. The private constructor casts those slots into the parent's fields. mDirtyFlags records what
 * must be rebound: 0x1 for a change from the toolbar, 0x2 for a new model and 0x4 after
 * invalidateAll. executeBindings swaps the flags out under the lock, pushes the model to the
 * toolbar when 0x2 or 0x4 is set, then runs the toolbar's pending bindings.
 */
package com.talrarix.elder.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talrarix.elder.R;

import binding.BindingVariables;

public class ActivityEBasicInfoBindingImpl extends ActivityEBasicInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Seven slots, matching the count given to mapBindings in the public constructor; adding a
        // view means raising both.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"layout_e_toolbar"},
            new int[] {1},
            new int[] {R.layout.layout_e_toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers here decide which array element each parent field receives; for example,
        // tl_username in slot 2 becomes tlUsername.
        sViewsWithIds.put(R.id.tl_username, 2);
        sViewsWithIds.put(R.id.tl_nationality, 3);
        sViewsWithIds.put(R.id.tl_date_of_birth, 4);
        sViewsWithIds.put(R.id.tl_mobile_phone_no, 5);
        sViewsWithIds.put(R.id.tl_email_address, 6);
    }
    // dirty flags
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityEBasicInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityEBasicInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.talrarix.base.common.layout.TextLayout) bindings[4]
            , (com.talrarix.base.common.layout.TextLayout) bindings[6]
            , (com.talrarix.base.common.layout.TextLayout) bindings[5]
            , (com.talrarix.base.common.layout.TextLayout) bindings[3]
            , (com.talrarix.base.common.layout.TextLayout) bindings[2]
            , (com.talrarix.elder.databinding.LayoutEToolbarBinding) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.toolbar);
        setRootTag(root);
        // A binding starts out pending, so the toolbar receives the model, possibly null, on the
        // first rebind.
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
        // Any other variable id leaves the state untouched and returns false.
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
            // Repeat calls with the same model still set 0x2 and cause another push to the
            // toolbar.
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
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((com.talrarix.elder.databinding.LayoutEToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(com.talrarix.elder.databinding.LayoutEToolbarBinding Toolbar, int fieldId) {
        // Only the all-fields notification marks 0x1, which the 0x6 test in executeBindings does
        // not read.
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
            // Clearing inside the lock means flags set by a setter during this pass remain for the
            // next one.
            mDirtyFlags = 0;
        }
        com.talrarix.elder.common.model.base.ToolbarModel toolbarModel = mToolbarModel;
        // For example, after invalidateAll the flags are 0x4, and 0x4 & 0x6 = 0x4, so the model is
        // pushed; flags of 0x1 alone skip it.
        if ((dirtyFlags & 0x6L) != 0) {

            this.toolbar.setToolbarModel(toolbarModel);
        }
        executeBindingsOn(toolbar);
    }
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): toolbarModel
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
