package com.zalnolia.talrarix.ticketbook.activity;

import android.os.Bundle;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import booking.BookDataHelper;
import booking.TicketBookListener;
import booking.TicketOptionListener;
import app.input.TicketOrderView;
import app.passenger.FlagChecks;
import app.ticket.presenter.TicketBookPresenter;
import app.ticket2.TicketBookHelper;
import app.ticket3.MailingChecks;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import com.talrarix.base.model.ticket_book.TicketMemberCouponModel;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.MvpBaseActivity;
import com.zalnolia.talrarix.common.dialogfragment.ticket_book.DialogTicketDetailFragment;
import com.zalnolia.talrarix.common.utils.AppConfigHolder;
import com.zalnolia.talrarix.common.utils.TextLinkUtils;
import com.zalnolia.talrarix.common.utils.AnalyticsUtils;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.utils.DateUtils;
import com.zalnolia.talrarix.common.utils.ListUtils;
import com.zalnolia.talrarix.common.utils.TimeFormatUtils;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.utils.DialogUtils;
import com.zalnolia.talrarix.common.utils.AnalyticsEvents;
import com.zalnolia.talrarix.common.widget.textview.MarqueeTextView;
import com.zalnolia.talrarix.model.PassengerModel;
import com.zalnolia.talrarix.model.ticket_book.TicketBookTripSegModel;
import com.zalnolia.talrarix.model.ticket_book.TicketBookUpsellModel;
import com.zalnolia.talrarix.model.ticket_book.PelraVelModel;
import com.zalnolia.talrarix.model.ticket_book.TicketFlightInfoModel;
import com.zalnolia.talrarix.model.ticket_book.TicketFlightSegModel;
import com.zalnolia.talrarix.model.ticket_book.TicketPriceRespModel;
import com.zalnolia.talrarix.model.ticket_book.TicketStoreModel;
import com.zalnolia.talrarix.model.ticket_book.TicketZjDescModel;
import com.zalnolia.talrarix.personcenter.invoice.activity.InvoiceItineraryActivity;
import com.zalnolia.talrarix.ticketbook.view.TicketCouponButton;
import com.zalnolia.talrarix.ticketbook.view.TicketDoubleSeatButton;
import com.zalnolia.talrarix.ticketbook.view.TicketExitFoodButton;
import com.zalnolia.talrarix.ticketbook.view.TicketInsureOldButton;
import com.zalnolia.talrarix.ticketbook.view.TicketSpecialFoodOldButton;
import com.zalnolia.talrarix.ticketbook.view.TicketUpgradeButton;

import java.util.ArrayList;
import java.util.List;

@NBSInstrumented
public class TicketBookConfirmActivity extends MvpBaseActivity<TicketBookPresenter> implements TicketOrderView, TicketBookListener, DialogTicketDetailFragment.OnConfirmListener, TicketOptionListener, TextLinkUtils.OnLinkClickListener {
    private final List<TicketFlightSegModel> flightSegments = new ArrayList<>();

    protected final TicketStoreModel ticketStore = new TicketStoreModel();

    @BindView(R.id.ll_flight_info)
    public LinearLayout ll_flight_info;

    @BindView(R.id.layout_upgrade_discount)
    TicketUpgradeButton layout_upgrade_discount;
    @BindView(R.id.layout_ticket_upgrade)
    TicketUpgradeButton layout_ticket_upgrade;

    @BindView(R.id.layout_coupon_info)
    TicketCouponButton layout_coupon_info;

    @BindView(R.id.layout_ticket_insure)
    TicketInsureOldButton layout_ticket_insure;

    @BindView(R.id.layout_ticket_specialfood)
    TicketSpecialFoodOldButton layout_ticket_specialfood;

    @BindView(R.id.layout_exit_food)
    TicketExitFoodButton layout_exit_food;

    @BindView(R.id.layout_ticket_doubleseat)
    TicketDoubleSeatButton layout_ticket_doubleseat;

    private final BookDataHelper dataHelper;

