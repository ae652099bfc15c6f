/*
 * Connects PayChinaBankAddActivity's annotated fields to views found in a source view tree through
 * ButterKnife, and later detaches them. The constructor looks up each required view by ID and
 * casts it to the field's type. It also hooks the save button to the activity's onClick through a
 * debouncing listener. unbind reverses all of this and can succeed only once per instance.
 */
package com.zalnolia.talrarix.pay.activity;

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
import com.zalnolia.talrarix.common.widget.edittext.AirBankListEditText;
import com.zalnolia.talrarix.common.widget.edittext.AirChineseEnglishEditText;
import com.zalnolia.talrarix.common.widget.edittext.AirCreditEditText;
import com.zalnolia.talrarix.common.widget.edittext.AirCreditTypeEditText;
import com.zalnolia.talrarix.common.widget.edittext.AirPhoneEditText;

public class PayChinaBankAddActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind. It is null afterwards, which marks the binding as cleared.
   */
  private PayChinaBankAddActivity target;

  /**
   * The save button is kept separately so unbind can remove its listener after the target's fields
   * are nulled.
   */
  private View viewBankSave;

  @UiThread
  public PayChinaBankAddActivity_ViewBinding(final PayChinaBankAddActivity target, View source) {
    this.target = target;

    View view;
    // A missing or wrongly typed view makes this lookup fail. The quoted text names the field in
    // that failure message.
    target.iv_toolbar_back = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_back, "field 'iv_toolbar_back'", ImageView.class);
    target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.et_bank_no = Utils.findRequiredViewAsType(source, R.id.et_bank_no, "field 'et_bank_no'", AirBankCardEditText.class);
    target.et_bank_name = Utils.findRequiredViewAsType(source, R.id.et_bank_name, "field 'et_bank_name'", AirBankListEditText.class);
    target.et_surname = Utils.findRequiredViewAsType(source, R.id.et_surname, "field 'et_surname'", AirChineseEnglishEditText.class);
    target.et_givename = Utils.findRequiredViewAsType(source, R.id.et_givename, "field 'et_givename'", AirChineseEnglishEditText.class);
    target.et_user_phone = Utils.findRequiredViewAsType(source, R.id.et_user_phone, "field 'et_user_phone'", AirPhoneEditText.class);
    target.et_card_type = Utils.findRequiredViewAsType(source, R.id.et_card_type, "field 'et_card_type'", AirCreditTypeEditText.class);
    target.et_card_no = Utils.findRequiredViewAsType(source, R.id.et_card_no, "field 'et_card_no'", AirCreditEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_bank_save, "field 'btn_bank_save' and method 'onClick'");
    target.btn_bank_save = Utils.castView(view, R.id.btn_bank_save, "field 'btn_bank_save'", Button.class);
    viewBankSave = view;
    // DebouncingOnClickListener drops clicks arriving in quick succession. Its monitoring
    // enter/exit pair wraps the activity's onClick, which makes its own pair of those calls.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v,this);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PayChinaBankAddActivity target = this.target;
    // A second unbind throws, because the first set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_toolbar_back = null;
    target.tv_toolbar_title = null;
    target.toolbar = null;
    target.et_bank_no = null;
    target.et_bank_name = null;
    target.et_surname = null;
    target.et_givename = null;
    target.et_user_phone = null;
    target.et_card_type = null;
    target.et_card_no = null;
    target.btn_bank_save = null;

    // Removing the listener drops the anonymous class's reference to the activity, so the button
    // no longer reaches it.
    viewBankSave.setOnClickListener(null);
    viewBankSave = null;
  }
}
