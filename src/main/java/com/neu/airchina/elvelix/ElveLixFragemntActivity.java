/*
 * Hosts two fragments in one container, a flight search and a list of followed flights, and
 * switches between them. initViews looks each fragment up by its class-name tag and creates it
 * only if it is missing. It then shows the search fragment, or, when the intent flag is 1, hides
 * both and requests the followed flights on the thread pool. That request posts message 1 with the
 * list JSON, or message 2, to handleMessage2, which picks the tab to show. buildSearchArgs builds
 * the search fragment's arguments from saved preference strings, most of which are used only when
 * they start with today's date.
 */
package com.neu.airchina.elvelix;

import android.graphics.Point;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.neu.airchina.activity.BaseButterknifeActivity;
import com.neu.airchina.activity.BaseFragment;
import com.neu.airchina.common.DateUtils;
import com.neu.airchina.common.JsonUtils;
import com.neu.airchina.common.MessageHandler;
import com.neu.airchina.common.PreferenceUtils;
import com.neu.airchina.common.StringUtils;
import com.neu.airchina.common.ThreadPool;
import com.neu.airchina.common.UserManager;
import com.neu.airchina.common.WlRequestHelper;
import com.neu.talrarix.model.UserInfo;
import com.zalnolia.talrarix.R;
import com.worklight.wlclient.api.WLFailResponse;
import com.worklight.wlclient.api.WLResponse;
import com.worklight.wlclient.api.WLResponseListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 航班动态：集合搜索、关注航班列表
 */
@NBSInstrumented
public class ElveLixFragemntActivity extends BaseButterknifeActivity implements MessageHandler {
    // Fragment索引
    private int currentTabIndex = 0;
    //最大页数
    public int totalPage;
    /**
     * Right action-bar button. It is visible on the followed list and hidden on the search tab,
     * and focusedTextView is always in the opposite state.
     */
    private LinearLayout actionbarRightLayout;
    private TextView focusedTextView;

    // Fragment集合
    private List<BaseFragment> fragmentList;

    /**
     * Raw screen coordinates of the latest touch-down, updated in dispatchTouchEvent before the
     * event is passed on.
     */
    public Point touchPoint = new Point();
    public NBSTraceUnit nbsTraceUnit;

    // Fragment管理器
    private FragmentManager fragmentManager;

    @Override
    protected void initViews() {
        // actionbarRightLayout and focusedTextView must already be set by initActionBarView,
        // because the search branch below uses them.
        fragmentList = new ArrayList<>();
        // 初始化Fragment
        fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();

        // Looking up by tag first reuses a fragment restored by the FragmentManager, so a second
        // copy is not added to fl_content.
        Fragment queryFragemnt = fragmentManager.findFragmentByTag(ElveLixSearchFragemnt.class.getSimpleName());
        if (queryFragemnt == null) {
            queryFragemnt = ElveLixSearchFragemnt.newInstance(buildSearchArgs());
        }

        // 关注航班列表
        Fragment attentionListFragemnt = fragmentManager.findFragmentByTag(AttentionFlightListFragment.class.getSimpleName());
        if (attentionListFragemnt == null) {
            attentionListFragemnt = AttentionFlightListFragment.newInstance((Bundle) null);
        }
        // The list order fixes the tab indices that switchTab uses: 0 is search and 1 is the
        // followed list.
        fragmentList.add((ElveLixSearchFragemnt) queryFragemnt);
        fragmentList.add((AttentionFlightListFragment) attentionListFragemnt);

        if (!attentionListFragemnt.isAdded()) {
            transaction.add(R.id.fl_content, attentionListFragemnt, AttentionFlightListFragment.class.getSimpleName());
        }
        if (!queryFragemnt.isAdded()) {
            transaction.add(R.id.fl_content, queryFragemnt, ElveLixSearchFragemnt.class.getSimpleName());
        }
        // The followed list always starts hidden. Only switchTab shows it, after the request
        // succeeds.
        transaction.hide(attentionListFragemnt);

        // 页面切换
        if (getIntent().getIntExtra("flag", 0) == 1) {
            transaction.hide(queryFragemnt);
            transaction.commit();
            loadFavFlights();
        } else {
            // 查询
            actionbarRightLayout.setVisibility(View.GONE);
            focusedTextView.setVisibility(View.VISIBLE);
            transaction.show(queryFragemnt);
            transaction.commit();
        }
    }

