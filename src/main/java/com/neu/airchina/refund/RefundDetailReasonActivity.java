/*
 * Shows why a refund application was rejected: setup reads registerNumber and applyFlowNo from the
 * launching intent and queries the qryRefundApplyReason procedure of the ACRefund adapter on a
 * background thread. The outcome reaches messageHandler as a message. A good reply is parsed into
 * refundApplyReason and shown as reason text, applicant name, remark and a grid of attached
 * pictures. Any error opens a dialog whose confirm button closes the screen. Lifecycle overrides
 * wrap the superclass calls in NBS agent tracing hooks.
 */
package com.neu.airchina.refund;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.TextAppearanceSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.neu.airchina.HomeActivity;
import com.neu.airchina.activity.BaseActivity;
import com.neu.airchina.common.JsonUtils;
import com.neu.airchina.common.StringUtil;
import com.neu.airchina.common.WlRequestHelper;
import com.neu.airchina.common.EventTracker;
import com.neu.airchina.common.StringUtils;
import com.neu.airchina.common.DialogUtils;
import com.neu.airchina.common.call.PhoneCallHelper;
import com.neu.airchina.common.permission.PermissionUtil;
import com.neu.airchina.refund.data.RefundQueryApplyReason;
import com.neu.airchina.refund.view.LineReasonView;
import com.neu.airchina.ui.customgridview.NoScrollGridView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.zalnolia.talrarix.R;
import com.worklight.wlclient.api.WLFailResponse;
import com.worklight.wlclient.api.WLResponse;
import com.worklight.wlclient.api.WLResponseListener;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

/**
 * 查询申请理由
 *
 */
@NBSInstrumented
public class RefundDetailReasonActivity extends BaseActivity implements View.OnClickListener {


    /**
     * Message codes shared by the response callbacks and messageHandler; MSG_SHOW_ERROR carries
     * its text in msg.obj.
     */
    private static final int MSG_SHOW_ERROR = 1;
    private static final int MSG_SHOW_REASON = 2;
    public NBSTraceUnit traceUnit;
    /**
     * Written by the success callback before MSG_SHOW_REASON is sent, and read only by the handler
     * for that message.
     */
    private RefundQueryApplyReason refundApplyReason;
    /**
     * Comma-split picture paths; GridImageAdapter indexes into this array, so it must be filled
     * before the adapter is attached.
     */
    private String[] picPaths;
    /**
     * Built in initListener and reused for every grid image.
     */
    private DisplayImageOptions imageOptions;

    /**
     * Wires the custom action bar: the left layout goes back, the right layout shows a home icon,
     * and both route clicks to onClick.
     */
    @Override
    protected void initView() {
        View actionbar = actionBar.getCustomView();
        LinearLayout leftLayout = (LinearLayout) actionbar.findViewById(R.id.layout_actionbar_left);
        TextView titleTV = (TextView) actionbar.findViewById(R.id.tv_actionbar_title);

        titleTV.setText(getResources().getString(R.string.rf_history_checked_failed));
        leftLayout.setVisibility(View.VISIBLE);
        LinearLayout rightLayout = (LinearLayout) actionbar.findViewById(R.id.layout_actionbar_right);
        ImageView iv_actionbar_right = (ImageView) actionbar.findViewById(R.id.iv_actionbar_right);
        iv_actionbar_right.setImageResource(R.drawable.actionbar_home);
        rightLayout.setVisibility(View.VISIBLE);
        leftLayout.setOnClickListener(this);
        rightLayout.setOnClickListener(this);

    }

    @Override
    protected void initData() {


    }

    /**
     * Inflates the layout, prepares image options and starts the query, in that order.
     */
    @Override
    protected void initListener() {
        // The layout must be set before findViewById here and before the handler looks up its
        // views.
        setContentView(R.layout.refund_detail_reason);
        findViewById(R.id.iv_call_image).setOnClickListener(this);
        // Missing or failed images fall back to the placeholder drawable, and caching in memory
        // and on disc avoids refetching when grid cells are redrawn.
        imageOptions = new DisplayImageOptions.Builder()
                .showImageForEmptyUri(R.drawable.photo)
                .showImageOnFail(R.drawable.photo)
                .imageScaleType(ImageScaleType.EXACTLY)
                .cacheInMemory(true)
                .cacheOnDisc(true)
                .build();
        Intent intent = getIntent();
        String registerNumber = intent.getStringExtra("registerNumber");
        String applyFlowNo = intent.getStringExtra("applyFlowNo");
        loadRefundReason(applyFlowNo,registerNumber);



    }



