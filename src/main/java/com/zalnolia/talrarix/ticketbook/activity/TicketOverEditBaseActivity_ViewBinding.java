/*
 * Connects the fields of TicketOverEditBaseActivity to views found by id under a given root view,
 * and sends clicks on the save button to the activity's onClick. The constructor fills every field
 * in one pass. It puts a debouncing click listener on the save button, with NBS click
 * instrumentation around it. unbind reverses this: it nulls every field, removes the listener and
 * drops the target. A second unbind throws, because the target reference is cleared on the first
 * call. The constructor is marked @UiThread and looks up views, so the view hierarchy must already
 * exist when it runs.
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

public class TicketOverEditBaseActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind sets it to null. That null is how a repeated unbind call is
   * detected.
   */
  private TicketOverEditBaseActivity target;

  /**
   * Keeps the save button view here as well as in the activity field, so unbind can still remove
   * its listener after the activity's field has been nulled.
   */
  private View viewBtnOpportunitySave;

  /**
   * Each findRequiredViewAsType call throws if source has no view with that id or the view is not
   * of the given class. The quoted description names the field in that error.
   */
  @UiThread
  public TicketOverEditBaseActivity_ViewBinding(final TicketOverEditBaseActivity target,
      View source) {
    this.target = target;

    View view;
    target.iv_toolbar_back = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_back, "field 'iv_toolbar_back'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", TextView.class);
    target.et_lastcn_name = Utils.findRequiredViewAsType(source, R.id.et_lastcn_name, "field 'et_lastcn_name'", OneCnEnEditText.class);
    target.et_firstcn_name = Utils.findRequiredViewAsType(source, R.id.et_firstcn_name, "field 'et_firstcn_name'", OneCnEnEditText.class);
    target.et_last_name = Utils.findRequiredViewAsType(source, R.id.et_last_name, "field 'et_last_name'", OneEnglishEditText.class);
    target.et_first_name = Utils.findRequiredViewAsType(source, R.id.et_first_name, "field 'et_first_name'", OneEnglishEditText.class);
    target.et_user_phone = Utils.findRequiredViewAsType(source, R.id.et_user_phone, "field 'et_user_phone'", OnePhoneEditText.class);
    target.layout_credit_type = Utils.findRequiredViewAsType(source, R.id.layout_credit_type, "field 'layout_credit_type'", PassengerCreditTypeView.class);
    target.et_credit_no = Utils.findRequiredViewAsType(source, R.id.et_credit_no, "field 'et_credit_no'", OneCreditEditText.class);
    target.tv_pwd_mwd = Utils.findRequiredViewAsType(source, R.id.tv_pwd_mwd, "field 'tv_pwd_mwd'", OnePMwdEditText.class);
    target.layout_member_card = Utils.findRequiredViewAsType(source, R.id.layout_member_card, "field 'layout_member_card'", PassengerCardTypeView.class);
    target.il_member_card = Utils.findRequiredViewAsType(source, R.id.il_member_card, "field 'il_member_card'", MemberCardLayout.class);
    target.il_card_number = Utils.findRequiredViewAsType(source, R.id.il_card_number, "field 'il_card_number'", MemberCardLayout.class);
    target.layout_nation = Utils.findRequiredViewAsType(source, R.id.layout_nation, "field 'layout_nation'", NationLayout.class);
    target.layout_nation_issue = Utils.findRequiredViewAsType(source, R.id.layout_nation_issue, "field 'layout_nation_issue'", NationLayout.class);
    target.layout_card_date = Utils.findRequiredViewAsType(source, R.id.layout_card_date, "field 'layout_card_date'", DateLayout.class);
    target.layout_gender = Utils.findRequiredViewAsType(source, R.id.layout_gender, "field 'layout_gender'", GenderLayout.class);
    target.layout_birthday = Utils.findRequiredViewAsType(source, R.id.layout_birthday, "field 'layout_birthday'", BirthdayLayout.class);
    // The lookup and the cast are two steps because this one view both fills a field and gets a
    // listener. The description names both uses so either failure can be traced.
    view = Utils.findRequiredView(source, R.id.btn_opportunity_save, "field 'btn_opportunity_save' and method 'onClick'");
    target.btn_opportunity_save = Utils.castView(view, R.id.btn_opportunity_save, "field 'btn_opportunity_save'", Button.class);
    viewBtnOpportunitySave = view;
    // DebouncingOnClickListener ignores clicks that arrive right after one it has already passed
    // on. Rapid taps on save therefore reach onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // The enter and exit calls bracket the activity's handler so the instrumentation records
        // the click. If target.onClick throws, the exit call is skipped.
        NBSActionInstrumentation.onClickEventEnter(clickedView, this);
        target.onClick(clickedView);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets the fields be cleared after this.target has already been set to null.
    TicketOverEditBaseActivity target = this.target;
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
    target.layout_credit_type = null;
    target.et_credit_no = null;
    target.tv_pwd_mwd = null;
    target.layout_member_card = null;
    target.il_member_card = null;
    target.il_card_number = null;
    target.layout_nation = null;
    target.layout_nation_issue = null;
    target.layout_card_date = null;
    target.layout_gender = null;
    target.layout_birthday = null;
    target.btn_opportunity_save = null;

    // Removing the listener also releases the anonymous class, which still captures the activity
    // through the constructor's final target parameter.
    viewBtnOpportunitySave.setOnClickListener(null);
    viewBtnOpportunitySave = null;
  }
}
