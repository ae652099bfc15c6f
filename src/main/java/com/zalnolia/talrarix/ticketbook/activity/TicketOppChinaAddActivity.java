/*
 * Collects one passenger's details on a form and saves them, either through the presenter as a map
 * for a signed-in user or as the head of a local passenger list built from the launch extras.
 * Every input widget reports changes to onContentChanged, which re-derives which fields are shown
 * from the credential type and nationality and then gates the save button on the visible fields.
 * submitPassenger reads only the visible fields into a map of identity, card and contact data. The
 * presenter calls back through showPassengerLoading or showPassengers, and each shows a message
 * before finishing with RESULT_OK. OCR scans prefill the credential type, number and related
 * fields.
 */
package com.zalnolia.talrarix.ticketbook.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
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
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.MvpBaseActivity;
import com.zalnolia.talrarix.common.dialogfragment.DialogConfirmFragment;
import com.zalnolia.talrarix.common.utils.AppConfigHolder;
import com.zalnolia.talrarix.common.utils.ViewUtils;
import com.zalnolia.talrarix.common.utils.JsonUtils;
import com.zalnolia.talrarix.common.utils.AnalyticsUtils;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.utils.ListUtils;
import com.zalnolia.talrarix.common.utils.DialogUtils;
import com.zalnolia.talrarix.common.utils.ToolbarUtils;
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
import com.zalnolia.talrarix.model.PassengerModel;
import com.zalnolia.talrarix.model.dialog.DialogInfoModel;
import com.zalnolia.talrarix.model.ticket_book.OppBundleModel;
import com.zalnolia.talrarix.ticketbook.view.AirTicketPassengeLayout;
import com.zalnolia.talrarix.ticketbook.view.PassengerCreditTypeView;

import listener.AirEditTextListener;
import input.InputValidator;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.user.UserSession;

import app.input.PassengerListView;

import app.ticket.presenter.PassengerSubmitPresenter;

import app.booking3.CardTypeChecker;

import app.ticket2.TicketBookHelper;

import app.passenger.FlagChecks;

import ocr.OcrCallback;

/**
 * 添加乘机人
 */
