/*
 * Shows the signed-in user's special-meal orders as a paged list that loads ten rows at a time.
 * initViews sets up pull-down and pull-up, then asks for page 0. loadSpecialFoods sends the
 * request on a background thread and turns each reply into a message code. handleMessage2 takes
 * that code on the handler, fills the shared items list and decides whether another page may be
 * pulled. pageNo is the only paging state: pull-down resets it to 0, and only a full page moves it
 * forward, while tapping a row opens the details screen for that order's register number.
 */
package com.neu.airchina.serviceorder.specialfood;

import android.app.Activity;
import android.os.Bundle;
import android.os.Message;
import android.text.Html;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONArrayInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.neu.airchina.activity.BaseButterknifeActivity;
import com.neu.airchina.adapter.BaseListAdapter;
import com.neu.airchina.common.DialogUtils;
import com.neu.airchina.common.JsonUtils;
import com.neu.airchina.common.MessageHandler;
import com.neu.airchina.common.PullRefreshUtil;
import com.neu.airchina.common.StringUtil;
import com.neu.airchina.common.StringUtils;
import com.neu.airchina.common.UserManager;
import com.neu.airchina.common.WlRequestHelper;
import com.neu.talrarix.model.UserInfo;
import com.neu.airchina.travel.CityNameResolver;
import com.neu.airchina.travel.TravelUtils;
import com.zalnolia.talrarix.R;
import com.worklight.wlclient.api.WLFailResponse;
import com.worklight.wlclient.api.WLResponse;
import com.worklight.wlclient.api.WLResponseListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

@NBSInstrumented
public class SpecialFoodListActivity extends BaseButterknifeActivity implements MessageHandler {
    /**
     * Message code for a successful page; 2, 3 and 4 are the failure codes handled in
     * handleMessage2.
     */
    public static final int MSG_LOAD_SUCCESS = 15;
    /**
     * Rows asked for per request; a reply shorter than this is treated as the last page.
     */
    private static final int PAGE_SIZE = 10;
    @BindView(R.id.lv_um_service_list)
    public PullToRefreshListView pullToRefreshListView;
    @BindView(R.id.tv_list_empty)
    public View tv_list_empty;
    /**
     * Every row loaded so far, across all pages; the adapter gets this same list through setData
     * after each page.
     */
    private List<Map<String, String>> items = new ArrayList<>();
    private SpecialFoodAdapter adapter;
    /**
     * Zero-based number of the next page to request; it changes only in the pull-down handler and
     * when a full page arrives.
     */
    private int pageNo;
    public NBSTraceUnit _nbs_trace;


    @Override
    protected int getLayoutResId() {
        return R.layout.activity_special_food_list;
    }

    @Override
    protected int getTitleResId() {
        return R.string.pcv_special_meals;
    }

    @Override
    protected void initViews() {

        // Both directions start enabled; handleMessage2 narrows the mode to pull-down only once a
        // short page arrives.
        pullToRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
        PullRefreshUtil.initPullDown(pullToRefreshListView, this);
        PullRefreshUtil.initPullUp(pullToRefreshListView, this);

        // The adapter starts with no data; rows arrive through setData in handleMessage2.
        adapter = new SpecialFoodAdapter(this, null);
        pullToRefreshListView.setAdapter(adapter);

        setListeners();
        // Runs while pageNo is still 0, so the first reply replaces the list and decides whether
        // the empty view shows.
        loadSpecialFoods();
    }

    @Override
    protected void initData() {

    }

