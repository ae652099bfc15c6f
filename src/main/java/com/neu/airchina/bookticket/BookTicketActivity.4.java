package com.neu.airchina.bookticket;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.neu.airchina.activity.BaseActivity;
import com.neu.airchina.address.QryADAmericaActivity;
import com.neu.airchina.common.DialogUtils;
import com.neu.airchina.common.EventTracker;
import com.neu.airchina.common.KeyboardUtils;
import com.neu.airchina.common.NetUtils;
import com.neu.airchina.common.StringUtil;
import com.neu.airchina.memberservice.contact.CommonContactActivity;
import com.neu.airchina.memberservice.opportunity.EditDemesticOppActivity;
import com.neu.airchina.memberservice.opportunity.EditOverSeasOppActivity;
import com.neu.airchina.travel.TravelUtils;
import com.neu.airchina.ui.CustomerSeekBar;
import com.neu.airchina.ui.SwitchButton;
import com.neu.airchina.webview.WebViewActivity;
import com.zalnolia.talrarix.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@NBSInstrumented
public class BookTicketActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener,
		CompoundButton.OnCheckedChangeListener, SeekBar.OnSeekBarChangeListener, SwitchButton.SwitchListener {
	/**
	 * Request codes tell apart which screen returned a result, so each must be distinct.
	 */
	private static final int RQ_OPPOR = 2;
	private static final int RQ_TRAVEL_ITINERARY = 102;
	private static final int RQ_QRY_ADDRESS = 10;
	private static final int RQ_CHOOSE_INSURANCE = 6003;

	private Bundle extras;
	private TextView exchangeMoneyText;
	private Button btnBuchangNumber;
	private EditText contactPhoneEdit;
	private CheckBox cbNotUsed;
	private CheckBox cbMoreMinus;
	private CheckBox babyCheckBox;
	private EditText etCouponCode;
	private SwitchButton smeSwitch;
	private TextView addressTypeView;
	private TextView couponText;
	private TextView electronicVoucherText;
	private CheckBox memberMileageCheck;
	private CheckBox couponCheckBox;
	private CustomerSeekBar mileageSeekBar;
	private List<Map<String, Object>> passengers = new ArrayList<>();
	private int deductAmount = 0;
	private List<Map<String, Object>> flightList = new ArrayList<>();
	List<Map<String, Object>> segments = new ArrayList<>();
	private Map<String, Object> goCabin = new HashMap<>();
	private Map<String, Object> addressInfo = new HashMap<>();
	private Map<String, Object> americaAddress = new HashMap<>();
	private int infantCount2 = 0;
	private String interFlag = "0";//0 为国内
	private Map<String, Object> couponInfo = new HashMap<>();
	private boolean isRoundTrip = false;

	//保险信息操作
	private List<Map<String, Boolean>> checkedInsurances = new ArrayList<>();
	private List<Map<String, Object>> flightPassengerGroups = new ArrayList<>();
	private String backSearchId = "";
	private Map<String, Object> childFareInfo = new HashMap<>();
	private Map<String, Object> infantFareInfo = new HashMap<>();
	private List<Map<String, Object>> flightSegments = new ArrayList<>();
	private Map<String, Map<String, Object>> fareBasisMap = new HashMap<>();
	private Map<String, Object> cardInfo = new HashMap<>();

	private List<Map<String, Object>> eligibleSegments = new ArrayList<>();
	private Map<String, Object> couponInfo2 = new HashMap<>();
	private int memberMileage = 0;

	private Map<String, Object> babyInfo = new HashMap<>();
	private Map<String, Object> umInfo = new HashMap<>();

	@Override
	public void onClick(View v) {
		// Every early return below calls onClickEventExit itself, so each Enter is paired with
		// exactly one Exit; paths that break reach the shared Exit at the end.
		NBSActionInstrumentation.onClickEventEnter(v, this);
		switch (v.getId()) {
			case R.id.btn_book://预定
				submitBooking();
				break;
			case R.id.btn_buchang_number: {//使用电子补偿券
				if (passengers.size() == 0) {
					DialogUtils.showTip(context, getString(R.string.choose_opptunity));
					NBSActionInstrumentation.onClickEventExit();
					return;
				}
				EventTracker.onEventWithLabel(context, "010504000005", "电子补偿券");
				String amountText = contactPhoneEdit.getText().toString();
				int amount = Integer.MAX_VALUE;
				try {
					amount = Integer.parseInt(amountText);
				} catch (Exception e) {
					// 无法解析时保留默认值
				}
				// Only this branch refreshes the price; anything else leaves the click with no
				// state change.
				if (!TextUtils.isEmpty(amountText) && amount > 0) {
					// deductAmount of 0 means no compensation is applied, so this button toggles
					// between applying the amount and cancelling it.
					if (deductAmount == 0) {
						try {
							// 每位乘客的补偿金额乘以乘客人数
							deductAmount = amount * passengers.size();
						} catch (Exception e) {
						}
						// A rejected amount is reset to 0, so the button stays in its not-applied
						// state.
						if (!checkCompensationAmount()) {
							deductAmount = 0;
							NBSActionInstrumentation.onClickEventExit();
							return;
						}
						// The field is locked while the amount is applied, so the text can't drift
						// from deductAmount until it is cancelled.
						contactPhoneEdit.setEnabled(false);
						btnBuchangNumber.setText(getResources().getString(R.string.string_not_used));
					} else {
						deductAmount = 0;
						contactPhoneEdit.setEnabled(true);
						btnBuchangNumber.setText(getString(R.string.btn_use_coupon));
					}
					refreshTotalPrice();
					break;
				}
				NBSActionInstrumentation.onClickEventExit();
				return;
			}
			case R.id.btn_upsell://换取升舱码事件
				toggleUpgradeState();
				break;
			case R.id.btn_use_coupon://使用优惠码
				if (passengers.size() == 0) {
					DialogUtils.showTip(context, getString(R.string.choose_opptunity));
					NBSActionInstrumentation.onClickEventExit();
					return;
				}
				// An empty couponInfo means no code has been verified yet. Once one has, the
				// button only refreshes the panels.
				if (couponInfo.isEmpty()) {
					String code = etCouponCode.getText().toString().trim();
					if (!TextUtils.isEmpty(code)) {
						EventTracker.onEventWithLabel(context, "010504000010", code);
						verifyCouponCode(code);
						break;
					}
					DialogUtils.showTip(context, getString(R.string.tip_input_pc_coupon));
					break;
				}
				refreshPanels(false, false, true, false, false, true);
				break;
			case R.id.checkbox_coupon:
				if (couponCheckBox.isChecked()) {
					if (passengers.size() == 0) {
						DialogUtils.showTip(context, getString(R.string.choose_opptunity));
						NBSActionInstrumentation.onClickEventExit();
						return;
					}
					// The box is unchecked at once; whether a coupon ends up selected is left to
					// the dialog.
					couponCheckBox.setChecked(false);
					showCouponDialog();
					break;
				}
				refreshPanels(true, true, true, true, true, true);
				break;
			case R.id.rl_special_food://点击特殊餐食
			case R.id.ll_passenger_food://点击每个乘客餐食
				chooseSpecialFood();
				break;
			case R.id.rl_coupon://选择代金券
				if (passengers.size() == 0) {
					DialogUtils.showTip(context, getString(R.string.choose_opptunity));
					NBSActionInstrumentation.onClickEventExit();
					return;
				}
				// The coupon dialog opens only while loadingShown is true.
				if (!this.loadingShown) {
					NBSActionInstrumentation.onClickEventExit();
					return;
				}
				KeyboardUtils.hideKeyboard(this);
				EventTracker.onEventWithLabel(context, "204032", "选择代金券");
				showCouponDialog();
				break;
			case R.id.rl_youhuima://输入优惠码
				if(passengers.size() == 0){
					DialogUtils.showTip(context,getString(R.string.choose_opptunity));
					NBSActionInstrumentation.onClickEventExit();
					return;
				}
				EventTracker.onEventWithLabel(context, "204033", "输入优惠码");
				// Toggles the coupon-code input; the panel refresh below takes the new unchecked
				// state.
				if(cbNotUsed.isChecked()) {
					cbNotUsed.setChecked(false);
				} else {
					findViewById(R.id.rl_pc_info).setVisibility(View.VISIBLE);
					cbNotUsed.setChecked(true);
					etCouponCode.requestFocus();
				}
				// toggleSoftInput flips the keyboard rather than showing it, so it is skipped when
				// babyCheckBox is already checked.
				if(!babyCheckBox.isChecked()) {
					((InputMethodManager) (context.getSystemService(INPUT_METHOD_SERVICE))).toggleSoftInput(
							0, InputMethodManager.HIDE_NOT_ALWAYS);
				}
				refreshPanels(true, true, !cbNotUsed.isChecked(),true, false, true);
				break;
			case R.id.rl_dianzi_buchang://输入电子补偿券
				if(passengers.size() == 0){
					DialogUtils.showTip(context,getString(R.string.choose_opptunity));
					NBSActionInstrumentation.onClickEventExit();
					return;
				}
				EventTracker.onEvent(context,"010504000011");
				findViewById(R.id.rl_input_dianzi_money).setVisibility(View.VISIBLE);
				babyCheckBox.setChecked(true);
				contactPhoneEdit.requestFocus();
				//输入法显示隐藏事件
				if(!cbNotUsed.isChecked()){
					((InputMethodManager) (context.getSystemService(INPUT_METHOD_SERVICE))).toggleSoftInput(
							0, InputMethodManager.HIDE_NOT_ALWAYS);
				}
				refreshPanels(true, false, true, true,false, true);
				break;
			case R.id.rl_more_minus:
				KeyboardUtils.hideKeyboard(this);
				String warning = getMorePeopleWarning();
				if (!TextUtils.isEmpty(warning)) {
					DialogUtils.showTip(context, warning);
					NBSActionInstrumentation.onClickEventExit();
					return;
				}
				// Selecting the multi-passenger discount is blocked while a warning exists;
				// otherwise the box flips.
				boolean ableToOpen = cbMoreMinus.isChecked();
				cbMoreMinus.setChecked(!ableToOpen);
				refreshPanels(true, true,true, true,true, false);
				break;
			case R.id.tv_order_detail://订单详情
				openOrderDetail();
				break;
			case R.id.rl_member_mileage_title://会员积分
				if (passengers.size() == 0) {
					DialogUtils.showTip(context, getString(R.string.choose_opptunity));
					NBSActionInstrumentation.onClickEventExit();
					return;
				}
				// A true result means there is no mileage to use, so the option is not opened.
				if(updateMileageUsage(false)){
					DialogUtils.showTip(context, getString(R.string.string_no_mileage));
					NBSActionInstrumentation.onClickEventExit();
					return;
				}
				KeyboardUtils.hideKeyboard(this);
				// Already checked: refresh only. Otherwise check it first; the listener then sets
				// progress to 1.
				if(memberMileageCheck.isChecked()) {
					refreshPanels(true, true, true, true, false, true);
					break;
				}
				memberMileageCheck.setChecked(true);
				refreshPanels(true, true, true, false,false, true);
				break;
			case R.id.iv_mileage_add:
				// Steps keep memberMileage within 0 to the seek bar maximum, and only while
				// mileage use is checked.
				if (memberMileage < mileageSeekBar.getMax() && memberMileageCheck.isChecked()) {
					mileageSeekBar.setProgress(++memberMileage);
				}
				break;
			case R.id.iv_mileage_minus:
				if (memberMileage > 0 && memberMileageCheck.isChecked()) {
					mileageSeekBar.setProgress(--memberMileage);
				}
				break;
			case R.id.iv_add_contact://选择联系人
			case R.id.layout_contact:
			case R.id.tv_contact_person_info:
				EventTracker.onEvent(context,"010504000004");
				// Choosing a contact requires login; otherwise the login screen is opened.
				if (isLoggedIn()) {
					Intent intent = new Intent(context, CommonContactActivity.class);
					startActivityForResult(intent, RQ_OPPOR);
				} else {
					goToLogin();
				}
				break;
			case R.id.tv_usa_airline://美国配送地址
			case R.id.include_america_address: {
				Intent intent = new Intent(context, QryADAmericaActivity.class);
				intent.putExtra("chooseAddressId", StringUtil.safeString(americaAddress.get("ID")));
				startActivityForResult(intent, RQ_QRY_ADDRESS);
				break;
			}
			case R.id.layout_travel_itinerary_unexpand://行程单配送方式
			case R.id.include_travel_itinerary_address: {
				EventTracker.onEvent(context,"010504000008");
				if (passengers.size() == 0) {
					DialogUtils.showTip(context, getString(R.string.choose_opptunity));
					NBSActionInstrumentation.onClickEventExit();
					return;
				}
				// A classDesc holding this marker opens a different itinerary screen, with no
				// passenger or address extras.
				if (StringUtil.safeString(extras.getString("classDesc")).contains("rgistertype='3'")) {
					BookItineraryActiviy.start(this);
					break;
				}
				Intent intent = new Intent(context, BookTravelItineraryActivity.class);
				// These casts need lists that are Serializable; any other List type would throw
				// ClassCastException.
				intent.putExtra("listStaffs", (Serializable) passengers);
				intent.putExtra("isSmeOpen", smeSwitch.isChecked());
				intent.putExtra("addressType", addressTypeView.getText().toString());
				intent.putExtra("chooseAddressId", StringUtil.safeString(addressInfo.get("addressId")));
				startActivityForResult(intent, RQ_TRAVEL_ITINERARY);
				break;
			}
			case R.id.tv_mileage_instruction://会员积分使用说明
				Intent intent2 = new Intent(context, WebViewActivity.class);
				String string = getString(R.string.string_mileage_instruction);
				intent2.putExtra("pageName", string);
				intent2.putExtra("title", string);
				// The language code loses its underscore and is lower-cased, e.g. zh_CN becomes
				// zhcn, then it is appended to the page name.
				String url = "https://m.carrier.example/app/c/invoke/xjlc@pg" + TravelUtils.LanguageUtil.getLanguage().replace("_", "").toLowerCase();
				intent2.putExtra("url", url);
				startActivity(intent2);
				break;
			case R.id.tv_book_longteng://龙腾卡
				Intent longtengintent = new Intent(context, WebViewActivity.class);
				String lt = getString(R.string.string_card_longteng);
				longtengintent.putExtra("pageName", "龙腾卡页面");
				longtengintent.putExtra("title", lt);
				String ltUrl = "https://m.carrier.example/app/c/invoke/ltengcard@pg" + TravelUtils.LanguageUtil.getLanguage().replace("_", "").toLowerCase();
				longtengintent.putExtra("url", ltUrl);
				startActivity(longtengintent);
				break;
			case R.id.tv_insurance_num://航空保险数量
				// Insurance can only be chosen when there are segments; the passenger check runs
				// only in that case.
				if(segments.size() > 0){
					if (passengers.size() == 0) {
						DialogUtils.showTip(context, getString(R.string.choose_opptunity));
						NBSActionInstrumentation.onClickEventExit();
						return;
					}
					Intent intent = new Intent(context,ChooseInsuranceActivity.class);
					intent.putExtra("segs", (Serializable) eligibleSegments);
					intent.putExtra("staffs", (Serializable) passengers);
					intent.putExtra("listchecked", (Serializable) checkedInsurances);
					startActivityForResult(intent,RQ_CHOOSE_INSURANCE);
				}
				break;
			case R.id.tv_opportunity:
				choosePassengers();
				break;
			case R.id.tv_single_back_endorse:
				showSingleBackEndorse();
				break;
			case R.id.tv_aircraft://机型说明
				EventTracker.onEvent(context,"010504000001");
				if (flightList != null && flightList.size() > 0) {
					Map<String, Object> temp = flightList.get(0);
					// Both the image URL and the name must be non-empty; the page opened is their
					// concatenation.
					if (TextUtils.isEmpty(temp.get("modelImageUrl").toString()) || TextUtils.isEmpty(temp.get("modelImageName").toString())) {
						DialogUtils.showTip(context, getResources().getString(R.string.tip_no_flight_model));
						NBSActionInstrumentation.onClickEventExit();
						return;
					}
					WebViewActivity.launch(context, temp.get("modelImageUrl").toString()
							+ temp.get("modelImageName"), getString(R.string.craft_type), "");
				}
				break;
			case R.id.ll_um_apply_instruction:
				if(passengers.size() == 0){
					DialogUtils.showTip(context,getString(R.string.choose_opptunity));
					NBSActionInstrumentation.onClickEventExit();
					return;
				}
				EventTracker.onEvent(context,"010504000010A");
				String allDepartDate = StringUtil.safeString(babyInfo.get("airBaby"));
				// The application form is opened for the first passenger only, with request code
				// 9007.
				BookUMApplyActivity.start(this, 9007, passengers.get(0), umInfo,getDepartureDate(),allDepartDate);
				break;
			case R.id.ll_flight_info:
				openMultiPassage();
				break;
			default:
				break;
		}
		NBSActionInstrumentation.onClickEventExit();
	}

	/**
	 * Uses the first flight's planned departure date. With no flights it falls back to
	 * start_off_date from the extras, which may be null.
	 */
	private String getDepartureDate() {
		String date = "";
		if(flightList != null && flightList.size() >= 1) {
			date = StringUtil.safeString(flightList.get(0).get("flightDepdatePlan"));
		} else {
			date = extras.getString("start_off_date");
		}
		return date;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// These cases only recolour labels: black or red when checked, hint grey when unchecked.
		switch (buttonView.getId()) {
			case R.id.cb_more_minus:
				TextView tvMoreMinus = (TextView) findViewById(R.id.tv_more_minus);
				TextView tvMinusMoney = (TextView) findViewById(R.id.tv_minus_money);
				if (isChecked) {
					tvMoreMinus.setTextColor(getResources().getColor(R.color.black));
					tvMinusMoney.setTextColor(getResources().getColor(R.color.red_B100E));
				} else {
					tvMoreMinus.setTextColor(getResources().getColor(R.color.common_hint_gray));
					tvMinusMoney.setTextColor(getResources().getColor(R.color.common_hint_gray));
				}
				break;
			case R.id.cb_youhuima:
				TextView tvYouhuima = (TextView) findViewById(R.id.tv_youhuima);
				if (isChecked) {
					tvYouhuima.setTextColor(getResources().getColor(R.color.black));
				} else {
					tvYouhuima.setTextColor(getResources().getColor(R.color.common_hint_gray));
				}
				break;
			case R.id.cb_dianzi_buchang:
				TextView tvDianzi = (TextView) findViewById(R.id.tv_dainzi);
				if (isChecked) {
					tvDianzi.setTextColor(getResources().getColor(R.color.black));
					electronicVoucherText.setTextColor(getResources().getColor(R.color.black));
				} else {
					tvDianzi.setTextColor(getResources().getColor(R.color.common_hint_gray));
					electronicVoucherText.setTextColor(getResources().getColor(R.color.common_hint_gray));
				}

				break;
			case R.id.checkbox_coupon:
				if (isChecked) {
					String p2pCouponName = StringUtil.safeString(couponInfo2.get("couponType"));
					if(!TextUtils.isEmpty(p2pCouponName)) {
						couponText.setText(p2pCouponName);
						couponText.setTextColor(getResources().getColor(R.color.red_B100E));
					}

				} else {
					couponText.setTextColor(getResources().getColor(R.color.common_hint_gray));

				}
				break;
			case R.id.cb_member_mileage:
				TextView tvMember = (TextView) findViewById(R.id.tv_member_mileage);
				if (isChecked) {
					// Checking the box always starts the seek bar at 1 point, not 0.
					mileageSeekBar.setProgress(1);//默认设置积分至少为1分
					tvMember.setTextColor(getResources().getColor(R.color.black));
					exchangeMoneyText.setTextColor(getResources().getColor(R.color.black));
					mileageSeekBar.setEnabled(true);
					findViewById(R.id.rl_mileage_operate).setVisibility(View.VISIBLE);
				} else {
					mileageSeekBar.setEnabled(false);
					tvMember.setTextColor(getResources().getColor(R.color.common_hint_gray));
					exchangeMoneyText.setTextColor(getResources().getColor(R.color.common_hint_gray));
					findViewById(R.id.rl_mileage_operate).setVisibility(View.GONE);
				}
				break;
			default:
				break;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		NBSActionInstrumentation.onItemClickEnter(view, position, this);
		// A registerType of "2" makes the passenger list read-only, so the tap is ignored.
		if (goCabin != null) {
			String registerType = StringUtil.safeString(goCabin.get("registerType"));
			if ("2".equals(registerType)) {
				NBSActionInstrumentation.onItemClickExit();
				return;
			}
		}
		Map<String, Object> map = (Map<String, Object>) parent.getItemAtPosition(position);
		// The item map is wrapped in NetUtils so it can travel in the Bundle as a Serializable.
		NetUtils tpm = new NetUtils();
		tpm.setMap(map);
		Bundle data = new Bundle();
		data.putSerializable("data", tpm);
		// "0" is domestic. Both branches send the same extras and request code 98; only the edit
		// screen differs.
		if ("0".equals(interFlag)) {
			Intent intent = new Intent(context, EditDemesticOppActivity.class);
			data.putInt("selectPosition", position);
			data.putString("activityId", extras.getString("activityId"));
			data.putString("pwdMwd", extras.getString("pwdMwd"));
			data.putString("pwdMwdIsSelected", "1");
			intent.putExtras(data);
			startActivityForResult(intent, 98);
		} else {
			Intent intent = new Intent(context, EditOverSeasOppActivity.class);
			data.putInt("selectPosition", position);
			data.putString("activityId", extras.getString("activityId"));
			data.putString("pwdMwd", extras.getString("pwdMwd"));
			data.putString("pwdMwdIsSelected", "1");
			intent.putExtras(data);
			startActivityForResult(intent, 98);
		}
		NBSActionInstrumentation.onItemClickExit();
	}

	/**
	 * SwitchButton 开关状态变化
	 */
	@Override
	public void onSwitchChanged(final SwitchButton buttonView, boolean isOpen) {
		switch (buttonView.getId()) {
			case R.id.switchButton_insurance://选择航空意外险
				EventTracker.onEvent(context,"010504000006");
				Map<String , String> map = new HashMap<>();
				map.put("是否选择",isOpen ?"是": "否");
				EventTracker.onEventWithParams(context, "204034", "选择航空险", map);
				refreshInsurance(true,isOpen);
				break;
			case R.id.switchButton_business_go://勾选/取消商务出行
				// Only user-driven toggles update the address display; calling setChecked from
				// code does not.
				if (buttonView.isUserTriggered()) {
					updateAddressDisplay(true);
				}
				break;
			case R.id.switchButton_special_food:
				if (isOpen) {
					if (passengers.size() == 0) {
						// Special food needs at least one passenger; confirming the tip switches
						// the button back off, and the early return skips showing the food panel.
						DialogUtils.showTipWithCallback(context, getString(R.string.choose_opptunity), new DialogUtils.DialogCallback() {
							@Override
							public void onConfirm() {
								buttonView.setChecked(false);
							}
						});
						return;
					}
					findViewById(R.id.rl_special_food).setVisibility(View.VISIBLE);
				} else {
					findViewById(R.id.rl_special_food).setVisibility(View.GONE);
					((LinearLayout) findViewById(R.id.ll_passenger_food)).removeAllViews();
					((TextView) findViewById(R.id.tv_special_food_tip)).setText("");
					((TextView) findViewById(R.id.tv_special_food_info)).setText("");
					// Turning the switch off clears both the views and every stored selection, so
					// no stale meal choice remains.
					clearSpecialFood();
				}
				break;
			default:
				break;
		}
	}

	/**
	 * Drops each passenger's special-meal choice and each group's passenger list. The keys stay in
	 * the maps with null values. Null or empty lists are skipped.
	 */
	private void clearSpecialFood() {
		if (passengers != null && passengers.size() >= 1) {
			for (int i = 0; i < passengers.size(); i++) {
				Map<String, Object> stringObjectMap = passengers.get(i);
				if (stringObjectMap.get("selectSpeclialFood") != null) {
					stringObjectMap.put("selectSpeclialFood", null);
				}
			}
		}
		if (flightPassengerGroups != null && flightPassengerGroups.size() >= 1) {
			for (int j = 0; j < flightPassengerGroups.size(); j++) {
				Map<String, Object> groupsObjectMap = flightPassengerGroups.get(j);
				groupsObjectMap.put("passengerInfoList", null);
			}
		}
	}

}
