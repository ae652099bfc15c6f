package backend;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.util.Base64;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import app.api.ServiceApi;
import app.user.UserSession;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.PreferenceUtils2;
import com.zalnolia.talrarix.pay.activity.PaymentActivity;
import com.zalnolia.talrarix.travelservice.basic.activity.TravelServiceListActivity;
import com.zalnolia.talrarix.travelservice.pay_lounge.activity.DradeRaActivity;

import org.json.JSONArray;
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

/** The paid lounge's trip list (service type 53) of a member holding an economy ticket on tomorrow's first Beijing-Chengdu flight, a lounge coupon and a ticket coupon. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp-xxhdpi")
public class PaidLoungeListTest {

    @After
    public void signOut() {
        UserSession.logout();
        System.clearProperty(Backend.SETTING);
    }

    /**
     * The trip's Continue is seen and opens the lounge booking (it was an empty row, so the trip could not be chosen), whose page scrolls to its rules,
     * so Pay now opens the payment; the member's lounge coupon (not the ticket coupon) is offered, takes its amount off the order and its card, and is
     * given back when the unpaid order is cancelled.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)   // texts measured as on a phone, as the host draws them
    public void theTripsContinueOpensTheLoungeBooking() throws Exception {
        System.setProperty(Backend.SETTING, Backend.start());
        String phone = "139" + (10000000 + (int) (Math.random() * 89999999));
        JSONObject user = call(ServiceApi.getInstance().register(map("phone", phone, "areaCode", "86", "password", "abc12345")));
        PreferenceUtils2.putString("lastLoginName", phone);
        UserSession.saveUserFromJson(user.put("password", Base64.encodeToString("abc12345".getBytes(), Base64.NO_WRAP)).toString());
        Coupons.grant(Accounts.byMemberNo(user.getString("mId")), "Paid lounge coupon", "14", "30");
        Coupons.grant(Accounts.byMemberNo(user.getString("mId")), "Ticket coupon", "1", "50");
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
        page.findViewById(R.id.rl_coupon_chose).performClick();
        await(() -> page.getSupportFragmentManager().findFragmentByTag("DialogExtraPackageCouponFragment") != null);
        Dialog sheet = ((DialogFragment) page.getSupportFragmentManager().findFragmentByTag("DialogExtraPackageCouponFragment")).getDialog();
        RecyclerView offered = sheet.findViewById(R.id.recycle_view);
        await(() -> offered.getChildCount() > 0);
        assertEquals(1, offered.getAdapter().getItemCount());
        assertEquals("Paid lounge coupon ¥30 off", ((TextView) offered.getChildAt(0).findViewById(R.id.tv_coupon_title)).getText() + " "
                + ((TextView) offered.getChildAt(0).findViewById(R.id.tv_coupon_amount)).getText());
        offered.getChildAt(0).performClick();
        sheet.findViewById(R.id.tv_coupon_dialog_confirm).performClick();
        await(() -> "¥170".equals(((TextView) page.findViewById(R.id.tv_price)).getText().toString()));
        ((TextView) page.findViewById(R.id.contact_add_contact_layout).findViewById(R.id.title_input_layout_input)).setText("Sun Yue");
        rules.setChecked(true);
        page.findViewById(R.id.tv_seat_chose_book_submit).performClick();
        await(() -> shadowOf(page).peekNextStartedActivity() != null);
        assertEquals(PaymentActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        String number = call(ServiceApi.getInstance().callProcedure("ACOrder", "newOrderList", map("registerType", "53")))
                .getJSONArray("orderList").getJSONObject(0).getString("REGISTER_NUMBER");
        JSONObject order = call(ServiceApi.getInstance().callProcedure("ACSerOrder", "getLoungeOrderInfo", map("registerNumber", number))).getJSONObject("orderInfo");
        assertEquals("YES ¥200 Paid lounge coupon 30 ¥170", order.getString("COUPONFLAG") + " ¥" + order.getString("fee") + " " + order.getString("couponName")
                + " " + order.getString("couponMoney") + " ¥" + order.getString("paymentAmount"));
        assertEquals(0, call(ServiceApi.getInstance().queryUsableCoupons(map("productType", "14"))).getJSONArray("resbean").length());
        call(ServiceApi.getInstance().callProcedure("ACSerOrder", "paidLoungeCancel", map("registerNumber", number)));
        assertEquals(1, call(ServiceApi.getInstance().queryUsableCoupons(map("productType", "14"))).getJSONArray("resbean").length());
        // a booking that names no product (a ticket's) is offered the ticket coupon alone
        JSONArray ticket = call(ServiceApi.getInstance().queryUsableCoupons(map())).getJSONArray("resbean");
        assertEquals("1 Ticket coupon", ticket.length() + " " + ticket.getJSONObject(0).getString("couponName"));
    }
}
