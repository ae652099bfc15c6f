/*
 * Finds the two LinearLayouts of WrongTicketActivity in the source view and stores them in its
 * fields. unbind clears them again. findRequiredViewAsType fails if an id is absent or of another
 * type, and the quoted field name identifies which one.
 */
package com.zalnolia.talrarix.travelservice.wrong_ticket.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnolia.talrarix.R;

public class WrongTicketActivity_ViewBinding implements Unbinder {
  private WrongTicketActivity target;

  @UiThread
  public WrongTicketActivity_ViewBinding(WrongTicketActivity target, View source) {
    this.target = target;

    target.llChangeTicketName = Utils.findRequiredViewAsType(source, R.id.ll_wrong_ticket_name, "field 'llChangeTicketName'", LinearLayout.class);
    target.llThirtyMinutesRefund = Utils.findRequiredViewAsType(source, R.id.ll_wrong_ticket_refund, "field 'llThirtyMinutesRefund'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WrongTicketActivity target = this.target;
    // unbind clears target before the fields, so a second call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llChangeTicketName = null;
    target.llThirtyMinutesRefund = null;
  }
}
