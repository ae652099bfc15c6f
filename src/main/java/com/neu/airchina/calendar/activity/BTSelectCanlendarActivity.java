/*
 * Lets the user pick a departure date, or a departure and a return date, from a scrolling list of
 * thirteen months, each drawn as a grid of days, and hands the choice back to the caller through
 * setResult. initListener reads the dates and airport maps from the launching intent and starts
 * one or two background low-price queries. Each successful reply replaces startLowPrices or
 * backLowPrices and posts a redraw through refreshHandler. For one-way picking, a valid tap
 * returns "start_off_date" at once. For round trips, the first tap records the departure and
 * animates it onto startDateButton, then switches to the return leg; the second tap returns
 * "start##back". The shared fields selectedCalendar, selectedPosition, dayGridView and
 * selectedDate remember the last tapped cell so its highlight can be undone on the next tap.
 */
package com.neu.airchina.calendar.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.neu.airchina.activity.BaseActivity;
import com.neu.airchina.bookticket.backcalendar.BackCalendarActivity;
import com.neu.airchina.calendar.CalendarGridAdapter;
import com.neu.airchina.common.DateUtil;
import com.neu.airchina.common.DateUtils;
import com.neu.airchina.common.JsonUtils;
import com.neu.airchina.common.StringUtil;
import com.neu.airchina.common.StringUtils;
import com.neu.airchina.common.WlRequestHelper;
import com.neu.airchina.database.AirportManager;
import com.neu.airchina.travel.LanguageUtil;
import com.neu.airchina.ui.customgridview.NoScrollGridView;
import com.zalnolia.talrarix.R;
import com.worklight.wlclient.api.WLFailResponse;
import com.worklight.wlclient.api.WLResponse;
import com.worklight.wlclient.api.WLResponseListener;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

