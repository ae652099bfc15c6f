/*
 * Shows the compensation records found by the query in CompensationListActivity.queryParams, and
 * fetches them again each time the screen resumes. onResume starts a background thread that adds
 * the app version to those shared parameters and sends a getEvReceiveActivateInfo request. The
 * response listener stores either the parsed list or the server message, then posts a message code
 * to the main-thread handler. The handler hides the loading indicator and then either binds or
 * refreshes the adapter or shows a toast. The adapter takes each row's label, buttons and
 * background from the record's claimFlag. Its buttons open voucher screens, passing the record and
 * the query's ticket code.
 */
package com.neu.airchina.wallet;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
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
import com.neu.airchina.common.JsonUtils;
import com.neu.airchina.common.Logger;
import com.neu.airchina.common.WlRequestHelper;
import com.neu.airchina.common.ToastUtil;
import com.neu.airchina.common.DeviceUtil;
import com.neu.airchina.travel.LanguageUtil;
import com.zalnolia.talrarix.R;
import com.worklight.wlclient.api.WLFailResponse;
import com.worklight.wlclient.api.WLResponse;
import com.worklight.wlclient.api.WLResponseListener;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 未领取补偿单展示列表
 */

@NBSInstrumented
public class UnclaimedCompensationListActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Records from the last successful response, replaced as a whole on each reload and read by
     * the adapter every time a row is drawn; null until the first success.
     */
    private List<Map<String, Object>> compensationList;
    private ListView listView;
    /**
     * Built on the first successful load; later loads only notify it, because it reads
     * compensationList directly rather than holding its own copy.
     */
    private BaseAdapter adapter;
    /**
     * Server message from the last non-success response code; when it is empty, the handler
     * substitutes the server-busy text.
     */
    private String errorMessage;
    public NBSTraceUnit _nbs_trace;


    /**
     * Sets the action bar title and makes the left action-bar area visible, with its clicks routed
     * to onClick, where it acts as back.
     */
    @Override
    protected void initView() {
        View view = actionBar.getCustomView();
        ((TextView) view.findViewById(R.id.tv_actionbar_title)).setText(R.string.compensation_bill);
        View leftLayout = view.findViewById(R.id.layout_actionbar_left);
        leftLayout.setVisibility(View.VISIBLE);
        leftLayout.setOnClickListener(this);
    }

    /**
     * Inflates the layout and looks up listView; the handler needs listView to be set by the time
     * the first load completes.
     */
    @Override
    protected void initListener() {
        setContentView(R.layout.activity_unclaimed_compensation_list);
        listView = (ListView) findViewById(R.id.lv_compensation_list);

    }

    /**
     * Only the left action-bar area is handled, and it behaves like the back key; the
     * instrumentation enter and exit calls wrap the whole dispatch.
     */
    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.layout_actionbar_left:
                onBackPressed();
                break;
            default:
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }


    @Override
    protected void initData() {

    }

    /**
     * Requesting here instead of once at creation means that returning from a voucher screen
     * reloads the list, so changed row states show up.
     */
    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        super.onResume();
        requestCompensationList();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    /**
     * The request runs on a new thread so it does not block the main thread; results come back
     * through responseListener and then the handler.
     */
    private void requestCompensationList() {
        showLoading();
        new Thread(new Runnable() {
            @Override
            public void run() {
                // params is the same map object as CompensationListActivity.queryParams, so the
                // put below also leaves appVersion in that shared map for every later reader.
                HashMap<String, Object> params = CompensationListActivity.queryParams;
                params.put("appVersion", DeviceUtil.getVersionName(UnclaimedCompensationListActivity.this));
                WlRequestHelper.request("ACActivity", "getEvReceiveActivateInfo", responseListener,
                        LanguageUtil.getLanguage(), params);
            }
        }).start();
    }

    /**
     * Message codes for the handler: success, server-side failure, and network failure.
     */
    private final int MSG_LOAD_OK = 0;//服务器成功
    private final int MSG_SHOW_ERROR = 1;//服务器失败
    private final int MSG_NETWORK_ERROR = 2;//网络失败

    /**
     * Created as a field while the activity is constructed, so it handles messages on the main
     * thread; every message first hides the loading indicator started by requestCompensationList.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            hideLoading();
            switch (msg.what) {
                case MSG_LOAD_OK://服务器正常返回
                    // The first success creates and sets the adapter; later successes only notify
                    // it, and it then reads the newly assigned compensationList.
                    if (adapter == null) {
                        adapter = new CompensationAdapter();
                        listView.setAdapter(adapter);
                    } else {
                        adapter.notifyDataSetChanged();
                    }
                    break;
                case MSG_SHOW_ERROR:
                    // The fallback is also stored in errorMessage, so it stays there until a later
                    // error response overwrites it.
                    if (TextUtils.isEmpty(errorMessage)) {
                        errorMessage = getString(R.string.tip_error_server_busy);
                    }
                    ToastUtil.show(UnclaimedCompensationListActivity.this, errorMessage);
                    break;
                case MSG_NETWORK_ERROR:
                    ToastUtil.show(UnclaimedCompensationListActivity.this, getString(R.string.tip_error_network));
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Callbacks touch no views; they only store results in fields and post a message so that the
     * UI work happens on the main thread.
     */
    private WLResponseListener responseListener = new WLResponseListener() {
        @Override
        public void onSuccess(WLResponse response) {
            Logger.log("查询成功" + response.getResponseText());
            JSONObject jsonObjectAll = response.getResponseJSON();
            //区分返回json

            JSONObject jsonObject = jsonObjectAll.optJSONObject("resp");
            // When there is no resp object, errorMessage is left as it was, so the toast shows the
            // last stored message or the server-busy fallback.
            if (jsonObject != null) {
                //判断返回码是否成功
                if ("00000000".equals(jsonObject.optString("code"))) {
                    //获取出list集合
                    compensationList = JsonUtils.parseMapList(jsonObject.optString("compensationList"));
                    // 0 is the value of MSG_LOAD_OK; compensationList is assigned before the
                    // message is posted, so the handler sees the new list.
                    handler.sendEmptyMessage(0);
                } else {
                    errorMessage = jsonObject.optString("msg");
                    handler.sendEmptyMessage(MSG_SHOW_ERROR);
                }
            } else {
                handler.sendEmptyMessage(MSG_SHOW_ERROR);
            }
        }

        @Override
        public void onFailure(WLFailResponse wlFailResponse) {
            // Any transport-level failure is reported with the generic network-error text; the
            // failure's own text is only logged.
            Logger.log(wlFailResponse.getResponseText());//网络异常
            handler.sendEmptyMessage(MSG_NETWORK_ERROR);
        }
    };


    //适配器
    private class CompensationAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // Called only once the adapter exists, which happens after a successful parse has
            // assigned compensationList.
            return compensationList.size();
        }

        @Override
        public Object getItem(int position) {
            return compensationList.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Rows have no stable id, so the list position is used.
            return position;
        }

        /**
         * Reuses recycled rows through the holder kept in the view's tag. Any exception while
         * filling a row, for example toString on a record with no compensationCode, is printed,
         * and the row is returned as far as it was filled.
         */
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            View view = null;
            CompensationViewHolder holder = null;
            try {
                // A recycled view already has its holder in its tag, so no lookups are repeated; a
                // new view is inflated and gets a fresh holder.
                if (convertView != null) {
                    view = convertView;
                    holder = (CompensationViewHolder) convertView.getTag();
                } else {
                    view = View.inflate(UnclaimedCompensationListActivity.this, R.layout.item_lv_compensation_list, null);
                    holder = new CompensationViewHolder();
                    holder.compensationNumView = (TextView) view.findViewById(R.id.tv_compensation_num);
                    holder.numView = (TextView) view.findViewById(R.id.tv_num);
                    holder.receivedView = (TextView) view.findViewById(R.id.tv_received);
                    holder.receiveButton = (TextView) view.findViewById(R.id.btn_receive);
                    holder.rootLayout = (LinearLayout) view.findViewById(R.id.ll_root);
                    holder.updateButton = (TextView) view.findViewById(R.id.btn_update);
                    holder.evParentLayout = (LinearLayout) view.findViewById(R.id.ll_ev_parent);
                    view.setTag(holder);
                }
                Map<String, Object> map = compensationList.get(position);
                Object claimFlag = map.get("claimFlag");
                holder.compensationNumView.setText(map.get("compensationCode").toString());

                // Serial numbers are one-based, zero-padded to two digits and followed by eight
                // spaces: position 0 gives "01", position 8 gives "09", position 9 gives "10".
                holder.numView.setText(position + 1 < 10 ? "0" + (position + 1) + "        " : "" + (position + 1) + "        ");
                // claimFlag is matched with String.equals, so only string values can match a
                // branch; a null or non-string value falls through to the final else.
                if ("1".equals(claimFlag)) {
                    holder.receivedView.setVisibility(View.GONE);
                    holder.receiveButton.setVisibility(View.VISIBLE);
                    holder.evParentLayout.setVisibility(View.GONE);
                    holder.rootLayout.setBackgroundResource(R.drawable.bg_item_lv_compensation_list_white);
                    // The listener is set again on every bind because rows are recycled; the
                    // captured final position picks this row's record when the button is clicked.
                    holder.receiveButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            NBSActionInstrumentation.onClickEventEnter(view, this);
                            Intent intent = new Intent(UnclaimedCompensationListActivity.this, CompensationVoucherActivity.class);
                            // The record map is passed as a Serializable extra, so the map that
                            // the parser returns must be Serializable.
                            intent.putExtra("compensationMap", ((Serializable) compensationList.get(position)));
                            // The check number sent on is the ticketCode from the shared query
                            // parameters, not a field of the record.
                            intent.putExtra("checkNo", CompensationListActivity.queryParams.get("ticketCode").toString());
                            // accountId and talrarixWalletFlag are forwarded unchanged from the
                            // intent that opened this screen.
                            intent.putExtra("accountId", getIntent().getStringExtra("accountId"));
                            intent.putExtra("talrarixWalletFlag", getIntent().getStringExtra("talrarixWalletFlag"));
                            startActivity(intent);
                            NBSActionInstrumentation.onClickEventExit();
                        }
                    });
                } else if ("0".equals(claimFlag)) {
                    // This branch shows the received label, hides both buttons and uses the dark
                    // background.
                    holder.receivedView.setVisibility(View.VISIBLE);
                    holder.receivedView.setText(getResources().getString(R.string.received));
                    holder.receiveButton.setVisibility(View.GONE);
                    holder.evParentLayout.setVisibility(View.GONE);
                    holder.rootLayout.setBackgroundResource(R.drawable.bg_item_lv_compensation_list_black);
                } else if ("2".equals(claimFlag)) {
                    holder.receivedView.setVisibility(View.GONE);
                    holder.receiveButton.setVisibility(View.GONE);
                    // Only this branch shows the layout that holds the update button; the other
                    // state views are hidden.
                    holder.evParentLayout.setVisibility(View.VISIBLE);
                    holder.rootLayout.setBackgroundResource(R.drawable.bg_item_lv_compensation_list_white);
                    holder.updateButton.setText(getString(R.string.card_update));
                    holder.updateButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            NBSActionInstrumentation.onClickEventEnter(view, this);
                            Intent intent = new Intent(UnclaimedCompensationListActivity.this, VoucherDetailsActivity.class);
                            Map<String, Object> map = compensationList.get(position);
                            // Writes compensationStatus, copied from approvalStatus, into the
                            // record held in compensationList before sending it, so the stored
                            // record keeps the added key.
                            map.put("compensationStatus", "" + map.get("approvalStatus").toString());
                            intent.putExtra("data", ((Serializable) compensationList.get(position)));
                            intent.putExtra("checkNo", CompensationListActivity.queryParams.get("ticketCode").toString());
                            startActivity(intent);
                            NBSActionInstrumentation.onClickEventExit();
                        }
                    });
                } else if ("3".equals(claimFlag)) {
                    holder.receivedView.setVisibility(View.VISIBLE);
                    // The same dark, label-only layout as the received branch, but with the
                    // dealing text.
                    holder.receivedView.setText(getResources().getString(R.string.dealing));
                    holder.receiveButton.setVisibility(View.GONE);
                    holder.evParentLayout.setVisibility(View.GONE);
                    holder.rootLayout.setBackgroundResource(R.drawable.bg_item_lv_compensation_list_black);
                } else if ("4".equals(claimFlag)) {
                    holder.receivedView.setVisibility(View.VISIBLE);
                    // A label-only row showing the finished text.
                    holder.receivedView.setText(getResources().getString(R.string.string_ev_flag_finish));
                    holder.receiveButton.setVisibility(View.GONE);
                    holder.evParentLayout.setVisibility(View.GONE);
                    holder.rootLayout.setBackgroundResource(R.drawable.bg_item_lv_compensation_list_black);
                } else if ("5".equals(claimFlag)) {
                    holder.receivedView.setVisibility(View.VISIBLE);
                    // A label-only row showing the frozen text.
                    holder.receivedView.setText(getResources().getString(R.string.string_frozen));
                    holder.receiveButton.setVisibility(View.GONE);
                    holder.evParentLayout.setVisibility(View.GONE);
                    holder.rootLayout.setBackgroundResource(R.drawable.bg_item_lv_compensation_list_black);
                } else {
                    // Any other flag value shows no label, no buttons and no update layout, only
                    // the serial number and the compensation code.
                    holder.receivedView.setVisibility(View.GONE);
                    holder.receiveButton.setVisibility(View.GONE);
                    holder.evParentLayout.setVisibility(View.GONE);
                    holder.rootLayout.setBackgroundResource(R.drawable.bg_item_lv_compensation_list_black);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return view;
        }
    }

    //适配器ViewHolder
    private class CompensationViewHolder {
        /**
         * Views are looked up once per inflated row and kept in the row's tag.
         */
        TextView compensationNumView;
        TextView numView;
        TextView receivedView;
        TextView receiveButton;
        LinearLayout rootLayout;
        TextView updateButton;
        LinearLayout evParentLayout;
    }


    @Override
    protected void initOther() {
        // Sets the pageName field inherited from BaseActivity.
        pageName="补偿单";
    }

    /**
     * The instrumentation calls start tracing before super.onCreate and mark the end of creation
     * after it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();

    }

    /**
     * Records the key press with the instrumentation before the normal key handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, this.getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart(){
        NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    /**
     * Each lifecycle override here reports the event to the instrumentation around the superclass
     * call.
     */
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
