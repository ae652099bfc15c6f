/*
 * Shows the signed-in member's card transfer relationships, fetched from the remote
 * "queryTransferred" procedure of "ACActivity". initListener binds an adapter to relationshipList
 * and calls loadChildList, which sends the member and user ids from a worker thread. The response
 * callbacks post messages to handler, which hides the loading indicator and then either pushes the
 * parsed list into the adapter or shows an error dialog that closes the screen. relationshipList
 * is replaced in the callback before MSG_REFRESH_LIST is posted, and the handler reads it there;
 * each row map is read by key in RelationshipAdapter.bindView.
 */
package com.neu.airchina.membercenter.child_card;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.neu.airchina.activity.BaseActivity;
import com.neu.airchina.adapter.BaseListAdapter;
import com.neu.airchina.common.JsonUtils;
import com.neu.airchina.common.StringUtil;
import com.neu.airchina.common.WlRequestHelper;
import com.neu.airchina.common.StringUtils;
import com.neu.airchina.common.UserManager;
import com.neu.airchina.common.AppConstants;
import com.neu.airchina.common.DialogUtils;
import com.neu.talrarix.model.UserInfo;
import com.zalnolia.talrarix.R;
import com.worklight.wlclient.api.WLFailResponse;
import com.worklight.wlclient.api.WLResponse;
import com.worklight.wlclient.api.WLResponseListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

/**
 * 儿童卡转赠关系查询
 *
 */
@NBSInstrumented
public class ChildCardTransferRelationshipQryActivity extends BaseActivity {
    /**
     * The adapter receives this list at construction, but a successful load replaces the field
     * with a new list, so new rows reach the adapter only through setData in handler.
     */
    private List<Map<String, Object>> relationshipList = new ArrayList<>();
    private RelationshipAdapter adapter;

    /**
     * MSG_SHOW_ERROR may carry an error text in msg.obj. MSG_REFRESH_LIST carries nothing and
     * reads relationshipList.
     */
    private static final int MSG_SHOW_ERROR    = 1;
    private static final int MSG_REFRESH_LIST  = 2;

    @Override
    protected void initView() {
        // The title and back button live in the action bar's custom view, not in the content
        // layout.
        View headerView = actionBar.getCustomView();
        TextView tvTitle = headerView.findViewById(R.id.tv_actionbar_title);
        tvTitle.setText(getString(R.string.child_card_transfer_relationship_qry));
        LinearLayout llActionBarLeft = headerView.findViewById(R.id.layout_actionbar_left);
        llActionBarLeft.setVisibility(View.VISIBLE);
        llActionBarLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);
                onBackPressed();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @Override
    protected void initListener() {
        // The adapter must exist before loadChildList runs, because handler calls adapter.setData
        // when MSG_REFRESH_LIST arrives.
        setContentView(R.layout.layout_only_listview);
        ListView listView = findViewById(R.id.lv_only_listview);
        adapter = new RelationshipAdapter(context, relationshipList,
                R.layout.item_qry_child_relationship);
        listView.setAdapter(adapter);
        // The request starts as soon as the list is bound. There is no retry path, since every
        // error dialog finishes the screen.
        loadChildList();
    }

    @Override
    protected void initData() {
    }

