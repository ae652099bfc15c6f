/*
 * Declares the view references for the flight map item layout, plus static entry points that
 * inflate or bind that layout through the data binding runtime. The constructor only stores the
 * views it is given. A subclass looks them up in the layout and passes them in, so each field is
 * final and fixed for the life of the binding. The overloads without a component supply the
 * default component and delegate. The component-taking overloads pass
 * R.layout.item_e_flg_dyn_details_flight_map to inflateInternal or bind, which picks the concrete
 * binding for that layout.
 */
package com.talrarix.elder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talrarix.base.common.widget.chart.view.LineChartView;
import com.talrarix.base.view.AirTextView;
import com.talrarix.elder.R;

public abstract class ItemEFlgDynDetailsFlightMapBinding extends ViewDataBinding {
  @NonNull
  public final TextView flightDynMapFromCity;

  @NonNull
  public final AirTextView flightDynMapTimeLong;

  @NonNull
  public final TextView flightDynMapToCity;

  @NonNull
  public final TextView flightMapTitle;

  @NonNull
  public final LineChartView lineChartView;

  @NonNull
  public final LinearLayout llDynParent;

  @NonNull
  public final TextView tvFlightMapGrade;

  @NonNull
  public final TextView tvFlightMapStart;

  @NonNull
  public final AirTextView tvHisRatio;

  @NonNull
  public final TextView tvMoreAmap;

  /**
   * The local field count goes to ViewDataBinding and sizes its table of observed fields. The
   * remaining arguments must already be resolved from the inflated layout.
   */
  protected ItemEFlgDynDetailsFlightMapBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView flightDynMapFromCity, AirTextView flightDynMapTimeLong, TextView flightDynMapToCity,
      TextView flightMapTitle, LineChartView lineChartView, LinearLayout llDynParent,
      TextView tvFlightMapGrade, TextView tvFlightMapStart, AirTextView tvHisRatio,
      TextView tvMoreAmap) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flightDynMapFromCity = flightDynMapFromCity;
    this.flightDynMapTimeLong = flightDynMapTimeLong;
    this.flightDynMapToCity = flightDynMapToCity;
    this.flightMapTitle = flightMapTitle;
    this.lineChartView = lineChartView;
    this.llDynParent = llDynParent;
    this.tvFlightMapGrade = tvFlightMapGrade;
    this.tvFlightMapStart = tvFlightMapStart;
    this.tvHisRatio = tvHisRatio;
    this.tvMoreAmap = tvMoreAmap;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters for the inflated view. With
   * true, the view is also added to root.
   */
  @NonNull
  public static ItemEFlgDynDetailsFlightMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so the root view gets no layout parameters from a container.
   */
  @NonNull
  public static ItemEFlgDynDetailsFlightMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemEFlgDynDetailsFlightMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The result is cast to this type because the layout id ties the inflation to this binding
    // class.
    return ViewDataBinding.<ItemEFlgDynDetailsFlightMapBinding>inflateInternal(inflater, R.layout.item_e_flg_dyn_details_flight_map, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemEFlgDynDetailsFlightMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemEFlgDynDetailsFlightMapBinding>inflateInternal(inflater, R.layout.item_e_flg_dyn_details_flight_map, null, false, component);
  }

  /**
   * Expects a view inflated from the flight map layout. The runtime uses the layout id below to
   * pick the matching binding.
   */
  public static ItemEFlgDynDetailsFlightMapBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemEFlgDynDetailsFlightMapBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the runtime returns a binding for this layout.
    return (ItemEFlgDynDetailsFlightMapBinding)bind(component, view, R.layout.item_e_flg_dyn_details_flight_map);
  }
}
