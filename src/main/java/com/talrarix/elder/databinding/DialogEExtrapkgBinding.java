/*
 * Exposes the views of the dialog_e_extrapkg layout as typed fields and offers static entry points
 * that either inflate that layout or wrap a view already inflated from it. Every inflate and bind
 * overload funnels into ViewDataBinding's shared helpers with the same layout id, so all of them
 * yield a binding for R.layout.dialog_e_extrapkg. The five view fields are final, set once in the
 * constructor and never reassigned.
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

import com.talrarix.elder.R;

public abstract class DialogEExtrapkgBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivImageShow;

  @NonNull
  public final View lineDialog;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvDialogTrips;

  @NonNull
  public final TextView tvPkgInfo;

  /**
   * Subclasses pass in the views they located; _localFieldCount goes to ViewDataBinding to size
   * its tracking of observable fields.
   */
  protected DialogEExtrapkgBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivImageShow, View lineDialog, TextView tvConfirm, TextView tvDialogTrips,
      TextView tvPkgInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivImageShow = ivImageShow;
    this.lineDialog = lineDialog;
    this.tvConfirm = tvConfirm;
    this.tvDialogTrips = tvDialogTrips;
    this.tvPkgInfo = tvPkgInfo;
  }

  /**
   * Uses the default DataBindingComponent set through DataBindingUtil, which is null when none was
   * installed.
   */
  @NonNull
  public static DialogEExtrapkgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so the root's XML layout params are not resolved against any
   * container and the view stays detached.
   */
  @NonNull
  public static DialogEExtrapkgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogEExtrapkgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the tree is added to root; a non-null root with false still supplies
    // layout params for the inflated root.
    return ViewDataBinding.<DialogEExtrapkgBinding>inflateInternal(inflater, R.layout.dialog_e_extrapkg, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogEExtrapkgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogEExtrapkgBinding>inflateInternal(inflater, R.layout.dialog_e_extrapkg, null, false, component);
  }

  /**
   * The view must come from dialog_e_extrapkg, since the binding is looked up by that layout id.
   */
  public static DialogEExtrapkgBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogEExtrapkgBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogEExtrapkgBinding)bind(component, view, R.layout.dialog_e_extrapkg);
  }
}
