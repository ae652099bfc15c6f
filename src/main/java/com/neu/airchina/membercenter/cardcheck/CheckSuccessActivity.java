/*
 * Shows the confirmation screen after a credential photo upload check, with a message chosen by
 * the integer "code" intent extra. Every exit path goes through onBackPressed: the action-bar back
 * arrow, the finish button and the system back key. onBackPressed returns to HomeActivity instead
 * of the previous screen.
 */
package com.neu.airchina.membercenter.cardcheck;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.neu.airchina.HomeActivity;
import com.neu.airchina.activity.BaseActivity;
import com.neu.airchina.common.SafeClick.SafeClickListener;
import com.zalnolia.talrarix.R;

/**
 * 证件照上传验证成功界面
 */
@NBSInstrumented
public class CheckSuccessActivity extends BaseActivity {

    @Override
    protected void initView() {
        View actionBarView = actionBar.getCustomView();
        View llBack = actionBarView.findViewById(R.id.layout_actionbar_left);
        TextView tvTitle = (TextView) actionBarView.findViewById(R.id.tv_actionbar_title);

        tvTitle.setText(R.string.string_upload_success);

        llBack.setVisibility(View.VISIBLE);
        llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                onBackPressed();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        TextView btn_finish = (TextView) actionBarView.findViewById(R.id.tv_right);
        btn_finish.setText(R.string.btn_finish);
        btn_finish.setVisibility(View.VISIBLE);
        btn_finish.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {
                onBackPressed();
            }
        });
    }

    /**
     * CLEAR_TOP with SINGLE_TOP finishes every activity above an existing HomeActivity in the task
     * and delivers the intent through onNewIntent instead of creating a new instance. finish()
     * also removes this screen in case HomeActivity was not already in the task.
     */
    @Override
    public void onBackPressed() {
        startActivity(new Intent(this, HomeActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
        | Intent.FLAG_ACTIVITY_SINGLE_TOP));
        finish();
    }

    @Override
    protected void initListener() {
        setContentView(R.layout.activity_layout_card_success);
        // A missing extra yields -1, which, like any code other than 9, 4, 5 or 6, leaves
        // tv_card_top with its layout text.
        int code = getIntent().getIntExtra("code",-1);
        switch (code){
            // Code 9 shows the add-check hint followed directly by the completed-check hint, with
            // no separator between them.
            case 9:
                StringBuffer stringBuffer = new StringBuffer();
                stringBuffer.append(getResources().getString(R.string.photo_add_check_hint));
                stringBuffer.append(getResources().getString(R.string.photo_completed_check_hint));
                ((TextView)findViewById(R.id.tv_card_top)).setText(stringBuffer.toString());
                break;
            case 4:
                ((TextView)findViewById(R.id.tv_card_top)).setText(R.string.photo_reset_pwd_hint);
                break;
            case 5:
                ((TextView)findViewById(R.id.tv_card_top)).setText(R.string.photo_add_check_hint);
                break;
            case 6:
                ((TextView)findViewById(R.id.tv_card_top)).setText(R.string.photo_edit_check_hint);
                break;
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initOther() {
        // Unlike CardInfoPhoneActivity, only pageName is set here; tcPageName keeps whatever
        // BaseActivity gives it.
        pageName = "手持证件照验证成功";
    }
    public NBSTraceUnit _nbs_trace;
	/**
	 * The lifecycle overrides below only add tracing hooks around the super calls and keep default
	 * behaviour.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		NBSTraceEngine.startTracing(this.getClass().getName());
		super.onCreate(savedInstanceState);
		NBSAppInstrumentation.activityCreateEndIns();
	}

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode,this.getClass().getName());
        return super.onKeyDown(keyCode, event);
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

}
