/*
 * Shows a member's award-ticket mileage records for a chosen date range, and opens a detail screen
 * when a record is tapped. The range defaults to the month up to today. Picking a start or end
 * date in a dialog checks that start is not after end, then reloads. Each load runs the remote
 * query on a background thread, and its listener turns the reply into Handler messages, so the
 * list and toasts are updated on the Handler's thread. A sequence number shared by
 * loadAwardTickets and the Handler drops results from requests that a newer load has replaced.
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
import com.neu.airchina.database.AirportManager;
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

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * The stored context and activity come from onAttach, so initViews, the date dialogs and the
 * Handler all rely on the fragment being attached first.
 */
@NBSInstrumented
public class RewardFreeMileageFragment extends Fragment implements View.OnClickListener, AdapterView.OnItemClickListener {
    /**
     * Handler message codes. ERROR, DATA and EMPTY come from the request listener and LIMIT from
     * the date pickers. Only DATA and EMPTY carry the request's sequence number in arg1.
     */
    private static final int REQUEST_TYPE_ERROR = 0;// 获取信息错误
    private static final int REQUEST_TYPE_DATA = 1;// 获取信息
    private static final int REQUEST_TYPE_LIMIT = 2;// 开始时间大于结束时间
    private static final int REQUEST_TYPE_EMPTY = 3;// 空
    public NBSTraceUnit traceUnit;
    /**
     * Each successful load replaces this list. While it is empty, becoming visible triggers a
     * load.
     */
    private List<Map<String, Object>> mDataList = new ArrayList<Map<String, Object>>();
    private Context mContext;
    private Activity mActivity;
    private MileageDetailAdapter mAdapter;
    /**
     * Each load increments this value, and the Handler compares it with a reply's arg1 so that
     * only the newest request can change the list.
     */
    private int requestSeq;
    /**
     * The three entries hold the year, the two-digit month and the two-digit day as strings. A
     * null year in endDateParts means the default range has not been filled yet.
     */
    private String[] startDateParts = new String[3];
    private String[] endDateParts = new String[3];
    private TextView startYearView, startDateView, endYearView, endDateView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(),
                "com.neu.airchina.mileage.fragment.RewardFreeMileageFragment");
        // Inflating with a null parent means the root view does not take layout params from the
        // container.
        View view = View.inflate(getActivity(), R.layout.layout_mileage_air_view, null);
        NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), container,
                "com.neu.airchina.mileage.fragment.RewardFreeMileageFragment");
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
        this.mContext = activity;
        this.mActivity = activity;
    }

    /**
     * Without a logged-in user this opens the login screen and skips the list and adapter setup,
     * which leaves mAdapter null. The date fields are still wired and filled in either case.
     */
    private void initViews(View view) {
        UserInfo userInfo = UserManager.getInstance().getUserInfo();
        if (userInfo == null) {
            // Records which page sent the user to login.
            AppConstants.loginFromPage = "里程账单-奖励免票";
            startActivity(new Intent(mContext, LoginActivity.class));
        } else {
            TextView tvMileageTotal = (TextView) view.findViewById(R.id.tv_mileage_number_total);
            tvMileageTotal.setText(userInfo.getMileage());
            ListView lvOnlyList = (ListView) view.findViewById(R.id.lv_only_listview);
            mAdapter = new MileageDetailAdapter(mContext, mDataList, R.layout.item_mileage_detail_neu);
            lvOnlyList.setAdapter(mAdapter);
            lvOnlyList.setOnItemClickListener(this);
        }
        startYearView = (TextView) view.findViewById(R.id.tv_mileage_start_year);
        startDateView = (TextView) view.findViewById(R.id.tv_mileage_date);
        endYearView = (TextView) view.findViewById(R.id.tv_mileage_end_year);
        endDateView = (TextView) view.findViewById(R.id.tv_mileage_end_date);
        startYearView.setOnClickListener(this);
        startDateView.setOnClickListener(this);
        endYearView.setOnClickListener(this);
        endDateView.setOnClickListener(this);
        // Fills the default range if setUserVisibleHint has not already done so, because either
        // call can come first.
        initDefaultDates();
        endDateView.setText(String.format(getResources().getString(R.string.activity_mileage_message_date), endDateParts[1], endDateParts[2]));
        endYearView.setText(String.format(getResources().getString(R.string.activity_mileage_message_year), endDateParts[0]));
        startYearView.setText(String.format(getResources().getString(R.string.activity_mileage_message_year), startDateParts[0]));
        startDateView.setText(String.format(getResources().getString(R.string.activity_mileage_message_date), startDateParts[1], startDateParts[2]));
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Loads only while no data is held, so going back to a tab that already has records does
        // not query again.
        if (isVisibleToUser && mDataList.size() == 0) {
            initDefaultDates();
            loadAwardTickets();
        }
        if (isVisibleToUser) {
            String pageName;
            // The tracking label depends on whether the page trail passed through the member-card
            // screen.
            if (AppConfig.pageTrail.contains("ZhiYinCardNewActivity")) {
                pageName = "凤凰知音--会员等级--奖励免票";
            } else {
                pageName = "凤凰知音--账户管理--奖励免票";
            }
            EventTracker.onEvent(mContext, "4110310", pageName);
        }
    }

    /**
     * Sets the end to today and the start to the same day one month earlier, with the start day
     * clamped to the length of that earlier month. Once the end year is set, later calls return at
     * once, so dates the user picked are not reset.
     */
    private void initDefaultDates() {
        if (endDateParts[0] != null) return;
        Calendar calendar = Calendar.getInstance();
        String month = String.valueOf(calendar.get(Calendar.MONTH) + 1);
        if (month.length() == 1) {
            month = "0" + month;
        }
        String date = String.valueOf(calendar.get(Calendar.DATE));
        if (date.length() == 1) {
            date = "0" + date;
        }
        endDateParts[0] = calendar.get(Calendar.YEAR) + "";
        endDateParts[1] = month;
        endDateParts[2] = date;

        // Calendar.add moves the calendar back one month and also rolls the year back when the
        // month is January.
        calendar.add(Calendar.MONTH, -1);
        month = String.valueOf(calendar.get(Calendar.MONTH) + 1);
        if (month.length() == 1) {
            month = "0" + month;
        }
        int maxDate = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        // Uses today's day, not the calendar's adjusted one, unless it is too large. Example: if
        // today is the 31st and the previous month has 30 days, maxDate is 30, so the start day
        // becomes "30".
        String day = Integer.parseInt(date) > maxDate ? (maxDate + "") : date;
        startDateParts[0] = calendar.get(Calendar.YEAR) + "";
        startDateParts[1] = month;
        startDateParts[2] = day;
    }

    /**
     * Does nothing when no user is logged in. Otherwise it captures the next sequence number,
     * signals on EventBus that a load has started, and sends the query from a new thread.
     */
    public void loadAwardTickets() {
        final UserInfo userInfo = UserManager.getInstance().getUserInfo();
        if (userInfo == null) return;
        // Captured as final so the listener can tag its messages with the number of this request.
        final int seq = ++requestSeq;
        EventBus.getDefault().post(new MileageDetailModel(true));
        // ConcurrentHashMap does not accept null values, so a null member id makes put throw here,
        // before any request is sent.
        final Map params = new ConcurrentHashMap<String, String>();
        params.put("memberId", userInfo.getmId());
        // The server receives dates as month/day/year, so the stored parts are reordered.
        params.put("StartFrom", startDateParts[1] + "/" + startDateParts[2] + "/" + startDateParts[0]);
        params.put("EndTo", endDateParts[1] + "/" + endDateParts[2] + "/" + endDateParts[0]);
        // A fixed window from "0" to "99" is sent as strings.
        params.put("Start", "0");
        params.put("End", "99");
        new Thread(new Runnable() {
            @Override
            public void run() {
                WLResponseListener listener = new WLResponseListener() {
                    @Override
                    public void onSuccess(WLResponse response) {
                        org.json.JSONObject result = response.getResponseJSON().optJSONObject("resp");
                        // The HTTP status is read from the top-level JSON, while the business code
                        // and message come from the nested "resp" object.
                        final String status = response.getResponseJSON().optString("statusCode");
                        if ("200".equals(status)) {
                            String code = result.optString("code");
                            if (AppConstants.successCode.equals(code)) {
                                JSONObject dataObj = result.optJSONObject("ResultList");
                                // The handler replaces the list reference instead of filling the
                                // old one, then hands the new list to the adapter with setData.
                                mHandler.obtainMessage(REQUEST_TYPE_DATA, seq, 0,
                                        JsonUtils.toMapList(dataObj.optString("txn"))).sendToTarget();
                            } else if ("00000002".equals(code)) {//Records is empty
                                mHandler.obtainMessage(REQUEST_TYPE_EMPTY, seq, 0, result.optString("msg")).sendToTarget();
                            } else {
                                // Error messages carry no sequence number, so the Handler shows
                                // them whichever request they came from.
                                mHandler.obtainMessage(REQUEST_TYPE_ERROR, result.optString("msg"))
                                        .sendToTarget();
                            }
                        } else {//与服务器连接失败
                            mHandler.obtainMessage(REQUEST_TYPE_ERROR, mContext.getString(R.string
                                    .tip_error_server_busy)).sendToTarget();
                        }
                    }

                    @Override
                    public void onFailure(WLFailResponse response) {
                        // No message text is attached, so the Handler falls back to the generic
                        // network error string.
                        mHandler.sendEmptyMessage(REQUEST_TYPE_ERROR);
                    }
                };
                // Sends the query to the "ACMileage" adapter's "qryAwardTickets" procedure. The
                // result reaches the listener above.
                WlRequestHelper.request("ACMileage", "qryAwardTickets", listener, "zh_CN",
                        params);
            }
        }).start();
    }

    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        DatePickerDialog2 dp;
        switch (view.getId()) {
            case R.id.tv_mileage_date:
            case R.id.tv_mileage_start_year:
                // The start picker opens on the current start date, given as year-month-day.
                dp = new DatePickerDialog2(mContext);
                dp.setTitleText(getResources().getString(R.string.mileage_message_selected_date));
                String startDate = startDateParts[0] + "-" + startDateParts[1] + "-" + startDateParts[2];
                dp.setSelectedDate(startDate);
                dp.setOnDateSelectedListener(new DatePickerDialog2.OnDateSelectedListener() {
                    @Override
                    public void onDateSelected(String value, int numeric) {
                        String endDate = endDateParts[0] + "-" + endDateParts[1] + "-" + endDateParts[2];
                        // A result of 1 is treated as the picked date being later than the end
                        // date. The Handler then shows the ordering dialog, and the stored start
                        // and the labels stay as they were.
                        if (DateUtils.compareDate(value, endDate) == 1) {
                            mHandler.sendEmptyMessage(REQUEST_TYPE_LIMIT);
                            return;
                        }

                        //设置时间间隔
                        String[] date = value.split("-");
                        // Assumes the picker returns a year-month-day string with three
                        // dash-separated parts.
                        startDateParts[0] = date[0];
                        startDateParts[1] = date[1];
                        startDateParts[2] = date[2];
                        startYearView.setText(String.format(getResources().getString(R.string.activity_mileage_message_year), date[0]));
                        startDateView.setText(String.format(getResources().getString(R.string.activity_mileage_message_date), date[1], date[2]));
                        // Each accepted pick starts a new request, and that request's higher
                        // sequence number makes the Handler ignore any older request still in
                        // flight.
                        loadAwardTickets();
                    }
                });
                // The dialog is anchored to the start-year label for both start fields.
                dp.showAt(startYearView);
                break;

            case R.id.tv_mileage_end_date:
            case R.id.tv_mileage_end_year:
                dp = new DatePickerDialog2(mContext);
                dp.setTitleText(getResources().getString(R.string.mileage_message_selected_date));
                String endDate = endDateParts[0] + "-" + endDateParts[1] + "-" + endDateParts[2];
                dp.setSelectedDate(endDate);
                dp.setOnDateSelectedListener(new DatePickerDialog2.OnDateSelectedListener() {
                    @Override
                    public void onDateSelected(String value, int numeric) {
                        String startDate = startDateParts[0] + "-" + startDateParts[1] + "-" + startDateParts[2];
                        // The same check as for the start picker, with the picked value as the end
                        // date.
                        if (DateUtils.compareDate(startDate, value) == 1) {
                            mHandler.sendEmptyMessage(REQUEST_TYPE_LIMIT);
                            return;
                        }
                        String[] date = value.split("-");
                        endDateParts[0] = date[0];
                        endDateParts[1] = date[1];
                        endDateParts[2] = date[2];

                        endYearView.setText(String.format(getResources().getString(R.string.activity_mileage_message_year), date[0]));
                        endDateView.setText(String.format(getResources().getString(R.string.activity_mileage_message_date), date[1], date[2]));
                        loadAwardTickets();
                    }
                });
                dp.showAt(endYearView);
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        NBSActionInstrumentation.onItemClickEnter(view, position, this);
        // Any failure is swallowed, so the tap does nothing while the instrumentation exit still
        // runs. Such failures include a missing key, a cast error or a flightDate without three
        // parts.
        try {
            Map<String, String> dataMap = new HashMap<>();

            Map<String, Object> map = (Map<String, Object>) parent.getItemAtPosition(position);
            String dateStr = StringUtil.valueOf(map.get("flightDate"));
            String[] date = dateStr.split("/");
            // Reorders flightDate from month/day/year into year-month-day, so "MM/dd/yyyy" becomes
            // "yyyy-MM-dd".
            String dateDetail = date[2] + "-" + date[0] + "-" + date[1];

            String fromCode = StringUtil.valueOf(map.get("origination"));
            String toCode = StringUtil.valueOf(map.get("destination"));
            // Airport codes are turned into display names for the route text.
            String airPath = AirportManager.getInstance(mContext).getAirportName(fromCode) + "-" + AirportManager.getInstance(mContext).getAirportName(toCode);
            dataMap.put("path", airPath);
            dataMap.put("date", dateDetail);
            dataMap.put("mile", StringUtil.valueOf(map.get("miles")));
            // Every record from this list is sent with a "-" sign.
            dataMap.put("isPlusMinus", "-");
            String codeSeatStr = StringUtil.valueOf(map.get("airlineCode")) + "-" + StringUtil.valueOf(map.get("flightNum"));
            dataMap.put("fltNo", codeSeatStr);
            dataMap.put("cabin", StringUtil.valueOf(map.get("bookingClass")));

            Intent intent = new Intent(mContext, MileageMessageDetailActivity.class);
            // Type 6 tells the detail activity which kind of record it is showing.
            intent.putExtra("type", 6);
            intent.putExtra("data", (Serializable) dataMap);
            startActivity(intent);
        } catch (Exception e) {

        }
        NBSActionInstrumentation.onItemClickExit();
    }

    /**
     * The no-argument Handler is bound to the Looper of the thread that builds the fragment, and
     * handleMessage runs there rather than on the request thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Replies that arrive after the fragment is detached are dropped, because getResources
            // and the toasts need an attached fragment.
            if (!isAdded()) return;

            // Every handled message, including LIMIT, posts the end-of-load signal that matches
            // the start signal sent in loadAwardTickets.
            EventBus.getDefault().post(new MileageDetailModel(false));
            switch (msg.what) {
                case REQUEST_TYPE_ERROR:
                    // Error and empty toasts appear only while this tab is the visible one. A null
                    // or empty message is replaced with the network error text.
                    if (getUserVisibleHint()) {
                        String message = (String) msg.obj;
                        if (StringUtils.isEmpty(message)) {
                            message = getResources().getString(R.string.tip_error_network);
                        }
                        ToastUtil.show(mContext, message);
                    }
                    break;
                case REQUEST_TYPE_DATA:
                    // Drops data from a request that a newer load has replaced.
                    if (msg.arg1 != requestSeq) break;
                    mDataList = (List<Map<String, Object>>) msg.obj;
                    // Covers a user who logged in after the view was built without an adapter: the
                    // views are set up again so the data has a list to go into.
                    if (mAdapter == null && getView() != null) {
                        initViews(getView());
                    }
                    if (mDataList != null && mAdapter != null) {
                        mAdapter.setData(mDataList);
                    }
                    break;
                case REQUEST_TYPE_LIMIT:
                    // Tells the user that the start date cannot be later than the end date.
                    DialogUtils.showMessage(mContext, getResources().getString(R.string.activity_mileage_message_start_is_little));
                    break;
                case REQUEST_TYPE_EMPTY:
                    if (getUserVisibleHint()) {
                        String message = (String) msg.obj;
                        if (StringUtils.isEmpty(message)) {
                            message = getResources().getString(R.string.tip_error_network);
                        }
                        ToastUtil.show(mContext, message);
                    }
                    // The list is cleared only for the newest request, so a late "empty" reply
                    // cannot wipe newer results. The toast above does not depend on the sequence
                    // number.
                    if (msg.arg1 == requestSeq && mAdapter != null) {
                        mDataList.clear();
                        mAdapter.setData(mDataList);
                    }
                    break;
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Tracing starts before the superclass call so that the fragment's creation is included in
        // the trace.
        NBSTraceEngine.startTracingInFragment(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
    }

    @Override
    public void onPause() {
        // Reports whether the fragment was visible at the time of the pause.
        NBSFragmentSession.getInstance().fragmentSessionPause(getClass().getName(), isVisible());
        super.onPause();
    }

    @Override
    public void onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(),
                "com.neu.airchina.mileage.fragment.RewardFreeMileageFragment");
        super.onResume();
        NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(),
                "com.neu.airchina.mileage.fragment.RewardFreeMileageFragment");
    }

    @Override
    public void onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted(getClass().getName(),
                "com.neu.airchina.mileage.fragment.RewardFreeMileageFragment");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(getClass().getName(),
                "com.neu.airchina.mileage.fragment.RewardFreeMileageFragment");
    }

}
