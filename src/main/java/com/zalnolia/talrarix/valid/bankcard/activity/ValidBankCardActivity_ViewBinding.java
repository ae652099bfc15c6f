/*
 * Binds ValidBankCardActivity's view fields to the views with matching ids in the source view and
 * routes clicks on btnNext to the activity's onClick. unbind then clears those references and the
 * listener.
 */
package com.zalnolia.talrarix.valid.bankcard.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.button.AirButton;
import com.zalnolia.talrarix.common.widget.layout.BankCardLayout;
import com.zalnolia.talrarix.common.widget.layout.ChineseLayout;
import com.zalnolia.talrarix.common.widget.layout.IDNumberLayout;
import com.zalnolia.talrarix.common.widget.layout.PhoneLayout;
import com.zalnolia.talrarix.common.widget.layout.SmsCodeLayout;

public class ValidBankCardActivity_ViewBinding implements Unbinder {
  private ValidBankCardActivity target;

  /**
   * Kept so unbind can remove the click listener after the activity's field has been set to null.
   */
  private View btnNextView;

  @UiThread
  public ValidBankCardActivity_ViewBinding(final ValidBankCardActivity target, View source) {
    this.target = target;

    View view;
    target.ilBankCard = Utils.findRequiredViewAsType(source, R.id.ilBankCard, "field 'ilBankCard'", BankCardLayout.class);
    target.ilUserName = Utils.findRequiredViewAsType(source, R.id.ilUserName, "field 'ilUserName'", ChineseLayout.class);
    target.ilIdNumber = Utils.findRequiredViewAsType(source, R.id.ilIdNumber, "field 'ilIdNumber'", IDNumberLayout.class);
    target.ilPhone = Utils.findRequiredViewAsType(source, R.id.ilPhone, "field 'ilPhone'", PhoneLayout.class);
    target.ilSmsCode = Utils.findRequiredViewAsType(source, R.id.ilSmsCode, "field 'ilSmsCode'", SmsCodeLayout.class);
    view = Utils.findRequiredView(source, R.id.btnNext, "field 'btnNext' and method 'onClick'");
    target.btnNext = Utils.castView(view, R.id.btnNext, "field 'btnNext'", AirButton.class);
    btnNextView = view;
    // The debouncing listener filters out rapid repeat taps. Each accepted tap calls onClick
    // between the click tracing enter and exit hooks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClick();
        NBSActionInstrumentation.onClickEventExit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ValidBankCardActivity target = this.target;
    // A second unbind throws, because the target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ilBankCard = null;
    target.ilUserName = null;
    target.ilIdNumber = null;
    target.ilPhone = null;
    target.ilSmsCode = null;
    target.btnNext = null;

    btnNextView.setOnClickListener(null);
    btnNextView = null;
  }
}
