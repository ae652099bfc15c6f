/*
 * Connects the activity_e_image_scale view tree to its binding, holding the included toolbar
 * privately as mboundView01. Nothing in this layout reads the toolbar model: setToolbarModel only
 * stores it, and executeBindings just clears the dirty bits and runs the toolbar's own bindings.
 * invalidateAll, hasPendingBindings and setLifecycleOwner cascade into the included toolbar so it
 * is refreshed along with this binding.
 */
package com.talrarix.elder.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.talrarix.elder.R;

import binding.BindingVariables;

public class ActivityEImageScaleBindingImpl extends ActivityEImageScaleBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Three slots: root 0, the included toolbar 1, and ivShow fixed at 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"layout_e_toolbar"},
            new int[] {1},
            new int[] {R.layout.layout_e_toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        // ivShow has an id but no expressions, so it gets a fixed slot, 2.
        sViewsWithIds.put(R.id.iv_show, 2);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @Nullable
    private final com.talrarix.elder.databinding.LayoutEToolbarBinding mboundView01;

    public ActivityEImageScaleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityEImageScaleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0: no fields are observed, matching onFieldChange always returning
        // false.
        super(bindingComponent, root, 0
            , (com.talrarix.base.common.photoview.PhotoView) bindings[2]
            );
        this.mboundView01 = (com.talrarix.elder.databinding.LayoutEToolbarBinding) bindings[1];
        // Registered as a contained binding so its rebinds and lifecycle follow this binding.
        setContainedBinding(this.mboundView01);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-invalidate bit; it only makes hasPendingBindings report true
                // until the next pass.
                mDirtyFlags = 0x2L;
        }
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included toolbar counts too, since executeBindings runs it.
        if (mboundView01.hasPendingBindings()) {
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
        // Stores the model for getToolbarModel only: no dirty bit, no change notification and no
        // rebind request.
        this.mToolbarModel = ToolbarModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included toolbar receives the same lifecycle owner as this binding.
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Dirty bits are cleared without being read, because no expression here depends on
            // them.
            mDirtyFlags = 0;
        }
        // Still runs the toolbar's pending bindings, which invalidateAll marked dirty.
        executeBindingsOn(mboundView01);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbarModel
        flag 1 (0x2L): null
    flag mapping end*/
}
