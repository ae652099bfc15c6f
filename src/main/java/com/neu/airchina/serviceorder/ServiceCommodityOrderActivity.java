/*
 * Lists the user's service product orders in two pull-to-refresh lists: an all-orders tab, and a
 * second tab requested with registerStatus "1". On the all-orders tab, a long press can delete
 * rows with certain statuses. loadOrders builds a paged request and runs it on a new thread.
 * orderListListener and DeleteListener turn the replies into messages for handler, which updates
 * the adapters on the main thread. fillOrderList replaces or appends rows depending on pageNo and
 * then advances it. Both tabs share that one page counter and one filter map, queryParams, which
 * is filled from the filter screen's result and cleared on a tab switch.
 */
package com.neu.airchina.serviceorder;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.handmark.pulltorefresh.library.d;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONArrayInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.neu.airchina.activity.BaseActivity;
import com.neu.airchina.common.JsonUtils;
import com.neu.airchina.common.StringUtil;
import com.neu.airchina.common.WlRequestHelper;
import com.neu.airchina.common.StringUtils;
import com.neu.airchina.common.ToastUtil;
import com.neu.airchina.common.UserManager;
import com.neu.airchina.common.AppConstants;
import com.neu.airchina.common.DialogUtils;
import com.neu.airchina.order.FindOrderActivity;
import com.worklight.wlclient.api.WLFailResponse;
import com.worklight.wlclient.api.WLResponse;
import com.worklight.wlclient.api.WLResponseListener;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 服务类商品订单列表界面
 */
@NBSInstrumented
public class ServiceCommodityOrderActivity extends BaseActivity {

    /** 网络请求失败事件 */
    public static final int MSG_FAILURE = 0;
    /** 接口返回错误事件 */
    public static final int MSG_NETWORK_ERROR = 1;
    /** 数据加载完毕事件 */
    public static final int MSG_DATA_LOADED = 2;
    public static final int REQUEST_CODE_NONE = 99;
    /**
     * Same value, 100, as REQUEST_CODE_FIND_ORDER and the literal passed in initView;
     * onActivityResult decides by result code 11, not by this request code.
     */
    public static final int REQUEST_CODE_FILTER = 100;

    /** 第一页页码 */
    public static final int PAGE_FIRST = 1;
    /**
     * Delete outcomes use 55 and 56 so they stay distinct from the 0 to 2 codes that the same
     * handler also receives.
     */
    private static final int MSG_DELETE_SUCCESS = 55;
    private static final int MSG_DELETE_FAILED = 56;
    private static final int REQUEST_CODE_FIND_ORDER = 100;
    private PullToRefreshListView allOrderList;
    private PullToRefreshListView unfilledOrderList;
    /**
     * Each adapter keeps its own tab's rows across tab switches; only fillOrderList and a
     * successful delete change them.
     */
    private OrderAdapter allOrderAdapter;
    private OrderAdapter unfilledOrderAdapter;

    /**
     * Read once in initListener from the current user and sent with every list request; that
     * lookup assumes a user is logged in.
     */
    private String userId;
    private RadioGroup statusRadioGroup;
    private RadioButton unfilledOrderRadio;
    private RadioButton allOrderRadio;
    private TextView noAllOrderView;
    private TextView noUnfilledOrderView;
    private Resources resources;


    /**
     * Adapter index of the all-orders row awaiting deletion; set just before deleteOrder and read
     * when MSG_DELETE_SUCCESS arrives.
     */
    private int deletePosition;

    /** 当前请求的页码 */
    private int pageNo = 1;

    /**
     * Status labels indexed by a row's numeric registerStatus; indices 3 and 5 are also the
     * statuses that the long-press delete accepts.
     */
    private int[] statusTexts = { com.zalnolia.talrarix.R.string.empty, com.zalnolia.talrarix.R.string.pc_pay, com.zalnolia.talrarix.R.string.have_to_pay,
            com.zalnolia.talrarix.R.string.have_completed, com.zalnolia.talrarix.R.string.predetermined_failure, com.zalnolia.talrarix.R.string.canceled };

