/*
 * Shows the signed-in user's orders as a paged pull-to-refresh list loaded through the Worklight
 * call getJalneRexOrderList, filtered by a radio group (all orders, or register_status "1") and by
 * airport and date criteria returned from QueryServiceOrderActivity. Each load or delete runs its
 * request on a new thread, and the listener turns the outcome into a handler message whose what
 * code (1 to 4, or 99) dispatchMessage maps to a list update or a tip. pageNo, queryParams,
 * loadGeneration and pendingDeletePosition are shared between the UI callbacks and the request
 * threads. initViews must have set userInfo and queryParams before any load, since loadOrders
 * reads both.
 */
package com.neu.airchina.serviceorder.jalnerex;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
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
import com.neu.airchina.common.AppConstants;
import com.neu.airchina.common.DialogUtils;
import com.neu.airchina.common.JsonUtils;
import com.neu.airchina.common.MessageHandler;
import com.neu.airchina.common.PullRefreshUtil;
import com.neu.airchina.common.StringUtil;
import com.neu.airchina.common.StringUtils;
import com.neu.airchina.common.UserManager;
import com.neu.airchina.common.WlRequestHelper;
import com.neu.talrarix.model.UserInfo;
import com.neu.airchina.serviceorder.QueryServiceOrderActivity;
import com.zalnolia.talrarix.R;
import com.worklight.wlclient.api.WLFailResponse;
import com.worklight.wlclient.api.WLResponse;
import com.worklight.wlclient.api.WLResponseListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONObject;

@NBSInstrumented
public class JalneRexListActivity extends BaseButterknifeActivity implements AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener, MessageHandler {
    /**
     * Same value as the literal 99 that deleteOrder sends on success and dispatchMessage handles.
     */
    private static final int MSG_DELETE_SUCCESS = 99;
    /**
     * Same value as the literal 1 that carries a loaded page to dispatchMessage.
     */
    public static final int MSG_LOAD_ORDERS = 1;
    /**
     * Matches the literal 10 passed as pageSize at every loadOrders call and the threshold
     * onOrdersLoaded uses to decide whether more pages may exist.
     */
    public static final int PAGE_SIZE = 10;
    /**
     * Matches the request code 11 used when opening the screening screen and checked in
     * onActivityResult.
     */
    public static final int REQUEST_QUERY_ORDER = 11;
    public NBSTraceUnit traceUnit;
    private JalneRexListAdapter adapter;
    @BindView(R.id.plv_wowoyou_order_list)
    public PullToRefreshListView plv_wowoyou_order_list;
    private Map<String, Object> queryParams;
    @BindView(R.id.rb_all_order)
    public RadioButton rb_all_order;
    @BindView(R.id.rb_unfilled_order)
    public RadioButton rb_unfilled_order;
    @BindView(R.id.rg_order_list)
    public RadioGroup rg_order_list;
    @BindView(R.id.tv_wowoyou_list_empty)
    public View tv_wowoyou_list_empty;

    /**
     * Next page number to request: 1 after a reset, and page + 1 once a page's result is applied.
     */
    private int pageNo;
    /**
     * Adapter index of the row whose delete is in flight, taken as list position minus one; -1
     * until a delete is confirmed. The success message removes the row at whatever value this
     * holds when it arrives.
     */
    private int pendingDeletePosition = -1;
    private UserInfo userInfo;
    /**
     * Counts list requests. Only the response to the latest one is applied.
     */
    private int loadGeneration;

    /**
     * Adds a visible screening action to the bar; its result comes back to onActivityResult with
     * request code 11.
     */
    @Override
    protected View initActionBarView() {
        View view = super.initActionBarView();
        TextView tv_right = (TextView) view.findViewById(R.id.tv_right);
        tv_right.setText(getString(R.string.screening));
        tv_right.setVisibility(View.VISIBLE);
        tv_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                JalneRexListActivity.this.startActivityForResult(new Intent(JalneRexListActivity.this.context, QueryServiceOrderActivity.class), 11);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        return view;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_layout_wowoyou_order_list;
    }

