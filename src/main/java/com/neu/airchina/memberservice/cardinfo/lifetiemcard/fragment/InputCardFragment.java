/*
 * Collects a target card number, sends it to the checkMember operation of the ACMemberInfo service
 * on a pool thread, and on success opens InfomationFragment with the returned uuid, the parsed
 * credential list and the typed number. initViews loads the signed-in user and may prefill and
 * lock the number field from the memberNumber extra. The click handler checks the input and calls
 * checkMember. The response listener turns each reply into message code 1, 2 or 4, and
 * dispatchMessage handles that code after hiding the loading indicator. credentialList is written
 * by the listener before code 1 is sent and is read when that message is dispatched.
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
import com.networkbench.agent.impl.instrumentation.NBSJSONArrayInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.neu.airchina.activity.BaseButterknifeActivity;
import com.neu.airchina.common.DialogUtils;
import com.neu.airchina.common.JsonUtils;
import com.neu.airchina.common.KeyboardUtils;
import com.neu.airchina.common.MessageHandler;
import com.neu.airchina.common.StringUtils;
import com.neu.airchina.common.ThreadPool;
import com.neu.airchina.common.UserManager;
import com.neu.airchina.common.WlRequestHelper;
import com.neu.talrarix.model.UserInfo;
import com.zalnolia.talrarix.R;
import com.worklight.wlclient.api.WLFailResponse;
import com.worklight.wlclient.api.WLResponse;
import com.worklight.wlclient.api.WLResponseListener;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

@NBSInstrumented
public class InputCardFragment extends BaseButterknifeActivity implements MessageHandler {
    public NBSTraceUnit nbsTraceUnit;
    private UserInfo userInfo;
    /**
     * Filled by the checkMember success path just before message 1 is posted, so case 1 in
     * dispatchMessage reads the list from the most recent successful reply.
     */
    private List<String> credentialList;

    @BindView(R.id.et_verification_bankcard)
    public EditText et_verification_bankcard;
    @BindView(R.id.tv_card_level)
    public TextView tv_card_level;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_input_card;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initViews() {
        // Without a signed-in user there is no member number to send with checkMember, so the
        // screen closes instead, and the early return skips the prefill.
        userInfo = UserManager.getInstance().getUserInfo();
        if (userInfo == null) {
            finish();
            return;
        }
        String memberNumber = getIntent().getStringExtra("memberNumber");
        // When the caller passes a member number, it is shown and the field is disabled so another
        // card cannot be queried. dispatchMessage later re-reads this same field as
        // targetMemberId.
        if (!StringUtils.isEmpty(memberNumber)) {
            et_verification_bankcard.setText(memberNumber);
            et_verification_bankcard.setEnabled(false);
        }
    }

    @OnClick(R.id.btn_qry)
    public void onViewClick(View v) {
        KeyboardUtils.hideKeyboard(this);
        // Trimmed, so an entry of only spaces counts as empty and shows the prompt instead of
        // sending a request.
        String cardNum = et_verification_bankcard.getText().toString().trim();
        if (StringUtils.isEmpty(cardNum)) {
            DialogUtils.showMessage(context, getString(R.string.upgrade_card_num));
            return;
        }
        checkMember(cardNum);
    }

    private void checkMember(final String cardNum) {
        if (!loadingVisible) {
            return;
        }
        showLoading();
        // Three request fields: the user's ZiYinNo as memberNumber, the typed number as targetMem,
        // and the upgradeLevel extra. The extra is replaced by an empty string when missing or
        // empty, so that key never maps to null.
        final Map<String, Object> parameters = new HashMap<>();
        parameters.put("memberNumber", userInfo.getZiYinNo());
        parameters.put("targetMem", cardNum);
        parameters.put("upgradeLevel", StringUtils.isEmpty(getIntent().getStringExtra("upgradeLevel")) ? "" : getIntent().getStringExtra("upgradeLevel"));
        //进行接口请求操作,需要放在子线程里处理
        ThreadPool.getInstance().execute(new Runnable() {
            public void run() {
                // WlRequestHelper receives the service name, operation, listener, locale zh_CN and
                // parameters. The callbacks only post message codes and leave all view work to
                // dispatchMessage.
                WlRequestHelper.request("ACMemberInfo", "checkMember", new WLResponseListener() {
                    @Override
                    public void onSuccess(WLResponse wlResponse) {
                        JSONObject json = wlResponse.getResponseJSON();
                        // Only statusCode 200 leads to reading resp. Any other status posts code 2
                        // with no text, which dispatchMessage replaces with the generic failure
                        // tip.
                        if (json.optInt("statusCode") == 200) {
                            JSONObject result = json.optJSONObject("resp");
                            // Success needs this exact code string. Any other code sends the
                            // server's msg along with code 2 so it can be shown to the user.
                            if ("00000000".equals(result.optString("code"))) {
                                JSONArray array = result.optJSONArray("credentialList");
                                // The credentialList array is turned back into JSON text and
                                // parsed by JsonUtils into a list of strings. This assignment
                                // happens before the message is posted, so case 1 sees the new
                                // list.
                                credentialList = JsonUtils.parseList(!(array instanceof JSONArray) ? array.toString() : NBSJSONArrayInstrumentation.toString((JSONArray) array), String.class);
                                sendWhatWithObject(1, result.optString("uuid"));
                            } else {
                                sendWhatWithObject(2, result.optString("msg"));
                            }
                        } else {
                            sendEmptyWhat(2);
                        }
                    }

                    @Override
                    public void onFailure(WLFailResponse wlFailResponse) {
                        // Transport-level failures get their own code 4, which always shows the
                        // generic failure tip and no server text.
                        sendEmptyWhat(4);
                    }
                }, "zh_CN", parameters);
            }
        });
    }

    @Override
    protected void dispatchMessage(Message msg) {
        // Hidden first for every code, so the indicator clears on both success and failure. Codes
        // other than 1, 2 and 4 do nothing more.
        hideLoading();
        switch (msg.what) {
            case 1:
                // Extras for the next screen: the uuid from the reply, the credential list cast to
                // Serializable for the Intent, the number re-read from the field, and voucherID
                // passed on from this screen's own Intent.
                Intent intent = new Intent(this, InfomationFragment.class);
                intent.putExtra("uuid", (String) msg.obj);
                intent.putExtra("credentialList", (Serializable) credentialList);
                intent.putExtra("targetMemberId", et_verification_bankcard.getText().toString().trim());
                intent.putExtra("voucherID", getIntent().getStringExtra("voucherID"));
                startActivity(intent);
                break;
            case 4:
                DialogUtils.showMessage(InputCardFragment.this, getString(R.string.common_failed_tip));
                break;
            case 2:
                // Example: a reply with a non-success code and an empty msg arrives here as "", so
                // the generic tip is shown instead of a blank dialog.
                String showContent = (String) msg.obj;
                if (StringUtils.isEmpty(showContent)) {
                    showContent = getString(R.string.common_failed_tip);
                }
                DialogUtils.showMessage(context, showContent);
                break;
        }
    }

    @Override
    protected int getTitleResId() {
        return R.string.card_upgrade_input;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        // Tracing starts before super.onCreate so the base class setup is included, and the end
        // marker follows it. The lifecycle overrides below wrap their super call the same way for
        // the NBS agent.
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
    protected void onRestart() {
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
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
