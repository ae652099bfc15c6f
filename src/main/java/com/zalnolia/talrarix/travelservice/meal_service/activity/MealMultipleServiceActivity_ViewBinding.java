/*
 * Connects MealMultipleServiceActivity's view fields to views in its inflated layout and routes
 * clicks on the transact button to the activity's onClick. The constructor looks up each required
 * view and stores it on the target, and unbind undoes this by nulling the fields and detaching the
 * click listener, so it can run only once.
 */
package com.zalnolia.talrarix.travelservice.meal_service.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.button.AirButton;
import com.zalnolia.talrarix.common.widget.travelservice.TravelServiceFlightLayout;

public class MealMultipleServiceActivity_ViewBinding implements Unbinder {
  private MealMultipleServiceActivity target;

  /**
   * Kept so that unbind can detach the click listener from the same view.
   */
  private View btnTransactView;

  @UiThread
  public MealMultipleServiceActivity_ViewBinding(final MealMultipleServiceActivity target, View source) {
    this.target = target;

    View view;
    target.flightLayout = Utils.findRequiredViewAsType(source, R.id.flightLayout, "field 'flightLayout'", TravelServiceFlightLayout.class);
    target.tvPassengerName = Utils.findRequiredViewAsType(source, R.id.tv_passenger_name, "field 'tvPassengerName'", TextView.class);
    target.recMealMultiple = Utils.findRequiredViewAsType(source, R.id.rec_meal_multiple, "field 'recMealMultiple'", RecyclerView.class);
    // A required lookup fails with an error naming both the field and the method when the id is
    // missing from the layout, and castView checks that the view is an AirButton.
    view = Utils.findRequiredView(source, R.id.btn_transact, "field 'btnTransact' and method 'onClick'");
    target.btnTransact = Utils.castView(view, R.id.btn_transact, "field 'btnTransact'", AirButton.class);
    btnTransactView = view;
    // The debouncing listener ignores rapid repeat clicks; the instrumentation hooks wrap each
    // click that gets through.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        NBSActionInstrumentation.onClickEventEnter(clicked, this);
        target.onClick(clicked);
        NBSActionInstrumentation.onClickEventExit();
      }
    });

    target.layout_appbar = Utils.findRequiredViewAsType(source, R.id.layout_appbar, "field 'layout_appbar'", AppBarLayout.class);

  }

  @Override
  @CallSuper
  public void unbind() {
    MealMultipleServiceActivity target = this.target;
    // Calling unbind a second time fails instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flightLayout = null;
    target.tvPassengerName = null;
    target.recMealMultiple = null;
    target.btnTransact = null;

    target.layout_appbar = null;

    // Removing the listener stops the button from keeping a reference to the activity after
    // unbind.
    btnTransactView.setOnClickListener(null);
    btnTransactView = null;
  }
}
