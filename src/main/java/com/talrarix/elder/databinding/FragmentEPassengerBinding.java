/*
 * Exposes the two views of the fragment_e_passenger layout, the add-certificate button and the
 * recycler view, on top of ViewDataBinding, with no bindable variables. The inflate overloads and
 * bind all pass R.layout.fragment_e_passenger to the base class, which produces the concrete
 * binding that fills these final fields.
 */
package com.talrarix.elder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talrarix.elder.R;

public abstract class FragmentEPassengerBinding extends ViewDataBinding {
  @NonNull
  public final Button btAddCertificate;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The views arrive already found and are kept for the binding's lifetime, and _localFieldCount
   * is passed through unchanged.
   */
  protected FragmentEPassengerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btAddCertificate, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btAddCertificate = btAddCertificate;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static FragmentEPassengerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEPassengerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, the new view is not added to root, though root can still supply
    // its layout params.
    return ViewDataBinding.<FragmentEPassengerBinding>inflateInternal(inflater, R.layout.fragment_e_passenger, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEPassengerBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the process-wide default binding component, a null parent and no attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEPassengerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentEPassengerBinding>inflateInternal(inflater, R.layout.fragment_e_passenger, null, false, component);
  }

  public static FragmentEPassengerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEPassengerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that the view was inflated from fragment_e_passenger.
    return (FragmentEPassengerBinding)bind(component, view, R.layout.fragment_e_passenger);
  }
}
