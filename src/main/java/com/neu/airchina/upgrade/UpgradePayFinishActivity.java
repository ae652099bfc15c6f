/*
 * Shows the result page after a cabin upgrade has been paid. Flight details from the FlightTicket
 * extra are shown first, then a background request fetches the reissued boarding pass to fill in
 * seat, gate, boarding time and a QR code. The request runs on a new thread, and its listener only
 * parses the reply into fields and posts MSG_SUCCESS or MSG_ERROR to the handler. The handler
 * either updates the views or shows an error dialog that closes the page. While the page is
 * resumed, screen brightness is forced to maximum, and onPause puts back what
 * readBrightnessSettings recorded. Users can save a screenshot to the gallery or share to three
 * social targets, and both back and the action bar home button return to HomeActivity.
 */
package com.neu.airchina.upgrade;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.provider.Settings;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.neu.airchina.HomeActivity;
import com.neu.airchina.activity.BaseActivity;
import com.neu.airchina.common.AppConstants;
import com.neu.airchina.common.AppDirs;
import com.neu.airchina.common.BitmapUtils;
import com.neu.airchina.common.DialogUtils;
import com.neu.airchina.common.EventTracker;
import com.neu.airchina.common.permission.PermissionChecker;
import com.neu.airchina.common.permission.PermissionUtil;
import com.neu.airchina.common.QrCodeUtils;
import com.neu.airchina.common.ShareHelper;
import com.neu.airchina.common.ShareUtils;
import com.neu.airchina.common.StringUtils;
import com.neu.airchina.common.WlRequestHelper;
import com.neu.airchina.database.AirportManager;
import com.neu.airchina.model.FlightTicket;
import com.zalnolia.talrarix.R;
import com.worklight.wlclient.api.WLFailResponse;
import com.worklight.wlclient.api.WLResponse;
import com.worklight.wlclient.api.WLResponseListener;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 升舱成功
 */
@NBSInstrumented
public class UpgradePayFinishActivity extends BaseActivity implements View.OnClickListener {

    /**
     * The two message codes only need to differ from each other; the listener posts them and the
     * handler switches on them.
     */
    private static final int MSG_ERROR = 9907;
    private static final int MSG_SUCCESS = 9908;

    /**
     * Brightness state is captured by readBrightnessSettings on each resume and used by onPause to
     * restore the screen. brightnessUnknown is never cleared once a missing setting sets it, so
     * both methods then leave brightness alone for the rest of this activity's life.
     */
    private int originalBrightness;
    private boolean autoBrightnessMode;
    private boolean brightnessUnknown;
    public NBSTraceUnit traceUnit;
    // 传递参数
    private FlightTicket flightTicket = null;
    // 查询登机牌返回信息
    private String boardingNumber, boardingTime, seatNo, psrEnName, boardingGateNumber, boardStream;

    /**
     * Created and initialised in initListener, then passed to every share call in onClick.
     */
    private ShareHelper shareHelper = null;

