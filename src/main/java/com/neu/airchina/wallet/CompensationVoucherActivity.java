/*
 * Shows a compensation voucher's details passed in the launching intent, lets the user pick one
 * compensation type and claims it through a background server request. bindVoucherData fills the
 * labels from the "compensationMap" extra and keeps voucherDetail, whose compensationInfoList
 * entries carry a "checkEtcvType" flag that list taps set and the receive button reads. A claim
 * first shows a reconciliation letter dialog; for type "3" the wallet flag extra then decides
 * between confirming and claiming, opening the wallet screen, or handing the built parameters to a
 * bank-card page. receiveVoucher sends the request on a new thread and reports through
 * messageHandler, which clears the loading indicator and shows the outcome.
 */
package com.neu.airchina.wallet;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.neu.airchina.activity.BaseActivity;
import com.neu.airchina.adapter.BaseListAdapter;
import com.neu.airchina.database.AirportManager;
import com.neu.airchina.common.AppConstants;
import com.neu.airchina.common.DateUtils;
import com.neu.airchina.common.DialogUtils;
import com.neu.airchina.common.JsonUtils;
import com.neu.airchina.common.StringUtil;
import com.neu.airchina.common.ToastUtil;
import com.neu.airchina.common.UserManager;
import com.neu.airchina.common.WlRequestHelper;
import com.neu.talrarix.model.UserInfo;
import com.neu.airchina.travel.TravelUtils;
import com.neu.airchina.ui.customlistview.NoScrollListView;
import com.zalnolia.talrarix.R;
import com.worklight.wlclient.api.WLFailResponse;
import com.worklight.wlclient.api.WLResponse;
import com.worklight.wlclient.api.WLResponseListener;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 补偿券领取
 */
@NBSInstrumented
public class CompensationVoucherActivity extends BaseActivity implements View.OnClickListener {

	/** 补偿信息 */
	private Map<String, Object> voucherDetail;
	
	/**
	 * This is the same list object stored in voucherDetail under "compensationInfoList", so
	 * selection flags written into its maps are also visible through voucherDetail and to
	 * findUnitCost.
	 */
	private List<Map<String, Object>> compensationInfos;
	
	/**
	 * These are the message codes handled by messageHandler. They must stay distinct, because each
	 * one is a case label in its switch.
	 */
	private final int msgSuccess = 0;
	private final int msgNetworkError = 1;
	private final int msgServerError = 2;
	
	/**
	 * The back layout's clicks go to this activity's onClick, which calls onBackPressed for that
	 * view id.
	 */
	protected void initActionBar() {
		View actionModeView = actionBar.getCustomView();
		TextView collection = (TextView) actionModeView.findViewById(R.id.tv_actionbar_title);
		collection.setText(getString(R.string.collection));
		View layoutBack = actionModeView.findViewById(R.id.layout_actionbar_left);
		layoutBack.setVisibility(View.VISIBLE);
		layoutBack.setOnClickListener(this);
	}

	@Override
	protected void initView() {
		// initActionBar only touches the action bar's custom view, so it can run before the
		// content layout is set.
		initActionBar();
		setContentView(R.layout.activity_compensation_voucher);
		
		// Both views share this activity's onClick, which dispatches on the view id.
		findViewById(R.id.tv_compensation_method_switch).setOnClickListener(this);
		findViewById(R.id.btn_receive).setOnClickListener(this);
		
		// This must come after setContentView, because bindVoucherData looks up every label by id
		// in the content layout.
		bindVoucherData();
	}
	
