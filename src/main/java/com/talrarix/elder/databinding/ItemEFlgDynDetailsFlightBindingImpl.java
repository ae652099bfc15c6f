/*
 * Connects a layout that inflates to several root views with the view fields declared by its
 * abstract parent, and keeps one dirty flag that tells the data binding runtime whether a rebind
 * is pending. The public constructor has mapBindings walk the roots and fill a 37-slot array. The
 * private constructor casts each slot to its declared type and passes it up, clears view tags,
 * tags the roots and calls invalidateAll. That call sets the flag and requests a rebind.
 * executeBindings only clears the flag, because no variables are bound.
 */
package com.talrarix.elder.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talrarix.elder.R;

public class ItemEFlgDynDetailsFlightBindingImpl extends ItemEFlgDynDetailsFlightBinding  {

    /**
     * Always null, so mapBindings treats the layout as having no included layouts to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a view resource id to the slot in the bindings array where mapBindings stores the view
     * found by that id.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 20 to 36 (17 views) are found by id. Slots 0 to 19 are filled from views that
        // carry a binding tag. For example, R.id.tv_arr_gate lands in slot 31, and bindings[31] is
        // the sixteenth view argument passed to the parent, cast to TextView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_dep_tianqi, 20);
        sViewsWithIds.put(R.id.tv_dep_tianqi, 21);
        sViewsWithIds.put(R.id.tv_dep_temp, 22);
        sViewsWithIds.put(R.id.iv_arr_tianqi, 23);
        sViewsWithIds.put(R.id.tv_arr_tianqi, 24);
        sViewsWithIds.put(R.id.tv_arr_temp, 25);
        sViewsWithIds.put(R.id.tv_checkin_gate, 26);
        sViewsWithIds.put(R.id.tv_checkin_gate_other, 27);
        sViewsWithIds.put(R.id.tv_board_gate, 28);
        sViewsWithIds.put(R.id.tv_board_gate_other, 29);
        sViewsWithIds.put(R.id.tv_arr_package, 30);
        sViewsWithIds.put(R.id.tv_arr_gate, 31);
        sViewsWithIds.put(R.id.tv_arr_gate_other, 32);
        sViewsWithIds.put(R.id.tv_pre_flight_title, 33);
        sViewsWithIds.put(R.id.tv_pre_flight_state, 34);
        sViewsWithIds.put(R.id.tv_pre_flight_no, 35);
        sViewsWithIds.put(R.id.tv_pre_flight_city, 36);
    }

    /**
     * Starts with every bit set so a binding counts as pending before construction finishes.
     * invalidateAll then narrows it to the single bit 0x1, and executeBindings resets it to zero.
     * All access goes through the instance lock.
     */
    private long mDirtyFlags = -1L;

    public ItemEFlgDynDetailsFlightBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // The 37 passed here must cover the highest slot index, 36, used in sViewsWithIds and in
        // the casts below, or a lookup would fall outside the array.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 37, sIncludes, sViewsWithIds));
    }
    private ItemEFlgDynDetailsFlightBindingImpl(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // Every argument after the zero local field count is a slot cast to the type the parent's
        // field expects; a slot holding a different view class would fail here with
        // ClassCastException. The order must match the parent constructor's parameter order.
        super(bindingComponent, roots[0], 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (android.widget.ImageView) bindings[0]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[20]
            , (android.view.View) bindings[18]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (com.talrarix.base.common.layout.TextLayout) bindings[4]
            , (com.talrarix.base.common.layout.TextLayout) bindings[10]
            , (com.talrarix.base.common.ui.textview.MarqueeTextView) bindings[3]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[27]
            , (com.talrarix.base.common.ui.textview.MarqueeTextView) bindings[2]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (com.talrarix.base.common.ui.textview.MarqueeTextView) bindings[36]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            );
        // Clears the binding tags on the 20 tagged views so their tag slots hold no leftover value
        // once the views are mapped.
        this.clArrivalWeather.setTag(null);
        this.clDepartureWeather.setTag(null);
        this.clPreFlight.setTag(null);
        this.iconFlightSmall.setTag(null);
        this.linePreFlightInfo.setTag(null);
        this.llArrivalGate.setTag(null);
        this.llBaggageTurntable.setTag(null);
        this.llCheckInCounter.setTag(null);
        this.llDepartureGate.setTag(null);
        this.recycleViewFlightDyn.setTag(null);
        this.tlFlightStatus.setTag(null);
        this.tlPlanTime.setTag(null);
        this.tvArrAirport.setTag(null);
        this.tvDepAirport.setTag(null);
        this.tvDistance.setTag(null);
        this.tvEndLocalTime.setTag(null);
        this.tvEndTime.setTag(null);
        this.tvStartLocalTime.setTag(null);
        this.tvStartTime.setTag(null);
        this.tvTravelDetailsDay.setTag(null);
        // Tags the roots with this binding so a later lookup on those views can return it.
        setRootTag(roots);
        // Must run last, after every field is assigned, because a scheduled rebind may touch the
        // views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Only the flag write is inside the lock; requestRebind runs outside it, so scheduling is
        // never done while holding this object's monitor.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value, including the initial -1 before invalidateAll, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and reports every variable id as accepted, whatever id or value is
        // passed.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count is zero), so a change is never
        // reported as needing a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flag is the whole binding pass, so hasPendingBindings turns false once the
        // runtime runs this.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
