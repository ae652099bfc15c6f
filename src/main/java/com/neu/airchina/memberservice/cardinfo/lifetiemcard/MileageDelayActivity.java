/*
 * Shows how many miles the signed-in member can defer and lets them submit that deferral after
 * entering a password. initViews reads the user and starts loadDeferrableMileage. When the button
 * is clicked, a password dialog calls deferMileage. Both requests run on a ThreadPool task and
 * report back as messages by `what` code: MSG_MILEAGE_LOADED for the count, 1 for a successful
 * deferral, 2 for a server-side error and 4 for a transport failure. dispatchMessage turns these
 * into UI updates. The last block of lifecycle overrides wraps each super call with NBS agent
 * tracing calls.
 */
package com.neu.airchina.memberservice.cardinfo.lifetiemcard;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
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
import com.neu.airchina.common.DialogUtils;
import com.neu.airchina.common.MessageHandler;
import com.neu.airchina.common.PasswordDialog;
import com.neu.airchina.common.StringUtils;
import com.neu.airchina.common.ThreadPool;
import com.neu.airchina.common.UserManager;
import com.neu.airchina.common.WlRequestHelper;
import com.neu.talrarix.model.UserInfo;
import com.zalnolia.talrarix.R;
import com.worklight.wlclient.api.WLFailResponse;
import com.worklight.wlclient.api.WLResponse;
import com.worklight.wlclient.api.WLResponseListener;

import java.util.HashMap;

import org.json.JSONObject;

@NBSInstrumented
public class MileageDelayActivity extends BaseButterknifeActivity implements MessageHandler {
    /**
     * Message code carrying the deferrable-mileage string; it must differ from the codes 1, 2 and
     * 4 that dispatchMessage also handles.
     */
    public static final int MSG_MILEAGE_LOADED = 333;

    @BindView(R.id.tv_mileage_delay_count)
    public TextView tv_mileage_delay_count;
    @BindView(R.id.btn_mileage_delay_immediately)
    public TextView btn_mileage_delay_immediately;

    /**
     * Read once in initViews. loadDeferrableMileage returns early when it is null, but
     * deferMileage reads it without a check.
     */
    private UserInfo userInfo;

    @OnClick(R.id.btn_mileage_delay_immediately)
    public void onClickView(View view) {
        if (view.getId() == R.id.btn_mileage_delay_immediately) {
            // The amount submitted is whatever text the count view holds at click time, normally
            // the value placed there by the MSG_MILEAGE_LOADED branch.
            final String count = tv_mileage_delay_count.getText().toString();
            // Only the exact text "0" suppresses the password prompt; any other text, including an
            // empty string, opens the dialog.
            if (!"0".equals(count)) {
                PasswordDialog.show(context, new PasswordDialog.PasswordCallback() {
                    @Override
                    public void onPasswordEntered(String password) {
                        // The entered password and the count captured at click time go straight
                        // into the deferral request.
                        deferMileage(count, password);
                    }
                });
            }
        }
    }

    @Override
    protected void initViews() {
        // If there is no user, no request is made and the count view keeps its layout text.
        userInfo = UserManager.getInstance().getUserInfo();
        loadDeferrableMileage();
    }

    @Override
    protected void initData() {

    }

