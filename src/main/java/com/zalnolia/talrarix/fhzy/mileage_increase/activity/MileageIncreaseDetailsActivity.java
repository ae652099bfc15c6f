/*
 * Shows a read-only detail screen for one MileageIncreaseModel that a caller hands over through
 * start(). The model travels as the "data" intent extra. handleIntent reads it back, copies its
 * values into seven TitleContentLayout rows, and hides the rows that do not apply to that record.
 * The lifecycle overrides only wrap the base class calls with NBS instrumentation.
 */
package com.zalnolia.talrarix.fhzy.mileage_increase.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import app.mileage.MileageBasePresenter;

import butterknife.BindView;

import app.mileage2.MileageIncreaseDefaultPresenter;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.ActionBarActivity;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.utils.AnalyticsUtils;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.widget.layout.TitleContentLayout;
import com.zalnolia.talrarix.model.MileageIncreaseModel;

import app.status.StatusStyle;

@NBSInstrumented
public class MileageIncreaseDetailsActivity extends ActionBarActivity<MileageBasePresenter> {

	/**
	 * The seven bound rows are package-visible because MileageIncreaseDetailsActivity_ViewBinding
	 * assigns them directly. handleIntent calls methods on each of them, so they must be bound
	 * before it runs.
	 */
	@BindView(R.id.cl_membership_card)
	TitleContentLayout clMembershipCard;
	@BindView(R.id.cl_member_name)
	TitleContentLayout clMemberName;
	@BindView(R.id.cl_cobranded_card_bank)
	TitleContentLayout clCoBrandedCardBank;
	@BindView(R.id.cl_activation_time)
	TitleContentLayout clActivationTime;
	@BindView(R.id.cl_status)
	TitleContentLayout clStatus;
	@BindView(R.id.cl_closing_party)
	TitleContentLayout clClosingParty;
	@BindView(R.id.cl_closing_time)
	TitleContentLayout clClosingTime;

	/**
	 * Holds the model read from the intent. It is null when the caller passed none, and then no
	 * row receives content.
	 */
	private MileageIncreaseModel mileageModel;

	/**
	 * The model is stored under the key "data", the same key that handleIntent reads with
	 * getParcelableExtra. Both sides must change together.
	 */
	public static void start(Context context, MileageIncreaseModel mileageModel) {
		Intent intent = new Intent(context, MileageIncreaseDetailsActivity.class);
		intent.putExtra("data", mileageModel);
		context.startActivity(intent);
	}

	@Override
	protected int getLayoutId4() {
		return 2131558740;
	}

	@Override
	protected void handleIntent(Intent intent) {
		// The view event is logged before the null check, so it is recorded even when no model
		// arrived.
		AnalyticsUtils.trackEventSimple("MileageTrCardDetails_View",  "进入联名卡主副关系详情页面",
				"MileageTrCardDetails_View", "联名卡主副关系详情");
		// This screen installs the default presenter and calls nothing on it here.
		presenter = new MileageIncreaseDefaultPresenter();
		setTitleRes(2131823008);
		mileageModel = intent.getParcelableExtra("data");
		// With no extra, the method returns after setting the title, and every row keeps whatever
		// the layout gave it.
		if (mileageModel == null) {
			return;
		}
		// The card number, and the closing party at the later step, go through
		// TextHelper.maskMiddleDigits before display. The other values are shown as received.
		clMembershipCard.setContentText(TextHelper.maskMiddleDigits(mileageModel.getMemberCard()));
		clMemberName.setContentText(mileageModel.getEnglishName());
		clCoBrandedCardBank.setContentText(mileageModel.getRelationNameCN());
		clActivationTime.setContentText(mileageModel.getTransferConformDate());
		// The activation row is shown only when StringUtils.isNotEmpty accepts the confirm date.
		// For an empty date the row is GONE and takes no space.
		clActivationTime.setVisibility(StringUtils.isNotEmpty(mileageModel.getTransferConformDate()) ? View.VISIBLE :  View.GONE);
		// The status text comes from StatusStyle, built from the raw status code with this
		// activity as context.
		clStatus.setContentText(StatusStyle.getStatusText(self(), mileageModel.getStatus()));
		clClosingParty.setContentText(TextHelper.maskMiddleDigits(mileageModel.getTransferCancelId()));
		clClosingTime.setContentText(mileageModel.getTransferCloseDate());

		// Only the status string "4" counts as closed. For "4" both closing rows are VISIBLE; for
		// any other value, for example "3", both are GONE. The two ternaries below are written
		// differently but always give both rows the same visibility.
		boolean closed = StringUtils.contentEquals2(mileageModel.getStatus(), "4");
		clClosingParty.setVisibility(closed ? View.VISIBLE : View.GONE);
		clClosingTime.setVisibility(!closed ? View.GONE : View.VISIBLE);

	}

	@Override
	public void onBackPressed() {
		// The click is logged before super.onBackPressed so the event is recorded before the
		// screen closes.
		AnalyticsUtils.trackEventSimple("MileageTrCardDetails_Click",  "“返回”按钮",
				"MileageTrCardDetails_Click", "返回");
		super.onBackPressed();
	}

	@Override
	public void onCreate(Bundle bundle) {
		// In each lifecycle override, NBS calls sit around the super call, with a tracing or begin
		// call before it and an end call after it (onStop has only the call before). The measured
		// span therefore covers the base class work.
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
