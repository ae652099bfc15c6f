/*
 * Connects TicketOppOverAddActivity to its layout: the constructor looks up each annotated view by
 * id, stores it in the matching activity field, and attaches click listeners that route the save
 * button and camera icon to the activity's onClick. The two clicked views are kept so unbind can
 * detach their listeners and clear every field. unbind can run once per binding; a second call
 * throws.
 */
package com.zalnolia.talrarix.ticketbook.activity;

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
import com.zalnolia.talrarix.common.widget.edittext.OneCnEnEditText;
import com.zalnolia.talrarix.common.widget.edittext.OneCreditEditText;
import com.zalnolia.talrarix.common.widget.edittext.OneEnglishEditText;
import com.zalnolia.talrarix.common.widget.edittext.OnePMwdEditText;
import com.zalnolia.talrarix.common.widget.edittext.OnePhoneEditText;
import com.zalnolia.talrarix.common.widget.layout.BirthdayLayout;
import com.zalnolia.talrarix.common.widget.layout.DateLayout;
import com.zalnolia.talrarix.common.widget.layout.FFCardTypeLayout;
import com.zalnolia.talrarix.common.widget.layout.GenderLayout;
import com.zalnolia.talrarix.common.widget.layout.MemberCardLayout;
import com.zalnolia.talrarix.common.widget.layout.NationLayout;
import com.zalnolia.talrarix.ticketbook.view.PassengerCreditTypeView;

/**
 * Keeps the activity and the two clicked views between construction and unbind.
 */
public class TicketOppOverAddActivity_ViewBinding implements Unbinder {
  private TicketOppOverAddActivity target;

  /**
   * Holds the save button view so unbind can remove its listener.
   */
  private View saveClickView;

  /**
   * Holds the camera icon view, which has no field on the activity and exists here only to carry a
   * click listener.
   */
  private View otherClickView;

  /**
   * Must run on the UI thread; each lookup throws if a required id is missing from the layout or
   * the view has another type.
   */
  @UiThread
  public TicketOppOverAddActivity_ViewBinding(TicketOppOverAddActivity target, View source) {
    this.target = target;

    target.iv_toolbar_back = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_back, "field 'iv_toolbar_back'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", TextView.class);
    target.et_lastcn_name = Utils.findRequiredViewAsType(source, R.id.et_lastcn_name, "field 'et_lastcn_name'", OneCnEnEditText.class);
    target.et_firstcn_name = Utils.findRequiredViewAsType(source, R.id.et_firstcn_name, "field 'et_firstcn_name'", OneCnEnEditText.class);
    target.et_last_name = Utils.findRequiredViewAsType(source, R.id.et_last_name, "field 'et_last_name'", OneEnglishEditText.class);
    target.et_first_name = Utils.findRequiredViewAsType(source, R.id.et_first_name, "field 'et_first_name'", OneEnglishEditText.class);
    target.et_user_phone = Utils.findRequiredViewAsType(source, R.id.et_user_phone, "field 'et_user_phone'", OnePhoneEditText.class);
    target.tv_credit_type = Utils.findRequiredViewAsType(source, R.id.tv_credit_type, "field 'tv_credit_type'", PassengerCreditTypeView.class);
    target.et_credit_no = Utils.findRequiredViewAsType(source, R.id.et_credit_no, "field 'et_credit_no'", OneCreditEditText.class);
    target.tv_pwd_mwd = Utils.findRequiredViewAsType(source, R.id.tv_pwd_mwd, "field 'tv_pwd_mwd'", OnePMwdEditText.class);
    target.sl_ff_card_type = Utils.findRequiredViewAsType(source, R.id.sl_ff_card_type, "field 'sl_ff_card_type'", FFCardTypeLayout.class);
    target.il_member_card = Utils.findRequiredViewAsType(source, R.id.il_member_card, "field 'il_member_card'", MemberCardLayout.class);
    target.layout_nation = Utils.findRequiredViewAsType(source, R.id.layout_nation, "field 'layout_nation'", NationLayout.class);
    target.layout_nation_issue = Utils.findRequiredViewAsType(source, R.id.layout_nation_issue, "field 'layout_nation_issue'", NationLayout.class);
    target.layout_card_date = Utils.findRequiredViewAsType(source, R.id.layout_card_date, "field 'layout_card_date'", DateLayout.class);
    target.layout_gender = Utils.findRequiredViewAsType(source, R.id.layout_gender, "field 'layout_gender'", GenderLayout.class);
    target.layout_birthday = Utils.findRequiredViewAsType(source, R.id.layout_birthday, "field 'layout_birthday'", BirthdayLayout.class);
    View view;
    // Looks up the save button once and uses it both as the field value and as the click source.
    view = Utils.findRequiredView(source, R.id.btn_opportunity_save, "field 'btn_opportunity_save' and method 'onClick'");
    target.btn_opportunity_save = Utils.castView(view, R.id.btn_opportunity_save, "field 'btn_opportunity_save'", Button.class);
    saveClickView = view;
    // The debouncing listener suppresses rapid repeat clicks, and each accepted click is wrapped
    // in tracing hooks before reaching onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();

      }
    });
    // Only the listener is attached here; the activity's onClick tells the two views apart by id.
    view = Utils.findRequiredView(source, R.id.iv_camera, "method 'onClick'");
    otherClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();

      }
    });
  }

  /**
   * Clears the target first so a second call hits the null check, then nulls every field and
   * detaches both listeners so the views no longer reference the activity.
   */
  @Override
  @CallSuper
  public void unbind() {
    TicketOppOverAddActivity target = this.target;
    // Calling unbind twice throws IllegalStateException instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_toolbar_back = null;
    target.toolbar = null;
    target.tv_toolbar_title = null;
    target.et_lastcn_name = null;
    target.et_firstcn_name = null;
    target.et_last_name = null;
    target.et_first_name = null;
    target.et_user_phone = null;
    target.tv_credit_type = null;
    target.et_credit_no = null;
    target.tv_pwd_mwd = null;
    target.sl_ff_card_type = null;
    target.il_member_card = null;
    target.layout_nation = null;
    target.layout_nation_issue = null;
    target.layout_card_date = null;
    target.layout_gender = null;
    target.layout_birthday = null;
    target.btn_opportunity_save = null;

    // Removing the listeners breaks the link from the views back to the activity through the
    // listeners.
    saveClickView.setOnClickListener(null);
    saveClickView = null;
    otherClickView.setOnClickListener(null);
    otherClickView = null;
  }
}
