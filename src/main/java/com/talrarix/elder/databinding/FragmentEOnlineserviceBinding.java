/*
 * Entry points for the fragment_e_onlineservice layout: the inflate overloads create the view tree
 * and its binding, and bind wraps a view that already holds that layout. The class declares no
 * view fields and no variables, so it carries no data, and callers reach the views only through
 * the root view in the base class.
 */
package com.talrarix.elder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talrarix.elder.R;

public abstract class FragmentEOnlineserviceBinding extends ViewDataBinding {
  /**
   * The local field count is passed straight through, and the concrete subclass supplies zero
   * because nothing is observed.
   */
  protected FragmentEOnlineserviceBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentEOnlineserviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEOnlineserviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentEOnlineserviceBinding>inflateInternal(inflater, R.layout.fragment_e_onlineservice, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEOnlineserviceBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the caller must add the returned root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEOnlineserviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentEOnlineserviceBinding>inflateInternal(inflater, R.layout.fragment_e_onlineservice, null, false, component);
  }

  public static FragmentEOnlineserviceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEOnlineserviceBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from fragment_e_onlineservice.
    return (FragmentEOnlineserviceBinding)bind(component, view, R.layout.fragment_e_onlineservice);
  }
}
