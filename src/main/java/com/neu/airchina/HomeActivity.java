/*
 * Runs the app's main screen: a five-page pager with two rows of tab radio buttons kept in step,
 * plus a toolbar whose title area switches between a home header and a per-tab title. Results from
 * background requests and worker threads reach the UI through one main-looper Handler, keyed by
 * message codes. During setup it launches any stored push intent or pending booking action, may
 * check for updates and fetch notices, and silently logs the stored user in again; a successful
 * login then loads the festival image and the coupon red point. A notice popup is shown only once
 * both the notice response and the travel-protect step have arrived, and each response yields at
 * most one popup. Deferred jump requests in AppConfig.pendingJumpType are run on start and after
 * login returns, and EventBus events switch pages and refresh the red dots.
 */
package com.neu.airchina;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.BounceInterpolator;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.neu.airchina.activity.scan.ScanActivity;
import com.neu.airchina.activity.yaoyiyao.ActListActivity;
import com.neu.airchina.bookticket.FlightReservationActivity;
import com.neu.airchina.bookticket.specialkill.BookSpecialKillActivity;
import com.neu.airchina.certdelay.DelayProofQueryActivty;
import com.neu.airchina.changedate.ChangeDateActivity;
import com.neu.airchina.changedate.UnLoginChangeDateActivity;
import com.neu.airchina.checkin.CheckinQueryActivity;
import com.neu.airchina.common.AddressFormatter;
import com.neu.airchina.common.AppConstants;
import com.neu.airchina.common.AppUpdateUtils;
import com.neu.airchina.common.ChatEntryGuard;
import com.neu.airchina.common.ConfigService;
import com.neu.airchina.common.CryptoHelper;
import com.neu.airchina.common.DeviceUtil;
import com.neu.airchina.common.DialogUtils;
import com.neu.airchina.common.EventTracker;
import com.neu.airchina.common.ImageLoader2;
import com.neu.airchina.common.JsonUtils;
import com.neu.airchina.common.PreferenceUtils;
import com.neu.airchina.common.StringUtil;
import com.neu.airchina.common.StringUtils;
import com.neu.airchina.common.ToastUtil;
import com.neu.airchina.common.UrlBuilder;
import com.neu.airchina.common.UserManager;
import com.neu.airchina.common.ViewUtils;
import com.neu.airchina.common.WlRequestHelper;
import com.neu.airchina.common.call.PhoneCallHelper;
import com.neu.airchina.common.config.AppConfig;
import com.neu.airchina.common.dialog.AlertDialogHelper;
import com.igexin.sdk.PushManager;
import com.zalnolia.talrarix.common.push.GeTuiPushService;
import java.net.URL;
import com.neu.airchina.common.permission.PermissionUtil;
import com.neu.airchina.home.BaseHomeActivity;
import com.neu.airchina.home.FindFragment;
import com.neu.airchina.home.Fragment_Fhzy;
import com.neu.airchina.home.HomeFragment;
import com.neu.airchina.home.PersonalFragment;
import com.neu.airchina.home.TravelFragment;
import com.neu.airchina.membercenter.HeadPortraitActivity;
import com.neu.airchina.membercenter.online_service.OnlineServiceActivity;
import com.neu.airchina.membercenter.sign.SignupActivity;
import com.neu.airchina.memberservice.AreaWebViewActivity;
import com.neu.airchina.messagecenter.MessageTypeActivity;
import com.neu.talrarix.model.UserInfo;
import com.neu.airchina.model.eventbus.EventBusOnlineServiceRedPoint;
import com.neu.airchina.model.eventbus.HomeDetailInfo;
import com.neu.airchina.model.eventbus.HomePageModel;
import com.neu.airchina.register.LoginActivity;
import com.neu.airchina.register.RegisterActivity;
import com.talrarix.base.model.common.DbUrlModel;
import com.talrarix.base.service.JsonDownloadService;
import com.neu.airchina.settingactivity.MyCenterSettingActivity;
import com.neu.airchina.travel.LanguageUtil;
import com.zalnolia.talrarix.common.widget.viewpager.CustomViewPager;
import com.neu.airchina.ui.StatusBarUtil;
import com.neu.airchina.wallet.CouponManagementActivity;
import com.neu.airchina.wallet.ShengrRiCouponActivity;
import com.neu.airchina.webview.WebViewActivity;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.zalnolia.talrarix.R;
import com.tendcloud.appcpa.TalkingDataAppCpa;
import com.worklight.wlclient.api.WLFailResponse;
import com.worklight.wlclient.api.WLResponse;
import com.worklight.wlclient.api.WLResponseListener;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.net.URISyntaxException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

@NBSInstrumented
public class HomeActivity extends BaseHomeActivity implements View.OnClickListener {

    /**
     * Static so fragments and other screens can reach the current page. onDestroy clears it only
     * while this activity's pager still uses it, so a newer instance's adapter is kept.
     */
    public static MyFragmentPagerAdapter pagerAdapter;

    /**
     * 显示更新窗口
     */
    static final int MSG_SHOW_UPDATE_DIALOG = 1;
    /**
     * The message object is a Map with "popList" and "surveyInfo" entries, built by
     * showNoticeIfNeeded for notice type "4".
     */
    public static final int MSG_SHOW_SURVEY = 2;
    /**
     * 出行保障查询结果
     */
    public static final int MSG_SHOW_TRAVEL_PROTECT = 11;
    /**
     * Passed to ChatEntryGuard.queryTravelProtect together with MSG_SHOW_TRAVEL_PROTECT. Both
     * codes set noticeReady and then load the tab icons; this one skips the protect dialog.
     */
    public static final int MSG_TRAVEL_PROTECT_SKIP = 12;
    /**
     * 显示godsend弹窗
     */
    static final int MSG_SHOW_GODSEND_POPUP = 99;
    /**
     * Sent when silent login does not succeed. The handler restarts the home screen unless
     * loginFailed was set first by a network failure.
     */
    static final int MSG_LOGIN_FAILED = 1002;
    /**
     * 显示消息提示
     */
    static final int MSG_SHOW_NOTICE_DIALOG = 1003;
    /**
     * 显示优惠券弹窗
     */
    public static final int MSG_SHOW_COUPON_POPUP = 112311;
    /**
     * The message object is the URL string of the first "message" entry of a type "1" notice.
     */
    static final int MSG_WEB_NOTICE = 1004;
    /**
     * The message object should be a HomePageModel. It is posted on EventBus after the pending
     * jump type is cleared.
     */
    static final int MSG_POST_HOME_MODEL = 1005;
    /**
     * Asks the handler to open login for a result. It is used when a worker-thread callback
     * decides that login is needed.
     */
    private static final int MSG_OPEN_LOGIN = 34224;
    /**
     * Opens the online service screen on the main thread after tracking the events, whether the
     * request came from the call dialog or from the config check.
     */
    private static final int MSG_OPEN_ONLINE_SERVICE = 34225;

    private static final int REQUEST_SIGNUP = 1123;// 签到页请求码
    /**
     * Request code used by openLoginForResult. onActivityResult resumes the pending jump on
     * RESULT_OK and clears it otherwise.
     */
    public static final int REQUEST_LOGIN_CALLBACK = 101;
    private TextView rightImageText;
    private TextView titleText;
    private RelativeLayout customTitleLayout;// 非首页页签的自定义标题
    private CustomViewPager viewPager;
    private RelativeLayout travelTitleLayout;// 首页自定义标题
    private ImageView userImageView, noticeImageView, phoneImageView;// 用户头像
    private TextView loginTextView;// 首页登录注册文本
    private GifImageView follImageView;
    private TextView signTextView;// 我的 标题签到按钮
    private TextView leftSettingText;// “我的” 标题 的设置
    private Context context;
    /**
     * Starts at 0, so the first back press always shows the toast, because the current time minus
     * 0 is far above the 3000 ms window.
     */
    private long lastBackPressTime = 0;
    /**
     * Primary tab row, in page order 0 to 4. It receives the remote icons and the bounce
     * animation.
     */
    private List<RadioButton> tabButtons = new ArrayList<>();
    /**
     * Second tab row, in the same order. selectTab checks it in step with the primary row but
     * never animates it.
     */
    private List<RadioButton> tabButtonsAlt = new ArrayList<>();
    /**
     * Indexed by pager position. Entry 0 is never shown, because page 0 uses travelTitleLayout
     * instead of titleText.
     */
    private int[] tabTitleRes = {R.string.tab_home, R.string.tab_travel,
            R.string.tab_find, R.string.tab_fenghuang, R.string.personal_center};
    /**
     * Set only after a successful silent login. While it is false, onNetworkChanged retries the
     * login.
     */
    private boolean loginChecked = false;// 静默登录是否已成功
    /**
     * Null until the remote icons load, or after a failed parse. loadTabIcons sends a request only
     * while it is null.
     */
    private List<StateListDrawable> tabIconDrawables = null;
    /**
     * Set once the remote icons are applied. After that the find red point is neither hidden on
     * page 2 nor shown by the notice event.
     */
    private boolean tabIconsReady = false;
    /**
     * Festival drawable, written on a worker thread by loadFestivalImage and applied on the main
     * thread by message 10. Once it is set, it is reused for every later call.
     */
    private Drawable follForemon;

    private View homeRedPoint;
    private View fhzyRedPoint;
    private View findRedPoint;
    private final int defaultTabLimit = 10;
    private final int maxTabLimit = 20;
    public RadioButton findRadioButton;
    /**
     * Set only by a network failure of silent login, just before MSG_LOGIN_FAILED is sent, so that
     * the message does not restart the screen.
     */
    private boolean loginFailed = false;
    /**
     * Becomes true when either travel-protect message arrives. showNoticeIfNeeded waits for this
     * and for noticeJson, so whichever arrives second triggers the popup.
     */
    private boolean noticeReady = false;
    /**
     * The "resp" object of the notice request. showNoticeIfNeeded clears it after dispatching a
     * popup.
     */
    private JSONObject noticeJson;
    /**
     * Stores the notice only when statusCode is 200, then tries to show it. Failures are ignored,
     * so no popup appears.
     */
    private WLResponseListener noticeListener = new WLResponseListener() {
        @Override
        public void onSuccess(WLResponse wlResponse) {
            JSONObject responseJson = wlResponse.getResponseJSON();

            int statusCode = responseJson.optInt("statusCode");
            if (statusCode == 200) {
                noticeJson = responseJson.optJSONObject("resp");
                showNoticeIfNeeded();
            }

        }

        @Override
        public void onFailure(WLFailResponse wlFailResponse) {
        }
    };