    /**
     * Returns 0 when the coupon option is unchecked or the outer or per-passenger list is empty.
     * passengerIndex must be a valid index into the outer list, since get() is called without a
     * bounds check.
     */
    public double sumMemberCouponPrice(int passengerIndex) {
        int result = 0;
        List<List<TicketMemberCouponModel>> batchMemberCouponModel = isCouponChecked() ? layout_coupon_info.getPassengerMemberCoupons() : null;
        if (ListUtils.isNotEmpty(batchMemberCouponModel)) {
            List<TicketMemberCouponModel> couponModelList = batchMemberCouponModel.get(passengerIndex);
            if (ListUtils.isNotEmpty(couponModelList)) {
                // the sum is truncated to whole units after each coupon
                for (TicketMemberCouponModel couponModel : couponModelList) {
                    // The int cast is inside the loop, so fractions are dropped coupon by coupon.
                    // For example, coupons of 10.6 and 20.7 give (int) 10.6 = 10, then (int) 30.7
                    // = 30, not 31.3.
                    result = (int) (result + couponModel.getPriceDouble());
                }
            }
        }
        return result;
    }

    /**
     * The cabin name is filled only while cabinClassName is empty, so the first name found stays
     * on later calls.
     */
    protected void setCabinNameAndRefresh(TicketFlightSegModel segment, List<PelraVelModel> flightCabins, TextView textView, TicketBookTripSegModel tripSegmentModel) {
        if (TextHelper.isEmpty(tripSegmentModel.cabinClassName)) {
            String flagSn = segment.getTripPositionFlag();
            String[] split = flagSn.split("-");
            // The flag is read as dash-separated parts, with the first part a 1-based cabin
            // position. For example, "2-X-0" picks flightCabins index 1. With fewer than three
            // parts, index 0 is used. A non-numeric first part makes parseInt throw
            // NumberFormatException.
            int cabinIndex = split.length >= 3 ? Integer.parseInt(split[0]) - 1 : 0;
            PelraVelModel cabinModel = flightCabins.get(cabinIndex);
            tripSegmentModel.cabinClassName = cabinModel.cabinName;
        }
        setFlightInfoText(textView, segment, tripSegmentModel, tripSegmentModel.cabinClassName);
    }

    /**
     * Checks only keys 0 and 1 of the array. SparseArray.get returns null for a missing key, and
     * that null is passed on as is.
     */
    public boolean hasZjDescs(boolean isOnLinePay) {
        SparseArray<List<TicketZjDescModel>> morePeopleZjDescArray = getMoreZjDescArray();
        return validatePassengerNums(morePeopleZjDescArray.get(0), isOnLinePay) || validatePassengerNums(morePeopleZjDescArray.get(1), isOnLinePay);
    }

    public boolean hasInfant() {
        // Missing extra defaults to "0". The value is normalized before it is compared, and
        // anything other than "0" counts as an infant.
        String inf = getIntent().getExtras().getString("infNumber", "0");
        inf = StringUtils2.formatNumber(inf);
        return !TextHelper.isEqual(inf, "0");
    }

    /**
     * Returns "2" when the cabin that applies has non-empty twotankfood, otherwise "1". With an
     * upgrade selected, the discount upsell cabin or cabinNextSelectInfo is checked. Without one,
     * the first and, if present, second booked cabins are checked.
     */
    public String getFlightCabinType() {
        Bundle bundle = getIntent().getExtras();
        PelraVelModel cabin2;
        String type = "1";
        if (isUpgradeSelected()) {
            if (isUpgradeDiscountChecked()) {
                TicketBookUpsellModel upsellBeanDiscount = getUpgradePriceResp().upsellBeanDiscount;
                // A null upsell bean leaves cabin2 null, which keeps the result "1".
                cabin2 = upsellBeanDiscount != null ? upsellBeanDiscount.ffcabins : null;
            } else {
                cabin2 = (PelraVelModel) bundle.getSerializable("cabinNextSelectInfo");
            }
            if (cabin2 != null && !TextHelper.isEmpty(StringUtils2.nullToEmpty(cabin2.twotankfood))) {
                type = "2";
            }
        } else {
            List<PelraVelModel> flightCabins = (List<PelraVelModel>) bundle.getSerializable("flightCabins");
            // Assumes at least one cabin. get(0) throws on an empty list.
            PelraVelModel cabin1 = flightCabins.get(0);
            cabin2 = flightCabins.size() >= 2 ? flightCabins.get(1) : null;
            if (cabin1 != null && !TextHelper.isEmpty(StringUtils2.nullToEmpty(cabin1.twotankfood))) {
                type = "2";
            }
            if (cabin2 != null && "1".equals(type) && !TextHelper.isEmpty(StringUtils2.nullToEmpty(cabin2.twotankfood))) {
                type = "2";
            }
        }
        return type;
    }

