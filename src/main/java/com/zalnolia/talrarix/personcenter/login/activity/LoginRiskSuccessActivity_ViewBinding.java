/*
 * ButterKnife binding for LoginRiskSuccessActivity: it fills the activity's three toolbar fields
 * from the source view and sends clicks on the back button to the activity's onClick. unbind
 * clears those fields and detaches the listener.
 */
package com.zalnolia.talrarix.personcenter.login.activity;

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

public class LoginRiskSuccessActivity_ViewBinding implements Unbinder {
  private LoginRiskSuccessActivity target;

  private View viewBtnBack;

  @UiThread
  public LoginRiskSuccessActivity_ViewBinding(final LoginRiskSuccessActivity target,
      View source) {
    this.target = target;

    View view;
    target.iv_toolbar_back = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_back, "field 'iv_toolbar_back'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", TextView.class);
    // btn_back is bound only for its click, not to a field, so the view is held here for unbind to
    // detach the listener.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    viewBtnBack = view;
    // Each click passes through the tracing hooks before and after the activity's onClick.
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
    LoginRiskSuccessActivity target = this.target;
    // A second unbind throws because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_toolbar_back = null;
    target.toolbar = null;
    target.tv_toolbar_title = null;

    viewBtnBack.setOnClickListener(null);
    viewBtnBack = null;
  }
}
