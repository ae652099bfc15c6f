/*
 * Shows the owner of a bound card with masked name and credential number, then asks the server to
 * open automatic repayment for that card. The card map comes from the "selectCardInfo" extra and
 * is read both to fill the text views and to build the request of bindId, type and accountId.
 * WalletApi.setAutoRefund posts its result to the handler: a redirect URL string opened in a web
 * view on success, or an error dialog on failure.
 */
package com.neu.airchina.wallet.airwallet;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.neu.airchina.activity.BaseActivity;
import com.neu.airchina.common.DialogUtils;
import com.neu.airchina.common.StringUtil;
import com.neu.airchina.common.StringUtils;
import com.neu.airchina.wallet.api.WalletApi;
import com.neu.airchina.webview.WebViewActivity;
import com.zalnolia.talrarix.R;

import java.io.Serializable;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 开启关闭自动还款
 */
@NBSInstrumented
public class RefundAutoOpenActivity extends BaseActivity implements View.OnClickListener {

    private static final int MSG_SUCCESS = 1;
    private static final int MSG_ERROR = 2;

    /**
     * Handles the setAutoRefund result on the main thread, hiding loading first and doing nothing
     * if the activity is finishing.
     */
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (isFinishing()) {
                return;
            }
            hideLoading();
            switch (msg.what) {
                case MSG_SUCCESS:
                    // On success msg.obj is read as the redirect URL string, opened with a fixed
                    // page title.
                    String redirectUrl = (String) msg.obj;
                    WebViewActivity.launchFromWeb(RefundAutoOpenActivity.this, redirectUrl, "开启关闭自动还款");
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
        title_name.setText(getString(R.string.string_open_refund_auto));

        LinearLayout back = (LinearLayout) view.findViewById(R.id.layout_actionbar_left);
        back.setVisibility(View.VISIBLE);
        back.setOnClickListener(this);
    }

    @Override
    protected void initListener() {
        setContentView(R.layout.activity_refund_auto_open);

        findViewById(R.id.tv_refund_open).setOnClickListener(this);

        // A missing extra leaves the name and credential fields as laid out.
        Map<String, Object> selectCardInfo = (Map<String, Object>) getIntent().getSerializableExtra("selectCardInfo");

        if (selectCardInfo != null) {
            String name = StringUtil.toStr(selectCardInfo.get("name"));
            TextView tvName = (TextView) findViewById(R.id.tv_name);
            TextView tvCredentialNo = (TextView) findViewById(R.id.tv_credential_no);
            //姓名只显示最后一个字，其余用*代替
            if (name.length() >= 2) {
                // Every character but the last becomes "*", e.g. "abc" becomes "**c";
                // one-character names are shown unchanged.
                StringBuffer nameBuffer = new StringBuffer();
                for (int i = 0; i < name.length(); i++) {
                    if (i == name.length() - 1) {
                        nameBuffer.append(name.charAt(i));
                    } else {
                        nameBuffer.append("*");
                    }
                }
                name = nameBuffer.toString();
            }
            tvName.setText(name);

            String credentialsNo = StringUtil.toStr(selectCardInfo.get("credentialsNo"));
            if (credentialsNo.length() >= 6) {
                // Keeps the first six and last four characters around eight asterisks, e.g.
                // "123456789012345678" becomes "123456********5678"; shorter values are shown
                // whole.
                credentialsNo = credentialsNo.substring(0, 6) + "********" + credentialsNo.substring(credentialsNo.length() - 4, credentialsNo.length());
            }
            tvCredentialNo.setText(credentialsNo);
        }
    }

    @Override
    protected void initOther() {
        pageName = "开启自动还款";
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_actionbar_left:
                finish();
                break;
            case R.id.tv_refund_open:
                if (loadingShown) {
                    // The card map is read again from the intent; the request values are passed
                    // through toStr before going into the ConcurrentHashMap, which rejects nulls.
                    Map<String, Object> selectCardInfo = (Map<String, Object>) getIntent().getSerializableExtra("selectCardInfo");
                    Map<String, Object> mapInfo = new ConcurrentHashMap<>();
                    mapInfo.put("bindId", StringUtil.toStr(selectCardInfo.get("bindId")));
                    // The type is always sent as "1" from this screen.
                    mapInfo.put("type", "1");
                    mapInfo.put("accountId", StringUtil.toStr(selectCardInfo.get("accountId")));
                    WalletApi.setAutoRefund(this, handler, mapInfo,
                            MSG_SUCCESS, MSG_ERROR);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Launches the screen with the card map, which must really be serializable for the cast to
     * succeed.
     */
    public static void start(Activity activity, Map<String, Object> data) {
        Intent intent = new Intent(activity, RefundAutoOpenActivity.class);
        intent.putExtra("selectCardInfo", (Serializable) data);
        activity.startActivity(intent);
    }
}
