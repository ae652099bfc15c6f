/*
 * Shows a completion message chosen by source code and sends the user onward. startSuccess passes
 * the source; handleIntent hides the back button, shows a completion label and picks text for
 * sources 2, 3 and 6. The completion label, the left action-bar image and the system back key all
 * lead to onBackPressed. That method opens the credential screen for sources 2 and 3 and the home
 * screen otherwise.
 */
package com.zalnolia.talrarix.valid.certificate.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.ActionBarActivity;
import com.zalnolia.talrarix.personcenter.credential.activity.CredentialActivity;
import com.zalnolia.talrarix.unility.home.activity.HomeActivity;

@NBSInstrumented
public class ValidCertificateSuccessActivity extends ActionBarActivity {
	@BindView(R.id.tv_errmsg_content)
	TextView tvErrmsgContent;
	/**
	 * Source code from the intent, 0 when absent.
	 */
	private int sourceType;

	public static void startSuccess(Context context, int validSource) {
		Intent intent = new Intent(context, ValidCertificateSuccessActivity.class);
		intent.putExtra("VALID_SOURCE", validSource);
		context.startActivity(intent);
	}

	@Override
	protected void handleIntent(Intent intent) {
		// The usual back button is hidden, and the right-hand completion label becomes the way to
		// leave.
		backButton.setVisibility(View.GONE);
		rightLabelView.setText(R.string.common_completion);
		rightLabelView.setVisibility(View.VISIBLE);
		rightLabelView.setOnClickListener(this::onCompleteClick);
		sourceType = intent.getIntExtra("VALID_SOURCE", 0);
		// Sources other than 2, 3 and 6 keep whatever text the layout gives this view.
		if (2 == sourceType) {
			tvErrmsgContent.setText(R.string.valid_credential_success_desc);
		} else if (3 == sourceType) {
			tvErrmsgContent.setText(R.string.valid_integral_success_desc);
		} else if (6 == sourceType) {
			tvErrmsgContent.setText(R.string.valid_getintegral_success_desc);
		}
	}

	private void onCompleteClick(View view) {
		onBackPressed();
	}

	@OnClick(R.id.img_actionBar_left)
	public void onClick() {
		onBackPressed();
	}

	@Override
	public void onBackPressed() {
		if (2 == sourceType ||
				3 == sourceType) {
			CredentialActivity.start(this);
		} else {
			HomeActivity.start(self());
		}
	}

	@Override
	protected int getLayoutId4() {
		return R.layout.activity_valid_certificate_success;
	}

	@Override
	public void onCreate(Bundle bundle) {
		// Instrumentation hooks wrap each lifecycle call around super.
		NBSTraceEngine.startTracing(getClass().getName());
		super.onCreate(bundle);
		NBSAppInstrumentation.activityCreateEndIns();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onRestart() {
		NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
		super.onRestart();
		NBSAppInstrumentation.activityRestartEndIns();
	}

	@Override
	public void onResume() {
		NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
		super.onResume();
		NBSAppInstrumentation.activityResumeEndIns();
	}

	@Override
	public void onStart() {
		NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
		super.onStart();
		NBSAppInstrumentation.activityStartEndIns();
	}

	@Override
	public void onStop() {
		NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
		super.onStop();
	}
}
