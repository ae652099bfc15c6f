/*
 * Binds the success screen's four view fields and attaches the close-button handler, which
 * forwards to the activity's onClick. btn_close has no field on the activity, so only this binding
 * keeps a reference to it, which unbind needs to detach the listener. unbind nulls the fields and
 * that reference and can be called only once.
 */
package com.zalnolia.talrarix.fhzy.account_destory.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;

public class AccountDestorySuccessActivity_ViewBinding implements Unbinder {
  private AccountDestorySuccessActivity target;

  private View closeView;

  @UiThread
  public AccountDestorySuccessActivity_ViewBinding(final AccountDestorySuccessActivity target,
      View source) {
    this.target = target;

    View view;
    target.iv_toolbar_back = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_back, "field 'iv_toolbar_back'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", TextView.class);
    target.tv_errmsg_content = Utils.findRequiredViewAsType(source, R.id.tv_errmsg_content, "field 'tv_errmsg_content'", TextView.class);
    // Looked up only for its click method; a missing id still fails binding because the lookup is
    // required.
    view = Utils.findRequiredView(source, R.id.btn_close, "method 'onClick'");
    closeView = view;
    // Debounced: rapid repeat clicks are dropped before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountDestorySuccessActivity target = this.target;
    // Calling unbind twice throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_toolbar_back = null;
    target.toolbar = null;
    target.tv_toolbar_title = null;
    target.tv_errmsg_content = null;

    closeView.setOnClickListener(null);
    closeView = null;
  }
}
