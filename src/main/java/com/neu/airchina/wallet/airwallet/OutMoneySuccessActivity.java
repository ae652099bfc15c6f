/*
 * Shows the result screen after a money-out request, with a title, a home icon and a confirm
 * button. Confirm copies the map that start stored as the mapInfo extra and sends it to
 * WalletApi.queryBusinessDetail. The reply comes back through handler as MSG_SUCCESS, which opens
 * BusinessDetailActivity with the returned map, or MSG_ERROR, which shows a tip. The home icon
 * leaves through HomeActivity.finishToHome, and back returns to WalletActivity. The lifecycle
 * overrides at the end wrap each super call with NBS tracing hooks.
 */
package com.neu.airchina.wallet.airwallet;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.neu.airchina.HomeActivity;
import com.neu.airchina.activity.BaseActivity;
import com.neu.airchina.common.DialogUtils;
import com.neu.airchina.common.StringUtils;
import com.neu.airchina.wallet.WalletActivity;
import com.neu.airchina.wallet.api.WalletApi;
import com.zalnolia.talrarix.R;

import java.io.Serializable;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 提现成功页面
 */
@NBSInstrumented
public class OutMoneySuccessActivity extends BaseActivity implements View.OnClickListener {
    private static final int MSG_SUCCESS = 1;
    private static final int MSG_ERROR = 2;
    /**
     * Created during field initialisation, so it is bound to the thread that builds the activity.
     * WalletApi posts its reply here, using msg.what for the outcome and msg.obj for the payload.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // A reply can arrive after the user has left the screen; returning here avoids
            // starting an activity or showing a dialog on a finishing activity.
            if (isFinishing()) {
                return;
            }
            // The loader is hidden before the switch so that it is dismissed for both outcomes,
            // and also for any other message code.
            hideLoading();
            switch (msg.what) {
                case MSG_SUCCESS:
                    // Unchecked cast: it relies on the success message carrying the detail map in
                    // obj.
                    Map<String, Object> businessDetailMap = (Map<String, Object>) msg.obj;
                    BusinessDetailActivity.start(OutMoneySuccessActivity.this, businessDetailMap);
                    break;
                case MSG_ERROR:
                    String requestMsg = (String) msg.obj;
                    // A null or empty server message falls back to the generic server-busy text,
                    // so the tip is never blank.
                    String showMsg = StringUtils.isEmpty(requestMsg) ? getString(R.string.tip_error_server_busy) : requestMsg;
                    DialogUtils.showTip(context, showMsg);
                    break;
            }
        }
    };

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // Only the action bar's custom view is touched here; the page layout is inflated later in
        // initListener.
        View actionbarView = actionBar.getCustomView();
        TextView tvActionbarTitle = actionbarView.findViewById(R.id.tv_actionbar_title);
        tvActionbarTitle.setText(getString(R.string.string_out_result));

        LinearLayout layoutActionbarRight = actionbarView.findViewById(R.id.layout_actionbar_right);
        layoutActionbarRight.setVisibility(View.VISIBLE);
        ImageView ivActionbarRight = actionbarView.findViewById(R.id.iv_actionbar_right);
        ivActionbarRight.setImageResource(R.drawable.actionbar_home);

        layoutActionbarRight.setOnClickListener(this);
    }

    @Override
    protected void initListener() {
        // The content view is set in this method, so the findViewById call below depends on it
        // running first.
        setContentView(R.layout.activity_outmoney_success);

        View tvConfirm = findViewById(R.id.tv_confirm);
        tvConfirm.setOnClickListener(this);
    }

    @Override
    protected void initOther() {
        pageName = "提现成功";
    }

    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.layout_actionbar_right:
                HomeActivity.finishToHome(this);
                break;
            case R.id.tv_confirm:
                // Copies the extra into a new map rather than passing it along directly. The
                // mapInfo extra must be present, because putAll on a null map throws.
                // ConcurrentHashMap also throws on any null key or value in the copied map.
                Map<String, Object> paramMap = new ConcurrentHashMap<>();
                paramMap.putAll((Map<String, Object>) getIntent().getSerializableExtra("mapInfo"));
                // Passing the two message codes makes the reply arrive on handler as MSG_SUCCESS
                // or MSG_ERROR.
                WalletApi.queryBusinessDetail(this, handler, paramMap, null, MSG_SUCCESS, MSG_ERROR);
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void onBackPressed() {
        Intent homeIntent = new Intent(OutMoneySuccessActivity.this, WalletActivity.class);
        // With CLEAR_TOP, any screens above an existing WalletActivity are finished. Without
        // SINGLE_TOP, a standard-mode WalletActivity is recreated rather than reused.
        homeIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(homeIntent);
        // Finishing here also removes this screen when no WalletActivity was on the stack for
        // CLEAR_TOP to clear.
        finish();
    }

    public static void start(Activity activity, Map<String, Object> mapInfo) {
        Intent intent = new Intent(activity, OutMoneySuccessActivity.class);
        // The cast throws ClassCastException unless the caller's map type is Serializable, as
        // HashMap and ConcurrentHashMap are.
        intent.putExtra("mapInfo", (Serializable) mapInfo);
        activity.startActivity(intent);
    }

    /////////////////////////////////////////////性能监控埋点////////////////////////////////////////////////////////
    public NBSTraceUnit _nbs_trace;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate so that the base class's setup, including the init
        // callbacks, is inside the measured span.
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    /**
     * 按键事件埋点
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode,this.getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 在Activity的onRestart方法中添加埋点方法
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
        // The started notice is sent before super so that the state monitor sees the activity
        // before the base class's onStart work.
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
