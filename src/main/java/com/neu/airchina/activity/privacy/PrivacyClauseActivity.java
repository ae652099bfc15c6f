/*
 * Shows the privacy terms at startup and, once the user confirms, records the accepted terms
 * version and routes on. The text comes from the "content" extra or a built-in string, and the
 * version comes from the "versionPrivacyClause" extra. On confirm, onClick goes to the splash
 * screen when an ad image URL is stored. Otherwise navigateAfterAgree picks the welcome page, the
 * gesture lock or the home page, using checkWelcomeVersionChanged and stored preferences. Back is
 * ignored, so the confirm button is the only way forward.
 */
package com.neu.airchina.activity.privacy;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.neu.airchina.HomeActivity;
import com.neu.airchina.activity.SplashScreenActivity;
import com.neu.airchina.activity.WelcomeActivity;
import com.neu.airchina.activity.base.BasePortraitActivity;
import com.neu.airchina.common.dialog.AlertDialogManager;
import com.neu.airchina.common.DeviceUtil;
import com.neu.airchina.common.PreferenceUtils;
import com.neu.airchina.common.StringUtils;
import com.neu.airchina.common.UserManager;
import com.neu.talrarix.model.UserInfo;
import com.neu.airchina.settingactivity.safe.gesturelock.GestureLockActivity;
import com.zalnolia.talrarix.R;

/**
 * 隐私条款页面
 */
@NBSInstrumented
public class PrivacyClauseActivity extends BasePortraitActivity implements View.OnClickListener {

    public NBSTraceUnit _nbs_trace;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
  // The NBS tracing calls bracket the body of onCreate and of each lifecycle override below; the
  // screen's own work sits between them.
  NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_clause);

        findViewById(R.id.tv_confirm).setOnClickListener(this);
        TextView textView = findViewById(R.id.tv_msg_info);
        String content = getIntent().getStringExtra("content");
        // A missing or empty "content" extra falls back to the bundled privacy text, so the screen
        // never opens blank.
        if (StringUtils.isEmpty(content)) {
            content = getString(R.string.string_privacy_info);
        }
        AlertDialogManager.getInstance().setLinkText(PrivacyClauseActivity.this, textView, content, false);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    /**
     * Left empty so the back key neither finishes this screen nor returns to whatever launched it.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    public void onClick(View v) {
    NBSActionInstrumentation.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.tv_confirm:
                // Stores the version passed in by the caller; if the extra is missing, 0 is saved.
                PreferenceUtils.saveInt(this, "pref_agree_privacy_clause_version", getIntent().getIntExtra("versionPrivacyClause", 0));
                String adImage = PreferenceUtils.getString(this, "screen_image_url", "");
                // A non-empty stored ad image URL sends the user to the splash screen first, and
                // this screen finishes at once; navigateAfterAgree is skipped.
                if (!StringUtils.isEmpty(adImage)) {
                    Intent intent = new Intent(PrivacyClauseActivity.this, SplashScreenActivity.class);
    startActivity(intent);
                    finish();
                    break;
                }
                navigateAfterAgree();
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    private void navigateAfterAgree() {
        // checkWelcomeVersionChanged also saves the current version, so the welcome page appears
        // only on the first confirm after an install or version change.
        if (checkWelcomeVersionChanged()) {
            Intent intent = new Intent(PrivacyClauseActivity.this, WelcomeActivity.class);  //启动欢迎页面
            intent.putExtra("isFirst", true);
            startActivity(intent);
            // Finish is delayed by one second after the next screen starts; the other branch does
            // the same.
            new Handler().postDelayed(new Runnable() {
                public void run() {
    finish();
                }
            }, 1000);
        } else {
            UserInfo userInfo = UserManager.getInstance().getUserInfo();
            String lockAnswer = "";
            boolean isLockAnswer = false;
            // Both preference keys are prefixed with the user ID, so with no logged-in user the
            // lock stays off and the home page opens.
            if (null != userInfo) {
                lockAnswer = PreferenceUtils.getString(this, userInfo.getUserId() + "lock_answer_number_two", "");
                isLockAnswer = PreferenceUtils.getBoolean(this, userInfo.getUserId() + "is_lock_answer", false);
            }
            // The gesture screen opens only when a lock answer is stored and the lock flag is
            // true; either one alone falls through to the home page.
            if (!StringUtils.isEmpty(lockAnswer) && isLockAnswer) {
                // 去 手势界面
                Intent intent = new Intent(PrivacyClauseActivity.this, GestureLockActivity.class);
                intent.putExtra("loginValidGesture", true);
                startActivity(intent);
            } else {
                Intent intent = new Intent(PrivacyClauseActivity.this, HomeActivity.class);
                intent.putExtra("notice", true);
                startActivity(intent);  //启动项目主页面
            }
            new Handler().postDelayed(new Runnable() {
                public void run() {
    finish();
                }
            }, 1000);
        }
    }

    /**
     * Compares the installed version name with the one saved in preferences and, when they differ,
     * overwrites the saved one before returning true. On a first launch the saved value defaults
     * to empty, so any non-empty version name counts as changed. A second call with no update in
     * between returns false.
     */
    private boolean checkWelcomeVersionChanged() {
        boolean isUpdate = false;
        String welcomeVersion = DeviceUtil.getVersionName(this);
        String localWelcomeVersion = PreferenceUtils.getString(this, "pref_update_welcome_version", "");
        if (!welcomeVersion.equals(localWelcomeVersion)) {
            PreferenceUtils.saveString(this, "pref_update_welcome_version", welcomeVersion);
            isUpdate = true;
        }
        return isUpdate;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
  NBSActionInstrumentation.onKeyDownAction(keyCode,  getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    protected void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    protected void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
