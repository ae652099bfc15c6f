/*
 * Books a round-trip package end to end and checks the package screens, all against a backend that
 * each networked test starts with Backend.start() and records under Backend.SETTING before its
 * first ServiceApi call. The booking test chains catalogue, package detail, tax and order
 * requests, feeding ids from each answer into the next. The screen tests build the list activity,
 * the confirm activity and a plain launcher with Robolectric, then drain the main looper before
 * checking views. After each test the session and the setting are cleared, so no member or backend
 * carries over.
 */
package backend;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.api.ServiceApi;
import app.user.UserSession;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.JsonUtils;
import com.zalnolia.talrarix.find.dorrelio.activity.DorreLioActivity;
import com.zalnolia.talrarix.find.dorrelio.activity.DorreLioConfirmActivity;
import com.zalnolia.talrarix.find.dorrelio.view.DorreLioPassengeLayout;
import com.zalnolia.talrarix.model.PassengerModel;
import com.zalnolia.talrarix.model.dorrelio.DorreLioConfirmModel;
import com.zalnolia.talrarix.model.dorrelio.DorreLioFlightListModel;
import com.zalnolia.talrarix.model.dorrelio.DorreLioFlightModel;
import com.zalnolia.talrarix.model.dorrelio.DorreLioModel;
import com.zalnolia.talrarix.model.dorrelio.DorreLioTaxModel;

import dorrelio.util.DorreLioHelper;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static backend.TripJobsTest.call;
import static backend.TripJobsTest.map;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A free trip through the app's transport and models: the catalogue, a package's options, their taxes, the order (an adult and a child). */
@RunWith(RobolectricTestRunner.class)
public class FreeTripTest {

    /**
     * Runs after every test: without the logout and the cleared setting, the next test would start
     * signed in as this member and pointed at a backend it did not start.
     */
    @After
    public void signOut() {
        UserSession.logout();
        System.clearProperty(Backend.SETTING);
    }

    @Test
    public void aPackageIsBookedAtItsPricePlusTaxes() throws Exception {
        // Must come before any request, so the calls below go to the backend started here.
        System.setProperty(Backend.SETTING, Backend.start());
        // A fresh member per run: the int cast of Math.random() * 89999999 gives 0 to 89999998, so
        // the phone is "139" plus an eight-digit number from 10000000 to 99999998.
        String phone = "139" + (10000000 + (int) (Math.random() * 89999999));
        // Registering and saving the returned user as the session signs the member in for the
        // requests that follow.
        UserSession.saveUserFromJson(call(ServiceApi.getInstance().register(map("phone", phone, "areaCode", "86", "password", "abc12345"))).toString());

        DorreLioModel catalogue = JsonUtils.parseObject(call(ServiceApi.getInstance().getTeamProduct(map())).toString(), DorreLioModel.class);
        // The first catalogue product is used throughout, and the next line requires it to be a
        // round trip.
        DorreLioModel.ProductModel product = catalogue.productList.get(0);
        assertTrue(product.isGoBack());
        // The detail is asked for with the product's own id, origin, destination and round-trip
        // flag, so its date must equal the product's start date.
        DorreLioFlightModel detail = JsonUtils.parseObject(call(ServiceApi.getInstance().getTeamProductDetail(map("productId", product.productId,
                "org", product.org, "dst", product.dst, "roundTrip", product.roundTrip))).toString(), DorreLioFlightModel.class);
        assertEquals(product.travelStarDate, detail.date);
        DorreLioFlightListModel option = detail.flightList.get(0);
        // The package's first option must open with the product's outbound flight number.
        assertEquals(product.goFlightNo, option.flightSegmentList.get(0).flightNo);
        DorreLioTaxModel tax = JsonUtils.parseObject(call(ServiceApi.getInstance().getTeamTax(map("id", option.id, "productId", product.productId))).toString(), DorreLioTaxModel.class);
        // Only the ADT tax lines are summed, each parsed from a string. With fees "100" and "50",
        // taxes is 150.
        int taxes = 0;
        for (DorreLioTaxModel.ADT t : tax.ADT) taxes += Integer.parseInt(t.taxFeePrice);
        assertEquals(2, tax.bag.size());

        JSONObject order = call(ServiceApi.getInstance().subTicketOrder(map("teamInfo", map("id", option.id, "productId", product.productId),
                "contactUser", "Zhao Min", "contactPhone", phone, "travelers", List.of(map("Surname", "Zhao", "GivenName", "Min", "Type", "ADT"), map("Surname", "Zhao", "GivenName", "Xi", "Type", "CHD")))));
        // a child pays the package price too, as the app charges it
        assertEquals(String.valueOf(2 * (Integer.parseInt(option.price) + taxes)), order.getString("totalPrice"));
        // Two segments, one for each leg of the round trip.
        assertEquals(2, order.getJSONArray("tripSegmentList").length());
    }

