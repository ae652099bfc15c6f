/*
 * Shows the current member's unbilled mileage transactions for the current month up to today in a
 * single list. loadMileage builds the month-to-date range from the device calendar and fetches the
 * rows on a background thread. It passes the results to the handler, which updates the shared
 * mileageList and adapter or shows a toast. A load runs whenever the page becomes visible while
 * the list is still empty, so a later visit tries again after an empty or failed first load.
 */
package com.neu.airchina.mileage.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.neu.airchina.common.JsonUtils;
import com.neu.airchina.common.WlRequestHelper;
import com.neu.airchina.common.EventTracker;
import com.neu.airchina.common.StringUtils;
import com.neu.airchina.common.ToastUtil;
import com.neu.airchina.common.UserManager;
import com.neu.airchina.common.AppConstants;
import com.neu.airchina.mileage.adapter.MileageAccountAdapter2;
import com.neu.talrarix.model.UserInfo;
import com.neu.airchina.model.eventbus.MileageDetailModel;
import com.zalnolia.talrarix.R;
import com.worklight.wlclient.api.WLFailResponse;
import com.worklight.wlclient.api.WLResponse;
import com.worklight.wlclient.api.WLResponseListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

@NBSInstrumented
public class NotAccountMileageFragment extends Fragment {
    /**
     * MSG_LIMIT carries the server's empty-result code and clears the list; this page has no date
     * selection.
     */
    private static final int MSG_ERROR = 0x00;// 错误信息
    private static final int MSG_DATA = 0x01;   // 获取数据
    private static final int MSG_LIMIT = 0x02;   // 数据为空

    public NBSTraceUnit traceUnit;
    private Context context;
    /**
     * Rows currently shown. The request callback replaces the whole list, and the empty code
     * clears it in place, so the adapter is handed the list again after each change.
     */
    private List<Map<String, Object>> mileageList = new ArrayList<>();
    private MileageAccountAdapter2 adapter;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(),
                "com.neu.airchina.mileage.fragment.NotAccountMileageFragment");
        View view = View.inflate(getActivity(), R.layout.layout_only_listview, null);
        NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), container,
                "com.neu.airchina.mileage.fragment.NotAccountMileageFragment");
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
        context = activity;
    }

    private void initView(View view) {
        ListView queryResult = (ListView) view.findViewById(R.id.lv_only_listview);
        // The adapter starts on the initially empty list and gets new data only through handler
        // messages.
        adapter = new MileageAccountAdapter2(context, mileageList, R.layout.item_mileage_accout_no);
        queryResult.setAdapter(adapter);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // Loads only while the list is empty; tracking below fires on every visit.
        if (isVisibleToUser && mileageList.size() == 0) {
            loadMileage();
        }
        // 用户可见统计
        if (isVisibleToUser) {
            //凤凰知音统计
            String path;
            // The tracked path label depends on whether the recorded page trail contains
            // ZhiYinCardNewActivity.
            if (com.neu.airchina.common.config.AppConfig.pageTrail.contains("ZhiYinCardNewActivity")) {
                path = "凤凰知音--会员等级--未出账单";
            } else {
                path = "凤凰知音--账户管理--未出账单";
            }
            EventTracker.onEvent(context, "4110302", path);
        }
    }

    /**
     * 未出账单
     */
    public void loadMileage() {
        // Does nothing without a signed-in user. Otherwise it posts a loading-started event, and
        // the handler ends that state on every message.
        final UserInfo info = UserManager.getInstance().getUserInfo();
        if (info == null) {
            return;
        }

        org.greenrobot.eventbus.EventBus.getDefault().post(new MileageDetailModel(true));

        final Map<String, Object> params = new ConcurrentHashMap<>();
        // The range runs from the first of the current month to today, both as MM/dd/yyyy with a
        // zero-padded month and day. For example, day 7 of month 3 gives 03/01/yyyy and
        // 03/07/yyyy.
        Calendar calendar = Calendar.getInstance();
        String year = String.valueOf(calendar.get(Calendar.YEAR));
        String month = String.valueOf(calendar.get(Calendar.MONTH) + 1);
        if (month.length() == 1) {
            month = "0" + month;
        }
        String day = String.valueOf(calendar.get(Calendar.DAY_OF_MONTH));
        if (day.length() == 1) {
            day = "0" + day;
        }

        params.put("EndTo", month + "/" + day + "/" + year);
        params.put("StartFrom", month + "/01/" + year);
        params.put("memberId", info.getmId());
        params.put("flag", "Y");
        new Thread(new Runnable() {
            @Override
            public void run() {
                WlRequestHelper.request("ACMileage", "MemberTxnInfo", new WLResponseListener() {

                    @Override
                    public void onSuccess(WLResponse wlResponse) {
                        JSONObject resultJson = wlResponse.getResponseJSON();
                        String statusCode = resultJson.optString("statusCode");
                        // The outer statusCode must be "200" before the inner resp code is read;
                        // any other status sends the server-busy text as an error.
                        if ("200".equals(statusCode)) {

                            JSONObject resp = resultJson.optJSONObject("resp");
                            String code = resp.optString("code");
                            if (AppConstants.SUCCESS_CODE.equals(code)) {
                                // A null parse becomes an empty list. A non-empty list is shown
                                // through MSG_DATA, while an empty one sends the no-data text as
                                // an error toast instead of updating the adapter.
                                mileageList = JsonUtils.toMapList(resp.optString("ResultList"));
                                if (mileageList == null) {
                                    mileageList = new ArrayList<>();
                                }
                                if (mileageList != null && mileageList.size() > 0) {
                                    handler.sendEmptyMessage(MSG_DATA);
                                } else {
                                    handler.obtainMessage(MSG_ERROR, context.getString(R.string.activity_mileage_show_msg)).sendToTarget();
                                }
                            } else if ("00000002".equals(code)) {
                                handler.obtainMessage(MSG_LIMIT, resp.optString("msg")).sendToTarget();
                            } else {
                                handler.obtainMessage(MSG_ERROR, resp.optString("msg")).sendToTarget();
                            }
                        } else {
                            handler.obtainMessage(MSG_ERROR, context.getString(R.string.tip_error_server_busy)).sendToTarget();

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
     * the fragment. Messages arriving after detach are dropped before any resources are read.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (!isAdded()) {
                return;
            }
            // Ends the loading state for every message, whatever its outcome.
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
    public void onCreate(Bundle savedInstanceState) {
        // The tracing begin call goes before super and the end call after, keyed by the class
        // name, as in the other lifecycle overrides.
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
                "com.neu.airchina.mileage.fragment.NotAccountMileageFragment");
        super.onResume();
        NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(),
                "com.neu.airchina.mileage.fragment.NotAccountMileageFragment");
    }

    @Override
    public void onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted(getClass().getName(),
                "com.neu.airchina.mileage.fragment.NotAccountMileageFragment");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(getClass().getName(),
                "com.neu.airchina.mileage.fragment.NotAccountMileageFragment");
    }

}
