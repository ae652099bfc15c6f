/*
 * Shows the outcome of one shake from the extras sent with the intent (isPrize, continueFlag,
 * resmsg, remark) and offers three next steps. Those steps are opening the remark page, going back
 * to ActListActivity, or finishing to shake again. initListener loads the layout and reads the
 * extras, and initData then wires the buttons, so the buttons must exist before initData runs.
 * When the activity is destroyed after a win that cannot continue, it reopens the activity list.
 */
package com.neu.airchina.activity.yaoyiyao;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.neu.airchina.activity.BaseActivity;
import com.neu.airchina.webview.WebViewActivity;
import com.zalnolia.talrarix.R;

/**
 * 摇一摇结果页面
 * 
 */
@NBSInstrumented
public class ShakeResultActivity extends BaseActivity {

	/**
	 * Defaults to false when the extra is missing, which hides the continue button.
	 */
	private boolean continueFlag; // 是否继续摇一摇，true表示继续
	private boolean isPrize; // 是否中奖，true表示中奖
	/**
	 * A null or empty value hides goButton. Any other value is passed as-is to WebViewActivity.
	 */
	private String remark; // 结果页跳转的网页地址

	private ImageView resultImage;
	private TextView resultText;
	private TextView descText;
	private Button leftButton;
	private Button rightButton;
	private Button goButton;

	public NBSTraceUnit _nbs_trace;

	public ShakeResultActivity() {
	}

	@Override
	protected void initView() {
		View view = actionBar.getCustomView();
		TextView titleView = (TextView) view.findViewById(R.id.tv_actionbar_title);
		titleView.setText(R.string.shake);
		titleView.setVisibility(View.VISIBLE);

		LinearLayout leftLayout = (LinearLayout) view.findViewById(R.id.layout_actionbar_left);
		// INVISIBLE hides the back and home controls but keeps their space in the title bar.
		leftLayout.setVisibility(View.INVISIBLE);

		LinearLayout rightLayout = (LinearLayout) view.findViewById(R.id.layout_actionbar_right);
		ImageView rightIcon = (ImageView) view.findViewById(R.id.iv_actionbar_right);
		rightIcon.setImageResource(R.drawable.actionbar_home);
		rightLayout.setVisibility(View.INVISIBLE);
	}

	@Override
	protected void initListener() {
		// Unlike ActListActivity, the content view is set here, so every findViewById below
		// depends on this call coming first.
		setContentView(R.layout.activity_layout_shake_result);

		resultImage = (ImageView) findViewById(R.id.iv_result);
		resultText = (TextView) findViewById(R.id.tv_result);
		descText = (TextView) findViewById(R.id.tv_desc);
		leftButton = (Button) findViewById(R.id.btn_left);
		rightButton = (Button) findViewById(R.id.btn_right);
		goButton = (Button) findViewById(R.id.btn_go);

		Intent intent = getIntent();
		isPrize = intent.getBooleanExtra("isPrize", false);
		continueFlag = intent.getBooleanExtra("continueFlag", false);
		String resmsg = intent.getStringExtra("resmsg");
		remark = intent.getStringExtra("remark");

		descText.setText(resmsg);

		// Without a prize, the image and text stay as the layout defines them.
		if (isPrize) {
			resultImage.setBackgroundResource(R.drawable.img_gift);
			resultText.setText(getString(R.string.string_congratulation) + ":D");
		}

		if (!continueFlag) {
			rightButton.setVisibility(View.GONE);
		}

		if (TextUtils.isEmpty(remark)) {
			goButton.setVisibility(View.GONE);
		}
	}

	@Override
	protected void initData() {
		// 点击打开备注中的网页
		goButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(ShakeResultActivity.this, WebViewActivity.class);
				intent.putExtra("url", remark);
				intent.putExtra("getTitleFromWeb", true);
				startActivity(intent);
			}
		});

		// 点击查看更多活动
		leftButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(ShakeResultActivity.this, ActListActivity.class);
				// With CLEAR_TOP, if ActListActivity is already in the task, the activities above
				// it are finished and the existing list is brought forward.
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(intent);
			}
		});

		// 点击继续摇一摇
		rightButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Finishing returns to the activity below this one in the stack, where the user
				// can shake again.
				finish();
			}
		});
	}

	@Override
	protected void initOther() {
		pageName = "摇一摇结果页面";
	}

	@Override
	protected void onDestroy() { // 中奖且不能继续时返回到活动列表页面
		// This runs on every destroy, whatever button caused it. For example, isPrize true with
		// continueFlag false reopens the list, while any other combination leaves the back stack
		// as it is.
		if (isPrize && !continueFlag) {
			Intent intent = new Intent(ShakeResultActivity.this, ActListActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);
		}
		super.onDestroy();
	}
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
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
		NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
		super.onStop();
	}
	
	
}
