/*
 * Hosts the camera scan screen and sends each decoded string, whether it comes from the camera
 * fragment or from a picked image, to a handler chosen by its content. The handlers cover shake
 * links with user fields filled in, identity checks, scan login, pre-upgrade payment, plain URLs,
 * pipe-separated ID codes, fixed-width flight records, ticket numbers, and a plain result screen.
 * scanContent keeps the last decoded string so that the flows needing login can resume in
 * onActivityResult. Auth requests go through the presenter, and its replies come back through
 * showConfirm and showMessage. Callers enter through launchScan, which asks for camera permission
 * first.
 */
package com.zalnolia.talrarix.scan.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import app.user.UserSession;
import app.api.ServiceApi;
import app.auth.AuthPresenter;
import kotlin.Unit;
import app.constants.AppConstants;
import app.net.BaseErrorObserver;
import app.net.ResponseMap;
import app.permission.PermissionUtils;
import app.prompt.PromptType;
import app.service.Action;
import com.zalnolia.talrarix.common.utils.AnalyticsTracker;
import app.util.UrlUtils;

import com.talrarix.base.air.AirRouter;
import com.talrarix.base.model.pay.PayRequestModel;
import com.talrarix.base.model.user.UserInfo;
import com.talrarix.base.utils.PhotoUtil;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.ImmersionActivity;
import com.zalnolia.talrarix.common.dialogfragment.scan.ScanLoginDialog;
import com.zalnolia.talrarix.common.utils.AnalyticsUtils;
import com.zalnolia.talrarix.common.utils.DateUtils;
import com.zalnolia.talrarix.common.utils.ErrorPopupUtils;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.utils.ToastUtils;
import com.zalnolia.talrarix.common.utils.ValidationUtils;
import com.zalnolia.talrarix.model.common.ValideIndentityModel;
import com.zalnolia.talrarix.model.special_serivce.SpecialServiceInfoModel;
import com.zalnolia.talrarix.model.special_serivce.jalnerex.JalneRexDetailsModel;
import com.zalnolia.talrarix.model.special_serivce.more_seat.MoreSeatScanResultModel;
import com.zalnolia.talrarix.pay.activity.PaymentActivity;
import com.zalnolia.talrarix.personcenter.login.activity.LoginActivity;
import com.zalnolia.talrarix.scan.fragment.ScanFragment;
import com.zalnolia.talrarix.travelservice.main.activity.SpecialServiceQryActivity;
import com.zalnolia.talrarix.travelservice.more_seat.activity.MoreSeatInputActivity;
import com.zalnolia.talrarix.travelservice.more_seat.activity.MoreSeatScanResultActivity;
import com.zalnolia.talrarix.unility.web.activity.WebViewActivity;
import com.zalnolia.talrarix.valid.identity.activity.ValidEmptyActivity;

import dialog.DialogView;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import qrcode.QrCodeDecoder;

/**
 * 扫描页面
 */
@NBSInstrumented
public class ScanActivity extends ImmersionActivity<AuthPresenter> implements DialogView {
    /**
     * Last decoded string. It is kept so that isIdentityCode, isScanLoginCode and the login-return
     * path in onActivityResult can read it again after the callback has returned.
     */
    private String scanContent = "";
    /**
     * Created together with the activity, so toggleFlashlight can use it at any time; handleIntent
     * places it into contentLayout.
     */
    ScanFragment scanFragment = new ScanFragment();

