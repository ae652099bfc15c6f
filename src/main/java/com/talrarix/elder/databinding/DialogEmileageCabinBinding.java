/*
 * Exposes the four views of dialog_emileage_cabin as final fields, together with static factories
 * that inflate the layout or bind a view already inflated from it. Each overload passes
 * R.layout.dialog_emileage_cabin to ViewDataBinding. The concrete subclass supplies the views
 * through the protected constructor.
 */
package com.talrarix.elder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talrarix.elder.R;

/**
 * Binding for the dialog_emileage_cabin layout.
 */
public abstract class DialogEmileageCabinBinding extends ViewDataBinding {
  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final ImageView ivCloseDialog;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final View viewMatchParent;

  /**
   * Parameter order must line up with the casts in DialogEmileageCabinBindingImpl.
   * _localFieldCount is 0 there, as the layout observes nothing.
   */
  protected DialogEmileageCabinBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnConfirm, ImageView ivCloseDialog, RecyclerView recyclerView, View viewMatchParent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirm = btnConfirm;
    this.ivCloseDialog = ivCloseDialog;
    this.recyclerView = recyclerView;
    this.viewMatchParent = viewMatchParent;
  }

  @NonNull
  public static DialogEmileageCabinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, which is null unless one was set on DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogEmileageCabinBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached: no parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static DialogEmileageCabinBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogEmileageCabinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated tree is added to root; the returned binding is the
    // same either way.
    return ViewDataBinding.<DialogEmileageCabinBinding>inflateInternal(inflater, R.layout.dialog_emileage_cabin, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogEmileageCabinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogEmileageCabinBinding>inflateInternal(inflater, R.layout.dialog_emileage_cabin, null, false, component);
  }

  @Deprecated
  public static DialogEmileageCabinBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast throws ClassCastException if the view was inflated from a different layout.
    return (DialogEmileageCabinBinding)bind(component, view, R.layout.dialog_emileage_cabin);
  }
}
