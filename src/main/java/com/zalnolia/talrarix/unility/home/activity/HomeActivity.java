/*
 * Hosts the app's five bottom tabs and the start-up work that runs on the home screen. A
 * RadioGroup drives tab switching: each check change goes through onCheckedChanged, which shows or
 * lazily adds the fragment whose tag sits at the same index in fragmentTags, clears badges and
 * sends analytics. handleIntent builds the AppDataPresenter and registers a connectivity receiver,
 * and refreshData starts the presenter's loads, whose results come back through the HomeView
 * callbacks to show version, notice and alert dialogs. On resume, values left in SessionStore are
 * routed to a screen by handleDeepLink and then cleared. A Wi-Fi check loop toggles the network
 * hint view and retries a bounded number of times.
 */
package com.zalnolia.talrarix.unility.home.activity;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.BounceInterpolator;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.config.SessionStore;

import butterknife.BindView;
import butterknife.OnClick;

import app.util.NotificationHelper2;
import app.util.AppUtil;
import app.util.UpdateChecker;

import com.talrarix.base.air.AirRouter;
import com.talrarix.base.model.common.DbUrlModel;
import com.talrarix.base.model.common.VersionModel;
import com.talrarix.base.model.router.RouterModel;
import com.talrarix.base.model.user.UserInfo;
import com.talrarix.base.service.JsonDownloadService;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.MvpBaseActivity;
import com.zalnolia.talrarix.changedate.normal.activity.ChangeDateAddTravelActivity;
import com.zalnolia.talrarix.changedate.normal.activity.ChangeDateSelectTravelActivity;
import com.zalnolia.talrarix.common.dialogfragment.DialogConfirmFragment;
import com.zalnolia.talrarix.common.dialogfragment.DialogWebViewFragment;
import com.zalnolia.talrarix.common.dialogfragment.DialogYearImageFragment;
import com.zalnolia.talrarix.common.dialogfragment.gesture.DialogLockCheckFragment;
import com.zalnolia.talrarix.common.dialogfragment.home.DialogAreaHomeFragment;
import com.zalnolia.talrarix.common.dialogfragment.home.DialogEtctAlertFragment;
import com.zalnolia.talrarix.common.dialogfragment.home.DialogNoticeAlertFragment;
import com.zalnolia.talrarix.common.dialogfragment.home.DialogTCLJFragment;
import com.zalnolia.talrarix.common.utils.AnalyticsEvents;
import com.zalnolia.talrarix.common.utils.AnalyticsUtils;
import com.zalnolia.talrarix.common.utils.DateUtils;
import com.zalnolia.talrarix.common.utils.DensityUtils2;
import com.zalnolia.talrarix.common.utils.DeviceUtils;
import com.zalnolia.talrarix.common.utils.DialogUtils;
import com.zalnolia.talrarix.common.utils.IntentUtils2;
import com.zalnolia.talrarix.common.utils.InstanceProvider;
import com.zalnolia.talrarix.common.utils.JsonUtils;
import com.zalnolia.talrarix.common.utils.ListUtils;
import com.zalnolia.talrarix.common.utils.LocaleUtils;
import com.zalnolia.talrarix.common.utils.LogUtils2;
import com.zalnolia.talrarix.common.utils.PreferenceUtils2;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.utils.ToastUtils;
import com.zalnolia.talrarix.common.utils.UrlBuilder;
import com.zalnolia.talrarix.common.utils.ViewUtils;
import com.zalnolia.talrarix.find.kill_second.activity.AldaTraActivity;
import com.zalnolia.talrarix.find.snapshot.activity.SnapSquareActivity;
import com.zalnolia.talrarix.model.WebViewModel;
import com.zalnolia.talrarix.model.dialog.DialogInfoModel;
import com.zalnolia.talrarix.model.home.HomeNoticeModel;
import com.zalnolia.talrarix.model.home.NoticeMessageModel;
import com.zalnolia.talrarix.model.travel.FlightTravelModel;
import com.zalnolia.talrarix.personcenter.coupon.activity.CouponActivity;
import com.zalnolia.talrarix.personcenter.gold_center.activity.GoldCenterActivity;
import com.zalnolia.talrarix.personcenter.login.activity.LoginActivity;
import com.zalnolia.talrarix.ticketbook.activity.TicketBookQryActivity;
import com.zalnolia.talrarix.travel.activity.TravelFlightModleActivity;
import com.zalnolia.talrarix.travelservice.flightdelaycertificate.activity.MibeRioSearchActivity;
import com.zalnolia.talrarix.unility.home.fragment.FhzyFragment;
import com.zalnolia.talrarix.unility.home.fragment.FindFragment;
import com.zalnolia.talrarix.unility.home.fragment.HomeFragment;
import com.zalnolia.talrarix.unility.home.fragment.MineFragment;
import com.zalnolia.talrarix.unility.home.travel.TravelFragment1;
import com.zalnolia.talrarix.unility.web.activity.WebViewActivity;

import app.network.rx.RxTaskHelper;
import app.main.AppDataPresenter;
import app.home.HomeActions;
import app.session.SessionHelper;
import app.user.UserSession;
import app.constants.CalendarCache;
import app.common.ActivityCounter;
import app.booking3.AppTypeManager;
import com.zalnolia.talrarix.unility.airnetwork.AirNetworkActivity;
import app.wifi.WifiConnectionReceiver;
import travelservice.ServiceMenuRouter;
import listener.SpecialConfirmListener;
import listener.ActionCallback2;
import ui.HomeView;

