/*
 * Shows the elder-mode introduction page with a toolbar back button, and its single button opens
 * the elder home screen. The toolbar views are bound fields that handleIntent passes to
 * ToolbarUtils, so they must be bound before handleIntent runs.
 */
package com.zalnolia.talrarix.unility.elder.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.talrarix.elder.home.ui.EHomeActivity;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.ToolbarActivity;
import com.zalnolia.talrarix.common.utils.ToolbarUtils;

/**
 * 长辈版介绍页；确认后切换到长辈版首页
 */
public class ElderActivity extends ToolbarActivity {
    @BindView(R.id.iv_toolbar_back)
    ImageView iv_toolbar_back;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_toolbar_title)
    TextView tv_toolbar_title;

    /**
     * Started with no extras, so handleIntent uses only the bound views.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, ElderActivity.class));
    }

    @Override
    protected int getLayoutId4() {
        return R.layout.activity_elder;
    }

    @Override
    protected void handleIntent(Intent intent) {
        // Connects the bound back icon to the toolbar so the page shows a back action from its
        // first display.
        ToolbarUtils.setupToolbarWithBack(this, toolbar, iv_toolbar_back);
    }

    /**
     * Only btn_flight_model_service is wired here; its two flags are passed to
     * EHomeActivity.launch as they stand.
     */
    @OnClick(R.id.btn_flight_model_service)
    public void onClick(View view) {
        // 切换版本时清空普通版的页面栈
        EHomeActivity.launch(this, false, true);
    }
}
