/*
 * Connects CheckInMealSuccessActivity to its layout. The constructor looks up each required view
 * in source by id and stores it in the activity's fields, then wires the detail button to
 * onViewClick through a debouncing listener wrapped in NBS click hooks. unbind reverses this by
 * clearing the fields and the listener, and it may run only once.
 */
package com.zalnolia.talrarix.travelservice.meal_service.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.textview.AirHtmlTextView;

public class CheckInMealSuccessActivity_ViewBinding implements Unbinder {
  /**
   * Needed so unbind can null the activity's fields. Setting it to null also marks the binding as
   * cleared.
   */
  private CheckInMealSuccessActivity target;

  /**
   * Kept only so unbind can detach its click listener.
   */
  private View clickView;

  @UiThread
  public CheckInMealSuccessActivity_ViewBinding(final CheckInMealSuccessActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is absent or the view has another type. The quoted
    // string names the field in that error.
    target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.iv_toolbar_back = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_back, "field 'iv_toolbar_back'", ImageView.class);
    target.tv_right = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tv_right'", TextView.class);
    target.tv_flight_info = Utils.findRequiredViewAsType(source, R.id.tv_flight_info, "field 'tv_flight_info'", AirHtmlTextView.class);
    target.tv_dep_time = Utils.findRequiredViewAsType(source, R.id.tv_dep_time, "field 'tv_dep_time'", AirHtmlTextView.class);
    target.tv_meal_name = Utils.findRequiredViewAsType(source, R.id.tv_meal_name, "field 'tv_meal_name'", AirHtmlTextView.class);
    target.tv_passenger_name = Utils.findRequiredViewAsType(source, R.id.tv_passenger_name, "field 'tv_passenger_name'", AirHtmlTextView.class);
    target.tv_register_number = Utils.findRequiredViewAsType(source, R.id.tv_register_number, "field 'tv_register_number'", AirHtmlTextView.class);
    view = Utils.findRequiredView(source, R.id.btn_detail, "method 'onViewClick'");
    clickView = view;
    // DebouncingOnClickListener ignores a click that arrives while an earlier one is still being
    // debounced, so a fast double tap runs onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onViewClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckInMealSuccessActivity target = this.target;
    // A second call throws instead of passing silently, because the first call already cleared
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_toolbar_title = null;
    target.toolbar = null;
    target.iv_toolbar_back = null;
    target.tv_right = null;
    target.tv_flight_info = null;
    target.tv_dep_time = null;
    target.tv_meal_name = null;
    target.tv_passenger_name = null;
    target.tv_register_number = null;

    clickView.setOnClickListener(null);
    clickView = null;
  }
}
