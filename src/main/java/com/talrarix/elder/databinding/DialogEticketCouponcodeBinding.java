/*
 * Plain view binding for the dialog_eticket_couponcode layout, with no data variables or
 * observers. inflate produces the view tree and hands it to bind. bind looks up each required
 * child by id in a fixed order, then either builds the binding from all twelve views or throws,
 * naming the first id it could not find. The root is kept privately and exposed through getRoot as
 * a RelativeLayout.
 */
package com.talrarix.elder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrarix.elder.R;

public final class DialogEticketCouponcodeBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot. Unlike the child views, it is not public.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCloseDialog;

  @NonNull
  public final ImageView ivHelpTipCode;

  @NonNull
  public final CoordinatorLayout layoutRoot;

  @NonNull
  public final LinearLayout llBottomCoupon;

  @NonNull
  public final RadioButton rbCoupon;

  @NonNull
  public final RadioButton rbCouponCode;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RadioGroup rgCouponInfo;

  @NonNull
  public final RelativeLayout rlBottomSheet;

  @NonNull
  public final TextView tvCouponDialogCancel;

  @NonNull
  public final TextView tvCouponDialogConfirm;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, which first confirms that every argument was found.
   */
  private DialogEticketCouponcodeBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivCloseDialog, @NonNull ImageView ivHelpTipCode,
      @NonNull CoordinatorLayout layoutRoot, @NonNull LinearLayout llBottomCoupon,
      @NonNull RadioButton rbCoupon, @NonNull RadioButton rbCouponCode,
      @NonNull RecyclerView recyclerView, @NonNull RadioGroup rgCouponInfo,
      @NonNull RelativeLayout rlBottomSheet, @NonNull TextView tvCouponDialogCancel,
      @NonNull TextView tvCouponDialogConfirm, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivCloseDialog = ivCloseDialog;
    this.ivHelpTipCode = ivHelpTipCode;
    this.layoutRoot = layoutRoot;
    this.llBottomCoupon = llBottomCoupon;
    this.rbCoupon = rbCoupon;
    this.rbCouponCode = rbCouponCode;
    this.recyclerView = recyclerView;
    this.rgCouponInfo = rgCouponInfo;
    this.rlBottomSheet = rlBottomSheet;
    this.tvCouponDialogCancel = tvCouponDialogCancel;
    this.tvCouponDialogConfirm = tvCouponDialogConfirm;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEticketCouponcodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's XML layout parameters are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEticketCouponcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached, passing parent only for layout parameters, then adds the view
    // itself. Passing attachToParent as true with a null parent fails at addView with a
    // NullPointerException.
    View root = inflater.inflate(R.layout.dialog_eticket_couponcode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so a missing view throws only after the root has already been
    // added to parent.
    return bind(root);
  }

  @NonNull
  public static DialogEticketCouponcodeBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so that after a break it names the view that was missing.
    int id;
    // Each break leaves this labeled block early and falls through to the exception below. The
    // return inside runs only when all twelve lookups succeed.
    missingId: {
      id = R.id.iv_close_dialog;
      // findChildViewById searches the descendants of rootView for the id. A null result means the
      // layout lacks that view.
      ImageView ivCloseDialog = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseDialog == null) {
        break missingId;
      }

      id = R.id.iv_help_tip_code;
      ImageView ivHelpTipCode = ViewBindings.findChildViewById(rootView, id);
      if (ivHelpTipCode == null) {
        break missingId;
      }

      id = R.id.layout_root;
      CoordinatorLayout layoutRoot = ViewBindings.findChildViewById(rootView, id);
      if (layoutRoot == null) {
        break missingId;
      }

      id = R.id.ll_bottom_coupon;
      LinearLayout llBottomCoupon = ViewBindings.findChildViewById(rootView, id);
      if (llBottomCoupon == null) {
        break missingId;
      }

      id = R.id.rb_coupon;
      RadioButton rbCoupon = ViewBindings.findChildViewById(rootView, id);
      if (rbCoupon == null) {
        break missingId;
      }

      id = R.id.rb_coupon_code;
      RadioButton rbCouponCode = ViewBindings.findChildViewById(rootView, id);
      if (rbCouponCode == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rg_coupon_info;
      RadioGroup rgCouponInfo = ViewBindings.findChildViewById(rootView, id);
      if (rgCouponInfo == null) {
        break missingId;
      }

      id = R.id.rl_bottom_sheet;
      RelativeLayout rlBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (rlBottomSheet == null) {
        break missingId;
      }

      id = R.id.tv_coupon_dialog_cancel;
      TextView tvCouponDialogCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponDialogCancel == null) {
        break missingId;
      }

      id = R.id.tv_coupon_dialog_confirm;
      TextView tvCouponDialogConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponDialogConfirm == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast of the root throws ClassCastException if the layout's root is not a
      // RelativeLayout.
      return new DialogEticketCouponcodeBinding((RelativeLayout) rootView, ivCloseDialog,
          ivHelpTipCode, layoutRoot, llBottomCoupon, rbCoupon, rbCouponCode, recyclerView,
          rgCouponInfo, rlBottomSheet, tvCouponDialogCancel, tvCouponDialogConfirm, tvTitle);
    }
    // Turns the numeric id into its resource name. For example, if rb_coupon were absent, id would
    // still hold R.id.rb_coupon from its last assignment, and the message would end with that
    // view's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
