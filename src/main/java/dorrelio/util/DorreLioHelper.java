/*
 * Turns a group-fare flight list model into the screens and requests of a booking flow; its
 * outbound segments sit in flightSegmentList and its return segments in backFlightSegmentList.
 * openGroupTourWeb packs route, dates and seat codes into a JSON path segment and opens it in an
 * in-app web view. openConfirm and openConfirmWithProduct work out passenger limits and a region
 * flag, wrap the flight in a DorreLioConfirmModel and start the confirm activity with it in a
 * bundle. buildOrderMap and buildTicketPayModel later read that model back from the confirm
 * activity to build the order request map and the payment display model.
 */
package dorrelio.util;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.talrarix.base.model.pay.PayShowBaseModel;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.DeviceUtils;
import com.zalnolia.talrarix.common.utils.IntentUtils2;
import com.zalnolia.talrarix.common.utils.JsonUtils;
import com.zalnolia.talrarix.common.utils.ListUtils;
import com.zalnolia.talrarix.common.utils.LocaleUtils;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.find.dorrelio.activity.DorreLioConfirmActivity;
import com.zalnolia.talrarix.model.PassengerModel;
import com.zalnolia.talrarix.model.WebViewModel;
import com.zalnolia.talrarix.model.dorrelio.DorreLioConfirmModel;
import com.zalnolia.talrarix.model.dorrelio.DorreLioFlightListModel;
import com.zalnolia.talrarix.model.dorrelio.DorreLioModel;
import com.zalnolia.talrarix.model.ticket_book.TicketPayShowModel;
import com.zalnolia.talrarix.unility.web.activity.WebViewActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DorreLioHelper {

    /**
     * Opens the group-tour web page for one flight. goFlightList must hold at least one segment
     * because both its first and last elements are read, while the return list may be empty.
     * tripType goes out unchanged as "flag" and isMultiTrip as "roundTrip".
     */
    public static void openGroupTourWeb(Context context, DorreLioFlightListModel flightListModel, String tripType, String isMultiTrip, String title) {
        Map params = new HashMap<>();
        List<DorreLioFlightListModel.FlightSegmentList> goFlightList = flightListModel.flightSegmentList;
        List<DorreLioFlightListModel.FlightSegmentList> backFlightList = flightListModel.backFlightSegmentList;
        // Origin and departure date come from the first outbound segment and destination from the
        // last, so a connecting trip A→B→C is sent as org A, dst C.
        DorreLioFlightListModel.FlightSegmentList goFlightSegmentList = goFlightList.get(0);
        DorreLioFlightListModel.FlightSegmentList lastGoFlightSegmentList = goFlightList.get(goFlightList.size() - 1);

        params.put("depDate", StringUtils2.toSafeString(goFlightSegmentList.departDate));
        params.put("flag", tripType);
        params.put("booking", goFlightSegmentList.seat);
        params.put("lang", LocaleUtils.getRegion());
        params.put("appVersion", DeviceUtils.getAppVersionCode());
        params.put("deviceType", "Android");
        params.put("org", goFlightSegmentList.org);
        params.put("dst", lastGoFlightSegmentList.dst);
        params.put("roundTrip", isMultiTrip);

        // Seat codes of all outbound segments are joined with commas in segment order, e.g. seats
        // "Y" and "B" give "Y,B".
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < goFlightList.size(); i++) {
            final DorreLioFlightListModel.FlightSegmentList flightSegmentList = goFlightList.get(i);
            if (i != 0) {
                sb.append(",");
            }
            sb.append(StringUtils2.toSafeString(flightSegmentList.seat));
        }
        params.put("goList", sb.toString());

        // This stays empty when there are no return segments, so "backList" is still sent as an
        // empty string while backOrg, backDst and backDate are left out of the map.
        StringBuffer sb1 = new StringBuffer();
        if (ListUtils.isNotEmpty(backFlightList)) {
            for (int i = 0; i < backFlightList.size(); i++) {
                final DorreLioFlightListModel.FlightSegmentList flightSegmentList = backFlightList.get(i);
                if (i != 0) {
                    sb1.append(",");
                }
                sb1.append(StringUtils2.toSafeString(flightSegmentList.seat));
            }

            // As on the outbound side, the return origin and date come from the first return
            // segment and the destination from the last.
            DorreLioFlightListModel.FlightSegmentList backFlightSegmentList = backFlightList.get(0);
            DorreLioFlightListModel.FlightSegmentList lastBackFlightSegmentList = backFlightList.get(backFlightList.size() - 1);
            params.put("backOrg", backFlightSegmentList.org);
            params.put("backDst", lastBackFlightSegmentList.dst);
            params.put("backDate", StringUtils2.toSafeString(backFlightSegmentList.departDate));
        }

        params.put("backList", sb1.toString());

        // A blank or null title falls back to the group_customize string resource.
        String txt = title;
        if (TextHelper.isBlankOrNull(txt)) {
            txt = context.getString(R.string.group_customize);
        }
        // The whole parameter map is serialized to JSON and placed directly in the URL path,
        // followed by the team type query.
        String url = "https://m.carrier.example/app/invoke/17/361/44/" + JsonUtils.mapToJson(params) + "?type=team";
        WebViewActivity.start(context, new WebViewModel(url, txt));
    }

    /**
     * Builds the order request body from the confirm model held by the confirm activity. productId
     * is read from the flight model, where openConfirmWithProduct writes it before starting that
     * activity.
     */
    public static Map<String, Object> buildOrderMap(DorreLioConfirmActivity activity) {
        Map<String, Object> params = new HashMap<>();
        DorreLioConfirmModel model = activity.getConfirmModel();
        DorreLioFlightListModel flightListModel = model.mFlightListModel;
        String roundTrip = model.roundTrip;
        params.put("id", flightListModel.id);
        params.put("roundTrip", roundTrip);
        params.put("flag", model.is_international);
        params.put("productId", flightListModel.getProductId());
        params.put("price", flightListModel.price);
        params.put("seatNum", flightListModel.seatNum);
        params.put("seatName", flightListModel.seatName);
        params.put("minPurchase", flightListModel.minPurchase);
        params.put("minPurchaseNum", flightListModel.minPurchaseNum);

        // Each segment becomes its own map with the same keys in both directions. For a one-way
        // trip the return list stays empty rather than absent, so both segment-list keys are
        // present in every result.
        List<Map<String, Object>> goList = new ArrayList<>();
        List<Map<String, Object>> backList = new ArrayList<>();

        for (DorreLioFlightListModel.FlightSegmentList segment : flightListModel.flightSegmentList) {
            Map<String, Object> segmentMap = new HashMap<>();
            segmentMap.put("departDate", StringUtils2.toSafeString(segment.departDate));
            segmentMap.put("org", StringUtils2.toSafeString(segment.org));
            segmentMap.put("dst", StringUtils2.toSafeString(segment.dst));
            segmentMap.put("seat", segment.seat);
            segmentMap.put("flightNo", StringUtils2.toSafeString(segment.flightNo));
            segmentMap.put("travelFlag", StringUtils2.toSafeString(segment.travelFlag));
            segmentMap.put("departTerminal", StringUtils2.toSafeString(segment.departTerminal));
            segmentMap.put("arriveTime", StringUtils2.toSafeString(segment.arriveTime));
            segmentMap.put("arriveDate", StringUtils2.toSafeString(segment.arriveDate));
            segmentMap.put("departTime", StringUtils2.toSafeString(segment.departTime));
            segmentMap.put("arrTerminal", StringUtils2.toSafeString(segment.arrTerminal));
            goList.add(segmentMap);
        }

        List<DorreLioFlightListModel.FlightSegmentList> backFlightSegmentList = flightListModel.backFlightSegmentList;
        if (ListUtils.isNotEmpty(backFlightSegmentList)) {
            for (DorreLioFlightListModel.FlightSegmentList segment : backFlightSegmentList) {
                Map<String, Object> backSegmentMap = new HashMap<>();
                backSegmentMap.put("departDate", StringUtils2.toSafeString(segment.departDate));
                backSegmentMap.put("org", StringUtils2.toSafeString(segment.org));
                backSegmentMap.put("dst", StringUtils2.toSafeString(segment.dst));
                backSegmentMap.put("seat", StringUtils2.toSafeString(segment.seat));
                backSegmentMap.put("flightNo", StringUtils2.toSafeString(segment.flightNo));
                backSegmentMap.put("travelFlag", StringUtils2.toSafeString(segment.travelFlag));
                backSegmentMap.put("departTerminal", StringUtils2.toSafeString(segment.departTerminal));
                backSegmentMap.put("arriveTime", StringUtils2.toSafeString(segment.arriveTime));
                backSegmentMap.put("arriveDate", StringUtils2.toSafeString(segment.arriveDate));
                backSegmentMap.put("departTime", StringUtils2.toSafeString(segment.departTime));
                backSegmentMap.put("arrTerminal", StringUtils2.toSafeString(segment.arrTerminal));
                backList.add(backSegmentMap);
            }
        }

        params.put("flightSegmentList", goList);
        params.put("backFlightSegmentList", backList);
        return params;
    }

    /**
     * Builds the payment summary with one TripModel per segment, outbound first and then return,
     * plus one entry per selected passenger. Segment data comes from the flight model, while
     * flight number type and free baggage come from activity.getFlightSegments(), which is read in
     * the same order: outbound segments followed by return ones.
     */
    public static TicketPayShowModel buildTicketPayModel(DorreLioConfirmActivity activity) {
        TicketPayShowModel ticketModel = new TicketPayShowModel();
        DorreLioConfirmModel model = activity.getConfirmModel();
        DorreLioFlightListModel flightListModel = model.mFlightListModel;

        List<DorreLioFlightListModel.FlightSegmentList> souList = flightListModel.flightSegmentList;
        List<DorreLioFlightListModel.FlightSegmentList> desList = activity.getFlightSegments();

        // Trip type is "1" for a single trip and "3" otherwise.
        ticketModel.setTripType(model.isSingle() ? "1" : "3");
        List<PayShowBaseModel.TripModel> trips = new ArrayList<>();

        if (ListUtils.isNotEmpty(souList)) {
            for (int i = 0; i < souList.size(); i++) {
                DorreLioFlightListModel.FlightSegmentList souSegment = souList.get(i);
                // Direction 1 marks outbound, followed by a 1-based position and the segment
                // count, e.g. the second of three segments gets (1, 2, 3).
                PayShowBaseModel.TripModel tripModel = new PayShowBaseModel.TripModel(1, i + 1, souList.size());
                tripModel.operatingAirline = souSegment.operatingAirline;
                tripModel.realFlightNo = souSegment.flightNo;
                tripModel.totalTime = souSegment.totalTime;
                tripModel.departDate = souSegment.departDate;
                tripModel.arriveDate = souSegment.arriveDate;
                tripModel.departTime = souSegment.departTime;
                tripModel.arriveTime = souSegment.arriveTime;
                tripModel.departCity = souSegment.org;
                tripModel.arriveCity = souSegment.dst;
                tripModel.flightTerminal = souSegment.departTerminal;
                tripModel.flightHTerminal = souSegment.arrTerminal;
                // The carrier is taken as the first two characters of the flight number, e.g.
                // "AB123" gives "AB", so the flight number needs at least two characters.
                tripModel.flightCompany = tripModel.realFlightNo.substring(0, 2);
                tripModel.flightNo = souSegment.flightNo;
                tripModel.planStyle = souSegment.flightModel;
                tripModel.cabinName = flightListModel.seatName;
                tripModel.cabinId = flightListModel.seat;

                // This is read at the same index i, so activity.getFlightSegments() must hold at
                // least as many entries as the outbound list.
                DorreLioFlightListModel.FlightSegmentList flightSegmentList1 = desList.get(i);
                tripModel.flightNoType = flightSegmentList1.getFlightNoType();
                tripModel.setBaggLimit(flightSegmentList1.getFreeBaggageAllow());

                trips.add(tripModel);
            }
        }

        List<DorreLioFlightListModel.FlightSegmentList> backFlightSegmentList = flightListModel.backFlightSegmentList;
        if (ListUtils.isNotEmpty(backFlightSegmentList)) {
            for (int i = 0; i < backFlightSegmentList.size(); i++) {
                DorreLioFlightListModel.FlightSegmentList desSegment = backFlightSegmentList.get(i);
                // Direction 2 marks the return leg, and positions restart at 1.
                PayShowBaseModel.TripModel tripModel = new PayShowBaseModel.TripModel(2, i + 1, backFlightSegmentList.size());
                tripModel.operatingAirline = desSegment.operatingAirline;
                tripModel.realFlightNo = desSegment.flightNo;
                tripModel.totalTime = desSegment.totalTime;
                tripModel.departDate = desSegment.departDate;
                tripModel.arriveDate = desSegment.arriveDate;
                tripModel.departTime = desSegment.departTime;
                tripModel.arriveTime = desSegment.arriveTime;
                tripModel.departCity = desSegment.org;
                tripModel.arriveCity = desSegment.dst;
                tripModel.flightTerminal = desSegment.departTerminal;
                tripModel.flightHTerminal = desSegment.arrTerminal;
                tripModel.flightCompany = tripModel.realFlightNo.substring(0, 2);
                tripModel.flightNo = desSegment.flightNo;
                tripModel.planStyle = desSegment.flightModel;
                tripModel.cabinName = flightListModel.seatName;
                tripModel.cabinId = flightListModel.seat;

                // Return details sit after the outbound ones in desList, hence the offset: with 2
                // outbound and 1 return segment, return segment 0 reads desList entry 2. When
                // desList is shorter than both lists together, flightNoType and the baggage limit
                // stay unset for every return segment.
                if (desList.size() >= souList.size() + backFlightSegmentList.size()) {
                    DorreLioFlightListModel.FlightSegmentList desSeglist = desList.get(i + souList.size());
                    tripModel.flightNoType = desSeglist.getFlightNoType();
                    tripModel.setBaggLimit(desSeglist.getFreeBaggageAllow());
                }
                trips.add(tripModel);
            }
        }

        ticketModel.tripInfoList = trips;

        List<PassengerModel> passengers = activity.getSelectedPassengers();
        List<PayShowBaseModel.PassengerModel> payPassengers = new ArrayList<>();
        for (PassengerModel p : passengers) {
            PayShowBaseModel.PassengerModel pm = new PayShowBaseModel.PassengerModel();
            // Last and first name are joined with no separator, e.g. "LAST" and "FIRST" give
            // "LASTFIRST".
            pm.name = p.getTicketLastName() + p.getTicketFirstName();
            pm.passengerType = p.getRealPassengerType();
            PassengerModel.IdentityInfosBean identityInfo = p.getSelectIdentityInfo();
            // Identity type and number are filled only when the passenger has a selected identity
            // document.
            if (identityInfo != null) {
                pm.crdentityType = identityInfo.getIdentityKind();
                pm.crdentityNo = identityInfo.getIdentityNo();
            }
            PassengerModel.CardInfosBean ffCardInfo = p.getSelectFFCardInfo();
            // A frequent-flyer entry is added only for a non-blank card number, written as company
            // code, two spaces, then card number, e.g. "XX  123".
            if (ffCardInfo != null && !TextHelper.isBlankOrNull(ffCardInfo.getFfcardNo())) {
                pm.ffCardNo = ffCardInfo.getFfcompanyCode() + "  " + ffCardInfo.getFfcardNo();
            }
            payPassengers.add(pm);
        }

        ticketModel.passengerList = payPassengers;
        return ticketModel;
    }

    /**
     * Reads the product passed to the current activity under "dorreLioModel".
     */
    public static void openConfirm(Activity activity, DorreLioFlightListModel flightListModel) {
        DorreLioModel.ProductModel productModel = (DorreLioModel.ProductModel) IntentUtils2.getSerializableExtra(activity.getIntent(), "dorreLioModel");
        openConfirmWithProduct(activity, flightListModel, productModel);
    }

    /**
     * Starts the confirm screen for a chosen flight and product, and does nothing for a null
     * flight model. The product's id is written into the flight model, and its roundTrip and flag
     * go with the region flag into the DorreLioConfirmModel passed to DorreLioConfirmActivity.
     */
    public static void openConfirmWithProduct(Activity activity, DorreLioFlightListModel flightListModel, DorreLioModel.ProductModel productModel) {
        if (flightListModel != null) {
            Bundle bundle = new Bundle();
            List<DorreLioFlightListModel.FlightSegmentList> goFlightList = flightListModel.flightSegmentList;
            List<DorreLioFlightListModel.FlightSegmentList> backFlightList = flightListModel.backFlightSegmentList;

            DorreLioFlightListModel.FlightSegmentList firstGoFlightSegmentList = goFlightList.get(0);
            DorreLioFlightListModel.FlightSegmentList secondGoFlightModel = goFlightList.get(goFlightList.size() - 1);

            // The region check looks only at the first outbound origin and the last outbound
            // destination, not at intermediate stops. Both directions are combined into isAmerica
            // further down.
            boolean isGoAmerica = firstGoFlightSegmentList.isAmerica(firstGoFlightSegmentList.org)
                    || secondGoFlightModel.isAmerica(secondGoFlightModel.dst);

            boolean isBackAmerica = false;
            // A null or empty return list leaves the return direction unchecked.
            if (ListUtils.isNotEmpty(backFlightList)) {
                DorreLioFlightListModel.FlightSegmentList firstBackFlightSegmentList = backFlightList.get(0);
                DorreLioFlightListModel.FlightSegmentList secondBackFlightSegmentModel = backFlightList.get(backFlightList.size() - 1);
                isBackAmerica = firstBackFlightSegmentList.isAmerica(firstBackFlightSegmentList.org)
                        || secondBackFlightSegmentModel.isAmerica(secondBackFlightSegmentModel.dst);
            }

            // These defaults apply when the limits cannot be parsed: up to 4 adults, up to 4
            // children and at least 1 passenger.
            int maxTravelPassengerAdt = 4;
            int maxTravelPassengerChd = 4;
            int minTravelPassenger = 1;
            // Values are parsed in order, so a failure keeps those parsed before it and the
            // defaults after it. For example, minPurchaseNum "2" followed by a child limit that
            // fails to parse gives min 2, child max 4 and adult max 4. The adult limit is the
            // smaller of maxPurchaseNum and seatNum, e.g. 9 and 5 give 5.
            try {
                minTravelPassenger = Integer.parseInt(StringUtils2.toDisplayNumber(flightListModel.minPurchaseNum));
                maxTravelPassengerChd = Integer.parseInt(StringUtils2.toDisplayNumber(flightListModel.maxPurchaseNumChd));
                maxTravelPassengerAdt = Math.min(Integer.parseInt(StringUtils2.toDisplayNumber(flightListModel.maxPurchaseNum)),
                        Integer.parseInt(StringUtils2.toDisplayNumber(flightListModel.seatNum)));
            } catch (Exception ignored) {
            }

            String alertMessage = flightListModel.minPurchase;
            boolean isAmerica = isGoAmerica || isBackAmerica;
            flightListModel.setProductId(productModel.productId);

            DorreLioConfirmModel confirmModel = new DorreLioConfirmModel(productModel.roundTrip, isAmerica, productModel.flag, flightListModel);

            // The adult maximum is stored three times: as the "adtNumber" string and as both the
            // overall and the adult int limits. The child maximum likewise appears both as an int
            // and as the "childNumber" string.
            bundle.putString("minTralvePassengerAlert", StringUtils2.toSafeString(alertMessage));
            bundle.putString("adtNumber", "" + maxTravelPassengerAdt);
            bundle.putInt("minTralvePassengerNumber", minTravelPassenger);
            bundle.putInt("maxTralvePassengerNumber", maxTravelPassengerAdt);
            bundle.putInt("maxAdtPassengerNumber", maxTravelPassengerAdt);
            bundle.putInt("maxChdPassengerNumber", maxTravelPassengerChd);
            bundle.putString("startDate", firstGoFlightSegmentList.departDate);
            if (ListUtils.isNotEmpty(backFlightList)) {
                // backDate is the departure date of the last return segment, whereas
                // openGroupTourWeb sends the first return segment's date.
                bundle.putString("backDate", backFlightList.get(backFlightList.size() - 1).departDate);
            }
            bundle.putString("childNumber", "" + maxTravelPassengerChd);
            bundle.putSerializable("dorreLioFlightModel", confirmModel);
            DorreLioConfirmActivity.start(activity, bundle);
        }
    }
}
