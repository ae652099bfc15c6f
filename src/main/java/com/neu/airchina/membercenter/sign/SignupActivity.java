/*
 * Runs a member's daily check-in page. It redirects to login when no user is present. Otherwise
 * initViews starts background requests for the sign status and ranking, the sign history and the
 * footer banners. Most request callbacks report their outcome as one of the MSG_ codes through
 * sendEmptyWhat or sendWhatWithObject. handleMessage2 switches on those same codes to update the
 * calendar, counters, ranking list, trophy views and dialogs, then hides the loading indicator.
 * memberSignModel, signHistory and activityBanners are written by the callbacks and read later by
 * handleMessage2, the click handlers and the banner code. Sharing goes through an EventBus event,
 * then MSG_FINISHED, then a doSignShare request.
 */
package com.neu.airchina.membercenter.sign;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.neu.airchina.activity.BaseButterknifeActivity;
import com.neu.airchina.adapter.BaseListAdapter;
import com.neu.airchina.common.AppConstants;
import com.neu.airchina.common.CoinRotateAnimation;
import com.neu.airchina.common.DialogUtils;
import com.neu.airchina.common.EventTracker;
import com.neu.airchina.common.ImageLoader2;
import com.neu.airchina.common.JsonUtils;
import com.neu.airchina.common.PreferenceUtils;
import com.neu.airchina.common.SafeClick;
import com.neu.airchina.common.ShareUtils;
import com.neu.airchina.common.StringUtil;
import com.neu.airchina.common.StringUtils;
import com.neu.airchina.common.ThreadPool;
import com.neu.airchina.common.UrlBuilder;
import com.neu.airchina.common.UserManager;
import com.neu.airchina.common.WlRequestHelper;
import com.neu.airchina.memberservice.AreaWebViewActivity;
import com.neu.airchina.model.MemberSignModel;
import com.neu.talrarix.model.UserInfo;
import com.neu.airchina.model.eventbus.HomePageModel;
import com.neu.airchina.model.eventbus.SignSuccessModel;
import com.neu.airchina.register.LoginActivity;
import com.neu.airchina.travel.TravelUtils;
import com.neu.airchina.ui.autoviewpager.AutoBanner;
import com.neu.airchina.ui.autoviewpager.BannerClickListener;
import com.neu.airchina.ui.customlistview.NoScrollListView;
import com.neu.airchina.ui.signup.CalendarView;
import com.neu.airchina.ui.signup.SignJiangBeiView;
import com.neu.airchina.ui.signup.SignUpRelativeLayout;
import com.neu.airchina.webview.WebViewActivity;
import com.zalnolia.talrarix.R;
import com.tendcloud.appcpa.TalkingDataAppCpa;
import com.worklight.wlclient.api.WLFailResponse;
import com.worklight.wlclient.api.WLResponse;
import com.worklight.wlclient.api.WLResponseListener;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Activity whose views are bound by the Butterknife fields below. It also serves as the
 * BannerClickListener handed to the AutoBanner in showBannerActivities, so banner taps arrive in
 * onBannerClick.
 */
@NBSInstrumented
public class SignupActivity extends BaseButterknifeActivity implements BannerClickListener {
    /**
     * Message codes shared by the request callbacks and the switch in handleMessage2. Each must
     * stay distinct, because one value selects one case. REQUEST_EXCHANGE and REQUEST_TASK are
     * used as request codes for onActivityResult rather than as messages.
     */
    public static final int MSG_FAILED = 0;
    public static final int MSG_LOAD_RANKING = 1;
    public static final int MSG_SIGN_SUCCESS = 2;
    public static final int MSG_ALREADY_SIGNED = 3;
    public static final int MSG_SHARE_TOAST = 4;
    public static final int MSG_SHARE_DONE = 5;
    public static final int MSG_LOAD_HISTORY = 6;
    public static final int MSG_NO_HISTORY = 7;
    public static final int MSG_REMIND_SET = 8;
    public static final int MSG_REMIND_FAILED = 9;
    public static final int MSG_REMIND_CANCELLED = 10;
    public static final int REQUEST_EXCHANGE = 11;
    public static final int REQUEST_TASK = 12;
    public static final int MSG_FINISH_ON_ERROR = 13;
    public static final int MSG_FINISHED = 100;
    public static final String SHARE_SUCCESS_ACTION = "com.neu.airchina.share.ok";
    public static final int MSG_NET_TIMEOUT = 101;
    /**
     * Text sent with MSG_SHARE_TOAST from onResume. A null or empty value makes that case fall
     * back to the generic share-success string.
     */
    public String shareToastMessage;
    /**
     * Stays null until qrySignIssueInfos returns code 00000000 or 04013998. Several click paths
     * return early while it is null. MSG_FINISHED calls doSignShare, which reads signInfo.batchId,
     * only when it is non-null.
     */
    public MemberSignModel memberSignModel;
    public NBSTraceUnit traceUnit;
    /**
     * Created with no data in initViews. Each MSG_LOAD_RANKING replaces its rows with
     * signRankingInfo.
     */
    public RankingAdapter rankingAdapter;
    @BindView(R.id.tv_sign_date)
    public TextView tv_sign_date;
    @BindView(R.id.calendarView)
    public CalendarView mCalendarView;
    @BindView(R.id.tv_sign_paiming)
    public TextView tv_sign_paiming;
    @BindView(R.id.tv_sign_renshu)
    public TextView tv_sign_renshu;
    @BindView(R.id.elv_sign_up_paihang)
    public NoScrollListView elv_sign_up_paihang;
    @BindView(R.id.tv_sign_up_day_of_month)
    public TextView tv_sign_up_day_of_month;
    @BindView(R.id.surl_animal)
    public SignUpRelativeLayout surl_animal;
    @BindView(R.id.ll_sign_paihang)
    public View ll_sign_paihang;
    @BindView(R.id.iv_sign_paihang)
    public ImageView iv_sign_paihang;
    @BindView(R.id.iv_sign_up_coin)
    public ImageView iv_sign_up_coin;
    @BindView(R.id.sign_up_viewpager)
    public AutoBanner viewPager;
    @BindView(R.id.sc_sign_up)
    public ScrollView sc_sign_up;
    @BindView(R.id.iv_sign_up_app_download)
    public ImageView iv_sign_up_app_download;
    @BindView(R.id.tv_sign_up_download_text)
    public TextView tv_sign_up_download_text;
    @BindView(R.id.tv_sign_up_jiangpai_count)
    public TextView tv_sign_up_jiangpai_count;
    @BindView(R.id.ll_parent_banner)
    public View ll_parent_banner;
    /**
     * Filled by the footer request on its worker thread. onBannerClick indexes it by banner
     * position, so it must stay in the same order as the URL list built in showBannerActivities.
     */
    private List<Map<String, Object>> activityBanners;
    /**
     * Each entry is a map with a "month" key and a "signDate" list. The getSignHis callback
     * assigns it before sending MSG_LOAD_HISTORY.
     */
    private List<Map<String, Object>> signHistory;
    private UserInfo userInfo;
    /**
     * Holds the six trophy views in the order set up in initSignViews. animateCoins lights them by
     * index, starting at 0.
     */
    private List<SignJiangBeiView> jiangBeiViews;
    /**
     * Keeps the window returned by the last showSharePopup call, so MSG_FINISHED can dismiss it if
     * it is still showing.
     */
    private PopupWindow sharePopup;
    /**
     * This flag is read in onResume.
     */
    private boolean pendingShareToast = false;