    @Test
    public void aSearchWithNoPackageLeavesNoneListed() {
        System.setProperty(Backend.SETTING, Backend.start());
        // Made visible so the recycler view lays out its rows.
        DorreLioActivity list = Robolectric.buildActivity(DorreLioActivity.class).setup().visible().get();
        DorreLioModel.ProductModel product = new DorreLioModel.ProductModel();
        product.org = "PEK";
        product.dst = "PVG";
        product.goFlightNo = "TX4460";
        // One product is shown first and then an empty list, so the check below proves the second
        // call clears the rows the first one left.
        list.showProductsFor(new ArrayList<>(List.of(product)), "");
        list.showProductsFor(new ArrayList<>(), "");
        // Drains the tasks posted to the main thread, so the adapter and the empty view reflect
        // both calls.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(((BaseQuickAdapter) ((RecyclerView) list.findViewById(R.id.recycler_view)).getAdapter()).getData().isEmpty());
        assertEquals(View.VISIBLE, list.findViewById(R.id.tv_empty_product).getVisibility());
    }

    @Test
    public void anAdultAndAChildPickedAreBothCounted() throws Exception {
        System.setProperty(Backend.SETTING, Backend.start());
        String phone = "139" + (10000000 + (int) (Math.random() * 89999999));
        UserSession.saveUserFromJson(call(ServiceApi.getInstance().register(map("phone", phone, "areaCode", "86", "password", "abc12345"))).toString());
        DorreLioModel.ProductModel product = JsonUtils.parseObject(call(ServiceApi.getInstance().getTeamProduct(map())).toString(), DorreLioModel.class).productList.get(0);
        DorreLioFlightModel detail = JsonUtils.parseObject(call(ServiceApi.getInstance().getTeamProductDetail(map("productId", product.productId,
                "org", product.org, "dst", product.dst, "roundTrip", product.roundTrip))).toString(), DorreLioFlightModel.class);
        // The confirm screen reads its package from the "dorreLioFlightModel" extra, here built
        // from the product's flags and the detail's first option.
        DorreLioConfirmActivity confirm = Robolectric.buildActivity(DorreLioConfirmActivity.class, new Intent().putExtra("dorreLioFlightModel",
                new DorreLioConfirmModel(product.roundTrip, false, product.flag, detail.flightList.get(0)))).setup().get();
        List<PassengerModel> picked = new ArrayList<>();
        // One adult and one child, each with its type as person id, so the two ids differ.
        for (String type : new String[]{"ADT", "CHD"}) {
            PassengerModel passenger = new PassengerModel();
            passenger.setPersonId(type);
            passenger.setRealPassengerType(type);
            passenger.setSelectCardId("card-" + type);
            picked.add(passenger);
        }
        DorreLioPassengeLayout passengers = confirm.findViewById(R.id.layout_ticket_passenger);
        // After refreshing, one child view is expected, and its summary text must equal the
        // t400_199 string formatted with "1" and "1".
        passengers.refreshPassengers(picked);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, passengers.getChildNumber());
        assertEquals(confirm.getString(R.string.t400_199, "1", "1"), ((TextView) passengers.findViewById(R.id.tv_person_info)).getText().toString());
    }

    /** A one-way option (its return list empty) opens its confirm page. */
    @Test
    public void aOneWayOptionOpensItsConfirm() throws Exception {
        System.setProperty(Backend.SETTING, Backend.start());
        UserSession.saveUserFromJson(call(ServiceApi.getInstance().register(map("phone", "139" + (10000000 + (int) (Math.random() * 89999999)),
                "areaCode", "86", "password", "abc12345"))).toString());
        // A single outbound segment plus an empty, non-null return list makes the option one-way.
        DorreLioFlightListModel option = new DorreLioFlightListModel();
        DorreLioFlightListModel.FlightSegmentList segment = new DorreLioFlightListModel.FlightSegmentList();
        segment.org = "PEK";
        segment.dst = "PVG";
        option.flightSegmentList = List.of(segment);
        option.backFlightSegmentList = new ArrayList<>();
        // A bare activity serves as the launcher, so the only activity it starts is the one the
        // helper opens.
        AppCompatActivity screen = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        DorreLioHelper.openConfirmWithProduct(screen, option, new DorreLioModel.ProductModel());
        // getNextStartedActivity returns the intent the helper fired, and its component must name
        // the confirm activity.
        assertEquals(DorreLioConfirmActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theRouteCheckFindsAnAirportsCountry() throws InterruptedException {
        // The start's background init (MyApp.runBackgroundInit, on a thread of its own) resets the airport tables: ask once it has run.
        for (Map.Entry<Thread, StackTraceElement[]> thread : Thread.getAllStackTraces().entrySet()) {
            for (StackTraceElement frame : thread.getValue()) {
                // join blocks until that thread finishes. If the init has already ended, no stack
                // matches and the check runs at once.
                if (frame.getMethodName().equals("runBackgroundInit")) thread.getKey().join();
            }
        }
        DorreLioFlightListModel.FlightSegmentList segment = new DorreLioFlightListModel.FlightSegmentList();
        // A fresh segment is enough, since the check reads the shared airport tables and not the
        // segment's own fields.
        assertTrue(segment.isAmerica("LAX"));
        assertFalse(segment.isAmerica("PEK"));
    }
}
