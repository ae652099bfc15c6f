/*
 * Shows a pull-to-refresh list of the signed-in user's orders, fetched from the qryUMOrderList
 * procedure in pages of PAGE_SIZE rows. initViews builds the adapter over the shared dataList,
 * enables both pull directions and requests page 1. Pull-down resets pageNum to 1, while pull-up
 * requests whatever page pageNum already points at. A background thread sends the request, and its
 * callbacks reduce the reply to a message code. handleMessage2 then merges rows into dataList,
 * toggles the empty view, advances pageNum and, after a short page, turns off pull-up. Tapping a
 * row opens DravofenDetailsActivity with that row's REGISTER_NUMBER.
 */
package com.neu.airchina.servicemanage.dravofen;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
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
import com.neu.airchina.travel.LanguageUtil;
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

/**
 * Lists the user's dravofen-minor orders ten at a time. Pull down reloads from page 1 and
 * pull up appends the next page. Results come back through handleMessage2 as message codes: 1 page
 * loaded, MSG_END_OF_LIST, 2 server message, 3 generic failure, 4 request failure.
 */
@NBSInstrumented
public class DravofenListActivity extends BaseButterknifeActivity implements MessageHandler {

    /**
     * Sent for a full page of PAGE_SIZE rows, so more pages may still follow.
     */
    private static final int MSG_PAGE_LOADED = 1;
    /**
     * Sent for a page shorter than PAGE_SIZE, including an empty one; handleMessage2 appends it
     * and then allows only pull-down.
     */
    public static final int MSG_END_OF_LIST = 43243;
    /**
     * Sent to the server as PAGESIZE and also used as the threshold for detecting the last page.
     */
    private static final int PAGE_SIZE = 10;
    public NBSTraceUnit traceUnit;
    private DravofenAdapter adapter;
    /**
     * Next page to request; starts at 1 and is reset by pull-down. Only handleMessage2 increments
     * it, after a page arrives, so a failed request leaves it unchanged and the next pull-up
     * retries the same page.
     */
    private int pageNum;
    private UserInfo userInfo;
    /**
     * The adapter is constructed over this same list instance, which is why handleMessage2 can
     * clear and addAll in place and then just notify.
     */
    private List<Map<String, String>> dataList;

    @BindView(R.id.lv_um_service_list)
    public PullToRefreshListView uaLV;
    @BindView(R.id.tv_list_empty)
    public View emptyTV;

    @Override
    protected int getTitleResId() {
        return R.string.service_dravofen;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.layout_activity_dravofen_list;
    }

    @Override
    protected void initViews() {
        // Without a user the screen closes before any view setup; the return matters because
        // loadOrderList reads userInfo.getUserId().
        userInfo = UserManager.getInstance().getUserInfo();
        if (userInfo == null) {
            finish();
            return;
        }
        // Starts with both directions; handleMessage2 narrows this to PULL_FROM_START after the
        // last page, and pull-down restores it.
        uaLV.setMode(PullToRefreshBase.Mode.BOTH);
        PullRefreshUtil.setPullDownLabels(uaLV, this);
        PullRefreshUtil.setPullUpLabels(uaLV, this);
        dataList = new ArrayList<>();
        adapter = new DravofenAdapter(this, dataList);
        uaLV.setAdapter(adapter);
        pageNum = 1;
        setListeners();
        loadOrderList();
    }

    @Override
    protected void initData() {
    }

