/*
 * Connects each layout view to its field on UpgradeOrderDetailActivity for ButterKnife, and later
 * releases those references. The constructor looks up every id in the source view and assigns it
 * to the matching field, in one pass. unbind clears the target and then sets every field to null.
 * It can run only once per binding instance, because a second call finds no target and throws.
 */
package com.zalnolia.talrarix.travelservice.upgrade.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.button.AirButton;
import com.zalnolia.talrarix.common.widget.layout.ContactShowLayout;
import com.zalnolia.talrarix.common.widget.layout.CopyContentLayout;
import com.zalnolia.talrarix.common.widget.layout.OrderStatusLayout;
import com.zalnolia.talrarix.common.widget.layout.OrderTimeLayout;
import com.zalnolia.talrarix.common.widget.layout.OrderTitleLayout;
import com.zalnolia.talrarix.common.widget.layout.TitleContentLayout;
import com.zalnolia.talrarix.common.widget.travelservice.TravelServiceFlightLayout;

public class UpgradeOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Kept only between binding and unbind; its null value is how unbind detects a repeated call.
   */
  private UpgradeOrderDetailActivity target;

  /**
   * Runs on the UI thread. Each "field '...'" string names the field in the exception thrown when
   * that view id is missing from the source or does not match the expected type.
   */
  @UiThread
  public UpgradeOrderDetailActivity_ViewBinding(UpgradeOrderDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType also checks the view against the given class, so a layout using
    // another widget type for this id fails here rather than at first use.
    target.order_status_layout = Utils.findRequiredViewAsType(source, R.id.order_status_layout, "field 'order_status_layout'", OrderStatusLayout.class);
    // These two fields are declared as plain View, so only the id's presence is checked, not the
    // widget type.
    target.view_order_info_top = Utils.findRequiredView(source, R.id.view_order_info_top, "field 'view_order_info_top'");
    target.view_order_info_bottom = Utils.findRequiredView(source, R.id.view_order_info_bottom, "field 'view_order_info_bottom'");
    target.cl_product_number = Utils.findRequiredViewAsType(source, R.id.cl_product_number, "field 'cl_product_number'", CopyContentLayout.class);
    target.cl_gate_upgrade_fee = Utils.findRequiredViewAsType(source, R.id.cl_gate_upgrade_fee, "field 'cl_gate_upgrade_fee'", TitleContentLayout.class);
    target.cl_amount_actually = Utils.findRequiredViewAsType(source, R.id.cl_amount_actually, "field 'cl_amount_actually'", TitleContentLayout.class);
    target.cl_coupon = Utils.findRequiredViewAsType(source, R.id.cl_coupon, "field 'cl_coupon'", TitleContentLayout.class);
    target.flight_layout = Utils.findRequiredViewAsType(source, R.id.flight_layout, "field 'flight_layout'", TravelServiceFlightLayout.class);
    target.order_time_layout = Utils.findRequiredViewAsType(source, R.id.order_time_layout, "field 'order_time_layout'", OrderTimeLayout.class);
    target.btn_cancel_order = Utils.findRequiredViewAsType(source, R.id.btn_cancel_order, "field 'btn_cancel_order'", AirButton.class);
    target.btn_to_pay = Utils.findRequiredViewAsType(source, R.id.btn_to_pay, "field 'btn_to_pay'", AirButton.class);
    target.btn_electronic_boarding_pass = Utils.findRequiredViewAsType(source, R.id.btn_electronic_boarding_pass, "field 'btn_electronic_boarding_pass'", AirButton.class);
    target.btn_electronic_invoice = Utils.findRequiredViewAsType(source, R.id.btn_electronic_invoice, "field 'btn_electronic_invoice'", AirButton.class);
    target.btn_unsubscribe = Utils.findRequiredViewAsType(source, R.id.btn_unsubscribe, "field 'btn_unsubscribe'", AirButton.class);
    target.ll_parent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'll_parent'", LinearLayout.class);
    target.order_title_layout = Utils.findRequiredViewAsType(source, R.id.order_title_layout, "field 'order_title_layout'", OrderTitleLayout.class);
    target.contact_layout = Utils.findRequiredViewAsType(source, R.id.contact_layout, "field 'contact_layout'", ContactShowLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UpgradeOrderDetailActivity target = this.target;
    // The first unbind sets target to null, so any later call fails here instead of clearing
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each field releases the activity's references to its views, so they can be
    // reclaimed even while the activity object is still held.
    target.order_status_layout = null;
    target.view_order_info_top = null;
    target.view_order_info_bottom = null;
    target.cl_product_number = null;
    target.cl_gate_upgrade_fee = null;
    target.cl_amount_actually = null;
    target.cl_coupon = null;
    target.flight_layout = null;
    target.order_time_layout = null;
    target.btn_cancel_order = null;
    target.btn_to_pay = null;
    target.btn_electronic_boarding_pass = null;
    target.btn_electronic_invoice = null;
    target.btn_unsubscribe = null;
    target.ll_parent = null;
    target.order_title_layout = null;
    target.contact_layout = null;
  }
}
