/*
 * Looks up bookings by a record number and passenger name, lists the orders that come back, and
 * lets the user open an order's details or ask for an error refund. The query button sends the
 * record number, the name and the signed-in user's details to a remote procedure on a worker
 * thread. Its listener posts either the parsed orders or an error text to the handler, which hides
 * the loading indicator and rebuilds the list adapter. Each row is filled from the shared
 * orderList by OrderAdapter. Rows flagged for an error refund show a label that, once confirmed,
 * submits a refund whose result comes back to the same handler.
 */
package com.neu.airchina.order;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.neu.airchina.activity.BaseActivity;
import com.neu.airchina.common.JsonUtils;
import com.neu.airchina.common.WlRequestHelper;
import com.neu.airchina.common.StringUtils;
import com.neu.airchina.common.ToastUtil;
import com.neu.airchina.common.UserManager;
import com.neu.airchina.common.AppConstants;
import com.neu.airchina.common.DialogUtils;
import com.neu.airchina.common.KeyboardUtils;
import com.neu.airchina.database.AirportManager;
import com.neu.airchina.model.AllOrderList;
import com.neu.talrarix.model.UserInfo;
import com.zalnolia.talrarix.R;
import com.worklight.wlclient.api.WLFailResponse;
import com.worklight.wlclient.api.WLResponse;
import com.worklight.wlclient.api.WLResponseListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 订座记录页
 *
 */
@NBSInstrumented
public class OrderDingZuoActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {
    /**
     * Handler message codes. The refund result uses the plain codes 3 (success dialog) and 4
     * (failure toast) instead of named constants.
     */
    private static final int MSG_REFRESH = 2;//刷新页面
    private static final int MSG_ERROR = 1;// 获取数据错误


    private EditText pnrEditText;//订座记录号
    private EditText usernameEditText;//乘客姓名
    private ListView orderListView;//订座记录列表
    public NBSTraceUnit _nbsTraceUnit;
    private final int TRIP_TYPE_MILEAGE = 3;
    private final int TRIP_TYPE_CANCEL = 4;
    //全部订单列表
    private List<AllOrderList.Order> orderList = new ArrayList<AllOrderList.Order>();
    /**
     * Indexed directly by order.orderStatus, so a status must fall in 0..5; any other value throws
     * when a row is bound.
     */
    private int[] orderStatusTexts = {R.string.empty_order
            , R.string.pc_pay
            , R.string.have_to_pay
            , R.string.have_completed
            , R.string.predetermined_failure
            , R.string.canceled};//订单状态
    /**
     * Indexed directly by order.roundTrip, so only 0, 1 and 2 can be shown.
     */
    private int[] tripTypeTexts = {R.string.rb_one_way, R.string.rb_come_go, R.string.string_more_trip};//类型

