/*
 * Ends the password reset flow: the page takes no extras, sets up its toolbar, and sends the
 * toolbar back icon, the submit button and the system back key to the same login start.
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
import com.zalnolia.talrarix.personcenter.login.activity.LoginActivity;

/**
 * 密码重置成功页：按钮与返回都回到登录页，且不再回到本页
 */
public class PwResetSuccessActivity extends ToolbarActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.iv_toolbar_back)
    ImageView iv_toolbar_back;

    /**
     * No extras are put in, and handleIntent reads none.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, PwResetSuccessActivity.class));
    }

    @Override
    protected int getLayoutId4() {
        return R.layout.activity_pw_reset_success;
    }

    @Override
    protected void handleIntent(Intent intent) {
        ToolbarUtils.setupToolbarWithBack(this, toolbar, iv_toolbar_back);
    }

    @OnClick({R.id.iv_toolbar_back, R.id.btn_submit})
    public void onClick(View view) {
        LoginActivity.startLoginClearTask(this);
    }

    /**
     * super is not called, so back does not just finish this page; the login start runs instead.
     */
    @Override
    public void onBackPressed() {
        LoginActivity.startLoginClearTask(this);
    }
}
