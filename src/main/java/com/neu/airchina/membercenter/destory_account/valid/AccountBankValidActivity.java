/*
 * Collects a cardholder's name, bank card number and phone number, checks them locally, and
 * submits them for remote bank card verification together with a credential ID taken from the
 * launching intent. The credential ID is shown masked, and the card field regroups its digits into
 * blocks of four as the user types. The request runs on a worker thread and reports each outcome
 * to the main-thread handler as a message code: 0 opens the reason-input page, 1 shows an alert,
 * and 2 shows a toast. The views are looked up in initListener, and both initData and submitVerify
 * depend on those fields already being set.
 */
package com.neu.airchina.membercenter.destory_account.valid;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.Html;
import android.text.Selection;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.neu.airchina.activity.BaseActivity;
import com.neu.airchina.common.AppConstants;
import com.neu.airchina.common.DialogUtils;
import com.neu.airchina.common.EventTracker;
import com.neu.airchina.common.KeyboardUtils;
import com.neu.airchina.common.StringUtils;
import com.neu.airchina.common.ToastUtil;
import com.neu.airchina.common.UserManager;
import com.neu.airchina.common.ValidateUtil;
import com.neu.airchina.common.WlRequestHelper;
import com.neu.airchina.membercenter.destory_account.AccountReasonInputActivity;
import com.zalnolia.talrarix.R;
import com.worklight.wlclient.api.WLFailResponse;
import com.worklight.wlclient.api.WLResponse;
import com.worklight.wlclient.api.WLResponseListener;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * 银行卡验证页面
 */
