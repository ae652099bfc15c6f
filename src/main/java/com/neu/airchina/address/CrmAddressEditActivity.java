/*
 * Collects a member's home address and either hands it to the card-application screen or, when an
 * existing address is being edited, sends it to the server first. All form state lives in the
 * addressParams map. It is seeded from the "map" intent extra in edit mode, updated by the
 * country, state and city pickers through onActivityResult, filled from the text fields in
 * saveAddress, and finally passed as a Serializable extra to MakeNewCardActivity. China uses
 * picker-driven TextViews for province and city, while other countries use free-text EditTexts,
 * and two helper methods switch between the two forms. The update request runs on a worker thread
 * and reports back through a Handler, which does the UI work.
 */
package com.neu.airchina.address;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.neu.airchina.activity.BaseActivity;
import com.neu.airchina.common.AppConstants;
import com.neu.airchina.common.DialogUtils;
import com.neu.airchina.common.KeyboardUtils;
import com.neu.airchina.common.SafeClick;
import com.neu.airchina.common.StringUtil;
import com.neu.airchina.common.StringUtils;
import com.neu.airchina.common.UserManager;
import com.neu.airchina.common.WlRequestHelper;
import com.neu.airchina.membercenter.SelectAreaActivity;
import com.neu.airchina.membercenter.new_card.MakeNewCardActivity;
import com.neu.talrarix.model.UserInfo;
import com.neu.airchina.travel.TravelUtils;
import com.zalnolia.talrarix.R;
import com.worklight.wlclient.api.WLFailResponse;
import com.worklight.wlclient.api.WLResponse;
import com.worklight.wlclient.api.WLResponseListener;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Adds or edits a CRM member's home address.
 */
@NBSInstrumented
public class CrmAddressEditActivity extends BaseActivity {

    /**
     * Request codes passed to startActivityForResult; onActivityResult dispatches on them, so each
     * picker must keep a distinct value.
     */
    public static final int REQUEST_CODE_STATE = 10001;
    public static final int REQUEST_CODE_CITY = 10002;
    /**
     * Message codes for the handler; the worker-thread request callbacks send only SUCCESS,
     * NETWORK_ERROR and NETWORK_UNAVAILABLE.
     */
    public static final int MESSAGE_SUCCESS = 1;
    public static final int MESSAGE_SUBMIT = 2;
    public static final int MESSAGE_NETWORK_ERROR = 3;
    public static final int MESSAGE_NETWORK_UNAVAILABLE = 4;
    public static final int REQUEST_CODE_COUNTRY = 1000;
    public NBSTraceUnit traceUnit;
    /**
     * Working copy of the address. Keys such as country/countryCN, state/stateCN and city/cityCN
     * hold a picker code and its display name side by side, and the whole map becomes the Intent
     * extra on success.
     */
    private Map<String, Object> addressParams;
    private Resources resources;
    private UserInfo userInfo;
    private TextView titleText;
    private TextView surnameText;
    private TextView countryText;
    private TextView stateText;
    private TextView cityText;
    private EditText stateEdit;
    private EditText cityEdit;
    private EditText addressEdit;
    private EditText postcodeEdit;
    private CheckBox primaryCheckBox;
    /**
     * True only when the screen was opened with a "map" extra; it decides in saveAddress whether
     * the server update runs before moving on.
     */
    private boolean editMode;

