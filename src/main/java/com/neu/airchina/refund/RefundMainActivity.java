/*
 * Lets the user pick tickets to refund from an order or a trip, then either requests a refund fee
 * quote or submits an insurance refund. initListener starts requestRefundDetail, and
 * responseListener parses the reply into refund and posts it to handler. handleDataMessage then
 * builds groupList and the expandable adapter. The refund button passes the checked adapter items
 * either to applyForRefund or to applyForRefundOfIngsurance. The fee reply comes back through the
 * same listener and runs fee, handleRefund and startRefundConfirm in that order; the insurance
 * request has its own listener. Views change only inside handler messages, and a type of "13" from
 * the intent switches every request to the mileage procedures.
 */
package com.neu.airchina.refund;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.neu.airchina.activity.BaseActivity;
import com.neu.airchina.common.AppConstants;
import com.neu.airchina.common.DateUtils;
import com.neu.airchina.common.DialogUtils;
import com.neu.airchina.common.DialogUtils.DialogCallback;
import com.neu.airchina.common.EventTracker;
import com.neu.airchina.common.JsonUtils;
import com.neu.airchina.common.SafeClick;
import com.neu.airchina.common.StringUtils;
import com.neu.airchina.common.ToastUtil;
import com.neu.airchina.common.UserManager;
import com.neu.airchina.common.WlRequestHelper;
import com.neu.airchina.database.AirportManager;
import com.neu.talrarix.model.UserInfo;
import com.neu.airchina.order.OrderListActivity;
import com.neu.airchina.refund.adapter.RefundExpandableAdapter;
import com.neu.talrarix.refund.data.Child;
import com.neu.talrarix.refund.data.Group;
import com.neu.talrarix.refund.data.OrderInfos;
import com.neu.talrarix.refund.data.RefundDataDetails;
import com.neu.talrarix.refund.data.RefundFee;
import com.neu.talrarix.refund.data.RefundFeeHolder;
import com.neu.airchina.travel.TravelDetailActivity;
import com.neu.airchina.travel.LanguageUtil;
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

