/*
 * Binds the five view fields of RefundReasonLayout by id from a source view and clears them again
 * on unbind.
 */
package com.zalnolia.talrarix.common.widget.refund;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrarix.base.common.layout.TextLayout;
import com.zalnolia.talrarix.R;

public class RefundReasonLayout_ViewBinding implements Unbinder {
  private RefundReasonLayout target;

  @UiThread
  public RefundReasonLayout_ViewBinding(RefundReasonLayout target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has the wrong type, naming the field in
    // the message.
    target.tlRefundReason = Utils.findRequiredViewAsType(source, R.id.tlRefundReason, "field 'tlRefundReason'", TextLayout.class);
    target.tvRefundReasonImageTitle = Utils.findRequiredViewAsType(source, R.id.tvRefundReasonImageTitle, "field 'tvRefundReasonImageTitle'", TextView.class);
    target.rvRefundReasonImage = Utils.findRequiredViewAsType(source, R.id.rvRefundReasonImage, "field 'rvRefundReasonImage'", RecyclerView.class);
    target.etRefundMisoperationReason = Utils.findRequiredViewAsType(source, R.id.etRefundMisoperationReason, "field 'etRefundMisoperationReason'", EditText.class);
    target.tlRemarks = Utils.findRequiredViewAsType(source, R.id.tlRemarks, "field 'tlRemarks'", TextLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RefundReasonLayout target = this.target;
    // A second unbind throws because the target was already cleared; the target is nulled before
    // the fields, so this object no longer holds the layout.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tlRefundReason = null;
    target.tvRefundReasonImageTitle = null;
    target.rvRefundReasonImage = null;
    target.etRefundMisoperationReason = null;
    target.tlRemarks = null;
  }
}
