/*
 * ButterKnife binding that fills the confirm activity's four view fields from source and routes
 * taps on btn_transact to target.onClick. Every lookup is required, so a missing or mistyped view
 * fails at bind time. unbind clears the fields and detaches the click listener, and it may run
 * only once.
 */
package com.zalnolia.talrarix.travelservice.air_transport.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.button.AirButton;
import com.zalnolia.talrarix.common.widget.layout.ContactAddLayout;
import com.zalnolia.talrarix.common.widget.layout.WarmPromptView;
import com.zalnolia.talrarix.common.widget.travelservice.AirTransportLayout;

public class AirTransportConfirmActivity_ViewBinding implements Unbinder {
    private AirTransportConfirmActivity target;

    /**
     * Kept only so unbind can detach the listener after the fields are cleared.
     */
    private View btnTransactView;

    @UiThread
    public AirTransportConfirmActivity_ViewBinding(final AirTransportConfirmActivity target, View source) {
        this.target = target;

        target.airTransportLayout = Utils.findRequiredViewAsType(source, R.id.transport_layout, "field 'airTransportLayout'", AirTransportLayout.class);
        target.contactLayout = Utils.findRequiredViewAsType(source, R.id.contact_layout, "field 'contactLayout'", ContactAddLayout.class);
        View view;
        view = Utils.findRequiredView(source, R.id.btn_transact, "field 'btnTransact' and method 'onClick'");
        target.btnTransact = Utils.castView(view, R.id.btn_transact, "field 'btnTransact'", AirButton.class);
        btnTransactView = view;
        // The debouncing listener drops a rapid second tap, so a double tap does not run onClick
        // twice; each click is wrapped in NBS enter and exit calls.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onClick();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        target.warmPromptView = Utils.findRequiredViewAsType(source, R.id.warm_prompt_view, "field 'warmPromptView'", WarmPromptView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AirTransportConfirmActivity target = this.target;
        // A second unbind throws, because the first one nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.airTransportLayout = null;
        target.contactLayout = null;
        target.btnTransact = null;
        target.warmPromptView = null;

        // Clearing the listener drops its captured reference to target, so the button no longer
        // keeps the activity reachable.
        btnTransactView.setOnClickListener(null);
        btnTransactView = null;
    }
}
