/*
 * Collects a country code, a phone number and an SMS verification code in a bottom sheet and
 * reports them to an SmsListener. The phone field is either prefilled with a masked stored number
 * or left for the user to type. Every value sent out reads the country code from the field's
 * prefix with the plus sign removed. A menu action with id 3 from either field starts the code
 * field's countdown and asks the listener to resend. The confirm button validates both fields
 * before submitting.
 */
package com.zalnolia.talrarix.common.bottomsheet;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.widget.edittext.AirEditText;
import com.zalnolia.talrarix.common.widget.edittext.BaseAirEditText;

/**
 * 修改dade短信发送提示框
 */
public class DialogChangeDadeSmsDialog extends BaseBottomSheet implements BaseAirEditText.TextChangeListener {
    @BindView(R.id.et_checkin_add_travel_phone)
    AirEditText et_checkin_add_travel_phone;
    @BindView(R.id.et_checkin_add_travel_verify)
    AirEditText et_checkin_add_travel_verify;
    @BindView(R.id.btn_doing)
    Button btn_doing;
    @BindView(R.id.btn_cancel)
    Button btn_cancel;


    private SmsListener listener;
    /**
     * A non-blank value is shown masked through maskCenter but sent unmasked. The field's content
     * is sent only when this is blank.
     */
    private String phoneNumber;
    /**
     * Used only to prefill the phone field's prefix; what is sent is read back from that prefix.
     */
    private String countryCode;

    public DialogChangeDadeSmsDialog(@NonNull AppCompatActivity activity, String countryCode, String phoneNumber) {
        super(activity);
        this.phoneNumber = phoneNumber;
        this.countryCode = countryCode;
    }

    /**
     * Menu clicks are ignored here. Resends are started from onSecondMenuClick.
     */
    @Override
    public void onFirstMenuClick(int menuTag) {

    }

    @Override
    public void onSecondMenuClick(int actionId) {
        // Only action id 3 triggers a resend; other ids are ignored.
        if (actionId == 3) {
            // Without a listener no countdown starts.
            if (listener == null) {
                return;
            }
            et_checkin_add_travel_verify.startCountDown();
            if (TextHelper.isBlankOrNull(phoneNumber)) {
                // Example: a prefix of "+44" is sent as "44", together with the typed number.
                listener.onResend(et_checkin_add_travel_phone.getFrontText().replace("+", ""), et_checkin_add_travel_phone.getContentText());
            } else {
                listener.onResend(et_checkin_add_travel_phone.getFrontText().replace("+", ""), phoneNumber);
            }
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.dialog_change_dade_sms_dialog;
    }

    @Override
    protected int getTitleResId() {
        return R.string.edit_phone_number;
    }

    @Override
    protected void prepareContent() {
        // A stored number is shown masked. The prefix is set only when countryCode is also
        // non-blank.
        if (!TextHelper.isBlankOrNull(phoneNumber)) {
            et_checkin_add_travel_phone.setContentText(TextHelper.maskCenter(phoneNumber));
            if (!TextHelper.isBlankOrNull(countryCode)) {
                et_checkin_add_travel_phone.setFrontText("+" + countryCode);
            }
        } else {
            // With no stored number the phone field is enabled so the user can type one.
            et_checkin_add_travel_phone.setEnabled(true);
        }

        // Both fields send their menu actions here, so either one can start a resend.
        et_checkin_add_travel_verify.setMenuButtonClickLis(this);
        et_checkin_add_travel_phone.setMenuButtonClickLis(this);
    }

    public DialogChangeDadeSmsDialog setOnSubmitListener(SmsListener l) {
        this.listener = l;
        return this;
    }

    @Override
    public void onTextChange(int textCount, String text) {
        // Confirm is enabled only while both fields report being filled; the reported text is not
        // used.
        btn_doing.setEnabled(et_checkin_add_travel_phone.isFilled() && et_checkin_add_travel_verify.isFilled());
    }

    @OnClick({R.id.btn_doing, R.id.btn_cancel})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.btn_cancel:
                // Cancel closes the sheet without calling the listener.
                dismiss();
                break;
            case R.id.btn_doing:
                // Invalid input keeps the dialog open. A missing listener still closes the dialog,
                // with nothing submitted.
                if (listener != null) {
                    if (!et_checkin_add_travel_phone.isValid() || !et_checkin_add_travel_verify.isValid()) {
                        break;
                    }
                    // Arguments in the listener's order: the prefix without its plus sign, the
                    // phone number chosen by phoneNumber, then the verification field's text.
                    listener.onSubmit(et_checkin_add_travel_phone.getFrontText().replace("+", ""),
                            TextHelper.isBlankOrNull(phoneNumber) ? et_checkin_add_travel_phone.getContentText() : phoneNumber,
                            et_checkin_add_travel_verify.getContentText());
                }
                dismiss();
                break;
            default:
                break;
        }
    }

    public interface SmsListener {
        void onSubmit(String countryCode, String phoneNumber, String verifyCode);

        void onResend(String countryCode, String phoneNumber);
    }

}
