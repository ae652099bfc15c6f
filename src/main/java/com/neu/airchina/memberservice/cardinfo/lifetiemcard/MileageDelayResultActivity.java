/*
 * Shows the result of a mileage extension. The base activity takes its layout and title from the
 * two resource getters, and initViews reads one success flag from the intent to choose the icon,
 * the headline and the explanation together. Any click routed to onViewClick just finishes the
 * page. The public view fields are used in initViews without any lookup here, so they must already
 * be bound when it runs.
 */
package com.neu.airchina.memberservice.cardinfo.lifetiemcard;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.neu.airchina.activity.BaseButterknifeActivity;
import com.zalnolia.talrarix.R;

/**
 * 里程延期的结果：ifSucess 为 "Y" 时延期成功，否则失败；按钮回到会员卡页面
 */
@NBSInstrumented
public class MileageDelayResultActivity extends BaseButterknifeActivity {

    public ImageView iv_mileage_delay_result;
    public TextView tv_mileage_delay_result;
    public TextView tv_mileage_result_content;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_layout_mileage_delay_result;
    }

    @Override
    protected int getTitleResId() {
        return R.string.old_mileage_delay_1;
    }

    @Override
    protected void initViews() {
        // Only the exact string "Y" counts as success; a missing extra or any other value,
        // including "y", shows the failure texts.
        boolean success = "Y".equals(getIntent().getStringExtra("ifSucess"));
        iv_mileage_delay_result.setImageResource(success ? R.drawable.ic_success : R.drawable.icon_mileage_fail);
        tv_mileage_delay_result.setText(success ? "延期成功" : "延期失败");
        tv_mileage_result_content.setText(success ? "您的里程有效期已延长，可在里程明细中查看" : "里程延期未成功，请稍后再试");
    }

    @Override
    protected void initData() {
        pageName = "里程延期结果";
    }

    public void onViewClick(View view) {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate, so the base class's setup runs inside the traced
        // span.
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
    }
}
