/*
 * Shows the signed-in user's baby-plan service orders as a paged pull-to-refresh list and opens
 * the details screen for the order that is tapped. initViews fetches page 1, and pulling down or
 * up calls loadOrders again. loadOrders makes the request on a worker thread, stores the parsed
 * rows in orderList and posts result code 1–4. dispatchMessage reads orderList and pageNum on each
 * result to replace or append rows, show the empty view, or turn off pull-up when no more pages
 * remain. orderList and pageNum are shared between the request callback, the message handler and
 * the refresh listener.
 */
package com.neu.airchina.serviceorder.baby;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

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
import com.neu.airchina.common.JsonUtils;
import com.neu.airchina.common.StringUtil;
import com.neu.airchina.common.PullRefreshUtil;
import com.neu.airchina.common.WlRequestHelper;
import com.neu.airchina.common.MessageHandler;
import com.neu.airchina.common.StringUtils;
import com.neu.airchina.common.UserManager;
import com.neu.airchina.common.DialogUtils;
import com.neu.talrarix.model.UserInfo;
import com.neu.airchina.serviceorder.baby.adapter.BabyPlanOrderAdapter;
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

@NBSInstrumented
public class BabyPlanOrderListActivity extends BaseButterknifeActivity implements AdapterView.OnItemClickListener, MessageHandler {

    public NBSTraceUnit traceUnit;

    @BindView(R.id.plv_baby_plan_order_list)
    public PullToRefreshListView plv_baby_plan_order_list;
    @BindView(R.id.tv_baby_plan_list_empty)
    public View tv_baby_plan_list_empty;

    private BabyPlanOrderAdapter orderAdapter;

    private UserInfo currentUser;

    /**
     * Holds only the rows of the most recent response, not the whole list; the adapter keeps the
     * accumulated rows.
     */
    private List<Map<String, Object>> orderList;
    /**
     * The page the next request will ask for; it only moves forward after a response that returned
     * rows.
     */
    private int pageNum;
    private static final int FIRST_PAGE_NUM = 1;

    /**
     * Rows asked for per page; a later page with fewer rows than this ends paging, e.g. 4 rows on
     * page 2 switches off pull-up.
     */
    private static final int PAGE_SIZE = 10;


    @Override
    protected void initViews() {
        // Without a signed-in user there is no USERID to query with, so the screen closes before
        // currentUser can be used.
        if (UserManager.getInstance().getCurrentUser() == null) {
            finish();
            return;
        }

        currentUser = UserManager.getInstance().getCurrentUser();

        // BOTH enables pull-down refresh and pull-up load-more; the handler later narrows this to
        // PULL_FROM_START once no more pages exist.
        plv_baby_plan_order_list.setMode(PullToRefreshBase.Mode.BOTH);
        PullRefreshUtil.setupHeader(plv_baby_plan_order_list, this);
        PullRefreshUtil.setupFooter(plv_baby_plan_order_list, this);

        // The adapter starts with no data, and rows arrive only through setData or appendData in
        // dispatchMessage.
        orderAdapter = new BabyPlanOrderAdapter(this, null);
        plv_baby_plan_order_list.setAdapter(orderAdapter);

        pageNum = FIRST_PAGE_NUM;

        plv_baby_plan_order_list.setOnItemClickListener(this);
        // The first request is sent before the refresh listener is attached, so it does not depend
        // on any pull gesture.
        loadOrders();

        setupRefreshListener();
    }