    /**
     * Packs both identifiers into the request parameters and sends the query on a new thread, so
     * the UI thread never waits on the network.
     */
    private void loadRefundReason(String applyFlowNo,String registerNumber) {
        // ConcurrentHashMap rejects null values, so a missing extra makes put throw
        // NullPointerException on the calling thread before any request is sent.
        final Map<String, Object> queryParams = new ConcurrentHashMap<>();
        queryParams.put("registerNumber",registerNumber);
        queryParams.put("applyFlowNo",applyFlowNo);

        new Thread(new Runnable() {
            @Override
            public void run() {
                WlRequestHelper.request("ACRefund", "qryRefundApplyReason",

                        new WLResponseListener() {

                            public void onFailure(WLFailResponse response) {
                                // A transport failure is reported with the network error text.
                                messageHandler.obtainMessage(MSG_SHOW_ERROR, getString(R.string.tip_error_network)).sendToTarget();
                            }

                            public void onSuccess(WLResponse response) {

                                JSONObject responseJSON = response.getResponseJSON();
                                try {
                                    // Only a statusCode of "200" counts as success; any other
                                    // code, a missing key or a parse error ends in the server-busy
                                    // message.
                                    if ("200".equals(responseJSON.getString("statusCode"))) {

                                        JSONObject resp = responseJSON.getJSONObject("resp");
                                        // resp is declared as JSONObject, so the instrumented
                                        // toString branch is the one taken.
                                        String respStr = resp instanceof JSONObject ? NBSJSONObjectInstrumentation.toString(resp) : resp.toString();
                                        // The field is set before the message is sent, so the
                                        // handler reads the parsed result.
                                        refundApplyReason = JsonUtils.fromJson(respStr, RefundQueryApplyReason.class);
                                        messageHandler.sendEmptyMessage(MSG_SHOW_REASON);

                                    } else {
                                        messageHandler.obtainMessage(MSG_SHOW_ERROR, getString(R.string.tip_error_server_busy)).sendToTarget();
                                    }

                                } catch (Exception e) {
                                    messageHandler.obtainMessage(MSG_SHOW_ERROR, getString(R.string.tip_error_server_busy)).sendToTarget();

                                }
                            }
                        }, "zh_CN", queryParams);
            }
        }).start();
    }

