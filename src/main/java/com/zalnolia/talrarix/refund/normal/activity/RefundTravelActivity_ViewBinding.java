/*
 * Binds the tips view, recycler view and search button into RefundTravelActivity's fields and
 * sends tv_right clicks to its onViewClick through a debounced listener wrapped in NBS click
 * instrumentation. unbind nulls those fields and detaches the listener. A second unbind call
 * throws, because target has already been cleared.
 */
package com.zalnolia.talrarix.refund.normal.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrarix.base.common.layout.TipsView;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.valbedor.mobilepayment.R;
import com.zalnolia.talrarix.common.widget.button.AirButton;

public class RefundTravelActivity_ViewBinding implements Unbinder {
    private RefundTravelActivity target;

    @UiThread
    public RefundTravelActivity_ViewBinding(RefundTravelActivity target, View source) {
        this.target = target;

        // Each lookup fails if the id is missing or the view is not of the field's type, and the
        // quoted field name appears in that error.
        target.tipsView = Utils.findRequiredViewAsType(source, R.id.tipsView, "field 'tipsView'", TipsView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.btnSearchTheTrip = Utils.findRequiredViewAsType(source, R.id.btn_search_the_trip, "field 'btnSearchTheTrip'", AirButton.class);
        // tv_right has no field in this activity, so it is looked up only to attach the click
        // handler, and it is kept in view1 so that unbind can detach it.
        View view = Utils.findRequiredView(source, R.id.tv_right, "method 'onViewClick'");
        view1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                NBSActionInstrumentation.onClickEventEnter(p0, this);
                target.onViewClick(p0);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        RefundTravelActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target before clearing the fields makes a repeated unbind hit the guard.
        this.target = null;

        target.tipsView = null;
        target.recyclerView = null;
        target.btnSearchTheTrip = null;

        view1.setOnClickListener(null);
        view1 = null;
    }

    private View view1;
}
