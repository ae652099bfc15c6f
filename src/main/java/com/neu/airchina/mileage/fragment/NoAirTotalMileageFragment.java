/*
 * Shows a member's non-flight mileage credits for a chosen date range and opens the detail of a
 * tapped entry. The start and end dates live in two three-element string arrays. initDates fills
 * them once, with the last month up to today, and the date pickers in onClick overwrite them.
 * loadMileage turns them into MM/dd/yyyy parameters for a request on a background thread. Its
 * results come back as handler messages, which update the shared mileageList and adapter, show
 * toasts or a limit dialog, and post the event that ends the loading state loadMileage started.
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
import com.neu.airchina.common.JsonUtils;
import com.neu.airchina.common.StringUtil;
import com.neu.airchina.common.WlRequestHelper;
import com.neu.airchina.common.EventTracker;
import com.neu.airchina.common.StringUtils;
import com.neu.airchina.common.ToastUtil;
import com.neu.airchina.common.UserManager;
import com.neu.airchina.common.AppConstants;
import com.neu.airchina.common.DateUtils;
import com.neu.airchina.common.DialogUtils;
import com.neu.airchina.mileage.MileageMessageDetailActivity;
import com.neu.airchina.mileage.adapter.MileageDetailAdapter4;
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

/**
 * Acts as the click listener for all four date labels and as the item click listener for the list.
 */
@NBSInstrumented
public class NoAirTotalMileageFragment extends Fragment implements View.OnClickListener, AdapterView.OnItemClickListener {

    /**
     * Message codes for handler; MSG_LIMIT is sent by the date pickers, not by a load.
     */
    private static final int MSG_ERROR = 0x00;// 错误信息
    private static final int MSG_DATA = 0x01;  // 获取数据
    private static final int MSG_LIMIT = 0x02;  // 日期大小限制
    private static final int MSG_EMPTY = 0x3;  // 数据为空
    public NBSTraceUnit traceUnit;
    private Activity activity;
    private Context context;

