/*
 * Binds the activity_e_layout_flight_dyn_airport layout, exposing a header binding, a
 * RefreshLayout and an included toolbar binding, plus a bindable toolbar model. The static inflate
 * overloads build the layout through ViewDataBinding.inflateInternal. The bind overloads wrap a
 * view already inflated from it, and the short forms pass DataBindingUtil's default component. The
 * subclass resolves the views and implements setToolbarModel.
 */
package com.talrarix.elder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talrarix.base.common.widget.refresh.RefreshLayout;
import com.talrarix.elder.R;
import com.talrarix.elder.common.model.base.ToolbarModel;

public abstract class ActivityELayoutFlightDynAirportBinding extends ViewDataBinding {
  /**
   * Built by the subclass with LayoutEHeaderDynAirportBinding.bind on the header view.
   */
  @NonNull
  public final LayoutEHeaderDynAirportBinding layoutHeader;

  @NonNull
  public final RefreshLayout refreshLayout;

  @NonNull
  public final LayoutEToolbarBinding toolbar;

  /**
   * Holds the model set through setToolbarModel; getToolbarModel returns it, or null before any
   * set.
   */
  @Bindable
  protected ToolbarModel mToolbarModel;

  /**
   * Both nested bindings arrive already created; refreshLayout is the only plain view among the
   * arguments.
   */
  protected ActivityELayoutFlightDynAirportBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LayoutEHeaderDynAirportBinding layoutHeader,
      RefreshLayout refreshLayout, LayoutEToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutHeader = layoutHeader;
    this.refreshLayout = refreshLayout;
    this.toolbar = toolbar;
  }

  public abstract void setToolbarModel(@Nullable ToolbarModel toolbarModel);

  @Nullable
  public ToolbarModel getToolbarModel() {
    return mToolbarModel;
  }

  @NonNull
  public static ActivityELayoutFlightDynAirportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component registered with DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityELayoutFlightDynAirportBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, via the component overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityELayoutFlightDynAirportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout resource; it joins root only if attachToRoot is true.
    return ViewDataBinding.<ActivityELayoutFlightDynAirportBinding>inflateInternal(inflater, R.layout.activity_e_layout_flight_dyn_airport, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityELayoutFlightDynAirportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityELayoutFlightDynAirportBinding>inflateInternal(inflater, R.layout.activity_e_layout_flight_dyn_airport, null, false, component);
  }

  public static ActivityELayoutFlightDynAirportBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityELayoutFlightDynAirportBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Returns the binding for view under this layout id and casts it, so view must come from
    // activity_e_layout_flight_dyn_airport.
    return (ActivityELayoutFlightDynAirportBinding)bind(component, view, R.layout.activity_e_layout_flight_dyn_airport);
  }
}
