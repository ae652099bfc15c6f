/*
 * Shows the details of one upgraded flight ticket. The ticket arrives as a Serializable
 * "flightTicket" intent extra. getIntentData copies its fields, plus the signed-in user's Chinese
 * name and member number, into string fields. initListener then binds those strings to the
 * layout's text views, first turning origin and destination into city names. initView sets the
 * action bar title and shows its left area, whose click listener from initData closes the page,
 * while the lifecycle overrides only wrap the superclass calls with tracing hooks.
 */
package com.neu.airchina.upgrade;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.neu.airchina.activity.BaseActivity;
import com.neu.airchina.common.UserManager;
import com.neu.airchina.database.AirportManager;
import com.neu.airchina.model.FlightTicket;
import com.neu.talrarix.model.UserInfo;
import com.zalnolia.talrarix.R;

/**
 * 升舱机票详情页
 */
@NBSInstrumented
public class DrateVelDetailsActivity extends BaseActivity {

	/**
	 * Replaced by the object read from the intent in getIntentData; this empty ticket only exists
	 * until that runs.
	 */
	private FlightTicket flightTicket = new FlightTicket();
	private UserInfo userInfo;
	private Resources resources;
	public NBSTraceUnit traceUnit;

	private LinearLayout actionbarLeft;
	private TextView flightNumberView;
	private TextView departureDateView;
	private TextView departureTimeView;
	private TextView arrivalTimeView;
	private TextView departureCityView;
	private TextView arrivalCityView;
	private TextView ticketNumberView;
	private TextView seatNumberView;
	private TextView fullNameView;
	private TextView cardTypeView;
	private TextView cardNumberView;
	private TextView memberNumberView;


	//intent传递进来的数据
	private String flightNo;
	private String flightDate;
	private String startTime;
	private String endTime;
	private String origin;
	private String destination;
	private String ticketNo;
	private String seniorSeat;
	private String passengerName;
	private String certType;
	private String certNo;
	private String ziyinNo;

	/**
	 * The layout is set before super.onCreate, so it is already attached when the base class's
	 * creation code runs; the tracing start and end calls bracket the whole creation.
	 */
	@Override protected void onCreate(Bundle savedInstanceState) {
		NBSTraceEngine.startTracing(this.getClass().getName());
		setContentView(R.layout.activity_layout_upgrade_ticket_details);
		super.onCreate(savedInstanceState);
		com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation.activityCreateEndIns();
	}

	@Override
	protected void initView() {
		resources = getResources();
		// The title and the left area belong to the action bar's custom view, not the activity
		// layout, so they are looked up through that view rather than with findViewById.
		View contentView = actionBar.getCustomView();
		actionbarLeft = (LinearLayout) contentView.findViewById(R.id.layout_actionbar_left);
		actionbarLeft.setVisibility(View.VISIBLE);
		TextView actionCenter = (TextView) contentView.findViewById(R.id.tv_actionbar_title);
		actionCenter.setVisibility(View.VISIBLE);
		actionCenter.setText(resources.getString(R.string.flight_detail_info));
		Log.d("mylog", " -- initActionBar -- 开始 --");
	}

	/**
	 * Copies each ticket field into its own string field for initListener to display. The
	 * passenger name is the profile's last name followed by its first name with no separator: last
	 * "Li" and first "Ming" give "LiMing". Name and member number therefore come from the
	 * signed-in user's profile, not from the ticket.
	 */
	private void getIntentData(Intent intent) {
		Log.d("mylog", "  --  getIntentData  --");
		userInfo = UserManager.getInstance().getUserInfo();
		// The cast relies on the sender having put a FlightTicket under the "flightTicket" key as
		// a Serializable extra.
		flightTicket = (FlightTicket) intent.getSerializableExtra("flightTicket");
		flightNo = flightTicket.getFlightNo();
		flightDate = flightTicket.getFlightDate();
		certNo = flightTicket.getCertNo();
		certType = flightTicket.getCertType();
		origin = flightTicket.getOrg();
		destination = flightTicket.getDst();
		startTime = flightTicket.getFlightStartTime();
		endTime = flightTicket.getFlightEndTime();
		ticketNo = flightTicket.getTicketNo();
		seniorSeat = flightTicket.getSeniorSeat();
		passengerName = userInfo.getCNLastName()+ userInfo.getCNFirstName();
		ziyinNo = userInfo.getZiYinNo();

		Log.d("mylog", " -------UpgradeSeat------->> " + seniorSeat + " -- " + flightNo + " -- " + flightDate + " -- " + certType + " -- " + certNo + " -- " + origin + " -- " + destination + " -- " + startTime + " -- " + endTime + " -- " + ticketNo);
	}

