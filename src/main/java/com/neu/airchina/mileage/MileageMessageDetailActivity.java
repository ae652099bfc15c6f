/*
 * Shows the details of one mileage record that an earlier screen passes in the intent as an int
 * "type" and a serializable map "data". initListener sets the content view, picks and inflates a
 * row layout by type, fills its text views from map keys through StringUtil.valueOf, and adds it
 * to contentLayout. Type 1 has its own layout, 2 and 7 share one, 3 has one, 4 and 6 share one,
 * and 5 has one, each with small per-type changes to labels and visibility. Any other type adds
 * nothing. initView finds the action bar's left area and initData attaches the close listener to
 * it, so initView must run before initData.
 */
package com.neu.airchina.mileage;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.Html;
import android.view.KeyEvent;
import android.view.LayoutInflater;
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
import com.neu.airchina.common.StringUtil;
import com.zalnolia.talrarix.R;

import java.util.Map;

/**
 * 里程明细详情
 */
@NBSInstrumented
public class MileageMessageDetailActivity extends BaseActivity {
	
	/**
	 * Stays -1 when the intent has no "type" extra, which reaches the default branch and adds no
	 * view.
	 */
	private int type = -1;
	private Resources resources;
	
	/**
	 * Set in initView and used in initData; if initData ran first, this would still be null.
	 */
	private LinearLayout actionBarLeft;
	private LinearLayout contentLayout;

	/**
	 * Shared by the type 3 and type 4/6 branches, each of which rebinds them to views in its own
	 * layout.
	 */
	private TextView primaryText;
	private TextView dateText;
	private TextView codeText;
	private TextView channelText;
	private TextView amountText;
	private TextView secondaryAmountText;
	private TextView tertiaryAmountText;
	
	/**
	 * Bound only in the type 5 branch.
	 */
	private TextView prizeText;
	private TextView prizeDateText;
	private TextView reasonText;
	
	/**
	 * Bound only in the type 2/7 branch.
	 */
	private TextView partnerText;
	private TextView dateAText;
	private TextView siteText;
	private TextView serverText;
	private TextView mileAText;
	
	public NBSTraceUnit _nbs_trace;
	
