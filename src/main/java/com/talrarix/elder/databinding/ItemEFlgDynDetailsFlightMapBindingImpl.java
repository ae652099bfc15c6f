/*
 * Resolves the flight map item's ten views into a bindings array and passes them to the abstract
 * parent, using one dirty flag to report whether a rebind is pending. mapBindings fills slots 0 to
 * 6 from tagged views under the roots, and fills slots 7 to 9 through the id table. The
 * constructor then clears the tags of the tagged views, tags the roots and schedules a rebind.
 * executeBindings binds nothing and only resets the flag.
 */
package com.talrarix.elder.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talrarix.elder.R;

public class ItemEFlgDynDetailsFlightMapBindingImpl extends ItemEFlgDynDetailsFlightMapBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 7 to 9 hold the three views found by id (start, grade, line chart). The array size
        // of 10 given to mapBindings must stay above the largest slot, 9.
        sViewsWithIds.put(R.id.tv_flight_map_start, 7);
        sViewsWithIds.put(R.id.tv_flight_map_grade, 8);
        sViewsWithIds.put(R.id.line_chart_view, 9);
    }

    /**
     * All bits are set until invalidateAll runs, so the binding reads as pending right after
     * construction.
     */
    private long mDirtyFlags = -1L;

    public ItemEFlgDynDetailsFlightMapBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View[] roots) {
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 10, sIncludes, sViewsWithIds));
    }
    private ItemEFlgDynDetailsFlightMapBindingImpl(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // The slot order follows the parent constructor's parameter order. For example,
        // bindings[9] becomes lineChartView and bindings[0] becomes flightMapTitle.
        super(bindingComponent, roots[0], 0
            , (android.widget.TextView) bindings[3]
            , (com.talrarix.base.view.AirTextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[0]
            , (com.talrarix.base.common.widget.chart.view.LineChartView) bindings[9]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (com.talrarix.base.view.AirTextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        // These seven fields are the views in slots 0 to 6, the ones that carried binding tags.
        // The id-found views in slots 7 to 9 have no tag to clear.
        this.flightDynMapFromCity.setTag(null);
        this.flightDynMapTimeLong.setTag(null);
        this.flightDynMapToCity.setTag(null);
        this.flightMapTitle.setTag(null);
        this.llDynParent.setTag(null);
        this.tvHisRatio.setTag(null);
        this.tvMoreAmap.setTag(null);
        setRootTag(roots);
        // Called only after all fields are set, because the requested rebind may run against these
        // views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flag write is guarded by the instance lock; requestRebind is called after the lock
        // is released.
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
        // Accepts any variable id and stores nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields registered there is nothing observed, so no change triggers a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Resetting the flag makes hasPendingBindings return false; no view is updated.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
