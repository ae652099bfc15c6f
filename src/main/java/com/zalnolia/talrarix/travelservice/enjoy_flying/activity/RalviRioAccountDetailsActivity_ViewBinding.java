/*
 * Finds the three views of RalviRioAccountDetailsActivity in the given root view and stores them
 * in the activity's fields. unbind clears them again.
 */
package com.zalnolia.talrarix.travelservice.enjoy_flying.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.layout.AirTypeLayout;

public class RalviRioAccountDetailsActivity_ViewBinding implements Unbinder {
    /**
     * A non-null value means the bindings are live; unbind sets it to null.
     */
    private RalviRioAccountDetailsActivity target;

    @UiThread
    public RalviRioAccountDetailsActivity_ViewBinding(RalviRioAccountDetailsActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view has another class; the
        // quoted text only labels that error.
        target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.airTypeLayout = Utils.findRequiredViewAsType(source, R.id.air_type_layout, "field 'airTypeLayout'", AirTypeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RalviRioAccountDetailsActivity target = this.target;
        // A repeated unbind throws, because the first call already set target to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvType = null;
        target.recyclerView = null;
        target.airTypeLayout = null;
    }
}
