/*
 * Locks every screen that extends this activity to portrait and wraps its context with the
 * app-wide language setting. When the user comes back to the app after a pause, it does one of two
 * things. If at least five minutes have passed and the signed-in user has a gesture lock, it opens
 * the gesture check. Otherwise, if a background language-change flag is set, it clears the flag
 * and relaunches the app's entry screen. Both paths run only when the app session is initialized.
 */
package com.neu.airchina.activity.base;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

import com.neu.airchina.AppSession;
import com.neu.airchina.common.AppConstants;
import com.neu.airchina.common.DeviceUtil;
import com.neu.airchina.common.PreferenceUtils;
import com.neu.airchina.common.StringUtils;
import com.neu.airchina.common.UserManager;
import com.neu.airchina.common.language.LanguageHelper;
import com.neu.talrarix.model.UserInfo;
import com.neu.airchina.settingactivity.safe.gesturelock.GestureLockActivity;
import com.neu.airchina.ui.StatusBarUtil;

public class BasePortraitActivity extends AppCompatActivity {

    /**
     * 全局统一配置语言
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context here means resources and strings resolve in the chosen
        // language before any view is inflated.
        super.attachBaseContext(LanguageHelper.wrapContext(newBase));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        //设置全局竖屏
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Orientation is requested before super.onCreate, so the first layout pass already happens
        // in portrait.
        super.onCreate(savedInstanceState);
        DeviceUtil.collectDeviceInfo(this);
        StatusBarUtil.setColor(this, 0);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Compared against AppConstants.lastBackgroundTime below: 300000 ms is five minutes away
        // from the app.
        long currentTime = System.currentTimeMillis();
        boolean isBackgroundLang = PreferenceUtils.getBoolean(BasePortraitActivity.this,
                "is_background_change_system_lang", false);
        if (AppSession.isInitialized() && currentTime - AppConstants.lastBackgroundTime >= 300000L) {
            UserInfo userID = UserManager.getInstance().getUserInfo();
            if (userID != null) {
                // Both preference keys are prefixed with the user ID, so each account keeps its
                // own gesture data. The lock screen opens only when a stored answer exists and the
                // lock switch is on.
                String gestureStr = PreferenceUtils.getString(BasePortraitActivity.this, userID.getUserId() + "lock_answer_number_two", "");
                boolean gestureSetting = PreferenceUtils.getBoolean(BasePortraitActivity.this, userID.getUserId() + "is_lock_answer", false);
                if (!StringUtils.isEmpty(gestureStr) && gestureSetting) {
                    Intent intent = new Intent(BasePortraitActivity.this, GestureLockActivity.class);
                    intent.putExtra("loginValidGesture", true);
                    intent.putExtra("baseValidGesture", true);
                    startActivity(intent);
                }
            }
        } else if (AppSession.isInitialized() && isBackgroundLang) {
            // The flag is cleared before the relaunch, so the restart happens once per language
            // change rather than on every later onRestart.
            PreferenceUtils.putBoolean(BasePortraitActivity.this, "is_background_change_system_lang", false);
            Intent intent = getBaseContext().getPackageManager()
                    .getLaunchIntentForPackage(getPackageName());
            // FLAG_ACTIVITY_CLEAR_TOP removes the activities above the launch screen, so it is
            // rebuilt with the new language.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
    }

}
