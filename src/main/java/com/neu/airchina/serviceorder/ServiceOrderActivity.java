/*
 * Shows the signed-in user's service orders in a pull-to-refresh list with two tabs: one requests
 * orders with status "1" and the other with status "2". Each tab keeps its own cached list, its
 * next page number and its last filter, so switching tabs shows the cached rows and only loads
 * when the list is empty. loadOrders sends the request, and the callbacks add the returned page to
 * the right list and post a message. dispatchMessage handles that message and binds the checked
 * tab's list to the shared OrderAdapter. Long-pressing an order may delete it through deleteOrder,
 * and tapping one opens the service handling screen with the order's details.
 */
package com.neu.airchina.serviceorder;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.Html;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.neu.airchina.activity.BaseButterknifeActivity;
import com.neu.airchina.adapter.BaseListAdapter;
import com.neu.airchina.common.DialogUtils;
import com.neu.airchina.common.JsonUtils;
import com.neu.airchina.common.AppConstants;
import com.neu.airchina.common.DateUtils;
import com.neu.airchina.common.PullRefreshUtil;
import com.neu.airchina.common.StringUtil;
import com.neu.airchina.common.StringUtils;
import com.neu.airchina.common.ToastUtil;
import com.neu.airchina.common.UserManager;
import com.neu.airchina.common.WlRequestHelper;
import com.neu.airchina.common.config.AppConfig;
import com.neu.airchina.common.SafeClick.SafeClickListener;
import com.neu.airchina.database.AirportManager;
import com.neu.talrarix.model.ServiceOrderList;
import com.neu.talrarix.model.ServiceOrderStateList;
import com.neu.talrarix.model.UserInfo;
import com.neu.airchina.servicemanage.ServiceHandleActivity;
import com.zalnolia.talrarix.R;
import com.worklight.wlclient.api.WLFailResponse;
import com.worklight.wlclient.api.WLResponse;
import com.worklight.wlclient.api.WLResponseListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

/**
 * Activity that implements its own tab, refresh and row listeners. The order lists, page counters
 * and filters are fields that the request callbacks change and dispatchMessage reads.
 */
