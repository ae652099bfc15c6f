/*
 * Binds the views of MemberBasicInfoActivity. The constructor looks up each view in source by id
 * and stores it in the activity's package-visible fields, and unbind clears them again. Only views
 * are bound here; the activity sets its own click and change listeners.
 */
package com.zalnolia.talrarix.personcenter.member.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.layout.PhoneShowLayout;
import com.zalnolia.talrarix.common.widget.layout.TitleContentLayout;
import com.zalnolia.talrarix.common.widget.layout.TitleSwitchLayout;
import com.zalnolia.talrarix.common.widget.togglebutton.AirLanguageButton;

/**
 * Activity ： MemberBasicInfoActivity
 * Path    ： com.zalnolia.talrarix.personcenter.member.activity
 */
public class MemberBasicInfoActivity_ViewBinding implements Unbinder {

    /**
     * Set to null by unbind, which is how a second unbind is detected.
     */
    private MemberBasicInfoActivity target;

    @UiThread
    public MemberBasicInfoActivity_ViewBinding(MemberBasicInfoActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from source or the view is not of the
        // given class, so the layout must contain all nine views.
        target.tlUsername = Utils.findRequiredViewAsType(source, R.id.tl_username, "field 'tlUsername'", TitleContentLayout.class);
        target.tlNationality = Utils.findRequiredViewAsType(source, R.id.tl_nationality, "field 'tlNationality'", TitleContentLayout.class);
        target.tlDateOfBirth = Utils.findRequiredViewAsType(source, R.id.tl_date_of_birth, "field 'tlDateOfBirth'", TitleContentLayout.class);
        target.tlMobilePhoneNo = Utils.findRequiredViewAsType(source, R.id.tl_mobile_phone_no, "field 'tlMobilePhoneNo'", PhoneShowLayout.class);
        target.tlEmailAddress = Utils.findRequiredViewAsType(source, R.id.tl_email_address, "field 'tlEmailAddress'", TitleContentLayout.class);
        target.tlMailingAddress = Utils.findRequiredViewAsType(source, R.id.tl_mailing_address, "field 'tlMailingAddress'", TitleContentLayout.class);
        target.tslPromotionalEmails = Utils.findRequiredViewAsType(source, R.id.tsl_promotional_emails, "field 'tslPromotionalEmails'", TitleSwitchLayout.class);
        target.tslPromotionalMessages = Utils.findRequiredViewAsType(source, R.id.tsl_promotional_messages, "field 'tslPromotionalMessages'", TitleSwitchLayout.class);

        target.button_language = Utils.findRequiredViewAsType(source, R.id.button_language, "field 'button_language'", AirLanguageButton.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MemberBasicInfoActivity target = this.target;
        // A second call throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields stops the activity from holding these views after unbinding.
        target.tlUsername = null;
        target.tlNationality = null;
        target.tlDateOfBirth = null;
        target.tlMobilePhoneNo = null;
        target.tlEmailAddress = null;
        target.tlMailingAddress = null;
        target.tslPromotionalEmails = null;
        target.tslPromotionalMessages = null;

        target.button_language = null;

    }

}
