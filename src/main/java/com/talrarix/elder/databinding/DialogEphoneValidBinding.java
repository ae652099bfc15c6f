/*
 * Exposes the seven views of dialog_ephone_valid as final fields, including the custom
 * ESmsCodeEdittext and EPhoneEditText widgets. It also provides static factories that inflate the
 * layout or bind a view from it. Each overload passes R.layout.dialog_ephone_valid to
 * ViewDataBinding. A concrete subclass supplies the views through the protected constructor, after
 * which the fields never change.
 */
package com.talrarix.elder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talrarix.elder.R;
import com.talrarix.elder.common.ui.view.edittext.EPhoneEditText;
import com.talrarix.elder.common.ui.view.edittext.ESmsCodeEdittext;

/**
 * Binding for the dialog_ephone_valid layout.
 */
public abstract class DialogEphoneValidBinding extends ViewDataBinding {
  @NonNull
  public final ESmsCodeEdittext etEmsValid;

  @NonNull
  public final EPhoneEditText etUserPhone;

  @NonNull
  public final ImageView ivCloseDialog;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvTipContent;

  @NonNull
  public final View viewMatchParent;

  /**
   * The concrete subclass must pass these seven views in this exact order. viewMatchParent is
   * typed View, so any view type fits that slot.
   */
  protected DialogEphoneValidBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ESmsCodeEdittext etEmsValid, EPhoneEditText etUserPhone, ImageView ivCloseDialog,
      TextView tvCancel, TextView tvConfirm, TextView tvTipContent, View viewMatchParent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etEmsValid = etEmsValid;
    this.etUserPhone = etUserPhone;
    this.ivCloseDialog = ivCloseDialog;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvTipContent = tvTipContent;
    this.viewMatchParent = viewMatchParent;
  }

  @NonNull
  public static DialogEphoneValidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component from DataBindingUtil, which is null if none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogEphoneValidBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static DialogEphoneValidBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogEphoneValidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.dialog_ephone_valid and returns the binding ViewDataBinding creates for
    // it, attached to root only when attachToRoot is true.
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
    // A view inflated from any other layout yields a binding of another type, and the cast throws
    // ClassCastException.
    return (DialogEphoneValidBinding)bind(component, view, R.layout.dialog_ephone_valid);
  }
}
