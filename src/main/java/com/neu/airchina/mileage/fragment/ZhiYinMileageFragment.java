/*
 * Shows the signed-in member's redemption records from the "ACMileage" adapter's
 * "qryNoAirRedemption" procedure for a chosen start-to-end date range, and lets the user change
 * the range or open a record's detail. initViews binds the list, the total mileage and four date
 * labels, then fills default dates (today and the same day one month earlier). When the page
 * becomes visible with an empty list, queryRecords sends the request on a background thread, and
 * its callbacks only post messages to the handler. The handler applies the results to the adapter
 * or shows a toast or dialog. Picking a valid date in either picker updates the shared date
 * arrays, refreshes the labels and queries again, and tapping a row opens a detail screen.
 */
package com.neu.airchina.mileage.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.neu.airchina.common.config.AppConfig;
import com.neu.airchina.common.AppConstants;
import com.neu.airchina.common.DateUtils;
import com.neu.airchina.common.DialogUtils;
import com.neu.airchina.common.EventTracker;
import com.neu.airchina.common.JsonUtils;
import com.neu.airchina.common.StringUtil;
import com.neu.airchina.common.StringUtils;
import com.neu.airchina.common.ToastUtil;
import com.neu.airchina.common.UserManager;
import com.neu.airchina.common.WlRequestHelper;
import com.neu.airchina.mileage.MileageMessageDetailActivity;
import com.neu.airchina.mileage.adapter.MileageDetailAdapter6;
import com.neu.talrarix.model.UserInfo;
import com.neu.airchina.model.eventbus.MileageDetailModel;
import com.neu.airchina.register.LoginActivity;
import com.neu.airchina.ui.dialog.DatePickerDialog2;
import com.zalnolia.talrarix.R;
import com.worklight.wlclient.api.WLFailResponse;
import com.worklight.wlclient.api.WLResponse;
import com.worklight.wlclient.api.WLResponseListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

@NBSInstrumented
public class ZhiYinMileageFragment  extends Fragment implements View.OnClickListener, AdapterView.OnItemClickListener {
    private Context context;
    /**
     * Backing list for the adapter; a successful query replaces it wholesale from the request
     * callback, an empty result clears it, and setUserVisibleHint only queries while it has no
     * entries.
     */
    private List<Map<String, Object>> records = new ArrayList<>();
    private MileageDetailAdapter6 adapter;
    private Activity activity;

    private TextView startYearView; // 开始日期的年份
    private TextView startDateView; // 开始日期的月份、日期
    private TextView endYearView; // 结束日期的年份
    private TextView endDateView; // 结束日期的月份、日期
    /**
     * Date parts are kept as strings with month and day zero-padded to two digits; they are null
     * until initDefaultDates runs, and a null endDateParts[0] is what marks the defaults as not
     * yet set.
     */
    private String[] startDateParts = new String[3]; // year,month,day
    private String[] endDateParts = new String[3]; // year,month,day
    /**
     * Message codes for the handler; every request outcome is turned into one of these so UI work
     * happens on the handler's thread rather than on the request thread.
     */
    private static final int MSG_SHOW_ERROR = 0;  // 搜索失败
    private static final int MSG_REFRESH_LIST = 1; // 搜索成功
    private static final int MSG_DATE_RANGE_ERROR = 2; // 日期选择错误
    private static final int MSG_SHOW_EMPTY = 3; // 记录为空

