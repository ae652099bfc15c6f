/*
 * Binds the bill-detail activity's views and its two repay actions. The constructor looks up each
 * required view in `source` and stores it in a field of the target activity. Both `tv_all_repay`
 * and `tv_repay` get debouncing click listeners that forward to the single `target.onClick(v)`,
 * wrapped in NBS enter and exit calls. `unbind()` nulls every field it set, then removes the two
 * listeners; it may succeed only once per binding.
 */
package com.zalnolia.talrarix.personcenter.wallet.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.textview.AirHtmlTextView;

public class WalletBillDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields this binding fills; `unbind()` sets it to null, which is how a second
   * `unbind()` is detected.
   */
  private WalletBillDetailActivity target;

  /**
   * Kept apart from `target.tv_all_repay` so that `unbind()` can still detach this view's listener
   * after the target's fields have been nulled.
   */
  private View viewAllRepay;

  /**
   * Same role as `viewAllRepay`, for the `tv_repay` view.
   */
  private View viewRepay;

  /**
   * Must run on the UI thread. `findRequiredViewAsType` throws if an id is missing from `source`
   * or has the wrong type, so every layout given here must contain all of these ids. The quoted
   * text only names the field in that error message.
   */
  @UiThread
  public WalletBillDetailActivity_ViewBinding(final WalletBillDetailActivity target, View source) {
    this.target = target;

    View view;
    target.iv_toolbar_back = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_back, "field 'iv_toolbar_back'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", TextView.class);
    target.tv_repay_item = Utils.findRequiredViewAsType(source, R.id.tv_repay_item, "field 'tv_repay_item'", TextView.class);
    target.tv_repay_money = Utils.findRequiredViewAsType(source, R.id.tv_repay_money, "field 'tv_repay_money'", TextView.class);
    target.tv_end_repay_date = Utils.findRequiredViewAsType(source, R.id.tv_end_repay_date, "field 'tv_end_repay_date'", TextView.class);
    target.ll_repay_info = Utils.findRequiredViewAsType(source, R.id.ll_repay_info, "field 'll_repay_info'", LinearLayout.class);
    target.tv_repay_tip_info = Utils.findRequiredViewAsType(source, R.id.tv_repay_tip_info, "field 'tv_repay_tip_info'", TextView.class);
    target.iv_show_tip = Utils.findRequiredViewAsType(source, R.id.iv_show_tip, "field 'iv_show_tip'", ImageView.class);
    target.tv_account_money = Utils.findRequiredViewAsType(source, R.id.tv_account_money, "field 'tv_account_money'", TextView.class);
    target.tv_surplus_money = Utils.findRequiredViewAsType(source, R.id.tv_surplus_money, "field 'tv_surplus_money'", TextView.class);
    target.rl_money_info = Utils.findRequiredViewAsType(source, R.id.rl_money_info, "field 'rl_money_info'", RelativeLayout.class);
    target.tv_airport_city = Utils.findRequiredViewAsType(source, R.id.tv_airport_city, "field 'tv_airport_city'", TextView.class);
    target.tv_ticket_title = Utils.findRequiredViewAsType(source, R.id.tv_ticket_title, "field 'tv_ticket_title'", TextView.class);
    target.tv_create_date = Utils.findRequiredViewAsType(source, R.id.tv_create_date, "field 'tv_create_date'", AirHtmlTextView.class);
    target.tv_order_number = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tv_order_number'", AirHtmlTextView.class);
    target.tv_project_title = Utils.findRequiredViewAsType(source, R.id.tv_project_title, "field 'tv_project_title'", TextView.class);
    target.ll_project_info = Utils.findRequiredViewAsType(source, R.id.ll_project_info, "field 'll_project_info'", LinearLayout.class);
    // Clickable views are first fetched as plain `View`s, which are needed for
    // `setOnClickListener` and for the retained field, and only then cast for the typed field.
    view = Utils.findRequiredView(source, R.id.tv_all_repay, "field 'tv_all_repay' and method 'onClick'");
    target.tv_all_repay = Utils.castView(view, R.id.tv_all_repay, "field 'tv_all_repay'", TextView.class);
    viewAllRepay = view;
    // The debouncing listener drops rapid repeat taps, so one quick double tap starts at most one
    // repay action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The enter and exit calls bracket the click so the instrumentation times the activity's
        // handler; the exit call runs only if `onClick` returns normally.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_repay, "field 'tv_repay' and method 'onClick'");
    target.tv_repay = Utils.castView(view, R.id.tv_repay, "field 'tv_repay'", TextView.class);
    viewRepay = view;
    // This listener calls the same `target.onClick(v)` as the one above, so the activity must tell
    // the two buttons apart by the id of `v`.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.tv_currepay_money = Utils.findRequiredViewAsType(source, R.id.tv_currepay_money, "field 'tv_currepay_money'", TextView.class);
    target.tv_repay_title = Utils.findRequiredViewAsType(source, R.id.tv_repay_title, "field 'tv_repay_title'", TextView.class);
    target.tv_status_period = Utils.findRequiredViewAsType(source, R.id.tv_status_period, "field 'tv_status_period'", TextView.class);
    target.tv_pay_total = Utils.findRequiredViewAsType(source, R.id.tv_pay_total, "field 'tv_pay_total'", TextView.class);
    target.tv_pay_month = Utils.findRequiredViewAsType(source, R.id.tv_pay_month, "field 'tv_pay_month'", TextView.class);
    target.ll_content = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'll_content'", LinearLayout.class);
    target.rl_bottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rl_bottom'", RelativeLayout.class);
    target.rl_pay_info = Utils.findRequiredViewAsType(source, R.id.rl_pay_info, "field 'rl_pay_info'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WalletBillDetailActivity target = this.target;
    // A second call throws `IllegalStateException` instead of silently repeating the clearing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_toolbar_back = null;
    target.toolbar = null;
    target.tv_toolbar_title = null;
    target.tv_repay_item = null;
    target.tv_repay_money = null;
    target.tv_end_repay_date = null;
    target.ll_repay_info = null;
    target.tv_repay_tip_info = null;
    target.iv_show_tip = null;
    target.tv_account_money = null;
    target.tv_surplus_money = null;
    target.rl_money_info = null;
    target.tv_airport_city = null;
    target.tv_ticket_title = null;
    target.tv_create_date = null;
    target.tv_order_number = null;
    target.tv_project_title = null;
    target.ll_project_info = null;
    target.tv_all_repay = null;
    target.tv_repay = null;
    target.tv_currepay_money = null;
    target.tv_repay_title = null;
    target.tv_status_period = null;
    target.tv_pay_total = null;
    target.tv_pay_month = null;
    target.ll_content = null;
    target.rl_bottom = null;
    target.rl_pay_info = null;

    // Removing the listeners drops the anonymous listeners' captured reference to the activity;
    // the views themselves may outlive this binding.
    viewAllRepay.setOnClickListener(null);
    viewAllRepay = null;
    viewRepay.setOnClickListener(null);
    viewRepay = null;
  }
}
