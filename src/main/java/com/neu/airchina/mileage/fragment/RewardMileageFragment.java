/*
 * Shows a signed-in member's reward mileage records for a chosen date range and opens a detail
 * screen for a tapped record. initDefaultDates fills a default range running from one month ago to
 * today, and setUserVisibleHint triggers the first loadRewardData when the tab becomes visible
 * with an empty list. loadRewardData sends the remote query on a new thread and posts each outcome
 * to mHandler, which updates the adapter and shows toasts or tips. The date views open pickers
 * that validate the new bound, store it in mStartDate or mEndDate and reload. A
 * MileageDetailModel(true) event is posted before each request and a MileageDetailModel(false)
 * event on every handled message, marking when a load starts and ends.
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
import com.neu.airchina.mileage.adapter.MileageDetailAdapter3;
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
public class RewardMileageFragment extends Fragment implements View.OnClickListener,
        AdapterView.OnItemClickListener {
    public NBSTraceUnit traceUnit;
    private Activity mActivity;
    private Context mContext;
    /**
     * Backing list for the adapter; it is replaced wholesale by a successful response and cleared
     * in place by MSG_CLEAR_LIST, and setUserVisibleHint treats an empty list as "not loaded yet".
     */
    private List<Map<String, Object>> mRewardList = new ArrayList<>();


    private static final int MSG_SHOW_ERROR = 0;    // 提示错误信息
    private static final int MSG_REFRESH_LIST = 1;  // 刷新列表
    private static final int MSG_DATE_INVALID = 2;  // 日期选择非法
    private static final int MSG_CLEAR_LIST = 3;  // 清屏
    // 开始及结束日期
    private String[] mStartDate = new String[3], mEndDate = new String[3];

    /**
     * Each date array holds year, two-digit month and two-digit day as strings, in that order, and
     * the pickers and request parameters rebuild their formats from these three parts.
     */
    private TextView mStartYearView, mStartDateView, mEndYearView, mEndDateView;
    private MileageDetailAdapter3 mAdapter;
    /**
     * Incremented for each request; a response carries the value it was sent with, so only the
     * newest request may replace mRewardList.
     */
    private int mRequestSeq;

    /**
     * Built with the no-argument constructor, so messages run on the looper of the thread that
     * created the fragment, not on the request thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Posted before the isAdded check, so the end-of-load event still fires after the
            // fragment is detached.
            EventBus.getDefault().post(new MileageDetailModel(false));
            if (!isAdded()) {
                return;
            }
            switch (msg.what) {
                case MSG_SHOW_ERROR:
                    if(getUserVisibleHint()) {
                        String message = (String) msg.obj;
                        if (StringUtils.isEmpty(message)) {
                            // obj is null for both onFailure and server-busy messages; arg1 then
                            // selects the text, and an arg1 of 0 (the empty message from
                            // onFailure) falls back to the generic network error.
                            message = getResources().getString(msg.arg1 != 0 ? msg.arg1 : R.string.tip_error_network);
                        }
                        ToastUtil.show(mContext, message);
                    }
                    break;
                case MSG_REFRESH_LIST:
                    // A stale response (older sequence number) is dropped, and the current list is
                    // simply pushed to the adapter again.
                    if (msg.arg1 == mRequestSeq) {
                        mRewardList = (List<Map<String, Object>>) msg.obj;
                    }
                    // mAdapter stays null when bindViews found no signed-in user, so refreshing is
                    // skipped in that case.
                    if (mRewardList != null && mAdapter != null) {
                        mAdapter.refreshData(mRewardList);
                    }
                    break;
                case MSG_CLEAR_LIST:
                    if(getUserVisibleHint()) {
                        String message1 = (String) msg.obj;
                        if (StringUtils.isEmpty(message1)) {
                            message1 = getResources().getString(R.string.tip_error_network);
                        }
                        ToastUtil.show(mContext, message1);
                    }
                    // Toasting depends on visibility, but the list is cleared whether or not the
                    // tab is visible.
                    mRewardList.clear();
                    if (mAdapter != null) {
                        mAdapter.refreshData(mRewardList);
                    }
                    break;

                case MSG_DATE_INVALID:
                    DialogUtils.showTipDialog(mContext,
                            getResources().getString(R.string.activity_mileage_message_start_is_little));
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(),
                "com.neu.airchina.mileage.fragment.RewardMileageFragment");
        // Inflated without a parent, so layout parameters from the container are not applied to
        // the root view.
        View view = View.inflate(getActivity(), R.layout.layout_mileage_air_view,null);
        NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), container,
                "com.neu.airchina.mileage.fragment.RewardMileageFragment");
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindViews(view);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // mContext is only set here; callbacks such as setUserVisibleHint that run before
        // attachment see it as null.
        this.mContext = activity;
        mActivity = activity;
    }


    private void bindViews(View view) {
        // With no signed-in user, the list and adapter are left unset and the login screen is
        // opened, but the date views below are still wired so the page stays usable after
        // returning.
        UserInfo userInfo = UserManager.getInstance().getUserInfo();
        if (userInfo != null) {
            //当前里程
            TextView totalMileageView = (TextView) view.findViewById(R.id.tv_mileage_number_total);
            totalMileageView.setText(userInfo.getMileage());

            ListView mLvMileageDetail = (ListView) view.findViewById(R.id.lv_only_listview);
            mAdapter = new MileageDetailAdapter3(mContext, mRewardList, R.layout.item_mileage_detail_neu);
            mLvMileageDetail.setAdapter(mAdapter);
            mLvMileageDetail.setOnItemClickListener(this);
        } else {
            AppConstants.loginFromPage = "里程账单-奖励里程";
            startActivity(new Intent(mContext, LoginActivity.class));
        }

        mStartYearView = (TextView) view.findViewById(R.id.tv_mileage_start_year);
        mStartDateView = (TextView) view.findViewById(R.id.tv_mileage_date);
        mEndYearView = (TextView) view.findViewById(R.id.tv_mileage_end_year);
        mEndDateView = (TextView) view.findViewById(R.id.tv_mileage_end_date);

        mStartYearView.setOnClickListener(this);
        mStartDateView.setOnClickListener(this);
        mEndYearView.setOnClickListener(this);
        mEndDateView.setOnClickListener(this);
        // 初始化默认日期
        initDefaultDates();
        // 设置日期
        mEndDateView.setText(String.format(getResources().
                        getString(R.string.activity_mileage_message_date), mEndDate[1], mEndDate[2]));
        mEndYearView.setText(String.format(getResources().
                getString(R.string.activity_mileage_message_year), mEndDate[0]));
        mStartYearView.setText(String.format(getResources().getString(R.string.activity_mileage_message_year), mStartDate[0]));
        // Both labels format the same resource, taking the year alone or the month and day, from
        // the arrays initDefaultDates has just filled.
        mStartDateView.setText(String.format(getResources().
                getString(R.string.activity_mileage_message_date), mStartDate[1], mStartDate[2]));
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Data is fetched only on the first visible switch with an empty list; later visits keep
        // the existing rows and dates until a picker reloads them.
        if (isVisibleToUser && mRewardList.size() == 0) {
            initDefaultDates();
            loadRewardData();
        }
        if(isVisibleToUser){
            String connectedNav;
            // The tracking path names the entry screen, chosen by whether the recorded page trail
            // contains the card activity.
            if(AppConfig.pageTrail.contains("ZhiYinCardNewActivity")){
                connectedNav = "凤凰知音--会员等级--奖励里程";
            }else{
                connectedNav = "凤凰知音--账户管理--奖励里程";
            }
            EventTracker.onEvent(mContext, "4110309", connectedNav);
        }
    }


    /**
     * 初始化默认日期（一个月前到今天）
     */
    private void initDefaultDates() {
        // Runs only once per fragment instance, because mEndDate[0] stays set afterwards; this
        // keeps a user-picked range when setUserVisibleHint calls it again.
        if (mEndDate[0] == null) {
            Calendar calendar = Calendar.getInstance();
            // Calendar months are zero-based, so 1 is added and single digits are zero-padded to
            // keep the two-digit month format used in requests.
            String endMonth = String.valueOf(calendar.get(Calendar.MONTH) + 1);
            if (endMonth.length() == 1) {
                endMonth = "0" + endMonth;
            }
            String endDay = String.valueOf(calendar.get(Calendar.DAY_OF_MONTH));
            if (endDay.length() == 1) {
                endDay = "0" + endDay;
            }
            mEndDate[0] = calendar.get(Calendar.YEAR) + "";
            mEndDate[1] = endMonth;
            mEndDate[2] = endDay;

            // Stepping back one month already moves the calendar into the previous month, whose
            // length is then checked for the start day.
            calendar.add(Calendar.MONTH, -1);
            String startMonth = String.valueOf(calendar.get(Calendar.MONTH) + 1);
            if (startMonth.length() == 1) {
                startMonth = "0" + startMonth;
            }
            String startDay = endDay;
            // If today is the 31st and the previous month has 30 days, getActualMaximum returns
            // 30, which is less than 31, so the start day becomes "30". No padding is needed
            // because a month always has at least 28 days.
            int dayOfMonth = calendar.getActualMaximum(Calendar.DATE);
            if (dayOfMonth < Integer.parseInt(endDay)) {
                startDay = "" + dayOfMonth;
            }
            mStartDate[0] = calendar.get(Calendar.YEAR) + "";
            mStartDate[1] = startMonth;
            mStartDate[2] = startDay;
        }
    }

    /**
     * 查询奖励里程详情
     */
    public void loadRewardData() {
        UserInfo userInfo = UserManager.getInstance().getUserInfo();
        if (userInfo == null) {
            return;
        }
        // Posted only after the user check, so no start event is sent when there is nothing to
        // load.
        EventBus.getDefault().post(new MileageDetailModel(true));
        Map<String, String> mParameters = new ConcurrentHashMap<>();
        // 用户ID
        mParameters.put("memberId", userInfo.getmId());

        // 日期
        mParameters.put("StartFrom", mStartDate[1] + "/" + mStartDate[2] + "/" + mStartDate[0]);
        mParameters.put("EndTo", mEndDate[1] + "/" + mEndDate[2] + "/" + mEndDate[0]);

        // 查询条数范围
        mParameters.put("Start", "0");
        // The query asks for a fixed window of records, from index 0 to index 99; there is no
        // paging past it.
        mParameters.put("End", "99");
        // Incremented on the calling thread before the worker starts and captured as a final copy,
        // so the listener reports which request it answers even if a newer one has already been
        // sent.
        final int requestSeq = ++mRequestSeq;

        new Thread(new Runnable() {
            @Override
            public void run() {
                WlRequestHelper.request("ACMileage", "qryInquiryMileages",
                        new WLResponseListener() {
                            @Override
                            public void onSuccess(WLResponse wlResponse) {

                                // Two levels of status are checked: statusCode covers the
                                // transport layer and the code inside "resp" covers the business
                                // result.
                                JSONObject response = wlResponse.getResponseJSON().optJSONObject("resp");
                                //判断MF流程是否正确返回
                                if ("200".equals(wlResponse.getResponseJSON().optString("statusCode"))) {
                                    //判断业务是否正确返回
                                    if (AppConstants.SUCCESS_CODE.equals(response
                                            .optString("code"))) {
                                        JSONObject obj = response.optJSONObject("ResultList");
                                        // The whole list is replaced, not appended, by the handler
                                        // later on the main thread.
                                        mHandler.obtainMessage(MSG_REFRESH_LIST, requestSeq, 0,
                                                JsonUtils.jsonToList(obj.optString("crmLoyMemberAccrualItem"))).sendToTarget();
                                    } else if ("00000002".equals(response.optString("code"))) {
                                        // This particular business code clears the displayed list
                                        // rather than only showing the message, so rows from an
                                        // earlier range do not remain on screen.
                                        mHandler.obtainMessage(MSG_CLEAR_LIST,
                                                response.optString("msg")).sendToTarget();
                                    } else {
                                        // 提示错误信息
                                        mHandler.obtainMessage(MSG_SHOW_ERROR,
                                                response.optString("msg")).sendToTarget();
                                    }
                                }else{
                                    // 提示错误信息
                                    mHandler.obtainMessage(MSG_SHOW_ERROR,
                                            R.string.tip_error_server_busy, 0).sendToTarget();
                                }
                            }

                            @Override
                            public void onFailure(WLFailResponse wlFailResponse) {
                                // An empty message has null obj and arg1 0, which the handler
                                // turns into the network error text.
                                mHandler.sendEmptyMessage(MSG_SHOW_ERROR);
                            }
                        }, "zh_CN", mParameters);
            }
        }).start();
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.tv_mileage_date:
            case R.id.tv_mileage_start_year:

                // Both the start-year and start-date views open the same picker, seeded with the
                // current start in year-month-day form.
                DatePickerDialog2 startDatePickerDialog2 = new DatePickerDialog2(mContext);
                startDatePickerDialog2.setTitle(getResources().getString(R.string.mileage_message_selected_date));
                String startDateStr = mStartDate[0] + "-" + mStartDate[1] + "-" + mStartDate[2];
                startDatePickerDialog2.setDate(startDateStr);

                startDatePickerDialog2.setOnDateSelectedListener(new DatePickerDialog2.OnDateSelectedListener() {
                    @Override
                    public void onDateSelected(String strDate, int dayOfWeek) {

                        // Any result from compareDate other than 1 is accepted; a result of 1
                        // keeps the old start date and only shows the invalid-range tip.
                        if (DateUtils.compareDate(strDate, mEndDate[0]+"-"+mEndDate[1]+"-"+mEndDate[2]) == 1) {
                            mHandler.sendEmptyMessage(MSG_DATE_INVALID);
                        } else {

                            // 更新界面
                            String[] date = strDate.split("-");
                            mStartDate[0] = date[0];
                            mStartDate[1] = date[1];
                            mStartDate[2] = date[2];

                            mStartYearView.setText(String.format(getResources().
                                    getString(R.string.activity_mileage_message_year), date[0]));
                            mStartDateView.setText(String.format(getResources().
                                            getString(R.string.activity_mileage_message_date),
                                    date[1], date[2]));
                            // 刷新页面
                            loadRewardData();
                        }
                    }
                });
                startDatePickerDialog2.show(mStartYearView);
                break;
            case R.id.tv_mileage_end_date:
            case R.id.tv_mileage_end_year:
                DatePickerDialog2 endDatePickerDialog2 = new DatePickerDialog2(mContext);
                endDatePickerDialog2.setTitle(getResources().getString(R.string.mileage_message_selected_date));
                String endDateStr = mEndDate[0] + "-" + mEndDate[1] + "-" + mEndDate[2];
                endDatePickerDialog2.setDate(endDateStr);
                endDatePickerDialog2.setOnDateSelectedListener(new DatePickerDialog2.OnDateSelectedListener() {
                    @Override
                    public void onDateSelected(String strDate, int dayOfWeek) {
                        // The check mirrors the start picker with the arguments swapped: the
                        // current start is compared against the picked end.
                        if (DateUtils.compareDate(mStartDate[0]+"-"+mStartDate[1]+"-"+mStartDate[2], strDate) == 1) {
                            mHandler.sendEmptyMessage(MSG_DATE_INVALID);
                        } else {
                            // 更新界面
                            String[] date = strDate.split("-");
                            mEndDate[0] = date[0];
                            mEndDate[1] = date[1];
                            mEndDate[2] = date[2];

                            mEndYearView.setText(String.format(getResources().
                                    getString(R.string.activity_mileage_message_year), date[0]));
                            mEndDateView.setText(String.format(getResources().
                                            getString(R.string.activity_mileage_message_date),
                                    date[1], date[2]));
                            // 刷新页面
                            loadRewardData();
                        }
                    }
                });
                // Anchored to the year view, whichever of the two end views was tapped.
                endDatePickerDialog2.show(mEndYearView);
                break;
            default:
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        NBSActionInstrumentation.onItemClickEnter(view, position, this);
        try {
            Map<String, Object> data = new HashMap<>();
            // Items are the maps produced by JsonUtils.jsonToList, so keys match the service's
            // record fields.
            Map<String, Object> mRewardMapDetail = (Map<String, Object>) parent.getItemAtPosition(position);
            data.put("path", getResources().getString(R.string.activity_mileage_message_Air_Redemption_Free));
            // 里程发生时间
            String accrualedDate = StringUtil.toStr(mRewardMapDetail.get("activityDate"));
            // activityDate is expected as month/day/year, optionally followed by a space and a
            // time; only the date part is kept and reordered to year-month-day. A value with fewer
            // than three parts throws and is swallowed below, so nothing opens.
            accrualedDate = accrualedDate.split(" ")[0];
            String[] dates = accrualedDate.split(" ")[0].split("/");
            accrualedDate = dates[2] + "-" + dates[0] + "-" + dates[1];
            data.put("date", accrualedDate);
            // 获得或消耗的里程
            data.put("mile", StringUtil.toStr(mRewardMapDetail.get("accrualedValue")));
            // +或-里程
            data.put("isPlusMinus", "+");
            // 里程活动原因
            data.put("reason", StringUtil.toStr(mRewardMapDetail.get("reason")));
            // 跳转到详情
            Intent intent = new Intent(mContext, MileageMessageDetailActivity.class);
            // The detail activity reads this type value together with the "data" map; HashMap is
            // Serializable, which is what makes the cast to Serializable valid.
            intent.putExtra("type", 5);
            intent.putExtra("data", (Serializable) data);
            startActivity(intent);
        } catch (Exception e) {
            // ignore
        }
        NBSActionInstrumentation.onItemClickExit();
    }

    /**
     * Each lifecycle override brackets its super call with instrumentation begin and end hooks so
     * that the trace covers the framework work.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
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
        NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(),
                "com.neu.airchina.mileage.fragment.RewardMileageFragment");
        super.onResume();
        NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(),
                "com.neu.airchina.mileage.fragment.RewardMileageFragment");
    }

    @Override
    public void onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted(getClass().getName(),
                "com.neu.airchina.mileage.fragment.RewardMileageFragment");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(getClass().getName(),
                "com.neu.airchina.mileage.fragment.RewardMileageFragment");
    }

}
