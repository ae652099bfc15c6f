/*
 * Feeds TicketBookHelper.buildQueryParams a Bundle filled as the query screen fills it, together
 * with a day offset, a string and a flag, and checks the request map it returns. Three trip types
 * are covered, and each reads different bundle keys: a round trip, a one-way flash sale, and a
 * multi-city trip with one leg already chosen.
 */
package app.ticket2;

import android.os.Bundle;

import com.zalnolia.talrarix.common.utils.JsonUtils;
import com.zalnolia.talrarix.model.ticket_book.PelraVelModel;
import com.zalnolia.talrarix.model.ticket_book.TicketFlightInfoModel;
import com.zalnolia.talrarix.model.ticket_book.TicketQryFlightModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;

/** The flight search request built from the search conditions the query screen hands on. */
@RunWith(RobolectricTestRunner.class)
public class FlightSearchParamsTest {

    @Test
    public void roundTripSearchesTheReverseLegOnTheChosenDay() {
        Bundle bundle = new Bundle();
        bundle.putString("tripType", "2");
        bundle.putString("startDate", "2022-03-30");
        bundle.putString("backDate", "2022-04-05");
        bundle.putString("departCityCode", "PEK");
        bundle.putString("arriveCityCode", "SHA");
        bundle.putString("adtNumber", "2");
        bundle.putString("childNumber", "1");

        // The date strip moved two days on.
        Map<String, Object> params = TicketBookHelper.buildQueryParams(bundle, 2, null, false);
        // Offset 2 moves the start date 2022-03-30 two days on, across the month end, to
        // 2022-04-01. The return date is not moved.
        assertEquals("2022-04-01", params.get("date"));
        // Compare this with "-1" in the second call, where the offset is 0 and the last argument
        // is true.
        assertEquals("2", params.get("isAutoQuery"));
        assertEquals("2022-04-05", params.get("backDate"));
        assertEquals("PEK", params.get("org"));
        // The return leg's origin and destination are the outbound's swapped, SHA to PEK.
        assertEquals("SHA", params.get("twoOrg"));
        assertEquals("PEK", params.get("twokDst"));
        assertEquals("1", params.get("istworeq"));
        assertEquals("2", params.get("adt"));
        // The counts are copied from adtNumber and childNumber. The bundle has no infant count,
        // and inf comes out as "0".
        assertEquals("1", params.get("cnn"));
        assertEquals("0", params.get("inf"));

        // The third argument reappears unchanged as isClosePcLimit.
        params = TicketBookHelper.buildQueryParams(bundle, 0, "1", true);
        assertEquals("-1", params.get("isAutoQuery"));
        assertEquals("1", params.get("isClosePcLimit"));
    }

    @Test
    public void flashSaleSearchCarriesTheSaleFlightId() {
        // As KillCalendarNavigator hands a flash-sale day to the flight list.
        Bundle bundle = new Bundle();
        bundle.putString("tripType", "1");
        bundle.putString("startDate", "2022-03-30");
        bundle.putString("departCityCode", "PEK");
        bundle.putString("arriveCityCode", "SHA");
        bundle.putString("account_code", "TC01");
        bundle.putString("flightid", "8812");

        // account_code and flightid come back under other keys, ACCOUNT_CODE and id, and the
        // search is marked isSecKill "1".
        Map<String, Object> params = TicketBookHelper.buildQueryParams(bundle, 0, null, false);
        assertEquals("TC01", params.get("ACCOUNT_CODE"));
        assertEquals("8812", params.get("id"));
        assertEquals("1", params.get("isSecKill"));
    }

    @Test
    public void multiCitySearchesTheLegAfterTheChosenCabins() {
        Bundle bundle = new Bundle();
        bundle.putString("tripType", "4");
        bundle.putSerializable("flightqryTrips", new ArrayList<>(Arrays.asList(
                new TicketQryFlightModel("PEK", "SHA", "2022-03-01"),
                new TicketQryFlightModel("SHA", "CTU", "2022-03-03"),
                new TicketQryFlightModel("CTU", "PEK", "2022-03-06"))));
        // One cabin is already chosen, at index "3", and one flight with search id s1. The first
        // leg is done, so the search should be for the second leg.
        PelraVelModel cabin = JsonUtils.fromJson("{\"classDesc\":\"Y\",\"index\":\"3\"}", PelraVelModel.class);
        bundle.putSerializable("flightCabins", new ArrayList<>(Arrays.asList(cabin)));
        TicketFlightInfoModel flight = JsonUtils.fromJson("{\"flightSegmentList\":[{\"searchId\":\"s1\"}]}", TicketFlightInfoModel.class);
        bundle.putSerializable("flightTrips", new ArrayList<>(Arrays.asList(flight)));

        Map<String, Object> params = TicketBookHelper.buildQueryParams(bundle, 0, null, false);
        // The searched pair is the second leg, SHA to CTU. date holds the first leg's day and
        // backDate the second's. isgap "2", the earlier pick's search id and its index ride along,
        // and the whole three-leg list is passed as multiCity.
        assertEquals("SHA", params.get("org"));
        assertEquals("CTU", params.get("dst"));
        assertEquals("2022-03-01", params.get("date"));
        assertEquals("2022-03-03", params.get("backDate"));
        assertEquals("2", params.get("istworeq"));
        assertEquals("2", params.get("isgap"));
        assertEquals("s1", params.get("onesearchId"));
        assertEquals("3", params.get("oneindex"));
        assertEquals(3, ((List<?>) params.get("multiCity")).size());
    }
}