    /**
     * Rows currently shown. The request callback replaces the whole list on success, and the empty
     * code clears it in place, so the adapter is handed the list again after each change.
     */
    private List<Map<String, Object>> mileageList = new ArrayList<>();
    private TextView startYearView, startDateView, endYearView,
            endDateView;
    private MileageDetailAdapter4 adapter;
    /**
     * Index 0 holds the four-digit year, 1 the two-digit month and 2 the two-digit day, all as
     * strings; endDate[0] stays null until initDates has run.
     */
    private String[] startDate = new String[3], endDate = new String[3];


    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(),
                "com.neu.airchina.mileage.fragment.NoAirTotalMileageFragment");
        View view = View.inflate(getActivity(), R.layout.layout_mileage_air_view, null);
        NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), container,
                "com.neu.airchina.mileage.fragment.NoAirTotalMileageFragment");
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Stored here because the adapter, toasts and dialogs use it, and initView runs only after
        // attach.
        context = activity;
        this.activity = activity;
    }

    private void initView(View view) {
        UserInfo info = UserManager.getInstance().getUserInfo();
        ListView noAirListView = (ListView) view.findViewById(R.id.lv_only_listview);
        adapter = new MileageDetailAdapter4(context, mileageList, R.layout.item_mileage_detail_neu);
        noAirListView.setAdapter(adapter);
        noAirListView.setOnItemClickListener(this);
        // A signed-in user's total comes from the cached user info. Otherwise the login source
        // label is recorded and the login screen opened, but the date labels below are still set
        // up.
        if (info != null) {
            TextView total = (TextView) view.findViewById(R.id.tv_mileage_number_total);
            total.setText(info.getMileage());
        } else {
            AppConstants.loginSource = "里程账单-非航空累计";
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

        // Must run before the labels are filled, because the label formats read the arrays; once
        // endDate is set it does nothing, so a recreated view keeps the current selection.
        initDates();
        endDateView.setText(String.format(getResources().getString(R.string.activity_mileage_message_date), endDate[1], endDate[2]));
        endYearView.setText(String.format(getResources().getString(R.string.activity_mileage_message_year), endDate[0]));
        startYearView.setText(String.format(getResources().getString(R.string.activity_mileage_message_year), startDate[0]));
        startDateView.setText(String.format(getResources().getString(R.string.activity_mileage_message_date), startDate[1], startDate[2]));
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Loads only while the list is empty, so the first visit triggers a load and later ones do
        // not. After that, reloads come from date picks, or from another visit if the last result
        // left the list empty. initDates is repeated so the arrays are filled even if this runs
        // before initView.
        if (isVisibleToUser && mileageList.size() == 0) {
            initDates();
            loadMileage();
        }
        // 用户可见统计
        if (isVisibleToUser) {
            //凤凰知音统计
            String path;
            // The tracked path label depends on whether the recorded page trail contains
            // ZhiYinCardNewActivity.
            if (com.neu.airchina.common.config.AppConfig.pageTrail.contains("ZhiYinCardNewActivity")) {
                path = "凤凰知音--会员等级--非航空累积";
            } else {
                path = "凤凰知音--账户管理--非航空累积";
            }
            EventTracker.onEvent(context, "4110304", path);
        }
    }

    /**
     * Fills both arrays only while endDate[0] is null: the end is today and the start is the same
     * day one month earlier.
     */
    private void initDates() {
        if (endDate[0] == null) {
            Calendar calendar = Calendar.getInstance();
            // Calendar.MONTH is zero-based, hence +1, and single digits get a leading zero so
            // labels and request values stay two digits.
            String month = String.valueOf(calendar.get(Calendar.MONTH) + 1);
            if (month.length() == 1) {
                month = "0" + month;
            }
            String day = String.valueOf(calendar.get(Calendar.DAY_OF_MONTH));
            if (day.length() == 1) {
                day = "0" + day;
            }
            endDate[0] = calendar.get(Calendar.YEAR) + "";
            endDate[1] = month;
            endDate[2] = day;
            // Moving back one month also rolls the year back when today is in January, which is
            // why startDate[0] is read from the shifted calendar.
            calendar.add(Calendar.MONTH, -1);

            String startMonth = String.valueOf(calendar.get(Calendar.MONTH) + 1);
            if (startMonth.length() == 1) {
                startMonth = "0" + startMonth;
            }
            int maxDay = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
            // The start day is capped at the last day of the earlier month, and that maximum is at
            // least 28 so it never needs padding. For example, on the 31st after a 30-day month
            // the start day is 30; on the 5th it stays 05.
            String startDay = maxDay < Integer.parseInt(day) ? maxDay + "" : day;
            startDate[0] = calendar.get(Calendar.YEAR) + "";
            startDate[1] = startMonth;
            startDate[2] = startDay;
        }
    }

    /*
     *  展示非航空累计积分
     * */
    public void loadMileage() {
        // Does nothing without a signed-in user. Otherwise it posts a loading-started event, and
        // the handler posts the matching false event for every message it handles.
        final UserInfo info = UserManager.getInstance().getUserInfo();
        if (info == null) {
            return;
        }

        org.greenrobot.eventbus.EventBus.getDefault().post(new MileageDetailModel(true));

        final Map<String, Object> params = new ConcurrentHashMap<>();
        params.put("crmMemberId", info.getmId());
        // Reorders the arrays to month/day/year, e.g. month 03, day 07 and year yyyy give
        // 03/07/yyyy.
        final String startDate_ = startDate[1] + "/" + startDate[2] + "/" + startDate[0],
                endDate_ = this.endDate[1] + "/" + this.endDate[2] + "/" + this.endDate[0];
        params.put("startFrom", startDate_);
        params.put("endTo", endDate_);
        // The callbacks never touch views directly; they only send handler messages, so UI work
        // happens on the handler's thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                WlRequestHelper.request("ACMileage", "qryNoAriMileage", new WLResponseListener() {

                    @Override
                    public void onSuccess(WLResponse wlResponse) {
                        JSONObject resp = wlResponse.getResponseJSON().optJSONObject("resp");
                        String statusCode = wlResponse.getResponseJSON().optString("statusCode");
                        // The outer statusCode must be "200" before the inner resp code is read;
                        // any other status sends the server-busy text as an error.
                        if ("200".equals(statusCode)) {

                            // Success replaces mileageList with the parsed noAirMileagList rows.
                            // Code 00000002 sends MSG_EMPTY, which clears the list, and any other
                            // code forwards the server's msg as an error.
                            if (AppConstants.SUCCESS_CODE.equals(resp.optString("code"))) {
                                mileageList = JsonUtils.toMapList(resp.optString("noAirMileagList"));
                                handler.sendEmptyMessage(MSG_DATA);
                            } else if ("00000002".equals(resp.optString("code"))) {
                                handler.obtainMessage(MSG_EMPTY, resp.optString("msg")).sendToTarget();
                            } else {
                                handler.obtainMessage(MSG_ERROR, resp.optString("msg")).sendToTarget();
                            }

                        } else {
                            handler.obtainMessage(MSG_ERROR, context.getResources().getString(R.string.tip_error_server_busy)).sendToTarget();
                        }
                    }

                    @Override
                    public void onFailure(WLFailResponse wlFailResponse) {
                        // No message text is attached, so the handler falls back to the generic
                        // network error text.
                        handler.sendEmptyMessage(MSG_ERROR);
                    }
                }, "zh_CN", params);
            }
        }).start();

    }

    /**
     * Created without a Looper argument, so it runs on the looper of the thread that constructs
     * the fragment.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Drops messages that arrive after the fragment is detached, before any resources or
            // views are used.
            if (!isAdded()) {
                return;
            }
            // Ends the loading state for every message, including MSG_LIMIT from the pickers,
            // where no load was started.
            org.greenrobot.eventbus.EventBus.getDefault().post(new MileageDetailModel(false));
            switch (msg.what) {
                case MSG_ERROR:
                    // Toasts only while the page is visible to the user; empty or missing text
                    // becomes the generic network error.
                    if (getUserVisibleHint()) {
                        String errorMsg = (String) msg.obj;
                        if (StringUtils.isEmpty(errorMsg)) {
                            errorMsg = getResources().getString(R.string.tip_error_network);
                        }
                        ToastUtil.show(context, errorMsg);
                    }
                    break;
                case MSG_DATA:
                    if (mileageList != null) {
                        adapter.setData(mileageList);
                    }
                    break;
                case MSG_LIMIT:
                    String message = getResources().getString(R.string.activity_mileage_message_start_is_little);
                    DialogUtils.showMessage(context, message);
                    break;
                case MSG_EMPTY:
                    if (getUserVisibleHint()) {
                        String errorMsg = (String) msg.obj;
                        if (StringUtils.isEmpty(errorMsg)) {
                            errorMsg = getResources().getString(R.string.tip_error_network);
                        }
                        ToastUtil.show(context, errorMsg);
                    }
                    // Clearing in place and handing the list to the adapter again removes the old
                    // rows from the screen.
                    mileageList.clear();
                    adapter.setData(mileageList);
                    break;
            }
        }
    };

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // The year label and the date label of each end open the same picker, preset to that end's
        // current yyyy-MM-dd value.
        switch (v.getId()) {
            case R.id.tv_mileage_date:
            case R.id.tv_mileage_start_year: // 开始日期
                DatePickerDialog2 start = new DatePickerDialog2(context);
                start.setTitle(getResources().getString(R.string.mileage_message_selected_date));
                start.setDate(startDate[0] + "-" + startDate[1] + "-" + startDate[2]);
                start.setOnDateSelectedListener(new DatePickerDialog2.OnDateSelectedListener() {
                    @Override
                    public void onDateSelected(String selectedDate, int which) {
                        // A result of 1 means the picked start lies after the end date. That case
                        // shows the limit dialog and changes nothing, while an equal date is
                        // accepted. Otherwise the yyyy-MM-dd pick is split back into startDate,
                        // the labels are updated and a reload starts.
                        int result = DateUtils.compareDate(selectedDate, endDate[0] + "-" + endDate[1] + "-" + endDate[2]);
                        if (result == 1) {
                            handler.sendEmptyMessage(MSG_LIMIT);
                        } else {
                            String[] temp = selectedDate.split("-");
                            startDate[0] = temp[0];
                            startDate[1] = temp[1];
                            startDate[2] = temp[2];
                            startYearView.setText(String.format(getResources().getString(R.string.activity_mileage_message_year), temp[0]));
                            startDateView.setText(String.format(getResources().getString(R.string.activity_mileage_message_date), temp[1], temp[2]));
                            loadMileage();
                        }
                    }
                });
                start.show(startYearView);

                break;
            case R.id.tv_mileage_end_date:
            case R.id.tv_mileage_end_year: // 结束日期
                DatePickerDialog2 end = new DatePickerDialog2(context);
                end.setTitle(getResources().getString(R.string.mileage_message_selected_date));
                end.setDate(endDate[0] + "-" + endDate[1] + "-" + endDate[2]);
                end.setOnDateSelectedListener(new DatePickerDialog2.OnDateSelectedListener() {
                    @Override
                    public void onDateSelected(String selectedDate, int which) {
                        // The arguments are in reverse order here, so the same check rejects an
                        // end date that falls before the start.
                        int result = DateUtils.compareDate(startDate[0] + "-" + startDate[1] + "-" + startDate[2], selectedDate);
                        if (result == 1) {
                            handler.sendEmptyMessage(MSG_LIMIT);
                        } else {
                            String[] temp = selectedDate.split("-");
                            endDate[0] = temp[0];
                            endDate[1] = temp[1];
                            endDate[2] = temp[2];
                            endYearView.setText(String.format(getResources().getString(R.string.activity_mileage_message_year), temp[0]));
                            endDateView.setText(String.format(getResources().getString(R.string.activity_mileage_message_date), temp[1], temp[2]));
                            loadMileage();
                        }
                    }
                });
                end.show(endYearView);
                break;

        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        NBSActionInstrumentation.onItemClickEnter(view, position, this);
        try {
            Map<String, String> map = new HashMap<>();
            // Builds the detail screen's string map from the tapped row. activityDate is read as
            // MM/dd/yyyy followed by a space and the time, and is reordered to yyyy-MM-dd, e.g.
            // 07/09/yyyy hh:mm becomes yyyy-07-09. Any exception, such as a date without three
            // parts, is caught and nothing opens.
            Map<String, Object> temp = (Map) parent.getItemAtPosition(position);
            String[] date = StringUtil.valueOf(temp.get("activityDate")).split(" ")[0].split("/");
            String showDate = date[2] + "-" + date[0] + "-" + date[1];
            map.put("path", StringUtil.valueOf(temp.get("partnerName")));
            map.put("date", showDate);
            map.put("mile", StringUtil.valueOf(temp.get("accrualedValue")));
            // Every entry in this list is shown with a plus sign.
            map.put("isPlusMinus", "+");
            map.put("partnerName", StringUtil.valueOf(temp.get("partnerName")));
            map.put("locationName", StringUtil.valueOf(temp.get("locationName")));
            map.put("loyaltyProgramPartnerType", StringUtil.valueOf(temp.get("loyaltyProgramPartnerType")));
            Intent intent = new Intent(context, MileageMessageDetailActivity.class);
            intent.putExtra("type", 2);
            intent.putExtra("data", (Serializable) map);
            startActivity(intent);
        } catch (Exception e) {

        }
        NBSActionInstrumentation.onItemClickExit();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Each lifecycle override wraps its super call in tracing calls keyed by the class name:
        // the begin call goes before super and the end call after.
        NBSTraceEngine.startTracingInFragment(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
    }

    @Override
    public void onPause() {
        // The session pause is recorded with the current visibility before super.onPause runs.
        NBSFragmentSession.getInstance().fragmentSessionPause(getClass().getName(), isVisible());
        super.onPause();
    }

    @Override
    public void onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(),
                "com.neu.airchina.mileage.fragment.NoAirTotalMileageFragment");
        super.onResume();
        NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(),
                "com.neu.airchina.mileage.fragment.NoAirTotalMileageFragment");
    }

    @Override
    public void onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted(getClass().getName(),
                "com.neu.airchina.mileage.fragment.NoAirTotalMileageFragment");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(getClass().getName(),
                "com.neu.airchina.mileage.fragment.NoAirTotalMileageFragment");
    }

}