@NBSInstrumented
public class
ServiceOrderActivity extends BaseButterknifeActivity implements
        AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener,
        RadioGroup.OnCheckedChangeListener, PullToRefreshBase.OnRefreshListener2<ListView> {

    public NBSTraceUnit traceUnit;
    /**
     * Checked button picks which tab's list, page counter and filter every load, refresh and
     * delete uses.
     */
    @BindView(R.id.rg_order_list) public RadioGroup rg_order_list;
    /**
     * Set to Mode.BOTH in initViews, so a pull down starts the tab again and a pull up fetches the
     * next page.
     */
    @BindView(R.id.lv_order_list) public PullToRefreshListView lv_service_order_list;
    private OrderAdapter adapter;
    /**
     * Grows one page at a time as loads succeed, and is emptied only by a pull-down refresh or a
     * new filter result on this tab.
     */
    private List<ServiceOrderList> allOrderList = new ArrayList<>();//全部订单
    private List<ServiceOrderList> unfilledOrderList = new ArrayList<>();//未完成订单
    /**
     * Request code for QueryServiceOrderActivity; onActivityResult acts on any RESULT_OK reply
     * that carries "mapInfo".
     */
    private static final int REQUEST_CODE_FILTER = 100;
    /**
     * Message codes handled by dispatchMessage. MSG_ERROR may carry a message string in obj.
     */
    private static final int MSG_ERROR = 0;
    private static final int MSG_LOAD_SUCCESS = 1;
    private static final int MSG_DELETE_SUCCESS = 99;
    /**
     * Index into the checked tab's list of the row awaiting deletion. It is set when a delete is confirmed
     * and read when the delete succeeds.
     */
    private int deletePosition = -1;
    /**
     * One-based page number for each tab's next request. It goes up only after a non-empty page.
     * Example: the first load sends "1", gets rows and sets it to 2, so the next pull up asks for
     * page 2. An empty page leaves it as it is, so a later pull up asks for the same page again.
     */
    private int allPageNum = 1;
    private int unfilledPageNum = 1;
    /**
     * Filter last applied to each tab, reused by later pulls until a pull-down refresh clears it.
     */
    private Map<String, Object> allFilterMap;
    /**
     * Same as allFilterMap, for the "1" status tab.
     */
    private Map<String, Object> unfilledFilterMap;

    @Override protected int getLayoutResId() {
        return R.layout.server_order_list_layout;
    }

    @Override protected int getTitleResId() {
        return -1;
    }

    /**
     * Turns the action bar's right text into the filter button. It does nothing unless the
     * launching intent carries a non-empty REGISTER_TYPE, which is passed on to the filter screen.
     */
    @Override protected View initActionBarView() {
        View view = super.initActionBarView();
        TextView rightView = (TextView) view.findViewById(R.id.tv_right);
        rightView.setText(getString(R.string.screen));
        rightView.setVisibility(View.VISIBLE);
        rightView.setOnClickListener(new SafeClickListener() {
            @Override protected void onSafeClick(View v) {
                if (StringUtils.isEmpty(getIntent()
                        .getStringExtra("REGISTER_TYPE"))){
                    return;
                }
                // The value is passed as "" plus the extra, so the filter screen always gets a
                // String.
                Intent intent = new Intent(context, QueryServiceOrderActivity.class);
                intent.putExtra("REGISTER_TYPE", "" + getIntent()
                        .getStringExtra("REGISTER_TYPE"));
                startActivityForResult(intent, REQUEST_CODE_FILTER);
            }
        });
        return view;
    }

    @Override protected void initData() {
        pageName = "服务订单页面";
    }

    /**
     * Filter reply: the checked tab starts again at page 1 with an empty list and keeps the new
     * filter, then the first page is loaded with that filter.
     */
    @Override protected void onActivityResult(final int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && data.hasExtra("mapInfo")) {
            Map<String, Object> map = (Map<String, Object>) data.getSerializableExtra("mapInfo");
            if (R.id.rb_unfilled_order == (rg_order_list.getCheckedRadioButtonId())) {
                unfilledPageNum = 1;
                unfilledFilterMap = map;
                unfilledOrderList.clear();
                // The adapter is rebound to the emptied list straight away, so old rows vanish
                // while the filtered page loads.
                adapter.setDataList(unfilledOrderList);
            } else {
                allPageNum = 1;
                allFilterMap = map;
                allOrderList.clear();
                adapter.setDataList(allOrderList);
            }
            // Later pulls call loadOrders with a null map, so the tab's stored filter dates and
            // airports apply until a pull-down refresh clears them.
            loadOrders(map, "10");
        }
    }

    /**
     * The adapter must exist before the first loadOrders, because a successful load rebinds it in
     * dispatchMessage. The first load uses the tab that is checked by default.
     */
    @Override protected void initViews() {
        lv_service_order_list.setMode(PullToRefreshBase.Mode.BOTH);
        rg_order_list.setOnCheckedChangeListener(this);
        adapter = new OrderAdapter(this, null);
        lv_service_order_list.setAdapter(adapter);
        loadOrders(null, "10");
        lv_service_order_list.setOnRefreshListener(this);
        lv_service_order_list.setOnItemClickListener(this);
        lv_service_order_list.setOnItemLongClickListener(this);
    }

    /**
     * Called after the check has changed, so loadOrders reads the new tab's status, page and
     * filter. An empty cached list triggers a load, and a non-empty one is just rebound without a
     * request.
     */
    @Override public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        switch (checkedId) {
            case R.id.rb_all_order:
                if (allOrderList.size() == 0) {
                    loadOrders(null, "10");
                } else {
                    adapter.setDataList(allOrderList);
                }
                break;
            case R.id.rb_unfilled_order:
                if (unfilledOrderList.size() == 0) {
                    loadOrders(null, "10");
                } else {
                    adapter.setDataList(unfilledOrderList);
                }
                break;
        }
    }

    /**
     * Pull down throws away the checked tab's rows, page counter and filter, then loads page 1
     * with no filter.
     */
    @Override public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        if (R.id.rb_unfilled_order == (rg_order_list.getCheckedRadioButtonId())) {
            unfilledPageNum = 1;
            unfilledFilterMap = null;
            unfilledOrderList.clear();
            adapter.setDataList(unfilledOrderList);
        } else {
            allPageNum = 1;
            allFilterMap = null;
            allOrderList.clear();
            adapter.setDataList(allOrderList);
        }
        PullRefreshUtil.setPullDownLabel(refreshView, context);
        loadOrders(null, "10");
    }

    /**
     * Pull up keeps the rows and loads the tab's next page. The tab's stored filter still applies,
     * through loadOrders' fallback.
     */
    @Override public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        PullRefreshUtil.setPullUpLabel(refreshView, context);
        loadOrders(null, "10");
    }

    /**
     * Long press deletes only when the first inner order entry has REGISTER_STATUS "3": it asks
     * for confirmation first, and any other status shows a tip. Always returns true, so a normal
     * click never follows a long press.
     */
    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, final int position,
                                   long id) {
        // Read through the list view, which works in its own row positions. That is why the stored
        // delete index is shifted by one below.
        final ServiceOrderList order = (ServiceOrderList) parent.getItemAtPosition(position);
        // Takes element 0 of the inner order array. An empty array consumes the long press
        // silently.
        List<?> innerList = JsonUtils.parseList(order.getARRAY_SERVICEORDERINNER());
        if (innerList.isEmpty()) {
            return true;
        }
        Map<String, Object> stateMap = (Map<String, Object>) innerList.get(0);
        // Without a status there is nothing to check, so the press is used up with no dialog.
        if (stateMap.get("REGISTER_STATUS") == null) {
            return true;
        }
        String REGISTER_STATUS = stateMap.get("REGISTER_STATUS").toString();
        if ("3".equals(REGISTER_STATUS)) {
            DialogUtils.showConfirmDialog(context,
                    getResources().getString(R.string.del_order_tips), new DialogUtils.DialogCallback() {
                        @Override public void onConfirm() {
                            // The delete is started from a task posted with a 300 delay after the
                            // confirm button, not straight from the dialog callback.
                            postDelayedTask(new Runnable() {
                                @Override public void run() {
                                    // The code treats the position as counting one row ahead of
                                    // the data, so subtracting one gives the index in
                                    // the checked tab's list.
                                    deletePosition = position -1;
                                    String REGISTER_NUMBER = order.getREGISTER_NUMBER();
                                    deleteOrder(REGISTER_NUMBER);
                                }
                            }, 300);
                        }
                    });
        } else {
            DialogUtils.showTipDialog(context,
                    getResources().getString(R.string.del_not_order_tips));
        }
        return true;
    }

    /**
     * Opens ServiceHandleActivity for the tapped order. The work is posted with a 400 delay, and
     * the enter and exit instrumentation calls wrap only the posting.
     */
    @Override
    public void onItemClick(final AdapterView<?> parent, View view, final int position, long id) {
        NBSActionInstrumentation.onItemClickEnter(view, position, this);
        postDelayedTask(new Runnable() {
            @Override public void run() {
                ServiceOrderList order = (ServiceOrderList) parent.getItemAtPosition(position);
                String checkType = "";
                String checkRegisterNumber = "";
                // Looks through every inner state entry. If several have REGISTER_TYPE "18", the
                // last one's number wins. With none, CHECK_RT and CHECK_RN are sent as empty
                // strings.
                ArrayList<ServiceOrderStateList> list = ServiceOrderStateList
                        .newInstanceList(order.getARRAY_SERVICEORDERINNER());
                for (ServiceOrderStateList orderStateList : list) {
                    if ("18".equals(orderStateList.getREGISTER_TYPE())) {
                        checkRegisterNumber = StringUtil.nullToEmpty(orderStateList
                                .getREGISTER_NUM());
                        checkType = "18";
                    }
                }
                // Writes this screen's name to the shared AppConfig.fromActivity field before the
                // next screen starts.
                AppConfig.fromActivity = "ServiceOrderActivity";
                Intent intent = new Intent(ServiceOrderActivity.this, ServiceHandleActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("CHECK_RT", checkType);
                bundle.putString("CHECK_RN", checkRegisterNumber);
                // Each text extra goes through nullToEmpty, so the receiver gets "" in place of a
                // missing field.
                bundle.putString("is_inter", StringUtil.nullToEmpty(order.ISINTER));
                bundle.putString("passageName", StringUtil.nullToEmpty(order.getPASSENGER_NAME()));
                bundle.putString("identifyKind", StringUtil.nullToEmpty(order.getIDENTITY_KIND()));
                bundle.putString("departure_airport", StringUtil.nullToEmpty(order.getDEPARTURE_AIRPORT()));
                bundle.putString("flight_num", StringUtil.nullToEmpty(order.getFLIGHT_NO()));
                bundle.putString("arrival_airport", StringUtil.nullToEmpty(order.getARRIVAL_AIRPORT()));
                bundle.putString("ticketNo", StringUtil.nullToEmpty(order.getTICKET_NO()));
                bundle.putString("passengerID", StringUtil.nullToEmpty(order.getIDENTITY_NO()));
                bundle.putString("flight_name", StringUtil.nullToEmpty(order.getPASSENGER_NAME()));
                bundle.putString("start_time", StringUtil.nullToEmpty(order.getDEPARTURE_TIME()));
                bundle.putString("arrive_time", StringUtil.nullToEmpty(order.getARRIVAL_TIME()));
                bundle.putString("flight_date", StringUtil.nullToEmpty(order.getDEPARTURE_DATE()));
                // Weekday text is wrapped in a leading space and parentheses, giving " (" +
                // weekday + ")" for the departure date.
                bundle.putString("flight_week", " (" + DateUtils.getWeekDay(StringUtil.nullToEmpty(order.getDEPARTURE_DATE()), getResources()) + ")");

                bundle.putString("org_terminal", StringUtil.nullToEmpty(order.getORG_TERMINAL()));
                bundle.putString("arrival_airport", StringUtil.nullToEmpty(order.getARRIVAL_AIRPORT()));
                bundle.putString("dst_terminal", StringUtil.nullToEmpty(order.getDST_TERMINAL()));
                bundle.putString("arrive_date", StringUtil.nullToEmpty(order.getARRIVAL_DATE()));
                // The whole order object also travels as a Serializable extra, alongside the
                // separate text fields.
                bundle.putSerializable("serviceOrderInfo", order);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        }, 400);
        NBSActionInstrumentation.onItemClickExit();
    }

    /**
     * Requests one page of orders for the checked tab. numOfPage becomes ORDER_PAGE_SIZE, and
     * every caller passes "10". A null map means the tab's stored filter is used. Results come
     * back through dispatchMessage as MSG_LOAD_SUCCESS or MSG_ERROR.
     */
    private void loadOrders(Map<String, Object> map, String numOfPage) {
        // The loading indicator is shown before the user check. The early return below hides it
        // again and ends the pull animation so the list is not left refreshing.
        showLoading();
        final String registerType = StringUtil.nullToEmpty(getIntent()
                .getStringExtra("REGISTER_TYPE"));
        // The checked tab picks the status sent: "1" for the unfilled tab, otherwise "2". The same
        // value then picks the filter, page counter and target list.
        String REGISTER_STATUS = "2";
        if (R.id.rb_unfilled_order == (rg_order_list.getCheckedRadioButtonId())) {
            REGISTER_STATUS = "1";
        }
        Map<String, String> param = new ConcurrentHashMap<>();
        UserInfo info = UserManager.getInstance().getUserInfo();
        if (info == null) {
            hideLoading();
            lv_service_order_list.onRefreshComplete();
            return;
        }
        param.put("USER_ID", info.getUserId());
        param.put("ORDER_PAGE_SIZE", numOfPage);
        param.put("REGISTER_TYPE", registerType);
        param.put("REGISTER_STATUS", REGISTER_STATUS);
        if (map == null) {
            map = "1".equals(REGISTER_STATUS) ? unfilledFilterMap : allFilterMap;
        }
        // Filter keys become request fields: startDate to BEGIN_DATE, arriveDate to END_DATE,
        // startCityPar to DEPARTURE_AIRPORT and arriveCityPar to ARRIVAL_AIRPORT, with missing
        // entries sent as "". With no filter these fields are left out.
        if (map != null) {
            param.put("BEGIN_DATE", StringUtil.nullToEmpty(map.get("startDate")));
            param.put("END_DATE", StringUtil.nullToEmpty(map.get("arriveDate")));
            param.put("DEPARTURE_AIRPORT", StringUtil.nullToEmpty(map.get("startCityPar")));
            param.put("ARRIVAL_AIRPORT", StringUtil.nullToEmpty(map.get("arriveCityPar")));
        }
        if ("1".equals(REGISTER_STATUS)) {
            param.put("ORDER_PAGE_NUM", "" + unfilledPageNum);
        } else {
            param.put("ORDER_PAGE_NUM", "" + allPageNum);
        }
        // Status captured when the request is made, so the reply goes to the list it was asked for
        // even if the user changes tab before it arrives.
        final String finalRegisterType = REGISTER_STATUS;
        WlRequestHelper.request("ACSerOrder", "qrySerOrders", new WLResponseListener() {
            @Override public void onSuccess(WLResponse wlResponse) {
                JSONObject json = wlResponse.getResponseJSON();
                String statusCode = json.optString("statusCode");
                // A reply counts as success only if the outer statusCode is "200" and resp.code
                // equals AppConstants.CODE_SUCCESS. The page itself is the string inside
                // resp.resp.
                if ("200".equals(statusCode)) {
                    JSONObject resp = json.optJSONObject("resp");
                    String code = resp.optString("code");
                    if (AppConstants.CODE_SUCCESS.equals(code)) {
                        String response = resp.optString("resp");
                        List<ServiceOrderList> list = ServiceOrderList.newInstanceList(response);
                        // An empty or null page sends MSG_LOAD_SUCCESS without touching the page
                        // counter or the list, so the empty-state view can still be updated.
                        if (list != null && list.size() > 0) {
                            if ("1".equals(finalRegisterType)) {
                                unfilledPageNum += 1;
                            } else {
                                allPageNum += 1;
                            }
                            if ("1".equals(finalRegisterType)) {
                                // List.containsAll compares with equals. A page whose items are
                                // all already cached is skipped as a whole, while a partly new
                                // page is added in full.
                                if (!unfilledOrderList.containsAll(list)) {
                                    unfilledOrderList.addAll(list);
                                }
                            } else {
                                if (!allOrderList.containsAll(list)) {
                                    allOrderList.addAll(list);
                                }
                            }
                        }
                        sendEmptyWhat(MSG_LOAD_SUCCESS);
                    } else {
                        String msg = resp.optString("msg");
                        // The server's msg may be empty; dispatchMessage then falls back to the
                        // generic network tip.
                        sendWhatWithObject(MSG_ERROR, msg);
                    }
                } else {
                    sendWhatWithObject(MSG_ERROR,
                            ServiceOrderActivity.this.getString(R.string.tip_error_server_busy));
                }
            }

            @Override public void onFailure(WLFailResponse wlFailResponse) {
                sendWhatWithObject(MSG_ERROR,
                        ServiceOrderActivity.this.getString(R.string.tip_error_server_busy));
            }
        }, "zh-CN", param);
    }

    /**
     * Handles every message from the load and delete callbacks. hideLoading runs first, even for a
     * finishing activity. The list view is then checked, and the pull animation is ended for every
     * message type.
     */
    @Override protected void dispatchMessage(Message msg) {
        hideLoading();
        if (lv_service_order_list == null || isFinishing()) {
            return;
        }
        lv_service_order_list.onRefreshComplete();

        switch (msg.what) {
            case MSG_ERROR:
                String error = (String) msg.obj;
                if (!StringUtils.isEmpty(error)) {
                    ToastUtil.showToast(context, error);
                } else {
                    ToastUtil.showToast(context, getString(R.string.tip_error_network));
                }
                break;
            // Updates the empty-state view and adapter from the tab checked now, which may differ
            // from the tab whose request just finished.
            case MSG_LOAD_SUCCESS:
                if (R.id.rb_unfilled_order == (rg_order_list.getCheckedRadioButtonId())) {
                    if (unfilledOrderList.size() == 0) {
                        findViewById(R.id.have_no_order).setVisibility(View.VISIBLE);
                    } else {
                        findViewById(R.id.have_no_order).setVisibility(View.GONE);
                    }
                    adapter.setDataList(unfilledOrderList);
                } else {
                    if (allOrderList.size() == 0) {
                        findViewById(R.id.have_no_order).setVisibility(View.VISIBLE);
                    } else {
                        findViewById(R.id.have_no_order).setVisibility(View.GONE);
                    }
                    adapter.setDataList(allOrderList);
                }
                break;
            // Removes the row chosen on long press from the checked tab's list, and only when
            // deletePosition is below that list's size.
            case MSG_DELETE_SUCCESS:
                List<ServiceOrderList> deleteList = R.id.rb_unfilled_order == (rg_order_list.getCheckedRadioButtonId()) ? unfilledOrderList : allOrderList;
                if (deletePosition < deleteList.size()) {
                    deleteList.remove(deletePosition);
                    adapter.setDataList(deleteList);
                }
                break;
        }
    }

    /**
     * Row binder shared by both tabs. An order whose service type has no matching case below
     * shows no service icon.
     */
    private class OrderAdapter extends BaseListAdapter<ServiceOrderList> {

        public OrderAdapter(Activity mContext, List<ServiceOrderList> mDatas) {
            super(mContext, mDatas);
        }

        @Override public int getLayoutId() {
            return R.layout.item_pay_package;
        }

        @Override
        public void bindView(ViewHolder holder, List<ServiceOrderList> list, int position) {
            // Fills the passenger, airport names, date, times, service icon and number/status line
            // for one order.
            ServiceOrderList order = list.get(position);
            String REGISTER_STATUS = StringUtil.nullToEmpty(order.REGISTER_STATUS);
            ((TextView) holder.findViewById(R.id.tv_user_name)).setText(StringUtil.nullToEmpty(order.getPASSENGER_NAME()));
            ((TextView) holder.findViewById(R.id.tv_start_end_airport))
                    .setText(AirportManager.getInstance(ServiceOrderActivity.this.context)
                            .getAirportName(StringUtil.nullToEmpty(order
                                    .getDEPARTURE_AIRPORT())) + " - " + AirportManager.getInstance
                            (ServiceOrderActivity.this.context)
                            .getAirportName(StringUtil.nullToEmpty(order.getARRIVAL_AIRPORT())));
            ((TextView) holder.findViewById(R.id.tv_order_date))
                    .setText(DateUtils.formatDate(StringUtil.nullToEmpty(order.getDEPARTURE_DATE()), ServiceOrderActivity.this.context));
            // A positive day count adds a small "+N" after the time range. Example: 08:30 to 07:10
            // with a count of 1 gives "08:30 - 07:10" followed by a small "+1", shown through
            // Html.fromHtml.
            int day = DateUtils.daysBetween(StringUtil.nullToEmpty(order.getDEPARTURE_DATE()), StringUtil
                    .nullToEmpty(order.getARRIVAL_DATE()));
            String startTime = StringUtil.nullToEmpty(order.getDEPARTURE_TIME());
            String endTime = StringUtil.nullToEmpty(order.getARRIVAL_TIME());
            // Times are cut to their first five characters, so "08:30:00" becomes "08:30". Shorter
            // values are shown unchanged.
            if (!StringUtils.isEmpty(startTime) && startTime.length() >= 5) {
                startTime = startTime.substring(0, 5);
            }
            if (!StringUtils.isEmpty(endTime) && endTime.length() >= 5) {
                endTime = endTime.substring(0, 5);
            }
            if (day > 0) {
                String sDay = String.format("%1$s<small>%2$s</small>", StringUtil.nullToEmpty(startTime) + " - " + StringUtil.nullToEmpty(endTime), "+" + day);
                ((TextView) holder.findViewById(R.id.tv_order_time)).setText(Html.fromHtml(sDay));
            } else {
                ((TextView) holder.findViewById(R.id.tv_order_time))
                        .setText(StringUtil.nullToEmpty(startTime) + " - " + StringUtil.nullToEmpty(endTime));
            }
            String REGISTER_TYPE = StringUtil.nullToEmpty(getIntent()
                    .getStringExtra("REGISTER_TYPE"));
            ArrayList<ServiceOrderStateList> list1 = ServiceOrderStateList
                    .newInstanceList(order.getARRAY_SERVICEORDERINNER());
            if (list1 != null && list1.size() != 0) {
                REGISTER_TYPE = list1.get(0).getREGISTER_TYPE();
            }
            // Switch on a String; it would throw if getREGISTER_TYPE returned null for the first
            // inner entry.
            switch (REGISTER_TYPE) {
                case "3":
                    ((ImageView) holder.findViewById(R.id.iv_service_pic))
                            .setImageResource(R.drawable.upgrade_sm);
                    break;
                case "4":
                    ((ImageView) holder.findViewById(R.id.iv_service_pic))
                            .setImageResource(R.drawable.premium_seat_selection);
                    break;
                case "5":
                    ((ImageView) holder.findViewById(R.id.iv_service_pic))
                            .setImageResource(R.drawable.two_class_meals_sm);
                    break;
                case "6":
                    ((ImageView) holder.findViewById(R.id.iv_service_pic))
                            .setImageResource(R.drawable.shuttle_bus_sm);
                    break;
                case "7":
                    ((ImageView) holder.findViewById(R.id.iv_service_pic))
                            .setImageResource(R.drawable.transit_hotel_sm);
                    break;
                case "8":
                    ((ImageView) holder.findViewById(R.id.iv_service_pic))
                            .setImageResource(R.drawable.transit_lounge_sm);
                    break;
                case "14":
                    ((ImageView) holder.findViewById(R.id.iv_service_pic))
                            .setImageResource(R.drawable.package_history);
                    break;
                case "15":
                    ((ImageView) holder.findViewById(R.id.iv_service_pic))
                            .setImageResource(R.drawable.icon_air_transport);
                    break;
                case "18":
                    ((ImageView) holder.findViewById(R.id.iv_service_pic))
                            .setImageResource(R.drawable.icon_checkin_seat);
                    break;
                case "29":
                    ((ImageView) holder.findViewById(R.id.iv_service_pic))
                            .setImageResource(R.drawable.icon_site_selection);
                    break;
                default:
                    ((ImageView) holder.findViewById(R.id.iv_service_pic))
                            .setImageDrawable(null);
                    break;
            }

            // Known statuses show "number | status" with the status coloured through an HTML font
            // tag, and "3" and "13" share the completed text. Any other status shows only the
            // register number. Html.fromHtml renders both forms.
            String statusName = "";
            if ("1".equals(REGISTER_STATUS)) {
                statusName = ServiceOrderActivity.this
                        .getString(R.string.to_be_paid) + "";
                statusName = String.format("%1$s | <font color=\"#0079FF\">%2$s</font>", StringUtil.nullToEmpty(order.getREGISTER_NUMBER()),
                        statusName);
            } else if ("2".equals(REGISTER_STATUS)) {
                statusName = ServiceOrderActivity.this
                        .getString(R.string.have_to_pay) + "";
                statusName = String.format("%1$s | <font color=\"#0079FF\">%2$s</font>", StringUtil.nullToEmpty(order.getREGISTER_NUMBER()),
                        statusName);
            } else if ("4".equals(REGISTER_STATUS)) {
                statusName = ServiceOrderActivity.this
                        .getString(R.string.predetermined_failure) + "";
                statusName = String.format("%1$s | <font color=\"#0079FF\">%2$s</font>", StringUtil.nullToEmpty(order.getREGISTER_NUMBER()),
                        statusName);
            } else if ("5".equals(REGISTER_STATUS)) {
                statusName = ServiceOrderActivity.this.getString(R.string.canceled)
                        + "";
                statusName = String.format("%1$s | <font color=\"#0079FF\">%2$s</font>", StringUtil.nullToEmpty(order.getREGISTER_NUMBER()),
                        statusName);
            } else if ("3".equals(REGISTER_STATUS) || "13" .equals(REGISTER_STATUS)) {
                statusName = ServiceOrderActivity.this
                        .getString(R.string.have_completed) + "";
                statusName = String.format("%1$s | <font color=\"#0079FF\">%2$s</font>", StringUtil.nullToEmpty(order.getREGISTER_NUMBER()),
                        statusName);
            } else if ("12".equals(REGISTER_STATUS)) {
                statusName = ServiceOrderActivity.this.getString(R.string.dealing)
                        + "";
                statusName = String.format("%1$s | <font color=\"#0079FF\">%2$s</font>", StringUtil.nullToEmpty(order.getREGISTER_NUMBER()),
                        statusName);
            } else {
                statusName = StringUtil.nullToEmpty(order.getREGISTER_NUMBER());
            }

            ((TextView) holder.findViewById(R.id.tv_order_number))
                    .setText(Html.fromHtml(statusName));
        }
    }

    /**
     * The lifecycle overrides below wrap each super call in instrumentation hooks and add no
     * screen logic.
     */
    @Override protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override protected void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override protected void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }

    /**
     * ButterKnife click handler: the left action bar button closes the screen, and tv_right opens
     * the filter screen under the same REGISTER_TYPE check as the action bar listener.
     */
    @OnClick({R.id.layout_actionbar_left, R.id.tv_right}) public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.layout_actionbar_left:
                finish();
                break;
            case R.id.tv_right:
                if (StringUtils.isEmpty(getIntent()
                        .getStringExtra("REGISTER_TYPE"))) {
                    break;
                }
                Intent intent = new Intent(context, QueryServiceOrderActivity.class);
                intent.putExtra("REGISTER_TYPE", "" + getIntent()
                        .getStringExtra("REGISTER_TYPE"));
                startActivityForResult(intent, REQUEST_CODE_FILTER);
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * Deletes one order by register number for the signed-in user. Parameters are built on the
     * calling thread, and the request is then sent from a new background thread. The result
     * returns as MSG_DELETE_SUCCESS or an error message. The row is removed only in
     * dispatchMessage, at the deletePosition set before this call.
     */
    private void deleteOrder(String REGISTER_NUMBER) {
        showLoading();
        final Map<String, String> param = new ConcurrentHashMap<>();
        UserInfo info = UserManager.getInstance().getUserInfo();
        // Without a signed-in user the indicator is hidden and nothing is sent, so deletePosition
        // stays set but is never used.
        if (info == null) {
            hideLoading();
            return;
        }
        param.put("regNo", REGISTER_NUMBER);
        param.put("userId", info.getUserId());
        new Thread(new Runnable() {
            @Override public void run() {
                WlRequestHelper.request("ACSerOrder", "deleteServiceOrder", new WLResponseListener() {
                    @Override public void onFailure(WLFailResponse response) {
                        sendEmptyWhat(MSG_ERROR);
                    }

                    @Override public void onSuccess(WLResponse response) {
                        JSONObject json = response.getResponseJSON();
                        int statusCode = json.optInt("statusCode");
                        // Here statusCode is read as an int and compared with 200, and success
                        // again needs resp.code to equal AppConstants.CODE_SUCCESS.
                        if (statusCode == 200) {
                            JSONObject resp = json.optJSONObject("resp");
                            String code = resp.optString("code");
                            if (AppConstants.CODE_SUCCESS.equals(code)) {
                                sendEmptyWhat(MSG_DELETE_SUCCESS);
                            } else {
                                String resultmsg = resp.optString("msg");
                                Message msgs = new Message();
                                // what 0 is MSG_ERROR. An empty server msg leaves obj null, so
                                // dispatchMessage shows the generic network tip.
                                msgs.what = 0;
                                if (!StringUtils.isEmpty(resultmsg)) {
                                    msgs.obj = resultmsg;
                                }
                                sendHandlerMessage(msgs);
                            }
                        } else {
                            sendEmptyWhat(MSG_ERROR);
                        }
                    }
                }, "zh_CN", param);
            }
        }).start();
    }
}
