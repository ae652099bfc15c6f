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
 * Binding for the dialog_elock_check layout.
 */
public abstract class DialogElockCheckBinding extends ViewDataBinding {
  protected DialogElockCheckBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static DialogElockCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogElockCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static DialogElockCheckBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogElockCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogElockCheckBinding>inflateInternal(inflater, R.layout.dialog_elock_check, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogElockCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogElockCheckBinding>inflateInternal(inflater, R.layout.dialog_elock_check, null, false, component);
  }

  @Deprecated
  public static DialogElockCheckBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogElockCheckBinding)bind(component, view, R.layout.dialog_elock_check);
  }
}
