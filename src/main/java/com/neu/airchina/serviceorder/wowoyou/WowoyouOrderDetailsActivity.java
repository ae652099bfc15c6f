/*
 * Shows the details of one booking, keyed by the register number passed in the launching intent,
 * and offers pay, cancel, change, comment and confirmation actions for it. initListener inflates
 * the layout, attaches the list adapter, registers for EventBus refresh events and calls
 * loadOrderInfo, which sends the request from a worker thread. The response listener stores the
 * parsed order map and change list in fields, then posts a message code to the main-thread
 * handler. The handler renders the order through showOrderDetails, which also keeps it as
 * orderDetail and tags the action buttons, so onClick and payOrder have order data only after one
 * successful load. onDestroy clears the adapter, and from then on the handler and the pay callback
 * drop late results.
 */
package com.neu.airchina.serviceorder.wowoyou;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.neu.airchina.activity.BaseActivity;
import com.neu.airchina.common.JsonUtils;
import com.neu.airchina.common.StringUtil;
import com.neu.airchina.common.WlRequestHelper;
import com.neu.airchina.common.StringUtils;
import com.neu.airchina.common.SpanUtils;
import com.neu.airchina.common.UserManager;
import com.neu.airchina.common.DialogUtils;
import com.neu.airchina.messagecenter.util.PhoneNumberLinker;
import com.neu.airchina.serviceorder.wowoyou.adapter.WowoyouOrderDetailsAdapter;
import com.neu.talrarix.model.PhoneBean;
import com.neu.talrarix.model.UserInfo;
import com.neu.airchina.model.eventbus.WowoyouRefulshModel;
import com.neu.airchina.ui.TextViewExpandableAnimation;
import com.neu.airchina.ui.customlistview.NoScrollListView;
import com.zalnolia.talrarix.R;
import com.worklight.wlclient.api.WLFailResponse;
import com.worklight.wlclient.api.WLResponse;
import com.worklight.wlclient.api.WLResponseListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * 类描述：我哦呦订单
 */

@NBSInstrumented
public class WowoyouOrderDetailsActivity extends BaseActivity implements View.OnClickListener, WowoyouPage {

    /**
     * Message code telling the handler that the order fields are filled and the screen can be
     * rendered.
     */
    public static final int MSG_REFRESH_DATA = 1;
    /**
     * Cancel result codes, distinct from the literal codes 2, 3 and 4 that the handler also
     * switches on for server messages, request failures and network failures.
     */
    public static final int MSG_CANCEL_SUCCESS = 2352351;
    public static final int MSG_CANCEL_ERROR = 2352352;
    public NBSTraceUnit traceUnit;
    /**
     * Key of the order, read once from the intent extra "registerNumber" and reused when an
     * EventBus refresh reloads the screen.
     */
    private String registerNumber;
    /**
     * Logged-in user, fetched in initListener before the first request because both loadOrderInfo
     * and payOrder send its user id.
     */
    private UserInfo userInfo;
    /**
     * Adapter for the change list; onDestroy sets it to null, and the handler and the pay callback
     * test for that null to ignore results that arrive after the activity is gone.
     */
    private WowoyouOrderDetailsAdapter adapter;

    // UI
    private NoScrollListView orderListView;

    // data
    private Map<String, Object> orderData;
    /**
     * Written on the response callback thread just before MSG_REFRESH_DATA is posted, then read on
     * the main thread by the handler.
     */
    private List<Map<String, Object>> changeList;
    /**
     * Same map as orderData once rendered; null until the first successful load, and every button
     * action reads its order fields from it.
     */
    private Map<String, Object> orderDetail;

