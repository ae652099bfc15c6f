/*
 * Shows one wallet transaction in detail from a map handed over in the launching Intent. start()
 * puts the map into the "detailMapInfo" extra. initListener() inflates the layout, reads that map
 * back and turns the order type code into a localized label. It then reveals the optional rows
 * that fit that type, fills the text fields and calls addStatusItems() to build the processing
 * timeline. The back area in the action bar closes the screen.
 */
package com.neu.airchina.wallet.airwallet;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.neu.airchina.activity.BaseActivity;
import com.neu.airchina.common.StringUtil;
import com.zalnolia.talrarix.R;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

@NBSInstrumented
public class BusinessDetailActivity extends BaseActivity implements View.OnClickListener{
    public static final int MSG_SUCCESS = 1;
    public static final int MSG_FAILURE = 2;
    /**
     * Holds the tracing agent's trace unit; nothing in this class reads or writes it.
     */
    public NBSTraceUnit _nbs_trace;

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // Uses the custom action bar view held in the actionBar field inherited from BaseActivity;
        // only the left back area is made visible and wired to onClick, which finishes the screen
        // for it.
        View actionbar = actionBar.getCustomView();
        TextView titleTV = (TextView) actionbar.findViewById(R.id.tv_actionbar_title);
        titleTV.setText(getString(R.string.string_business_detail));
        LinearLayout backLL = (LinearLayout) actionbar.findViewById(R.id.layout_actionbar_left);
        backLL.setVisibility(View.VISIBLE);
        backLL.setOnClickListener(this);
    }

    @Override
    protected void initListener() {
        // The content view is set here, so every findViewById below depends on this call coming
        // first.
        setContentView(R.layout.activity_business_detail);

        TextView orderType = (TextView) findViewById(R.id.tv_order_type);
        TextView orderNumber = (TextView) findViewById(R.id.tv_order_number);
        TextView requestNo = (TextView) findViewById(R.id.tv_request_no);
        TextView accountNo = (TextView) findViewById(R.id.tv_account_no);
        TextView bankName = (TextView) findViewById(R.id.tv_bank_name);
        TextView createDate = (TextView) findViewById(R.id.tv_create_date);
        TextView successDate = (TextView) findViewById(R.id.tv_success_date);

        // Precondition: the Intent carries the "detailMapInfo" extra written by start(); if it is
        // missing the map is null and the first get throws.
        Map<String, Object> detailMapInfo = (Map<String, Object>) getIntent().getSerializableExtra("detailMapInfo");
        String orderTypeStr = StringUtil.valueOf(detailMapInfo.get("orderType"));
        String orderAmount = StringUtil.valueOf(detailMapInfo.get("orderAmount"));
        String requestNoStr = StringUtil.valueOf(detailMapInfo.get("requestNo"));
        String registerNumber = StringUtil.valueOf(detailMapInfo.get("registerNumber"));
        // May be null or empty; addStatusItems() then adds no rows.
        List<Map<String, Object>> statusInfos = (List<Map<String, Object>>) detailMapInfo.get("statusInfos");
        // Each known code is replaced by its localized label and unhides the rows that apply:
        // REFUND shows the process and work-order rows, CONSUME the success date and work-order
        // rows, RECHARGE the success date and WITHDRAW the process row, while the last two types
        // only relabel. Any other code is shown as received.
        if ("REFUND".equals(orderTypeStr)) {
            orderTypeStr = getString(R.string.refund_money);
            findViewById(R.id.rl_handle_process).setVisibility(View.VISIBLE);
            findViewById(R.id.rl_work_order_no).setVisibility(View.VISIBLE);
        } else if ("CONSUME".equals(orderTypeStr)) {
            orderTypeStr = getString(R.string.string_consume);
            // successDate is only filled for the types whose success-date row is made visible.
            successDate.setText(StringUtil.valueOf(detailMapInfo.get("successDate")));
            findViewById(R.id.rl_success_date).setVisibility(View.VISIBLE);
            findViewById(R.id.rl_work_order_no).setVisibility(View.VISIBLE);

        } else if ("RECHARGE".equals(orderTypeStr)) {
            orderTypeStr = getString(R.string.string_recharge);
            successDate.setText(StringUtil.valueOf(detailMapInfo.get("successDate")));
            findViewById(R.id.rl_success_date).setVisibility(View.VISIBLE);
        } else if ("WITHDRAW".equals(orderTypeStr)) {
            orderTypeStr = getString(R.string.string_out_money);
            findViewById(R.id.rl_handle_process).setVisibility(View.VISIBLE);
        } else if ("SERVICECOMPENSATE".equals(orderTypeStr)) {
            orderTypeStr = getString(R.string.string_compensate);
        } else if ("ABNORMALREFUND".equals(orderTypeStr)) {
            orderTypeStr = getString(R.string.string_not_normal_refund);
        }

        orderType.setText(orderTypeStr);
        orderNumber.setText(registerNumber);
        requestNo.setText(requestNoStr);
        accountNo.setText(orderAmount);
        bankName.setText(StringUtil.valueOf(detailMapInfo.get("paymentCodeName")));
        createDate.setText(StringUtil.valueOf(detailMapInfo.get("createDate")));

        // Timeline rows are added last, after the header fields are set.
        addStatusItems(statusInfos);
    }

    /**
     * Inflates one row per status entry into ll_handle_process, in list order. For entry 0 the
     * vertical line view is hidden, so with three entries only rows 1 and 2 show it. An entry
     * whose ifFinished equals "1" shows its remark in the red color plus its operDate; any other
     * value shows the remark with the circle checkbox drawable on the left and sets no date.
     */
    private void addStatusItems(List<Map<String, Object>> statusInfos) {
        if (statusInfos != null && statusInfos.size() >= 1) {
            LinearLayout linearLayout = (LinearLayout) findViewById(R.id.ll_handle_process);
            View item;
            for (int i = 0; i < statusInfos.size(); i++) {
                // Inflated with a null parent; the row is attached by addView at the end of each
                // pass.
                item = View.inflate(context, R.layout.layout_business_detail, null);
                Map<String, Object> statusInfo = statusInfos.get(i);
                String ifFinished = StringUtil.valueOf(statusInfo.get("ifFinished"));
                String remark = StringUtil.valueOf(statusInfo.get("remark"));
                String operDate = StringUtil.valueOf(statusInfo.get("operDate"));
                View verticalLine = item.findViewById(R.id.view_red_line);
                TextView handleDate = (TextView) item.findViewById(R.id.tv_handle_date);
                TextView handleProcess = (TextView) item.findViewById(R.id.tv_handle_process);
                if (i == 0) {
                    verticalLine.setVisibility(View.GONE);
                }
                if ("1".equals(ifFinished)) {
                    handleProcess.setText(remark);
                    handleProcess.setTextColor(getResources().getColor(R.color.red_B100E));
                    handleDate.setText(operDate);
                } else {
                    handleProcess.setText(remark);
                    handleProcess.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_circle_checkbox, 0, 0, 0);
                }
                linearLayout.addView(item);
            }

        }
    }

    @Override
    protected void initOther() {
        // Sets the page label kept in the pageName field inherited from BaseActivity.
        pageName = "交易明细";
    }

    @Override
    public void onClick(View v) {
        // The tracing calls bracket the switch so the agent records entry and exit of every click.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.layout_actionbar_left:
                finish();
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * The map is cast to Serializable, so callers must pass a Map implementation that is
     * serializable, such as HashMap, or the cast throws ClassCastException.
     */
    public static void start(Activity activity, Map<String, Object> mapInfo) {
        Intent intent = new Intent(activity, BusinessDetailActivity.class);
        intent.putExtra("detailMapInfo", (Serializable) mapInfo);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Lifecycle overrides only wrap the superclass call with the tracing agent's begin and end
        // hooks; keep the super call between them.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode,getClass().getName());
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
