/*
 * Lists the signed-in user's reservations page by page, with an all/unfinished tab pair,
 * pull-to-refresh paging and a filter screen. loadOrders builds the request from the page number,
 * page size, tab flag and any filter kept in queryParams. It runs the request on a worker thread
 * and reports the outcome as a message code that dispatchMessage handles. A successful page goes
 * to onOrdersLoaded, which replaces or appends the adapter data and advances currentPage. Tab
 * changes, pulls and filter results all lead into loadOrders, and an EventBus status-change event
 * reloads every page already shown in one request.
 */
package com.neu.airchina.serviceorder.wowoyou;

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
import com.neu.airchina.common.DialogUtils;
import com.neu.airchina.common.JsonUtils;
import com.neu.airchina.common.PullRefreshUtil;
import com.neu.airchina.common.StringUtils;
import com.neu.airchina.common.UserManager;
import com.neu.airchina.common.WlRequestHelper;
import com.neu.talrarix.model.UserInfo;
import com.neu.talrarix.model.WowoyouOrderListModel;
import com.neu.airchina.model.eventbus.WowoyouRefulshModel;
import com.neu.airchina.serviceorder.wowoyou.adapter.OrderListAdapter;
import com.zalnolia.talrarix.R;
import com.worklight.wlclient.api.WLFailResponse;
import com.worklight.wlclient.api.WLResponse;
import com.worklight.wlclient.api.WLResponseListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONObject;

/***
 * 窝窝游订单列表页面
 */
@NBSInstrumented
public class WowoyouOrderListActivity extends BaseButterknifeActivity implements AdapterView.OnItemClickListener, WowoyouPage {
    /**
     * Message code for marking one row's status; msg.obj must carry the row position as an
     * Integer.
     */
    public static final int MSG_UPDATE_STATUS = 10000;
    public static final int DEFAULT_PAGE_SIZE = 10;
    public static final int FIRST_PAGE = 1;
    /**
     * Equal to DEFAULT_PAGE_SIZE. A page shorter than this is taken as the last one, and it
     * multiplies currentPage when reloading after a status change.
     */
    public static final int PAGE_SIZE = DEFAULT_PAGE_SIZE;
    /**
     * Request code for the filter screen, matched in onActivityResult.
     */
    public static final int REQUEST_FIND_ORDER = 111;

    public NBSTraceUnit traceUnit;
    @BindView(R.id.rb_unfilled_order)
    public RadioButton rb_unfilled_order;
    @BindView(R.id.rb_all_order)
    public RadioButton rb_all_order;
    @BindView(R.id.plv_wowoyou_order_list)
    public PullToRefreshListView plv_wowoyou_order_list;
    @BindView(R.id.tv_wowoyou_list_empty)
    public View tv_wowoyou_list_empty;
    @BindView(R.id.rg_order_list)
    public RadioGroup rg_order_list;
    private OrderListAdapter orderAdapter;
    /**
     * Number of the next page to request once a load has finished; pull-down resets it to
     * FIRST_PAGE and onOrdersLoaded moves it forward.
     */
    private int currentPage;
    /**
     * Filter values from the filter screen, merged into every request; cleared when the tab
     * changes or a new filter arrives.
     */
    private Map<String, Object> queryParams;
    private UserInfo userInfo;
    /**
     * Pages covered by a pending status-change reload, or 0 when none is pending.
     */
    private int reloadedPages;

    @Override
    protected void initData() {
        // Registration lets onOrderStatusChange receive WowoyouRefulshModel events on the main
        // thread.
        EventBus.getDefault().register(this);

        userInfo = UserManager.getInstance().getUserInfo();
        // Without a signed-in user there is no user id for the request, so the page closes before
        // any list setup.
        if (userInfo == null) {
            finish();
            return;
        }
        queryParams = new HashMap<>();
        PullRefreshUtil.setPullDownLabels(plv_wowoyou_order_list, context);
        PullRefreshUtil.setPullUpLabels(plv_wowoyou_order_list, context);

        // The adapter starts with no data; the first loadOrders call fills it.
        orderAdapter = new OrderListAdapter(this, null);
        plv_wowoyou_order_list.setAdapter(orderAdapter);
        currentPage = FIRST_PAGE;
        plv_wowoyou_order_list.setOnItemClickListener(this);
        setListeners();
        // The initial load sends the empty completion flag, the same value the all-orders tab
        // uses.
        loadOrders("", currentPage, DEFAULT_PAGE_SIZE);
    }

