/*
 * Finds the flights a passenger can check in for and passes the chosen ones to the next check-in
 * screen. Logged-out users fill in name, credential, phone, SMS code and flight number; logged-in
 * users skip phone and code, and their connected trips load at start. Every request runs on a new
 * thread through WlRequestHelper, and its listener posts a message code to one main-thread
 * Handler, which hides the loading view and then updates the expandable result list or shows a
 * dialog. Tapping a segment or the footer button sends a detail request. Its reply leads to a
 * single-passenger screen, a group screen, a boarding pass or an unpaid-order prompt.
 */
package com.neu.airchina.checkin;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnFocusChangeListener;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ExpandableListView.OnChildClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONArrayInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.neu.airchina.activity.BaseActivity;
import com.neu.airchina.checkin.adapter.CheckinFlightAdapter;
import com.neu.airchina.checkin.tccheckin.CheckinTCPersonListActivity;
import com.neu.airchina.common.AppConstants;
import com.neu.airchina.common.DialogUtils;
import com.neu.airchina.common.DialogUtils.DialogCallback;
import com.neu.airchina.common.DialogUtils.DialogCallback2;
import com.neu.airchina.common.EventTracker;
import com.neu.airchina.common.JsonUtils;
import com.neu.airchina.common.KeyboardUtils;
import com.neu.airchina.common.StringUtil;
import com.neu.airchina.common.StringUtils;
import com.neu.airchina.common.UserManager;
import com.neu.airchina.common.ValidateUtil;
import com.neu.airchina.common.WlRequestHelper;
import com.neu.airchina.membercenter.cardcheck.CardInfoManageActivity;
import com.neu.airchina.memberservice.opportunity.ChooseOpportunityActivity;
import com.neu.airchina.memberservice.phone.PhoneNativeSelectActivity;
import com.neu.talrarix.model.UserInfo;
import com.neu.airchina.register.LoginActivity;
import com.neu.airchina.serviceorder.CheckInBigSpaceOrderDetailActivity;
import com.zalnolia.talrarix.R;
import com.worklight.wlclient.api.WLFailResponse;
import com.worklight.wlclient.api.WLResponse;
import com.worklight.wlclient.api.WLResponseListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity fills the initListener, initData, initView and initOther hooks of BaseActivity. It
 * also serves as click listener for the query and login buttons and as child-click listener for
 * the result list. The handler owns the UI updates that follow each reply. Field state such as
 * travelList, passengerInfos and queryEnabled ties a detail request to the reply that answers it.
 */
