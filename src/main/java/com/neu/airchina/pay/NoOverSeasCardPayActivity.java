/*
 * Collects a card holder's billing details and card number from a form, checks them, and hands a
 * parameter map to AddCardPresenter for a card payment. The presenter reports back through
 * PayResultCallback and AddCardView. A bank list is read in the background from a local store. A
 * card number of 11 or more digits triggers a remote lookup that can pick the bank automatically.
 * For US and CA nationalities the state list is fetched remotely on the first tap and chosen from
 * a picker, while other nationalities type the state freely. Every asynchronous result is posted
 * to one main-looper Handler by message code, which shows an error or, on success, opens one of
 * several success screens chosen from the intent extras.
 */
package com.neu.airchina.pay;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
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
import com.neu.airchina.activity.SelectNationActivity;
import com.neu.airchina.changedate.ChangeDateSuccessActivity;
import com.neu.airchina.checkin.CheckinBigSpacePaySuccessActivity;
import com.neu.airchina.common.AppConstants;
import com.neu.airchina.common.DateUtils;
import com.neu.airchina.common.DeviceUtil;
import com.neu.airchina.common.DialogUtils;
import com.neu.airchina.common.JsonUtils;
import com.neu.airchina.common.KeyboardUtils;
import com.neu.airchina.common.ListUtils;
import com.neu.airchina.common.Logger;
import com.neu.airchina.common.StringUtil;
import com.neu.airchina.common.StringUtils;
import com.neu.airchina.common.UserManager;
import com.neu.airchina.common.ValidateUtil;
import com.neu.airchina.common.WlRequestHelper;
import com.neu.airchina.common.dialog.AlertDialogHelper;
import com.neu.airchina.database.AirportManager;
import com.neu.talrarix.model.UserInfo;
import com.neu.airchina.pay.presenter.AddCardPresenter;
import com.neu.airchina.pay.api.CardApi;
import com.neu.airchina.pay.view.SpaceEditText;
import com.neu.airchina.register.LoginActivity;
import com.neu.airchina.servicemanage.payseat.PaySeatSuccessActivity;
import com.neu.airchina.serviceorder.jalnerex.JalneRexSuccessActivity;
import com.neu.airchina.serviceorder.parking.ParkingPaySuccessActivity;
import com.neu.airchina.serviceorder.wowoyou.WowoyouOrderPaySuccessActivity;
import com.neu.airchina.travel.LanguageUtil;
import com.neu.airchina.ui.dialog.PickerDialog;
import com.neu.airchina.upgrade.UpgradePaySuccessActivity;
import com.zalnolia.talrarix.R;
import com.tendcloud.tenddata.TCAgent;
import com.worklight.wlclient.api.WLFailResponse;
import com.worklight.wlclient.api.WLResponse;
import com.worklight.wlclient.api.WLResponseListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

/**
 * One instance serves as the presenter's view and result callback, the click listener, the
 * card-number text listener and the picker listener, so all of these events arrive back here.
 */
@NBSInstrumented
public class NoOverSeasCardPayActivity extends BaseActivity implements AddCardPresenter.PayResultCallback, View.OnClickListener, AddCardPresenter.AddCardView, SpaceEditText.TextChangeListener, PickerDialog.OnPickerSelectListener {

    /**
     * Handler message codes. The literal 1 is used as well, for a payment failure, and the Handler
     * also handles a literal 0 as a generic busy message.
     */
    private final static int MSG_PAY_SUCCESS = 2;

    private final static int MSG_STATES_LOADED = 3;

    private final static int MSG_BANK_LOOKUP = 4;

    /**
     * A PickerDialog tag rather than a Handler code; onPickerSelected uses it to tell a state pick
     * from a bank pick.
     */
    private final static int DIALOG_STATE = 5;

    private final static int MSG_ERROR = 6;

    /**
     * Request code for SelectNationActivity, checked in onActivityResult.
     */
    private final static int REQUEST_NATIONALITY = 333;

    /**
     * Used as the picker tag for the bank dialog, not as an activity request code.
     */
    private final static int REQUEST_BANK_CARD = 3001;

    /**
     * All are bound in initListener, so any method that reads them depends on that method having
     * run first.
     */
    private EditText surnameEdit, firstNameEdit, emailEdit, cityEdit, stateEdit, postcodeEdit, phoneEdit, addressEdit, cardValidEdit;

    private TextView nationalityView;

    private EditText cardSignEdit;

    /**
     * Picker-backed state display used for US and CA. stateEdit holds the free-text state for
     * every other nationality.
     */
    private TextView stateView;

