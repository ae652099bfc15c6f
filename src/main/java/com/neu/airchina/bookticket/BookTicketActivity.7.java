package com.neu.airchina.bookticket;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.neu.airchina.activity.BaseActivity;
import com.neu.airchina.common.DateUtils;
import com.neu.airchina.common.StringUtil;
import com.neu.airchina.common.UserManager;
import com.neu.airchina.common.ValidateUtil;
import com.neu.airchina.model.UserInfo;
import com.neu.airchina.travel.TravelUtils;
import com.neu.airchina.ui.CustomerSeekBar;
import com.neu.airchina.ui.SwitchButton;
import com.zalnolia.talrarix.R;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 预定机票页
 */
@NBSInstrumented
public class BookTicketActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener,
        CompoundButton.OnCheckedChangeListener, SeekBar.OnSeekBarChangeListener, SwitchButton.SwitchListener {
    public static final int REQUEST_CODE = 100;
    private TextView accompanyView;
    private RelativeLayout insuranceLayout;
    private SwitchButton smeSwitch;//企业报销开关
    private SwitchButton insuranceSwitch;
    private TextView couponText;
    private CheckBox couponCheckBox;
    private CheckBox memberMileageCheck;
    private CustomerSeekBar mileageSeekBar;
    private CheckBox cbMoreMinus;
    private TextView priceText;
    private List<Map<String, Object>> adultPassengers = new ArrayList<>();
    private Map<String, Object> adultWithInfant = new HashMap<>();//带婴儿成人
    private Map<String, Object> infantPassenger = new HashMap<>();//婴儿
    private Map<String, Object> contactInfo = new HashMap<>();
    private List<Map<String, Object>> frequentFlyerPassengers = new ArrayList<>();//有会员号的乘机人列表
    private List<Map<String, Object>> passengers = new ArrayList<>();//乘机人列表
    private List<String> passengerIds = new ArrayList<>();//乘机人ID
    private TextView electronicVoucherText;
    private TextView contactNameView;
    private TextView addressTypeView;
    private int deductAmount = 0;
    List<Map<String, Object>> segments = new ArrayList<>();//航段列表
    private Map<String, Object> goCabin = new HashMap<>();
    private EditText etCouponCode;
    private Map<String, Object> addressInfo = new HashMap<>();//邮寄地址
    private Map<String, Object> americaAddress = new HashMap<>();
    private PassengerAdapter passengerAdapter;
    private int adultCount = 0;
    private int childCount = 0;
    private int infantCount = 0;
    private Map<String, Object> contactInfo2 = new HashMap<>();
    private boolean isRoundTrip = false;
    private List<Map<String, Boolean>> checkedInsurances = new ArrayList<>();//选中的保险
    private List<Map<String, Object>> flightPassengerGroups = new ArrayList<>();//特殊餐食
    private List<Map<String, Object>> coupons = new ArrayList<>();//可用的优惠券
    private List<Map<String, Object>> flightSegments = new ArrayList<>();//航段信息
    private int cabinMaxCount = 0;
    private Map<String, Object> insuranceMap = new HashMap<>();
    private List<Map<String, Object>> eligibleSegments = new ArrayList<>();
    private Map<String, Object> couponInfo2 = new HashMap<>();//选中的优惠券信息
    private int memberMileage = 0;
    private Map<String, Object> umInfo = new HashMap<>();
    /**
     * This first rebuilds each passenger's selectFoodName from the meals chosen on any segment,
     * then redraws one row per passenger that has a meal.
     */
    private void refreshSpecialFoodView() {
        // 刷新特殊餐食信息
        for (int index = 0; index < passengers.size(); index++) {
            String passengerId;
            Map<String, Object> map;
            Map<String, Object> passengerInfo;
            passengerId = StringUtil.valueOf(
                    passengers.get(index).get("passengerId"));
            StringBuffer stringBuffer = new StringBuffer();
            if (flightPassengerGroups == null
                    || flightPassengerGroups.size() < 1) {
                // Leaving the loop here writes no selectFoodName at all. Each passenger keeps
                // whatever value it already had, and that value is still shown below.
                break;
            }

            for (int j = 0; j < flightPassengerGroups.size(); j++) {
                List<Map<String, Object>> passengerInfoList;

                Map<String, Object> segment;
                segment = flightPassengerGroups.get(j);
                passengerInfoList = (List<Map<String, Object>>) segment
                        .get("passengerInfoList");
                for (int k = 0; k < passengerInfoList.size(); k++) {
                    passengerInfo = passengerInfoList.get(k);
                    map = (Map<String, Object>) passengerInfo
                            .get("selectSpeclialFood");
                    if (StringUtil.valueOf(passengerInfo.get("passengerId"))
                            .equals(passengerId) && map != null) {
                        stringBuffer.append(StringUtil.valueOf(
                                map.get("MEAL_NAME")) + "、");
                    }
                }
            }
            if (stringBuffer.length() >= 1) {
                map = passengers.get(index);
                // The trailing "、" separator is removed, so "A、B、" becomes "A、B". Passengers with
                // no meal get "" and are skipped when building views below.
                map.put("selectFoodName", stringBuffer.substring(0,
                        stringBuffer.length() - 1));
            } else {
                map = passengers.get(index);
                map.put("selectFoodName", "");
            }
        }
        LinearLayout specialFoodLayout = findViewById(R.id.ll_passenger_food);
        List<View> specialFoodViews = new ArrayList<>();
        // The layout is emptied before views are added, so repeated calls do not stack duplicate
        // rows.
        specialFoodLayout.removeAllViews();
        for (int index = 0; index < passengers.size(); index++) {
            Map<String, Object> map = passengers.get(index);
            String foodWords = StringUtil.valueOf(map.get("selectFoodName"));
            if (!TextUtils.isEmpty(foodWords)) {
                View view = View.inflate(context,
                        R.layout.layout_special_passenger, null);
                TextView passengerNameView = view
                        .findViewById(R.id.tv_passenger_name);
                TextView passengerFoodInfoView = view
                        .findViewById(R.id.tv_special_food_info);
                String lastName = StringUtil.valueOf(map.get("lastName"));
                String firstName = StringUtil.valueOf(map.get("firstName"));
                // A last name that already holds "/", or a missing first name, is shown joined as
                // is. When both parts are English the name is shown as "ABC/DEF". Otherwise the
                // parts are joined without a separator.
                if (lastName.contains("/") || TextUtils.isEmpty(firstName)) {
                    passengerNameView.setText(lastName + firstName);
                } else {
                    boolean lastNameIfNn = ValidateUtil
                            .isEnglish(lastName);
                    boolean firstNameIfNn = ValidateUtil
                            .isEnglish(firstName);
                    if (lastNameIfNn && firstNameIfNn) {
                        passengerNameView.setText(lastName + "/"
                                + firstName);
                    } else {
                        passengerNameView.setText(lastName + firstName);
                    }
                }

                passengerFoodInfoView.setText(foodWords);
                specialFoodViews.add(view);
            }
        }
        for (int index = 0; index < specialFoodViews.size(); index++) {
            specialFoodLayout.addView(specialFoodViews.get(index));
        }
    }

    /**
     * This reloads passengers passed from the previous page and recounts adults, children and
     * infants. It then refits insurance, address, coupons and mileage to the new list.
     */
    private void loadOpportunityFromIntent(Intent intent) {
        // Nothing is reloaded unless the intent carries "opportunity". umInfo is kept only when
        // isOpportunityInfoNotEdit is true.
        if (intent != null && intent.hasExtra("opportunity")) {
            if (!intent.getBooleanExtra("isOpportunityInfoNotEdit", false)) {
                umInfo.clear();
                updateUmStatus();
            }

            passengerIds.clear();
            infantCount = 0;
            childCount = 0;
            adultCount = 0;
            passengers = (List<Map<String, Object>>) intent
                    .getSerializableExtra("opportunity");
            adultPassengers.clear();
            infantPassenger.clear();
            adultWithInfant.clear();
            frequentFlyerPassengers.clear();
            // 刷新页面
            passengerAdapter.notifyDataSetChanged();

            // 解析从上一页面传过的乘机人数据
            for (int i = 0; i < passengers.size(); i++) {
                Map<String, Object> passengerInfo = passengers.get(i);
                passengerIds.add(StringUtil.valueOf(passengerInfo
                        .get("passengerId")));
                // 乘机人 1=成人，2=儿童，3=婴儿
                double passengerType = Double.parseDouble(TextUtils.isEmpty(
                        StringUtil.valueOf(passengerInfo.get("passengerType"))) ? "1"
                        : StringUtil.valueOf(passengerInfo.get("passengerType")));
                if (!TextUtils.isEmpty(StringUtil.valueOf(passengerInfo
                        .get("frequentlyerNO")))) {
                    frequentFlyerPassengers.add(passengerInfo);
                }
                switch ((int) passengerType) {
                    case 1:
                        adultCount++;
                        adultPassengers.add(passengerInfo);
                        break;
                    case 2:
                        childCount++;
                        break;
                    case 3:
                        infantCount++;
                        // After this line, infantPassenger is the same map object held in
                        // passengers, not a copy. With several infants, only the last one is kept.
                        infantPassenger = passengerInfo;
                        break;
                }
            }

            // This rebuilds the insurance choices for the new passenger list: one map per eligible
            // segment, keyed by passengerId. New passengers default to checked. A passenger
            // unchecked before stays unchecked. Ids no longer in the list are dropped.
            if (insuranceSwitch.isChecked()) {
                List<Map<String, Boolean>> insurances = new ArrayList<>();
                for (int j = 0; j < eligibleSegments.size(); j++) {
                    Map<String, Boolean> map = new HashMap<>();
                    for (int i = 0; i < passengers.size(); i++) {
                        Map<String, Object> passenger = passengers.get(i);
                        boolean isCheck = true;
                        // When checkedInsurances is non-empty, it is read by segment position j,
                        // in step with eligibleSegments.
                        if (checkedInsurances != null && checkedInsurances.size() > 0) {
                            Map<String, Boolean> insurance = checkedInsurances
                                    .get(j);
                            for (Map.Entry<String, Boolean> entry : insurance
                                    .entrySet()) {
                                if (entry.getKey().equals(
                                        StringUtil.valueOf(passenger
                                                .get("passengerId")))) {
                                    if (!entry.getValue().booleanValue()) {
                                        isCheck = false;
                                        break;
                                    }
                                }
                            }
                        }
                        map.put(StringUtil.valueOf(passenger
                                .get("passengerId")), isCheck);
                    }
                    insurances.add(map);
                }
                // The existing list is cleared and refilled rather than replaced, so other holders
                // of checkedInsurances see the new content.
                checkedInsurances.clear();
                checkedInsurances.addAll(insurances);
            }

            updateAddressDisplay(false);

            refreshInsuranceCount();

            updateAccompanyLayout();
            // applyCashMileage runs here directly and again inside the posted refreshPanels call.
            applyCashMileage();
            SwitchButton button = findViewById(R.id.switchButton_special_food);
            button.setChecked(false);

            refreshPanels(true, true, true, true, true, true);
            requestUsableCoupons();
        }
    }

    private void updateAddressDisplay(boolean resetAddress) {
        // Passing true ignores the switch and always falls back to the auto-print address. The
        // address is kept only when the switch is on and the type is company post.
        boolean supportSme = !resetAddress && smeSwitch.isChecked();
        boolean isSme = supportSme &&
                getString(R.string.string_company_post).equals(
                        StringUtil.valueOf(addressInfo.get("address_type")));
        if (!isSme) {
            String sme = getString(R.string.auto_print);
            addressTypeView.setText(sme);
            findViewById(R.id.include_travel_itinerary_address).setVisibility(View.GONE);
            // The old address is cleared before the default type is written, so fields like
            // addressId from an earlier choice are dropped.
            addressInfo.clear();
            addressInfo.put("address_type", sme);
        }
    }

    /**
     * The passenger is removed from every segment's map. Maps without that id are left unchanged.
     */
    private void removeInsuranceSelection(String passengerId) {
        for (Map<String, Boolean> item : checkedInsurances) {
            if (item.containsKey(passengerId)) {
                item.remove(passengerId);
            }
        }
    }

    /**
     * Each flag selects one reset. The work is posted to messageHandler, so it runs after the
     * current callback and not at once. updatePriceDisplay always runs last, so the price reflects
     * every reset done before it.
     */
    private void refreshPanels(final boolean refreshCouponFlag,
                               final boolean resetDianziFlag, final boolean resetPcFlag, final boolean resetMileageFlag,
                               final boolean applyCashFlag, final boolean resetInsuranceFlag) {
        messageHandler.post(new Runnable() {

            @Override
            public void run() {
                if (refreshCouponFlag) {
                    refreshCouponView();
                }
                if (resetDianziFlag) {
                    resetDianziCoupon();
                }
                if (resetPcFlag) {
                    resetPcCoupon();
                }
                if (resetInsuranceFlag) {
                    resetInsuranceView();
                }
                if (resetMileageFlag) {
                    resetMileageView();
                }
                if (applyCashFlag) {
                    applyCashMileage();
                }
                updatePriceDisplay();
            }
        });
    }

    private void refreshCouponView() {
        // The chosen coupon is always dropped and the box unticked. The hint text then depends on
        // whether there are passengers and usable coupons.
        couponInfo2.clear();
        couponCheckBox.setChecked(false);
        if (passengers.size() == 0) {
            couponText.setText(getString(R.string.tip_choose_coupon));
        } else if (coupons != null && coupons.size() > 0) {
            couponText.setText(String.format(getString(R.string.string_use_number), coupons.size()));
        } else {
            couponText.setText(getString(R.string.tip_no_use_coupon));
        }
        couponText.setTextColor(getResources().getColor(R.color.common_hint_gray));
    }

    private void resetMileageView() {
        // With memberMileage back at 0, buildFlightSegments adds no mileage fields.
        memberMileageCheck.setChecked(false);
        mileageSeekBar.setProgress(0);
        memberMileage = 0;
    }

    private void resetInsuranceView() {
        insuranceMap.clear();
        cbMoreMinus.setChecked(false);
    }

    private void refreshInsuranceCount() {
        int insuranceCount = countSelectedInsurance();
        String insuranceText = String.format(getString(R.string.insurance_num), String.valueOf(insuranceCount));
        TravelUtils.LanguageUtil.getInstance();
        accompanyView.setText(insuranceText);
    }

    private int countSelectedInsurance() {
        int selectedInsuranceCount = 0;
        // This counts true flags over all segments, so two segments with three passengers all
        // checked give 6.
        if (checkedInsurances.size() > 0) {
            for (int i = 0; i < checkedInsurances.size(); i++) {
                for (Map.Entry<String, Boolean> entry : checkedInsurances.get(i).entrySet()) {
                    if (entry.getValue()) {
                        selectedInsuranceCount++;
                    }
                }
            }
        }
        return selectedInsuranceCount;
    }

    private List<Map<String, Object>> buildSegmentRequests() {
        List<Map<String, Object>> segmentRequests = new ArrayList<>();

        segmentRequests.addAll(buildFlightSegments());
        if (!isRoundTrip) {
            return segmentRequests;
        }
        return segmentRequests;
    }

    private List<Map<String, Object>> buildFlightSegments() {
        List<Map<String, Object>> flightSegmentList = new ArrayList<>();

        // If there are more segments than cabin entries, an empty list is returned rather than
        // reading past the end of flightSegments.
        if (segments.size() > flightSegments.size()) {
            return flightSegmentList;
        }
        for (int i = 0; i < segments.size(); i++) {
            Map<String, Object> segment = segments.get(i);

            Map<String, Object> cabinSegment = flightSegments.get(i);
            Map<String, Object> flightSegment = new HashMap<>();
            // Segment references count from one in list order, so the second segment is "F2".
            // buildInsuranceList numbers eligibleSegments the same way, so both lists must keep
            // the same order.
            flightSegment.put("AssociationID", "F" + (i + 1));
            flightSegment.put("Departure_AirportCode", segment.get("flightDep"));
            flightSegment.put("Departure_Date", segment.get("flightDepdatePlan"));
            flightSegment.put("Departure_Time", DateUtils.formatTime(segment.get("flightDeptimePlan").toString()));
            flightSegment.put("Arrival_AirportCode", segment.get("flightArr"));
            flightSegment.put("Arrival_Date", segment.get("flightArrdatePlan"));
            flightSegment.put("Arrival_Time", DateUtils.formatTime(segment.get("flightArrtimePlan").toString()));
            flightSegment.put("ClassOfService", cabinSegment.get("bookingClass").toString());
            flightSegment.put("ChildClassOfService", StringUtil.valueOf(cabinSegment.get("childBookingClass")));
            flightSegment.put("flightType", StringUtil.valueOf(cabinSegment.get("equipmentCode")));
            String flightNumber = segment.get("flightNo").toString();
            String operatingAirline = segment.get("operatingAirline").toString();
            // flightNo is split after its first two characters, so "AB1234" gives carrier "AB" and
            // number "1234". A flight number shorter than two characters throws here.
            flightSegment.put("Carrier_AirlineCode", flightNumber.substring(0, 2));
            flightSegment.put("Carrier_FlightNumber", flightNumber.substring(2, flightNumber.length()));
            flightSegment.put("Real_AirlineCode", operatingAirline);
            flightSegment.put("Real_FlightNumer", flightNumber.substring(2, flightNumber.length()));
            flightSegment.put("Departure_Terminal", segment.get("flightTerminal").toString());
            flightSegment.put("Arrival_Terminal", segment.get("flightHTerminal").toString());
            flightSegment.put("NumberInParty", String.valueOf(passengers.size()));
            // ActionCode is added only when the outbound cabin's registerType is "2". Otherwise
            // the key is left out entirely.
            if ("2".equals(StringUtil.valueOf(goCabin.get("registerType")))) {
                flightSegment.put("ActionCode", "SA");
            }
            // Mileage fields are added only when the box is ticked and memberMileage is above
            // zero. The same amounts are repeated on every segment.
            if (memberMileageCheck.isChecked()) {
                if (memberMileage > 0) {
                    int deductMileage = calcMileageMoney();
                    // The seek-bar value is scaled by 100, so memberMileage 15 sends 1500.
                    int mileage = memberMileage * 100;
                    // 扣除的里程对应的金额
                    flightSegment.put("BaseFare_Amount_Cost", deductMileage);
                    // 扣除的里程数
                    flightSegment.put("BaseFare_Mileage_Amount", mileage);
                }
            }
            flightSegmentList.add(flightSegment);
        }
        return flightSegmentList;
    }

    /**
     * 特殊餐食
     */
    private void putMealInfo(Map<String, Object> shopCartInfo) {
        // The "meal" key is set only when groups exist. If no passenger picked a meal, it is an
        // empty list.
        if (flightPassengerGroups.size() >= 1) {
            List<Map<String, Object>> meals = new ArrayList<>();
            for (int i = 0; i < flightPassengerGroups.size(); i++) {
                Map<String, Object> segment = flightPassengerGroups.get(i);
                List<Map<String, Object>> passengerInfoList = (List<Map<String, Object>>) segment.get
                        ("passengerInfoList");
                // Groups whose passengerInfoList is missing or empty are skipped here, while
                // refreshSpecialFoodView reads the list without a null check.
                if (passengerInfoList == null || passengerInfoList.size() < 1) {
                    continue;
                }

                for (int m = 0; m < passengerInfoList.size(); m++) {
                    Map<String, Object> passengerInfo = passengerInfoList.get(m);
                    Map<String, Object> map = (Map<String, Object>) passengerInfo.get("selectSpeclialFood");
                    Map<String, Object> meal=null;
                    if (map != null) {
                        if (meal == null) {
                            meal = new HashMap<>();
                        }
                        meal.put("AssociationID", StringUtil.valueOf(segment.get("AssociationID")));
                        // 乘机人代码(ADT:成人，CHD:儿童,INF婴儿)
                        String passengerType = StringUtil.valueOf(passengerInfo.get("passengerType"));
                        if ("1".equals(passengerType)) {
                            passengerType = "ADT";
                            meal.put("ClassOfService", StringUtil.valueOf(segment.get("bookingClass")));
                            String passengerId = StringUtil.valueOf(passengerInfo.get("passengerId"));
                            meal.put("TravelerIDRef", StringUtil.valueOf(contactInfo.get(passengerId)));
                        } else if ("2".equals(passengerType)) {
                            passengerType = "CHD";
                            // When the child is the only passenger, the meal uses the segment's
                            // adult bookingClass. Otherwise childBookingClass is used.
                            if (passengers.size() == 1) {
                                meal.put("ClassOfService", StringUtil.valueOf(segment.get("bookingClass")));
                            } else {
                                meal.put("ClassOfService", StringUtil.valueOf(segment.get("childBookingClass")));
                            }
                            String passengerId = StringUtil.valueOf(passengerInfo.get("passengerId"));
                            meal.put("TravelerIDRef", StringUtil.valueOf(contactInfo.get(passengerId)));
                        } else if ("3".equals(passengerType)) {
                            passengerType = "INF";
                            // Infants always use the fixed reference "I1" and get no
                            // ClassOfService. Adults and children take their reference from
                            // contactInfo.
                            meal.put("TravelerIDRef", "I1");
                        }
                        meal.put("Type", passengerType);
                        meal.put("MealType", StringUtil.valueOf(map.get("MEAL_TYPE")));
                        meal.put("MealName", StringUtil.valueOf(map.get("MEAL_NAME")));
                        meal.put("Departure_AirportCode", StringUtil.valueOf(segment.get("originCode")));
                        meal.put("Departure_Date", DateUtils.formatDate(StringUtil.valueOf(segment.get("departureDate")), DateUtils.DATE_FORMAT));
                        meal.put("Arrival_AirportCode", StringUtil.valueOf(segment.get("destinationCode")));
                        meal.put("Carrier_AirlineCode", StringUtil.valueOf(segment.get("marketingAirline")));
                        // 航班号
                        meal.put("Carrier_FlightNumber", StringUtil.valueOf(segment.get("flightNumber")));
                        // 证件号
                        meal.put("DocNumber", StringUtil.valueOf(passengerInfo.get("credentialId")));
                        // 姓名
                        meal.put("PersonName", StringUtil.valueOf(passengerInfo.get("lastName")) + StringUtil.valueOf(passengerInfo.get("firstName")));
                        meals.add(meal);
                    }
                }
            }
            shopCartInfo.put("meal", meals);
        }
    }


    /**
     * Traveler entries are built in passenger order, and contactInfo is filled as a side effect.
     */
    private List<Map<String, Object>> buildTravelerList() {
        List<Map<String, Object>> travelerList = new ArrayList<>();
        for (int i = 0; i < passengers.size(); i++) {
            Map<String, Object> passengerInfo = passengers.get(i);
            Map<String, Object> traveler = new HashMap<>();
            traveler.put("AssociationID", "T" + String.valueOf(i + 1));
            // 乘机人 1=成人，2=儿童，3=婴儿
            double passengerType = Double.parseDouble(TextUtils.isEmpty(
                    StringUtil.valueOf(passengerInfo.get("passengerType"))) ? "1"
                    : StringUtil.valueOf(passengerInfo.get("passengerType")));
            // 为联系人list构建一个简单的key
            String passengerId = passengerInfo.get("passengerId").toString();
            // Each passenger gets a short reference such as "T3" for the third one.
            // buildContactList, buildInsuranceList, buildFrequentFlyerList and putMealInfo read
            // TravelerIDRef from contactInfo, so this method must run before them.
            // buildInsuranceList calls toString on the lookup and throws if the id is absent.
            // buildFrequentFlyerList skips such passengers instead.
            contactInfo.put(passengerId, "T" + String.valueOf(i + 1));
            // vipCard is empty unless both frequentFlyerType and frequentlyerNO are present.
            traveler.put("vipCard", passengerInfo.get("frequentFlyerType") == null
                    || passengerInfo.get("frequentlyerNO")
                    == null ? "" : passengerInfo.get(
                    "frequentlyerNO").toString());
            traveler.put("vipCardGrade", StringUtil.valueOf(passengerInfo.get("primaryTierName")));
            traveler.put("passengerId", passengerId);
            // Infant details go only on the adult whose passengerId matches adultWithInfant, and
            // only when both maps are non-empty.
            if (adultWithInfant.size() > 0 && infantPassenger.size() > 0) {
                // Type-3 passengers match no case, so their traveler entry holds only
                // AssociationID, the card fields and passengerId, though they still use up a "T"
                // number.
                switch ((int) passengerType) {
                    case 1:
                        if (passengerId.equals(adultWithInfant.get("passengerId"))) {
                            traveler.put("Type", "ADT");
                            // lastName, firstName and birthDate must be present for adults and
                            // children, because toString is called on them directly.
                            traveler.put("Surname", passengerInfo.get("lastName").toString());
                            traveler.put("GivenName", passengerInfo.get("firstName").toString());
                            traveler.put("DateOfBirth", passengerInfo.get("birthDate").toString());
                            traveler.put("Infant_Surname", infantPassenger.get("lastName").toString());
                            traveler.put("Infant_GivenName", infantPassenger.get("firstName").toString());
                            traveler.put("Infant_DateOfBirth", infantPassenger.get("birthDate").toString());
                            traveler.put("infantVipCard", infantPassenger.get("frequentlyerNO") == null ? ""
                                    : infantPassenger.get("frequentlyerNO").toString());
                            traveler.put("infantVipCardGrade",
                                    infantPassenger.get("primaryTierName") == null ? "" :
                                            infantPassenger.get("primaryTierName").toString());
                        } else {
                            traveler.put("Type", "ADT");
                            traveler.put("Surname", passengerInfo.get("lastName").toString());
                            traveler.put("GivenName", passengerInfo.get("firstName").toString());
                            traveler.put("DateOfBirth", passengerInfo.get("birthDate").toString());
                        }
                        break;
                    case 2:
                        traveler.put("Type", "CHD");
                        traveler.put("Surname", passengerInfo.get("lastName").toString());
                        traveler.put("GivenName", passengerInfo.get("firstName").toString());
                        traveler.put("DateOfBirth", passengerInfo.get("birthDate").toString());
                        break;
                }
            } else {
                switch ((int) passengerType) {
                    case 1:
                        traveler.put("Type", "ADT");
                        traveler.put("Surname", passengerInfo.get("lastName").toString());
                        traveler.put("GivenName", passengerInfo.get("firstName").toString());
                        traveler.put("DateOfBirth", passengerInfo.get("birthDate").toString());
                        break;
                    case 2:
                        traveler.put("Type", "CHD");
                        traveler.put("Surname", passengerInfo.get("lastName").toString());
                        traveler.put("GivenName", passengerInfo.get("firstName").toString());
                        traveler.put("DateOfBirth", passengerInfo.get("birthDate").toString());
                        break;
                }
            }
            travelerList.add(traveler);
        }
        return travelerList;
    }

    private List<Map<String, Object>> buildContactList() {
        List<Map<String, Object>> contactList = new ArrayList<>();
        for (int i = 0; i < passengers.size(); i++) {
            Map<String, Object> contact = new HashMap<>();
            contact.put("Type", "M");
            Map<String, Object> contactPassenger = passengers.get(i);
            String passengerId = contactPassenger
                    .get("passengerId").toString();
            contact.put("TravelerIDRef", contactInfo.get(passengerId));
            String contactNumber = contactPassenger
                    .get("phone").toString();
            // An empty phone is sent as an explicit null value rather than left out. The "phone"
            // key itself must be present, or the toString call above throws.
            if (!TextUtils.isEmpty(contactNumber)) {
                contact.put("TelephoneNumber", contactNumber);
            } else {
                contact.put("TelephoneNumber", null);
            }
            contactList.add(contact);
        }
        return contactList;
    }

    private List<Map<String, Object>> buildInsuranceList() {
        List<Map<String, Object>> insuranceList = new ArrayList<>();
        // One insurance entry is created per passenger flag that is true on each eligible segment.
        // The segment's position gives the "F" reference. checkedInsurances needs at least as many
        // maps as eligibleSegments has entries.
        if (checkedInsurances.size() > 0) {
            for (int i = 0; i < eligibleSegments.size(); i++) {
                Map<String, Boolean> insurances = checkedInsurances.get(i);
                for (Map.Entry<String, Boolean> entry : insurances.entrySet()) {
                    if (!entry.getValue()) continue;
                    Map<String, Object> insurance = new HashMap<>();
                    String passengerId = entry.getKey();
                    insurance.put("AssociationID", "F" + (i + 1));
                    insurance.put("Type", "B");
                    insurance.put("VendorCode", "ACSS");
                    insurance.put("PassengerIDRef", contactInfo.get(passengerId).toString());
                    insurance.put("Coverage", "100000");
                    insurance.put("BeneficiaryType", "4");
                    insurance.put("Premium_Amount", "30");
                    insurance.put("Repay_Amount", "1200000");
                    insuranceList.add(insurance);
                }
            }
        }
        return insuranceList;
    }

    private List<Map<String, Object>> buildFrequentFlyerList() {
        List<Map<String, Object>> frequentFlyerList = new ArrayList<>();
        for (int i = 0; i < frequentFlyerPassengers.size(); i++) {
            Map<String, Object> passengerInfo = frequentFlyerPassengers.get(i);
            String passengerId = passengerInfo.get("passengerId").toString();
            Map<String, Object> frequentFlyerInfo = new HashMap<>();
            // Frequent flyers without a traveler reference from buildTravelerList are left out.
            if (contactInfo.containsKey(passengerId)) {
                String frequentlyerType = passengerInfo.get("frequentFlyerType").toString();
                frequentFlyerInfo.put("TravelerIDRef", contactInfo.get(passengerId).toString());
                // Types SC, TV and ZH are all sent with the "CA" prefix. Any other type prefixes
                // its own code, so type "XX" with number "123" gives "XX123".
                if (frequentlyerType.equals("SC") || frequentlyerType.equals("TV")
                        || frequentlyerType.equals("ZH")) {
                    frequentFlyerInfo.put("FFNumber", "CA"
                            + passengerInfo.get("frequentlyerNO").toString());
                } else {
                    frequentFlyerInfo.put("FFNumber", frequentlyerType
                            + passengerInfo.get("frequentlyerNO").toString());
                }
                frequentFlyerInfo.put("frequentFlyerType", frequentlyerType);
                frequentFlyerList.add(frequentFlyerInfo);
            }
        }
        return frequentFlyerList;
    }

    /**
     * 构建邮寄信息
     */
    private Map<String, Object> buildDeliveryInfo() {
        Map<String, Object> delivery = new HashMap<>();
        String addrType = StringUtil.valueOf(addressInfo.get("address_type"));
        // A saved address with addressId takes precedence. It sends type "1" when freePostFlag is
        // "1" and "2" otherwise. Company post sends "3", and every other case sends "0".
        if (addressInfo.get("addressId") != null) {
            String freePost = StringUtil.valueOf(addressInfo.get("freePostFlag"));
            delivery.put("type", "1".equals(freePost) ? "1" : "2");
            delivery.put("rec", StringUtil.valueOf(addressInfo.get("contactLastName"))
                    + StringUtil.valueOf(addressInfo.get("contactFirstName")));
            delivery.put("phone", StringUtil.valueOf(addressInfo.get("contactPhone")));
            delivery.put("addr", StringUtil.valueOf(addressInfo.get("province"))
                    + StringUtil.valueOf(addressInfo.get("city"))
                    + StringUtil.valueOf(addressInfo.get("region"))
                    + StringUtil.valueOf(addressInfo.get("addressDetial")));
            delivery.put("province", StringUtil.valueOf(addressInfo.get("province")));
            delivery.put("postalCode", StringUtil.valueOf(addressInfo.get("region")));
            delivery.put("city", StringUtil.valueOf(addressInfo.get("city")));
        } else if (addrType.equals(getString(R.string.string_company_post))) {
            UserInfo userInfo = UserManager.getInstance().getUserInfo();
            delivery.put("type", "3");
            // With no logged-in user, type "3" is sent without addr, rec or phone.
            if (userInfo != null) {
                delivery.put("addr", userInfo.getDeliverAddress());
                delivery.put("rec", userInfo.getSmeCompanyName());
                delivery.put("phone", "5550100");
            }
        } else {
            delivery.put("type", "0");
        }
        // version is set on every branch.
        delivery.put("version", "1");
        return delivery;
    }

}
