/*
 * Shows a member's lifetime mileage, split by airline, from a map passed in the launching intent,
 * and explains each figure on tap. The layout is set and filled in initListener: six TextViews
 * each get one map entry plus a distance suffix, and each is registered with the activity as click
 * listener. onClick maps the tapped view's id to a description string and shows it in a message
 * dialog, while the action bar's left layout closes the screen instead. The lifecycle overrides
 * only wrap the superclass calls with NBS trace and state-monitor calls.
 */
package com.neu.airchina.membercenter;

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
import com.neu.airchina.common.DialogUtils;
import com.neu.airchina.common.StringUtil;
import com.zalnolia.talrarix.R;

import java.util.Map;

/**
 * @功能描述: 终身累计里程
 */

@NBSInstrumented
public class ZhiyinLifeMileageActivity extends BaseActivity implements View.OnClickListener {

	public NBSTraceUnit traceUnit;

	@Override
	protected void initView() {

		// actionBar comes from BaseActivity; its custom view must contain both ids looked up here,
		// or findViewById returns null and the following setText or setVisibility throws.
		View actionBarView = actionBar.getCustomView();

		// 设置标题
		TextView title_me = (TextView) actionBarView
				.findViewById(R.id.tv_actionbar_title);
		title_me.setText(getString(R.string.string_life_mileage));

		// 设置返回按钮的监听
		LinearLayout layout = (LinearLayout) actionBarView
				.findViewById(R.id.layout_actionbar_left);
		layout.setVisibility(View.VISIBLE);
		// The back layout shares the activity's onClick, where its id is matched first and
		// finishes the screen instead of showing a dialog.
		layout.setOnClickListener(this);
	}

	/**
	 * The suppression covers the raw Map read from the intent below.
	 */
	@SuppressWarnings("unchecked")
	@Override
	protected void initListener() {
		// The content view is set here rather than in initView, so every findViewById below
		// depends on this call coming first and on the six ids existing in this layout.
		setContentView(R.layout.activity_life_member_mileage);

		TextView tv_talrarix_value = (TextView) findViewById(R.id.tv_talrarix_value);
		TextView tv_zhongguo_value = (TextView) findViewById(R.id.tv_zhongguo_value);
		TextView tv_shenzhen_value = (TextView) findViewById(R.id.tv_shenzhen_value);
		TextView tv_shandong_value = (TextView) findViewById(R.id.tv_shandong_value);
		TextView tv_aomen_value = (TextView) findViewById(R.id.tv_aomen_value);
		TextView tv_xizang_value = (TextView) findViewById(R.id.tv_xizang_value);

		// The launching intent must carry extras with a Map under "memberMileageInfo"; with no
		// extras, getExtras returns null and the getSerializable call throws.
		Bundle extras = getIntent().getExtras();
		Map map = (Map) extras.getSerializable("memberMileageInfo");

		// Each label is StringUtil.valueOf of one map entry followed by the pc_km1 string; for
		// example, an entry of 12000 under "CALifetimeMileage" is shown as "12000" plus that
		// suffix on the zhongguo label.
		tv_talrarix_value.setText(StringUtil.valueOf(map.get("TalraRixSystemLifetimeMileage")) + getString(R.string.pc_km1));
		tv_zhongguo_value.setText(StringUtil.valueOf(map.get("CALifetimeMileage")) + getString(R.string.pc_km1));
		tv_shenzhen_value.setText(StringUtil.valueOf(map.get("ZHLifetimeMileage")) + getString(R.string.pc_km1));
		tv_aomen_value.setText(StringUtil.valueOf(map.get("NXLifetimeMileage")) + getString(R.string.pc_km1));
		tv_xizang_value.setText(StringUtil.valueOf(map.get("TVLifetimeMileage")) + getString(R.string.pc_km1));
		tv_shandong_value.setText(StringUtil.valueOf(map.get("SCLifetimeMileage")) + getString(R.string.pc_km1));

		// Making all six values clickable is what lets onClick show the matching description for
		// whichever figure is tapped.
		tv_talrarix_value.setOnClickListener(this);
		tv_zhongguo_value.setOnClickListener(this);
		tv_shenzhen_value.setOnClickListener(this);
		tv_shandong_value.setOnClickListener(this);
		tv_aomen_value.setOnClickListener(this);
		tv_xizang_value.setOnClickListener(this);

	}

	/**
	 * Left empty because all data arrives through the intent and is bound in initListener.
	 */
	@Override
	protected void initData() {

	}

	@Override
	protected void initOther() {

		pageName = "终身白金卡里程";//页面名

	}

	@Override
	public void onClick(View v) {
		// Every exit from onClick must call onClickEventExit to balance this enter call, which is
		// why the back case calls it before its early return.
		NBSActionInstrumentation.onClickEventEnter(v, this);
		// An id that matches no case keeps this empty string, and the dialog is then shown with
		// it.
		String content = "";
		switch (v.getId()) {
			case R.id.layout_actionbar_left:
				// Returning here skips the dialog, so the back tap only closes the screen.
				finish();
				NBSActionInstrumentation.onClickEventExit();
				return;
			case R.id.tv_talrarix_value:
				content = getString(R.string.string_airline_desc_talrarix_all);
				break;

			case R.id.tv_zhongguo_value:
				content = getString(R.string.string_airline_desc_airchins);
				break;
			case R.id.tv_shenzhen_value:
				content = getString(R.string.string_airline_desc_zh);
				break;
			case R.id.tv_shandong_value:
				content = getString(R.string.string_airline_desc_sc);
				break;
			case R.id.tv_aomen_value:
				content = getString(R.string.string_airline_desc_nx);
				break;
			case R.id.tv_xizang_value:
				content = getString(R.string.string_airline_desc_tv);
				break;
		}

		// Reached by every case that breaks out of the switch, so each value tap opens one dialog
		// with the text chosen above.
		DialogUtils.showMessage(context, content);

		NBSActionInstrumentation.onClickEventExit();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Tracing starts before super.onCreate, so the base class's init steps fall inside the
		// measured span that activityCreateEndIns closes.
		NBSTraceEngine.startTracing(this.getClass().getName());
		super.onCreate(savedInstanceState);
		NBSAppInstrumentation.activityCreateEndIns();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		NBSActionInstrumentation.onKeyDownAction(keyCode, this.getClass().getName());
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
		// The monitor is told before super.onStop runs; unlike onStart, no end marker follows.
		NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
		super.onStop();
	}
}
