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
 * Binding for the dialog_ephone_valid layout.
 */
public abstract class DialogEphoneValidBinding extends ViewDataBinding {
  protected DialogEphoneValidBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static DialogEphoneValidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogEphoneValidBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static DialogEphoneValidBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogEphoneValidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogEphoneValidBinding>inflateInternal(inflater, R.layout.dialog_ephone_valid, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogEphoneValidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogEphoneValidBinding>inflateInternal(inflater, R.layout.dialog_ephone_valid, null, false, component);
  }

  @Deprecated
  public static DialogEphoneValidBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogEphoneValidBinding)bind(component, view, R.layout.dialog_ephone_valid);
  }
}
