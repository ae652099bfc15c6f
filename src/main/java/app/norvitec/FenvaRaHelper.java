/*
 * Static helpers for a group flight booking flow that pass data through Activity intents and
 * Bundles. openConfirmFromIntent and openGroupConfirm pack the chosen GroupFlightModel.FfListBean,
 * trip type, international flag, dates and a passenger cap under fixed keys, then launch
 * NorviTecConfirmActivity. buildRequestParams and buildPayShowModel read keys with the same names
 * back from that activity's intent extras to produce a request map and a TicketPayShowModel. The
 * two meal helpers filter a segment's meal list by passenger type and open
 * TicketFoodSelectOldActivity for a result, using the same four bundle keys.
 */
package app.norvitec;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.talrarix.base.model.pay.PayShowBaseModel;
import com.zalnolia.talrarix.common.utils.AppConfigHolder;
import com.zalnolia.talrarix.common.utils.DeviceUtils;
import com.zalnolia.talrarix.common.utils.ActivityNavigator;
import com.zalnolia.talrarix.common.utils.AnalyticsTracker;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.utils.ListUtils;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.find.group_book.activity.NorviTecConfirmActivity;
import com.zalnolia.talrarix.model.MealServiceListModel;
import com.zalnolia.talrarix.model.MealServiceModel;
import com.zalnolia.talrarix.model.PassengerModel;
import com.zalnolia.talrarix.model.ticket_book.PassengerFoodModel;
import com.zalnolia.talrarix.model.ticket_book.TicketPayShowModel;
import com.zalnolia.talrarix.model.ticket_group.GroupFlightModel;
import com.zalnolia.talrarix.model.ticket_group.GroupFoodTripModel;
import com.zalnolia.talrarix.model.ticket_group.GroupPassengerFoodModel;
import com.zalnolia.talrarix.model.ticket_group.GroupProductModel;
import com.zalnolia.talrarix.model.ticket_group.GroupTaxModel;
import com.zalnolia.talrarix.ticketbook.activity.TicketFoodSelectOldActivity;