	/** 绑定补偿券数据 */
	private void bindVoucherData() {
		
		// The extra must exist and hold every key read below; calling toString on a missing key
		// throws a NullPointerException.
		voucherDetail = (Map<String, Object>) getIntent().getSerializableExtra("compensationMap");
		
        //补偿券代码
        ((TextView)findViewById(R.id.tv_compensationCode)).setText(voucherDetail.get("compensationCode").toString());
        //航班号
        ((TextView)findViewById(R.id.tv_flightCode)).setText(voucherDetail.get("flightCode").toString());
        //乘机日期
        ((TextView)findViewById(R.id.tv_flightDate)).setText(voucherDetail.get("flightDate").toString()+"  "
        		+ DateUtils.getWeekDay(voucherDetail.get("flightDate").toString(), getResources()));
        // 出发机场
        ((TextView)findViewById(R.id.tv_departureAirport)).setText(AirportManager.getInstance(CompensationVoucherActivity.this).getAirportName(voucherDetail.get("departureAirport").toString()));
        //到达机场
        ((TextView)findViewById(R.id.tv_arriveAirport)).setText(AirportManager.getInstance(CompensationVoucherActivity.this).getAirportName(voucherDetail.get("arriveAirport").toString()));
        //客票号
        ((TextView)findViewById(R.id.tv_ticketCode)).setText(voucherDetail.get("ticketCode").toString());
        // 姓名
        ((TextView)findViewById(R.id.tv_name)).setText(voucherDetail.get("name").toString());
        //知音号
        ((TextView)findViewById(R.id.tv_zhiyinNo)).setText("CA" + UserManager.getInstance().getUserInfo().getZiYinNo());
        //证件号码
        ((TextView)findViewById(R.id.tv_credentialNum)).setText(voucherDetail.get("credentialNum").toString());
        //补偿原因
        ((TextView)findViewById(R.id.tv_compensationReason)).setText(getString(R.string.reason_for_compensation)+"："+
        		voucherDetail.get("compensationReason").toString());
        //证件类别
        ((TextView)findViewById(R.id.tv_credentialType)).setText("C".equals(voucherDetail.get("credentialType").toString())?
        		getString(R.string.id_no): getString(R.string.mi_qita));
        
        //补偿信息
        compensationInfos = (List<Map<String, Object>>) voucherDetail.get("compensationInfoList");
        NoScrollListView liTypes = (NoScrollListView) findViewById(R.id.nslv_etcv_type);
        // The adapter is built on compensationInfos itself, so the flags set by the row tap
        // handler below are what bindView reads.
        EtcvTypeAdapter adapter = new EtcvTypeAdapter(context, compensationInfos, R.layout.item_etcv_type);
        liTypes.setAdapter(adapter);
        // A tap marks the tapped entry "1" and every other entry "0", so at most one type is
        // selected at a time. For example, tapping position 1 of three entries leaves the flags as
        // 0, 1, 0.
        liTypes.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				NBSActionInstrumentation.onItemClickEnter(view, position, this);
				for (int i = 0; i < compensationInfos.size(); i++) {
					Map<String, Object> type = compensationInfos.get(i);
					if (i == position) {
						type.put("checkEtcvType", "1");
					} else {
						type.put("checkEtcvType", "0");
					}
				}
				// The updated list is passed back to the adapter so the radio buttons can show the
				// new flags.
				adapter.setData(compensationInfos);
				NBSActionInstrumentation.onItemClickExit();
			}
		});
        
	}
	
	@Override
	public void onClick(View v) {
		// Every path must reach onClickEventExit. The receive branch calls it itself before its
		// early return.
		NBSActionInstrumentation.onClickEventEnter(v, this);
		int id = v.getId();
		if (id == R.id.layout_actionbar_left) {
			onBackPressed();
		} else if (id == R.id.tv_compensation_method_switch) {
			// 切换补偿券类型列表
			toggleTypeList((TextView) v);
		} else if (id == R.id.btn_receive) {
			// 领取补偿券
			for (int i = 0; i < compensationInfos.size(); i++) {
				Map<String, Object> type = compensationInfos.get(i);
				// The loop stops at the first entry flagged "1", which is the single selected
				// type. If no row was ever tapped, no entry has the flag, and the loop falls
				// through to the prompt below.
				if ("1".equals(StringUtil.toValueStr(type.get("checkEtcvType")))) {
					final String receiveType = StringUtil.toValueStr(type.get("type"));
					// The letter format takes year, month, day, flight code, name and ticket code,
					// in that order.
					String letterFormat = getString(R.string.string_letter_reconciliation);
					// 乘机日期按年、月、日拆分
					String[] dateParts = StringUtil.toStr(voucherDetail.get("flightDate")).split("-");
					// flightDate must split on "-" into at least three parts, as in year-month-day
					// giving [year, month, day]. A value with fewer dashes leaves dateParts too
					// short, and reading index 2 throws.
					String content = String.format(letterFormat, dateParts[0], dateParts[1], dateParts[2],
							StringUtil.toStr(voucherDetail.get("flightCode")), StringUtil.toStr(voucherDetail.get("name")),
							StringUtil.toStr(voucherDetail.get("ticketCode")));
					// Only confirming the letter dialog continues the claim. receiveType is final
					// so the nested callbacks can capture it.
					DialogUtils.showTitledMessage(CompensationVoucherActivity.this, content, getString(R.string.reconciliation_letter), getString(R.string.confirm), false, false, new DialogUtils.DialogCallback() {
						@Override
						public void onConfirm() {
							// 类型3需先确认钱包开通状态
							if ("3".equals(receiveType)) {
								// When the wallet flag extra is "1", the user only confirms
								// sending the voucher to the wallet, and then the claim is made.
								// Any other value, including an absent extra, leads to the choice
								// dialog.
								if ("1".equals(getIntent().getStringExtra("talrarixWalletFlag"))) {
									DialogUtils.showConfirmDialog(context, getString(R.string.etcv_send_to_wallet), getString(R.string.confirm), true, new DialogUtils.DialogCallback() {
										@Override
										public void onConfirm() {
											receiveVoucher(receiveType);
										}
									});
								} else {
									DialogUtils.showChoiceDialog(context, "", getString(R.string.string_open_wallet), getString(R.string.string_go_open),
											getString(R.string.etct_wallet_cancel), true, new DialogUtils.DialogCallback2() {
												@Override
												public void onConfirm() {// 去开户
													Intent intent = new Intent(context, WalletActivity.class);
													// With CLEAR_TOP and SINGLE_TOP, an existing
													// WalletActivity in the task is brought forward and
													// the activities above it are cleared, instead of a
													// second instance being stacked.
													intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
													startActivity(intent);
												}

												@Override
												public void onCancel() {
													// 补充银行卡信息页面
													Intent intent = new Intent(CompensationVoucherActivity.this, SupplementaryBankCardInformationActivity.class);
													// The bank-card page receives the same parameters a
													// direct claim would send, plus the three intent
													// extras. The cast holds because buildReceiveParams
													// returns a HashMap.
													intent.putExtra("paramMap", (Serializable)buildReceiveParams(receiveType));
													intent.putExtra("checkNo",getIntent().getStringExtra("checkNo"));
													intent.putExtra("talrarixWalletFlag", getIntent().getStringExtra("talrarixWalletFlag"));
													intent.putExtra("accountId", getIntent().getStringExtra("accountId"));
													startActivity(intent);
												}
											});
								}
							} else {
								// 其它类型直接领取
								receiveVoucher(receiveType);
							}
						}
					});
					// The method's final exit call is skipped by this return, so tracing is closed
					// here.
					NBSActionInstrumentation.onClickEventExit();
					return;
				}
			}
			// This is reached only when no entry carries the "1" flag.
			DialogUtils.showMessage(context, getString(R.string.please_select_etcv_item));
		}
		NBSActionInstrumentation.onClickEventExit();
	}
	
	/**
	 * 领取补偿券
	 * @param type 补偿券类型
	 */
	private void receiveVoucher(final String type) {
		// The loading indicator shown here is hidden at the start of messageHandler.handleMessage,
		// for every message it receives.
		showLoading();
		// The request is issued from a new thread. All outcomes go through messageHandler, so
		// views are only touched inside handleMessage.
		new Thread(new Runnable() {
			@Override
			public void run() {
				WlRequestHelper.request("ACActivity", "compensReceive", new WLResponseListener() {
					@Override
					public void onSuccess(WLResponse response) {
						JSONObject responseJson = response.getResponseJSON();
						JSONObject resp = responseJson.optJSONObject("resp");
						// There are three outcomes. The success code sends the whole "resp"
						// object, converted to a map, as msgSuccess. Any other code sends resp's
						// "msg" as msgServerError; optString gives "" when that key is missing. A
						// missing "resp" sends msgServerError with no object. In both of the last
						// two cases the handler falls back to the server-busy text.
						if (resp != null) {
							String code = resp.optString("code");
							if (AppConstants.SUCCESS_CODE.equals(code)) {
								// 领取成功去详情绑定信息
								Map<String, Object> detailsMap = JsonUtils.jsonToMap(NBSJSONObjectInstrumentation.toString(resp));
								messageHandler.obtainMessage(msgSuccess, detailsMap).sendToTarget();
							} else {
								String errorMsg = resp.optString("msg");
								messageHandler.obtainMessage(msgServerError, errorMsg).sendToTarget();
							}
						} else {
							messageHandler.sendEmptyMessage(msgServerError);
						}
					}
					
					@Override
					public void onFailure(WLFailResponse wlFailResponse) {
						// A transport failure carries no server text, so only the network error
						// code is sent.
						messageHandler.sendEmptyMessage(msgNetworkError);
					}
				}, TravelUtils.LanguageUtil.getLanguage(), buildReceiveParams(type));
			}
		}).start();
	}
	
	/**
	 * 构造领取补偿券需要的参数
	 * @param type
	 * @return
	 */
	private Map<String, Object> buildReceiveParams(String type) {
		// The server request combines the logged-in user's info, fields of voucherDetail and
		// intent extras. Several keys are renamed on the way: flightCode becomes flightNo,
		// ticketCode becomes ticketNo, departureAirport becomes org, arriveAirport becomes dst,
		// and clazz becomes tourClass.
		Map<String, Object> params = new HashMap<String, Object>();
		UserInfo userInfo = UserManager.getInstance().getUserInfo();
		params.put("memberNumber", userInfo.getZiYinNo());
		params.put("userId", userInfo.getUserId());
		params.put("compensationCode", voucherDetail.get("compensationCode"));
		params.put("flightNo", voucherDetail.get("flightCode"));
		params.put("flightDate", voucherDetail.get("flightDate"));
		params.put("ticketNo", voucherDetail.get("ticketCode"));
		params.put("checkNo", getIntent().getStringExtra("checkNo"));
		params.put("compensationType", type);
		// findUnitCost returns an empty string when no entry of this type exists, so unitCost is
		// never null here.
		params.put("unitCost", findUnitCost(type));
		params.put("firstName", userInfo.getFirstName());
		params.put("lastName", userInfo.getLastName());
		params.put("phoneNumber", userInfo.getPhone());
		params.put("operateFlag", "0");
		params.put("org", voucherDetail.get("departureAirport"));
		params.put("dst", voucherDetail.get("arriveAirport"));
		params.put("compensationReason", voucherDetail.get("compensationReason"));
		params.put("tourClass", voucherDetail.get("clazz"));
		// 银行账户信息
		Map<String, Object> bankInfo = new HashMap<String, Object>();
		bankInfo.put("accountId", getIntent().getStringExtra("accountId"));
		// The card holder name prefers the Chinese last name followed by the first name. Only when
		// that joined string is empty does it fall back to the Latin first name followed by the
		// last name.
		String userName = userInfo.getCNLastName() + userInfo.getCNFirstName();
		bankInfo.put("cardHostName", TextUtils.isEmpty(userName) ? userInfo.getFirstName() + userInfo.getLastName() : userName);
		params.put("bankInfo", bankInfo);
		params.put("memberCertNo", voucherDetail.get("credentialNum").toString());
		params.put("certType", voucherDetail.get("credentialType").toString());
		params.put("talrarixWalletFlag", getIntent().getStringExtra("talrarixWalletFlag"));
		return params;
	}
	
	/**
	 * 查找单价
	 * @param type
	 * @return
	 */
	private String findUnitCost(String type) {
		// This reads the same list as compensationInfos and returns the unitCost of the first
		// entry whose "type" equals the given string.
		List<Map<String, Object>> etcvInfo = (List<Map<String, Object>>) voucherDetail.get("compensationInfoList");
		for (int i = 0; i < etcvInfo.size(); i++) {
			if (type.equals(etcvInfo.get(i).get("type"))) {
				return etcvInfo.get(i).get("unitCost").toString();
			}
		}
		return "";
	}
	
	
	/**
	 * 切换补偿券类型展示
	 * @param tvSwitch 切换TextView
	 */
	private void toggleTypeList(TextView tvSwitch) {
		Drawable drawableUp = getResources().getDrawable(R.drawable.ic_blue_arrow_b);
		// setCompoundDrawables draws a drawable using its bounds, so each arrow gets bounds sized
		// to its minimum width and height first.
		drawableUp.setBounds(0, 0, drawableUp.getMinimumWidth(), drawableUp.getMinimumHeight());
		Drawable drawableDown = getResources().getDrawable(R.drawable.ic_blue_arrow_l);
		drawableDown.setBounds(0, 0, drawableDown.getMinimumWidth(), drawableDown.getMinimumHeight());
		// If the list is visible, it is hidden and the ic_blue_arrow_l arrow is shown. Otherwise
		// the list is shown with the ic_blue_arrow_b arrow. Each tap flips between the two states.
		if (findViewById(R.id.nslv_etcv_type).getVisibility() == View.VISIBLE) {
			tvSwitch.setCompoundDrawables(null, null, drawableDown, null);
			findViewById(R.id.nslv_etcv_type).setVisibility(View.GONE);
		} else {
			tvSwitch.setCompoundDrawables(null, null, drawableUp, null);
			findViewById(R.id.nslv_etcv_type).setVisibility(View.VISIBLE);
		}
	}
	
	/**
	 * Listeners are already attached in initView and bindVoucherData, so nothing is left to
	 * register here.
	 */
	@Override
	protected void initListener() {}

	@Override
	protected void initData() {}

	@Override
	protected void initOther() {
		// Sets the pageName field inherited from BaseActivity to this screen's label.
		pageName = "补偿券领取";
	}
	
	//=============================================================拖动
	@Override
	protected boolean isSwipeBackEnabled() {
		// Swipe-back is turned off for this screen.
		return false;
	}	
	
	//=============================================================内部类
	class EtcvTypeAdapter extends BaseListAdapter<Map<String, Object>> {
		/**
		 * alertShown starts true and is cleared the first time a selected type-"1" row is bound.
		 * Because bindView runs again on every redraw, this makes the tip dialog appear only once
		 * per adapter instance.
		 */
		private boolean alertShown = true;
		
		public EtcvTypeAdapter(Context context, List<Map<String, Object>> list, int layoutId) {
			super(context, list, layoutId);
		}

		@Override
		public void bindView(ViewHolder holder, Map<String, Object> item) {
			
			RadioButton rbEtcvType = (RadioButton) holder.getView(R.id.rb_etcv_type);
			TextView tvEtcvMoney = (TextView) holder.getView(R.id.tv_etcv_money);
			ImageView ivEtcvTip = (ImageView) holder.getView(R.id.iv_etcv_tip);
			final String type = StringUtil.toStr(item.get("type"));
			String unitCost = StringUtil.toStr(item.get("unitCost"));
			if ("1".equals(StringUtil.toStr(item.get("checkEtcvType")))) {//选中
				rbEtcvType.setChecked(true);
				//电子补偿券提示 只弹出一次
				if (alertShown && "1".equals(type)) {
					alertShown = false;
					DialogUtils.showMessage(CompensationVoucherActivity.this, getString(R.string.string_etcv_alert_tip), getString(R.string.confirm), true, null);
				}
			} else {
				rbEtcvType.setChecked(false);
			}
			if ("1".equals(type)) {
				tvEtcvMoney.setText("\u00a5 " + unitCost);
				ivEtcvTip.setVisibility(View.VISIBLE);
				rbEtcvType.setText(getString(R.string.electronic_compensation_voucher));
			} else if ("2".equals(type)) {
				tvEtcvMoney.setText(unitCost + "km");
				ivEtcvTip.setVisibility(View.VISIBLE);
				rbEtcvType.setText(getString(R.string.miles));
			} else {
				tvEtcvMoney.setText("\u00a5 " + unitCost);
				ivEtcvTip.setVisibility(View.INVISIBLE);
				rbEtcvType.setText(getString(R.string.cash));
			}
			
			// A new listener is set on each bind, capturing that row's type. Rows of other types
			// hide the icon, so only the "1" and "2" branches can act.
			ivEtcvTip.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					NBSActionInstrumentation.onClickEventEnter(v, this);
					if ("1".equals(type)) {
						DialogUtils.showTipDialog(EtcvTypeAdapter.this.context, getString(R.string.trip_ev_voucher));
					} else if ("2".equals(type)) {
						DialogUtils.showMessage(CompensationVoucherActivity.this, getString(R.string.trip_mileage_voucher));
					}
					NBSActionInstrumentation.onClickEventExit();
				}
			});
		}
	}
	
	/** 领取消息回调 */
	private Handler messageHandler = new Handler() {
		// hideLoading runs before the switch, so the indicator clears even for a message code the
		// switch does not handle.
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			hideLoading();
			switch (msg.what) {
				// On success, confirming the message dialog opens VoucherDetailsActivity with the
				// response map, plus the wallet flag and accountId taken from this activity's
				// intent.
				case msgSuccess:
					// 领取成功去详情绑定信息
					final Map<String, Object> detailsMap = (Map<String, Object>) msg.obj;
					DialogUtils.showMessageDialog(context, getString(R.string.tip_ok), new DialogUtils.DialogCallback() {
						@Override
						public void onConfirm() {
							Intent intent = new Intent(CompensationVoucherActivity.this, VoucherDetailsActivity.class);
							intent.putExtra("detailsMap", (Serializable) detailsMap);
							// 传递钱包开关标志
							intent.putExtra("talrarixWalletFlag", getIntent().getStringExtra("talrarixWalletFlag"));
							intent.putExtra("accountId", getIntent().getStringExtra("accountId"));
							startActivity(intent);
						}
					});
					break;
				case msgServerError:
					String errorMsg = (String) msg.obj;
					// A null or empty message, from a missing "resp" or a missing "msg", falls
					// back to the server-busy text.
					errorMsg = TextUtils.isEmpty(errorMsg) ? getString(R.string.tip_error_server_busy) : errorMsg;
					ToastUtil.show(CompensationVoucherActivity.this, errorMsg);
					break;
				case msgNetworkError:
					ToastUtil.show(CompensationVoucherActivity.this, getString(R.string.tip_error_network));
					break;
			}
		}
	};
	//=============================================================NBS自动添加
    public NBSTraceUnit _nbs_trace;

	@Override
    protected void onCreate(Bundle savedInstanceState) {
    	// Tracing starts before super.onCreate and its end marker follows it, so the base class's
    	// creation work, including initView, falls inside the measured span.
    	NBSTraceEngine.startTracing(getClass().getName());
		super.onCreate(savedInstanceState);
		NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
    	return super.onKeyDown(keyCode, event);
    }

	@Override
	protected void onRestart() {
		// Like the other lifecycle overrides below, this brackets the superclass call with the
		// tracing agent's begin and end or state markers. The call to super must stay in place.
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
}
