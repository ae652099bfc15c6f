/*
 * Binds the views of CoinExchangeActivity from its layout into the activity's fields and routes
 * clicks on tv_right to onViewClick. Each click goes through a debouncing listener and is
 * bracketed by instrumentation enter and exit calls. unbind clears every bound field, replaces the
 * click listener and drops the target, so a second unbind throws IllegalStateException.
 */
package com.zalnolia.talrarix.personcenter.task.activity;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.easyrefreshlayout.EasyRefreshLayout;
import com.tendcloud.dot.DotOnclickListener;

public class CoinExchangeActivity_ViewBinding<T extends CoinExchangeActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can replace the listener set on the tv_right view.
   */
  private View rightView;

  public CoinExchangeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.iv_toolbar_back = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_back, "field 'iv_toolbar_back'", ImageView.class);
    View view;
    // Looked up untyped first because the same view is both cast into the field and given the
    // click listener.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tv_right' and method 'onViewClick'");
    target.tv_right = Utils.castView(view, R.id.tv_right, "field 'tv_right'", TextView.class);
    rightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The enter and exit calls bracket the onViewClick call, with the clicked view and this
        // listener passed on entry.
        NBSActionInstrumentation.onClickEventEnter(clicked, this);
        target.onViewClick(clicked);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.easylayout = Utils.findRequiredViewAsType(source, R.id.easylayout, "field 'easylayout'", EasyRefreshLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is nulled at the end, so this check makes a second call fail instead of writing null
    // into an activity already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recycler_view = null;
    target.tv_toolbar_title = null;
    target.toolbar = null;
    target.iv_toolbar_back = null;
    target.tv_right = null;
    target.easylayout = null;

    rightView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    rightView = null;

    this.target = null;
  }
}
