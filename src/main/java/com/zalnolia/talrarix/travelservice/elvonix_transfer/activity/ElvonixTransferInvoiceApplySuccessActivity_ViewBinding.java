/*
 * Binds the single tvCustom TextView of the apply-success screen into its activity and clears it
 * again on unbind, which throws IllegalStateException if called a second time.
 */
package com.zalnolia.talrarix.travelservice.elvonix_transfer.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnolia.talrarix.R;

public class ElvonixTransferInvoiceApplySuccessActivity_ViewBinding implements Unbinder {
  private ElvonixTransferInvoiceApplySuccessActivity target;

  @UiThread
  public ElvonixTransferInvoiceApplySuccessActivity_ViewBinding(
      ElvonixTransferInvoiceApplySuccessActivity target, View source) {
    this.target = target;

    // Fails with an exception if the layout has no tv_custom view or it is not a TextView.
    target.tvCustom = Utils.findRequiredViewAsType(source, R.id.tv_custom, "field 'tvCustom'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ElvonixTransferInvoiceApplySuccessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCustom = null;
  }
}
