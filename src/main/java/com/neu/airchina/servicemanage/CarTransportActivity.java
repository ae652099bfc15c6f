/*
 * Collects booking details for a car transfer tied to one flight, whose data arrives in the Intent
 * extras, and submits them as an order. initListener binds the views and starts a background
 * "showCars" request; initData attaches the click handlers, so it relies on the views found there.
 * parseCarTransport splits the response into maps keyed by service city code, and the pickers and
 * the confirm check all read those maps. Each network callback posts a message to the handler,
 * which hides the loading indicators, updates the views, or opens ServiceOrderSuccessActivity
 * after a successful "bookCar".
 */
package com.neu.airchina.servicemanage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.neu.airchina.activity.BaseActivity;
import com.neu.airchina.common.AppConstants;
import com.neu.airchina.common.DateUtils;
import com.neu.airchina.common.DeviceUtil;
import com.neu.airchina.common.DialogUtils;
import com.neu.airchina.common.EventTracker;
import com.neu.airchina.common.SafeClick;
import com.neu.airchina.common.StringUtils;
import com.neu.airchina.common.ToastUtil;
import com.neu.airchina.common.UserManager;
import com.neu.airchina.common.ValidateUtil;
import com.neu.airchina.common.WlRequestHelper;
import com.neu.airchina.database.AirportManager;
import com.neu.airchina.model.CarTransport;
import com.neu.airchina.model.CarTransport.Notice;
import com.neu.airchina.model.CarTransport.ProductOfCarAndGuide;
import com.neu.airchina.model.CarTransport.ProductOfCarAndGuide.ProductInfo;
import com.neu.airchina.model.CarTransport.ProductOfCarAndGuide.ProductInfo.TransportLine;
import com.neu.talrarix.model.UserInfo;
import com.neu.airchina.orderservice.ServiceOrderSuccessActivity;
import com.neu.airchina.travel.TravelUtils;
import com.neu.airchina.ui.dialog.DatePickerDialog2;
import com.neu.airchina.ui.dialog.PickerDialog;
import com.neu.airchina.ui.dialog.TimePickerDialog;
import com.zalnolia.talrarix.R;
import com.worklight.wlclient.api.WLFailResponse;
import com.worklight.wlclient.api.WLResponse;
import com.worklight.wlclient.api.WLResponseListener;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

/**
 * 专车预定填写信息
 *
 */
@NBSInstrumented
public class CarTransportActivity extends BaseActivity implements OnClickListener {

	/**
	 * Message code for a created order; it shares the handler's switch with the 200, 500, 404 and
	 * 0 codes below, so it must stay distinct from them.
	 */
	private final static int MSG_ORDER_SUCCESS = 1; // 创建专车订单成功

	private Bundle extras;
	private TextView cityView;
	private TextView dateView;
	private TextView timeView;
	private TextView pickupCityView;
	private TextView pickupAddressView;
	private TextView phoneView;
	private TextView remarksView;
	private CheckBox yesCheckBox;
	private CheckBox noCheckBox;
	private TextView reminderView;
	private RelativeLayout guideLayout;
	private ScrollView scrollView;
	private Button confirmButton;

	/**
	 * Gson-mapped "resp" object from showCars; null until that request succeeds.
	 */
	private CarTransport carTransport;
	/**
	 * Id of the transport line picked for the pickup area; it is set only together with the
	 * pickup-area text.
	 */
	private String transportLineId;
	/**
	 * Last non-empty clazz among the PC entries seen by parseCarTransport; it is sent as-is when
	 * the order is booked.
	 */
	private String clazz;
	/**
	 * Chosen city and the key into pcProductInfos and pgProductInfos; it stays null until a city
	 * is picked, which is why the date and pickup pickers ask for a city first.
	 */
	private String serviceCityCode;
	/**
	 * Overwritten for every list entry while parsing, so it ends up holding the depDate of the
	 * last entry in productOfCarAndGuideList.
	 */
	private String depDate;
	private HashMap<String, CarTransport.ProductOfCarAndGuide.ProductInfo> pgProductInfos;
	private HashMap<String, CarTransport.Notice> noticeMap;
	private String[] serviceCityCodes;
	private AirportManager airportManager;
	/**
	 * Index in productOfCarAndGuideList of the PC entry for the chosen city; it stays 0 until a
	 * city is picked.
	 */
	private int selectedGuideIndex;
	private EditText phoneEdit, emailEdit;

