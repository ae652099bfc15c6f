/*
 * Connects a CouponHoldView to its inflated row through ButterKnife's Unbinder contract. The
 * constructor stores the holder and fills its one coupon text field from the row. unbind later
 * clears that field and the stored holder.
 */
package com.zalnolia.talrarix.common.dialogfragment.ticket_book;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.textview.AirHtmlTextView;

public class DialogTicketDetailFragment$CouponHoldView_ViewBinding implements Unbinder {
  private DialogTicketDetailFragment.CouponHoldView target;

  @UiThread
  public DialogTicketDetailFragment$CouponHoldView_ViewBinding(
      DialogTicketDetailFragment.CouponHoldView target, View source) {
    this.target = target;

    target.tv_coupon_info = Utils.findRequiredViewAsType(source, R.id.tv_coupon_info, "field 'tv_coupon_info'", AirHtmlTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogTicketDetailFragment.CouponHoldView target = this.target;
    // The stored holder is cleared first, so a second unbind call fails here instead of nulling
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_coupon_info = null;
  }
}
