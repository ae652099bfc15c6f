package com.zalnolia.talrarix.ticketbook.activity;

import android.app.Activity;
import android.os.Bundle;

import butterknife.BindView;
import com.talrarix.base.model.common.UsAddressBaseModel;
import com.talrarix.base.model.pay.PayRequestModel;
import com.talrarix.base.ui.dialog.DialogHazardousGui;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.MvpBaseActivity;
import com.zalnolia.talrarix.common.dialogfragment.DialogConfirmFragment;
import com.zalnolia.talrarix.common.dialogfragment.ticket_book.DialogSpecialConfirmFragment;
import com.zalnolia.talrarix.common.dialogfragment.ticket_book.DialogTicketDetailFragment;
import com.zalnolia.talrarix.common.utils.AppConfigHolder;
import com.zalnolia.talrarix.common.utils.TextLinkUtils;
import com.zalnolia.talrarix.common.utils.IntentUtils2;
import com.zalnolia.talrarix.common.utils.AnalyticsUtils;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.utils.DateUtils;
import com.zalnolia.talrarix.common.utils.ListUtils;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.utils.DialogUtils;
import com.zalnolia.talrarix.common.utils.AnalyticsEvents;
import com.zalnolia.talrarix.model.CommonMailingModel;
import com.zalnolia.talrarix.model.PassengerModel;
import com.zalnolia.talrarix.model.dialog.DialogInfoModel;
import com.zalnolia.talrarix.model.ticket_book.TicketBookTripSegModel;
import com.zalnolia.talrarix.model.ticket_book.PelraVelModel;
import com.zalnolia.talrarix.model.ticket_book.TicketCheckRuleModel;
import com.zalnolia.talrarix.model.ticket_book.TicketDateModel;
import com.zalnolia.talrarix.model.ticket_book.TicketFlightInfoModel;
import com.zalnolia.talrarix.model.ticket_book.TicketFlightSegModel;
import com.zalnolia.talrarix.model.ticket_book.TicketOppCheckModel;
import com.zalnolia.talrarix.model.ticket_book.TicketPayShowModel;
import com.zalnolia.talrarix.model.ticket_book.TicketPersonModel;
import com.zalnolia.talrarix.model.ticket_book.TicketPriceRespModel;
import com.zalnolia.talrarix.model.ticket_book.TicketServiceModel;
import com.zalnolia.talrarix.model.ticket_book.TicketStoreModel;
import com.zalnolia.talrarix.pay.activity.PaymentActivity;
import com.zalnolia.talrarix.ticketbook.view.TicketItineraryButton;
import com.zalnolia.talrarix.ticketbook.view.TicketUSAddressLayout;

import app.user.UserSession;

import app.ticket2.TicketBookHelper;

import listener.AirEditTextListener;
import listener.SpecialConfirmListener;
import listener.InsureListener;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.input.TicketOrderView;

import app.ticket.presenter.TicketBookPresenter;

import app.passenger.FlagChecks;

/**
 * 机票订票确认信息页
 */
