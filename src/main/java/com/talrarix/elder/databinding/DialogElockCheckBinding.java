/*
 * Exposes the views of the dialog_elock_check layout as final fields, and offers static factories
 * that either inflate that layout or bind a view already inflated from it. Each factory overload
 * ends in a ViewDataBinding call with R.layout.dialog_elock_check. A concrete subclass fills the
 * fields through the protected constructor.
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

import com.talrarix.base.common.gesture.GestureLockViewGroup;
import com.talrarix.elder.R;

/**
 * Binding for the dialog_elock_check layout.
 */
public abstract class DialogElockCheckBinding extends ViewDataBinding {
  @NonNull
  public final GestureLockViewGroup gestureView;

  @NonNull
  public final ImageView ivUserImage;

  /**
   * Holds the binding of the included layout_e_toolbar layout rather than a View; the toolbar's
   * own views are reached through it.
   */
  @NonNull
  public final LayoutEToolbarBinding toolbar;

  @NonNull
  public final TextView tvFingerAlert;

  @NonNull
  public final TextView tvGestureMessage;

  @NonNull
  public final TextView tvLockLogin;

  @NonNull
  public final TextView tvOtherLogin;

  @NonNull
  public final TextView tvSkip;

  /**
   * Argument order must match the casts in DialogElockCheckBindingImpl, which takes each view from
   * a fixed slot. _localFieldCount sizes the observed-field slots kept by ViewDataBinding.
   */
  protected DialogElockCheckBinding(Object _bindingComponent, View _root, int _localFieldCount,
      GestureLockViewGroup gestureView, ImageView ivUserImage, LayoutEToolbarBinding toolbar,
      TextView tvFingerAlert, TextView tvGestureMessage, TextView tvLockLogin,
      TextView tvOtherLogin, TextView tvSkip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gestureView = gestureView;
    this.ivUserImage = ivUserImage;
    this.toolbar = toolbar;
    this.tvFingerAlert = tvFingerAlert;
    this.tvGestureMessage = tvGestureMessage;
    this.tvLockLogin = tvLockLogin;
    this.tvOtherLogin = tvOtherLogin;
    this.tvSkip = tvSkip;
  }

  @NonNull
  public static DialogElockCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses whatever component was set with DataBindingUtil.setDefaultComponent, which is null if
    // none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogElockCheckBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the two-argument overload, which inflates with no parent and attachToRoot
    // false, so the caller must attach the returned root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static DialogElockCheckBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogElockCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and returns the binding that ViewDataBinding creates for that layout id.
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
    // If the view came from another layout, the binding found is of another type and this cast
    // throws ClassCastException.
    return (DialogElockCheckBinding)bind(component, view, R.layout.dialog_elock_check);
  }
}
