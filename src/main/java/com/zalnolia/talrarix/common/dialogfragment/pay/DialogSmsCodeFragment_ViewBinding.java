/*
 * Wires a DialogSmsCodeFragment to its inflated view. The constructor looks up the PaySmsEditText
 * into the fragment's et_ems_valid field. It also attaches one click listener to each of the views
 * with ids iv_back, tv_submit, tv_resend and iv_close, and every listener routes to the fragment's
 * single onClick, which tells them apart by the clicked view. The four View fields keep those
 * views so unbind can detach the listeners later. Construct one binding per inflated view and call
 * unbind once, since a second unbind throws.
 */
package com.zalnolia.talrarix.common.dialogfragment.pay;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.pay.view.PaySmsEditText;

public class DialogSmsCodeFragment_ViewBinding implements Unbinder {
  private DialogSmsCodeFragment target;

  private View viewTitle;

  private View viewSmsConfirm;

  private View viewResendSmsCode;

  private View viewCancel;

  @UiThread
  public DialogSmsCodeFragment_ViewBinding(final DialogSmsCodeFragment target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another type makes the lookup throw, and the quoted description
    // goes into that error message.
    target.et_ems_valid = Utils.findRequiredViewAsType(source, R.id.et_ems_valid, "field 'et_ems_valid'", PaySmsEditText.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    viewTitle = view;
    // The debouncing listener filters rapid repeated clicks, and each doClick brackets the
    // fragment call with the instrumentation enter and exit calls; the three listeners below
    // follow the same pattern.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onClick'");
    viewSmsConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_resend, "method 'onClick'");
    viewResendSmsCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
    viewCancel = view;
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
    DialogSmsCodeFragment target = this.target;
    // The target field doubles as the bound flag: it is cleared first, so a repeated unbind fails
    // here instead of touching views that are already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_ems_valid = null;

    // Each listener is removed before its field is nulled, because that field is this binding's
    // only handle to the view.
    viewTitle.setOnClickListener(null);
    viewTitle = null;
    viewSmsConfirm.setOnClickListener(null);
    viewSmsConfirm = null;
    viewResendSmsCode.setOnClickListener(null);
    viewResendSmsCode = null;
    viewCancel.setOnClickListener(null);
    viewCancel = null;
  }
}
