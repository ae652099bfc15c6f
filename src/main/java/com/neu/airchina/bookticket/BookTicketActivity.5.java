package com.neu.airchina.bookticket;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.neu.airchina.activity.BaseActivity;
import com.neu.airchina.common.AppConstants;
import com.neu.airchina.common.DialogUtils;
import com.neu.airchina.common.EventTracker;
import com.neu.airchina.common.JsonUtils;
import com.neu.airchina.common.PinyinUtils;
import com.neu.airchina.common.StringUtil;
import com.neu.airchina.common.UserManager;
import com.neu.airchina.common.ValidateUtil;
import com.neu.airchina.common.WlRequestHelper;
import com.neu.airchina.mileagebook.MileageVerificationActivity;
import com.neu.airchina.model.UserInfo;
import com.neu.airchina.register.LoginActivity;
import com.neu.airchina.travel.TravelUtils;
import com.neu.airchina.ui.SwitchButton;
import com.zalnolia.talrarix.R;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

@NBSInstrumented
public class BookTicketActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener, CompoundButton.OnCheckedChangeListener, SeekBar.OnSeekBarChangeListener, SwitchButton.SwitchListener {
    public static final int REQUEST_CODE = 100;
    public NBSTraceUnit traceUnit;
    private TextView titleView;
    private TextView subtitleView;
    private EditText etCouponCode;
    private EditText contactPhoneEdit;
    private TextView tvTotalPrice;
    private PriceAdapter priceAdapter;
    private TextView selectionHintView;
    private Button btnCouponUse;
    private Button btnBuchangNumber;
    private Button btnUpsell;
    private CheckBox agreeCheckBox;
    private Bundle extras;
    private Map<String, Object> bookingData;
    private CheckBox cbNotUsed;
    private CheckBox babyCheckBox;
    private CheckBox memberMileageCheck;
    private TextView tvExchangeMoney;
    private String adtTicketNo;
    private List<Map<String, Object>> accompanyCandidates = new ArrayList<>();
    private Map<String, Object> selectedAccompany = new HashMap<>();
    private Map<String, Object> orderInfo = new HashMap<>();
    private List<Map<String, Object>> passengers = new ArrayList<>();
    private int deductAmount = 0;
    private List<Map<String, Object>> flightList = new ArrayList<>();
    List<Map<String, Object>> adultList = new ArrayList<>();
    private Map<String, Object> americaAddress = new HashMap<>();
    private Map<String, Object> savedBookingState = new HashMap<>();
    private boolean isSingleTrip = false;
    private int adultCount = 0;
    private int childCount = 0;
    private int infantCount = 0;
    private int adultCount2 = 0;
    private int childCount2 = 0;
    private int infantCount2 = 0;
    private String interFlag = "0";
    private Map<String, Object> couponInfo = new HashMap<>();
    private Map<String, Object> contactInfo2 = new HashMap<>();
    private boolean isRoundTrip = false;
    private List<Map<String, Boolean>> insuranceSelections = new ArrayList<>();
    private Map<String, Object> adultFareInfo = new HashMap<>();
    private Map<String, Object> childFareInfo = new HashMap<>();
    private Map<String, Object> infantFareInfo = new HashMap<>();
    private List<Map<String, Object>> flightSegments = new ArrayList<>();
    private Map<String, Map<String, Object>> fareBasisMap = new HashMap<>();
    private String tripId = "";
    private List<Map<String, Object>> countryList = new ArrayList<>();
    private List<Map<String, Object>> insuranceProducts = new ArrayList<>();
    private boolean isLoaded = false;
    private String departureCityCode = "";
    private String arrivalCityCode = "";
    private int preTotalPrice = 0;
    final StringBuffer stringBuffer = new StringBuffer();
    private int memberMileage = 0;
    private List<Map<String, Object>> flightFareList = new ArrayList<>();
    private Map<String, Object> babyInfo = new HashMap<>();
    private int payTotalPrice = 0;
    private Map<String, Object> passengerInfo = new HashMap<>();
    private Map<String, Object> umInfo = new HashMap<>();

