/*
 * Concrete binding for dialog_e_save_to_photo that finds views by id and keeps a dirty-flag word,
 * although it binds no variables. The static table maps each view id to a slot in the array that
 * mapBindings fills. Slot 0 is the root RelativeLayout, slot 1 is bound through
 * ViewMatchParentTransBinding when present, and slots 2 to 4 are the content, save and cancel
 * views. invalidateAll sets a flag and requests a rebind, and executeBindings only clears it, so a
 * rebind does no view work.
 */
package com.talrarix.elder.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talrarix.base.databinding.ViewMatchParentTransBinding;
import com.talrarix.elder.R;

public class DialogESaveToPhotoBindingImpl extends DialogESaveToPhotoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each value is the array slot mapBindings fills for that id; the constructor reads the
        // same slots, so the two must change together.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_content, 2);
        sViewsWithIds.put(R.id.tv_save_photo, 3);
        sViewsWithIds.put(R.id.tv_cancel, 4);
    }
    @Nullable
    private final ViewMatchParentTransBinding matchParentBinding;
    @NonNull
    private final RelativeLayout mboundView0;

    public DialogESaveToPhotoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks for 5 slots: the root, slot 1 and the three ids listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DialogESaveToPhotoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[2]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            );
        // Slot 1 may be null, in which case matchParentBinding stays null.
        this.matchParentBinding = bindings[1] != null ? ViewMatchParentTransBinding.bind((View) bindings[1]) : null;
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Tags the root with this binding so it can later be looked up from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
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
     * Starts with every bit set, so the binding reports pending work even before invalidateAll
     * lowers it to 1; executeBindings resets it to 0.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
