package backend;

import app.api.ServiceApi;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;
import java.util.Map;

import static backend.TripJobsTest.call;
import static backend.TripJobsTest.map;
import static org.junit.Assert.assertEquals;

/** A flight's status page by its number, as the flight status screens ask it, through the app's transport to the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class FlightStatusTest {

    @After
    public void clearSetting() {
        System.clearProperty(Backend.SETTING);
    }

    @Test
    public void statusByNumberIsTheScheduledFlightsPage() throws Exception {
        System.setProperty(Backend.SETTING, Backend.start());
        Flights.Flight flight = Flights.schedule("PEK", "SHA", LocalDate.now().plusDays(2)).get(0);
        Map<String, Object> ask = map("companyCode", "TX", "flightNO", flight.number.substring(2), "date", flight.date.toString());
        JSONArray page = call(ServiceApi.getInstance().queryFlightFifoVer6(ask)).getJSONArray("scheduledFlightDetail");
        assertEquals("fltBaseInfo", page.getJSONObject(0).getString("type"));
        assertEquals(Flights.MINUTE.format(flight.dep), page.getJSONObject(0).getString("flightDeptimePlan"));
        assertEquals("SHA", page.getJSONObject(1).getString("flightArr"));
        ask.put("flightNO", "0001");
        assertEquals("00000001", call(ServiceApi.getInstance().queryFlightFifoVer6(ask)).getString("code"));
    }
}
