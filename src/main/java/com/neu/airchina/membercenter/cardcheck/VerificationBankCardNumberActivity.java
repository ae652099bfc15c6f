/*
 * Collects name, bank card, ID number and phone, checks them locally, and sends them on a
 * background thread to the "doUnionpayVerify" procedure of the "ACReset" adapter. The response
 * listener turns the server reply into a Handler message. The handler, on the activity's thread,
 * either opens the phone verification screen or shows a dialog or toast. Launch extras choose the
 * request type and which mode flag is forwarded to the next screen. The result reported to the
 * caller starts as cancelled and becomes OK only when the phone step returns a positive result,
 * which also closes this screen.
 */
package com.neu.airchina.membercenter.cardcheck;

import android.content.Context;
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
import com.neu.airchina.common.ValidateUtil;
import com.neu.airchina.common.WlRequestHelper;
import com.neu.airchina.common.EventTracker;
import com.neu.airchina.common.StringUtils;
import com.neu.airchina.common.ToastUtil;
import com.neu.airchina.common.UserManager;
import com.neu.airchina.common.AddressFormatter;
import com.neu.airchina.common.DialogUtils;
import com.neu.airchina.common.KeyboardUtils;
import com.zalnolia.talrarix.R;
import com.worklight.wlclient.api.WLFailResponse;
import com.worklight.wlclient.api.WLResponse;
import com.worklight.wlclient.api.WLResponseListener;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/*  银行卡验证
 *
 */
@NBSInstrumented
public class VerificationBankCardNumberActivity extends BaseActivity implements View.OnClickListener {

    /**
     * The four input fields are looked up in initListener; the listeners in initData, the
     * validation and the request all assume that lookup has already happened.
     */
    private EditText nameEdit, bankCardEdit, idCardEdit, phoneEdit;
    /**
     * Read from the "firstLogin" extra; when true the request is sent as type "2" with the stored
     * member id and member number.
     */
    private boolean firstLogin;
    /**
     * Starts from the "mId" extra, is replaced by a non-empty "memberId" returned on a successful
     * verification, and is passed on to the phone verification screen.
     */
    private String memberId;
    private String ziYinNo;
    /**
     * Copy of the "change_srr" extra; chooses which set of analytics event codes the focus
     * listeners log.
     */
    private boolean changeSrr;
    public NBSTraceUnit traceUnit;

    /**
     * Maps the service reply to handler messages: what 0 for success, what 1 with a
     * server-specific text for the three known error codes, what 2 for everything else. UI work is
     * left to the handler.
     */
    private WLResponseListener responseListener = new WLResponseListener() {
        @Override
        public void onFailure(WLFailResponse wlFailResponse) {
            // No text is attached, so the handler falls back to the network error string.
            handler.sendEmptyMessage(2);
        }

        @Override
        public void onSuccess(WLResponse wlResponse) {
            JSONObject resultObj = wlResponse.getResponseJSON();
            try {
                // getInt throws JSONException when "statusCode" is missing; that path and any
                // non-200 code both drop to the server-busy message at the end.
                int code = resultObj.getInt("statusCode");
                if (code == 200) {
                    JSONObject responseObj = resultObj.optJSONObject("resp");
                    // opt returns the raw value, so the match only succeeds when "code" arrives as
                    // a string, e.g. "00000000", not as a number.
                    if ("00000000".equals(responseObj.opt("code"))) {
                        String mrn = responseObj.optString("memberNumber");
                        String mId = responseObj.optString("memberId");
                        // Values the server leaves empty keep what came from the intent, so a
                        // blank "memberNumber" does not wipe the stored one.
                        if (!StringUtils.isEmpty(mrn)) {
                            ziYinNo = mrn;
                        }
                        if (!StringUtils.isEmpty(mId)) {
                            memberId = mId;
                        }
                        handler.obtainMessage(0).sendToTarget();
                    } else if ("04010007".equals(responseObj.opt("code"))) {
                        handler.obtainMessage(1, getResources().getString(R.string.error_crm_04010007)).sendToTarget();
                    } else if ("04010121".equals(responseObj.opt("code"))) {
                        handler.obtainMessage(1, getResources().getString(R.string.error_crm_04010121)).sendToTarget();
                    } else if ("04010004".equals(responseObj.opt("code"))) {
                        handler.obtainMessage(1, getResources().getString(R.string.error_crm_04010004)).sendToTarget();
                    } else {
                        // Any other business code inside a 200 reply is reported as server busy.
                        handler.obtainMessage(2, getResources().getString(R.string.tip_error_server_busy)).sendToTarget();
                    }
                    // Returning here skips the shared fallback below, which only the non-200 and
                    // parse-failure paths reach.
                    return;
                }
            } catch (JSONException e) {
                // ignore
            }

            handler.obtainMessage(2, getResources().getString(R.string.tip_error_server_busy)).sendToTarget();
        }
    };

