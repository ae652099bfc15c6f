/*
 * Shows the details of a placed special-meal order, identified by the "registNo" extra that start
 * supplies. initListener sets the layout and calls loadDetail, which runs qrySpMealOrder on a
 * worker thread. The callback posts either the resp object or an error text to the handler. On
 * success the handler turns resp's "content" into an expandable list with every group open and
 * collapsing blocked; on failure it shows a message dialog.
 */
package com.neu.airchina.serviceorder.specialfood;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.neu.airchina.activity.BaseActivity;
import com.neu.airchina.common.JsonUtils;
import com.neu.airchina.common.WlRequestHelper;
import com.neu.airchina.common.StringUtils;
import com.neu.airchina.common.AppConstants;
import com.neu.airchina.common.DialogUtils;
import com.neu.airchina.serviceorder.specialfood.adapter.SpecialFoodDetailAdapter;
import com.zalnolia.talrarix.R;
import com.worklight.wlclient.api.WLFailResponse;
import com.worklight.wlclient.api.WLResponse;
import com.worklight.wlclient.api.WLResponseListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

@NBSInstrumented
public class SpecialFoodDetailsActivity extends BaseActivity implements View.OnClickListener {

    public NBSTraceUnit traceUnit;

    /**
     * Message codes shared by the request callback and the handler.
     */
    private final int msgSuccess = 0;
    private final int msgFailure = 2;

    /**
     * The no-argument Handler binds to the looper of the thread creating the activity, which is
     * the main thread, so the view work in handleMessage runs on the UI thread.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        @SuppressWarnings("unchecked")
        public void handleMessage(Message msg) {
            // Loading is hidden before branching, so every outcome clears the indicator.
            hideLoading();
            switch (msg.what) {
                case msgSuccess:    //成功
                    JSONObject jsonObject = (JSONObject) msg.obj;
                    List<Map<String, Object>> regMealList = new ArrayList<Map<String, Object>>();
                    // "content" is read as a JSON array string of group maps; each map is copied
                    // into regMealList, which becomes the adapter's data.
                    List<Map<String, Object>> mealList = JsonUtils.jsonToList(jsonObject.optString("content"));
                    for (int i = 0; i < mealList.size(); i++) {
                        Map<String, Object> map = mealList.get(i);
                        regMealList.add(map);
                    }
                    // Looked up only now, after initListener has set the layout; a new adapter is
                    // built for each success message.
                    ExpandableListView expandablelistview_sfood = (ExpandableListView) findViewById(R.id.expandablelistview_sfood);
                    SpecialFoodDetailAdapter adapter = new SpecialFoodDetailAdapter(context, regMealList);
                    expandablelistview_sfood.setAdapter(adapter);

                    // Expands every group with the default animation, and the listener below
                    // returns true so the groups cannot be collapsed.
                    for (int i = 0; i < adapter.getGroupCount(); i++) {
                        expandablelistview_sfood.expandGroup(i);
                    }

                    expandablelistview_sfood.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
                        @Override
                        public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                            return true;
                        }
                    });
                    break;
                case msgFailure:    //失败
                    String errorMsg = (String) msg.obj;
                    // A non-200 status posts msgFailure with no object, so errorMsg is null and
                    // the server-busy text is shown; an empty msg from the server is treated the
                    // same way.
                    if (StringUtils.isEmpty(errorMsg)) {
                        errorMsg = getString(R.string.tip_error_server_busy);
                    }
                    DialogUtils.showMessage(context, errorMsg);
                    break;
            }
        }
    };

    @Override
    protected void initView() {
        View view = actionBar.getCustomView();
        TextView tv_actionbar_title = (TextView) view.findViewById(R.id.tv_actionbar_title);
        LinearLayout layout_actionbar_left = (LinearLayout) view.findViewById(R.id.layout_actionbar_left);
        layout_actionbar_left.setVisibility(View.VISIBLE);
        tv_actionbar_title.setText(getString(R.string.string_sfood_order_details));
        layout_actionbar_left.setOnClickListener(this);
    }

    @Override
    protected void initOther() {
    }

    @Override
    protected void initListener() {
        // The layout must be set before loadDetail so that the handler can find
        // expandablelistview_sfood when the response arrives.
        setContentView(R.layout.activity_special_food_detail);
        loadDetail();
    }

    private void loadDetail() {
        showLoading();
        // A missing extra yields null here, and ConcurrentHashMap.put throws NullPointerException
        // on a null value before any request is sent.
        String regisNo = getIntent().getStringExtra("registNo");
        ConcurrentHashMap<String, String> param = new ConcurrentHashMap<>();
        param.put("register_number", regisNo);
        new Thread() {
            @Override
            public void run() {
                WlRequestHelper.request("ACSerOrder", "qrySpMealOrder",
                        new WLResponseListener() {
                            @Override
                            public void onSuccess(WLResponse response) {
                                JSONObject obj = response.getResponseJSON();
                                String status = obj.optString("statusCode");

                                if ("200".equals(status)) {
                                    JSONObject resp = obj.optJSONObject("resp");
                                    String code = resp.optString("code");
                                    // On success the handler receives resp, the object holding the
                                    // "content" array, rather than the whole response.
                                    if (AppConstants.CODE_SUCCESS.equals(code)) { //get status success
                                        handler.obtainMessage(msgSuccess, obj.optJSONObject("resp")).sendToTarget();
                                    } else {
                                        handler.obtainMessage(msgFailure, resp.optString("msg")).sendToTarget();
                                    }
                                } else {
                                    handler.obtainMessage(msgFailure).sendToTarget();
                                }
                            }
                            @Override
                            public void onFailure(WLFailResponse response) {
                                // Transport failures reuse the network timeout text as the error
                                // message.
                                handler.obtainMessage(msgFailure, getString(R.string.rf_net_time_out)).sendToTarget();
                            }
                        }, "zh_CN", param);
            }
        }.start();
    }

    @Override
    protected void initData() {
    }

    /**
     * Only the action bar's left area is handled, and it closes the screen.
     */
    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.layout_actionbar_left:
                finish();
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * Entry point for callers that passes the register number under "registNo".
     * FLAG_ACTIVITY_SINGLE_TOP reuses an instance already at the top of the task instead of
     * stacking a new one.
     */
    public static void start(Activity activity, String registNo) {
        Intent intent = new Intent(activity, SpecialFoodDetailsActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("registNo", registNo);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // These lifecycle overrides only wrap the super calls with the tracing agent's hooks.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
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
}