	/**
	 * Set only by the phone-type picker; confirm refuses 0, and only 1 runs the mobile-number
	 * format check.
	 */
	public int contactType; // 区分是何种联系方式 0 未选，1为国内，2国际

	/**
	 * Message codes for the handler: 200 shows the form, 500 and 404 show toasts, 0 resets the
	 * city-dependent inputs.
	 */
	private final int codeSuccess = 200; // 请求响应码
	private final int codeServerError = 500;
	private final int codeNetworkError = 404;
	private final int codeReset = 0; // 清空数据

	@SuppressWarnings("ConstantConditions")
    @Override
	protected void initView() {
		View actionView = actionBar.getCustomView();
		TextView titleTextView = (TextView) actionView.findViewById(R.id.tv_actionbar_title); // 标题
		LinearLayout leftLayout = (LinearLayout) actionView.findViewById(R.id.layout_actionbar_left); // 返回
		leftLayout.setVisibility(View.VISIBLE);
		titleTextView.setText(getString(R.string.string_two_car));

		leftLayout.setOnClickListener(this);
	}

	@Override
	protected void initListener() {
		// The layout must be set before any findViewById here or in initData, and every view field
		// is bound in this method.
		setContentView(R.layout.layout_activity_car_transport);
		contactType = 0;
		// Holds the flight and passenger data for both requests; it is reused as the extras for
		// the success screen.
		extras = getIntent().getExtras();

		cityView = (TextView) findViewById(R.id.tx_service_city);
		dateView = (TextView) findViewById(R.id.tx_departure_date);
		timeView = (TextView) findViewById(R.id.tx_departure_time);
		pickupCityView = (TextView) findViewById(R.id.tx_select_city);
		pickupAddressView = (TextView) findViewById(R.id.et_select_city);
		phoneView = (TextView) findViewById(R.id.et_phone);
		remarksView = (TextView) findViewById(R.id.et_remarks_information);
		yesCheckBox = (CheckBox) findViewById(R.id.cb_yes);
		noCheckBox = (CheckBox) findViewById(R.id.cb_no);
		reminderView = (TextView) findViewById(R.id.tv_reminder);
		guideLayout = (RelativeLayout) findViewById(R.id.ll_guide);
		scrollView = (ScrollView) findViewById(R.id.sv_root);
		confirmButton = (Button) findViewById(R.id.btn_ok);

		airportManager = AirportManager.getInstance(context);

		phoneEdit = (EditText) findViewById(R.id.et_phone_num);
		emailEdit = (EditText) findViewById(R.id.et_email);

		UserInfo userInfo = UserManager.getInstance().getUserInfo();

		// These locals refer to the person name and phone fields and shadow the phoneEdit field,
		// which stays bound to et_phone_num.
		EditText nameEdit, phoneEdit;
		nameEdit = (EditText) findViewById(R.id.et_person_name);
		phoneEdit = (EditText) findViewById(R.id.et_person_phone);
		nameEdit.setText(extras.getString("flight_name"));
		phoneEdit.setText(userInfo.getPhone());

		// Started only after the views are bound, because the handler shows scrollView when the
		// response arrives.
		requestCarList();
	}