    @Override
    protected View initActionBarView() {
        View actionBarView = super.initActionBarView();
        TextView tv_right = (TextView) actionBarView.findViewById(R.id.tv_right);
        tv_right.setText(getString(R.string.screening));
        tv_right.setVisibility(View.VISIBLE);
        tv_right.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                NBSActionInstrumentation.onClickEventEnter(arg0, this);
                // The filter screen is opened for a result so its dates and status come back
                // through onActivityResult.
                startActivityForResult(new Intent(context, FindWowoyouOrderActivity.class), REQUEST_FIND_ORDER);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        return actionBarView;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled filter screen leaves the current list and filter untouched.
        if (resultCode != RESULT_OK) {
            return;
        }

        switch (requestCode) {
            case REQUEST_FIND_ORDER:

                // 清空之前查询条件
                orderAdapter.setData(null);
                queryParams.clear();

                // The filter screen returns start and end times plus a status code; the status
                // defaults to 0 when absent.
                String startTime = data.getStringExtra("startTime");
                String endTime = data.getStringExtra("endTime");
                int status = data.getIntExtra("orderStatus", 0);
                // Codes above 3 are shifted up by one before sending, so 4 becomes 5 and 5 becomes
                // 6, while 0 to 3 pass through unchanged.
                if (status > 3) {
                    status += 1;
                }

                queryParams.put("startDate", startTime);
                queryParams.put("endDate", endTime);
                // A status of -1 means no status filter and is sent as an empty order_status.
                if (-1 != status) {
                    queryParams.put("order_status", status + "");
                } else {
                    queryParams.put("order_status", "");
                }
                currentPage = FIRST_PAGE;
                String complateFlag = "";
                // The reload uses the flag of the checked tab: empty for all orders.
                if (rg_order_list.getCheckedRadioButtonId() == R.id.rb_all_order) {
                    loadOrders(complateFlag, currentPage, DEFAULT_PAGE_SIZE);
                } else if (rg_order_list.getCheckedRadioButtonId() == R.id.rb_unfilled_order) {

                    // 仅状态0、1按未完成查询，其余状态切回全部订单
                    if (status == 0 || status == 1) {
                        complateFlag = "1";
                        loadOrders(complateFlag, currentPage, DEFAULT_PAGE_SIZE);
                    } else {
                        // Checking the all-orders button fires the group's checked-change
                        // listener, which clears queryParams and loads all orders without a
                        // filter.
                        rb_all_order.setChecked(true);
                    }

                }

                break;
            default:
                break;
        }
    }

