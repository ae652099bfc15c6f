/*
 * Shows the refund confirmation screen for the order passed in the "data" intent extra, and
 * submits the refund request. During setup, the order's fees, route groups, passengers and contact
 * details are bound into views that are partly built in code. The order's lists replace the empty
 * field lists before the adapters receive them. The confirm click checks the contact fields, then
 * runs one of several dialog chains (bank details, student notice, irregular refund, speed refund)
 * that end in submitRefund. submitRefund fills the shared submitParams map and sends it from a new
 * thread. The listener turns the reply into messages for messageHandler, which closes the loading
 * dialog and opens the success page or returns to the starting screen chosen by access.
 */
package com.neu.airchina.refund;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.InputFilter;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.neu.airchina.HomeActivity;
import com.neu.airchina.activity.BaseActivity;
import com.neu.airchina.common.DialogUtils;
import com.neu.airchina.common.EventTracker;
import com.neu.airchina.common.StringUtil;
import com.neu.airchina.common.StringUtils;
import com.neu.airchina.common.UserManager;
import com.neu.airchina.common.WlRequestHelper;
import com.neu.talrarix.model.UserInfo;
import com.neu.airchina.order.OrderListActivity;
import com.neu.airchina.refund.adapter.RefundConfirmGroupAdapter;
import com.neu.talrarix.refund.data.Group;
import com.neu.talrarix.refund.data.OrderInfos;
import com.neu.talrarix.refund.data.RefundFee;
import com.neu.airchina.refund.view.CustomExpandableListView;
import com.neu.airchina.refund.view.CustomListView;
import com.neu.airchina.travel.TravelDetailActivity;
import com.neu.airchina.travel.TravelUtils;
import com.zalnolia.talrarix.R;
import com.worklight.wlclient.api.WLFailResponse;
import com.worklight.wlclient.api.WLResponse;
import com.worklight.wlclient.api.WLResponseListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

/**
 * RefundConfirmActivity.java : 退票确认页面类
 */
@NBSInstrumented
public class RefundConfirmActivity extends BaseActivity implements View.OnClickListener {
    /**
     * ARG_SUCCESS and ARG_FAILURE travel in Message.arg1 of an MSG_SUCCESS message and tell
     * handleRefundResult whether the server accepted the refund. They are separate from the MSG_*
     * values carried in Message.what, even though the numbers match.
     */
    private static final int ARG_SUCCESS = 0;
    private static final int ARG_FAILURE = 1;
    /**
     * This is the resp.code value for an accepted refund. Its reply text is passed in the message
     * Bundle under "content".
     */
    private static final String SUCCESS_CODE = "00000000";
    /**
     * These start empty. bindViews replaces them with the order's own lists, so setupAdapters must
     * run after bindViews or the adapters would hold the empty lists.
     */
    private List<Group> groups = new ArrayList<>();
    private ArrayList<HashMap<String, String>> costList = new ArrayList<>();
    private ArrayList<HashMap<String, String>> passengerList = new ArrayList<>();
    private EditText contactPeopleInput;
    private EditText contactTelInput;
    /**
     * These layouts are inflated in this order and appended after the passenger list. bindViews
     * and the contact inputs look up views inside them, so they must be added first.
     */
    private int[] itemLayoutIds = {R.layout.item_cost_layout, R.layout.item_reimbursement_layout};
    private OrderInfos orderInfos = null;
    /**
     * This is the entry code from the order. "1" sends failure navigation to the order list and
     * "2" sends it to the travel detail page. It is also forwarded to the success page.
     */
    private String access = null;
    /**
     * The request body is cleared and rebuilt on each submitRefund call. It is written on the UI
     * thread and read on the request thread, and it is a concurrent map.
     */
    private Map<String, Object> submitParams = new ConcurrentHashMap<>();
    private RefundConfirmGroupAdapter groupAdapter = null;
    private static final int MSG_SUCCESS = 0;
    private static final int MSG_FAILURE = 1;
    private static final int MSG_EDIT_USER_INFO = 2;
    /**
     * onActivityResult clears this once bank details come back, so the next confirm skips the bank
     * card dialog.
     */
    private boolean needBankInfo = false; // 是否需要补充银行卡信息
    /**
     * This holds the map returned by the bank card page. It is sent as applyBankInfos only when it
     * is not null.
     */
    private Map<String, Object> bankInfos = null; // 银行卡信息数据
    /**
     * The handler is created without an explicit Looper, so it binds to the thread that constructs
     * the activity. The listener's callbacks from the request thread are handled here.
     */
    private Handler messageHandler = new Handler() {
        @SuppressWarnings("deprecation")
        @Override
        public void handleMessage(Message msg) {
            // Every message first hides the loading dialog that submitRefund shows.
            DialogUtils.dismissLoading();
            switch (msg.what) {
                case MSG_SUCCESS:
                    handleRefundResult(msg);
                    break;
                case MSG_FAILURE:
                    // The reason is null for the empty message sent by onFailure, so the timeout
                    // text replaces it.
                    String reason = (String) msg.obj;

                    if (StringUtils.isEmpty(reason)) {
                        reason = getString(R.string.rf_net_time_out);
                    }
                    DialogUtils.showAlert(context, reason, new DialogUtils.DialogCallback() {

                        @Override
                        public void onConfirm() {
                            // After the user acknowledges the alert, this returns to the screen
                            // the refund started from. The flags clear activities above that
                            // target and reuse it if it is already on top.
                            Intent intent = new Intent();
                            if (access.equals("1")) {
                                intent.setClass(RefundConfirmActivity.this, OrderListActivity.class);
                            } else if (access.equals("2")) {
                                intent.setClass(RefundConfirmActivity.this, TravelDetailActivity.class);
                            }
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                                    | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            startActivity(intent);
                            finish();
                        }
                    });
                    break;
                case MSG_EDIT_USER_INFO:
                    openEditUserInfo();
                    break;
            }
        }
    };

