/*
 * Declares the typed handle for layout_eticket_coupon: four RelativeLayout containers and nine
 * TextViews, all final and set once through the protected constructor, along with static inflate
 * and bind helpers. The short helpers add the default binding component and forward to the
 * deprecated overloads. Those give ViewDataBinding the layout id so it creates the matching
 * concrete subclass, which passes the views in the constructor's parameter order.
 */
package com.talrarix.elder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talrarix.elder.R;

/**
 * Binding for the layout_eticket_coupon layout.
 */
public abstract class LayoutEticketCouponBinding extends ViewDataBinding {
  /**
   * Each view field below is assigned only in the constructor, so it stays tied to the tree this
   * binding was made for.
   */
  @NonNull
  public final RelativeLayout rlCardBenefit;

  @NonNull
  public final RelativeLayout rlCouponChose;

  @NonNull
  public final RelativeLayout rlMemberCut;

  @NonNull
  public final RelativeLayout rlMileageExchangeChose;

  @NonNull
  public final TextView tvCardBenefit;

  @NonNull
  public final TextView tvCardBenefitContent;

  @NonNull
  public final TextView tvCouponCheck;

  @NonNull
  public final TextView tvCouponSelectInfo;

  @NonNull
  public final TextView tvMemberCouponInfo;

  @NonNull
  public final TextView tvMemberTitle;

  @NonNull
  public final TextView tvMembercutCheck;

  @NonNull
  public final TextView tvMileageExchangeInfo;

  @NonNull
  public final TextView tvMileageExchangeTitle;

  /**
   * Parameters are positional: the concrete class passes slots 1 to 13 in this exact order.
   * Adding, removing or reordering a parameter here must be matched by its casts, or views land in
   * the wrong fields.
   */
  protected LayoutEticketCouponBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout rlCardBenefit, RelativeLayout rlCouponChose, RelativeLayout rlMemberCut,
      RelativeLayout rlMileageExchangeChose, TextView tvCardBenefit, TextView tvCardBenefitContent,
      TextView tvCouponCheck, TextView tvCouponSelectInfo, TextView tvMemberCouponInfo,
      TextView tvMemberTitle, TextView tvMembercutCheck, TextView tvMileageExchangeInfo,
      TextView tvMileageExchangeTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rlCardBenefit = rlCardBenefit;
    this.rlCouponChose = rlCouponChose;
    this.rlMemberCut = rlMemberCut;
    this.rlMileageExchangeChose = rlMileageExchangeChose;
    this.tvCardBenefit = tvCardBenefit;
    this.tvCardBenefitContent = tvCardBenefitContent;
    this.tvCouponCheck = tvCouponCheck;
    this.tvCouponSelectInfo = tvCouponSelectInfo;
    this.tvMemberCouponInfo = tvMemberCouponInfo;
    this.tvMemberTitle = tvMemberTitle;
    this.tvMembercutCheck = tvMembercutCheck;
    this.tvMileageExchangeInfo = tvMileageExchangeInfo;
    this.tvMileageExchangeTitle = tvMileageExchangeTitle;
  }

  @NonNull
  public static LayoutEticketCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; attachToRoot decides, as in LayoutInflater, whether the tree is
    // added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutEticketCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds a view that already holds this layout, going through the layout id so the correct
   * subclass is used.
   */
  public static LayoutEticketCouponBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutEticketCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout id and returns the binding the framework created for it,
    // cast to this type.
    return ViewDataBinding.<LayoutEticketCouponBinding>inflateInternal(inflater, R.layout.layout_eticket_coupon, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LayoutEticketCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutEticketCouponBinding>inflateInternal(inflater, R.layout.layout_eticket_coupon, null, false, component);
  }

  @Deprecated
  public static LayoutEticketCouponBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutEticketCouponBinding)bind(component, view, R.layout.layout_eticket_coupon);
  }
}