    /**
     * Returns true for an empty passenger list. It stops at the first infant without a companion
     * id.
     */
    public boolean allInfantsHaveCompanion() {
        List<PassengerModel> trippers = getSelectedPassengers();
        for (PassengerModel passenger : trippers) {
            if (FlagChecks.isInfant(passenger.getRealPassengerType()) && TextHelper.isEmpty(passenger.getCompanionPersonId())) {
                return false;
            }
        }
        return true;
    }

    /**
     * Index i walks tripSegmentList, the children of ll_flight_info and flightSegments in step.
     * Both of the others must hold at least as many entries as tripSegmentList, in the same order.
     */
    protected void updateCabinNames(PelraVelModel selectedCabinModel, PelraVelModel nextCabinModel) {
        List<TicketBookTripSegModel> tripSegmentList = getTicketPriceResp().tripSegmentList;
        TicketPriceRespModel priceRespModel = getUpgradePriceResp();

        for (int i = 0; i < tripSegmentList.size(); i++) {
            View child = ll_flight_info.getChildAt(i);
            TicketFlightSegModel flightSegmentModel = flightSegments.get(i);
            TextView tv_flight_info = child.findViewById(R.id.tv_flight_info);
            TicketBookTripSegModel tripSegmentModel = tripSegmentList.get(i);
            // The operating airline is copied onto the trip segment before either display path
            // uses it.
            tripSegmentModel.operatingAirline = flightSegmentModel.operatingAirline;
            if (tripSegmentList.size() == 1) {
                TextView tv_cabin_name = child.findViewById(R.id.tv_cabin_name);
                bindFlightInfo(tv_flight_info, flightSegmentModel, tripSegmentModel);

                // The cabin name is written only on a single-segment layout, and only when that
                // row has a tv_cabin_name view.
                if (tv_cabin_name != null) {
                    String cabinName = "";

                    if (isUpgradeChecked()) {
                        // checked For FULL PRICE upgrade

                        cabinName = StringUtils2.nullToEmpty(tripSegmentModel.cabinName);
                        String bookClass = StringUtils2.nullToEmpty(tripSegmentModel.bookingClass);
                        // The booking class is appended in parentheses when present. For example,
                        // cabin "Economy" with class "Y" gives "Economy(Y)".
                        cabinName = TextHelper.isEmpty(bookClass) ? cabinName : (cabinName + "(" + bookClass + ")");

                    } else if (isUpgradeDiscountChecked()) {
                        // checked For DISCOUNT upgrade

                        TicketBookUpsellModel upsellBean = priceRespModel.upsellBeanDiscount;

                        if (upsellBean != null) {
                            // The discount upgrade shows the upsell cabin name but keeps the trip
                            // segment's own booking class. With no upsell bean, an empty name is
                            // still stored and shown.
                            cabinName = StringUtils2.nullToEmpty(upsellBean.cabinName());
                            String bookClass = StringUtils2.nullToEmpty(tripSegmentModel.bookingClass);
                            cabinName = TextHelper.isEmpty(bookClass) ? cabinName : (cabinName + "(" + bookClass + ")");
                        }

                    } else {
                        cabinName = StringUtils2.nullToEmpty(tripSegmentModel.cabinName);
                        String bookClass = StringUtils2.nullToEmpty(tripSegmentModel.bookingClass);
                        cabinName = TextHelper.isEmpty(bookClass) ? cabinName : (cabinName + "(" + bookClass + ")");
                    }

                    tripSegmentModel.setCabinIdName(cabinName);
                    tv_cabin_name.setText(cabinName);

                    // The trip model and the flight model receive the same label, so both carry
                    // the same cabin text afterwards.
                    flightSegmentModel.setCabinIdName(cabinName);
                }

            } else {
                // With several segments, the cabin name goes into the flight-info text without the
                // booking class.
                setFlightInfoText(tv_flight_info, flightSegmentModel, tripSegmentModel, StringUtils2.nullToEmpty(tripSegmentModel.cabinName));
            }

        }
    }

