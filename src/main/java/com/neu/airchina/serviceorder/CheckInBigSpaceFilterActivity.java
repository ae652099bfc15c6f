/*
 * Lets the user pick a date range and, optionally, departure and arrival cities, then returns them
 * to the calling screen as result extras. initListener inflates the layout, binds the views and
 * fills both date fields with today's date in yyyy-MM-dd form. initData then attaches click
 * handling to the four picker rows. Date rows open a date picker dialog that writes into the
 * matching text view, city rows launch the airport picker for a result, and onActivityResult
 * stores the code and label that come back. The finish action reads the two date texts, puts them
 * in order, and returns them with the city codes only when both cities are set.
 */
package com.neu.airchina.serviceorder;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.neu.airchina.activity.BaseActivity;
import com.neu.airchina.activity.SelectAirPortNewActivity;
import com.neu.airchina.ui.dialog.DatePickerDialog2;
import com.zalnolia.talrarix.R;

import java.util.Calendar;
import java.util.Map;

@NBSInstrumented
public class CheckInBigSpaceFilterActivity extends BaseActivity implements View.OnClickListener {
	private LinearLayout rootLayout;

	private TextView startTimeView;

	private TextView endTimeView;

	private TextView orderTypeView;

	private RelativeLayout startDateLayout;

	private RelativeLayout arriveDateLayout;

	private RelativeLayout startCityLayout;

	private RelativeLayout arriveCityLayout;

	private TextView startAddressView;

	private TextView arriveAddressView;

	/**
	 * Code taken from the airport picker's "par" entry; it stays empty until a start city is
	 * returned, and the finish action treats empty as not chosen.
	 */
	private String startCityCode = "";

	private String arriveCityCode = "";

	/**
	 * Request codes that tell onActivityResult which city row launched the airport picker.
	 */
	private final int START_CITY_REQUEST_CODE = 10;

	private final int ARRIVE_CITY_REQUEST_CODE = 100;

	private LinearLayout contentLayout;

	private TextView titleView;

	private Resources resources;

	@Override
	protected void initView() {
		View actionBarView = actionBar.getCustomView();
		((TextView) actionBarView.findViewById(R.id.tv_actionbar_title)).setText(getString(R.string.query_order));

		View leftLayout = actionBarView.findViewById(R.id.layout_actionbar_left);
		leftLayout.setVisibility(View.VISIBLE);
		leftLayout.setOnClickListener(this);

		TextView rightView = (TextView) actionBarView.findViewById(R.id.tv_right);
		rightView.setText(getString(R.string.finish));
		rightView.setVisibility(View.VISIBLE);
		rightView.setOnClickListener(this);
	}

	@Override
	protected void initListener() {
		// Layout inflation and view lookups happen here, so every view field is null until this
		// method has run, and initData depends on that.
		setContentView(R.layout.query_service_order_layout);

		startTimeView = (TextView) findViewById(R.id.tv_start_time);

		endTimeView = (TextView) findViewById(R.id.tv_end_time);

        orderTypeView = (TextView) findViewById(R.id.tv_order_type);

		rootLayout = (LinearLayout) findViewById(R.id.ll_root);

		Calendar calendar = Calendar.getInstance();
		String year = String.valueOf(calendar.get(Calendar.YEAR));
		// Calendar.MONTH is zero-based, hence the +1. Month and day are both zero-padded, so the
		// text is always yyyy-MM-dd, e.g. month 3 becomes "03".
		String month = formatTwoDigits(calendar.get(Calendar.MONTH) + 1);
		String day = formatTwoDigits(calendar.get(Calendar.DATE));

		startTimeView.setText(year + "-" + month + "-" + day);
		endTimeView.setText(year + "-" + month + "-" + day);

		startDateLayout = (RelativeLayout) findViewById(R.id.start_date);

		arriveDateLayout = (RelativeLayout) findViewById(R.id.arrive_date);

		startCityLayout = (RelativeLayout) findViewById(R.id.start_city);

		arriveCityLayout = (RelativeLayout) findViewById(R.id.arrive_city);

		startAddressView = (TextView) findViewById(R.id.tv_start_address);
		arriveAddressView = (TextView) findViewById(R.id.tv_arrive_address);
	}

