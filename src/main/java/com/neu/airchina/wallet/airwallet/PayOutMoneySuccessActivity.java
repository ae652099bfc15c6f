/*
 * Confirms a successful limit increase and routes the user on. The right action-bar button goes
 * home, while the confirm button and back both return to the wallet screen with the stack cleared
 * above it.
 */
package com.neu.airchina.wallet.airwallet;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.neu.airchina.HomeActivity;
import com.neu.airchina.activity.BaseActivity;
import com.neu.airchina.wallet.WalletActivity;
import com.zalnolia.talrarix.R;

@NBSInstrumented
public class PayOutMoneySuccessActivity extends BaseActivity implements View.OnClickListener {

    @Override
    protected void initView() {
        View view = actionBar.getCustomView();
        TextView tvTitle = (TextView) view.findViewById(R.id.tv_actionbar_title);
        tvTitle.setText(getString(R.string.string_out_limit_success));

        // The right action-bar slot is shown with a home icon. Tapping it calls
        // HomeActivity.finishToHome.
        LinearLayout right = (LinearLayout) view.findViewById(R.id.layout_actionbar_right);
        right.setVisibility(View.VISIBLE);
        ImageView iv = (ImageView) view.findViewById(R.id.iv_actionbar_right);
        iv.setImageResource(R.drawable.actionbar_home);
        right.setOnClickListener(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        setContentView(R.layout.activity_payoutmoney_success);
        findViewById(R.id.tv_confirm).setOnClickListener(this);
    }

    @Override
    protected void initOther() {
        pageName = "提额成功";
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.layout_actionbar_right:
                HomeActivity.finishToHome(this);
                break;
            case R.id.tv_confirm:
                // Confirm goes through onBackPressed, so it and the back key lead to the same
                // place.
                onBackPressed();
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void onBackPressed() {
        // Instead of popping back, this starts WalletActivity with CLEAR_TOP, which removes the
        // screens above an existing wallet instance, then finishes this one.
        Intent intent = new Intent(this, WalletActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    /**
     * Takes no extras; the page shows only fixed layout content.
     */
    public static void start(Activity activity) {
        Intent intent = new Intent(activity, PayOutMoneySuccessActivity.class);
        activity.startActivity(intent);

    }

}
