/*
 * Binds LoginRePasswordActivity's toolbar, password field, card label, tip text and confirm button
 * into its fields, and sends taps on the toolbar's right icon and the confirm button to its
 * onClick. Each lookup fails with the quoted field description if the view is missing from source.
 * The two clickable views are kept so that unbind can clear their listeners after nulling the
 * fields. unbind works only once.
 */
package com.zalnolia.talrarix.personcenter.login.activity;

import android.view.View;
import android.widget.Button;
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
import com.zalnolia.talrarix.common.widget.edittext.AirPasswordEditText;

public class LoginRePasswordActivity_ViewBinding implements Unbinder {
  private LoginRePasswordActivity target;

  /**
   * Kept only so unbind can remove the listener, since unbind nulls the activity's own field
   * first.
   */
  private View viewToolbarRight;

  private View viewPasswordConfirm;

  @UiThread
  public LoginRePasswordActivity_ViewBinding(final LoginRePasswordActivity target, View source) {
    this.target = target;

    View view;
    target.iv_toolbar_back = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_back, "field 'iv_toolbar_back'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The untyped view is needed both for the checked cast into the field and for attaching the
    // listener.
    view = Utils.findRequiredView(source, R.id.iv_toolbar_right, "field 'iv_toolbar_right' and method 'onClick'");
    target.iv_toolbar_right = Utils.castView(view, R.id.iv_toolbar_right, "field 'iv_toolbar_right'", ImageView.class);
    viewToolbarRight = view;
    // Debounced so a quick double tap on the icon opens the service dialog once; enter and exit
    // wrap onClick for click tracing.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.et_password = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'et_password'", AirPasswordEditText.class);
    target.tv_vip_card = Utils.findRequiredViewAsType(source, R.id.tv_vip_card, "field 'tv_vip_card'", TextView.class);
    target.tv_forget_password_tip = Utils.findRequiredViewAsType(source, R.id.tv_forget_password_tip, "field 'tv_forget_password_tip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_password_confirm, "field 'btn_password_confirm' and method 'onClick'");
    target.btn_password_confirm = Utils.castView(view, R.id.btn_password_confirm, "field 'btn_password_confirm'", Button.class);
    viewPasswordConfirm = view;
    // The debounce keeps a double tap from running submitPassword twice and sending two requests.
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
    LoginRePasswordActivity target = this.target;
    // A null target marks a finished unbind, so a repeat call throws instead of dereferencing the
    // nulled views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_toolbar_back = null;
    target.toolbar = null;
    target.iv_toolbar_right = null;
    target.et_password = null;
    target.tv_vip_card = null;
    target.tv_forget_password_tip = null;
    target.btn_password_confirm = null;

    viewToolbarRight.setOnClickListener(null);
    viewToolbarRight = null;
    viewPasswordConfirm.setOnClickListener(null);
    viewPasswordConfirm = null;
  }
}