    /**
     * Bound to the main looper, so messages and runnables sent from worker threads and request
     * callbacks run on the UI thread, where views may be touched.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_SHOW_UPDATE_DIALOG: {
                    // The keys are filled by checkAppUpdate. The "url" entry holds the first
                    // callback argument, which is named version there.
                    Map updateInfo = (Map) msg.obj;
                    AppUpdateUtils.showUpdateDialog(context, true, StringUtil.valueOf(updateInfo.get("url")),
                            StringUtil.valueOf(updateInfo.get("updageFlag")),
                            StringUtil.valueOf(updateInfo.get("summary")));
                    break;
                }
                case MSG_SHOW_SURVEY: {
                    Map surveyMap = (Map) msg.obj;
                    AlertDialogHelper.showSurvey(HomeActivity.this, surveyMap);
                    break;
                }
                // Message 10 is sent by loadFestivalImage once follForemon is ready, or when it is
                // already cached. Any error while setting the image is swallowed.
                case 10:
                    try {
                        if (follForemon != null) {
                            follImageView.setImageDrawable(follForemon);
                        }
                    } catch (Exception e) {
                    }
                    break;
                // When sent from checkTravelProtect's cached path, msg.obj is null, so nothing is
                // stored and the code goes straight to the notice. A non-null flag stores the user
                // id under a per-user key, which makes later resumes skip the query. Flag "1" goes
                // to the notice; any other value, such as "0", shows the protect dialog, whose
                // buttons both call showNoticeIfNeeded.
                case MSG_SHOW_TRAVEL_PROTECT: {
                    noticeReady = true;
                    UserInfo userInfo = UserManager.getInstance().getUserInfo();
                    String protectFlag = (String) msg.obj;
                    if (protectFlag != null && userInfo != null) {
                        PreferenceUtils.putString(context, "travel_protect_userid" + userInfo.getUserId(),
                                userInfo.getUserId());
                    }
                    if (protectFlag != null && !"1".equals(protectFlag)) {
                        showTravelProtectDialog(userInfo);
                    } else {
                        showNoticeIfNeeded();
                    }
                    // The tab icons are requested only after the travel-protect step. loadTabIcons
                    // returns at once if they are already loaded.
                    loadTabIcons();
                    break;
                }
                case MSG_TRAVEL_PROTECT_SKIP:
                    noticeReady = true;
                    showNoticeIfNeeded();
                    loadTabIcons();
                    break;
                // Message 20 is sent only after tabIconListener has built five drawables. Each
                // drawable goes to the tab button at the same index.
                case 20:
                    tabIconsReady = true;
                    for (int i = 0; i < tabButtons.size(); i++) {
                        tabButtons.get(i).setBackgroundDrawable(tabIconDrawables.get(i));
                    }
                    break;
                // Shown only to a logged-in user. Confirm reports flag "1" with TITLECODE and
                // opens a web page built from POPUPURL and JUMP_PARAMS; cancel reports flag "0".
                case MSG_SHOW_GODSEND_POPUP: {
                    final Map godsend = (Map) msg.obj;
                    final UserInfo userInfo = UserManager.getInstance().getUserInfo();
                    if (userInfo != null) {
                        DialogUtils.showListDialog(HomeActivity.this, StringUtil.valueOf(godsend.get("TITLE")),
                                (List) godsend.get("content_new"), (List) godsend.get("format"),
                                StringUtil.valueOf(godsend.get("POPUPBUTTON")),
                                StringUtil.valueOf(godsend.get("CONFIRMBUTTON")), false,
                                new DialogUtils.DialogCallback2() {
                                    @Override
                                    public void onConfirm() {
                                        updateClickedInfo(userInfo.getZiYinNo(), "1",
                                                StringUtil.valueOf(godsend.get("TITLECODE")));
                                        Intent intent = new Intent(context, AreaWebViewActivity.class);
                                        intent.putExtra("url", UrlBuilder.buildJumpUrl(HomeActivity.this,
                                                StringUtil.valueOf(godsend.get("POPUPURL")),
                                                StringUtil.valueOf(godsend.get("JUMP_PARAMS")), userInfo));
                                        intent.putExtra("pageName", StringUtil.valueOf(godsend.get("SUMMARY")));
                                        startActivity(intent);
                                    }

                                    @Override
                                    public void onCancel() {
                                        updateClickedInfo(userInfo.getZiYinNo(), "0",
                                                StringUtil.valueOf(godsend.get("TITLECODE")));
                                    }
                                });
                    }
                    break;
                }
                // Reached when the login response is not successful or its status is not 200;
                // restartHome then clears the stored user. A network failure sets loginFailed
                // first and ends here.
                case MSG_LOGIN_FAILED:
                    if (loginFailed) {
                        break;
                    }
                    restartHome();
                    break;
                case MSG_SHOW_NOTICE_DIALOG: {
                    Map noticeMap = (Map) msg.obj;
                    showCustomDialog(noticeMap);
                    break;
                }
                case MSG_WEB_NOTICE: {
                    String url = (String) msg.obj;
                    AlertDialogHelper.showWebNotice(HomeActivity.this, url);
                    break;
                }
                // Clears the pending jump type before posting, so the jump is not repeated by
                // onStart or handlePendingJump. setCurrentPage consumes the model.
                case MSG_POST_HOME_MODEL:
                    AppConfig.pendingJumpType = "";
                    if (msg.obj != null && msg.obj instanceof HomePageModel) {
                        EventBus.getDefault().post((HomePageModel) msg.obj);
                    }
                    break;
                case MSG_OPEN_LOGIN:
                    openLoginForResult();
                    break;
                case MSG_OPEN_ONLINE_SERVICE:
                    EventTracker.trackEvent(context, "010303");
                    EventTracker.trackEvent(context, "010203", "首页右上角");
                    AppConstants.currentPageName = "首页-在线客服";
                    startActivity(new Intent(context, OnlineServiceActivity.class));
                    break;
                // msg.obj is the JSON text of the "popupImage" array. Only the first element is
                // passed to the coupon screen, and parse or launch errors are swallowed.
                case MSG_SHOW_COUPON_POPUP:
                    try {
                        List list = JsonUtils.toList((String) msg.obj);
                        if (list != null && list.size() > 0 && list.get(0) != null) {
                            Intent intent = new Intent(HomeActivity.this, ShengrRiCouponActivity.class);
                            intent.putExtra("extra", (Serializable) list.get(0));
                            startActivity(intent);
                            overridePendingTransition(R.anim.activity_enter_alpha, 0);
                        }
                    } catch (Exception e) {
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Builds a 5x2 drawable table indexed by TYPE minus 1 and STATUS, where column 1 is the
     * checked icon and column 0 the unchecked one. For example, an item with TYPE 3 and STATUS 1
     * fills drawableArrays[2][1], the checked icon of the third tab. loadImageSync blocks until
     * each image has been fetched.
     */
    private WLResponseListener tabIconListener = new WLResponseListener() {
        @Override
        public void onSuccess(WLResponse wlResponse) {
            JSONObject jsonObject = wlResponse.getResponseJSON();
            String statusCode = jsonObject.optString("statusCode");
            if ("200".equals(statusCode)) {
                // The list is replaced before the code is checked. A 200 response with any other
                // code therefore leaves an empty, non-null list, and loadTabIcons will not request
                // again.
                tabIconDrawables = new ArrayList<StateListDrawable>();
                JSONObject jsonObject2 = jsonObject.optJSONObject("resp");
                if (jsonObject2 != null && "00000000".equals(jsonObject2.optString("code"))) {
                    JSONArray jsonArray = jsonObject2.optJSONArray("list");
                    Resources res = getResources();
                    try {
                        Drawable[][] drawableArrays = new Drawable[5][2];
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject obj = jsonArray.optJSONObject(i);
                            int type = obj.optInt("TYPE");
                            int icon_type = obj.optInt("STATUS");
                            String icon_url = obj.optString("icon_url");
                            Bitmap bitmap = ImageLoader.getInstance().loadImageSync(icon_url);
                            Drawable icon = new BitmapDrawable(res, bitmap);
                            drawableArrays[type - 1][icon_type] = icon;
                        }
                        for (int i = 0; i < drawableArrays.length; i++) {
                            StateListDrawable sld = new StateListDrawable();
                            sld.addState(new int[]{android.R.attr.state_checked}, drawableArrays[i][1]);// 选中后的icon图标
                            sld.addState(new int[]{-android.R.attr.state_checked}, drawableArrays[i][0]);// 未选中的icon图标
                            tabIconDrawables.add(sld);
                        }

                        // The loop adds one drawable per row of the five-row table, so this check
                        // passes whenever no exception was thrown.
                        if (tabIconDrawables.size() == 5) {
                            handler.sendEmptyMessage(20);
                        }
                    } catch (Exception e) {
                        // A TYPE outside 1 to 5, a STATUS outside 0 and 1, or a missing "list"
                        // array throws here. Resetting to null lets a later loadTabIcons call try
                        // again.
                        tabIconDrawables = null;
                    }
                }
            }
        }