    /**
     * Built as a field initializer, so it belongs to the thread that constructs the activity;
     * views are touched here rather than in the listener.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // The loading indicator is hidden before the isFinishing check, so it is dismissed for
            // every reply, even when the page is closing and nothing else is shown.
            hideLoading();
            if (isFinishing()) {
                return;
            }
            switch (msg.what) {
                case MSG_SUCCESS:
                    // Name, seat and boarding time were already filled from the ticket in
                    // initListener; on success they are overwritten with the boarding pass values
                    // from the reply.
                    TextView tv_upgrade_success_name = (TextView) findViewById(R.id.tv_upgrade_success_name);
                    TextView tv_upgrade_success_seat = (TextView) findViewById(R.id.tv_upgrade_success_seat);
                    TextView tv_upgrade_success_borading = (TextView) findViewById(R.id.tv_upgrade_success_borading);
                    TextView tv_upgrade_success_boarding_gate = (TextView) findViewById(
                            R.id.tv_upgrade_success_boarding_gate);
                    TextView tv_upgrade_success_boarding_time = (TextView) findViewById(
                            R.id.tv_upgrade_success_boarding_time);
                    // 显示升舱成功提示
                    if (!StringUtils.isEmpty(friendlyTips)) {
                        TextView tv_upgrade_tips = (TextView) findViewById(R.id.tv_upgrade_tips);
                        tv_upgrade_tips.setText(friendlyTips);
                        tv_upgrade_tips.setVisibility(View.VISIBLE);
                    }
                    tv_upgrade_success_seat.setText(seatNo);
                    tv_upgrade_success_borading.setText(boardingNumber);
                    tv_upgrade_success_name.setText(psrEnName);
                    // A gate value of "????" is replaced by the undetermined text; any other
                    // value, including "", is shown as is.
                    if ("????".equals(boardingGateNumber)) {
                        tv_upgrade_success_boarding_gate.setText(getString(R.string.tip_undetermined));
                    } else {
                        tv_upgrade_success_boarding_gate.setText(boardingGateNumber);
                    }
                    tv_upgrade_success_boarding_time.setText(boardingTime);
                    ImageView img_upgrade_pay_finish_code = (ImageView) findViewById(R.id.img_upgrade_pay_finish_code);
                    // The QR code is built from boardStream as a 150 dp square, converted to
                    // pixels for the current screen density.
                    img_upgrade_pay_finish_code.setImageBitmap(QrCodeUtils.createQrCode(boardStream, dpToPx(150), dpToPx(150)));
                    break;
                case MSG_ERROR:
                    // An empty message, as when the reply had no msg field and optString gave "",
                    // falls back to the server busy text.
                    String msgInfo = (String) msg.obj;
                    if (StringUtils.isEmpty(msgInfo)) {
                        msgInfo = getString(R.string.tip_error_server_busy);
                    }
                    // Confirming the dialog closes the page, so every error ends the flow here.
                    DialogUtils.showDialog(context, msgInfo, new DialogUtils.DialogCallback() {
                        @Override
                        public void onConfirm() {
                            finish();
                        }
                    });
                    break;

            }
        }
    };

    /**
     * Set from a successful reply before MSG_SUCCESS is sent; while it stays "", the tips view
     * remains hidden.
     */
    private String friendlyTips = "";

    /**
     * The callbacks only parse and post. Each handled path ends in exactly one message, so the
     * handler's hideLoading runs once per request.
     */
    private WLResponseListener printListener = new WLResponseListener() {
        @Override
        public void onSuccess(WLResponse wlResponse) {
            JSONObject response = wlResponse.getResponseJSON();
            try {
                // A status other than the string "200", including a missing one (optString gives
                // ""), is reported as a network error.
                if ("200".equals(response.optString("statusCode"))) {
                    // resp, code, boardingPass and boardStream are required, and a missing one
                    // throws into the catch below, which reports the server busy error. The other
                    // fields use optString and become "" when absent.
                    JSONObject resp = response.getJSONObject("resp");
                    String code = resp.getString("code");
                    // A business code other than AppConstants.SUCCESS_CODE passes the reply's own
                    // msg text on to the dialog.
                    if (AppConstants.SUCCESS_CODE.equals(code)) {
                        friendlyTips = resp.optString("friendlyTips");
                        JSONObject boardingPass = resp.getJSONObject("boardingPass");
                        boardingNumber = boardingPass.optString("boardingNumber");
                        boardingTime = boardingPass.optString("boardingTime");
                        seatNo = boardingPass.optString("seatNO");
                        psrEnName = boardingPass.optString("psrEnName");
                        boardingGateNumber = boardingPass.optString("boardingGateNumber");
                        // boardStream is read last with getString. A missing value therefore
                        // throws before MSG_SUCCESS is sent, although the earlier fields have
                        // already been overwritten.
                        boardStream = boardingPass.getString("boardStream");
                        handler.sendEmptyMessage(MSG_SUCCESS);
                    } else {
                        String msg = resp.optString("msg");
                        handler.obtainMessage(MSG_ERROR, msg).sendToTarget();
                    }
                } else {
                    handler.obtainMessage(MSG_ERROR, getString(R.string.tip_error_network)).sendToTarget();
                }
            } catch (JSONException e) {
                handler.obtainMessage(MSG_ERROR, getString(R.string.tip_error_server_busy)).sendToTarget();
            }
        }

        @Override
        public void onFailure(WLFailResponse wlFailResponse) {
            // Transport failures show the same server busy message as replies that cannot be
            // parsed.
            handler.obtainMessage(MSG_ERROR, getString(R.string.tip_error_server_busy)).sendToTarget();
        }
    };

