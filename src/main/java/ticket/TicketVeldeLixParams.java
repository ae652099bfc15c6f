/*
 * Builds request parameter maps for a combined flight-and-train trip and finds a day in a
 * lower-price calendar. buildFlightParams reads the first flight segment and the first train
 * segment of a bundle into a flat map with a nested trainReq map. buildTrainOrderParams combines
 * session data, passenger counts and a caller-supplied train map into another map with its own
 * nested trainReq. Neither builder keeps state between calls.
 */
package ticket;

import com.zalnolia.talrarix.common.utils.DateUtils;
import com.zalnolia.talrarix.common.utils.ListUtils;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.model.veldelix.VeldeLixBundleModel;
import com.zalnolia.talrarix.model.veldelix.VeldeLixQryModel;
import com.zalnolia.talrarix.model.veldelix.VeldeLixTravelModel;
import com.zalnolia.talrarix.model.ticket_book.TicketFlightInfoModel;
import com.zalnolia.talrarix.model.ticket_book.TicketFlightSegModel;
import com.zalnolia.talrarix.model.ticket_book.TicketLowerCalendarModel;
import com.zalnolia.talrarix.ticketbook.activity.TicketBookCabinActivity;

import app.config.AppState;

import app.user.UserSession;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TicketVeldeLixParams {

    public static int findDepartureIndex(String day, List<TicketLowerCalendarModel> lowerPriceList) {
        if (ListUtils.isNotEmpty(lowerPriceList)) {
            for (int i = 0; i < lowerPriceList.size(); i++) {
                if (TextHelper.contentEquals3(lowerPriceList.get(i).go, day)) {
                    // A match at index 0 returns 0, at 1 returns 1, at 2 returns 1 and at 5
                    // returns 4.
                    return i >= 2 ? i - 1 : i;
                }
            }
        }
        // When the list is empty or no entry matches, 1 is returned, the same value as a match at
        // index 1 or 2.
        return 1;
    }

    public static Map<String, Object> buildFlightParams(VeldeLixBundleModel item) {
        Map<String, Object> param = new HashMap<>();
        Map<String, Object> trainReq = new HashMap<>();
        VeldeLixQryModel orderInfo = item.getQryModel();
        VeldeLixTravelModel travel = orderInfo.getTravelModel();
        TicketFlightInfoModel flightInfo = item.getGoFlightInfo();
        TicketFlightInfoModel trainInfo = item.getGoTrainInfo();
        List<TicketFlightSegModel> segList = flightInfo.flightSegmentList;
        if (ListUtils.isNotEmpty(segList)) {
            TicketFlightSegModel segment = segList.get(0);
            // flightCompany is used only when operatingAirline is blank or null.
            if (TextHelper.isBlankOrNull(segment.operatingAirline)) {
                param.put("airline", segment.flightCompany);
            } else {
                param.put("airline", segment.operatingAirline);
            }
            String no = StringUtils2.toSafeString(segment.flightNo);
            // The first two characters are dropped, so "MU5101" becomes "5101" and a two-character
            // number becomes empty; shorter numbers leave flightno unset.
            if (no.length() >= 2) {
                param.put("flightno", no.substring(2));
            }
            param.put("searchId", segment.searchId);
            param.put("classDesc", segment.classDesc);
            // The date is joined with the segment's planned time after that time passes through
            // DateUtils.parseString, with the same hour-minute-second format on both sides.
            param.put("takeoffdate", TicketBookCabinActivity.joinDateTime(segment.flightDepdatePlan,
                    DateUtils.parseString(segment.flightDeptimePlan,
                            DateUtils.createHourMinuteSecondFormat(), DateUtils.createHourMinuteSecondFormat())));
            param.put("arrivedate", TicketBookCabinActivity.joinDateTime(segment.flightArrdatePlan,
                    DateUtils.parseString(segment.flightArrtimePlan,
                            DateUtils.createHourMinuteSecondFormat(), DateUtils.createHourMinuteSecondFormat())));
            // trainReq gets flightSearchid only inside this block, so it is absent when the
            // segment list is empty.
            trainReq.put("flightSearchid", segment.searchId);
            param.put("org", segment.flightDep);
            param.put("dst", segment.flightArr);
            param.put("date", segment.flightDepdatePlan);
        }
        param.put("flightID", flightInfo.flightID);
        param.put("flag", orderInfo.getTravelModel().getFlag());
        param.put("adultNum", orderInfo.getAdtNumberString());
        param.put("childNum", orderInfo.getChdNumberString());
        param.put("infantNum", orderInfo.getInfNumberString());
        param.put("istworeq", "1");
        param.put("isgap", "0");
        param.put("backDate", "");
        param.put("onesearchId", flightInfo.flightSegmentList.get(0).searchId);
        param.put("iszj", flightInfo.iszj);

        trainReq.put("orgType", travel.getStartType());
        trainReq.put("dstType", travel.getEndType());
        // The train part uses only the first train segment for date, number and search id, plus
        // the train info's flightID as trainID.
        trainReq.put("trainDate", trainInfo.flightSegmentList.get(0).flightDepdatePlan);
        trainReq.put("trainNo", trainInfo.flightSegmentList.get(0).flightNo);
        trainReq.put("flightID", flightInfo.flightID);
        trainReq.put("trainSearchid", trainInfo.flightSegmentList.get(0).searchId);
        trainReq.put("trainID", trainInfo.flightID);
        param.put("trainReq", trainReq);
        return param;
    }

    /**
     * Date, origin and destination come from the travel model rather than the bundle's flight
     * info.
     */
    public static Map<String, Object> buildTrainOrderParams(VeldeLixBundleModel item, Map<String, Object> trainParam) {
        VeldeLixQryModel orderInfo = item.getQryModel();
        VeldeLixTravelModel travel = orderInfo.getTravelModel();
        Map<String, Object> param = new HashMap<>();
        Map<String, Object> trainReq = new HashMap<>();

        param.put("userId", UserSession.getUserId());
        param.put("flag", travel.getFlag());
        param.put("inf", orderInfo.getInfNumberString());
        param.put("date", travel.getDate(0));
        param.put("token", AppState.defaultCode);
        // The current time in milliseconds, as a string, so each call sends a different value.
        param.put("timestamp", String.valueOf(System.currentTimeMillis()));
        param.put("cabin", "Economy");
        param.put("org", travel.getStartCode());
        param.put("dst", travel.getEndCode());
        param.put("backDate", "");
        param.put("cnn", orderInfo.getChdNumberString());
        param.put("acePageReq", "1");
        param.put("adt", orderInfo.getAdtNumberString());
        param.put("mId", UserSession.getMId());
        param.put("version", "4");
        // crmPersonType is "1" for user label "1", otherwise "2" for an inspector session, and
        // absent in every other case; the label check wins when both hold.
        if ("1".equals(UserSession.getUserLabel())) {
            param.put("crmPersonType", "1");
        } else if (UserSession.isSInspector()) {
            param.put("crmPersonType", "2");
        }

        trainReq.put("orgType", travel.getStartType());
        trainReq.put("dstType", travel.getEndType());
        // trainParam is merged last, so any orgType or dstType entry it carries replaces the
        // travel model's values.
        trainReq.putAll(trainParam);
        param.put("trainReq", trainReq);
        return param;
    }

}
