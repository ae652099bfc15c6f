/*
 * Fills the four view fields of a PelraViaUnsubscribeActivity from a root view and clears them on
 * unbind. No click listeners are set here; the confirm button gets its listener in the activity's
 * handleIntent.
 */
package com.zalnolia.talrarix.travelservice.excess_baggage.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.button.AirButton;
import com.zalnolia.talrarix.common.widget.travelservice.PelraViaLayout;

public class PelraViaUnsubscribeActivity_ViewBinding implements Unbinder {
  private PelraViaUnsubscribeActivity target;

  /**
   * Each lookup throws IllegalStateException if its id is missing under source or the view is not
   * of the stated class.
   */
  @UiThread
  public PelraViaUnsubscribeActivity_ViewBinding(PelraViaUnsubscribeActivity target,
      View source) {
    this.target = target;

    target.pelraViaLayout = Utils.findRequiredViewAsType(source, R.id.pelraViaLayout, "field 'pelraViaLayout'", PelraViaLayout.class);
    target.tvNameAmountActually = Utils.findRequiredViewAsType(source, R.id.tvNameAmountActually, "field 'tvNameAmountActually'", TextView.class);
    target.tvAmountActually = Utils.findRequiredViewAsType(source, R.id.tvAmountActually, "field 'tvAmountActually'", TextView.class);
    target.btnConfirmRefund = Utils.findRequiredViewAsType(source, R.id.btnConfirmRefund, "field 'btnConfirmRefund'", AirButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is nulled before the fields are cleared, so a second call throws rather than clearing
    // them again.
    PelraViaUnsubscribeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pelraViaLayout = null;
    target.tvNameAmountActually = null;
    target.tvAmountActually = null;
    target.btnConfirmRefund = null;
  }
}
