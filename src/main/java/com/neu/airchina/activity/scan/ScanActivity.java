/*
 * Runs a QR scan screen whose capture fragment is shown only when the camera permission check
 * passes; a scan result or a picked gallery image is routed to an activity list, an
 * upgrade-payment order lookup, a web view or a plain result page. An upgrade-payment lookup runs
 * on a worker thread and posts message codes 1, 3 or 4 to messageHandler, which hides the loading
 * view and either opens the order payment page or shows an error dialog. The activity registers
 * itself on the default EventBus while the capture fragment is set up and unregisters in
 * onDestroy.
 */
package com.neu.airchina.activity.scan;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.neu.airchina.activity.BaseActivity;
import com.neu.airchina.activity.yaoyiyao.ActListActivity;
import com.neu.airchina.common.JsonUtils;
import com.neu.airchina.common.StringUtil;
import com.neu.airchina.common.WlRequestHelper;
import com.neu.airchina.common.MessageHandler;
import com.neu.airchina.common.StringUtils;
import com.neu.airchina.common.ToastUtil;
import com.neu.airchina.common.UserManager;
import com.neu.airchina.common.DialogUtils;
import com.neu.airchina.common.BitmapUtils;
import com.neu.airchina.common.permission.PermissionChecker;
import com.neu.airchina.common.permission.PermissionUtil;
import com.neu.airchina.common.scan.ScanHelper;
import com.neu.airchina.servicemanage.ServiceOrderPayActivity;
import com.neu.airchina.webview.WebViewActivity;
import com.zalnolia.talrarix.scan.activity.ScanResultActivity;
import com.zalnolia.talrarix.R;
import com.worklight.wlclient.api.WLFailResponse;
import com.worklight.wlclient.api.WLResponse;
import com.worklight.wlclient.api.WLResponseListener;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;

/**
 * 扫码页面
 */
@NBSInstrumented
public class ScanActivity extends BaseActivity implements View.OnClickListener, MessageHandler {
    /**
     * Request code passed with the gallery pick intent; onActivityResult handles only results
     * carrying this code.
     */
    public static final int REQUEST_CODE_PICK_IMAGE = 0x70;
    /**
     * Holder for the NBS trace unit; nothing shown here reads or writes it.
     */
    public NBSTraceUnit traceUnit;
    /**
     * Created in initListener and reused by showCaptureFragment and by messageHandler, which
     * checks isAdded() before messaging it because the fragment is attached only after the
     * permission check passes.
     */
    private CaptureFragment captureFragment;

    /**
     * Scanned strings starting with this prefix are upgrade-payment links; the rest of the string
     * after the prefix is sent to the server as the encrypted order id.
     */
    public static final String UPGRADE_PAY_URL_PREFIX = "https://m.carrier.example/ac/c/invoke/preUpgradePay@pg&";

    @Override
    protected void initView() {
        // Wires the custom action bar: the left layout closes the page and the right text opens
        // the image picker, both handled in onClick.
        View actionBarView = actionBar.getCustomView();
        LinearLayout layoutActionbarLeft = (LinearLayout) actionBarView.findViewById(R.id.layout_actionbar_left);
        TextView tvActionbarTitle = (TextView) actionBarView.findViewById(R.id.tv_actionbar_title);
        TextView tvRight = (TextView) actionBarView.findViewById(R.id.tv_right);
        tvActionbarTitle.setText(R.string.string_saoyisao);
        tvActionbarTitle.setVisibility(View.VISIBLE);
        layoutActionbarLeft.setVisibility(View.VISIBLE);
        layoutActionbarLeft.setOnClickListener(this);
        tvRight.setText(R.string.string_photo);
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setOnClickListener(this);
    }

