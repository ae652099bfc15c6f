/*
 * Shows the logged-in member's mileage adjustment records for a start/end date range and opens a
 * detail screen for a tapped record. When the fragment first becomes visible with an empty list,
 * it fills default dates (today and one month earlier) and calls the remote
 * "ACMileage"/"qryAdjustTrips" procedure from a new thread. Results come back as messages to the
 * handler, which updates the shared list and adapter or shows a toast. Each query is numbered so
 * that an outdated success response is dropped. The date picker dialogs change the range and
 * requery, and every query announces its start and end on the default EventBus.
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
import com.neu.airchina.common.config.AppConfig;
import com.neu.airchina.mileage.MileageMessageDetailActivity;
import com.neu.airchina.mileage.adapter.MileageDetailAdapter;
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

import org.json.JSONObject;

@NBSInstrumented
public class MileageUpdateFragment extends Fragment implements View.OnClickListener, AdapterView.OnItemClickListener {
    /**
     * Message codes for the handler: error toast, list refresh, start-after-end alert, and clear
     * list with toast.
     */
    private static final int MSG_SHOW_ERROR = 0;
    private static final int MSG_REFRESH_LIST = 1;
    private static final int MSG_DATE_INVALID = 2;
    private static final int MSG_CLEAR_LIST = 3;
    public NBSTraceUnit traceUnit;
    private Context context;
    private Activity activity;
    /**
     * Shared with the adapter; replaced wholesale by parsed results on success and cleared in
     * place on response code "00000002".
     */
    private List<Map<String, Object>> mileageList = new ArrayList<>();
    private MileageDetailAdapter adapter;
    /**
     * Counter bumped by every query and read from the response callback, so only the newest
     * query's success response is applied.
     */
    private volatile int querySeq;
    private TextView startYearView, startDateView, endYearView, endDateView;

    /**
     * Index 0 holds the year, 1 the month and 2 the day; all stay null until initDefaultDates
     * runs, and a date picker overwrites them.
     */
    private String[] startDateParts = new String[3];
    private String[] endDateParts = new String[3];

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(this.getClass().getName(), "com.neu.airchina.mileage.fragment.MileageUpdateFragment");
        // Inflated with a null parent, so the layout's root attributes that need a parent are not
        // applied.
        View view = View.inflate(getActivity(), R.layout.layout_mileage_air_view, null);
        NBSFragmentSession.fragmentOnCreateViewEnd(this.getClass().getName(), container, "com.neu.airchina.mileage.fragment.MileageUpdateFragment");
        return view;
    }

    @Override
    public void onViewCreated(View v, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);
        initViews(v);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The activity is kept both as context and as activity; the handler, dialogs and intents
        // use the context.
        this.context = activity;
        this.activity = activity;
    }

    private void initViews(View v) {
        UserInfo uInfo = UserManager.getInstance().getUserInfo();
        ListView listView = (ListView) v.findViewById(R.id.lv_only_listview);
        // The adapter is built on mileageList, but later updates go through setData because a
        // successful query replaces the list object.
        adapter = new MileageDetailAdapter(context, mileageList, R.layout
                .item_mileage_detail);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
        // The total mileage shown comes from the cached user info, not from the adjustment query.
        if (uInfo != null) {
            TextView tvMileageTotals = (TextView) v.findViewById(R.id.tv_mileage_number_total);
            tvMileageTotals.setText(uInfo.getMileage());
        } else {
            // With no logged-in user, the login page opens. The date
            // views below are still bound, and queryAdjustTrips returns early while no user
            // exists.
            AppConstants.loginSourcePage = "里程账单-里程调整";
            Intent intent = new Intent(context, LoginActivity.class);
            startActivity(intent);
        }

        startYearView = (TextView) v.findViewById(R.id.tv_mileage_start_year);
        startDateView = (TextView) v.findViewById(R.id.tv_mileage_date);
        endYearView = (TextView) v.findViewById(R.id.tv_mileage_end_year);
        endDateView = (TextView) v.findViewById(R.id.tv_mileage_end_date);
        startYearView.setOnClickListener(this);
        startDateView.setOnClickListener(this);
        endYearView.setOnClickListener(this);
        endDateView.setOnClickListener(this);

        //默认时间
        initDefaultDates();
        // Both date labels use the same format string, which takes the month and then the day; the
        // year labels take the year alone.
        endDateView.setText(
                String.format(getResources().getString(R.string.activity_mileage_message_date), endDateParts[1], endDateParts[2]));
        endYearView.setText(
                String.format(getResources().getString(R.string.activity_mileage_message_year), endDateParts[0]));
        startYearView.setText(
                String.format(getResources().getString(R.string.activity_mileage_message_year), startDateParts[0]));
        startDateView.setText(
                String.format(getResources().getString(R.string.activity_mileage_message_date), startDateParts[1], startDateParts[2]));

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The query runs only while the list is empty, so returning to the tab after results have
        // loaded keeps them without calling the server again.
        if (isVisibleToUser && mileageList.size() == 0) {
            //查询里程调整接口
            initDefaultDates();
            queryAdjustTrips();
        }

        if (isVisibleToUser) {
            // The tracking path depends on whether the page trail contains the card activity;
            // either way the same event id is sent.
            String path = AppConfig.pageTrail.contains("ZhiYinCardNewActivity") ? "凤凰知音--会员等级--里程调整"
                    : "凤凰知音--账户管理--里程调整";
            EventTracker.trackEvent(context, "4110311", path);
        }
    }

    private void initDefaultDates() {
        // Defaults are filled only once, so later calls from setUserVisibleHint keep any dates the
        // user picked.
        if (endDateParts[0] == null) {
            Calendar c = Calendar.getInstance();
            //当前月份加一
            String month = String.valueOf(c.get(Calendar.MONTH) + 1);
            // Month and day are zero-padded to two digits; for example, month index 2 becomes "3"
            // and then "03".
            if (month.length() == 1) month = "0" + month;
            //当期天数
            String day = String.valueOf(c.get(Calendar.DATE));
            if (day.length() == 1) day = "0" + day;

            //结束时间-->当前日期
            endDateParts[0] = c.get(Calendar.YEAR) + "";
            endDateParts[1] = month;
            endDateParts[2] = day;
            //开始时间-->当前日期-1个月
            c.add(Calendar.MONTH, -1);
            String startMonth = String.valueOf(c.get(Calendar.MONTH) + 1);
            if (startMonth.length() == 1) startMonth = "0" + startMonth;
            //最大天数
            int maxDays = c.getActualMaximum(c.DAY_OF_MONTH);

            // The day is taken from today and clamped to the length of the start month; for
            // example, on the 31st with a 30-day previous month the start day becomes "30".
            if (maxDays < Integer.parseInt(day)) day = maxDays + "";
            startDateParts[0] = c.get(Calendar.YEAR) + "";
            startDateParts[1] = startMonth;
            startDateParts[2] = day;
        }
    }


    //查询调整
    public void queryAdjustTrips() {
        final UserInfo uInfo = UserManager.getInstance().getUserInfo();
        // Without a logged-in user nothing is sent and no loading event is posted.
        if (uInfo == null) return;
        // Marks the start of a query; the handler posts the matching false event for each message
        // it processes.
        org.greenrobot.eventbus.EventBus.getDefault().post(new MileageDetailModel(true));
        final Map<String, String> options = new ConcurrentHashMap<>();
        options.put("memberId", uInfo.getmId());

        // Dates go to the server as month/day/year, built from the stored parts.
        options.put("StartFrom", startDateParts[1] + "/" + startDateParts[2]
                + "/" + startDateParts[0]);
        options.put("EndTo", endDateParts[1] + "/" + endDateParts[2]
                + "/" + endDateParts[0]);
        options.put("Start", "0");
        options.put("End", "99");
        // Captured by the callbacks; a success response whose number no longer matches querySeq is
        // ignored, for example query 1 arriving after query 2 has started.
        final int seq = ++querySeq;

        // The request runs on a new thread, and its results reach the views only through messages
        // to the handler.
        new Thread(new Runnable() {
            @Override
            public void run() {
                WlRequestHelper.request("ACMileage", "qryAdjustTrips",
                        new WLResponseListener() {
                            @Override
                            public void onSuccess(WLResponse wlResponse) {
                                // A discarded response posts no message, so it neither changes the
                                // list nor posts the loading-end event.
                                if (seq != querySeq) return;
                                JSONObject resp = wlResponse.getResponseJSON().optJSONObject("resp");
                                // The HTTP-level status must be "200" before the business code
                                // inside "resp" is checked.
                                if ("200".equals(wlResponse.getResponseJSON().optString("statusCode"))) {
                                    if (AppConstants.respSuccessCode.equals(resp.optString("code"))) {
                                        JSONObject typeGroup = resp.optJSONObject("listOfCrmLoyCorrection");
                                        // The records sit under
                                        // resp.listOfCrmLoyCorrection.crmLoyCorrection and are
                                        // converted into a list of maps that replaces mileageList.
                                        mileageList = JsonUtils.jsonToList(typeGroup.optString("crmLoyCorrection"));
                                        handler.sendEmptyMessage(MSG_REFRESH_LIST);
                                    } else if ("00000002".equals(resp.optString("code"))) {
                                        handler.obtainMessage(MSG_CLEAR_LIST, resp.optString("msg")).sendToTarget();
                                    } else {
                                        handler.obtainMessage(MSG_SHOW_ERROR, resp.optString("msg")).sendToTarget();
                                    }
                                } else {
                                    //返回statusCode异常
                                    handler.obtainMessage(MSG_SHOW_ERROR, context.getResources().getString(R.string
                                            .tip_error_server_busy)).sendToTarget();
                                }
                            }

                            @Override
                            public void onFailure(WLFailResponse wlFailResponse) {
                                // Failure sends no text object and does not check the query
                                // number, so the handler shows its generic network error.
                                handler.sendEmptyMessage(MSG_SHOW_ERROR);
                            }
                        }, "zh_CN", options);
            }
        }).start();
    }

    /**
     * Created at field initialisation without an explicit looper, so it handles messages on the
     * thread that constructs the fragment.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Messages that arrive after the fragment is detached are dropped, since getResources
            // and the views need an attached fragment.
            if (!isAdded()) {
                return;
            }
            // Posted for every handled message type, including the date alert.
            org.greenrobot.eventbus.EventBus.getDefault().post(new MileageDetailModel(false));
            switch (msg.what) {
                case MSG_SHOW_ERROR:
                    // Toasts appear only while this page is the one the user sees; an empty
                    // message is replaced by the network error string.
                    if (getUserVisibleHint()) {
                        String error = (String) msg.obj;
                        if (StringUtils.isEmpty(error)) {
                            error = getResources().getString(R.string.tip_error_network);
                        }
                        ToastUtil.show(context, error);
                    }
                    break;
                case MSG_REFRESH_LIST:
                    // A null result from the JSON conversion leaves the adapter unchanged.
                    if (mileageList == null) {
                        return;
                    }
                    adapter.setData(mileageList);
                    break;
                case MSG_DATE_INVALID:
                    DialogUtils.showAlert(context, getResources().getString(R
                            .string.activity_mileage_message_start_is_little));
                    break;
                case MSG_CLEAR_LIST:
                    if (getUserVisibleHint()) {
                        String error = (String) msg.obj;
                        if (StringUtils.isEmpty(error)) {
                            error = getResources().getString(R.string.tip_error_network);
                        }
                        ToastUtil.show(context, error);
                    }
                    // The list is cleared even when the page is hidden, so stale records do not
                    // stay for the new range.
                    mileageList.clear();
                    adapter.setData(mileageList);
                    break;
            }
        }

        ;
    };

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // The year and date views of each end open the same picker, preset with the currently
        // stored date.
        switch (v.getId()) {
            case R.id.tv_mileage_date:
            case R.id.tv_mileage_start_year:
                DatePickerDialog2 startDateDialog = new DatePickerDialog2(context);
                startDateDialog.setTitle(getResources().getString(R.string.mileage_message_selected_date));
                startDateDialog.setDate(startDateParts[0] + "-" + startDateParts[1] + "-" + startDateParts[2]);
                startDateDialog.setOnDateSelectedListener(new DatePickerDialog2.OnDateSelectedListener() {
                    @Override
                    public void onDateSelected(String date, int mPosition) {
                        // A result of 1 from compareDate is treated as the start date being later
                        // than the end date, which is rejected with an alert and leaves the stored
                        // dates unchanged.
                        int dateInValid = DateUtils.compareDate(date, endDateParts[0] + "-" + endDateParts[1] + "-" + endDateParts[2]);
                        if (dateInValid == 1) {
                            //开始时间不能大于结束时间
                            handler.sendEmptyMessage(MSG_DATE_INVALID);
                        } else {
                            // The picked date is split on "-" into year, month and day, the same
                            // order used for setDate.
                            String[] parts = date.split("-");
                            startDateParts[0] = parts[0];
                            startDateParts[1] = parts[1];
                            startDateParts[2] = parts[2];
                            startYearView.setText(
                                    String.format(getResources().getString(R.string.activity_mileage_message_year), parts[0]));
                            startDateView.setText(
                                    String.format(getResources().getString(R.string.activity_mileage_message_date), parts[1], parts[2]));

                            //查询里程调整列表
                            queryAdjustTrips();
                        }
                    }
                });
                startDateDialog.showAtView(startYearView);
                break;
            case R.id.tv_mileage_end_date://选择结束日期
            case R.id.tv_mileage_end_year:
                DatePickerDialog2 endDateDialog = new DatePickerDialog2(context);
                endDateDialog.setTitle(getResources().getString(R.string.mileage_message_selected_date));
                endDateDialog.setDate(endDateParts[0] + "-" + endDateParts[1] + "-" + endDateParts[2]);
                endDateDialog.setOnDateSelectedListener(new DatePickerDialog2.OnDateSelectedListener() {
                    @Override
                    public void onDateSelected(String date, int mPosition) {
                        // The new end date is checked against the stored start date, with the
                        // start as the first argument so that a result of 1 again means start
                        // after end.
                        int dateInValid = DateUtils.compareDate(startDateParts[0] + "-" + startDateParts[1] + "-" + startDateParts[2], date);
                        if (dateInValid == 1) {
                            //开始时间不能大于结束时间
                            handler.sendEmptyMessage(MSG_DATE_INVALID);
                        } else {
                            String[] parts = date.split("-");
                            endDateParts[0] = parts[0];
                            endDateParts[1] = parts[1];
                            endDateParts[2] = parts[2];
                            endYearView.setText(
                                    String.format(getResources().getString(R.string.activity_mileage_message_year), parts[0]));
                            endDateView.setText(
                                    String.format(getResources().getString(R.string.activity_mileage_message_date), parts[1], parts[2]));
                            //查询里程调整列表
                            queryAdjustTrips();
                        }
                    }
                });
                endDateDialog.showAtView(endYearView);
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        NBSActionInstrumentation.onItemClickEnter(view, position, this);
        // Any missing key, empty points list or transaction date without three "/" parts throws,
        // and the catch below swallows it, so the tap opens nothing.
        try {


            Map<String, String> reason = new HashMap<>();
            Map<String, Object> mMap = (Map<String, Object>) parent.getItemAtPosition(position);

            // The miles come from the first entry of
            // listOfCrmLoyCorrectionPoints.crmLoyCorrectionPoints, and any further entries are not
            // read.
            List<Map<String, Object>> crmLoyCorrectionPoints = (List<Map<String, Object>>) ((Map<String, Object>) mMap.get("listOfCrmLoyCorrectionPoints")).get
                    ("crmLoyCorrectionPoints");
            Map<String, Object> pointsMap = crmLoyCorrectionPoints.get(0);


            // transactionDate is read as month/day/year and reordered to year-month-day, so
            // "MM/DD/YYYY" becomes "YYYY-MM-DD".
            String date = StringUtil.safeString(mMap.get("transactionDate"));
            String[] y = date.split("/");
            date = y[2] + "-" + y[0] + "-" + y[1];

            reason.put("partnerName", StringUtil.safeString(mMap.get("partnerId")));
            reason.put("loyaltyProgramPartnerType", StringUtil.safeString(mMap.get("correctionType")));
            reason.put("pointSubType", StringUtil.safeString(mMap.get("pointSubType")));
            reason.put("pointType", StringUtil.safeString(mMap.get("pointType")));
            reason.put("path", StringUtil.safeString(mMap.get("reason")));
            reason.put("date", date);
            // The sign is always "+" for adjustment records, whatever the mileage value.
            reason.put("isPlusMinus", "+");

            reason.put("mile", StringUtil.safeString(pointsMap.get("miles")));

            Intent pointsDetailsIntent = new Intent(context, MileageMessageDetailActivity.class);
            // Type 7 and the reason map are the extras the detail activity reads for this kind of
            // record.
            pointsDetailsIntent.putExtra("type", 7);
            pointsDetailsIntent.putExtra("data", (Serializable) reason);
            startActivity(pointsDetailsIntent);

        } catch (Exception ignored) {

        }
        NBSActionInstrumentation.onItemClickExit();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The lifecycle overrides below wrap each super call with the monitoring agent's begin and
        // end hooks, and do nothing else.
        NBSTraceEngine.startTracingInFragment(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
    }

    @Override
    public void onPause() {
        NBSFragmentSession.getInstance().fragmentSessionPause(getClass().getName(), isVisible());
        super.onPause();
    }

    @Override
    public void onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(), "com.neu.airchina.mileage.fragment.MileageUpdateFragment");
        super.onResume();
        NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(), "com.neu.airchina.mileage.fragment.MileageUpdateFragment");
    }

    @Override
    public void onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted(getClass().getName(), "com.neu.airchina.mileage.fragment.MileageUpdateFragment");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(getClass().getName(), "com.neu.airchina.mileage.fragment.MileageUpdateFragment");
    }
}
