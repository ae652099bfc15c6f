/*
 * Lists trip messages for one ticket and route in a pull-to-refresh list, ten per page. The ticket
 * number and airport codes come from the launching intent. loadMessages sends them with the user
 * id and the current pageId to the queryMessageList request on a pool thread. The response
 * listener turns the outcome into a what code (1 data, 2 server error, 4 failure). handleMessage2
 * ends any busy state, shows errors in a dialog or appends the page and advances pageId. A pull
 * refresh resets pageId to 1 and clears the list before reloading.
 */
package com.neu.airchina.travel;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.neu.airchina.activity.BaseButterknifeActivity;
import com.neu.airchina.common.DialogUtils;
import com.neu.airchina.common.JsonUtils;
import com.neu.airchina.common.MessageHandler;
import com.neu.airchina.common.StringUtil;
import com.neu.airchina.common.StringUtils;
import com.neu.airchina.common.ThreadPool;
import com.neu.airchina.common.UserManager;
import com.neu.airchina.common.WlRequestHelper;
import com.neu.talrarix.model.UserInfo;
import com.zalnolia.talrarix.common.widget.easyrefreshlayout.EasyRefreshLayout;
import com.zalnolia.talrarix.common.widget.easyrefreshlayout.LoadModel;
import com.zalnolia.talrarix.R;
import com.worklight.wlclient.api.WLFailResponse;
import com.worklight.wlclient.api.WLResponse;
import com.worklight.wlclient.api.WLResponseListener;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

@NBSInstrumented
public class TravelMessageActivity extends BaseButterknifeActivity implements MessageHandler {
    /**
     * Binds each message map into one row: MSGTIME into the time view and MSGCONTENT into the
     * content view.
     */
    class MessageAdapter extends BaseQuickAdapter<Map<String, Object>, BaseViewHolder> {

        public MessageAdapter(int layoutResId, @Nullable List<Map<String, Object>> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, Map<String, Object> item) {
            bindItem(helper, item);
        }

        protected void bindItem(BaseViewHolder holder, Map<String, Object> mapItem) {
            holder.setText(R.id.tv_travel_time, StringUtil.safeString(mapItem.get("MSGTIME")))
                    .setText(R.id.tv_travel_content, StringUtil.safeString(mapItem.get("MSGCONTENT")));
        }
    }

    @BindView(R.id.easylayout)
    public EasyRefreshLayout easylayout;
    @BindView(R.id.recycler_view_travel_message)
    public RecyclerView recycler_view_travel_message;
    private MessageAdapter messageAdapter;
    /**
     * Next page to request, starting at 1; advanced only after a non-empty page is appended, and
     * reset to 1 by a pull refresh.
     */
    private int pageId = 1;
    /**
     * Launching intent, kept so each loadMessages call can read the ticket and airport extras.
     */
    private Intent intent;

    @Override
    protected void initViews() {
        intent = getIntent();

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycler_view_travel_message.setLayoutManager(linearLayoutManager);
        // Starts with no data, so the empty view set below shows until the first page arrives.
        messageAdapter = new MessageAdapter(R.layout.item_travel_message, null);
        recycler_view_travel_message.setAdapter(messageAdapter);
        messageAdapter.bindToRecyclerView(recycler_view_travel_message);
        View emptyView = getLayoutInflater().inflate(R.layout.empty_view_text, null);
        ((TextView) emptyView.findViewById(R.id.tv_empty_view)).setText(R.string.travel_message_new);
        messageAdapter.setEmptyView(emptyView);
        easylayout.addRefreshListener(new EasyRefreshLayout.RefreshListener() {
            @Override
            public void onEmptyHook() {
                // Requests with the current pageId, which is the page after the last one appended.
                loadMessages();
            }

            @Override
            public void onPullRefresh() {
                // Order matters: re-enable load-more, reset the page and clear the rows before
                // loading, so page 1 replaces the old list instead of extending it.
                easylayout.setLoadMoreModel(LoadModel.COMMON_MODEL);
                pageId = 1;
                messageAdapter.setNewData(null);
                loadMessages();
            }
        });

        loadMessages();
    }

