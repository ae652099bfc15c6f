/*
 * Shows the credit-pay orders of one account as a scrolling list. The account id arrives on the
 * launching intent (see start). initListener sends the list request, and the reply lands on
 * messageHandler, which builds a RecyclerView adapter over the returned rows. Tapping a row opens
 * the bill detail for that order, sending the same account id plus the row's order number. The
 * lifecycle overrides only wrap the base calls in tracing instrumentation.
 */
package com.neu.airchina.wallet.airwallet;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.neu.airchina.activity.BaseActivity;
import com.neu.airchina.common.StringUtil;
import com.neu.airchina.database.AirportManager;
import com.neu.airchina.wallet.api.WalletApi;
import com.zalnolia.talrarix.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

@NBSInstrumented
public class PayCreditOrderListActivity extends BaseActivity implements View.OnClickListener, BaseQuickAdapter.OnItemClickListener{

    /**
     * Codes WalletApi is told to post back to messageHandler. On success msg.obj holds the
     * response body map; on failure it holds message text, which may be empty.
     */
    private final static int MSG_ORDER_LIST_LOADED = 1;
    private final static int MSG_ERROR = 2;

    public NBSTraceUnit nbsTraceUnit;

    @Override
    protected void initView() {
        View view = actionBar.getCustomView();
        TextView tvTitle = (TextView) view.findViewById(R.id.tv_actionbar_title);
        tvTitle.setText(getString(R.string.string_credit_list));

        LinearLayout layoutBack = (LinearLayout) view.findViewById(R.id.layout_actionbar_left);
        layoutBack.setVisibility(View.VISIBLE);
        layoutBack.setOnClickListener(this);
    }

