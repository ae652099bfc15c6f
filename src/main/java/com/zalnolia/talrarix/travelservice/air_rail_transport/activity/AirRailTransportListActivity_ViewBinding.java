/*
 * Butterknife binding for the list activity: the constructor finds the date text view and the
 * recycler view in source and assigns them to the activity's fields, and unbind clears those
 * fields again.
 */
package com.zalnolia.talrarix.travelservice.air_rail_transport.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnolia.talrarix.R;

public class AirRailTransportListActivity_ViewBinding implements Unbinder {
    private AirRailTransportListActivity target;

    @UiThread
    public AirRailTransportListActivity_ViewBinding(AirRailTransportListActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from source or the view found has a
        // different type.
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AirRailTransportListActivity target = this.target;
        // A second unbind call fails here because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvDate = null;
        target.recyclerView = null;
    }
}
