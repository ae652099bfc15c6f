/*
 * Binds three views of a GoldGetDetailsActivity layout into its airTypeLayout, recyclerView and
 * tvType fields. Binding throws if any id is missing or has another view type. unbind nulls the
 * same three fields and may run only once, because the target is cleared first and a second call
 * throws IllegalStateException.
 */
package com.zalnolia.talrarix.personcenter.gold_center.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.layout.AirTypeLayout;

public class GoldGetDetailsActivity_ViewBinding implements Unbinder {
    private GoldGetDetailsActivity target;

    @UiThread
    public GoldGetDetailsActivity_ViewBinding(GoldGetDetailsActivity target, View source) {
        this.target = target;

        // The quoted description is used in the exception message when this lookup fails.
        target.airTypeLayout = Utils.findRequiredViewAsType(source, R.id.air_type_layout, "field 'airTypeLayout'", AirTypeLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GoldGetDetailsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.airTypeLayout = null;
        target.recyclerView = null;
        target.tvType = null;
    }
}
