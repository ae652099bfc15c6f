/*
 * Shows a member's reward-upgrade mileage records for a chosen date range, in a list with a detail
 * screen for each row. Views are set up after creation, and the first load happens when the
 * fragment becomes visible with an empty list. The start and end dates are kept as string arrays
 * that the pickers, the labels and the request all read. loadMileageDetails sends the request on a
 * new thread, and the listener turns each outcome into a Message for the main-thread handler. The
 * handler alone updates the adapter, shows toasts and posts the loading-finished event. A tapped
 * row is reshaped into a map and passed to MileageMessageDetailActivity.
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
import com.neu.airchina.database.AirportManager;
import com.neu.airchina.mileage.MileageMessageDetailActivity;
import com.neu.airchina.mileage.adapter.MileageDetailAdapter5;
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
 * 奖励升舱明细记录
 */
@NBSInstrumented
public class RewardUpgradeMileageFragment extends Fragment implements View.OnClickListener, AdapterView.OnItemClickListener {

    public NBSTraceUnit _nbs_trace;
    /**
     * Message codes for the handler. The request callbacks send MSG_ERROR, MSG_REFRESH_LIST and
     * MSG_ERROR_CLEAR, and the date pickers send MSG_DATE_RANGE_INVALID when the chosen range is
     * reversed.
     */
    private static final int MSG_ERROR = 0;
    private static final int MSG_REFRESH_LIST = 1;
    private static final int MSG_DATE_RANGE_INVALID = 2;//时间范围不正确
    //时间范围正确但是无数据

    private static final int MSG_ERROR_CLEAR = 3;
    /**
     * Both references are set in onAttach, so they are null before the fragment is attached. The
     * request callback and the click handlers rely on context.
     */
    private Context context;
    private Activity activity;
    /**
     * The rows the adapter shows. A successful response replaces the whole list, and
     * MSG_ERROR_CLEAR empties it in place. setUserVisibleHint reads its size to decide whether a
     * first load is still needed.
     */
    private List<Map<String, Object>> mileageList = new ArrayList<>();
    private MileageDetailAdapter5 adapter;
    private TextView startYearView;
    private TextView startDateView;
    private TextView endYearView;
    private TextView endDateView;

