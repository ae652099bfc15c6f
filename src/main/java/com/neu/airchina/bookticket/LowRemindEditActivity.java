/*
 * Lets the user create a new low-price reminder, or edit an existing one, for a route, a date
 * window and a price interval, and then submits it to the server. When the intent extra method is
 * "edit", the route, dates, interval id, reminder id and international flag are prefilled from the
 * intent; otherwise the form starts empty. The interval list is fetched on a worker thread and its
 * rows are filtered by internationFlag, which refreshInternational recomputes after each city
 * pick. Both server calls answer through WLResponseListener objects that post messages to handler,
 * so parsing and view updates run on the thread that created the activity. saveClickListener
 * checks the form in a fixed order before submitLowRemind sends it.
 */
package com.neu.airchina.bookticket;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.neu.airchina.activity.BaseActivity;
import com.neu.airchina.activity.SelectAirPortNewActivity;
import com.neu.airchina.common.DateUtils;
import com.neu.airchina.common.DialogUtils;
import com.neu.airchina.common.EventTracker;
import com.neu.airchina.common.JsonUtils;
import com.neu.airchina.common.ListUtils;
import com.neu.airchina.common.Logger;
import com.neu.airchina.common.UserManager;
import com.neu.airchina.common.WlRequestHelper;
import com.neu.airchina.database.AirportManager;
import com.neu.talrarix.model.UserInfo;
import com.neu.airchina.travel.TravelUtils;
import com.neu.airchina.ui.dialog.DatePickerDialog2;
import com.neu.airchina.ui.dialog.PickerDialog;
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
 * 添加或者修改低价提醒页面 Activity
 */
@NBSInstrumented
public class LowRemindEditActivity extends BaseActivity implements PickerDialog.OnPickerSelectListener {

    LinearLayout leftBackLayout;
    TextView titleView;

    Dialog dialog = null;

    /**
     * Request codes for startActivityForResult and PickerDialog; onActivityResult and
     * onPickerSelected route results by these values, so each must stay distinct.
     */
    private static final int REQ_FROM_CITY = 99;//出发地
    private static final int REQ_ARRIVE_CITY = 100;//到达地
    private static final int REQ_DISCOUNT_TYPE = 9002;//折扣列表
    /**
     * Static, so the last airport map picked is shared by every instance of this activity and
     * outlives it; only onActivityResult writes these.
     */
    private static Map<String, Object> fromAirport = new HashMap<>();
    private static Map<String, Object> toAirport = new HashMap<>();

    TextView rightTextView;
    TextView fromCityView;//出发地点
    TextView arriveCityView;//到达地点

    /**
     * Airport codes sent as org_code and dst_code; null or empty means no city chosen yet, which
     * saveClickListener rejects.
     */
    String orgCode = null;
    String dstCode = null;

    /**
     * Row last picked in the discount picker, used to reopen it at the same position;
     * priceInterval holds the id of the picked row, or the saved id in edit mode, and is the value
     * the server receives.
     */
    int selectedDiscountIndex = 0;
    String priceInterval = "";//价格区间
    /**
     * Built from the same filtered interval rows, so a picker position in discountNames indexes
     * the matching map in discountItems.
     */
    private List<String> discountNames = new ArrayList<>();
    private List<Map<String, Object>> discountItems = new ArrayList<>();

    TextView discountTypeView;//折扣种类

    TextView earliestTimeView;//最早时间
    TextView latestTimeView;//最晚时间

    Button confirmButton;//确认按钮

    /**
     * isInternational is the computed route type; internationFlag is its string form ("1" when
     * international, "0" otherwise), used both to filter the interval rows and as is_internation
     * in the save request.
     */
    private boolean isInternational = false;
    private String internationFlag = "0";

    Spinner discountSpinner;

    /**
     * remindId is only read and sent in edit mode; in new mode it stays empty and no id goes into
     * the request.
     */
    private String method = "";
    private String remindId = "";
    String userId = "";

    /**
     * Scratch fields overwritten by each handler message; responseData keeps the last successful
     * interval list so refreshInternational can refilter it without a new request.
     */
    JSONObject responseJson = null;
    String resultCode;
    String resultMsg;
    String responseData = "";
    private UserInfo userInfo;

    /**
     * resources is set in initView and context3 in initListener; the handler and listeners use
     * both, so those init methods must run before any of them fire.
     */
    Resources resources;
    private Context context3;

