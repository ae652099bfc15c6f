/*
 * Binder that connects DrateVelBuyLayout's ten annotated fields to child views of a source view,
 * then clears them later. The constructor fills every field, and unbind nulls them all and marks
 * the binder spent, so it can run only once.
 */
package com.zalnolia.talrarix.common.widget.travelservice;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.layout.TitleContentLayout;

/**
 * Binder for DrateVelBuyLayout. The constructor looks up each field by id and type, and
 * unbind() clears them. Every lookup is required, so a missing or wrongly typed view fails at bind
 * time, not later at use.
 */
public class DrateVelBuyLayout_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, and that null is how a second unbind is detected.
   */
  private DrateVelBuyLayout target;

  /**
   * When created through ButterKnife.bind(this), the source is the layout itself, so the ids are
   * searched among its inflated children.
   */
  @UiThread
  public DrateVelBuyLayout_ViewBinding(DrateVelBuyLayout target, View source) {
    this.target = target;

    target.tvCouponName = Utils.findRequiredViewAsType(source, R.id.tv_coupon_name, "field 'tvCouponName'", TextView.class);
    target.tvUserRules = Utils.findRequiredViewAsType(source, R.id.tv_user_rules, "field 'tvUserRules'", TextView.class);
    target.tlValidity = Utils.findRequiredViewAsType(source, R.id.tl_validity, "field 'tlValidity'", TitleContentLayout.class);
    // The field name and the id differ here, so renaming either one must keep this pairing intact.
    target.tlDrateVelAmount = Utils.findRequiredViewAsType(source, R.id.tl_upgrade_ticket_amount, "field 'tlDrateVelAmount'", TitleContentLayout.class);
    target.ivBuyWayQuestion = Utils.findRequiredViewAsType(source, R.id.iv_buy_way_question, "field 'ivBuyWayQuestion'", ImageView.class);
    target.flDirectCharge = Utils.findRequiredViewAsType(source, R.id.fl_direct_charge, "field 'flDirectCharge'", FrameLayout.class);
    target.flRedemptionCode = Utils.findRequiredViewAsType(source, R.id.fl_redemption_code, "field 'flRedemptionCode'", FrameLayout.class);
    target.ivDirectChargeSelect = Utils.findRequiredViewAsType(source, R.id.iv_direct_charge_select, "field 'ivDirectChargeSelect'", ImageView.class);
    target.ivRedemptionCodeSelect = Utils.findRequiredViewAsType(source, R.id.iv_redemption_code_select, "field 'ivRedemptionCodeSelect'", ImageView.class);
    target.clWaysToPurchaseSelect = Utils.findRequiredViewAsType(source, R.id.cl_ways_to_purchase_select, "field 'clWaysToPurchaseSelect'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DrateVelBuyLayout target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this runs, a populate call or a click listener from populate that reads these fields,
    // such as the purchase-way tiles, would throw NullPointerException if triggered.
    target.tvCouponName = null;
    target.tvUserRules = null;
    target.tlValidity = null;
    target.tlDrateVelAmount = null;
    target.ivBuyWayQuestion = null;
    target.flDirectCharge = null;
    target.flRedemptionCode = null;
    target.ivDirectChargeSelect = null;
    target.ivRedemptionCodeSelect = null;
    target.clWaysToPurchaseSelect = null;
  }
}
