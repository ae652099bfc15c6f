/*
 * Drives two presenters against an in-process Backend, using Robolectric activities as their
 * views. NoticeScreen and FlightListScreen only record what the presenter passes them. Each test
 * polls until a value appears, idling the main looper so that results posted to it are delivered.
 * The elder service's dealString answer for a route is compared with the presenter's notice lines.
 * Each test starts its own backend, and @After clears the property that points the app at it.
 */
package backend;

import android.os.Looper;

import app.input.ItineraryView;
import app.input.TicketSearchView;
import app.network2.ElderApiService;
import app.ticket.presenter.FlightGoPresenter;
import app.ticket.presenter.TicketItineraryPresenter;

import com.talrarix.elder.common.model.unity.ERespTipModel;
import com.zalnolia.talrarix.model.kill.AldaTraCalendarModel;
import com.zalnolia.talrarix.model.ticket_book.DialogTipModel;
import com.zalnolia.talrarix.model.ticket_book.TicketFlightRespModel;
import com.zalnolia.talrarix.model.ticket_book.TicketItineraryModel;
import com.zalnolia.talrarix.model.ticket_book.TicketTrainRecommendModel;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static backend.TripJobsTest.map;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The notices a booking shows before it is submitted (ACActivity/dealString), through the app's presenter and the elder
 * UI's call, and the parameter the flight list reads first (ACCommon/getParamValue).
 */
@RunWith(RobolectricTestRunner.class)
public class BookingNoticeTest {

    /** The booking screen, writing down the notice lines it is given. */
    public static class NoticeScreen extends TripJobsTest.OrderListScreen implements ItineraryView {
        /**
         * Stays null until showItineraryTips is called, which is what the wait loop checks.
         */
        List<DialogTipModel> tips;

        @Override public void showItineraryDetail(TicketItineraryModel itinerary) { }
        @Override public void showItineraryTips(List<DialogTipModel> tips) { this.tips = tips; }
        @Override public void showItineraryError(String code) { }
    }

    /** The flight list, writing down the search check it is given. */
    public static class FlightListScreen extends TripJobsTest.OrderListScreen implements TicketSearchView {
        /**
         * Stays null until showFlightStatus is called. Only the status is kept, and flightDayCount
         * is ignored.
         */
        String check;

        @Override public void showFlightStatus(String status, int flightDayCount) { check = status; }
        @Override public void showTrainRecommend(String orgCode, String arrCode, List<TicketTrainRecommendModel> trains) { }
        @Override public void showFlightNotice(String notice) { }
        @Override public void showFlightJson(JSONObject response) { }
        @Override public void showFlightInfo(TicketFlightRespModel data) { }
        @Override public void showFlightCount(int flightCount) { }
        @Override public void showFlightError(String message) { }
        @Override public void showKillCalendar(AldaTraCalendarModel calendar) { }
        @Override public void showFlightLoading() { }
        @Override public void hideFlightLoading() { }
    }

    @After
    public void forgetBackend() {
        // Clears the property after every test, so later tests do not reach this backend.
        System.clearProperty(Backend.SETTING);
    }

    @Test
    public void aTripToAustraliaGetsItsNoticeAndATripAtHomeNone() throws Exception {
        System.setProperty(Backend.SETTING, Backend.start());
        NoticeScreen screen = Robolectric.buildActivity(NoticeScreen.class).setup().get();
        TicketItineraryPresenter presenter = new TicketItineraryPresenter();
        presenter.attachView(screen);
        // Asks for type "13" notices in English.
        presenter.loadDialogTips(map("lang", "en", "type", "13"));
        // Polls up to 150 times at 100 ms (about 15 seconds), idling the main looper each round,
        // until tips arrive.
        for (int i = 0; i < 150 && screen.tips == null; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull("no notice", screen.tips);
        // a centred title, then the lines
        assertEquals("2", screen.tips.get(0).gravity);
        assertTrue(screen.tips.get(1).content, screen.tips.get(1).content.contains("Australia"));

        // The elder booking names no type: the countries its route flies to decide.
        ERespTipModel away = ElderApiService.INSTANCE.dealString(map("userTravels", "go:PEK-SYD,back:SYD-PEK")).blockingFirst();
        // A Sydney round trip gets as many lines as the type "13" notice, and a domestic Beijing
        // to Shanghai route gets none.
        assertEquals(screen.tips.size(), away.getContent().size());
        assertTrue(ElderApiService.INSTANCE.dealString(map("userTravels", "go:PEK-SHA")).blockingFirst().getContent().isEmpty());
    }

    @Test
    public void theFlightListSearchesWithoutACaptcha() throws Exception {
        System.setProperty(Backend.SETTING, Backend.start());
        FlightListScreen screen = Robolectric.buildActivity(FlightListScreen.class).setup().get();
        FlightGoPresenter presenter = new FlightGoPresenter();
        presenter.attachView(screen);
        presenter.queryTicketWithRetry(map("keyId", "83"));
        // The same polling as above, waiting for the flight status check.
        for (int i = 0; i < 150 && screen.check == null; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // "2" and "3" ask for a captcha first, which no service here answers
        assertEquals("1", screen.check);
    }
}