    private void updateInsuranceSelection(boolean changed, boolean selectAll) {
        // Only a change rewrites the selections; the three refreshes always run.
        if (changed) {
            if (selectAll) {
                // every passenger selected for every product
                List<Map<String, Boolean>> list = new ArrayList<>();
                // One map per product, so index i of insuranceSelections matches index i of
                // insuranceProducts.
                for (int i = 0; i < insuranceProducts.size(); i++) {
                    Map<String, Boolean> map = new HashMap<>();
                    for (int j = 0; j < passengers.size(); j++) {
                        // Every passenger needs a passengerId or toString() throws.
                        map.put(passengers.get(j).get("passengerId").toString(), true);
                    }
                    list.add(map);
                }
                // Cleared and refilled so the same list instance is kept.
                insuranceSelections.clear();
                insuranceSelections.addAll(list);
                selectionHintView.setVisibility(View.VISIBLE);
            } else {
                // Deselecting leaves no entries, not maps of false.
                insuranceSelections.clear();
                selectionHintView.setVisibility(View.GONE);
            }
        }
        refreshPassengerViews();
        refreshAccompanyLayout();
        refreshTotalPrice();
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // With mileage in use the label reads cash after deduction plus mileage; e.g. progress 5,
        // round trip, 2 passengers, payTotalPrice 1500, deduction 300 gives 1200 plus 5*100*2*2 =
        // 2000 mileage.
        this.memberMileage = progress;
        final int deduction = calcMileageDeduction();
        TravelUtils.init();
        // The seek bar reports on the UI thread, so this Runnable runs immediately rather than
        // being queued.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Mileage is charged once per direction, so a round trip doubles it.
                int tripFactor = isRoundTrip ? 2 : 1;
                String exchangeText = getString(R.string.string_exchange_money);
                tvExchangeMoney.setText(String.format(exchangeText, "" + deduction));
                if (memberMileage > 0) {
                    String priceText = getString(R.string.string_rmb)
                            + (payTotalPrice - deduction) + "+"
                            + String.valueOf(memberMileage * 100 * tripFactor * passengers.size())
                            + getResources().getString(R.string.result_mileage);
                    tvTotalPrice.setText(priceText);
                } else {
                    tvTotalPrice.setText(getString(R.string.string_rmb) + payTotalPrice);
                }
            }
        });
    }

    private void sortCountryList() {
        countryList = JsonUtils.parseList(AppConstants.countryListKey);
        List<Map<String, Object>> list = new ArrayList<>(countryList);
        // sort by the pinyin initials of the Chinese name
        Collections.sort(countryList, new Comparator<Map<String, Object>>() {
            @Override
            public int compare(Map<String, Object> map, Map<String, Object> map1) {
                // A missing name_zh throws here.
                String name = map.get("name_zh").toString();
                StringBuffer buffer = new StringBuffer();
                for (int i = 0; i < name.length(); i++) {
                    // substring(0, 1) throws if toPinyin returns an empty string for a character.
                    buffer.append(PinyinUtils.toPinyin(name.substring(i, i + 1)).substring(0, 1));
                }
                String name1 = map1.get("name_zh").toString();
                StringBuffer buffer1 = new StringBuffer();
                for (int i = 0; i < name1.length(); i++) {
                    buffer1.append(PinyinUtils.toPinyin(name1.substring(i, i + 1)).substring(0, 1));
                }
                return buffer.toString().compareTo(buffer1.toString());
            }
        });
        Collections.sort(list, new Comparator<Map<String, Object>>() {
            @Override
            public int compare(Map<String, Object> map, Map<String, Object> map1) {
                return map.get("name_en").toString().compareTo(map1.get("name_en").toString());
            }
        });
    }

    private void refreshAccompanyLayout() {
        View accompanyLayout = findViewById(R.id.layout_accompany);
        View umInstructionLayout = findViewById(R.id.ll_um_apply_instruction);
        // A childAge extra hides the accompany picker; the instruction block shows only while no
        // adult ticket number is set.
        if (!TextUtils.isEmpty(extras.getString("childAge"))) {
            accompanyLayout.setVisibility(View.GONE);
            if (TextUtils.isEmpty(adtTicketNo)) {
                umInstructionLayout.setVisibility(View.VISIBLE);
            } else {
                umInstructionLayout.setVisibility(View.GONE);
            }
        } else if (childCount + infantCount > 0) {
            accompanyLayout.setVisibility(View.VISIBLE);
            umInstructionLayout.setVisibility(View.GONE);
            buildAccompanyRadioGroup();
        } else {
            accompanyLayout.setVisibility(View.GONE);
            umInstructionLayout.setVisibility(View.GONE);
        }
    }

    @SuppressLint("InflateParams")
    private void buildAccompanyRadioGroup() {
        RadioGroup group = (RadioGroup) findViewById(R.id.rg_accompany);
        // Cleared first so rebuilding does not add duplicate buttons.
        group.removeAllViews();
        for (int i = 0; i < accompanyCandidates.size(); i++) {
            Map<String, Object> map = accompanyCandidates.get(i);
            RadioButton button = (RadioButton) LayoutInflater.from(context)
                    .inflate(R.layout.layout_radio_button, null);
            String lastName = map.get("lastName").toString();
            String firstName = map.get("firstName").toString();
            // Letters-only names are joined with a slash, e.g. ZHANG and SAN give ZHANG/SAN. Other
            // names, or a last name already holding a slash, are joined directly.
            if (!lastName.contains("/") && !TextUtils.isEmpty(firstName)) {
                if (ValidateUtil.isLetters(lastName) && ValidateUtil.isLetters(firstName)) {
                    button.setText(lastName + "/" + firstName);
                } else {
                    button.setText(lastName + firstName);
                }
            } else {
                button.setText(lastName + firstName);
            }
            // The tag is the index into accompanyCandidates that the listener reads back.
            button.setTag(Integer.valueOf(i));
            // addView comes before check() so RadioGroup can give an id-less button a generated
            // id, which check() and the listener lookup need.
            group.addView(button);
            // Set again on every pass; the last one set is the one in effect, all identical.
            group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                    int index = (Integer) ((RadioButton) findViewById(radioGroup.getCheckedRadioButtonId())).getTag();
                    selectedAccompany.clear();
                    selectedAccompany.putAll(accompanyCandidates.get(index));
                }
            });
            // Checking the first button fires the listener, so selectedAccompany starts as the
            // first candidate. With no candidates it keeps its old contents.
            if (i == 0) {
                group.check(button.getId());
            }
        }
    }

    private void toggleUpgradeState() {
        if (passengers.size() > 0) {
            //改升舱位
            EventTracker.trackEvent(context, "010504000007");
            // isSingleTrip false saves the current fare state before asking for upsell options.
            // True restores that state and clears the flag.
            if (!isSingleTrip) {
                // Maps and lists are stored by reference, not copied; the restore hands back these
                // same objects.
                savedBookingState.put("goFareMap", fareBasisMap);
                savedBookingState.put("goTripId", tripId);
                savedBookingState.put("preTotalPrice", preTotalPrice);
                savedBookingState.put("mFlightFareList", flightFareList);
                savedBookingState.put("tripAdtMap", adultFareInfo);
                savedBookingState.put("tripCnnMap", childFareInfo);
                savedBookingState.put("tripInfMap", infantFareInfo);
                savedBookingState.put("goTripSegLists", flightSegments);
                savedBookingState.put("classDesc", StringUtil.safeString(passengerInfo.get("classDesc")));
                requestUpsellCount();
            } else {
                isSingleTrip = false;
                tripId = StringUtil.safeString(savedBookingState.get("goTripId"));
                // Unboxes the Integer saved above, so a restore needs an earlier save or this
                // throws.
                preTotalPrice = (int) savedBookingState.get("preTotalPrice");
                btnUpsell.setText(getString(R.string.tip_now_upgrade));
                flightFareList = (List<Map<String, Object>>) savedBookingState.get("mFlightFareList");
                adultFareInfo = (Map<String, Object>) savedBookingState.get("tripAdtMap");
                childFareInfo = (Map<String, Object>) savedBookingState.get("tripCnnMap");
                infantFareInfo = (Map<String, Object>) savedBookingState.get("tripInfMap");
                fareBasisMap = (Map<String, Map<String, Object>>) savedBookingState.get("goFareMap");
                flightSegments = (List<Map<String, Object>>) savedBookingState.get("goTripSegLists");
                passengerInfo.put("classDesc", StringUtil.safeString(savedBookingState.get("classDesc")));
                babyInfo.put("pcName", StringUtil.safeString(extras.get("pcName")));
                messageHandler.sendEmptyMessage(99);
            }
        } else {
            DialogUtils.showAlert(context, getString(R.string.choose_opptunity));
        }
    }


    private void queryCouponByPcode(final String pcode) {
        // Without a logged-in user no request is made; the login page opens instead.
        final UserInfo userInfo = UserManager.getInstance().getUserInfo();
        if (userInfo != null) {
            showLoading();
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // The request is built on a worker thread and the result arrives through
                    // couponListener.
                    ConcurrentHashMap<String, Object> para = new ConcurrentHashMap<>();
                    para.put("userId", StringUtil.safeString(userInfo.getUserId()));
                    para.put("memLevel", StringUtil.safeString(userInfo.getPrimaryTierName()));
                    para.put("memCrId", StringUtil.safeString(userInfo.getCredentialType()));
                    para.put("memCrNo", StringUtil.safeString(userInfo.getCredentialNum()));
                    // The amount sent is fares minus taxes and fees.
                    para.put("totalPrice", String.valueOf(sumFareAmount() - sumTaxesFees()));
                    para.put("interFlag", interFlag);
                    if (hasSharedFlight()) {
                        para.put("shareFlag", "1");
                    } else {
                        para.put("shareFlag", "0");
                    }
                    if (isRoundTrip)
                        para.put("isBack", "1");
                    else
                        para.put("isBack", "0");
                    para.put("productType", "1");
                    para.put("departureCityCode", departureCityCode);
                    para.put("arrivalCityCode", arrivalCityCode);
                    para.put("flightList", buildFlightList());
                    para.put("passengerList", buildPassengerList());
                    para.put("pccode", pcode);

                    List<Map<String, String>> open = new ArrayList<>();
                    // Coming from AirLineActivity, the trip is sent as two origin-destination
                    // pairs such as "AAA-BBB" and "CCC-DDD". Missing extras become empty codes.
                    if ("AirLineActivity".equals(extras.getString("comeFromActivity", ""))) {
                        para.put("openJawFlag", "1");
                        Map<String, String> firstF = new HashMap<>();
                        firstF.put("od", extras.getString("org", "") + "-" + extras.getString("dst", ""));
                        open.add(firstF);
                        Map<String, String> TwoF = new HashMap<>();
                        TwoF.put("od", extras.getString("twoOrg", "") + "-" + extras.getString("twoDst", ""));
                        open.add(TwoF);
                    } else {
                        para.put("openJawFlag", "0");
                    }
                    para.put("openJawList", open);
                    WlRequestHelper.request("ACCoupon", "checkPCode", couponListener, "zh_CN", para);
                }
            }).start();
        } else {
            // Set before the login page starts so it sees where the user came from.
            AppConstants.loginSourcePage = "添加乘机信息页";
            startActivity(new Intent(context, LoginActivity.class));
        }
    }

    /**
     * Undoes an applied promotion code so another can be entered.
     */
    private void resetPcCoupon() {
        couponInfo.clear();
        etCouponCode.setText("");
        etCouponCode.setEnabled(true);
        cbNotUsed.setChecked(false);
        btnCouponUse.setText(getString(R.string.btn_use_coupon));
        findViewById(R.id.rl_pc_info).setVisibility(View.GONE);
    }

    private void resetDianziCoupon() {
        // deductAmount back at 0 lets submitBooking skip the pay password when no mileage is used.
        deductAmount = 0;
        contactPhoneEdit.setText("");
        contactPhoneEdit.setEnabled(true);
        babyCheckBox.setChecked(false);
        btnBuchangNumber.setText(getString(R.string.btn_use_coupon));
        findViewById(R.id.rl_input_dianzi_money).setVisibility(View.GONE);
    }

    /**
     * 提交订单
     */
    private void submitBooking() {
        // The tracking label is built and sent before the login check, so it fires even for
        // logged-out users. Example label: "AAA-BBB BBB-CCC".
        StringBuilder stringBuilder = new StringBuilder();
        Map<String, Object> map;
        for (int i = 0; i < flightList.size(); i++) {
            map = flightList.get(i);
            stringBuilder.append(StringUtil.safeString(map.get("flightDep")));
            stringBuilder.append("-");
            stringBuilder.append(StringUtil.safeString(map.get("flightArr")));
            if (i < flightList.size() - 1) {
                stringBuilder.append(" ");
            }
        }
        // Return segments are appended only once backFinished is set, each after a space.
        if (extras.containsKey("backFinished")) {
            for (int i = 0; i < adultList.size(); i++) {
                stringBuilder.append(" ");
                map = adultList.get(i);
                stringBuilder.append(StringUtil.safeString(map.get("flightDep")));
                stringBuilder.append("-");
                stringBuilder.append(StringUtil.safeString(map.get("flightArr")));
            }
        }
        EventTracker.trackEventWithLabel(context, "204036", stringBuilder.toString());

        // The checks run in this order: login, passengers, child booking, clickEnabled, US
        // address, contact, then payment.
        if (!isLoggedIn()) {
            goToLogin();
            return;
        }
        // Both null and empty count as no passenger chosen.
        if (passengers == null || passengers.size() == 0) {
            DialogUtils.showAlert(context, getString(R.string.choose_opptunity));
        } else {
            if (!TextUtils.isEmpty(extras.getString("childAge")) && (umInfo == null || umInfo.isEmpty()) && TextUtils.isEmpty(adtTicketNo)) {
                DialogUtils.showAlert(context, String.format(getString(R.string.string_input_x), getString(R.string.string_child_book)));
                return;
            }
            // Stops here while clickEnabled is false; the earlier checks still show their alerts.
            if (!clickEnabled) {
                return;
            }
            // A US address is required only when isLoaded is set.
            if (isLoaded) {
                if (americaAddress.isEmpty()) {
                    DialogUtils.showAlert(context, getResources().getString(R.string.p_input_america_address));
                    return;
                }
                String cityName = StringUtil.safeString(americaAddress.get("CITY_NAME"));
                String address = StringUtil.safeString(americaAddress.get("ADDRESS"));
                if (!TextUtils.isEmpty(cityName))
                    if (!cityName.replace(" ", "").matches("[a-zA-Z0-9]*")) {
                        DialogUtils.showAlert(context, getResources().getString(R.string.mi_address_noteshuzifu));
                        return;
                    }
                if (!TextUtils.isEmpty(address))
                    if (!address.replace(" ", "").matches("[a-zA-Z0-9]*")) {
                        DialogUtils.showAlert(context, getResources().getString(R.string.mi_address_noteshuzifu));
                        return;
                    }
            }
            if (contactInfo2 == null || contactInfo2.size() == 0) {
                DialogUtils.showAlert(context, getString(R.string.tip_input_contact_person));
            } else {
                // The count compares with the *2 counters, not adultCount/childCount/infantCount.
                final int totalCount = adultCount2 + childCount2 + infantCount2;
                // Payment route: a mileage booking always asks for the pay password, as does a
                // nonzero deductAmount. Otherwise checked member mileage above 0 asks with the
                // mileage flag, and anything else submits directly.
                if (extras.getBoolean("isDataMileage", false)) {
                    // With fewer passengers than the count, the user must confirm first; cancel
                    // leaves the page as it is.
                    if (passengers.size() < totalCount) {
                        messageHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                DialogUtils.showConfirm(context, String.format(getString(R.string.passenger_alert_add), (totalCount - passengers.size()) + ""),
                                        getString(R.string.continue_pay), getString(R.string.btn_return),
                                        false, new DialogUtils.DialogCallback2() {
                                            @Override
                                            public void onConfirm() {
                                                showPayPasswordDialog(true, false);
                                            }

                                            @Override
                                            public void onCancel() {
                                            }
                                        });
                            }
                        });
                    } else
                        showPayPasswordDialog(true, false);
                } else {
                    if (passengers.size() < totalCount) {
                        if (deductAmount == 0) {
                            messageHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    DialogUtils.showConfirm(context, String.format(getString(R.string.passenger_alert_add), (totalCount - passengers.size()) + ""),
                                            getString(R.string.continue_pay), getString(R.string.btn_return),
                                            false, new DialogUtils.DialogCallback2() {
                                                @Override
                                                public void onConfirm() {
                                                    submitOrder("");
                                                }

                                                @Override
                                                public void onCancel() {
                                                }
                                            });
                                }
                            });
                        } else {
                            messageHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    DialogUtils.showConfirm(context, String.format(getString(R.string.passenger_alert_add), (totalCount - passengers.size()) + ""),
                                            getString(R.string.continue_pay), getString(R.string.btn_return),
                                            false, new DialogUtils.DialogCallback2() {
                                                @Override
                                                public void onConfirm() {
                                                    showPayPasswordDialog(false, false);
                                                }

                                                @Override
                                                public void onCancel() {
                                                }
                                            });
                                }
                            });
                        }
                    } else {
                        if (deductAmount == 0) {
                            if (memberMileageCheck.isChecked() && memberMileage > 0)
                                showPayPasswordDialog(false, true);
                            else
                                submitOrder("");
                        } else {
                            showPayPasswordDialog(false, false);
                        }

                    }
                }
            }
        }
    }

    /**
     * Requires a logged-in user; a null UserInfo makes getMileage() throw.
     */
    private void openMileageVerification(final String mileGo) {
        UserInfo info = UserManager.getInstance().getUserInfo();
        Intent intent = new Intent(context, MileageVerificationActivity.class);
        intent.putExtra("yMile", info.getMileage());
        intent.putExtra("mileGo", mileGo);
        // Request code 2001 tags the result coming back from this screen.
        startActivityForResult(intent, 2001);
        // Must follow startActivityForResult to apply to that transition.
        overridePendingTransition(R.anim.activity_enter, R.anim.activity_exit);
    }
}