    private void loadOrders() {
        // The empty view is hidden while loading so an old 'no orders' state does not stay on
        // screen during a refresh.
        showLoading();
        tv_baby_plan_list_empty.setVisibility(View.GONE);

        // pageNum is read here when the request is built, so callers must set it before calling,
        // as the pull-down handler does by resetting it to 1.
        final Map<String, String> params = new HashMap<>();
        params.put("USERID", currentUser.getUserId());
        params.put("PAGENUM", String.valueOf(pageNum));
        params.put("PAGESIZE", String.valueOf(PAGE_SIZE));

        // The request is started from a new thread, and its callbacks report back only by sending
        // message codes.
        new Thread(){
            public void run() {
                WlRequestHelper.request(
                        "ACSerOrder",
                        "qryUMChildOrderList",
                        new WLResponseListener() {
                            @Override
                            public void onSuccess(WLResponse wlResponse) {
                                JSONObject json = wlResponse.getResponseJSON();
                                try {
                                    // Only HTTP-level status 200 goes on to the business code
                                    // check; any other status, or an exception while parsing,
                                    // drops through to code 3.
                                    int statusCode = json.optInt("statusCode");

                                    if (statusCode == 200) {
                                        JSONObject resp = json.optJSONObject("resp");
                                        String code = resp.optString("code");
                                        // "00000000" marks a successful business response
                                        if ("00000000".equals(code)) {
                                            JSONArray array = resp.optJSONArray("list");
                                            // The parsed rows replace orderList before code 1 is
                                            // sent, so the handler sees this page's rows.
                                            orderList = (JsonUtils.parseList(!(array instanceof JSONArray) ? array.toString()
                                                    : NBSJSONArrayInstrumentation.toString((JSONArray) array)));
                                            sendWhatWithObject(1, resp.optString("registerNumber"));
                                        } else {
                                            // A non-success business code sends the server's msg
                                            // text, which the handler shows or replaces with a
                                            // generic tip when empty.
                                            sendWhatWithObject(2, resp.optString("msg"));
                                        }
                                        return;
                                    }
                                } catch (Exception e) {
                                }
                                // Reached when the status is not 200 or parsing threw.
                                sendEmptyWhat(3);
                            }

                            @Override
                            public void onFailure(WLFailResponse arg0) {
                                // Code 4 marks a transport failure and is shown as a network
                                // timeout.
                                sendEmptyWhat(4);
                            }
                        }, "zh_CN", params);
            }
        }.start();
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void dispatchMessage(Message msg) {
        // After the view binding is undone the list field is null, so a response that arrives late
        // is dropped here.
        if (plv_baby_plan_order_list == null) {
            return;
        }
        // The refresh spinner and loading dialog are closed for every result code before the code
        // is handled.
        plv_baby_plan_order_list.onRefreshComplete();
        hideLoading();
        switch (msg.what) {
            case 1:
                // On the first page the rows replace the adapter's data; an empty result shows the
                // empty view and leaves only pull-down enabled.
                if (pageNum == FIRST_PAGE_NUM) {
                    if (orderList == null || orderList.size() == 0) {
                        plv_baby_plan_order_list.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                        orderAdapter.setData(orderList == null ? new ArrayList<Map<String, Object>>() : orderList);
                        tv_baby_plan_list_empty.setVisibility(View.VISIBLE);
                    } else {
                        tv_baby_plan_list_empty.setVisibility(View.GONE);
                        orderAdapter.setData(orderList);
                        // Moving to page 2 only when page 1 had rows means an empty account never
                        // asks for page 2.
                        ++pageNum;
                    }
                } else {
                    // 设置是否可以上拉加载
                    if (orderList == null || orderList.size() < PAGE_SIZE) {
                        // Any page after the first with fewer than 10 rows is treated as the last
                        // page, so pull-up is turned off.
                        plv_baby_plan_order_list.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                    }
                    // Rows are appended, and the page advances, only when this page returned
                    // something, so an empty later page leaves pageNum unchanged for a retry.
                    if (orderList != null && orderList.size() > 0) {
                        ++pageNum;
                        orderAdapter.appendData(orderList);
                    }

                }
                break;
            case 2:
                // On a business error the empty view is shown only if the last stored rows were
                // empty.
                if ((orderList == null || orderList.size() == 0)) {
                    plv_baby_plan_order_list.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                    tv_baby_plan_list_empty.setVisibility(View.VISIBLE);
                }

                String msgStr = (String) msg.obj;
                if (StringUtils.isEmpty(msgStr)) {
                    msgStr = getString(R.string.common_failed_tip);
                }
                DialogUtils.showToast(context, msgStr);
                break;
            case 4:
                DialogUtils.showToast(context, getString(R.string.rf_net_time_out));
                break;
            case 3:
                DialogUtils.showToast(context, getString(R.string.common_failed_tip));
                break;
            default:
                break;
        }
    }

    protected void setupRefreshListener() {
        plv_baby_plan_order_list.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Pulling down restores BOTH, because earlier results may have narrowed the mode
                // to pull-down only.
                plv_baby_plan_order_list.setMode(PullToRefreshBase.Mode.BOTH);
                PullRefreshUtil.setupHeader(refreshView, context);
                // Resetting to page 1 makes the next code-1 result replace the list rather than
                // append to it.
                pageNum = FIRST_PAGE_NUM;
                loadOrders();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Pull-up keeps the current pageNum, which the last successful page already
                // advanced.
                PullRefreshUtil.setupFooter(refreshView, context);
                loadOrders();
            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        NBSActionInstrumentation.onItemClickEnter(view, position, this);
        // Position 0 is not an order row; position n maps to adapter item n-1, so positions past
        // the adapter's count are ignored too.
        if (position == 0 || position > orderAdapter.getCount()) {
            NBSActionInstrumentation.onItemClickExit();
            return;
        }
        Map<String, Object> data = orderAdapter.getItem(position - 1);
        startActivity(new Intent(context, BabyPlanOrderDetailsActivity.class)
                .putExtra("regist_num", StringUtil.nullToEmpty(data.get("REGISTERNUMBER"))));
        NBSActionInstrumentation.onItemClickExit();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_layout_baby_plan_order_list;
    }

    @Override
    protected int getTitleResId() {
        return R.string.string_baby_plan;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        // Each lifecycle override below wraps the superclass call in NBS tracing calls and changes
        // no screen behaviour.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(bundle);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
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
