/*
 * Shows the logged-in user's orders in a pull-to-refresh list, ten rows per request to the ACOrder
 * qryOrders service, and lets the user filter, open and delete orders and ask for an error refund.
 * Each request is built on the UI thread and sent from a new thread. Its listener turns the JSON
 * reply into a message for the handler, which updates the shared orders list and adapter and hides
 * the loading indicator. Pull-down and every reload reset pageNo to 0 and set isRefreshing, so the
 * reply replaces the list; pull-up clears isRefreshing, so the reply is appended. statusFilter,
 * beginDate and endDate change only on a RESULT_FILTER activity result and are reused by every
 * later query; a delete, a changed detail screen and a confirmed refund each end in a page-0
 * reload.
 */
package com.neu.airchina.order;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.handmark.pulltorefresh.library.d;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.neu.airchina.activity.BaseActivity;
import com.neu.airchina.common.DateUtils;
import com.neu.airchina.common.DialogUtils;
import com.neu.airchina.common.JsonUtils;
import com.neu.airchina.common.ToastUtil;
import com.neu.airchina.common.UserManager;
import com.neu.airchina.common.WlRequestHelper;
import com.neu.airchina.database.AirportManager;
import com.neu.airchina.model.AllOrderList;
import com.neu.airchina.model.AllOrderList.Order;
import com.neu.airchina.travel.TravelUtils;
import com.zalnolia.talrarix.common.widget.textview.MarqueeTextView;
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
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Activity for the order list; the annotation and the lifecycle overrides at the end feed the
 * networkbench tracing agent.
 */
@NBSInstrumented
public class OrderNewListActivity extends BaseActivity implements AdapterView.OnItemClickListener {
    private static final String SERVICE_ORDER = "ACOrder";
    private static final String QRY_ORDERS_METHOD = "qryOrders";
    private String userId;
    private PullToRefreshListView pullListView;
    private OrderAdapter orderAdapter;
    private ArrayList<Order> orders;
    private Resources resources;
    /**
     * Status label per order.orderStatus; getView indexes this array directly, so orderStatus must
     * lie in 0 to 5.
     */
    private int[] statusTextIds = {R.string.empty_order, R.string.pc_pay, R.string.have_to_pay,
            R.string.have_completed, R.string.predetermined_failure,
            R.string.canceled};
    /**
     * 0表示单程，1表示往返，2表示联程
     */
    private int[] tripTypeTextIds = {R.string.rb_one_way, R.string.rb_come_go,
            R.string.string_more_trip};
    /**
     * Next page to request: 0 after any reset, and queryListener adds one only when a reply holds
     * at least one order.
     */
    private int pageNo;
    /**
     * Read by queryListener when the reply arrives, not when the request is sent, to choose
     * replace (MSG_REFRESH) or append (MSG_APPEND); set it before calling queryOrders.
     */
    private boolean isRefreshing;
    /**
     * Server texts handed from listener threads to the handler; errorMessage is cleared after each
     * error toast, successMessage is not.
     */
    private String successMessage;
    private String errorMessage;
    private TextView noOrderView;
    private int deletePosition;

