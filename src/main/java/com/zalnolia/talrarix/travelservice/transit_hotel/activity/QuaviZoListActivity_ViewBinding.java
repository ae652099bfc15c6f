/*
 * Looks up the views of QuaviZoListActivity in a source view and writes them into the activity's
 * package-visible fields; unbind sets those fields back to null.
 */
package com.zalnolia.talrarix.travelservice.transit_hotel.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.scrollview.AirNestedScrollView;
import com.zalnolia.talrarix.common.widget.travelservice.TravelServiceWhatView;

/**
 * Binds the five views of QuaviZoListActivity by id. Each lookup throws if the view is
 * missing or has another type, naming the quoted field in the message.
 */
public class QuaviZoListActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; null means the bindings were already cleared.
     */
    private QuaviZoListActivity target;

    @UiThread
    public QuaviZoListActivity_ViewBinding(QuaviZoListActivity target, View source) {
        this.target = target;

        // Fields are assigned in this order, so if a later lookup throws, the fields assigned
        // before it stay set.
        target.whatView = Utils.findRequiredViewAsType(source, R.id.whatView, "field 'whatView'", TravelServiceWhatView.class);
        target.tvCity = Utils.findRequiredViewAsType(source, R.id.tvCity, "field 'tvCity'", TextView.class);
        target.tvOptionalListings = Utils.findRequiredViewAsType(source, R.id.tvOptionalListings, "field 'tvOptionalListings'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView,
                "field 'nestedScrollView'", AirNestedScrollView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The local copy keeps the activity reachable for clearing after this.target is nulled,
        // and a second unbind throws instead of clearing twice.
        QuaviZoListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the activity holds no references to the bound views.
        target.whatView = null;
        target.tvCity = null;
        target.tvOptionalListings = null;
        target.recyclerView = null;
        target.nestedScrollView = null;
    }
}
