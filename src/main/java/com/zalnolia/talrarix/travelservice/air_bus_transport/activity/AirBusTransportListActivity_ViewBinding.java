/*
 * Puts the date TextView and the RecyclerView into the activity's fields, and clears them again on
 * unbind. unbind can be called only once; a second call throws.
 */
package com.zalnolia.talrarix.travelservice.air_bus_transport.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnolia.talrarix.R;

public class AirBusTransportListActivity_ViewBinding implements Unbinder {
    private AirBusTransportListActivity target;

    @UiThread
    public AirBusTransportListActivity_ViewBinding(AirBusTransportListActivity target, View source) {
        this.target = target;

        // Throws if either required view is missing from the layout or has the wrong type.
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_air_bus_transport, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AirBusTransportListActivity target = this.target;
        // Nulling the target first is what makes a repeated unbind fail here instead of clearing
        // the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvDate = null;
        target.recyclerView = null;
    }
}
