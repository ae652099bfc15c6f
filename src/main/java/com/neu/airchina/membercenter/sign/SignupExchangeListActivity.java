/*
 * Shows the signed-in member's exchange records in a list. initViews builds an empty adapter and
 * starts loadExchangeList, which sends the query from a background thread. The response callback
 * parses the records into exchangeList and sends a what code. dispatchMessage then hides the
 * loading view and either fills the adapter or shows an error dialog. Because exchangeList carries
 * the parsed records from the callback to dispatchMessage, it must be assigned before code 1 is
 * sent. The lifecycle overrides only wrap the base calls with performance-agent trace hooks.
 */
package com.neu.airchina.membercenter.sign;

import android.app.Activity;
import android.os.Bundle;
import android.os.Message;
import android.view.KeyEvent;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONArrayInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.neu.airchina.activity.BaseButterknifeActivity;
import com.neu.airchina.adapter.BaseListAdapter;
import com.neu.airchina.common.DialogUtils;
import com.neu.airchina.common.JsonUtils;
import com.neu.airchina.common.MessageHandler;
import com.neu.airchina.common.StringUtils;
import com.neu.airchina.common.UserManager;
import com.neu.airchina.common.WlRequestHelper;
import com.neu.airchina.model.MemberSignModel;
import com.neu.talrarix.model.UserInfo;
import com.zalnolia.talrarix.R;
import com.worklight.wlclient.api.WLFailResponse;
import com.worklight.wlclient.api.WLResponse;
import com.worklight.wlclient.api.WLResponseListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

@NBSInstrumented
public class SignupExchangeListActivity extends BaseButterknifeActivity implements MessageHandler {
    public NBSTraceUnit traceUnit;
    @BindView(R.id.lv_exchange_list)
    public ListView lv_exchange_list;
    /**
     * Written by the request callback and read by dispatchMessage for code 1; each load replaces
     * it with a new list.
     */
    private List<MemberSignModel.SignIssueToalInfo> exchangeList;
    private ExchangeListAdapter adapter;
    /**
     * Fetched once in initViews; the request needs its user id.
     */
    private UserInfo userInfo;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_layout_exchange_list;
    }

    @Override
    protected void initViews() {
        userInfo = UserManager.getInstance().getUserInfo();
        // Starts with no items; setDataList fills it once the request returns.
        adapter = new ExchangeListAdapter(this, null);
        lv_exchange_list.setAdapter(adapter);
        loadExchangeList();
    }

    @Override
    protected void initData() {

    }

    /**
     * Shows the loading view, then calls qryExchangeDetail off the UI thread with the user id as
     * its only parameter. Outcomes map to what codes: 1 when data is parsed; 3 with the server's
     * msg when the business code is wrong; 3 with no object when the HTTP status isn't 200; 4 when
     * the transport fails.
     */
    public void loadExchangeList() {
        showLoading();
        Map<String, Object> map = new HashMap<>();
        map.put("userId", userInfo.getUserId());
        new Thread() {
            @Override
            public void run() {
                WlRequestHelper.request("ACActivity", "qryExchangeDetail", new WLResponseListener() {
                    @Override
                    public void onSuccess(WLResponse wlResponse) {
                        JSONObject jsonObject = wlResponse.getResponseJSON();
                        if (jsonObject.optInt("statusCode") == 200) {
                            JSONObject jsonObjectAll = jsonObject.optJSONObject("resp");
                            // A 200 status alone isn't success; the business code inside resp must
                            // also match, otherwise its msg is shown.
                            if ("00000000".equals(jsonObjectAll.optString("code"))) {
                                JSONArray array = jsonObjectAll.optJSONArray("exchangeList");
                                // An absent exchangeList key yields zero records instead of
                                // calling toString on null in the line below.
                                if (array == null) array = new JSONArray();
                                // The array is turned back into a JSON string and parsed into
                                // SignIssueToalInfo objects.
                                exchangeList = JsonUtils.parseList(!(array instanceof JSONArray) ? array.toString()
                                        : NBSJSONArrayInstrumentation.toString((JSONArray) array), MemberSignModel.SignIssueToalInfo.class);
                                sendEmptyWhat(1);
                            } else {
                                sendWhatWithObject(3, jsonObjectAll.optString("msg"));
                            }
                        } else {
                            sendEmptyWhat(3);
                        }
                    }

                    @Override
                    public void onFailure(WLFailResponse wlFailResponse) {
                        sendEmptyWhat(4);
                    }
                }, "zh_CN", map);
            }
        }.start();
    }

    @Override
    public void dispatchMessage(Message msg) {
        hideLoading();
        switch (msg.what) {
            case 1:
                adapter.setDataList(exchangeList);
                break;
            case 3:
                // Code 3 can arrive with no object (non-200 status) or with an empty msg, and both
                // fall back to the generic failure text.
                String str = (String) msg.obj;
                if (StringUtils.isEmpty(str)) str = getString(R.string.common_failed_tip);
                DialogUtils.showMessage(context, str);
                break;
            case 4:
                DialogUtils.showMessage(context,getString(R.string.rf_net_time_out));
                break;
            default:
                break;
        }
    }

    @Override
    protected int getTitleResId() {
        return R.string.string_exchange_list;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(bundle);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }

    /**
     * Rows use the child item layout and show each record's product name and count, with + ""
     * turning either field into a String for setText.
     */
    class ExchangeListAdapter extends BaseListAdapter<MemberSignModel.SignIssueToalInfo> {

        public ExchangeListAdapter(Activity mContext, List<MemberSignModel.SignIssueToalInfo> list) {
            super(mContext, list);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_sign_up_child;
        }

        @Override
        public void bindView(ViewHolder holder, List<MemberSignModel.SignIssueToalInfo> list, int position) {
            MemberSignModel.SignIssueToalInfo signIssueToalInfo = list.get(position);
            ((TextView) holder.getView(R.id.tv_item_sign_up_child_name)).setText(signIssueToalInfo.productName + "");
            ((TextView) holder.getView(R.id.tv_item_sign_up_child_count)).setText(signIssueToalInfo.productNumber + "");
        }

    }
}
