/*
 * Binds the OCR dialog layout, a RelativeLayout root with nine child views that have ids, into the
 * fields of DialogOcrBinding. The public constructor has mapBindings gather the root and those
 * children into one array, using the slots in sViewsWithIds. The private constructor then casts
 * each slot and passes it to the superclass. The layout has no variables or observed fields, so a
 * rebind only clears mDirtyFlags. invalidateAll, hasPendingBindings and executeBindings all read
 * or write that field while holding this object's lock.
 */
package com.talrarix.base.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talrarix.base.R;

public class DialogOcrBindingImpl extends DialogOcrBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 9 follow the constructor's order. Slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_light, 1);
        sViewsWithIds.put(R.id.iv_ocr_screen, 2);
        sViewsWithIds.put(R.id.iv_photo, 3);
        sViewsWithIds.put(R.id.iv_take_photo, 4);
        sViewsWithIds.put(R.id.rb_c, 5);
        sViewsWithIds.put(R.id.rb_p, 6);
        sViewsWithIds.put(R.id.rg_types, 7);
        sViewsWithIds.put(R.id.tv_tip, 8);
        sViewsWithIds.put(R.id.viewFinder, 9);
    }
    @NonNull
    private final RelativeLayout boundRootView;

    public DialogOcrBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 10 slots: slot 0 for the root, plus the nine ids mapped in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private DialogOcrBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed local fields, which is why onFieldChange never has
        // anything to react to.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (ImageView) bindings[2]
            , (ImageView) bindings[3]
            , (ImageView) bindings[4]
            , (RadioButton) bindings[5]
            , (RadioButton) bindings[6]
            , (RadioGroup) bindings[7]
            , (TextView) bindings[8]
            , (PreviewView) bindings[9]
            );
        this.boundRootView = (RelativeLayout) bindings[0];
        // Clears the layout tag on the root first; setRootTag then stores this binding on root so
        // it can be found again from the view.
        this.boundRootView.setTag(null);
        setRootTag(root);
        // Sets the single dirty bit and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag in use. While it is set, hasPendingBindings returns true,
                // until executeBindings runs.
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
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and returns true for any variable id.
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
            // There is nothing to copy into the views, so executing the bindings only clears the
            // pending flag.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
