/*
 * Collects an identity document type and number plus an English surname and given name, checks
 * them with the ACMemberInfo checkCredentials request, and on success opens InputPwdFragment.
 * initViews narrows the credential table from AirportManager down to the ids listed in the
 * intent's credentialList. That narrowed list feeds the type picker, which stores the chosen id as
 * the type view's tag. The query button validates the fields and then runs the request through
 * ThreadPool. The listener reports back with codes 1, 2 or 4, the same codes dispatchMessage
 * switches on to navigate or show a tip.
 */
package com.neu.airchina.memberservice.cardinfo.lifetiemcard.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.neu.airchina.activity.BaseButterknifeActivity;
import com.neu.airchina.database.AirportManager;
import com.neu.airchina.common.StringUtil;
import com.neu.airchina.common.ValidateUtil;
import com.neu.airchina.common.WlRequestHelper;
import com.neu.airchina.common.MessageHandler;
import com.neu.airchina.common.StringUtils;
import com.neu.airchina.common.ThreadPool;
import com.neu.airchina.common.UserManager;
import com.neu.airchina.common.DialogUtils;
import com.neu.talrarix.model.UserInfo;
import com.neu.airchina.ui.dialog.CardTypePickerDialog;
import com.zalnolia.talrarix.R;
import com.worklight.wlclient.api.WLFailResponse;
import com.worklight.wlclient.api.WLResponse;
import com.worklight.wlclient.api.WLResponseListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

@NBSInstrumented
public class InfomationFragment extends BaseButterknifeActivity implements MessageHandler {
    /**
     * Passed to CardTypePickerDialog each time the type picker is opened.
     */
    public static final int REQUEST_CODE_CARD_TYPE = 3423;
    /**
     * Read once in initViews; submitCredentials sends its getZiYinNo value as memberNumber.
     */
    private UserInfo mUserInfo;
    /**
     * Holds the credential-table entries allowed by the intent, in the intent's order; it stays
     * null if initViews finishes early because there is no user.
     */
    private List<Map<String, Object>> cerList = null;
    @BindView(R.id.tv_take_photo_check_certificates_type)
    public TextView tv_take_photo_check_certificates_type;
    @BindView(R.id.et_take_photo_check_certificates_num)
    public EditText et_take_photo_check_certificates_num;
    @BindView(R.id.et_en_lastname)
    public EditText et_en_lastname;
    @BindView(R.id.et_en_firstname)
    public EditText et_en_firstname;

    @Override
    protected void initViews() {
        // Without a logged-in user the screen closes at once, and none of the list setup below
        // runs.
        mUserInfo = UserManager.getInstance().getUserInfo();
        if (mUserInfo == null) {
            finish();
            return;
        }
        cerList = new ArrayList<Map<String, Object>>();
        List<String> credentialList = (List<String>) getIntent().getSerializableExtra("credentialList");
        List<Map<String, Object>> cardTypeList = AirportManager.getInstance(context).getCredentialList();
        // The output order follows credentialList, not the table. For example, with credentialList
        // [B, A] and a table listing A before B, cerList becomes [entry B, entry A]. Ids with no
        // match are skipped. The break stops at the first match, so a repeated id adds that same
        // entry twice.
        for (String key : credentialList) {
            for (Map<String, Object> cert : cardTypeList) {
                if (key.equals(StringUtil.valueOf(cert.get("credentialId")))) {
                    cerList.add(cert);
                    break;
                }
            }
        }
    }

