/*
 * Looks up the seven views of the flight comfort card from an inflated layout and stores them into
 * the matching DynmicsFlightMap fields; unbind clears them again. Binding must happen on the UI
 * thread before setData touches these fields, and unbind may be called only once.
 */
package com.zalnolia.talrarix.common.widget.flightdyn;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.chart.view.LineChartView;

public class DynmicsFlightMap_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a second unbind is detected.
   */
  private DynmicsFlightMap target;

  /**
   * Each id is required: a missing view, or one of the wrong class, makes the lookup throw
   * IllegalStateException.
   */
  @UiThread
  public DynmicsFlightMap_ViewBinding(DynmicsFlightMap target, View source) {
    this.target = target;

    target.tv_flight_map_grade = Utils.findRequiredViewAsType(source, R.id.tv_flight_map_grade, "field 'tv_flight_map_grade'", TextView.class);
    target.tv_flight_map_start = Utils.findRequiredViewAsType(source, R.id.tv_flight_map_start, "field 'tv_flight_map_start'", TextView.class);
    // The chart must be the app's LineChartView, since setupChart calls its reset, addData and
    // axis methods.
    target.line_chart_view = Utils.findRequiredViewAsType(source, R.id.line_chart_view, "field 'line_chart_view'", LineChartView.class);
    target.flight_dyn_map_from_city = Utils.findRequiredViewAsType(source, R.id.flight_dyn_map_from_city, "field 'flight_dyn_map_from_city'", TextView.class);
    target.tv_his_ratio = Utils.findRequiredViewAsType(source, R.id.tv_his_ratio, "field 'tv_his_ratio'", TextView.class);
    target.flight_dyn_map_to_city = Utils.findRequiredViewAsType(source, R.id.flight_dyn_map_to_city, "field 'flight_dyn_map_to_city'", TextView.class);
    target.flight_dyn_map_time_long = Utils.findRequiredViewAsType(source, R.id.flight_dyn_map_time_long, "field 'flight_dyn_map_time_long'", TextView.class);
  }

  /**
   * The first call nulls all seven fields so the widget no longer holds the views; a second call
   * throws IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    DynmicsFlightMap target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_flight_map_grade = null;
    target.tv_flight_map_start = null;
    target.line_chart_view = null;
    target.flight_dyn_map_from_city = null;
    target.tv_his_ratio = null;
    target.flight_dyn_map_to_city = null;
    target.flight_dyn_map_time_long = null;
  }
}
