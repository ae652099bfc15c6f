/*
 * Binds MealClickServiceConfirmActivity to its layout. The constructor resolves each required view
 * by id into the activity's fields and attaches a debounced, NBS-wrapped listener that calls
 * onClick on the transact button. unbind clears those fields and the listener and throws if called
 * a second time.
 */
package com.zalnolia.talrarix.travelservice.meal_service.activity;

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
import com.zalnolia.talrarix.common.widget.layout.TitleSwitchLayout;
import com.zalnolia.talrarix.common.widget.travelservice.TravelServiceFlightLayout;

public class MealClickServiceConfirmActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which then uses the null value to reject a second call.
   */
  private MealClickServiceConfirmActivity target;

  private View clickView;

  @UiThread
  public MealClickServiceConfirmActivity_ViewBinding(
      final MealClickServiceConfirmActivity target, View source) {
    this.target = target;

    View view;
    target.flightLayout = Utils.findRequiredViewAsType(source, R.id.flight_layout, "field 'flightLayout'", TravelServiceFlightLayout.class);
    target.recMealLayout = Utils.findRequiredViewAsType(source, R.id.rec_meal_layout, "field 'recMealLayout'", RecyclerView.class);
    target.tslMealReceiveChange = Utils.findRequiredViewAsType(source, R.id.tsl_meal_receive_change, "field 'tslMealReceiveChange'", TitleSwitchLayout.class);
    target.contactLayout = Utils.findRequiredViewAsType(source, R.id.contact_layout, "field 'contactLayout'", ContactAddLayout.class);
    // The transact button is both a field and a click source. It is found once as a plain View,
    // and castView then checks that it is an AirButton before assigning it.
    view = Utils.findRequiredView(source, R.id.btn_transact, "field 'btnTransact' and method 'onClick'");
    target.btnTransact = Utils.castView(view, R.id.btn_transact, "field 'btnTransact'", AirButton.class);
    // Kept only so unbind can remove this listener.
    clickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // onClick takes no arguments, so the clicked view v is not passed on.
        target.onClick();
        NBSActionInstrumentation.onClickEventExit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MealClickServiceConfirmActivity target = this.target;
    // A repeated unbind fails here because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flightLayout = null;
    target.recMealLayout = null;
    target.tslMealReceiveChange = null;
    target.contactLayout = null;
    target.btnTransact = null;

    clickView.setOnClickListener(null);
    clickView = null;
  }
}
