/*
 * Binds the flight-status tracking footer layout to eight child views and its ConstraintLayout
 * root, and has no variables to bind. The static table gives each child id a slot in the array
 * that mapBindings fills. The private constructor passes those slots to the superclass in a fixed
 * order. A dirty flag records whether a rebind is pending, and executeBindings only clears it.
 */
package com.talrarix.elder.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talrarix.elder.R;

public class LayoutEFooterFlightStatusTrackingBindingImpl extends LayoutEFooterFlightStatusTrackingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 holds the root, so the ids take slots 1 to 8. For example, R.id.line_bottom maps
        // to 4 and is read back as bindings[4].
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_flight_dyn_time, 1);
        sViewsWithIds.put(R.id.tv_flight_dyn_date, 2);
        sViewsWithIds.put(R.id.line_top_1, 3);
        sViewsWithIds.put(R.id.line_bottom, 4);
        sViewsWithIds.put(R.id.view_point, 5);
        sViewsWithIds.put(R.id.view_point_1, 6);
        sViewsWithIds.put(R.id.tv_item_flight_track, 7);
        sViewsWithIds.put(R.id.tv_item_desc, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public LayoutEFooterFlightStatusTrackingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 9 is the root plus the eight mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private LayoutEFooterFlightStatusTrackingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order must match the superclass constructor: line_bottom (4), line_top_1
        // (3), tv_flight_dyn_date (2), tv_flight_dyn_time (1), tv_item_desc (8),
        // tv_item_flight_track (7), view_point (5), view_point_1 (6).
        super(bindingComponent, root, 0
            , (com.talrarix.base.common.widget.line.EImaginaryLineView) bindings[4]
            , (com.talrarix.base.common.widget.line.EImaginaryLineView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's tag is cleared after mapping, so that setRootTag can record this binding on
        // the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so the first rebind pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only one bit is used because no variables exist, and hasPendingBindings treats
                // any nonzero value as pending.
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
            // No view is written here; clearing the flag is the whole rebind, so
            // hasPendingBindings returns false afterwards.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
