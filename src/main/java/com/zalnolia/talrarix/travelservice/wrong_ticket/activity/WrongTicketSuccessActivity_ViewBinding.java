/*
 * Binds the success activity's finish button into its field and clears it on unbind.
 */
package com.zalnolia.talrarix.travelservice.wrong_ticket.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.button.AirButton;

public class WrongTicketSuccessActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a repeated unbind is detected.
   */
  private WrongTicketSuccessActivity target;

  @UiThread
  public WrongTicketSuccessActivity_ViewBinding(WrongTicketSuccessActivity target, View source) {
    this.target = target;

    target.btnFinish = Utils.findRequiredViewAsType(source, R.id.btnFinish, "field 'btnFinish'", AirButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WrongTicketSuccessActivity target = this.target;
    // A second unbind throws instead of passing silently, before the field is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnFinish = null;
  }
}
