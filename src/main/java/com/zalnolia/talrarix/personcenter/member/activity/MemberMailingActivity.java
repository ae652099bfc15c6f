/*
 * Edits the member's mailing address (country, province, city, street address and postcode),
 * writing every change into one MemberBasicInfoModel received from the launching screen and
 * sending it to the server on save. handleIntent fills the fields from that model and wires each
 * field's click and text listeners, which keep the model in step with the screen. The country sets
 * the mode: for "China", province and city are locked and picked from list dialogs, and the
 * province's code feeds the city list. For any other country they are typed, and the typed text
 * serves as both code and name. Changing the country or province clears the fields below it.
 */
package com.zalnolia.talrarix.personcenter.member.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import app.net.BaseErrorObserver;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.ActionBarActivity;
import com.zalnolia.talrarix.common.utils.DeviceUtils;
import com.zalnolia.talrarix.common.utils.ResourceUtils;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.utils.ActivityNavigator;
import com.zalnolia.talrarix.common.utils.AnalyticsTracker;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.utils.ToastUtils;
import com.zalnolia.talrarix.common.widget.layout.NumberLayout;
import com.zalnolia.talrarix.common.widget.layout.TitleContentLayout;
import com.zalnolia.talrarix.common.widget.layout.TitleInputLayout;
import com.zalnolia.talrarix.fhzy.account_manager.activity.AccountManagerActivity;
import com.zalnolia.talrarix.model.MemberBasicInfoModel;
import com.zalnolia.talrarix.model.RalsaNexModel;
import com.zalnolia.talrarix.model.Result;
import com.zalnolia.talrarix.unility.ralsanex.dialogfragment.CityFragment;
import com.zalnolia.talrarix.unility.ralsanex.dialogfragment.RalsaNexFragment;
import com.zalnolia.talrarix.unility.ralsanex.dialogfragment.ProvinceFragment;

import app.api.ServiceApi;

@NBSInstrumented
public class MemberMailingActivity extends ActionBarActivity {

    @BindView(R.id.sl_country)
    TitleContentLayout slCountry;
    @BindView(R.id.tl_province)
    TitleInputLayout tlProvince;
    @BindView(R.id.tl_city)
    TitleInputLayout tlCity;
    @BindView(R.id.il_detailed_address)
    TitleInputLayout ilDetailedAddress;
    @BindView(R.id.il_postcode)
    NumberLayout ilPostcode;
    @BindView(R.id.btn_save)
    Button btnSave;
    /**
     * Working copy of the address that every handler writes into and that onClick sends. It is set
     * in handleIntent, so it is null before that runs.
     */
    private MemberBasicInfoModel basicInfo;

    /**
     * Stores both the code and the display name of the picked country. Returns early when
     * getCountry() already matches the picked areaCode, leaving the model and view untouched.
     */
    private void onCountrySelected(RalsaNexModel model) {
        if (StringUtils.contentEquals(basicInfo.getCountry(), model.areaCode)) return;

        // The code is stored before the label is shown, so a text-change callback triggered by the
        // new label already sees the new country in its China check.
        basicInfo.setCountry(model.areaCode);
        basicInfo.setCountryDesc(model.areaName);
        slCountry.setContentText(model.areaName);
    }

    /**
     * Opens the country list; the chosen entry comes back through onCountrySelected.
     */
    private void onCountryClick(View v) {
        RalsaNexFragment.show(this, this::onCountrySelected);
    }

    private void onZipChanged(String text) {
        basicInfo.setZip(text);
    }

    /**
     * Runs when the country field's text changes. It chooses picker mode or free-text mode for
     * province and city, then clears both in the view and the model, because a province from the
     * old country no longer applies. Example: switching from China to another country unlocks both
     * fields and empties province, provinceDesc, city and cityDesc.
     */
    private void onCountryTextChanged(String text) {
        // For China, province and city are picked from lists; otherwise they are typed in
        if (StringUtils.contentEquals(basicInfo.getCountry(), "China")) {
            tlProvince.setCanEdit(false);
            tlProvince.setInputHintText(R.string.register_determine);
            tlProvince.setRightIcon(ResourceUtils.getDrawable2(R.mipmap.icon_folder));
            tlCity.setCanEdit(false);
            tlCity.setInputHintText(R.string.register_determine);
            tlCity.setRightIcon(ResourceUtils.getDrawable2(R.mipmap.icon_folder));
        } else {
            tlProvince.setCanEdit(true);
            tlProvince.setInputHintText(R.string.register_input_s);
            tlProvince.setRightIcon(null);
            tlCity.setCanEdit(true);
            tlCity.setInputHintText(R.string.register_input_s);
            tlCity.setRightIcon(null);
        }
        tlProvince.setInputText("");
        tlCity.setInputText("");
        basicInfo.setProvince("");
        basicInfo.setProvinceDesc("");
        basicInfo.setCity("");
        basicInfo.setCityDesc("");
    }