    /**
     * Blanks the action bar title and makes its left area visible as a back control that finishes
     * the activity.
     */
    @Override
    protected void initView() {
        View layoutActionBar = actionBar.getCustomView();
        TextView tvActionBarTitle = (TextView) layoutActionBar.findViewById(R.id.tv_actionbar_title);
        tvActionBarTitle.setText("");
        LinearLayout layoutActionBarLeft = (LinearLayout) layoutActionBar.findViewById(R.id.layout_actionbar_left);
        layoutActionBarLeft.setVisibility(View.VISIBLE);
        layoutActionBarLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                WowoyouOrderDetailsActivity.this.finish();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @Override
    protected void initData() {

    }

    /**
     * Order matters here: the layout must be set before any findViewById, and the user must be
     * loaded before the thread started by loadOrderInfo reads the user id. The adapter starts with
     * null data and receives the change list on MSG_REFRESH_DATA.
     */
    @Override
    protected void initListener() {
        setContentView(R.layout.activity_layout_wowoyou_order_details);
        userInfo = UserManager.getInstance().getUserInfo();
        registerNumber = getIntent().getStringExtra("registerNumber");
        orderListView = (NoScrollListView) findViewById(R.id.nlv_wowoyou_order_details);
        adapter = new WowoyouOrderDetailsAdapter(this,null);
        orderListView.setAdapter(adapter);
        // Registering before the first load lets a refresh event reach onOrderStatusChange while
        // the screen is open; onDestroy undoes the registration.
        EventBus.getDefault().register( this);
        loadOrderInfo(registerNumber);
    }

    /**
     * Shows the loading indicator on the calling thread, then builds the parameters and sends the
     * getOrderInfo request off the main thread; the outcome arrives only through
     * orderInfoListener, whose posted handler message ends the loading state.
     */
    private void loadOrderInfo(final String registerNumber) {
        showLoading();
        new Thread() {
            @Override
            public void run() {
                Map<String, Object> params = new HashMap<>();
                params.put("register_number", registerNumber);
                params.put("user_id", userInfo.getUserId());
                // The request carries two parameters, the register number and the user id, and
                // reports back through orderInfoListener.
                WlRequestHelper.request("ACActivity", "getOrderInfo", orderInfoListener, "", params);
            }
        }.start();
    }

    @Override
    protected void initOther() {
        // The base class page name is left blank for this screen.
        pageName = "";
    }


    /**
     * Maps each server outcome onto a handler code: 1 after storing the data, 2 with the server
     * text when the result code is not the success code, 3 when the status is not 200 or parsing
     * throws, and 4 on transport failure.
     */
    private WLResponseListener orderInfoListener = new WLResponseListener() {
        @Override
        public void onSuccess(WLResponse wlResponse) {
            JSONObject sourceData = wlResponse.getResponseJSON();
            try {
                // Any exception in this block, such as a missing resp object or a null changeList
                // array, is swallowed and falls through to message 3.
                if (sourceData.optInt("statusCode") == 200) {
                    JSONObject resp = sourceData.optJSONObject("resp");
                    if ("00000000".equals(resp.optString("code"))) {
                        // Both fields are assigned before the message is sent, so the handler sees
                        // the new data when it renders.
                        orderData = JsonUtils.toMap(resp.optString("dataMap"));
                        changeList = JsonUtils.toMapList(resp.optJSONArray("changeList").toString());
                        handler.obtainMessage(MSG_REFRESH_DATA).sendToTarget();
                    } else {
                        handler.obtainMessage(2, resp.optString("msg")).sendToTarget();
                    }
                    // Returning here skips the generic failure message; only a non-200 status or
                    // an exception reaches it.
                    return;
                }
            } catch (Exception e) {
            }
            handler.obtainMessage(3).sendToTarget();
        }

        @Override
        public void onFailure(WLFailResponse wlFailResponse) {
            // Transport failure maps to code 4, which shows the network timeout text.
            handler.obtainMessage(4).sendToTarget();
        }
    };

    /**
     * Created as a field of the activity, so it is bound to the main looper and every branch runs
     * on the UI thread; each branch ends by hiding the loading indicator.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Once onDestroy has nulled the adapter, queued messages are discarded instead of
            // touching views.
            if (adapter == null) {
                return;
            }
            switch (msg.what) {
                case 4: // network failure
                    DialogUtils.showMessageDialog(context, getString(R.string.rf_net_time_out));
                    hideLoading();
                    break;
                case MSG_REFRESH_DATA:
                    showOrderDetails(orderData);
                    // Change list goes to the adapter after the header fields are filled.
                    adapter.setData(changeList);
                    hideLoading();
                    break;
                case 2: // server message
                    String orderErr = (String) msg.obj;
                    // An empty server message is replaced by the generic failure text so the
                    // dialog is never blank.
                    if (StringUtils.isEmpty(orderErr)) {
                        orderErr = getString(R.string.common_failed_tip);
                    }
                    DialogUtils.showMessageDialog(context, orderErr);
                    hideLoading();
                    break;
                case 3: // request failed
                    DialogUtils.showMessageDialog(context, getString(R.string.common_failed_tip));
                    hideLoading();
                    break;
                case MSG_CANCEL_SUCCESS:
                    // The cancel request succeeded, so the cancel screen opens with the order
                    // currently shown.
                    WowoyouApi.openCancelOrder(WowoyouOrderDetailsActivity.this, orderDetail);
                    hideLoading();
                    break;
                case MSG_CANCEL_ERROR:
                    String cancel = (String) msg.obj;
                    if (StringUtils.isEmpty(cancel)) {
                        cancel = "";
                    }
                    DialogUtils.showMessageDialog(context, cancel);
                    hideLoading();
                    break;
                default:
                    hideLoading();
                    break;
            }
        }
    };

    /**
     * 显示订单详情
     */
    private void showOrderDetails(Map<String, Object> orderInfoData) {
        // Guard tests the orderData field rather than the parameter; the only caller passes that
        // same field, so a null or empty response leaves the details container hidden.
        if (orderData == null || orderData.isEmpty()) {
            return;
        }
        // Keeping the rendered map here is what lets onClick and payOrder act on the order the
        // user sees.
        orderDetail = orderInfoData;
        // Container becomes visible only once data exists; below, the guest names drop every colon
        // and turn each pipe into a space, so "A:|B:" shows as "A B".
        findViewById(R.id.ll_wowoyou_order_details_parent).setVisibility(View.VISIBLE);
        ((TextView) findViewById(R.id.tv_wowoyou_start_time)).setText(StringUtil.valueOf(orderInfoData.get("CHECK_IN")) + "");
        ((TextView) findViewById(R.id.tv_wowoyou_end_time)).setText(StringUtil.valueOf(orderInfoData.get("CHECK_OUT")) + "");
        ((TextView) findViewById(R.id.tv_wowoyou_username)).setText(StringUtil.valueOf(orderInfoData.get("ROOM_USERNAME_LIST"))
                .replaceAll(":", "").replaceAll("\\|", " "));
        ((TextView) findViewById(R.id.tv_wowoyou_phone_num)).setText(StringUtil.valueOf(orderInfoData.get("CONTACT_TEL")));
        ((TextView) findViewById(R.id.tv_wowoyou_special_want)).setText(StringUtil.valueOf(orderInfoData.get("REMARK")));
        ((TextViewExpandableAnimation) findViewById(R.id.tv_expand)).setText(StringUtil.valueOf(orderDetail.get(
                "CANCEL_POLICY")));
        ((TextView) findViewById(R.id.tv_wowoyou_confrim_num)).setText(StringUtil.valueOf(orderInfoData.get("CONFIRM_CODE")));
        ((TextView) findViewById(R.id.tv_wowoyou_order_amount)).setText(StringUtil.valueOf(orderInfoData.get("TOTAL_MONEY")) + "");
        ((TextView) findViewById(R.id.tv_wowoyou_hotel_name)).setText(StringUtil.valueOf(orderInfoData.get("HOTEL_NAME")));
        ((TextView) findViewById(R.id.tv_wowoyou_hotel_desc)).setText(Html.fromHtml(String.format(getString(R.string.string_room_desc1)
                , StringUtil.valueOf(orderInfoData.get("ROOM_NAME"))
                , StringUtil.valueOf(orderInfoData.get("ROOM_COUNT"))
                , StringUtil.valueOf(orderInfoData.get("STAY_DAYS")))));

        ((TextView) findViewById(R.id.tv_wowoyou_regist_num)).setText(StringUtil.valueOf(orderInfoData.get("REGISTER_NUMBER")));
        //电话设置
                ArrayList<PhoneBean> list = new ArrayList<>();
                // Hotline text for the help line; the link span starts at the first "40" in the
                // string and runs to its end, so it covers the number on the second line.
                final String text = "如有疑问请联系 “蜗蜗游” 24小时热线 \n400-800-2920";
                PhoneBean itemPhone = new PhoneBean();
                itemPhone.content = "";
                itemPhone.start = text.indexOf("40");
                itemPhone.end = text.length();
                list.add(itemPhone);
                // Turns the marked span of the text into a clickable phone number in the hint
                // view.
                PhoneNumberLinker.linkPhoneNumbers(this, (TextView) findViewById(
                        R.id.tv_wowoyou_order_details_phone), text, list);

        //订单状态
        int status = StringUtils.toInt(StringUtil.valueOf(orderInfoData.get("ORDER_STATUS")));
        // Trip icon shows, and takes clicks, only for statuses WowoyouApi accepts; its click opens
        // the confirmation-time alert in onClick. The same status number then picks the status
        // label by index.
        View tripView = findViewById(R.id.iv_wowoyou_order_trip);
        if (WowoyouApi.isTripIconVisible(status)) {
            tripView.setVisibility(View.VISIBLE);
            tripView.setOnClickListener(this);
        } else {
            tripView.setVisibility(View.GONE);
        }
        ((TextView) findViewById(R.id.tv_wowoyou_order_status)).setText(statusTexts[status]);
        //支付提示时间
        String registerStatus = StringUtil.valueOf(orderInfoData.get("REGISTER_STATUS"));
        // Payment deadline line appears only when the booking is waiting for payment and a
        // deadline value exists; in every other case it is hidden.
        if (WowoyouApi.isWaitingPay(registerStatus)) {
            String payDateLimit = StringUtil.valueOf(orderInfoData.get("PAY_DATE_LIMIT"));
            if (!StringUtils.isEmpty(payDateLimit)) {
                findViewById(R.id.tv_wowoyou_time_limte).setVisibility(View.VISIBLE);
                ((TextView) findViewById(R.id.tv_wowoyou_time_limte)).setText(Html.fromHtml(String.format(getString(R.string.string_wowoyou_time_limte), payDateLimit)));
            } else {
                findViewById(R.id.tv_wowoyou_time_limte).setVisibility(View.GONE);
            }
        } else {
            findViewById(R.id.tv_wowoyou_time_limte).setVisibility(View.GONE);
        }
        // action button setting
        findViewById(R.id.ll_wowoyou_order_details_pay).setVisibility(View.GONE);
        findViewById(R.id.ll_wowoyou_order_details_update).setVisibility(View.GONE);
        findViewById(R.id.tv_wowoyou_order_details_hint).setVisibility(View.GONE);
        String confirmFlag = StringUtil.valueOf(orderInfoData.get("confirm_flag"));
        String changeFlag = StringUtil.valueOf(orderInfoData.get("change_flag"));
        String isComment = StringUtil.valueOf(orderInfoData.get("is_comment"));
        // Mode 1 shows a single button and mode 2 a pair; any other value leaves both rows hidden.
        // The tag set on each button is the string onClick switches on.
        int buttonStatus = WowoyouApi.getButtonMode(registerStatus, changeFlag, confirmFlag, isComment);
        if (1 == buttonStatus) {
            Button payBtn = (Button) findViewById(R.id.btn_wowoyou_order_details_pay);
            findViewById(R.id.ll_wowoyou_order_details_pay).setVisibility(View.VISIBLE);
            // Payment comes first among the single-button actions; only when no payment is needed
            // are confirmation, change, comment and view-comment tried, in that order.
            if (WowoyouApi.needPay(registerStatus)) {
                findViewById(R.id.tv_wowoyou_order_details_hint).setVisibility(View.VISIBLE);
                payBtn.setText("");
                payBtn.setTag(buttonTags[0]);
            } else {
                if (WowoyouApi.canViewConfirmation(confirmFlag)) {
                    payBtn.setText("查看预约确认单");
                    payBtn.setTag(buttonTags[1]);
                } else if (WowoyouApi.canChange(changeFlag)) {
                    payBtn.setText("");
                    payBtn.setTag(buttonTags[2]);
                } else if (WowoyouApi.canComment(registerStatus, isComment)) {
                    payBtn.setText("");
                    payBtn.setTag(buttonTags[3]);
                } else if (WowoyouApi.canViewComment(registerStatus,isComment)){
                    payBtn.setText("");
                    payBtn.setTag(buttonTags[4]);
                }
            }
            // Listener is attached in every mode-1 case, even when no branch above set a tag;
            // onClick returns early on an empty tag.
            payBtn.setOnClickListener(this);
        } else if (2 == buttonStatus) {
            // Left button carries change, comment or view-comment in that priority, while the
            // right button always opens the confirmation.
            findViewById(R.id.ll_wowoyou_order_details_update).setVisibility(View.VISIBLE);
            Button btnLeft = (Button) findViewById(R.id.btn_wowoyou_order_details_left);
            Button btnRight = (Button) findViewById(R.id.btn_wowoyou_order_details_right);
            if (WowoyouApi.canChange(changeFlag)) {
                btnLeft.setText("");
                btnLeft.setTag(buttonTags[2]);
            } else if (WowoyouApi.canComment(registerStatus, isComment)) {
                btnLeft.setText("");
                btnLeft.setTag(buttonTags[3]);

            } else if (WowoyouApi.canViewComment(registerStatus, isComment)) {
                btnLeft.setText("");
                btnLeft.setTag(buttonTags[4]);
            }
            btnRight.setText("查看预约确认单");
            btnRight.setTag(buttonTags[1]);

            btnLeft.setOnClickListener(this);
            btnRight.setOnClickListener(this);
        }

        // Cancel entry is clickable only when the cancel flag allows it; its tag is set either
        // way, since onClick dispatches on the tag.
        String cancelFlag = StringUtil.valueOf(orderInfoData.get("cancel_flag"));
        if (WowoyouApi.canCancel(cancelFlag)) {
            findViewById(R.id.tv_wowoyou_order_details_cancel).setVisibility(View.VISIBLE);
            findViewById(R.id.tv_wowoyou_order_details_cancel).setOnClickListener(this);
        } else {
            findViewById(R.id.tv_wowoyou_order_details_cancel).setVisibility(View.GONE);
        }
        findViewById(R.id.tv_wowoyou_order_details_cancel).setTag("cancel");
    }

    /**
     * All tagged views share one route: the view id selects the group, then the tag string picks
     * the action. Each exit path calls onClickEventExit so the instrumentation enter and exit
     * calls stay paired.
     */
    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        String tag;
        switch (v.getId()) {
            case R.id.tv_wowoyou_order_details_cancel:
            case R.id.btn_wowoyou_order_details_left:
            case R.id.btn_wowoyou_order_details_right:
            case R.id.btn_wowoyou_order_details_pay:
                tag = (String) v.getTag();
                // A view without a tag does nothing.
                if (StringUtils.isEmpty(tag)) {
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                switch (tag) {
                    case "pay":
                        payOrder();
                        break;
                    case "confirm_flag":
                        WowoyouApi.openConfirmation(this, orderDetail);
                        break;
                    case "change_flag":
                        WowoyouApi.openChange(this, orderDetail);
                        break;
                    case "is_comment":
                        WowoyouApi.openComment(this, orderDetail, 1);
                        break;
                    case "show_comment":
                        // Comment details are opened by register number alone, while the other
                        // actions receive the whole order map.
                        WowoyouApi.openCommentDetails(this, StringUtil.valueOf(orderDetail.get("REGISTER_NUMBER")));
                        break;
                    case "cancel":
                        // 订单取消入口
                        if (StringUtils.toInt(StringUtil.valueOf(orderDetail.get("REGISTER_STATUS"))) != 0
                                && 1 != StringUtils.toInt(StringUtil.valueOf(orderDetail.get("REGISTER_STATUS")))) {
                            // For a register status other than 0 and 1, for example 2, the server
                            // cancel request is sent first and the cancel screen opens only after
                            // MSG_CANCEL_SUCCESS reaches the handler; the order number and total
                            // amount go with the request.
                            WowoyouApi.cancelOrder(StringUtil.valueOf(orderDetail.get("REGISTER_NUMBER")),
                                    StringUtil.valueOf(orderDetail.get("ORDER_NO")), "", "", StringUtil.valueOf(orderDetail.get("TOTAL_MONEY")), "", new WLResponseListener() {
                                        @Override
                                        public void onSuccess(WLResponse wlResponse) {
                                            JSONObject sourceData = wlResponse.getResponseJSON();
                                            try {
                                                if (sourceData.optInt("statusCode") == 200) {
                                                    JSONObject resp = sourceData.optJSONObject("resp");
                                                    // A result code of 00000000 and an empty result code
                                                    // both count as success; any other code shows the
                                                    // server message through MSG_CANCEL_ERROR.
                                                    if ("00000000".equals(resp.optString("code"))) {
                                                        handler.obtainMessage(MSG_CANCEL_SUCCESS).sendToTarget();
                                                    } else if ("".equals(resp.optString("code"))) {
                                                        handler.obtainMessage(MSG_CANCEL_SUCCESS, resp.optString("msg")).sendToTarget();
                                                    } else {
                                                        handler.obtainMessage(MSG_CANCEL_ERROR, resp.optString("msg")).sendToTarget();
                                                    }
                                                    return;
                                                }
                                            } catch (Exception e) {
                                            }
                                            // Non-200 status or a parsing exception falls back to
                                            // the generic failure dialog.
                                            handler.obtainMessage(3).sendToTarget();
                                        }

                                        @Override
                                        public void onFailure(WLFailResponse wlFailResponse) {
                                            // Transport failure shows the network timeout text
                                            // through code 4.
                                            handler.obtainMessage(4).sendToTarget();
                                        }
                                    });
                        } else {
                            // For register status 0 or 1 no server call is made and the cancel
                            // screen opens at once.
                            WowoyouApi.openCancelOrder(this, orderDetail);
                        }
                        break;
                    default:

                        break;
                }
                break;
            // Alert text depends on whether the order status counts as cancelled.
            case R.id.iv_wowoyou_order_trip:
                // check time
                int status = StringUtils.toInt(StringUtil.valueOf(orderDetail.get("ORDER_STATUS")));
                if (WowoyouApi.isCancelStatus(status)) {
                    DialogUtils.showTitledAlert(context, "", "");
                } else {
                    DialogUtils.showTitledAlert(context, "如您在工作日期间（08:00-21:00）下单，国内酒店在两个小时内确认，国际酒店在6小时内确认，如您在非工作时间或节假日下单，国内酒店在6小时确认，国际酒店在24小时内确认。", "二次确认时长说明");
                }
                break;
            default:
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * 支付订单
     */
    private void payOrder() {
        // Sends the order fields with the user id to the pay request; the indicator stays up until
        // one of the posted runnables or a failure message hides it.
        showLoading();
        WowoyouApi.requestPay(userInfo.getUserId(), StringUtil.valueOf(orderDetail.get("REGISTER_NUMBER")),
                StringUtil.valueOf(orderDetail.get("TOTAL_MONEY")), StringUtil.valueOf(orderDetail.get("ORDER_NO")),
                StringUtil.valueOf(orderDetail.get("CITY_ID")), StringUtil.valueOf(orderDetail.get("HOTEL_ID")),
                StringUtil.valueOf(orderDetail.get("HOTEL_NAME")), StringUtil.valueOf(orderDetail.get("CHECK_IN")),
                StringUtil.valueOf(orderDetail.get("CHECK_OUT")), StringUtil.valueOf(orderDetail.get("RATE_CODE")),
                StringUtil.valueOf(orderDetail.get("ROOM_COUNT")), new WLResponseListener() {
                    @Override
                    public void onSuccess(WLResponse wlResponse) {
                        // A null adapter means the activity was destroyed, so the whole response
                        // is dropped.
                        if (adapter != null) {
                            JSONObject sourceData = wlResponse.getResponseJSON();
                            try {
                                if (sourceData.optInt("statusCode") == 200) {
                                    JSONObject resp = sourceData.optJSONObject("resp");
                                    if ("00000000".equals(resp.optString("code"))) {
                                        // An is_pay value of "0" opens the pay result screen
                                        // directly; any other value opens the payment screen with
                                        // a summary text built below.
                                        if ("0".equals(resp.optString("is_pay"))) {
                                            handler.post(new Runnable() {
                                                @Override
                                                public void run() {
                                                    hideLoading();
                                                    WowoyouApi.openPayResult(WowoyouOrderDetailsActivity.this,
                                                            StringUtil.valueOf(orderDetail.get("REGISTER_NUMBER")), "",
                                                            StringUtil.valueOf(orderDetail.get("HOTEL_NAME")));
                                                }
                                            });
                                        } else {
                                            handler.post(new Runnable() {
                                                @Override
                                                public void run() {
                                                    hideLoading();
                                                    String stay_date = "";
                                                    String checkin = StringUtil.valueOf(orderDetail.get("CHECK_IN"));
                                                    String checkout = StringUtil.valueOf(orderDetail.get("CHECK_OUT"));
                                                    // A 10-character check-in in yyyy-MM-dd form keeps
                                                    // the characters from index 5 on and drops the
                                                    // hyphen, giving MMdd, then drops one leading zero,
                                                    // so a month below ten adds three digits instead of
                                                    // four; a value of any other length adds nothing.
                                                    if (!StringUtils.isEmpty(checkin)
                                                            && checkin.length() == 10) {
                                                        String tCheckin = checkin.substring(5, checkin.length()).replace("-", "")
                                                                + "";
                                                        if (tCheckin.startsWith("0")) {
                                                            stay_date += tCheckin.substring(1, tCheckin.length());
                                                        } else {
                                                            stay_date += tCheckin;
                                                        }
                                                    }
                                                    // Check-out is reduced the same way and appended
                                                    // directly after the check-in part.
                                                    if (!StringUtils.isEmpty(checkout)
                                                            && checkout.length() == 10) {
                                                        String tCheckout = checkout.substring(5, checkout.length()).replace("-", "")
                                                                + "";
                                                        if (tCheckout.startsWith("0")) {
                                                            stay_date += tCheckout.substring(1, tCheckout.length());
                                                        } else {
                                                            stay_date += tCheckout;
                                                        }
                                                    }
                                                    // Stay days and room count are appended with empty
                                                    // separators, so the summary is one run of digits.
                                                    stay_date += "" + StringUtil.valueOf(orderDetail.get("STAY_DAYS")) + "" + StringUtil.valueOf(orderDetail.get("ROOM_COUNT")) + "";
                                                    // Payment screen receives the register number,
                                                    // amount, hotel and room names, the built summary
                                                    // and the payment deadline.
                                                    WowoyouApi.openPayment(WowoyouOrderDetailsActivity.this, StringUtil.valueOf(orderDetail.get("REGISTER_NUMBER")),
                                                            StringUtil.valueOf(orderDetail.get("TOTAL_MONEY")), StringUtil.valueOf(orderDetail.get("HOTEL_NAME")), StringUtil.valueOf(orderDetail.get("ROOM_NAME")),
                                                            stay_date, StringUtil.valueOf(orderDetail.get("PAY_DATE_LIMIT")));
                                                }
                                            });
                                        }
                                    } else {
                                        // Server message travels as the message object and is
                                        // shown by the handler's case 2.
                                        handler.obtainMessage(2, resp.opt("msg")).sendToTarget();
                                    }
                                    return;
                                }
                            } catch (Exception e) {
                            }
                            // Case 3 ignores the attached object and shows the generic failure
                            // text.
                            handler.obtainMessage(3, "").sendToTarget();
                        }
                    }

                    @Override
                    public void onFailure(WLFailResponse wlFailResponse) {
                        handler.obtainMessage(4).sendToTarget();
                    }
                });
    }

    @Override
    protected void onDestroy() {
        // Unregisters only if registered, then nulls the adapter before super so late handler
        // messages and pay responses find it null and stop.
        if (EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
        adapter = null;
        super.onDestroy();
    }

    /**
     * Runs on the main thread, as the subscription mode requires, so views can be changed
     * directly; a refresh hides the details until the reload renders them again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOrderStatusChange(WowoyouRefulshModel model){
        if (model.isRefulsh()) {
            findViewById(R.id.ll_wowoyou_order_details_parent).setVisibility(View.GONE);
            loadOrderInfo(registerNumber);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Starts the trace before super.onCreate and marks its end afterwards, so all work done in
        // super.onCreate falls inside the trace.
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Reports the key press to the instrumentation, then keeps the default handling.
        NBSActionInstrumentation.onKeyDownAction(keyCode, this.getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
        // Begin and end markers bracket the super call so the restart is measured.
        NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();

    }

    @Override
    protected void onResume() {
        // Begin and end markers bracket the super call so the resume is measured.
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onStart() {
        // Tells the state monitor this activity started before the super call, then marks the end
        // of start.
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();

    }

    @Override
    protected void onStop() {
        // Tells the state monitor this activity stopped before running the default stop handling.
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }
}
