/*
 * Collects an adult passenger's ticket number and name, checks them with the remote
 * "checkNotUmChild" procedure of "ACBuyTicket", and hands the confirmed ticket number back to the
 * activity that opened this screen. start2 opens it for a result and passes the caller's query map
 * along. On submit, that map is merged with the two inputs and sent from a worker thread. The
 * response callbacks post to messageHandler, which hides the loading view and then either returns
 * RESULT_OK and finishes or shows an error dialog. The lifecycle overrides wrap the base calls
 * with NBS tracing hooks.
 */
package com.neu.airchina.bookticket;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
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
import com.neu.airchina.common.WlRequestHelper;
import com.neu.airchina.common.StringUtils;
import com.neu.airchina.common.ToastUtil;
import com.neu.airchina.common.AppConstants;
import com.neu.airchina.common.DialogUtils;
import com.neu.airchina.common.KeyboardUtils;
import com.zalnolia.talrarix.R;
import com.worklight.wlclient.api.WLFailResponse;
import com.worklight.wlclient.api.WLResponse;
import com.worklight.wlclient.api.WLResponseListener;

import java.io.Serializable;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

/**
 * 成人客票信息窗口
 */
@NBSInstrumented
public class BookAdtInfoActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Message codes for messageHandler: MSG_TICKET_SAVED carries the ticket number returned by the
     * server in obj, and MSG_SHOW_ERROR carries the error text to show.
     */
    private static final int MSG_TICKET_SAVED = 1, MSG_SHOW_ERROR = 2;

    public NBSTraceUnit nbsTraceUnit;

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        View view = actionBar.getCustomView();
        LinearLayout ll_left = (LinearLayout) view.findViewById(R.id.layout_actionbar_left);
        TextView tv_title = (TextView) view.findViewById(R.id.tv_actionbar_title);
        tv_title.setText(getString(R.string.string_adt_ticketinfo));
        ll_left.setVisibility(View.VISIBLE);
        ll_left.setOnClickListener(this);

    }

    @Override
    protected void initListener() {
        // The layout is set here, so the inputs that submitTicketCheck looks up by id come from
        // activity_book_adt_info.
        setContentView(R.layout.activity_book_adt_info);
        findViewById(R.id.tv_commit).setOnClickListener(this);
    }

    @Override
    protected void initOther() {
        pageName = "成人客票信息";
    }

    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        switch (view.getId()) {
            // The action-bar back button closes the screen without calling setResult, so the
            // caller gets Android's default RESULT_CANCELED.
            case R.id.layout_actionbar_left:
                finish();
                break;
            case R.id.tv_commit:
                submitTicketCheck();
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    private void submitTicketCheck() {
        KeyboardUtils.hideSoftInput(this);
        if (!loadingShown) return;
        EditText et_ticket_no = (EditText) findViewById(R.id.et_ticket_no);
        EditText et_name = (EditText) findViewById(R.id.et_name);
        String strTicketNo = et_ticket_no.getText().toString();
        String strName = et_name.getText().toString();
        // The ticket number is checked before the name, so one tap shows at most one toast. No
        // request is sent unless both fields are non-empty.
        if (StringUtils.isEmpty(strTicketNo)) {
            // 客票号不能为空
            ToastUtil.show(context, getString(R.string.please_enter_ticket_no));
        } else if (StringUtils.isEmpty(strName)) {
            // 乘机人姓名不能为空
            ToastUtil.show(context, getString(R.string.string_input_passname));
        } else {
            showLoading();
            // ConcurrentHashMap rejects null keys and values, so every entry of the caller's query
            // map must be non-null for putAll to succeed.
            final Map<String, Object> params = new ConcurrentHashMap<>();
            params.put("adtTicketNo", strTicketNo);
            params.put("adtName", strName);
            // The caller's map is merged after the two inputs. If it already holds "adtTicketNo"
            // or "adtName", its value replaces the one typed on screen.
            params.putAll((Map<String, Object>) getIntent().getSerializableExtra("queryMapInfo"));
            // The request runs off the UI thread. Its results reach the screen only as messages to
            // messageHandler.
            new Thread(new Runnable() {

                public void run() {
                    WlRequestHelper.request("ACBuyTicket", "checkNotUmChild", new WLResponseListener() {
                        @Override
                        public void onSuccess(WLResponse wlResponse) {
                            JSONObject responseJSON = wlResponse.getResponseJSON();
                            JSONObject resp = responseJSON.optJSONObject("resp");
                            // The check counts as passed only when resp.code equals CODE_SUCCESS.
                            // The ticket number handed back is the one in the response, not the
                            // text field; optString gives "" if it is missing.
                            if (AppConstants.CODE_SUCCESS.equals(resp.optString("code"))) {
                                messageHandler.obtainMessage(MSG_TICKET_SAVED, resp.optString("adtTicketNo")).sendToTarget();
                            } else {
                                messageHandler.obtainMessage(MSG_SHOW_ERROR, resp.optString("msg")).sendToTarget();
                            }
                        }

                        @Override
                        public void onFailure(WLFailResponse wlFailResponse) {
                            // Transport failures carry a fixed network-error text instead of a
                            // server message.
                            messageHandler.obtainMessage(MSG_SHOW_ERROR, getString(R.string.tip_error_network)).sendToTarget();
                        }
                    }, "zh_CN", params);
                }
            }).start();
        }
    }

    /**
     * The handler is created while the activity is constructed on the main thread, so it binds to
     * the main looper. handleMessage therefore runs on the UI thread, where the loading view and
     * dialogs may be touched.
     */
    private Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Loading is hidden before the switch, so it is cleared on both success and error.
            hideLoading();
            switch (msg.what) {
                case MSG_TICKET_SAVED:
                    String ticket = (String) msg.obj;
                    Intent result = new Intent();
                    result.putExtra("adtTicketNo", ticket);
                    setResult(Activity.RESULT_OK, result);
                    finish();
                    break;
                case MSG_SHOW_ERROR:
                    String message = (String) msg.obj;
                    // An empty server message, for example "" from optString when "msg" is absent,
                    // falls back to the server-busy text.
                    if (StringUtils.isEmpty(message)) message = getString(R.string.tip_error_server_busy);
                    DialogUtils.showDialog(context, message);
                    break;
            }
        }
    };

    /**
     * 启动方法
     *
     * @param activity
     */
    public static void start2(Activity activity, Map<String, Object> params, int requestCode) {
        // The cast requires the map to be Serializable at runtime, as a HashMap is; otherwise it
        // throws ClassCastException. The map is read back under "queryMapInfo" in
        // submitTicketCheck.
        Intent intent = new Intent(activity, BookAdtInfoActivity.class);
        intent.putExtra("queryMapInfo", (Serializable) params);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        // Tracing starts before super.onCreate, so the base class's creation work falls inside the
        // traced span.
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
        // The state monitor is told of start and stop before the base call runs.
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