    private void onProvinceSelected(RalsaNexModel model) {
        // Re-picking the current province returns early, so the chosen city survives. A different
        // province stores its code and name and clears the city, whose code belonged to the old
        // province.
        if (StringUtils.contentEquals(basicInfo.getProvince(), model.areaCode)) return;

        basicInfo.setProvince(model.areaCode);
        basicInfo.setProvinceDesc(model.areaName);
        tlProvince.setInputText(model.areaName);
        tlCity.setInputText("");
        basicInfo.setCity("");
        basicInfo.setCityDesc("");
    }

    /**
     * A tap opens the province list, filtered by the stored country code, only in China mode. In
     * free-text mode the tap does nothing and the field is typed into instead.
     */
    private void onProvinceClick(View v) {
        if (StringUtils.contentEquals(basicInfo.getCountry(), "China")) {
            ProvinceFragment.show(this, basicInfo.getCountry(), this::onProvinceSelected);
        }
    }

    /**
     * In China mode typed text is ignored, because the code and name come from the picker.
     * Otherwise the text becomes both code and name; for example, typing Ontario stores province =
     * provinceDesc = Ontario.
     */
    private void onProvinceTextChanged(String text) {
        if (!StringUtils.contentEquals(basicInfo.getCountry(), "China")) {
            basicInfo.setProvince(text);
            basicInfo.setProvinceDesc(text);
        }
    }

    /**
     * Unlike the country and province handlers there is no early return; picking the same city
     * again rewrites the same values.
     */
    private void onCitySelected(RalsaNexModel model) {
        basicInfo.setCity(model.areaCode);
        basicInfo.setCityDesc(model.areaName);
        tlCity.setInputText(model.areaName);
    }

    /**
     * The city list is keyed by the stored province code, so in China mode it depends on a
     * province having been picked first.
     */
    private void onCityClick(View v) {
        if (StringUtils.contentEquals(basicInfo.getCountry(), "China")) {
            CityFragment.show(this, basicInfo.getProvince(), this::onCitySelected);
        }
    }

    private void onCityTextChanged(String text) {
        if (!StringUtils.contentEquals(basicInfo.getCountry(), "China")) {
            basicInfo.setCity(text);
            basicInfo.setCityDesc(text);
        }
    }

    private void onAddressChanged(String text) {
        basicInfo.setAddress(text);
    }

    /**
     * Launches for a result with request code 9872, passing the model under the "data" extra that
     * handleIntent reads back.
     */
    public static void start(Activity context, MemberBasicInfoModel data) {
        Intent intent = new Intent(context, MemberMailingActivity.class);
        intent.putExtra("data", data);
        context.startActivityForResult(intent, 9872);
    }

