/*
 * Shows a checked-in passenger's boarding pass built from the launching Intent's extras, and
 * offers the follow-up actions: cancel check-in, change seat, flight status, saving or sharing a
 * screenshot, and recommendations for logged-in users. Network calls run on plain background
 * threads through WlRequestHelper and post their results to messageHandler, which branches on
 * msg.what on the main thread. The QR bitmap, the recommendation lists and the hotel URLs are
 * fields that those background paths write and the handler reads. Screen brightness is raised to
 * the maximum in onResume and put back in onPause from the values read at resume.
 */
package com.neu.airchina.checkin;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.provider.Settings;
import android.provider.Settings.SettingNotFoundException;
import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONArrayInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.neu.airchina.HomeActivity;
import com.neu.airchina.activity.BaseActivity;
import com.neu.airchina.common.AppConstants;
import com.neu.airchina.common.AppDirs;
import com.neu.airchina.common.AppUpdateUtils;
import com.neu.airchina.common.BitmapUtils;
import com.neu.airchina.common.DateUtils;
import com.neu.airchina.common.DialogUtils;
import com.neu.airchina.common.DialogUtils.DialogCallback;
import com.neu.airchina.common.EventTracker;
import com.neu.airchina.common.ImageLoader2;
import com.neu.airchina.common.JsonUtils;
import com.neu.airchina.common.permission.PermissionChecker;
import com.neu.airchina.common.permission.PermissionUtil;
import com.neu.airchina.common.QrCodeUtils;
import com.neu.airchina.common.SafeClick.SafeClickListener;
import com.neu.airchina.common.ShareHelper;
import com.neu.airchina.common.ShareUtils;
import com.neu.airchina.common.SpanUtils;
import com.neu.airchina.common.StringUtil;
import com.neu.airchina.common.StringUtils;
import com.neu.airchina.common.UserManager;
import com.neu.airchina.common.WlRequestHelper;
import com.neu.airchina.database.AirportManager;
import com.neu.airchina.elvelix.DetailActivity;
import com.neu.airchina.flightquery.FlightQueryHelper;
import com.neu.airchina.membercenter.ShowImagePagerActivity;
import com.neu.talrarix.model.UserInfo;
import com.neu.airchina.register.RegisterActivity;
import com.neu.airchina.travel.TravelDetailActivity;
import com.neu.airchina.travel.TravelUtils;
import com.neu.airchina.ui.autofittextview.AutofitTextView;
import com.neu.airchina.ui.customgridview.NoScrollGridView;
import com.neu.airchina.webview.WebViewActivity;
import com.zalnolia.talrarix.R;
import com.worklight.wlclient.api.WLFailResponse;
import com.worklight.wlclient.api.WLResponse;
import com.worklight.wlclient.api.WLResponseListener;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 值机完成界面
 */
@NBSInstrumented
public class CheckinBoardingpassActivity extends BaseActivity implements OnClickListener {

	/**
	 * Values of msg.what for messageHandler; each must stay distinct because the handler switches
	 * on them. The recommendation request also sends 888 on every non-success path, which has no
	 * constant here and falls into the default branch.
	 */
	private static final int MSG_CHECKOUT = 0; // 取消值机
	private static final int MSG_FAILED = 1; // 失败
	private static final int MSG_SEAL = 2; // 印章
	public static final int MSG_QR_CODE = 11; // 图像
	private static final int MSG_FLIGHT_DETAIL = 3; // 航班信息
	private final int MSG_RECOMMEND = 1123;// 推荐服务

	private final int MSG_SEAT_QUERY = 8; // 改座状态位
	/**
	 * Assigned by the QR-generation thread started in initListener, drawn by the handler on
	 * MSG_QR_CODE, and recycled in onDestroy.
	 */
	private Bitmap qrBitmap;

	/**
	 * 微信分享
	 */
	ShareHelper shareHelper = null;
	/**
	 * Root scroll view of the layout; saving to the gallery and all share targets capture their
	 * screenshot from it.
	 */
	private ScrollView scrollRoot;
	/**
	 * Read once from the hasMorePsr extra in initListener; when true, back navigation only
	 * finishes this screen instead of routing by AppConstants.checkinSource.
	 */
	private boolean hasMorePsr;// 是否有多条值机信息

	// 设置亮度需要用到的数据
	private int savedBrightness;
	/**
	 * Filled by readBrightnessSettings on each resume and replayed by restoreBrightnessSettings on
	 * pause. brightnessUnavailable is set when a setting cannot be read and is never reset, so
	 * after one failed read brightness is left alone for the rest of this activity's life.
	 */
	private boolean autoBrightness;
	private boolean brightnessUnavailable;
	/**
	 * serviceList, hotelList, hotelMoreUrl and hotelPopUrl are all assigned on the request thread
	 * in loadRecommendedServices before MSG_RECOMMEND is sent, and the handler reads them only
	 * after that message arrives.
	 */
	private List<Map<String, Object>> serviceList;// 推荐服务列表
	private List<Map<String, Object>> hotelList;// 酒店推荐列表
	private String hotelMoreUrl;// 更多跳转页面
	private String hotelPopUrl;// 跳转页面

	/**
	 * 返回处理
	 */
	private OnClickListener backClickListener = new OnClickListener() {

		// Action-bar back: with hasMorePsr it only finishes. Otherwise it opens the screen picked
		// by the shared AppConstants.checkinSource string, always with CLEAR_TOP so the activities
		// above that target are dropped, then finishes. For example source "1" goes to
		// TravelDetailActivity with CLEAR_TOP plus SINGLE_TOP, and any value other than "0", "1"
		// or "2" lands on HomeActivity.
		@Override
		public void onClick(View v) {
			NBSActionInstrumentation.onClickEventEnter(v, this);
			// 如果是多条值机信息进入到改值机完成的页面,直接退出
			if (hasMorePsr) {
				finish();
			} else {
				Intent onwardIntent = new Intent();
				onwardIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				// Source "0" gets CLEAR_TOP alone, so if CheckinQueryActivity uses the standard
				// launch mode the existing instance is recreated. The other cases add SINGLE_TOP,
				// so the existing instance receives the Intent instead.
				switch (AppConstants.checkinSource) {
				case "0": // 值机查询页面
					onwardIntent.setClass(context, CheckinQueryActivity.class);
					break;
				case "1":// 行程单页面
					onwardIntent.setClass(context, TravelDetailActivity.class);
					onwardIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
					break;
				case "2":// 值机
					onwardIntent.setClass(context, CheckinLapActivity.class);
					onwardIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
					break;
				default:// 主页面
					onwardIntent.setClass(context, HomeActivity.class);
					onwardIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
					break;
				}
				startActivity(onwardIntent);
				finish();
			}
			NBSActionInstrumentation.onClickEventExit();
		}
	};

