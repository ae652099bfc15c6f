/*
 * Binds MealServiceConfirmActivity's four view fields from its layout and wires the transact
 * button to the activity's onClick, then undoes both in unbind. The constructor goes through
 * Utils.findRequiredView, so binding fails if any of the four ids is absent from the source view.
 * Clicks go through a DebouncingOnClickListener and are wrapped by NBS enter and exit hooks.
 */
package com.zalnolia.talrarix.travelservice.meal_service.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.valbedor.mobilepayment.R;
import com.zalnolia.talrarix.common.widget.button.AirButton;
import com.zalnolia.talrarix.common.widget.layout.ContactAddLayout;
import com.zalnolia.talrarix.common.widget.travelservice.TravelServiceFlightLayout;
import com.zalnolia.talrarix.common.widget.travelservice.TravelServiceMealLayout;

public class MealServiceConfirmActivity_ViewBinding implements Unbinder {
    private MealServiceConfirmActivity target;

    /**
     * Kept so that unbind can still detach the click listener after the target's field has been
     * cleared.
     */
    private View btnTransactView;

    @UiThread
    public MealServiceConfirmActivity_ViewBinding(MealServiceConfirmActivity target, View source) {
        this.target = target;

        target.flightLayout = Utils.findRequiredViewAsType(source, R.id.tsfl_flight, "field 'flightLayout'", TravelServiceFlightLayout.class);
        target.mealLayout = Utils.findRequiredViewAsType(source, R.id.tsml_meal, "field 'mealLayout'", TravelServiceMealLayout.class);
        target.contactLayout = Utils.findRequiredViewAsType(source, R.id.cal_contact, "field 'contactLayout'", ContactAddLayout.class);
        View view;
        // The button is looked up once as a plain View to attach the listener, then cast to
        // AirButton for the field.
        view = Utils.findRequiredView(source, R.id.btn_transact, "field 'btnTransact' and method 'onClick'");
        target.btnTransact = Utils.castView(view, R.id.btn_transact, "field 'btnTransact'", AirButton.class);
        btnTransactView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                NBSActionInstrumentation.onClickEventEnter(p0, this);
                target.onClick();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MealServiceConfirmActivity target = this.target;
        // Clearing target marks the binding as used, so a second unbind throws instead of clearing
        // the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.flightLayout = null;
        target.mealLayout = null;
        target.contactLayout = null;
        target.btnTransact = null;

        // Removing the listener drops the anonymous class, which holds the activity through the
        // captured constructor parameter.
        btnTransactView.setOnClickListener(null);
        btnTransactView = null;
    }
}
