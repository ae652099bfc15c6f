/*
 * Typed binding for layout_eqrycity_end exposing one TextView, tvEndCity. Its static inflate and
 * bind methods give ViewDataBinding the layout id and a binding component, and ViewDataBinding
 * creates the matching binding. The overloads without a component read
 * DataBindingUtil.getDefaultComponent() and delegate to the @Deprecated ones.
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
 * Binding for the layout_eqrycity_end layout.
 */
public abstract class LayoutEqrycityEndBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvEndCity;

  /**
   * Stores the already-resolved tvEndCity once; the field is never reassigned.
   */
  protected LayoutEqrycityEndBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvEndCity) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvEndCity = tvEndCity;
  }

  @NonNull
  public static LayoutEqrycityEndBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Whether the view joins root depends on attachToRoot; with false, root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutEqrycityEndBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates the view detached, with no parent at all.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static LayoutEqrycityEndBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutEqrycityEndBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutEqrycityEndBinding>inflateInternal(inflater, R.layout.layout_eqrycity_end, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LayoutEqrycityEndBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutEqrycityEndBinding>inflateInternal(inflater, R.layout.layout_eqrycity_end, null, false, component);
  }

  @Deprecated
  public static LayoutEqrycityEndBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding ViewDataBinding creates for view, and that binding is
    // then cast to this type.
    return (LayoutEqrycityEndBinding)bind(component, view, R.layout.layout_eqrycity_end);
  }
}
