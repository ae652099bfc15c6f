/*
 * Edits the details of one passenger for a ticket booking, prefilling the bound form widgets from
 * a passenger model passed in the intent and letting a subclass save the result. handleIntent sets
 * up the toolbar and calls initPassengerData, which fills the fields and stores a text snapshot of
 * them. Each field change reports back through onContentChanged, which reshapes the form for the
 * chosen credential type and then decides whether the save button is enabled. Saving runs input
 * validation and then the abstract submitPassenger, which can use applyInputToPassenger to copy
 * credential and card ids onto a model. OCR results flow through fillFromOcr and onOcrResult into
 * the credential, gender, birthday and expiry fields.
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

import com.talrarix.base.model.common.NationModel;
import com.talrarix.base.model.ocr.OcrModel;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.MvpBaseActivity;
import com.zalnolia.talrarix.common.dialogfragment.DialogConfirmFragment;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.utils.ListUtils;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.utils.DialogUtils;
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

import app.mvp.MvpView;

import app.ticket2.TicketBookHelper;

import app.booking3.CardTypeChecker;

import listener.AirEditTextListener;

import input.InputValidator;

import ocr.OcrCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * Base screen for the passenger edit form; subclasses supply the view type and the save behaviour,
 * and this class receives field-change and OCR callbacks from its own widgets.
 */
