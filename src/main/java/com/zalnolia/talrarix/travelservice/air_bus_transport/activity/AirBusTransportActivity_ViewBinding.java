/*
 * Puts the required RecyclerView into the activity's field and clears it again on unbind. unbind
 * works only once; a second call throws.
 */
package com.zalnolia.talrarix.travelservice.air_bus_transport.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnolia.talrarix.R;

public class AirBusTransportActivity_ViewBinding implements Unbinder {
    private AirBusTransportActivity target;

    @UiThread
    public AirBusTransportActivity_ViewBinding(AirBusTransportActivity target, View source) {
        this.target = target;

        // Throws if the layout has no view with this id or the view is not a RecyclerView.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_air_bus_transport, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AirBusTransportActivity target = this.target;
        // The target is nulled before the fields are cleared, so a repeated unbind is caught here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
    }
}
