/*
 * ButterKnife binding for SignCoinInfoActivity. The constructor finds the four views by id and
 * assigns them to the activity's fields; the required-view lookups throw if a view is missing or
 * of the wrong type. It also sets a debouncing click listener on the date text that calls
 * onClickView between NBS click hooks. unbind nulls the fields and removes that listener, which is
 * what makes handleMessage2's null check stop late responses.
 */
package com.neu.airchina.membercenter.sign;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.neu.airchina.activity.BaseButterknifeActivity_ViewBinding;
import com.zalnolia.talrarix.R;

public class SignCoinInfoActivity_ViewBinding<T extends SignCoinInfoActivity> extends BaseButterknifeActivity_ViewBinding<T> {
  /**
   * Kept so that unbind can remove the click listener.
   */
  private View viewSource;

  @UiThread
  public SignCoinInfoActivity_ViewBinding(final T target, View source) {
    super(target, source);

    target.plv_sign_coin = Utils.findRequiredViewAsType(source, R.id.plv_sign_coin, "field 'plv_sign_coin'", PullToRefreshListView.class);
    target.tv_sign_coin_empty = Utils.findRequiredViewAsType(source, R.id.tv_sign_coin_empty, "field 'tv_sign_coin_empty'", TextView.class);
    target.tv_sign_coin_total = Utils.findRequiredViewAsType(source, R.id.tv_sign_coin_total, "field 'tv_sign_coin_total'", TextView.class);
    // The date view is looked up once and serves as both the field and the click source.
    View view = Utils.findRequiredView(source, R.id.tv_sign_coin_date, "field 'tv_sign_coin_date' and method 'onClickView'");
    target.tv_sign_coin_date = Utils.castView(view, R.id.tv_sign_coin_date, "field 'tv_sign_coin_date'", TextView.class);
    viewSource = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        NBSActionInstrumentation.onClickEventEnter(clickedView, this);
        target.onClickView(clickedView);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
  }

  @Override
  public void unbind() {
    // The target is held in a local so its fields can still be cleared after the superclass unbind
    // has run.
    T target = this.target;

    super.unbind();

    target.plv_sign_coin = null;
    target.tv_sign_coin_empty = null;
    target.tv_sign_coin_total = null;
    target.tv_sign_coin_date = null;

    viewSource.setOnClickListener(null);
    viewSource = null;
  }
}