    /**
     * Adds the base action bar's right-hand button with a "more" icon. A tap opens the popup menu
     * from showMoreMenu, anchored under that button.
     */
    @Override
    protected View initActionBarView() {
        View view = super.initActionBarView();
        final ImageView moreBtn = (ImageView) view.findViewById(R.id.iv_actionbar_right);
        moreBtn.setImageResource(R.drawable.icon_actionbar_more);
        view.findViewById(R.id.layout_actionbar_right).setVisibility(View.VISIBLE);
        moreBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                showMoreMenu(moreBtn);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        return view;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.layout_activity_sign_up;
    }

    /**
     * Every request method below reads userInfo on a worker thread. So a missing user is sent to
     * LoginActivity, and the method returns before any request or EventBus registration starts.
     */
    @Override
    protected void initViews() {
        userInfo = UserManager.getInstance().getUserInfo();

        if (userInfo == null) {
            startActivity(new Intent(this, LoginActivity.class));
            finish();
            return;
        }
        registerEventBus();
        try {
            mCalendarView.setClickable(false);
            // Takes the first seven characters of the calendar's today string, a year-dash-month
            // prefix. The dash is replaced with the year_sign text and the month text is appended.
            // A shorter or null value throws, and the empty catch leaves the label unset.
            String today = mCalendarView.getToady().substring(0, 7).replace("-", getString(R.string.year_sign)) + getString(R.string.month);
            tv_sign_date.setText(today + "");
        } catch (Exception e) {
        }

        surl_animal.startAnim();
        rankingAdapter = new RankingAdapter(this, null);
        elv_sign_up_paihang.setAdapter(rankingAdapter);
        tv_sign_up_download_text.setText(Html.fromHtml(getString(R.string.string_app_download_code)));
        // Shows a zero count until MSG_LOAD_RANKING or a successful sign supplies the server's
        // value.
        showSignDay("00");
        initSignViews();
        // The status, history and banner requests run at the same time on separate threads. Each
        // may finish first, so the handlers must not depend on their order. loadSignHistory
        // receives an empty month here, and the empty string is sent unchanged as operMonth.
        loadSignIssueInfo();
        loadSignHistory("");
        loadFooterActivities();

        // The coin starts spinning after 3000 ms and repeats until onDestroy clears it.
        postDelayedTask(new Runnable() {
            @Override
            public void run() {
                spinCoin(iv_sign_up_coin);
            }
        }, 3000);
    }


