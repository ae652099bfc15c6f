/*
 * Lets a logged-in user pick a flight coupon and ask to change its date. The coupon can come from
 * the user's own tickets, which load as soon as the screen starts, or from another passenger's
 * tickets, found by certificate number and flight number. Each network call runs on a new thread
 * and reports through a response listener that posts a message to the handler. The handler hides
 * the loading indicator, then fills a list, shows a toast or opens the flight-selection screen.
 * Tapping a ticket stores it in the shared selected-ticket fields and asks the server for the
 * allowed date range. The reply's special code decides whether and how the next screen opens.
 */
package com.neu.airchina.changedate;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.neu.airchina.activity.BaseActivity;
import com.neu.airchina.changedate.adapter.ChangeDateAdapter;
import com.neu.airchina.common.AppConstants;
import com.neu.airchina.common.DialogUtils;
import com.neu.airchina.common.EventTracker;
import com.neu.airchina.common.JsonUtils;
import com.neu.airchina.common.StringUtil;
import com.neu.airchina.common.ToastUtil;
import com.neu.airchina.common.UserManager;
import com.neu.airchina.common.WlRequestHelper;
import com.neu.talrarix.model.UserInfo;
import com.neu.airchina.register.LoginActivity;
import com.neu.airchina.travel.TravelUtils;
import com.zalnolia.talrarix.R;
import com.worklight.wlclient.api.WLFailResponse;
import com.worklight.wlclient.api.WLResponse;
import com.worklight.wlclient.api.WLResponseListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 
 * 改期.
 *
 */
@NBSInstrumented
public class ChangeDateActivity extends BaseActivity {
	private ListView myTravelListView;// 我的行程列表控件
	private EditText certNoInput;// 证件号输入框
	private EditText flightNoInput;// 航班号
	private Button queryButton;// 行程查询按钮
	private ListView otherTravelListView;// 代领人行程列表
	private LinearLayout otherTravelLayout;// 代领人行程列表布局

	private List<Map<String, Object>> myTicketList;// 我的票列表
	private List<Map<String, Object>> otherTicketList;// 代领票列表
	/**
	 * Set on each ticket tap and read later by the ticket-result branch of the handler, which
	 * passes this same map on to the next screen.
	 */
	private Map<String, Object> selectedTicket;// 选中票
	/**
	 * Index into the selected ticket's coupon list. For international tickets it is reset to 0
	 * once the list has been trimmed to the chosen coupon.
	 */
	private int selectedPosition;// 选中票位置
	/**
	 * Either "N" or "Y". It becomes "Y" only when coupons ahead of the chosen one were dropped,
	 * and it is copied into the request built by buildRequestTicketList.
	 */
	private String previousIrrStatus;// 改期前状态
	public NBSTraceUnit _nbs_trace;

	/**
	 * 消息：网络错误.
	 */
	private static final int MSG_NETWORK_ERROR = 1;
	/**
	 * 消息：服务器返回错误.
	 */
	private static final int MSG_SERVER_ERROR = 2;
	/**
	 * 消息：展示我的行程.
	 */
	private static final int MSG_SHOW_MY_TRAVEL = 3;
	/**
	 * 消息：展示其他人行程.
	 */
	private static final int MSG_SHOW_OTHER_TRAVEL = 4;
	/**
	 * 消息：查询行程.
	 */
	private static final int MSG_QUERY_TRAVEL = 5;
	/**
	 * 消息：隐藏代领人信息.
	 */
	private static final int MSG_HIDE_OTHER_TRAVEL = 6;
	/**
	 * 消息：滚动到其他人行程
	 */
	private static final int MSG_SCROLL_TO_OTHER = 7;
	/**
	 * 消息：获取改期票数据接口的处理
	 */
	private static final int MSG_HANDLE_TICKET_RESULT = 8;