        @Override
        public void onFailure(WLFailResponse wlFailResponse) {

        }
    };

    /**
     * getJSONObject and getString throw when a field is missing, and that error is swallowed. A
     * hit sets the global home flag and refreshes the dot on the main thread.
     */
    private WLResponseListener redPointListener = new WLResponseListener() {
        @Override
        public void onSuccess(WLResponse wlResponse) {
            try {
                JSONObject jsonObject = wlResponse.getResponseJSON().getJSONObject("resp");
                if (AppConstants.SUCCESS_CODE.equals(jsonObject.getString("code"))
                        && "1".equals(jsonObject.getString("redPointFlag"))) {
                    AppConstants.hasHomeRedPoint = true;
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            updateHomeRedPoint();
                        }
                    });
                }
            } catch (JSONException e) {
            }
        }

        @Override
        public void onFailure(WLFailResponse wlFailResponse) {
        }
    };

    public NBSTraceUnit traceUnit;

    /**
     * The clickable containers carry TabClickListener indexes 0 to 4. These must match the
     * fragment order in initViewPager, the order of both button lists, and tabTitleRes.
     */
    public void initTabButtons() {
        RadioButton rb1 = (RadioButton) this.findViewById(R.id.rb_home_page);
        RadioButton rb2 = (RadioButton) this.findViewById(R.id.rb_home_travel);
        findRadioButton = (RadioButton) this.findViewById(R.id.rb_home_find);
        RadioButton rb4 = (RadioButton) this.findViewById(R.id.rb_home_fhzy);
        RadioButton rb5 = (RadioButton) this.findViewById(R.id.rb_home_me);

        RadioButton rb1Alt = (RadioButton) this.findViewById(R.id.rb_home_page1);
        RadioButton rb2Alt = (RadioButton) this.findViewById(R.id.rb_home_travel1);
        RadioButton rb3Alt = (RadioButton) this.findViewById(R.id.rb_home_find1);
        RadioButton rb4Alt = (RadioButton) this.findViewById(R.id.rb_home_fhzy1);
        RadioButton rb5Alt = (RadioButton) this.findViewById(R.id.rb_home_me1);

        findViewById(R.id.ll_home_page).setOnClickListener(new TabClickListener(0));
        findViewById(R.id.ll_home_travel).setOnClickListener(new TabClickListener(1));
        findViewById(R.id.ll_home_find).setOnClickListener(new TabClickListener(2));
        findViewById(R.id.ll_home_fhzy).setOnClickListener(new TabClickListener(3));
        findViewById(R.id.ll_home_me).setOnClickListener(new TabClickListener(4));

        tabButtons.add(rb1);
        tabButtons.add(rb2);
        tabButtons.add(findRadioButton);
        tabButtons.add(rb4);
        tabButtons.add(rb5);

        tabButtonsAlt.add(rb1Alt);
        tabButtonsAlt.add(rb2Alt);
        tabButtonsAlt.add(rb3Alt);
        tabButtonsAlt.add(rb4Alt);
        tabButtonsAlt.add(rb5Alt);
    }

    /**
     * Sends tracking code "0" plus index plus 1; for example, index 2 sends "03". It jumps without
     * animation, fires a custom analytics event for page 2, and calls onResume on the current
     * fragment so its content refreshes even when the page did not change.
     */
    @NBSInstrumented
    private class TabClickListener implements View.OnClickListener {

        private int tabIndex = 0;

        public TabClickListener(int position) {
            this.tabIndex = position;
        }

        @Override
        public void onClick(View v) {
            NBSActionInstrumentation.onClickEventEnter(v, this);
            EventTracker.trackEvent(context, "0" + (tabIndex + 1));
            viewPager.setCurrentItem(tabIndex, false);
            if (2 == tabIndex) {
                TalkingDataAppCpa.onCustEvent5();
            }
            Fragment currentFragment = pagerAdapter.getCurrentFragment();
            if (currentFragment != null) {
                currentFragment.onResume();
            }
            NBSActionInstrumentation.onClickEventExit();
        }

    }

    /**
     * The touch listener returns false, so touches still reach the pager. An offscreen limit of 5
     * keeps all five pages alive, so the adapter's list entries stay the live fragments.
     */
    public void initViewPager() {
        this.viewPager = (CustomViewPager) this.findViewById(R.id.home_viewpager);

        List<Fragment> fragments = new ArrayList<Fragment>();

        HomeFragment homeFragment = new HomeFragment();
        TravelFragment travelFragment = new TravelFragment();
        FindFragment findFragment = new FindFragment();
        Fragment_Fhzy fragFhzy = new Fragment_Fhzy();
        PersonalFragment myFragment = new PersonalFragment();
        fragments.add(homeFragment);
        fragments.add(travelFragment);
        fragments.add(findFragment);
        fragments.add(fragFhzy);
        fragments.add(myFragment);
        pagerAdapter = new MyFragmentPagerAdapter(this.getSupportFragmentManager(), fragments);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setCurrentItem(0);

        viewPager.setOnPageChangeListener(new MyOnPageChangeListener());

        viewPager.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View arg0, MotionEvent arg1) {
                return false;
            }
        });

        viewPager.setOffscreenPageLimit(5);
    }

    /**
     * Page 0 shows the home header, with the avatar or the login text depending on the stored
     * user. Every other page shows the red status bar and the custom title. Page 2 also shows the
     * scan button, stores the current time under "kv_time", and hides the find dot unless remote
     * icons are in use. Page 4 shows the sign and setting buttons. Both tab rows are then updated.
     */
    @NBSInstrumented
    public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int position, float offset, int arg2) {
        }

        @Override
        public void onPageSelected(int position) {
            NBSActionInstrumentation.onPageSelectedEnter(position, this);
            if (position == 0) {
                customTitleLayout.setVisibility(View.GONE);
                travelTitleLayout.setVisibility(View.VISIBLE);
                UserInfo userInfo = UserManager.getInstance()
                        .getUserInfo();
                if (userInfo != null) {
                    userImageView.setVisibility(View.VISIBLE);
                    loginTextView.setVisibility(View.GONE);
                    loadHeadPortrait(userInfo);
                } else {
                    userImageView.setVisibility(View.GONE);
                    loginTextView.setVisibility(View.VISIBLE);
                }
            } else {
                StatusBarUtil.setColor(HomeActivity.this, getResources().getColor(R.color.red_B100E));//设置为红色
                customTitleLayout.setVisibility(View.VISIBLE);
                travelTitleLayout.setVisibility(View.GONE);
                titleText.setText(tabTitleRes[position]);
                if (position == 2) {
                    if (!tabIconsReady) {
                        findRedPoint.setVisibility(View.GONE);
                    }
                    PreferenceUtils.putString(HomeActivity.this, "kv_time", String.valueOf(System.currentTimeMillis()));
                    rightImageText.setVisibility(View.VISIBLE);
                } else {
                    rightImageText.setVisibility(View.GONE);
                }

                if (4 == position) {
                    signTextView.setVisibility(View.VISIBLE);
                    leftSettingText.setVisibility(View.VISIBLE);
                } else {
                    signTextView.setVisibility(View.GONE);
                    leftSettingText.setVisibility(View.GONE);
                }
            }

            selectTab(position);
            NBSActionInstrumentation.onPageSelectedExit();
        }

        @Override
        public void onPageScrollStateChanged(int arg0) {
        }

    }

    /**
     * For network types 0, 1 and 2, silent login is retried until one attempt succeeds.
     * loginSilently returns at once when no user is stored.
     */
    @Override
    public void onNetworkChanged(int networkType) {
        switch (networkType) {
            case 0:
            case 1:
            case 2:
                if (!loginChecked) {
                    loginSilently();
                }
                break;
        }
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        switch (v.getId()) {
            // Logged-in users open the message center for result 100, so onActivityResult can
            // recompute the notice icon afterwards. Logged-out users get plain login instead.
            case R.id.rl_home_message:// 消息
                EventTracker.trackEvent(context, "0104");
                UserInfo userInfo = UserManager.getInstance().getUserInfo();
                if (userInfo != null) {
                    Intent intentmsg = new Intent(context, MessageTypeActivity.class);
                    startActivityForResult(intentmsg, 100);
                } else {
                    AppConstants.currentPageName = "首页-消息中心";
                    Intent intent2 = new Intent(context, LoginActivity.class);
                    startActivity(intent2);
                }
                break;
            // Builds a bottom sheet as wide as the screen with three actions and a cancel button.
            // The dialog is created anew on each tap, and every action dismisses it.
            case R.id.rl_home_callphone:// 打电话
                EventTracker.trackEvent(context, "0103");
                final Dialog dialog = new Dialog(context,
                        R.style.radiusDialog);
                LayoutInflater inflater = LayoutInflater.from(context);
                View dview = inflater.inflate(R.layout.layout_dialog_home, null);
                dialog.setCancelable(true);
                dialog.setCanceledOnTouchOutside(true);
                dialog.setContentView(dview);
                Window window = dialog.getWindow();
                if (window != null) {
                    window.setWindowAnimations(R.style.popup_animation);
                    // 宽度铺满屏幕，从底部弹出
                    window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    window.setGravity(Gravity.BOTTOM);
                }
                TextView tvCancle = (TextView) dview.findViewById(R.id.tv_cancel);
                TextView tvMsg = (TextView) dview.findViewById(R.id.tv_msg);
                TextView tvMsg2 = (TextView) dview.findViewById(R.id.tv_msg2);
                //在线客服
                TextView tvMsg3 = (TextView) dview.findViewById(R.id.tv_msg3);
                tvMsg.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        NBSActionInstrumentation.onClickEventEnter(v, this);
                        EventTracker.trackEvent(context, "0005", titleText.getText().toString());
                        EventTracker.trackEvent(context, "010301");
                        dialog.dismiss();
                        // onRequestPermissionsResult calls PhoneCallHelper.call again when request
                        // code 1 is granted.
                        PhoneCallHelper.call(HomeActivity.this);
                        NBSActionInstrumentation.onClickEventExit();
                    }
                });
                // 海外服務熱線
                tvMsg2.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        NBSActionInstrumentation.onClickEventEnter(v, this);
                        EventTracker.trackEvent(context, "010302");
                        Intent intent = new Intent(context, WebViewActivity.class);
                        intent.putExtra("title", getString(R.string.overseas_service_hotline));
                        intent.putExtra("pageName", "电话-境外服务热线页面");
                        // The language tag has its underscores removed and is lowercased; for
                        // example, "zh_CN" becomes "zhcn".
                        intent.putExtra("url", "https://m.carrier.example/ac/c/invoke/outPhone@pg"
                                + LanguageUtil.getLanguage().replace("_", "").toLowerCase());
                        startActivity(intent);
                        NBSActionInstrumentation.onClickEventExit();
                    }
                });
                //在线客服
                tvMsg3.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        NBSActionInstrumentation.onClickEventEnter(v, this);
                        // 点击"在线客服",未登录时先判断客服服务是否开启
                        if (UserManager.getInstance().getUserInfo() == null) {
                            checkOnlineServiceStatus();
                        } else {
                            Message msg = handler.obtainMessage();
                            msg.what = MSG_OPEN_ONLINE_SERVICE;
                            msg.sendToTarget();
                        }
                        dialog.dismiss();
                        NBSActionInstrumentation.onClickEventExit();
                    }
                });
                tvCancle.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        NBSActionInstrumentation.onClickEventEnter(v, this);
                        EventTracker.trackEvent(context, "010304");
                        dialog.dismiss();
                        NBSActionInstrumentation.onClickEventExit();
                    }
                });
                dialog.show();
                break;
            case R.id.iv_user_image:// 用户头像
            case R.id.gif_imageview: {// 节日头像
                EventTracker.trackEvent(context, "0102");
                Intent intent = new Intent(context, HeadPortraitActivity.class);
                // A shared-element transition named "image_scale". The options bundle is passed
                // only on API 16 and above.
                ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(this, v, "image_scale");
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    startActivity(intent, options.toBundle());
                } else {
                    startActivity(intent);
                }
            }
            break;
            case R.id.tv_right_image: {
                EventTracker.trackEvent(HomeActivity.this, "030101A");
                startActivity(new Intent(context, ScanActivity.class));
            }
            break;
            case R.id.tv_left1:
                EventTracker.trackEvent(context, "0517");
                startActivity(new Intent(context, MyCenterSettingActivity.class));
                break;
            case R.id.tv_right_drawable_left:
                UserInfo user = UserManager.getInstance().getUserInfo();
                EventTracker.trackEvent(context, "0502");
                if (user != null) {
                    // Sign-in is opened for REQUEST_SIGNUP, so that any result other than cancel
                    // switches the label to signed.
                    startActivityForResult(new Intent(context, SignupActivity.class), REQUEST_SIGNUP);
                } else {
                    startActivity(new Intent(context, LoginActivity.class));
                }
                break;
            case R.id.tv_login:// 登录
                AppConstants.currentPageName = "首页-左上角登陆";
                EventTracker.trackEvent(context, "0101");
                Intent intent2 = new Intent(context, LoginActivity.class);
                startActivity(intent2);
                break;

            default:
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * 点击"在线客服",判断客服服务是否开启
     */
    private void checkOnlineServiceStatus() {
        ConfigService.query("525", new WLResponseListener() {
            @Override
            public void onSuccess(WLResponse response) {
                JSONObject responseJSON = response.getResponseJSON();
                try {
                    if (responseJSON.getInt("statusCode") == 200) {
                        JSONObject onlineServiceJsonObject = responseJSON.getJSONObject("resp");
                        if (AppConstants.SUCCESS_CODE.equals(onlineServiceJsonObject.getString("code")) && "0".equals(onlineServiceJsonObject.getString("value"))) {
                            Message msg = handler.obtainMessage();
                            msg.what = MSG_OPEN_ONLINE_SERVICE;
                            msg.sendToTarget();
                            return;
                        }
                    }
                } catch (Exception e) {
                }
                Message msg1 = handler.obtainMessage();
                msg1.what = MSG_OPEN_LOGIN;
                msg1.sendToTarget();
            }

            @Override
            public void onFailure(WLFailResponse wlFailResponse) {
                Message msg1 = handler.obtainMessage();
                msg1.what = MSG_OPEN_LOGIN;
                msg1.sendToTarget();
            }
        });
    }

    /**
     * Checks the tab at index and unchecks the rest in both rows. Only the selected primary button
     * bounces. An index of 5 or more leaves every tab unchecked.
     */
    private void selectTab(int index) {
        int len = tabButtons.size();
        for (int i = 0; i < len; i++) {
            if (i == index) {
                tabButtons.get(i).setChecked(true);
                animateBounce(tabButtons.get(i));
                tabButtonsAlt.get(i).setChecked(true);
            } else {
                tabButtons.get(i).setChecked(false);
                tabButtonsAlt.get(i).setChecked(false);
            }
        }
    }

    /**
     * Raises the view by 4 dp over 200 ms, then drops it back over 300 ms with a bounce
     * interpolator. The two steps play one after the other.
     */
    private void animateBounce(View view) {
        int dis = LanguageUtil.dpToPx(context, 4.0f);
        ObjectAnimator objectAnimatorUp = ObjectAnimator.ofFloat(view, "translationY", 0, -dis);
        ObjectAnimator objectAnimatorDown = ObjectAnimator.ofFloat(view, "translationY", -dis, 0);
        objectAnimatorUp.setDuration(200);
        objectAnimatorDown.setDuration(300);
        objectAnimatorDown.setInterpolator(new BounceInterpolator());
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playSequentially(objectAnimatorUp, objectAnimatorDown);
        animatorSet.start();
    }

    /**
     * context must be set before handleStartIntent, which reads preferences through it. EventBus
     * registration is guarded so that a repeated call does not register twice. The update check is
     * skipped only when the intent carries changeLang true: a missing extra or false leaves
     * englishChange true.
     */
    @Override
    protected void setPageName() {
        setContentView(R.layout.activity_home_neu);
        context = this;
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        handleStartIntent();
        homeRedPoint = findViewById(R.id.iv_redPoint);
        fhzyRedPoint = findViewById(R.id.iv_fhzyRedPoint);
        findRedPoint = findViewById(R.id.iv_findRedPoint);
        ImageLoader2.init();
        ImageLoader2.init(getApplicationContext());
        initTabButtons();
        initViewPager();
        Intent intent = getIntent();
        boolean englishChange = true;
        if (intent.hasExtra("changeLang")) {
            englishChange = !intent
                    .getBooleanExtra("changeLang", false);
        }
        if (englishChange) {
            checkAppUpdate();
        }

        if (intent.getBooleanExtra("notice", false)) {
            requestImportantList();
        }

        // Called on every setup. It does nothing when no user is stored; otherwise it revalidates
        // the stored credentials in the background.
        loginSilently();

        PushManager.getInstance().initialize(context.getApplicationContext(), GeTuiPushService.class);

    }

    /**
     * Does nothing for a null user. Confirm opens travel protection and then tries the notice;
     * cancel only tries the notice, so the notice still follows either choice.
     */
    private void showTravelProtectDialog(UserInfo userInfo) {
        if (userInfo != null) {
            DialogUtils.showConfirmDialog(context, getString(R.string.string_travel_hint), getString(R.string.travel_hint),
                    getString(R.string.string_open_protected), getString(R.string.string_not_opened), false, new DialogUtils.DialogCallback2() {
                        @Override
                        public void onConfirm() {
                            ChatEntryGuard.openTravelProtect();
                            showNoticeIfNeeded();
                        }

                        @Override
                        public void onCancel() {
                            showNoticeIfNeeded();
                        }
                    });

        }
    }

    /**
     * A null adapter means the pager is not set up or was cleared, so only the instrumentation end
     * runs. The header is refreshed for four of the five fragment types, and the travel-protect
     * check runs on each resume for a logged-in user. Exceptions are swallowed, so the
     * instrumentation end always runs.
     */
    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        super.onResume();
        if (pagerAdapter == null) {
            NBSAppInstrumentation.activityResumeEndIns();
            return;
        }
        AppConfig.resumeTag = "";
        updateHomeRedPoint();
        try {
            Fragment currentFragment = pagerAdapter.getCurrentFragment();
            if (currentFragment != null) {
                if (currentFragment instanceof HomeFragment
                        || currentFragment instanceof PersonalFragment
                        || currentFragment instanceof FindFragment
                        || currentFragment instanceof Fragment_Fhzy) {
                    UserInfo userInfo = UserManager.getInstance()
                            .getUserInfo();
                    if (userInfo != null) {
                        userImageView.setVisibility(View.VISIBLE);
                        loginTextView.setVisibility(View.GONE);
                        follImageView.setVisibility(View.VISIBLE);
                        loadHeadPortrait(userInfo);
                        // The festival image shows only when the user has a festival URL. An empty
                        // URL hides the GIF view again after it was made visible just above.
                        if (StringUtils.isEmpty(userInfo.getFestivalUrl())) {
                            follImageView.setVisibility(View.GONE);
                        } else {
                            loadFestivalImage(userInfo.getFestivalUrl());
                        }
                        checkTravelProtect(userInfo);
                    } else {
                        loginTextView.setVisibility(View.VISIBLE);
                        userImageView.setVisibility(View.GONE);
                        follImageView.setVisibility(View.GONE);
                    }
                }
            }

            UserInfo userInfo = UserManager.getInstance().getUserInfo();

            // For a logged-out user, the sign text is reset and the notice icon returns to its
            // plain form, whichever page is current.
            if (userInfo == null) {
                setSignText(false);
                noticeImageView.setImageBitmap(NBSBitmapFactoryInstrumentation.decodeResource(
                        context.getResources(), R.drawable.ic_home_notic));
            }
        } catch (Exception e) {
        }
        NBSAppInstrumentation.activityResumeEndIns();
    }

    /**
     * Two presses within 3000 ms close the screen. For example, presses at 10000 and 12500 ms
     * finish it; a second press at 14000 ms would show the toast again and restart the window.
     */
    @Override
    public void onBackPressed() {
        long currentTime = System.currentTimeMillis();
        if ((currentTime - lastBackPressTime) > 3000) {
            this.lastBackPressTime = currentTime;
            ToastUtil.show(this,
                    getResources().getString(R.string.press_again_exit));
        } else {
            finish();
        }
    }

    /**
     * The toolbar gets a transparent background and, on API 19 and above, top padding equal to the
     * status bar height. The views found here are used later by the page listener, onResume and
     * onClick.
     */
    @Override
    protected void bindListeners() {
        Toolbar toolbar = (Toolbar) this.findViewById(R.id.toolbar);
        this.setSupportActionBar(toolbar);
        toolbar.setContentInsetsAbsolute(0, 0);
        toolbar.setNavigationIcon(null);
        toolbar.setBackgroundColor(getResources().getColor(android.R.color.transparent));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            ViewUtils.setPadding(toolbar, 0, DeviceUtil.getStatusBarHeight(context), 0, 0);
        }

        titleText = (TextView) toolbar.findViewById(R.id.tv_actionbar_title);
        customTitleLayout = (RelativeLayout) toolbar.findViewById(R.id.actionbar_title_custom); // 非首页页签标题栏
        follImageView = (GifImageView) toolbar.findViewById(R.id.gif_imageview);   // 节日头像

        rightImageText = (TextView) toolbar.findViewById(R.id.tv_right_image);     // 发现页扫码

        rightImageText.setOnClickListener(this);

        leftSettingText = (TextView) toolbar.findViewById(R.id.tv_left1);
        leftSettingText.setText(getResources().getString(R.string.setting));// 设置
        leftSettingText.setOnClickListener(this);

        signTextView = (TextView) toolbar.findViewById(R.id.tv_right_drawable_left);// 我的页签到按钮
        signTextView.setOnClickListener(this);

        travelTitleLayout = (RelativeLayout) toolbar.findViewById(R.id.travel_actionbar_title_custom);//首页的标题栏
        userImageView = (ImageView) toolbar.findViewById(R.id.iv_user_image);
        loginTextView = (TextView) toolbar.findViewById(R.id.tv_login);
        RelativeLayout callLayout = (RelativeLayout) toolbar
                .findViewById(R.id.rl_home_callphone);
        RelativeLayout messageLayout = (RelativeLayout) toolbar
                .findViewById(R.id.rl_home_message);
        messageLayout.setOnClickListener(this);
        noticeImageView = (ImageView) toolbar
                .findViewById(R.id.iv_travel_actionbar_right2);
        phoneImageView = (ImageView) toolbar
                .findViewById(R.id.iv_travel_actionbar_right);
        customTitleLayout.setVisibility(View.GONE);
        travelTitleLayout.setVisibility(View.VISIBLE);
        noticeImageView.setVisibility(View.VISIBLE);
        if (UserManager.getInstance().getUserInfo() == null) {
            userImageView.setVisibility(View.GONE);
            loginTextView.setVisibility(View.VISIBLE);
        } else {
            userImageView.setVisibility(View.VISIBLE);
            loginTextView.setVisibility(View.GONE);
        }

        userImageView.setOnClickListener(this);
        callLayout.setOnClickListener(this);
        loginTextView.setOnClickListener(this);
    }

    /**
     * Switches the sign button label between the signed text and the daily sign prompt. It does
     * nothing before bindListeners has found the view.
     */
    public void setSignText(boolean sigined) {
        if (signTextView != null) {
            if (sigined) {
                signTextView.setText(getResources().getString(R.string.string_signup_signed));
            } else {
                signTextView.setText(getResources().getString(R.string.text_string_sign_everyday));
            }
        }
    }

    /**
     * Missing TITLE, SUMMARY or CONTENT keys throw on toString, and the outer catch then drops the
     * whole dialog. The width is set after show, to four fifths of the display; for example, 1080
     * px gives 864 px.
     */
    private void showCustomDialog(Map<String, Object> map) {
        try {
            final AlertDialog dialog = new AlertDialog.Builder(this).create();

            View dview = View.inflate(this, R.layout.dialog_custom, null);

            TextView tvTitle = (TextView) dview.findViewById(R.id.tv_title);
            TextView tvText = (TextView) dview.findViewById(R.id.tv_head);
            TextView tvConfirm = (TextView) dview.findViewById(R.id.tv_content);


            tvTitle.setText(map.get("TITLE").toString());
            tvText.setText(map.get("SUMMARY").toString());
            tvConfirm.setText(map.get("CONTENT").toString());

            ImageView ivClose = (ImageView) dview.findViewById(R.id.iv_close);
            dialog.setView(dview, 0, 0, 0, 0);
            dialog.setCanceledOnTouchOutside(false);
            try {
                dialog.show();
            } catch (Exception e) {

            }

            WindowManager manager = getWindowManager();
            WindowManager.LayoutParams params = dialog.getWindow()
                    .getAttributes();
            params.width = manager.getDefaultDisplay().getWidth() * 4 / 5;
            dialog.getWindow().setAttributes(params);

            ivClose.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v, this);
                    dialog.dismiss();
                    NBSActionInstrumentation.onClickEventExit();
                }
            });

        } catch (Exception e) {

        }

    }

    /**
     * The update info goes through the handler so the dialog opens on the main thread. An empty
     * error message only dismisses progress. A non-empty one offers retry, which shows progress
     * and reruns the check after 1000 ms, as many times as the user retries.
     */
    private void checkAppUpdate() {
        AppUpdateUtils.checkUpdate(this, new AppUpdateUtils.UpdateCallback() {

            @Override
            public void onUpdateInfo(String version, String updageFlag,
                                     String summary) {
                Map<String, Object> updateInfo = new HashMap<String, Object>();
                updateInfo.put("url", version);
                updateInfo.put("updageFlag", updageFlag);
                updateInfo.put("summary", summary);
                Message msg = Message.obtain();
                msg.what = MSG_SHOW_UPDATE_DIALOG;
                msg.obj = updateInfo;
                handler.sendMessage(msg);
            }

            @Override
            public void onDownloadList(List<DbUrlModel> downloadList) {
                JsonDownloadService.start(HomeActivity.this, downloadList);
            }

            @Override
            public void onError(String message) {
                if (StringUtils.isEmpty(message)) {
                    DialogUtils.dismissProgress();
                } else {
                    DialogUtils.showRetryDialog(context, message, "重试", new DialogUtils.DialogCallback() {
                        @Override
                        public void onConfirm() {
                            DialogUtils.showProgress(HomeActivity.this, "", false);
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    checkAppUpdate();
                                }
                            }, 1000);
                        }
                    });
                }
            }

            @Override
            public void onNoUpdate() {

            }

            @Override
            public void onCancel() {

            }
        });
    }

    /**
     * Runs on a new thread and returns at once when no user is stored. An empty login type
     * defaults to "4". Type "5" sends the phone and the encrypted stored secret as the SMS code;
     * any other type sends the card number and the encrypted password. Encryption errors are
     * swallowed, leaving the input map partly filled.
     */
    private void loginSilently() {
        final UserInfo userInfo = UserManager.getInstance()
                .getUserInfo();
        if (userInfo == null) {
            return;
        }

        new Thread(new Runnable() {

            @Override
            public void run() {
                Map<String, Object> inputs = new ConcurrentHashMap<String, Object>();
                try {
                    String loginType = StringUtils.isEmpty(userInfo.getLoginType()) ? "4" : userInfo.getLoginType();
                    if ("5".equals(loginType)) {
                        inputs.put("smsVerifiCode", CryptoHelper.encrypt(userInfo.getPassword()));
                        inputs.put("loginName", userInfo.getPhone());
                        inputs.put("loginType", "5");
                    } else {
                        inputs.put("loginName", userInfo.getZiYinNo());
                        inputs.put("loginType", "4");
                        inputs.put("password", CryptoHelper.encrypt(userInfo.getPassword()));
                    }
                    inputs.put("mobileType", "Android");
                    inputs.put("operType", "2");
                    inputs.put("appVer", DeviceUtil.getVersionName(HomeActivity.this));
                    inputs.put("version", "1");
                    inputs.put("sysVer", Build.VERSION.RELEASE);
                } catch (Exception e) {
                }

                WlRequestHelper.request("ACLogin", "login", new WLResponseListener() {

                    // A network failure sets loginFailed first, so the MSG_LOGIN_FAILED handler
                    // does not restart the screen.
                    @Override
                    public void onFailure(WLFailResponse fail) {
                        loginFailed = true;
                        handler.sendEmptyMessage(MSG_LOGIN_FAILED);
                    }

                    @Override
                    public void onSuccess(WLResponse response) {
                        JSONObject responseJson = response.getResponseJSON();

                        boolean isSuccessful = responseJson
                                .optBoolean("isSuccessful");
                        int statusCode = responseJson.optInt("statusCode");

                        // The response must have isSuccessful true and status 200. Otherwise
                        // MSG_LOGIN_FAILED restarts home and clears the user. A 200 response with
                        // a code other than success calls restartHome directly from this callback.
                        if (isSuccessful && statusCode == 200) {
                            JSONObject jsonObject = responseJson
                                    .optJSONObject("resp");
                            String code = jsonObject.optString("code");
                            if (AppConstants.SUCCESS_CODE.equals(code)) {

                                // Sets the global flag that updateFindRedPoint reads to show the
                                // red dot on the miles tab.
                                AppConstants.IS_NOT_AUTHENTICATED = "0".equals(jsonObject
                                        .optString("ifAuthenticated"));
                                Thread thread = new Thread(new Runnable() {
                                    @Override
                                    public void run() {
                                        updateFindRedPoint();
                                    }
                                });
                                // handler.post runs this Thread's run method as a plain Runnable
                                // on the main thread. The Thread itself is never started.
                                handler.post(thread);

                            } else {
                                restartHome();
                                return;
                            }
                        } else {

                            handler.sendEmptyMessage(MSG_LOGIN_FAILED);
                            return;
                        }

                        loginChecked = true;
                        UserInfo currUserInfo = UserManager
                                .getInstance().getUserInfo();
                        // The current stored password is passed along with the "resp" object when
                        // the user info is parsed.
                        UserInfo info = UserManager.parseUserInfo(
                                context, responseJson.optJSONObject("resp"),
                                currUserInfo.getPassword());
                        try {
                            TalkingDataAppCpa.onLogin(info.getUserId());
                        } catch (Exception e) {
                        }
                        loadFestivalImage(info.getFestivalUrl());

                        // Uses the userInfo captured when the login started, not the newly parsed
                        // info.
                        queryCouponRedPoint(userInfo);
                    }
                }, inputs);
            }
        }).start();
    }

    /**
     * The preference key joins a fixed prefix with the user id; for example, user id 123 gives
     * "travel_protect_userid123". An empty value starts a query that reports back through one of
     * the two message codes. A stored value sends MSG_SHOW_TRAVEL_PROTECT with no object, which
     * moves straight on to the notice and the icons.
     */
    private void checkTravelProtect(UserInfo userInfo) {
        String userId = userInfo.getUserId();
        String protectTime = PreferenceUtils.getString(context, "travel_protect_userid" + userId, "");
        if (StringUtils.isEmpty(protectTime)) {
            Map<String, Object> inputs = new ConcurrentHashMap<String, Object>();
            inputs.put("userId", userInfo.getUserId());
            ChatEntryGuard.queryTravelProtect(inputs, handler, MSG_SHOW_TRAVEL_PROTECT, MSG_TRAVEL_PROTECT_SKIP);
        } else {
            handler.sendEmptyMessage(MSG_SHOW_TRAVEL_PROTECT);
        }
    }

    /**
     * Clears the stored user, relaunches this activity with CLEAR_TOP so screens above it close,
     * and finishes the current instance.
     */
    private void restartHome() {
        UserManager.clearUser(context);
        Intent intent = new Intent(this, HomeActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    /**
     * A non-empty head path is appended to a fixed host and displayed with the default image as
     * placeholder. An empty path sets the default image directly.
     */
    private void loadHeadPortrait(UserInfo userInfo) {
        String headUrl = userInfo.getHeadUrl();
        if (!StringUtils.isEmpty(headUrl)) {
            ImageLoader2.display("https://m.carrier.example:9062" + headUrl, userImageView, R.drawable.personphone_basic);
        } else if (userImageView != null) {
            userImageView.setImageResource(R.drawable.personphone_basic);
        }

    }

    /**
     * Runs on a new thread and does nothing for an empty URL. A URL ending in "gif" is decoded as
     * an animated GifDrawable from the full byte content; any other URL becomes a static drawable.
     * The stream is closed in finally, and errors are swallowed, so no image is shown.
     */
    private void loadFestivalImage(final String festivalUrl) {
        new Thread(new Runnable() {

            @Override
            public void run() {
                try {
                    if (StringUtils.isEmpty(festivalUrl)) {
                        return;
                    }
                    if (follForemon != null) {
                        handler.sendEmptyMessage(10);
                        return;
                    }
                    InputStream inputStream = new URL(festivalUrl).openStream();
                    if (inputStream != null) {
                        try {
                            if (festivalUrl.endsWith("gif")) {
                                follForemon = new GifDrawable(readFully(inputStream));
                            } else {
                                follForemon = Drawable.createFromResourceStream(getResources(), null,
                                        inputStream, "src", null);
                            }
                        } finally {
                            inputStream.close();
                        }
                        handler.sendEmptyMessage(10);
                    }
                } catch (Exception e) {
                }
            }
        }).start();
    }

    /**
     * Reads 8192-byte chunks until read returns -1 and returns all bytes read. It does not close
     * the stream; the caller does.
     */
    private static byte[] readFully(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int len;
        while ((len = in.read(buffer)) != -1) {
            out.write(buffer, 0, len);
        }
        return out.toByteArray();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_SIGNUP:
                try {
                    // Any result except cancel, including custom codes, marks the user as signed.
                    if (resultCode != Activity.RESULT_CANCELED) {
                        setSignText(true);
                    }
                } catch (Exception e) {
                }
                break;
            // Reads the five stored receive times, defaulting to "0", under buildNoticeTextKey of
            // 1 to 5 joined with the user id, then recomputes the notice icon. An empty user id is
            // used when logged out. Errors are swallowed.
            case 100:// 我的消息
                try {
                    String[] times = new String[5];
                    UserInfo userInfo = UserManager.getInstance()
                            .getUserInfo();
                    String userId = "";
                    if (userInfo != null) {
                        userId = userInfo.getUserId();
                    }
                    for (int i = 0; i < 5; i++) {
                        times[i] = PreferenceUtils.getString(this, AddressFormatter.buildNoticeTextKey(i + 1) + userId, "0");
                    }
                    updateNoticeRedDot(times, userId);
                } catch (Exception e) {
                }
                break;
            case REQUEST_LOGIN_CALLBACK:
                try {
                    if (resultCode == RESULT_OK) {
                        handlePendingJump();
                    } else {
                        AppConfig.pendingJumpType = "";
                    }
                } catch (Exception e) {
                }
                break;
        }

    }

    /**
     * For each of five categories, compares the given time with the long stored under
     * buildNoticeTimeKey. The first given time that is larger selects the new-notice icon. For
     * example, times[0] "1500" against a stored 1200 shows the new icon. An empty string counts as
     * 0, and a non-numeric value throws.
     */
    public void updateNoticeRedDot(String[] times, String userId) {
        boolean updated = false;
        for (int i = 0; i < 5; i++) {
            long t2 = 0;
            if (!StringUtils.isEmpty(times[i])) {
                t2 = Long.parseLong(times[i]);
            }
            long t1 = PreferenceUtils.getLong(HomeActivity.this, AddressFormatter.buildNoticeTimeKey(i + 1) + userId, 0L);
            if (t1 < t2) {
                updated = true;
                break;
            }
        }
        if (updated) {
            noticeImageView.setImageBitmap(NBSBitmapFactoryInstrumentation.decodeResource(context.getResources(), R.drawable.ic_home_notic_new));
        } else {
            noticeImageView.setImageBitmap(NBSBitmapFactoryInstrumentation.decodeResource(context.getResources(), R.drawable.ic_home_notic));
        }
    }

    /**
     * A non-null list, even an empty one, stops any new request. The request runs on a new thread,
     * and tabIconListener handles the reply.
     */
    private void loadTabIcons() {
        if (tabIconDrawables != null) {
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                HashMap<String, Object> map = new HashMap<String, Object>();
                map.put("mobile_type", "Iphone");
                WlRequestHelper.request("ACTemeplateActivity", "queryHeadIcon",
                        tabIconListener,
                        LanguageUtil.getLanguage(), map);
            }
        }).start();
    }

    public View getTravelTitleLayout() {
        return travelTitleLayout;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, this.getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Sends the user id on a new thread. redPointListener sets the home red point flag when the
     * reply carries redPointFlag "1".
     */
    private void queryCouponRedPoint(final UserInfo userInfo) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                HashMap<String, Object> inputs = new HashMap<String, Object>();
                inputs.put("userId", userInfo.getUserId());
                WlRequestHelper.request("ACCoupon", "getCpnRedPoint",
                        redPointListener,
                        LanguageUtil.getLanguage(), inputs);
            }
        }).start();
    }

    /**
     * Any pending jump runs 2000 ms after start. onDestroy removes the delayed runnable if the
     * screen goes away first.
     */
    @Override
    protected void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        if (!StringUtils.isEmpty(AppConfig.pendingJumpType)) {
            handler.postDelayed(new Runnable() {

                @Override
                public void run() {
                    handlePendingJump();
                }
            }, 2000);
        }
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    /**
     * Matches types ignoring case, except "seckill", which must match exactly. Most branches clear
     * the type before acting. "find" and "phoenixMiles" clear it inside the switch methods.
     * "coupons" and "shake" keep it while the user is logged out and open login for a result, so
     * RESULT_OK re-enters here to finish the jump. An unknown type stays set.
     */
    void handlePendingJump() {
        if (StringUtils.isEmpty(AppConfig.pendingJumpType)) {
            return;
        }

        if (AppConfig.pendingJumpType
                .equalsIgnoreCase("find")) {
            switchToFindPage();
        } else if (AppConfig.pendingJumpType.equalsIgnoreCase("phoenixMiles")) {
            switchToMilesPage();
        } else if (AppConfig.pendingJumpType
                .equalsIgnoreCase("trueTruth")) {
            AppConfig.pendingJumpType = "";
            openFlightVerify();
        } else if (AppConfig.pendingJumpType.equalsIgnoreCase("delayProve")) {
            AppConfig.pendingJumpType = "";
            openDelayProof();
        } else if (AppConfig.pendingJumpType.equalsIgnoreCase("onduty")) {
            AppConfig.pendingJumpType = "";
            openCheckin();
        } else if (AppConfig.pendingJumpType.equalsIgnoreCase("change")) {
            AppConfig.pendingJumpType = "";
            openChangeDate();
        } else if (AppConfig.pendingJumpType.equalsIgnoreCase("register")) {
            // Cleared in every case, but registration opens only for a logged-out user.
            AppConfig.pendingJumpType = "";
            if (UserManager.getInstance().getUserInfo() == null) {
                openRegister();
            }
        } else if (AppConfig.pendingJumpType.equalsIgnoreCase("coupons")) {
            if (UserManager.getInstance().getUserInfo() != null) {
                AppConfig.pendingJumpType = "";
                openCouponManagement();
            } else {
                openLoginForResult();
            }
        } else if (AppConfig.pendingJumpType.equalsIgnoreCase("concessionCode")) {
            AppConfig.pendingJumpType = "";
            openCouponCode();
        } else if (AppConfig.pendingJumpType.equalsIgnoreCase("shake")) {
            if (UserManager.getInstance().getUserInfo() != null) {
                AppConfig.pendingJumpType = "";
                openShakeActivity();
            } else {
                openLoginForResult();
            }
        } else if (AppConfig.pendingJumpType.equalsIgnoreCase("Book")) {
            AppConfig.pendingJumpType = "";
            openFlightBooking();
        } else if ("weburl".equalsIgnoreCase(AppConfig.pendingJumpType)) {
            AppConfig.pendingJumpType = "";
            // pendingJumpParams is URL-decoded with the platform default charset before opening a
            // web view that takes its title from the page.
            openWebView(URLDecoder.decode(AppConfig.pendingJumpParams));
        } else if ("SignIn".equalsIgnoreCase(AppConfig.pendingJumpType)) {
            AppConfig.pendingJumpType = "";
            if (UserManager.getInstance().getUserInfo() != null) {
                Intent intent = new Intent(context, SignupActivity.class);
                startActivityForResult(intent, REQUEST_SIGNUP);
            } else {
                Intent intent = new Intent(context, LoginActivity.class);
                startActivity(intent);
            }
        } else if ("seckill".equals(AppConfig.pendingJumpType)) {
            AppConfig.pendingJumpType = "";
            startActivity(new Intent(context, BookSpecialKillActivity.class));
        }
    }

    private void openWebView(String url) {
        Intent intentWebView = new Intent(this, WebViewActivity.class);
        intentWebView.putExtra("getTitleFromWeb", true);
        intentWebView.putExtra("url", url);
        startActivity(intentWebView);
    }

    /**
     * Expects pipe-separated fields and returns without launching when there are fewer than 9.
     * Fields 0 to 8 map to cities, passenger counts, cabin, dates and trip kind. Fields 9 and 10
     * add a second segment only when field 7 is "2" and there are at least 11 fields.
     */
    private void openFlightBooking() {
        String[] tripsData = AppConfig.pendingJumpParams.split("\\|");
        if (tripsData.length < 9) {
            return;
        }

        Intent intent = new Intent(this,
                FlightReservationActivity.class);

        intent.putExtra("startCitySan", tripsData[0]);
        intent.putExtra("endCitySan", tripsData[1]);
        intent.putExtra("adtCount", tripsData[2]);
        intent.putExtra("cnnCount", tripsData[3]);
        intent.putExtra("infCount", tripsData[4]);
        intent.putExtra("cabin", tripsData[5]);
        intent.putExtra("start_off_date", tripsData[6]);
        intent.putExtra("isSingle", tripsData[7]);
        intent.putExtra("back_off_date", tripsData[8]);
        if (tripsData.length >= 11 && "2".equals(tripsData[7])) {
            intent.putExtra("startCitySanTwo", tripsData[9]);
            intent.putExtra("endCitySanTwo", tripsData[10]);
        }
        // 来自Webview
        intent.putExtra("isComeFromWebview", true);
        startActivity(intent);
    }

    /**
     * Posts page 2 on EventBus; setCurrentPage switches the pager on the main thread. It does
     * nothing when no jump is pending.
     */
    void switchToFindPage() {
        if (!StringUtils.isEmpty(AppConfig.pendingJumpType)) {
            AppConfig.pendingJumpType = "";
            HomePageModel model = new HomePageModel();
            model.page = 2;
            EventBus.getDefault().post(model);
        }
    }

    /**
     * Same as switchToFindPage, but for page 3.
     */
    void switchToMilesPage() {
        if (!StringUtils.isEmpty(AppConfig.pendingJumpType)) {
            AppConfig.pendingJumpType = "";
            HomePageModel model = new HomePageModel();
            model.page = 3;
            EventBus.getDefault().post(model);
        }
    }

    /**
     * Marks the login as a callback and uses SINGLE_TOP. The result arrives under
     * REQUEST_LOGIN_CALLBACK to continue or drop the pending jump.
     */
    void openLoginForResult() {
        Intent intent = new Intent(context, LoginActivity.class);
        intent.putExtra("callback", true);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivityForResult(intent, REQUEST_LOGIN_CALLBACK);
    }

    void openFlightVerify() {
        EventTracker.trackEvent(context, "0507");
        Intent intentVerifyWebView = new Intent(context, AreaWebViewActivity.class);
        intentVerifyWebView.putExtra("pageName",
                getString(R.string.pcv_jipiao_yanzhen));
        intentVerifyWebView.putExtra("noShare", true);
        intentVerifyWebView.putExtra("tdPageName", "0507");
        // The language tag has its hyphens and underscores removed and is lowercased; for example,
        // "zh-CN" becomes "zhcn".
        intentVerifyWebView.putExtra("url", "https://m.carrier.example/ac/assets/html/jipiao_yanzhen/jipiao_yanzhen.jsp?lang="
                + LanguageUtil.getLanguage().replace("-", "").replace("_", "").toLowerCase());
        intentVerifyWebView.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intentVerifyWebView);
    }

    void openDelayProof() {
        EventTracker.trackEvent(context, "0508");
        Intent intentDelayProof = new Intent(context, DelayProofQueryActivty.class);
        intentDelayProof.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intentDelayProof);
    }

    /**
     * Fires a custom analytics event, then opens the logged-in or the logged-out change-date
     * screen depending on the stored user.
     */
    void openChangeDate() {
        TalkingDataAppCpa.onCustEvent4();
        if (UserManager.getInstance().getUserInfo() != null) {
            Intent intentChange = new Intent(context, ChangeDateActivity.class);
            intentChange.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intentChange);
        } else {
            Intent intentUnLoginChange = new Intent(context, UnLoginChangeDateActivity.class);
            intentUnLoginChange.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intentUnLoginChange);
        }
    }

    void openCheckin() {
        TalkingDataAppCpa.onCustEvent2();
        AppConstants.checkinPageName = "首页";
        Intent intentCheckin = new Intent(context,
                CheckinQueryActivity.class);

        intentCheckin.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intentCheckin);
    }

    void openRegister() {
        Intent intent = new Intent();
        intent.setClass(context, RegisterActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
    }

    void openCouponManagement() {
        EventTracker.trackEvent(context, "051302");
        TalkingDataAppCpa.onCustEvent6();
        Intent intent = new Intent(context,
                CouponManagementActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
    }

    void openCouponCode() {
        EventTracker.trackEvent(context, "0303");
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("pageName", "发现-优惠码页面");
        intent.putExtra("tdPageName", "0303");
        intent.putExtra("title", getString(R.string.string_coupon_code));
        intent.putExtra("url", "https://m.carrier.example/ac/assets/html/pccode/pccode.html?share=true");
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);

    }

    void openShakeActivity() {
        EventTracker.trackEvent(context, "0302");
        AppConstants.currentPageName = "发现-摇一摇";
        Intent intent = new Intent(context, ActListActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
    }

    /**
     * When permission is granted for request code 1, the phone call is retried. Any denial,
     * whatever the code, goes to PermissionUtil.handleDenied.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (PermissionUtil.isGranted(grantResults)) {
            switch (requestCode) {
                case 1:
                    PhoneCallHelper.call(this);
                    break;
                default:
                    break;
            }
        } else {
            // Permission Denied
            PermissionUtil.handleDenied(this, permissions, false, false);
        }
    }

    @Override
    protected void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }

    /**
     * Tracing starts before super.onCreate, so the setup run during creation falls inside the
     * trace.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    /**
     * User fields are added only when logged in, so a logged-out request sends an empty map. The
     * request uses a fixed "zh_CN" language on a new thread, and noticeListener handles the reply.
     */
    private void requestImportantList() {
        final UserInfo user = UserManager.getInstance().getUserInfo();
        final Map<String, Object> map = new ConcurrentHashMap<String, Object>();

        if (user != null) {
            map.put("userId", user.getUserId());
            map.put("vipCard", user.getZiYinNo());
            map.put("phone", user.getPhone());
        }

        new Thread(new Runnable() {

            @Override
            public void run() {
                WlRequestHelper.request("ACCommon", "queryImportantList", noticeListener, "zh_CN", map);
            }
        }).start();
    }

    /**
     * Proceeds only when the notice has arrived with the success code, noticeReady is set, and
     * noticeFlag is "0". Type "0" opens the custom dialog, "1" the web notice, "2" the godsend
     * list, "3" the coupon screen and "4" the survey. Only the first array entry is used.
     */
    private void showNoticeIfNeeded() {
        if (noticeJson != null && AppConstants.SUCCESS_CODE.equals(noticeJson.optString("code"))
                && noticeReady) {
            if ("0".equals(noticeJson.optString("noticeFlag"))) {
                String noticeType = noticeJson.optString("noticeType");
                if (StringUtils.isEmpty(noticeType)) {
                    return;
                }
                if ("0".equals(noticeType)) {
                    JSONArray messageArray = noticeJson.optJSONArray("message");
                    if (messageArray != null && messageArray.length() > 0) {
                        JSONObject object = messageArray.optJSONObject(0);
                        Message msg = handler.obtainMessage(MSG_SHOW_NOTICE_DIALOG, JsonUtils.toMap(object.toString()));
                        msg.sendToTarget();
                    }
                } else if ("2".equals(noticeType)) {
                    JSONArray godsendArray = noticeJson.optJSONArray("godsend");
                    if (godsendArray != null && godsendArray.length() > 0) {
                        JSONObject godsend = godsendArray.optJSONObject(0);
                        Message msg = handler.obtainMessage(MSG_SHOW_GODSEND_POPUP, JsonUtils.toMap(godsend.toString()));
                        msg.sendToTarget();
                    }
                } else if ("1".equals(noticeType)) {
                    JSONArray messageArray = noticeJson.optJSONArray("message");
                    if (messageArray != null && messageArray.length() > 0) {
                        JSONObject object = messageArray.optJSONObject(0);
                        Message msg = handler.obtainMessage(MSG_WEB_NOTICE, object.optString("URL"));
                        msg.sendToTarget();
                    }
                } else if ("3".equals(noticeType)) {
                    JSONArray couponArray = noticeJson.optJSONArray("popupImage");
                    Message msg = handler.obtainMessage(MSG_SHOW_COUPON_POPUP, couponArray.toString());
                    msg.sendToTarget();
                } else if ("4".equals(noticeType)) {
                    Map<String, Object> map = new HashMap<String, Object>();
                    List<Map<String, Object>> list = JsonUtils.toList(noticeJson.optString("popupInfo"));
                    Map<String, Object> surveyInfo = JsonUtils.toMap(noticeJson.optString("surveyInfo"));
                    map.put("popList", list);
                    map.put("surveyInfo", surveyInfo);
                    Message msg = handler.obtainMessage(MSG_SHOW_SURVEY, map);
                    msg.sendToTarget();
                }
                // Cleared after any of the type branches runs, so a second call from the other
                // readiness path does not repeat the popup.
                noticeJson = null;
            }
        }
    }

    public interface HomeCallback {
        void onConfirm();
    }

    /**
     * Reports a popup click in the background with a fixed "zh_CN" language. Both the result and
     * any failure are ignored.
     */
    private void updateClickedInfo(final String vipCard, final String flag, final String titleCode) {
        final Map<String, Object> map = new ConcurrentHashMap<String, Object>();
        map.put("vipCard", vipCard);
        map.put("flag", flag);
        map.put("titleCode", titleCode);

        new Thread(new Runnable() {

            @Override
            public void run() {
                WlRequestHelper.request("ACActivity", "updateClickedInfo", new WLResponseListener() {

                    @Override
                    public void onSuccess(WLResponse response) {
                    }

                    @Override
                    public void onFailure(WLFailResponse fail) {
                    }
                }, "zh_CN", map);
            }
        }).start();

    }

    /**
     * Also refreshes the miles tab dot through updateFindRedPoint. The home dot follows the global
     * AppConstants.hasHomeRedPoint flag.
     */
    private void updateHomeRedPoint() {
        updateFindRedPoint();
        if (homeRedPoint != null) {
            if (AppConstants.hasHomeRedPoint) {
                homeRedPoint.setVisibility(View.VISIBLE);
            } else {
                homeRedPoint.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Removing all handler callbacks stops delayed update retries, pending jumps and queued popups
     * from running after destruction.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        handler.removeCallbacksAndMessages(null);
        if (viewPager != null && viewPager.getAdapter() == pagerAdapter) {
            pagerAdapter = null;
        }
        EventBus.getDefault().unregister(this);
    }

    /**
     * Shows fhzyRedPoint while AppConstants.IS_NOT_AUTHENTICATED is true, as set by silent login.
     */
    private void updateFindRedPoint() {
        if (fhzyRedPoint != null) {
            if (AppConstants.IS_NOT_AUTHENTICATED) {
                fhzyRedPoint.setVisibility(View.VISIBLE);
            } else {
                fhzyRedPoint.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Delivered on the main thread. It swaps the phone icon for a red variant when the event
     * reports a red point.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setPhoneIcon(EventBusOnlineServiceRedPoint message) {// 设置首页电话图标
        if (message.isHasRed()) {
            phoneImageView.setImageResource(R.drawable.ic_home_phone_red);
        } else {
            phoneImageView.setImageResource(R.drawable.ic_home_phone);
        }
    }

    /**
     * Mirrors TabClickListener for event-driven switches, without tracking. Exceptions, for
     * example an event that arrives before the pager exists, are swallowed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setCurrentPage(HomePageModel model) {
        try {
            int position = model.page;
            viewPager.setCurrentItem(position, false);
            if (2 == position) {
                TalkingDataAppCpa.onCustEvent5();
            }
            Fragment currentFragment = pagerAdapter.getCurrentFragment();
            if (currentFragment != null) {
                currentFragment.onResume();
            }
        } catch (Exception e) {
        }
    }

    /**
     * Shows the find dot for a new poster while remote icons are not in use. A logged-out user
     * gets the plain icon. For a logged-in user, any category time above its stored time shows the
     * new icon; otherwise the check falls through to a one-shot fallback.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventPostThread(HomeDetailInfo body) {// 首页消息小红点
        Boolean isHasRed = body.isHasNewKV();
        final String[] receiveTime = new String[5];
        receiveTime[0] = body.getTime1();
        receiveTime[1] = body.getTime2();
        receiveTime[2] = body.getTime3();
        receiveTime[3] = body.getTime4();
        receiveTime[4] = body.getTime5();
        // 新海报需要
        if (isHasRed && !tabIconsReady) {
            findRedPoint.setVisibility(View.VISIBLE);
        }
        UserInfo userInfo = UserManager.getInstance()
                .getUserInfo();
        if (userInfo == null) {// 没登录
            noticeImageView.setImageBitmap(NBSBitmapFactoryInstrumentation.decodeResource(context.getResources(), R.drawable.ic_home_notic));
            return;
        }
        String userId = userInfo.getUserId();
        try {
            for (int i = 0; i < 5; i++) {
                long t2 = 0;
                if (!StringUtils.isEmpty(receiveTime[i])) {
                    t2 = Long.parseLong(receiveTime[i]);
                }
                long l = PreferenceUtils.getLong(context, AddressFormatter.buildNoticeTimeKey(i + 1) + userId, 0L);
                if (l < t2) {
                    noticeImageView.setImageBitmap(NBSBitmapFactoryInstrumentation.decodeResource(context.getResources(), R.drawable.ic_home_notic_new));
                    return;
                }
            }

            // 后台配置的红点
            String lastTime = PreferenceUtils.getString(context, "last_message_time" + userId, "");
            // The "last_message_time" value is cleared as soon as it is read, so it applies once.
            // For example, a stored "100" and receiveTime[1] of "150" show the new icon. Parse
            // errors skip to the plain icon.
            if (!StringUtils.isEmpty(lastTime)) {
                PreferenceUtils.putString(context, "last_message_time" + userId, "");
                for (int i = 0; i < 5; i++) {
                    if (StringUtils.isEmpty(receiveTime[i])) {
                        continue;
                    }
                    long elapseTime = Long.parseLong(receiveTime[i]);
                    if (elapseTime > Long.parseLong(lastTime)) {
                        noticeImageView.setImageBitmap(NBSBitmapFactoryInstrumentation.decodeResource(context.getResources(), R.drawable.ic_home_notic_new));
                        return;
                    }
                }
            }
        } catch (Exception e) {
        }
        noticeImageView.setImageBitmap(NBSBitmapFactoryInstrumentation.decodeResource(context.getResources(), R.drawable.ic_home_notic));
    }

    /**
     * Brings HomeActivity forward through startHome and then finishes the calling activity.
     */
    public static void finishToHome(Activity activity) {
        startHome(activity);
        activity.finish();
    }

    /**
     * CLEAR_TOP with SINGLE_TOP reuses an existing instance. The intent then reaches onNewIntent,
     * which only calls super, so its extras are not processed again.
     */
    public static void startHome(Activity activity) {
        Intent intent = new Intent(activity, HomeActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        activity.startActivity(intent);
    }

    /**
     * A stored push intent URI takes priority. It is launched with its flags replaced by
     * CLEAR_TASK and then cleared so it runs once; a URI that fails to parse stays stored.
     * Otherwise "flightQuery" opens booking as is. Any other action needs at least 10 pipe fields:
     * fields 1 to 9 are passed, field 0 is skipped, and the action is cleared. With fewer fields
     * nothing opens and the action remains.
     */
    private void handleStartIntent() {
        String startPageString = AppConfig.pendingPushAction;
        String uriString = PreferenceUtils.getString(context, "uriGeTuiIntentStartActivity", "");
        if (!StringUtils.isEmpty(uriString)) {
            try {
                Intent pushIntent = Intent.parseUri(uriString, 0);
                pushIntent.putExtra("isGeTuiIntent", false);
                pushIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(pushIntent);
                PreferenceUtils.putString(context, "uriGeTuiIntentStartActivity", "");
            } catch (URISyntaxException e) {
            }
        } else if (!StringUtils.isEmpty(startPageString)) {
            if ("flightQuery".equals(startPageString)) {
                startActivity(new Intent(context, FlightReservationActivity.class));
            } else {
                Intent intent = new Intent(context, FlightReservationActivity.class);
                String[] tripsData = startPageString.split("\\|");
                if (tripsData != null && tripsData.length >= 10) {
                    AppConstants.entrySource = "H5";
                    intent.putExtra("startCitySan", tripsData[1]);
                    intent.putExtra("endCitySan", tripsData[2]);
                    intent.putExtra("adtCount", tripsData[3]);
                    intent.putExtra("cnnCount", tripsData[4]);
                    intent.putExtra("infCount", tripsData[5]);
                    intent.putExtra("cabin", tripsData[6]);
                    intent.putExtra("start_off_date", tripsData[7]);
                    intent.putExtra("isSingle", tripsData[8]);
                    intent.putExtra("back_off_date", tripsData[9]);
                    // 来自Webview
                    intent.putExtra("isComeFromWebview", true);
                    AppConfig.pendingPushAction = "";
                    startActivity(intent);
                }
            }
        }
    }

    /**
     * Serves a fixed fragment list. getCurrentFragment reads the activity's viewPager position and
     * returns null when that position is beyond the list.
     */
    public class MyFragmentPagerAdapter extends FragmentPagerAdapter {
        List<Fragment> fragments;

        public MyFragmentPagerAdapter(FragmentManager supportFragmentManager,
                                      List<Fragment> fragments) {
            super(supportFragmentManager);
            this.fragments = fragments;
        }

        @Override
        public int getCount() {
            return this.fragments.size();
        }

        @Override
        public Fragment getItem(int index) {
            return this.fragments.get(index);
        }

        public Fragment getCurrentFragment() {
            int position = viewPager.getCurrentItem();
            if (position < this.fragments.size()) {
                return this.fragments.get(position);
            }

            return null;
        }

    }
}