    /**
     * Created on the thread that builds the activity, so worker-thread callbacks reach the views
     * through it. Every message first hides the loading indicator that the query or refund call
     * showed.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            hideLoading();
            switch (msg.what) {
                // A failed query empties the shown list and falls back to the generic network
                // error when the server sent no text. For example, an onFailure empty message has
                // no obj, so the fallback string is shown.
                case MSG_ERROR: {
                    orderList.clear();
                    String strError = (String) msg.obj;
                    if (StringUtils.isEmpty(strError)) {
                        strError = getResources().getString(R.string.tip_error_network);
                    }
                    ToastUtil.show(context, strError);
                    // A new adapter is set instead of notifying the old one, because the success
                    // path replaces the orderList reference itself.
                    orderListView.setAdapter(new OrderAdapter(orderList));
                    break;
                }
                case MSG_REFRESH:
                    orderListView.setAdapter(new OrderAdapter(orderList));
                    break;
                // Refund accepted: the server's msg text is shown in a dialog.
                case 3:
                    String msg3 = (String) msg.obj;
                    DialogUtils.showMessageDialog(context, msg3);
                    break;
                // Refund rejected or failed: the server text is shown as a toast, or the network
                // error string when it is empty.
                case 4: {
                    String msg4 = (String) msg.obj;
                    if (StringUtils.isEmpty(msg4)) {
                        msg4 = getResources().getString(R.string.tip_error_network);
                    }
                    ToastUtil.show(context, msg4);
                }
                default:
                    break;
            }

        }
    };

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // Expects a custom action bar view that contains the back layout and the title text.
        View viewActionBar = actionBar.getCustomView();
        LinearLayout layoutActionbarLeft = (LinearLayout) viewActionBar.findViewById(R.id.layout_actionbar_left);
        TextView textTitle = (TextView) viewActionBar.findViewById(R.id.tv_actionbar_title);
        textTitle.setText(getResources().getString(R.string.string_order_dingzuo));
        layoutActionbarLeft.setVisibility(View.VISIBLE);
        layoutActionbarLeft.setOnClickListener(this);
    }

    @Override
    protected void initListener() {
        // The layout is inflated here rather than in initView, so the views below exist only after
        // this runs.
        setContentView(R.layout.activity_order_dingzuo);
        tcPageName = "050304";
        pnrEditText = (EditText) findViewById(R.id.et_order_pnr);
        usernameEditText = (EditText) findViewById(R.id.et_order_username);
        findViewById(R.id.btn_order_list_query).setOnClickListener(this);
        orderListView = (ListView) findViewById(R.id.lv_pnr_order_list);
        orderListView.setOnItemClickListener(this);
        findViewById(R.id.btn_order_list_query).setOnClickListener(this);

    }

    @Override
    protected void initOther() {
        pageName = "定做记录购票页";
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.layout_actionbar_left:
                finish();
                break;
            case R.id.btn_order_list_query:
                // The keyboard is hidden before the query so it does not cover the loading
                // indicator or the results.
                KeyboardUtils.hideSoftInput(OrderDingZuoActivity.this);
                queryOrderByPnr();
                break;
            default:
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void onItemClick(final AdapterView<?> parent, View view, final int position, long id) {
        NBSActionInstrumentation.onItemClickEnter(view, position, this);
        /* 点击listView条目 */
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                AllOrderList.Order order = (AllOrderList.Order) parent.getItemAtPosition(position);
                if (order != null) {
                    openOrderDetails(order);
                }
            }
        }, 400);
        NBSActionInstrumentation.onItemClickExit();
    }

    /**
     * 打开订单详情
     */
    private void openOrderDetails(AllOrderList.Order order) {
        // The details screen gets the order's identifying fields plus ticketType "pnr", which
        // marks it as opened from a booking-record lookup.
        Intent intent = new Intent(this, OrderDetailsPaidActivity.class);
        intent.putExtra("roundTrip", order.roundTrip);
        intent.putExtra("orderNumber", order.orderNumber);
        intent.putExtra("printTicketFlag", order.printTicketFlag);
        intent.putExtra("stopFlag", order.stopFlag);
        intent.putExtra("ticketType", "pnr");
        intent.putExtra("orderType", order.orderType);
        startActivity(intent);
    }

    /**
     * Silently does nothing when no user is signed in. Otherwise it needs a non-empty record
     * number and name, and both missing-field checks show the same prompt string.
     */
    public void queryOrderByPnr() {
        UserInfo userInfo = UserManager.getInstance().getUserInfo();
        String strPnr = pnrEditText.getText().toString();
        String strName = usernameEditText.getText().toString();
        if (userInfo == null) {
            return;
        }
        if (StringUtils.isEmpty(strPnr)) {
            ToastUtil.show(context, getResources().getString(R.string.string_input_dingzuo_number));
            return;
        }
        if (StringUtils.isEmpty(strName)) {
            ToastUtil.show(context, getResources().getString(R.string.string_input_dingzuo_number));

            return;
        }

        showLoading();
        // ConcurrentHashMap rejects null values, so every value put here, including the user id
        // and phone, must be non-null or the put throws.
        Map<String, Object> map = new ConcurrentHashMap<>();
        // The record number and the passenger name are both sent upper-cased. For example,
        // "abc123" and "zhang/san" go out as "ABC123" and "ZHANG/SAN".
        map.put("PNR", strPnr.toUpperCase());
        map.put("userId", userInfo.getUserId());
        map.put("contactPhone", userInfo.getPhone());
        map.put("passengerName", strName.toUpperCase());
        map.put("mobileType", "Android");
        map.put("mobileSysVer", AppConstants.MOBILE_SYS_VERSION);
        // The Chinese name is used unless both Chinese parts are empty. For example, a Chinese
        // last name "王" with first name "伟" gives "王伟", and with no Chinese name the English first
        // name comes before the last name.
        if (StringUtils.isEmpty(userInfo.getCNLastName()) && StringUtils.isEmpty(userInfo.getCNFirstName())) {
            map.put("contactUser", userInfo.getFirstName() + userInfo.getLastName());
        } else {
            map.put("contactUser", userInfo.getCNLastName() + userInfo.getCNFirstName());
        }
        // The request runs on a new thread. Its callbacks only touch the UI through the handler,
        // apart from replacing orderList.
        new Thread(new Runnable() {
            @Override
            public void run() {
                WlRequestHelper.request("ACBuyTicket", "pnrPaySubmit", new WLResponseListener() {
                    @Override
                    public void onSuccess(WLResponse wlResponse) {
                        JSONObject jObject = wlResponse.getResponseJSON();
                        String status = jObject.optString("statusCode");
                        // Success needs two levels: a transport statusCode of "200" and then a
                        // resp.code equal to SUCCESS_CODE. Otherwise resp.msg, or a server-busy
                        // text, becomes the error shown.
                        if ("200".equals(status)) {
                            JSONObject jRespObject = jObject.optJSONObject("resp");
                            String code = jRespObject.optString("code");
                            if (AppConstants.SUCCESS_CODE.equals(code)) {
                                // Replaces the list reference with the parsed orderList array
                                // before MSG_REFRESH tells the handler to rebind it.
                                orderList = JsonUtils.parseList(jRespObject.optString("orderList"), AllOrderList.Order.class);
                                handler.sendEmptyMessage(MSG_REFRESH);
                            } else {
                                handler.obtainMessage(MSG_ERROR, jRespObject.optString("msg")).sendToTarget();
                            }
                        } else {
                            handler.obtainMessage(MSG_ERROR, getResources().getString(R.string.tip_error_server_busy)).sendToTarget();
                        }
                    }

                    @Override
                    public void onFailure(WLFailResponse wlFailResponse) {
                        handler.sendEmptyMessage(MSG_ERROR);
                    }
                }, "zh_CN", map);
            }
        }).start();
    }

    /**
     * Shared by both refund endpoints. It turns the reply into handler message 3 or 4 so the
     * outcome is shown on the main thread.
     */
    private class RefundResponseListener implements WLResponseListener {

        @Override
        public void onSuccess(WLResponse wlResponse) {
            try {
                JSONObject jObject = wlResponse.getResponseJSON();
                // getJSONObject and getString throw when resp or code is missing. The catch below
                // turns that into the server-busy toast.
                JSONObject jRespObject = jObject.getJSONObject("resp");
                String code = jRespObject.getString("code");
                if (AppConstants.SUCCESS_CODE.equals(code)) {
                    handler.obtainMessage(3, jRespObject.optString("msg")).sendToTarget();
                } else {
                    handler.obtainMessage(4, jRespObject.optString("msg")).sendToTarget();
                }
            } catch (JSONException e) {
                handler.obtainMessage(4, getResources().getString(R.string.tip_error_server_busy)).sendToTarget();
            }
        }

        @Override
        public void onFailure(WLFailResponse wlFailResponse) {
            // No text is attached, so the handler shows its network error fallback.
            handler.sendEmptyMessage(4);
        }
    }

    /**
     * Backs the order list. A null list passed in keeps the empty default, so getCount returns 0
     * instead of throwing.
     */
    private class OrderAdapter extends BaseAdapter {
        private List<AllOrderList.Order> items = new ArrayList<AllOrderList.Order>();

        public OrderAdapter(List<AllOrderList.Order> items) {
            if (items != null) {
                this.items = items;
            }
        }

        public void setItems(List<AllOrderList.Order> items) {
            if (items != null) {
                this.items = items;
            }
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
            // The row position doubles as the id, since orders carry no numeric key here.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            // Standard view-holder reuse: views are looked up once per inflated row and cached in
            // the tag. Every visible state below must be set on each bind, because recycled rows
            // keep their old values.
            if (convertView == null) {
                convertView = View.inflate(context, R.layout.item_order_list, null);
                viewHolder = new ViewHolder();
                viewHolder.orderNumberText = (TextView) convertView.findViewById(R.id.tv_order_number);
                viewHolder.orderStatusText = (TextView) convertView.findViewById(R.id.tv_order_status);
                viewHolder.orderPriceText = (TextView) convertView.findViewById(R.id.tv_order_price);
                viewHolder.departureCityText = (TextView) convertView.findViewById(R.id.tv_departure_city);
                viewHolder.arrivalCityText = (TextView) convertView.findViewById(R.id.tv_arrival_city);
                viewHolder.roundTripText = (TextView) convertView.findViewById(R.id.tv_round_trip);
                viewHolder.orderDateText = (TextView) convertView.findViewById(R.id.tv_order_date);
                viewHolder.flightComNumberText = (TextView) convertView.findViewById(R.id.tv_flight_com_number);
                viewHolder.flightNameText = (TextView) convertView.findViewById(R.id.tv_flight_name);
                viewHolder.peopleCountText = (TextView) convertView.findViewById(R.id.tv_number_of_people);
                viewHolder.peopleIcon = (ImageView) convertView.findViewById(R.id.iv_number_of_people);
                viewHolder.backgroundLayout = (LinearLayout) convertView.findViewById(R.id.ll_back_ground);
                viewHolder.typeText = (TextView) convertView.findViewById(R.id.tv_type);
                viewHolder.type2Text = (TextView) convertView.findViewById(R.id.tv_type2);
                viewHolder.type3Text = (TextView) convertView.findViewById(R.id.tv_type3);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            final AllOrderList.Order order = items.get(position);

            viewHolder.orderNumberText.setText(order.orderNumber);
            viewHolder.orderStatusText.setText(orderStatusTexts[order.orderStatus]);
            viewHolder.orderPriceText.setText(order.orderPrices);
            String departureCityName = AirportManager.getInstance(context).getCityName(order.departureCity);
            String arrivalCityName = AirportManager.getInstance(context).getCityName(order.arrivalCity);
            viewHolder.departureCityText.setText(departureCityName);
            viewHolder.arrivalCityText.setText(arrivalCityName);
            viewHolder.roundTripText.setText(tripTypeTexts[order.roundTrip]);
            // Keeps only the first ten characters of orderDate. A shorter string throws
            // StringIndexOutOfBoundsException.
            viewHolder.orderDateText.setText(order.orderDate.substring(0, 10));
            viewHolder.flightComNumberText.setText(order.flightCom + order.flightNumber);

            String flightName = AirportManager.getInstance(context).getAirlineName(order.realflightcom);
            viewHolder.flightNameText.setText(flightName);

            // Only an exact countNumber of "1" gets the single-passenger card and the passenger's
            // name. Any other value shows the generic "many people" text.
            if (order.countNumber.equals("1")) {
                viewHolder.backgroundLayout.setBackgroundResource(R.drawable.ic_bg_order_list_one);
                viewHolder.peopleIcon.setImageResource(R.drawable.ic_single);
                // Names made only of ASCII letters are joined with a slash, and "--" placeholders
                // become empty. For example, "ZHANG" and "SAN" give "ZHANG/SAN", "张" and "三" give
                // "张三", and "--" with "SAN" fails the letter test and gives "SAN".
                if (order.lastName.matches("[a-zA-Z]*")) {//判断lastName是否均为大小写字母的组合
                    viewHolder.peopleCountText.setText(("--".equals(order.lastName) ? "" : order.lastName)
                            + "/" + ("--".equals(order.firstName) ? "" : order.firstName));
                } else {
                    viewHolder.peopleCountText.setText(("--".equals(order.lastName) ? "" : order.lastName) + ("--".equals(order.firstName) ? "" : order.firstName));
                }
            } else {
                viewHolder.backgroundLayout.setBackgroundResource(R.drawable.ic_bg_order_list_mor);
                viewHolder.peopleCountText.setText(getString(R.string.many_people));
            }

            // An error value of "1" shows the refund label. The click listener is attached on
            // every bind so a recycled row refunds the order it currently shows.
            if (order.error.equals("1")) {
                viewHolder.type2Text.setVisibility(View.VISIBLE);
                viewHolder.type2Text.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NBSActionInstrumentation.onClickEventEnter(v, this);
                        // The refund is submitted only after the user confirms the dialog.
                        // Cancelling does nothing.
                        DialogUtils.showConfirmDialog(context, getString(R.string.refund_of_error_tv), new DialogUtils.DialogCallback() {
                            @Override
                            public void onConfirm() {
                                submitErrorRefund(order.orderNumber, order.orderType);
                            }
                        });
                        NBSActionInstrumentation.onClickEventExit();
                    }
                });
            } else {
                viewHolder.type2Text.setVisibility(View.GONE);
            }
            // Label visibility depends on exact string matches. typeText shows for printTicketFlag
            // "2", and type3Text shows only for printTicketFlag "1" on orderType "13".
            if (order.printTicketFlag.equals("2")) {
                viewHolder.typeText.setVisibility(View.VISIBLE);
            } else {
                viewHolder.typeText.setVisibility(View.GONE);
            }

            if (order.printTicketFlag.equals("1") && order.orderType.equals("13")) {
                viewHolder.type3Text.setVisibility(View.VISIBLE);
            } else {
                viewHolder.type3Text.setVisibility(View.GONE);
            }

            return convertView;
        }

        /**
         * Holds the child views of one inflated row so getView can skip findViewById on reuse.
         */
        class ViewHolder {
            TextView orderNumberText;//订单号
            TextView orderStatusText;// 订单状态
            TextView orderPriceText;//订单价格
            TextView departureCityText;//出发城市
            TextView arrivalCityText;//到达城市
            TextView roundTripText;//航程类型
            TextView orderDateText;//订单日期
            TextView flightComNumberText;//航空公司二字代码  航班号
            TextView flightNameText;//航班名称
            TextView flightNumberText;//航班号
            TextView peopleCountText;//乘机人数
            ImageView peopleIcon;//乘机人图片
            LinearLayout backgroundLayout;//卡片布局背景
            TextView typeText;//卡片布局标签
            TextView type2Text;//卡片布局标签
            TextView type3Text;//卡片布局标签
        }
    }

    /**
     * 差错退款申请，订单类型为13时走里程差错退款
     */
    private void submitErrorRefund(final String orderNumber, final String orderType) {
        // Returns without feedback when no user is signed in. Otherwise it shows loading and sends
        // the order number as REGISTER_NUMBER with the user id.
        UserInfo userInfo = UserManager.getInstance().getUserInfo();
        if (userInfo == null) {
            return;
        }
        showLoading();
        final HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("REGISTER_NUMBER", orderNumber);//单号
        params.put("user_id", userInfo.getUserId());//id
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Order type "13" goes to the mileage refund procedure and every other type goes
                // to the general error-refund one. Both report through RefundResponseListener, and
                // neither reloads the list afterwards.
                if ("13".equals(orderType)) {
                    WlRequestHelper.request("ACRefund", "mileageErrorRefundSubmit",
                            new RefundResponseListener(),
                            "zh_CN", params);
                } else {
                    WlRequestHelper.request("ACOrder", "errorRefund",
                            new RefundResponseListener(),
                            "zh_CN", params);
                }
            }
        }).start();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate so the base class setup is timed, and the end
        // marker follows it.
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Records the key press for tracing, then keeps the default key handling, including back.
        NBSActionInstrumentation.onKeyDownAction(keyCode,this.getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
        // The begin and end markers surround the super call so the trace covers exactly the base
        // restart work.
        NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onResume() {
        // Same begin/end bracketing for resume.
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onStart() {
        // Reports the screen as started to the application-state monitor before the base start
        // runs.
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
        // Reports the screen as stopped to the monitor, which pairs with the started call in
        // onStart.
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }
}
