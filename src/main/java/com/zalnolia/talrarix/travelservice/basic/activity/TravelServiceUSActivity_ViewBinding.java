/*
 * Binds the activity's four view fields from a source view and routes taps on the order-details
 * button to the activity's onClick; unbind clears those fields and the listener.
 */
package com.zalnolia.talrarix.travelservice.basic.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.button.AirButton;

public class TravelServiceUSActivity_ViewBinding implements Unbinder {
  private TravelServiceUSActivity target;

  private View viewOrderDetails;

  @UiThread
  public TravelServiceUSActivity_ViewBinding(final TravelServiceUSActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws an exception naming the field if the id is absent or the view has a
    // different type, so the layout must contain all four ids.
    target.tvRefundedSuccessfully = Utils.findRequiredViewAsType(source, R.id.tv_refunded_successfully, "field 'tvRefundedSuccessfully'", TextView.class);
    target.tvUnsubscribeDesc = Utils.findRequiredViewAsType(source, R.id.tv_unsubscribe_desc, "field 'tvUnsubscribeDesc'", TextView.class);
    target.llUnsubscribeInfo = Utils.findRequiredViewAsType(source, R.id.ll_unsubscribe_info, "field 'llUnsubscribeInfo'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_order_details, "field 'btnOrderDetails' and method 'onClick'");
    target.btnOrderDetails = Utils.castView(view, R.id.btn_order_details, "field 'btnOrderDetails'", AirButton.class);
    // Kept so that unbind can detach the listener.
    viewOrderDetails = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Agent enter and exit calls wrap the activity's handler, and the debouncing base class
        // drops rapid repeated taps.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClick();
        NBSActionInstrumentation.onClickEventExit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TravelServiceUSActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRefundedSuccessfully = null;
    target.tvUnsubscribeDesc = null;
    target.llUnsubscribeInfo = null;
    target.btnOrderDetails = null;

    viewOrderDetails.setOnClickListener(null);
    viewOrderDetails = null;
  }
}
