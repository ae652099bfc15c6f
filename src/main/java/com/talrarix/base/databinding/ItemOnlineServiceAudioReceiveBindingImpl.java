/*
 * Implements the received voice message binding. It maps the row's views into an array by ID,
 * hands them to the parent class, and tracks pending work in a dirty-flag word. Setting
 * messageBean stores the bean, but executeBindings writes nothing to the views, so a rebind only
 * clears the flags.
 */
package com.talrarix.base.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talrarix.base.R;
import com.talrarix.base.model.greendao.OnlineServiceMessageBean;

import binding.BindingVariables;

public class ItemOnlineServiceAudioReceiveBindingImpl extends ItemOnlineServiceAudioReceiveBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each child view ID to its slot in the bindings array. Slot 0 is the root, so seven
        // IDs need an 8-entry array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_pick_up_date, 1);
        sViewsWithIds.put(R.id.iv_headPortrait, 2);
        sViewsWithIds.put(R.id.ll_voice, 3);
        sViewsWithIds.put(R.id.iv_voice, 4);
        sViewsWithIds.put(R.id.tv_voice_info, 5);
        sViewsWithIds.put(R.id.pb_image, 6);
        sViewsWithIds.put(R.id.iv_loadFailure, 7);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemOnlineServiceAudioReceiveBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills the 8 slots, for example
        // tv_pick_up_date into slot 1 and iv_loadFailure into slot 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemOnlineServiceAudioReceiveBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.ProgressBar) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            );
        // Slot 0 is the root LinearLayout. Its tag is cleared, then setRootTag links this binding
        // to the root view.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks everything invalid. requestRebind then schedules executeBindings,
                // which resets the flags to zero.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the messageBean ID is accepted; any other ID changes nothing and returns false.
        if (BindingVariables.messageBean == variableId) {
            setMessageBean((OnlineServiceMessageBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMessageBean(@Nullable OnlineServiceMessageBean MessageBean) {
        this.mMessageBean = MessageBean;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with every bit set, so hasPendingBindings reports true until the first
     * executeBindings. The constructor narrows this to 0x2 through invalidateAll.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