public class TicketOppChinaAddActivity extends MvpBaseActivity<PassengerSubmitPresenter> implements AirEditTextListener, PassengerListView, OcrCallback {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.iv_toolbar_back)
    ImageView ivToolbarBack;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.et_last_name)
    OneCnEnEditText etLastName;
    @BindView(R.id.et_first_name)
    OneCnEnEditText etFirstName;
    @BindView(R.id.et_user_phone)
    OnePhoneEditText etUserPhone;
    @BindView(R.id.tv_credit_type)
    PassengerCreditTypeView tvCreditType;
    @BindView(R.id.et_credit_no)
    OneCreditEditText etCreditNo;
    @BindView(R.id.tv_pwd_mwd)
    OnePMwdEditText tvPwdMwd;
    @BindView(R.id.et_enlast_name)
    OneEnglishEditText etEnLastName;
    @BindView(R.id.et_enfirst_name)
    OneEnglishEditText etEnFirstName;
    @BindView(R.id.layout_gender)
    GenderLayout layoutGender;
    @BindView(R.id.layout_nation)
    NationLayout layoutNation;
    @BindView(R.id.il_member_card)
    MemberCardLayout ilMemberCard;
    @BindView(R.id.sl_ff_card_type)
    FFCardTypeLayout slFfCardType;
    @BindView(R.id.layout_birthday)
    BirthdayLayout layoutBirthday;
    @BindView(R.id.layout_card_date)
    DateLayout layoutCardDate;
    @BindView(R.id.layout_nation_issue)
    NationLayout layoutNationIssue;
    @BindView(R.id.view_cardvaliddate)
    View view_cardvaliddate;
    @BindView(R.id.btn_opportunity_save)
    Button btnOpportunitySave;
    /**
     * Launch options read from the "OppBundleModel" extra in handleIntent. Its veldeLix flag
     * changes name visibility, the credential type view, and which identity fields are submitted.
     */
    private OppBundleModel oppBundleModel;

    /**
     * Opens the form with request code 15, so the caller tells this result apart from the
     * startWithBundle path's request code 4.
     */
    public static void start(Activity activity, OppBundleModel model) {
        Intent intent = new Intent(activity, TicketOppChinaAddActivity.class);
        intent.putExtra("OppBundleModel", model);
        activity.startActivityForResult(intent, 15);
    }

    /**
     * Puts an empty OppBundleModel first and then merges the caller's bundle, so a bundle carrying
     * its own "OppBundleModel" key replaces the empty one. This path is meant to supply the
     * startDate, count and selected-passenger extras that the signed-out branch of submitPassenger
     * reads.
     */
    public static void startWithBundle(Activity activity, Bundle bundle) {
        Intent intent = new Intent(activity, TicketOppChinaAddActivity.class);
        intent.putExtra("OppBundleModel", new OppBundleModel());
        intent.putExtras(bundle);
        activity.startActivityForResult(intent, 4);
    }

    @OnClick({R.id.btn_opportunity_save, R.id.btn_ocr_scan})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_opportunity_save:
                if (!UserSession.isLogin()) {
                    // Tracked only when not logged in, before submitting.
                    AnalyticsUtils.trackEventAsync("JPYDKEY65");
                }
                submitPassenger();
                break;
            case R.id.btn_ocr_scan:
                openOcrScan();
                break;
            default:
                break;
        }
    }

    /**
     * Called by every widget registered in handleIntent. Visibility is refreshed before the enable
     * check, because each optional layout counts toward the check only while it is VISIBLE.
     */
    @Override
    public void onContentChanged(String property) {
        refreshFieldVisibility(property);
        updateNameFieldsVisibility();
        // The button enables only when every listed widget check passes and each of gender, card
        // date, issuing nation, nationality and birthday is either hidden or holds non-blank text.
        // For example, with credential type "C", refreshFieldVisibility hides all five, so only
        // the text-field checks matter.
        boolean enabled = etLastName.isEmpty() && etFirstName.isEmpty()
                && etUserPhone.hasContent() && tvCreditType.hasContent() && etCreditNo.validate()
                && tvPwdMwd.hasContent() && etEnLastName.isEmpty() && etEnFirstName.isEmpty()
                && (layoutGender.getVisibility() != View.VISIBLE
                        || !TextHelper.isBlankOrNull(layoutGender.getGender()))
                && (layoutCardDate.getVisibility() != View.VISIBLE
                        || !TextHelper.isBlankOrNull(layoutCardDate.getDate2099()))
                // 签发国显示时必填
                && (layoutNationIssue.getVisibility() != View.VISIBLE
                        || !TextHelper.isEmptyOrNullText(layoutNationIssue.getContentText()))
                // 只要国籍有显示就要校验
                && (layoutNation.getVisibility() != View.VISIBLE
                        || !TextHelper.isEmptyOrNullText(layoutNation.getContentText()))
                && (layoutBirthday.getVisibility() != View.VISIBLE
                        || !TextHelper.isEmptyOrNullText(layoutBirthday.getContentText()));
        btnOpportunitySave.setEnabled(enabled);
    }

    @Override
    protected int getLayoutId4() {
        return 2131558758;
    }

    @Override
    protected void handleIntent(Intent intent) {
        // Wires the listeners before setting initial values, so setFixedType, setFFCardType and
        // setDefaultNationality can report through onContentChanged.
        pageName = "JPYD14";
        ToolbarUtils.setupToolbarWithTitle(this, toolbar, ivToolbarBack, tvToolbarTitle,
                getString(2131824519));
        oppBundleModel = (OppBundleModel) intent.getSerializableExtra("OppBundleModel");
        String tpt = oppBundleModel.getPwdMwd();
        etLastName.setAirEditTextListener(this);
        etFirstName.setAirEditTextListener(this);
        etEnLastName.setAirEditTextListener(this);
        etEnFirstName.setAirEditTextListener(this);
        etCreditNo.setLimitPassenger(true);
        etCreditNo.setAirEditTextListener(this);
        etCreditNo.setOcrListener(this);
        tvCreditType.setup(this, false, etCreditNo);
        // The form starts on credential type "C", whose display name comes from the app config.
        tvCreditType.updateCredit("C",
                AppConfigHolder.getAppConfig().getCredentialName("C"));
        tvPwdMwd.setAirEditTextListener(this);
        // tpt, the fixed type from the bundle, is applied to the extra credential field. That
        // field becomes visible only when TicketBookHelper.isPwmdType accepts it.
        tvPwdMwd.setFixedType(tpt);
        layoutGender.setAirEditTextListener(this);
        layoutNation.setAirEditTextListener(this);
        layoutBirthday.setAirEditTextListener(this);
        etUserPhone.setAirEditTextListener(this);
        slFfCardType.setAirEditTextListener(this);
        slFfCardType.setFFCardType("CA");
        slFfCardType.setAlertTitle(getString(2131825081));
        ilMemberCard.setAirEditTextListener(this);
        layoutCardDate.setAirEditTextListener(this);
        layoutNationIssue.setAirEditTextListener(this);
        layoutNation.setDefaultNationality();
        if (oppBundleModel.isVeldeLix()) {
            tvCreditType.setVeldeLix(-1);
        }
        // Links the credential type view to the issuing-nation and card-date layouts.
        tvCreditType.bindLayouts(layoutNationIssue, layoutCardDate);
        if (TicketBookHelper.isPwmdType(tpt)) {
            tvPwdMwd.setVisibility(View.VISIBLE);
        }
        // The presenter is created here, so submitPassenger and the result callbacks depend on
        // handleIntent having run.
        presenter = new PassengerSubmitPresenter();
    }

    /**
     * Runs after refreshFieldVisibility on every change and can override its Chinese-name
     * visibility. With veldeLix set and a passport selected, the Chinese name fields follow the
     * nationality: shown for Chinese nationality, hidden otherwise. In every other case the
     * refresh result stands.
     */
    private void updateNameFieldsVisibility() {
        if (oppBundleModel.isVeldeLix()) {
            if (tvCreditType.isPassport()) {
                if (layoutNation.isChineseNationality()) {
                    etLastName.setVisibility(View.VISIBLE);
                    etFirstName.setVisibility(View.VISIBLE);
                } else {
                    etLastName.setVisibility(View.GONE);
                    etFirstName.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Acts only on the "view_need_reflush" property. Other change events leave visibility as it
     * is.
     */
    private void refreshFieldVisibility(String property) {
        if (!"view_need_reflush".equals(property)) {
            return;
        }
        // 卡类
        String cardType = tvCreditType.getCredentialId();
        String lastName = getString(2131824873);
        String firstName = getString(2131824872);
        String enLastName = getString(2131821962);
        String enFirstName = getString(2131821961);

        // Defaults, kept for any credential type not matched below: English names, gender,
        // birthday, nationality, card date and issuing nation are shown, and Chinese names are
        // hidden.
        boolean isShowNation = true;
        int cn = View.GONE;
        int en = View.VISIBLE;
        int genderVisibility = View.VISIBLE;
        int birthdayVisibility = View.VISIBLE;
        boolean isShowDate = true;
        boolean isShowNationIssue = true;

        if ("C".equals(cardType)) {
            cn = View.VISIBLE;
            en = View.GONE;
            genderVisibility = View.GONE;
            birthdayVisibility = View.GONE;
            isShowNation = false;
            isShowDate = false;
            isShowNationIssue = false;
        } else if ("PRD".equals(cardType) || "DM".equals(cardType)) {
            lastName = getString(2131824877);
            firstName = getString(2131824875);

            enLastName = getString(2131825605);
            enFirstName = getString(2131822281);
        } else if ("TID".equals(cardType) ||
                "MP".equals(cardType) ||
                "MHI".equals(cardType) ||
                "RP".equals(cardType)) {
            // For these types with a Chinese nationality, Chinese names replace English ones,
            // gender is hidden and the card date is hidden. The issuing nation stays shown, so the
            // divider stays visible.
            String nation = layoutNation.getNationalityId();
            boolean isChina = NationModel.Companion.isChina(nation);
            if (isChina) { // 选择的国家为中国
                cn = View.VISIBLE;
                en = View.GONE;
                genderVisibility = View.GONE;
            }
            isShowDate = !isChina;
        } else if ("S".equals(cardType)) {
            // For "S" with a Chinese nationality, the Chinese name fields are added while the
            // English fields stay visible, so both name pairs are submitted.
            String nation = layoutNation.getNationalityId();
            boolean isChina = NationModel.Companion.isChina(nation);
            if (isChina) {
                cn = View.VISIBLE;
            }
        }
        etLastName.setVisibility(cn);
        etFirstName.setVisibility(cn);
        etEnLastName.setVisibility(en);
        etEnFirstName.setVisibility(en);
        layoutGender.setVisibility(genderVisibility);
        layoutBirthday.setVisibility(birthdayVisibility);

        etEnLastName.setTitleText(enLastName);
        etEnFirstName.setTitleText(enFirstName);

        // The English name fields take their hints from the lastName and firstName strings, which
        // the "PRD" and "DM" branch also changes.
        etEnLastName.setHintText(lastName);
        etEnFirstName.setHintText(firstName);

        layoutNation.setVisibility(isShowNation ? View.VISIBLE : View.GONE);
        layoutNationIssue.setVisibility(isShowNationIssue ? View.VISIBLE : View.GONE);
        layoutCardDate.setVisibility(isShowDate ? View.VISIBLE : View.GONE);
        // The divider shows while either the issuing nation or the card date is visible. It is
        // hidden only when both are, as with type "C".
        view_cardvaliddate.setVisibility((isShowNationIssue || isShowDate)
                ? View.VISIBLE : View.GONE);
    }

    private void submitPassenger() {

        // Stops before building anything when the credential number or phone fails validation.
        if (!InputValidator.validate(etCreditNo, etUserPhone)) return;
        Map<String, Object> map = new HashMap<>();
        // Nationality stays empty unless its layout is visible. The ID-card branch below overrides
        // it.
        String nationId = "";
        if (layoutNation.getVisibility() == View.VISIBLE) {
            nationId = layoutNation.getNationalityId();
        }
        String birthday = layoutBirthday.getVisibility() == View.VISIBLE ?
                layoutBirthday.getContentText().toString() : layoutBirthday.getContentText().toString();
        String gender = layoutGender.getGender();
        String credentialNo = etCreditNo.getContentText();
        // 中国身份证 自动取得生日和性别
        if (tvCreditType.isIdCard()) {
            // For an ID card, parseIdCard's result supplies birthday at index 0 and gender at
            // index 1, replacing the form values, and nationality is set to "CN".
            String[] chars = ViewUtils.parseIdCard(credentialNo);
            birthday = chars[0];
            gender = chars[1];
            nationId = "CN";
        }
        // 处理mWD证件及填入的数据
        String cardKind = tvPwdMwd.getCode();
        String cardNo = tvPwdMwd.getContentText();
        List<PassengerModel.IdentityInfosBean> identityInfos = new ArrayList<>();
        PassengerModel.IdentityInfosBean infosBean = new PassengerModel.IdentityInfosBean();
        List<PassengerModel.CardInfosBean> cardInfos = new ArrayList<>();
        PassengerModel.CardInfosBean bean = new PassengerModel.CardInfosBean();
        // A frequent-flyer entry is added only when a member-card number was typed, so cardInfos
        // can go out as an empty list.
        String ffcardNo = ilMemberCard.getInputText().toString();
        if (!TextHelper.isBlankOrNull(ffcardNo)) {
            bean.setFfcompanyCode(slFfCardType.getFfCardType());
            bean.setFfcardNo(ffcardNo);
            cardInfos.add(bean);
        }
        map.put("userId", UserSession.getUserId());
        String credentialId = tvCreditType.getCredentialId();
        // The name mode is "CN" whenever the Chinese name fields are visible and "EN" otherwise.
        // The English names are added independently, so both pairs can be present.
        String cnorenname = "EN";
        if (etLastName.getVisibility() == View.VISIBLE) {
            map.put("cnLastName", etLastName.getContentText());
            map.put("cnFirstName", etFirstName.getContentText());
            cnorenname = "CN";
        }
        if (etEnLastName.getVisibility() == View.VISIBLE) {
            map.put("lastName", etEnLastName.getContentText());
            map.put("firstName", etEnFirstName.getContentText());
        }
        infosBean.setCnorenName(cnorenname);
        map.put("nationalityId", nationId);
        map.put("birthday", birthday);
        map.put("gender", gender);
        map.put("passengerPhone", etUserPhone.getContentText());
        map.put("areaCode", etUserPhone.getAreaCode());
        infosBean.setIdentityKind(credentialId);
        infosBean.setIdentityNo(credentialNo);

        // With veldeLix set, validity date and issuing country are sent even when their layouts
        // are hidden.
        if (oppBundleModel.isVeldeLix() || layoutCardDate.getVisibility() == View.VISIBLE) {
            infosBean.setIdentityValidDate(layoutCardDate.getDate2099());
            infosBean.setValidityType(layoutCardDate.getValidityType() + "");
        }
        if (oppBundleModel.isVeldeLix() || layoutNationIssue.getVisibility() == View.VISIBLE) {
            infosBean.setPassportCountry(layoutNationIssue.getNationalityId());
        }
        identityInfos.add(infosBean);

        map.put("identityInfos", identityInfos);
        map.put("cardInfos", cardInfos);
        // The extra credential kind and number are sent only when a number was entered.
        if (!TextHelper.isBlankOrNull(cardNo)) {
            map.put("disOfficerCredentialKind", cardKind);
            map.put("disOfficerCredentialNo", cardNo);// 证件号
        }
        // When logged in, the map goes straight to the presenter. Otherwise a local passenger
        // list is built from the launch extras, which startWithBundle supplies.
        if (UserSession.isLogin()) {
            presenter.submitPassengers(map);
        } else {
            // The current time in milliseconds serves as the local personId for a passenger not
            // yet saved on the server.
            long idLong = System.currentTimeMillis();
            map.put("personId", idLong);
            Bundle bundle = getIntent().getExtras();
            String date = bundle.getString("startDate");
            // The selected child and infant counts default to 0. They are then bumped for the new
            // passenger according to the type derived from its age at startDate.
            int childNumber = bundle.getInt("childSelectNumber", 0);
            int infNumber = bundle.getInt("infSelectNumber", 0);
            List<PassengerModel> oldPassengList = new ArrayList<>();
            // Previously selected passengers are copied into a new list, so the new model can be
            // inserted without changing the bundle's list.
            List<PassengerModel> added = (List<PassengerModel>) bundle.getSerializable
                    (AirTicketPassengeLayout.selectPassengerKey);
            if (ListUtils.isNotEmpty(added)) oldPassengList.addAll(added);
            // Converts the map to a PassengerModel through a JSON round trip, so the map keys must
            // match PassengerModel's JSON field names.
            PassengerModel model = JsonUtils.parseObject(JsonUtils.toJsonString(map), PassengerModel.class);
            TicketBookHelper.setPassengerTypeByAge(model, date);
            TicketBookHelper.fillPassengerIds(model);
            // The allowed infant and child counts are read as strings and parsed with
            // Integer.parseInt. A missing key counts as 0, and non-numeric text throws
            // NumberFormatException.
            int infCount = Integer.parseInt(bundle.getString("infNumber", "0"));
            if (FlagChecks.isInfant(model.getRealPassengerType())) {
                infNumber++;
            } else if (FlagChecks.isChild(model.getRealPassengerType())) {
                childNumber++;
            }
            // The new passenger goes to the head of the list.
            oldPassengList.add(0, model);
            boolean isMatched = true;
            int childCount = Integer.parseInt(bundle.getString("childNumber", "0"));
            // The infant rule is checked first, so at most one alert shows. Example: "infNumber"
            // is "0", infSelectNumber is 0, and the new passenger is an infant. infNumber becomes
            // 1, the alert shows and nothing is submitted.
            if (infCount == 0 && infNumber >= 1) {
                isMatched = false;
                DialogUtils.showAlertMessage(this, getString(2131825139));
            } else if (childCount == 0 && childNumber >= 1) {
                isMatched = false;
                DialogUtils.showAlertMessage(this, getString(2131825138));
            }
            if (isMatched) {
                // Asks for confirmation when the credential kind is not "P" and no Chinese name
                // was shown.
                boolean cnNameAlert = !TextHelper.textEquals(infosBean.getIdentityKind(), "P") &&
                        TextHelper.textEquals(infosBean.getCnorenName(), "EN");
                if (cnNameAlert) {
                    DialogInfoModel infoModel = new DialogInfoModel(
                            getString(2131821503), getString(2131824854),
                            getString(2131821159));
                    // Only the cancel callback submits. onConfirm closes the dialog and leaves the
                    // form open.
                    DialogUtils.showConfirm(this, infoModel,
                            new DialogConfirmFragment.ConfirmListener() {
                                @Override
                                public void onConfirm() {
                                }

                                @Override
                                public void cancel() {
                                    presenter.submitPassengersWithList(map, oldPassengList);
                                }
                            });
                } else {
                    presenter.submitPassengersWithList(map, oldPassengList);
                }
            }
        }
    }

    private void openOcrScan() {
        // Opens the scanner for any document type. fillFromOcr receives the result.
        DialogUtils.showOcrDialog(this, "ALL", this::fillFromOcr);
    }

    /**
     * Shows the message, and only after it is dismissed finishes with RESULT_OK and no passenger
     * list.
     */
    @Override
    public void showPassengerLoading() {
        DialogUtils.showAlertMessageWithCallback(this, getString(2131824129), this::finishWithoutData);
    }

    private void finishWithoutData() {
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void showPassengers(List<PassengerModel> passengerList) {
        DialogUtils.showAlertMessageWithCallback(this, getString(2131824129), () -> finishWithPassengers(passengerList));
    }

    /**
     * The list is stored under "passengerList" through a Serializable cast, so the presenter must
     * pass a serializable List implementation.
     */
    private void finishWithPassengers(List<PassengerModel> passengerList) {
        Intent intent = new Intent();
        intent.putExtra("passengerList", (Serializable) passengerList);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Also serves as the OcrCallback registered on the credential-number field. It fills only
     * gender, birth date and expiry date, not the number or type.
     */
    @Override
    public void onOcrResult(@NonNull OcrModel model) {
        layoutGender.setGender(model.getGender());
        layoutBirthday.setContentText(model.getBirth());
        layoutCardDate.setContentText(model.getExpiryDate());
    }

    /**
     * Sets the credential type before filling the number, and fills personal fields only for card
     * types that CardTypeChecker accepts.
     */
    private void fillFromOcr(OcrModel model) {
        tvCreditType.setType(model.getOcrType());
        if (CardTypeChecker.isPassengerCard(model.getOcrType())) {
            onOcrResult(model);
        }
        etCreditNo.setContentText(model.getNo());
    }

    /**
     * If any listed field has text, leaving requires confirmation: confirm finishes without a
     * result and cancel stays on the form. With every field empty, the normal back handling runs.
     */
    @Override
    public void onBackPressed() {
        boolean isInput = TextHelper.hasAnyNonEmpty(etLastName.getContentText(),
                etFirstName.getContentText(), etEnLastName.getContentText(),
                etEnFirstName.getContentText(), layoutBirthday.getContentText(),
                etUserPhone.getContentText(), etCreditNo.getContentText(),
                ilMemberCard.getInputText());
        if (isInput) {
            DialogInfoModel infoModel = new DialogInfoModel(getString(2131823214), getString(2131824119),
                    getString(2131825187));
            DialogUtils.showConfirm(this, infoModel, new DialogConfirmFragment.ConfirmListener() {
                @Override
                public void onConfirm() {
                    finish();
                }

                @Override
                public void cancel() {
                }
            });
        } else {
            super.onBackPressed();
        }
    }

}
