/*
 * Launch screen that records any link the app was opened with, starts its SDKs and then routes the
 * user onward. onCreate stores "openapp" and "deeplinkopen" query values in AppConfig. It closes
 * at once if the task was only brought to the front; otherwise it calls initSdks directly or
 * requests permissions first, and onRequestPermissionsResult then calls initSdks whatever the
 * answer. initSdks sets up the user, push and conversion reporting, uploads the push token on a
 * worker thread and hands over to navigateAfterSplash. That method picks the privacy-clause page,
 * the splash-image page or navigateToNextScreen, which in turn chooses the welcome page, the
 * gesture lock or home. A FinishMode event on the bus can also close this page.
 */
package com.neu.airchina.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;

import com.baidu.mobstat.StatService;
import com.igexin.sdk.PushManager;
import com.networkbench.agent.impl.NBSAppAgent;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.neu.airchina.HomeActivity;
import location.LocationHelper;
import com.neu.airchina.activity.base.BasePortraitActivity;
import com.neu.airchina.activity.privacy.PrivacyClauseActivity;
import com.neu.airchina.common.AppConstants;
import com.neu.airchina.common.DeviceUtil;
import com.neu.airchina.common.PreferenceUtils;
import com.neu.airchina.common.StringUtils;
import com.neu.airchina.common.UserManager;
import com.neu.airchina.common.WlRequestHelper;
import com.neu.airchina.common.config.AppConfig;
import com.neu.airchina.common.permission.PermissionChecker;
import com.neu.airchina.common.permission.PermissionUtil;
import com.neu.airchina.model.FinishMode;
import com.neu.talrarix.model.UserInfo;
import com.neu.airchina.push.GeTuiIntentService;
import com.zalnolia.talrarix.common.push.GeTuiPushService;
import com.neu.airchina.service.NotWorkService;
import com.neu.airchina.settingactivity.safe.gesturelock.GestureLockActivity;
import com.neu.airchina.travel.LanguageUtil;
import com.neu.airchina.ui.StatusBarUtil;
import com.zalnolia.talrarix.R;
import com.worklight.androidgap.api.WL;
import com.worklight.wlclient.api.WLFailResponse;
import com.worklight.wlclient.api.WLResponse;
import com.worklight.wlclient.api.WLResponseListener;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

@NBSInstrumented
public class SplashActivity extends BasePortraitActivity {

