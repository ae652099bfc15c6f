/*
 * Shows the result after a recharge and lets the user open its business detail. Tapping confirm
 * copies the "mapInfo" extra into a request map, calls WalletApi.queryBusinessDetail, and on
 * success the handler opens BusinessDetailActivity with the returned map; failures show a dialog.
 * The right action-bar button returns to the home screen, and the back key returns to
 * WalletActivity.
 */
package com.neu.airchina.wallet.airwallet;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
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
 * 充值成功
 */

@NBSInstrumented
public class RechargeSuccessActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Passed to WalletApi.queryBusinessDetail so its result reaches the handler under these what
     * values.
     */
    private static final int MSG_SUCCESS = 1;
    private static final int MSG_ERROR = 2;

    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // No new screen or dialog is started once this activity is finishing.
            if (isFinishing()) {
                return;
            }
            hideLoading();
            switch (msg.what) {
                case MSG_SUCCESS:
                    Map<String, Object> tmpMap = (Map<String, Object>) msg.obj;
                    // On success msg.obj is the detail map and is handed straight to the next
                    // screen.
                    BusinessDetailActivity.start(RechargeSuccessActivity.this, tmpMap);
                    break;
                case MSG_ERROR:
                    String errorMsg = (String) msg.obj;
                    if (StringUtils.isEmpty(errorMsg)) {
                        errorMsg = getString(R.string.tip_error_server_busy);
                    }
                    DialogUtils.showMessage(context, errorMsg);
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

        TextView title_name = (TextView) view.findViewById(R.id.tv_actionbar_title);
        title_name.setText(getString(R.string.string_recharge));

        // The right action-bar button is used as a home button with the home icon instead of a
        // back button.
        LinearLayout back = (LinearLayout) view.findViewById(R.id.layout_actionbar_right);
        back.setVisibility(View.VISIBLE);
        ImageView ivBack = (ImageView) view.findViewById(R.id.iv_actionbar_right);
        ivBack.setImageResource(R.drawable.actionbar_home);
        back.setOnClickListener(this);
    }

    @Override
    protected void initListener() {
        setContentView(R.layout.activity_recharge_success);

        findViewById(R.id.tv_confirm).setOnClickListener(this);
    }

    @Override
    protected void initOther() {
        pageName = "充值成功页面";
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_actionbar_right:
                HomeActivity.finishToHome(RechargeSuccessActivity.this);
                break;
            case R.id.tv_confirm:
                // ConcurrentHashMap rejects null keys and values, so putAll throws if the extra
                // holds any null entry or is missing.
                Map<String, Object> mapAllInfo = new ConcurrentHashMap<>();
                Map<String, Object> mapInfo = (Map<String, Object>) getIntent().getSerializableExtra("mapInfo");
                mapAllInfo.putAll(mapInfo);
                WalletApi.queryBusinessDetail(this, handler, mapAllInfo, null,
                        MSG_SUCCESS, MSG_ERROR);
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent(this, WalletActivity.class);
        // FLAG_ACTIVITY_CLEAR_TOP finishes the activities above an existing WalletActivity in the
        // task, so back lands on the wallet rather than the recharge screens.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    /**
     * The data map must really be serializable, since it is cast to Serializable for the extra.
     */
    public static void start(Activity activity, Map<String, Object> data) {
        Intent intent = new Intent(activity, RechargeSuccessActivity.class);
        intent.putExtra("mapInfo", (Serializable) data);
        activity.startActivity(intent);
    }
}
