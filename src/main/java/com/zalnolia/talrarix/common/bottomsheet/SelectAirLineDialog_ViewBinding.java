/*
 * Binds SelectAirLineDialog's one required list view into its field on construction. unbind clears
 * that field and throws if it is called a second time.
 */
package com.zalnolia.talrarix.common.bottomsheet;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnolia.talrarix.R;

public class SelectAirLineDialog_ViewBinding implements Unbinder {
    private SelectAirLineDialog target;

    @UiThread
    public SelectAirLineDialog_ViewBinding(SelectAirLineDialog target, View source) {
        this.target = target;

        target.recycler_view_checkin_airline = Utils.findRequiredViewAsType(source, R.id.recycler_view_checkin_airline, "field 'recycler_view_checkin_airline'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SelectAirLineDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the target first makes any later unbind fail at once.
        this.target = null;

        target.recycler_view_checkin_airline = null;
    }
}
