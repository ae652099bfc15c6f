/*
 * An activity that closes a card upgrade flow: both the title and its single text view show the
 * upgrade-success string, and onViewClick finishes the page.
 */
package com.neu.airchina.memberservice.cardinfo.lifetiemcard.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.neu.airchina.activity.BaseButterknifeActivity;
import com.zalnolia.talrarix.R;

/**
 * 会员卡升级的最后一步：升级已提交，按钮关闭本页
 */
@NBSInstrumented
public class CheckCompleteFragment extends BaseButterknifeActivity {

    public TextView tv_check_complete;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_check_complete;
    }

    @Override
    protected int getTitleResId() {
        return R.string.upgrade_success;
    }

    @Override
    protected void initViews() {
        // tv_check_complete is used without any lookup here, so it must already be bound when
        // initViews runs.
        tv_check_complete.setText(R.string.upgrade_success);
    }

    @Override
    protected void initData() {
        pageName = "会员卡升级完成";
    }

    public void onViewClick(View view) {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate, so the base class's setup is traced too.
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
    }
}