    /**
     * Codes the two WLResponseListener objects post to handler, one success and one failure code
     * per server call.
     */
    private static final int MSG_PRICE_OK = 101;
    private static final int MSG_PRICE_FAIL = 102;
    private static final int MSG_SAVE_OK = 103;
    private static final int MSG_SAVE_FAIL = 104;
    /**
     * Created as a field, so it binds to the looper of the thread constructing the activity and
     * delivers listener results there, where views may be touched.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_PRICE_OK:
                    // The payload's resp entry is a JSON string; it is turned into a map and back
                    // into a JSONObject so code and msg can be read as fields.
                    responseJson = (JSONObject) msg.obj;
                    try {
                        Map<String, Object> maps = JsonUtils.jsonToMap(responseJson.getString("resp"));
                        responseJson = NBSJSONObjectInstrumentation.init(JsonUtils.mapToJson(maps));
                        resultCode = responseJson.getString("code");
                        resultMsg = responseJson.getString("msg");
                        if ("00000000".equals(resultCode)) {
                            // On success msg carries the interval list JSON, not a message; it is
                            // kept in responseData and filtered by the current internationFlag.
                            responseData = resultMsg;
                            discountItems = ListUtils
                                    .filterList(JsonUtils
                                                    .jsonToList(responseData),
                                            "detail", "internation", internationFlag);
                            discountNames = ListUtils.getValues(
                                    discountItems, "detail");
                            // In edit mode the saved priceInterval id is resolved against the
                            // full, unfiltered list to fill the label.
                            if (method != null
                                    && "edit".equals(method)) {
                                discountTypeView
                                        .setText(ListUtils
                                                .getDetailById(JsonUtils.jsonToList(responseData),
                                                        priceInterval));
                            }
                        } else {
                            // A server error, a parse error or a failed request for the list
                            // closes the page once the alert is confirmed, because no interval
                            // could be picked without it.
                            DialogUtils.showAlertWithCallback(context3, resultMsg, new DialogUtils.DialogCallback() {
                                @Override
                                public void onConfirm() {
                                    finish();
                                }
                            });
                        }
                    } catch (Exception e) {
                        DialogUtils.showAlertWithCallback(context3,
                                resources.getString(R.string.common_failed_tip), new DialogUtils.DialogCallback() {
                                    @Override
                                    public void onConfirm() {
                                        finish();
                                    }
                                });
                    }
                    break;
                case MSG_PRICE_FAIL:
                    DialogUtils.showAlertWithCallback(context3,
                            resources.getString(R.string.common_failed_tip), new DialogUtils.DialogCallback() {
                                @Override
                                public void onConfirm() {
                                    finish();
                                }
                            });
                    break;
                case MSG_SAVE_OK:
                    // The save reply is unwrapped the same way as the list reply; success closes
                    // the page, while a server error or parse failure only alerts and leaves the
                    // form open for another try.
                    responseJson = (JSONObject) msg.obj;
                    try {
                        Map<String, Object> maps = JsonUtils.jsonToMap(responseJson.getString("resp"));
                        responseJson = NBSJSONObjectInstrumentation.init(JsonUtils.mapToJson(maps));
                        resultCode = responseJson.getString("code");
                        resultMsg = responseJson.getString("msg");
                        if ("00000000".equals(resultCode)) {
                            if (method != null) {
                                "edit".equals(method);
                            }
                            finish();
                        } else {
                            DialogUtils.showAlert(context3, resultMsg);
                        }
                    } catch (Exception e) {
                        DialogUtils.showAlert(context3,
                                resources.getString(R.string.common_failed_tip));
                        e.printStackTrace();
                    }
                    break;
                case MSG_SAVE_FAIL:
                    DialogUtils.showAlert(context3,
                            resources.getString(R.string.common_failed_tip));
                    break;
                default:
                    break;
            }
        }
    };
    public NBSTraceUnit traceUnit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        // The layout is set before super.onCreate, so any view lookups the base class makes during
        // onCreate find this screen's views.
        setContentView(R.layout.layout_activity_lowremind_edit);
        super.onCreate(savedInstanceState);
        // userId stays empty when no user info is available; it is sent as user_id on save.
        userInfo = UserManager.getInstance().getUserInfo();
        if (userInfo != null) {
            userId = userInfo.getUserId();
        }
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    protected void initOther() {
        pageName = "添加低价提醒页面";
        tcPageName = "051401";
    }

    @Override
    protected void initListener() {
        // Besides finding the form views, this sets context3 and reads edit-mode extras before
        // starting the interval request, so the values the handler reads are in place before that
        // request can answer.
        context3 = this;
        fromCityView = (TextView) findViewById(R.id.tv_from_city_name);
        arriveCityView = (TextView) findViewById(R.id.tv_arrive_city_name);
        discountTypeView = (TextView) findViewById(R.id.tv_discount_type_str);
        earliestTimeView = (TextView) findViewById(R.id.tv_earliest_time_str);
        latestTimeView = (TextView) findViewById(R.id.tv_latest_time_str);
        method = getIntent().getStringExtra("method");
        if (method != null && "edit".equals(method)) {
            // method为空表示为新增    edit为修改
            orgCode = getIntent().getStringExtra("org_code");
            dstCode = getIntent().getStringExtra("dst_code");
            fromCityView.setText(AirportManager.getInstance(context3).getCityName(orgCode));
            arriveCityView.setText(AirportManager.getInstance(context3).getCityName(dstCode));
            // A saved start date that is not after today (compareDate not above zero) is replaced
            // by today, so the form never opens with a date below the picker's minimum; the end
            // date gets the same treatment below.
            if (DateUtils
                    .compareDate(getIntent().getStringExtra("start_date"),
                            DateUtils.getCurrentDate(DateUtils.DATE_FORMAT)) > 0) {
                earliestTimeView.setText(getIntent().getStringExtra(
                        "start_date"));
            } else {
                earliestTimeView.setText(DateUtils
                        .getCurrentDate(DateUtils.DATE_FORMAT));
            }
            if (DateUtils.compareDate(
                    getIntent().getStringExtra("end_date"), DateUtils
                            .getCurrentDate(DateUtils.DATE_FORMAT)
            ) > 0) {
                latestTimeView.setText(getIntent()
                        .getStringExtra("end_date"));
            } else {
                latestTimeView.setText(DateUtils
                        .getCurrentDate(DateUtils.DATE_FORMAT));
            }
            // Read only in edit mode; in new mode priceInterval stays empty and internationFlag
            // stays "0" until a city pick changes it.
            priceInterval = getIntent().getStringExtra("price_interval");
            remindId = getIntent().getStringExtra("id");
            internationFlag = getIntent().getStringExtra("is_internation");
        }
        // Loaded in both modes; the picker list stays empty until the reply arrives, and
        // onPickerSelected ignores picks while it is empty.
        loadPriceInterval();
    }

    /**
     * Wires the views that initListener found; if this ran first, those fields would still be
     * null.
     */
    @Override
    protected void initData() {
        // 出发地
        fromCityView.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                NBSActionInstrumentation.onClickEventEnter(view, this);
                                                EventTracker.onEvent(context3, "05140201");
                                                Intent intent = new Intent(
                                                        context3,
                                                        SelectAirPortNewActivity.class);
                                                // The which extra differs between the two pickers (0
                                                // here, 1 for arrival); the reply itself is routed
                                                // by the request code in onActivityResult.
                                                intent.putExtra("which", 0);
                                                startActivityForResult(
                                                        intent,
                                                        REQ_FROM_CITY);
                                                NBSActionInstrumentation.onClickEventExit();
                                            }
                                        }
        );
        // 到达地
        arriveCityView.setOnClickListener(new View.OnClickListener() {
                                              @Override
                                              public void onClick(View view) {
                                                  NBSActionInstrumentation.onClickEventEnter(view, this);
                                                  EventTracker.onEvent(context3, "05140202");
                                                  Intent intent1 = new Intent(
                                                          context3,
                                                          SelectAirPortNewActivity.class);
                                                  intent1.putExtra("which", 1);
                                                  startActivityForResult(
                                                          intent1,
                                                          REQ_ARRIVE_CITY);
                                                  NBSActionInstrumentation.onClickEventExit();
                                              }
                                          }
        );

        // 选择折扣列表
        discountTypeView.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(
                                                        View view) {
                                                    NBSActionInstrumentation.onClickEventEnter(view, this);
                                                    EventTracker.onEvent(context3, "05140205");
                                                    // Opens the picker on the current filtered names at
                                                    // the last picked row; the choice returns through
                                                    // onPickerSelected with REQ_DISCOUNT_TYPE.
                                                    showDiscountSpinner(
                                                            discountTypeView,
                                                            resources
                                                                    .getString(R.string.tv_discount_type),
                                                            discountNames, REQ_DISCOUNT_TYPE,
                                                            selectedDiscountIndex);
                                                    NBSActionInstrumentation.onClickEventExit();
                                                }
                                            }
        );

        // 出发时间
        earliestTimeView.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(
                                                        View view) {
                                                    NBSActionInstrumentation.onClickEventEnter(view, this);
                                                    EventTracker.onEvent(context3, "05140203");
                                                    // No field stores the date: the picker is given
                                                    // earliestTimeView as its target, and saving reads
                                                    // the date back from that view's text.
                                                    DatePickerDialog2 datePicker = new DatePickerDialog2(
                                                            LowRemindEditActivity.this);
                                                    datePicker.setTitle(getString(R.string.tv_earliest_time));
                                                    datePicker.setTargetView(earliestTimeView);
                                                    // Choices are bounded from today up to the date
                                                    // DateUtils.getDateAfterDays returns for "90"; the
                                                    // latest date has the same bounds, so the two are
                                                    // only ordered against each other by
                                                    // saveClickListener.
                                                    datePicker.setMaxDate(DateUtils.getDateAfterDays("90"));
                                                    datePicker.setMinDate(DateUtils.getCurrentDate(DateUtils.DATE_FORMAT));
                                                    datePicker.show(earliestTimeView);
                                                    NBSActionInstrumentation.onClickEventExit();
                                                }
                                            }
        );

        // Same picker as the earliest date, bound to latestTimeView and its own tracking event.
        latestTimeView.setOnClickListener(new View.OnClickListener() {
                                              @Override
                                              public void onClick(
                                                      View view) {
                                                  NBSActionInstrumentation.onClickEventEnter(view, this);
                                                  EventTracker.onEvent(context3, "05140204");
                                                  DatePickerDialog2 datePicker = new DatePickerDialog2(
                                                          LowRemindEditActivity.this);
                                                  datePicker.setTitle(getString(R.string.tv_latest_time));
                                                  datePicker.setTargetView(latestTimeView);
                                                  datePicker.setMaxDate(DateUtils.getDateAfterDays("90"));
                                                  datePicker.setMinDate(DateUtils.getCurrentDate(DateUtils.DATE_FORMAT));
                                                  datePicker.show(latestTimeView);
                                                  NBSActionInstrumentation.onClickEventExit();
                                              }
                                          }
        );
    }

    @Override
    protected void initView() {
        // resources is first assigned here; handler alerts and saveClickListener read their
        // strings from it.
        resources = getResources();
        // Title, back button and the right-hand text that acts as the save button all live in the
        // action bar's custom view.
        View view = actionBar.getCustomView();
        leftBackLayout = (LinearLayout) view.findViewById(R.id.layout_actionbar_left);
        titleView = (TextView) view.findViewById(R.id.tv_actionbar_title);
        titleView.setText(resources.getString(R.string.title_low_remind));
        titleView.setVisibility(View.VISIBLE);
        leftBackLayout.setVisibility(View.VISIBLE);
        leftBackLayout.setOnClickListener(backClickListener);
        rightTextView = (TextView) view.findViewById(R.id.tv_right);
        rightTextView.setText(resources.getString(R.string.title_low_remind_edit_cpl));
        rightTextView.setVisibility(View.VISIBLE);
        rightTextView.setOnClickListener(saveClickListener);
    }

    private View.OnClickListener backClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            NBSActionInstrumentation.onClickEventEnter(view, this);
            // Leaves without saving; nothing entered on this page is kept.
            finish();
            NBSActionInstrumentation.onClickEventExit();
        }
    };

    /**
     * Checks run in a fixed order and stop at the first failure with its own alert; each early
     * return calls onClickEventExit to pair with the enter call above.
     */
    private View.OnClickListener saveClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            NBSActionInstrumentation.onClickEventEnter(view, this);
            EventTracker.onEvent(context3, "05140206");
            if (orgCode == null || "".equals(orgCode)) {
                DialogUtils.showAlert(context3,
                        resources.getString(R.string.no_surfromcity));
                NBSActionInstrumentation.onClickEventExit();
                return;
            }
            if (dstCode == null || "".equals(dstCode)) {
                DialogUtils.showAlert(context3,
                        resources.getString(R.string.no_surarrviecity));
                NBSActionInstrumentation.onClickEventExit();
                return;
            }
            if (earliestTimeView.getText() == null
                    || "".equals(earliestTimeView.getText().toString())) {
                DialogUtils.showAlert(context3, resources
                        .getString(R.string.et_surearliest_time_hint));
                NBSActionInstrumentation.onClickEventExit();
                return;
            }
            if (latestTimeView.getText() == null
                    || "".equals(latestTimeView.getText()
                    .toString())) {
                DialogUtils.showAlert(context3, resources
                        .getString(R.string.et_surlast_time_hint));
                NBSActionInstrumentation.onClickEventExit();
                return;
            }
            // Only a positive result, the earliest date after the latest, is rejected, so a zero
            // result lets the form through.
            if (DateUtils.compareDate(
                    earliestTimeView.getText().toString(), latestTimeView
                            .getText().toString()
            ) > 0) {
                DialogUtils.showAlert(context3, resources
                        .getString(R.string.early_after_late));
                NBSActionInstrumentation.onClickEventExit();
                return;
            }
            if (discountTypeView.getText() == null
                    || "".equals(discountTypeView.getText())) {
                DialogUtils.showAlert(context3, resources
                        .getString(R.string.tip_no_price_price_interval));
                NBSActionInstrumentation.onClickEventExit();
                return;
            }


            // A route whose two codes are identical is rejected with the shared same-start-and-end
            // message.
            if (orgCode != null && !"".equals(orgCode) && dstCode != null && !"".equals(dstCode) && orgCode.equals(dstCode)) {
                DialogUtils.showAlert(context3, resources
                        .getString(R.string.activity_mileage_exchange_start_to_cannot_same));
                NBSActionInstrumentation.onClickEventExit();
                return;
            }


            // Reached only after every check passes; the result comes back through
            // addRemindListener.
            submitLowRemind();
            NBSActionInstrumentation.onClickEventExit();
        }
    };

    /**
     * Builds and sends the save request on a new thread and returns at once; the reply reaches
     * handler through addRemindListener.
     */
    public void submitLowRemind() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                Map<String, Object> params = new ConcurrentHashMap<>();
                params.put("org_code", orgCode);
                params.put("dst_code", dstCode);
                params.put("start_date", earliestTimeView
                        .getText().toString());
                params.put("end_date", latestTimeView
                        .getText().toString());
                params.put("is_internation", internationFlag);
                params.put("price_interval", priceInterval);
                params.put("phone_num", "11111111111");
                params.put("user_id", userId);
                // flag "2" together with the reminder id selects an update; flag "1" without an id
                // selects creation.
                if (method != null && "edit".equals(method)) {// 修改
                    params.put("flag", "2");
                    params.put("id", remindId);
                } else {// 新建
                    params.put("flag", "1");
                }
                WlRequestHelper.request("ACLowRemind",
                        "addLowRemind", addRemindListener,
                        "zh-CN", params);
            }
        }).start();
    }

    /**
     * Both callbacks only log and post to handler and touch no views, so the thread the client
     * library calls them on does not matter.
     */
    private WLResponseListener addRemindListener = new WLResponseListener() {
        @Override
        public void onFailure(WLFailResponse wlFailResponse) {
            Logger.log("请求失败:" + wlFailResponse);
            handler.sendEmptyMessage(MSG_SAVE_FAIL);
        }

        @Override
        public void onSuccess(WLResponse wlResponse) {
            Logger.log("请求成功:" + wlResponse);
            handler.obtainMessage(MSG_SAVE_OK, wlResponse.getResponseJSON()).sendToTarget();
        }
    };

    /**
     * Requests the full interval list with no parameters; filtering by route type happens locally
     * in handler and refreshInternational.
     */
    public void loadPriceInterval() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                ConcurrentHashMap<String, Object> params = new ConcurrentHashMap<>();
                WlRequestHelper.request("ACLowRemind",
                        "getPriceInterval", priceIntervalListener, "zh-CN", params
                );
            }
        }).start();
    }

    /**
     * Same pattern as addRemindListener, with the list's own message codes.
     */
    private WLResponseListener priceIntervalListener = new WLResponseListener() {
        @Override
        public void onFailure(WLFailResponse wlFailResponse) {
            Logger.log("请求失败:" + wlFailResponse);
            handler.sendEmptyMessage(MSG_PRICE_FAIL);
        }

        @Override
        public void onSuccess(WLResponse wlResponse) {
            Logger.log("请求成功:" + wlResponse);
            handler.obtainMessage(MSG_PRICE_OK, wlResponse.getResponseJSON()).sendToTarget();
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each branch acts only on RESULT_OK, so cancelling the picker keeps the previous city and
        // code.
        switch (requestCode) {
            case REQ_FROM_CITY:// 出发地
                if (resultCode == RESULT_OK) {
                    // The returned map's cityCode entry is shown, while its par entry becomes
                    // orgCode; route type is then recomputed because changing one end can change
                    // the filter.
                    fromAirport = (Map<String, Object>) data
                            .getSerializableExtra("airport");
                    fromCityView.setText(fromAirport.get(
                            "cityCode").toString());
                    orgCode = fromAirport.get("par")
                            .toString();
                    refreshInternational();
                    TravelUtils.LanguageUtil.saveHistoryCity(this, orgCode);
                }
                break;
            case REQ_ARRIVE_CITY:// 到达地
                if (resultCode == RESULT_OK) {
                    toAirport = (Map<String, Object>) data
                            .getSerializableExtra("airport");
                    arriveCityView.setText(toAirport.get(
                            "cityCode").toString());
                    // Mirrors the departure branch for the arrival end.
                    dstCode = toAirport.get("par").toString();
                    refreshInternational();
                    TravelUtils.LanguageUtil.saveHistoryCity(this, dstCode);
                }
                break;
            default:
                break;
        }
    }

    /**
     * 判断是否国际行程
     */
    private void refreshInternational() {
        // isInternational is sticky: one international end sets it true, and only a fully chosen
        // route with both ends domestic resets it false. For example, an international departure
        // sets true; a domestic arrival then keeps true; changing departure to a domestic one
        // gives two domestic ends and resets false. With one end unset and the other domestic, the
        // earlier value stays.
        if (orgCode != null && !"".equals(orgCode)) {
            if (AirportManager.getInstance(context3).isInternational(orgCode)) {
                isInternational = true;
            }
        }
        if (dstCode != null && !"".equals(dstCode)) {
            if (AirportManager.getInstance(context3).isInternational(dstCode)) {
                isInternational = true;
            }
        }
        if (orgCode != null && !"".equals(orgCode) && dstCode != null
                && !"".equals(dstCode)) {
            if (!AirportManager.getInstance(context3).isInternational(orgCode)
                    && !AirportManager.getInstance(context3).isInternational(
                    dstCode)) {
                isInternational = false;
            }
        }
        // The list is refiltered and the label cleared only when the flag flips, so a pick that
        // keeps the route type leaves the chosen interval label in place.
        if (isInternational) {
            if (!"1".equals(internationFlag)) {
                internationFlag = "1";
                discountItems = ListUtils
                        .filterList(JsonUtils
                                        .jsonToList(responseData),
                                "detail", "internation", internationFlag);
                discountNames = ListUtils.getValues(
                        discountItems, "detail");
                discountTypeView.setText("");
            }
        } else {
            if (!"0".equals(internationFlag)) {
                internationFlag = "0";
                discountItems = ListUtils
                        .filterList(JsonUtils
                                        .jsonToList(responseData),
                                "detail", "internation", internationFlag);
                discountNames = ListUtils.getValues(
                        discountItems, "detail");
                discountTypeView.setText("");
            }
        }
    }

    /**
     * 折扣spinner
     */
    public void showDiscountSpinner(View v, String title,
                                    List<String> nameList, int which, int pos) {
        // which is handed to the dialog and compared again in onPickerSelected, so one listener
        // can tell pickers apart; only REQ_DISCOUNT_TYPE is handled here.
        PickerDialog rpDialog = new PickerDialog(context3, which);
        rpDialog.setTitle(title);
        rpDialog.setOnPickerSelectListener(this);
        rpDialog.setData(nameList, 1);
        rpDialog.setSelection(pos);
        rpDialog.show(v);
    }

    @Override
    public void onPickerSelected(int position, int which) {
        // position indexes discountItems directly, relying on discountNames being built from that
        // same list; with an empty list the pick is ignored. The row's id becomes priceInterval,
        // the value sent on save.
        if (which == REQ_DISCOUNT_TYPE) {
            if (discountItems.size() > 0) {
                selectedDiscountIndex = position;
                Map<String, Object> discountMap = discountItems
                        .get(selectedDiscountIndex);
                discountTypeView.setText(discountMap
                        .get("detail").toString());
                priceInterval = discountMap.get("id")
                        .toString();
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // These key and lifecycle overrides only add instrumentation calls and still delegate to
        // super.
        NBSActionInstrumentation.onKeyDownAction(keyCode, this.getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
        // Begin and end calls bracket super, so the recorded span covers the base class's own
        // work.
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
        // The state monitor is told about start and stop before super runs in each case.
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