    public NBSTraceUnit traceUnit;
    /**
     * Delays finish after the welcome or gesture page is started; it is cleared and set to null in
     * onDestroy.
     */
    private Handler handler = new Handler();
    /**
     * Application context, assigned only after the brought-to-front check; initSdks and all the
     * preference reads after it depend on it.
     */
    private Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);

        {
            // 从启动页面进入 记录参数
            Uri mData = getIntent().getData();
            // An "openapp" link stores its transfer value as a pending push action. A
            // "deeplinkopen" link stores its url, and stores params only when they are non-empty,
            // so an earlier params value survives a link without them.
            if (mData != null) {
                if (mData.getHost() != null && mData.getHost().equalsIgnoreCase("openapp")) {
                    String transfer = mData.getQueryParameter("transfer");
                    AppConfig.pendingPushAction = transfer;
                } else if (mData.getHost() != null && mData.getHost().equalsIgnoreCase("deeplinkopen")) {
                    String deeplinkUrl = mData.getQueryParameter("url");
                    AppConfig.pendingJumpType = deeplinkUrl;
                    String deeplinkParams = mData.getQueryParameter("params");
                    if (!StringUtils.isEmpty(deeplinkParams)) {
                        AppConfig.pendingJumpParams = deeplinkParams;
                    }
                }
            }
        }

        // 判断是否为从后台回复的启动方式
        boolean isFromBackgoround = (getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT)
                == Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT;
        // 从后台回复的直接结束该页面
        if (isFromBackgoround) {
            // A task brought back to the front closes here before registering on the bus, setting
            // a layout or starting any SDK; onDestroy checks registration for this case.
            finish();
            NBSAppInstrumentation.activityCreateEndIns();
            return;
        }
        // 不属于后台回复的启动方式，就直接进入欢迎页面显示以及开始请求其他网络数据
        context = getApplicationContext();

        // Registration lets setFinish receive FinishMode events; it is undone in onDestroy.
        EventBus.getDefault().register(this);

        // The saved push token is restored, with the current in-memory value as the fallback.
        AppConstants.pushToken = PreferenceUtils.getString(this, "push_token", AppConstants.pushToken);

        setContentView(R.layout.layout_activity_splash);
        StatusBarUtil.setColor(this, 0);

        // The SDKs start right away when this version name differs from the one stored for the
        // welcome page, for example "" on first install, or when both location and phone-state
        // permissions are already held. Otherwise permissions are requested and
        // onRequestPermissionsResult continues.
        if (!DeviceUtil.getVersionName(context).equals(
                PreferenceUtils.getString(context, "pref_update_welcome_version", ""))
                || (PermissionUtil.hasPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION)
                && PermissionUtil.hasPermission(this, Manifest.permission.READ_PHONE_STATE))) {
            initSdks();
        } else {
            PermissionChecker.requestPermissions(this);
        }
        NBSAppInstrumentation.activityCreateEndIns();
    }

    private void initSdks() {
        WL.createInstance(this);

        UserManager.init(context);
        UserInfo info = UserManager.getInstance().getUserInfo();
        if (info != null) {
            // The tracing agent gets a user id only when stored user info exists.
            NBSAppAgent.setUserIdentifier(info.getUserId());
        }

        // Reported on every launch with the last flag false.
        com.google.ads.conversiontracking.AdWordsConversionReporter.reportWithConversionId(getApplicationContext(),
                "YOUR_CONVERSION_ID", "YOUR_CONVERSION_LABEL", "0", false);
        int code = StringUtils.toInt(DeviceUtil.getVersionCode(context));
        // The stored code starts at -1, so the first launch and every higher version code report
        // once more with the flag true. Example: code 120 with 118 stored reports and stores 120;
        // the next launch compares 120 > 120 and skips.
        if (code > PreferenceUtils.getInt(context, "last_recorded_version_key", -1)) {
            com.google.ads.conversiontracking.AdWordsConversionReporter.reportWithConversionId(getApplicationContext(),
                    "YOUR_CONVERSION_ID", "YOUR_CONVERSION_LABEL", "0", true);
            PreferenceUtils.putInt(context, "last_recorded_version_key", code);
        }

        // Device id, push registration and the background service share one try. An exception
        // skips whatever remains inside it, but is swallowed, so the token upload and navigation
        // still run.
        try {
            AppConstants.deviceId = DeviceUtil.getDeviceId(this);
            //初始化个推API
            PushManager.getInstance().initialize(this.getApplicationContext(), GeTuiPushService.class);
            PushManager.getInstance().registerPushIntentService(this.getApplicationContext(), GeTuiIntentService.class);
            startService(new Intent(this, NotWorkService.class));

        } catch (Exception e) {
        }

        uploadPushToken();
        PreferenceUtils.putInt(context, "talrarix_processId", android.os.Process.myPid());

        // Navigation comes last, after all setup above has been started.
        navigateAfterSplash(info);
    }

    /**
     * Compares the privacy-clause version the user accepted, stored locally with default 0,
     * against the stored clause info, a JSON object with "version" and "content_<language>". With
     * no logged-in user, the privacy page is always shown first.
     */
    private void navigateAfterSplash(UserInfo info) {
        // 判断隐私条款内容
        int versionPrivacyClause = PreferenceUtils.getInt(this.context,
                "pref_agree_privacy_clause_version", 0);
        String privacyClauseString = PreferenceUtils.getString(this.context,
                "pref_agree_privacy_clause_info", "");
        if (!StringUtils.isEmpty(privacyClauseString)) {
            try {
                JSONObject jsonObject = NBSJSONObjectInstrumentation.init(privacyClauseString);
                int serverPrivacyClause = jsonObject.optInt("version");
                String language = LanguageUtil.getLanguage();

                // Example: accepted 2, info version 3 → privacy page carrying version 3. Accepted
                // 3 with a user → the splash-image page if an image URL is stored, else
                // navigateToNextScreen.
                if (serverPrivacyClause <= versionPrivacyClause && info != null) {
                    String screenImege = PreferenceUtils.getString(this.context, "screen_image_url", "");
                    if (!StringUtils.isEmpty(screenImege)) {
                        startActivity(new Intent(context, SplashScreenActivity.class));
                        finish();
                    } else {
                        navigateToNextScreen();
                    }
                } else {
                    // optString returns "" when the current language has no content key.
                    String content = jsonObject.optString("content_" + language);
                    Intent intent = new Intent(SplashActivity.this, PrivacyClauseActivity.class);
                    intent.putExtra("versionPrivacyClause", serverPrivacyClause);
                    intent.putExtra("content", content);
                    startActivity(intent);
                    finish();
                }
            } catch (JSONException e) {
                // Clause info that cannot be parsed is treated as already accepted, whether or not
                // a user exists.
                String screenImege = PreferenceUtils.getString(this.context, "screen_image_url", "");
                if (!StringUtils.isEmpty(screenImege)) {
                    startActivity(new Intent(context, SplashScreenActivity.class));
                    finish();
                } else {
                    navigateToNextScreen();
                }
            }
        } else {
            // With no clause info stored, a first run (accepted version 0) or a missing user gets
            // the bundled privacy text as version 1.
            if (versionPrivacyClause == 0 || info == null) {
                String content = getString(R.string.string_privacy_info);
                Intent intent = new Intent(SplashActivity.this, PrivacyClauseActivity.class);
                intent.putExtra("versionPrivacyClause", 1);
                intent.putExtra("content", content);
                startActivity(intent);
                finish();
            } else {
                String screenImege = PreferenceUtils.getString(this.context, "screen_image_url", "");
                if (!StringUtils.isEmpty(screenImege)) {
                    startActivity(new Intent(context, SplashScreenActivity.class));
                    finish();
                } else {
                    navigateToNextScreen();
                }
            }
        }
    }

    /**
     * Delivered on the main thread for each FinishMode posted while this page is registered; it
     * closes only when isFinish is true.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setFinish(FinishMode finish) {
        if (finish.isFinish) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // Guarded because the brought-to-front path finishes without ever registering.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (handler != null) {
            // Drops any pending delayed finish so it cannot run after destruction; the handler is
            // null from here on.
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        super.onDestroy();
    }

    private void navigateToNextScreen() {
        // isNewVersionLaunch stores the version it sees, so the welcome page appears once per
        // version. From the next launch, onCreate's version check no longer forces initSdks and
        // the permission branch decides.
        if (isNewVersionLaunch()) {
            Intent intent = new Intent(this, WelcomeActivity.class);
            intent.putExtra("isFirst", true);
            startActivity(intent);
            handler.postDelayed(new Runnable() {

                @Override
                public void run() {
                    finish();
                }
            }, 2000);
        } else {
            UserInfo userInfo = UserManager.getInstance().getUserInfo();

            String password = "";
            boolean isValid = false;
            if (userInfo != null) {
                // Gesture-lock settings are stored per user, keyed by user id; both a saved answer
                // and the enabled flag are needed for the lock screen.
                password = PreferenceUtils.getString(context, userInfo.getUserId() + "lock_answer_number_two", "");
                isValid = PreferenceUtils.getBoolean(context, userInfo.getUserId() + "is_lock_answer", false);
            }
            if (!StringUtils.isEmpty(password) && isValid) {
                Intent intent = new Intent(this, GestureLockActivity.class);
                intent.putExtra("loginValidGesture", true);
                startActivity(intent);
                handler.postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        finish();
                    }
                }, 1000);
            } else {
                // Any other case, including no stored user, goes straight to home with the
                // "notice" extra and finishes immediately.
                Intent intent = new Intent(this, HomeActivity.class);
                intent.putExtra("notice", true);
                startActivity(intent);
                finish();
            }
        }
    }

    /**
     * 上传Push信息
     */
    private void uploadPushToken() {
        // Each call starts a new thread that sends the token with an empty device field; both the
        // success and failure callbacks do nothing.
        new Thread(new Runnable() {

            @Override
            public void run() {
                Map<String, Object> params = new ConcurrentHashMap<String, Object>();
                params.put("token", AppConstants.pushToken);
                params.put("device", "");
                params.put("type", "Android");

                WlRequestHelper.request("ACMsgCenter", "saveTokenMessage", new WLResponseListener() {

                    @Override
                    public void onSuccess(WLResponse wlResponse) {
                    }

                    @Override
                    public void onFailure(WLFailResponse wlFailResponse) {

                    }
                }, "zh_CN", params, 20000);
            }
        }).start();

    }

    /**
     * Has a side effect: a differing version name is written back, so the next call for the same
     * version returns false.
     */
    private boolean isNewVersionLaunch() {
        String currentVersion = DeviceUtil.getVersionName(context);
        String preVersion = PreferenceUtils.getString(context, "pref_update_welcome_version", "");
        if (!currentVersion.equals(preVersion)) {
            PreferenceUtils.putString(context, "pref_update_welcome_version", currentVersion);
            return true;
        }
        return false;
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        super.onResume();
        try {
            // Page start and end events for the analytics service are paired across onResume and
            // onPause; their exceptions are ignored so the lifecycle carries on.
            StatService.onPageStart(this, "欢迎页");
        } catch (Exception e) {
        }
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onPause() {
        super.onPause();
        try {
            StatService.onPageEnd(this, "欢迎页");
        } catch (Exception e) {
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Location is requested only when every permission was granted, the request code is 2 and
        // coarse location was among those requested; the completion callback does nothing.
        if (PermissionUtil.allGranted(grantResults) && requestCode == 2 &&
                PermissionUtil.containsPermission(permissions, Manifest.permission.ACCESS_COARSE_LOCATION)) {
            LocationHelper.requestLocation(this, new Runnable() {
                @Override
                public void run() {
                }
            });
        }
        // initSdks runs whether or not the permissions were granted.
        initSdks();
    }

    /**
     * The empty override swallows Back, so this screen cannot be dismissed while setup and routing
     * run.
     */
    @Override
    public void onBackPressed() {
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
