/*
 * Shows the member's issued mileage statements in a list and opens a detail screen for a tapped
 * row. A load starts when the page becomes visible while the list is empty: loadMileageData posts
 * a busy event and sends the query from a new thread. The reply comes back as a handler message,
 * which fills the adapter, shows a toast, or clears the list, and posts a not-busy event each
 * time. The list field is shared: the reply callback replaces it and the handler hands it to the
 * adapter, which exists only after onViewCreated.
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

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.neu.airchina.common.AppConstants;
import com.neu.airchina.common.EventTracker;
import com.neu.airchina.common.JsonUtils;
import com.neu.airchina.common.StringUtil;
import com.neu.airchina.common.StringUtils;
import com.neu.airchina.common.ToastUtil;
import com.neu.airchina.common.UserManager;
import com.neu.airchina.common.WlRequestHelper;
import com.neu.airchina.common.config.AppConfig;
import com.neu.airchina.mileage.MileageDeatilActivity;
import com.neu.airchina.mileage.adapter.AlreadyAccountAdapter;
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

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * 里程账单-已出账单
 */
@NBSInstrumented
public class AlreadyAccountMileageFragment extends Fragment implements AdapterView.OnItemClickListener {
    /**
     * Message kinds the reply listener sends to the handler: a plain error toast, a list refresh,
     * or an error toast that also empties the list.
     */
    private static final int MSG_ERROR_CLEAR = 2;
    private static final int MSG_UPDATE_LIST = 1;
    private static final int MSG_ERROR = 0;
    public NBSTraceUnit traceUnit;
    private Context context;
    /**
     * Starts empty and is replaced wholesale by the parsed reply; a size of zero is what makes
     * becoming visible trigger a load.
     */
    private List<Map<String, Object>> mileageList = new ArrayList<>();
    private AlreadyAccountAdapter adapter;

