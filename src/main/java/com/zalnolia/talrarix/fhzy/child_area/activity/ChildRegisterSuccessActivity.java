/*
 * Shows the result of a child member registration. The caller passes the new membership number as
 * the "zhiyinNo" extra, handleIntent copies it into tv_zhiyin_no under the childRegister title,
 * and closing the page returns to whichever screen is below it.
 */
package com.zalnolia.talrarix.fhzy.child_area.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.ToolbarActivity;
import com.zalnolia.talrarix.common.utils.IntentUtils2;
import com.zalnolia.talrarix.common.utils.ToolbarUtils;

/**
 * 儿童会员注册成功：显示新开通的知音卡号，确认后返回
 */
public class ChildRegisterSuccessActivity extends ToolbarActivity {
    @BindView(R.id.iv_toolbar_back)
    ImageView iv_toolbar_back;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_zhiyin_no)
    TextView tv_zhiyin_no;
    @BindView(R.id.tv_toolbar_title)
    TextView tv_toolbar_title;

    /**
     * zhiyinNo is the membership number the registration returned.
     */
    public static void li(Activity activity, String zhiyinNo) {
        // The "zhiyinNo" key must match the one read in handleIntent; a null number passes through
        // and leaves the text empty.
        IntentUtils2.startActivityWithSerializable(activity, ChildRegisterSuccessActivity.class, "zhiyinNo", zhiyinNo);
    }

    @Override
    protected int getLayoutId4() {
        return R.layout.activity_child_register_success;
    }

    @Override
    protected void handleIntent(Intent intent) {
        ToolbarUtils.setupToolbarWithTitle(this, toolbar, iv_toolbar_back, tv_toolbar_title, getString(R.string.childRegister));
        // getStringExtra returns null when the extra is missing, and setText(null) then shows an
        // empty label.
        tv_zhiyin_no.setText(intent.getStringExtra("zhiyinNo"));
    }

    /**
     * finish() simply pops this page, so nothing is sent back to the registration screen.
     */
    public void onClick(View view) {
        finish();
    }
}
