/*
 * Lists a member's linked cards for mileage transfer and routes each row action either to another
 * screen or to an identity check. handleIntent installs the presenter, the help icon, and an
 * adapter with loading, empty and error views, a static header and an action listener.
 * showRecords, showRecordEmpty and showRecordError implement MileageRecordView and update the
 * list, the confirm bar and the dialogs. Actions that need identity verification remember their
 * row in pendingModel and continue in onActivityResult, which hands that row to the presenter.
 */
package com.zalnolia.talrarix.fhzy.mileage_increase.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.mileage.MileageRecordPresenter;
import app.mileage.MileageRecordView;

import butterknife.BindView;

import app.mileage2.MileageIncreaseTransferPresenter;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.ActionBarActivity;
import com.zalnolia.talrarix.common.dialogfragment.AlertDialog;
import com.zalnolia.talrarix.common.utils.AnalyticsUtils;
import com.zalnolia.talrarix.common.utils.DialogUtils;
import com.zalnolia.talrarix.common.widget.button.AirButton;
import com.zalnolia.talrarix.common.widget.recycler.RecyclerHolder;
import com.zalnolia.talrarix.common.widget.status.EmptyView;
import com.zalnolia.talrarix.common.widget.status.ErrorView;
import com.zalnolia.talrarix.common.widget.status.LoadingView;
import com.zalnolia.talrarix.fhzy.mileage_increase.adapter.MileageIncreaseListAdapter;
import com.zalnolia.talrarix.model.MileageIncreaseModel;
import com.zalnolia.talrarix.valid.identity.activity.ValidIdentityActivity;

import java.util.List;

import recycler.RecyclerItem;

@NBSInstrumented
public class MileageIncreaseListActivity extends ActionBarActivity<MileageRecordPresenter> implements MileageRecordView {

	/**
	 * These fields are filled directly by MileageIncreaseListActivity_ViewBinding, which is why
	 * they are package-visible.
	 */
	@BindView(R.id.btn_confirm_activation)
	AirButton btnConfirmActivation;
	@BindView(R.id.ll_confirm_activation)
	LinearLayout llConfirmActivation;
	@BindView(R.id.recycler_view)
	RecyclerView recyclerView;

	private MileageIncreaseListAdapter adapter;
	/**
	 * Holds the row chosen for closing or reactivation across the identity check. Each later
	 * choice overwrites it and nothing here clears it, so onActivityResult always acts on the most
	 * recent choice.
	 */
	private MileageIncreaseModel pendingModel;

	public static void start(Context context) {
		context.startActivity(new Intent(context, MileageIncreaseListActivity.class));
	}

	@Override
	protected int getLayoutId4() {
		return 2131558741;
	}

	@Override
	protected void handleIntent(Intent intent) {
		presenter = new MileageIncreaseTransferPresenter();
		setTitleRes(2131821447);
		// The top-right icon opens the rules screen through onHelpClick, which logs the click
		// first.
		rightIconView2.setImageResource(2131233696);
		rightIconView2.setVisibility(View.VISIBLE);
		rightIconView2.setOnClickListener(this::onHelpClick);

		adapter = new MileageIncreaseListAdapter();
		adapter.setEmptyView(LoadingView.create(self()),
				EmptyView.createWithTextRes(self(), 2131823010), ErrorView.create(self()));
		// The header is a fixed inflated row with nothing to bind, so bindHolder is empty.
		adapter.setHeader(new RecyclerItem() {
			@Override
			public RecyclerHolder createHolder(ViewGroup parent) {
				return RecyclerHolder.inflate4(parent, 2131559413);
			}

			@Override
			public void bindHolder(RecyclerHolder holder) {

			}
		});
		// onCancel opens MileageIncreaseActivity, while onTransfer and onReapply open
		// MileageIncreaseActivateActivity. onResubmit and onCancelTransfer first show a dialog and
		// start identity verification from its callback. Each action logs one click event before
		// it acts.
		adapter.setListener(new MileageIncreaseListAdapter.ActionListener() {
			@Override
			public void onCancel(MileageIncreaseModel model) {
				AnalyticsUtils.trackEventSimple("MileageTrHomePage_Click", "关联会员卡下各按钮", "MileageTrHomePage_Click_3", "转赠里程");
				MileageIncreaseActivity.start(self(), model);
			}

			@Override
			public void onTransfer(MileageIncreaseModel model) {
				AnalyticsUtils.trackEventSimple("MileageTrHomePage_Click", "关联会员卡下各按钮", "MileageTrHomePage_Click_3", "邀请激活");
				MileageIncreaseActivateActivity.start(self(), model);
			}

			@Override
			public void onResubmit(MileageIncreaseModel model) {
				AnalyticsUtils.trackEventSimple("MileageTrHomePage_Click", "关联会员卡下各按钮", "MileageTrHomePage_Click_3", "关闭");
				DialogUtils.showDialogWithoutTitle(self(),
						getString(2131823007), dialog -> startIdentityForClose(model, dialog));
			}

			@Override
			public void onReapply(MileageIncreaseModel model) {
				AnalyticsUtils.trackEventSimple("MileageTrHomePage_Click", "关联会员卡下各按钮", "MileageTrHomePage_Click_3", "确认激活");
				MileageIncreaseActivateActivity.start(self(), model);
			}

			@Override
			public void onCancelTransfer(MileageIncreaseModel model) {
				AnalyticsUtils.trackEventSimple("MileageTrHomePage_Click", "关联会员卡下各按钮", "MileageTrHomePage_Click_3", "重新激活");
				DialogUtils.showDialogWithoutTitle(self(),
						getString(2131823011),
						dialog -> startIdentityForReactivate(model, dialog));
			}

			private void startIdentityForReactivate(MileageIncreaseModel model, AlertDialog dialog) {
				// The second argument, 2 here and 1 in startIdentityForClose, equals a request
				// code that onActivityResult checks for pendingModel; the other two arguments are
				// the same on both paths. Setting pendingModel after the start call is fine,
				// because the result is delivered later on the main thread.
				ValidIdentityActivity.startByType(self(), 2, 10004, 8);
				pendingModel = model;
			}

			private void startIdentityForClose(MileageIncreaseModel model, AlertDialog dialog) {
				ValidIdentityActivity.startByType(self(), 1, 10004, 8);
				pendingModel = model;
			}
		});
		recyclerView.setLayoutManager(new LinearLayoutManager(self()));
		recyclerView.setAdapter(adapter);

		// The confirm bar starts hidden. Only showRecords makes it visible again, and only when
		// waiting entries exist.
		llConfirmActivation.setVisibility(View.GONE);
	}