	@Override
	protected void initData() {
		// The checks run in form order and each failure shows a toast and returns, so only the
		// first missing or invalid field is reported.
		confirmButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				EventTracker.onEvent(context, "0200021401");
				if (TextUtils.isEmpty(cityView.getText().toString())) {
					ToastUtil.show(context, getResources().getString(R.string.car_servicecityisnull));
					return;
				}
				String dateString = dateView.getText().toString();
				if (TextUtils.isEmpty(dateString)) {
					ToastUtil.show(context, getResources().getString(R.string.car_acceptdateisnull));
					return;
				}
				String timeString = timeView.getText().toString();
				if (TextUtils.isEmpty(timeString)) {
					ToastUtil.show(context, getResources().getString(R.string.car_accepttimeisnull));
					return;
				}
				// Uses the same minute-precision pattern as the comparisons below, so seconds
				// never affect the result.
				String curDate = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
				// 送程(S)根据出发时间判断是否可以选择，接程(R)根据到达时间
				if ("S".equals(pcProductInfos.get(serviceCityCode).isSend)) {
					// A departure value shorter than 16 characters has no minute part to compare,
					// so it is treated as a data failure.
					if (depDate.length() >= 16) {
						// A value that ends in seconds is cut to its first 16 characters, leaving
						// only the minute.
						String tempStartDate = depDate.substring(0, 16);
						if (1 == DateUtils.compareDate(dateString + " " + timeString, tempStartDate, "yyyy-MM-dd HH:mm")) {
							ToastUtil.show(context, getResources().getString(R.string.car_accepttimemore));
							return;
						}
					} else {
						ToastUtil.show(context, getResources().getString(R.string.tip_request_data_fail));
						return;
					}
				} else if ("R".equals(pcProductInfos.get(serviceCityCode).isSend)) {
					// The R check reads the arrival time of the selected city's entry, while the S
					// check above uses the depDate field from the last parsed entry.
					if (carTransport.productOfCarAndGuideList.get(selectedGuideIndex).arivalTime.length() >= 16) {
						String tempStartDate = carTransport.productOfCarAndGuideList.get(selectedGuideIndex).arivalTime.substring(0, 16);
						if (-1 == DateUtils.compareDate(dateString + " " + timeString, tempStartDate, "yyyy-MM-dd HH:mm")) {
							ToastUtil.show(context, getString(R.string.car_arrivel_time_more));
							return;
						}
					} else {
						ToastUtil.show(context, getResources().getString(R.string.tip_request_data_fail));
						return;
					}
				}
				// Runs after the product-specific check; it rejects when compareDate returns 1 for
				// the current time against the chosen pickup time.
				if (1 == DateUtils.compareDate(curDate, dateString + " " + timeString, "yyyy-MM-dd HH:mm")) {
					ToastUtil.show(context, getResources().getString(R.string.car_accepttimesamll));
					return;
				}
				String pickupCityString = pickupCityView.getText().toString();
				if (TextUtils.isEmpty(pickupCityString)) {
					ToastUtil.show(context, getResources().getString(R.string.car_acceptaddressisnull));
					return;
				}
				String pickupAddressString = pickupAddressView.getText().toString();
				if (TextUtils.isEmpty(pickupAddressString)) {
					ToastUtil.show(context, getResources().getString(R.string.car_detailaddressisnull));
					return;
				}
				String phoneString = phoneView.getText().toString();
				// The contact type counts as chosen only after the phone-type picker has set
				// contactType to 1 or 2.
				if (contactType == 0) {
					ToastUtil.show(context, getResources().getString(R.string.car_contactphoneisnull));
					return;
				}
				String phoneNum = phoneEdit.getText().toString();
				if (StringUtils.isEmpty(phoneNum)) {
					ToastUtil.show(context, getResources().getString(R.string.msg_valid_phone_is_null));
					return;
				}
				// Type 2 (international) accepts any non-empty number; only type 1 must pass
				// isMobileNumber.
				if (contactType == 1 && !ValidateUtil.isMobileNumber(phoneNum)) {
					ToastUtil.show(context, getResources().getString(R.string.msg_valid_phone_is_fail));
					return;
				}
				String emailString = emailEdit.getText().toString();
				String remarksString = remarksView.getText().toString();
				UserInfo userInfo = UserManager.getInstance().getUserInfo();

				EditText nameEdit, phoneEdit;
				nameEdit = (EditText) findViewById(R.id.et_person_name);
				phoneEdit = (EditText) findViewById(R.id.et_person_phone);

				// The passenger name and phone sent are taken from the person fields prefilled at
				// startup, not from the contact number field.
				String personName = nameEdit.getText().toString();
				String phoneNumber = phoneEdit.getText().toString();
				boolean isCarAndGuide;
				// The guide answer counts only while the guide row is visible, and
				// updateGuideVisibility shows that row only when the city has a PG product.
				if (guideLayout.getVisibility() == View.VISIBLE)
					isCarAndGuide = yesCheckBox.isChecked();
				else
					isCarAndGuide = false;

				ProductInfo pcProductInfo = pcProductInfos.get(serviceCityCode);

				Map<String, Object> params = new ConcurrentHashMap<String, Object>();
				String pgProductId, pgProductRuleId;
				// With no PG product for the city both ids are empty, and the next two lines then
				// send "000" for each.
				pgProductId = pgProductInfos.get(serviceCityCode) == null ? "" : pgProductInfos.get(serviceCityCode).productId;
				pgProductRuleId = pgProductInfos.get(serviceCityCode) == null ? "" : pgProductInfos.get(serviceCityCode).productRuleId;

				pgProductId = TextUtils.isEmpty(pgProductId) ? "000" : pgProductId;
				pgProductRuleId = TextUtils.isEmpty(pgProductRuleId) ? "000" : pgProductRuleId;
				params.put("ticketNo", extras.getString("ticketNo"));
				params.put("passengerID", extras.getString("passengerID"));
				params.put("passengerMobilePhone", phoneNumber);
				params.put("personName", personName);
				params.put("isCarAndGuide", isCarAndGuide ? "1" : "0");
				params.put("deptairport", extras.getString("departure_airport"));
				params.put("arrairport", extras.getString("arrival_airport"));
				// The flight time has ":00" appended for seconds; a start_time of "08:30" becomes
				// "08:30:00".
				params.put("depDate", extras.getString("flight_date") + " " + extras.getString("start_time") + ":00");
				// The area name and the detail address are joined with no separator.
				params.put("passengerAddress", pickupCityString + pickupAddressString);
				params.put("passengerTime", dateString + " " + timeString + ":00");
				params.put("flightNo", extras.getString("flight_num"));
				// Non-null here because the non-empty pickup-area check above can pass only after
				// the pickup picker set both the text and this id.
				params.put("lineID", transportLineId);
				params.put("memo", remarksString);
				params.put("isSend", pcProductInfo.isSend);
				params.put("pcproductId", pcProductInfo.productId);
				params.put("pcproductRuleId", pcProductInfo.productRuleId);
				params.put("pgproductId", pgProductId);
				params.put("pgproductRuleId", pgProductRuleId);
				params.put("userId", userInfo.getUserId());
				params.put("mobileType", "Android");
				params.put("mobileIp", DeviceUtil.getIpAddress(context));
				params.put("mobileSysver", DeviceUtil.getSystemVersion());
				params.put("clazz", clazz);
				params.put("passengerEmail", emailString);
				params.put("IdentifyKind", extras.getString("identifyKind"));
				EventTracker.onEvent(context, "011009M1");
				submitOrder(params);
			}
		});
		cityView.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				hideSoftInput(); // 隐藏软键盘

				List<String> cityList = new ArrayList<String>();
				// serviceCityCodes comes from a HashMap key set, so the order of cities in the
				// picker follows that map and not the order in the response.
				for (int i = 0; i < serviceCityCodes.length; i++) {
					cityList.add(airportManager.getCityName(serviceCityCodes[i]));
				}
				PickerDialog cityPicker = new PickerDialog(context);
				cityPicker.setTitle(getResources().getString(R.string.car_servicecity));
				cityPicker.setData(cityList, 1);
				cityPicker.setOnPickerSelectListener(new PickerDialog.OnPickerSelectListener() {

					@Override
					public void onPickerSelected(int position, int level) {
						// Picking the current city again changes nothing, so any details already
						// entered are kept.
						if (!serviceCityCodes[position].equals(serviceCityCode)) {
							serviceCityCode = serviceCityCodes[position];
							cityView.setText(airportManager.getCityName(serviceCityCode));
							// The index of the city's PC entry in productOfCarAndGuideList is
							// stored, which the date picker and the arrival check then read.
							for (int i = 0; i < carTransport.productOfCarAndGuideList.size(); i++) {
								ProductOfCarAndGuide item = carTransport.productOfCarAndGuideList.get(i);
								if ("PC".equals(item.code) && serviceCityCode.equals(item.productInfo.serviceCityCode)) {
									selectedGuideIndex = i;
								}
							}
							// The reset goes through the handler, which shows or hides the guide
							// row and clears the area, address, date and time, since all of them
							// depend on the city.
							handler.sendEmptyMessage(codeReset);
						}
					}
				});
				cityPicker.show(scrollView);
			}
		});
		dateView.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				hideSoftInput(); // 隐藏软键盘

				if (TextUtils.isEmpty(serviceCityCode)) {
					DialogUtils.showTipDialog(context, getResources().getString(R.string.car_choicecity));
					return;
				}

				DatePickerDialog2 datePicker = new DatePickerDialog2(context);

				datePicker.setTitle(getResources().getString(R.string.car_jiesong_date));
				datePicker.setTargetView(dateView);
				String strStart, strEnd, strDefaultDate;
				if (TextUtils.isEmpty(serviceCityCode)) {
					return;
				}
				// For S the range ends on the departure day of the selected entry and starts two
				// days earlier, which is also the default; a departure on day 10 allows day 8 to
				// day 10.
				if ("S".equals(pcProductInfos.get(serviceCityCode).isSend)) {
					strStart = carTransport.productOfCarAndGuideList.get(selectedGuideIndex).depDate;
					Calendar mCalendar = Calendar.getInstance();
					try {
						SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
						// Only the first 10 characters, the date, are parsed; on a ParseException
						// the calendar keeps today's date.
						mCalendar.setTime(sdf.parse(strStart.substring(0, 10)));
					} catch (ParseException e) {
						e.printStackTrace();
					}
					// Built without zero padding, so the third month yields "-3-" rather than
					// "-03-"; this is the form passed to the date picker.
					strStart = mCalendar.get(Calendar.YEAR) + "-" + (mCalendar.get(Calendar.MONTH) + 1) + "-" + mCalendar.get(Calendar.DAY_OF_MONTH);
					datePicker.setMaxDate(strStart);

					mCalendar.add(Calendar.DATE, -2);// 提前两天
					strEnd = mCalendar.get(Calendar.YEAR) + "-" + (mCalendar.get(Calendar.MONTH) + 1) + "-" + mCalendar.get(Calendar.DAY_OF_MONTH);
					datePicker.setMinDate(strEnd);

					strDefaultDate = strEnd;
					datePicker.setSelectedDate(strDefaultDate);
				} else if ("R".equals(pcProductInfos.get(serviceCityCode).isSend)) {
					// For R the range starts on the arrival day, which is also the default, and
					// ends two days later; an arrival on day 10 allows day 10 to day 12.
					strStart = carTransport.productOfCarAndGuideList.get(selectedGuideIndex).arivalTime;
					Calendar mCalendar = Calendar.getInstance();
					try {
						SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
						mCalendar.setTime(sdf.parse(strStart.substring(0, 10)));
					} catch (ParseException e) {
						e.printStackTrace();
					}
					strEnd = mCalendar.get(Calendar.YEAR) + "-" + (mCalendar.get(Calendar.MONTH) + 1) + "-" + mCalendar.get(Calendar.DAY_OF_MONTH);
					datePicker.setMinDate(strEnd);
					strDefaultDate = strEnd;
					datePicker.setSelectedDate(strDefaultDate);

					mCalendar.add(Calendar.DATE, 2);// 推后两天
					strStart = mCalendar.get(Calendar.YEAR) + "-" + (mCalendar.get(Calendar.MONTH) + 1) + "-" + mCalendar.get(Calendar.DAY_OF_MONTH);
					datePicker.setMaxDate(strStart);
				} else {
					// For a product that is neither S nor R, only a minimum date of today is set.
					Calendar mCalendar = Calendar.getInstance();
					strEnd = mCalendar.get(Calendar.YEAR) + "-" + (mCalendar.get(Calendar.MONTH) + 1) + "-" + mCalendar.get(Calendar.DAY_OF_MONTH);
					datePicker.setMinDate(strEnd);
				}
				datePicker.show(scrollView);
			}
		});
		timeView.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				hideSoftInput(); // 隐藏软键盘

				// No time limits are set here; the confirm handler checks the combined date and
				// time.
				TimePickerDialog timePicker = new TimePickerDialog(context);

				timePicker.setTitle(getResources().getString(R.string.car_jiesong_time));
				timePicker.setTargetView(timeView);
				timePicker.show(scrollView);
			}
		});
		pickupCityView.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				hideSoftInput(); // 隐藏软键盘

				if (TextUtils.isEmpty(serviceCityCode)) {
					DialogUtils.showTipDialog(context, getResources().getString(R.string.car_choicecity));
					return;
				}
				// The areas offered are the transport lines of the chosen city's PC product.
				final List<TransportLine> transportLines = pcProductInfos.get(serviceCityCode).transportLines;
				final List<String> transportNames = new ArrayList<String>();
				final String[] transportCodes = new String[transportLines.size()];
				for (int i = 0; i < transportLines.size(); i++) {
					transportCodes[i] = transportLines.get(i).transportAreaCode;
					transportNames.add(transportLines.get(i).transportAreaName);
				}
				PickerDialog cityPicker = new PickerDialog(context);
				cityPicker.setTitle(getResources().getString(R.string.car_jiesong_didian));
				cityPicker.setData(transportNames, 1);
				cityPicker.setOnPickerSelectListener(new PickerDialog.OnPickerSelectListener() {

					@Override
					public void onPickerSelected(int position, int level) {
						// Guards against a position past the end of the list before the same index
						// is used for the id, the name and the code.
						if (transportLines.size() > position) {
							transportLineId = transportLines.get(position).id;
							pickupCityView.setText(transportNames.get(position));
							// Notices are keyed by SERVICECODE but looked up by the line's
							// transportAreaCode. With no match the reminder is hidden.
							if (noticeMap.get(transportCodes[position]) != null) {
								reminderView.setText(getResources().getString(R.string.car_wenxintishi) + noticeMap.get(transportCodes[position]).SERVICEINFO);
								reminderView.setVisibility(View.VISIBLE);
							} else {
								reminderView.setVisibility(View.GONE);
							}
						}
					}
				});
				cityPicker.show(scrollView);
			}
		});
		yesCheckBox.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Clicking either box sets the other box to the opposite state, so after any click
				// exactly one of yes and no is checked.
				if (yesCheckBox.isChecked()) {
					noCheckBox.setChecked(false);
				} else {
					noCheckBox.setChecked(true);
				}

			}
		});
		noCheckBox.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (noCheckBox.isChecked()) {
					yesCheckBox.setChecked(false);
				} else {
					yesCheckBox.setChecked(true);
				}

			}
		});
		phoneView.setOnClickListener(new SafeClick.SafeClickListener() {
			@Override
			protected void onSafeClick(View v) {
				hideSoftInput(); // 隐藏软键盘

				final List<String> list = new ArrayList<String>();
				list.add(getString(R.string.string_phone_china));
				list.add(getString(R.string.string_phone_inter));
				PickerDialog cityPicker = new PickerDialog(context);
				cityPicker.setTitle(getResources().getString(R.string.car_jiesong_didian));
				cityPicker.setData(list, 1);
				cityPicker.setOnPickerSelectListener(new PickerDialog.OnPickerSelectListener() {

					@Override
					public void onPickerSelected(int position, int level) {
						if (position == 0) {
							// Switching to domestic clears a number longer than 11 characters,
							// because confirm then applies the mobile-number check.
							if (!StringUtils.isEmpty(phoneEdit.getText().toString()) && phoneEdit.getText().toString().length() > 11) {
								phoneEdit.setText("");
							}
							contactType = 1;
							phoneView.setText(list.get(0));
						} else {
							// Any position other than 0 means international; the list has two
							// entries.
							contactType = 2;
							phoneView.setText(list.get(1));
						}
					}
				});
				cityPicker.show(scrollView);
			}
		});

	}

	@Override
	protected void initOther() {
		pageName = "服务订单-专车接送填写预订信息页面";
		tcPageName = "01060105";
	}

	@SuppressWarnings("SingleStatementInBlock")
    private void requestCarList() {
		// The loading view is hidden by the handler for every message, whether the request
		// succeeds or fails.
		showLoading();
		// The request is sent from a worker thread; carListListener only posts messages to the
		// handler instead of touching the views.
		new Thread(new Runnable() {
			@Override
			public void run() {
				// 传递参数
				Map<String, Object> mParams = new ConcurrentHashMap<String, Object>();
				mParams.put("ticketNo", extras.getString("ticketNo"));
				mParams.put("passengerID", extras.getString("passengerID"));
				mParams.put("deptAirport", extras.getString("departure_airport"));
				mParams.put("arrivalAirport", extras.getString("arrival_airport"));
				mParams.put("flightNo", extras.getString("flight_num"));

				WlRequestHelper.request("ACSerOrder", "showCars", carListListener, TravelUtils.LanguageUtil.getLanguageCode(), mParams);
			}
		}).start();
	}

	/**
	 * Keyed by serviceCityCode, this map is replaced in full by parseCarTransport; it starts empty
	 * so the field is never null before then.
	 */
	private HashMap<String, ProductInfo> pcProductInfos = new HashMap<String, ProductInfo>();
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// Both loading indicators are hidden first for every message code, the reset code
			// included.
			hideLoading();
			DialogUtils.dismissLoadingDialog();
			switch (msg.what) {
			case codeSuccess:
				showContent();
				break;

			case codeServerError:
				// An empty server message falls back to the generic "server busy" text.
				String errorMsg = (String) msg.obj;
				if (TextUtils.isEmpty(errorMsg)) {
					errorMsg = getResources().getString(R.string.tip_error_server_busy);
				}
				ToastUtil.show(context, errorMsg);
				break;

			case codeNetworkError:
				ToastUtil.show(context, getText(R.string.tip_error_network));
				break;

			case codeReset:
				updateGuideVisibility();
				clearInputs();
				break;
			case MSG_ORDER_SUCCESS:
				String orderNo = (String) msg.obj;
				Intent intent = new Intent(context, ServiceOrderSuccessActivity.class);
				// The order number is added to the incoming extras, so the success screen gets the
				// flight data as well as the order number.
				extras.putString("orderNo", orderNo);
				intent.putExtras(extras);
				intent.putExtra("orderType", "carQry");
				startActivity(intent);
				break;
			default:
				break;
			}
		}
	};

	private WLResponseListener carListListener = new WLResponseListener() {
		@Override
		public void onSuccess(WLResponse wlResponse) {
			// Only the "resp" object is read; its "code" must equal AppConstants.SUCCESS_CODE
			// before Gson maps the whole object to CarTransport.
			JSONObject jsonObject = wlResponse.getResponseJSON().optJSONObject("resp");
			if (jsonObject.optString("code").equals(AppConstants.SUCCESS_CODE)) {
				Gson gson = new Gson();
				carTransport = gson.fromJson(jsonObject.toString(), CarTransport.class);

				// Parsing finishes before the success message is posted, so the maps and the city
				// list are filled before the form becomes visible.
				parseCarTransport();
				handler.sendEmptyMessage(codeSuccess);
			} else {
				String discription = jsonObject.optString("msg");
				Message msg = handler.obtainMessage();
				msg.what = codeServerError;
				msg.obj = discription;
				handler.sendMessage(msg);
			}
		}

		@Override
		public void onFailure(WLFailResponse wlFailResponse) {
			// Every failure response is shown as a network error, with no detail from the failure
			// object.
			handler.sendEmptyMessage(codeNetworkError);
		}
	};

	private void parseCarTransport() {
		// Notices are keyed by SERVICECODE; for a repeated code the later notice replaces the
		// earlier one.
		noticeMap = new HashMap<String, CarTransport.Notice>();
		for (int i = 0; i < carTransport.noticeList.size(); i++) {
			Notice notice = carTransport.noticeList.get(i);
			noticeMap.put(notice.SERVICECODE, notice);
		}

		pcProductInfos = new HashMap<String, CarTransport.ProductOfCarAndGuide.ProductInfo>();
		pgProductInfos = new HashMap<String, CarTransport.ProductOfCarAndGuide.ProductInfo>();

		for (int i = 0; i < carTransport.productOfCarAndGuideList.size(); i++) {
			ProductOfCarAndGuide productOfCarAndGuide = carTransport.productOfCarAndGuideList.get(i);
			ProductInfo productInfo = productOfCarAndGuide.productInfo;
			this.depDate = productOfCarAndGuide.depDate;
			// PC and PG entries go into separate maps keyed by city; for a repeated city the later
			// entry wins, and entries with any other code are ignored.
			if ("PC".equals(productOfCarAndGuide.code)) {
				pcProductInfos.put(productInfo.serviceCityCode, productInfo);
				if (!TextUtils.isEmpty(productOfCarAndGuide.clazz))
					clazz = productOfCarAndGuide.clazz;
			} else if ("PG".equals(productOfCarAndGuide.code)) {
				pgProductInfos.put(productInfo.serviceCityCode, productInfo);
			}
		}
		// Only cities with a PC product are offered in the city picker; a city with only a PG
		// product never appears.
		serviceCityCodes = pcProductInfos.keySet().toArray(new String[0]);
	}

	private void showContent() {
		findViewById(R.id.ll_btn_ok).setVisibility(View.VISIBLE);
		scrollView.setVisibility(View.VISIBLE);
	}

	private void updateGuideVisibility() {
		// Also runs before any city is chosen; containsKey on a HashMap accepts the null key and
		// returns false.
		if (pgProductInfos.containsKey(serviceCityCode)) {
			guideLayout.setVisibility(View.VISIBLE);
		} else {
			guideLayout.setVisibility(View.GONE);
		}
	}

	private void hideSoftInput() {
		InputMethodManager manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		// Flag 0 passes no extra hide options; the token is taken from the scroll view, which is
		// in the same window as the inputs.
		manager.hideSoftInputFromWindow(scrollView.getWindowToken(), 0);
	}

	private void clearInputs() {
		pickupCityView.setText("");
		reminderView.setVisibility(View.GONE);
		pickupAddressView.setText("");
		dateView.setText("");
		timeView.setText("");
	}

	@SuppressWarnings("ConstantConditions")
    @Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.layout_actionbar_left:
			finish();
			break;

		default:
			break;
		}
	}

	/** 创建专车订单的网络请求 **/
	private void submitOrder(final Map<String, Object> map) {
		DialogUtils.showLoadingDialog(context, getResources().getString(com.chad.library.R.string.loading));
		new Thread(new Runnable() {
			@Override
			public void run() {
				if ("0.0.0.0".equals(map.get("mobileIp").toString())) {
					map.put("mobileIp", DeviceUtil.getLocalIpAddress());
				}
				// The language code is fixed to "zh_CN" here, while showCars sends the app's
				// language code.
				WlRequestHelper.request("ACSerOrder", "bookCar", new WLResponseListener() {
					@Override
					public void onSuccess(WLResponse wlResponse) {
						JSONObject jsonObject = wlResponse.getResponseJSON();
						int statusCode = jsonObject.optInt("statusCode");
						// Success needs both a statusCode of 200 in the envelope and the success
						// code inside "resp"; every other outcome reaches the handler as
						// codeServerError with a message.
						if (statusCode == 200) {
							jsonObject = jsonObject.optJSONObject("resp");
							if (AppConstants.SUCCESS_CODE.equals(jsonObject.optString("code"))) {
								// The order number comes from the "guiceOrCarOrder" object inside
								// "resp".
								jsonObject = jsonObject.optJSONObject("guiceOrCarOrder");
								String orderNo = jsonObject.optString("orderNo");
								handler.obtainMessage(MSG_ORDER_SUCCESS, orderNo).sendToTarget();
							} else {
								handler.obtainMessage(codeServerError, jsonObject.optString("msg")).sendToTarget();
							}
						} else {
							handler.obtainMessage(codeServerError, getString(R.string.tip_error_server_busy)).sendToTarget();
						}
					}

					@Override
					public void onFailure(WLFailResponse wlFailResponse) {
						handler.obtainMessage(codeServerError, getString(R.string.tip_error_network)).sendToTarget();
					}
				}
				, "zh_CN", map);
			}
		}).start();
	}
}
