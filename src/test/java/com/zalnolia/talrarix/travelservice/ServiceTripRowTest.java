/*
 * Checks the travel service row adapters against real inflated views in Robolectric. The VIP
 * check-in and extra seat adapters each bind one model into layout_7f0d060f. The extra baggage
 * adapter binds a trip that is then measured at the 360dp screen width. TravelServiceListAdapter
 * fills a RecyclerView whose first child is inspected after a full measure and layout. Taps are
 * captured through a dynamic Proxy standing in for the SpecialServiceTravelView listener or
 * through a lambda child-click listener, each writing into a one-slot array that the assertions
 * read; the helper at maps a child view into its row's coordinates.
 */
package com.zalnolia.talrarix.travelservice;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.model.TravelModel;
import com.zalnolia.talrarix.model.special_serivce.CymeNoModel;
import com.zalnolia.talrarix.model.special_serivce.SpecialServicePackageTravelModel;
import com.zalnolia.talrarix.model.special_serivce.more_seat.MoreSeatTravelModel;
import com.zalnolia.talrarix.travelservice.basic.adapter.TravelServiceListAdapter;
import com.zalnolia.talrarix.travelservice.extra_package.adapter.ExtraPackageAdapter;
import com.zalnolia.talrarix.travelservice.kvcheckin.adapter.KvCheckFlightAdapter;
import com.zalnolia.talrarix.travelservice.more_seat.adapter.MoreSeatFlightAdapter;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.travelservice.SpecialServiceTravelView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/** The service trip row (layout_7f0d060f) as the VIP check-in, extra seat and extra baggage lists bind it; baggage tracking's trip card (layout_7f0d068c). */
@RunWith(RobolectricTestRunner.class)
public class ServiceTripRowTest {

    @Test
    public void theVipCheckInAndExtraSeatRowsShowTheirStatusAndSeat() {
        // The RecyclerView only serves as the parent handed to onCreateViewHolder and is never
        // laid out here, so this test reads text but no sizes.
        AppCompatActivity screen = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        RecyclerView list = new RecyclerView(screen);

        // The test expects fiter_flag "2" to make the adapter write the agreed string into
        // tv_value_kv_status.
        CymeNoModel agreed = new CymeNoModel();
        agreed.fiter_flag = "2";
        agreed.seat_no = "12A";
        KvCheckFlightAdapter vip = new KvCheckFlightAdapter(screen, new LinearLayoutHelper(), R.layout.layout_7f0d060f,
                new ArrayList<>(List.of(agreed)), null, false);
        // Both adapters receive view type 1; onBindViewHolder at position 0 then binds the single
        // model in each list.
        BaseViewHolder row = vip.onCreateViewHolder(list, 1);
        vip.onBindViewHolder(row, 0);
        assertEquals("12A", ((TextView) row.getView(R.id.tv_item_seat)).getText().toString());
        assertEquals(screen.getString(R.string.agreed), ((TextView) row.getView(R.id.tv_value_kv_status)).getText().toString());

        // The extra seat adapter uses the same row layout but writes its seat and status into
        // other ids, etSeat and tvNoSubscribe; the test expects seatFlag "3" to read as the
        // ordering string.
        MoreSeatTravelModel booking = new MoreSeatTravelModel();
        booking.seatFlag = "3";
        booking.seat_no = "31C";
        MoreSeatFlightAdapter extra = new MoreSeatFlightAdapter(screen, new LinearLayoutHelper(), R.layout.layout_7f0d060f,
                new ArrayList<>(List.of(booking)), null, false);
        row = extra.onCreateViewHolder(list, 1);
        extra.onBindViewHolder(row, 0);
        assertEquals("31C", ((TextView) row.getView(R.id.etSeat)).getText().toString());
        assertEquals(screen.getString(R.string.ordering), ((TextView) row.getView(R.id.tvNoSubscribe)).getText().toString());
    }

