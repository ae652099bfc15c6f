/*
 * Shows the signed-in user's orders in two pull-to-refresh lists: an all-orders list driven by a
 * changeable status and date filter, and an unfilled list. When opened with the isUnFinished
 * extra, only the unfilled list is shown. queryOrders builds a paged request and runs it on a new
 * thread. The listener it picks parses the reply and, through messages to the main-thread handler,
 * either replaces a list or appends a page before the adapters are refreshed. Delete and
 * error-refund requests follow the same thread-then-handler path and end by reloading from the
 * first page. Flags such as refreshAllFromStart, loadingPending and the page counters must be set
 * before each query, because the listeners read them when the reply arrives.
 */
package com.neu.airchina.order;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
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
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.neu.airchina.activity.BaseActivity;
import com.neu.airchina.common.DateUtils;
import com.neu.airchina.common.DialogUtils;
import com.neu.airchina.common.EventTracker;
import com.neu.airchina.common.JsonUtils;
import com.neu.airchina.common.UserManager;
import com.neu.airchina.common.ToastUtil;
import com.neu.airchina.common.WlRequestHelper;
import com.neu.airchina.database.AirportManager;
import com.neu.airchina.model.AllOrderList;
import com.neu.talrarix.model.UserInfo;
import com.neu.airchina.travel.TravelUtils;
import com.zalnolia.talrarix.common.widget.textview.MarqueeTextView;
import com.zalnolia.talrarix.R;
import com.worklight.wlclient.api.WLFailResponse;
import com.worklight.wlclient.api.WLResponse;
import com.worklight.wlclient.api.WLResponseListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 订单管理页面：订单列表，分为全部和待支付订单列表
 */
@NBSInstrumented
public class OrderListActivity extends BaseActivity implements AdapterView.OnItemClickListener {
    //订单列表service；
    private static final String SERVICE_ORDER = "ACOrder";
    //订单列表method;
    private static final String METHOD_QUERY_ORDERS = "qryOrders";

    /**
     * Fills the two label tables that getView indexes by number: orderStatus picks one of the six
     * status strings (index 0 to 5) and roundTrip picks one of the three trip-type strings (index
     * 0 to 2).
     */
    public OrderListActivity() {
        statusLabels = new int[]{
                R.string.empty_order,
                R.string.pc_pay,
                R.string.have_to_pay,
                R.string.have_completed,
                R.string.predetermined_failure,
                R.string.canceled};
        tripTypeLabels = new int[]{
                R.string.rb_one_way,
                R.string.rb_come_go,
                R.string.string_more_trip};
    }

    //全部订单
    private PullToRefreshListView allOrderListView;
    /**
     * Backing list for the all-orders tab. The adapter holds this same list object, so a page
     * added with addAll shows after notifyDataSetChanged. A full refresh replaces this reference,
     * so the new list must be handed to the adapter again with setOrders.
     */
    private ArrayList<AllOrderList.Order> allOrders = new ArrayList<AllOrderList.Order>();
    private OrderAdapter allOrderAdapter;
    private View allFooterView;
    private View allOrderContainer;

    private TextView noOrderText;
    private TextView noOrderText2;
    private View emptyOrderLayout;

    private RadioGroup orderTypeGroup;
    private RadioButton allOrderRadio;

    /**
     * Both lists start hidden and are made visible by the tab logic or by MSG_INIT_TAB.
     */
    private PullToRefreshListView unfilledOrderListView;
    private OrderAdapter unfilledOrderAdapter;
    /**
     * Backing list for the unfilled tab, shared with unfilledOrderAdapter in the same way as
     * allOrders. The delete-refresh branch removes a row from it directly by selectedIndex.
     */
    private ArrayList<AllOrderList.Order> unfilledOrders = new ArrayList<AllOrderList.Order>();

    private Resources resources;

    /**
     * Read by the response listeners when a reply arrives: true replaces the list with the reply,
     * false appends the reply as the next page. Every caller sets the matching flag before calling
     * queryOrders.
     */
    private boolean refreshAllFromStart = true;//全部订单是否从第一页刷新
    private boolean refreshUnfilledFromStart = true;//未完成订单是否从第一页刷新

    /**
     * Next page to request on pull-up. A reload sends page "0" and resets the counter to 1, and
     * each non-empty appended page increments it on the main thread. Example: after a reload,
     * pull-up asks for "1"; a non-empty reply moves the counter to 2, so the next pull-up asks for
     * "2". An empty reply leaves it unchanged, so the same page is asked for again.
     */
    private int allPageNo = 1;//全部订单页码
    private int unfilledPageNo = 1;//未完成订单页码
    /**
     * Status sent with all-orders queries. A filter result sets it to "QB1" or to the numeric
     * status. Switching to the unfilled tab after a filter resets it, along with startTime and
     * endTime, to their starting values.
     */
    private String orderStatusFilter = "QB";//订单状态
    /**
     * Set when the filter screen returns a result. The tab listener reads it to restore the
     * unfiltered query when the user leaves the all-orders tab and comes back.
     */
    private boolean filterChanged;//查询变更
    /**
     * Sent as begindate and enddate with all-orders queries. They start as "01" and "02" and are
     * replaced by the startTime and endTime extras of a filter result.
     */
    private String startTime = "01";
    private String endTime = "02";

    private final int REFRESH_ALL_ORDERS = 0;//刷新全部订单列表
    /**
     * REQUEST_FILTER and REQUEST_DELETE_REFRESH are compared with the result code in
     * onActivityResult, not with the request code. REQUEST_ORDER_DETAIL is the request code used
     * when opening the detail screen.
     */
    private final int REQUEST_FILTER = 11;
    private final int REQUEST_ORDER_DETAIL = 20;
    private final int REQUEST_DELETE_REFRESH = 21;

    /**
     * Message codes for the handler. Refresh codes make it hand the newly assigned list to the
     * adapter, while append codes only notify the adapter, because the rows were already added to
     * the shared list.
     */
    private final int MSG_REFRESH_ALL = 0;
    private final int MSG_APPEND_ALL = 10;
    private final int MSG_REFRESH_UNFILLED = 1;
    private final int MSG_APPEND_UNFILLED = 11;
    private final int MSG_NETWORK_ERROR_UNFILLED = 400;
    private final int MSG_NETWORK_ERROR_ALL = 401;
    /**
     * MSG_INIT_TAB is the only message after which the handler leaves the loading indicator up.
     */
    private final int MSG_INIT_TAB = 200;
    private final int MSG_DELETE_SUCCESS = 31;
    private final int MSG_DELETE_FAILED = 32;
    private final int MSG_NETWORK_FAILED = 33;
    private final int MSG_REFRESH_AFTER_DELETE = 41;

    /**
     * Both are written on a response thread and read by the handler. MSG_DELETE_FAILED shows
     * errorMessage and then clears it. MSG_DELETE_SUCCESS falls back to a fixed text when
     * successMessage is empty.
     */
    private String errorMessage = "";
    private String successMessage = "";
    /**
     * Resolved once in onCreate. It is empty when no user info is available and is sent as-is with
     * every query, delete and error refund.
     */
    private String userId = "";
    private int[] statusLabels;//展示状态文字列表