	/**
	 * Created in a field initializer, so it is bound to the main thread's looper. Every message
	 * first hides the BaseActivity loading view and is then dropped if the activity is finishing,
	 * so a late network reply does not update the views of a closing screen.
	 */
	@SuppressLint("HandlerLeak")
	private Handler messageHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			hideLoading();
			if (isFinishing()) {
				return;
			}
			switch (msg.what) {
			case CheckinBoardingpassActivity.MSG_QR_CODE:
				// 更新二维码
				if (qrBitmap != null) {
					ImageView iv = (ImageView) findViewById(R.id.iv_boarding_pass_qrcode);
					iv.setImageBitmap(qrBitmap);
				}
				break;
			case CheckinBoardingpassActivity.MSG_CHECKOUT:
				// 跳转页面
				JSONObject jo = (JSONObject) msg.obj;
				try {

					JSONObject response = NBSJSONObjectInstrumentation.init(JsonUtils.mapToJson(JsonUtils.jsonToMap(jo.getString("resp"))));
					String code = response.getString("code");
					String resultMsg = response.getString("msg");
					if ("00000000".equals(code)) {
						String flag = response.getString("isSuccess");
						// Only code "00000000" together with isSuccess "Y" counts as a completed
						// cancel. Every other combination shows the server's msg and records it as
						// the event label.
						if ("Y".equals(flag)) {

							EventTracker.onEvent(context, "209021");
							DialogUtils.showMessageWithCallback(context, getString(R.string.checkout_success), new DialogCallback() {

								@Override
								public void onConfirm() {
									// 如果是多条值机信息进入到改值机完成的页面,直接退出
									if (hasMorePsr && !getIntent().getBooleanExtra("ediFlag", false)) {
										setResult(1005);
										finish();
									} else {
										Intent onwardIntent = new Intent();
										onwardIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
										switch (AppConstants.checkinSource) {
										case "0": // 值机查询页面
											onwardIntent.setClass(context, CheckinQueryActivity.class);
											break;
										case "1":// 行程单页面
											onwardIntent.setClass(context, TravelDetailActivity.class);
											onwardIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
											break;
										case "2":// 值机
											onwardIntent.setClass(context, CheckinLapActivity.class);
											onwardIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
											break;
										default:// 主页面
											onwardIntent.setClass(context, HomeActivity.class);
											onwardIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
											break;
										}
										startActivity(onwardIntent);
										finish();
									}
								}
							});

						} else {
							EventTracker.onEventWithLabel(context, "209022", resultMsg);
							DialogUtils.showMessage(context, resultMsg);
						}
					} else {
						EventTracker.onEventWithLabel(context, "209022", resultMsg);
						DialogUtils.showMessage(context, resultMsg);
					}

				} catch (JSONException e) {
					DialogUtils.showMessage(context, getString(R.string.common_failed_tip));
				}
				break;

			// Sent when the transport fails for the cancel request or the seat query.
			case CheckinBoardingpassActivity.MSG_FAILED:

				DialogUtils.showMessage(context, getString(R.string.common_failed_tip));
				break;
			case CheckinBoardingpassActivity.MSG_SEAL:
				// 判断电子印章
				JSONObject stampInfo = (JSONObject) msg.obj;
				String isUpdate = "";
				if (stampInfo != null) {
					String imgUrl = stampInfo.optString("img_url");
					isUpdate = stampInfo.optString("ifUpdate");
					ImageView ivSeal = (ImageView) findViewById(R.id.iv_boarding_pass_seal);
					// An empty img_url hides the seal even if an earlier poll showed it.
					if (!TextUtils.isEmpty(imgUrl)) {
						ImageLoader2.load(imgUrl, ivSeal);
						ivSeal.setVisibility(View.VISIBLE);
					} else {
						ivSeal.setVisibility(View.GONE);
					}
				}
				// 根据isUpdate刷新图章
				if (!"N".equals(isUpdate)) {
					messageHandler.postDelayed(new Runnable() {
						@Override
						public void run() {
							loadVerificationSeal();
						}
					}, 5000);
				}
				break;

			// Posted back by FlightQueryHelper.queryFlight, which onClick calls with this handler
			// and this message code for flight numbers that do not start with CA.
			case MSG_FLIGHT_DETAIL:
				JSONObject flight = (JSONObject) msg.obj;
				openFlightDetail(flight);
				break;
			case MSG_SEAT_QUERY:
				// The "resp" string is unwrapped the same way as for checkout. Code "00000000"
				// with isValidate "Y" opens the seat-change screen. Any other result shows the
				// server msg, and a missing key shows the generic failure tip.
				try {
					JSONObject response = NBSJSONObjectInstrumentation.init(JsonUtils.mapToJson(JsonUtils.jsonToMap(((JSONObject) msg.obj).getString("resp"))));
					String code = response.getString("code");
					String resultMsg = response.getString("msg");
					if ("00000000".equals(code)) {

						String flag = response.getString("isValidate");
						if ("Y".equals(flag)) {
							// passagerBean is itself a JSON string; only its hostNum and tourIndex
							// are copied into the passenger entry.
							Map<String, Object> psr = JsonUtils.jsonToMap(response.getString("passagerBean"));

							// The seat-change screen receives a one-element list. Times and class
							// come from the response, and the status fields are hard-set.
							// Everything else is copied from this activity's own extras under the
							// key names that screen reads.
							List<Map<String, Object>> psrList = new ArrayList<Map<String, Object>>();

							Map<String, Object> listMap = new HashMap<String, Object>();
							listMap.put("tourFromTime", response.optString("tourFromTime"));
							listMap.put("tourToTime", response.optString("tourToTime"));
							listMap.put("tourClassStr", response.optString("tourClass"));
							listMap.put("hostNum", StringUtil.toStr(psr.get("hostNum")));
							listMap.put("tourIndex", StringUtil.toStr(psr.get("tourIndex")));

							listMap.put("status", "CHECKED IN");
							listMap.put("pstCkiStatus", "CHECKED IN");
							listMap.put("speicialSvc", "");

							// 登机口
							listMap.put("boardingGateNumber", getIntent().getStringExtra("boardingGateNumber"));
							listMap.put("tourDate", getIntent().getStringExtra("flightDate"));
							listMap.put("tourClass", getIntent().getStringExtra("tourClass"));
							listMap.put("tKTNumber", getIntent().getStringExtra("tKTNumber"));
							listMap.put("psrName", getIntent().getStringExtra("psrName"));
							listMap.put("carrFlightNO", getIntent().getStringExtra("carrFlightNO"));
							listMap.put("cabinType", getIntent().getStringExtra("cabinType"));
							listMap.put("boardingTime", getIntent().getStringExtra("boardingTime"));
							listMap.put("cardID", getIntent().getStringExtra("cardNo"));
							listMap.put("certNO", getIntent().getStringExtra("tKTNumber"));
							listMap.put("fromCity", getIntent().getStringExtra("org"));
							listMap.put("cardLevel", getIntent().getStringExtra("level"));
							listMap.put("fltTime", getIntent().getStringExtra("flightTime"));
							String flightNo = getIntent().getStringExtra("carrFlightNO");
							// companyCode is the first two characters of the carrier flight
							// number, so "CA1234" gives "CA". A number of two characters or fewer
							// leaves the key unset.
							if (!TextUtils.isEmpty(flightNo) && flightNo.length() > 2) {
								listMap.put("companyCode", flightNo.substring(0, 2));
							}
							listMap.put("cardAirline", getIntent().getStringExtra("cardAirline"));
							listMap.put("toCity", getIntent().getStringExtra("dst"));
							listMap.put("modelType", getIntent().getStringExtra("--"));
							listMap.put("mobileNO", getIntent().getStringExtra("mobileNO"));
							if (getIntent().hasExtra("areaCode")) {
								listMap.put("areaCode", getIntent().getStringExtra("areaCode"));
							}
							listMap.put("flightNumber", getIntent().getStringExtra("flightNO"));
							listMap.put("asrSeat", getIntent().getStringExtra("seatNO"));
							psrList.add(listMap);

							Intent intent = new Intent(CheckinBoardingpassActivity.this, CheckinChageSeatActivity.class);
							intent.putExtra("psrList", (Serializable) psrList);
							startActivity(intent);
						} else {
							DialogUtils.showMessage(context, resultMsg);
						}
					} else {
						DialogUtils.showMessage(context, resultMsg);
					}

				} catch (JSONException e) {
					DialogUtils.showMessage(context, getResources().getString(R.string.common_failed_tip));
				}

				break;
			case MSG_RECOMMEND:
				// The section header views appear when either list has entries; each list then
				// fills its own block below.
				if ((hotelList != null && hotelList.size() > 0) || (serviceList != null & serviceList.size() > 0)) {
					findViewById(R.id.view_board_pass_tag).setVisibility(View.VISIBLE);
					findViewById(R.id.view_board_pass_hot).setVisibility(View.VISIBLE);
				}
				if (hotelList != null && hotelList.size() > 0) {
					findViewById(R.id.rl_check_in_board_pass).setVisibility(View.VISIBLE);
					// The "more" link opens hotelMoreUrl in a WebView whose title is taken from
					// the page.
					findViewById(R.id.tv_rl_exit_internet_more11).setOnClickListener(new OnClickListener() {
						@Override
						public void onClick(View v) {
							NBSActionInstrumentation.onClickEventEnter(v, this);
							Intent intent = new Intent(context, WebViewActivity.class);
							// 进入网页显示pageName
							intent.putExtra("pageName", "酒店推荐");
							intent.putExtra("title", "酒店推荐");
							intent.putExtra("page", 0);
							intent.putExtra("getTitleFromWeb", true);
							EventTracker.onEventWithLabel(context, "011014E", "更多");
							intent.putExtra("url", hotelMoreUrl);
							startActivity(intent);
							NBSActionInstrumentation.onClickEventExit();
						}
					});
					// GoodsAdapter reads the hotelList field directly, so that field must keep its
					// list while this grid is shown.
					NoScrollGridView noScrollGridView = (NoScrollGridView) findViewById(R.id.nsgv_view);
					noScrollGridView.setAdapter(new GoodsAdapter());
					noScrollGridView.setOnItemClickListener(new OnItemClickListener() {
						@Override
						public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
							NBSActionInstrumentation.onItemClickEnter(view, position, this);
							// 获取数据
							Map<String, Object> map = (Map<String, Object>) parent.getItemAtPosition(position);

							// The hotel check-in date is flightTime cut to its first 10
							// characters, or today when flightTime is empty. DateUtils must be
							// able to parse that prefix with PATTERN_DATE for the Calendar steps
							// below to work.
							String startDay = getIntent().getStringExtra("flightTime");
							if (StringUtils.isEmpty(startDay)) {
								startDay = DateUtils.today();
							}
							if (startDay.length() > 10) {
								startDay = startDay.substring(0, 10);
							}
							Date startDate = DateUtils.parse(startDay, DateUtils.PATTERN_DATE);

							Calendar calendar = Calendar.getInstance();
							calendar.setTime(startDate);
							// Calendar.add rolls over months and years, so a start on the last day
							// of a month gives the first day of the next month as the check-out
							// date.
							calendar.add(Calendar.DAY_OF_MONTH, 1);
							// 次日离店日期
							String endDay = DateUtils.formatDate(calendar.getTime());

							UserInfo user = UserManager.getInstance().getUserInfo();

							Intent intent = new Intent(context, WebViewActivity.class);
							// 进入网页显示pageName
							intent.putExtra("pageName", "酒店推荐");
							intent.putExtra("title", "酒店推荐");
							intent.putExtra("page", 0);
							// The label is the position with "1" appended as a string, so position
							// 0 gives "01" and position 2 gives "21".
							EventTracker.onEventWithLabel(context, "011014E", position + "1");
							intent.putExtra("getTitleFromWeb", true);
							// The hotel page gets city_id and hotel_id from the tapped item, the
							// two dates, and the logged-in user id as query parameters appended to
							// hotelPopUrl.
							intent.putExtra("url", hotelPopUrl + "?city_id=" + StringUtil.toStr(map.get("city_id")) + "&startDay="
									+ startDay + "&endDay=" + endDay + "&hotel_id=" + StringUtil.toStr(map.get("hotel_id")) + "&userId=" + user.getUserId());
							startActivity(intent);
							NBSActionInstrumentation.onItemClickExit();
						}
					});
				}
				if (serviceList != null & serviceList.size() > 0) {
					findViewById(R.id.ll_good_list).setVisibility(View.VISIBLE);
					TextView tv_node_one = (TextView) findViewById(R.id.tv_airport_parking_content);
					TextView tv_node_two = (TextView) findViewById(R.id.tv_rl_exit_internet_content);
					TextView tv_parking_book = (TextView) findViewById(R.id.tv_airport_parking_book);
					TextView tv_exit_price = (TextView) findViewById(R.id.tv_rl_exit_internet_price);
					TextView tv_exit_more = (TextView) findViewById(R.id.tv_rl_exit_internet_more);
					ImageView iv_exit_country = (ImageView) findViewById(R.id.iv_rl_exit_internet);
					RelativeLayout rl_exit_pass = (RelativeLayout) findViewById(R.id.rl_exit_internet);
					RelativeLayout rl_airport_parking = (RelativeLayout) findViewById(R.id.rl_airport_parking);
					// map1 receives the service whose title equals the literal compared below, and
					// drives rl_exit_pass and tv_exit_more. map2 receives the other service and
					// drives the parking row and tv_parking_book. A map left empty makes its click
					// handlers return without doing anything.
					final Map<String, Object> map1 = new HashMap<String, Object>();
					final Map<String, Object> map2 = new HashMap<String, Object>();
					if (serviceList.size() == 0) {
						rl_airport_parking.setVisibility(View.GONE);
						rl_exit_pass.setVisibility(View.GONE);
					} else if (serviceList.size() >= 2) {
						Map<String, Object> map0 = serviceList.get(0);
						Map<String, Object> map3 = serviceList.get(1);
						if ("出境上网".equals(StringUtil.toStr(map0.get("title")))) {
							map1.putAll(map0);
							map2.putAll(map3);
							tv_node_one.setText(StringUtil.toStr(map3.get("description")));
							tv_node_two.setText(StringUtil.toStr(map0.get("description")));
							tv_parking_book.setText(StringUtil.toStr(map3.get("moreDescription")));
							tv_exit_more.setText(StringUtil.toStr(map0.get("moreDescription")));
							// A non-empty price is shown with the "元起" suffix; an empty price
							// clears the field.
							if (!TextUtils.isEmpty(StringUtil.toStr(map0.get("price")))) {
								tv_exit_price.setText(StringUtil.toStr(map0.get("price")) + "元起");
							} else {
								tv_exit_price.setText("");
							}
							// The product image is fetched from a fixed path ending in the
							// service's productCode plus ".png".
							ImageLoader2.displayImage("https://m.airline.example/ac/assets/html/lyyj/img/natiion/" + StringUtil.toStr(map0.get("productCode")) + ".png",
									iv_exit_country, 0);
						} else {
							map2.putAll(map0);
							map1.putAll(map3);
							tv_node_one.setText(StringUtil.toStr(map0.get("description")));
							tv_parking_book.setText(StringUtil.toStr(map0.get("moreDescription")));
							tv_node_two.setText(StringUtil.toStr(map3.get("description")));
							tv_exit_more.setText(StringUtil.toStr(map3.get("moreDescription")));
							String price = StringUtil.toStr(map3.get("price"));
							if (!TextUtils.isEmpty(price)) {
								tv_exit_price.setText(price + "元起");
							} else {
								tv_exit_price.setText("");
							}
							ImageLoader2.displayImage("https://m.airline.example/ac/assets/html/lyyj/img/natiion/" + StringUtil.toStr(map3.get("productCode")) + ".png",
									iv_exit_country, 0);
						}
						rl_airport_parking.setVisibility(View.VISIBLE);
						rl_exit_pass.setVisibility(View.VISIBLE);
					} else if (serviceList.size() >= 1) {
						Map<String, Object> map0 = serviceList.get(0);
						if ("出境上网".equals(StringUtil.toStr(map0.get("title")))) {
							map1.putAll(map0);
							tv_node_two.setText(StringUtil.toStr(map0.get("description")));
							String price = StringUtil.toStr(map0.get("price"));
							if (!TextUtils.isEmpty(price)) {
								tv_exit_price.setText(price + "元起");
							} else {
								tv_exit_price.setText("");
							}
							ImageLoader2.displayImage("https://m.airline.example/ac/assets/html/lyyj/img/natiion/" + StringUtil.toStr(map0.get("productCode")) + ".png",
									iv_exit_country, 0);
							rl_exit_pass.setVisibility(View.VISIBLE);
							rl_airport_parking.setVisibility(View.GONE);
						} else {
							map2.putAll(map0);
							tv_node_one.setText(StringUtil.toStr(map0.get("description")));
							rl_airport_parking.setVisibility(View.VISIBLE);
							rl_exit_pass.setVisibility(View.GONE);
						}
					}
					// Debounced through SafeClickListener. When map1's flag is "1", the page is
					// popUrl with the package, user id, contact name, phone and member tier.
					// Otherwise it is moreUrl with the user's profile fields.
					rl_exit_pass.setOnClickListener(new SafeClickListener() {
						@Override
						protected void onSafeClick(View v) {
							if (map1.isEmpty()) {
								return;
							}
							Intent intent1 = new Intent(context, WebViewActivity.class);
							// 进入网页显示pageName
							intent1.putExtra("pageName", "出境上网");
							intent1.putExtra("title", getString(R.string.chuguoliangliang));
							UserInfo user = UserManager.getInstance().getUserInfo();
							String name = "";
							// The Chinese name, last then first with no space, is used only when
							// both Chinese parts are non-empty. Otherwise the name is FirstName, a
							// space, then LastName.
							if (!(StringUtils.isEmpty(user.getCNLastName()) | StringUtils.isEmpty(user.getCNFirstName()))) {
								// 中文名字
								name += user.getCNLastName() + user.getCNFirstName();
							} else {
								// 外文名字
								name += user.getFirstName() + " " + user.getLastName();
							}
							if ("1".equals(StringUtil.toStr(map1.get("flag")))) {
								intent1.putExtra("url", StringUtil.toStr(map1.get("popUrl")) + "?selectPackage=" + StringUtil.toStr(map1.get("selectPackage")) + "&userId="
										+ user.getUserId() + "&connectPerson=" + name + "&connectPhone=" + user.getPhone() + "&memLevel="
										+ user.getPrimaryTierName());
							} else {
								intent1.putExtra("url", StringUtil.toStr(map1.get("moreUrl")) + "?userId=" + user.getUserId() + "&primaryTierName="
										+ user.getPrimaryTierName() + "&phone=" + user.getPhone() + "&Gender=" + user.getGender() + "&FirstName="
										+ user.getFirstName() + "&LastName=" + user.getLastName() + "&CNLastName=" + user.getCNLastName() + "&CNFirstName="
										+ user.getCNFirstName());
							}

							EventTracker.onEvent(context, "011005E");
							intent1.putExtra("hidesharebtn", true);
							startActivity(intent1);
						}
					});
					// The "book" text opens map2's moreUrl. The whole parking row below opens
					// map2's popUrl instead. Both need a logged-in user.
					tv_parking_book.setOnClickListener(new SafeClickListener() {
						@Override
						public void onSafeClick(View v) {
							UserInfo user = UserManager.getInstance().getUserInfo();
							if (map2.isEmpty() || user == null) {
								return;
							}
							Intent IntentParkingBook = new Intent(context, WebViewActivity.class);
							// 进入网页显示pageName
							IntentParkingBook.putExtra("pageName", "机场泊车");
							IntentParkingBook.putExtra("title", getString(R.string.string_parking_service_order));
							EventTracker.onEvent(context, "011006E");
							// 组合链接地址
							IntentParkingBook.putExtra("url", StringUtil.toStr(map2.get("moreUrl")) + "?userId=" + user.getUserId() + "&primaryTierName="
									+ user.getPrimaryTierName() + "&phone=" + user.getPhone() + "&Gender=" + user.getGender() + "&FirstName=" + user.getFirstName()
									+ "&LastName=" + user.getLastName() + "&CNLastName=" + user.getCNLastName() + "&CNFirstName=" + user.getCNFirstName());
							IntentParkingBook.putExtra("hidesharebtn", true);
							startActivity(IntentParkingBook);
						}
					});
					// Always opens map1's moreUrl with the profile parameters, whatever the flag
					// is.
					tv_exit_more.setOnClickListener(new SafeClickListener() {
						@Override
						public void onSafeClick(View v) {
							UserInfo user = UserManager.getInstance().getUserInfo();
							if (map1.isEmpty() || user == null) {
								return;
							}
							Intent intent1 = new Intent(context, WebViewActivity.class);
							// 进入网页显示pageName
							intent1.putExtra("pageName", "出境上网");
							intent1.putExtra("title", getString(R.string.chuguoliangliang));
							EventTracker.onEvent(context, "011005E");
							// 组合链接地址
							intent1.putExtra("hidesharebtn", true);
							intent1.putExtra("url", StringUtil.toStr(map1.get("moreUrl")) + "?userId=" + user.getUserId() + "&primaryTierName="
									+ user.getPrimaryTierName() + "&phone=" + user.getPhone() + "&Gender=" + user.getGender() + "&FirstName=" + user.getFirstName()
									+ "&LastName=" + user.getLastName() + "&CNLastName=" + user.getCNLastName() + "&CNFirstName=" + user.getCNFirstName());
							startActivity(intent1);
						}
					});

					rl_airport_parking.setOnClickListener(new SafeClickListener() {
						@Override
						public void onSafeClick(View v) {
							UserInfo user = UserManager.getInstance().getUserInfo();
							if (map2.isEmpty() || user == null) {
								return;
							}
							Intent IntentParkingBook = new Intent(context, WebViewActivity.class);
							// 进入网页显示pageName
							IntentParkingBook.putExtra("pageName", "机场停车");
							IntentParkingBook.putExtra("title", getString(R.string.string_parking_service_order));
							EventTracker.onEvent(context, "011006E");
							IntentParkingBook.putExtra("hidesharebtn", true);
							// 组合链接地址
							IntentParkingBook.putExtra("url", StringUtil.toStr(map2.get("popUrl")) + "?userId=" + user.getUserId() + "&primaryTierName="
									+ user.getPrimaryTierName() + "&phone=" + user.getPhone() + "&Gender=" + user.getGender() + "&FirstName=" + user.getFirstName()
									+ "&LastName=" + user.getLastName() + "&CNLastName=" + user.getCNLastName() + "&CNFirstName=" + user.getCNFirstName());
							startActivity(IntentParkingBook);
						}
					});
				}
				break;
			default:
				break;
			}
			// Clears the DialogUtils loading dialog shown by cancelCheckIn and
			// querySeatChangeInfo. It is skipped when the early return for a finishing activity
			// was taken, so onDestroy dismisses it again.
			DialogUtils.dismissLoading();
		}
	};

	/**
	 * 取消值机请求
	 */
	private WLResponseListener cancelListener = new WLResponseListener() {

		@Override
		public void onFailure(WLFailResponse arg0) {
			messageHandler.sendEmptyMessage(MSG_FAILED);
		}

		@Override
		public void onSuccess(WLResponse response) {
			messageHandler.obtainMessage(MSG_CHECKOUT, response.getResponseJSON()).sendToTarget();
		}
	};

	@Override
	protected void initOther() {
		pageName = "值机完成";
	}

	@Override
	protected boolean isSwipeBackEnabled() {
		return false;
	}

	@Override
	protected void initData() {

	}

	/**
	 * Configures the custom action bar: the right area opens the share sheet through onClick, and
	 * the left area uses backClickListener.
	 */
	@Override
	protected void initView() {
		View view = actionBar.getCustomView();
		LinearLayout layoutBack = (LinearLayout) view.findViewById(R.id.layout_actionbar_left);
		TextView mTitle = (TextView) view.findViewById(R.id.tv_actionbar_title);
		ImageView ivRight = (ImageView) view.findViewById(R.id.iv_actionbar_right);
		LinearLayout layoutRight = (LinearLayout) view.findViewById(R.id.layout_actionbar_right);

		layoutRight.setVisibility(View.VISIBLE);
		layoutRight.setOnClickListener(this);

		ivRight.setImageResource(R.drawable.share_more);

		mTitle.setText(getString(R.string.title_checkin));

		layoutBack.setVisibility(View.VISIBLE);
		layoutBack.setOnClickListener(backClickListener);
	}

	/**
	 * setContentView is called here, so every findViewById in this class, including the handler's
	 * lookups, depends on this method having run first.
	 */
	@Override
	protected void initListener() {
		setContentView(R.layout.layout_activity_checkin_boarding_pass);

		EventTracker.onEvent(context, "209015");
		scrollRoot = (ScrollView) findViewById(R.id.sv_root);
		hasMorePsr = getIntent().getBooleanExtra("hasMorePsr", false);

		// 值机 退出
		Button btnSpash = (Button) findViewById(R.id.btn_boarding_pass_spash);
		btnSpash.setOnClickListener(this);

		ImageView ivQrcode = (ImageView) findViewById(R.id.iv_boarding_pass_qrcode);

		LinearLayout llNormal = (LinearLayout) findViewById(R.id.ll_boarding_pass_normal);

		// 乘客信息初始化
		TextView tvFlight = (TextView) findViewById(R.id.tv_boarding_pass_flight);
		AutofitTextView tvName = (AutofitTextView) findViewById(R.id.tv_boarding_enname);
		TextView tvFrom = (TextView) findViewById(R.id.tv_boarding_from);
		TextView tvTo = (TextView) findViewById(R.id.tv_boarding_to);
		TextView tvSeat = (TextView) findViewById(R.id.tv_boarding_pass_seat);
		TextView tvBoardingNum = (TextView) findViewById(R.id.tv_boarding_pass_boarding_num);
		TextView tvGate = (TextView) findViewById(R.id.tv_boarding_pass_boarding_gate);
		TextView tvTime = (TextView) findViewById(R.id.tv_boarding_pass_boarding_time);
		// 到查看航班详情
		findViewById(R.id.tv_go_flight_details).setOnClickListener(this);
		TextView tvNotice = (TextView) findViewById(R.id.tv_boarding_pass_notice);

		// 会员信息与票价
		AutofitTextView tv_member_info = (AutofitTextView) findViewById(R.id.tv_member_info);
		TextView tv_fare = (TextView) findViewById(R.id.tv_total_fare);

		shareHelper = new ShareHelper();
		shareHelper.init(CheckinBoardingpassActivity.this);

		tvFlight.setText(getIntent().getStringExtra("carrFlightNO") + " / " + getIntent().getStringExtra("tourClass"));
		tvName.setText(getIntent().getStringExtra("psrName"));

		// AirportManager turns the org and dst codes from the extras into display names.
		String org = AirportManager.getInstance(context).getAirportName(getIntent().getStringExtra("org"));

		String level = getIntent().getStringExtra("level");
		String cardLevel = getIntent().getStringExtra("cardlevel");
		// Missing level values are shown as "- -". Member info falls back to the no-data text when
		// cardNo is empty.
		if (TextUtils.isEmpty(level)) {
			level = "- -";
		}
		if (TextUtils.isEmpty(cardLevel)) {
			cardLevel = "- -";
		}
		if (TextUtils.isEmpty(getIntent().getStringExtra("cardNo"))) {
			tv_member_info.setText(getString(R.string.no_date));
		} else {
			tv_member_info
					.setText(StringUtil.toStr(getIntent().getStringExtra("cardAirline")) + getIntent().getStringExtra("cardNo") + " " + cardLevel + " " + level);
		}

		String dst = AirportManager.getInstance(context).getAirportName(getIntent().getStringExtra("dst"));

		tvFrom.setText(org);
		tvTo.setText(dst);
		tvSeat.setText(getIntent().getStringExtra("seatNO"));
		tvBoardingNum.setText(getIntent().getStringExtra("boardingNumber"));
		// A gate of four question marks is shown as the undetermined-gate text.
		tvGate.setText("????".equals(getIntent().getStringExtra("boardingGateNumber")) ? getString(R.string.tip_undetermined) : getIntent().getStringExtra("boardingGateNumber"));
		String flightTime = getIntent().getStringExtra("flightTime");
		tvTime.setText(flightTime);
		// A trailing "+1" or "-1" day offset is drawn at size 12 over the last two characters. For
		// example "10:30+1" has length 7, so the span covers indices 5 to 7.
		if(!TextUtils.isEmpty(flightTime)&&(flightTime.trim().endsWith("+1")||flightTime.trim().endsWith("-1"))) {
			tvTime.setText(SpanUtils.textSizeSpan(CheckinBoardingpassActivity.this,flightTime.trim(), flightTime.trim().length()-2,flightTime.trim().length(),12));
		}
		if (TextUtils.isEmpty( getIntent().getStringExtra("totalFare"))) {
			tv_fare.setText("- -");
		} else {
			tv_fare.setText(getIntent().getStringExtra("totalFare"));
		}

		// The boardStream extra is the QR payload. When it is empty, the QR, the save button
		// behaviour and the seal all change below.
		final String content = StringUtil.toStr(getIntent().getStringExtra("boardStream"));
		// adcCode "OK" is shown in green and "COK" in yellow. Any other non-empty value still
		// makes the view visible, keeping the layout's own text.
		String portalStatus = StringUtil.toStr(getIntent().getStringExtra("adcCode"));
		if (!TextUtils.isEmpty(portalStatus)) {
			TextView tv_portal_status = (TextView) findViewById(R.id.tv_adc_info);
			if ("OK".equals(portalStatus)) {
				tv_portal_status.setText("ADC OK");
				tv_portal_status.setTextColor(getResources().getColor(R.color.green_light));
				tv_portal_status.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_green_right, 0, 0, 0);
			} else if ("COK".equals(portalStatus)) {
				tv_portal_status.setText("ADC COK");
				tv_portal_status.setTextColor(getResources().getColor(R.color.yellow_light));
				tv_portal_status.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_yellow_warn, 0, 0, 0);
			}
			tv_portal_status.setVisibility(View.VISIBLE);
		}

		// 没有登机牌数据时不显示二维码
		if (TextUtils.isEmpty(content)) {
			String notSupportMsg = getIntent().getStringExtra("notSupportMsg");// 不支持时的提示信息
			TextView tv_notSupportMsg = (TextView) findViewById(R.id.tv_notSupportMsg);
			if (!TextUtils.isEmpty(portalStatus) && !"OK".equals(portalStatus)) {
				String prompt = StringUtil.toStr(getIntent().getStringExtra("prompt"));
				if (TextUtils.isEmpty(prompt)) {
					tvNotice.setVisibility(View.GONE);
				} else {
					tvNotice.setText(getString(R.string.tips) + "：" + prompt);
				}
				llNormal.setVisibility(View.GONE);
			} else {
				if (!TextUtils.isEmpty(notSupportMsg)) {
					tv_notSupportMsg.setText(getString(R.string.tips) + "：" + notSupportMsg);
				}
				tvNotice.setVisibility(View.GONE);
			}

			ivQrcode.setVisibility(View.GONE);

			btnSpash.setText(getString(R.string.tip_checkin_complete));

			btnSpash.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
		} else {
			ivQrcode.setVisibility(View.VISIBLE);
			llNormal.setVisibility(View.GONE);
			String prompt = getIntent().getStringExtra("prompt");
			if (!TextUtils.isEmpty(prompt)) {
				tvNotice.setText(getString(R.string.tips) + "：" + prompt);
			} else {
				tvNotice.setVisibility(View.GONE);
			}

			btnSpash.setText(getString(R.string.tip_spash));

			// The save button stays only when if_addwallet is "1".
			if (!"1".equals(getIntent().getStringExtra("if_addwallet"))) {
				findViewById(R.id.btn_boarding_pass_spash).setVisibility(View.GONE);
			}

			// The QR code is generated off the main thread at 180 dp square, which is 540 px on a
			// display with density 3. The bitmap is handed over through the qrBitmap field.
			new Thread() {
				@Override
				public void run() {
					// 生成二维码
					qrBitmap = QrCodeUtils.createQrCode(content, dpToPx(180), dpToPx(180));
					messageHandler.obtainMessage(MSG_QR_CODE).sendToTarget();
				}
			}.start();

			ivQrcode.setOnClickListener(this);

		}

		// check验证章开关
		String ifVerificationseal = getIntent().getStringExtra("if_verificationseal");
		// The seal is loaded only with a QR payload, if_verificationseal "1", and a departure less
		// than 480 minutes (8 hours) away. The difference is negative after departure, so that
		// case also qualifies. A departure 9 hours ahead gives 540 minutes and no seal.
		if (!TextUtils.isEmpty(content) && "1".equals(ifVerificationseal)) {
			// 判断是否在8小时之内
			long between = DateUtils.parse(flightTime, DateUtils.PATTERN_DATE_TIME).getTime() - System.currentTimeMillis();
			if (between / (1000 * 60) < 480) {

				loadVerificationSeal();
			}
		}

		// 取消值机
		TextView cancelCheckinTV = (TextView) findViewById(R.id.tv_cancel_checkin);
		TextView tv_go_register = (TextView) findViewById(R.id.tv_go_register);
		tv_go_register.setOnClickListener(this);
		// 更改座位
		TextView changeSeatTV = (TextView) findViewById(R.id.tv_change_seat);

		// When hideChangeSeat is set, the entry is greyed out and gets no listener, so taps do
		// nothing.
		if (getIntent().getBooleanExtra("hideChangeSeat", false)) {
			// 不能改座，显示置灰图标
			changeSeatTV.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.icon_change_seat_gray, 0, 0);
			changeSeatTV.setTextColor(ContextCompat.getColor(context, R.color.text_gray));
		} else {
			changeSeatTV.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					NBSActionInstrumentation.onClickEventEnter(v, this);
					EventTracker.onEvent(context, "209012E");
					querySeatChangeInfo();
					NBSActionInstrumentation.onClickEventExit();
				}
			});
		}
		
		// When hideCancelIn is set, the cancel entry is greyed out and gets no listener.
		if ( getIntent().getBooleanExtra("hideCancelIn", false)) {
			cancelCheckinTV.setTextColor(ContextCompat.getColor(context, R.color.text_gray));
			cancelCheckinTV.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.icon_cancel_checkin_gray, 0, 0);
		} else {
			cancelCheckinTV.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					NBSActionInstrumentation.onClickEventEnter(v, this);
					// The event label is the route as "org-dst", for example "ABC-XYZ". The
					// request is sent only after the user confirms the dialog.
					final String routing = getIntent().getStringExtra("org") + "-" + getIntent().getStringExtra("dst");
					EventTracker.onEventWithLabel(context, "209018", routing);
					EventTracker.onEvent(context, "209019");
					DialogUtils.showConfirmDialog(context, getString(R.string.confirm_checkout_), getString(R.string.not), getString(R.string.whether), true, new DialogCallback() {
						@Override
						public void onConfirm() {
							EventTracker.onEventWithLabel(context, "209020", routing);
							cancelCheckIn();
						}
					});
					NBSActionInstrumentation.onClickEventExit();
				}
			});
		}

		//如果有登录，则隐藏注册入口并可显示推荐服务
		if (UserManager.getInstance().getUserInfo() != null) {
			tv_go_register.setVisibility(View.GONE);
			//必须在中文模式下，才可显示推荐服务
			if ("zh".equals(TravelUtils.LanguageUtil.getLanguage())) {
				loadRecommendedServices();
			}
		}

		// 弹窗活动
		String popup = getIntent().getStringExtra("popup");
		// A non-empty popup extra is shown as a centred message dialog.
		if (!TextUtils.isEmpty(popup)) {
			showPopupDialog(popup);
		}

		if (getIntent().getBooleanExtra("showDialogEvaluate", false)) {
			DialogUtils.showChoice(context, getResources().getString(R.string.string_checksuccess_evaluate),
					getResources().getString(R.string.string_now_evaluate), getResources().getString(R.string.string_remind_later), true, new DialogCallback() {
						@Override
						public void onConfirm() {
							AppUpdateUtils.goEvaluate(context);
						}
					});
		}
		// Storage permission is checked once at start. The save button checks it again before
		// saving, and onRequestPermissionsResult retries the save once permission is granted.
		PermissionChecker.checkStoragePermission(this);
	}

	/**
	 * 加载电子印章
	 */
	private void loadVerificationSeal() {
		// The request parameters come from the launching extras, with null turned into strings by
		// StringUtil.toStr. The listener posts MSG_SEAL in every case, with the resp object only
		// when statusCode is "200", so the handler decides whether to poll again.
		Intent intent = getIntent();
		Map<String, Object> map = new ConcurrentHashMap<String, Object>();
		map.put("coupon", StringUtil.toStr(intent.getStringExtra("tourIndex")));
		map.put("deptCode", StringUtil.toStr(intent.getStringExtra("org")));
		map.put("destCode", StringUtil.toStr(intent.getStringExtra("dst")));
		map.put("flightNo", StringUtil.toStr(intent.getStringExtra("flightNO")));
		map.put("tktNo", StringUtil.toStr(intent.getStringExtra("tKTNumber")));
		map.put("flightDate", StringUtil.toStr(intent.getStringExtra("flightDate")));

		new Thread() {
			@Override
			public void run() {
				WlRequestHelper.request("ACCheckIn", "getVerificationSeal", new WLResponseListener() {

					@Override
					public void onSuccess(WLResponse arg0) {
						JSONObject jo = arg0.getResponseJSON();
						if ("200".equals(jo.optString("statusCode"))) {
							JSONObject responseJson = jo.optJSONObject("resp");
							messageHandler.obtainMessage(MSG_SEAL, responseJson).sendToTarget();
						} else {
							messageHandler.sendEmptyMessage(MSG_SEAL);
						}
					}

					@Override
					public void onFailure(WLFailResponse arg0) {
						messageHandler.sendEmptyMessage(MSG_SEAL);
					}
				}, "zh_CN", map);
			}
		}.start();

	}

	/**
	 * 加载推荐服务
	 */
	private void loadRecommendedServices() {
		// Without a logged-in user it returns before showLoading, so there is no loading view left
		// to hide.
		final UserInfo userInfo = UserManager.getInstance().getUserInfo();
		// 如果没有登录信息
		if (userInfo == null) {
			return;
		}
		showLoading();
		new Thread(new Runnable() {

			@Override
			public void run() {
				Map<String, Object> map = new ConcurrentHashMap<String, Object>();
				map.put("vipCard", userInfo.getZiYinNo());
				map.put("depAirportCode", getIntent().getStringExtra("org"));
				map.put("arrAirportCode", getIntent().getStringExtra("dst"));
				map.put("depTermial", getIntent().getStringExtra("fromTerminal"));
				map.put("flightDate", getIntent().getStringExtra("flightDate"));
				WlRequestHelper.request("ACCheckIn", "checkinRecommendedService", new WLResponseListener() {

					@Override
					public void onSuccess(WLResponse arg0) {
						JSONObject jo = arg0.getResponseJSON();
						try {
							// Any exception here, such as a missing resp or hotelInfo object, is
							// swallowed and falls through to message 888. serviceList may already
							// have been replaced by then, but MSG_RECOMMEND is not sent.
							int statusCode = jo.optInt("statusCode");
							if (statusCode == 200) {
								JSONObject resp = jo.optJSONObject("resp");
								String code = resp.optString("code");
								if ("00000000".equals(code)) {
									JSONArray serviceListRef = resp.optJSONArray("serviceList");
									serviceList = JsonUtils.jsonToList(!(serviceListRef instanceof JSONArray) ? serviceListRef.toString() : NBSJSONArrayInstrumentation.toString(serviceListRef));
									JSONObject hotelInfo = resp.optJSONObject("hotelInfo");
									JSONArray hotelListRef = hotelInfo.optJSONArray("hotelList");
									hotelList = JsonUtils.jsonToList(!(hotelListRef instanceof JSONArray) ? hotelListRef.toString() : NBSJSONArrayInstrumentation.toString(hotelListRef));
									hotelMoreUrl = hotelInfo.optString("moreUrl");
									hotelPopUrl = hotelInfo.optString("popUrl");
									messageHandler.obtainMessage(MSG_RECOMMEND).sendToTarget();
									return;
								}
							}
						} catch (Exception e) {
						}
						messageHandler.obtainMessage(888).sendToTarget();
					}

					// A transport failure also sends 888, so the loading indicator is dismissed
					// and the recommendation section stays hidden.
					@Override
					public void onFailure(WLFailResponse arg0) {
						messageHandler.obtainMessage(888).sendToTarget();
					}
				}, "zh-CN", map);
			}
		}).start();
	}

	/**
	 * 将View保存到图片
	 */
	private void saveBoardingPassImage() {
		// The screenshot is taken from scrollRoot, with R.id.view_board_pass_hot passed to
		// ShareUtils.captureView. It is inserted into MediaStore; when insertImage returns null,
		// the image is written through AppDirs instead, and the media scanner is told about the
		// file in both cases. Any exception and OutOfMemoryError show the failure tip.
		Bitmap qrBitmap = ShareUtils.captureView(CheckinBoardingpassActivity.this, scrollRoot, R.id.view_board_pass_hot);
		try {
			String pathUrl = MediaStore.Images.Media.insertImage(getContentResolver(), qrBitmap, "title", "desc");

			if (pathUrl == null) {
				File file = AppDirs.saveBitmap(context, qrBitmap, BitmapUtils.createName() + ".jpg");
				Intent intentBc = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file));
				sendBroadcast(intentBc);
			} else {
				Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
				String path = getRealPathFromUri(context, Uri.parse(pathUrl));
				intent.setData(Uri.fromFile(new File(path)));
				sendBroadcast(intent);
			}
			DialogUtils.showMessage(context, getString(R.string.tip_spash_success));

		} catch (Exception e) {
			DialogUtils.showMessage(context, getString(R.string.tip_spash_fail));
		} catch (OutOfMemoryError e) {
			DialogUtils.showMessage(context, getString(R.string.tip_spash_fail));
		}
	}

	/**
	 * 获取图片所在路径
	 */
	private String getRealPathFromUri(Context context, Uri contentUri) {
		// Returns the DATA column only when the query yields exactly one row. A null uri or any
		// other row count gives null, and the cursor is closed in every case.
		Cursor cursor = null;
		if (contentUri == null) {
			return null;
		}
		try {
			cursor = context.getContentResolver().query(contentUri, null, null, null, null);
			if (cursor.getCount() == 1 && cursor.moveToFirst()) {
				int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
				return cursor.getString(column_index);
			}
			return null;
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
	}

	/**
	 * Converts dp to whole pixels with the display density, truncating; 180 dp at density 2.75
	 * gives 495.
	 */
	private int dpToPx(int dp) {
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
	}

	/**
	 * Same routing as backClickListener, except that a null context returns without finishing the
	 * screen.
	 */
	@Override
	public void onBackPressed() {
		// 如果是多条值机信息进入到改值机完成的页面,直接退出
		if (hasMorePsr) {
			finish();
		} else {
			if (context == null) {
				return;
			}
			Intent intent;
			switch (AppConstants.checkinSource) {
			case "0": // 值机查询页面
				intent = new Intent(context, CheckinQueryActivity.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				break;
			case "1":// 行程单页面
				intent = new Intent(context, TravelDetailActivity.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
				break;
			case "2":// 值机
				intent = new Intent(context, CheckinLapActivity.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
				break;
			default:// 主页面
				intent = new Intent(context, HomeActivity.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
				break;
			}
			startActivity(intent);
			finish();
		}
	}

	/**
	 * 取消值机
	 */
	public void cancelCheckIn() {
		// The loading dialog is shown before the thread starts and is cleared by the handler.
		// user_id is sent only when logged in. flightNO comes from the fltNO extra, and flag
		// carries the current checkinSource.
		DialogUtils.showLoading(context, getResources().getString(com.chad.library.R.string.loading));
		new Thread(new Runnable() {

			@Override
			public void run() {
				Map<String, Object> map = new ConcurrentHashMap<String, Object>();
				UserInfo user = UserManager.getInstance().getUserInfo();
				if (user != null) {
					map.put("user_id", user.getUserId());
				}
				map.put("mobileNO", getIntent().getStringExtra("mobileNO"));
				map.put("flightDate", getIntent().getStringExtra("flightDate"));
				map.put("flightNO", getIntent().getStringExtra("fltNO"));
				map.put("org", getIntent().getStringExtra("org"));
				map.put("dst", getIntent().getStringExtra("dst"));
				map.put("tKTNumber", getIntent().getStringExtra("tKTNumber"));
				map.put("cabinType", getIntent().getStringExtra("cabinType"));
				map.put("carrFlightNO", getIntent().getStringExtra("carrFlightNO"));
				map.put("mobileType", "android");
				map.put("version", "1");
				map.put("flag", AppConstants.checkinSource);
				WlRequestHelper.request("ACCheckIn", "cacelCheckIn", cancelListener, "zh-CN", map);
			}
		}).start();
	}

	@Override
	public void onClick(View v) {
		// Dispatches the clicks of the views registered with this in initView and initListener.
		NBSActionInstrumentation.onClickEventEnter(v, this);
		switch (v.getId()) {
		case R.id.btn_boarding_pass_spash:
			String str = StringUtil.toStr(getIntent().getStringExtra("boardStream"));
			// With no QR payload this button means "complete" and goes to HomeActivity. Otherwise
			// it saves the screenshot, but only if storage permission is already granted.
			if (TextUtils.isEmpty(str)) {
				Intent onwardIntent = new Intent();
				onwardIntent.setClass(CheckinBoardingpassActivity.this, HomeActivity.class);
				onwardIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
				startActivity(onwardIntent);
				finish();
			} else {
				// 保存图片到相册
				if (PermissionChecker.checkStorage(this)) {
					saveBoardingPassImage();
				}
			}
			break;
		// The raw boardStream text, not the bitmap, is passed in a one-item list with type 1 to
		// the full-screen viewer.
		case R.id.iv_boarding_pass_qrcode:// 放大二维码
			List<String> list = new ArrayList<>();
			list.add(StringUtil.toStr(getIntent().getStringExtra("boardStream")));
			startActivity(new Intent(this, ShowImagePagerActivity.class).putExtra("list", (Serializable) list).putExtra("type", 1));
			break;
		case R.id.layout_actionbar_right:// 弹出分享方式
			// AlertDialog installs its own layout when it is first shown, so the custom content is
			// set after show(). The window is then made full-width and anchored to the bottom.
			final AlertDialog dialog = new AlertDialog.Builder(this).create();
			View contentView = View.inflate(this, R.layout.dialog_checkin_boarding_pass, null);
			dialog.show();
			dialog.setContentView(contentView);

			Window window = dialog.getWindow();
			// 设置显示动画
			window.setLayout(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
			window.setGravity(Gravity.BOTTOM);
			window.setWindowAnimations(R.style.popup_animation);
			contentView.findViewById(R.id.iv_boarding_pass_weixin).setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					NBSActionInstrumentation.onClickEventEnter(v, this);
					ShareUtils.shareToWechat(CheckinBoardingpassActivity.this, shareHelper, scrollRoot);
					NBSActionInstrumentation.onClickEventExit();
				}
			});
			contentView.findViewById(R.id.iv_boarding_pass_weixinpengyou).setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					NBSActionInstrumentation.onClickEventEnter(v, this);
					EventTracker.onEventWithLabel(context, "0003", getString(R.string.title_checkin));
					ShareUtils.shareToMoments(CheckinBoardingpassActivity.this, shareHelper, scrollRoot);
					NBSActionInstrumentation.onClickEventExit();
				}
			});
			contentView.findViewById(R.id.iv_boarding_pass_weibo).setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					NBSActionInstrumentation.onClickEventEnter(v, this);
					EventTracker.onEventWithLabel(context, "0003", getString(R.string.title_checkin));
					ShareUtils.shareToWeibo(CheckinBoardingpassActivity.this, shareHelper, "", scrollRoot);
					NBSActionInstrumentation.onClickEventExit();
				}
			});

			break;
		case R.id.tv_go_flight_details:// 查看航班状态
			// The query uses the flightDate extra as the date. Numbers starting with "CA" open
			// DetailActivity directly. Other numbers are split into letters and digits, so "XY123"
			// gives "XY" and "123", and are queried through FlightQueryHelper, whose result comes
			// back as MSG_FLIGHT_DETAIL.
			Intent intent = getIntent();
			String flightTime = StringUtil.toStr(intent.getStringExtra("flightDate"));
			String org = StringUtil.toStr(intent.getStringExtra("org"));
			String dst = StringUtil.toStr(intent.getStringExtra("dst"));
			String carrFlightNO = StringUtil.toStr(intent.getStringExtra("carrFlightNO"));
			if (carrFlightNO.startsWith("CA")) {
				Intent intentQuery = new Intent(context, DetailActivity.class);
				intentQuery.putExtra("number", carrFlightNO.toUpperCase());
				intentQuery.putExtra("dateTime", flightTime);
				intentQuery.putExtra("org", org);
				intentQuery.putExtra("dst", dst);
				intentQuery.putExtra("page", "query");
				startActivity(intentQuery);
			} else {
				Map<String, Object> flightMap = new ConcurrentHashMap<String, Object>();
				flightMap.put("date", flightTime);
				// compagnyCode
				flightMap.put("companyCode", carrFlightNO.toUpperCase().replaceAll("[^a-z^A-Z]", ""));
				// flightNumber
				flightMap.put("flightNO", carrFlightNO.toUpperCase().replaceAll("[^0-9]", ""));
				FlightQueryHelper.queryFlight(this, messageHandler, flightMap, MSG_FLIGHT_DETAIL, 1);
			}
			break;
		// 未登录的跳转到首页并进入注册
		case R.id.tv_go_register:
			// HomeActivity is started first and RegisterActivity on top of it, so leaving
			// registration returns to the home screen.
			Intent intent1 = new Intent(this, HomeActivity.class);
			intent1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
			startActivity(intent1);

			EventTracker.onEventWithLabel(context, "200001", "值机登机牌");
			Intent intent2 = new Intent(this, RegisterActivity.class);
			// 引导注册标记
			intent2.putExtra("isGuideRegistration", true);
			startActivity(intent2);
			break;
		default:
			break;
		}
		NBSActionInstrumentation.onClickEventExit();
	}

	/**
	 * getView fills a new holder for each call and never stores it on the view, so it only groups
	 * the lookups.
	 */
	class GoodsViewHolder {
		ImageView goodsImage;
		TextView goodsTitle;
		TextView goodsPrice;
	}

	/**
	 * Backs the hotel grid with hotelList. getItem returns the raw map that the grid's click
	 * handler reads city_id and hotel_id from, and every item id is 0.
	 */
	class GoodsAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return hotelList.size();
		}

		@Override
		public Object getItem(int position) {
			return hotelList.get(position);
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// A new item view is inflated on every call and convertView is ignored.
			Map<String, Object> map = hotelList.get(position);
			GoodsViewHolder holder = new GoodsViewHolder();

			View view = View.inflate(context, R.layout.item_checkin_goodsinfo, null);
			holder.goodsImage = (ImageView) view.findViewById(R.id.iv_goods);
			holder.goodsTitle = (TextView) view.findViewById(R.id.tv_goods_title);
			holder.goodsPrice = (TextView) view.findViewById(R.id.tv_goods_price);

			// The amount is wrapped in a coloured font tag and rendered through Html.fromHtml,
			// followed by the "元起" suffix.
			String price = "<font color='#B1000E'>" + StringUtil.toStr(map.get("money")) + "</font>元起";
			ImageLoader2.load(StringUtil.toStr(map.get("image")), holder.goodsImage);
			holder.goodsTitle.setText(StringUtil.toStr(map.get("cname")));
			holder.goodsPrice.setText(Html.fromHtml(price));

			return view;
		}
	}

	/**
	 * Copies the flight-status fields from the query result into extras for DetailActivity. The
	 * model image URL is passed only when flightImgUrls exists, and dateTime comes from this
	 * screen's flightDate extra rather than from the result.
	 */
	private void openFlightDetail(JSONObject jo) {
		Intent intent = new Intent(context, DetailActivity.class);
		intent.putExtra("method", "starAllianceMember");
		// 机型名称
		intent.putExtra("flightModel", StringUtil.toStr(jo.optString("flightModel")));
		// 机型图片
		JSONObject flightImgUrls = jo.optJSONObject("flightImgUrls");
		if (flightImgUrls != null) {
			intent.putExtra("url_flightModel", StringUtil.toStr(flightImgUrls.optString("3x")));
		}
		intent.putExtra("number", StringUtil.toStr(jo.optString("flightNO")));
		intent.putExtra("dateTime", StringUtil.toStr(getIntent().getStringExtra("flightDate")));
		// 起飞航班状态
		intent.putExtra("departTimeStatus", StringUtil.toStr(jo.optString("departTimeStatus")));
		// 到达航班状态
		intent.putExtra("arrivateTimeStatus", StringUtil.toStr(jo.optString("arrivateTimeStatus")));
		// 计划起飞时间
		intent.putExtra("departTime", StringUtil.toStr(jo.optString("departTime")));
		// 计划到达时间
		intent.putExtra("arrivateTime", StringUtil.toStr(jo.optString("arrivateTime")));
		// 起飞地城市名称
		intent.putExtra("flightDepCityName", StringUtil.toStr(jo.optString("flightDepCityName")));
		// 到达地城市名称
		intent.putExtra("flightArrCityName", StringUtil.toStr(jo.optString("flightArrCityName")));
		// 起飞机场名称
		intent.putExtra("flightDep", StringUtil.toStr(jo.optString("flightDep")));
		// 到达机场名称
		intent.putExtra("flightArr", StringUtil.toStr(jo.optString("flightArr")));

		String terminal = StringUtil.toStr(jo.optString("flightTerminal"));
		// 起飞航站楼
		intent.putExtra("flightTerminal", terminal);
		String hTerminal = StringUtil.toStr(jo.optString("flightHTerminal"));
		// 到达航站楼
		intent.putExtra("flightHTerminal", hTerminal);
		// 当前航段
		intent.putExtra("flightNowStation", StringUtil.toStr(jo.optString("flightNowStation")));
		// 计划起飞时间
		intent.putExtra("flightDeptimePlan", StringUtil.toStr(jo.optString("flightDeptimePlan")));
		// 计划到达时间
		intent.putExtra("flightArrtimePlan", StringUtil.toStr(jo.optString("flightArrtimePlan")));
		// 行李转盘
		intent.putExtra("baggage", StringUtil.toStr(jo.optString("baggage")));
		// 登机口
		intent.putExtra("gate", StringUtil.toStr(jo.optString("gate")));
		// 舒适度
		intent.putExtra("comforStarLevel", StringUtil.toStr(jo.optString("comforStarLevel")));
		// 是否有WiFi
		intent.putExtra("isWiFi", StringUtil.toStr(jo.optString("isWiFi")));
		// 是否有flyNet
		intent.putExtra("isflyNet", StringUtil.toStr(jo.optString("isflyNet")));
		// 是否有娱乐
		intent.putExtra("isEntertainment", StringUtil.toStr(jo.optString("isEntertainment")));
		// 是否有餐食
		intent.putExtra("isMeal", StringUtil.toStr(jo.optString("isMeal")));
		// 前序航班
		intent.putExtra("isHavePreFlight", StringUtil.toStr(jo.optString("isHavePreFlight")));
		intent.putExtra("preFlightNo", StringUtil.toStr(jo.optString("preFlightNo")));
		intent.putExtra("preFlightDep", StringUtil.toStr(jo.optString("preFlightDep")));
		intent.putExtra("preFlightArr", StringUtil.toStr(jo.optString("preFlightArr")));
		intent.putExtra("preFlightStatusDes", StringUtil.toStr(jo.optString("preFlightStatusDes")));
		startActivity(intent);
	}

	@Override
	protected void onDestroy() {
		// Clears any DialogUtils loading dialog left showing, because the handler skips its own
		// dismissal once the activity is finishing.
		DialogUtils.dismissLoading();
		if (qrBitmap != null) {
			qrBitmap.recycle();
		}
		super.onDestroy();
	}

	/**
	 * Brightness is raised on every resume and restored in onPause, so it stays at the maximum
	 * only while this screen is in front.
	 */
	@Override
	protected void onResume() {
		NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
		super.onResume();
		// 设置亮度
		applyFullBrightness();
		NBSAppInstrumentation.activityResumeEndIns();
	}

	/**
	 * The current settings are read first, so onPause restores the values that were active just
	 * before this screen raised them. Automatic mode is switched to manual (0) so the explicit
	 * level applies. 255 is the top of the 0 to 255 brightness range, and write failures, such as
	 * a SecurityException without write-settings access, are ignored.
	 */
	private void applyFullBrightness() {
		readBrightnessSettings();
		if (brightnessUnavailable) {
			return;
		}
		// 设置亮度
		if (autoBrightness) {
			disableAutoBrightness();
		}
		try {
			Settings.System.putInt(getContentResolver(), "screen_brightness", 255);
		} catch (Exception localException) {
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		// 恢复亮度
		restoreBrightnessSettings();
	}

	/**
	 * Automatic mode is switched back on when it was on. Otherwise the saved manual level is
	 * written back, and any exception is ignored.
	 */
	private void restoreBrightnessSettings() {
		if (brightnessUnavailable) {
			return;
		}
		if (autoBrightness) {
			enableAutoBrightness();
		} else {
			try {
				Settings.System.putInt(getContentResolver(), "screen_brightness", savedBrightness);
			} catch (Exception localException) {
			}
		}
	}

	/**
	 * Mode value 1 is automatic brightness. If the brightness key is missing, the mode is not read
	 * and brightnessUnavailable disables all later changes.
	 */
	public void readBrightnessSettings() {
		try {
			savedBrightness = Settings.System.getInt(getContentResolver(), "screen_brightness");
			autoBrightness = Settings.System.getInt(getContentResolver(), "screen_brightness_mode") == 1;
		} catch (SettingNotFoundException localSettingNotFoundException) {
			brightnessUnavailable = true;
			return;
		}
	}

	public void enableAutoBrightness() {
		try {
			Settings.System.putInt(getContentResolver(), "screen_brightness_mode", 1);
		} catch (Exception localException) {
		}
	}

	public void disableAutoBrightness() {
		try {
			Settings.System.putInt(getContentResolver(), "screen_brightness_mode", 0);
		} catch (Exception localException) {
		}
	}

	/**
	 * 显示弹窗
	 * 
	 * @param popup
	 *            弹窗内容
	 */
	private void showPopupDialog(final String popup) {

		// Builds a centred message dialog with 20 dp padding and a close icon, which cannot be
		// dismissed by touching outside. Its width is set after show() to four fifths of the
		// display, so 1080 px gives 864 px. Every exception, including one from show(), is
		// swallowed.
		try {
			final AlertDialog dialog = new AlertDialog.Builder(CheckinBoardingpassActivity.this).create();
			// 设置隐藏属性
			View view = View.inflate(CheckinBoardingpassActivity.this, R.layout.dialog_custom, null);
			// 隐藏多余的View
			view.findViewById(R.id.tv_title).setVisibility(View.GONE);
			view.findViewById(R.id.tv_head).setVisibility(View.GONE);

			TextView tvContent = (TextView) view.findViewById(R.id.tv_content);
			tvContent.setText(popup);
			int padding = TravelUtils.LanguageUtil.dip2px(this, 20.0F);
			tvContent.setPadding(padding, padding, padding, padding);
			tvContent.setGravity(Gravity.CENTER);

			ImageView ivClose = (ImageView) view.findViewById(R.id.iv_close);

			dialog.setView(view, 0, 0, 0, 0);
			dialog.setCanceledOnTouchOutside(false);

			try {
				dialog.show();
			} catch (Exception e) {
			}

			Display dea = CheckinBoardingpassActivity.this.getWindowManager().getDefaultDisplay();
			WindowManager.LayoutParams pl = dialog.getWindow().getAttributes();
			int width = dea.getWidth();
			pl.width = width * 4 / 5;// 屏幕4/5
			dialog.getWindow().setAttributes(pl);

			ivClose.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					NBSActionInstrumentation.onClickEventEnter(v, this);
					dialog.dismiss();
					NBSActionInstrumentation.onClickEventExit();
				}
			});

		} catch (Exception e) {
		}

	}

	/**
	 * 更改座位
	 */
	public void querySeatChangeInfo() {
		// Sends the ticket, flight, route and date from the extras with version "2". Success
		// passes the whole response to MSG_SEAT_QUERY, and failure sends MSG_FAILED; both clear
		// the loading dialog in the handler.
		DialogUtils.showLoading(context, getResources().getString(com.chad.library.R.string.loading));
		new Thread(new Runnable() {
			@Override
			public void run() {
				Map<String, Object> map = new ConcurrentHashMap<String, Object>();
				Intent intent = getIntent();
				map.put("tKTNumber", intent.getStringExtra("tKTNumber"));
				map.put("flightNO", intent.getStringExtra("flightNO"));
				map.put("org", intent.getStringExtra("org"));
				map.put("dst", intent.getStringExtra("dst"));
				map.put("flightDate", intent.getStringExtra("flightDate"));
				map.put("version", "2");

				WlRequestHelper.request("ACCheckIn", "qrySYPR", new WLResponseListener() {

					@Override
					public void onSuccess(WLResponse arg0) {
						messageHandler.obtainMessage(MSG_SEAT_QUERY, arg0.getResponseJSON()).sendToTarget();
					}

					@Override
					public void onFailure(WLFailResponse arg0) {
						messageHandler.obtainMessage(MSG_FAILED).sendToTarget();
					}
				}, "zh-CN", map);
			}
		}).start();
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// Only request code 6 retries saveBoardingPassImage. A denial for any request shows the
		// denied-permission tip.
		if (PermissionUtil.isAllGranted(grantResults)) {
			switch (requestCode) {
			case 6:
				saveBoardingPassImage();
				break;
			default:
				break;
			}
		} else {
			PermissionUtil.showDeniedTip(this, permissions, false, false);
		}
	}

	// 监测初始化
	public NBSTraceUnit _nbs_trace;

	/**
	 * The lifecycle overrides from here on wrap their super calls with the instrumentation agent's
	 * start and end markers, and add no behaviour of their own.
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