    /**
     * A one-character count is padded first, so "7" becomes "07" and the text is " 0   7  " plus
     * the day suffix. The spans 0–3 and 4–7 then give each digit, with one space on either side, a
     * white background and red text. The offsets are fixed for a two-character count. A null or
     * empty count returns without touching the view.
     */
    public void showSignDay(String day) {
        if (StringUtils.isEmpty(day)) return;
        if (day.length() == 1) {
            day = "0" + day;
        }
        String signString = " " + day.substring(0, 1) + "   " + day.substring(1, day.length()) + "  " + (getString(R.string.one_day));
        SpannableString span = new SpannableString(signString);
        span.setSpan(new BackgroundColorSpan(Color.WHITE), 0, 3,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        span.setSpan(new BackgroundColorSpan(Color.WHITE), 4, 7,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        span.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.red_B100E)), 0, 3,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        span.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.red_B100E)), 4, 7,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_sign_up_day_of_month.setText(span);
    }

    /**
     * Requests the sign dates for operMonth, which the arrow handlers pass as the calendar's month
     * string. Code 00000000 stores the list and sends MSG_LOAD_HISTORY. Any other code sends
     * MSG_FAILED with the server msg. A non-200 status sends MSG_NO_HISTORY, which only hides
     * loading. A transport failure sends MSG_NET_TIMEOUT.
     */
    private void loadSignHistory(final String operMonth) {
        showLoading();
        Thread thread = new Thread() {
            @Override
            public void run() {
                HashMap<String, Object> params = new HashMap<String, Object>();
                params.put("userId", userInfo.getUserId());
                params.put("operMonth", operMonth);

                WlRequestHelper.request("ACActivity", "getSignHis", new WLResponseListener() {
                    @Override
                    public void onSuccess(WLResponse response) {
                        JSONObject data = response.getResponseJSON();
                        if (data.optInt("statusCode") == 200) {
                            JSONObject responseData = data.optJSONObject("resp");
                            String code = responseData.optString("code");

                            if ("00000000".equals(code)) {
                                JSONArray signHistoryArray = responseData.optJSONArray("signHisInfos");
                                // The list is assigned before the message is sent, so the
                                // MSG_LOAD_HISTORY case reads the new data.
                                signHistory = JsonUtils.toMapList(signHistoryArray.toString());

                                sendEmptyWhat(MSG_LOAD_HISTORY);
                            } else {
                                sendWhatWithObject(MSG_FAILED, responseData.optString("msg"));
                            }
                        } else {
                            sendEmptyWhat(MSG_NO_HISTORY);
                        }
                    }

                    @Override
                    public void onFailure(WLFailResponse wlFailResponse) {
                        sendEmptyWhat(MSG_NET_TIMEOUT);
                    }
                }, "zh_CN", params);
            }
        };
        thread.start();
    }

    /**
     * EventBus throws when an already registered subscriber registers again. The isRegistered
     * check lets initViews and onRestart both call this.
     */
    private void registerEventBus() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Called from onBannerClick after the web page is launched. onRestart registers again when the
     * user comes back.
     */
    private void unregisterEventBus() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    protected void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        registerEventBus();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    /**
     * Labels the six trophy views for 5, 10, 15, 20 and 25 signed days and the whole month, then
     * keeps them in that order in jiangBeiViews.
     */
    private void initSignViews() {
        SignJiangBeiView jiangbeiView0 = (SignJiangBeiView) findViewById(R.id.signview_0);
        SignJiangBeiView jiangbeiView1 = (SignJiangBeiView) findViewById(R.id.signview_1);
        SignJiangBeiView jiangbeiView2 = (SignJiangBeiView) findViewById(R.id.signview_2);
        SignJiangBeiView jiangbeiView3 = (SignJiangBeiView) findViewById(R.id.signview_3);
        SignJiangBeiView jiangbeiView4 = (SignJiangBeiView) findViewById(R.id.signview_4);
        SignJiangBeiView jiangbeiView5 = (SignJiangBeiView) findViewById(R.id.signview_5);

        jiangbeiView0.setup("5" + getString(R.string.one_day), false, false);
        jiangbeiView1.setup("10" + getString(R.string.one_day), false, false);
        jiangbeiView2.setup("15" + getString(R.string.one_day), false, false);
        jiangbeiView3.setup("20" + getString(R.string.one_day), false, false);
        jiangbeiView4.setup("25" + getString(R.string.one_day), false, false);
        jiangbeiView5.setup(getString(R.string.string_all), false, false);

        jiangBeiViews = new ArrayList<SignJiangBeiView>();
        jiangBeiViews.add(jiangbeiView0);
        jiangBeiViews.add(jiangbeiView1);
        jiangBeiViews.add(jiangbeiView2);
        jiangBeiViews.add(jiangbeiView3);
        jiangBeiViews.add(jiangbeiView4);
        jiangBeiViews.add(jiangbeiView5);

    }

    /**
     * Fetches the sign status and ranking through the shared ThreadPool executor. Code 00000000
     * parses resultInfo into memberSignModel and sends MSG_LOAD_RANKING with the server timeStamp.
     * Code 04013998 does the same, then also sends MSG_FAILED with the server msg, so the page
     * fills in and a message dialog appears. Any other code sends MSG_FINISH_ON_ERROR, which
     * closes the screen after the dialog. A non-200 status sends MSG_FAILED without text.
     */
    public void loadSignIssueInfo() {
        showLoading();
        ThreadPool.getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                HashMap<String, Object> params = new HashMap<>();
                params.put("userId", userInfo.getUserId());

                WlRequestHelper.request("ACActivity", "qrySignIssueInfos", new WLResponseListener() {
                    @Override
                    public void onSuccess(WLResponse response) {
                        JSONObject data = response.getResponseJSON();
                        if (data.optInt("statusCode") == 200) {
                            JSONObject responseData = data.optJSONObject("resp");
                            String code = responseData.optString("code");
                            if ("00000000".equals(code)) {
                                // The model is assigned before MSG_LOAD_RANKING is sent, because
                                // that case reads it rather than the message object.
                                memberSignModel = JsonUtils.fromJson(responseData.optJSONObject("resultInfo").toString(), MemberSignModel.class);
                                sendWhatWithObject(MSG_LOAD_RANKING, responseData.optString("timeStamp"));
                            } else if ("04013998".equals(code)) {
                                memberSignModel = JsonUtils.fromJson(responseData.optJSONObject("resultInfo").toString(), MemberSignModel.class);
                                sendWhatWithObject(MSG_LOAD_RANKING, responseData.optString("timeStamp"));
                                sendWhatWithObject(MSG_FAILED, responseData.optString("msg"));
                            } else {
                                sendWhatWithObject(MSG_FINISH_ON_ERROR, responseData.optString("msg"));
                            }
                        } else {
                            sendEmptyWhat(MSG_FAILED);
                        }
                    }

                    @Override
                    public void onFailure(WLFailResponse wlFailResponse) {
                        sendEmptyWhat(MSG_NET_TIMEOUT);
                    }
                }, "zh_CN", params);
            }
        });
    }

    /**
     * Sends the check-in with the user id and the card number from getZiYinNo. Code 00000000
     * records an analytics event and passes the whole resp object with MSG_SIGN_SUCCESS. Code
     * 04012000 passes only its signDate with MSG_ALREADY_SIGNED. Other codes and non-200 statuses
     * end in MSG_FAILED.
     */
    public void doSign() {
        showLoading();
        Thread thread = new Thread() {
            @Override
            public void run() {
                HashMap<String, Object> params = new HashMap<String, Object>();
                params.put("userId", userInfo.getUserId());
                params.put("vipCard", userInfo.getZiYinNo());

                WlRequestHelper.request("ACActivity", "doMemberSign", new WLResponseListener() {
                    @Override
                    public void onSuccess(WLResponse response) {
                        JSONObject data = response.getResponseJSON();
                        if (data.optInt("statusCode") == 200) {
                            JSONObject responseData = data.optJSONObject("resp");
                            String code = responseData.optString("code");
                            if ("00000000".equals(code)) {
                                TalkingDataAppCpa.onCustEvent1();
                                sendWhatWithObject(MSG_SIGN_SUCCESS, responseData);
                            } else if ("04012000".equals(code)) {
                                sendWhatWithObject(MSG_ALREADY_SIGNED, responseData.optString("signDate"));
                            } else {
                                sendWhatWithObject(MSG_FAILED, responseData.optString("msg"));
                            }
                        } else {
                            sendEmptyWhat(MSG_FAILED);
                        }
                    }

                    @Override
                    public void onFailure(WLFailResponse wlFailResponse) {
                        sendEmptyWhat(MSG_NET_TIMEOUT);
                    }
                }, "zh_CN", params);
            }
        };
        thread.start();
    }

    /**
     * Sets the page name and tracking page id fields that the base activity uses.
     */
    @Override
    protected void initData() {
        pageName = "------签到活动首页------";
        tcPageName = "0502";
    }

    /**
     * Reports a completed share for the current batchId. The caller must make sure memberSignModel
     * and its signInfo are non-null. Code 00000000 and other codes both end in MSG_SHARE_TOAST. A
     * non-200 status sends MSG_SHARE_DONE, which shows the generic text without reloading the
     * status.
     */
    public void doSignShare() {
        showLoading();
        Thread thread = new Thread() {
            @Override
            public void run() {
                HashMap<String, Object> params = new HashMap<String, Object>();
                params.put("userId", userInfo.getUserId());
                params.put("batchId", memberSignModel.signInfo.batchId);

                WlRequestHelper.request("ACActivity", "doSignShare", new WLResponseListener() {
                    @Override
                    public void onSuccess(WLResponse response) {
                        JSONObject data = response.getResponseJSON();
                        if (data.optInt("statusCode") == 200) {
                            JSONObject responseData = data.optJSONObject("resp");
                            String code = responseData.optString("code");
                            if ("00000000".equals(code)) {
                                // Success shows the generic share text. Code 04013999
                                // suppresses the toast; any other code shows the server msg.
                                sendWhatWithObject(MSG_SHARE_TOAST, "");
                            } else if ("04013999".equals(code)) {
                                // This branch sends no message, so handleMessage2 never runs its
                                // final hideLoading. The loading indicator is hidden here instead.
                                postTask(new Runnable() {
                                    @Override
                                    public void run() {
                                        hideLoading();
                                    }
                                });
                            } else {
                                sendWhatWithObject(MSG_SHARE_TOAST, responseData.optString("msg"));
                            }
                        } else {
                            sendEmptyWhat(MSG_SHARE_DONE);
                        }
                    }

                    @Override
                    public void onFailure(WLFailResponse wlFailResponse) {
                        sendEmptyWhat(MSG_NET_TIMEOUT);
                    }
                }, "zh_CN", params);
            }
        };
        thread.start();
    }

    /**
     * Example: a count of 3 lights views 0, 1 and 2 at 0, 100 and 200 ms. A count of 8 stops after
     * view 5 at 500 ms. A count of 0 or less lights nothing. Views are never unlit here, so
     * repeated calls only add lights.
     */
    public void animateCoins(String lightenCount) {
        int count = StringUtils.parseInt(lightenCount);
        // at most the six trophy views are lit, one every 100 ms
        for (int i = 0; i < count; i++) {
            if (i > 5) break;
            final int index = i;
            postDelayedTask(new Runnable() {
                @Override
                public void run() {
                    jiangBeiViews.get(index).setLighted(true, false);
                }
            }, i * 100);
        }
    }

    /**
     * Butterknife routes the clicks of every listed id here. Each branch that returns early calls
     * onClickEventExit itself, so the instrumentation enter and exit calls stay paired.
     */
    @OnClick({R.id.iv_sign_left, R.id.rl_sign_up_sign, R.id.tv_tv_sign_up_rules, R.id.ll_tv_sign_up_jiangpai_count, R.id.iv_sign_right, R.id.ll_paihang, R.id.tv_sign_up_duihuan, R.id.tv_sign_up_renwu})
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.ll_tv_sign_up_jiangpai_count:
                // Opens the coin detail screen only when a loaded model has a non-empty
                // achieveCount, which is passed on as the "coin" extra.
                if (memberSignModel == null || memberSignModel.signInfo == null || StringUtils.isEmpty(memberSignModel.signInfo.achieveCount)) {
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                startActivity(new Intent(context, SignCoinInfoActivity.class)
                        .putExtra("coin", memberSignModel.signInfo.achieveCount));
                break;
            case R.id.iv_sign_left:
                // The calendar moves back one month. When the returned string has six characters,
                // the first four are shown as the year and the last two as the month. That month's
                // history is fetched only if the calendar lacks it. The month from getLastMonth,
                // incremented by one and zero-padded, is fetched the same way; for example {Y, 3}
                // becomes Y followed by "04". Any exception is swallowed.
                try {
                    DecimalFormat format = new DecimalFormat("00");
                    String date = mCalendarView.previousMonth();
                    if (date.length() == 6) {
                        tv_sign_date.setText(date.substring(0, 4) + getString(R.string.year) + date.substring(4, 6) + getString(R.string.month));
                    }
                    if (!mCalendarView.hasMonth(date))
                        loadSignHistory(date);
                    int[] month = mCalendarView.getLastMonth();
                    month[1] = month[1] + 1;
                    date = month[0] + format.format(month[1]);
                    if (!mCalendarView.hasMonth(date))
                        loadSignHistory(date);
                } catch (Exception e) {
                }
                break;
            case R.id.rl_sign_up_sign:
                // A sign request is sent only when loadingVisible is true and the status is
                // unknown or ifSign is not "1". A loaded model with ifSign "1" shows the
                // repeat-sign dialog instead. Otherwise the tap does nothing.
                if (loadingVisible && (memberSignModel == null || !"1".equals(memberSignModel.signInfo.ifSign))) {
                    doSign();
                } else if (memberSignModel != null && "1".equals(memberSignModel.signInfo.ifSign)) {
                    DialogUtils.showTitledMessage(this, getString(R.string.repeat_sign_up), getString(R.string.string_sorry), getString(R.string.confirm), false, false, new DialogUtils.DialogCallback() {
                        @Override
                        public void onConfirm() {

                        }
                    });
                }
                break;
            case R.id.tv_tv_sign_up_rules:
                EventTracker.trackClick(context, "050202");
                Intent intent1 = new Intent(context, WebViewActivity.class);
                intent1.putExtra("pageName", getResources().getString(R.string.string_sign_up_relus));
                // The rules page address ends with the app language, with underscores removed and
                // in lower case; for example "zh_CN" becomes "zhcn".
                String jsonUrl = "https://m.carrier.example/ac/c/invoke/signInRules@pg" + TravelUtils.LanguageUtil.getLanguage().replace("_", "").toLowerCase();
                intent1.putExtra("url", jsonUrl);
                intent1.putExtra("title", getResources().getString(R.string.string_sign_up_relus));
                startActivity(intent1);
                break;
            case R.id.iv_sign_right:
                // Moves the calendar forward one month and fetches only that month's history if it
                // is missing. Unlike the left arrow, no extra month is loaded and exceptions are
                // not caught.
                String date = mCalendarView.nextMonth();
                if (date.length() == 6) {
                    tv_sign_date.setText(date.substring(0, 4) + getString(R.string.year) + date.substring(4, 6) + getString(R.string.month));
                }
                if (!mCalendarView.hasMonth(date))
                    loadSignHistory(date);
                break;
            case R.id.ll_paihang:
                // Toggles the ranking panel and swaps the arrow icon to match its new state.
                if (ll_sign_paihang.getVisibility() == View.VISIBLE) {
                    ll_sign_paihang.setVisibility(View.GONE);
                    iv_sign_paihang.setImageBitmap(NBSBitmapFactoryInstrumentation.decodeResource(getResources(), R.drawable.ic_blue_arrow_d_s));
                } else {
                    ll_sign_paihang.setVisibility(View.VISIBLE);
                    iv_sign_paihang.setImageBitmap(NBSBitmapFactoryInstrumentation.decodeResource(getResources(), R.drawable.ic_blue_arrow_t));
                }
                break;
            case R.id.tv_sign_up_duihuan:
                if (memberSignModel == null) {
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                // Passes the current coin count as a string. The exchange screen's RESULT_OK
                // result is handled under REQUEST_EXCHANGE in onActivityResult.
                startActivityForResult(new Intent(context, SignupExchangeActivity.class)
                        .putExtra("coin", "" + memberSignModel.signInfo.achieveCount), REQUEST_EXCHANGE);
                break;
            case R.id.tv_sign_up_renwu:
                startActivityForResult(new Intent(context, SignupTaskActivity.class), REQUEST_TASK);
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * Each case reads its data from msg.obj or from fields set before the message was sent. Every
     * message, including codes with no case, ends with hideLoading, so a request that sends a
     * message never leaves the indicator showing.
     */
    @Override
    public void handleMessage2(Message msg) {
        switch (msg.what) {
            case MSG_SIGN_SUCCESS:
                try {
                    // Marks the model as signed at once, so a later tap on the sign button shows
                    // the repeat dialog without waiting for a reload.
                    if (memberSignModel != null && memberSignModel.signInfo != null) {
                        memberSignModel.signInfo.ifSign = "1";
                    }
                    playSignAnimation();
                    JSONObject responseData = (JSONObject) msg.obj;
                    JSONObject result = responseData.optJSONObject("resultInfo");
                    String signType = result.optString("signType");
                    String lightenCount = result.optString("lightenCount");
                    showSignDay(result.optString("signCount"));

                    // signType "0" shows a plain success dialog. signType "1" reloads the status
                    // and shows the coins earned. With a signCount above 25 that dialog only
                    // confirms; for example "26" gives no share button. Lower counts also offer a
                    // share action that opens showSharePopup. Any other signType shows no dialog.
                    if ("0".equals(signType)) {
                        DialogUtils.showTitledMessage(this, getString(R.string.sign_success), getString(R.string.string_congratulation), getString(R.string.confirm), false, false, new DialogUtils
                                .DialogCallback() {
                            @Override
                            public void onConfirm() {
                            }
                        });
                    } else if ("1".equals(signType)) {
                        loadSignIssueInfo();

                        String achieveCount = result.optString("obtainAchieveCount");

                        if (StringUtils.parseInt(result.optString("signCount")) > 25) {
                            DialogUtils.showTitledMessage(this, String.format(getString(R.string.string_sign_success_with_coin), achieveCount),
                                    getString(R.string.string_congratulation), getString(R.string.confirm), false, false, new DialogUtils.DialogCallback() {
                                        @Override
                                        public void onConfirm() {

                                        }
                                    });
                        } else {
                            DialogUtils.showConfirmDialog(context, getString(R.string.string_congratulation),
                                    String.format(getString(R.string.string_sign_success_with_coin), achieveCount),
                                    getString(R.string.share_imm), getString(R.string.confirm), false, new DialogUtils.DialogCallback2() {
                                        @Override
                                        public void onConfirm() {
                                            showSharePopup();
                                        }

                                        @Override
                                        public void onCancel() {
                                        }
                                    });
                        }
                    }
                    // The date is read from the top level of resp, not from resultInfo. Any
                    // exception earlier in this case, for example from a missing resultInfo, skips
                    // the calendar mark, the trophy lighting and the result code.
                    mCalendarView.markSignDate(responseData.optString("signDate"));
                    animateCoins(lightenCount);
                    setResult(200);
                } catch (Exception e) {
                }
                break;
            case MSG_ALREADY_SIGNED:
                try {
                    // msg.obj here is the signDate string sent by doSign for code 04012000.
                    mCalendarView.markSignDate(msg.obj.toString());
                    setResult(200);
                    DialogUtils.showTitledMessage(this, getString(R.string.repeat_sign_up), getString(R.string.string_sorry), getString(R.string.confirm), false, false, new DialogUtils.DialogCallback() {
                        @Override
                        public void onConfirm() {

                        }
                    });
                } catch (Exception e) {
                }
                break;
            case MSG_SHARE_TOAST:
                // An empty server msg is replaced with the generic share-success text. Confirming
                // the dialog reloads the status so the coin count shown afterwards is current.
                String message = (String) msg.obj;
                if (StringUtils.isEmpty(message)) {
                    message = getString(R.string.msg_share_success);
                }
                DialogUtils.showMessageThen(this, message, new DialogUtils.DialogCallback() {
                    @Override
                    public void onConfirm() {
                        loadSignIssueInfo();
                    }
                });
                break;
            case MSG_SHARE_DONE:
                DialogUtils.showMessage(this, getString(R.string.msg_share_success));
                break;
            // Fills the ranking, coin count, day count and trophies from memberSignModel. An
            // already-signed status plays the stamp animation and sets RESULT_OK, while a fresh
            // sign sets result 200. The timeStamp is applied to the calendar as epoch milliseconds
            // only when it is non-empty and parses above 1. An empty string leaves the calendar
            // date unchanged.
            case MSG_LOAD_RANKING:
                if (memberSignModel != null) {
                    rankingAdapter.setData(memberSignModel.signRankingInfo);
                    tv_sign_up_jiangpai_count.setText(memberSignModel.signInfo.achieveCount + "");
                    showSignDay(memberSignModel.signInfo.signCount);
                    animateCoins(memberSignModel.signInfo.lightenCount);
                    if ("1".equals(memberSignModel.signInfo.ifSign)) {
                        playSignAnimation();
                        setResult(RESULT_OK);
                    }
                    Object timeStamp = msg.obj;
                    if (timeStamp != null && !StringUtils.isEmpty(timeStamp.toString())) {
                        long time = StringUtils.parseLong(timeStamp.toString());
                        if (time > 1) mCalendarView.setDate(new Date(time));
                    }
                    tv_sign_paiming.setText(memberSignModel.meRankingInfo);
                    tv_sign_renshu.setText(memberSignModel.signintotal);
                }
                break;
            // Arrives 2000 ms after a successful share event. Without a loaded model it only shows
            // a message. With one, it reports the share to the server through doSignShare.
            case MSG_FINISHED:
                if (sharePopup != null && sharePopup.isShowing()) {
                    sharePopup.dismiss();
                }
                if (memberSignModel == null) {
                    DialogUtils.showMessage(this, getString(R.string.string_share_success));
                } else {
                    doSignShare();
                }
                break;
            // Months the calendar already holds are skipped, so a month fetched earlier is not
            // overwritten by a later response that repeats it.
            case MSG_LOAD_HISTORY:
                if (signHistory != null) {
                    for (int j = 0; j < signHistory.size(); j++) {
                        Map<String, Object> map = signHistory.get(j);
                        String month = map.get("month").toString();
                        if (!mCalendarView.hasMonth(month))
                            mCalendarView.setSignDates(month, (List<String>) map.get("signDate"));
                    }
                }
                break;
            // Needs no action of its own; it only reaches the hideLoading after the switch.
            case MSG_NO_HISTORY:
                break;
            case MSG_FAILED:
                String msgText = (String) msg.obj;
                if (StringUtils.isEmpty(msgText)) {
                    msgText = getString(R.string.common_failed_tip);
                }
                DialogUtils.showMessage(context, msgText);
                break;
            case MSG_REMIND_SET:
                DialogUtils.showMessage(this, getString(R.string.string_add_success));
                break;
            case MSG_REMIND_FAILED:
                DialogUtils.showMessage(this, getString(R.string.common_failed_tip));
                break;
            // Closes the screen once the user confirms. qrySignIssueInfos sends this for codes
            // other than 00000000 and 04013998, when the page cannot be filled.
            case MSG_FINISH_ON_ERROR:
                String msgText2 = (String) msg.obj;
                if (StringUtils.isEmpty(msgText2)) {
                    msgText2 = getString(R.string.common_failed_tip);
                }
                DialogUtils.showMessageThen(context, msgText2, new DialogUtils.DialogCallback() {
                    @Override
                    public void onConfirm() {
                        finish();
                    }
                });
                break;
            case MSG_REMIND_CANCELLED:
                DialogUtils.showMessage(this, getString(R.string.sign_up_remind_cancel));
                break;

            case MSG_NET_TIMEOUT:
                DialogUtils.showMessage(this, getString(R.string.rf_net_time_out));
                break;
        }
        hideLoading();
    }

    /**
     * Stops the idle animation of the sign layout and fades the sign label out over 1000 ms. At
     * the same time the "signed" stamp scales from 0 to full size over 300 ms. Its alpha keyframes
     * 0, 0, 0.5, 1 keep it invisible for the first third of that time.
     */
    public void playSignAnimation() {
        surl_animal.stopAnim();
        View img = findViewById(R.id.tv_sign_up_sign);
        final ImageView sign_already = (ImageView) findViewById(R.id.iv_sign_already);
        sign_already.setBackgroundResource(R.drawable.icon_sign_already);

        ObjectAnimator mAnimator = ObjectAnimator.ofFloat(img, "alpha", 1f, 0f);
        mAnimator.setInterpolator(new DecelerateInterpolator());
        mAnimator.setDuration(1000);
        mAnimator.start();

        final AnimatorSet set = new AnimatorSet();
        ObjectAnimator mAnimator1 = ObjectAnimator.ofFloat(sign_already, "alpha", 0f, 0f, 0.5f, 1f);
        ObjectAnimator mAnimator2 = ObjectAnimator.ofFloat(sign_already, "scaleY", 0F, 1f);
        ObjectAnimator mAnimator3 = ObjectAnimator.ofFloat(sign_already, "scaleX", 0F, 1f);
        set.setDuration(300);
        set.setInterpolator(new AccelerateInterpolator());
        set.play(mAnimator1).with(mAnimator2).with(mAnimator3);
        set.start();
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        // The flag is cleared before the message is sent, so each pending share toast is shown
        // once even if the activity resumes again.
        if (pendingShareToast) {
            pendingShareToast = false;
            sendWhatWithObject(MSG_SHARE_TOAST, shareToastMessage);
        }
        NBSAppInstrumentation.activityResumeEndIns();
    }

    /**
     * Runs on the main thread. Only a successful share event schedules MSG_FINISHED, after a 2000
     * ms delay. The subscription is lost while the screen is unregistered after a banner tap,
     * until onRestart registers it again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShareSuccess(SignSuccessModel signSuccessModel) {
        if (signSuccessModel.isSuccess()) {
            postDelayedTask(new Runnable() {
                @Override
                public void run() {
                    sendEmptyWhat(MSG_FINISHED);
                }
            }, 2000);
        }
    }

    /**
     * Asks for the footer banners for the user's tier, user id and city. ConcurrentHashMap rejects
     * null values, so every value put here has to be non-null. Failures and non-success codes are
     * ignored, so the banner container is left as the layout sets it.
     */
    private void loadFooterActivities() {
        Map<String, Object> params = new ConcurrentHashMap<>();
        params.put("flag", "1");

        if (UserManager.getInstance().getUserInfo() != null) {
            params.put("level", UserManager.getInstance().getUserInfo().getPrimaryTierName());
            params.put("userId", UserManager.getInstance().getUserInfo().getUserId());
        }

        // "PEK" is used both when the preference is missing and when it is stored empty.
        String city_code = PreferenceUtils.getString(context, "location_city_code", "PEK");
        params.put("city", StringUtils.isEmpty(city_code) ? "PEK" : city_code);

        Thread thread_msg_list = new Thread(new Runnable() {
            @Override
            public void run() {
                WlRequestHelper.request("ACActivity", "queryActivitySignPageFooter", new WLResponseListener() {
                    @Override
                    public void onSuccess(WLResponse response) {
                        JSONObject data = response.getResponseJSON();

                        if (data.optInt("statusCode") == 200) {
                            JSONObject body = data.optJSONObject("resp");
                            String result = body.optString("code");

                            if (result.equals(AppConstants.CODE_SUCCESS)) {
                                String activityString = body.optString("activities");
                                activityBanners = JsonUtils.toMapList(activityString);
                                // Banners are shown only for a non-empty list. The view work is
                                // posted because this callback runs off the main thread.
                                if (activityBanners != null && activityBanners.size() > 0) {
                                    postTask(new Runnable() {
                                        @Override
                                        public void run() {
                                            showBannerActivities();
                                        }
                                    });
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(WLFailResponse wlFailResponse) {
                    }
                }, "zh_CN", params);
            }
        });

        thread_msg_list.start();

    }

    /**
     * position indexes activityBanners, which matches the URL order built in showBannerActivities.
     * An empty URL does nothing. Links containing "tianciliangji" open AreaWebViewActivity titled
     * with the banner TITLE. All others open WebViewActivity with a fixed page name. Both receive
     * the URL built by UrlBuilder from the link, JUMP_PARAMS and the user.
     */
    @Override
    public void onBannerClick(int position) {
        Map<String, Object> map = activityBanners.get(position);

        String linkUrl = StringUtil.toSafeString(map.get("URL"));
        if (StringUtils.isEmpty(linkUrl)) return;

        Intent intent;
        if (linkUrl.contains("tianciliangji")) {
            intent = new Intent(context, AreaWebViewActivity.class);
            intent.putExtra("pageName", StringUtil.toSafeString(map.get("TITLE")));
        } else {
            intent = new Intent(context, WebViewActivity.class);
            intent.putExtra("pageName", "订单管理-订单详情页面");
        }

        String url = UrlBuilder.buildUrl(context, linkUrl, StringUtil.toSafeString(
                map.get("JUMP_PARAMS")), userInfo);

        intent.putExtra("url", url);
        intent.putExtra("imageUrl", StringUtil.toSafeString(map.get("BANNER_URL")));
        intent.putExtra("title", StringUtil.toSafeString(map.get("TITLE")));
        intent.putExtra("msgContent", StringUtil.toSafeString(map.get("SUMMARY")));

        intent.putExtra("isKV", true);
        startActivity(intent);
        unregisterEventBus();
    }

    /**
     * The null check covers a call that arrives when no view is bound. A banner without BANNER_URL
     * adds an empty string rather than being skipped, so list positions stay aligned with
     * activityBanners. Relative image paths are prefixed with a fixed host.
     */
    public void showBannerActivities() {
        if (ll_parent_banner == null) return;
        ll_parent_banner.setVisibility(View.VISIBLE);
        List<String> urls = new ArrayList<String>();
        for (int i = 0; i < activityBanners.size(); i++) {
            Map<String, Object> map = activityBanners.get(i);
            if (map.get("BANNER_URL") == null) {
                urls.add("");
            } else {
                urls.add("https://m.carrier.example:9062" + map.get("BANNER_URL").toString());
            }
        }
        viewPager.setImages(urls).setClickListener(this).start();
    }

    /**
     * A focusable window with a background drawable and outside touch enabled closes when the user
     * taps outside it. setListener wires its items after it is shown.
     */
    private void showMoreMenu(View v) {
        View mMenuView = View.inflate(this, R.layout.popu_menu_select, null);
        PopupWindow popupWindow = new PopupWindow(mMenuView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        popupWindow.setAnimationStyle(R.style.popup_animation2);
        popupWindow.showAsDropDown(v, 0, 0);
        setListener(mMenuView, popupWindow);
    }

    /**
     * The item with id tv_low_cost opens the share window. The item with id tv_switch_currency
     * opens the remind-time dialog. The item with id tv_switch_find posts a HomePageModel with
     * page 2 and finishes this screen after 250 ms. Each item dismisses the menu.
     */
    private void setListener(View view, final PopupWindow popupWindow) {
        TextView tv_update = (TextView) view.findViewById(R.id.tv_low_cost);
        TextView tv_options = (TextView) view.findViewById(R.id.tv_switch_currency);
        tv_update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                showSharePopup();
                popupWindow.dismiss();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        tv_options.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                if (memberSignModel == null) {
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                // A missing intervalTime defaults to "0000". Its first two characters are used as
                // the preselected hour, so "0830" gives "08". Whether reminders are on comes from
                // ifOpen equal to "1".
                if (StringUtils.isEmpty(memberSignModel.intervalTime)) {
                    memberSignModel.intervalTime = "0000";
                }
                String time = memberSignModel.intervalTime.substring(0, 2);
                DialogUtils.showRemindTimeDialog(SignupActivity.this, "1".equals(memberSignModel.ifOpen), time, new DialogUtils.DialogSelectCallback() {
                    @Override
                    public void onSelected(int remindTime) {
                        setRemindTime(remindTime);
                    }
                });
                popupWindow.dismiss();
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        View tv_lightning_deals = view.findViewById(R.id.tv_switch_find);

        tv_lightning_deals.setOnClickListener(new SafeClick.SafeClickListener() {
            @Override
            protected void onSafeClick(View view) {
                HomePageModel homePageModel = new HomePageModel();
                homePageModel.page = 2;
                EventBus.getDefault().post(homePageModel);
                popupWindow.dismiss();
                postDelayedTask(new Runnable() {
                    @Override
                    public void run() {
                        finish();
                    }
                }, 250);
            }
        });
    }

    /**
     * While the share window is open, the banner is hidden and the download image and text are
     * shown. Dismissing it reverses this, but the banner comes back only if banners were loaded.
     */
    private void showSharePopup() {
        ll_parent_banner.setVisibility(View.GONE);
        iv_sign_up_app_download.setVisibility(View.VISIBLE);
        tv_sign_up_download_text.setVisibility(View.VISIBLE);
        EventTracker.trackEvent(context, "0003", "签到");
        sharePopup = ShareUtils.showShareWindow(this, "SHARE_HIDEN", "SHARE_HIDEN",
                "", null, false, true, sc_sign_up, new PopupWindow
                        .OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        if (activityBanners != null && activityBanners.size() > 0) {
                            ll_parent_banner.setVisibility(View.VISIBLE);
                        }
                        iv_sign_up_app_download.setVisibility(View.GONE);
                        tv_sign_up_download_text.setVisibility(View.GONE);
                    }
                });
    }

    /**
     * A negative hour cancels the reminder, with operType "0" and an empty time. Hours below 10
     * are zero-padded, so 7 becomes "07:00", while 21 becomes "21:00", both with operType "1". On
     * success the model takes the server's intervalTime and ifOpen, and ifOpen "1" selects the set
     * message over the cancelled one. Other codes and non-200 statuses send MSG_REMIND_FAILED.
     */
    private void setRemindTime(final int hour) {
        showLoading();
        new Thread() {
            @Override
            public void run() {

                HashMap<String, Object> params = new HashMap<String, Object>();
                params.put("userId", userInfo.getUserId());
                if (hour < 0) {
                    params.put("operType", "0");
                    params.put("remindTime", "");
                } else if (hour < 10) {
                    params.put("remindTime", "0" + hour + ":00");
                    params.put("operType", "1");
                } else {
                    params.put("remindTime", hour + ":00");
                    params.put("operType", "1");
                }
                params.put("vipCard", userInfo.getZiYinNo());

                WlRequestHelper.request("ACActivity", "doRemindUser", new WLResponseListener() {
                    @Override
                    public void onSuccess(WLResponse response) {
                        JSONObject data = response.getResponseJSON();
                        if (data.optInt("statusCode") == 200) {
                            JSONObject responseData = data.optJSONObject("resp");
                            String code = responseData.optString("code");
                            if ("00000000".equals(code)) {
                                memberSignModel.intervalTime = responseData.optString("intervalTime");
                                memberSignModel.ifOpen = responseData.optString("ifOpen");
                                if ("1".equals(memberSignModel.ifOpen)) {
                                    sendEmptyWhat(MSG_REMIND_SET);
                                } else {
                                    sendEmptyWhat(MSG_REMIND_CANCELLED);
                                }
                                return;
                            }
                        }
                        sendEmptyWhat(MSG_REMIND_FAILED);
                    }

                    @Override
                    public void onFailure(WLFailResponse wlFailResponse) {
                        sendEmptyWhat(MSG_NET_TIMEOUT);
                    }
                }, "zh_CN", params);
            }
        }.start();

    }

    /**
     * Only RESULT_OK results are handled. An exchange result shows the returned coin count at
     * once, then reloads the status. A task result with "finish" closes this screen too. One with
     * "refulsh" reloads the status.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) return;
        switch (requestCode) {
            case REQUEST_EXCHANGE:
                if (data != null) {
                    String count = data.getStringExtra("count");
                    tv_sign_up_jiangpai_count.setText(StringUtil.toSafeString(count));
                }
                loadSignIssueInfo();
                break;
            case REQUEST_TASK:
                if (data != null) {
                    if (data.getBooleanExtra("finish", false)) {
                        finish();
                        return;
                    }
                    if (data.getBooleanExtra("refulsh", false)) {
                        loadSignIssueInfo();
                    }
                }
                break;
        }
    }

    @Override
    protected int getTitleResId() {
        return R.string.sign_up_activity;
    }

    /**
     * This and the following lifecycle and key overrides only wrap the base calls with performance
     * instrumentation and add no page behaviour.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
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

    /**
     * The coin animation repeats without end, so it is cleared before the activity is destroyed.
     */
    @Override
    protected void onDestroy() {
        if (iv_sign_up_coin != null) {
            iv_sign_up_coin.clearAnimation();
        }
        super.onDestroy();
    }

    private void spinCoin(View view) {
        CoinRotateAnimation animation = new CoinRotateAnimation();
        // A repeat count of -1 is Animation.INFINITE, so the coin spins until clearAnimation is
        // called.
        animation.setRepeatCount(-1);
        view.startAnimation(animation);
    }

    /**
     * Binds each ranking row: rank id, masked card number, last achieve time, coin count and
     * avatar. Rows come from setData in the MSG_LOAD_RANKING case.
     */
    class RankingAdapter extends BaseListAdapter<MemberSignModel.SignRankingInfo> {

        public RankingAdapter(Activity context, List<MemberSignModel.SignRankingInfo> dataSet) {
            super(context, dataSet);
        }

        @Override
        public void bindView(ViewHolder holder, List<MemberSignModel.SignRankingInfo> dataSet, int position) {
            MemberSignModel.SignRankingInfo item = dataSet.get(position);
            ((TextView) holder.getView(R.id.tv_id_paihang)).setText(item.id + "");
            // Card numbers of nine or more characters show as "*" plus the last four. Shorter or
            // empty ones clear the view's text.
            if (!StringUtils.isEmpty(item.vipCard) && item.vipCard.length() >= 9) {
                ((TextView) holder.getView(R.id.tv_card_paihang)).setText("*" + item.vipCard.substring(item.vipCard.length() - 4, item.vipCard.length()));
            } else {
                ((TextView) holder.getView(R.id.tv_card_paihang)).setText("");
            }
            String time = "";
            try {
                // Drops the first five characters, turns dashes into slashes and the space into a
                // line break. A value shaped "YYYY-MM-DD hh:mm" becomes "MM/DD" over "hh:mm". A
                // null or too-short value throws and leaves the time empty.
                time = item.lastAchieveDate.substring(5, item.lastAchieveDate.length()).replace("-", "/").replace(" ", "\n");
            } catch (Exception e) {
            }
            ((TextView) holder.getView(R.id.tv_time_paihang)).setText(time + "");
            ((TextView) holder.getView(R.id.tv_achieveCount_paihang)).setText(item.achieveCount + "");

            // An empty headUrl shows the launcher icon. Otherwise the relative path gets the fixed
            // host prefix, and the same icon is the placeholder while loading.
            if (StringUtils.isEmpty(item.headUrl)) {
                ImageLoader2.displayImage("drawable://" + R.drawable.round_ic_launcher, (ImageView) holder.getView(R.id
                        .iv_sign_paihang), R.drawable.round_ic_launcher);

            } else {
                ImageLoader2.displayImage("https://m.carrier.example:9062" + item.headUrl, (ImageView) holder.getView(R.id
                        .iv_sign_paihang), R.drawable.round_ic_launcher);
            }
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_sign_paihang;
        }
    }
}