    /**
     * Shared by the camera fragment and decodeImageFile, so album images go through the same
     * dispatch. The branches are tested in order and the first match wins.
     */
    QrCodeDecoder.DecodeCallback scanCallback = new QrCodeDecoder.DecodeCallback() {
        @Override
        public void onDecodeSuccess(String content) {
            // 扫描结果回调
            scanContent = content;
            if (StringUtils.containsText(content, "transfer=talrarixShake")) {
                // 摇一摇
                UserInfo userInfo = UserSession.getUserInfo();
                // A logged-out user is sent to login. onActivityResult does not resume this
                // branch, so the code has to be scanned again after login.
                if (userInfo == null) {
                    LoginActivity.startLoginForResult(ScanActivity.this);
                    return;
                }
                // Strips the marker and redirect key to leave the target URL, then replaces the
                // literal words userId, phone and mId with the user's values. For example,
                // "...?u=userId" becomes "...?u=" followed by the user's ID.
                String url = content.replace("transfer=talrarixShake&redirect_url=", "")
                        .replaceAll("userId", StringUtils2.toSafeString(userInfo.getUserId()))
                        .replaceAll("phone", StringUtils2.toSafeString(userInfo.getPhone()))
                        .replaceAll("mId", StringUtils2.toSafeString(userInfo.getMId()));
                WebViewActivity.startWithUrl(ScanActivity.this, url);
                finish();
            } else if (isIdentityCode()) {
                //智能核身
                goValidOrLogin();
            } else if (isScanLoginCode()) {
                //扫码登录
                submitScanLogin();
            } else if (!StringUtils2.isBlankOrNull(content) && content.startsWith("https://m.airline.example/ac/c/invoke/preUpgradePay@pg&")) {
                //板升二维码支付
                requestJalneRexPay(content.replace("https://m.airline.example/ac/c/invoke/preUpgradePay@pg&", ""));
                // The pre-upgrade prefix is tested above the generic "://" test because the prefix
                // itself contains "://". What remains after the prefix is passed as the encrypted
                // register number, and the screen closes right after the request starts.
                finish();
            } else if (!StringUtils2.isBlankOrNull(content) && content.contains("://")) {
                // Any other content containing "://" opens in the web view and does not finish
                // this screen. Because this test comes first, such content never reaches the
                // prefix, MRZ or ticket checks below.
                WebViewActivity.startWithUrl(ScanActivity.this, content);
            } else if (!StringUtils2.isBlankOrNull(content) && content.startsWith("huaweiWatch")) {
                AirRouter.launchWithSuccess(self(), new Action() {
                    @Override
                    public void run() {
                        // Only runs after AirRouter's success action and expects exactly two
                        // parts. For example, "prefix|ID" submits "ID" through submitIdDialog; any
                        // other count of parts does nothing.
                        String[] split = content.split("\\|");
                        if (split.length == 2) {
                            presenter.submitIdDialog(split[1]);
                        }
                    }
                });
            } else if (ValidationUtils.isPassportMrz(content)) {
                AnalyticsTracker.trackScanCode(content);

                //解析扫描结果
                try {
                    // Reads fixed-width fields with spaces removed: name at 2–19, origin at 30–32,
                    // destination at 33–35, carrier at 36–38, flight digits at 39–43, day of year
                    // at 44–46 and ticket at 90–102. Content shorter than 103 characters throws in
                    // substring and ends up in onDecodeFailed.
                    String name = content.substring(2, 20).replace(" ", "");//姓名
                    // The flight number is the carrier code joined to the 39–43 digits after they
                    // pass through StringUtils2.trimTrailingZeros.
                    String flightNo = content.substring(36, 39).replace(" ", "") +
                            StringUtils2.trimTrailingZeros(content.substring(39, 44).replace(" ", ""));//航班号
                    String org = content.substring(30, 33).replace(" ", "");//出发地
                    String dst = content.substring(33, 36).replace(" ", "");//目的地
                    // The three characters at 44–46 are treated as a day of year and turned into a
                    // date by DateUtils.getDateByDayOfYear.
                    String deptDate = DateUtils.getDateByDayOfYear(content.substring(44, 47)).replace(" ", "");//日期
                    String ticketNo = content.substring(90, 103).replace(" ", "");//票号

                    MoreSeatScanResultModel moreSeatQrScanResultModel = new MoreSeatScanResultModel();

                    moreSeatQrScanResultModel.setPassengerName(name);
                    moreSeatQrScanResultModel.setFlightNo(flightNo);
                    moreSeatQrScanResultModel.setOrg(org);
                    moreSeatQrScanResultModel.setDst(dst);
                    moreSeatQrScanResultModel.setTicketNo(ticketNo);
                    moreSeatQrScanResultModel.setDeptDate(deptDate);

                    MoreSeatScanResultActivity.launch(ScanActivity.this, moreSeatQrScanResultModel);
                    ScanActivity.this.finish();
                } catch (Exception e) {
                    // This calls the callback's own onDecodeFailed, so a malformed record gets the
                    // same toast-or-redirect handling as an unreadable code.
                    onDecodeFailed();
                }
            } else if (ValidationUtils.isTicketNumber(content)) {
                AnalyticsTracker.trackScanCode(content);

                //解析扫描结果
                try {
                    MoreSeatScanResultModel moreSeatQrScanResultModel = new MoreSeatScanResultModel();
                    // The first six characters are the flight number. The origin is the three
                    // characters that end three before the string's end; for a 20-character string
                    // that is indices 14–16. Only these two fields are passed on.
                    String flightNo = content.substring(0, 6).replace(" ", "");//航班号
                    String org = content.substring(content.length() - 6, content.length() - 3).replace(" ", "");//出发地
                    moreSeatQrScanResultModel.setFlightNo(flightNo);
                    moreSeatQrScanResultModel.setOrg(org);

                    MoreSeatInputActivity.launch(ScanActivity.this, moreSeatQrScanResultModel);
                    ScanActivity.this.finish();
                } catch (Exception e) {
                    onDecodeFailed();
                }
            } else {
                // 其他扫描结果内容
                Intent intent = new Intent(self(), ScanResultActivity.class);
                // Fallback for everything else: the raw content is passed under the key "result".
                intent.putExtra("result", content);
                startActivity(intent);
                finish();
            }
        }

        @Override
        public void onDecodeFailed() {
            // If the screen was started with registerType "47", a failed decode opens the
            // special-service query for that type and leaves this screen open. Otherwise a toast
            // is shown and the screen closes.
            if ("47".equals(getIntent().getStringExtra("registerType"))) {
                SpecialServiceQryActivity.start(ScanActivity.this, "47", true);
            } else {
                ToastUtils.showTextToast(getResources().getString(R.string.scan_wrong));
                finish();
            }
        }
    };

