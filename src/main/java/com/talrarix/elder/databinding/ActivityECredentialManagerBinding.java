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
 * Binding for the activity_e_credential_manager layout.
 */
public abstract class ActivityECredentialManagerBinding extends ViewDataBinding {
  protected ActivityECredentialManagerBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityECredentialManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityECredentialManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityECredentialManagerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityECredentialManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityECredentialManagerBinding>inflateInternal(inflater, R.layout.activity_e_credential_manager, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityECredentialManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityECredentialManagerBinding>inflateInternal(inflater, R.layout.activity_e_credential_manager, null, false, component);
  }

  @Deprecated
  public static ActivityECredentialManagerBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityECredentialManagerBinding)bind(component, view, R.layout.activity_e_credential_manager);
  }
}
