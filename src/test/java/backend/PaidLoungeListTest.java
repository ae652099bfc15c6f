package backend;

import android.content.Intent;
import android.os.Looper;
import android.util.Base64;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.api.ServiceApi;
import app.user.UserSession;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.PreferenceUtils2;
import com.zalnolia.talrarix.pay.activity.PaymentActivity;
import com.zalnolia.talrarix.travelservice.basic.activity.TravelServiceListActivity;
import com.zalnolia.talrarix.travelservice.pay_lounge.activity.DradeRaActivity;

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
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static backend.TripScreensTest.await;

/** The paid lounge's trip list (service type 53) of a member holding an economy ticket on tomorrow's first Beijing-Chengdu flight. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp-xxhdpi")
public class PaidLoungeListTest {

    @After
    public void signOut() {
        UserSession.logout();
        System.clearProperty(Backend.SETTING);
    }

    /** The trip's Continue is seen and opens the lounge booking (it was an empty row, so the trip could not be chosen), whose page scrolls to its rules, so Pay now opens the payment. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)   // texts measured as on a phone, as the host draws them
    public void theTripsContinueOpensTheLoungeBooking() throws Exception {
        System.setProperty(Backend.SETTING, Backend.start());
        String phone = "139" + (10000000 + (int) (Math.random() * 89999999));
        JSONObject user = call(ServiceApi.getInstance().register(map("phone", phone, "areaCode", "86", "password", "abc12345")));
        PreferenceUtils2.putString("lastLoginName", phone);
        UserSession.restoreUserInfo(user.put("password", Base64.encodeToString("abc12345".getBytes(), Base64.NO_WRAP)).toString());
        Flights.Flight f = Flights.schedule("PEK", "CTU", LocalDate.now().plusDays(1)).get(0);
        call(ServiceApi.getInstance().subTicketOrder(map("searchId", f.id, "contactPhone", phone,
                "travelers", List.of(map("Surname", "Sun", "GivenName", "Yue", "Type", "ADT")))));
        Intent asked = new Intent(RuntimeEnvironment.getApplication(), TravelServiceListActivity.class).putExtra("registerType", 53);   // as start() asks
        TravelServiceListActivity list = Robolectric.buildActivity(TravelServiceListActivity.class, asked).setup().visible().get();
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        await(() -> rows.findViewById(R.id.ll_pay_info_continue) != null);
        View go = rows.findViewById(R.id.ll_pay_info_continue);
        assertTrue(go.isShown() && go.getWidth() > 0 && go.getHeight() > 0);
        go.performClick();
        Intent[] next = new Intent[1];
        await(() -> {
            for (Intent i = shadowOf(list).getNextStartedActivity(); i != null && next[0] == null; i = shadowOf(list).getNextStartedActivity()) {
                if (i.getComponent() != null) next[0] = i;
            }
            return next[0] != null;
        });
        assertEquals(DradeRaActivity.class.getName(), next[0].getComponent().getClassName());
        // the page scrolls to its rules tick box, and Pay now with it ticked opens the payment
        DradeRaActivity page = Robolectric.buildActivity(DradeRaActivity.class, next[0]).setup().visible().get();
        CompoundButton rules = page.findViewById(R.id.cb_rules);
        await(() -> rules.isShown() && rules.getHeight() > 0);
        assertTrue(!page.findViewById(R.id.tv_real_pay_title).isShown());   // no coupon, no Amount paid row
        ((TextView) page.findViewById(R.id.contact_add_contact_layout).findViewById(R.id.title_input_layout_input)).setText("Sun Yue");
        rules.setChecked(true);
        page.findViewById(R.id.tv_seat_chose_book_submit).performClick();
        await(() -> shadowOf(page).peekNextStartedActivity() != null);
        assertEquals(PaymentActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
    }
}
