/*
 * Shows the passengers and segments of a mileage-booked order that can be refunded, lets the user
 * pick passengers, and fetches a refund quote before opening the confirmation screen. initViews
 * reads the order parameters from the "map" intent extra and starts queryRefundAvailability on a
 * worker thread. That request fills configModel and refundModels and reports a numeric message
 * code to handleMessage2, which builds the list adapter. onClickRefund checks the selection, puts
 * counts and totals into configModel and calls queryRefundPrice. On success, handleMessage2 passes
 * configModel to MileageRefundConfigActivity. Codes 2, 3 and 4 each show a dialog whose
 * confirmation closes this activity.
 */
package com.neu.airchina.mileagebook.refund;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ExpandableListView;

import butterknife.BindView;
import butterknife.OnClick;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONArrayInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.neu.airchina.activity.BaseButterknifeActivity;
import com.neu.airchina.common.JsonUtils;
import com.neu.airchina.common.StringUtil;
import com.neu.airchina.common.WlRequestHelper;
import com.neu.airchina.common.MessageHandler;
import com.neu.airchina.common.StringUtils;
import com.neu.airchina.common.UserManager;
import com.neu.airchina.common.DialogUtils;
import com.neu.airchina.model.MileageRefundConfigModel;
import com.neu.airchina.model.MileageRefundModel;
import com.neu.talrarix.model.UserInfo;
import com.neu.airchina.refund.view.CustomExpandableListView;
import com.neu.airchina.travel.TravelUtils;
import com.zalnolia.talrarix.R;
import com.worklight.wlclient.api.WLFailResponse;
import com.worklight.wlclient.api.WLResponse;
import com.worklight.wlclient.api.WLResponseListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

@NBSInstrumented public class MileageRefundPersonActivity extends BaseButterknifeActivity implements MessageHandler {

    /**
     * This value lies outside the codes 1 to 4 used for load results and errors, so handleMessage2
     * can tell the price result apart from them.
     */
    public static final int MSG_REFUND_PRICE_OK = 1123;

    public NBSTraceUnit traceUnit;

    @BindView(R.id.expand_list_rfund) public CustomExpandableListView expand_list_rfund;
    @BindView(R.id.cbx_refund_insurance) public CheckBox cbx_refund_insurance;

    /**
     * Written on the worker thread in queryRefundAvailability just before code 1 is sent. It stays
     * null until a load succeeds.
     */
    private List<MileageRefundModel> refundModels;

    /**
     * Null until handleMessage2 handles code 1, so onClickRefund does nothing before the passenger
     * list has loaded.
     */
    private MileageRefundAdapter adapter;
    /**
     * Shared across the whole flow. The availability reply sets the token and order numbers,
     * onClickRefund sets the selection totals, and queryRefundPrice sets the list and quoted
     * amounts. The finished object is then handed to the next screen.
     */
    private MileageRefundConfigModel configModel;
    private UserInfo userInfo;

    @Override protected int getTitleResId() {
        return R.string.refund_ticket;
    }

    /**
     * Left empty; this screen does its setup in initViews.
     */
    @Override protected void initData() {

    }

