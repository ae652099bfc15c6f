/*
 * Takes the cardholder's name, credential, phone, card number, valid date and security code, and
 * pays one order through AddCardPresenter.pay without saving the card. initListener reads the
 * order id, the amount and the origin flags from the intent. These stay in fields until
 * openPaySuccess uses them to choose the success page. As on the add-card page, typing 11 or more
 * digits starts a card lookup whose reply sets bankCode, and fewer digits clear it, so a payment
 * is sent only with a bank found for a number of at least 11 digits. Lookup replies and payment
 * results are posted to a main-looper Handler, which dismisses the progress dialog and shows the
 * outcome.
 */
package com.neu.airchina.pay;

import android.content.Intent;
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

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.neu.airchina.activity.BaseActivity;
import com.neu.airchina.changedate.ChangeDateSuccessActivity;
import com.neu.airchina.checkin.CheckinBigSpacePaySuccessActivity;
import com.neu.airchina.common.AppConstants;
import com.neu.airchina.common.DateUtils;
import com.neu.airchina.common.DialogUtils;
import com.neu.airchina.common.JsonUtils;
import com.neu.airchina.common.KeyboardUtils;
import com.neu.airchina.common.ListUtils;
import com.neu.airchina.common.StringUtil;
import com.neu.airchina.common.StringUtils;
import com.neu.airchina.common.dialog.AlertDialogHelper;
import com.neu.airchina.database.AirportManager;
import com.neu.airchina.pay.api.CardApi;
import com.neu.airchina.pay.presenter.AddCardPresenter;
import com.neu.airchina.pay.view.SpaceEditText;
import com.neu.airchina.servicemanage.payseat.PaySeatSuccessActivity;
import com.neu.airchina.serviceorder.jalnerex.JalneRexSuccessActivity;
import com.neu.airchina.serviceorder.parking.ParkingPaySuccessActivity;
import com.neu.airchina.serviceorder.wowoyou.WowoyouOrderPaySuccessActivity;
import com.neu.airchina.ui.dialog.PickerDialog;
import com.neu.airchina.upgrade.UpgradePaySuccessActivity;
import com.worklight.wlclient.api.WLResponse;
import com.zalnolia.talrarix.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

/**
 * 未绑定境内信用卡支付：填写持卡人、证件、手机号和卡信息后用银行卡支付本订单。
 * 支付成功后按打开本页的支付页带来的标志进入对应的支付成功页。
 */