    @Override
    protected void initView() {
        // Sets the bar title and wires the back button and the right-hand screening button.
        View actionBarView = actionBar.getCustomView();
        TextView actionBarTitle = (TextView) actionBarView.findViewById(R.id.tv_actionbar_title);
        actionBarTitle.setText(getString(R.string.order_management));
        final LinearLayout actionBarBack = (LinearLayout) actionBarView
                .findViewById(R.id.layout_actionbar_left);
        actionBarBack.setVisibility(View.VISIBLE);
        final TextView screening = (TextView) actionBarView.findViewById(R.id.tv_right);
        screening.setText(getString(R.string.screening));
        screening.setVisibility(View.VISIBLE);
        screening.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                Intent intent = new Intent(OrderNewListActivity.this, FindOrderActivity.class);
                // The start extra is a fixed early date written as two joined literals.
                intent.putExtra("start",
                        "1900" + "-01-01");
                // The end is now minus 7862400000 ms, which is exactly 91 days of 86 400 000 ms
                // each, formatted by DateUtils.
                intent.putExtra("end", DateUtils.format(new java.util.Date(System.currentTimeMillis()
                        - 7862400000L)));
                // REQUEST_FIND is 0, but onActivityResult switches on the result code, so this
                // request code is never checked.
                startActivityForResult(intent, REQUEST_FIND);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        actionBarBack.setOnClickListener(new View.OnClickListener() {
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
        // Besides the layout, this sets pullListView and starts the first load; initData
        // dereferences pullListView, so this must run before it.
        setContentView(R.layout.layout_activity_order_new_list);
        resources = getResources();
        pageNo = 0;
        isRefreshing = true;
        // Assumes a logged-in user, since getUser() is dereferenced without a check.
        userId = UserManager.getInstance().getUser().getUserId();
        pullListView = (PullToRefreshListView) findViewById(R.id.lv_all_order_list);
        // BOTH enables the pull-down (reload) and pull-up (next page) gestures handled in
        // initData.
        pullListView.setMode(PullToRefreshBase.Mode.BOTH);
        noOrderView = (TextView) findViewById(R.id.no_order);
        // The first load sends "01" and "02", the same values beginDate and endDate start with,
        // the default "TM" filter and page "0".
        queryOrders(userId, "01", "02", statusFilter, String.valueOf(pageNo));
    }

    /**
     * Sets the texts for the pull-down state on the loading layout proxy, with a last-update label
     * built from the date_message_format pattern and the current time; setLoadLabels does the same
     * for pull-up with the load-more texts and other int arguments.
     */
    private void setPullLabels(PullToRefreshBase<ListView> refreshView) {
        String label = new SimpleDateFormat(resources.getString(R.string.date_message_format))
                .format(new Date(System.currentTimeMillis()));

        d proxy = ((d) refreshView.getLoadingLayoutProxy());
        proxy.a(getString(R.string.refreshing), 2);
        proxy.b(getString(R.string.drop_down_refresh), 0);
        proxy.c(getString(R.string.release_start_refresh), 0);
        proxy.d(getString(R.string.last_update_time) + label, 0);
    }

    private void setLoadLabels(PullToRefreshBase<ListView> refreshView) {
        String label = new SimpleDateFormat(resources.getString(R.string.date_message_format))
                .format(new Date(System.currentTimeMillis()));
        d proxy = ((d) refreshView.getLoadingLayoutProxy());
        proxy.a(getString(R.string.now_loading), 3);
        proxy.b(getString(R.string.pull_more_loading), 1);
        proxy.c(getString(R.string.release_start_loading2), 1);
        proxy.d(getString(R.string.finally_loading_time) + label, 1);
    }

    @Override
    protected void initData() {
        // Both gestures query with the saved filter fields; they differ only in the page and in
        // whether the reply replaces or extends the list.
        pullListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Pull-down starts again at page 0 and marks the reply as a replacement.
                isRefreshing = true;
                pageNo = 0;
                setPullLabels(refreshView);
                queryOrders(
                        userId,
                        beginDate,
                        endDate,
                        statusFilter,
                        String.valueOf(pageNo)
                );
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Pull-up keeps pageNo, so it asks for the page after the last non-empty one;
                // after two non-empty pages pageNo is 2 and page "2" is requested.
                isRefreshing = false;
                setLoadLabels(refreshView);
                queryOrders(
                        userId,
                        beginDate,
                        endDate,
                        statusFilter,
                        String.valueOf(pageNo)
                );
            }
        });
        pullListView.setOnItemClickListener(this);
        // A long press opens the delete confirmation.
        pullListView.setOnItemLongClickListener(itemLongClickListener);
    }

    @Override
    public void onItemClick(final AdapterView<?> parent, final View view, final int position,
            final long id) {
        NBSActionInstrumentation.onItemClickEnter(view, position, this);
        // Opening waits DELAY_ITEM_CLICK (400 ms); getItemAtPosition applies the list's own
        // position mapping, and a null item is ignored.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Order s = (Order) parent.getItemAtPosition(position);
                if (s != null) {
                openOrderDetail(s);
                }
            }
        }, DELAY_ITEM_CLICK);
        NBSActionInstrumentation.onItemClickExit();
    }

    /**
     * Passes five order fields to the detail screen; request code 20 equals REQUEST_DETAIL, and a
     * RESULT_DETAIL_CHANGED reply reloads the list.
     */
    private void openOrderDetail(Order s) {
        Intent intent = new Intent();
        intent.putExtra("roundTrip", s.roundTrip);
        intent.putExtra("orderNumber", s.orderNumber);
        intent.putExtra("printTicketFlag", s.printTicketFlag);
        intent.putExtra("stopFlag", s.stopFlag);
        intent.putExtra("orderType", s.orderType);
        intent.setClass(OrderNewListActivity.this, OrderDetailsPaidActivity.class);
        startActivityForResult(intent, 20);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (resultCode) {
            case RESULT_FILTER:
                filterChanged = true;
                // data must be non-null here; orderStatus 0, also the default when the extra is
                // missing, maps to "QB1", and any other value is sent as its decimal string, e.g.
                // 3 becomes "3".
                int orderStatus = data.getIntExtra("orderStatus", 0);
                if (orderStatus == 0) {
                    statusFilter = "QB1";
                } else {
                    statusFilter = String.valueOf(orderStatus);
                }
                isRefreshing = true;
                pageNo = 0;
                // Stored in the fields so later pull gestures reuse this range; a missing extra
                // stores null.
                beginDate = data.getStringExtra("startTime");
                endDate = data.getStringExtra("endTime");
                queryOrders(
                        userId,
                        beginDate,
                        endDate,
                        statusFilter,
                        String.valueOf(pageNo)
                );
                break;
            // This branch never touches data, which lets MSG_DELETE_OK call onActivityResult with
            // a null Intent.
            case RESULT_DETAIL_CHANGED:
                isRefreshing = true;
                pageNo = 0;
                // This reload sends the beginDate/endDate fields, so later pages and pull-refreshes
                // use the same dates as page 0.
                queryOrders(
                        userId,
                        beginDate,
                        endDate,
                        statusFilter,
                        String.valueOf(pageNo)
                );
                break;
        }
    }

    /**
     * Parses resp.resbean into an AllOrderList and posts it to the handler; every branch posts
     * exactly one message.
     */
    private WLResponseListener queryListener = new WLResponseListener() {

        @Override
        public void onSuccess(WLResponse wlResponse) {
            JSONObject response = wlResponse.getResponseJSON();
            try {
                // statusCode is compared as the string "200"; any other value, or a missing key
                // (JSONException), posts MSG_LOAD_FAILED, which leaves the list unchanged.
                String statusCode = response.getString("statusCode");
                if ("200".equals(statusCode)) {
                    JSONObject resp = response.getJSONObject("resp");
                    AllOrderList allOrderList = JsonUtils.parseObject(
                            resp.getString("resbean"), AllOrderList.class);
                    if (isRefreshing) {
                        // Replaces the reference; a null orderList leaves orders null, which
                        // MSG_REFRESH reports as server busy.
                        orders = (ArrayList<Order>) allOrderList.orderList;
                        if (orders != null && orders.size() > 0) {
                            // Only a non-empty page advances pageNo, so after an empty reply the
                            // next pull-up requests the same page again.
                            pageNo++;
                        }
                        // 0 is MSG_REFRESH.
                        handler.sendEmptyMessage(0);
                    } else {
                        if (allOrderList.orderList != null && allOrderList.orderList.size() > 0) {
                            pageNo++;
                        }
                        // MSG_APPEND appends these rows on the UI thread into the list the
                        // adapter holds.
                        handler.obtainMessage(MSG_APPEND, allOrderList.orderList).sendToTarget();
                    }
                } else {
                    handler.sendEmptyMessage(MSG_LOAD_FAILED);
                }
            } catch (JSONException e) {
                handler.sendEmptyMessage(MSG_LOAD_FAILED);
            }
        }

        @Override
        public void onFailure(WLFailResponse wlFailResponse) {
            // 网络请求异常
            handler.sendEmptyMessage(MSG_LOAD_FAILED);
        }
    };
    /**
     * Makes one qryOrders call with locale zh_CN from its own thread, passing the given listener
     * and params.
     */
    private class QueryOrdersThread extends Thread {
        private WLResponseListener listener;
        private ConcurrentHashMap<String, Object> params;

        public QueryOrdersThread(WLResponseListener listener,
                ConcurrentHashMap<String, Object> params) {
            this.listener = listener;
            this.params = params;
        }

        @Override
        public void run() {
            WlRequestHelper.request(SERVICE_ORDER, QRY_ORDERS_METHOD, listener,
                    "zh_CN", params);
        }
    }
    //上拉和下拉都可以用此方法,上拉的话res中的数据参数需要拼在上一页的后面再另外一个list通过notify显示.
    private void queryOrders(String userId, String beginDate, String endDate,
            String statusFilter, String pageNo) {
        Log.i("info", "pageno:" + pageNo);
        // The handler hides the loading indicator once queryListener posts its message.
        showLoading();
        ConcurrentHashMap<String, Object> params = new ConcurrentHashMap<String, Object>();
        params.put("userid", userId);
        params.put("begindate", beginDate);
        params.put("enddate", endDate);
        params.put("orderstatus", statusFilter);
        // Page number and size go as strings; pagesize fixes ten rows per request.
        params.put("pageno", pageNo);
        params.put("pagesize", "10");
        params.put("version", "2");
        new QueryOrdersThread(queryListener, params).start();

    }

    /**
     * Confirms first, then after a 300 ms delay shows loading and sends deleteOrder from a new
     * thread; returning true consumes the long press.
     */
    private AdapterView.OnItemLongClickListener itemLongClickListener = new AdapterView.OnItemLongClickListener() {
        @Override
        public boolean onItemLongClick(final AdapterView<?> parent, final View view,
                final int position, final long id) {
            DialogUtils.showConfirmDialog(OrderNewListActivity.this,
                    getString(R.string.del_order_tips),
                    new DialogUtils.DialogCallback() {
                        @Override
                        public void onConfirm() {
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    showLoading();
                                    new Thread(new Runnable() {
                                        @Override
                                        public void run() {
                                            Map<String, Object> params = new HashMap<String, Object>();
                                            params.put("userId", userId);
                                            // position minus one is the index into orders, so list
                                            // position 1 maps to orders[0]; orders is read when
                                            // the thread runs, after the dialog and the delay.
                                            params.put("regNo", orders.get(position - 1).orderNumber);
                                            deletePosition = position - 1;
                                            // The language code comes from TravelUtils rather than
                                            // the fixed zh_CN used by the other requests.
                                            WlRequestHelper.request(SERVICE_ORDER, "deleteOrder",
                                                    deleteListener,
                                                    TravelUtils.LanguageUtil.getLanguageCode(), params);
                                        }
                                    }).start();
                                }
                            }, 300);
                        }
                    });
            return true;
        }
    };
    /**
     * Maps the deleteOrder reply to MSG_DELETE_OK, MSG_TOAST_ERROR or MSG_NETWORK_ERROR.
     */
    private WLResponseListener deleteListener = new WLResponseListener() {
        @Override
        public void onSuccess(final WLResponse wlResponse) {
            try {
                JSONObject response = wlResponse.getResponseJSON();
                JSONObject resp = response.getJSONObject("resp");
                // "00000000" is the success code; msg is read with optString here, so a success
                // without msg keeps the earlier successMessage.
                if ("00000000".equals(resp.getString("code"))) {
                    //删除成功
                    if (!TextUtils.isEmpty(resp.optString("msg"))) {
                        successMessage = resp.optString("msg");
                    }
                    // The row is not removed locally; MSG_DELETE_OK reloads page 0 from the
                    // server.
                    handler.sendEmptyMessage(MSG_DELETE_OK);
                } else {
                    // getString throws when msg is missing, and the catch posts the same message;
                    // the two branches differ only in whether errorMessage was set first.
                    if (!TextUtils.isEmpty(resp.getString("msg"))) {
                        errorMessage = resp.getString("msg");
                        handler.sendEmptyMessage(MSG_TOAST_ERROR);
                    } else {
                        handler.sendEmptyMessage(MSG_TOAST_ERROR);
                    }
                }
            } catch (JSONException e) {
                handler.sendEmptyMessage(MSG_TOAST_ERROR);
            }
        }

        @Override
        public void onFailure(WLFailResponse wlFailResponse) {
            // 网络请求异常
            handler.sendEmptyMessage(MSG_NETWORK_ERROR);
        }
    };
    /**
     * Built with the no-argument constructor during activity construction, so its cases run on the
     * UI thread, where the list view and adapter may be changed.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_REFRESH:
                    // Ends the pull animation whichever gesture or reload started this load.
                    pullListView.onRefreshComplete();
                    if (orders == null) {
                        ToastUtil.showToast(context, getString(R.string.tip_error_server_busy));
                    } else {
                        // The first non-null result creates and attaches the adapter; later ones
                        // hand it the new list and redraw.
                        if (orderAdapter == null && orders != null) {
                            orderAdapter = new OrderAdapter(orders);
                            pullListView.setAdapter(orderAdapter);
                        } else {
                            if (orders != null) {
                                orderAdapter.setData(orders);
                                orderAdapter.notifyDataSetChanged();
                            }
                        }
                        // An empty page 0 shows the no-order text instead of an empty list.
                        if (orders.size() == 0) {
                            noOrderView.setText(R.string.no_order);
                            noOrderView.setVisibility(View.VISIBLE);
                        } else {
                            noOrderView.setVisibility(View.GONE);
                        }
                    }
                    break;
                case MSG_APPEND:
                    pullListView.onRefreshComplete();
                    // Appends into the same list object the adapter was given, so setData below
                    // passes an identical reference and the notify redraws with the added rows.
                    if (orders == null) {
                        orders = new ArrayList<Order>();
                    }
                    if (msg.obj != null) {
                        orders.addAll((List<Order>) msg.obj);
                    }
                    if (orderAdapter == null) {
                        orderAdapter = new OrderAdapter(orders);
                        pullListView.setAdapter(orderAdapter);
                    } else {
                        orderAdapter.setData(orders);
                        orderAdapter.notifyDataSetChanged();
                    }
                    break;
                // A failed load only stops the animation; the shown rows stay as they were.
                case MSG_LOAD_FAILED:
                    pullListView.onRefreshComplete();
                    break;
                case MSG_DELETE_OK:
                    // Reuses the RESULT_DETAIL_CHANGED branch to reload page 0 with the saved
                    // filter.
                    onActivityResult(0, RESULT_DETAIL_CHANGED, null);
                    break;
                case MSG_APPLY_OK:
                    // Default text when the server sent no msg.
                    if (TextUtils.isEmpty(successMessage)) {
                        successMessage = "申请成功!";
                    }
                    DialogUtils.showMessageDialog(context, successMessage,
                            new DialogUtils.DialogCallback() {
                                @Override
                                public void onConfirm() {
                                    isRefreshing = true;
                                    pageNo = 0;
                                    // Reloads with the saved filter, so later pages and
                                    // pull-refreshes use the same query as page 0.
                                    queryOrders(
                                            userId,
                                            beginDate,
                                            endDate,
                                            statusFilter,
                                            String.valueOf(pageNo)
                                    );
                                }
                            }
                    );
                    break;
                case MSG_TOAST_ERROR:
                    // Falls back to the server-busy text, then clears errorMessage so a later
                    // error without msg does not repeat this one.
                    if (TextUtils.isEmpty(errorMessage)) {
                        errorMessage = getString(R.string.tip_error_server_busy);
                    }
                    ToastUtil.showToast(context, errorMessage);
                    errorMessage = "";
                    break;
                case MSG_NETWORK_ERROR:
                    ToastUtil.showToast(context, getString(R.string.tip_error_network));
                    break;
            }
            // every message ends the loading indicator
            hideLoading();
        }
    };
    /**
     * Values of msg.what for the handler; MSG_REFRESH must stay 0 because queryListener posts the
     * literal 0.
     */
    private final int MSG_APPLY_OK = 31;
    private final int MSG_TOAST_ERROR = 32;
    private final int MSG_NETWORK_ERROR = 33;
    private final int MSG_DELETE_OK = 41;
    private final int MSG_REFRESH = 0;
    private final int MSG_APPEND = 10;
    private final int MSG_LOAD_FAILED = 401;
    /**
     * Request and result codes; RESULT_FILTER and REQUEST_FILTER share 11, but onActivityResult
     * compares result codes only.
     */
    private final int REQUEST_FIND = 0;
    private final int RESULT_FILTER = 11;
    private final int REQUEST_FILTER = 11;
    private final int REQUEST_DETAIL = 20;
    private final int RESULT_DETAIL_CHANGED = 21;
    private final int STATUS_OK = 200;
    private final int DELAY_ITEM_CLICK = 400;
    private final int TRIP_ONE_WAY = 1;
    /**
     * Order status sent with every query: "TM" until a filter result replaces it with "QB1" or a
     * chosen status.
     */
    private String statusFilter = "TM";
    private boolean filterChanged;
    /**
     * Date range sent with every query, starting as "01" and "02" until a filter result replaces
     * both.
     */
    private String beginDate = "01";
    private String endDate = "02";

    /**
     * Same code check as deleteListener, but msg is read with getString, so a reply without msg,
     * even with the success code, goes to the catch and posts MSG_TOAST_ERROR.
     */
    private class ErrorRefundListener implements WLResponseListener {
        @Override
        public void onSuccess(WLResponse wlResponse) {
            JSONObject response = wlResponse.getResponseJSON();
            try {
                JSONObject resp = response.getJSONObject("resp");
                if ("00000000".equals(resp.getString("code"))) {
                    if (!TextUtils.isEmpty(resp.getString("msg"))) {
                        successMessage = resp.getString("msg");
                    }
                    // MSG_APPLY_OK shows a dialog whose confirm reloads page 0.
                    handler.sendEmptyMessage(MSG_APPLY_OK);
                } else if (!TextUtils.isEmpty(resp.getString("msg"))) {
                    errorMessage = resp.getString("msg");
                    handler.sendEmptyMessage(MSG_TOAST_ERROR);
                } else {
                    handler.sendEmptyMessage(MSG_TOAST_ERROR);
                }
            } catch (JSONException e) {
                e.printStackTrace();
                handler.sendEmptyMessage(MSG_TOAST_ERROR);
            }
        }

        @Override
        public void onFailure(WLFailResponse wlFailResponse) {
            // 网络请求异常
            handler.sendEmptyMessage(MSG_NETWORK_ERROR);
        }
    }

    /**
     * Sends REGISTER_NUMBER and user_id from a new thread; orderType "13" selects the ACRefund
     * service, any other type selects ACOrder errorRefund, and both replies go to a new
     * ErrorRefundListener.
     */
    private void submitErrorRefund(final String orderNumber, final String orderType) {
        showLoading();
        final HashMap<String, Object> params = new HashMap<>();
        params.put("REGISTER_NUMBER", orderNumber);
        params.put("user_id", userId);
        new Thread(new Runnable() {
            @Override
            public void run() {
                if ("13".equals(orderType)) { //里程票退票
                    // 里程票退票使用另外一个服务
                    WlRequestHelper.request("ACRefund", "mileageErrorRefundSubmit",
                            new ErrorRefundListener(), "zh_CN", params);
                } else {
                    WlRequestHelper.request(SERVICE_ORDER, "errorRefund",
                            new ErrorRefundListener(), "zh_CN", params);
                }
            }
        }).start();
    }

    /**
     * Holds the list it is given, not a copy, so appends to the activity's orders show after a
     * notify; a null argument keeps the previous list, which starts empty.
     */
    private class OrderAdapter extends BaseAdapter {
        private List<Order> orders = new ArrayList<Order>();

        public OrderAdapter(List<Order> orders) {
            if (orders != null) {
                this.orders = orders;
            }
        }

        public void setData(List<Order> orders) {
            if (orders != null) {
                this.orders = orders;
            }
        }

        @Override
        public int getCount() {
            return orders.size();
        }

        @Override
        public Object getItem(int position) {
            return orders.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Row position doubles as the id.
            return position;
        }

        /**
         * Reuses convertView through a ViewHolder kept in its tag, so every visibility and
         * listener below is set on both branches to overwrite the previous row's state.
         */
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            if (convertView == null) {
                convertView = View.inflate(context, R.layout.item_order_list, null);
                viewHolder = new ViewHolder();
                viewHolder.orderNumberView = (TextView) convertView
                        .findViewById(R.id.tv_order_number);
                viewHolder.statusView = (MarqueeTextView) convertView
                        .findViewById(R.id.tv_order_status);
                viewHolder.priceView = (TextView) convertView.findViewById(R.id.tv_order_price);
                viewHolder.departureView = (TextView) convertView
                        .findViewById(R.id.tv_departure_city);
                viewHolder.arrivalView = (TextView) convertView.findViewById(R.id.tv_arrival_city);
                viewHolder.roundTripView = (TextView) convertView.findViewById(R.id.tv_round_trip);
                viewHolder.dateView = (TextView) convertView.findViewById(R.id.tv_order_date);
                viewHolder.flightCodeView = (TextView) convertView
                        .findViewById(R.id.tv_flight_com_number);
                viewHolder.flightNameView = (TextView) convertView
                        .findViewById(R.id.tv_flight_name);
                viewHolder.peopleView = (TextView) convertView
                        .findViewById(R.id.tv_number_of_people);
                viewHolder.peopleIcon = (ImageView) convertView
                        .findViewById(R.id.iv_number_of_people);
                viewHolder.itemBackground = (LinearLayout) convertView
                        .findViewById(R.id.ll_back_ground);
                viewHolder.typeView = (TextView) convertView.findViewById(R.id.tv_type);
                viewHolder.typeView2 = (TextView) convertView.findViewById(R.id.tv_type2);
                viewHolder.typeView3 = (TextView) convertView.findViewById(R.id.tv_type3);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }

            final Order order = orders.get(position);
            viewHolder.orderNumberView.setText(order.orderNumber);
            // Status and trip labels index fixed arrays: orderStatus must lie in 0 to 5 and
            // roundTrip in 0 to 2.
            viewHolder.statusView.setText(statusTextIds[order.orderStatus]);
            viewHolder.priceView.setText(order.orderPrices);
            // Departure and arrival codes are turned into city names through AirportManager.
            String startName = AirportManager.getInstance(context).getCityName(order.departureCity);
            String endName = AirportManager.getInstance(context).getCityName(order.arrivalCity);
            viewHolder.departureView.setText(startName);
            viewHolder.arrivalView.setText(endName);
            viewHolder.roundTripView.setText(tripTypeTextIds[order.roundTrip]);
            // Keeps the first ten characters, the length of "yyyy-MM-dd", so orderDate must have
            // at least ten.
            viewHolder.dateView.setText(order.orderDate.substring(0, "yyyy-MM-dd".length()));
            viewHolder.flightCodeView.setText(order.flightCom + order.flightNumber);
            String airlineName = AirportManager.getInstance(context)
                    .getAirlineName(order.realflightcom);
            viewHolder.flightNameView.setText(airlineName);
            // countNumber "1" means a single passenger, shown by name; any other value shows the
            // many-people text.
            if (order.countNumber.equals("1")) {
                viewHolder.itemBackground.setBackgroundResource(R.drawable.ic_bg_order_list_one);
                viewHolder.peopleIcon.setImageResource(R.drawable.ic_single);
                // Latin names get a slash and "--" becomes empty: lastName "AB" and firstName "CD"
                // give "AB/CD", while lastName "--" fails the letter pattern and gives just "CD".
                if (order.lastName.matches("[a-zA-Z]*")) {
                    viewHolder.peopleView.setText(("--".equals(order.lastName) ? ""
                            : order.lastName)
                            + "/"
                            + ("--".equals(order.firstName) ? "" : order.firstName));
                } else {
                    viewHolder.peopleView
                            .setText(("--".equals(order.lastName) ? "" : order.lastName)
                                    + ("--".equals(order.firstName) ? "" : order.firstName));
                }
            } else {
                viewHolder.itemBackground.setBackgroundResource(R.drawable.ic_bg_order_list_mor);
                viewHolder.peopleView.setText(getString(R.string.many_people));
            }
            // Each bind sets a fresh listener capturing this row's order, so a recycled row
            // refunds the order it now shows.
            if (order.error.equals("1")) {
                viewHolder.typeView2.setVisibility(View.VISIBLE);
                viewHolder.typeView2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NBSActionInstrumentation.onClickEventEnter(v, this);
                        DialogUtils.showConfirmDialog(context,
                                getString(R.string.refund_of_error_tv),
                                new DialogUtils.DialogCallback() {
                                    @Override
                                    public void onConfirm() {
                                        submitErrorRefund(order.orderNumber, order.orderType);
                                    }
                                }
                        );
                        NBSActionInstrumentation.onClickEventExit();
                    }
                });
            } else {
                viewHolder.typeView2.setVisibility(View.GONE);
            }
            // printTicketFlag "2" shows typeView; "1" together with orderType "13" shows
            // typeView3.
            if (order.printTicketFlag.equals("2")) {
                viewHolder.typeView.setVisibility(View.VISIBLE);
            } else {
                viewHolder.typeView.setVisibility(View.GONE);
            }
            if (order.printTicketFlag.equals("1") && order.orderType.equals("13")) {
                viewHolder.typeView3.setVisibility(View.VISIBLE);
            } else {
                viewHolder.typeView3.setVisibility(View.GONE);
            }
            return convertView;
        }

        private class ViewHolder {
            TextView orderNumberView;
            MarqueeTextView statusView;
            TextView priceView;
            TextView departureView;
            TextView spareView;
            TextView arrivalView;
            TextView roundTripView;
            TextView dateView;
            TextView flightCodeView;
            TextView flightNameView;
            TextView peopleView;
            TextView typeView;
            TextView typeView2;
            TextView typeView3;
            ImageView peopleIcon;
            LinearLayout itemBackground;
        }
    }

    @Override
    protected void initOther() {
        // Sets the pageName field inherited from BaseActivity.
        pageName = "查看3个月之前的订单";
    }
    public  NBSTraceUnit traceUnit;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
    	// Tracing starts before super.onCreate, so the base class's creation work falls inside the
    	// traced span.
    	NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Reports the key to the tracing agent and then keeps the default key handling.
        NBSActionInstrumentation.onKeyDownAction(keyCode, this.getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
        // Each lifecycle override wraps its super call in the agent's begin and end calls.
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
