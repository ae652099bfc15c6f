package backend;

import android.os.Looper;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.api.ServiceApi;
import app.user.UserSession;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.PreferenceUtils2;
import com.zalnolia.talrarix.unility.home.activity.HomeActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.time.LocalDate;
import java.util.List;
import java.util.function.BooleanSupplier;

import static backend.TripJobsTest.call;
import static backend.TripJobsTest.map;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The Home tab shows what the stand-in's home page holds: the member's notices, the next flash sale with its picture and the unpaid order's badge. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp-xxhdpi")
public class HomePageTest {

    @After
    public void signOut() {
        UserSession.logout();
        System.clearProperty(Backend.SETTING);
    }

    @Test
    public void theHomeTabShowsTheNoticesTheFlashSaleAndTheUnpaidOrder() throws Exception {
        String phone = signIn();
        Flights.Flight f = Flights.schedule("PEK", "XIY", LocalDate.now().plusDays(9)).get(0);
        call(ServiceApi.getInstance().subTicketOrder(map("searchId", f.id, "contactPhone", phone,
                "travelers", List.of(map("Surname", "Sun", "GivenName", "Yue", "Type", "ADT")))));

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // back to Home from another tab, as the answer of the start may come before the tab shows
        home.findViewById(R.id.rb_travel).performClick();
        home.findViewById(R.id.rb_home).performClick();
        TextView notices = home.findViewById(R.id.tv_notice_info);
        await(() -> notices.getText().length() > 0);
        assertTrue(notices.getText().toString(), notices.getText().toString().startsWith("Miles credit the day you fly:"));   // the members' notice first

        String[] route = Deals.routes(Deals.upcoming().get(0)).get(0);
        RecyclerView list = home.findViewById(R.id.recycler_view);
        for (int i = 0; i < 10 && home.findViewById(R.id.tv_product_price_1) == null; i++) {
            list.scrollBy(0, 600);   // a swipe down to the flash sale
        }
        TextView sale = home.findViewById(R.id.tv_product_price_1);
        assertTrue(sale.getText().toString(), sale.getText().toString().endsWith("¥" + Deals.price(route)));
        ImageView picture = home.findViewById(R.id.iv_product_img_1);
        await(() -> picture.getDrawable() != null);   // the sale's picture, a path on the code's own host
        assertEquals(R.drawable.selector_home_fragment_mine_icon_m,
                shadowOf(((TextView) home.findViewById(R.id.rb_mine)).getCompoundDrawables()[1]).getCreatedFromResId());
    }

    @Test
    public void theHomeTabShowsTheMembersTripCardOnTop() throws Exception {
        String phone = signIn();
        Flights.Flight f = Flights.schedule("PEK", "CTU", LocalDate.now().plusDays(3)).get(0);
        String order = call(ServiceApi.getInstance().subTicketOrder(map("searchId", f.id, "contactPhone", phone,
                "travelers", List.of(map("Surname", "Sun", "GivenName", "Yue", "Type", "ADT"))))).getString("orderId");

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().visible().get();
        home.findViewById(R.id.rb_travel).performClick();
        home.findViewById(R.id.rb_home).performClick();
        RecyclerView list = home.findViewById(R.id.recycler_view);
        await(() -> {
            if (home.findViewById(R.id.vp_travel) == null) list.scrollBy(0, 600);   // the shortcuts close the first screen, the trips follow
            return home.findViewById(R.id.vp_travel) != null;
        });
        // the first trip card on the screen is the member's ticket, not an empty card above the pager
        TextView ticket = home.findViewById(R.id.tv_ticket_no);
        await(() -> ticket.getText().length() > 0);
        assertEquals("999-" + order.substring(1) + "01", ticket.getText().toString());
        assertTrue(ticket.isShown());
        // the gate's value stands on its title's row, right of it
        int[] title = new int[2], gate = new int[2];
        home.findViewById(R.id.tv_gate_title).getLocationOnScreen(title);
        home.findViewById(R.id.tv_gate).getLocationOnScreen(gate);
        assertEquals(title[1], gate[1]);
        assertTrue(gate[0] > title[0]);
    }

    /** Home's popular cities stand side by side, each once with its picture and name (each city repeated the section's grid, stacked). */
    @Test
    public void theHomeTabShowsThePopularCitiesSideBySide() throws Exception {
        System.setProperty(Backend.SETTING, Backend.start());
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().visible().get();
        home.findViewById(R.id.rb_travel).performClick();
        home.findViewById(R.id.rb_home).performClick();
        RecyclerView list = home.findViewById(R.id.recycler_view);
        await(() -> {
            if (home.findViewById(R.id.rv_hot) == null) list.scrollBy(0, 600);   // a swipe down to the popular cities
            return home.findViewById(R.id.rv_hot) != null && ((RecyclerView) home.findViewById(R.id.rv_hot)).getChildCount() > 1;
        });
        RecyclerView cities = home.findViewById(R.id.rv_hot);
        assertEquals(LinearLayoutManager.HORIZONTAL, ((LinearLayoutManager) cities.getLayoutManager()).getOrientation());
        View first = cities.getChildAt(0), second = cities.getChildAt(1);
        assertEquals(first.getTop(), second.getTop());
        assertTrue(first.getRight() <= second.getLeft());
        assertNull(first.findViewById(R.id.rl_sm1));
        assertTrue(first.findViewById(R.id.iv_des).isShown());
        assertTrue(((TextView) first.findViewById(R.id.tv_city_name)).getText().length() > 0);
    }

    /** The Trips tab's card of a flight over two hours names the meal served at its hour (it read "Not available"). */
    @Test
    public void theTripsTabNamesTheMealOfAMealFlight() throws Exception {
        String phone = signIn();
        Flights.Flight f = Flights.schedule("PEK", "CTU", LocalDate.now().plusDays(3)).get(0);
        assertTrue(f.minutes > 120 && f.dep.getHour() < 10);
        call(ServiceApi.getInstance().subTicketOrder(map("searchId", f.id, "contactPhone", phone,
                "travelers", List.of(map("Surname", "Sun", "GivenName", "Yue", "Type", "ADT")))));

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.rb_travel).performClick();
        await(() -> home.findViewById(R.id.tv_10) != null);
        assertEquals("Breakfast", ((TextView) home.findViewById(R.id.tv_10)).getText().toString());
    }

    /** A new member on the stand-in, signed in as the login screen leaves it, so the home screen's own sign-in check on start passes; the phone. */
    private static String signIn() throws Exception {
        System.setProperty(Backend.SETTING, Backend.start());
        String phone = "139" + (10000000 + (int) (Math.random() * 89999999));
        JSONObject user = call(ServiceApi.getInstance().register(map("phone", phone, "areaCode", "86", "password", "abc12345")));
        PreferenceUtils2.putString("lastLoginName", phone);
        UserSession.saveUserFromJson(user.put("password", Base64.encodeToString("abc12345".getBytes(), Base64.NO_WRAP)).toString());
        return phone;
    }

    /** Runs the main looper until the screen shows what the condition waits for. */
    private static void await(BooleanSupplier shown) throws InterruptedException {
        for (int i = 0; i < 200 && !shown.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        assertTrue("nothing shown", shown.getAsBoolean());
    }
}
