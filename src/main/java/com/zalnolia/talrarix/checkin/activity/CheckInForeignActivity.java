/*
 * Shows one passenger's travel-document details before check-in, lets the user edit them, and
 * passes the edited record to CheckInPresenter to validate and submit. handleIntent reads the
 * flights and passenger groups from the Intent and asks the presenter for page data, reusing a
 * cached state list when one is stored. The CheckInSummaryView callbacks receive that data and
 * fill the form from the first entry of personList. Popups, date pickers and nation pickers write
 * each choice into the shared personInfo map and into the matching view, and each change re-runs
 * canSubmit to enable or disable the submit button. After the user confirms, the activity either
 * opens the seat screen (type 0) or returns the birthday to its caller.
 */
package com.zalnolia.talrarix.checkin.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import app.service.Callback;
import app.checkin.ui.CheckInSummaryView;
import app.callback2.DateViewCallback;
import app.query.QueryBuilder2;
import app.imageload.ImageLoader;
import app.ui.popup.ConfirmPopupWindow;
import app.ui.popup.OnSelectListener;
import app.ui.popup.WheelPickerPopupWindow;
import app.checkin.CheckInPresenter;
import app.prompt.PromptType;
import app.checkin.analytics.CheckInTracker;

import butterknife.BindView;
import butterknife.OnClick;

import com.talrarix.base.air.AirRouter;
import com.talrarix.base.model.common.NationModel;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.MvpBaseActivity;
import com.zalnolia.talrarix.common.dialogfragment.DialogConfirmFragment;
import com.zalnolia.talrarix.common.utils.AnalyticsUtils;
import com.zalnolia.talrarix.common.utils.AppConfigHolder;
import com.zalnolia.talrarix.common.utils.DateUtils;
import com.zalnolia.talrarix.common.utils.DialogLauncher;
import com.zalnolia.talrarix.common.utils.DialogUtils;
import com.zalnolia.talrarix.common.utils.LocaleUtils;
import com.zalnolia.talrarix.common.utils.PreferenceUtils2;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.utils.ToolbarUtils;
import com.zalnolia.talrarix.common.widget.edittext.AirSelectEditText;
import com.zalnolia.talrarix.common.widget.textview.AirCredentialTextView;
import com.zalnolia.talrarix.model.checkin.CheckInFlightModel;
import com.zalnolia.talrarix.model.checkin.CheckInPersonModel;
import com.zalnolia.talrarix.model.dialog.DialogInfoModel;
import com.zalnolia.talrarix.unility.nation.dialogfragment.NationFragment;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * The activity is the presenter's view and also the listener for option popups, date pickers and
 * text inputs, so every user choice comes back into the methods below. The annotation works with
 * the tracing calls in the lifecycle overrides at the end of the class.
 */
