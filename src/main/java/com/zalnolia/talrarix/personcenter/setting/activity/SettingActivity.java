/*
 * Shows the settings screen and routes its taps: each clickable row either opens another screen or
 * the app store, shows a confirm dialog, or asks the VersionPresenter for data. handleIntent fills
 * the toolbar and rows, hides the security and logout rows when UserSession has no user info, and
 * creates the presenter that refreshData and the version row then use. The presenter reports back
 * through the VersionView callbacks onJsonLoaded, showNoUpdate and showVersion. Clicks arrive
 * through the SettingActivity_ViewBinding listeners, and the lifecycle overrides wrap each super
 * call with NBS tracing calls.
 */
package com.zalnolia.talrarix.personcenter.setting.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import app.util.UpdateChecker;

import com.talrarix.base.model.common.VersionModel;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.MvpBaseActivity;
import com.zalnolia.talrarix.common.dialogfragment.DialogConfirmFragment;
import com.zalnolia.talrarix.common.utils.ActivityNavigator;
import com.zalnolia.talrarix.common.utils.AnalyticsEvents;
import com.zalnolia.talrarix.common.utils.AppUtils;
import com.zalnolia.talrarix.common.utils.DeviceUtils;
import com.zalnolia.talrarix.common.utils.DialogUtils;
import com.zalnolia.talrarix.common.utils.LocaleUtils;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.utils.TicketUtils;
import com.zalnolia.talrarix.common.utils.ToastUtils;
import com.zalnolia.talrarix.common.utils.ToolbarUtils;
import com.zalnolia.talrarix.common.widget.textview.AirSimpleTextView;
import com.zalnolia.talrarix.common.widget.textview.SimpleTextView;
import com.zalnolia.talrarix.common.widget.togglebutton.AirMsgPushButton;
import com.zalnolia.talrarix.common.widget.togglebutton.AirRecommendButton;
import com.zalnolia.talrarix.common.widget.togglebutton.AirTravelProtectButton;
import com.zalnolia.talrarix.model.dialog.DialogInfoModel;
import com.zalnolia.talrarix.unility.welcome.activity.WelcomeActivity;

import java.math.BigDecimal;

import app.user.UserSession;

import version.VersionView;

import app.version.VersionPresenter;

import org.json.JSONObject;

/**
 * 描述：    设置界面
 */
