/*
 * Binds the three TextView fields of DrateVelSuccessActivity from the root view and clears them on
 * unbind. The constructor must finish before handleIntent uses tvOrderNumber and tvCustom. After
 * unbind those fields are null, and a second unbind throws IllegalStateException because target is
 * already cleared.
 */
package com.zalnolia.talrarix.travelservice.upgrade_ticket.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnolia.talrarix.R;

public class DrateVelSuccessActivity_ViewBinding implements Unbinder {
  private DrateVelSuccessActivity target;

  @UiThread
  public DrateVelSuccessActivity_ViewBinding(DrateVelSuccessActivity target,
      View source) {
    this.target = target;

    // Every lookup must find a TextView with that id, or binding fails for the whole screen.
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tvMessage'", TextView.class);
    target.tvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tvOrderNumber'", TextView.class);
    target.tvCustom = Utils.findRequiredViewAsType(source, R.id.tv_custom, "field 'tvCustom'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DrateVelSuccessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first is what makes a repeated unbind hit the exception above.
    this.target = null;

    target.tvMessage = null;
    target.tvOrderNumber = null;
    target.tvCustom = null;
  }
}