    /**
     * Read from the launching intent's extras. The success handler uses them to choose which
     * success screen to open and what to pass to it.
     */
    private boolean fromChangeDate, fromQuery, fromDetail, fromOrder, fromProductDetails, goToHome, showParkingDetails, fromWowoyou;
    /**
     * Filled in onPostExecute of LoadBankCardsTask. onPickerSelected uses the position chosen from
     * bankNames as an index into this list.
     */
    private List<Map<String, Object>> bankCards = new ArrayList<>();
    /**
     * Map returned by SelectNationActivity, with "nationality" as the display name and
     * "nationalityId" as a code such as US or CA. It starts empty, so lookups find nothing until
     * the user picks a nationality.
     */
    private Map<String, Object> nationality = new HashMap<>();
    private List<String> bankNames = new ArrayList<>();
    private AddCardPresenter payPresenter = null;
    /**
     * Defaults to 0, but submitPayment still refuses to pay until the bank label shows text, so a
     * bank must be picked or matched by a card lookup.
     */
    private int selectedIndex = 0;
    private String orderId = "", totalAmount = "";
    private boolean fromMileage = false, isBack = false;
    /**
     * Taken from the "sessionId" extra. submitPayment refuses to build a payment while it is
     * empty.
     */
    private String deviceFingerprintId = "";

    /**
     * Set by onIpAddress from the presenter and sent as billtoipaddress.
     */
    private String ipAddress = null;
    private String packageActivityName = "";
    /**
     * Only one of travelFlag and packageActivityName is read from the intent, and travelFlag takes
     * precedence.
     */
    private String travelFlag = "";

    /**
     * When true, a user with no login may pay as a non-member instead of being sent to the login
     * screen.
     */
    private boolean unlogin = false;
    /**
     * Cached state names. An empty list means not yet loaded, so tapping the state view fetches
     * the list before showing the picker.
     */
    private List<String> usStates = new ArrayList<>(), caStates = new ArrayList<>();
    public NBSTraceUnit traceUnit;

