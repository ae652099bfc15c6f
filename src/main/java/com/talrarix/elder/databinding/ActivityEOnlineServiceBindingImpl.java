/*
 * Binds the online-service layout: it fills eleven typed view slots plus an included toolbar
 * binding from the inflated tree, and forwards the ToolbarModel to that toolbar binding. Setters
 * and change callbacks only set bits in mDirtyFlags and request a rebind. executeBindings reads
 * and clears those bits under a lock and pushes the model only when the model bit or the
 * invalidate-all bit is set. The toolbar binding is driven from this one: invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings all pass through to it.
 */
package com.talrarix.elder.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import binding.BindingVariables;

public class ActivityEOnlineServiceBindingImpl extends ActivityEOnlineServiceBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // IncludedLayouts(12) matches the 12-slot bindings array; the toolbar include sits under
        // the root at index 0 and its binding goes to index 1.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0, 
            new String[] {"layout_e_toolbar"},
            new int[] {1},
            new int[] {com.talrarix.elder.R.layout.layout_e_toolbar});
        // Each id maps to a slot: swipeRefreshLayout 2, recycle_view_message 3, ll_bottom 4,
        // iv_voice 5, et_msg 6, btn_voice 7, iv_emoji 8, tv_send 9, iv_add 10, cl_voice 11.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.talrarix.elder.R.id.swipeRefreshLayout, 2);
        sViewsWithIds.put(com.talrarix.elder.R.id.recycle_view_message, 3);
        sViewsWithIds.put(com.talrarix.elder.R.id.ll_bottom, 4);
        sViewsWithIds.put(com.talrarix.elder.R.id.iv_voice, 5);
        sViewsWithIds.put(com.talrarix.elder.R.id.et_msg, 6);
        sViewsWithIds.put(com.talrarix.elder.R.id.btn_voice, 7);
        sViewsWithIds.put(com.talrarix.elder.R.id.iv_emoji, 8);
        sViewsWithIds.put(com.talrarix.elder.R.id.tv_send, 9);
        sViewsWithIds.put(com.talrarix.elder.R.id.iv_add, 10);
        sViewsWithIds.put(com.talrarix.elder.R.id.cl_voice, 11);
    }

    public ActivityEOnlineServiceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count 12 must cover the highest index used, 11, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityEOnlineServiceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's order, not slot order: btnVoice comes from
        // slot 7, clVoice from slot 11, and the root ConstraintLayout in slot 0 becomes
        // rlRootOnline.
        super(bindingComponent, root, 1
            , (com.talrarix.base.common.widget.online.OnlineRecorderButton) bindings[7]
            , (com.talrarix.base.common.widget.online.OnlineRecorderLayout) bindings[11]
            , (com.vanniktech.emoji.EmojiEditText) bindings[6]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[2]
            , (com.talrarix.elder.databinding.LayoutEToolbarBinding) bindings[1]
            , (android.widget.TextView) bindings[9]
            );
        // The root is held only through rlRootOnline, so its tag is cleared through that field
        // after mapBindings has used it.
        this.rlRootOnline.setTag(null);
        // Links the toolbar binding to this one before invalidateAll, which invalidates the
        // toolbar as well.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        // Replaces the all-ones starting flags with the invalidate-all bit alone and schedules the
        // first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A plain assignment: bits already set collapse into 0x4, which the 0x6 mask still
                // treats as a full rebind.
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
        // Counts work queued in the toolbar binding as pending here too.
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
            // False for any id other than toolbarModel, and then nothing is stored.
            return variableSet;
    }

    @Override
    public void setToolbarModel(@Nullable com.talrarix.elder.common.model.base.ToolbarModel ToolbarModel) {
        this.mToolbarModel = ToolbarModel;
        synchronized(this) {
            // Bit 0x2 marks the model as changed, so the next executeBindings passes it to the
            // toolbar.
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
        // Only an all-fields change of the toolbar sets bit 0x1; other field ids return false.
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
            // Snapshot and reset in one locked step, so a setter running during binding sets its
            // bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.talrarix.elder.common.model.base.ToolbarModel toolbarModel = mToolbarModel;
        // 0x6 is 0x2 | 0x4: a model change or invalidate-all pushes the model, while flags of just
        // 0x1 give 0 and skip it.
        if ((dirtyFlags & 0x6L) != 0) {
            this.toolbar.setToolbarModel(toolbarModel);
        }
        // Runs on every pass so that toolbar work flagged only by 0x1 is still executed.
        executeBindingsOn(toolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): toolbarModel
        flag 2 (0x4L): invalidateAll
    flag mapping end*/
}
