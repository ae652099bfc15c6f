/*
 * Concrete binding for activity_e_about_us that keeps the included toolbar binding in step with a
 * ToolbarModel. A static table maps each id-bearing view to a slot in the array that mapBindings
 * fills: slot 0 is the root RelativeLayout and slot 1 the included layout_e_toolbar, and the
 * private constructor casts those slots into the parent's fields. State is a bit set in
 * mDirtyFlags: setToolbarModel sets 0x2, a change reported by the toolbar sets 0x1, and
 * invalidateAll resets it to 0x4. executeBindings takes and clears the flags under the lock and
 * forwards the model to the toolbar when 0x2 or 0x4 was set. It then always lets the toolbar run
 * its own pending bindings.
 */
package com.talrarix.elder.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talrarix.elder.R;

import binding.BindingVariables;

public class ActivityEAboutUsBindingImpl extends ActivityEAboutUsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are 18 slots: the root at 0, the toolbar include at 1 and sixteen id-bearing views
        // at 2 through 17; this count must equal the one passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(18);
        // The include sits inside the root view at index 0 and lands in slot 1, where the
        // constructor casts it to LayoutEToolbarBinding.
        sIncludes.setIncludes(0, 
            new String[] {"layout_e_toolbar"},
            new int[] {1},
            new int[] {R.layout.layout_e_toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.sl_about_us, 2);
        sViewsWithIds.put(R.id.tv_version_name, 3);
        sViewsWithIds.put(R.id.tv_weibo_title, 4);
        sViewsWithIds.put(R.id.tv_weibo_talrarix, 5);
        sViewsWithIds.put(R.id.tv_airservice_title, 6);
        sViewsWithIds.put(R.id.tv_airservice_online, 7);
        sViewsWithIds.put(R.id.tv_china_url, 8);
        sViewsWithIds.put(R.id.tv_over_url, 9);
        sViewsWithIds.put(R.id.tv_fhzy_title, 10);
        sViewsWithIds.put(R.id.tv_about_fhzy, 11);
        sViewsWithIds.put(R.id.tv_service_online, 12);
        sViewsWithIds.put(R.id.tv_fhzy_china_url, 13);
        sViewsWithIds.put(R.id.tv_fhzy_over_url, 14);
        sViewsWithIds.put(R.id.tv_fhzy_fax, 15);
        sViewsWithIds.put(R.id.tv_bussiness_license, 16);
        sViewsWithIds.put(R.id.tv_bussiness_certificate, 17);
    }
    // dirty flags
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityEAboutUsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root and returns the 18-element array that the
        // private constructor reads by slot number.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActivityEAboutUsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count, the single observed field being the toolbar binding;
        // each cast must match the slot given in sViewsWithIds, for example slot 11 holds
        // tv_about_fhzy.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[2]
            , (com.talrarix.elder.databinding.LayoutEToolbarBinding) bindings[1]
            , (android.widget.TextView) bindings[11]
            , (com.talrarix.base.common.layout.HtmlTextLayout) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (com.talrarix.base.common.layout.TextLayout) bindings[17]
            , (com.talrarix.base.common.layout.TextLayout) bindings[16]
            , (com.talrarix.base.common.layout.HtmlTextLayout) bindings[8]
            , (com.talrarix.base.common.layout.HtmlTextLayout) bindings[13]
            , (com.talrarix.base.common.layout.TextLayout) bindings[15]
            , (com.talrarix.base.common.layout.HtmlTextLayout) bindings[14]
            , (android.widget.TextView) bindings[10]
            , (com.talrarix.base.common.layout.HtmlTextLayout) bindings[9]
            , (com.talrarix.base.common.layout.HtmlTextLayout) bindings[12]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers the included toolbar binding as local field 0, so its changes reach
        // onFieldChange with localFieldId 0.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        // Starts with a binding pending, so the first executeBindings pushes the current model,
        // even a null one, to the toolbar.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR, so earlier bits are dropped; 0x4 alone still makes
                // the 0x6 test in executeBindings pass and the model is pushed again.
                mDirtyFlags = 0x4L;
        }
        // The included binding keeps its own dirty state, so it has to be invalidated separately.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending if this binding has any flag set or the included toolbar reports pending
            // work.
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
        // Any other id returns false with no state changed; a value that is not a ToolbarModel
        // makes the cast throw ClassCastException.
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
            // The bit is set even when the same model is set again, so every call schedules a push
            // to the toolbar.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingVariables.toolbarModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included binding observes with the same lifecycle owner as this one.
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
        // Only the all-fields notification marks 0x1, and other field ids return false; bit 0x1 is
        // not part of the 0x6 test, since the toolbar rebinds itself through executeBindingsOn.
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
            // Copying and clearing under the lock means a setter running during this pass leaves
            // its bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.talrarix.elder.common.model.base.ToolbarModel toolbarModel = mToolbarModel;
        // 0x6 covers the model bit and the invalidate-all bit; for example, flags of 0x1 alone
        // skip the push, while 0x2 or 0x4 send mToolbarModel to the toolbar.
        if ((dirtyFlags & 0x6L) != 0) {

            this.toolbar.setToolbarModel(toolbarModel);
        }
        // Runs after the push, so the toolbar binds the model it was just given.
        executeBindingsOn(toolbar);
    }
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): toolbarModel
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
