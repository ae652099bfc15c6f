/*
 * Typed view handles for the dialog_eticket_mileage_money data-binding layout. The layout declares
 * no variables, so the class offers only public view fields and factory methods. Every inflate and
 * bind overload ends in ViewDataBinding's inflateInternal or bind with this layout's resource id
 * and casts the result, so the concrete subclass comes from the data-binding mapper. The fields
 * include a CustomerSeekBar and several image and text views, and nothing here links their values.
 */
package com.talrarix.elder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talrarix.base.common.widget.seekbar.CustomerSeekBar;
import com.talrarix.elder.R;

public abstract class DialogEticketMileageMoneyBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCloseDialog;

  @NonNull
  public final ImageView ivHelpTip;

  @NonNull
  public final ImageView ivMileageAdd;

  @NonNull
  public final ImageView ivMileageMin;

  @NonNull
  public final RelativeLayout layoutContent;

  @NonNull
  public final LinearLayout llBottomCoupon;

  /**
   * A custom seek bar type from the base module. The view inflated at this id must be that class
   * for the subclass's cast to succeed.
   */
  @NonNull
  public final CustomerSeekBar seekbarMileage;

  @NonNull
  public final TextView tvCouponDialogCancel;

  @NonNull
  public final TextView tvCouponDialogConfirm;

  @NonNull
  public final TextView tvMileageMost;

  @NonNull
  public final TextView tvMileageTitleNumber;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewMatchParent;

  /**
   * Takes views already located by the subclass. This layout observes no fields, so the subclass
   * passes 0 for _localFieldCount.
   */
  protected DialogEticketMileageMoneyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivCloseDialog, ImageView ivHelpTip, ImageView ivMileageAdd,
      ImageView ivMileageMin, RelativeLayout layoutContent, LinearLayout llBottomCoupon,
      CustomerSeekBar seekbarMileage, TextView tvCouponDialogCancel, TextView tvCouponDialogConfirm,
      TextView tvMileageMost, TextView tvMileageTitleNumber, TextView tvTitle, View viewMatchParent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCloseDialog = ivCloseDialog;
    this.ivHelpTip = ivHelpTip;
    this.ivMileageAdd = ivMileageAdd;
    this.ivMileageMin = ivMileageMin;
    this.layoutContent = layoutContent;
    this.llBottomCoupon = llBottomCoupon;
    this.seekbarMileage = seekbarMileage;
    this.tvCouponDialogCancel = tvCouponDialogCancel;
    this.tvCouponDialogConfirm = tvCouponDialogConfirm;
    this.tvMileageMost = tvMileageMost;
    this.tvMileageTitleNumber = tvMileageTitleNumber;
    this.tvTitle = tvTitle;
    this.viewMatchParent = viewMatchParent;
  }

  @Deprecated
  public static DialogEticketMileageMoneyBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the result of the library's bind. The deprecated component argument selects the
    // DataBindingComponent used for binding adapters.
    return (DialogEticketMileageMoneyBinding)bind(component, view, R.layout.dialog_eticket_mileage_money);
  }

  @Deprecated
  @NonNull
  public static DialogEticketMileageMoneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup viewGroup, boolean attachToRoot, @Nullable Object component) {
    // Unlike the view-binding style, this hands attachToRoot straight to the library inflater.
    return (DialogEticketMileageMoneyBinding)inflateInternal(inflater, R.layout.dialog_eticket_mileage_money, viewGroup, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogEticketMileageMoneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (DialogEticketMileageMoneyBinding)inflateInternal(inflater, R.layout.dialog_eticket_mileage_money, null, false, component);
  }

  @NonNull
  public static DialogEticketMileageMoneyBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default binding component and inflates unattached with a null parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogEticketMileageMoneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, using the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static DialogEticketMileageMoneyBinding bind(@NonNull View view) {
    // Binds an already inflated view of this layout using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
}