	/**
	 * Despite its name, this method reads the intent and fills every view. getIntentData must run
	 * before the setText calls, because they read the fields it sets.
	 */
	@Override
	protected void initListener() {
		Log.d("mylog", " -- initView -- 开始 --");
		Intent intent = getIntent();
		getIntentData(intent);
		Log.d("mylog", " -- getIntentData -- 结束 --");
		//航班号
		flightNumberView = (TextView) findViewById(R.id.tv_flightcom_number);
		//出发日期
		departureDateView = (TextView) findViewById(R.id.tv_departure_date);
		//出发时间
		departureTimeView = (TextView) findViewById(R.id.tv_ticket_departure_Time);
		//降落时间
		arrivalTimeView = (TextView) findViewById(R.id.tv_ticket_arrival_Time);
		//出发地
		departureCityView = (TextView) findViewById(R.id.tv_ticket_departure_city);
		//目的地
		arrivalCityView = (TextView) findViewById(R.id.tv_ticket_arrival_city);
		//机票号码
		ticketNumberView = (TextView) findViewById(R.id.tv_flight_ticket_number);
		//升舱后的仓位号码
		seatNumberView = (TextView) findViewById(R.id.tv_seat_number);
		//全名
		fullNameView = (TextView) findViewById(R.id.tv_full_name);
		//证件类型
		cardTypeView = (TextView) findViewById(R.id.tv_ticket_card_type);
		//证件号码
		cardNumberView = (TextView) findViewById(R.id.tv_card_number);
		//会员卡号
		memberNumberView = (TextView) findViewById(R.id.tv_member_number);
		//航班号
		flightNumberView.setText(flightNo);
		//出发日期
		departureDateView.setText(flightDate);
		//出发时间
		departureTimeView.setText(startTime);
		//降落时间
		arrivalTimeView.setText(endTime);
		//出发地
		String departureCity = AirportManager.getInstance(context).getCityName(origin);
		//目的地
		String arrivalCity = AirportManager.getInstance(context).getCityName(destination);
		// Both city names are looked up through AirportManager from the raw origin and destination
		// values, so the views show the looked-up names rather than the raw values.
		departureCityView.setText(departureCity);
		arrivalCityView.setText(arrivalCity);
		//机票号码
		ticketNumberView.setText(ticketNo);
		//升舱后的仓位号码
		seatNumberView.setText(seniorSeat);
		//全名
		fullNameView.setText(passengerName);
		// Certificate type and number are shown exactly as they were stored on the ticket, without
		// any mapping.
		cardTypeView.setText(certType);
		cardNumberView.setText(certNo);
		//会员卡号
		memberNumberView.setText(ziyinNo);

		Log.d("mylog", " -- initView -- 结束 --");
	}

	@Override
	protected void initData() {
		// The left action-bar area shown in initView acts as the back button: a click only
		// finishes this activity. The enter and exit instrumentation calls bracket the handler
		// body.
		actionbarLeft.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				NBSActionInstrumentation.onClickEventEnter(v, this);
				finish();
				NBSActionInstrumentation.onClickEventExit();
			}
		});
	}

	@Override
	protected void initOther() {
		pageName = "";
	}

	/**
	 * Key events are recorded and then passed on unchanged to the superclass.
	 */
	@Override public boolean onKeyDown(final int keyCode, KeyEvent event) {
		com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation.onKeyDownAction(keyCode, this.getClass().getName());
		return super.onKeyDown(keyCode, event);
	}

	@Override protected void onRestart() {
		com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
		super.onRestart();
		com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation.activityRestartEndIns();
	}

	@Override protected void onResume() {
		com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
		super.onResume();
		com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation.activityResumeEndIns();
	}

	@Override protected void onStart() {
		com.networkbench.agent.impl.background.NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
		super.onStart();
		com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation.activityStartEndIns();
	}

	/**
	 * Unlike the other lifecycle overrides, stop records the state change before the superclass
	 * call and has no end hook.
	 */
	@Override protected void onStop() {
		com.networkbench.agent.impl.background.NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
		super.onStop();
	}
}
