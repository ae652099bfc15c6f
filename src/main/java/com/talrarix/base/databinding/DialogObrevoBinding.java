package com.talrarix.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talrarix.base.R;
import com.dx.mobile.captcha.DXCaptchaView;

/**
 * Data-binding base for dialog_obrevo, exposing the DXCaptchaView. Instances come from the
 * inflate and bind methods, with DialogObrevoBindingImpl as the concrete class.
 */
public abstract class DialogObrevoBinding extends ViewDataBinding {
  @NonNull
  public final DXCaptchaView dxCaptcha;

  protected DialogObrevoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DXCaptchaView dxCaptcha) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dxCaptcha = dxCaptcha;
  }

  @NonNull
  public static DialogObrevoBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the process-wide default DataBindingComponent, as does every overload without a
    // component argument.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogObrevoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogObrevoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // ViewDataBinding picks the binding class from the layout id, so the result is always for
    // dialog_obrevo.
    return ViewDataBinding.<DialogObrevoBinding>inflateInternal(inflater, R.layout.dialog_obrevo, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogObrevoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogObrevoBinding>inflateInternal(inflater, R.layout.dialog_obrevo, null, false, component);
  }

  public static DialogObrevoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogObrevoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of a dialog_obrevo layout.
    return (DialogObrevoBinding)bind(component, view, R.layout.dialog_obrevo);
  }
}
