/*
 * Wires BidUpgradeSuccessActivity's Butter Knife fields and click handlers. Each button is found
 * by id, cast into its field, kept in a view field and given a debouncing listener that forwards
 * to target.onClick inside click instrumentation. unbind clears the fields, detaches both
 * listeners and can run only once.
 */
package com.zalnolia.talrarix.travelservice.bid_upgrade.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.button.AirButton;
import com.zalnolia.talrarix.common.widget.layout.WarmPromptView;

public class BidUpgradeSuccessActivity_ViewBinding implements Unbinder {
  private BidUpgradeSuccessActivity target;

  /**
   * Holds the look-order button so unbind can remove its listener.
   */
  private View view2131362169;

  /**
   * Holds the transact button for the same reason.
   */
  private View view2131362257;

  @UiThread
  public BidUpgradeSuccessActivity_ViewBinding(final BidUpgradeSuccessActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_look_order, "field 'btnLookOrder' and method 'onClick'");
    target.btnLookOrder = Utils.castView(view, R.id.btn_look_order, "field 'btnLookOrder'", AirButton.class);
    view2131362169 = view;
    // DebouncingOnClickListener drops a click that comes right after another, so a quick double
    // tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        NBSActionInstrumentation.onClickEventEnter(clickedView, this);
        target.onClick(clickedView);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_transact, "field 'btnTransact' and method 'onClick'");
    target.btnTransact = Utils.castView(view, R.id.btn_transact, "field 'btnTransact'", AirButton.class);
    view2131362257 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        NBSActionInstrumentation.onClickEventEnter(clickedView, this);
        target.onClick(clickedView);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    // The prompt view has no click handler, so it is only bound as a field.
    target.warmPromptView = Utils.findRequiredViewAsType(source, R.id.warm_promot, "field 'warmPromptView'", WarmPromptView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BidUpgradeSuccessActivity target = this.target;
    // A second call throws, because the first one already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnLookOrder = null;
    target.btnTransact = null;
    target.warmPromptView = null;

    // The listeners are removed so the buttons stop calling into the activity after unbind.
    view2131362169.setOnClickListener(null);
    view2131362169 = null;
    view2131362257.setOnClickListener(null);
    view2131362257 = null;
  }
}
