/*
 * Loads the list of special-kill sale events from the remote "getAllSecondskill" procedure on a
 * background thread and hands the result to a main-thread Handler through a message code. It then
 * builds one ViewPager page per event, each with a ListView of routes and a countdown label, plus
 * a row of tabs titled from each event's start time. Countdown timers move each event from "not
 * started" to "running" to "ended" by writing "0" into the shared event object and rebinding its
 * list adapter, which enables or disables the rows. Tapping an enabled row calls
 * "getSecondskillStart" and, on success, opens a round-trip or one-way calendar. The isActive flag
 * and the timers list are shared with onDestroy, which stops every timer and blocks further UI
 * updates.
 */
package com.neu.airchina.bookticket.specialkill;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.neu.airchina.activity.BaseActivity;
import com.zalnolia.talrarix.common.utils.TimeFormatUtils;
import com.neu.airchina.adapter.BaseListAdapter;
import com.neu.airchina.bookticket.FlightReservationActivity;
import com.neu.airchina.calendar.activity.SpecialKillCanlendarActivity;
import com.neu.airchina.common.AppConstants;
import com.neu.airchina.common.config.AppConfig;
import com.neu.airchina.common.DateUtils;
import com.neu.airchina.common.DialogUtils;
import com.neu.airchina.common.JsonUtils;
import com.neu.airchina.common.LanguageSwitcher;
import com.neu.airchina.common.StringUtil;
import com.neu.airchina.common.StringUtils;
import com.neu.airchina.common.ToastUtil;
import com.neu.airchina.common.UserManager;
import com.neu.airchina.common.WlRequestHelper;
import com.neu.airchina.database.AirportManager;
import com.neu.airchina.model.BookSpecialKillInfo;
import com.neu.talrarix.model.UserInfo;
import com.neu.airchina.travel.TravelUtils;
import com.neu.airchina.ui.magicindicator.MagicIndicator;
import com.talrarix.base.common.indicator.ViewPagerHelper;
import navigatorapi.IndicatorAdapter;
import navigatorapi.IPagerIndicator;
import navigatorapi.IPagerTitleView;
import navigator.CommonNavigator;
import indicators.LinePagerIndicator;
import com.talrarix.base.common.indicator.buildins.commonnavigator.titles.SimplePagerTitleView;
import com.zalnolia.talrarix.R;
import com.worklight.wlclient.api.WLFailResponse;
import com.worklight.wlclient.api.WLResponse;
import com.worklight.wlclient.api.WLResponseListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

/**
 * Screen for browsing special-kill events. Lifecycle overrides wrap the base behaviour in tracing
 * instrumentation calls, and the page content is built only after the remote list arrives.
 */
@NBSInstrumented
public class BookSpecialKillActivity extends BaseActivity implements OnClickListener {
    // 显示限时抢购
    private static final int MSG_SHOW_LIST = 1;
    // 提示错误信息
    private static final int MSG_SHOW_TOAST = 2;
    // 错误弹窗，确认后关闭页面
    private static final int MSG_SHOW_ERROR_DIALOG = 3;
    // 跳转常规预定
    private static final int MSG_SHOW_BOOK_DIALOG = 4;

    /**
     * Looked up in initListener and given its adapter only in showSpecialKills, so it has no
     * adapter until the list request succeeds.
     */
    private ViewPager viewPager;
    public NBSTraceUnit traceUnit;
    /**
     * One inflated page per event, in the order the server returned them. The pager adapter reads
     * it by position, so its order must match the tab titles built from the same list.
     */
    private List<View> pageViews = new ArrayList<>();
    /**
     * Replaced on the request callback thread, then read on the main thread once MSG_SHOW_LIST is
     * handled. The message send orders the write before the read.
     */
    private List<BookSpecialKillInfo> specialKillList = new ArrayList<>();

    /**
     * Cleared in onDestroy. The Handler and every timer callback check it before touching views,
     * so late callbacks do nothing visible once the page is gone.
     */
    private boolean isActive = true;
    /**
     * Holds every timer started in showSpecialKills so that onDestroy can cancel each one,
     * including an end timer that has not started yet.
     */
    private List<CountDownTimer> timers = new ArrayList<>();