    @Override
    protected void initView() {
        // The title and back button live in the custom action bar view; the back button is routed
        // to onClick, which hides the keyboard and finishes.
        View viewActionBar = actionBar.getCustomView();
        View viewLeftBtn = viewActionBar.findViewById(R.id.layout_actionbar_left);
        TextView tvTitle = (TextView) viewActionBar.findViewById(R.id.tv_actionbar_title);
        tvTitle.setText(getString(R.string.verification_of_bank_card));
        viewLeftBtn.setVisibility(View.VISIBLE);

        viewLeftBtn.setOnClickListener(this);
    }

    @Override
    protected void initListener() {
        // Besides listeners, this method reads the launch extras and inflates the layout; the
        // field lookups done here must come before initData, which attaches listeners to those
        // fields.
        firstLogin = getIntent().getBooleanExtra("firstLogin", false);
        memberId = getIntent().getStringExtra("mId");
        ziYinNo = getIntent().getStringExtra("ziYinNo");
        // Member id and number are kept only as a pair: if either is missing both become empty,
        // e.g. an id "123" with no number is dropped.
        if (StringUtils.isEmpty(memberId) || StringUtils.isEmpty(ziYinNo)) {
            ziYinNo = "";
            memberId = "";
        }

        this.changeSrr = getIntent().getBooleanExtra("change_srr", false);

        //初始为验证未成功
        setResult(BaseActivity.RESULT_CANCELED, (new Intent()).putExtra("result", false).putExtra("memberId", "").putExtra("ziYinNo", ""));
        // The cancelled result set just above stays in force if the user leaves by back or the
        // action bar button, so the caller sees result false with empty ids.
        setContentView(R.layout.activity_layout_verification_iccard_num);
        findViewById(R.id.btn_bankcard_tel).setOnClickListener(this);
        findViewById(R.id.btn_verification_submit).setOnClickListener(this);

        nameEdit = (EditText) findViewById(R.id.et_verification_name);
        bankCardEdit = (EditText) findViewById(R.id.et_verification_bank_card);
        idCardEdit = (EditText) findViewById(R.id.et_verification_shenfen_card);
        phoneEdit = (EditText) findViewById(R.id.et_verification_phone_num);
        TextView tvBankCardDesc = (TextView) findViewById(R.id.tv_bank_card_desc);
        tvBankCardDesc.setText(Html.fromHtml(getString(R.string.reminder)));

        // Prefilling and the page code apply only for a password change or when a user is already
        // logged in.
        if (getIntent().getBooleanExtra("change_pwd", false) || (UserManager.getInstance().getUserInfo() != null)) {
            if (getIntent().hasExtra("cardNum")) {
                String cardNum = getIntent().getStringExtra("cardNum");
                if (!StringUtils.isEmpty(cardNum)) {
                    idCardEdit.setText(cardNum);
                    // A supplied ID number is shown read-only so the verification uses that
                    // document.
                    idCardEdit.setEnabled(false);
                }
            }

            int code = getIntent().getIntExtra("code", -1);
            // Codes 1, 2 and 3 share one analytics page code; -1 (extra absent) and any other
            // value leave tcPageName unchanged.
            switch (code) {
                case 1:
                case 2:
                case 3:
                    tcPageName = "0410010102";
                    break;
            }
        }
    }

