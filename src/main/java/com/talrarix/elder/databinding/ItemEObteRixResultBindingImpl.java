/*
 * Concrete binding for item_e_flight_dynamics_result. A static table gives each view id a slot in
 * the array that ViewDataBinding.mapBindings fills from the inflated root. The private constructor
 * then casts those slots into the parent class's fields and keeps the root LinearLayout in slot 0.
 * The dirty-flag methods follow the library's rebind cycle: invalidateAll marks the binding dirty
 * and requests a rebind, and executeBindings clears the flag. No variables or observable fields
 * are tracked, so a rebind does nothing beyond clearing the flag.
 */
package com.talrarix.elder.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talrarix.elder.R;

public class ItemEObteRixResultBindingImpl extends ItemEObteRixResultBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slot 0 is left for the root, and each id here gives its view's index in the bindings
        // array. For example, R.id.cl_flight_dyn_follow is put at 2, so the constructor reads that
        // view from bindings[2].
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_flight_dyn_date, 1);
        sViewsWithIds.put(R.id.cl_flight_dyn_follow, 2);
        sViewsWithIds.put(R.id.tv_flightStatus, 3);
        sViewsWithIds.put(R.id.tv_start_time, 4);
        sViewsWithIds.put(R.id.tv_start_termail, 5);
        sViewsWithIds.put(R.id.tv_time_distance, 6);
        sViewsWithIds.put(R.id.tv_end_time, 7);
        sViewsWithIds.put(R.id.tv_end_termail, 8);
        sViewsWithIds.put(R.id.speechview, 9);
        sViewsWithIds.put(R.id.tv_flight_model, 10);
    }

    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public ItemEObteRixResultBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the size of the array mapBindings fills, covering slot 0 for the root plus slots 1
        // to 10 from the table above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ItemEObteRixResultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // _localFieldCount is 0 because no observable fields are watched, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (com.talrarix.elder.speech.widget.SpeechView) bindings[9]
            , (com.talrarix.base.common.ui.textview.MarqueeTextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (com.talrarix.base.common.ui.textview.MarqueeTextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            );
        // Slot 0 holds the inflated root, which this layout requires to be a LinearLayout.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag, and then setRootTag records this binding on the root view so that
        // it can be looked up again from the view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the new binding dirty so that one rebind pass is scheduled at once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag used; requestRebind then schedules executeBindings, which
                // resets it to 0.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Locked like the writers, so a check made while executeBindings runs sees either the old
        // flag or 0.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and returns true for every variable id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // There are no expressions to evaluate, so this only clears the flags, and
        // hasPendingBindings returns false afterwards.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
