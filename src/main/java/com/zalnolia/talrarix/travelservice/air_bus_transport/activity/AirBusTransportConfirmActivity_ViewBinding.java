/*
 * Finds the RecyclerView, the contact layout and the transact button, puts them into the
 * activity's fields and routes button clicks to the activity's onClick. unbind clears the fields
 * and detaches the listener, and it can run only once.
 */
package com.zalnolia.talrarix.travelservice.air_bus_transport.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.button.AirButton;
import com.zalnolia.talrarix.common.widget.layout.ContactAddLayout;

public class AirBusTransportConfirmActivity_ViewBinding implements Unbinder {
    private AirBusTransportConfirmActivity target;

    /**
     * The button view is kept so that unbind can remove the click listener it set.
     */
    private View btnTransactView;

    @UiThread
    public AirBusTransportConfirmActivity_ViewBinding(final AirBusTransportConfirmActivity target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_air_bus_transport, "field 'recyclerView'", RecyclerView.class);
        target.contactLayout = Utils.findRequiredViewAsType(source, R.id.layout_contact, "field 'contactLayout'", ContactAddLayout.class);
        // One lookup serves both the field and the click listener. castView then checks that the
        // view is an AirButton and throws if it is not.
        View view = Utils.findRequiredView(source, R.id.btn_transact, "field 'btnTransact' and method 'onClick'");
        target.btnTransact = Utils.castView(view, R.id.btn_transact, "field 'btnTransact'", AirButton.class);
        btnTransactView = view;
        // DebouncingOnClickListener drops a second click that arrives before the first one's reset
        // has run. Each accepted click reaches target.onClick between the NBS enter and exit
        // calls.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onClick();

                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AirBusTransportConfirmActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.contactLayout = null;
        target.btnTransact = null;

        // The listener is removed so the button can no longer call back into a released activity.
        btnTransactView.setOnClickListener(null);
        btnTransactView = null;
    }
}
