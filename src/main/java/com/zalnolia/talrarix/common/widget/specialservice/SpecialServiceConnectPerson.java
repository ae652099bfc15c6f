/*
 * A contact form with a name field and a phone field whose front text holds the "+"-prefixed area
 * code. initView prefills both from the logged-in session, or resets the name otherwise, and wires
 * the fields' menu buttons: the name field opens a contact chooser and the phone field an
 * area-code picker. Each text change, and each setName or setPhone call, reports isFormValid() to
 * the ConnectPersonListener and may send analytics events selected by tdEvent and sourceFlag. The
 * contact chooser does nothing until setPersonListener or setSelectConnectActivity supplies an
 * activity.
 */
package com.zalnolia.talrarix.common.widget.specialservice;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;

import com.talrarix.base.model.common.ContactModel;
import com.talrarix.base.model.common.NationModel;
import com.zalnolia.talrarix.common.utils.AnalyticsUtils;
import com.zalnolia.talrarix.common.utils.ContractUtils;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.widget.constraintlayout.BaseConstraintLayout;
import com.zalnolia.talrarix.common.widget.edittext.AirEditText;
import com.zalnolia.talrarix.common.widget.edittext.BaseAirEditText;
import com.zalnolia.talrarix.model.CommonContactsModel;
import com.zalnolia.talrarix.personcenter.common.activity.ContactsActivity;
import com.zalnolia.talrarix.unility.phone_area.dialogfragment.PhoneAreaFragment;

import java.util.Objects;

import app.user.UserSession;

public class SpecialServiceConnectPerson extends BaseConstraintLayout {

    @BindView(2131362918)
    AirEditText et_seat_chose_connect_person_name;
    @BindView(2131362919)
    AirEditText et_seat_chose_connect_person_phone;

    /**
     * Receives validity updates; it is set directly, or by casting the activity in
     * setPersonListener.
     */
    private ConnectPersonListener listener;
    private String sourceFlag;
    private String tdEvent;
    private AppCompatActivity activity;
    /**
     * Chooses the analytics value sent on phone edits. Only the area-code picker changes it,
     * setting it true when the picked code is "86".
     */
    private boolean isDomesticPhone = true;

