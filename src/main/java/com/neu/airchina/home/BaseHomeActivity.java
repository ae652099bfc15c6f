/*
 * Base for home-screen activities: it applies the chosen language to the context, locks portrait,
 * and in onCreate relaunches the app when the session is initialized and a stored process id
 * differs from the current one. Otherwise onCreate creates the WL instance, calls the subclass
 * hooks setPageName then bindListeners, and sets up a lifecycle monitor that runs between onResume
 * and onPause. AppConstants.lastStopTime, written in onStop, is read in onRestart to choose
 * between the gesture lock after five minutes away and a relaunch after a background language
 * change.
 */
package com.neu.airchina.home;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.neu.airchina.AppSession;
import com.neu.airchina.common.AppConstants;
import com.neu.airchina.common.AppLifecycleMonitor;
import com.neu.airchina.common.DeviceUtil;
import com.neu.airchina.common.language.LanguageHelper;
import com.neu.airchina.common.PreferenceUtils;
import com.neu.airchina.common.ShareUtils;
import com.neu.airchina.common.StringUtils;
import com.neu.airchina.common.UserManager;
import com.neu.talrarix.model.UserInfo;
import com.neu.airchina.service.NotWorkService;
import com.neu.airchina.settingactivity.safe.gesturelock.GestureLockActivity;
import com.neu.airchina.ui.StatusBarUtil;
import com.worklight.androidgap.api.WL;

public abstract class BaseHomeActivity extends AppCompatActivity implements NotWorkService.NetworkListener {

    /**
     * Stays null when onCreate returns early to relaunch, which is why onResume and onPause check
     * it before use.
     */
    private AppLifecycleMonitor lifecycleMonitor;
    /**
     * Set in onCreate only after the relaunch check, and used by the monitor callback as the
     * activity to share from.
     */
    protected Activity activity;

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the context before any resources load makes every string lookup in a subclass
        // use the language that LanguageHelper chose.
        super.attachBaseContext(LanguageHelper.wrapContext(newBase));
    }

    /**
     * get UI element and set listener of event
     */
    protected abstract void bindListeners();

    /**
     * 把页面名称放在保存中
     */
    protected abstract void setPageName();

    @SuppressLint("InflateParams")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        /**
         * 禁掉此Activity的横屏现象，始终为正屏
         * */

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // A pid stored under talrarix_processId that differs from myPid() means this process did
        // not store it; a missing key reads as -1 and skips the check.
        if (AppSession.isInitialized()) {
            int currentProcessId = android.os.Process.myPid();
            int processId = PreferenceUtils.getInt(getBaseContext(), "talrarix_processId", -1);
            if (currentProcessId != -1 && processId != -1 && processId != currentProcessId) {
                long downRestartTime = PreferenceUtils.getLong(getBaseContext(), "app_down_restart_date", 0l);
                long diffTime = System.currentTimeMillis() - downRestartTime;
                // Allows at most one relaunch per 10 seconds: with the last relaunch stored at t
                // and now t+4000 ms, 4000 is not above 10000, so normal setup continues.
                if (diffTime > 10 * 1000) {
                    // 上次启动结束时间 大于X 重启应用
                    Intent launchIntent = getBaseContext().getPackageManager().getLaunchIntentForPackage(getPackageName());
                    launchIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(launchIntent);
                    // Storing the time is what makes the 10-second window work; the return then
                    // skips every step below, including creating the monitor.
                    PreferenceUtils.putLong(getBaseContext(), "app_down_restart_date", System.currentTimeMillis());
                    return;
                }
            }
        }
        activity = this;
        WL.createInstance(this);

        // Written only while the stored value is empty, so the first version code recorded is
        // kept.
        if (StringUtils.isEmpty(PreferenceUtils.getString(this, "package_version_code", ""))) {
            //set version code to config
            PreferenceUtils.putString(this, "package_version_code",
                    DeviceUtil.getVersionCode(this));
        }

        // The subclass hooks run after the WL instance exists and before the status bar colour and
        // the monitor are set up.
        setPageName();
        bindListeners();
        StatusBarUtil.setColor(this, 0);

        lifecycleMonitor = AppLifecycleMonitor.create(this);
        lifecycleMonitor.setCallback(new AppLifecycleMonitor.Callback() {
            @Override
            public void onResult(final String downTime) {
                // runOnUiThread puts the share call on the main thread, whatever thread the
                // monitor reports from.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ShareUtils.share(activity, downTime);
                    }
                });
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (lifecycleMonitor != null) {
            lifecycleMonitor.start();
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        long currentTime = System.currentTimeMillis();
        // Uses the time saved in onStop: a stop at 1,000,000 ms and a restart at 1,250,000 ms give
        // 250,000, below 300,000, so there is no lock and the language branch is tried instead.
        boolean langChange = PreferenceUtils.getBoolean(this, "is_background_change_system_lang", false);
        // 在后台停留超过5分钟后返回时，需要验证手势密码
        if (AppSession.isInitialized() && currentTime - AppConstants.lastStopTime >= 300000) {
            UserInfo userInfo = UserManager.getInstance().getUserInfo();
            if (userInfo != null) {
                // Both keys carry the user id as a prefix, so the lock is per user and appears
                // only when a stored answer exists and the lock flag is on.
                String taskAnswer = PreferenceUtils.getString(this, userInfo.getUserId() + "lock_answer_number_two", "");
                boolean isLock = PreferenceUtils.getBoolean(this, userInfo.getUserId() + "is_lock_answer", false);
                if (!StringUtils.isEmpty(taskAnswer) && isLock) {
                    Intent gestureIntent2 = new Intent(this, GestureLockActivity.class);
                    gestureIntent2.putExtra("loginValidGesture", true);
                    gestureIntent2.putExtra("baseValidGesture", true);
                    startActivity(gestureIntent2);
                }
            }
        } else if (AppSession.isInitialized() && langChange) {
            // The flag is cleared before relaunching so the next restart does not relaunch again;
            // when the five-minute branch runs instead, the flag stays set.
            PreferenceUtils.putBoolean(this, "is_background_change_system_lang", false);
            Intent launchIntent = getBaseContext().getPackageManager().getLaunchIntentForPackage(getPackageName());
            launchIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(launchIntent);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        /**
         * 网络状态等来自NotWorkService.NetworkListener 接口的变化
         * */
        NotWorkService.setCallback(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (AppSession.isInitialized()) {
            AppConstants.lastStopTime = System.currentTimeMillis();
        }
        // Pairs with setCallback in onStart, so this activity is the network listener only while
        // it is started.
        NotWorkService.clearCallback(this);

    }

    @Override
    protected void onPause() {
        // Exceptions from stop are swallowed so that super.onPause, which Android requires, still
        // runs.
        try {
            if (lifecycleMonitor != null) {
                lifecycleMonitor.stop();
            }
        } catch (Exception e) {

        }
        super.onPause();
    }
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }
}
