/*
 * After verification papers are sent, this page takes no extras, sets up its toolbar, and sends
 * both the toolbar back icon and the back button to the home screen; the system back key is not
 * overridden.
 */
package com.zalnolia.talrarix.personcenter.valid.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.ToolbarActivity;
import com.zalnolia.talrarix.common.utils.ToolbarUtils;
import com.zalnolia.talrarix.unility.home.activity.HomeActivity;

/**
 * 认证资料提交成功页：返回首页
 */
public class ValidSubmitSuccessActivity extends ToolbarActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.iv_toolbar_back)
    ImageView iv_toolbar_back;

    /**
     * No extras are put in.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, ValidSubmitSuccessActivity.class));
    }

    @Override
    protected int getLayoutId4() {
        return R.layout.activity_valid_submit_success;
    }

    @Override
    protected void handleIntent(Intent intent) {
        ToolbarUtils.setupToolbarWithBack(this, toolbar, iv_toolbar_back);
    }

    /**
     * Starts the home screen only; this page does not finish itself here.
     */
    @OnClick({R.id.iv_toolbar_back, R.id.btn_back})
    public void onClick(View view) {
        HomeActivity.start(this);
    }
}
