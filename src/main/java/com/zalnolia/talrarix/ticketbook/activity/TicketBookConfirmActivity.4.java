package com.zalnolia.talrarix.ticketbook.activity;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import com.talrarix.base.model.common.UsAddressBaseModel;
import com.talrarix.base.model.user.UserInfo;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.MvpBaseActivity;
import com.zalnolia.talrarix.common.dialogfragment.ticket_book.DialogTicketDetailFragment;
import com.zalnolia.talrarix.common.utils.AnalyticsEvents;
import com.zalnolia.talrarix.common.utils.AnalyticsUtils;
import com.zalnolia.talrarix.common.utils.DateUtils;
import com.zalnolia.talrarix.common.utils.DeviceUtils;
import com.zalnolia.talrarix.common.utils.ListUtils;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.utils.TextLinkUtils;
import com.zalnolia.talrarix.model.MealServiceModel;
import com.zalnolia.talrarix.model.PassengerModel;
import com.zalnolia.talrarix.model.ticket_book.BenefitCardModel;
import com.zalnolia.talrarix.model.ticket_book.PassengerFoodModel;
import com.zalnolia.talrarix.model.ticket_book.TicketBookTripSegModel;
import com.zalnolia.talrarix.model.ticket_book.TicketBookUpsellModel;
import com.zalnolia.talrarix.model.ticket_book.PelraVelModel;
import com.zalnolia.talrarix.model.ticket_book.TicketCouponCodeModel;
import com.zalnolia.talrarix.model.ticket_book.TicketCouponModel;
import com.zalnolia.talrarix.model.ticket_book.TicketFlightInfoModel;
import com.zalnolia.talrarix.model.ticket_book.TicketFlightSegModel;
import com.zalnolia.talrarix.model.ticket_book.TicketPassengerFoodModel;
import com.zalnolia.talrarix.model.ticket_book.TicketPriceRespModel;
import com.zalnolia.talrarix.model.ticket_book.TicketQryFlightModel;
import com.zalnolia.talrarix.ticketbook.view.AirConnnectPersonEditText;
import com.zalnolia.talrarix.ticketbook.view.AirTicketPassengeLayout;
import com.zalnolia.talrarix.ticketbook.view.TicketBusinessGoButton;
import com.zalnolia.talrarix.ticketbook.view.TicketCouponButton;
import com.zalnolia.talrarix.ticketbook.view.TicketDoubleSeatButton;
import com.zalnolia.talrarix.ticketbook.view.TicketUSAddressLayout;

import app.common.JsonUtils;

import app.config.AppState;

import app.input.TicketOrderView;

import app.passenger.FlagChecks;

import app.ticket.presenter.TicketBookPresenter;

import app.ticket3.MailingChecks;

import app.user.UserSession;

