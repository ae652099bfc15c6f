/*
 * Shows the signed-in user's check-in big-space orders as a paged pull-to-refresh list, filtered
 * optionally by date range and route, with delete support. loadOrders sends a request from a
 * background thread. The response listeners hand results back through the main-thread handler,
 * which swaps or appends rows, redraws the adapter and clears loading indicators. The shared
 * fields pageNo, queryParams and orderList decide what the next request asks for and what the list
 * shows. A filter screen supplies queryParams, and a long press on a status "3" order asks for
 * confirmation, deletes it and reloads from page one.
 */
package com.neu.airchina.serviceorder;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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
import com.neu.airchina.common.JsonUtils;
import com.neu.airchina.common.Logger;
import com.neu.airchina.common.StringUtil;
import com.neu.airchina.common.WlRequestHelper;
import com.neu.airchina.common.StringUtils;
import com.neu.airchina.common.UserManager;
import com.neu.airchina.common.AppConstants;
import com.neu.airchina.common.DateUtils;
import com.neu.airchina.common.DialogUtils;
import com.neu.airchina.travel.TravelUtils;
import com.zalnolia.talrarix.R;
import com.worklight.wlclient.api.WLFailResponse;
import com.worklight.wlclient.api.WLResponse;
import com.worklight.wlclient.api.WLResponseListener;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @ClassName: CheckInBigSpaceOrderListActivity
 * @Description: 值机大空间订单列表
 */
@NBSInstrumented
@SuppressLint("HandlerLeak")
public class CheckInBigSpaceOrderListActivity extends BaseActivity implements View.OnClickListener {
    public NBSTraceUnit nbsTraceUnit;
    /**
     * Page number for the next request. It is advanced only after a successful response, so after
     * pages 1 and 2 load it holds 3.
     */
    private int pageNo = 1;
    private View emptyView;
    /**
     * Controls only whether loadOrders shows the blocking loading view. Pull gestures set it false
     * because the list's own indicator already shows progress.
     */
    private boolean isRefresh = true;
    private PullToRefreshListView listView;
    /**
     * Rows currently shown. It is replaced when page 1 arrives and extended by later pages, and is
     * read on the main thread by the adapter and click listeners.
     */
    private List<Map<String, Object>> orderList;
    /**
     * Filter values from the filter screen, merged into each request. When null or empty, blank
     * filter fields are sent instead.
     */
    private HashMap<String, Object> queryParams;
    /**
     * Message codes for the handler. Each must be distinct because handleMessage switches on them.
     */
    private final int MSG_REFRESH = 0;
    private final int MSG_ERROR = 1;
    private final int MSG_CANCEL_SUCCESS = 2;
    /**
     * Request code that onActivityResult matches so it only reacts to results from the filter
     * screen.
     */
    private final int REQUEST_FILTER = 100;

    @Override
    protected void initView() {
        // Sets up the custom action bar: the title, a back area that closes the screen, and a
        // filter button handled by onClick.
        View view = actionBar.getCustomView();
        TextView tvTitle = (TextView) view.findViewById(R.id.tv_actionbar_title);
        tvTitle.setText("值机大空间");
        LinearLayout ll = (LinearLayout) view.findViewById(R.id.layout_actionbar_left);
        ll.setVisibility(View.VISIBLE);
        ll.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                finish();
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        // 筛选
        TextView tvFilter = (TextView) view.findViewById(R.id.tv_right);
        tvFilter.setText(getString(R.string.screen));
        tvFilter.setVisibility(View.VISIBLE);
        tvFilter.setOnClickListener(this);
    }

    @Override
    protected void initListener() {
        // Inflates the layout and looks up listView. initData uses listView, so this must run
        // before it.
        setContentView(R.layout.activity_checkin_big_space_order_list);

        listView = (PullToRefreshListView) findViewById(R.id.lv_orderList);
        // Enables both gestures: pulling down reloads from the first page and pulling up fetches
        // the next page.
        listView.setMode(PullToRefreshBase.Mode.BOTH);
        emptyView = findViewById(R.id.tv_noOrderTrip);

        // Loads the first page as soon as the views exist.
        loadOrders();
    }

