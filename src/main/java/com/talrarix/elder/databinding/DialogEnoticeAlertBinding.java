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
 * Binding for the dialog_enotice_alert layout.
 */
public abstract class DialogEnoticeAlertBinding extends ViewDataBinding {
  protected DialogEnoticeAlertBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static DialogEnoticeAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogEnoticeAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static DialogEnoticeAlertBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogEnoticeAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogEnoticeAlertBinding>inflateInternal(inflater, R.layout.dialog_enotice_alert, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogEnoticeAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogEnoticeAlertBinding>inflateInternal(inflater, R.layout.dialog_enotice_alert, null, false, component);
  }

  @Deprecated
  public static DialogEnoticeAlertBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogEnoticeAlertBinding)bind(component, view, R.layout.dialog_enotice_alert);
  }
}
