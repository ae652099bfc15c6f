/*
 * Shows the detail of one refund application and refreshes it on every resume. queryRefundHistory
 * sends the registration number and flow number from the launching Intent on a background thread,
 * and refundDetailListener either stores the parsed reply in detailData or stores an error text in
 * message, then posts a code to the main-thread handler. The handler either shows a dialog that
 * closes the screen or calls showRefundDetail, which builds flight rows, ticket rows, a status
 * timeline through StatusAdapter, mailing details, the fee breakdown and the change-bank button.
 * Tapping the ticket number follows the same path through queryOrderDetail, orderDetailListener
 * and handler codes 100 and 101, and can open the paid order screen. The listeners and the handler
 * share the message, detailData and orderType fields, so each path writes its field before posting
 * its code.
 */
package com.neu.airchina.refund;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.neu.airchina.HomeActivity;
import com.neu.airchina.activity.BaseActivity;
import com.neu.airchina.common.JsonUtils;
import com.neu.airchina.common.Logger;
import com.neu.airchina.common.StringUtil;
import com.neu.airchina.common.WlRequestHelper;
import com.neu.airchina.common.EventTracker;
import com.neu.airchina.common.StringUtils;
import com.neu.airchina.common.AppConstants;
import com.neu.airchina.common.DialogUtils;
import com.neu.airchina.database.AirportManager;
import com.neu.airchina.order.OrderDetailsPaidActivity;
import com.neu.talrarix.refund.data.RefundHistoryDetailsList;
import com.neu.airchina.travel.TravelUtils;
import com.neu.airchina.ui.customlistview.NoScrollListView;
import com.zalnolia.talrarix.R;
import com.worklight.wlclient.api.WLFailResponse;
import com.worklight.wlclient.api.WLResponse;
import com.worklight.wlclient.api.WLResponseListener;

import java.math.BigDecimal;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