    @Override
    public void onLinkClick(String positionName) {
        // Matching uses contains(), and "ticketBook" is tested first. A name containing both keys
        // therefore opens the rules page.
        if (positionName.contains("ticketBook")) {
            TicketBookHelper.openFfRulesFromActivity(TicketBookConfirmActivity.this, getTicketPriceResp().isGap, buildRuleParams(true));
        } else if (positionName.contains("ticketBxpz")) {
            InvoiceItineraryActivity.startInvoiceNoteWithTitle(this, getString(R.string.string_invoice_note));
        }
    }

    /**
     * the FULL PRICE / Discount can exist only one
     * firstChecked判断 是勾选了全价升舱
     */
    public void resetUpgradeChecks(boolean firstChecked) {
        // Refreshes unless both upgrade options are checked at once. In that case no refresh
        // happens here, and one of the two is unchecked instead.
        if (!(isUpgradeChecked() && isUpgradeDiscountChecked())) {
            refreshOrderView();
        } else {
            // firstChecked true clears layout_ticket_upgrade; false clears
            // layout_upgrade_discount.
            if (firstChecked) {
                layout_ticket_upgrade.setChecked(false);
            } else {
                layout_upgrade_discount.setChecked(false);
            }
        }
    }

    /**
     * True only when the coupon view reports mileage.
     */
    public boolean isCouponChecked2() {
        if (layout_coupon_info.hasMileage()) {
            return true;
        }
        return false;
    }

    public void refreshOrderView() {
        Bundle bundle = getIntent().getExtras();
        List<PelraVelModel> fromCabins = (List<PelraVelModel>) bundle.getSerializable("flightCabins");
        PelraVelModel cabinModel = fromCabins.get(0);
        PelraVelModel nextCabinSelectInfo = (PelraVelModel) bundle.getSerializable("cabinNextSelectInfo");
        TicketPriceRespModel priceRespModel = getTicketPriceResp();

        // Cabin names are refreshed first, before the option views below are rebuilt.
        updateCabinNames(cabinModel, nextCabinSelectInfo);

        layout_coupon_info.setMemberDiscountVisible(priceRespModel.getDiscountName());

        // Check And Refresh Special Food Enabled
        resetSpecialFoodView();
        // The special-food switch is unchecked on every refresh, so an earlier special-food choice
        // does not survive a change of upgrade.
        layout_ticket_specialfood.uncheckSwitch();

        refreshCouponButton();
        refreshCouponInfo(true);
        showMileageMoney(priceRespModel);

        layout_ticket_doubleseat.bindPriceInfo(priceRespModel, dataHelper);

        layout_exit_food.refreshExitFood();

        initMorePeopleZj(bundle);
    }

    public boolean hasMemberCouponDesc() {
        return layout_coupon_info.hasMorePerson() && layout_coupon_info.getTicketZjDescModel() != null;
    }

    public void updatePayTotal() {
        // The student benefit is applied before any total is read.
        applyStudentBenefit();

        final int ticketTotal;

        // The insurance flat fee is charged per passenger per segment. For example, 2 passengers
        // on 3 segments give 30 × 2 × 3 = 180.
        int insuranceTotal = layout_ticket_insure.isInsureEnabled() ? (30 * getPassengerCount() * flightSegments.size()) : 0;

        int segTotalFee, couponDisCount, couponTotal,
                umTotal,
                ecardTotal,
                payAirTotal;

        // Slots 1, 2 and 3 of the returned array are read as ticket total, segment fee and coupon
        // discount input. The array must have at least four entries.
        int[] morePersonTatalArray = calcFareTotals(false);
        ticketTotal = morePersonTatalArray[1];
        segTotalFee = morePersonTatalArray[2];
        couponDisCount = morePersonTatalArray[3];

        refreshCouponDisplay();
        // The coupon display is refreshed before the discount is applied to the segment fee.
        couponTotal = segTotalFee - calcCouponDiscount(couponDisCount);

        // A discount at or above the segment fee drops that fee rather than making it negative.
        // For example, fee 500 and discount 600 give -100, so only ticket plus insurance is
        // charged.
        payAirTotal = couponTotal <= 0 ? (ticketTotal + insuranceTotal) : (couponTotal + ticketTotal + insuranceTotal);

        umTotal = calcUmFee();

        ecardTotal = getECardRechargeAmount();

        // The um and e-card amounts are added after the coupon step, so the coupon never reduces
        // them.
        payAirTotal += umTotal + ecardTotal;

        ticketStore.setPayAirTotalMoney(payAirTotal);
        // The pay info is updated only after the new total is stored.
        updatePayInfo();
    }

