/*
 * Attaches a PayOverBankActivity to its layout. The constructor finds twenty-three views by ID,
 * checks each against the class its field expects and stores it in the activity. Taps on the
 * toolbar's right icon and on the confirm text reach the activity's onClick through debouncing
 * listeners. unbind may run only once: it nulls every field it set and detaches both listeners, so
 * the activity must not touch these views afterwards.
 */
package com.zalnolia.talrarix.pay.activity;

import android.view.View;
import android.widget.CheckBox;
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
import com.zalnolia.talrarix.common.widget.edittext.AirAmericaStateEditText;
import com.zalnolia.talrarix.common.widget.edittext.AirBankCardEditText;
import com.zalnolia.talrarix.common.widget.edittext.AirBankListEditText;
import com.zalnolia.talrarix.common.widget.edittext.AirEmailEditText;
import com.zalnolia.talrarix.common.widget.edittext.AirEnglishEditText;
import com.zalnolia.talrarix.common.widget.edittext.AirEnglishNumberEditText;
import com.zalnolia.talrarix.common.widget.edittext.AirMultilineEditText;
import com.zalnolia.talrarix.common.widget.edittext.AirNationEditText;
import com.zalnolia.talrarix.common.widget.edittext.AirNumberEditText;
import com.zalnolia.talrarix.common.widget.edittext.AirPhoneEditText;
import com.zalnolia.talrarix.common.widget.edittext.AirSimpleEditText;
import com.zalnolia.talrarix.common.widget.textview.AirPayTimeDescTView;
import com.zalnolia.talrarix.pay.view.AirSafeDateEditText;

public class PayOverBankActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by the first unbind; while it is non-null, the bindings are live.
   */
  private PayOverBankActivity target;

  /**
   * Kept here, apart from the activity's field, so unbind can still remove this view's listener.
   */
  private View toolbarRightView;

  private View payConfirmView;

  @UiThread
  public PayOverBankActivity_ViewBinding(PayOverBankActivity target, View source) {
    this.target = target;

    target.iv_toolbar_back = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_back, "field 'iv_toolbar_back'", ImageView.class);
    target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // For the two clickable views, lookup and cast are separate steps because the same View object
    // also gets the listener. findRequiredView throws when the ID is missing, and castView throws
    // when the view is not an ImageView.
    View view = Utils.findRequiredView(source, R.id.iv_toolbar_right, "field 'iv_toolbar_right' and method 'onClick'");
    target.iv_toolbar_right = Utils.castView(view, R.id.iv_toolbar_right, "field 'iv_toolbar_right'", ImageView.class);
    toolbarRightView = view;
    // The debouncing listener ignores a repeat tap that arrives before the main thread re-enables
    // it, so a double tap cannot submit twice; it forwards to onClick, which dispatches by view
    // ID.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    // Each custom input widget is cast to its own class, so a layout that declares a different
    // widget type for one of these IDs fails here instead of inside the activity.
    target.et_bank_no = Utils.findRequiredViewAsType(source, R.id.et_bank_no, "field 'et_bank_no'", AirBankCardEditText.class);
    target.et_bank_name = Utils.findRequiredViewAsType(source, R.id.et_bank_name, "field 'et_bank_name'", AirBankListEditText.class);
    target.et_surname = Utils.findRequiredViewAsType(source, R.id.et_surname, "field 'et_surname'", AirEnglishEditText.class);
    target.et_givename = Utils.findRequiredViewAsType(source, R.id.et_givename, "field 'et_givename'", AirEnglishEditText.class);
    target.et_user_phone = Utils.findRequiredViewAsType(source, R.id.et_user_phone, "field 'et_user_phone'", AirPhoneEditText.class);
    target.et_email = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'et_email'", AirEmailEditText.class);
    target.et_mail_nation = Utils.findRequiredViewAsType(source, R.id.et_mail_nation, "field 'et_mail_nation'", AirNationEditText.class);
    target.et_mail_state = Utils.findRequiredViewAsType(source, R.id.et_mail_state, "field 'et_mail_state'", AirAmericaStateEditText.class);
    target.et_mail_city = Utils.findRequiredViewAsType(source, R.id.et_mail_city, "field 'et_mail_city'", AirSimpleEditText.class);
    target.et_mail_address = Utils.findRequiredViewAsType(source, R.id.et_mail_address, "field 'et_mail_address'", AirMultilineEditText.class);
    target.et_mail_postal = Utils.findRequiredViewAsType(source, R.id.et_mail_postal, "field 'et_mail_postal'", AirEnglishNumberEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_pay_confirm, "field 'tv_pay_confirm' and method 'onClick'");
    target.tv_pay_confirm = Utils.castView(view, R.id.tv_pay_confirm, "field 'tv_pay_confirm'", TextView.class);
    payConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.et_valid_date = Utils.findRequiredViewAsType(source, R.id.et_valid_date, "field 'et_valid_date'", AirSafeDateEditText.class);
    target.et_safe_code = Utils.findRequiredViewAsType(source, R.id.et_safe_code, "field 'et_safe_code'", AirNumberEditText.class);
    target.tv_pay_time_desc = Utils.findRequiredViewAsType(source, R.id.tv_pay_time_desc, "field 'tv_pay_time_desc'", AirPayTimeDescTView.class);
    target.cb_agree_instruction = Utils.findRequiredViewAsType(source, R.id.cb_agree_instruction, "field 'cb_agree_instruction'", CheckBox.class);
    target.tv_pay_info = Utils.findRequiredViewAsType(source, R.id.tv_pay_info, "field 'tv_pay_info'", TextView.class);
    // initViews uses layout_root_view for keyboard detection and layout_bottom for the bar it
    // hides, so both must be bound before initViews runs.
    target.layout_root_view = Utils.findRequiredViewAsType(source, R.id.layout_root_view, "field 'layout_root_view'", RelativeLayout.class);
    target.layout_bottom = Utils.findRequiredViewAsType(source, R.id.layout_bottom, "field 'layout_bottom'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayOverBankActivity target = this.target;
    // Calling unbind a second time throws, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, every view field in the activity is null, so onContentChanged, submitPayment or
    // any other handler that ran would dereference null.
    target.iv_toolbar_back = null;
    target.tv_toolbar_title = null;
    target.toolbar = null;
    target.iv_toolbar_right = null;
    target.et_bank_no = null;
    target.et_bank_name = null;
    target.et_surname = null;
    target.et_givename = null;
    target.et_user_phone = null;
    target.et_email = null;
    target.et_mail_nation = null;
    target.et_mail_state = null;
    target.et_mail_city = null;
    target.et_mail_address = null;
    target.et_mail_postal = null;
    target.tv_pay_confirm = null;
    target.et_valid_date = null;
    target.et_safe_code = null;
    target.tv_pay_time_desc = null;
    target.cb_agree_instruction = null;
    target.tv_pay_info = null;
    target.layout_root_view = null;
    target.layout_bottom = null;

    // Removing the listeners drops the anonymous classes that capture the activity, so the views
    // no longer reference it.
    toolbarRightView.setOnClickListener(null);
    toolbarRightView = null;
    payConfirmView.setOnClickListener(null);
    payConfirmView = null;
  }
}
