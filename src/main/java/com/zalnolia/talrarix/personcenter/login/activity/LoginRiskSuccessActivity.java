/*
 * Tells the user that a risky-login check has passed, under a toolbar titled from submit_success.
 * Its only button hands the user to the login screen through LoginActivity.startLoginClearTask.
 */
package com.zalnolia.talrarix.personcenter.login.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.ToolbarActivity;
import com.zalnolia.talrarix.common.utils.ToolbarUtils;

/**
 * 风险登录校验通过页：返回后重新登录
 */
public class LoginRiskSuccessActivity extends ToolbarActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.iv_toolbar_back)
    ImageView iv_toolbar_back;
    @BindView(R.id.tv_toolbar_title)
    TextView tv_toolbar_title;

    public static void start(Context context) {
        context.startActivity(new Intent(context, LoginRiskSuccessActivity.class));
    }

    @Override
    protected int getLayoutId4() {
        return R.layout.activity_login_risk_success;
    }

    @Override
    protected void handleIntent(Intent intent) {
        ToolbarUtils.setupToolbarWithTitle(this, toolbar, iv_toolbar_back, tv_toolbar_title, getString(R.string.submit_success));
    }

    @OnClick(R.id.btn_back)
    public void onClick(View view) {
        // This screen does not call finish itself. Leaving it is left to the login call.
        LoginActivity.startLoginClearTask(this);
    }
}