    @Override
    protected void initData() {
        // Each of the four fields logs an event when it loses focus, with the "A0411..." code
        // under change_srr and the "0007..." code otherwise; gaining focus logs nothing.
        bankCardEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    if(changeSrr){
                        EventTracker.onEvent(context, "A041101010201");
                    } else {
                        EventTracker.onEvent(context,"00070201");
                    }
                }
            }
        });

        nameEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    if(changeSrr){
                        EventTracker.onEvent(context, "A041101010202");
                    } else {
                        EventTracker.onEvent(context,"00070202");
                    }
                }
            }
        });

        idCardEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    if(changeSrr){
                        EventTracker.onEvent(context, "A041101010203");
                    } else {
                        EventTracker.onEvent(context,"00070203");
                    }
                }
            }
        });

        phoneEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    if(changeSrr){
                        EventTracker.onEvent(context, "A041101010204");
                    } else {
                        EventTracker.onEvent(context,"00070204");
                    }
                }
            }
        });

        // 银行卡号每四位插入一个空格
        bankCardEdit.addTextChangedListener(new TextWatcher() {
            // Reformats the card number into groups of four. beforeTextChanged records the old
            // length and space count and clears digits, onTextChanged copies the new full text
            // into digits and decides whether to reformat, and afterTextChanged rebuilds the text
            // and writes it back.
            int beforeLength = 0;
            int afterLength = 0;
            // Also guards re-entry: setText in afterTextChanged fires the callbacks again, the
            // nested onTextChanged sees this true and resets it to false, so the nested
            // afterTextChanged does nothing.
            boolean formatting = false;
            int cursorPosition = 0;
            private StringBuffer digits = new StringBuffer();
            private char[] chars;
            int spaceCount = 0;

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                afterLength = s.length();
                digits.append(s.toString());
                // Reformat only when the length changed and there are at least four characters;
                // typing the third digit ("123") leaves the text untouched.
                if (afterLength != beforeLength && afterLength > 3 && !formatting) {
                    formatting = true;
                } else {
                    formatting = false;
                }
            }


            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
                beforeLength = s.length();
                if (digits.length() > 0)
                    digits.delete(0, digits.length());
                // Spaces are counted in the old text so afterTextChanged can tell how many spaces
                // the new layout adds.
                spaceCount = 0;
                for (int i = 0; i < s.length(); i++) {
                    if (s.charAt(i) == ' ') {
                        spaceCount++;
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (formatting) {
                    // The cursor is read before rewriting because setText replaces the text and
                    // its selection.
                    cursorPosition = bankCardEdit.getSelectionEnd();
                    // The index advances only when nothing was deleted, so consecutive spaces are
                    // all removed.
                    for (int i = 0; i < digits.length(); ) {
                        if (digits.charAt(i) == ' ')
                            digits.deleteCharAt(i);
                        else
                            i++;
                    }
                    int newSpaceCount = 0;
                    for (int i = 0; i < digits.length(); i++) {
                        // Positions 4, 9, 14 and 19 are checked on the growing buffer, each insert
                        // shifting later digits right, so groups of four get separated; e.g.
                        // "12345" becomes "1234 5", length 6. With at most four spaces, up to 20
                        // digits are grouped.
                        if (i == 4 || i == 9 || i == 14 || i == 19) {
                            digits.insert(i, ' ');
                            newSpaceCount++;
                        }
                    }
                    // Typing the fifth digit into "1234" gives an old count of 0 and a new count
                    // of 1, so the cursor moves from 5 to 6 and lands after the "5"; a drop in
                    // spaces does not move it back, only the clamp below keeps it in range.
                    if (newSpaceCount > spaceCount) {
                        cursorPosition += newSpaceCount - spaceCount;
                    }

                    chars = new char[digits.length()];
                    digits.getChars(0, digits.length(), chars, 0);
                    String str = digits.toString();
                    // Clamped to the range 0 to length so setSelection always gets a valid index.
                    if (cursorPosition > str.length()) {
                        cursorPosition = str.length();
                    } else if (cursorPosition < 0) {
                        cursorPosition = 0;
                    }

                    bankCardEdit.setText(str);
                    Selection.setSelection(bankCardEdit.getText(), cursorPosition);
                    formatting = false;
                }
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Activity.onTouchEvent receives only touches that no view consumed, so tapping empty
        // space hides the soft keyboard.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(VerificationBankCardNumberActivity.this.getWindow().getDecorView().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

        return super.onTouchEvent(event);
    }

    @Override
    protected void initOther() {
        // Screen label, the same text as the class comment.
        this.pageName = "银行卡验证";
    }

    @Override
    public void onClick(View v) {
        // The instrumentation enter and exit calls bracket every branch; a new case must break
        // rather than return so the exit call still runs.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.layout_actionbar_left:
                KeyboardUtils.hideKeyboard(this);
                finish();
                break;
            case R.id.btn_bankcard_tel:
                // The call button logs two events before showing the call dialog.
                EventTracker.onEventWithLabel(context, "0005", getString(R.string.verification_of_bank_card));
                EventTracker.onEvent(context, "00070206");
                DialogUtils.showCallDialog(VerificationBankCardNumberActivity.this);
                break;
            case R.id.btn_verification_submit:
                // This event is logged even when validation then fails; submitVerify logs its own
                // events only once the inputs pass.
                EventTracker.onEvent(this.context, "A041101010205");
                submitVerify();
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    private void submitVerify() {
        // Validation shows its own dialog, so on failure nothing is sent and no loading indicator
        // appears.
        if (!validateInputs()) return;

        AddressFormatter.recordEvent(context, "000702B", getIntent().getIntExtra("code", -1), "银行卡验证");
        EventTracker.onEvent(context, "00070205");
        // The handler hides this indicator on every reply path, success or failure.
        showLoading();
        new Thread() {
            @Override
            public void run() {
                HashMap<String, Object> params = new HashMap<>();
                // Spaces added by the formatting watcher are stripped, so "1234 5678 9012" is sent
                // as "123456789012".
                params.put("cardNo", bankCardEdit.getText().toString().replaceAll(" ", "").trim());
                // A lower-case "x" becomes "X", so an ID ending in "x" is sent in upper case.
                params.put("cid", idCardEdit.getText().toString().replaceAll("x", "X").trim());
                params.put("name", nameEdit.getText().toString().trim());
                params.put("phone", phoneEdit.getText().toString().trim());
                // Request type is "2" for first login with the stored id and number, "1" for a
                // password change with an empty member number, and otherwise "0" with the
                // logged-in user's number.
                if (firstLogin) {
                    params.put("type", "2");
                    params.put("mId", memberId);
                    params.put("vipCard", ziYinNo);
                } else {
                    if(getIntent().getBooleanExtra("change_pwd", false)){
                        params.put("vipCard", "");
                        params.put("type", "1");
                    } else {
                        params.put("type", "0");
                        // This branch requires a logged-in user, since getUserInfo is dereferenced
                        // directly.
                        params.put("vipCard", UserManager.getInstance().getUserInfo().getZiYinNo().trim());
                    }
                }
                // The reply comes back through responseListener, which forwards it to handler.
                WlRequestHelper.request("ACReset", "doUnionpayVerify", responseListener, "zh_CN", params);
            }
        }.start();
    }

    private boolean validateInputs() {
        // Checks run in order and stop at the first failure with a single dialog; the four
        // emptiness checks all use the same message.
        if (StringUtils.isEmpty(nameEdit.getText().toString().trim())) {
            DialogUtils.showMessageDialog(context, getResources().getString(R.string.msg_valid_certno_is_null));
            return false;
        }

        if (StringUtils.isEmpty(bankCardEdit.getText().toString().trim())) {
            DialogUtils.showMessageDialog(context, getResources().getString(R.string.msg_valid_certno_is_null));
            return false;
        }

        if (StringUtils.isEmpty(idCardEdit.getText().toString().trim())) {
            DialogUtils.showMessageDialog(context, getResources().getString(R.string.msg_valid_certno_is_null));
            return false;
        }

        if (StringUtils.isEmpty(phoneEdit.getText().toString().trim())) {
            DialogUtils.showMessageDialog(context, getResources().getString(R.string.msg_valid_certno_is_null));
            return false;
        }

        String bankCardNo = bankCardEdit.getText().toString().trim();
        // The length includes the spaces the watcher inserts, so ten digits shown as "1234 5678
        // 90" are 12 characters and pass.
        if (bankCardNo.length() < 12) {
            DialogUtils.showMessageDialog(context, getResources().getString(R.string.please_input_bank_card_no));
            return false;
        }

        // The format rules for the ID number and the phone number come from ValidateUtil.
        if (!ValidateUtil.isValidCertNo(idCardEdit.getText().toString().trim())) {
            DialogUtils.showMessageDialog(context, getResources().getString(R.string.credential_num_error));
            return false;
        }

        if (!ValidateUtil.isValidPhoneNumber(phoneEdit.getText().toString().trim())) {
            DialogUtils.showMessageDialog(context, getResources().getString(R.string.tip_error_phone));
            return false;
        }

        return true;
    }

    /**
     * Created with the activity, so it runs messages on the activity's thread; results from the
     * network callback reach the UI only through here.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Replies that arrive after the screen started finishing are dropped, including hiding
            // the loading indicator.
            if (isFinishing()) return;
            hideLoading();
            String message = (String) msg.obj;
            // Messages without text, such as the empty what 2 from onFailure, show the network
            // error string.
            if (StringUtils.isEmpty(message)) {
                message = getResources().getString(R.string.tip_error_network);
            }
            switch (msg.what) {
                case 0: // 到手机验证页面
                    goToPhoneVerification();
                    break;
                // Known business errors get a dialog dismissed with OK; other errors only get a
                // short toast.
                case 1:
                    DialogUtils.showTipWithButton(context, message, getString(R.string.ok));
                    break;
                case 2: // 请求错误
                    ToastUtil.show(context, message, Toast.LENGTH_SHORT);
                    break;
            }
        }
    };

    /**
     * Builds one intent with the verified id and number plus this class's simple name in "from",
     * then adds mode extras; "type" gives the phone screen its mode: 1 for change_srr or
     * change_phone, 2 password, 3 add, 4 edit, 5 delete.
     */
    private void goToPhoneVerification() {
        Intent intent = new Intent();
        intent.putExtra("memberId", memberId);
        intent.putExtra("ziYinNo", ziYinNo);
        intent.putExtra("from", getClass().getSimpleName());
        // Only change_srr returns at once; the later checks are independent ifs on the same
        // intent, so when several flags are set each one launches the phone screen, with later
        // extras layered over earlier ones.
        if (getIntent().getBooleanExtra("change_srr", false)){
            intent.putExtra("change_srr", true);
            intent.putExtra("phoneNum", phoneEdit.getText().toString());
            intent.putExtra("type", 1);
            intent.putExtra("changeTitle", true);
            intent.setClass(VerificationBankCardNumberActivity.this, VerificationPhoneNumberActivity.class);
            startActivityForResult(intent, 500);
            return;
        }

        if (getIntent().getBooleanExtra("change_phone", false)){
            intent.putExtra("change_phone", true);
            // "phonenew" carries the new number passed in as "phoneNum", while "phoneNum" on the
            // outgoing intent is the number typed on this screen.
            intent.putExtra("phonenew", getIntent().getStringExtra("phoneNum"));//新手机号
            intent.putExtra("phoneNum", phoneEdit.getText().toString());
            intent.putExtra("phoneId", getIntent().getStringExtra("phoneId"));
            intent.putExtra("type", 1);
            intent.putExtra("changeTitle", true);
            intent.setClass(VerificationBankCardNumberActivity.this, VerificationPhoneNumberActivity.class);
            // Plain startActivity: nothing comes back to onActivityResult for a phone change, so
            // this screen is not finished by that path and keeps its cancelled result.
            startActivity(intent);
        }

        if (getIntent().getBooleanExtra("change_pwd", false)){
            intent.putExtra("change_pwd", true);
            intent.putExtra("phoneNum", phoneEdit.getText().toString());
            intent.putExtra("type", 2);
            intent.putExtra("changeTitle", true);
            intent.setClass(VerificationBankCardNumberActivity.this, VerificationPhoneNumberActivity.class);
            startActivityForResult(intent, 500);
        }

        // 添加
        if (getIntent().getBooleanExtra("add_card_info", false)){
            intent.putExtra("add_card_info", true);
            intent.putExtra("phoneNum", phoneEdit.getText().toString());
            intent.putExtra("type", 3);
            intent.putExtra("changeTitle", true);
            intent.setClass(VerificationBankCardNumberActivity.this, VerificationPhoneNumberActivity.class);
            startActivityForResult(intent, 500);
        }

        // 编辑
        if (getIntent().getBooleanExtra("edit_card_info", false)){
            intent.putExtra("edit_card_info", true);
            intent.putExtra("phoneNum", phoneEdit.getText().toString());
            intent.putExtra("type", 4);
            intent.putExtra("changeTitle", true);
            intent.setClass(VerificationBankCardNumberActivity.this, VerificationPhoneNumberActivity.class);
            startActivityForResult(intent, 500);
        }

        // 删除
        if (getIntent().getBooleanExtra("del_card_info", false)){
            intent.putExtra("del_card_info", true);
            intent.putExtra("phoneNum", phoneEdit.getText().toString());
            intent.putExtra("type", 5);
            intent.putExtra("changeTitle", true);
            intent.setClass(VerificationBankCardNumberActivity.this, VerificationPhoneNumberActivity.class);
            startActivityForResult(intent, 500);
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // requestCode is not checked; any child returning RESULT_OK with "result" true passes its
        // "ziYinNo" and "memberId" back to the caller and closes this screen, and other outcomes
        // leave the cancelled default.
        if (resultCode == BaseActivity.RESULT_OK)
            if (data.getBooleanExtra("result", false)) {
                    setResult(BaseActivity.RESULT_OK, (new Intent()).putExtra("result", true).putExtra("ziYinNo",
                            data.getStringExtra("ziYinNo")).putExtra("memberId", data.getStringExtra("memberId")));
                finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate so the whole of that call falls inside the traced
        // span.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Key presses are only reported here, then passed to the default handling unchanged.
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
        // Restart, resume and start each wrap the super call with begin and end markers so the
        // monitor can time the transition.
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
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
        // The stop is reported before super.onStop, and no end marker follows it.
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