/*退款历史详情*/
@NBSInstrumented
public class RefundHistoryDetailActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Launching Intent, cached by initView. initListener reads extras through it, so initView must
     * run before initListener. Otherwise the refund and ticket number texts would dereference
     * null.
     */
    private Intent intent;
    /**
     * Shows the registerNumber extra. Its text is sent as orderNumber by the order query, and when
     * it is empty both the query and code 100 do nothing.
     */
    private TextView ticketNoText;
    /**
     * Parsed refund detail. It stays null until the first refund reply whose flight value is
     * non-empty, which is why queryOrderDetail and code 100 return early on null. Each resume's
     * refresh replaces it.
     */
    private RefundHistoryDetailsList detailData;
    private ScrollView scrollView;
    /**
     * Label table indexed by the integer value of refund_display_state. It holds 14 entries, so
     * states must parse to 0–13. Indexes 0, 7, 8 and 9 have an empty label, and 12 and 13 share
     * one.
     */
    private String[] statusTexts;
    /**
     * Written by orderDetailListener on success and read by handler code 100. When it is empty, no
     * order screen opens.
     */
    private String orderType;
    /**
     * Intent extra. "1" or "2" shows each flight's desc text and skips the whole fee section in
     * showRefundDetail.
     */
    private String refundStatus;
    /**
     * Error text shared by both listeners and the handler. Every error path writes it before
     * posting, and an empty value makes the handler fall back to a string resource.
     */
    private String message = "";
    /**
     * Codes 1 and 3 show a dialog that closes the screen on confirm, and code 2 renders the
     * detail. The order query uses the raw codes 100 and 101, which must stay distinct from these.
     */
    private static final int MSG_SHOW_ERROR = 1;
    private static final int MSG_SHOW_DETAIL = 2;
    private static final int MSG_SERVER_BUSY = 3;
    /**
     * Callback for the qryOrderDetail request started on a worker thread. It touches no views: it
     * only stores orderType or message and posts 100 for success or 101 for any failure.
     */
    private WLResponseListener orderDetailListener = new WLResponseListener() {
        @Override
        public void onSuccess(WLResponse wlResponse) {

            JSONObject json = wlResponse.getResponseJSON();
            // Success needs both a "200" statusCode and resp code equal to
            // AppConstants.SUCCESS_CODE. When the code differs, the server's msg text becomes the
            // dialog text.
            if ("200".equals(json.optString("statusCode"))) {
                JSONObject resp = json.optJSONObject("resp");
                if (AppConstants.SUCCESS_CODE.equals(resp.optString("code"))) {
                    JSONObject resbean = resp.optJSONObject("resbean");
                    orderType = resbean.optString("orderType");
                    handler.obtainMessage(100).sendToTarget();
                } else {
                    message = resp.optString("msg");
                    handler.sendEmptyMessage(101);
                }
            } else {
                // A non-200 status clears message, so case 101 shows the server-busy text. The
                // refund path falls back to the network text instead.
                message = "";
                handler.sendEmptyMessage(101);
            }
        }

        @Override
        public void onFailure(WLFailResponse wlFailResponse) {

            message = getResources().getString(R.string.tip_error_network);
            handler.sendEmptyMessage(101);
        }
    };

    /**
     * Built in a field initializer while the activity is constructed on the main thread, so the
     * no-argument Handler binds to the main looper. All view work triggered by the worker-thread
     * listeners therefore runs there.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Drops a reply that arrives after the screen began closing, so no dialog is attached
            // to a finishing activity.
            if (isFinishing()) {
                return;
            }
            // Every code ends a request, so the spinner started by showLoading is cleared before
            // dispatch.
            hideLoading();
            switch (msg.what) {
                // message is shared by both listeners. A non-200 refund response clears it before
                // sending MSG_SHOW_ERROR, so the network-error string is shown.
                case MSG_SHOW_ERROR:
                    if (StringUtils.isEmpty(message)) {
                        message = getResources().getString(R.string.tip_error_network);
                    }
                    // Confirming closes the screen, because without refund data the page would
                    // stay empty.
                    DialogUtils.showDialog(context, message, new DialogUtils.DialogCallback() {
                        @Override
                        public void onConfirm() {
                            finish();
                        }
                    });
                    break;
                case MSG_SHOW_DETAIL:
                    showRefundDetail();
                    break;
                case MSG_SERVER_BUSY:
                    // Reached only when resp code is "07020002". It shows the server's msg, or the
                    // server-busy text when that msg is empty, and confirming also closes the
                    // screen.
                    if (StringUtils.isEmpty(message)) {
                        message = getResources().getString(R.string.tip_error_server_busy);
                    }
                    DialogUtils.showDialog(context, message, new DialogUtils.DialogCallback() {
                        @Override
                        public void onConfirm() {
                            finish();
                        }
                    });
                    break;
                case 100:
                    hideLoading();
                    // Each guard returns silently. An empty orderType from the server, a missing
                    // order number or a missing refund detail opens nothing.
                    if (StringUtils.isEmpty(orderType) || StringUtils.isEmpty(ticketNoText.getText().toString()))
                        return;
                    if (detailData == null)
                        return;
                    if (StringUtils.isEmpty(detailData.ifVaild))
                        return;
                    // ifVaild comes from the refund detail, not from the order reply. "2" shows an
                    // order-info error dialog, "1" continues, and any other value, including
                    // empty, does nothing.
                    if ("2".equals(detailData.ifVaild)) {
                        DialogUtils.showDialog(context, getString(R.string.order_info_error));
                        return;
                    } else if (!"1".equals(detailData.ifVaild))
                        return;
                    // Forwards roundTrip and orderPrices from this screen's own launching Intent,
                    // with pay set to false. printTicketFlag falls back to "1", the same default
                    // queryOrderDetail sent.
                    Intent intent = new Intent(RefundHistoryDetailActivity.this, OrderDetailsPaidActivity.class);
                    intent.putExtra("orderNumber", ticketNoText.getText().toString() + "");
                    intent.putExtra("roundTrip", StringUtils.toSafeString(getIntent().getStringExtra("round_TRIP")));
                    intent.putExtra("pay", false);
                    intent.putExtra("orderType", orderType + "");
                    intent.putExtra("orderPrices", getIntent().getStringExtra("orderPrices"));
                    intent.putExtra("printTicketFlag", StringUtils.isEmpty(detailData.printTicketFlag) ? "1" : detailData.printTicketFlag);
                    startActivity(intent);
                    break;
                // Unlike MSG_SHOW_ERROR, this dialog has no callback, so the refund detail stays
                // on screen after a failed order query.
                case 101:
                    hideLoading();
                    if (StringUtils.isEmpty(message)) {
                        message = getResources().getString(R.string.tip_error_server_busy);
                    }
                    DialogUtils.showDialog(context, message);
                    break;
            }
        }
    };
    /**
     * Callback for refundHistoryDetail, and the outcome depends on the reply. A transport failure
     * or non-200 status posts MSG_SHOW_ERROR. Resp code "07020002" posts MSG_SERVER_BUSY. A
     * non-empty flight value posts MSG_SHOW_DETAIL, and anything else posts MSG_SHOW_ERROR with
     * the resp msg.
     */
    private WLResponseListener refundDetailListener = new WLResponseListener() {
        @Override
        public void onFailure(WLFailResponse wlFailResponse) {
            message = getResources().getString(R.string.tip_error_network);
            handler.sendEmptyMessage(MSG_SHOW_ERROR);
        }

        @Override
        public void onSuccess(WLResponse wlResponse) {
            Logger.log("退票详情：" + wlResponse.getResponseText());
            JSONObject json = wlResponse.getResponseJSON();
            if ("200".equals(json.optString("statusCode"))) {
                JSONObject resp = json.optJSONObject("resp");

                if ("07020002".equals(resp.optString("code"))) {
                    message = resp.optString("msg");
                    handler.sendEmptyMessage(MSG_SERVER_BUSY);
                } else if (!StringUtils.isEmpty(resp.optString("flight"))) {
                    // The whole resp object is mapped onto RefundHistoryDetailsList. It is
                    // assigned before the message is sent, so showRefundDetail sees the new data.
                    detailData = JsonUtils.fromJson(NBSJSONObjectInstrumentation.toString(resp), RefundHistoryDetailsList.class);
                    handler.sendEmptyMessage(MSG_SHOW_DETAIL);
                } else {
                    message = resp.optString("msg");
                    handler.sendEmptyMessage(MSG_SHOW_ERROR);
                }
            } else {
                message = "";
                handler.sendEmptyMessage(MSG_SHOW_ERROR);
            }
        }
    };

    /**
     * Nothing to prepare here; the data arrives from the query that onResume starts.
     */
    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        intent = getIntent();
        // actionBar is inherited, and its custom view holds the back control, the title and the
        // home control looked up below.
        View actionBarView = actionBar.getCustomView();
        LinearLayout btnBack = (LinearLayout) actionBarView.findViewById(R.id.layout_actionbar_left);
        TextView btnTitle = (TextView) actionBarView.findViewById(R.id.tv_actionbar_title);
        // The same title extra is later sent as the event label when home is tapped.
        btnTitle.setText(intent.getStringExtra("title"));
        btnTitle.setVisibility(View.VISIBLE);
        btnBack.setVisibility(View.VISIBLE);

        LinearLayout btnHome = (LinearLayout) actionBarView.findViewById(R.id.layout_actionbar_right);
        ((ImageView) actionBarView.findViewById(R.id.iv_actionbar_right)).setImageResource(R.drawable.actionbar_home);
        btnHome.setVisibility(View.VISIBLE);

        // Both controls route to onClick, which tells them apart by view id.
        btnBack.setOnClickListener(this);
        btnHome.setOnClickListener(this);
    }

    @Override
    protected void initListener() {
        // The layout is set here, so every findViewById in this method and in later renders
        // depends on this call coming first.
        setContentView(R.layout.refund_history_detail);
        refundStatus = getIntent().getStringExtra("refundStatus");

        scrollView = (ScrollView) findViewById(R.id.detail_scrollview);
        TextView refundidText = (TextView) findViewById(R.id.tuikuan_ticket);
        ticketNoText = (TextView) findViewById(R.id.jipiao_ticket);
        // Only the listener is attached here. Whether the button shows is decided on each render
        // of showRefundDetail.
        findViewById(R.id.btn_changeBank).setOnClickListener(this);

        //下标对应 refund_display_state
        statusTexts = new String[]{
                "",
                getString(R.string.rf_history_checking),
                getString(R.string.rf_history_checked_failed),
                getString(R.string.rf_history_checked_ok),

                getString(R.string.rf_history_has_refund),
                getString(R.string.rf_history_fefund_failed),
                getString(R.string.rf_history_req_refund),

                "",
                "",
                "",
                getString(R.string.request_return),
                getString(R.string.return_review),
                getString(R.string.request_refund),
                getString(R.string.request_refund)
        };


        // The two extras shown here are the same values that queryRefundHistory sends as
        // applyFlowNo and registerNumber.
        refundidText.setText(intent.getStringExtra("refundFlowNo"));
        ticketNoText.setText(intent.getStringExtra("registerNumber"));
        // Scrolls to the top now and again after each render, so the page opens at its header.
        scrollView.smoothScrollTo(0, 0);
        // Tapping the ticket number starts the order query.
        ticketNoText.setOnClickListener(this);
    }

    @Override
    protected void initOther() {
        pageName = "里程补登-查看审核状态";
    }

    /**
     * Queries on every resume rather than once, so returning from the order or change-bank screens
     * shows fresh data. showRefundDetail clears old rows so a repeated render does not duplicate
     * them.
     */
    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        queryRefundHistory();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    /*查询订单信息*/
    private void queryOrderDetail() {
        // Needs a ticket number and loaded refund data. Without them the tap does nothing and no
        // spinner appears.
        if (StringUtils.isEmpty(ticketNoText.getText().toString())) {
            return;
        }
        if (detailData == null) {
            return;
        }
        showLoading();
        // ConcurrentHashMap throws on a null value, so every value put here must be non-null.
        final Map<String, String> params = new ConcurrentHashMap<>();
        params.put("orderNumber", ticketNoText.getText().toString());
        // An empty printTicketFlag is sent as "1". Case 100 applies the same default when it
        // forwards the flag.
        String status = detailData.printTicketFlag;
        if (StringUtils.isEmpty(status))
            status = "1";
        params.put("printTicketFlag", status);
        params.put("version", "1");
        params.put("loginFlag", "1");
        // The request runs on a new thread, and its result returns through orderDetailListener and
        // the handler.
        new Thread(new Runnable() {
            @Override
            public void run() {
                WlRequestHelper.request("ACOrder", "qryOrderDetail",
                        orderDetailListener, "zh_CN", params);
            }
        }).start();
    }

    private void queryRefundHistory() {
        // The spinner shown here is hidden by the handler for every outcome, including failure.
        showLoading();
        final Map<String, String> params = new ConcurrentHashMap<>();
        params.put("registerNumber", StringUtil.valueOf(intent.getStringExtra("registerNumber")));
        // The flow number extra is sent under the name applyFlowNo.
        params.put("applyFlowNo", StringUtil.valueOf(intent.getStringExtra("refundFlowNo")));
        new Thread(new Runnable() {
            @Override
            public void run() {
                WlRequestHelper.request("ACRefund", "refundHistoryDetail",
                        refundDetailListener, "zh_CN", params);
            }
        }).start();
    }

    /**
     * Rebuilds the page from detailData on the main thread. flight, ticket, status and
     * refundDocMail must be non-null, and status needs at least one entry because its last entry
     * is read. Each state must be an integer from 0 to 13 to index statusTexts.
     */
    @SuppressLint("SetTextI18n")
    private void showRefundDetail() {
        LinearLayout container = (LinearLayout) findViewById(R.id.ll_hangban_container);
        LinearLayout pContainer = (LinearLayout) findViewById(R.id.ll_piaohao_container);
        // Removing old children first keeps rows from piling up when onResume refreshes and this
        // runs again.
        if (container.getChildCount() > 0)
            container.removeAllViews();
        if (pContainer.getChildCount() > 0)
            pContainer.removeAllViews();

        //航班
        for (int i = 0; i < detailData.flight.size(); i++) {
            RefundHistoryDetailsList.Flights flightMsg = detailData.flight.get(i);
            View view = View.inflate(this, R.layout.refund_history_detail_one, null);
            TextView budText = (TextView) view.findViewById(R.id.tv_detail_fromto);
            TextView timeText = (TextView) view.findViewById(R.id.tv_detail_hangban);
            TextView tspaceText = (TextView) view.findViewById(R.id.tv_detail_time);
            tspaceText.setText(TravelUtils.LanguageUtil.formatDate(context, flightMsg.DepartureDate));
            // The flight label joins carrier code and flight number with no separator, and airport
            // codes are shown by name.
            timeText.setText(flightMsg.carrier_code + flightMsg.flightNumber);
            budText.setText(AirportManager.getInstance(context).getAirportName(flightMsg.DepartureAirportCode) +
                    "-" + AirportManager.getInstance(context).getAirportName(flightMsg.ArrivalAirportCode));
            TextView refundResultTV = (TextView) view.findViewById(R.id.tv_detail_desc);
            // The per-flight result text appears only for refundStatus "1" or "2", the same values
            // that skip the fee section.
            if ("1".equals(refundStatus) || "2".equals(refundStatus)) {
                refundResultTV.setVisibility(View.VISIBLE);
                refundResultTV.setText(flightMsg.desc);
            }
            container.addView(view);
        }

        //票号
        for (int i = 0; i < detailData.ticket.size(); i++) {
            RefundHistoryDetailsList.Tickets ticketMsg = detailData.ticket.get(i);
            View view = View.inflate(this, R.layout.refund_history_detail_two, null);
            TextView nameText = (TextView) view.findViewById(R.id.tv_detail_userinfo);
            TextView piaoText = (TextView) view.findViewById(R.id.tv_ticket_no);
            nameText.setText(ticketMsg.proposer_name);
            piaoText.setText(ticketMsg.ticket_no);
            pContainer.addView(view);
        }
        //审核进度
        NoScrollListView listView = (NoScrollListView) findViewById(R.id.detail_listview);
        // A new adapter on each render resets the timeline state kept in StatusAdapter.
        listView.setAdapter(new StatusAdapter());
        hideLoading();


        //邮寄信息
        if ("2".equals(detailData.refundDocMail.accept_state)) {
            // The mailing section is shown only when accept_state is "2", with the courier name
            // and tracking code after their labels.
            findViewById(R.id.ll_mailingInfo).setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.tv_postalName)).setText(getString(R.string.express) +
                    detailData.refundDocMail.postal_name);
            ((TextView) findViewById(R.id.tv_postalCode)).setText(getString(R.string.tracking_number) +
                    detailData.refundDocMail.postal_code);
        }

        //收费信息
        RefundHistoryDetailsList.FeeInfo feeInfo = detailData.feeInfo;
        // The fee breakdown is built only when refundStatus is neither "1" nor "2" and feeInfo
        // exists. The three amount rows below share one rule: a cash amount from
        // StringUtil.toAmount, plus a mileage amount only when printTicketFlag is "4".
        if (!"1".equals(refundStatus)) {
            if (!"2".equals(refundStatus)) {
                if (feeInfo != null) {
                    findViewById(R.id.ll_amountDetail).setVisibility(View.VISIBLE);
                    //乘机人支付总额
                    String total = StringUtil.toAmount(feeInfo.payFee);
                    // Text rule: when the cash is positive and positive mileage applies, it reads
                    // RMB label, cash, " + ", mileage and mileage label. When the cash is not
                    // positive and mileage is positive, only mileage and its label appear.
                    // Otherwise it is the RMB label and cash.
                    BigDecimal tp = new BigDecimal(total);
                    String totalMsg = getString(R.string.RMB) + total;

                    BigDecimal tm = null;
                    if (tp.compareTo(BigDecimal.ZERO) > 0) {
                        if ("4".equals(detailData.printTicketFlag)) {

                            String mileage = StringUtil.toAmount(feeInfo.useMageAmount);
                            tm = new BigDecimal(mileage);
                            if (tm.compareTo(BigDecimal.ZERO) > 0)
                                totalMsg += " + " + mileage + getString(R.string.result_mileage);
                        }
                    } else {
                        if ("4".equals(detailData.printTicketFlag)) {
                            String mileage = StringUtil.toAmount(feeInfo.useMageAmount);
                            tm = new BigDecimal(mileage);
                            if (tm.compareTo(BigDecimal.ZERO) > 0)
                                totalMsg = mileage + getString(R.string.result_mileage);
                        }
                    }
                    // The pay row stays hidden only when payFee is empty and no positive mileage
                    // was found. tm stays null unless the flag is "4", so with any other flag an
                    // empty payFee always hides the row.
                    if ((StringUtils.isEmpty(feeInfo.payFee)) && (tm == null || tm.compareTo(BigDecimal.ZERO) <= 0)) {

                    } else {
                        findViewById(R.id.ll_payFee).setVisibility(View.VISIBLE);
                        ((TextView) findViewById(R.id.tv_payFee)).setText(totalMsg);
                    }

                    // Handling charge and non-refundable amount are shown as received after the
                    // RMB label, with no toAmount formatting.
                    if (!StringUtils.isEmpty(feeInfo.CHGE)) {
                        findViewById(R.id.ll_chge).setVisibility(View.VISIBLE);
                        ((TextView) findViewById(R.id.tv_chge)).setText(
                                getString(R.string.RMB) + feeInfo.CHGE);
                    }
                    if (!StringUtils.isEmpty(feeInfo.noRefundable)) {
                        findViewById(R.id.ll_noRefundable).setVisibility(View.VISIBLE);
                        ((TextView) findViewById(R.id.tv_noRefundable)).setText(
                                getString(R.string.RMB) + feeInfo.noRefundable);
                    }
                    //退款金额
                    String refundPrice = StringUtil.toAmount(feeInfo.refundFee);//refundFee  退款金额
                    // Same rule as the pay row, pairing refundFee with refundMileageFeeAmount. For
                    // example, a zero refund with flag "4" and positive mileage shows only the
                    // mileage and its label.
                    BigDecimal tfp = new BigDecimal(refundPrice);
                    String refundPriceMsg = getString(R.string.RMB) + refundPrice;
                    BigDecimal tfm = null;
                    if (tfp.compareTo(BigDecimal.ZERO) > 0) {
                        if ("4".equals(detailData.printTicketFlag)) {
                            String refundMage = StringUtil.toAmount(feeInfo.refundMileageFeeAmount);
                            tfm = new BigDecimal(refundMage);
                            if (tfm.compareTo(BigDecimal.ZERO) > 0)
                                refundPriceMsg += " + " + refundMage + getString(R.string.result_mileage);
                        }
                    } else {
                        if ("4".equals(detailData.printTicketFlag)) {
                            String refundMage = StringUtil.toAmount(feeInfo.refundMileageFeeAmount);
                            tfm = new BigDecimal(refundMage);
                            if (tfm.compareTo(BigDecimal.ZERO) > 0)
                                refundPriceMsg = refundMage + getString(R.string.result_mileage);
                        }
                    }
                    if ((StringUtils.isEmpty(feeInfo.refundFee)) && (tfm == null || tfm.compareTo(BigDecimal.ZERO) <= 0)) {

                    } else {
                        findViewById(R.id.ll_refundFee).setVisibility(View.VISIBLE);
                        ((TextView) findViewById(R.id.tv_refundFee)).setText(refundPriceMsg);
                    }
                    //退款总额
                    String toRefundPriceG = StringUtil.toAmount(feeInfo.refundTotal);//refundTotal  退款总额
                    // Same rule again, pairing refundTotal with refundMage.
                    BigDecimal tfpG = new BigDecimal(toRefundPriceG);
                    String refundPriceMsgG = getString(R.string.RMB) + toRefundPriceG;
                    BigDecimal tfmG = null;
                    if (tfpG.compareTo(BigDecimal.ZERO) > 0) {
                        if ("4".equals(detailData.printTicketFlag)) {
                            String refundMage = StringUtil.toAmount(feeInfo.refundMage);
                            tfmG = new BigDecimal(refundMage);
                            if (tfmG.compareTo(BigDecimal.ZERO) > 0)
                                refundPriceMsgG += " + " + refundMage + getString(R.string.result_mileage);
                        }
                    } else {
                        if ("4".equals(detailData.printTicketFlag)) {
                            String refundMage = StringUtil.toAmount(feeInfo.refundMage);
                            tfmG = new BigDecimal(refundMage);
                            if (tfmG.compareTo(BigDecimal.ZERO) > 0)
                                refundPriceMsgG = refundMage + getString(R.string.result_mileage);
                        }
                    }
                    if ((StringUtils.isEmpty(feeInfo.refundTotal)) && (tfmG == null || tfmG.compareTo(BigDecimal.ZERO) <= 0)) {

                    } else {
                        findViewById(R.id.ll_refundTotal).setVisibility(View.VISIBLE);
                        ((TextView) findViewById(R.id.tv_refundTotal)).setText(refundPriceMsgG);
                    }
                }
            }

        }


        //更改退款银行
        if ("13".equals(detailData.status.get(detailData.status.size() - 1).refund_display_state)) {
            // Only the last status entry counts: state "13" shows the change-bank button, and any
            // other state hides it.
            findViewById(R.id.btn_changeBank).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.btn_changeBank).setVisibility(View.GONE);
        }
        // Returns to the top after the rows are rebuilt, matching the reset in initListener.
        scrollView.smoothScrollTo(0, 0);
    }

    /**
     * Builds the status timeline and keeps activeIndex between calls. getCount resets it to the
     * list size, and getView moves it to the row whose current_remark is "1". The colors therefore
     * rely on getCount running first and rows being built in ascending order. Example with 4
     * entries flagged at index 2: rows 0 and 1 are gray, row 2 is red, row 3 is radio_btn_off.
     * With no flagged row, every row is gray.
     */
    class StatusAdapter extends BaseAdapter {
        private int activeIndex;

        @Override
        public int getCount() {
            // Resetting here means any row built before the flagged row is treated as a finished
            // step.
            activeIndex = detailData.status.size();
            return detailData.status.size();
        }

        @Override
        public Object getItem(int i) {
            return detailData.status.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup parent) {
            StatusViewHolder holder;
            if (view == null) {
                view = View.inflate(context, R.layout.item_refund_history_status, null);
                holder = new StatusViewHolder();
                holder.statusText = (TextView) view.findViewById(R.id.tvRFHistroyStatus);
                holder.contentsText = (TextView) view.findViewById(R.id.tvRFHistroyContents);
                holder.statusIcon = (ImageView) view.findViewById(R.id.iv_his_icon);
                holder.indicatorIcon = (ImageView) view.findViewById(R.id.iv_icon);
                holder.lineView = view.findViewById(R.id.rfLine);
                holder.timeText = (TextView) view.findViewById(R.id.tvRFHistroytime);
                view.setTag(holder);
            } else {
                holder = (StatusViewHolder) view.getTag();
            }

            RefundHistoryDetailsList.Status statusBean = detailData.status.get(i);
            // parseInt throws on a non-numeric state, and a state outside 0–13 overruns
            // statusTexts.
            String text = statusTexts[Integer.parseInt(statusBean.refund_display_state)];
            String contents = statusBean.applyResult;
            holder.contentsText.setText(contents);
            holder.statusText.setText(text);
            // The status icon is hidden on every row; only the indicator circle marks progress.
            holder.statusIcon.setVisibility(View.GONE);

            if ("1".equals(statusBean.current_remark)) {
                activeIndex = i;
            }
            if (i < activeIndex) {
                holder.indicatorIcon.setImageResource(R.drawable.ic_circle_gray);
                // Rows are recycled, so every branch sets or clears the color filter. Otherwise a
                // gray tint could carry over onto a red or empty circle.
                holder.indicatorIcon.setColorFilter(getResources().getColor(R.color.tv_light_gray),
                        PorterDuff.Mode.SRC_IN);
            } else if (i == activeIndex) {
                holder.indicatorIcon.clearColorFilter();
                holder.indicatorIcon.setImageResource(R.drawable.ic_circle_red);
            } else {
                holder.indicatorIcon.clearColorFilter();
                holder.indicatorIcon.setImageResource(R.drawable.radio_btn_off);
            }


            // The connector line is hidden under the last row. INVISIBLE keeps its space, so the
            // row heights stay equal.
            if (i == detailData.status.size() - 1) {
                holder.lineView.setVisibility(View.INVISIBLE);
            } else {
                holder.lineView.setVisibility(View.VISIBLE);
            }

            return view;
        }
    }

    /**
     * Cached in each row's tag so recycled rows skip the findViewById lookups.
     */
    class StatusViewHolder {
        TextView statusText;
        TextView contentsText;
        ImageView statusIcon;
        ImageView indicatorIcon;
        View lineView;
        TextView timeText;
    }

    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.layout_actionbar_left:
                finish();
                break;
            case R.id.layout_actionbar_right: {
                // Records a tracking event labelled with the screen title before leaving.
                EventTracker.trackEvent(context, "0002", getIntent().getStringExtra("title"));
                Intent intent = new Intent(this, HomeActivity.class);
                // When a HomeActivity is already in the task, these flags remove the activities
                // above it and hand the intent to that instance rather than stacking a new one.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
                break;
            }
            case R.id.jipiao_ticket:
                // Shares the guards in queryOrderDetail, so a tap before the refund data loads
                // does nothing.
                queryOrderDetail();
                break;
            case R.id.btn_changeBank:
                Intent intent1 = new Intent(context, RefundChangeBankActivity.class);
                // Passes the same two identifiers the detail query used, under the names the next
                // screen reads.
                intent1.putExtra("registerNumber", StringUtil.valueOf(intent.getStringExtra("registerNumber")));
                intent1.putExtra("applyFlowNo", StringUtil.valueOf(intent.getStringExtra("refundFlowNo")));
                // detailData and its refundFailureInfo must be non-null whenever this button can
                // be tapped. Asterisks are stripped from the holder name, so "A**B" becomes "AB".
                String account = detailData.refundFailureInfo.account_holder;
                if (!StringUtils.isEmpty(account)) {
                    intent1.putExtra("account_holder", account.replaceAll("\\*", ""));
                }
                startActivity(intent1);
                break;
            default:
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    public NBSTraceUnit nbsTraceUnit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Starts a trace named after this class before the base onCreate runs, then marks creation
        // as finished.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int i, KeyEvent event) {
        // Reports the key code to the NBS hooks, then keeps the base key handling.
        NBSActionInstrumentation.onKeyDownAction(i, getClass().getName());
        return super.onKeyDown(i, event);
    }

    @Override
    protected void onRestart() {
        // Brackets the base onRestart with begin and end restart hooks.
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onStart() {
        // Reports the start to the application state monitor before the base call, then marks the
        // start finished.
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
        // Reports the stop to the same monitor, which pairs it with the start recorded in onStart.
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
