/*
 * Wraps the layout_e_end_city layout, which exposes one TextView and declares no bindable
 * variables. The parameterless inflate and bind overloads pass DataBindingUtil's default component
 * to the deprecated overloads. Those overloads give the layout id to ViewDataBinding, which
 * returns the concrete subclass. Callers change the view directly through tvEndCity, because no
 * variable is bound.
 */
package com.talrarix.elder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talrarix.elder.R;

/**
 * Binding for the layout_e_end_city layout.
 */
public abstract class LayoutEEndCityBinding extends ViewDataBinding {
  /**
   * Set once in the constructor from the inflated layout; callers write its text directly.
   */
  @NonNull
  public final TextView tvEndCity;

  /**
   * The subclass supplies tvEndCity already cast from its mapped slot.
   */
  protected LayoutEEndCityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvEndCity) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvEndCity = tvEndCity;
  }

  @NonNull
  public static LayoutEEndCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutEEndCityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static LayoutEEndCityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutEEndCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the layout is added to root; with false, root only supplies layout
    // parameters.
    return ViewDataBinding.<LayoutEEndCityBinding>inflateInternal(inflater, R.layout.layout_e_end_city, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LayoutEEndCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false return the layout detached, without parent layout parameters.
    return ViewDataBinding.<LayoutEEndCityBinding>inflateInternal(inflater, R.layout.layout_e_end_city, null, false, component);
  }

  @Deprecated
  public static LayoutEEndCityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view came from layout_e_end_city.
    return (LayoutEEndCityBinding)bind(component, view, R.layout.layout_e_end_city);
  }
}
