/*
 * Shows the detail entries of one message center item in a list, fetched from the ACMsgCenter
 * checkMessage service using the userId, msgId and msgTime extras of the launching Intent.
 * loadMessageDetail sends the request on a worker thread. responseListener stores the parsed list
 * in messages and signals handler, which attaches MessageDetailAdapter on success or shows a toast
 * otherwise. The adapter reads the shared messages field on each call, so the rows show whatever
 * the listener last stored. The destroyed flag makes handler ignore messages once onDestroy has
 * run.
 */
package com.neu.airchina.messagecenter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.neu.airchina.activity.BaseActivity;
import com.neu.airchina.common.JsonUtils;
import com.neu.airchina.common.WlRequestHelper;
import com.neu.airchina.common.StringUtils;
import com.neu.airchina.common.ToastUtil;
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
public class MessageDetailActivity extends BaseActivity {
    private Intent intent;
    private LinearLayout actionBarLeft;//左侧按钮
    private ListView listView;
    private MessageDetailAdapter adapter;
    private Context activityContext;
    private List<Map<String, Object>> messages = new ArrayList<>();
    private boolean destroyed = false;
    private int selectedIndex = -1;//选中要删除的item

    @Override
    protected void initView() {
        intent = getIntent();
        View view = getBaseActionBar().getCustomView();
        actionBarLeft = (LinearLayout) view
                .findViewById(R.id.layout_actionbar_left);
        TextView title = (TextView) view
                .findViewById(R.id.tv_actionbar_title);
        // The title comes from the "title" extra, and getExtras() returns null when the Intent
        // carries no extras, so this activity must be started with them.
        title.setText(intent.getExtras().getString("title"));
        title.setVisibility(View.VISIBLE);
        actionBarLeft.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initListener() {
        // The content view is set here, then the adapter is built and the request started; the
        // adapter is attached to listView only when a load succeeds.
        setContentView(R.layout.layout_activity_message_detail);
        listView = (ListView) findViewById(R.id.lv_mc_flush);
        adapter = new MessageDetailAdapter();
        loadMessageDetail();
        activityContext = this;
    }

    @Override
    protected void initData() {
        actionBarLeft.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                finish();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }



    /**
     * Called back by WlRequestHelper; it only parses and forwards to handler, leaving all view
     * work to handler's thread.
     */
    private WLResponseListener responseListener = new WLResponseListener() {

        @Override
        public void onFailure(WLFailResponse wlFailResponse) {
            // sendEmptyMessage carries no obj, so this path ends in handler's generic
            // tip_error_network text.
            handler.sendEmptyMessage(MSG_NETWORK_ERROR);
        }

        @Override
        public void onSuccess(WLResponse wlResponse) {
            JSONObject json = wlResponse.getResponseJSON();
            // Any statusCode other than 200, including a missing one that optInt reads as 0,
            // counts as a load failure.
            if (json.optInt("statusCode") == 200) {
                JSONObject resp = json.optJSONObject("resp");
                // The resbean field of resp is a JSON string turned into a list of maps; it
                // replaces messages as a whole before the success signal is sent.
                messages = JsonUtils.toList(resp.optString("resbean"));
                handler.sendEmptyMessage(MSG_LOAD_SUCCESS);
            } else {
                handler.sendEmptyMessage(MSG_LOAD_FAILURE);
            }
        }
    };

    private static final int MSG_LOAD_SUCCESS = 100;
    private static final int MSG_LOAD_FAILURE = 101;
    protected static final int MSG_NETWORK_ERROR = 102;
    protected static final int MSG_REMOVE_ITEM = 103;

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Messages that arrive after onDestroy has set destroyed are dropped, so no views or
            // toasts are touched on a finished activity.
            if (!destroyed) {
                hideLoading();
                switch (msg.what) {
                    case MSG_LOAD_SUCCESS:
                        listView.setAdapter(adapter);
                        break;
                    case MSG_LOAD_FAILURE:
                        ToastUtil.show(context, getResources().getString(R.string.tip_error_server_busy));
                        break;
                    case MSG_NETWORK_ERROR:
                        // obj is null for the empty message sent by onFailure, so
                        // StringUtils.isEmpty decides which text appears.
                        String error = (String) msg.obj;
                        if (!StringUtils.isEmpty(error)) {
                            ToastUtil.show(context, error);
                        } else {
                            ToastUtil.show(context, getResources().getString(R.string.tip_error_network));
                        }
                        break;
                    case MSG_REMOVE_ITEM:
                        // Removes the chosen entry and refreshes the list; if no adapter exists
                        // yet, one is created and attached so the shortened list still shows.
                        if (selectedIndex < messages.size()) {
                            messages.remove(selectedIndex);
                            if (adapter != null) {
                                adapter.notifyDataSetChanged();
                            } else {
                                adapter = new MessageDetailAdapter();
                                listView.setAdapter(adapter);
                            }
                        }
                        break;
                    default:
                        break;
                }
            }
        }
    };


    /**
     * All three keys are read from the launching Intent's extras; ConcurrentHashMap rejects null
     * values, so a missing extra makes put throw before the request starts.
     */
    private void loadMessageDetail() {
        showLoading();
        Map<String, Object> params = new ConcurrentHashMap<>();
        params.put("userId", intent.getExtras().get("userId"));
        params.put("msgId", intent.getExtras().get("msgId"));
        params.put("msgTime", intent.getExtras().get("msgTime"));
        // The request runs off the calling thread; its only result path is responseListener, which
        // hands back through handler.
        new Thread(new Runnable() {

            @Override
            public void run() {
                WlRequestHelper.request("ACMsgCenter", "checkMessage",
                        responseListener, "zh_CN", params);
            }
        }).start();
    }



    @Override
    protected void onDestroy() {
        // Set before super.onDestroy so handler ignores any reply still in flight.
        destroyed = true;
        super.onDestroy();
    }

    /**
     * Holds a row's child views and is stored as the row's tag, so recycled rows skip
     * findViewById.
     */
    class MessageItemViewHolder {
        TextView date;
        TextView time;
        TextView title;
        TextView content;
        ImageView flight;
    }

    /**
     * Reads the activity's messages field on every call, so getCount and getView follow whatever
     * list responseListener last stored.
     */
    class MessageDetailAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return messages.size();
        }

        @Override
        public Object getItem(int position) {
            return messages.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Every row reports id 0.
            return 0;
        }

        @Override
        public View getView(final int position, View view, ViewGroup parent) {
            final Map<String, Object> message = messages.get(position);
            /**截取时间的显示格式*/
            String time = message.get("msgTime").toString();
            // This expects msgTime laid out like yyyy-MM-dd HH:mm:ss, where substring(2, 10) gives
            // yy-MM-dd and substring(11, length - 3) gives HH:mm. Despite their names, mTime holds
            // the date part and mDate the clock time.
            String mTime = time.substring(2, 10);
            String mDate = time.substring(11, time.length() - 3);
            /**根据识别的数字消息类型显示汉字类型*/
            String key = message.get("msgTypeId").toString();
            String type = "";
            // Digits are tested from 1 to 5 and the first match wins, so msgTypeId "12" picks
            // msgone; if none match, type stays empty and the title has no prefix.
            if (key.contains("1")) {
                type = getResources().getString(R.string.message_center_msgone);
            } else if (key.contains("2")) {
                type = getResources().getString(R.string.message_center_msgtwo);
            } else if (key.contains("3")) {
                type = getResources().getString(R.string.message_center_msgthree);
            } else if (key.contains("4")) {
                type = getResources().getString(R.string.message_center_msgfour);
            } else if (key.contains("5")) {
                type = getResources().getString(R.string.message_center_msgfive);
            }

            final MessageItemViewHolder holder;
            // A recycled view is reused only if it is a RelativeLayout; otherwise a fresh row is
            // inflated and its holder is stored as the tag.
            if (view == null || !(view instanceof RelativeLayout)) {
                view = View.inflate(activityContext,
                        R.layout.listview_message_detail, null);
                holder = new MessageItemViewHolder();
                holder.time = (TextView) view.findViewById(R.id.tv_md_time);
                holder.date = (TextView) view.findViewById(R.id.tv_md_date);
                holder.title = (TextView) view.findViewById(R.id.tv_md_title);
                holder.content = (TextView) view.findViewById(R.id.tv_md_content);
                holder.flight = (ImageView) view.findViewById(R.id.iv_md);
                view.setTag(holder);
            } else {
                holder = (MessageItemViewHolder) view.getTag();
            }
            // The time view gets mDate, the HH:mm part, and the date view gets mTime, the yy-MM-dd
            // part.
            holder.time.setText(mDate);
            holder.date.setText(mTime);
            holder.title.setText(type + message.get("msgTitle").toString());
            holder.content.setText(message.get("msgContent").toString());
            // Every row gets the same iv_mc_one background whatever its type.
            holder.flight.setBackgroundResource(R.drawable.iv_mc_one);
            return view;
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Reports the key to NBS instrumentation before the default key handling.
        NBSActionInstrumentation.onKeyDownAction(keyCode,getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void initOther() {
        pageName = "航班动态消息详情";
    }

    //-----NBS AUTO TRACE-----//
    public com.networkbench.agent.impl.instrumentation.NBSTraceUnit _nbs_trace;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Each lifecycle override below wraps its super call with NBS instrumentation calls named
        // for that stage.
        com.networkbench.agent.impl.instrumentation.NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    protected void onRestart() {
        com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
        super.onRestart();
        com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onResume() {
        com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        super.onResume();
        com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onStart() {
        com.networkbench.agent.impl.background.NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
        com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
        com.networkbench.agent.impl.background.NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }
    //-----NBS AUTO TRACE-----//
}