    @Override
    protected void initView() {
        // ActionBar
        View v = actionBar.getCustomView();
        // Shows the home icon and the success title in the custom action bar. The home button
        // returns to HomeActivity without any extras, unlike onBackPressed.
        LinearLayout layout_actionbar_right = (LinearLayout) v.findViewById(R.id.layout_actionbar_right);
        ImageView iv_actionbar_right = (ImageView) v.findViewById(R.id.iv_actionbar_right);
        iv_actionbar_right.setImageResource(R.drawable.actionbar_home);
        layout_actionbar_right.setVisibility(View.VISIBLE);
        TextView tv_actionbar_title = (TextView) v.findViewById(R.id.tv_actionbar_title);
        tv_actionbar_title.setVisibility(View.VISIBLE);
        tv_actionbar_title.setText(getString(R.string.upgrade_seat_success));
        layout_actionbar_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                EventTracker.onEventWithLabel(context, "0002", getString(R.string.upgrade_seat_success));
                Intent intent = new Intent(UpgradePayFinishActivity.this, HomeActivity.class);
                // CLEAR_TOP with SINGLE_TOP removes the activities above an existing HomeActivity
                // and reuses that instance instead of creating a new one.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
                finish();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListener() {
        // Does the page setup, not only listeners: it inflates the layout, reads the FlightTicket
        // extra, fills the header and starts the boarding pass request. setContentView must come
        // before the findViewById calls, or they return null.
        EventTracker.onEvent(context, "210020");
        setContentView(R.layout.layout_activity_upgrade_success);
        Intent intent = getIntent();
        flightTicket = (FlightTicket) intent.getSerializableExtra("flightTicket");
        TextView tv_upgrade_success_flightno = (TextView) findViewById(R.id.tv_upgrade_success_flightno);
        TextView tv_upgrade_success_orderno = (TextView) findViewById(R.id.tv_upgrade_success_orderno);
        TextView tv_upgrade_success_name = (TextView) findViewById(R.id.tv_upgrade_success_name);
        TextView tv_upgrade_success_orgname = (TextView) findViewById(R.id.tv_upgrade_success_orgname);
        TextView tv_upgrade_success_dstname = (TextView) findViewById(R.id.tv_upgrade_success_dstname);
        TextView tv_upgrade_success_seat = (TextView) findViewById(R.id.tv_upgrade_success_seat);
        TextView tv_upgrade_success_boarding_time = (TextView) findViewById(R.id.tv_upgrade_success_boarding_time);

        findViewById(R.id.btn_boarding_pass_spash).setOnClickListener(this);
        findViewById(R.id.iv_boarding_pass_weixin).setOnClickListener(this);
        findViewById(R.id.iv_boarding_pass_weixinpengyou).setOnClickListener(this);
        findViewById(R.id.iv_boarding_pass_weibo).setOnClickListener(this);
        shareHelper = new ShareHelper();
        shareHelper.init(this);
        tv_upgrade_success_flightno.setText(flightTicket.getFlightNo() + "/" + flightTicket.getToCabinName());
        tv_upgrade_success_orderno.setText(flightTicket.getEmdNo());
        tv_upgrade_success_name.setText(flightTicket.getPassengerName());
        // Origin and destination codes from the ticket are turned into display names through
        // AirportManager.
        tv_upgrade_success_orgname.setText(AirportManager.getInstance(context).getAirportName(flightTicket.getOrg()));
        tv_upgrade_success_dstname.setText(AirportManager.getInstance(context).getAirportName(flightTicket.getDst()));
        tv_upgrade_success_seat.setText(flightTicket.getSeniorSeat());
        tv_upgrade_success_boarding_time.setText(flightTicket.getFlightDate() + " " + flightTicket.getFlightStartTime());
        loadBoardingPass();
        PermissionChecker.checkStoragePermission(this);
    }

    // 保存截图
    private void saveScreenshot() {
        // 创建对应大小的bitmap
        ScrollView sv_root = (ScrollView) findViewById(R.id.sv_root);
        Bitmap bitmap = ShareUtils.captureView(this, sv_root);
        try {
            // insertImage returns null when the gallery insert fails. In that case the bitmap is
            // written to a file through AppDirs, and that file is scanned instead.
            String imageUri = MediaStore.Images.Media
                    .insertImage(getContentResolver(), bitmap, "title", "desc");
            if (imageUri == null) {
                File file = AppDirs.saveBitmap(context, bitmap, BitmapUtils.createName() + ".jpg");
                // 最后通知图库更新
                sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
            } else {
                Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                // The returned content URI is resolved to a file path for the scan broadcast. A
                // null path makes new File throw, which the catch turns into the failure message.
                intent.setData(Uri.fromFile(new File(getPathFromUri(context, Uri.parse(imageUri)))));
                sendBroadcast(intent);
            }
            DialogUtils.showMessage(context, getString(R.string.tip_spash_success));
        } catch (Exception e) {
            // Any exception while saving or resolving the path shows the failure message instead
            // of propagating.
            DialogUtils.showMessage(context, getString(R.string.tip_spash_fail));
        }
    }

    /**
     * 根据Uri获得File的路径
     */
    private String getPathFromUri(Context context, Uri uri) {
        // Looks up the DATA column for the URI. Returns null for a null URI or unless the query
        // gives exactly one row, and throws when the resolver returns no cursor.
        if (uri == null) {
            return null;
        }
        String filePath = null;
        Cursor cursor = context.getContentResolver().query(uri, null,
                null, null, null);
        if (cursor == null) {
            throw new IllegalArgumentException("Query on " + uri + " returns null result.");
        }
        try {
            if ((cursor.getCount() != 1) || !cursor.moveToFirst()) {
                return filePath;
            }
            filePath = cursor.getString(cursor.getColumnIndexOrThrow(
                    MediaStore.Images.Media.DATA));
        } finally {
            // The cursor is closed in finally, so both the early return and a missing-column
            // exception release it.
            cursor.close();
        }
        return filePath;
    }

    @Override
    public void onBackPressed() {
        // Back does not just pop this page: it returns to HomeActivity with the ticket and
        // FromFlag "Success", clearing the screens above it.
        Intent intent = new Intent(UpgradePayFinishActivity.this, HomeActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("flightTicket", flightTicket);
        intent.putExtra("FromFlag", "Success");
        startActivity(intent);
        finish();
    }

    /**
     * 查询登机牌信息
     */
    private void loadBoardingPass() {
        // The loading indicator stays up until the handler receives the result message.
        showLoading();
        // The request is built and sent off the main thread, and results come back through
        // printListener.
        new Thread(new Runnable() {
            @Override
            public void run() {
                Map<String, Object> param = new HashMap<>();
                param.put("flightDate", flightTicket.getFlightDate());
                param.put("flightNO", flightTicket.getFlightNo());
                param.put("org", flightTicket.getOrg());
                param.put("dst", flightTicket.getDst());
                param.put("tKTNumber", flightTicket.getTicketNo());
                // Keys such as tKTNumber and TourIndex are sent with exactly this casing.
                param.put("TourIndex", flightTicket.getTourIndex());
                param.put("cabinType", flightTicket.getSeniorCabin());
                WlRequestHelper.request("ACUpgFlt", "rePrintBoardPassUpg",
                        printListener, "zh_CN", param);
            }
        }).start();
    }

    // dp转px
    private int dpToPx(int dp) {
        // Example: 150 dp at a density of 2.0 gives 300 px; the int cast drops any fraction.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.btn_boarding_pass_spash:
                EventTracker.onEventWithLabel(context, "210021", flightTicket.getOrg() + "-" + flightTicket.getDst());
                // The screenshot is saved at once only when the checker returns true. Otherwise it
                // can still be saved from onRequestPermissionsResult once request code 6 is
                // granted.
                if (PermissionChecker.checkStoragePermission(this)) {
                    saveScreenshot();
                }
                break;
            case R.id.iv_boarding_pass_weixin:
                // Each share target sends event 210022 with its own label, plus the shared 0003
                // event.
                EventTracker.onEventWithLabel(context, "210022", "微信");
                EventTracker.onEventWithLabel(context, "0003", getString(R.string.upgrade_seat_success));
                ShareUtils.shareToWechat(this, shareHelper, null);
                break;
            case R.id.iv_boarding_pass_weixinpengyou:
                EventTracker.onEventWithLabel(context, "210022", "微信朋友圈");
                EventTracker.onEventWithLabel(context, "0003", getString(R.string.upgrade_seat_success));
                ShareUtils.shareToMoments(this, shareHelper, null);
                break;
            case R.id.iv_boarding_pass_weibo:
                EventTracker.onEventWithLabel(context, "210022", "微博");
                EventTracker.onEventWithLabel(context, "0003", getString(R.string.upgrade_seat_success));
                ShareUtils.shareToWeibo(this, shareHelper, "", null);
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    protected void initOther() {
        pageName = "升舱成功";
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        super.onResume();
        // Brightness is raised on every resume and restored in onPause, so it stays at maximum
        // only while this page is in front.
        setMaxBrightness();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    private void setMaxBrightness() {
        try {
            readBrightnessSettings();
            if (!brightnessUnknown) {
                // Automatic mode is switched to manual so that the fixed value 255, the top of the
                // 0 to 255 brightness range, is used as the screen level.
                if (autoBrightnessMode) {
                    Settings.System.putInt(getContentResolver(),
                            Settings.System.SCREEN_BRIGHTNESS_MODE, Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL);

                }
                Settings.System.putInt(getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 255);
            }
        } catch (Exception e) {
            // failsafe, ignore exception
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        try {
            // Restores what the last resume read. Automatic mode is turned back on and the
            // brightness value is left at 255, while manual mode gets its original value back.
            if (!brightnessUnknown) {
                if (autoBrightnessMode) {
                    setAutoBrightness();
                } else {
                    Settings.System.putInt(getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, originalBrightness);
                }
            }
        } catch (Exception e) {
            // failsafe, ignore exception
        }
    }

    public void readBrightnessSettings() {

        try {
            // Records the current brightness and whether automatic mode is on. A missing setting
            // marks brightness as unknown instead, and the remaining fields keep their previous
            // values.
            originalBrightness = Settings.System.getInt(getContentResolver(),
                    Settings.System.SCREEN_BRIGHTNESS);
            autoBrightnessMode = (Settings.System.getInt(getContentResolver(),
                    Settings.System.SCREEN_BRIGHTNESS_MODE) == Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC);
        } catch (Settings.SettingNotFoundException e) {
            brightnessUnknown = true;
        }
    }

    public void setAutoBrightness() {
        // 1 is the value of Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC, so this switches
        // automatic brightness back on.
        Settings.System.putInt(getContentResolver(),
                Settings.System.SCREEN_BRIGHTNESS_MODE, 1);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A denial for any request code goes to PermissionUtil.handleDenied; a grant saves the
        // screenshot only for request code 6.
        if (PermissionUtil.isGranted(grantResults)) {
            if (requestCode == 6) {
                saveScreenshot();
            }
        } else {
            PermissionUtil.handleDenied(this, permissions, false, false);
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        // The instrumentation calls bracket each lifecycle super call: begin or start hooks run
        // before it, and end hooks run after it.
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(bundle);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, this.getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onStart() {
        // Start and stop are reported to the application state monitor before the super calls.
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }

}