@NBSInstrumented
public class CheckinQueryActivity extends BaseActivity
        implements OnClickListener, OnChildClickListener {

    /**
     * Public handler code that shows a text message. msg.obj must be a String, and a null or empty
     * one falls back to the generic failure text. The value differs from every private code below,
     * so the switch can tell them apart.
     */
    public static final int MSG_SHOW_ERROR_TEXT = 124141;

    //获取验证码
    private Button getCheckcodeButton;
    // 重新获取验证码倒计时
    int resendCountdown = 60;
    /**
     * Shown only for a logged-in user. It opens the saved-passenger picker, whose result fills the
     * name and credential fields through REQUEST_OPPORTUNITY.
     */
    private TextView addOpportunityText;
    /**
     * updateLoginState toggles the checkcode and phone rows, with their divider lines, as one set:
     * hidden when a user is logged in, shown when not.
     */
    private RelativeLayout checkcodeLayout, phoneLayout;
    private View checkcodeLine, phoneLine;
    /**
     * Form inputs. Their text is read on request threads in queryFlightByForm and sendVerifyCode,
     * and it is copied into the intents for the next screens.
     */
    private EditText credentialEdit, customerNameEdit, checkcodeEdit, flightNumEdit;
    /**
     * Holds the number without its area code. Requests and intents take the code from
     * areaCodeText, strip its '+', and send it next to this number or in front of it.
     */
    private EditText phoneEdit;
    /**
     * resultLayout holds the flight list and appears on a successful query. queryLayout is the
     * form that arrowImage folds away. loginLayout and unloginLayout are the login-dependent
     * button rows. noticeLayout is visible only while logged out, until results arrive.
     */
    private LinearLayout resultLayout, queryLayout,
            mainLayout, loginLayout, unloginLayout, noticeLayout;
    //上下按钮
    private ImageView arrowImage;
    /**
     * Displays the area code with a leading '+', taken from the REQUEST_PHONE_SELECT result. Each
     * use in this class strips the '+' before the value goes into a request or an intent.
     */
    private TextView areaCodeText;
    /**
     * Expandable list of trips. The adapter receives a list of lists of segment maps, and it also
     * keeps the user's selection, which the footer button reads back.
     */
    private ExpandableListView resultList;
    private CheckinFlightAdapter resultAdapter;
    /**
     * footerLayout is the visible part of the inflated list footer. bindConnectQueryButton shows
     * it only when the adapter reports that a connect query is possible, and hides it otherwise.
     */
    private View footerLayout;
    private View footerButton;
    /**
     * Snapshot of the logged-in user, taken in initUserState. Null means logged out, which selects
     * the logged-out layout and the logged-out operation id. It is refreshed only by
     * initUserState, which initListener calls.
     */
    private UserInfo userInfo;
    /**
     * Private handler codes. Each listener below posts its own OK/FAIL pair, and an OK message
     * carries the reply JSON in msg.obj.
     */
    private final int MSG_SEND_CODE_OK = 0;
    private final int MSG_SEND_CODE_FAIL = 1;
    private final int MSG_LOGIN_QUERY_OK = 2;
    private final int MSG_LOGIN_QUERY_FAIL = 3;
    private final int MSG_TRAVEL_OK = 4;
    private final int MSG_TRAVEL_FAIL = 5;
    private final int MSG_DETAIL_OK = 6;
    private final int MSG_DETAIL_FAIL = 7;
    private final int MSG_LIST_OK = 8;
    private final int MSG_LIST_FAIL = 9;
    private final int MSG_LOGIN_RESULT = 10;
    /**
     * Request codes for startActivityForResult. onActivityResult also handles the literal 10, used
     * by the login button, and 9987, used for login from the tips dialog.
     */
    private final int REQUEST_PHONE_SELECT = 112;
    private final int REQUEST_OPPORTUNITY = 9009;

    /**
     * Trip list parsed from the last successful form query. It is set to null when a query fails
     * and when the logged-out layout is applied.
     */
    private List<List<Map<String, Object>>> travelList = null;
    /**
     * Cleared in onDestroy. Once it is false the handler drops every message, so late network
     * replies never touch views or open dialogs on a finished activity.
     */
    private boolean isAlive = true;
    /**
     * Request maps of the last detail request, in request order. The MSG_TRAVEL_OK case reads
     * entry i beside reList entry i, so this list must hold at least as many entries as the
     * reply's reList; otherwise get throws and the generic alert appears.
     */
    private List<Map<String, Object>> passengerInfos = new ArrayList<Map<String, Object>>();
    /**
     * Each listener is created once per activity and reused for every request. Its callbacks only
     * forward to the handler, so all UI work happens on the main thread.
     */
    private WLResponseListener sendCodeListener = new WLResponseListener() {
        @Override
        public void onSuccess(WLResponse response) {
            handler.obtainMessage(MSG_SEND_CODE_OK, response.getResponseJSON()).sendToTarget();
        }

        @Override
        public void onFailure(WLFailResponse response) {
            handler.sendEmptyMessage(MSG_SEND_CODE_FAIL);
        }
    };
    /**
     * Used by queryFlightByForm for both the logged-in and the logged-out operation. The reply is
     * parsed in the MSG_LOGIN_QUERY_OK case.
     */
    private WLResponseListener loginQueryListener = new WLResponseListener() {
        @Override
        public void onSuccess(WLResponse response) {
            handler.obtainMessage(MSG_LOGIN_QUERY_OK, response.getResponseJSON()).sendToTarget();
        }

        @Override
        public void onFailure(WLFailResponse response) {
            handler.sendEmptyMessage(MSG_LOGIN_QUERY_FAIL);
        }
    };
    private WLResponseListener travelListener = new WLResponseListener() {
        @Override
        public void onSuccess(WLResponse response) {
            handler.obtainMessage(MSG_TRAVEL_OK, response.getResponseJSON()).sendToTarget();
        }

        @Override
        public void onFailure(WLFailResponse response) {
            handler.sendEmptyMessage(MSG_TRAVEL_FAIL);
        }
    };
    /**
     * Used by queryConnectedTravel. The MSG_DETAIL_OK case parses its reply, reading code and
     * travelListAll under resp.
     */
    private WLResponseListener detailListener = new WLResponseListener() {
        @Override
        public void onSuccess(WLResponse response) {
            handler.obtainMessage(MSG_DETAIL_OK, response.getResponseJSON()).sendToTarget();
        }

        @Override
        public void onFailure(WLFailResponse response) {
            handler.sendEmptyMessage(MSG_DETAIL_FAIL);
        }
    };
    private WLResponseListener listListener = new WLResponseListener() {
        @Override
        public void onSuccess(WLResponse response) {
            handler.obtainMessage(MSG_LIST_OK, response.getResponseJSON()).sendToTarget();
        }

        @Override
        public void onFailure(WLFailResponse response) {
            handler.sendEmptyMessage(MSG_LIST_FAIL);
        }
    };
    /**
     * Guards against a second detail request. queryTravelDetail and the logged-in query button
     * return early while it is false, and the MSG_TRAVEL_OK, MSG_TRAVEL_FAIL and MSG_LIST_FAIL
     * cases set it back to true.
     */
    boolean queryEnabled = true;
    /**
     * Phone number that the last accepted code was sent to. It is read from the field right after
     * the success dialog opens.
     */
    private String lastSentPhone = "";

    /**
     * Created as an activity field on the main thread, so it binds to the main looper. Every
     * handleMessage call therefore runs on the UI thread, even though the listeners fire on
     * request threads.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            // Replies that arrive after onDestroy end here, before any view or dialog work.
            if (!isAlive) {
                return;
            }
            // Every accepted message clears the loading indicator that each request method shows
            // before it starts its thread, including codes that this switch ignores.
            hideLoading();
            switch (msg.what) {
                // 发送验证码成功
                case MSG_SEND_CODE_OK:

                    try {
                        JSONObject object = ((JSONObject) msg.obj);
                        // The send-code reply wraps its real body in "resp" as a string.
                        object = NBSJSONObjectInstrumentation.init(JsonUtils.mapToJson(JsonUtils.jsonToMap(object.getString("resp"))));
                        // This reply uses "0" for success, while the check-in replies below use
                        // "00000000". A missing code or msg throws JSONException, which shows the
                        // generic failure alert.
                        String code = object.getString("code");
                        String info = object.getString("msg");
                        if ("0".equals(code)) {
                            DialogUtils.showAlert(context, getResources().getString(R.string.msg_send_msg_success),
                                    new DialogCallback() {
                                        @Override
                                        public void onConfirm() {

                                        }
                                    });
                            // The 60-second lockout of the code button starts only after the
                            // server has accepted the send. A rejected send leaves the button
                            // usable at once.
                            startResendCountdown();
                            lastSentPhone = phoneEdit.getText().toString();
                        } else {
                            DialogUtils.showAlert(context, info, new DialogCallback() {
                                @Override
                                public void onConfirm() {

                                }
                            });
                        }
                    } catch (JSONException e) {
                        DialogUtils.showAlert(context, getResources().getString(R.string.common_failed_tip),
                                new DialogCallback() {
                                    @Override
                                    public void onConfirm() {

                                    }
                                });
                    }

                    break;
                case MSG_SEND_CODE_FAIL:
                    DialogUtils.showAlert(context, getResources().getString(R.string.common_failed_tip),
                            new DialogCallback() {
                                @Override
                                public void onConfirm() {

                                }
                            });
                    break;
                case MSG_LOGIN_QUERY_OK:
                    try {
                        JSONObject result = ((JSONObject) msg.obj);
                        // optJSONObject returns null when resp is absent, and the optString call
                        // after it then throws. The broad catch turns that case into the generic
                        // failure alert.
                        JSONObject resp = result.optJSONObject("resp");
                        String code = resp.optString("code");
                        String message = resp.optString("msg");
                        // On success the trip list replaces the notice panel. Otherwise the
                        // server's msg is tracked and shown in a one-button alert.
                        if ("00000000".equals(code)) {
                            EventTracker.trackEvent(context, "010703", "获取行程成功");
                            resultLayout.setVisibility(View.VISIBLE);
                            noticeLayout.setVisibility(View.GONE);
                            // 解析数据结构
                            JSONArray resp1 = resp.optJSONArray("travelListAll");
                            // travelListAll is an array of arrays. parseNestedMapList turns it
                            // into the list-of-lists-of-maps shape that the adapter's setData
                            // takes.
                            travelList = JsonUtils.parseNestedMapList(!(resp1 instanceof JSONArray) ? resp1.toString() : NBSJSONArrayInstrumentation.toString(resp1));
                            resultAdapter.setData(travelList);
                            // Groups are expanded without animation right after setData, because
                            // the group-click listener consumes clicks and the user cannot open
                            // them.
                            for (int index = 0; index < resultAdapter.getGroupCount(); index++) {
                                resultList.expandGroup(index, false);
                            }
                            // Checked again after each new data set, so the footer button matches
                            // what the adapter can now connect-query.
                            bindConnectQueryButton();
                        } else {
                            EventTracker.trackEvent(context, "010703","" + message);
                            DialogUtils.showAlertWithButton(context, message,
                                    getString(R.string.string_confirm_));
                            // The field and the adapter data are both cleared, and the footer is
                            // hidden, so a stale selection cannot be submitted.
                            travelList = null;
                            resultAdapter.setData(null);
                            footerLayout.setVisibility(View.GONE);
                        }
                    } catch (Exception e) {
                        DialogUtils.showAlert(context, getResources().getString(R.string.common_failed_tip),
                                new DialogCallback() {
                                    @Override
                                    public void onConfirm() {

                                    }
                                });
                    }
                    // Runs after both a success and a failure, so each form query needs a freshly
                    // entered SMS code.
                    checkcodeEdit.setText("");
                    break;
                case MSG_LOGIN_QUERY_FAIL:
                    DialogUtils.showAlert(context, getResources().getString(R.string.common_failed_tip),
                            new DialogCallback() {
                                @Override
                                public void onConfirm() {

                                }
                            });
                    // The transport-failure path also empties the code field, in the same way as
                    // the reply path above.
                    checkcodeEdit.setText("");
                    break;
                case MSG_DETAIL_OK:
                    try {
                        JSONObject result = ((JSONObject) msg.obj);
                        // Reply to the connected-trip load that starts for a logged-in user. It
                        // has the same shape as the form-query reply, and its list goes into the
                        // adapter.
                        if ("00000000".equals(result.optJSONObject("resp").getString("code"))) {
                            JSONArray resp1 = result.optJSONObject("resp").optJSONArray(
                                    "travelListAll");
                            List<List<Map<String, Object>>> travelLists =
                                    JsonUtils.parseNestedMapList(!(resp1 instanceof JSONArray) ? resp1.toString() : NBSJSONArrayInstrumentation.toString(resp1));
                            resultLayout.setVisibility(View.VISIBLE);
                            noticeLayout.setVisibility(View.GONE);
                            resultAdapter.setData(travelLists);
                            for (int index = 0; index < resultAdapter.getGroupCount(); index++) {
                                resultList.expandGroup(index, false);
                            }
                            bindConnectQueryButton();
                        } else {
                            // A non-success code empties the list without telling the user.
                            travelList = null;
                            resultAdapter.setData(null);
                        }
                    } catch (Exception e) {
                        // Parse errors here are only printed to the log. A failed startup load
                        // therefore shows no dialog.
                        e.printStackTrace();
                    }
                    break;
                case MSG_TRAVEL_OK:
                    try {
                        // msg.obj here is the resp object that queryTravelDetail already
                        // unwrapped, so code, msg and reList are read at its top level. A missing
                        // code or msg throws JSONException.
                        JSONObject object = (JSONObject) msg.obj;
                        String code = object.getString("code");
                        String msg1 = object.getString("msg");
                        if ("00000000".equals(code)) {

                            // reList holds one flight map per returned entry. Each map carries a
                            // passagerBean sub-map with that passenger's check-in data.
                            JSONArray reList = object.optJSONArray("reList");

                            List<Map<String, Object>> list = JsonUtils.toMapList(
                                    !(reList instanceof JSONArray) ? reList.toString() : NBSJSONArrayInstrumentation.toString(reList));
                            // A segment flagged with unPayFlag "Y" stops the check-in flow. The
                            // first such entry shows a confirm dialog that opens the order detail
                            // for its REGISTER_NUMBER. The return then leaves handleMessage
                            // without opening any check-in screen.
                            for (int i = 0; i < list.size(); i++) {
                                Map<String, Object> flightInfo = list.get(i);
                                boolean unPayFlag = "Y".equals(StringUtil.safeString(flightInfo.get("unPayFlag")));
                                if (unPayFlag) {
                                    Map<String, Object> unPay = (Map<String, Object>) flightInfo.get("unPayList");
                                    // unPayList is taken as a map. registerNumber is final so that
                                    // the dialog callback can capture it.
                                    final String registerNumber = StringUtil.safeString(unPay.get("REGISTER_NUMBER"));
                                    DialogUtils.showConfirmDialog(context, getString(R.string.proceed_to_check), getString(R.string.cancel), getString(R.string.confirm), true, new DialogCallback2() {
                                        @Override
                                        public void onCancel() {
                                        }

                                        @Override
                                        public void onConfirm() {
                                            Intent intent = new Intent(context, CheckInBigSpaceOrderDetailActivity.class);
                                            intent.putExtra("registerNumber", registerNumber); // 报名单的预约单号
                                            startActivity(intent);
                                        }
                                    });
                                    return;
                                }
                            }
                            // Exactly one reply entry takes the single-passenger path, and two or
                            // more take the group path. An empty reList also falls into the group
                            // branch, which then opens the group screen with an empty flight list
                            // and one empty passenger list.
                            if (list.size() == 1) {  //走散客值机流程
                                Map<String, Object> flightInfo = list.get(0);
                                Map<String, Object> passagerBean = (Map<String, Object>) flightInfo.get("passagerBean");
                                // Entry 0 of passengerInfos is the request map for this single
                                // reply entry. The intent takes CertNO, modelType, companyCode and
                                // flightModel from it rather than from the reply.
                                Map<String, Object> queryInfo = passengerInfos.get(0);
                                String status = passagerBean.get("pstCkiStatus").toString();
                                // A passenger who is already "CHECKED IN" goes straight to the
                                // boarding pass built from the boardingPass sub-map. Any other
                                // status opens the person list so check-in can continue.
                                if ("CHECKED IN".equals(status)) {
                                    Map<String, Object> boardingPass = (Map<String, Object>) passagerBean.get("boardingPass");
                                    // The boarding pass sub-map is the main source for the pass.
                                    // tourIndex comes from passagerBean, and the terminal comes
                                    // from flightInfo.
                                    openBoardingPass(boardingPass, StringUtil.safeString(passagerBean.get("tourIndex")), flightInfo.get("fromTerminal").toString());
                                } else {
                                    Intent liIntent = new Intent(context, CheckinPersonListActivity.class);
                                    // Values read with toString throw when the reply or the
                                    // request map lacks them. The broad catch below then shows the
                                    // generic failure alert instead of opening the screen.
                                    liIntent.putExtra("CertNO", queryInfo.get("CertNO").toString());
                                    liIntent.putExtra("modelType", queryInfo.get("modelType").toString());
                                    liIntent.putExtra("companyCode", queryInfo.get("companyCode").toString());
                                    liIntent.putExtra("tourClassStr", flightInfo.get("tourClass").toString());
                                    liIntent.putExtra("tourFromTime", flightInfo.get("tourFromTime").toString());
                                    liIntent.putExtra("tourToTime", flightInfo.get("tourToTime").toString());
                                    liIntent.putExtra("fromCity", flightInfo.get("org").toString());
                                    liIntent.putExtra("ifChd", StringUtil.safeString(flightInfo.get("ifChd")));
                                    liIntent.putExtra("chdList", (Serializable) flightInfo.get("chdList"));
                                    liIntent.putExtra("toCity", flightInfo.get("dst").toString());
                                    liIntent.putExtra("flightNumber", flightInfo.get("flightNO").toString());
                                    liIntent.putExtra("tourDate", flightInfo.get("flightDate").toString());
                                    liIntent.putExtra("isInter", flightInfo.get("isInter").toString());
                                    liIntent.putExtra("fromTerminal", flightInfo.get("fromTerminal").toString());
                                    liIntent.putExtra("toTerminal", flightInfo.get("toTerminal").toString());
                                    liIntent.putExtra("carrFlightNO", flightInfo.get("carrFlightNO").toString());
                                    liIntent.putExtra("flightModel", queryInfo.get("flightModel").toString());
                                    // A logged-in user's profile phone is sent with an empty area
                                    // code. A logged-out user's form phone is sent with the area
                                    // code minus its '+', so '+86' becomes '86'.
                                    if (UserManager.getInstance().getUserInfo() != null) {
                                        liIntent.putExtra("mobileNO", UserManager.getInstance().getUserInfo().getPhone());
                                        liIntent.putExtra("areaCode", "");
                                    } else {
                                        liIntent.putExtra("mobileNO", phoneEdit.getText().toString());
                                        liIntent.putExtra("areaCode", areaCodeText.getText().toString().replace("+", ""));
                                    }
                                    liIntent.putExtra("boardingTime", flightInfo.get("boardingTime").toString());
                                    liIntent.putExtra("boardingGateNumber", flightInfo.get("boardingGateNumber").toString());
                                    liIntent.putExtra("fltTime", StringUtil.safeString(flightInfo.get("fltTime")));
                                    liIntent.putExtra("tourClassStr", flightInfo.get("tourClass").toString());
                                    liIntent.putExtra("tourIndex", passagerBean.get("tourIndex").toString());
                                    liIntent.putExtra("tourClass", passagerBean.get("tourClass").toString());
                                    liIntent.putExtra("psrName", passagerBean.get("psrName").toString());
                                    liIntent.putExtra("psrEnName", passagerBean.get("psrEnName").toString());
                                    liIntent.putExtra("pstCkiStatus", passagerBean.get("pstCkiStatus").toString());
                                    liIntent.putExtra("ffLevel", passagerBean.get("ffLevel").toString());
                                    liIntent.putExtra("asrSeat", passagerBean.get("asrSeat").toString());
                                    liIntent.putExtra("cardLevel", passagerBean.get("cardLevel").toString());
                                    liIntent.putExtra("status", passagerBean.get("pstCkiStatus").toString());
                                    liIntent.putExtra("cardAirline", passagerBean.get("cardAirline").toString());
                                    liIntent.putExtra("cardID", passagerBean.get("cardID").toString());
                                    liIntent.putExtra("cabinType", passagerBean.get("cabinType").toString());
                                    liIntent.putExtra("tKTNumber", passagerBean.get("tKTNumber").toString());
                                    liIntent.putExtra("hostNum", StringUtil.safeString(passagerBean.get("hostNum")));
                                    liIntent.putExtra("speicialSvc", passagerBean.get("speicialSvc").toString());
                                    startActivity(liIntent);
                                }
                            } else {  //走团队值机流程
                                // Group path: for each reply entry, one flight map and one
                                // passenger map are built and paired by index with passengerInfos.
                                // Values here go through StringUtil.safeString rather than the
                                // bare toString calls used in the single-passenger path.
                                Intent liIntent = new Intent(context, CheckinTCPersonListActivity.class);
                                List<Map<String, Object>> flightList = new ArrayList<Map<String, Object>>();
                                List<Map<String, Object>> passagerList = new ArrayList<Map<String, Object>>();
                                for (int i = 0; i < list.size(); i++) {
                                    Map<String, Object> flightInfo = list.get(i);
                                    Map<String, Object> passagerBean = (Map<String, Object>) flightInfo.get("passagerBean");
                                    Map<String, Object> queryInfo = passengerInfos.get(i);

                                    Map<String, Object> flightMap = new HashMap<>();
                                    flightMap.put("isValidate", StringUtil.safeString(flightInfo.get("isValidate")));
                                    // flightModel, tourClass, certNO, modelType, companyCode and
                                    // ediFlag come from the request map. The other flight fields
                                    // come from the reply entry.
                                    flightMap.put("flightModel", StringUtil.safeString(queryInfo.get("flightModel")));
                                    flightMap.put("tourClassString", StringUtil.safeString(flightInfo.get("tourClass")));
                                    flightMap.put("tourClass", StringUtil.safeString(queryInfo.get("tourClass")));
                                    flightMap.put("tourToTime", StringUtil.safeString(flightInfo.get("tourToTime")));
                                    flightMap.put("certNO", StringUtil.safeString(queryInfo.get("CertNO")));
                                    flightMap.put("tFlag", StringUtil.safeString(flightInfo.get("tFlag")));
                                    flightMap.put("msg", StringUtil.safeString(flightInfo.get("msg")));
                                    flightMap.put("org", StringUtil.safeString(flightInfo.get("org")));
                                    flightMap.put("dst", StringUtil.safeString(flightInfo.get("dst")));
                                    flightMap.put("fromTerminal", StringUtil.safeString(flightInfo.get("fromTerminal")));
                                    flightMap.put("boardingTime", StringUtil.safeString(flightInfo.get("boardingTime")));
                                    flightMap.put("code", StringUtil.safeString(flightInfo.get("code")));
                                    flightMap.put("tourFromTime", StringUtil.safeString(flightInfo.get("tourFromTime")));
                                    flightMap.put("carrFlightNO", StringUtil.safeString(flightInfo.get("carrFlightNO")));
                                    flightMap.put("boardingGateNumber", StringUtil.safeString(flightInfo.get("boardingGateNumber")));
                                    flightMap.put("flightNO", StringUtil.safeString(flightInfo.get("flightNO")));
                                    flightMap.put("isInter", StringUtil.safeString(flightInfo.get("isInter")));
                                    flightMap.put("toTerminal", StringUtil.safeString(flightInfo.get("toTerminal")));
                                    flightMap.put("fltTime", StringUtil.safeString(flightInfo.get("fltTime")));
                                    flightMap.put("flightDate", StringUtil.safeString(flightInfo.get("flightDate")));
                                    flightMap.put("status", StringUtil.safeString(passagerBean.get("pstCkiStatus")));
                                    flightMap.put("modelType", StringUtil.safeString(queryInfo.get("modelType")));
                                    flightMap.put("companyCode", StringUtil.safeString(queryInfo.get("companyCode")));
                                    flightMap.put("cardLevel", StringUtil.safeString(passagerBean.get("cardLevel")));
                                    flightMap.put("ediFlag", StringUtil.safeString(queryInfo.get("ediFlag")));
                                    // For a request map whose ediFlag is "true", its
                                    // ediCarrFligheNo replaces the carrFlightNO that the reply
                                    // gave.
                                    if ("true".equals(StringUtil.safeString(queryInfo.get("ediFlag")))) {
                                        flightMap.put("carrFlightNO", StringUtil.safeString(queryInfo.get("ediCarrFligheNo")));
                                    }
                                    flightList.add(flightMap);
                                    Map<String, Object> passagerMap = new HashMap<>();
                                    passagerMap.put("status", StringUtil.safeString(passagerBean.get("pstCkiStatus")));
                                    passagerMap.put("certNO", StringUtil.safeString(queryInfo.get("CertNO")));
                                    passagerMap.put("cardID", StringUtil.safeString(passagerBean.get("cardID")));
                                    passagerMap.put("psrName", StringUtil.safeString(passagerBean.get("psrName")));
                                    passagerMap.put("hostNum", StringUtil.safeString(passagerBean.get("hostNum")));
                                    passagerMap.put("certType", "");
                                    passagerMap.put("ifChd", StringUtil.safeString(flightInfo.get("ifChd")));
                                    passagerMap.put("chdList", (Serializable) flightInfo.get("chdList"));
                                    passagerMap.put("tKTNumber", StringUtil.safeString(passagerBean.get("tKTNumber")));
                                    passagerMap.put("asrSeat", StringUtil.safeString(passagerBean.get("asrSeat")));
                                    passagerMap.put("flightClass", StringUtil.safeString(queryInfo.get("tourClass")));
                                    passagerMap.put("boardingTime", StringUtil.safeString(flightInfo.get("boardingTime")));
                                    passagerMap.put("cardAirline", StringUtil.safeString(passagerBean.get("cardAirline")));
                                    passagerMap.put("id", StringUtil.safeString(passagerBean.get("")));
                                    passagerMap.put("tourIndex", StringUtil.safeString(passagerBean.get("tourIndex")));
                                    passagerMap.put("speicialSvc", StringUtil.safeString(passagerBean.get("speicialSvc")));
                                    passagerMap.put("cardLevel", StringUtil.safeString(passagerBean.get("cardLevel")));
                                    // Logged-out passengers carry the form phone and the area
                                    // code. Logged-in passengers carry the profile phone and no
                                    // areaCode key at all.
                                    if (UserManager.getInstance().getUserInfo() != null) {
                                        passagerMap.put("mobileNO", UserManager.getInstance().getUserInfo().getPhone());
                                    } else {
                                        passagerMap.put("mobileNO", phoneEdit.getText().toString());
                                        passagerMap.put("areaCode", areaCodeText.getText().toString().replace("+", ""));
                                    }
                                    passagerMap.put("passengerEnName", StringUtil.safeString(passagerBean.get("psrEnName")));
                                    passagerMap.put("cabinType", StringUtil.safeString(passagerBean.get("cabinType")));
                                    // certType, flightId and passengerStatus are sent as empty
                                    // strings on this path.
                                    passagerMap.put("flightId", "");
                                    passagerMap.put("passengerStatus", "");
                                    passagerMap.put("boardingGateNumber", StringUtil.safeString(flightInfo.get("boardingGateNumber")));
                                    passagerList.add(passagerMap);
                                }
                                // All passengers form one group, so their list is wrapped in a
                                // single-element outer list before it is sent as passangerList.
                                List<List<Map<String, Object>>> passagerLists = new ArrayList<>();
                                passagerLists.add(passagerList);
                                liIntent.putExtra("flightList", (Serializable) flightList);
                                liIntent.putExtra("passangerList", (Serializable) passagerLists);
                                startActivity(liIntent);
                            }
                        } else {
                            DialogUtils.showAlert(context, msg1, new DialogCallback() {
                                @Override
                                public void onConfirm() {

                                }
                            });
                        }

                    } catch (JSONException e) {
                    } catch (Exception e) {
                        // Other exceptions, such as a failed cast or a missing index in
                        // passengerInfos, end in the generic alert.
                        DialogUtils.showAlert(context, getResources().getString(R.string.common_failed_tip),
                                new DialogCallback() {
                                    @Override
                                    public void onConfirm() {

                                    }
                                });
                    }
                    // Re-armed after the reply is handled, whatever the outcome, unless the
                    // unpaid-order branch has already returned.
                    queryEnabled = true;
                    break;
                case MSG_TRAVEL_FAIL:
                    DialogUtils.showAlert(context, getResources().getString(R.string.common_failed_tip),
                            new DialogCallback() {
                                @Override
                                public void onConfirm() {

                                }
                            });
                    queryEnabled = true;
                    break;
                case MSG_LIST_FAIL:
                    DialogUtils.showAlert(context, getResources().getString(R.string.common_failed_tip),
                            new DialogCallback() {
                                @Override
                                public void onConfirm() {

                                }
                            });
                    queryEnabled = true;
                    break;
                case MSG_SHOW_ERROR_TEXT:
                    // Used by queryTravelDetail for a non-success code. The server's msg is shown
                    // as a message, and a missing or empty msg falls back to the generic failure
                    // text.
                    String text = (String) msg.obj;
                    if (StringUtils.isEmpty(text)) {
                        text = getString(R.string.common_failed_tip);
                    }
                    DialogUtils.showMessage(context, text);
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Binds the layout and views, wires the result list, and then loads the user state.
     * onActivityResult calls it again, followed by initData, when the login screen opened with
     * request 10 returns. The layout is then inflated afresh, and the later listeners attach to
     * the new views.
     */
    @Override
    protected void initListener() {
        // Each time the layout is built, the page entry is tracked with the shared check-in source
        // and the shared checkinFlag is set to "0".
        EventTracker.trackEvent(context,"209001",AppConstants.checkinSource);
        AppConstants.checkinFlag="0";
        setContentView(R.layout.layout_activity_checkin_query);
        getCheckcodeButton = (Button) findViewById(R.id.bt_checkin_query_get_checkcode);
        addOpportunityText = (TextView) findViewById(R.id.tv_checkin_add_opp);
        checkcodeLayout = (RelativeLayout) findViewById(R.id.rl_checkin_query_checkcode);
        checkcodeLine = findViewById(R.id.v_line_checkcode);
        phoneLine = findViewById(R.id.v_line_phone);
        credentialEdit = (EditText) findViewById(R.id.et_checkin_query_credential);
        credentialEdit.clearFocus();
        phoneEdit = (EditText) findViewById(R.id.et_checkin_query_phone);
        phoneEdit.clearFocus();
        flightNumEdit = (EditText) findViewById(R.id.et_checkin_query_flight_num);
        customerNameEdit = (EditText) findViewById(R.id.et_checkin_query_custoemr_name);
        customerNameEdit.clearFocus();
        checkcodeEdit = (EditText) findViewById(R.id.et_checkin_query_checkcode);
        checkcodeEdit.clearFocus();
        resultLayout = (LinearLayout) findViewById(R.id.ll_checkin_query_result);
        queryLayout = (LinearLayout) findViewById(R.id.ll_checkin_query);
        mainLayout = (LinearLayout) findViewById(R.id.ll_checkin_query_main);
        loginLayout = (LinearLayout) findViewById(R.id.ll_checkin_query_login);
        unloginLayout = (LinearLayout) findViewById(R.id.ll_checkin_query_unlogin);
        phoneLayout = (RelativeLayout) findViewById(R.id.rl_checkin_query_phone);
        noticeLayout = (LinearLayout) findViewById(R.id.ll_checkin_query_notie);
        arrowImage = (ImageView) findViewById(R.id.iv_checkin_query_moveupordown);
        areaCodeText = (TextView) findViewById(R.id.tv_phone_native);

        findViewById(R.id.btn_checkin_query1).setOnClickListener(this);
        findViewById(R.id.btn_checkin_login).setOnClickListener(this);
        findViewById(R.id.btn_checkin_query2).setOnClickListener(this);
        // 设置值机信息加载列表
        resultAdapter = new CheckinFlightAdapter(this, null);
        resultList = (ExpandableListView) findViewById(R.id.checkin_lap_list);
        View footerView = View.inflate(this, R.layout.footer_checkin_query, null);
        footerLayout = footerView.findViewById(R.id.rl_footer_checkin_query);
        footerButton = footerView.findViewById(R.id.btn_footer_checkin_query);
        // The footer is added before setAdapter, which older platform versions require for list
        // footers.
        resultList.addFooterView(footerView);
        // The adapter starts with no data. Data arrives only through setData in the handler cases.
        resultList.setAdapter(resultAdapter);
        // disable group click;
        resultList.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {

            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition,
                                        long id) {
                // Returning true consumes group clicks, so groups cannot collapse. The handler
                // expands all of them after each load.
                return true;
            }
        });
        resultList.setOnChildClickListener(this);

        // Must run after the views are bound, because updateLoginState changes their visibility
        // and, for a logged-in user, the connected-trip load starts here.
        initUserState();
    }

    /**
     * Switches the form between its two modes based on userInfo. The logged-in mode hides the
     * phone, code and notice rows and shows the saved-passenger link. The logged-out mode shows
     * those rows, clears the code field and drops travelList.
     */
    private void updateLoginState() {
        if (userInfo != null) {
            getCheckcodeButton.setVisibility(View.GONE);
            checkcodeLayout.setVisibility(View.GONE);
            unloginLayout.setVisibility(View.GONE);
            loginLayout.setVisibility(View.VISIBLE);
            checkcodeLine.setVisibility(View.GONE);
            phoneLayout.setVisibility(View.GONE);
            noticeLayout.setVisibility(View.GONE);
            phoneLine.setVisibility(View.GONE);
            addOpportunityText.setVisibility(View.VISIBLE);
        } else {
            getCheckcodeButton.setVisibility(View.VISIBLE);
            checkcodeLayout.setVisibility(View.VISIBLE);
            loginLayout.setVisibility(View.GONE);
            unloginLayout.setVisibility(View.VISIBLE);
            checkcodeLine.setVisibility(View.VISIBLE);
            phoneLine.setVisibility(View.VISIBLE);
            phoneLayout.setVisibility(View.VISIBLE);
            checkcodeEdit.setText("");
            noticeLayout.setVisibility(View.VISIBLE);
            addOpportunityText.setVisibility(View.GONE);
            travelList = null;
        }
    }

    /**
     * Attaches listeners to views bound in initListener, so it must run after initListener.
     * onActivityResult repeats the pair in that order.
     */
    @Override
    protected void initData() {
        findViewById(R.id.tv_tips_checkin_query).setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                EventTracker.trackEventId(context, "010705");
                DialogUtils.showImageDialog(context, getString(R.string.tips_),
                        R.drawable.pcv_information_guide,
                        getString(R.string.checkin_tips), new DialogCallback() {
                            @Override
                            public void onConfirm() {
                                EventTracker.trackEventId(context,"01070501");
                                // A logged-out user is sent to login with request 9987, and a
                                // successful return opens card management from onActivityResult. A
                                // logged-in user goes to card management directly.
                                if (UserManager.getInstance().getUserInfo() == null) {
                                    startActivityForResult(new Intent(context, LoginActivity.class),
                                            9987);
                                } else {
                                    startActivity(new Intent(context, CardInfoManageActivity.class));
                                }
                            }
                        });
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        customerNameEdit.setOnFocusChangeListener(new OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Only gaining focus is tracked; losing focus is ignored.
                if (hasFocus) {
                    EventTracker.trackEventId(context,"010701");
                }
            }
        });
        credentialEdit.setOnFocusChangeListener(new OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    EventTracker.trackEventId(context,"010702");
                }
            }
        });
        getCheckcodeButton.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // The checks run in order: an empty phone first, then the format through
                // isValidPhone. Only a number that passes both starts sendVerifyCode. The area
                // code is not checked.
                if (phoneEdit.getText() == null || "".equals(phoneEdit.getText().toString())) {
                    DialogUtils
                            .showAlert(context, getResources()
                                            .getString(R.string.msg_valid_phone_is_null),
                                    new DialogCallback() {

                                        @Override
                                        public void onConfirm() {

                                        }
                                    });
                } else if (ValidateUtil
                        .isValidPhone(phoneEdit.getText().toString())) {
                    sendVerifyCode();
                } else {
                    DialogUtils.showAlert(context,
                            getResources()
                                    .getString(
                                            R.string.msg_valid_phone_is_fail),
                            new DialogCallback() {

                                @Override
                                public void onConfirm() {

                                }
                            });
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        addOpportunityText.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                Intent goOpprtunities = new Intent(context, ChooseOpportunityActivity.class);
                // These extras mark the picker as opened from check-in. The chosen passenger comes
                // back in the "opportunity" extra, which is handled under REQUEST_OPPORTUNITY.
                goOpprtunities.putExtra("method", "checkin");
                goOpprtunities.putExtra("flag", "0");
                startActivityForResult(goOpprtunities, REQUEST_OPPORTUNITY);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        arrowImage.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // 8 is View.GONE. A hidden form is therefore shown with the up arrow, and a
                // visible or invisible form is hidden with the down arrow.
                if (8 == queryLayout.getVisibility()) {
                    queryLayout.setVisibility(View.VISIBLE);
                    arrowImage.setBackgroundResource(R.drawable.up_arrow);
                } else {
                    queryLayout.setVisibility(View.GONE);
                    arrowImage.setBackgroundResource(R.drawable.down_arrow);
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        areaCodeText.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // The picked code comes back through REQUEST_PHONE_SELECT and is shown with a '+'
                // prefix.
                startActivityForResult(new Intent(context, PhoneNativeSelectActivity.class), REQUEST_PHONE_SELECT);
                NBSActionInstrumentation.onClickEventExit();
            }
        });

    }

    @Override
    protected void initView() {
        // The custom action bar view comes from BaseActivity's actionBar. Its left block is made
        // visible and finishes the activity when tapped.
        View view = actionBar.getCustomView();
        LinearLayout barlayout = (LinearLayout) view.findViewById(R.id.layout_actionbar_left);
        TextView title = (TextView) view.findViewById(R.id.tv_actionbar_title);
        title.setText(R.string.title_checkin);
        barlayout.setVisibility(View.VISIBLE);
        barlayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                finish();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes fall through without any action.
        switch (requestCode) {
            // Any return from the login screen, even a cancel, rebuilds the page so that
            // initUserState picks up a new login.
            case 10:
                initListener();
                initData();
                break;
            case REQUEST_PHONE_SELECT: {
                if (resultCode == Activity.RESULT_OK) {
                    // The picker returns the digits only. The '+' is added for display and
                    // stripped again wherever the code is sent.
                    areaCodeText.setText("+" + data.getStringExtra("phone"));
                }
            }
            break;
            case REQUEST_OPPORTUNITY:
                // The flight number is cleared on every return from the picker, whether the pick
                // succeeded or not.
                flightNumEdit.setText("");

                if (resultCode == Activity.RESULT_OK) {
                    // A cancelled pick, or a result without the "opportunity" extra, leaves the
                    // name and credential fields untouched.
                    if (data != null && data.hasExtra("opportunity")) {
                        Map<String, Object> opp = (Map<String, Object>) data
                                .getSerializableExtra("opportunity");

                        // Name rule: when lastName has no '/' and firstName is not empty, two
                        // all-letter parts are joined as LAST/FIRST, so 'ABC' and 'DEF' give
                        // 'ABC/DEF'. Parts that are not all letters are joined directly. A
                        // lastName that already contains '/', or an empty firstName, is also
                        // joined directly.
                        String last = opp.get("lastName").toString();
                        String first = opp.get("firstName").toString();
                        if (!last.contains("/") && !TextUtils.isEmpty(first)) {
                            if (ValidateUtil.isLetters(last)
                                    && ValidateUtil.isLetters(first)) {
                                customerNameEdit.setText(last + "/" + first);
                            } else {
                                customerNameEdit.setText(last + first);
                            }
                        } else {
                            customerNameEdit.setText(last + first);
                        }
                        // credentialId is optional. Without it, the credential field keeps its old
                        // text.
                        if (opp.containsKey("credentialId")) {
                            credentialEdit.setText(opp.get("credentialId").toString());
                        }
                        // The old results belong to the previous passenger, so the list and its
                        // footer are cleared.
                        if (resultAdapter != null) {
                            resultAdapter.setData(null);
                        }
                        footerLayout.setVisibility(View.GONE);
                    }
                } else {
                    flightNumEdit.setText("");
                }
                break;
            // Return from the login opened by the tips dialog. Only a successful login continues
            // to card management.
            case 9987:
                if (resultCode == Activity.RESULT_OK) {
                    startActivity(new Intent(context, CardInfoManageActivity.class));
                }
                break;
        }
    }

    /**
     * Slides the whole main layout up by the distance between the result block and the form, less
     * 10dp, both measured on screen. With the result top at 900px, the form top at 300px and 10dp
     * = 30px at density 3, the move is 570px upward over three seconds, kept at the end by
     * setFillAfter. Only the drawing moves; touch areas stay where the layout put them.
     */
    public void animateResultUp() {
        AnimationSet animationSet = new AnimationSet(true);
        int[] resultPara = new int[2];
        resultLayout.getLocationOnScreen(resultPara);
        int resultHeight = resultPara[1];
        int[] queryPara = new int[2];
        queryLayout.getLocationOnScreen(queryPara);
        int queryHeight = queryPara[1];
        TranslateAnimation moveAnimation = new TranslateAnimation(0, 0, 0, 0
                - (resultHeight - queryHeight - dpToPx(10)));
        moveAnimation.setDuration(3000);
        animationSet.addAnimation(moveAnimation);
        animationSet.setFillAfter(true);
        mainLayout.startAnimation(animationSet);

    }

    /**
     * Converts dp to pixels with the display density and truncates the result, so 10dp at density
     * 2.75 gives 27.5, stored as 27.
     */
    private int dpToPx(int dips) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dips, getResources()
                .getDisplayMetrics());
    }

    /**
     * A Timer thread ticks at once and then every second, and each tick hops to the UI thread to
     * update the button. Starting at 60, the first 60 ticks show 60 down to 1. The 61st tick, 60
     * seconds in, restores the button and its label. The button is unclickable meanwhile.
     */
    private void startResendCountdown() {
        final Timer timer = new Timer();
        getCheckcodeButton.setClickable(false);
        timer.schedule(new TimerTask() {

            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (resendCountdown == 0) {
                            getCheckcodeButton.setClickable(true);
                            getCheckcodeButton.setText(R.string.get_checkcode);
                            resendCountdown = 60;
                            // cancel stops any further ticks. Resetting the shared counter lets
                            // the next accepted send count down from 60 again.
                            timer.cancel();
                        } else {
                            getCheckcodeButton.setText(String.format(
                                    getString(R.string.to_resend), resendCountdown));
                            resendCountdown--;
                        }
                    }
                });
            }
        }, 0, 1000);
    }

    /**
     * Shows the loading view, then sends the phone and the area code (without '+') from a new
     * thread. The reply arrives through sendCodeListener as MSG_SEND_CODE_OK or
     * MSG_SEND_CODE_FAIL. The language tag is fixed to zh-CN here, as in the other requests of
     * this class.
     */
    public void sendVerifyCode() {
        showLoading();
        new Thread(new Runnable() {

            @Override
            public void run() {
                // ConcurrentHashMap throws on a null value, so each value put into these request
                // maps must be non-null.
                Map<String, Object> para = new ConcurrentHashMap<String, Object>();
                para.put("phone", phoneEdit.getText()
                        .toString());
                para.put("areaCode", areaCodeText.getText().toString().replace("+", ""));
                WlRequestHelper.request("ACVeriCode", "sendSMSVeriCode",
                        sendCodeListener, "zh-CN", para);
            }
        }).start();
    }

    /**
     * Startup query for a logged-in user, keyed only by the profile's credential number and
     * answered through detailListener. Its only caller, initUserState, calls it after checking
     * that userInfo is non-null.
     */
    public void queryConnectedTravel() {
        showLoading();
        new Thread(new Runnable() {

            @Override
            public void run() {
                Map<String, Object> para = new ConcurrentHashMap<String, Object>();
                para.put("version", "1");
                para.put("NI", StringUtil.safeString(userInfo.getCredentialNum()));
                WlRequestHelper.request("ACCheckIn", "getConnectTravel",
                        detailListener, "zh-CN", para);
            }
        }).start();
    }

    /**
     * Builds the form query on a request thread. A logged-in user calls getConnectTravellogin,
     * seeded with the profile phone; a logged-out user calls getConnectTravelUnlogin. Each
     * non-empty field is added afterwards, so a typed phone replaces the profile phone: '+86' and
     * '1234' give mobileNO '861234'. The reply goes through loginQueryListener.
     */
    public void queryFlightByForm() {
        showLoading();
        new Thread(new Runnable() {

            @Override
            public void run() {
                Map<String, Object> para = new ConcurrentHashMap<String, Object>();
                String operationId;
                if (userInfo != null) {
                    operationId = "getConnectTravellogin";
                    para.put("version", "1");
                    para.put("mobileNO", userInfo.getPhone());
                } else {
                    operationId = "getConnectTravelUnlogin";
                    para.put("version", "1");
                }
                if (!TextUtils.isEmpty(checkcodeEdit.getText())) {
                    para.put("validateCode", checkcodeEdit.getText()
                            .toString());
                }
                if (!TextUtils.isEmpty(phoneEdit.getText())) {
                    para.put("mobileNO", areaCodeText.getText().toString().replace("+", "") + phoneEdit.getText()
                            .toString());
                }
                if (!TextUtils.isEmpty(customerNameEdit.getText())) {
                    para.put("passengerName", customerNameEdit.getText()
                            .toString());
                }
                if (!TextUtils.isEmpty(credentialEdit.getText())) {
                    para.put("CertNO", credentialEdit.getText()
                            .toString());
                }
                if (!TextUtils.isEmpty(flightNumEdit.getText())) {
                    para.put("flightNum", flightNumEdit.getText().toString());
                }
                WlRequestHelper.request("ACCheckIn", operationId,
                        loginQueryListener, "zh-CN", para);
            }
        }).start();
    }

    /**
     * Starts the detail request for the chosen segments. connectStr is the joined tourIndex
     * values, or empty for a single segment, and the parameter travelList holds the request maps.
     * passengerInfos is replaced first, on the calling thread, so the reply handler can pair reply
     * entries with these maps by index. Returns silently while queryEnabled is false.
     */
    public void queryTravelDetail(final String connectStr,
                                  final List<Map<String, Object>> travelList) {
        if (!queryEnabled) {
            return;
        }
        passengerInfos.clear();
        passengerInfos.addAll(travelList);
        showLoading();
        new Thread(new Runnable() {

            @Override
            public void run() {
                Map<String, Object> para = new ConcurrentHashMap<String, Object>();
                para.put("travelList", travelList);
                para.put("connectStr", connectStr);
                WlRequestHelper.request("ACCheckIn", "connectTravelDetailCheckIn",
                        new WLResponseListener() {
                            @Override
                            public void onSuccess(WLResponse response) {
                                JSONObject result = response.getResponseJSON();
                                try {
                                    // Only HTTP 200 replies are parsed; other replies and parse
                                    // errors go to MSG_TRAVEL_FAIL. A success code passes the
                                    // unwrapped "resp" to MSG_TRAVEL_OK, and any other code shows
                                    // the server's msg through MSG_SHOW_ERROR_TEXT.
                                    if (result.optInt("statusCode") == 200) {
                                        result = result.optJSONObject("resp");
                                        String code = result.optString("code");
                                        if ("00000000".equals(code)) {
                                            handler.obtainMessage(MSG_TRAVEL_OK, result)
                                                    .sendToTarget();
                                        } else {
                                            handler.obtainMessage(MSG_SHOW_ERROR_TEXT,
                                                    result.optString("msg")).sendToTarget();
                                        }
                                    } else {
                                        handler.sendEmptyMessage(MSG_TRAVEL_FAIL);
                                    }
                                } catch (Exception e) {
                                    handler.sendEmptyMessage(MSG_TRAVEL_FAIL);
                                }
                            }

                            @Override
                            public void onFailure(WLFailResponse response) {
                                handler.sendEmptyMessage(MSG_TRAVEL_FAIL);
                            }
                        }, "zh-CN", para);
            }
        }).start();
    }

    /**
     * Opens the boarding pass screen. Its only caller passes the boardingPass sub-map as
     * passagerBean, plus tourIndex and the terminal from the outer maps. boardStream is read with
     * toString, so a missing key throws, and the caller's broad catch then shows the generic
     * alert.
     */
    private void openBoardingPass(Map<String, Object> passagerBean, String tourIndex, String terminal) {
        Intent intent = new Intent(this, CheckinBoardingpassActivity.class);
        intent.putExtra("flightDate", StringUtil.safeString(passagerBean.get("flightDate")));
        intent.putExtra("flightNO", StringUtil.safeString(passagerBean.get("flightNO")));
        intent.putExtra("fltNO", StringUtil.safeString(passagerBean.get("fltNO")));
        intent.putExtra("org", StringUtil.safeString(passagerBean.get("org")));
        intent.putExtra("dst", StringUtil.safeString(passagerBean.get("dst")));
        intent.putExtra("tKTNumber", StringUtil.safeString(passagerBean.get("tkTNumber")));
        intent.putExtra("cabinType", StringUtil.safeString(passagerBean.get("cabinType")));
        intent.putExtra("boardingGateNumber", StringUtil.safeString(passagerBean.get("boardingGateNumber")));
        intent.putExtra("boardingTime", StringUtil.safeString(passagerBean.get("boardingTime")));
        intent.putExtra("flightTime", StringUtil.safeString(passagerBean.get("flightTime")));
        intent.putExtra("boardingNumber", StringUtil.safeString(passagerBean.get("boardingNumber")));
        intent.putExtra("psrName", StringUtil.safeString(passagerBean.get("psrName")));
        intent.putExtra("seatNO", StringUtil.safeString(passagerBean.get("seatNO")));
        intent.putExtra("tourClass", StringUtil.safeString(passagerBean.get("tourClass")));
        intent.putExtra("tourIndex", tourIndex);
        intent.putExtra("if_verificationseal", StringUtil.safeString(passagerBean.get("if_verificationseal")));
        intent.putExtra("cardNo", StringUtil.safeString(passagerBean.get("cardNo")));
        intent.putExtra("level", StringUtil.safeString(passagerBean.get("level")));

        intent.putExtra("totalFare", StringUtil.safeString(passagerBean.get("totalFare")));
        // The phone rule matches the check-in intents: profile phone when logged in, otherwise the
        // form phone plus the area code without its '+'.
        if (UserManager.getInstance().getUserInfo() != null)
            intent.putExtra("mobileNO", UserManager.getInstance().getUserInfo().getPhone());
        else {
            intent.putExtra("mobileNO", phoneEdit.getText().toString());
            intent.putExtra("areaCode", areaCodeText.getText().toString().replace("+", ""));
        }

        intent.putExtra("newEbpImgByteStr", StringUtil.safeString(passagerBean.get("newEbpImgByteStr")));
        intent.putExtra("boardStream", passagerBean.get("boardStream").toString());
        intent.putExtra("prompt", StringUtil.safeString(passagerBean.get("prompt")));
        intent.putExtra("adcCode", StringUtil.safeString(passagerBean.get("adcCode")));
        intent.putExtra("cardlevel", StringUtil.safeString(passagerBean.get("cardlevel")));
        intent.putExtra("carrFlightNO", StringUtil.safeString(passagerBean.get("carrFlightNO")));
        intent.putExtra("notSupportMsg", StringUtil.safeString(passagerBean.get("notSupportMsg")));
        intent.putExtra("cardAirline", StringUtil.safeString(passagerBean.get("cardAirline")));
        intent.putExtra("popup", StringUtil.safeString(passagerBean.get("popup")));
        // position is fixed at 0 for a pass opened from this screen.
        intent.putExtra("position", 0);
        intent.putExtra("fromTerminal", terminal);
        intent.putExtra("if_addwallet", StringUtil.safeString(passagerBean.get("if_addwallet")));
        startActivity(intent);
    }

    // 绑定已联程航班查询按钮
    private void bindConnectQueryButton() {
        // Shows the footer when the adapter allows a connect query and sets its click handler;
        // otherwise the footer is hidden. The handler turns the selected children of the selected
        // group into request maps and calls queryTravelDetail. Nothing happens without a selected
        // group and at least one selected child.
        if (resultAdapter != null && resultAdapter.canConnectQuery()) {
            footerLayout.setVisibility(View.VISIBLE);
            footerButton.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v, this);
                    if (resultAdapter.getSelectedGroup() != -1 && resultAdapter.getSelectedChildren().size() > 0) {
                        List<Map<String, Object>> selects = new ArrayList<>();
                        List<Map<String, Object>> queryList = new ArrayList<Map<String, Object>>();
                        String tourIndex = "";
                        for (int i = 0; i < resultAdapter.getSelectedChildren().size(); i++) {
                            // Selected children are stored as strings and converted with
                            // StringUtils.toInt to child positions within the selected group.
                            // Child maps that come back null are skipped.
                            Map<String, Object> info = resultAdapter.getChildMap(resultAdapter.getSelectedGroup(), StringUtils.toInt(resultAdapter.getSelectedChildren().get(i)));
                            if (info != null) {
                                // A segment with ediFlag "true", selected on its own, pulls in the
                                // segment just before it when that one is "CHECKED IN". For
                                // example, with child 1 selected alone and child 0 checked in,
                                // selects becomes [child 0, child 1] and tourIndex joins their
                                // values, so '1' + '2' gives '12'. Child 0 has no predecessor.
                                if (info.containsKey("ediFlag") && "true".equals(info.get("ediFlag"))) {
                                    if (resultAdapter.getSelectedChildren().size() == 1) {
                                        int touristIndex = StringUtils.toInt(resultAdapter.getSelectedChildren().get(i));
                                        if (touristIndex > 0) {
                                            Map<String, Object> newInfo = resultAdapter.getChildMap(resultAdapter.getSelectedGroup(), touristIndex - 1);
                                            boolean checkedIn = "CHECKED IN".equals(StringUtil.safeString(newInfo.get("status")));
                                            if (checkedIn) {
                                                selects.add(newInfo);
                                                tourIndex = tourIndex + StringUtil.safeString(newInfo.get("tourIndex"));
                                            }
                                        }
                                    }
                                }
                                // The selected segment is added after any predecessor that was
                                // pulled in, keeping child order in selects.
                                selects.add(info);
                                tourIndex = tourIndex + StringUtil.safeString(info.get("tourIndex"));
                            }
                        }
                        // start gathers a ' FROM-TO' piece per segment, such as ' AAA-BBB
                        // BBB-CCC'. It is tracked only in the single-segment case below.
                        String start = "";
                        for (int i = 0; i < selects.size(); i++) {
                            Map<String, Object> info = selects.get(i);
                            Map<String, Object> queryInfo = new HashMap<String, Object>();
                            queryInfo.put("connectOutput", StringUtil.safeString(info.get("connectOutput")));
                            queryInfo.put("CertNO", StringUtil.safeString(info.get("certNO")));
                            queryInfo.put("isInter", StringUtil.safeString(info.get("isInter")));
                            // Each request map is tagged version "2", and keys are renamed from
                            // the adapter's child map: certNO to CertNO, flightNumber to flightNO,
                            // tourDate to flightDate, fromCity to org and toCity to dst.
                            // onChildClick builds the same maps.
                            queryInfo.put("version", "2");
                            queryInfo.put("passengerName", StringUtil.safeString(info.get("passengerName")));
                            queryInfo.put("flightNO", StringUtil.safeString(info.get("flightNumber")));
                            queryInfo.put("tKTNumber", StringUtil.safeString(info.get("tKTNumber")));
                            queryInfo.put("flightDate", StringUtil.safeString(info.get("tourDate")));
                            queryInfo.put("org", StringUtil.safeString(info.get("fromCity")));
                            queryInfo.put("connectFlag", StringUtil.safeString(info.get("connectFlag")));
                            queryInfo.put("dst", StringUtil.safeString(info.get("toCity")));
                            queryInfo.put("connectInput", StringUtil.safeString(info.get("connectInput")));
                            queryInfo.put("tourClass", StringUtil.safeString(info.get("tourClass")));
                            queryInfo.put("modelType", StringUtil.safeString(info.get("modelType")));
                            queryInfo.put("companyCode", StringUtil.safeString(info.get("companyCode")));
                            queryInfo.put("flightModel", StringUtil.safeString(info.get("flightModel")));
                            queryInfo.put("ediFlag", StringUtil.safeString(info.get("ediFlag")));
                            queryInfo.put("ediCarrFligheNo", StringUtil.safeString(info.get("ediCarrFligheNo")));
                            start = start + " " + StringUtil.safeString(info.get("fromCity")) + "-" + StringUtil.safeString(info.get("toCity"));
                            queryList.add(queryInfo);
                        }

                        // A single segment sends an empty connect string, and only this case is
                        // tracked, with its route text.
                        if (queryList.size() == 1) {
                            tourIndex = "";
                            EventTracker.trackEvent(context, "209002", start);
                        }
                        queryTravelDetail(tourIndex, queryList);
                    }
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
        } else {
            footerLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Handles the three form buttons. Each early return closes the instrumentation click bracket
     * before leaving, as the call at the end does for the normal path.
     */
    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        switch (v.getId()) {

            // Logged-out query: name, credential, phone and SMS code must all be present, checked
            // in that order. A credential of 15 or more characters must then pass isIdCard, and
            // last a flight number is required. Each failure shows one dialog and stops. Only the
            // missing flight number is not tracked.
            case R.id.btn_checkin_query1:
                if (TextUtils.isEmpty(customerNameEdit.getText())) {
                    DialogUtils.showAlert(context, getResources()
                                    .getString(R.string.msg_valid_name_is_null),
                            new DialogCallback() {

                                @Override
                                public void onConfirm() {

                                }
                            });
                    EventTracker.trackEvent(context, "010703", "信息填写不完全，请补全信息。");
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                if (TextUtils.isEmpty(credentialEdit.getText())) {
                    DialogUtils.showAlert(context, getResources()
                                    .getString(R.string.msg_valid_certno_is_null),
                            new DialogCallback() {

                                @Override
                                public void onConfirm() {

                                }
                            });
                    EventTracker.trackEvent(context, "010703", "信息填写不完全，请补全信息。");
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                if (TextUtils.isEmpty(phoneEdit.getText())) {
                    DialogUtils.showAlert(context, getResources()
                                    .getString(R.string.msg_valid_phone_is_null),
                            new DialogCallback() {

                                @Override
                                public void onConfirm() {

                                }
                            });
                    EventTracker.trackEvent(context, "010703", "信息填写不完全，请补全信息。");
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                if (TextUtils.isEmpty(checkcodeEdit.getText())) {
                    DialogUtils.showAlert(context,
                            getResources().getString(
                                    R.string.msg_valid_checkcode_is_null),
                            new DialogCallback() {

                                @Override
                                public void onConfirm() {

                                }
                            });
                    EventTracker.trackEvent(context, "010703", "信息填写不完全，请补全信息。");
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                // Shorter credentials skip the ID-card check: a 9-character entry goes straight
                // on, while an 18-character one must pass isIdCard.
                if (!TextUtils.isEmpty(credentialEdit.getText())
                        && credentialEdit.getText().toString().length() >= 15
                        && !ValidateUtil.isIdCard(
                        credentialEdit.getText().toString())) {
                    DialogUtils.showAlert(context, getResources()
                                    .getString(R.string.credential_error),
                            new DialogCallback() {

                                @Override
                                public void onConfirm() {

                                }
                            });
                    EventTracker.trackEvent(context, "010703", "信息填写不完全，请补全信息。");
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                // The flight number check comes last and shows a plain message instead of an
                // alert.
                if (TextUtils.isEmpty(flightNumEdit.getText())) {
                    DialogUtils.showMessage(context, getString(R.string.please_input_flight_no));
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                logQueryEvent("未登陆查询");
                KeyboardUtils.hideKeyboard(this);
                queryFlightByForm();
                break;
            // Logged-in query: the phone and code are not checked here, and queryFlightByForm
            // sends the profile phone instead. The button is ignored while queryEnabled is false.
            case R.id.btn_checkin_query2:
                if (!queryEnabled) {
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                if (TextUtils.isEmpty(customerNameEdit.getText())) {
                    DialogUtils.showAlert(context, getResources().getString(
                                    R.string.msg_valid_name_is_null),
                            new DialogCallback() {

                                @Override
                                public void onConfirm() {

                                }
                            });
                    EventTracker.trackEvent(context, "010703", "信息填写不完全，请补全信息。");
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                if (TextUtils.isEmpty(credentialEdit.getText())) {
                    DialogUtils.showAlert(context, getResources().getString(
                                    R.string.msg_valid_certno_is_null),
                            new DialogCallback() {

                                @Override
                                public void onConfirm() {

                                }
                            });
                    EventTracker.trackEvent(context, "010703", "信息填写不完全，请补全信息。");
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                if (TextUtils.isEmpty(flightNumEdit.getText())) {
                    DialogUtils.showMessage(context, getString(R.string.please_input_flight_no));
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                logQueryEvent("登陆查询");
                KeyboardUtils.hideKeyboard(this);
                queryFlightByForm();
                break;
            // Sets the shared login source before opening login with request 10. Any return from
            // that login rebuilds this page.
            case R.id.btn_checkin_login:
                AppConstants.loginSource = "值机";
                Intent loginIntent = new Intent(context, LoginActivity.class);
                startActivityForResult(loginIntent, 10);
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    protected void initOther() {
        // Page names are set on fields inherited from BaseActivity.
        pageName = "办理值机首页";
        tcPageName = "0103";
    }

    private void logQueryEvent(String eventName) {
        String logStr = "l.event=值机;" + eventName + "&event.value=0";
    }

    @Override
    protected void onDestroy() {
        // Set before super.onDestroy, so any message still queued for the handler is ignored from
        // this point on.
        isAlive = false;
        super.onDestroy();

    }

    /**
     * Tapping one segment starts a detail request for that segment alone. If its ediFlag is "true"
     * and the segment before it is "CHECKED IN", that segment is sent first, with the same key
     * renaming as the footer button. Always returns false, reporting the click as not handled by
     * this listener.
     */
    @Override
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition,
                                int childPosition, long id) {

        String queryIndexes = "";
        Map<String, Object> excute = resultAdapter.getChildMap(groupPosition, childPosition);
        List<Map<String, Object>> queryList = new ArrayList<Map<String, Object>>();
        // childPosition > 0 keeps the lookup of the previous child inside the group, so the first
        // child never gets a predecessor.
        if (excute.containsKey("ediFlag") && "true".equals(excute.get("ediFlag")) && childPosition > 0) {
            Map<String, Object> forward = resultAdapter.getChildMap(groupPosition, childPosition - 1);
            boolean checkedIn = "CHECKED IN".equals(StringUtil.safeString(forward.get("status")));
            if (checkedIn) {
                Map<String, Object> queryForward = new HashMap<>();
                queryForward.put("connectOutput", StringUtil.safeString(forward.get("connectOutput")));
                queryForward.put("CertNO", StringUtil.safeString(forward.get("certNO")));
                queryForward.put("isInter", StringUtil.safeString(forward.get("isInter")));
                queryForward.put("version", "2");
                queryForward.put("passengerName", StringUtil.safeString(forward.get("passengerName")));
                queryForward.put("flightNO", StringUtil.safeString(forward.get("flightNumber")));
                queryForward.put("tKTNumber", StringUtil.safeString(forward.get("tKTNumber")));
                queryForward.put("flightDate", StringUtil.safeString(forward.get("tourDate")));
                queryForward.put("org", StringUtil.safeString(forward.get("fromCity")));
                queryForward.put("connectFlag", StringUtil.safeString(forward.get("connectFlag")));
                queryForward.put("dst", StringUtil.safeString(forward.get("toCity")));
                queryForward.put("connectInput", StringUtil.safeString(forward.get("connectInput")));
                queryForward.put("tourClass", StringUtil.safeString(forward.get("tourClass")));
                queryForward.put("modelType", StringUtil.safeString(forward.get("modelType")));
                queryForward.put("companyCode", StringUtil.safeString(forward.get("companyCode")));
                queryForward.put("flightModel", StringUtil.safeString(forward.get("flightModel")));
                queryForward.put("ediFlag", StringUtil.safeString(forward.get("ediFlag")));
                queryForward.put("ediCarrFligheNo", StringUtil.safeString(forward.get("ediCarrFligheNo")));
                queryList.add(queryForward);
                // queryIndexes is set only when the predecessor is added, for example tourIndex
                // '1' before '2' gives '12'. A single segment leaves it empty, as on the footer
                // path.
                queryIndexes = StringUtil.safeString(forward.get("tourIndex")) + StringUtil.safeString(excute.get("tourIndex"));
            }
        }
        Map<String, Object> queryInfo = new HashMap<String, Object>();
        queryInfo.put("connectOutput", StringUtil.safeString(excute.get("connectOutput")));
        queryInfo.put("CertNO", StringUtil.safeString(excute.get("certNO")));
        queryInfo.put("isInter", StringUtil.safeString(excute.get("isInter")));
        queryInfo.put("version", "2");
        queryInfo.put("passengerName", StringUtil.safeString(excute.get("passengerName")));
        queryInfo.put("flightNO", StringUtil.safeString(excute.get("flightNumber")));
        queryInfo.put("tKTNumber", StringUtil.safeString(excute.get("tKTNumber")));
        queryInfo.put("flightDate", StringUtil.safeString(excute.get("tourDate")));
        queryInfo.put("org", StringUtil.safeString(excute.get("fromCity")));
        queryInfo.put("connectFlag", StringUtil.safeString(excute.get("connectFlag")));
        queryInfo.put("dst", StringUtil.safeString(excute.get("toCity")));
        queryInfo.put("connectInput", StringUtil.safeString(excute.get("connectInput")));
        queryInfo.put("tourClass", StringUtil.safeString(excute.get("tourClass")));
        queryInfo.put("modelType", StringUtil.safeString(excute.get("modelType")));
        queryInfo.put("companyCode", StringUtil.safeString(excute.get("companyCode")));
        queryInfo.put("flightModel", StringUtil.safeString(excute.get("flightModel")));
        queryInfo.put("ediFlag", StringUtil.safeString(excute.get("ediFlag")));
        queryInfo.put("ediCarrFligheNo", StringUtil.safeString(excute.get("ediCarrFligheNo")));
        // The tapped segment always goes last, after any predecessor, so passengerInfos and the
        // reply stay in this order.
        queryList.add(queryInfo);

        try {
            // Tracking is wrapped so that a failure there cannot stop the request below.
            String start = StringUtil.safeString(excute.get("fromCity"));
            String end = StringUtil.safeString(excute.get("toCity"));
            EventTracker.trackEvent(context, "209002", start + "-" + end);
        } catch (Exception e) {
        }
        queryTravelDetail(queryIndexes, queryList);
        return false;
    }

    /**
     * Reads the current user once and applies the matching layout. For a logged-in user it then
     * starts the connected-trip load immediately.
     */
    private void initUserState() {
        userInfo = UserManager.getInstance().getUserInfo();
        updateLoginState();
        if (userInfo != null) {
            queryConnectedTravel();
        }
    }

    public NBSTraceUnit traceUnit;

    /**
     * Each lifecycle override places the tracing library's begin and end hooks around the platform
     * call and otherwise keeps the default behaviour.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(this.getClass().getName());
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


}
