package app.kill;

import android.app.Activity;
import android.os.Bundle;

import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.model.kill.AldaTraCalendarModel;
import com.zalnolia.talrarix.model.ticket_book.TicketQryModel;

import app.ticket2.TicketBookHelper;

/**
 * 秒杀日历选好日期后进入航班列表: the kill product's route and dates, with its TC_CODE as
 * account_code and its activity/flight ids, so the list and booking run as a kill search.
 */
public class KillCalendarNavigator {

    /**
     * A blank backDate searches one way (tripType 1), otherwise the round trip's go leg (2).
     */
    public static void navigate(Activity activity, AldaTraCalendarModel model, String goDate, String backDate) {
        boolean oneWay = TextHelper.isBlankOrNull(backDate);
        TicketQryModel qryModel = new TicketQryModel(StringUtils2.toSafeString(model.org), StringUtils2.toSafeString(model.dst),
                goDate, oneWay ? "" : backDate, oneWay ? "1" : "2");
        Bundle bundle = new Bundle();
        bundle.putString("account_code", StringUtils2.toSafeString(model.TC_CODE));
        bundle.putString("activityId", StringUtils2.toSafeString(model.activityId));
        bundle.putString("ID", StringUtils2.toSafeString(model.ID));
        bundle.putString("flightid", StringUtils2.toSafeString(model.flightid));
        TicketBookHelper.startFlightBook(activity, qryModel, bundle);
    }
}