@NBSInstrumented
public class CheckInForeignActivity extends MvpBaseActivity<CheckInPresenter> implements CheckInSummaryView, OnSelectListener, DateViewCallback, AirSelectEditText.AfterInputListener {
    /**
     * Butter Knife fills these fields from the views in activity_check_in_foreign. The
     * select_edit_* inputs hold the text that is copied into personInfo on submit.
     */
    @BindView(R.id.toolbar) public Toolbar toolbar;
    @BindView(R.id.iv_toolbar_back) public ImageView iv_toolbar_back;
    @BindView(R.id.iv_toolbar_right) public ImageView iv_toolbar_right;
    @BindView(R.id.tv_toolbar_title) public TextView tv_toolbar_title;
    @BindView(R.id.tv_card_type) public AirCredentialTextView tv_card_type;
    @BindView(R.id.select_edit_street) public AirSelectEditText select_edit_street;
    @BindView(R.id.select_edit_city) public AirSelectEditText select_edit_city;
    @BindView(R.id.select_edit_post_addr) public AirSelectEditText select_edit_post_addr;
    @BindView(R.id.select_edit_state) public AirSelectEditText select_edit_state;
    @BindView(R.id.select_edit_other_phone) public AirSelectEditText select_edit_other_phone;
    @BindView(R.id.select_edit_phone) public AirSelectEditText select_edit_phone;
    @BindView(R.id.select_edit_email) public AirSelectEditText select_edit_email;
    @BindView(R.id.select_edit_residence) public AirSelectEditText select_edit_residence;
    @BindView(R.id.select_edit_card_date) public AirSelectEditText select_edit_card_date;
    @BindView(R.id.select_edit_card_native) public AirSelectEditText select_edit_card_native;
    @BindView(R.id.select_edit_card_num) public AirSelectEditText select_edit_card_num;
    @BindView(R.id.select_edit_native) public AirSelectEditText select_edit_native;
    @BindView(R.id.select_edit_cross_passengaer) public AirSelectEditText select_edit_cross_passengaer;
    @BindView(R.id.select_edit_passport_holder) public AirSelectEditText select_edit_passport_holder;
    @BindView(R.id.select_edit_birthday) public AirSelectEditText select_edit_birthday;
    @BindView(R.id.select_edit_sex) public AirSelectEditText select_edit_sex;
    @BindView(R.id.select_person_name) public AirSelectEditText select_person_name;
    @BindView(R.id.tv_checkin_foreign_name) public TextView tv_checkin_foreign_name;
    @BindView(R.id.bt_checkin_foreign_submit) Button bt_checkin_foreign_submit;
    @BindView(R.id.ll_parent) public View ll_parent;// 默认不显示
    @BindView(R.id.iv_checkin_foreign_header) public ImageView iv_checkin_foreign_header;
    private List<CheckInFlightModel> flights;//登机数据
    private List<List<CheckInPersonModel>> personGroups;//乘机人数据
    /**
     * Passenger records from the presenter. Only the first entry is edited here, but the whole
     * list goes to validatePassengerNames and submitPassengerCheck.
     */
    private List<Map<String, Object>> personList;
    /**
     * Both flags arrive as strings and only the exact text "true" means required, so null, "TRUE"
     * or "1" all mean not required.
     */
    private String contactRequired, addressRequired;
    /**
     * Kept only so it can be passed back to submitPassengerCheck together with ticketNo.
     */
    private List<Map<String, Object>> extraList;
    private String ticketNo;
    /**
     * State maps from showBaggageInfo. The state wheel picker uses them, and getNameByCode uses
     * them to turn a stateCode into a display name.
     */
    private List<Map<String, Object>> stateOptions;
    private List<String> stateNames;
    /**
     * Points to personList.get(0), so edits go straight into that list's map and the list sent on
     * submit already carries them. It stays null until showSummaryDetails runs, which is why the
     * click handlers return early while it is null.
     */
    private Map<String, Object> personInfo;

    /**
     * type 0 is the normal flow. The cached state list is cleared so handleIntent loads fresh
     * data, and the activity starts without waiting for a result. Any other type starts it for
     * request code 99, and showSummary then returns a result instead of moving on. entranceFrom is
     * copied from the caller's Intent for analytics.
     */
    public static void startCheckIn(int type, Activity context, List<CheckInFlightModel> flights, List<List<CheckInPersonModel>> personGroups, boolean addFellowTip) {
        Intent intent = new Intent(context, CheckInForeignActivity.class);
        intent.putExtra("flight", (Serializable) flights);
        intent.putExtra("person", (Serializable) personGroups);
        intent.putExtra("type", type);
        intent.putExtra("addFellowTip", addFellowTip);
        intent.putExtra("entranceFrom", context.getIntent().getStringExtra("entranceFrom"));
        if (type == 0) {
            // 重置缓存
            PreferenceUtils2.putString("AmericanStatesInfo", "");
            context.startActivity(intent);
        } else {
            context.startActivityForResult(intent, 99);
        }
    }

    /**
     * Starts the form with type 1 so it finishes with a result, and the birthday returned by
     * showSummary is passed to resultCallback. Unlike startCheckIn with type 0, this path does not
     * clear the cached state list.
     */
    public static void startForBirthday(AppCompatActivity context, List<CheckInFlightModel> flights,
                                        List<List<CheckInPersonModel>> personGroups, Callback<String> resultCallback) {
        Intent intent = new Intent(context, CheckInForeignActivity.class);
        intent.putExtra("flight", (Serializable) flights);
        intent.putExtra("person", (Serializable) personGroups);
        intent.putExtra("type", 1);
        intent.putExtra("entranceFrom", context.getIntent().getStringExtra("entranceFrom"));
        AirRouter.startActivityForResult(context, intent, result -> onBirthdayResult(resultCallback, result));
    }

    /**
     * The callback runs only for RESULT_OK with data. A cancelled screen or a result without an
     * Intent leaves it uncalled, and a missing birthday extra is passed on as null.
     */
    private static void onBirthdayResult(Callback<String> resultCallback, ActivityResult result) {
        if (Activity.RESULT_OK == result.getResultCode() && result.getData() != null) {
            String data = result.getData().getStringExtra("birthday");
            resultCallback.accept(data);
        }
    }

    @Override
    protected int getLayoutId4() {
        return R.layout.activity_check_in_foreign;
    }

