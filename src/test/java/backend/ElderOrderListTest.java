package backend;

import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.api.ServiceApi;
import app.user.UserSession;
import order.OrderDetailLauncher;

import com.talrarix.base.common.layout.TextLayout;
import com.talrarix.base.model.order.OrderExtraModel;
import com.talrarix.base.model.order.TicketDetailsModel;
import com.talrarix.base.model.pay.PayRequestModel;
import com.talrarix.base.model.pay.PayShowBaseModel;
import com.talrarix.elder.R;
import com.talrarix.elder.mileage_ticket.ui.EBriroZaRuleActivity;
import com.talrarix.elder.order.activity.ETicketOrderDetailsActivity;
import com.talrarix.elder.order.activity.ETicketOrderListActivity;
import com.talrarix.elder.order.adapter.EOrderListAdapter;
import com.talrarix.elder.order.fragment.EOrderListFragment;
import com.talrarix.elder.pay.ui.EPayActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.time.LocalDate;
import java.util.List;

import static backend.TripJobsTest.call;
import static backend.TripJobsTest.map;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The elder ticket orders: opened signed in, the list's first page lists the member's booked order, whose Go to payment opens the payment reading its flight, and its detail gives its prices. */
@RunWith(RobolectricTestRunner.class)
public class ElderOrderListTest {

    @After
    public void signOut() {
        UserSession.logout();
        System.clearProperty(Backend.SETTING);
    }

    /** A new member, signed in, with an order of one adult on a flight five days on: its number. */
    private static String signInAndBook() throws Exception {
        System.setProperty(Backend.SETTING, Backend.start());
        String phone = "139" + (10000000 + (int) (Math.random() * 89999999));
        JSONObject user = call(ServiceApi.getInstance().register(map("phone", phone, "areaCode", "86", "password", "abc12345")));
        UserSession.saveUserFromJson(user.toString());
        Flights.Flight flight = Flights.schedule("PEK", "PVG", LocalDate.now().plusDays(5)).get(0);
        return call(ServiceApi.getInstance().subTicketOrder(map("searchId", flight.id,
                "travelers", List.of(map("Surname", "Liu", "GivenName", "Xiulan", "Type", "ADT")),
                "contactUser", "Liu Xiulan", "contactPhone", phone))).getString("orderId");
    }

    @Test
    public void firstPageListsTheBookedOrder() throws Exception {
        String order = signInAndBook();
        ETicketOrderListActivity screen = Robolectric.buildActivity(ETicketOrderListActivity.class).setup().visible().get();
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
        // the unpaid order's Go to payment opens the payment
        ShadowLooper.idleMainLooper();
        View pay = all.getBinding().recyclerView.getChildAt(0).findViewById(R.id.btn_to_pay);
        assertTrue(pay.isShown() && ((android.widget.TextView) pay).getText().length() > 0);
        pay.performClick();
        android.content.Intent next = null;
        for (int i = 0; i < 400 && next == null; i++) {
            ShadowLooper.idleMainLooper();
            next = org.robolectric.Shadows.shadowOf(screen).getNextStartedActivity();
            if (next == null) Thread.sleep(50);
        }
        assertEquals(EPayActivity.class.getName(), next.getComponent().getClassName());
        // the payment reads the flight, carrier and number (it read the carrier alone)
        PayShowBaseModel shown = (PayShowBaseModel) ((PayRequestModel) next.getSerializableExtra("payRequestModel")).showObject;
        assertEquals(Flights.schedule("PEK", "PVG", LocalDate.now().plusDays(5)).get(0).number, shown.tripInfoList.get(0).flightNo);
        // its Pay now bar stands at the page's foot, below the payment's details (it stood at the top)
        View payment = android.view.LayoutInflater.from(screen).inflate(R.layout.activity_pay_base, null);
        payment.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2340, View.MeasureSpec.EXACTLY));
        payment.layout(0, 0, 1080, 2340);
        View bar = payment.findViewById(R.id.layout_bottom);
        assertEquals(2340, bar.getBottom());
        assertTrue(payment.findViewById(R.id.btn_pay_confirm).getHeight() > 0 && payment.findViewById(R.id.recycler_view).getBottom() <= bar.getTop());
    }

    /** The order's View details: the price sheet's fare and taxes rows show their amounts beside their titles. */
    @Test
    public void thePriceSheetShowsEachAmount() throws Exception {
        String order = signInAndBook();
        ETicketOrderDetailsActivity detail = Robolectric.buildActivity(ETicketOrderDetailsActivity.class, OrderDetailLauncher
                .createIntent(RuntimeEnvironment.getApplication(), OrderExtraModel.Companion.createTicket(order), false)).setup().visible().get();
        View details = detail.findViewById(R.id.tv_view_details);
        for (int i = 0; i < 400 && !(details.isShown() && details.hasOnClickListeners()); i++) {   // the order's answer gives it its tap
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        details.performClick();
        RecyclerView sheet = null;
        for (int i = 0; i < 400 && sheet == null; i++) {   // the sheet opens once the order's prices are in
            ShadowLooper.idleMainLooper();
            for (android.app.Dialog d : ShadowDialog.getShownDialogs()) {   // the newest shown may be another (a loading one)
                if (d.isShowing() && d.findViewById(R.id.recycler_view) != null) sheet = d.findViewById(R.id.recycler_view);
            }
            if (sheet == null) Thread.sleep(50);
        }
        int amounts = 0;
        for (int i = 0; i < sheet.getChildCount(); i++) {
            if (!(sheet.getChildAt(i) instanceof TextLayout)) continue;
            EditText amount = ((TextLayout) sheet.getChildAt(i)).getTextView();
            assertTrue(amount.getText().toString().startsWith("¥") && amount.getWidth() > 0);
            amounts++;
        }
        assertEquals(2, amounts);
    }

    /** An order whose print flag is 2 or 4: its service conditions open the mileage rules page with the order's rules (they opened an empty order detail). */
    @Test
    public void serviceConditionsOfPrintFlag2OpenTheMileageRules() throws Exception {
        String order = signInAndBook();
        ETicketOrderDetailsActivity detail = Robolectric.buildActivity(ETicketOrderDetailsActivity.class, OrderDetailLauncher
                .createIntent(RuntimeEnvironment.getApplication(), OrderExtraModel.Companion.createTicket(order), false)).setup().visible().get();
        java.lang.reflect.Field loaded = ETicketOrderDetailsActivity.class.getDeclaredField("ticketDetails");
        loaded.setAccessible(true);
        for (int i = 0; i < 400 && loaded.get(detail) == null; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        ((TicketDetailsModel) loaded.get(detail)).setPrintTicketFlag("2");
        detail.findViewById(R.id.tv_service_conditions).performClick();
        android.content.Intent next = org.robolectric.Shadows.shadowOf(detail).getNextStartedActivity();
        assertEquals(EBriroZaRuleActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, ((List<?>) next.getSerializableExtra("rulesModels")).size());
    }
}