    /**
     * Copied from the ifDropDown field of each successful all-orders reply. The footer with the
     * link to the other order list shows only while this equals "1".
     */
    private String dropDownFlag = "0";
    /**
     * queryOrders shows the loading indicator only while this is true. Both list listeners clear
     * it on any reply, so a pull gesture made afterwards refreshes without the full-screen loading
     * unless a caller sets it again.
     */
    private boolean loadingPending = true;//是否显示loading

    /**
     * Backing-list index of the row last long-clicked or opened, taken as the adapter-view
     * position minus one. The unfilled branch of the delete refresh removes this index.
     */
    public int selectedIndex;


    /**
     * Labels indexed by the order's roundTrip value; filled in the constructor.
     */
    private int[] tripTypeLabels;

    public NBSTraceUnit traceUnit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // userId and openedFromUnfinished are both set before super.onCreate runs, so they already
        // hold their values for any work that call starts.
        NBSTraceEngine.startTracing(this.getClass().getName());
        setContentView(R.layout.layout_activity_order_list);
        UserInfo userInfo = UserManager.getInstance().getUserInfo();
        if (userInfo == null) {
            userId = "";
        } else {
            userId = userInfo.getUserId();
        }
        openedFromUnfinished = getIntent().getBooleanExtra("isUnFinished", false);
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    private boolean openedFromUnfinished;

