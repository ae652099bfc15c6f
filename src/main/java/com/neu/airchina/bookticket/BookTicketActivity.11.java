package com.neu.airchina.bookticket;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.neu.airchina.activity.BaseActivity;
import com.neu.airchina.common.StringUtil;
import com.neu.airchina.common.EventTracker;
import com.neu.airchina.common.ToastUtil;
import com.neu.airchina.common.DateUtils;
import com.neu.airchina.common.DialogUtils;
import com.neu.airchina.travel.LanguageUtil;
import com.neu.airchina.ui.SwitchButton;
import com.zalnolia.talrarix.R;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@NBSInstrumented
public class BookTicketActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener, CompoundButton.OnCheckedChangeListener, SeekBar.OnSeekBarChangeListener, SwitchButton.SwitchListener {
    private List<Map<String, Object>> passengers = new ArrayList<>();
    private boolean isRoundTrip = false;
    private PassengerAdapter passengerAdapter;
    private List<Map<String, Object>> flightSegments = new ArrayList<>();
    private List<Map<String, Object>> flightPassengerGroups = new ArrayList<>();
    private Map<String, Object> altTicketInfo;
    private Bundle extras;

    private Map<String, Object> babyInfo = new HashMap<>();
    private int adultCount = 0;
    private int childCount = 0;
    private int infantCount = 0;
    private int selectedPosition = 0;
    private List<Map<String, Object>> coupons = new ArrayList<>();
    private Map<String, Object> couponInfo2 = new HashMap<>();
    private Map<String, Object> cashMileageMap = new HashMap<>();

    private RelativeLayout insuranceLayout;
    private SwitchButton insuranceSwitch;

    private CheckBox couponCheckBox;
    private TextView electronicVoucherText;

    private TextView maxMileageText;
    private TextView exchangeMoneyText;

    private EditText contactPhoneEdit;
    private List<Map<String, Object>> flightList = new ArrayList<>();
    List<Map<String, Object>> adultList = new ArrayList<>();
    private Map<String, Object> adultFareInfo = new HashMap<>();
    private Map<String, Object> childFareInfo = new HashMap<>();
    private Map<String, Object> infantFareInfo = new HashMap<>();
    private String departureCityCode = "";
    private String arrivalCityCode = "";
    private Map<String, Object> cardInfo = new HashMap<>();
    private Map<String, Object> goCabin = new HashMap<>();
    private int balance = 0;
    private Map<String, Object> couponInfo = new HashMap<>();
    private Map<String, Object> orderInfo = new HashMap<>();
    private int deductAmount = 0;