@NBSInstrumented
public class BTSelectCanlendarActivity extends BaseActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

	private ListView calendarListView;
	private CalendarAdapter calendarAdapter;
	/**
	 * Each entry is a month offset from the current month. getCount returns the array length, so
	 * the list shows 13 rows, and row 0 is the current month.
	 */
	private int monthOffsets[] = { 0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12 };

	/**
	 * Outbound-route prices parsed from the server reply. Empty until loadLowCalendar succeeds,
	 * and each success replaces the whole map rather than merging into it.
	 */
	private Map<String, Object> startLowPrices = new HashMap<String, Object>();
	/**
	 * Prices for the reverse route (destination back to origin), filled only when a round trip is
	 * being picked.
	 */
	private Map<String, Object> backLowPrices = new HashMap<String, Object>();
	private String startDate;//出发日期
	private String backDate;//返程日期
	private RadioGroup dateRadioGroup;//日期单选组
	private RadioButton startDateButton;//出发日期
	private RadioButton backDateButton;//返程日期
	/**
	 * True while the next tap sets the departure date. getView reads it to choose the price map
	 * and date arguments for each grid, and onItemClick reads it to choose between selectStartDate
	 * and selectBackDate.
	 */
	private boolean selectingStartDate = true;
	private TextView dateTextView;
	private static final int MSG_REFRESH_CALENDAR = 101;
	/**
	 * Grid index of the last tapped cell, used with selectedCalendar and dayGridView to find and
	 * restyle that cell on the next tap.
	 */
	private int selectedPosition = 0;
	private CalendarGridAdapter selectedCalendar;
	private NoScrollGridView dayGridView;
	/**
	 * Date part (text before "##") of the last tapped cell; highlightDay uses it to look up
	 * holiday colouring for the cell being reset.
	 */
	private String selectedDate;

	public NBSTraceUnit _nbs_trace;
	/**
	 * Filled lazily by getAirportInfo from AirportManager's day-info map and looked up with dates
	 * converted to DateUtil.FORMAT_KEY.
	 */
	private Map<String, Object> airportMap = new HashMap<String, Object>();

	private static final int REQUEST_BACK_CALENDAR = 0;

	@SuppressLint("HandlerLeak")
	private Handler refreshHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case MSG_REFRESH_CALENDAR:
				// Guards against a refresh message handled before initListener has created the
				// adapter.
				if (calendarAdapter != null) {
					calendarAdapter.notifyDataSetChanged();
				}
				break;
			default:
				break;
			}
		}
	};

	@Override
	protected void initView() {
		View actionBarView = actionBar.getCustomView();
		TextView tvTitle = (TextView) actionBarView.findViewById(R.id.tv_actionbar_title);
		LinearLayout leftLayout = (LinearLayout) actionBarView.findViewById(R.id.layout_actionbar_left);
		leftLayout.setVisibility(View.VISIBLE);
		tvTitle.setText(getResources().getString(R.string.title_select_calendar));
		leftLayout.setOnClickListener(this);

		Intent intent = getIntent();
		// The right-hand low-price link is offered only for round trips whose two airports have
		// non-empty and different "par" codes.
		boolean isBackCalendar = getIntent().getBooleanExtra("isBack", false);
		Map<String, Object> startCity = (Map<String, Object>) intent.getSerializableExtra("startAirport");
		Map<String, Object> endCity = (Map<String, Object>) intent.getSerializableExtra("endAirport");

		if (startCity != null && endCity != null) {
			String startPar = StringUtil.asString(startCity.get("par"));
			String endPar = StringUtil.asString(endCity.get("par"));
			if (isBackCalendar && !StringUtils.isEmpty(startPar) && !StringUtils.isEmpty(endPar) && !startPar.equals(endPar)) {
				TextView rightView = (TextView) actionBarView.findViewById(R.id.tv_right);
				rightView.setText(getResources().getString(R.string.tip_low_price_calendar));
				rightView.setVisibility(View.VISIBLE);
				rightView.setOnClickListener(this);
			}
		}
	}

	@Override
	protected void initData() {
	}

	@Override
	protected void initListener() {
		// 设置视图
		setContentView(R.layout.layout_activity_select_calendar);
		calendarListView = (ListView) findViewById(R.id.lv_calendar);
		dateRadioGroup = (RadioGroup) findViewById(R.id.radioGroup);
		dateTextView = (TextView) findViewById(R.id.tv_date);

		//获取出发日期和返回日期
		Intent intent = getIntent();
		startDate = intent.getStringExtra("startDate");
		backDate = intent.getStringExtra("backDate");

		//获取价格
		Map<String, Object> startAirport;
		Map<String, Object> endAirport;
		Map<String, Object> paramsLow = new ConcurrentHashMap<String, Object>();

		// Without an "isBack" extra, no price query is made, the radio group is hidden and the
		// grids draw with the empty startLowPrices.
		if (intent.hasExtra("isBack")) {// 是否返程标志符
			boolean isBackCalendar = intent.getBooleanExtra("isBack", false);
			selectingStartDate = intent.getBooleanExtra("selStartDate", true);
			startAirport = (Map<String, Object>) intent.getSerializableExtra("startAirport");
			endAirport = (Map<String, Object>) intent.getSerializableExtra("endAirport");

			// Both airport extras must be present on this path; containsKey is called on them
			// directly. A one-way trip fetches only the outbound route.
			if (!isBackCalendar) { //单程
				if (startAirport.containsKey("par") && endAirport.containsKey("par")) {
					paramsLow.put("org", StringUtil.asString(startAirport.get("par")));
					paramsLow.put("dst", StringUtil.asString(endAirport.get("par")));
					loadLowCalendar(paramsLow, false);
				}
			} else {
				// Round trip: both directions are fetched, and the reverse query swaps org and
				// dst. The query for the leg being picked is started first, but replies can still
				// arrive in either order; each reply writes only its own map.
				Map<String, Object> paramsBackLow = new ConcurrentHashMap<String, Object>();
				if (selectingStartDate) {
					if (startAirport.containsKey("par") && endAirport.containsKey("par")) {
						tcPageName = "010101C";
						paramsLow.put("org", StringUtil.asString(startAirport.get("par")));
						paramsLow.put("dst", StringUtil.asString(endAirport.get("par")));
						loadLowCalendar(paramsLow, false);//出发地到目的地
						paramsBackLow.put("org", StringUtil.asString(endAirport.get("par")));
						paramsBackLow.put("dst", StringUtil.asString(startAirport.get("par")));
						loadLowCalendar(paramsBackLow, true);//返回地到出发地
					}
				} else {
					if (startAirport.containsKey("par") && endAirport.containsKey("par")) {
						paramsBackLow.put("org", StringUtil.asString(endAirport.get("par")));
						paramsBackLow.put("dst", StringUtil.asString(startAirport.get("par")));
						loadLowCalendar(paramsBackLow, true);//返回地到出发地
						paramsLow.put("org", StringUtil.asString(startAirport.get("par")));
						paramsLow.put("dst", StringUtil.asString(endAirport.get("par")));
						loadLowCalendar(paramsLow, false);//出发地到目的地
					}
				}
			}

			// The departure/return toggle is only meaningful for round trips.
			if (!isBackCalendar) {// 是否返程标志符
				dateRadioGroup.setVisibility(View.GONE);
			} else {
				startDateButton = (RadioButton) findViewById(R.id.rb_startDate);
				backDateButton = (RadioButton) findViewById(R.id.rb_backDate);
				if (getIntent().getBooleanExtra("isMoreTrip", false)) {//是否多程
					startDateButton.setText(getString(R.string.string_one_trip) + "\n" + startDate);
					// When the caller asks to start on the return leg, its button is pre-checked
					// and shows the existing return date.
					if (intent.getBooleanExtra("selStartDate", true)) {
						backDateButton.setText(getString(R.string.string_two_trip) + "\n");
					} else {
						backDateButton.setText(getString(R.string.string_two_trip) + "\n" + backDate);
						backDateButton.setChecked(true);
					}
				} else {
					startDateButton.setText(getString(R.string.date) + "\n" + startDate);
					if (intent.getBooleanExtra("selStartDate", true)) {
						backDateButton.setText(getString(R.string.back_date) + "\n");
					} else {
						backDateButton.setText(getString(R.string.back_date) + "\n" + backDate);
						backDateButton.setChecked(true);
					}
				}
				// Listeners are attached after the initial setChecked above, so pre-checking the
				// return button does not run onCheckedChanged. selectingStartDate already holds
				// the intent's value.
				startDateButton.setOnCheckedChangeListener(this);
				backDateButton.setOnCheckedChangeListener(this);
			}
		} else {
			dateRadioGroup.setVisibility(View.GONE);
		}
		//创建日历适配器
		calendarAdapter = new CalendarAdapter();
		calendarListView.setAdapter(calendarAdapter);
		// "selectionNumber" is a row index, so it scrolls to that month offset; the default 0
		// shows the current month.
		calendarListView.setSelection(intent.getIntExtra("selectionNumber", 0));
	}

	@Override
	public void onClick(View v) {
		NBSActionInstrumentation.onClickEventEnter(v, this);
		switch (v.getId()) {
		case R.id.layout_actionbar_left:
			finish();
			break;
		// Opens the special-price calendar with today as both dates and the two route codes. Its
		// result is forwarded by onActivityResult. This link is only made visible in initView when
		// both airport maps exist.
		case R.id.tv_right:
			Intent intent = getIntent();
			Map<String, Object> startCity = (Map<String, Object>) intent.getSerializableExtra("startAirport");
			Map<String, Object> endCity = (Map<String, Object>) intent.getSerializableExtra("endAirport");
			// 特价日历
			Intent backCalendarIntent = new Intent(context, BackCalendarActivity.class);
			backCalendarIntent.putExtra("startDate", DateUtil.formatNow(DateUtil.FORMAT_DATE));
			backCalendarIntent.putExtra("backDate", DateUtil.formatNow(DateUtil.FORMAT_DATE));
			backCalendarIntent.putExtra("org", StringUtil.asString(startCity.get("par")));
			backCalendarIntent.putExtra("dst", StringUtil.asString(endCity.get("par")));
			backCalendarIntent.putExtra("comeFromActivity", "SelectCanlendarActivity");
			startActivityForResult(backCalendarIntent, REQUEST_BACK_CALENDAR);
			break;
		default:
			break;
		}
		NBSActionInstrumentation.onClickEventExit();
	}

	/**
	 * Returns null for an empty code or an absent key. The cache is reloaded on every call while
	 * it is empty.
	 */
	private Map<String, Object> getAirportInfo(String cityCode) {
		if (airportMap.isEmpty()) {
			airportMap = AirportManager.getInstance(context).getDayInfoMap();
		}
		if (!StringUtils.isEmpty(cityCode) && airportMap.containsKey(cityCode)) {
			return (Map<String, Object>) airportMap.get(cityCode);
		}
		return null;
	}

	/**
	 * 查询单程特价日历
	 *
	 * @param params               参数
	 * @param isReturnPriceCalendar 日历
	 */
	private void loadLowCalendar(final Map<String, Object> params, final boolean isReturnPriceCalendar) {
		// The request is issued from a new thread. Only a reply whose statusCode is "200" updates
		// a price map, and the map it updates is chosen by isReturnPriceCalendar. Failures are
		// ignored, so the calendar keeps its previous prices, which start out empty. The redraw is
		// always posted to refreshHandler rather than done in the callback.
		new Thread(new Runnable() {
			@Override
			public void run() {
				WlRequestHelper.request("ACCommon", "qryLowCalendar",
						new WLResponseListener() {
							@Override
							public void onSuccess(WLResponse wlResponse) {
								JSONObject resp = wlResponse.getResponseJSON();
								if ("200".equals(resp.optString("statusCode"))) {
									if (isReturnPriceCalendar) {
										backLowPrices = JsonUtils.parseMap(resp.optString("resp"));
									} else {
										startLowPrices = JsonUtils.parseMap(resp.optString("resp"));
									}
									refreshHandler.sendEmptyMessage(MSG_REFRESH_CALENDAR);
								}
							}

							@Override
							public void onFailure(WLFailResponse wlFailResponse) {
							}
						}, "zh-CN", params);
			}
		}).start();
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// A user tap makes the button pressed, so the redraw follows after 10 ms. A programmatic
		// check, such as the one at the end of selectStartDate's animation, is not pressed and
		// waits 400 ms.
		int delayMillis;
		if (!buttonView.isPressed()) {
			delayMillis = 400;
		} else {
			delayMillis = 10;
		}
		// Only the button that becomes checked acts; the uncheck event of the other button is
		// ignored, so one switch causes one redraw.
		if (isChecked) {
			switch (buttonView.getId()) {
			case R.id.rb_backDate:
				selectingStartDate = false;
				break;
			case R.id.rb_startDate:
				selectingStartDate = true;
				break;
			default:
				break;
			}
			// notifyDataSetChanged makes getView build new grid adapters, which pick up the price
			// map and date arguments for the newly selected leg.
			refreshHandler.postDelayed(new Runnable() {
				@Override
				public void run() {
					calendarAdapter.notifyDataSetChanged();
				}
			}, delayMillis);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
		// A cancelled special-price calendar leaves this screen open and unchanged.
		if (resultCode != RESULT_OK) {
			return;
		}
		switch (requestCode) {
		case REQUEST_BACK_CALENDAR:
			// The "go" and "back" values are joined as "go##back", the same shape selectBackDate
			// returns, so the caller parses either result the same way.
			Map<String, Object> lowCalendarInfo = (Map<String, Object>) intent.getSerializableExtra("lowCalendarInfo");
			Intent intent1 = new Intent();
			intent1.putExtra("start_off_date",
					StringUtil.asString(lowCalendarInfo.get("go")) + "##" + StringUtil.asString(lowCalendarInfo.get("back")));
			setResult(RESULT_OK, intent1);
			finish();
			// Replaces the default closing animation with a quick fade-out.
			overridePendingTransition(0, R.anim.anim_fade_out_quick);
			break;
		default:
			break;
		}
	}

	/**
	 * 日历适配器
	 */
	class CalendarAdapter extends BaseAdapter {

		private String currentDate;
		private int currentYear = 0;
		private int currentMonth = 0;
		private int currentDay = 0;
		private int offset = 0;

		/**
		 * onItemClick rejects taps on dates before minDate or on or after maxDate.
		 */
		private String minDate; //最小可选日期
		private String maxDate; //最大可选日期

		/**
		 * 日历适配器
		 */
		@SuppressLint("SimpleDateFormat")
		public CalendarAdapter() {
			currentDate = "";
			minDate = DateUtil.formatNow(DateUtil.FORMAT_DATE);
			maxDate = DateUtil.getMaxDate();
			currentDate = DateUtil.formatNow(DateUtil.FORMAT_YEAR_MONTH_DAY);
			// FORMAT_YEAR_MONTH_DAY must split on "-" into three integers; any other shape makes
			// parseInt or the array index fail here.
			currentYear = Integer.parseInt(currentDate.split("-")[0]);
			currentMonth = Integer.parseInt(currentDate.split("-")[1]);
			currentDay = Integer.parseInt(currentDate.split("-")[2]);
		}

		@Override
		public int getCount() {
			return monthOffsets.length;
		}

		@Override
		public Object getItem(int position) {
			return monthOffsets[position];
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@SuppressLint("InflateParams")
		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			ViewHolder viewHolder;
			// Standard row recycling. A new row inflates the month layout and caches its views in
			// a ViewHolder; a recycled row reuses the cached views.
			if (convertView == null) {
				viewHolder = new ViewHolder();
				convertView = LayoutInflater.from(context).inflate(R.layout.calendar, null);
				viewHolder.monthTitle = (TextView) convertView.findViewById(R.id.currentMonth);
				viewHolder.calendarGrid = (NoScrollGridView) convertView.findViewById(R.id.gv_calendar);
				convertView.setTag(viewHolder);
			} else {
				viewHolder = (ViewHolder) convertView.getTag();
			}

			//月份标题设置
			String monthTitle = getMonthTitle(monthOffsets[position], offset);
			viewHolder.monthTitle.setText(monthTitle);

			//适配器
			final CalendarGridAdapter adapter;
			// Each getView call creates a fresh CalendarGridAdapter, so every redraw applies the
			// current price maps, startDate and selectingStartDate.
			boolean isBackCalendar = getIntent().getExtras().getBoolean("isBack");// 是否选择返程日历
			if (!isBackCalendar) {
				//单程日历
				adapter = new CalendarGridAdapter(context, getResources(), monthOffsets[position], offset, currentYear,
						currentMonth, currentDay, startDate, "0000-00-00", startLowPrices);// 出发地到目的地
			} else {
				//往返日历
				if (selectingStartDate) {
					adapter = new CalendarGridAdapter(context, getResources(), monthOffsets[position], offset,
							currentYear, currentMonth, currentDay, startDate, "0000-00-00", startLowPrices);// 出发地到目的地
				} else {
					// When picking the return leg, startDate moves to the adapter's second date
					// argument, and the reverse-route prices are used.
					adapter = new CalendarGridAdapter(context, getResources(), monthOffsets[position], offset,
							currentYear, currentMonth, currentDay, "0000-00-00", startDate, backLowPrices);// 目的地到出发地
				}
			}
			viewHolder.calendarGrid.setAdapter(adapter);
			// Records the tapped day as the current selection without restyling anything. getDate
			// may append a "##" suffix, so only the part before it is kept.
			adapter.setOnDayClickListener(new CalendarGridAdapter.OnDayClickListener() {
				@Override
				public void onDayClick(int position) {
					selectedCalendar = adapter;
					selectedPosition = position;
					dayGridView = viewHolder.calendarGrid;
					String year = adapter.getYear();
					String month = adapter.getMonth();
					selectedDate = adapter.getDate(Integer.valueOf(year), Integer.valueOf(month), position);
					selectedDate = selectedDate.split("##")[0];
				}
			});


			//日期点击事件
			viewHolder.calendarGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
					NBSActionInstrumentation.onItemClickEnter(view, position, this);
					// Validates every tap before acting. Example: startPosition 10 and endPosition
					// 45 accept positions 3 through 38, and when es is not -1 the position must
					// also be at least es.
					int startPosition = adapter.getStartPosition();
					int endPosition = adapter.getEndPosition();
					int es = adapter.getFirstPosition();
					String year = adapter.getYear();
					String month = adapter.getMonth();
					// Dates are rejected if they are before minDate (compareDate gives -1) or on
					// or after maxDate.
					if (!StringUtils.isEmpty(minDate) && !StringUtils.isEmpty(maxDate)) {
						String selectedDate = adapter.getDate(Integer.valueOf(year), Integer.valueOf(month), position);
						if (DateUtils.compareDate(selectedDate, minDate) == -1
								|| DateUtils.compareDate(selectedDate, maxDate) >= 0) {
							NBSActionInstrumentation.onItemClickExit();
							return;
						}
					}

					if (es == -1) {
						if (startPosition <= position + 7 && position <= endPosition - 7) {
							String selectedDate = adapter.getDate(Integer.valueOf(year), Integer.valueOf(month), position);
							// Plain string comparison; it orders dates correctly only because both
							// sides use the same fixed-width date format.
							if (selectedDate.compareTo(DateUtil.getMaxDate()) >= 0) {//不早于最大可选日期
								NBSActionInstrumentation.onItemClickExit();
								return;
							}
							if (isBackCalendar) {
								if (selectingStartDate) {
									// selectStartDate runs first. highlightDay then gives the new
									// cell the outlined style and resets the previous cell using
									// the old selectedDate; selectedDate is overwritten only
									// afterwards.
									selectStartDate(selectedDate, view);
									View previousDayView = null;
									if (dayGridView != null) {
										// getChildAt returns null for an index outside the grid's
										// current children, in which case highlightDay styles only
										// the new cell.
										previousDayView = dayGridView.getChildAt(selectedPosition);
									}
									highlightDay(view, false, previousDayView, selectedCalendar, selectedPosition,
											BTSelectCanlendarActivity.this.selectedDate);
									BTSelectCanlendarActivity.this.selectedDate = selectedDate.split("##")[0];
								} else {
									selectBackDate(selectedDate, view);
								}

							} else {
								View previousDayView = null;
								if (dayGridView != null) {
									previousDayView = dayGridView.getChildAt(selectedPosition);
								}
								// One-way: the tapped cell gets the filled style, then the string
								// from getDate is returned under "start_off_date" and the screen
								// closes.
								highlightDay(view, true, previousDayView, selectedCalendar, selectedPosition,
										BTSelectCanlendarActivity.this.selectedDate);

								Intent intent = new Intent();
								intent.putExtra("start_off_date", selectedDate);
								setResult(Activity.RESULT_OK, intent);
								finish();
							}
						}

					} else {
						if (position >= es && startPosition <= position + 7 && position <= endPosition - 7) { // 选择范围内的日历
							String selectedDate = adapter.getDate(Integer.valueOf(year), Integer.valueOf(month), position);
							// This branch caps selection with getLatestDate instead of getMaxDate.
							if (selectedDate.compareTo(DateUtil.getLatestDate()) >= 0) {
								NBSActionInstrumentation.onItemClickExit();
								return;
							}
							if (isBackCalendar) {// 返程
								if (selectingStartDate) {
									selectStartDate(selectedDate, view);
									View previousDayView = null;
									if (dayGridView != null) {
										previousDayView = dayGridView.getChildAt(selectedPosition);
									}
									highlightDay(view, false, previousDayView, selectedCalendar, selectedPosition,
											BTSelectCanlendarActivity.this.selectedDate);
									BTSelectCanlendarActivity.this.selectedDate = selectedDate.split("##")[0];
								} else {
									selectBackDate(selectedDate, view);
								}
							} else {
								View previousDayView = null;
								if (dayGridView != null) {
									previousDayView = dayGridView.getChildAt(selectedPosition);
								}
								highlightDay(view, true, previousDayView, selectedCalendar, selectedPosition,
										BTSelectCanlendarActivity.this.selectedDate);
								Intent intent = new Intent();
								intent.putExtra("start_off_date", selectedDate);
								setResult(Activity.RESULT_OK, intent);
								finish();
							}
						}
					}

					// Every tap that passed the min/max check reaches here, including taps outside
					// the accepted cell range, so they also become the "previous" cell for the
					// next highlightDay.
					selectedCalendar = adapter;
					selectedPosition = position;
					dayGridView = viewHolder.calendarGrid;
					NBSActionInstrumentation.onItemClickExit();
				}
			});
			return convertView;
		}

		private void selectStartDate(String date, View view) {
			// Picking a new departure clears any return date. The tapped cell's screen position is
			// captured now because the scroll amount is computed only after the animation ends.
			startDate = date.split("##")[0];
			backDate = "0000-00-00";
			dateTextView.setText(startDate);

			int[] location = new int[2];
			view.getLocationOnScreen(location);

			animateLabel(view, startDateButton, new Animation.AnimationListener() {
				public void onAnimationStart(Animation animation) {
				}

				public void onAnimationRepeat(Animation animation) {
				}

				public void onAnimationEnd(Animation animation) {
					dateTextView.clearAnimation();
					dateTextView.setVisibility(View.INVISIBLE);
					startDateButton.setText(getString(R.string.start_off_date) + "\n" + startDate);
					backDateButton.setText(getString(R.string.back_date) + "\n");
					// Scrolls the tapped row toward the top. Example: cell at y 900 px, 113 dp =
					// 339 px at 3x density, radio group 150 px: 900 − 339 − 150 = 411 px.
					int height = location[1] - LanguageUtil.dpToPx(BTSelectCanlendarActivity.this, 113.0F) - dateRadioGroup.getHeight();
					// Checking the return button runs onCheckedChanged unpressed, which switches
					// to the return leg and redraws after 400 ms.
					backDateButton.setChecked(true);
					calendarListView.smoothScrollBy(height, 300);
				}
			});

		}

		private void animateLabel(View fromView, View toView, Animation.AnimationListener animationListener) {
			int[] location = new int[2];
			int[] location2 = new int[2];

			fromView.getLocationInWindow(location);
			toView.getLocationInWindow(location2);

			// The floating label starts at the tapped cell's window position, raised by 73 dp.
			dateTextView.setX(location[0]);
			dateTextView.setY(location[1] - LanguageUtil.dpToPx(BTSelectCanlendarActivity.this, 73.0F));
			dateTextView.setVisibility(View.VISIBLE);

			// Offsets that move the label's centre onto the target's centre. Example: from (100,
			// 800) to (300, 200), target 200×100, label 120×60: x = 200 + 100 − 60 = 240, y = −600
			// + 50 − 30 = −580.
			float x = location2[0] - location[0] + 0.5f * toView.getWidth() - 0.5f * dateTextView.getWidth();
			float y = location2[1] - location[1] + 0.5f * toView.getHeight() - 0.5f * dateTextView.getHeight();

			TranslateAnimation anim = new TranslateAnimation(0, x, 0, y);

			anim.setDuration(400);
			// fillAfter keeps the label at its end point until the listener clears the animation
			// and hides it.
			anim.setFillAfter(true);

			anim.setInterpolator(new AccelerateDecelerateInterpolator());

			anim.setAnimationListener(animationListener);

			dateTextView.startAnimation(anim);
		}

		private void selectBackDate(String date, View view) {
			// The return cell gets the filled style; the departure cell's style is not reset.
			highlightDay(view, true, null, null, 0, "");
			backDate = date.split("##")[0];
			dateTextView.setText(backDate);
			animateLabel(view, backDateButton, new Animation.AnimationListener() {
				public void onAnimationStart(Animation animation) {
				}

				public void onAnimationRepeat(Animation animation) {
				}

				public void onAnimationEnd(Animation animation) {
					dateTextView.clearAnimation();
					dateTextView.setVisibility(View.INVISIBLE);
					backDateButton.setText(getString(R.string.back_date) + "\n" + backDate);
					// Waits 200 ms after the label lands, then returns "startDate##backDate" and
					// closes.
					refreshHandler.postDelayed(new Runnable() {
						@Override
						public void run() {
							Intent intent = new Intent();
							intent.putExtra("start_off_date", startDate + "##" + backDate);
							setResult(Activity.RESULT_OK, intent);
							finish();
						}
					},200);
				}
			});
		}

		/**
		 * 月份标题
		 *
		 * @param month  月份
		 * @param startI 起始
		 * @return
		 */
		private String getMonthTitle(int month, int startI) {
			String monthTitle = "";
			int titleYear = currentYear;
			int titleMonth = currentMonth;
			monthTitle = "";
			// Converts a month offset into a year and a 1–12 month. Example: month 11 with offset
			// 1 gives sum 12, which is divisible by 12, so the year stays the same and the month
			// is 12. Offset 2 gives sum 13, so the year is incremented and the month is 1.
			if (month + titleMonth > 0) {
				if ((month + titleMonth) % 12 == 0) {
					titleYear = currentYear + (month + titleMonth) / 12 - 1;
					titleMonth = 12;
				} else {
					titleYear = currentYear + (month + titleMonth) / 12;
					titleMonth = (month + titleMonth) % 12;
				}
			} else {
				if ((month + titleMonth) % 12 == 0) {
					titleYear = currentYear + (month + titleMonth) / 12 - 1;
					titleMonth = 12;
				} else {
					titleYear = currentYear + (month + titleMonth) / 12 - 1;
					titleMonth = 12 + (month + titleMonth) % 12;
				}
			}
			if ("zh".equals(LanguageUtil.getLanguage())) {
				monthTitle += titleYear + getResources().getString(R.string.year) + titleMonth + getResources().getString(R.string.month);
			} else {
				String[] monthsTypes = getResources().getStringArray(R.array.mouth_types);
				// The month-name array is indexed from 0, so it needs at least twelve entries.
				monthTitle = titleYear + " " + monthsTypes[titleMonth - 1];
			}

			return monthTitle;
		}

		/**
		 * 选择日期后高亮标注
		 *
		 * @param dayView         选取的日期
		 * @param hasSelectedDate 是否已经选择日期
		 * @param previousDayView 上次选取的日期
		 */
		private void highlightDay(View dayView, boolean hasSelectedDate, View previousDayView,
								  CalendarGridAdapter calendar, int previousDayPos, String previousDate) {
			try {

				TextView dayText = (TextView) dayView.findViewById(R.id.tv_day);
				TextView priceText = (TextView) dayView.findViewById(R.id.tv_price);
				RelativeLayout container = (RelativeLayout) dayView.findViewById(R.id.layout_container);
				// The filled style marks a final choice, and the outlined style marks a departure
				// waiting for its return date.
				if (hasSelectedDate) { // 高亮背景色
					container.setBackgroundResource(R.drawable.shape_calendar_radius);
					dayText.setTextColor(Color.WHITE);
					priceText.setTextColor(Color.WHITE);
				} else {
					container.setBackgroundResource(R.drawable.radius_blue_1_bg);
					dayText.setTextColor(getResources().getColor(R.color.color_blue_calendar));
					priceText.setTextColor(getResources().getColor(R.color.color_blue_calendar));
				}

				//上个操作的view
				if (previousDayView == null) { // 上次点击空
					return;
				} else {
					TextView previousDayText = (TextView) previousDayView.findViewById(R.id.tv_day);
					TextView previousPriceText = (TextView) previousDayView.findViewById(R.id.tv_price);
					TextView previousTextHoliday = (TextView) previousDayView.findViewById(R.id.tv_holiday);
					RelativeLayout previousLayout = (RelativeLayout) previousDayView.findViewById(R.id.layout_container);

					// Restores the previous cell. The price turns red when that day's "low" flag
					// is "1" and gray otherwise. The day number turns red in grid columns 0 and 6
					// (position 13 → 13 % 7 = 6 is red; position 9 → 2 is black). A holiday entry
					// then overrides all three colours with blue.
					previousLayout.setBackgroundResource(R.color.white);
					if ("1".equals(StringUtil.asString(calendar.getDayInfo(previousDayPos).get("low")))) {
						previousPriceText.setTextColor(getResources().getColor(R.color.red_B100E));
					} else {
						previousPriceText.setTextColor(Color.GRAY);
					}
					if (previousDayPos % 7 == 0 || previousDayPos % 7 == 6) {
						previousDayText.setTextColor(getResources().getColor(R.color.red_B100E));
					} else {
						previousDayText.setTextColor(Color.BLACK);
					}
					//是否有节假日
					Map<String, Object> holidayMap = getAirportInfo(DateUtil.convertFormat(DateUtil.FORMAT_DATE, DateUtil.FORMAT_KEY, previousDate));
					if (holidayMap != null) {
						previousDayText.setTextColor(getResources().getColor(R.color.color_blue_calendar));
						previousPriceText.setTextColor(getResources().getColor(R.color.color_blue_calendar));
						previousTextHoliday.setTextColor(getResources().getColor(R.color.color_blue_calendar));
					}
				}
			} catch (Exception ignored) {
			}
		}

		/**
		 * Caches a row's title and grid so that recycled rows skip findViewById.
		 */
		class ViewHolder {
			TextView monthTitle;
			NoScrollGridView calendarGrid;
		}
	}

	@Override
	protected void initOther() {
		pageName = "选择日期";
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Tracing starts before super.onCreate so the base class's creation work falls inside the
		// trace. The other lifecycle methods below wrap their super calls with matching begin and
		// end markers.
		NBSTraceEngine.startTracing(getClass().getName());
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
