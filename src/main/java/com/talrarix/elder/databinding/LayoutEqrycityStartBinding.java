/*
 * Typed binding for layout_eqrycity_start that exposes one TextView, tvStartCity. The static
 * inflate and bind methods pass the layout id and a binding component to ViewDataBinding, which
 * creates the matching binding. Overloads that omit the component read
 * DataBindingUtil.getDefaultComponent() when called and forward to the @Deprecated ones.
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
 * Binding for the layout_eqrycity_start layout.
 */
public abstract class LayoutEqrycityStartBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvStartCity;

  /**
   * tvStartCity arrives already resolved and is stored once.
   */
  protected LayoutEqrycityStartBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvStartCity) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvStartCity = tvStartCity;
  }

  @NonNull
  public static LayoutEqrycityStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the view to root; false uses root only for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutEqrycityStartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static LayoutEqrycityStartBinding bind(@NonNull View view) {
    // Binds a view that already exists instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutEqrycityStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutEqrycityStartBinding>inflateInternal(inflater, R.layout.layout_eqrycity_start, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LayoutEqrycityStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false give a detached view with no parent layout parameters.
    return ViewDataBinding.<LayoutEqrycityStartBinding>inflateInternal(inflater, R.layout.layout_eqrycity_start, null, false, component);
  }

  @Deprecated
  public static LayoutEqrycityStartBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the layout id picks this binding type for view.
    return (LayoutEqrycityStartBinding)bind(component, view, R.layout.layout_eqrycity_start);
  }
}
