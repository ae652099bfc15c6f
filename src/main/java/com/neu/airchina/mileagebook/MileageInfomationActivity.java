/*
 * Text page that sets an action-bar title and a back button that closes it. It then fills a single
 * text view with the string extra "result" from the opening intent. NBS calls wrap creation and
 * the back tap.
 */
package com.neu.airchina.mileagebook;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.neu.airchina.activity.BaseActivity;
import com.neu.airchina.common.StringUtil;
import com.zalnolia.talrarix.R;

/**
 * 客票使用条件：显示调用方在"result"中给出的条件说明
 */
@NBSInstrumented
public class MileageInfomationActivity extends BaseActivity {

    @Override
    protected void initView() {
        View actionBarView = actionBar.getCustomView();
        ((TextView) actionBarView.findViewById(R.id.tv_actionbar_title)).setText(getString(R.string.instruction_use_condition));
        // Shows the left action-bar area and makes a tap on it finish this page.
        LinearLayout leftLayout = (LinearLayout) actionBarView.findViewById(R.id.layout_actionbar_left);
        leftLayout.setVisibility(View.VISIBLE);
        leftLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The enter/exit pair brackets finish() so the instrumentation records this tap.
                NBSActionInstrumentation.onClickEventEnter(v, this);
                finish();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @Override
    protected void initListener() {
        // The layout is set here, so the text view lookup on the next line relies on this call
        // coming first.
        setContentView(R.layout.activity_layout_mileage_infomation);
        ((TextView) findViewById(R.id.tv_mileage_infomation)).setText(StringUtil.valueOf(getIntent().getStringExtra("result")));
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initOther() {
        // Page name used by the base activity for this screen.
        pageName = "客票使用条件";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate so the trace spans the base activity's setup.
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
    }
}
