/*
 * Shows a hotel order passed in the intent extra "order" and lets the user cancel it. initListener
 * reads the order map, fills the read-only fields and wires the policy and status tips, and
 * initData wires the submit button, which calls submitCancel with flag "0". submitCancel sends the
 * request through WowoyouApi.cancelOrder. Its callback only posts numbered messages to
 * messageHandler, which does the UI work and hides the loading indicator on every message. If the
 * server replies with an empty code, the handler asks the user to confirm and then resubmits with
 * flag "1".
 */
package com.neu.airchina.serviceorder.wowoyou;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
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
import com.neu.airchina.common.SafeClick;
import com.neu.airchina.common.StringUtil;
import com.neu.airchina.common.StringUtils;
import com.zalnolia.talrarix.common.widget.textview.MarqueeTextView;
import com.zalnolia.talrarix.R;
import com.worklight.wlclient.api.WLFailResponse;
import com.worklight.wlclient.api.WLResponse;
import com.worklight.wlclient.api.WLResponseListener;

import java.util.Map;

import org.json.JSONObject;

@NBSInstrumented
public class WowoyouOrderCancelActivity extends BaseActivity implements WowoyouPage {

	/**
	 * Order fields keyed by upper-case server names. They are set once in initListener and then
	 * read by the handler, the click listeners and submitCancel, so none of these may run before
	 * it is set.
	 */
	private Map<String, Object> orderInfo;
	public NBSTraceUnit _nbs_trace;

	/**
	 * Free-text cancel reason, read only when a request is built. It is bound in initListener
	 * after the layout is set.
	 */
	private EditText cancelReasonInput;