    /**
     * Created with no explicit looper, so it is bound to the looper of the thread that constructs
     * the fragment; messages from the request thread and from the date pickers are handled there.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Drop results that arrive after the fragment is detached, since getResources() and
            // the toasts below need an attached fragment.
            if (!isAdded()) {
                return;
            }
            // Pairs with the MileageDetailModel(true) posted in queryRecords; it is posted for
            // every message, including the date-range error, which did not start a request.
            EventBus.getDefault().post(new MileageDetailModel(false));
            switch (msg.what) {
                case MSG_SHOW_ERROR:
                    // Toasts are only shown while this page is the visible one, so a hidden page
                    // finishing its query stays quiet.
                    if (getUserVisibleHint()) {
                        String errorMsg = (String) msg.obj;
                        // A failure callback sends no text, so msg.obj is null here and the
                        // generic network error string is used instead.
                        if (StringUtils.isEmpty(errorMsg)) {
                            errorMsg = getResources().getString(R.string.tip_error_network);
                        }
                        ToastUtil.show(context, errorMsg);
                    }
                    break;
                case MSG_REFRESH_LIST:
                    if (records != null && adapter != null) {
                        adapter.setData(records);
                    }
                    break;
                case MSG_DATE_RANGE_ERROR:
                    DialogUtils.showMessage(context, getResources().getString(R.string.activity_mileage_message_start_is_little));
                    break;
                case MSG_SHOW_EMPTY:
                    if (getUserVisibleHint()) {
                        String errorMsg = (String) msg.obj;
                        if (StringUtils.isEmpty(errorMsg)) {
                            errorMsg = getResources().getString(R.string.tip_error_network);
                        }
                        ToastUtil.show(context, errorMsg);
                    }
                    // Empty result: the message is shown like an error, and the old records are
                    // also removed from the list.
                    records.clear();
                    if (adapter != null) {
                        adapter.setData(records);
                    }
                    break;
            }
        }
    };
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(), "com.neu.airchina.mileage.fragment.ZhiYinMileageFragment");
        // Inflated without a parent, so the layout's root layout params are not applied against
        // the container.
        View view = View.inflate(getActivity(), R.layout.layout_mileage_air_view,null);
        NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), container, "com.neu.airchina.mileage.fragment.ZhiYinMileageFragment");
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews(view);
    }
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Stored here because the handler, the adapter and the request callback all use this
        // context.
        this.context = activity;
        this.activity = activity;
    }

    private void initViews(View view) {
        // Without a signed-in user, the adapter is never created and the login screen is opened;
        // the handler's adapter null checks cover this case, and the date labels are still bound
        // below.
        UserInfo info = UserManager.getInstance().getUserInfo();
        if (info != null) {
            TextView textView = (TextView) view.findViewById(R.id.tv_mileage_number_total);
            textView.setText(info.getMileage());
            ListView listview = (ListView) view.findViewById(R.id.lv_only_listview);
            adapter = new MileageDetailAdapter6(context, records, R.layout.item_mileage_detail_neu);
            listview.setAdapter(adapter);
            listview.setOnItemClickListener(this);
        } else {
            AppConstants.loginSourcePage = "里程账单-知音商城";
            startActivity(new Intent(context, LoginActivity.class));
        }
        startYearView = (TextView) view.findViewById(R.id.tv_mileage_start_year);
        startDateView = (TextView) view.findViewById(R.id.tv_mileage_date);
        endYearView = (TextView) view.findViewById(R.id.tv_mileage_end_year);
        endDateView = (TextView) view.findViewById(R.id.tv_mileage_end_date);
        startYearView.setOnClickListener(this);
        startDateView.setOnClickListener(this);
        endYearView.setOnClickListener(this);
        endDateView.setOnClickListener(this);
        // Must run before the labels are filled, because the arrays are still null on first use;
        // later calls do nothing once the end year is set.
        initDefaultDates();
        endDateView.setText(String.format(getResources().getString(R.string.activity_mileage_message_date), endDateParts[1],
                endDateParts[2]));
        endYearView.setText(String.format(getResources().getString(R.string.activity_mileage_message_year), endDateParts[0]));
        startYearView.setText(String.format(getResources().getString(R.string.activity_mileage_message_year),
                startDateParts[0]));
        startDateView.setText(String.format(getResources().getString(R.string.activity_mileage_message_date),
                startDateParts[1], startDateParts[2]));
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Only the first visit (or one after an empty result cleared the list) triggers a query;
        // initDefaultDates here keeps the dates valid if this runs before initViews.
        if (isVisibleToUser) {
            if (records.size() == 0) {
                initDefaultDates();
                queryRecords();
            }
        }
        if (isVisibleToUser) {//事件id
            String typeName = "";
            // The tracking label depends on which screen appears in the recorded page trail.
            if (AppConfig.pageTrail.contains("ZhiYinCardNewActivity")) {
                typeName = "凤凰知音--会员等级--知音商城兑换";
            } else {
                typeName = "凤凰知音--账户管理--知音商城兑换";
            }
            EventTracker.onEvent(context, "4110307", typeName);
        }
    }

    /**
     * 初始化日期
     */                   
    private void initDefaultDates() {
        // Computes defaults once. The end date is today. The start date is one month back, and its
        // day is clamped to that month's length. For example, when today is the 31st and the
        // previous month has 30 days, startDay becomes "30". Moving back from January gives
        // December of the previous year, because the year is read after the add.
        if (endDateParts[0] == null) {
            final Calendar calendar = Calendar.getInstance();
            String month = String.valueOf(calendar.get(Calendar.MONTH) + 1);
            if (month.length() == 1) {
                month = "0" + month;
            }
            String day = String.valueOf(calendar.get(Calendar.DAY_OF_MONTH));
            if (day.length() == 1) {
                day = "0" + day;
            }
            endDateParts[0] = calendar.get(Calendar.YEAR) + "";
            endDateParts[1] = month;
            endDateParts[2] = day;

            calendar.add(Calendar.MONTH, -1);
            String startMonth = String.valueOf(calendar.get(Calendar.MONTH) + 1);
            if (startMonth.length() == 1) {
                startMonth = "0" + startMonth;
            }
            String startDay = day;
            int actual = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
            if (actual < Integer.parseInt(day)) {
                startDay = actual + "";
            }
            startDateParts[0] = calendar.get(Calendar.YEAR) + "";
            startDateParts[1] = startMonth;
            startDateParts[2] = startDay;
        }
    }