@NBSInstrumented
public class TicketBookConfirmActivity extends MvpBaseActivity<TicketBookPresenter>
        implements TicketOrderView, AirEditTextListener, DialogTicketDetailFragment.OnConfirmListener,
        InsureListener, TextLinkUtils.OnLinkClickListener {
    @BindView(R.id.layout_ticket_itinerary)
    TicketItineraryButton layout_ticket_itinerary;
    @BindView(R.id.layout_america_address)
    TicketUSAddressLayout layout_america_address;
    /**
     * Indexes here line up with getPriceResp().tripSegmentList; the fare and segment builders pair
     * the two lists by position.
     */
    private final List<TicketFlightSegModel> flightSegments = new ArrayList<>();
    protected final TicketStoreModel ticketStore = new TicketStoreModel();


    private List<Map<String, Object>> buildTripSegmentMaps() {
        List<TicketBookTripSegModel> segModels = getPriceResp().tripSegmentList;
        List<Map<String, Object>> tripSegmentMaps = new ArrayList<>();
        for (int index = 0; index < segModels.size(); index++) {
            TicketBookTripSegModel model = segModels.get(index);
            Map<String, Object> map = new HashMap<>();
            map.put("flightNo", model.marketingAirline + model.flightNumber);
            map.put("flightLine", model.originCode + "-" + model.destinationCode);
            map.put("airline", model.operatingAirline);
            map.put("odNumber", model.odNumber);
            map.put("odCouponNumber", model.odCouponNumber);
            map.put("cabbinId", model.bookingClass);
            // Without a child booking class the adult one is reused, so chdCabbinId is never left
            // blank.
            map.put("chdCabbinId", TextHelper.isBlankOrNull(model.childBookingClass) ? model.bookingClass : model.childBookingClass);
            // The T separator in the departure date-time is replaced by a space.
            String time = DateUtils.formatWithParts(model.departureDate, 0, 19).replace("T", " ");
            map.put("startDate", time);
            tripSegmentMaps.add(map);
        }

        return tripSegmentMaps;
    }

    /**
     * Pairs each flight segment with the priced trip segment at the same index. More flight
     * segments than priced segments returns an empty list rather than a partial one.
     */
    private List<Map<String, Object>> buildSegmentMaps(String passengerType, String passengerCode) {
        List<Map<String, Object>> segmentMaps = new ArrayList<>();
        List<TicketBookTripSegModel> tripSegs = getPriceResp().tripSegmentList;
        if (flightSegments.size() > tripSegs.size()) {
            return segmentMaps;
        }
        for (int index = 0; index < flightSegments.size(); index++) {
            segmentMaps.add(buildSegmentMap(passengerType, passengerCode, index, flightSegments.get(index), tripSegs.get(index)));
        }
        return segmentMaps;
    }

    /**
     * 是否多程标志：0代表单程本身，1代表联程
     */
    private String getMultiSegmentFlag() {
        Bundle bundle = getIntent().getExtras();
        String tripType = bundle.getString("tripType");
        @SuppressWarnings("unchecked") List<TicketFlightInfoModel> flights
                = (List<TicketFlightInfoModel>) bundle.getSerializable("flightTrips");
        List<TicketFlightSegModel> outFlights = flights.get(0).flightSegmentList;
        if ("1".equals(tripType)) {
            return outFlights.size() > 1 ? "1" : "0";
        }

        List<TicketFlightSegModel> backFlights = flights.get(1).flightSegmentList;
        if (outFlights.size() > 1 || backFlights.size() > 1) {
            return "1";
        }

        return "0";
    }

    /**
     * Builds one fare component per flight segment, paired by index with tripSegmentList, which
     * must have at least as many entries as flightSegments. The discountUnit passed in is used up
     * segment by segment, in segment order.
     */
    private List<Map<String, Object>> buildFareComponentMaps(String code, String connFlag, int discountUnit, int memberMileagePrice) {
        List<TicketPriceRespModel.FlightFareListBean> fareList = getPriceResp().flightFareList;
        TicketPriceRespModel.FlightFareListBean fareItem = null;
        TicketPriceRespModel.FlightFareListBean fareItemChd = null;
        TicketPriceRespModel.FlightFareListBean fareItemInf = null;
        if (ListUtils.isNotEmpty(fareList)) {
            // If several fares share a passenger type, the last one in the list wins.
            for (TicketPriceRespModel.FlightFareListBean temp : fareList) {
                if (FlagChecks.isAdult(temp.guestCode)) {
                    fareItem = temp;
                } else if (FlagChecks.isChild(temp.guestCode)) {
                    fareItemChd = temp;
                } else if (FlagChecks.isInfant(temp.guestCode)) {
                    fareItemInf = temp;
                }
            }
        }

        List<Map<String, Object>> componentMaps = new ArrayList<>();
        List<TicketBookTripSegModel> bookTripSegments = getPriceResp().tripSegmentList;
        for (int index = 0; index < flightSegments.size(); index++) {
            TicketFlightSegModel segModel = flightSegments.get(index);
            TicketBookTripSegModel bookSegModel = bookTripSegments.get(index);
            Map<String, Object> componentMap = new HashMap<>();
            String dep = segModel.flightDep;
            String arr = segModel.flightArr;
            componentMap.put("tripId", bookSegModel.tripId);
            componentMap.put("classDesc", bookSegModel.classDesc);
            componentMap.put("DepartureDate", segModel.flightDepdatePlan);
            componentMap.put("DepartureCode", dep);
            componentMap.put("ArrivalCode", arr);
            componentMap.put("RelatedSegments", buildRelatedSegmentMap(index + 1, segModel, bookSegModel));
            TicketPriceRespModel.TripListBean tripBean = getPriceResp().tripList;
            TicketPersonModel person = null;
            TicketPriceRespModel.FlightFareListBean bean = null;
            // Any connFlag other than CNN, ADT or INF leaves bean null, so the component is sent
            // without FareBasisCode or fareComponent.
            switch (connFlag) {
                case "CNN":
                    person = tripBean.CNN;
                    bean = fareItemChd;
                    break;
                case "ADT":
                    person = tripBean.ADT;
                    bean = fareItem;
                    break;
                case "INF":
                    person = tripBean.INF;
                    bean = fareItemInf;
                    break;
            }

            if (bean != null) {
                componentMap.put("FareBasisCode", bean.fareBasisCode);
                Map<String, Object> priceMap = new HashMap<>();
                // Only the first segment carries taxes and the tax list. Later segments send base
                // fare only, so Total equals Amount there.
                if (index == 0) {
                    double total = sumMemberCouponPrice(memberMileagePrice);
                    int totalFareAmount = person.getTotalFareAmount(total, tripBean.getFreeFeeAge(code));
                    int baseFareAmount = person.getBaseFareAmount(total);
                    int oneBaseFareAmount = (int) Double.parseDouble(StringUtils2.toDisplayNumber(bean.baseFareAmount));
                    int oneBaseFareDis = 0;
                    // The discount takes as much of this segment's base fare as it can, and the
                    // remainder carries to the next segment. Example: discountUnit 300 and base
                    // 200 gives Amount 0 with 100 left; a next base of 500 then gives Amount 400
                    // and nothing left.
                    if (oneBaseFareAmount - discountUnit <= 0) {
                        discountUnit = discountUnit - oneBaseFareAmount;
                    } else {
                        oneBaseFareDis = oneBaseFareAmount - discountUnit;
                        discountUnit = 0;
                    }

                    priceMap.put("Amount", String.valueOf(oneBaseFareDis));
                    // Taxes are the gap between the total and base fare, both computed with the
                    // same member coupon total.
                    int taxAmount = (totalFareAmount - baseFareAmount);
                    priceMap.put("Taxes_Amount", String.valueOf(taxAmount));
                    priceMap.put("Total", String.valueOf(oneBaseFareDis + taxAmount));
                    priceMap.put("taxs", getTaxFeeMaps(person.taxesFeesList, tripBean.getFreeFeeAge(code), true));
                } else {
                    int baseFareDis = 0;
                    int baseFareAmount = (int) Double.parseDouble(StringUtils2.toDisplayNumber(bean.baseFareAmount));
                    if (baseFareAmount - discountUnit <= 0) {
                        discountUnit = discountUnit - baseFareAmount;
                    } else {
                        baseFareDis = baseFareAmount - discountUnit;
                        discountUnit = 0;
                    }
                    priceMap.put("Total", String.valueOf(baseFareDis));
                    priceMap.put("Amount", String.valueOf(baseFareDis));
                }

                componentMap.put("fareComponent", priceMap);
            }
            componentMaps.add(componentMap);
        }

        return componentMaps;
    }

    private void confirmChildPassengerAge() {
        String currentDate = DateUtils.getCurrentDate();
        List<PassengerModel> selectPassengers = getSelectedPassengers();
        boolean hasChild = false;
        if (ListUtils.isNotEmpty(selectPassengers)) {
            for (PassengerModel passenger : selectPassengers) {
                // A passenger counts as a child when compareDates gives 13 or less. The first
                // match stops the scan, and one dialog covers all children.
                int age = DateUtils.compareDates(passenger.getTicketBookBirthday(), currentDate);
                if (age <= 13) {
                    hasChild = true;
                    break;
                }
            }
        }

        // With a child on board, payment goes ahead only after the consent dialog is confirmed.
        // Cancelling just records the refusal and does not pay.
        if (hasChild) {
            DialogInfoModel infoModel = new DialogInfoModel("", getString(R.string.notice_book_ticket_child_pay),
                    getString(R.string.btn_book_ticket_info), getString(R.string.btn_agree));
            DialogUtils.showConfirm(this, infoModel, new DialogConfirmFragment.ConfirmListener() {
                @Override
                public void onConfirm() {
                    validateAndPay();
                    AnalyticsEvents.trackParentalConsentClick("已同意");
                }

                @Override
                public void cancel() {
                    AnalyticsEvents.trackParentalConsentClick("未同意");
                }
            });

            // The consent view event is sent once the dialog has been requested.
            AnalyticsEvents.trackParentalConsentView();
        } else {
            validateAndPay();
        }
    }

    /**
     * Gives one insurance entry per selected passenger per segment, e.g. 2 passengers and 3
     * segments give 6 entries. AssociationID F1, F2… matches SegmentIDRef from
     * buildRelatedSegmentMap.
     */
    private List<Map<String, Object>> buildInsuranceList(Map<String, Object> bookingCodes) {
        List<Map<String, Object>> insuranceMaps = new ArrayList<>();
        List<TicketFlightSegModel> segments = getFlightSegList();
        if (isInsureChecked() && ListUtils.isNotEmpty(segments)) {
            List<PassengerModel> selectPassengers = getSelectedPassengers();
            for (PassengerModel passenger : selectPassengers) {
                for (int index = 0; index < segments.size(); index++) {
                    Map<String, Object> insurance = new HashMap<>();
                    insurance.put("AssociationID", "F" + (index + 1));
                    insurance.put("Type", "B");
                    insurance.put("VendorCode", "ACSS");
                    insurance.put("Coverage", "100000");
                    insurance.put("BeneficiaryType", "4");
                    insurance.put("Premium_Amount", "30");
                    insurance.put("Repay_Amount", "1200000");
                    // The passenger reference is looked up by personId in the booking codes. A
                    // passenger missing from that map gets a null reference.
                    insurance.put("PassengerIDRef", bookingCodes.get(passenger.getPersonId()));
                    insuranceMaps.add(insurance);
                }
            }
        }

        return insuranceMaps;
    }

    /**
     * Service ids are offered only under the new service rule, and are added in the order 2, 3, 1,
     * 4, 5. An empty list makes showSpecialConfirmDialog skip its dialog.
     */
    private List<Integer> getServiceTypeIds() {
        List<Integer> ids = new ArrayList<>();
        TicketCheckRuleModel ruleModel = getCheckRuleModel();
        if (getCurrentPriceResp().isNewServiceRule()) {
            if (isInsureSupported()) {
                ids.add(2);
            }

            if (isSpecialFoodEnabled()) {
                ids.add(3);
            }

            if (ruleModel != null) {
                if (ruleModel.isSupportGarretra()) {
                    ids.add(1);
                }

                if (ruleModel.isSupportSeat()) {
                    ids.add(4);
                }
            }

            if (hasSelfRealPassenger()) {
                ids.add(5);
            }
        }

        return ids;
    }

    private void showRiskDialogThenSubmit(String isNextPage, String entranceName) {
        // The start time is taken before the dialog opens, so the reported duration covers the
        // time it stayed open.
        long startTime = System.currentTimeMillis();
        DialogHazardousGui.show(this, () -> reportDuration(isNextPage, entranceName, startTime));
        AnalyticsEvents.trackDangerGoodsView();
    }

    /**
     * type is "0" without a saved mailing address. Otherwise it is "1" when the itinerary's free
     * post flag is "1", else "2". version is sent in both cases.
     */
    private Map<String, Object> buildAddressMap() {
        Map<String, Object> addressMap = new HashMap<>();
        CommonMailingModel mailingModel = getMailingModel();
        if (mailingModel != null && mailingModel.getAddressId() != null) {
            addressMap.put("type", "1".equals(StringUtils2.toSafeString(layout_ticket_itinerary.getFreePostFlag())) ? "1" : "2");
            // Last name and first name are joined with no separator.
            addressMap.put("rec", StringUtils2.toSafeString(mailingModel.getContactLastName()) +
                    StringUtils2.toSafeString(mailingModel.getContactFirstName()));
            addressMap.put("phone", StringUtils2.toSafeString(mailingModel.getContactPhone()));
            String addr = StringUtils2.toSafeString(mailingModel.getProvince()) +
                    StringUtils2.toSafeString(mailingModel.getCity()) +
                    StringUtils2.toSafeString(mailingModel.getRegion()) +
                    StringUtils2.toSafeString(mailingModel.getAddressDetial());
            addressMap.put("addr", addr);
            addressMap.put("province", StringUtils2.toSafeString(mailingModel.getProvince()));
            addressMap.put("postalCode", StringUtils2.toSafeString(mailingModel.getAddressZipCode()));
            addressMap.put("city", StringUtils2.toSafeString(mailingModel.getCity()));
        } else {
            addressMap.put("type", "0");
        }
        addressMap.put("version", "1");
        return addressMap;
    }

    /**
     * The agreement is stored on the presenter before validation, so the submit path sees the
     * current choice.
     */
    private void setAgreementAndValidate(boolean isAgree) {
        presenter.setAgree(isAgree);
        validateBeforeSubmit();
    }


    private List<Map<String, Object>> buildPassengerMaps() {
        List<Map<String, Object>> passengerMapList = new ArrayList<>();
        List<PassengerModel> selectedPassengers = getSelectedPassengers();
        for (int index = 0; index < selectedPassengers.size(); index++) {
            PassengerModel passengerModel = selectedPassengers.get(index);
            // Infants get no entry of their own here.
            if (FlagChecks.isInfant(passengerModel.getRealPassengerType())) {
                continue;
            }

            Map<String, Object> passengerMap = new HashMap<>();
            PassengerModel.IdentityInfosBean infosBean = passengerModel.getSelectIdentityInfo();
            if (infosBean != null) {
                passengerMap.put("passCrId", infosBean.getIdentityKind());
                passengerMap.put("passCrNo", infosBean.getIdentityNo());
            }

            passengerMap.put("birthday", passengerModel.getTicketBookBirthday());
            passengerMap.put("personId", passengerModel.getPersonId());
            TicketPersonModel personModel = null;
            // Only adult and child types get price fields. ticketPricePre is the base fare with no
            // coupon deduction.
            switch (passengerModel.getRealPassengerType()) {
                case "ADT":
                    personModel = getPriceResp().tripList.ADT;
                    break;
                case "CNN":
                    personModel = getPriceResp().tripList.CNN;
                    break;
            }

            if (personModel != null) {
                passengerMap.put("ticketPrice",
                        StringUtils2.toSafeString(personModel.getBaseFareAmount(sumMemberCouponPrice(index))));
                passengerMap.put("ticketPricePre", StringUtils2.toSafeString(personModel.getBaseFareAmount(0.0)));
            }

            passengerMap.put("passType", passengerModel.getRealPassengerType());
            passengerMap.put("passFirstName", passengerModel.getTicketFirstName());
            passengerMap.put("passLastName", passengerModel.getTicketLastName());
            passengerMapList.add(passengerMap);
        }

        return passengerMapList;
    }


    private void showSpecialConfirmDialog() {
        List<Integer> serviceTypeIds = getServiceTypeIds();

        if (ListUtils.isNotEmpty(serviceTypeIds)) {
            DialogSpecialConfirmFragment.show(this, serviceTypeIds, new SpecialConfirmListener() {
                @Override
                public void onContinue() {
                    AnalyticsEvents.trackFlightPayProgress(TicketBookConfirmActivity.this, false, "TicketBook_4.5_Checkout",
                            "FlightInformationPage", null);
                    // false continues to checkout; onAddService passes true to go to additional
                    // services instead.
                    TicketBookConfirmActivity.this.updateWhenReady(false);
                }

                @Override
                public void onAddService() {
                    AnalyticsEvents.trackAdditionalServiceEntryClick();
                    TicketBookConfirmActivity.this.updateWhenReady(true);
                }
            });
        } else {
            updateWhenReady(false);
        }

        // Book data is reloaded right after the dialog is requested, without waiting for the
        // user's choice.
        reloadBookData(getIntent().getExtras(), false);
    }

    /**
     * index is 1-based, so it lines up with the F1, F2… AssociationID used for insurance.
     */
    private Map<String, Object> buildRelatedSegmentMap(int index, TicketFlightSegModel segModel, TicketBookTripSegModel bookTripSegModel) {
        Map<String, Object> segment = new HashMap<>();
        segment.put("SegmentIDRef", "F" + index);
        segment.put("BaggageAllowance", bookTripSegModel.freeBaggageAllow);
        // The airline code is the first two characters of the flight number, so flightNo needs at
        // least two characters.
        segment.put("AirlineCode", segModel.flightNo.substring(0, 2));
        segment.put("DepartureDate", segModel.flightDepdatePlan);
        segment.put("DepartureCode", segModel.flightDep);
        segment.put("ArrivalCode", segModel.flightArr);
        segment.put("ClassOfService", bookTripSegModel.bookingClass);
        return segment;
    }


    private void goToPayment(String price, String time, List<TicketServiceModel> services, double cashPayMoney, String orderId) {
        TicketPayShowModel showModel = TicketBookHelper.buildConfirmPayShowModel(this, orderId, presenter.getBookData());

        showModel.setServiceList(services);

        // A time of "0" sets orderFlag to 0 on the payment display model.
        if (TextHelper.contentEquals3(time, "0")) {
            showModel.orderFlag = 0;
        }

        // Without an entrance, the search page label is used for payment tracking.
        String entranceFrom = getIntent().getExtras().getString("entranceFrom", "航班搜索页");
        showModel.setEventFrom(entranceFrom);
        // cashPayMoney is passed as the text of the double, e.g. 120.0 becomes "120.0".
        PaymentActivity.startPayment(this, new PayRequestModel(price, cashPayMoney + "", getPayType(), showModel));
        // This page is closed once payment starts, so going back from payment does not return
        // here.
        finish();
    }

    /**
     * 验证并且提交
     */
    private void validateBeforeSubmit() {
        Bundle bundle = getIntent().getExtras();
        boolean isUsaLine = bundle.getBoolean("isUsaLine", false);
        //判断是否是美国航线
        if (isUsaLine) {
            UsAddressBaseModel usAddressModel = layout_america_address.getUsAddressModel();
            if (usAddressModel != null) {
                // Spaces are removed first. City and address may be blank, but if filled they must
                // be only ASCII letters and digits.
                String city = StringUtils2.toSafeString(usAddressModel.CITY_NAME).replace(" ", "");
                String address = StringUtils2.toSafeString(usAddressModel.ADDRESS).replace(" ", "");
                if (!TextHelper.isBlankOrNull(city) && !city.matches("[a-zA-Z0-9]*")) {
                    DialogUtils.showAlertMessage(this, getString(R.string.notice_usa_address_input));
                    return;
                }

                if (!TextHelper.isBlankOrNull(address) && !address.matches("[a-zA-Z0-9]*")) {
                    DialogUtils.showAlertMessage(this, getString(R.string.notice_usa_address_input));
                    return;
                }
            }
        }

        // Passenger counts from the search come from bundle strings and default to "0" when
        // absent.
        int passengerSize = getSelectedPassengers().size();
        int adtNumber = Integer.parseInt(bundle.getString("adtNumber", "0"));
        int chdNumber = Integer.parseInt(bundle.getString("childNumber", "0"));
        int infNumber = Integer.parseInt(bundle.getString("infNumber", "0"));
        TicketOppCheckModel oppCheckModel = new TicketOppCheckModel(getSelectedPassengers(),
                getAdultCount(),
                getChildCount(),
                getInfantCount(),
                true);
        if (TicketBookHelper.validatePassengers(this, oppCheckModel)) {
            // Fewer selected passengers than searched for is allowed only after the user confirms.
            // Cancelling leaves the user on this page.
            if (passengerSize < adtNumber + chdNumber + infNumber) {
                String msg = getString(R.string.notice_passenger_infant, adtNumber, chdNumber, infNumber);
                DialogInfoModel infoModel = new DialogInfoModel("", msg + getString(R.string.notice_continue), getString(R.string.btn_cancel), getString(R.string.alert_ok), false);
                DialogUtils.showConfirm(this, infoModel, new DialogConfirmFragment.ConfirmListener() {
                    @Override
                    public void onConfirm() {
                        checkRepeatNameThenSubmit();
                    }

                    @Override
                    public void cancel() {
                    }
                });

            } else {
                List<TicketFlightInfoModel> flightInfoModels = (List<TicketFlightInfoModel>) bundle.getSerializable("flightTrips");
                List<TicketFlightSegModel> outFlightSegList = flightInfoModels.get(0).flightSegmentList;
                // The analytics value is the city of the first outbound departure and of the last
                // outbound arrival, joined by "-".
                String departureCode = outFlightSegList.get(0).flightDep;
                String arrivalCode = outFlightSegList.get(outFlightSegList.size() - 1).flightArr;
                // The event key depends only on whether a password is set.
                if (UserSession.hasPasswordSet()) {
                    AnalyticsUtils.trackEventWithValue("JPYDKEY38", AppConfigHolder.getAppConfig().getCityName(departureCode)
                            + "-" + AppConfigHolder.getAppConfig().getCityName(arrivalCode));
                } else {
                    AnalyticsUtils.trackEventWithValue("JPYDKEY75", AppConfigHolder.getAppConfig().getCityName(departureCode)
                            + "-" + AppConfigHolder.getAppConfig().getCityName(arrivalCode));
                }
                checkRepeatNameThenSubmit();
            }
        }
    }

    /**
     * Puts derived data into the caller's bundle before starting this page: one date list per
     * trip, holding each segment's planned departure date.
     */
    public static void launchWithBundle(Activity context, Bundle bundle) {
        final List<TicketFlightInfoModel> flightInfoModels = (List<TicketFlightInfoModel>) bundle.getSerializable("flightTrips");
        final List<TicketDateModel.DateModel> dateTrips = new ArrayList<>();
        if (ListUtils.isNotEmpty(flightInfoModels)) {
            for (int index = 0; index < flightInfoModels.size(); index++) {
                final TicketFlightInfoModel infoModel = flightInfoModels.get(index);
                final List<TicketFlightSegModel> segModels = infoModel.flightSegmentList;
                final List<String> dateList = new ArrayList<>();
                for (int i = 0; i < segModels.size(); i++) {
                    dateList.add(segModels.get(i).flightDepdatePlan);
                }
                dateTrips.add(new TicketDateModel.DateModel(dateList));
            }
        }

        List<PelraVelModel> cabins = (List<PelraVelModel>) bundle.getSerializable("flightCabins");
        // Only the last cabin decides the passenger cap, so flightCabins must not be empty.
        PelraVelModel cabinModel = cabins.get(cabins.size() - 1);
        if (cabinModel.isFlyBooking() && cabinModel.getFlySelectModel().isEcardSale()) {
            // A fly booking sold with an e-card allows a single traveller.
            bundle.putInt("maxTralvePassengerNumber", 1);
        }
        bundle.putSerializable("flightDepDates", new TicketDateModel(dateTrips));
        IntentUtils2.startActivityWithBundle(context, TicketBookConfirmActivity.class, bundle);
    }
}
