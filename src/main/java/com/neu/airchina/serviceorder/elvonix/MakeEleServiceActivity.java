/*
 * Shows one ride order's driver and price details and lets the user call the driver or go on to
 * request an invoice for that single order. initViews reads a serializable map from the intent
 * extra dataMap, with nested driverMap and orderMap, fills the views from them and hides the
 * invoice button when invoiceFlag is N. The click handler reuses the same maps. It passes the
 * order's realPrice and orderNo to MakeEleInfoActivity under the same extra keys the trip list
 * uses.
 */
package com.neu.airchina.serviceorder.elvonix;

import android.content.Intent;
import com.neu.airchina.common.call.PhoneCallHelper;
import android.os.Bundle;
import android.text.Html;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.neu.airchina.activity.BaseButterknifeActivity;
import com.neu.airchina.common.ImageLoader2;
import com.neu.airchina.common.StringUtil;
import com.neu.airchina.common.StringUtils;
import com.zalnolia.talrarix.R;

import java.util.Map;

/**
 * 首汽约车服务订单详情页
 */
@NBSInstrumented
public class MakeEleServiceActivity extends BaseButterknifeActivity {

    // 布局文件的id
    @Override
    protected int getLayoutResId() {
        return R.layout.activity_layout_elvonix_ele_service_order;
    }

    // 标题栏对应的字符串的id
    @Override
    protected int getTitleResId() {
        return R.string.service_info;
    }

    public NBSTraceUnit traceUnit;
    @BindView(R.id.tv_name_elvonix)
    public TextView tv_name_elvonix;
    @BindView(R.id.tv_model_elvonix)
    public TextView tv_model_elvonix;
    @BindView(R.id.iv_haeder_elvonix)
    public ImageView iv_haeder_elvonix;
    @BindView(R.id.tv_amount)
    public TextView tv_amount;
    @BindView(R.id.tv_hint)
    public TextView tv_hint;
    /**
     * Set in initViews from the launching intent and read again by onViewClick; none of them is
     * null-checked.
     */
    private Map<String, Object> dataMap;
    private Map<String, Object> driverMap;
    private Map<String, Object> orderMap;

    // 初始化数据的地方
    @Override
    protected void initData() {

    }

    @Override
    protected void initViews() {
        // The intent must carry dataMap holding both driverMap and orderMap; if any of them is
        // absent, the lookups below throw a NullPointerException.
        dataMap = (Map<String, Object>) getIntent().getSerializableExtra("dataMap");
        driverMap = (Map<String, Object>) dataMap.get("driverMap");
        orderMap = (Map<String, Object>) dataMap.get("orderMap");

        // The head photo is loaded only for a non-empty URL, which leaves the layout's default
        // image otherwise.
        if (!StringUtils.isEmpty(StringUtil.valueOf(driverMap.get("headPhoto"))))
            ImageLoader2.loadImage(StringUtil.valueOf(driverMap.get("headPhoto")), iv_haeder_elvonix);

        tv_name_elvonix.setText(StringUtil.valueOf(driverMap.get("driverName")));
        // The car number comes first, then two spaces, then the car and its type run together
        // without a separator.
        tv_model_elvonix.setText(StringUtil.valueOf(driverMap.get("carNumber")) + "  " + StringUtil.valueOf(driverMap.get("driverCar")) + StringUtil.valueOf(driverMap.get("carType")));
        // The price is wrapped in font and big tags so that Html.fromHtml renders it larger than
        // the label.
        tv_amount.setText(Html.fromHtml(String.format("订单总额: ¥<font size=\"30\"><big>%1$s</big></font>", StringUtil.valueOf(orderMap.get("realPrice")))));
        // The hotline number is colored through a font tag, which Html.fromHtml turns into a
        // colored span.
        String hintStr = "若您在服务过程中或结束后产生了任何问题,或者遇到了特殊情况,需要投诉或提出建议,请您联系首汽约车进行答疑或处理解决。首汽约车7×24小时客服电话:<font color=\"#244db5\">10105678</font>";
        tv_hint.setText(Html.fromHtml(hintStr));

        // Any invoiceFlag value other than N keeps the invoice button visible.
        if ("N".equals(StringUtil.valueOf(dataMap.get("invoiceFlag")))) {
            findViewById(R.id.btn_make_inv_ele).setVisibility(View.GONE);
        }

    }

    @OnClick({R.id.btn_make_inv_ele, R.id.iv_call_driver})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.btn_make_inv_ele: {
                Intent goTo = new Intent(this, MakeEleInfoActivity.class);
                // Sends this single order as the selection: its realPrice as the price and its
                // orderNo as the only id, with no comma list.
                goTo.putExtra("pirce", StringUtil.valueOf(orderMap.get("realPrice")));
                goTo.putExtra("ids", StringUtil.valueOf(orderMap.get("orderNo")));
                startActivity(goTo);
            }
            break;

            case R.id.iv_call_driver:
                // Dials whatever driverPhone holds, through the shared call helper.
                PhoneCallHelper.call(this, StringUtil.valueOf(driverMap.get("driverPhone")));
                break;
        }
    }

    /**
     * As on the list page, instrumentation hooks bracket each framework lifecycle call here and in
     * the overrides below.
     */
    @Override
    protected void onCreate(Bundle bundle) {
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
}
