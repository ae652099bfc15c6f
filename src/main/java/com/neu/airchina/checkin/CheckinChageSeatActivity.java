/*
 * Runs the seat-change screen for the first passenger in the intent's "psrList", which must
 * already be checked in, and from it also opens the boarding pass or cancels check-in.
 * initListener fills the passenger card and calls loadSeatClasses. Each request (qryClasses,
 * onceChooseSeat, qryBoardingCard, cacelCheckIn) runs on a new thread and reports back only
 * through handler, which clears the loading indicators and updates views on its own thread.
 * showSeatLayout builds either FlightSeatView decks or the older SeatView from the layout
 * response, and a confirmed pick goes to changeSeat. State shared across all paths is psrList
 * entry 0 and the selectedSeats list handed to every seat view.
 */
package com.neu.airchina.checkin;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewStub;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.neu.airchina.HomeActivity;
import com.neu.airchina.activity.BaseActivity;
import com.neu.airchina.common.JsonUtils;
import com.neu.airchina.common.StringUtil;
import com.neu.airchina.common.WlRequestHelper;
import com.neu.airchina.common.EventTracker;
import com.neu.airchina.common.StringUtils;
import com.neu.airchina.common.ToastUtil;
import com.neu.airchina.common.UserManager;
import com.neu.airchina.common.DeviceUtil;
import com.neu.airchina.common.AppConstants;
import com.neu.airchina.common.DateUtils;
import com.neu.airchina.common.DialogUtils;
import com.neu.talrarix.model.UserInfo;
import com.neu.airchina.travel.TravelDetailActivity;
import com.neu.airchina.ui.seat.FlightSeatView;
import com.neu.airchina.ui.seatview.SeatView;
import com.zalnolia.talrarix.R;
import com.worklight.wlclient.api.WLFailResponse;
import com.worklight.wlclient.api.WLResponse;
import com.worklight.wlclient.api.WLResponseListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 换座功能activity
 */
@NBSInstrumented
public class CheckinChageSeatActivity extends BaseActivity implements OnClickListener, SeatView.SeatChangeListener {

	public NBSTraceUnit nbsTraceUnit;

	/**
	 * Upper/lower deck toggle, made visible only when the layout response has two decks; its
	 * listener is registered in initData.
	 */
	private RadioGroup seatRadioGroup;

	/**
	 * Old-style seat view, used when ifPlaneType is not "Y". createSeatView replaces it on every
	 * refreshSeatView, and it stays null in FlightSeatView mode.
	 */
	private SeatView seatView;

	/**
	 * Deck views used when ifPlaneType is "Y". lowerFlightSeatView is created only when
	 * seatListDown has rows, which is why its uses check for null.
	 */
	private FlightSeatView upperFlightSeatView, lowerFlightSeatView;

	// 已选座位
	private ArrayList<String> selectedSeats = new ArrayList<String>();
	/**
	 * Row maps holding "cols" and "rows" for the old layout. A row whose tourClass contains "U"
	 * goes to upperSeatMap; with a single row, that row becomes lowerSeatMap.
	 */
	private Map<String, Object> lowerSeatMap = null, upperSeatMap = null;

	// 值机乘机人信息
	private List<Map<String, Object>> psrList;
	// 未改座前座位
	private List<String> originalSeats;

	// 查询飞机舱位布局

	private static final int msgClassesLoaded = 2, msgClassesFailed = 3;

	// 获取登机牌
	private static final int msgBoardingCardLoaded = 4, msgBoardingCardFailed = 5;

	// 取消值机
	private static final int msgCancelLoaded = 6, msgCancelFailed = 7;

	/**
	 * msgSeatChanged carries a map for a refused change, msgBoardingPass carries the parsed
	 * boarding pass after a successful change, and msgNetworkError carries the Boolean
	 * fromFlightSeat so the right view can be reset.
	 */
	private static final int msgSeatChanged = 8, msgBoardingPass = 9, msgNetworkError = 10;

