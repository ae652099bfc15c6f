/*
 * Gives typed access to the views of layout_e_travel_plane, a RecyclerView and a TextLayout, and
 * holds two bindable model references. Every static inflate and bind overload ends in a
 * ViewDataBinding helper that is given this layout's id. When no binding component is passed, the
 * default one from DataBindingUtil is used. The concrete subclass locates the views, passes them
 * to the constructor and implements both setters. A caller gets an instance from inflate or bind
 * and then sets the models; each getter returns what its setter last stored.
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
import androidx.recyclerview.widget.RecyclerView;

import com.talrarix.base.common.layout.TextLayout;
import com.talrarix.elder.R;
import com.talrarix.elder.common.model.travel.TravelDetailsModel;
import com.talrarix.elder.common.model.travel.TravelPlaneModel;

public abstract class LayoutETravelPlaneBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextLayout tlPlaneModel;

  /**
   * Written by the subclass setter and read by the getter below. It stays null until a model is
   * set.
   */
  @Bindable
  protected TravelDetailsModel mTravelDetailsModel;

  @Bindable
  protected TravelPlaneModel mTravelPlaneModel;

  /**
   * Receives child views that the subclass has already found in the root view. _localFieldCount
   * goes unchanged to ViewDataBinding.
   */
  protected LayoutETravelPlaneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, TextLayout tlPlaneModel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.tlPlaneModel = tlPlaneModel;
  }

  public abstract void setTravelDetailsModel(@Nullable TravelDetailsModel travelDetailsModel);

  @Nullable
  public TravelDetailsModel getTravelDetailsModel() {
    return mTravelDetailsModel;
  }

  public abstract void setTravelPlaneModel(@Nullable TravelPlaneModel travelPlaneModel);

  @Nullable
  public TravelPlaneModel getTravelPlaneModel() {
    return mTravelPlaneModel;
  }

  @NonNull
  public static LayoutETravelPlaneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutETravelPlaneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutETravelPlaneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout by id and builds the binding for it. When attachToRoot
    // is true, the view is added to root.
    return ViewDataBinding.<LayoutETravelPlaneBinding>inflateInternal(inflater, R.layout.layout_e_travel_plane, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutETravelPlaneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent ViewGroup and no attachment.
    return ViewDataBinding.<LayoutETravelPlaneBinding>inflateInternal(inflater, R.layout.layout_e_travel_plane, null, false, component);
  }

  public static LayoutETravelPlaneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutETravelPlaneBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited bind returns a ViewDataBinding for this view and layout id, so the result is
    // cast to this type.
    return (LayoutETravelPlaneBinding)bind(component, view, R.layout.layout_e_travel_plane);
  }
}
