package com.zalnolia.talrarix.ticketbook.activity;

import android.os.Bundle;
import android.text.Html;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.MvpBaseActivity;
import com.zalnolia.talrarix.common.dialogfragment.ticket_book.DialogTicketDetailFragment;
import com.zalnolia.talrarix.common.utils.TextLinkUtils;
import com.zalnolia.talrarix.common.utils.ViewUtils;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.utils.LocaleUtils;
import com.zalnolia.talrarix.common.utils.ListUtils;
import com.zalnolia.talrarix.common.utils.ToastUtils;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.utils.DensityUtils2;
import com.zalnolia.talrarix.common.utils.AnalyticsEvents;
import com.zalnolia.talrarix.common.widget.checkbox.CheckBoxInstruction;
import com.zalnolia.talrarix.model.CommonMailingModel;
import com.zalnolia.talrarix.model.PassengerModel;
import com.zalnolia.talrarix.model.ticket_book.FlyBindingModel;
import com.zalnolia.talrarix.model.ticket_book.PelraVelModel;
import com.zalnolia.talrarix.model.ticket_book.TicketCouponModel;
import com.zalnolia.talrarix.model.ticket_book.TicketFlightInfoModel;
import com.zalnolia.talrarix.model.ticket_book.TicketFlightSegModel;
import com.zalnolia.talrarix.model.ticket_book.TicketPersonModel;
import com.zalnolia.talrarix.model.ticket_book.TicketPriceRespModel;
import com.zalnolia.talrarix.model.ticket_book.TicketStoreModel;
import com.zalnolia.talrarix.model.ticket_book.TicketZjDescModel;
import com.zalnolia.talrarix.ticketbook.view.AirConnnectPersonEditText;
import com.zalnolia.talrarix.ticketbook.view.AirTicketPassengeLayout;
import com.zalnolia.talrarix.ticketbook.view.TicketBusinessGoButton;
import com.zalnolia.talrarix.ticketbook.view.TicketCouponButton;
import com.zalnolia.talrarix.ticketbook.view.TicketDoubleSeatButton;
import com.zalnolia.talrarix.ticketbook.view.TicketExitFoodButton;
import com.zalnolia.talrarix.ticketbook.view.TicketInsureOldButton;
import com.zalnolia.talrarix.ticketbook.view.TicketItineraryButton;
import com.zalnolia.talrarix.ticketbook.view.TicketSeatBookOldButton;
import com.zalnolia.talrarix.ticketbook.view.TicketSpecialFoodOldButton;
import com.zalnolia.talrarix.ticketbook.view.TicketUSAddressLayout;
import com.zalnolia.talrarix.ticketbook.view.TicketUpgradeButton;

import app.common.KeyboardVisibilityDetector;

import listener.AirEditTextListener;
import listener.TicketBookListener;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.input.TicketOrderView;

import app.ticket.presenter.TicketBookPresenter;

import app.ticket2.TicketBookHelper;
import app.ticket3.MailingChecks;
import app.passenger.FlagChecks;

