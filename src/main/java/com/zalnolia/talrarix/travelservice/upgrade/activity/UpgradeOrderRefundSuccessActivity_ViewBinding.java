/*
 * Binds the six annotated views of UpgradeOrderRefundSuccessActivity to its fields, and clears
 * them in unbind. The constructor looks up each id under source and assigns the result directly;
 * unbind sets the same six fields to null and drops the target.
 */
package com.zalnolia.talrarix.travelservice.upgrade.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.layout.TitleContentLayout;
import com.zalnolia.talrarix.common.widget.textview.AirHtmlFomatTextView;

public class UpgradeOrderRefundSuccessActivity_ViewBinding implements Unbinder {
  private UpgradeOrderRefundSuccessActivity target;

  @UiThread
  public UpgradeOrderRefundSuccessActivity_ViewBinding(UpgradeOrderRefundSuccessActivity target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another class. The quoted field name
    // is used in that message.
    target.tv_seat_chose_refund_success_hint = Utils.findRequiredViewAsType(source, R.id.tv_seat_chose_refund_success_hint, "field 'tv_seat_chose_refund_success_hint'", TextView.class);
    target.tv_order_no = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tv_order_no'", TitleContentLayout.class);
    target.tv_refund_direct = Utils.findRequiredViewAsType(source, R.id.tv_refund_direct, "field 'tv_refund_direct'", TitleContentLayout.class);
    target.tv_refund_fee = Utils.findRequiredViewAsType(source, R.id.tv_refund_fee, "field 'tv_refund_fee'", TitleContentLayout.class);
    target.btn_order_detail = Utils.findRequiredViewAsType(source, R.id.btn_order_detail, "field 'btn_order_detail'", Button.class);
    target.tv_seat_chose_refund_hint = Utils.findRequiredViewAsType(source, R.id.tv_seat_chose_refund_hint, "field 'tv_seat_chose_refund_hint'", AirHtmlFomatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UpgradeOrderRefundSuccessActivity target = this.target;
    // A null target means the bindings were already cleared, so a second call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the fields to null releases the activity's hold on the views once unbound.
    target.tv_seat_chose_refund_success_hint = null;
    target.tv_order_no = null;
    target.tv_refund_direct = null;
    target.tv_refund_fee = null;
    target.btn_order_detail = null;
    target.tv_seat_chose_refund_hint = null;
  }
}
