/*
 * Verifies a member's identity through a bank card, by collecting card number, name, ID card
 * number and phone and sending them with the credential operation being done. submitVerification
 * validates the fields, reads the first entry of the intent's "cardInfoList" to choose between
 * editCredential and addCredential and their parameters, then sends the request on a new thread.
 * Responses are posted as messages to a Handler, which hides the loading view and either shows a
 * toast or opens CardInfoCheckSuccessActivity with the same extras. While the user types, a
 * TextWatcher on the bank card field regroups the digits with a space after every four. The
 * remaining overrides add keyboard hiding and NBS instrumentation around the superclass calls.
 */
package com.neu.airchina.membercenter.cardcheck;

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
import android.widget.EditText;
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
import com.neu.airchina.common.EventTracker;
import com.neu.airchina.common.KeyboardUtils;
import com.neu.airchina.common.StringUtil;
import com.neu.airchina.common.StringUtils;
import com.neu.airchina.common.ToastUtil;
import com.neu.airchina.common.UserManager;
import com.neu.airchina.common.ValidateUtil;
import com.neu.airchina.common.WlRequestHelper;
import com.neu.talrarix.model.UserInfo;
import com.zalnolia.talrarix.R;
import com.worklight.wlclient.api.WLFailResponse;
import com.worklight.wlclient.api.WLResponse;
import com.worklight.wlclient.api.WLResponseListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

