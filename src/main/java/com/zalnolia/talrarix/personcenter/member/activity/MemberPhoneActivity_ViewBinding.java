/*
 * Fills MemberPhoneActivity's four view fields from a root view and routes save-button clicks to
 * its onClick through a debouncing listener wrapped in click-tracing enter and exit calls; unbind
 * clears the fields and the listener.
 */
package com.zalnolia.talrarix.personcenter.member.activity;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.layout.PhoneLayout;
import com.zalnolia.talrarix.common.widget.layout.PhoneShowLayout;
import com.zalnolia.talrarix.common.widget.layout.SmsCodeLayout;

public class MemberPhoneActivity_ViewBinding implements Unbinder {
  private MemberPhoneActivity target;

  /**
   * Kept so unbind can detach the listener after the activity's field has been nulled.
   */
  private View btnSaveView;

  @UiThread
  public MemberPhoneActivity_ViewBinding(final MemberPhoneActivity target, View source) {
    this.target = target;

    View view;
    target.tlOldPhone = Utils.findRequiredViewAsType(source, R.id.tl_old_phone, "field 'tlOldPhone'", PhoneShowLayout.class);
    target.ilNewPhone = Utils.findRequiredViewAsType(source, R.id.il_new_phone, "field 'ilNewPhone'", PhoneLayout.class);
    target.ilSmsCode = Utils.findRequiredViewAsType(source, R.id.il_sms_code, "field 'ilSmsCode'", SmsCodeLayout.class);
    // The description string is used in the error raised when the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onClick'");
    target.btnSave = Utils.castView(view, R.id.btn_save, "field 'btnSave'", Button.class);
    btnSaveView = view;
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
    MemberPhoneActivity target = this.target;
    // Unbinding works once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tlOldPhone = null;
    target.ilNewPhone = null;
    target.ilSmsCode = null;
    target.btnSave = null;

    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
  }
}
