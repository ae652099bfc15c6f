/*
 * Shows the membership offers screen: an action bar with a title and a back area, plus two entries
 * that open further screens. initView fills the action bar and keeps the back area, initListener
 * sets the content layout, and initData attaches all click handlers. initData therefore needs both
 * of the others to have run first. The first entry opens AreaActivity. The second opens
 * AreaWebViewActivity with type "equityActivity" and a fixed page address. The lifecycle overrides
 * surround each super call with NBS instrumentation calls.
 */
package com.neu.airchina.personalcenter;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.neu.airchina.activity.BaseActivity;
import com.neu.airchina.memberservice.AreaActivity;
import com.neu.airchina.memberservice.AreaWebViewActivity;
import com.zalnolia.talrarix.R;

@NBSInstrumented
public class SalesActivity extends BaseActivity{

    /**
     * Assigned in initView and read in initData; it is null until initView has run.
     */
    private LinearLayout backButton;
    @Override
    protected void initView() {

        actionBar = getBaseActionBar();
        View view = actionBar.getCustomView();
        TextView title = (TextView) view.findViewById(R.id.tv_actionbar_title);
        title.setText(getString(R.string.membership));
        title.setVisibility(View.VISIBLE);

        backButton = (LinearLayout) view.findViewById(R.id.layout_actionbar_left);
        backButton.setVisibility(View.VISIBLE);
        LinearLayout layoutRight = (LinearLayout) view.findViewById(R.id.layout_actionbar_right);
        // The right area is hidden, so this screen has no home shortcut in its action bar.
        layoutRight.setVisibility(View.GONE);
    }

    @Override
    protected void initListener() {
        setContentView(R.layout.layout_activity_sales);
    }

    @Override
    protected void initData() {
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // Calling onBackPressed instead of finish() lets any back handling along this
                // class's hierarchy run too.
                onBackPressed();
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        // pcv_01 and pcv_02 are looked up in the layout set by initListener. Before that layout is
        // set, findViewById returns null here.
        findViewById(R.id.pcv_01).setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);
                startActivity(new Intent(context, AreaActivity.class));
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        //商务权益
        findViewById(R.id.pcv_02).setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view){
                NBSActionInstrumentation.onClickEventEnter(view, this);
                Intent intent = new Intent(context, AreaWebViewActivity.class);
                // Both extras are constants, so this entry opens the same page every time.
                intent.putExtra("type","equityActivity");
                intent.putExtra("url", "https://m.carrier.example/mobile/assets/html/activity_area/business_equity.jsp");
                startActivity(intent);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @Override
    protected void initOther() {
        // Only pageName is set here; tcPageName keeps whatever value it inherits.
        pageName = "航空无线特惠";
    }

	public NBSTraceUnit _nbs_trace;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Tracing starts before super.onCreate, so the base class's creation work runs between
		// this call and activityCreateEndIns.
		NBSTraceEngine.startTracing(this.getClass().getName());
		super.onCreate(savedInstanceState);
		NBSAppInstrumentation.activityCreateEndIns();
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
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
		// The stop is reported before super, and no call follows it afterwards.
		NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
		super.onStop();
	}
}
