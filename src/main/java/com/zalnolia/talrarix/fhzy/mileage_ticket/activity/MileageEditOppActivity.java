/*
 * Edit screen for an opportunity passenger in the mileage flow. handleIntent sets up the titled
 * toolbar, fills the form from the passengerModel extra and creates a TransfereeEditPresenter.
 * Name, birthday and credential type and number are shown but never read back on save. Gender,
 * phone, nationality and, for international trips, the credential's issuing country and expiry
 * date are editable, and onContentChanged enables the save button only while every visible
 * editable field is valid. Saving copies those values into the model, builds a request map with at
 * most one credential update and passes both to the presenter. The result arrives through
 * showTransfereeDetail and becomes this activity's result.
 */
package com.zalnolia.talrarix.fhzy.mileage_ticket.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.MvpBaseActivity;
import com.zalnolia.talrarix.common.utils.AppConfigHolder;
import com.zalnolia.talrarix.common.utils.IntentUtils2;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.utils.ToolbarUtils;
import com.zalnolia.talrarix.common.widget.edittext.AirClickEditText;
import com.zalnolia.talrarix.common.widget.edittext.AirPhoneEditText;
import com.zalnolia.talrarix.common.widget.edittext.AirSimpleEditText;
import com.zalnolia.talrarix.common.widget.layout.DateLayout;
import com.zalnolia.talrarix.common.widget.layout.GenderLayout;
import com.zalnolia.talrarix.common.widget.layout.NationLayout;
import com.zalnolia.talrarix.common.widget.textview.TipYellowTextView;
import com.zalnolia.talrarix.model.TransfereeModel;

import listener.AirEditTextListener;
import input.InputValidator;

import app.user.UserSession;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ticket.view.TransfereeDetailView;

import briroza.TransfereeEditPresenter;

