package backend;

import android.os.Looper;

import app.input.ItineraryView;
import app.network2.ElderApiService;
import app.ticket.presenter.TicketItineraryPresenter;

import com.talrarix.elder.common.model.unity.ERespTipModel;
import com.zalnolia.talrarix.model.ticket_book.DialogTipModel;
import com.zalnolia.talrarix.model.ticket_book.TicketItineraryModel;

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

/** The notices a booking shows before it is submitted (ACActivity/dealString), through the app's presenter and the elder UI's call. */
@RunWith(RobolectricTestRunner.class)
public class BookingNoticeTest {

    /** The booking screen, writing down the notice lines it is given. */
    public static class NoticeScreen extends TripJobsTest.OrderListScreen implements ItineraryView {
        List<DialogTipModel> tips;

        @Override public void showItineraryDetail(TicketItineraryModel itinerary) { }
        @Override public void showItineraryTips(List<DialogTipModel> tips) { this.tips = tips; }
        @Override public void showItineraryError(String code) { }
    }

    @After
    public void forgetBackend() {
        System.clearProperty(Backend.SETTING);
    }

    @Test
    public void aTripToAustraliaGetsItsNoticeAndATripAtHomeNone() throws Exception {
        System.setProperty(Backend.SETTING, Backend.start());
        NoticeScreen screen = Robolectric.buildActivity(NoticeScreen.class).setup().get();
        TicketItineraryPresenter presenter = new TicketItineraryPresenter();
        presenter.attachView(screen);
        presenter.loadDialogTips(map("lang", "en", "type", "13"));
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
        assertEquals(screen.tips.size(), away.getContent().size());
        assertTrue(ElderApiService.INSTANCE.dealString(map("userTravels", "go:PEK-SHA")).blockingFirst().getContent().isEmpty());
    }
}