    /**
     * Posts MSG_MILEAGE_LOADED with `deferrableMileage` when the response code is "00000000".
     * Posts 2 with the server `msg` for any other code, an empty 2 for a non-200 status, and 4
     * when the request itself fails.
     */
    private void loadDeferrableMileage() {
        if (userInfo == null) {
            return;
        }
        // Every message path ends in dispatchMessage, which hides this loading indicator first.
        showLoading();
        ThreadPool.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                HashMap<String, Object> parameters = new HashMap<>();
                parameters.put("memberNumber", userInfo.getZiYinNo());
                parameters.put("crmMemberId", userInfo.getmId());

                WlRequestHelper.request("ACMemberInfo", "getDeferrableMileage", new WLResponseListener() {
                    @Override
                    public void onSuccess(WLResponse wlResponse) {
                        JSONObject resultJsonOBject = wlResponse.getResponseJSON();
                        // optInt yields 0 when `statusCode` is absent, so a reply without it goes
                        // to the empty-error branch.
                        int code = resultJsonOBject.optInt("statusCode");
                        if (code == 200) {
                            JSONObject resp = resultJsonOBject.optJSONObject("resp");
                            String respCode = resp.optString("code");
                            // 00000000 表示请求成功 ,否则表示其他异常
                            if ("00000000".equals(respCode)) {
                                sendWhatWithObject(MSG_MILEAGE_LOADED, resp.optString("deferrableMileage"));
                            } else {
                                // The server text rides as the message object; dispatchMessage
                                // substitutes the generic failure text when it is empty.
                                sendWhatWithObject(2, resp.optString("msg"));
                            }
                        } else {
                            sendEmptyWhat(2);
                        }
                    }

                    @Override
                    public void onFailure(WLFailResponse wlFailResponse) {
                        sendEmptyWhat(4);
                    }
                }, "zh_CN", parameters);
            }
        });
    }

    /**
     * Submits the count and password with the member identifiers. On code "00000000" it posts 1
     * with the `ifSucess` string. It uses the same 2 and 4 error codes as loadDeferrableMileage.
     */
    private void deferMileage(final String deferrableMileage, final String password) {
        showLoading();
        ThreadPool.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                HashMap<String, Object> parameters = new HashMap<>();
                parameters.put("memberNumber", userInfo.getZiYinNo());
                parameters.put("crmMemberId", userInfo.getmId());
                parameters.put("password", password);
                parameters.put("deferrableMileage", deferrableMileage);

                WlRequestHelper.request("ACMemberInfo", "deferMileage", new WLResponseListener() {
                    @Override
                    public void onSuccess(WLResponse wlResponse) {
                        JSONObject resultJsonOBject = wlResponse.getResponseJSON();
                        int code = resultJsonOBject.optInt("statusCode");
                        if (code == 200) {
                            JSONObject resp = resultJsonOBject.optJSONObject("resp");
                            String respCode = resp.optString("code");
                            // 00000000 表示请求成功 ,否则表示其他异常
                            if ("00000000".equals(respCode)) {
                                // The `ifSucess` value is passed unchanged to the result screen as
                                // an Intent extra of the same name.
                                sendWhatWithObject(1, resp.optString("ifSucess"));
                            } else {
                                sendWhatWithObject(2, resp.optString("msg"));
                            }
                        } else {
                            sendEmptyWhat(2);
                        }
                    }

                    @Override
                    public void onFailure(WLFailResponse wlFailResponse) {
                        sendEmptyWhat(4);
                    }
                }, "zh_CN", parameters);
            }
        });
    }

    @Override
    protected void dispatchMessage(Message msg) {
        // Hiding first means every outcome, including errors, clears the indicator shown before
        // the request.
        hideLoading();
        switch (msg.what) {
            case 1:
                String ifSucess = (String) msg.obj;
                startActivity(new Intent(this, MileageDelayResultActivity.class).putExtra("ifSucess", ifSucess));
                // Finishing after starting the result screen keeps this screen from reappearing
                // when the user goes back.
                finish();
                break;
            case MSG_MILEAGE_LOADED:
                String count = (String) msg.obj;
                // A "0" count leaves both the text and the button's selected state untouched. Any
                // other value is shown and marks the button selected.
                if (!"0".equals(count)) {
                    tv_mileage_delay_count.setText(count);
                    btn_mileage_delay_immediately.setSelected(true);
                }
                break;
            case 2:
                String errMsg = (String) msg.obj;
                // An empty server message, or an empty error sent by sendEmptyWhat, falls back to
                // the shared failure string.
                if (StringUtils.isEmpty(errMsg)) {
                    errMsg = getString(R.string.common_failed_tip);
                }
                DialogUtils.showMessage(context, errMsg);
                break;
            case 4:
                // Transport failures never carry server text, so the generic string is always
                // shown.
                DialogUtils.showMessage(this, getString(R.string.common_failed_tip));
                break;
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_layout_mileage_delay;
    }

    @Override
    protected int getTitleResId() {
        return R.string.old_mileage_delay_1;
    }


    public NBSTraceUnit _nbs_trace;

    public MileageDelayActivity() {
    }

    @Override
    protected void onCreate(Bundle bundle) {
        // Tracing starts before super.onCreate so the base class's setup work falls inside the
        // traced interval.
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(bundle);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    protected void onRestart() {
        // Each lifecycle override brackets its super call with matching begin/end agent calls.
        // onStop only reports the stop before calling super.
        NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The key is reported to the agent and then handled normally; the return value is the
        // superclass's.
        NBSActionInstrumentation.onKeyDownAction(keyCode,this.getClass().getName());
        return super.onKeyDown(keyCode, event);
    }
}
