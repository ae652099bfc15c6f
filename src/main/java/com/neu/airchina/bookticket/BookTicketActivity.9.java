package com.neu.airchina.bookticket;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.SeekBar;
import android.widget.TextView;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.neu.airchina.activity.BaseActivity;
import com.neu.airchina.common.AppConstants;
import com.neu.airchina.common.DeviceUtil;
import com.neu.airchina.common.DialogUtils;
import com.neu.airchina.common.EventTracker;
import com.neu.airchina.common.StringUtil;
import com.neu.airchina.common.UserManager;
import com.neu.airchina.common.WlRequestHelper;
import com.neu.airchina.database.AirportManager;
import com.neu.airchina.model.UpsellImage;
import com.neu.airchina.model.UserInfo;
import com.neu.airchina.pay.PaymentActivity;
import com.neu.airchina.register.LoginActivity;
import com.neu.airchina.ui.SwitchButton;
import com.zalnolia.talrarix.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

@NBSInstrumented
public class BookTicketActivity extends BaseActivity implements View.OnClickListener,
		AdapterView.OnItemClickListener, CompoundButton.OnCheckedChangeListener,
		SeekBar.OnSeekBarChangeListener, SwitchButton.SwitchListener {

	private BookTicketActivity.ItemAdapter itemAdapter;
	private TextView headerTextView;
	private TextView infoTextView;
	private TextView tipTextView;
	private Button confirmButton;
	/** 联系人邮箱 */
	private TextView emailView;
	/** 是否发送邮件给联系人 */
	private CheckBox accompanyCheckBox;
	private Bundle extras;
	private Map<String, Object> altTicketInfo;
	/** 是否使用会员里程 */
	private CheckBox memberMileageCheck;
	/** 是否选择多退少补 */
	private CheckBox cbMoreMinus;
	private String adtTicketNo;
	private SwitchButton smeSwitch;

	/** 未成年人信息 */
	private Map<String, Object> infantPassenger = new HashMap<String, Object>();
	/** 乘机人信息列表 */
	private List<Map<String, Object>> passengers = new ArrayList<Map<String, Object>>();
	/** 抵用券的抵扣金额 */
	private int deductAmount = 0;

	/** 去程航段信息列表 */
	private List<Map<String, Object>> flightList = new ArrayList<Map<String, Object>>();

	/** 回程航段信息列表 */
	List<Map<String, Object>> adultList = new ArrayList<Map<String, Object>>();
	/** 航段信息列表 */
	List<Map<String, Object>> segments = new ArrayList<Map<String, Object>>();

	/** 去程舱位信息 */
	private Map<String, Object> goCabin = new HashMap<String, Object>();
	/** 回程舱位信息 */
	private Map<String, Object> backCabin = new HashMap<String, Object>();

	private Map<String, Object> dataMap = new HashMap<String, Object>();

	private boolean isSingleTrip = false;
	
	private int adultCount = 0;
	private int childCount = 0;
	private int infantCount = 0;
	private int adultCount2 = 0;
	/**国内还是国际标志 国内：0 国际：1*/
	private String interFlag = "0";

	/** 优惠码信息 */
	private Map<String, Object> couponInfo = new HashMap<String, Object>();
	
	/** 联系人电话和email信息 */
	private Map<String, Object> contactInfo2 = new HashMap<String, Object>();

	private boolean isRoundTrip = false;

	// 机票的保险信息
	private List<Map<String, Boolean>> checkedInsurances = new ArrayList<Map<String, Boolean>>();

	private String searchId = "";
	private String backSearchId = "";

	private Map<String, Object> adultFareInfo = new HashMap<String, Object>();
	private Map<String, Object> childFareInfo = new HashMap<String, Object>();
	private Map<String, Object> infantFareInfo = new HashMap<String, Object>();
	
	private Map<String, Object> cardInfo = new HashMap<String, Object>();
	/** 保险总额 */
	private int cabinMaxCount = 0;
	/** 订单总额 */
	private int orderAmount = 0;
	private String tripId = "";
	/** 是否成人选择了多退少补 当时的保险信息 */
	private Map<String, Object> insuranceMap = new HashMap<String, Object>();

	private String departureCityCode = "";
	private String arrivalCityCode = "";
	// 提交订单的时候需要放到preTotalPrice这个键值下传给后台接口
	private int preTotalPrice = 0;
	
	final StringBuffer logBuffer = new StringBuffer();
	
	/** 数据里程值 */
	private int dataMileageNum = 0;
	
	private Map<String, Object> couponInfo2 = new HashMap<String, Object>();
	/** 里程数 */
	private int memberMileage = 0;
	private Map<String, Object> passengerInfo = new HashMap<String, Object>();
	private Map<String, Object> babyInfo = new HashMap<String, Object>();
	/** UM选座要预定座位信息 **/
	private Map<String, Object> umInfo = new HashMap<String, Object>();

	/**
	 * 查询所有的舱位价格
	 */
	private void queryPriceTotal() {
		showLoading();
		UserInfo userInfo = UserManager.getInstance().getUserInfo();
		// ConcurrentHashMap rejects null values, so every value put here must be non-null. That is
		// why most are wrapped in nullToEmpty or toNumberString. Raw get() values, such as those
		// from altTicketInfo below, must be present or put throws.
		final Map<String, Object> params = new ConcurrentHashMap<String, Object>();
		params.put("searchId", searchId);
		params.put("memberNumber",
				userInfo == null ? "" : StringUtil.nullToEmpty(userInfo.getZiYinNo()) );
		params.put("index", StringUtil.nullToEmpty(extras.getString("goIndex")));
		//增加是否是零头票标识
		params.put("iszj", StringUtil.toNumberString(goCabin.get("iszj")));
		params.put("back_zj", StringUtil.toNumberString(backCabin.get("iszj")));
		params.put("flag", interFlag);
		// Later puts replace earlier ones, so these branches overwrite the searchId and index set
		// above. The multi-trip and round-trip branches send backSearchId with backIndex, not the
		// go values.
		if ("1".equals(extras.getString("isMoreTripNumber"))
				|| "2".equals(extras.getString("isMoreTripNumber"))) {
			params.put("goBackFlag", "1");
			params.put("searchId", backSearchId);
			params.put("backindex", StringUtil.nullToEmpty(backCabin.get("index")));
			params.put("index", StringUtil.nullToEmpty(extras.getString("backIndex")));
			params.put("upsellFlag", "1");
			// 是否是国内多程（0:不是；1：是）
			params.put("isgap", "1");
		} else if (isRoundTrip) {
			params.put("goBackFlag", "1");
			params.put("searchId", backSearchId);
			
			params.put("index", StringUtil.nullToEmpty(extras.getString("backIndex")));
			params.put("backindex", StringUtil.nullToEmpty(backCabin.get("index")));
			params.put("upsellFlag", "1");
			params.put("isgap", "0");
		} else {
			params.put("goBackFlag", "0");
			if (altTicketInfo == null) {
				params.put("upsellFlag", "1");
			} else {
				params.put("upsellFlag", "0");
				params.put("selectedCabin", goCabin.get("ffcabinId"));
				params.put("selectedPrice", goCabin.get("price"));
				params.put("nextCabin", altTicketInfo.get("ffcabinId"));
				params.put("nextPrice", altTicketInfo.get("price"));
				params.put("upsellIndex", altTicketInfo.get("index"));
			}
		}
		params.put("classDesc",StringUtil.nullToEmpty(extras.getString("classDesc")));
		params.put("timestamp",String.valueOf(System.currentTimeMillis()));
		String userTravels = "go:" + departureCityCode + "-" + arrivalCityCode;
		if(adultList != null && adultList.size() >=1){
			Map<String, Object> flight = adultList.get(0);
			// The return route is reduced to the first leg's departure and the last leg's arrival,
			// giving for example "go:AAA-BBB,back:BBB-AAA" for a connecting return.
			Map<String, Object> backLastFlight = adultList.get(adultList.size() -1);
			userTravels += ",back:"+StringUtil.nullToEmpty(flight.get("flightDep"))+"-"+StringUtil.nullToEmpty(backLastFlight.get("flightArr"));
		}
		
		params.put("userTravels",userTravels);
		// The request runs off the UI thread; its result arrives through priceListener.
		new Thread(new Runnable() {
			@Override
			public void run() {
				WlRequestHelper.request("ACFlight", "qryPriceTotal",
						priceListener, "zh_CN", params);
			}
		}).start();
	}
	private UpsellImage findUpsellImage(String cabinId){
		List<UpsellImage> upsellImages = AirportManager.getInstance(context).getUpsellImages();
		UpsellImage upsellImage = null;
		if(null != upsellImages){
			for(int i=0,size = upsellImages.size();i<size;++i){
				UpsellImage uImage = upsellImages.get(i);
				// One image may cover several cabins joined by "##". The break leaves only the
				// inner loop, so when several images match, the last one in the list wins. Returns
				// null when the list is null or nothing matches; cabinId must not be null.
				String[] splits = uImage.mCabinId.split("##");
				for(String cabin:splits){
					if(cabinId.equals(cabin)){
						upsellImage = uImage;
						break;
					}
				}
			}
		}
		return  upsellImage;
	}
	

	private boolean isLoggedIn() {
		return UserManager.getInstance().getUserInfo() != null;
	}

	private void goToLogin() {
		AppConstants.loginSourcePage = "添加乘机信息页";
		Intent intent = new Intent(context, LoginActivity.class);
		startActivity(intent);
	}
	
	/**
	 * Without a logged-in user no order is sent and nothing is shown.
	 */
	private void submitOrder(String veriCode) {
		UserInfo userInfo = UserManager.getInstance().getUserInfo();
		if (userInfo == null) {
			return;
		}

		final Map<String, Object> params = new ConcurrentHashMap<String, Object>();

		// Fare family ids are sent only for international trips. There goCabin, and backCabin on
		// round trips, must hold "ffcabin" or toString throws.
		if(!"0".equals(interFlag)){
			if (isRoundTrip ) {
				params.put("searchId", backSearchId);

				params.put("goFareFamilyId", goCabin.get("ffcabin").toString());
				params.put("backFareFamilyId", backCabin.get("ffcabin")
						.toString());
			} else {
				params.put("searchId", searchId);
				params.put("goFareFamilyId", goCabin.get("ffcabin").toString());
			}			
		}	
		// ifVipPrice is "0" only when zj_number is exactly "0"; any other value gives "1".
		String idflag = "0".equals(StringUtil.nullToEmpty(passengerInfo.get("zj_number"))) ? "0" : "1";
		params.put("ifVipPrice", idflag);
		params.put("vipFee", StringUtil.nullToEmpty(passengerInfo.get("totalPriceAmount_zjprice")));
		params.put("evTotalPrice", deductAmount);
		params.put("flights", buildSegmentRequests());
		params.put("travelers", buildTravelers());
		putMealInfo(params);
		params.put("insurances", buildInsuranceList());
		// frequentTravelerGroups is left out entirely when the list is empty.
		if(buildFrequentFlyerList().size() >0){
			params.put("frequentTravelerGroups", buildFrequentFlyerList());
		}
		params.put("journeySheet", buildDeliveryInfo());
		params.put("telephones", buildContactList());
		// buildTravelerInfos receives the map built so far, so it sees only keys put above this
		// line.
		params.put("APISs", buildTravelerInfos(params));
		params.put("fares", buildPassengerFares());
		String upsale = "0";
		int upsale_fee = 0;
		if (isSingleTrip ) {
			upsale = "1";
			int paxSize = passengers.size() ;
			if(cardInfo != null && cardInfo.containsKey("differencePrice")){
				// Example: 3 passengers and a differencePrice of 120.5 give 3 * 120 = 360; the
				// fraction is cut before multiplying.
				upsale_fee = paxSize * (int)Double.parseDouble(StringUtil.toNumberString(cardInfo.get("differencePrice")));
			}
		}
		params.put("upsale", upsale);
		params.put("upsale_fee", upsale_fee);
		//增加国内和国际的国内订单类型标识 1：国内  2：国际
		params.put("International_Flag","0".equals(interFlag) ? "1" : "2");
		params.put("userId", StringUtil.nullToEmpty(userInfo.getUserId()));
		// 订单来源 - Android
		params.put("mobileType", "Android");
		params.put("mobileIp", DeviceUtil.getIpAddress(context));
		params.put("mobileSysVer", DeviceUtil.getSystemVersion());

		// 行程类型
		if (isRoundTrip) {
			// 2:往返行程 1:单程行程
			params.put("ticketType", "2");
			// 0:单程 1：往返 2：缺口行程
			params.put("segmentflag", "1");
		} else {
			// 2:往返行程 1:单程行程
			params.put("ticketType", "1");
			// 0:单程 1：往返 2：缺口行程
			params.put("segmentflag", "0");
		}
		
		/** 联系人电话和email信息 */
		String contactUser = contactInfo2.get("contactLastName").toString()
				+ contactInfo2.get("contactFirstName").toString();
		String contactPhone = contactInfo2.get("contactPhone").toString();
		params.put("contactUser", contactUser);
		params.put("contactPhone", contactPhone);
		params.put("stopflag", hasDirectFlight());
		// 单程穿程航班标识
		params.put("transitflag", getRouteType());

		// 优惠券
		if (couponInfo2.get("couponCode") != null && couponInfo2.get("couponCheckcode") != null) {
			params.put("ecId", couponInfo2.get("couponCode").toString());
			params.put("ecCheckCode",couponInfo2.get("couponCheckcode").toString());
			EventTracker.onEvent(context, "010504000005", "优惠券");
		}
		String pcCode = StringUtil.nullToEmpty(couponInfo.get("couponcode"));
		if (!TextUtils.isEmpty(pcCode)) {// 优惠码
			params.put("pcId", pcCode);
			params.put("pcCheckCode",StringUtil.nullToEmpty(couponInfo.get("checkCodeKey")));
			EventTracker.onEvent(context, "010504000005", "优惠码");
		}

		params.put("tripId", tripId);
		params.put("departAirport", departureCityCode);
		params.put("arrivalAirport", arrivalCityCode);

		// 里程
		final boolean isDataMileage = extras.getBoolean("isDataMileage", false);
		// Data mileage counts adults only: dataMileageNum * adultCount. Member mileage below
		// counts every passenger. Both branches send the password and veriCode.
		if (isDataMileage) {
			// 数据里程
			params.put("mileageFlag", "1");
			params.put("mileageCount", dataMileageNum * adultCount);
			params.put("password", logBuffer.toString());
			params.put("veriCode", veriCode);
		} else {
			if (memberMileageCheck.isChecked() && (memberMileage > 0)) {
				EventTracker.onEvent(context, "010504000005", "里程");
				// 会员里程
				params.put("mileageFlag", "2");
				// 往返时里程乘2
				int n = isRoundTrip ? 2 : 1;
				// 分别乘乘机人数和乘以100（里程乘100再传给后台）
				params.put("mileageCount",(memberMileage * 100 * n * passengers.size()));
			} else {
				params.put("mileageFlag", "0");
			}
			params.put("password", logBuffer.toString());
			params.put("veriCode", veriCode);
		}

		// 会员Id
		params.put("mId", StringUtil.nullToEmpty(userInfo.getmId()));
		params.put("vipCard", StringUtil.nullToEmpty(userInfo.getZiYinNo()));
		
		if (infantPassenger != null && infantPassenger.size() > 0) {
			params.put("InfantDocType",
					StringUtil.nullToEmpty(infantPassenger.get("credentialType")));
			if(infantPassenger.containsKey("credentialId"))
			  params.put("InfantDocNumber",infantPassenger.get("credentialId"));
		}
		
		// The email is sent only when the checkbox is both visible and checked. Otherwise an empty
		// string is sent, since the map cannot hold null.
		if (accompanyCheckBox.getVisibility() == View.VISIBLE
				&& accompanyCheckBox.isChecked()) {
			params.put("ifMailConnPerson", "1");
			params.put("email", emailView.getText().toString());
		} else {
			params.put("ifMailConnPerson", "0");
			params.put("email", "");
		}
		Map<String, Object> checkPriceMap = new HashMap<String, Object>();
		checkPriceMap.put("tripId", tripId);
		String classDesc = StringUtil.nullToEmpty(babyInfo.get("classDesc"));
		checkPriceMap.put("classDesc", classDesc);
		// This must stay after the trip-type block above, because it replaces segmentflag with "2"
		// for gap trips and adds the fare family ids for both directions.
		if ("AirLineActivity".equals(extras.getString("comeFromActivity", ""))) {
			checkPriceMap.put("isgap", "1");
			params.put("searchIdGapGo", searchId);
			params.put("searchIdGapBack", backSearchId);

			params.put("goFareFamilyId", goCabin.get("ffcabin").toString());
			params.put("backFareFamilyId", backCabin.get("ffcabin").toString());
			// 0:单程 1：往返 2：缺口行程
			params.put("segmentflag", "2");
		} else {
			checkPriceMap.put("isgap", "0");
		}

		Map<String, Object> tripInfo = new HashMap<String, Object>();
		tripInfo.put("idflag", interFlag);
		tripInfo.put("zj_number", StringUtil.nullToEmpty(passengerInfo.get("zj_number")));

		// 去程航班信息
		StringBuffer airInfo = new StringBuffer();
		// Legs are joined with ","; the last leg is followed by ";cabinId;". Two legs give
		// "A_B,B_C;X;", and no legs give "".
		for (int i = 0; i < flightList.size(); i++) {
			Map<String, Object> flight = flightList.get(i);
			if (i == flightList.size() - 1) {
				airInfo.append(flight.get("flightDep").toString() + "_"
						+ flight.get("flightArr").toString() + ";"
						+ goCabin.get("ffcabinId").toString() + ";");
			} else {
				airInfo.append(flight.get("flightDep").toString() + "_"
						+ flight.get("flightArr").toString() + ",");
			}
		}
		tripInfo.put("go", airInfo.toString());
		tripInfo.put("back", "");
		if (isRoundTrip) {
			tripInfo.put("tripType", "RT");
			// 回程航班信息
			StringBuffer airInfo_back = new StringBuffer();
			for (int i = 0; i < adultList.size(); i++) {
				Map<String, Object> segment = adultList.get(i);
				if (i == adultList.size() - 1) {
					airInfo_back.append(segment.get("flightDep").toString() + "_"
							+ segment.get("flightArr").toString() + ";"
							+ backCabin.get("ffcabinId").toString() + ";");
				} else {
					airInfo_back.append(segment.get("flightDep").toString() + "_"
							+ segment.get("flightArr").toString() + ",");
				}
			}
			tripInfo.put("back", airInfo_back.toString());
		} else {
			tripInfo.put("tripType", "OW");
		}
		checkPriceMap.put("tripInfo", tripInfo);
		params.put("checkPriceMap", checkPriceMap);
		// 之前的总价
		params.put("preTotalPrice", preTotalPrice);
		if (cardInfo != null) {
			params.put(
					"ifLongteng",
					"1".equals(StringUtil.nullToEmpty(cardInfo.get("isShowCard"))) ? "1"
							: "0");
		}
		String activityId = extras.getString("activityId");
		String registerType = StringUtil.nullToEmpty(goCabin
				.get("registerType"));
		String transportGo = StringUtil.nullToEmpty(extras.getString(
				"transportGo"));
		
		// Only the calls above that receive params could have set subType; if they did, this block
		// is skipped.
		if(!params.containsKey("subType"))
		{
			if(userInfo == null || TextUtils.isEmpty(userInfo.getSmeNo())){
				
			}else{
				
				if(smeSwitch != null && smeSwitch.isChecked()){
					params.put("subType", "1");
					params.put("smeNo", userInfo.getSmeNo());
				}else{
					params.put("subType", "0");
					params.put("smeNo", userInfo.getSmeNo());
				}
				params.put("smeName", StringUtil.nullToEmpty(userInfo.getSmeCompanyName()));
			}
			// Priority among these is activity 4, then student 6, then 7, then transport 8. Any of
			// them replaces the SME subType 0 or 1 set just above, while smeNo and smeName stay.
			if (!TextUtils.isEmpty(activityId)) {
				String secondsKillId = StringUtil.nullToEmpty(extras.getString("flightid"));
				params.put("subType", "4");
				params.put("acivityId", activityId);
				params.put("secondsKillId", secondsKillId);
			} else if ("2".equals(registerType)) {
				params.put("subType", "6");
				UserInfo.UserLabelInfo labInfo = userInfo.getUserLabelInfo();
				if(labInfo != null)
				{
					params.put("universityNo", labInfo.getLabelName());
				}else
				{
					params.put("universityNo", "");
				}
				
			} else if (classDesc.contains("rgistertype='3'")) {
				params.put("subType", "7");
			}else if(!TextUtils.isEmpty(transportGo))
			{
				params.put("subType", "8");
				params.put("transportGo", StringUtil.nullToEmpty(extras.getString("transportGo")));
				params.put("transportBack", StringUtil.nullToEmpty(extras.getString("transportBack")));
			}
		}
		//订座使用的UM选座标识
		if(umInfo != null && !umInfo.isEmpty()){
			params.put("umInfo", umInfo);
			params.put("subType", "9");
		//ADT订座标识
		}else if(!TextUtils.isEmpty(adtTicketNo)){
			params.put("adtTicketNo", adtTicketNo);
			params.put("subType", "10");
		//订座使用的两段式标识
		}else if(childCount != 0){
			if("0".equals(interFlag)){
				params.put("ifPNRSeparate", "1");
			}
		}
		if(isMoreMinusSelected()){
			//多退少补险种标识
			params.put("ifNewVipPrice", "1");
			//多退少补的险种信息
			params.put("newVipFee", StringUtil.toNumberString(insuranceMap.get("price")));
			//险种的ID 标识
			params.put("newVipFeeId", StringUtil.toNumberString(insuranceMap.get("id")));
		}
		params.put("acceptWay", getAcceptWay());
		DialogUtils.showProgressDialog(context,
				getString(R.string.order_summit), false);
		new Thread(new Runnable() {
			@Override
			public void run() {
				// The address read on the UI thread is replaced on the worker thread just before
				// sending. The put above would have thrown on null, so get is non-null here.
				if("0.0.0.0".equals(params.get("mobileIp").toString())){
					params.put("mobileIp", DeviceUtil.getNetworkIpAddress());
				}
				WlRequestHelper.request("ACBuyTicket", "subTicketOrder",
						orderListener, "zh_CN", params);
			}
		}).start();
	}

	/** 转换机票价格信息 */
	private Map<String, Object> buildFareInfo(Map<String, Object> info) {
		Map<String, Object> fareInfo = new HashMap<String, Object>();
		fareInfo.put("baseFareAmount", StringUtil.nullToEmpty(info
				.get("BaseFareAmount")));
		fareInfo.put("baseFareAmount_zjprice", StringUtil.nullToEmpty(info
				.get("BaseFareAmount_zjprice")));
		fareInfo.put("totalFareCurrency", StringUtil.nullToEmpty(info
				.get("TotalFareCurrency")));
		fareInfo.put("quantity", StringUtil.nullToEmpty(info.get("Quantity")));
		fareInfo.put("code", StringUtil.nullToEmpty(info.get("Code")));
		// 增加单人零头票价格
		fareInfo.put("totalFareAmount_zjprice", StringUtil.nullToEmpty(info
				.get("TotalFareAmount_zjprice")));

		fareInfo.put("totalFareCurrency", StringUtil.nullToEmpty(info
				.get("TotalFareCurrency")));
		fareInfo.put("totalFareAmount", StringUtil.nullToEmpty(info.get("TotalFareAmount")));

		List<Map<String, Object>> taxesFeesList = (List<Map<String, Object>>) info
				.get("taxesFeesList");
		if (taxesFeesList != null && taxesFeesList.size() > 0) { // 税
			List<Map<String, Object>> scrTaxList = new ArrayList<Map<String, Object>>();
			for (int l = 0; l < taxesFeesList.size(); l++) {
				Map<String, Object> taxFeeInfo = taxesFeesList.get(l);
				Map<String, Object> tempTaxMap = new HashMap<String, Object>();
				tempTaxMap.put("taxFeeName", StringUtil.nullToEmpty(taxFeeInfo
						.get("TaxFeeName")));
				tempTaxMap.put("taxFeePrice", StringUtil.nullToEmpty(taxFeeInfo
						.get("TaxFeePrice")));
				tempTaxMap.put("taxFeeType", StringUtil.nullToEmpty(taxFeeInfo
						.get("TaxFeeType")));
				tempTaxMap.put("taxFeePriceType", StringUtil.nullToEmpty(taxFeeInfo
						.get("TaxFeePriceType")));
				scrTaxList.add(tempTaxMap);
			}
			fareInfo.put("taxesFeesList", scrTaxList);
		}
		return fareInfo;
	}

	
	/**
	 * Hands the order and its price parts to the payment page, then closes this page so back
	 * navigation skips it.
	 */
	private void goToPayment(String orderId, String flightid,
			String activityType) {
		int coupon_amount = 0;
		// 获取电子优惠券减价
		if (couponInfo2.get("couponAmount") != null) {
			// The coupon amount is cut to whole units, so 25.8 gives 25.
			coupon_amount = (int) Double.parseDouble(StringUtil.toNumberString(couponInfo2
					.get("couponAmount")));
		}

		Intent intent = new Intent(context,
				PaymentActivity.class);
		Bundle bundle = new Bundle();

		bundle.putBoolean("isInternational", "1".equals(interFlag));
		bundle.putBoolean("isBack", isRoundTrip);
		if("AirLineActivity".equals(extras.getString("comeFromActivity", ""))){
		   bundle.putBoolean("isMoreTrip", true);
		}
	

		bundle.putString("orderId", orderId);
		bundle.putString("activityName", flightid);
		bundle.putString("activityInfo", activityType);
		if("2".equals(StringUtil.nullToEmpty(goCabin.get("registerType")))){
			bundle.putString("cabinName", "学生候补");
			bundle.putString("registerType", "2");
		}else{
			if(isSingleTrip){
				// On this path altTicketInfo must not be null.
				bundle.putString("cabinName",StringUtil.nullToEmpty(altTicketInfo.get("cabinName")));
				bundle.putString("cabinId",StringUtil.nullToEmpty(altTicketInfo.get("ffcabinId")));
			}else{
				bundle.putString("cabinName", StringUtil.nullToEmpty(goCabin.get("cabinName")));
			}
		}
		
		bundle.putString("useIntroUri", buildInstructionUrl());
		bundle.putInt("goSegmentSize", flightList.size());
		bundle.putString("goSearchId", searchId);
		bundle.putSerializable("goCanbin", (Serializable) goCabin);
		bundle.putSerializable("backCabin", (Serializable) backCabin);
		bundle.putBoolean("isDataMileage", extras.getBoolean("isDataMileage"));
		// At least one go leg is required, or get(0) throws.
		bundle.putSerializable("goMap", (Serializable) flightList.get(0));

		bundle.putSerializable("goSegs", (Serializable) flightList);
		if (adultList != null && adultList.size() > 0) {
			bundle.putSerializable("backSegs", (Serializable) adultList);
		}

		bundle.putInt("segNum", segments.size());
		bundle.putInt("total_insurance", cabinMaxCount);
		bundle.putInt("total_taxes", sumTaxesFees());
		bundle.putInt("coupon_discount", coupon_amount);
		bundle.putInt("cash_coupon_discount",
				StringUtil.toInt(couponInfo.get("pc_total_discount")));
		bundle.putInt("etcv_ticket_money", deductAmount);
		String classDesc = StringUtil.nullToEmpty(babyInfo.get("classDesc"));
		if(classDesc.contains("rgistertype='3'")){
			bundle.putString("subType", "7");
		}
		// 判断是否是数据里程
		final boolean isDataMileage = extras.getBoolean("isDataMileage", false);
		if (!isDataMileage) {
			// printTicketFlag "1" set here is replaced by "3" below when member mileage is used.
			bundle.putInt("firstBaseFare", getPriceSummary()[2]);
			bundle.putString("orderType", "1");
			bundle.putString("printTicketFlag", "1");
			
		} else {
			bundle.putBoolean("isMileageBook", true);
			bundle.putString("orderType", "3");
		}

		bundle.putInt("totalflightAmount", orderAmount);
		bundle.putSerializable("opportunity", (Serializable) passengers);
		bundle.putSerializable("tripAdt", (Serializable) adultFareInfo);
		bundle.putSerializable("tripCnn", (Serializable) childFareInfo);
		bundle.putSerializable("tripInf", (Serializable) infantFareInfo);

		bundle.putSerializable("checkedInsurances",
				(Serializable) checkedInsurances);

		intent.putExtra("isComeFromBookTicket", true); // 是否来自
		// 会员里程
		if (memberMileageCheck.isChecked() && (memberMileage > 0)) {
			int type = isRoundTrip ? 2 : 1;
			bundle.putString("printTicketFlag", "3");
			// Total mileage money is calcMileageMoney per passenger, times 2 on round trips, times
			// the passenger count.
			int temp = calcMileageMoney() * type * passengers.size(); // 使用的总里程费用
			intent.putExtra("memberMileageTotalMoney", temp);
		}else if(isMoreMinusSelected()){
			// The price must be an integer string, or parseInt throws. For example, 3 passengers
			// at 30 give 90.
			bundle.putInt("moreMinusMoney", passengers.size() * Integer.parseInt(StringUtil.toNumberString(insuranceMap.get("price"))));
			bundle.putString("moreMinusName", ((TextView)findViewById(R.id.tv_more_minus)).getText().toString());
		}


		bundle.putString("totalPriceAmount_zjprice", StringUtil.nullToEmpty(passengerInfo.get("totalPriceAmount_zjprice")));
		bundle.putString("pcName", StringUtil.nullToEmpty(passengerInfo.get("pcName")));
		intent.putExtras(bundle);
		startActivity(intent);

		finish();
	}

	/**
	 * 是否多退少补
	 * @return
	 */
	private boolean isMoreMinusSelected(){
		// True only while the row is shown, its box is checked and insurance info is held;
		// insuranceMap then supplies the price and id.
		return  findViewById(R.id.rl_more_minus).getVisibility() == View.VISIBLE &&  cbMoreMinus.isChecked() &&
				insuranceMap != null && ! insuranceMap.isEmpty();
	}
	/**
	 * 获取送餐方式
	 * @return
	 */
	private String getAcceptWay(){
		// "2" when the relevant cabin has a non-empty twotankfood, else "1". A single trip checks
		// only altTicketInfo; other trips check both directions.
		String acceptWay = "1";
		if(isSingleTrip){
			if(altTicketInfo != null && !TextUtils.isEmpty(StringUtil.nullToEmpty(altTicketInfo.get("twotankfood")))){
				acceptWay = "2";
			}
		}else{
			if(goCabin != null && !TextUtils.isEmpty(StringUtil.nullToEmpty(goCabin.get("twotankfood")))){
				acceptWay =  "2";
			}
			if(backCabin !=null && "1".equals(acceptWay) && !TextUtils.isEmpty(StringUtil.nullToEmpty(backCabin.get("twotankfood")))){
				acceptWay = "2";
			}
		}
		return acceptWay;
	}
}
