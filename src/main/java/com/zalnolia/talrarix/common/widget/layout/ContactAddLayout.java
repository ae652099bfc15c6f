/*
 * Composite form that collects a contact's name, phone and optional email, and mirrors every edit
 * into a CommonContactsModel. The constructor reads styled attributes and inflates one of three
 * layouts chosen by type and mode. It then wires listeners from the three child layouts into the
 * model and into an optional outer content listener. Logged-in users get an add-contact button
 * that opens ContactsActivity, whose result comes back through setContactsModel and replaces the
 * model. isValid and showError check the email only when it is visible and filled, and isFilled
 * counts it only when it is required.
 */
package com.zalnolia.talrarix.common.widget.layout;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import app.user.UserSession;

import com.talrarix.base.model.user.UserInfo;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.AnalyticsTracker;
import com.zalnolia.talrarix.common.utils.ResourceUtils;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.model.CommonContactsModel;
import com.zalnolia.talrarix.personcenter.common.activity.ContactsActivity;

import listener.AirEditTextListener;

public class ContactAddLayout extends LinearLayout implements Validatable {

    private View.OnClickListener addContactListener;

    private CommonContactsModel contactsModel;

    private String contactTdEvent;

    private String tdEventActivity;

    private ContactLayout contactLayout;

    private PhoneLayout phoneLayout;

    private EmailLayout emailLayout;

    /**
     * True only when the email row is VISIBLE. It also decides whether setContactsModel and
     * fillWithUserInfo carry an email at all.
     */
    private boolean emailShown;

    /**
     * Meaningful only while emailShown is true, and every path that hides the email clears it.
     */
    private boolean emailRequired;

    /**
     * Read from attribute 1, and it only affects which layout is inflated when type is 1.
     */
    private int mode = 0;

    private AirEditTextListener contentListener;

    /**
     * Set by applyHints, and it switches showError from stopping at the first invalid field to
     * flagging all of them.
     */
    private boolean hintsSet = false;