    private void applyQueryResult(String flightQueryInfo) {
        findViewById(R.id.scroll_view).setVisibility(View.VISIBLE);
        findViewById(R.id.layout_bottom).setVisibility(View.VISIBLE);

        String childAge = extras.getString("childAge");
        if (!TextUtils.isEmpty(childAge)) {
            String umChooseStr = StringUtil.asString(babyInfo.get("isSupporUm"));
            if ("1".equals(umChooseStr)) {
                // Shown only when childAge is present. Both dialog outcomes build the same
                // request. Confirming opens the next step, and declining shows the instruction
                // block.
                DialogUtils.showChoiceDialog(context, getString(R.string.string_isnot_book),
                        getString(R.string.string_umchoose_content), getString(R.string.whether), getString(R.string.not), false, new DialogUtils.DialogCallback2() {

                            @Override
                            public void onPositive() {
                                findViewById(R.id.ll_um_apply_instruction).setVisibility(View.GONE);
                                // The field flightList is read here. The local flightList declared
                                // below shadows it for the rest of this callback.
                                Map<String, Object> segment = flightList.get(0);
                                String flightNo = StringUtil.asString(segment.get("flightNo"));
                                String flightDepdatePlan = StringUtil.asString(segment.get("flightDepdatePlan"));

                                Map<String, Object> intentParMap = new HashMap<>();
                                intentParMap.put("chdDepartureAirportCode", departureCityCode);
                                intentParMap.put("chdArrivalAirportCode", arrivalCityCode);
                                intentParMap.put("chdDepartureDate", flightDepdatePlan);
                                intentParMap.put("chdCabin", StringUtil.asString(goCabin.get("ffcabinId")));
                                // Letters are stripped from the flight number, so "CA1234" is sent
                                // as "1234".
                                intentParMap.put("chdFlightNumber", flightNo.replaceAll("[a-zA-Z]", ""));
                                List<Map<String, String>> flightList = new ArrayList<>();
                                if (flightSegments != null && flightSegments.size() >= 1) {
                                    for (int i = 0; i < flightSegments.size(); i++) {
                                        Map<String, String> segmentParMap = new HashMap<>();
                                        Map<String, Object> inSegment = flightSegments.get(i);

                                        String departureDate = StringUtil.asString(inSegment.get("departureDate"));
                                        departureDate = DateUtils.formatDate(departureDate, DateUtils.DEFAULT_PATTERN);
                                        segmentParMap.put("org", StringUtil.asString(inSegment.get("originCode")));
                                        segmentParMap.put("dst", StringUtil.asString(inSegment.get("destinationCode")));
                                        segmentParMap.put("date", departureDate);
                                        segmentParMap.put("cabin", StringUtil.asString(inSegment.get("bookingClass")));
                                        segmentParMap.put("flightNo", StringUtil.asString(inSegment.get("flightNumber")));
                                        flightList.add(segmentParMap);
                                    }
                                }
                                intentParMap.put("flightList", flightList);
                                // Request code 6 must match what the result handler expects for
                                // this screen.
                                BookAdtInfoActivity.startForResult(BookTicketActivity.this, intentParMap, 6);
                            }

                            @Override
                            public void onNegative() {
                                findViewById(R.id.ll_um_apply_instruction).setVisibility(View.VISIBLE);
                            }
                        });
            } else {
                DialogUtils.showAlertDialog(context, getString(R.string.string_adt_book_alert), getString(R.string.string_tip_title), false, new DialogUtils.DialogCallback() {

                    @Override
                    public void onConfirm() {
                        findViewById(R.id.ll_um_apply_instruction).setVisibility(View.GONE);
                        Map<String, Object> segment = flightList.get(0);
                        String flightNo = StringUtil.asString(segment.get("flightNo"));
                        String flightDepdatePlan = StringUtil.asString(segment.get("flightDepdatePlan"));
                        Map<String, Object> intentParMap = new HashMap<>();
                        intentParMap.put("chdDepartureAirportCode", departureCityCode);
                        intentParMap.put("chdArrivalAirportCode", arrivalCityCode);
                        intentParMap.put("chdDepartureDate", flightDepdatePlan);
                        intentParMap.put("chdCabin", StringUtil.asString(goCabin.get("ffcabinId")));
                        intentParMap.put("chdFlightNumber", flightNo.replaceAll("[a-zA-Z]", ""));
                        List<Map<String, String>> flightList = new ArrayList<>();
                        if (flightSegments != null && flightSegments.size() >= 1) {
                            for (int i = 0; i < flightSegments.size(); i++) {
                                Map<String, String> segmentParMap = new HashMap<>();
                                Map<String, Object> inSegment = flightSegments.get(i);

                                String departureDate = StringUtil.asString(inSegment.get("departureDate"));
                                departureDate = DateUtils.formatDate(departureDate, DateUtils.DEFAULT_PATTERN);
                                segmentParMap.put("org", StringUtil.asString(inSegment.get("originCode")));
                                segmentParMap.put("dst", StringUtil.asString(inSegment.get("destinationCode")));
                                segmentParMap.put("date", departureDate);
                                segmentParMap.put("cabin", StringUtil.asString(inSegment.get("bookingClass")));
                                segmentParMap.put("flightNo", StringUtil.asString(inSegment.get("flightNumber")));
                                flightList.add(segmentParMap);
                            }
                        }
                        intentParMap.put("flightList", flightList);
                        BookAdtInfoActivity.startForResult(BookTicketActivity.this, intentParMap, 6);
                    }
                });
            }
        }

        if ("1".equals(flightQueryInfo)) {
            insuranceSwitch.setChecked(true);
        } else {
            insuranceSwitch.setChecked(false);
        }

        boolean isPwdMwdQuery = extras.getBoolean("isPwdMwdQuery", false);
        String pwdMwd = extras.getString("pwdMwd");
        // A pwdMwd query with no pwdMwd value offers a dialog. Choosing the negative option closes
        // the screen.
        if (isPwdMwdQuery) {
            if (!TextUtils.isEmpty(pwdMwd)) {
                findViewById(R.id.layout_coupon).setVisibility(View.GONE);
            } else {
                DialogUtils.showConfirmDialog(context, getString(R.string.string_not_pwd_alert), getString(R.string.confirm), false, new DialogUtils.DialogCallback2() {
                    @Override
                    public void onPositive() {

                    }

                    @Override
                    public void onNegative() {
                        finish();
                    }
                });
            }
        }

        // The insurance row stays hidden when there is no card data or when pwdMwd is set.
        if (cardInfo == null || cardInfo.size() == 0 || !TextUtils.isEmpty(pwdMwd)) {
            insuranceLayout.setVisibility(View.GONE);
        }

        if (balance > 0) {
            findViewById(R.id.rl_dianzi_buchang).setVisibility(View.VISIBLE);
            // The "jn" language shows CNY, and every other language shows ¥.
            if ("jn".equals(LanguageUtil.getLanguage())) {
                electronicVoucherText.setText(getResources().getString(R.string.string_balance) + ": CNY" + balance);
            }else {
                electronicVoucherText.setText(getResources().getString(R.string.string_balance) + ": ¥" + balance);
            }
        }

        if (extras.containsKey("backFinished") || flightList.size() != 1) {
            if (extras.containsKey("backFinished")) {
                // Cabin codes go to flightList entries first and then continue into adultList, in
                // segment order. For example, 2 flights plus 1 adult against 3 segments sends
                // segment 2 to adultList[0]. If the sizes don't add up to the segment count,
                // nothing is copied.
                if (flightSegments != null && flightList.size() + adultList.size() == flightSegments.size()) {
                    for (int i = 0; i < flightSegments.size(); i++) {
                        if (i < flightList.size()) {
                            flightList.get(i).put("ffcabinId", StringUtil.asString(flightSegments.get(i).get("bookingClass")));
                        } else{
                            int index = i - flightList.size();
                            adultList.get(index).put("ffcabinId", StringUtil.asString(flightSegments.get(i).get("bookingClass")));
                        }
                    }
                }
            } else {
                // This branch is reached only when backFinished is absent and flightList has other
                // than exactly one entry. Copying happens only when the counts match one to one.
                if(flightSegments != null && flightList.size() == flightSegments.size()){
                    for (int i = 0; i < flightSegments.size(); i++) {
                        flightList.get(i).put("ffcabinId", StringUtil.asString(flightSegments.get(i).get("bookingClass")));
                    }
                }
            }
        }

        refreshBaggageAndCabin();

        if (!isRoundTrip && altTicketInfo != null) {
            updateUpsellView();
        }

        String isCashMileage = StringUtil.asString(cashMileageMap.get("isCashMileage"));
        if ("1".equals(isCashMileage)) {
            String string = getResources().getString(R.string.string_max_usable_mileage);
            maxMileageText.setText(String.format(string, "0"));
            String exchangeString = String.format(getString(R.string.string_exchange_money),"0");
            exchangeMoneyText.setText(String.format(exchangeString,"0"));

            String preferentialSign = StringUtil.asString(cashMileageMap.get("preferentialSign"));
            // The preferential tag appears only for the "zh" language.
            if ("1".equals(preferentialSign)) {//优惠标签
                if("zh".equals(LanguageUtil.getLanguage())) {
                    findViewById(R.id.tv_book_ticket_hui).setVisibility(View.VISIBLE);
                }
            }

            findViewById(R.id.rl_member_mileage_title).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.rl_member_mileage_title).setVisibility(View.GONE);
        }