@NBSInstrumented
public class SettingActivity extends MvpBaseActivity<VersionPresenter> implements VersionView {
    /**
     * The view fields are assigned by SettingActivity_ViewBinding and set back to null by its
     * unbind, so they hold views only between those two points.
     */
    @BindView(R.id.iv_toolbar_back)
    ImageView iv_toolbar_back;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_toolbar_title)
    TextView tv_toolbar_title;
    @BindView(R.id.tv_language)
    AirSimpleTextView tv_language;
    @BindView(R.id.tv_push_setting)
    AirMsgPushButton tv_push_setting;
    @BindView(R.id.tv_safe_setting)
    SimpleTextView tv_safe_setting;
    @BindView(R.id.tv_function_introduction)
    SimpleTextView tv_function_introduction;
    @BindView(R.id.tv_login_out)
    TextView tv_login_out;
    @BindView(R.id.tv_clear_cache)
    AirSimpleTextView tv_clear_cache;
    @BindView(R.id.button_travel)
    AirTravelProtectButton button_travel;
    @BindView(R.id.button_recommend)
    AirRecommendButton button_recommend;

    /**
     * Starts this screen through ActivityNavigator with no extras, which is why handleIntent reads
     * nothing from its intent argument.
     */
    public static void launch(Activity activity) {
        ActivityNavigator.startActivity(activity, SettingActivity.class);
    }

    @Override
    public void onJsonLoaded(JSONObject json) {
        // optString never returns null, so a missing key still reaches setChecked as a non-null
        // string rather than throwing.
        String recommend = json.optString("personalCode");
        String travel = json.optString("travelCode");
        button_travel.setChecked(travel);
        button_recommend.setChecked(recommend);
    }

    @Override
    public void showNoUpdate() {
        // Presenter callback that shows a toast with the fgmtd_5 string.
        ToastUtils.showTextToast(getString(R.string.fgmtd_5));
    }

    @Override
    protected int getLayoutId4() {
        // The views that SettingActivity_ViewBinding looks up by id must exist in this layout, or
        // binding throws.
        return R.layout.activity_setting;
    }

    @Override
    protected void handleIntent(Intent intent) {
        // Despite its name, this hook does the screen setup: toolbar title, row texts, and the
        // activity reference for the two toggle buttons.
        ToolbarUtils.setupToolbarWithTitle(this, toolbar, iv_toolbar_back, tv_toolbar_title, getString(R.string.fsta_336));
        tv_language.setContentText(getString(R.string.set_1));
        button_travel.setActivity(this);
        button_recommend.setActivity(this);
        // Without user info the security and logout rows are hidden, so confirmLogout is reachable
        // only when a user was present at setup.
        if (UserSession.getUserInfo() == null) {
            tv_safe_setting.setVisibility(View.GONE);
            tv_login_out.setVisibility(View.GONE);
        }
        // The cache row starts with the text from AppUtils.getChannelName; confirming the
        // clear-cache dialog later replaces it with "0KB".
        tv_clear_cache.setContentText(AppUtils.getChannelName(this));
        // The presenter is assigned only here, so refreshData and the new-version tap need
        // handleIntent to have run first, or they dereference null.
        presenter = new VersionPresenter();
    }

    @Override
    protected void refreshData() {
        // Asks the presenter to load user data.
        presenter.loadUserInfo();
    }

    /**
     * One handler serves all nine listed ids; every branch but logout first records the row name
     * with AnalyticsEvents, and logout records its own label inside confirmLogout.
     */
    @OnClick({R.id.tv_language, R.id.tv_clear_cache, R.id.tv_safe_setting, R.id.tv_function_introduction, R.id.tv_score, R.id.tv_new_version, R.id.tv_about_us, R.id.tv_private, R.id.tv_login_out})
    public void onClick(View v) {
        // Each branch returns normally, so the exit call below runs for every tap, including ids
        // that match no case.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.tv_about_us://关于我们
                AnalyticsEvents.trackSettingAddressClick("关于我们");
                AboutUsActivity.start(this);
                break;
            case R.id.tv_clear_cache://清除缓存
                AnalyticsEvents.trackSettingAddressClick("清除缓存");
                // Nothing is cleared until the user confirms; cancel has no body.
                DialogUtils.showConfirm(this, new DialogInfoModel(getString(R.string.chinaair_v235_107_01), getString(R.string.chinaair_v235_107_02)), new DialogConfirmFragment.ConfirmListener() {
                    @Override
                    public void onConfirm() {
                        // After AppUtils.initialize the row is set to the fixed text "0KB" rather
                        // than re-read.
                        AppUtils.initialize(SettingActivity.this);
                        tv_clear_cache.setContentText("0KB");
                    }

                    @Override
                    public void cancel() {

                    }
                });
                break;
            case R.id.tv_function_introduction://功能介绍
                AnalyticsEvents.trackSettingAddressClick("功能介绍");
                WelcomeActivity.start(this);
                break;
            case R.id.tv_language://选择语言
                AnalyticsEvents.trackSettingAddressClick("语言选择");
                LanguageSelectActivity.start(this);
                break;
            case R.id.tv_login_out://登出
                confirmLogout();
                break;
            case R.id.tv_new_version:
                AnalyticsEvents.trackSettingAddressClick("新版本检测");
                // Uses the presenter created in handleIntent.
                presenter.checkVersion();
                break;
            case R.id.tv_private:
                AnalyticsEvents.trackSettingAddressClick("隐私");
                PrivacyInfoActivity.start(this);
                break;
            case R.id.tv_safe_setting://安全设置
                AnalyticsEvents.trackSettingAddressClick("安全设置");
                SafeSetActivity.start(this);
                break;
            case R.id.tv_score://评分
                AnalyticsEvents.trackSettingAddressClick("给软件评分");
                DeviceUtils.openAppStore(this);
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void onBackPressed() {
        // Tracks the back tap before super.onBackPressed closes the screen.
        AnalyticsEvents.trackSettingBackClick();
        super.onBackPressed();
    }

    private void confirmLogout() {
        // The label joins "A::", the result of TicketUtils.formatCharsSpaced on "talrarix-" plus
        // UserSession.getZiYinNo(), and "_B::退出当前账户".
        AnalyticsEvents.trackSettingAddressClick("A::" + TicketUtils.formatCharsSpaced("talrarix-" + UserSession.getZiYinNo()) + "_B::退出当前账户");
        // Logout happens only on confirm; cancel leaves the session and the screen untouched.
        DialogUtils.showConfirm(this, new DialogInfoModel(getString(R.string.alert_logout), getString(R.string.chinaair_v235_113_01)), new DialogConfirmFragment.ConfirmListener() {
            @Override
            public void onConfirm() {
                // The logout runs before finish, so the screen is closed only after that
                // call returns.
                UserSession.logoutWithServer(SettingActivity.this);
                finish();
            }

            @Override
            public void cancel() {
            }
        });
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        // Runs on every resume, unlike the travel and recommend buttons, which get the activity
        // once in handleIntent.
        tv_push_setting.setActivity(this);
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void showVersion(VersionModel model) {
        // Picks one of three title fields by locale: Chinese first, then Japanese, otherwise the
        // third.
        String title = LocaleUtils.isChineseLocale() ? model.d :
                LocaleUtils.isJapaneseLocale() ? model.dj : model.de;


        // BigDecimal parses the installed version and throws NumberFormatException if the string
        // is not a plain decimal number.
        String Version = DeviceUtils.getAppVersionCode();
        BigDecimal bdVersion = new BigDecimal(Version);
        // Both remote versions pass through StringUtils2.toDisplayNumber before parsing, and the
        // same parse rule applies to what it returns.
        BigDecimal bdNew_Version = new BigDecimal(StringUtils2.toDisplayNumber(model.new_version));
        BigDecimal bdNew_handle_Version = new BigDecimal(StringUtils2.toDisplayNumber(model.new_handle_version));

        // BigDecimal compares by value, ignoring scale: with installed "3.5", a remote "3.50"
        // gives 0 and no update is offered, while "3.6" gives 1 and the dialog opens. Either
        // remote version being greater is enough.
        if (bdNew_Version.compareTo(bdVersion) == 1
                || bdNew_handle_Version.compareTo(bdVersion) == 1) {
            // Captured as a final local so the dialog listener can read it after showVersion
            // returns; only the exact string "1" counts as forced.
            boolean forceUpdate = "1".equals(model.f);
            DialogUtils.showConfirm(this, new DialogInfoModel(title,
                    getString(R.string.f34_1_1), getString(R.string.common_0008)), new DialogConfirmFragment.ConfirmListener() {

                @Override
                public void onConfirm() {
                    // Passes model.u to UpdateChecker.openUrl; the cancel branch below has no body
                    // whether or not the update is forced.
                    UpdateChecker.openUrl(model.u, SettingActivity.this);
                    // 强制更新时 打开更新地址后 关闭当前页面
                    if (forceUpdate) {
                        finish();
                    }
                }

                @Override
                public void cancel() {
                }
            });
        } else {
            // Shown when neither remote version is greater than the installed one.
            DialogUtils.showAlertMessage(this, getString(R.string.fsta_338));
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Tracing starts before super.onCreate and is closed after it, so the base class's
        // creation work falls inside the traced span.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(bundle);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only records the key; the return value from super is passed through unchanged.
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
        // The begin and end calls bracket super.onRestart so its work is timed.
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onStart() {
        // Reports the start before super.onStart and closes the measurement after it.
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        // Reports the stop before delegating to super.onStop.
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }

}
