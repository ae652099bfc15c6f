package backend;

import androidx.fragment.app.Fragment;

import app.api.ServiceApi;
import app.user.UserSession;

import com.talrarix.elder.order.activity.ETicketOrderListActivity;
import com.talrarix.elder.order.adapter.EOrderListAdapter;
import com.talrarix.elder.order.fragment.EOrderListFragment;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.time.LocalDate;
import java.util.List;

import static backend.TripJobsTest.call;
import static backend.TripJobsTest.map;
import static org.junit.Assert.assertEquals;

/** The elder ticket order list: opened signed in, its first page lists the member's booked order. */
@RunWith(RobolectricTestRunner.class)
public class ElderOrderListTest {

    @After
    public void signOut() {
        UserSession.logout();
        System.clearProperty(Backend.SETTING);
    }

    @Test
    public void firstPageListsTheBookedOrder() throws Exception {
        System.setProperty(Backend.SETTING, Backend.start());
        String phone = "139" + (10000000 + (int) (Math.random() * 89999999));
        JSONObject user = call(ServiceApi.getInstance().register(map("phone", phone, "areaCode", "86", "password", "abc12345")));
        UserSession.restoreUserInfo(user.toString());
        Flights.Flight flight = Flights.schedule("PEK", "PVG", LocalDate.now().plusDays(5)).get(0);
        String order = call(ServiceApi.getInstance().subTicketOrder(map("searchId", flight.id,
                "travelers", List.of(map("Surname", "Liu", "GivenName", "Xiulan", "Type", "ADT")),
                "contactUser", "Liu Xiulan", "contactPhone", phone))).getString("orderId");

        ETicketOrderListActivity screen = Robolectric.buildActivity(ETicketOrderListActivity.class).setup().get();
        EOrderListFragment all = null;
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (all == null && f instanceof EOrderListFragment) all = (EOrderListFragment) f;
        }
        EOrderListAdapter list = (EOrderListAdapter) all.getBinding().recyclerView.getAdapter();
        for (int i = 0; i < 400 && list.getDataCount() == 0; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(1, list.getDataCount());
        assertEquals(order, list.getItem(0).getREGISTER_NUMBER());
    }
}