    /* 加载亲子卡信息 */
    private void loadChildList() {
        UserInfo userInfo = UserManager.getInstance().getUserInfo(); // 获取个人信息
        // Without a signed-in user no request is sent and no loading indicator is shown, so the
        // list stays empty.
        if (userInfo == null) {
            return;
        }
        showLoading();
        // ConcurrentHashMap rejects null values, so a null member id or user id makes put throw a
        // NullPointerException here.
        Map<String, Object> params = new ConcurrentHashMap<>();
        params.put("memberId", userInfo.getmId());
        params.put("userId",   userInfo.getUserId());
        // The request is issued from a new thread, and results reach the views only through
        // handler messages.
        new Thread(new Runnable() {
            @Override
            public void run() {
                WlRequestHelper.request("ACActivity", "queryTransferred", new WLResponseListener() {
                    @Override
                    public void onSuccess(WLResponse wlResponse) {
                        JSONObject resultJson = wlResponse.getResponseJSON();
                        // Success has two levels: statusCode 200 for the call itself, then
                        // resp.code equal to AppConstants.SUCCESS_CODE for the business result.
                        int statusCode = resultJson.optInt("statusCode");
                        if (statusCode == 200) {
                            JSONObject resp = resultJson.optJSONObject("resp");
                            String code = resp.optString("code");
                            if (AppConstants.SUCCESS_CODE.equals(code)) {
                                // evtaLorList arrives as a JSON string and is parsed into one map
                                // per row. bindView reads keys such as evtaLorNum, fwdLastName_CN
                                // and fwdRelStatus from each map.
                                relationshipList = JsonUtils.parseList(resp.optString("evtaLorList"));
                                handler.sendEmptyMessage(MSG_REFRESH_LIST);
                            } else {
                                // 报错
                                handler.obtainMessage(MSG_SHOW_ERROR, resp.optString("msg")).sendToTarget();
                            }
                        } else {
                            // No obj is attached here, so handler shows the server-busy text.
                            handler.sendEmptyMessage(MSG_SHOW_ERROR);
                        }
                    }

                    @Override
                    public void onFailure(WLFailResponse wlFailResponse) {
                        // On a transport failure the network error text is shown instead of the
                        // server-busy text.
                        handler.obtainMessage(MSG_SHOW_ERROR,
                                getResources().getString(R.string.tip_error_network)).sendToTarget();
                    }
                }, "zh_CN", params);
            }
        }).start();
    }

    /**
     * Every message hides the loading indicator first, so both the success path and the error
     * paths end the indicator shown in loadChildList.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            hideLoading();
            switch (msg.what) {
                case MSG_SHOW_ERROR: // 显示错误
                    String errMsg = (String) msg.obj;
                    if (StringUtils.isEmpty(errMsg)) {
                        errMsg = getResources().getString(R.string.tip_error_server_busy);
                    }
                    // Confirming the dialog finishes the activity, so any error ends this screen.
                    DialogUtils.showDialog(context, errMsg, new DialogUtils.DialogCallback() {
                        @Override
                        public void onConfirm() {
                            finish();
                        }
                    });
                    break;
                case MSG_REFRESH_LIST:
                    // If parsing produced null, the adapter keeps the rows it already had.
                    if (null != relationshipList) {
                        adapter.setData(relationshipList);
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /* 转赠关系 */
    private class RelationshipAdapter extends BaseListAdapter<Map<String, Object>> {
        /**
         * RelationshipAdapter is an inner class, so bindView can reach the activity's
         * getResources. The list and the row layout are handed to BaseListAdapter.
         */
        public RelationshipAdapter(Context context, List<Map<String, Object>> list, int layoutId) {
            super(context, list, layoutId);
        }

        @Override
        public void bindView(ViewHolder holder, Map<String, Object> map) {
            // The Chinese name is the last name followed by the first name, with no separator: "A"
            // and "B" give "AB". If both are missing or empty, "--" is shown. The English name
            // line below has no such fallback.
            String cnName = StringUtil.safeString(map.get("fwdLastName_CN")) + StringUtil.safeString(map.get("fwdFirstName_CN"));
            if (StringUtils.isEmpty(cnName)) {
                cnName = "--";
            }
            ((TextView)holder.getView(R.id.tv_child_card_no)).setText(StringUtil.safeString(map.get("evtaLorNum")));
            ((TextView)holder.getView(R.id.tv_cn_name)).setText(cnName);
            ((TextView)holder.getView(R.id.tv_en_name)).setText(StringUtil.safeString(map.get("fwdLastName")) + StringUtil.safeString(map.get("fwdFirstName")));
            // Only the exact status "Apply" shows the open-give text. Any other value, including a
            // missing one, shows the close text.
            String string_open_give = "Apply".equals(StringUtil.safeString(map.get("fwdRelStatus"))) ? getResources().getString(R.string.string_open_give) : getResources().getString(R.string.string_close);
            ((TextView)holder.getView(R.id.tv_give_status)).setText(string_open_give);
    }
    }

    @Override
    protected void initOther() {
        // Sets the page name and tracking code that BaseActivity uses.
        pageName = "儿童卡转赠关系查询";
        tcPageName = "041006";
    }
    /**
     * The lifecycle overrides below wrap their super calls with this agent's begin and end hooks.
     */
    public NBSTraceUnit _nbs_trace;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate, so all of the base class's create work falls
        // inside the traced span.
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The key is reported, then passed on to the base class unchanged.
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
        // Stop is reported before super.onStop. Unlike the other overrides, no end hook follows.
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }
}