    /**
     * Compared against the literal so that a null flag, before showSummaryDetails has run, counts
     * as false.
     */
    public boolean isContactRequired() {
        return "true".equals(contactRequired);
    }

    public boolean isAddressRequired() {
        return "true".equals(addressRequired);
    }

    /**
     * Setup runs in this order: toolbar, then a new presenter attached to this view, then the
     * Intent extras, which both load calls need. The form stays hidden until showSummaryDetails
     * shows it. A blank cached state string leads to a full load through loadApiInfo; otherwise
     * the cached text goes to loadStatesAndSubmit.
     */
    @Override
    protected void handleIntent(Intent intent) {
        AnalyticsUtils.trackEventAsync("ZJKEY7");
        ToolbarUtils.setupToolbarWithIcon(this, toolbar, iv_toolbar_back, iv_toolbar_right, R.drawable.check_in_back_white, tv_toolbar_title, getString(R.string.CheckIn_TravellerInformation));
        presenter = new CheckInPresenter();
        presenter.attachView(this);
        flights = (List<CheckInFlightModel>) intent.getSerializableExtra("flight");
        personGroups = (List<List<CheckInPersonModel>>) intent.getSerializableExtra("person");
        tv_card_type.setPickerConfig("C", this);
        String states = PreferenceUtils2.getString("AmericanStatesInfo", "");
        ll_parent.setVisibility(View.GONE);
        if (TextHelper.isBlankOrNull(states)) {
            presenter.loadApiInfo(flights, personGroups);
        } else {
            presenter.loadStatesAndSubmit(flights, personGroups, states);
        }
        // These text inputs call afterInput once editing ends, so the submit button follows what
        // the user types.
        select_edit_other_phone.setAfterInput(this);
        select_edit_phone.setAfterInput(this);
        select_edit_email.setAfterInput(this);
        select_edit_card_num.setAfterInput(this);
        select_edit_post_addr.setAfterInput(this);
        select_edit_street.setAfterInput(this);
        select_edit_city.setAfterInput(this);
        AnalyticsUtils.trackEventWithBuilder("CheckIn_View", "InformationVerificationPage", "CheckIn_0_InformationVerification", CheckInTracker.getEntranceTracker(intent), "0_信息核对页");


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Copies the first passenger map into the form. personList must be non-empty, and the
     * requirement flags must already be stored, because the address and contact groups are shown
     * and filled only when their flag is "true".
     */
    public void fillFormFromPerson() {
        personInfo = personList.get(0);
        tv_card_type.setCredentialId(StringUtils2.toSafeString(personInfo.get("docType")));
        // The shown name is the surname, a slash, then the middle and given names joined with no
        // separator. For example, surName "LI", an empty middleName and givenName "MING" give
        // "LI/MING".
        String name = StringUtils2.toSafeString(personInfo.get("surName")) + "/" + StringUtils2.toSafeString(personInfo.get("middleName")) + StringUtils2.toSafeString(personInfo.get("givenName"));
        tv_checkin_foreign_name.setText(name);
        String betterName = StringUtils2.toSafeString(personInfo.get("detrName"));
        select_person_name.setContentText(TextHelper.emptyIfBlank(betterName));
        String gender = StringUtils2.toSafeString(personInfo.get("gender"));
        // Only "M" and "F" set a label. Any other code leaves the sex field as the layout had it,
        // and canSubmit still counts it as filled if it is non-blank.
        if (!TextHelper.isBlankOrNull(gender)) {
            if ("M".equals(gender)) {
                select_edit_sex.setContentText(getString(R.string.Common_Male));
            } else if ("F".equals(gender)) {
                select_edit_sex.setContentText(getString(R.string.Common_Female));
            }
        }
        String birthday = StringUtils2.toSafeString(personInfo.get("birthDate"));
        // A value that already contains a dash is shown as it is, and a compact value is converted
        // first. The birthday picker later parses this text as yyyy-MM-dd, so the shown value must
        // keep that shape.
        select_edit_birthday.setContentText(birthday.contains("-") ? birthday : DateUtils.parseCompactDate(birthday));
        NationModel nationInfo = AppConfigHolder.getAppConfig().getNationByCode(StringUtils2.toSafeString(personInfo.get("docHolderNationality")));
        // An unknown nationality code is replaced by "CN" in the map as well, so the submitted
        // value matches the nation shown. The issue country and residence country below use the
        // same fallback.
        if (nationInfo == null) {
            personInfo.put("docHolderNationality", "CN");
            nationInfo = AppConfigHolder.getAppConfig().getNationByCode("CN");
        }
        select_edit_native.setContentText(StringUtils2.toSafeString(nationInfo.nationality));
        nationInfo = AppConfigHolder.getAppConfig().getNationByCode(StringUtils2.toSafeString(personInfo.get("docIssueCountry")));
        if (nationInfo == null) {
            personInfo.put("docIssueCountry", "CN");
            nationInfo = AppConfigHolder.getAppConfig().getNationByCode("CN");
        }
        select_edit_card_native.setContentText(StringUtils2.toSafeString(nationInfo.nationality));
        select_edit_card_num.setContentText(StringUtils2.toSafeString(personInfo.get("docID")));
        String expireDate = StringUtils2.toSafeString(personInfo.get("expireDate"));
        // An expiry date without a dash is read with the two-digit-year pattern yyMMdd.
        // SimpleDateFormat places that year within 80 years before and 20 years after the current
        // time.
        select_edit_card_date.setContentText(expireDate.contains("-") ? expireDate : DateUtils.parseDefaultString(expireDate, new SimpleDateFormat("yyMMdd")));
        nationInfo = AppConfigHolder.getAppConfig().getNationByCode(StringUtils2.toSafeString(personInfo.get("residenceCountry")));
        if (nationInfo == null) {
            personInfo.put("residenceCountry", "CN");
            nationInfo = AppConfigHolder.getAppConfig().getNationByCode("CN");
        }
        select_edit_residence.setContentText(StringUtils2.toSafeString(nationInfo.nationality));
        // credential is reused: first for the document type's name, then for the labels of the two
        // yes/no fields below.
        String credential = AppConfigHolder.getAppConfig().getCredentialName(StringUtils2.toSafeString(personInfo.get("docType")));
        tv_card_type.setContentText(credential);
        // An empty value or "N" is normalised to "N" and shown as No. Any other value is shown as
        // Yes and left unchanged. primaryHolderInd below follows the same rule.
        if (TextUtils.isEmpty(StringUtils2.toSafeString(personInfo.get("transferInd"))) || "N".equals(StringUtils2.toSafeString(personInfo.get("transferInd")))) {
            personInfo.put("transferInd", "N");
            credential = getString(R.string.Common_No);
        } else {
            credential = getString(R.string.Common_Yes);
        }
        select_edit_cross_passengaer.setContentText(credential);
        if (TextUtils.isEmpty(StringUtils2.toSafeString(personInfo.get("primaryHolderInd"))) || "N".equals(StringUtils2.toSafeString(personInfo.get("primaryHolderInd")))) {
            personInfo.put("primaryHolderInd", "N");
            credential = getString(R.string.Common_No);
        } else {
            credential = getString(R.string.Common_Yes);
        }
        select_edit_passport_holder.setContentText(credential);
        if (isAddressRequired()) {
            select_edit_state.setVisibility(View.VISIBLE);
            select_edit_city.setVisibility(View.VISIBLE);
            select_edit_post_addr.setVisibility(View.VISIBLE);
            select_edit_street.setVisibility(View.VISIBLE);
            // Each address value is written only when its key is present, otherwise the field
            // keeps its text. The state code is turned into a name through stateOptions, so
            // showBaggageInfo must already have supplied them.
            if (personInfo.get("stateCode") != null) {
                select_edit_state.setContentText(presenter.getNameByCode(stateOptions, personInfo.get("stateCode").toString()));
            }
            if (personInfo.get("cityName") != null) {
                select_edit_city.setContentText(personInfo.get("cityName").toString());
            }
            if (personInfo.get("postalCode") != null) {
                select_edit_post_addr.setContentText(personInfo.get("postalCode").toString());
            }
            if (personInfo.get("streetNmbr") != null) {
                select_edit_street.setContentText(personInfo.get("streetNmbr").toString());
            }
        }
        if (isContactRequired()) {
            select_edit_email.setVisibility(View.VISIBLE);
            select_edit_phone.setVisibility(View.VISIBLE);
            select_edit_other_phone.setVisibility(View.VISIBLE);
            // Missing contact values become empty text through toSafeString, which leaves
            // canSubmit returning false until the user fills them.
            select_edit_email.setContentText(StringUtils2.toSafeString(personInfo.get("mail")));
            select_edit_phone.setContentText(StringUtils2.toSafeString(personInfo.get("contactPhone")));
            select_edit_other_phone.setContentText(StringUtils2.toSafeString(personInfo.get("otherPhone")));
        }
    }

    /**
     * One handler for every tappable field. Every case except the help icon returns early while
     * personInfo is null, that is, before the page data has arrived.
     */
    @OnClick({R.id.iv_toolbar_right, R.id.select_edit_sex, R.id.select_edit_residence, R.id.bt_checkin_foreign_submit, R.id.select_edit_native, R.id.select_edit_passport_holder,
            R.id.select_edit_birthday, R.id.select_edit_state, R.id.select_edit_cross_passengaer, R.id.select_edit_card_native, R.id.select_edit_card_date})
    public void onViewClick(View view) {
        Calendar calendar;
        switch (view.getId()) {
            case R.id.iv_toolbar_right://援助
                DialogLauncher.showOnlineServiceDialog(CheckInForeignActivity.this);
                break;
            case R.id.select_edit_sex:
                if (personInfo == null) {
                    return;
                }
                // Index 0 (Male) is preselected only when the stored gender is "M". A blank value
                // or "F" preselects index 1, and onSelect maps the same indices back.
                showOptionPopup(getString(R.string.CheckIn_Gender), getString(R.string.Common_Male), getString(R.string.Common_Female), view, !"M".equals(StringUtils2.toSafeString(personInfo.get("gender"))) ? 1 : 0);
                break;

            case R.id.select_edit_cross_passengaer:
                if (personInfo == null) {
                    return;
                }
                // Yes is index 0 and No is index 1, so only a stored "Y" preselects Yes. The
                // passport-holder case below uses the same mapping.
                showOptionPopup(getString(R.string.CheckIn_CrossTransitPassenger), getString(R.string.Common_Yes), getString(R.string.Common_No), view,
                        !"Y".equals(StringUtils2.toSafeString(personInfo.get("transferInd"))) ? 1 : 0);
                break;
            case R.id.select_edit_passport_holder:
                if (personInfo == null) {
                    return;
                }
                showOptionPopup(getString(R.string.CheckIn_MainCardHolder), getString(R.string.Common_Yes), getString(R.string.Common_No), view,
                        !"Y".equals(StringUtils2.toSafeString(personInfo.get("primaryHolderInd"))) ? 1 : 0);
                break;
            case R.id.select_edit_state:
                if (personInfo == null) {
                    return;
                }
                // Chooses the state label key for the current locale: Chinese first, then
                // Japanese, and English for every other locale.
                if (LocaleUtils.isChineseLocale()) {
                    showStatePopup(getString(R.string.Common_PleaseSelectCountry), stateOptions, "name_zh", view);
                } else if (LocaleUtils.isJapaneseLocale()) {
                    showStatePopup(getString(R.string.Common_PleaseSelectCountry), stateOptions, "name_jn", view);
                } else {
                    showStatePopup(getString(R.string.Common_PleaseSelectCountry), stateOptions, "name_en", view);
                }
                break;
            case R.id.select_edit_residence:
                if (personInfo == null) {
                    return;
                }
                // Each nation picker reports to its own method, which stores the chosen code under
                // the matching personInfo key.
                NationFragment.show(this, CheckInForeignActivity.this::onResidenceNationSelected);
                break;
            case R.id.select_edit_native:
                if (personInfo == null) {
                    return;
                }
                NationFragment.show(this, CheckInForeignActivity.this::onDocHolderNationSelected);
                break;
            case R.id.select_edit_card_native:
                if (personInfo == null) {
                    return;
                }
                NationFragment.show(this, CheckInForeignActivity.this::onDocIssueNationSelected);
                break;
            case R.id.select_edit_birthday:
                if (personInfo == null) {
                    return;
                }
                // The picker opens at today when the field is blank, otherwise at the shown date
                // parsed as yyyy-MM-dd. No minimum or maximum date is passed.
                String birthday = select_edit_birthday.getContentText();
                if (TextHelper.isBlankOrNull(birthday)) {
                    showDatePicker(view, null, null, Calendar.getInstance());
                } else {
                    calendar = Calendar.getInstance();
                    calendar.setTime(DateUtils.parseDateWithPattern(birthday, "yyyy-MM-dd"));
                    showDatePicker(view, null, null, calendar);
                }
                break;
            case R.id.select_edit_card_date:
                if (personInfo == null) {
                    return;
                }
                String cardDate = select_edit_card_date.getContentText();
                if (TextHelper.isBlankOrNull(cardDate)) {
                    showDatePicker(view, null, null, Calendar.getInstance());
                } else {
                    calendar = Calendar.getInstance();
                    calendar.setTime(DateUtils.parseDateWithPattern(cardDate, "yyyy-MM-dd"));
                    showDatePicker(view, null, null, calendar);
                }
                break;
            case R.id.bt_checkin_foreign_submit:
                if (personInfo == null) {
                    return;
                }
                // Before validation the typed values are copied into personInfo. Address fields
                // are copied only when the address is required and contact fields only when
                // contact is required. The document type from the card view's tag and the document
                // number are always copied. The state is not read here because onSelect already
                // stored it.
                AnalyticsUtils.trackEventWithBuilder("CheckIn_Progress", "InformationVerificationPage", "CheckIn_0_InformationVerification", CheckInTracker.getEntranceTracker(getIntent()), "点击确认");
                if (isAddressRequired()) {
                    personInfo.put("streetNmbr", select_edit_street.getContentText());
                    personInfo.put("postalCode", select_edit_post_addr.getContentText());
                    personInfo.put("cityName", select_edit_city.getContentText());
                }
                if (isContactRequired()) {
                    personInfo.put("mail", select_edit_email.getContentText());
                    personInfo.put("contactPhone", select_edit_phone.getContentText());
                    personInfo.put("otherPhone", select_edit_other_phone.getContentText());
                }
                personInfo.put("docType", StringUtils2.toSafeString(tv_card_type.getTag()));
                personInfo.put("docID", select_edit_card_num.getContentText());
                // The address flag goes to the presenter as the raw string and the contact flag as
                // a boolean. If validation passes, a confirmation dialog appears, and only its
                // confirm button goes on to the name check using the passenger's detrName.
                boolean success = presenter.validatePassenger(personInfo, addressRequired, isContactRequired());
                if (success) {
                    AnalyticsUtils.trackEventAsync("ZJKEY8");
                    DialogUtils.showConfirm(this, new DialogInfoModel(getString(R.string.CheckIn_CheckPassportInformation)), new DialogConfirmFragment.ConfirmListener() {
                        @Override
                        public void onConfirm() {
                            AnalyticsUtils.trackEventAsync("ZJKEY10");
                            AnalyticsUtils.trackEventSimple("CheckInFlightConfirmInforPOP_Click", "付费值机信息校验", "CheckInFlightConfirmInforPOP_Click", "确认");
                            presenter.validatePassengerNames(CheckInForeignActivity.this, personList, personGroups, StringUtils2.toSafeString(personInfo.get("detrName")));
                        }

                        @Override
                        public void cancel() {
                            AnalyticsUtils.trackEventSimple("CheckInFlightConfirmInforPOP_Click", "付费值机信息校验", "CheckInFlightConfirmInforPOP_Click", "取消");
                        }
                    });
                }
                break;
        }
    }

    /**
     * Two-choice popup at the bottom of the screen. The activity is its listener, so the choice
     * arrives in onSelect with the anchor view, which tells the fields apart.
     */
    public void showOptionPopup(String title, String leftText, String rightText, View view, int selectIndex) {
        ConfirmPopupWindow confirmPopupWindow = new ConfirmPopupWindow(this, title, leftText, rightText);
        confirmPopupWindow.setOnSelectListener(this);
        confirmPopupWindow.setSelectedIndex(selectIndex);
        confirmPopupWindow.showAtBottom(view);
    }

    /**
     * Wheel picker over the state maps. key names the entry for the current locale, and the chosen
     * map also arrives in onSelect.
     */
    public void showStatePopup(String title, List<Map<String, Object>> data, String key, View view) {
        WheelPickerPopupWindow statePopup = new WheelPickerPopupWindow(this, key);
        statePopup.setTitle(title);
        statePopup.setData(data);
        statePopup.setOnSelectListener(this);
        statePopup.showAtAnchor(view);
    }

    /**
     * Builds a date picker with this activity as its DateViewCallback. The anchor view is passed
     * along so onDateView knows which field to fill.
     */
    public void showDatePicker(View view, Calendar min, Calendar max, Calendar start) {
        new QueryBuilder2(this, this)
                .setDateRange(min, max)
                .setStartDate(start)
                .createResult()
                .show(view);
    }

    /**
     * Applies a popup choice to both personInfo and the field label, then checks the submit button
     * again. A position other than 0 or 1 changes nothing but still triggers the check.
     */
    @Override
    public void onSelect(View view, int position, Map<String, Object> data) {
        switch (view.getId()) {
            case R.id.select_edit_sex:
                if (position == 0) {
                    personInfo.put("gender", "M");
                    select_edit_sex.setContentText(getString(R.string.Common_Male));
                } else if (position == 1) {
                    personInfo.put("gender", "F");
                    select_edit_sex.setContentText(getString(R.string.Common_Female));
                }
                bt_checkin_foreign_submit.setEnabled(canSubmit());
                break;
            case R.id.select_edit_passport_holder:
                if (position == 0) {
                    personInfo.put("primaryHolderInd", "Y");
                    select_edit_passport_holder.setContentText(getString(R.string.Common_Yes));
                } else if (position == 1) {
                    personInfo.put("primaryHolderInd", "N");
                    select_edit_passport_holder.setContentText(getString(R.string.Common_No));
                }
                bt_checkin_foreign_submit.setEnabled(canSubmit());
                break;
            case R.id.select_edit_cross_passengaer:
                if (position == 0) {
                    personInfo.put("transferInd", "Y");
                    select_edit_cross_passengaer.setContentText(getString(R.string.Common_Yes));
                } else if (position == 1) {
                    personInfo.put("transferInd", "N");
                    select_edit_cross_passengaer.setContentText(getString(R.string.Common_No));
                }
                bt_checkin_foreign_submit.setEnabled(canSubmit());
                break;
            case R.id.select_edit_state:
                // The chosen map's "code" is stored. The label is then looked up again through
                // getNameByCode rather than taken from that map.
                personInfo.put("stateCode", data.get("code"));
                select_edit_state.setContentText(presenter.getNameByCode(stateOptions,
                        StringUtils2.toSafeString(personInfo.get("stateCode"))));
                bt_checkin_foreign_submit.setEnabled(canSubmit());
                break;
        }
    }

    /**
     * Returns whether the form is complete, and needs personInfo to be set. The document number is
     * read from the view, but birthday, expiry, document type and gender come from personInfo,
     * where the form fill or the pickers store them. When the address is required, city, postal
     * code and street come from the views and the state from personInfo. When contact is required,
     * all three contact fields must be non-blank.
     */
    public boolean canSubmit() {
        if (TextHelper.isBlankOrNull(StringUtils2.toSafeString(select_edit_card_num.getContentText()))
                || TextHelper.isBlankOrNull(StringUtils2.toSafeString(personInfo.get("birthDate")))
                || TextHelper.isBlankOrNull(StringUtils2.toSafeString(personInfo.get("expireDate")))
                || TextHelper.isBlankOrNull(StringUtils2.toSafeString(personInfo.get("docType")))
                || TextHelper.isBlankOrNull(StringUtils2.toSafeString(personInfo.get("gender")))) {
            return false;
        } else if ("true".equals(addressRequired)) {
            if (TextHelper.isBlankOrNull(StringUtils2.toSafeString(select_edit_city.getContentText()))
                    || TextHelper.isBlankOrNull(StringUtils2.toSafeString(select_edit_post_addr.getContentText()))
                    || TextHelper.isBlankOrNull(StringUtils2.toSafeString(personInfo.get("stateCode")))
                    || TextHelper.isBlankOrNull(StringUtils2.toSafeString(select_edit_street.getContentText()))) {
                return false;
            }
        }
        if (isContactRequired()) {
            return !(TextHelper.isBlankOrNull(select_edit_email.getContentText())
                    || TextHelper.isBlankOrNull(select_edit_phone.getContentText())
                    || TextHelper.isBlankOrNull(select_edit_other_phone.getContentText()));
        }
        return true;
    }

    /**
     * The flags and lists must be stored before fillFormFromPerson, which reads them. The form is
     * then shown and the button state is worked out. needPay "N" only adds a tip dialog and does
     * not stop the flow.
     */
    @Override
    public void showSummaryDetails(String needPay, String ticketNo, String addressRequired, String contactRequired, List<Map<String, Object>> personList, List<Map<String, Object>> extraList, String url) {
        AnalyticsUtils.trackEventWithBuilderLabel("PageLoad_Timing", "办理值机", "PageLoad_Timing",
                "0_信息核对页", getElapsedSeconds());
        // url is a path appended to a fixed host. A blank url leaves the header image unchanged.
        if (!TextHelper.isBlankOrNull(url)) {
            ImageLoader.getInstance().loadWithPlaceholder(CheckInForeignActivity.this, "https://m.carrier.example:9062" + url, iv_checkin_foreign_header, R.drawable.default_banner);
        }
        if ("N".equals(needPay)) {
            showTipDialog(PromptType.DIALOG, getString(R.string.CheckIn_CheckOnline));
        }
        this.extraList = extraList;
        this.ticketNo = ticketNo;
        this.addressRequired = addressRequired;
        this.contactRequired = contactRequired;
        this.personList = personList;
        ll_parent.setVisibility(View.VISIBLE);
        fillFormFromPerson();
        bt_checkin_foreign_submit.setEnabled(canSubmit());
    }

    /**
     * Stores the state list that the state picker and getNameByCode read. stateNames is kept
     * alongside it.
     */
    @Override
    public void showBaggageInfo(List<Map<String, Object>> data, List<String> code) {
        stateOptions = data;
        stateNames = code;
    }

    /**
     * For type 0, the shown birthday is written into the first passenger of the first group, and
     * the seat screen is launched with the same lists. For any other type, the birthday is
     * returned as a RESULT_OK extra, which onBirthdayResult reads under "birthday".
     */
    @Override
    public void showSummary() {
        if (getIntent().getIntExtra("type", 0) == 0) {
            personGroups.get(0).get(0).birthday = select_edit_birthday.getContentText();
            boolean addFellowTip = getIntent().getBooleanExtra("addFellowTip", false);
            CheckInSeatActivity.launch(CheckInForeignActivity.this, flights, personGroups, 0, addFellowTip);
        } else {
            Intent intent = new Intent();
            intent.putExtra("result", true);
            intent.putExtra("birthday", select_edit_birthday.getContentText());
            setResult(Activity.RESULT_OK, intent);
            finish();
        }
    }

    /**
     * Only records the error in analytics and shows nothing to the user.
     */
    @Override
    public void showSummaryError(String error) {
        AnalyticsUtils.trackEventSimple("CheckIn_Error", "InformationVerificationPage", "InformationVerification_Error", error);
    }

    /**
     * Confirming continues exactly as showSummary does. Cancelling leaves the user on the form
     * with nothing changed.
     */
    @Override
    public void showSummaryTip(String content) {
        DialogUtils.showConfirmMessage(this, content, new DialogConfirmFragment.ConfirmListener() {
            @Override
            public void onConfirm() {
                showSummary();
            }

            @Override
            public void cancel() {
            }
        });
    }

    /**
     * On success the passenger data is submitted at once. Otherwise the message for msgId is
     * shown, confirming submits the same data anyway, and cancelling stops there.
     */
    @Override
    public void updateSeatStatus(boolean success, int msgId) {
        if (success) {
            presenter.submitPassengerCheck(extraList, personInfo,
                    personList, addressRequired, ticketNo, personGroups, isContactRequired());
        } else {
            DialogUtils.showConfirm(this, new DialogInfoModel(getString(msgId)), new DialogConfirmFragment.ConfirmListener() {
                @Override
                public void onConfirm() {
                    presenter.submitPassengerCheck(extraList, personInfo,
                            personList, addressRequired, ticketNo, personGroups, isContactRequired());
                }

                @Override
                public void cancel() {

                }
            });
        }
    }


    @Override
    public void afterInput() {
        bt_checkin_foreign_submit.setEnabled(canSubmit());
    }

    /**
     * Stores the picked date, formatted by DateUtils.formatDefault, in both personInfo and the
     * field. canSubmit reads birthday and expiry from the map, so it sees the change.
     */
    @Override
    public void onDateView(Date date, View selectedView) {
        switch (selectedView.getId()) {
            case R.id.select_edit_birthday: {
                String birthday = DateUtils.formatDefault(date);
                personInfo.put("birthDate", birthday);
                select_edit_birthday.setContentText(birthday);
                bt_checkin_foreign_submit.setEnabled(canSubmit());
                break;
            }
            case R.id.select_edit_card_date: {
                String expiration = DateUtils.formatDefault(date);
                personInfo.put("expireDate", expiration);
                select_edit_card_date.setContentText(expiration);
                bt_checkin_foreign_submit.setEnabled(canSubmit());
                break;
            }
        }
    }

    /**
     * Stores nationalityId in personInfo and shows the nation's display name. The three nation
     * callbacks differ only in their map key and field.
     */
    private void onResidenceNationSelected(NationModel nationModel) {
        personInfo.put("residenceCountry", nationModel.nationalityId);
        select_edit_residence.setContentText(nationModel.nationality);
        bt_checkin_foreign_submit.setEnabled(canSubmit());
    }

    private void onDocHolderNationSelected(NationModel nationModel) {
        personInfo.put("docHolderNationality", nationModel.nationalityId);
        select_edit_native.setContentText(nationModel.nationality);
        bt_checkin_foreign_submit.setEnabled(canSubmit());
    }

    private void onDocIssueNationSelected(NationModel nationModel) {
        personInfo.put("docIssueCountry", nationModel.nationalityId);
        select_edit_card_native.setContentText(nationModel.nationality);
        bt_checkin_foreign_submit.setEnabled(canSubmit());
    }

    /**
     * Each lifecycle override wraps its super call in begin and end hooks from the tracing
     * library, so each measured span covers the framework's own work for that step.
     */
    @Override
    public void onCreate(Bundle bundle) {
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(bundle);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Reports the key press to the tracing library, then handles it in the usual way.
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onStart() {
        // Start and stop are reported to the library's app-state monitor before the super calls
        // run.
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