import listener.AirEditTextListener;
import listener.SpecialConfirmListener;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@NBSInstrumented
public class TicketBookConfirmActivity extends MvpBaseActivity<TicketBookPresenter>
        implements TicketOrderView ,AirEditTextListener,DialogTicketDetailFragment.OnConfirmListener,SpecialConfirmListener,TextLinkUtils.OnLinkClickListener {

    @BindView(R.id.layout_ticket_passenger)
    public AirTicketPassengeLayout layout_ticket_passenger;

    @BindView(R.id.layout_america_address)
    TicketUSAddressLayout layout_america_address;
    @BindView(R.id.layout_ticket_doubleseat)
    TicketDoubleSeatButton layout_ticket_doubleseat;

    @BindView(R.id.et_connect_person)
    AirConnnectPersonEditText et_connect_person;

    @BindView(R.id.layout_coupon_info)
    TicketCouponButton layout_coupon_info;
    @BindView(R.id.layout_business_go)
    TicketBusinessGoButton layout_business_go;
    /**
     * Adds one "meal" entry per passenger per segment where a special meal is selected. The key is
     * put only when the food list is non-empty, and it may still hold an empty list if nothing is
     * marked special.
     */
    private void addMealRequests(Map<String, Object> params, Map<String, Object> passengerJson) {
        List<TicketPassengerFoodModel> passengerFoodModels = getPassengerFoodModels();
        if (ListUtils.isNotEmpty(passengerFoodModels)) {
            List<Map<String, Object>> meal = new ArrayList<>();
            for (int i = 0; i < passengerFoodModels.size(); i++) {
                TicketPassengerFoodModel model = passengerFoodModels.get(i);
                TicketBookTripSegModel segModel = model.ticketBookTripSegModel;
                List<PassengerFoodModel> foodModels = model.getPassengerFoodList();
                if (ListUtils.isNotEmpty(foodModels)) {
                    List<PassengerModel> passengerModels = model.passengerModelList;
                    for (int j = 0; j < foodModels.size(); j++) {
                        PassengerFoodModel foodModel = foodModels.get(j);
                        // Null entries and meals not marked special are skipped and produce no
                        // request.
                        if (foodModel == null || !foodModel.isSelectedSpecial()) {
                            continue;
                        }
                        // getPassengerIndex must be a valid index into this segment's
                        // passengerModelList.
                        PassengerModel pm = passengerModels.get(foodModel.getPassengerIndex());
                        Map<String, Object> sfMap = new HashMap<>();
                        // The association id is 1-based. indexTripAll 0 gives "F1".
                        sfMap.put("AssociationID", "F" + (segModel.getIndexTripAll() + 1));
                        String ptype = StringUtils2.toSafeString(pm.getRealPassengerType());
                        // A type that matches none of the flags keeps its own string and gets no
                        // ClassOfService.
                        String placeType = ptype;
                        if (FlagChecks.isFlagA(ptype)) {
                            sfMap.put("ClassOfService", StringUtils2.toSafeString(segModel.bookingClass));
                            placeType = "ADT";
                        } else if (FlagChecks.isFlagB(ptype)) {
                            // With exactly one child the segment's adult bookingClass is sent.
                            // Otherwise childBookingClass is sent.
                            if (getChildCount() == 1) {
                                sfMap.put("ClassOfService", StringUtils2.toSafeString(segModel.bookingClass));
                            } else {
                                sfMap.put("ClassOfService", StringUtils2.toSafeString(segModel.childBookingClass));
                            }
                            placeType = "CHD";
                        } else if (FlagChecks.isFlagC(ptype)) {
                            sfMap.put("ClassOfService", StringUtils2.toSafeString(segModel.bookingClass));
                            placeType = "INF";
                        }
                        // TravelerIDRef is looked up by personId in the map returned by
                        // buildTravelerParams, so this method must run after that map is built.
                        sfMap.put("TravelerIDRef",
                                StringUtils2.toSafeString(passengerJson.get(
                                        StringUtils2.toSafeString(pm.getPersonId()))));
                        sfMap.put("Type", placeType);

                        MealServiceModel mealService = foodModel.getsFood();
                        sfMap.put("MealType", StringUtils2.toSafeString(mealService.getMEAL_TYPE()));
                        sfMap.put("MealName", StringUtils2.toSafeString(mealService.getMEAL_NAME()));
                        sfMap.put("Departure_AirportCode", StringUtils2.toSafeString(segModel.originCode));
                        sfMap.put("Departure_Date", DateUtils.formatWithParts(segModel.departureDate, 0, 10));
                        sfMap.put("Arrival_AirportCode", StringUtils2.toSafeString(segModel.destinationCode));
                        sfMap.put("Carrier_AirlineCode", StringUtils2.toSafeString(segModel.marketingAirline));
                        sfMap.put("Carrier_FlightNumber", StringUtils2.toSafeString(segModel.flightNumber));

                        PassengerModel.IdentityInfosBean identityInfosBean = pm.getSelectIdentityInfo();
                        if (identityInfosBean != null) {
                            sfMap.put("DocNumber", StringUtils2.toSafeString(identityInfosBean.getIdentityNo()));
                        }
                        // Last name and first name are joined with no separator.
                        sfMap.put("PersonName", StringUtils2.toSafeString(pm.getTicketLastName()) + StringUtils2.toSafeString(pm.getTicketFirstName()));
                        meal.add(sfMap);
                    }
                }
            }
            params.put("meal", meal);
        }
    }
    private static void onViewClick(View view) {
        AnalyticsEvents.trackTermsAgreementClick();
    }
    /**
     * Builds the full order request from the intent extras and the on-screen inputs, then passes
     * it to presenter.querySpecialService. The extras must hold "flightTrips" and "flightCabins"
     * with at least one entry each. verify goes out as "veriCode" and pay as "password".
     */
    private void submitBooking(final String verify, final String pay) {
        Bundle bundle = getIntent().getExtras();
        // Defaults to "0" when the extra is absent, which makes International_Flag "1".
        final String international = bundle.getString("isInterNational", "0");
        final String tripType = bundle.getString("tripType");
        Map<String, Object> params = new HashMap<>();

        List<TicketFlightInfoModel> trips = (List<TicketFlightInfoModel>) bundle.getSerializable("flightTrips");
        List<PelraVelModel> cabins = (List<PelraVelModel>) bundle.getSerializable("flightCabins");
        PelraVelModel departureCabinModel = cabins.get(0);
        List<TicketFlightSegModel> departureSegments = trips.get(0).flightSegmentList;

        PelraVelModel arrivalCabinModel = null;
        TicketFlightInfoModel arrivalTrip = null;
        if (cabins.size() >= 2) {
            arrivalCabinModel = cabins.get(1);
            arrivalTrip = trips.get(1);
        }
        List<TicketFlightSegModel> arrivalSegments = arrivalTrip != null ? arrivalTrip.flightSegmentList : null;

        // Any tripType other than "1" reads arrivalCabinModel, so two or more cabins are required
        // in that case.
        if(TextHelper.contentEquals3(tripType,"1")) {
            params.put("searchId", bundle.getString("goSearchId"));
            params.put("goFareFamilyId", departureCabinModel.ffcabin);
        }else{
            params.put("searchId", bundle.getString("backSearchId", ""));
            params.put("goFareFamilyId", departureCabinModel.ffcabin);
            params.put("backFareFamilyId", arrivalCabinModel.ffcabin);
        }

        // ifVipPrice is "0" only when zj_number equals "0". Any other value, including null, sends
        // "1".
        params.put("ifVipPrice", TextHelper.contentEquals3(getPriceModel().zj_number, "0") ? "0" : "1");
        params.put("vipFee", StringUtils2.toSafeString(getPriceModel().totalPriceAmount_zjprice));

        params.put("evTotalPrice", getTotalEleMoney());
        final String queryFlightMap = bundle.getString("queryFlightMap");
        if (!TextHelper.isBlankOrNull(queryFlightMap)) {
            // The merge comes after searchId and the fare family ids, so map entries replace those
            // values. Every put below wins over the map.
            params.putAll(JsonUtils.parseMap(queryFlightMap));
        }

        int upgradeFee = 0;
        String preFee = "";
        String upsale = "0";
        String newFFCabinId = "";
        if (isUpgradeSelected()) {
            TicketBookUpsellModel upsell = isUpgradeDiscountChecked() ? getUpsellPriceModel().upsellBeanDiscount:  getUpsellPriceModel().upsellBean;
            if (upsell != null) {
                // The cast truncates the per-passenger difference before the multiplication. For
                // example, 120.6 with 3 passengers gives 120 * 3 = 360.
                upgradeFee = (int) Double.parseDouble(StringUtils2.toDisplayNumber(upsell.differencePrice)) * getPassengerCount();
            }
            params.put("ifLongteng", "1".equals(StringUtils2.toSafeString(upsell.isShowCard))? "1" : "0");
            preFee = departureCabinModel.price;
            newFFCabinId = departureCabinModel.newFFCabinId;
            upsale = "1";
        }
        params.put("upsale", upsale);
        params.put("upsale_fee", upgradeFee);
        params.put("upPrefee", preFee);
        params.put("rClassLinkageId", StringUtils2.toSafeString(getPriceModel().rClassLinkageId));

        if (isTrainRecommend()) {
            params.put("isTrainRecommend", "1");
        }
        List<Map<String, Object>> flightParams =  buildSegmentMaps(departureCabinModel.registerType, newFFCabinId);
        List<Map<String, Object>> trainFlights = getTrainFlights();
        String chooseSeat = getChooseSeats();
        if (trainFlights != null && !trainFlights.isEmpty()) {
            params.put("trainFlights", trainFlights);
        }
        if (!TextHelper.isBlankOrNull(chooseSeat)) {
            params.put("chooseSeats", chooseSeat);
        }
        params.put("flights", flightParams);
        Map<String, Object> psm = buildTravelerParams(params);
        // Must follow buildTravelerParams, because meal and insurance entries refer to traveler
        // ids from psm.
        addMealRequests(params,psm);
        params.put("insurances", buildInsuranceList(psm));
        params.put("journeySheet", buildAddressMap());

        params.put("isDoubleSeat", layout_ticket_doubleseat.isDoubleSeatSelected() ? "1" : "0");
        // "0" maps to "1". Every other value maps to "2".
        params.put("International_Flag", "0".equals(international) ? "1" : "2");

        UserInfo userInfo = UserSession.getUserInfo();
        if (userInfo != null) {
            params.put("userId", userInfo.getUserId());
        } else {
            String defCode = StringUtils2.toSafeString(AppState.defaultCode);
            // A default code of 10 characters or fewer is replaced by a fixed 21-digit value.
            params.put("userId", defCode.length() <= 10 ? "111111111111111111111" : defCode);
        }
        params.put("mobileType", "Android");
        params.put("mobileIp", "");
        params.put("mobileSysVer", DeviceUtils.getDeviceModel());

        // For tripType values other than "1" and "3", the segmentflag set here is overwritten by
        // the multi-city branch further down, to "2" or "4".
        if ("1".equals(tripType)) {
            params.put("ticketType", "1");//1:单程；2：往返
            params.put("segmentflag", "0");
        } else {
            params.put("ticketType", "2");//1:单程；2：往返
            params.put("segmentflag", "1");
        }

        params.put("contactUser", et_connect_person.getConnectName());//联系人姓名
        params.put("contactPhone", et_connect_person.getConnectPhone());//联系人电话
        params.put("areaCode", et_connect_person.getAreaCode());//联系人地区代码
        params.put("stopflag", getDirectFlagString());//经停标识
        params.put("transitflag", getMultiSegmentFlag());//多程标识

        // The coupon kinds are mutually exclusive. A general coupon wins over a special code, and
        // a special code wins over a member discount.
        if (hasAnyCoupon()) {
            TicketCouponModel selectedCouponModel = layout_coupon_info.getSelectCouponBenefitInfo();
            // The coupon code and check code are sent only while the selected benefit is
            // unchanged.
            if(!layout_coupon_info.isBenefitChanged()) {
                params.put("ecId", StringUtils2.toSafeString(selectedCouponModel.couponCode));//电子券ID
                params.put("ecCheckCode", StringUtils2.toSafeString(selectedCouponModel.couponCheckcode));//校验码
            }
        }else if(hasSpecialCoupon()) {
            TicketCouponCodeModel couponCodeModel = layout_coupon_info.getSelectCouponCodeInfo();
            params.put("pcId", couponCodeModel.couponcode);
            params.put("typeCode", StringUtils2.toSafeString(couponCodeModel.typeCode));
            params.put("pcCheckCode", couponCodeModel.checkCodeKey);
        }else if(hasMemberCouponDesc()) {
            params.put("newVipFeeId", StringUtils2.toDisplayNumber(layout_coupon_info.getTicketZjDescModel().id));
        }
        params.put("tripId", getPriceModel().tripId);
        // Airports come from the first and last outbound segments, so a connecting trip reports
        // its end points.
        String startCity = departureSegments.get(0).flightDep;
        String endCity = departureSegments.get(departureSegments.size() - 1).flightArr;
        params.put("departAirport", startCity);
        params.put("arrivalAirport", endCity);
        if( isCouponChecked2()){
            params.put("mileageFlag", "2");//里程抵现标识
            params.put("mileageCount", getMileageMoneyInfo()[2]);//里程抵减的金额
        }else{
            params.put("mileageFlag", "0");//里程抵现标识
        }
        params.put("password", pay);
        params.put("userAreaCode", UserSession.getBindPhone());
        params.put("veriCode", verify);
        params.put("mId", UserSession.getStatusText());
        params.put("memLevel", UserSession.getUserName());
        params.put("memCrId", UserSession.getBirthday());
        params.put("memCrNo", UserSession.getPassportNo());
        params.put("vipCard", UserSession.getRefreshToken());
        params.put("registerMemberReq", layout_ticket_passenger.getRegisterMap());
        if(et_connect_person.hasEmail()) {
            params.put("ifMailConnPerson", "1");
            params.put("email", et_connect_person.getEmail());
        }else{
            params.put("ifMailConnPerson", "0");
            params.put("email", "");
        }

        final TicketPriceRespModel priceModel = getPriceModel();
        Map<String, Object> pmap = new HashMap<>();
        pmap.put("tripId", priceModel.tripId);
        String rtype = StringUtils2.toSafeString(priceModel.classDesc);
        pmap.put("classDesc", rtype);

        // Types "1" and "3" are not treated as gap trips. All others send the multi-city list
        // built from "flightqryTrips".
        if ("1".equals(tripType) || "3".equals(tripType)) {//1单程
            pmap.put("isgap", "0");
            params.put("searchIdGapGo", bundle.getString("goSearchId", ""));
            params.put("searchIdGapBack", bundle.getString("backSearchId", ""));
        }else{
            // Three or more cabins give isgap "2". Two cabins give "1".
            if (cabins.size() >= 3) {
                pmap.put("isgap", "2");
            }else{
                pmap.put("isgap", "1");
            }
            List<TicketQryFlightModel> flightqryTrips = (List<TicketQryFlightModel>) bundle.getSerializable("flightqryTrips");

            List<Map<String, String>> list = new ArrayList<>();
            for (TicketQryFlightModel mm : flightqryTrips) {
                Map<String, String> m = new HashMap<>();
                m.put("org", mm.startCity);
                m.put("dst", mm.endCity);
                m.put("date", mm.startDate);
                list.add(m);
            }
            params.put("multiCity", list);
            params.put("searchIdGapGo", bundle.getString("goSearchId", ""));
            params.put("searchIdGapBack", bundle.getString("backSearchId", ""));
            params.put("goFareFamilyId", departureCabinModel.ffcabin);
            params.put("backFareFamilyId", arrivalCabinModel.ffcabin);
            // Three or more cabins or a multi-trip price model give segmentflag "4". Otherwise it
            // is "2".
            if (cabins.size() >= 3 || priceModel.isMoreTrip()) {
                params.put("segmentflag", "4");
            }else{
                params.put("segmentflag", "2");
            }
        }

        Map<String, Object> fmap = new HashMap<>();
        fmap.put("idflag", international);

        fmap.put("zj_number", getUpsellPriceModel().zj_number);
        // Format: segments joined by ",", with ";<ffcabinId>;" after the last one. Two legs give
        // "AAA_BBB,BBB_CCC;<ffcabinId>;".
        StringBuffer gosb = new StringBuffer();
        for (int i = 0; i < departureSegments.size(); i++) {
            TicketFlightSegModel sm = departureSegments.get(i);
            if (i == departureSegments.size() - 1) {
                gosb.append(sm.flightDep + "_" + sm.flightArr + ";" + departureCabinModel.ffcabinId + ";");
            } else {
                gosb.append(sm.flightDep + "_" + sm.flightArr + ",");
            }
        }
        fmap.put("go", gosb.toString());
        // Stays empty for one-way trips. Any other tripType needs arrivalSegments to be non-null.
        fmap.put("back", "");
        if ("1".equals(tripType)) {//1单程
            fmap.put("tripType", "OW");
        } else {
            fmap.put("tripType", "RT");
            StringBuffer mb = new StringBuffer();
            for (int i = 0; i < arrivalSegments.size(); i++) {
                TicketFlightSegModel sm = arrivalSegments.get(i);
                if (i == arrivalSegments.size() - 1) {
                    mb.append(sm.flightDep + "_" + sm.flightArr + ";" + arrivalCabinModel.ffcabinId + ";");
                } else {
                    mb.append(sm.flightDep + "_" + sm.flightArr + ",");
                }
            }
            fmap.put("back", mb.toString());
        }

        pmap.put("tripInfo", fmap);

        params.put("checkPriceMap", pmap);
        params.put("preTotalPrice", getPriceModel().getTotalPriceAmount());

        final String activitiId = bundle.getString("activityId", "");
        final String acceptWay = StringUtils2.toSafeString(departureCabinModel.registerType);
        final String transportGo = bundle.getString("transportGo", "");
        final UserInfo uinfo = UserSession.getUserInfo();
        // queryFlightMap is merged into params before this point, so a "subType" it carries
        // disables this whole chain. The smeNo, smeNoType and smeNoFlag keys are then skipped too.
        if(!params.containsKey("subType")) {
            if(getPriceModel().isOpenSme()) {
                // An open SME price model always sends subType "1" or "0". The checkbox decides
                // which, and smeNoType follows it ("1" or "2").
                if( layout_business_go != null && layout_business_go.isBusinessChecked() ){
                    params.put("subType", "1");
                    params.put("smeNo", uinfo.getSmeNo());
                    params.put("smeNoType", "1");
                }else {
                    params.put("subType", "0");
                    params.put("smeNo", uinfo.getSmeNo());
                    params.put("smeNoType", "2");
                }
                params.put("smeName",StringUtils2.toSafeString(uinfo.getSmeCompanyName()));
            }else{//非商旅
                params.put("smeNoType","0");
            }
            params.put("smeNoFlag", getPriceModel().getSmeNoFlag());

            // A non-blank activityId takes precedence over every acceptWay-based subType below.
            if (!TextHelper.isBlankOrNull(activitiId)) {//4 秒杀
                AnalyticsUtils.trackEventAsync("MS13");
                String flightId = StringUtils2.toSafeString(bundle.getString("flightid"));
                params.put("subType", "4");
                params.put("acivityId", activitiId);
                params.put("secondsKillId", flightId);
            } else if (MailingChecks.isTypeEleven(acceptWay) && uinfo != null) {
                params.put("subType","13");
            } else if (MailingChecks.isThirtyOne(acceptWay) && uinfo != null) {
                params.put("subType","21");
            } else if (MailingChecks.isCodeTwo(acceptWay) && uinfo != null) {//高校优惠
                params.put("subType","6");
                UserInfo.UserLabelInfo universityInfo = uinfo.getUserLabelInfo();
                if (universityInfo != null) {
                    params.put("universityNo", universityInfo.getLabelName());
                } else {
                    params.put("universityNo", "");
                }
                params.put("studentCoupon", StringUtils2.toSafeString(getPriceModel().studentCoupon));
            } else if (rtype.contains("rgistertype='3'")) {
                params.put("subType", "7");
            }else if (MailingChecks.isCodeE(acceptWay)) {
                params.put("subType", "20");
            }else if (MailingChecks.isCodeD(acceptWay)) {
                // When acceptWay also satisfies isCodeA, acceptWay itself is sent as subType.
                // Otherwise "26" is sent.
                params.put("subType", MailingChecks.isCodeA(acceptWay) ? acceptWay : "26");
                BenefitCardModel  model = layout_coupon_info.getSelectBenefitCard();
                if (model != null) {
                    params.put("equityRegisterNumber", StringUtils2.toSafeString(model.getREGISTER_NUMBER()));
                }
            }else if (!TextHelper.isBlankOrNull(transportGo)) {
                params.put("subType","8");
                params.put("transportGo",transportGo);
                params.put("transportBack",StringUtils2.toSafeString(bundle.getString("transportBack")));
            }
        }
        // This block runs after the subType chain and ignores the containsKey guard, so
        // dravofen-minor data ("9") or an adult ticket number ("10") overwrites any subType
        // set above, including one from queryFlightMap.
        final Map<String, Object> umReqs = getUmInfo();
        String umOrderNo = bundle.getString("adtTicketNo");
        if (umReqs != null && !umReqs.isEmpty()) {
            params.put("umInfo", umReqs);
            params.put("subType","9");
        } else if (!TextHelper.isBlankOrNull(umOrderNo)) {
            params.put("adtTicketNo", umOrderNo);
            params.put("subType","10");
        } else {
            // PNR separation is requested only when neither dravofen-minor path applies and
            // isInterNational is "0".
            if(getSeparatePnrFlag() != 0 && "0".equals(international) ) {
                params.put("ifPNRSeparate", "1");
            }
        }

        // The same in-progress state is passed to querySpecialService below.
        if (presenter.isInProgress()) {
            params.put("onlyPnr", "1");
        }

        // The return cabin's selection id is used when there is one. Otherwise the outbound
        // cabin's id is used.
        if (arrivalCabinModel != null) {
            params.put("flyBindingShopingId", arrivalCabinModel.getFlySelectId());
        }else{
            params.put("flyBindingShopingId", departureCabinModel.getFlySelectId());
        }
        params.put("acceptWay", getFlightCabinType());

        putSeatList(psm, params);

        List<Map<String, Object>> mealServiceModels = getSelectMealList();
        if (ListUtils.isNotEmpty(mealServiceModels)) {
            params.put("selectMeal", mealServiceModels);
        }
        presenter.querySpecialService(params, presenter.isInProgress());
    }
    /**
     * Returns an empty map, never null, when no US address has been entered.
     */
    private Map<String, Object> buildUsAddressMap() {

        Map<String, Object> usAddressMap = new HashMap<>();
        UsAddressBaseModel usAddressInfo = layout_america_address.getUsAddressModel();

        if (usAddressInfo != null) {
            usAddressMap.put("AddressType", "D");
            usAddressMap.put("Address", StringUtils2.toSafeString(usAddressInfo.ADDRESS));
            usAddressMap.put("City", StringUtils2.toSafeString(usAddressInfo.CITY_NAME));
            usAddressMap.put("StateCode", StringUtils2.toSafeString(usAddressInfo.STATE_CODE));
            usAddressMap.put("CountryCode", "US");
            usAddressMap.put("PostalCode", StringUtils2.toSafeString(usAddressInfo.POST_CODE));
        }
        return usAddressMap;
    }
}
