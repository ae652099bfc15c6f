/*
 * Gives typed access to six views of dialog_eticketbook_coupon as public final fields set once in
 * the constructor, from the CoordinatorLayout root to the cancel and confirm TextViews. Static
 * inflate and bind factories let callers either create the layout or wrap an existing view of it.
 * The factories without a component argument take DataBindingUtil's default and forward to the
 * deprecated overloads, which name R.layout.dialog_eticketbook_coupon when calling
 * ViewDataBinding.
 */
package com.talrarix.elder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talrarix.elder.R;

/**
 * Binding for the dialog_eticketbook_coupon layout.
 */
public abstract class DialogEticketbookCouponBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCloseDialog;

  @NonNull
  public final CoordinatorLayout layoutRoot;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlBottomSheet;

  @NonNull
  public final TextView tvCouponDialogCancel;

  @NonNull
  public final TextView tvCouponDialogConfirm;

  /**
   * Parameter order must follow the order of the casts in DialogEticketbookCouponBindingImpl. The
   * cancel and confirm TextViews share a type, so swapping them would still compile but put each
   * view in the other's field.
   */
  protected DialogEticketbookCouponBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivCloseDialog, CoordinatorLayout layoutRoot,
      RecyclerView recyclerView, RelativeLayout rlBottomSheet, TextView tvCouponDialogCancel,
      TextView tvCouponDialogConfirm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCloseDialog = ivCloseDialog;
    this.layoutRoot = layoutRoot;
    this.recyclerView = recyclerView;
    this.rlBottomSheet = rlBottomSheet;
    this.tvCouponDialogCancel = tvCouponDialogCancel;
    this.tvCouponDialogConfirm = tvCouponDialogConfirm;
  }

  @NonNull
  public static DialogEticketbookCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated tree is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogEticketbookCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static DialogEticketbookCouponBinding bind(@NonNull View view) {
    // Forwards with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogEticketbookCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogEticketbookCouponBinding>inflateInternal(inflater, R.layout.dialog_eticketbook_coupon, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogEticketbookCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogEticketbookCouponBinding>inflateInternal(inflater, R.layout.dialog_eticketbook_coupon, null, false, component);
  }

  @Deprecated
  public static DialogEticketbookCouponBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the generic ViewDataBinding result to this class with a cast.
    return (DialogEticketbookCouponBinding)bind(component, view, R.layout.dialog_eticketbook_coupon);
  }
}
