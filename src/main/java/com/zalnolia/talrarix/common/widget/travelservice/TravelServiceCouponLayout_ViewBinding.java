/*
 * Wires TravelServiceCouponLayout's seven view fields and its two clickable rows to the inflated
 * views, and undoes that on unbind. The constructor looks up each id in source and fails at once
 * if a view is missing or has the wrong type. Clicks on rl_coupon_chose and rl_card_benefit reach
 * target.onClick through debouncing listeners. unbind nulls the fields and removes those
 * listeners, and may be called only once.
 */
package com.zalnolia.talrarix.common.widget.travelservice;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valbedor.mobilepayment.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

public class TravelServiceCouponLayout_ViewBinding implements Unbinder {
  private TravelServiceCouponLayout target;

  /**
   * Kept so that unbind can still remove the click listeners after the target's own fields have
   * been nulled.
   */
  private View couponChoseView;

  private View cardBenefitView;

  @UiThread
  public TravelServiceCouponLayout_ViewBinding(final TravelServiceCouponLayout target,
      View source) {
    this.target = target;

    View view;
    target.tv_coupon_t = Utils.findRequiredViewAsType(source, R.id.tv_coupon_t, "field 'tv_coupon_t'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_coupon_chose, "field 'rl_coupon_chose' and method 'onClick'");
    target.rl_coupon_chose = Utils.castView(view, R.id.rl_coupon_chose, "field 'rl_coupon_chose'", RelativeLayout.class);
    couponChoseView = view;
    // The debouncing listener suppresses rapid repeat clicks. Each accepted click is wrapped in
    // the instrumentation enter and exit calls before reaching the shared handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_card_benefit, "field 'rl_card_benefit' and method 'onClick'");
    target.rl_card_benefit = Utils.castView(view, R.id.rl_card_benefit, "field 'rl_card_benefit'", RelativeLayout.class);
    cardBenefitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.tv_coupon_select_info = Utils.findRequiredViewAsType(source, R.id.tv_coupon_select_info, "field 'tv_coupon_select_info'", TextView.class);
    target.tv_coupon_check = Utils.findRequiredViewAsType(source, R.id.tv_coupon_check, "field 'tv_coupon_check'", TextView.class);
    target.tv_card_benefit = Utils.findRequiredViewAsType(source, R.id.tv_card_benefit, "field 'tv_card_benefit'", TextView.class);
    target.tv_card_benefit_content = Utils.findRequiredViewAsType(source, R.id.tv_card_benefit_content, "field 'tv_card_benefit_content'", TextView.class);
  }

  /**
   * Nulling this.target first marks the binding as spent, so a second call throws instead of
   * running twice.
   */
  @Override
  @CallSuper
  public void unbind() {
    TravelServiceCouponLayout target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_coupon_t = null;
    target.rl_coupon_chose = null;
    target.rl_card_benefit = null;
    target.tv_coupon_select_info = null;
    target.tv_coupon_check = null;
    target.tv_card_benefit = null;
    target.tv_card_benefit_content = null;

    // Removing the listeners stops the rows from calling back into a layout whose view fields are
    // now null.
    couponChoseView.setOnClickListener(null);
    couponChoseView = null;
    cardBenefitView.setOnClickListener(null);
    cardBenefitView = null;
  }
}