    /**
     * With user info present, every query parameter of the scanned string goes into a model with
     * the fixed type 10006. Without it, the user goes to login, and onActivityResult calls this
     * method again on code 100 with RESULT_OK.
     */
    private void goValidOrLogin() {
        if (UserSession.getUserInfo() != null) {
            ValideIndentityModel idModel = new ValideIndentityModel(10006);
            idModel.setMapInfo(UrlUtils.parseQueryParams(scanContent));
            ValidEmptyActivity.validateAndStart(ScanActivity.this, idModel);
        } else {
            //去登录页面
            LoginActivity.startLoginForResult(ScanActivity.this);
        }
    }

    /**
     * Sends the scanned code with the scan-login prefix removed. The server's reply arrives in
     * showConfirm or showMessage.
     */
    private void submitScanLogin() {
        if (UserSession.isLogin()) {
            Map<String, Object> params = new HashMap<>();
            params.put("scanCode", scanContent.replace(AppConstants.scanLoginPrefix, ""));
            presenter.submitAuth(params);
        } else {
            LoginActivity.startLoginForResult(ScanActivity.this);
        }
    }

    private boolean isIdentityCode() {
        return !StringUtils2.isBlankOrNull(scanContent) && scanContent.contains(AppConstants.faceAuthPath);
    }

    private boolean isScanLoginCode() {
        return !StringUtils2.isBlankOrNull(scanContent) && scanContent.contains(AppConstants.scanLoginPrefix);
    }

    private void onAlbumClick(View view) {
        // 相册选择按钮点击事件
        // 先检查存储权限
        PermissionUtils.requestStoragePermission(ScanActivity.this, () -> {
            // The picker only opens from the permission callback.
            pickAndDecodeImage();
        });
    }

    private void pickAndDecodeImage() {
        PhotoUtil.pickPhotoDirect(ScanActivity.this, file -> decodeImageFile(file));
    }

    /**
     * An exception thrown while starting the decode shows a toast and keeps the screen open.
     * Failures the decoder reports go through onDecodeFailed instead.
     */
    private void decodeImageFile(File file) {
        // 解析图片文件
        try {
            QrCodeDecoder.decodeQrCode(file.getAbsolutePath(), scanCallback);
        } catch (Exception e) {
            ToastUtils.showToast(getResources().getString(R.string.scan_wrong));
        }
    }

    private void toggleFlashlight(View view) {
        // 闪光灯按钮点击事件
        if (scanFragment != null) {
            scanFragment.toggleTorch();
        }
    }

    private void finishWithBack() {
        onBackPressed();
    }

    /**
     * Used as the ScanLoginDialog callback. The dialog's answer becomes authType for the code the
     * server returned.
     */
    private void authenticateWithCode(String scanCode, String authType) {
        requestAuth(scanCode, authType);
    }

    //  +++++++++++++++++++++++++ request +++++++++++++++++++++++++++++
    //不登录获取订单，登录后再获取

    private Unit retryPreUpgrade(String s) {
        requestJalneRexPay(s);
        // Returns Unit.INSTANCE so it can act as the Kotlin function-typed action that
        // launchWithSuccessAction takes.
        return Unit.INSTANCE;
    }

    public void requestJalneRexPay(String encryptRegisterNumber) {
        if (!UserSession.isLogin()) {//未登录，拉起登录页面
            // Registers a retry of this same request, to run after a successful login.
            AirRouter.launchWithSuccessAction(self(), () -> retryPreUpgrade(encryptRegisterNumber));
        }

        // The service decrypts the register number and reverts the order. On success the order
        // details are read from msg.orderInfo.
        ServiceApi.getInstance().decryptRegisterNumberRevertOrderInfo(this, encryptRegisterNumber, new BaseErrorObserver<ResponseMap>(true, true) {
            @Override
            public void onSuccess(ResponseMap response) {
                //商城解密报文成功，并冲销订单成功，进入支付流程
                JalneRexDetailsModel jalneRexDetailsModel = response.getMap("msg").getObject("orderInfo", JalneRexDetailsModel.class);

                // converJalneRex fills the shared display fields, and special_model keeps the raw
                // details, which the casts below read back.
                SpecialServiceInfoModel model = new SpecialServiceInfoModel();
                //获取数据，集合进行统一的界面展示
                model.converJalneRex(jalneRexDetailsModel);
                // The payment request is built from the register number, the EMD fee, the fixed
                // code "23" and the whole model.
                model.special_model = jalneRexDetailsModel;

                // 请求支付接口
                PayRequestModel baseFeePayRequestModel = new PayRequestModel(((JalneRexDetailsModel) model.special_model).getREGISTER_NUMBER(),
                        ((JalneRexDetailsModel) model.special_model).getEMD_FEE(), "23", model);

                // 跳转到支付界面
                PaymentActivity.startPayment(self(), baseFeePayRequestModel);
            }
        });
    }

