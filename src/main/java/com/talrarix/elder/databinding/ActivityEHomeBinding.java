/*
 * Exposes the views of the activity_e_home layout as typed fields and offers static factories that
 * either inflate that layout or wrap a view already inflated from it. The short inflate and bind
 * overloads pass the default component from DataBindingUtil to the deprecated overloads, which
 * hand the layout id to the ViewDataBinding helpers. The concrete subclass fills the three final
 * view fields through the protected constructor.
 */
package com.talrarix.elder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talrarix.elder.R;

/**
 * Binding for the activity_e_home layout.
 */
public abstract class ActivityEHomeBinding extends ViewDataBinding {
  @NonNull
  public final RadioButton rbHome;

  @NonNull
  public final RadioGroup rgButton;

  @NonNull
  public final TextView tvZxkf;

  /**
   * Only a subclass can supply the views; _localFieldCount goes to the base class unchanged, and
   * the base sizes its table of observed fields from it.
   */
  protected ActivityEHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadioButton rbHome, RadioGroup rgButton, TextView tvZxkf) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rbHome = rbHome;
    this.rgButton = rgButton;
    this.tvZxkf = tvZxkf;
  }

  @NonNull
  public static ActivityEHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityEHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityEHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityEHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityEHomeBinding>inflateInternal(inflater, R.layout.activity_e_home, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityEHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and never attaches, so the root element's layout parameters are not
    // resolved against any container.
    return ViewDataBinding.<ActivityEHomeBinding>inflateInternal(inflater, R.layout.activity_e_home, null, false, component);
  }

  @Deprecated
  public static ActivityEHomeBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityEHomeBinding)bind(component, view, R.layout.activity_e_home);
  }
}
