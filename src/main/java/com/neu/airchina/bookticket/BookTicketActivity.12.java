package com.neu.airchina.bookticket;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.SeekBar;
import android.widget.TextView;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.neu.airchina.activity.BaseActivity;
import com.neu.airchina.common.DateUtils;
import com.neu.airchina.common.DialogUtils;
import com.neu.airchina.common.EventTracker;
import com.neu.airchina.common.StringUtil;
import com.neu.airchina.common.UserManager;
import com.neu.airchina.common.WlRequestHelper;
import com.neu.airchina.model.UserInfo;
import com.neu.airchina.serviceorder.specialfood.BookSFoodChooseActivity;
import com.neu.airchina.serviceorder.specialfood.SpecialFoodActivity;
import com.neu.airchina.travel.TravelUtils;
import com.neu.airchina.ui.CustomerSeekBar;
import com.neu.airchina.ui.SwitchButton;
import com.neu.airchina.webview.WebViewActivity;
import com.zalnolia.talrarix.R;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Passenger entry page of the booking flow. It works out mileage, coupon and multi-passenger
 * discounts, then hands passengers and fares on to the next pages.
 */
@NBSInstrumented
public class BookTicketActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener,
		CompoundButton.OnCheckedChangeListener, SeekBar.OnSeekBarChangeListener, SwitchButton.SwitchListener {

	private Bundle extras;
	private Map<String, Object> altTicketInfo;
	private TextView priceText;
	private CheckBox memberMileageCheck;
	private CustomerSeekBar mileageSeekBar;
	private TextView exchangeMoneyText;
	private TextView maxMileageText;
	private String adtTicketNo;
	private List<Map<String, Object>> passengers = new ArrayList<Map<String, Object>>();
	private int deductAmount = 0;// 代金券减免的钱
	private List<Map<String, Object>> flightList = new ArrayList<>();
	private PassengerAdapter passengerAdapter;

	List<Map<String, Object>> adultList = new ArrayList<>();
	List<Map<String, Object>> segments = new ArrayList<>();
	private Map<String, Object> goCabin = new HashMap<>();
	private Map<String, Object> backCabin = new HashMap<>();
	private Map<String, Object> americaAddress = new HashMap<>();
	private boolean isSingleTrip = false;
	private int adultCount = 0;
	private int childCount = 0;
	private int infantCount = 0;
	private int adultCount2 = 0;
	private int childCount2 = 0;
	private int infantCount2 = 0;
	private String interFlag = "0";
	private Map<String, Object> couponInfo = new HashMap<>();// 优惠券信息
	private Map<String, Object> contactInfo2 = new HashMap<>();
	private boolean isRoundTrip = false;// 是否往返
	private List<Map<String, Boolean>> checkedInsurances = new ArrayList<>();// 保存保险选择状态的数组
	private List<Map<String, Object>> flightPassengerGroups = new ArrayList<>();// 特殊餐食用航段分组
	private List<Map<String, Object>> coupons = new ArrayList<>();
	private String searchId = "";
	private String backSearchId = "";
	private Map<String, Object> adultFareInfo = new HashMap<>();// 成人费用信息
	private Map<String, Object> childFareInfo = new HashMap<>();// 儿童费用信息
	private Map<String, Object> infantFareInfo = new HashMap<>();// 婴儿费用信息

	private List<Map<String, Object>> flightSegments = new ArrayList<>();
	private Map<String, Map<String, Object>> fareBasisMap = new HashMap<>();
	private Map<String, Object> cardInfo = new HashMap<>();

	private int cabinMaxCount = 0;
	private int orderAmount = 0;
	private List<Map<String, Object>> cabinList = new ArrayList<>();
	private Map<String, Object> insuranceMap = new HashMap<>();

	private String departureCityCode = "";
	private String arrivalCityCode = "";

	private int dataMileageNum = 0;

	// 使用代金券记录
	private Map<String, Object> couponInfo2 = new HashMap<>();
	// 使用现金里程记录
	private Map<String, Object> cashMileageMap = new HashMap<>();
	/**
	 * Seek bar steps; one step is 100 miles per passenger per trip.
	 */
	private int memberMileage = 0;

	private List<Map<String, Object>> flightFareList = new ArrayList<>();
	private Map<String, Object> passengerInfo = new HashMap<>();
	private int pageState = 0;
	private Map<String, Object> umInfo = new HashMap<>();

	@Override
	public void onBackPressed() {
		// Leaving asks first; the page closes only on confirm.
		DialogUtils.showConfirm(context, getString(R.string.string_not_submit_alert), new DialogUtils.DialogCallback() {
			@Override
			public void onConfirm() {
				finish();
			}
		});
	}

	/**
	 * Returns true when mileage cannot be used: balance below one step, or any failure. With no
	 * passengers, multile is 0 and the division throws. A value BigDecimal or Long.parseLong
	 * cannot parse also lands in the catch, which shows a maximum of 0.
	 */
	private boolean updateMileageUsage(boolean withUI) {
		boolean isAtMax = true;
		int roundWay = isRoundTrip ? 2 : 1;
		int priceCount = getMinBasePrice();

		try {
			UserInfo userInfo = UserManager.getInstance().getUserInfo();
			int passesSize = passengers.size();
			long usableMileage = Long.parseLong(userInfo.getMileage());
			String cashPercent = StringUtil.toStr(cashMileageMap.get("cashPercent"));
			String ratioMileage = StringUtil.toStr(cashMileageMap.get("ratioMileage"));
			BigDecimal bigCashPercent = new BigDecimal(cashPercent);
			BigDecimal bigRatioMileage = new BigDecimal(ratioMileage);

			// Six is the rounding mode ROUND_HALF_EVEN, not a scale, so the quotient keeps the
			// dividend's scale (that of cashPercent) and longValue then truncates. Example: price
			// 1000, round trip, 2 passengers gives 4000; times 0.5 is 2000; divided by a ratio of
			// 0.01 gives a cap of 200000 miles.
			long maxTotalMileage = new BigDecimal(priceCount * roundWay * passesSize).multiply(bigCashPercent)
					.divide(bigRatioMileage, 6).longValue();
			// usable mileage, rounded down to whole steps of 100 per passenger and trip
			int multile = 100 * passesSize * roundWay;
			// Takes the smaller of balance and cap, then rounds down to a whole number of steps.
			// Example: 2 passengers on a round trip give steps of 400, so a balance of 150250
			// gives 150000, and the seek bar max is 375.
			long usableMoneyMax = (usableMileage < maxTotalMileage ? usableMileage : maxTotalMileage) / multile
					* multile;

			if (usableMileage >= multile) {
				if (withUI) {
					// 乘以100
					mileageSeekBar.setMemberMileage(100 * passesSize * roundWay);
					mileageSeekBar.setMax((int) (usableMoneyMax / multile));

					String result = getResources().getString(R.string.string_max_usable_mileage);
					maxMileageText.setText(String.format(result, usableMoneyMax + ""));

					int calcMoney2 = calcExchangeMoney();
					result = getResources().getString(R.string.string_exchange_money);
					exchangeMoneyText.setText(String.format(result, calcMoney2 + ""));

					mileageSeekBar.setProgress(0);

					memberMileage = 0;

					result = getString(R.string.string_rmb) + (pageState - calcMoney2) + "+"
							+ String.valueOf(memberMileage * 100 * roundWay * passengers.size())
							+ getResources().getString(R.string.result_mileage);
					priceText.setText(result);

				}
				isAtMax = false;
			} else {
				if (withUI) {
					// 清空显示
					memberMileage = 0;
					mileageSeekBar.setProgress(0);
				}
			}
		} catch (Exception e) {
			boolean isForget = withUI;
			if (isForget) {
				maxMileageText.setText(String.format(getString(R.string.string_max_usable_mileage), "0"));
			}
		}
		return isAtMax;
	}

	private int calcMileageMoney() {
		int roundWay = isRoundTrip ? 2 : 1;
		int calcMoney = 0;
		try {
			int passesSize = passengers.size();
			String ratioMileage = StringUtil.toStr(cashMileageMap.get("ratioMileage"));
			BigDecimal bigRatioMileage = new BigDecimal(ratioMileage);
			// Counts per passenger per trip, so the net is ratio times memberMileage times 100,
			// truncated. Example: 5 steps at 0.01 give 5 per passenger per trip. With no
			// passengers, the division throws and 0 is returned.
			calcMoney = bigRatioMileage.multiply(new BigDecimal(memberMileage * passesSize * 100 * roundWay))
					.divide(new BigDecimal(passesSize), 6).divide(new BigDecimal(roundWay), 6).intValue();
		} catch (Exception e) {
		}
		return calcMoney;
	}

	private int calcExchangeMoney() {
		int roundWay = isRoundTrip ? 2 : 1;
		int passesSize = passengers.size();
		// Scales the per-head amount back to the whole order. Example: 5 times 2 passengers times
		// 2 trips is 20.
		return calcMileageMoney() * passesSize * roundWay;
	}

	/**
	 * Lowest zjBasePrice among the fares. Child and infant fares are skipped when there are none
	 * of those passengers. A price of 0 counts as unset and is replaced by the next one. On a
	 * parse failure, the minimum found so far is returned; an empty list gives 0.
	 */
	private int getMinBasePrice() {
		int zjPrice = 0;
		try {
			if (null != flightFareList && flightFareList.size() > 0) {
				for (Map<String, Object> fareItem : flightFareList) {
					boolean isContinue = true;
					String guestCode = StringUtil.toStr(fareItem.get("guestCode"));
					if ((childCount == 0 && "CNN".equals(guestCode)) || (infantCount == 0 && "INF".equals(guestCode))) {
						isContinue = false;
					}

					if (isContinue) {
						int baseAmount = Integer.parseInt(StringUtil.toStr(fareItem.get("zjBasePrice")));
						if (zjPrice == 0 || zjPrice > baseAmount) {
							zjPrice = baseAmount;
						}
					}
				}
			}
		} catch (Exception e) {
		}
		return zjPrice;
	}

	private void applyCashMileage() {
		// Mileage controls are set up only when isCashMileage is "1".
		if (cashMileageMap != null && "1".equals(StringUtil.toStr(cashMileageMap.get("isCashMileage")))) {
			updateMileageUsage(true);
		}
	}

	private void loadAmericanStatesInfo() {
		// The request runs off the main thread, and stateListListener receives the result.
		new Thread(new Runnable() {
			public void run() {
				WlRequestHelper.invoke("ACNorthAmerica", "getAmericanStatesInfo", stateListListener,
						TravelUtils.LanguageUtil.getLanguage(), new HashMap());
			}
		}).start();
	}

	private void updateMoreMinus() {
		if (cabinList != null && cabinList.size() > 0) {
			for (int i = 0; i < cabinList.size(); i++) {
				Map<String, Object> cabinMap = cabinList.get(i);
				String range = StringUtil.toStr(cabinMap.get("num"));
				// "num" must read "low-high" with both parts integers; nothing here catches a bad
				// value. The first entry whose inclusive range holds the passenger count is merged
				// into insuranceMap.
				String[] rangeAry = range.split("-");
				if (passengers.size() >= Integer.parseInt(rangeAry[0])
						&& passengers.size() <= Integer.parseInt(rangeAry[1])) {
					insuranceMap.putAll(cabinMap);
					break;
				}
			}
			if (insuranceMap != null && !insuranceMap.isEmpty()) {
				TextView moneyText = (TextView) findViewById(R.id.tv_minus_money);
				String moneyValue = StringUtil.toNumStr(insuranceMap.get("price"));
				moneyText.setText(String.format(getString(R.string.string_minus_person), moneyValue));

				TextView nameText = (TextView) findViewById(R.id.tv_more_minus);
				nameText.setText(StringUtil.toStr(insuranceMap.get("morePcname")));
			}
			// The row is shown for any non-empty cabin list, even when no range matched.
			findViewById(R.id.rl_more_minus).setVisibility(View.VISIBLE);
		} else {
			findViewById(R.id.rl_more_minus).setVisibility(View.GONE);
		}
	}

	/**
	 * Checks only the first cabin entry. Returns an empty string when there is nothing to warn
	 * about. A count outside the range warns with the range text as written, not swapped. A parse
	 * failure warns with an empty range.
	 */
	private String getMorePeopleWarning() {
		String warning = "";
		if (cabinList != null && cabinList.size() > 0) {
			if (cabinList.size() > 0) {
				try {
					Map<String, Object> cabinMap = cabinList.get(0);
					String range = StringUtil.toStr(cabinMap.get("num"));
					String[] rangeAry = range.split("-");
					int minStaff = Integer.parseInt(rangeAry[0]);
					int maxStaff = Integer.parseInt(rangeAry[1]);
					// the range may be written high-low
					if (minStaff > maxStaff) {
						minStaff = Integer.parseInt(rangeAry[1]);
						maxStaff = Integer.parseInt(rangeAry[0]);
					}
					int minPrice = Integer.parseInt(StringUtil.toNumStr(cabinMap.get("minPrice")));

					int price = sumFareAmount() - sumTaxesFees() - getTotalZjPrice();

					if (passengers.size() >= minStaff && passengers.size() <= maxStaff) {
						if (price < minPrice) {
							warning = String.format(getString(R.string.string_order_money_than), minPrice + "");
						}
					} else {
						warning = String.format(getString(R.string.string_more_people), range);
					}
				} catch (Exception e) {
					warning = String.format(getString(R.string.string_more_people), "");
				}
			}
		}
		return warning;
	}

	private int getTotalZjPrice() {
		int zjPrice = 0;
		try {
			zjPrice = Integer.parseInt(StringUtil.toStr(passengerInfo.get("totalPriceAmount_zjprice")));
			// Per-passenger price times passenger count; 0 if the stored value does not parse.
			zjPrice = zjPrice * passengers.size();
		} catch (Exception e) {
		}
		return zjPrice;
	}

	@Override
	protected void initOther() {
		pageName = "添加乘机信息页面";
		tcPageName = "0101010101";
	}

	private void openFfRules() {
		String registerType = StringUtil.toStr(goCabin.get("registerType"));
		String language = TravelUtils.LanguageUtil.getLanguage();
		// Type "2" opens a fixed rules page whose suffix is the language lowercased without the
		// underscore, for example zh_CN gives "zhcn".
		if ("2".equals(registerType)) {
			Intent intent2 = new Intent(context, WebViewActivity.class);
			intent2.putExtra("title", getString(R.string.instruction_use_condition));
			String url = "https://m.carrier.example/ac/c/invoke/ffrules_"
					+ "stuticket@pg" + language.replace("_", "").toLowerCase();
			intent2.putExtra("url", url);
			startActivity(intent2);
		} else {
			// Any language other than zh_CN falls back to en_US.
			if (!"zh_CN".equals(language)) {
				language = "en_US";
			}

			String depTime = "";
			if (flightList != null && flightList.size() >= 1) {
				String flightDepDate = StringUtil.toStr(flightList.get(0).get("flightDeptimePlan"));
				depTime = DateUtils.toTimeString(flightDepDate);
			}

			Map<String, Object> requestMap = new HashMap<>();
			String out = extras.getString("flag");
			if (StringUtil.toStr(goCabin.get("classDesc")).contains("rgistertype='3'")) {
				// This class marker forces out to "1", which also adds ff_type "1" further down.
				out = "1";
				requestMap.put("rgistertype", "3");
			}

			Intent intent2 = new Intent(context, WebViewActivity.class);
			intent2.putExtra("title", getString(R.string.instruction_use_condition));
			intent2.putExtra("pageName", pageName);
			if (extras.getBoolean("isDataMileage")) {
				intent2.putExtra("isDataMileage", true);
			}
			String classDesc = StringUtil.toStr(goCabin.get("classDesc"));
			requestMap.put("tcCode", StringUtil.toStr(goCabin.get("tcCode")));
			if (classDesc.contains("rgistertype=four")) {
				requestMap.put("aceType", "1");
				requestMap.put("ff_type", "1");
			}

			requestMap.put("ffcabin", goCabin.get("ffcabin"));
			requestMap.put("searchId", searchId);

			intent2.putExtra("ff", true);

			Bundle data = new Bundle();
			requestMap.put("date", StringUtil.toStr(flightList.get(0).get("flightDepdatePlan")));
			requestMap.put("org", departureCityCode);
			requestMap.put("dst", arrivalCityCode);
			requestMap.put("out", out);
			if (goCabin.get("isTransferRmind") != null) {
				requestMap.put("isTransferRmind", StringUtil.toStr(goCabin.get("isTransferRmind")));
			}
			if (!"0".equals(out)) {
				requestMap.put("ff_type", "1");
			}
			requestMap.put("lang", language);
			// Single-trip mode takes the cabin id from altTicketInfo; otherwise it comes from the
			// outbound cabin.
			if (!isSingleTrip) {
				requestMap.put("cabinId", goCabin.get("ffcabinId").toString());
			} else {
				requestMap.put("cabinId", altTicketInfo.get("ffcabinId").toString());
			}
			requestMap.put("depTime", depTime);
			data.putSerializable("param", (Serializable) requestMap);
			intent2.putExtras(data);
			startActivity(intent2);
		}
	}

	private void submitBooking2() {
		// Leaves silently while a needed fare is still missing: adult fare with adults booked, or
		// child fare when a child age was given.
		if (adultFareInfo.isEmpty() && adultCount2 != 0) {
			return;
		}
		if (childFareInfo.isEmpty() && !TextUtils.isEmpty(extras.getString("childAge"))) {
			return;
		}
		StringBuilder sb = new StringBuilder();
		StringBuilder time = new StringBuilder();
		for (int i = 0; i < flightList.size(); i++) {
			Map<String, Object> flightMap = flightList.get(i);
			sb.append(StringUtil.toStr(flightMap.get("flightDep")));
			sb.append("-");
			sb.append(StringUtil.toStr(flightMap.get("flightArr")));
			time.append(StringUtil.toStr(flightMap.get("flightDepdatePlan")));
			time.append(" ");
			// Each segment adds its date and the days from today, for example "PEK-SHA" with "date
			// 3".
			time.append(DateUtils.daysBetween(DateUtils.formatNow("yyyy-MM-dd"),
					StringUtil.toStr(flightMap.get("flightDepdatePlan"))));
			if (i < flightList.size() - 1) {
				// 含有两条以上的航段
				sb.append(" ");
				time.append(" ");
			}
		}
		// 往返
		if (extras.containsKey("backFinished")) {
			for (int i = 0; i < adultList.size(); i++) {
				sb.append(" ");
				time.append(" ");

				Map<String, Object> flightMap = adultList.get(i);
				sb.append(StringUtil.toStr(flightMap.get("flightDep")));
				sb.append("-");
				sb.append(StringUtil.toStr(flightMap.get("flightArr")));
				time.append(StringUtil.toStr(flightMap.get("flightDepdatePlan")));
				time.append(" ");
				time.append(DateUtils.daysBetween(DateUtils.formatNow("yyyy-MM-dd"),
						StringUtil.toStr(flightMap.get("flightDepdatePlan"))));
			}
		}
		HashMap para = new HashMap<>();
		para.put("提前预定时间", time.toString());
		EventTracker.onLabeledEvent(context, "204019", sb.toString(), para);

		// Booking needs a logged-in user; otherwise the login page opens instead.
		if (isLoggedIn()) {
			Intent intent = new Intent(context, BookingOpportunityActivity.class);
			intent.putExtra("listsel", (Serializable) passengers);
			intent.putExtra("flag", interFlag);
			intent.putExtra("adt", adultCount2);
			intent.putExtra("cnn", childCount2);
			intent.putExtra("inf", infantCount2);
			intent.putExtra("method", "bookTicket");
			intent.putExtra("pwdMwd", extras.getString("pwdMwd"));
			if (TextUtils.isEmpty(adtTicketNo)) {
				intent.putExtra("childAge", extras.getString("childAge"));
			} else {
				// Any non-empty adtTicketNo fixes the child age range to "2,12", whatever was
				// passed in.
				intent.putExtra("childAge", "2,12");
			}
			intent.putExtra("registerType", StringUtil.toStr(goCabin.get("registerType")));
			intent.putExtra("activityId", extras.getString("activityId"));
			if (extras.containsKey("back_date")) {
				intent.putExtra("maxTralvePassengerNumber", extras.getInt("maxTralvePassengerNumber", 6));
				intent.putExtra("start_off_date", getDepartureDate());// 出发时间
				intent.putExtra("back_date", extras.getString("back_date"));
			}
			startActivityForResult(intent, 1);
		} else {
			goToLogin();
		}
	}

	private void chooseSpecialFood() {
		// Fills empty groups with all passengers, stopping at the first group that already has
		// passengers. Empty groups after that one are left as they are.
		for (int i = 0; i < flightPassengerGroups.size(); i++) {
			Map<String, Object> group = flightPassengerGroups.get(i);
			List list = (List) group.get("passengerInfoList");
			if (list == null || list.size() == 0) {
				group.put("passengerInfoList", passengers);
			} else {
				break;
			}
		}

		// One passenger on one segment goes straight to the meal page for group 0; anything else
		// goes through the group chooser.
		if (passengers.size() == 1 && flightSegments.size() == 1) {
			List speclialMeal = (List) flightPassengerGroups.get(0).get("speclialMeal");
			List passengerInfoList = (List) flightPassengerGroups.get(0).get("passengerInfoList");
			Map selectSpeclialFood = (Map) ((Map) passengerInfoList.get(0)).get("selectSpeclialFood");
			String passengerType = StringUtil.toStr(((Map) passengerInfoList.get(0)).get("passengerType"));
			List<Map> realSpeclialMeal = new ArrayList<>();
			// single adult passenger: leave out BBML meals
			if ("1".equals(passengerType) && speclialMeal != null) {
				for (int i = 0; i < speclialMeal.size(); i++) {
					Map flightGroup = new HashMap<>();
					Map item = (Map) speclialMeal.get(i);
					flightGroup.putAll(item);
					List<Map> list = (List) item.get("list");
					if (list != null && list.size() >= 1) {
						List<Map> realFoodList = new ArrayList<>();
						for (int q = 0; q < list.size(); q++) {
							Map food = (Map) list.get(q);
							if (!StringUtil.toStr(food.get("MEAL_TYPE")).equals("BBML")) {
								realFoodList.add(food);
							}
						}
						flightGroup.put("list", realFoodList);
					}
					realSpeclialMeal.add(flightGroup);
				}
			}
			// Falls back to the unfiltered list when nothing was built, that is, for a passenger
			// type other than "1" or an empty meal list.
			List<Map> data = realSpeclialMeal.size() != 0 ? realSpeclialMeal : speclialMeal;
			SpecialFoodActivity.start(BookTicketActivity.this, data, selectSpeclialFood, 5);
		} else {
			BookSFoodChooseActivity.start(BookTicketActivity.this, flightPassengerGroups, 4);
		}
	}

	private void openMultiPassage() {
		// Does nothing unless loadingShown is set.
		if (!loadingShown) {
			return;
		}
		List<Map<String, Object>> datas = new ArrayList<>();
		datas.addAll(flightList);
		datas.addAll(adultList);

		Bundle bundle = new Bundle();
		bundle.putSerializable("data", (Serializable) datas);
		// Outbound and return segments travel in one list, and "split" marks where the outbound
		// ends. Example: 2 outbound and 1 return give data of 3 with split 2.
		bundle.putInt("split", flightList.size());
		bundle.putString("flag", extras.getString("flag"));
		bundle.putBoolean("hasChooseCanbin", true);
		bundle.putSerializable("goCabin", (Serializable) goCabin);
		if (extras.getBoolean("isDataMileage")) {
			bundle.putString("isDataMileage", "isDataMileage");
		}

		boolean isPwdMwdQuery = extras.getBoolean("isPwdMwdQuery", false);
		// Any flag other than "0", or a pwdMwd query, marks the request as ff and passes the
		// outbound search id.
		if (!"0".equals(extras.getString("flag")) || isPwdMwdQuery) {
			bundle.putString("ff_type", "1");
			bundle.putString("goSearchId", searchId);
		}
		if (isRoundTrip) {
			bundle.putSerializable("backCabin", (Serializable) backCabin);
		}

		if (isSingleTrip) {
			bundle.putString("cabinId", altTicketInfo.get("ffcabinId").toString());
		}

		if ("AirLineActivity".equals(extras.getString("comeFromActivity", ""))) {
			bundle.putString("travelType", "moreTrip");
		}

		Intent intent = new Intent(context, MultiPassActivity.class);
		intent.putExtras(bundle);
		startActivity(intent);
	}

	private void openOrderDetail() {
		if (null == passengers || passengers.size() <= 0) {
			return;
		}
		EventTracker.onEvent(context, "010504000009");
		String orderAmountTextShow = priceText.getText().toString();
		if (passengers.size() == 0) {
			return;
		}
		String startStr = getString(R.string.string_rmb) + "0";
		// The price text reads as zero, so it is recomputed before the details page opens.
		if (startStr.equals(orderAmountTextShow)) {
			updatePriceDisplay();
		}
		int couponAmount = null != couponInfo2.get("couponAmount")
				? (int) Double.parseDouble(StringUtil.toNumStr(couponInfo2.get("couponAmount"))) : 0;

		TextView coinAmountText = (TextView) findViewById(R.id.tv_coin_amount);
		Intent intent = new Intent(context, BookOrderDetailActivity.class);
		intent.putExtra("insurances", (Serializable) checkedInsurances);
		intent.putExtra("listdata", (Serializable) passengers);
		intent.putExtra("tripAdtMap", (Serializable) adultFareInfo);
		intent.putExtra("tripCnnMap", (Serializable) childFareInfo);
		intent.putExtra("tripInfMap", (Serializable) infantFareInfo);
		intent.putExtra("segNums", segments.size());
		intent.putExtra("isInternational", "1".equals(interFlag));
		intent.putExtra("totalFlightPrice", orderAmount);
		intent.putExtra("staffNums", passengers.size());
		intent.putExtra("coupon_discount", couponAmount);
		intent.putExtra("coinAmountTextShow", coinAmountText.getText().toString());
		intent.putExtra("orderAmountTextShow", orderAmountTextShow);
		intent.putExtra("cash_coupon_discount", StringUtil.toAmount(couponInfo.get("pc_total_discount")));
		int maxPaysmile = deductAmount;
		intent.putExtra("etcv_ticket_money", maxPaysmile);
		intent.putExtra("isFromMileage", false);

		if (cardInfo != null) {
			intent.putExtra("ifHaveLongTeng", "1".equals(StringUtil.toStr(cardInfo.get("isShowCard"))));
		}

		if (extras.getBoolean("isDataMileage", false)) {
			intent.putExtra("dataMileageNum", dataMileageNum);
			String insurancePerson = StringUtil.toStr(passengerInfo.get("totalMeligezj"));
			intent.putExtra("totalMeligezj", insurancePerson);
		} else {
			// 普通支付
			// 会员里程使用情况
			if (memberMileageCheck.isChecked() && memberMileage > 0) {
				int roundWay = isRoundTrip ? 2 : 1;
				intent.putExtra("oneManMemberMileage", memberMileage * 100 * roundWay);
				intent.putExtra("oneManMemberMoney", calcMileageMoney() * roundWay);
			} else if (isMoreMinusSelected()) {
				intent.putExtra("moreMinusMoney",
						passengers.size() * Integer.parseInt(StringUtil.toNumStr(insuranceMap.get("price"))));
				TextView moreText = (TextView) findViewById(R.id.tv_more_minus);
				intent.putExtra("moreMinusName", moreText.getText().toString());
			}
			intent.putExtra("totalPriceAmount_zjprice", StringUtil.toStr(passengerInfo.get("totalPriceAmount_zjprice")));
		}
		intent.putExtra("pcName", StringUtil.toStr(passengerInfo.get("pcName")));
		startActivityForResult(intent, 7001);
	}

	private void updateUmStatus() {
		TextView umStatusText = (TextView) findViewById(R.id.tv_um_book_ticket_status);
		// Without a record, the prompt shows in red.
		if (umInfo == null || umInfo.isEmpty()) {
			umStatusText.setText(R.string.please_input_um_record);
			umStatusText.setTextColor(ContextCompat.getColor(context, R.color.red_B100E));
		} else {
			umStatusText.setText(R.string.um_apply_recorded);
			umStatusText.setTextColor(ContextCompat.getColor(context, R.color.text_gray));
		}
	}

}