@NBSInstrumented
public class CardInfoBankActivity extends BaseActivity implements
        View.OnClickListener {


    /**
     * Field references are filled in initListener, and initData and submitVerification depend on
     * them being set by then.
     */
    private EditText etIdCard;
    private EditText etName;
    private EditText etBankCard;
    private EditText etPhone;
    private TextView tvTitle;

    public NBSTraceUnit traceUnit;

    /**
     * What codes for the handler below: MSG_SHOW_ERROR carries a String message in obj, and
     * MSG_GO_SUCCESS carries nothing.
     */
    private final static int MSG_SHOW_ERROR = 1;
    private final static int MSG_GO_SUCCESS = 2;

    /**
     * Created with the no-argument constructor during activity construction, so it is bound to the
     * main thread's looper and runs toast and navigation work there, even though the request
     * callbacks post from the request path.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Every result message ends the loading state that submitVerification started with
            // showLoading, whether it reports an error or a success.
            hideLoading();
            switch (msg.what) {
                case MSG_SHOW_ERROR:
                    String message = (String) msg.obj;
                    // The non-200 path and the missing-"resp" path both send an empty string, so
                    // those cases end up showing the generic server-busy text.
                    if (StringUtils.isEmpty(message)) {
                        message = getResources().getString(
                                R.string.tip_error_server_busy);
                    }
                    ToastUtil.show(context, message);

                    break;
                case MSG_GO_SUCCESS:
                    Intent intent = new Intent(context,
                            CardInfoCheckSuccessActivity.class);
                    // The extras received by this screen, including "cardInfoList", are forwarded
                    // unchanged to the success screen.
                    intent.putExtras(getIntent().getExtras());
                    startActivity(intent);
                    break;
            }
        }
    };

    @Override
    protected void initView() {
        View actionBarView = actionBar.getCustomView();
        View mBack = actionBarView.findViewById(R.id.layout_actionbar_left);
        tvTitle = (TextView) actionBarView.findViewById(R.id.tv_actionbar_title);
        tvTitle.setText(getResources().getString(R.string.verification_of_bank_card));
        mBack.setVisibility(View.VISIBLE);
        mBack.setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(View v) {
                        NBSActionInstrumentation.onClickEventEnter(v,this);
                        // The keyboard is hidden before finish so it does not stay open over the
                        // previous screen.
                        KeyboardUtils.hideKeyboard(CardInfoBankActivity.this);
                        finish();
                        NBSActionInstrumentation.onClickEventExit();
                    }
                });
    }

    @Override
    protected void initListener() {
        setContentView(R.layout.activity_layout_verification_iccard_num);
        TextView tv_bank_card_desc = (TextView) findViewById(R.id.tv_bank_card_desc);
        // The reminder string is rendered as HTML, so markup inside it is shown as formatting.
        tv_bank_card_desc.setText(Html.fromHtml(getString(R.string.reminder)));
        etBankCard = (EditText) findViewById(R.id.et_verification_bank_card);

        etName = (EditText) findViewById(R.id.et_verification_name);

        etIdCard = (EditText) findViewById(R.id.et_verification_shenfen_card);

        etPhone = (EditText) findViewById(R.id.et_verification_phone_num);

        View btn_submit = findViewById(R.id.btn_verification_submit);
        btn_submit.setOnClickListener(this);
        View btn_bankcard_tel = findViewById(R.id.btn_bankcard_tel);
        btn_bankcard_tel.setOnClickListener(this);

        // When a non-empty "cardNum" extra is given, the ID card field is prefilled and locked, so
        // the submitted "cid" is that value.
        if (getIntent().hasExtra("cardNum")) {
            String cardNum = getIntent().getStringExtra("cardNum");
            if (!StringUtils.isEmpty(cardNum)) {
                etIdCard.setText(cardNum);
                etIdCard.setEnabled(false);
            }
        }
        //让说明文字获取焦点
        tv_bank_card_desc.setFocusable(true);
        tv_bank_card_desc.setFocusableInTouchMode(true);
        tv_bank_card_desc.requestFocus();
        tv_bank_card_desc.requestFocusFromTouch();

    }

    @Override
    protected void initData() {

        // 银行卡号每四位插入一个空格
        etBankCard.addTextChangedListener(new TextWatcher() {
            // lastLength and spaceCount describe the text before an edit, and currentLength and
            // buffer describe it after; needsFormat links onTextChanged to afterTextChanged.
            int lastLength = 0;
            int currentLength = 0;
            boolean needsFormat = false;
            private char[] charBuffer;
            int cursorPos = 0;
            private StringBuffer buffer = new StringBuffer();
            int spaceCount = 0;

            @Override
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
                currentLength = s.length();
                // The buffer was emptied in beforeTextChanged, so after this append it holds
                // exactly the new text.
                buffer.append(s.toString());
                // The !needsFormat guard stops the watcher looping on itself: the setText in
                // afterTextChanged calls back into this method while needsFormat is still true, so
                // the flag is reset to false and the nested afterTextChanged does nothing.
                if (currentLength != lastLength && currentLength > 3
                        && !needsFormat) {
                    needsFormat = true;
                } else {
                    needsFormat = false;
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
                // Spaces are counted in the old text so that afterTextChanged can tell how many
                // separators the reformat added.
                lastLength = s.length();
                if (buffer.length() > 0) {
                    buffer.delete(0, buffer.length());
                }
                spaceCount = 0;
                for (int i = 0; i < s.length(); i++) {
                    if (s.charAt(i) == ' ') {
                        spaceCount++;
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (needsFormat) {
                    cursorPos = etBankCard.getSelectionEnd();
                    int i = 0;
                    // Every existing space is stripped first, so the groups are rebuilt from bare
                    // digits whatever the user deleted or pasted.
                    while (i < buffer.length()) {
                        if (buffer.charAt(i) == ' ') {
                            buffer.deleteCharAt(i);
                        } else {
                            i++;
                        }
                    }
                    int afterFormatCount = 0;
                    for (int j = 0; j < buffer.length(); j++) {
                        // Each insert makes the buffer one longer, so indexes 4, 9, 14 and 19 fall
                        // after every four digits; "123456789" becomes "1234 5678 9", and after
                        // the fourth space no more are added, so digits past the sixteenth stay in
                        // one group.
                        if (j == 4 || j == 9 || j == 14 || j == 19) {
                            buffer.insert(j, ' ');
                            afterFormatCount++;
                        }
                    }

                    // The cursor only moves right when spaces were added; typing the fifth digit
                    // turns "12345" with the cursor at 5 into "1234 5", and the cursor moves to 6,
                    // just after that digit.
                    if (afterFormatCount > spaceCount) {
                        cursorPos = cursorPos + (afterFormatCount - spaceCount);
                    }

                    charBuffer = new char[buffer.length()];
                    buffer.getChars(0, buffer.length(), charBuffer, 0);
                    String str = buffer.toString();
                    // The cursor is clamped to the range 0 to the new length, so setSelection
                    // below never gets a position outside the text.
                    if (cursorPos > str.length()) {
                        cursorPos = str.length();
                    } else if (cursorPos < 0) {
                        cursorPos = 0;
                    }
                    // This setText calls the watcher again, which the needsFormat guard in
                    // onTextChanged turns into a no-op.
                    etBankCard.setText(str);
                    Selection.setSelection(etBankCard.getText(), cursorPos);
                    needsFormat = false;
                }

            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // This runs for touches that no child view consumed, so tapping outside the fields hides
        // the keyboard.
        KeyboardUtils.hideKeyboard(this);
        return super.onTouchEvent(event);
    }

    @Override
    protected void initOther() {

        pageName = "银行卡验证";//页面名
        // tcPageName is the page code used for statistics, alongside the readable pageName.
        tcPageName = "09000202";//统计的页面名

    }


    @SuppressWarnings("unchecked")
    private void submitVerification() {
        UserInfo user = UserManager.getInstance().getUserInfo();
        // The four presence checks run in the order name, bank card, ID card, phone, all with the
        // same message, and the first empty field stops the submit.
        if (StringUtils.isEmpty(etName.getText().toString().trim())) {
            DialogUtils.showMessage(context,
                    getResources().getString(R.string.msg_valid_certno_is_null));
            return;
        }

        if (StringUtils.isEmpty(etBankCard.getText().toString().trim())) {
            DialogUtils.showMessage(context,
                    getResources().getString(R.string.msg_valid_certno_is_null));
            return;
        }

        if (StringUtils.isEmpty(etIdCard.getText().toString().trim())) {
            DialogUtils.showMessage(context,
                    getResources().getString(R.string.msg_valid_certno_is_null));
            return;
        }

        if (StringUtils.isEmpty(etPhone.getText().toString().trim())) {
            DialogUtils.showMessage(context,
                    getResources().getString(R.string.msg_valid_certno_is_null));
            return;
        }

        // The length check is done on the trimmed field text.
        if (etBankCard.getText().toString().trim().length() < 12) {
            DialogUtils.showMessage(context,
                    getResources().getString(R.string.please_input_bank_card_no));
            return;
        }

        if (!ValidateUtil.isIdCardNo(etIdCard.getText().toString().trim())) {
            DialogUtils.showMessage(context,
                    getResources().getString(R.string.credential_num_error));

            return;
        }

        if (!ValidateUtil.isPhoneNo(etPhone.getText().toString().trim())) {
            DialogUtils.showMessage(context,
                    getResources().getString(R.string.tip_error_phone));
            return;
        }

        // A missing user stops the submit silently, after validation has passed and before any
        // loading view is shown.
        if (user == null) {
            return;
        }

        Bundle bundle = getIntent().getExtras();
        String mType = "";
        String mNo = "";
        String operator = "";
        String operatorId = "";
        List<Map<String, Object>> datas = new ArrayList<>();
        // When extras exist they must hold a non-empty "cardInfoList", since its first entry is
        // read without checks; that entry supplies credential type, number, operation and id.
        if (bundle != null) {
            datas = (List<Map<String, Object>>) bundle
                    .getSerializable("cardInfoList");
            Map<String, Object> entity = datas.get(0);
            mType = StringUtil.valueOf(entity.get("credentialType"));
            mNo = StringUtil.valueOf(entity.get("credentialID"));
            operator = StringUtil.valueOf(entity.get("operateType"));
            operatorId = StringUtil.valueOf(entity.get("id"));
        }

        // ConcurrentHashMap rejects null values, so every value put below, including the two user
        // fields, must be non-null or put throws.
        Map<String, Object> params = new ConcurrentHashMap<>();
        String api = "";
        // "edit" sends one credentialInfos entry built from the first item, "add" sends the type
        // and number as top-level fields, and "check" sends check=1 with an entry for every item
        // in the list; any other operation, or no extras, leaves api empty and adds no credential
        // fields.
        if ("edit".equals(operator)) {
            api = "editCredential";
            List<Map<String, Object>> infoes = new ArrayList<>();
            Map<String, Object> info = new HashMap<>();
            info.put("cid", operatorId);
            info.put("credentialType", mType);
            info.put("credentialID", mNo);
            infoes.add(info);
            params.put("credentialInfos", infoes);

        } else if ("add".equals(operator)) {
            api = "addCredential";
            params.put("credentialType", mType);
            params.put("credentialID", mNo);

        } else if ("check".equals(operator)) {
            api = "editCredential";
            params.put("check", "1");
            if (datas != null) {
                List<Map<String, Object>> infoes = new ArrayList<>();
                for (Map<String, Object> data : datas) {
                    Map<String, Object> map = new HashMap<>();
                    map.put("cid", StringUtil.valueOf(data.get("id")));
                    map.put("credentialID",
                            StringUtil.valueOf(data.get("credentialID")));
                    map.put("credentialType",
                            StringUtil.valueOf(data.get("credentialType")));
                    infoes.add(map);
                }
                params.put("credentialInfos", infoes);
            }
        }

        // Spaces added by the formatting watcher are removed so that only digits are sent as
        // cardNo.
        params.put("cardNo", etBankCard.getText().toString().replaceAll(" ", "").trim());
        // The top-level "cid" is the ID card number with lowercase x made uppercase, unlike the
        // "cid" inside credentialInfos, which holds the record id.
        params.put("cid", etIdCard.getText().toString().replaceAll("x", "X").trim());
        params.put("name", etName.getText().toString().trim());
        params.put("phone", etPhone.getText().toString().trim());
        params.put("verifyFlag", "2");
        params.put("type", "0");
        params.put("vipCard", user.getZiYinNo());
        params.put("mId", user.getUserId());
        // The loading view stays up until the handler processes a result message.
        showLoading();
        // The anonymous listener can only capture a final local, hence this copy of api.
        final String apiName = api;
        new Thread() {

            @Override
            public void run() {
                // The callbacks do no UI work themselves and only post messages to the handler.
                WlRequestHelper.request(
                        "ACMemberInfo", apiName, new WLResponseListener() {
                            @Override
                            public void onFailure(WLFailResponse notWest) {
                                handler.obtainMessage(
                                        MSG_SHOW_ERROR,
                                        getResources().getString(
                                                R.string.tip_error_network))
                                        .sendToTarget();
                            }

                            @Override
                            public void onSuccess(WLResponse wlResponse) {
                                JSONObject jsonObject = wlResponse.getResponseJSON();
                                // Success needs both statusCode 200 and a "resp" object whose
                                // "code" equals AppConstants.SUCCESS_CODE; a non-success resp
                                // passes on its "msg" for the toast.
                                if (jsonObject.optInt("statusCode") == 200) {
                                    jsonObject = jsonObject.optJSONObject("resp");
                                    if (jsonObject != null && AppConstants.SUCCESS_CODE.equals(jsonObject.opt("code"))) {
                                        handler.sendEmptyMessage(MSG_GO_SUCCESS);
                                    } else {
                                        handler.obtainMessage(MSG_SHOW_ERROR,
                                                jsonObject == null ? "" : jsonObject.optString("msg")).sendToTarget();
                                    }
                                } else {
                                    handler.obtainMessage(MSG_SHOW_ERROR, "").sendToTarget();
                                }

                            }

                        }, "zh_CN", params
                );
            }

        }.start();

    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v,this);
        switch (v.getId()) {
            case R.id.btn_bankcard_tel:
                //统计
                EventTracker.onEvent(context, "0005", tvTitle.getText().toString());

                DialogUtils.showCallDialog(this);

                break;
            case R.id.btn_verification_submit:
                // The submit tap calls submitVerification only while the base class's loadingShown
                // flag is true.
                if (loadingShown) {
                    submitVerification();
                }

                break;
            default:
                break;

        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    protected void onDestroy() {
        if (handler != null) {
            // A null token removes every pending message and callback, so results still queued at
            // destroy time do not toast or start the success screen.
            handler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate, so the base class's init steps fall inside the
        // span closed by activityCreateEndIns.
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, this.getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
        // Each lifecycle override calls a begin marker before super and an end marker after it, so
        // the superclass work is what gets timed.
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
        // The state monitor is told about the stop before super.onStop runs.
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }
}
