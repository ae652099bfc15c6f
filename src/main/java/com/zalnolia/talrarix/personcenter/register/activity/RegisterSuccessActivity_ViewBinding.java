/*
 * Binds RegisterSuccessActivity's toolbar, back icon and number text, and routes clicks on two
 * buttons to its onClick. The buttons have no fields on the activity, so the binding keeps their
 * views itself. unbind nulls the activity fields, detaches both listeners, and throws if called
 * again.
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

public class RegisterSuccessActivity_ViewBinding implements Unbinder {
  private RegisterSuccessActivity target;

  /**
   * These button views exist only here and are held so their listeners can be removed in unbind.
   */
  private View goHomeView;

  private View goMemberCenterView;

  @UiThread
  public RegisterSuccessActivity_ViewBinding(final RegisterSuccessActivity target, View source) {
    this.target = target;

    View view;
    target.iv_toolbar_back = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_back, "field 'iv_toolbar_back'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tv_zhiyin_no = Utils.findRequiredViewAsType(source, R.id.tv_zhiyin_no, "field 'tv_zhiyin_no'", TextView.class);
    // The description names only the method, since no field receives this view, and it appears in
    // the error if the id is missing.
    view = Utils.findRequiredView(source, R.id.btn_go_home, "method 'onClick'");
    goHomeView = view;
    // Debouncing ignores a rapid second tap, and both listeners forward to the same onClick, which
    // branches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_go_member_center, "method 'onClick'");
    goMemberCenterView = view;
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
    RegisterSuccessActivity target = this.target;
    // A null target means an earlier unbind ran, so repeating it is rejected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_toolbar_back = null;
    target.toolbar = null;
    target.tv_zhiyin_no = null;

    // Removing the listeners ends the views' reference to the activity through the anonymous
    // classes.
    goHomeView.setOnClickListener(null);
    goHomeView = null;
    goMemberCenterView.setOnClickListener(null);
    goMemberCenterView = null;
  }
}