    private void loadSpecialFoods() {
        UserInfo userInfo = UserManager.getInstance().getUserInfo();
        // Nothing is sent without a user, since the request is keyed by that user's id.
        if (userInfo == null || !loadingVisible) {
            return;
        }

        showLoading();
        // Hidden while loading; only a page-0 reply can show it again.
        tv_list_empty.setVisibility(View.GONE);

        Map<String, String> params = new HashMap<>();
        // 用户编号
        params.put("userId", userInfo.getUserId());
        // 页码(第一页为0)
        params.put("pageNo", String.valueOf(pageNo));
        // 每页显示数目
        params.put("pageSize", String.valueOf(PAGE_SIZE));

        // The request runs off the main thread; its callbacks touch no views and only post message
        // codes for handleMessage2.
        new Thread() {
            public void run() {
                WlRequestHelper.request("ACSerOrder", "qrySpMealList", new WLResponseListener() {
                    public void onSuccess(WLResponse response) {
                        JSONObject jsonObject = response.getResponseJSON();
                        try {
                            // A non-200 status or any exception gives code 3, a business code
                            // other than 00000000 gives 2 with the server's msg, and a transport
                            // failure gives 4.
                            if (jsonObject.optInt("statusCode") == 200) {
                                JSONObject json = jsonObject.optJSONObject("resp");
                                if ("00000000".equals(json.optString("code"))) {
                                    JSONArray   object  = json.optJSONArray("resp");
                                    // The array is sent on as a JSON string and parsed back into
                                    // maps in handleMessage2. If resp holds no array, object is
                                    // null and toString throws, which the catch reports as code 3.
                                    sendWhatWithObject(MSG_LOAD_SUCCESS, !(object instanceof JSONArray) ? object.toString()
                                            : NBSJSONArrayInstrumentation.toString(object));
                                } else {
                                    sendWhatWithObject(2, json.optString("msg"));
                                }
                            } else {
                                sendEmptyWhat(3);
                            }
                        } catch (Exception e) {
                            sendEmptyWhat(3);
                        }
                    }

                    public void onFailure(WLFailResponse response) {
                        // Code 4 is shown as the network time-out message in handleMessage2.
                        sendEmptyWhat(4);
                    }
                }, "zh_CN", params);
            }
        }.start();
    }

