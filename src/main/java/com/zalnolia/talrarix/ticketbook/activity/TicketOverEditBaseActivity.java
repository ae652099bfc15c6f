/*
 * Abstract base for screens that edit one passenger's booking details and hand the result to a
 * subclass. handleIntent reads the passenger and date list from the intent, wires every field to
 * report edits back here, and fills the form. It then records a snapshot string of the visible
 * fields as the unchanged baseline. Each edit re-runs onContentChanged, which toggles the save
 * button, and a save click validates the credential and phone fields before calling the subclass's
 * submitPassenger. Back press compares a fresh snapshot with the baseline to decide whether to ask
 * before leaving, and OCR results flow through fillFromOcr into the credential, gender, birthday
 * and expiry fields.
 */
package com.zalnolia.talrarix.ticketbook.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.talrarix.base.model.ocr.OcrModel;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.MvpBaseActivity;
import com.zalnolia.talrarix.common.dialogfragment.DialogConfirmFragment;
import com.zalnolia.talrarix.common.utils.DialogUtils;
import com.zalnolia.talrarix.common.utils.ListUtils;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.utils.ToolbarUtils;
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
import com.zalnolia.talrarix.model.PassengerModel;
import com.zalnolia.talrarix.model.dialog.DialogInfoModel;
import com.zalnolia.talrarix.ticketbook.view.PassengerCardTypeView;
import com.zalnolia.talrarix.ticketbook.view.PassengerCreditTypeView;

import app.booking3.CardTypeChecker;
import app.mvp.MvpView;
import app.ticket2.TicketBookHelper;

import listener.AirEditTextListener;
import input.InputValidator;

import ocr.OcrCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * Ticket over edit base
 */
@NBSInstrumented
public abstract class TicketOverEditBaseActivity<T extends MvpView> extends MvpBaseActivity<T> implements AirEditTextListener, OcrCallback {
    @BindView(R.id.btn_opportunity_save)
    protected Button btn_opportunity_save;//确定更改
    @BindView(R.id.layout_gender)
    protected GenderLayout layout_gender;//性别

    @BindView(R.id.et_last_name)
    protected OneEnglishEditText et_last_name;//姓
    @BindView(R.id.et_first_name)
    protected OneEnglishEditText et_first_name;//名
    @BindView(R.id.et_lastcn_name)
    OneCnEnEditText et_lastcn_name;//姓
    @BindView(R.id.et_firstcn_name)
    OneCnEnEditText et_firstcn_name;//名

    @BindView(R.id.et_credit_no)
    protected OneCreditEditText et_credit_no;//证件号
    @BindView(R.id.layout_credit_type)
    protected PassengerCreditTypeView layout_credit_type;//证件类型

    @BindView(R.id.il_member_card)
    protected MemberCardLayout il_member_card;
    @BindView(R.id.layout_member_card)
    protected PassengerCardTypeView layout_member_card;
    @BindView(R.id.layout_birthday)
    protected BirthdayLayout layout_birthday;//生日

    @BindView(R.id.et_user_phone)
    protected OnePhoneEditText et_user_phone;//联系电话
    @BindView(R.id.layout_nation)
    protected NationLayout layout_nation;//国籍
    @BindView(R.id.layout_nation_issue)
    protected NationLayout layout_nation_issue;//发证国家

    @BindView(R.id.tv_pwd_mwd)
    protected OnePMwdEditText tv_pwd_mwd;
    @BindView(R.id.layout_card_date)
    protected DateLayout layout_card_date;//证件日期
    @BindView(R.id.il_card_number)
    protected MemberCardLayout il_card_number;//ff_number
    /**
     * The passenger as received from the intent, used later as the source of the real passenger
     * type.
     */
    protected PassengerModel passengerModel;

