/*
 * Gives typed access to the confirm button and the two text views of dialog_enotice_alert, with
 * static factories that inflate the layout or bind an existing view of it. All overloads funnel
 * into ViewDataBinding with R.layout.dialog_enotice_alert. The subclass fills the fields once
 * through the protected constructor.
 */
package com.talrarix.elder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talrarix.elder.R;

/**
 * Binding for the dialog_enotice_alert layout.
 */
public abstract class DialogEnoticeAlertBinding extends ViewDataBinding {
  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final TextView tvInfoTitle;

  @NonNull
  public final TextView tvMsginfo;

  /**
   * Argument order matches the casts in DialogEnoticeAlertBindingImpl, where slot 1 is btnConfirm,
   * slot 2 is tvInfoTitle and slot 3 is tvMsginfo.
   */
  protected DialogEnoticeAlertBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnConfirm, TextView tvInfoTitle, TextView tvMsginfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirm = btnConfirm;
    this.tvInfoTitle = tvInfoTitle;
    this.tvMsginfo = tvMsginfo;
  }

  @NonNull
  public static DialogEnoticeAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component, which is null if none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogEnoticeAlertBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach.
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
    // Same as the four-argument form with root null and attachToRoot false.
    return ViewDataBinding.<DialogEnoticeAlertBinding>inflateInternal(inflater, R.layout.dialog_enotice_alert, null, false, component);
  }

  @Deprecated
  public static DialogEnoticeAlertBinding bind(@NonNull View view, @Nullable Object component) {
    // Throws ClassCastException if the view belongs to a different layout.
    return (DialogEnoticeAlertBinding)bind(component, view, R.layout.dialog_enotice_alert);
  }
}