    /**
     * 加载关注航班信息。
     */
    private void loadFavFlights() {
        // Requests the first page (currentPage 0) with ten rows. The user id is read on the pool
        // thread and is empty when no user is logged in.
        showLoading();
        ThreadPool.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                String userId = "";
                UserInfo user = UserManager.getInstance().getUserInfo();
                if (user != null) {
                    userId = user.getUserId();
                }
                // Head信息
                Map<String, Object> headMap = new HashMap<>();
                headMap.put("user_id", userId);
                headMap.put("currentPage", "0");
                headMap.put("pageSize", "10");
                headMap.put("totalRows", "");
                WlRequestHelper.request("ACElveLix", "qryFavFlight",
                        new WLResponseListener() {
                            @Override
                            public void onSuccess(WLResponse response) {
                                JSONObject originalResult = response.getResponseJSON();
                                String code;
                                try {
                                    // Success needs statusCode 200 and resp code 00000000. Any
                                    // other status or code, a missing field, or an exception ends
                                    // in message 2.
                                    if (originalResult.optInt("statusCode") == 200) {
                                        JSONObject respInfo = originalResult.optJSONObject("resp");
                                        code = respInfo.optString("code");
                                        if ("00000000".equals(code)) {
                                            // totalPage is stored in the field before the message
                                            // is posted, because handleMessage2 reads it from the
                                            // field rather than from the message.
                                            totalPage = respInfo.optInt("totalPage");
                                            JSONArray info = respInfo.optJSONArray("ScheduledFavFlightList");
                                            sendWhatWithObject(1, info.toString());
                                            return;
                                        }
                                        sendEmptyWhat(2);
                                        return;
                                    }
                                } catch (Exception e) {
                                }
                                sendEmptyWhat(2);
                            }

                            @Override
                            public void onFailure(WLFailResponse response) {
                                sendEmptyWhat(2);
                            }

                        }, "zh-CN", headMap);
            }
        });
    }

    /**
     * Main UI Handler.
     */
    @Override
    public void handleMessage2(Message msg) {
        // Message 1 carries the followed flights as a JSON array string. It is parsed into a list
        // of maps and handed, with totalPage, to the followed list fragment. Message 2 falls back
        // to the search tab.
        hideLoading();
        switch (msg.what) {
            case 1: // 获取关注航班信息
                actionbarRightLayout.setVisibility(View.VISIBLE);

                // 更新AttentionFlightListFragment
                Bundle args = new Bundle();
                args.putString("ScheduledFavFlightList", (String) msg.obj);
                args.putInt("totlePage", totalPage);
                switchTab(1, JsonUtils.parseList((String) msg.obj), totalPage);
                break;
            case 2: // 查询无结果
                actionbarRightLayout.setVisibility(View.VISIBLE);
                switchTab(0, null, -1);
                break;
            default:
                break;
        }
    }

    /**
     * 切换Fragment
     * 
     * @param index Fragment索引
     */
    private void switchTab(int index, List<Map<String, Object>> attentionInfo,int totalPage) {

        // Does nothing until initViews has filled both fragments.
        if (fragmentList == null || fragmentList.size() < 2) {
            return;
        }
        // index is expected to be 0 or 1. The other fragment is hidden in the same transaction, so
        // exactly one of the two is left shown.
        currentTabIndex = index;
        BaseFragment visibleFragemnt = fragmentList.get(index);
        BaseFragment invisibleFragemnt;
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.show(visibleFragemnt);
        if (0 == index) { // 查询航班动态
            invisibleFragemnt = fragmentList.get(1);
        } else {
            invisibleFragemnt = fragmentList.get(0);
        }
        transaction.hide(invisibleFragemnt);
        transaction.commit();

        if (1 == index) {
            focusedTextView.setVisibility(View.GONE);
            actionbarRightLayout.setVisibility(View.VISIBLE);
            // 关注航班列表
            if (attentionInfo != null && visibleFragemnt instanceof AttentionFlightListFragment) {
                ((AttentionFlightListFragment) visibleFragemnt).setFlightList(attentionInfo,totalPage);
            }
        } else {
            actionbarRightLayout.setVisibility(View.GONE);
            focusedTextView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 覆写Actionbar
     */
    @Override
    protected View initActionBarView() {
        // Both action-bar controls toggle the tab with 1 - currentTabIndex, so 0 becomes 1 and 1
        // becomes 0, but only while the inherited loadingVisible flag is true.
        View contentView = super.initActionBarView();
        actionbarRightLayout = (LinearLayout) contentView.findViewById(R.id.layout_actionbar_right);
        ImageView rightImageView = (ImageView) contentView.findViewById(R.id.iv_actionbar_right);
        rightImageView.setImageResource(R.drawable.icon_actionbar_add);
        focusedTextView = (TextView) contentView.findViewById(R.id.tv_right);
        focusedTextView.setText(R.string.flight_dynamic_string_focused);

        actionbarRightLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                if (loadingVisible) {
                    switchTab(1 - currentTabIndex, null, -1);
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        focusedTextView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                if (loadingVisible) {
                    switchTab(1 - currentTabIndex, null, -1);
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        return contentView;
    }


    /**
     * 构建搜索参数
     */
    public Bundle buildSearchArgs() {
        // Saved values are strings split on |. Most are used only when they start with today's
        // date in DateUtils.DATE_FORMAT, and the time fields fall back to today's date otherwise.
        Bundle args = new Bundle();
        int typeInt = 0;
        String todayString = DateUtils.getCurrentDate(DateUtils.DATE_FORMAT);
        String updown_flightnum_btn = PreferenceUtils.getString(context, "flight_dynamic_type", "");
        args.putInt("type", typeInt);

        // 航班号搜索时的状态
        if (!StringUtils.isEmpty(updown_flightnum_btn)) {
            if (updown_flightnum_btn.startsWith(todayString)) {
                String flightOfHin = updown_flightnum_btn.split("\\|")[1];
                if ("dynamic_up_down".equals(flightOfHin)) {
                    typeInt = 1;
                    args.putInt("type", typeInt);
                }
            }
        }

        String sLocationsementCode = "";
        String updown_btn_1 = PreferenceUtils.getString(this, "flight_land", "");
        sLocationsementCode = PreferenceUtils.getString(context, "location_city_name", "");

        // 出发时间
        String updown_btn_2_time = "";

        updown_btn_2_time = PreferenceUtils.getString(context, "flight_updown_time", "");
        if (!StringUtils.isEmpty(updown_btn_2_time) && updown_btn_2_time.startsWith(todayString)) {
            updown_btn_2_time = updown_btn_2_time.split("\\|")[1];
            args.putString("dynamic_updown_time", updown_btn_2_time);
        } else {
            args.putString("dynamic_updown_time", todayString);
        }

        // A route saved today supplies the start and end airports from parts 1 and 2, with
        // dynamic_up_down_type 0. Otherwise a saved location city name gives dynamic_up_down_type
        // 1, and findCode is set only when the name is longer than one character. With neither,
        // dynamic_up_down_type is not set at all.
        if (!StringUtils.isEmpty(updown_btn_1) && updown_btn_1.startsWith(todayString)) {
            // 查询起始出发地
            String airportCodeString[] = updown_btn_1.split("\\|");
            args.putString("start_airpot", airportCodeString[1]);
            args.putString("end_airpot", airportCodeString[2]);
            args.putInt("dynamic_up_down_type", 0);
        } else if (!StringUtils.isEmpty(sLocationsementCode)) {
            if (sLocationsementCode.length() > 1) {
                args.putString("findCode", sLocationsementCode);
            }
            args.putInt("dynamic_up_down_type", 1);
        }
        String flight_dynamic_time = PreferenceUtils.getString(context, "flight_dynamic_time", "");
        if (!StringUtils.isEmpty(flight_dynamic_time) && flight_dynamic_time.startsWith(todayString)) {
            String flightOfHin = flight_dynamic_time.split("\\|")[1];
            args.putString("flight_num_time", flightOfHin);
        } else {
            args.putString("flight_num_time", todayString);
        }
        // flight_number is used without the date check and must contain at least one |. Part 1 is
        // the flight number, and part 2, when present, is the company id, which is CA otherwise.
        String flight_number = PreferenceUtils.getString(this, "flight_number", "");
        if (!StringUtils.isEmpty(flight_number)) {
            String[] flightNumberArr = flight_number.split("\\|");
            args.putString("flightNum", flightNumberArr[1]);
            if (flightNumberArr.length > 2) {
                args.putString("companyId", flightNumberArr[2]);
            } else {
                args.putString("companyId", "CA");
            }
        }
        return args;
    }

    /**
     * TouchEvent事件获取坐标
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event){
        // Only ACTION_DOWN updates the point, so it holds where the most recent gesture began.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            touchPoint.x = (int) event.getRawX();
            touchPoint.y = (int) event.getRawY();
        }
        return super.dispatchTouchEvent(event);
    }

    /**
     * 显示加载框
     */
    public void reloadData() {
        // Starts no request itself. The caller decides when reloadContent hides the indicator
        // again.
        showLoading();

    }

    /**
     * 隐藏加载框
     */
    public void reloadContent() {
        // Only hides the indicator. It does not refresh either fragment.
        hideLoading();

    }

    /**
     * 页面标题
     */
    @Override
    protected int getTitleResId() {
        return R.string.title_flight_dynamic;
    }

    /**
     * 布局文件
     */
    @Override
    protected int getLayoutResId() {
        return R.layout.activity_layout_flight_dynamic;
    }

    /**
     * Init data.
     */
    @Override
    protected void initData() {}

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The trace starts before super.onCreate, so it also covers initViews if the base class
        // calls it there.
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();

    }

    @Override
    public boolean onKeyDown(int keyCode,KeyEvent event){
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }
    @Override
    protected void onRestart(){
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
