/*
 * Serves as the child-card menu screen. It sets the action-bar title and back button, then wires
 * three text entries to one click handler, which logs an analytics event and opens the matching
 * screen. The transfer entry first shows a list dialog built from four info strings, and it opens
 * the transfer screen only when the user confirms. The query and membership entries open their
 * screens directly. The lifecycle overrides wrap each super call in tracing hooks, with the begin
 * hook before the call and the end hook after it.
 */
package com.neu.airchina.membercenter.child_card;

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
import com.neu.airchina.common.DialogUtils;
import com.zalnolia.talrarix.R;
import com.tendcloud.tenddata.TCAgent;

import java.util.ArrayList;

@NBSInstrumented
public class ChildCardActivity extends BaseActivity implements View.OnClickListener {

	/**
	 * Info lines for the transfer dialog, filled in initListener, so onClick relies on
	 * initListener having run first.
	 */
	private ArrayList<String> infoTexts;
	/**
	 * Flags passed to the dialog along with infoTexts, one per text line in the same order; every
	 * entry here is "1".
	 */
	private ArrayList<String> itemFlags;

	@Override
	protected void initView() {
		// Relies on the actionBar from BaseActivity already carrying a custom view that holds both
		// the title view and the left layout.
		View actionBarView = actionBar.getCustomView();
		TextView textView = (TextView) actionBarView.findViewById(R.id.tv_actionbar_title);
		textView.setText(R.string.child_card_only);
		LinearLayout actionLayout = (LinearLayout) actionBarView.findViewById(R.id.layout_actionbar_left);
		actionLayout.setVisibility(View.VISIBLE);
		actionLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				NBSActionInstrumentation.onClickEventEnter(v, this);
				// The left action-bar layout works as a back button by delegating to
				// onBackPressed.
				onBackPressed();
				NBSActionInstrumentation.onClickEventExit();
			}
		});
	}

	@Override
	protected void initListener() {
		// The layout must be set before the findViewById calls below, or they would return null
		// and setOnClickListener would throw.
		setContentView(R.layout.activity_layout_child_card);
		findViewById(R.id.tv_child_card_transfer_relationship).setOnClickListener(this);
		findViewById(R.id.tv_child_card_transfer_relationship_qry).setOnClickListener(this);
		findViewById(R.id.tv_child_card_membership).setOnClickListener(this);
		infoTexts = new ArrayList<>();
		infoTexts.add(getString(R.string.child_card_transfer_relationship_info));
		infoTexts.add(getString(R.string.child_card_transfer_relationship_info1));
		infoTexts.add(getString(R.string.child_card_transfer_relationship_info2));
		infoTexts.add(getString(R.string.child_card_transfer_relationship_info3));
		itemFlags = new ArrayList<>();
		itemFlags.add("1");
		itemFlags.add("1");
		itemFlags.add("1");
		itemFlags.add("1");
	}

	@Override
	protected void initData() {
	}

	@Override
	protected void initOther() {
	}

	@Override
	public void onClick(View v) {
		NBSActionInstrumentation.onClickEventEnter(v, this);
		// Shared by the two direct-navigation branches; the dialog branch builds its own intent
		// inside the confirm callback.
		Intent intent = null;
		switch (v.getId()) {
			case R.id.tv_child_card_transfer_relationship:
				TCAgent.onEvent(context, "041106");
				// Navigation happens only in onConfirm; cancelling the dialog leaves the user on
				// this screen.
				DialogUtils.showListDialog(this, "", infoTexts, itemFlags, getString(R.string.confirm), getString(R.string.cancel), false, new DialogUtils.DialogCallback2() {
					@Override
					public void onConfirm() {
						Intent intent1 = new Intent(ChildCardActivity.this, ChildCardTransferRelationshipActivity.class);
						startActivity(intent1);
					}

					@Override
					public void onCancel() {

					}
				});
				break;
			case R.id.tv_child_card_transfer_relationship_qry:
				TCAgent.onEvent(context, "041105");
				intent = new Intent(this, ChildCardTransferRelationshipQryActivity.class);
				startActivity(intent);
				break;
			case R.id.tv_child_card_membership:
				TCAgent.onEvent(context, "041104");
				intent = new Intent(context, MembershipRegistrationActivity.class);
				startActivity(intent);
				break;
			default:
				break;
		}
		// The exit hook runs after the switch for every view id, including the default branch, so
		// it always pairs with the enter hook at the top.
		NBSActionInstrumentation.onClickEventExit();
	}

	public NBSTraceUnit _nbs_trace;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Tracing starts before super.onCreate so that BaseActivity's setup falls inside the
		// measured create span.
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