    /** 订单查询条件 */
    public ConcurrentHashMap<String, String> queryParams;

    public NBSTraceUnit traceUnit;

    @Override
    protected void initView() {
        // Kept in a field because setRefreshingLabels and setLoadingLabels read it to build their
        // time label, so initView must have run before those are called.
        resources = getResources();

        View actionBarView = actionBar.getCustomView();
        TextView titleTxt = (TextView) actionBarView.findViewById(com.zalnolia.talrarix.R.id.tv_actionbar_title);
        // The title comes from the launching intent's "title" extra.
        titleTxt.setText(getIntent().getStringExtra("title"));
        LinearLayout backLayout = (LinearLayout) actionBarView.findViewById(com.zalnolia.talrarix.R.id.layout_actionbar_left);
        backLayout.setVisibility(View.VISIBLE);
        TextView rightTxt = (TextView) actionBarView.findViewById(com.zalnolia.talrarix.R.id.tv_right);
        rightTxt.setText(getString(com.zalnolia.talrarix.R.string.screening));
        rightTxt.setVisibility(View.VISIBLE);
        rightTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                Intent orderFilterIntent = new Intent(context, FindOrderActivity.class);
                // Opens the filter screen; its reply is handled in onActivityResult, which acts
                // only on result code 11.
                startActivityForResult(orderFilterIntent, 100);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                finish();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @Override
    protected void initListener() {
        // The layout is set here, so every view field used by loadOrders, the loading hooks and
        // initData depends on this method having run first.
        setContentView(com.zalnolia.talrarix.R.layout.layout_activity_order_list);
        userId = UserManager.getInstance().getUser().getUserId();

        /** 全部订单列表 */
        allOrderList = (PullToRefreshListView) findViewById(com.zalnolia.talrarix.R.id.lv_all_order_list);
        // BOTH enables pull-down and pull-up, which reach the onPullDownToRefresh and
        // onPullUpToRefresh listeners registered in initData.
        allOrderList.setMode(PullToRefreshBase.Mode.BOTH);
        /** 未完订单列表 */
        unfilledOrderList = (PullToRefreshListView) findViewById(com.zalnolia.talrarix.R.id.lv_unfilled_order_list);
        // All-orders is the starting tab, so the second list starts hidden.
        unfilledOrderList.setVisibility(View.GONE);
        unfilledOrderList.setMode(PullToRefreshBase.Mode.BOTH);

        // A null argument makes each adapter create its own empty list.
        allOrderAdapter = new OrderAdapter(null);
        unfilledOrderAdapter = new OrderAdapter(null);
        allOrderList.setAdapter(allOrderAdapter);
        unfilledOrderList.setAdapter(unfilledOrderAdapter);

        statusRadioGroup = (RadioGroup) findViewById(com.zalnolia.talrarix.R.id.rg_order_list);
        allOrderRadio = (RadioButton) findViewById(com.zalnolia.talrarix.R.id.rb_all_order);
        allOrderRadio.setBackgroundResource(com.zalnolia.talrarix.R.drawable.rb_select_right_bg);
        unfilledOrderRadio = (RadioButton) findViewById(com.zalnolia.talrarix.R.id.rb_unfilled_order);
        noAllOrderView = (TextView) findViewById(com.zalnolia.talrarix.R.id.no_order);
        noUnfilledOrderView = (TextView) findViewById(com.zalnolia.talrarix.R.id.no_order2);

        // Must exist before the loadOrders call below, which tests it for emptiness.
        queryParams = new ConcurrentHashMap<>();

        /** 加载订单列表信息 */
        loadOrders("");
    }

    @Override
    protected void onBeforeShowLoading() {
        super.onBeforeShowLoading();
        // Disabling both tabs keeps the checked button fixed while loading; MSG_DATA_LOADED uses
        // that button to pick which list receives the result.
        allOrderRadio.setClickable(false);
        unfilledOrderRadio.setClickable(false);
        noAllOrderView.setVisibility(View.GONE);
        noUnfilledOrderView.setVisibility(View.GONE);
    }

    @Override
    protected void onAfterHideLoading() {
        super.onAfterHideLoading();
        allOrderRadio.setClickable(true);
        unfilledOrderRadio.setClickable(true);
        // Both lists are told to finish, as nothing here tracks which one began the refresh.
        allOrderList.onRefreshComplete();
        unfilledOrderList.onRefreshComplete();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // Only a new intent whose FromFlag extra equals "Success" triggers a reload; any other new
        // intent is ignored.
        if (intent.hasExtra("FromFlag") && "Success".equals(intent.getStringExtra("FromFlag"))) {
            resetListAfterSuccess();
        }
    }

    public void resetListAfterSuccess() {
        // Page 1 makes fillOrderList replace the rows instead of appending; queryParams is left as
        // is, so an active filter still applies.
        pageNo = 1;
        if (noUnfilledOrderView.getVisibility() != View.GONE) {
            noUnfilledOrderView.setVisibility(View.GONE);
        }
        if (noAllOrderView.getVisibility() != View.GONE) {
            noAllOrderView.setVisibility(View.GONE);
        }
        int radioButtonId = statusRadioGroup.getCheckedRadioButtonId();
        switch (radioButtonId) {
        case com.zalnolia.talrarix.R.id.rb_all_order:
            allOrderList.setVisibility(View.VISIBLE);
            unfilledOrderList.setVisibility(View.GONE);
            // Putting the visible list into its refreshing state runs its pull-down listener,
            // which reloads page 1 with that tab's registerStatus.
            allOrderList.setRefreshing(false);
            break;
        case com.zalnolia.talrarix.R.id.rb_unfilled_order:
            allOrderList.setVisibility(View.GONE);
            unfilledOrderList.setVisibility(View.VISIBLE);
            unfilledOrderList.setRefreshing(false);
            break;
        }
    }

    @Override
    protected void initData() {
        /** 全部订单列表设置标签 */
        setRefreshingLabels(allOrderList);
        setLoadingLabels(allOrderList);
        /** 未完订单列表设置标签 */
        setRefreshingLabels(unfilledOrderList);
        setLoadingLabels(unfilledOrderList);

        /** 全部订单下拉刷新监听 */
        allOrderList.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Pull-down restarts at page 1 and passes an empty registerStatus, which
                // loadOrders uses only when no filter is set.
                String startTime;
                setRefreshingLabels(refreshView);
                pageNo = 1;
                startTime = "";
                loadOrders(startTime);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                String startTime;
                setLoadingLabels(refreshView);

                // Pull-up keeps pageNo, which fillOrderList moved past the last non-empty page.
                // For example, after a first page of 10 rows pageNo is 2, so this asks for page 2;
                // an empty reply leaves it at 2 for the next try.
                startTime = "";
                loadOrders(startTime);
            }
        });
        /** 未完订单下拉刷新监听 */
        unfilledOrderList.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                String startTime;
                setRefreshingLabels(refreshView);
                pageNo = 1;
                // This tab asks for registerStatus "1", the index of the second label in
                // statusTexts; an active filter replaces it inside loadOrders.
                startTime = "1";
                loadOrders(startTime);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                String startTime;
                setLoadingLabels(refreshView);
                startTime = "1";
                loadOrders(startTime);
            }
        });
        /** 长按事件监听 */
        unfilledOrderList.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                // A long press on this tab never deletes; it shows the not-deletable tip and
                // returns true, so no item click follows.
                DialogUtils.showTip(context, getResources().getString(com.zalnolia.talrarix.R.string.del_not_order_tips));
                return true;
            }
        });
        /** 全部订单列表监听 */
        allOrderList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                NBSActionInstrumentation.onItemClickEnter(view, position, this);
                // Rows are read at position - 1, so the first data row is expected at list
                // position 1; an empty registerNumber ends the click without opening the details
                // screen.
                Map<String, Object> item = (Map<String, Object>) allOrderAdapter.getItem(position - 1);
                Object orderNumber = item.get("registerNumber");
                if (StringUtils.isEmpty(orderNumber.toString())) {
                    NBSActionInstrumentation.onItemClickExit();
                    return;
                }
                Intent intent = new Intent(ServiceCommodityOrderActivity.this, ProductDetailsActivity.class);
                //跳转到订单详情界面，携带订单号
                intent.putExtra("registerNumber", orderNumber.toString());
                startActivity(intent);
                NBSActionInstrumentation.onItemClickExit();

            }
        });
        allOrderList.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id) {
                // A row without registerStatus consumes the long press silently.
                final Map<String, Object> item = (Map<String, Object>) allOrderAdapter.getItem(position - 1);
                if(item.get("registerStatus") == null){
                    return true;
                }
                String status = item.get("registerStatus").toString();
                // Only the status strings "3" and "5" may be deleted; any other value shows a tip
                // and keeps the row.
                if ("3".equals(status) || "5".equals(status)) {
                    DialogUtils.showConfirm(context, getResources().getString(com.zalnolia.talrarix.R.string.del_order_tips), new DialogUtils.DialogCallback() {
                        @Override
                        public void onConfirm() {
                            // The request starts 300 ms after confirmation, on the handler's
                            // thread; position and item are captured at long-press time, so
                            // deletePosition is the index as it was then.
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    deletePosition = position - 1;
                                    String orderNumber = item.get("registerNumber").toString();
                                    deleteOrder(orderNumber);
                                }
                            }, 300);
                        }
                    });
                } else {
                    DialogUtils.showTip(context, getResources().getString(com.zalnolia.talrarix.R.string.del_not_order_tips));
                }

                return true;
            }
        });
        /** 未完成订单列表监听 */
        unfilledOrderList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                NBSActionInstrumentation.onItemClickEnter(view, position, this);
                // Same index offset and empty-number check as the all-orders click, but reading
                // from unfilledOrderAdapter.
                Map<String, Object> item = (Map<String, Object>) unfilledOrderAdapter.getItem(position - 1);
                Object orderNumber = item.get("registerNumber");
                if (StringUtils.isEmpty(orderNumber.toString())) {
                    NBSActionInstrumentation.onItemClickExit();
                    return;
                }
                Intent intent = new Intent(ServiceCommodityOrderActivity.this, ProductDetailsActivity.class);
                //跳转到订单详情界面,携带订单号
                intent.putExtra("registerNumber", orderNumber.toString());
                startActivity(intent);
                NBSActionInstrumentation.onItemClickExit();

            }
        });
        statusRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Switching tabs drops any filter and restarts paging. A tab that already has rows
                // keeps them without reloading, and an empty tab is refreshed as in
                // resetListAfterSuccess.
                queryParams.clear();
                pageNo = 1;
                if (noUnfilledOrderView.getVisibility() != View.GONE) {
                    noUnfilledOrderView.setVisibility(View.GONE);
                }
                if (noAllOrderView.getVisibility() != View.GONE) {
                    noAllOrderView.setVisibility(View.GONE);
                }
                switch (checkedId) {
                case com.zalnolia.talrarix.R.id.rb_all_order:
                    allOrderList.setVisibility(View.VISIBLE);
                    unfilledOrderList.setVisibility(View.GONE);
                    if (allOrderAdapter.getCount() <= 0) {
                        allOrderList.setRefreshing(false);
                    }

                    break;
                case com.zalnolia.talrarix.R.id.rb_unfilled_order:
                    allOrderList.setVisibility(View.GONE);
                    unfilledOrderList.setVisibility(View.VISIBLE);
                    if (unfilledOrderAdapter.getCount() <= 0) {
                        unfilledOrderList.setRefreshing(false);
                    }
                    break;
                }
            }
        });
    }

    /**
     * 删除订单
     */
    private void deleteOrder(String regNo) {
        // Without a logged-in user nothing is sent and no loading indicator appears.
        if (UserManager.getInstance().getUser() == null) {
            return;
        }
        showLoading();
        final ConcurrentHashMap<String, String> params = new ConcurrentHashMap<>();
        // ConcurrentHashMap rejects null values, so regNo and the user id must be non-null here.
        params.put("regNo", regNo);
        params.put("userId", UserManager.getInstance().getUser().getUserId());
        // The request runs on a new thread; DeleteListener reports back only through handler
        // messages.
        new Thread(new Runnable() {
            @Override
            public void run() {
                WlRequestHelper.request("ACSerOrder", "deleteServiceOrder", DeleteListener,
                        "zh_CN", params);
            }
        }).start();
    }

    private WLResponseListener DeleteListener = new WLResponseListener() {
        @Override
        public void onFailure(WLFailResponse wlFailResponse) {
            // Transport failures reuse MSG_FAILURE, so the user sees the network-unavailable toast
            // rather than a delete-specific message.
            handler.sendEmptyMessage(MSG_FAILURE);
        }

        @Override
        public void onSuccess(WLResponse wlResponse) {
            JSONObject respJson = wlResponse.getResponseJSON();
            // Replies whose statusCode is not 200 send MSG_DELETE_FAILED with no server message.
            int code = respJson.optInt("statusCode");
            if (code == 200) {
                JSONObject json = respJson.optJSONObject("resp");
                String code2 = json.optString("code");
                // A 200 status with any other code is a refusal; its msg, when non-empty, travels
                // in message.obj to be shown as the toast.
                if (AppConstants.CODE_SUCCESS.equals(code2)) {
                    handler.sendEmptyMessage(MSG_DELETE_SUCCESS);
                } else {
                    String msg = json.optString("msg");
                    Message message = handler.obtainMessage();
                    message.what = MSG_DELETE_FAILED;
                    if (!StringUtils.isEmpty(msg)) {
                        message.obj = msg;
                    }
                    message.sendToTarget();
                }
            } else {
                handler.sendEmptyMessage(MSG_DELETE_FAILED);
            }
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 11 is acted on, whatever the request code; every other result leaves
        // the list untouched.
        int orderStatus = 0;
        String startTime = "";
        String endTime = "";
        switch (resultCode) {
        case 11:
            queryParams.clear();
            // The startTime and endTime extras must be present, since ConcurrentHashMap rejects
            // null values.
            startTime = data.getStringExtra("startTime");
            endTime = data.getStringExtra("endTime");
            orderStatus = data.getIntExtra("orderStatus", 0);
            queryParams.put("startDate", startTime);
            queryParams.put("endDate", endTime);
            // An orderStatus of 0 means no status filter and is sent as an empty registerStatus;
            // 3, for example, is sent as "3".
            if (orderStatus != 0) {
                queryParams.put("registerStatus", String.valueOf(orderStatus));
            } else {
                queryParams.put("registerStatus", "");
            }
            // Page 1 makes fillOrderList replace the checked tab's rows with the filtered result.
            pageNo = PAGE_FIRST;
            loadOrders("");

            break;
        default:
            break;
        }
    }

    /**
     * 显示加载圈并加载订单列表
     */
    private void loadOrders(final String startTime) {
        // Both empty-list notices are hidden so a stale notice does not stay up during the reload.
        showLoading();
        if (noAllOrderView.getVisibility() != View.GONE) {
            noAllOrderView.setVisibility(View.GONE);
        }
        if (noUnfilledOrderView.getVisibility() != View.GONE) {
            noUnfilledOrderView.setVisibility(View.GONE);
        }
        final ConcurrentHashMap<String, String> params = new ConcurrentHashMap<>();
        // The page size is fixed at 10 rows.
        params.put("userId", userId);
        params.put("pageNo", String.valueOf(pageNo));
        params.put("pageSize", "10");
        // A filter replaces the startTime argument entirely. With queryParams set, registerStatus
        // comes from the filter and may be empty; otherwise startTime, "" or "1", becomes
        // registerStatus.
        if (!queryParams.isEmpty()) {
            params.putAll(queryParams);
        } else {
            params.put("registerStatus", startTime);
        }
        // The request runs on a new thread; orderListListener hands the result back through
        // handler.
        new Thread() {
            @Override
            public void run() {
                WlRequestHelper.request("ACTravelCommision", "getProductList", orderListListener, "zh_CN", params);
            }
        }.start();
    }

    private WLResponseListener orderListListener = new WLResponseListener() {

        @Override
        public void onSuccess(WLResponse wlResponse) {
            JSONObject respJson = wlResponse.getResponseJSON();

            try {
                // A non-200 status, a code other than "00000000", or a missing resp object each
                // end in the catch block and become MSG_NETWORK_ERROR.
                int code = respJson.optInt("statusCode");
                if (code != 200) {
                    throw new Exception();
                }
                JSONObject json = respJson.optJSONObject("resp");
                String code2 = json.optString("code");
                if ("00000000".equals(code2)) {
                    JSONArray dataJson = json.optJSONArray("productList");
                    // When productList is absent, dataJson is null, the instanceof test fails, and
                    // the toString call on null is caught below, also giving MSG_NETWORK_ERROR.
                    List<Map<String, Object>> orderAList = JsonUtils.toMapList(!(dataJson instanceof JSONArray)
                            ? dataJson.toString() : NBSJSONArrayInstrumentation.toString((JSONArray) dataJson));
                    handler.obtainMessage(MSG_DATA_LOADED, (Serializable) orderAList).sendToTarget();
                } else {
                    throw new Exception();
                }
            } catch (Exception e) {
                handler.obtainMessage(MSG_NETWORK_ERROR, "").sendToTarget();
            }
        }

        @Override
        public void onFailure(WLFailResponse failResponse) {
            if (handler != null) {
                handler.obtainMessage(MSG_FAILURE).sendToTarget();
            }
        }
    };

    /**
     * Built with the no-argument constructor while the activity is constructed on the main thread,
     * so messages sent from the request threads are handled on the main looper, where views may be
     * changed.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
            case MSG_DELETE_SUCCESS:
                // The bounds check skips removal when the list has shrunk below deletePosition
                // before the reply arrived, for example after a refresh.
                if (deletePosition < allOrderAdapter.getCount()) {
                    allOrderAdapter.removeItem(deletePosition);
                }
                hideLoading();
                break;
            case MSG_DELETE_FAILED:
                // Without a server message, the generic network-error text is shown.
                String msg1 = (String) msg.obj;
                if (!StringUtils.isEmpty(msg1)) {
                    ToastUtil.show(context, msg1);
                } else {
                    ToastUtil.show(context, getResources().getString(com.zalnolia.talrarix.R.string.tip_error_network));
                }
                hideLoading();
                break;
            case MSG_FAILURE:
                ToastUtil.showWithDuration(ServiceCommodityOrderActivity.this, getResources().getString(com.zalnolia.talrarix.R.string.network_is_not_available), 0);
                hideLoading();
                break;
            case MSG_NETWORK_ERROR:
                ToastUtil.showWithDuration(ServiceCommodityOrderActivity.this, getResources().getString(com.zalnolia.talrarix.R.string.txt_common_network_error_to_10001), 0);
                hideLoading();
                break;
            case MSG_DATA_LOADED:// 订单查询成功
                List<Map<String, Object>> data = (List<Map<String, Object>>) msg.obj;
                // The target is the tab checked now, not necessarily the one that asked;
                // onBeforeShowLoading makes the tab buttons unclickable to keep the two the same.
                switch (statusRadioGroup.getCheckedRadioButtonId()) {
                case com.zalnolia.talrarix.R.id.rb_all_order:
                    fillOrderList(allOrderAdapter, noAllOrderView, data);
                    break;
                case com.zalnolia.talrarix.R.id.rb_unfilled_order:
                    fillOrderList(unfilledOrderAdapter, noUnfilledOrderView, data);
                    break;
                }
                hideLoading();
                break;
            default:
                hideLoading();
                break;
            }
        }
    };

    private class OrderAdapter extends BaseAdapter {
        private List<Map<String, Object>> items;

        /**
         * Keeps the given list itself, not a copy; null becomes an empty list so getCount never
         * meets null.
         */
        public void setData(List<Map<String, Object>> items) {
            if (items == null) {
                items = new ArrayList<>();
            }
            this.items = items;
            notifyDataSetChanged();
        }

        /**
         * Adds to the current list; a null argument adds nothing.
         */
        public void appendData(List<Map<String, Object>> items) {
            if (items == null) {
                items = new ArrayList<>();
            }
            this.items.addAll(items);
            notifyDataSetChanged();
        }

        public OrderAdapter(ArrayList<Map<String, Object>> data) {
            this.items = data == null ? new ArrayList<>() : data;
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        public void removeItem(int position) {
            // Callers pass an index already checked against getCount, as the MSG_DELETE_SUCCESS
            // branch does.
            items.remove(position);
            notifyDataSetChanged();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            OrderViewHolder holder = null;
            // Views are inflated only when none is recycled, and their TextViews are cached in the
            // holder stored as the view's tag.
            if (null == convertView) {
                convertView = View.inflate(context, com.zalnolia.talrarix.R.layout.item_product_list, null);
                holder = new OrderViewHolder();
                holder.orderNumber = (TextView) convertView.findViewById(com.zalnolia.talrarix.R.id.tv_order_number);
                holder.orderStatus = (TextView) convertView.findViewById(com.zalnolia.talrarix.R.id.tv_order_status);
                holder.orderPrice = (TextView) convertView.findViewById(com.zalnolia.talrarix.R.id.tv_order_price);
                holder.departureCity = (TextView) convertView.findViewById(com.zalnolia.talrarix.R.id.tv_departure_city);
                holder.flightName = (TextView) convertView.findViewById(com.zalnolia.talrarix.R.id.tv_flight_name);
                holder.departureCity = (TextView) convertView.findViewById(com.zalnolia.talrarix.R.id.tv_departure_city);
                holder.passengerCount = (TextView) convertView.findViewById(com.zalnolia.talrarix.R.id.tv_number_of_people);
                holder.listTime = (TextView) convertView.findViewById(com.zalnolia.talrarix.R.id.tv_list_time);

                convertView.setTag(holder);
            } else {
                holder = (OrderViewHolder) convertView.getTag();
            }

            Map<String, Object> dataEntity = items.get(position);
            // A null row returns the view unchanged, so a recycled view keeps whatever it last
            // showed.
            if (dataEntity == null) {
                return convertView;
            }

            holder.orderNumber.setText(StringUtil.valueOf(dataEntity.get("registerNumber")));

            // registerStatus is parsed to an int and used as an index into statusTexts. A value
            // outside 0..5 shows the first, empty label.
            int status = StringUtils.toInt(StringUtil.valueOf(dataEntity.get("registerStatus")));
            holder.orderStatus.setText(statusTexts[status >= 0 && status < statusTexts.length ? status : 0]);
            // A trailing ".0" is stripped, so "120.0" shows as "120" while "120.50" stays as is.
            holder.orderPrice.setText(StringUtil.valueOf(dataEntity.get("totalPrice")).replaceAll("\\.0$", ""));

            holder.flightName.setText(StringUtil.valueOf(dataEntity.get("productsDetail")));
            holder.departureCity.setText(StringUtil.valueOf(dataEntity.get("productTitle")));
            holder.passengerCount.setText(StringUtil.valueOf(dataEntity.get("passengerName")));
            // The time line joins the accept start and end dates with the "to" string between
            // them.
            holder.listTime.setText(StringUtil.valueOf(dataEntity.get("productAcceptStartsDate"))+
                    ServiceCommodityOrderActivity.this.getResources().getString(com.zalnolia.talrarix.R.string.to) +
                    StringUtil.valueOf(dataEntity.get("productAcceptEndsDate")));


            return convertView;
        }

        /**
         * Holds a row's TextViews so getView can rebind a recycled view without looking them up
         * again.
         */
        private class OrderViewHolder {
            TextView orderNumber;
            TextView orderStatus;
            TextView orderPrice;
            TextView departureCity;
            TextView flightName;
            TextView listTime;
            TextView passengerCount;
        }
    }

    /**
     * 设置下拉刷新时的提示文字
     */
    private void setRefreshingLabels(PullToRefreshBase<ListView> list) {
        // The date pattern comes from a string resource read through resources, which initView
        // sets; the label stamps the time at which the labels were set.
        SimpleDateFormat format = new SimpleDateFormat(
                resources.getString(com.zalnolia.talrarix.R.string.date_message_format));
        String label = format.format(new Date(System.currentTimeMillis()));
        ((d) list.getLoadingLayoutProxy()).a(getString(com.zalnolia.talrarix.R.string.refreshing), 2);
        ((d) list.getLoadingLayoutProxy()).b(getString(com.zalnolia.talrarix.R.string.drop_down_refresh), 0);
        ((d) list.getLoadingLayoutProxy()).c(getString(com.zalnolia.talrarix.R.string.release_start_refresh),
                0);
        ((d) list.getLoadingLayoutProxy()).d(getString(com.zalnolia.talrarix.R.string.last_update_time) + label,
                0);
    }

    /**
     * 设置上拉加载更多时的提示文字
     */
    private void setLoadingLabels(PullToRefreshBase<ListView> list) {
        // Builds the same kind of time label as setRefreshingLabels, but for the pull-up direction
        // and with its own strings.
        SimpleDateFormat format = new SimpleDateFormat(
                resources.getString(com.zalnolia.talrarix.R.string.date_message_format));
        String label = format.format(new Date(System.currentTimeMillis()));
        ((d) list.getLoadingLayoutProxy()).a(getString(com.zalnolia.talrarix.R.string.now_loading), 3);
        ((d) list.getLoadingLayoutProxy()).b(getString(com.zalnolia.talrarix.R.string.pull_more_loading), 1);
        ((d) list.getLoadingLayoutProxy()).c(getString(com.zalnolia.talrarix.R.string.release_start_loading2), 1);
        ((d) list.getLoadingLayoutProxy()).d(getString(com.zalnolia.talrarix.R.string.finally_loading_time) + label, 1);
    }

    public void fillOrderList(OrderAdapter orderAdapter, View noOrderView, List<Map<String, Object>> data) {
        // On page 1 the rows are replaced; on later pages they are appended. pageNo advances only
        // on a non-empty reply: a first page of 10 rows moves it from 1 to 2, while an empty first
        // page keeps it at 1 and shows noOrderView.
        if (pageNo == PAGE_FIRST) {
            // 没订单的时候 显示无订单提示
            if (data == null || data.size() == 0) {
                noOrderView.setVisibility(View.VISIBLE);
                orderAdapter.setData(null);
                pageNo = PAGE_FIRST;
            } else {
                orderAdapter.setData(data);
                pageNo++;
            }
        } else {
            // An empty later page changes nothing, neither the rows nor pageNo, and shows no
            // notice.
            if (data == null || data.size() == 0) {
            } else {
                orderAdapter.appendData(data);
                pageNo++;
            }
        }
    }

    @Override
    protected void initOther() {
        // Sets the inherited pageName field for this screen.
        pageName = "订单管理 上网流量";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate and the create-end mark follows it, so the traced
        // span includes the base class's setup.
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Records the key press, then leaves handling to the base class.
        NBSActionInstrumentation.onKeyDownAction(keyCode,getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
        // The restart-begin and restart-end marks bracket super.onRestart, as the resume marks do
        // below.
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
        // The started notice precedes super.onStart, and the start-end mark follows it.
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
        // The stopped notice is sent before super.onStop runs.
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());

        super.onStop();
    }

}
