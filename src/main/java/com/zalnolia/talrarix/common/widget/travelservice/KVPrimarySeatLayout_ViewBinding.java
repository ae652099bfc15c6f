/*
 * Fills and later clears the four annotated view fields of KVPrimarySeatLayout. ButterKnife
 * creates one instance per bind, with the layout as target and source, and unbind releases the
 * fields once.
 */
package com.zalnolia.talrarix.common.widget.travelservice;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.layout.OrderTitleLayout;
import com.zalnolia.talrarix.common.widget.layout.TitleContentLayout;

public class KVPrimarySeatLayout_ViewBinding implements Unbinder {
  private KVPrimarySeatLayout target;

  @UiThread
  public KVPrimarySeatLayout_ViewBinding(KVPrimarySeatLayout target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException when the id is missing from source or holds a view
    // of another class.
    target.orderTitleLayout = Utils.findRequiredViewAsType(source, R.id.orderTitleLayout, "field 'orderTitleLayout'", OrderTitleLayout.class);
    target.tlActualSeatDescription = Utils.findRequiredViewAsType(source, R.id.tl_actualSeatDescription, "field 'tlActualSeatDescription'", TitleContentLayout.class);
    target.tlBoardingPassCounter = Utils.findRequiredViewAsType(source, R.id.tl_boardingPassCounter, "field 'tlBoardingPassCounter'", TitleContentLayout.class);
    target.tlBookingChannels = Utils.findRequiredViewAsType(source, R.id.tl_bookingChannels, "field 'tlBookingChannels'", TitleContentLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KVPrimarySeatLayout target = this.target;
    // The target is nulled first, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, setKVPrimarySeatModel would meet null views until the layout is bound again.
    target.orderTitleLayout = null;
    target.tlActualSeatDescription = null;
    target.tlBoardingPassCounter = null;
    target.tlBookingChannels = null;
  }
}
