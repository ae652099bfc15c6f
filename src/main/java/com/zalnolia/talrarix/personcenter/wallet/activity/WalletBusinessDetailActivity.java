/*
 * Shows the details of one wallet transaction. `launch` stores a `BusinessDetailModel` as a
 * serializable extra under `"businessDetail"`. `handleIntent` sets the toolbar title, then reads
 * that extra back and fills the bound views. The transaction type picks the label, the amount's
 * sign, the left icon and which extra section appears. Refunds and withdrawals also get a list of
 * status rows, inflated into `ll_handle_process`. The lifecycle overrides call super between NBS
 * tracing hooks.
 */
package com.zalnolia.talrarix.personcenter.wallet.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.ToolbarActivity;
import com.zalnolia.talrarix.common.utils.IntentUtils2;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.utils.ToolbarUtils;
import com.zalnolia.talrarix.common.widget.textview.AirHtmlTextView;
import com.zalnolia.talrarix.model.wallet.BusinessDetailModel;

import java.util.List;

/**
 * 钱包 - 交易详情
 */
@NBSInstrumented
public class WalletBusinessDetailActivity extends ToolbarActivity {
    /**
     * These fields are filled and cleared by `WalletBusinessDetailActivity_ViewBinding`, so they
     * are null before binding and after `unbind()`.
     */
    @BindView(R.id.iv_toolbar_back)
    ImageView iv_toolbar_back;
    @BindView(R.id.iv_actionbar_html_close)
    ImageView iv_actionbar_html_close;
    @BindView(R.id.tv_toolbar_title)
    TextView tv_toolbar_title;
    @BindView(R.id.iv_right)
    ImageView iv_right;
    @BindView(R.id.iv_toolbar_right)
    ImageView iv_toolbar_right;
    @BindView(R.id.tv_right)
    TextView tv_right;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_business_total)
    TextView tv_business_total;
    @BindView(R.id.tv_order_type)
    AirHtmlTextView tv_order_type;
    @BindView(R.id.tv_request_no)
    AirHtmlTextView tv_request_no;
    @BindView(R.id.tv_bank_name)
    AirHtmlTextView tv_bank_name;
    @BindView(R.id.tv_create_time)
    AirHtmlTextView tv_create_time;
    @BindView(R.id.tv_success_time)
    AirHtmlTextView tv_success_time;
    @BindView(R.id.ll_handle_process)
    LinearLayout ll_handle_process;
    @BindView(R.id.rl_handle_process)
    RelativeLayout rl_handle_process;

    /**
     * The `"businessDetail"` key must match the one read in `showBusinessDetail`; the model goes
     * through `Serializable`, so its class and nested status entries must be serializable.
     */
    public static void launch(Activity context, BusinessDetailModel detailModel) {
        IntentUtils2.startActivityWithSerializable(context, WalletBusinessDetailActivity.class, "businessDetail", detailModel);
    }

    @Override
    protected void handleIntent(Intent intent) {
        // The title is set from a string resource before the detail views are filled.
        ToolbarUtils.setupToolbarWithTitle(this, toolbar, iv_toolbar_back, tv_toolbar_title, getString(2131825832));
        showBusinessDetail(intent);
    }

    /**
     * Example: `orderType` `"CONSUME"` with `orderAmount` `"12.00"` shows `"- 12.00"`, the consume
     * label and icon, and a visible success time. An unrecognised type leaves the raw type text,
     * an unsigned amount and `drawableRes` 0, which means no left drawable; it shows neither
     * optional section.
     */
    private void showBusinessDetail(Intent intent) {
        BusinessDetailModel model = (BusinessDetailModel) IntentUtils2.getSerializableExtra(intent, "businessDetail");
        String orderAmount = model.orderAmount;
        int drawableRes = 0;
        String orderType = model.orderType;
        // Each branch uses one of three display patterns. `"REFUND"` and `"WITHDRAW"` show the
        // status-process section. `"CONSUME"` and `"RECHARGE"` show the success time.
        // `"SERVICECOMPENSATE"` and `"ABNORMALREFUND"` set only the label, sign and icon. Adding a
        // type needs a new branch here.
        if ("REFUND".equals(orderType)) {//退款
            orderType = getString(2131823938);
            orderAmount = "+ " + orderAmount;
            drawableRes = 2131233387;
            rl_handle_process.setVisibility(View.VISIBLE);
            addStatusInfos(model.statusInfos);
        } else if ("CONSUME".equals(orderType)) {//消费
            orderType = getString(2131823298);
            orderAmount = "- " + orderAmount;
            drawableRes = 2131233385;
            tv_success_time.setTextContent(model.successDate);
            tv_success_time.setVisibility(View.VISIBLE);
        } else if ("RECHARGE".equals(orderType)) {//充值
            orderType = getString(2131825292);
            orderAmount = "+ " + orderAmount;
            drawableRes = 2131233386;
            tv_success_time.setTextContent(model.successDate);
            tv_success_time.setVisibility(View.VISIBLE);
        } else if ("WITHDRAW".equals(orderType)) {
            orderType = getString(2131825200);
            orderAmount = "- " + orderAmount;
            drawableRes = 2131233384;
            rl_handle_process.setVisibility(View.VISIBLE);
            addStatusInfos(model.statusInfos);
        } else if ("SERVICECOMPENSATE".equals(orderType)) {//服务赔偿
            orderType = getString(2131824300);
            orderAmount = "+ " + orderAmount;
            drawableRes = 2131233389;
        } else if ("ABNORMALREFUND".equals(orderType)) {//异常退款
            orderType = getString(2131823858);
            orderAmount = "+ " + orderAmount;
            drawableRes = 2131233388;
        }

        // This runs for every type, including unmatched ones, so request number, payment code name
        // and creation date always show.
        tv_business_total.setText(orderAmount);
        tv_business_total.setCompoundDrawablesWithIntrinsicBounds(drawableRes, 0, 0, 0);
        tv_order_type.setTextContent(orderType);
        tv_request_no.setTextContent(model.requestNo);
        tv_bank_name.setTextContent(model.paymentCodeName);
        tv_create_time.setTextContent(model.createDate);
    }

    /**
     * Returns without change on a null or empty list; otherwise it appends one inflated row per
     * entry, in list order. `ll_handle_process` is not cleared first.
     */
    private void addStatusInfos(List<BusinessDetailModel.StatusInfoModel> statusInfos) {
        if (statusInfos == null || statusInfos.size() < 1) {
            return;
        }
        for (int i = 0; i < statusInfos.size(); i++) {
            View view = View.inflate(this, 2131560172, null);
            BusinessDetailModel.StatusInfoModel statusInfoModel = statusInfos.get(i);
            // Only the exact string `"1"` counts as finished; any other value, including null,
            // takes the unfinished path.
            String ifFinished = StringUtils2.toSafeString(statusInfoModel.ifFinished);
            View view_line = view.findViewById(2131368145);
            TextView tv_info_time = view.findViewById(2131366355);
            TextView tv_status_remark = view.findViewById(2131366356);
            // The first row hides its connecting line, so the chain of lines starts at the second
            // entry.
            if (i == 0) {
                view_line.setVisibility(View.GONE);
            }
            // Finished rows get a colour and their operation time. Unfinished rows show only the
            // remark with a left icon, and their time view is left as inflated.
            if ("1".equals(ifFinished)) {
                tv_status_remark.setText(statusInfoModel.remark);
                tv_status_remark.setTextColor(getResources().getColor(2131099883));
                tv_info_time.setText(statusInfoModel.operDate);
            } else {
                tv_status_remark.setText(statusInfoModel.remark);
                tv_status_remark.setCompoundDrawablesWithIntrinsicBounds(2131233949, 0, 0, 0);
            }
            ll_handle_process.addView(view);
        }
    }

    @Override
    protected int getLayoutId4() {
        return 2131558474;
    }

    /**
     * Tracing starts before `super.onCreate` and ends after it, so the base class's setup falls
     * inside the measured span.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    /**
     * The key event is only reported; the return value comes from the super call unchanged.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode,this.getClass().getName());
        return super.onKeyDown(keyCode,event);
    }

    @Override
    public void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    /**
     * Stopping is reported before `super.onStop()`, and no end hook follows.
     */
    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }
}