    /**
     * 加载订单
     *
     * @param completeFlag 完成标志
     * @param currentPage  当前页码
     */
    private void loadOrders(final String completeFlag, final int currentPage, final int pageSize) {
        // Clears any pending status-change reload; onOrderStatusChange sets reloadedPages only
        // after calling this method, so its own value survives.
        reloadedPages = 0;
        showLoading();
        // The request runs off the calling thread. Results come back through sendWhatWithObject
        // and sendEmptyWhat with codes 1 to 4, which dispatchMessage switches on.
        new Thread() {
            public void run() {
                Map<String, Object> params = new HashMap<>();
                params.put("pageNo", String.valueOf(currentPage));
                params.put("pageSize", String.valueOf(pageSize));
                // complete_flag is "1" for the unfinished tab and empty for all orders.
                params.put("user_id", userInfo.getUserId());
                params.put("complete_flag", completeFlag);

                // The filter keys startDate, endDate and order_status are added after the base
                // keys and do not collide with them.
                if (queryParams != null && !queryParams.isEmpty()) {
                    params.putAll(queryParams);
                }

                WlRequestHelper.request("ACActivity", "getWoWoYooList", new WLResponseListener() {
                    @Override
                    public void onSuccess(WLResponse response) {
                        JSONObject jsonObject = response.getResponseJSON();
                        try {
                            // statusCode 200 with resp code "00000000" sends code 1 with the array
                            // as a JSON string. 200 with any other code sends 2 with the server's
                            // msg. Any other statusCode, or any exception here including a null
                            // resp, falls through to code 3.
                            if (jsonObject.optInt("statusCode") == 200) {
                                JSONObject resp = jsonObject.optJSONObject("resp");
                                if ("00000000".equals(resp.optString("code"))) {
                                    JSONArray jarray = resp.optJSONArray("supplierList");
                                    // 列表为空时抛出异常，按失败处理
                                    sendWhatWithObject(1, !(jarray instanceof JSONArray) ? jarray.toString() : NBSJSONArrayInstrumentation.toString(jarray));
                                    return;
                                }
                                //返回错误信息
                                Object msg = resp.opt("msg");
                                sendWhatWithObject(2, msg);
                                return;
                            }
                        } catch (Exception e) {
                        }
                        //状态码异常或解析失败
                        sendWhatWithObject(3, "");
                    }

                    @Override
                    public void onFailure(WLFailResponse wlFailResponse) {
                        // A transport failure sends code 4, which dispatchMessage shows as a
                        // timeout message.
                        sendEmptyWhat(4);
                    }
                }, "zh_CN", params);
            }
        }.start();
    }

    /**
     * status is the page number the reply belongs to; dispatchMessage passes currentPage, which is
     * 1 after a status-change reload.
     */
    public void onOrdersLoaded(int status, String result) {
        // Normally the next page is one past the page just loaded. After a status-change reload it
        // is one past the pages that reload covered, so reloadedPages 3 sets currentPage to 4.
        this.currentPage = status + 1;
        if (reloadedPages > 0) {
            this.currentPage = reloadedPages + 1;
            reloadedPages = 0;
        }
        try {
            List<WowoyouOrderListModel> orderList = JsonUtils.parseArray(result.toString(), WowoyouOrderListModel.class);
            // A page shorter than PAGE_SIZE, or no list at all, allows only pull-down so no
            // further page is requested; a full page enables both directions.
            if (orderList == null || orderList.size() < PAGE_SIZE) {
                plv_wowoyou_order_list.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
            } else {
                plv_wowoyou_order_list.setMode(PullToRefreshBase.Mode.BOTH);
            }

            // Page 1 replaces the adapter data and shows the empty view only when nothing came
            // back; later pages append and always hide it.
            if (FIRST_PAGE == status) {
                if (orderList == null || orderList.size() == 0) {
                    tv_wowoyou_list_empty.setVisibility(View.VISIBLE);
                } else {
                    tv_wowoyou_list_empty.setVisibility(View.GONE);
                }
                orderAdapter.setData(orderList);
            } else {
                tv_wowoyou_list_empty.setVisibility(View.GONE);
                orderAdapter.addData(orderList);
            }
        } catch (Exception e) {
        }
    }