    /**
     * Created while the activity is being built, so it is bound to the main looper. Background
     * callbacks send messages here instead of touching views themselves.
     */
    private Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Runs for every message and before the isActive check, so the loading indicator is
            // dismissed even when the page is already finishing.
            hideLoading();

            if (!isActive) {
                return;
            }
            switch (msg.what) {
                case MSG_SHOW_LIST:
                    showSpecialKills(specialKillList);
                    break;
                case MSG_SHOW_TOAST:
                    String errorInfo = (String) msg.obj;
                    // sendEmptyMessage from the failure callbacks leaves obj null, so the generic
                    // network text is shown in that case.
                    if (StringUtils.isEmpty(errorInfo)) {
                        errorInfo = getString(R.string.tip_error_network);
                    }
                    ToastUtil.show(context, errorInfo);
                    break;
                case MSG_SHOW_ERROR_DIALOG:
                    String errorInfo2 = (String) msg.obj;

                    if (StringUtils.isEmpty(errorInfo2)) {
                        errorInfo2 = getString(R.string.tip_error_network);
                    }

                    // Confirming closes the page because, without the event list, there is nothing
                    // to display.
                    DialogUtils.showDialog(context, errorInfo2, new DialogUtils.DialogCallback() {
                        @Override
                        public void onConfirm() {
                            finish();
                        }
                    });
                    break;
                case MSG_SHOW_BOOK_DIALOG:
                    String errorInfo3 = (String) msg.obj;

                    if (StringUtils.isEmpty(errorInfo3)) {
                        errorInfo3 = getString(R.string.tip_error_server_busy);
                    }

                    // Used when the server answers but rejects the request. The confirm button
                    // opens regular booking and then closes this page, and the cancel button only
                    // closes it.
                    DialogUtils.showConfirmDialog(context, errorInfo3, getString(R.string.book_ticket_num), getString(R.string.i_know), false, new DialogUtils.DialogCallback2() {
                        @Override
                        public void onConfirm() {
                            startActivity(new Intent(context, FlightReservationActivity.class));
                            finish();
                        }

                        @Override
                        public void onCancel() {
                            finish();
                        }
                    });

                    break;
            }
        }
    };

    /**
     * Left empty. Data loading starts in initListener.
     */
    @Override
    protected void initData() {

    }

    /**
     * Sets the action-bar title and shows the left area, whose clicks reach onClick through this
     * activity as the listener.
     */
    @Override
    protected void initView() {

        //更改标题
        View actionBarView = actionBar.getCustomView();
        LinearLayout leftLayout = actionBarView.findViewById(R.id.layout_actionbar_left);
        final TextView titleText = actionBarView.findViewById(R.id.tv_actionbar_title);
        titleText.setText(R.string.special_kills);
        titleText.setVisibility(View.VISIBLE);
        leftLayout.setVisibility(View.VISIBLE);
        leftLayout.setOnClickListener(this);
    }

    @Override
    protected void initListener() {
        // The content view is set here rather than in initView, so viewPager and the indicator are
        // looked up only after this call.
        setContentView(R.layout.activity_special_kill);

        viewPager = findViewById(R.id.vp_special_kill);
        // Starts the asynchronous load. The pages are built later, when MSG_SHOW_LIST arrives on
        // the Handler.
        loadSpecialKills();
        tcPageName = "0518";
    }

    @Override
    protected void initOther() {
        pageName = "特价秒杀";
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // The left action-bar area is the only view registered with this listener, and a click on
        // it closes the page.
        if (v.getId() == R.id.layout_actionbar_left) {
            finish();
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * 显示秒杀信息
     */
    private void showSpecialKills(List<BookSpecialKillInfo> list) {
        MagicIndicator magicIndicator = findViewById(R.id.magic_indicator);
        List<String> dateList = new ArrayList<>();

        for (BookSpecialKillInfo subInfo : list) {
            dateList.add(StringUtil.asString(subInfo.ACTIVITY_START_TIME));
        }
        for (BookSpecialKillInfo subInfo : list) {
            final BookSpecialKillInfo info = subInfo;
            // The adapter keeps this same event object, so timers that later change its fields
            // also change how its rows are bound.
            List<BookSpecialKillInfo.FfjInfo> subList = info.FFJ;
            View layout = View.inflate(context, R.layout.layout_special_kill_book, null);
            ListView listView = layout.findViewById(R.id.lv_only_listview);
            final SpecialKillAdapter adapter = new SpecialKillAdapter(context, subList, R.layout.item_special_kill, info);
            final TextView dateDescText = layout.findViewById(R.id.tv_kill_date_desc);
            final TextView titleText = layout.findViewById(R.id.tv_kill_title);
            // Both fields are parsed as whole seconds and multiplied by 1000 to get milliseconds
            // for CountDownTimer. A start above zero means the event has not begun yet.
            int startTime = Integer.parseInt(info.ACTIVITY_START_MI);
            int endTime = Integer.parseInt(info.END_DATE_ANDR);

            // There are three cases. A positive start chains a start timer into an end timer. A
            // start of zero or less with a positive end runs only the end timer. With both at zero
            // or less, the event is shown as over.
            if (startTime > 0) {
                //尚未开始
                String countDown = TimeFormatUtils.formatDuration(startTime, context);
                dateDescText.setText(LanguageSwitcher.Formatter.format(countDown));
                // Built now but started only from startTimer.onFinish, so it counts endTime
                // seconds from the moment the start countdown ends. For example, start 90 and end
                // 600 give a 1:30 countdown, then a 10:00 one.
                CountDownTimer endTimer = new CountDownTimer(endTime * 1000, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        if (isActive) {
                            String downTime = TimeFormatUtils.formatDuration(millisUntilFinished / 1000, context);
                            dateDescText.setText(LanguageSwitcher.Formatter.format(downTime));
                        }
                    }

                    @Override
                    public void onFinish() {
                        // Written even when the page is inactive. With END_DATE_ANDR at "0",
                        // bindView turns every row of this event off.
                        info.END_DATE_ANDR = "0";
                        if (isActive) {
                            dateDescText.setText(LanguageSwitcher.Formatter.format("00:00:00"));
                            // Re-sets the same event and list so the adapter rebinds its rows and
                            // reads the changed timing fields.
                            messageHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    adapter.setKillInfo(info);
                                    adapter.setData(subList);
                                }
                            });
                        }
                    }
                };
                CountDownTimer startTimer = new CountDownTimer(startTime * 1000L, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        if (isActive) {
                            String downTime = TimeFormatUtils.formatDuration(millisUntilFinished / 1000, context);
                            dateDescText.setText(LanguageSwitcher.Formatter.format(downTime));
                        }
                    }

                    @Override
                    public void onFinish() {

                        // Zeroing the start makes bindView treat the event as running, so its rows
                        // become enabled if the end value is still positive.
                        info.ACTIVITY_START_MI = "0";
                        if (isActive) {
                            // The title switches to the "time left" wording at the same moment the
                            // end countdown takes over the label.
                            titleText.setText(R.string.distance_for_special_kill);
                            dateDescText.setText(LanguageSwitcher.Formatter.format("00:00:00"));
                            // The end timer starts only while the page is active, so a finished
                            // page never begins the second phase.
                            endTimer.start();

                            messageHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    adapter.setKillInfo(info);
                                    adapter.setData(subList);
                                }
                            });
                        }
                    }
                };
                // Both timers go into the list right away so that onDestroy cancels whichever
                // phase is running at the time.
                startTimer.start();
                timers.add(startTimer);
                timers.add(endTimer);
            } else {

                //直接开始
                titleText.setText(R.string.distance_for_special_kill);
                if (endTime > 0) {
                    // Counts down the remaining endTime seconds, for example 120 shows two
                    // minutes, and on finish marks the event ended and rebinds its rows.
                    CountDownTimer timer = new CountDownTimer(endTime * 1000, 1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                            if (isActive) {
                                String downTime = TimeFormatUtils.formatDuration(millisUntilFinished / 1000, context);
                                dateDescText.setText(LanguageSwitcher.Formatter.format(downTime));
                            }
                        }

                        @Override
                        public void onFinish() {
                            info.END_DATE_ANDR = "0";
                            if (isActive) {
                                dateDescText.setText(LanguageSwitcher.Formatter.format("00:00:00"));
                                messageHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        adapter.setKillInfo(info);
                                        adapter.setData(subList);
                                    }
                                });
                            }
                        }
                    };
                    timer.start();
                    timers.add(timer);
                } else {
                    // With no time left, the label shows zeros, and the adapter draws every row
                    // disabled because the end value is not positive.
                    dateDescText.setText(LanguageSwitcher.Formatter.format("00:00:00"));
                }
            }

            listView.setAdapter(adapter);
            pageViews.add(layout);
        }

        SpecialKillPagerAdapter pagerAdapter = new SpecialKillPagerAdapter();
        viewPager.setAdapter(pagerAdapter);
        CommonNavigator commonNavigator = new CommonNavigator(this);

        // For three or fewer events, the navigator is put in adjust mode. With more events, its
        // default layout is kept.
        if (list.size() <= 3) {
            commonNavigator.setAdjustMode(true);
        }
        commonNavigator.setAdapter(new IndicatorAdapter() {

            @Override
            public int getCount() {
                return dateList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int i) {

                // Each title is expected to hold two space-separated parts, which fill the two
                // slots of the HTML format string. A title "A B" gives A and B.
                String title = dateList.get(i);
                String[] split = title.split(" ");
                SimplePagerTitleView simplePagerTitleView =
                        new SimplePagerTitleView(context, false);
                simplePagerTitleView.setNormalColor(Color.BLACK);
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.red_B100E));
                try {
                    simplePagerTitleView.setText(
                            Html.fromHtml(String.format(getString(R.string.string_time_kill),
                                    split[0],
                                    split[1])));

                } catch (Exception e) {
                    // A title with no space makes split[1] out of range. The exception lands here,
                    // and the raw title is shown instead.
                    simplePagerTitleView.setText(title);
                }

                simplePagerTitleView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NBSActionInstrumentation.onClickEventEnter(v, this);
                        // Selecting the tab moves the pager to the page built from the same index.
                        viewPager.setCurrentItem(i);
                        NBSActionInstrumentation.onClickEventExit();
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // The indicator mode depends only on whether there is exactly one event.
                if (list.size() == 1) {
                    indicator.setMode(1);
                } else {
                    indicator.setMode(0);
                }
                indicator.setColors(getResources().getColor(R.color.red_B100E));
                return indicator;
            }
        });

        magicIndicator.setNavigator(commonNavigator);
        // Links the indicator and the pager so that swipes and tab selection stay in sync.
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    /**
     * 加载秒杀信息
     */
    private void loadSpecialKills() {
        showLoading();
        UserInfo userInfo = UserManager.getInstance().getUserInfo();
        Map<String, Object> parameters = new ConcurrentHashMap<>();
        if (userInfo != null) {
            parameters.put("userId", userInfo.getUserId());
        } else {
            parameters.put("userId", "");
        }

        new Thread(new Runnable() {
            @Override
            public void run() {
                WLResponseListener listener = new WLResponseListener() {
                    @Override
                    public void onSuccess(WLResponse wlResponse) {
                        JSONObject res = wlResponse.getResponseJSON();
                        // Success needs both a transport status of 200 and the inner code equal to
                        // AppConstants.SUCCESS_CODE. Only then is the body parsed as a list of
                        // events.
                        if (res.optInt("statusCode") == 200) {
                            JSONObject jsObject = res.optJSONObject("resp");
                            if (AppConstants.SUCCESS_CODE.equals(jsObject.optString("code"))) {
                                String temp = jsObject.optString("body");
                                specialKillList = JsonUtils.parseList(temp,
                                        BookSpecialKillInfo.class);
                                messageHandler.sendEmptyMessage(MSG_SHOW_LIST);
                            } else {
                                // The server answered but refused, so its own message goes to the
                                // dialog that offers regular booking.
                                messageHandler.obtainMessage(MSG_SHOW_BOOK_DIALOG,
                                        jsObject.optString("msg"))
                                        .sendToTarget();
                            }
                        } else {
                            // A status other than 200 shows the server-busy text and closes the
                            // page once the user confirms.
                            messageHandler.obtainMessage(MSG_SHOW_ERROR_DIALOG,
                                    getString(R.string.tip_error_server_busy)).sendToTarget();
                        }
                    }

                    @Override
                    public void onFailure(WLFailResponse wlFailResponse) {

                        // A transport failure sends no text, so the Handler falls back to the
                        // network error message.
                        messageHandler.sendEmptyMessage(MSG_SHOW_ERROR_DIALOG);
                    }
                };
                WlRequestHelper.request("ACFlight", "getAllSecondskill", listener, "zh_CN",
                        parameters);
            }
        }).start();
    }

    /**
     * 查询秒杀是否开始
     */
    private void queryKillStart(final Map<String, Object> parameters) {
        showLoading();
        new Thread(new Runnable() {
            @Override
            public void run() {
                WLResponseListener listener = new WLResponseListener() {
                    @Override
                    public void onSuccess(WLResponse wlResponse) {
                        JSONObject res = wlResponse.getResponseJSON();

                        if (res.optInt("statusCode") == 200) {
                            JSONObject jsObject = res.optJSONObject("resp");
                            if (AppConstants.SUCCESS_CODE.equals(jsObject.optString("code"))) {
                                // On success, hiding the loading indicator is posted separately,
                                // because the error paths hide it through the Handler's message
                                // instead.
                                messageHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        hideLoading();
                                    }
                                });

                                Map<String, Object> temp = JsonUtils.parseMap(jsObject.optString("body"));

                                // Response fields overwrite request fields that have the same key,
                                // so the calendar gets the request values plus whatever the server
                                // adds or replaces.
                                parameters.putAll(temp);
                                // 往返秒杀进入往返日历，单程进入单程日历
                                if ("RT".equals(StringUtil.asString(parameters.get("round_trip")))) {
                                    Intent calendarIntent = new Intent(context, BackCalendarKillActivity.class);
                                    // The round-trip calendar receives its parameters through a
                                    // static field on AppConfig rather than the intent.
                                    AppConfig.backCalendarParams = parameters;
                                    startActivity(calendarIntent);
                                } else {
                                    Intent calendarIntent = new Intent(context, SpecialKillCanlendarActivity.class);
                                    // The map is passed as a Serializable extra to the one-way
                                    // calendar.
                                    calendarIntent.putExtra("flightQryMapInfo",
                                            (Serializable) parameters);
                                    startActivity(calendarIntent);
                                }
                            } else {
                                // Errors from this query only show a toast. The page stays open so
                                // another route can be tried.
                                messageHandler.obtainMessage(MSG_SHOW_TOAST,
                                        jsObject.optString("msg"))
                                        .sendToTarget();
                            }
                        } else {
                            messageHandler.obtainMessage(MSG_SHOW_TOAST,
                                    getString(R.string.tip_error_server_busy))
                                    .sendToTarget();
                        }
                    }

                    @Override
                    public void onFailure(WLFailResponse wlFailResponse) {
                        messageHandler.sendEmptyMessage(MSG_SHOW_TOAST);
                    }
                };
                WlRequestHelper.request("ACFlight", "getSecondskillStart", listener, "zh_CN",
                        parameters);
            }
        }).start();
    }

    @Override
    protected void onDestroy() {
        // Cleared before cancelling, so any timer or Handler callback already queued sees the page
        // as inactive and skips its view updates.
        isActive = false;
        try {
            // Each registered timer is cancelled, and any exception from cancelling is swallowed
            // so super.onDestroy always runs.
            for (CountDownTimer temp : timers) {
                temp.cancel();
            }
        } catch (Exception e) {
        }
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        // Tracing starts before super.onCreate, so the base class setup, which calls the init
        // hooks, is inside the traced span.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(bundle);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Records the key press for tracing, then keeps the default key handling, including back.
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
        // This method and the other lifecycle overrides below only add tracing calls around the
        // base behaviour.
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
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
     * viewpager 适配器
     */
    class SpecialKillPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return pageViews.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // A reused page may still be attached to a parent. That parent's children are all
            // removed first, because adding a view that already has a parent would throw.
            ViewGroup parent = (ViewGroup) pageViews.get(position).getParent();
            if (parent != null) {
                parent.removeAllViews();
            }
            container.addView(pageViews.get(position));
            return pageViews.get(position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position,
                                Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes the pager treat every page as changed whenever the data is
            // refreshed, so all pages are instantiated again.
            return POSITION_NONE;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }


    /**
     * Lists the routes of one event. Whether a row is enabled comes from the shared event object,
     * not from the route itself.
     */
    private class SpecialKillAdapter extends BaseListAdapter<BookSpecialKillInfo.FfjInfo> {
        private BookSpecialKillInfo killInfo;

        public SpecialKillAdapter(Context context,
                                  List<BookSpecialKillInfo.FfjInfo> data,
                                  int layoutResId, BookSpecialKillInfo killInfo) {
            super(context, data, layoutResId);
            this.killInfo = killInfo;
        }

        public void setKillInfo(BookSpecialKillInfo killInfo) {
            this.killInfo = killInfo;
        }

        @Override
        public void bindView(ViewHolder holder, final BookSpecialKillInfo.FfjInfo info) {
            View layout = holder.findViewById(R.id.rl_root);
            TextView startText = (TextView) holder.findViewById(R.id.tv_start_airport);
            TextView endText = (TextView) holder.findViewById(R.id.tv_end_airport);
            TextView killingText = (TextView) holder.findViewById(R.id.tv_kill_book);
            TextView dateText = (TextView) holder.findViewById(R.id.tv_travel_date);
            ImageView tripImage = (ImageView) holder.findViewById(R.id.iv_airport_trans);
            startText.setText(AirportManager.getInstance(context).getAirportName(info.org));
            endText.setText(AirportManager.getInstance(context).getAirportName(info.dst));

            // A row is enabled only when the start value is at most zero and the end value is
            // above zero. For example, start "0" with end "120" is enabled, start "30" is
            // disabled, and start "0" with end "0" is disabled.
            if (killInfo != null) {
                int startTime = Integer.parseInt(killInfo.ACTIVITY_START_MI);
                int endTime = Integer.parseInt(killInfo.END_DATE_ANDR);
                if (startTime <= 0) {
                    if (endTime > 0) {
                        layout.setEnabled(true);
                        layout.setBackgroundResource(R.drawable.icon_kill_able);
                    } else {
                        layout.setEnabled(false);
                        layout.setBackgroundResource(R.drawable.icon_kill_enable);
                    }
                } else {
                    layout.setEnabled(false);
                    layout.setBackgroundResource(R.drawable.icon_kill_enable);
                }
            } else {
                layout.setEnabled(false);
                layout.setBackgroundResource(R.drawable.icon_kill_enable);
            }

            // Set on every row, but a row disabled above does not fire it when touched. The
            // activity ID comes from the event, and the other fields from the route.
            layout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v, this);
                    UserInfo userInfo = UserManager.getInstance().getUserInfo();
                    Map<String, Object> queryMap = new ConcurrentHashMap<>();
                    queryMap.put("activityId",
                            StringUtil.asString(killInfo.ACTIVITY_ID));
                    queryMap.put("round_trip", StringUtil.asString(info.round_trip));
                    queryMap.put("flag", info.flag);
                    queryMap.put("org", info.org);
                    queryMap.put("dst", info.dst);
                    queryMap.put("flightid", info.flightid);
                    if (userInfo == null) {
                        // The user key here is "USERID", while the list request uses "userId". An
                        // empty string stands for a guest.
                        queryMap.put("USERID", "");
                    } else {
                        queryMap.put("USERID", userInfo.getUserId());
                    }
                    queryKillStart(queryMap);
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
            // Only "OW" gets the one-way icon. Any other value, including null, gets the
            // round-trip icon.
            if ("OW".equals(info.round_trip)) {
                tripImage.setImageResource(R.drawable.icon_flight_trip_one);
            } else {
                tripImage.setImageResource(R.drawable.icon_flight_trip_two);
            }

            // A price of "0" leaves the price text blank instead of formatting it.
            if ("0".equals(info.price)) {
                killingText.setText("");
            } else {
                killingText.setText(Html.fromHtml(String.format(getString(R.string.string_kill_price),
                        info.price)));
            }

            // Both travel dates are formatted as yyyy.MM.dd before filling the two slots of the
            // date-range string.
            String startDate = DateUtils.format(StringUtil.asString(info.godate),
                    "yyyy.MM.dd");
            String backDate = DateUtils.format(StringUtil.asString(info.backenddate),
                    "yyyy.MM.dd");

            dateText.setText(String.format(getString(R.string.string_date_start_end), startDate,
                    backDate));
        }
    }
}
