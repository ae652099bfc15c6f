/*
 * Binds an AirTransportTripsActivity's date text and trip list fields to views found under a given
 * root view, and clears them again on unbind.
 */
package com.zalnolia.talrarix.travelservice.air_transport.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnolia.talrarix.R;

public class AirTransportTripsActivity_ViewBinding implements Unbinder {
    private AirTransportTripsActivity target;

    @UiThread
    public AirTransportTripsActivity_ViewBinding(AirTransportTripsActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails if a view is missing or has the wrong type, so the layout
        // must contain both ids.
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        AirTransportTripsActivity target = this.target;
        // target is nulled on the first unbind, so a second call throws instead of clearing the
        // fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvDate = null;
        target.recyclerView = null;
    }
}
