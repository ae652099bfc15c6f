/*
 * Generated-style view binding for ValidBankLoginActivity. The constructor looks up every
 * annotated view by id in the source view and assigns it to the matching field of the target. It
 * also routes the toolbar right icon and the next button to target.onClick through debouncing
 * listeners. unbind nulls those fields and detaches both listeners. It works once: a second call
 * finds target null and throws.
 */
package com.zalnolia.talrarix.valid.login.activity;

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
import com.zalnolia.talrarix.common.widget.edittext.AirBankCardEditText;
import com.zalnolia.talrarix.common.widget.edittext.AirCreditEditText;
import com.zalnolia.talrarix.common.widget.edittext.AirPhoneEditText;
import com.zalnolia.talrarix.common.widget.edittext.AirSimpleEditText;
import com.zalnolia.talrarix.common.widget.edittext.AirValidCodeEditText;

/**
 * Keeps the target and the two clickable views so that unbind can later release the fields and
 * remove the listeners.
 */
public class ValidBankLoginActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind. A null value means the bindings are already
   * released.
   */
  private ValidBankLoginActivity target;

  /**
   * Stored only so unbind can detach the click listener set on this view.
   */
  private View toolbarRightView;
  private View btnNextView;

  @UiThread
  public ValidBankLoginActivity_ViewBinding(final ValidBankLoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, with the quoted description, when the id is missing from the
    // layout or has the wrong type. A layout change to any of these ids therefore fails at binding
    // time, not later.
    target.iv_toolbar_back = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_back, "field 'iv_toolbar_back'", ImageView.class);
    // A clickable view is first found as a plain View and then cast. The same reference is kept
    // for removing its listener.
    view = Utils.findRequiredView(source, R.id.iv_toolbar_right, "field 'iv_toolbar_right' and method 'onClick'");
    target.iv_toolbar_right = Utils.castView(view, R.id.iv_toolbar_right, "field 'iv_toolbar_right'", ImageView.class);
    toolbarRightView = view;
    // DebouncingOnClickListener drops rapid repeat clicks before doClick runs. Each accepted click
    // goes to target.onClick with the clicked view, whose id picks the action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
          NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onClick(p0);
          NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.et_bank_no = Utils.findRequiredViewAsType(source, R.id.et_bank_no, "field 'et_bank_no'", AirBankCardEditText.class);
    target.et_username = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'et_username'", AirSimpleEditText.class);
    target.et_credit_no = Utils.findRequiredViewAsType(source, R.id.et_credit_no, "field 'et_credit_no'", AirCreditEditText.class);
    target.et_user_phone = Utils.findRequiredViewAsType(source, R.id.et_user_phone, "field 'et_user_phone'", AirPhoneEditText.class);
    target.et_ems_valid = Utils.findRequiredViewAsType(source, R.id.et_ems_valid, "field 'et_ems_valid'", AirValidCodeEditText.class);
    target.tv_bankvalid_tip = Utils.findRequiredViewAsType(source, R.id.tv_bankvalid_tip, "field 'tv_bankvalid_tip'", TextView.class);
    // Same pattern as the toolbar icon: the next button is stored, cast and forwarded to onClick,
    // which submits the form.
    view = Utils.findRequiredView(source, R.id.btn_valid_next, "field 'btn_valid_next' and method 'onClick'");
    target.btn_valid_next = Utils.castView(view, R.id.btn_valid_next, "field 'btn_valid_next'", Button.class);
    btnNextView = view;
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
    ValidBankLoginActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks the bindings as released before the fields are nulled.
    this.target = null;

    target.iv_toolbar_back = null;
    target.iv_toolbar_right = null;
    target.tv_toolbar_title = null;
    target.toolbar = null;
    target.et_bank_no = null;
    target.et_username = null;
    target.et_credit_no = null;
    target.et_user_phone = null;
    target.et_ems_valid = null;
    target.tv_bankvalid_tip = null;
    target.btn_valid_next = null;

    // Listeners are removed through the stored views, because the target fields were nulled just
    // above.
    toolbarRightView.setOnClickListener(null);
    toolbarRightView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
  }
}
