/*
 * Shows the signed-in user's parking service orders in two pull-to-refresh lists: one requested
 * with an empty registerStatus, and one requested with registerStatus "1". A radio group switches
 * between the two lists. A pull, a tab switch onto an empty list, a return from the filter screen
 * or a "Success" intent each lead to getOrderList. getOrderList sends a paged request of 10 rows
 * from a new thread, and supplierListListener turns the reply into a message. handleMessage2
 * handles that message and fills the checked tab's adapter through showOrderList. Each tab has its
 * own next-page counter and both share pageNo, which carry paging state from request to reply. A
 * sequence number and the requesting tab id make sure only the latest reply for the visible tab is
 * shown.
 */
package com.neu.airchina.serviceorder.parking;

import android.app.Activity;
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
import android.widget.Toast;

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
import com.neu.airchina.common.JsonUtils;
import com.neu.airchina.common.PullRefreshUtil;
import com.neu.airchina.common.StringUtil;
import com.neu.airchina.common.StringUtils;
import com.neu.airchina.common.ToastUtil;
import com.neu.airchina.common.UserManager;
import com.neu.airchina.common.WlRequestHelper;
import com.neu.talrarix.model.UserInfo;
import com.neu.airchina.order.FindOrderActivity;
import com.zalnolia.talrarix.R;
import com.worklight.wlclient.api.WLFailResponse;
import com.worklight.wlclient.api.WLResponse;
import com.worklight.wlclient.api.WLResponseListener;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The activity is also the item click listener for both lists.
 */
