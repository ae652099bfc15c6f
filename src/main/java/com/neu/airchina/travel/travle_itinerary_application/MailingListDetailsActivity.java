/*
 * Shows the mailing progress of an itinerary receipt for the ticket passed in the "ticketImage"
 * extra, along with the passengers included in that mailing. initListener sets the layout,
 * attaches the adapter, and starts a status query on a worker thread. On success, responseListener
 * stores the mailing number and status in fields, then sends the parsed passenger list to handler.
 * handler assigns the list, refreshes the adapter and calls updateStatusView, which reveals
 * progress steps up to the current status. At the last step, the mailing number is shown and can
 * be copied to the clipboard.
 */
package com.neu.airchina.travel.travle_itinerary_application;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.neu.airchina.activity.BaseActivity;
import com.neu.airchina.common.AppConstants;
import com.neu.airchina.common.JsonUtils;
import com.neu.airchina.common.Logger;
import com.neu.airchina.common.StringUtil;
import com.neu.airchina.common.StringUtils;
import com.neu.airchina.common.ToastUtil;
import com.neu.airchina.common.UserManager;
import com.neu.airchina.common.WlRequestHelper;
import com.neu.airchina.travel.TravelUtils;
import com.neu.airchina.ui.customlistview.NoScrollListView;
import com.zalnolia.talrarix.R;
import com.worklight.wlclient.api.WLFailResponse;
import com.worklight.wlclient.api.WLResponse;
import com.worklight.wlclient.api.WLResponseListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 邮寄的行程单印张详情页面
 */
@NBSInstrumented
public class MailingListDetailsActivity extends BaseActivity implements View.OnClickListener {

    /**
     * 错误信息代码
     */
    private final int errorCode = 1;

    /**
     * 刷新状态代码
     */
    private final int refreshCode = 2;

    /**
     * 印张对应的邮寄信息
     */
    private List<Map<String, Object>> itineraryList;

    /**
     * 邮寄单号
     */
    private String itineraryNumber;

    /**
     * 行程单印张的邮寄状态
     */
    private String itineraryStatus;

    /**
     * 消息处理
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        // Bound to the looper of the thread that builds the activity, so list and view updates
        // from the network callback happen on that thread.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Dismisses the indicator shown by loadItineraryStatus before either outcome is
            // handled.
            hideLoading();
            switch (msg.what) {
                case errorCode:
                    // Errors are shown as toasts, and a null or empty server message falls back to
                    // the server-busy text.
                    if (msg.obj == null || TextUtils.isEmpty(msg.obj.toString())) {
                        ToastUtil.show(context, getString(R.string.tip_error_server_busy));
                    } else {
                        ToastUtil.show(context, msg.obj.toString());
                    }
                    break;
                case refreshCode:
                    // The list parsed in onSuccess arrives with the message and is assigned here,
                    // just before the adapter is notified.
                    itineraryList = (List<Map<String, Object>>) msg.obj;
                    adapter.notifyDataSetChanged();
                    // Relies on itineraryStatus having been stored in onSuccess before this
                    // message was sent.
                    updateStatusView(itineraryStatus);
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * 请求结果监听
     */
    private WLResponseListener responseListener = new WLResponseListener() {
        @Override
        public void onSuccess(WLResponse wlResponse) {
            // Expects {"resp":{"code":...,"msg":{...}}}. On success, "msg" is a JSON object
            // holding itineraryNumber, itineraryStatus and itineraryList, where the list is itself
            // a JSON string parsed into maps.
            Logger.log("行程单邮寄申请：" + wlResponse.getResponseText());
            try {
                JSONObject respObj = wlResponse.getResponseJSON().getJSONObject("resp");
                if (AppConstants.RESP_CODE_SUCCESS.equals(respObj.getString("code"))) {
                    // Number and status are assigned and the list is parsed before refreshCode is
                    // sent with the list, so the handler sees the whole response. A missing key
                    // throws JSONException after any earlier assignments, and the refresh is skipped.
                    JSONObject msgObj = respObj.getJSONObject("msg");
                    itineraryNumber = msgObj.getString("itineraryNumber");
                    itineraryStatus = msgObj.getString("itineraryStatus");
                    handler.obtainMessage(refreshCode, JsonUtils.parseList(msgObj.getString("itineraryList"))).sendToTarget();
                } else {
                    // On a non-success code, "msg" is read as text for the error toast.
                    handler.obtainMessage(errorCode, respObj.getString("msg")).sendToTarget();
                }
            } catch (JSONException e) {
                e.printStackTrace();
                handler.obtainMessage(errorCode, getString(R.string.tip_error_server_busy)).sendToTarget();
            }
        }

        @Override
        public void onFailure(WLFailResponse wlFailResponse) {
            // Transport failures show the network error text and are not logged here.
            handler.obtainMessage(errorCode, getString(R.string.tip_error_network)).sendToTarget();
        }
    };