import java.math.BigDecimal;
import java.net.URLDecoder;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Registered for ARouter under this path; the NBS annotation pairs with the NBS instrumentation
 * calls made in the lifecycle and input methods below.
 */
@Route(path = "/app/HomeActivity")
@NBSInstrumented
public class HomeActivity extends MvpBaseActivity<AppDataPresenter> implements HomeView,
        DialogEtctAlertFragment.SurveyListener, RadioGroup.OnCheckedChangeListener, WifiConnectionReceiver.WifiStateListener {

    @BindView(R.id.btn_flight_model)
    TextView btn_flight_model;
    @BindView(R.id.rg_travel_button)
    RadioGroup rg_button;
    @BindView(R.id.rb_home)
    RadioButton rb_home;
    @BindView(R.id.rb_travel)
    RadioButton rb_travel;
    @BindView(R.id.rb_find)
    RadioButton rb_find;
    @BindView(R.id.rb_mine)
    RadioButton rb_mine;
    @BindView(R.id.tv_air_network)
    TextView tv_air_network;
    /**
     * Time in milliseconds of the last back press that showed the exit toast. Because it starts at
     * 0, the first press on the home tab always shows the toast.
     */
    private long lastBackPressTime = 0;
    /**
     * Built and registered by registerNetworkReceiver. receiverRegistered records whether it is
     * currently registered, so it is never registered twice or unregistered while not registered.
     */
    private WifiConnectionReceiver connectivityReceiver;
    private boolean receiverRegistered = false;
    /**
     * Calls registerNetworkReceiver when a delivered intent carries extras and the presenter
     * already exists.
     */
    private final BroadcastReceiver refreshReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(android.content.Context context, Intent intent) {
            if (intent.getExtras() != null && presenter != null) {
                registerNetworkReceiver();
            }
        }
    };
    /**
     * Fragment tags by tab index. Position i must match child i of rg_button and the index chosen
     * in onCheckedChanged, because showTabFragment looks fragments up and adds them under these
     * tags.
     */
    private final String[] fragmentTags = {"air_home", "air_travel", "air_find", "air_fhzy", "air_mine"};
    /**
     * Remaining retries for the failing home data check. It is reset to RETRY_COUNT on a connected
     * callback and decremented on each failure in onTalraRixWifi.
     */
    private int networkRetryCount = RETRY_COUNT;
    private static final int RETRY_COUNT = 5;

    /**
     * With FLAG_ACTIVITY_CLEAR_TOP, starting this intent removes the activities above an existing
     * HomeActivity in the task.
     */
    public static Intent createIntent(Context context) {
        Intent intent = new Intent(context, HomeActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return intent;
    }

    /**
     * The id check limits the action to the network hint view; the NBS enter and exit calls
     * bracket the handling.
     */
    @OnClick(R.id.tv_air_network)
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        int i = view.getId();
        if (i == R.id.tv_air_network) {
            AirNetworkActivity.launchAfterLoginCheck(this);
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * A non-blank phone in the returned JSON is treated as a login response and handed to
     * SessionHelper. Otherwise the login screen is opened for a result.
     */
    @Override
    public void onUserJson(JSONObject object) {
        if (!TextHelper.isBlankOrNull(object.optString("phone"))) {
            SessionHelper.handleLoginResponse(this, object);
        } else {
            LoginActivity.startLoginForResult(this);
        }
    }

    @Override
    public void openWebUrl(String url) {
        WebViewActivity.startWithUrl(this, url);
    }

    /**
     * Swaps the top drawable of the mine tab between the marked and plain selector. The 0 values
     * leave the left, right and bottom slots without a drawable.
     */
    public void setMineTabIcon(boolean residueFend) {
        rb_mine.setCompoundDrawablesWithIntrinsicBounds(0, residueFend ?
                R.drawable.selector_home_fragment_mine_icon_m : R.drawable.selector_home_fragment_mine_icon, 0, 0);
    }

    /**
     * Sets all three tab badges in one call: travel, find, then mine.
     */
    public void setTabIcons(boolean countFresh, boolean fRedDot, boolean residueFend) {
        setTravelTabIcon(countFresh);
        setFindTabIcon(fRedDot);
        setMineTabIcon(residueFend);
    }

    /**
     * Checks the radio button at tabIndex, which fires onCheckedChanged and so switches the
     * fragment. For example, 2 selects the find tab. tabIndex must be a valid child index of
     * rg_button.
     */
    public void selectTab(int tabIndex) {
        ((RadioButton) rg_button.getChildAt(tabIndex)).setChecked(true);
    }

    @Override
    public void onSurveyInfo(Map<String, Object> map) {
        presenter.loadSurvey(map);
    }

    /**
     * If the button is already visible the call returns, so the dialog is not shown again until
     * hideFlightModelButton hides the button. This path also starts network monitoring, which
     * hideFlightModelButton stops.
     */
    @Override
    public void showFlightModelButton(FlightTravelModel.FlightModelInfo info) {
        if (btn_flight_model.getVisibility() == View.VISIBLE) {
            return;
        }
        btn_flight_model.setVisibility(View.VISIBLE);
        DialogUtils.showFlightModelDialog(this, info);
        btn_flight_model.setOnClickListener(v -> openFlightModel(info, v));
        registerNetworkReceiver();
    }

    private void openFlightModel(FlightTravelModel.FlightModelInfo info, View view) {
        TravelFlightModleActivity.launch(this, info.getFlightNum(), info.getDep_code(), info.getArr_code());
    }

    /**
     * A blank message shows nothing and dismisses all dialogs through InstanceProvider. Otherwise
     * a non-cancelable alert is shown, and its confirm runs a version check.
     */
    @Override
    public void showMessageDialog(String msg) {
        if (TextHelper.isBlankOrNull(msg)) {
            InstanceProvider.getInstance().dismissAllDialogs();
            return;
        }
        DialogInfoModel info = new DialogInfoModel(msg, getString(R.string.confirm_dialog_got_it));
        info.isCancel = false;
        DialogUtils.showAlertWithCallback(this, info, this::onAlertConfirmed);
    }

    private void onAlertConfirmed() {
        // Passes true, whereas the first-start check in refreshData passes false.
        presenter.checkVersionUpdate(true);
    }

    /**
     * Maps the checked button id to a tab index and an analytics label. An id outside the five
     * cases leaves index 0 and an empty label. The steps below then run in order: grey filter,
     * fragment switch, badge clearing, network hint refresh and the bottom-navigation event.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        String buriedNode = "";
        int index = 0;
        switch (checkedId) {
            case R.id.rb_home:
                buriedNode = "首页";
                index = 0;
                break;
            case R.id.rb_travel:
                // Only the travel tab sends this extra custom event.
                AnalyticsUtils.trackCustomEvent(10);
                buriedNode = "行程";
                index = 1;
                break;

            case R.id.rb_find:
                buriedNode = "发现";
                index = 2;
                break;
            case R.id.rb_fhzy:
                index = 3;
                buriedNode = "凤凰知音";
                break;
            case R.id.rb_mine:
                buriedNode = "个人中心";
                index = 4;
                break;
        }
        // The second argument is true only when the home tab is selected.
        AppUtil.applyGreyFilter(getWindow(), (index == 0), false);
        HomeActivity.this.showTabFragment(index);
        HomeActivity.this.onTabSelected(index);
        HomeActivity.this.refreshNetworkStatus(index);
        AnalyticsEvents.trackNavigationBottomClick(buriedNode);
    }

    /**
     * Only the home tab reapplies the hint state. The tag written by setNetworkVisible holds the
     * last value shown, and a missing tag counts as hidden.
     */
    private void refreshNetworkStatus(int index) {
        if (index == 0) {
            Object tag = tv_air_network.getTag();
            boolean networkStatus = (tag != null) && (boolean) tag;
            setNetworkStatusAsync(networkStatus);
        }
    }

    /**
     * 异步设置网络状态
     * @param status 是否显示网络提示
     */
    private void setNetworkStatusAsync(boolean status) {
        // Every hint visibility change, from tab switches and from the Wi-Fi callbacks, is routed
        // through RxTaskHelper.subscribeOnMain here.
        RxTaskHelper.subscribeOnMain(this, () -> setNetworkVisible(status));
    }

    /**
     * Opening a tab clears its badge. Travel clears the travel icon. Find clears the find icon and
     * saves the current time as a 14-digit yyyyMMddHHmmss string under a key ending in the user
     * id. Other indices change nothing.
     */
    private void onTabSelected(int index) {
        if (index == 1) {
            setTravelTabIcon(false);
        } else if (index == 2) {
            setFindTabIcon(false);
            PreferenceUtils2.putString("home_find_time" + UserSession.getUserId(),
                    DateUtils.getNowDate(new SimpleDateFormat("yyyyMMddHHmmss")));//将当前时间存入本地
        }
    }

    /**
     * In one transaction, hides every existing tab fragment except the target. It then adds the
     * target under its tag if it does not exist yet, or bounces its tab button if it does, and
     * finally shows it and commits. Example: the first switch from home to find hides air_home and
     * adds a new FindFragment tagged air_find; switching back shows air_home again with a bounce.
     */
    private void showTabFragment(int index) {
        trackTabClick(index);
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        Fragment targetFragment = null;
        // Fragments that have not been created yet are skipped, so only tabs visited before get
        // hidden.
        for (int i = 0; i < fragmentTags.length; i++) {
            Fragment fragment = fragmentManager.findFragmentByTag(fragmentTags[i]);
            if (fragment == null) {
                continue;
            }
            if (index == i) {
                targetFragment = fragment;
            } else {
                transaction.hide(fragment);
            }
        }

        if (targetFragment == null) {
            if (index == 0) {
                targetFragment = new HomeFragment();
            } else if (index == 1) {
                targetFragment = new TravelFragment1();
            } else if (index == 2) {
                targetFragment = new FindFragment();
            } else if (index == 3) {
                targetFragment = new FhzyFragment();
            } else if (index == 4) {
                targetFragment = new MineFragment();
            }
            // The new fragment goes into R.id.fLayout under the tag of its index, so the next
            // lookup by tag finds it instead of creating another.
            transaction.add(R.id.fLayout, targetFragment, fragmentTags[index]);
        } else {
            animateTabBounce(rg_button.getChildAt(index));
        }
        transaction.show(targetFragment).commit();
    }

    /**
     * Moves the view up 5 dp over 250 ms, then back to 0 over 350 ms with a bounce, playing the
     * two steps one after the other. DensityUtils2 converts the 5 dp to pixels.
     */
    private void animateTabBounce(View view) {
        final int px = DensityUtils2.dpToPx(5);
        ObjectAnimator moveButtonAnimationFrame1 = ObjectAnimator.ofFloat(view, "translationY", 0, -px);
        ObjectAnimator moveButtonAnimationFrame2 = ObjectAnimator.ofFloat(view, "translationY", -px, 0);
        moveButtonAnimationFrame1.setDuration(250);
        moveButtonAnimationFrame2.setDuration(350);
        moveButtonAnimationFrame2.setInterpolator(new BounceInterpolator());
        AnimatorSet set = new AnimatorSet();
        set.playSequentially(moveButtonAnimationFrame1, moveButtonAnimationFrame2);
        set.start();
    }

    /**
     * Hides the keyboard, then starts this screen and finishes the caller through IntentUtils2.
     */
    public static void start(Activity activity) {
        ViewUtils.hideKeyboard(activity);
        IntentUtils2.startActivityAndFinish(activity, HomeActivity.class);
    }

    /**
     * position is delivered as the selectPosition extra. -2 marks a first-start launch and uses
     * only CLEAR_TOP. Any other value adds SINGLE_TOP, so an existing top instance can receive the
     * intent in onNewIntent, which switches tabs only for values of 0 or more.
     */
    public static void startAtPosition(Activity activity, int position) {
        ViewUtils.hideKeyboard(activity);
        Intent intent = new Intent(activity, HomeActivity.class);
        if (position == -2) {
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("firstStartActivity", true);
        } else {
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        }
        intent.putExtra("selectPosition", position);
        activity.startActivity(intent);
        activity.finish();
    }

    /**
     * Same steps as start.
     */
    public static void startHome(Activity context, boolean isLogin) {
        ViewUtils.hideKeyboard(context);
        IntentUtils2.startActivityAndFinish(context, HomeActivity.class);
    }

    /**
     * Starts this screen through IntentUtils2.startActivityNewTask, without hiding the keyboard or
     * finishing the caller.
     */
    public static void startHomeReordered(Activity activity) {
        IntentUtils2.startActivityNewTask(activity, HomeActivity.class);
    }

    /**
     * 首次启动
     */
    public static void startHomeForFirstStart(Activity activity) {
        ViewUtils.hideKeyboard(activity);
        Intent intent = new Intent(activity, HomeActivity.class);
        // The firstStartActivity extra makes checkFirstStartLock consider the lock dialog, and
        // makes refreshData and onVersionChecked run their first-start loads.
        intent.putExtra("firstStartActivity", true);
        activity.startActivity(intent);
        activity.finish();
    }

    /**
     * 首次开启指纹后启动
     */
    public static void startHomeForFingerUnlock(Activity activity) {
        ViewUtils.hideKeyboard(activity);
        Intent intent = new Intent(activity, HomeActivity.class);
        intent.putExtra("firstStartActivity", true);
        // With isFirstOpenFinger true, the fingerprint setting alone no longer triggers the lock
        // dialog in checkFirstStartLock; a stored second lock answer still does.
        intent.putExtra("isFirstOpenFinger", true);
        activity.startActivity(intent);
        activity.finish();
    }

    /**
     * Sends one event for tabs 0 to 2 and two events for tabs 3 and 4; any other index sends
     * nothing.
     */
    private void trackTabClick(int index) {
        if (index == 0) {
            AnalyticsUtils.trackEvent("SY9");
        } else if (index == 1) {
            AnalyticsUtils.trackEvent("SY10");
        } else if (index == 2) {
            AnalyticsUtils.trackEvent("SY11");
        } else if (index == 3) {
            AnalyticsUtils.trackEvent("HY1");
            AnalyticsUtils.trackEvent("SY12");
        } else if (index == 4) {
            AnalyticsUtils.trackEvent("HY2");
            AnalyticsUtils.trackEvent("SY13");
        }
    }

    /**
     * Layout that supplies the tab buttons, the flight mode button, the network hint and the
     * fLayout fragment container.
     */
    @Override
    protected int getLayoutId4() {
        return R.layout.activity_home2;
    }

    /**
     * The lock check and tab setup run before the presenter exists; initTabs checks the home
     * button, which shows the home fragment through onCheckedChanged. The presenter is then
     * created and attached. After that the receiver is registered, and the current process id is
     * stored under talrarix_processId.
     */
    @Override
    protected void handleIntent(Intent intent) {
        checkFirstStartLock();
        initTabs();
        // 初始化 Presenter
        presenter = new AppDataPresenter();
        presenter.attachView(this);

        pageName = "SY1";
        // 注册网络监听
        registerNetworkReceiver();
        DeviceUtils.initAppAndPush(this);
        DeviceUtils.getScreenWidthRefreshed(this, true);
        PreferenceUtils2.putInt("talrarix_processId", android.os.Process.myPid());
    }

    /**
     * Acts only on a first start. With a signed-in user, the lock dialog opens when a second lock
     * answer is stored, or when fingerprint is on and the launch did not come from
     * startHomeForFingerUnlock. Without a user nothing opens. The app type is set to NORMAL in
     * every case.
     */
    private void checkFirstStartLock() {
        boolean isFirstStart = getIntent().getBooleanExtra("firstStartActivity", false);
        boolean flag;
        if (isFirstStart) {
            flag = getIntent().getBooleanExtra("isFirstOpenFinger", false);
            UserInfo userInfo = UserSession.getUserInfo();
            if (userInfo != null) {
                String second = PreferenceUtils2.getString(userInfo.getUserId() + "lock_answer_number_two", "");
                boolean finger = PreferenceUtils2.getBoolean("talrarix_finger_print" + userInfo.getUserId(), false);
                // Example: no stored answer, fingerprint true and isFirstOpenFinger true give
                // false || (true && false), which is false, so no dialog opens.
                flag = !TextHelper.isBlankOrNull(second) || (finger && !flag);
            } else {
                flag = false;
            }
            if (flag) {
                // 需要进行手势校验
                DialogLockCheckFragment.open(this);
            }
        }
        AppTypeManager.setAppType("NORMAL");
    }

    private void initTabs() {
        // The listener is set before the home button is checked, so a check change here goes
        // through onCheckedChanged.
        rg_button.setOnCheckedChangeListener(this);
        rb_home.setChecked(true);
    }

    /**
     * First-start launches also check the version without forcing, cancel the notification and
     * load push options. Page config loads only for a logged-in user. The remaining four loads and
     * the SY1 event run on every call.
     */
    @Override
    protected void refreshData() {
        if (getIntent().getBooleanExtra("firstStartActivity", false)) {
            presenter.checkVersionUpdate(false);
            NotificationHelper2.INSTANCE.cancelNotification(this);
            presenter.loadPushOptions();
        }
        if (UserSession.isLogin()) {
            presenter.loadPageConfig();
        }
        presenter.loadTicketTip();
        presenter.checkDbUpdate();
        presenter.loadScreenAd();
        presenter.requestCheck();
        AnalyticsUtils.trackEventAsync("SY1");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 10000 with RESULT_OK shows the image dialog, using the url extra
        // returned in data.
        if (resultCode == RESULT_OK && requestCode == 10000) {
            String url = data.getStringExtra("url");
            DialogYearImageFragment.show(this, url);
        }
    }

    /**
     * A back press on any other tab returns to home instead of leaving. On home, a press more than
     * 3000 ms after the recorded time shows the exit toast and records the new time; a press
     * within 3000 ms finishes. Example: toast at t, then a press at t+2000 finishes, while a press
     * at t+4000 shows the toast again.
     */
    @Override
    public void onBackPressed() {
        if (rg_button.getCheckedRadioButtonId() != R.id.rb_home) {
            rb_home.setChecked(true);
            return;
        }
        long curTime = System.currentTimeMillis();
        if (curTime - lastBackPressTime > 3000) {
            lastBackPressTime = curTime;
            String texFormat = getString(R.string.back_press_exit);
            ToastUtils.showTextToast(texFormat);
        } else {
            finish();
        }
    }

    @Override
    public void downloadUrls(List<DbUrlModel> dbList) {
        // Hands the list of database download entries to JsonDownloadService.
        JsonDownloadService.start(this, dbList);
    }

    // 处理通知
    @Override
    public void onPushMessage(String message) {
        // Blank messages are dropped before reaching NotificationHelper2.
        if (!TextHelper.isBlankOrNull(message)) {
            NotificationHelper2.INSTANCE.onPushReceived(this, message);
        }
    }

    /**
     * Picks the update text for the device language: d for Chinese, dj for Japanese, dk for Korean
     * and de for anything else. It compares versions as decimals and shows the dialog only when
     * the new version is higher. On a first start it then chains the next load: a logged-in user
     * with no stored travel protect code gets loadTravelProtect; everyone else gets loadHomeNotice
     * with an empty argument.
     */
    @Override
    public void onVersionChecked(VersionModel model) {
        String updateMessage = LocaleUtils.isChineseLocale() ?
                model.d : LocaleUtils.isJapaneseLocale() ?
                model.dj : LocaleUtils.isKoreanLocale() ?
                model.dk : model.de;

        // 获取当前版本号
        String version = DeviceUtils.getAppVersionCode();
        // compareTo returns 1 when the new value is larger; for example, new 121 against current
        // 120 gives 1. A version string that is not a number makes the BigDecimal constructor
        // throw NumberFormatException.
        BigDecimal curVersionCode = new BigDecimal(version);
        BigDecimal newVersionCode = new BigDecimal(model.new_version);
        int result = newVersionCode.compareTo(curVersionCode);
        if (result == 1) {
            // Only f equal to "1" makes the update forced.
            boolean isForced = "1".equals(model.f);
            showVersionDialog(model, isForced, updateMessage);
        }

        if (getIntent().getBooleanExtra("firstStartActivity", false)) {
            if (UserSession.isLogin()) {
                String protectCode = PreferenceUtils2.getString("travel_protect_userid"
                        + UserSession.getUserId(), "");
                if (TextHelper.isBlankOrNull(protectCode)) {
                    presenter.loadTravelProtect();
                } else {
                    presenter.loadHomeNotice("");
                }
            } else {
                presenter.loadHomeNotice("");
            }
        }
    }

    /**
     * 版本更新提示框
     */
    private void showVersionDialog(VersionModel model, boolean isForced, String msg) {
        // Confirm opens model.u through UpdateChecker and, when the update is forced, finishes
        // this activity. Cancel does nothing, so a non-forced update can be skipped.
        DialogInfoModel message = new DialogInfoModel(msg,
                getString(R.string.update_dialog_message),
                getString(R.string.update_dialog_confirm));
        DialogUtils.showConfirm(this, message, new DialogConfirmFragment.ConfirmListener() {
            @Override
            public void onConfirm() {
                // 打开更新地址
                UpdateChecker.openUrl(model.u, HomeActivity.this);
                if (isForced) {
                    finish();
                }
            }

            @Override
            public void cancel() {
            }
        });
    }

    @Override
    public void onNoticeReceived(HomeNoticeModel model) {
        // protectFlag "1" goes through the protect dialog first; any other value shows the notice
        // directly.
        if (TextHelper.contentEquals(model.protectFlag, "1")) {
            showProtectNotice(model);
        } else {
            showNotice(model);
        }
    }

    /**
     * Acts only for a logged-in user. Either button then shows the notice, and confirm calls
     * syncFlagState first. When the user is not logged in, nothing is shown, not even the notice.
     */
    private void showProtectNotice(HomeNoticeModel model) {
        if (UserSession.isLogin()) {
            AnalyticsEvents.trackHomePopUpView(getString(R.string.protectInTitle));
            DialogInfoModel info = new DialogInfoModel(getString(R.string.protectInTitle),
                    getString(R.string.protectInContent),
                    getString(R.string.protectInConfirm),
                    getString(R.string.protectInCancel), false);
            DialogUtils.showConfirm(this, info, new DialogConfirmFragment.ConfirmListener() {
                @Override
                public void onConfirm() {
                    presenter.syncFlagState();
                    showNotice(model);
                }

                @Override
                public void cancel() {
                    showNotice(model);
                }
            });
        }
    }

    /**
     * Shows at most one popup, and only when noticeFlag is "0". noticeType picks the dialog: 0
     * shows text from the first message, 1 a web page from the first message's URL, 2 the first
     * godsend entry with click reporting, 3 the first popup image, and 4 the survey alert built
     * from the whole model. A blank or unknown type, or an empty list, shows nothing.
     */
    private void showNotice(HomeNoticeModel model) {
        // 只有 0 弹
        if (!TextHelper.contentEquals("0", model.noticeFlag)) {
            return;
        }
        // 判断分类
        if (TextHelper.isBlankOrNull(model.noticeType)) {
            return;
        } else if ("0".equals(model.noticeType)) { // 文字弹窗
            List<HomeNoticeModel.Message> msgList = model.message;
            if (ListUtils.isNotEmpty(msgList)) {
                HomeNoticeModel.Message message = msgList.get(0);
                DialogNoticeAlertFragment.showDialog(this, new NoticeMessageModel(
                        message.TITLE, message.SUMMARY, message.CONTENT));
            }
        } else if ("1".equals(model.noticeType)) { // 链接弹窗
            List<HomeNoticeModel.Message> msgList = model.message;
            if (ListUtils.isNotEmpty(msgList)) {
                HomeNoticeModel.Message message = msgList.get(0);
                DialogWebViewFragment.show(this, new WebViewModel(StringUtils2.toSafeString(message.URL)));
            }
        } else if ("2".equals(model.noticeType)) {
            List<HomeNoticeModel.GodSend> msgList = model.godsend;
            if (ListUtils.isNotEmpty(msgList)) {
                HomeNoticeModel.GodSend item = msgList.get(0);
                // Both buttons send the popup click event and report the click with flag 1 for
                // confirm or 0 for cancel. Confirm also opens POPUPURL with JUMP_PARAMS and user
                // data added by UrlBuilder, titled with SUMMARY.
                DialogTCLJFragment.showDialog(this, item, new SpecialConfirmListener() {
                    @Override
                    public void onConfirm() {
                        AnalyticsEvents.trackHomePopUpClick("确定");
                        HomeActivity.this.reportPopupClick("1", item.TITLECODE);
                        String url = UrlBuilder.withUserParams(HomeActivity.this,
                                StringUtils2.toSafeString(item.POPUPURL),
                                StringUtils2.toSafeString(item.JUMP_PARAMS),
                                UserSession.getUserInfo());
                        WebViewActivity.startWithTitle(HomeActivity.this, url,
                                StringUtils2.toSafeString(item.SUMMARY));
                    }

                    @Override
                    public void onCancel() {
                        AnalyticsEvents.trackHomePopUpClick("取消");
                        HomeActivity.this.reportPopupClick("0", item.TITLECODE);
                    }
                });
            }
        } else if ("3".equals(model.noticeType)) {
            List<HomeNoticeModel.PopupImage> msgList = model.popupImage;
            if (ListUtils.isNotEmpty(msgList)) {
                HomeNoticeModel.PopupImage item = msgList.get(0);
                DialogAreaHomeFragment.showDialog(this, item);
            }
        } else if ("4".equals(model.noticeType)) {
            DialogEtctAlertFragment.showDialog(this, model);
        }
    }

    /**
     * Sends the card number, the click flag and the popup's title code through the presenter's
     * submitUserInfo.
     */
    private void reportPopupClick(String status, String titleCode) {
        Map<String, Object> map = new HashMap<>();
        map.put("vipCard", UserSession.getZiYinNo());
        map.put("flag", status);
        map.put("titleCode", titleCode);
        presenter.submitUserInfo(map);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // -1 is the default when selectPosition is missing. Only values of 0 or more switch tabs,
        // so the -2 from startAtPosition switches nothing here.
        int index = intent.getIntExtra("selectPosition", -1);
        if (index >= 0) {
            selectTab(index);
        }
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        // A pending lastKeyword takes precedence and is cleared before the booking query opens, so
        // it fires only once. Only when there is none does a non-blank phone value in SessionStore
        // trigger the deep link, which otherwise waits for a later resume.
        if (!TextHelper.isBlankOrNull(CalendarCache.lastKeyword)) {
            CalendarCache.lastKeyword = "";
            TicketBookQryActivity.startFromContext(this);
        } else if (!TextHelper.isBlankOrNull(SessionStore.getPhone())) { // 处理Deep Link
            handleDeepLink(this);
        }
        NBSAppInstrumentation.activityResumeEndIns();
    }

    /**
     * SessionStore values act as the deep link. A cardNo of "web" opens the decoded phone value as
     * a web page, passing the token when present. A cardNo of "Community" opens the snapshot
     * square. Both of these clear the store and return. Otherwise the phone value is a
     * case-insensitive type name mapped to a tab, a web page or a screen, some of them requiring
     * login.
     */
    public void handleDeepLink(Activity context) {
        LogUtils2.logSession(SessionStore.getCardNo(), SessionStore.getToken(),
                SessionStore.getPhone(), SessionStore.getEmail());
        if (StringUtils.contentEquals(SessionStore.getCardNo(), "web")) {
            // The one-argument URLDecoder.decode uses the platform default encoding.
            String linkUrl = URLDecoder.decode(SessionStore.getPhone());
            WebViewModel webViewModel;

            if (StringUtils.isNotEmpty(SessionStore.getToken())) {
                webViewModel = new WebViewModel(linkUrl, SessionStore.getToken());
            } else {
                webViewModel = new WebViewModel(linkUrl, true);
            }
            WebViewActivity.start(context, webViewModel);
            SessionStore.clear();
            return;
        } else if (StringUtils.contentEquals(SessionStore.getCardNo(), "Community")) {
            SnapSquareActivity.startSnapSquare(self());
            SessionStore.clear();
            return;
        }
        String type = SessionStore.getPhone();
        // A blank type returns here, before the final clear.
        if (TextHelper.isBlankOrNull(type)) {
            return;
        }
        // Example: type "FIND" matches here case-insensitively and selects tab 2.
        if (type.equalsIgnoreCase("find")) {
            selectTab(2);
        } else if (type.equalsIgnoreCase("phoenixMiles")) {
            selectTab(3);
        } else if (type.equalsIgnoreCase("trueTruth")) {
            String url = "https://m.carrier.example/ac/assets/html/jipiao_yanzhen/jipiao_yanzhen.jsp?lang=";
            WebViewActivity.startWithTitle(context, url,
                    context.getString(R.string.drawerPictureTitle));
        } else if (type.equalsIgnoreCase("delayProve")) {
            // 航班延误
            MibeRioSearchActivity.start(context, null);
        } else if (type.equalsIgnoreCase("onduty")) {
            // 在线客服
            ServiceMenuRouter.openServiceByType(self(), 86);
        } else if (type.equalsIgnoreCase("change")) {
            // 行程改签
            if (UserSession.isLogin()) {
                ChangeDateSelectTravelActivity.startTravelSelectWithUpgrade(
                        context, 0, null, "", "", true);
            } else {
                ChangeDateAddTravelActivity.startForUpgrade(context);
            }
        } else if (type.equalsIgnoreCase("register")) {
            // 注册登录
            if (UserSession.getUserInfo() == null) {
                LoginActivity.startLoginForResult(context);
            }
        } else if (type.equalsIgnoreCase("coupons")) { // 优惠券
            if (UserSession.getUserInfo() != null) {
                CouponActivity.start(context);
            } else {
                LoginActivity.startLoginWithTarget(context, CouponActivity.class);
            }
        } else if (type.equalsIgnoreCase("concessionCode")) {
            String url = "https://m.carrier.example/ac/c/invoke/2022voucherCenter/index@pg" + LocaleUtils.getRegion();
            WebViewActivity.startWithTitle(context, url, context.getString(R.string.coupons_gift_code));
        } else if (type.equalsIgnoreCase("Book")) {
            TicketBookQryActivity.startFromContext(context);
        } else if ("weburl".equalsIgnoreCase(type)) {
            // The weburl and openPage types read their payload from the email slot rather than the
            // phone slot; openPage parses it as a RouterModel and routes it.
            String linkUrl = URLDecoder.decode(SessionStore.getEmail());
            WebViewModel webViewModel;
            webViewModel = new WebViewModel(linkUrl, true);
            WebViewActivity.start(context, webViewModel);
        } else if ("SignIn".equalsIgnoreCase(type)) {
            // AirRouter.launchWithSuccess runs the callback on success; both SignIn and Gold end
            // at GoldCenterActivity.start.
            AirRouter.launchWithSuccess(this, () -> openGoldCenterForSignIn(context));
        } else if ("seckill".equalsIgnoreCase(type)) {
            AldaTraActivity.start(context);
        } else if ("Gold".equalsIgnoreCase(type)) {
            AirRouter.launchWithSuccess(this, () -> openGoldCenterForGold(context));
        } else if ("openPage".equalsIgnoreCase(type)) {
            String openPage = URLDecoder.decode(SessionStore.getEmail());
            RouterModel json = JsonUtils.parseObject(openPage, RouterModel.class);
            AirRouter.route(this, json);
        }
        // onResume re-enters here only while the phone value is non-blank, so this clear is what
        // stops the same link from running again on every resume, provided clear empties that
        // value.
        SessionStore.clear();
    }

    private static void openGoldCenterForGold(Activity context) {
        GoldCenterActivity.start(context);
    }

    private static void openGoldCenterForSignIn(Activity context) {
        GoldCenterActivity.start(context);
    }

    @Override
    public void hideFlightModelButton() {
        // Hides the button and stops network monitoring; the next showFlightModelButton registers
        // the receiver again.
        btn_flight_model.setVisibility(View.GONE);
        unregisterNetworkReceiver();
    }

    /**
     * 图标：发现
     */
    private void setFindTabIcon(boolean gRedDot) {
        rb_find.setCompoundDrawablesWithIntrinsicBounds(0, gRedDot ?
                R.drawable.selector_home_fragment_f_icon_m : R.drawable.selector_home_fragment_icon_f, 0, 0);
    }

    /**
     * 图标：行程
     */
    private void setTravelTabIcon(boolean flag) {
        rb_travel.setCompoundDrawablesWithIntrinsicBounds(0, flag ?
                R.drawable.selector_home_fragment_countdown_m : R.drawable.selector_home_fragment_icon_c, 0, 0);
    }

    private void setNetworkVisible(boolean visible) {
        tv_air_network.setVisibility(visible ? View.VISIBLE : View.GONE);
        // The tag keeps the shown state so that refreshNetworkStatus can restore it after a tab
        // switch.
        tv_air_network.setTag(visible);
    }

    /**
     * 是否连接内网
     * @param connected 为 true 时重置重试次数
     */
    @Override
    public void onTalraRixWifi(boolean connected) {
        // A connected report restores the full retry budget. The home data request then decides
        // the outcome. On success the hint is shown. On failure, unless getStartedCount reports
        // true or the budget is below 0, one retry is spent, the hint is hidden and this method
        // runs again with false after 2000 ms. Starting from 5, this gives retries at counts 5
        // down to 0, six in all, and stops at -1.
        if (connected) {
            networkRetryCount = RETRY_COUNT;
        }
        HomeActions.requestHomeData(this, new ActionCallback2() {
            @Override
            public void onSuccess() {
                setNetworkStatusAsync(true);
            }

            @Override
            public void onFailure() {
                if (ActivityCounter.Companion.getStartedCount() || (networkRetryCount < 0)) {
                    return;
                }
                networkRetryCount--;
                RxTaskHelper.subscribeAfterMillis(HomeActivity.this, 2000, this::onTick);
                HomeActivity.this.onNotTalraRixWifi();
            }

            // The retry tick passes false so that the budget is not reset.
            private void onTick(Long aLong) throws Exception {
                HomeActivity.this.onTalraRixWifi(false);
            }
        });
    }

    @Override
    public void onNotTalraRixWifi() {
        setNetworkStatusAsync(false);
    }

    /**
     * The first call registers for connectivity, Wi-Fi state and network state broadcasts with
     * this activity as the listener. Later calls made while registered skip registration and
     * request a fresh check through WifiConnectionReceiver.checkWifiAsync.
     */
    private void registerNetworkReceiver() {
        if (!receiverRegistered) {
            receiverRegistered = true;
            IntentFilter filter = new IntentFilter();
            filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
            filter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
            filter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
            connectivityReceiver = new WifiConnectionReceiver(HomeActivity.this);
            registerReceiver(connectivityReceiver, filter);
        }
        else if (connectivityReceiver != null) {
            WifiConnectionReceiver.checkWifiAsync(this, this);
        }
    }

    /**
     * Unregisters only when the receiver exists and is still registered, then clears the flag so
     * that a later register call registers again.
     */
    private void unregisterNetworkReceiver() {
        if (null != connectivityReceiver) {
            if (receiverRegistered) {
                receiverRegistered = false;
                unregisterReceiver(connectivityReceiver);
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Any exception from unregistering is swallowed, so super.onDestroy still runs.
        try {
            // 取消网络监听器 WifiConnectionReceiver
            unregisterNetworkReceiver();
        } catch (Exception ignore) {
        }
        super.onDestroy();
    }

    @Override
    public void onCreate(Bundle bundle) {
        // The NBS tracing calls bracket super.onCreate.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(bundle);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Reports the key code to NBSActionInstrumentation, then keeps the default key handling.
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
        // The NBS calls bracket super.onRestart.
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onStart() {
        // Reports the start to the NBS state monitor before super.onStart runs.
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        // Reports the stop to the NBS state monitor before super.onStop runs.
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