@NBSInstrumented
public class ParkingServiceOrderActivity extends BaseButterknifeActivity implements
        AdapterView.OnItemClickListener {
    /**
     * Each list sits inside its own parent view, and the tab listener toggles these parents so
     * only one list shows.
     */
    @BindView(R.id.fl_all_parking_service_order) public View all_parent;
    @BindView(R.id.fl_unfilled_parking_service_order) public View unfilled_parent;
    /**
     * Shown only when page 1 of the matching tab comes back empty, and hidden again as soon as a
     * page has rows.
     */
    @BindView(R.id.tv_no_order_tip) public TextView tv_no_order_tip;
    @BindView(R.id.tv_unfinish_no_order_tip) public TextView tv_unfinish_no_order_tip;
    @BindView(R.id.lv_all_parking_service_order) public PullToRefreshListView lv_all;
    @BindView(R.id.lv_unfilled_parking_service_order) public PullToRefreshListView lv_unfilled;
    @BindView(R.id.rg_order_list) public RadioGroup rg_order_list;
    @BindView(R.id.rb_unfilled_order) public RadioButton rb_unfilled_order;
    @BindView(R.id.rb_all_order) public RadioButton rb_all_order;

    public NBSTraceUnit traceUnit;
    // 按 registerStatus 取订单状态文字
    private int[] statusTextIds = {R.string.empty, R.string.pc_pay, R.string.have_to_pay,
            R.string.have_completed, R.string.predetermined_failure, R.string.canceled};
    /**
     * Values from the filter screen (startDate, endDate, registerStatus). When this map is not
     * empty, it is sent in place of the tab's own registerStatus. It is cleared on every tab
     * change and on each new filter result.
     */
    private HashMap<String, String> filterParams;
    private int allPageNo;// 全部订单下次请求的页码
    private int unfilledPageNo;// 未完成订单下次请求的页码
    /**
     * Page number put into the next request, shared by both tabs. showOrderList reads it to tell a
     * first page from an appended one, and a tab switch onto a filled tab copies that tab's
     * counter back into it.
     */
    private int pageNo;// 当前请求的页码
    /**
     * Checked in handleMessage2 against the checked tab, so a reply that arrives after a tab
     * switch is not written into the other list.
     */
    private int requestTabId;// 发出最近一次请求时选中的标签
    /**
     * Incremented for each request and compared in the response callbacks. volatile makes the
     * newest value visible to the thread that runs them.
     */
    private volatile int requestSeq;// 最近一次请求的序号
    private OrderListAdapter allAdapter;
    private OrderListAdapter unfilledAdapter;
    public static final int FIRST_PAGE = 1;
    public static final int R_NET_ERROR = 0;
    public static final int R_GET_ORDER_LIST_FAIL = 1;
    public static final int R_GET_ORDER_LIST_SUCCESS = 2;
    public static final int ORDER_ACTIVITY_CODE = 11;// 从筛选页返回提交筛选请求
    /**
     * Index 0 is shown when sub_type is "TCF", and index 1 for any other value.
     */
    public String[] parkingTypeNames = {"代客泊车", "自泊车"};

    /**
     * Reuses the base action bar and turns its right-hand text into the filter button.
     * onActivityResult matches on the result code, so the filter screen has to return
     * ORDER_ACTIVITY_CODE as its resultCode for the filter to apply.
     */
    @Override
    protected View initActionBarView() {
        View view = super.initActionBarView();
        TextView right = (TextView) view.findViewById(R.id.tv_right);
        right.setText(getString(R.string.screening));
        right.setVisibility(View.VISIBLE);
        right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                startActivityForResult(new Intent(context, FindOrderActivity.class), ORDER_ACTIVITY_CODE);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        return view;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_layout_parking_service_order;
    }

    @Override
    protected int getTitleResId() {
        return R.string.string_parking_service_order;
    }

    /**
     * Without a signed-in user the screen closes before any setup, so the adapters and
     * filterParams stay unset.
     */
    @Override
    protected void initViews() {
        UserInfo user = UserManager.getInstance().getUserInfo();
        if (user == null) {
            finish();
            return;
        }
        if (getIntent().hasExtra("tdPageName")) {
            tcPageName = getIntent().getStringExtra("tdPageName");
        }
        filterParams = new HashMap<>();

        // Both tab counters start at page 1, and pageNo follows the first tab for the initial
        // load.
        unfilledPageNo = 1;
        allPageNo = 1;
        pageNo = allPageNo;

        // Mode.BOTH enables pull down, which reloads from page 1, and pull up, which asks for the
        // next page, on each list.
        lv_all.setMode(PullToRefreshBase.Mode.BOTH);
        allAdapter = new OrderListAdapter(this, null);
        lv_all.setAdapter(allAdapter);
        lv_unfilled.setMode(PullToRefreshBase.Mode.BOTH);
        unfilledAdapter = new OrderListAdapter(ParkingServiceOrderActivity.this, null);
        lv_unfilled.setAdapter(unfilledAdapter);
        lv_all.setOnItemClickListener(this);
        lv_unfilled.setOnItemClickListener(this);
        PullRefreshUtil.setPullDownLabel(lv_unfilled, this);
        PullRefreshUtil.setPullUpLabel(lv_unfilled, this);
        PullRefreshUtil.setPullDownLabel(lv_all, this);
        PullRefreshUtil.setPullUpLabel(lv_all, this);
        // Initial load with an empty registerStatus. It runs before the listeners are attached, so
        // it does not pass through them.
        getOrderList("");
        initListeners();
    }

    @Override
    protected void initData() {
        pageName = "飞泊通订单列表";
    }

    /**
     * Runs for each message posted by supplierListListener. Both lists stop their refresh
     * indicator whatever the outcome, and the loading view is hidden after every case. The null
     * check returns early once the binding has cleared the views.
     */
    @Override
    public void handleMessage2(Message msg) {
        if (lv_unfilled == null || lv_all == null) {
            return;
        }
        lv_unfilled.onRefreshComplete();
        lv_all.onRefreshComplete();
        switch (msg.what) {
            case R_NET_ERROR:
                ToastUtil.show(this,
                        getResources().getString(R.string.network_is_not_available), Toast.LENGTH_SHORT);
                break;
            case R_GET_ORDER_LIST_FAIL:
                ToastUtil.show(this,
                        getResources().getString(R.string.txt_common_network_error_to_10001), Toast.LENGTH_SHORT);
                break;
            case R_GET_ORDER_LIST_SUCCESS:
                // The success payload is the list of row maps parsed from supplierList.
                List<Map<String, Object>> lis = (List<Map<String, Object>>) msg.obj;

                // Rows fill the checked tab's list only when that tab sent the request. A reply
                // for another tab is dropped.
                if (requestTabId != rg_order_list.getCheckedRadioButtonId()) {
                    break;
                }
                // The boolean tells showOrderList which tab's page counter to advance.
                if (R.id.rb_all_order == rg_order_list.getCheckedRadioButtonId()) {
                    showOrderList(allAdapter, tv_no_order_tip, lis, true);
                } else if (R.id.rb_unfilled_order == rg_order_list.getCheckedRadioButtonId()) {
                    showOrderList(unfilledAdapter, tv_unfinish_no_order_tip, lis, false);
                }
                break;
        }
        hideLoading();
    }

    /**
     * Pull down resets the tab's counter and pageNo to 1 before requesting. Pull up reuses pageNo
     * as the last reply left it. For example, after a first page of rows, allPageNo and pageNo are
     * both 2, so a pull up asks for page 2.
     */
    protected void initListeners() {
        lv_all.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                PullRefreshUtil.setPullDownLabel(refreshView, context);
                allPageNo = 1;
                pageNo = allPageNo;
                getOrderList("");
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                PullRefreshUtil.setPullUpLabel(refreshView, context);
                getOrderList("");
            }
        });

        // Requests from this list send registerStatus "1", where the first list sends an empty
        // value.
        lv_unfilled.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {

                PullRefreshUtil.setPullDownLabel(refreshView, context);
                unfilledPageNo = 1;
                pageNo = unfilledPageNo;
                getOrderList("1");
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                PullRefreshUtil.setPullUpLabel(refreshView, context);
                getOrderList("1");
            }
        });

        // Any tab switch drops the current filter. A tab whose adapter is empty is put into the
        // refreshing state, which in this library calls that list's refresh listener and so sends
        // a request. A tab that already has rows only copies its own counter into pageNo, with no
        // request.
        rg_order_list.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkId) {
                filterParams.clear();
                switch (checkId) {
                    case R.id.rb_unfilled_order:
                        unfilled_parent.setVisibility(View.VISIBLE);
                        all_parent.setVisibility(View.GONE);
                        if (unfilledAdapter.getCount() <= 0) {
                            lv_unfilled.setRefreshing(false);
                        } else {
                            pageNo = unfilledPageNo;
                        }
                        break;
                    case R.id.rb_all_order:
                        all_parent.setVisibility(View.VISIBLE);
                        unfilled_parent.setVisibility(View.GONE);
                        if (allAdapter.getCount() <= 0) {
                            lv_all.setRefreshing(false);
                        } else {
                            pageNo = allPageNo;
                        }
                        break;

                }

            }
        });
    }

    /**
     * A "FromFlag" extra equal to "Success" reloads the checked tab from page 1. Any other intent
     * is ignored.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        if (intent.hasExtra("FromFlag")) {
            if ("Success".equals(intent.getStringExtra("FromFlag"))) {
                refreshOrderList();
            }
        }
    }

    /**
     * Sets pageNo to 1 and then calls the checked list's refresh listener through setRefreshing.
     * It toggles the lists themselves rather than their parent views.
     */
    public void refreshOrderList() {
        this.pageNo = 1;
        switch (rg_order_list.getCheckedRadioButtonId()) {
            case R.id.rb_unfilled_order:
                lv_all.setVisibility(View.GONE);
                lv_unfilled.setVisibility(View.VISIBLE);
                lv_unfilled.setRefreshing(false);
                break;
            case R.id.rb_all_order:
                lv_all.setVisibility(View.VISIBLE);
                lv_unfilled.setVisibility(View.GONE);
                lv_all.setRefreshing(false);
                break;

        }
    }

    /**
     * The request carries userId (empty without a user), pageNo and a fixed pageSize of 10. A
     * non-empty filterParams replaces order_sur entirely, so the tab's status is not sent while a
     * filter is active. The tab and a new sequence number are recorded before sending. For
     * example, a pull up sends seq 3 and a tab switch then sends seq 4; reply 3 finds requestSeq
     * at 4 and is dropped. The parameters are copied into their own map first, so later changes to
     * pageNo or filterParams do not alter a request already built.
     */
    private void getOrderList(final String order_sur) {
        showLoading();
        requestTabId = rg_order_list.getCheckedRadioButtonId();
        final int seq = ++requestSeq;
        UserInfo user = UserManager.getInstance().getUserInfo();

        String userId = "";
        if (user != null) {
            userId = user.getUserId();
        }

        final ConcurrentHashMap<String, String> params = new ConcurrentHashMap<>();
        params.put("userId", userId);
        params.put("pageNo", String.valueOf(pageNo));
        params.put("pageSize", "10");
        if (!filterParams.isEmpty()) {
            params.putAll(filterParams);
        } else {
            params.put("registerStatus", order_sur);
        }

        // The request is made from a new thread rather than the caller's thread.
        new Thread() {
            @Override
            public void run() {
                WlRequestHelper.request(

                        "ACSerOrder",
                        "getSupplierList", new WLResponseListener() {
                            @Override
                            public void onSuccess(WLResponse wlResponse) {
                                if (seq == requestSeq) {
                                    supplierListListener.onSuccess(wlResponse);
                                }
                            }

                            @Override
                            public void onFailure(WLFailResponse wlFailResponse) {
                                if (seq == requestSeq) {
                                    supplierListListener.onFailure(wlFailResponse);
                                }
                            }
                        }, "zh_CN", params);
            }
        }.start();
    }

    /**
     * A reply counts as success only with statusCode 200 and resp.code "00000000". In that case
     * supplierList is turned into a list of maps and posted as R_GET_ORDER_LIST_SUCCESS. Any other
     * status or code, or an exception while parsing, posts R_GET_ORDER_LIST_FAIL, and a transport
     * failure posts R_NET_ERROR.
     */
    private WLResponseListener supplierListListener = new WLResponseListener() {

        @Override
        public void onSuccess(WLResponse wlResponse) {
            List<Map<String, Object>> list;
            JSONObject jsonObject = wlResponse.getResponseJSON();
            try {
                if (jsonObject.optInt("statusCode") == 200) {
                    // A missing resp makes the next call on null throw, and the catch turns that
                    // into the failure message.
                    JSONObject response = jsonObject.optJSONObject("resp");
                    if ("00000000".equals(response.optString("code"))) {
                        // purchases is a JSONArray, so the first branch of the check runs only
                        // when supplierList is missing. There toString on null throws, which also
                        // ends in the failure message.
                        JSONArray purchases = response.optJSONArray("supplierList");
                        list = JsonUtils.jsonToList(!(purchases instanceof JSONArray) ? purchases.toString()
                                : NBSJSONArrayInstrumentation.toString((JSONArray) purchases));
                        sendWhatWithObject(R_GET_ORDER_LIST_SUCCESS, (Serializable) list);
                        return;
                    }
                }
            } catch (Exception e) {
                // 解析异常按请求失败处理
            }
            sendWhatWithObject(R_GET_ORDER_LIST_FAIL, "");
        }

        @Override
        public void onFailure(WLFailResponse wlFailResponse) {
            sendEmptyWhat(R_NET_ERROR);
        }
    };

    /**
     * Filter values replace any earlier filter. An orderStatus of 0, which is also the default
     * when the extra is absent, is sent as an empty registerStatus. Both tabs' counters and
     * adapters are reset before the request. The "" argument goes unused, because filterParams
     * always holds three keys at this point.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == ORDER_ACTIVITY_CODE) {
            filterParams.clear();
            String startTime = data.getStringExtra("startTime");
            String endTime = data.getStringExtra("endTime");
            int orderState = data.getIntExtra("orderStatus", 0);
            filterParams.put("startDate", startTime);
            filterParams.put("endDate", endTime);
            if (orderState != 0) {
                filterParams.put("registerStatus", String.valueOf(orderState));
            } else {
                filterParams.put("registerStatus", "");
            }
            unfilledPageNo = 1;
            allPageNo = 1;
            pageNo = 1;
            allAdapter.setData(null);
            unfilledAdapter.setData(null);
            getOrderList("");
        }
    }

    /**
     * Whether a reply is a first page is judged from pageNo. On page 1, an empty reply clears the
     * list and shows the tip, while rows replace the adapter data and advance the tab's counter.
     * On later pages, rows are appended and the counter advances. An empty later page leaves the
     * rows and counters unchanged, so the next pull up asks for the same page again. For example,
     * a later empty reply for page 3 leaves allPageNo and pageNo at 3.
     */
    public void showOrderList(OrderListAdapter adapter, View noOrderView, List<Map<String, Object>> orderList, boolean isAllOrder) {
        if (pageNo == 1) {
            if (orderList == null || orderList.size() == 0) {
                noOrderView.setVisibility(View.VISIBLE);
                adapter.setData(null);
                if (isAllOrder) {
                    allPageNo = 1;
                } else {
                    unfilledPageNo = 1;
                }
                pageNo = 1;
            } else {
                noOrderView.setVisibility(View.GONE);
                adapter.setData(orderList);
                if (isAllOrder) {
                    allPageNo++;
                    pageNo = allPageNo;
                } else {
                    unfilledPageNo++;
                    pageNo = unfilledPageNo;
                }
            }
        } else {
            noOrderView.setVisibility(View.GONE);
            if (orderList == null || orderList.size() == 0) {
                return;
            } else {
                adapter.addData(orderList);
                if (isAllOrder) {
                    allPageNo++;
                    pageNo = allPageNo;
                } else {
                    unfilledPageNo++;
                    pageNo = unfilledPageNo;
                }
            }
        }

    }

    /**
     * The row map is read through the list's own adapter at the clicked position, and a null entry
     * is skipped. The exit hook runs on both paths so it always pairs with the enter hook. A row
     * click opens ParkingDetailsActivity, while the service info text inside a row opens
     * ParkingServiceDetailsActivity.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        NBSActionInstrumentation.onItemClickEnter(view,  position,this);
        Map<String, Object> map = (Map<String, Object>) parent.getAdapter().getItem(position);
        if (map == null) {
            NBSActionInstrumentation.onItemClickExit();
            return;
        }
        startActivity(new Intent(this, ParkingDetailsActivity.class).
                putExtra("isFromOrderList", true).
                putExtra("registerNumber", StringUtil.valueOf(map.get("registerNumber"))));
        NBSActionInstrumentation.onItemClickExit();
    }

    /**
     * This and the lifecycle overrides below only wrap the superclass call with the monitoring
     * agent's hooks and add no screen logic.
     */
    @Override
    protected void onCreate(Bundle bundle) {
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


    /**
     * An inner class, so rows can read statusTextIds and parkingTypeNames and start activities
     * from the outer activity. It starts with no data, and rows arrive through setData and
     * addData.
     */
    class OrderListAdapter extends BaseListAdapter<Map<String, Object>> {

        public OrderListAdapter(Activity context, List<Map<String, Object>> list) {
            super(context, list);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_parking_service_order;
        }

        @Override
        public void bindView(ViewHolder holder, List<Map<String, Object>> list, int position) {
            // registerStatus indexes statusTextIds; a value outside 0 to 5 shows the first, empty
            // label. A missing orderFee is shown as "¥0".
            final Map<String, Object> map = list.get(position);
            // toInt's result is used as the index into statusTextIds, checked against the array
            // bounds.
            int status = StringUtils.toInt(StringUtil.valueOf(map.get("registerStatus")));
            ((TextView) holder.getView(R.id.tv_item_parking_regist_number)).
                    setText(StringUtil.valueOf(map.get("registerNumber")));
            ((TextView) holder.getView(R.id.tv_item_parking_regist_status)).
                    setText(statusTextIds[status >= 0 && status < statusTextIds.length ? status : 0]);
            ((TextView) holder.getView(R.id.tv_item_parking_name)).
                    setText("TCF".equals(StringUtil.valueOf(map.get("sub_type"))) ? parkingTypeNames[0] : parkingTypeNames[1]);
            ((TextView) holder.getView(R.id.tv_item_parking_time)).
                    setText(StringUtil.valueOf(map.get("accept_Time")));
            ((TextView) holder.getView(R.id.tv_item_parking_price)).
                    setText("¥" + (StringUtils.isEmpty(StringUtil.valueOf(map.get("orderFee"))) ? "0" : StringUtil.valueOf(map.get("orderFee"))));
            ((TextView) holder.getView(R.id.tv_item_parking_service_info)).
                    setOnClickListener(new View.OnClickListener() {
                        // The listener is set again on every bind and captures this row's map, so
                        // a recycled row view opens the order it currently shows.
                        @Override
                        public void onClick(View view) {
                            NBSActionInstrumentation.onClickEventEnter(view, this);
                            Intent intent = new Intent(ParkingServiceOrderActivity.this, ParkingServiceDetailsActivity.class);
                            intent.putExtra("isFromOrderList", true);
                            intent.putExtra("registerNumber", StringUtil.valueOf(map.get("registerNumber")));
                            ParkingServiceOrderActivity.this.startActivity(intent);
                            NBSActionInstrumentation.onClickEventExit();
                        }
                    });
        }
    }
}
