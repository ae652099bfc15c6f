/*
 * Shows the launch screen for a five-second countdown, optionally over an image whose URL is
 * stored in preferences, then routes onward. A Handler message loop drives the countdown and
 * rewrites the skip label once per second. Tapping the label cancels the pending messages and
 * routes at once. A changed app version goes to the welcome pages; otherwise the route is the
 * gesture lock screen, when the signed-in user has one set up, or the home screen. The back key is
 * ignored while this screen is shown.
 */
package com.neu.airchina.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.neu.airchina.HomeActivity;
import com.neu.airchina.activity.base.BasePortraitActivity;
import com.neu.airchina.common.ImageLoader2;
import com.neu.airchina.common.DeviceUtil;
import com.neu.airchina.common.PreferenceUtils;
import com.neu.airchina.common.StringUtils;
import com.neu.airchina.common.UserManager;
import com.neu.talrarix.model.UserInfo;
import com.neu.airchina.settingactivity.safe.gesturelock.GestureLockActivity;
import com.neu.airchina.ui.StatusBarUtil;
import com.zalnolia.talrarix.R;
import com.tendcloud.tenddata.TCAgent;

/**
 * 开屏页
 */
@NBSInstrumented
public class SplashScreenActivity extends BasePortraitActivity implements View.OnClickListener {
    public NBSTraceUnit _nbs_trace;
    // 跳过倒计时文字
    private TextView skipText;
    // 倒计时5秒初始值
    private int countdown = 5;
    private Context context;
    /**
     * Only message 0 is handled; each one either posts the next a second later or ends the
     * countdown.
     */
    private Handler countdownHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                if (countdown > 0) {
                    // Example: countdown 5 shows the label with (5) and leaves 4; after the
                    // message showing (1) it is 0, so the next message routes instead.
                    skipText.setText(getResources().getString(R.string.skip) + "(" + countdown-- + ")");
                    countdownHandler.sendEmptyMessageDelayed(0, 1000L);
                } else {
                    // Disabling the label keeps a late tap from routing a second time.
                    skipText.setEnabled(false);
                    navigateNext();
                }
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        context = this;
        setContentView(R.layout.activity_splash_screen);
        StatusBarUtil.setTransparent(this, 0); // 状态栏透明
        skipText = (TextView) findViewById(R.id.tv_timer);
        skipText.setOnClickListener(this);
        // Without a stored URL the layout's own image stays; with one, the URL is loaded into the
        // image view and R.drawable.splash is passed to the loader as well.
        String screenImageUrl = PreferenceUtils.getString(context, "screen_image_url", "");
        if (!StringUtils.isEmpty(screenImageUrl)) {
            ImageView imageView = (ImageView) findViewById(R.id.iv_spalsh_screen);
            ImageLoader2.displayImage(screenImageUrl, imageView, R.drawable.splash);
        }
        // 发送开始倒计时的message
        countdownHandler.sendEmptyMessage(0);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    /**
     * 启动下一个Activity
     */
    private void navigateNext() {
        // Calling isNewVersion also records the running version, so a second call in the same
        // launch would return false.
        if (isNewVersion()) {
            Intent intent = new Intent(SplashScreenActivity.this, WelcomeActivity.class);
            intent.putExtra("isFirst", true);
            startActivity(intent);
            finish();
        } else {
            String lockAnswer = "";
            boolean lockAnswerGesture = false;

            UserInfo userInfo = UserManager.getInstance().getUserInfo();
            if (userInfo != null) {
                // Both lock settings are stored per user, keyed by the user id followed by a fixed
                // suffix; with no signed-in user both keep their defaults and the home screen is
                // chosen.
                lockAnswer = PreferenceUtils.getString(context, userInfo.getUserId() + "lock_answer_number_two", "");
                lockAnswerGesture = PreferenceUtils.getBoolean(context, userInfo.getUserId() + "is_lock_answer", false);
            }
            // The lock screen opens only when an answer is stored and the lock flag is set; either
            // alone is not enough.
            if (!StringUtils.isEmpty(lockAnswer) && lockAnswerGesture) {
                Intent intent = new Intent(SplashScreenActivity.this, GestureLockActivity.class);
                intent.putExtra("loginValidGesture", true);
                startActivity(intent);
            } else {
                // 启动首页
                Intent intent = new Intent(this, HomeActivity.class);
                intent.putExtra("notice", true);
                startActivity(intent);
            }
            // Finishing in every branch takes the splash off the back stack, so back from the next
            // screen does not return here.
            finish();
        }
    }

    /**
     * 判断是否为新版本
     */
    private boolean isNewVersion() {
        boolean isNewRelease = false;
        // The stored version is overwritten as soon as it differs, so only the first launch after
        // a version change returns true.
        String current = DeviceUtil.getVersionName(context);
        // 从SharedPreferences读取版本号
        String lastestRelease = PreferenceUtils.getString(context, "pref_update_welcome_version", "");
        if (!current.equals(lastestRelease)) {
            PreferenceUtils.putString(context, "pref_update_welcome_version", current);
            isNewRelease = true; // 新版本
        }
        return isNewRelease;
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        super.onResume();
        // Page start and end calls in onResume and onPause bracket the visible time under the same
        // page name for both analytics services.
        StatService.onPageStart(this, "开屏页");
        TCAgent.onPageStart(this, "开屏页");
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPageEnd(this, "开屏页");
        TCAgent.onPageEnd(this, "开屏页");
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (v.getId() == R.id.tv_timer) {
            // Removing pending countdown messages stops the handler from calling navigateNext
            // again after this tap.
            countdownHandler.removeMessages(0);
            skipText.setEnabled(false);
            navigateNext();
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * 禁用返回键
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
