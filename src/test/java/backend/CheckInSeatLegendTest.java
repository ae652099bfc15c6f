package backend;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.api.ServiceApi;
import app.user.UserSession;

import com.talrarix.base.common.seat.FlightSeatView;
import com.talrarix.base.model.seat.SeatLegendModel;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.checkin.activity.CheckInSeatActivity;
import com.zalnolia.talrarix.checkin.adapter.SeatColorAdapter;
import com.zalnolia.talrarix.common.utils.PreferenceUtils2;
import com.zalnolia.talrarix.model.travel.TravelDetailsQryModel;
import com.zalnolia.talrarix.travel.activity.TravelDetailsActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;
import java.time.LocalDate;
import java.util.List;
import java.util.function.BooleanSupplier;

import static backend.TripJobsTest.call;
import static backend.TripJobsTest.map;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static backend.TripScreensTest.await;

/** The check-in seat page of a member holding a ticket on tomorrow's first Beijing-Chengdu flight. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp-xxhdpi")
public class CheckInSeatLegendTest {

    @After
    public void signOut() {
        UserSession.logout();
        System.clearProperty(Backend.SETTING);
    }

    /**
     * The seat legend above the map shows its four seat states side by side (each entry took the whole row, so only "Selected" was seen),
     * and the map draws a free seat and another's seat in the legend's Available and Taken colours (its pictures matched no entry).
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theSeatLegendShowsEveryState() throws Exception {
        System.setProperty(Backend.SETTING, Backend.start());
        String phone = "139" + (10000000 + (int) (Math.random() * 89999999));
        JSONObject user = call(ServiceApi.getInstance().register(map("phone", phone, "areaCode", "86", "password", "abc12345")));
        PreferenceUtils2.putString("lastLoginName", phone);
        UserSession.restoreUserInfo(user.put("password", Base64.encodeToString("abc12345".getBytes(), Base64.NO_WRAP)).toString());
        Flights.Flight f = Flights.schedule("PEK", "CTU", LocalDate.now().plusDays(1)).get(0);
        String order = call(ServiceApi.getInstance().subTicketOrder(map("searchId", f.id, "contactPhone", phone,
                "travelers", List.of(map("Surname", "Sun", "GivenName", "Yue", "Type", "ADT"))))).getString("orderId");
        TravelDetailsQryModel query = new TravelDetailsQryModel();
        query.ticketNumber = "999-" + order.substring(1) + "01";
        query.departName = "PEK";
        query.arrivalName = "CTU";
        TravelDetailsActivity detail = Robolectric.buildActivity(TravelDetailsActivity.class,
                TravelDetailsActivity.buildIntent(RuntimeEnvironment.getApplication(), query)).setup().visible().get();
        RecyclerView services = detail.findViewById(R.id.recycler_view_travel_details_service);
        await(() -> services.getChildCount() > 0 && detail.findViewById(R.id.tv_unnormal_flight).hasOnClickListeners());
        services.getChildAt(0).performClick();   // Seat selection and check-in
        Intent[] seats = new Intent[1];
        await(() -> {
            for (Intent i = shadowOf(detail).getNextStartedActivity(); i != null && seats[0] == null; i = shadowOf(detail).getNextStartedActivity()) {
                if (i.getComponent() != null) seats[0] = i;   // not the calendar permission's request
            }
            return seats[0] != null;
        });
        CheckInSeatActivity page = Robolectric.buildActivity(CheckInSeatActivity.class,
                seats[0].setClass(detail, CheckInSeatActivity.class)).setup().visible().get();
        RecyclerView legend = page.findViewById(R.id.recycler_view_checkin_header);
        await(() -> legend.getAdapter() != null && legend.getAdapter().getItemCount() >= 4 && legend.getChildCount() > 0);
        assertTrue("legend entries seen: " + legend.getChildCount(), legend.getChildCount() >= 4);
        for (int i = 0; i < 4; i++) {
            View entry = legend.getChildAt(i);
            assertTrue(entry.getWidth() > 0 && entry.getRight() <= legend.getWidth());
        }
        FlightSeatView map = page.getCurrentSeatView();
        Bitmap drawn = Bitmap.createBitmap(map.getWidth(), map.getHeight(), Bitmap.Config.ARGB_8888);
        map.draw(new Canvas(drawn));
        int[] pixels = new int[drawn.getWidth() * drawn.getHeight()];
        drawn.getPixels(pixels, 0, drawn.getWidth(), 0, 0, drawn.getWidth(), drawn.getHeight());
        for (int i = 0; i < 4; i++) {
            SeatLegendModel state = ((SeatColorAdapter) legend.getAdapter()).getItem(i);
            if (!"NOT_SELECT".equals(state.getSeatState()) && !"HAS_BEEN_SELECT".equals(state.getSeatState())) continue;
            Bitmap icon = ((BitmapDrawable) ((ImageView) legend.getChildAt(i).findViewById(R.id.comSeatView)).getDrawable()).getBitmap();
            int colour = icon.getPixel(icon.getWidth() / 2, icon.getHeight() / 2), seen = 0;
            for (int p : pixels) if (p == colour) seen++;
            assertTrue(state.getSeatDesc() + " (#" + Integer.toHexString(colour) + ") is no seat's colour on the map", seen > icon.getWidth() * icon.getHeight());
        }
    }
}
