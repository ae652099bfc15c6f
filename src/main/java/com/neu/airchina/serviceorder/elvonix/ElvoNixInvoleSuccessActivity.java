/*
 * Confirms that invoice details were submitted, showing an HTML-formatted notice whose closing
 * number is coloured by a font tag. The action bar shows a left area and a right home icon. Both
 * areas, the single button and the back key all call onBackPressed, which returns to HomeActivity
 * and closes this screen. isSwipeBackEnabled returns false to the base class for this screen.
 */
package com.neu.airchina.serviceorder.elvonix;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.neu.airchina.HomeActivity;
import com.neu.airchina.activity.BaseButterknifeActivity;
import com.zalnolia.talrarix.R;

@NBSInstrumented
public class ElvoNixInvoleSuccessActivity extends BaseButterknifeActivity {
    @BindView(R.id.tv_hint)
    public TextView tv_hint;

    @Override
    protected View initActionBarView() {
        // Unlike the cancel-success screen, there is no -1 check; the title is fixed to
        // R.string.submit_result.
        View localView = actionBar.getCustomView();
        ((TextView) localView.findViewById(R.id.tv_actionbar_title)).setText(getResources().getString(R.string
                .submit_result));
        LinearLayout localLinearLayout1 = (LinearLayout) localView.findViewById(R.id.layout_actionbar_left);
        localLinearLayout1.setVisibility(View.VISIBLE);
        LinearLayout localLinearLayout2 = (LinearLayout) localView.findViewById(R.id.layout_actionbar_right);
        localLinearLayout2.setVisibility(View.VISIBLE);
        ((ImageView) localView.findViewById(R.id.iv_actionbar_right)).setImageResource(R.drawable.actionbar_home);
        localLinearLayout1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View paramAnonymousView) {
                NBSActionInstrumentation.onClickEventEnter(paramAnonymousView, this);
                onBackPressed();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // Same action as the left area.
        localLinearLayout2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View paramAnonymousView) {
                NBSActionInstrumentation.onClickEventEnter(paramAnonymousView, this);
                onBackPressed();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        return localView;
    }

    @Override
    protected void initViews() {
        // Html.fromHtml turns the font tag into a colour span, so only the trailing number is
        // coloured and the rest stays plain text.
        tv_hint.setText(Html.fromHtml(
                "您填写的发票信息已经提交成功,电子发票会稍后直接发送到您的电子邮箱中,请关注查收。若开票遇到问题，请直接联系首汽约车7×24小时电话<font color=\"#244db5\">10105678</font>"));
    }

    @OnClick(R.id.btn_wowoyou_show_evaluate)
    public void onViewClick(View paramView) {
        switch (paramView.getId()) {
            // This button only leads back home, the same as both action-bar areas.
            case R.id.btn_wowoyou_show_evaluate:
                onBackPressed();
                break;
        }

    }

    /**
     * This calls finish() after starting HomeActivity, so the screen is removed even when no
     * HomeActivity sits below it in the same task. addFlags on a new intent gives the
     * same flags as setFlags.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent(this, HomeActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
        finish();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_layout_elvonix_evaluate_success;
    }

    @Override
    protected int getTitleResId() {
        return R.string.submit_result;
    }

    @Override
    protected boolean isSwipeBackEnabled() {
        // Returning false keeps the base class from turning on swipe-back for this screen.
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Opens tracing before creation and closes it after super.onCreate.
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    protected void initData() {

    }

    /** NBSTraceUnit type=ACTIVITY start**/
    public NBSTraceUnit nbsTraceUnit;
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Key presses are reported to the agent and then handled normally.
        NBSActionInstrumentation.onKeyDownAction(keyCode,this.getClass().getName());return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }
    /** NBSTraceUnit type=ACTIVITY end**/
}
