/*
 * Shows the cabin classes and fares for one chosen flight and lets the user book one of them.
 * initListener reads the launching extras, fills the header from the first flight segment, builds
 * queryParams and calls requestFlightDetail. That method sends the request on a background thread.
 * flightDetailListener turns the reply into handler messages, and the handler, on the main thread,
 * hands the cabin list to CabinAdapter. A book tap goes through CabinAdapter.onBookClick, which
 * looks up the follow-on cabin and applies the login rules, then through goBooking. goBooking
 * writes into the shared extras bundle and opens the next screen based on whether the trip is
 * single, round or multi-leg.
 */
package com.neu.airchina.bookticket;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.neu.airchina.activity.BaseActivity;
import com.neu.airchina.adapter.BaseListAdapter;
import com.neu.airchina.adapter.MultiPassAdapter;
import com.neu.airchina.common.AppConstants;
import com.neu.airchina.common.DateUtils;
import com.neu.airchina.common.DialogUtils;
import com.zalnolia.talrarix.common.utils.TimeFormatUtils;
import com.neu.airchina.common.EventTracker;
import com.neu.airchina.common.SerializableMap;
import com.neu.airchina.common.JsonUtils;
import com.neu.airchina.common.PriceFormatter;
import com.neu.airchina.common.ShareUtils;
import com.neu.airchina.common.StringUtil;
import com.neu.airchina.common.UserManager;
import com.neu.airchina.common.WlRequestHelper;
import com.neu.airchina.common.SafeClick.SafeClickListener;
import com.neu.airchina.database.AirportManager;
import com.neu.airchina.mileage.FenmeTroActivity;
import com.zalnolia.talrarix.fhzy.city_mileage.activity.FenmeTroResultActivity;
import com.neu.talrarix.model.UserInfo;
import com.neu.airchina.pay.callback.PayCallback;
import com.neu.airchina.register.LoginActivity;
import com.neu.airchina.travel.TravelUtils;
import com.neu.airchina.ui.customlistview.NoScrollListView;
import com.neu.airchina.webview.WebViewActivity;
import com.zalnolia.talrarix.R;
import com.worklight.wlclient.api.WLFailResponse;
import com.worklight.wlclient.api.WLResponse;
import com.worklight.wlclient.api.WLResponseListener;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements PayCallback so that a finished payment further down the flow can close this screen.
 * It also forwards the event to the callback that SearchResultActivity.payCallback held when this
 * instance was constructed.
 */