    @Override
    protected void handleIntent(Intent intent) {
        setTitleRes(R.string.member_information_maill_input);

        // The model must be present in the intent, since every line below dereferences it.
        basicInfo = intent.getParcelableExtra("data");

        slCountry.setContentText(basicInfo.getCountryDesc());
        ilDetailedAddress.setInputText(basicInfo.getAddress());
        ilPostcode.setInputText(basicInfo.getZip());

        // China mode shows the stored names. Free-text mode shows the stored codes, which the
        // typing handlers keep equal to the names.
        if (StringUtils.contentEquals(basicInfo.getCountry(), "China")) {
            tlProvince.setCanEdit(false);
            tlProvince.setInputHintText(R.string.register_determine);
            tlProvince.setRightIcon(ResourceUtils.getDrawable2(R.mipmap.icon_folder));
            tlCity.setCanEdit(false);
            tlCity.setInputHintText(R.string.register_determine);
            tlCity.setRightIcon(ResourceUtils.getDrawable2(R.mipmap.icon_folder));

            tlProvince.setInputText(basicInfo.getProvinceDesc());
            tlCity.setInputText(basicInfo.getCityDesc());
        } else {
            tlProvince.setCanEdit(true);
            tlProvince.setInputHintText(R.string.register_input_s);
            tlProvince.setRightIcon(null);
            tlCity.setCanEdit(true);
            tlCity.setInputHintText(R.string.register_input_s);
            tlCity.setRightIcon(null);

            tlProvince.setInputText(basicInfo.getProvince());
            tlCity.setInputText(basicInfo.getCity());
        }

        // Listeners are attached only after the initial values are written, so filling the fields
        // cannot run the handlers; onCountryTextChanged in particular would otherwise blank the
        // stored province and city.
        slCountry.setOnClickListener(this::onCountryClick);
        slCountry.setAirEditTextListener(this::onCountryTextChanged);
        tlProvince.setOnClickListener(this::onProvinceClick);
        tlProvince.setAirEditTextListener(this::onProvinceTextChanged);
        tlCity.setOnClickListener(this::onCityClick);
        tlCity.setAirEditTextListener(this::onCityTextChanged);
        ilDetailedAddress.setAirEditTextListener(this::onAddressChanged);
        ilPostcode.setAirEditTextListener(this::onZipChanged);
    }

    @Override
    protected int getLayoutId4() {
        return R.layout.activity_member_maill;
    }

    @OnClick(R.id.btn_save)
    public void onClick() {

        // Analytics label for the entry point: one value when AccountManagerActivity is running,
        // the other otherwise. Every event below carries it.
        String fxzy = DeviceUtils.isActivityRunning(this, AccountManagerActivity.class) ? "凤凰知音-账户管理" : "个人中心-证件管理";
        // The launch model decides the event ids. A non-blank address passed in selects
        // CYXX2/HY182C now and CYXX4/HY182D on success; a missing model or blank address selects
        // CYXX1/HY182A and CYXX3/HY182B.
        MemberBasicInfoModel intentModel = getIntent().getParcelableExtra("data");
        if (intentModel != null && !StringUtils2.isBlankOrNull(intentModel.getAddress())) {
            AnalyticsTracker.trackEventWithValue("CYXX2", fxzy);
            AnalyticsTracker.trackEventWithValue("HY182C", fxzy);
        } else {
            AnalyticsTracker.trackEventWithValue("CYXX1", fxzy);
            AnalyticsTracker.trackEventWithValue("HY182A", fxzy);
        }
        // Sends the whole working model. The screen closes only in onSuccess, so after an error
        // the activity stays open with the entered values.
        ServiceApi.getInstance().updateContactInfo(this, basicInfo, new BaseErrorObserver<Result>(true, true) {
            @Override
            public void onSuccess(Result result) {
                ToastUtils.showWhiteRightToastRes(R.string.member_information_maill_success);
                if (intentModel != null && !StringUtils2.isBlankOrNull(intentModel.getAddress())) {
                    AnalyticsTracker.trackEventWithValue("CYXX4", fxzy);
                    AnalyticsTracker.trackEventWithValue("HY182D", fxzy);
                } else {
                    AnalyticsTracker.trackEventWithValue("CYXX3", fxzy);
                    AnalyticsTracker.trackEventWithValue("HY182B", fxzy);
                }
                ActivityNavigator.finishWithResult(MemberMailingActivity.this);
                MemberMailingActivity.this.finish();
            }
        });
    }

    @Override
    public void onContentChanged() {
        super.onContentChanged();

        // btnSave is null when this runs before the views are bound, as when called from
        // setContentView, so the check avoids a NullPointerException.
        if (btnSave == null) return;

        // Save is enabled only when none of the five fields is empty according to
        // StringUtils.hasEmpty; for example, a blank postcode alone keeps it disabled.
        btnSave.setEnabled(!StringUtils.hasEmpty(
                slCountry.getContentText(),
                tlProvince.getInputText(),
                tlCity.getInputText(),
                ilDetailedAddress.getInputText(),
                ilPostcode.getInputText()
        ));
    }

    @Override
    public void onCreate(Bundle bundle) {
        // The instrumentation overrides below bracket each lifecycle call with begin and end hooks
        // for the performance agent, leaving the super call in between. onStop only reports the
        // stop before super runs.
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