    @Override
    protected void initData() {
        // Sets the labels for both pull directions up front, so each shows text before its first
        // use.
        setRefreshLabels(listView);
        setLoadMoreLabels(listView);
        listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // A pull-down resets to page 1 and drops any active filter. This means the
                // refreshed list is unfiltered even if a filter was applied before.
                pageNo = 1;
                isRefresh = false;
                setRefreshLabels(refreshView);
                queryParams = null;
                loadOrders();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // A pull-up keeps pageNo and queryParams, so it requests the next page under the
                // same filter.
                isRefresh = false;
                setLoadMoreLabels(refreshView);
                loadOrders();
            }
        });

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                NBSActionInstrumentation.onItemClickEnter(view, position, this);
                Intent intent = new Intent(context, CheckInBigSpaceOrderDetailActivity.class);
                // The list places one leading row before the data, so one is subtracted to index
                // orderList. The order's register_number is passed to the detail screen.
                String registerNumber = StringUtil.asString(orderList.get(position - 1).get("register_number"));
                intent.putExtra("registerNumber", registerNumber);
                startActivity(intent);
                NBSActionInstrumentation.onItemClickExit();
            }
        });

        listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {

            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id) {
                // Reads the status of the pressed order using the same offset by one. Only the
                // string "3" passes the check below, so other values or types do not offer
                // deletion.
                Object status = orderList.get(position - 1).get("register_status");
                // 仅状态为 3 的订单可以删除
                if ("3".equals(status)) {
                    DialogUtils.showConfirmDialog(context, getString(R.string.del_order_tips),
                            new DialogUtils.DialogCallback() {

                                @Override
                                public void onConfirm() {
                                    // The adjusted index is captured when the dialog opens.
                                    // cancelOrder reads orderList at that index on its worker
                                    // thread.
                                    cancelOrder(position - 1);
                                }
                            });
                    // Returning true consumes the long press. The false below leaves it unconsumed
                    // for orders that cannot be deleted.
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (v.getId() == R.id.tv_right) {
            // 筛选
            Intent intent = new Intent(context, CheckInBigSpaceFilterActivity.class);
            // Opens the filter screen and expects a result tagged with REQUEST_FILTER.
            startActivityForResult(intent, REQUEST_FILTER);
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Acts only on a confirmed filter result that carries data. A cancelled filter leaves the
        // current list and paging alone.
        if (resultCode == RESULT_OK && requestCode == REQUEST_FILTER && data != null) {
            pageNo = 1;
            // Builds a new filter map that renames the screen's extras to the request keys:
            // startTime to startDate, endTime to endDate, startCity to org and arriveCity to dst.
            // Paging restarts at page 1 so the filtered results replace the old list.
            queryParams = new HashMap<String, Object>();
            queryParams.put("startDate", StringUtil.asString(data.getStringExtra("startTime")));
            queryParams.put("endDate", StringUtil.asString(data.getStringExtra("endTime")));
            queryParams.put("org", StringUtil.asString(data.getStringExtra("startCity")));
            queryParams.put("dst", StringUtil.asString(data.getStringExtra("arriveCity")));
            // A filter reload is not started by a pull gesture, so the blocking loading view is
            // shown again.
            isRefresh = true;
            loadOrders();
        }
    }

    /**
     * 下拉刷新_抬起刷新
     */
    private void setRefreshLabels(PullToRefreshBase<ListView> refreshView) {
        // Formats the current time with a localized pattern, so the last-update label shows when
        // these labels were set.
        SimpleDateFormat format = new SimpleDateFormat(getString(R.string.date_message_format));
        String date = format.format(new Date(System.currentTimeMillis()));

        d proxy = (d)refreshView.getLoadingLayoutProxy();
        proxy.a(getString(R.string.refreshing), 2);
        proxy.b(getString(R.string.drop_down_refresh), 0);
        proxy.c(getString(R.string.release_start_refresh), 0);
        proxy.d(getString(R.string.last_update_time) + date, 0);
    }

    /**
     * 上拉加载更多
     */
    private void setLoadMoreLabels(PullToRefreshBase<ListView> refreshView) {
        SimpleDateFormat format = new SimpleDateFormat(getString(R.string.date_message_format));
        String date = format.format(new Date(System.currentTimeMillis()));

        d proxy = (d)refreshView.getLoadingLayoutProxy();
        proxy.a(getString(R.string.now_loading), 3);
        proxy.b(getString(R.string.pull_more_loading), 1);
        proxy.c(getString(R.string.release_start_loading2), 1);
        proxy.d(getString(R.string.finally_loading_time) + date, 1);
    }

    private void loadOrders() {
        // The loading view is shown on the calling thread before the background work starts.
        if (isRefresh) {
            showLoading();
        }
        new Thread(new Runnable() {

            @Override
            public void run() {
                HashMap<String, Object> params = new HashMap<String, Object>();
                // Requires a signed-in user, since the user id is read from UserManager on every
                // request.
                params.put("userId", UserManager.getInstance().getUser().getUserId());
                params.put("pageNo", String.valueOf(pageNo));
                // Pages hold 10 orders, with pageNo as a string.
                params.put("pageSize", "10");

                // Without a filter, all four filter keys are still sent as empty strings. With a
                // filter, its values are merged in under the same keys.
                if (queryParams == null || queryParams.isEmpty()) {
                    params.put("startDate", "");
                    params.put("endDate", "");
                    params.put("org", "");
                    params.put("dst", "");
                } else {
                    params.putAll(queryParams);
                }

                // Runs on a worker thread. orderListListener receives the result and hands all UI
                // work to the handler.
                WlRequestHelper.request("ACCheckIn", "queryOrderList", orderListListener, TravelUtils.LanguageUtil.getLanguage(), params);
            }
        }).start();
    }

    private WLResponseListener orderListListener = new WLResponseListener() {

        @Override
        public void onSuccess(WLResponse arg0) {
            Logger.log("值机大空间订单列表：" + arg0.getResponseText());
            try {
                // The payload sits under "resp". Only a code equal to AppConstants.SUCCESS_CODE
                // counts as success, and a missing key or bad JSON falls to the server-busy
                // message.
                JSONObject resp = arg0.getResponseJSON().getJSONObject("resp");
                if (AppConstants.SUCCESS_CODE.equals(resp.getString("code"))) {
                    final List<Map<String, Object>> list = JsonUtils.toMapList(resp.getString("orderList"));
                    // The list is changed inside a posted Runnable, so orderList is touched only
                    // on the main thread. Because it is queued before MSG_REFRESH on the same
                    // handler, the rows are updated before the refresh redraws them.
                    handler.post(new Runnable() {

                        @Override
                        public void run() {
                            if (pageNo == 1) {
                                orderList = list;
                                pageNo++;
                            } else if (list.size() > 0) {
                                // A later page is appended only when it has rows. An empty page
                                // leaves pageNo unchanged, so the next pull-up asks for the same
                                // page again.
                                pageNo++;
                                orderList.addAll(list);
                            }
                        }
                    });
                    // Sent after a successful response, including an empty page, so the view and
                    // indicators are always updated.
                    handler.sendEmptyMessage(MSG_REFRESH);
                } else {
                    // Passes the server's message text to the handler, which shows it or a default
                    // message if it is blank.
                    handler.obtainMessage(MSG_ERROR, resp.getString("msg")).sendToTarget();
                }
            } catch (JSONException e) {
                e.printStackTrace();
                // A malformed response is reported as server busy rather than left unhandled.
                handler.obtainMessage(MSG_ERROR, getString(R.string.tip_error_server_busy)).sendToTarget();
            }
        }

        @Override
        public void onFailure(WLFailResponse arg0) {
            // Network failures produce a fixed network error message through the same path.
            handler.obtainMessage(MSG_ERROR, getString(R.string.tip_error_network)).sendToTarget();
        }
    };

    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
            case MSG_REFRESH:
                // Chooses between the empty-state view and the list. For example, a first page
                // with zero orders shows the empty view and hides the list.
                if (orderList == null || orderList.size() == 0) {
                    emptyView.setVisibility(View.VISIBLE);
                    listView.setVisibility(View.GONE);
                } else {
                    emptyView.setVisibility(View.GONE);
                    listView.setVisibility(View.VISIBLE);
                }

                // The adapter is created on the first refresh and only told to redraw afterwards.
                // It reads orderList directly, so replacing the list reference still shows the new
                // rows.
                if (adapter == null) {
                    adapter = new OrderAdapter();
                    listView.setAdapter(adapter);
                } else {
                    adapter.notifyDataSetChanged();
                }
                break;

            case MSG_CANCEL_SUCCESS:
                // After a deletion, paging restarts at page 1 and reloads, so the deleted order
                // disappears from the list.
                pageNo = 1;
                loadOrders();
                break;

            case MSG_ERROR:
                // Falls back to the server-busy text when the message carries no text or only
                // empty text.
                String promptStr = getString(R.string.tip_error_server_busy);
                if (msg.obj != null && !StringUtils.isEmpty(msg.obj.toString())) {
                    promptStr = msg.obj.toString();
                }
                DialogUtils.showMessage(context, promptStr);
                break;

            default:
                super.handleMessage(msg);
                break;
            }

            // 刷新或加载之后,做一些清理的工作
            if (listView.isRefreshing()) {
                // Runs after every message type. It stops the pull indicator whether the load
                // succeeded, failed or led to a reload.
                listView.onRefreshComplete();
            }

            // The loading view is hidden after handling any message, including the deletion
            // success that starts a new load.
            hideLoading();
        }
    };

    private void cancelOrder(final int position) {
        showLoading();
        new Thread(new Runnable() {

            @Override
            public void run() {
                HashMap<String, Object> params = new HashMap<String, Object>();
                params.put("userId", UserManager.getInstance().getUser().getUserId());
                // Sends the order's register_number as regNo, read at the index captured by the
                // long press.
                params.put("regNo", StringUtil.asString(orderList.get(position).get("register_number")));
                WlRequestHelper.request("ACSerOrder", "deleteServiceOrder", cancelListener, TravelUtils.LanguageUtil.getLanguage(), params);
            }
        }).start();
    }

    private WLResponseListener cancelListener = new WLResponseListener() {

        @Override
        public void onSuccess(WLResponse arg0) {
            Logger.log(arg0.getResponseText());
            try {
                JSONObject resp = arg0.getResponseJSON().getJSONObject("resp");
                // On success, the handler resets paging and reloads. Any other code shows the
                // server's msg text.
                if (AppConstants.SUCCESS_CODE.equals(resp.get("code"))) {
                    handler.obtainMessage(MSG_CANCEL_SUCCESS).sendToTarget();
                } else {
                    handler.obtainMessage(MSG_ERROR, resp.getString("msg")).sendToTarget();
                }
            } catch (JSONException e) {
                e.printStackTrace();
                handler.obtainMessage(MSG_ERROR, getString(R.string.tip_error_server_busy)).sendToTarget();
            }
        }

        @Override
        public void onFailure(WLFailResponse arg0) {
            handler.obtainMessage(MSG_ERROR, getString(R.string.tip_error_network)).sendToTarget();
        }
    };

    class OrderAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // Reports zero rows until the first page has been stored.
            return orderList == null ? 0 : orderList.size();
        }

        @Override
        public Object getItem(int position) {
            // Returns the position itself rather than the order map. Callers read orderList
            // directly instead.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            View view;
            // A new row is inflated only when no recycled view is offered. Its text views are
            // cached in a ViewHolder stored as the tag so recycled rows skip the lookups.
            if (convertView == null) {
                holder = new ViewHolder();
                view = View.inflate(context, R.layout.item_service_order_list, null);
                holder.nameView = (TextView) view.findViewById(R.id.name);
                holder.departureCityView = (TextView) view.findViewById(R.id.tv_departure_city);
                holder.arrivalCityView = (TextView) view.findViewById(R.id.tv_arrival_city);
                holder.flightDateView = (TextView) view.findViewById(R.id.tv_flight_date);
                holder.weekdayView = (TextView) view.findViewById(R.id.tv_flight_weekday);
                holder.startTimeView = (TextView) view.findViewById(R.id.tv_flight_start_time);
                holder.arriveTimeView = (TextView) view.findViewById(R.id.tv_flight_arrive_time);

                // 添加大空间图标
                View iconView = View.inflate(context, R.layout.display_service_icon_layout, null);
                ImageView ivServiceIcon = (ImageView) iconView.findViewById(R.id.iv_service_icon);
                ivServiceIcon.setImageResource(R.drawable.icon_checkin_seat);
                LinearLayout ll = (LinearLayout) view.findViewById(R.id.img_parent);
                // The service icon is added only when a row is first inflated, so a recycled row
                // keeps the single icon it already has.
                ll.addView(ivServiceIcon);

                view.setTag(holder);
            } else {
                view = convertView;
                holder = (ViewHolder) view.getTag();
            }

            // Each row is filled from the order map. StringUtil.asString converts each value
            // before it is displayed, and the weekday is derived from departure_date.
            Map<String, Object> order = orderList.get(position);

            // 姓名
            holder.nameView.setText(StringUtil.asString(order.get("passenger_name")));
            // 出发地
            holder.departureCityView.setText(StringUtil.asString(order.get("departure_city")));
            // 目的地
            holder.arrivalCityView.setText(StringUtil.asString(order.get("arrival_city")));
            // 出发日期
            holder.flightDateView.setText(StringUtil.asString(order.get("departure_date")));
            // 星期
            holder.weekdayView.setText(DateUtils.getWeekday(StringUtil.asString(order.get("departure_date")), getResources()));
            // 出发时间
            holder.startTimeView.setText(StringUtil.asString(order.get("departure_time")));
            // 抵达时间
            String arriveTime = StringUtil.asString(order.get("arrival_time"));
            // An empty arrival time shows nothing. Otherwise it is prefixed with a separator, so
            // "10:30" is shown as " - 10:30" after the start time.
            if (StringUtils.isEmpty(arriveTime)) {
                arriveTime = "";
            } else {
                arriveTime = " - " + arriveTime;
            }
            holder.arriveTimeView.setText(arriveTime );

            return view;
        }

        class ViewHolder {
            TextView nameView;
            TextView departureCityView;
            TextView arrivalCityView;
            TextView flightDateView;
            TextView weekdayView;
            TextView startTimeView;
            TextView arriveTimeView;
        }
    }

    /**
     * Stays null until the first MSG_REFRESH, which creates it and attaches it to listView.
     */
    private OrderAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate so the whole creation, including work done by the
        // base class, falls inside the trace.
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int i, KeyEvent keyEvent) {
        NBSActionInstrumentation.onKeyDownAction(i, this.getClass().getName());
        return super.onKeyDown(i, keyEvent);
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

    @Override
    protected void initOther() {
        // Page name used by BaseActivity for this screen.
        pageName = "值机大空间订单列表";
    }
}
