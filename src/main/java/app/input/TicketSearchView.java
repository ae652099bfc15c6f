/*
 * View contract for flight search results that receives train recommendations for an origin and
 * arrival code pair, a notice string and a status with a flight day count. It also receives the
 * flight data both as raw JSON and as a typed model, a flight count, an error message and a
 * calendar model, and has paired show and hide loading callbacks.
 */
package app.input;

import app.mvp.CommonView;

import com.zalnolia.talrarix.model.kill.AldaTraCalendarModel;
import com.zalnolia.talrarix.model.ticket_book.TicketFlightRespModel;
import com.zalnolia.talrarix.model.ticket_book.TicketTrainRecommendModel;

import java.util.List;

import org.json.JSONObject;

public interface TicketSearchView extends CommonView {

    void showTrainRecommend(String orgCode, String arrCode, List<TicketTrainRecommendModel> trains);

    void showFlightNotice(String notice);

    void showFlightStatus(String status, int flightDayCount);

    void showFlightJson(JSONObject response);

    void showFlightInfo(TicketFlightRespModel data);

    void showFlightCount(int flightCount);

    void showFlightError(String message);

    void showKillCalendar(AldaTraCalendarModel calendar);

    void showFlightLoading();

    void hideFlightLoading();
}