    @Override
    protected int getLayoutId4() {
        return R.layout.activity_ticket_book_confirm;
    }

    /**
     * Protected defaults below may be overridden by subclasses.
     */
    protected boolean isAlternativeBooking() {
        return false;
    }

    protected String getBookType() {
        return "1";
    }

    protected String getExtraType() {
        return "";
    }

    /**
     * Binds the detail card for a single segment, using the first booked cabin for the cabin
     * label.
     */
    @NBSInstrumented
    class OneTripViewHoler {
        @BindView(R.id.tv_depart_date)
        TextView tv_depart_date;
        @BindView(R.id.tv_change_trip)
        TextView tv_change_trip;
        @BindView(R.id.tv_depart_time)
        TextView tv_depart_time;
        @BindView(R.id.tv_arrive_time)
        TextView tv_arrive_time;
        @BindView(R.id.tv_depart_airport)
        MarqueeTextView tv_depart_airport;
        @BindView(R.id.tv_arrive_airport)
        MarqueeTextView tv_arrive_airport;
        @BindView(R.id.tv_cabin_name)
        TextView tv_cabin_name;
        @BindView(R.id.tv_flight_info)
        TextView tv_flight_info;
        @BindView(R.id.tv_flight_distance)
        TextView tv_flight_distance;
        @BindView(R.id.tv_distance)
        TextView tv_distance;
        @BindView(R.id.tv_code_share)
        TextView tv_code_share;
        @BindView(R.id.tv_share_airline)
        TextView tv_share_airline;
        @BindView(R.id.tv_use_instruction)
        TextView tv_use_instruction;

