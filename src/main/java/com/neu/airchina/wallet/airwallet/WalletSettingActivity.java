/*
 * Drives the wallet settings screen, offering a change-password entry and, only when the launch
 * intent carries ifopenCredit "1", a button to close credit payment. Each action builds a
 * parameter map from the accountId extra and hands it to WalletApi together with the handler and
 * two message codes, one for success and one for failure. The handler then opens the password web
 * page, shows an error tip or opens PayCloseSuccessActivity. launch is the entry point that
 * supplies both extras the screen reads.
 */
package com.neu.airchina.wallet.airwallet;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.neu.airchina.activity.BaseActivity;
import com.neu.airchina.common.DialogUtils;
import com.neu.airchina.common.StringUtils;
import com.neu.airchina.wallet.api.WalletApi;
import com.neu.airchina.webview.WebViewActivity;
import com.zalnolia.talrarix.R;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 钱包设置页面
 */
@NBSInstrumented
public class WalletSettingActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Message codes passed to WalletApi and matched in handleMessage; they must stay distinct
     * because the handler picks its action by msg.what alone.
     */
    public static final int MSG_OPEN_WEB = 1;
    public static final int MSG_ERROR = 2;
    public static final int MSG_CLOSE_DONE = 3;
    public NBSTraceUnit traceUnit;


    /**
     * Created while the activity is constructed on the main thread, so messages WalletApi posts
     * through it are handled on the UI thread, where starting activities and showing dialogs is
     * allowed.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            //销毁处理
            if (isFinishing()) {
                // A reply that arrives after the user has left is dropped, so no web page, dialog
                // or success screen opens over a closing activity.
                return;
            }
            // The loading indicator is hidden for every message that reaches this point, including
            // unknown codes, before dispatch.
            hideLoading();
            switch (msg.what) {
                case MSG_OPEN_WEB:
                    // For this code msg.obj must be a String URL; any other type fails the cast.
                    String url = (String) msg.obj;
                    WebViewActivity.launchFromWeb(WalletSettingActivity.this, url, "修改钱包密码页面");
                    break;
                case MSG_ERROR:
                    String errorText = (String) msg.obj;
                    // An empty or missing error text falls back to the generic server-busy string,
                    // so the tip is never blank.
                    if (StringUtils.isEmpty(errorText)) {
                        errorText = getString(R.string.tip_error_server_busy);
                    }
                    DialogUtils.showTip(context, errorText);
                    break;
                case MSG_CLOSE_DONE:
                    PayCloseSuccessActivity.start(WalletSettingActivity.this);
                    break;
            }
        }
    };

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        View view = actionBar.getCustomView();
        ((TextView) view.findViewById(R.id.tv_actionbar_title)).setText(getString(R.string.setting));

        LinearLayout iv_left = (LinearLayout) view.findViewById(R.id.layout_actionbar_left);
        iv_left.setVisibility(View.VISIBLE);
        iv_left.setOnClickListener(this);

    }

    @Override
    protected void initListener() {
        setContentView(R.layout.activity_wallet_setting_neu);

        findViewById(R.id.tv_password_update).setOnClickListener(this);

        // The "1".equals form tolerates a missing extra: null or any value other than "1" leaves
        // the close button without a listener and not made visible.
        String ifopenCredit = getIntent().getStringExtra("ifopenCredit");
        if ("1".equals(ifopenCredit)) {
            View tv_close_pay = findViewById(R.id.tv_close_pay);
            tv_close_pay.setOnClickListener(this);
            tv_close_pay.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initOther() {
        pageName = "";
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.layout_actionbar_left:
                finish();
                break;
            case R.id.tv_password_update:
                // ConcurrentHashMap rejects null values, so this put throws a NullPointerException
                // if the screen was started without a non-null accountId extra.
                Map<String, Object> params = new ConcurrentHashMap<>();
                params.put("accountId", getIntent().getStringExtra("accountId"));
                // Success must arrive as MSG_OPEN_WEB with the URL in msg.obj, and failure as
                // MSG_ERROR with an optional text, matching what the handler casts.
                WalletApi.requestPasswordUpdateUrl(this, handler, params, MSG_OPEN_WEB, MSG_ERROR);
                break;
            case R.id.tv_close_pay:
                // The close request is only sent from the confirm callback, so cancelling the
                // dialog leaves the credit state untouched.
                DialogUtils.showConfirmDialog(context, getString(R.string.string_close_credit_alert), getString(R.string.string_me_decide), getString(R.string.string_now_close), true, new DialogUtils.DialogCallback2() {
                    @Override
                    public void onCancel() {

                    }

                    @Override
                    public void onConfirm() {
                        Map<String, Object> params = new ConcurrentHashMap<>();
                        params.put("accountId", getIntent().getStringExtra("accountId"));
                        // "close" is the only status this screen sends; a successful reply comes
                        // back as MSG_CLOSE_DONE and opens the close-success screen.
                        params.put("status", "close");

                        WalletApi.updateCreditStatus(WalletSettingActivity.this, handler, params, MSG_CLOSE_DONE, MSG_ERROR);
                    }
                });
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }


    /**
     * Both extras are read later: accountId by each request, and ifopenCredit once in initListener
     * to decide whether the close button appears.
     */
    public static void launch(Activity from, String accountId, String ifopenCredit) {
        Intent intent = new Intent(from, WalletSettingActivity.class);
        intent.putExtra("accountId", accountId);
        intent.putExtra("ifopenCredit", ifopenCredit);
        from.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        // Same instrumentation bracket as the other screens: tracing starts before super.onCreate
        // and the end marker follows it.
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
