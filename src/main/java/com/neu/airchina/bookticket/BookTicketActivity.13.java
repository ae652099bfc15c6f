package com.neu.airchina.bookticket;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.neu.airchina.activity.BaseActivity;
import com.neu.airchina.common.JsonUtils;
import com.neu.airchina.common.StringUtil;
import com.neu.airchina.common.ValidateUtil;
import com.neu.airchina.common.StringUtils;
import com.neu.airchina.common.ListUtils;
import com.neu.airchina.common.DateUtils;
import com.neu.airchina.common.DialogUtils;
import com.neu.airchina.database.AirportManager;
import com.neu.airchina.travel.TravelUtils;
import com.neu.airchina.ui.SwitchButton;
import com.neu.airchina.webview.WebViewActivity;
import com.zalnolia.talrarix.R;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@NBSInstrumented
public class BookTicketActivity extends BaseActivity
		implements View.OnClickListener, AdapterView.OnItemClickListener,
		CompoundButton.OnCheckedChangeListener, SeekBar.OnSeekBarChangeListener, SwitchButton.SwitchListener {

	public static final int REQUEST_CODE = 100;
	public NBSTraceUnit nbsTraceUnit;

	private Bundle extras;
	// 成人列表
	private List<Map<String, Object>> adultPassengers = new ArrayList<Map<String, Object>>();
	// 婴儿
	private Map<String, Object> infantPassenger = new HashMap<String, Object>();
	private Map<String, Object> contactInfo = new HashMap<String, Object>();
	// 乘机人列表
	private List<Map<String, Object>> passengers = new ArrayList<Map<String, Object>>();
	private List<Map<String, Object>> flightList = new ArrayList<Map<String, Object>>();


	private Map<String, Object> goCabin;

	private boolean isSingleTrip = false;

	/**
	 * These counts follow the passengers list by type, and deleting a row decrements the matching
	 * count.
	 */
	private int adultCount = 0;
	private int childCount = 0;
	private int infantCount = 0;

	private List<Map<String, Object>> coupons = new ArrayList<Map<String, Object>>();
	private String searchId = "";
	private int cabinMaxCount = 0;
	private PassengerAdapter passengerAdapter;
	private int orderAmount = 0;

	private String departureCityCode = "";
	private String arrivalCityCode = "";

	private RelativeLayout insuranceLayout;
	private Map<String, Object> altTicketInfo;
	private Map<String, Object> umInfo = new HashMap<String, Object>();

	/**
	 * This returns the Intent serialized with toURI and does not start it. With registerType "2",
	 * the language has "_" removed and is lowercased before it is appended, so "zh_CN" gives
	 * "zhcn".
	 */
	private String buildInstructionUrl() {
		String type = StringUtil.a(goCabin.get("registerType"));
		Intent mIntent = new Intent(context, WebViewActivity.class);
		String language = TravelUtils.LanguageUtil.b();
		if ("2".equals(type)) {
			mIntent.putExtra("title",
					getString(R.string.instruction_use_condition));
			mIntent.putExtra("url", "https://m.carrier.example/ac/c/invoke/ffrules_stuticket@pg"
					+ language.replace("_", "").toLowerCase());
		} else {
			// Any language other than zh_CN falls back to en_US.
			if (!"zh_CN".equals(language)) {
				language = "en_US";
			}
			String depaturedate = "";
			if (flightList != null && flightList.size() >= 1) {
				depaturedate = DateUtils.b(StringUtil
						.a(flightList.get(0).get("flightDeptimePlan")));
			}
			Map<String, Object> json = new HashMap<String, Object>();
			String out = extras.getString("flag");
			// A classDesc containing "rgistertype='3'" overrides the flag extra with "1". Because
			// of that, ff_type is also set further down.
			boolean registerTypeThree = StringUtil
					.a(goCabin.get("classDesc"))
					.contains("rgistertype='3'");
			if (registerTypeThree) {
				out = "1";
				json.put("rgistertype", "3");
			}
			mIntent.putExtra("title",
					getString(R.string.instruction_use_condition));
			mIntent.putExtra("pageName", pageName);

			// isDataMileage is passed on only when it is true.
			if (extras.getBoolean("isDataMileage")) {
				mIntent.putExtra("isDataMileage", true);
			}
			String classDesc = StringUtil.a(goCabin.get("classDesc"));

			json.put("tcCode", StringUtil.a(goCabin.get("tcCode")));
			// Both keys are set to "1" only for "rgistertype=four".
			if (classDesc.contains("rgistertype=four")) {
				json.put("aceType", "1");
				json.put("ff_type", "1");
			}
			json.put("ffcabin", goCabin.get("ffcabin"));
			json.put("searchId", searchId);
			mIntent.putExtra("ff", true);
			// flightList must be non-empty here, since its first entry is read without a guard.
			json.put("date", StringUtil.a(flightList.get(0).get(
					"flightDepdatePlan")));
			json.put("org", departureCityCode);
			json.put("dst", arrivalCityCode);
			json.put("out", out);
			// isTransferRmind is sent only when goCabin holds it.
			if (goCabin.get("isTransferRmind") != null) {
				json.put("isTransferRmind", StringUtil.a(goCabin.get("isTransferRmind")));
			}
			// ff_type is "1" whenever out is not "0", and this includes a missing flag extra,
			// where out is null.
			if (!"0".equals(out)) {
				json.put("ff_type", "1");
			}
			json.put("lang", language);
			// A non-single trip takes cabinId from goCabin, and a single trip takes it from
			// altTicketInfo. Either map must hold ffcabinId.
			if (isSingleTrip == false) {
				json.put("cabinId", goCabin.get("ffcabinId").toString());
			} else {
				json.put("cabinId", altTicketInfo.get("ffcabinId").toString());
			}
			json.put("depTime", depaturedate);
			mIntent.putExtra("ffMap", JsonUtils.a((Object) json));
		}
		return mIntent.toURI();

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Tracing starts before super.onCreate so that creation is measured, and the end mark
		// comes after it.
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
		NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
		super.onStart();
		NBSAppInstrumentation.activityStartEndIns();
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
	}

	@Override
	protected void onStop() {
		// The stop is reported before super.onStop runs.
		NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
		super.onStop();
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {}

	@Override
	protected void initData() {

	}

	class CouponAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			// A null coupon list counts as empty, so getView is never asked for a row.
			return coupons == null ? 0 : coupons.size();
		}

		@Override
		public Object getItem(int position) {
			return coupons == null ? null : coupons.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@SuppressLint("InflateParams")
        @Override
		public View getView(int position, View convertView, ViewGroup parent) {
			CouponViewHolder holder;
			// A convertView that is not a RelativeLayout is inflated afresh. Only RelativeLayout
			// views are trusted to carry a CouponViewHolder tag.
			if (convertView == null || !(convertView instanceof RelativeLayout)) {
				holder = new CouponViewHolder();
				convertView = View.inflate(context, R.layout.item_dialog_coupon, null);
				holder.priceView = (TextView) convertView.findViewById(R.id.tv_coupon_price);
				holder.dateView = (TextView) convertView.findViewById(R.id.tv_coupon_date);
				holder.titleView = (TextView) convertView.findViewById(R.id.tv_coupon_title);
				holder.limitView = (TextView) convertView.findViewById(R.id.tv_coupon_limit);
				holder.limitPersonView = (TextView) convertView.findViewById(R.id.tv_coupon_limit_person);
				holder.checkBox = (CheckBox) convertView.findViewById(R.id.cb_youhuiquan);
				convertView.setTag(holder);
			} else {
				holder = (CouponViewHolder) convertView.getTag();

			}
			if (coupons != null && coupons.size() > 0) {
				Map<String, Object> coupon = coupons.get(position);
				holder.priceView.setText(getString(R.string.string_rmb) + StringUtil.a(coupon.get("couponAmount")));
				holder.dateView.setText(StringUtil.a(coupon.get("validStartDate"))
						+ getResources().getString(R.string.to)
						+ StringUtil.a(coupon.get("validEndDate")));
				holder.titleView.setText(StringUtil.a(coupon.get("couponType")));
				holder.limitView.setText(StringUtil.a(coupon.get("lowPriceLimit")));
				holder.limitPersonView.setText(StringUtil.a(coupon.get("couponUserLimitDesc")));
				// A null couponCheck or "0" means unchecked, and any other value means checked.
				// Both branches set the box because recycled rows keep their old state.
				if (coupon.get("couponCheck") != null && !"0".equals(coupon.get("couponCheck").toString())) {
					holder.checkBox.setChecked(true);
				} else {
					holder.checkBox.setChecked(false);
				}
			}
			return convertView;
		}

		class CouponViewHolder {
			TextView priceView;
			TextView dateView;
			TextView titleView;
			TextView limitView;
			TextView limitPersonView;
			CheckBox checkBox;
		}
	}

	class PassengerAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return passengers == null ? 0 : passengers.size();
        }


        @Override
        public Object getItem(int position) {
            return passengers == null ? null : passengers.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @SuppressLint("InflateParams")
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {

            View view;
            final PassengerViewHolder ViewHolder;
            if (convertView == null) {
                // 创建view及Viewholder
                ViewHolder = new PassengerViewHolder();
                view = LayoutInflater.from(context).inflate(
                        R.layout.item_staff, null);
                ViewHolder.deleteButton = (ImageView) (view
                        .findViewById(R.id.iv_del));
                ViewHolder.nameView = (TextView) (view
                        .findViewById(R.id.tv_name));
                ViewHolder.cardNoView = (TextView) (view
                        .findViewById(R.id.tv_card_no));
                ViewHolder.arrowView = (ImageView) (view
                        .findViewById(R.id.iv_arrow));
                ViewHolder.memberNumberView = (TextView) (view
                        .findViewById(R.id.tv_member_number));
                ViewHolder.activityNameView = (TextView) (view
                        .findViewById(R.id.tv_member_activity_name));
                view.setTag(ViewHolder);  // 为view设置标签

            } else {
                // 取出viewholder
                view = convertView;
                ViewHolder = (PassengerViewHolder) view.getTag();

            }

            if (passengers != null && passengers.size() > 0) {//这里做非空判断
                Map<String, Object> map = passengers.get(position);

                // Each row needs passengerType as an integer string, plus lastName and firstName.
                // A missing key throws here. A type other than 1, 2 or 3 leaves nameView as it
                // was.
                int passengerType = Integer.valueOf(map.get("passengerType").toString());
                String lastName = map.get("lastName").toString();
                String firstName = map.get("firstName").toString();
                String card;
                 String str;
                switch (passengerType) {
                    case 1:  //adt
                        str = getString(R.string.adt);
                        // A lastName that already holds "/", or an empty firstName, is joined
                        // without a separator. "/" is added only when both parts pass
                        // ValidateUtil.i. For example, "DOE" and "JOHN" become "DOE/JOHN(" + label
                        // + ")".
                        if (lastName.contains("/") || TextUtils.isEmpty(firstName)) {
                            ViewHolder.nameView.setText(lastName
                                    + firstName + "("
                                    + str + ")");
                        } else if (ValidateUtil.i(lastName) && ValidateUtil.i(firstName) ) {
                            ViewHolder.nameView.setText(lastName
                                    + "/" + firstName + "("
                                    + str + ")");
                        } else {
                            ViewHolder.nameView.setText(lastName
                                    + firstName + "("
                                    + str + ")");
                        }
                        break;
                    case 2:   //cnn
                        str = getString(R.string.cnn);
                        if (lastName.contains("/") || TextUtils.isEmpty(firstName)) {
                            ViewHolder.nameView.setText(lastName
                                    + firstName + "("
                                    + str + ")");
                        } else if (ValidateUtil.i(lastName) && ValidateUtil.i(firstName)) {
                            ViewHolder.nameView.setText(lastName
                                    + "/" + firstName + "("
                                    + str + ")");
                        } else {
                            ViewHolder.nameView.setText(lastName
                                    + firstName + "("
                                    + str + ")");
                        }
                        break;
                    case 3:   //inf
                        str = getString(R.string.inf);
                        if (lastName.contains("/") || TextUtils.isEmpty(firstName)) {
                            ViewHolder.nameView.setText(lastName
                                    + firstName + "("
                                    + str + ")");
                        } else if (ValidateUtil.i(lastName) && ValidateUtil.i(firstName)) {
                            ViewHolder.nameView.setText(lastName
                                    + "/" + firstName + "("
                                    + str + ")");
                        } else {
                            ViewHolder.nameView.setText(lastName
                                    + firstName + "("
                                    + str + ")");
                        }
                        break;
                }
                String frequentFlyerNo = StringUtil.a(map.get("frequentlyerNO"));
                String applySilverChallenge = StringUtil.a(map.get("applySilverChallenge"));
                if ("1".equals(applySilverChallenge)) {
                    String activityCardLevel = StringUtil.a(map.get("activityCardLevel"));
                    // Outside English, the level maps by index into activity_card_level, so the
                    // array needs at least five entries. An unknown level shows "--".
                    if (!"en".equals(TravelUtils.LanguageUtil.a())) {
                        String[] activityCardLevelArray = getResources().getStringArray(R.array.activity_card_level);
                        if ("Normal".equals(activityCardLevel)) {
                            activityCardLevel = activityCardLevelArray[0];
                        } else if ("Silver".equals(activityCardLevel)) {
                            activityCardLevel = activityCardLevelArray[1];
                        } else if ("Gold".equals(activityCardLevel)) {
                            activityCardLevel = activityCardLevelArray[2];
                        } else if ("Platinum".equals(activityCardLevel)) {
                            activityCardLevel = activityCardLevelArray[3];
                        } else if ("Lifetime Platinum".equals(activityCardLevel)) {
                            activityCardLevel = activityCardLevelArray[4];
                        } else {
                            activityCardLevel = "--";
                        }
                    } else {
                        if (TextUtils.isEmpty(activityCardLevel)) {
                            activityCardLevel = "--";
                        } else {
                            // In English the level gets a suffix, so "Gold" becomes "Gold Card".
                            activityCardLevel = activityCardLevel.concat(" Card");
                        }
                    }

                    // challenge_task_name must take exactly one string argument.
                    ViewHolder.activityNameView.setText(String.format(getString(R.string.challenge_task_name), activityCardLevel));
                    ViewHolder.activityNameView.setVisibility(View.VISIBLE);
                } else {
                    // The view is hidden explicitly because a recycled row may still show it from
                    // an earlier passenger.
                    ViewHolder.activityNameView.setVisibility(View.GONE);
                }
                // The member number is shown only for frequentFlyerType "CA", and only when
                // StringUtils.a returns false for the number.
                if ("CA".equals(StringUtil.a(map.get("frequentFlyerType")))
                        && !StringUtils.a(frequentFlyerNo)
                        ) {
                    ViewHolder.memberNumberView.setText(getResources().getString(R.string.string_card_num) + ":" + frequentFlyerNo);
                    ViewHolder.memberNumberView.setVisibility(View.VISIBLE);
                } else {
                    // The text is cleared as well as hidden, so a recycled row carries no stale
                    // number.
                    ViewHolder.memberNumberView.setText("");
                    ViewHolder.memberNumberView.setVisibility(View.GONE);
                }
                // credentialType and credentialId must be present. The type is turned into a label
                // through ListUtils.a over AirportManager's list.
                String cardType = map.get("credentialType").toString();
                List<Map<String, Object>> cardTypes = AirportManager
                        .a(context).e();
                card = ListUtils.a(cardTypes,
                        cardType)
                        + ":"
                        + map.get("credentialId").toString();
                ViewHolder.cardNoView.setText(card);
                ViewHolder.deleteButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NBSActionInstrumentation.onClickEventEnter(v, this);
                        // The row is looked up again by the position captured when the row was
                        // bound. Every deletion calls notifyDataSetChanged, which rebinds the rows
                        // and replaces this listener.
                        Map<String, Object> map = passengers.get(position);
                        // An empty passengerType counts as an adult ("1"). Parsing as a double
                        // accepts forms like "2.0", which the cast turns into 2. A type outside 1
                        // to 3 changes no count, but the row is still removed below.
                        double passengerType = Double.parseDouble(TextUtils.isEmpty(StringUtil.a(map.get("passengerType"))) ? "1" : StringUtil.a(map.get("passengerType")));

                        // passengerId is read before the row is removed so that the insurance
                        // selection for it can still be dropped afterwards.
                        String passengerId = map.get("passengerId").toString();
                        switch ((int) passengerType) {
                            case 1:
                                // 有儿童或婴儿时至少保留一名成人
                                if ((childCount > 0 || infantCount > 0) && adultCount == 1) {
                                    DialogUtils.a(context, getString(R.string.string_one_adt));
                                    NBSActionInstrumentation.onClickEventExit();
                                    return;
                                }
                                adultCount--;
                                // This must run before passengers.remove(position), while the same
                                // map can still be fetched by position.
                                adultPassengers.remove(passengers.get(position));
                                break;
                            case 2:
                                childCount--;
                                break;
                            case 3:
                                infantCount--;
                                infantPassenger.clear();
                                break;
                        }
                        // umInfo is discarded on every deletion, whatever the passenger type.
                        umInfo.clear();
                        updateUmStatus();
                        passengers.remove(position);
                        passengerAdapter.notifyDataSetChanged();

                        updateAddressDisplay(false);
                        removeInsuranceSelection(passengerId);
                        updateAccompanyLayout();
                        refreshInsuranceCount();

                        buildAccompanyRadios();
                        final SwitchButton specialfoodSwitch = (SwitchButton) findViewById(
                                R.id.switchButton_special_food);
                        // Any deletion turns the special food switch off.
                        specialfoodSwitch.setChecked(false);
                        refreshPanels(true, true, true, true, true, true);
                        requestUsableCoupons();
                        NBSActionInstrumentation.onClickEventExit();
                    }
                });
            }
            return view;
        }

        class PassengerViewHolder {
            ImageView deleteButton;
            TextView nameView;
            TextView cardNoView;
            ImageView arrowView;
            TextView memberNumberView;
            TextView activityNameView;
        }
    }
}