        updateSpecialFood();
        // Loading is hidden only after every section above has been set up.
        hideLoading();
    }

    /**
     * The popup edits couponCheck flags in coupons directly. The chosen coupon is kept in
     * couponInfo2 only when the user confirms.
     */
    private void showCouponDialog() {

        if (coupons == null || coupons.size() == 0) {
            DialogUtils.showMessage(context, getString(R.string.tip_no_use_coupon));
            return;
        }
        // The popup opens only while loadingShown is true.
        if (!loadingShown) return;

        View inflateView = View.inflate(context, R.layout.layout_dialog_book_coupon, null);
        final PopupWindow window = new PopupWindow(inflateView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setFocusable(true);
        window.setOutsideTouchable(true);
        // The background drawable together with outside touch lets taps outside the popup dismiss
        // it.
        window.setBackgroundDrawable(new ColorDrawable(0x20000000));
        window.setAnimationStyle(R.style.popup_animation);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        final TextView confirmText = (TextView) inflateView.findViewById(R.id.tv_coupon_confirm);

        ListView couponListView = (ListView) inflateView.findViewById(R.id.lv_coupon_info);
        final View footerView = View.inflate(context, R.layout.item_footer_coupon, null);
        final CheckBox noCouponCheckBox = (CheckBox) footerView.findViewById(R.id.cb_youhuiquan);

        // The footer is added before setAdapter, which older ListView versions require.
        couponListView.addFooterView(footerView);//像ListView添加尾Item
        final CouponAdapter couponAdapter = new CouponAdapter();
        couponListView.setAdapter(couponAdapter);
        // Three or more coupons get a fixed height of 270dp and two get 200dp. A single coupon
        // keeps the layout's own height.
        if (coupons.size() >= 3) {
            ViewGroup.LayoutParams layoutParams = couponListView.getLayoutParams();
            layoutParams.height = LanguageUtil.dp2px(context, 270);
            couponListView.setLayoutParams(layoutParams);
        } else if (coupons.size() >= 2) {
            ViewGroup.LayoutParams layoutParams = couponListView.getLayoutParams();
            layoutParams.height = LanguageUtil.dp2px(context, 200);
            couponListView.setLayoutParams(layoutParams);
        }
        window.showAtLocation(inflateView, Gravity.BOTTOM, 0, 0);

        // With nothing confirmed yet, leftover checks from an earlier opening are cleared and the
        // confirm button starts grey.
        if (couponInfo2 == null || couponInfo2.isEmpty()) {
            confirmText.setBackgroundResource(R.color.color_grey_ababa5);
            for (Map<String, Object> map : coupons) {
                String couponCheck = StringUtil.asString(map.get("couponCheck"));
                if ("1".equals(couponCheck)) {
                    map.put("couponCheck", "0");
                }
            }
        } else {
            confirmText.setBackgroundResource(R.color.red_B100E);
        }

        footerView.setOnClickListener(new View.OnClickListener() {//不使用优惠
            @Override
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);
                // A second tap on an already checked "no coupon" row does nothing.
                if (noCouponCheckBox.isChecked()) {
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }

                for (Map<String, Object> map : coupons) {
                    String couponCheck = StringUtil.asString(map.get("couponCheck"));
                    if ("1".equals(couponCheck)) {
                        map.put("couponCheck", "0");
                    }
                }
                if (couponAdapter != null) {
                    couponAdapter.notifyDataSetChanged();
                }
                noCouponCheckBox.setChecked(true);
                confirmText.setBackgroundResource(R.color.red_B100E);
                NBSActionInstrumentation.onClickEventExit();
            }
        });


        confirmText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // The "no coupon" path refreshes with the first flag true, and the coupon path
                // passes false. The price is recalculated only on the coupon path.
                if (noCouponCheckBox.isChecked()) {
                    window.dismiss();
                    refreshPanels(true, true, true, true, false, true);
                } else {
                    // Only the first checked coupon is taken.
                    for (int i = 0; i < coupons.size(); i++) {
                        Map<String, Object> map = coupons.get(i);
                        String couponCheck = StringUtil.asString(map.get("couponCheck"));
                        if ("1".equals(couponCheck)) {
                            couponInfo2.putAll(map);
                            break;
                        }
                    }

                    // If no coupon is checked and none was confirmed before, the popup stays open.
                    if (couponInfo2 != null && !couponInfo2.isEmpty()) {
                        window.dismiss();
                        couponCheckBox.setChecked(true);
                        String couponType = StringUtil.asString(couponInfo2.get("couponType"));

                        EventTracker.trackEvent(context, "010504000005", couponType);
                        refreshPanels(false, true, true, true, false, true);
                        updatePriceDisplay();
                    }
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });


        couponListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                NBSActionInstrumentation.onItemClickEnter(view, position, this);
                // The footer position yields no item here, so only the "no coupon" state is reset.
                Map<String, Object> item = (Map<String, Object>) parent.getItemAtPosition(position);
                if (item != null) {
                    // Every check is cleared first so at most one coupon stays selected.
                    for (Map<String, Object> map : coupons) {
                        String couponCheck = StringUtil.asString(map.get("couponCheck"));
                        if ("1".equals(couponCheck)) {
                            map.put("couponCheck", "0");
                        }
                    }

                    String couponCheck = StringUtil.asString(item.get("couponCheck"));
                    if (!"1".equals(couponCheck)) {
                        item.put("couponCheck", "1");
                        confirmText.setBackgroundResource(R.color.red_B100E);
                    } else {
                        item.put("couponCheck", "0");
                        confirmText.setBackgroundResource(R.color.color_grey_ababa5);
                    }
                }

                if (noCouponCheckBox.isChecked()) {
                    noCouponCheckBox.setChecked(false);
                }
                if (couponAdapter != null) {
                    couponAdapter.notifyDataSetChanged();
                }
                NBSActionInstrumentation.onItemClickExit();
            }
        });

        // A tap on the popup's root view closes it without changing the selection.
        inflateView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                window.dismiss();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    /**
     * Divides by the passenger count, so it expects at least one passenger. It returns false
     * whenever it rewrote the input field or cleared the entry.
     */
    private boolean checkMoneyInput() {
        boolean checkResult = true;
        // Total ceiling for all passengers, built from the per-passenger value returned by
        // calcMaxUsableMoney.
        int maxDeductAmount = calcMaxUsableMoney() * passengers.size();
        // The balance is checked before the fare cap, so an entry above the balance is corrected
        // against whichever limit is lower.
        if (deductAmount > balance) {
            checkResult = false;
            if (balance > maxDeductAmount) {
                contactPhoneEdit.setText("" + (maxDeductAmount / passengers.size()));
                ToastUtil.show(context, (CharSequence) getResources().getString(R.string.string_money_more));
            } else {
                // The balance split per passenger is rounded down to a multiple of 10. For
                // example, a balance of 800 with 3 passengers gives 266, written as 260.
                int amount = balance / passengers.size();
                int lastDigit = amount % 10;
                amount = lastDigit == 0 ? amount : amount - lastDigit;
                contactPhoneEdit.setText("" + amount);
                ToastUtil.show(context, (CharSequence) getResources().getString(R.string.string_money_more));
            }
        } else {
            // 使用金额大于规定金额
            if (deductAmount > maxDeductAmount) {
                checkResult = false;
                contactPhoneEdit.setText("" + (maxDeductAmount / passengers.size()));
                ToastUtil.show(context, (CharSequence) getResources().getString(R.string.string_money_more));
            } else {
                // The per-passenger share decides validity. For example, 95 across 2 passengers
                // gives 47, which is rewritten to 40, while 15 across 2 gives 7 and clears the
                // field.
                int amount = deductAmount / passengers.size();
                // 如果小于10，将文本框置空
                if (amount < 10) {
                    deductAmount = 0;
                    contactPhoneEdit.setText("");
                    checkResult = false;
                    ToastUtil.show(context, (CharSequence) getResources().getString(R.string.string_money_300));
                } else {
                    // 不能被10整除，向下取整到10的倍数
                    int lastDigit = amount % 10;
                    if (lastDigit != 0) {
                        checkResult = false;
                        contactPhoneEdit.setText("" + (amount - lastDigit));
                        ToastUtil.show(context, (CharSequence) getResources().getString(R.string.string_money_300));
                    }
                }
            }
        }
        return checkResult;
    }

    /**
     * Missing fares read as -1. Because Arrays.sort puts -1 first, a missing fare for any
     * passenger type that is present becomes the minimum.
     */
    private int calcMaxUsableMoney() {
        int adultMin = adultFareInfo.get("baseFareAmount") != null ? (int) Double.parseDouble(StringUtil.toNumberString(adultFareInfo.get("baseFareAmount"))) : -1;
        int childMin = childFareInfo.get("baseFareAmount") != null ? (int) Double.parseDouble(StringUtil.toNumberString(childFareInfo.get("baseFareAmount"))) : -1;
        int infantMin = infantFareInfo.get("baseFareAmount") != null ? (int) Double.parseDouble(StringUtil.toNumberString(infantFareInfo.get("baseFareAmount"))) : -1;

        int minFare = 0;
        if (adultCount > 0) {
            if (childCount > 0) {
                if (infantCount > 0) {
                    int[] compareArray = {adultMin, childMin, infantMin};
                    Arrays.sort(compareArray);
                    minFare = compareArray[0];
                } else {
                    int[] compareArray = {adultMin, childMin};
                    Arrays.sort(compareArray);
                    minFare = compareArray[0];
                }
            } else {
                if (infantCount > 0) {
                    int[] compareArray = {adultMin, infantMin};
                    Arrays.sort(compareArray);
                    minFare = compareArray[0];
                } else {
                    minFare = adultMin;
                }
            }
        } else {
            if (childCount > 0) {
                if (infantCount > 0) {
                    int[] compareArray = {childMin, infantMin};
                    Arrays.sort(compareArray);
                    minFare = compareArray[0];
                } else {
                    minFare = childMin;
                }
            } else {
                if (infantCount > 0) {
                    minFare = infantMin;
                } else {
                    minFare = 0;
                }
            }
        }

        // Half the lowest fare per head, capped at the balance, then split per passenger and
        // rounded down to a multiple of 10. For example, a 850 fare with 3 passengers gives 1275;
        // with a 2000 balance that stays 1275, which is 425 each, returned as 420.
        int maxUse = minFare * passengers.size() / 2;
        if (maxUse > balance) {
            maxUse = balance;
        }
        // With no passengers the cap is 0, so callers compare any entry against zero.
        if (passengers == null || passengers.size() == 0) {
            return 0;
        } else {
            int tmp = maxUse / passengers.size();
            int tmp2 = tmp % 10;
            return tmp2 == 0 ? tmp : tmp - tmp2;
        }
    }
    private void updateSpecialFood() {
        flightPassengerGroups.clear();
        // The list is rebuilt from scratch on every call. Segments without speclialMeal entries
        // are skipped.
        for (int i = 0; i < flightSegments.size(); i++) {
            Map<String, Object> passenger = new HashMap<>();
            Map<String, Object> segment = flightSegments.get(i);
            List<Map<String, Object>> speclialMeal = (List<Map<String, Object>>) segment.get("speclialMeal");
            if (speclialMeal == null || speclialMeal.size() < 1) continue;
            passenger.putAll(segment);
            // The ID follows the segment index, not the group position. Meals on segments 0 and 2
            // give F1 and F3.
            passenger.put("AssociationID", "F" + (i + 1));
            flightPassengerGroups.add(passenger);
        }
        if (flightPassengerGroups.size() >= 1) {
            findViewById(R.id.layout_special_food).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.layout_special_food).setVisibility(View.GONE);
        }
    }

}