    @OnClick({R.id.tv_take_photo_check_certificates_type, R.id.btn_qry})
    public void onViewClick(final View view) {
        switch (view.getId()) {
            case R.id.tv_take_photo_check_certificates_type:
                new CardTypePickerDialog(context, view,
                        REQUEST_CODE_CARD_TYPE, getString(R.string.card_type), cerList, 1,
                        new CardTypePickerDialog.CardTypePickerListener() {
                            @Override
                            public void onSelected(Map<String, Object> value0, int itemType) {
                                // The credentialType value becomes the visible text, while
                                // credentialId goes into the tag; submitCredentials sends that id,
                                // not the shown text, as the credentialType parameter.
                                String docNumber = StringUtil.valueOf(value0.get("credentialType"));
                                ((TextView) view).setText(docNumber);
                                // The tag is the only record of the choice, and submitCredentials
                                // refuses to proceed while it is null.
                                view.setTag(value0.get("credentialId"));
                            }
                        });
                break;
            case R.id.btn_qry:
                submitCredentials();
                break;
            default:
                break;
        }
    }
    /**
     * Stops at the first failed check and shows one tip, checking in this order: type chosen,
     * number present, number format when the type id is "C", surname, given name. Loading is shown
     * and the request sent only after every check passes.
     */
    private void submitCredentials() {
        if (tv_take_photo_check_certificates_type.getTag() == null) {
            DialogUtils.showTip(context, getString(R.string.mi_cardtype_choice1));
            return;
        }
        // Trimming makes a whitespace-only entry count as empty and keeps surrounding spaces out
        // of the request.
        String cardNumber = et_take_photo_check_certificates_num.getText().toString().trim();
        if (StringUtils.isEmpty(cardNumber)) {
            DialogUtils.showTip(context, getString(R.string.tip_enter_card_no));
            return;
        }
        String credentialType = (String) tv_take_photo_check_certificates_type.getTag();
        // Only type id "C" gets ValidateUtil's format check; any other type accepts any non-empty
        // number.
        if ("C".equals(credentialType) && !ValidateUtil.isValidCredentialNumber(cardNumber)) {
            DialogUtils.showTip(context, getString(R.string.mi_card_error));
            return;
        }
        String lastName = et_en_lastname.getText().toString().trim();
        if (StringUtils.isEmpty(lastName)) {
            DialogUtils.showTip(context, getString(R.string.car_enter)+" "+getString(R.string.surname_us));
            return;
        }
        String firstName = et_en_firstname.getText().toString().trim();
        if (StringUtils.isEmpty(firstName)) {
            DialogUtils.showTip(context, getString(R.string.car_enter)+" "+getString(R.string.given_name_us));
            return;
        }
        // ConcurrentHashMap accepts no null values, so each value put here, including the uuid
        // intent extra and the member number, must be non-null or put throws NullPointerException.
        Map<String, String> param = new ConcurrentHashMap<String, String>();
        param.put("memberNumber", mUserInfo.getZiYinNo());
        param.put("uuid",getIntent().getStringExtra("uuid"));
        param.put("credentialType", credentialType);
        param.put("credentialNum", cardNumber);
        param.put("lastName", lastName);
        param.put("firstName", firstName);
        // This is matched by the hideLoading call at the top of dispatchMessage, which runs for
        // every reported code.
        showLoading();
        // The request is submitted to the shared executor, so the click handler returns without
        // waiting for the call.
        ThreadPool.getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                WlRequestHelper.request("ACMemberInfo",
                        "checkCredentials",
                        new WLResponseListener() {
                            @Override
                            public void onSuccess(final WLResponse response) {
                                JSONObject resp = response.getResponseJSON();
                                // Maps the outcome to codes: statusCode 200 with inner code
                                // "00000000" gives 1, statusCode 200 with any other inner code
                                // gives 2 carrying the server's msg, any other statusCode gives 2
                                // with no text, and a transport failure gives 4.
                                if (resp.optInt("statusCode") == 200) {
                                    resp = resp.optJSONObject("resp");
                                    if("00000000".equals(resp.optString("code"))) {
                                        sendEmptyWhat(1);
                                    } else {
                                        sendWhatWithObject(2, resp.optString("msg"));
                                    }
                                } else {
                                    sendEmptyWhat(2);
                                }
                            }

                            @Override
                            public void onFailure(WLFailResponse response) {
                                sendEmptyWhat(4);
                            }
                        }, "zh_CN", param);
            }
        });
    }
    @Override
    protected void dispatchMessage(Message msg) {
        hideLoading();
        switch (msg.what) {
            case 1:
                // On success, opens InputPwdFragment with a HashMap of targetMemberId and
                // voucherID taken from this screen's intent; this screen is not finished, so Back
                // returns to the filled form.
                Intent it = new Intent(InfomationFragment.this, InputPwdFragment.class);
                Map<String,String> map = new HashMap<>();
                map.put("targetMemberId",getIntent().getStringExtra("targetMemberId"));
                map.put("voucherID",getIntent().getStringExtra("voucherID"));
                it.putExtra("params", (Serializable) map);
                startActivity(it);
                break;
            case 2:
                String errMsg = (String) msg.obj;
                // When code 2 arrives with an empty message, the generic failure tip is shown
                // instead.
                if (StringUtils.isEmpty(errMsg)) {
                    errMsg = getString(R.string.common_failed_tip);
                }
                DialogUtils.showTip(context, errMsg);
                break;
            case 4:
                DialogUtils.showTip(InfomationFragment.this, getString(R.string.common_failed_tip));
                break;
        }


    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_input_infomation;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getTitleResId() {
        return R.string.info_check;
    }
    public NBSTraceUnit _nbs_trace;
    /**
     * Tracing starts before super.onCreate so that the work done inside the superclass call falls
     * within the trace; the other lifecycle overrides likewise wrap their superclass calls.
     */
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }
    public boolean onKeyDown(int keyCode, KeyEvent event){
        NBSActionInstrumentation.onKeyDownAction(keyCode, this.getClass().getName());
        return super.onKeyDown(keyCode,event);
    }
    protected void onRestart(){
        NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }
    protected void onResume(){
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }
    protected void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }
}
