/*
 * Binds the views of a passenger form layout into fields of TicketOppChinaAddActivity, and sends
 * clicks on the save button and the btn_ocr_scan view to the activity's single onClick(View)
 * handler. The constructor must run on the UI thread after the layout is inflated, because every
 * lookup is required and fails if its id is missing from source. The two clickable views are kept
 * in fields only so that unbind can remove their listeners. unbind nulls every bound field and can
 * succeed only once per binding.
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

public class TicketOppChinaAddActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind. A null value here means the binding has
     * already been released.
     */
    private TicketOppChinaAddActivity target;

    private View viewOpportunitySave;
    /**
     * Holds the btn_ocr_scan view. Only unbind reads it, to detach that view's listener.
     */
    private View viewToolbarExit;

    @UiThread
    public TicketOppChinaAddActivity_ViewBinding(final TicketOppChinaAddActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws an IllegalStateException with the quoted description when
        // the id is absent. The typed variant also throws when the view has a different class. A
        // layout change therefore fails here at bind time instead of leaving a null field to fail
        // later.
        target.ivToolbarBack = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_back, "field 'iv_toolbar_back'", ImageView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", TextView.class);
        target.etLastName = Utils.findRequiredViewAsType(source, R.id.et_cnlast_name, "field 'et_last_name'", OneCnEnEditText.class);
        target.etFirstName = Utils.findRequiredViewAsType(source, R.id.et_cnfirst_name, "field 'et_first_name'", OneCnEnEditText.class);
        target.etEnLastName = Utils.findRequiredViewAsType(source, R.id.et_enlast_name, "field 'et_enlast_name'", OneEnglishEditText.class);
        target.etEnFirstName = Utils.findRequiredViewAsType(source, R.id.et_enfirst_name, "field 'et_enfirst_name'", OneEnglishEditText.class);
        target.etUserPhone = Utils.findRequiredViewAsType(source, R.id.et_user_phone, "field 'et_user_phone'", OnePhoneEditText.class);
        target.tvCreditType = Utils.findRequiredViewAsType(source, R.id.layout_credit_type, "field 'tv_credit_type'", PassengerCreditTypeView.class);
        target.etCreditNo = Utils.findRequiredViewAsType(source, R.id.et_credit_no, "field 'et_credit_no'", OneCreditEditText.class);
        target.tvPwdMwd = Utils.findRequiredViewAsType(source, R.id.layout_mwd, "field 'tv_pwd_mwd'", OnePMwdEditText.class);
        target.layoutNationIssue = Utils.findRequiredViewAsType(source, R.id.layout_nation_issue, "field 'layout_nation_issue'", NationLayout.class);
        target.layoutCardDate = Utils.findRequiredViewAsType(source, R.id.layout_card_date, "field 'layout_card_date'", DateLayout.class);
        // view_cardvaliddate is bound as a plain View with no cast, so any view type with that id
        // is accepted.
        target.view_cardvaliddate = Utils.findRequiredView(source, R.id.view_cardvaliddate, "field 'view_cardvaliddate'");
        target.slFfCardType = Utils.findRequiredViewAsType(source, R.id.sl_ff_card_type, "field 'sl_ff_card_type'", FFCardTypeLayout.class);
        target.ilMemberCard = Utils.findRequiredViewAsType(source, R.id.il_member_card, "field 'il_member_card'", MemberCardLayout.class);
        target.layoutNation = Utils.findRequiredViewAsType(source, R.id.layout_nation, "field 'layout_nation'", NationLayout.class);
        target.layoutGender = Utils.findRequiredViewAsType(source, R.id.layout_gender, "field 'layout_gender'", GenderLayout.class);
        target.layoutBirthday = Utils.findRequiredViewAsType(source, R.id.layout_birthday, "field 'layout_birthday'", BirthdayLayout.class);
        // The description names both the field and the method, so a missing view reports both
        // bindings that depend on it.
        view = Utils.findRequiredView(source, R.id.btn_opportunity_save, "field 'btn_opportunity_save' and method 'onClick'");
        target.btnOpportunitySave = Utils.castView(view, R.id.btn_opportunity_save, "field 'btn_opportunity_save'", Button.class);
        viewOpportunitySave = view;
        // DebouncingOnClickListener drops further clicks until the main thread resets it, so a
        // fast double tap on save reaches onClick once. The instrumentation enter and exit calls
        // bracket the handler, so the tracked action covers exactly the activity's work.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // The scan view gets no target field; only its click is bound. It shares the same
        // onClick(View) as save, which receives the clicked view to tell the two apart.
        view = Utils.findRequiredView(source, R.id.btn_ocr_scan, "method 'onClick'");
        viewToolbarExit = view;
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
        // The field is copied to a local first so it can be cleared before the views are nulled. A
        // second call then finds null and throws.
        TicketOppChinaAddActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivToolbarBack = null;
        target.toolbar = null;
        target.tvToolbarTitle = null;
        target.etLastName = null;
        target.etFirstName = null;
        target.etEnLastName = null;
        target.etEnFirstName = null;
        target.etUserPhone = null;
        target.tvCreditType = null;
        target.etCreditNo = null;
        target.tvPwdMwd = null;
        target.layoutNationIssue = null;
        target.layoutCardDate = null;
        target.view_cardvaliddate = null;
        target.slFfCardType = null;
        target.ilMemberCard = null;
        target.layoutNation = null;
        target.layoutGender = null;
        target.layoutBirthday = null;
        target.btnOpportunitySave = null;

        // Listeners are removed before the references are dropped. The anonymous listeners capture
        // target, so once they are detached the views no longer keep the activity reachable.
        viewOpportunitySave.setOnClickListener(null);
        viewOpportunitySave = null;
        viewToolbarExit.setOnClickListener(null);
        viewToolbarExit = null;
    }
}