    /**
     * Created as a field initializer on the UI thread, so messages posted from the request
     * callbacks run their dialog and navigation work on the UI thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MESSAGE_SUCCESS:
                    // Identity fields are written again here because in edit mode the handler may
                    // act on a map the callback has just changed, and the next screen expects
                    // these keys.
                    addressParams.put("mainVersion", AppConstants.VERSION);
                    addressParams.put("mainUserId", userInfo.getUserId());
                    addressParams.put("mainVipCard", userInfo.getZiYinNo());
                    addressParams.put("CRMMemberId", userInfo.getmId());
                    addressParams.put("mainDeviceType", "Android");
                    addressParams.put("primaryTierName", userInfo.getPrimaryTierName());
                    // With CLEAR_TOP plus SINGLE_TOP, an existing MakeNewCardActivity in the task
                    // is brought forward and receives the intent instead of a new copy being
                    // stacked. Finishing this screen afterwards returns the user there.
                    startActivity(new Intent(CrmAddressEditActivity.this, MakeNewCardActivity.class)
                            .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP)
                            .putExtra("address", (Serializable) addressParams));
                    CrmAddressEditActivity.this.finish();
                    break;
                case MESSAGE_NETWORK_ERROR:
                    // Both failure paths dismiss the progress shown by saveAddress before the
                    // dialog so the user can correct and retry.
                    hideLoading();
                    DialogUtils.showMessage(context, getResources()
                            .getString(R.string.txt_common_network_error_to_10001));
                    break;
                case MESSAGE_NETWORK_UNAVAILABLE:
                    hideLoading();
                    DialogUtils.showMessage(context, getResources().getString(R.string.network_is_not_available));
                    break;
            }
        }
    };

    @Override
    protected void initView() {
        // title
        View titleView = actionBar.getCustomView();
        // Looks up the title view from the custom action bar layout; initListener later sets its
        // text, so that step depends on this one having run.
        titleText = (TextView) titleView.findViewById(R.id.tv_actionbar_title);

        // The left area of the action bar acts as a back button that simply closes the screen
        // without saving.
        LinearLayout rl = (LinearLayout) titleView.findViewById(R.id.layout_actionbar_left);
        rl.setVisibility(View.VISIBLE);
        rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The enter/exit calls bracket the click so tracing instrumentation can time it;
                // the real work is only finish().
                NBSActionInstrumentation.onClickEventEnter(v, this);
                finish();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @Override
    protected void initListener() {
        // The layout is inflated here, so every findViewById in this class depends on this method
        // having run first.
        setContentView(R.layout.activity_layout_crm_address_edit);
        resources = getResources();
        // The logged-in user supplies the displayed name and the identity fields sent with the
        // address.
        userInfo = UserManager.getInstance().getUserInfo();
        surnameText = (TextView) findViewById(R.id.et_surname);
        countryText = (TextView) findViewById(R.id.tv_postcode_country);
        stateText = (TextView) findViewById(R.id.tv_postcode_state);
        cityText = (TextView) findViewById(R.id.tv_postcode_city);
        stateEdit = (EditText) findViewById(R.id.et_postcode_state);
        cityEdit = (EditText) findViewById(R.id.et_postcode_city);
        postcodeEdit = (EditText) findViewById(R.id.et_postcode);
        addressEdit = (EditText) findViewById(R.id.et_postadress);
        primaryCheckBox = (CheckBox) findViewById(R.id.cb_crm_address_edit);

        editMode = false;
        addressParams = new HashMap<>();

        // set the name
        if ("zh".equals(TravelUtils.LanguageUtil.getLanguage())) {
            surnameText.setText(userInfo.getCNLastName() + userInfo.getCNFirstName());
        } else {
            surnameText.setText(userInfo.getLastName() + " " + userInfo.getFirstName());
        }

        // set the title
        titleText.setText(R.string.add_address);

        // if an address map is passed, it is in editing mode
        if (getIntent().hasExtra("map")) {
            // Edit mode: the passed map is copied into addressParams so its keys (addressId,
            // activeFlag and the region codes) survive into the save request.
            titleText.setText(R.string.title_edit_address);
            editMode = true;
            addressParams.putAll((Map<String, Object>) getIntent().getSerializableExtra("map"));

            // set the name
            if ("zh".equals(TravelUtils.LanguageUtil.getLanguage())) {
                surnameText.setText(userInfo.getCNLastName() + userInfo.getCNFirstName());
            } else {
                surnameText.setText(userInfo.getLastName() + " " + userInfo.getFirstName());
            }

            // Display names are read before the form is switched, because the switch methods below
            // blank all region fields.
            String national = StringUtil.valueOf(addressParams.get("countryCN"));
            String province = StringUtil.valueOf(addressParams.get("stateCN"));
            String city = StringUtil.valueOf(addressParams.get("cityCN"));
            String addressDtl = StringUtil.valueOf(addressParams.get("street"));

            addressParams.putAll((Map<String, Object>) getIntent().getSerializableExtra("map"));
            countryText.setText(national);
            // The stored country code picks the form. For example, country "China" fills the
            // province and city TextViews, and any other value fills the EditTexts.
            if ("China".equals(addressParams.get("country"))) {
                // Take Chinese address form
                showChinaRegionViews();
                // Must come after showChinaRegionViews, which clears these TextViews; setting them
                // earlier would leave the form empty.
                stateText.setText(province);
                cityText.setText(city);
            } else {
                // foreign address form
                showForeignRegionViews();
                stateEdit.setText(province);
                cityEdit.setText(city);
            }
            addressEdit.setText(addressDtl);

            String postcode = StringUtil.valueOf(addressParams.get("postalCode"));
            postcodeEdit.setText(postcode);

            String mailAddressActiveFlag = StringUtil.valueOf(addressParams.get("activeFlag"));
            // Maps the stored activeFlag onto the checkbox: "YY" checks it and sets primaryFlag
            // "YY", anything else leaves it unchecked and sets "Y". Writing the flag here means
            // the map carries it even if the user never toggles the box.
            if ("YY".equals(mailAddressActiveFlag)) {
                primaryCheckBox.setChecked(true);
                addressParams.put("primaryFlag", "YY");
            } else {
                addressParams.put("primaryFlag", "Y");
            }
        }
    }

    /**
     * Switches to the picker-based form: clears both region inputs of either kind, shows the
     * TextViews and arrows, and wires taps to open the region pickers. Callers that want to keep
     * values must set them after calling this.
     */
    private void showChinaRegionViews() {
        KeyboardUtils.hideKeyboard(this);
        stateText.setText("");
        cityText.setText("");
        stateEdit.setText("");
        cityEdit.setText("");
        //中国地址编辑视图
        stateText.setVisibility(View.VISIBLE);
        cityText.setVisibility(View.VISIBLE);
        //其它地址编辑视图
        stateEdit.setVisibility(View.GONE);
        cityEdit.setVisibility(View.GONE);
        //下拉箭头
        findViewById(R.id.iv_crm_address_provice).setVisibility(View.VISIBLE);
        findViewById(R.id.iv_crm_address_city).setVisibility(View.VISIBLE);
        //点击
        stateText.setOnClickListener(new SafeClick.SafeClickListener() {

            @Override
            protected void onSafeClick(View v) {
                KeyboardUtils.hideKeyboard(CrmAddressEditActivity.this);
                // Province selection is always scoped to the fixed country code "China", since
                // this form is used only for China.
                startStateSelect("China");
            }
        });

        cityText.setOnClickListener(new SafeClick.SafeClickListener() {

            @Override
            protected void onSafeClick(View v) {
                KeyboardUtils.hideKeyboard(CrmAddressEditActivity.this);
                // City selection is scoped by the province code chosen earlier. While the stored
                // state code is empty, for example right after a country change, tapping the city
                // does nothing, which makes the user pick a province first.
                String areaCode = StringUtil.valueOf(addressParams.get("state"));
                if (!StringUtils.isEmpty(areaCode)) {
                    startCitySelect(areaCode);
                }
            }
        });

        // The surrounding rows open the same pickers as the TextViews so the whole row is
        // tappable; showForeignRegionViews removes these listeners again.
        findViewById(R.id.rl_postcode_ssq_name2).setOnClickListener(new SafeClick.SafeClickListener() {

            @Override
            protected void onSafeClick(View v) {
                KeyboardUtils.hideKeyboard(CrmAddressEditActivity.this);
                startStateSelect("China");
            }
        });
        findViewById(R.id.rl_postcode_ssq_name1).setOnClickListener(new SafeClick.SafeClickListener() {

            @Override
            protected void onSafeClick(View v) {
                KeyboardUtils.hideKeyboard(CrmAddressEditActivity.this);
                String areaCode = StringUtil.valueOf(addressParams.get("state"));
                if (!StringUtils.isEmpty(areaCode)) {
                    startCitySelect(areaCode);
                }
            }
        });

    }