import app.ticket2.TicketBookHelper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FenvaRaHelper {

    /**
     * Reads selectFlightModel, tripType and isInterNational from the activity's intent extras and
     * flattens the selection into a request map. The extras bundle and selectFlightModel must be
     * present and its flightList must be non-null, since none of them is checked before use; only
     * the return list is guarded.
     */
    public static Map<String, Object> buildRequestParams(NorviTecConfirmActivity activity) {
        Map<String, Object> params = new HashMap<>();

        Bundle bundle = activity.getIntent().getExtras();

        GroupFlightModel.FfListBean selectFlightModel = bundle.getParcelable("selectFlightModel");
        // tripType falls back to an empty string when absent, while isInterNational has no default
        // and may be put as null.
        params.put("roundTrip", bundle.getString("tripType", ""));
        params.put("userInfo", DeviceUtils.getAppVersionCode());
        params.put("flag", bundle.getString("isInterNational"));
        // productId is the value openGroupConfirm copied into the flight model with setPRODUCT_ID
        // before parceling it.
        params.put("productId", selectFlightModel.getPRODUCT_ID());
        params.put("pnr", selectFlightModel.pnr);
        params.put("backpnr", selectFlightModel.backPnr);

        List<GroupFlightModel.FfListBean.FlightListBean> goFlightList = selectFlightModel.flightList;
        // Each outbound segment becomes one map of six string fields, each passed through
        // StringUtils2.toSafeString.
        List<Map<String, String>> flightList = new ArrayList<>();
        for (GroupFlightModel.FfListBean.FlightListBean value : goFlightList) {
            Map<String, String> map = new HashMap<>();
            map.put("date", StringUtils2.toSafeString(value.departureDate));
            map.put("time", StringUtils2.toSafeString(value.departureTime));
            map.put("org", StringUtils2.toSafeString(value.org));
            map.put("dst", StringUtils2.toSafeString(value.dst));
            map.put("bokingClass", StringUtils2.toSafeString(value.seatClass));
            map.put("flightNumber", StringUtils2.toSafeString(value.flightNo));
            flightList.add(map);
        }
        List<GroupFlightModel.FfListBean.FlightListBean> backFlightList = selectFlightModel.backflightList;
        // backTravelList is always put; when ListUtils.isNotEmpty rejects backflightList it is an
        // empty list rather than missing.
        List<Map<String, String>> backList = new ArrayList<>();
        if (ListUtils.isNotEmpty(backFlightList)) {
            for (GroupFlightModel.FfListBean.FlightListBean value : backFlightList) {
                Map<String, String> map = new HashMap<>();
                map.put("date", StringUtils2.toSafeString(value.departureDate));
                map.put("time", StringUtils2.toSafeString(value.departureTime));
                map.put("org", StringUtils2.toSafeString(value.org));
                map.put("dst", StringUtils2.toSafeString(value.dst));
                map.put("bokingClass", StringUtils2.toSafeString(value.seatClass));
                map.put("flightNumber", StringUtils2.toSafeString(value.flightNo));
                backList.add(map);
            }
        }
        params.put("goTravelList", flightList);
        params.put("backTravelList", backList);
        params.put("deviceType", "Android");
        return params;
    }

    /**
     * Builds the payment summary: a trip type code, one TripModel per outbound segment and then
     * per return segment, and one PassengerModel per selected passenger. Segment details come from
     * the parceled selectFlightModel, while flightNoType and baggage allowance come from
     * activity.getFlightList(), matched by position.
     */
    public static TicketPayShowModel buildPayShowModel(NorviTecConfirmActivity activity) {
        TicketPayShowModel showInfo = new TicketPayShowModel();
        Bundle bundleExtra = activity.getIntent().getExtras();
        String tripType = bundleExtra.getString("tripType", "");
        GroupFlightModel.FfListBean selectFlightModel = bundleExtra.getParcelable("selectFlightModel");

        List<GroupFlightModel.FfListBean.FlightListBean> goFlightList = selectFlightModel.flightList;
        List<GroupFlightModel.FfListBean.FlightListBean> sourceList = activity.getFlightList();

        String cabinType;
        // "0" gives "1"; "1", "3" and "13" give "3" because they are substrings of "13"; anything
        // else, such as "2", gives "5". The empty default also gives "3", since every string
        // contains the empty string; tripType is never null here because getString with a default
        // returns the default for a missing or null entry.
        if (TextHelper.contentEquals3(tripType, "0")) {
            cabinType = "1";
        } else if ("13".contains(tripType)) {
            cabinType = "3";
        } else {
            cabinType = "5";
        }
        showInfo.setTripType(cabinType);
        showInfo.setGroupChannel();

        List<PayShowBaseModel.TripModel> tripInfoList = new ArrayList<>();

        //往程
        if (ListUtils.isNotEmpty(goFlightList)) {
            for (int i = 0; i < goFlightList.size(); i++) {
                GroupFlightModel.FfListBean.FlightListBean goFlightListBean = goFlightList.get(i);
                // The first constructor argument is 1 in this loop and 2 in the return loop,
                // followed by the one-based position and the segment count; with three outbound
                // segments the second one gets (1, 2, 3).
                PayShowBaseModel.TripModel tripModel = new PayShowBaseModel.TripModel(1, i + 1, goFlightList.size());
                tripModel.operatingAirline = goFlightListBean.operatingAirline;
                tripModel.realFlightNo = goFlightListBean.realFlightNo;
                tripModel.totalTime = goFlightListBean.totalTime;
                tripModel.departDate = goFlightListBean.departureDate;
                tripModel.arriveDate = goFlightListBean.arrivalDate;
                tripModel.departTime = goFlightListBean.departureTime;
                tripModel.arriveTime = goFlightListBean.arrivalTime;
                tripModel.departCity = goFlightListBean.org;
                tripModel.arriveCity = goFlightListBean.dst;
                tripModel.flightTerminal = goFlightListBean.orgTerminal;
                tripModel.flightHTerminal = goFlightListBean.dstTerminal;
                // The carrier code is the first two characters of flightNo, so "AB123" gives "AB";
                // a flightNo shorter than two characters throws StringIndexOutOfBoundsException.
                tripModel.flightCompany = goFlightListBean.flightNo.substring(0, 2);
                tripModel.flightNo = goFlightListBean.flightNo;
                tripModel.planStyle = goFlightListBean.flightModel;
                tripModel.cabinName = goFlightListBean.lowClassName;
                tripModel.cabinId = goFlightListBean.seatClass;

                // Outbound segment i reads sourceList at index i with no size check, so sourceList
                // must hold at least as many entries as goFlightList.
                GroupFlightModel.FfListBean.FlightListBean sourceListBean = sourceList.get(i);
                tripModel.flightNoType = sourceListBean.getFlightNoType();
                tripModel.setBaggLimit(sourceListBean.getFreeBaggageAllow());

                tripInfoList.add(tripModel);
            }
        }
        List<GroupFlightModel.FfListBean.FlightListBean> backFlightList = selectFlightModel.backflightList;
        //返程
        if (ListUtils.isNotEmpty(backFlightList)) {
            for (int i = 0; i < backFlightList.size(); i++) {
                GroupFlightModel.FfListBean.FlightListBean backFlightListBean = backFlightList.get(i);
                PayShowBaseModel.TripModel backTripModel = new PayShowBaseModel.TripModel(2, i + 1, backFlightList.size());
                backTripModel.operatingAirline = backFlightListBean.operatingAirline;
                backTripModel.realFlightNo = backFlightListBean.realFlightNo;
                backTripModel.totalTime = backFlightListBean.totalTime;
                backTripModel.departDate = backFlightListBean.departureDate;
                backTripModel.arriveDate = backFlightListBean.arrivalDate;
                backTripModel.departTime = backFlightListBean.departureTime;
                backTripModel.arriveTime = backFlightListBean.arrivalTime;
                backTripModel.departCity = backFlightListBean.org;
                backTripModel.arriveCity = backFlightListBean.dst;
                backTripModel.flightTerminal = backFlightListBean.orgTerminal;
                backTripModel.flightHTerminal = backFlightListBean.dstTerminal;
                backTripModel.flightCompany = backFlightListBean.flightNo.substring(0, 2);
                backTripModel.flightNo = backFlightListBean.flightNo;
                backTripModel.cabinName = backFlightListBean.lowClassName;
                backTripModel.cabinId = backFlightListBean.seatClass;

                // Return segments sit after the outbound ones in sourceList, so return segment i
                // reads index i plus the outbound count; with 2 outbound and 1 return segment, the
                // return one reads index 2. When sourceList is shorter than both lists together,
                // flightNoType and baggage stay unset instead of indexing out of range.
                if (sourceList.size() >= goFlightList.size() + backFlightList.size()) {
                    GroupFlightModel.FfListBean.FlightListBean sourceListBean = sourceList.get(i + goFlightList.size());
                    backTripModel.flightNoType = sourceListBean.getFlightNoType();
                    backTripModel.setBaggLimit(sourceListBean.getFreeBaggageAllow());
                }
                tripInfoList.add(backTripModel);
            }
        }
        showInfo.tripInfoList = tripInfoList;

        List<PayShowBaseModel.PassengerModel> passengerInfoList = new ArrayList<>();
        List<PassengerModel> selectedPassengers = activity.getSelectedPassengers();
        for (PassengerModel passengerModel : selectedPassengers) {
            PayShowBaseModel.PassengerModel passenger = new PayShowBaseModel.PassengerModel();
            // The display name joins last name and first name with no separator.
            passenger.name = passengerModel.getTicketLastName() + passengerModel.getTicketFirstName();
            passenger.passengerType = passengerModel.getRealPassengerType();
            PassengerModel.IdentityInfosBean identityInfo = passengerModel.getSelectIdentityInfo();
            if (identityInfo != null) {
                passenger.crdentityType = identityInfo.getIdentityKind();
                passenger.crdentityNo = identityInfo.getIdentityNo();
            }
            PassengerModel.CardInfosBean ffCardInfo = passengerModel.getSelectFFCardInfo();
            // A frequent flyer card is shown only when its number is not blank, as the company
            // code, two spaces, then the number.
            if (ffCardInfo != null && !TextHelper.isBlankOrNull(ffCardInfo.getFfcardNo())) {
                passenger.ffCardNo = ffCardInfo.getFfcompanyCode() + "  " + ffCardInfo.getFfcardNo();
            }
            passengerInfoList.add(passenger);
        }
        showInfo.passengerList = passengerInfoList;
        return showInfo;
    }

    /**
     * Opens meal selection for one passenger on one segment. TicketBookHelper.filterMealList
     * narrows the segment's meal list to the passenger's real type, and the bundle also carries
     * the current choice, the passenger name and a city-to-city label built from AppConfigHolder
     * city names, before TicketFoodSelectOldActivity starts for a result.
     */
    public static void openSpecialFoodSelect(GroupFoodTripModel tripModel, Activity activity) {

        GroupTaxModel.TravelBean travelBean = tripModel.ticketBookTripSegModel;
        GroupFlightModel.FfListBean.FlightListBean flightModel = travelBean.flightModel;
        List<MealServiceListModel> allFoodList = travelBean.speclialMeal;
        PassengerModel passengerModel = tripModel.passengerModel;
        MealServiceModel selectSpeclialFood = tripModel.passengerFood;

        List<MealServiceListModel> foodList = TicketBookHelper.filterMealList(allFoodList, StringUtils2.toSafeString(passengerModel.getRealPassengerType()));
        String paxName = passengerModel.getTicketLastName() + passengerModel.getTicketFirstName();
        String lineName = AppConfigHolder.getAppConfig().getCityName(flightModel.org) + " - " + AppConfigHolder.getAppConfig().getCityName(flightModel.dst);

        Bundle bundle = new Bundle();
        // The filtered list is cast to Serializable for putSerializable, so the list returned by
        // filterMealList must be a serializable implementation.
        bundle.putSerializable("allFoodList", (Serializable) foodList);
        // The current choice is wrapped in a PassengerFoodModel with null as the second argument.
        bundle.putParcelable("selectSpeclialFood", new PassengerFoodModel(selectSpeclialFood, null));
        bundle.putString("passengerName", paxName);
        bundle.putString("tripLineName", lineName);
        TicketFoodSelectOldActivity.startForResult(activity, bundle);
    }

    /**
     * Takes groupProductModel from the current activity's intent and delegates. The extra must be
     * present, because openGroupConfirm reads its ROUND_TRIP field before any null check.
     */
    public static void openConfirmFromIntent(Activity activity, GroupFlightModel.FfListBean flightModel) {
        Intent intent = activity.getIntent();
        GroupProductModel groupProductModel = (GroupProductModel) ActivityNavigator.getParcelableExtra(intent, "groupProductModel");
        openGroupConfirm(activity, flightModel, groupProductModel);
    }

    /**
     * Packs the selection into a bundle, launches NorviTecConfirmActivity through launchWithLogin
     * and sends a TG24 analytics event. tripType is put first, but when flightModel is null
     * nothing else is packed and no screen is launched.
     */
    public static void openGroupConfirm(Activity activity, GroupFlightModel.FfListBean flightModel, GroupProductModel groupProductModel) {
        Bundle bundle = new Bundle();
        bundle.putString("tripType", groupProductModel.ROUND_TRIP);
        if (flightModel != null) {
            //往返
            StringBuffer usaLineName = new StringBuffer();
            StringBuffer usaLineCabin = new StringBuffer();

            List<GroupFlightModel.FfListBean.FlightListBean> flightList = flightModel.flightList;
            // The first and last outbound segments give the overall origin, final destination and
            // start date. flightList must be non-empty; with a single segment both variables refer
            // to the same entry.
            GroupFlightModel.FfListBean.FlightListBean flightListBean = flightList.get(0);
            GroupFlightModel.FfListBean.FlightListBean flightListBean02 = flightList.get(flightList.size() - 1);
            boolean goAmerica = flightListBean.isAmerica(flightListBean.org) || flightListBean02.isAmerica(flightListBean02.dst);
            bundle.putString("startDate", flightListBean.departureDate);
            // Route and cabin strings are appended with no separator between legs: outbound X to Y
            // plus return Y to X gives "X-YY-X".
            usaLineName.append(flightListBean.org + "-" + flightListBean02.dst);
            usaLineCabin.append(flightListBean.seatClass + "-" + flightListBean02.seatClass);

            List<GroupFlightModel.FfListBean.FlightListBean> backFlightList = flightModel.backflightList;
            boolean airAmerica = false;
            if (ListUtils.isNotEmpty(backFlightList)) {
                GroupFlightModel.FfListBean.FlightListBean backF01 = backFlightList.get(0);
                GroupFlightModel.FfListBean.FlightListBean backF02 = backFlightList.get(backFlightList.size() - 1);
                airAmerica = backF01.isAmerica(backF01.org) || backF02.isAmerica(backF02.dst);
                usaLineName.append(backF01.org + "-" + backF02.dst);
                usaLineCabin.append(backF01.seatClass + "-" + backF02.seatClass);
                bundle.putString("backDate", backFlightList.get(backFlightList.size() - 1).departureDate);
            }
            // isUsaLine is true when isAmerica holds for the outbound origin or final destination,
            // or for the return origin or final destination.
            bundle.putBoolean("isUsaLine", goAmerica || airAmerica);
            // The passenger cap is the first outbound segment's seatNum. When that is null or not
            // a whole number, parseInt throws NumberFormatException, which is swallowed, and the
            // cap stays at 6; for example "9" gives 9 and "9+" gives 6.
            int maxTralvePassengerNumber = 6;
            try {
                maxTralvePassengerNumber = Integer.parseInt(flightListBean.seatNum);
            } catch (Exception e) {
            }
            bundle.putInt("maxTralvePassengerNumber", maxTralvePassengerNumber);
            bundle.putString("isInterNational", groupProductModel.INTERNATIONAL_FLAG);

            // The product id is written into the flight model before it is parceled, so
            // buildRequestParams can read it back as productId.
            flightModel.setPRODUCT_ID(groupProductModel.PRODUCT_ID);
            bundle.putParcelable("selectFlightModel", flightModel);
            NorviTecConfirmActivity.launchWithLogin(activity, bundle);
            AnalyticsTracker.trackEventWithObject("TG24", usaLineName.toString(), usaLineCabin.toString());
        }
    }

    /**
     * Works like openSpecialFoodSelect but for a group entry. The first passenger in
     * passengerModelList drives the meal filter and the name, so that list must be non-empty. The
     * current choice is the first entry of passengerFoodList, or null when ListUtils.isNotEmpty
     * rejects that list.
     */
    public static void openPassengerFoodSelect(GroupPassengerFoodModel passengerFoodModel, Activity activity) {
        GroupTaxModel.TravelBean travelBean = passengerFoodModel.ticketBookTripSegModel;
        List<MealServiceListModel> allFoodList = travelBean.speclialMeal;
        GroupFlightModel.FfListBean.FlightListBean flightListBean = travelBean.getFlightModel();
        PassengerModel passengerModel = passengerFoodModel.passengerModelList.get(0);
        MealServiceModel selectSpeclialFood = ListUtils.isNotEmpty(passengerFoodModel.passengerFoodList) ? passengerFoodModel.passengerFoodList.get(0) : null;

        String passengerType = passengerModel.getRealPassengerType();
        List<MealServiceListModel> mealList = TicketBookHelper.filterMealList(allFoodList, StringUtils2.toSafeString(passengerType));
        String name = passengerModel.getTicketLastName() + passengerModel.getTicketFirstName();
        String lineName = AppConfigHolder.getAppConfig().getCityName(flightListBean.org) + " - " + AppConfigHolder.getAppConfig().getCityName(flightListBean.dst);
        Bundle bundle = new Bundle();
        bundle.putSerializable("allFoodList", (Serializable) mealList);
        bundle.putParcelable("selectSpeclialFood", new PassengerFoodModel(selectSpeclialFood, null));
        bundle.putString("passengerName", name);
        bundle.putString("tripLineName", lineName);
        TicketFoodSelectOldActivity.startForResult(activity, bundle);
    }
}
