/*
 * Provides a booking form for the contact person: a name field, a phone field with area code, an
 * email field, an error line and a button to pick or add a contact. initView reads the style
 * attributes and, when auto fill is on and a user is signed in, fills the fields from the user's
 * profile. The host activity is set by setAirEditTextListener, and change reports are forwarded to
 * it through notifyListener. validate checks all three fields and shows their errors.
 * setConnectPerson and the contact pickers refill the fields from a chosen contact.
 */
package com.zalnolia.talrarix.ticketbook.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talrarix.base.model.common.ContactModel;
import com.talrarix.base.model.user.UserInfo;
import com.talrarix.base.view.EditLineBaseView;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.AnalyticsUtils;
import com.zalnolia.talrarix.common.utils.ContractUtils;
import com.zalnolia.talrarix.common.utils.SafeStringUtils;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.widget.edittext.AirEmailEditText;
import com.zalnolia.talrarix.common.widget.edittext.AirPhoneEditText;
import com.zalnolia.talrarix.common.widget.edittext.EditTextField;
import com.zalnolia.talrarix.common.widget.line.EditLineView;
import com.zalnolia.talrarix.model.CommonContactsModel;
import com.zalnolia.talrarix.personcenter.common.activity.ContactsActivity;
import com.zalnolia.talrarix.ticketbook.activity.TicketBookConfirmActivity;

import listener.AirEditTextListener;
import com.zalnolia.talrarix.common.widget.layout.Validatable;

import app.user.UserSession;

@NBSInstrumented
public class AirConnnectPersonEditText extends ConstraintLayout implements AirEditTextListener, Validatable, View.OnFocusChangeListener {

    @BindView(R.id.et_air_connect_person)
    EditTextField et_air_connect_person;
    @BindView(R.id.line_person_bottom)
    EditLineView line_person_bottom;
    @BindView(R.id.tv_add_connect)
    TextView tv_add_connect;
    @BindView(R.id.tv_person_error_tip)
    TextView tv_person_error_tip;
    @BindView(R.id.et_phone)
    AirPhoneEditText et_phone;
    @BindView(R.id.et_connect_email)
    AirEmailEditText et_connect_email;
    private AirEditTextListener listener;
    private AppCompatActivity activity;
    /**
     * Contact last applied by setConnectPerson; openContactPicker reuses its ID only while the
     * fields still match it.
     */
    private CommonContactsModel selectedContact;
    private boolean autoFill;

    public AirConnnectPersonEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public AirConnnectPersonEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    private void openContactPicker() {
        // With no activity set there is nothing to start the contacts screen from, so the tap does
        // nothing.
        if (activity == null) return;
        // 填充过，未编辑姓名手机邮箱，使用已选联系人
        String contactId = "";
        // The name is compared against last name followed by first name with no space, and a blank
        // stored area code is compared as "86", the same forms setConnectPerson writes into the
        // fields. Example: after setConnectPerson, editing only the phone makes this check fail,
        // so the screen opens with an empty contact ID.
        if (null != selectedContact
                && TextHelper.textEquals(getConnectName(), selectedContact.getContactLastName() + selectedContact.getContactFirstName())
                && TextHelper.textEquals(getConnectPhone(), selectedContact.getContactPhone())
                && TextHelper.textEquals(getAreaCode(), TextHelper.isBlankOrNull(selectedContact.getAreaCode()) ? "86" : selectedContact.getAreaCode())
                && TextHelper.textEquals(getEmail(), selectedContact.getEmail())
        ) {
            contactId = selectedContact.getContactId();
        }
        ContactsActivity.startWithContactAndEvent(activity, 1, contactId, "JPYD15");
    }

    private boolean checkConnectName() {
        boolean valid = !TextHelper.isBlankOrNull(et_air_connect_person.getText().toString());
        if (!valid) {
            // The message is read through activity, so validation needs setAirEditTextListener to
            // have run first. A valid name leaves the current tip and underline untouched.
            tv_person_error_tip.setText(activity.getString(R.string.ticket_input_secret_question_tip));
            line_person_bottom.setBackgroundColor(EditLineBaseView.EditStatus.ERROR);
        }
        return valid;
    }

    private void fillFromContact(ContactModel result) {
        et_air_connect_person.setText(result.getName());
        // The email field is left as it was and selectedContact is not updated, so a later
        // openContactPicker still compares against the contact from setConnectPerson.
        et_phone.setContentText(result.getPhone());
        et_phone.setRalsaNex(result.getAreaCode());
        clearErrors();
    }

    private void notifyListener() {
        if (listener != null) {
            listener.onContentChanged("");
        }
    }

    public void clearErrors() {
        tv_person_error_tip.setText("");
        et_phone.setErrorTip("");
        et_connect_email.setErrorTip("");
        // The underline is set to the focus state here whether or not the name field holds focus.
        line_person_bottom.setBackgroundColor(EditLineBaseView.EditStatus.FOCUS);
    }

