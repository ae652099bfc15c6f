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
 * Binding for the dialog_eticketbook_couponcode layout.
 */
public abstract class DialogEticketbookCouponcodeBinding extends ViewDataBinding {
  protected DialogEticketbookCouponcodeBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static DialogEticketbookCouponcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogEticketbookCouponcodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static DialogEticketbookCouponcodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogEticketbookCouponcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogEticketbookCouponcodeBinding>inflateInternal(inflater, R.layout.dialog_eticketbook_couponcode, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogEticketbookCouponcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogEticketbookCouponcodeBinding>inflateInternal(inflater, R.layout.dialog_eticketbook_couponcode, null, false, component);
  }

  @Deprecated
  public static DialogEticketbookCouponcodeBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogEticketbookCouponcodeBinding)bind(component, view, R.layout.dialog_eticketbook_couponcode);
  }
}