	/**
	 * Built with no Looper argument, so it is bound to the thread that creates the activity. Every
	 * worker thread in this class touches views and passenger state only by posting here.
	 */
	@SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
		@Override
		@SuppressWarnings("unchecked")
		public void handleMessage(Message msg) {
			// Both loading indicators are cleared on every message: hideLoading here and
			// dismissLoadingDialog after the switch. This covers showLoading, used by
			// loadSeatClasses and changeSeat, and showLoadingDialog, used by the boarding-pass and
			// cancel requests.
			hideLoading();
			switch (msg.what) {
			case msgClassesLoaded:
				// msg.obj is the whole response JSON; only its "resp" object is handed to
				// showSeatLayout.
				JSONObject json = (JSONObject) msg.obj;
				json = json.optJSONObject("resp");
				showSeatLayout(json);
				break;
			case msgClassesFailed:
				DialogUtils.showMessage(context, getResources().getString(R.string.common_failed_tip));
				break;
			case msgBoardingCardLoaded:
				json = (JSONObject) msg.obj;
				// Only a "resp" code equal to AppConstants.SUCCESS_CODE leads to the boarding
				// pass, whose "boardingPass" string is parsed into a map. Any other code shows the
				// server's "msg" text.
				if (json != null) {
					JSONObject resp = json.optJSONObject("resp");
					String code = resp.optString("code");
					String mState = resp.optString("msg");
					if (AppConstants.SUCCESS_CODE.equals(code)) {
						// 打开登机牌界面
						Map<String, Object> resultsMap = JsonUtils.toMap(resp
								.optString("boardingPass"));
						openBoardingPass(resultsMap);
					} else {
						DialogUtils.showMessage(context, mState);
					}
				}
				break;
			case msgBoardingCardFailed:
				DialogUtils.showMessage(context, getResources().getString(R.string.common_failed_tip));
				break;
			case msgCancelLoaded:
				json = (JSONObject) msg.obj;
				json = json.optJSONObject("resp");
				try {
					String resultCode = json.getString("code"), msg1 = json.getString("msg");
					// The passenger entry is reset only when the code matches this literal and
					// isSuccess is "Y": status becomes "OPEN FOR USE" and asrSeat is emptied
					// before the success dialog.
					if ("00000000".equals(resultCode)) {
						String isSuccess = json.getString("isSuccess");
						if ("Y".equals(isSuccess)) {
							psrList.get(0).put("status", "OPEN FOR USE");
							psrList.get(0).put("asrSeat", "");
							DialogUtils.showMessageWithCallback(context, getResources().getString(R.string.checkout_success),new DialogUtils.DialogCallback() {
								@Override
								public void onConfirm() {
									Intent intent = new Intent();
									intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
									// AppConstants.checkinFlag picks where to return: "0" goes to
									// the check-in query screen, "1" to travel detail, "2" to
									// CheckinLapActivity, and any other value to home. CLEAR_TOP
									// removes the screens above the target; the three SINGLE_TOP
									// cases also ask Android to reuse the existing target instance
									// instead of recreating it.
									switch (AppConstants.checkinFlag) {
									case "0": {
										intent.setClass(context,CheckinQueryActivity.class);
										break;
									}
									case "1": {
										intent.setClass(context,TravelDetailActivity.class);
										intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
										break;
									}
									case "2": {
										intent.setClass(context,CheckinLapActivity.class);
										intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
										break;
									}
									default: {
										intent.setClass(context,HomeActivity.class);
										intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
										break;
									}
									}
									startActivity(intent);
									finish();
								}
							});
						} else {
							DialogUtils.showMessage(context, msg1);
						}
					} else {
						// A code other than the literal shows the server message and closes this
						// screen once confirmed.
						DialogUtils.showMessageWithCallback(context, msg1,new DialogUtils.DialogCallback() {
							@Override
							public void onConfirm() {
								finish();
							}
						});
					}
				} catch (JSONException e) {
					DialogUtils.showMessage(context, getResources().getString(R.string.common_failed_tip));
				}
				break;
			case msgCancelFailed:
				DialogUtils.showMessage(context, getResources().getString(R.string.common_failed_tip));
				break;

			// Reached when onceChooseSeat answers with a non-success code. newSeat is whatever
			// seat the server returned, possibly empty, and an empty return_mes is replaced by the
			// server-busy text.
			case msgSeatChanged:
				Map seatChangeResultMap = (Map) msg.obj;
				final String newSeat = StringUtil.valueOf(seatChangeResultMap
						.get("newSeat"));
				final String resultMsg = StringUtil.valueOf(seatChangeResultMap
						.get("return_mes"));
				final boolean isNewSeat = (Boolean) seatChangeResultMap
						.get("isNewSeat");// 是否来自新版座位布局
				String nsg = StringUtils.isEmpty(resultMsg) ? getString(R.string.tip_error_server_busy)
						: resultMsg;
				// For the deck views, newSeat is selected on both decks only after the user
				// confirms the dialog.
				if (isNewSeat) { // 新版座位布局
					DialogUtils.showMessageWithCallback(context, nsg,new DialogUtils.DialogCallback() {
						@Override
						public void onConfirm() {
							upperFlightSeatView.setSelectingSeat(newSeat);
							if (lowerFlightSeatView != null) {
								lowerFlightSeatView.setSelectingSeat(newSeat);
							}
						}
					});

				} else {
					// For the old view, state changes only when newSeat is non-empty and differs
					// from asrSeat. Example: asrSeat "31A" and newSeat "33B" give asrSeat "33B"
					// and selectedSeats ["33B"]; newSeat "31A" or "" leaves both unchanged. Either
					// way the view is reset from selectedSeats on confirm.
					if (!StringUtils.isEmpty(newSeat)
							&& !psrList.get(0).get("asrSeat").toString()
									.equals(newSeat)) {
						psrList.get(0).put("asrSeat", newSeat);
						selectedSeats.clear();
						selectedSeats.add(newSeat);
					}
					DialogUtils.showMessageWithCallback(context, nsg,new DialogUtils.DialogCallback() {
						@Override
						public void onConfirm() {
							seatView.setSelectedSeatList(selectedSeats);
						}
					});
				}

				break;
			case msgBoardingPass:
				// Reached after a successful change. The asrSeat and selectedSeats update posted
				// just before this message has already run on the same queue.
				Map boardingPassMap = (Map) msg.obj;
				openBoardingPass(boardingPassMap);
				break;
			case msgNetworkError:
				// New-layout views reselect the first entry of selectedSeats, or "" when it is
				// empty. The old view is reset to originalSeats, the seats captured when the
				// screen opened, even if a later change had succeeded.
				boolean isNewSeat1 = (Boolean) msg.obj;
				final String selectedSeat = (selectedSeats != null && selectedSeats.size() > 0) ? selectedSeats.get(0) : "";
				if (isNewSeat1) {
					DialogUtils.showMessageWithCallback(context,getString(R.string.tip_error_network),new DialogUtils.DialogCallback() {
						@Override
						public void onConfirm() {
							upperFlightSeatView.setSelectingSeat(selectedSeat);
							if (lowerFlightSeatView != null) {
								lowerFlightSeatView.setSelectingSeat(selectedSeat);
							}
						}
					});
				}else{
					DialogUtils.showMessageWithCallback(context,getString(R.string.tip_error_network),new DialogUtils.DialogCallback() {
						@Override
						public void onConfirm() {
							seatView.setSelectedSeatList((ArrayList<String>) originalSeats);
						}
					});
				}
				break;
			default:
				break;
			}
			DialogUtils.dismissLoadingDialog();
		}
	};

	@Override
	protected void initView() {
		// Sets up the custom action bar: a check-in title, a back area that only finishes, and a
		// home icon.
		View customView = this.actionBar.getCustomView();
		LinearLayout leftBtn = (LinearLayout) customView.findViewById(R.id.layout_actionbar_left);
		final TextView title = (TextView) customView.findViewById(R.id.tv_actionbar_title);
		title.setVisibility(View.VISIBLE);
		title.setText(this.getString(R.string.title_checkin));
		leftBtn.setVisibility(View.VISIBLE);
		leftBtn.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				NBSActionInstrumentation.onClickEventEnter(v, this);
				finish();
				NBSActionInstrumentation.onClickEventExit();
			}
		});
		ImageView homeImageView = (ImageView) customView.findViewById(R.id.iv_actionbar_right);
		LinearLayout rightBtn = (LinearLayout) customView.findViewById(R.id.layout_actionbar_right);
		rightBtn.setVisibility(View.VISIBLE);
		homeImageView.setImageResource(R.drawable.actionbar_home);
		homeImageView.setVisibility(View.VISIBLE);
		homeImageView.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				NBSActionInstrumentation.onClickEventEnter(v, this);
				// The event label is the title text shown in the action bar.
				EventTracker.onEventWithLabel(context, "0002", title.getText().toString());
				Intent intent = new Intent();
				intent.setClass(CheckinChageSeatActivity.this, HomeActivity.class);
				// CLEAR_TOP drops any screens stacked above an existing HomeActivity.
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(intent);
				finish();
				NBSActionInstrumentation.onClickEventExit();
			}
		});

	}

	@Override
	protected void initListener() {
		// The layout is set here rather than in initView, so the findViewById calls below depend
		// on it. seatRadioGroup is assigned before the status check, so initData can still
		// register its listener after an early finish.
		setContentView(R.layout.activity_checkin_change_seat);
		// The list must be non-empty; entry 0 is the passenger for every request and seat
		// comparison in this class.
		psrList = (List<Map<String, Object>>) getIntent().getSerializableExtra("psrList");
		Map<String, Object> psrMap = psrList.get(0);
		seatRadioGroup = (RadioGroup) this.findViewById(R.id.rg_upper_lower);
		// Only a first passenger whose status is exactly "CHECKED IN" may change seats. The return
		// skips the remaining view setup and the seat-layout request.
		if (!"CHECKED IN".equals(psrMap.get("status").toString())) {
			ToastUtil.show(this, "没有办理值机功能的旅客,无法开启换座功能");
			finish();
			return;
		}
		// Each passenger entry must have a non-null asrSeat, or toString throws; all of them seed
		// selectedSeats, the list the seat views are built with.
		for (int i = 0; i < psrList.size(); i++) {
			selectedSeats.add(psrList.get(i).get("asrSeat").toString());
		}
		//当前座位
		originalSeats = new ArrayList<String>(selectedSeats);
		// Hides the selection checkbox, card controls and checked-in badge of the passenger item,
		// which only displays data on this screen.
		this.findViewById(R.id.cb_checkin_person_list_select).setVisibility(
				View.GONE);
		this.findViewById(R.id.item_checkin_pserson_add_vipcard)
				.setVisibility(View.GONE);
		this.findViewById(R.id.item_checkin_person_add_vipcard_image)
				.setVisibility(View.GONE);
		this.findViewById(R.id.item_checkin_person_modify_vipcard)
				.setVisibility(View.GONE);
		this.findViewById(R.id.item_checkin_person_checkedin).setVisibility(
				View.GONE);
		((TextView) this.findViewById(R.id.tv_checkin_psersonlist_flight))
				.setText(psrMap.get("flightNumber").toString() + " / "
						+ psrMap.get("tourClassStr").toString());
		((TextView) this.findViewById(R.id.tv_checkin_psersonlist_date))
				.setText(psrMap.get("tourDate").toString() + " "
						+ DateUtils.getDayLabel(psrMap.get("tourDate").toString(),this.getResources()));
		((TextView) this.findViewById(R.id.item_checkin_pserson_seat))
				.setText(originalSeats.get(0));
		((TextView) this.findViewById(R.id.item_checkin_pserson_credential_num))
				.setText(psrMap.get("certNO").toString());
		((TextView) this.findViewById(R.id.item_checkin_pserson_vipcard_num))
				.setText(psrMap.get("cardID").toString());
		((TextView) this.findViewById(R.id.item_checkin_pserson_name))
				.setText(psrMap.get("psrName").toString());
		// The number shown is always certNO. It is labelled with label_card_no1 when it differs
		// from the ticket number, and with label_tk_no when the two are equal.
		if (!psrList.get(0).get("certNO").toString()
				.equals(psrList.get(0).get("tKTNumber").toString())) {
			((TextView) this.findViewById(R.id.item_checkin_pserson_credential))
					.setText(this.getResources().getString(R.string.label_card_no1));

		} else {
			((TextView) this.findViewById(R.id.item_checkin_pserson_credential))
					.setText(this.getResources().getString(R.string.label_tk_no));
		}
		this.findViewById(R.id.tv_checkin_boardingpass).setOnClickListener(
				this);
		this.findViewById(R.id.tv_checkin_cancel).setOnClickListener(this);
		// Called last, after selectedSeats is filled, because the seat views built from the
		// response are constructed with that list.
		loadSeatClasses();
	}
	

	@Override
	protected void initData() {
		// Switches decks. It reads seatRadioGroup, so initListener must have assigned it before
		// initData runs.
		seatRadioGroup
				.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
					@Override
					public void onCheckedChanged(RadioGroup group, int checkedId) {
						// 过滤掉其余的直接调用该方法的切换
						if (!group.findViewById(checkedId).isPressed())
							return;
						// 座位舱替换
						RadioGroup rg = group;
						if (rg.getId() == R.id.rg_upper_lower) {
							// In deck-view mode, switching only swaps which FlightSeatView is
							// visible. The old view instead reloads the chosen map into the same
							// SeatView and moves it between containers.
							if (upperFlightSeatView != null) {
								if (R.id.rb_upper == checkedId) {
									upperFlightSeatView.setVisibility(View.VISIBLE);
									lowerFlightSeatView.setVisibility(View.GONE);
								} else {
									upperFlightSeatView.setVisibility(View.GONE);
									lowerFlightSeatView.setVisibility(View.VISIBLE);
								}
							} else {
								// Any id other than rb_upper selects the lower map.
								Map tempMap = (R.id.rb_upper == checkedId) ? upperSeatMap : lowerSeatMap;
								String cols = "";
								try {
									cols = StringUtil.valueOf(tempMap.get("cols"));
									List<Map<String, Object>> rows = (List<Map<String, Object>>) tempMap.get("rows");
									seatView.loadSeats(cols, rows);
								} catch (Exception e) {
								}
								final View topHsv = findViewById(R.id.hsv_top);
								final View bottomHsv = findViewById(R.id.hsv_bottom);
								LinearLayout topLayout = (LinearLayout) findViewById(R.id.ll_seat_view_top);
								LinearLayout bottomLayout = (LinearLayout) findViewById(R.id.ll_seat_view_bottom);
								// A cols string longer than 10 characters puts the view in the
								// bottom container, for example 11 characters gives bottom and 10
								// gives top. The other container is hidden.
								if (cols.length() > 10) {
									topHsv.setVisibility(View.GONE);
									bottomHsv.setVisibility(View.VISIBLE);
									bottomLayout.removeAllViews();
									bottomLayout.addView(seatView);
								} else {
									bottomHsv.setVisibility(View.GONE);
									topHsv.setVisibility(View.VISIBLE);
									topLayout.removeAllViews();
									topLayout.addView(seatView);
								}
								// Forces a redraw after loadSeats replaced the rows.
								seatView.invalidate();
							}
						}
					}
				});
	}

	/**
	 * Builds a fresh SeatView from the given layout and selectedSeats, using the same
	 * longer-than-10 container rule as the radio listener. removeAllViews ensures the container
	 * holds only the new view, and the listener routes picks to onSelectionChanged.
	 */
	private void createSeatView(String cols, List<Map<String, Object>> rows) {
		final View topHsv = findViewById(R.id.hsv_top);
		final View bottomHsv = findViewById(R.id.hsv_bottom);
		LinearLayout topLayout = (LinearLayout) findViewById(R.id.ll_seat_view_top);
		LinearLayout bottomLayout = (LinearLayout) findViewById(R.id.ll_seat_view_bottom);
		if(cols.length() >10){
			topHsv.setVisibility(View.GONE);
			bottomHsv.setVisibility(View.VISIBLE);
			bottomLayout.removeAllViews();
			seatView = new SeatView(this, cols, rows,selectedSeats);
			bottomLayout.addView(seatView);
		}else{
			bottomHsv.setVisibility(View.GONE);
			topHsv.setVisibility(View.VISIBLE);
			topLayout.removeAllViews();
			seatView = new SeatView(this, cols, rows,selectedSeats);
			topLayout.addView(seatView);
		}
		seatView.setSeatChangeListener(this);
	}

	/**
	 * Reads the map for the checked deck, or the lower map when rb_upper is not checked. If
	 * reading it throws, the current seatView is left in place.
	 */
	private void refreshSeatView() {
		Map tempMap = (R.id.rb_upper == seatRadioGroup.getCheckedRadioButtonId()) ? upperSeatMap : lowerSeatMap;
		try {
			String cols = StringUtil.valueOf(tempMap.get("cols"));
			List<Map<String, Object>> rows = (List<Map<String, Object>>) tempMap.get("rows");
			createSeatView(cols, rows);
		} catch (Exception e) {
		}
	}

	@Override
	public void onSelectionChanged(final List<String> seats) {
		// Only the first selected seat is compared with the passenger's current asrSeat. Picking
		// the seat already held does nothing, and cancelling restores the passenger's current
		// seat.
		if (!psrList.get(0).get("asrSeat").toString().equals(seats.get(0))) {
			// Fires only for a seat different from the one held; 209024 is logged only on confirm.
			EventTracker.onEvent(context, "209023");
			DialogUtils.showConfirm(this, String.format(getResources().getString(R.string.string_checkin_change_seat), seats.get(0)),getString(R.string.confirm),getString(R.string.cancel),false,new DialogUtils.DialogCallback2() {
				@Override
				public void onConfirm() {
					EventTracker.onEvent(context, "209024");
					// false marks the old-layout view, so a refusal or failure resets seatView
					// rather than the deck views.
					changeSeat(seats.get(0), false);
				}

				@Override
				public void onCancel() {
					// Builds a fresh one-seat list from asrSeat instead of reusing selectedSeats.
					ArrayList<String> currentSeats = new ArrayList<String>();
					currentSeats.add(psrList.get(0).get("asrSeat").toString());
					seatView.setSelectedSeatList(currentSeats);
				}
			});
		} 
	}

	/**
	 * Sends the seat change for passenger 0 on a new thread, with fromFlightSeat saying which kind
	 * of view started it. A missing field is sent as "", but oldSeat calls toString on asrSeat
	 * directly, so asrSeat must be set. Failure posts msgNetworkError. Success splits into
	 * msgBoardingPass or msgSeatChanged depending on the "resp" code.
	 */
	public void changeSeat(final String seatNumber, final boolean fromFlightSeat) {

		showLoading();
		Thread d = new Thread(new Runnable() {
			@Override
			public void run() {
				Map<String, Object> params = new ConcurrentHashMap<String, Object>();
				Map<String, Object> psrParams = psrList.get(0);
				params.put("flightNO", psrParams.get("flightNumber") == null ? "" : psrParams.get("flightNumber").toString());
				params.put("flightDate", psrParams.get("tourDate") == null ? "" : psrParams.get("tourDate").toString());
				params.put("fromCity", psrParams.get("fromCity") == null ? "" : psrParams.get("fromCity").toString());
				params.put("toCity", psrParams.get("toCity") == null ? "" : psrParams.get("toCity").toString());
				params.put("tourIndex", psrParams.get("tourIndex") == null ? "" : psrParams.get("tourIndex").toString());
				params.put("tktNumber", psrParams.get("tKTNumber") == null ? "" : psrParams.get("tKTNumber").toString());
				// The requested seat; oldSeat below is the seat currently held.
				params.put("mseatNumber",  seatNumber);
				params.put("oldSeat", psrList.get(0).get("asrSeat").toString());
				params.put("passengerName", psrParams.get("psrName") == null ? "" : psrParams.get("psrName").toString());
				params.put("mobileType", "android");
				params.put("flag", AppConstants.checkinFlag);
				// userId is empty when no user is logged in.
				params.put("userId", UserManager.getInstance().getUserInfo()!=null ? UserManager.getInstance().getUserInfo().getUserId():"");
				params.put("areaCode",StringUtil.valueOf(psrParams.get("areaCode")));
				params.put("mobileNO",psrParams.get("mobileNO") == null ? "" : psrParams.get("mobileNO").toString());
				WlRequestHelper.request( "ACCheckIn", "onceChooseSeat", new WLResponseListener() {
					@Override
					public void onFailure(WLFailResponse failResponse) {
						// fromFlightSeat is passed as the message object; the handler unboxes it
						// to choose which view to reset.
						handler.obtainMessage(msgNetworkError,fromFlightSeat).sendToTarget();
					}

					@Override
					public void onSuccess(WLResponse response) {
						JSONObject result = response.getResponseJSON();
						result = result.optJSONObject("resp");
						String code = result.optString("code");
						String mState = result.optString("msg");
						if (AppConstants.SUCCESS_CODE.equals(code)) {
							// 更换成功后，更新座位并打开登机牌
							final String newSeat = result.optString("newSeat");
							// These updates are posted to the handler's thread, ahead of the
							// boarding-pass message.
							handler.post(new Runnable() {
								@Override
								public void run() {
									psrList.get(0).put("asrSeat", newSeat);
									selectedSeats.clear();
									selectedSeats.add(newSeat);
								}
							});
							// The boarding pass comes in the same response, so a successful change
							// goes straight to the boarding-pass screen.
							Map<String, Object> resultsMap = JsonUtils.toMap(result.optString("boardingPass"));
							handler.obtainMessage(msgBoardingPass, resultsMap).sendToTarget();
						} else {
							String newSeat = result.optString("newSeat");
							// Packs the fields the msgSeatChanged case reads: newSeat, isNewSeat
							// and return_mes.
							Map seatChangeResultMap = new HashMap();
							seatChangeResultMap.put("newSeat", newSeat);
							seatChangeResultMap.put("isNewSeat", fromFlightSeat);// 区分选座座位布局
							seatChangeResultMap.put("return_mes",mState);
							handler.obtainMessage(msgSeatChanged,seatChangeResultMap).sendToTarget();
						}

					}
				}, "zh-CN", params);
			}

		});
		d.start();
	}

	/**
	 * 查询登机牌
	 */
	public void queryBoardingCard() {
		// Requests the boarding pass for passenger 0, sending "" for any missing field plus the
		// app version. The raw response is forwarded to msgBoardingCardLoaded, which does all
		// parsing on the handler's thread.
		DialogUtils.showLoadingDialog(context,getResources().getString(com.chad.library.R.string.loading));
		Thread d = new Thread(new Runnable() {
			@Override
			public void run() {
				Map<String, Object> params = new ConcurrentHashMap<String, Object>();
				Map<String, Object> mapHash = psrList.get(0);
				params.put("flightDate",mapHash.get("tourDate") == null ? "": mapHash.get( "tourDate").toString());
				params.put("flightNO",mapHash.get("flightNumber") == null ? "": mapHash.get("flightNumber").toString());
				params.put("org", mapHash.get("fromCity") == null ? "": mapHash.get("fromCity").toString());
				params.put("dst", mapHash.get("toCity") == null ? "": mapHash.get("toCity").toString());
				params.put("tKTNumber",mapHash.get("tKTNumber") == null ? "": mapHash.get("tKTNumber").toString());
				params.put("TourIndex",mapHash.get("tourIndex") == null ? "": mapHash.get("tourIndex").toString());
				params.put("cabinType",mapHash.get("cabinType") == null ? "": mapHash.get("cabinType").toString());
				params.put("carrFlightNO",mapHash.get("carrFlightNO") == null ? "": mapHash.get("carrFlightNO").toString());
				params.put("version", "1");
				params.put("appVersion", DeviceUtil.getVersionName(CheckinChageSeatActivity.this));
				params.put("mobileType", "android");
				params.put("flag", AppConstants.checkinFlag);
				WlRequestHelper.request("ACCheckIn", "qryBoardingCard",new WLResponseListener() {
					@Override
					public void onFailure(WLFailResponse wlFailResponse) {
						handler.sendEmptyMessage(msgBoardingCardFailed);
					}

					@Override
					public void onSuccess(WLResponse wlResponse) {
						JSONObject result = wlResponse.getResponseJSON();
						handler.obtainMessage(msgBoardingCardLoaded, result).sendToTarget();
					}
				}, "zh-CN", params);
			}

		});
		d.start();

	}

	/**
	 * 取消值机
	 */
	public void cancelCheckin() {
		// Sends the check-in cancellation, reached only through the confirm dialog in onClick. The
		// reply is interpreted in the msgCancelLoaded case.
		DialogUtils.showLoadingDialog(context,getResources().getString(com.chad.library.R.string.loading));
		Thread d = new Thread(new Runnable() {
			@Override
			public void run() {
				Map<String, Object> params = new ConcurrentHashMap<String, Object>();
				Map<String, Object> mapHash = psrList.get(0);
				UserInfo userInfo = UserManager.getInstance().getUserInfo();
				if (userInfo != null) {
					params.put("user_id", userInfo.getUserId());
				}
				// A missing mobileNO or carrFlightNO is sent as an empty string. The other fields call
				// toString() directly, so those keys must be present in the passenger map. user_id is
				// sent only when a user is logged in.
				params.put("mobileNO", mapHash.get("mobileNO") == null ? "" : mapHash.get("mobileNO").toString());
				params.put("flightDate", mapHash.get("tourDate").toString());
				params.put("flightNO", mapHash.get("flightNumber").toString());
				params.put("org", mapHash.get("fromCity").toString());
				params.put("dst", mapHash.get("toCity").toString());
				params.put("tKTNumber", mapHash.get("tKTNumber").toString());
				params.put("cabinType", mapHash.get("cabinType").toString());
				params.put("carrFlightNO",mapHash.get("carrFlightNO") == null ? "" : mapHash.get("carrFlightNO").toString());
				params.put("mobileType", "android");
				params.put("version", "1");
				params.put("flag", AppConstants.checkinFlag);
				WlRequestHelper.request("ACCheckIn", "cacelCheckIn",new WLResponseListener() {
					@Override
					public void onFailure(WLFailResponse wlFailResponse) {
						handler.sendEmptyMessage(msgCancelFailed);
					}

					@Override
					public void onSuccess(WLResponse wlResponse) {
						JSONObject response = wlResponse.getResponseJSON();
						// The whole response is forwarded; the handler reads "code", "msg" and
						// "isSuccess" from its "resp" object.
						handler.obtainMessage(msgCancelLoaded,response).sendToTarget();
					}
				}, "zh-CN", params);
			}

		});
		d.start();

	}

	/**
	 * Requests the cabin layout for passenger 0 and hands the raw response to msgClassesLoaded,
	 * which calls showSeatLayout.
	 */
	public void loadSeatClasses() {
		// 调用接口获取，查询该值机乘机人所乘坐的飞机的最新座位信息
		showLoading();
		new Thread(new Runnable() {

			@Override
			public void run() {
				Map<String, Object> psrMap = psrList.get(0);
				Map<String, Object> params = new ConcurrentHashMap<String, Object>();
				params.put("flightDate", StringUtil.valueOf(psrMap.get("tourDate")));
				params.put("flightNO", StringUtil.valueOf(psrMap.get("flightNumber")));
				params.put("cabinType", StringUtil.valueOf(psrMap.get("cabinType")));
				params.put("tKTNumber", StringUtil.valueOf(psrMap.get("tKTNumber")));
				params.put("carrFlightNO", StringUtil.valueOf(psrMap.get("carrFlightNO")));
				params.put("org",StringUtil.valueOf(psrMap.get("fromCity")));
				params.put("dst", StringUtil.valueOf(psrMap.get("toCity")));
				params.put("version", "1");
				WlRequestHelper.request("ACCheckIn","qryClasses", new WLResponseListener() {
					@Override
					public void onFailure(WLFailResponse wlFailResponse) {
						handler.sendEmptyMessage(msgClassesFailed);
					}

					@Override
					public void onSuccess(WLResponse wlResponse) {
						JSONObject response = wlResponse.getResponseJSON();
						handler.obtainMessage(msgClassesLoaded,response).sendToTarget();

					}
				}, "zh-CN", params);

			}
		}).start();
	}

	/**
	 * The boarding-pass button is shown whatever the code, and its text becomes
	 * boarding_information when prompt is empty. On the success code, seatList and seatListDown
	 * are parsed and ifPlaneType "Y" selects the FlightSeatView decks; any other value selects the
	 * old ViewStub layout. Otherwise the server's msg is shown.
	 */
	private void showSeatLayout(JSONObject json) {
		String ifPlaneType = json.optString("ifPlaneType");
		String code = json.optString("code");
		String prompt = json.optString("prompt");
		if (StringUtils.isEmpty(prompt)) {// 提示为空时，按钮改为登机牌信息
			((TextView) this.findViewById(R.id.tv_checkin_boardingpass)).setText(R.string.boarding_information);
		}
		this.findViewById(R.id.tv_checkin_boardingpass).setVisibility(View.VISIBLE);
		String msg = json.optString("msg");
		if (AppConstants.SUCCESS_CODE.equals(code)) {
			List<Map<String, Object>> rows = JsonUtils.toMapList(json.optString("seatList"));
			List<Map<String, Object>> rows1 = JsonUtils.toMapList(json.optString("seatListDown"));
			LinearLayout view_parent = (LinearLayout) this.findViewById(R.id.view_parent);
			if ("Y".equals(ifPlaneType)) {
				// Cancelling a change on either deck reselects the passenger's current seat.
				upperFlightSeatView = new FlightSeatView(this, rows, selectedSeats, false);
				view_parent.addView(upperFlightSeatView);
				upperFlightSeatView.setSeatChangeListener(new FlightSeatView.FlightSeatChangeListener() {
					@Override
					public void onSeatChanged(List<String> newSelectedSeats) {
						// A confirm dialog appears only when the first chosen seat differs from
						// asrSeat. The other deck's selection is cleared either way, so only one
						// deck shows a pick.
						if (!StringUtil.valueOf(psrList.get(0).get("asrSeat")).equals(newSelectedSeats.get(0))) {
							DialogUtils.showConfirm(context,String.format(getResources().getString(R.string.string_checkin_change_seat),newSelectedSeats.get(0)),getString(R.string.confirm), getString(R.string.cancel),false,new DialogUtils.DialogCallback2() {
								          @Override
								           public void onConfirm() {
								        	  changeSeat(newSelectedSeats.get(0), true);
								           }
								          @Override
								          public void onCancel() {
								        	  upperFlightSeatView.setSelectingSeat(StringUtil.valueOf(psrList.get(0).get("asrSeat")));
								          }
								});
						}
						if (lowerFlightSeatView != null) {
							lowerFlightSeatView.clearSelection();
						}
					}
				});
				
				// 将跳转的座位页面滑动到指定位置
				handler.postDelayed(new Runnable() {
					@Override
					public void run() {
						scrollToY(upperFlightSeatView.getFirstSelectSeatPosition());          
					}
					
				}, 300);
				
				// A lower deck exists only when seatListDown has at least one row. It starts
				// hidden, the upper deck stays visible, and the radio group appears only in this
				// case.
				if(rows1!=null && rows1.size() > 0 ){
					lowerFlightSeatView = new FlightSeatView(this,rows1, selectedSeats, false);
					lowerFlightSeatView.setVisibility( View.GONE);
					view_parent.addView(lowerFlightSeatView);
					lowerFlightSeatView.setSeatChangeListener(new FlightSeatView.FlightSeatChangeListener() {
						@Override
						public void onSeatChanged(List<String> newSelectedSeats) {
							if (!StringUtil.valueOf(psrList.get(0).get("asrSeat")).equals(newSelectedSeats.get(0))) {
								DialogUtils.showConfirm(context,String.format(getResources().getString(R.string.string_checkin_change_seat),newSelectedSeats.get(0)),getString(R.string.confirm), getString(R.string.cancel),false,new DialogUtils.DialogCallback2() {
									          @Override
									           public void onConfirm() {
									        	  changeSeat(newSelectedSeats.get(0), true);
									           }
									          @Override
									          public void onCancel() {
									        	  lowerFlightSeatView.setSelectingSeat(StringUtil.valueOf(psrList.get(0).get("asrSeat")));
									          }
									});
							}
							if (upperFlightSeatView != null) {
								upperFlightSeatView.clearSelection();
							}
						}
					});
						
					handler.postDelayed(new Runnable() {
						@Override
						public void run() {
							scrollToY(lowerFlightSeatView.getFirstSelectSeatPosition());          
						}
							
					}, 300);
					seatRadioGroup.setVisibility(View.VISIBLE);
				}
			}else{
				// With two or more rows, each row is assigned by its tourClass, and a later row
				// overwrites an earlier one for the same deck. Example: tourClasses "U1", "Y", "F"
				// give upperSeatMap "U1" and lowerSeatMap "F".
				if(rows !=null && rows.size() >=2){
					for (Map<String, Object> eachRow : rows) {
						String tourClass = StringUtil.valueOf(eachRow.get("tourClass"));
						if(tourClass.contains("U")){
							upperSeatMap = eachRow;
						}else{
							lowerSeatMap = eachRow;
						}
					}
					((ViewStub) findViewById(R.id.viewstub_seat_old)).inflate(); 
					refreshSeatView();
					seatRadioGroup.setVisibility(View.VISIBLE);
				}else if(rows != null && rows.size() >=1){
					// A single row is always treated as the lower deck. rb_lower is checked so
					// refreshSeatView picks lowerSeatMap, and the radio group stays hidden.
					lowerSeatMap = rows.get(0);
					((RadioButton) this.findViewById(R.id.rb_lower)).setChecked(true);
					((ViewStub) findViewById(R.id.viewstub_seat_old)).inflate(); 
					refreshSeatView();
				}
				// Hidden in old-layout mode for every row count, including an empty or missing
				// seatList.
				this.findViewById(R.id.ll_normal_seat).setVisibility(View.GONE);
			}
			
		} else {
			DialogUtils.showMessage(context, msg);
		}
		
	
	}

	/**
	 * A single value makes ValueAnimator run from 0 to y, so the scroll view eases from the top to
	 * y over 1000 ms; for example y = 800 ends at scrollY 800. A y of 0 returns at once, since
	 * there is nothing to scroll.
	 */
	private void scrollToY(float y){
		if(0 == y) return;
		final ScrollView scrollView = (ScrollView)findViewById(R.id.scroll_view);
		ValueAnimator valueAnimator = ValueAnimator.ofFloat(y);
		valueAnimator.setInterpolator(new DecelerateInterpolator());
		valueAnimator.setDuration(1000);
 		valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator animation) {
				// The animated value is a Float; it is read through toString and truncated to an
				// int pixel offset.
				float position = Float.parseFloat(animation.getAnimatedValue().toString());
				scrollView.scrollTo(0, (int)position);
			}
		});
		valueAnimator.start();
	}
	/**
	 * Copies the boarding-pass map into extras for CheckinBoardingpassActivity, started with
	 * request code 1002. Most values go through StringUtil.valueOf, but tourIndex and mobileNO
	 * from passenger 0 and boardStream from the map call toString directly and must be non-null.
	 * The extra "tKTNumber" is read from the map key "tkTNumber".
	 */
	private void openBoardingPass(Map<String, Object> resultMap) {
		Intent intent = new Intent(context, CheckinBoardingpassActivity.class);
		intent.putExtra("flightDate", StringUtil.valueOf(resultMap.get("flightDate")));
		intent.putExtra("flightNO", StringUtil.valueOf(resultMap.get("flightNO")));
		intent.putExtra("fltNO", StringUtil.valueOf(resultMap.get("fltNO")));
		intent.putExtra("org", StringUtil.valueOf(resultMap.get("org")));
		intent.putExtra("dst", StringUtil.valueOf(resultMap.get("dst")));
		intent.putExtra("tKTNumber", StringUtil.valueOf(resultMap.get("tkTNumber")));
		intent.putExtra("cabinType",StringUtil.valueOf(resultMap.get("cabinType")));
		intent.putExtra("boardingGateNumber", StringUtil.valueOf(resultMap.get("boardingGateNumber")));
		intent.putExtra("boardingTime", StringUtil.valueOf(resultMap.get("boardingTime")));
		intent.putExtra("flightTime", StringUtil.valueOf(resultMap.get("flightTime")));
		intent.putExtra("boardingNumber",StringUtil.valueOf( resultMap.get("boardingNumber")));
		intent.putExtra("psrName", StringUtil.valueOf(resultMap.get("psrName")));
		intent.putExtra("seatNO", StringUtil.valueOf(resultMap.get("seatNO")));
		intent.putExtra("tourClass", StringUtil.valueOf(resultMap.get("tourClass")));
		intent.putExtra("tourIndex", psrList.get(0).get("tourIndex").toString());
		intent.putExtra("if_verificationseal",StringUtil.valueOf( resultMap.get("if_verificationseal")));
		intent.putExtra("cardNo", StringUtil.valueOf(resultMap.get("cardNo")));
		intent.putExtra("level", StringUtil.valueOf(resultMap.get("level")));
		intent.putExtra("totalFare", StringUtil.valueOf(resultMap.get("totalFare")));
		intent.putExtra("mobileNO", psrList.get(0).get("mobileNO").toString());
		intent.putExtra("newEbpImgByteStr",StringUtil.valueOf(resultMap.get("newEbpImgByteStr")));
		intent.putExtra("boardStream", resultMap.get("boardStream").toString());
		intent.putExtra("prompt", StringUtil.valueOf(resultMap.get("prompt")));
		intent.putExtra("adcCode", StringUtil.valueOf(resultMap.get("adcCode")));
		intent.putExtra("cardlevel", StringUtil.valueOf(resultMap.get("cardlevel")));
		intent.putExtra("carrFlightNO", StringUtil.valueOf(resultMap.get("carrFlightNO")));
		intent.putExtra("notSupportMsg", StringUtil.valueOf(resultMap.get("notSupportMsg")));
		intent.putExtra("cardAirline", StringUtil.valueOf(resultMap.get("cardAirline")));
		intent.putExtra("popup", StringUtil.valueOf(resultMap.get("popup")));
		intent.putExtra("position", 0);
		intent.putExtra("fromTerminal", StringUtil.valueOf(psrList.get(0).get("fromTerminal")));
		intent.putExtra("if_addwallet", StringUtil.valueOf(resultMap.get("if_addwallet")));
		intent.putExtra("areaCode", StringUtil.valueOf(psrList.get(0).get("areaCode")));
		CheckinChageSeatActivity.this.startActivityForResult(intent,1002);
	}

	@Override
	protected void initOther() {
		// Page label for this screen.
		this.pageName = "值机换座";
	}

	@Override
	public void onClick(View v) {
		NBSActionInstrumentation.onClickEventEnter(v, this);
		// The boarding-pass button queries at once. Cancelling check-in first needs the confirm
		// dialog, whose onConfirm alone calls cancelCheckin.
		switch (v.getId()) {
		case R.id.tv_checkin_boardingpass:// 登机牌
			queryBoardingCard();
			break;
		case R.id.tv_checkin_cancel:// 取消值机
			DialogUtils.showConfirmDialog(this,this.getResources().getString(R.string.confirm_checkout_),getString(R.string.not),getString(R.string.whether),true,new DialogUtils.DialogCallback() {
				          @Override
				           public void onConfirm() {
				        	   cancelCheckin();
				           }
			});
			
			break;
		default:
			break;
		}
		NBSActionInstrumentation.onClickEventExit();
	}

	@Override
	protected void onCreate(Bundle bundle) {
		// Tracing starts before super.onCreate, so the base activity's setup falls inside the
		// traced span.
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
		// Each lifecycle hook wraps its super call between begin and end tracing calls.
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
		// The state monitor is told before super.onStop runs.
		NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
		super.onStop();
	}

}
