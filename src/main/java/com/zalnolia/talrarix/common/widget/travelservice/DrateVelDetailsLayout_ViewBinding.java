/*
 * Binder that assigns DrateVelDetailsLayout's annotated fields from a source view's children and
 * clears them in unbind, which can run only once.
 */
package com.zalnolia.talrarix.common.widget.travelservice;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.layout.TitleContentLayout;

/**
 * Binder for DrateVelDetailsLayout. All eight lookups are required, so the layout must hold
 * each id with a matching view type.
 */
public class DrateVelDetailsLayout_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind, where null marks the binding as spent.
   */
  private DrateVelDetailsLayout target;

  @UiThread
  public DrateVelDetailsLayout_ViewBinding(DrateVelDetailsLayout target, View source) {
    this.target = target;

    target.tvCouponName = Utils.findRequiredViewAsType(source, R.id.tv_coupon_name, "field 'tvCouponName'", TextView.class);
    target.tvCouponStatus = Utils.findRequiredViewAsType(source, R.id.tv_coupon_status, "field 'tvCouponStatus'", TextView.class);
    target.tvUserRules = Utils.findRequiredViewAsType(source, R.id.tv_user_rules, "field 'tvUserRules'", TextView.class);
    // Name prefixes vary (sl, cl), but each of these rows must be a TitleContentLayout in the XML,
    // because the lookup checks the type and not the name.
    target.slReturnedOrderDetails = Utils.findRequiredViewAsType(source, R.id.sl_returned_order_details, "field 'slReturnedOrderDetails'", TitleContentLayout.class);
    target.tlValidity = Utils.findRequiredViewAsType(source, R.id.tl_validity, "field 'tlValidity'", TitleContentLayout.class);
    target.clWaysToPurchase = Utils.findRequiredViewAsType(source, R.id.cl_ways_to_purchase, "field 'clWaysToPurchase'", TitleContentLayout.class);
    target.clRedemptionCode = Utils.findRequiredViewAsType(source, R.id.cl_redemption_code, "field 'clRedemptionCode'", TitleContentLayout.class);
    target.llWaysToPurchaseShow = Utils.findRequiredViewAsType(source, R.id.ll_ways_to_purchase_show, "field 'llWaysToPurchaseShow'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DrateVelDetailsLayout target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these are nulled, a populate call or a rules-link click on this layout would throw
    // NullPointerException.
    target.tvCouponName = null;
    target.tvCouponStatus = null;
    target.tvUserRules = null;
    target.slReturnedOrderDetails = null;
    target.tlValidity = null;
    target.clWaysToPurchase = null;
    target.clRedemptionCode = null;
    target.llWaysToPurchaseShow = null;
  }
}
