/*
 * Holds typed references to the seven views of the password-entry dialog layout and offers static
 * factories that either inflate that layout or wrap an already inflated view. Every factory ends
 * in ViewDataBinding.inflateInternal or the static bind with R.layout.dialog_e_password, so the
 * data binding library, not this abstract class, produces the concrete binding object. The short
 * overloads supply DataBindingUtil's default component and delegate to the deprecated overloads
 * that take an explicit component.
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

import com.talrarix.base.view.PayPasswordEditText;
import com.talrarix.elder.R;

public abstract class DialogEPasswordBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivDialogClose;

  @NonNull
  public final PayPasswordEditText pwdEditDialog;

  @NonNull
  public final TextView tvDialogContent;

  @NonNull
  public final TextView tvDialogMileageAmount;

  @NonNull
  public final TextView tvDialogTitle;

  @NonNull
  public final TextView tvMilageTag;

  @NonNull
  public final TextView tvUserMileage;

  /**
   * Receives views that the concrete subclass has already located in the inflated tree; the fields
   * are final, so they stay fixed for the life of the binding.
   */
  protected DialogEPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivDialogClose, PayPasswordEditText pwdEditDialog, TextView tvDialogContent,
      TextView tvDialogMileageAmount, TextView tvDialogTitle, TextView tvMilageTag,
      TextView tvUserMileage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivDialogClose = ivDialogClose;
    this.pwdEditDialog = pwdEditDialog;
    this.tvDialogContent = tvDialogContent;
    this.tvDialogMileageAmount = tvDialogMileageAmount;
    this.tvDialogTitle = tvDialogTitle;
    this.tvMilageTag = tvMilageTag;
    this.tvUserMileage = tvUserMileage;
  }

  @NonNull
  public static DialogEPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * LayoutInflater ignores attachToRoot when root is null and returns the view detached; with a
   * non-null root and false, the root only supplies layout params.
   */
  @NonNull
  public static DialogEPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogEPasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogEPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogEPasswordBinding>inflateInternal(inflater, R.layout.dialog_e_password, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogEPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add getRoot() to a
    // container itself.
    return ViewDataBinding.<DialogEPasswordBinding>inflateInternal(inflater, R.layout.dialog_e_password, null, false, component);
  }

  @Deprecated
  @NonNull
  public static DialogEPasswordBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogEPasswordBinding)bind(component, view, R.layout.dialog_e_password);
  }
}
