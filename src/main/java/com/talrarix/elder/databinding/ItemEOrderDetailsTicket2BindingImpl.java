/*
 * Builds a data binding for a layout of twenty views that carry ids, finding each one once and
 * handing it to the base class as a field, while never writing data into any of them. The static
 * id map tells mapBindings which array slot each view goes into. The constructor casts those slots
 * into the base constructor in order. The single dirty flag only records whether a rebind is
 * pending, and executeBindings clears it without touching a view.
 */
package com.talrarix.elder.databinding;

import android.view.View;

import com.talrarix.elder.R;

public class ItemEOrderDetailsTicket2BindingImpl extends ItemEOrderDetailsTicket2Binding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts are resolved, so sIncludes stays null.
        sIncludes = null;
        // Maps each view's resource id to its slot in the bindings array. Slot 0 is kept for the
        // root, so the ids fill slots 1 to 20, which is why mapBindings is asked for 21 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_segment, 1);
        sViewsWithIds.put(R.id.tv_ticket_date, 2);
        sViewsWithIds.put(R.id.tv_flight_landing_time, 3);
        sViewsWithIds.put(R.id.tv_departure_time, 4);
        sViewsWithIds.put(R.id.view_departure_point, 5);
        sViewsWithIds.put(R.id.tv_departure_airport, 6);
        sViewsWithIds.put(R.id.tv_flight_duration, 7);
        sViewsWithIds.put(R.id.tv_flight_info, 8);
        sViewsWithIds.put(R.id.ll_code_share, 9);
        sViewsWithIds.put(R.id.tv_code_share, 10);
        sViewsWithIds.put(R.id.tv_code_share_desc, 11);
        sViewsWithIds.put(R.id.ll_stop_station, 12);
        sViewsWithIds.put(R.id.tv_stop_station, 13);
        sViewsWithIds.put(R.id.tv_days, 14);
        sViewsWithIds.put(R.id.tv_arrival_time, 15);
        sViewsWithIds.put(R.id.view_arrival_point, 16);
        sViewsWithIds.put(R.id.tv_arrival_airport, 17);
        sViewsWithIds.put(R.id.tv_flight_diverted, 18);
        sViewsWithIds.put(R.id.tv_flight_diverted_desc, 19);
        sViewsWithIds.put(R.id.tv_direct_info, 20);
    }
    // views
    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemEOrderDetailsTicket2BindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // mapBindings walks the view tree under root and fills a 21-element array by the id map
        // above; the private constructor then unpacks it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ItemEOrderDetailsTicket2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to the type the base constructor expects at that position, so
        // bindings[9] (ll_code_share) comes first and bindings[16] (view_arrival_point) comes
        // second to last; reordering either side breaks a cast or swaps two fields. The 0 tells
        // the base class there are no observable local fields.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[16]
            , (android.view.View) bindings[5]
            );
        // Slot 0 holds the root ConstraintLayout; its tag is cleared once mapping has used it.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so it can be fetched from the view later;
        // invalidateAll then schedules the first pass, which writes nothing.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag, the invalidate-all bit; while it is set,
                // hasPendingBindings reports true.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including the all-ones start value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        // No variable is stored, and true is returned for every id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only resets the flag under the lock; no view is written, so each view keeps what the
            // layout itself gives it.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
