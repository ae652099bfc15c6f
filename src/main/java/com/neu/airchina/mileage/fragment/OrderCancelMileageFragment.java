/*
 * Shows a signed-in member's miles for one chosen month in a list, fetched through the ACMileage
 * ExpiringMilesInquiry request. The selected month lives in dateParts: initDefaultDate fills it
 * with the current month, and onClick replaces it from a date picker. loadExpiringMiles turns that
 * month into a first-to-last-day range, runs the request on a new thread and reports back through
 * messageHandler with one of four message codes. The handler refreshes the adapter or shows a
 * toast or alert, and posts MileageDetailModel(false) to EventBus to match the
 * MileageDetailModel(true) posted when the request began.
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
import android.view.View.OnClickListener;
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
import com.neu.airchina.common.DeviceUtil;
import com.neu.airchina.common.DialogUtils;
import com.neu.airchina.common.EventTracker;
import com.neu.airchina.common.StringUtils;
import com.neu.airchina.common.ToastUtil;
import com.neu.airchina.common.UserManager;
import com.neu.airchina.common.WlRequestHelper;
import com.neu.airchina.common.config.AppConfig;
import com.neu.airchina.mileage.adapter.MileageAccountAdapter3;
import com.neu.talrarix.model.UserInfo;
import com.neu.airchina.model.eventbus.MileageDetailModel;
import com.neu.airchina.register.LoginActivity;
import com.neu.airchina.ui.dialog.DatePickerDialog5;
import com.zalnolia.talrarix.R;
import com.worklight.wlclient.api.WLFailResponse;
import com.worklight.wlclient.api.WLResponse;
import com.worklight.wlclient.api.WLResponseListener;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * @Description ：预失效里程
 */
@NBSInstrumented
public class OrderCancelMileageFragment extends Fragment implements OnClickListener {

    /**
     * Both are set in onAttach from the same activity. context feeds the adapter, dialogs and
     * toasts, while activity supplies the navigation bar height for the picker.
     */
    private Context context;
    private Activity activity;
    private TextView dateView;

    /**
     * Holds at most one row, with keys time and miles, for the selected month. It is also the
     * adapter's backing list, and its emptiness decides whether setUserVisibleHint starts a load.
     */
    private List<Map<String, Object>> mileageList = new ArrayList<>();

    /**
     * Stays null when no user was signed in during initViews, which is why the handler checks it
     * before setData.
     */
    private MileageAccountAdapter3 adapter;
    /**
     * Index 0 is the year, 1 the two-digit month and 2 the day count of that month, all as text.
     * Null until initDefaultDate runs; read by the request range, the row's time key and the
     * picker's start value.
     */
    private String[] dateParts = new String[3];

