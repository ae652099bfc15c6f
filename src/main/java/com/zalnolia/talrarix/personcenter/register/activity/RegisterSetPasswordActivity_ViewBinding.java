/*
 * Connects RegisterSetPasswordActivity's annotated fields to views found in the given root and
 * routes two views' clicks to its onClick. The constructor looks up each required view, assigns it
 * to the matching field, and installs a debouncing listener on the toolbar right icon and the
 * register button. Each listener forwards to target.onClick between NBS enter and exit calls.
 * unbind clears the fields and listeners and can run only once per binding.
 */
package com.zalnolia.talrarix.personcenter.register.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.edittext.AirPasswordEditText;
import com.zalnolia.talrarix.common.widget.edittext.AirSimpleEditText;

public class RegisterSetPasswordActivity_ViewBinding implements Unbinder {
  /**
   * This is set to null by unbind and serves as the marker that the bindings have already been
   * cleared.
   */
  private RegisterSetPasswordActivity target;

  /**
   * The clickable views are kept so unbind can detach their listeners after the target's fields
   * are nulled.
   */
  private View toolbarRightView;

  private View registerButtonView;

  @UiThread
  public RegisterSetPasswordActivity_ViewBinding(final RegisterSetPasswordActivity target,
      View source) {
    this.target = target;

    View view;
    target.iv_toolbar_back = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_back, "field 'iv_toolbar_back'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // findRequiredView throws if the id is missing, and the quoted description names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.iv_toolbar_right, "field 'iv_toolbar_right' and method 'onClick'");
    target.iv_toolbar_right = Utils.castView(view, R.id.iv_toolbar_right, "field 'iv_toolbar_right'", ImageView.class);
    toolbarRightView = view;
    // The debouncing base class drops a click that follows another too quickly, so a double tap
    // reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.et_user_account = Utils.findRequiredViewAsType(source, R.id.et_user_account, "field 'et_user_account'", AirSimpleEditText.class);
    target.et_set_password = Utils.findRequiredViewAsType(source, R.id.et_set_password, "field 'et_set_password'", AirPasswordEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_register, "field 'btn_register' and method 'onClick'");
    target.btn_register = Utils.castView(view, R.id.btn_register, "field 'btn_register'", Button.class);
    registerButtonView = view;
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
    RegisterSetPasswordActivity target = this.target;
    // A second unbind throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_toolbar_back = null;
    target.toolbar = null;
    target.iv_toolbar_right = null;
    target.et_user_account = null;
    target.et_set_password = null;
    target.btn_register = null;

    // Clearing the listeners drops the anonymous classes' reference to the activity held by the
    // views.
    toolbarRightView.setOnClickListener(null);
    toolbarRightView = null;
    registerButtonView.setOnClickListener(null);
    registerButtonView = null;
  }
}
