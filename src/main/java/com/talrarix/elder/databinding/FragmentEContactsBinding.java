/*
 * Holds typed references to the contacts layout's add-certificate button and its list view. Static
 * factories inflate that layout or wrap an existing view of it and return the binding. No bindable
 * variables are declared, so callers fill the list and handle the button through these fields
 * directly.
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

public abstract class FragmentEContactsBinding extends ViewDataBinding {
  @NonNull
  public final Button btAddCertificate;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Both view fields are final and set once here by the subclass; _localFieldCount goes straight
   * to ViewDataBinding.
   */
  protected FragmentEContactsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btAddCertificate, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btAddCertificate = btAddCertificate;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static FragmentEContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentEContactsBinding>inflateInternal(inflater, R.layout.fragment_e_contacts, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attachToRoot false, leaving attachment of the returned root view
   * to the caller.
   */
  @NonNull
  public static FragmentEContactsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentEContactsBinding>inflateInternal(inflater, R.layout.fragment_e_contacts, null, false, component);
  }

  public static FragmentEContactsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes the view was inflated from fragment_e_contacts and already carries a binding
   * of this type.
   */
  @Deprecated
  public static FragmentEContactsBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentEContactsBinding)bind(component, view, R.layout.fragment_e_contacts);
  }
}