    // 处理查询结果
    public Handler messageHandler = new Handler() {

        // Results that arrive after the activity started finishing are dropped, so no view is
        // updated and no dialog opens on a closing screen.
        public void handleMessage(Message msg) {
            if (isFinishing()) {
                return;
            }
            switch (msg.what) {
                case MSG_SHOW_REASON:

                    // Colours the digits of the hint text: the span starts at the first '9' and
                    // covers as many characters as the text has digits. For example, a first '9'
                    // at index 4 and 5 digits in total colours indices 4 to 9. The text must
                    // contain a '9' followed by all its digits in one run.
                    String refundFailed1 = getResources().getString(R.string.refund_failed1);
                    int indexW = refundFailed1.indexOf("9");
                    String regEx = "[^0-9]";
                    Pattern p = Pattern.compile(regEx);
                    Matcher m = p.matcher(refundFailed1);
                    String s = m.replaceAll("").trim();
                    int w_length = s.length();
                    indexW = indexW + 0;
                    SpannableString spanableInfo = new SpannableString(refundFailed1);
                    TextAppearanceSpan txtColorSpan = new TextAppearanceSpan(context, R.style.styleColorBlue);

                    spanableInfo.setSpan(txtColorSpan, indexW, indexW + w_length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                    ((TextView) findViewById(R.id.tv_95583)).setText(spanableInfo);

                    TextView tv_reason = (TextView) findViewById(R.id.tv_reason);
                    TextView tv_username = (TextView) findViewById(R.id.tv_username);
                    LineReasonView et_beizhu = (LineReasonView) findViewById(R.id.et_beizhu);
                    // A REFUNDREASON of "2" selects one text; any other value, null included,
                    // selects the other.
                    if ("2".equals(refundApplyReason.REFUNDREASON)) {
                        tv_reason.setText(getResources().getString(R.string.refund_reason_die));
                    } else {
                        tv_reason.setText(getResources().getString(R.string.refund_reason_ill));
                    }
                    tv_username.setText(StringUtil.valueOf(getIntent().getStringExtra("userName")));
                    et_beizhu.setText(refundApplyReason.REMARK);
                    // Pictures are optional; with no PIC_PATH the grid keeps no adapter and shows
                    // nothing.
                    if (refundApplyReason.PIC_PATH!=null){
                        picPaths = refundApplyReason.PIC_PATH.split(",");
                        if (picPaths.length > 0) {
                            NoScrollGridView gv_image = (NoScrollGridView) findViewById(R.id.gv_image);
                            gv_image.setAdapter(new GridImageAdapter());
                        }
                    }



                    break;
                case MSG_SHOW_ERROR:
                    // A null or empty error text falls back to the server-busy message.
                    String errStr = (String) msg.obj;
                    if (StringUtils.isEmpty(errStr)) {
                        errStr = getString(R.string.tip_error_server_busy);
                    }
                    // Confirming the dialog finishes the activity, since the screen has nothing to
                    // show without the reason.
                    DialogUtils.showMessage(context, errStr,
                            new DialogUtils.DialogCallback() {
                                @Override
                                public void onConfirm() {
                                    RefundDetailReasonActivity.this.finish();
                                }
                            });
                    break;
            }
        }

    };

    /**
     * Supplies one grid cell per entry of picPaths; items and ids are not used.
     */
    class GridImageAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return picPaths.length;
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {

            GridItemHolder holder;
            // View-holder reuse: a new cell is inflated only when no recycled view is given, and
            // its ImageView is stored in the tag for later reuse.
            if (null == convertView) {
                holder = new GridItemHolder();
                convertView = View.inflate(context, R.layout.refund_detail_girdview, null);
                holder.imageView = (ImageView) convertView.findViewById(R.id.iv_grid_item);
                convertView.setTag(holder);
            } else {
                holder = (GridItemHolder) convertView.getTag();
            }
            // Each stored path is appended to a fixed host prefix, so paths are expected to be
            // relative to that host.
            ImageLoader.getInstance().displayImage("https://m.carrier.example:9062" + picPaths[position],
                    holder.imageView, imageOptions);

            return convertView;

        }

    }

    class GridItemHolder {
        ImageView imageView;

    }
    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v,this);
        // Dispatches the three clickable views registered in initView and initListener, between
        // the instrumentation enter and exit calls.
        switch (v.getId()) {
            case R.id.layout_actionbar_left:
                finish();
                break;
            case R.id.layout_actionbar_right: //主页
                EventTracker.onEvent(context, "0002", getString(R.string.rf_history_checked_failed));
                Intent toHome = new Intent(context, HomeActivity.class);
                // CLEAR_TOP with SINGLE_TOP reuses an existing HomeActivity and finishes the
                // activities above it instead of stacking a new home screen.
                toHome.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(toHome);
                break;
            case R.id.iv_call_image:
                EventTracker.onEvent(context, "0005", getString(R.string.rf_history_checked_failed));
                // Starts the call flow; when a permission grant arrives,
                // onRequestPermissionsResult retries it.
                PhoneCallHelper.call(this);
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (PermissionUtil.isAllGranted(grantResults)) {
            // Request code 1 retries the phone call once the grant succeeds. Any denial goes to
            // PermissionUtil.handleDenied with the same permissions.
            if (requestCode == 1) {
                PhoneCallHelper.call(this);
            }
        } else {
            PermissionUtil.handleDenied(this, permissions, false,false);
        }
    }

    @Override
    protected void initOther() {
        // Page label kept in the base class field pageName.
        pageName = "审核未通过说明";
    }

    /**
     * Tracing starts before super.onCreate so the whole creation, including the base class setup,
     * is timed.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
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
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The key press is recorded before normal handling; the result of super is returned
        // unchanged.
        NBSActionInstrumentation.onKeyDownAction(keyCode, this.getClass().getName());
        return super.onKeyDown(keyCode, event);
    }
}