    /**
     * These are the what codes for messageHandler; ERROR and EMPTY carry an optional String
     * message in obj.
     */
    private static final int MSG_ERROR = 0;// 异常
    private static final int MSG_REFRESH = 1;// 刷新
    private static final int MSG_TOO_EARLY = 2;// 提前
    private static final int MSG_EMPTY = 3;// 空数据
    public NBSTraceUnit _nbs_trace;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(this.getClass().getName(), "com.neu.airchina.mileage.fragment.OrderCancelMileageFragment");
        View view = View.inflate(getActivity(), R.layout.layout_mileage_order_cancel, null);
        NBSFragmentSession.fragmentOnCreateViewEnd(this.getClass().getName(), container, "com.neu.airchina.mileage.fragment.OrderCancelMileageFragment");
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
        // onAttach runs before onCreateView, so context is set before initViews builds the
        // adapter.
        this.context = activity;
        this.activity = activity;
    }

    private void initViews(View view) {
        UserInfo userInfo = UserManager.getInstance().getUserInfo();
        // Without a signed-in user, the list gets no adapter and the login screen opens; the date
        // label below is still set up.
        if (userInfo != null) {
            TextView tvMileage = (TextView) view.findViewById(R.id.tv_mileage_number_total);
            tvMileage.setText(userInfo.getMileage());
            ListView listView = (ListView) view.findViewById(R.id.lv_only_listview);
            adapter = new MileageAccountAdapter3(context, mileageList, R.layout.item_mileage_account);
            listView.setAdapter(adapter);
        } else {
            AppConstants.loginFrom = "里程账单-预失效";
            startActivity(new Intent(context, LoginActivity.class));
        }
        dateView = (TextView) view.findViewById(R.id.tv_mileage_date);
        dateView.setOnClickListener(this);
        // 默认当月时间
        initDefaultDate();
        // The label shows year and month only; if no month was chosen yet, initDefaultDate has
        // just filled them.
        dateView.setText(String.format(getResources().getString(R.string.string_year_month), dateParts[0],
                dateParts[1]));
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Loads only on the first visible pass or after the list stayed or became empty, so
        // returning to the tab after a successful load does not refetch. initDefaultDate does
        // nothing once a month is set.
        if (isVisibleToUser && mileageList.size() == 0) {
            initDefaultDate();
            loadExpiringMiles();
        }

        // Tracking event 4110305 fires on every visible pass, labelled by whether the page trail
        // includes ZhiYinCardNewActivity.
        if (isVisibleToUser) {
            String trace = "";
            if(AppConfig.pageTrail.contains("ZhiYinCardNewActivity")){
                trace = "凤凰知音--会员等级--预失效里程";
            }else {
                trace = "凤凰知音--账户管理--预失效里程";
            }
            EventTracker.onEvent(context,"4110305",
                    trace);
        }
    }

    /**
     * 默认当月
     */
    private void initDefaultDate() {
        // Guarded so that a month picked in onClick is not overwritten when setUserVisibleHint
        // calls this again.
        if (dateParts[0] == null) {
            Calendar calendar = Calendar.getInstance();
            // Calendar.MONTH is zero-based, so 2 becomes "3", which is then padded to "03".
            String month = String.valueOf((calendar.get(Calendar.MONTH) + 1));
            if (month.length() == 1) {
                month = "0" + month;
            }
            // getActualMaximum gives the last day of the current month, e.g. 30 for a 30-day
            // month, which becomes the end of the query range.
            int day = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
            dateParts[0] = "" + calendar.get(Calendar.YEAR);
            dateParts[1] = month;
            dateParts[2] = "" + day;
        }
    }

    /**
     * 查询预失效里程
     */
    public void loadExpiringMiles() {
        UserInfo userInfo = UserManager.getInstance().getUserInfo();
        // With no user, no request is sent and no loading event is posted, so no matching false
        // event is needed.
        if (userInfo == null) {
            return;
        }
        // Paired with the MileageDetailModel(false) that messageHandler posts once any result
        // arrives.
        EventBus.getDefault().post(new MileageDetailModel(true));
        Map<String, Object> params = new ConcurrentHashMap<>();
        params.put("memberId", userInfo.getmId());

        // Dates are sent as month/day/year. For month 03 of year YYYY with 31 days, StartFrom is
        // 03/01/YYYY and EndTo is 03/31/YYYY. These are fixed before the thread starts, while the
        // row's time key below reads dateParts again when the reply arrives.
        final String startTime = dateParts[1] + "/" + "01" + "/" + dateParts[0];
        final String endTime = dateParts[1] + "/" + dateParts[2] + "/" + dateParts[0];
        params.put("StartFrom", startTime);
        params.put("EndTo", endTime);

        // The request runs on a new thread. Results reach the views only as messageHandler
        // messages, never directly from here.
        new Thread(new Runnable() {
            @Override
            public void run() {
                WlRequestHelper.request("ACMileage", "ExpiringMilesInquiry", new WLResponseListener() {
                    @Override
                    public void onSuccess(WLResponse wlResponse) {
                        JSONObject responseJson = wlResponse.getResponseJSON();
                        // Two levels of checks apply: transport statusCode 200, then resp.code.
                        // AppConstants.successCode builds the single row, "00000002" goes to
                        // MSG_EMPTY, and any other code goes to MSG_ERROR with the server msg.
                        if ("200".equals(responseJson.optString("statusCode"))) {
                            JSONObject object = responseJson.optJSONObject("resp");
                            if (AppConstants.successCode.equals(object.optString("code"))) {
                                // ResultList is stored unparsed as a string under the miles key.
                                String responseList = object.optString("ResultList");
                                Map<String, Object> map = new HashMap<>();
                                map.put("time", dateParts[0] + "-" + dateParts[1] + "-" + dateParts[2]);
                                map.put("miles", responseList);
                                // 只展示某一月份数据
                                mileageList.clear();
                                mileageList.add(map);
                                messageHandler.sendEmptyMessage(MSG_REFRESH);
                            } else if ("00000002".equals(object.optString("code"))) {
                                messageHandler.obtainMessage(MSG_EMPTY, object.optString("msg")).sendToTarget();
                            } else {
                                messageHandler.obtainMessage(MSG_ERROR, object.optString("msg")).sendToTarget();
                            }
                        } else {
                            // A non-200 status sends the server-busy text, so the handler's
                            // network fallback is not used for this case.
                            messageHandler.obtainMessage(MSG_ERROR, context.getResources().getString(R.string.tip_error_server_busy)).sendToTarget();
                        }
                    }

                    @Override
                    public void onFailure(WLFailResponse response) {
                        // No obj is attached, so the handler substitutes the network error text.
                        messageHandler.sendEmptyMessage(MSG_ERROR);
                    }
                }, "zh_CN", params);
            }
        }).start();
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // The picker starts at the selected year-month; the listener below checks and applies the
        // new choice.
        DatePickerDialog5 datePicker = new DatePickerDialog5(context);
        datePicker.setTitle(getResources().getString(R.string.mileage_message_selected_date));
        datePicker.setDate(dateParts[0] + "-" + dateParts[1]);
        datePicker.setOnDateSelectListener(new DatePickerDialog5.OnDateSelectListener() {
            @Override
            public void onDateSelected(String dateStr, int cancelCount) {
                Calendar calendar = Calendar.getInstance();
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM");
                String currentMonth = dateFormat.format(calendar.getTime());
                // A result of 1 from comparing the current month with the chosen one raises the
                // MSG_TOO_EARLY alert and leaves dateParts unchanged; any other result is
                // accepted.
                int result = DateUtils.compareDate(currentMonth, dateStr, "yyyy-MM");
                if (result == 1) {
                    messageHandler.sendEmptyMessage(MSG_TOO_EARLY);
                } else {
                    // The picker string is yyyy-MM, so parts[0] is the year and parts[1] the
                    // two-digit month.
                    String[] parts = dateStr.split("-");
                    dateParts[0] = parts[0];
                    dateParts[1] = parts[1];
                    try {
                        // The day count is recomputed for the new month; if parsing fails,
                        // dateParts[2] keeps the previous month's value.
                        Date date = dateFormat.parse(dateStr);
                        calendar.setTime(date);
                        int day = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
                        dateParts[2] = "" + day;
                    } catch (ParseException e) {
                    }
                    dateView.setText(String.format(getResources().getString(R.string.string_year_month),
                            dateParts[0], dateParts[1]));
                    // Reloads even when the list already has data, replacing that month's row.
                    loadExpiringMiles();
                }
            }
        });
        datePicker.show(dateView, 0, DeviceUtil.getNavigationBarHeight(activity));
        NBSActionInstrumentation.onClickEventExit();
    }

    private Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Replies can arrive after the fragment is detached, when getResources would throw.
            // Such messages are dropped, including the false loading event.
            if (!isAdded()) {
                return;
            }
            // Posted for every message type, including MSG_TOO_EARLY, which has no matching true
            // event.
            EventBus.getDefault().post(new MileageDetailModel(false));
            switch (msg.what) {
                case MSG_ERROR:
                    String error = (String) msg.obj;
                    if (StringUtils.isEmpty(error)) {
                        error = getResources().getString(R.string.tip_error_network);
                    }
                    // The toast appears only while this tab is visible to the user.
                    if (getUserVisibleHint()) {
                        ToastUtil.show(context, error);
                    }
                    break;
                case MSG_REFRESH:
                    if (adapter != null) {
                        adapter.setData(mileageList);
                    }
                    break;
                case MSG_TOO_EARLY:
                    DialogUtils.showAlert(context, getResources().getString(R.string.activity_mileage_message_start_is_little));
                    break;
                case MSG_EMPTY:
                    String tips = (String) msg.obj;
                    if (StringUtils.isEmpty(tips)) {
                        tips = getResources().getString(R.string.tip_error_network);
                    }
                    if (getUserVisibleHint()) {
                        ToastUtil.show(context, tips);
                    }
                    // Clearing the list lets the next visible pass in setUserVisibleHint retry the
                    // load.
                    mileageList.clear();
                    if (adapter != null) {
                        adapter.setData(mileageList);
                    }
                    break;
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate and ends after it, bracketing the platform call;
        // the other lifecycle overrides follow the same wrapping.
        NBSTraceEngine.startTracingInFragment(this.getClass().getName());
        super.onCreate(savedInstanceState);
        NBSFragmentSession.fragmentOnCreateEnd(this.getClass().getName());
    }

    @Override
    public void onPause() {
        NBSFragmentSession.getInstance().fragmentSessionPause(this.getClass().getName(), isVisible());
        super.onPause();
    }

    @Override
    public void onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(this.getClass().getName(), "com.neu.airchina.mileage.fragment.OrderCancelMileageFragment");
        super.onResume();
        NBSFragmentSession.fragmentSessionResumeEnd(this.getClass().getName(), "com.neu.airchina.mileage.fragment.OrderCancelMileageFragment");
    }

    @Override
    public void onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted(this.getClass().getName(), "com.neu.airchina.mileage.fragment.OrderCancelMileageFragment");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(this.getClass().getName(), "com.neu.airchina.mileage.fragment.OrderCancelMileageFragment");
    }

}