    @Override protected int getLayoutResId() {
        return R.layout.activity_refund_main;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate so that the trace covers the base class's creation
        // work as well.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);

        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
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

    @Override
    protected void initViews() {
        // Without a logged-in user the screen finishes at once and returns before anything else
        // runs. queryRefundPrice later reads the user id and card number from userInfo without
        // checking it.
        userInfo = UserManager.getInstance().getUserInfo();
        if (userInfo == null) {
            finish();
            return;
        }
        // The shared activity_refund_main layout includes an insurance checkbox that this mileage
        // flow does not use.
        cbx_refund_insurance.setVisibility(View.GONE);
        // The parameters from the "map" extra are sent unchanged as the availability query's
        // parameters. queryRefundPrice reads them again for the order numbers.
        Map<String, Object> params = (Map<String, Object>) getIntent().getSerializableExtra("map");
        // A fresh model is created before the request starts because the worker thread writes the
        // token and order numbers straight into it.
        configModel = new MileageRefundConfigModel();
        queryRefundAvailability(params);
        // groups stay expanded and cannot be collapsed
        expand_list_rfund.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                // Returning true marks the group click as handled, so ExpandableListView skips its
                // default expand or collapse toggle.
                return true;
            }
        });
    }

    /*
    Loads the refundable passengers and segments of the order.
     */
    private void queryRefundAvailability(final Map<String, Object> params) {
        // Every path through handleMessage2 starts with hideLoading, so each outcome of this
        // request clears the indicator.
        showLoading();
        // The request runs on a new thread. Its outcome reaches the UI only as a message code and
        // never touches views directly.
        new Thread(new Runnable() {
            @Override public void run() {
                WlRequestHelper.request("ACMileage", "qryRefundAvailability", new WLResponseListener() {
                    @Override public void onSuccess(WLResponse response) {
                        JSONObject jsonObject = response.getResponseJSON();
                        try {
                            // Success needs both HTTP-style status 200 and the resp code
                            // "00000000". Status 200 with any other code sends code 2 with the
                            // server's msg. Any other status, or an exception from a missing
                            // object, falls through to code 3.
                            if (jsonObject.optInt("statusCode") == 200) {
                                JSONObject resp = jsonObject.optJSONObject("resp");
                                String code = resp.optString("code");
                                if ("00000000".equals(code)) {
                                    JSONObject resultObj = resp.optJSONObject("result");
                                    // The token is sent back later as refundTicketToken in
                                    // queryRefundPrice.
                                    configModel.setToken(resultObj.optString("token"));
                                    configModel.setJfptOrderNumber(resultObj.optString("jfptOrderNo"));
                                    configModel.setRegistNumber(resultObj.optString("srcRegisterNumber"));
                                    JSONArray array = resultObj.optJSONArray("passengerSegments");
                                    String passengerSegmentsJson;
                                    // optJSONArray returns either a JSONArray or null. A null
                                    // value reaches the else branch, where toString throws, and
                                    // the catch below turns that into code 3.
                                    if (array instanceof JSONArray) {
                                        passengerSegmentsJson = NBSJSONArrayInstrumentation.toString((JSONArray) array);
                                    } else {
                                        passengerSegmentsJson = array.toString();
                                    }
                                    // A language of "zh" selects the zh_CN rule text and "jn"
                                    // selects jn_JP; any other value falls back to en_US.
                                    String language = TravelUtils.LanguageUtil.getLanguage();
                                    if ("zh".equals(language)) {
                                        configModel.setRefund_rules(resultObj.optString("ticketRuleDesc_zh_CN"));
                                    } else if ("jn".equals(language)) {
                                        configModel.setRefund_rules(resultObj.optString("ticketRuleDesc_jn_JP"));
                                    } else {
                                        configModel.setRefund_rules(resultObj.optString("ticketRuleDesc_en_US"));
                                    }
                                    // refundModels is assigned before the message is sent, so code
                                    // 1 in handleMessage2 sees the parsed list.
                                    refundModels = JsonUtils.parseArray(passengerSegmentsJson, MileageRefundModel.class);
                                    sendEmptyWhat(1);
                                    return;
                                }
                                // msg is passed as whatever object the JSON holds. handleMessage2
                                // uses it only when it is a String and otherwise shows the generic
                                // failure text.
                                sendWhatWithObject(2, resp.opt("msg"));
                                return;
                            }
                        } catch (Exception e) {
                        }
                        sendEmptyWhat(3);
                    }

                    @Override public void onFailure(WLFailResponse response) {
                        // A transport-level failure gets its own code 4, which shows the time-out
                        // text instead of the generic failure text.
                        sendEmptyWhat(4);
                    }

                }, TravelUtils.LanguageUtil.getRequestLanguage(), params);
            }
        }).start();
    }

    @Override public void handleMessage2(Message msg) {
        // The loading indicator is hidden for every code, including the price result, because both
        // requests show it before starting.
        hideLoading();
        Intent intent;
        switch (msg.what) {
            case 1: // passengers loaded
                // Guards against code 1 arriving without a parsed list; the screen then stays
                // empty.
                if (refundModels == null) return;
                adapter = new MileageRefundAdapter(context, refundModels);
                expand_list_rfund.setAdapter(adapter);
                // Each group is expanded without animation. Because group clicks are consumed in
                // initViews, the groups then stay open.
                for (int i = 0; i < adapter.getGroupCount(); i++) {
                    expand_list_rfund.expandGroup(i, false);
                }
                break;
            case 2: // server returned an error message
                // For example, msg "Order locked" is shown as is, while a null, empty or
                // non-string msg shows common_failed_tip. In each case confirming the dialog
                // finishes the activity.
                String msgString = msg.obj instanceof String ? (String) msg.obj : null;
                DialogUtils.showDialog(context, StringUtils.isEmpty(msgString) ? getString(R.string.common_failed_tip) : msgString, new DialogUtils.DialogCallback() {
                    @Override public void onConfirm() {
                        finish();
                    }
                });
                break;
            case 3: // unexpected response
                DialogUtils.showDialog(context, getString(R.string.common_failed_tip), new DialogUtils.DialogCallback() {
                    @Override public void onConfirm() {
                        finish();
                    }
                });
                break;
            case 4: // request failed
                DialogUtils.showDialog(context, getString(R.string.rf_net_time_out), new DialogUtils.DialogCallback() {
                    @Override public void onConfirm() {
                        finish();
                    }
                });
                break;
            case MSG_REFUND_PRICE_OK: // refund price known, continue to the confirmation page
                // The whole configModel travels as an extra, and "access" is forwarded unchanged
                // from this activity's own intent.
                intent = new Intent(this, MileageRefundConfigActivity.class);
                intent.putExtra("refundModel", configModel);
                intent.putExtra("access", getIntent().getStringExtra("access"));
                startActivity(intent);
                break;

        }
    }

    @OnClick(R.id.btn_refund_ticket) public void onClickRefund(View view) {
        // Ignores taps that come before the passenger list has loaded.
        if (adapter == null) return;
        // Each entry is used below as a child index into group 0 to look up the passenger.
        List<Integer> groupAndChildPos = adapter.getSelectedPositions();
        if (groupAndChildPos.size() > 0) {
            boolean isChildPsgLegal = false; // an adult is among the selected passengers
            // A second position list from the adapter decides whether the adult check applies.
            List<Integer> allSelectedPos = adapter.getAllSelectedPositions();
            if (allSelectedPos != null && allSelectedPos.size() > 0) {
                for (int i = 0; i < allSelectedPos.size(); i++) {
                    MileageRefundModel.PassengersBean psgBean = adapter.getPassenger(0, allSelectedPos.get(i));
                    String type = StringUtils.nullToEmpty(psgBean.getPType());
                    if ("ADT".equals(type)) isChildPsgLegal = true;
                }
            }
            // A non-empty selection with no "ADT" passenger is turned away with the
            // refund_only_child tip before configModel is changed.
            if (allSelectedPos != null && allSelectedPos.size() > 0 && !isChildPsgLegal) {
                DialogUtils.showTip(context, getString(R.string.refund_only_child));
                return;
            }

            // configModel outlives a single tap. Without these resets a second tap would add the
            // new totals on top of the previous ones.
            configModel.setAdtCount(0);
            configModel.setCnnCount(0);
            configModel.setPassengerSegments(null);
            configModel.setTicketPrice("0");
            configModel.setTicketMileage("0");

            // all selected passengers must share the same irregular-flight flag
            String isIrr = adapter.getPassenger(0, groupAndChildPos.get(0)).getIsIrr();
            for (int i = 0; i < groupAndChildPos.size(); i++) {
                MileageRefundModel.PassengersBean psgBean = adapter.getPassenger(0, groupAndChildPos.get(i));
                String type = StringUtils.nullToEmpty(psgBean.getPType());
                // "CHD" counts as a child and "ADT" as an adult. Any other type is counted in
                // neither, but its mileage and price still go into the totals.
                if ("CHD".equals(type)) configModel.setCnnCount(configModel.getCnnCount() + 1);
                else if ("ADT".equals(type)) configModel.setAdtCount(configModel.getAdtCount() + 1);
                // Totals are kept as strings and reparsed on each pass. For payMile "3000" and
                // "2500", mileage goes "0", "3000", "5500". For payFee "120.5" and "80", price
                // goes "0", "120.5", "200.5"; whole sums show as "200.0".
                configModel.setTicketMileage(String.valueOf(StringUtils.toInt(configModel.getTicketMileage()) + StringUtils.toInt(psgBean.getPayMile())));
                configModel.setTicketPrice(String.valueOf(StringUtils.toDouble(configModel.getTicketPrice()).doubleValue() + StringUtils.toDouble(psgBean.getPayFee()).doubleValue()));
                // The flag check comes after this passenger's sums are added, so a mismatch leaves
                // partial totals in configModel. The resets above clear them on the next tap.
                if (!isIrr.equals(psgBean.getIsIrr())) {
                    DialogUtils.showTip(context, getString(R.string.refund_only_one_person));
                    return;
                }
            }
            // isIrr "1" picks reason index 1, and any other value picks 0. isIrr is also sent
            // unchanged as the price query's reason.
            if ("1".equals(isIrr)) configModel.setReason_index(1);
            else configModel.setReason_index(0);
            queryRefundPrice(groupAndChildPos, isIrr);
        } else {
            DialogUtils.showTip(context, getString(R.string.refund_unselect_people));
        }
    }

    /*
    Queries the refund amount for the selected passengers on every segment.
     */
    public void queryRefundPrice(List<Integer> selectedChilds, String isIrr) {
        // The register number and order number are taken from the intent parameters here, not from
        // the values the availability reply stored in configModel.
        Map<String, Object> params = (Map<String, Object>) getIntent().getSerializableExtra("map");
        HashMap<String, Object> map = new HashMap<>();
        map.put("refundTicketToken", StringUtil.valueOf(configModel.getToken()));
        // userInfo is non-null here because initViews finishes the activity when no user is logged
        // in.
        map.put("userId", userInfo.getUserId());
        map.put("vipCard", userInfo.getZiYinNo());
        map.put("registerNumber", StringUtil.valueOf(params.get("registerNumber")));
        map.put("jfptOrderNo", StringUtil.valueOf(params.get("jfptOrderNo")));
        List<Map<String, Object>> psgSegs = new ArrayList<>();
        // Builds one entry per segment group and selected position. For 2 segments and 3 selected
        // passengers that gives 6 entries, each pairing the passenger at that position in group i
        // with that group's segment id.
        for (int i = 0; i < adapter.getGroupCount(); i++) {
            MileageRefundModel model = adapter.getRefundModel(i);
            for (int j = 0; j < selectedChilds.size(); j++) {
                Map<String, Object> psgSeg = new HashMap<>();
                psgSeg.put("passengerId", adapter.getPassenger(i, selectedChilds.get(j)).getId());
                psgSeg.put("segmentId", model.getSegment().getId());
                psgSegs.add(psgSeg);
            }
        }
        // The same list is stored in configModel so the confirmation screen has the exact
        // passenger and segment pairs that were quoted.
        configModel.setPassengerSegments(psgSegs);
        map.put("passengerSegments", psgSegs);
        map.put("reason", isIrr);
        map.put("note", "\u9000\u7968\u4ef7\u683c\u6821\u9a8c");

        // The indicator is cleared by hideLoading in handleMessage2 on every outcome code.
        showLoading();
        new Thread(new Runnable() {
            @Override public void run() {
                WlRequestHelper.request("ACMileage", "qryRefundPrice", new WLResponseListener() {
                    @Override public void onSuccess(WLResponse response) {
                        JSONObject jsonObject = response.getResponseJSON();
                        try {
                            if (jsonObject.optInt("statusCode") == 200) {
                                JSONObject resp = jsonObject.optJSONObject("resp");
                                String code = resp.optString("code");
                                // On success the five quoted amounts are stored as the strings
                                // returned; optString yields "" for a missing key.
                                // MSG_REFUND_PRICE_OK then opens the confirmation screen.
                                if ("00000000".equals(code)) {
                                    JSONObject resultObj = resp.optJSONObject("result");
                                    configModel.setShoudRefundMileage(resultObj.optString("refundMileage"));
                                    configModel.setShoudRefundPrice(resultObj.optString("refundCash"));
                                    configModel.setExpiredMileage(resultObj.optString("expiredMileage"));
                                    configModel.setCashFee(resultObj.optString("cashFee"));
                                    configModel.setMileageFee(resultObj.optString("mileageFee"));
                                    sendEmptyWhat(MSG_REFUND_PRICE_OK);
                                    return;
                                }
                                // Errors follow the same mapping as the availability query: code 2
                                // with the server msg, code 3 for a bad reply, code 4 for a failed
                                // request.
                                sendWhatWithObject(2, resp.opt("msg"));
                                return;
                            }
                        } catch (Exception e) {
                        }
                        sendEmptyWhat(3);
                    }

                    @Override public void onFailure(WLFailResponse response) {
                        sendEmptyWhat(4);
                    }

                }, TravelUtils.LanguageUtil.getRequestLanguage(), map);
            }
        }).start();
    }
}