@NBSInstrumented
public abstract class TicketChinaEditBaseActivity<T extends MvpView> extends MvpBaseActivity<T> implements AirEditTextListener, OcrCallback {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.iv_toolbar_back)
    ImageView iv_toolbar_back;
    @BindView(R.id.tv_toolbar_title)
    TextView tv_toolbar_title;
    @BindView(R.id.et_lastname)
    protected OneCnEnEditText et_lastname;
    @BindView(R.id.et_firstname)
    protected OneCnEnEditText et_firstname;

    @BindView(R.id.et_enfirst_name)
    protected OneEnglishEditText et_enfirst_name;
    @BindView(R.id.et_enlast_name)
    protected OneEnglishEditText et_enlast_name;
    @BindView(R.id.layout_gender)
    protected GenderLayout layout_gender;

    @BindView(R.id.layout_nation)
    protected NationLayout layout_nation;
    @BindView(R.id.layout_birthday)
    protected BirthdayLayout layout_birthday;

    @BindView(R.id.et_user_phone)
    protected OnePhoneEditText et_user_phone;
    @BindView(R.id.et_credit_no)
    protected OneCreditEditText et_credit_no;
    @BindView(R.id.layout_credit_type)
    protected PassengerCreditTypeView layout_credit_type;
    @BindView(R.id.tv_pwd_mwd)
    OnePMwdEditText tv_pwd_mwd;
    @BindView(R.id.btn_opportunity_save)
    protected Button btn_opportunity_save;
    @BindView(R.id.layout_member_card)
    protected PassengerCardTypeView layout_member_card;
    @BindView(R.id.il_member_card)
    protected MemberCardLayout il_member_card;
    @BindView(R.id.layout_nation_issue)
    protected NationLayout layout_nation_issue;
    @BindView(R.id.layout_card_date)
    protected DateLayout layout_card_date;
    /**
     * Container around the issuing-nation and expiry-date rows; it is shown while either of those
     * two rows is visible.
     */
    @BindView(R.id.layout_card_validdate)
    View view_cardvaliddate;
    @BindView(R.id.tv_card_scan)
    TextView tv_card_scan;
    @BindView(R.id.il_card_number)
    protected MemberCardLayout il_card_number;
    /**
     * Passenger taken from the intent extra in initPassengerData; applyInputToPassenger reads its
     * real passenger type when building the model to save.
     */
    protected PassengerModel passenger;
    /**
     * Text of the visible fields right after prefilling; onBackPressed compares it with the
     * current text to detect edits.
     */
    private String inputSnapshot = "";

    @Override
    protected void handleIntent(Intent intent) {
        // Page name is set before the toolbar and the field data, so it is in place before any
        // field is filled.
        pageName = "JPYD14";
        ToolbarUtils.setupToolbarWithTitle(this, toolbar, iv_toolbar_back, tv_toolbar_title, getString(R.string.passenger_information));
        initPassengerData();
    }

    @Override
    public void onBackPressed() {
        // If the visible fields still produce the same text as when the form was loaded, nothing
        // was edited and the screen closes without asking.
        if (TextHelper.contentEquals3(inputSnapshot, collectInputText())) {
            super.onBackPressed();
            return;
        }
        DialogUtils.showConfirm(this, new DialogInfoModel(getString(R.string.tips), getString(R.string.dialog_give_up),
                getString(R.string.cancel)), new DialogConfirmFragment.ConfirmListener() {
            @Override
            public void onConfirm() {
                // Only a confirmed discard closes the screen; the empty cancel callback keeps the
                // user on the form with their edits.
                finish();
            }

            @Override
            public void cancel() {

            }
        });
    }

    @OnClick({R.id.btn_opportunity_save, R.id.tv_card_scan})
    public void onClick(View view) {
        // The enter and exit instrumentation calls wrap the whole dispatch, so both clicks are
        // recorded the same way.
        NBSActionInstrumentation.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.btn_opportunity_save: {
                checkAndSubmit();
                break;
            }
            case R.id.tv_card_scan: {
                startCardScan();
                break;
            }
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * Validate input fields and create/update passenger if valid.
     */
    private void checkAndSubmit() {
        // Only the credential number and phone are checked here; the other fields are gated
        // earlier by the save button's enabled state from onContentChanged.
        if (InputValidator.validate(et_credit_no, et_user_phone)) {
            submitPassenger();
        }
    }

    /**
     * Launch OCR card scanning dialog.
     */
    private void startCardScan() {
        // The scan dialog is opened for every card type, and its result is handed to fillFromOcr.
        DialogUtils.showOcrDialog(this, "ALL", this::fillFromOcr);
    }

    /**
     * Chooses the name language for an identity: kind "C" gives "CN", kind "P" gives "EN", and any
     * other kind keeps the value already stored on the identity.
     */
    private String getCnorenNameByIdentity(PassengerModel.IdentityInfosBean identityInfosBean) {
        if (TextHelper.contentEquals3(identityInfosBean.getIdentityKind(), "C")) {
            return "CN";
        } else if (TextHelper.contentEquals3(identityInfosBean.getIdentityKind(), "P")) {
            return "EN";
        } else {
            return identityInfosBean.getCnorenName();
        }

    }

    /**
     * Collect all visible input field values into a concatenated string
     * for detecting whether user has modified any fields.
     */
    private String collectInputText() {
        // Hidden fields are skipped, so a value left in a field that a credential change has
        // hidden does not count as an edit.
        StringBuilder sb = new StringBuilder();
        if (layout_nation.getVisibility() == View.VISIBLE) {
            sb.append(layout_nation.getNationalityId());
        }
        if (et_lastname.getVisibility() == View.VISIBLE) {
            sb.append(et_lastname.getContentText());
        }
        if (et_firstname.getVisibility() == View.VISIBLE) {
            sb.append(et_firstname.getContentText());
        }
        if (et_enlast_name.getVisibility() == View.VISIBLE) {
            sb.append(et_enlast_name.getContentText());
        }
        if (et_enfirst_name.getVisibility() == View.VISIBLE) {
            sb.append(et_enfirst_name.getContentText());
        }
        if (layout_birthday.getVisibility() == View.VISIBLE) {
            sb.append(layout_birthday.getContentText());
        }
        if (et_user_phone.getVisibility() == View.VISIBLE) {
            sb.append(et_user_phone.getContentText());
            // The area code is appended after the number, so changing only the area code still
            // changes the snapshot.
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

    private void initPassengerData() {
        // dateList holds the travel dates; with dates d0, d1, d2 the birthday limit end is d0
        // (first) and the limit start is d2 (last).
        List<String> dateList = (List<String>) getIntent().getSerializableExtra("dateList");
        String birthdayLimitEnd = "";
        String birthdayLimitStart = "";
        if (ListUtils.isNotEmpty(dateList)) {
            birthdayLimitEnd = dateList.get(0);
            birthdayLimitStart = dateList.get(dateList.size() - 1);
        }
        PassengerModel passenger = getIntent().getParcelableExtra("passengerModel");
        boolean isStudentTicket = getIntent().getBooleanExtra("isStudentTicket", false);
        this.passenger = passenger;
        boolean isVeldeLix = getIntent().getBooleanExtra("isVeldeLix", false);
        // This flag is read again from the intent in updateVeldeLixVisibility on every content
        // change.
        if (isVeldeLix) {
            layout_credit_type.setVeldeLix(-1);
        }

        // Every editable widget reports to this activity, so any edit reaches onContentChanged and
        // rechecks the save button.
        et_lastname.setAirEditTextListener(this);
        et_firstname.setAirEditTextListener(this);
        et_enlast_name.setAirEditTextListener(this);
        et_enfirst_name.setAirEditTextListener(this);
        et_credit_no.setLimitPassenger(true);
        et_credit_no.setAirEditTextListener(this);
        et_credit_no.setOcrListener(this);
        // The credential-type view gets the number field so it can work with it when the type
        // changes; bindLayouts below also hands it the issuing-nation and expiry rows.
        layout_credit_type.setup(this, false, et_credit_no);
        tv_pwd_mwd.setAirEditTextListener(this);
        layout_gender.setAirEditTextListener(this);
        layout_nation.setAirEditTextListener(this);
        layout_birthday.setAirEditTextListener(this);
        et_user_phone.setAirEditTextListener(this);
        il_member_card.setAirEditTextListener(this);
        layout_nation_issue.setAirEditTextListener(this);
        layout_card_date.setAirEditTextListener(this);
        layout_member_card.bind(this, passenger, il_member_card);
        // The expiry date picker starts from the last travel date.
        layout_card_date.setStartDate(birthdayLimitStart);
        layout_credit_type.bindLayouts(layout_nation_issue, layout_card_date);
        layout_credit_type.bind(passenger, false, isStudentTicket);

        String pwdMwdType = getIntent().getStringExtra("pwdMwdType");
        String childAge = getIntent().getStringExtra("childAge");
        // The extra field is shown only for a recognised type; the stored number is prefilled only
        // when the passenger's stored kind equals the requested type, otherwise the field starts
        // empty with the type selected.
        if (TicketBookHelper.isPwmdType(pwdMwdType)) {
            String disOfficerCredentialNo = passenger.getDisOfficerCredentialNo();
            if (TextHelper.contentEquals3(pwdMwdType, passenger.getDisOfficerCredentialKind())) {
                tv_pwd_mwd.setContentText(disOfficerCredentialNo);
            }
            tv_pwd_mwd.selectByCode(pwdMwdType);
            tv_pwd_mwd.setVisibility(View.VISIBLE);
        }
        String enLastName = passenger.getLastName();
        String enFirstName = passenger.getFirstName();
        String cnLastName = passenger.getCnLastName();
        String cnFirstName = passenger.getCnFirstName();
        // A null birthday is turned into a safe string before it is shown.
        layout_birthday.setContentText(StringUtils2.toSafeString(passenger.getBirthday()));

        // limit the selectable birthday range by the travel dates
        if (getIntent().getBooleanExtra("isLimitEditType", true) && !passenger.isDefaultPassenger()) {
            boolean useInf = getIntent().getBooleanExtra("isHaveInf", false);
            String[] birthdayRange = TicketBookHelper.getBirthdayRange(passenger, birthdayLimitEnd, useInf);
            // With two or more travel dates, the first range element is replaced by the one
            // computed from the last date while the rest stays from the first date; for dates d0
            // and d2 the result is [range(d2)[0], range(d0)[1], ...].
            if (dateList.size() >= 2) {
                String[] birthdayRangeEnd = TicketBookHelper.getBirthdayRange(passenger, dateList.get(dateList.size() - 1), useInf);
                birthdayRange[0] = birthdayRangeEnd[0];
            }
            layout_birthday.setDate(birthdayRange);
        }
        // A child age range takes priority: when it is set, the student lock below does not run,
        // even for a student ticket.
        if (!TextHelper.isBlankOrNull(childAge)) {
            // Same first-element merge as above, but with ranges split from the child age text
            // instead of the passenger.
            String[] birthdayRange = TicketBookHelper.splitDateRange(childAge, birthdayLimitEnd);
            if (dateList.size() >= 2) {
                String[] birthdayRangeEnd = TicketBookHelper.splitDateRange(childAge, dateList.get(dateList.size() - 1));
                birthdayRange[0] = birthdayRangeEnd[0];
            }
            layout_birthday.setDate(birthdayRange);
        } else if (isStudentTicket) {
            // For a student ticket without a child age the names cannot be edited and card
            // scanning is hidden, so OCR cannot change the person's details.
            et_lastname.setEnabled(false);
            et_firstname.setEnabled(false);
            et_enlast_name.setEnabled(false);
            et_enfirst_name.setEnabled(false);
            tv_card_scan.setVisibility(View.GONE);
        }
        et_lastname.setContentText(cnLastName);
        et_firstname.setContentText(cnFirstName);
        et_enlast_name.setContentText(enLastName);
        et_enfirst_name.setContentText(enFirstName);
        et_user_phone.setAreaAndNation(passenger.getAreaCode(), passenger.getNationalityId());
        et_user_phone.setContentText(StringUtils2.toSafeString(passenger.getPassengerPhone()));
        layout_gender.setGender(passenger.getGender());
        layout_nation.setNationalityId(passenger.getNationalityId());
        // The snapshot is taken after every field is filled; taking it earlier would make any
        // prefilled value look like an edit and trigger the discard prompt.
        inputSnapshot = collectInputText();
    }

    /**
     * Fill activity fields with OCR scan result.
     */
    private void fillFromOcr(OcrModel ocrModel) {
        // The credential type is set before the number, so the type view switches first and the
        // number lands in a field set up for that type.
        layout_credit_type.setType(ocrModel.getOcrType());
        // Personal details are copied only for card types the checker accepts as passenger cards;
        // the number is set for every scan.
        if (CardTypeChecker.isPassengerCard(ocrModel.getOcrType())) {
            onOcrResult(ocrModel);
        }
        et_credit_no.setContentText(ocrModel.getNo());
    }

    /**
     * Called only after checkAndSubmit's validation passes; subclasses decide how the passenger is
     * created or updated.
     */
    protected abstract void submitPassenger();

    /**
     * Refresh the field layout and enable the save button only when all visible fields are filled in.
     */
    @Override
    public void onContentChanged(String what) {
        // The layout is recomputed before the enabled check, because the check skips hidden fields
        // and must see the new visibility.
        updateFieldsByCredential(what);
        // Runs after the credential update so its choice about the Chinese name fields is the one
        // that stays.
        updateVeldeLixVisibility();
        // Gender, nation, issuing nation, expiry date and birthday block saving only while
        // visible; for example under credential "C" gender, birthday, nation, issuing nation and
        // expiry are hidden, so only the name, phone, credential and extra-type checks apply.
        boolean enabled = et_lastname.isEmpty() && et_firstname.isEmpty() && et_user_phone.hasContent()
                && layout_credit_type.hasContent() && et_credit_no.validate() && tv_pwd_mwd.hasContent()
                && et_enlast_name.isEmpty() && et_enfirst_name.isEmpty()
                && (layout_gender.getVisibility() != View.VISIBLE || !TextHelper.isBlankOrNull(layout_gender.getGender()))
                && (layout_nation.getVisibility() != View.VISIBLE || !TextHelper.isEmptyText(layout_nation.getContentText()))
                && (layout_nation_issue.getVisibility() != View.VISIBLE || !TextHelper.isEmptyText(layout_nation_issue.getContentText()))
                && (layout_card_date.getVisibility() != View.VISIBLE || !TextHelper.isBlankOrNull(layout_card_date.getDate2099()))
                && (layout_birthday.getVisibility() != View.VISIBLE || !TextHelper.isEmptyText(layout_birthday.getContentText()));
        btn_opportunity_save.setEnabled(enabled);
    }

    /**
     * Update English name fields based on the selected document type.
     * Shows/hides fields appropriately per document type.
     */
    protected void updateFieldsByCredential(String what) {
        // Only the refresh signal rebuilds the layout; every other change leaves the field
        // visibility as it is.
        if ("view_need_reflush".equals(what)) {// 刷新证件类型
            String credential = layout_credit_type.getCredentialId();
            // Defaults match "P" and any unlisted type: Chinese names hidden, English names,
            // gender, birthday, nation, issuing nation and expiry shown, with last-name and
            // first-name labels.
            int visibility = View.GONE;
            int thirdVisibility = View.VISIBLE;
            int cardEndDateVisibility = View.VISIBLE;
            int cnNameVisibility = View.VISIBLE;
            int nationVisibility = View.VISIBLE;
            int genderVisibility = View.VISIBLE;
            int birthdayVisibility = View.VISIBLE;
            String enFirstNameText = getString(R.string.last_name_string);
            String enLastNameText = getString(R.string.first_name_string);
            String enFirstNameHintText = getString(R.string.last_name_hint);
            String enLastNameHintText = getString(R.string.first_name_hint);
            if ("P".equals(credential)) {
                // the default layout applies
            } else if ("C".equals(credential)) {
                visibility = View.VISIBLE;
                thirdVisibility = View.GONE;
                genderVisibility = View.GONE;
                birthdayVisibility = View.GONE;
                nationVisibility = View.GONE;
                cnNameVisibility = View.GONE;
                cardEndDateVisibility = View.GONE;
            } else if ("PRD".equals(credential) || "DM".equals(credential)) {
                enFirstNameText = getString(R.string.have_one_name);
                enLastNameText = getString(R.string.first_name);
                enFirstNameHintText = getString(R.string.exm_have_one_name);
                enLastNameHintText = getString(R.string.notice_en_last_name);
            } else if ("TID".equals(credential) || "MP".equals(credential) || "OC".equals(credential) || "MHI".equals(credential)
                    || "RP".equals(credential)) {
                // For these types the nation currently selected decides the layout; a Chinese
                // nationality switches to Chinese names and hides English names, gender and
                // expiry.
                String nationId = layout_nation.getNationalityId();
                boolean isChineseName = NationModel.Companion.isChina(nationId);
                if (isChineseName) {
                    visibility = View.VISIBLE;
                    thirdVisibility = View.GONE;
                    genderVisibility = View.GONE;
                    cardEndDateVisibility = View.GONE;
                }
            } else if ("S".equals(credential)) {
                String nationId = layout_nation.getNationalityId();
                boolean isChineseName = NationModel.Companion.isChina(nationId);
                // For "S" only the Chinese names follow the nationality; everything else keeps the
                // default.
                visibility = isChineseName ? View.VISIBLE : View.GONE;
            }
            et_lastname.setVisibility(visibility);
            et_firstname.setVisibility(visibility);
            et_enlast_name.setVisibility(thirdVisibility);
            et_enfirst_name.setVisibility(thirdVisibility);
            layout_gender.setVisibility(genderVisibility);
            layout_birthday.setVisibility(birthdayVisibility);
            // The first-named text is the title of the last-name field, and the second-named text
            // is the title of the first-name field.
            et_enlast_name.setTitleText(enFirstNameText);
            et_enfirst_name.setTitleText(enLastNameText);
            et_enlast_name.setHintText(enFirstNameHintText);
            et_enfirst_name.setHintText(enLastNameHintText);
            // Each value here is already VISIBLE or GONE, so the mapping keeps it as it is.
            layout_nation.setVisibility(nationVisibility == View.VISIBLE ? View.VISIBLE : View.GONE);
            // The issuing-nation row follows the Chinese-name flag, which only "C" changes, so
            // only "C" hides it.
            layout_nation_issue.setVisibility(cnNameVisibility == View.VISIBLE ? View.VISIBLE : View.GONE);
            layout_card_date.setVisibility(cardEndDateVisibility);
            // For "C" both the issuing-nation and expiry rows are hidden, so the container hides
            // too; for every other branch the issuing-nation row stays visible, so the container
            // stays visible.
            view_cardvaliddate.setVisibility(cnNameVisibility == View.VISIBLE || cardEndDateVisibility == View.VISIBLE ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Show or hide the Chinese name fields of air-train tickets by the selected nationality.
     */
    private void updateVeldeLixVisibility() {
        boolean isVeldeLix = getIntent().getBooleanExtra("isVeldeLix", false);
        // Applies only when the intent flag is set and the passport type is selected; in that case
        // the nation selection alone decides whether the Chinese names appear.
        if (isVeldeLix && layout_credit_type.isPassport()) {
            if (layout_nation.isChineseNationality()) {
                et_lastname.setVisibility(View.VISIBLE);
                et_firstname.setVisibility(View.VISIBLE);
            } else {
                et_lastname.setVisibility(View.GONE);
                et_firstname.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Apply user input field values onto the passenger model.
     */
    protected void applyInputToPassenger(PassengerModel passengerModel) {
        // The flag defaults to false when absent here, so without it the model is returned
        // unchanged.
        boolean isLimitEditType = getIntent().getBooleanExtra("isLimitEditType", false);
        if (isLimitEditType) {
            passengerModel.setRealPassengerType(passenger.getRealPassengerType());
            String credentialType = layout_credit_type.getCredentialId();
            String credentialNo = et_credit_no.getContentText();
            ArrayList<PassengerModel.IdentityInfosBean> iinfList = passengerModel.getIdentityInfos();
            ArrayList<PassengerModel.CardInfosBean> cinfList = passengerModel.getCardInfos();
            // Picks the stored identity whose kind and number both match the current input and
            // takes its id and name language from it.
            for (int i = 0; i < iinfList.size(); i++) {
                PassengerModel.IdentityInfosBean infosBean = iinfList.get(i);
                if (TextHelper.contentEquals3(credentialType, infosBean.getIdentityKind()) &&
                        TextHelper.contentEquals3(credentialNo, infosBean.getIdentityNo())) {// 遍历原passenger的证件列表，修改passengerModel的证件id
                    passengerModel.setSelectCardId(infosBean.getIdentityId());
                    passengerModel.setCnorenName(getCnorenNameByIdentity(infosBean));
                    break;
                }
            }
            // If no identity matched, the first one is used; this needs the list to contain at
            // least one identity.
            if (TextHelper.isBlankOrNull(passengerModel.getSelectCardId())) {
                passengerModel.setSelectCardId(iinfList.get(0).getIdentityId());
                passengerModel.setCnorenName(getCnorenNameByIdentity(iinfList.get(0)));
            }
            String ffCompanyCode = layout_member_card.getCardType();
            String ffCardNo = il_member_card.getInputText().toString();
            // A blank member-card number gives "0" as the card id; a number with no matching
            // stored card leaves the card id as it already was.
            if (!TextHelper.isBlankOrNull(ffCardNo)) {
                for (int i = 0; i < cinfList.size(); i++) {
                    PassengerModel.CardInfosBean cardInfosBean = cinfList.get(i);
                    if (TextHelper.contentEquals3(cardInfosBean.getFfcompanyCode(), ffCompanyCode) &&
                            TextHelper.contentEquals3(cardInfosBean.getFfcardNo(), ffCardNo)) {// 遍历原passenger的会员卡，修改passengerModel的id
                        passengerModel.setSelectFFCardId(cardInfosBean.getId());
                        break;
                    }
                }
            } else {
                passengerModel.setSelectFFCardId("0");
            }
            List<String> dateList = (List<String>) getIntent().getSerializableExtra("dateList");
            // The passenger type is recalculated by age against the first travel date, the same
            // date used as the birthday limit end.
            if (ListUtils.isNotEmpty(dateList)) {
                TicketBookHelper.setPassengerTypeByAge(passengerModel, dateList.get(0));
            }
        }
    }

    /**
     * Called when OCR produces a result. Fill personal info fields.
     */
    @Override
    public void onOcrResult(@NonNull OcrModel ocrModel) {
        // Only gender, birthday and expiry are copied; the credential number is set separately by
        // fillFromOcr.
        layout_gender.setGender(ocrModel.getGender());
        layout_birthday.setContentText(ocrModel.getBirth());
        layout_card_date.setContentText(ocrModel.getExpiryDate());
    }

    @Override
    protected int getLayoutId4() {
        // Layout holding all the views bound by the fields above.
        return R.layout.activity_edit_passenger_china;
    }
}