    /**
     * Switches to free-text entry for countries other than China: clears the fields, hides the
     * picker TextViews and arrows, and detaches the row click listeners so the pickers cannot
     * open.
     */
    private void showForeignRegionViews() {
        KeyboardUtils.hideKeyboard(this);
        stateText.setText("");
        cityText.setText("");
        stateEdit.setText("");
        cityEdit.setText("");
        //中国地址编辑视图
        stateText.setVisibility(View.GONE);
        cityText.setVisibility(View.GONE);
        //其它地址编辑视图
        stateEdit.setVisibility(View.VISIBLE);
        cityEdit.setVisibility(View.VISIBLE);
        //不显示下拉箭头
        findViewById(R.id.iv_crm_address_provice).setVisibility(View.GONE);
        findViewById(R.id.iv_crm_address_city).setVisibility(View.GONE);
        //不点击
        findViewById(R.id.rl_postcode_ssq_name2).setOnClickListener(null);
        findViewById(R.id.rl_postcode_ssq_name1).setOnClickListener(null);
    }

    @Override
    protected void initData() {
        // when click the country, jump to the country choice page
        findViewById(R.id.rl_postcode_ssq_name).setOnClickListener(new SafeClick.SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {
                KeyboardUtils.hideKeyboard(CrmAddressEditActivity.this);
                startCountrySelect();
            }
        });

