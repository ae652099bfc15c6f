/*
 * Holds five TextViews of the fragment_e_home layout as public final fields and provides static
 * factories to inflate that layout or bind an existing view of it. The short overloads take
 * DataBindingUtil's default component and forward to the deprecated overloads. Those pass
 * R.layout.fragment_e_home to ViewDataBinding.inflateInternal or ViewDataBinding.bind.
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
 * Binding for the fragment_e_home layout.
 */
public abstract class FragmentEHomeBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvChangeDate;

  @NonNull
  public final TextView tvCheckIn;

  @NonNull
  public final TextView tvDynamic;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvTicketBook;

  /**
   * All five views share the TextView type, so subclasses must pass them in exactly this order; a
   * swap compiles yet binds the wrong views.
   */
  protected FragmentEHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvChangeDate, TextView tvCheckIn, TextView tvDynamic, TextView tvMessage,
      TextView tvTicketBook) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvChangeDate = tvChangeDate;
    this.tvCheckIn = tvCheckIn;
    this.tvDynamic = tvDynamic;
    this.tvMessage = tvMessage;
    this.tvTicketBook = tvTicketBook;
  }

  @NonNull
  public static FragmentEHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentEHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached from any parent, so the caller attaches the root itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentEHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentEHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentEHomeBinding>inflateInternal(inflater, R.layout.fragment_e_home, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentEHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentEHomeBinding>inflateInternal(inflater, R.layout.fragment_e_home, null, false, component);
  }

  @Deprecated
  public static FragmentEHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the library's ViewDataBinding result to this class with a cast.
    return (FragmentEHomeBinding)bind(component, view, R.layout.fragment_e_home);
  }
}
