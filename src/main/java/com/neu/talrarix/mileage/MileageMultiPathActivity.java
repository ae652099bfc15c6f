/*
 * Shows the legs of a multi-segment mileage flight in a list. The leg data come from the launching
 * intent's extras: a serialized list of maps under "data" and an integer under "split". Both are
 * handed, with this context and the application object, to MileagePassAdapter, which renders the
 * rows. initView fills the action bar title and shows its left area, initListener binds the list,
 * and initData makes that left area close the page. The lifecycle overrides wrap the base calls
 * with tracing hooks.
 */
package com.neu.talrarix.mileage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.zalnolia.talrarix.MyApp;
import com.neu.airchina.activity.BaseActivity;
import com.neu.talrarix.adapter.MileagePassAdapter;
import com.zalnolia.talrarix.R;

import java.util.List;
import java.util.Map;

@NBSInstrumented
public class MileageMultiPathActivity extends BaseActivity {
	public NBSTraceUnit _nbs_trace;
	private Context context7;
	private ListView passListView;
	MileagePassAdapter adapter;
	private List<Map<String, Object>> passData;
	/**
	 * Passed to the adapter. It keeps -1 only when there is no intent, because a bundle without
	 * the "split" key makes getInt return 0.
	 */
	private int splitIndex=-1;	 
	private MyApp app;
	private LinearLayout actionBarLeft;;
	private TextView titleView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		 NBSTraceEngine.startTracing(this.getClass().getName());
		// The layout is set before the base onCreate runs, unlike MileageShowImageActivity, which
		// sets its layout inside initListener.
		setContentView(R.layout.layout_activity_multipass);		
		super.onCreate(savedInstanceState);
		 NBSAppInstrumentation.activityCreateEndIns();
	}

	@Override
	protected void initView() {
		context7 = this;
		// This cast requires the application class to be MyApp; the adapter receives this object.
		app = (MyApp) getApplication();
		View view = actionBar.getCustomView();
		titleView = (TextView) view.findViewById(R.id.tv_actionbar_title);
		titleView.setText(R.string.flight_detail);		 
		actionBarLeft =  (LinearLayout) view.findViewById(R.id.layout_actionbar_left);
		actionBarLeft.setVisibility(View.VISIBLE);
	}

	@Override
	protected void initListener() {
		passListView = (ListView) findViewById(R.id.lv_pass);
		Intent intent = getIntent();
		if (intent !=null) {
			Bundle bundle = intent.getExtras();
			// Unchecked cast: the sender must have put a serializable List of Map entries under
			// "data".
			passData = (List<Map<String, Object>>) bundle.getSerializable("data");	
			splitIndex = bundle.getInt("split"); 
		}
		// When there is no intent, passData is still null at the point the adapter is built.
		adapter = new MileagePassAdapter(passData, context7, splitIndex, app);
		passListView.setAdapter(adapter);
	}

	@Override
	protected void initData() {		
		actionBarLeft.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				NBSActionInstrumentation.onClickEventEnter(v, this);
				// The back area in the action bar just closes this page, which returns to whatever
				// launched it.
				finish();
				NBSActionInstrumentation.onClickEventExit();
			}
		});
	}

	@Override
	protected void initOther() {
		pageName = "里程兑换-多程航班列表页面";
	}
	
	
	/**
	 * OnKeyDown 事件
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		NBSActionInstrumentation.onKeyDownAction(keyCode, this.getClass()
				.getName());
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onRestart() {
    	NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());  
		super.onRestart();
    	NBSAppInstrumentation.activityRestartEndIns();  
	}

	@Override
	protected void onResume() {
    	NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());  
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
		NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
    	super.onStop();             
	}
	
	
}