    @Override
    protected void initView() {
        // Caches Resources for the label helpers and sets up the action bar: the title depends on
        // the entry mode, the left area closes the screen, and the right area opens the order
        // menu.
        resources = getResources();
        View actionBarView = getBaseActionBar().getCustomView();
        if (openedFromUnfinished) {
            ((TextView) actionBarView.findViewById(R.id.tv_actionbar_title)).setText(getString(R.string.pc_pay));
        } else {
            ((TextView) actionBarView.findViewById(R.id.tv_actionbar_title)).setText(getString(R.string.order_management));
        }
        LinearLayout leftLayout = (LinearLayout) actionBarView.findViewById(R.id.layout_actionbar_left);
        leftLayout.setVisibility(View.VISIBLE);
        ImageView actionbarMoreImageView = (ImageView) actionBarView.findViewById(R.id.iv_actionbar_right);
        final LinearLayout actionBarmoreLayout = (LinearLayout) actionBarView.findViewById(R.id.layout_actionbar_right);
        actionBarmoreLayout.setVisibility(View.VISIBLE);
        actionbarMoreImageView.setImageResource(R.drawable.icon_actionbar_more);
        //点击更多tab页弹出popwindow
        actionbarMoreImageView.setVisibility(View.VISIBLE);
        actionBarmoreLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                EventTracker.onEvent(context, "050303");
                showOrderMenu(actionBarmoreLayout);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        leftLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                finish();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    /**
     * 弹出订单popupwindow menu
     */
    private void showOrderMenu(View actionBarmoreLayout) {
        // A focusable window with a background drawable and setOutsideTouchable(true) lets a tap
        // outside the popup dismiss it. The items are wired after the window is shown, and each
        // item dismisses the window after starting its screen.
        View view = View.inflate(this, R.layout.popu_menu_order, null);
        final PopupWindow pw = new PopupWindow(view, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        pw.setFocusable(true);
        pw.setBackgroundDrawable(new BitmapDrawable());
        pw.setOutsideTouchable(true);
        pw.showAsDropDown(actionBarmoreLayout, 0, 0);
        bindMenuActions(view, pw);
    }

    /**
     * 弹出订单popupwindow menu item actions
     *
     * @param view 窗口视图
     * @param pw   窗口
     */
    private void bindMenuActions(View view, final PopupWindow pw) {
        // Two menu items: one opens the filter screen for a result, the other opens
        // OrderDingZuoActivity without waiting for a result.
        TextView tvChoose = (TextView) view.findViewById(R.id.tv_order_choose);
        TextView tvDingzuo = (TextView) view.findViewById(R.id.tv_order_dingzuo);
        tvChoose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                Intent intent = new Intent(OrderListActivity.this, FindOrderActivity.class);
                Calendar calendar = Calendar.getInstance();
                // Builds today's date as year-MM-dd for the filter's end. Calendar.MONTH counts
                // from 0, hence the +1, and padTwoDigits turns month 3 into "03".
                intent.putExtra("end", String.valueOf(calendar.get(Calendar.YEAR)) + "-" + padTwoDigits(calendar.get(Calendar.MONTH) + 1) + "-" + padTwoDigits(calendar.get(Calendar.DAY_OF_MONTH)));
                // The default filter start is 90 days before now. The 1000L makes the product a
                // long: 90*24*60*60 gives 7,776,000, and multiplying by 1000 gives 7,776,000,000
                // ms, which would overflow an int.
                intent.putExtra("start", DateUtils.formatDate(new Date(System.currentTimeMillis() - 90 * 24 * 60 * 60 * 1000L)));
                intent.putExtra("from", OrderListActivity.this.getClass().getSimpleName());
                // The filter screen's answer comes back through onActivityResult, where the result
                // code REQUEST_FILTER applies the chosen status and dates.
                startActivityForResult(intent, 0);
                pw.dismiss();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        tvDingzuo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                startActivity(new Intent(OrderListActivity.this, OrderDingZuoActivity.class));
                pw.dismiss();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @Override
    protected void initListener() {
        // Both lists use Mode.BOTH, so each supports pull-down reload and pull-up paging.
        // MSG_INIT_TAB later decides which list becomes visible.
        allOrderListView = (PullToRefreshListView) findViewById(R.id.lv_all_order_list);
        allOrderListView.setVisibility(View.GONE);
        allOrderListView.setMode(PullToRefreshBase.Mode.BOTH);
        // Only the all-orders list gets the footer linking to the other order list. It stays
        // hidden until a reply sets dropDownFlag to "1".
        allFooterView = LayoutInflater.from(this).inflate(R.layout.footer_order_list, null);
        ((ListView) allOrderListView.getAbsListView()).addFooterView(allFooterView);
        setFooterVisible(false);

        unfilledOrderListView = (PullToRefreshListView) findViewById(R.id.lv_unfilled_order_list);
        unfilledOrderListView.setVisibility(View.GONE);
        unfilledOrderListView.setMode(PullToRefreshBase.Mode.BOTH);

        orderTypeGroup = (RadioGroup) findViewById(R.id.rg_order_list);

        allOrderRadio = (RadioButton) findViewById(R.id.rb_all_order);

        noOrderText = (TextView) findViewById(R.id.no_order);
        noOrderText2 = (TextView) findViewById(R.id.no_order2);

        emptyOrderLayout = findViewById(R.id.ll_order_all_empty);
        allOrderContainer = findViewById(R.id.ll_order_list);

        // The loading shown here is closed by the reply's handler message, because MSG_INIT_TAB
        // leaves it up. Sending a message defers the first query and the tab choice to a later
        // main-thread message instead of running them inside initListener.
        showLoading();
        handler.sendEmptyMessage(MSG_INIT_TAB);

        allOrderListView.setOnItemClickListener(this);
        unfilledOrderListView.setOnItemClickListener(this);
    }

    /**
     * Toggles the footer's inner parent layout instead of removing the footer view, so the footer
     * stays attached to the list and only its content appears or disappears.
     */
    private void setFooterVisible(boolean visible) {
        if (visible) {
            allFooterView.findViewById(R.id.ll_order_footer_parent).setVisibility(View.VISIBLE);
        } else {
            allFooterView.findViewById(R.id.ll_order_footer_parent).setVisibility(View.GONE);
        }
    }

    @Override
    protected void initData() {
        // Sets both lists' pull-down and pull-up labels once, then registers the pull handlers.
        // Each handler sets its replace-or-append flag before querying.
        showRefreshLabels(allOrderListView);
        showLoadMoreLabels(allOrderListView);
        showRefreshLabels(unfilledOrderListView);
        showLoadMoreLabels(unfilledOrderListView);
        allOrderListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                refreshAllFromStart = true;
                showRefreshLabels(refreshView);
                setFooterVisible(false);
                // A reload asks for page "0". queryOrders does not read allPageNo, so resetting
                // the counter to 1 after the call has the same effect as resetting it before.
                queryOrders(userId, startTime, endTime, orderStatusFilter, "0");
                allPageNo = 1;
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                refreshAllFromStart = false;
                showLoadMoreLabels(refreshView);
                // Sends the current page counter; the counter advances only when the reply carries
                // orders.
                queryOrders(userId, startTime, endTime, orderStatusFilter, String.valueOf(allPageNo));
            }

        });

        unfilledOrderListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                refreshUnfilledFromStart = true;
                showRefreshLabels(refreshView);
                // In entry mode the unfilled list queries status "1" with the date range built in
                // MSG_INIT_TAB. Otherwise it uses status "WWC" with the fixed "01"/"02" bounds,
                // and "WWC" is also what routes the reply to the unfilled listener.
                if (openedFromUnfinished) {
                    queryOrders(userId, unfilledBeginDate, unfilledEndDate, "1", "0");
                } else {
                    queryOrders(userId, "01", "02", "WWC", "0");
                }
                unfilledPageNo = 1;
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                refreshUnfilledFromStart = false;
                showLoadMoreLabels(refreshView);
                if (openedFromUnfinished) {
                    queryOrders(userId, unfilledBeginDate, unfilledEndDate, "1", String.valueOf(unfilledPageNo));
                } else {
                    queryOrders(userId, "01", "02", "WWC", String.valueOf(unfilledPageNo));
                }
            }
        });

        orderTypeGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Returns at once in entry mode, so MSG_INIT_TAB can check the unfilled radio
                // button without this handler starting a second query.
                if(openedFromUnfinished){
                    return;//进入待支付，不进行切换
                }
                if (checkedId == R.id.rb_all_order) {//全部订单
                    EventTracker.onEvent(context, "050302");
                    // orderStatusFilter equals "QB" here only when a filter was applied and the
                    // unfilled tab then reset it. In that case the all-orders list reloads
                    // unfiltered from page "0" and filterChanged is cleared. Example: the filter
                    // returns status 3, so the filter becomes "3"; switching to unfilled resets it
                    // to "QB"; switching back reloads with "QB".
                    if (filterChanged && "QB".equals(orderStatusFilter)) {//是不是已经修改完过滤条件
                        loadingPending = true;
                        allPageNo = 1;
                        queryOrders(userId, "01", "02", "QB", "0");
                        filterChanged = false;
                        setFooterVisible(false);
                    }
                    noOrderText.setVisibility(View.GONE);
                    emptyOrderLayout.setVisibility(View.GONE);
                    setFooterVisible(false);
                    refreshAllFromStart = true;
                    // An empty or missing all-orders list is fetched again. Otherwise the cached
                    // rows are shown and the footer follows the last dropDownFlag.
                    if (allOrders == null || allOrders.size() < 1) {
                        loadingPending = true;
                        queryOrders(userId, startTime, endTime, orderStatusFilter, "0");
                        setFooterVisible(false);
                    } else {
                        setFooterVisible("1".equals(dropDownFlag));
                    }
                    allOrderListView.setVisibility(View.VISIBLE);
                    unfilledOrderListView.setVisibility(View.GONE);
                    allOrderContainer.setVisibility(View.GONE);
                } else if (checkedId == R.id.rb_unfilled_order) {//未完成订单
                    EventTracker.onEvent(context, "050301");
                    // A pending filter is dropped when the unfilled tab is chosen, which makes the
                    // next visit to the all-orders tab take the reload branch above.
                    if (filterChanged) {//是不是已经修改完过滤条件
                        orderStatusFilter = "QB";
                        startTime = "01";
                        endTime = "02";
                    }
                    noOrderText.setVisibility(View.GONE);
                    emptyOrderLayout.setVisibility(View.GONE);
                    refreshUnfilledFromStart = true;
                    // Unfilled orders are fetched only while that list is empty or missing; later
                    // visits reuse the cached rows.
                    if (unfilledOrders == null || unfilledOrders.size() < 1) {
                        loadingPending = true;
                        queryOrders(userId, "01", "02", "WWC", "0");
                    }
                    allOrderListView.setVisibility(View.GONE);
                    unfilledOrderListView.setVisibility(View.VISIBLE);
                    allOrderContainer.setVisibility(View.GONE);
                }
            }
        });

        // The empty-state layout and the all-orders footer both open OrderNewListActivity through
        // the same tv_order_list_more id.
        emptyOrderLayout.findViewById(R.id.tv_order_list_more).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                startActivity(new Intent(OrderListActivity.this, OrderNewListActivity.class));
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        allFooterView.findViewById(R.id.tv_order_list_more).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                startActivity(new Intent(OrderListActivity.this, OrderNewListActivity.class));
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        allOrderListView.setOnItemLongClickListener(itemLongClickListener);
        unfilledOrderListView.setOnItemLongClickListener(itemLongClickListener);
    }

    /**
     * Asks for confirmation, then after 300 ms shows loading and sends deleteOrder on a new thread
     * with the pressed row's order number. In the all-orders tab, positions past the adapter count
     * are ignored: with 10 orders, position 10 maps to index 9 and position 11 does nothing. Both
     * return paths give true, which consumes the long press so it does not also fire a click.
     */
    private AdapterView.OnItemLongClickListener itemLongClickListener = new AdapterView.OnItemLongClickListener() {
        @Override
        public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id) {
            if (orderTypeGroup.getCheckedRadioButtonId() == R.id.rb_all_order) {//全部订单
                if (allOrderAdapter != null && position > allOrderAdapter.getCount()) {
                    return true;
                }
            }
            DialogUtils.showConfirm(OrderListActivity.this, getString(R.string.del_order_tips), new DialogUtils.DialogCallback() {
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
                                    // The checked tab is read when the thread runs, so the list
                                    // indexed is the one checked at that moment. Position minus
                                    // one is used as the backing-list index and is kept in
                                    // selectedIndex for the refresh that follows.
                                    int checkedRadioButtonId = orderTypeGroup.getCheckedRadioButtonId();
                                    if (checkedRadioButtonId == R.id.rb_all_order) {
                                        params.put("regNo", allOrders.get(position - 1).orderNumber);
                                        selectedIndex = position - 1;
                                    } else if (checkedRadioButtonId == R.id.rb_unfilled_order) {
                                        params.put("regNo", unfilledOrders.get(position - 1).orderNumber);
                                        selectedIndex = position - 1;
                                    }
                                    // This request sends the language from TravelUtils, while list
                                    // queries and error refunds send zh_CN. The reply goes to
                                    // deleteListener.
                                    WlRequestHelper.request("ACOrder", "deleteOrder", deleteListener, TravelUtils.LanguageUtil.getLanguage(), params);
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
     * Handles replies to the error-refund requests sent by submitErrorRefund. Code "00000000"
     * leads to MSG_DELETE_SUCCESS, which shows an alert and reloads when confirmed. Any other
     * code, or a JSON error, leads to MSG_DELETE_FAILED with the server's msg when present. A
     * transport failure leads to MSG_NETWORK_FAILED.
     */
    private class DeleteOrderListener implements WLResponseListener {

        @Override
        public void onSuccess(final WLResponse response) {
            try {
                JSONObject jsonObject = response.getResponseJSON().getJSONObject("resp");
                String code = jsonObject.getString("code");
                if ("00000000".equals(code)) {
                    // msg is copied only when it is non-empty, so an empty msg leaves
                    // successMessage as it was.
                    if (!TextUtils.isEmpty(jsonObject.getString("msg")))
                        successMessage = jsonObject.getString("msg");
                    handler.sendEmptyMessage(MSG_DELETE_SUCCESS);
                } else {
                    // Both branches send the same message. They differ only in whether a server
                    // text is stored for the toast, and the handler falls back to the server-busy
                    // string when none is stored.
                    if (!TextUtils.isEmpty(jsonObject.getString("msg"))) {
                        errorMessage = jsonObject.getString("msg");
                        handler.sendEmptyMessage(MSG_DELETE_FAILED);
                    } else {
                        handler.sendEmptyMessage(MSG_DELETE_FAILED);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
                handler.sendEmptyMessage(MSG_DELETE_FAILED);
            }
        }

        @Override
        public void onFailure(WLFailResponse arg0) {
            handler.sendEmptyMessage(MSG_NETWORK_FAILED);
        }
    }

    /**
     * Parses delete replies the same way as DeleteOrderListener, but on success it sends
     * MSG_REFRESH_AFTER_DELETE. That message reruns the delete-refresh branch of onActivityResult
     * instead of showing an alert.
     */
    private WLResponseListener deleteListener = new WLResponseListener() {
        @Override
        public void onSuccess(final WLResponse response) {
            try {
                JSONObject jsonObject = response.getResponseJSON().getJSONObject("resp");
                String code = jsonObject.getString("code");
                if ("00000000".equals(code)) {
                    if (!TextUtils.isEmpty(jsonObject.getString("msg")))
                        successMessage = jsonObject.getString("msg");
                    handler.sendEmptyMessage(MSG_REFRESH_AFTER_DELETE);
                } else {
                    if (!TextUtils.isEmpty(jsonObject.getString("msg"))) {
                        errorMessage = jsonObject.getString("msg");
                        handler.sendEmptyMessage(MSG_DELETE_FAILED);
                    } else {
                        handler.sendEmptyMessage(MSG_DELETE_FAILED);
                    }
                }
            } catch (JSONException e) {
                handler.sendEmptyMessage(MSG_DELETE_FAILED);
            }
        }

        @Override
        public void onFailure(WLFailResponse arg0) {
            handler.sendEmptyMessage(MSG_NETWORK_FAILED);
        }
    };


    /**
     * Copies six order fields into extras and opens OrderDetailsPaidActivity for a result, so a
     * result code of REQUEST_DELETE_REFRESH from that screen reloads the lists.
     */
    private void openOrderDetail(AllOrderList.Order order) {
        EventTracker.onEvent(this, "05030001");
        Intent intent = new Intent();
        intent.putExtra("roundTrip", order.roundTrip);
        intent.putExtra("orderNumber", order.orderNumber);
        intent.putExtra("printTicketFlag", order.printTicketFlag);
        intent.putExtra("stopFlag", order.stopFlag);
        intent.putExtra("orderPrices", order.orderPrices);
        intent.putExtra("orderType", order.orderType);
        intent.setClass(this, OrderDetailsPaidActivity.class);
        startActivityForResult(intent, REQUEST_ORDER_DETAIL);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Branches on resultCode alone; requestCode is not compared. Any started screen returning
        // 11 applies a filter, and any screen returning 21 triggers the delete refresh.
        if (resultCode == REQUEST_FILTER) {
            //查询条件变更后
            openedFromUnfinished = false;
            // openedFromUnfinished is cleared before the all-orders radio button is checked. This
            // keeps the tab listener from returning early and takes the screen out of entry mode.
            filterChanged = true;
            // data must be non-null in this branch because its extras are read. Status 0 maps to
            // "QB1"; any other value is sent as its decimal text, so 3 becomes "3".
            int status = data.getIntExtra("orderStatus", 0);
            if (status == 0) {
                orderStatusFilter = "QB1";
            } else {
                orderStatusFilter = String.valueOf(status);
            }
            startTime = data.getStringExtra("startTime");
            endTime = data.getStringExtra("endTime");
            if (!allOrderRadio.isChecked()) {
                allOrderRadio.setChecked(true);
            }
            loadingPending = true;
            refreshAllFromStart = true;
            allPageNo = 1;
            queryOrders(userId, startTime, endTime, orderStatusFilter, "0");
        } else if (resultCode == REQUEST_DELETE_REFRESH) {
            //删除后刷新
            int id = orderTypeGroup.getCheckedRadioButtonId();
            // In the all-orders tab, the all-orders list reloads from page "0" and the unfilled
            // cache is emptied, so the unfilled tab fetches again on its next visit. In the
            // unfilled tab, the row at selectedIndex is removed at once and the adapter refreshed
            // before the reload. Outside entry mode, the all-orders cache is emptied for the same
            // reason.
            refreshAllFromStart = true;
            refreshUnfilledFromStart = true;
            if (id == R.id.rb_all_order) {
                loadingPending = true;
                queryOrders(userId, startTime, endTime, orderStatusFilter, "0");
                allPageNo = 1;
                unfilledOrders.clear();
                unfilledPageNo = 1;
            } else if (id == R.id.rb_unfilled_order) {
                // selectedIndex must still point at the removed order. It is set by the long-click
                // or item click that led to this refresh.
                unfilledOrders.remove(selectedIndex);
                if (unfilledOrderAdapter == null) {
                    unfilledOrderAdapter = new OrderAdapter(unfilledOrders);
                    unfilledOrderListView.setAdapter(unfilledOrderAdapter);
                } else {
                    unfilledOrderAdapter.notifyDataSetChanged();
                }
                if (openedFromUnfinished) {
                    queryOrders(userId, unfilledBeginDate, unfilledEndDate, "1", "0");
                } else {
                    allOrders.clear();
                    allPageNo = 1;
                    queryOrders(userId, "01", "02", "WWC", "0");
                }
                unfilledPageNo = 1;
            }
        }
    }

    @Override
    public void onItemClick(final AdapterView<?> parent, View view, final int position, long id) {
        NBSActionInstrumentation.onItemClickEnter(view, position, this);
        // In the all-orders tab, positions past the adapter count are ignored, as in the
        // long-click handler.
        if (orderTypeGroup.getCheckedRadioButtonId() == R.id.rb_all_order) {//全部订单
            if (allOrderAdapter != null && position > allOrderAdapter.getCount()) {
                NBSActionInstrumentation.onItemClickExit();
                return;
            }
        }
        // The detail screen opens after 400 ms. getItemAtPosition resolves the row, a null result
        // opens nothing, and selectedIndex is only updated when an order was found.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                EventTracker.onEvent(context, "050304");
                final AllOrderList.Order order = (AllOrderList.Order) parent.getItemAtPosition(position);
                if (order != null) {
                    openOrderDetail(order);
                    selectedIndex = position - 1;
                }
            }
        }, 400);
        NBSActionInstrumentation.onItemClickExit();
    }

    /**
     * Shows loading and sends the refund request on a new thread. Order type "13" goes to
     * ACRefund.mileageErrorRefundSubmit and any other type to ACOrder.errorRefund. Both use
     * DeleteOrderListener, so the outcome returns as MSG_DELETE_SUCCESS, MSG_DELETE_FAILED or
     * MSG_NETWORK_FAILED.
     */
    private void submitErrorRefund(String orderNumber, final String orderType) {
        showLoading();
        final Map<String, Object> params = new HashMap<String, Object>();
        params.put("REGISTER_NUMBER", orderNumber);
        params.put("user_id", userId);
        new Thread(new Runnable() {
            @Override
            public void run() {
                if ("13".equals(orderType)) {
                    WlRequestHelper.request("ACRefund", "mileageErrorRefundSubmit", new DeleteOrderListener(), "zh_CN", params);
                } else {
                    WlRequestHelper.request("ACOrder", "errorRefund", new DeleteOrderListener(), "zh_CN", params);
                }

            }
        }).start();
    }

    /**
     * 查询订单列表
     *
     * @param userId      用户id
     * @param startTime   查询开始时间
     * @param endTime     查询结束时间
     * @param queryStatus 订单状态
     * @param pageNo      分页页码
     */
    private void queryOrders(String userId, String startTime, String endTime, String queryStatus, String pageNo) {
        // Loading shows only when loadingPending is set, so callers that want a blocking indicator
        // set it before calling.
        if (loadingPending) {
            showLoading();
        }
        // Every query asks for 10 rows per page with version "2". The page number is the caller's
        // string, and reloads pass "0".
        ConcurrentHashMap<String, Object> params = new ConcurrentHashMap<String, Object>();
        params.put("userid", userId);
        params.put("begindate", startTime);
        params.put("enddate", endTime);
        params.put("orderstatus", queryStatus);
        params.put("pageno", pageNo);
        params.put("pagesize", "10");
        params.put("version", "2");
        // The chosen listener, not the arguments, decides which list the reply fills. Entry mode
        // and status "WWC" go to the unfilled listener; outside entry mode any other status goes
        // to the all-orders listener. queryStatus must not be null, since equals is called on it.
        // Each call starts its own thread, so the two calls after an error refund run
        // concurrently.
        if (openedFromUnfinished) {
            new QueryOrdersThread(unfilledOrdersListener, params).start();
        } else {
            if (queryStatus.equals("WWC")) {
                new QueryOrdersThread(unfilledOrdersListener, params).start();
            } else {
                new QueryOrdersThread(allOrdersListener, params).start();
            }
        }
    }

    /**
     * Set only in MSG_INIT_TAB in entry mode, to a fixed begin date and to today as year-MM-dd.
     * The entry-mode pulls, delete refresh and error-refund reload reuse them.
     */
    private String unfilledBeginDate;
    private String unfilledEndDate;
    //全部订单列表的监听器
    private WLResponseListener allOrdersListener = new WLResponseListener() {
        // Runs on the reply thread. With statusCode "200" it parses resbean into AllOrderList. A
        // reload replaces allOrders and sends MSG_REFRESH_ALL. An append posts a runnable that
        // bumps allPageNo and adds the rows, then sends MSG_APPEND_ALL; both go through the same
        // handler queue in order, so the rows are in the list before the adapter is notified. Any
        // other status, or a failure, sends MSG_NETWORK_ERROR_ALL.
        @Override
        public void onSuccess(final WLResponse response) {
            loadingPending = false;
            JSONObject responseJSON = response.getResponseJSON();
            String code = responseJSON.optString("statusCode");
            if ("200".equals(code)) {
                String resbean = responseJSON.optJSONObject("resp").optString("resbean");
                // ifDropDown is stored on every successful reply, whether it was a reload or an
                // append, and the handler uses it to show or hide the footer.
                dropDownFlag = responseJSON.optJSONObject("resp").optString("ifDropDown");
                AllOrderList allOrdersResp = JsonUtils.fromJson(resbean, AllOrderList.class);
                if (refreshAllFromStart) {
                    allOrders = (ArrayList<AllOrderList.Order>) allOrdersResp.orderList;
                    handler.sendEmptyMessage(MSG_REFRESH_ALL);
                } else {
                    // An empty page posts nothing, so allPageNo stays the same. MSG_APPEND_ALL is
                    // still sent so the pull animation ends.
                    if (allOrdersResp.orderList.size() > 0) {
                        final List<AllOrderList.Order> page = allOrdersResp.orderList;
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                allPageNo++;
                                allOrders.addAll(page);
                            }
                        });
                    }
                    handler.sendEmptyMessage(MSG_APPEND_ALL);
                }
            } else {
                handler.sendEmptyMessage(MSG_NETWORK_ERROR_ALL);
            }
        }

        @Override
        public void onFailure(WLFailResponse arg0) {
            loadingPending = false;
            handler.sendEmptyMessage(MSG_NETWORK_ERROR_ALL);
        }
    };

    /**
     * Carries one prepared parameter map and listener to a background thread. There
     * WlRequestHelper sends ACOrder.qryOrders with zh_CN, and the listener receives the reply.
     */
    private class QueryOrdersThread extends Thread {
        ConcurrentHashMap<String, Object> params;
        WLResponseListener listener;

        public QueryOrdersThread(WLResponseListener listener, ConcurrentHashMap<String, Object> params) {
            this.listener = listener;
            this.params = params;
        }

        @Override
        public void run() {
            WlRequestHelper.request(SERVICE_ORDER, METHOD_QUERY_ORDERS, listener, "zh_CN", params);
        }
    }

    /**
     * Same reload and append flow as the all-orders listener, applied to the unfilled list and its
     * page counter. Fields are read with getString, so a missing statusCode, resp or resbean
     * raises JSONException and ends as MSG_NETWORK_ERROR_UNFILLED. It does not read ifDropDown.
     */
    private WLResponseListener unfilledOrdersListener = new WLResponseListener() {

        @Override
        public void onSuccess(final WLResponse response) {
            loadingPending = false;
            JSONObject resultObject = response.getResponseJSON();
            try {
                String code = resultObject.getString("statusCode");
                if ("200".equals(code)) {
                    JSONObject jsonObject = resultObject.getJSONObject("resp");
                    String resbean = jsonObject.getString("resbean");
                    AllOrderList unpaidOrdersResp = JsonUtils.fromJson(resbean, AllOrderList.class);
                    if (refreshUnfilledFromStart) {
                        unfilledOrders = (ArrayList<AllOrderList.Order>) unpaidOrdersResp.orderList;
                        handler.sendEmptyMessage(MSG_REFRESH_UNFILLED);
                    } else {
                        // As with the all-orders list, an empty page leaves unfilledPageNo
                        // unchanged, and the append message still ends the pull animation.
                        if (unpaidOrdersResp.orderList.size() > 0) {
                            final List<AllOrderList.Order> page = unpaidOrdersResp.orderList;
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    unfilledPageNo++;
                                    unfilledOrders.addAll(page);
                                }
                            });
                        }
                        handler.sendEmptyMessage(MSG_APPEND_UNFILLED);
                    }
                } else {
                    handler.sendEmptyMessage(MSG_NETWORK_ERROR_UNFILLED);
                }
            } catch (JSONException e) {
                handler.sendEmptyMessage(MSG_NETWORK_ERROR_UNFILLED);
            }
        }

        @Override
        public void onFailure(WLFailResponse arg0) {
            loadingPending = false;
            handler.sendEmptyMessage(MSG_NETWORK_ERROR_UNFILLED);
        }
    };

    /**
     * 更新labels
     */
    private void showRefreshLabels(PullToRefreshBase<ListView> refreshView) {
        // Formats the current time with the date_message_format pattern and puts the pull-down
        // strings, plus that time, on the list's loading layout proxy. Pull-down calls this again
        // so the shown time is current.
        String format = resources.getString(R.string.date_message_format);
        String label = new SimpleDateFormat(format).format(new Date(System.currentTimeMillis()));
        d loadingLayoutProxy = (d) refreshView.getLoadingLayoutProxy();
        loadingLayoutProxy.a(getString(R.string.refreshing), 2);
        loadingLayoutProxy.b(getString(R.string.drop_down_refresh), 0);
        loadingLayoutProxy.c(getString(R.string.release_start_refresh), 0);
        loadingLayoutProxy.d(getString(R.string.last_update_time) + label, 0);
    }

    /**
     * 展示更多的提示labels
     */
    private void showLoadMoreLabels(PullToRefreshBase<ListView> refreshView) {
        // Works like showRefreshLabels but uses the loading-more strings and a different set of
        // int arguments. Pull-up calls it again to update the time.
        String format = resources.getString(R.string.date_message_format);
        String label = new SimpleDateFormat(format).format(new Date(System.currentTimeMillis()));
        d loadingLayoutProxy = (d) refreshView.getLoadingLayoutProxy();
        loadingLayoutProxy.a(getString(R.string.now_loading), 3);
        loadingLayoutProxy.b(getString(R.string.pull_more_loading), 1);
        loadingLayoutProxy.c(getString(R.string.release_start_loading2), 1);
        loadingLayoutProxy.d(getString(R.string.finally_loading_time) + label, 1);
    }

    /**
     * 当前日期的年月日数组
     */
    private int[] currentDateParts() {
        // Returns year, month and day in that order. Calendar.MONTH is zero-based, so 1 is added
        // and index 2 becomes 3.
        Calendar calendar = Calendar.getInstance();
        return new int[]{calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH)};
    }

    /**
     * Left-pads values below 10 with a single zero: 7 gives "07", 12 gives "12".
     */
    public static String padTwoDigits(int i) {
        return (i < 10 ? "0" + String.valueOf(i) : String.valueOf(i));
    }

    /**
     * Binds one shared order list to item_order_list rows. A null list passed to the constructor
     * or to setOrders keeps the current list, which is initially empty, so getCount never reads a
     * null list.
     */
    private class OrderAdapter extends BaseAdapter {
        private List<AllOrderList.Order> orders = new ArrayList<AllOrderList.Order>();

        public OrderAdapter(List<AllOrderList.Order> orders) {
            if (orders != null) {
                this.orders = orders;
            }
        }

        public void setOrders(List<AllOrderList.Order> orders) {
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
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Reuses convertView and its tagged holder when one is given, so findViewById runs
            // only for newly inflated rows. Every bind replays the scale animation.
            OrderViewHolder viewHolder;
            if (convertView == null) {
                convertView = View.inflate(context, R.layout.item_order_list, null);
                viewHolder = new OrderViewHolder();
                viewHolder.orderNumberView = (TextView) convertView.findViewById(R.id.tv_order_number);
                viewHolder.orderTypeView = (TextView) convertView.findViewById(R.id.tv_ticket_order_type);
                viewHolder.statusView = (MarqueeTextView) convertView.findViewById(R.id.tv_order_status);
                viewHolder.priceView = (TextView) convertView.findViewById(R.id.tv_order_price);
                viewHolder.departureView = (TextView) convertView.findViewById(R.id.tv_departure_city);
                viewHolder.arrivalView = (TextView) convertView.findViewById(R.id.tv_arrival_city);
                viewHolder.roundTripView = (TextView) convertView.findViewById(R.id.tv_round_trip);
                viewHolder.dateView = (TextView) convertView.findViewById(R.id.tv_order_date);
                viewHolder.flightNumberView = (TextView) convertView.findViewById(R.id.tv_flight_com_number);
                viewHolder.flightNameView = (TextView) convertView.findViewById(R.id.tv_flight_name);
                viewHolder.peopleCountView = (TextView) convertView.findViewById(R.id.tv_number_of_people);
                viewHolder.peopleIcon = (ImageView) convertView.findViewById(R.id.iv_number_of_people);
                viewHolder.backgroundLayout = (LinearLayout) convertView.findViewById(R.id.ll_back_ground);
                viewHolder.typeView = (TextView) convertView.findViewById(R.id.tv_type);
                viewHolder.errorRefundView = (TextView) convertView.findViewById(R.id.tv_type2);
                viewHolder.printTypeView = (TextView) convertView.findViewById(R.id.tv_type3);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (OrderViewHolder) convertView.getTag();
            }
            convertView.startAnimation(AnimationUtils.loadAnimation(context, R.anim.anim_scale_half_one));
            final AllOrderList.Order order = orders.get(position);
            viewHolder.orderNumberView.setText(order.orderNumber);
            //订单状态
            if (statusLabels.length > order.orderStatus) {
                viewHolder.statusView.setText(statusLabels[order.orderStatus]);
            } else {
                viewHolder.statusView.setText("");
            }
            //订单价格
            viewHolder.priceView.setText(order.orderPrices);
            // The order-type badge shows only for order type "27".
            if ("27".equals(order.orderType)) {
                viewHolder.orderTypeView.setVisibility(View.VISIBLE);
            } else {
                viewHolder.orderTypeView.setVisibility(View.GONE);
            }
            viewHolder.priceView.setText(order.orderPrices);

            //航班城市和航班名字格式化
            String departureCity = AirportManager.getInstance(context).getCityName(order.departureCity);
            // City and airline codes are turned into display names through AirportManager.
            String arrivalCity = AirportManager.getInstance(context).getCityName(order.arrivalCity);
            viewHolder.departureView.setText(departureCity);
            viewHolder.arrivalView.setText(arrivalCity);
            // roundTrip indexes tripTypeLabels without a bounds check, so it must be 0, 1 or 2.
            // orderDate must have at least 10 characters for the substring.
            viewHolder.roundTripView.setText(tripTypeLabels[order.roundTrip]);
            viewHolder.dateView.setText(order.orderDate.substring(0, 10));
            viewHolder.flightNumberView.setText(order.flightCom + order.flightNumber);
            String fltName = AirportManager.getInstance(context).getAirlineName(order.realflightcom);
            viewHolder.flightNameView.setText(fltName);
            //旅客人数
            if (order.countNumber.equals("1")) {
                // A countNumber of "1" shows the single-passenger background and name; any other
                // value shows the group background and the many_people text.
                viewHolder.backgroundLayout.setBackgroundResource(R.drawable.ic_bg_order_list_one);
                viewHolder.peopleIcon.setImageResource(R.drawable.ic_single);
                // A lastName made only of ASCII letters, including an empty one, is joined to the
                // first name with a slash, and any other name is joined without one. "--" in
                // either field is shown as empty. Example: "ABC" and "DEF" give "ABC/DEF", and
                // "--" with "DEF" gives "/DEF".
                if (order.lastName.matches("[a-zA-Z]*")) {
                    viewHolder.peopleCountView.setText(("--".equals(order.lastName) ? "" : order.lastName) + "/" + ("--".equals(order.firstName) ? "" : order.firstName));
                } else {
                    viewHolder.peopleCountView.setText(("--".equals(order.lastName) ? "" : order.lastName) + ("--".equals(order.firstName) ? "" : order.firstName));
                }
            } else {
                viewHolder.backgroundLayout.setBackgroundResource(R.drawable.ic_bg_order_list_mor);
                viewHolder.peopleCountView.setText(getString(R.string.many_people));
            }
            // The click listener is set again on every bind, so it captures this row's order even
            // when the view is recycled. Confirming passes that order's number and type to
            // submitErrorRefund.
            if (order.error.equals("1")) {//差错退票
                viewHolder.errorRefundView.setVisibility(View.VISIBLE);
                viewHolder.errorRefundView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NBSActionInstrumentation.onClickEventEnter(v, this);
                        DialogUtils.showConfirm(context, getString(R.string.refund_of_error_tv), new DialogUtils.DialogCallback() {
                            @Override
                            public void onConfirm() {
                                submitErrorRefund(order.orderNumber, order.orderType);
                            }
                        });
                        NBSActionInstrumentation.onClickEventExit();
                    }
                });
            } else {
                viewHolder.errorRefundView.setVisibility(View.GONE);
            }
            // typeView shows for printTicketFlag "2" or "4". printTypeView shows only for
            // printTicketFlag "1" combined with order type "13".
            if (order.printTicketFlag.equals("2") || order.printTicketFlag.equals("4")) {
                viewHolder.typeView.setVisibility(View.VISIBLE);
            } else {
                viewHolder.typeView.setVisibility(View.GONE);
            }
            if (order.printTicketFlag.equals("1") && order.orderType.equals("13")) {
                viewHolder.printTypeView.setVisibility(View.VISIBLE);
            } else {
                viewHolder.printTypeView.setVisibility(View.GONE);
            }
            return convertView;
        }
    }

    /**
     * Cached child views of one row, stored as the row's tag by getView.
     */
    private class OrderViewHolder {
        TextView orderNumberView;
        TextView orderTypeView;
        MarqueeTextView statusView;
        TextView priceView;
        TextView departureView;
        TextView arrivalView;
        TextView roundTripView;
        TextView dateView;
        TextView flightNumberView;
        TextView flightNameView;
        TextView spareView;
        TextView peopleCountView;
        ImageView peopleIcon;
        LinearLayout backgroundLayout;
        TextView typeView;
        TextView errorRefundView;
        TextView printTypeView;
    }

    /**
     * Created while the activity is being constructed, so it runs on that thread, where all list
     * and view updates happen. Reply listeners and delayed tasks reach it through messages and
     * posts. Every case except MSG_INIT_TAB hides the loading indicator at the end.
     */
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            boolean cancelLoading = true;
            switch (msg.what) {
                case MSG_APPEND_UNFILLED:
                    // The rows were already added by the posted runnable, so an existing adapter
                    // only needs notifying. The adapter is created here only if no reload built it
                    // earlier.
                    unfilledOrderListView.onRefreshComplete();
                    if (unfilledOrderAdapter == null) {
                        unfilledOrderAdapter = new OrderAdapter(unfilledOrders);
                        unfilledOrderListView.setAdapter(unfilledOrderAdapter);
                    } else {
                        unfilledOrderAdapter.notifyDataSetChanged();
                    }
                    break;
                case MSG_REFRESH_UNFILLED:
                    unfilledOrderListView.onRefreshComplete();
                    // A reply whose orderList is null leaves unfilledOrders null, and the
                    // server-busy toast is shown instead of touching the adapter.
                    if (unfilledOrders == null) {
                        ToastUtil.show(OrderListActivity.this.context, getString(R.string.tip_error_server_busy));
                    } else {
                        if (unfilledOrderAdapter == null && unfilledOrders != null) {
                            unfilledOrderAdapter = new OrderAdapter(unfilledOrders);
                            unfilledOrderListView.setAdapter(unfilledOrderAdapter);
                        } else if (unfilledOrders != null) {
                            unfilledOrderAdapter.setOrders(unfilledOrders);
                            unfilledOrderAdapter.notifyDataSetChanged();
                        }
                        // An empty unfilled list hides both lists. In entry mode it shows
                        // noOrderText2; otherwise it shows noOrderText with the no_order2 text and
                        // keeps the empty-state layout hidden.
                        if (unfilledOrders.size() == 0) {//待付款订单为空
                            if (openedFromUnfinished) {
                                noOrderText2.setVisibility(View.VISIBLE);
                            } else {
                                noOrderText.setText(R.string.no_order2);
                                noOrderText.setVisibility(View.VISIBLE);
                                emptyOrderLayout.setVisibility(View.GONE);
                            }
                            allOrderListView.setVisibility(View.GONE);
                            unfilledOrderListView.setVisibility(View.GONE);
                        }
                    }
                    break;
                case MSG_REFRESH_ALL:
                    allOrderListView.onRefreshComplete();
                    // A reply whose orderList is null leaves allOrders null and shows the
                    // server-busy toast.
                    if (allOrders == null) {
                        ToastUtil.show(OrderListActivity.this.context, getString(R.string.tip_error_server_busy));
                    } else {
                        if (allOrderAdapter == null && allOrders != null) {
                            allOrderAdapter = new OrderAdapter(allOrders);
                            allOrderListView.setAdapter(allOrderAdapter);
                        } else if (allOrders != null) {
                            allOrderAdapter.setOrders(allOrders);
                            allOrderAdapter.notifyDataSetChanged();
                        }
                        // An empty all-orders list shows the empty-state layout with its link to
                        // the other order list and hides both lists.
                        if (allOrders.size() == 0) {
                            noOrderText.setText(R.string.no_order);
                            noOrderText.setVisibility(View.VISIBLE);
                            emptyOrderLayout.setVisibility(View.VISIBLE);
                            allOrderListView.setVisibility(View.GONE);
                            unfilledOrderListView.setVisibility(View.GONE);
                        } else {
                            setFooterVisible("1".equals(dropDownFlag));
                            // The list is made visible only while the all-orders radio button is
                            // checked, so a reply that arrives after switching tabs does not cover
                            // the unfilled list.
                            if (allOrderRadio.isChecked()) {
                                noOrderText.setVisibility(View.GONE);
                                emptyOrderLayout.setVisibility(View.GONE);
                                allOrderListView.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                    break;
                case MSG_APPEND_ALL:
                    // Rows for this page were added by the runnable posted just before this
                    // message, so notifying the adapter shows them. The footer is then set from
                    // the flag stored with that reply.
                    allOrderListView.onRefreshComplete();
                    if (allOrderAdapter == null) {
                        allOrderAdapter = new OrderAdapter(allOrders);
                        allOrderListView.setAdapter(allOrderAdapter);
                    } else {
                        allOrderAdapter.notifyDataSetChanged();
                    }
                    setFooterVisible("1".equals(dropDownFlag));
                    break;
                case MSG_NETWORK_ERROR_UNFILLED:
                    // Both error cases only stop the pull animation and show the network toast;
                    // the lists keep their current rows.
                    unfilledOrderListView.onRefreshComplete();
                    ToastUtil.show(OrderListActivity.this.context, getString(R.string.tip_error_network));
                    break;
                case MSG_NETWORK_ERROR_ALL:
                    allOrderListView.onRefreshComplete();
                    ToastUtil.show(OrderListActivity.this.context, getString(R.string.tip_error_network));
                    break;
                case MSG_INIT_TAB:
                    // In entry mode, the unfilled button is checked while the tab listener returns
                    // early. The date range is then built and the first status "1" query sent, and
                    // the radio group and all-orders list are hidden. Otherwise the all-orders
                    // list loads with the current filter.
                    if (openedFromUnfinished) {
                        allOrderRadio.setChecked(false);
                        ((RadioButton) findViewById(R.id.rb_unfilled_order)).setChecked(true);
                        int[] currentDate = currentDateParts();
                        // Built from currentDateParts with padding, so month 3 and day 7 end in
                        // "-03-07".
                        unfilledEndDate = (currentDate[0] + "-" + padTwoDigits(currentDate[1]) + "-" + padTwoDigits(currentDate[2]));
                        unfilledBeginDate = "2010-01-01";
                        queryOrders(userId, unfilledBeginDate, unfilledEndDate, "1", "0");
                        unfilledOrderListView.setVisibility(View.VISIBLE);
                        orderTypeGroup.setVisibility(View.GONE);
                        allOrderListView.setVisibility(View.GONE);
                    } else {
                        queryOrders(userId, startTime, endTime, orderStatusFilter, "0");
                        allOrderListView.setVisibility(View.VISIBLE);
                    }
                    // The query just sent is still running, so the loading indicator stays until
                    // its reply message hides it.
                    cancelLoading = false;
                    break;
                case MSG_DELETE_FAILED:
                    // Shows the stored server text, or the server-busy string when none was
                    // stored, then clears it so the next failure does not repeat an old text.
                    if (TextUtils.isEmpty(errorMessage)) {
                        errorMessage = getString(R.string.tip_error_server_busy);
                    }
                    ToastUtil.show(OrderListActivity.this.context, errorMessage);
                    errorMessage = "";
                    break;
                case MSG_NETWORK_FAILED:
                    ToastUtil.show(OrderListActivity.this.context, getString(R.string.tip_error_network));
                    break;
                case MSG_DELETE_SUCCESS:
                    // A fixed text is used when the server gave no message. The reload waits until
                    // the user confirms the alert.
                    if (TextUtils.isEmpty(successMessage)) {
                        successMessage = "申请成功!";
                    }
                    DialogUtils.showAlert(context, successMessage, new DialogUtils.DialogCallback() {
                        @Override
                        public void onConfirm() {
                            // Both refresh flags and both page counters are reset so every reply
                            // replaces its list, and loadingPending makes queryOrders show
                            // loading.
                            refreshAllFromStart = true;
                            refreshUnfilledFromStart = true;
                            loadingPending = true;
                            allPageNo = 1;
                            unfilledPageNo = 1;
                            // Outside the pending-payment entry mode, both lists reload from their
                            // first page: "WWC" feeds the unfilled list and the current filter
                            // ("QB" unless one is set) feeds the all-orders list. In that mode
                            // only the unfilled list reloads.
                            if (openedFromUnfinished) {
                                queryOrders(userId, unfilledBeginDate, unfilledEndDate, "1", "0");
                            } else {
                                queryOrders(userId, "01", "02", "WWC", "0");
                                queryOrders(userId, startTime, endTime, orderStatusFilter, "0");
                            }
                        }
                    });
                    break;
                case MSG_REFRESH_AFTER_DELETE:
                    // Reuses the delete-refresh branch of onActivityResult. Passing null data
                    // works because that branch never reads data.
                    onActivityResult(0, REQUEST_DELETE_REFRESH, null);
                    break;
                default:
                    break;
            }
            if (cancelLoading) {
                hideLoading();
            }
        }

    };

    @Override
    protected void initOther() {
        // Sets the page name fields inherited from BaseActivity for this screen.
        pageName = "订单管理首页";
        tcPageName = "0503";
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // This override and the lifecycle overrides below only wrap the superclass calls with the
        // tracing agent's hooks and add no screen logic.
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