    @Override
    protected int getTitleResId() {
        return R.string.flight_upgrade;
    }

    @Override
    protected void initViews() {
        // Without a signed-in user the screen closes before queryParams, the adapter or any
        // request exist.
        this.userInfo = UserManager.getInstance().getUserInfo();
        if (this.userInfo == null) {
            finish();
            return;
        }
        this.queryParams = new HashMap();
        PullRefreshUtil.initPullUp(this.plv_wowoyou_order_list, this.context);
        PullRefreshUtil.initPullDown(this.plv_wowoyou_order_list, this.context);
        this.adapter = new JalneRexListAdapter(this, null);
        this.plv_wowoyou_order_list.setAdapter(adapter);
        this.pageNo = 1;
        this.plv_wowoyou_order_list.setOnItemClickListener(this);
        setupListeners();
        // The first load uses an empty register status, the same value the all-orders button
        // sends.
        loadOrders("", this.pageNo, 10);
        this.plv_wowoyou_order_list.setOnItemLongClickListener(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a RESULT_OK return from the screening screen acts; cancelling leaves the list and
        // criteria as they were.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 11:
                    this.adapter.setData(null);
                    // New criteria replace the old set entirely: startCityPar becomes
                    // departure_airport, arriveCityPar arrival_airport, startDate startDate and
                    // arriveDate endDate.
                    this.queryParams.clear();
                    Map<String, String> mapInfo = (Map) data.getSerializableExtra("mapInfo");
                    this.queryParams.put("departure_airport", StringUtil.valueOf(mapInfo.get("startCityPar")));
                    this.queryParams.put("arrival_airport", StringUtil.valueOf(mapInfo.get("arriveCityPar")));
                    this.queryParams.put("startDate", StringUtil.valueOf(mapInfo.get("startDate")));
                    this.queryParams.put("endDate", StringUtil.valueOf(mapInfo.get("arriveDate")));
                    this.pageNo = 1;
                    // The reload keeps the status of the checked button; with neither checked, the
                    // adapter stays cleared and no request is sent.
                    if (R.id.rb_all_order == this.rg_order_list.getCheckedRadioButtonId()) {
                        loadOrders("", this.pageNo, 10);
                        return;
                    } else if (R.id.rb_unfilled_order == this.rg_order_list.getCheckedRadioButtonId()) {
                        loadOrders("1", this.pageNo, 10);
                        return;
                    } else {
                        return;
                    }
                default:
                    return;
            }
        }
    }

    /**
     * Takes the next generation number on the calling thread, then builds the parameters and
     * issues the request on a new thread. Example: if a pull-down starts generation 4 while
     * generation 3 is pending, the late reply for 3 carries arg2 3 and dispatchMessage drops it.
     */
    private void loadOrders(final String registerStatus, final int pageIndex, final int pageSize) {
        showLoading();
        final int generation = ++this.loadGeneration;
        new Thread() {
            @Override
            public void run() {
                Map<String, Object> params = new HashMap();
                params.put("pageNo", String.valueOf(pageIndex));
                params.put("pageSize", String.valueOf(pageSize));
                // Relies on initViews having stored a non-null userInfo.
                params.put("user_id", JalneRexListActivity.this.userInfo.getUserId());
                params.put("register_status", registerStatus);
                if (JalneRexListActivity.this.queryParams != null && !JalneRexListActivity.this.queryParams.isEmpty()) {
                    // Screening criteria are merged after the paging, user and status keys; their
                    // key names do not overlap those four.
                    params.putAll(JalneRexListActivity.this.queryParams);
                }
                WlRequestHelper.request("ACUpgFlt", "getJalneRexOrderList", new WLResponseListener() {
                    @Override
                    public void onSuccess(WLResponse arg0) {
                        JSONObject responseJson = arg0.getResponseJSON();
                        try {
                            // A page is posted only when statusCode is 200 and the inner code is
                            // "00000000"; page number and generation ride in arg1 and arg2 so the
                            // handler can place and filter it.
                            if (200 == responseJson.optInt("statusCode")) {
                                JSONObject responseSubJSON = responseJson.optJSONObject("resp");
                                if ("00000000".equals(responseSubJSON.optString("code"))) {
                                    JSONArray orderList = responseSubJSON.optJSONArray("jalneRexOrderList");
                                    Message message = new Message();
                                    message.what = 1;
                                    // The list travels as a JSON string for the handler to parse.
                                    // A missing jalneRexOrderList leaves orderList null, and the
                                    // exception from toString() is caught below and reported as
                                    // message 3.
                                    message.obj = !(orderList instanceof JSONArray) ? orderList.toString() : NBSJSONArrayInstrumentation.toString(orderList);
                                    message.arg1 = pageIndex;
                                    message.arg2 = generation;
                                    JalneRexListActivity.this.sendHandlerMessage(message);
                                } else {
                                    // Any other inner code sends message 2 with the server's msg,
                                    // which the handler shows or replaces with a generic tip when
                                    // empty.
                                    JalneRexListActivity.this.sendWhatWithObject(2, responseSubJSON.opt("msg"));
                                }
                                return;
                            }
                        } catch (Exception e) {
                        }
                        // Reached when statusCode is not 200 or parsing throws, giving the generic
                        // failure tip.
                        JalneRexListActivity.this.sendEmptyWhat(3);
                    }

                    @Override
                    public void onFailure(WLFailResponse arg0) {
                        // Transport failures show the network timeout tip.
                        JalneRexListActivity.this.sendEmptyWhat(4);
                    }
                }, "zh_CN", params);
            }
        }.start();
    }

    /**
     * Records the following page first, then parses and either replaces or appends rows. Example:
     * page 2 returning 7 orders sets pageNo to 3, allows only pull-down because 7 < 10, and
     * appends the 7 rows; a full page of 10 keeps pull-up enabled.
     */
    public void onOrdersLoaded(int page, String orderListInfo) {
        this.pageNo = page + 1;
        // If parsing throws, the rows stay as they were while pageNo keeps its new value.
        try {
            List<Map<String, Object>> orders = JsonUtils.toMapList(orderListInfo.toString());
            if (orders == null || orders.size() < 10) {
                this.plv_wowoyou_order_list.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
            } else {
                this.plv_wowoyou_order_list.setMode(PullToRefreshBase.Mode.BOTH);
            }
            // Page 1 replaces the adapter's rows and shows the empty view only when nothing came
            // back; later pages append and always hide it.
            if (1 == page) {
                if (orders == null || orders.size() == 0) {
                    this.tv_wowoyou_list_empty.setVisibility(View.VISIBLE);
                } else {
                    this.tv_wowoyou_list_empty.setVisibility(View.GONE);
                }
                this.adapter.setData(orders);
                return;
            }
            this.tv_wowoyou_list_empty.setVisibility(View.GONE);
            this.adapter.addData(orders);
        } catch (Exception e) {
        }
    }

    protected void setupListeners() {
        this.plv_wowoyou_order_list.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            // Pull down: reload from the first page
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                PullRefreshUtil.initPullDown(refreshView, JalneRexListActivity.this.context);
                JalneRexListActivity.this.pageNo = 1;
                if (R.id.rb_all_order == JalneRexListActivity.this.rg_order_list.getCheckedRadioButtonId()) {
                    JalneRexListActivity.this.loadOrders("", JalneRexListActivity.this.pageNo, 10);
                } else if (R.id.rb_unfilled_order == JalneRexListActivity.this.rg_order_list.getCheckedRadioButtonId()) {
                    JalneRexListActivity.this.loadOrders("1", JalneRexListActivity.this.pageNo, 10);
                }
            }

            // Pull up: load the next page
            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                PullRefreshUtil.initPullUp(refreshView, JalneRexListActivity.this.context);
                // Uses pageNo as onOrdersLoaded left it, the page after the last one applied;
                // neither refresh handler sends anything when no radio button is checked.
                if (R.id.rb_all_order == JalneRexListActivity.this.rg_order_list.getCheckedRadioButtonId()) {
                    JalneRexListActivity.this.loadOrders("", JalneRexListActivity.this.pageNo, 10);
                } else if (R.id.rb_unfilled_order == JalneRexListActivity.this.rg_order_list.getCheckedRadioButtonId()) {
                    JalneRexListActivity.this.loadOrders("1", JalneRexListActivity.this.pageNo, 10);
                }
            }
        });
        this.rg_order_list.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int rid) {
                // Switching filter drops screening criteria and restarts at page 1; rows are
                // cleared and the empty view shown until the new page arrives, and onOrdersLoaded
                // hides it again if rows come back.
                JalneRexListActivity.this.queryParams.clear();
                JalneRexListActivity.this.pageNo = 1;
                switch (rid) {
                    case R.id.rb_all_order:
                        JalneRexListActivity.this.tv_wowoyou_list_empty.setVisibility(View.VISIBLE);
                        JalneRexListActivity.this.adapter.setData(null);
                        JalneRexListActivity.this.loadOrders("", JalneRexListActivity.this.pageNo, 10);
                        return;
                    case R.id.rb_unfilled_order:
                        JalneRexListActivity.this.tv_wowoyou_list_empty.setVisibility(View.VISIBLE);
                        JalneRexListActivity.this.adapter.setData(null);
                        JalneRexListActivity.this.loadOrders("1", JalneRexListActivity.this.pageNo, 10);
                        return;
                    default:
                        return;
                }
            }
        });
    }

    @Override
    protected void initData() {
        this.pageName = "窝窝游订单列表";
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        NBSActionInstrumentation.onItemClickEnter(view, position, this);
        // Position 0 and anything past the adapter's count are ignored, so list positions run one
        // ahead of adapter rows.
        if (position <= 0 || position > this.adapter.getCount()) {
            NBSActionInstrumentation.onItemClickExit();
            return;
        }
        Map<String, Object> orderMap = (Map) adapterView.getItemAtPosition(position);
        // The details screen receives only the order's register_number, under the extra key
        // registerNumber.
        startActivity(new Intent(this, JalneRexDetails.class).putExtra("registerNumber", StringUtil.valueOf(orderMap.get("register_number"))));
        NBSActionInstrumentation.onItemClickExit();
    }

    @Override
    protected void dispatchMessage(Message message) {
        // When the list view is no longer bound, every message is ignored; otherwise the refresh
        // indicator and loading view are cleared first, whatever the outcome.
        if (this.plv_wowoyou_order_list != null) {
            this.plv_wowoyou_order_list.onRefreshComplete();
            hideLoading();
            switch (message.what) {
                case 1:
                    // arg1 holds the requested page. A response to an older request is dropped.
                    if (message.arg2 != this.loadGeneration) {
                        return;
                    }
                    onOrdersLoaded(message.arg1, (String) message.obj);
                    return;
                case 2:
                    String str = (String) message.obj;
                    // A null or empty message text falls back to the generic failure tip.
                    if (StringUtils.isEmpty(str)) {
                        str = getString(R.string.common_failed_tip);
                    }
                    DialogUtils.showTip(this.context, str);
                    return;
                case 3:
                    DialogUtils.showTip(this.context, getString(R.string.common_failed_tip));
                    return;
                case 4:
                    DialogUtils.showTip(this.context, getString(R.string.rf_net_time_out));
                    return;
                case 99:
                    // Removes the row recorded when the delete was confirmed.
                    this.adapter.removeItem(this.pendingDeletePosition);
                    return;
                default:
                    return;
            }
        }
    }

    @Override
    protected void onDestroy() {
        // The adapter reference is dropped before the base teardown.
        this.adapter = null;
        super.onDestroy();
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> adapterView, View view, final int position, long id) {
        final Map<String, Object> itemMap = (Map) adapterView.getItemAtPosition(position);
        String registerStatus = StringUtil.valueOf(itemMap.get("register_status"));
        // Only orders with register status "3" may be deleted
        if ("3".equals(registerStatus)) {
            DialogUtils.showConfirm(this.context, getResources().getString(R.string.del_order_tips), new DialogUtils.DialogCallback() {
                @Override
                public void onConfirm() {
                    // After a 300 ms delay the row index and register_number are handed to
                    // deleteOrder; confirming this dialog is the only path to a delete.
                    JalneRexListActivity.this.postDelayedTask(new Runnable() {
                        @Override
                        public void run() {
                            // Minus one turns the list position into an adapter index, matching
                            // the offset onItemClick uses.
                            JalneRexListActivity.this.pendingDeletePosition = position - 1;
                            JalneRexListActivity.this.deleteOrder(StringUtil.valueOf(itemMap.get("register_number")));
                        }
                    }, 300);
                }
            });
        } else {
            DialogUtils.showTip(this.context, getResources().getString(R.string.del_not_order_tips));
        }
        return true;
    }

    /**
     * Sends deleteServiceOrder for one register number on a new thread; success posts 99, which
     * removes the row at pendingDeletePosition.
     */
    private void deleteOrder(String registerNumber) {
        showLoading();
        Map<String, String> reqParams = new ConcurrentHashMap();
        UserInfo mUserInfo = UserManager.getInstance().getUserInfo();
        // If the user has signed out meanwhile, the loading view is hidden and nothing is sent.
        if (mUserInfo == null) {
            hideLoading();
            return;
        }
        reqParams.put("regNo", registerNumber);
        reqParams.put("userId", mUserInfo.getUserId());
        new Thread(new Runnable() {
            @Override
            public void run() {
                WlRequestHelper.request("ACSerOrder", "deleteServiceOrder", new WLResponseListener() {
                    @Override
                    public void onFailure(WLFailResponse wLFailResponse) {
                        JalneRexListActivity.this.sendEmptyWhat(4);
                    }

                    @Override
                    public void onSuccess(WLResponse arg0) {
                        JSONObject responseJson = arg0.getResponseJSON();
                        if (200 == responseJson.optInt("statusCode")) {
                            JSONObject responseSubJSON = responseJson.optJSONObject("resp");
                            // Success here is judged by AppConstants.CODE_SUCCESS, not the literal
                            // code used for list loads.
                            if (AppConstants.CODE_SUCCESS.equals(responseSubJSON.optString("code"))) {
                                JalneRexListActivity.this.sendEmptyWhat(99);
                                return;
                            }
                            String msg = responseSubJSON.optString("msg");
                            Message message = new Message();
                            message.what = 2;
                            // msg is attached only when non-empty, so the handler's generic tip
                            // covers a blank reply.
                            if (!StringUtils.isEmpty(msg)) {
                                message.obj = msg;
                            }
                            JalneRexListActivity.this.sendHandlerMessage(message);
                            return;
                        }
                        // A statusCode other than 200 gets the generic failure tip.
                        JalneRexListActivity.this.sendEmptyWhat(3);
                    }
                }, "zh_CN", reqParams);
            }
        }).start();
    }

    /**
     * This and the lifecycle overrides below wrap each super call in the networkbench agent's
     * tracing calls and add no screen logic.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int i, KeyEvent keyEvent) {
        NBSActionInstrumentation.onKeyDownAction(i, getClass().getName());
        return super.onKeyDown(i, keyEvent);
    }

    @Override
    protected void onRestart() {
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
}
