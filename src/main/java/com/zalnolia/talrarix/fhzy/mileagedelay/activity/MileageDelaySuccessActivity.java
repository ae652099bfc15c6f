/*
 * Confirmation page shown after a mileage delay request is submitted. Its confirm button opens the
 * delay record page, and this page then finishes. Because it is removed from the back stack, going
 * back from the record page does not return to it.
 */
package com.zalnolia.talrarix.fhzy.mileagedelay.activity;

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
 * 里程延期申请成功页；确认后查看延期记录
 */
public class MileageDelaySuccessActivity extends ToolbarActivity {
    @BindView(R.id.iv_toolbar_back)
    ImageView iv_toolbar_back;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_toolbar_title)
    TextView tv_toolbar_title;

    public static void start(Context context) {
        context.startActivity(new Intent(context, MileageDelaySuccessActivity.class));
    }

    @Override
    protected int getLayoutId4() {
        return R.layout.activity_mileage_delay_success;
    }

    @Override
    protected void handleIntent(Intent intent) {
        // The title is the shared submit_success string, the same text the mileage supplement
        // success page uses.
        ToolbarUtils.setupToolbarWithTitle(this, toolbar, iv_toolbar_back, tv_toolbar_title, getString(R.string.submit_success));
    }

    @OnClick(R.id.btn_confirm)
    public void onClick(View view) {
        // The record page is started before finish(), so this page is still running when it
        // launches the new one.
        MileageDelayRecordActivity.start(this);
        finish();
    }
}
