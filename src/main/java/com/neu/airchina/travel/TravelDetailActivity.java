/*
 * Shows one flight's trip screen. The flight arrives as the serialized "itemData" extra, and the
 * action bar title joins its airline code and flight number. A drop-down menu opens messages,
 * sharing, email and online service for that flight. initView reads the flight and wires the
 * action bar. initListener sends the user to login when no user is stored; otherwise it builds a
 * two-page ViewPager (detail fragment, service fragment) tied to a tab indicator and cross-wires
 * the fragments through FlightDataListener callbacks, so each can push state into the other.
 */
package com.neu.airchina.travel;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.neu.airchina.activity.BaseActivity;
import com.neu.airchina.common.DialogUtils;
import com.neu.airchina.common.EventTracker;
import com.neu.airchina.common.ShareUtils;
import com.neu.airchina.common.StringUtil;
import com.neu.airchina.common.StringUtils;
import com.neu.airchina.common.ToastUtil;
import com.neu.airchina.common.UserManager;
import com.neu.airchina.common.config.AppConfig;
import com.neu.airchina.common.mail.SendEmailHelper;
import com.neu.airchina.membercenter.online_service.OnlineServiceActivity;
import com.neu.airchina.register.LoginActivity;
import com.neu.talrarix.travel.airdata.FlightInfor;
import com.neu.airchina.ui.magicindicator.MagicIndicator;
import com.talrarix.base.common.indicator.ViewPagerHelper;
import navigator.CommonNavigator;
import navigatorapi.IndicatorAdapter;
import navigatorapi.IPagerIndicator;
import navigatorapi.IPagerTitleView;
import indicators.LinePagerIndicator;
import com.talrarix.base.common.indicator.buildins.commonnavigator.titles.SimplePagerTitleView;
import com.zalnolia.talrarix.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 行程Activity
 */
