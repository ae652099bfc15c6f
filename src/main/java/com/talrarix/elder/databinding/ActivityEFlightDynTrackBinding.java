/*
 * Holds typed references to the flight tracking screen's image, list, two city text layouts,
 * flight number text and included toolbar binding, plus the toolbar model. Static factories
 * inflate activity_e_flight_dyn_track or wrap an existing view; those without a component argument
 * pass DataBindingUtil's default component to deprecated versions that give the layout id to
 * ViewDataBinding. ActivityEFlightDynTrackBindingImpl creates instances and implements
 * setToolbarModel.
 */
package com.talrarix.elder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talrarix.base.common.layout.TextLayout;
import com.talrarix.elder.R;
import com.talrarix.elder.common.model.base.ToolbarModel;

/**
 * Binding for the activity_e_flight_dyn_track layout.
 */
public abstract class ActivityEFlightDynTrackBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivFlightDyn;

  @NonNull
  public final RecyclerView recyclerViewFlightDynTrack;

  /**
   * TextLayout is a custom class from the base common layout package; the two city fields depend
   * on the layout declaring exactly that type.
   */
  @NonNull
  public final TextLayout tlFromCity;

  @NonNull
  public final TextLayout tlToCity;

  /**
   * Binding of the included toolbar layout; it receives the toolbar model whenever a rebind finds
   * that model dirty.
   */
  @NonNull
  public final LayoutEToolbarBinding toolbar;

  @NonNull
  public final TextView tvFlightNumFlightDyn;

  /**
   * Changed only through the subclass setter, which also marks it for the next rebind.
   */
  @Bindable
  protected ToolbarModel mToolbarModel;

  /**
   * Parameters run in field name order, not slot order; the subclass passes the toolbar, which is
   * slot 1, as the fifth view argument.
   */
  protected ActivityEFlightDynTrackBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivFlightDyn, RecyclerView recyclerViewFlightDynTrack,
      TextLayout tlFromCity, TextLayout tlToCity, LayoutEToolbarBinding toolbar,
      TextView tvFlightNumFlightDyn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivFlightDyn = ivFlightDyn;
    this.recyclerViewFlightDynTrack = recyclerViewFlightDynTrack;
    this.tlFromCity = tlFromCity;
    this.tlToCity = tlToCity;
    this.toolbar = toolbar;
    this.tvFlightNumFlightDyn = tvFlightNumFlightDyn;
  }

  public abstract void setToolbarModel(@Nullable ToolbarModel toolbarModel);

  /**
   * Returns the last value passed to setToolbarModel, or null if none has been set.
   */
  @Nullable
  public ToolbarModel getToolbarModel() {
    return mToolbarModel;
  }

  /**
   * With attachToRoot false, root only provides layout parameters and the caller attaches the
   * view.
   */
  @NonNull
  public static ActivityEFlightDynTrackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates without a parent, so no container layout parameters are applied.
   */
  @NonNull
  public static ActivityEFlightDynTrackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating it again.
   */
  public static ActivityEFlightDynTrackBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Gives the base class this layout's id so it inflates and builds the matching binding.
   */
  @Deprecated
  @NonNull
  public static ActivityEFlightDynTrackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityEFlightDynTrackBinding>inflateInternal(inflater, R.layout.activity_e_flight_dyn_track, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityEFlightDynTrackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityEFlightDynTrackBinding>inflateInternal(inflater, R.layout.activity_e_flight_dyn_track, null, false, component);
  }

  @Deprecated
  public static ActivityEFlightDynTrackBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind is typed as the general binding, so the result is cast to this layout's type.
    return (ActivityEFlightDynTrackBinding)bind(component, view, R.layout.activity_e_flight_dyn_track);
  }
}