        // click the submit button
        findViewById(R.id.btn_save).setOnClickListener(new SafeClick.SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {
                KeyboardUtils.hideKeyboard(CrmAddressEditActivity.this);
                // Hides the keyboard before validation so any error dialog is not obscured.
                saveAddress();
            }
        });

        // add a listener to the primary address flag
        primaryCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                addressParams.put("primaryFlag", isChecked ? "YY" : "Y");
            }
        });
    }

    /**
     * Validates in a fixed order (country, province, city, street, postcode) and stops at the
     * first empty field with a dialog. It then fills addressParams and either forwards it at once
     * (add mode) or sends an update request first (edit mode).
     */
    public void saveAddress() {

        String mAddress = addressEdit.getText().toString().trim();
        String mPostcode = postcodeEdit.getText().toString().trim();

        // a country must be chosen
        if (StringUtils.isEmpty(countryText.getText().toString())) {
            DialogUtils.showMessage(this,
                    getResources().getString(R.string.mileage_tip_choose_national));
            return;
        }
        String country = StringUtil.valueOf(addressParams.get("country"));
        // Province and city are checked in whichever views the current form shows: the picker
        // TextViews for China, the EditTexts otherwise.
        if ("China".equals(country)) {
            if (StringUtils.isEmpty(stateText.getText().toString())) {
                DialogUtils.showMessage(this,
                        getResources().getString(R.string.mi_province_null));
                return;
            }
            if (StringUtils.isEmpty(cityText.getText().toString())) {
                DialogUtils.showMessage(this, getResources().getString(R.string.mi_city_null));
                return;
            }
        } else {
            if (StringUtils.isEmpty(stateEdit.getText().toString())) {
                DialogUtils.showMessage(this,
                        getResources().getString(R.string.mi_province_null));
                return;
            }
            if (StringUtils.isEmpty(cityEdit.getText().toString())) {
                DialogUtils.showMessage(this, getResources().getString(R.string.mi_city_null));
                return;
            }
        }

        if (StringUtils.isEmpty(mAddress)) {

            // The shared "not input" template is filled with the field label, so one string
            // resource covers both the street and the postcode messages.
            DialogUtils.showMessage(this,
                    String.format(resources.getString(
                            R.string.not_input_error),
                            getString(R.string.addr_info)));
            return;
        } else if (StringUtils.isEmpty(mPostcode)) {
            DialogUtils.showMessage(this,
                    String.format(resources.getString(
                            R.string.not_input_error),
                            getString(R.string.tv_usa_postcode)));
            return;
        }

        // For foreign addresses the typed text is the only value available, so it is stored as
        // both the code and the display name. China keeps the codes set by the pickers.
        if (!"China".equals(country)) {
            addressParams.put("stateCN", stateEdit.getText().toString());
            addressParams.put("state", stateEdit.getText().toString());
            addressParams.put("cityCN", cityEdit.getText().toString());
            addressParams.put("city", cityEdit.getText().toString());
        }

        addressParams.put("addressDtl", mAddress);
        addressParams.put("postcode", mPostcode);
        addressParams.put("CRMMemberId", userInfo.getmId());
        addressParams.put("mainVersion", AppConstants.VERSION);
        addressParams.put("mainUserId", userInfo.getUserId());
        addressParams.put("mainVipCard", userInfo.getZiYinNo());
        // "province" mirrors "state". For a China address this is the picked province code, for
        // others the typed text.
        addressParams.put("province", addressParams.get("state"));
        addressParams.put("version", "1");
        addressParams.put("addressType", "Home");
        addressParams.put("mainDeviceType", "Android");

        showLoading();

        // Snapshot of the map taken before the request. The worker sends this copy, so later
        // writes such as mailAddressID in the success callback are not part of the request.
        final Map<String, Object> params = new HashMap<>();
        params.putAll(addressParams);

        // In add mode nothing is sent here; the success message runs at once and the next screen
        // receives the collected address.
        if (!editMode) {
            addressParams.put("addressType", "Home");
            handler.obtainMessage(MESSAGE_SUCCESS).sendToTarget();
        } else {
            // The request is started from a background thread, and every outcome is reported to
            // the handler rather than touching views directly.
            new Thread() {
                public void run() {

                    WlRequestHelper.request("ACMemberInfo", "updateExtAddressInfo",
                            new WLResponseListener() {

                                @Override
                                public void onSuccess(WLResponse wlResponse) {
                                    JSONObject res = wlResponse.getResponseJSON();
                                    // Success requires both an HTTP-level statusCode of 200 and a
                                    // resp.code equal to the literal "00000000"; any other
                                    // combination is shown as a network error.
                                    if (res.optInt("statusCode") == 200) {
                                        JSONObject jsonResp = res.optJSONObject("resp");
                                        String status = jsonResp.optString("code");
                                        if ("00000000".equals(status)) {
                                            // On success the server-side id from the edited map is
                                            // copied to mailAddressID, so the next screen receives
                                            // the address under that key as well.
                                            addressParams.put("mailAddressID", StringUtil.valueOf(addressParams.get("addressId")));
                                            handler.obtainMessage(MESSAGE_SUCCESS).sendToTarget();
                                        } else {
                                            handler.obtainMessage(MESSAGE_NETWORK_ERROR).sendToTarget();
                                        }
                                    } else {
                                        handler.obtainMessage(MESSAGE_NETWORK_ERROR).sendToTarget();
                                    }
                                }

                                @Override
                                public void onFailure(
                                        WLFailResponse wlFailResponse) {
                                    // Transport failures, as opposed to an unsuccessful server
                                    // reply, show the network-unavailable message instead.
                                    handler.obtainMessage(
                                            MESSAGE_NETWORK_UNAVAILABLE)
                                            .sendToTarget();
                                }
                            }, "zh_CN", params);
                }
            }.start();
        }

    }

    /**
     * Each picker launch passes a different "which" value to the shared area screen, together with
     * its own request code for routing the result.
     */
    private void startCountrySelect() {
        Intent intent = new Intent(context, SelectAreaActivity.class);
        intent.putExtra("which", 3);
        startActivityForResult(intent, REQUEST_CODE_COUNTRY);
    }

    /**
     * The areaCode extra scopes the list: a country code for provinces, a province code for
     * cities.
     */
    private void startStateSelect(String countryCode) {
        Intent intent = new Intent(context, SelectAreaActivity.class);
        intent.putExtra("which", 4);
        intent.putExtra("areaCode", countryCode);
        startActivityForResult(intent, REQUEST_CODE_STATE);
    }

    private void startCitySelect(String countryCode) {
        Intent intent = new Intent(context, SelectAreaActivity.class);
        intent.putExtra("which", 5);
        intent.putExtra("areaCode", countryCode);
        startActivityForResult(intent, REQUEST_CODE_CITY);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker returns early, so the current form values are left untouched.
        if (Activity.RESULT_OK != resultCode) {
            return;
        }
        // Every picker returns a Serializable map under "area" with areaCode and areaName keys.
        Map<String, Object> map = (Map<String, Object>) data.getSerializableExtra("area");
        switch (requestCode) {
            case REQUEST_CODE_COUNTRY:
                // A new country resets state and city codes and names so a region from the
                // previous country cannot be submitted, then switches the form according to the
                // new code.
                String code = StringUtil.valueOf(map.get("areaCode"));
                addressParams.put("country", code);
                addressParams.put("countryCN", StringUtil.valueOf(map.get("areaName")));
                addressParams.put("state", "");
                addressParams.put("stateCN", "");
                addressParams.put("city", "");
                addressParams.put("cityCN", "");
                countryText.setText(StringUtil.valueOf(map.get("areaName")));
                if ("China".equals(code)) {
                    showChinaRegionViews();
                } else {
                    showForeignRegionViews();
                }
                stateText.setText("");
                cityText.setText("");
                break;
            case REQUEST_CODE_STATE:
                // A new province clears the city, because the old city may not belong to it; the
                // user must pick the city again.
                addressParams.put("state", StringUtil.valueOf(map.get("areaCode")));
                addressParams.put("stateCN", StringUtil.valueOf(map.get("areaName")));
                addressParams.put("city", "");
                addressParams.put("cityCN", "");
                stateText.setText(StringUtil.valueOf(map.get("areaName")));
                cityText.setText("");
                break;
            case REQUEST_CODE_CITY:
                // Choosing a city changes only the city fields and keeps the province.
                addressParams.put("city", StringUtil.valueOf(map.get("areaCode")));
                addressParams.put("cityCN", StringUtil.valueOf(map.get("areaName")));
                cityText.setText(StringUtil.valueOf(map.get("areaName")));
                break;
        }
    }

    @Override
    protected void initOther() {
        // Page label used by the base activity.
        pageName = "crm地址编辑";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Each lifecycle override wraps its super call with begin and end tracing hooks so the
        // instrumentation can time that phase; the behaviour otherwise matches the base class.
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Key presses are only recorded for tracing; handling is left to the base class.
        NBSActionInstrumentation.onKeyDownAction(keyCode, this.getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onStart() {
        // The start and stop calls report this screen's visibility to the application state
        // monitor before delegating to the base class.
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }
}
