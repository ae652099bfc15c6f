/*
 * Declares the binding for the fragment_etravel_tip layout. Its only handle is a list view, set
 * once by the constructor. Static helpers inflate the layout or bind an existing root; the
 * non-deprecated ones delegate with the default binding component.
 */
package com.talrarix.elder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talrarix.elder.R;

/**
 * Binding for the fragment_etravel_tip layout.
 */
public abstract class FragmentEtravelTipBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recycleView;

  /**
   * A subclass passes the list view taken from slot 1 of its mapped bindings.
   */
  protected FragmentEtravelTipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recycleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recycleView = recycleView;
  }

  @NonNull
  public static FragmentEtravelTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentEtravelTipBinding inflate(@NonNull LayoutInflater inflater) {
    // The null parent and no attach give a detached root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentEtravelTipBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentEtravelTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here with the fragment_etravel_tip resource.
    return ViewDataBinding.<FragmentEtravelTipBinding>inflateInternal(inflater, R.layout.fragment_etravel_tip, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentEtravelTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentEtravelTipBinding>inflateInternal(inflater, R.layout.fragment_etravel_tip, null, false, component);
  }

  @Deprecated
  public static FragmentEtravelTipBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of a fragment_etravel_tip inflation.
    return (FragmentEtravelTipBinding)bind(component, view, R.layout.fragment_etravel_tip);
  }
}