    @Override
    protected void initView() {
        View actionbarView = actionBar.getCustomView();
        LinearLayout layout_left = (LinearLayout) actionbarView.findViewById(R.id.layout_actionbar_left);
        TextView tv_title = (TextView) actionbarView.findViewById(R.id.tv_actionbar_title);
        tv_title.setText(getString(R.string.application_mailing_reciept));
        layout_left.setVisibility(View.VISIBLE);
        // The back area simply closes the page, and no result is set.
        layout_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                finish();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListener() {
        // The layout must be set before the list lookup and adapter binding. The query starts only
        // after the adapter is attached, so the refresh it triggers reaches the list.
        setContentView(R.layout.activity_mailing_list_details);
        NoScrollListView noScrollListView = (NoScrollListView) findViewById(R.id.lv_passenger);
        noScrollListView.setAdapter(adapter);
        loadItineraryStatus();
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        switch (v.getId()) {
            // tv_copy gets this listener only when the status is "3", so a copy is possible only
            // once the mailing number has been shown.
            case R.id.tv_copy:
                ClipboardManager clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // Copies the last stored mailing number as plain text.
                clipboardManager.setPrimaryClip(ClipData.newPlainText("Label", itineraryNumber));
                break;
            default:
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * 根据邮寄状态更新状态视图
     */
    private void updateStatusView(String status) {
        // Views are looked up on each call. Each branch only sets views to VISIBLE and never hides
        // one, so the steps add up. Status "2" shows steps 1 and 2 and the line between them, with
        // step 2's circle red. A status other than "1", "2" or "3" changes nothing.
        ImageView imgStatus1 = (ImageView) findViewById(R.id.imageView1);
        ImageView imgStatus2 = (ImageView) findViewById(R.id.imageView2);
        ImageView imgStatus3 = (ImageView) findViewById(R.id.imageView3);
        View lineOne = findViewById(R.id.v_line1);
        View lineTwo = findViewById(R.id.v_line2);
        View txtStatus1 = findViewById(R.id.tv_label1);
        View txtStatus2 = findViewById(R.id.tv_label2);
        View txtStatus3 = findViewById(R.id.tv_label3);
        View txtStatusDescTwo = findViewById(R.id.tv_desc1);
        View txtStatusDescThree = findViewById(R.id.tv_desc2);
        TextView txtStatusDescFour = (TextView) findViewById(R.id.tv_desc3);
        View txtCopy = findViewById(R.id.tv_copy);

        switch (status) {
            // First step only: its circle is marked red as the current stage.
            case "1":
                imgStatus1.setVisibility(View.VISIBLE);
                imgStatus1.setImageResource(R.drawable.ic_circle_red);
                txtStatus1.setVisibility(View.VISIBLE);
                txtStatusDescTwo.setVisibility(View.VISIBLE);
                break;
            case "2":
                // Steps 1 and 2 with the first connecting line, and step 2 marked red as current.
                lineOne.setVisibility(View.VISIBLE);
                imgStatus1.setVisibility(View.VISIBLE);
                imgStatus2.setVisibility(View.VISIBLE);
                imgStatus2.setImageResource(R.drawable.ic_circle_red);
                txtStatus1.setVisibility(View.VISIBLE);
                txtStatusDescTwo.setVisibility(View.VISIBLE);
                txtStatus2.setVisibility(View.VISIBLE);
                txtStatusDescThree.setVisibility(View.VISIBLE);
                break;
            case "3":
                // All three steps and both lines, with step 3 red; the mailing number line and
                // copy action are added as well.
                lineOne.setVisibility(View.VISIBLE);
                lineTwo.setVisibility(View.VISIBLE);
                imgStatus1.setVisibility(View.VISIBLE);
                imgStatus2.setVisibility(View.VISIBLE);
                imgStatus3.setVisibility(View.VISIBLE);
                imgStatus3.setImageResource(R.drawable.ic_circle_red);
                txtStatus1.setVisibility(View.VISIBLE);
                txtStatusDescTwo.setVisibility(View.VISIBLE);
                txtStatus2.setVisibility(View.VISIBLE);
                txtStatusDescThree.setVisibility(View.VISIBLE);
                txtStatus3.setVisibility(View.VISIBLE);
                txtStatusDescFour.setVisibility(View.VISIBLE);
                // 显示邮寄单号
                StringBuilder mailingLayout = new StringBuilder();
                mailingLayout.append(getString(R.string.china_air_express));
                // With no number, only the prefix text is shown; the copy action is still made
                // visible.
                if (StringUtils.isEmpty(itineraryNumber)) {
                    mailingLayout.append("");
                } else {
                    mailingLayout.append(itineraryNumber);
                }
                txtStatusDescFour.setText(mailingLayout.toString());
                txtCopy.setVisibility(View.VISIBLE);
                txtCopy.setOnClickListener(this);
                break;
        }
    }

    /**
     * 加载行程单印张的邮寄状态
     */
    private void loadItineraryStatus() {
        showLoading();
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The ticket-level fields come from the ticketImage map, while the flight fields
                // come only from the first entry of its ticketCouponList.
                Map ticketImage = (Map) getIntent().getSerializableExtra("ticketImage");
                List<Map> ticketCouponList = (List) ticketImage.get("ticketCouponList");
                Map ticketCoupon = ticketCouponList.get(0);
                Map<String, String> paramMap = new HashMap<>();
                paramMap.put("userId", UserManager.getInstance().getUserInfo().getUserId());
                paramMap.put("flightDate", StringUtil.valueOf(ticketCoupon.get("departureDate")));
                // Airline code and flight number are concatenated, for example "CA" + "1234" gives
                // "CA1234".
                paramMap.put("flightNumber", StringUtil.valueOf(ticketCoupon.get("carrierAirlineCode")) + StringUtil.valueOf(ticketCoupon.get("carrierFlightNumber")));
                paramMap.put("org", StringUtil.valueOf(ticketCoupon.get("departureAirportCode")));
                paramMap.put("dst", StringUtil.valueOf(ticketCoupon.get("arrivalAirportCode")));
                paramMap.put("receiptPrinted", StringUtil.valueOf(ticketImage.get("receiptPrinted")));
                paramMap.put("ticketNumber", StringUtil.valueOf(ticketImage.get("ticketNumber")));
                paramMap.put("unionTicketNumber", StringUtil.valueOf(ticketImage.get("unionTicketNumber")));
                // Runs on this worker thread, and the outcome reaches the UI only through
                // responseListener and handler.
                WlRequestHelper.request("ACTrip", "qryTripItineraryStatus", responseListener, TravelUtils.LanguageUtil.getLanguage(), paramMap);
            }
        }).start();
    }