@NBSInstrumented
public class AccountBankValidActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Assigned in initListener after setContentView, and null until then.
     */
    private EditText nameEdit, bankCardEdit, phoneEdit;
    public NBSTraceUnit traceUnit;

    @Override
    protected void initView() {
        // Reuses the base class's custom action bar view: it sets the title, makes the back area
        // visible and sends its clicks to onClick.
        View tv = actionBar.getCustomView();
        View actionbar_left_layout = tv.findViewById(R.id.layout_actionbar_left);
        TextView actionbar_title = ((TextView) tv.findViewById(R.id.tv_actionbar_title));
        actionbar_title.setText(getString(R.string.verification_of_bank_card));
        actionbar_left_layout.setVisibility(View.VISIBLE);
        actionbar_left_layout.setOnClickListener(this);
    }

    @Override
    protected void initListener() {
        // The layout is inflated here rather than in initView, so the form fields below, and every
        // method that later reads them, depend on this method having run.
        setContentView(R.layout.activity_account_bank_valid);
        findViewById(R.id.btn_bankcard_tel).setOnClickListener(this);
        findViewById(R.id.btn_verification_submit).setOnClickListener(this);
        nameEdit = (EditText) findViewById(R.id.et_verification_name);
        bankCardEdit = (EditText) findViewById(R.id.et_verification_bank_card);
        phoneEdit = (EditText) findViewById(R.id.et_verification_phone_num);
        TextView tv_bank_card_desc = (TextView) findViewById(R.id.tv_bank_card_desc);
        tv_bank_card_desc.setText(Html.fromHtml(getString(R.string.reminder)));
        // The credential ID comes only from this intent extra, which start4 sets; maskIdCard needs
        // it to be non-null.
        String credentialID = getIntent().getStringExtra("credentialID");
        ((TextView) findViewById(R.id.tv_idcard_no)).setText(maskIdCard(credentialID));
    }

    /**
     * Keeps the first four and last four characters and replaces each character between them with
     * an asterisk; input shorter than eight comes back unchanged. For an 18-character ID, count is
     * 10, so the result is 4 characters, 10 asterisks and 4 characters; for exactly 8 characters,
     * count is 0 and nothing is hidden.
     */
    public String maskIdCard(String idcard) {
        if (idcard.length() >= 8) {
            int count = idcard.length() - 8;
            String sign = "";
            for (int i = 0; i < count; i++) {
                sign += "*";
            }
            idcard = idcard.substring(0, 4) + sign + idcard.substring(idcard.length() - 4, idcard.length());
        }
        return idcard;
    }

    @Override
    protected void initData() {
        bankCardEdit.addTextChangedListener(new TextWatcher() {
            // State shared by the three callbacks of one edit: beforeTextChanged records the old
            // length and space count, onTextChanged captures the new text and decides whether to
            // reformat, and afterTextChanged rewrites the field.
            int lastLength = 0;
            int currentLength = 0;
            // Set when a reformat is pending and still true during setText below. The nested
            // callbacks that setText fires see it, reset it without reformatting, and so the
            // rewrite does not recurse.
            boolean mbIsFormatting = false;
            private StringBuffer sbOld = new StringBuffer();
            int mnCspCount = 0; //每次输入字符后还要去掉已经有的空格数，mnCspCount就是统计原有空格数
            private char[] mbChar;
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Counts the spaces in the text before the edit; afterTextChanged compares this
                // with how many spaces it inserts, to decide how far to move the cursor.
                lastLength = s.length();
                if (sbOld.length() > 0) {
                    sbOld.delete(0, sbOld.length());
                }
                mnCspCount = 0;
                for (int i = 0;i < s.length();i++) {
                    if (s.charAt(i)==' ') {
                        mnCspCount ++;
                    }
                }

            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                currentLength = s.length();
                sbOld.append(s.toString());
                // Reformatting only starts when the length changed and the new text is longer than
                // three characters, since no separator is needed before the fifth character.
                if ((currentLength != lastLength) && currentLength > 3 && !mbIsFormatting) {
                    mbIsFormatting = true;
                    return;
                }
                mbIsFormatting = false;
            }

            // Cursor position read before reformatting, then shifted and clamped to fit the
            // rebuilt text.
            int cursorPos = 0;
            @Override
            public void afterTextChanged(Editable s) {
                if (mbIsFormatting) {
                    cursorPos = bankCardEdit.getSelectionEnd();
                    // Strips every existing space; the index only advances when nothing was
                    // removed, so adjacent spaces are all caught.
                    for (int i = 0; i < sbOld.length();) {
                        if (sbOld.charAt(i) == ' ') {
                            sbOld.deleteCharAt(i);
                        } else {
                            i++;
                        }
                    }
                    int nLoc = 0;
                    // Each insert lengthens the buffer, so the fixed positions 4, 9, 14 and 19
                    // fall after every group of four digits: 12345678 becomes 1234 5678, and a
                    // ninth digit lands at index 10, after the second space.
                    for (int i = 0; i < sbOld.length();i++) {
                        if (i == 4 || i == 9 || i == 14 || i == 19) {
                            sbOld.insert(i, ' ');
                            nLoc++;
                        }
                    }
                    //插入的空格多于原有空格时，光标随之后移
                    if (nLoc > mnCspCount) {
                        // Typing 5 after 1234: mnCspCount is 0 and one space is inserted, so the
                        // cursor moves from 5 to 6, right after the 5 in 1234 5.
                        int nRemain = nLoc - mnCspCount;
                        cursorPos += nRemain;
                    }
                    mbChar = new char[sbOld.length()];
                    sbOld.getChars(0,sbOld.length(),mbChar,0);

                    String str = sbOld.toString();
                    // Clamping matters on deletion: removing the 5 from 1234 5 leaves 1234 with no
                    // space inserted, while the cursor read earlier is 5, so it is pulled back to
                    // 4.
                    if (cursorPos > str.length()) {
                        cursorPos = str.length();
                    }else if (cursorPos < 0) {
                        cursorPos = 0;
                    }
                    // Replaces the whole text, which re-enters this watcher (see mbIsFormatting);
                    // the selection is set afterwards because setText moves the cursor.
                    bankCardEdit.setText(str);
                    Selection.setSelection(bankCardEdit.getText(), cursorPos);
                    mbIsFormatting = false;
                }
            }
        });

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Hides the soft keyboard for touches that reach the activity, meaning ones that no view
        // consumed.
        InputMethodManager im = ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE));
        im.hideSoftInputFromWindow(AccountBankValidActivity.this.getWindow().getDecorView().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        return super.onTouchEvent(event);
    }

    @Override
    protected void initOther() {
        pageName = "银行卡验证";
    }

    @Override
    public void onClick(View v) {
        // The instrumentation enter and exit calls wrap the whole switch, so every branch, default
        // included, passes through both.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.layout_actionbar_left: //actionBar 返回
                KeyboardUtils.hideKeyboard(this);
                finish();
                break;
            case R.id.btn_bankcard_tel: //银行卡验证--电话
                EventTracker.onEventWithLabel(this.context, "0005", getString(R.string.verification_of_bank_card));
                EventTracker.onEvent(this.context, "00070206");
                DialogUtils.showCallDialog(this);
                break;
            case R.id.btn_verification_submit: //银行卡验证--提交
                EventTracker.onEvent(this.context, "A041101010205");
                submitVerify();
                break;
            default:
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * 提交银行卡验证
     */
    private void submitVerify() {
        // Local checks run on the main thread before the loading indicator appears, so a rejected
        // form never starts a request.
        if (!validateInput()) {
            return;
        }
        EventTracker.onEvent(this.context, "00070205");
        showLoading();
        // The request runs on a plain thread, and its results reach the UI only through handler
        // messages.
        new Thread() {
            @Override
            public void run() {
                HashMap<String, Object> params = new HashMap<>();
                String credentialID = getIntent().getStringExtra("credentialID");
                // The spaces added by the formatting watcher are removed before sending.
                params.put("cardNo", bankCardEdit.getText().toString().replaceAll(" ", "").trim());   //cardNo银行卡号
                // A lowercase x is upper-cased, so an ID ending in x is sent ending in X.
                params.put("cid", credentialID.replaceAll("x", "X").trim());
                params.put("name", nameEdit.getText().toString().trim());
                params.put("phone", phoneEdit.getText().toString().trim());
                // start4 never sets change_pwd, so pages opened through it take the else branch,
                // with type 0 and the current user's getZiYinNo value.
                if (getIntent().getBooleanExtra("change_pwd", false)) {
                    params.put("vipCard", "");
                    params.put("type", "1");    //1:修改密码验证
                } else {
                    params.put("type", "0");
                    params.put("vipCard", UserManager.getInstance().getUserInfo().getZiYinNo().trim());
                }
                WlRequestHelper.request("ACReset", "doUnionpayVerify", new WLResponseListener() {
                    @Override
                    public void onFailure(WLFailResponse statusFailResponse) {
                        // Sends no text, so the handler falls back to the network error message.
                        handler.sendEmptyMessage(2);
                    }

                    @Override
                    public void onSuccess(WLResponse httpSuccessResponse) {
                        JSONObject responseJSON = httpSuccessResponse.getResponseJSON();
                        int statusCode = responseJSON.optInt("statusCode"); //状态码
                        // Only a 200 status with a recognised code leads to message 0 or 1; any
                        // other status or code ends as message 2 with the server-busy text.
                        if (statusCode == 200) {
                            JSONObject resp = responseJSON.optJSONObject("resp");
                            if (AppConstants.CODE_SUCCESS.equals(resp.opt("code"))) {
                                //无异常情况：数据正确
                                handler.obtainMessage(0).sendToTarget();
                            }else if ("04010007".equals(resp.opt("code"))) {
                                // Each of the three listed codes maps to its own error string and
                                // an alert that needs acknowledgement, rather than the short toast
                                // used for message 2.
                                handler.obtainMessage(1,getResources().getString(R.string.error_crm_04010007)).sendToTarget();
                            } else if ("04010121".equals(resp.opt("code"))) {
                                handler.obtainMessage(1, getResources().getString(R.string.error_crm_04010121)).sendToTarget();
                            } else if ("04010004".equals(resp.opt("code"))) {
                                handler.obtainMessage(1, getResources().getString(R.string.error_crm_04010004)).sendToTarget();
                            } else {
                                //统一服务器繁忙异常提示
                                handler.obtainMessage(2, getResources().getString(R.string.tip_error_server_busy)).sendToTarget();
                            }
                        } else {
                            //统一服务器繁忙异常提示
                            handler.obtainMessage(2, getResources().getString(R.string.tip_error_server_busy)).sendToTarget();
                        }
                    }
                }, "zh_CN", params);
            }
        }.start();
    }

    /**
     * 判断信息是否有效,并提示
     */
    private boolean validateInput() {
        // Checks run in order and stop at the first failure, so only one alert shows: empty fields
        // first, then card length, then phone format.
        if (StringUtils.isEmpty(nameEdit.getText().toString().trim()) ||
                StringUtils.isEmpty(bankCardEdit.getText().toString().trim()) ||
                StringUtils.isEmpty(phoneEdit.getText().toString().trim())) {
            DialogUtils.showAlert(context, getResources().getString(R.string.msg_valid_certno_is_null));
            return false;
        }
        // The 12-character minimum is measured on the text as displayed, spaces included.
        if (bankCardEdit.getText().toString().trim().length() < 12) {
            DialogUtils.showAlert(context, getResources().getString(R.string.please_input_bank_card_no));
            return false;
        }
        if (!ValidateUtil.isMobileNumber(phoneEdit.getText().toString().trim())) {
            DialogUtils.showAlert(context, getResources().getString(R.string.tip_error_phone));
            return false;
        }
        return true;
    }

    /**
     * Created with the no-argument constructor while the activity is built on the main thread, so
     * it runs there and may touch views; the worker thread only posts to it. msg.obj is either a
     * String or null.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            hideLoading();
            // Missing or empty text falls back to the network error message, which the onFailure
            // path relies on.
            String error_msg = (String) msg.obj;
            if (StringUtils.isEmpty(error_msg)) {
                error_msg = getResources().getString(R.string.tip_error_network);
            }
            switch (msg.what) {
                case 0: //核验成功后进入原因填写页面
                    AccountReasonInputActivity.launch(AccountBankValidActivity.this,"0");
                    break;
                case 1: //错误信息的提示
                    DialogUtils.showAlertWithButton(context, error_msg, getString(R.string.ok));
                    break;
                case 2:
                    ToastUtil.show(context, error_msg, Toast.LENGTH_SHORT);
                    break;
            }
        }
    };

    /**
     * Opens this page with the credential ID that is masked on screen and later sent as cid.
     */
    public static void start4(Activity context, String credentialID) {
        Intent intent = new Intent(context, AccountBankValidActivity.class);
        intent.putExtra("credentialID", credentialID);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate and its end is marked after it, so the base class's
        // creation work falls between the two calls.
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode,this.getClass().getName());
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
