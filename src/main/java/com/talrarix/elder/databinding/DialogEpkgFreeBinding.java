/*
 * Holds the four views of the dialog_epkg_free layout as public final fields and offers static
 * factories that either inflate that layout or wrap a view already inflated from it. Every
 * overload without a component argument fetches DataBindingUtil's default component. It then
 * forwards to the deprecated overload that takes one, which calls ViewDataBinding's
 * inflateInternal or bind with R.layout.dialog_epkg_free.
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
 * Binding for the dialog_epkg_free layout.
 */
public abstract class DialogEpkgFreeBinding extends ViewDataBinding {
  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final ImageView ivCloseDialog;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final View viewMatchParent;

  /**
   * Subclasses pass views already pulled from the inflated tree. _localFieldCount is the number of
   * observed fields, which DialogEpkgFreeBindingImpl gives as 0.
   */
  protected DialogEpkgFreeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnConfirm, ImageView ivCloseDialog, RecyclerView recyclerView, View viewMatchParent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirm = btnConfirm;
    this.ivCloseDialog = ivCloseDialog;
    this.recyclerView = recyclerView;
    this.viewMatchParent = viewMatchParent;
  }

  @NonNull
  public static DialogEpkgFreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogEpkgFreeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, so the caller must add the returned root to
    // a container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static DialogEpkgFreeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogEpkgFreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogEpkgFreeBinding>inflateInternal(inflater, R.layout.dialog_epkg_free, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogEpkgFreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogEpkgFreeBinding>inflateInternal(inflater, R.layout.dialog_epkg_free, null, false, component);
  }

  @Deprecated
  public static DialogEpkgFreeBinding bind(@NonNull View view, @Nullable Object component) {
    // The library lookup returns a ViewDataBinding, so it is narrowed to this layout's binding
    // type by the cast.
    return (DialogEpkgFreeBinding)bind(component, view, R.layout.dialog_epkg_free);
  }
}
