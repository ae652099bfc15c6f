/*
 * Lists the member's sign-up tasks and lets the user claim a task or jump to the screen where it
 * is done. loadTaskList and receiveTask each send a request from a background thread and report
 * back through what codes handled by dispatchMessage. Code 1 refills the adapter from taskList,
 * codes 3 and 4 show error dialogs, and RECEIVE_SUCCESS marks one row as claimed and finished. A
 * SignTaskEventModel posted on EventBus with its refresh flag set reloads the list. Row buttons in
 * TaskListAdapter call receiveTask and jumpToTarget with the row's model and position.
 */
package com.neu.airchina.membercenter.sign;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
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
import com.neu.airchina.HomeActivity;
import com.neu.airchina.activity.BaseButterknifeActivity;
import com.neu.airchina.adapter.BaseListAdapter;
import com.neu.airchina.bookticket.FlightReservationActivity;
import com.neu.airchina.checkin.CheckinQueryActivity;
import com.neu.airchina.common.DialogUtils;
import com.neu.airchina.common.ImageLoader2;
import com.neu.airchina.common.JsonUtils;
import com.neu.airchina.common.MessageHandler;
import com.neu.airchina.common.SafeClick;
import com.neu.airchina.common.StringUtil;
import com.neu.airchina.common.StringUtils;
import com.neu.airchina.common.UserManager;
import com.neu.airchina.common.WlRequestHelper;
import com.neu.airchina.elvelix.ElveLixFragemntActivity;
import com.neu.talrarix.model.SignTaskModel;
import com.neu.talrarix.model.UserInfo;
import com.neu.airchina.model.eventbus.HomePageModel;
import com.neu.airchina.model.eventbus.SignTaskEventModel;
import com.neu.airchina.servicemanage.SpecialServiceActivity;
import com.zalnolia.talrarix.R;
import com.worklight.wlclient.api.WLFailResponse;
import com.worklight.wlclient.api.WLResponse;
import com.worklight.wlclient.api.WLResponseListener;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONObject;