    /**
     * The request runs on a new thread, and its callbacks only post a message. dataList and views
     * are touched only in handleMessage2.
     */
    private void loadOrderList() {
        showLoading();
        emptyTV.setVisibility(View.GONE);
        // Captures pageNum now, on the calling thread, so the request carries the page number as
        // it was when the load began.
        final Map<String, String> params = new HashMap<>();
        params.put("USERID", userInfo.getUserId());
        params.put("PAGENUM", String.valueOf(pageNum));
        params.put("PAGESIZE", String.valueOf(PAGE_SIZE));
        // The network call is made off the calling thread; the listener callbacks below only post
        // message codes.
        new Thread() {
            public void run() {
                WlRequestHelper.request("ACSerOrder", "qryUMOrderList", new WLResponseListener() {
                    @Override
                    public void onSuccess(WLResponse wlResponse) {
                        JSONObject responseJSON = wlResponse.getResponseJSON();
                        try {
                            // A statusCode other than 200 skips the whole branch and falls through
                            // to the generic failure below.
                            int statusCode = responseJSON.optInt("statusCode");
                            if (statusCode == 200) {
                                JSONObject resp = responseJSON.optJSONObject("resp");
                                // Only this exact code counts as success; any other code forwards
                                // the server's msg text with message 2.
                                if ("00000000".equals(resp.optString("code"))) {
                                    JSONArray list =resp.optJSONArray("list");
                                    // The array is turned back into JSON text and parsed into a
                                    // list of string maps. A missing list is not a JSONArray, so
                                    // list.toString() throws and the catch reports message 3.
                                    List<Map<String, String>> newList = JsonUtils.toMapList(!(list instanceof JSONArray) ? list.toString() : NBSJSONArrayInstrumentation.toString((JSONArray) list));
                                    // fewer items than a full page means there is nothing more to load
                                    if (newList != null && newList.size() < PAGE_SIZE) {
                                        // Example: 7 rows gives 7 < 10, so this is the last page.
                                        // Exactly 10 rows goes out as MSG_PAGE_LOADED, and the
                                        // next pull-up fetches a page that may be empty (0 < 10),
                                        // which then ends the list.
                                        sendWhatWithObject(DravofenListActivity.MSG_END_OF_LIST, newList);
                                        return;
                                    }
                                    // A null parse result skips the short-page branch, and copying
                                    // it then throws into the catch, which reports message 3.
                                    sendWhatWithObject(MSG_PAGE_LOADED, new ArrayList<>(newList));
                                    return;
                                } else {
                                    String message = resp.optString("msg");
                                    // msg may be empty; handleMessage2 then substitutes the
                                    // generic failure text.
                                    sendWhatWithObject(2, message);
                                    return;
                                }
                            }
                        } catch (Exception e) {
                            sendEmptyWhat(3);
                            return;
                        }
                        // Reached only when statusCode was not 200.
                        sendEmptyWhat(3);
                    }

                    @Override
                    public void onFailure(WLFailResponse wlFailResponse) {
                        // Transport-level failure; handleMessage2 shows the time-out text for it.
                        sendEmptyWhat(4);
                    }
                }, "zh_CN", params);
            }
        }.start();
    }

