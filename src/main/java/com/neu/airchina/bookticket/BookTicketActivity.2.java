package com.neu.airchina.bookticket;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.SpannedString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.neu.airchina.activity.BaseActivity;
import com.neu.airchina.bookticket.comparator.PriceComparator;
import com.neu.airchina.common.AppConstants;
import com.neu.airchina.common.EventTracker;
import com.neu.airchina.common.JsonUtils;
import com.neu.airchina.common.SerializableMap;
import com.neu.airchina.common.StringUtil;
import com.neu.airchina.common.StringUtils;
import com.neu.airchina.common.UserManager;
import com.neu.airchina.common.ValidateUtil;
import com.neu.airchina.common.dialog.AlertDialogManager;
import com.neu.airchina.database.AirportManager;
import com.neu.airchina.model.UserInfo;
import com.neu.airchina.travel.LanguageUtil;
import com.neu.airchina.ui.CustomerSeekBar;
import com.neu.airchina.ui.SwitchButton;
import com.neu.airchina.ui.customlistview.NoScrollListView;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 订单页
 */
@NBSInstrumented
public class BookTicketActivity extends BaseActivity
		implements View.OnClickListener, AdapterView.OnItemClickListener, CompoundButton.OnCheckedChangeListener,
		SeekBar.OnSeekBarChangeListener, SwitchButton.SwitchListener {
	public static final int REQUEST_CODE = 100;
	private static final int MSG_APPLY_COUPON = 9005;
	private TextView addressTypeView;
	private TextView couponText; // 显示xx张有效优惠券
	private EditText etCouponCode;
	private EditText contactPhoneEdit;
	private TextView priceText;
	private PassengerAdapter passengerAdapter; // 乘机人列表的 Adapter
	private TextView balanceMoneyText;
	private TextView contactNameView;
	private TextView insuranceNum;
	private Button btnCouponUse;
	private Button btnBuchangNumber;
	private RelativeLayout insuranceLayout;
	private Button btnUpsell;
	private TextView emailView;
	private CheckBox accompanyCheckBox;
	private Bundle extras; // 别的界面传递过来的数据
	private Map<String, Object> altTicketInfo;
	private TextView passengerCountView;
	private CheckBox couponCheckBox;
	private CheckBox cbNotUsed;
	private CheckBox babyCheckBox;
	private CheckBox memberMileageCheck;
	private CheckBox cbMoreMinus;
	private TextView amountTextView;
	private TextView maxMileageText;
	private TextView exchangeMoneyText;
	private CustomerSeekBar mileageSeekBar;
	private SwitchButton insuranceSwitch;
	private SwitchButton smeSwitch;
	private List<Map<String, Object>> flightList = new ArrayList<>(); // 航班列表
	/**
	 * Return-trip segments; this stays empty on a one-way trip.
	 */
	List<Map<String, Object>> segments = new ArrayList<>();
	List<Map<String, Object>> adultList = new ArrayList<>();
	private Map<String, Object> goCabin = new HashMap<>(); // 去程舱位详情信息
	private Map<String, Object> backCabin = new HashMap<>();
	private Map<String, Object> addressInfo = new HashMap<>();
	private Map<String, Object> passengerInfo = new HashMap<>();
	private int adultCount2 = 0; // 成人数目
	private int childCount2 = 0; // 儿童数目
	private int infantCount2 = 0; // 婴儿数目
	/**
	 * Defaults to "0". Only "0" and "1" change the eligible segments and the insurance row.
	 */
	private String interFlag = "0";
	private Map<String, Object> contactInfo2 = new HashMap<>(); // 联系人信息
	private boolean isRoundTrip = false;
	private List<Map<String, Object>> coupons = new ArrayList<>();
	private String searchId = "";//去程SearchID
	private String backSearchId = "";
	private List<Map<String, Object>> cabinList = new ArrayList<>();
	private List<Map<String, Object>> extraServices = new ArrayList<>();
	private List<Map<String, Object>> eligibleSegments = new ArrayList<>();// 符合条件的航段
	/**
	 * Set from the isUsaLine extra, and it decides whether the tv_usa_airline row is visible.
	 */
	private boolean isLoaded = false;
	private String departureCityCode = ""; // 出发城市三字码
	private String arrivalCityCode = ""; // 到达城市三字码
	final StringBuffer textBuffer = new StringBuffer();
	/**
	 * Stays 0 unless the page is opened in data-mileage mode.
	 */
	private int dataMileageNum = 0;
	private Map<String, Object> extraParams = new HashMap<>();

	@Override
	protected void initListener() {
		// The activity closes before setContentView when no user is logged in. The return keeps
		// the view lookups below from running.
		if (UserManager.getInstance().getUserInfo() == null) {
			finish();
			return;
		}
		EventTracker.onEvent(context, "204018", "\u8fdb\u5165\u8ba2\u5355\u9875\u9762");
		setContentView(com.zalnolia.talrarix.R.layout.layout_activity_book_ticket);
		addressTypeView = (TextView) findViewById(com.zalnolia.talrarix.R.id.tv_itinerary_type);
		// extras is read without a null check further down, so the page requires an Intent that
		// carries extras.
		extras = getIntent().getExtras();
		//优惠券
		LinearLayout layoutCoupon = (LinearLayout) findViewById(com.zalnolia.talrarix.R.id.layout_coupon);
		Button btnBook = (Button) findViewById(com.zalnolia.talrarix.R.id.btn_book);
		btnBook.setOnClickListener(this);
		findViewById(com.zalnolia.talrarix.R.id.tv_opportunity).setOnClickListener(this);
		findViewById(com.zalnolia.talrarix.R.id.iv_add_contact).setOnClickListener(this);
		findViewById(com.zalnolia.talrarix.R.id.rl_coupon).setOnClickListener(this);
		findViewById(com.zalnolia.talrarix.R.id.rl_more_minus).setOnClickListener(this);
		couponText = (TextView) findViewById(com.zalnolia.talrarix.R.id.tv_youhuiquan_info);
		findViewById(com.zalnolia.talrarix.R.id.ll_passenger_food).setOnClickListener(this);
		insuranceLayout = (RelativeLayout) findViewById(com.zalnolia.talrarix.R.id.layout_upsell_container);
		btnUpsell = (Button) findViewById(com.zalnolia.talrarix.R.id.btn_upsell);
		btnUpsell.setOnClickListener(this);
		balanceMoneyText = (TextView) findViewById(com.zalnolia.talrarix.R.id.tv_dianzi_yue_money);
		findViewById(com.zalnolia.talrarix.R.id.ll_um_apply_instruction).setOnClickListener(this);
		findViewById(com.zalnolia.talrarix.R.id.layout_contact).setOnClickListener(this);
		insuranceNum = (TextView) findViewById(com.zalnolia.talrarix.R.id.tv_insurance_num);
		insuranceNum.setOnClickListener(this);
		// The insurance count starts at 0, formatted into the insurance_num string.
		String num = String.format(getString(com.zalnolia.talrarix.R.string.insurance_num), String.valueOf(0));
		insuranceNum.setText(num);
		RelativeLayout accidentInsurance = (RelativeLayout) findViewById(com.zalnolia.talrarix.R.id.layout_flight_insurance);
		contactNameView = (TextView) findViewById(com.zalnolia.talrarix.R.id.tv_contact_person_info);
		contactNameView.setOnClickListener(this);
		findViewById(com.zalnolia.talrarix.R.id.rl_youhuima).setOnClickListener(this);
		findViewById(com.zalnolia.talrarix.R.id.layout_travel_itinerary_unexpand).setOnClickListener(this);
		findViewById(com.zalnolia.talrarix.R.id.rl_dianzi_buchang).setOnClickListener(this);
		etCouponCode = (EditText) findViewById(com.zalnolia.talrarix.R.id.et_coupon_code);
		contactPhoneEdit = (EditText) findViewById(com.zalnolia.talrarix.R.id.et_buchang_number);
		amountTextView = (TextView) findViewById(com.zalnolia.talrarix.R.id.tv_etcv_max_money);
		// In English only, the hint text is drawn at 12 dp (the true flag means dip units). It is
		// wrapped in a SpannedString so the size span is kept.
		if ("en".equals(LanguageUtil.getLanguage())) {
			SpannableString spannableString = new SpannableString(getResources().getString(com.zalnolia.talrarix.R.string.string_money_300));
			AbsoluteSizeSpan ass = new AbsoluteSizeSpan(12, true);
			spannableString.setSpan(ass, 0, spannableString.length(),
					Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			contactPhoneEdit.setHint(new SpannedString(spannableString));
		}
		couponCheckBox = (CheckBox) findViewById(com.zalnolia.talrarix.R.id.checkbox_coupon);
		couponCheckBox.setOnClickListener(this);
		couponCheckBox.setOnCheckedChangeListener(this);
		cbNotUsed = (CheckBox) findViewById(com.zalnolia.talrarix.R.id.cb_youhuima);
		cbNotUsed.setOnCheckedChangeListener(this);
		babyCheckBox = (CheckBox) findViewById(com.zalnolia.talrarix.R.id.cb_dianzi_buchang);
		babyCheckBox.setOnCheckedChangeListener(this);
		cbMoreMinus = (CheckBox) findViewById(com.zalnolia.talrarix.R.id.cb_more_minus);
		cbMoreMinus.setOnCheckedChangeListener(this);
		passengerCountView = (TextView) findViewById(com.zalnolia.talrarix.R.id.tv_passenger_number);
		memberMileageCheck = (CheckBox) findViewById(com.zalnolia.talrarix.R.id.cb_member_mileage);
		memberMileageCheck.setOnCheckedChangeListener(this); // 使用会员里程
		maxMileageText = (TextView) findViewById(com.zalnolia.talrarix.R.id.tv_max_usable_mileage);
		exchangeMoneyText = (TextView) findViewById(com.zalnolia.talrarix.R.id.tv_mileage_exchange_money);
		findViewById(com.zalnolia.talrarix.R.id.iv_mileage_minus).setOnClickListener(this);
		findViewById(com.zalnolia.talrarix.R.id.iv_mileage_add).setOnClickListener(this);
		//  seekbar
		mileageSeekBar = (CustomerSeekBar) findViewById(com.zalnolia.talrarix.R.id.seekbar_mileage);
		mileageSeekBar.setOnSeekBarChangeListener(this);
		// The mileage seek bar starts out disabled.
		mileageSeekBar.setEnabled(false);
		findViewById(com.zalnolia.talrarix.R.id.rl_member_mileage_title).setOnClickListener(this);
		btnCouponUse = (Button) findViewById(com.zalnolia.talrarix.R.id.btn_use_coupon);
		btnCouponUse.setOnClickListener(this);
		btnBuchangNumber = (Button) findViewById(com.zalnolia.talrarix.R.id.btn_buchang_number);
		btnBuchangNumber.setOnClickListener(this);
		findViewById(com.zalnolia.talrarix.R.id.tv_order_detail).setOnClickListener(this);
		priceText = (TextView) findViewById(com.zalnolia.talrarix.R.id.tv_order_amount);
		TextView tvUsaNocity = (TextView) findViewById(com.zalnolia.talrarix.R.id.tv_usa_airline);
		tvUsaNocity.setOnClickListener(this);
		NoScrollListView staffListView = (NoScrollListView) findViewById(com.zalnolia.talrarix.R.id.lv_staff); // 乘机人列表
		staffListView.setOnItemClickListener(this);
		View emailLayout = findViewById(com.zalnolia.talrarix.R.id.ll_send_email_row);
		emailView = (TextView) findViewById(com.zalnolia.talrarix.R.id.tv_email); // 邮箱
		accompanyCheckBox = (CheckBox) findViewById(com.zalnolia.talrarix.R.id.cb_need_send);
		insuranceSwitch = (SwitchButton) findViewById(com.zalnolia.talrarix.R.id.switchButton_insurance);
		insuranceSwitch.setOnCheckedChangeListener(this);
		insuranceSwitch.setChecked(false);
		smeSwitch = (SwitchButton) findViewById(com.zalnolia.talrarix.R.id.switchButton_business_go);
		smeSwitch.setOnCheckedChangeListener(this);
		SwitchButton switchSpecialFood = (SwitchButton) findViewById(com.zalnolia.talrarix.R.id.switchButton_special_food);
		switchSpecialFood.setOnCheckedChangeListener(this);
		findViewById(com.zalnolia.talrarix.R.id.rl_special_food).setOnClickListener(this);
		// 初始化 乘客列表 Adapter
		passengerAdapter = new PassengerAdapter();
		staffListView.setAdapter(passengerAdapter);
		initData();

		//初始化人数
		String adultSTr = extras.getString("adt");
		String childStr = extras.getString("cnn");
		String infantStr = extras.getString("inf");
		// The counts arrive as strings and may carry a decimal, so "2.0" parses and is truncated
		// to 2. All three keys (adt, cnn, inf) must be present, because Double.parseDouble(null)
		// throws.
		adultCount2 = (int) Double.parseDouble(adultSTr);
		childCount2 = (int) Double.parseDouble(childStr);
		infantCount2 = (int) Double.parseDouble(infantStr);
		if (extras.containsKey("isUsaLine")) {
			isLoaded = extras.getBoolean("isUsaLine");
		}
		if (isLoaded) {
			tvUsaNocity.setVisibility(View.VISIBLE);
		} else {
			tvUsaNocity.setVisibility(View.GONE);
		}
		isRoundTrip = extras.getBoolean("isBack", false);// 是否是返程
		String pcName = "";
		SerializableMap goData;
		Map<String, Object> backData;
		// On a one-way trip the upsell data comes from the optional nextCanbin extra. The extra
		// keys are spelled "Canbin" and must match what the sender uses.
		if (!isRoundTrip) {
			goData = (SerializableMap) extras.getSerializable("goData");
			goCabin = (Map<String, Object>) extras.getSerializable("goCanbin");
			if (extras.getSerializable("nextCanbin") != null) {
				altTicketInfo = (Map<String, Object>) extras.getSerializable("nextCanbin");
			}
			searchId = extras.getString("goSearchId");
			// Without altTicketInfo the upsell container is hidden. With it, its moreZjDesc list
			// is parsed and ordered by PriceComparator, so index 0 comes first in that order.
			if (altTicketInfo == null) {
				insuranceLayout.setVisibility(View.GONE);
			} else {
				extraServices = JsonUtils.parseList(StringUtil.toStr(altTicketInfo.get("moreZjDesc")));
				if (extraServices != null && extraServices.size() >= 1) {
					//根据金额排序
					Collections.sort(extraServices, new PriceComparator());
				}
			}
			if (goCabin != null) {
				String moreDesc = StringUtil.toStr(goCabin.get("moreZjDesc"));
				pcName = StringUtil.toStr(goCabin.get("morePcName"));
				cabinList = JsonUtils.parseList(moreDesc);
			}
			backData = null;
		} else {
			// On a round trip the upsell container is always hidden, and cabinList is taken from
			// the return cabin's moreZjDesc.
			insuranceLayout.setVisibility(View.GONE);
			goData = (SerializableMap) extras.getSerializable("goData");
			goCabin = (Map<String, Object>) extras.getSerializable("goCanbin");
			backCabin = (Map<String, Object>) extras.getSerializable("backCanbin");
			backData = ((SerializableMap) extras.getSerializable("backData")).getMap();
			searchId = extras.getString("goSearchId");
			backSearchId = extras.getString("backSearchId");
			if (backCabin != null) {
				String moreDesc = StringUtil.toStr(backCabin.get("moreZjDesc"));
				pcName = StringUtil.toStr(goCabin.get("morePcName"));
				cabinList = JsonUtils.parseList(moreDesc);
			}
		}
		// The rl_more_minus row is shown only when cabinList has entries, and its per-person
		// amount is taken from the first entry after sorting.
		if (cabinList != null && cabinList.size() > 0) {
			if (cabinList != null && cabinList.size() > 0) {
				Collections.sort(cabinList, new PriceComparator());
				findViewById(com.zalnolia.talrarix.R.id.rl_more_minus).setVisibility(View.VISIBLE);
				TextView tvMoreMinus = (TextView) findViewById(com.zalnolia.talrarix.R.id.tv_more_minus);
				TextView tvMinusMoney = (TextView) findViewById(com.zalnolia.talrarix.R.id.tv_minus_money);
				tvMoreMinus.setText(pcName);
				String amount = StringUtil.formatPrice(cabinList.get(0).get("price"));
				tvMinusMoney.setText(String.format(getString(com.zalnolia.talrarix.R.string.string_minus_person), amount));
			} else {
				findViewById(com.zalnolia.talrarix.R.id.rl_more_minus).setVisibility(View.GONE);
			}
		}
		// This block runs after the cabinList block and writes to the same two TextViews. When
		// both lists are non-empty, the altTicketInfo name and the first extraServices price
		// replace the ones set from cabinList. It does not change the visibility of rl_more_minus.
		if (extraServices != null && extraServices.size() > 0) {
			Collections.sort(extraServices, new PriceComparator());
			TextView tvMoreMinus = (TextView) findViewById(com.zalnolia.talrarix.R.id.tv_more_minus);
			TextView tvMinusMoney = (TextView) findViewById(com.zalnolia.talrarix.R.id.tv_minus_money);
			tvMoreMinus.setText(StringUtil.toStr(altTicketInfo.get("morePcName")));
			String amount = StringUtil.formatPrice(extraServices.get(0).get("price"));
			tvMinusMoney.setText(String.format(getString(com.zalnolia.talrarix.R.string.string_minus_person), amount));
		}
		// goData must be present. If its map is null, everything from flight views to the price
		// query is skipped.
		Map<String, Object> goDataRoot = goData.getMap();
		extraParams.put("pcName", StringUtil.toStr(extras.get("pcName")));
		if (goDataRoot != null) {
			flightList = (List<Map<String, Object>>) goDataRoot.get("flightSegmentList");

			String classDesc = StringUtil.toStr(extras.getString("classDesc"));
			//将舱位信息加到航段中
			for (Map<String, Object> item : flightList) {
				item.put("cabinName", goCabin.get("cabinName").toString());
				item.put("ffcabinId", goCabin.get("ffcabinId").toString());
			}
			// Without backFinished only the outbound journey is shown. A single segment gets a
			// single flight view; otherwise every segment is marked as outbound and shown as a
			// multi-segment trip.
			if (!extras.containsKey("backFinished")) {
				if (flightList.size() == 1) {
					Map<String, Object> focusSegment = flightList.get(0);
					departureCityCode = focusSegment.get("flightDep").toString();
					arrivalCityCode = focusSegment.get("flightArr").toString();
					//添加航段view
					addFlightInfoView(focusSegment);
				} else {
					Map<String, Object> firstSegment = flightList.get(0);
					Map<String, Object> lastSegment = flightList.get(flightList.size() - 1);
					// The departure comes from the first segment and the arrival from the last.
					// For example, PEK→SHA and SHA→CAN give a departure of PEK and an arrival of
					// CAN.
					departureCityCode = firstSegment.get("flightDep").toString();
					arrivalCityCode = lastSegment.get("flightArr").toString();
					for (Map<String, Object> item : flightList) {
						item.put("isGoTravel", "1"); //是否是去程
					}
					addMoreTripViews(flightList, null, flightList.size(), "");
				}
			} else {
				// Outbound segments go in first and return segments after them, so positions below
				// flightList.size() are outbound. For example, 2 outbound and 1 return segment
				// give a list of 3, and 2 is passed as the third argument.
				List<Map<String, Object>> allSegments = new ArrayList<>();
				Map<String, Object> firstSegment = flightList.get(0);
				Map<String, Object> lastSegment = flightList.get(flightList.size() - 1);
				departureCityCode = firstSegment.get("flightDep").toString();
				arrivalCityCode = lastSegment.get("flightArr").toString();
				for (Map<String, Object> item : flightList) {
					item.put("isGoTravel", "1"); //是否是去程
				}
				allSegments.addAll(flightList);
				if (backData != null) {
					// The segments field is replaced only here, so on a one-way trip it stays an
					// empty list when it is later added to eligibleSegments and adultList.
					segments = (List<Map<String, Object>>) backData.get("flightSegmentList");
					for (Map<String, Object> item : segments) {
						item.put("isGoTravel", "0");
						item.put("cabinName", backCabin.get("cabinName").toString());
						item.put("ffcabinId", backCabin.get("ffcabinId").toString());
					}
					allSegments.addAll(segments);
				}
				// The trip type is "moreTrip" only when the page was opened from AirLineActivity;
				// otherwise it is empty.
				String tripType = "AirLineActivity".equals(extras.getString("comeFromActivity", "")) ? "moreTrip" : "";
				addMoreTripViews(allSegments, null, flightList.size(), tripType);
			}
			//获取用户信息
			UserInfo userInfo = UserManager.getInstance().getUserInfo();
			if (userInfo != null) {
				contactInfo2 = new HashMap<>();
				// The contact prefers the Chinese name and falls back to the Latin name. Either
				// one needs a phone number that passes isPhoneNumber; otherwise contactInfo2 stays
				// empty and the add-contact icon stays visible.
				if (!TextUtils.isEmpty(userInfo.getCNLastName()) && ValidateUtil.isPhoneNumber(userInfo.getPhone())) {
					contactInfo2.put("contactLastName", userInfo.getCNLastName());
					contactInfo2.put("contactFirstName", userInfo.getCNFirstName());
					contactInfo2.put("contactPhone", userInfo.getPhone());
				} else if (!TextUtils.isEmpty(userInfo.getLastName()) && ValidateUtil.isPhoneNumber(userInfo.getPhone())) {
					contactInfo2.put("contactLastName", userInfo.getLastName());
					contactInfo2.put("contactFirstName", userInfo.getFirstName());
					contactInfo2.put("contactPhone", userInfo.getPhone());
				}
				// The email row's visibility is only changed when a contact was filled in from the
				// user profile.
				if (contactInfo2.containsKey("contactLastName") && contactInfo2.containsKey("contactFirstName")) {
					String name = contactInfo2.get("contactLastName").toString() + contactInfo2.get("contactFirstName").toString();
					String phone = contactInfo2.get("contactPhone").toString();
					contactNameView.setText(name + "   " + StringUtils.maskPhone(phone));
					contactNameView.setVisibility(View.VISIBLE);
					findViewById(com.zalnolia.talrarix.R.id.iv_add_contact).setVisibility(View.INVISIBLE);
					if (TextUtils.isEmpty(userInfo.getEmail())) {
						emailLayout.setVisibility(View.GONE);
					} else {
						emailLayout.setVisibility(View.VISIBLE);
						emailView.setText(userInfo.getEmail());
					}
				}
			}

			// Flag "0" makes every segment eligible and shows accident insurance. Flag "1" keeps
			// only segments whose route passes isEligibleRoute, and shows insurance only if at
			// least one does. With any other value, or with no flag, the eligible list stays empty
			// and the visibilities are left as they were.
			if (extras.containsKey("flag")) {
				interFlag = extras.getString("flag", "0");
				if ("0".equals(interFlag)) {
					eligibleSegments.addAll(flightList);
					eligibleSegments.addAll(segments);
					accidentInsurance.setVisibility(View.VISIBLE);
					layoutCoupon.setVisibility(View.VISIBLE);
				} else if ("1".equals(interFlag)) {
					boolean isshow = false;
					for (Map<String, Object> info :
							flightList) {
						String depart = StringUtil.toStr(info.get("flightDep"));
						String arrive = StringUtil.toStr(info.get("flightArr"));
						boolean interAirport = AirportManager.getInstance(context).isEligibleRoute(depart, arrive);
						if (interAirport) {
							eligibleSegments.add(info);
							// isshow is only ever set to true here, so a single eligible segment
							// is enough to show the insurance row.
							isshow = interAirport;
						}
					}

					if (segments.size() > 0) {
						for (Map<String, Object> tragesInfo :
								segments) {
							String depart = StringUtil.toStr(tragesInfo.get("flightDep"));
							String arrive = StringUtil.toStr(tragesInfo.get("flightArr"));
							boolean tragesInterAirport = AirportManager.getInstance(context).isEligibleRoute(depart, arrive);
							if (tragesInterAirport) {
								eligibleSegments.add(tragesInfo);
								isshow = tragesInterAirport;
							}
						}
					}
					if (isshow) {
						accidentInsurance.setVisibility(View.VISIBLE);
					} else {
						accidentInsurance.setVisibility(View.GONE);
					}
					layoutCoupon.setVisibility(View.VISIBLE);
				}
			}
			// adultList holds the outbound segments followed by the return segments.
			adultList.addAll(flightList);

			if (segments.size() > 0) {
				adultList.addAll(segments);
			}

			String activityId = extras.getString("activityId");

			String registerType = StringUtil.toStr(goCabin.get("registerType"));
			boolean isPwdMwdQuery = extras.getBoolean("isPwdMwdQuery", false);
			// The userInfo null check must come before getSmeNo(), so short-circuiting stops the
			// call when no user is present. The else branch can only be reached with a non-null
			// userInfo.
			if ("2".equals(registerType) || isPwdMwdQuery
					|| userInfo == null || TextUtils.isEmpty(userInfo.getSmeNo())
					|| !TextUtils.isEmpty(activityId)) {
				smeSwitch.setChecked(false);
			} else {
				findViewById(com.zalnolia.talrarix.R.id.rl_business_go).setVisibility(View.VISIBLE);
				addressInfo.put("address_type", getString(com.zalnolia.talrarix.R.string.string_company_post));
				addressTypeView.setText(getString(com.zalnolia.talrarix.R.string.string_company_post));
				if (!TextUtils.isEmpty(userInfo.getRegisterChannel()) && "2".equals(userInfo.getRegisterChannel())) {
					((TextView) findViewById(com.zalnolia.talrarix.R.id.tv_business_alert)).setText(getString(com.zalnolia.talrarix.R.string.sme_xianxia));
				}
			}

			// registerType "2" takes precedence over everything else. Otherwise only the first
			// matching case applies, in this order: childAge, activityId, the classDesc marker,
			// then data mileage.
			if ("2".equals(registerType)) {
				layoutCoupon.setVisibility(View.GONE);
				actionBar.getView().findViewById(com.zalnolia.talrarix.R.id.layout_actionbar_right).setVisibility(View.GONE);
			} else {
				if (!TextUtils.isEmpty(extras.getString("childAge"))) {
					insuranceLayout.setVisibility(View.GONE);
				} else if (!TextUtils.isEmpty(activityId)) {
					insuranceLayout.setVisibility(View.GONE);
					layoutCoupon.setVisibility(View.GONE);
				} else if (classDesc.contains("rgistertype='3'")) {
					insuranceLayout.setVisibility(View.GONE);
					layoutCoupon.setVisibility(View.GONE);
					accidentInsurance.setVisibility(View.GONE);
					TextView shenzhenTextView = (TextView) findViewById(com.zalnolia.talrarix.R.id.tv_shenzhen_tip);
					shenzhenTextView.setPadding(LanguageUtil.dip2px(context, 20.0F), LanguageUtil.dip2px(context, 10.0F), LanguageUtil.dip2px(context, 20.0F), LanguageUtil.dip2px(context, 10.0F));
					AlertDialogManager.getInstance().showTip(this, shenzhenTextView, getString(com.zalnolia.talrarix.R.string.string_shenzhen_alert), true, false);
				} else if (extras.getBoolean("isDataMileage", false)) {
					insuranceLayout.setVisibility(View.GONE);
					layoutCoupon.setVisibility(View.GONE);
					btnBook.setText(getString(com.zalnolia.talrarix.R.string.mileage_pay));
					dataMileageNum = extras.getInt("dataMileageNum");
				}
			}
			TextView tvMileageInstruction = (TextView) findViewById(com.zalnolia.talrarix.R.id.tv_mileage_instruction);
			tvMileageInstruction.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
			tvMileageInstruction.getPaint().setAntiAlias(true);//抗锯齿
			tvMileageInstruction.setOnClickListener(this);
			// The displayed price is refreshed before the total price query is sent.
			updatePriceDisplay();
			queryPriceTotal();
			// The states info is loaded only when AppConstants does not already hold it; otherwise
			// only the sorted name list is built from the cached copy.
			if (TextUtils.isEmpty(AppConstants.statesInfo)) {
				loadAmericanStatesInfo();
			} else {
				loadSortedNameList();
			}
		}
	}
}