	@Override
	public void showRecords(List<MileageIncreaseModel> dataList, List<MileageIncreaseModel> waitingList) {
		// 有待激活的联名卡时显示确认激活栏
		llConfirmActivation.setVisibility(waitingList.isEmpty() ? View.GONE : View.VISIBLE);
		// Only dataList reaches the adapter. waitingList decides only whether the bar is visible,
		// and the button inside the bar is hidden in every case: one waiting entry shows the bar
		// without its button. Both lists must be non-null, because isEmpty is called on each of
		// them.
		btnConfirmActivation.setVisibility(View.GONE);
		// The view event label depends on whether any linked card was returned.
		if(dataList.isEmpty()){
			AnalyticsUtils.trackEventSimple("MileageTrHomePage_View", "进入联名卡主副关系里程转赠页面", "MileageTrHomePage_View", "联名卡主副关系里程转赠（无关联卡）");
		}else{
			AnalyticsUtils.trackEventSimple("MileageTrHomePage_View", "进入联名卡主副关系里程转赠页面", "MileageTrHomePage_View", "联名卡主副关系里程转赠（有关联卡）");
		}

		adapter.setData2(dataList);

	}

	private void onHelpClick(View v) {
		AnalyticsUtils.trackEventSimple("MileageTrHomePage_Click", "最右上角“帮助”按钮",  "MileageTrHomePage_Click_2", "权益规则");
		MileageIncreaseRulesActivity.start(self());
	}

	@Override
	protected void refreshData() {
		// The bar is hidden before reloading so that a stale bar does not stay on screen during
		// the request. showRecords shows it again if waiting entries remain.
		llConfirmActivation.setVisibility(View.GONE);
		presenter.refreshRecords();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The branches key on the request code and act only on RESULT_OK, so a cancelled identity
		// check does nothing. For example, code 1 calls fetchRecords(pendingModel), code 2 calls
		// fetchRecordDetail(pendingModel), and code 9872 reloads the list.
		if (requestCode == 9872 && resultCode == RESULT_OK) {
			refreshData();
		} else if (requestCode == 1 && resultCode == RESULT_OK) {
			// 身份验证通过后处理最后选择的联名卡
			if (pendingModel != null) {
				presenter.fetchRecords(pendingModel);
			}
		} else if (requestCode == 2 && resultCode == RESULT_OK) {
			// The null check covers a result that arrives with no stored row, for example after
			// the activity was recreated and its fields were reset.
			if (pendingModel != null) {
				presenter.fetchRecordDetail(pendingModel);
			}
		}
	}

	@Override
	public void showRecordEmpty() {
		// The listener of both dialogs calls refreshData, so an empty or failed result leads to a
		// fresh reload.
		DialogUtils.showSimpleDialogWithListener(self(), getString(2131823878), this::onActivateDialogConfirm);
	}

	@Override
	public void showRecordError() {
		DialogUtils.showSimpleDialogWithListener(self(), getString(2131821435), this::onTransferDialogConfirm);
	}

	private void onActivateDialogConfirm(AlertDialog dialog) {
		refreshData();
	}

	private void onTransferDialogConfirm(AlertDialog dialog) {
		refreshData();
	}

	@Override
	public void onBackPressed() {
		// The click is logged before super.onBackPressed closes the screen.
		AnalyticsUtils.trackEventSimple("MileageTrHomePage_Click", "最左上角“返回”按钮",  "MileageTrHomePage_Click_1", "返回");
		super.onBackPressed();
	}

	@Override
	public void onCreate(Bundle bundle) {
		// As in the details screen, NBS calls sit around each lifecycle super call so that the
		// measured span includes the base class work.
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