@SuppressLint("HandlerLeak")
@NBSInstrumented
public class AirLineActivity extends BaseActivity implements View.OnClickListener, PayCallback {
	/**
	 * A static field, so it holds the most recently created instance until that instance is
	 * destroyed; initView points it at this one.
	 */
	public static PayCallback payCallback;
	/**
	 * Codes the handler switches on. 1 sends the user back to flight search, 101 to 103 report the
	 * detail load, and 97 asks for a row refresh after a currency change.
	 */
	private static final int MSG_BACK_TO_SEARCH = 1;
	private static final int MSG_LOAD_SUCCESS = 101;
	private static final int MSG_LOAD_FAIL = 102;
	private static final int MSG_SERVER_BUSY = 103;
	/**
	 * Request codes for startActivityForResult, which onActivityResult uses to tell the login
	 * screen (100) from the currency picker (98).
	 */
	private static final int REQUEST_LOGIN = 100;
	private static final int REQUEST_SELECT_COIN = 98;
	private static final int MSG_CURRENCY_CHANGED = 97;
	/**
	 * Holds one row per cabin and is driven by cabinAdapter.
	 */
	NoScrollListView specialOfferListView;
	public NBSTraceUnit _nbs_trace;
	private TextView titleView;
	private TextView timeDiffView;
	private TextView beginAirportView;
	private TextView endAirportView;
	private TextView aircraftView;
	private LinearLayout singleTopLayout;
	private RelativeLayout multiPassTopLayout;
	private NoScrollListView multiPassListView;
	private TextView mileageQueryView;
	private CabinAdapter cabinAdapter;
	/**
	 * The flight map from the "data" extra; goBooking forwards it as goData or backData, depending
	 * on the leg.
	 */
	private SerializableMap flightData;
	/**
	 * The launching intent's bundle, kept as shared state. goBooking adds keys to it and passes
	 * the whole bundle on, so anything it writes stays in the bundle if the user comes back and
	 * books again.
	 */
	private Bundle extras;
	private String depCode;
	private String arrCode;
	/**
	 * Filled from the detail response and forwarded as backIndex. On the second leg of a
	 * multi-trip, the booking screen is started only when it is non-empty.
	 */
	private String oneIndex;
	/**
	 * Segments of the shown flight. The header, the aircraft link and the rules page read segment
	 * 0 of this list.
	 */
	List<Map<String, Object>> segmentList;
	/**
	 * Starts empty and is bound to the adapter that way. flightDetailListener replaces it with the
	 * parsed FFCabins list, and the handler then pushes the new list into the adapter.
	 */
	private List<Map<String, Object>> cabins = new ArrayList<>();
	/**
	 * A ConcurrentHashMap, so passing null to put throws NullPointerException and every value
	 * stored here must be non-null. The same map becomes the request body and is read again later
	 * for tracking, the rules page and booking.
	 */
	Map<String, Object> queryParams = new ConcurrentHashMap<>();
	/**
	 * Read from "is_single" with a default of true; it picks the request service, the title text
	 * and the booking route.
	 */
	private boolean isSingle = true;
	private String searchId = "";
	/**
	 * Set from the "backFinished" extra. It marks the return leg, which swaps org and dst on the
	 * rules page and makes the multi-pass screens start their split at 0.
	 */
	private boolean isBackTrip = false;
	/**
	 * The % suffix multiplies by 100, so a ratio of 0.853 is shown as "85.3%".
	 */
	DecimalFormat percentFormat = new DecimalFormat("##.0%");
	private PayCallback parentCallback = SearchResultActivity.payCallback;
	/**
	 * Sorts the detail reply into three outcomes and does no UI work itself. Every branch sends a
	 * message to the handler, which shows the result on the main thread.
	 */
	private WLResponseListener flightDetailListener = new WLResponseListener() {
		@Override
		public void onFailure(WLFailResponse response) {
			AirLineActivity.this.handler.sendEmptyMessage(MSG_LOAD_FAIL);
		}

		@Override
		public void onSuccess(WLResponse response) {
			JSONObject responseJSON = response.getResponseJSON();
			// A reply counts as success only if both the outer statusCode is "200" and resp.code
			// matches AppConstants.SUCCESS_CODE. Any other statusCode produces a plain load
			// failure with no message text.
			if ("200".equals(responseJSON.optString("statusCode"))) {
				JSONObject resp = responseJSON.optJSONObject("resp");
				if (AppConstants.SUCCESS_CODE.equals(resp.optString("code"))) {
					AirLineActivity.this.oneIndex = resp.optString("oneIndex");
					AirLineActivity.this.cabins = JsonUtils.toMapList(resp.optString("FFCabins"));
					// The 1000 passed to obtainMessage is replaced on the next line. The message
					// carries remainTime as its object, so the handler can fill the
					// time-difference line.
					Message message = AirLineActivity.this.handler.obtainMessage(1000);
					message.what = MSG_LOAD_SUCCESS;
					message.obj = resp.optString("remainTime");
					message.sendToTarget();
				} else if ("01010002".equals(resp.optString("code"))) {
					Message message = new Message();
					message.obj = resp.optString("msg");
					message.what = MSG_BACK_TO_SEARCH;
					AirLineActivity.this.handler.sendMessage(message);
				} else {
					Message message = new Message();
					message.obj = resp.optString("msg");
					message.what = MSG_LOAD_FAIL;
					AirLineActivity.this.handler.sendMessage(message);
				}
			} else {
				AirLineActivity.this.handler.sendEmptyMessage(MSG_LOAD_FAIL);
			}
		}
	};
	/**
	 * Created with the no-argument constructor while the activity is being built, so it runs on
	 * the main looper. That lets network callbacks hand UI work to it from their own threads.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message message) {
			super.handleMessage(message);
			// Drops messages that arrive after the activity has started finishing, so no dialog or
			// list update targets a closing screen.
			if (AirLineActivity.this.isFinishing()) {
				return;
			}
			int what = message.what;
			// Back-to-search and currency change are handled outside the switch; 101, 102 and 103
			// go through it, and other codes do nothing.
			if (what != MSG_BACK_TO_SEARCH) {
				if (what != MSG_CURRENCY_CHANGED) {
					switch (what) {
						case MSG_LOAD_SUCCESS:
							{
								String remainTime = (String) message.obj;
								// An empty remainTime counts as 0; a non-numeric value makes
								// Long.parseLong throw.
								long remainMillis = Long.parseLong(TextUtils.isEmpty(remainTime) ? "0" : remainTime);
								AirLineActivity.this.timeDiffView.setText(String.format(AirLineActivity.this.getString(R.string.tip_diff_date),
										DateUtils.getWeekday(remainMillis, AirLineActivity.this.getResources())));
								if (AirLineActivity.this.cabinAdapter != null) {
									AirLineActivity.this.cabinAdapter.setData(AirLineActivity.this.cabins);
								}
								AirLineActivity.this.hideLoading();
								break;
							}
						case MSG_LOAD_FAIL:
							AirLineActivity.this.hideLoading();
							// With a server message, that text is shown; without one, the generic
							// server-busy text is shown. Either way, confirming the dialog closes
							// this screen.
							if (message.obj != null) {
								DialogUtils.showAlert(AirLineActivity.this.context, message.obj.toString(), new DialogUtils.OnConfirmListener() {
									@Override
									public void onConfirm() {
										AirLineActivity.this.finish();
									}
								});
								String eventLabel = "l.event=\u586b\u5199\u4fe1\u606f\u9875;" + message.obj.toString()
										+ "\u3002&event.value=0";
								break;
							}
							DialogUtils.showAlert(AirLineActivity.this.context,
									AirLineActivity.this.getString(R.string.tip_error_server_busy),
									new DialogUtils.OnConfirmListener() {
								@Override
								public void onConfirm() {
									AirLineActivity.this.finish();
								}
							});
							break;
						case MSG_SERVER_BUSY:
							DialogUtils.showAlert(AirLineActivity.this.context,
									AirLineActivity.this.getString(R.string.tip_error_server_busy),
									new DialogUtils.OnConfirmListener() {
								@Override
								public void onConfirm() {
									AirLineActivity.this.finish();
								}
							});
							break;
						default:
							break;
					}
				} else if (AirLineActivity.this.cabinAdapter != null && AirLineActivity.this.cabins.size() > 0) {
					AirLineActivity.this.cabinAdapter.setData(AirLineActivity.this.cabins);
				}
			} else {
				AirLineActivity.this.hideLoading();
				if (message.obj != null) {
					DialogUtils.showAlert(AirLineActivity.this.context, message.obj.toString(), new DialogUtils.OnConfirmListener() {
						@Override
						public void onConfirm() {
							Intent intent = new Intent(AirLineActivity.this.context, FlightReservationActivity.class);
							intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
							AirLineActivity.this.startActivity(intent);
							AirLineActivity.this.finish();
						}
					});
				} else {
					DialogUtils.showAlert(AirLineActivity.this.context,
							AirLineActivity.this.getString(R.string.tip_error_server_busy),
							new DialogUtils.OnConfirmListener() {
						@Override
						public void onConfirm() {
							Intent intent = new Intent(AirLineActivity.this.context, FlightReservationActivity.class);
							intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
							AirLineActivity.this.startActivity(intent);
							AirLineActivity.this.finish();
						}
					});
				}
			}
		}
	};
	/**
	 * Handles the reply to requestFenmeTro. Every branch posts its UI work to the handler, so it
	 * runs on the main thread.
	 */
	private WLResponseListener mileageListener = new WLResponseListener() {
		@Override
		public void onFailure(WLFailResponse response) {
			AirLineActivity.this.handler.post(new Runnable() {
				@Override
				public void run() {
					AirLineActivity.this.hideLoading();
					DialogUtils.showAlert(AirLineActivity.this.context,
							AirLineActivity.this.getString(R.string.tip_error_network));
				}
			});
		}

		@Override
		public void onSuccess(WLResponse response) {
			JSONObject responseJSON = response.getResponseJSON();
			try {
				// getString and getJSONObject throw JSONException when a key is missing. That
				// exception is only printed, so in that case neither the result screen nor the
				// no-data dialog appears.
				if ("200".equals(responseJSON.getString("statusCode"))) {
					JSONObject resp = response.getResponseJSON().getJSONObject("resp");
					String code = resp.getString("code");
					// A success code alone is not enough; "list" must be non-empty too. The raw
					// list string, with both city names looked up from the airport codes, goes to
					// FenmeTroResultActivity, and the return stops the no-data dialog below from
					// showing.
					if (AppConstants.SUCCESS_CODE.equals(code) && !TextUtils.isEmpty(resp.optString("list"))) {
						AirLineActivity.this.handler.post(new Runnable() {
							@Override
							public void run() {
								AirLineActivity.this.hideLoading();
								AirLineActivity.this.startActivity(new Intent(AirLineActivity.this,
										FenmeTroResultActivity.class)
										.putExtra("end",
										AirportManager.getInstance(AirLineActivity.this).getCityName(AirLineActivity.this.arrCode))
										.putExtra("start",
										AirportManager.getInstance(AirLineActivity.this).getCityName(AirLineActivity.this.depCode))
										.putExtra("result", resp.optString("list")));
							}
						});
						return;
					}
				}
				// Reached for any other status, any other code or an empty list.
				AirLineActivity.this.handler.post(new Runnable() {
					@Override
					public void run() {
						AirLineActivity.this.hideLoading();
						DialogUtils.showAlert(AirLineActivity.this.context,
								AirLineActivity.this.getString(R.string.no_mileage_data));
					}
				});
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	};

	/**
	 * Writes the static field, not an instance field, so the last caller wins across all
	 * instances.
	 */
	public void setPayCallback(PayCallback callback) {
		payCallback = callback;
	}

	@Override
	protected void initView() {
		// Sets up the custom action bar. The more menu, with share and currency switch, appears
		// only when the screen is not a mileage booking; in mileage mode, sharing is hidden
		// instead.
		View actionBarView = getBaseActionBar().getCustomView();
		LinearLayout leftLayout = (LinearLayout) actionBarView.findViewById(R.id.layout_actionbar_left);
		titleView = (TextView) actionBarView.findViewById(R.id.tv_actionbar_title);
		titleView.setText(R.string.book_ticket);
		leftLayout.setVisibility(View.VISIBLE);
		// getIntent().getExtras() must be non-null here, since the result is read without a check.
		if (!getIntent().getExtras().getBoolean("isDataMileage", false)) {
			LinearLayout rightLayout = (LinearLayout) actionBarView.findViewById(R.id.layout_actionbar_right);
			rightLayout.setVisibility(View.VISIBLE);
			((ImageView) actionBarView.findViewById(R.id.iv_actionbar_right))
					.setImageResource(R.drawable.icon_actionbar_more);
			rightLayout.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					NBSActionInstrumentation.onClickEventEnter(view, this);
					AirLineActivity.this.showMoreMenu(rightLayout);
					NBSActionInstrumentation.onClickEventExit();
				}
			});
		} else {
			showMessageWithDefault("SHARE_HIDEN", "", "");
		}
		leftLayout.setOnClickListener(this);
	}

	@Override
	protected void initListener() {
		EventTracker.onEvent(context, "204013", "\u5c55\u5f00\u673a\u7968\u7c7b\u578b\u5217\u8868");
		setContentView(R.layout.layout_activity_airline);
		// Registers this instance in the static payCallback; onDestroy clears it only if no newer
		// instance has replaced it.
		setPayCallback(this);
		specialOfferListView = (NoScrollListView) findViewById(R.id.lv_special_offer_tickets);
		// The adapter is bound to the empty cabins list; the handler later calls setData with the
		// parsed reply.
		cabinAdapter = new CabinAdapter(context, cabins, R.layout.item_special_offer_tickets);
		specialOfferListView.setAdapter(cabinAdapter);
		TextView startDateView = (TextView) findViewById(R.id.tv_start_off_time);
		TextView endDateView = (TextView) findViewById(R.id.tv_end_off_time);
		TextView beginTimeView = (TextView) findViewById(R.id.tv_begin_time);
		TextView endTimeView = (TextView) findViewById(R.id.tv_end_time);
		ImageView stopView = (ImageView) findViewById(R.id.iv_stop);
		TextView flightNoView = (TextView) findViewById(R.id.tv_flight_no);
		timeDiffView = (TextView) findViewById(R.id.tv_time_diff);
		beginAirportView = (TextView) findViewById(R.id.tv_begin_airport);
		endAirportView = (TextView) findViewById(R.id.tv_end_airport);
		aircraftView = (TextView) findViewById(R.id.tv_aircraft);
		TextView shareAirlineView = (TextView) findViewById(R.id.tv_share_airline);
		TextView shareCodeView = (TextView) findViewById(R.id.tv_share_code);
		shareCodeView.setOnClickListener(this);
		TextView onTimeView = (TextView) findViewById(R.id.tv_on_time);
		singleTopLayout = (LinearLayout) findViewById(R.id.layout_single_top);
		multiPassTopLayout = (RelativeLayout) findViewById(R.id.layout_multipass_top);
		RelativeLayout shareAirlineLayout = (RelativeLayout) findViewById(R.id.rl_share_airline);
		multiPassListView = (NoScrollListView) findViewById(R.id.lv_multipass);
		mileageQueryView = (TextView) findViewById(R.id.tv_mileage_query);
		mileageQueryView.setVisibility(View.VISIBLE);
		Intent intent = getIntent();
		if (intent != null) {
			extras = intent.getExtras();
			// backFinished is read only when present, so a missing key keeps isBackTrip false.
			if (extras.containsKey("backFinished")) {
				isBackTrip = extras.getBoolean("backFinished");
			}
			flightData = (SerializableMap) extras.getSerializable("data");
			Map flightMap = flightData.getData();
			isSingle = extras.getBoolean("is_single", true);
			// Title rules. For a single trip, "way" is shown as is. Otherwise there are three
			// cases. Plain round trip: isMoreTripNumber is not "1" and the screen was not opened
			// from this activity; the title is the return label plus multi_way on the return leg,
			// or the depart label plus way on the outbound leg. Opened from this activity: the
			// second-trip label plus multi_way. Anything else: the first-trip label plus way.
			if (isSingle) {
				if (extras.containsKey("way")) {
					titleView.setText(extras.getString("way"));
				}
			} else if (extras.containsKey("multi_way")) {
				if (!"1".equals(extras.getString("isMoreTripNumber", "0"))
						&& !"AirLineActivity".equals(extras.getString("comeFromActivity", ""))) {
					if (isBackTrip) {
						titleView.setText(getString(R.string.tip_return) + ":" + extras.getString("multi_way"));
					} else {
						titleView.setText(getString(R.string.tip_depart) + ":" + extras.getString("way"));
					}
				} else if ("AirLineActivity".equals(extras.getString("comeFromActivity", ""))) {
					titleView.setText(getString(R.string.string_two_trip) + ":" + extras.getString("multi_way"));
				} else {
					titleView.setText(getString(R.string.string_one_trip) + ":" + extras.getString("way"));
				}
			}
			// flightID must be present in the flight map, because toString is called on it
			// directly.
			if (flightMap != null) {
				queryParams.put("flightID", flightMap.get("flightID").toString());
				if (extras.containsKey("org")) {
					queryParams.put("org", extras.get("org"));
				}
				if (extras.containsKey("dst")) {
					queryParams.put("dst", extras.get("dst"));
				}
				if (extras.containsKey("flag")) {
					queryParams.put("flag", extras.get("flag"));
				}
				if (extras.containsKey("adt")) {
					queryParams.put("adultNum", extras.get("adt"));
				}
				if (extras.containsKey("cnn")) {
					queryParams.put("childNum", extras.get("cnn"));
				}
				if (extras.containsKey("inf")) {
					queryParams.put("infantNum", extras.get("inf"));
				}
				// With isMoreTripNumber, istworeq takes that value and isgap is "1". For a round
				// trip without it, istworeq is "2" when the isBack extra is true and "1"
				// otherwise, and isgap is "0". A single trip sets neither key.
				if (extras.containsKey("isMoreTripNumber")) {
					queryParams.put("istworeq", extras.getString("isMoreTripNumber"));
					queryParams.put("isgap", "1");
				} else if (!isSingle) {
					if (extras.getBoolean("isBack")) {
						queryParams.put("istworeq", "2");
					} else {
						queryParams.put("istworeq", "1");
					}
					queryParams.put("isgap", "0");
				}
				segmentList = (List) flightMap.get("flightSegmentList");
				if (queryParams == null || queryParams.size() == 0) {
					DialogUtils.showAlert(context, getString(R.string.tip_error_server_busy), new DialogUtils.OnConfirmListener() {
						@Override
						public void onConfirm() {
							AirLineActivity.this.finish();
						}
					});
					return;
				}
				// With one segment, the full single-flight header is filled. With several, only
				// the query keys come from segment 0 and the header becomes the multi-pass list.
				if (segmentList.size() == 1) {
					singleTopLayout.setVisibility(View.VISIBLE);
					multiPassTopLayout.setVisibility(View.GONE);
					Map segment = segmentList.get(0);
					// A shared segment ("1") hides the mileage query link.
					if ("1".equals(StringUtil.objectToString(segment.get("isShared")))) {
						mileageQueryView.setVisibility(View.GONE);
					}
					// The airline sent in the query is the operating airline when one is given,
					// otherwise flightCompany. The codeshare row is shown only for an operating
					// airline other than "CA".
					if (TextUtils.isEmpty(segment.get("operatingAirline").toString())) {
						queryParams.put("airline", segment.get("flightCompany"));
						shareAirlineLayout.setVisibility(View.GONE);
					} else {
						queryParams.put("airline", segment.get("operatingAirline"));
						if ("CA".equals(queryParams.get("airline").toString())) {
							shareAirlineLayout.setVisibility(View.GONE);
						} else {
							shareAirlineLayout.setVisibility(View.VISIBLE);
						}
					}
					// This exact classDesc value hides the mileage link. It also hides the
					// aircraft and codeshare labels; INVISIBLE keeps their space in the layout.
					if ("rgistertype='3'".equals(StringUtil.objectToString(segment.get("classDesc")))) {
						mileageQueryView.setVisibility(View.GONE);
						aircraftView.setVisibility(View.INVISIBLE);
						shareCodeView.setVisibility(View.INVISIBLE);
					}
					String flightNo = segment.get("flightNo").toString();
					// flightno drops the first two characters, so "CA1234" becomes "1234", while
					// flightCMno keeps the full number. A flight number shorter than two
					// characters would make substring throw.
					queryParams.put("flightno", flightNo.substring(2, flightNo.length()));
					queryParams.put("flightCMno", flightNo);
					flightNoView.setText(flightNo);
					String ratio = StringUtil.objectToString(segment.get("ratio"));
					String foodType = StringUtil.objectToString(segment.get("foodType"));
					String onTimeLabel = getString(R.string.on_time_radio);
					String onTimeText;
					// A numeric ratio is shown as a percentage, for example "0.92" becomes
					// "92.0%". An empty value or "--" is appended as is. A non-empty foodType is
					// added after " | ".
					if (!TextUtils.isEmpty(ratio) && !"--".equals(ratio)) {
						onTimeText = onTimeLabel + " " + percentFormat.format(Double.valueOf(ratio));
					} else {
						onTimeText = onTimeLabel + " " + ratio;
					}
					onTimeView.setText(!TextUtils.isEmpty(foodType) ? onTimeText + " | " + foodType : onTimeText);
					searchId = segment.get("searchId").toString();
					queryParams.put("searchId", searchId);
					endDateView.setText(DateUtils.formatDate(segment.get("flightArrdatePlan").toString()) + " "
							+ DateUtils.getWeekday(DateUtils.toMillis(segment.get("flightArrdatePlan").toString()), getResources()));
					String depDate = segment.get("flightDepdatePlan").toString();
					startDateView.setText(depDate + " " + DateUtils.getWeekday(DateUtils.toMillis(segment.get("flightDepdatePlan").toString()), getResources()));
					beginTimeView.setText(DateUtils.formatClock(segment.get("flightDeptimePlan").toString()));
					endTimeView.setText(DateUtils.formatClock(segment.get("flightArrtimePlan").toString()));
					depCode = segment.get("flightDep").toString();
					arrCode = segment.get("flightArr").toString();
					queryParams.put("startdateCM", depDate);
					queryParams.put("classDesc", StringUtil.objectToString(segment.get("classDesc")));
					// Terminals are optional and default to an empty string, so the airport name
					// may end with a bare trailing space.
					String depTerminal = segment.containsKey("flightTerminal") ? segment.get("flightTerminal").toString() : "";
					String arrTerminal = segment.containsKey("flightHTerminal") ? segment.get("flightHTerminal").toString() : "";
					((TextView) findViewById(R.id.tv_flight_distance_time))
							.setText(TimeFormatUtils.formatHourMinute(StringUtil.objectToString(segment.get("totalTime"))));
					beginAirportView.setText(AirportManager.getInstance(context).getAirportName(depCode, TravelUtils.getLocale()) + " " + depTerminal);
					endAirportView.setText(AirportManager.getInstance(context).getAirportName(arrCode, TravelUtils.getLocale()) + " " + arrTerminal);
					// takeoffdate and arrivedate are the plan date and the full time from
					// DateUtils.toFullTime, joined by joinDateTime with a literal T.
					queryParams.put("takeoffdate",
							joinDateTime(segment.get("flightDepdatePlan").toString(), DateUtils.toFullTime(segment.get("flightDeptimePlan").toString())));
					queryParams.put("arrivedate",
							joinDateTime(segment.get("flightArrdatePlan").toString(), DateUtils.toFullTime(segment.get("flightArrtimePlan").toString())));
					// isDirect "0" shows the plain route line; any other value shows the stopover
					// image that matches the language.
					if ("0".equals(segment.get("isDirect").toString())) {
						stopView.setImageResource(R.drawable.bg_mileage_detail_line);
					} else if ("zh".equals(TravelUtils.getLanguage())) {
						stopView.setImageResource(R.drawable.stopover_zh);
					} else {
						stopView.setImageResource(R.drawable.stopover_us);
					}
					String aircraftText = String.format(getString(R.string.aircraft),
							StringUtil.objectToString(segment.get("flightModel")));
					aircraftView.setText(aircraftText);
				} else if (segmentList.size() > 1) {
					Map segment = segmentList.get(0);
					if (TextUtils.isEmpty(segment.get("operatingAirline").toString())) {
						queryParams.put("airline", segment.get("flightCompany"));
						shareAirlineLayout.setVisibility(View.GONE);
					} else {
						queryParams.put("airline", segment.get("operatingAirline"));
						if ("CA".equals(queryParams.get("airline").toString())) {
							shareAirlineLayout.setVisibility(View.GONE);
						} else {
							shareAirlineLayout.setVisibility(View.VISIBLE);
						}
					}
					String flightNo = segment.get("flightNo").toString();
					queryParams.put("flightno", flightNo.substring(2, flightNo.length()));
					queryParams.put("flightCMno", flightNo);
					queryParams.put("classDesc", StringUtil.objectToString(segment.get("classDesc")));
					queryParams.put("takeoffdate",
							joinDateTime(segment.get("flightDepdatePlan").toString(), DateUtils.toFullTime(segment.get("flightDeptimePlan").toString())));
					queryParams.put("startdateCM", segment.get("flightDepdatePlan").toString());
					queryParams.put("arrivedate",
							joinDateTime(segment.get("flightArrdatePlan").toString(), DateUtils.toFullTime(segment.get("flightArrtimePlan").toString())));
					searchId = segment.get("searchId").toString();
					queryParams.put("searchId", searchId);
					singleTopLayout.setVisibility(View.GONE);
					multiPassTopLayout.setVisibility(View.VISIBLE);
					MultiPassAdapter multiPassAdapter;
					// Each segment map gets an isGoTravel flag, and the adapter gets a split
					// value: the segment count for a single trip or outbound leg, 0 for a return
					// leg. These maps are the same objects later passed on by the multi-pass click
					// handlers.
					if (isSingle) {
						for (Map<String, Object> segmentMap : segmentList) {
							segmentMap.put("isGoTravel", "1");
						}
						multiPassAdapter = new MultiPassAdapter(segmentList, null, segmentList.size(), context, -1, "");
					} else {
						// "moreTrip" marks a multi-trip leg or a screen opened from this activity;
						// a plain round trip passes "".
						String tripType = "1".equals(extras.getString("isMoreTripNumber", "0"))
								|| "AirLineActivity".equals(extras.getString("comeFromActivity", "")) ? "moreTrip" : "";
						if (isBackTrip) {
							for (Map<String, Object> segmentMap : segmentList) {
								segmentMap.put("isGoTravel", "0");
							}
							multiPassAdapter = new MultiPassAdapter(segmentList, null, 0, context, -1, tripType);
						} else {
							for (Map<String, Object> segmentMap : segmentList) {
								segmentMap.put("isGoTravel", "1");
							}
							multiPassAdapter = new MultiPassAdapter(segmentList, null, segmentList.size(), context, -1, tripType);
						}
					}
					multiPassListView.setAdapter(multiPassAdapter);
				}
				// The codeshare line is filled only when the row was made visible above; the
				// airline code in queryParams is turned into a name.
				if (shareAirlineLayout.getVisibility() == View.VISIBLE) {
					String airlineCode = queryParams.get("airline") == null ? "" : queryParams.get("airline").toString();
					String airlineName = AirportManager.getInstance(context).getAirlineName(airlineCode);
					shareAirlineView.setText(String.format(getResources().getString(R.string.share_airline),
							airlineName));
				}
				requestFlightDetail(queryParams);
			}
		}
	}

	/**
	 * Joins a date and a time with a literal T, for example "D" and "HH:mm:ss" give "DTHH:mm:ss".
	 */
	private String joinDateTime(String date, String time) {
		return date + "T" + time;
	}

	@Override
	protected void initData() {
		// Opens the mileage screen for this flight, using the full flight number and departure
		// date stored in queryParams plus the airport codes from the single-segment header.
		mileageQueryView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				NBSActionInstrumentation.onClickEventEnter(view, this);
				EventTracker.onEvent(AirLineActivity.this.context, "0105040201");
				Intent intent = new Intent(AirLineActivity.this.context, FenmeTroActivity.class);
				intent.putExtra("flightNo", StringUtil.objectToString(AirLineActivity.this.queryParams.get("flightCMno")));
				intent.putExtra("date", StringUtil.objectToString(AirLineActivity.this.queryParams.get("startdateCM")));
				intent.putExtra("flightDep", AirLineActivity.this.depCode);
				intent.putExtra("flightArr", AirLineActivity.this.arrCode);
				intent.putExtra("search", true);
				AirLineActivity.this.startActivity(intent);
				NBSActionInstrumentation.onClickEventExit();
			}
		});
		aircraftView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				NBSActionInstrumentation.onClickEventEnter(view, this);
				EventTracker.onEvent(AirLineActivity.this.context, "0105040202");
				// Only segment 0 is used. modelImageUrl and modelImageName must both be present,
				// since toString is called on each, and both must be non-empty; the page address
				// is the two joined together.
				if (AirLineActivity.this.segmentList != null && AirLineActivity.this.segmentList.size() > 0) {
					Map segment = AirLineActivity.this.segmentList.get(0);
					if (TextUtils.isEmpty(segment.get("modelImageUrl").toString())
							|| TextUtils.isEmpty(segment.get("modelImageName").toString())) {
						DialogUtils.showAlert(AirLineActivity.this.context,
								AirLineActivity.this.getString(R.string.tip_no_flight_model));
						// Exit is called before the early return so every onClickEventEnter has a
						// matching exit.
						NBSActionInstrumentation.onClickEventExit();
						return;
					}
					WebViewActivity.launch(AirLineActivity.this.context,
							segment.get("modelImageUrl").toString() + segment.get("modelImageName"),
							AirLineActivity.this.getString(R.string.craft_type), "");
				}
				NBSActionInstrumentation.onClickEventExit();
			}
		});
		// Opens the full segment list on MultiPassActivity, with split 0 on the return leg and the
		// segment count otherwise. The header tap also passes the "flag" extra; the list item tap
		// below does not.
		multiPassTopLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				NBSActionInstrumentation.onClickEventEnter(view, this);
				Bundle bundle = new Bundle();
				bundle.putSerializable("data", (Serializable) AirLineActivity.this.segmentList);
				if (AirLineActivity.this.isBackTrip) {
					bundle.putInt("split", 0);
				} else {
					bundle.putInt("split", AirLineActivity.this.segmentList.size());
				}
				bundle.putString("flag", AirLineActivity.this.extras.getString("flag"));
				Intent intent = new Intent(AirLineActivity.this.context, MultiPassActivity.class);
				intent.putExtras(bundle);
				AirLineActivity.this.startActivity(intent);
				NBSActionInstrumentation.onClickEventExit();
			}
		});
		multiPassListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				NBSActionInstrumentation.onItemClickEnter(view, position, this);
				Bundle bundle = new Bundle();
				bundle.putSerializable("data", (Serializable) AirLineActivity.this.segmentList);
				if (AirLineActivity.this.isBackTrip) {
					bundle.putInt("split", 0);
				} else {
					bundle.putInt("split", AirLineActivity.this.segmentList.size());
				}
				Intent intent = new Intent(AirLineActivity.this.context, MultiPassActivity.class);
				intent.putExtras(bundle);
				AirLineActivity.this.startActivity(intent);
				NBSActionInstrumentation.onItemClickExit();
			}
		});
	}

	/**
	 * Adds the mileage flag, the trip dates and iszj to the same map held in queryParams, shows
	 * the loading view, then makes the blocking request on a new thread. The reply comes back
	 * through flightDetailListener.
	 */
	private void requestFlightDetail(Map<String, Object> params) {
		// In mileage mode, mileageFlag is "1" and baseMileage defaults to "0"; otherwise
		// mileageFlag is "0" and baseMileage is not sent.
		if (extras.getBoolean("isDataMileage", false)) {
			params.put("mileageFlag", "1");
			params.put("baseMileage", extras.getString("baseMileage", "0"));
		} else {
			params.put("mileageFlag", "0");
		}
		params.put("date", extras.getString("start_off_date", ""));
		params.put("backDate", extras.getString("back_date", ""));
		params.put("iszj", extras.getString("isZhiJian"));
		showLoading();
		new Thread(new Runnable() {
			@Override
			public void run() {
				// A round trip or multi-trip calls getACEGapFlightSpace, a single trip calls
				// qryFlightDetail. The language is fixed to "zh-CN" here, unlike requestFenmeTro.
				WlRequestHelper.request("ACFlight", !AirLineActivity.this.isSingle ? "getACEGapFlightSpace" : "qryFlightDetail",
						AirLineActivity.this.flightDetailListener, "zh-CN", params);
			}
		}).start();
	}

	@Override
	public void onClick(View view) {
		NBSActionInstrumentation.onClickEventEnter(view, this);
		int id = view.getId();
		if (id != R.id.layout_actionbar_left) {
			if (id == R.id.tv_share_code) {
				DialogUtils.showAlert(context, getResources().getString(R.string.share_airline_info));
			}
		} else {
			finish();
		}
		NBSActionInstrumentation.onClickEventExit();
	}

	@Override
	public void onPayFinish() {
		if (parentCallback != null) {
			parentCallback.onPayFinish();
		}
		finish();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		if (requestCode != REQUEST_SELECT_COIN) {
			if (requestCode == REQUEST_LOGIN && UserManager.getInstance().getUserInfo() != null) {
				cabinAdapter.continueBooking();
			}
		} else if (resultCode == RESULT_OK && intent != null) {
			AppConstants.currencyName = intent.getStringExtra("coin_name").toString();
			handler.sendEmptyMessage(MSG_CURRENCY_CHANGED);
		}
	}

	/**
	 * -2 is WRAP_CONTENT for both sizes. Setting a background drawable together with
	 * outside-touchable lets a tap outside close the popup.
	 */
	private void showMoreMenu(View anchor) {
		View menuView = View.inflate(this, R.layout.popu_menu_airline_activity, null);
		PopupWindow popupWindow = new PopupWindow(menuView, -2, -2);
		popupWindow.setFocusable(true);
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		popupWindow.setOutsideTouchable(true);
		popupWindow.showAsDropDown(anchor, 0, 0);
		initMenu(menuView, popupWindow);
	}

	/**
	 * Both menu actions dismiss the popup after starting their work; the currency picker's reply
	 * arrives in onActivityResult as REQUEST_SELECT_COIN.
	 */
	private void initMenu(View menuView, PopupWindow popupWindow) {
		TextView shareView = (TextView) menuView.findViewById(R.id.tv_share);
		TextView switchCurrencyView = (TextView) menuView.findViewById(R.id.tv_switch_currency);
		shareView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				NBSActionInstrumentation.onClickEventEnter(view, this);
				EventTracker.onEvent(AirLineActivity.this.context, "0003", "\u9884\u5b9a\u673a\u7968");
				ShareUtils.share(AirLineActivity.this, "SHARE_HIDEN", "", "", null, null);
				popupWindow.dismiss();
				NBSActionInstrumentation.onClickEventExit();
			}
		});
		switchCurrencyView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				NBSActionInstrumentation.onClickEventEnter(view, this);
				Intent intent = new Intent(AirLineActivity.this.context, SelectCoinActivity.class);
				AirLineActivity.this.startActivityForResult(intent, REQUEST_SELECT_COIN);
				popupWindow.dismiss();
				NBSActionInstrumentation.onClickEventExit();
			}
		});
	}

	/**
	 * Asks for mileage between the departure and arrival airports for airline "CA" in class "Y",
	 * on a new thread, using the current locale. The reply goes to mileageListener, which hides
	 * the loading view.
	 */
	private void requestFenmeTro() {
		HashMap params = new HashMap<>();
		params.put("AirlineCode", "CA");
		params.put("Origination", depCode);
		params.put("Destination", arrCode);
		params.put("ServiceClass", "Y");
		showLoading();
		new Thread(new Runnable() {
			@Override
			public void run() {
				WlRequestHelper.request("ACAccount", "qryBetweenFenmeTro", AirLineActivity.this.mileageListener, TravelUtils.getLocale(),
						params);
			}
		}).start();
	}

	@Override
	protected void initOther() {
		pageName = "\u822a\u73ed\u8be6\u60c5\u9875";
		tcPageName = "01010101";
	}

	@Override
	protected void onCreate(Bundle bundle) {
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
	protected void onRestart() {
		NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
		super.onRestart();
		NBSAppInstrumentation.activityRestartEndIns();
	}

	@Override
	protected void onResume() {
		NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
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

	@Override
	protected void onDestroy() {
		if (payCallback == this) {
			payCallback = null;
		}
		super.onDestroy();
	}

	/**
	 * Binds one cabin row each: price or miles, badges, seat status and the book actions. It also
	 * keeps the last chosen cabin so booking can resume after a login.
	 */
	class CabinAdapter extends BaseListAdapter<Map<String, Object>> {
		/**
		 * Set by onBookClick and read by continueBooking. nextCabin is the cabin named by the
		 * chosen cabin's nextCabin id, or null.
		 */
		private Map<String, Object> nextCabin = null;
		private Map<String, Object> selectedCabin = null;

		public CabinAdapter(Context context, List<Map<String, Object>> list, int layoutId) {
			super(context, list, layoutId);
		}

		// Resumes the booking that was interrupted by the login screen
		private void continueBooking() {
			// Passes loggedIn as true, which sends single and return-leg bookings to
			// BookTicketActivity.
			goBooking(selectedCabin, nextCabin, true);
		}

		@Override
		public void bindView(BaseListAdapter.ViewHolder holder, Map<String, Object> item) {
			TextView cabinNameView = (TextView) holder.getView(R.id.tv_title);
			TextView mileageView = (TextView) holder.getView(R.id.tv_accumulate_mileage);
			TextView bookView = (TextView) holder.getView(R.id.tv_book);
			TextView priceView = (TextView) holder.getView(R.id.tv_ticket_price);
			priceView.getPaint().setFakeBoldText(true);
			TextView surplusView = (TextView) holder.getView(R.id.tv_surplus_tickets);
			TextView refundView = (TextView) holder.getView(R.id.tv_backspace);
			TextView priceUpView = (TextView) holder.getView(R.id.tv_price_up);
			TextView conditionView = (TextView) holder.getView(R.id.tv_condition_desc);
			TextView originalPriceView = (TextView) holder.getView(R.id.tv_zj_before_price);
			TextView memberPriceView = (TextView) holder.getView(R.id.tv_member_info_price);
			TextView morePersonDetailView = (TextView) holder.getView(R.id.tv_moreperson_detail);
			TextView morePersonTypeView = (TextView) holder.getView(R.id.tv_moreperson_type);
			TextView priceUpEnView = (TextView) holder.getView(R.id.tv_price_up_en);
			TextView seatRatioView = (TextView) holder.getView(R.id.tv_seat_ratio);
			TextView speedOutView = (TextView) holder.getView(R.id.tv_speed_out);
			TextView specialFoodView = (TextView) holder.getView(R.id.tv_special_food);
			TextView cardKingView = (TextView) holder.getView(R.id.tv_card_king);
			// The value comes from the base adapter's positionCounter. onBookClick uses it as the row
			// from which the next-cabin search starts.
			int position = positionCounter - 1;
			String pcName = StringUtil.objectToString(item.get("pcName"));
			String fastChannel = StringUtil.objectToString(item.get("fastChannel"));
			String twoTankFood = StringUtil.objectToString(item.get("twotankfood"));
			String morePcName = StringUtil.objectToString(item.get("morePcName"));
			String moreZjDesc = StringUtil.objectToString(item.get("moreZjDesc"));
			String zjActivityDesc = StringUtil.objectToString(item.get("zjActivityDesc"));
			String ltName = StringUtil.objectToString(item.get("lTName"));
			String ltDesc = StringUtil.objectToString(item.get("lTDesc"));
			String memberDesc = zjActivityDesc;
			String moreZjNameDesc = StringUtil.objectToString(item.get("moreZjnameDesc"));
			// moreZjDesc is parsed as a JSON list only when non-empty; moreZjList stays null
			// otherwise.
			boolean noMoreZjDesc = TextUtils.isEmpty(moreZjDesc);
			String morePersonDesc = moreZjNameDesc;
			List moreZjList = !noMoreZjDesc ? JsonUtils.toMapList(moreZjDesc) : null;
			// fastChannel sets up both the speed-out and card-king views. The lTName block further
			// down runs last, so it decides what cardKingView finally shows.
			if (TextUtils.isEmpty(fastChannel)) {
				speedOutView.setVisibility(View.GONE);
			} else {
				speedOutView.setText(fastChannel);
				speedOutView.setVisibility(View.VISIBLE);
				speedOutView.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						NBSActionInstrumentation.onClickEventEnter(view, this);
						String fastChannelDesc = StringUtil.objectToString(item.get("fastChannelDsec"));
						DialogUtils.showTitledAlert(CabinAdapter.this.context, fastChannelDesc, fastChannel);
						NBSActionInstrumentation.onClickEventExit();
					}
				});
			}
			if (TextUtils.isEmpty(fastChannel)) {
				cardKingView.setVisibility(View.GONE);
			} else {
				cardKingView.setText(fastChannel);
				cardKingView.setVisibility(View.VISIBLE);
				cardKingView.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						NBSActionInstrumentation.onClickEventEnter(view, this);
						String fastChannelDesc = StringUtil.objectToString(item.get("fastChannelDsec"));
						DialogUtils.showTitledAlert(CabinAdapter.this.context, fastChannelDesc, fastChannel);
						NBSActionInstrumentation.onClickEventExit();
					}
				});
			}
			// The meal badge shows twotankfood and, when tapped, a titled alert with its
			// description.
			if (TextUtils.isEmpty(twoTankFood)) {
				specialFoodView.setVisibility(View.GONE);
			} else {
				specialFoodView.setText(twoTankFood);
				specialFoodView.setVisibility(View.VISIBLE);
				specialFoodView.setOnClickListener(new SafeClickListener() {
					@Override
					protected void onSafeClick(View view) {
						String foodDesc = StringUtil.objectToString(item.get("twotankfoodDesc"));
						DialogUtils.showTitledAlert(CabinAdapter.this.context, foodDesc, twoTankFood);
					}
				});
			}
			if (!TextUtils.isEmpty(ltName)) {
				cardKingView.setText(ltName);
				cardKingView.setVisibility(View.VISIBLE);
				cardKingView.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						NBSActionInstrumentation.onClickEventEnter(view, this);
						if (!TextUtils.isEmpty(ltDesc)) {
							DialogUtils.showAlert(CabinAdapter.this.context, ltDesc);
						}
						NBSActionInstrumentation.onClickEventExit();
					}
				});
			} else {
				cardKingView.setVisibility(View.GONE);
			}
			// Mileage mode shows miles instead of money; the "result_mileage" suffix is added only
			// when the value is present.
			if (AirLineActivity.this.extras.getBoolean("isDataMileage")) {
				String mileageText;
				if (item.get("mileageNum") == null) {
					mileageText = "";
				} else {
					mileageText = item.get("mileageNum").toString()
							+ AirLineActivity.this.getResources().getString(R.string.result_mileage);
				}
				// For a member fare ("iszj" is "1") with a user signed in, the regular miles go in
				// a grey struck-through line and the member miles become the main figure. Without
				// a user, the member miles appear after the benefits label and the regular miles
				// stay the main figure.
				if ("1".equals(item.get("iszj") == null ? "" : item.get("iszj").toString())) {
					String zjMileageText;
					if (item.get("zj_mileageNum") == null) {
						zjMileageText = "";
					} else {
						zjMileageText = item.get("zj_mileageNum").toString() + AirLineActivity.this.getResources()
								.getString(R.string.result_mileage);
					}
					if (UserManager.getInstance().getUserInfo() != null) {
						if (!TextUtils.isEmpty(pcName)) {
							memberPriceView.setText(pcName);
							memberPriceView.setVisibility(View.VISIBLE);
						} else {
							memberPriceView.setVisibility(View.GONE);
						}
						originalPriceView.setTextColor(AirLineActivity.this.getResources()
								.getColor(R.color.common_hint_gray));
						// 16 is Paint.STRIKE_THRU_TEXT_FLAG. setFlags replaces the paint's other
						// flags too.
						originalPriceView.getPaint().setFlags(16);
						originalPriceView.setText(mileageText);
						priceView.setText(zjMileageText);
					} else {
						memberPriceView.setVisibility(View.GONE);
						originalPriceView.setTextColor(AirLineActivity.this.getResources().getColor(R.color.red));
						originalPriceView.setText(AirLineActivity.this.getResources()
								.getString(R.string.benefits) + zjMileageText);
						priceView.setText(mileageText);
					}
				} else {
					memberPriceView.setVisibility(View.GONE);
					originalPriceView.setText("");
					priceView.setText(mileageText);
				}
				refundView.setText(AirLineActivity.this.getResources()
						.getString(R.string.refund_ticket_no_mileage));
			} else {
				String language = TravelUtils.getLanguage();
				String priceText = "";
				// The currency code is the text between the parentheses of
				// AppConstants.currencyName, for example "Name(USD)" gives "USD". If either
				// parenthesis is missing, substring throws.
				String currency = AppConstants.currencyName.substring(AppConstants.currencyName.indexOf("(") + 1, AppConstants.currencyName.indexOf(")"));
				// CNY is formatted from "price" by PriceFormatter. The other listed currencies use
				// their own key as text, with "0.0" when missing. An unlisted code leaves the
				// price empty.
				if ("CNY".equals(currency)) {
					priceText = AirLineActivity.this.getString(R.string.string_rmb)
							+ PriceFormatter.format(StringUtil.objectToDouble(item.get("price")));
				} else if ("KRW".equals(currency)) {
					priceText = new StringBuilder().append("\u20a9")
							.append(item.get("krw_price") == null ? "0.0" : item.get("krw_price").toString()).toString();
				} else if ("USD".equals(currency)) {
					priceText = new StringBuilder().append("$")
							.append(item.get("usd_price") == null ? "0.0" : item.get("usd_price").toString()).toString();
				} else if ("EUR".equals(currency)) {
					priceText = new StringBuilder().append("\u20ac")
							.append(item.get("eur_price") == null ? "0.0" : item.get("eur_price").toString()).toString();
				} else if ("JPY".equals(currency)) {
					priceText = new StringBuilder().append("JPY")
							.append(item.get("jpy_price") == null ? "0.0" : item.get("jpy_price").toString()).toString();
				} else if ("GBP".equals(currency)) {
					priceText = new StringBuilder().append("\u00a3")
							.append(item.get("gbp_price") == null ? "0.0" : item.get("gbp_price").toString()).toString();
				} else if ("SEK".equals(currency)) {
					priceText = new StringBuilder().append("SKR")
							.append(item.get("sek_price") == null ? "0.0" : item.get("sek_price").toString()).toString();
				}
				// The member price follows the same currency rules but uses vip_price for CNY and
				// the *_zjprice keys otherwise; its layout matches the mileage branch above.
				if ("1".equals(item.get("iszj") == null ? "" : item.get("iszj").toString())) {
					String zjPriceText = "";
					if ("CNY".equals(currency)) {
						zjPriceText = AirLineActivity.this.getString(R.string.string_rmb)
								+ PriceFormatter.format(StringUtil.objectToDouble(item.get("vip_price")));
					} else if ("KRW".equals(currency)) {
						zjPriceText = new StringBuilder().append("\u20a9")
								.append(item.get("krw_zjprice") == null ? "0.0" : item.get("krw_zjprice").toString())
								.toString();
					} else if ("USD".equals(currency)) {
						zjPriceText = new StringBuilder().append("$")
								.append(item.get("usd_zjprice") == null ? "0.0" : item.get("usd_zjprice").toString())
								.toString();
					} else if ("EUR".equals(currency)) {
						zjPriceText = new StringBuilder().append("\u20ac")
								.append(item.get("eur_zjprice") == null ? "0.0" : item.get("eur_zjprice").toString())
								.toString();
					} else if ("JPY".equals(currency)) {
						zjPriceText = new StringBuilder().append("JPY")
								.append(item.get("jpy_zjprice") == null ? "0.0" : item.get("jpy_zjprice").toString())
								.toString();
					} else if ("GBP".equals(currency)) {
						zjPriceText = new StringBuilder().append("\u00a3")
								.append(item.get("gbp_zjprice") == null ? "0.0" : item.get("gbp_zjprice").toString())
								.toString();
					} else if ("SEK".equals(currency)) {
						zjPriceText = new StringBuilder().append("SKR")
								.append(item.get("sek_zjprice") == null ? "0.0" : item.get("sek_zjprice").toString())
								.toString();
					}
					if (UserManager.getInstance().getUserInfo() != null) {
						if (!TextUtils.isEmpty(pcName)) {
							memberPriceView.setText(pcName);
							memberPriceView.setVisibility(View.VISIBLE);
						} else {
							memberPriceView.setVisibility(View.GONE);
						}
						originalPriceView.setTextColor(AirLineActivity.this.getResources()
								.getColor(R.color.common_hint_gray));
						originalPriceView.getPaint().setFlags(16);
						originalPriceView.setText(priceText);
						priceView.setText(zjPriceText);
					} else {
						memberPriceView.setVisibility(View.GONE);
						originalPriceView.setTextColor(AirLineActivity.this.getResources()
								.getColor(R.color.flight_num_color));
						originalPriceView.setText(AirLineActivity.this.getResources()
								.getString(R.string.benefits) + zjPriceText);
						priceView.setText(priceText);
					}
				} else {
					memberPriceView.setVisibility(View.GONE);
					originalPriceView.setText("");
					priceView.setText(priceText);
				}
				// Without a pcName the old listener is removed, so a reused row cannot show
				// another cabin's member description.
				if (TextUtils.isEmpty(pcName)) {
					memberPriceView.setOnClickListener(null);
				} else {
					memberPriceView.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View view) {
							NBSActionInstrumentation.onClickEventEnter(view, this);
							if (!TextUtils.isEmpty(memberDesc)) {
								DialogUtils.showAlert(CabinAdapter.this.context, memberDesc);
							}
							NBSActionInstrumentation.onClickEventExit();
						}
					});
				}
				// A student colour replaces the plain seat count. YELLOW, RED and any other value
				// each pick their own label, background and right padding (25, 12 and 26 dp).
				String studentColour = StringUtil.objectToString(item.get("studentColour"));
				String studentSeatRatio = StringUtil.objectToString(item.get("studentSeatRatio"));
				if (!TextUtils.isEmpty(studentColour)) {
					seatRatioView.setVisibility(View.VISIBLE);
					if ("YELLOW".equals(studentColour)) {
						surplusView.setText(AirLineActivity.this.getString(R.string.string_less_empty));
						seatRatioView.setBackgroundResource(R.drawable.icon_student_yellow);
						seatRatioView.setPadding(0, 0, TravelUtils.dip2px(context, 25.0F), 0);
					} else if ("RED".equals(studentColour)) {
						surplusView.setText(AirLineActivity.this.getString(R.string.string_less_full));
						seatRatioView.setBackgroundResource(R.drawable.icon_student_red);
						seatRatioView.setPadding(0, 0, TravelUtils.dip2px(context, 12.0F), 0);
					} else {
						surplusView.setText(AirLineActivity.this.getString(R.string.string_more_empty));
						seatRatioView.setBackgroundResource(R.drawable.icon_student_green);
						seatRatioView.setPadding(0, 0, TravelUtils.dip2px(context, 26.0F), 0);
					}
					seatRatioView.setText(studentSeatRatio);
				} else {
					// Without a surplusTicket count, a generic tip is shown; otherwise the count
					// is formatted into the text.
					if (TextUtils.isEmpty(StringUtil.objectToString(item.get("surplusTicket")))) {
						surplusView.setText(AirLineActivity.this.getString(R.string.tip_surplus_ticket));
					} else {
						surplusView.setText(String.format(AirLineActivity.this.getString(R.string.string_ticket_more),
								StringUtil.objectToString(item.get("surplusTicket"))));
					}
					seatRatioView.setVisibility(View.GONE);
				}
				// Outside Chinese, the currency symbol in the formatted refund text is replaced by
				// the letters CNY. An empty refundPrice leaves the line blank.
				String refundText = StringUtil.objectToString(item.get("refundPrice"));
				if (!TextUtils.isEmpty(refundText)) {
					refundText = String.format(AirLineActivity.this.getString(R.string.backspace), refundText);
					if (!"zh".equals(language)) {
						refundText = refundText.replace("\u00a5", "CNY");
					}
				}
				refundView.setText(refundText);
			}
			// A multi-person fare shows its tag. When the parsed list has entries, the first
			// entry's price fills the detail text; otherwise the tag gets a different background
			// and the detail is hidden.
			if (!TextUtils.isEmpty(morePcName)) {
				if (moreZjList != null && moreZjList.size() >= 1) {
					String firstPrice = StringUtil.objectToString(((Map) moreZjList.get(0)).get("price"));
					morePersonTypeView.setBackgroundResource(R.drawable.shape_bg_activity_type);
					morePersonDetailView.setText(String.format(AirLineActivity.this.getString(R.string.string_minus_person),
							firstPrice));
					morePersonDetailView.setVisibility(View.VISIBLE);
				} else {
					morePersonTypeView.setBackgroundResource(R.drawable.bg_radius_stroke_red_solid_white);
					morePersonDetailView.setVisibility(View.GONE);
				}
				morePersonTypeView.setText(morePcName);
				morePersonTypeView.setVisibility(View.VISIBLE);
				morePersonTypeView.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						NBSActionInstrumentation.onClickEventEnter(view, this);
						if (!TextUtils.isEmpty(morePersonDesc)) {
							DialogUtils.showAlert(CabinAdapter.this.context, morePersonDesc);
						}
						NBSActionInstrumentation.onClickEventExit();
					}
				});
				morePersonDetailView.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						NBSActionInstrumentation.onClickEventEnter(view, this);
						if (!TextUtils.isEmpty(morePersonDesc)) {
							DialogUtils.showAlert(CabinAdapter.this.context, morePersonDesc);
						}
						NBSActionInstrumentation.onClickEventExit();
					}
				});
			} else {
				morePersonTypeView.setVisibility(View.GONE);
				morePersonDetailView.setVisibility(View.GONE);
			}
			// The price-rise hint is hidden for a single trip and for a return leg, unless the leg
			// is a multi-trip first leg ("1"). Otherwise the "en" language shows the English view
			// and every other language the default view.
			if (!"1".equals(AirLineActivity.this.extras.getString("isMoreTripNumber", "0"))
					&& (AirLineActivity.this.isSingle || AirLineActivity.this.isBackTrip)) {
				priceUpView.setVisibility(View.GONE);
				priceUpEnView.setVisibility(View.GONE);
			} else if ("en".equals(TravelUtils.getLanguage())) {
				priceUpEnView.setVisibility(View.VISIBLE);
				priceUpView.setVisibility(View.GONE);
			} else {
				priceUpEnView.setVisibility(View.GONE);
				priceUpView.setVisibility(View.VISIBLE);
			}
			// If mileage contains "%", the text is formatted with accumulate_mileage, with the
			// baggage text and " | " in front when baggage is set. Otherwise the baggage text and
			// mileage are simply joined, for example "" and "500" give "500".
			String baggageText = StringUtil.objectToString(item.get("freeBaggageAllow"));
			if (!TextUtils.isEmpty(baggageText)) {
				baggageText = " "
						+ String.format(AirLineActivity.this.getString(R.string.limit_weight), baggageText);
				mileageView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_limit_weight_small, 0,
						0, 0);
			} else {
				mileageView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
			}
			String mileage = StringUtil.objectToString(item.get("mileage"));
			mileageView.setText(mileage.contains("%")
					? !TextUtils.isEmpty(baggageText)
					? baggageText + " | "
					+ String.format(AirLineActivity.this.getString(R.string.accumulate_mileage),
					mileage)
					: String.format(AirLineActivity.this.getString(R.string.accumulate_mileage),
					mileage) : baggageText + mileage);
			// The "jn" language gets a smaller text size for this line.
			if ("jn".equals(TravelUtils.getLanguage())) {
				mileageView.setTextSize(TravelUtils.dip2sp(context, 4.0F));
			}
			cabinNameView.setText(item.get("cabinName").toString());
			// Opens the cabin's usage rules. registerType "2" uses a fixed student rules page
			// whose suffix is the locale with "_" removed and lowercased, for example "zh_CN"
			// gives "zhcn". Every other cabin gets a parameter map for the general rules page.
			conditionView.setOnClickListener(new SafeClickListener() {
				@Override
				protected void onSafeClick(View view) {
					EventTracker.onEvent(CabinAdapter.this.context, "0105040003");
					String locale = TravelUtils.getLocale();
					if ("2".equals(StringUtil.objectToString(item.get("registerType")))) {
						Intent intent = new Intent(CabinAdapter.this.context, WebViewActivity.class);
						intent.putExtra("title",
								AirLineActivity.this.getString(R.string.instruction_use_condition));
						intent.putExtra("url",
								"https://m.carrier.example/ac/c/invoke/ffrules_stuticket@pg"
								+ locale.replace("_", "").toLowerCase());
						AirLineActivity.this.startActivity(intent);
					} else {
						// The general rules page takes only zh_CN or en_US, so any other locale
						// falls back to en_US.
						if (!"zh_CN".equals(locale)) {
							locale = "en_US";
						}
						String depTime = "";
						if (AirLineActivity.this.segmentList != null && AirLineActivity.this.segmentList.size() >= 1) {
							depTime = DateUtils.formatClock(StringUtil.objectToString(AirLineActivity.this.segmentList.get(0).get("flightDeptimePlan")));
						}
						Map param = new HashMap<>();
						param.put("tcCode", StringUtil.objectToString(item.get("tcCode")));
						// A classDesc with the rgistertype=four marker adds aceType and the cabin
						// and search ids.
						if (StringUtil.objectToString(item.get("classDesc")).contains("rgistertype=four")) {
							param.put("aceType", "1");
							param.put("ffcabin", item.get("ffcabin").toString());
							param.put("searchId", AirLineActivity.this.searchId);
							param.put("ff_type", "1");
						}
						Intent intent = new Intent(CabinAdapter.this.context, WebViewActivity.class);
						intent.putExtra("title",
								AirLineActivity.this.getString(R.string.instruction_use_condition));
						intent.putExtra("pageName", AirLineActivity.this.pageName);
						intent.putExtra("ff", true);
						if (item.get("isTransferRmind") != null) {
							param.put("isTransferRmind", StringUtil.objectToString(item.get("isTransferRmind")));
						}
						if (AirLineActivity.this.extras.getBoolean("isDataMileage")) {
							intent.putExtra("isDataMileage", true);
						}
						// out starts as the "flag" extra, and the type 3 class description forces
						// it to "1". Any value other than "0", including a missing flag, adds the
						// cabin and search ids.
						String out = AirLineActivity.this.extras.getString("flag");
						if ("rgistertype='3'".equals(StringUtil.objectToString(item.get("classDesc")))) {
							out = "1";
							param.put("rgistertype", "3");
						}
						if (!"0".equals(out)) {
							param.put("ffcabin", item.get("ffcabin").toString());
							param.put("searchId", AirLineActivity.this.searchId);
							param.put("ff_type", "1");
						}
						Bundle bundle = new Bundle();
						param.put("date", AirLineActivity.this.queryParams.get("takeoffdate").toString());
						// On the return leg, org and dst are swapped so the rules match the
						// direction actually flown.
						if (!AirLineActivity.this.isBackTrip) {
							param.put("org", AirLineActivity.this.queryParams.get("org").toString());
							param.put("dst", AirLineActivity.this.queryParams.get("dst").toString());
						} else {
							param.put("org", AirLineActivity.this.queryParams.get("dst").toString());
							param.put("dst", AirLineActivity.this.queryParams.get("org").toString());
						}
						param.put("cabinId", item.get("ffcabinId").toString());
						param.put("out", out);
						param.put("lang", locale);
						param.put("depTime", depTime);
						bundle.putSerializable("param", (Serializable) param);
						intent.putExtras(bundle);
						AirLineActivity.this.startActivity(intent);
					}
				}
			});
			// The seat-status label and the book button behave the same way. When isRemind is "1",
			// remindMsg is shown first and booking continues only on confirm.
			surplusView.setOnClickListener(new SafeClickListener() {
				@Override
				protected void onSafeClick(View view) {
					if ("1".equals(StringUtil.objectToString(item.get("isRemind")))) {
						DialogUtils.showAlert(CabinAdapter.this.context, StringUtil.objectToString(item.get("remindMsg")), new DialogUtils.OnConfirmListener() {
							@Override
							public void onConfirm() {
								CabinAdapter.this.onBookClick(item, position);
							}
						});
					} else {
						CabinAdapter.this.onBookClick(item, position);
					}
				}
			});
			bookView.setOnClickListener(new SafeClickListener() {
				@Override
				protected void onSafeClick(View view) {
					if ("1".equals(StringUtil.objectToString(item.get("isRemind")))) {
						DialogUtils.showAlert(CabinAdapter.this.context, StringUtil.objectToString(item.get("remindMsg")), new DialogUtils.OnConfirmListener() {
							@Override
							public void onConfirm() {
								CabinAdapter.this.onBookClick(item, position);
							}
						});
					} else {
						CabinAdapter.this.onBookClick(item, position);
					}
				}
			});
		}

		/**
		 * Finds the follow-on cabin, saves the pair, then applies the login rules before calling
		 * goBooking.
		 */
		private void onBookClick(Map<String, Object> cabin, int position) {
			String nextCabinId = StringUtil.objectToString(cabin.get("nextCabin"));
			Map next;
			// Looks up the cabin named by "nextCabin" among the cabins after this one
			search: {
				if (!TextUtils.isEmpty(nextCabinId)) {
					int index = position + 1;
					if (index < AirLineActivity.this.cabins.size()) {
						for (; index < AirLineActivity.this.cabins.size(); index++) {
							next = (Map) AirLineActivity.this.cabins.get(index);
							if (nextCabinId.equals(StringUtil.objectToString(next.get("ffcabinId")))) {
								break search;
							}
						}
					}
				}
				next = null;
			}
			// Saved so continueBooking can resume with the same pair after the login screen
			// returns.
			nextCabin = next;
			selectedCabin = cabin;
			// With no user signed in, a mileage booking needs login for a single trip or a return
			// leg, and the confirm dialog opens login. A mileage outbound leg goes straight on.
			// The other cases follow below.
			if (UserManager.getInstance().getUserInfo() == null) {
				if (AirLineActivity.this.extras.getBoolean("isDataMileage")) {
					if (AirLineActivity.this.isSingle || !AirLineActivity.this.isSingle && AirLineActivity.this.isBackTrip) {
						DialogUtils.showConfirm(context, AirLineActivity.this.getResources()
								.getString(R.string.nologin_mileage_booking),
								AirLineActivity.this.getResources()
								.getString(R.string.nologin_mileage_login), true, new DialogUtils.OnConfirmListener() {
							@Override
							public void onConfirm() {
								AppConstants.loginFrom = "\u822a\u73ed\u8be6\u60c5-\u91cc\u7a0b\u8d2d\u7968";
								Intent intent = new Intent(CabinAdapter.this.context, LoginActivity.class);
								AirLineActivity.this.startActivityForResult(intent, REQUEST_LOGIN);
							}
						});
						return;
					}
					goBooking(cabin, next, true);
				} else if (!AirLineActivity.this.isSingle && !(!AirLineActivity.this.isSingle & AirLineActivity.this.isBackTrip)) {
					goBooking(cabin, next, true);
				} else {
					String unloginContent = AirLineActivity.this.getResources()
							.getString(R.string.dialog_content_unlogin);
					// A member-fare cabin shows the member-price wording instead of the standard
					// not-logged-in text.
					String dialogContent = "1".equals(cabin.get("iszj") == null ? "0" : cabin.get("iszj").toString())
							? AirLineActivity.this.getResources()
							.getString(R.string.string_unlogin_mem_price) : unloginContent;
					// Copies next into a local so the anonymous callback can capture it.
					Map nextCabinMap = next;
					DialogUtils.showChoiceDialog(context, dialogContent,
							AirLineActivity.this.getResources()
							.getString(R.string.dialog_msg_unlogin),
							AirLineActivity.this.getResources().getString(R.string.btn_login_book),
							AirLineActivity.this.getResources().getString(R.string.btn_unlogin_book),
							false, new DialogUtils.ChoiceCallback() {
						@Override
						public void onConfirm() {
							AppConstants.loginFrom = "\u822a\u73ed\u8be6\u60c5";
							Intent intent = new Intent(CabinAdapter.this.context, LoginActivity.class);
							AirLineActivity.this.startActivityForResult(intent, REQUEST_LOGIN);
						}

						@Override
						public void onCancel() {
							EventTracker.onEvent(CabinAdapter.this.context, "204015N");
							CabinAdapter.this.goBooking(cabin, nextCabinMap, false);
						}
					});
				}
			} else {
				goBooking(cabin, next, true);
			}
		}

		/**
		 * Records a tracking event, works out the miles per passenger, writes the booking keys
		 * into extras and starts the next screen. It routes by single trip, round trip
		 * (isMoreTripNumber neither "1" nor "2"), multi-trip first leg ("1") or multi-trip second
		 * leg ("2").
		 */
		private void goBooking(Map<String, Object> cabin, Map<String, Object> next, boolean loggedIn) {
			HashMap eventParams = new HashMap<>();
			eventParams.put("\u673a\u7968\u7c7b\u578b", StringUtil.objectToString(cabin.get("cabinName")));
			eventParams.put("\u822a\u7ebf",
					StringUtil.objectToString(AirLineActivity.this.queryParams.get("org")) + "-" + StringUtil.objectToString(AirLineActivity.this.queryParams.get("dst")));
			eventParams.put("\u822a\u73ed\u53f7",
					StringUtil.objectToString(AirLineActivity.this.queryParams.get("airline")) + StringUtil.objectToString(AirLineActivity.this.queryParams.get("flightno")));
			eventParams.put("\u8231\u4f4d", StringUtil.objectToString(cabin.get("ffcabinId")));
			String startOffDate = AirLineActivity.this.extras.getString("start_off_date", "");
			if (!TextUtils.isEmpty(startOffDate)) {
				// When a departure date is present, the tracking value adds the days between today
				// and that date.
				eventParams.put("\u63d0\u524d\u9884\u5b9a\u65f6\u95f4", startOffDate + " " + DateUtils.getDaysBetween(DateUtils.getCurrentDate("yyyy-MM-dd"), startOffDate));
			}
			EventTracker.onEvent(context, "204014", StringUtil.objectToString(AirLineActivity.this.queryParams.get("org")) + "-" + StringUtil.objectToString(AirLineActivity.this.queryParams.get("dst")),
					eventParams);
			int mileageNum;
			// zj_mileageNum wins when non-empty, then mileageNum (empty counts as 0), else 0. The
			// cast truncates, so "1500.7" becomes 1500.
			if (cabin.get("zj_mileageNum") != null && !TextUtils.isEmpty(cabin.get("zj_mileageNum").toString())) {
				mileageNum = (int) Double.parseDouble(cabin.get("zj_mileageNum").toString());
			} else if (cabin.get("mileageNum") != null) {
				mileageNum = (int) Double.parseDouble(TextUtils.isEmpty(cabin.get("mileageNum").toString()) ? "0.0"
						: cabin.get("mileageNum").toString());
			} else {
				mileageNum = 0;
			}
			String moreTripNumber = AirLineActivity.this.extras.getString("isMoreTripNumber", "0");
			String pcName = StringUtil.objectToString(cabin.get("pcName"));
			UserInfo userInfo = UserManager.getInstance().getUserInfo();
			// Without a user, pcName becomes the benefits label. With a user and a non-empty
			// pcName, that name is used. A user with an empty pcName leaves any earlier value in
			// extras.
			if (userInfo == null) {
				String benefits = AirLineActivity.this.getResources().getString(R.string.benefits);
				AirLineActivity.this.extras.putString("pcName", benefits);
			} else if (!TextUtils.isEmpty(pcName)) {
				AirLineActivity.this.extras.putString("pcName", pcName);
			}
			AirLineActivity.this.extras.putString("classDesc", StringUtil.objectToString(cabin.get("classDesc")));
			boolean single = AirLineActivity.this.isSingle;
			// Six unless the cabin gives a seat limit. In mileage mode the limit comes from
			// seatMileage, otherwise from surplusTicket; a value that does not parse keeps 6.
			int maxPassengers = 6;
			if (single) {
				Exception error;
				// In mileage mode onBookClick has already required login, so userInfo is set here.
				// The balance must cover adt × miles, for example 2 adults × 12000 = 24000 against
				// a balance of 20000 shows the shortfall alert and stops.
				if (AirLineActivity.this.extras.getBoolean("isDataMileage")) {
					long adultCount = Long.parseLong(AirLineActivity.this.extras.get("adt").toString());
					if (Long.parseLong(userInfo.getMileage()) < adultCount * mileageNum) {
						DialogUtils.showAlert(context, String.format(AirLineActivity.this.getResources()
								.getString(R.string.mileage_booking_less), userInfo.getMileage()));
						return;
					}
					AirLineActivity.this.extras.putInt("dataMileageNum", mileageNum);
					if (!TextUtils.isEmpty(StringUtil.objectToString(cabin.get("seatMileage")))) {
						try {
							maxPassengers = Integer.parseInt(StringUtil.objectToString(cabin.get("seatMileage")));
						} catch (Exception exception) {
							error = exception;
						}
					}
				} else if (!TextUtils.isEmpty(StringUtil.objectToString(cabin.get("surplusTicket")))) {
					try {
						maxPassengers = Integer.parseInt(StringUtil.objectToString(cabin.get("surplusTicket")));
					} catch (Exception exception) {
						error = exception;
					}
				}
				// Single trip: the booking screen receives the flight, the chosen and next cabins,
				// isBack false, the passenger cap, the search id, the cabin index and the city
				// maps for org and dst.
				Intent intent = new Intent();
				if (loggedIn) {
					intent.setClass(context, BookTicketActivity.class);
				} else {
					intent.setClass(context, UnLoginBookTicketActivity.class);
				}
				AirLineActivity.this.extras.putSerializable("goData", AirLineActivity.this.flightData);
				AirLineActivity.this.extras.putSerializable("goCanbin", (Serializable) cabin);
				AirLineActivity.this.extras.putSerializable("nextCanbin", (Serializable) next);
				AirLineActivity.this.extras.putBoolean("isBack", false);
				AirLineActivity.this.extras.putInt("maxTralvePassengerNumber", maxPassengers);
				AirLineActivity.this.extras.putString("goSearchId", AirLineActivity.this.searchId);
				AirLineActivity.this.extras.putString("goIndex", cabin.get("index").toString());
				AirLineActivity.this.extras.putSerializable("departMap",
						(Serializable) AirportManager.getInstance(context)
						.getCityByCode(AirLineActivity.this.queryParams.get("org").toString()));
				AirLineActivity.this.extras.putSerializable("arrivalMap",
						(Serializable) AirportManager.getInstance(context)
						.getCityByCode(AirLineActivity.this.queryParams.get("dst").toString()));
				intent.putExtras(AirLineActivity.this.extras);
				AirLineActivity.this.startActivity(intent);
			} else if (!"1".equals(moreTripNumber) && !"2".equals(moreTripNumber)) {
				// Return leg of a round trip: books both legs together. The outbound cabin must
				// already be in extras under goCanbin.
				if (AirLineActivity.this.isBackTrip) {
					Intent intent = new Intent();
					Map goCabin = (Map) AirLineActivity.this.extras.getSerializable("goCanbin");
					int backMaxPassengers;
					int goMaxPassengers;
					if (AirLineActivity.this.extras.getBoolean("isDataMileage")) {
						int adultCount = Integer.parseInt(AirLineActivity.this.extras.get("adt").toString());
						if (Integer.parseInt(userInfo.getMileage()) < adultCount * mileageNum) {
							DialogUtils.showAlert(context, String.format(AirLineActivity.this.getResources()
									.getString(R.string.mileage_booking_less), userInfo.getMileage()));
							return;
						}
						AirLineActivity.this.extras.putInt("dataMileageNum", mileageNum);
						if (!TextUtils.isEmpty(StringUtil.objectToString(cabin.get("seatMileage")))) {
							try {
								backMaxPassengers = Integer.parseInt(StringUtil.objectToString(cabin.get("seatMileage")));
							} catch (Exception e) {
								backMaxPassengers = 6;
							}
						} else {
							backMaxPassengers = 6;
						}
						if (!TextUtils.isEmpty(StringUtil.objectToString(goCabin.get("seatMileage")))) {
							try {
								goMaxPassengers = Integer.parseInt(StringUtil.objectToString(goCabin.get("seatMileage")));
							} catch (Exception e) {
								goMaxPassengers = 6;
							}
						} else {
							goMaxPassengers = 6;
						}
					} else {
						if (!TextUtils.isEmpty(StringUtil.objectToString(goCabin.get("surplusTicket")))) {
							try {
								goMaxPassengers = Integer.parseInt(StringUtil.objectToString(goCabin.get("surplusTicket")));
							} catch (Exception e) {
								goMaxPassengers = 6;
							}
						} else {
							goMaxPassengers = 6;
						}
						if (!TextUtils.isEmpty(StringUtil.objectToString(cabin.get("surplusTicket")))) {
							try {
								backMaxPassengers = Integer.parseInt(StringUtil.objectToString(cabin.get("surplusTicket")));
							} catch (Exception e) {
								backMaxPassengers = 6;
							}
						} else {
							backMaxPassengers = 6;
						}
					}
					// The cap is the smaller of the two legs' limits, for example 9 seats back and
					// 4 out allow 4 passengers.
					if (backMaxPassengers > goMaxPassengers) {
						backMaxPassengers = goMaxPassengers;
					}
					if (loggedIn) {
						intent.setClass(context, BookTicketActivity.class);
					} else {
						intent.setClass(context, UnLoginBookTicketActivity.class);
					}
					AirLineActivity.this.extras.putSerializable("backData", AirLineActivity.this.flightData);
					AirLineActivity.this.extras.putBoolean("isBack", true);
					AirLineActivity.this.extras.putSerializable("backCanbin", (Serializable) cabin);
					AirLineActivity.this.extras.putString("backSearchId", AirLineActivity.this.searchId);
					// backIndex comes from the oneIndex in the detail response, not from the
					// cabin's own index.
					AirLineActivity.this.extras.putString("backIndex", AirLineActivity.this.oneIndex);
					AirLineActivity.this.extras.putInt("maxTralvePassengerNumber", backMaxPassengers);
					intent.putExtras(AirLineActivity.this.extras);
					AirLineActivity.this.startActivity(intent);
				} else {
					// Outbound leg of a round trip: no booking yet. The chosen cabin goes to
					// SearchResultActivity so the return flight can be picked, with isBack set to
					// true.
					Intent intent = new Intent(context, SearchResultActivity.class);
					AirLineActivity.this.extras.putSerializable("goData", AirLineActivity.this.flightData);
					AirLineActivity.this.extras.putSerializable("goCanbin", (Serializable) cabin);
					AirLineActivity.this.extras.putString("goSearchId", AirLineActivity.this.searchId);
					AirLineActivity.this.extras.putBoolean("isBack", true);
					AirLineActivity.this.extras.putInt("dataMileageNum", mileageNum);
					AirLineActivity.this.extras.putString("goIndex", cabin.get("index").toString());
					AirLineActivity.this.extras.putString("gapBaseFareAmount", StringUtil.objectToString(cabin.get("gapBaseFareAmount")));
					intent.putExtras(AirLineActivity.this.extras);
					AirLineActivity.this.startActivity(intent);
				}
			} else if ("1".equals(moreTripNumber)) {
				// First leg of a multi-trip: comeFromActivity is set to this activity, which
				// initListener then uses for the second leg's title and trip type.
				Intent intent = new Intent(context, SearchResultActivity.class);
				AirLineActivity.this.extras.putSerializable("goData", AirLineActivity.this.flightData);
				AirLineActivity.this.extras.putSerializable("goCanbin", (Serializable) cabin);
				AirLineActivity.this.extras.putString("goSearchId", AirLineActivity.this.searchId);
				AirLineActivity.this.extras.putString("comeFromActivity", "AirLineActivity");
				AirLineActivity.this.extras.putInt("dataMileageNum", mileageNum);
				AirLineActivity.this.extras.putString("goIndex", cabin.get("index").toString());
				intent.putExtras(AirLineActivity.this.extras);
				AirLineActivity.this.startActivity(intent);
			} else {
				// Second leg of a multi-trip: it uses the same cap and key rules as the round-trip
				// return leg, but starts the booking screen only if oneIndex came back non-empty.
				Intent intent = new Intent();
				Map goCabin = (Map) AirLineActivity.this.extras.getSerializable("goCanbin");
				int backMaxPassengers;
				int goMaxPassengers;
				if (AirLineActivity.this.extras.getBoolean("isDataMileage")) {
					int adultCount = Integer.parseInt(AirLineActivity.this.extras.get("adt").toString());
					if (Integer.parseInt(userInfo.getMileage()) < adultCount * mileageNum) {
						DialogUtils.showAlert(context, String.format(AirLineActivity.this.getResources()
								.getString(R.string.mileage_booking_less), userInfo.getMileage()));
						return;
					}
					AirLineActivity.this.extras.putInt("dataMileageNum", mileageNum);
					if (!TextUtils.isEmpty(StringUtil.objectToString(cabin.get("seatMileage")))) {
						try {
							backMaxPassengers = Integer.parseInt(StringUtil.objectToString(cabin.get("seatMileage")));
						} catch (Exception e) {
							backMaxPassengers = 6;
						}
					} else {
						backMaxPassengers = 6;
					}
					if (!TextUtils.isEmpty(StringUtil.objectToString(goCabin.get("seatMileage")))) {
						try {
							goMaxPassengers = Integer.parseInt(StringUtil.objectToString(goCabin.get("seatMileage")));
						} catch (Exception e) {
							goMaxPassengers = 6;
						}
					} else {
						goMaxPassengers = 6;
					}
				} else {
					if (!TextUtils.isEmpty(StringUtil.objectToString(goCabin.get("surplusTicket")))) {
						try {
							goMaxPassengers = Integer.parseInt(StringUtil.objectToString(goCabin.get("surplusTicket")));
						} catch (Exception e) {
							goMaxPassengers = 6;
						}
					} else {
						goMaxPassengers = 6;
					}
					if (!TextUtils.isEmpty(StringUtil.objectToString(cabin.get("surplusTicket")))) {
						try {
							backMaxPassengers = Integer.parseInt(StringUtil.objectToString(cabin.get("surplusTicket")));
						} catch (Exception e) {
							backMaxPassengers = 6;
						}
					} else {
						backMaxPassengers = 6;
					}
				}
				if (backMaxPassengers > goMaxPassengers) {
					backMaxPassengers = goMaxPassengers;
				}
				if (loggedIn) {
					intent.setClass(context, BookTicketActivity.class);
				} else {
					intent.setClass(context, UnLoginBookTicketActivity.class);
				}
				AirLineActivity.this.extras.putSerializable("backData", AirLineActivity.this.flightData);
				AirLineActivity.this.extras.putBoolean("isBack", true);
				AirLineActivity.this.extras.putSerializable("backCanbin", (Serializable) cabin);
				AirLineActivity.this.extras.putString("backSearchId", AirLineActivity.this.searchId);
				AirLineActivity.this.extras.putString("backIndex", AirLineActivity.this.oneIndex);
				AirLineActivity.this.extras.putInt("maxTralvePassengerNumber", backMaxPassengers);
				intent.putExtras(AirLineActivity.this.extras);
				if (!TextUtils.isEmpty(AirLineActivity.this.oneIndex)) {
					AirLineActivity.this.startActivity(intent);
				}
			}
		}
	}
}
