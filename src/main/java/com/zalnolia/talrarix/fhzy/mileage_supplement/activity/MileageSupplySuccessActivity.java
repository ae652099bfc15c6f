/*
 * Confirmation page shown after a mileage supplement claim is submitted. Its one button opens the
 * supplement list at its first tab through MileageMainActivity.startAtPosition. This page itself
 * stays on the back stack.
 */
package com.zalnolia.talrarix.fhzy.mileage_supplement.activity;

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
 * 里程补登提交成功页；查看详情回到补登列表的处理中页
 */
public class MileageSupplySuccessActivity extends ToolbarActivity {
    @BindView(R.id.iv_toolbar_back)
    ImageView iv_toolbar_back;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_toolbar_title)
    TextView tv_toolbar_title;

    public static void start(Context context) {
        context.startActivity(new Intent(context, MileageSupplySuccessActivity.class));
    }

    @Override
    protected int getLayoutId4() {
        return R.layout.activity_mileage_supply_success;
    }

    @Override
    protected void handleIntent(Intent intent) {
        // The title is the shared submit_success string, the same text the mileage delay success
        // page uses.
        ToolbarUtils.setupToolbarWithTitle(this, toolbar, iv_toolbar_back, tv_toolbar_title, getString(R.string.submit_success));
    }

    /**
     * Unlike MileageDelaySuccessActivity, this page does not call finish(), so pressing back from
     * the list comes back here.
     */
    @OnClick(R.id.bt_see_detail)
    public void onClick(View view) {
        // 0 为处理中
        MileageMainActivity.startAtPosition(this, 0);
    }
}
