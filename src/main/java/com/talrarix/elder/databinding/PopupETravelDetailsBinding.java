package com.talrarix.elder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talrarix.elder.R;

/**
 * Binding for the popup_e_travel_details layout.
 */
public abstract class PopupETravelDetailsBinding extends ViewDataBinding {
  protected PopupETravelDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static PopupETravelDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PopupETravelDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static PopupETravelDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PopupETravelDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PopupETravelDetailsBinding>inflateInternal(inflater, R.layout.popup_e_travel_details, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static PopupETravelDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PopupETravelDetailsBinding>inflateInternal(inflater, R.layout.popup_e_travel_details, null, false, component);
  }

  @Deprecated
  public static PopupETravelDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    return (PopupETravelDetailsBinding)bind(component, view, R.layout.popup_e_travel_details);
  }
}