    private void loadMessages() {
        Map<String, String> paramsMap = new ConcurrentHashMap<>();
        UserInfo userInfo = UserManager.getInstance().getUserInfo();
        // With no logged-in user the request still goes out, with an empty userId.
        paramsMap.put("userId", userInfo == null ? "" : userInfo.getUserId());
        paramsMap.put("departureAirport", StringUtil.safeString(intent.getStringExtra("departureAirport")));
        paramsMap.put("arrivalAirport", StringUtil.safeString(intent.getStringExtra("arrivalAirport")));
        paramsMap.put("ticketNumber", StringUtil.safeString(intent.getStringExtra("ticketNumber")));
        paramsMap.put("pageId", pageId + "");
        // Page size; handleMessage2 treats fewer than 10 returned rows as the last page.
        paramsMap.put("pageNumber", "10");
        // Loading is shown here and hidden at the start of handleMessage2, whatever the outcome.
        showLoading();
        ThreadPool.getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                WlRequestHelper.request("ACTrip", "queryMessageList", new WLResponseListener() {
                    @Override
                    public void onSuccess(WLResponse wlResponse) {
                        JSONObject jsRootSuccess = wlResponse.getResponseJSON();
                        // Only statusCode 200 with resp code "00000000" passes msgList on as a raw
                        // JSON string (what 1); another code forwards the server's msg as what 2,
                        // and a non-200 status sends what 2 with no text.
                        if (jsRootSuccess.optInt("statusCode") == 200) {
                            JSONObject jsResp = jsRootSuccess.optJSONObject("resp");
                            if ("00000000".equals(jsResp.optString("code"))) {
                                sendWhatWithObject(1, jsResp.optString("msgList"));
                            } else {
                                sendWhatWithObject(2, jsResp.optString("msg"));
                            }
                        } else {
                            sendEmptyWhat(2);
                        }
                    }

                    @Override
                    public void onFailure(WLFailResponse wlFailResponse) {
                        // Transport failure maps to what 4, which shows the generic failure text.
                        sendEmptyWhat(4);
                    }
                }, "zh_CN", paramsMap);
            }
        });
    }

    @Override
    public void handleMessage2(Message msg) {
        // Every outcome first ends loading, load-more and refresh, so the layout does not stay in
        // its busy state after an error.
        hideLoading();
        if (easylayout.isLoadingMore()) {
            easylayout.loadMoreComplete(null);
        }
        if (easylayout.isRefreshing()) {
            easylayout.refreshComplete();
        }
        switch (msg.what) {
            case 4://失败
                DialogUtils.showMessage(this, getString(R.string.common_failed_tip));
                break;
            case 2://失败
                String errorMessage = (String) msg.obj;
                // An empty server message falls back to the generic failure text.
                if (StringUtils.isEmpty(errorMessage)) {
                    errorMessage = getString(R.string.common_failed_tip);
                }
                DialogUtils.showMessage(context, errorMessage);
                break;
            case 1:
                List<Map<String, Object>> messageList = JsonUtils.toMapList((String) msg.obj);
                // A null or empty page turns load-more off without changing pageId or the rows
                // already shown.
                if (messageList == null || messageList.size() == 0) {
                    easylayout.setLoadMoreModel(LoadModel.NONE);
                    return;
                } else {
                    pageId += 1;
                    messageAdapter.addData(messageList);
                    // Example: requesting page 2 and getting 10 rows sets pageId to 3 and keeps
                    // load-more on; getting 4 rows also sets pageId to 3 but turns load-more off.
                    if (messageList.size() < 10) {
                        easylayout.setLoadMoreModel(LoadModel.NONE);
                    } else {
                        easylayout.setLoadMoreModel(LoadModel.COMMON_MODEL);
                    }
                }
                break;
        }
    }

    @Override
    protected void initData() {
        pageName = "消息中心-行程信息页面";
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.layout_activity_travel_message;
    }

    @Override
    protected int getTitleResId() {
        return -1;
    }
    public NBSTraceUnit _nbs_trace;
    /**
     * This and the lifecycle overrides below wrap the super calls with instrumentation hooks
     * before and after.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(this.getClass().getName());

        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode,this.getClass().getName());
        return super.onKeyDown(keyCode,event);
    }
    @Override
    protected void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        super.onResume();

        NBSAppInstrumentation.activityResumeEndIns();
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
