/*
 * Fills PayBankConfirmActivity's view fields from a layout and routes clicks on three views to its
 * onClick, then undoes all of it in unbind. The constructor looks up each view by id in source;
 * the ButterKnife lookup helpers fail if a view is missing or has another type, and the message
 * names the field. The three clickable views are kept in fields so unbind can detach their
 * listeners. unbind works only once: a second call throws IllegalStateException.
 */
package com.zalnolia.talrarix.pay.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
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
import com.zalnolia.talrarix.common.widget.edittext.AirNumberEditText;
import com.zalnolia.talrarix.common.widget.textview.AirPayTimeDescTView;
import com.zalnolia.talrarix.pay.view.AirSafeDateEditText;

public class PayBankConfirmActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which uses that null to detect a repeated call.
   */
  private PayBankConfirmActivity target;

  /**
   * Kept only so unbind can remove this view's click listener; the same holds for the two fields
   * below.
   */
  private View viewToolbarRight;

  private View viewPayConfirm;

  private View viewSelfInfo;

  @UiThread
  public PayBankConfirmActivity_ViewBinding(final PayBankConfirmActivity target, View source) {
    this.target = target;

    View view;
    target.iv_toolbar_back = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_back, "field 'iv_toolbar_back'", ImageView.class);
    target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // This view needs both a field and a click handler, so it is found untyped first and then cast
    // with castView for the field.
    view = Utils.findRequiredView(source, R.id.iv_toolbar_right, "field 'iv_toolbar_right' and method 'onClick'");
    target.iv_toolbar_right = Utils.castView(view, R.id.iv_toolbar_right, "field 'iv_toolbar_right'", ImageView.class);
    viewToolbarRight = view;
    // DebouncingOnClickListener ignores rapid repeat clicks. Each accepted click is wrapped in the
    // instrumentation enter and exit calls and forwarded to target.onClick, which switches on the
    // view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.et_valid_date = Utils.findRequiredViewAsType(source, R.id.et_valid_date, "field 'et_valid_date'", AirSafeDateEditText.class);
    target.et_bank_no = Utils.findRequiredViewAsType(source, R.id.et_bank_no, "field 'et_bank_no'", AirBankCardEditText.class);
    target.et_safe_code = Utils.findRequiredViewAsType(source, R.id.et_safe_code, "field 'et_safe_code'", AirNumberEditText.class);
    target.iv_bank = Utils.findRequiredViewAsType(source, R.id.iv_bank, "field 'iv_bank'", ImageView.class);
    target.tv_bank_info = Utils.findRequiredViewAsType(source, R.id.tv_bank_info, "field 'tv_bank_info'", TextView.class);
    target.tv_person_info = Utils.findRequiredViewAsType(source, R.id.tv_person_info, "field 'tv_person_info'", TextView.class);
    target.tv_pay_info = Utils.findRequiredViewAsType(source, R.id.tv_pay_info, "field 'tv_pay_info'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_pay_confirm, "field 'tv_pay_confirm' and method 'onClick'");
    target.tv_pay_confirm = Utils.castView(view, R.id.tv_pay_confirm, "field 'tv_pay_confirm'", TextView.class);
    viewPayConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.rl_bank_info = Utils.findRequiredViewAsType(source, R.id.rl_bank_info, "field 'rl_bank_info'", RelativeLayout.class);
    target.tv_pay_time_desc = Utils.findRequiredViewAsType(source, R.id.tv_pay_time_desc, "field 'tv_pay_time_desc'", AirPayTimeDescTView.class);
    target.layout_root_view = Utils.findRequiredViewAsType(source, R.id.layout_root_view, "field 'layout_root_view'", RelativeLayout.class);
    target.layout_bottom = Utils.findRequiredViewAsType(source, R.id.layout_bottom, "field 'layout_bottom'", RelativeLayout.class);
    // tv_self_info has no field in the activity, so only the view reference is kept, for listener
    // removal.
    view = Utils.findRequiredView(source, R.id.tv_self_info, "method 'onClick'");
    viewSelfInfo = view;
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
    // Copying target to a local first lets the field be nulled before the activity's fields are
    // cleared.
    PayBankConfirmActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_toolbar_back = null;
    target.tv_toolbar_title = null;
    target.toolbar = null;
    target.iv_toolbar_right = null;
    target.et_valid_date = null;
    target.et_bank_no = null;
    target.et_safe_code = null;
    target.iv_bank = null;
    target.tv_bank_info = null;
    target.tv_person_info = null;
    target.tv_pay_info = null;
    target.tv_pay_confirm = null;
    target.rl_bank_info = null;
    target.tv_pay_time_desc = null;
    target.layout_root_view = null;
    target.layout_bottom = null;

    // Removing the listeners drops their references to the activity; the views are then released.
    viewToolbarRight.setOnClickListener(null);
    viewToolbarRight = null;
    viewPayConfirm.setOnClickListener(null);
    viewPayConfirm = null;
    viewSelfInfo.setOnClickListener(null);
    viewSelfInfo = null;
  }
}
