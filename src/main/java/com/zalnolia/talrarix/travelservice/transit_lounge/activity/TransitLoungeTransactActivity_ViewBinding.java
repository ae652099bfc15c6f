/*
 * Binds TransitLoungeTransactActivity's three layouts and its transact button. Button clicks reach
 * the activity's onClick through a debouncing listener wrapped in instrumentation enter and exit
 * calls. unbind clears the fields and detaches that listener, and it throws if called a second
 * time.
 */
package com.zalnolia.talrarix.travelservice.transit_lounge.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valbedor.mobilepayment.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.common.widget.button.AirButton;
import com.zalnolia.talrarix.common.widget.layout.ContactAddLayout;
import com.zalnolia.talrarix.common.widget.travelservice.TravelServiceFlightLayout;
import com.zalnolia.talrarix.common.widget.travelservice.TravelServiceLoungeLayout;

public class TransitLoungeTransactActivity_ViewBinding implements Unbinder {
    private TransitLoungeTransactActivity target;

    /**
     * Kept so that unbind can remove the click listener from the same view.
     */
    private View btnTransactView;

    @UiThread
    public TransitLoungeTransactActivity_ViewBinding(final TransitLoungeTransactActivity target, View source) {
        this.target = target;

        View view;
        target.flightLayout = Utils.findRequiredViewAsType(source, R.id.tsfl_transit_lounge_transact_flight, "field 'flightLayout'", TravelServiceFlightLayout.class);
        target.loungeLayout = Utils.findRequiredViewAsType(source, R.id.tsll_transit_lounge_transact_lounge, "field 'loungeLayout'", TravelServiceLoungeLayout.class);
        target.contactLayout = Utils.findRequiredViewAsType(source, R.id.cal_transit_lounge_transact_contact, "field 'contactLayout'", ContactAddLayout.class);
        // The button serves as both a field and a click method, so it is found once as a plain
        // View and cast separately. The text names both for error messages.
        view = Utils.findRequiredView(source, R.id.btn_transit_lounge_transact, "field 'btnTransact' and method 'onClick'");
        target.btnTransact = Utils.castView(view, R.id.btn_transit_lounge_transact, "field 'btnTransact'", AirButton.class);
        btnTransactView = view;
        // DebouncingOnClickListener drops rapid repeat clicks that arrive before the previous one
        // is handled, so a double tap runs onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                NBSActionInstrumentation.onClickEventEnter(p0, this);
                // The listener captures target, which is why the constructor parameter is final.
                target.onClick();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        TransitLoungeTransactActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.flightLayout = null;
        target.loungeLayout = null;
        target.contactLayout = null;
        target.btnTransact = null;

        // Detaching the listener stops the button from calling onClick on an activity whose bound
        // fields are already null.
        btnTransactView.setOnClickListener(null);
        btnTransactView = null;
    }
}