	@Override
	protected void initData() {
		// Uses the row layouts bound in initListener; calling this before them would throw a
		// NullPointerException.
		startCityLayout.setOnClickListener(this);
		arriveCityLayout.setOnClickListener(this);
		startDateLayout.setOnClickListener(this);
		arriveDateLayout.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		NBSActionInstrumentation.onClickEventEnter(v, this);
		Intent intent;
		switch (v.getId()) {
			case R.id.layout_actionbar_left:
				finish();
				break;
			case R.id.start_date:
				DatePickerDialog2 pickerDialog2 = new DatePickerDialog2(context);
				pickerDialog2.setTitleText(getString(R.string.select_the_start_time));
				// The dialog is given the text view itself, so the chosen date is later read back
				// from startTimeView's text rather than from a field.
				pickerDialog2.setDateView(startTimeView);

				pickerDialog2.show(rootLayout);

				break;
			case R.id.arrive_date:
				DatePickerDialog2 pickerDialog3 = new DatePickerDialog2(context);
				pickerDialog3.setTitleText(getString(R.string.select_an_end_date));
				pickerDialog3.setDateView(endTimeView);

				pickerDialog3.show(rootLayout);
				break;
			case R.id.start_city:
				intent = new Intent(context, SelectAirPortNewActivity.class);
				// "which" tells the airport picker which side is being chosen: 0 for departure, 1
				// for arrival.
				intent.putExtra("which", 0);
				startActivityForResult(intent, START_CITY_REQUEST_CODE);
				break;
			case R.id.arrive_city:
				intent = new Intent(context, SelectAirPortNewActivity.class);
				intent.putExtra("which", 1);
				startActivityForResult(intent, ARRIVE_CITY_REQUEST_CODE);
				break;
			case R.id.tv_right:
				intent = new Intent();
				String startTime = startTimeView.getText().toString();
				String endTime = endTimeView.getText().toString();
				// Stripping the dashes turns yyyy-MM-dd into an eight-digit number whose order
				// matches date order, so subtraction compares the two dates. Text not in this form
				// makes Integer.valueOf throw NumberFormatException.
				int start = Integer.valueOf(startTime.replace("-", ""));
				int end = Integer.valueOf(endTime.replace("-", ""));
				int time = start - end;
				// A positive difference means the start is after the end, so the two are swapped.
				// Equal dates take the else branch unchanged.
				if (time > 0) {
					intent.putExtra("startTime", endTime);
					intent.putExtra("endTime", startTime);
				} else {
					intent.putExtra("startTime", startTime);
					intent.putExtra("endTime", endTime);
				}

				// Cities are sent only as a pair; if either is unset, neither extra is added.
				if (!"".equals(startCityCode) && !"".equals(arriveCityCode)) {
					intent.putExtra("startCity", startCityCode);
					intent.putExtra("arriveCity", arriveCityCode);
				}
				setResult(RESULT_OK, intent);
				finish();
				break;
			default:
				break;
		}
		NBSActionInstrumentation.onClickEventExit();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
			// A cancelled pick changes nothing. On RESULT_OK the code is stored from the "par"
			// entry and the shown label comes from "cityCode", so both keys are expected in the
			// returned map.
			case START_CITY_REQUEST_CODE:
				if (resultCode == RESULT_OK) {
					@SuppressWarnings("unchecked")
					Map<String, Object> map = (Map<String, Object>) data.getSerializableExtra("airport");
					startCityCode = map.get("par").toString();
					startAddressView.setText(map.get("cityCode").toString());
					startAddressView.setTextColor(getResources().getColor(R.color.black));
				}
				break;
			case ARRIVE_CITY_REQUEST_CODE:
				if (resultCode == RESULT_OK) {
					@SuppressWarnings("unchecked")
					Map<String, Object> map = (Map<String, Object>) data.getSerializableExtra("airport");
					arriveCityCode = map.get("par").toString();
					arriveAddressView.setText(map.get("cityCode").toString());
					arriveAddressView.setTextColor(getResources().getColor(R.color.black));
				}
				break;

			default:
				break;
		}
	}

	/**
	 * Left-pads values below 10 with a zero: 7 gives "07", 12 gives "12".
	 */
	private String formatTwoDigits(int value) {
		if(value < 10) {
			return "0" + String.valueOf(value);
		} else {
			return String.valueOf(value);
		}
	}

	@Override
	protected void initOther() {
		pageName = "值机大空间订单筛选座位";
	}


	public NBSTraceUnit _nbs_trace;

	/**
	 * The lifecycle overrides below only bracket the superclass call with performance-tracing
	 * hooks and add no behaviour of their own.
	 */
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