//编辑机会旅客
@NBSInstrumented
public class MileageEditOppActivity extends MvpBaseActivity<TransfereeEditPresenter>
        implements AirEditTextListener, TransfereeDetailView {

    @BindView(R.id.iv_toolbar_back)
    ImageView iv_toolbar_back;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.tv_toolbar_title)
    TextView tv_toolbar_title;
    /**
     * Display-only on this screen: onClick never reads these name, birthday and credential text
     * fields.
     */
    @BindView(R.id.et_passenger_surname)
    AirSimpleEditText et_passenger_surname;
    @BindView(R.id.et_passenger_givename)
    AirSimpleEditText et_passenger_givename;
    @BindView(R.id.et_passenger_birthday)
    AirClickEditText et_passenger_birthday;
    @BindView(R.id.layout_gender)
    GenderLayout layout_gender;
    @BindView(R.id.et_passenger_phone)
    AirPhoneEditText et_passenger_phone;
    @BindView(R.id.layout_nation)
    NationLayout layout_nation;
    @BindView(R.id.et_passenger_certtype)
    AirSimpleEditText et_passenger_certtype;
    @BindView(R.id.et_passenger_certno)
    AirSimpleEditText et_passenger_certno;
    @BindView(R.id.btn_passenger_save)
    Button btn_passenger_save;
    @BindView(R.id.tv_flight_tip)
    TipYellowTextView tv_flight_tip;
    @BindView(R.id.layout_nation_issue)
    NationLayout layout_nation_issue;
    /**
     * Shown only for international trips; on save its content becomes the credential's
     * identityValidDate.
     */
    @BindView(R.id.layout_card_date)
    DateLayout layout_card_date;

    /**
     * Each editable widget gets this activity as its listener, so any change re-runs
     * onContentChanged and updates the save button.
     */
    private void fillPassengerInfo(Intent dataIntent) {
        layout_gender.setAirEditTextListener(this);
        et_passenger_phone.setAirEditTextListener(this);
        layout_nation.setAirEditTextListener(this);
        layout_nation_issue.setAirEditTextListener(this);
        layout_card_date.setAirEditTextListener(this);

        Bundle bundle = dataIntent.getExtras();
        // The Bundle comes from the intent passed to handleIntent, while onClick later reads the
        // same key through getIntent().
        TransfereeModel passengerModel = bundle.getParcelable("passengerModel");

        // A missing isInterNational flag counts as 0. Issuing country and card date are then
        // hidden, and being hidden excludes them from validation and saving.
        String isInterNational = bundle.getString("isInterNational", "0");
        if (TextHelper.contentEquals3(isInterNational, "0")) {
            layout_nation_issue.setVisibility(View.GONE);
            layout_card_date.setVisibility(View.GONE);
        } else {
            // Otherwise the card date picker's lower bound is creditMinValidDate, and the issuing
            // country and expiry are prefilled when a credential is selected.
            String minValidDate = bundle.getString("creditMinValidDate");
            layout_card_date.setStartDate(minValidDate);
            TransfereeModel.CredentialInfo credentialInfo = passengerModel.getSelectCredential();
            if (credentialInfo != null) {
                layout_nation_issue.setNationalityId(credentialInfo.getPassportCountry());
                layout_card_date.setContentText(credentialInfo.getIdentityValidDate());
            }
        }

        TransfereeModel.CredentialInfo credentialInfo = passengerModel.getSelectCredential();
        et_passenger_surname.setContentText(StringUtils2.toSafeString(passengerModel.getTicketLastName()));
        et_passenger_givename.setContentText(StringUtils2.toSafeString(passengerModel.getTicketFirstName()));
        et_passenger_birthday.setContentText(StringUtils2.toSafeString(passengerModel.getBirthDay()));
        layout_gender.setGender(StringUtils2.toSafeString(passengerModel.getGender()));
        et_passenger_phone.setNationInfo(StringUtils2.toSafeString(passengerModel.getAreaCode()),
                StringUtils2.toSafeString(passengerModel.getAreaCodeCountry()));
        et_passenger_phone.setContentText(StringUtils2.toSafeString(passengerModel.getPhone()));
        layout_nation.setNationalityId(StringUtils2.toSafeString(passengerModel.getNationality()));
        // Without a selected credential, the type and number fields keep their layout defaults;
        // the type's display name is looked up in the app config by credential type.
        if(credentialInfo != null) {
            et_passenger_certtype.setContentText(AppConfigHolder.getAppConfig().getCredentialTypeName(
                    StringUtils2.toSafeString(credentialInfo.getCredentialType())));
            et_passenger_certno.setContentText(StringUtils2.toSafeString(credentialInfo.getCredentialNumber()));
        }
        // The user's own record is view-only here: its editable fields are disabled and the save
        // button is hidden.
        if(passengerModel.isMyself()) {
            layout_gender.setEnabled(false);
            layout_nation.setEnabled(false);
            et_passenger_phone.setEditEnable(false);
            btn_passenger_save.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onContentChanged(String etype) {
        // Hidden layouts count as valid, so for a domestic trip only phone, gender and nationality
        // decide. Example: with the card date visible but invalid, enable is false even when every
        // other field passes.
        boolean enable = et_passenger_phone.isFilledOrOptional()
                && layout_gender.isValid()
                && layout_nation.isValid()
                && (layout_nation_issue.getVisibility() != View.VISIBLE || layout_nation_issue.isValid())
                && (layout_card_date.getVisibility() != View.VISIBLE ||layout_card_date.isValid());
        btn_passenger_save.setEnabled(enable);
    }

    @Override
    public void showTransfereeDetail(TransfereeModel amendCPModel) {
        // Receives the updated model for the view contract and returns it to the caller as the
        // passengerModel result extra.
        IntentUtils2.setResultParcelable(this, "passengerModel", amendCPModel);
    }

    @OnClick(R.id.btn_passenger_save)
    public void onClick(View v) {
        // Every return path must call onClickEventExit to close the span opened here, including
        // the early validation return.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        int id = v.getId();
        if (id == R.id.btn_passenger_save) {
            // Phone validation runs again on click; a failure stops the save before the model is
            // touched.
            if (!InputValidator.validate(et_passenger_phone)) {
                NBSActionInstrumentation.onClickEventExit();
                return;
            }

            String gender = layout_gender.getGender();
            String phone = et_passenger_phone.getContentText();
            String nationalityId = layout_nation.getNationalityId();

            Intent dataIntent = getIntent();
            // The model comes from this activity's intent and is changed in place, then sent to
            // the presenter together with the request map.
            TransfereeModel model = dataIntent.getParcelableExtra("passengerModel");
            model.setGender(gender);
            model.setPhone(phone);
            model.setAreaCode(et_passenger_phone.getNationCode());
            model.setAreaCodeCountry(et_passenger_phone.getNationId());
            model.setNationality(nationalityId);
            TransfereeModel.CredentialInfo selectCredential = model.getSelectCredential();


            // Credential fields change only when their layout is visible and a selected credential
            // exists.
            if (layout_nation_issue.getVisibility() == View.VISIBLE && selectCredential!=null) {
                selectCredential.setPassportCountry(layout_nation_issue.getNationalityId());
            }

            if (layout_card_date.getVisibility() == View.VISIBLE && selectCredential!=null) {
                selectCredential.setIdentityValidDate(layout_card_date.getContentText().toString());
            }

            Map<String, Object> paramsMap = new HashMap<>();
            // identityList holds one UPD entry for the selected credential, or stays empty when
            // there is none; the map carries the list either way.
            List identityList = new ArrayList();
            if (selectCredential != null) {
                Map identity = new HashMap<>();
                identity.put("credentialOperation", "UPD");
                identity.put("certificateKind", selectCredential.getCredentialType());
                identity.put("credentialId", selectCredential.getCredentialId());
                identity.put("certificateNo", selectCredential.getCredentialNumber());
                identity.put("identityValidDate", selectCredential.getIdentityValidDate());
                identity.put("validityType", selectCredential.getValidityType());
                identity.put("passportCountry", selectCredential.getPassportCountry());
                identityList.add(identity);
            }
            paramsMap.put("identityList", identityList);
            // Identity and name fields come from the model unchanged; only gender, phone, area
            // code and nationality reflect this screen's edits. ffcompanyCode is sent empty, and
            // ffcardNo takes the main card number.
            paramsMap.put("recordId", model.getRecordId());
            paramsMap.put("userId", UserSession.getUserId());
            paramsMap.put("mId", UserSession.getMId());
            paramsMap.put("alieneeId", model.getAlieneeId());
            paramsMap.put("lastName", model.getLastName());
            paramsMap.put("firstName", model.getFirstName());
            paramsMap.put("cnLastName", model.getCnLastName());
            paramsMap.put("cnFirstName", model.getCnFirstName());
            paramsMap.put("birthday", model.getBirthDay());
            paramsMap.put("gender", model.getGender());
            paramsMap.put("nationalityId", model.getNationality());
            paramsMap.put("areaCode", model.getAreaCode());
            paramsMap.put("areaCodeCountry", model.getAreaCodeCountry());
            paramsMap.put("phone", model.getPhone());
            paramsMap.put("ffcompanyCode", "");
            paramsMap.put("ffcardNo", model.getMainCardNo());

            presenter.updateTransferee(paramsMap, model);
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    protected void handleIntent(Intent intent) {
        ToolbarUtils.setupToolbarWithTitle(this, toolbar, iv_toolbar_back, tv_toolbar_title, getString(R.string.common_edit_opportunity));
        // The form is filled and its listeners registered before the presenter exists; only a save
        // click uses the presenter.
        fillPassengerInfo(intent);
        presenter = new TransfereeEditPresenter();
    }

    @Override
    protected int getLayoutId4() {
        return R.layout.activity_mileage_edit_opp;
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Tracing starts before super.onCreate so the base class's work is inside the span; the
        // other lifecycle overrides wrap their super calls the same way.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(bundle);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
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
