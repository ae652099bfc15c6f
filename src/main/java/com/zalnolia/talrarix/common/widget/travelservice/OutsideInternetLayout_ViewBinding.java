/*
 * Assigns and later clears the six annotated view fields of OutsideInternetLayout. ButterKnife
 * builds one instance when the layout binds itself, and the constructor resolves each id within
 * source. unbind nulls those fields once; a second unbind throws.
 */
package com.zalnolia.talrarix.common.widget.travelservice;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.layout.OrderTitleLayout;
import com.zalnolia.talrarix.common.widget.layout.TitleContentLayout;

public class OutsideInternetLayout_ViewBinding implements Unbinder {
  private OutsideInternetLayout target;

  @UiThread
  public OutsideInternetLayout_ViewBinding(OutsideInternetLayout target, View source) {
    this.target = target;

    // Each lookup is independent, so the order differs harmlessly from the field declarations. A
    // missing id or a view of the wrong class throws IllegalStateException naming the field.
    target.clTrafficCard = Utils.findRequiredViewAsType(source, R.id.cl_trafficCard, "field 'clTrafficCard'", TitleContentLayout.class);
    target.clInternetCard = Utils.findRequiredViewAsType(source, R.id.cl_internetCard, "field 'clInternetCard'", TitleContentLayout.class);
    target.clCourierFees = Utils.findRequiredViewAsType(source, R.id.cl_courierFees, "field 'clCourierFees'", TitleContentLayout.class);
    target.clCoupon = Utils.findRequiredViewAsType(source, R.id.cl_coupon, "field 'clCoupon'", TitleContentLayout.class);
    target.clAmountActually = Utils.findRequiredViewAsType(source, R.id.cl_amountActually, "field 'clAmountActually'", TitleContentLayout.class);
    target.orderTitleLayout = Utils.findRequiredViewAsType(source, R.id.orderTitleLayout, "field 'orderTitleLayout'", OrderTitleLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OutsideInternetLayout target = this.target;
    // A target that is already null marks a repeated unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, setDetailsModel on the layout would meet null views.
    target.clTrafficCard = null;
    target.clInternetCard = null;
    target.clCourierFees = null;
    target.clCoupon = null;
    target.clAmountActually = null;
    target.orderTitleLayout = null;
  }
}