	/**
	 * Message code for a reply whose code is empty, with the server text in obj. The other
	 * outcomes use the unnamed codes 1 to 4 below.
	 */
	public static final int MSG_SERVER_MESSAGE = 100;
	/**
	 * Built in a field initializer, so it is tied to the looper of the thread that constructs the
	 * activity. The network callbacks post here instead of touching views themselves.
	 */
	private Handler messageHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
				case MSG_SERVER_MESSAGE:
					// Confirming resubmits with flag "1", and dismissing leaves the order as it
					// is. hideLoading below still runs at once, and submitCancel shows the loading
					// indicator again for the second request.
					DialogUtils.showConfirm(context, (String) msg.obj, "", false, new DialogUtils.DialogCallback2() {
						@Override
						public void onConfirm() {
							// 确定：二次确认取消
							submitCancel("1");
						}

						@Override
						public void onCancel() {
							// 不做任何处理
						}
					});
					break;
				// Success: opens the result page for this order number and hotel, then closes this
				// screen so Back does not return to a cancelled order.
				case 1:
					WowoyouApi.openResultPage(WowoyouOrderCancelActivity.this,
							StringUtil.asString(orderInfo.get("REGISTER_NUMBER")),
							WowoyouPage.ORDER_ACTIONS[5],
							StringUtil.asString(orderInfo.get("HOTEL_NAME")));
					finish();
					break;
				case 2:
					String message = (String) msg.obj;
					// Falls back to the generic failure text when the server sent no message.
					if (StringUtils.isEmpty(message)) {
						message = getString(R.string.common_failed_tip);
					}
					DialogUtils.showMessage(context, message);
					break;
				// Non-200 status or an exception while reading the reply.
				case 3:
					DialogUtils.showMessage(context, getString(R.string.common_failed_tip));
					break;
				// Transport failure reported through onFailure.
				case 4:
					DialogUtils.showMessage(context, getString(R.string.rf_net_time_out));
					break;
			}
			// Runs for every message, including unknown codes, so each showLoading in submitCancel
			// is matched by a hide.
			hideLoading();
		}
	};

	@Override
	protected void initView() {
		View root = getBaseActionBar().getCustomView();
		TextView titleView = (TextView) root.findViewById(R.id.tv_actionbar_title);
		titleView.setText("");
		LinearLayout baseLayouLeft = (LinearLayout) root.findViewById(R.id.layout_actionbar_left);
		baseLayouLeft.setVisibility(View.VISIBLE);
		// The left action-bar area acts as Back and only finishes the activity.
		baseLayouLeft.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				NBSActionInstrumentation.onClickEventEnter(view, this);
				finish();
				NBSActionInstrumentation.onClickEventExit();
			}
		});
	}

	@Override
	protected void initListener() {
		// An absent or empty order closes the screen before the layout is set, so nothing below
		// runs with a null map.
		orderInfo = (Map<String, Object>) getIntent().getSerializableExtra("order");
		if (orderInfo == null || orderInfo.isEmpty()) {
			finish();
			return;
		}
		setContentView(R.layout.activity_layout_wowoyou_order_cancel);
		// 取消原因
		cancelReasonInput = (EditText) findViewById(R.id.et_wowoyou_order_cancel);
		// 开始日期
		TextView start = (TextView) findViewById(R.id.tv_wowoyou_order_cancel_start_time);
		start.setText("" + StringUtil.asString(orderInfo.get("CHECK_IN")));
		// 结束日期
		TextView end = (TextView) findViewById(R.id.tv_wowoyou_order_cancel_end_time);
		end.setText("" + StringUtil.asString(orderInfo.get("CHECK_OUT")));
		// 入住人
		TextView username = (TextView) findViewById(R.id.tv_wowoyou_order_cancel_username);
		// The stored list has the form last:first|last:first. Removing the colons and turning the
		// pipes into spaces turns "A:B|C:D" into "AB CD". The pipe is escaped because replaceAll
		// takes a regex.
		username.setText(StringUtil.asString(orderInfo.get("ROOM_USERNAME_LIST")).replaceAll(":", "").replaceAll("\\|", " "));
		// 联系电话
		TextView phoneNum = (TextView) findViewById(R.id.tv_wowoyou_order_cancel_phone_num);
		phoneNum.setText(StringUtil.asString(orderInfo.get("CONTACT_TEL")));
		// 特别需求
		TextView specialWant = (TextView) findViewById(R.id.tv_wowoyou_order_cancel_special_want);
		specialWant.setText(StringUtil.asString(orderInfo.get("REMARK")));
		// 取消规则
		TextView cancelRule = (TextView) findViewById(R.id.tv_wowoyou_order_cancel_cancel_rule);
		cancelRule.setText(StringUtil.asString(orderInfo.get("CANCEL_TAG")));
		// 订单号
		TextView orderNum = (TextView) findViewById(R.id.tv_wowoyou_order_cancel_order_num);
		orderNum.setText(StringUtil.asString(orderInfo.get("REGISTER_NUMBER")));
		// 酒店信息
		MarqueeTextView hotel = (MarqueeTextView) findViewById(R.id.tv_wowoyou_order_cancel_hotel_name);
		hotel.setText(StringUtil.asString(orderInfo.get("HOTEL_NAME")));
		// 房间信息
		MarqueeTextView room = (MarqueeTextView) findViewById(R.id.tv_wowoyou_order_cancel_room_info);
		// Every space is stripped from the formatted text, including any inside the room name or
		// the template itself.
		room.setText(String.format(getString(R.string.string_room_desc), StringUtils.safeText(StringUtil.asString(orderInfo.get("ROOM_NAME"))), StringUtils.safeText(StringUtil.asString(orderInfo.get("ROOM_COUNT"))), StringUtils.safeText(StringUtil.asString(orderInfo.get("STAY_DAYS")))).replaceAll(" ",""));
		// 订单状态
		TextView orderStatus = (TextView) findViewById(R.id.tv_wowoyou_order_cancel_order_status);
		// ORDER_STATUS must parse to an index inside ORDER_STATUS_NAMES; a value outside that
		// range throws here.
		orderStatus.setText(ORDER_STATUS_NAMES[StringUtils.parseInt(StringUtil.asString(orderInfo.get("ORDER_STATUS")))]);
		// 取消规则
		if (StringUtils.isEmpty(StringUtil.asString(orderInfo.get("CANCEL_POLICY")))) {
			findViewById(R.id.tv_wowoyou_order_cancel_cancel_rule_tag).setVisibility(View.GONE);
		} else {
			findViewById(R.id.tv_wowoyou_order_cancel_cancel_rule_tag).setVisibility(View.VISIBLE);
		}
		findViewById(R.id.tv_wowoyou_order_cancel_cancel_rule_tag).setOnClickListener(new SafeClick.SafeClickListener() {
			@Override
			protected void onSafeClick(View v) {
				WowoyouApi.showCancelPolicy(WowoyouOrderCancelActivity.this,
						StringUtil.asString(orderInfo.get("CANCEL_POLICY")),
						StringUtil.asString(orderInfo.get("CANCEL_TAG")));
			}
		});
		// 确认提示
		int status = StringUtils.parseInt(StringUtil.asString(orderInfo.get("ORDER_STATUS")));
		View statusTag = findViewById(R.id.tv_wowoyou_order_cancel_order_status_tag);
		// The status tip appears only for statuses that WowoyouApi.hasStatusTip accepts. The
		// dialog it opens is picked at click time.
		if (WowoyouApi.hasStatusTip(status)) {
			statusTag.setVisibility(View.VISIBLE);
			statusTag.setOnClickListener(new SafeClick.SafeClickListener() {
				@Override
				protected void onSafeClick(View v) {
					// Reads the status again from the same map when clicked instead of capturing
					// the value read above.
					int status = StringUtils.parseInt(StringUtil.asString(orderInfo.get("ORDER_STATUS")));
					if (WowoyouApi.isAlternateStatusTip(status)) {
						DialogUtils.showTitledAlert(context, "", "");
					} else {
						DialogUtils.showTitledAlert(context, "如您在工作日期间（08:00-21:00）下单，国内酒店在两个小时内确认，国际酒店在6小时内确认，如您在非工作时间或节假日下单，国内酒店在6小时确认，国际酒店在24小时内确认。", "二次确认时长说明");
					}
				}
			});
		} else {
			statusTag.setVisibility(View.GONE);
		}
	}

	@Override
	protected void initData() {
		// Needs the layout that initListener inflated. The first submit always sends flag "0".
		findViewById(R.id.btn_wowoyou_order_cancel_submit).setOnClickListener(new SafeClick.SafeClickListener() {
			@Override
			protected void onSafeClick(View v) {
				// 提交取消订单
				submitCancel("0");
			}
		});
	}

	@Override
	protected void initOther() {

	}

	/**
	 * Shows the loading indicator and sends the cancel request. It takes the order numbers from
	 * orderInfo, the reason from the input, and the charge from TOTAL_MONEY. The flag is "0" for
	 * the first attempt and "1" after the user confirms a server message.
	 */
	private void submitCancel(String flag) {
		showLoading();
		String orderNum = StringUtil.asString(orderInfo.get("REGISTER_NUMBER"));
		String orderNo = StringUtil.asString(orderInfo.get("ORDER_NO"));
		String cancelReason = cancelReasonInput.getText().toString();
		String operateCharge = StringUtil.asString(orderInfo.get("TOTAL_MONEY"));
		String taxInfo = "";
		WowoyouApi.cancelOrder(orderNum, orderNo, flag, cancelReason, operateCharge, taxInfo, new WLResponseListener() {
			@Override
			public void onSuccess(WLResponse wlResponse) {
				JSONObject data = wlResponse.getResponseJSON();
				try {
					// A null body or a missing resp object throws inside the try and is reported
					// like a non-200 status, as code 3.
					int statusCode = data.optInt("statusCode");
					if (statusCode == 200) {
						JSONObject jsonObject = data.optJSONObject("resp");
						String code = jsonObject.optString("code");
						if ("00000000".equals(code)) {
							messageHandler.obtainMessage(1).sendToTarget();
						} else {
							// optString also returns an empty string when code is absent. Both
							// cases send the server text to the confirm dialog, while any other
							// code shows the text as a plain error.
							if ("".equals(jsonObject.optString("code"))) {
								messageHandler.obtainMessage(MSG_SERVER_MESSAGE, jsonObject.optString("msg")).sendToTarget();
							} else {
								messageHandler.obtainMessage(2, jsonObject.optString("msg")).sendToTarget();
							}
						}
					} else {
						messageHandler.obtainMessage(3).sendToTarget();
					}
				} catch (Exception e) {
					messageHandler.obtainMessage(3).sendToTarget();
				}
			}

			@Override
			public void onFailure(WLFailResponse wlFailResponse) {
				messageHandler.obtainMessage(4).sendToTarget();
			}
		});
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Each lifecycle override brackets the superclass call with NBS tracing calls and leaves
		// the behaviour to BaseActivity.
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
		// The start is recorded before the superclass call, and the end mark after it.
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