	// 刷新
	@SuppressLint("HandlerLeak")
	private Handler handler = new Handler() {
		// The no-argument Handler binds to the looper of the thread that built the activity, so
		// these branches run on the main thread even though the listeners that send them fire from
		// request callbacks.
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			// Messages can arrive after the user has left, so views are not touched once the
			// activity is finishing.
			if (isFinishing())
				return;
			// Every message hides the loading indicator first, so each request path must end in
			// exactly one message to clear it.
			hideLoading();
			switch (msg.what) {
			case MSG_SHOW_MY_TRAVEL:
				// An empty or missing list leaves any adapter already set in place and shows
				// nothing new.
				if (myTicketList != null && myTicketList.size() > 0) {
					myTravelListView.setAdapter(new ChangeDateAdapter(ChangeDateActivity.this, myTicketList));
				}
				break;
			case MSG_SHOW_OTHER_TRAVEL:
				if (otherTicketList != null && otherTicketList.size() > 0) {
					// The label uses the first ticket's surname and given name, so it assumes all
					// tickets in the other-person result belong to one passenger.
					String surname = StringUtil.valueOf(otherTicketList.get(0).get("surname")),
							givenName = StringUtil.valueOf(otherTicketList.get(0).get("givenName"));
					((TextView) findViewById(R.id.tv_nameLabel)).setText(surname + givenName +"的行程");
					otherTravelListView.setAdapter(new ChangeDateAdapter(ChangeDateActivity.this, otherTicketList));
					otherTravelLayout.setVisibility(View.VISIBLE);
					// The scroll runs 300 ms later, after the layout made visible just above has
					// had time to appear.
					handler.sendEmptyMessageDelayed(MSG_SCROLL_TO_OTHER, 300);
				}
				break;
			case MSG_SERVER_ERROR:
				String res = (String) msg.obj;
				// A null or empty text falls back to the busy message. For example, the JSON-parse
				// failure path sends this message with no object, so the user sees the busy text.
				if (TextUtils.isEmpty(res)) {
					res = getString(R.string.tip_error_server_busy);
				}
				ToastUtil.show(ChangeDateActivity.this, res);
				break;
			case MSG_NETWORK_ERROR:
				ToastUtil.show(ChangeDateActivity.this, getString(R.string.tip_error_network));
				break;
			// Re-runs the other-person query, including its check that both input fields are
			// filled in.
			case MSG_QUERY_TRAVEL:
				queryTravel(false);
				break;
			case MSG_HIDE_OTHER_TRAVEL:
				otherTravelLayout.setVisibility(View.GONE);
				break;
			case MSG_SCROLL_TO_OTHER:
				((ScrollView) findViewById(R.id.view_root)).scrollBy(0,
						TravelUtils.LanguageUtil.dip2px(context, 280));
				break;
			case MSG_HANDLE_TICKET_RESULT:
				JSONObject resp = (JSONObject) msg.obj;
				// The date range and the code are read from the nested "msg" object, not from the
				// top-level response.
				JSONObject jSONObject = resp.optJSONObject("msg");
				String beginDate, endDate, selectDate;
				List<Map<String, Object>> ticketImageBeanLists;
				beginDate = jSONObject.optString("beginDate");// 最小时间
				endDate = jSONObject.optString("endDate");// 最大时间
				selectDate = jSONObject.optString("selectDate");
				ticketImageBeanLists = JsonUtils.parseMapList(jSONObject.optString("ticketImageBeanList"));// 后台传过来的票
				// The intent is built before the switch, so the confirm branches start the screen
				// with no extras at all.
				final Intent intent = new Intent(context, ChangeDateSelectFlightActivity2.class);
				final String content = jSONObject.optString("specialCode");
				// The "specialCode" decides the next step. Both confirm codes open the next screen
				// with no extras after the user confirms. The error code shows the nested
				// "msg". The two go-ahead codes pass the full ticket and date range. Any other
				// code does nothing.
				switch (content) {
				case "33333333":
				case "22222222":
					// 提示后再跳转
					final String str = jSONObject.optString("msg");
					DialogUtils.showConfirm(context, str,new DialogUtils.DialogCallback() {
						@Override
						public void onConfirm() {
							startActivity(intent);
						}
					});
					return;
				case "11111111":
					handler.obtainMessage(MSG_SERVER_ERROR, jSONObject.optString("msg")).sendToTarget();
					return;
				case "00000000":
				case "77777777":
					if ("77777777".equals(content)) {
						intent.putExtra("isOnlyOne", true);
					}
					intent.putExtra("ticketImage", (Serializable) selectedTicket);
					intent.putExtra("position", selectedPosition);
					intent.putExtra("changeDateFromQuery", true);
					intent.putExtra("beginDate", beginDate);
					intent.putExtra("endDate", endDate);
					intent.putExtra("selectDate", selectDate);
					intent.putExtra("ticketImageBeanList", (Serializable) ticketImageBeanLists);
					startActivity(intent);
					return;
				default:
					return;
			}
			}
		}

	};

	/**
	 * Handles the date-range request started by requestRevalidationTime. It forwards the whole
	 * "resp" object on success and only its "msg" text on any other code.
	 */
	private WLResponseListener ticketListener = new WLResponseListener() {

		@Override
		public void onSuccess(WLResponse response) {
			JSONObject responseJson = response.getResponseJSON();
			JSONObject resp = responseJson.optJSONObject("resp");
			if (AppConstants.SUCCESS_CODE.equals(resp.optString("code"))) {
				handler.obtainMessage(MSG_HANDLE_TICKET_RESULT, resp).sendToTarget();
			} else {
				handler.obtainMessage(MSG_SERVER_ERROR, resp.optString("msg")).sendToTarget();
			}
		}

		@Override
		public void onFailure(WLFailResponse response) {
			handler.sendEmptyMessage(MSG_NETWORK_ERROR);
		}
	};

	/**
	 * Shows the action-bar title, and makes the left area act as a back button that closes this
	 * screen.
	 */
	@Override
	protected void initView() {
		View actionbar = actionBar.getCustomView();
		LinearLayout leftLayout = (LinearLayout) actionbar.findViewById(R.id.layout_actionbar_left);
		TextView title = ((TextView) actionbar.findViewById(R.id.tv_actionbar_title));
		title.setText(getResources().getString(R.string.travel_gaiqi));
		title.setVisibility(View.VISIBLE);
		leftLayout.setVisibility(View.VISIBLE);
		leftLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				NBSActionInstrumentation.onClickEventEnter(v, this);
				finish();
				NBSActionInstrumentation.onClickEventExit();
			}
		});

	}

	/**
	 * Sets the layout and binds the view fields. initData dereferences these fields, so this must
	 * run before it.
	 */
	@Override
	protected void initListener() {
		EventTracker.onEventWithLabel(context, "206001", "首页");
		setContentView(R.layout.activity_change_date_neu);
		myTravelListView = (ListView) findViewById(R.id.lv_myTravel);
		certNoInput = (EditText) findViewById(R.id.et_certNo);
		flightNoInput = (EditText) findViewById(R.id.et_flight_no);
		queryButton = (Button) findViewById(R.id.btn_getTravel);
		otherTravelListView = (ListView) findViewById(R.id.lv_otherTravel);
		otherTravelLayout = (LinearLayout) findViewById(R.id.ll_otherTravel);
		// Loads the user's own tickets right away. The call does not check any input fields, but
		// it still sends the user to login when no user is stored.
		queryTravel(true);
	}

	/**
	 * Own-ticket taps use mode 1, which records one extra event. Both lists then share the same
	 * selection and request logic.
	 */
	@Override
	protected void initData() {
		// 自己行程点击事件监听
		myTravelListView
				.setOnItemClickListener(new TicketItemClickListener(this, 1));
		// 代领人行程点击事件监听
		otherTravelListView
				.setOnItemClickListener(new TicketItemClickListener(this));
		// 查询代领人的票
		queryButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				NBSActionInstrumentation.onClickEventEnter(view, this);
				EventTracker.onEvent(context, "206003");
				EventTracker.onEvent(context, "010803");
				queryTravel(false);
				NBSActionInstrumentation.onClickEventExit();
			}
		});
		// Only gaining focus records events. Losing focus does nothing.
		certNoInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {

			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (hasFocus) {
					EventTracker.onEvent(context, "206002");
					EventTracker.onEvent(context, "010802");
				}
			}
		});
	}

	/**
	 * 行程点击监听.
	 * 
	 *
	 */
	@NBSInstrumented
	class TicketItemClickListener implements AdapterView.OnItemClickListener {
		/**
		 * 1 for the user's own list, 0 (from the one-argument constructor) for the other-person
		 * list.
		 */
		private int mode;
		private Context context;

		public TicketItemClickListener(Context context) {
			this(context, 0);
		}

		public TicketItemClickListener(Context context, int mode) {
			this.context = context;
			this.mode = mode;
		}

		/**
		 * Stores the tapped ticket and works out which coupon is chosen. It then either shows a
		 * notice or requests the allowed date range.
		 */
		@Override
		public void onItemClick(AdapterView<?> parent, View view,
				int position, long id) {
			NBSActionInstrumentation.onItemClickEnter(view, position, this);
			Object item = parent.getAdapter().getItem(position);
			// Rows whose item is not a map are ignored apart from the instrumentation calls.
			if (item instanceof Map) {
				if (mode == 1) {
					EventTracker.onEvent(context, "010801");
				}

				EventTracker.onEventWithLabel(context, "206004",
						StringUtil.valueOf(((Map<String, Object>) item)
								.get("origin"))
								+ "-"
								+ StringUtil.valueOf(((Map<String, Object>) item)
										.get("destination")));
				selectedTicket = (Map<String, Object>) item;
				// The coupon index is taken from the row id the adapter reports, not from the
				// position argument.
				selectedPosition = (int) id;
				previousIrrStatus = "N";//默认修正前不改期
				// International tickets are trimmed down to the chosen coupon. Domestic tickets
				// keep their full coupon list and the original index.
				if ("Y".equals(selectedTicket.get("isInter"))) {
					List<Map<String, Object>> amountList = (List<Map<String, Object>>) selectedTicket
							.get("ticketCouponList");
					// Throws NumberFormatException if the coupon number is not numeric. Every
					// coupon visited in the loop is parsed the same way.
					int number = Integer.parseInt(StringUtil.valueOf(amountList.get(selectedPosition).get("couponNumber")));
					List<Map<String, Object>> demoList = new ArrayList<>(amountList);
					boolean same = true;
					// The loop walks a copy and removes from the real list, which lives inside the
					// selected ticket map. For example, with coupons 1,2,3 and index 1, coupon 1
					// is dropped (previousIrrStatus becomes "Y"), coupon 2 matches and stays, and
					// coupon 3 is dropped because it is not at the index. Only the chosen coupon
					// survives.
					for (int i = 0; i < demoList.size(); i++) {
						Map<String, Object> demo = demoList.get(i);
						if (i < selectedPosition) {
							amountList.remove(demo);
							previousIrrStatus = "Y";
						} else if (same) {
							if (i == selectedPosition) {
								int _number = Integer.parseInt(StringUtil.valueOf(demo.get("couponNumber")));
								if (_number != number) {
									amountList.remove(demo);
									same = false;
								} else {
									number++;
								}
							} else {
								amountList.remove(demo);
							}
						} else {
							amountList.remove(demo);
						}
					}
					// After trimming, the chosen coupon is the only entry, so the index becomes 0.
					selectedPosition = 0;
				}
				Map<String, Object> item1 = ((List<Map<String, Object>>) selectedTicket
						.get("ticketCouponList")).get(selectedPosition);
				// A coupon with status "C" blocks the date request unless its irrStatus is "2". In
				// that case a notice is shown and no loading indicator starts.
				if ("C".equals(StringUtil.valueOf(item1.get("couponStatus"))) && !"2".equals(StringUtil.valueOf(item1.get("irrStatus")))) {
					DialogUtils.showMessage(ChangeDateActivity.this.context, getString(R.string.change_date_query_zhiji_noti));
				} else {
					requestRevalidationTime(selectedPosition, selectedTicket);
				}
			}
			NBSActionInstrumentation.onItemClickExit();
		}
	}

	/**
	 * 查询行程.
	 * <p>
	 * 本活动在创建时也会查询行程.
	 * </p>
	 */
	private void queryTravel(final boolean isOwnTravel) {
		// 判断是否已经登录
		final UserInfo userInfo = UserManager.getInstance().getUserInfo();
		// 本人行程查询不需要输入乘机人信息，需要判空
		if (!isOwnTravel) {
			if (TextUtils.isEmpty(certNoInput.getText().toString().trim())) {
				// The input fields are checked before login, so an empty field is reported even
				// when no user is logged in.
				DialogUtils.showMessage(this, getString(R.string.enter_ticket_no));
				return;
			}
			if (TextUtils.isEmpty(flightNoInput.getText().toString().trim())) {
				DialogUtils.showMessage(this, getString(R.string.please_input_flight_no));
				return;
			}
		}
		// With no user stored, the login screen opens and the query is dropped. It does not re-run
		// by itself after login.
		if (userInfo == null) {
			AppConstants.loginFromPage = "改期";
			startActivity(new Intent(context, LoginActivity.class));
			return;
		}
		// 发起查询
		showLoading();
		// The request runs on a new thread, and QueryResponseListener reports back through the
		// handler. A second tap starts a second request and both results are applied.
		new Thread(new Runnable() {

			@Override
			public void run() {
				HashMap<String, Object> params = new HashMap<>();
				// 查询自己的行程
				if (isOwnTravel) {
					params.put("userId", userInfo.getUserId());
					params.put("certNo", userInfo.getCredentialNum());
					params.put("certType", userInfo.getCredentialType());
				} else {
					// 查询代领人行程
					params.put("certNo", certNoInput.getText().toString());
					params.put("flightNo", flightNoInput.getText().toString());
				}
				// The same endpoint serves both modes. The listener's flag decides which list the
				// result fills.
				WlRequestHelper.request("ACNonVol", "unionTicketRevalidationEntrance",
						new QueryResponseListener(isOwnTravel), TravelUtils.LanguageUtil.getLanguage(), params);
			}
		}).start();
	}

	/**
	 * 请求修正后改期时间
	 */
	private void requestRevalidationTime(final int position, final Map<String, Object> selectedTicket) {
		// position and selectedTicket must already reflect any international trimming done in the
		// item click handler.
		showLoading();
		new Thread(new Runnable() {

			@Override
			public void run() {
				HashMap<String, Object> params = new HashMap<>();
				List<Map<String, Object>> list = buildRequestTicketList(position, selectedTicket);
				// The solution and selected date/time fields are sent as empty strings.
				params.put("solutionType", "");
				params.put("selectDepartureDate", "");
				params.put("selectDepartureTime", "");
				params.put("selectArrivalDate", "");
				params.put("selectArrivalTime", "");
				params.put("ticketImageBean", list);// 选中的票
				WlRequestHelper.request("ACNonVol", "getTicketRevalidationTime", ticketListener, TravelUtils.LanguageUtil.getLanguage(), params);
			}
		}).start();
	}

	/**
	 * Builds the request body: a one-element list holding a fresh map of the ticket's fields as
	 * strings, with each coupon copied into a new map.
	 */
	private List<Map<String, Object>> buildRequestTicketList(final int position, final Map<String, Object> selectedTicket) {
	    List<Map<String, Object>> list1 = (List<Map<String, Object>>) selectedTicket.get("ticketCouponList");
		List<Map<String, Object>> list = new ArrayList<>();
		Map<String, Object> ticket = new HashMap<>();
		List<Map<String, Object>> coupons = new ArrayList<>();
		// Each coupon keeps its order. With one trimmed coupon and position 0, the single coupon
		// gets "Y".
		for (int i = 0; i < list1.size(); i++) {
			Map<String, Object> item = list1.get(i);
			Map<String, Object> coupon = new HashMap<>();
			coupon.put("carrierAirlineCode", StringUtil.valueOf(item.get("carrierAirlineCode")));
			coupon.put("carrierFlightNumber", StringUtil.valueOf(item.get("carrierFlightNumber")));
			coupon.put("departureAirportCode", StringUtil.valueOf(item.get("departureAirportCode")));
			coupon.put("couponStatus", StringUtil.valueOf(item.get("couponStatus")));
			coupon.put("arrivalDate", StringUtil.valueOf(item.get("arrivalDate")));
			coupon.put("isOpen", StringUtil.valueOf(item.get("isOpen")));
			coupon.put("classOfService", StringUtil.valueOf(item.get("classOfService")));
			// Every coupon gets the base fare of the first fare group. This throws if
			// "fareGroupList" is missing or empty.
			coupon.put("classFee", StringUtil.valueOf(((List<Map<String, Object>>) selectedTicket.get("fareGroupList")).get(0).get("baseFareAmount")));
			coupon.put("stopOverIndicator", StringUtil.valueOf(item.get("stopOverIndicator")));
			coupon.put("cabinClassType", StringUtil.valueOf(item.get("cabinClassType")));
			coupon.put("departureDate", StringUtil.valueOf(item.get("departureDate")));
			coupon.put("arrivalAirportCode", StringUtil.valueOf(item.get("arrivalAirportCode")));
			coupon.put("couponNumber", StringUtil.valueOf(item.get("couponNumber")));
			coupon.put("irrStatus", StringUtil.valueOf(item.get("irrStatus")));
			coupon.put("departureTime", StringUtil.valueOf(item.get("departureTime")));
			coupon.put("arrivalTime", StringUtil.valueOf(item.get("arrivalTime")));
			// Exactly one coupon, the one at position, is marked "Y". If position is out of range,
			// every coupon is "N".
			if (i == position)
				coupon.put("couponChangeStatus", "Y");
			else
				coupon.put("couponChangeStatus", "N");
			coupons.add(coupon);
		}
		ticket.put("ticketCouponList", coupons);
		ticket.put("tktIssueDate", StringUtil.valueOf(selectedTicket.get("tktIssueDate")));
		ticket.put("certId", StringUtil.valueOf(selectedTicket.get("certId")));
		ticket.put("agencyDataIATA", StringUtil.valueOf(selectedTicket.get("agencyDataIATA")));
		ticket.put("ec", StringUtil.valueOf(selectedTicket.get("ec")));
		ticket.put("exchangeForTicketNumber", StringUtil.valueOf(selectedTicket.get("exchangeForTicketNumber")));
		ticket.put("prior", StringUtil.valueOf(selectedTicket.get("prior")));
		ticket.put("origin", StringUtil.valueOf(selectedTicket.get("origin")));
		ticket.put("numberInParty", StringUtil.valueOf(selectedTicket.get("numberInParty")));
		ticket.put("isInter", StringUtil.valueOf(selectedTicket.get("isInter")));
		ticket.put("docType", StringUtil.valueOf(selectedTicket.get("docType")));
		ticket.put("next", StringUtil.valueOf(selectedTicket.get("next")));
		ticket.put("certType", StringUtil.valueOf(selectedTicket.get("certType")));
		ticket.put("givenName", StringUtil.valueOf(selectedTicket.get("givenName")));
		ticket.put("isInsurance", StringUtil.valueOf(selectedTicket.get("isInsurance")));
		ticket.put("surname", StringUtil.valueOf(selectedTicket.get("surname")));
		ticket.put("docName", StringUtil.valueOf(selectedTicket.get("docName")));
		ticket.put("destination", StringUtil.valueOf(selectedTicket.get("destination")));
		ticket.put("ticketNumber", StringUtil.valueOf(selectedTicket.get("ticketNumber")));
		ticket.put("travelerType", StringUtil.valueOf(selectedTicket.get("travelerType")));
		// Comes from the field set in the click handler, so this must run after a ticket tap.
		ticket.put("previousIrrStatus", previousIrrStatus);
		list.add(ticket);
		return list;
	}

	@Override
	protected void initOther() {
		// Page names used by the base activity.
		pageName = "改期";
		tcPageName = "0104";
	}

	/**
	 * 查询监听.
	 * 
	 *
	 */
	class QueryResponseListener implements WLResponseListener {
		/**
		 * True for the user's own tickets, which fill myTicketList. False for the other-person
		 * search, which fills otherTicketList and hides that section on any failure.
		 */
		boolean isOwnTravel;

		QueryResponseListener(boolean isOwnTravel) {
			this.isOwnTravel = isOwnTravel;
		}

		@Override
		public void onSuccess(WLResponse response) {
			JSONObject responseJson = response.getResponseJSON();
			try {
				// The strict getters throw when "resp", "code", "msg" or "ticketImageList" is
				// missing, and that throw lands in the catch below.
				JSONObject resp = responseJson.getJSONObject("resp");
				if (AppConstants.SUCCESS_CODE.equals(resp.getString("code"))) {
					// 成功
					if (isOwnTravel) {
						myTicketList = JsonUtils.parseMapList(resp.getJSONObject("msg").getString("ticketImageList"));
						handler.sendEmptyMessage(MSG_SHOW_MY_TRAVEL);
					} else {
						otherTicketList = JsonUtils.parseMapList(resp.getJSONObject("msg").getString("ticketImageList"));
						handler.sendEmptyMessage(MSG_SHOW_OTHER_TRAVEL);
					}
				} else {
					handler.obtainMessage(MSG_SERVER_ERROR, resp.optString("msg")).sendToTarget();
					// Only the other-person section is hidden on error. A failed own-ticket query
					// leaves the user's list as it was.
					if (!isOwnTravel) {
						handler.sendEmptyMessage(MSG_HIDE_OTHER_TRAVEL);
					}
				}
			} catch (JSONException e) {
				// Sent without an object, so the handler shows the default busy text.
				handler.sendEmptyMessage(MSG_SERVER_ERROR);
				if (!isOwnTravel) {
					handler.sendEmptyMessage(MSG_HIDE_OTHER_TRAVEL);
				}
			}
		}

		@Override
		public void onFailure(WLFailResponse response) {
			// Network failure shows the network toast, and the other-person section is also hidden
			// for that mode.
			handler.sendEmptyMessage(MSG_NETWORK_ERROR);
			if (!isOwnTravel) {
				handler.sendEmptyMessage(MSG_HIDE_OTHER_TRAVEL);
			}
		}
	}

	/**
	 * Tracing starts before super.onCreate and ends after it, so the timing covers the whole
	 * base-class setup.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		NBSTraceEngine.startTracing(this.getClass().getName());
		super.onCreate(savedInstanceState);
		NBSAppInstrumentation.activityCreateEndIns();
	}

	/**
	 * Records the key press for tracing, then leaves all key handling to the base class.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		NBSActionInstrumentation.onKeyDownAction(keyCode, this
				.getClass().getName());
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
