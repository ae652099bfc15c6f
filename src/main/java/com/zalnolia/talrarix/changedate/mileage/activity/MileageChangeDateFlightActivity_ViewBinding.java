/*
 * Connects MileageChangeDateFlightActivity to its layout. The constructor looks up each bound view
 * by id in source, stores it in the activity's field, and routes clicks on six of them to
 * onViewClick; unbind reverses all of this. Utils.findRequiredView throws when an id is missing,
 * and the description string names the field or method in that error. The View fields here exist
 * only so unbind can detach the click listeners it set.
 */
package com.zalnolia.talrarix.changedate.mileage.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;

public class MileageChangeDateFlightActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null and relies on that to refuse a second call.
   */
  private MileageChangeDateFlightActivity target;

  private View toolbarRightView;

  private View resultTimeView;

  private View resultPriceView;

  private View resultDistanceView;

  private View calendarView;

  private View filterView;

  @UiThread
  public MileageChangeDateFlightActivity_ViewBinding(final MileageChangeDateFlightActivity target,
      View source) {
    this.target = target;

    // Reused for each clickable view, so it must be saved to its own field before the next lookup
    // overwrites it.
    View view;
    target.recycler_view_change_date_flight = Utils.findRequiredViewAsType(source, R.id.recycler_view_change_date_flight, "field 'recycler_view_change_date_flight'", RecyclerView.class);
    target.recycler_view_change_date_day = Utils.findRequiredViewAsType(source, R.id.recycler_view_change_date_day, "field 'recycler_view_change_date_day'", RecyclerView.class);
    target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.iv_toolbar_back = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_back, "field 'iv_toolbar_back'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_toolbar_right, "field 'iv_toolbar_right' and method 'onViewClick'");
    target.iv_toolbar_right = Utils.castView(view, R.id.iv_toolbar_right, "field 'iv_toolbar_right'", ImageView.class);
    toolbarRightView = view;
    // DebouncingOnClickListener drops a click that follows another too closely. Each click that
    // passes is wrapped in the instrumentation enter and exit calls around onViewClick, which
    // tells the buttons apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onViewClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.tv_trip = Utils.findRequiredViewAsType(source, R.id.tv_trip, "field 'tv_trip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rb_result_time, "field 'rb_result_time' and method 'onViewClick'");
    target.rb_result_time = Utils.castView(view, R.id.rb_result_time, "field 'rb_result_time'", RadioButton.class);
    resultTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onViewClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_result_price, "field 'rb_result_price' and method 'onViewClick'");
    target.rb_result_price = Utils.castView(view, R.id.rb_result_price, "field 'rb_result_price'", RadioButton.class);
    resultPriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onViewClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_result_distance, "field 'rb_result_distance' and method 'onViewClick'");
    target.rb_result_distance = Utils.castView(view, R.id.rb_result_distance, "field 'rb_result_distance'", RadioButton.class);
    resultDistanceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onViewClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.fl_change_date_flight = Utils.findRequiredView(source, R.id.fl_change_date_flight, "field 'fl_change_date_flight'");
    // tv_calendar and positive_layout_ll have no field on the activity; they are looked up only to
    // carry the click listener.
    view = Utils.findRequiredView(source, R.id.tv_calendar, "method 'onViewClick'");
    calendarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onViewClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.positive_layout_ll, "method 'onViewClick'");
    filterView = view;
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
    MileageChangeDateFlightActivity target = this.target;
    // A second unbind fails here instead of touching views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the activity's view fields so the activity no longer holds references to the views.
    target.recycler_view_change_date_flight = null;
    target.recycler_view_change_date_day = null;
    target.tv_toolbar_title = null;
    target.toolbar = null;
    target.iv_toolbar_back = null;
    target.iv_toolbar_right = null;
    target.tv_trip = null;
    target.rb_result_time = null;
    target.rb_result_price = null;
    target.rb_result_distance = null;
    target.fl_change_date_flight = null;

    // Removes the listeners that still reference the target, then drops the saved views.
    toolbarRightView.setOnClickListener(null);
    toolbarRightView = null;
    resultTimeView.setOnClickListener(null);
    resultTimeView = null;
    resultPriceView.setOnClickListener(null);
    resultPriceView = null;
    resultDistanceView.setOnClickListener(null);
    resultDistanceView = null;
    calendarView.setOnClickListener(null);
    calendarView = null;
    filterView.setOnClickListener(null);
    filterView = null;
  }
}
