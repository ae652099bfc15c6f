/*
 * Binds the views of the passenger edit screen into fields of a TicketChinaEditBaseActivity, and
 * clears them again later. The constructor looks up each view by id under the given root and
 * assigns it to the activity; it fails at once if a view is absent or has the wrong type. Two of
 * those views, the save button and the card-scan text, also get click listeners. Both listeners
 * forward to the activity's single onClick method, so that method must tell them apart by the
 * clicked view. unbind reverses all of this and may run only once per binding.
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
import com.zalnolia.talrarix.common.widget.layout.GenderLayout;
import com.zalnolia.talrarix.common.widget.layout.MemberCardLayout;
import com.zalnolia.talrarix.common.widget.layout.NationLayout;
import com.zalnolia.talrarix.ticketbook.view.PassengerCardTypeView;
import com.zalnolia.talrarix.ticketbook.view.PassengerCreditTypeView;

public class TicketChinaEditBaseActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null, which is how a second unbind call is detected.
   */
  private TicketChinaEditBaseActivity target;

  /**
   * Kept only so unbind can remove the listener attached to the save button.
   */
  private View saveButtonView;

  /**
   * Kept only so unbind can remove the listener attached to the card-scan view.
   */
  private View cardScanView;

  /**
   * Must run on the main thread. Each lookup searches the hierarchy under source by id; the string
   * argument only feeds the error message raised when the view is missing or cannot be cast.
   */
  @UiThread
  public TicketChinaEditBaseActivity_ViewBinding(TicketChinaEditBaseActivity target, View source) {
    this.target = target;

    View view;
    target.iv_toolbar_back = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_back, "field 'iv_toolbar_back'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", TextView.class);
    target.et_user_phone = Utils.findRequiredViewAsType(source, R.id.et_user_phone, "field 'et_user_phone'", OnePhoneEditText.class);
    target.layout_credit_type = Utils.findRequiredViewAsType(source, R.id.layout_credit_type, "field 'layout_credit_type'", PassengerCreditTypeView.class);
    target.et_credit_no = Utils.findRequiredViewAsType(source, R.id.et_credit_no, "field 'et_credit_no'", OneCreditEditText.class);
    target.et_lastname = Utils.findRequiredViewAsType(source, R.id.et_lastname, "field 'et_lastname'", OneCnEnEditText.class);
    target.et_firstname = Utils.findRequiredViewAsType(source, R.id.et_firstname, "field 'et_firstname'", OneCnEnEditText.class);
    target.et_enlast_name = Utils.findRequiredViewAsType(source, R.id.et_enlast_name, "field 'et_enlast_name'", OneEnglishEditText.class);
    target.et_enfirst_name = Utils.findRequiredViewAsType(source, R.id.et_enfirst_name, "field 'et_enfirst_name'", OneEnglishEditText.class);
    target.tv_pwd_mwd = Utils.findRequiredViewAsType(source, R.id.tv_pwd_mwd, "field 'tv_pwd_mwd'", OnePMwdEditText.class);
    target.layout_member_card = Utils.findRequiredViewAsType(source, R.id.layout_member_card, "field 'layout_member_card'", PassengerCardTypeView.class);
    target.il_member_card = Utils.findRequiredViewAsType(source, R.id.il_member_card, "field 'il_member_card'", MemberCardLayout.class);
    target.il_card_number = Utils.findRequiredViewAsType(source, R.id.il_card_number, "field 'il_card_number'", MemberCardLayout.class);
    target.layout_nation = Utils.findRequiredViewAsType(source, R.id.layout_nation, "field 'layout_nation'", NationLayout.class);
    target.layout_nation_issue = Utils.findRequiredViewAsType(source, R.id.layout_nation_issue, "field 'layout_nation_issue'", NationLayout.class);
    target.layout_card_date = Utils.findRequiredViewAsType(source, R.id.layout_card_date, "field 'layout_card_date'", DateLayout.class);
    // Looked up without a cast, so this field only needs to be declared as a plain View.
    target.view_cardvaliddate = Utils.findRequiredView(source, R.id.view_cardvaliddate, "field 'view_cardvaliddate'");
    target.layout_gender = Utils.findRequiredViewAsType(source, R.id.layout_gender, "field 'layout_gender'", GenderLayout.class);
    target.layout_birthday = Utils.findRequiredViewAsType(source, R.id.layout_birthday, "field 'layout_birthday'", BirthdayLayout.class);
    // Looked up once as a plain View, then cast into the field, and that same object receives the
    // listener. The message names both uses, so a missing id is reported against both.
    view = Utils.findRequiredView(source, R.id.btn_opportunity_save, "field 'btn_opportunity_save' and method 'onClick'");
    target.btn_opportunity_save = Utils.castView(view, R.id.btn_opportunity_save, "field 'btn_opportunity_save'", Button.class);
    saveButtonView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before the previous one has been
    // handled, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The monitoring agent's enter and exit calls bracket the activity's handler, so the agent
        // records the handler as one click action.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    // Same pattern as the save button; both listeners call the same target.onClick.
    view = Utils.findRequiredView(source, R.id.tv_card_scan, "field 'tv_card_scan' and method 'onClick'");
    target.tv_card_scan = Utils.castView(view, R.id.tv_card_scan, "field 'tv_card_scan'", TextView.class);
    cardScanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
  }

  /**
   * Clears every field the constructor set and detaches both listeners. A second call throws
   * because target is already null.
   */
  @Override
  @CallSuper
  public void unbind() {
    TicketChinaEditBaseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the view fields, so the binding stops holding the activity.
    this.target = null;

    target.iv_toolbar_back = null;
    target.toolbar = null;
    target.tv_toolbar_title = null;
    target.et_user_phone = null;
    target.layout_credit_type = null;
    target.et_credit_no = null;
    target.et_lastname = null;
    target.et_firstname = null;
    target.et_enlast_name = null;
    target.et_enfirst_name = null;
    target.tv_pwd_mwd = null;
    target.layout_member_card = null;
    target.il_member_card = null;
    target.il_card_number = null;
    target.layout_nation = null;
    target.layout_nation_issue = null;
    target.layout_card_date = null;
    target.view_cardvaliddate = null;
    target.layout_gender = null;
    target.layout_birthday = null;
    target.btn_opportunity_save = null;
    target.tv_card_scan = null;

    // The anonymous listeners capture the activity passed to the constructor, so removing them
    // from the views drops that reference held through the view tree.
    saveButtonView.setOnClickListener(null);
    saveButtonView = null;
    cardScanView.setOnClickListener(null);
    cardScanView = null;
  }
}
