/*
 * Lets the user enter a new mailing address or edit an existing one, then either hands it back to
 * the calling screen or sends it to the server. initListener binds the views, prefills them from
 * the "data" extra in edit mode, and starts a background request for the province/city/region
 * list. The response listener parses that list and posts numbered messages to uiHandler, which
 * loads it into the area picker on the main thread. submitAddress validates the form and then
 * either returns a map to the caller when no user is logged in, or throttles and forwards the data
 * to the presenter. The presenter's callbacks reset the throttle and post result messages back to
 * uiHandler, whose dialogs close the screen on success.
 */
package com.neu.airchina.address;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONArrayInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.neu.airchina.activity.BaseActivity;
import com.neu.airchina.address.presenter.AddressPresenter;
import com.neu.airchina.common.config.AppConfig;
import com.neu.airchina.common.AppConstants;
import com.neu.airchina.common.DialogUtils;
import com.neu.airchina.common.EventTracker;
import com.neu.airchina.common.JsonUtils;
import com.neu.airchina.common.StringUtils;
import com.neu.airchina.common.UserManager;
import com.neu.airchina.common.ValidateUtil;
import com.neu.airchina.common.WlRequestHelper;
import com.neu.airchina.model.AreaModel;
import com.neu.talrarix.model.UserInfo;
import com.neu.airchina.ui.dialog.AreaPicker;
import com.zalnolia.talrarix.R;
import com.worklight.wlclient.api.WLFailResponse;
import com.worklight.wlclient.api.WLResponse;
import com.worklight.wlclient.api.WLResponseListener;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 添加寄邮地址
 */
@NBSInstrumented
public class AddAddressActivity extends BaseActivity implements AddressPresenter.AddressView, AreaPicker.AreaPickerListener {
    /**
     * Throttle window for server submits while a request is pending. Example: canSubmit false,
     * last submit at 10000 ms; a tap at 14000 returns since 4000 <= 6000; a tap at 16001 goes
     * through.
     */
    public static final long SUBMIT_INTERVAL_MS = 6000L;

    // 寄邮名字/姓
    private EditText nameInput;
    private EditText surnameInput;
    private EditText phoneInput;
    private EditText postcodeInput;
    private EditText addressInput;
    private Button saveButton;
    private TextView regionView;

    private AreaPicker areaPicker;
    private List<AreaModel> areaList;
    /**
     * Display names of province, city and region. They are shown in regionView, compared with the
     * originals in onBackPressed, and sent as-is on the no-user path.
     */
    private String[] regionNames;
    /**
     * Values sent to the presenter as province/city/region. They are filled from findAreaCodes
     * once the area list arrives, or from the picker's regionCodes array; submitAddress refuses to
     * proceed while any of the three is empty.
     */
    private String[] pickedRegionNames;

    private boolean isEditMode = false;
    /**
     * Only sent, as "addressId", when updating in edit mode.
     */
    private String addressId = "";
    /**
     * "0" whenever the incoming value is missing or empty, and always "0" for a new address.
     */
    private String isDefault;
    private AddressPresenter presenter;
    /**
     * Reset to true by both presenter callbacks, so a finished request lifts the throttle at once.
     */
    private boolean canSubmit = true;
    private long lastSubmitTime = 0L;
    /**
     * Cleared in onDestroy so that uiHandler ignores messages that arrive after the screen is
     * gone.
     */
    private boolean isAlive = true;

