/*
 * Binds the views of TicketOppChinaEditActivity's layout to its fields and routes clicks on the
 * save button and the card-scan text to the activity's onClick, on top of the bindings made by the
 * TicketChinaEditBaseActivity_ViewBinding superclass. The constructor looks up each required view
 * by id, throwing if one is missing or of the wrong type, and keeps the two clickable views so
 * unbind can detach their listeners. unbind clears every field set here, replaces the listeners,
 * then lets the superclass release its own bindings; calling it a second time throws.
 */
package com.zalnolia.talrarix.ticketbook.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.edittext.OneCnEnEditText;
import com.zalnolia.talrarix.common.widget.edittext.OneCreditEditText;
import com.zalnolia.talrarix.common.widget.edittext.OnePMwdEditText;
import com.zalnolia.talrarix.common.widget.edittext.OnePhoneEditText;
import com.zalnolia.talrarix.common.widget.layout.BirthdayLayout;
import com.zalnolia.talrarix.common.widget.layout.GenderLayout;
import com.zalnolia.talrarix.common.widget.layout.MemberCardLayout;
import com.zalnolia.talrarix.common.widget.layout.NationLayout;
import com.zalnolia.talrarix.ticketbook.view.PassengerCardTypeView;
import com.zalnolia.talrarix.ticketbook.view.PassengerCreditTypeView;
import com.zalnolia.talrarix.ticketbook.view.TicketOppNameEdittext;
import com.tendcloud.dot.DotOnclickListener;

public class TicketOppChinaEditActivity_ViewBinding<T extends TicketOppChinaEditActivity> extends TicketChinaEditBaseActivity_ViewBinding {
    /**
     * Held until unbind; null marks the bindings as cleared.
     */
    protected T target;

    /**
     * Kept only so unbind can replace this view's click listener.
     */
    private View saveButtonView;

    private View cardScanView;

    public TicketOppChinaEditActivity_ViewBinding(final T target, View source) {
        // The superclass binds its own fields first, then this class adds the ones declared here.
        super(target, source);
        this.target = target;

        View view;
        target.iv_toolbar_back = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_back, "field 'iv_toolbar_back'", ImageView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", TextView.class);
        target.layout_opp_name = Utils.findRequiredViewAsType(source, R.id.layout_opp_name, "field 'layout_opp_name'", TicketOppNameEdittext.class);
        target.et_user_phone = Utils.findRequiredViewAsType(source, R.id.et_user_phone, "field 'et_user_phone'", OnePhoneEditText.class);
        target.layout_credit_type = Utils.findRequiredViewAsType(source, R.id.layout_credit_type, "field 'layout_credit_type'", PassengerCreditTypeView.class);
        target.et_credit_no = Utils.findRequiredViewAsType(source, R.id.et_credit_no, "field 'et_credit_no'", OneCreditEditText.class);
        target.et_lastname = Utils.findRequiredViewAsType(source, R.id.et_lastname, "field 'et_lastname'", OneCnEnEditText.class);
        target.et_firstname = Utils.findRequiredViewAsType(source, R.id.et_firstname, "field 'et_firstname'", OneCnEnEditText.class);
        target.tv_pwd_mwd = Utils.findRequiredViewAsType(source, R.id.tv_pwd_mwd, "field 'tv_pwd_mwd'", OnePMwdEditText.class);
        target.layout_member_card = Utils.findRequiredViewAsType(source, R.id.layout_member_card, "field 'layout_member_card'", PassengerCardTypeView.class);
        target.il_member_card = Utils.findRequiredViewAsType(source, R.id.il_member_card, "field 'il_member_card'", MemberCardLayout.class);
        target.layout_nation = Utils.findRequiredViewAsType(source, R.id.layout_nation, "field 'layout_nation'", NationLayout.class);
        target.layout_gender = Utils.findRequiredViewAsType(source, R.id.layout_gender, "field 'layout_gender'", GenderLayout.class);
        target.layout_birthday = Utils.findRequiredViewAsType(source, R.id.layout_birthday, "field 'layout_birthday'", BirthdayLayout.class);
        // The raw view is needed for the listener, and castView then checks that it is a Button;
        // the quoted text only appears in error messages.
        view = Utils.findRequiredView(source, R.id.btn_opportunity_save, "field 'btn_opportunity_save' and method 'onClick'");
        target.btn_opportunity_save = Utils.castView(view, R.id.btn_opportunity_save, "field 'btn_opportunity_save'", Button.class);
        saveButtonView = view;
        // ButterKnife's DebouncingOnClickListener ignores a repeat click that arrives while a
        // previous one is still being handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // Enter and exit calls bracket the activity's handler for the NBS click
                // instrumentation.
                NBSActionInstrumentation.onClickEventEnter(clicked, this);
                // Both clickable views call the same onClick; the activity tells them apart by the
                // view it receives.
                target.onClick(clicked);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_card_scan, "field 'tv_card_scan' and method 'onClick'");
        target.tv_card_scan = Utils.castView(view, R.id.tv_card_scan, "field 'tv_card_scan'", TextView.class);
        cardScanView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                NBSActionInstrumentation.onClickEventEnter(clicked, this);
                target.onClick(clicked);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Guards against a second unbind after target has been nulled below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.iv_toolbar_back = null;
        target.toolbar = null;
        target.tv_toolbar_title = null;
        target.layout_opp_name = null;
        target.et_user_phone = null;
        target.layout_credit_type = null;
        target.et_credit_no = null;
        target.et_lastname = null;
        target.et_firstname = null;
        target.tv_pwd_mwd = null;
        target.layout_member_card = null;
        target.il_member_card = null;
        target.layout_nation = null;
        target.layout_gender = null;
        target.layout_birthday = null;
        target.btn_opportunity_save = null;
        target.tv_card_scan = null;

        // Each listener is replaced through DotOnclickListener before the view reference is
        // dropped, since the reference is nulled on the next line.
        saveButtonView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
        saveButtonView = null;
        cardScanView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
        cardScanView = null;

        // Nulled before super.unbind so any later call hits the guard above.
        this.target = null;
        super.unbind();
    }
}
