/*
 * Binds the exchange screen's views: it finds the shop-list text view and the view pager in the
 * source view, stores them on the target activity, and sends clicks on the text view to the
 * target's onClick. The clickable view is also kept in a field so that unbind can detach its
 * listener and drop each reference set here.
 */
package com.neu.airchina.membercenter.sign;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.neu.airchina.activity.BaseButterknifeActivity_ViewBinding;
import com.zalnolia.talrarix.R;

public class SignupExchangeActivity_ViewBinding<T extends SignupExchangeActivity> extends BaseButterknifeActivity_ViewBinding<T> {
  private View shopListView;

  @UiThread
  public SignupExchangeActivity_ViewBinding(final T target, View source) {
    super(target, source);

    View view;
    view = Utils.findRequiredView(source, R.id.tv_sign_up_shop_list, "field 'tv_sign_up_shop_list' and method 'onClick'");
    target.tv_sign_up_shop_list = Utils.castView(view, R.id.tv_sign_up_shop_list, "field 'tv_sign_up_shop_list'", TextView.class);
    shopListView = view;
    // The debouncing listener drops rapid repeat taps, and the instrumentation enter and exit
    // calls bracket the forwarded click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.viewpager_sign_exchange = Utils.findRequiredViewAsType(source, R.id.viewpager_sign_exchange, "field 'viewpager_sign_exchange'", ViewPager.class);
  }

  @Override
  public void unbind() {
    // The target is read into a local before super.unbind, so its fields can still be cleared
    // afterwards.
    T target = this.target;
    super.unbind();
    target.tv_sign_up_shop_list = null;
    target.viewpager_sign_exchange = null;

    shopListView.setOnClickListener(null);
    shopListView = null;
  }
}
