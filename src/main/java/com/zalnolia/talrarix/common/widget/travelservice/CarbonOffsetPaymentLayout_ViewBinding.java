/*
 * Binds the title text view and recycler view of CarbonOffsetPaymentLayout by id when
 * ButterKnife.bind runs in its constructor, failing with the quoted field name if either is
 * missing or mistyped. unbind nulls both fields and throws if called twice.
 */
package com.zalnolia.talrarix.common.widget.travelservice;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnolia.talrarix.R;

public class CarbonOffsetPaymentLayout_ViewBinding implements Unbinder {
    private CarbonOffsetPaymentLayout target;

    @UiThread
    public CarbonOffsetPaymentLayout_ViewBinding(CarbonOffsetPaymentLayout target, View source) {
        this.target = target;

        target.tvTravelServiceTitle = Utils.findRequiredViewAsType(source, R.id.tv_travel_service_title, "field 'tvTravelServiceTitle'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CarbonOffsetPaymentLayout target = this.target;
        // target is nulled before the fields, so a second unbind throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTravelServiceTitle = null;
        target.recyclerView = null;
    }
}
