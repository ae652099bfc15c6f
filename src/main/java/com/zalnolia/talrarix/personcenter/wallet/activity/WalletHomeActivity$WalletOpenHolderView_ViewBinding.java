/*
 * Wires the opened-wallet holder to its layout. The constructor looks up each required view under
 * the given root, stores six of them in the holder's fields, and attaches debounced click
 * listeners to four of them, all of which forward to the holder's onClick. unbind reverses this
 * work, and it can succeed only once per binding.
 */
package com.zalnolia.talrarix.personcenter.wallet.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.unity3d.player.R;

public class WalletHomeActivity$WalletOpenHolderView_ViewBinding implements Unbinder {
  /**
   * This is the holder whose fields are filled. unbind sets it to null, which is how a second
   * unbind call is detected.
   */
  private WalletHomeActivity.WalletOpenHolderView target;

  /**
   * This reference is kept only so unbind can detach the listener. The holder also receives the
   * same view in tv_account_show.
   */
  private View accountShowView;

  private View detailSeeView;

  private View rechargeView;

  private View outMoneyView;

  @UiThread
  public WalletHomeActivity$WalletOpenHolderView_ViewBinding(WalletHomeActivity.WalletOpenHolderView target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent under source, so the inflated layout must
    // contain every id bound here. The string names the binding in that error message.
    view = Utils.findRequiredView(source, R.id.tv_account_show, "field 'tv_account_show' and method 'onClick'");
    target.tv_account_show = Utils.castView(view, R.id.tv_account_show, "field 'tv_account_show'", TextView.class);
    accountShowView = view;
    // Each click goes through the instrumentation enter and exit hooks around the holder's
    // onClick. The debouncing base class drops repeat clicks that arrive before the main thread
    // re-enables it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.tv_account_money = Utils.findRequiredViewAsType(source, R.id.tv_account_money, "field 'tv_account_money'", TextView.class);
    target.rl_repay_info = Utils.findRequiredViewAsType(source, R.id.rl_repay_info, "field 'rl_repay_info'", RelativeLayout.class);
    target.tv_repay_money = Utils.findRequiredViewAsType(source, R.id.tv_repay_money, "field 'tv_repay_money'", TextView.class);
    target.tv_repay_date = Utils.findRequiredViewAsType(source, R.id.tv_repay_date, "field 'tv_repay_date'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_detail_see, "field 'tv_detail_see' and method 'onClick'");
    target.tv_detail_see = Utils.castView(view, R.id.tv_detail_see, "field 'tv_detail_see'", TextView.class);
    detailSeeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    // The two buttons have no field in the holder. Only their listeners and these local references
    // are kept.
    view = Utils.findRequiredView(source, R.id.btn_recharge, "method 'onClick'");
    rechargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_out_money, "method 'onClick'");
    outMoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WalletHomeActivity.WalletOpenHolderView target = this.target;
    // A second call fails here because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_account_show = null;
    target.tv_account_money = null;
    target.rl_repay_info = null;
    target.tv_repay_money = null;
    target.tv_repay_date = null;
    target.tv_detail_see = null;

    // Listeners are removed from the views so that those views stop referencing the holder after
    // unbinding.
    accountShowView.setOnClickListener(null);
    accountShowView = null;
    detailSeeView.setOnClickListener(null);
    detailSeeView = null;
    rechargeView.setOnClickListener(null);
    rechargeView = null;
    outMoneyView.setOnClickListener(null);
    outMoneyView = null;
  }
}