    public SpecialServiceConnectPerson(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SpecialServiceConnectPerson(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutID() {
        return 2131560794;
    }

    //判定是否为合法的表单
    public boolean isFormValid() {
        // This strict check is the one sent to the listener. isFormValidLoose differs only in
        // using the phone field's isValidLoose.
        boolean validPhone = et_seat_chose_connect_person_phone.isValid();
        boolean validName = !TextHelper.isBlankOrNull(et_seat_chose_connect_person_name.getContentText());
        return validPhone && validName;
    }

    public boolean isFormValidLoose() {
        boolean validPhone = et_seat_chose_connect_person_phone.isValidLoose();
        boolean validName = !TextHelper.isBlankOrNull(et_seat_chose_connect_person_name.getContentText());
        return validPhone && validName;
    }

    public void resetName() {
        et_seat_chose_connect_person_name.resetAfterBackground();
        et_seat_chose_connect_person_name.setAfterText("", 2131232977);
    }

    /**
     * Removes every "+" and the surrounding spaces from the front text, so "+852 " becomes "852".
     */
    public String getAreaCode() {
        return et_seat_chose_connect_person_phone.getFrontText().replace("+", "").trim();
    }

    public String getConnectPersonName() {
        return et_seat_chose_connect_person_name.getContentText().trim();
    }

    public String getConnectPersonPhone() {
        return et_seat_chose_connect_person_phone.getContentText().trim();
    }

    //初始化区号
    public void setAreaCode(String code) {
        // A blank or null code falls back to "86".
        et_seat_chose_connect_person_phone.setFrontText("+" + (TextHelper.isBlankOrNull(code) ? "86" : code));
    }

    //初始化联系人信息
    public void setConnectPerson(CommonContactsModel commonContactsModel) {
        // The name is the last name followed directly by the first name, with no separator. The
        // area code falls back to "86" as in setAreaCode.
        et_seat_chose_connect_person_name.setContentText(commonContactsModel.getContactLastName() + commonContactsModel.getContactFirstName());
        et_seat_chose_connect_person_phone.setContentText(commonContactsModel.getContactPhone());
        et_seat_chose_connect_person_phone.setFrontText("+" + (TextHelper.isBlankOrNull(commonContactsModel.getAreaCode()) ? "86" : commonContactsModel.getAreaCode()));
    }

    public void setConnectPersonInputListerers(ConnectPersonListener listener) {
        this.listener = listener;
    }

    public void setConnectTitleName(String titleName) {
        et_seat_chose_connect_person_name.setTitle(titleName);
    }

    public void setName(String name) {
        et_seat_chose_connect_person_name.setContentText(TextHelper.emptyIfBlank(name));
        if (this.listener != null) {
            this.listener.onValidChanged(this.isFormValid());
        }
    }

    public void setNameIfNull(String name) {
        // Replaces the name only when the field fails its own isValid check, so a name that
        // already passes is kept.
        if (!et_seat_chose_connect_person_name.isValid()) {
            et_seat_chose_connect_person_name.setContentText(name);
        }
    }

    /**
     * Casts the activity to ConnectPersonListener, so an activity that does not implement it
     * throws ClassCastException here.
     */
    public void setPersonListener(AppCompatActivity bFragment) {
        activity = bFragment;
        listener = (ConnectPersonListener) bFragment;
    }

    public void setPhone(String phone) {
        et_seat_chose_connect_person_phone.setContentText(TextHelper.emptyIfBlank(phone));
        if (this.listener != null) {
            this.listener.onValidChanged(this.isFormValid());
        }
    }

    /**
     * Sets only the chooser's activity; the listener is left as it was.
     */
    public void setSelectConnectActivity(AppCompatActivity fragment) {
        activity = fragment;
    }

    public void setSourceFlag(String sourceFlag) {
        this.sourceFlag = sourceFlag;

    }

    public void setTdEvent(String tdEvent) {
        this.tdEvent = tdEvent;
    }

    @Override
    protected void initView(Context context) {
        super.initView(context);
        // When logged in, the session prefills the form, and the name field receives the
        // email. The phone prefix is replaced only when a bound phone code exists.
        if (UserSession.isLogin()) {
            et_seat_chose_connect_person_name.setContentText(UserSession.getChineseOrFullName());
            et_seat_chose_connect_person_phone.setContentText(UserSession.getUserInfo().getPhone());
            if (!TextHelper.isBlankOrNull(UserSession.getAreaCode())) {
                et_seat_chose_connect_person_phone.setFrontText("+" + UserSession.getAreaCode());
            }
        } else {
            resetName();
        }

        // The callbacks read tdEvent, sourceFlag, activity and listener at the moment they fire,
        // so setters called after initView still take effect.
        et_seat_chose_connect_person_name.setMenuButtonClickLis(new BaseAirEditText.TextChangeListener() {
            @Override
            public void onFirstMenuClick(int itemIndex) {
            }

            @Override
            public void onTextChange(int id, String noteEdit) {
                if (listener != null) {
                    listener.onValidChanged(isFormValid());
                }
                // Only a tdEvent of "YXZW21" sends "YXZW22".
                if (!TextHelper.isBlankOrNull(tdEvent) && "YXZW21".equals(tdEvent)) {
                    AnalyticsUtils.trackEventAsync("YXZW22");
                }
            }

            @Override
            public void onSecondMenuClick(int itemIndex) {
                //埋点
                if (activity != null) {
                    if (Objects.equals(sourceFlag, "SF_CHECK_IN")) {
                        AnalyticsUtils.trackEventSimple("CheckIn_Click", "ConfirmSeatPage", "ConfirmSeatPage_Click", "联系人");
                    }
                    // Logged-in users go to ContactsActivity with 1241 and an event name in which
                    // "EWXL18" is swapped for "EWXL11"; any other tdEvent passes unchanged. Guests
                    // get the ContractUtils picker, whose result arrives in onContactSelected.
                    if (UserSession.isLogin()) {
                        AnalyticsUtils.trackEventAsync("GQ20");
                        AnalyticsUtils.trackEventAsync(tdEvent);
                        String tdContact = TextHelper.isEqual("EWXL18", tdEvent) ? "EWXL11" : tdEvent;
                        ContactsActivity.startWithEvent(activity, 1241, tdContact);
                    } else {
                        ContractUtils.showContactPicker(activity, this::onContactSelected);
                    }
                }
            }

            private void onContactSelected(ContactModel contactModel) {
                et_seat_chose_connect_person_name.setContentText(contactModel.getName());
                // Dashes are removed from the phone, so "12-34" becomes "1234"; the front text
                // gets the contact's area code with a "+" prefix.
                et_seat_chose_connect_person_phone.setContentText(TextHelper.emptyIfBlank(contactModel.getPhone()).replaceAll("-", ""));
                et_seat_chose_connect_person_phone.setFrontText("+" + contactModel.getAreaCode());
            }
        });

        et_seat_chose_connect_person_phone.setMenuButtonClickLis(new BaseAirEditText.TextChangeListener() {

            @Override
            public void onTextChange(int id, String noteEdit) {
                if (listener != null) {
                    listener.onValidChanged(isFormValid());
                }
                if (!TextHelper.isBlankOrNull(tdEvent) && "YXZW21".equals(tdEvent)) {
                    AnalyticsUtils.trackEventWithValue("EWXL23", isDomesticPhone ? "国内" : "国际");
                }
            }

            @Override
            public void onSecondMenuClick(int itemIndex) {
            }

            @Override
            public void onFirstMenuClick(int itemIndex) {
                // Casts the context given to initView to AppCompatActivity, so the picker only
                // works when this view was created with an activity context.
                PhoneAreaFragment.show((AppCompatActivity) context, this::onNationSelected);
            }

            private void onNationSelected(NationModel model) {
                et_seat_chose_connect_person_phone.setFrontText("+" + model.nationlityCode);
                // Any code other than "86" marks the number as international for the EWXL23 event
                // value.
                isDomesticPhone = "86".equals(model.nationlityCode);
            }
        });
    }

    /**
     * onValidChanged receives the result of isFormValid(), not whether the text changed.
     */
    public interface ConnectPersonListener {
        void onValidChanged(boolean isChanged);
    }
}
