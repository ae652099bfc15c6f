/*
 * Shows the signed-in user's low-price fare reminders in a list and lets the user open, edit, add
 * or delete (by long press) each one. onResume reads the current user and calls loadLowReminds,
 * which runs the server query on a worker thread. The listener sends the reply back tagged with a
 * code that handleMessage2 switches on; there it is unpacked into lowRemindList, and the adapter
 * and empty-state views are refreshed. A successful delete triggers a fresh query rather than
 * removing the row locally. The header's right-hand text toggles isEditMode, which decides whether
 * a row tap opens the edit screen or the detail screen.
 */
package com.neu.airchina.bookticket;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnItemClick;
import butterknife.OnItemLongClick;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.neu.airchina.activity.BaseButterknifeActivity;
import com.neu.airchina.common.DialogUtils;
import com.neu.airchina.common.EventTracker;
import com.neu.airchina.common.JsonUtils;
import com.neu.airchina.common.UserManager;
import com.neu.airchina.common.WlRequestHelper;
import com.neu.airchina.database.AirportManager;
import com.neu.talrarix.model.UserInfo;
import com.zalnolia.talrarix.R;
import com.worklight.wlclient.api.WLFailResponse;
import com.worklight.wlclient.api.WLResponse;
import com.worklight.wlclient.api.WLResponseListener;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

/**
 * 低价提醒管理界面
 */
@NBSInstrumented
public class LowRemindActivity extends BaseButterknifeActivity {
    @BindView(R.id.lv_lowremind)
    public ListView list;
    @BindView(R.id.tv_none_lowremind)
    public TextView tv_none_lowremind;
    /**
     * Holds the last parsed reply from either the query or the delete branch. The msg field is
     * hidden by the Message parameter of handleMessage2, which is why that method writes this.msg.
     */
    JSONObject response = null;
    String code;
    String msg;
    String userId = "";
    /**
     * Each of these four codes tags one server outcome, and handleMessage2 switches on them.
     */
    private static final int MSG_QUERY_SUCCESS = 101;
    private static final int MSG_QUERY_FAILURE = 102;
    private static final int MSG_DELETE_SUCCESS = 103;
    private static final int MSG_DELETE_FAILURE = 104;
    private LowRemindAdapter adapter;

    /**
     * Stays null until a query succeeds, and is set back to null after any failed query. Each row
     * map is read for org_code, dst_code, start_date, end_date, price_interval, detail,
     * is_internation and id.
     */
    private List<Map<String, Object>> lowRemindList;

    /**
     * Static, so one value is shared by every instance. It is written in the long-press confirm
     * callback just before deleteLowRemind reads it.
     */
    private static int deletePosition;

    private TextView rightTitleView;

    private UserInfo user;

    public NBSTraceUnit _nbs_trace;

