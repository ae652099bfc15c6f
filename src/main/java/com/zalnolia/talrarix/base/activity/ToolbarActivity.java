/*
 * Base activity for the app's screens. On create it binds views, shows the home guide on
 * HomeActivity, runs the subclass hooks and then the VelvoLinHelper countdown. On destroy it
 * disposes the subscriptions registered for this activity and unbinds views. It overrides the two
 * restart checks of BaseActivity. The language-change check becomes a lock check that may refresh
 * the session and open the gesture or fingerprint dialog. The process-change check is skipped for
 * the splash, privacy and home screens.
 */
package com.zalnolia.talrarix.base.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.talrarix.base.model.user.UserInfo;
import com.talrarix.base.ui.BaseActivity;
import com.zalnolia.talrarix.common.dialogfragment.gesture.DialogLockCheckFragment;
import com.zalnolia.talrarix.common.utils.ObservableUtils;
import com.zalnolia.talrarix.common.utils.SharedPrefsUtils;
import com.zalnolia.talrarix.unility.home.activity.HomeActivity;
import com.zalnolia.talrarix.unility.splash.activity.PrivacyClauseActivity;
import com.zalnolia.talrarix.unility.splash.activity.SplashActivity;

import app.common.ActivityCounter;
import app.config.AppState;
import app.velvolin.VelvoLinHelper;
import app.session.SessionHelper;
import app.user.UserSession;

import guide.HomeGuideManager;

/**
 * Base screen: inflates getLayoutId4(), binds views, then calls handleIntent, initData and onViewsReady in that
 * order during onCreate.
 */
public abstract class ToolbarActivity extends BaseActivity {
    /**
     * Null when ButterKnife.bind threw during onCreate, so onDestroy checks it before unbinding.
     */
    private Unbinder unbinder;

    @Override
    public void restartIfLanguageChanged() {
        long now = System.currentTimeMillis();
        // 超过5分钟则校验手势/指纹解锁，超过40分钟先刷新会话
        if (ActivityCounter.Companion.getStartedCount() && now - AppState.timestamp >= 300000L) {
            // With no logged-in user nothing happens, neither the lock check nor the super call.
            UserInfo user = UserSession.getUserInfo();
            if (user != null) {
                if (now - AppState.timestamp >= 2400000L) {
                    SessionHelper.refreshSession(this);
                }
                boolean isNeedGesturePwd = false;
                // Both settings are keyed per user id, so switching accounts reads a different
                // lock setting. A non-empty stored lock value or an enabled fingerprint flag is
                // enough to open the dialog.
                String lockPwd = SharedPrefsUtils.getString(user.getUserId() + "lock_answer_number_two", "");
                boolean isOpenFingerPrint = SharedPrefsUtils.getBoolean("talrarix_finger_print" + user.getUserId(), false);
                if (!TextUtils.isEmpty(lockPwd) || isOpenFingerPrint) {
                    isNeedGesturePwd = true;
                }
                if (isNeedGesturePwd) {
                    DialogLockCheckFragment.open(this);
                }
            }
        } else {
            super.restartIfLanguageChanged();
        }
    }


    @SuppressLint("SourceLockedOrientationActivity")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, because binding looks up views in the
        // content view.
        setContentView(inflateLayout(getLayoutId4()));
        try {
            // A failed bind is only printed; onCreate still goes on to the hooks with unbound
            // fields.
            unbinder = ButterKnife.bind(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        initHomeFeature();
        initImmersionBar();
        handleIntent(getIntent());
        initData();
        onViewsReady();
        // Runs after onViewsReady, so subclass views are set up before the countdown is shown.
        VelvoLinHelper.showCountdownForActivity(this);
    }

    private void initHomeFeature() {
        if (this instanceof HomeActivity) {
            HomeGuideManager.getInstance().show(ToolbarActivity.this);
        }
    }

    @Override
    protected void onDestroy() {
        // Disposes before super.onDestroy, so no subscription callback reaches the activity while
        // it is torn down.
        ObservableUtils.disposeAll(this);
        super.onDestroy();
        try {
            // Unbinds after super.onDestroy; any exception from unbinding is swallowed.
            if (unbinder != null) unbinder.unbind();
        } catch (Exception ignored) {
        }
    }


    protected void initData() {

    }

    protected void onViewsReady() {

    }

    protected abstract void handleIntent(Intent intent);

    /**
     * The name the screens use for BaseActivity.isImmersionEnabled, the flag that setLoading sets.
     */
    public boolean getImmersionEnabled() {
        return isImmersionEnabled();
    }

    protected abstract int getLayoutId4();

    @Override
    public void restartIfProcessChanged() {
        // These three screens return early and never run the base process-change restart.
        if (this instanceof SplashActivity || this instanceof PrivacyClauseActivity || this instanceof HomeActivity)
            return;
        super.restartIfProcessChanged();
    }
}
