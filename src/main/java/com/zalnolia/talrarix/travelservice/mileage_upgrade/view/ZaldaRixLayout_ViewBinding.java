/*
 * Connects ZaldaRixLayout's five bound fields to views found under a source view, and clears them
 * again on unbind. The constructor writes each field straight into the target, so it must run
 * after the target's content has been inflated. unbind drops its own target reference before
 * nulling the fields. Because of that, a second call throws IllegalStateException instead of
 * running twice.
 */
package com.zalnolia.talrarix.travelservice.mileage_upgrade.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.layout.OrderTitleLayout;
import com.zalnolia.talrarix.common.widget.layout.TitleContentLayout;

/**
 * Binds the rows of ZaldaRixLayout. Every id is required, so a layout that lacks one, or has
 * a different view type there, throws an exception naming the field.
 */
public class ZaldaRixLayout_ViewBinding implements Unbinder {
  private ZaldaRixLayout target;

  @UiThread
  public ZaldaRixLayout_ViewBinding(ZaldaRixLayout target, View source) {
    this.target = target;

    target.tlOrderNumber = Utils.findRequiredViewAsType(source, R.id.tl_order_number, "field 'tlOrderNumber'", TitleContentLayout.class);
    target.tlPaymentMethod = Utils.findRequiredViewAsType(source, R.id.tl_payment_method, "field 'tlPaymentMethod'", TitleContentLayout.class);
    target.tlZaldaRixFee = Utils.findRequiredViewAsType(source, R.id.tl_mileage_upgrade_fee, "field 'tlZaldaRixFee'", TitleContentLayout.class);
    target.tlAmountActually = Utils.findRequiredViewAsType(source, R.id.tl_amount_actually, "field 'tlAmountActually'", TitleContentLayout.class);
    target.orderTitleLayout = Utils.findRequiredViewAsType(source, R.id.order_title_layout, "field 'orderTitleLayout'", OrderTitleLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZaldaRixLayout target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tlOrderNumber = null;
    target.tlPaymentMethod = null;
    target.tlZaldaRixFee = null;
    target.tlAmountActually = null;
    target.orderTitleLayout = null;
  }
}