@NBSInstrumented
public class SignupTaskActivity extends BaseButterknifeActivity implements MessageHandler {
    /**
     * What code for a successful claim, kept apart from the 1, 3 and 4 codes shared with the list
     * load.
     */
    public static final int RECEIVE_SUCCESS = 99;
    public NBSTraceUnit traceUnit;
    @BindView(R.id.lv_sign_task)
    public ListView lv_sign_task;
    /**
     * Filled by the qryTaskInfos callback and handed to the adapter on code 1.
     */
    private List<SignTaskModel> taskList;
    private TaskListAdapter adapter;
    private UserInfo userInfo;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_layout_sign_up_tast;
    }

    @Override
    protected void initViews() {
        userInfo = UserManager.getInstance().getUserInfo();
        // Registration is what lets needToRefulsh receive SignTaskEventModel posts; it happens
        // before the first load.
        EventBus.getDefault().register(this);
        adapter = new TaskListAdapter(this, null);
        lv_sign_task.setAdapter(adapter);
        loadTaskList();
    }

    @Override
    protected void initData() {

    }

    /**
     * Delivered on the main thread, so the showLoading call in loadTaskList runs on the UI thread;
     * events whose refresh flag is false are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void needToRefulsh(SignTaskEventModel signTaskEventModel) {
        if (signTaskEventModel.isRefulsh()) {
            loadTaskList();
        }
    }

    /**
     * Same flow as the exchange list load, but for qryTaskInfos. The parsed SignTaskModel list
     * goes into taskList and code 1 follows; a wrong business code sends 3 with the server msg, a
     * non-200 status sends 3 with no object, and a transport failure sends 4.
     */
    public void loadTaskList() {
        showLoading();
        Map<String, Object> map = new HashMap<>();
        map.put("userId", userInfo.getUserId());
        new Thread() {
            @Override
            public void run() {
                WlRequestHelper.request("ACActivity", "qryTaskInfos", new WLResponseListener() {
                    @Override
                    public void onSuccess(WLResponse wlResponse) {
                        JSONObject jsonObject = wlResponse.getResponseJSON();
                        if (jsonObject.optInt("statusCode") == 200) {
                            JSONObject jsonObjectAll = jsonObject.optJSONObject("resp");
                            if ("00000000".equals(jsonObjectAll.optString("code"))) {
                                JSONArray array = jsonObjectAll.optJSONArray("tasksInfos");
                                // Turns tasksInfos back into a JSON string and parses it into
                                // SignTaskModel objects.
                                taskList = JsonUtils.parseList(!(array instanceof JSONArray) ? array.toString()
                                        : NBSJSONArrayInstrumentation.toString((JSONArray) array), SignTaskModel.class);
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

    /**
     * Routes the do-task button. An ifFinshedTask of "N" makes the tap a no-op; otherwise the task
     * type picks the target. Type 1 opens ElveLixFragemntActivity with flag 2, types 2 and 3
     * return home to that page, 4 opens flight booking, 5 check-in query and 6 special services;
     * any other value does nothing. For example, status "Y" with type 4 opens
     * FlightReservationActivity.
     */
    public void jumpToTarget(String taskStatus, int taskType) {
        if ("N".equals(taskStatus)) return;
        switch (taskType) {
            case 1:
                Intent intent = new Intent(context, ElveLixFragemntActivity.class);
                intent.putExtra("flag", 2);
                startActivity(intent);
                break;
            case 2:
                returnToHome(2);
                break;
            case 3:
                returnToHome(3);
                break;
            case 4:
                startActivity(new Intent(context, FlightReservationActivity.class));
                break;
            case 5:
                startActivity(new Intent(context, CheckinQueryActivity.class));
                break;
            case 6:
                startActivity(new Intent(context, SpecialServiceActivity.class));
                break;
            default:
                break;
        }
    }

    /**
     * Posts a HomePageModel carrying the page before restarting HomeActivity, so a subscriber can
     * switch to that page, and sets finish=true on the result for the caller. CLEAR_TOP with
     * SINGLE_TOP brings an existing HomeActivity forward and finishes the activities above it,
     * instead of stacking a new instance.
     */
    private void returnToHome(int page) {
        HomePageModel model = new HomePageModel();
        model.page = page;
        EventBus.getDefault().post(model);
        setResult(RESULT_OK, new Intent().putExtra("finish", true));
        Intent intent = new Intent(this, HomeActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
    }

    /**
     * Claims a task through doReceiveTask with the user id, member card number and task id. Only
     * business code 04013888 counts as success: it packs the row position and the server msg into
     * a map sent as RECEIVE_SUCCESS. Other business codes send 3 with msg, a non-200 status sends
     * 3 alone, and a transport failure sends 4.
     */
    public void receiveTask(String taskStatus, String taskId, int position) {
        if ("N".equals(taskStatus)) return;//已完成
        if (!loadingVisible) return;
        showLoading();
        Map<String, Object> map = new HashMap<>();
        map.put("userId", userInfo.getUserId());
        map.put("vipCard", userInfo.getZiYinNo());
        map.put("taskId", taskId);
        new Thread() {
            @Override
            public void run() {
                WlRequestHelper.request("ACActivity", "doReceiveTask", new WLResponseListener() {
                    @Override
                    public void onSuccess(WLResponse wlResponse) {
                        JSONObject jsonObject = wlResponse.getResponseJSON();
                        if (jsonObject.optInt("statusCode") == 200) {
                            JSONObject jsonObjectAll = jsonObject.optJSONObject("resp");
                            if ("04013888".equals(jsonObjectAll.optString("code"))) {
                                Map<String, Object> map = new HashMap<>();
                                // The position travels with the result because the callback runs
                                // later, and dispatchMessage needs it to know which row to update.
                                map.put("position", position);
                                map.put("remark", jsonObjectAll.optString("msg"));
                                sendWhatWithObject(RECEIVE_SUCCESS, (Serializable) map);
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
                adapter.setDataList(taskList);
                break;
            case 3:
                String str = (String) msg.obj;
                if (StringUtils.isEmpty(str)) str = getString(R.string.common_failed_tip);
                DialogUtils.showMessage(context, str);
                break;
            case 4:
                DialogUtils.showMessage(context,getString(R.string.rf_net_time_out));
                break;
            case RECEIVE_SUCCESS:
                // This is the map built in receiveTask, and position is unboxed from the Integer
                // stored there.
                Map<String, Object> maps = (Map<String, Object>) msg.obj;
                int position = (int) maps.get("position");
                // Updates the row locally instead of reloading, setting the claim flag to N and
                // the finished flag to Y. A row that was Y/N loses its claim-button selection and
                // gains do-button selection; a second claim tap then returns early, and
                // jumpToTarget now navigates.
                adapter.getItem(position).setIfReceiveTask("N");
                adapter.getItem(position).setIfFinshedTask("Y");
                adapter.notifyDataSetChanged();
                // Tells the caller, through refulsh=true, that task state changed.
                setResult(RESULT_OK, new Intent().putExtra("refulsh", true));
                DialogUtils.showMessage(context,StringUtil.safeString(maps.get("remark")));
                break;
            default:
                break;
        }
    }

    @Override
    protected int getTitleResId() {
        return R.string.string_my_task;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        // The lifecycle overrides only wrap the base calls with performance-agent trace hooks.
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

    class TaskListAdapter extends BaseListAdapter<SignTaskModel> {

        public TaskListAdapter(Activity mContext, List<SignTaskModel> list) {
            super(mContext, list);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_sign_up_task;
        }

        /**
         * Fills one row from its SignTaskModel. The counter reads finished/total, so 2 and 5 give
         * "2/5", and StringUtil.safeString wraps each text value. Each button's selected state
         * mirrors a flag: the claim button is selected when ifReceiveTask is Y, and the do button
         * when ifFinshedTask is Y.
         */
        @Override
        public void bindView(ViewHolder holder, List<SignTaskModel> list, int position) {
            SignTaskModel signTaskModel = list.get(position);
            // The model's image path is appended to a fixed server prefix before loading.
            ImageLoader2.load("https://mobile.example:9062" + signTaskModel.getImageUrl(), (ImageView) holder.getView(R.id.iv_item_sign_up_task));
            ((TextView) holder.getView(R.id.tv_item_sign_up_task_num)).setText(StringUtil.safeString(signTaskModel.getFinshedTaskCount()) + "/" + StringUtil.safeString(signTaskModel.getTotalTaskCount()));
            ((TextView) holder.getView(R.id.tv_item_sign_up_task_desc)).setText(StringUtil.safeString(signTaskModel.getTaskDesc()));
            ((TextView) holder.getView(R.id.tv_item_sign_up_task_name)).setText(StringUtil.safeString(signTaskModel.getTaskName()));
            //是否已领取
            if ("Y".equals(signTaskModel.getIfReceiveTask())) {
                ((TextView) holder.getView(R.id.btn_item_sign_up_receive_task)).setSelected(true);
            } else {
                ((TextView) holder.getView(R.id.btn_item_sign_up_receive_task)).setSelected(false);
            }
            //是否完成
            if ("Y".equals(signTaskModel.getIfFinshedTask())) {
                ((TextView) holder.getView(R.id.btn_item_sign_up_do_task)).setSelected(true);
            } else {
                ((TextView) holder.getView(R.id.btn_item_sign_up_do_task)).setSelected(false);
            }
            ((TextView) holder.getView(R.id.btn_item_sign_up_receive_task)).setOnClickListener(new SafeClick.SafeClickListener() {
                // Both listeners are set on every bind, so each captures the model and position of
                // the row just bound.
                @Override
                protected void onSafeClick(View v) {
                    // Passes the current claim flag and this row's position; receiveTask ignores
                    // the tap when the flag is N.
                    receiveTask(signTaskModel.getIfReceiveTask(), signTaskModel.getTaskId(), position);
                }
            });
            holder.getView(R.id.btn_item_sign_up_do_task).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v, this);
                    // The task type string is converted with StringUtils.toInt; a result outside 1
                    // to 6 falls to jumpToTarget's default and does nothing.
                    jumpToTarget(signTaskModel.getIfFinshedTask(), StringUtils.toInt(signTaskModel.getTaskType()));
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
        }

    }
}
