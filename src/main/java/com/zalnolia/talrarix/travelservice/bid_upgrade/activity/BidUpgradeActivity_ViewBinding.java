/*
 * Connects BidUpgradeActivity's Butter Knife fields to views in a given view tree and clears them
 * again. The constructor looks each view up by id with findRequiredViewAsType, which fails when a
 * view is absent or of another type; unbind nulls the fields and can run only once.
 */
package com.zalnolia.talrarix.travelservice.bid_upgrade.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.button.AirButton;
import com.zalnolia.talrarix.common.widget.layout.ContactAddLayout;
import com.zalnolia.talrarix.common.widget.layout.OrderTitleLayout;
import com.zalnolia.talrarix.common.widget.travelservice.TravelServiceFlightLayout;

public class BidUpgradeActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null marks the bindings as released.
   */
  private BidUpgradeActivity target;

  @UiThread
  public BidUpgradeActivity_ViewBinding(BidUpgradeActivity target, View source) {
    this.target = target;

    // Only the six annotated fields are set here; priceTransactLayout is created separately by
    // createBottomView.
    target.flightLayout = Utils.findRequiredViewAsType(source, R.id.v_flight, "field 'flightLayout'", TravelServiceFlightLayout.class);
    target.contactLayout = Utils.findRequiredViewAsType(source, R.id.v_contact, "field 'contactLayout'", ContactAddLayout.class);
    target.btnTransact = Utils.findRequiredViewAsType(source, R.id.btn_transact, "field 'btnTransact'", AirButton.class);
    target.cbRules = Utils.findRequiredViewAsType(source, R.id.cb_rules, "field 'cbRules'", CheckBox.class);
    target.tvRules = Utils.findRequiredViewAsType(source, R.id.tv_rules, "field 'tvRules'", TextView.class);
    target.orderTitleLayout = Utils.findRequiredViewAsType(source, R.id.v_order_title, "field 'orderTitleLayout'", OrderTitleLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BidUpgradeActivity target = this.target;
    // A second unbind call throws, because the first one already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flightLayout = null;
    target.contactLayout = null;
    target.btnTransact = null;
    target.cbRules = null;
    target.tvRules = null;
    target.orderTitleLayout = null;
  }
}