    protected void setListeners() {

        pullToRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Pull-up is switched back on because a refreshed list starts again from page 0,
                // and an earlier short page may have turned it off.
                pullToRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
                PullRefreshUtil.initPullDown(refreshView, context);
                // Resetting before the request makes the reply clear the old rows instead of
                // appending to them.
                pageNo = 0;
                loadSpecialFoods();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                PullRefreshUtil.initPullUp(refreshView, context);
                // pageNo is left alone here; after the last full page it already points at the
                // next page.
                loadSpecialFoods();
            }
        });

        pullToRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                NBSActionInstrumentation.onItemClickEnter(view, position, this);
                // List positions run one ahead of adapter rows, so position 0 and positions past
                // the last row map to no order and are ignored. Example: the third order is at
                // position 3 and maps to adapter row 2.
                if (position == 0 || position > adapter.getCount()) {
                    NBSActionInstrumentation.onItemClickExit();
                    return;
                }
                final Map<String, String> item = adapter.getItem(position - 1);
                // The details screen opens 400 ms after the tap, posted through the handler; item
                // is final so the delayed Runnable can read it.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        SpecialFoodDetailsActivity.start(SpecialFoodListActivity.this, StringUtil.toSafeString(item.get("REGISTER_NUMBER")));
                    }
                }, 400);
                NBSActionInstrumentation.onItemClickExit();
            }
        });
    }

    /**
     * Reads the string as epoch milliseconds and formats the date in the device's default time
     * zone; for example, "86400000" gives 1970-01-02 in UTC. A null or non-numeric string throws
     * NumberFormatException.
     */
    public String formatTimestamp(String timestamp) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date date = new Date(Long.valueOf(timestamp));
        return sdf.format(date);
    }

    /**
     * An inner class, so bindView can call the activity's getString and read its context directly.
     */
    public class SpecialFoodAdapter extends BaseListAdapter<Map<String, String>> {

        public SpecialFoodAdapter(Activity mActivity, List<Map<String, String>> items) {
            super(mActivity, items);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_special_food;
        }

        @Override
        public void bindView(BaseListAdapter.ViewHolder holder, List<Map<String, String>> items, int position) {
            Map<String, String> item = items.get(position);
            // Status 3 or 4 adds a blue booking-success or booking-failure label after the
            // register number; any other value, including a missing one, shows the number alone.
            // Example: number A1 with status 3 renders as "A1 | " followed by the success text in
            // blue.
            String status = StringUtil.toSafeString(item.get("REGISTER_STATUS"));
            String temp = "";
            if ("3".equals(status)) {
                String content = getString(R.string.string_booking_success);
                temp = String.format("%1$s | <font color=\"#0079FF\">%2$s</font>", StringUtil.toSafeString(item.get("REGISTER_NUMBER")), content);
            } else if ("4".equals(status)) {
                String content = getString(R.string.predetermined_failure);
                temp = String.format("%1$s | <font color=\"#0079FF\">%2$s</font>", StringUtil.toSafeString(item.get("REGISTER_NUMBER")), content);
            } else {
                temp = StringUtil.toSafeString(item.get("REGISTER_NUMBER"));
            }
            ((TextView) holder.getView(R.id.tv_order_number)).setText(Html.fromHtml(temp));
            ((TextView) holder.getView(R.id.tv_order_date)).setText(StringUtil.toSafeString(item.get("ACCEPT_DATE")));

            // Carrier code and flight number are joined with no separator, and the airline label
            // shown beside them depends on whether the app language is zh_CN.
            String flightNumber = StringUtil.toSafeString(item.get("CARRIER_CODE")) + StringUtil.toSafeString(item.get("FLIGHT_NO"));
            String company = "zh_CN".equals(TravelUtils.LanguageUtil.getLanguage()) ? "示例航空" : "CA";
            ((TextView) holder.getView(R.id.tv_flight_number)).setText(Html.fromHtml(String.format(getString(R.string.string_red_black), flightNumber, company)));

            ((TextView) holder.getView(R.id.tv_city_start_end)).
                    setText(CityNameResolver.getInstance().getCityName(item.get("DEPARTURE_AIRPORT").toString(), SpecialFoodListActivity.this.context) + " - " +
                            CityNameResolver.getInstance().getCityName(item.get("ARRIVAL_AIRPORT").toString(), SpecialFoodListActivity.this.context));

        }
    }

    @Override
    public void handleMessage2(Message msg) {
        // unbind in the view binding sets this field to null, so a reply that arrives after the
        // views are released is dropped here.
        if (pullToRefreshListView == null) {
            return;
        }
        // Runs for every code, so the pull spinner and the loading indicator stop on failure as
        // well as on success.
        pullToRefreshListView.onRefreshComplete();
        hideLoading();
        switch (msg.what) {
            case 2:
                String errorMessage = (String) msg.obj;
                // A blank server message falls back to the generic failure text.
                if (StringUtils.isEmpty(errorMessage)) {
                    errorMessage = getString(R.string.common_failed_tip);
                }
                DialogUtils.showMessage(context, errorMessage);
                break;
            case 3:
                DialogUtils.showMessage(context, getString(R.string.common_failed_tip));
                break;
            case 4:
                DialogUtils.showMessage(context, getString(R.string.rf_net_time_out));
                break;
            case MSG_LOAD_SUCCESS:
                List<Map<String, String>> orders = JsonUtils.toMapList((String) msg.obj);
                // A null parse result is treated as an empty page.
                if (orders == null) {
                    orders = new ArrayList<>();
                }

                // Only the first page replaces the list and decides the empty view. Later pages
                // append, so an empty later page leaves the earlier rows and the empty view as
                // they are.
                if (pageNo == 0) {
                    items.clear();
                    if (orders.size() == 0) {
                        tv_list_empty.setVisibility(View.VISIBLE);
                    } else {
                        tv_list_empty.setVisibility(View.GONE);
                    }
                }
                items.addAll(orders);
                adapter.setData(items);

                // 不足一页时只保留下拉刷新
                if (orders.size() < PAGE_SIZE) {
                    pullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                } else {
                    pullToRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
                    // Example: the first reply has 10 rows, so pageNo becomes 1 and pull-up asks
                    // for page 1. A second reply of 4 rows is appended for 14 in all, pull-up is
                    // switched off and pageNo stays 1.
                    pageNo++;
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The lifecycle overrides below wrap each super call in the performance agent's tracing
        // hooks and add no screen logic.
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, this.getClass().getName());
        return super.onKeyDown(keyCode, event);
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
