/*
 * Lists the member's voided mileage for a chosen date range and lets the user change either end
 * through a date picker. The range defaults to the month up to today and is held as year, month,
 * day string triples; picking a start or end date checks it against the other end, updates the
 * labels and reloads. Each load posts a busy event, takes a new sequence number and queries from a
 * new thread. Replies come back as handler messages, and list replies carrying an outdated number
 * are ignored. The adapter is built in initView when a user is signed in, or else lazily by the
 * handler on the first accepted list.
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
import com.neu.airchina.common.StringUtils;
import com.neu.airchina.common.ToastUtil;
import com.neu.airchina.common.UserManager;
import com.neu.airchina.common.WlRequestHelper;
import com.neu.airchina.common.config.AppConfig;
import com.neu.airchina.mileage.adapter.MileageAccountAdapter;
import com.neu.talrarix.model.UserInfo;
import com.neu.airchina.model.eventbus.MileageDetailModel;
import com.neu.airchina.register.LoginActivity;
import com.neu.airchina.ui.dialog.DatePickerDialog2;
import com.zalnolia.talrarix.R;
import com.worklight.wlclient.api.WLFailResponse;
import com.worklight.wlclient.api.WLResponse;
import com.worklight.wlclient.api.WLResponseListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * 里程账单-作废里程
 */
@NBSInstrumented
public class CancelMileageFragment extends Fragment implements View.OnClickListener {
    /**
     * Message kinds for the handler: MSG_DATE_RANGE_TOO_SHORT comes from the date pickers, the
     * other three from the query reply.
     */
    private static final int MSG_ERROR_CLEAR = 3;
    private static final int MSG_DATE_RANGE_TOO_SHORT = 2;
    private static final int MSG_UPDATE_LIST = 1;
    private static final int MSG_ERROR = 0;
    public NBSTraceUnit traceUnit;
    private Context context;
    private Activity activity;
    private MileageAccountAdapter adapter;

    /**
     * Replaced by each accepted list reply; an empty list is what makes becoming visible trigger a
     * new load.
     */
    private List<Map<String, Object>> mileageList = new ArrayList<>();
    // Incremented on the main thread for each query; only the reply to the latest one is shown.
    private int requestSeq;

    // 显示所选时间的控件
    private TextView startYearView;
    private TextView startDateView;
    private TextView endYearView;
    private TextView endDateView;

    /**
     * Triples of year, two-digit month and two-digit day; they stay null until initDefaultDates
     * runs, endDate[0] serving as its filled flag, and they are sent as month/day/year and shown
     * through the year and date format strings.
     */
    private String[] startDate = new String[3];
    private String[] endDate = new String[3];

