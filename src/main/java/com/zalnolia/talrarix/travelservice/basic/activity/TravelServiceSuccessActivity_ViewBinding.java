/*
 * Binds the success screen's info container and details button, and routes debounced button clicks
 * to the activity's onClick between instrumentation enter and exit calls. The button view is kept
 * so unbind can remove its listener after clearing the activity's fields; unbind can run only
 * once.
 */
package com.zalnolia.talrarix.travelservice.basic.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.button.AirButton;

public class TravelServiceSuccessActivity_ViewBinding implements Unbinder {
  private TravelServiceSuccessActivity target;

  private View clickedView;

  @UiThread
  public TravelServiceSuccessActivity_ViewBinding(TravelServiceSuccessActivity target,
      View source) {
    this.target = target;

    View view;
    target.llSuccessInfo = Utils.findRequiredViewAsType(source, R.id.ll_success_info, "field 'llSuccessInfo'", LinearLayout.class);
    // One lookup serves both the field and the click handler, so the message names both; a missing
    // view fails at bind time instead of later.
    view = Utils.findRequiredView(source, R.id.btn_order_details, "field 'btnOrderDetails' and method 'onClick'");
    target.btnOrderDetails = Utils.castView(view, R.id.btn_order_details, "field 'btnOrderDetails'", AirButton.class);
    clickedView = view;
    // Debouncing ignores taps that arrive in quick succession, so a double tap triggers onClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClick();
        NBSActionInstrumentation.onClickEventExit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TravelServiceSuccessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llSuccessInfo = null;
    target.btnOrderDetails = null;

    clickedView.setOnClickListener(null);
    clickedView = null;
  }
}
