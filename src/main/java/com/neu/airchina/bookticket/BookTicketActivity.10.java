package com.neu.airchina.bookticket;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.neu.airchina.activity.BaseActivity;
import com.neu.airchina.common.AppConstants;
import com.neu.airchina.common.StringUtil;
import com.neu.airchina.common.WlRequestHelper;
import com.neu.airchina.model.UpsellImage;
import com.neu.airchina.travel.TravelUtils;
import com.neu.airchina.ui.SwitchButton;
import com.zalnolia.talrarix.R;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

@NBSInstrumented
public class BookTicketActivity extends BaseActivity implements
		View.OnClickListener, AdapterView.OnItemClickListener, CompoundButton.OnCheckedChangeListener,SeekBar.OnSeekBarChangeListener,SwitchButton.SwitchListener
{
	private UpsellImage upsellImage = null;
	private TextView passengerCountView;
	private List<Map<String,Object>> frequentFlyerPassengers = new ArrayList<Map<String,Object>>();
	private List<Map<String,Object>> passengers = new ArrayList<Map<String,Object>>();   //乘机人
	private int deductAmount = 0;   //优惠金额

	private List<Map<String, Object>> flightList = new ArrayList<Map<String, Object>>();
	List<Map<String,Object>> adultList = new ArrayList<Map<String, Object>>();
	List<Map<String, Object>> segments = new ArrayList<Map<String, Object>>();
	private Map<String, Object> goCabin = new HashMap<String, Object>();
	
	private Map<String, Object> backCabin = new HashMap<String, Object>();
	
	private Map<String, Object> altTicketInfo;//保存备选航班信息
	private Map<String, Object> americaAddress = new HashMap<String, Object>();
	private Bundle extras;

	
	private boolean isSingleTrip = false;//是否是单程
	private int adultCount = 0;//成人人数
	private int childCount = 0;//儿童人数
	private int infantCount = 0;//婴儿人数
	@SuppressWarnings({ "unused" })
	private int adultCount2 = 0;
	private String interFlag = "0";//默认国内
	private Map<String, Object> couponInfo = new HashMap<String, Object>();//优惠折扣

	private Map<String, Object> contactInfo2 = new HashMap<String, Object>();

	private boolean isRoundTrip = false;
	private String searchId = "";
	private Map<String, Object> adultFareInfo = new HashMap<String, Object>();
	private Map<String, Object> childFareInfo = new HashMap<String, Object>();
	private Map<String, Object> infantFareInfo = new HashMap<String, Object>();
	private Map<String, Object> cardInfo = new HashMap<String, Object>();
	private RelativeLayout insuranceLayout;
	private int cabinMaxCount = 0;

	private TextView priceText;
	private CheckBox memberMileageCheck;
	private int orderAmount = 0;
	private Map<String, Object> insuranceMap = new HashMap<String, Object>();
	private TextView amountTextView;
	private String departureCityCode = "";
	private String arrivalCityCode = "";
	private int dataMileageNum=0;
	private Map<String, Object> couponInfo2 = new HashMap<String, Object>();//优惠券
	private int memberMileage=0;
	private int pageState=0;

	private void updatePriceDisplay()
	{
		TravelUtils.LanguageUtil.getLanguage();
		int[] priceArray = getPriceSummary();//计算票价总和
		orderAmount = priceArray[0];
		int taxPriceCount = priceArray[1];
		int orderCurrency = priceArray[2];
		cabinMaxCount = computeMileageCost();
		//总票价减去税费、折扣和优惠金额
		int price =orderAmount-taxPriceCount
				- StringUtil.toInt(couponInfo.get("pc_total_discount"))-deductAmount;

		updateMoreMinus();

		if (isMoreMinusSelected())
		{
			// The insurance price must be an integer string. It is charged once per passenger.
			price -= Integer.parseInt(StringUtil.valueOf(insuranceMap.get("price"))) * passengers.size();
		}
		int couponNum = 0;

		if (couponInfo2.get("couponAmount") != null) {
			// The coupon amount is truncated toward zero, so 99.9 counts as 99.
			couponNum = (int) Double.parseDouble(StringUtil.valueOf(couponInfo2.get("couponAmount")));
		}
		//优惠券最多抵扣首位乘机人的净票价
		if (orderCurrency >= couponNum) {
			price = price - couponNum;
		} else {
			price = price - orderCurrency;
		}

		// Data-mileage booking pays only taxes in cash, so orderAmount is reset to the tax total.
		// Miles are counted for adults only.
		if (extras.getBoolean("isDataMileage", false)) {
			orderAmount = taxPriceCount;
			String str = dataMileageNum * adultCount + getResources().getString(R.string.result_mileage)
					+ (taxPriceCount > 0 ? " + "+ getString(R.string.string_rmb) + (taxPriceCount + cabinMaxCount) : "");
			priceText.setText(str);
		} else {
			String coinCurrency = "";
			// The price excludes tax, so tax and the per-insurance cost are added back. A
			// non-positive price after discounts is floored, leaving only tax plus cabinMaxCount
			// to pay.
			if (price <= 0)
				pageState = taxPriceCount+cabinMaxCount;
			else
				pageState = price + taxPriceCount+cabinMaxCount;
			//币种
			String currency = AppConstants.currencyLabel.substring(AppConstants.currencyLabel.indexOf("(") + 1, AppConstants.currencyLabel.indexOf(")"));
			double coinTotalPrice;
			try {
				coinTotalPrice = Double.parseDouble(AppConstants.exchangeRate)
						* pageState;
			} catch (Exception e) {
				// If the exchange rate cannot be parsed, the amount is shown unconverted.
				coinTotalPrice = pageState;
			}
			String coinPrice = String.valueOf(coinTotalPrice);
			try {
				int index = coinPrice.indexOf(".");    //小数点的位置
				// The number is rounded up only when at least three characters follow the point.
				// For example, 12.341 becomes 12.35.
				if (index != -1 && index < (coinPrice.length() - 3)) {
					if (coinPrice.split("\\.")[1].length() >= 2) {
						coinPrice = String.valueOf(new BigDecimal(coinTotalPrice)
								.setScale(2, BigDecimal.ROUND_UP).doubleValue());     //保留两位小数
					} else {
						coinPrice = coinPrice + "0";
					}
				}
			} catch (Exception e) {
			}

			//display different currency
			if ("CNY".equals(currency)) {
				coinCurrency = "";
			} else if ("KRW".equals(currency)) {
				coinCurrency = " (\u20A9" + (int) Math.ceil(coinTotalPrice)
						+ getResources().getString(R.string.only_see) + ")";
			} else if ("USD".equals(currency)) {
				coinCurrency = " ($" + coinPrice + getResources().getString(R.string.only_see) + ")";
			} else if ("EUR".equals(currency)) {
				coinCurrency = " (\u20AC" + coinPrice + getResources().getString(R.string.only_see) + ")";
			} else if ("JPY".equals(currency)) {
				coinCurrency = " (JPY" + (int) Math.ceil(coinTotalPrice)
						+ getResources().getString(R.string.only_see) + ")";
			} else if ("GBP".equals(currency)) {
				coinCurrency = " (\u00A3" + coinPrice + getResources().getString(R.string.only_see) + ")";
			} else if ("SEK".equals(currency)) {
				coinCurrency = " (SKR" + coinPrice + getResources().getString(R.string.only_see) + ")";
			}

			TextView tv_coin_amount = findViewById(R.id.tv_coin_amount);
			if(memberMileageCheck.isChecked()&&memberMileage>0)
			{
				int judge=1;
				if(isRoundTrip)judge++;//往返判断
				// The mileage option is charged per passenger and per direction. judge is 2 for a
				// round trip. For example, memberMileage 5 with 2 passengers on a round trip shows
				// 5*100*2*2 = 2000 miles.
				String mileageDiff=getString(R.string.string_rmb)+(pageState-calcMileageMoney()*judge*passengers.size())+
						"+"+memberMileage*100*judge*passengers.size()+getResources().getString(R.string.result_mileage);
				priceText.setText(mileageDiff);
				tv_coin_amount.setText("");
			}else
			{
				priceText.setText(getString(R.string.string_rmb) + pageState);    //支付金额
				tv_coin_amount.setText(coinCurrency);
			}
			amountTextView.setText(String.format(getResources().getString(R.string.string_etcv_input_money),""+calcMaxUsableMoney()));
			passengerCountView.setText(passengers == null ? "" : passengers.size() + "");
		}
	}

	/**
	 * A missing adult or child totalFareAmount adds nothing for that passenger.
	 */
	private int sumFareAmount()//将乘机人的票价加起来
	{
		int totalFareAmount=0;
		if(passengers==null||passengers.size()==0) return totalFareAmount;
		for(int i=0,j=passengers.size();i<j;i++)
		{
			int passengerType=(int)Double.parseDouble(StringUtil.valueOf(passengers.get(i).get("passengerType")));
			switch (passengerType) 
			{
				case 1:
					if(adultFareInfo!=null && adultFareInfo.containsKey("totalFareAmount"))
					{
						totalFareAmount+=(int)Double.parseDouble(StringUtil.valueOf(adultFareInfo.get("totalFareAmount")));
					}
					break;
				case 2:
					if(childFareInfo!=null && childFareInfo.containsKey("totalFareAmount"))
					{
						totalFareAmount+=(int)Double.parseDouble(StringUtil.valueOf(childFareInfo.get("totalFareAmount")));
					}
					break;
				case 3:
					if(infantFareInfo!=null)
					{
						totalFareAmount+=(int)Double.parseDouble(StringUtil.valueOf(infantFareInfo.get("totalFareAmount")));
					}	
					break;
			}
		}
		return totalFareAmount;
	}
	
	/**
	 * 将乘机人的票价加起来,税费加起来
	 */
	public int[] getPriceSummary()
	{
		int[] priceArray=new int[3];
		if(passengers == null || passengers.size() == 0)
			return priceArray;
		for(int i=0,j=passengers.size();i<j;i++)
		{
			int passengerType=(int)Double.parseDouble(StringUtil.valueOf(passengers.get(i).get("passengerType")));
			switch (passengerType)
			{
			case 1:
				if(adultFareInfo!=null && adultFareInfo.containsKey("totalFareAmount"))
				{
					//票价
					priceArray[0]+=(int)Double.parseDouble(StringUtil.valueOf(adultFareInfo.get("totalFareAmount")));
					List<Map<String, Object>> taxesFeesList = new ArrayList<Map<String, Object>>();
					// addAll needs a non-null list, so taxesFeesList must be present whenever
					// totalFareAmount is.
					taxesFeesList.addAll((List<Map<String, Object>>)adultFareInfo.get("taxesFeesList"));
					int taxAmountPrice=(int)Double.parseDouble(StringUtil.valueOf(adultFareInfo.get("totalFareAmount")));
					int taxFeePriceCount=0;
					for(int k=0;k<taxesFeesList.size();k++)
					{
						taxFeePriceCount+=(int)Double.parseDouble(StringUtil.valueOf(taxesFeesList.get(k).get("taxFeePrice")));
					}
					priceArray[1]+=taxFeePriceCount;//税费
					// Only index 0 sets the net fare, so a later passenger never overrides it. For
					// example, a fare of 1000 with taxes of 50 and 90 adds 140 to priceArray[1]
					// and sets priceArray[2] to 860.
					if(i==0)priceArray[2]=taxAmountPrice-taxFeePriceCount;//首位乘机人的净票价
				}
				break;
			case 2:
				if(childFareInfo!=null && childFareInfo.containsKey("totalFareAmount"))
				{
					priceArray[0]+=(int)Double.parseDouble(StringUtil.valueOf(childFareInfo.get("totalFareAmount")));
					List<Map<String, Object>> taxesFeesList = new ArrayList<Map<String, Object>>();
					taxesFeesList.addAll((List<Map<String, Object>>) childFareInfo.get("taxesFeesList"));
					int taxAmountPrice=(int)Double.parseDouble(StringUtil.valueOf(childFareInfo.get("totalFareAmount")));
					int taxFeePriceCount=0;
					for(int k=0;k<taxesFeesList.size();k++)
					{
						taxFeePriceCount+=(int)Double.parseDouble(StringUtil.valueOf(taxesFeesList.get(k).get("taxFeePrice")));
					}
					priceArray[1]+=taxFeePriceCount;
					if(i==0) priceArray[2]=taxAmountPrice-taxFeePriceCount;
				}
				break;
			case 3:
				if(infantFareInfo!=null)
				{
					priceArray[0]+=(int)Double.parseDouble(StringUtil.valueOf(infantFareInfo.get("totalFareAmount")));
					List<Map<String, Object>> taxesFeesList = new ArrayList<Map<String, Object>>();
					taxesFeesList.addAll((List<Map<String, Object>>) infantFareInfo.get("taxesFeesList"));
					int taxAmountPrice=(int)Double.parseDouble(StringUtil.valueOf(infantFareInfo.get("totalFareAmount")));
					int taxFeePriceCount=0;
					for(int k=0;k<taxesFeesList.size();k++)
					{
						taxFeePriceCount+=(int)Double.parseDouble(StringUtil.valueOf(taxesFeesList.get(k).get("taxFeePrice")));
					}
					priceArray[1]+=taxFeePriceCount;
					if(i==0) priceArray[2]=taxAmountPrice-taxFeePriceCount;
				}
				break;
			default:
				break;
			}
		}
		return priceArray;
	}
	
	private void updateUpsellView() //展示升舱的具体信息
	{
		// Any null map or missing key aborts the rest silently. Texts already set stay on screen.
		try {
			if (cardInfo == null) {
				return;
			}
			TextView remarkView = findViewById(R.id.tv_upsell_remark);
			TextView diffPriceView = findViewById(R.id.tv_diff_price);
			TextView titleView = findViewById(R.id.tv_upsell_title);
			remarkView.setText(cardInfo.get("remark").toString());
			diffPriceView.setText(String.format(getString(R.string.diff_price), cardInfo.get("differencePrice").toString()));

			upsellImage = findUpsellImage(altTicketInfo.get("ffcabinId").toString());

			if (goCabin != null && altTicketInfo != null) {
				titleView.setText(goCabin.get("cabinName").toString() + "—" + altTicketInfo.get("cabinName").toString());
			}

			String isShowCard = StringUtil.toText(cardInfo.get("isShowCard"));
			// isShowCard "1" selects the "_lt" backgrounds and shows the card text. Otherwise the
			// plain backgrounds are used.
			if ("1".equals(isShowCard))//龙腾卡
			{
				if(upsellImage!=null) {
					String nextCabinIcon = upsellImage.mNextCabinIcon;
					// An icon name not listed here keeps the layout's current background.
					if ("ic_economy_class".equals(nextCabinIcon)) {
						insuranceLayout.setBackgroundResource(R.drawable.ic_economy_class_lt);
					} else if ("ic_first_class".equals(nextCabinIcon)) {
						insuranceLayout.setBackgroundResource(R.drawable.ic_first_class_lt);
					} else if ("ic_business_class_discount".equals(nextCabinIcon)) {
						insuranceLayout.setBackgroundResource(R.drawable.ic_business_class_discount_lt);
					} else if ("ic_first_class_luxurious".equals(nextCabinIcon)) {
						insuranceLayout.setBackgroundResource(R.drawable.ic_first_class_luxurious_lt);
					} else if ("ic_business_class_full".equals(nextCabinIcon)) {
						insuranceLayout.setBackgroundResource(R.drawable.ic_business_class_full_lt);
					}
					TextView tv_book_longteng_view = findViewById(R.id.tv_book_longteng);
					tv_book_longteng_view.setText(Html.fromHtml(getResources().getString(R.string.string_longteng_card_info)));
					// The alpha range is 0 to 255, so 222 is slightly translucent.
					tv_book_longteng_view.getBackground().setAlpha(222);//0~255透明度值
					tv_book_longteng_view.setOnClickListener(BookTicketActivity.this);
					tv_book_longteng_view.setVisibility(View.VISIBLE);
				}
			} else {
				if(upsellImage!=null) {
					String nextCabinIcon = upsellImage.mNextCabinIcon;  //图标名字
					if ("ic_economy_class".equals(nextCabinIcon)) {
						insuranceLayout.setBackgroundResource(R.drawable.ic_economy_class);
					} else if ("ic_first_class".equals(nextCabinIcon)) {
						insuranceLayout.setBackgroundResource(R.drawable.ic_first_class);
					} else if ("ic_business_class_discount".equals(nextCabinIcon)) {
						insuranceLayout.setBackgroundResource(R.drawable.ic_business_class_discount);
					} else if ("ic_first_class_luxurious".equals(nextCabinIcon)) {
						insuranceLayout.setBackgroundResource(R.drawable.ic_first_class_luxurious);
					} else if ("ic_business_class_full".equals(nextCabinIcon)) {
						insuranceLayout.setBackgroundResource(R.drawable.ic_business_class_full);
					}
				}
			}
		} catch (Exception | OutOfMemoryError e) {
		}
	}

	private int computeMileageCost()
	{
		// Each selected insurance costs 30. For example, 2 selected gives 60. This method also
		// writes cabinMaxCount as a side effect.
		int mileage = countSelectedInsurance() * 30;
		cabinMaxCount = mileage;
		return mileage;
	}

	/**
	 * 将乘机人的税费加起来
	 */
	private int sumTaxesFees()  //与getPriceSummary() 函数部分功能重复
	{
		int totalTaxFees = 0;
		if (passengers == null || passengers.size() == 0)
			return totalTaxFees;
		for (int i = 0, j = passengers.size(); i < j; i++) {
			int passengerType = (int) Double.parseDouble(StringUtil.valueOf(passengers.get(i).get("passengerType")));

			if (passengerType == 1) {
				totalTaxFees += sumTaxFees((List<Map<String, Object>>) adultFareInfo.get("taxesFeesList"));
			} else if (passengerType == 2) {

				totalTaxFees += sumTaxFees((List<Map<String, Object>>) childFareInfo.get("taxesFeesList"));
			} else if (passengerType == 3) {
				totalTaxFees += sumTaxFees((List<Map<String, Object>>) infantFareInfo.get("taxesFeesList"));
			}
		}
		return totalTaxFees;
	}

	/**
	 * 计算税费合计
	 */
	private int sumTaxFees(List<Map<String, Object>> taxesFeesList) {
		int taxFeePriceCount = 0;
		if (taxesFeesList != null && taxesFeesList.size() > 0) {
			for (int i = 0, j = taxesFeesList.size(); i < j; i++) {
				taxFeePriceCount += (int) Double.parseDouble(StringUtil.valueOf(taxesFeesList.get(i).get("taxFeePrice")));
			}
		}
		return taxFeePriceCount;
	}


	private void requestUpsellCount() {
		showLoading();
		// ConcurrentHashMap rejects null values, so altTicketInfo must contain "index" or the put
		// throws.
		final Map<String, Object> params = new ConcurrentHashMap<>();
		params.put("searchId", searchId);
		// interFlag "0" is domestic and is sent as flag "1". Anything else is sent as "2".
		params.put("flag", "0".equals(interFlag) ? "1" : "2");  //国内国际 判断
		params.put("iszj", StringUtil.valueOf(goCabin.get("iszj")));
		params.put("nextIszj", StringUtil.valueOf(altTicketInfo.get("iszj")));
		params.put("index", altTicketInfo.get("index"));
		params.put("timestamp", System.currentTimeMillis());
		params.put("classDesc", StringUtil.toText(altTicketInfo.get("classDesc")));
		// Builds a route string such as "go:AAA-BBB,back:CCC-DDD". The back leg takes the first
		// entry's flightDep and the last entry's flightArr in adultList.
		String userTravels = "go" + ":" + departureCityCode + "-" + arrivalCityCode;
		if (adultList != null && adultList.size() >= 1) {
			Map<String, Object> goFlightMap = adultList.get(0);
			Map<String, Object> backFlightMap = adultList.get(adultList.size() - 1);
			String backDeparture = StringUtil.toText(goFlightMap.get("flightDep"));
			String backArrv = StringUtil.toText(backFlightMap.get("flightArr"));
			userTravels += ",back" + ":" + backDeparture + "-" + backArrv;
		}
		params.put("userTravels", userTravels);
		// The request runs off the UI thread. The result arrives through countPriceListener.
		new Thread(new Runnable() {
			@Override
			public void run() {
				WlRequestHelper.invoke("ACFlight",
						"getUpsellCount", countPriceListener,
						"zh_CN", params);
			}
		}).start();
	}

	/**
	 * 获取是否有直飞航班
	 */
	private String hasDirectFlight() {
		String directFlag = "0";
		if (segments != null) {
			for (int i = 0, j = segments.size(); i < j; i++) {
				// Only the String "1" marks a segment as direct. A numeric 1 does not match.
				if ("1".equals(segments.get(i).get("isDirect"))) {
					directFlag = "1";
					break;
				}
			}

		}
		return directFlag;
	}

	/**
	 * Returns "1" when more than one flight is involved. A round trip also counts more than one
	 * adultList entry.
	 */
	private String getRouteType() {
		String inputValue = "0";
		if (isRoundTrip) {
			if (flightList.size() > 1 || adultList.size() > 1)
				inputValue = "1";
		} else {
			if (flightList.size() > 1)
				inputValue = "1";
		}
		return inputValue;
	}
}