    /**
     * Runs on the looper of the thread that creates the fragment, so the adapter, list view and
     * dialogs are only touched here, never from the request thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (!isAdded()) {
                return;
            }
            // Posted for every message before its kind is checked, the date-range warning
            // included.
            EventBus.getDefault().post(new MileageDetailModel(false));

            switch (msg.what) {
                case MSG_ERROR:
                    if (getUserVisibleHint()) {
                        String errMsg = (String) msg.obj;
                        if (StringUtils.isEmpty(errMsg)) {
                            // With no text, arg1 may carry a string resource id, which the
                            // server-busy path sends; zero, as in onFailure's empty message, falls
                            // back to the network error text.
                            errMsg = getResources().getString(msg.arg1 != 0 ? msg.arg1 : R.string.tip_error_network);
                        }
                        ToastUtil.show(context, errMsg);
                    }
                    break;
                case MSG_UPDATE_LIST:
                    // A reply tagged with an older number than requestSeq belongs to a superseded
                    // range and is skipped; for example, after two quick picks requestSeq is 2 and
                    // a late reply tagged 1 is dropped.
                    if (msg.arg1 != requestSeq) {
                        break;
                    }
                    mileageList = (List<Map<String, Object>>) msg.obj;
                    // If initView had no user, no adapter exists yet; it is built here on the
                    // first accepted list, provided the view still exists.
                    if (adapter == null && getView() != null) {
                        ListView listView = (ListView) getView().findViewById(R.id.lv_only_listview);
                        adapter = new MileageAccountAdapter(context, mileageList, R.layout.item_mileage_account);
                        listView.setAdapter(adapter);
                    }
                    if (mileageList != null && adapter != null) {
                        adapter.setData(mileageList);
                    }
                    break;
                case MSG_DATE_RANGE_TOO_SHORT:
                    // Shown as a dialog without the visibility check the error toasts use.
                    DialogUtils.showMessage(context, getResources().getString(R.string.activity_mileage_message_start_is_little));
                    break;
                case MSG_ERROR_CLEAR:
                    if (getUserVisibleHint()) {
                        String errMsg = (String) msg.obj;
                        if (StringUtils.isEmpty(errMsg)) {
                            errMsg = getResources().getString(R.string.tip_error_network);
                        }
                        ToastUtil.show(context, errMsg);
                    }
                    // Empties the current list in place, so the next time the page becomes visible
                    // a load is tried again.
                    mileageList.clear();
                    if (adapter != null) {
                        adapter.setData(mileageList);
                    }
                    break;
            }
        }
    };

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(),
                "com.neu.airchina.mileage.fragment.CancelMileageFragment");
        // Inflated without a parent, so no container layout params are applied to the root.
        View mileageView = View.inflate(getActivity(), R.layout.layout_mileage_account_view, null);
        NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), container,
                "com.neu.airchina.mileage.fragment.CancelMileageFragment");
        return mileageView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Both fields refer to the hosting activity; context feeds the adapter, dialogs, toasts
        // and the login intent.
        context = activity;
        this.activity = activity;
    }

    private void initView(View view) {
        UserInfo userInfo = UserManager.getInstance().getUserInfo();
        // Without a user the login screen is opened and the adapter waits for the first loaded
        // list. The date views are still set up below.
        if (userInfo != null) {
            // 个人里程数
            TextView totalMileage = (TextView) view.findViewById(R.id.tv_mileage_number_total);
            // The total comes straight from the cached user info; nothing in this fragment updates
            // it after a query.
            totalMileage.setText(userInfo.getMileage());

            // ListView 里面显示记录
            ListView listView = (ListView) view.findViewById(R.id.lv_only_listview);
            // Holds the current mileageList instance here; accepted replies later swap the field
            // and push it through setData.
            adapter = new MileageAccountAdapter(context, mileageList, R.layout.item_mileage_account);
            listView.setAdapter(adapter);
        } else {
            // Records where the login was requested from before opening the login screen; the rest
            // of initView still runs.
            AppConstants.loginSource = "里程账单-作废里程";
            Intent intent = new Intent(context, LoginActivity.class);
            startActivity(intent);
        }

        // 初始化时间
        startYearView = (TextView) view.findViewById(R.id.tv_mileage_start_year);
        startDateView = (TextView) view.findViewById(R.id.tv_mileage_date);
        endYearView = (TextView) view.findViewById(R.id.tv_mileage_end_year);
        endDateView = (TextView) view.findViewById(R.id.tv_mileage_end_date);

        startYearView.setOnClickListener(this);
        startDateView.setOnClickListener(this);
        endYearView.setOnClickListener(this);
        endDateView.setOnClickListener(this);

        // Must run before the labels are written, since they read the triples; it does nothing if
        // a visibility change already filled them.
        initDefaultDates();

        // Each end gets two labels from resource templates, the year on one view and month with
        // day on the other.
        endDateView.setText(String.format(getResources().getString(R.string.activity_mileage_message_date), endDate[1], endDate[2]));
        endYearView.setText(String.format(getResources().getString(R.string.activity_mileage_message_year), endDate[0]));
        startYearView.setText(String.format(getResources().getString(R.string.activity_mileage_message_year), startDate[0]));
        startDateView.setText(String.format(getResources().getString(R.string.activity_mileage_message_date), startDate[1], startDate[2]));
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // This can be called before onViewCreated, so the dates are filled here as well before the
        // query builds its range from them.
        if (isVisibleToUser && (mileageList.size() == 0)) {
            initDefaultDates();
            loadExpiredMileage();
        }
        if (isVisibleToUser) {
            // The tracked label depends on whether the page trail contains the card screen's name.
            String pageName = "凤凰知音--账户管理--作废里程";
            if (AppConfig.pageTrail.contains("ZhiYinCardNewActivity")) {
                pageName = "凤凰知音--会员等级--作废里程";
            }
            EventTracker.onEvent(context, "4110306", pageName);
        }
    }

    /**
     * 初始化默认当前时间
     */
    private void initDefaultDates() {
        // Only the first call fills the triples; after that, picked dates survive later visibility
        // changes.
        if (endDate[0] == null) {
            Calendar calendar = Calendar.getInstance();
            String month = (calendar.get(Calendar.MONTH) + 1) + "";
            if (month.length() == 1) {
                month = "0" + month;
            }
            String day = calendar.get(Calendar.DATE) + "";
            if (day.length() == 1) {
                day = "0" + day;
            }
            endDate[0] = calendar.get(Calendar.YEAR) + "";
            endDate[1] = month;
            endDate[2] = day;

            // 设置起始日期
            calendar.add(Calendar.MONTH, -1);
            // Read after the calendar has moved back one month, so an end date in January gives a
            // December start in the previous year.
            month = (calendar.get(Calendar.MONTH) + 1) + "";
            if (month.length() == 1) {
                month = "0" + month;
            }

            // The start keeps today's day number unless the earlier month is shorter: an end day
            // of 31 with a 30-day previous month gives a start day of 30, while an end day of 15
            // stays 15.
            int totalDay = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
            if (totalDay < Integer.parseInt(day)) {
                day = totalDay + "";
            }

            // The year is also read after the move back, matching the month above.
            startDate[0] = calendar.get(Calendar.YEAR) + "";
            startDate[1] = month;
            startDate[2] = day;
        }
    }

