package com.zalnolia.talrarix.ticketbook.activity;

import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import com.talrarix.base.model.user.UserInfo;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.MvpBaseActivity;
import com.zalnolia.talrarix.common.dialogfragment.ticket_book.DialogSpecialServiceFragment;
import com.zalnolia.talrarix.common.dialogfragment.ticket_book.DialogTicketDetailFragment;
import com.zalnolia.talrarix.common.utils.AnalyticsEvents;
import com.zalnolia.talrarix.common.utils.AnalyticsUtils;
import com.zalnolia.talrarix.common.utils.DateUtils;
import com.zalnolia.talrarix.common.utils.DeviceUtils;
import com.zalnolia.talrarix.common.utils.ListUtils;
import com.zalnolia.talrarix.common.utils.ObjectUtils;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.utils.TextLinkUtils;
import com.zalnolia.talrarix.model.PassengerModel;
import com.zalnolia.talrarix.model.ticket_book.BenefitCardModel;
import com.zalnolia.talrarix.model.ticket_book.SeatNoModel;
import com.zalnolia.talrarix.model.ticket_book.TicketBookTripSegModel;
import com.zalnolia.talrarix.model.ticket_book.TicketBookUpsellModel;
import com.zalnolia.talrarix.model.ticket_book.PelraVelModel;
import com.zalnolia.talrarix.model.ticket_book.TicketCheckRuleModel;
import com.zalnolia.talrarix.model.ticket_book.TicketCouponModel;
import com.zalnolia.talrarix.model.ticket_book.TicketFlightSegModel;
import com.zalnolia.talrarix.model.ticket_book.TicketPassengerFoodModel;
import com.zalnolia.talrarix.model.ticket_book.TicketPersonModel;
import com.zalnolia.talrarix.model.ticket_book.TicketPriceRespModel;
import com.zalnolia.talrarix.model.ticket_book.TicketSeatViewModel;
import com.zalnolia.talrarix.model.ticket_book.TicketSpecialServiceModel;
import com.zalnolia.talrarix.model.ticket_book.TicketStoreModel;
import com.zalnolia.talrarix.model.ticket_book.TicketZjDescModel;
import com.zalnolia.talrarix.ticketbook.view.AirTicketPassengeLayout;
import com.zalnolia.talrarix.ticketbook.view.TicketCouponButton;
import com.zalnolia.talrarix.ticketbook.view.TicketInsureOldButton;
import com.zalnolia.talrarix.ticketbook.view.TicketSeatBookOldButton;
import com.zalnolia.talrarix.ticketbook.view.TicketSpecialFoodButton;
import com.zalnolia.talrarix.ticketbook.view.TicketSpecialFoodOldButton;
import com.zalnolia.talrarix.ticketbook.view.TicketUpgradeButton;

import listener.AirEditTextListener;
import listener.InsureListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import app.input.TicketOrderView;

import app.ticket.presenter.TicketBookPresenter;

import app.user.UserSession;

import app.ticket2.TicketBookHelper;

import app.ticket3.MailingChecks;

/**
 * Confirmation screen for a ticket booking. flightSegments and ticketStore are final and are
 * refilled in place, never replaced.
 */