	@Override
	protected void initData() {
		// The left action bar area closes this screen without returning any result.
		actionBarLeft.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View view) {
				NBSActionInstrumentation.onClickEventEnter(view, this);
				finish();
				NBSActionInstrumentation.onClickEventExit();
			}
		});
	}

	@Override
	protected void initView() {
		resources = getResources();
		View view = actionBar.getCustomView();
		
		TextView textView = (TextView) view.findViewById(R.id.tv_actionbar_title);
		// The title comes from a string resource, so it follows the device language.
		textView.setText(resources.getString(R.string.activity_mileage_message_Mileage_Information));
		
		actionBarLeft = (LinearLayout) view.findViewById(R.id.layout_actionbar_left);
		actionBarLeft.setVisibility(View.VISIBLE);
	}
	
	@SuppressLint("InflateParams")
	@Override
	protected void initListener() {
		
		// The content view must be set before contentLayout is looked up below.
		setContentView(R.layout.layout_activity_mileage_message_detail);
		contentLayout = (LinearLayout) findViewById(R.id.mileage_message_detail_linear_layout);
		
		View view = null;
		Intent intent = getIntent();
		if (intent != null) {
			type = intent.getIntExtra("type", -1);
			@SuppressWarnings("unchecked")
			Map <String, Object> data = (Map <String, Object>) intent.getSerializableExtra("data");
			switch (type) {
			case 1:
				// Type 1 shows a flight record with route, date, flight number, cabin and three
				// mileage values from the map.
				view = LayoutInflater.from(context).inflate(R.layout.activity_accumulate_mileage, null, false);
				TextView flyLineText = (TextView) view.findViewById(R.id.tv_fly_line);
				TextView exchangeDateText = (TextView) view.findViewById(R.id.tv_exchange_date);
				TextView carriageTripText = (TextView) view.findViewById(R.id.tv_carriage_trip);
				TextView bookCabinText = (TextView) view.findViewById(R.id.tv_book_cabin);
				TextView accumulateMileageText = (TextView) view.findViewById(R.id.tv_accumulate_mileage);
				TextView scoreMileageText = (TextView) view.findViewById(R.id.tv_score_mileage);
				TextView scoreTripText = (TextView) view.findViewById(R.id.tv_score_trip);
				
				flyLineText.setText(StringUtil.valueOf(data.get("path")));
				exchangeDateText.setText(StringUtil.valueOf(data.get("date")));
				carriageTripText.setText(StringUtil.valueOf(data.get("fltNo")));
				bookCabinText.setText(StringUtil.valueOf(data.get("cabin")));
				
				accumulateMileageText.setText(StringUtil.valueOf(data.get("fMile")));
				// The text is a resource label, then a space, then the value, so the label and the
				// number share one text view.
				scoreMileageText.setText(getString(R.string.activity_mileage_detail_Membership_Status_Mileage) + " " + StringUtil.valueOf(data.get("pMile")));
				scoreTripText.setText(getString(R.string.activity_mileage_detail_Membership_Status_Segments) + " " + StringUtil.valueOf(data.get("segMile2")));
				break;
			case 2:
			case 7:
				// Types 2 and 7 share one layout; the branch below changes its labels and which
				// rows are visible.
				view = LayoutInflater.from(context).inflate(R.layout.item_layout_mileage_detail_a, null);
				partnerText = (TextView) view.findViewById(R.id.mileage_message_activity_partner);
				dateAText = (TextView) view.findViewById(R.id.mileage_message_detail_date_a);
				siteText = (TextView) view.findViewById(R.id.mileage_message_detail_site);
				serverText = (TextView) view.findViewById(R.id.mileage_message_detail_server);
				mileAText = (TextView) view.findViewById(R.id.mileage_message_detail_mile_a);
				
				View mileageMessageActivitySite = view.findViewById(R.id.mileage_message_activity_site);
				View mileageMessageActivityLine = view.findViewById(R.id.mileage_line_3);
				
				TextView leftServerType = (TextView) view.findViewById(R.id.mileage_message_sever_type);
				TextView nonAirCanConsume = (TextView) view.findViewById(R.id.mileage_message_consume_air);
				TextView airCanConsume = (TextView) view.findViewById(R.id.mileage_message_non_air_can_consume);
				
				partnerText.setText(StringUtil.valueOf(data.get("partnerName")));
				dateAText.setText(StringUtil.valueOf(data.get("date")));
				
				// For type 7, the site row and its divider are hidden and the side labels are
				// replaced. The mile value appears only in the HTML text, so mileAText is emptied
				// to avoid showing it twice, and "path" goes into serverText.
				if (type == 7) {
					mileageMessageActivitySite.setVisibility(View.GONE);
					mileageMessageActivityLine.setVisibility(View.GONE);
					
					leftServerType.setText(resources.getString(R.string.mileage_message_desc_reason));
					
					nonAirCanConsume.setText(resources.getString(R.string.mileage_message_modify_mileage));
					String mileStr = StringUtil.valueOf(data.get("mile"));
					// The label here is a fixed Chinese literal rather than a resource, and <big>
					// makes the mile value larger than the label.
					airCanConsume.setText(Html.fromHtml("非航可消费里程：<font size=\"30\"><big>" + mileStr + "</big></font>"));
					mileAText.setText("");
					serverText.setText(StringUtil.valueOf(data.get("path")));
				} else {
					// For type 2, the amount goes into its own text view and the location and
					// partner type fill the site and server rows.
					airCanConsume.setText(getResources().getString(R.string.extra_mileage_consume));
					mileAText.setText(StringUtil.valueOf(data.get("mile")));
					siteText.setText(StringUtil.valueOf(data.get("locationName")));
					serverText.setText(StringUtil.valueOf(data.get("loyaltyProgramPartnerType")));
				}
				break;
			case 3:
				// Type 3 puts the mile value in the top text view and fills the rest from date,
				// partner code, channel and path.
				view = LayoutInflater.from(context).inflate(R.layout.item_layout_mileage_detail_d, null);
				primaryText = (TextView) view.findViewById(R.id.mileage_message_activity_partner_d);
				dateText = (TextView) view.findViewById(R.id.mileage_message_detail_date_d);
				codeText = (TextView) view.findViewById(R.id.mileage_message_detail_site_d);
				channelText = (TextView) view.findViewById(R.id.mileage_message_detail_server_d);
				amountText = (TextView) view.findViewById(R.id.mileage_message_detail_mile_d);
				
				primaryText.setText(StringUtil.valueOf(data.get("mile")));
				dateText.setText(StringUtil.valueOf(data.get("date")));
				codeText.setText(StringUtil.valueOf(data.get("partnerCode")));
				channelText.setText(StringUtil.valueOf(data.get("channel")));
				amountText.setText(StringUtil.valueOf(data.get("path")));
				break;
			case 4:
			case 6:
				// Types 4 and 6 share one layout.
				view = LayoutInflater.from(context).inflate(R.layout.item_layout_mileage_detail_b, null);
				primaryText = (TextView) view.findViewById(R.id.mileage_message_activity_path);
				dateText = (TextView) view.findViewById(R.id.mileage_message_detail_date_b);
				codeText = (TextView) view.findViewById(R.id.mileage_message_detail_airplane);
				channelText = (TextView) view.findViewById(R.id.mileage_message_detail_seat);
				amountText = (TextView) view.findViewById(R.id.mileage_message_detail_mile_b1);
				secondaryAmountText = (TextView) view.findViewById(R.id.mileage_message_detail_mile_b2);
				tertiaryAmountText = (TextView) view.findViewById(R.id.mileage_message_detail_mile_b3);
				
				TextView extraConsumeMileage = (TextView) view.findViewById(R.id.mileage_message_extra_consume_mileage);
				View mileageMessageLevelMileage = view.findViewById(R.id.mileage_message_level_mileage);
				View mileageMessageLegMileage = view.findViewById(R.id.mileage_message_leg_mileage);
				View mileageLineOne = view.findViewById(R.id.mileage_line_1);
				View mileageLineTwo = view.findViewById(R.id.mileage_line_2);
				
				primaryText.setText(StringUtil.valueOf(data.get("path")));
				dateText.setText(StringUtil.valueOf(data.get("date")));
				codeText.setText(StringUtil.valueOf(data.get("fltNo")));
				channelText.setText(StringUtil.valueOf(data.get("cabin")));
				// Only types 4 and 6 reach this branch, so this condition is always true here and
				// the level and segment rows with their dividers are always hidden.
				if (type == 6 || type ==  4) {
					extraConsumeMileage.setText(resources.getString(R.string.activity_mileage_detail_Earned_Flying_Mileage_Available_for_Consumption));
					amountText.setText(StringUtil.valueOf(data.get("mile")));
					mileageMessageLevelMileage.setVisibility(View.GONE);
					mileageMessageLegMileage.setVisibility(View.GONE);
					mileageLineOne.setVisibility(View.GONE);
					mileageLineTwo.setVisibility(View.GONE);
				}
				break;
			case 5:
				view = LayoutInflater.from(context).inflate(R.layout.item_layout_mileage_detail_c, null);
				prizeText = (TextView) view.findViewById(R.id.mileage_message_activity_prize);
				prizeDateText = (TextView) view.findViewById(R.id.mileage_message_detail_date_c);
				reasonText = (TextView) view.findViewById(R.id.mileage_message_detail_reason);
				
				// Type 5 shows the mile value, the date and an optional reason.
				prizeText.setText(StringUtil.valueOf(data.get("mile")));
				prizeDateText.setText(StringUtil.valueOf(data.get("date")));
				String reason = StringUtil.valueOf(data.get("reason"));
				// An empty string is used if StringUtil.valueOf returns null.
				if (reason != null) {
					reasonText.setText(reason);
				} else {
					reasonText.setText("");
				}
				break;
			default:
				break;
			}
			
			// view is null only when type matched no case, and then the container stays empty.
			if (view != null) {
				contentLayout.addView(view);
			}
		}
	}

	@Override
	protected void initOther() {
		// Page label kept by the base class for this screen.
		pageName = "里程明细页面";
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Each lifecycle override wraps the super call with tracing hooks and adds no behaviour of
		// its own.
		NBSTraceEngine.startTracing(this.getClass().getName());
		super.onCreate(savedInstanceState);
		NBSAppInstrumentation.activityCreateEndIns();
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event){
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
