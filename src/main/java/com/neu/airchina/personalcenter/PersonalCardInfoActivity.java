/*
 * Shows a card-management screen with two entries. Both open SelectBankActivity in edit mode with
 * method "personal", and they differ only in payType: MPAY for the domestic entry and CYBS for the
 * overseas one. initView wires the action bar: the left area closes the screen, and the right icon
 * logs an event and returns to HomeActivity. initListener sets the content layout and makes this
 * activity the click listener for both entries. The lifecycle overrides at the end surround each
 * super call with NBS instrumentation calls.
 */
package com.neu.airchina.personalcenter;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.neu.airchina.HomeActivity;
import com.neu.airchina.activity.BaseActivity;
import com.neu.airchina.common.EventTracker;
import com.neu.airchina.pay.SelectBankActivity;
import com.zalnolia.talrarix.R;

/** 信用卡管理页 */
@NBSInstrumented
public class PersonalCardInfoActivity extends BaseActivity implements View.OnClickListener {

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void initView() {
        // Only the action bar's custom view is used here, so this method does not need the content
        // layout that initListener sets.
        View view = actionBar.getCustomView();
        final TextView titleView = (TextView) view.findViewById(R.id.tv_actionbar_title);
        titleView.setText(getResources().getString(R.string.title_bank_card));
        LinearLayout layoutLeft = (LinearLayout) view.findViewById(R.id.layout_actionbar_left);
        layoutLeft.setVisibility(View.VISIBLE);
        layoutLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                finish();
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        LinearLayout layoutRight = (LinearLayout) view.findViewById(R.id.layout_actionbar_right);
        ImageView rightIcon = (ImageView) view.findViewById(R.id.iv_actionbar_right);
        rightIcon.setImageResource(R.drawable.actionbar_home);
        layoutRight.setVisibility(View.VISIBLE);
        // The home click is bound to the icon itself rather than to layoutRight, unlike the left
        // side, where the whole area is clickable.
        rightIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // The title text is read at click time and passed as the event label. titleView is
                // final so this inner class can read it.
                EventTracker.onEventWithLabel(context, "0002", titleView.getText().toString());
                Intent i = new Intent();
                i.setClass(PersonalCardInfoActivity.this, HomeActivity.class);
                // With CLEAR_TOP, if a HomeActivity already exists in the task, the activities
                // above it are removed. finish() then ends this screen as well.
                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);
                finish();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        setContentView(R.layout.layout_activity_personal_card_info);
        // These lookups must come after setContentView, because findViewById searches the content
        // view and returns null before it is set.
        findViewById(R.id.tv_domestic_bank_card).setOnClickListener(this);
        findViewById(R.id.tv_oversea_bank_card).setOnClickListener(this);
    }

    @Override
    protected void initOther() {
        pageName = "信用卡管理页面";
        tcPageName = "051302";
    }

    @Override
    public void onClick(View view) {//银行卡绑定
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // Any other view id matches no case and does nothing. The exit call below still runs,
        // pairing with the enter call above.
        switch (view.getId()) {
            case R.id.tv_domestic_bank_card:
                EventTracker.onEvent(context, "05130301");
                Intent intentd = new Intent(context, SelectBankActivity.class);
                intentd.putExtra("payType", "MPAY");
                intentd.putExtra("isEdit", true);
                intentd.putExtra("method", "personal");
                startActivity(intentd);
                break;
            case R.id.tv_oversea_bank_card:
                EventTracker.onEvent(context, "05130302");
                Intent intentO = new Intent(context, SelectBankActivity.class);
                intentO.putExtra("payType", "CYBS");
                intentO.putExtra("isEdit", true);
                intentO.putExtra("method", "personal");
                startActivity(intentO);
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }
	public NBSTraceUnit _nbs_trace;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Tracing starts before super.onCreate, so all the base class's creation work runs between
		// this call and activityCreateEndIns.
		NBSTraceEngine.startTracing(this.getClass().getName());
		super.onCreate(savedInstanceState);
		NBSAppInstrumentation.activityCreateEndIns();
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
			// The key press is recorded and then handled by super, so the return value is exactly
			// what the base class decides.
			NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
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
		NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
		super.onStart();
		NBSAppInstrumentation.activityStartEndIns();
	}
	@Override
	protected void onStop() {
		// Unlike most of the other overrides, onStop has no instrumentation call after super.
		NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
		super.onStop();
	}
}
