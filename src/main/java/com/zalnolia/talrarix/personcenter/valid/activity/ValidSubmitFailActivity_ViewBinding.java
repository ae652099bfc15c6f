/*
 * ButterKnife binding for ValidSubmitFailActivity that fills the activity's toolbar, back icon and
 * error-message text fields. It forwards taps on btn_back and btn_again to the activity's single
 * onClick(View). The toolbar back icon is only stored as a field, and this binding sets no
 * listener on it.
 */
package com.zalnolia.talrarix.personcenter.valid.activity;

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

public class ValidSubmitFailActivity_ViewBinding implements Unbinder {
  private ValidSubmitFailActivity target;

  private View viewBack;

  private View viewAgain;

  @UiThread
  public ValidSubmitFailActivity_ViewBinding(final ValidSubmitFailActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if its id is absent or the view is not of the given type, so the
    // layout must contain all five ids.
    target.iv_toolbar_back = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_back, "field 'iv_toolbar_back'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tv_errmsg_content = Utils.findRequiredViewAsType(source, R.id.tv_errmsg_content, "field 'tv_errmsg_content'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    // The same local is reused; each button is kept in its own field so unbind can detach its
    // listener.
    view = Utils.findRequiredView(source, R.id.btn_again, "method 'onClick'");
    viewAgain = view;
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
    // Copied to a local so the activity's fields can be nulled after this.target is cleared;
    // calling unbind twice throws.
    ValidSubmitFailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_toolbar_back = null;
    target.toolbar = null;
    target.tv_errmsg_content = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
    viewAgain.setOnClickListener(null);
    viewAgain = null;
  }
}
