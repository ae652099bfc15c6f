/*
 * Shows the stored-value card activation result and sends the user to the card home screen from
 * its one button. It is opened through IntentUtils2.startActivityAndFinish, and the button
 * listener is attached in handleIntent.
 */
package com.zalnolia.talrarix.personcenter.ecardpay.activity;

import android.app.Activity;
import android.content.Intent;

import butterknife.BindView;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.ActionBarActivity;
import com.zalnolia.talrarix.common.utils.IntentUtils2;
import com.zalnolia.talrarix.common.widget.button.AirButton;

/**
 * 储值卡激活成功页；查看账户回到储值卡首页
 */
public class ECardActivationSuccessActivity extends ActionBarActivity {
    /**
     * ButterKnife fills this field from the layout, so it must be bound before handleIntent runs,
     * or the setOnClickListener call would meet a null view.
     */
    @BindView(R.id.btn_see_account)
    AirButton btnSeeAccount;

    public static void start(Activity activity) {
        IntentUtils2.startActivityAndFinish(activity, ECardActivationSuccessActivity.class);
    }

    @Override
    protected int getLayoutId4() {
        return R.layout.activity_ecard_activation_success;
    }

    @Override
    protected void handleIntent(Intent intent) {
        setTitleRes(R.string.submit_success);
        // The lambda captures this activity as the context for opening ECardHomeActivity.
        btnSeeAccount.setOnClickListener(v -> ECardHomeActivity.start(this));
    }
}