    /**
     * A reply counts only when statusCode is "200" and respCode is "2". Any other shape becomes
     * MSG_FAILURE with the server-busy text.
     */
    private WLResponseListener responseListener = new WLResponseListener() {
        @Override
        public void onSuccess(WLResponse response) {
            JSONObject jsonObject = response.getResponseJSON();
            if ("200".equals(jsonObject.optString("statusCode"))) {
                JSONObject resp = jsonObject.optJSONObject("resp");
                String resultCode = resp.optString("code");
                String respCode = jsonObject.optString("respCode");
                // Within a valid reply, resp.code picks the outcome. SUCCESS_CODE puts resp.msg in
                // the Bundle as "content". "07010006" is also a success, but its resp.msg goes in
                // obj, which handleRefundResult forwards as "showDialog". Any other code is a
                // failure whose reason is resp.msg.
                if ("2".equals(respCode)) {
                    Message msg = new Message();
                    msg.what = MSG_SUCCESS;
                    if (SUCCESS_CODE.equals(resultCode)) {
                        msg.arg1 = ARG_SUCCESS;
                        Bundle data = new Bundle();
                        data.putString("content", resp.optString("msg"));
                        msg.setData(data);
                    } else if ("07010006".equals(resultCode)) {
                        msg.arg1 = ARG_SUCCESS;
                        msg.obj = resp.optString("msg");
                    } else {
                        msg.arg1 = ARG_FAILURE;
                        msg.obj = resp.optString("msg");
                    }
                    messageHandler.sendMessage(msg);
                } else {
                    messageHandler.obtainMessage(MSG_FAILURE, getString(R.string.tip_error_server_busy)).sendToTarget();
                }
            } else {
                messageHandler.obtainMessage(MSG_FAILURE, getString(R.string.tip_error_server_busy)).sendToTarget();
            }
        }

        @Override
        public void onFailure(WLFailResponse response) {
            // This message carries no obj, so the handler falls back to the network-timeout text.
            messageHandler.sendEmptyMessage(MSG_FAILURE);
        }
    };