    @Override
    protected View initActionBarView() {
        View actionbar = super.initActionBarView();
        rightTitleView = actionbar.findViewById(R.id.tv_right);
        rightTitleView.setText(getString(R.string.title_low_remind_edit));
        rightTitleView.setVisibility(View.VISIBLE);
        rightTitleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // Only the label and the flag change. The list is not redrawn, because rows look
                // the same in both modes.
                if (isEditMode) {
                    rightTitleView.setText(getString(R.string.title_low_remind_edit));
                    isEditMode = false;
                } else {
                    // The tracking event fires only when entering edit mode, not when leaving it.
                    EventTracker.onEvent(context, "051401");
                    rightTitleView.setText(getString(R.string.title_low_remind_edit_cpl));
                    isEditMode = true;
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        return actionbar;
    }

    /**
     * Starts false on each new activity instance; onItemClick reads it to choose the target
     * screen.
     */
    private boolean isEditMode = false;

    @Override
    protected void initData() {
        pageName = "低价提醒首页";
        tcPageName = "0514";
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.layout_activity_lowremind;
    }

    @Override
    protected int getTitleResId() {
        return R.string.title_low_remind;
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        // Re-read on every resume, so coming back from the add, edit or detail screen refreshes
        // the list. With no user, nothing is queried and the list keeps its old contents.
        user = UserManager.getInstance().getUserInfo();
        if (user != null) {
            userId = user.getUserId();
            //查询
            loadLowReminds();
        }
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void initViews() {
        // The adapter reads lowRemindList directly, so replacing that field and calling
        // notifyDataSetChanged is enough to redraw.
        adapter = new LowRemindAdapter();
        list.setAdapter(adapter);
    }

    //跳转详情或编辑
    @OnItemClick(R.id.lv_lowremind)
    public void onItemClick(int position) {
        // Position indexes lowRemindList directly. Every listed key must be present in the row
        // map, because each value is converted with toString.
        if (isEditMode) {
            Intent intent = new Intent(context, LowRemindEditActivity.class);
            Map<String, Object> itemData = lowRemindList.get(position);
            intent.putExtra("org_code", itemData.get("org_code").toString());
            intent.putExtra("dst_code", itemData.get("dst_code").toString());
            intent.putExtra("start_date", itemData.get("start_date").toString());
            intent.putExtra("end_date", itemData.get("end_date").toString());
            intent.putExtra("price_interval", itemData.get("price_interval").toString());
            intent.putExtra("is_internation", itemData.get("is_internation").toString());
            intent.putExtra("id", itemData.get("id").toString());
            // Only this branch sends the edit marker and id. The add button starts the same screen
            // with no extras at all.
            intent.putExtra("method", "edit");
            startActivity(intent);
        } else {
            Intent intent = new Intent(context, LowRemindDetailActivity.class);
            Map<String, Object> itemData = lowRemindList.get(position);
            intent.putExtra("org_code", itemData.get("org_code").toString());
            intent.putExtra("dst_code", itemData.get("dst_code").toString());
            intent.putExtra("start_date", itemData.get("start_date").toString());
            intent.putExtra("end_date", itemData.get("end_date").toString());
            intent.putExtra("price_interval", itemData.get("price_interval").toString());
            // Detail text is passed only to the detail screen.
            intent.putExtra("detail", itemData.get("detail").toString());
            intent.putExtra("is_internation", itemData.get("is_internation").toString());
            intent.putExtra("id", itemData.get("id").toString());
            startActivity(intent);
        }
    }

    @OnItemLongClick(R.id.lv_lowremind)
    public boolean onItemLongClick(final int position) {
        // Deletion runs only after the user confirms the dialog.
        DialogUtils.showConfirmDialog(context, getString(R.string.message_center_delete), new DialogUtils.DialogCallback() {
            @Override
            public void onConfirm() {
                // The position must be stored before deleteLowRemind, which reads the row's id
                // from it.
                deletePosition = position;
                deleteLowRemind();
            }
        });
        // Returning true consumes the long press, so the item click handler does not also fire.
        return true;
    }

    //添加低价提醒
    @OnClick(value = R.id.btn_add_lowremind)
    protected void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (view.getId() == R.id.btn_add_lowremind) {
            EventTracker.onEvent(context, "051402");
            startActivity(new Intent(context, LowRemindEditActivity.class));
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    //查询提醒列表
    public void loadLowReminds() {
        // The loading indicator is hidden again at the top of handleMessage2, whatever the
        // outcome.
        showLoading();
        new Thread(new Runnable() {
            @Override
            public void run() {
                Map<String, Object> invocationData = new ConcurrentHashMap<>();
                invocationData.put("user_id", userId);
                // Calls the qryLowReminds procedure with the zh-CN locale; the listener runs on
                // whatever thread the helper uses and only posts a message.
                WlRequestHelper.request("ACLowRemind", "qryLowReminds", new WLResponseListener() {
                    @Override
                    public void onSuccess(WLResponse wlResponse) {
                        sendWhatWithObject(MSG_QUERY_SUCCESS, wlResponse.getResponseJSON());
                    }

                    @Override
                    public void onFailure(WLFailResponse wlFailResponse) {
                        sendEmptyWhat(MSG_QUERY_FAILURE);
                    }
                }, "zh-CN", invocationData);
            }
        }).start();
    }

    //删除提醒
    public void deleteLowRemind() {
        showLoading();
        // The id is read on the calling thread before the worker starts, so the request does not
        // depend on the list being replaced meanwhile.
        final Object deleteId = lowRemindList.get(deletePosition).get("id");
        new Thread(new Runnable() {
            @Override
            public void run() {
                Map<String, Object> invocationData = new ConcurrentHashMap<>();
                invocationData.put("id", deleteId);
                WlRequestHelper.request("ACLowRemind", "delLowRemind", new WLResponseListener() {
                    @Override
                    public void onSuccess(WLResponse wlResponse) {
                        sendWhatWithObject(MSG_DELETE_SUCCESS, wlResponse.getResponseJSON());
                    }

                    @Override
                    public void onFailure(WLFailResponse wlFailResponse) {
                        sendEmptyWhat(MSG_DELETE_FAILURE);
                    }
                }, "zh-CN", invocationData);
            }
        }).start();
    }

    @Override
    public void handleMessage2(Message msg) {
        hideLoading();
        switch (msg.what) {
            //查询结果接收
            case MSG_QUERY_SUCCESS:
                response = (JSONObject) msg.obj;
                try {
                    // The reply carries a JSON string under "resp"; it is parsed into a map and
                    // re-serialized to reach its fields. For example, resp
                    // {"code":"00000000","msg":"[{...}]"} gives code 00000000, and msg is itself a
                    // JSON array string.
                    response = NBSJSONObjectInstrumentation.init(JsonUtils.toJsonString(JsonUtils.parseMap(response.getString("resp"))));
                    code = response.getString("code");
                    this.msg = response.getString("msg");
                    // Only this exact code counts as success. Any other code, or an exception
                    // while parsing, clears the list and shows the empty hint.
                    if ("00000000".equals(code)) {
                        // msg holds the reminder array, parsed into one map per row.
                        lowRemindList = JsonUtils.parseList(this.msg);
                        adapter.notifyDataSetChanged();
                        updateEmptyState();
                    } else {
                        lowRemindList = null;
                        adapter.notifyDataSetChanged();
                        updateEmptyState();
                    }
                } catch (Exception e) {
                    lowRemindList = null;
                    adapter.notifyDataSetChanged();
                    updateEmptyState();
                    e.printStackTrace();
                }
                break;
            //查询失败
            case MSG_QUERY_FAILURE:
                // On a transport failure the user gets a generic tip and the list is cleared as
                // well.
                DialogUtils.showMessage(context, getString(R.string.common_failed_tip));
                lowRemindList = null;
                adapter.notifyDataSetChanged();
                updateEmptyState();
                break;
            //删除成功
            case MSG_DELETE_SUCCESS:
                response = (JSONObject) msg.obj;
                try {
                    response = NBSJSONObjectInstrumentation.init(JsonUtils.toJsonString(JsonUtils.parseMap(response.getString("resp"))));
                    code = response.getString("code");
                    this.msg = response.getString("msg");
                    if ("00000000".equals(code)) {
                        // The whole list is queried again instead of removing the row, so
                        // positions match the server afterwards; loadLowReminds shows the loading
                        // indicator again.
                        loadLowReminds();
                    } else {
                        // On a rejected delete the server's own message is shown and the list is
                        // left as it was.
                        DialogUtils.showMessage(context, this.msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    DialogUtils.showMessage(context, getString(R.string.common_failed_tip));
                }
                break;
            //删除失败
            case MSG_DELETE_FAILURE:
                DialogUtils.showMessage(context, getString(R.string.common_failed_tip));
                break;
        }
    }

    protected void updateEmptyState() {
        // Null and zero rows are treated alike: an empty reply, such as msg "[]", hides the list
        // and shows the "none" text.
        if (lowRemindList != null && lowRemindList.size() > 0) {
            list.setVisibility(View.VISIBLE);
            tv_none_lowremind.setVisibility(View.GONE);
        } else {
            list.setVisibility(View.GONE);
            tv_none_lowremind.setVisibility(View.VISIBLE);
        }
    }

    //列表实现类
    class LowRemindAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // Reports zero rows while the list is null, so the adapter can be attached before the
            // first query returns.
            if (lowRemindList != null) {
                return lowRemindList.size();
            }
            return 0;
        }

        @Override
        public Object getItem(int position) {
            return getItemMap(position);
        }

        public Map<String, Object> getItemMap(int position) {
            if (lowRemindList != null) {
                return lowRemindList.get(position);
            }
            return null;
        }

        @Override
        public long getItemId(int position) {
            // Row ids are just positions; they are not tied to the reminder's server id.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // The ViewHolder constructor stores itself as the view's tag, which is how the getTag
            // call below finds it on both new and recycled views.
            if (convertView == null) {
                convertView = View.inflate(context, R.layout.listview_lowremind, null);
                new ViewHolder(convertView);
            }
            ViewHolder holder = (ViewHolder) convertView.getTag();
            // Rows are filled only when data exists; otherwise the inflated or recycled view is
            // returned unchanged.
            if (lowRemindList != null && lowRemindList.size() > 0) {
                Map<String, Object> itemData = getItemMap(position);
                //出发城市
                holder.fromView.setText(AirportManager.getInstance(context).getCityName(itemData.get("org_code").toString()));
                //到达城市
                holder.toView.setText(AirportManager.getInstance(context).getCityName(itemData.get("dst_code").toString()));
                //日期段
                holder.dateSpanView.setText(itemData.get("start_date").toString() + getString(R.string.to)
                        + itemData.get("end_date").toString());
                //价格
                holder.priceIntervalView.setText(itemData.get("detail").toString());
            }
            return convertView;
        }

        class ViewHolder {
            TextView fromView;
            TextView toView;
            TextView dateSpanView;
            TextView priceIntervalView;
            ImageView imageView;

            public ViewHolder(View view) {
                fromView = view.findViewById(R.id.tv_lowremind_from);
                toView = view.findViewById(R.id.tv_lowremind_to);
                dateSpanView = view.findViewById(R.id.tv_lowremind_datespan);
                priceIntervalView = view.findViewById(R.id.tv_lowremind_price_interval);
                imageView = view.findViewById(R.id.iv_lowremaind_image);
                view.setTag(this);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // These lifecycle overrides add only performance-tracing calls around the normal super
        // calls.
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode,this.getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();

    }

    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }
}