@NBSInstrumented
public class TravelDetailActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Flight for this screen, read once in initView and used by the title and by the popup menu
     * actions; when the extra is absent it stays null and the title is not set.
     */
    private FlightInfor flightInfo;
    /**
     * Counts calls to hideLoading; while it is still 0 the call is only counted, and from 1 on the
     * loading indicator is really hidden.
     */
    private int backPressCount = 0;
    /**
     * Action bar title; showTitle can replace the flight-number text, and the share action reports
     * whatever text it currently holds.
     */
    private TextView titleView;
    /**
     * Anchor for the popup menu, and the view handed to the email helper.
     */
    private LinearLayout rightActionLayout;

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // These views come from the base class's custom action bar view, not from the content
        // layout, which is only set later in initListener.
        View actionBarView = actionBar.getCustomView();
        flightInfo = (FlightInfor) getIntent().getSerializableExtra("itemData");
        LinearLayout leftActionLayout = (LinearLayout) actionBarView.findViewById(R.id.layout_actionbar_left);
        rightActionLayout = (LinearLayout) actionBarView.findViewById(R.id.layout_actionbar_right);
        ImageView rightImageView = (ImageView) actionBarView.findViewById(R.id.iv_actionbar_right);
        titleView = (TextView) actionBarView.findViewById(R.id.tv_actionbar_title);
        titleView.setVisibility(View.VISIBLE);
        if (flightInfo != null) {
            // Title is airline code followed by flight number, e.g. code "XY" and number "123"
            // give "XY123"; an empty code leaves just the number.
            titleView.setText((StringUtils.isEmpty(flightInfo.getAIRLINECODE()) ? "" : flightInfo.getAIRLINECODE()) + flightInfo.getFLIGHTNUMBER());
        }
        rightImageView.setImageResource(R.drawable.icon_actionbar_more);
        leftActionLayout.setVisibility(View.VISIBLE);
        rightActionLayout.setVisibility(View.VISIBLE);
        leftActionLayout.setOnClickListener(this);
        rightActionLayout.setOnClickListener(this);
    }

    @Override
    protected void initListener() {
        // With no stored user the screen opens login and finishes before setContentView, so no
        // layout, pager or fragments are created.
        if (UserManager.getInstance().getUserInfo() == null) {
            startActivity(new Intent(this, LoginActivity.class));
            finish();
            return;
        }
        setContentView(R.layout.activity_travel_detail);
        // Global flag that showMoreMenu reads to decide whether the online-service row and its
        // divider are shown.
        AppConfig.travelDetailShown = true;
        // Title order must match the fragment order below: index 0 is the detail page, index 1 the
        // service page.
        final List<String> titles = Arrays.asList(getString(R.string.trip_information), getString(R.string.trip_service));
        MagicIndicator magicIndicator = (MagicIndicator) findViewById(R.id.magic_indicator);
        final ViewPager viewPager = (ViewPager) findViewById(R.id.view_pager);
        final TravelDetailFragment travelDetailFragment = new TravelDetailFragment();
        final TravelServiceFragment travelServiceFragment = new TravelServiceFragment();
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(travelDetailFragment);
        fragments.add(travelServiceFragment);
        // The adapter serves these exact fragment instances, the same ones the callbacks below
        // capture and call.
        viewPager.setAdapter(new PagerAdapter(getSupportFragmentManager(), fragments));
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new IndicatorAdapter() {
            @Override
            public int getCount() {
                return titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // Each tab title is black when idle and red_B100E when selected; tapping it moves
                // the pager to the same index.
                SimplePagerTitleView colorTitleView = new SimplePagerTitleView(context);
                colorTitleView.setNormalColor(Color.BLACK);
                colorTitleView.setSelectedColor(getResources().getColor(R.color.red_B100E));
                colorTitleView.setText(titles.get(index));
                colorTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NBSActionInstrumentation.onClickEventEnter(v, this);
                        viewPager.setCurrentItem(index);
                        NBSActionInstrumentation.onClickEventExit();
                    }
                });
                return colorTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(0);
                indicator.setColors(getResources().getColor(R.color.red_B100E));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Binding makes page swipes move the tab highlight, while the title click listeners above
        // handle taps.
        ViewPagerHelper.bind(magicIndicator, viewPager);
        // initOther also assigns tcPageName; whichever of the two runs later decides the value
        // that stays.
        tcPageName = "020101";

        // Detail-to-service channel: ACTION_FLIGHT_INFO passes a FlightInfor in extra for the
        // service page to show, ACTION_TITLE passes a status string; other actions and the map and
        // list arguments are ignored.
        travelDetailFragment.setCallback(new FlightDataListener() {
            @Override
            public void onDataChanged(int action, String status, Map<String, Object> inforMap, List<Map<String, Object>> serverInforList, Object extra) {
                // Events that arrive before the service fragment is attached, or after it is
                // removed, are dropped.
                if (travelServiceFragment == null || !travelServiceFragment.isAdded()) {
                    return;
                }
                switch (action) {
                    case ACTION_FLIGHT_INFO:
                        travelServiceFragment.showUnNormalFlight((FlightInfor) extra);
                        break;
                    case ACTION_TITLE:
                        travelServiceFragment.setIrregularStatus(status);
                        break;
                }
            }
        });
        // Service-to-detail channel: ACTION_FLIGHT_INFO sets the detail page's unusual-flight
        // state to 2, and ACTION_QUERY fetches the detail page's next trip and hands it back to
        // the service page.
        travelServiceFragment.setDetailListener(new FlightDataListener() {
            @Override
            public void onDataChanged(int action, String status, Map<String, Object> inforMap, List<Map<String, Object>> serverInforList, Object extra) {
                if (travelDetailFragment == null || !travelDetailFragment.isAdded()) {
                    return;
                }
                switch (action) {
                    case ACTION_FLIGHT_INFO:
                        travelDetailFragment.setUnusualFlightState(2);
                        break;
                    case ACTION_QUERY:
                        travelServiceFragment.showUnNormalFlight(travelDetailFragment.getNextTripInfo());
                        break;
                }
            }
        });
        // Only the values "1" or "0" switch to the service page (index 1); any other value, or
        // none, leaves the detail page showing.
        String _paySeatPush = StringUtil.safeString(getIntent().getStringExtra("paySeatPush"));
        if ("1".equals(_paySeatPush) || "0".equals(_paySeatPush)) {//推送打开该页面时 默认显示为 旅行服务
            viewPager.setCurrentItem(1, true);
        }
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.layout_actionbar_left:
                finish();
                break;
            case R.id.layout_actionbar_right:
                showMoreMenu();
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * Builds a new popup on each call, wires its rows to the current flightInfo and shows it below
     * the right action bar icon.
     */
    private void showMoreMenu() {
        View popView = View.inflate(context, R.layout.layout_travel_actionbar_more, null);
        final PopupWindow menuPopupWindow = new PopupWindow(popView, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        menuPopupWindow.setContentView(popView);
        // Focusable plus a background drawable and outside touch let a tap outside the popup or
        // the back key close it.
        menuPopupWindow.setFocusable(true);
        menuPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        menuPopupWindow.setOutsideTouchable(true);
        //消息中心
        TextView messageTextView = (TextView) popView.findViewById(R.id.tv_actionbar_message);
        //分享
        TextView shareTextView = (TextView) popView.findViewById(R.id.tv_actionbar_share);
        TextView tvSendEmail = (TextView) popView.findViewById(R.id.tv_send_email);
        View lineEmail = popView.findViewById(R.id.view_line);
        TextView onlineServiceTextView = (TextView) popView.findViewById(R.id.tv_online_kf);
        // The online-service row and its divider show only while the global flag is false;
        // initListener sets it to true before this screen's content is built.
        if (AppConfig.travelDetailShown) {
            lineEmail.setVisibility(View.GONE);
            onlineServiceTextView.setVisibility(View.GONE);
        } else {
            lineEmail.setVisibility(View.VISIBLE);
            onlineServiceTextView.setVisibility(View.VISIBLE);
        }
        messageTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);
                Intent intent = new Intent(context, TravelMessageActivity.class);
                // Passes the ticket, both airport codes and the same title string the action bar
                // uses; TravelMessageActivity reads these extras to build its query.
                intent.putExtra("ticketNumber", flightInfo.getTICKETNUMBER());
                intent.putExtra("departureAirport", flightInfo.getDEPARTURECODE());
                intent.putExtra("arrivalAirport", flightInfo.getAIRPORTCODE());
                intent.putExtra("title", (StringUtils.isEmpty(flightInfo.getAIRLINECODE()) ? "" : flightInfo.getAIRLINECODE()) + flightInfo.getFLIGHTNUMBER());
                startActivity(intent);
                menuPopupWindow.dismiss();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        shareTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                //分享事件统计
                EventTracker.onEvent(context, "0003", titleView.getText().toString());
                ShareUtils.share(TravelDetailActivity.this, "SHARE_HIDEN", "", "", null, null);
                menuPopupWindow.dismiss();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        onlineServiceTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                EventTracker.onEvent(context, "010203", "行程右上角");
                startActivity(new Intent(context, OnlineServiceActivity.class));
                menuPopupWindow.dismiss();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        tvSendEmail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // Email parameters: flightNo joins airline code and flight number the same way the
                // title does; messageHandler goes to the helper, and its only handled case is
                // MSG_NETWORK_ERROR.
                ConcurrentHashMap<String, String> sendMap = new ConcurrentHashMap<>();
                sendMap.put("ticketNo", StringUtil.safeString(flightInfo.getTICKETNUMBER()));
                sendMap.put("org", StringUtil.safeString(flightInfo.getDEPARTURECODE()));
                sendMap.put("dst", StringUtil.safeString(flightInfo.getAIRPORTCODE()));
                sendMap.put("flightNo", StringUtil.safeString(flightInfo.getAIRLINECODE()) + StringUtil.safeString(flightInfo.getFLIGHTNUMBER()));
                SendEmailHelper.send(TravelDetailActivity.this, rightActionLayout, sendMap, messageHandler);
                menuPopupWindow.dismiss();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        menuPopupWindow.showAsDropDown(rightActionLayout, 0, 0);
    }

    /**
     * Serves the fixed fragment list. getCount() returns its size, and getItem(position) indexes it directly,
     * so position must stay within 0..size-1.
     */
    class PagerAdapter extends FragmentPagerAdapter {

        /**
         * Same list instance built in initListener; the constructor keeps the reference rather
         * than copying it.
         */
        List<Fragment> fragments;

        public PagerAdapter(FragmentManager fm, List<Fragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }
    }

    /**
     * Replaces the action bar title only when the given text is non-empty; otherwise the
     * flight-number title stays.
     */
    public void showTitle(String stringTitle) {
        if (!StringUtils.isEmpty(stringTitle)) {
            titleView.setText(stringTitle);
        }
    }

    @Override
    public void hideLoading() {
        // Example: call 1 sees backPressCount 0, raises it to 1 and returns with loading still
        // visible; call 2 and every later call see 1 and hide it.
        if (backPressCount >= 1) {
            super.hideLoading();
        } else {
            backPressCount++;
        }
    }

    @Override
    protected void initOther() {
        pageName = "行程详情页";
        tcPageName = "010601";
    }

    /**
     * Only message code messageHandler reacts to; any other what value is ignored.
     */
    public static final int MSG_NETWORK_ERROR = 1; // 网络异常
    /**
     * Created during field initialisation on the activity's thread, so handleMessage runs there:
     * it closes the progress dialog and toasts msg.obj, or the generic network error text when
     * that string is empty.
     */
    private Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_NETWORK_ERROR:
                    DialogUtils.dismissProgress();
                    String errorMsg = (String) msg.obj;
                    if (StringUtils.isEmpty(errorMsg)) {
                        errorMsg = getString(R.string.tip_error_network);
                    }
                    ToastUtil.showToast(context, errorMsg);
                    break;
            }
        }
    };

    /**
     * Bridge between the two pages; the action code decides which of the other arguments carry
     * data, and the unused ones may be anything.
     */
    public interface FlightDataListener {
        int ACTION_FLIGHT_INFO = 1;
        int ACTION_TITLE = 2;
        int ACTION_QUERY = 3;

        void onDataChanged(int action, String status, Map<String, Object> inforMap, List<Map<String, Object>> serverInforList, Object extra);

    }
    public NBSTraceUnit _nbs_trace;
    /**
     * This and the lifecycle overrides below wrap the super calls with instrumentation hooks
     * before and after.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(this.getClass().getName());

        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode,this.getClass().getName());
        return super.onKeyDown(keyCode,event);
    }
    @Override
    protected void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        super.onResume();

        NBSAppInstrumentation.activityResumeEndIns();
    }
    @Override
    protected void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();

        NBSAppInstrumentation.activityStartEndIns();
    }
    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();

    }
}