    /**
     * Needs a signed-in user and filled date arrays. It returns silently without a user. Otherwise
     * it marks loading through EventBus, sends dates as MM/DD/YYYY in the request map, and leaves
     * all UI updates to the handler.
     */
    public void queryRecords() {
        final UserInfo userInfo = UserManager.getInstance().getUserInfo();
        if (userInfo == null) {
            return;
        }
        EventBus.getDefault().post(new MileageDetailModel(true));
        final Map<String, String> map = new ConcurrentHashMap<>();
        map.put("crmMemberId", userInfo.getmId());
        map.put("startFrom", startDateParts[1] + "/" + startDateParts[2] + "/" + startDateParts[0]);
        map.put("endTo", endDateParts[1] + "/" + endDateParts[2] + "/" + endDateParts[0]);
        // The request is started from a new thread; the callbacks never touch views directly and
        // only hand results to the handler.
        new Thread(new Runnable() {
            @Override
            public void run() {
                WlRequestHelper.request("ACMileage", "qryNoAirRedemption", new WLResponseListener() {
                    @Override
                    public void onSuccess(WLResponse wlResponse) {
                        JSONObject result = wlResponse.getResponseJSON().optJSONObject("resp");
                        // Two levels of status: the outer statusCode must be "200". Inside "resp",
                        // the success code gives a record list parsed from "txn", and "00000002"
                        // means no records. Any other code is shown as an error using the server's
                        // own message.
                        if ("200".equals(wlResponse.getResponseJSON().optString("statusCode"))) {
                            if (AppConstants.SUCCESS_CODE.equals(result.optString("code"))) {
                                records = JsonUtils.toMapList(result.optString("txn"));
                                handler.sendEmptyMessage(MSG_REFRESH_LIST);
                            } else if ("00000002".equals(result.optString("code"))) {
                                handler.obtainMessage(MSG_SHOW_EMPTY, result.optString("msg")).sendToTarget();
                            } else {
                                handler.obtainMessage(MSG_SHOW_ERROR, result.optString("msg")).sendToTarget();
                            }
                        } else {
                            // A non-200 transport status shows the server-busy text instead of any
                            // server message.
                            handler.obtainMessage(MSG_SHOW_ERROR,
                                    context.getString(R.string.tip_error_server_busy)).sendToTarget();
                        }
                    }

                    @Override
                    public void onFailure(final WLFailResponse wlFailResponse) {
                        // Sent without a message object, so the handler falls back to the network
                        // error text.
                        handler.sendEmptyMessage(MSG_SHOW_ERROR);
                    }
                }, "zh_CN", map);
            }
        }).start();
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // The year label and the month/day label of each date open the same picker, seeded with
        // the current value as YYYY-MM-DD.
        switch(v.getId()) {
            case R.id.tv_mileage_start_year:
            case R.id.tv_mileage_date:
                final DatePickerDialog2 startDialog = new DatePickerDialog2(context);
                startDialog.setTitle(getResources().getString(R.string.mileage_message_selected_date));
                startDialog.setDate(startDateParts[0] + "-" + startDateParts[1] + "-" + startDateParts[2]);
                startDialog.setOnDateSelectedListener(new DatePickerDialog2.OnDateSelectedListener() {
                    @Override
                    public void onDateSelected(String startDate, int index) {
                        // A compareDate result of 1 is treated as an invalid range (start after
                        // end) and only raises the error dialog. Any other result accepts the
                        // pick, stores the three parts split on "-", updates both labels and
                        // queries again.
                        int result = DateUtils.compareDate(startDate, endDateParts[0] + "-"
                                + endDateParts[1] + "-" + endDateParts[2]);
                        if (result == 1) {
                            handler.sendEmptyMessage(MSG_DATE_RANGE_ERROR);
                        } else {
                            String[] parts = startDate.split("-");
                            startDateParts[0] = parts[0];
                            startDateParts[1] = parts[1];
                            startDateParts[2] = parts[2];
                            startYearView.setText(String.format(getResources().getString(R.string.activity_mileage_message_year), parts[0]));
                            startDateView.setText(String.format(getResources().getString(R.string.activity_mileage_message_date), parts[1], parts[2]));
                            queryRecords();
                        }
                    }
                });
                startDialog.showAt(startYearView);
                break;
            case R.id.tv_mileage_end_year:
            case R.id.tv_mileage_end_date:
                final DatePickerDialog2 endDialog = new DatePickerDialog2(context);
                endDialog.setTitle(getResources().getString(R.string.mileage_message_selected_date));
                endDialog.setDate(endDateParts[0] + "-" + endDateParts[1] + "-" + endDateParts[2]);
                endDialog.setOnDateSelectedListener(new DatePickerDialog2.OnDateSelectedListener() {
                    @Override
                    public void onDateSelected(String endDate, int index) {
                        // Same check from the other side: the stored start date is compared
                        // against the newly picked end date.
                        int result = DateUtils.compareDate(startDateParts[0] + "-"
                                + startDateParts[1] + "-" + startDateParts[2], endDate);
                        if (result == 1) {
                            handler.sendEmptyMessage(MSG_DATE_RANGE_ERROR);
                        } else {
                            String[] parts = endDate.split("-");
                            endDateParts[0] = parts[0];
                            endDateParts[1] = parts[1];
                            endDateParts[2] = parts[2];
                            endYearView.setText(String.format(getResources().getString(R.string.activity_mileage_message_year), parts[0]));
                            endDateView.setText(String.format(getResources().getString(R.string.activity_mileage_message_date), parts[1], parts[2]));
                            queryRecords();
                        }
                    }
                });
                endDialog.showAt(endYearView);
                break;
            default:
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Builds the detail payload from the tapped record. The transaction date is cut at the
        // first space and reordered from MM/DD/YYYY to YYYY-MM-DD, so "MM/DD/YYYY hh:mm" becomes
        // "YYYY-MM-DD". Any exception, such as a missing field or a date without three slash
        // parts, means no screen is opened.
        NBSActionInstrumentation.onItemClickEnter(view, position, this);
        try {
            Map<String, String> loseDetailModel = new HashMap<String, String>();
            Map<String, Object> item = (Map<String, Object>) parent.getItemAtPosition(position);
            String transactionDate = StringUtil.asString(item.get("transactionDate")).split(" ")[0];
            transactionDate = transactionDate.split(" ")[0];
            String[] timeArray = transactionDate.split("/");
            String date = timeArray[2] + "-" + timeArray[0] + "-" + timeArray[1];
            loseDetailModel.put("path", StringUtil.asString(item.get("product")));
            loseDetailModel.put("date", date);//日期
            loseDetailModel.put("mile", StringUtil.asString(item.get("miles")));//里程
            // Every record in this list is shown as a deduction, so the sign is fixed to "-".
            loseDetailModel.put("isPlusMinus", "-");// 加减
            loseDetailModel.put("channel", StringUtil.asString(item.get("channel")) );
            loseDetailModel.put("partnerCode", StringUtil.asString(item.get("partnerCode")));
            Intent intent = new Intent(context, MileageMessageDetailActivity.class);
            // Type 3 is the value this list passes to MileageMessageDetailActivity; the map goes
            // in as a Serializable extra.
            intent.putExtra("type", 3);
            intent.putExtra("data", (Serializable) loseDetailModel);
            startActivity(intent);
        } catch (Exception e) {
        }
        NBSActionInstrumentation.onItemClickExit();
    }
    public NBSTraceUnit traceUnit;

    /**
     * The instrumentation calls wrap super.onCreate so its trace covers the framework's own
     * creation work; onResume and onStart below follow the same begin/super/end order.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracingInFragment(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
    }

    @Override
    public void onPause() {
        // Pause is reported before super.onPause, passing whether the fragment was visible at that
        // moment.
        NBSFragmentSession.getInstance().fragmentSessionPause(getClass().getName(), isVisible());
        super.onPause();
    }

    @Override
    public void onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(), "com.neu.airchina.mileage.fragment.ZhiYinMileageFragment");
        super.onResume();
        NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(), "com.neu.airchina.mileage.fragment.ZhiYinMileageFragment");
    }

    @Override
    public void onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted(getClass().getName(), "com.neu.airchina.mileage.fragment.ZhiYinMileageFragment");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(getClass().getName(), "com.neu.airchina.mileage.fragment.ZhiYinMileageFragment");
    }

}
