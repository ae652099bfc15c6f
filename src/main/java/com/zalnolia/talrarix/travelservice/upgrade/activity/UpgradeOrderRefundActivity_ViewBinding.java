/*
 * Binds the views of UpgradeOrderRefundActivity's layout to its nine annotated fields and clears
 * them again. The constructor looks up each id under the given source view and stores the result
 * straight into the activity's package-visible fields. unbind sets those same fields to null and
 * drops the target, so a second unbind fails.
 */
package com.zalnolia.talrarix.travelservice.upgrade.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.layout.CopyContentLayout;
import com.zalnolia.talrarix.common.widget.layout.OrderTitleLayout;
import com.zalnolia.talrarix.common.widget.layout.TitleContentLayout;
import com.zalnolia.talrarix.common.widget.travelservice.TravelServiceFlightLayout;

public class UpgradeOrderRefundActivity_ViewBinding implements Unbinder {
  private UpgradeOrderRefundActivity target;

  @UiThread
  public UpgradeOrderRefundActivity_ViewBinding(UpgradeOrderRefundActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view is of the wrong
    // class. The quoted field name appears in that error.
    target.flight_layout = Utils.findRequiredViewAsType(source, R.id.flight_layout, "field 'flight_layout'", TravelServiceFlightLayout.class);
    // The two divider views are bound as plain View, so only their presence is checked, not their
    // class.
    target.view_order_info_top = Utils.findRequiredView(source, R.id.view_order_info_top, "field 'view_order_info_top'");
    target.cl_product_number = Utils.findRequiredViewAsType(source, R.id.cl_product_number, "field 'cl_product_number'", CopyContentLayout.class);
    target.cl_gate_upgrade_fee = Utils.findRequiredViewAsType(source, R.id.cl_gate_upgrade_fee, "field 'cl_gate_upgrade_fee'", TitleContentLayout.class);
    target.cl_coupon = Utils.findRequiredViewAsType(source, R.id.cl_coupon, "field 'cl_coupon'", TitleContentLayout.class);
    target.cl_amount_actually = Utils.findRequiredViewAsType(source, R.id.cl_amount_actually, "field 'cl_amount_actually'", TitleContentLayout.class);
    target.view_order_info_bottom = Utils.findRequiredView(source, R.id.view_order_info_bottom, "field 'view_order_info_bottom'");
    target.order_title_layout = Utils.findRequiredViewAsType(source, R.id.order_title_layout, "field 'order_title_layout'", OrderTitleLayout.class);
    target.cl_payment_method = Utils.findRequiredViewAsType(source, R.id.cl_payment_method, "field 'cl_payment_method'", TitleContentLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UpgradeOrderRefundActivity target = this.target;
    // A null target means unbind has already run. The check makes a repeat call throw instead of
    // passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting every bound field to null releases the activity's references to the views after
    // unbinding.
    target.flight_layout = null;
    target.view_order_info_top = null;
    target.cl_product_number = null;
    target.cl_gate_upgrade_fee = null;
    target.cl_coupon = null;
    target.cl_amount_actually = null;
    target.view_order_info_bottom = null;
    target.order_title_layout = null;
    target.cl_payment_method = null;
  }
}
