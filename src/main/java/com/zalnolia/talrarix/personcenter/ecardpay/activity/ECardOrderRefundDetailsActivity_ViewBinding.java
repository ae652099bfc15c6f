/*
 * Fills the eight annotated view fields of ECardOrderRefundDetailsActivity from a root view and
 * clears them on unbind. findRequiredViewAsType throws if an id is missing or the view has a
 * different class, and names the field in the message. A second unbind throws
 * IllegalStateException because the target reference is cleared on the first.
 */
package com.zalnolia.talrarix.personcenter.ecardpay.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.button.AirButton;
import com.zalnolia.talrarix.common.widget.layout.TitleContentLayout;

public class ECardOrderRefundDetailsActivity_ViewBinding implements Unbinder {
  private ECardOrderRefundDetailsActivity target;

  @UiThread
  public ECardOrderRefundDetailsActivity_ViewBinding(ECardOrderRefundDetailsActivity target,
      View source) {
    this.target = target;

    // Lookups run in declaration order, so the first missing view stops binding, and fields after
    // it stay unset.
    target.tvRefundMoney = Utils.findRequiredViewAsType(source, R.id.tvRefundMoney, "field 'tvRefundMoney'", TextView.class);
    target.clOrderType = Utils.findRequiredViewAsType(source, R.id.clOrderType, "field 'clOrderType'", TitleContentLayout.class);
    target.clRequestNo = Utils.findRequiredViewAsType(source, R.id.clRequestNo, "field 'clRequestNo'", TitleContentLayout.class);
    target.clRefundPrice = Utils.findRequiredViewAsType(source, R.id.clRefundPrice, "field 'clRefundPrice'", TitleContentLayout.class);
    target.clRefundMethod = Utils.findRequiredViewAsType(source, R.id.clRefundMethod, "field 'clRefundMethod'", TitleContentLayout.class);
    target.clCreateTime = Utils.findRequiredViewAsType(source, R.id.clCreateTime, "field 'clCreateTime'", TitleContentLayout.class);
    target.clOrderStatus = Utils.findRequiredViewAsType(source, R.id.clOrderStatus, "field 'clOrderStatus'", TitleContentLayout.class);
    target.btnRefundCardDetails = Utils.findRequiredViewAsType(source, R.id.btnRefundCardDetails, "field 'btnRefundCardDetails'", AirButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ECardOrderRefundDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind fail fast.
    this.target = null;

    target.tvRefundMoney = null;
    target.clOrderType = null;
    target.clRequestNo = null;
    target.clRefundPrice = null;
    target.clRefundMethod = null;
    target.clCreateTime = null;
    target.clOrderStatus = null;
    target.btnRefundCardDetails = null;
  }
}