@NBSInstrumented
public class RefundMainActivity extends BaseActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    private ExpandableListView expandableList = null;
    private Button refundButton = null;
    /**
     * Stays null until handleDataMessage handles STATE_LIST_SHOWN; every method that reads checked
     * items relies on that having happened.
     */
    private RefundExpandableAdapter refundAdapter = null;
    /**
     * Groups shown on this page, one per flight of the detail reply, appended by groupHandler.
     */
    private List<Group> groupList = new ArrayList<Group>();
    /**
     * Groups for the confirm page: fee clears this list and handleRefund fills it from the first
     * checked flight onward.
     */
    private List<Group> processedTickets = new ArrayList<Group>();
    /**
     * Fee rows for the confirm page, one per distinct passenger type, fare and tax, built by
     * calDetail.
     */
    private ArrayList<HashMap<String, String>> feeList = new ArrayList<>();
    /**
     * Passenger rows for the confirm page, added by calDetail for checked items that match a fee
     * ticket.
     */
    private ArrayList<HashMap<String, String>> isRefundList = new ArrayList<>();
    /**
     * True while the insurance checkbox is checked; it selects the insurance request on the button
     * and is forwarded as refundFlag.
     */
    private boolean ifInsurance = false;
    private boolean goneViewFlag = false;
    /**
     * Set when the detail's bankFlag is "1" and sent on as needBankInfo.
     */
    private boolean bankCheck = false;
    /**
     * Set once any listed ticket has type INF and sent on as hasINF.
     */
    private boolean INFDetail = false;
    /**
     * Copied from the last flight entry of the fee reply.
     */
    private String flightFlag = "0";
    /**
     * Launch source from the intent: "1" sends registerNumber and "2" sends ticketNumber. It also
     * decides which page an insurance failure returns to.
     */
    private String access = "0";
    /**
     * Fee reply parsed in responseListener; fee, handleRefund and startRefundConfirm read it.
     */
    private RefundFee refundfee = null;
    /**
     * Replaced on every onResume. fee overwrites its amounts for each ticket, so it ends up
     * holding the last ticket's values.
     */
    private RefundFeeHolder fee;
    /**
     * Per-type ticket tallies that fee increments and that only onResume resets.
     */
    private int adultCount = 0;
    private int childrenCount = 0;
    private int infantCount = 0;
    /**
     * Detail reply. It stays null until the first successful detail response, and the button and
     * checkbox handlers check it to know loading has finished.
     */
    private RefundDataDetails.Refund refund = null;
    /**
     * Scratch reference to the ticket that groupHandler is currently reading.
     */
    private RefundDataDetails.refundFlightInfos.refundTicketInfos child = null;

    /**
     * what codes for handler. MSG_REFRESH_FEE is used instead as an arg1 value of MSG_UPDATE_VIEW,
     * next to the STATE_ values.
     */
    private static final int MSG_UPDATE_VIEW = 0;
    private static final int MSG_SHOW_TOAST = 1;
    private static final int MSG_REFRESH_FEE = 2;
    private static final int MSG_SHOW_SUCCESS = 3;
    private static final int MSG_SHOW_FAILURE = 4;
    /**
     * Public, and handler is passed to RefundExpandableAdapter, so code outside this class can
     * post it.
     */
    public static final int MSG_REFUND_ERROR = 5;

    /**
     * arg1 values of MSG_UPDATE_VIEW read by handleDataMessage; the value 2 between them belongs
     * to MSG_REFRESH_FEE.
     */
    private static final int STATE_LIST_SHOWN = 1;
    private static final int STATE_SUCCESS = 3;
    private static final int STATE_FAILED = 4;

    /**
     * Order type taken from orderMileageType or orderType. "13" routes each request to the mileage
     * procedures and is forwarded to the confirm page.
     */
    private String type = "";

    /**
     * The no-argument Handler binds to the looper of the thread that creates the activity, so
     * messages run there. Each message first hides the loading indicator, and messages that arrive
     * once finishing has begun are dropped.
     */
    @SuppressLint("HandlerLeak")
    public Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            hideLoading();
            String errorMsg = "";
            if (!RefundMainActivity.this.isFinishing()) {
                switch (msg.what) {
                    case MSG_UPDATE_VIEW:
                        handleDataMessage(msg);
                        break;
                    case MSG_SHOW_TOAST:
                        errorMsg = (String) msg.obj;
                        // onFailure sends this message with no obj, so the generic network text is
                        // shown whenever StringUtils.isEmpty reports the text empty.
                        if (StringUtils.isEmpty(errorMsg)) {
                            errorMsg = getResources().getString(R.string.network_is_not_available);
                        }
                        DialogUtils.showAlert(context, errorMsg);
                        break;
                    case MSG_SHOW_SUCCESS:
                        // After a successful insurance refund, the confirm action opens the order
                        // list with CLEAR_TOP, which drops activities above an existing list, and
                        // then finishes this page.
                        DialogUtils.showAlertWithCallback(context, getString(R.string.rf_insurance_success), new DialogCallback() {
                            @Override
                            public void onConfirm() {
                                Intent intent = new Intent(context, OrderListActivity.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                RefundMainActivity.this.startActivity(intent);
                                RefundMainActivity.this.finish();
                            }
                        });
                        break;
                    case MSG_SHOW_FAILURE:
                        DialogUtils.showAlertWithCallback(context, msg.obj.toString(), new DialogCallback() {
                            @Override
                            public void onConfirm() {
                                Intent i = new Intent();
                                // Returns to the page that matches the launch source. SINGLE_TOP
                                // with CLEAR_TOP reuses that page if it is already in the task
                                // instead of stacking a new one.
                                if (access.equals("1")) {
                                    i.setClass(RefundMainActivity.this, OrderListActivity.class);
                                } else if (access.equals("2")) {
                                    i.setClass(RefundMainActivity.this, TravelDetailActivity.class);
                                }
                                i.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                RefundMainActivity.this.startActivity(i);
                            }
                        });
                        break;
                    case MSG_REFUND_ERROR:
                        errorMsg = getResources().getString(R.string.refund_error_5);
                        DialogUtils.showAlert(context, errorMsg);
                        break;
                }
            }
        }
    };

    /**
     * Shared by the detail request and both fee requests, which it tells apart by respCode: "1" is
     * a detail reply, "7" is a fee reply, and any other value shows the server's msg.
     */
    private WLResponseListener responseListener = new WLResponseListener() {
        public void onSuccess(WLResponse response) {
            JSONObject respnse = response.getResponseJSON();
            JSONObject resp = respnse.optJSONObject("resp");
            if ("200".equals(respnse.optString("statusCode"))) {
                if (respnse.optString("respCode").equals("1")) {
                    // A code field in a detail reply marks a refusal. Two specific codes are shown
                    // with STATE_SUCCESS, whose dialog closes the page; all other codes use
                    // STATE_FAILED, which leaves the page open.
                    if (resp.has("code")) {
                        int errorState = STATE_FAILED;
                        String str = resp.optString("code");
                        if ("07010001".equals(str) || "07010002".equals(str)) {
                            errorState = STATE_SUCCESS;
                        }
                        handler.obtainMessage(MSG_UPDATE_VIEW, errorState, 0, resp.optString("msg")).sendToTarget();

                    } else {
                        String jsonData = "";
                        // resp is declared as a JSONObject, so the instrumented serializer runs
                        // whenever it is not null. refund is assigned before the message is
                        // posted, so the handler code can read it.
                        if (resp instanceof JSONObject) {
                            jsonData = NBSJSONObjectInstrumentation.toString((JSONObject) resp);
                        } else {
                            jsonData = resp.toString();
                        }
                        RefundDataDetails data = JsonUtils.fromJson(jsonData, RefundDataDetails.class);
                        refund = data.refund;
                        handler.obtainMessage(MSG_UPDATE_VIEW, STATE_LIST_SHOWN, 0).sendToTarget();
                    }
                } else if (respnse.optString("respCode").equals("7")) {
                    // In a fee reply only a code other than "0" is an error; a missing code or "0"
                    // means the fee body is present.
                    if (resp.has("code") && !"0".equals(resp.optString("code"))) {
                        handler.obtainMessage(MSG_UPDATE_VIEW, STATE_FAILED, 0, resp.optString("msg")).sendToTarget();
                    } else {
                        String jsonData = "";
                        if (resp instanceof JSONObject) {
                            jsonData = NBSJSONObjectInstrumentation.toString((JSONObject) resp);
                        } else {
                            jsonData = resp.toString();
                        }
                        RefundFee refundFee = JsonUtils.fromJson(jsonData, RefundFee.class);
                        refundfee = refundFee;
                        // refundfee is stored before posting because the fee steps read the field,
                        // not the message object. MSG_REFRESH_FEE travels in arg1.
                        handler.obtainMessage(MSG_UPDATE_VIEW, MSG_REFRESH_FEE, 0, refundFee).sendToTarget();
                    }
                } else {
                    handler.obtainMessage(MSG_SHOW_TOAST, respnse.optString("msg")).sendToTarget();
                }
            } else {
                // Any statusCode other than "200" shows a fixed network error, whatever the body
                // contains.
                handler.obtainMessage(MSG_SHOW_TOAST, getString(R.string.txt_common_network_error_to_10001)).sendToTarget();
                return;
            }
        }

        public void onFailure(WLFailResponse wlFailResponse) {
            handler.sendEmptyMessage(MSG_SHOW_TOAST);
        }
    };
    public NBSTraceUnit _nbs_trace;

    /**
     * Sets the action bar title and makes its left area a back control, which onClick handles.
     */
    @Override
    protected void initView() {
        // 自定义ActionBar
        View customActionBar = actionBar.getCustomView();
        // 左关闭按钮
        View back = customActionBar.findViewById(R.id.layout_actionbar_left);
        // 标题
        TextView title = (TextView) customActionBar.findViewById(R.id.tv_actionbar_title);
        title.setText(getResources().getString(R.string.refund_ticket));
        back.setVisibility(View.VISIBLE);
        back.setOnClickListener(this);

    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListener() {
        // The content view is set here, so every findViewById in this class works only after
        // initListener has run.
        setContentView(R.layout.activity_refund_main);
        refundButton = (Button) findViewById(R.id.btn_refund_ticket);
        // Taps reach onRefundButtonClick through SafeClick's onSafeClick callback.
        refundButton.setOnClickListener(new SafeClick.SafeClickListener() {
            @Override
            protected void onSafeClick(View view) {
                onRefundButtonClick(view.getId());
            }
        });
        CheckBox cb = (CheckBox) findViewById(R.id.cbx_refund_insurance);
        cb.setOnCheckedChangeListener(this);
        // The detail request starts as soon as the views are wired, and its reply fills the list
        // through handler.
        requestRefundDetail();

        // The tdPageName extra, when present, replaces tcPageName.
        if (getIntent().hasExtra("tdPageName")) {
            tcPageName = getIntent().getStringExtra("tdPageName");
        }
    }

    /**
     * Dispatches on arg1 of MSG_UPDATE_VIEW: it builds the list, runs the fee-to-confirm chain, or
     * shows a server message.
     */
    private void handleDataMessage(Message msg) {
        switch (msg.arg1) {
            case STATE_LIST_SHOWN: {
                groupHandler();
                String from[] = new String[]{"FLT", "Data", "FromTime", "FromWhere", "ToTime", "ToWhere"};
                int to[] = new int[]{R.id.groupFLT, R.id.groupData, R.id.groupFromTime,
                        R.id.groupFromWhere, R.id.groupToTime, R.id.groupToWhere};
                // from and to pair up by index, so the "FLT" key fills R.id.groupFLT and so on;
                // the child keys "Name" and "insurance" map the same way. The adapter also
                // receives handler.
                refundAdapter = new RefundExpandableAdapter(context, handler,
                        groupList, R.layout.item_refund_main_group, from, to, R.layout.item_refund_main_child, new String[]{"Name", "insurance"}, new int[]{R.id
                        .childName,
                        R.id.childInsurance});

                expandableList = (ExpandableListView) findViewById(R.id.expand_list_rfund);
                expandableList.setAdapter(refundAdapter);
                expandableList.setEnabled(false);
                refundAdapter.setGroups(groupList);
                // Every group is expanded so all tickets show at once.
                if (refundAdapter.getGroupCount() > 0 && groupList != null && groupList.size() > 0) {
                    for (int i = 0; i < groupList.size(); i++) {
                        expandableList.expandGroup(i);
                    }
                }
                refundAdapter.notifyDataSetChanged();
                // The bottom area is shown only once a list has been built.
                findViewById(R.id.rl_refund_bottom).setVisibility(View.VISIBLE);
                break;
            }
            case MSG_REFRESH_FEE:
                // The order matters. fee fills the holder, counters and row lists; handleRefund
                // fills processedTickets; startRefundConfirm then packs all of them into the
                // intent.
                fee(); // 费用计算
                handleRefund(); //处理要显示的数据
                startRefundConfirm(); // 进入退票确认页面
                break;
            // Reached only for the two special refusal codes; confirming the dialog closes this
            // page.
            case STATE_SUCCESS: {
                String error = msg.obj.toString();
                if (StringUtils.isEmpty(error)) {
                    error = getString(R.string.tip_error_server_busy);
                }

                DialogUtils.showAlertWithCallback(context, error, new DialogCallback() {

                    @Override
                    public void onConfirm() {
                        finish();
                    }
                });
                break;
            }
            // Other refusals show the message and keep the page open for another choice.
            case STATE_FAILED: {
                String errorMsg = msg.obj.toString();
                if (StringUtils.isEmpty(errorMsg)) {
                    errorMsg = getString(R.string.tip_error_server_busy);
                }
                DialogUtils.showAlert(context, errorMsg);
                break;
            }
        }
    }

    /**
     * Turns refund into one Group per flight. If refund is null nothing happens. If only the
     * flights are missing, the insurance and bank flags are still applied before returning with no
     * groups.
     */
    private void groupHandler() {
        if (refund == null) {
            return;
        }
        // When insuraceFlag is not "1" the checkbox is INVISIBLE rather than GONE, so it keeps its
        // space.
        if ("1".equals(refund.insuraceFlag)) {
            findViewById(R.id.cbx_refund_insurance).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.cbx_refund_insurance).setVisibility(View.INVISIBLE);
        }
        // bankCheck only ever turns on here and is not reset.
        if ("1".equals(refund.bankFlag)) {
            bankCheck = true;
        }
        if (refund.refundFlightInfos == null || refund.refundFlightInfos.size() <= 0) {
        	return;
        }
        for (int i = 0; i < refund.refundFlightInfos.size(); i++) {
            Group group = new Group();
            String FLT = refund.refundFlightInfos.get(i).airlineCode + refund.refundFlightInfos.get(i).flightNumber;
            String Data = refund.refundFlightInfos.get(i).departureDate;
            // A date of "--" is left as it is; any other date gets the weekday from
            // DateUtils.getWeekDay appended in parentheses.
            if (!"--".equals(Data)) {
                Data = Data + "(" + DateUtils.getWeekDay(Data, context) + ")";
            }
            String FromTime = refund.refundFlightInfos.get(i).departureTime;
            String FromWhere = refund.refundFlightInfos.get(i).departureAirportCode;
            String ToTime = refund.refundFlightInfos.get(i).arrivalTime;
            String ToWhere = refund.refundFlightInfos.get(i).arrivalAirportCode;
            group.setFLT(FLT);
            group.setData(Data);
            group.setFromTime(FromTime);
            // Display names are resolved for the current language, and the raw codes are kept for
            // the route string in onRefundButtonClick.
            group.setFromWhere(AirportManager.getInstance(context).getAirportNameByLanguage(FromWhere, LanguageUtil.getLanguage()));
            group.setFromWhereCode(FromWhere);
            group.setToTime(ToTime);
            group.setToWhereCode(ToWhere);
            group.setToWhere(AirportManager.getInstance(context).getAirportNameByLanguage(ToWhere, LanguageUtil.getLanguage()));
            if (refund.refundFlightInfos.get(i).refundTicketInfos != null && refund.refundFlightInfos.get(i).refundTicketInfos.size() > 0) {
                for (int j = 0; j < refund.refundFlightInfos.get(i).refundTicketInfos.size(); j++) {
                    child = refund.refundFlightInfos.get(i).refundTicketInfos.get(j);
                    if (!INFDetail && child.ticketType.equals("INF")) {
                        INFDetail = true;
                    }
                    // Child receives whether the ticket has any insurance entries and whether
                    // ticketStatus is "A"; both fields must be non-null here.
                    Child childItem = new Child(null, child.refundInsuranceInfos.size() > 0,
                            child.ticketStatus.equals("A"));
                    childItem.setTicketNumber(refund.refundFlightInfos.get(i).refundTicketInfos.get(j).ticketNumber);
                    childItem.setUsername(refund.refundFlightInfos.get(i).refundTicketInfos.get(j).surname);
                    childItem.setFlightCount(refund.refundFlightInfos.get(i).refundTicketInfos.get(j).flightCount);
                    group.addChildrenItem(childItem);
                }
            }
            groupList.add(group);
        }
    }

    /**
     * Records one fee row for a ticket and adds passenger rows for the checked items that match
     * id, which is the fee reply's ticket number.
     */
    private void calDetail(String id, String type, String fare, String tax) {
        ArrayList<HashMap<String, Object>> result = refundAdapter.getCheckedItems();
        ArrayList<HashMap<String, String>> feeDetail = new ArrayList<>();
        HashMap<String, String> listHashmap = new HashMap<>();
        HashMap<String, String> isDetail = new HashMap<>();
        listHashmap.put("UserType", type);
        listHashmap.put("TicketPrice", getResources().getString(R.string.rf_ticket) + fare);
        listHashmap.put("Fee", getResources().getString(R.string.rf_ticket_total_tax) + tax);
        // HashMap equality compares contents, so tickets with the same type, fare and tax add only
        // one row; two adults at the same fare give a single adult row.
        if (!feeList.contains(listHashmap)) {
            feeList.add(listHashmap);
        }
        if (result != null && result.size() > 0) {
            for (int i = 0; i < result.size(); i++) {
                // Each checked item stores groupPos and childPos, which index
                // refund.refundFlightInfos and that flight's tickets.
                int groupPri = Integer.parseInt(result.get(i) == null ? "-1" : result.get(i).get("groupPos").toString());
                int childPri = Integer.parseInt(result.get(i) == null ? "-1" : result.get(i).get("childPos").toString());
                // Matching is by substring: an item matches when its personID text contains the
                // ticket number.
                if (result.get(i).get("personID").toString().contains(id)) {
                    List<RefundDataDetails.refundFlightInfos.refundTicketInfos> children = refund.refundFlightInfos.get(groupPri).refundTicketInfos;
                    isDetail.put("userName", children.get(childPri).surname + "(" + type + ")");
                    isDetail.put("ticketStatus", getResources().getString(R.string.ticket_status));
                    isDetail.put("ticketId", getResources().getString(R.string.companion_card_level) + id);
                    isDetail.put("realName", children.get(childPri).surname);
                    isRefundList.add(isDetail);
                }
            }
        }
    }

    /**
     * Clears the confirm-page lists and takes flightFlag from the last flight entry. It then walks
     * every ticket fee entry, copying amounts into fee and counting passenger types.
     */
    private void fee() {
        processedTickets.clear();
        feeList.clear();
        isRefundList.clear();
        List<RefundFee.FlightResp> flightList = refundfee.flightResp;
        if (flightList != null && flightList.size() >= 1) {
            flightFlag = flightList.get(flightList.size() - 1).flightFlag;
        }

        // Every ticket overwrites the same holder, so with three tickets fee keeps only the third
        // ticket's amounts. The first four amounts go through Double.parseDouble and throw on
        // empty or malformed text; the two etcv amounts default to 0.0 when empty.
        if (refundfee.ticketFeeResp != null && refundfee.ticketFeeResp.size() > 0) {
            for (int i = 0; i < refundfee.ticketFeeResp.size(); i++) {
                RefundFee.TicketFeeResp ticketFeeResp = refundfee.ticketFeeResp.get(i);
                fee.setInsuranceAmount(Double.parseDouble(ticketFeeResp.insuranceAmount));
                fee.setRefundFee(Double.parseDouble(ticketFeeResp.refundFee));
                fee.setTaxexAmount(Double.parseDouble(ticketFeeResp.taxexAmount));
                fee.setTicketAmount(Double.parseDouble(ticketFeeResp.ticketAmount));
                fee.setEtcvAmount(StringUtils.isEmpty(ticketFeeResp.etcvAmount) ? 0.0 : Double.parseDouble(ticketFeeResp.etcvAmount));
                fee.setEtcvRefundAmount(StringUtils.isEmpty(ticketFeeResp.etcvRefundAmount) ? 0.0 : Double.parseDouble(ticketFeeResp.etcvRefundAmount));
                fee.setUseMageAmount(ticketFeeResp.useMageAmount);
                fee.setExpireMageAmount(ticketFeeResp.expireMageAmount);
                fee.setGiveMageAmount(ticketFeeResp.giveMageAmount);
                fee.setShouldMageAmount(ticketFeeResp.shouldMageAmount);
                // Only ADT, CHD and INF are counted and detailed; any other ticketType is skipped.
                if (ticketFeeResp.ticketType.equals("ADT")) {
                    adultCount++;
                    calDetail(refundfee.ticketFeeResp.get(i).ticketNo, getResources().getString(R.string.adt), ticketFeeResp.ticketAmount, ticketFeeResp.taxTotal);
                } else if (ticketFeeResp.ticketType.equals("CHD")) {
                    childrenCount++;
                    calDetail(refundfee.ticketFeeResp.get(i).ticketNo, getResources().getString(R.string.cnn), ticketFeeResp.ticketAmount, ticketFeeResp.taxTotal);
                } else if (ticketFeeResp.ticketType.equals("INF")) {
                    infantCount++;
                    calDetail(refundfee.ticketFeeResp.get(i).ticketNo, getResources().getString(R.string.inf), ticketFeeResp.ticketAmount, ticketFeeResp.taxTotal);
                }
            }
        }
    }

    /**
     * Builds confirm-page groups for the flight of the first checked item and for every flight
     * after it, each labelled by trip type.
     */
    private void handleRefund() {
        ArrayList<HashMap<String, Object>> result = refundAdapter.getCheckedItems();
        // The first checked item alone picks the starting flight, so result must hold at least one
        // item.
        int selectedGroupPosition = Integer.parseInt(result.get(0) == null ? "-1" : result.get(0).get("groupPos").toString());
        if (refund.refundFlightInfos == null || refund.refundFlightInfos.size() <= 0) {
        	return;
        }
        for (int i = selectedGroupPosition; i < refund.refundFlightInfos.size(); i++) {
            RefundDataDetails.refundFlightInfos data = refund.refundFlightInfos.get(i);
            Group group1 = new Group();
            String FLT = data.airlineCode + data.flightNumber;
            String date = data.departureDate;
            String Data = date + " " + DateUtils.getWeekDay(date, context);
            String FromTime = data.departureTime;
            String FromWhere = data.departureAirportCode;
            String ToTime = data.arrivalTime;
            String ToWhere = data.arrivalAirportCode;
            // The trip type comes from the first ticket of each flight. "0" uses the single label,
            // "1" uses outbound or return labels, "2" uses a numbered trip label, and any other
            // value sets no route.
            String type = data.refundTicketInfos.get(0).round_TRIP;
            switch (type) {
                case "0":
                    group1.setRoute(getResources().getString(R.string.rf_ticket_type_sigle));
                    break;
                case "1":
                    // With exactly two flights, the starting flight is labelled go and the other
                    // back. Otherwise indexes below size/2 are depart N and the rest return N:
                    // with four flights, indexes 0 and 1 become depart 1 and 2, and indexes 2 and
                    // 3 become return 1 and 2.
                    if (refund.refundFlightInfos.size() == 2) {
                        if (i == selectedGroupPosition) {
                            group1.setRoute(getResources().getString(R.string.rf_ticket_type_go));
                        } else {
                            group1.setRoute(getResources().getString(R.string.rf_ticket_type_back));
                        }
                    } else {
                        if (i < refund.refundFlightInfos.size() / 2) {
                            group1.setRoute(getResources().getString(R.string.tip_depart) + (i + 1));
                        } else {
                            group1.setRoute(getResources().getString(R.string.tip_return) + (i + 1 - refund.refundFlightInfos.size() / 2));
                        }
                    }
                    break;
                case "2":
                    // The index i goes between the two trip strings, so the numbering starts at 0.
                    group1.setRoute(getResources().getString(R.string.rf_trip1) + i + getResources().getString(R.string.rf_trip));
                    break;
            }
            group1.setFLT(FLT);
            // flightResp is indexed with the same i as refundFlightInfos. Any exception, such as a
            // missing entry, leaves the seat empty.
            try {
                group1.setSeat(refundfee.flightResp.get(i).seatDesc);
            } catch (Exception e) {
                group1.setSeat("");
            }
            group1.setData(Data);
            group1.setFromWhere(AirportManager.getInstance(context).getAirportName(FromWhere));
            group1.setFromWhereCode(FromWhere);
            group1.setFromAndToTime(FromTime + "-" + ToTime);
            group1.setToWhere(AirportManager.getInstance(context).getAirportName(ToWhere));
            group1.setToWhereCode(ToWhere);
            // The refund rule text is added as a child row only when refundFeeFlag is "1".
            if (refundfee.refundFeeFlag.equals("1")) {
                Child child = new Child();
                try {
                    child.setRfContents(refundfee.flightResp.get(i).refundDesc);
                } catch (Exception e) {
                    child.setRfContents("");
                }
                group1.addChildrenItem(child);
            }
            processedTickets.add(group1);
        }
    }

    /**
     * Packs the fee, groups, rows and flags into one serializable OrderInfos and opens
     * RefundConfirmActivity.
     */
    private void startRefundConfirm() {
        Bundle bundle = new Bundle();
        OrderInfos data = new OrderInfos();
        Intent intent = new Intent(this, RefundConfirmActivity.class);
        data.setAccess(access);
        data.setFlightFlag(flightFlag);
        data.setNeedBankInfo(bankCheck);
        data.setHasINF(INFDetail);
        data.setGoneViewFlag(goneViewFlag);
        data.setRefundfee(refundfee);
        data.setFee(fee);
        /* 联系电话 */
        data.setTel(refund.connect_phone);
        // Without a contact on the order, the logged-in user's name is used. It is the Chinese
        // surname then given name, or the Latin given name, a space and the surname when both
        // Chinese parts are empty.
        if (StringUtils.isEmpty(refund.connect_person)) {
            UserInfo userInfo = UserManager.getInstance().getUserInfo();
            if (StringUtils.isEmpty(userInfo.getCNLastName()) && StringUtils.isEmpty(userInfo.getCNFirstName())) {
                data.setContactPeople(userInfo.getFirstName() + " " + userInfo.getLastName());
            } else {
                data.setContactPeople(userInfo.getCNLastName() + userInfo.getCNFirstName());
            }
        } else {
            data.setContactPeople(refund.connect_person);
        }
        data.setRegisterNumber(refund.registerNumber);
        data.setGroups(processedTickets);
        data.setConfirmPeopleList(isRefundList);
        data.setConfirmCostList(feeList);
        // Joins a prefix, count and suffix for each passenger type and skips zero counts. For
        // example, 2 adults and 1 infant give rf_ADT1 + "2" + rf_ADT + rf_INF1 + "1" + rf_INF.
        String tringShow = "";
        if (adultCount > 0) {
            tringShow += getResources().getString(R.string.rf_ADT1) + adultCount + getResources().getString(R.string.rf_ADT);
        }
        if (childrenCount > 0) {
            tringShow += getResources().getString(R.string.rf_CHD1) + childrenCount + getResources().getString(R.string.rf_CHD);
        }
        if (infantCount > 0) {
            tringShow += getResources().getString(R.string.rf_INF1) + infantCount + getResources().getString(R.string.rf_INF);
        }
        data.setPeopleInfo(tringShow);
        bundle.putSerializable("data", data);
        bundle.putString("bankUserName", refund.bankUserName);
        bundle.putString("subType", refund.bankUserName);
        intent.putExtras(bundle);
        // refundFlag tells the next page whether insurance mode was on; orderMileageType is added
        // only for type "13".
        intent.putExtra("refundFlag", ifInsurance);
        if ("13".equals(type)) {
            intent.putExtra("orderMileageType", "13");
        }
        startActivity(intent);
    }

    /**
     * Builds the fee-quote request with one feeTickets entry per checked ticket. Each entry lists
     * the status and coupon of every segment held by the same personId. The request is then sent
     * on a new thread to the mileage or the regular fee procedure.
     */
    private void applyForRefund() {
        // ConcurrentHashMap rejects null values, so registerNumber, IsInter and userId must be
        // non-null when they are put.
        Map<String, Object> map = new ConcurrentHashMap<String, Object>();
        List<Object> list = new ArrayList<Object>();
        List<Object> list2 = new ArrayList<Object>();
        ArrayList<HashMap<String, Object>> result = refundAdapter.getCheckedItems();
        if (result != null && result.size() > 0) {
            for (int i = 0; i < result.size(); i++) {
                new RefundDataDetails.refundFlightInfos.refundTicketInfos();
                int groupPositon = Integer.parseInt(result.get(i) == null ? "-1" : result.get(i).get("groupPos").toString());
                int childPosition = Integer.parseInt(result.get(i) == null ? "-1" : result.get(i).get("childPos").toString());
                list2 = new ArrayList<Object>();
                HashMap<String, Object> map2 = new HashMap<>();
                RefundDataDetails.refundFlightInfos.refundTicketInfos refundTicketInfos = refund.getRefundFlightInfos().get(groupPositon).getRefundTicketInfos().get(childPosition);
                String personID = refundTicketInfos.personId;
                map2.put("personId", refundTicketInfos.personId);
                map2.put("oldTicketNo", refundTicketInfos.exChangeNumber);
                map2.put("ticketNo", refundTicketInfos.ticketNumber);
                /*** 退票传参 *****/
                if (refund.getRefundFlightInfos() == null || refund.getRefundFlightInfos().size() <= 0) {
                } else {
                    // Scans every flight, not only the checked one, so a passenger's entry carries
                    // one refundFeeFlights item per segment they hold.
                    for (int j = 0; j < refund.getRefundFlightInfos().size(); j++) {
                        RefundDataDetails.refundFlightInfos refundFlightInfos = refund.getRefundFlightInfos().get(j);
                        if (refundFlightInfos.getRefundTicketInfos() == null || refundFlightInfos.getRefundTicketInfos().size() <= 0) {
                        } else {
                            for (int k = 0; k < refundFlightInfos.getRefundTicketInfos().size(); k++) {
                                if (personID.equals(refundFlightInfos.getRefundTicketInfos().get(k).personId)) {
                                    HashMap<String, Object> map1 = new HashMap<>();
                                    map1.put("flightStatus", refundFlightInfos.getRefundTicketInfos().get(k).ticketStatus);
                                    map1.put("specialStatus", refundFlightInfos.specialStatus);
                                    map1.put("CouponNumber", refundFlightInfos.couponNumber);
                                    list2.add(map1);
                                }
                            }
                        }
                    }
                }
                map2.put("refundFeeFlights", list2);
                list.add(map2);
            }
        }
        // Follows the first flight's ticket order and moves each checked adult to index 0 in turn;
        // with adults A then B, the list starts B, A. The break is required because the list
        // changes while the inner loop iterates over it.
        List<RefundDataDetails.refundFlightInfos.refundTicketInfos> refundTicketInfoss = refund.getRefundFlightInfos().get
                (0).getRefundTicketInfos();
        for (RefundDataDetails.refundFlightInfos.refundTicketInfos info : refundTicketInfoss) {
            for (Map<String, Object> map2 : (List<Map<String, Object>>) (List) list) {
                // 把选中的成人票放到最前面
                if (info.personId.equals(map2.get("personId")) && "ADT".equals(info.ticketType)) {
                    list.remove(map2);
                    list.add(0, map2);
                    break;
                }
            }
        }
        /*** 退票传参结束 *****/
        map.put("registerNumber", refund.registerNumber);
        // IsInter is read from the first ticket of the first flight and sent for the whole
        // request.
        map.put("IsInter", refund.refundFlightInfos.get
                (0).refundTicketInfos.get(0).isInter);
        map.put("feeTickets", list);
        if (!loadingShown) {
            return;
        }
        // The reply comes back through responseListener with respCode "7", which leads to the fee
        // and confirm steps.
        showLoading();
        if ("13".equals(type)) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    WlRequestHelper.request("ACRefund", "briroZaRefundFee", responseListener, "zh_CN", map);
                }
            }).start();
        } else {
            // Only the regular fee request carries userId, which is empty when no user is logged
            // in.
            UserInfo userInfo = UserManager.getInstance().getUserInfo();
            if (userInfo == null) {
                map.put("userId", "");
            } else {
                map.put("userId", userInfo.getUserId());
            }
            new Thread(new Runnable() {
                @Override
                public void run() {
                    WlRequestHelper.request("ACRefund", "ticketRefundFee", responseListener, "zh_CN", map);
                }
            }).start();
        }
    }

    /**
     * Collects every insurance record of the checked tickets and submits them as one insurance
     * refund on a new thread, with its own listener.
     */
    private void applyForRefundOfIngsurance() {
        showLoading();
        Map<String, Object> map = new ConcurrentHashMap<String, Object>();
        List<Map<String, Object>> listItems = new ArrayList<Map<String, Object>>();
        if (refundAdapter.getCheckedItems() != null && refundAdapter.getCheckedItems().size() > 0) {
            for (int i = 0; i < refundAdapter.getCheckedItems().size(); i++) {
                int groupPositon = Integer.parseInt(refundAdapter.getCheckedItems().get(i) == null ? "-1" : refundAdapter.getCheckedItems().get(i).get("groupPos").toString());
                int childPosition = Integer.parseInt(refundAdapter.getCheckedItems().get(i) == null ? "-1" : refundAdapter.getCheckedItems().get(i).get("childPos").toString());
                List<RefundDataDetails.refundFlightInfos.refundTicketInfos.refundInsuranceInfos> refundInsuranceInfos = refund.refundFlightInfos.get(groupPositon).refundTicketInfos
                        .get(childPosition).refundInsuranceInfos;
                if (refundInsuranceInfos != null && refundInsuranceInfos.size() > 0) {
                    for (int j = 0; j < refundInsuranceInfos.size(); j++) {
                        Map<String, Object> listItem = new HashMap<String, Object>();
                        listItem.put("AssociationID", refundInsuranceInfos.get(j).ASSOCIATIONID);
                        listItem.put("Type", refundInsuranceInfos.get(j).TYPE);
                        listItem.put("VendorCode", refundInsuranceInfos.get(j).VENDORCODE);
                        listItem.put("PassengerIDRef", refundInsuranceInfos.get(j).PASSENGERIDREF);
                        listItem.put("ConfirmationNumber", refundInsuranceInfos.get(j).CONFIRMATIONNUMBER);
                        listItems.add(listItem);
                    }
                }
                // These keys are rewritten on each pass with the same order number and the growing
                // list, so afterwards insurances holds every record as one JSON string. With no
                // checked items the map stays empty.
                map.put("orderId", refund.registerNumber);
                map.put("insurances", JsonUtils.toJson(listItems));
                map.put("type", "R");
            }
        }

        new Thread(new Runnable() {
            @Override
            public void run() {
                WlRequestHelper.request("ACBackS", "insuranceBook", new WLResponseListener() {

                    @Override
                    public void onFailure(WLFailResponse wlFailResponse) {
                        handler.sendEmptyMessage(MSG_SHOW_TOAST);
                    }

                    @Override
                    public void onSuccess(WLResponse response) {
                        JSONObject object = response.getResponseJSON();
                        if (!"200".equals(object.optString("statusCode"))) {
                            handler.obtainMessage(MSG_SHOW_TOAST, getString(R.string.txt_common_network_error_to_10001)).sendToTarget();
                            return;
                        }
                        JSONObject resp = object.optJSONObject("resp");
                        Message msg = new Message();
                        // Only AppConstants.CODE_SUCCESS counts as success; any other code shows
                        // the server's msg and, on confirm, returns to the launching page.
                        if (AppConstants.CODE_SUCCESS.equals(resp.optString("code"))) {
                            msg.what = MSG_SHOW_SUCCESS;
                        } else {
                            msg.what = MSG_SHOW_FAILURE;
                            msg.obj = resp.optString("msg");
                        }
                        handler.sendMessage(msg);
                    }
                }, map);
            }
        }).start();
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        // Counters and the fee holder reset on every resume, so returning from the confirm page
        // and quoting again starts from zero.
        adultCount = 0;
        childrenCount = 0;
        infantCount = 0;
        fee = new RefundFeeHolder();
        super.onResume();
        // Page timing for the statistics service starts here and ends in onPause under the same
        // page name.
        StatService.onPageStart(this, "退票信息选择");
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPageEnd(this, "退票信息选择");
    }

    /**
     * Needs a loaded refund and at least one checked ticket; otherwise it shows a toast worded for
     * the current mode.
     */
    private void onRefundButtonClick(int id) {
        switch (id) {
            case R.id.btn_refund_ticket: {
                if (refund != null && refundAdapter.getCheckedItems().size() > 0) {
                    // Joins each group's codes with no separator between groups, so flights A to B
                    // and C to D give "A-BC-D".
                    StringBuilder routeStringBuilder = new StringBuilder();
                    for (Group group : groupList) {
                        routeStringBuilder.append(group.getFromWhereCode());
                        routeStringBuilder.append("-");
                        routeStringBuilder.append(group.getToWhereCode());
                    }
                    EventTracker.onEvent(context, "207003", routeStringBuilder.toString());
                    // Insurance mode skips the non-refundable check; ticket mode is blocked if the
                    // adapter reports any non-refundable ticket.
                    if (ifInsurance) {
                        applyForRefundOfIngsurance();
                    } else if (refundAdapter.hasNonRefundableTickets()) {
                        DialogUtils.showAlert(context, getString(R.string.rf_dialog_can_not_refund));
                    } else {
                        applyForRefund();
                    }
                } else {
                    String str = "";
                    if (ifInsurance) {
                        str = getResources().getString(R.string.refund_insurance_unselect_people);
                    } else {
                        str = getResources().getString(R.string.refund_unselect_people);
                    }
                    ToastUtil.show(context, str);
                }
                break;
            }
        }
    }

    /**
     * Reads the launch source and its key from the intent and asks for the refund detail. The
     * access extra must be present, since equals is called on it.
     */
    private void requestRefundDetail() {
        showLoading();
        Map<String, Object> map = new ConcurrentHashMap<String, Object>();
        Intent i = getIntent();
        access = i.getStringExtra("access");
        map.put("access", access);
        if (access.equals("2")) {
            map.put("ticketNumber", "" + i.getStringExtra("ticketNumber"));
            type = i.getStringExtra("orderMileageType");
            EventTracker.onEvent(context, "207001", "行程详情");
        }
        if (access.equals("1")) {
            map.put("registerNumber", i.getStringExtra("registerNumber"));
            type = i.getStringExtra("orderType");
            EventTracker.onEvent(context, "207001", "订单详情");
        }
        // A type of "13" switches to the mileage detail procedure; the reply goes to
        // responseListener with respCode "1".
        if ("13".equals(type)) {
            WlRequestHelper.request("ACRefund", "mileageGetRefundOrderBack", responseListener, "zh_CN", map);
        } else {
            WlRequestHelper.request("ACRefund", "qryRefundTicketDetail", responseListener, "zh_CN", map);
        }
    }

    @Override
    protected void initOther() {
        pageName = "退票选择乘机人页面";
    }

    /**
     * Toggles insurance mode. Both directions reset the adapter's selection, so tickets picked in
     * one mode never carry over to the other.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            if (refund != null) {
                refundButton.setText(R.string.refund_insurance);
                ifInsurance = true;
                refundAdapter.setInsuranceMode(ifInsurance);
                refundAdapter.resetSelection();
                refundAdapter.notifyDataSetChanged();
            } else {
                // Before the detail has loaded, the box is unchecked again, which calls this
                // method once more with isChecked false.
                ToastUtil.show(context, getResources().getString(R.string.refund_insurance_unselect_people));
                buttonView.setChecked(false);
            }
        } else {
            refundButton.setText(R.string.refund_ticket);
            ifInsurance = false;
            refundAdapter.setInsuranceMode(ifInsurance);
            refundAdapter.resetSelection();
            refundAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onClick(View v) {
        // Only the action bar back area is handled, and it closes the page; the enter and exit
        // calls bracket the click for instrumentation.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        int i = v.getId();
        if (i == R.id.layout_actionbar_left) {
            finish();
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
         // Each lifecycle override below wraps its super call with instrumentation hooks; tracing
         // starts before super.onCreate.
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
    protected void onStart() {
        // The state monitor learns of start and stop before the matching super calls run.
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