    private void requestAuth(String scanCode, String authType) {
        // Same request shape as submitScanLogin, with authType added from the confirm dialog.
        Map<String, Object> params = new HashMap<>();
        params.put("scanCode", scanCode);
        params.put("authType", authType);
        presenter.submitAuth(params);
    }
    //  ------------------------- request -----------------------------

    public static void launchEcodeOnly(AppCompatActivity activity) {
        launchScan(activity, true);
    }

    public static void launchScan(AppCompatActivity activity, boolean isOnlyShowEcode) {
        // The FX1 event is logged before the permission prompt, so it is counted even when
        // permission is refused.
        AnalyticsUtils.trackEventAsync("FX1");
        PermissionUtils.requestCameraPermission(activity, () -> {
            startScanIntent(activity, isOnlyShowEcode);
        });
    }

    private static void startScanIntent(AppCompatActivity activity, boolean isOnlyShowEcode) {
        Intent intent = new Intent(activity, ScanActivity.class);
        intent.putExtra("isOnlyShowEcode", isOnlyShowEcode);
        // Ecode-only launches use a plain start. Full launches use request code 10000 so the
        // caller can receive a result.
        if (isOnlyShowEcode) {
            activity.startActivity(intent);
        } else {
            activity.startActivityForResult(intent, 10000);
        }
    }

    @Override
    public void showConfirm(String message, String authid, boolean logOut) {
        // If logOut is true the screen closes. Otherwise the user answers in ScanLoginDialog and
        // the answer is submitted with authid as the code.
        if (logOut) {
            onBackPressed();
        } else {
            ScanLoginDialog.show(this, agree -> authenticateWithCode(authid, agree));
        }
    }

    @Override
    public void showMessage(String message, String authid) {
        // DISAGREE closes at once. AGREE shows the message and closes when the dialog callback
        // runs. Any other authid shows the message and leaves the screen open.
        if (StringUtils2.contentEquals3(authid, "DISAGREE")) {
            onBackPressed();
        } else if (StringUtils2.contentEquals3(authid, "AGREE")) {
            ErrorPopupUtils.showErrorByType(this, PromptType.DIALOG, message, () -> finishWithBack());
        } else {
            ErrorPopupUtils.showErrorByType(this, PromptType.DIALOG, message, () -> doNothing());
        }
    }

    @Override
    protected int getLayoutId4() {
        return R.layout.activity_scan;
    }

    @Override
    protected void handleIntent(Intent intent) {
        // Sets up the two toolbar icons: rightIconView2 picks an image from the album and
        // rightIconView toggles the torch.
        setTitleRes(R.string.personal_scan);
        rightIconView2.setImageResource(R.drawable.live_album);
        rightIconView2.setContentDescription(getString(R.string.accessibility_choose_from_album));
        rightIconView.setImageResource(R.drawable.scan_torch);
        rightIconView.setContentDescription("\u6253\u5f00\u95ea\u5149\u706f");
        rightIconView2.setVisibility(View.VISIBLE);
        rightIconView.setVisibility(View.VISIBLE);
        rightIconView2.setOnClickListener(this::onAlbumClick);
        rightIconView.setOnClickListener(this::toggleFlashlight);
        // The callback is set before the fragment is committed so decodes route here from the
        // start. The presenter is created in this method, so submitAuth calls depend on it having
        // run.
        scanFragment.setResultCallback(scanCallback);
        getSupportFragmentManager().beginTransaction().replace(R.id.contentLayout, scanFragment).commit();
        presenter = new AuthPresenter();
    }

    private static void doNothing() {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored. Code 100 sends the saved scanContent back to
        // scan login or the identity check, and code 10 closes the screen.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == 100) {
            if (isScanLoginCode()) {
                submitScanLogin();
            } else if (isIdentityCode()) {
                goValidOrLogin();
            }
        } else if (requestCode == 10) {
            onBackPressed();
        }
    }

    @Override
    public void onBackPressed() {
        // Finishes directly instead of using the default back handling.
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The tracing agent's begin and end calls wrap each lifecycle super call, so they should
        // stay around it when these methods are changed.
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, this.getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }
}