    @Override
    protected void initView() {
        // Sets up the custom action bar. The left area closes this page, and the right area shows
        // a home icon whose click goes to onClick.
        View customActionBar = actionBar.getCustomView();
        View layout_actionbar_left = customActionBar.findViewById(R.id.layout_actionbar_left);
        TextView title = (TextView) customActionBar.findViewById(R.id.tv_actionbar_title);
        title.setText(getString(R.string.refund_info_confirm));
        layout_actionbar_left.setVisibility(View.VISIBLE);
        LinearLayout rightLayout = (LinearLayout) customActionBar.findViewById(R.id.layout_actionbar_right);
        ImageView rightImage = (ImageView) customActionBar.findViewById(R.id.iv_actionbar_right);
        rightImage.setImageResource(R.drawable.actionbar_home);
        rightLayout.setVisibility(View.VISIBLE);
        layout_actionbar_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // 结束当前页面
                RefundConfirmActivity.this.finish();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // This activity handles the click under the id layout_actionbar_right and goes to the home
        // page.
        rightLayout.setOnClickListener(this);

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initOther() {
        pageName = "退票确认页面";
    }

    /**
     * Binds three lists: the expandable route groups with their rule children, the fee rows per
     * passenger type, and the passenger and ticket rows. It expects groups, costList and
     * passengerList to be loaded by bindViews already.
     */
    private void setupAdapters(CustomExpandableListView confirmListView, CustomListView bonusListView, CustomListView realBlacklistView) {
        String[] groupFrom = {"Route", "FLT", "Data", "FromTime", "FromWhere", "ToTime", "ToWhere"};
        int[] groupTo = {R.id.confirm_Stroke, R.id.groupFLT1, R.id.groupData1, R.id.groupFromTime1, R.id.groupFromWhere1,
                R.id.groupToTime1, R.id.groupToWhere1};

        groupAdapter = new RefundConfirmGroupAdapter(context, groups, R.layout.item_refund_confirm_group,
                groupFrom, groupTo, R.layout.item_refund_confirm_child, new String[]{"description"},
                new int[]{R.id.tvRFContents});

        confirmListView.setAdapter(groupAdapter);

        // 默认展开所有结构
        for (int i = 0; i < groups.size(); i++) {
            confirmListView.expandGroup(i);
        }
        // The group adapter also serves as the child click listener.
        confirmListView.setOnChildClickListener(groupAdapter);

        // 绑定费用明细信息
        SimpleAdapter bonusAdapter = new SimpleAdapter(this, costList,
                R.layout.item_refund_cost_display, new String[]{"UserType",
                "TicketPrice", "Fee"}, new int[]{R.id.tvRFPeopleType,
                R.id.tvRFTikectPrice, R.id.tvFuelPrice});
        // The fee and passenger lists are display only, and initListener disables both.
        bonusListView.setDivider(null);
        bonusListView.setAdapter(bonusAdapter);

        SimpleAdapter passengerListAdapter = new SimpleAdapter(this, passengerList, R.layout.item_passenger_layout, new String[]{"userName", "ticketStatus", "ticketId"},
                new int[]{R.id.tvPassengerName, R.id.tvTicketStatus, R.id.tvTicketId});
        realBlacklistView.setDivider(null);
        realBlacklistView.setAdapter(passengerListAdapter);

    }

    /**
     * Builds the whole page. It reads the order, creates the list views in code, appends them with
     * the inflated item layouts to ll_in_confirm, then binds the data. The intent extras must hold
     * an OrderInfos under "data".
     */
    @Override
    public void initListener() {
        EventTracker.trackEvent(context, "207004"); // 事件
        setContentView(R.layout.activity_refund_confirm);

        CustomExpandableListView confirmListView = null;
        CustomListView bonusListView;
        CustomListView realBlacklistView;
        LinearLayout layout = (LinearLayout) findViewById(R.id.ll_in_confirm);
        View view;

        orderInfos = (OrderInfos) getIntent().getExtras().get("data");
        Button b_comfirm = (Button) findViewById(R.id.btn_refund_confirm);
        b_comfirm.setOnClickListener(this);
        // Orders that need bank details get a different button label. The click still goes to
        // onClick's confirm case.
        if (orderInfos.isNeedBankInfo()) {
            b_comfirm.setText(getString(R.string.wire_transfer_info));
        }
        confirmListView = new CustomExpandableListView(context);
        confirmListView.setDivider(null);
        confirmListView.setGroupIndicator(null);
        confirmListView.setHorizontalScrollBarEnabled(false);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        confirmListView.setLayoutParams(params);

        layout.addView(confirmListView);

        bonusListView = new CustomListView(context);
        bonusListView.setLayoutParams(params);

        layout.addView(bonusListView, params);
        // Disabled, so rows do not respond to touches.
        bonusListView.setEnabled(false);

        view = View.inflate(context, R.layout.item_ticket_layout, null);
        // Subtype "12" leaves the people text as the layout sets it. Other subtypes show the
        // order's people info, with null shown as empty.
        if (!"12".equals(StringUtil.nullToEmpty(orderInfos.getRefundfee().subType))) {
            TextView tv_ticket_info = (TextView) view.findViewById(R.id.tvRFAdult);
            tv_ticket_info.setText(StringUtil.nullToEmpty(orderInfos.getPeopleInfo()));
        }
        layout.addView(view);

        realBlacklistView = new CustomListView(context);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        realBlacklistView.setLayoutParams(layoutParams);
        layout.addView(realBlacklistView, layoutParams);
        realBlacklistView.setEnabled(false);

        // Adds the cost layout, then the reimbursement layout. The tip view, the contact inputs
        // and the fee views used by bindViews come from here, so lookups must follow this loop.
        for (int i = 0; i < itemLayoutIds.length; i++) {
            view = inflateView(itemLayoutIds[i]);
            layout.addView(view);
        }
        TextView tv_ele_credit_tip = (TextView) findViewById(R.id.tv_ele_credit_tip);
        String tipString = getString(R.string.string_ele_redit_tip);
        tv_ele_credit_tip.setText(Html.fromHtml(tipString));
        contactPeopleInput = (EditText) findViewById(R.id.tvRFContactPeople);
        contactTelInput = (EditText) findViewById(R.id.tvRFContactTel);
        // Both contact inputs are capped at 20 characters. onClick requires at least 2 characters
        // for the name and at least 7 for the phone.
        contactPeopleInput.setFilters(new InputFilter[]{
                new InputFilter.LengthFilter(20)});
        contactTelInput.setFilters(new InputFilter[]{
                new InputFilter.LengthFilter(20)});

        // 填充费用及联系人信息
        bindViews();

        // 适配器绑定
        setupAdapters(confirmListView, bonusListView,  realBlacklistView);

    }


    // 打开银行卡信息补充页面
    private void openBankCardInfo() {
        // onActivityResult matches request code 9002 to pick up the entered bank details. The
        // account holder comes from the bankUserName extra of this page's intent.
        Intent intent = new Intent(this, RefundChangeBankActivity.class);
        intent.putExtra("fromWhere", "0");
        intent.putExtra("account_holder", getIntent().getStringExtra("bankUserName"));
        startActivityForResult(intent, 9002);
    }

    // 按布局ID加载视图
    public View inflateView(int layoutId) {
        // The layout is inflated with no parent, so the layout attributes of its XML root are not
        // applied. addView then gives the view its parameters.
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        return inflater.inflate(layoutId, null);
    }

    /**
     * Fills the fee summary, mileage rows, button states and contact fields from orderInfos. It
     * also loads access, needBankInfo and the list fields used later by setupAdapters and onClick.
     */
    private void bindViews() {
        TextView tvRFCFMFee = (TextView) findViewById(R.id.tvRFCFMFee);
        TextView tvetcv = (TextView) findViewById(R.id.tvetcv);
        TextView tvRFCFMInsurance = (TextView) findViewById(R.id.tvRFCFMInsurance);
        TextView tvRFCFMTax = (TextView) findViewById(R.id.tvRFCFMTax);
        TextView tvRFCFMTotal = (TextView) findViewById(R.id.tvRFCFMTotal);
        TextView tv_ticket_un_refund = (TextView) findViewById(R.id.tv_ticket_un_refund);

        Intent intent = getIntent();

        // 是否需要补充银行卡信息（退票）
        needBankInfo = orderInfos.isNeedBankInfo();
        access = orderInfos.getAccess();
        groups = orderInfos.getGroups();
        costList = orderInfos.getConfirmCostList();
        passengerList = orderInfos.getConfirmPeopleList();
        List<RefundFee.TicketFeeResp> ticketFeeResp = orderInfos.getRefundfee().ticketFeeResp;
        // Each ticket's ticketShouldAmount is cut to an int before it is added, while totalAmount
        // keeps its fraction. For example, ticketShouldAmount 120.5 and 80.7 give 200.0, and
        // totals 100.5 and 60.25 give 160.75, shown as "¥200.0" and "¥160.75". Both sums are then
        // floored at zero.
        double totalAmount = 0;
        double ticketShouldAmount = 0;
        if (ticketFeeResp != null && ticketFeeResp.size() > 0) {
            for (int i = 0; i < ticketFeeResp.size(); i++) {
                ticketShouldAmount = ticketShouldAmount + (int) ticketFeeResp.get(i).ticketShouldAmount;
                totalAmount = totalAmount + ticketFeeResp.get(i).totalAmount;
            }
        }
        if (ticketShouldAmount < 0) {
            ticketShouldAmount = 0;
        }
        if (totalAmount < 0) {
            totalAmount = 0;
        }
        if (needBankInfo) {
            tv_ticket_un_refund.setText(getString(R.string.string_refund_tip));
        }
        // Only useEtcvFlag "1" shows the voucher refund row with its amount. Otherwise the row is
        // hidden and given a zero text.
        if (("1").equals(orderInfos.getRefundfee().useEtcvFlag)) {
            tvetcv.setText("¥" + orderInfos.getFee().getEtcvRefundAmount());
            findViewById(R.id.ll_etcv_parent).setVisibility(View.VISIBLE);
        } else {
            tvetcv.setText("￥0.0");
            findViewById(R.id.ll_etcv_parent).setVisibility(View.GONE);
        }
        if (("3").equals(orderInfos.getRefundfee().printTicketFlag)) {// 里程退票-显示里程相关信息
            findViewById(R.id.ll_useMileage).setVisibility(View.VISIBLE);
            findViewById(R.id.ll_expireMileage).setVisibility(View.VISIBLE);
            findViewById(R.id.ll_shouldMileage).setVisibility(View.VISIBLE);
            findViewById(R.id.ll_certifyingMileage).setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.tvUseMileage)).setText(String.valueOf((int) orderInfos.getFee().getUseMageAmount()));
            ((TextView) findViewById(R.id.tvExpireMileage)).setText(String.valueOf((int) orderInfos.getFee().getExpireMageAmount()));
            ((TextView) findViewById(R.id.tvCertifyingMileage)).setText(String.valueOf((int) orderInfos.getFee().getGiveMageAmount()));
            // Refund mileage is given mileage plus should mileage, cast to int. For example, 500
            // and 1000 give 1500, and with a cash total of 300.0 this shows "¥300.0+1500" followed
            // by the kilo_mileage text. Zero mileage shows only the cash total.
            int mileage = (int) (orderInfos.getFee().getGiveMageAmount() + orderInfos.getFee().getShouldMageAmount());
            ((TextView) findViewById(R.id.tvShouldMileage)).setText(mileage + "");
            if (mileage == 0) {
                tvRFCFMTotal.setText("¥" + totalAmount);
            } else {
                tvRFCFMTotal.setText("¥" + totalAmount + "+" + mileage + getString(R.string.kilo_mileage));
            }
        } else {
            findViewById(R.id.ll_useMileage).setVisibility(View.GONE);
            findViewById(R.id.ll_expireMileage).setVisibility(View.GONE);
            findViewById(R.id.ll_shouldMileage).setVisibility(View.GONE);
            findViewById(R.id.ll_certifyingMileage).setVisibility(View.GONE);
            tvRFCFMTotal.setText("¥" + totalAmount);
        }
        ((TextView) findViewById(R.id.tvRFCFMTicketTotal)).setText("¥" + ticketShouldAmount);
        tvRFCFMInsurance.setText("¥" + orderInfos.getFee().getInsuranceAmount());
        tvRFCFMTax.setText("¥" + orderInfos.getFee().getTaxexAmount());
        tvRFCFMFee.setText("¥" + orderInfos.getFee().getRefundFee());