    @Override
    protected void initListener() {
        // The layout has to be set before the reply arrives, because the handler looks up
        // recycleview_only by id.
        setContentView(R.layout.layout_recycleview_only);
        Map<String, Object> params = new ConcurrentHashMap<>();
        params.put("accountId", getIntent().getStringExtra("accountId"));
        params.put("orderNo", "");
        // The answer comes back through messageHandler as a Message whose what is
        // MSG_ORDER_LIST_LOADED or MSG_ERROR.
        WalletApi.queryCreditOrderList(this, messageHandler, params, MSG_ORDER_LIST_LOADED, MSG_ERROR);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initOther() {
        pageName = "信用付订单列表";
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        switch (v.getId()){
            case R.id.layout_actionbar_left:
                // The back arrow simply closes this screen, returning to whatever started it.
                finish();
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * Launch helper. accountId must be set, because both the list query and onItemClick read it
     * back from this intent.
     */
    public static void start(Activity activity, String accountId, String isOpenAutoRefund){
        Intent intent = new Intent(activity, PayCreditOrderListActivity.class);
        intent.putExtra("accountId", accountId);
        intent.putExtra("isOpenAutoRefund", isOpenAutoRefund);
        activity.startActivity(intent);
    }

    /**
     * Runs each WalletApi reply on the main thread so it can touch views directly.
     */
    private Handler messageHandler = new Handler() {
        @SuppressWarnings("unchecked")
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // A reply that arrives after the activity began finishing is dropped, so no views of a
            // closing screen are touched.
            if (isFinishing()) {
                return;
            }

            // The loading indicator is hidden before the switch, so it is cleared for both success
            // and error replies.
            hideLoading();
            switch (msg.what) {
                case MSG_ORDER_LIST_LOADED:
                    Map<String, Object> bodyMap = (Map<String, Object>) msg.obj;
                    // resultInfos is a list of per-order maps, used as-is as the adapter's data.
                    List<Map<String, Object>> resultInfos = (List<Map<String, Object>>) bodyMap.get("resultInfos");
                    // The flag is read once per response and captured by the adapter below, so
                    // every row shows the same repay-status text.
                    String ifSetAutoRepayment = StringUtil.toStr(bodyMap.get("ifSetAutoRepayment"));

                    RecyclerView orderRecyclerView = (RecyclerView) findViewById(R.id.recycleview_only);
                    // A new layout manager and adapter are created on every success reply,
                    // replacing any earlier list.
                    orderRecyclerView.setLayoutManager(new LinearLayoutManager(PayCreditOrderListActivity.this));
                    // The adapter binds each row of item_pay_order from one order map, through
                    // bindOrderItem.
                    BaseQuickAdapter adapter = new BaseQuickAdapter(R.layout.item_pay_order, resultInfos) {
                        @Override
                        protected void convert(BaseViewHolder helper, Object returnData) {
                            bindOrderItem(helper, (Map<String, Object>) returnData);
                        }

                        // Builds the route or product text, colours the status, and fills the
                        // row's text fields from the map's string values.
                        protected void bindOrderItem(BaseViewHolder helper, Map<String, Object> item) {
                            String hotel = "";
                            // Example: subOrderType "1" with tripType "RT" gives the text
                            // "<departure city> - <arrival city>（<round-trip label>）". The codes
                            // are turned into city names by AirportManager, and the brackets are
                            // full-width. Any other subOrderType shows productName instead.
                            if ("1".equals(StringUtil.toStr(item.get("subOrderType")))) {
                                String depart = StringUtil.toStr(item.get("departure"));
                                String arrival = StringUtil.toStr(item.get("arrival"));
                                depart = AirportManager.getInstance(mContext).getCityName(depart);
                                arrival = AirportManager.getInstance(mContext).getCityName(arrival);
                                String tripType = StringUtil.toStr(item.get("tripType"));
                                String tripFlag;
                                // "RT" and "MT" pick their own labels; any other tripType,
                                // including empty, falls back to the one-way label.
                                if ("RT".equals(tripType)) {
                                    tripFlag = getString(R.string.rb_come_go);
                                } else if ("MT".equals(tripType)) {
                                    tripFlag = getString(R.string.string_more_trip);
                                } else {
                                    tripFlag = getString(R.string.rb_one_way);
                                }
                                hotel = depart + " - " + arrival + "（" + tripFlag + "）";
                            } else {
                                hotel = StringUtil.toStr(item.get("productName"));
                            }
                            String createDate = StringUtil.toStr(item.get("createDate"));
                            String orderStatus = StringUtil.toStr(item.get("orderStatus"));
                            String orderStatusDesc = StringUtil.toStr(item.get("orderStatusDesc"));

                            TextView tvOrderStatus = helper.getView(R.id.tv_order_status);
                            View viewRoot = helper.getView(R.id.view_root);
                            // The background is reset on every bind because the "3" branch swaps
                            // in a grey shape. Without the reset, a recycled row could keep that
                            // grey background.
                            viewRoot.setBackgroundResource(R.drawable.bg_line_grey_hight_5dp_bottom);
                            // Status "0" is shown blue, "2" red and "3" grey (grey background as
                            // well). Any other status, including empty, is shown black.
                            if ("0".equals(orderStatus)) {
                                tvOrderStatus.setTextColor(getResources().getColor(R.color.color_blue_224DB3));
                            } else if ("2".equals(orderStatus)) {
                                tvOrderStatus.setTextColor(getResources().getColor(R.color.red_B100E));
                            } else if ("3".equals(orderStatus)) {
                                tvOrderStatus.setTextColor(getResources().getColor(R.color.text_gray));
                                viewRoot.setBackgroundResource(R.drawable.shape_gray_5dp_bottom);
                            } else {
                                tvOrderStatus.setTextColor(getResources().getColor(R.color.black));
                            }
                            tvOrderStatus.setText(orderStatusDesc);
                            // Each setter returns the holder, so the calls chain. The term text
                            // passes currentPeriod then periods, in that order, into the
                            // string_period format.
                            helper.setText(R.id.tv_create_date, createDate).setText(R.id.tv_order_type, StringUtil.toStr(item.get("orderTypeDesc")))
                                    .setText(R.id.tv_term, String.format(getString(R.string.string_period), StringUtil.toStr(item.get("currentPeriod")), StringUtil.toStr(item.get("periods"))))
                                    .setText(R.id.tv_book_money, getString(R.string.string_rmb) + StringUtil.toStr(item.get("amount")))
                                    .setText(R.id.tv_start_end_city, hotel)
                                    .setText(R.id.tv_repay_status, "1".equals(ifSetAutoRepayment) ? getString(R.string.string_set_refunded) : getString(R.string.string_not_set_refund));
                        }
                    };
                    orderRecyclerView.setAdapter(adapter);
                    adapter.setOnItemClickListener(PayCreditOrderListActivity.this);
                    // The empty view is attached to the RecyclerView's parent, so it appears when
                    // resultInfos has no rows.
                    adapter.setEmptyView(R.layout.layout_empty_textview, (ViewGroup) orderRecyclerView.getParent());
                    break;
                case MSG_ERROR:
                    String message = StringUtil.toStr(msg.obj);
                    // A network fault brings no server text; the busy text stands in.
                    Toast.makeText(PayCreditOrderListActivity.this, message.length() == 0 ? getString(R.string.tip_error_server_busy) : message, Toast.LENGTH_SHORT).show();
                    break;
            }
        }
    };

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The item is the same order map that was bound to the row, so its orderNumber is the one
        // the user saw.
        Map<String, Object> selectedItem = (Map<String, Object>) adapter.getItem(position);
        Map<String, Object> params = new HashMap<>();
        params.put("accountId", getIntent().getStringExtra("accountId"));
        params.put("orderNumber", StringUtil.toStr(selectedItem.get("orderNumber")));
        BillDetailActivity.start(this, params);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate, so the base creation runs between the start and
        // end markers.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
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