        public OneTripViewHoler(View itemView, TicketFlightSegModel segment) {
            ButterKnife.bind(this, itemView);
            Bundle bundle = getIntent().getExtras();
            List<PelraVelModel> flightCabins = (List<PelraVelModel>) bundle.getSerializable("flightCabins");
            PelraVelModel cabinModel = flightCabins.get(0);
            // 设置出发时间
            String depDate = DateUtils.formatWithWeekday(TicketBookConfirmActivity.this, segment.flightDepdatePlan);
            tv_depart_date.setText(depDate);
            // get only hour minute, not second
            String depTime = DateUtils.reformatParsed(segment.flightDeptimePlan, DateUtils.createHourMinuteSecondFormat(), DateUtils.createHourMinuteFormat());
            tv_depart_time.setText(depTime);
            // get only hour minute, not second
            String arriTime = DateUtils.reformatParsed(segment.flightArrtimePlan, DateUtils.createHourMinuteSecondFormat(), DateUtils.createHourMinuteFormat());
            tv_arrive_time.setText(arriTime);
            // 设置航班起降时刻所处航站楼
            String depTerminal = StringUtils2.nullToEmpty(segment.flightTerminal);
            String arrTerminal = StringUtils2.nullToEmpty(segment.flightHTerminal);
            tv_depart_airport.setText(AppConfigHolder.getAppConfig().getAirportName(
                    StringUtils2.nullToEmpty(segment.flightDep)) + " " + depTerminal);
            tv_arrive_airport.setText(AppConfigHolder.getAppConfig().getAirportName(
                    StringUtils2.nullToEmpty(segment.flightArr)) + " " + arrTerminal);

            // 设置舱位名
            String cabinName = StringUtils2.nullToEmpty(cabinModel.cabinName);
            String newFFCabin = StringUtils2.nullToEmpty(cabinModel.newFFCabinId);
            // newFFCabinId is appended in parentheses only when it is non-empty.
            if (!TextHelper.isEmpty(newFFCabin)) {
                cabinName = cabinName + "(" + newFFCabin + ")";
            }
            tv_cabin_name.setText(cabinName);
            // flight time
            tv_flight_distance.setText(TimeFormatUtils.formatAmount(segment.totalTime));
            // "--" is treated as an unknown date, like a same-day arrival, so no date range is
            // shown.
            if (segment.flightDepdatePlan.equals(segment.flightArrdatePlan) ||
                    "--".equals(segment.flightDepdatePlan) || "--".equals(segment.flightArrdatePlan)) {
                tv_distance.setText("");
            } else {
                String daterange = DateUtils.getDateRangeWithWeekdays(TicketBookConfirmActivity.this, segment.flightDepdatePlan, segment.flightArrdatePlan);
                tv_distance.setText(daterange);
            }

            // 如果没有共享信息，则不显示文字
            if (TextHelper.isEmpty(segment.operatingAirline)) {
                tv_code_share.setVisibility(View.GONE);
                tv_share_airline.setVisibility(View.GONE);
            } else if (TextHelper.isEqual(segment.operatingAirline, "CA")) {
                tv_code_share.setVisibility(View.GONE);
                tv_share_airline.setVisibility(View.GONE);
            } else {
                String shareCom = StringUtils2.nullToEmpty(segment.operatingAirline);
                String shareName = AppConfigHolder.getAppConfig().getAirlineName(shareCom);

                String content = getString(R.string.ticket_seat_code_Content,
                        shareName + StringUtils2.nullToEmpty(segment.realFlightNo),
                        "");

                tv_share_airline.setText(content);
                tv_code_share.setVisibility(View.VISIBLE);
            }
            boolean isKindsCode = MailingChecks.isCodeB(segment.classDesc);
            boolean isHuaxia = segment.isHuaXia();

            // Checked after the share text is set, so it overrides the lines above. The kinds code
            // or HuaXia hides the code-share link, and HuaXia also hides the airline text.
            if (isKindsCode || isHuaxia) {
                tv_code_share.setVisibility(View.GONE);
                if (isHuaxia) {
                    tv_share_airline.setVisibility(View.GONE);
                }
            }
            if (segment.getIsDirect()) {
                if (isHuaxia) {
                    tv_change_trip.setText(getString(R.string.string_huaxia_lj));
                } else {
                    tv_change_trip.setText(getString(R.string.string_huaxia_qxxd));
                }
            } else {
                tv_change_trip.setText("");
            }
            // INVISIBLE rather than GONE keeps the view's space in the layout.
            tv_use_instruction.setVisibility(segment.isShowInstruction() ? View.VISIBLE : View.INVISIBLE);
        }

        @OnClick({R.id.tv_use_instruction, R.id.tv_code_share})
        public void onClick(View view) {
            // Every exit from the switch reaches the matching exit call below.
            NBSActionInstrumentation.onClickEventEnter(view, this);
            switch (view.getId()) {
                case R.id.tv_use_instruction:
                    // 使用条件
                    AnalyticsUtils.trackEventAsync("JPYD26");
                    Bundle bundle = getIntent().getExtras();
                    List<TicketFlightInfoModel> flights = (List<TicketFlightInfoModel>) bundle.getSerializable("flightTrips");
                    List<PelraVelModel> flightCabins = (List<PelraVelModel>) bundle.getSerializable("flightCabins");
                    // The rules always use the first trip's segments and the first cabin,
                    // whichever card was tapped.
                    List<TicketFlightSegModel> allSegList = flights.get(0).flightSegmentList;
                    PelraVelModel cabin = flightCabins.get(0);
                    TicketBookHelper.openFfRules(TicketBookConfirmActivity.this, allSegList, cabin, buildRuleParams(false));
                    AnalyticsEvents.trackFlightInformationDetailClick("使用条件");
                    break;
                case R.id.tv_code_share:
                    DialogUtils.showAlertMessage(TicketBookConfirmActivity.this, getString(R.string.guide_what_code_share));
                    break;
                default:
                    break;
            }
            NBSActionInstrumentation.onClickEventExit();
        }

    }