        // 全票申退请求
        Button refundButton = (Button) findViewById(R.id.btn_refund_whole_request);
        refundButton.setOnClickListener(this);
        // When there is no refund fee, the credit tip is hidden either way, and the whole-ticket
        // button stays visible only for orderMileageType "13". When there is a fee, both keep the
        // visibility the layout gave them.
        if (orderInfos.getFee().getRefundFee() == 0) {// 不收退票费
            if ("13".equals(StringUtil.nullToEmpty(intent.getStringExtra("orderMileageType")))) {
                refundButton.setVisibility(View.VISIBLE);
                findViewById(R.id.tv_ele_credit_tip).setVisibility(View.GONE);
            } else {
                findViewById(R.id.tv_ele_credit_tip).setVisibility(View.GONE);
                refundButton.setVisibility(View.GONE);
            }

        }
        if ("1".equals(orderInfos.getRefundfee().refuseFlag)) {
            refundButton.setText(R.string.no_charge_refund);
        }
        contactPeopleInput.setText(orderInfos.getContactPeople());
        // The phone falls back to the logged-in user's phone when the order has none. If no user
        // is logged in, the field stays empty.
        String phone = orderInfos.getTel();
        if (StringUtils.isEmpty(phone)) {
            UserInfo user = UserManager.getInstance().getUserInfo();
            if (user != null) {
                contactTelInput.setText(user.getPhone());
            }
        } else {
            contactTelInput.setText(phone);
        }

