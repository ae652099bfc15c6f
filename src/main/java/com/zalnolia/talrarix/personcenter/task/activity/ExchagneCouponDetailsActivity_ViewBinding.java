/*
 * Wires the coupon details screen's fields to the views of its layout and sends taps on the
 * exchange button to onViewClick. The constructor looks up each view by id and writes it into the
 * activity's package-visible fields. unbind clears those fields, detaches the button listener and
 * drops the target, so a second unbind throws IllegalStateException.
 */
package com.zalnolia.talrarix.personcenter.task.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.label.LabelTextView;
import com.zalnolia.talrarix.common.widget.textview.AirTextView;
import com.tendcloud.dot.DotOnclickListener;

public class ExchagneCouponDetailsActivity_ViewBinding<T extends ExchagneCouponDetailsActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can still reach the button to remove its listener after the activity's own
   * field has been cleared.
   */
  private View btnExchangeView;

  public ExchagneCouponDetailsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws when the id is missing from the source view or the view is not
    // of the given class, so the layout must contain all fifteen ids used here.
    target.tv_coin_exchange_preice = Utils.findRequiredViewAsType(source, R.id.tv_coin_exchange_preice, "field 'tv_coin_exchange_preice'", TextView.class);
    target.tv_coin_exchange_title = Utils.findRequiredViewAsType(source, R.id.tv_coin_exchange_title, "field 'tv_coin_exchange_title'", TextView.class);
    target.tv_coin_exchange_limite = Utils.findRequiredViewAsType(source, R.id.tv_coin_exchange_limite, "field 'tv_coin_exchange_limite'", AirTextView.class);
    target.tv_coin_exchange_timeline = Utils.findRequiredViewAsType(source, R.id.tv_coin_exchange_timeline, "field 'tv_coin_exchange_timeline'", AirTextView.class);
    target.tv_coin_exchange_count = Utils.findRequiredViewAsType(source, R.id.tv_coin_exchange_count, "field 'tv_coin_exchange_count'", TextView.class);
    target.tv_coin_exchange_limit_consume = Utils.findRequiredViewAsType(source, R.id.tv_coin_exchange_limit_consume, "field 'tv_coin_exchange_limit_consume'", AirTextView.class);
    target.tv_coin_exchange_price_limite = Utils.findRequiredViewAsType(source, R.id.tv_coin_exchange_price_limite, "field 'tv_coin_exchange_price_limite'", TextView.class);
    // The button is looked up once as a plain View and then cast for the field, so the field and
    // the listener share the same instance.
    view = Utils.findRequiredView(source, R.id.btn_exchange, "field 'btn_exchange' and method 'onViewClick'");
    target.btn_exchange = Utils.castView(view, R.id.btn_exchange, "field 'btn_exchange'", TextView.class);
    btnExchangeView = view;
    // The debouncing listener drops further taps until it is re-enabled after the current one.
    // Each accepted tap is bracketed by the enter and exit tracing calls around
    // target.onViewClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {

        NBSActionInstrumentation.
          onClickEventEnter(v, this);target.onViewClick(v);
        NBSActionInstrumentation.
          onClickEventExit();
      }
    });
    target.label_view = Utils.findRequiredViewAsType(source, R.id.label_view, "field 'label_view'", LabelTextView.class);
    target.ll_parent_item_coin_exchange = Utils.findRequiredView(source, R.id.ll_parent_item_coin_exchange, "field 'll_parent_item_coin_exchange'");
    target.tv_coupn_desc = Utils.findRequiredViewAsType(source, R.id.tv_coupn_desc, "field 'tv_coupn_desc'", TextView.class);
    target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.iv_toolbar_back = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_back, "field 'iv_toolbar_back'", ImageView.class);
    target.tv_coin_exchange_to_exchange = Utils.findRequiredView(source, R.id.tv_coin_exchange_to_exchange, "field 'tv_coin_exchange_to_exchange'");
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run, so a repeated call fails with an exception
    // instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_coin_exchange_preice = null;
    target.tv_coin_exchange_title = null;
    target.tv_coin_exchange_limite = null;
    target.tv_coin_exchange_timeline = null;
    target.tv_coin_exchange_count = null;
    target.tv_coin_exchange_limit_consume = null;
    target.tv_coin_exchange_price_limite = null;
    target.btn_exchange = null;
    target.label_view = null;
    target.ll_parent_item_coin_exchange = null;
    target.tv_coupn_desc = null;
    target.tv_toolbar_title = null;
    target.toolbar = null;
    target.iv_toolbar_back = null;
    target.tv_coin_exchange_to_exchange = null;

    // The click listener is replaced with what DotOnclickListener returns for null, so the
    // listener that holds the target is no longer attached to the button.
    btnExchangeView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    btnExchangeView = null;

    this.target = null;
  }
}