    /**
     * Binds the compact card used for each segment of a multi-segment trip.
     */
    protected class MoreTripViewHoler {
        @BindView(R.id.tv_depart_week)
        TextView tv_depart_week;
        @BindView(R.id.tv_flight_info)
        TextView tv_flight_info;
        @BindView(R.id.tv_trip_type)
        TextView tv_trip_type;
        @BindView(R.id.tv_distance)
        TextView tv_distance;

        public MoreTripViewHoler(View itemView, final TicketFlightSegModel segment) {
            ButterKnife.bind(this, itemView);
            String tripType = getIntent().getExtras().getString("tripType");
            String tv_tripType = "--";
            if (segment.flightDepdatePlan.equals(segment.flightArrdatePlan) ||
                    "--".equals(segment.flightDepdatePlan) || "--".equals(segment.flightArrdatePlan)) {
                tv_distance.setText("");
            } else {
                String daterange = DateUtils.getDateRangeWithWeekdays(TicketBookConfirmActivity.this, segment.flightDepdatePlan, segment.flightArrdatePlan);
                tv_distance.setText(daterange);
            }
            // Any exception in the block below is swallowed. tv_trip_type then stays unset, and
            // earlier setText calls in the block are kept.
            try {
                String depTime = DateUtils.reformatParsed(segment.flightDeptimePlan, DateUtils.createHourMinuteSecondFormat(), DateUtils.createHourMinuteFormat());
                String arriTime = DateUtils.reformatParsed(segment.flightArrtimePlan, DateUtils.createHourMinuteSecondFormat(), DateUtils.createHourMinuteFormat());
                String depDate = DateUtils.formatWithWeekday(TicketBookConfirmActivity.this, segment.flightDepdatePlan);
                tv_depart_week.setText(depDate + "  " + depTime + " - " + arriTime);
                String pid = "";
                String zt = "";
                String flagSn = segment.getTripPositionFlag();
                String[] split = flagSn.split("-");
                // Reads the same dash-separated flag as setCabinNameAndRefresh. pid is the first
                // part and the suffix is the second, cleared when the third part is "1". For
                // example, "2-X-0" gives pid "2" and suffix "X".
                if (split.length >= 3) {
                    pid = split[0];
                    zt = split[1];
                    if (TextHelper.isEqual("1", split[2])) {
                        zt = "";
                    }
                }
                // tripType "1" always uses the one-way label. "3" uses it only for pid "1". Any
                // other tripType maps pid "1" to "5" onto trip labels. Other pids keep "--".
                if ("1".equals(tripType)) {
                    tv_tripType = getString(R.string.ticket_book_only_to) + zt;
                } else if ("3".equals(tripType)) {
                    if (TextHelper.isEqual(pid, "1")) {
                        tv_tripType = getString(R.string.ticket_book_only_to) + zt;
                    } else {
                        tv_tripType = getString(R.string.ticket_book_multiple_return) + zt;
                    }
                } else {
                    if (TextHelper.isEqual(pid, "1")) {
                        tv_tripType = getString(R.string.ticket_book_book_trip_1) + zt;
                    } else if (TextHelper.isEqual(pid, "2")) {
                        tv_tripType = getString(R.string.ticket_book_book_trip_2) + zt;
                    } else if (TextHelper.isEqual(pid, "3")) {
                        tv_tripType = getString(R.string.ticket_book_book_trip_3) + zt;
                    } else if (TextHelper.isEqual(pid, "4")) {
                        tv_tripType = getString(R.string.ticket_book_book_trip_4) + zt;
                    } else if (TextHelper.isEqual(pid, "5")) {
                        tv_tripType = getString(R.string.ticket_book_book_trip_5) + zt;
                    }
                }
                tv_trip_type.setText(tv_tripType);
            } catch (Exception e) {
            }

        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate so that the whole creation is timed.
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int i, KeyEvent keyEvent) {
        NBSActionInstrumentation.onKeyDownAction(i, this.getClass().getName());
        return super.onKeyDown(i, keyEvent);
    }


    @Override
    public void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onStart() {
        // The started event is reported before super.onStart, matching the stop order in onStop.
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }


    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }
}
