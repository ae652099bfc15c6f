/*
 * Binds RegisterValidEmailActivity's toolbar, back icon and email text view, and forwards clicks
 * on the home button to its onClick through a debouncing listener. unbind nulls those fields,
 * detaches the listener, and throws if it runs twice.
 */
package com.zalnolia.talrarix.personcenter.register.activity;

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

public class RegisterValidEmailActivity_ViewBinding implements Unbinder {
  private RegisterValidEmailActivity target;

  /**
   * This is the only clickable view kept, because nothing but the home button gets a listener
   * here.
   */
  private View goHomeView;

  @UiThread
  public RegisterValidEmailActivity_ViewBinding(final RegisterValidEmailActivity target,
      View source) {
    this.target = target;

    View view;
    target.iv_toolbar_back = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_back, "field 'iv_toolbar_back'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tv_email_content = Utils.findRequiredViewAsType(source, R.id.tv_email_content, "field 'tv_email_content'", TextView.class);
    // No activity field receives this view; it is found only to attach the click listener, and a
    // missing id throws.
    view = Utils.findRequiredView(source, R.id.btn_go_home, "method 'onClick'");
    goHomeView = view;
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
    RegisterValidEmailActivity target = this.target;
    // A second call finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_toolbar_back = null;
    target.toolbar = null;
    target.tv_email_content = null;

    // Detaching the listener stops the view from keeping the activity reachable after unbind.
    goHomeView.setOnClickListener(null);
    goHomeView = null;
  }
}
