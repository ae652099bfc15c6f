/*
 * Success page after a stored-value card is activated or replaced, with its own toolbar instead of
 * the action bar. It is opened through IntentUtils2.startActivityAndFinish. handleIntent sets the
 * toolbar's back icon and title, and the back button in the content opens the card home screen.
 */
package com.zalnolia.talrarix.personcenter.ecardpay.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.ToolbarActivity;
import com.zalnolia.talrarix.common.utils.IntentUtils2;
import com.zalnolia.talrarix.common.utils.ToolbarUtils;

/**
 * 储值卡激活/补卡成功页；返回储值卡首页
 */
public class ECardActiviteSuccessActivity extends ToolbarActivity {
    /**
     * The three toolbar views are bound by ButterKnife and passed together to ToolbarUtils, so
     * each id must exist in the layout.
     */
    @BindView(R.id.iv_toolbar_back)
    ImageView iv_toolbar_back;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_toolbar_title)
    TextView tv_toolbar_title;

    public static void start(Activity activity) {
        IntentUtils2.startActivityAndFinish(activity, ECardActiviteSuccessActivity.class);
    }

    @Override
    protected int getLayoutId4() {
        return R.layout.activity_ecard_activite_success;
    }

    @Override
    protected void handleIntent(Intent intent) {
        // Sets up the toolbar with the submit-success text as its title, using the back icon and
        // title view bound above.
        ToolbarUtils.setupToolbarWithTitle(this, toolbar, iv_toolbar_back, tv_toolbar_title, getString(R.string.submit_success));
    }

    /**
     * ButterKnife routes clicks on btn_ecard_back here; only that id is wired, so the view
     * argument is not inspected.
     */
    @OnClick(R.id.btn_ecard_back)
    public void onClick(View view) {
        ECardHomeActivity.start(this);
    }
}