    public void initView(Context context, AttributeSet attrs) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_air_connect_person, this);
        ButterKnife.bind(this, view);
        view.setBackgroundResource(R.color.selector_ticket_bottom_item);
        TypedArray t = context.obtainStyledAttributes(attrs, R.styleable.AirEditText);
        // Both flags default to true when the attribute is missing.
        autoFill = t.getBoolean(R.styleable.AirEditText_is_auto_fill, true);
        boolean isShowEmail = t.getBoolean(R.styleable.AirEditText_show_email, true);
        // index 4 of the AirEditText styleable
        boolean showRalsaNex = t.getBoolean(4, true);
        t.recycle();
        et_phone.setAreaEnable(showRalsaNex);
        UserInfo userInfo = UserSession.getUserInfo();
        // Prefill needs both a signed-in user and auto fill. The area code is overwritten only
        // when the profile has one, so otherwise the phone field keeps its own.
        if (userInfo != null && autoFill) {
            et_air_connect_person.setText(UserSession.getLocalizedName());
            et_phone.setContentText(userInfo.getPhone());
            if (!TextHelper.isBlankOrNull(userInfo.getAreaCode())) {
                et_phone.setRalsaNex(userInfo.getAreaCode());
            }
            et_connect_email.setContentText(userInfo.getEmail());
        } else {
            // Without prefill, the add-contact button loses its background and text and shows only
            // the contact icon.
            tv_add_connect.setBackgroundResource(0);
            tv_add_connect.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_me_contact, 0, 0, 0);
            tv_add_connect.setText("");
        }
        et_air_connect_person.setOnFocusChangeListener(this);
        et_connect_email.setVisibility(isShowEmail ? VISIBLE : GONE);
    }

    @Override
    public void onContentChanged(String s) {
        // Forwards change reports to the activity's listener; this view is handed to the phone
        // field as the second setHost argument in setAirEditTextListener.
        notifyListener();
    }

    /**
     * Same check as isFilled, but reads the name straight from the field.
     */
    public boolean hasNameAndPhone() {
        String name = et_air_connect_person.getText().toString();
        String phone = et_phone.getContentText();
        return !TextHelper.isBlankOrNull(name) && !TextHelper.isBlankOrNull(phone);
    }

    public boolean hasEmail() {
        return !TextHelper.isBlankOrNull(et_connect_email.getContentText());
    }

    public void setupEmailField() {
        et_connect_email.setTextRequest(true);
        et_connect_email.setHintString(getContext().getString(R.string.mail_address));
    }

    /**
     * Name and phone are entered; the email is checked by validate alone.
     */
    @Override
    public boolean isFilled() {
        return !TextHelper.isBlankOrNull(getConnectName()) && !TextHelper.isBlankOrNull(getConnectPhone());
    }

    /**
     * The checks of validate, which also show each field's error.
     */
    @Override
    public boolean isValid() {
        return validate();
    }

    @Override
    public void showError() {
        validate();
    }

    public boolean validate() {
        // Each check runs in its own statement rather than in one && chain, so every field shows
        // its error even when an earlier one fails.
        boolean namePass = checkConnectName();
        boolean phonePass = et_phone.isValid();
        boolean emailPass = et_connect_email.validate();
        return namePass && phonePass && emailPass;
    }

    public String getAreaCode() {
        return et_phone.getNationCode();
    }

    public String getConnectName() {
        return et_air_connect_person.getText().toString();
    }

    public String getConnectPhone() {
        return et_phone.getContentText();
    }

    public String getEmail() {
        return et_connect_email.getContentText();
    }

    @OnClick(R.id.tv_add_connect)
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // Only the add-contact button is bound to this method, so the switch has a single case.
        switch (view.getId()) {
            case R.id.tv_add_connect:
                AnalyticsUtils.trackEventAsync("JPYD28");
                if (activity instanceof TicketBookConfirmActivity) {
                    ((TicketBookConfirmActivity) activity).trackEvent("+联系人");
                }
                // When logged in, the contacts screen opens. Otherwise ContractUtils returns
                // a contact that fills only name and phone.
                if (UserSession.isLogin()) {
                    AnalyticsUtils.trackEventAsync("JPYDKEY26");
                    openContactPicker();
                } else {
                    AnalyticsUtils.trackEventAsync("JPYDKEY66");
                    AnalyticsUtils.trackEventAsync("JPYDKEY67");
                    ContractUtils.showContactPicker(activity, model -> fillFromContact(model));
                }
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            line_person_bottom.setBackgroundColor(EditLineBaseView.EditStatus.FOCUS);
            tv_person_error_tip.setText("");
        } else {
            line_person_bottom.setBackgroundColor(EditLineBaseView.EditStatus.NO_FOCUS);
        }
    }

    public void setAirEditTextListener(AppCompatActivity activity) {
        // The activity is stored even when it does not implement AirEditTextListener; then the
        // listener stays unset and notifyListener sends nothing. The closing notifyListener sends
        // one change report as soon as the host is attached, covering any prefilled values.
        this.activity = activity;
        if (activity instanceof AirEditTextListener) {
            this.listener = ((AirEditTextListener) activity);
        }
        et_phone.setHost(activity, this);
        notifyListener();
    }

    /**
     * Stores the contact for openContactPicker, writes the name as last name plus first name, uses
     * "86" as the area code when the contact has none, and clears all error tips.
     */
    public void setConnectPerson(CommonContactsModel connectPerson) {
        this.selectedContact = connectPerson;
        et_air_connect_person.setText(connectPerson.getContactLastName() + connectPerson.getContactFirstName());
        et_phone.setContentText(connectPerson.getContactPhone());
        et_phone.setRalsaNex(TextHelper.isBlankOrNull(connectPerson.getAreaCode()) ? "86" : connectPerson.getAreaCode());
        et_connect_email.setContentText(SafeStringUtils.toSafeString(connectPerson.getEmail()));
        clearErrors();
    }

    public void setEditEnable(boolean isEnable) {
        et_air_connect_person.setEnabled(isEnable);
        et_phone.setEditEnable(isEnable);
        et_connect_email.setEditEnable(isEnable);
        // Disabling also hides the add-contact button, so no contact can be picked into read-only
        // fields.
        if (isEnable) {
            tv_add_connect.setVisibility(VISIBLE);
        } else {
            tv_add_connect.setVisibility(GONE);
        }
    }
}
