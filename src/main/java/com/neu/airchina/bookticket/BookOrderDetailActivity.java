/*
 * Shows a popup-style order breakdown for a ticket booking, built entirely from extras of the
 * launching Intent: passenger rows, per-type fare maps, tax lists, discounts, mileage and
 * insurance selections. initViews reads those extras once in onCreate, fills a footer with
 * order-wide totals, and hands the passenger list to the inner adapter, which prices each
 * passenger row on its own. The tax helpers read the adult, child and infant fare maps stored in
 * fields, so those fields must be filled before any total is computed. Confirming sets RESULT_OK
 * only when booking is enabled; every exit path finishes with the same slide-out animation.
 */
package com.neu.airchina.bookticket;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.neu.airchina.activity.base.BasePortraitActivity;
import com.neu.airchina.common.ListUtils;
import com.neu.airchina.common.StringUtil;
import com.neu.airchina.common.ToastUtil;
import com.neu.airchina.database.AirportManager;
import com.neu.airchina.travel.TravelUtils;
import com.zalnolia.talrarix.R;

import java.util.List;
import java.util.Map;

/**
 * 
 * ClassName: BookOrderDetailActivity <br/>
 * Function: 订单明细页.
 * 
 */
@NBSInstrumented
public class BookOrderDetailActivity extends BasePortraitActivity {
	/**
	 * Fare maps per passenger type (adult, child, infant) each carry "totalFareAmount" and a
	 * "taxesFeesList"; they are looked up by the passenger type codes "1", "2" and "3"
	 * respectively.
	 */
	private Context context;
	private Map<String, Object> adultInfoMap, childInfoMap, infantInfoMap;
	private List<Map<String, Object>> credentialTypes;
	/**
	 * Each entry maps passenger id to whether that passenger chose it; countInsurance counts the
	 * true entries for one passenger.
	 */
	private List<Map<String, Boolean>> insuranceList;
	/**
	 * When true the confirm button still closes the page but shows a toast instead of reporting
	 * RESULT_OK.
	 */
	private boolean bookButtonDisabled = false;// 是否预定按钮禁用
	/**
	 * A positive value switches ticket prices to mileage-only display, both in the footer and in
	 * adult rows.
	 */
	private int mileageNum = 0;// 里程
	private int payType = 0;// 支付标识，为1时按钮显示支付文案

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		//增加埋点
		NBSTraceEngine.startTracing(this.getClass().getName());
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_activity_order_detail);
		// All views and prices are set up once here; nothing is recomputed on resume, so a change
		// to the Intent extras after creation is not reflected.
		initViews();
		NBSAppInstrumentation.activityCreateEndIns();
	}

	@SuppressLint("InflateParams")
	private void initViews() {
		context = this;
		/** 点击非弹窗区域关闭 */
		findViewById(R.id.rl_root).setOnClickListener(
				new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						//增加埋点
						NBSActionInstrumentation.onClickEventEnter(v, this);
						onBackPressed();
						NBSActionInstrumentation.onClickEventExit();
					}
				});

		Button btn_book = (Button) findViewById(R.id.btn_book);
		TextView btn_close = (TextView) findViewById(R.id.tv_order_detail_dialog);
		ListView orderDetailListView = (ListView) findViewById(R.id.lv_order_detail);
		// 右侧箭头图标
		btn_close.setCompoundDrawablesWithIntrinsicBounds(0, 0,
				R.drawable.ic_arrow_white_d, 0);

		Intent intent = getIntent();

		if (intent.hasExtra("pay")) {
			payType = intent.getIntExtra("pay", 0);
		}

		insuranceList = (List<Map<String, Boolean>>) intent
				.getSerializableExtra("insurances");
		final List<Map<String, Object>> listdata = (List<Map<String, Object>>) intent
				.getSerializableExtra("listdata");
		// Loaded so the adapter can turn each passenger's credential code into a display name.
		credentialTypes = AirportManager.getInstance(context).getCredentialTypes();
		adultInfoMap = (Map<String, Object>) intent
				.getSerializableExtra("tripAdtMap");
		childInfoMap = (Map<String, Object>) intent
				.getSerializableExtra("tripCnnMap");
		infantInfoMap = (Map<String, Object>) intent
				.getSerializableExtra("tripInfMap");
		boolean isInternational = intent.getBooleanExtra("isInternational",
				false);
		int total_flight_price = intent.getIntExtra("totalFlightPrice", 0); // 总飞机价格
		// Must run after the three fare maps above are read, because calcTaxTotal reads them
		// through the fields; moving it earlier would dereference null maps.
		int tax_total = calcTaxTotal(); // 税费总和
		int staffnums = intent.getIntExtra("staffNums", 0); // 订单中人数
		mileageNum = intent.getIntExtra("dataMileageNum", 0); // 里程数

		int coupon_discount = intent.getIntExtra("coupon_discount", 0);// 优惠券金额
		int cash_coupon_discount = intent.getIntExtra(
				"cash_coupon_discount", 0);// 现金券金额
		int etcv_ticket_money = intent
				.getIntExtra("etcv_ticket_money", 0); // eTCV优惠券
		int oneManMemberMileage = intent.getIntExtra(
				"oneManMemberMileage", 0);// 里程数（每人）
		int oneManMemberMoney = intent
				.getIntExtra("oneManMemberMoney", 0);// 钱（每人）
		// 追加满减
		int moreMinusMoney = intent.getIntExtra(
				"moreMinusMoney", 0);// 满减金额
		String moreMinusName = intent.getStringExtra(
				"moreMinusName"); // 满减优惠名称
		// 订单金额
		String coinAmountTextShow = intent
				.getStringExtra("coinAmountTextShow");
		String orderAmountTextShow = intent
				.getStringExtra("orderAmountTextShow");
		boolean isShowCoinInfo = intent.getBooleanExtra("isShowCoinInfo",
				false);
		// The coin information row is hidden unless the caller asks for it explicitly.
		if (!isShowCoinInfo) {
			findViewById(R.id.tv_coin_information).setVisibility(View.GONE);
		}

		if (intent.hasExtra("isBookButtonNotClickFlag")) {
			bookButtonDisabled = intent.getBooleanExtra(
					"isBookButtonNotClickFlag", false);
			// Only the look changes here; the click handler still reads the field to decide the
			// result.
			if (bookButtonDisabled) {
				btn_book.setBackgroundResource(R.drawable.btn_white_disable);
			}
		}
		TextView orderAmountTv = (TextView) findViewById(R.id.tv_order_amount);
		TextView coinAmountTv = (TextView) findViewById(R.id.tv_coin_amount);

		View footView = LayoutInflater.from(context).inflate(
				R.layout.item_bt_detail_footer, null);
		RelativeLayout rl_member_cut = (RelativeLayout) footView
				.findViewById(R.id.layout_member_cut);
		TextView tv_member_cut_info = (TextView) footView
				.findViewById(R.id.tv_member_cut_info);
		RelativeLayout rl_coupon = (RelativeLayout) footView
				.findViewById(R.id.layout_coupon);
		TextView tv_coupon_discount = (TextView) footView
				.findViewById(R.id.tv_coupon_discount);
		TextView tv_ticket_unit_price = (TextView) footView
				.findViewById(R.id.tv_ticket_unit_price);
		TextView tv_machine_fule = (TextView) footView
				.findViewById(R.id.tv_machine_fule);
		TextView tv_build_fule = (TextView) footView
				.findViewById(R.id.tv_build_fule);
		TextView tv_other_fule = (TextView) footView
				.findViewById(R.id.tv_other_fule);

		TextView tv_all_staff = (TextView) footView
				.findViewById(R.id.tv_all_staff);

		RelativeLayout rl_card_longteng = (RelativeLayout) footView
				.findViewById(R.id.rl_card_longteng);

		// The footer must be added before setAdapter so it appears below all passenger rows.
		orderDetailListView.addFooterView(footView);
		orderDetailListView.setAdapter(new OrderDetailAdapter(context,
				listdata, oneManMemberMileage, oneManMemberMoney));

		orderAmountTv.setText(orderAmountTextShow);
		coinAmountTv.setText(coinAmountTextShow);

		// 优惠券
		if (coupon_discount == 0 && cash_coupon_discount == 0
				&& etcv_ticket_money == 0 && moreMinusMoney == 0) {
			rl_coupon.setVisibility(View.GONE);
		} else {
			rl_coupon.setVisibility(View.VISIBLE);
			if (coupon_discount != 0) {
				tv_coupon_discount.setText(String.format(
						getString(R.string.coupon_discount), coupon_discount
						+ ""));
			} else if (cash_coupon_discount != 0) {
				tv_coupon_discount.setText(String.format(
						getString(R.string.cash_coupon_discount),
						cash_coupon_discount + ""));
			} else if (etcv_ticket_money != 0) {
				tv_coupon_discount.setText(String.format(
						getString(R.string.etcv_coupon_discount),
						etcv_ticket_money + ""));
			} else if (moreMinusMoney != 0) {
				String moreMinus = String.format(
						getString(R.string.string_more_minus), moreMinusMoney
						+ "", "(" + moreMinusName + ")");
				String englishMinus = "";
				// For any language other than Chinese the yuan sign produced by the format string
				// is swapped for "CNY".
				if (!"zh".equals(TravelUtils.LanguageUtil.getLanguage())) {
					englishMinus = moreMinus.replace("\u00A5", "CNY");
				} else {
					englishMinus = moreMinus;
				}
				tv_coupon_discount.setText(englishMinus);
			}
		}
		// 获取立减金额
		int zjprice = getZjPrice();
		int meligezjprice = getMeligeZjPrice();

		// Footer ticket price has three forms. Example with total price 2000, tax 100, 2
		// passengers, per-person cut 50: mileage mode shows mileageNum*2 miles; mixed mode with
		// 300 money and 5000 miles per person shows 2000-100-600+100 = 1400 plus 10000 miles;
		// otherwise 2000+100-100 = 2000. The per-person cut is added back, so the shown price is
		// before that cut.
		if (mileageNum > 0) {
			tv_ticket_unit_price
					.setText(getString(R.string.tip_ticket)
							+ "\n"
							+ String.valueOf(mileageNum * staffnums)
							+ getResources().getString(R.string.result_mileage));
		} else if (oneManMemberMileage > 0 && oneManMemberMoney > 0) {
			tv_ticket_unit_price.setText(getString(R.string.tip_ticket)
					+ "\n"
					+ getString(R.string.string_rmb)
					+ (total_flight_price - tax_total
					- (staffnums * oneManMemberMoney) + zjprice
					* staffnums)
					+ "+"
					+ oneManMemberMileage * staffnums
					+ getResources().getString(R.string.result_mileage));
		} else {
			tv_ticket_unit_price
					.setText(getString(R.string.tip_ticket)
							+ "\n"
							+ getString(R.string.string_rmb)
							+ String.valueOf(total_flight_price
							+ zjprice * staffnums - tax_total));
		}
		// International routes split taxes into airport, fuel and other lines; domestic shows one
		// combined tax and fuel total.
		if (isInternational) {// 国际航线需要分项显示费用
			setTaxTexts(tv_machine_fule, tv_build_fule, tv_other_fule);
		} else {
			tv_build_fule.setText(getString(R.string.tip_tax_fuel) + "\n"
					+ getString(R.string.string_rmb) + String.valueOf(tax_total));
		}
		tv_all_staff.setText(getString(R.string.all_staff_num) + "\n"
				+ String.valueOf(staffnums));

		btn_close.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				//增加埋点
				NBSActionInstrumentation.onClickEventEnter(v, this);
				onBackPressed();
				NBSActionInstrumentation.onClickEventExit();
			}
		});

		String cardName = intent.getStringExtra("pcName");
		boolean ifHaveLongten = intent.getBooleanExtra("ifHaveLongTeng", false);
		// The money cut takes precedence; the mileage cut is shown only when the money cut is zero
		// or unparsable, and each amount is multiplied by the passenger count.
		if (zjprice > 0) {
			tv_member_cut_info
					.setText(getString(R.string.string_rmb)
							+ (zjprice * staffnums) + "(" + cardName + ")");
			rl_member_cut.setVisibility(View.VISIBLE);
		} else if (meligezjprice > 0) {
			tv_member_cut_info.setText(cardName + " "
					+ (meligezjprice * staffnums) + getResources().getString(R.string.string_mileage));
			rl_member_cut.setVisibility(View.VISIBLE);
		}
		if (ifHaveLongten) {
			rl_card_longteng.setVisibility(View.VISIBLE);
		}

		// The mileage check runs afterwards, so its label overrides the pay label when both apply.
		if (payType == 1) {
			btn_book.setText(getString(R.string.book_ticket_pay));
		}

		boolean isMileageBookTicket = intent.getBooleanExtra(
				"isMileageBookTicket", false);
		if (mileageNum > 0 && !isMileageBookTicket) {
			btn_book.setText(getString(R.string.mileage_pay));
		}

		btn_book.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				//增加埋点
				NBSActionInstrumentation.onClickEventEnter(arg0, this);
				// Both branches finish the page; in the disabled case the result is left unset, so
				// the caller sees the default cancelled result.
				if (!bookButtonDisabled) {
					setResult(RESULT_OK);
				} else {
					ToastUtil.show(context,
							getResources().getString(R.string.string_read_check));
				}
				finish();
				overridePendingTransition(0, R.anim.popu_exit);
				NBSActionInstrumentation.onClickEventExit();
			}
		});
	}

	@Override
	public void onBackPressed() {
		// The exit animation is applied after the base class finishes the activity so the popup
		// slides out instead of using the default transition.
		super.onBackPressed();
		overridePendingTransition(0, R.anim.popu_exit);
	}

	/**
	 * 获取立减金额，无法解析时为0.
	 */
	private int getZjPrice() {
		// A missing extra makes parseInt receive null and throw, as does a decimal string such as
		// "12.5"; both fall into the catch and yield 0.
		int zjprice = 0;
		try {
			Intent intent = getIntent();
			zjprice = Integer.parseInt(intent
					.getStringExtra("totalPriceAmount_zjprice"));
		} catch (Exception e) {
			return zjprice;
		}
		return zjprice;
	}

	/**
	 * 获取里程立减数，无法解析时为0.
	 */
	private int getMeligeZjPrice() {
		// Same parsing rule as getZjPrice, applied to the mileage cut extra.
		int zjprice = 0;
		try {
			Intent intent = getIntent();
			zjprice = Integer.parseInt(intent
					.getStringExtra("totalMeligezj"));
		} catch (Exception e) {
			return zjprice;
		}
		return zjprice;
	}

	/**
	 * 计算总税费（总机建燃油费）.
	 */
	@SuppressWarnings("unchecked")
	private int calcTaxTotal() {
		int taxTotal = 0;
		// Expects the "listdata" extra to be present; each passenger contributes the tax list of
		// their type's fare map.
		List<Map<String, Object>> listdata = (List<Map<String, Object>>) getIntent()
				.getSerializableExtra("listdata");
		int userNumber = listdata.size();
		// Tax lists are per passenger type, so two adults add the adult tax list twice. Example:
		// adult taxes 50+90 and one child with taxes 0+45 give 140*2+45 = 325 for two adults and
		// one child.
		for (int i = 0; i < userNumber; i++) {
			Map<String, Object> thisUser = listdata.get(i);
			String passengerType = StringUtil.toNumberText(thisUser
					.get("passengerType")); // 乘客类型
			List<Map<String, Object>> feeList = null;
			if ("1".equals(passengerType)) {
				feeList = (List<Map<String, Object>>) adultInfoMap
						.get("taxesFeesList");
			} else if ("2".equals(passengerType)) {
				feeList = (List<Map<String, Object>>) childInfoMap
						.get("taxesFeesList");
			} else if ("3".equals(passengerType)) {
				feeList = (List<Map<String, Object>>) infantInfoMap
						.get("taxesFeesList");
			}
			// Passengers whose type is not "1", "2" or "3" leave feeList null and add nothing.
			if (feeList != null) {
				taxTotal += sumTaxFees(feeList);
			}
		}
		return taxTotal;
	}

	/**
	 * 计算除Q类以外的费用总和.
	 */
	private int sumTaxFees(List<Map<String, Object>> feeList) {
		// Each price is parsed as a double and truncated to int before summing, so fees 50.9 and
		// 30.6 add up to 80, not 81.
		if (feeList != null && feeList.size() > 0) {
			int result = 0;
			for (int i = 0; i < feeList.size(); i++) {
				Map<String, Object> feeMap = feeList.get(i);
				// Fees of type "Q" are left out of the total; every other type, including "CN" and
				// "YQ", is counted.
				if (!"Q".equals(feeMap.get("taxFeeType").toString())) {
					result += (int) Double.parseDouble(StringUtil
							.toNumberText(feeMap.get("taxFeePrice")));
				}
			}
			return result;
		} else {
			return 0;
		}
	}

	/**
	 * 国际航线设置显示内容（区分机建、燃油与其他费用）.
	 */
	@SuppressWarnings("unchecked")
	private void setTaxTexts(TextView tv_machine_fule, TextView tv_build_fule,
							 TextView tv_other_fule) {
		// Same per-passenger walk as calcTaxTotal, but fees go into three buckets instead of one.
		List<Map<String, Object>> listdata = (List<Map<String, Object>>) getIntent()
				.getSerializableExtra("listdata");
		int userNumber = listdata.size();
		int machineTotalPrice = 0, buildTotalPrice = 0, otherTotalPrice = 0;
		for (int i = 0; i < userNumber; i++) {
			Map<String, Object> thisUser = listdata.get(i);
			String passengerType = StringUtil.toNumberText(thisUser
					.get("passengerType")); // 乘客类型
			List<Map<String, Object>> feeList = null;
			if ("1".equals(passengerType)) {
				feeList = (List<Map<String, Object>>) adultInfoMap
						.get("taxesFeesList");
			} else if ("2".equals(passengerType)) {
				feeList = (List<Map<String, Object>>) childInfoMap
						.get("taxesFeesList");
			} else if ("3".equals(passengerType)) {
				feeList = (List<Map<String, Object>>) infantInfoMap
						.get("taxesFeesList");
			}
			if (feeList != null && feeList.size() > 0) {
				for (int j = 0; j < feeList.size(); j++) {
					Map<String, Object> fee = feeList.get(j);
					// 获取费用类型
					String taxFeeType = StringUtil.toText(fee.get("taxFeeType"));
					// 机建费
					if ("CN".equals(taxFeeType)) {
						machineTotalPrice += (int) Double.parseDouble(StringUtil
								.toNumberText(fee.get("taxFeePrice")));
						// 燃油费
					} else if ("YQ".equals(taxFeeType)) {
						buildTotalPrice += (int) Double.parseDouble(StringUtil
								.toNumberText(fee.get("taxFeePrice")));
					} else if (!"Q".equals(taxFeeType)) { // 除去Q类费用
						otherTotalPrice += (int) Double.parseDouble(StringUtil
								.toNumberText(fee.get("taxFeePrice")));
					}
				}
			}
		}
		tv_machine_fule.setText(getString(R.string.string_airport_fee) + "\n" + getString(R.string.string_rmb) + machineTotalPrice);
		// The airport and other-fee views start hidden in the footer layout's default state and
		// are only revealed for international routes here.
		tv_machine_fule.setVisibility(View.VISIBLE);
		tv_other_fule.setText(getString(R.string.string_other_fule) + "\n" + getString(R.string.string_rmb) + otherTotalPrice);
		tv_other_fule.setVisibility(View.VISIBLE);
		tv_build_fule.setText(getString(R.string.string_fuel_fee) + "\n" + getString(R.string.string_rmb) + buildTotalPrice);
	}

	/**
	 * 设置三种费用内容.
	 */
	private void fillTaxFields(List<Map<String, Object>> feeList,
							   TextView tv_machine_title, TextView tv_machine_fule,
							   TextView tv_build_fule, TextView tv_other_title,
							   TextView tv_other_fule) {
		// Same bucketing as setTaxTexts, but for a single passenger type's list; the texts carry
		// only the amount because the row layout has separate title views.
		int machineTotalPrice = 0, buildTotalPrice = 0, otherTotalPrice = 0;
		if (feeList != null && feeList.size() > 0) {
			for (int j = 0; j < feeList.size(); j++) {
				Map<String, Object> fee = feeList.get(j);
				// 获取费用类型
				String taxFeeType = StringUtil.toText(fee.get("taxFeeType"));
				// 机建费
				if ("CN".equals(taxFeeType)) {
					machineTotalPrice += (int) Double.parseDouble(StringUtil
							.toNumberText(fee.get("taxFeePrice")));
					// 燃油费
				} else if ("YQ".equals(taxFeeType)) {
					buildTotalPrice += (int) Double.parseDouble(StringUtil
							.toNumberText(fee.get("taxFeePrice")));
				} else if (!"Q".equals(taxFeeType)) { // 除去Q类费用
					otherTotalPrice += (int) Double.parseDouble(StringUtil
							.toNumberText(fee.get("taxFeePrice")));
				}
			}
		}
		tv_machine_fule.setText(getString(R.string.string_rmb) + machineTotalPrice);
		tv_machine_fule.setVisibility(View.VISIBLE);
		// Titles and values are made visible together so a row shows either both or, in the
		// domestic branch, neither.
		tv_machine_title.setVisibility(View.VISIBLE);
		tv_other_fule.setText(getString(R.string.string_rmb) + otherTotalPrice);
		tv_other_fule.setVisibility(View.VISIBLE);
		tv_other_title.setVisibility(View.VISIBLE);
		tv_build_fule.setText(getString(R.string.string_rmb) + buildTotalPrice);
	}

	/**
	 * Binds one row per passenger, computing that passenger's own fare, tax and insurance from the
	 * fare map of their type; it reads the activity's fare-map fields, mileageNum and
	 * insuranceList directly.
	 */
	class OrderDetailAdapter extends BaseAdapter {
		private List<Map<String, Object>> data;
		private Context context;
		/**
		 * Read once in the constructor from the same Intent extra as the footer uses, so rows and
		 * footer agree.
		 */
		private boolean internationalFlag;// 是否是国际航线

		// 里程数、金额（每人）
		private int mileage;
		private int money;

		OrderDetailAdapter(Context context, List<Map<String, Object>> data,
						   int oneManMemberMileage, int oneManMemberMoney) {
			this.context = context;
			this.data = data;
			mileage = oneManMemberMileage;
			money = oneManMemberMoney;
			internationalFlag = getIntent().getBooleanExtra("isInternational",
					false);
		}

		/**
		 * Replaces the row source and triggers a redraw; the footer totals are not recomputed.
		 */
		public void setData(List<Map<String, Object>> data) {
			this.data = data;
			notifyDataSetChanged();
		}

		@Override
		public int getCount() {
			// A null list yields no rows, and getItem returns null for it instead of throwing.
			return null == data ? 0 : data.size();
		}

		@Override
		public Object getItem(int position) {
			if (null == data) {
				return null;
			}
			return data.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@SuppressLint("InflateParams")
		@SuppressWarnings("unchecked")
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder viewHolder;

			// Row views are recycled: the holder is created and tagged only on first inflation,
			// and later calls reuse the tagged holder.
			if (convertView == null) {
				viewHolder = new ViewHolder();
				convertView = LayoutInflater.from(context).inflate(
						R.layout.item_order_detail, null);
				viewHolder.itemName = (TextView) convertView
						.findViewById(R.id.tv_item_name);
				viewHolder.growUpTag = (TextView) convertView
						.findViewById(R.id.tv_grow_up);
				viewHolder.cardNo = (TextView) convertView
						.findViewById(R.id.tv_card_no);
				viewHolder.cardType = (TextView) convertView
						.findViewById(R.id.tv_card_type);
				viewHolder.ticketPrice = (TextView) convertView
						.findViewById(R.id.tv_ticket_price);
				viewHolder.machineFeeTitle = (TextView) convertView
						.findViewById(R.id.tv_machine_fee_title);
				viewHolder.machineFee = (TextView) convertView
						.findViewById(R.id.tv_machine_fee);
				viewHolder.buildFuelPrice = (TextView) convertView
						.findViewById(R.id.tv_build_fuel_price);
				viewHolder.accInsurance = (TextView) convertView
						.findViewById(R.id.tv_acc_insurance);
				viewHolder.accInsuranceTip = (TextView) convertView
						.findViewById(R.id.tv_acc_insurance_tip);
				viewHolder.buildFuelTip = (TextView) convertView
						.findViewById(R.id.tv_build_fuel_tip);
				viewHolder.otherFeeTitle = (TextView) convertView
						.findViewById(R.id.tv_other_fee_title);
				viewHolder.otherFee = (TextView) convertView
						.findViewById(R.id.tv_other_fee);
				convertView.setTag(viewHolder);
			} else {
				viewHolder = (ViewHolder) convertView.getTag();
			}
			if (data != null && data.size() > 0) {
				Map<String, Object> user = data.get(position);
				String passengerId = StringUtil
						.toText(user.get("passengerId"));
				viewHolder.itemName.setText(StringUtil.toText(user
						.get("lastName"))
						+ StringUtil.toText(user.get("firstName")));
				List<Map<String, Object>> taxesFeesList = null;

				String type = StringUtil.toNumberText(user
						.get("passengerType"));
				int totalPrice = 0;
				int taxTotal = 0;

				// Passenger type selects the fare map. Adult rows support mileage-only, mixed and
				// cash prices; child rows support mixed and cash; infant rows show cash only, with
				// no cut added and no insurance.
				switch (type) {
					case "1":
						viewHolder.growUpTag.setText("("
								+ getString(R.string.adt) + ")");
						taxesFeesList = (List<Map<String, Object>>) adultInfoMap
								.get("taxesFeesList");
						totalPrice = (int) Double.parseDouble(StringUtil
								.toNumberText(adultInfoMap.get("totalFareAmount")));
						// 计算税费总和
						taxTotal = sumTaxFees(taxesFeesList);

						if (mileageNum > 0) {
							viewHolder.ticketPrice.setText(mileageNum
									+ getResources().getString(R.string.result_mileage));
						} else if (mileage > 0 && money > 0) {
							// Example with fare 1200, cut 30, tax 140, money 300, mileage 5000:
							// 1200+30-140-300 = 790, shown as 790 plus 5000 miles.
							int btAmount = (totalPrice + getZjPrice() - taxTotal - money);
							viewHolder.ticketPrice.setText(getString(R.string.string_rmb)
									+ btAmount + "+" + mileage
									+ getResources().getString(R.string.result_mileage));
						} else {
							int zjPrice = getZjPrice();
							viewHolder.ticketPrice.setText(getString(R.string.string_rmb)
									+ String.valueOf(totalPrice + zjPrice
									- taxTotal));
						}
						// 计算保险费
						viewHolder.accInsurance.setText(getString(R.string.string_rmb)
								+ String.valueOf(countInsurance(passengerId)*30));
						break;
					case "2":
						viewHolder.growUpTag.setText("("
								+ getString(R.string.cnn) + ")");
						taxesFeesList = (List<Map<String, Object>>) childInfoMap
								.get("taxesFeesList");
						totalPrice = (int) Double.parseDouble(StringUtil
								.toNumberText(childInfoMap.get("totalFareAmount")));
						// 计算税费总和
						taxTotal = sumTaxFees(taxesFeesList);
						if (mileage > 0 && money > 0) {
							int btAmount = (totalPrice + getZjPrice() - taxTotal - money);
							viewHolder.ticketPrice.setText(getString(R.string.string_rmb)
									+ btAmount + "+" + mileage
									+ getResources().getString(R.string.result_mileage));
						} else {
							viewHolder.ticketPrice.setText(getString(R.string.string_rmb)
									+ String.valueOf(totalPrice + getZjPrice()
											- taxTotal));
						}

						// 计算保险费
						viewHolder.accInsurance.setText(getString(R.string.string_rmb)
								+ String.valueOf(countInsurance(passengerId)*30));
						break;
					case "3":
						viewHolder.growUpTag.setText("("
								+ getString(R.string.inf) + ")");
						taxesFeesList = (List<Map<String, Object>>) infantInfoMap
								.get("taxesFeesList");
						totalPrice = (int) Double.parseDouble(StringUtil
								.toNumberText(infantInfoMap.get("totalFareAmount")));
						// 计算税费总和
						taxTotal = sumTaxFees(taxesFeesList);
						viewHolder.ticketPrice.setText(getString(R.string.string_rmb)
								+ String.valueOf(totalPrice - taxTotal));
						// 婴儿保险费显示为0
						viewHolder.accInsurance.setText(getString(R.string.string_rmb)
								+ String.valueOf(0));

						break;
					default:
						break;
				}
				// 费用选项目
				if (internationalFlag) {// 国际航线
					fillTaxFields(taxesFeesList, viewHolder.machineFeeTitle,
							viewHolder.machineFee, viewHolder.buildFuelPrice,
							viewHolder.otherFeeTitle, viewHolder.otherFee);

					viewHolder.buildFuelTip.setText(getString(R.string.string_fuel_fee));
				} else {// 国内
					// Domestic rows hide the split fee views and show the combined non-Q tax total
					// in the fuel position.
					viewHolder.machineFeeTitle.setVisibility(View.GONE);
					viewHolder.machineFee.setVisibility(View.GONE);
					viewHolder.otherFeeTitle.setVisibility(View.GONE);
					viewHolder.otherFee.setVisibility(View.GONE);
					viewHolder.buildFuelPrice.setText(getString(R.string.string_rmb) + taxTotal);
					viewHolder.buildFuelTip.setText(getString(R.string.tip_tax_fuel));
				}
				// 证件类型
				String code = (String) user.get("credentialType");
				// The credential code is mapped to its display name through the list loaded in
				// initViews.
				String credentialType = ListUtils.getNameByCode(credentialTypes, code);
				String credentialId = (String) user.get("credentialId");
				// Both texts are set only when a name was found and an id exists; otherwise only
				// the number is cleared.
				if (!"".equals(credentialType) && credentialId != null) {
					viewHolder.cardType.setText(credentialType);
					viewHolder.cardNo.setText(credentialId);
				} else {
					viewHolder.cardNo.setText("");
				}

			}

			return convertView;
		}

		/**
		 * 计算该乘客已选保险的数量.
		 */
		private int countInsurance(String passengerId) {
			// Counts how many entries in insuranceList mark this passenger as selected; entries
			// without the id or with false are skipped, and a null list gives 0.
			int inssurancCount = 0;
			if (insuranceList != null) {
				for (int iIndex = 0; iIndex < insuranceList.size(); iIndex++) {
					Map<String, Boolean> insurances = insuranceList.get(iIndex);
					if (insurances.containsKey(passengerId)) {
						// Relies on auto-unboxing, so each stored value for a present key must be
						// non-null.
						if (insurances.get(passengerId)) {
							inssurancCount++;
						}
					}
				}
			}
			return inssurancCount;
		}

		class ViewHolder {
			TextView itemName;// 姓名
			TextView growUpTag;// 成人/儿童/婴儿标识
			TextView cardNo;// 证件号
			TextView ticketPrice;// 票价
			TextView machineFee;// 机建费
			TextView buildFuelPrice;// 燃油费
			TextView accInsurance;// 意外险
			TextView accInsuranceTip;// 意外险标识
			TextView cardType;// 证件类型
			TextView machineFeeTitle;// 机建费标题
			TextView buildFuelTip;// 燃油税 燃油费标识
			TextView otherFeeTitle;// 其他费用标题
			TextView otherFee;// 其他费用
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Reports the key press to the instrumentation before normal handling; the return value is
		// the base class's.
		NBSActionInstrumentation.onKeyDownAction(keyCode, this.getClass().getName());
		return super.onKeyDown(keyCode, event);
	}
    /**
     * Holds the trace unit used by the instrumentation hooks.
     */
    public NBSTraceUnit _nbs_trace;//注册埋点
	@Override
	protected void onRestart() {
		// Each lifecycle hook wraps the super call in begin and end instrumentation calls; the
		// order around super keeps the measured span around the base class work.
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
		//进入被监听的Activity
		NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
		super.onStart();
		NBSAppInstrumentation.activityStartEndIns();
	}

	@Override
	protected void onStop() {
		//退出被监听的Activity
		NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
		super.onStop();
		
	}
}
