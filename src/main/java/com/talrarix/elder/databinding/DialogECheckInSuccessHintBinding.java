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
 * Binding for the dialog_e_check_in_success_hint layout.
 */
public abstract class DialogECheckInSuccessHintBinding extends ViewDataBinding {
  protected DialogECheckInSuccessHintBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static DialogECheckInSuccessHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogECheckInSuccessHintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static DialogECheckInSuccessHintBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogECheckInSuccessHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogECheckInSuccessHintBinding>inflateInternal(inflater, R.layout.dialog_e_check_in_success_hint, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogECheckInSuccessHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogECheckInSuccessHintBinding>inflateInternal(inflater, R.layout.dialog_e_check_in_success_hint, null, false, component);
  }

  @Deprecated
  public static DialogECheckInSuccessHintBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogECheckInSuccessHintBinding)bind(component, view, R.layout.dialog_e_check_in_success_hint);
  }
}