@NBSInstrumented
public class TicketBookConfirmActivity extends MvpBaseActivity<TicketBookPresenter> implements
        TicketOrderView, AirEditTextListener, DialogTicketDetailFragment.OnConfirmListener,
        InsureListener, TextLinkUtils.OnLinkClickListener {

    @BindView(R.id.layout_coupon_info)
    TicketCouponButton layout_coupon_info;
    @BindView(R.id.layout_ticket_specialfood)
    TicketSpecialFoodOldButton layout_ticket_specialfood;
    @BindView(R.id.layout_ticket_insure)
    TicketInsureOldButton layout_ticket_insure;
    @BindView(R.id.layout_seat_book)
    TicketSeatBookOldButton layout_seat_book;
    @BindView(R.id.layout_upgrade_discount)
    TicketUpgradeButton layout_upgrade_discount;
    @BindView(R.id.layout_ticket_upgrade)
    TicketUpgradeButton layout_ticket_upgrade;

    @BindView(R.id.layout_ticket_passenger)
    public AirTicketPassengeLayout layout_ticket_passenger;

    @BindView(R.id.ll_flight_info)
    public LinearLayout ll_flight_info;
    private final List<TicketFlightSegModel> flightSegments = new ArrayList<>();
    protected final TicketStoreModel ticketStore = new TicketStoreModel();
    private DialogSpecialServiceFragment specialServiceDialog;
    private TicketPriceRespModel priceResp;

    private List<TicketZjDescModel> collectZjDescList() {
        List<TicketZjDescModel> result = new ArrayList<>();
        SparseArray<List<TicketZjDescModel>> zjDescArray = getMoreZjDescArray();
        // Only keys 0 and 1 of the array are read. Both lists are matched against the same total
        // taken from the third element of calcFareTotals(true).
        if (zjDescArray.size() >= 1) {
            List<TicketZjDescModel> list1st = zjDescArray.get(0);
            List<TicketZjDescModel> list2nd = zjDescArray.get(1);
            int totalNum = calcFareTotals(true)[2];
            if (ListUtils.isNotEmpty(list1st)) {
                addMatchingZjDesc(result, list1st, totalNum);
            }
            if (ListUtils.isNotEmpty(list2nd)) {
                addMatchingZjDesc(result, list2nd, totalNum);
            }
        }
        return result;
    }

    private boolean isInsureChecked() {
        return this.layout_ticket_insure.isInsureEnabled();

    }

    private SparseArray<List<TicketZjDescModel>> getMoreZjDescArray() {
        return ticketStore.getMoreZjDescList();
    }

    private boolean isCouponChecked() {
        return this.layout_coupon_info.isMemberCutChecked();
    }

    /**
     * The min parameter is the starting threshold: a range must be closer than this to be chosen
     * at all.
     */
    private String findNearestPcname(List<TicketZjDescModel> dataList, int min) {
        int ADTNum = getPassengerCount();
        String originPcname = "";
        for (TicketZjDescModel bean : dataList) {
            int[] number = bean.getRangePassenger();
            // Distance is measured to the nearer end of the range. With a passenger count of 3,
            // range {1, 2} scores 1 and {5, 9} scores 2.
            int temp = Math.min(Math.abs(number[0] - ADTNum), Math.abs(number[1] - ADTNum));
            // Only a strictly closer range wins, so ties keep the earlier entry. The result is ""
            // when nothing beats the starting min.
            if (temp < min) {
                min = temp;
                originPcname = ObjectUtils.nullToEmpty(bean.morePcname);
            }
        }

        return originPcname;
    }


    private int getInsureAmount() {
        // Insurance is a flat 30 per flight segment, so two segments cost 60. It is 0 when
        // unchecked.
        return isInsureChecked() ? (30 * flightSegments.size()) : 0;
    }


    public int getAdultCount() {
        return layout_ticket_passenger.getAdtNumber();
    }

    public boolean isNoTimeLimit() {
        // Without a special-service model there is no exemption from the time limit.
        TicketSpecialServiceModel specialServiceModel = presenter.getSpecialService();
        if (specialServiceModel != null) {
            return specialServiceModel.isNoTimeLimitFlag();
        }
        return false;
    }

    @Override
    public void showOrderPrice(JSONObject object, boolean isBookOperation) {
        // A book operation clears special meals before the new trip segments are applied and then
        // recreates the special-service dialog. Otherwise the response is treated as a placed
        // order.
        if (isBookOperation) {
            clearSpecialMeals();
            applyTripSegments(object.optString("tripSegmentList"));
            specialServiceDialog = DialogSpecialServiceFragment.newInstance(TicketBookConfirmActivity.this);
        } else {
            placeOrderTracked(object.optString("orderId"), object.optString("orderType"));
        }
    }

    public int getChildCount() {
        return layout_ticket_passenger.getChildNumber();
    }

    /**
     * Reads the first cabin of the "flightCabins" extra, which must be present and non-empty. The
     * same holds for the other cabin checks.
     */
    public boolean isCabinTypeH() {
        return MailingChecks.isCodeD(
                ((List<PelraVelModel>) getIntent().getExtras().getSerializable("flightCabins"))
                        .get(
                                0).registerType);
    }

    public int getInfantCount() {
        return layout_ticket_passenger.getInfNumber();
    }

    public boolean isCabinTypeK() {
        return MailingChecks.isCodeF(
                ((List<PelraVelModel>) getIntent().getExtras().getSerializable("flightCabins"))
                        .get(
                                0).registerType);
    }

    public void refreshCouponInfo(boolean reload) {
        this.loadCouponInfo(reload, false);
    }

    @Override
    public void onPageAction(String action) {
        if ("view_passenger".equals(action)) {
            resetSelections();
        }
    }

    public double[] getCouponMileageAmounts() {
        double[] amounts = new double[3];
        int[] mileageInfo = getMileageMoneyInfo();
        // mileageInfo is read as {couponId, couponPrice, mileagePrice}.
        int couponId = mileageInfo[0], couponPrice = mileageInfo[1], mileagePrice = mileageInfo[2];
        double veldeLixTotalMoney = ticketStore.getVeldeLixTotalMoney();
        // The mileage price is reported, and the coupon price taken off the total, only when
        // couponId is positive. Slot 2 always carries couponPrice. A total of 1000, coupon 200 and
        // mileage 5000 give {5000, 800, 200}.
        if (couponId > 0) {
            amounts[0] = mileagePrice;
            veldeLixTotalMoney -= couponPrice;
        } else {
            amounts[0] = 0;
        }
        amounts[1] = veldeLixTotalMoney;
        amounts[2] = couponPrice;
        return amounts;
    }

    public boolean isCabinTypeJ() {
        return MailingChecks.isCodeE(
                ((List<PelraVelModel>) getIntent().getExtras().getSerializable("flightCabins"))
                        .get(
                                0).registerType);
    }

    public void loadCouponInfo(boolean reload, boolean changeFirstOnEmpty) {
        // The benefit state is refreshed before any query so the view reflects changeFirstOnEmpty
        // right away.
        this.layout_coupon_info.refreshBenefitState(changeFirstOnEmpty);
        UserInfo userInfo = UserSession.getUserInfo();
        boolean existSelPassenger = userInfo != null && ListUtils.isNotEmpty(getSelectedPassengers());
        // Benefit cards are queried when a logged-in user has selected passengers, or when reload
        // forces it. Otherwise the coupon view is reset with empty lists.
        if (existSelPassenger || reload) {
            Map<String, Object> params = buildOrderParams(userInfo, true);
            params.put("version", "1");
            presenter.queryBenefitCards(params, changeFirstOnEmpty);
        } else {
            this.layout_coupon_info.restoreSelections(new ArrayList<>(), new ArrayList<>(),
                    changeFirstOnEmpty);
        }
    }

    public String getCoinExchangeText(double amount, int currencyType) {
        String origin = formatPriceText(amount, currencyType);
        String exchanged = TicketBookHelper.formatPrice(amount, ticketStore.coinExchangeRote);
        return appendCoinText(origin, exchanged);
    }

    public Map<String, Object> buildPcCodeParams(String pcCode) {
        UserInfo userInfo = UserSession.getUserInfo();
        Map<String, Object> orderParams = buildOrderParams(userInfo, false);
        orderParams.put("pccode", pcCode);
        return orderParams;
    }

    public void clearDialogFragment() {
        this.specialServiceDialog = null;
    }

    public void applyStudentBenefit() {
        TicketPriceRespModel priceResp = getPriceResp();
        TicketPriceRespModel.TripListBean tripList = priceResp.tripList;
        String total = "";
        String base = "";
        TicketPersonModel result = null;
        // Only a K cabin with the student coupon enabled gets a benefit. An only-card benefit
        // replaces the student coupon amount with its fixed price.
        if (isCabinTypeK() && isStudentCouponEnabled()) {
            TicketCouponModel model = this.layout_coupon_info.getSelectBenefitInfo();
            BenefitCardModel dialogBenefit = this.layout_coupon_info.getSelectBenefitCard();
            String couponMoney = model.studentCouponAmount;
            if (dialogBenefit.isOnlyCard()) {
                couponMoney = dialogBenefit.ELDERFLYFIXEDPRICE;
            }
            // The adult fare is preferred, and the child fare is used only when no adult fare
            // exists.
            result = tripList.ADT;
            if (result == null) {
                result = tripList.CNN;
            }
            if (result != null) {
                // All three amounts are truncated to whole units by the int cast before any
                // arithmetic.
                int coupon = (int) Double.parseDouble(ObjectUtils.toNumberString(couponMoney));
                int totalFare = (int) Double.parseDouble(
                        ObjectUtils.toNumberString(result.getOnlyTotalFareAmount()));
                int baseFare = (int) Double.parseDouble(
                        ObjectUtils.toNumberString(result.getOnlyBaseFareAmount()));
                // Keeps the taxes part (total minus base) and adds the coupon. Total 1200, base
                // 1000 and coupon 500 give "700".
                total = String.valueOf(totalFare - baseFare + coupon);
                base = result.getOnlyBaseFareAmount();
            }
        }

        if (result != null) {
            // 设置优惠内容
            result.setBaseFareAmountBenefit(base);
            result.setTotalFareAmountBenefit(total);
        }
        // 设置总金额
        priceResp.setTotalPriceAmountBenefit(total);
    }

    public void clearPassengerFoods() {
        List<TicketPassengerFoodModel> foodModels = getPassengerFoodModels();
        if (ListUtils.isNotEmpty(foodModels)) {
            for (int i = 0; i < foodModels.size(); i++) {
                foodModels.get(i).clearPassengerFoodInfo();
            }
        }
    }

    public boolean isSpecialCabin() {
        // Counts as special when the first cabin's register type passes isCodeTwo, isCodeE or
        // isCodeD.
        PelraVelModel pelraVelModel = ((List<PelraVelModel>) getIntent().getExtras().getSerializable("flightCabins")).get(0);
        return MailingChecks.isCodeTwo(pelraVelModel.registerType) || MailingChecks.isCodeE(pelraVelModel.registerType) || MailingChecks.isCodeD(pelraVelModel.registerType);
    }

    // 前边是票面价 后边是税费
    public int[] splitPriceByPassenger(int index, int money, int pos) {
        int switchFare = money;
        int tax = 0;
        TicketPriceRespModel priceResp = getPriceResp();
        if (priceResp.tripList != null) {
            TicketPersonModel bean = priceResp.tripList.ADT;
            TicketPersonModel beanCNN = priceResp.tripList.CNN;
            String pType = ObjectUtils.nullToEmpty(getSelectedPassengers().get(index).getRealPassengerType());
            TicketPersonModel selectBean = null;
            switch (pType) {
                case "ADT":
                    selectBean = bean;
                    break;
                case "CNN":
                    selectBean = beanCNN;
                    break;
            }
            if (selectBean == null) {
                switchFare = 0;
                tax = 0;
            } else {
                switchFare = selectBean.getBaseFareAmount(pos);
                if (switchFare <= money) {
                    tax = money - switchFare;
                } else {
                    switchFare = money;
                    tax = 0;
                }
            }


        }
        return new int[]{switchFare, tax};
    }

    public boolean isCabinTypeP() {
        return MailingChecks.isCodeTwo(
                ((List<PelraVelModel>) getIntent().getExtras().getSerializable("flightCabins"))
                        .get(
                                0).registerType);
    }

    protected View addFlightSegmentView(TicketFlightSegModel tripSegModel) {
        View childView = View.inflate(TicketBookConfirmActivity.this, R.layout.item_ticket_trip_more, null);
        new MoreTripViewHoler(childView, tripSegModel);
        ll_flight_info.addView(childView);
        return childView;
    }

    public long getRemainingTime() {
        // Returns 0 when there is no special-service model.
        TicketSpecialServiceModel specialServiceModel = presenter.getSpecialService();
        if (specialServiceModel != null) {
            return specialServiceModel.getRemainingTime();
        }
        return 0;
    }

    public boolean hasSelfRealPassenger() {
        TicketCheckRuleModel checkRuleModel = getCheckRuleModel();
        // Returns false unless carbon is supported and a selected passenger is the user themself.
        if (checkRuleModel == null || !checkRuleModel.isSupportCarbon()) {
            return false;
        }
        List<PassengerModel> passengers = getSelectedPassengers();
        if (ListUtils.isNotEmpty(passengers)) {
            for (PassengerModel passenger : passengers) {
                if (passenger.isOneSelfReal()) {
                    return true;
                }
            }
            return false;
        }
        return false;
    }

    /**
     * Index i must be valid for both flightSegments and priceResp.tripSegmentList. At least one
     * passenger must be selected, because the name comes from the first one.
     */
    public TicketSeatViewModel buildSeatViewModel(int i) {
        TicketPriceRespModel priceResp = getPriceResp();
        Bundle bundle = getIntent().getExtras();
        PelraVelModel originCabin = ((List<PelraVelModel>) bundle.getSerializable("flightCabins")).get(0);
        PelraVelModel upgradeCabinModel = (PelraVelModel) bundle.getSerializable("cabinNextSelectInfo");
        TicketFlightSegModel segModel = flightSegments.get(i);
        TicketBookTripSegModel tripModel = priceResp.tripSegmentList.get(i);
        String deptime = DateUtils.convertFormat(segModel.flightDeptimePlan, DateUtils.getTimePattern(), DateUtils.getTimePattern());
        String arrtime = DateUtils.convertFormat(segModel.flightArrtimePlan, DateUtils.getTimePattern(), DateUtils.getTimePattern());
        String flightModel = ObjectUtils.nullToEmpty(segModel.flightModel);
        Map<String, Object> params = new HashMap<>();
        params.put("mId", UserSession.getStatusText());
        params.put("userId", UserSession.getUserCode());
        params.put("departureTime", deptime);
        params.put("departureDate", segModel.flightDepdatePlan);
        params.put("departureAirportCode", segModel.flightDep);
        params.put("arrivaltime", arrtime);
        params.put("arrivalAirportCode", segModel.flightArr);
        params.put("arrivalDate", segModel.flightArrdatePlan);
        params.put("classOfService", tripModel.bookingClass);
        params.put("flightModel", flightModel);
        String muid = "";
        String fltid = "";
        if (!TextHelper.isBlankOrNull(segModel.flightNo)) {
            String airline = segModel.flightCompany;
            if (airline == null) {
                airline = "";
            }
            // Splits the flight number just after the carrier code, so "CA1234" with carrier "CA"
            // gives "CA" and "1234". A null carrier becomes "", and indexOf("") is 0, so the whole
            // number lands in the flight-number part.
            int len = segModel.flightNo.indexOf(airline) + airline.length();
            muid = segModel.flightNo.substring(0, len);
            fltid = segModel.flightNo.substring(len);
        }
        params.put("marketingCarrierAirlineId", muid);
        params.put("marketingCarrierFlightNumber", fltid);
        // 运营航司-航司二字码+航班号拼接
        if (!TextHelper.isBlankOrNull(segModel.realFlightNo)) {
            String airline = segModel.operatingAirline;
            if (airline == null) {
                airline = "";
            }
            int len = segModel.realFlightNo.indexOf(airline) + airline.length();
            muid = segModel.realFlightNo.substring(0, len);
            fltid = segModel.realFlightNo.substring(len);
        }
        params.put("operatingCarrierAirlineId", muid);
        params.put("operatingCarrierFlightNumber", fltid);

        // Precedence is the checked upgrade, then the discounted upgrade, then the segment's own
        // cabin. The discounted upgrade falls back to "" when it has no upsell model.
        String upgradeCabin;
        if (isUpgradeChecked()) {
            upgradeCabin = upgradeCabinModel.cabinClassName;
        } else if (isUpgradeDiscountChecked()) {
            TicketBookUpsellModel bookUpsellModel = this.getSelectedPriceResp().upsellBeanDiscount;
            upgradeCabin = bookUpsellModel != null ? bookUpsellModel.cabinClassName() : "";
        } else {
            upgradeCabin = ObjectUtils.nullToEmpty(tripModel.cabinClassName);
        }
        List<SeatNoModel> seatNumList = layout_seat_book.getPassengerSeatList(i);
        SeatNoModel seatNo = ListUtils.isNotEmpty(seatNumList) ? seatNumList.get(0) : null;
        // 只取乘机人第一个 乘机人姓名
        PassengerModel firstPassenger = getSelectedPassengers().get(0);
        String passengerName = firstPassenger.getTicketLastName() + firstPassenger.getTicketFirstName();
        String flightShare = ObjectUtils.nullToEmpty(segModel.flightModelType);
        // After the operating block, muid and fltid hold the operating carrier when realFlightNo
        // is set.
        String flightInfo = muid + fltid;
        String depTerminal = DateUtils.convertFormat(segModel.flightDeptimePlan, DateUtils.getTimePattern(), DateUtils.getDisplayPattern());
        String seatPrompt = this.getSelectedPriceResp().seatPrompt;
        if (!TextHelper.isBlankOrNull(seatPrompt)) {
            // The prompt is kept only for a first passenger under 14. Age is measured on the
            // departure date when the first of at least three "-" parts is "1", and on the arrival
            // date otherwise.
            String[] positionFlag = segModel.getTripPositionFlag().split("-");
            String posFlag = positionFlag.length >= 3 ? positionFlag[0] : "";
            String dateStr = TextHelper.isEqual(posFlag, "1") ? segModel.flightDepdatePlan : segModel.flightArrdatePlan;
            String birthday = firstPassenger.getTicketBookBirthday();
            if (DateUtils.getAgeAt(birthday, dateStr) >= 14) {
                seatPrompt = "";
            }
        }
        return new TicketSeatViewModel(passengerName, flightShare,
                flightInfo, segModel.flightDepdatePlan, segModel.flightDep, segModel.flightArr,
                depTerminal, flightModel, muid, upgradeCabin, seatPrompt, seatNo, params);
    }

    public boolean isSpecialFoodEnabled() {
        // Special food needs a password on the session as well as selectable food.
        return UserSession.hasPasswordSet()
                && TicketSpecialFoodButton.hasSelectableFood(this, null, false, false);
    }

    public void submitPassengerInfo() {
        List<PassengerModel> passengers = getSelectedPassengers();
        List<Map<String, Object>> passengerList = new ArrayList<>();
        for (PassengerModel passenger : passengers) {
            Map<String, Object> map = new HashMap<>();
            map.put("passLastName", ObjectUtils.nullToEmpty(passenger.getTicketLastName()));
            map.put("areaCode", ObjectUtils.nullToEmpty(passenger.getAreaCode()));
            map.put("passFirstName", ObjectUtils.nullToEmpty(passenger.getTicketFirstName()));
            // Card and identity fields are added only when the passenger has a selected card or
            // identity.
            PassengerModel.CardInfosBean ffCardInfo = passenger.getSelectFFCardInfo();
            if (ffCardInfo != null) {
                map.put("ffcardNo", ObjectUtils.nullToEmpty(ffCardInfo.getFfcardNo()));
                map.put("ffcompanyCode", ObjectUtils.nullToEmpty(ffCardInfo.getFfcompanyCode()));
            }
            PassengerModel.IdentityInfosBean identityInfo = passenger.getSelectIdentityInfo();
            if (identityInfo != null) {
                map.put("passCrNo", ObjectUtils.nullToEmpty(identityInfo.getIdentityNo()));
                map.put("passCrId", ObjectUtils.nullToEmpty(identityInfo.getIdentityKind()));
            }
            map.put("passengerPhone", ObjectUtils.nullToEmpty(passenger.getPassengerPhone()));
            map.put("personId", passenger.getPersonId());
            passengerList.add(map);
        }
        Map<String, Object> params = new HashMap<>();
        params.put("mId", UserSession.getUserCode());
        // The passengerList key is left out entirely when no passengers are selected.
        if (ListUtils.isNotEmpty(passengerList)) {
            params.put("passengerList", passengerList);
        }
        params.put("isDefault", "1");
        params.put("appVersion", DeviceUtils.getCarrierName());
        presenter.submitPassengers(params);
    }

    @Override
    public void showPriceDetail(TicketPriceRespModel data) {
        AnalyticsUtils.trackEventWithBuilderLabel("PageLoad_Timing", "机票预订", "PageLoad_Timing",
                "4_乘机信息页", getElapsedSeconds());
        // The response is stored before binding, because later getters read priceResp.
        this.priceResp = data;
        updateCoinExchangeRate(data);
        bindPriceData(data);
        AnalyticsEvents.trackSalesAddToCart(this, data);
    }

    protected void openTripDetail() {
        // The trip detail page opens only for two or more segments.
        if (flightSegments.size() < 2) {
            return;
        }
        Bundle args = getIntent().getExtras();
        args.putSerializable("webMapInfo", (Serializable) buildWebMapInfo(false));
        args.putSerializable("flightSegmentList", (Serializable) flightSegments);
        TicketTripDetailActivity.start(TicketBookConfirmActivity.this, args);
    }

    public List<TicketSeatViewModel> buildSeatViewModels() {
        List<TicketSeatViewModel> models = new ArrayList<>();
        for (int i = 0; i < flightSegments.size(); i++) {
            models.add(buildSeatViewModel(i));
        }
        return models;
    }


    /**
     * Without a check-rule model, insurance, extra packs and seats are all reported as
     * unsupported.
     */
    public boolean isInsureSupported() {
        TicketCheckRuleModel ruleModel = getCheckRuleModel();
        if (ruleModel != null) {
            return ruleModel.isSupportInsure();
        }
        return false;
    }

    public String getCouponText() {
        return this.layout_coupon_info.buildDiscountSummary();
    }

    /**
     * 是否支持附加产品
     */
    public boolean isGarreTraSupported() {
        TicketCheckRuleModel ruleModel = getCheckRuleModel();
        if (ruleModel != null) {
            return ruleModel.isSupportGarretra();
        }
        return false;
    }

    /**
     * 是否选中购买保险
     */
    @Override
    public void onInsureCheckChanged(boolean checked) {
        updatePayTotal();
    }

    public List<TicketPassengerFoodModel> getPassengerFoodModels() {
        return this.layout_ticket_specialfood.getTicketPassengerFoodModels();
    }

    public boolean isSeatSupported() {
        TicketCheckRuleModel ruleModel = getCheckRuleModel();
        if (ruleModel != null) {
            return ruleModel.isSupportSeat();
        }
        return false;
    }

    protected void openQueryPage() {
        TicketBookQryActivity.startFromActivity(this);
    }

    public int[] getMileageMoneyInfo() {
        return this.layout_coupon_info.getMileageMoneyInfo();
    }

    public List<PassengerModel> getSelectedPassengers() {
        return layout_ticket_passenger.getSelectPassengerList();
    }

    public boolean isUpgradeSelected() {
        // True when either kind of upgrade is checked.
        return isUpgradeChecked() || isUpgradeDiscountChecked();
    }

    public boolean isUpgradeDiscountChecked() {
        return this.layout_upgrade_discount.isChecked();
    }

    public TicketSpecialServiceModel getSpecialServiceModel() {
        return presenter.getSpecialService();
    }

    public boolean isUpgradeChecked() {
        return this.layout_ticket_upgrade.isChecked();
    }

}
