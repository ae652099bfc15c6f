/*
 * Binds the forget-password screen's views into fields of a LoginForgetPasswordActivity and sends
 * clicks on three views to its onClick. The constructor looks up each view in source and fails
 * with the quoted field description if one is absent. It then assigns the fields and attaches
 * debouncing listeners that wrap onClick in the instrumentation agent's enter and exit calls. The
 * clickable views are also kept here so that unbind can detach their listeners after clearing the
 * target's fields, and unbind may run only once per instance.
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
import com.zalnolia.talrarix.common.widget.edittext.AirPhoneEditText;
import com.zalnolia.talrarix.common.widget.edittext.AirValidCodeEditText;

public class LoginForgetPasswordActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value is how unbind detects a second call.
   */
  private LoginForgetPasswordActivity target;

  /**
   * Clickable views held only so unbind can remove their listeners; the third has no matching
   * field in the activity and is reached only through this class.
   */
  private View viewToolbarRight;

  private View viewValidNext;

  private View viewClickTarget;

  @UiThread
  public LoginForgetPasswordActivity_ViewBinding(final LoginForgetPasswordActivity target,
      View source) {
    this.target = target;

    View view;
    target.iv_toolbar_back = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_back, "field 'iv_toolbar_back'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // findRequiredView is used here instead of findRequiredViewAsType because the untyped view is
    // also needed for the listener; castView then checks it against ImageView.
    view = Utils.findRequiredView(source, R.id.iv_toolbar_right, "field 'iv_toolbar_right' and method 'onClick'");
    target.iv_toolbar_right = Utils.castView(view, R.id.iv_toolbar_right, "field 'iv_toolbar_right'", ImageView.class);
    viewToolbarRight = view;
    // The debouncing listener drops rapid repeat taps, so a double tap calls onClick once; enter
    // and exit bracket the call for click tracing.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.et_user_phone = Utils.findRequiredViewAsType(source, R.id.et_user_phone, "field 'et_user_phone'", AirPhoneEditText.class);
    target.et_ems_valid = Utils.findRequiredViewAsType(source, R.id.et_ems_valid, "field 'et_ems_valid'", AirValidCodeEditText.class);
    target.tv_forget_password_tip = Utils.findRequiredViewAsType(source, R.id.tv_forget_password_tip, "field 'tv_forget_password_tip'", TextView.class);
    target.tv_password_title = Utils.findRequiredViewAsType(source, R.id.tv_password_title, "field 'tv_password_title'", TextView.class);
    target.tv_title_small = Utils.findRequiredViewAsType(source, R.id.tv_title_small, "field 'tv_title_small'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_valid_next, "field 'btn_valid_next' and method 'onClick'");
    target.btn_valid_next = Utils.castView(view, R.id.btn_valid_next, "field 'btn_valid_next'", Button.class);
    viewValidNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    // Bound by a numeric resource id only, with no field, so the activity can tell this view apart
    // only by v.getId() in onClick.
    view = Utils.findRequiredView(source, 2131365646, "method 'onClick'");
    viewClickTarget = view;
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
    LoginForgetPasswordActivity target = this.target;
    // A second call throws instead of passing silently, because the listener references below are
    // already null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_toolbar_back = null;
    target.toolbar = null;
    target.iv_toolbar_right = null;
    target.et_user_phone = null;
    target.et_ems_valid = null;
    target.tv_forget_password_tip = null;
    target.tv_password_title = null;
    target.tv_title_small = null;
    target.btn_valid_next = null;

    // Clearing the listeners drops the anonymous classes that capture target, so the views no
    // longer keep the activity reachable.
    viewToolbarRight.setOnClickListener(null);
    viewToolbarRight = null;
    viewValidNext.setOnClickListener(null);
    viewValidNext = null;
    viewClickTarget.setOnClickListener(null);
    viewClickTarget = null;
  }
}