    protected void setListeners() {
        uaLV.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Restores pull-up, which an earlier end-of-list may have disabled.
                uaLV.setMode(PullToRefreshBase.Mode.BOTH);
                PullRefreshUtil.setPullDownLabels(refreshView, context);
                // Resetting to 1 makes handleMessage2 clear dataList when the reply arrives,
                // instead of appending to it.
                pageNum = 1;
                loadOrderList();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                PullRefreshUtil.setPullUpLabels(refreshView, context);
                // pageNum is not changed here because handleMessage2 already advanced it past the
                // last page received.
                loadOrderList();
            }
        });
        uaLV.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                NBSActionInstrumentation.onItemClickEnter(view, position, this);
                // Click positions are offset by one from adapter indices: position 0 is ignored
                // and position n maps to item n-1. For example, with 5 items, positions 1–5 open
                // items 0–4 and position 6 is ignored.
                if (position == 0 || position > adapter.getCount()) {
                    NBSActionInstrumentation.onItemClickExit();
                    return;
                }
                Map<String, String> map = adapter.getItem(position - 1);
                Intent mIntent = new Intent(context, DravofenDetailsActivity.class);
                // SINGLE_TOP reuses a details screen that is already on top instead of stacking
                // another one.
                mIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                mIntent.putExtra("registNo", StringUtil.toSafeString(map.get("REGISTER_NUMBER")));
                startActivity(mIntent);
                NBSActionInstrumentation.onItemClickExit();
            }
        });
    }

    /**
     * Expects epoch milliseconds as text and formats them in the device's default time zone; for
     * example, "86400000" gives 1970-01-02 in UTC. Non-numeric text makes Long.valueOf throw
     * NumberFormatException.
     */
    public String formatDate(String date) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        return sdf.format(new Date(Long.valueOf(date)));
    }


    @Override
    public void handleMessage2(Message msg) {
        // The refresh indicator is stopped for every message code, failures included.
        uaLV.onRefreshComplete();
        // Only the two data codes change rows. pageNum 1 means a fresh load, so the old rows are
        // dropped before the new page is added.
        if (msg.what == MSG_END_OF_LIST || msg.what == MSG_PAGE_LOADED) {
            if (pageNum == 1) {
                dataList.clear();
            }
            dataList.addAll((List<Map<String, String>>) msg.obj);
        }
        // Evaluated after the merge, so a failure while the list is empty also shows the empty
        // view.
        if (dataList == null || dataList.size() == 0) {
            emptyTV.setVisibility(View.VISIBLE);
        } else {
            emptyTV.setVisibility(View.GONE);
        }
        hideLoading();
        switch (msg.what) {
            // Last page: pull-up stays off until a pull-down restores BOTH. pageNum still
            // advances, and a page-1 result here is shown by notify alone, not setData.
            case MSG_END_OF_LIST:
                uaLV.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                adapter.notifyDataSetChanged();
                pageNum++;
                return;
            case MSG_PAGE_LOADED:
                // The first page is given to the adapter through setData; later pages were
                // appended to the list the adapter was built over, so they only notify.
                if (pageNum == 1) {
                    adapter.setData(dataList);
                    pageNum++;
                } else {
                    adapter.notifyDataSetChanged();
                    pageNum++;
                }
                break;
            // Codes 2, 3 and 4 leave dataList and pageNum as they were and only show a dialog.
            case 2:
                String message = (String) msg.obj;
                if (StringUtils.isEmpty(message)) {
                    message = getString(R.string.common_failed_tip);
                }
                DialogUtils.showMessageDialog(this.context, message);
                break;
            case 3:
                DialogUtils.showMessageDialog(this.context, getString(R.string.common_failed_tip));
                break;
            case 4:
                DialogUtils.showMessageDialog(this.context, getString(R.string.rf_net_time_out));
                break;
        }
    }

    /**
     * Binds one order map to the item_dravofen row layout; as an inner class it uses the
     * activity's formatDate.
     */
    public class DravofenAdapter extends BaseListAdapter<Map<String, String>> {

        public DravofenAdapter(Activity context, List<Map<String, String>> dataList) {
            super(context, dataList);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_dravofen;
        }

        @Override
        public void bindView(ViewHolder holder, List<Map<String, String>> dataList, int position) {
            Map<String, String> map = dataList.get(position);
            ((TextView) holder.getView(R.id.tv_order_number)).setText(StringUtil.toSafeString(map.get("REGISTER_NUMBER")));
            ((TextView) holder.getView(R.id.tv_number_of_people)).setText(StringUtil.toSafeString(map.get("PASSENGER_NAME")));
            // An empty ACCEPT_DATE shows as blank rather than being passed to formatDate, which
            // would throw on it.
            String acceptDate = StringUtil.toSafeString(map.get("ACCEPT_DATE"));
            ((TextView) holder.getView(R.id.tv_order_date)).setText(StringUtils.isEmpty(acceptDate) ? "" : formatDate(acceptDate));
            ((TextView) holder.getView(R.id.tv_flight_com_number)).setText(StringUtil.toSafeString(map.get("FLIGHT_NO")));
            // The same language picks the airline label and the city names. The airport fields are
            // read with toString() and not toSafeString, so every row needs DEPARTURE_AIRPORT and
            // ARRIVAL_AIRPORT.
            String language = LanguageUtil.getLanguage();
            String flightCName = "zh_CN".equals(language) ? "国航" : "CA";
            ((TextView) holder.getView(R.id.tv_flight_name)).setText(flightCName);
            ((TextView) holder.getView(R.id.tv_departure_city)).setText(CityNameResolver.getInstance().getCityName(map.get("DEPARTURE_AIRPORT").toString(), language));
            ((TextView) holder.getView(R.id.tv_arrival_city)).setText(CityNameResolver.getInstance().getCityName(map.get("ARRIVAL_AIRPORT").toString(), language));
        }
    }

    /**
     * Each lifecycle override wraps its super call in the monitoring agent's begin and end hooks,
     * so the super call has to stay between them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    /**
     * The key code is reported to the monitoring agent before normal key handling runs.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode,this.getClass().getName());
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