    @Override
    protected void initView() {
        // The custom action bar view comes from BaseActivity and must already be set up here.
        View view = actionBar.getCustomView();

        //加载标题栏
        TextView tvTitle = view.findViewById(R.id.tv_actionbar_title);
        // isEditMode is read again in initListener and initData, so the prefill depends on this
        // method having run first.
        isEditMode = getIntent().getBooleanExtra("isEdit", false);
        if (isEditMode) {
            tvTitle.setText(getResources().getString(R.string.title_edit_address));
        } else {
            tvTitle.setText(getResources().getString(R.string.title_add_address));
        }

        //返回按钮
        LinearLayout llBack = view.findViewById(R.id.layout_actionbar_left);
        llBack.setVisibility(View.VISIBLE);
        llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                onBackPressed();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @Override
    protected void initListener() {
        // The layout is inflated here, so every findViewById below, and the listeners set in
        // initData, rely on this method running before them.
        setContentView(R.layout.layout_address);
        // Starting with three empty strings lets equals and isEmpty checks run before any region
        // is known.
        regionNames = new String[]{"", "", ""};
        pickedRegionNames = new String[]{"", "", ""};
        presenter = new AddressPresenter();
        presenter.attachView(this);

        nameInput = (EditText) findViewById(R.id.et_name);
        surnameInput = (EditText) findViewById(R.id.et_surname);
        phoneInput = (EditText) findViewById(R.id.et_phone);
        postcodeInput = (EditText) findViewById(R.id.et_postcode);
        addressInput = (EditText) findViewById(R.id.et_postadress);
        saveButton = (Button) findViewById(R.id.btn_save);
        regionView = (TextView) findViewById(R.id.tv_postcode_ssq);

        if (isEditMode) {
            // Each key read with toString below must be present in this map; a missing one throws
            // NullPointerException.
            Map<String, Object> dataMap = (Map<String, Object>) getIntent().getSerializableExtra("data");
            nameInput.setText(dataMap.get("contactFirstName").toString());
            surnameInput.setText(dataMap.get("contactLastName").toString());
            phoneInput.setText(dataMap.get("contactPhone").toString());
            postcodeInput.setText(dataMap.get("addressZipCode").toString());
            addressInput.setText(dataMap.get("addressDetial").toString());
            addressId = dataMap.get("addressId").toString();
            isDefault = dataMap.get("isDefault").toString();
            if (StringUtils.isEmpty(isDefault)) {
                isDefault = "0";
            }
            saveButton.setText(getResources().getString(R.string.save));

            // Region values are cast to String, so the map must hold strings or null under these
            // keys.
            if (dataMap.containsKey("province") && !StringUtils.isEmpty((String) dataMap.get("province"))) {
                regionNames[0] = (String) dataMap.get("province");
            }
            if (dataMap.containsKey("city") && !StringUtils.isEmpty((String) dataMap.get("city"))) {
                regionNames[1] = (String) dataMap.get("city");
            }
            if (dataMap.containsKey("region") && !StringUtils.isEmpty((String) dataMap.get("region"))) {
                regionNames[2] = (String) dataMap.get("region");
            }
            // The region text is only filled when all three parts are known, which formatAddress
            // needs.
            if (!(StringUtils.isEmpty(regionNames[0]) || StringUtils.isEmpty(regionNames[1]) || StringUtils.isEmpty(regionNames[2]))) {
                regionView.setText(formatAddress(regionNames));
            }
        } else {
            saveButton.setText(getResources().getString(R.string.add));
            isDefault = "0";
        }

        // The picker exists before the area request starts, so message 4 always finds it set.
        areaPicker = new AreaPicker(this);
        areaPicker.setOnAreaSelectedListener(this);
        showLoading();
        loadAreaData();
    }

    private void loadAreaData() {
        // The network call runs off the main thread; its outcome comes back through areaListener
        // and then uiHandler.
        new Thread(new Runnable() {
            @Override
            public void run() {
                WlRequestHelper.request("ACCommon", "getAreaInfos",
                        areaListener, "zh_CN", new HashMap<>());
            }
        }).start();
    }

    private WLResponseListener areaListener = new WLResponseListener() {
        @Override
        public void onFailure(WLFailResponse wlFailResponse) {
            // A transport failure posts message 4, the same message as a successful parse, so the
            // picker gets whatever areaList holds at that point.
            uiHandler.obtainMessage(4).sendToTarget();
        }

        @Override
        public void onSuccess(WLResponse response) {
            try {
                JSONObject responseJSON = response.getResponseJSON();
                // Success needs statusCode 200 and a resp code of "00000000"; any other value
                // drops through to message 5.
                if (responseJSON.getInt("statusCode") == 200) {
                    JSONObject resp = responseJSON.getJSONObject("resp");
                    if ("00000000".equals(resp.getString("code"))) {
                        JSONArray listS = resp.getJSONArray("listS");
                        try {
                            // The array is turned back into JSON text and parsed into a list of
                            // AreaModel.
                            areaList = JsonUtils.parseArray(!(listS instanceof JSONArray) ? listS.toString()
                                    : NBSJSONArrayInstrumentation.toString((JSONArray) listS), AreaModel.class);
                            uiHandler.obtainMessage(4).sendToTarget();
                            // Returning here keeps the failure message 5 below from being sent as
                            // well.
                            return;
                        } catch (Exception e) {
                            // parse failure falls through to the failure message
                        }
                    }
                }
            } catch (JSONException e) {
                // malformed response falls through to the failure message
            }
            // Reached on a non-200 status, a wrong code, a JSON error or a parse error, and it
            // only hides the loading view.
            uiHandler.obtainMessage(5).sendToTarget();
        }
    };

    @Override
    public void onBackPressed() {
        // In edit mode, leaving quietly is allowed only when every field still equals its original
        // value from the intent.
        if (isEditMode) {
            Map<String, Object> dataMap = (Map<String, Object>) getIntent().getSerializableExtra("data");
            if (!nameInput.getText().toString().equals(dataMap.get("contactFirstName").toString())
                    || !surnameInput.getText().toString().equals(dataMap.get("contactLastName").toString())
                    || !phoneInput.getText().toString().equals(dataMap.get("contactPhone").toString())
                    || !postcodeInput.getText().toString().equals(dataMap.get("addressZipCode").toString())
                    || !addressInput.getText().toString().equals(dataMap.get("addressDetial").toString())
                    || !regionNames[0].equals(StringUtils.isEmpty((String) dataMap.get("province")) ? "" : (String) dataMap.get("province"))
                    || !regionNames[1].equals(StringUtils.isEmpty((String) dataMap.get("city")) ? "" : (String) dataMap.get("city"))
                    || !regionNames[2].equals(StringUtils.isEmpty((String) dataMap.get("region")) ? "" : (String) dataMap.get("region"))) {
                // Confirm runs the normal submit with its validation; cancel finishes and drops
                // the changes.
                DialogUtils.showConfirm(context, getResources().getString(R.string.save_not_yes),
                        getResources().getString(R.string.save), true, new DialogUtils.DialogCallback2() {
                            @Override
                            public void onConfirm() {
                                submitAddress();
                            }

                            @Override
                            public void onCancel() {
                                finish();
                            }
                        });
            } else {
                super.onBackPressed();
            }
        } else {
            // In add mode, the screen closes without a prompt only when every field and all three
            // region names are empty.
            if (StringUtils.isEmpty(nameInput.getText().toString())
                    && StringUtils.isEmpty(surnameInput.getText().toString())
                    && StringUtils.isEmpty(phoneInput.getText().toString())
                    && StringUtils.isEmpty(postcodeInput.getText().toString())
                    && StringUtils.isEmpty(addressInput.getText().toString())
                    && StringUtils.isEmpty(regionNames[0])
                    && StringUtils.isEmpty(regionNames[1])
                    && StringUtils.isEmpty(regionNames[2])) {
                super.onBackPressed();
            } else {
                DialogUtils.showConfirm(context, getResources().getString(R.string.save_not_yes),
                        getResources().getString(R.string.save), true, new DialogUtils.DialogCallback2() {
                            @Override
                            public void onConfirm() {
                                submitAddress();
                            }

                            @Override
                            public void onCancel() {
                                finish();
                            }
                        });
            }
        }
    }


    @Override
    protected void initData() {
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);
                // Hides the keyboard before validation, so alert dialogs are not covered.
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                submitAddress();
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        regionView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(
                        getWindow().getDecorView().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                // The picker is anchored to the save button view.
                areaPicker.show(findViewById(R.id.btn_save));
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    /**
     * Checks run in a fixed order and the first failing one shows an alert and stops. The name
     * field is not read; only the surname is validated and sent.
     */
    private void submitAddress() {
        String surname = surnameInput.getText().toString().trim();
        String phone = phoneInput.getText().toString().trim();
        String postcode = postcodeInput.getText().toString().trim();
        String address = addressInput.getText().toString().trim();
        if (StringUtils.isEmpty(surname)) {
            DialogUtils.showAlert(context, getResources().getString(R.string.tip_input_name_null));
            return;
        }
        if (!ValidateUtil.isPhoneValid(phone)) {
            DialogUtils.showAlert(context, getResources().getString(R.string.phone_error_formate));
            return;
        }
        if (StringUtils.isEmpty(postcode)) {
            DialogUtils.showAlert(context, getResources().getString(R.string.mi_zipcode_null));
            return;
        }
        if (StringUtils.isEmpty(address)) {
            DialogUtils.showAlert(context, getResources().getString(R.string.tip_address_null));
            return;
        }
        // Example: a valid surname of 101 characters is rejected here, while one of 100 passes.
        if (!ValidateUtil.isNameValid(surname) || surname.length() > 100) {
            DialogUtils.showAlert(context, getResources().getString(R.string.tip_name_error));
            return;
        }

        if (address.length() > 100) {
            DialogUtils.showAlert(context, getResources().getString(R.string.addr_error));
            return;
        }

        // Checks the picked values rather than the display names, so a name with no matching entry
        // still blocks the submit.
        if (StringUtils.isEmpty(pickedRegionNames[0])
                || StringUtils.isEmpty(pickedRegionNames[1])
                || StringUtils.isEmpty(pickedRegionNames[2])) {
            DialogUtils.showAlert(context, getResources().getString(R.string.please_chose_address));
            return;
        }

        // With no logged-in user nothing goes to the server; the form goes back to the caller as a
        // result map.
        UserInfo userInfo = UserManager.getInstance().getUserInfo();
        if (null == userInfo) {
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("contactLastName", surname);
            map.put("contactFirstName", "");
            map.put("contactPhone", phone);
            map.put("addressZipCode", postcode);
            map.put("addressDetial", address);
            map.put("address_type", getResources().getString(R.string.postage_charged));
            // On this path contactFirstName is empty and addressId is the literal text
            // "addressId".
            map.put("addressId", "addressId");
            map.put("isDefault", isDefault);

            // This path uses the display names, while the server path below uses
            // pickedRegionNames.
            map.put("province", regionNames[0]);
            map.put("city", regionNames[1]);
            map.put("region", regionNames[2]);

            Intent intent = new Intent();
            intent.putExtra("data", (Serializable) map);
            // The "vipCardMap" extra is passed straight through to the caller.
            intent.putExtra("vipCardMap", getIntent().getSerializableExtra("vipCardMap"));
            setResult(RESULT_OK, intent);
            finish();
            return;
        } else {
            long now = System.currentTimeMillis();
            // A submit passes when no request is pending or the last one is over
            // SUBMIT_INTERVAL_MS old; passing records the time and marks a request pending.
            if (canSubmit || now - lastSubmitTime > SUBMIT_INTERVAL_MS) {
                lastSubmitTime = now;
                canSubmit = false;
            } else {
                return;
            }
        }


        Map<String, Object> paramMap = new ConcurrentHashMap<String, Object>();
        paramMap.put("mId", userInfo.getUserId());
        paramMap.put("contactLastName", surname);
        paramMap.put("contactPhone", phone);
        paramMap.put("addressZipCode", postcode);
        paramMap.put("addressDetial", address);
        // "default" is always "0"; the kept default flag travels separately as "isDefault".
        paramMap.put("default", "0");

        paramMap.put("province", pickedRegionNames[0]);
        paramMap.put("isDefault", isDefault);
        paramMap.put("city", pickedRegionNames[1]);
        paramMap.put("region", pickedRegionNames[2]);

        // A new address has no id; an update adds the id it was opened with.
        if (!isEditMode) {
            addAddress(paramMap);
        } else {
            paramMap.put("addressId", addressId);
            updateAddress(paramMap);
        }
    }

    private void addAddress(Map<String, Object> paramMap) {
        // Without a presenter the request is dropped and canSubmit stays false until the interval
        // runs out.
        if (presenter != null) {
            presenter.addAddress(paramMap);
        }
    }

    private void updateAddress(Map<String, Object> paramMap) {
        if (presenter != null) {
            presenter.updateAddress(paramMap);
        }
    }

    /**
     * This screen does not use address lists, so the callback does nothing.
     */
    @Override
    public void onAddressListLoaded(List<Map<String, Object>> addresses) {

    }

    /**
     * Bound to the main looper so that worker-thread results can touch views. Codes: 0 add
     * success, 1 add failure, 2 save success, 3 save failure, 4 area list ready, 5 area load
     * failed.
     */
    private Handler uiHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (!isAlive) {
                return;
            }
            switch (msg.what) {
                case 0:
                    DialogUtils.showAlertWithCallback(context, getResources().getString(R.string.mi_conn_success), new DialogUtils.DialogCallback() {
                        @Override
                        public void onConfirm() {
                            // A RESULT_OK is set only when the caller passed
                            // "startActivityForResult" in the "startActivity" extra; otherwise the
                            // screen just finishes.
                            if ("startActivityForResult".equals(getIntent().getStringExtra("startActivity"))) {
                                Intent intent = new Intent();
                                setResult(RESULT_OK, intent);
                            }
                            finish();
                        }
                    });
                    // The tracking label is picked by whether the page trail contains the account
                    // screen.
                    String tcPointAdd = "个人中心-基本信息-添加邮寄地址成功";
                    if (AppConfig.pageTrail.contains("AccountHandActivity")) {
                        tcPointAdd = "账户管理-基本信息-添加邮寄地址成功";
                    }
                    EventTracker.trackEvent(context, "051201B", tcPointAdd);
                    break;
                case 1:
                    if (msg.obj != null) {
                        DialogUtils.showAlert(context, msg.obj.toString());
                    } else {
                        // With no server message, a generic add-failure text is shown instead.
                        DialogUtils.showAlert(context, getResources().getString(R.string.tip_add_fail));
                    }
                    break;
                case 2:
                    DialogUtils.showAlertWithCallback(context, getResources().getString(R.string.save_success), new DialogUtils.DialogCallback() {
                        @Override
                        public void onConfirm() {
                            if ("startActivityForResult".equals(getIntent().getStringExtra("startActivity"))) {
                                Intent intent = new Intent();
                                setResult(RESULT_OK, intent);
                            }
                            finish();
                        }
                    });
                    break;
                case 3:
                    if (msg.obj != null) {
                        DialogUtils.showAlert(context, msg.obj.toString());
                    } else {
                        DialogUtils.showAlert(context, getResources().getString(R.string.save_error));
                    }
                    break;
                case 4:
                    areaPicker.setAreaList(areaList);
                    // Maps the current display names onto the loaded list; in edit mode this fills
                    // pickedRegionNames for the prefilled region.
                    pickedRegionNames = areaPicker.findAreaCodes(regionNames[0], regionNames[1], regionNames[2]);
                    hideLoading();
                    break;
                case 5:
                    hideLoading();
                    break;

            }

        }
    };