    /**
     * Shows the pay title and a back area that finishes the activity with no result set.
     */
    @Override
    protected void initView() {
        View titleView = actionBar.getCustomView();
        TextView tvTitle = (TextView) titleView.findViewById(R.id.tv_actionbar_title);
        tvTitle.setText(getString(R.string.title_pay));
        tvTitle.setVisibility(View.VISIBLE);
        LinearLayout leftLayout = (LinearLayout) titleView.findViewById(R.id.layout_actionbar_left);
        leftLayout.setVisibility(View.VISIBLE);
        leftLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                finish();
                NBSActionInstrumentation.onClickEventExit();
            }
        });

    }

    /**
     * Sets the content view itself, so every view lookup and listener registration in this class
     * comes after this call.
     */
    @Override
    protected void initListener() {
        setContentView(R.layout.layout_activity_overseas_card_pay);
        findViewById(R.id.tv_card_valid_tip).setOnClickListener(this);
        findViewById(R.id.tv_card_sign_tip).setOnClickListener(this);
        findViewById(R.id.tv_select_card_name).setOnClickListener(this);
        payPresenter = new AddCardPresenter();
        // Both callbacks are registered before start() is called, so presenter results such as
        // onIpAddress can reach this activity.
        payPresenter.attachView((AddCardPresenter.AddCardView) this);
        payPresenter.setPayResultCallback((AddCardPresenter.PayResultCallback) this);
        payPresenter.start();
        // Any touch on the scroll root hides the keyboard. Returning false lets the same touch
        // still scroll.
        findViewById(R.id.sc_root).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                KeyboardUtils.hideSoftInput(NoOverSeasCardPayActivity.this);
                return false;
            }
        });
        nationalityView = (TextView) findViewById(R.id.tv_national);
        surnameEdit = (EditText) findViewById(R.id.et_surname);
        firstNameEdit = (EditText) findViewById(R.id.et_name);
        emailEdit = (EditText) findViewById(R.id.et_email);
        cityEdit = (EditText) findViewById(R.id.et_city);
        stateEdit = (EditText) findViewById(R.id.et_states);
        postcodeEdit = (EditText) findViewById(R.id.et_postcode);
        phoneEdit = (EditText) findViewById(R.id.et_phone);
        addressEdit = (EditText) findViewById(R.id.et_addr);
        stateView = (TextView) findViewById(R.id.tv_over_state);
        ((SpaceEditText) findViewById(R.id.et_card_no)).setTextChangeListener(NoOverSeasCardPayActivity.this);
        findViewById(R.id.btn_pay).setOnClickListener(this);
        cardValidEdit = (EditText) findViewById(R.id.et_card_valid);
        cardSignEdit = (EditText) findViewById(R.id.et_card_sign);
        // Reads banks off the main thread. Until it finishes, bankNames and bankCards are empty,
        // so the bank picker does not open and submit fails on the bank check.
        new LoadBankCardsTask().execute();
        Intent intent = getIntent();
        // travelFlag wins: packageActivityName is read only when the intent has no travelFlag
        // extra.
        if (intent.hasExtra("travelFlag")) {
            travelFlag = getIntent().getStringExtra("travelFlag");
        } else if (intent.hasExtra("packageActivityName")) {
            packageActivityName = getIntent().getStringExtra("packageActivityName");
        }
        if (intent.hasExtra("sessionId")) {
            deviceFingerprintId = intent.getStringExtra("sessionId");
        }
        // Missing boolean extras default to false, and a missing orderId or totalAmount leaves the
        // field null.
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            orderId = bundle.getString("orderId");
            totalAmount = bundle.getString("totalAmount");
            fromMileage = bundle.getBoolean("isFromMileage", false);
            fromChangeDate = bundle.getBoolean("isFromChangeDate", false);
            fromQuery = bundle.getBoolean("isFromQuery", false);
            fromDetail = bundle.getBoolean("isFromDetail", false);
            fromOrder = bundle.getBoolean("isFromOrder", false);
            isBack = bundle.getBoolean("isBack", false);
            fromProductDetails = bundle.getBoolean("isFromProductDetails", false);
            goToHome = bundle.getBoolean("isGoToHome", false);
            fromWowoyou = bundle.getBoolean("isFromWowoyou", false);
            unlogin = bundle.getBoolean("unlogin", false);
            showParkingDetails = bundle.getBoolean("isShowParkingDetails", false);
        } else {
            DialogUtils.showMessage(context, getString(R.string.tip_error_server_busy));
        }
        stateView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        switch (v.getId()) {
            // Pay runs submitPayment, which checks every field and stops at the first one that
            // fails.
            case R.id.btn_pay: {
                submitPayment();
                break;
            }
            case R.id.tv_card_valid_tip: {
                AlertDialogHelper.showCardValidTip(context, this);
                break;
            }
            case R.id.tv_card_sign_tip: {
                AlertDialogHelper.showCardSignTip(context, this);
                break;
            }
            case R.id.tv_select_card_name: {
                // Tapping the bank label before the list has loaded does nothing.
                if (bankNames.size() > 0) {
                    showSelectDialog(v, getString(R.string.title_select_oversea_bank_card), bankNames, REQUEST_BANK_CARD);
                }
                break;
            }
            case R.id.tv_over_state: {
                // For US or CA with no cached list, loadStates fetches the list and the picker
                // opens when MSG_STATES_LOADED arrives. Otherwise the picker opens at once from
                // the cache.
                String nationId = StringUtil.safeString(nationality.get("nationalityId"));
                if ("US".equals(nationId) && usStates.size() == 0) {
                    loadStates(nationId);
                } else if ("CA".equals(nationId) && caStates.size() == 0) {
                    loadStates(nationId);
                } else {
                    showStateDialog();
                }
                break;
            }
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * Spaces are removed before the length check, for example "4111 1111 111" becomes 11 digits
     * and sends a query. Each further change at or above 11 digits sends another query. A failure
     * leaves the current bank unchanged.
     */
    @Override
    public void onTextChange(String number) {
        final String no = number.replaceAll(" ", "");
        if (no.length() >= 11) {
            CardApi.queryBankCard(no, new CardApi.BankCardCallback() {
                @Override
                public void onSuccess(WLResponse response) {
                    JSONObject responseJson = response.getResponseJSON();
                    JSONObject resp = responseJson.optJSONObject("resp");
                    if (resp != null) {
                        // The result is posted to the main-looper handler so the bank label is
                        // updated on the UI thread. A response with no "resp" object is ignored.
                        handler.obtainMessage(MSG_BANK_LOOKUP, resp).sendToTarget();
                    }
                }

                @Override
                public void onFailure() {

                }
            });
        }
    }

    /**
     * The nationality label opens the picker screen, and the chosen map is applied in
     * onActivityResult.
     */
    @Override
    protected void initData() {
        nationalityView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                Intent intent = new Intent(context, SelectNationActivity.class);
                startActivityForResult(intent, REQUEST_NATIONALITY);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    /**
     * 提交信息进行支付
     */
    private void submitPayment() {
        // Fields are checked in form order, and the first empty or invalid one shows its message
        // and stops the payment.
        final UserInfo userInfo = UserManager.getInstance().getUserInfo();
        //校验未登陆情况
        if (userInfo == null && !unlogin) {
            AppConstants.loginSourcePage = "未绑定境外信用卡信息填写";
            startActivity(new Intent(context, LoginActivity.class));
            return;
        }
        String lastName = surnameEdit.getText().toString().trim();
        String firstName = firstNameEdit.getText().toString().trim();
        String email = emailEdit.getText().toString().trim();
        String city = cityEdit.getText().toString().trim();
        String nation = nationalityView.getText().toString().trim();
        String state = stateEdit.getText().toString().trim();
        // For US and CA the state comes from the picker label, and only the text between the first
        // "(" and the first ")" is kept. For example, "Texas (TX)" becomes "TX".
        if (nationality != null) {
            String nationCode = StringUtil.safeString(nationality.get("nationalityId"));
            if ("CA".equals(nationCode) || "US".equals(nationCode)) {
                state = stateView.getText().toString();
                if (state.contains("(") && state.contains(")")) {
                    state = state.substring(state.indexOf("(") + 1, state.indexOf(")"));
                }
            }
        }
        String postcode = postcodeEdit.getText().toString().trim();
        String phone = phoneEdit.getText().toString().trim();
        String addr = addressEdit.getText().toString().trim();
        String card = ((SpaceEditText) findViewById(R.id.et_card_no)).getText().toString().replaceAll(" ", "");
        String validate = cardValidEdit.getText().toString().trim();
        String sign = cardSignEdit.getText().toString().trim();

        // The bank is null when selectedIndex is past the end of the list, for example before the
        // bank list has loaded.
        Map<String, Object> bank = selectedIndex < bankCards.size() ? bankCards.get(selectedIndex) : null;
        if (StringUtils.isEmpty(((TextView) findViewById(R.id.tv_select_card_name)).getText().toString())) {
            DialogUtils.showMessage(context, getString(R.string.please_select_oversea_bank));
            return;
        }
        if (bank == null || !bank.containsKey("bankid")) {
            DialogUtils.showMessage(context, getString(R.string.title_select_bank_card));
            return;
        }
        if (StringUtils.isEmpty(lastName)) {
            DialogUtils.showMessage(context, getString(R.string.tip_input_last_name_new));
            return;
        }
        if (StringUtils.isEmpty(firstName)) {
            DialogUtils.showMessage(context, getString(R.string.tip_input_input_first_name_new));
            return;
        }
        if (!ValidateUtil.isEmail(email)) {
            DialogUtils.showMessage(context, getString(R.string.email_error));
            return;
        }
        if (StringUtils.isEmpty(city)) {
            DialogUtils.showMessage(context, getString(R.string.tip_input_city));
            return;
        }
        if (StringUtils.isEmpty(nation)) {
            DialogUtils.showMessage(context, getString(R.string.mi_national_null));
            return;
        }
        if (StringUtils.isEmpty(state)) {
            DialogUtils.showMessage(context, getString(R.string.mi_province_null));
            return;
        }
        if (StringUtils.isEmpty(postcode)) {
            DialogUtils.showMessage(context, getString(R.string.mi_zipcode_null));
            return;
        }
        if (StringUtils.isEmpty(addr)) {
            DialogUtils.showMessage(context, getString(R.string.mi_address_null));
            return;
        }
        if (StringUtils.isEmpty(card)) {
            DialogUtils.showMessage(context, getString(R.string.tip_input_bank_card_no));
            return;
        }
        String realCard = card.replace(" ", "");
        // The card must have at least 12 digits after spaces are removed, so an 11-digit number
        // can trigger the bank lookup but is still rejected here.
        if (realCard.length() < 12) {
            DialogUtils.showMessage(context, getString(R.string.tip_input_incorect_card_no));
            return;
        }
        // Expiry must be at least 4 characters, for example "1226". It is converted by
        // DateUtils.formatValidDate before it is sent.
        if (validate.length() < 4) {
            DialogUtils.showMessage(context, getString(R.string.tip_card_valid_error));
            return;
        }
        if (sign.length() < 3) {
            DialogUtils.showMessage(context, getString(R.string.tip_input_card_sign));
            return;
        }
        // Without a device fingerprint nothing is sent and only the busy message is shown. Phone
        // is the only field sent without any check.
        if (!StringUtils.isEmpty(deviceFingerprintId)) {
            // A ConcurrentHashMap rejects null values with a NullPointerException, so every value
            // put below must be non-null.
            Map<String, Object> dataMap = new ConcurrentHashMap<>();
            dataMap.put("orderId", orderId);//订单号
            dataMap.put("orderAmount", totalAmount);//订单金额
            dataMap.put("cardHolderCardNo", realCard);//卡号
            dataMap.put("validdate", DateUtils.formatValidDate(validate));//过期时间
            dataMap.put("billtoemail", email);//邮箱地址
            dataMap.put("billtostreet1", addr);//详细地址
            dataMap.put("billtocity", city);//城市名字
            dataMap.put("billtostate", state);//州名字
            dataMap.put("billtocountry", nationality.get("nationalityId"));//国家代码
            dataMap.put("billtopostalCode", postcode);//邮编
            dataMap.put("billtofirstname", firstName);//名
            dataMap.put("billtolastname", lastName);//姓
            dataMap.put("billtophone", phone);//电话号码
            dataMap.put("billtoipaddress", ipAddress);//IP地址
            dataMap.put("deviceFingerprintID", deviceFingerprintId);//设备指纹
            // Non-member payment (paytype 0, empty userid) applies only with no user and the
            // unlogin flag. In the else branch userInfo is non-null, because the login check above
            // has already returned for the other null case.
            if (userInfo == null && unlogin) {
                dataMap.put("paytype", "0");//是否会员支付
                dataMap.put("userid", "");//会员号，非会员支付为空
            } else {
                dataMap.put("paytype", "1");//是否会员支付
                dataMap.put("userid", userInfo.getUserId());//会员号，非会员支付为空
            }
            dataMap.put("internationflag", "1");//国际卡标识
            dataMap.put("cvv", sign);//支付卡上的CVV码
            dataMap.put("bankcode", bank.get("bankid").toString());//银行编号
            dataMap.put("banktype", "CYBS");//银行方编号
            dataMap.put("version", "1");//版本号
            dataMap.put("appversion", DeviceUtil.getVersionName(context));//app版本号
            // 日志中不记录卡号、有效期和CVV
            Map<String, Object> logMap = new HashMap<>(dataMap);
            logMap.remove("cardHolderCardNo");
            logMap.remove("validdate");
            logMap.remove("cvv");
            Logger.log("参数:" + logMap.toString());
            // The presenter gets the full map, including card number, expiry and CVV.
            startPayment(dataMap);
        } else {
            DialogUtils.showMessage(context, getString(R.string.tip_error_server_busy));
        }
    }

    /**
     * Only a successful nationality pick that carries data is handled.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 国籍选择页返回
        if (requestCode == REQUEST_NATIONALITY && resultCode == RESULT_OK && data != null) {
            nationality = (Map<String, Object>) data.getSerializableExtra("nationals");
            if (nationality != null && nationality.size() > 0) {
                String nationName = StringUtil.safeString(nationality.get("nationality"));
                // Clears both state fields when the displayed nationality changes, so a state from
                // the previous country is not sent.
                if (!nationName.equals(nationalityView.getText().toString())) {
                    stateEdit.setText("");
                    stateView.setText("");
                }
                nationalityView.setText(nationName);
                String nationCode = StringUtil.safeString(nationality.get("nationalityId"));
                // US and CA hide the free-text state field, and submitPayment then reads stateView
                // instead.
                if ("CA".equals(nationCode) || "US".equals(nationCode)) {
                    stateEdit.setVisibility(View.GONE);
                } else {
                    stateEdit.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * 展示选择对话框
     */
    public void showSelectDialog(View v, String title, List<String> items, int tag) {
        KeyboardUtils.hideSoftInput(this);
        PickerDialog pickerDialog = new PickerDialog(context, tag);
        pickerDialog.setTitle(title);
        pickerDialog.setOnPickerSelectListener(this);
        pickerDialog.setItems(items, 1);
        pickerDialog.show(v);

    }


    /**
     * Dismisses any progress dialog so it does not outlive the activity.
     */
    @Override
    public void onDestroy() {
        DialogUtils.dismissProgress();
        super.onDestroy();
    }

    /**
     * 开始支付
     *
     * @param dataMap
     */
    private void startPayment(Map<String, Object> dataMap) {
        if (payPresenter != null) {
            DialogUtils.showProgress(context, getResources().getString(R.string.tip_is_paying), false);
            payPresenter.pay(dataMap);
        } else {
            DialogUtils.showMessage(context, getString(R.string.system_error));
        }
    }

    /**
     * 拿到IP地址
     *
     * @param ip
     */
    @Override
    public void onIpAddress(String ip) {
        this.ipAddress = ip;
    }

    @Override
    public void onListLoaded(List<Map<String, Object>> result) {
        //未实现
    }

    /**
     * 进行支付状态回调
     *
     * @param number
     * @param msg
     */
    @Override
    public void onPayError(final String number, final String msg) {
        String m = msg;
        if ("10000".equals(number)) {
            m = getString(R.string.tip_error_network);
        } else if ("20000".equals(number)) {
            m = getString(R.string.tip_error_server_busy);
        }
        handler.obtainMessage(1, m).sendToTarget();
    }

    /**
     * 网络相关结果回调
     *
     * @param funcId
     * @param result
     */
    @Override
    public void onPayResult(int funcId, Map<String, Object> result) {
        if (funcId == 1) {
            if (result == null || !result.containsKey("code")) {
                handler.sendEmptyMessage(1);
            } else {
                if ("00000000".equals(result.get("code"))) {
                    handler.sendEmptyMessage(MSG_PAY_SUCCESS);
                } else {
                    Message msg = new Message();
                    msg.what = 1;
                    msg.obj = result.get("msg") != null ? result.get("msg").toString() : null;
                    handler.sendMessage(msg);
                }
            }
        }
    }

    /**
     * 拿到选中的条目
     *
     * @param position
     */
    @SuppressLint("DefaultLocale")
    @Override
    public void onPickerSelected(int position, int tag) {
        switch (tag) {
            case REQUEST_BANK_CARD:
                selectedIndex = position;
                showBankCard(bankCards.get(selectedIndex));
                break;
            case DIALOG_STATE:
                String nationId = StringUtil.safeString(nationality.get("nationalityId"));
                String state = "CA".equals(nationId) ? caStates.get(position) : usStates.get(position);
                stateView.setText(state);
                break;
        }
    }

    /**
     * 展示州选择对话框
     */
    private void showStateDialog() {
        String nationId = StringUtil.safeString(nationality.get("nationalityId"));
        PickerDialog pickerDialog = new PickerDialog(context, DIALOG_STATE);
        pickerDialog.setOnPickerSelectListener(this);
        pickerDialog.setTitle(getResources().getString(R.string.tip_select_state));
        if ("CA".equals(nationId)) {
            pickerDialog.setItems(caStates, 1);
        } else {
            pickerDialog.setItems(usStates, 1);
        }
        pickerDialog.show(stateView);
    }

    /**
     * 展示BankCard对话框
     *
     * @param bank
     */
    private void showBankCard(Map<String, Object> bank) {
        TextView cardName = ((TextView) findViewById(R.id.tv_select_card_name));
        if ("zh".equals(LanguageUtil.getLanguage()) || "jn".equals(LanguageUtil.getLanguage())) {
            cardName.setText(bank.get("bankname").toString());
        } else {
            cardName.setText(bank.get("bankid").toString().toUpperCase());
        }
        int resId = getResources().getIdentifier("icon_" + bank.get("bankid").toString().toLowerCase(), "drawable", getPackageName());
        cardName.setCompoundDrawablesWithIntrinsicBounds(resId, 0, R.drawable.ic_blue_arrow_l, 0);
    }

    /**
     * 加载省信息
     *
     * @param nationality
     */
    private void loadStates(final String nationality) {
        if (!loadingShown) {
            return;
        }
        showLoading();
        Map<String, Object> dataMap = new ConcurrentHashMap<>();
        // The request carries the nationality code, such as US or CA, that decides which state
        // list the server returns.
        dataMap.put("nationalityId", nationality);//nationality是国籍
        new Thread(new Runnable() {
            @Override
            public void run() {
                WlRequestHelper.request("ACNorthAmerica", "getAmericanStatesInfo", new WLResponseListener() {
                    @Override
                    public void onSuccess(WLResponse wlResponse) {
                        JSONObject responseJSON = wlResponse.getResponseJSON();
                        JSONObject resp = responseJSON.optJSONObject("resp");
                        String code = resp.optString("code");
                        if (AppConstants.CODE_SUCCESS.equals(code)) {
                            List<Map<String, Object>> stateList = JsonUtils.toMapList(resp.optString("stateList"));
                            // A success code with an empty list is treated as an error carrying
                            // the server's msg.
                            if (stateList != null && stateList.size() >= 1) {
                                // The list is cached by the code passed in, so a later tap for the
                                // same nationality opens the picker without another request.
                                if ("CA".equals(nationality)) {
                                    caStates = ListUtils.getNames(stateList, 0);
                                } else {
                                    usStates = ListUtils.getNames(stateList, 0);
                                }
                                handler.sendEmptyMessage(MSG_STATES_LOADED);
                            } else {
                                handler.obtainMessage(MSG_ERROR, resp.optString("msg")).sendToTarget();
                            }
                        } else {
                            // Any non-success code shows the busy text rather than the server's
                            // msg.
                            handler.obtainMessage(MSG_ERROR, getString(R.string.tip_error_server_busy)).sendToTarget();
                        }
                    }

                    @Override
                    public void onFailure(WLFailResponse wlFailResponse) {
                        handler.obtainMessage(MSG_ERROR, getString(R.string.tip_error_network)).sendToTarget();
                    }
                }, LanguageUtil.getLocale(), dataMap);
            }
        }).start();
    }

    /**
     * Bound to the main looper, so every branch runs on the UI thread and may touch views. Each
     * message hides the loading indicator first and dismisses the progress dialog last.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            hideLoading();
            switch (msg.what) {
                case MSG_PAY_SUCCESS: {
                    // Analytics events recorded on a successful payment.
                    TCAgent.onEvent(context, "204039", "CYBS");
                    final Map<String, Object> event2 = new HashMap<>();
                    event2.put("支付方式", "CYBS");
                    TCAgent.onEvent(context, "204040", "支付成功", event2);

                    // Navigation happens only after the user confirms the success dialog. The
                    // first matching branch wins, in this order: change date, package, travel
                    // flag, check-in oversized baggage, encrypt, wowoyou, and then the booking,
                    // parking, upgrade and default screens.
                    DialogUtils.showConfirm(context, getString(R.string.tip_pay_success), new DialogUtils.DialogCallback() {
                        @Override
                        public void onConfirm() {
                            TCAgent.onEvent(context, "204041", "进入支付成功页面", event2);
                            if (fromChangeDate) {
                                Intent intent2 = new Intent(context, ChangeDateSuccessActivity.class);
                                intent2.putExtra("orderId", orderId);
                                intent2.putExtra("isFromQuery", fromQuery);
                                intent2.putExtra("isFromDetail", fromDetail);
                                intent2.putExtra("isFromOrder", fromOrder);
                                intent2.putExtra("isPayCard", "1");
                                intent2.putExtra("totalAmount", totalAmount);
                                Bundle b = getIntent().getExtras();
                                if (b != null) {
                                    intent2.putExtra("orderType", b.getString("orderType"));
                                }
                                startActivity(intent2);
                            } else if (!StringUtils.isEmpty(packageActivityName)) {
                                Intent intent = new Intent(context, PayPackageSuccessActivity.class);
                                intent.putExtra("orderId", orderId);
                                intent.putExtra("isPayCard", "1");
                                intent.putExtra("totalAmount", totalAmount);
                                // putExtras adds all of the caller's extras after the explicit
                                // ones, so a caller extra with the same key, such as orderId,
                                // replaces the value set above.
                                intent.putExtras(getIntent().getExtras());
                                startActivity(intent);
                            } else if (!StringUtils.isEmpty(travelFlag)) {
                                Intent intent = new Intent(context, PaySeatSuccessActivity.class);
                                intent.putExtra("orderId", orderId);
                                intent.putExtra("travelFlag", travelFlag);
                                intent.putExtra("isPayCard", "1");// 卡支付的类型
                                intent.putExtra("totalAmount", totalAmount);
                                intent.putExtras(getIntent().getExtras());
                                startActivity(intent);
                            } else if (getIntent().getBooleanExtra("checkIn_big_space", false)) {  //值机超大件支付成功
                                Intent intent = new Intent(context, CheckinBigSpacePaySuccessActivity.class);
                                // The check-in and encrypt branches pass orderId under the key
                                // "registerNumber".
                                intent.putExtra("registerNumber", orderId);
                                startActivity(intent);
                            } else if (getIntent().getBooleanExtra("encrypt", false)) {
                                Intent intent = new Intent(context, JalneRexSuccessActivity.class);
                                intent.putExtra("registerNumber", orderId);
                                intent.putExtra("isPayCard", "1");
                                intent.putExtra("emd_fee", String.valueOf(totalAmount));
                                startActivity(intent);
                            } else if (fromWowoyou) {  //wowoyou支付成功
                                Intent intent = new Intent(context, WowoyouOrderPaySuccessActivity.class);
                                intent.putExtra("product", JsonUtils.toJson(
                                        (Map) getIntent().getExtras().getSerializable("product")));
                                startActivity(intent);
                            } else {
                                // The last group chooses between the booking, parking, upgrade and
                                // default success screens from further extras.
                                Intent intent = getIntent();
                                Bundle bundle = intent.getExtras();
                                boolean isBTOrder = intent.getBooleanExtra("isComeFromBookTicket", false);
                                String flightTicket = intent.getStringExtra("flightTicket");
                                Intent successIntent;
                                if (isBTOrder) {
                                    successIntent = new Intent(context, BTPaySuccessActivity.class);
                                    successIntent.putExtra("orderId", orderId);
                                    successIntent.putExtra("activityInfo", bundle.getString("activityInfo"));
                                    successIntent.putExtra("orderType", bundle.getString("orderType"));
                                    if (bundle != null) {
                                        successIntent.putExtra("isMoreTrip", bundle.getBoolean("isMoreTrip", false));
                                    }
                                    successIntent.putExtra("printTicketFlag", getIntent().getExtras().getString("printTicketFlag", "1"));
                                    successIntent.putExtra("isPayCard", "1");// 卡支付的类型
                                    successIntent.putExtra("totalAmount", totalAmount);
                                    successIntent.putExtra("isInternational", intent.getBooleanExtra("isInternational", false));
                                    successIntent.putExtra("isBack", isBack);
                                    successIntent.putExtra("arriveAirportCode", StringUtil.safeString(intent.getStringExtra("arriveAirportCode")));
                                } else if (showParkingDetails) {   //停车支付成功页面
                                    successIntent = new Intent(context, ParkingPaySuccessActivity.class);
                                    successIntent.putExtra("isPayCard", "1");// 卡支付的类型
                                    successIntent.putExtra("totalAmount", totalAmount);
                                    successIntent.putExtra("orderId", orderId);
                                } else if (!StringUtils.isEmpty(flightTicket)) {
                                    successIntent = new Intent(context, UpgradePaySuccessActivity.class);
                                    successIntent.putExtra("flightTicket", flightTicket);
                                    successIntent.putExtra("orderId", getIntent().getStringExtra("orderId"));
                                } else {
                                    successIntent = new Intent(context, PaySuccessActivity.class);
                                    successIntent.putExtra("isFromMileage", fromMileage);
                                    successIntent.putExtra("isFromProductDetails", fromProductDetails);
                                    successIntent.putExtra("printTicketFlag", getIntent().getExtras().getString("printTicketFlag", "1"));
                                    successIntent.putExtra("isGoToHome", goToHome);
                                    successIntent.putExtra("isBack", isBack);
                                    if (bundle != null) {
                                        successIntent.putExtra("isMoreTrip", bundle.getBoolean("isMoreTrip", false));
                                    }
                                    successIntent.putExtra("orderId", orderId);
                                    successIntent.putExtra("isPayCard", "1");// 卡支付的类型
                                    successIntent.putExtra("totalAmount", totalAmount);
                                }
                                startActivity(successIntent);
                            }
                            // RESULT_OK is set before finish so the caller can tell the payment
                            // succeeded, whichever success screen was opened.
                            setResult(RESULT_OK);
                            finish();
                        }
                    });
                    break;
                }
                // Payment failure. The shown text falls back to the busy message when empty, and
                // the analytics event records the raw reason or an empty string.
                case 1: {
                    String message = (String) msg.obj;
                    if (TextUtils.isEmpty(message)) {
                        message = getString(R.string.tip_error_server_busy);
                    }
                    DialogUtils.showMessage(context, message);
                    Map<String, Object> payFailEvent = new HashMap<>();
                    payFailEvent.put("支付方式", "CYBS");
                    payFailEvent.put("支付失败原因", msg.obj != null ? StringUtil.safeString(msg.obj) : "");
                    TCAgent.onEvent(context, "204042", msg.obj != null ? StringUtil.safeString(msg.obj) : "");

                    break;
                }
                // Errors from the state request, with the same fallback to the busy message when
                // the text is empty.
                case MSG_ERROR: {
                    String message = (String) msg.obj;
                    if (TextUtils.isEmpty(message)) {
                        message = getString(R.string.tip_error_server_busy);
                    }
                    DialogUtils.showMessage(context, message);
                    break;
                }
                // Opens the picker now that the list requested by loadStates is cached.
                case MSG_STATES_LOADED:
                    hideLoading();
                    showStateDialog();
                    break;
                case MSG_BANK_LOOKUP:
                    JSONObject jsonObject = (JSONObject) msg.obj;
                    // The code is upper-cased before the exact comparison, so a stored bankid
                    // matches only if it is upper case too. A match changes the shown name and
                    // icon and the selected bank.
                    String bankCode = jsonObject.optString("bankCode").toUpperCase();
                    Map<String, Object> cardBank = null;
                    for (int i = 0; i < bankCards.size(); i++) {
                        final Map<String, Object> b = bankCards.get(i);
                        if (bankCode.equals(StringUtil.safeString(b.get("bankid")))) {
                            cardBank = b;
                            selectedIndex = i;
                            break;
                        }
                    }
                    if (cardBank != null) {
                        showBankCard(cardBank);
                    }
                    break;
                case 0:
                    DialogUtils.showMessage(context, getString(R.string.tip_error_server_busy));
                    break;
                default:
                    break;
            }
            DialogUtils.dismissProgress();
        }
    };

    /**
     * pageName holds the same value that submitPayment stores in AppConstants.loginSourcePage.
     */
    @Override
    protected void initOther() {
        pageName = "未绑定境外信用卡信息填写";
    }

    /**
     * Reads the overseas bank list from the local store on a background thread. bankNames is
     * replaced there, and bankCards is replaced on the main thread in onPostExecute.
     */
    class LoadBankCardsTask extends AsyncTask<Void, Object, List<Map<String, Object>>> {

        @Override
        protected List<Map<String, Object>> doInBackground(Void... voids) {
            List<Map<String, Object>> temp = AirportManager.getInstance(context).getOverseasBankList();
            bankNames = ListUtils.getValues(temp, "bankname");

            return temp;
        }

        @Override
        protected void onPostExecute(List<Map<String, Object>> maps) {
            super.onPostExecute(maps);
            bankCards = maps;
        }
    }

    /**
     * Starts tracing before super.onCreate and records the end of creation after it, so the trace
     * spans the base class setup.
     */
    @Override
    protected void onCreate(Bundle savedInstanceStat) {
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceStat);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    /**
     * Records the key press for instrumentation, then defers to the default key handling.
     */
    @Override
    public boolean onKeyDown(int p1, KeyEvent p2) {
        NBSActionInstrumentation.onKeyDownAction(p1, this.getClass().getName());
        return super.onKeyDown(p1, p2);
    }

    /**
     * The remaining lifecycle methods wrap the super call with the monitoring library's begin and
     * end calls, adding no behaviour of their own.
     */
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