    /**
     * Built with the no-argument constructor, so it runs on the looper of the thread that creates
     * the fragment; the request thread only sends messages, and all adapter and toast work happens
     * here.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Replies that arrive after the fragment is detached are dropped, since the resource
            // lookups below need an attached fragment.
            if (!isAdded()) {
                return;
            }
            // Every handled message, whatever its kind, ends the busy state that loadMileageData
            // began with a true event.
            EventBus.getDefault().post(new MileageDetailModel(false));

            switch (msg.what) {
                case MSG_ERROR:
                    // Toasts only while this page is the visible one, so a hidden tab raises no
                    // errors; an empty server message falls back to the generic network text,
                    // which is also what onFailure's empty message gets.
                    if (getUserVisibleHint()) {
                        String errMsg = (String) msg.obj;
                        if (StringUtils.isEmpty(errMsg)) {
                            errMsg = getResources().getString(R.string.tip_error_network);
                        }
                        ToastUtil.show(context, errMsg);
                    }
                    break;
                case MSG_UPDATE_LIST:
                    // Guards against the parser having produced null; in that case the rows
                    // already shown stay.
                    if (mileageList != null) {
                        adapter.setData(mileageList);
                    }
                    break;
                case MSG_ERROR_CLEAR:
                    if (getUserVisibleHint()) {
                        String errMsg = (String) msg.obj;
                        if (StringUtils.isEmpty(errMsg)) {
                            errMsg = getResources().getString(R.string.tip_error_network);
                        }
                        ToastUtil.show(context, errMsg);
                    }
                    // Unlike MSG_ERROR, this case empties the list, so the next time the page
                    // becomes visible it queries again.
                    mileageList.clear();
                    adapter.setData(mileageList);
                    break;
            }
        }
    };

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(),
                "com.neu.airchina.mileage.fragment.AlreadyAccountMileageFragment");
        // Inflated without a parent, so no container layout params are applied to the root.
        View mileageView = View.inflate(getActivity(), R.layout.layout_mileage_already_account, null);
        NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), container,
                "com.neu.airchina.mileage.fragment.AlreadyAccountMileageFragment");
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
        // Kept for the adapter, toasts, intents and the server-busy string lookup in the reply
        // listener.
        context = activity;
    }

    private void initView(View view) {
        ListView listView = (ListView) view.findViewById(R.id.mileage_list_view);
        // The adapter starts with the same list instance the fragment holds; later replies swap
        // the field, so refreshes go through setData rather than through that shared instance.
        adapter = new AlreadyAccountAdapter(context, mileageList, R.layout.item_mileage_already);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        NBSActionInstrumentation.onItemClickEnter(view, position, this);
        Intent detailIntent = new Intent(context, MileageDeatilActivity.class);
        // Rows are the maps parsed from the reply; only their time and statementId entries are
        // passed on, as strings via StringUtil.valueOf, as extras for the detail screen.
        Map<String, Object> dataMap = (Map<String, Object>) parent.getItemAtPosition(position);
        detailIntent.putExtra("time", StringUtil.valueOf(dataMap.get("time")));
        detailIntent.putExtra("statementId", StringUtil.valueOf(dataMap.get("statementId")));
        startActivity(detailIntent);
        NBSActionInstrumentation.onItemClickExit();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Loads only when the page becomes visible with nothing listed, so returning to a filled
        // tab does not query again, while an empty or cleared one retries.
        if (isVisibleToUser && (mileageList.size() == 0)) {
            loadMileageData();
        }
        if (isVisibleToUser) {
            // The tracked label depends on whether the page trail contains the card screen's name,
            // so the same page is reported under two paths.
            String pageName = "凤凰知音--账户管理--已出账单";
            if (AppConfig.pageTrail.contains("ZhiYinCardNewActivity")) {
                pageName = "凤凰知音--会员等级--已出账单";
            }
            EventTracker.onEvent(context, "4110301", pageName);
        }
    }

    /**
     * 加载数据
     */
    public void loadMileageData() {
        final UserInfo userInfo = UserManager.getInstance().getUserInfo();
        // With no signed-in user there is no member id, so nothing is sent and no busy event is
        // posted.
        if (userInfo == null) {
            return;
        }
        EventBus.getDefault().post(new MileageDetailModel(true));

        final Map<String, String> params = new ConcurrentHashMap<>();
        // The range runs from a fixed earliest date to today, both as month/day/year; month and
        // day are zero-padded, so month 3 and day 5 give 03/05 followed by the four-digit year.
        params.put("startFrom", "01/01/1900");
        Calendar calendar = Calendar.getInstance();
        String year = calendar.get(Calendar.YEAR) + "";
        String month = (calendar.get(Calendar.MONTH) + 1) + "";
        if (month.length() == 1) {
            month = "0" + month;
        }
        String day = calendar.get(Calendar.DATE) + "";
        if (day.length() == 1) {
            day = "0" + day;
        }
        params.put("endTo", month + "/" + day + "/" + year);
        params.put("crmMemberId", userInfo.getmId());


        // The request is started from a new thread, and its listener reports back only through the
        // handler.
        new Thread(new Runnable() {
            @Override
            public void run() {
                WlRequestHelper.request("ACMileage", "qryCrmloystatementcycle", new WLResponseListener() {
                    @Override
                    public void onSuccess(WLResponse wlResponse) {
                        JSONObject respObj = wlResponse.getResponseJSON();
                        String statusCode = respObj.optString("statusCode");
                        // The outer statusCode is checked first, then resp.code: the success code
                        // parses resbean into row maps, 00000002 sends MSG_ERROR_CLEAR with the
                        // server text, any other code a plain error with that text, and a non-200
                        // status the server-busy string.
                        if ("200".equals(statusCode)) {
                            JSONObject resp = respObj.optJSONObject("resp");
                            String code = resp.optString("code");
                            if (AppConstants.SUCCESS_CODE.equals(code)) {
                                String jsonStr = resp.optString("resbean");
                                mileageList = JsonUtils.toMapList(jsonStr);
                                handler.sendEmptyMessage(MSG_UPDATE_LIST);
                            } else if ("00000002".equals(code)) {
                                handler.obtainMessage(MSG_ERROR_CLEAR, resp.optString("msg")).sendToTarget();
                            } else {
                                handler.obtainMessage(MSG_ERROR, resp.optString("msg")).sendToTarget();
                            }
                        } else {
                            // Resolved through context in the listener, so this path relies on
                            // onAttach having run.
                            handler.obtainMessage(MSG_ERROR, context.getResources().getString(R.string.tip_error_server_busy)).sendToTarget();
                        }
                    }

                    @Override
                    public void onFailure(WLFailResponse failResponse) {
                        // No text is attached, so the handler shows its network error fallback.
                        handler.sendEmptyMessage(MSG_ERROR);
                    }
                }, "zh_CN", params);
            }
        }).start();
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
        NBSFragmentSession.getInstance().fragmentSessionPause(getClass().getName(), isVisible());
        super.onPause();
    }

    @Override
    public void onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(),
                "com.neu.airchina.mileage.fragment.AlreadyAccountMileageFragment");
        super.onResume();
        NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(),
                "com.neu.airchina.mileage.fragment.AlreadyAccountMileageFragment");
    }

    @Override
    public void onStart() {
        NBSFragmentSession.getInstance()
                .fragmentSessionStarted(getClass().getName(),
                "com.neu.airchina.mileage.fragment.AlreadyAccountMileageFragment");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(getClass().getName(),
                "com.neu.airchina.mileage.fragment.AlreadyAccountMileageFragment");
    }
}