    @Override
    protected void initListener() {
        // The content view must be set before showCaptureFragment runs, because the fragment is
        // placed into R.id.fl_my_container inside this layout.
        setContentView(R.layout.activity_scan_neu);
        captureFragment = new CaptureFragment();
        // The isRegistered check avoids registering twice on the default bus if this method runs
        // again for the same instance.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        showCaptureFragment();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initOther() {
        pageName = "扫码页面";
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters from the bus registered in initListener so no more Boolean events reach this
        // instance after it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEventPostThread(Boolean event) {
        if (event) {
            Intent appSettings = new Intent(Settings.ACTION_SETTINGS);
            startActivity(appSettings);
        }
        finish();
    }

    /**
     * 展示扫码界面
     */
    public void showCaptureFragment() {
        // When the check fails the fragment is not attached; the later permission result with
        // request code 7 calls this method again.
        if (PermissionChecker.checkCameraPermission(this)) {
            ScanHelper.setCameraLayout(captureFragment, R.layout.fragment_my_camera);
            // The fragment reports its decode result through scanCallback, so live scans follow
            // that routing.
            captureFragment.setResultCallback(scanCallback);
            getSupportFragmentManager().beginTransaction().replace(R.id.fl_my_container, captureFragment).commit();
        }
    }

    //相机权限请求结果
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A full grant re-shows the scanner only for request code 7; any denial is passed to
        // PermissionUtil.handleDenied with both flags set to true.
        if (PermissionUtil.isAllGranted(grantResults)) {
            if (requestCode == 7) {
                showCaptureFragment();
            }
        } else {
            PermissionUtil.handleDenied(ScanActivity.this, permissions, true, true);
        }
    }


    /**
     * Routes a live camera scan; the order of the checks matters because the upgrade prefix itself
     * contains "://", so testing the prefix after the generic URL branch would send upgrade links
     * to the web view.
     */
    ScanHelper.ScanResultListener scanCallback = new ScanHelper.ScanResultListener() {

        @Override
        public void onScanSuccess(Bitmap bitmap, String result) {

            // A result containing "appshake" anywhere wins over every other branch, even when it
            // is also a URL.
            if (!StringUtils.isEmpty(result) && result.contains("appshake")) {
                Intent jumpRentIntent = new Intent(context, ActListActivity.class);
                startActivity(jumpRentIntent);
            } else if (!StringUtils.isEmpty(result) && result.startsWith(UPGRADE_PAY_URL_PREFIX)) {
                // replace strips every occurrence of the prefix, so "prefix" + "abc123" becomes
                // "abc123"; the early return keeps the page open until messageHandler opens the
                // payment page or shows an error.
                requestOrderInfo(result.replace(UPGRADE_PAY_URL_PREFIX, ""));
                return;
            } else if (!StringUtils.isEmpty(result) && result.contains("://")) {
                Intent webIntent = new Intent(context, WebViewActivity.class);
                webIntent.putExtra("pageName", "扫一扫");
                webIntent.putExtra("title", "");
                webIntent.putExtra("url", result);
                startActivity(webIntent);
            } else {
                // Empty or non-URL text, including a null result, is shown as raw text on the
                // result page.
                Intent scanResultIntent = new Intent(context, ScanResultActivity.class);
                scanResultIntent.putExtra("result", result);
                startActivity(scanResultIntent);
            }
            // Every branch except the upgrade lookup closes the scan page after starting the next
            // screen.
            finish();
        }

        @Override
        public void onScanFailed() {
            // A failed live decode shows the not-a-code toast and closes the page.
            ToastUtil.show(context, getResources().getString(R.string.string_not_code));
            finish();
        }
    };

    /**
     * Runs the UI side of the order lookup: code 1 carries the order info JSON string, code 3 a
     * server-side failure with an optional message, code 4 a request failure.
     */
    public Handler messageHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            // Hides the loading view shown by requestOrderInfo for every message code, including
            // unknown ones.
            hideLoading();
            switch (msg.what) {
                case 1: // 返回订单信息
                    String result = (String) msg.obj;
                    // An empty order string ends the handling with no navigation and no dialog.
                    if (!StringUtils.isEmpty(result)) {
                        Map<String, Object> map = JsonUtils.toMap(result);
                        openOrderPayPage(map);
                    }
                    break;
                case 3:
                    String message = (String) msg.obj;
                    // Falls back to the generic failure text when the server message is missing,
                    // as with the bare obtainMessage(3) sent after a parse failure.
                    if (StringUtils.isEmpty(message)) {
                        message = getString(R.string.common_failed_tip);
                    }
                    // The fragment is told decoding failed only while it is attached, since
                    // gallery scans can reach here without it being shown.
                    if (captureFragment != null && captureFragment.isAdded()) {
                        captureFragment.sendMessageToHandler(R.id.decode_failed);
                    }
                    DialogUtils.showMessage(context, message);
                    break;
                case 4:
                    if (captureFragment != null && captureFragment.isAdded()) {
                        captureFragment.sendMessageToHandler(R.id.decode_failed);
                    }
                    DialogUtils.showMessage(context, getString(R.string.rf_net_time_out));
                    break;
            }
        }
    };

    /**
     * 根据加密后的注册号查询订单信息
     */
    public void requestOrderInfo(final String encryptOrderId) {
        // Shows the loading view that messageHandler hides; the network call runs on a new thread
        // and every result is passed back through messageHandler.
        showLoading();
        final Map<String, String> param = new HashMap<>();
        param.put("encryptOrderId", encryptOrderId);
        // userId is added only when a user is logged in; otherwise the request carries just the
        // encrypted order id.
        if (UserManager.getInstance().getLoginUser() != null)
            param.put("userId", UserManager.getInstance().getLoginUser().getUserId());

        Thread requestThread = new Thread() {
            public void run() {
                WlRequestHelper.request("ACUpgFlt", "decryptRegisterNumberRevertOrderInfo", new WLResponseListener() {

                    @Override
                    public void onSuccess(WLResponse response) {
                        JSONObject jsonObject = response.getResponseJSON();
                        try {
                            // Success needs statusCode 200 and a resp code equal to the fixed
                            // success string; the order info is then read from resp.msg.orderInfo.
                            if (jsonObject.optInt("statusCode") == 200) {
                                JSONObject jsonResp = jsonObject.optJSONObject("resp");
                                if ("00000000".equals(jsonResp.optString("code"))) {
                                    JSONObject orderInfo = jsonResp.optJSONObject("msg").optJSONObject("orderInfo");
                                    messageHandler.obtainMessage(1, !(orderInfo instanceof JSONObject) ? orderInfo.toString()
                                            : NBSJSONObjectInstrumentation.toString(orderInfo)).sendToTarget();
                                    return;
                                } else {
                                    // A resp code that does not match sends the server's msg text
                                    // with code 3.
                                    messageHandler.obtainMessage(3, jsonResp.optString("msg")).sendToTarget();
                                    return;
                                }
                            }
                        } catch (Exception e) {
                            //异常处理，最终走下面的提示，此处空
                        }
                        // Reached when statusCode is not 200 or when parsing throws, for example
                        // on a missing resp or msg object, and sends code 3 with no text.
                        messageHandler.obtainMessage(3).sendToTarget();
                    }

                    @Override
                    public void onFailure(WLFailResponse wlFailResponse) {
                        // A transport failure maps to code 4, which shows the network time-out
                        // dialog.
                        messageHandler.obtainMessage(4).sendToTarget();
                    }
                }, "zh_CN", param);
            }
        };
        requestThread.start();
    }

    @Override
    public void onClick(View v) {
        // NBS enter and exit calls bracket the click handling so each tap is recorded.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        int viewId = v.getId();
        switch (viewId) {
            case R.id.layout_actionbar_left:
                finish();
                break;
            case R.id.tv_right:
                // 打开照片
                Intent innerIntent = new Intent();
                innerIntent.setAction(Intent.ACTION_PICK);
                innerIntent.setType("image/*");
                startActivityForResult(innerIntent, REQUEST_CODE_PICK_IMAGE);
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * Copies the server's order fields into the payment page's extras; StringUtil.valueOf is
     * applied to each value, which may be absent from the map.
     */
    private void openOrderPayPage(Map<String, Object> map) {
        Intent intent = new Intent(context, ServiceOrderPayActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("price", StringUtil.valueOf(map.get("EMD_FEE")));
        bundle.putString("seatNum", StringUtil.valueOf(map.get("NEW_SEAT")));
        bundle.putString("seatClass", StringUtil.valueOf(map.get("CABINTYPE")));
        bundle.putString("orderId", StringUtil.valueOf(map.get("REGISTER_NUMBER")));
        bundle.putString("depAirPortCode", StringUtil.valueOf(map.get("DEPARTURE_AIRPORT")));
        bundle.putString("arrAirPortCode", StringUtil.valueOf(map.get("ARRIVAL_AIRPORT")));
        bundle.putString("depTime", StringUtil.valueOf(map.get("DEPARTURE_TIME")));
        bundle.putString("arrTime", StringUtil.valueOf(map.get("ARRIVAL_TIME")));
        bundle.putString("depDate", StringUtil.valueOf(map.get("DEPARTURE_DATE")));
        bundle.putString("arrDate", StringUtil.valueOf(map.get("ARRIVAL_DATE")));
        // Marks the order id as coming from an encrypted lookup for the payment page.
        bundle.putBoolean("encrypt", true);
        intent.putExtras(bundle);
        startActivity(intent);
        // Closes the scan page so going back from payment does not return to the scanner.
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only picked-image results are handled, and a cancelled pick with null data does nothing.
        if (requestCode == REQUEST_CODE_PICK_IMAGE) {
            if (data != null) {
                Uri uri = data.getData();
                try {
                    // Decoding the picked URI or the image can throw; the catch below then shows
                    // the same not-a-code toast as a failed decode.
                    ScanHelper.decodeImage(BitmapUtils.decodeUri(uri, this), new ScanHelper.ScanResultListener() {

                        @Override
                        public void onScanSuccess(Bitmap bitmap, String result) {
                            // Gallery results also accept an "Eupgrade,<id>" form: "Eupgrade,XYZ"
                            // splits into two parts and requests "XYZ", while one part, three
                            // parts or an empty id ends with no navigation or message.
                            if (!StringUtils.isEmpty(result) && result.startsWith("Eupgrade")) {
                                String[] resultSource = result.split(",");
                                if (resultSource != null && resultSource.length == 2 && !StringUtils.isEmpty(resultSource[1])) {
                                    requestOrderInfo(resultSource[1]);
                                    return;
                                }
                            } else if (!StringUtils.isEmpty(result) && result.startsWith(UPGRADE_PAY_URL_PREFIX)) {
                                requestOrderInfo(result.replace(UPGRADE_PAY_URL_PREFIX, ""));
                                return;
                            } else if (!StringUtils.isEmpty(result) && result.contains("://")) {
                                Intent webIntent = new Intent(context, WebViewActivity.class);
                                webIntent.putExtra("pageName", "扫一扫");
                                webIntent.putExtra("title", "");
                                webIntent.putExtra("url", result);
                                startActivity(webIntent);
                            } else {
                                Intent scanResultIntent = new Intent(context, ScanResultActivity.class);
                                scanResultIntent.putExtra("result", result);
                                startActivity(scanResultIntent);
                            }
                        }

                        @Override
                        public void onScanFailed() {
                            // A failed gallery decode only shows the toast; the page stays open so
                            // the user can scan or pick again.
                            ToastUtil.show(context, getResources().getString(R.string.string_not_code));
                        }
                    });
                } catch (Exception e) {
                    ToastUtil.show(context, getResources().getString(R.string.string_not_code));
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate so the NBS trace covers the base activity's
        // creation work.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Records the key press with NBS before normal key handling.
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
        // Restart, resume and start are each wrapped in NBS begin and end calls around the
        // superclass call.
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
        // Tells the NBS state monitor the activity stopped before running normal stop handling.
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
