/*
 * Implements the flight detail header binding by mapping the root to slot 0 and thirteen views
 * with ids to slots 1 to 13. Each slot is cast and handed to the parent constructor in the same
 * order. No variables are bound, so the dirty flags hold only the invalidate-all bit 0x1, and
 * executeBindings only clears it.
 */
package com.talrarix.elder.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talrarix.elder.R;

import binding.BindingVariables;

/**
 * Slot 0 is the root, then the views with ids; the slot numbers line up with the casts in the
 * private constructor.
 */
public class LayoutEFlightDynDetailsHeaderBindingImpl extends LayoutEFlightDynDetailsHeaderBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each id goes to one slot, so renumbering a slot here means moving the matching cast in
        // the private constructor's argument list too, or a view is cast to the wrong type.
        sViewsWithIds.put(R.id.flight_dyn_details_header, 1);
        sViewsWithIds.put(R.id.iv_flight_airport_info, 2);
        sViewsWithIds.put(R.id.iv_image_mall, 3);
        // Slot 4 is cast to TextureMapView, so the view with id map must be of that class.
        sViewsWithIds.put(R.id.map, 4);
        sViewsWithIds.put(R.id.title_2, 5);
        sViewsWithIds.put(R.id.tv_airport_name, 6);
        sViewsWithIds.put(R.id.tv_fengsu, 7);
        sViewsWithIds.put(R.id.tv_tianqi, 8);
        // Slot 9 is cast to TextLayout; the other text slots are cast to TextView.
        sViewsWithIds.put(R.id.tl_flight_reason, 9);
        sViewsWithIds.put(R.id.tv_flight_other_desc, 10);
        sViewsWithIds.put(R.id.tv_flight_status, 11);
        sViewsWithIds.put(R.id.tv_flight_status_desc_center, 12);
        sViewsWithIds.put(R.id.tv_flight_status_desc_top, 13);
    }
    // views
    @NonNull
    private final android.view.View mboundView0;

    public LayoutEFlightDynDetailsHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fourteen slots: the root at 0 plus the thirteen id slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private LayoutEFlightDynDetailsHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // If a slot holds a view of a different class than its cast, this call throws
        // ClassCastException, so the binding cannot be built.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (com.amap.api.maps.TextureMapView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (com.talrarix.base.common.layout.TextLayout) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            );
        // The root is kept as a plain View; only the thirteen id views reach the parent class as
        // fields.
        this.mboundView0 = (android.view.View) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones start value with bit 0x1, so a single pass is pending after
        // construction.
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
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any variable id is refused with false, because the layout declares none.
        boolean variableSet = true;
        // This layout declares no variables.
        variableSet = false;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Only the flags are reset; all thirteen views are filled by callers through the
            // parent's fields, not by this pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flags
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): invalidate all
    flag mapping end*/
}