    @Override
    protected void initOther() {
        pageName = "行程单邮寄申请";
    }

    /**
     * 申请列表数据适配器
     */
    private BaseAdapter adapter = new BaseAdapter() {

        @Override
        public int getCount() {
            // Reports zero rows until the first successful response has assigned the list.
            return itineraryList == null ? 0 : itineraryList.size();
        }

        @Override
        public Object getItem(int position) {
            return itineraryList.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Uses the position as the row id, so ids are not stable across refreshes.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            PassengerViewHolder viewHolder = null;
            // A new row is inflated only when there is no recycled view. Otherwise the holder
            // stored in the view's tag is reused, which avoids repeated lookups.
            if (convertView == null) {
                viewHolder = new PassengerViewHolder();
                convertView = View.inflate(context, R.layout.item_mailing_list_passenger, null);
                viewHolder.nameText = (TextView) convertView.findViewById(R.id.tv_name);
                viewHolder.ticketNumberText = (TextView) convertView.findViewById(R.id.tv_ticketNumber);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (PassengerViewHolder) convertView.getTag();
            }
            Map<String, Object> passengerMap = itineraryList.get(position);
            // Row data uses the upper-case keys PASSENGER_NAME and TICKET_NO from the parsed list
            // maps.
            viewHolder.nameText.setText(StringUtil.valueOf(passengerMap.get("PASSENGER_NAME")));
            String levelTxt = getString(R.string.companion_card_level);
            String ticketNumber = StringUtil.valueOf(passengerMap.get("TICKET_NO"));
            // The ticket line is the label resource text followed directly by the ticket number,
            // with no separator added.
            viewHolder.ticketNumberText.setText(levelTxt + ticketNumber);
            return convertView;
        }

        // Holds the two text views of a row so recycled rows skip findViewById.
        class PassengerViewHolder {
            TextView nameText;
            TextView ticketNumberText;
        }
    };

    public NBSTraceUnit _nbs_trace;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate, so the base class setup (including the status
        // query started in initListener) is inside the traced span.
        NBSTraceEngine.startTracing(this.getClass().getName());

        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Records the key and defers all handling to the base class.
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    protected void onRestart() {
        // Each lifecycle override below wraps the super call with monitoring calls and adds no
        // page behaviour.
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    protected void onStart() {
        com.networkbench.agent.impl.background.NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    protected void onStop() {
        com.networkbench.agent.impl.background.NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
