/*
 * Finds the eleven input views of the coupon push screen by resource id and assigns them to the
 * activity's fields, then nulls those fields on unbind. Lookups happen once in the constructor,
 * and unbind is valid only once per binding.
 */
package com.zalnolia.talrarix.toolkit.coupon.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrarix.base.common.layout.NumberLayout;
import com.talrarix.base.common.layout.TextLayout;
import com.talrarix.base.common.widget.AirButton;

public class ToolkitCouponActivity_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind. Null acts as the already-cleared marker.
   */
  private ToolkitCouponActivity target;

  /**
   * Runs on the UI thread. A missing or wrongly typed view throws an exception naming its field,
   * so source must hold all eleven ids.
   */
  @UiThread
  public ToolkitCouponActivity_ViewBinding(ToolkitCouponActivity target, View source) {
    this.target = target;

    target.tlTypeCode = Utils.findRequiredViewAsType(source, 2131365156, "field 'tlTypeCode'", TextLayout.class);
    target.tlActivityCode = Utils.findRequiredViewAsType(source, 2131364917, "field 'tlActivityCode'", TextLayout.class);
    target.tlBatchNumber = Utils.findRequiredViewAsType(source, 2131364934, "field 'tlBatchNumber'", TextLayout.class);
    target.tlValidityPeriod = Utils.findRequiredViewAsType(source, 2131365170, "field 'tlValidityPeriod'", TextLayout.class);
    // These two count fields are NumberLayouts, unlike the TextLayouts around them.
    target.tlTotalCirculation = Utils.findRequiredViewAsType(source, 2131365151, "field 'tlTotalCirculation'", NumberLayout.class);
    target.tlIssuedCount = Utils.findRequiredViewAsType(source, 2131365034, "field 'tlIssuedCount'", NumberLayout.class);
    target.tlPushTime = Utils.findRequiredViewAsType(source, 2131365102, "field 'tlPushTime'", TextLayout.class);
    target.tlIsPush = Utils.findRequiredViewAsType(source, 2131365033, "field 'tlIsPush'", TextLayout.class);
    target.tlPushText = Utils.findRequiredViewAsType(source, 2131365101, "field 'tlPushText'", TextLayout.class);
    target.tlReceivingUser = Utils.findRequiredViewAsType(source, 2131365103, "field 'tlReceivingUser'", TextLayout.class);
    target.btnSend = Utils.findRequiredViewAsType(source, 2131362236, "field 'btnSend'", AirButton.class);
  }

  /**
   * A second call throws, because target is already null.
   */
  @Override
  @CallSuper
  public void unbind() {
    ToolkitCouponActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor must also be cleared here.
    target.tlTypeCode = null;
    target.tlActivityCode = null;
    target.tlBatchNumber = null;
    target.tlValidityPeriod = null;
    target.tlTotalCirculation = null;
    target.tlIssuedCount = null;
    target.tlPushTime = null;
    target.tlIsPush = null;
    target.tlPushText = null;
    target.tlReceivingUser = null;
    target.btnSend = null;
  }
}
