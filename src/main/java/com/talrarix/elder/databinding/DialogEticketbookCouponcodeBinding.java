/*
 * Exposes eleven views of dialog_eticketbook_couponcode as public final fields assigned once in
 * the constructor. Among them are a RadioGroup with a RadioButton, an ETicketCouponCodeView and
 * the CoordinatorLayout root. Callers use static factories: inflate to create the layout, or bind
 * to wrap a view already inflated from it. The overloads without a component fetch
 * DataBindingUtil's default component and forward to the deprecated overloads, which pass
 * R.layout.dialog_eticketbook_couponcode to ViewDataBinding.
 */
package com.talrarix.elder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talrarix.elder.R;
import com.talrarix.elder.ticketbook.view.ETicketCouponCodeView;

/**
 * Binding for the dialog_eticketbook_couponcode layout.
 */
public abstract class DialogEticketbookCouponcodeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCloseDialog;

  @NonNull
  public final ImageView ivHelpTipCode;

  /**
   * A custom view type; this binding only holds the reference and calls nothing on it.
   */
  @NonNull
  public final ETicketCouponCodeView layoutCouponCode;

  /**
   * The layout's root view, filled from slot 0 in DialogEticketbookCouponcodeBindingImpl.
   */
  @NonNull
  public final CoordinatorLayout layoutRoot;

  @NonNull
  public final RadioButton rbCouponCode;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RadioGroup rgCouponType;

  @NonNull
  public final RelativeLayout rlBottomSheet;

  @NonNull
  public final TextView tvCouponDialogCancel;

  @NonNull
  public final TextView tvCouponDialogConfirm;

  @NonNull
  public final TextView tvCouponcodeTip;

  /**
   * Eleven views arrive by position, and several share a type (two ImageViews, three TextViews).
   * Reordering here or in the subclass's casts would compile yet bind the wrong views.
   */
  protected DialogEticketbookCouponcodeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivCloseDialog, ImageView ivHelpTipCode,
      ETicketCouponCodeView layoutCouponCode, CoordinatorLayout layoutRoot,
      RadioButton rbCouponCode, RecyclerView recyclerView, RadioGroup rgCouponType,
      RelativeLayout rlBottomSheet, TextView tvCouponDialogCancel, TextView tvCouponDialogConfirm,
      TextView tvCouponcodeTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCloseDialog = ivCloseDialog;
    this.ivHelpTipCode = ivHelpTipCode;
    this.layoutCouponCode = layoutCouponCode;
    this.layoutRoot = layoutRoot;
    this.rbCouponCode = rbCouponCode;
    this.recyclerView = recyclerView;
    this.rgCouponType = rgCouponType;
    this.rlBottomSheet = rlBottomSheet;
    this.tvCouponDialogCancel = tvCouponDialogCancel;
    this.tvCouponDialogConfirm = tvCouponDialogConfirm;
    this.tvCouponcodeTip = tvCouponcodeTip;
  }

  @NonNull
  public static DialogEticketbookCouponcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards root and attachToRoot unchanged, together with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogEticketbookCouponcodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static DialogEticketbookCouponcodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogEticketbookCouponcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogEticketbookCouponcodeBinding>inflateInternal(inflater, R.layout.dialog_eticketbook_couponcode, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogEticketbookCouponcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, which gives the one-argument inflate that calls it its
    // detached result.
    return ViewDataBinding.<DialogEticketbookCouponcodeBinding>inflateInternal(inflater, R.layout.dialog_eticketbook_couponcode, null, false, component);
  }

  @Deprecated
  public static DialogEticketbookCouponcodeBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the ViewDataBinding returned for this layout id down to this class.
    return (DialogEticketbookCouponcodeBinding)bind(component, view, R.layout.dialog_eticketbook_couponcode);
  }
}
