/*
 * Books an award ticket against an in-process Backend that the app's ServiceApi reaches through
 * the Backend.SETTING system property. The @Before step registers and signs in a new member,
 * searches a one-way Beijing to Chengdu flight 20 days ahead, picks a cabin and confirms its
 * price. The tests then order with miles and cancel, open the cabin page, or fail for too few
 * miles. Accounts, Members and Orders read the backend's own state to check what each order
 * changed. @After signs out and clears the property so later tests do not reach this backend.
 */
package backend;

import app.api.ServiceApi;
import app.booking2.BriroZaHelper;
import app.user.UserSession;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.fhzy.mileage_ticket.activity.MileageCabinActivity;

import com.zalnolia.talrarix.common.utils.JsonUtils;
import com.zalnolia.talrarix.model.mileage_ticket.BriroZaModel;
import com.zalnolia.talrarix.model.mileage_ticket.MileageFlightModel;
import com.zalnolia.talrarix.model.mileage_ticket.MileagePriceModel;
import com.zalnolia.talrarix.model.ticket_book.TicketQryFlightModel;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.List;

import static backend.TripJobsTest.call;
import static backend.TripJobsTest.map;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** An award ticket through the app's transport, search params and models: search, price check, order paid with miles. */
@RunWith(RobolectricTestRunner.class)
public class AwardTicketTest {

    private Accounts.Account member;
    private MileageFlightModel.CabinsEntity cabin;
    private MileagePriceModel price;
    private BriroZaModel query;
    private MileageFlightModel flight;

    /** A new member with a password, and the first economy award of a one-way search from Beijing to Chengdu, priced. */
    @Before
    public void searchAndPrice() throws Exception {
        // The property must be set before the first ServiceApi call below.
        System.setProperty(Backend.SETTING, Backend.start());
        // "139" plus a number from 10000000 to 99999998 makes an 11-digit phone, giving each run a
        // freshly registered member.
        String phone = "139" + (10000000 + (int) (Math.random() * 89999999));
        UserSession.saveUserFromJson(call(ServiceApi.getInstance().register(map("phone", phone, "areaCode", "86", "password", "246810"))).toString());
        // Accounts.latest is taken to be the account just registered, so the tests can set its
        // mileage and read its phone directly.
        member = Accounts.latest();
        List<TicketQryFlightModel> legs = new ArrayList<>(List.of(new TicketQryFlightModel("PEK", "CTU", LocalDate.now().plusDays(20).toString())));
        query = new BriroZaModel(legs, "1", "0", "X", "CA", false, "0");
        JSONObject found = call(ServiceApi.getInstance().newsearchFlight(BriroZaHelper.buildQueryParams(query)));
        List<MileageFlightModel> flights = JsonUtils.parseArrayList(found.optString("departureFlightInfos"), MileageFlightModel.class);
        // The search answer carries 16 entries in lowPriceList.
        assertEquals(16, found.getJSONArray("lowPriceList").length());
        flight = flights.get(0);
        // The loop leaves cabin on the last cabin whose ifVaild is "1". If there is none, cabin
        // stays null.
        for (MileageFlightModel.CabinsEntity c : flights.get(0).cabins) if ("1".equals(c.ifVaild)) cabin = c;
        price = JsonUtils.parseObject(call(ServiceApi.getInstance().newConfirmTPrice(map("txnId", flights.get(0).txnId, "cabins", List.of(cabin.id)))).toString(), MileagePriceModel.class);
    }

    @After
    public void signOut() {
        UserSession.logout();
        System.clearProperty(Backend.SETTING);
    }

    /**
     * Orders one adult on the chosen cabin, with the member's phone as contact. The tests pass the
     * registration password "246810".
     */
    private JSONObject order(String password) throws Exception {
        return call(ServiceApi.getInstance().createRewardTicketOrder(map("password", password, "voyageType", "OW", "cabins", List.of(cabin.id),
                "contact", map("name", "Li Lei", "phone", member.phone),
                "passengers", List.of(map("lastName", "Li", "firstName", "Lei", "nameType", "CN", "passengerType", "ADT")))));
    }

    @Test
    public void anAwardOrderTakesTheMilesAndWaitsForItsTaxes() throws Exception {
        // The cabin's combinedPrice string matches the confirmed mileage fare.
        assertEquals(Integer.parseInt(cabin.combinedPrice), price.adultFare.mileageFare);
        // The balance is set on the backend account directly, not through the app.
        member.mileage = 30000;
        JSONObject order = order("246810");
        assertEquals("00000000", order.getString("code"));
        // Ordering deducts the fare at once, leaving 30000 minus the mileage fare.
        assertEquals(30000 - price.adultFare.mileageFare, Members.mileage(member));
        // the member card: an award is no qualifying segment, so a new member still lacks all 25 for Silver
        assertEquals("25", call(ServiceApi.getInstance().callProcedure("ACAccount", "qryNextLevel", map())).getString("differSegement"));
        Orders.Order kept = Orders.of(member).get(0);
        assertEquals(order.getString("registerNumber"), kept.id);
        // The order's cash total is only the taxes, and the order stays unpaid.
        assertEquals(price.adultFare.taxTotal, kept.total);
        assertEquals(Orders.UNPAID, kept.status);
        // cancelled unpaid, as the order's detail cancels an award order, the miles come back
        assertEquals("00000000", call(ServiceApi.getInstance().callProcedure("ACBuyTicket", "mileageCancel", map("orderId", kept.id))).getString("code"));
        // Cancelling the unpaid order restores the full 30000.
        assertEquals(30000, Members.mileage(member));
    }

    /** The flight's cabin page tells the days its return may fly within: up to the last day of the return calendar. */
    @Test
    public void theCabinPageTellsTheDaysToReturnWithin() throws Exception {
        // The cabin page reads the query, with this flight selected, from the serializable
        // "bookFlightInfo" extra.
        query.addSelectFlightModel(flight);
        Bundle extras = new Bundle();
        extras.putSerializable("bookFlightInfo", query);
        MileageCabinActivity page = Robolectric.buildActivity(MileageCabinActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MileageCabinActivity.class).putExtras(extras)).setup().get();
        // The expected count runs from the flight's departure date to one year from today. A
        // departure 20 days ahead gives 345, or 346 when the year spans a 29 February.
        long days = ChronoUnit.DAYS.between(LocalDate.parse(flight.depDate), LocalDate.now().plusYears(1));
        assertEquals("Return within " + days + " days", ((TextView) page.findViewById(R.id.tv_departdate_desc)).getText().toString());
    }

    @Test
    public void aMemberShortOfTheMilesIsRefused() throws Exception {
        // One mile short of the fare.
        member.mileage = price.adultFare.mileageFare - 1;
        JSONObject order = order("246810");
        // The refusal code "04029001" comes with a message naming the needed miles. The balance is
        // unchanged and no order is kept.
        assertEquals("04029001", order.getString("code"));
        assertTrue(order.getString("msg"), order.getString("msg").contains(price.adultFare.mileageFare + " miles"));
        assertEquals(price.adultFare.mileageFare - 1, Members.mileage(member));
        assertTrue(Orders.of(member).isEmpty());
    }
}
