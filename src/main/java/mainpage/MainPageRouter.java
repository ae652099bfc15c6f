/*
 * Chooses the first screen after launch from two flags: the privacy check from AppUtil and the app
 * type from AppTypeManager. navigate sends the user either to the privacy page or, through
 * startMain, to the elder or the standard home screen.
 */
package mainpage;

import android.app.Activity;

import androidx.appcompat.app.AppCompatActivity;

import com.talrarix.elder.home.ui.EHomeActivity;
import com.zalnolia.talrarix.unility.home.activity.HomeActivity;
import com.zalnolia.talrarix.unility.splash.activity.PrivacyClauseActivity;

import app.booking3.AppTypeManager;
import app.util.AppUtil;

/**
 * 启动页之后进入主页面：需要同意隐私政策时先进入隐私政策页，否则直接进入首页
 */
public class MainPageRouter {

    /**
     * 未同意（或有新版本的）隐私政策时需要引导
     */
    public static boolean shouldGuide() {
        return AppUtil.isPrivacyAgreementNeeded();
    }

    public static void navigate(Activity activity) {
        if (shouldGuide()) {
            PrivacyClauseActivity.launch(activity);
        } else {
            startMain(activity);
        }
    }

    /**
     * 首次进入首页（长辈版进入长辈版首页），并关闭当前页面
     */
    public static void startMain(Activity activity) {
        if (AppTypeManager.isElderApp()) {
            // The cast requires an AppCompatActivity caller on the elder path, while the standard
            // path accepts any Activity.
            EHomeActivity.launch((AppCompatActivity) activity, true, false);
        } else {
            HomeActivity.startHomeForFirstStart(activity);
        }
    }
}
