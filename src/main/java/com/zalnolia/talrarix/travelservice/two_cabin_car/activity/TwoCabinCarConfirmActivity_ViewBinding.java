/*
 * Connects a TwoCabinCarConfirmActivity to its inflated layout. The constructor looks up five
 * required views under source, stores them in the activity's fields and installs a debounced click
 * listener on the transact button that calls the activity's no-argument onClick(). unbind()
 * reverses this exactly once, clearing the fields and the listener; a second call throws.
 */
package com.zalnolia.talrarix.travelservice.two_cabin_car.activity;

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
import com.zalnolia.talrarix.common.widget.layout.TitleInputLayout;
import com.zalnolia.talrarix.common.widget.travelservice.TravelServiceCarLayout;
import com.zalnolia.talrarix.common.widget.travelservice.TravelServiceFlightLayout;

public class TwoCabinCarConfirmActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind uses null here to mean the bindings are
     * already cleared.
     */
    private TwoCabinCarConfirmActivity target;
    /**
     * Kept apart from target.btnTransact because unbind nulls the activity's field before it
     * detaches the listener from this view.
     */
    private View btnTransactView;

    @UiThread
    public TwoCabinCarConfirmActivity_ViewBinding(final TwoCabinCarConfirmActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is absent under source or the view has a
        // different class, and the quoted text names the field in that error, so a layout mismatch
        // fails at bind time.
        target.flightLayout = Utils.findRequiredViewAsType(source, R.id.flight_layout, "field 'flightLayout'", TravelServiceFlightLayout.class);
        target.carLayout = Utils.findRequiredViewAsType(source, R.id.car_layout, "field 'carLayout'", TravelServiceCarLayout.class);
        target.contactLayout = Utils.findRequiredViewAsType(source, R.id.contact_layout, "field 'contactLayout'", ContactAddLayout.class);
        target.ilMemo = Utils.findRequiredViewAsType(source, R.id.il_memo, "field 'ilMemo'", TitleInputLayout.class);
        view = Utils.findRequiredView(source, R.id.btn_transact, "field 'btnTransact' and method 'onClick'");
        target.btnTransact = Utils.castView(view, R.id.btn_transact, "field 'btnTransact'", AirButton.class);
        btnTransactView = view;
        // The clicked view is not passed on, since the activity's handler takes no argument; the
        // enter and exit instrumentation calls bracket the handler so the click is recorded around
        // it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                NBSActionInstrumentation.onClickEventEnter(clickedView, this);
                target.onClick();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        TwoCabinCarConfirmActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.flightLayout = null;
        target.carLayout = null;
        target.contactLayout = null;
        target.ilMemo = null;
        target.btnTransact = null;

        btnTransactView.setOnClickListener(null);
        btnTransactView = null;
    }
}