    @Override
    public void onRequestFailed(String type, final String message) {
        // Lets the user retry at once instead of waiting out SUBMIT_INTERVAL_MS.
        canSubmit = true;
        final String tip;
        if (StringUtils.isEmpty(message)) {
            tip = getResources().getString(R.string.common_failed_tip);
        } else {
            tip = message;
        }
        // A posted Runnable is run by Handler.dispatchMessage without handleMessage, so the
        // isAlive check does not apply here.
        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                DialogUtils.showAlert(context, tip);
            }
        });
    }

    @Override
    public void onSaveResult(int state, Map<String, Object> result) {
        // State 0 is an add and state 1 an update. A result without "code" sends no message, and
        // the "msg" value is required on the failure branch.
        canSubmit = true;
        if (state == 0) {
            //添加地址
            if (result != null && result.containsKey("code")) {
                if (AppConstants.SUCCESS_CODE.equals(result.get("code"))) {
                    uiHandler.sendEmptyMessage(0);
                } else {
                    Message msg = new Message();
                    msg.what = 1;
                    msg.obj = result.get("msg").toString();
                    uiHandler.sendMessage(msg);
                }
            }
        } else if (state == 1) {
            //修改地址
            if (result != null && result.containsKey("code")) {
                if (AppConstants.SUCCESS_CODE.equals(result.get("code"))) {
                    uiHandler.sendEmptyMessage(2);
                } else {
                    Message msg = new Message();
                    msg.what = 3;
                    msg.obj = result.get("msg").toString();
                    uiHandler.sendMessage(msg);
                }
            }
        }


        // Tracking runs for every state and result, after any message has been posted.
        String tcPointAdd = "个人中心-基本信息-邮寄地址添加成功";
        String tcIdAdd = "051201A";
        if (AppConfig.pageTrail.contains("AccountHandActivity")) {
            tcPointAdd = "账户管理-基本信息-邮寄地址添加成功";
        }

        // Example: state 1 from the account screen gives id "051202A" with the account-management
        // edit label.
        if (state == 1) {
            tcPointAdd = "个人中心-基本信息-邮寄地址修改成功";
            tcIdAdd = "051202A";
            if (AppConfig.pageTrail.contains("AccountHandActivity")) {
                tcPointAdd = "账户管理-基本信息-邮寄地址修改成功";
            }
        }
        EventTracker.trackEvent(context, tcIdAdd, tcPointAdd);
    }

    @Override
    protected void onDestroy() {
        // Cleared before the superclass teardown so that later messages are ignored.
        isAlive = false;
        super.onDestroy();
    }

    @Override
    protected void initOther() {
        // Names used by the base activity for this page.
        pageName = "添加地址";
        tcPageName = "";
    }

    @Override
    public void onAreaSelected(String[] regions, String[] regionCodes, int type) {
        // An incomplete selection is ignored, keeping the earlier region and its values.
        if (StringUtils.isEmpty(regions[0])
                || StringUtils.isEmpty(regions[1])
                || StringUtils.isEmpty(regions[2])) {
            return;
        }
        // Both arrays are stored by reference as the picker passed them.
        regionNames = regions;
        pickedRegionNames = regionCodes;
        regionView.setText(formatAddress(regions));
    }

    /**
     * Three non-null entries are required. Macau returns the province alone. The other cases
     * concatenate all three parts and strip or shorten repeated text. Example: "北京市" + "北京市" +
     * "朝阳区" becomes "北京市朝阳区". A doubled "香港特别行政区" or "台湾省" collapses to a single one. The patterns
     * contain no regex metacharacters, so replaceAll matches them literally.
     */
    public static String formatAddress(String[] regions) {
        // Macau is shown as the province alone, so the city and region parts are left out.
        if (regions[0].equals("澳门特别行政区")) {
            return regions[0];
        }
        // "海外" is removed wherever it occurs. Other results pass through unchanged, for example
        // "广东省" + "广州市" + "天河区" gives "广东省广州市天河区".
        return (regions[0] + regions[1] + regions[2])
                .replaceAll("海外", "")
                .replaceAll("北京市北京市", "北京市")
                .replaceAll("上海市上海市", "上海市")
                .replaceAll("天津市天津市", "天津市")
                .replaceAll("重庆市重庆市", "重庆市")
                .replaceAll("香港特别行政区香港特别行政区", "香港特别行政区")
                .replaceAll("台湾省台湾省", "台湾省");
    }

    /**
     * Trace handle for the instrumentation library; it is not read here.
     */
    public NBSTraceUnit traceUnit;

    @Override
    protected void onCreate(Bundle bundle) {
        // Tracing starts before super.onCreate, so it covers the base class's creation work.
        NBSTraceEngine.startTracing(getClass().getName());

        super.onCreate(bundle);
        NBSAppInstrumentation.activityCreateEndIns();
    }


    @Override
    public boolean onKeyDown(int i, KeyEvent keyEvent) {
        // Records the key code, then keeps the base handling.
        NBSActionInstrumentation.onKeyDownAction(i, getClass().getName());
        return super.onKeyDown(i, keyEvent);

    }

    @Override
    protected void onRestart() {
        // Each lifecycle hook below wraps the superclass call with begin and end instrumentation
        // calls.
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }


    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();

    }


    @Override
    protected void onStart() {
        // Start and stop are reported to the app state monitor by class name.
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());

        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();

    }


    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();

    }

}