    /** Its choose control shows, selected, and a tap on it chooses the trip (it had no size). */
    @Test
    @Config(qualifiers = "w360dp-h780dp-xxhdpi")
    public void anExtraBaggageTripReadsBothAirportsAndTimesWholeAndIsChosen() {
        AppCompatActivity screen = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        SpecialServicePackageTravelModel trip = new SpecialServicePackageTravelModel();
        trip.departureairportnamedesc = "Beijing Capital International Airport";
        trip.departureterminal = "T3";
        trip.arrivalairportnamedesc = "Shanghai Pudong International Airport";
        trip.arrivalterminal = "T2";
        trip.departuretime = "07:15";
        trip.arrivaltime = "09:35";
        trip.departuredate = "2026-12-18";
        trip.buyFlag = "5";
        // A one-element array lets the lambda below, which may only capture effectively final
        // locals, record the trip passed to exchangeTravel.
        Object[] chosen = new Object[1];
        // The handler returns null for every listener method, so if a method with a primitive
        // return type were called, the proxy would throw a NullPointerException on unboxing; only
        // exchangeTravel records its first argument.
        SpecialServiceTravelView<?> listener = (SpecialServiceTravelView<?>) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{SpecialServiceTravelView.class}, (proxy, method, args) -> {
                    if (method.getName().equals("exchangeTravel")) chosen[0] = args[0];
                    return null;
                });
        ExtraPackageAdapter adapter = new ExtraPackageAdapter(screen, new LinearLayoutHelper(), R.layout.layout_7f0d060f,
                new ArrayList<>(List.of(trip)), listener, false);
        BaseViewHolder row = adapter.onCreateViewHolder(new RecyclerView(screen), 1);
        adapter.onBindViewHolder(row, 0);
        // widthPixels follows the w360dp-xxhdpi qualifier: 360 dp at density 3 gives 1080 px. The
        // row is measured at exactly that width, while its height is left UNSPECIFIED so it takes
        // what its content needs.
        int width = screen.getResources().getDisplayMetrics().widthPixels;
        row.itemView.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        // Layout after measure gives every child its final bounds; without it, getWidth and the
        // rects from at() would all read zero.
        row.itemView.layout(0, 0, width, row.itemView.getMeasuredHeight());
        // Each Rect is in the row's own coordinates, so top and bottom from views under different
        // parents compare directly.
        Rect depAirport = at(row, R.id.tv_dep_airport2), arrTime = at(row, R.id.tv_arr_time), arrAirport = at(row, R.id.tv_arr_airport2);
        // The arrival stands on a line of its own under the departure, its airport as wide as its name.
        assertTrue(arrTime.top >= depAirport.bottom);
        TextView arrival = row.getView(R.id.tv_arr_airport2);
        // A single line, plus a width at least the measured text width, means the airport name is
        // neither wrapped nor cut; measureText uses the view's own paint, so text size and
        // typeface match.
        assertEquals(1, arrival.getLineCount());
        assertTrue(arrAirport.width() >= (int) arrival.getPaint().measureText(arrival.getText().toString()));
        View choose = row.getView(R.id.tv_segment_action);
        // A positive width and height show the control was laid out with a size; isSelected is the
        // state the test expects a trip with buyFlag "5" to give it.
        assertTrue(choose.getWidth() > 0 && choose.getHeight() > 0 && choose.isSelected());
        choose.performClick();
        // assertSame checks identity, so the listener must receive the very model held in the
        // adapter's list.
        assertSame(trip, chosen[0]);
    }

    /** A trip without checked bags reads so on a line of its own, and the card is as tall as what it holds (it took the screen). */
    @Test
    @Config(qualifiers = "w360dp-h780dp-xxhdpi")
    public void aBaggageTrackingTripReadsNoCheckedBaggageOnItsCard() {
        AppCompatActivity screen = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        TravelModel trip = new TravelModel();
        // Register type 90 and hasBag "N" are the inputs that should make the card read the
        // no-checked-baggage string; the joint travel size is 1 here, as on the other single
        // cards, and 2 in the stopover test.
        trip.setTicketNumber("9992170000101");
        trip.setRegisterType(90);
        trip.setHasBag("N");
        trip.setJointTravelModelsSize(1);
        RecyclerView list = new RecyclerView(screen);
        list.setLayoutManager(new LinearLayoutManager(screen));
        TravelServiceListAdapter adapter = new TravelServiceListAdapter();
        adapter.setData2(new ArrayList<>(List.of(trip)));
        list.setAdapter(adapter);
        screen.setContentView(list);
        int width = screen.getResources().getDisplayMetrics().widthPixels, height = screen.getResources().getDisplayMetrics().heightPixels;
        // Both dimensions are EXACTLY, so the list takes the whole screen; the card's own height
        // then shows whether it fills the list or only wraps its content.
        list.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, width, height);
        View card = list.getChildAt(0);
        TextView state = card.findViewById(2131367349);
        assertEquals(screen.getString(2131823186), state.getText().toString());
        assertTrue(state.getHeight() >= state.getLineHeight());
        // The card must stay under half the list's height, which it could not do if it stretched
        // to the screen.
        assertTrue(card.getHeight() < height / 2);
    }

    /** A trip its service is booked for offers View details, a tap on it goes to the list's handler, and the card's colour lies behind all of it (both were bare 1 dp views). */
    @Test
    @Config(qualifiers = "w360dp-h780dp-xxhdpi")
    public void aBookedServiceTripOffersViewDetailsOnItsCard() {
        AppCompatActivity screen = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        TravelModel trip = new TravelModel();
        trip.setTicketNumber("9992170000101");
        trip.setRegisterType(15);
        trip.setFiter_flag("2");
        trip.setJointTravelModelsSize(1);
        RecyclerView list = new RecyclerView(screen);
        list.setLayoutManager(new LinearLayoutManager(screen));
        TravelServiceListAdapter adapter = new TravelServiceListAdapter();
        adapter.setData2(new ArrayList<>(List.of(trip)));
        Object[] tapped = new Object[1];
        // The listener records the id of the tapped view, so the check below confirms that the tap
        // reached the adapter's handler from tv_view_detail itself.
        adapter.setChildClickListener((holder, view, data, position) -> tapped[0] = view.getId());
        list.setAdapter(adapter);
        screen.setContentView(list);
        int width = screen.getResources().getDisplayMetrics().widthPixels, height = screen.getResources().getDisplayMetrics().heightPixels;
        list.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, width, height);
        View card = list.getChildAt(0);
        TextView details = card.findViewById(R.id.tv_view_detail);
        assertEquals(screen.getString(R.string.view_details), details.getText().toString());
        assertTrue(details.getHeight() >= details.getLineHeight());
        details.performClick();
        assertEquals(R.id.tv_view_detail, tapped[0]);
        View background = card.findViewById(R.id.item_layout);
        // Equal heights show that item_layout spans the whole card, and a non-null background
        // shows that it carries a drawable behind the card's content.
        assertTrue(background.getBackground() != null && background.getHeight() == card.getHeight());
    }

    /** A connecting trip whose stopover time is not given shows none on a row used before by a trip with one (it kept that trip's stopover city and time). */
    @Test
    public void aStopoverRowWithoutItsTimeKeepsNoneOfTheRowBefore() {
        AppCompatActivity screen = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        TravelModel timed = new TravelModel(), untimed = new TravelModel();
        // Both trips share register type 15, two joint segments and direct_flag "1"; they differ
        // only in the stopover airports and time that the first trip has.
        for (TravelModel trip : List.of(timed, untimed)) {
            trip.setRegisterType(15);
            trip.setJointTravelModelsSize(2);
            trip.setDirect_flag("1");
        }
        timed.setDirect_airport_code("PEK-SHA-CAN");
        // The test expects the first row's stopover text built from this time string to end in
        // "2h".
        timed.setDirect_time("0dd2hh");
        TravelServiceListAdapter adapter = new TravelServiceListAdapter();
        adapter.setData2(new ArrayList<>(List.of(timed)));
        RecyclerView list = new RecyclerView(screen);
        list.setLayoutManager(new LinearLayoutManager(screen));
        list.setAdapter(adapter);
        screen.setContentView(list);
        int width = screen.getResources().getDisplayMetrics().widthPixels, height = screen.getResources().getDisplayMetrics().heightPixels;
        list.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, width, height);
        TextView stopover = list.getChildAt(0).findViewById(2131365977);
        assertTrue(stopover.getText().toString(), stopover.getText().toString().endsWith("2h"));
        // A new list and a second measure and layout make the RecyclerView bind the new trip into
        // its existing child, as assertSame on the same TextView confirms below; any field the
        // adapter does not reset on bind would still show the old trip's value.
        adapter.setData2(new ArrayList<>(List.of(untimed)));     // the list shows the next trip in the same row
        list.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, width, height);
        assertSame(stopover, list.getChildAt(0).findViewById(2131365977));
        // The failure message carries the row's text, so a leftover stopover time appears in the
        // test report.
        assertFalse(stopover.getText().toString(), stopover.getText().toString().contains("2h"));
    }

    /**
     * Returns a view's bounds in the row's coordinates by starting from a rect of the view's size
     * at the origin and shifting it with offsetDescendantRectToMyCoords; the cast needs itemView
     * to be a ViewGroup, and the view must be one of its descendants.
     */
    private static Rect at(BaseViewHolder row, int id) {
        View view = row.getView(id);
        Rect rect = new Rect(0, 0, view.getWidth(), view.getHeight());
        ((ViewGroup) row.itemView).offsetDescendantRectToMyCoords(view, rect);
        return rect;
    }
}
