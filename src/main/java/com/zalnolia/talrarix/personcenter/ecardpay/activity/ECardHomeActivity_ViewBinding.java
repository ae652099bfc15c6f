/*
 * Connects ECardHomeActivity's views to its fields and sends clicks from seven of them to its
 * onClick. The constructor looks up each id in the source view and fails when one is missing or
 * has the wrong type. Each clickable view is also kept in its own field, so unbind can remove its
 * listener after the activity's fields are cleared. unbind nulls every field and listener, and it
 * can run only once.
 */
package com.zalnolia.talrarix.personcenter.ecardpay.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrarix.base.view.AutoLinesTextView;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.textview.AirSimpleTextView;
import com.zalnolia.talrarix.personcenter.ecardpay.view.EcardDView;

public class ECardHomeActivity_ViewBinding implements Unbinder {
  private ECardHomeActivity target;

  /**
   * These references exist only so unbind can remove the click listeners, because the activity's
   * own fields are set to null before that step.
   */
  private View viewTvRight;

  private View viewTvAccountShow;

  private View viewBtnRecharge;

  private View viewTvOrderHistory;

  private View viewTvBusinessHistory;

  private View viewTvActiviteCard;

  private View viewTvBuyCard;

  @UiThread
  public ECardHomeActivity_ViewBinding(final ECardHomeActivity target, View source) {
    this.target = target;

    View view;
    target.iv_toolbar_back = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_back, "field 'iv_toolbar_back'", ImageView.class);
    target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", AutoLinesTextView.class);
    // Clickable views are first found untyped and then cast, so the same untyped view can be
    // stored and given the listener.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tv_right' and method 'onClick'");
    target.tv_right = Utils.castView(view, R.id.tv_right, "field 'tv_right'", TextView.class);
    viewTvRight = view;
    // DebouncingOnClickListener drops a second click that arrives before the first has been
    // handled, which keeps a double tap from opening two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The instrumentation enter and exit calls bracket the forwarded onClick call.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    // Non-clickable views are looked up and cast in one step, because they need no listener.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.tv_account_show, "field 'tv_account_show' and method 'onClick'");
    target.tv_account_show = Utils.castView(view, R.id.tv_account_show, "field 'tv_account_show'", TextView.class);
    viewTvAccountShow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.ll_content = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'll_content'", LinearLayout.class);
    target.tv_account_money = Utils.findRequiredViewAsType(source, R.id.tv_account_money, "field 'tv_account_money'", TextView.class);
    target.layout_ecard_d = Utils.findRequiredViewAsType(source, R.id.layout_ecard_d, "field 'layout_ecard_d'", EcardDView.class);
    view = Utils.findRequiredView(source, R.id.btn_recharge, "field 'btn_recharge' and method 'onClick'");
    target.btn_recharge = Utils.castView(view, R.id.btn_recharge, "field 'btn_recharge'", Button.class);
    viewBtnRecharge = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_order_history, "field 'tv_order_history' and method 'onClick'");
    target.tv_order_history = Utils.castView(view, R.id.tv_order_history, "field 'tv_order_history'", AirSimpleTextView.class);
    viewTvOrderHistory = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_business_history, "field 'tv_business_history' and method 'onClick'");
    target.tv_business_history = Utils.castView(view, R.id.tv_business_history, "field 'tv_business_history'", AirSimpleTextView.class);
    viewTvBusinessHistory = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_activite_card, "field 'tv_activite_card' and method 'onClick'");
    target.tv_activite_card = Utils.castView(view, R.id.tv_activite_card, "field 'tv_activite_card'", TextView.class);
    viewTvActiviteCard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_buy_card, "field 'tv_buy_card' and method 'onClick'");
    target.tv_buy_card = Utils.castView(view, R.id.tv_buy_card, "field 'tv_buy_card'", TextView.class);
    viewTvBuyCard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    // Bound as a plain View, so no cast is needed.
    target.rl_bottom = Utils.findRequiredView(source, R.id.rl_bottom, "field 'rl_bottom'");
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied and then cleared first, so a second unbind throws "Bindings already
    // cleared." instead of touching released views.
    ECardHomeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field means the activity holds no views after unbind.
    target.iv_toolbar_back = null;
    target.tv_toolbar_title = null;
    target.tv_right = null;
    target.toolbar = null;
    target.tv_account_show = null;
    target.ll_content = null;
    target.tv_account_money = null;
    target.layout_ecard_d = null;
    target.btn_recharge = null;
    target.tv_order_history = null;
    target.tv_business_history = null;
    target.tv_activite_card = null;
    target.tv_buy_card = null;
    target.rl_bottom = null;

    // Listeners are removed through the kept references, since the matching activity fields are
    // already null.
    viewTvRight.setOnClickListener(null);
    viewTvRight = null;
    viewTvAccountShow.setOnClickListener(null);
    viewTvAccountShow = null;
    viewBtnRecharge.setOnClickListener(null);
    viewBtnRecharge = null;
    viewTvOrderHistory.setOnClickListener(null);
    viewTvOrderHistory = null;
    viewTvBusinessHistory.setOnClickListener(null);
    viewTvBusinessHistory = null;
    viewTvActiviteCard.setOnClickListener(null);
    viewTvActiviteCard = null;
    viewTvBuyCard.setOnClickListener(null);
    viewTvBuyCard = null;
  }
}