@NBSInstrumented
public class TicketBookConfirmActivity extends MvpBaseActivity<TicketBookPresenter> implements
        TicketOrderView, AirEditTextListener, DialogTicketDetailFragment.OnConfirmListener,
        TicketBookListener, TextLinkUtils.OnLinkClickListener {

    @BindView(R.id.layout_bottom)
    View layout_bottom;
    @BindView(R.id.layout_ticket_insure)
    TicketInsureOldButton layout_ticket_insure;
    @BindView(R.id.layout_seat_book)
    TicketSeatBookOldButton layout_seat_book;
    @BindView(R.id.layout_ticket_specialfood)
    TicketSpecialFoodOldButton layout_ticket_specialfood;
    @BindView(R.id.layout_exit_food)
    TicketExitFoodButton layout_exit_food;
    @BindView(R.id.layout_ticket_upgrade)
    TicketUpgradeButton layout_ticket_upgrade;
    @BindView(R.id.layout_ticket_itinerary)
    TicketItineraryButton layout_ticket_itinerary;
    @BindView(R.id.cb_agree_instruction)
    public CheckBoxInstruction cb_agree_instruction;
    @BindView(R.id.layout_ticket_passenger)
    public AirTicketPassengeLayout layout_ticket_passenger;
    @BindView(R.id.ll_feixiang)
    LinearLayout ll_feixiang;
    @BindView(R.id.ll_flight_info)
    public LinearLayout ll_flight_info;
    @BindView(R.id.ll_content)
    LinearLayout ll_content;
    @BindView(R.id.layout_coupon_info)
    TicketCouponButton layout_coupon_info;
    @BindView(R.id.tv_give_flag)
    TextView tv_give_flag;
    @BindView(R.id.tv_ticket_tip)
    public TextView tv_ticket_tip;
    @BindView(R.id.tv_feixiang_title)
    TextView tv_feixiang_title;
    @BindView(R.id.layout_business_go)
    TicketBusinessGoButton layout_business_go;
    @BindView(R.id.et_connect_person)
    AirConnnectPersonEditText et_connect_person;
    @BindView(R.id.layout_america_address)
    TicketUSAddressLayout layout_america_address;
    @BindView(R.id.scroll_view)
    NestedScrollView scroll_view;
    @BindView(R.id.iv_blue_arrow)
    public ImageView iv_blue_arrow;
    @BindView(R.id.layout_ticket_doubleseat)
    TicketDoubleSeatButton layout_ticket_doubleseat;
    @BindView(R.id.tv_fly_info)
    TextView tv_fly_info;
    @BindView(R.id.layout_root_view)
    RelativeLayout layout_root_view;
    @BindView(R.id.iv_toolbar_right)
    ImageView iv_toolbar_right;
    @BindView(R.id.layout_upgrade_discount)
    TicketUpgradeButton layout_upgrade_discount;
    private final List<TicketFlightSegModel> flightSegments = new ArrayList<>();
    protected final TicketStoreModel ticketStore = new TicketStoreModel();

    private void reportDuration(String v, String param, long beginMs) {
        submitBooking(v, param);
        long endMs = System.currentTimeMillis();
        // Integer division drops the fraction before rounding, so 2999 ms reports "2". The elapsed
        // time includes the submitBooking call above.
        AnalyticsEvents.trackDangerGoodsConfirmClick("" + Math.round((endMs - beginMs) / 1000L));
    }

    /**
     * Returns a discount in whole units. The first coupon kind present wins, in this order: a
     * selected coupon, a member coupon description, a discount coupon, a special coupon. With none
     * of these it returns 0.
     */
    private int calcCouponDiscount(int basePay) {
        if (hasAnyCoupon()) {
            List<PassengerModel> passengerList = getSelectedPassengers();
            TicketCouponModel couponInfo = layout_coupon_info.getSelectCouponBenefitInfo();
            boolean limitUser = couponInfo.isLimitUser();
            boolean isMatchCoupon = !limitUser;
            int i = 0, size = passengerList.size();
            PassengerModel selectPassenger = null;
            // only a coupon bound to a passenger's identity number selects that passenger's fare
            for (; i < size; i++) {
                PassengerModel passenger = passengerList.get(i);
                PassengerModel.IdentityInfosBean identityInfo = passenger.getSelectIdentityInfo();
                if (limitUser) {
                    if (identityInfo != null && TextHelper.contentEquals3(couponInfo.couponUserCrNo, identityInfo.getIdentityNo())) {
                        isMatchCoupon = true;
                        selectPassenger = passenger;
                        break;
                    }
                }
            }
            // After the break, i still holds the matched passenger's index, so
            // sumMemberCouponPrice(i) prices that passenger. A coupon that is not limited to a
            // user leaves selectPassenger null, so basePay stays as passed in.
            if (isMatchCoupon && selectPassenger != null) {
                TicketPriceRespModel.TripListBean tripListBean = getPriceRespModel().tripList;
                TicketPersonModel tripProperties = null;
                if (FlagChecks.isAdult(selectPassenger.getRealPassengerType()) && tripListBean != null) {
                    tripProperties = tripListBean.ADT;
                } else if (FlagChecks.isChild(selectPassenger.getRealPassengerType()) && tripListBean != null) {
                    tripProperties = tripListBean.CNN;
                }
                // A passenger who is neither adult nor child, or a missing trip list, sets basePay
                // to 0. The caps below then do not apply, because they need basePay of at least 1.
                if (tripProperties == null) {
                    basePay = 0;
                } else {
                    double price = sumMemberCouponPrice(i);
                    basePay = tripProperties.getBaseFareAmount(price);
                }
            }
            if (couponInfo.isDiscountCoupon()) {
                int memberPrice;
                BigDecimal baseDecimal = new BigDecimal(StringUtils2.toDisplayNumber(couponInfo.couponAmount));
                // The rate is capped at 1, so the computed amount never exceeds the base pay. For
                // example, 0.85 × 1001 = 850.85, which rounds half up to 851.
                if (baseDecimal.compareTo(BigDecimal.ONE) == 1) {
                    baseDecimal = BigDecimal.ONE;
                }
                BigDecimal totalDecimal = baseDecimal.multiply(new BigDecimal(basePay));
                memberPrice = totalDecimal.setScale(0, BigDecimal.ROUND_HALF_UP).intValue();
                // The result is capped at basePay. For example, rate 1 on 500 gives 500, and a pay
                // of 0 returns memberPrice unchanged.
                if (basePay >= 1 && memberPrice >= basePay) {
                    return basePay;
                }
                return memberPrice;
            } else {
                double price = Double.parseDouble(StringUtils2.toDisplayNumber(couponInfo.couponAmount));
                // The cast truncates, so 99.9 becomes 99. The cap then limits the amount to
                // basePay when basePay is at least 1, so 300 on a base of 200 returns 200.
                int couponPrice = (int) price;
                if (basePay >= 1 && couponPrice >= basePay) {
                    return basePay;
                }
                return couponPrice;
            }
        } else if (hasMemberCouponDesc()) {
            List<PassengerModel> passengerList = getSelectedPassengers();
            TicketZjDescModel descModel = layout_coupon_info.getTicketZjDescModel();
            int sumDiscount = 0;
            for (int i = 0; i < passengerList.size(); i++) {
                double price = Double.parseDouble(descModel.getMorePrice(i, passengerList.get(i).getRealPassengerType()));
                int priceInt = (int) price;
                // Extra prices below 1 after truncation add nothing. Otherwise the first element
                // of the per-passenger split is added to the sum.
                if (priceInt >= 1) {
                    int hasPayFare = splitPriceByPassenger(i, priceInt, (int) sumMemberCouponPrice(i))[0];
                    sumDiscount += hasPayFare;
                }
            }
            return sumDiscount;
        } else if (hasDiscountCoupon()) {
            // This is a per-passenger amount times the passenger count, so 50 × 3 = 150.
            return layout_coupon_info.getSelectOneEleMoney() * getPassengerCount();
        } else if (hasSpecialCoupon()) {
            return layout_coupon_info.getSelectTotalPcMoney();
        } else {
            return 0;
        }
    }

    private void refreshSummary() {
        confirmChildPassengerAge();
    }

    private void updateTipText(String tipText, String tipParam) {
        showRiskDialogThenSubmit(tipText, tipParam);
    }

    /**
     * The coupon part is appended only when couponPay is positive. Its label sits inside three
     * nested small tags, so it renders smaller than the amount.
     */
    private String buildPriceHtml(double basePay, int couponPay) {
        String tempHtml = "<small>" + getString(2131825332) + "</small>"
                + TextHelper.toPlainDecimal(basePay + "");
        if (couponPay > 0) {
            tempHtml += "+" + couponPay + "<small><small><small>" +
                    getString(2131823030) + "</small></small></small>";
        }
        return tempHtml;
    }

    /**
     * The checked state follows visibility, so a hidden button is always unchecked.
     */
    private void updateBusinessGoButton() {
        TicketPriceRespModel priceModel = getPriceRespModel();
        if (priceModel.isOpenSme()) {
            layout_business_go.setVisibility(View.VISIBLE);
            layout_business_go.setChecked(true);
        } else {
            layout_business_go.setChecked(false);
            layout_business_go.setVisibility(View.GONE);
        }
    }

    /**
     * Names are read only when the array holds at least two lists. A non-empty list at key 1
     * overrides the name from key 0.
     */
    private void updateZjDescription() {
        SparseArray<List<TicketZjDescModel>> moreZjArray = getMoreZjDescArray();
        String morePcName = "";
        if (moreZjArray.size() >= 2) {
            List<TicketZjDescModel> logoZjs = moreZjArray.get(0);
            List<TicketZjDescModel> nameZjs = moreZjArray.get(1);
            String filterName;
            int curTripFilter = getCurrentTripIndex();
            if (ListUtils.isNotEmpty(logoZjs)) {
                filterName = findNearestPcname(logoZjs, curTripFilter);
                morePcName = filterName;
            }
            if (ListUtils.isNotEmpty(nameZjs)) {
                filterName = findNearestPcname(nameZjs, curTripFilter);
                morePcName = filterName;
            }
        }
        // The description model is cleared on every call. Text is set only when a non-blank name
        // was found.
        TicketZjDescModel zjDescModel = null;
        layout_coupon_info.setTicketZjDescModel(zjDescModel);
        if (!TextHelper.isBlankOrNull(morePcName)) {
            layout_coupon_info.setMorePersonText(morePcName, "");
        }
    }

    /**
     * The checks run in a fixed order, and only the first failure shows its message and scrolls to
     * its field. Returns true only when every check passes. The mailing error is computed up front
     * but shown only if all earlier checks pass.
     */
    private boolean validateForm() {
        ViewUtils.setViewInvisible(layout_ticket_passenger);
        CommonMailingModel mailingModel = layout_ticket_itinerary.getCommonMailingModel();
        String tipError = MailingChecks.validateMailingContact(this, mailingModel, false);
        // With immersion enabled the form is rejected without any message.
        if (getImmersionEnabled()) {
            return false;
        } else if (!layout_ticket_passenger.hasSelectedPassengers()) {
            ToastUtils.showSuccessToast(getString(2131824190));
            scroll_view.fullScroll(View.FOCUS_UP);
        } else if (!allInfantsHaveCompanion()) {
            ToastUtils.showSuccessToast(getString(2131824959));
            scroll_view.fullScroll(View.FOCUS_UP);
        } else if (!layout_ticket_passenger.isUmInfoEmpty()) {
            ToastUtils.showSuccessToast(getString(2131825027,
                    getString(2131823232)));
            scroll_view.fullScroll(View.FOCUS_UP);
        } else if (!layout_america_address.isAddressSet()) {
            ToastUtils.showSuccessToast(getString(2131825507));
        } else if (!et_connect_person.isValid()) {
            // An invalid contact only scrolls to the field and shows no toast here.
            scroll_view.smoothScrollTo(0, et_connect_person.getTop());
        } else if (isCabinTypeP() && !hasCouponBenefit()) {
            scroll_view.smoothScrollTo(0, layout_coupon_info.getTop());
            ToastUtils.showSuccessToast(getString(2131825411));
        } else if (isCabinTypeH() && !isCouponSelected()) {
            scroll_view.smoothScrollTo(0, layout_coupon_info.getTop());
            ToastUtils.showSuccessToast(getString(2131825361));
        } else if (isCabinTypeJ() && !isCouponSelected()) {
            scroll_view.smoothScrollTo(0, layout_coupon_info.getTop());
            ToastUtils.showSuccessToast(getString(2131825365));
        } else if (layout_ticket_doubleseat.isDoubleSeatSelected()&&hasEnoughDoubleSeats()) {
            scroll_view.smoothScrollTo(0, layout_ticket_doubleseat.getTop());
            ToastUtils.showSuccessToast(getString(2131824777));
        }else if (!layout_ticket_itinerary.validateMailTip()) {
            scroll_view.fullScroll(View.FOCUS_DOWN);
            ToastUtils.showSuccessToast(getString(2131824229));
        } else if (layout_ticket_specialfood.isSpecialFoodChecked() && !hasPassengerFood()) {
            scroll_view.smoothScrollTo(0, layout_ticket_specialfood.getTop());
            ToastUtils.showSuccessToast(getString(2131825214));
        } else if (!TextHelper.isBlankOrNull(tipError)) {
            scroll_view.fullScroll(View.FOCUS_DOWN);
            ToastUtils.showSuccessToast(tipError);
        } else if (!cb_agree_instruction.isAgreed()) {
            ToastUtils.showSuccessToast(getString(2131825288));
            scroll_view.fullScroll(View.FOCUS_DOWN);
        } else {
            return true;
        }
        return false;
    }

    private void initTicketViews() {
        ll_content.setVisibility(View.GONE);
        layout_bottom.setVisibility(View.GONE);
        // The extras must carry non-empty flightTrips and flightCabins, because get(0) fails
        // otherwise. flightCabins also needs at least as many entries as flightTrips, because the
        // loop indexes it by trip.
        Bundle data = getIntent().getExtras();
        boolean isUsLine = data.getBoolean("isUsaLine", false);
        List<TicketFlightInfoModel> flightTrips = (List<TicketFlightInfoModel>) data.getSerializable("flightTrips");
        List<PelraVelModel> flightCabins = (List<PelraVelModel>) data.getSerializable("flightCabins");
        TicketFlightInfoModel tripInfo = flightTrips.get(0);
        PelraVelModel cabinInfo = flightCabins.get(0);
        List<TicketFlightSegModel> segInfos = tripInfo.flightSegmentList;
        String registerType = StringUtils2.toSafeString(cabinInfo.registerType);
        String regActivityId = StringUtils2.toSafeString(data.getString("activityId"));
        // registerType is read from the first cabin before cabinInfo switches to the second. The
        // fly-booking section below therefore uses the second cabin whenever two or more are
        // present.
        if (flightCabins.size() >= 2) {
            cabinInfo = flightCabins.get(1);
        }
        // The first segment of the first trip is used only for the single-segment layout.
        TicketFlightSegModel segInfo = segInfos.get(0);
        boolean hasXiaHua = false;
        if (ListUtils.isNotEmpty(flightTrips)) {
            for (int k = 0; k < flightTrips.size(); k++) {
                PelraVelModel tempCabin = flightCabins.get(k);
                boolean isHasConfirm = tempCabin.isShowInstruction();
                List<TicketFlightSegModel> tripSegments = flightTrips.get(k).flightSegmentList;
                for (int t = 0; t < tripSegments.size(); t++) {
                    final TicketFlightSegModel tempSegInfo = tripSegments.get(t);
                    // "trip-segment-segmentCount", all 1-based
                    tempSegInfo.setTripPositionFlag((k + 1) + "-" + (t + 1) + "-" + tripSegments.size());
                    tempSegInfo.setShowInstruction(isHasConfirm);
                    // Once any segment reports Huaxia the flag stays true. It later selects the
                    // agreement text.
                    if (!hasXiaHua) {
                        hasXiaHua = tempSegInfo.isHuaXia();
                    }
                }
                flightSegments.addAll(tripSegments);
            }
        }
        boolean isMoreTrip;
        if (flightSegments.size() == 1) {
            View oneTripView = View.inflate(this, 2131560512, ll_flight_info);
            new OneTripViewHoler(oneTripView, segInfo);
            isMoreTrip = false;
        } else {
            iv_blue_arrow.setImageResource(2131233333);
            for (int i = 0; i < flightSegments.size(); i++) {
                TicketFlightSegModel segModel = flightSegments.get(i);
                addFlightSegmentView(segModel);
            }
            isMoreTrip = true;
            // Several segments only count as a multi-trip when there are three or more cabins, or
            // the last cabin is flagged as multi-trip.
            if (!(flightCabins.size() >= 3
                    || flightCabins.get(flightCabins.size() - 1).isMoreTrip())) {
                isMoreTrip = false;
            }
        }
        if (cabinInfo.isFlyBooking()) {
            FlyBindingModel flyModel = cabinInfo.getFlySelectModel();
            String acTitle = StringUtils2.toSafeString(flyModel.acivityTitle);
            tv_give_flag.setText(acTitle);
            // The title is set even when blank, and hiding then removes the empty row.
            if (TextHelper.isBlankOrNull(acTitle)) {
                tv_give_flag.setVisibility(View.GONE);
            }
            // An e-card sale hides the give flag whatever its title.
            if (flyModel.isEcardSale()) {
                tv_feixiang_title.setText(StringUtils2.toSafeString(flyModel.acivity_Name));
                tv_give_flag.setVisibility(View.GONE);
            }
            ll_feixiang.setVisibility(View.VISIBLE);
            tv_fly_info.setText(Html.fromHtml(cabinInfo.getFlyAcivityDesc()));
        } else {
            ll_feixiang.setVisibility(View.GONE);
        }
        layout_ticket_insure.setInsureVisible(layout_ticket_insure.hasValidFlightSegment(flightSegments));
        et_connect_person.setAirEditTextListener(this);
        layout_america_address.bindActivity(this, isUsLine);
        layout_ticket_passenger.bindActivity(this, data, registerType);
        layout_ticket_insure.setAirEditTextListener(this);
        layout_ticket_itinerary.setAirEditTextListener(this);
        layout_ticket_itinerary.setTdEvent("JPYD20");
        layout_coupon_info.setAirEditTextListener(this);
        layout_ticket_specialfood.setAirEditTextListener(this);
        layout_seat_book.setAirEditTextListener(this);
        layout_exit_food.setAirEditTextListener(this);
        if (isUsLine) {
            et_connect_person.setupEmailField();
        }
        // A multi-trip booking hides the discount choices and appends an extra view under the
        // flight info.
        if (isMoreTrip) {
            layout_coupon_info.hideDiscountChoices();
            View.inflate(this, 2131560510, ll_flight_info);
        }
        updatePayInfo();
        String pwdMwdType = data.getString("pwdMwdType");
        ticketStore.setPwdMwdType(pwdMwdType);
        // The last cabin's classDesc is searched for a literal marker. That marker picks the
        // agreement text here and the last layout branch below.
        final String requestBody = flightCabins.get(flightCabins.size() - 1).classDesc;
        if (requestBody.contains("rgistertype='3'")) {
            String tips = getString(2131825235, "https://m.carrier.example/ac/c/invoke/orderTipsZh@pg" + LocaleUtils.getCountry(),
                    "https://m.carrier.example/ac/c/invoke/privacy@pg" + LocaleUtils.getCountry());
            tips = tips + getString(2131825234, "https://m.carrier.example/ac/c/invoke/voucherRules@pg" + LocaleUtils.getCountry());
            cb_agree_instruction.showWithDefaultTitle(this, tips);
        } else {
            String agreementText = TextLinkUtils.getCombinedTipsText(this, MailingChecks.isThirtyOne(registerType), hasXiaHua);
            cb_agree_instruction.showWithDefaultTitle(this, agreementText);
        }
        cb_agree_instruction.setOnClickListener(v -> onViewClick(v));
        // These branches are exclusive and the first match wins. The marker branch at the end is
        // reached only when no register type, child age or activity id matched earlier.
        if (MailingChecks.isTypeEleven(registerType)) {
            layout_coupon_info.setVisibility(View.GONE);
        } else if (MailingChecks.isCodeTwo(registerType)) {
            layout_coupon_info.showCouponTab();
            if (MailingChecks.isCodeTwo(registerType)) {
                iv_toolbar_right.setVisibility(View.GONE);
            }
        } else if (MailingChecks.isCodeF(registerType)) {
            layout_coupon_info.showBenefitOnly();
        } else if (!TextHelper.isBlankOrNull(data.getString("childAge"))) {
            layout_ticket_upgrade.setVisibility(View.GONE);
            layout_upgrade_discount.setVisibility(View.GONE);
        } else if (!TextHelper.isBlankOrNull(regActivityId)) {
            layout_ticket_upgrade.setVisibility(View.GONE);
            layout_upgrade_discount.setVisibility(View.GONE);
            layout_coupon_info.setVisibility(View.GONE);
        } else if (MailingChecks.isRegisterFifteen(requestBody) || MailingChecks.isThirtyOne(registerType)) {
            layout_ticket_insure.setInsureVisible(false);
            layout_coupon_info.setVisibility(View.GONE);
            if (MailingChecks.isThirtyOne(registerType)) {
                tv_ticket_tip.setPadding(DensityUtils2.dpToPx(20.0F), DensityUtils2.dpToPx(10.0F),
                        DensityUtils2.dpToPx(20.0F), DensityUtils2.dpToPx(10.0F));
                TextLinkUtils.getInstance().setDefaultLinkText(this, tv_ticket_tip,
                        getString(2131824975));
            }
        } else if (requestBody.contains("rgistertype='3'")) {
            layout_ticket_upgrade.setVisibility(View.GONE);
            layout_upgrade_discount.setVisibility(View.GONE);
            layout_coupon_info.setVisibility(View.GONE);
            layout_ticket_insure.setInsureVisible(false);
            tv_ticket_tip.setPadding(DensityUtils2.dpToPx(20.0F), DensityUtils2.dpToPx(10.0F),
                    DensityUtils2.dpToPx(20.0F), DensityUtils2.dpToPx(10.0F));
            TextLinkUtils.getInstance().setDefaultLinkText(this, tv_ticket_tip,
                    getString(2131825375));
            layout_ticket_itinerary.disableItinerary();
        }
        KeyboardVisibilityDetector.register(layout_root_view, isVisibility -> {
            setBottomLayoutVisible(isVisibility);
        });
        // The request methods below cast presenter to TicketBookPresenter. The cast holds once
        // this assignment has run.
        presenter = new TicketBookPresenter();
        // This label is the default when the extra is missing.
        String entranceFrom = data.getString("entranceFrom", "航班搜索页");
        AnalyticsEvents.trackFlightInformationView(data, entranceFrom);
    }

    private void requestOrderData() {
        Map<String, Object> orderParams = getOrderParams();
        Map<String, Object> bookParams = TicketBookHelper.buildBookParams(this, orderParams);
        ((TicketBookPresenter) presenter).queryCountPrice(bookParams);
    }

    /**
     * Only lang and type are sent. The other two arguments are passed through to queryTips.
     */
    private void requestWithType(String taxKey, String partialAgree, String agreeAction) {
        Map<String, Object> orderParams = new HashMap<>();
        orderParams.put("lang", LocaleUtils.getRegion());
        orderParams.put("type", taxKey);
        ((TicketBookPresenter) presenter).queryTips(orderParams, partialAgree, agreeAction);
    }

    /**
     * Returns 0 when no passenger is selected or the price response has no e-card info. Otherwise
     * the recharge value is parsed and truncated, so 199.5 becomes 199.
     */
    private int getECardRechargeAmount() {
        List<PassengerModel> selectPassengers = getSelectedPassengers();
        if (selectPassengers.size() >= 1) {
            TicketPriceRespModel.ECardSaleInfo eCardinfo = getPriceRespModel().eCardSaleInfo;
            if (eCardinfo != null) {
                double rechargeMoney = Double.parseDouble(eCardinfo.eCardSaleRecharge);
                return (int) rechargeMoney;
            }
        }
        return 0;
    }
}
