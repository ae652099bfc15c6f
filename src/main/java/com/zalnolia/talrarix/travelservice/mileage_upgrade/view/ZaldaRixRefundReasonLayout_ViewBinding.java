/*
 * Assigns the four views of ZaldaRixRefundReasonLayout from a source view by id and type, and
 * clears them on unbind. Every lookup is required, so a missing id or the wrong view type throws
 * during construction, with the field named in the message. unbind nulls its own target reference
 * before the fields, so calling it twice throws IllegalStateException.
 */
package com.zalnolia.talrarix.travelservice.mileage_upgrade.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrarix.base.common.layout.TextLayout;
import com.zalnolia.talrarix.R;

public class ZaldaRixRefundReasonLayout_ViewBinding implements Unbinder {
  private ZaldaRixRefundReasonLayout target;

  @UiThread
  public ZaldaRixRefundReasonLayout_ViewBinding(ZaldaRixRefundReasonLayout target,
      View source) {
    this.target = target;

    target.tlRefundReason = Utils.findRequiredViewAsType(source, R.id.tl_refund_reason, "field 'tlRefundReason'", TextLayout.class);
    target.tvRefundReasonImageTitle = Utils.findRequiredViewAsType(source, R.id.tv_refund_reason_image_title, "field 'tvRefundReasonImageTitle'", TextView.class);
    target.tvRefundReasonImageDesc = Utils.findRequiredViewAsType(source, R.id.tv_refund_reason_image_desc, "field 'tvRefundReasonImageDesc'", TextView.class);
    target.rvRefundReasonImage = Utils.findRequiredViewAsType(source, R.id.rv_refund_reason_image, "field 'rvRefundReasonImage'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZaldaRixRefundReasonLayout target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tlRefundReason = null;
    target.tvRefundReasonImageTitle = null;
    target.tvRefundReasonImageDesc = null;
    target.rvRefundReasonImage = null;
  }
}
