/*
 * Connects TravelServiceListActivity's tip area, tip image, tip text, recycler view and search
 * button to views in a source view. The search button gets a debouncing click listener that calls
 * the activity's no-argument onClick inside NBS click tracing calls. The binder keeps its own
 * reference to that button, so unbind can remove the listener after nulling the activity's fields.
 */
package com.zalnolia.talrarix.travelservice.basic.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.valbedor.mobilepayment.R;
import com.zalnolia.talrarix.common.widget.button.AirButton;

public class TravelServiceListActivity_ViewBinding implements Unbinder {
    private TravelServiceListActivity target;

    /**
     * Held here so the listener can still be removed after target.btnSearchTheTrip has been
     * nulled.
     */
    private View btnSearchTheTripView;

    @UiThread
    public TravelServiceListActivity_ViewBinding(TravelServiceListActivity target, View source) {
        this.target = target;

        // Any of these lookups throws when its view is missing or has the wrong type.
        target.rlTipView = Utils.findRequiredViewAsType(source, R.id.rl_tip_view, "field 'rlTipView'", RelativeLayout.class);
        target.imgTipView = Utils.findRequiredViewAsType(source, R.id.img_tip_view, "field 'imgTipView'", ImageView.class);
        target.tvTipView = Utils.findRequiredViewAsType(source, R.id.tv_tip_view, "field 'tvTipView'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.btn_search_the_trip, "field 'btnSearchTheTrip' and method 'onClick'");
        target.btnSearchTheTrip = Utils.castView(view, R.id.btn_search_the_trip, "field 'btnSearchTheTrip'", AirButton.class);
        btnSearchTheTripView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v,this);
                // Unlike the introduce screen's binder, no view is passed, so this onClick serves
                // this one button only.
                target.onClick();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        TravelServiceListActivity target = this.target;
        // Clearing target first makes a second unbind throw here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlTipView = null;
        target.imgTipView = null;
        target.tvTipView = null;
        target.recyclerView = null;
        target.btnSearchTheTrip = null;

        // The activity field is already null, so the listener is detached through the binder's own
        // reference.
        btnSearchTheTripView.setOnClickListener(null);
        btnSearchTheTripView = null;
    }
}