    @BindView(R.id.iv_toolbar_back)
    ImageView iv_toolbar_back;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_toolbar_title)
    TextView tv_toolbar_title;
    /**
     * Baseline for change detection, replaced in handleIntent once every field has its initial
     * value.
     */
    private String formSnapshot = "";

    @Override
    protected int getLayoutId4() {
        return 2131558761;
    }

    @Override
    protected void handleIntent(Intent intent) {
        ToolbarUtils.setupToolbarWithTitle(this, toolbar, iv_toolbar_back, tv_toolbar_title, getString(2131824857));
        boolean isStudentTicket = getIntent().getBooleanExtra("isStudentTicket", false);
        // The dateList extra must be present and non-empty, because its last element is read
        // unconditionally; that last date becomes the earliest selectable credential date.
        List<String> list = (List<String>) getIntent().getSerializableExtra("dateList");
        String lastDate = list.get(list.size() - 1);
        PassengerModel passenger = getIntent().getParcelableExtra("passengerModel");
        passengerModel = passenger;

        if (intent.getBooleanExtra("isVeldeLix", false)) {
            // The id type defaults to -1 when the flag is set but no type extra is given.
            int veldeLixIdType = intent.getIntExtra("veldelixIdType", -1);
            layout_credit_type.setVeldeLix(veldeLixIdType);
        }

        layout_nation_issue.setAirEditTextListener(this);
        layout_card_date.setAirEditTextListener(this);

        et_lastcn_name.setAirEditTextListener(this);
        et_firstcn_name.setAirEditTextListener(this);

        et_last_name.setAirEditTextListener(this);
        et_first_name.setAirEditTextListener(this);

        // The credential-type view receives the number field and the issuing-nation and card-date
        // layouts before bind fills it from the passenger.
        et_credit_no.setLimitPassenger(true);
        et_credit_no.setAirEditTextListener(this);
        et_credit_no.setOcrListener(this);

        layout_credit_type.setup(this, true, et_credit_no);
        layout_credit_type.bindLayouts(layout_nation_issue, layout_card_date);
        layout_credit_type.bind(passenger, true, isStudentTicket);

        tv_pwd_mwd.setAirEditTextListener(this);
        layout_gender.setAirEditTextListener(this);
        layout_nation.setAirEditTextListener(this);
        layout_birthday.setAirEditTextListener(this);
        et_user_phone.setAirEditTextListener(this);

        layout_member_card.bind(this, passenger, il_member_card);

        String pwdMwdType = getIntent().getStringExtra("pwdMwdType");
        if (TicketBookHelper.isPwmdType(pwdMwdType)) {
            // The officer credential number is prefilled only when the passenger's stored kind
            // matches the requested type, but the field is shown for any type TicketBookHelper
            // recognises.
            if (TextHelper.contentEquals3(pwdMwdType, passenger.getDisOfficerCredentialKind())) {
                tv_pwd_mwd.setContentText(passenger.getDisOfficerCredentialNo());
            }
            tv_pwd_mwd.selectByCode(pwdMwdType);
            tv_pwd_mwd.setVisibility(View.VISIBLE);
        }
        String lastName = passenger.getLastName();
        String firstName = passenger.getFirstName();

        et_lastcn_name.setContentText(passenger.getCnLastName());
        et_firstcn_name.setContentText(passenger.getCnFirstName());
        et_last_name.setContentText(lastName);
        et_first_name.setContentText(firstName);

        if (getIntent().getBooleanExtra("isLimitEditType", false)) {
            if (!passenger.isDefaultPassenger()) {
                boolean isHaveInf = getIntent().getBooleanExtra("isHaveInf", false);
                // The range comes from the first date; with two or more dates its lower bound is
                // replaced by the one computed for the last date. E.g. dates [d1, d2] give the
                // upper bound from d1 and the lower bound from d2.
                String[] birthdayRange = TicketBookHelper.getBirthdayRange(passenger, list.get(0), isHaveInf);
                if (list.size() >= 2) {
                    birthdayRange[0] = TicketBookHelper.getBirthdayRange(passenger, list.get(list.size() - 1), isHaveInf)[0];
                }
                layout_birthday.setDate(birthdayRange);
            }
        }

        et_user_phone.setAreaAndNation(passenger.getAreaCode(), passenger.getNationalityId());
        et_user_phone.setContentText(StringUtils2.toSafeString(passenger.getPassengerPhone()));
        layout_birthday.setContentText(StringUtils2.toSafeString(passenger.getTicketBookBirthday()));
        layout_gender.setGender(passenger.getGender());
        layout_nation.setNationalityId(passenger.getNationalityId());
        layout_card_date.setStartDate(lastDate);

        // Taken after every field is filled and before any user edit, so an untouched form matches
        // this value on back press.
        formSnapshot = buildFormSnapshot();
        syncCnNameVisibility();


        // Student tickets lock the Latin name fields after they have been filled.
        if( isStudentTicket ){
            et_last_name.setEnabled(false);
            et_first_name.setEnabled(false);
        }
    }

    @OnClick({R.id.btn_opportunity_save})
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // The credential scan id is routed to the OCR dialog, and the save id goes through
        // validation first.
        switch (v.getId()) {
            case R.id.btn_opportunity_save:
                submitIfValid();
                break;
            case R.id.iv_ocr_credential:
                scanCredential();
                break;
            default:
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    private void submitIfValid() {
        // A failed check of the credential number or phone stops the save, so submitPassenger only
        // runs on input that passed both.
        if (!InputValidator.validate(et_credit_no, et_user_phone)) {
            return;
        }
        submitPassenger();
    }

    /**
     * Called only after validation passes; subclasses turn the form into their own update.
     */
    protected abstract void submitPassenger();

    private void scanCredential() {
        // Opens the scan dialog with the "P" code, and its result arrives in fillFromOcr.
        DialogUtils.showOcrDialog(this, "P", this::fillFromOcr);
    }

    @Override
    public void onBackPressed() {
        // An unchanged form leaves normally; otherwise a confirm dialog appears, confirming
        // finishes the screen and cancelling keeps it open with edits intact.
        if (TextHelper.contentEquals3(formSnapshot, buildFormSnapshot())) {
            super.onBackPressed();
        } else {
            DialogInfoModel dialogModel = new DialogInfoModel(getString(2131823214), getString(2131824081), getString(2131825187));
            DialogUtils.showConfirm(this, dialogModel, new DialogConfirmFragment.ConfirmListener() {
                @Override
                public void onConfirm() {
                    finish();
                }

                @Override
                public void cancel() {

                }
            });
        }
    }

    /**
     * Concatenates the values of visible fields in a fixed order with no separators, so hidden
     * fields never count as changes and the string is only compared, never parsed.
     */
    private String buildFormSnapshot() {
        StringBuilder sb = new StringBuilder();
        if (layout_nation.getVisibility() == View.VISIBLE) {
            sb.append(layout_nation.getNationalityId());
        }
        if (et_last_name.getVisibility() == View.VISIBLE) {
            sb.append(et_last_name.getContentText());
        }
        if (et_first_name.getVisibility() == View.VISIBLE) {
            sb.append(et_first_name.getContentText());
        }
        if (layout_birthday.getVisibility() == View.VISIBLE) {
            sb.append(layout_birthday.getContentText());
        }
        if (et_user_phone.getVisibility() == View.VISIBLE) {
            sb.append(et_user_phone.getContentText());
            // The area code is included, so switching it alone counts as a change even when the
            // number is unchanged.
            sb.append(et_user_phone.getAreaCode());
        }
        if (et_credit_no.getVisibility() == View.VISIBLE) {
            sb.append(et_credit_no.getContentText());
        }
        if (layout_credit_type.getVisibility() == View.VISIBLE) {
            sb.append(layout_credit_type.getCredentialId());
        }
        if (layout_member_card.getVisibility() == View.VISIBLE) {
            sb.append(layout_member_card.getCardType());
        }
        if (il_member_card.getVisibility() == View.VISIBLE) {
            sb.append(il_member_card.getInputText().toString());
        }
        if (layout_nation_issue.getVisibility() == View.VISIBLE) {
            sb.append(layout_nation_issue.getNationalityId());
        }
        if (layout_card_date.getVisibility() == View.VISIBLE) {
            sb.append(layout_card_date.getDate2099());
        }
        return sb.toString();
    }

    private void fillFromOcr(OcrModel ocrModel) {
        // The credential type is set before the number so the number is entered against the
        // scanned type, and gender, birthday and expiry are copied only when CardTypeChecker
        // accepts that type.
        layout_credit_type.setType(ocrModel.getOcrType());
        if (CardTypeChecker.isPassengerCard(ocrModel.getOcrType())) {
            onOcrResult(ocrModel);
        }
        et_credit_no.setContentText(ocrModel.getNo());
    }

    @Override
    public void onContentChanged(String content) {
        // Visibility of the Chinese name fields is updated first, since it depends on the
        // nationality and credential type that may just have changed.
        syncCnNameVisibility();
        // The button is enabled only when every clause holds; the member-card clause passes when
        // no card number is typed or a card type is chosen.
        boolean enabled = et_lastcn_name.isEmpty() && et_firstcn_name.isEmpty()
                && et_last_name.isEmpty() && et_first_name.isEmpty() && et_user_phone.hasContent()
                && layout_credit_type.hasContent() && et_credit_no.validate()
                && (TextHelper.isEmptyOrNullText(il_member_card.getInputText()) || layout_member_card.hasContent())
                && tv_pwd_mwd.hasContent() && !TextHelper.isBlankOrNull(layout_gender.getGender())
                && !TextHelper.isEmptyOrNullText(layout_nation.getContentText())
                && !TextHelper.isEmptyOrNullText(layout_nation_issue.getContentText())
                && !TextHelper.isEmptyOrNullText(layout_card_date.getContentText())
                && !TextHelper.isEmptyOrNullText(layout_birthday.getContentText());
        btn_opportunity_save.setEnabled(enabled);
    }

    /**
     * When editing is limited, picks the passenger's matching credential and frequent flyer card ids from the form.
     */
    protected void fillPassengerFromForm(PassengerModel changePassenger) {

        // Outside limited editing the passenger is left untouched.
        if (getIntent().getBooleanExtra("isLimitEditType", false)) {
            changePassenger.setRealPassengerType(passengerModel.getRealPassengerType());
            String creditType = layout_credit_type.getCredentialId();
            String creditNo = et_credit_no.getContentText();
            ArrayList<PassengerModel.IdentityInfosBean> identityInfos = changePassenger.getIdentityInfos();
            ArrayList<PassengerModel.CardInfosBean> cardInfos = changePassenger.getCardInfos();

            // The first identity matching both the form's credential type and number is selected.
            for (int i = 0; i < identityInfos.size(); i++) {
                PassengerModel.IdentityInfosBean dbCard = identityInfos.get(i);
                if (TextHelper.contentEquals3(creditType, dbCard.getIdentityKind())
                        && TextHelper.contentEquals3(creditNo, dbCard.getIdentityNo())) {
                    changePassenger.setSelectCardId(dbCard.getIdentityId());
                    break;
                }
            }

            // When no match set an id, the first stored identity is used, so identityInfos must
            // not be empty here.
            if (TextHelper.isBlankOrNull(changePassenger.getSelectCardId())) {
                changePassenger.setSelectCardId(identityInfos.get(0).getIdentityId());
            }
            changePassenger.setCnorenName("EN");

            String cardType = layout_member_card.getCardType();
            String cardNum = il_member_card.getInputText().toString();

            // A frequent flyer card is selected only when a number is typed and a stored card
            // matches both company code and number; otherwise the selected card id is left as it
            // was.
            if (!TextHelper.isBlankOrNull(cardNum)) {
                for (int i = 0; i < cardInfos.size(); i++) {
                    PassengerModel.CardInfosBean infosBean = cardInfos.get(i);
                    if (TextHelper.contentEquals3(infosBean.getFfcompanyCode(), cardType)
                            && TextHelper.contentEquals3(infosBean.getFfcardNo(), cardNum)) {
                        changePassenger.setSelectFFCardId(infosBean.getId());
                        break;
                    }
                }
            }
            List<String> list = (List<String>) getIntent().getSerializableExtra("dateList");
            // Passenger type is recomputed from age on the first travel date, and is skipped when
            // the date list is missing or empty.
            if (ListUtils.isNotEmpty(list)) {
                TicketBookHelper.setPassengerTypeByAge(changePassenger, list.get(0));
            }
        }
    }

    @Override
    public void onOcrResult(@NonNull OcrModel ocrModel) {
        // Copies only gender, birth date and expiry; the credential number is set separately by
        // fillFromOcr.
        layout_gender.setGender(ocrModel.getGender());
        layout_birthday.setContentText(ocrModel.getBirth());
        layout_card_date.setContentText(ocrModel.getExpiryDate());
    }

    private void syncCnNameVisibility() {
        // Only under the VeldeLix flag with credential type "P" are the Chinese name fields shown
        // or hidden by nationality; otherwise their visibility stays as it is.
        if (getIntent().getBooleanExtra("isVeldeLix", false) && TextHelper.contentEquals3(layout_credit_type.getCredentialId(), "P")) {
            if (layout_nation.isChineseNationality()) {
                et_lastcn_name.setVisibility(View.VISIBLE);
                et_firstcn_name.setVisibility(View.VISIBLE);
            } else {
                et_lastcn_name.setVisibility(View.GONE);
                et_firstcn_name.setVisibility(View.GONE);
            }
        }
    }

}