    protected void setListeners() {
        // Pull-down always restarts from page 1; pull-up requests currentPage, the next page left
        // by onOrdersLoaded.
        plv_wowoyou_order_list.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                PullRefreshUtil.setPullDownLabels(refreshView, context);
                currentPage = FIRST_PAGE;
                if (rg_order_list.getCheckedRadioButtonId() == R.id.rb_all_order) {
                    loadOrders("", currentPage, DEFAULT_PAGE_SIZE);
                } else if (rg_order_list.getCheckedRadioButtonId() == R.id.rb_unfilled_order) {
                    loadOrders("1", currentPage, DEFAULT_PAGE_SIZE);
                }
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                PullRefreshUtil.setPullUpLabels(refreshView, context);
                if (rg_order_list.getCheckedRadioButtonId() == R.id.rb_all_order) {
                    loadOrders("", currentPage, DEFAULT_PAGE_SIZE);
                } else if (rg_order_list.getCheckedRadioButtonId() == R.id.rb_unfilled_order) {
                    loadOrders("1", currentPage, DEFAULT_PAGE_SIZE);
                }
            }
        });

        rg_order_list.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Switching tabs drops any filter, resets paging and empties the list before
                // loading the new tab's first page.
                queryParams.clear();
                currentPage = FIRST_PAGE;
                switch (checkedId) {
                    case R.id.rb_all_order:
                        tv_wowoyou_list_empty.setVisibility(View.VISIBLE);
                        orderAdapter.setData(null);
                        loadOrders("", currentPage, DEFAULT_PAGE_SIZE);
                        break;

                    case R.id.rb_unfilled_order:
                        tv_wowoyou_list_empty.setVisibility(View.VISIBLE);
                        orderAdapter.setData(null);
                        loadOrders("1", currentPage, DEFAULT_PAGE_SIZE);
                        break;
                }
            }
        });
    }

    @Override
    protected void initViews() {
        pageName = "窝窝游订单列表";
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        NBSActionInstrumentation.onItemClickEnter(view, position, this);
        // Position 0 is skipped and row n maps to adapter item n-1; the bounds check keeps getItem
        // within the adapter.
        if (position > 0 && position <= orderAdapter.getCount()) {
            WowoyouOrderListModel orderModel = orderAdapter.getItem(position - 1);
            Intent intent = new Intent(this, WowoyouOrderDetailsActivity.class);
            // Only the registration number is passed on to the details screen.
            intent.putExtra("registerNumber", orderModel.registerNumber);
            startActivity(intent);
        }
        NBSActionInstrumentation.onItemClickExit();
    }

    @Override
    protected void dispatchMessage(Message msg) {
        // The generated binding's unbind sets the view fields to null; a message arriving after
        // that is dropped.
        if (plv_wowoyou_order_list == null) {
            return;
        }

        // Every message ends the refresh animation and hides the loading indicator, including
        // MSG_UPDATE_STATUS.
        plv_wowoyou_order_list.onRefreshComplete();
        hideLoading();
        switch (msg.what) {
            case 1:
                // 加载成功
                onOrdersLoaded(currentPage, (String) msg.obj);
                break;
            case 2:
                // 接口返回错误
                String message = (String) msg.obj;
                // An empty server message falls back to the generic failure text.
                if (StringUtils.isEmpty(message)) {
                    message = getString(R.string.common_failed_tip);
                }
                DialogUtils.showMessage(context, message);
                break;
            case 3:
                DialogUtils.showMessage(context, getString(R.string.common_failed_tip));
                break;
            case 4:
                // 请求超时
                DialogUtils.showMessage(context, getString(R.string.rf_net_time_out));
                break;
            case MSG_UPDATE_STATUS:
                // Sets the row at this position to status "5" and redraws; a position at or past
                // the data size is ignored, and so is a null adapter after onDestroy.
                int position = (int) msg.obj;
                if (orderAdapter != null && orderAdapter.getCount() > position) {
                    orderAdapter.getData().get(position).orderStatus = "5";
                    orderAdapter.notifyDataSetChanged();
                }
                break;

            default:
                break;
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_layout_wowoyou_order_list;
    }

    @Override
    protected int getTitleResId() {
        return R.string.order_list;
    }

    @Override
    protected void onDestroy() {
        // Cleared so that a late MSG_UPDATE_STATUS finds no adapter and skips the update.
        orderAdapter = null;
        super.onDestroy();
    }

    /**
     * 订单状态有变化的情况，更新订单
     *
     * @param model 订单状态变更
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOrderStatusChange(WowoyouRefulshModel model) {
        // Reloads from page 1 with a page size covering every page reached so far; with
        // currentPage 3 the request is page 1 of 30 rows.
        if (model.isRefulsh()) {
            if (rg_order_list.getCheckedRadioButtonId() == R.id.rb_all_order) {
                loadOrders("", 1, (currentPage) * PAGE_SIZE);
            } else if (rg_order_list.getCheckedRadioButtonId() == R.id.rb_unfilled_order) {
                loadOrders("1", 1, (currentPage) * PAGE_SIZE);
            }
            // Reset so onOrdersLoaded treats the reply as page 1, replaces the list, and then
            // moves currentPage past the reloaded pages.
            reloadedPages = currentPage;
            currentPage = 1;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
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