        // This runs after the fee text is set above, so refundFeeFlag "1" both hides the refund
        // fee row and blanks that text.
        if (orderInfos.getRefundfee().refundFeeFlag.equals("1")) {
            findViewById(R.id.refund_ll).setVisibility(View.GONE);
            tvRFCFMFee.setText("");
        }

    }

    /**
     * Handles the whole-ticket request, the home icon and the confirm button. Both request buttons
     * first require a contact name of at least 2 characters and a phone of at least 7. Otherwise
     * they show the missing-info alert.
     */
    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.btn_refund_whole_request:// 全票申退请求
                if (contactPeopleInput.length() >= 2
                        && contactTelInput.length() >= 7) {
                    // flightFlag "1" only shows a notice. Other values ask for confirmation, then
                    // open the user info editor through MSG_EDIT_USER_INFO.
                    if ("1".equals(orderInfos.getFlightFlag())) {
                        DialogUtils.showAlert(context, getString(R.string.string_refund_whole));
                    } else {
                        DialogUtils.showConfirmDialog(context, getString(R.string.refund_whole_reason), new DialogUtils.DialogCallback() {
                            @Override
                            public void onConfirm() {
                                messageHandler.sendEmptyMessage(MSG_EDIT_USER_INFO);
                            }
                        });
                    }
                } else {
                    DialogUtils.showAlert(context, getString(R.string.refund_people_info_lost));
                }
                break;
            case R.id.layout_actionbar_right:
                // 记录日志
                EventTracker.trackEvent(context, "0002", getString(R.string.refund_info_confirm));
                Intent intent_to_home = new Intent();
                intent_to_home.setClass(context, HomeActivity.class);
                // CLEAR_TOP closes the activities above an existing home page before it is shown.
                intent_to_home.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent_to_home);
                finish();
                break;
            case R.id.btn_refund_confirm:// 确认退票
                // Builds the route string for tracking. Each group adds "from-to" with no
                // separator between groups, so A to B then B to C gives "A-BB-C".
                StringBuilder reportY = new StringBuilder();
                for (Group g : groups) {
                    reportY.append(g.getFromWhereCode());
                    reportY.append("-");
                    reportY.append(g.getToWhereCode());
                }
                EventTracker.trackEvent(context, "207005", reportY.toString()); // 事件
                if (contactPeopleInput.length() >= 2
                        && contactTelInput.length() >= 7) {
                    // When bank details are needed, confirming only opens the bank card page. The
                    // refund is sent on a later confirm, after onActivityResult clears
                    // needBankInfo.
                    if (needBankInfo) {
                        EventTracker.trackEvent(context, "207006"); // 事件
                        DialogUtils.showAlert(context, getString(R.string.refund_need_bankinfo_dialog), new DialogUtils.DialogCallback() {
                            @Override
                            public void onConfirm() {
                                openBankCardInfo();
                            }
                        });
                    } else {
                        EventTracker.trackEvent(context, "207006"); // 事件
                        RefundFee refundFeeInfo = orderInfos.getRefundfee();
                        // Subtype "6" shows a notice with continue and cancel choices. Continuing
                        // tracks the route and moves on to showRefundChoice.
                        boolean flag = refundFeeInfo != null && "6".equals(refundFeeInfo.subType);
                        if (flag) {
                            DialogUtils.showChoiceDialog(context, getString(R.string.string_student_refund_tip),
                                    getString(R.string.string_continue_refund), getString(R.string.string_cancel_refund), false, new DialogUtils.DialogCallback() {
                                        @Override
                                        public void onConfirm() {
                                            StringBuilder reportY = new StringBuilder();
                                            for (Group g : groups) {
                                                reportY.append(g.getFromWhereCode());
                                                reportY.append("-");
                                                reportY.append(g.getToWhereCode());
                                            }
                                            EventTracker.trackEvent(context, "207007", reportY.toString()); // 事件
                                            showRefundChoice();
                                        }
                                    }
                            );
                        } else {
                            // irrFlag "2" skips showRefundChoice. Its cancel callback submits with
                            // refundWay "1", and its confirm callback does nothing.
                            if ("2".equals(refundFeeInfo.irrFlag)) {
                                DialogUtils.showChoiceDialog(context, getString(R.string.string_refund_speed), getString(R.string.cancel), getString(R.string.refund_ticket), true, new DialogUtils.DialogCallback2() {
                                    @Override
                                    public void onConfirm() {
                                    }

                                    @Override
                                    public void onCancel() {
                                        submitRefund("1");
                                    }
                                });
                            } else {
                                // The default path asks for confirmation, tracks the route, then
                                // lets showRefundChoice pick the refund way.
                                DialogUtils.showConfirmDialog(context, getString(R.string.refund_confirm_dialog), new DialogUtils.DialogCallback() {
                                    @Override
                                    public void onConfirm() {
                                        StringBuilder reportY = new StringBuilder();
                                        for (Group g : groups) {
                                            reportY.append(g.getFromWhereCode());
                                            reportY.append("-");
                                            reportY.append(g.getToWhereCode());
                                        }
                                        EventTracker.trackEvent(context, "207007", reportY.toString()); // 事件
                                        showRefundChoice();
                                    }
                                });
                            }

                        }

                    }

                } else {
                    DialogUtils.showAlert(context, getString(R.string.refund_people_info_lost));
                }
                break;
            default:
                break;

        }
        NBSActionInstrumentation.onClickEventExit();
    }

    // 处理退票结果
    @SuppressWarnings("deprecation")
    private void handleRefundResult(Message msg) {
        // This repeats the dismiss already done by messageHandler before this method is called.
        DialogUtils.dismissLoading();
        switch (msg.arg1) {
            case ARG_SUCCESS:
                // On success, the text comes from the Bundle or falls back to refund_success. obj
                // is set only for the alternate success code and is forwarded as "showDialog".
                // This page stays open under the success page.
                String content = "";
                Bundle data = msg.getData();
                if (data != null) {
                    content = data.getString("content", "");
                }
                Intent intent = new Intent(this, RefundSuccessActivity.class);

                if (StringUtils.isEmpty(content)) {
                    intent.putExtra("content", getResources().getString(R.string.refund_success));
                } else {
                    intent.putExtra("content", content);
                }
                intent.putExtra("access", access);
                if (msg.obj != null) {
                    intent.putExtra("showDialog", msg.obj.toString());
                }
                startActivity(intent);
                break;

            case ARG_FAILURE:
                // The failure reason is resp.msg. It is tracked and shown, and after
                // acknowledgement the user returns to the screen chosen by access.
                String reason = (String) msg.obj;
                EventTracker.trackEvent(context, "207009", reason); // 事件
                DialogUtils.showAlert(context, reason, new DialogUtils.DialogCallback() {
                    @Override
                    public void onConfirm() {
                        Intent intent = new Intent();
                        if (access.equals("1")) {
                            intent.setClass(RefundConfirmActivity.this, OrderListActivity.class);
                        } else if (access.equals("2")) {
                            intent.setClass(RefundConfirmActivity.this, TravelDetailActivity.class);
                        }
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                                | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        startActivity(intent);
                        finish();
                    }
                });
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Closes a loading dialog that may still be open if the page is destroyed before the reply
        // arrives.
        DialogUtils.dismissLoading();
        super.onDestroy();

    }

    // 打开退票用户信息编辑页
    private void openEditUserInfo() {
        // Passes the order and, when present, orderMileageType to the user info editor. This page
        // stays open.
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        intent.setClass(this, RefundEditUserInfoActivity.class);
        bundle.putSerializable("data", orderInfos);
        if (getIntent().hasExtra("orderMileageType"))
            bundle.putString("orderMileageType", getIntent().getStringExtra("orderMileageType"));
        intent.putExtras(bundle);
        startActivity(intent);
    }

    private void showRefundChoice() {
        // When ifSpeedPopupFlag is "1", the user chooses: confirm sends refundWay "0" and cancel
        // sends "1". Otherwise refundWay "0" is sent directly.
        if ("1".equals(orderInfos.getRefundfee().ifSpeedPopupFlag))
            DialogUtils.showChoiceDialog(context, getString(R.string.string_speed_refund), getString(R.string.string_normal_refund), getString(R.string.string_speedrefund), true, new DialogUtils.DialogCallback2() {
                @Override
                public void onConfirm() {
                    submitRefund("0");
                }

                @Override
                public void onCancel() {
                    submitRefund("1");
                }
            });
        else
            submitRefund("0");
    }

    /**
     * Builds submitParams from orderInfos, the logged-in user and the contact phone, then sends it
     * on a new thread. The reply arrives in responseListener. It returns without a loading dialog
     * or a request when there is no user or the user id is empty.
     */
    private void submitRefund(String refundWay) {
        List<Map<String, Object>> ticketList = new ArrayList<>();
        submitParams.clear();
        UserInfo userInfo = UserManager.getInstance().getUserInfo();
        if (userInfo == null) {
            return;
        }
        String memberNo = userInfo.getUserId();
        if (StringUtils.isEmpty(memberNo)) {
            return;
        }
        // This dialog is shown only after the user checks pass. messageHandler dismisses it on any
        // reply or failure.
        DialogUtils.showLoading(context, getString(R.string.check_ace_price), false);
        RefundFee refundFee = orderInfos.getRefundfee();
        List<RefundFee.TicketFeeResp> ticketFeeResp;
        // Subtype "12" takes ticket rows from refundFeeResp and other subtypes take them from
        // ticketFeeResp. bindViews always sums ticketFeeResp for display.
        if (!"12".equals(StringUtil.nullToEmpty(refundFee.subType))) {
            ticketFeeResp = refundFee.ticketFeeResp;
        } else {
            ticketFeeResp = refundFee.refundFeeResp;
        }

        // nFare sums each ticket's totalAmount, is floored at zero and is sent as
        // SHOULD_REFUND_SUM. For example, totals 300.0 and -20.0 give 280.0. Each ticket also
        // becomes one map of its amounts in refundApplyTickets.
        double nFare = 0.0;
        if (ticketFeeResp != null && ticketFeeResp.size() > 0) {
            for (int i = 0; i < ticketFeeResp.size(); i++) {
                RefundFee.TicketFeeResp ticket = ticketFeeResp.get(i);
                nFare = nFare + ticket.totalAmount;
                Map<String, Object> ticketMap = new HashMap<>();
                ticketMap.put("ticketNo", ticket.ticketNo);
                ticketMap.put("refundFee", ticket.refundFee);
                ticketMap.put("ticketAmount", ticket.ticketAmount);
                ticketMap.put("taxexAmount", ticket.taxexAmount);
                ticketMap.put("insuranceAmount", ticket.insuranceAmount);
                ticketMap.put("etcvAmount", ticket.etcvAmount);
                ticketMap.put("etcvRefundAmount", ticket.etcvRefundAmount);
                ticketMap.put("useMageAmount", ticket.useMageAmount);
                ticketMap.put("expireMageAmount", ticket.expireMageAmount);
                ticketMap.put("giveMageAmount", ticket.giveMageAmount);
                ticketMap.put("shouldMageAmount", ticket.shouldMageAmount);

                ticketList.add(ticketMap);
            }
        }

        if (nFare < 0) {
            nFare = 0.0;
        }
        String contactInfo;
        // refundFeeFlag "0" maps to refundFlag "1", and any other value maps to "2".
        submitParams.put("refundFlag", refundFee.refundFeeFlag.equals("0") ? "1" : "2");
        submitParams.put("registerNumber", orderInfos.getRegisterNumber());
        submitParams.put("FACE_AMOUNT_SUM", orderInfos.getFee().getTicketAmount());
        submitParams.put("TAXEX_AMOUNT_SUM", orderInfos.getFee().getTaxexAmount());
        submitParams.put("INSURED_AMOUNT_SUM", orderInfos.getFee().getInsuranceAmount());
        submitParams.put("REFUND_FEE_SUM", orderInfos.getFee().getRefundFee());
        submitParams.put("SHOULD_REFUND_SUM", nFare);
        submitParams.put("irrFlag", StringUtil.nullToEmpty(refundFee.irrFlag));
        submitParams.put("refundWay", refundWay);
        // In the "zh" language, the contact name is the Chinese last name followed by the first
        // name. When both are empty it falls back to "first last", the same form used for all
        // other languages.
        if ("zh".equals(TravelUtils.LanguageUtil.getLanguage())) {
            contactInfo = StringUtils.isEmpty(userInfo.getCNLastName()) && StringUtils.isEmpty(userInfo.getCNFirstName()) ?
                    userInfo.getFirstName() + " " + userInfo.getLastName() : userInfo.getCNLastName() + userInfo.getCNFirstName();
        } else {
            contactInfo = userInfo.getFirstName() + " " + userInfo.getLastName();
        }
        submitParams.put("refundPserson", contactInfo);
        submitParams.put("refundPsersonId", memberNo);
        submitParams.put("refundPsersonPhone", contactTelInput.getText().toString());
        // flightFlag "3" is sent as "1", and any other value as "0".
        submitParams.put("flightFlag", "3".equals(orderInfos.getFlightFlag()) ? "1" : "0");
        submitParams.put("refundApplyTickets", ticketList);
        // An empty voucher flag is sent as "0". refundEtcvFlag is "1" only when the voucher refund
        // amount is positive.
        submitParams.put("useEtcvFlag", StringUtils.isEmpty(orderInfos.getRefundfee().useEtcvFlag) ? "0" : orderInfos.getRefundfee().useEtcvFlag);
        submitParams.put("printTicketFlag", StringUtil.nullToEmpty(orderInfos.getRefundfee().printTicketFlag));
        submitParams.put("ETCV_AMOUNT_SUM", orderInfos.getFee().etcvAmount);
        submitParams.put("SHOULD_ETCV_SUM", orderInfos.getFee().etcvRefundAmount);
        if (orderInfos.getFee().etcvRefundAmount > 0) {
            submitParams.put("refundEtcvFlag", "1");
        } else {
            submitParams.put("refundEtcvFlag", "0");
        }
        // These delivery and invoice fields are always sent as empty strings.
        submitParams.put("refundDocType", "");
        submitParams.put("eMailAddr", "");
        submitParams.put("consignee", "");
        submitParams.put("contact", "");
        submitParams.put("address", "");
        submitParams.put("company", "");
        submitParams.put("companyCode", "");
        submitParams.put("addrAndPhone", "");
        submitParams.put("bankNameAndCode", "");
        // This key is added only after the bank card page has returned data.
        if (bankInfos != null) {
            submitParams.put("applyBankInfos", bankInfos);
        }

        // orderMileageType "13" uses mileageValuedRefund. When the extra is absent or has another
        // value, ticketRefundBack is used.
        if ("13".equals(getIntent().getStringExtra("orderMileageType"))) {
            // Each request runs on its own new thread. The listener passed here receives the reply
            // and hands it to messageHandler.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    WlRequestHelper.request("ACRefund", "mileageValuedRefund", responseListener,
                            "zh_CN", submitParams);
                }
            }).start();
        } else {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    WlRequestHelper.request(
                            "ACRefund",
                            "ticketRefundBack", responseListener, "zh_CN",
                            submitParams);
                }
            }).start();
        }
    }

    /**
     * Only a RESULT_OK reply to request 9002 that carries a "data" extra is used. Its map becomes
     * bankInfos and needBankInfo is cleared, so the next confirm submits the refund. Any other
     * result leaves the state unchanged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (resultCode == RESULT_OK) {
            if (intent != null && intent.hasExtra("data") && 9002 == requestCode) {
                bankInfos = new HashMap<String, Object>();
                bankInfos = (Map<String, Object>) intent.getSerializableExtra("data");
                needBankInfo = false;
            }
        }
    }

    @Override
    protected void onResume() {
        // The lifecycle overrides from here on wrap the super calls with performance
        // instrumentation. onResume and onPause start and end the page statistics under the same
        // page name.
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        super.onResume();
        StatService.onPageStart(this, "退票信息确认");
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPageEnd(this, "退票信息确认");
    }
	/**
	 * This trace unit field is public and is not assigned anywhere in this class.
	 */
	public NBSTraceUnit traceUnit;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Tracing starts before super.onCreate, and the create-end mark follows it.
		NBSTraceEngine.startTracing(this.getClass().getName());
		super.onCreate(savedInstanceState);
		NBSAppInstrumentation.activityCreateEndIns();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event){
		// Records the key press, then keeps the default key handling and its return value.
		NBSActionInstrumentation.onKeyDownAction(keyCode,this.getClass().getName());
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onRestart() {
		NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
		super.onRestart();
		NBSAppInstrumentation.activityRestartEndIns();
	}

	@Override
	protected void onStart() {
		// The start and stop notices to the state monitor come before the super calls.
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