    /**
     * 加载数据
     */
    public void loadExpiredMileage() {
        UserInfo userInfo = UserManager.getInstance().getUserInfo();
        // Without a user nothing is queried and the sequence is not advanced, so a pending reply
        // still matches requestSeq.
        if (userInfo == null) {
            return;
        }
        EventBus.getDefault().post(new MileageDetailModel(true));
        // Taken before the thread starts and carried back in the reply message's arg1 so the
        // handler can compare it.
        final int seq = ++requestSeq;

        final Map<String, String> params = new ConcurrentHashMap<>();
        params.put("memberId", userInfo.getmId());
        // Both ends are sent as month/day/year built from the triples, so a triple of year, 07, 09
        // becomes 07/09/ followed by the year.
        params.put("StartFrom", startDate[1] + "/" + startDate[2] + "/" + startDate[0]);
        params.put("EndTo", endDate[1] + "/" + endDate[2] + "/" + endDate[0]);

        new Thread(new Runnable() {
            @Override
            public void run() {
                WlRequestHelper.request("ACMileage", "ExpiredMileageQuery", new WLResponseListener() {
                    @Override
                    public void onSuccess(WLResponse wlResponse) {
                        JSONObject respObj = wlResponse.getResponseJSON();
                        String statusCode = respObj.optString("statusCode");
                        if ("200".equals(statusCode)) {
                            JSONObject resp = respObj.optJSONObject("resp");
                            String code = resp.optString("code");
                            if (AppConstants.SUCCESS_CODE.equals(code)) {
                                // On success the rows sit under
                                // ResultList.loyMemberRedemptionItem; the parsed list travels in
                                // obj so the handler can swap it in along with the sequence
                                // number.
                                JSONObject resultList = resp.optJSONObject("ResultList");
                                String loyMemberItem = resultList.optString("loyMemberRedemptionItem");
                                List<Map<String, Object>> list = JsonUtils.toMapList(loyMemberItem);
                                handler.obtainMessage(MSG_UPDATE_LIST, seq, 0, list).sendToTarget();
                            } else if ("00000002".equals(resp.optString("code"))) {
                                handler.obtainMessage(MSG_ERROR_CLEAR, resp.optString("msg")).sendToTarget();
                            } else {
                                // As in AlreadyAccountMileageFragment, the message for other
                                // codes comes from resp.
                                handler.obtainMessage(MSG_ERROR, resp.optString("msg")).sendToTarget();
                            }

                        } else {
                            // Sends the resource id in arg1 with no text, so the handler resolves
                            // the server-busy string itself.
                            handler.obtainMessage(MSG_ERROR, R.string.tip_error_server_busy, 0).sendToTarget();
                        }
                    }

                    @Override
                    public void onFailure(WLFailResponse failResponse) {
                        // No text and an arg1 of zero, so the handler shows the network error
                        // fallback.
                        handler.sendEmptyMessage(MSG_ERROR);
                    }
                }, "zh_CN", params);
            }
        }).start();
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.tv_mileage_start_year:
            case R.id.tv_mileage_date: {
                // The start picker opens at the current start date and is shown at the start year
                // view, whichever start label was tapped.
                DatePickerDialog2 dialog = new DatePickerDialog2(context);
                dialog.setTitleText(getResources().getString(R.string.mileage_message_selected_date));
                dialog.setDate(startDate[0] + "-" + startDate[1] + "-" + startDate[2]);
                dialog.setOnDateSelectedListener(new DatePickerDialog2.OnDateSelectedListener() {
                    @Override
                    public void onDateSelected(String dateFormat, int dateFormatId) {
                        // 比较日期大小
                        int dateRange = DateUtils.compareDate(dateFormat, endDate[0] + "-" + endDate[1] + "-" + endDate[2]);
                        // The picked start is compared with the stored end; a result of 1 shows
                        // the range warning and keeps the old start, any other result stores the
                        // pick, relabels and reloads.
                        if (dateRange == 1) {
                            handler.sendEmptyMessage(MSG_DATE_RANGE_TOO_SHORT);
                        } else {
                            // Expects the picker's text as year, month and day separated by
                            // dashes, the same shape setDate is given; the parts are stored as
                            // they come.
                            String[] temp = dateFormat.split("-");
                            startDate[0] = temp[0];
                            startDate[1] = temp[1];
                            startDate[2] = temp[2];
                            startYearView.setText(String.format(getResources().getString(R.string.activity_mileage_message_year), temp[0]));
                            startDateView.setText(String.format(getResources().getString(R.string.activity_mileage_message_date), temp[1], temp[2]));
                            loadExpiredMileage();
                        }
                    }
                });
                // The picker is shown only after its listener is set, so a pick always reaches the
                // callback above.
                dialog.showAt((View) startYearView);
                break;
            }
            case R.id.tv_mileage_end_year:
            case R.id.tv_mileage_end_date: {
                DatePickerDialog2 dialog = new DatePickerDialog2(context);
                dialog.setTitleText(getResources().getString(R.string.mileage_message_selected_date));
                dialog.setDate(endDate[0] + "-" + endDate[1] + "-" + endDate[2]);
                dialog.setOnDateSelectedListener(new DatePickerDialog2.OnDateSelectedListener() {
                    @Override
                    public void onDateSelected(String dateFormat, int dateFormatId) {
                        // 比较日期大小
                        int dateRange = DateUtils.compareDate(startDate[0] + "-" + startDate[1] + "-" + startDate[2], dateFormat);
                        // The stored start is passed first and the picked end second, the same
                        // order as in the start picker, so both pickers reject a pair where start
                        // compared to end returns 1.
                        if (dateRange == 1) {
                            handler.sendEmptyMessage(MSG_DATE_RANGE_TOO_SHORT);
                        } else {
                            String[] temp = dateFormat.split("-");
                            endDate[0] = temp[0];
                            endDate[1] = temp[1];
                            endDate[2] = temp[2];
                            endYearView.setText(String.format(getResources().getString(R.string.activity_mileage_message_year), temp[0]));
                            endDateView.setText(String.format(getResources().getString(R.string.activity_mileage_message_date), temp[1], temp[2]));
                            loadExpiredMileage();
                        }
                    }
                });
                // Shown at the end year view whichever end label was tapped.
                dialog.showAt((View) endYearView);
                break;
            }
            default:
                break;
        }
        // Reached for every click, the default case included, so each enter hook has its matching
        // exit.
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The tracing begin and end calls bracket each super call so the timed span covers it.
        NBSTraceEngine.startTracingInFragment(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
    }

    @Override
    public void onPause() {
        // isVisible is passed so the paused session records whether the page was on screen.
        NBSFragmentSession.getInstance().fragmentSessionPause(getClass().getName(), isVisible());
        super.onPause();
    }

    @Override
    public void onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(),
                "com.neu.airchina.mileage.fragment.CancelMileageFragment");
        super.onResume();
        NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(),
                "com.neu.airchina.mileage.fragment.CancelMileageFragment");
    }

    @Override
    public void onStart() {
        NBSFragmentSession.getInstance()
                .fragmentSessionStarted(getClass().getName(), "com.neu.airchina.mileage.fragment.CancelMileageFragment");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(getClass().getName(),
                "com.neu.airchina.mileage.fragment.CancelMileageFragment");
    }

}