    public ContactAddLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ContactAddLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(LinearLayout.VERTICAL);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ContactAddLayout);
        // type defaults to 1 and mode to 0, so without attributes the layout in the inner else
        // branch below is inflated.
        int type = a.getInt(2, 1);
        mode = a.getInt(1, 0);
        emailShown = a.getBoolean(8, true);
        emailRequired = a.getBoolean(7, false);
        String contactTitle = a.getString(3);
        CharSequence contactHint = a.getText(0);
        CharSequence phoneTitle = a.getText(6);
        CharSequence phoneHint = a.getText(5);
        CharSequence emailHint = a.getText(4);
        a.recycle();

        // type 1 with mode 1 gets one layout, type 1 with any other mode gets a second, and every
        // other type gets a third.
        if (type == 1) {
            if (mode == 1) {
                LayoutInflater.from(context).inflate(2131560567, this, true);
            } else {
                LayoutInflater.from(context).inflate(2131560566, this, true);
            }
        } else {
            LayoutInflater.from(context).inflate(2131560565, this, true);
        }
        contactsModel = new CommonContactsModel();
        // These ids must exist in whichever layout was inflated, because the next lines use the
        // children without null checks.
        contactLayout = findViewById(R.id.contact_add_contact_layout);
        phoneLayout = findViewById(R.id.contact_add_phone_layout);
        emailLayout = findViewById(R.id.contact_add_email_layout);
        emailLayout.setVisibility(emailShown ? VISIBLE : GONE);
        if (!emailShown) {
            emailRequired = false;
        }
        // A required email gets its own hint, but a non-empty email hint from the attributes,
        // applied below, still replaces it.
        if (emailRequired) {
            emailLayout.setInputHintText(2131823617);
        }

        // Attributes override titles and hints only when non-empty, so otherwise the inflated
        // defaults stay.
        if (!StringUtils.isEmptyOrNull(contactTitle)) contactLayout.setTitleText(contactTitle);
        if (!StringUtils.isEmptyOrNull(contactHint)) contactLayout.setInputHintText(contactHint);
        if (!StringUtils.isEmptyOrNull(phoneTitle)) phoneLayout.setTitleText(phoneTitle);
        if (!StringUtils.isEmptyOrNull(phoneHint)) phoneLayout.setInputHintText(phoneHint);
        if (!StringUtils.isEmptyOrNull(emailHint)) emailLayout.setInputHintText(emailHint);

        if (!isInEditMode()) {
            // When logged in, the add-contact button opens the picker. Otherwise, the
            // button is hidden and a right icon shows instead.
            if (UserSession.isLogin()) {
                contactLayout.setAddContactOnClickListener(this::onAddContactClick);
                contactLayout.setRightIcon(null);
            } else {
                contactLayout.setAddContactVisibility(GONE);
                contactLayout.setRightIcon(ResourceUtils.getDrawable2(2131232977));
            }
        }
        // These listeners keep contactsModel current as the user types, so getContactsModel
        // reflects the fields without a separate read step.
        contactLayout.setAirEditTextListener(this::onNameChanged);
        phoneLayout.setAirEditTextListener(this::onPhoneChanged);
        emailLayout.setAirEditTextListener(this::onEmailChanged);
    }

    /**
     * Runs in order: the analytics event if one is set, then the outer listener, then the picker,
     * opened with the current contact id. The picker's result is handed to setContactsModel.
     */
    private void onAddContactClick(View v) {
        if (!StringUtils2.isBlankOrNull(contactTdEvent)) {
            AnalyticsTracker.trackEventAsync(contactTdEvent);
        }
        if (addContactListener != null) {
            addContactListener.onClick(v);
        }
        ContactsActivity.startForResult(contactLayout.getAirActivity(), contactsModel.getContactId(), tdEventActivity, this::setContactsModel);
    }

    private void onNameChanged(String s) {
        // The typed name goes entirely into the last-name field, while setContactsModel shows last
        // name followed by first name.
        contactsModel.setContactLastName(s);
        if (contentListener != null) {
            contentListener.onContentChanged(s);
        }
    }

    private void onPhoneChanged(String s) {
        contactsModel.setContactPhone(s);
        // The area code is re-read on every phone edit, so the model picks up the phone layout's
        // current code together with the number.
        contactsModel.setAreaCode(phoneLayout.getAreaCode());
        if (contentListener != null) {
            contentListener.onContentChanged(s);
        }
    }

    private void onEmailChanged(String s) {
        contactsModel.setEmail(s);
        if (contentListener != null) {
            contentListener.onContentChanged(s);
        }
    }

    @Override
    public boolean isValid() {
        // An empty optional email never fails validation, because email errors count only when the
        // row is visible and has content.
        if (emailLayout.getVisibility() == VISIBLE && emailLayout.isFilled()) {
            return ViewTags.showInvalidErrors(contactLayout, phoneLayout, emailLayout);
        } else {
            return ViewTags.showInvalidErrors(contactLayout, phoneLayout);
        }
    }

    @Override
    public boolean isFilled() {
        // A hidden email is never required here, since every path that hides it clears
        // emailRequired.
        if (emailRequired) {
            return contactLayout.isFilled() && phoneLayout.isFilled() && emailLayout.isFilled();
        }
        return contactLayout.isFilled() && phoneLayout.isFilled();
    }

    public void setAddContactOnClickListener(View.OnClickListener listener) {
        this.addContactListener = listener;
    }

    public void setAirOnContentListener(AirEditTextListener listener) {
        this.contentListener = listener;
    }

    public void setContactTdEvent(String event) {
        this.contactTdEvent = event;
    }

    public void setTdEventContactActivity(String event) {
        this.tdEventActivity = event;
    }

    public void setContactsModel(CommonContactsModel contactsModel) {
        if (contactsModel == null) return;
        // Last and first names are joined without a separator, so last name "Lin" and first name
        // "Yu" display as "LinYu".
        contactLayout.setInputText(contactsModel.getContactLastName() + contactsModel.getContactFirstName());
        phoneLayout.setInputText(contactsModel.getContactPhone());
        // When the area code is not enabled, the incoming model's area code is overwritten with
        // "86" before being shown. The passed object itself is modified.
        if (!isMainlandPhone()) {
            contactsModel.setAreaCode("86");
        }
        phoneLayout.setAreaCode(contactsModel.getAreaCode());
        // When email is hidden, both the field and the model's email are cleared, so the model
        // never carries an email the user cannot see.
        if (emailShown)
            emailLayout.setInputText(contactsModel.getEmail());
        else {
            emailRequired = false;
            emailLayout.setInputText("");
            contactsModel.setEmail("");
        }
        // The passed object becomes the live model, so later edits are written into it and
        // getContactsModel returns it.
        this.contactsModel = contactsModel;
    }

    public void setNameIfNull(String name) {
        // Fills the name only when the field is empty, so an existing name is kept.
        if (StringUtils.isEmptyOrNull(contactLayout.getInputText())) {
            contactLayout.setInputText(name);
        }
    }

    public void setEmailVisibility(int visibility) {
        // INVISIBLE also counts as not shown. A hidden email can no longer be required.
        emailShown = visibility == VISIBLE;
        if (!emailShown) emailRequired = false;
        emailLayout.setVisibility(visibility);
    }

    public void setEmailShown(boolean emailShown) {
        this.emailShown = emailShown;
        if (!emailShown) emailRequired = false;
        emailLayout.setVisibility(emailShown ? VISIBLE : GONE);
    }

    public ContactLayout getContactLayout() {
        return contactLayout;
    }

    public PhoneLayout getPhoneLayout() {
        return phoneLayout;
    }
    public EmailLayout getEmailLayout() {
        return emailLayout;
    }
    public CommonContactsModel getContactsModel() {
        return contactsModel;
    }

    /**
     * Reports whether the phone layout's area code is enabled. setPhoneEditable toggles this, so
     * that call also changes how setContactsModel and fillWithUserInfo set the area code.
     */
    public boolean isMainlandPhone() {
        return phoneLayout.isAreaCodeEnabled();
    }

    /**
     * Replaces titles and hints with fixed resources and makes showError report every invalid
     * field.
     */
    public void applyHints() {
        contactLayout.setInputHintText(2131821621);
        contactLayout.setTitleText(2131821622);
        phoneLayout.setInputHintText(2131823520);
        phoneLayout.setTitleText(2131823521);
        emailLayout.setInputHintText(2131821942);
        emailLayout.setTitleText(2131821944);
        hintsSet = true;
    }

    @Override
    public void showError() {
        // With hints applied, each invalid field shows its own error at once.
        if (hintsSet) {
            if (!contactLayout.isValid()) {
                contactLayout.showError();
            }
            if (!phoneLayout.isValid()) {
                phoneLayout.showError();
            }
            if (emailLayout.getVisibility() == VISIBLE && emailLayout.isFilled()) {
                if (!emailLayout.isValid()) {
                    emailLayout.showError();
                }
            }
        } else {
            // Otherwise only the first invalid field, checked in the order name, phone, email,
            // shows an error. For example, with both name and phone invalid only the name is
            // flagged.
            if (!contactLayout.isValid()) {
                contactLayout.showError();
                return;
            }
            if (!phoneLayout.isValid()) {
                phoneLayout.showError();
                return;
            }
            if (emailLayout.getVisibility() == VISIBLE && emailLayout.isFilled() && !emailLayout.isValid()) {
                emailLayout.showError();
            }
        }
    }

    public void setPhoneEditable(boolean isEditable) {
        phoneLayout.setAreaCodeEnabled(isEditable);
    }

    /**
     * Does nothing when no user info is available. The new model replaces the current one through
     * setContactsModel, so any contact id the old model held is dropped.
     */
    public void fillWithUserInfo() {
        UserInfo userInfo = UserSession.getUserInfo();
        if (userInfo != null) {
            CommonContactsModel contactsModel = new CommonContactsModel();
            // The localized name goes in as the last name with an empty first name, so the joined
            // display in setContactsModel shows it unchanged.
            contactsModel.setContactLastName(UserSession.getLocalizedName());
            contactsModel.setContactFirstName("");
            // Uses the user's own area code only when the area code is enabled, and "86"
            // otherwise, which setContactsModel would force anyway.
            contactsModel.setAreaCode(isMainlandPhone() ? userInfo.getAreaCode() : "86");
            contactsModel.setContactPhone(userInfo.getPhone());
            if (emailShown) {
                contactsModel.setEmail(userInfo.getEmail());
            }
            setContactsModel(contactsModel);
        }
    }

}