@NBSInstrumented
public class NoDomesticCardPayActivity extends BaseActivity implements View.OnClickListener,
        AddCardPresenter.AddCardView, SpaceEditText.TextChangeListener, PickerDialog.OnPickerSelectListener {

    /**
     * what codes for the Handler. MSG_PAY_FAILED carries a message text and MSG_BANK_LOOKUP
     * carries the lookup's resp object.
     */
    private final static int MSG_PAY_FAILED = 1;
    private final static int MSG_PAY_SUCCESS = 2;
    private final static int MSG_BANK_LOOKUP = 3;
    /**
     * Tag passed to PickerDialog and checked in onPickerSelected.
     */
    private final static int DIALOG_CREDENTIAL = 4;

    private EditText nameEdit, credentialNoEdit, phoneEdit, cardValidEdit, cardSignEdit;
    private SpaceEditText cardNoEdit;
    private TextView credentialTypeView, bankView;

    private AddCardPresenter payPresenter;
    private List<Map<String, Object>> credentialTypes = new ArrayList<>();
    private Map<String, Object> credentialType;
    // 卡号查到的银行编号
    private String bankCode = "";
    /**
     * Read from the extras, sent with the payment, and passed on to the success page.
     */
    private String orderId = "", totalAmount = "";
    /**
     * Read from the intent with travelFlag checked first, so at most one of the two is set. Either
     * one being non-empty selects a success page in openPaySuccess.
     */
    private String travelFlag = "", packageActivityName = "";
    /**
     * Origin flags from the extras. Each defaults to false and only affects which success page
     * opens and what it receives.
     */
    private boolean fromChangeDate, fromQuery, fromDetail, fromOrder, fromProductDetails, goToHome,
            showParkingDetails, fromWowoyou, fromMileage, isBack;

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

    @Override
    protected void initListener() {
        setContentView(R.layout.layout_activity_no_domestic_card_pay);
        nameEdit = (EditText) findViewById(R.id.et_name);
        credentialTypeView = (TextView) findViewById(R.id.tv_credential_type);
        credentialNoEdit = (EditText) findViewById(R.id.et_credential_no);
        phoneEdit = (EditText) findViewById(R.id.et_phone);
        cardNoEdit = (SpaceEditText) findViewById(R.id.et_card_no);
        bankView = (TextView) findViewById(R.id.tv_bank);
        cardValidEdit = (EditText) findViewById(R.id.et_card_valid);
        cardSignEdit = (EditText) findViewById(R.id.et_card_sign);
        cardNoEdit.setTextChangeListener(this);
        credentialTypeView.setOnClickListener(this);
        findViewById(R.id.tv_card_valid_tip).setOnClickListener(this);
        findViewById(R.id.tv_card_sign_tip).setOnClickListener(this);
        findViewById(R.id.btn_pay).setOnClickListener(this);
        // Returning false lets the touch reach the scroll view after the keyboard is hidden.
        findViewById(R.id.sc_root).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                KeyboardUtils.hideSoftInput(NoDomesticCardPayActivity.this);
                return false;
            }
        });
        payPresenter = new AddCardPresenter();
        // Results come back through onPayError and onPayResult on this page.
        payPresenter.attachView(this);

        Intent intent = getIntent();
        // An intent that carries travelFlag leaves packageActivityName empty, even if it also
        // carries one.
        if (intent.hasExtra("travelFlag")) {
            travelFlag = intent.getStringExtra("travelFlag");
        } else if (intent.hasExtra("packageActivityName")) {
            packageActivityName = intent.getStringExtra("packageActivityName");
        }
        Bundle bundle = intent.getExtras();
        // Without extras, an error is shown but the page stays open with orderId and totalAmount
        // empty. If the bundle lacks either key, getString returns null for it.
        if (bundle != null) {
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
            showParkingDetails = bundle.getBoolean("isShowParkingDetails", false);
            ((TextView) findViewById(R.id.tv_price)).setText("¥" + StringUtil.valueOf(totalAmount));
        } else {
            DialogUtils.showMessage(context, getString(R.string.tip_error_server_busy));
        }
    }

    @Override
    protected void initData() {
        // A null or empty table leaves no type preselected and keeps the picker closed, so
        // submitPayment then stops at the credential check.
        credentialTypes = AirportManager.getInstance(context).getCredentialTypes("AB");
        // 默认第一种证件
        if (credentialTypes != null && credentialTypes.size() > 0) {
            onPickerSelected(0, DIALOG_CREDENTIAL);
        }
    }

    @Override
    protected void initOther() {
        pageName = "未绑定境内信用卡信息填写";
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.btn_pay:
                submitPayment();
                break;
            case R.id.tv_card_valid_tip:
                // The two tip links only show help dialogs and change no state.
                AlertDialogHelper.showCardValidTip(context, this);
                break;
            case R.id.tv_card_sign_tip:
                AlertDialogHelper.showCardSignTip(context, this);
                break;
            case R.id.tv_credential_type:
                if (credentialTypes != null && credentialTypes.size() > 0) {
                    KeyboardUtils.hideSoftInput(this);
                    PickerDialog pickerDialog = new PickerDialog(context, DIALOG_CREDENTIAL);
                    pickerDialog.setTitle(getString(R.string.choose_credential_type));
                    pickerDialog.setOnPickerSelectListener(this);
                    pickerDialog.setItems(ListUtils.getValues(credentialTypes, "credentialType"), 1);
                    pickerDialog.show(v);
                }
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void onPickerSelected(int position, int tag) {
        if (tag == DIALOG_CREDENTIAL) {
            // position indexes credentialTypes, whose values were used to build the picker items.
            credentialType = credentialTypes.get(position);
            credentialTypeView.setText(StringUtil.valueOf(credentialType.get("credentialType")));
        }
    }

    @Override
    public void onTextChange(String number) {
        // 输入满11位后按卡号查所属银行
        String no = number.replaceAll(" ", "");
        // Counts digits without spaces. For example, "1234 5678 901" gives 11 digits and starts a
        // lookup, and every later keystroke at 11 or more digits starts another one.
        if (no.length() >= 11) {
            CardApi.queryBankCard(no, new CardApi.BankCardCallback() {
                @Override
                public void onSuccess(WLResponse response) {
                    JSONObject resp = response.getResponseJSON().optJSONObject("resp");
                    // A reply without a resp object is dropped, and a failure does nothing, so
                    // bankCode keeps its current value.
                    if (resp != null) {
                        handler.obtainMessage(MSG_BANK_LOOKUP, resp).sendToTarget();
                    }
                }

                @Override
                public void onFailure() {
                }
            });
        } else {
            // Clearing here means that shortening a number below 11 digits throws away the earlier
            // match, and payment is blocked until a new lookup succeeds.
            bankCode = "";
            bankView.setText("");
        }
    }

    private void submitPayment() {
        String name = nameEdit.getText().toString().trim();
        String credentialNo = credentialNoEdit.getText().toString().trim();
        String phone = phoneEdit.getText().toString().trim();
        // Spaces are removed, so the length check counts digits only.
        String card = cardNoEdit.getText().toString().replaceAll(" ", "");
        String valid = cardValidEdit.getText().toString().trim();
        String sign = cardSignEdit.getText().toString().trim();
        if (StringUtils.isEmpty(name)) {
            DialogUtils.showMessage(context, getString(R.string.msg_valid_name_is_null));
            return;
        }
        if (credentialType == null) {
            DialogUtils.showMessage(context, getString(R.string.choose_credential_type));
            return;
        }
        if (StringUtils.isEmpty(credentialNo)) {
            DialogUtils.showMessage(context, getString(R.string.please_input_credential_no));
            return;
        }
        if (StringUtils.isEmpty(phone)) {
            DialogUtils.showMessage(context, getString(R.string.please_input_phone_number));
            return;
        }
        if (StringUtils.isEmpty(card)) {
            DialogUtils.showMessage(context, getString(R.string.tip_input_bank_card_no));
            return;
        }
        // Needs at least 12 digits and a bank code set by a lookup.
        if (card.length() < 12 || StringUtils.isEmpty(bankCode)) {
            DialogUtils.showMessage(context, getString(R.string.tip_input_incorect_card_no));
            return;
        }
        // Only lengths are checked: the valid date needs at least 4 characters and the security
        // code at least 3. The valid date is reformatted by DateUtils.formatValidDate before it is
        // sent.
        if (valid.length() < 4) {
            DialogUtils.showMessage(context, getString(R.string.tip_card_valid_error));
            return;
        }
        if (sign.length() < 3) {
            DialogUtils.showMessage(context, getString(R.string.tip_input_card_sign));
            return;
        }
        // ConcurrentHashMap rejects null values, so orderId, totalAmount and every field below
        // must be non-null when this runs.
        Map<String, Object> map = new ConcurrentHashMap<>();
        map.put("orderId", orderId);
        map.put("orderAmount", totalAmount);
        map.put("cardHolderIdType", StringUtil.valueOf(credentialType.get("credentialId")));
        map.put("cardHolderIdNo", credentialNo);
        map.put("cardHolderTel", phone);
        map.put("cardHolderName", name);
        // The full card number is sent here, with the security code and paytype 0.
        map.put("cardHolderCardNo", card);
        map.put("bankcode", bankCode);
        map.put("banktype", "MPAY");
        map.put("validdate", DateUtils.formatValidDate(valid));
        map.put("cvv", sign);
        map.put("paytype", "0");
        // The progress dialog is dismissed by the Handler when any message arrives, and again in
        // onDestroy.
        DialogUtils.showProgress(context, getString(R.string.tip_is_paying), false);
        payPresenter.pay(map);
    }

    @Override
    public void onPayError(String code, String msg) {
        // Codes 10000 and 20000 replace the message with the local network text and the local busy
        // text. Any other code keeps the message given.
        if ("10000".equals(code)) {
            msg = getString(R.string.tip_error_network);
        } else if ("20000".equals(code)) {
            msg = getString(R.string.tip_error_server_busy);
        }
        handler.obtainMessage(MSG_PAY_FAILED, msg).sendToTarget();
    }

    @Override
    public void onPayResult(int action, Map<String, Object> result) {
        // Only a result whose code equals CODE_SUCCESS counts as paid. A null result or any other
        // code becomes a failure carrying the result's msg.
        if (result != null && AppConstants.CODE_SUCCESS.equals(result.get("code"))) {
            handler.sendEmptyMessage(MSG_PAY_SUCCESS);
        } else {
            handler.obtainMessage(MSG_PAY_FAILED, result == null ? null : StringUtil.valueOf(result.get("msg"))).sendToTarget();
        }
    }

    @Override
    public void onListLoaded(List<Map<String, Object>> list) {
    }

    /**
     * Bound to the main looper, so callbacks update views on the main thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // Runs for every message, including bank lookup replies.
            DialogUtils.dismissProgress();
            switch (msg.what) {
                case MSG_PAY_SUCCESS:
                    // Nothing happens until the user confirms. Then the success page starts,
                    // RESULT_OK is set for the page that opened this one, and this page finishes.
                    DialogUtils.showConfirm(context, getString(R.string.tip_pay_success), new DialogUtils.DialogCallback() {
                        @Override
                        public void onConfirm() {
                            openPaySuccess();
                            setResult(RESULT_OK);
                            finish();
                        }
                    });
                    break;
                case MSG_PAY_FAILED: {
                    String message = (String) msg.obj;
                    // An empty or missing text falls back to the busy message.
                    if (TextUtils.isEmpty(message)) {
                        message = getString(R.string.tip_error_server_busy);
                    }
                    DialogUtils.showMessage(context, message);
                    break;
                }
                case MSG_BANK_LOOKUP: {
                    JSONObject resp = (JSONObject) msg.obj;
                    // Stored upper-cased for sending. The icon is looked up as icon_ plus the
                    // lower-case code, and getIdentifier returns 0 when it is not found, which
                    // leaves no icon.
                    bankCode = resp.optString("bankCode").toUpperCase();
                    bankView.setText(resp.optString("baneName"));
                    int resId = getResources().getIdentifier("icon_" + bankCode.toLowerCase(), "drawable", getPackageName());
                    bankView.setCompoundDrawablesWithIntrinsicBounds(resId, 0, 0, 0);
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * 支付成功页按打开本页时的标志选：改期、套餐、付费选座、值机超大件、登机牌升舱、wowoyou、
     * 订票、停车、升舱，其余为普通支付成功页。
     */
    private void openPaySuccess() {
        // The branches are tested in order and the first match wins. For example, a change-date
        // payment that also carries travelFlag opens the change-date page.
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        Intent successIntent;
        if (fromChangeDate) {
            successIntent = new Intent(context, ChangeDateSuccessActivity.class);
            successIntent.putExtra("orderId", orderId);
            successIntent.putExtra("isFromQuery", fromQuery);
            successIntent.putExtra("isFromDetail", fromDetail);
            successIntent.putExtra("isFromOrder", fromOrder);
            successIntent.putExtra("isPayCard", "1");
            successIntent.putExtra("totalAmount", totalAmount);
            // The order type is passed on only when extras exist.
            if (bundle != null) {
                successIntent.putExtra("orderType", bundle.getString("orderType"));
            }
        } else if (!StringUtils.isEmpty(packageActivityName)) {
            successIntent = new Intent(context, PayPackageSuccessActivity.class);
            // putExtras copies every extra of this page's intent. The puts after it then overwrite
            // orderId, isPayCard and totalAmount.
            successIntent.putExtras(intent);
            successIntent.putExtra("orderId", orderId);
            successIntent.putExtra("isPayCard", "1");
            successIntent.putExtra("totalAmount", totalAmount);
        } else if (!StringUtils.isEmpty(travelFlag)) {
            successIntent = new Intent(context, PaySeatSuccessActivity.class);
            // Copies all incoming extras as well, then sets travelFlag explicitly.
            successIntent.putExtras(intent);
            successIntent.putExtra("orderId", orderId);
            successIntent.putExtra("travelFlag", travelFlag);
            successIntent.putExtra("isPayCard", "1");
            successIntent.putExtra("totalAmount", totalAmount);
        } else if (intent.getBooleanExtra("checkIn_big_space", false)) {
            successIntent = new Intent(context, CheckinBigSpacePaySuccessActivity.class);
            successIntent.putExtra("registerNumber", orderId);
        } else if (intent.getBooleanExtra("encrypt", false)) {
            successIntent = new Intent(context, JalneRexSuccessActivity.class);
            successIntent.putExtra("registerNumber", orderId);
            successIntent.putExtra("isPayCard", "1");
            successIntent.putExtra("emd_fee", String.valueOf(totalAmount));
        } else if (fromWowoyou) {
            successIntent = new Intent(context, WowoyouOrderPaySuccessActivity.class);
            // Expects the extras to hold a serializable product map, which is passed on as JSON.
            successIntent.putExtra("product", JsonUtils.toJson((Map) bundle.getSerializable("product")));
        } else if (intent.getBooleanExtra("isComeFromBookTicket", false)) {
            // The booking success page gets the full trip context, with printTicketFlag defaulting
            // to 1 and isMoreTrip to false.
            successIntent = new Intent(context, BTPaySuccessActivity.class);
            successIntent.putExtra("orderId", orderId);
            successIntent.putExtra("activityInfo", bundle.getString("activityInfo"));
            successIntent.putExtra("orderType", bundle.getString("orderType"));
            successIntent.putExtra("isMoreTrip", bundle.getBoolean("isMoreTrip", false));
            successIntent.putExtra("printTicketFlag", bundle.getString("printTicketFlag", "1"));
            successIntent.putExtra("isPayCard", "1");
            successIntent.putExtra("totalAmount", totalAmount);
            successIntent.putExtra("isInternational", intent.getBooleanExtra("isInternational", false));
            successIntent.putExtra("isBack", isBack);
            successIntent.putExtra("arriveAirportCode", StringUtil.valueOf(intent.getStringExtra("arriveAirportCode")));
        } else if (showParkingDetails) {
            successIntent = new Intent(context, ParkingPaySuccessActivity.class);
            successIntent.putExtra("isPayCard", "1");
            successIntent.putExtra("totalAmount", totalAmount);
            successIntent.putExtra("orderId", orderId);
        } else if (intent.hasExtra("flightTicket")) {
            // Chosen whenever the intent has a flightTicket extra and no earlier branch matched.
            successIntent = new Intent(context, UpgradePaySuccessActivity.class);
            // 升舱支付页带来的是 FlightTicket 对象，成功页读它的 JSON
            successIntent.putExtra("flightTicket", JsonUtils.toJson(intent.getSerializableExtra("flightTicket")));
            successIntent.putExtra("orderId", orderId);
        } else {
            successIntent = new Intent(context, PaySuccessActivity.class);
            successIntent.putExtra("isFromMileage", fromMileage);
            successIntent.putExtra("isFromProductDetails", fromProductDetails);
            // When there are no extras, printTicketFlag defaults to 1 and isMoreTrip to false.
            successIntent.putExtra("printTicketFlag", bundle == null ? "1" : bundle.getString("printTicketFlag", "1"));
            successIntent.putExtra("isGoToHome", goToHome);
            successIntent.putExtra("isBack", isBack);
            successIntent.putExtra("isMoreTrip", bundle != null && bundle.getBoolean("isMoreTrip", false));
            successIntent.putExtra("orderId", orderId);
            successIntent.putExtra("isPayCard", "1");
            successIntent.putExtra("totalAmount", totalAmount);
        }
        startActivity(successIntent);
    }

    @Override
    public void onDestroy() {
        // Dismissed here too, so a progress dialog still showing when the page is destroyed does
        // not outlive it.
        DialogUtils.dismissProgress();
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate and is closed by activityCreateEndIns after it.
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Records the key press, then keeps the default key handling.
        NBSActionInstrumentation.onKeyDownAction(keyCode, this.getClass().getName());
        return super.onKeyDown(keyCode, event);
    }
}
