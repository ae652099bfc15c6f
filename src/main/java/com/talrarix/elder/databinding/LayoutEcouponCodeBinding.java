/*
 * Binding type for the coupon-code layout. It holds five views, set once in the constructor: an
 * edit text for the code, an underline view under it, and three text views. The inflate overloads
 * without a component fill in DataBindingUtil's default one and fall through to inflateInternal
 * with layout_ecoupon_code. The bind overloads do the same through the library's bind, casting the
 * result to this type.
 */
package com.talrarix.elder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talrarix.base.view.EditLineBaseView;
import com.talrarix.base.view.EditTextBase;
import com.talrarix.elder.R;

public abstract class LayoutEcouponCodeBinding extends ViewDataBinding {
  @NonNull
  public final EditTextBase etCouponCode;

  @NonNull
  public final EditLineBaseView lineEditTextBottom;

  @NonNull
  public final TextView tvCouponStatus;

  @NonNull
  public final TextView tvGetCouponCode;

  @NonNull
  public final TextView tvNameTitle;

  /**
   * Parameters are ordered by field name. LayoutEcouponCodeBindingImpl supplies etCouponCode from
   * slot 1, lineEditTextBottom from slot 3 and tvNameTitle from slot 0.
   */
  protected LayoutEcouponCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditTextBase etCouponCode, EditLineBaseView lineEditTextBottom, TextView tvCouponStatus,
      TextView tvGetCouponCode, TextView tvNameTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etCouponCode = etCouponCode;
    this.lineEditTextBottom = lineEditTextBottom;
    this.tvCouponStatus = tvCouponStatus;
    this.tvGetCouponCode = tvGetCouponCode;
    this.tvNameTitle = tvNameTitle;
  }

  @NonNull
  public static LayoutEcouponCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutEcouponCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds DataBindingUtil's default component and defers to the four-argument overload, so both
    // inflate paths share one call into inflateInternal.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutEcouponCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout is added to root; with false, root only supplies
    // layout params.
    return ViewDataBinding.<LayoutEcouponCodeBinding>inflateInternal(inflater, R.layout.layout_ecoupon_code, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutEcouponCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutEcouponCodeBinding>inflateInternal(inflater, R.layout.layout_ecoupon_code, null, false, component);
  }

  public static LayoutEcouponCodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutEcouponCodeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from layout_ecoupon_code, because the library chooses
    // the binding class from that layout id.
    return (LayoutEcouponCodeBinding)bind(component, view, R.layout.layout_ecoupon_code);
  }
}