    // {0 year ,1 month, 2  day}
    private String[] startDate = new String[3];
    /**
     * Each part is a zero-padded string, such as "03" for March. Both arrays stay null until
     * initDefaultDates fills them, and from then on only the date pickers change them.
     */
    private String[] endDate = new String[3];

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // The NetworkBench session calls on either side bracket the inflation, so the trace can
        // time view creation.
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(), "com.neu.airchina.mileage.fragment.RewardUpgradeMileageFragment");
        View vi = View.inflate(getActivity(), R.layout.layout_mileage_air_view, null);
        NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), container, "com.neu.airchina.mileage.fragment.RewardUpgradeMileageFragment");
        return vi;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onAttach, so context is already set when the adapter is built and the login
        // screen may be launched.
        initViews(view);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        context = activity;
        this.activity = activity;
    }

    /**
     * Finds the views, wires the list and date labels, and fills the labels with the default
     * range.
     */
    private void initViews(View vi) {
        UserInfo userInfo = UserManager.getInstance().getUserInfo();
        // 顶部信息
        if (userInfo != null) {
            TextView mileageNumberTView = (TextView) vi.findViewById(R.id.tv_mileage_number_total);
            mileageNumberTView.setText(userInfo.getMileage());

            // 明细区域
            ListView lv = (ListView) vi.findViewById(R.id.lv_only_listview);
            adapter = new MileageDetailAdapter5(context, mileageList, R.layout.item_mileage_detail_neu);
            lv.setAdapter(adapter);
            lv.setOnItemClickListener(this);
        } else {
            // Records which page asked for the login before LoginActivity is started.
            AppConstants.pageName = "里程账单-奖励升舱";
            Intent intent = new Intent(context, LoginActivity.class);
            startActivity(intent);
        }

        startYearView = (TextView) vi.findViewById(R.id.tv_mileage_start_year);
        startDateView = (TextView) vi.findViewById(R.id.tv_mileage_date);
        endYearView = (TextView) vi.findViewById(R.id.tv_mileage_end_year);
        endDateView = (TextView) vi.findViewById(R.id.tv_mileage_end_date);

        startYearView.setOnClickListener(this);
        startDateView.setOnClickListener(this);
        endYearView.setOnClickListener(this);
        endDateView.setOnClickListener(this);

        // The date arrays must be filled before the labels below are formatted from them, or the
        // labels would show null parts.
        initDefaultDates();
        // The date format string takes the month and the day, and the year format string takes
        // only the year, so each range end is split across two labels.
        endDateView.setText(String.format(getResources().getString(R.string.activity_mileage_message_date), endDate[1], endDate[2]));
        endYearView.setText(String.format(getResources().getString(R.string.activity_mileage_message_year), endDate[0]));
        startYearView.setText(String.format(getResources().getString(R.string.activity_mileage_message_year), startDate[0]));
        startDateView.setText(String.format(getResources().getString(R.string.activity_mileage_message_date), startDate[1], startDate[2]));
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Loads only when the list is empty. Dates the user has picked survive, because
        // initDefaultDates does nothing once endDate is set. A range that returned no rows loads
        // again on the next show.
        if (isVisibleToUser && mileageList.size() == 0) {
            initDefaultDates();
            loadMileageDetails();
        }

        if (isVisibleToUser) {
            String pageName;
            // The tracked page name depends on whether ZhiYinCardNewActivity appears in the
            // recorded page trail.
            if (AppConfig.pageTrail.contains("ZhiYinCardNewActivity")) {
                pageName = "凤凰知音--会员等级--奖励升舱";
            } else {
                pageName = "凤凰知音--账户管理--奖励升舱";
            }
            EventTracker.trackEvent(context, "4110308", pageName);
        }
    }

    /**
     * 设置默认时间
     */
    private void initDefaultDates() {
        // The endDate year doubles as an "already set" flag, so the defaults are computed only
        // once per fragment instance.
        if (endDate[0] == null) {
            String month[] = new String[1];
            String day[] = new String[1];
            Calendar cal = Calendar.getInstance();
            // Calendar.MONTH counts from zero, so 1 is added, and single digits get a leading "0",
            // so 3 becomes "03".
            month[0] = String.valueOf(cal.get(Calendar.MONTH) + 1);
            if (month[0].length() == 1) {
                month[0] = "0" + month[0];
            }
            day[0] = String.valueOf(cal.get(Calendar.DATE));
            if (day[0].length() == 1) {
                day[0] = "0" + day[0];
            }

            endDate[0] = cal.get(Calendar.YEAR) + "";
            endDate[1] = month[0];
            endDate[2] = day[0];

            // 一个月前的今天
            cal.add(Calendar.MONTH, -1);
            month[0] = String.valueOf(cal.get(Calendar.MONTH) + 1);
            if (month[0].length() == 1) {
                month[0] = "0" + month[0];
            }
            // The start day reuses the end day unless the earlier month is shorter. With an end
            // day of "31" and a previous month of 28 days, the start day becomes "28". Any value
            // set here is at least 28, so it needs no padding.
            int maxDayInMonth = cal.getActualMaximum(Calendar.DATE);
            if (maxDayInMonth < Integer.parseInt(day[0])) {
                day[0] = "" + maxDayInMonth;
            }
            startDate[0] = cal.get(Calendar.YEAR) + "";
            startDate[1] = month[0];
            startDate[2] = day[0];
        }
    }

    @SuppressWarnings("unchecked")
    public void loadMileageDetails() {
        final UserInfo user = UserManager.getInstance().getUserInfo();
        // With no logged-in user, nothing is sent and no loading event is posted.
        if (user == null) {
            return;
        }
        // Posting true signals that loading has started. The handler posts false for every message
        // it handles while the fragment is added, so each request ends the loading state through
        // one of those messages.
        EventBus.getDefault().post(new MileageDetailModel(true));
        Map<String, Object> invocationData = new ConcurrentHashMap<String, Object>();
        invocationData.put("crmMemberId", user.getmId());
        // The server gets dates as month/day/year. For example, the array {"YYYY","MM","DD"} is
        // sent as "MM/DD/YYYY".
        invocationData.put("startFrom", startDate[1] + "/" + startDate[2] + "/" + startDate[0]);
        invocationData.put("endTo", endDate[1] + "/" + endDate[2] + "/" + endDate[0]);
        // The network call runs on a fresh thread. The listener callbacks touch UI state only by
        // sending messages to the handler.
        new Thread(() -> WlRequestHelper.request("ACMileage", "qryCrmloytxnauwsc", new WLResponseListener() {
            @Override
            public void onSuccess(WLResponse wlResponse) {
                JSONObject jo = wlResponse.getResponseJSON().optJSONObject("resp");
                String statusCode = wlResponse.getResponseJSON().optString("statusCode");
                // statusCode "200" only means the transport succeeded. The business result is in
                // resp.code.
                if ("200".equals(statusCode)) {
                    if (AppConstants.SUCCESS_CODE.equals(jo.optString("code"))) {
                        String txnJson = jo.optString("txn");
                        // The parsed txn list replaces mileageList before MSG_REFRESH_LIST is
                        // sent, so the handler reads the new list.
                        mileageList = JsonUtils.parseList(txnJson);
                        handler.sendEmptyMessage(MSG_REFRESH_LIST);
                    } else {
                        // Code "00000002" shows its message and also empties the list, through
                        // MSG_ERROR_CLEAR. Any other failing code only shows its message and
                        // leaves the current rows in place.
                        if ("00000002".equals(jo.optString("code"))) {
                            handler.obtainMessage(MSG_ERROR_CLEAR, jo.optString("msg")).sendToTarget();
                        } else {
                            handler.obtainMessage(MSG_ERROR, jo.optString("msg")).sendToTarget();
                        }
                    }
                } else {
                    handler.obtainMessage(MSG_ERROR, context.getResources().getString(R.string.tip_error_server_busy)).sendToTarget();
                }
            }

            @Override
            public void onFailure(WLFailResponse wlFailResponse) {
                // This message carries no text, so the handler falls back to the generic network
                // error string.
                handler.sendEmptyMessage(MSG_ERROR);
            }
        }, "zh_CN", invocationData)).start();
    }

    /**
     * The no-argument Handler binds to the looper of the thread that builds the fragment. Messages
     * from the worker thread are therefore handled on that thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (!isAdded()) {//在activity创建好之前和finish之后直接退出,防止空指针
                return;
            }
            EventBus.getDefault().post(new MileageDetailModel(false));
            switch (msg.what) {
                case MSG_ERROR:
                    // Error toasts are shown only while this tab is visible to the user. A hidden
                    // tab fails silently.
                    if (getUserVisibleHint()) {
                        String msgStr = (String) msg.obj;
                        if (StringUtils.isEmpty(msgStr)) {
                            msgStr = getResources().getString(R.string.tip_error_network);
                        }
                        ToastUtil.show(context, msgStr);
                    }
                    break;
                case MSG_REFRESH_LIST:
                    // Both checks are needed, because the adapter is never built when initViews
                    // found no user.
                    if (mileageList != null && adapter != null) {
                        adapter.setData(mileageList);
                    }
                    break;
                case MSG_DATE_RANGE_INVALID:
                    DialogUtils.showTip(context, getResources().getString(R.string.activity_mileage_message_start_is_little));
                    break;
                case MSG_ERROR_CLEAR:
                    if (getUserVisibleHint()) {
                        String msgStr = (String) msg.obj;
                        if (StringUtils.isEmpty(msgStr)) {
                            msgStr = getResources().getString(R.string.tip_error_network);
                        }
                        ToastUtil.show(context, msgStr);
                    }
                    // The list is cleared in place and then handed back to the adapter, so the
                    // rows from an earlier range disappear.
                    mileageList.clear();
                    if (adapter != null) {
                        adapter.setData(mileageList);
                    }
                    break;

            }
        }
    };

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.tv_mileage_start_year:
            case R.id.tv_mileage_date:
                // 显示日期选择框
                DatePickerDialog2 d = new DatePickerDialog2(context);
                d.setTitle(getResources().getString(R.string.mileage_message_selected_date));
                d.setDate(startDate[0] + "-" + startDate[1] + "-" + startDate[2]);
                d.setOnDateSelectedListener(new DatePickerDialog2.OnDateSelectedListener() {
                    @Override
                    public void onDateSelected(String newDate, int whichBtn) {
                        // compareDate returning 1 is treated as the new start being after the
                        // current end. In that case the range is rejected and the stored start is
                        // left unchanged.
                        int compire = DateUtils.compareDate(newDate, endDate[0] + "-" + endDate[1] + "-" + endDate[2]);
                        if (compire == 1) {
                            handler.sendEmptyMessage(MSG_DATE_RANGE_INVALID);
                        } else {
                            String[] newDateArray = newDate.split("-");
                            startDate[0] = newDateArray[0];
                            startDate[1] = newDateArray[1];
                            startDate[2] = newDateArray[2];
                            startYearView.setText(String.format(getResources().getString(R.string.activity_mileage_message_year), newDateArray[0]));
                            startDateView.setText(String.format(getResources().getString(R.string.activity_mileage_message_date), newDateArray[1], newDateArray[2]));
                            // Each accepted change reloads the records at once for the new range.
                            loadMileageDetails();
                        }
                    }
                });
                d.showAt(startYearView);
                break;

            case R.id.tv_mileage_end_year:
            case R.id.tv_mileage_end_date:
                // 显示日期选择框
                DatePickerDialog2 d2 = new DatePickerDialog2(context);
                d2.setTitle(getResources().getString(R.string.mileage_message_selected_date));
                d2.setDate(endDate[0] + "-" + endDate[1] + "-" + endDate[2]);
                d2.setOnDateSelectedListener(new DatePickerDialog2.OnDateSelectedListener() {
                    @Override
                    public void onDateSelected(String newDate, int whichBtn) {
                        // The arguments are the current start first and the picked end second, so
                        // 1 again means the start would come after the end.
                        int compire = DateUtils.compareDate(startDate[0] + "-" + startDate[1] + "-" + startDate[2], newDate);
                        if (compire == 1) {
                            handler.sendEmptyMessage(MSG_DATE_RANGE_INVALID);
                        } else {
                            String[] newDateArray = newDate.split("-");
                            endDate[0] = newDateArray[0];
                            endDate[1] = newDateArray[1];
                            endDate[2] = newDateArray[2];
                            endYearView.setText(String.format(getResources().getString(R.string.activity_mileage_message_year), newDateArray[0]));
                            endDateView.setText(String.format(getResources().getString(R.string.activity_mileage_message_date),
                                    newDateArray[1], newDateArray[2]));
                            loadMileageDetails();
                        }
                    }
                });
                d2.showAt(endYearView);
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        NBSActionInstrumentation.onItemClickEnter(view, position, this);
        try {
            // Builds the map MileageMessageDetailActivity reads: the route by city name, the date,
            // the miles with a fixed "+" sign, the reason, the flight number and the cabin.
            Map<String, Object> dataMap = new HashMap<String, Object>();
            @SuppressWarnings("unchecked")
            Map<String, Object> map = (Map<String, Object>) parent.getItemAtPosition(position);
            String origination = StringUtil.asString(map.get("origination"));
            String destination = StringUtil.asString(map.get("destination"));
            String originationCity = AirportManager.getInstance(context).getCityName(origination);
            String destinationCity = AirportManager.getInstance(context).getCityName(destination);
            String flightDates = StringUtil.asString(map.get("flightDate"));
            // The row's flightDate is month/day/year and is reordered to year-month-day. For
            // example, "MM/DD/YYYY" becomes "YYYY-MM-DD".
            String[] flightDateArray = flightDates.split("/");
            String flightDate = flightDateArray[2] + "-" + flightDateArray[0] + "-" + flightDateArray[1];
            dataMap.put("path", originationCity + "-" + destinationCity);
            dataMap.put("date", flightDate);
            dataMap.put("mile", StringUtil.asString(map.get("miles")));
            dataMap.put("isPlusMinus", "+");
            dataMap.put("reason", StringUtil.asString(map.get("reason")));
            String airlineCode = StringUtil.asString(map.get("airlineCode"));
            String cabin = StringUtil.asString(map.get("bookingClass"));
            String fltNo = StringUtil.asString(map.get("flightNum"));
            // The flight number is shown as the airline code, a dash, then the number, for example
            // "XX-1234".
            dataMap.put("fltNo", airlineCode + "-" + fltNo);
            dataMap.put("cabin", cabin);
            Intent intent = new Intent(context, MileageMessageDetailActivity.class);
            // Type 4 is the value passed for a reward-upgrade record.
            intent.putExtra("type", 4);
            intent.putExtra("data", (Serializable) dataMap);
            startActivity(intent);
        } catch (Exception e) {
        }
        NBSActionInstrumentation.onItemClickExit();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Starts the NetworkBench trace for this fragment before the framework's onCreate runs.
        NBSTraceEngine.startTracingInFragment(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
    }

    @Override
    public void onPause() {
        // Reports whether the fragment was visible when paused, before the framework pause runs.
        NBSFragmentSession.getInstance().fragmentSessionPause(getClass().getName(), this.isVisible());
        super.onPause();
    }

    @Override
    public void onResume() {
        // As in onStart below, the NetworkBench calls wrap super, so resume and start are timed
        // from inside the session.
        NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(), "com.neu.airchina.mileage.fragment.RewardUpgradeMileageFragment");
        super.onResume();
        NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(), "com.neu.airchina.mileage.fragment.RewardUpgradeMileageFragment");
    }

    @Override
    public void onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted(getClass().getName(), "com.neu.airchina.mileage.fragment.RewardUpgradeMileageFragment");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(getClass().getName(), "com.neu.airchina.mileage.fragment.RewardUpgradeMileageFragment");
    }
}
