/*
 * Drives the check-in seat page and its seat widgets under Robolectric. seatPage registers a
 * member and books tomorrow's first PEK-CTU flight. It then opens the travel detail page for a
 * ticket number built from the order, taps its first service and builds CheckInSeatActivity from
 * the intent that page starts. It also keeps the ticket number in a field for lookups through
 * CheckIns. Tests draw the seat map into bitmaps to compare its pixels with the legend's icons,
 * tap an exit-row seat at a computed grid position and walk the dialogs through check-in. Two
 * tests check SeatBitmapUtil sizing and DragGridView swapping without the backend.
 */
package backend;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Base64;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.api.ServiceApi;
import app.seatselect.SeatNumberAdapter;
import app.user.UserSession;

import com.talrarix.base.common.seat.FlightSeatView;
import com.talrarix.base.model.seat.SeatLegendModel;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.checkin.activity.CheckInSeatActivity;
import com.zalnolia.talrarix.checkin.adapter.SeatColorAdapter;
import com.zalnolia.talrarix.common.bottomsheet.CheckInExitSeatDialog;
import com.zalnolia.talrarix.common.widget.gridview.DragGridView;
import com.zalnolia.talrarix.common.utils.PreferenceUtils2;
import com.zalnolia.talrarix.model.travel.TravelDetailsQryModel;
import com.zalnolia.talrarix.travel.activity.TravelDetailsActivity;

import org.json.JSONObject;
import seat.draw.SeatBitmapUtil;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import static backend.TripJobsTest.call;
import static backend.TripJobsTest.map;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static backend.TripScreensTest.await;

/** The check-in seat page of a member holding a ticket on tomorrow's first Beijing-Chengdu flight. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp-xxhdpi")
public class CheckInSeatLegendTest {

    /**
     * Set by seatPage to "999-", then the order id without its first character, then "01". The
     * exit-row test reads it to find the backend's ticket through CheckIns.ticket.
     */
    private String ticket;

    /**
     * Clears the session and the backend setting after each test so no signed-in user leaks into
     * the next one.
     */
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
        CheckInSeatActivity page = seatPage("110105199003071234");
        RecyclerView legend = page.findViewById(R.id.recycler_view_checkin_header);
        // Waits until the legend's adapter holds at least four states and at least one entry view
        // has been laid out. Only then can child widths be read.
        await(() -> legend.getAdapter() != null && legend.getAdapter().getItemCount() >= 4 && legend.getChildCount() > 0);
        assertTrue("legend entries seen: " + legend.getChildCount(), legend.getChildCount() >= 4);
        for (int i = 0; i < 4; i++) {
            View entry = legend.getChildAt(i);
            // Every one of the first four entries must have a real width and end inside the
            // legend's right edge. That holds only if all four sit side by side in one row.
            assertTrue(entry.getWidth() > 0 && entry.getRight() <= legend.getWidth());
        }
        FlightSeatView map = page.getCurrentSeatView();
        // The map is drawn into an off-screen ARGB_8888 bitmap, and its pixels are copied row by
        // row into one int array for counting.
        Bitmap drawn = Bitmap.createBitmap(map.getWidth(), map.getHeight(), Bitmap.Config.ARGB_8888);
        map.draw(new Canvas(drawn));
        int[] pixels = new int[drawn.getWidth() * drawn.getHeight()];
        drawn.getPixels(pixels, 0, drawn.getWidth(), 0, 0, drawn.getWidth(), drawn.getHeight());
        for (int i = 0; i < 4; i++) {
            SeatLegendModel state = ((SeatColorAdapter) legend.getAdapter()).getItem(i);
            // Only the free-seat and taken-seat states are compared. The other legend states are
            // skipped.
            if (!"NOT_SELECT".equals(state.getSeatState()) && !"HAS_BEEN_SELECT".equals(state.getSeatState())) continue;
            Bitmap icon = ((BitmapDrawable) ((ImageView) legend.getChildAt(i).findViewById(R.id.comSeatView)).getDrawable()).getBitmap();
            // The icon's colour is sampled at its centre pixel. seen counts the map pixels whose
            // ARGB value matches it exactly.
            int colour = icon.getPixel(icon.getWidth() / 2, icon.getHeight() / 2), seen = 0;
            for (int p : pixels) if (p == colour) seen++;
            // The map must hold more pixels of that colour than one whole icon has. For example, a
            // 40x40 icon needs over 1600 matching pixels, so a stray pixel or two cannot pass.
            assertTrue(state.getSeatDesc() + " (#" + Integer.toHexString(colour) + ") is no seat's colour on the map", seen > icon.getWidth() * icon.getHeight());
        }
    }

    /**
     * Economy's exit rows (41 and 42) carry the exit badge on the map (no seat had the mark); an adult who taps a free seat
     * there takes it, is asked the exit row's conditions on Submit, accepts them and checks in on that seat.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void anAdultChecksInOnAnExitRowSeat() throws Exception {
        CheckInSeatActivity page = seatPage("110105199003071234");
        Orders.Ticket k = CheckIns.ticket(ticket);
        List<String> seats = CheckIns.seatNumbers(k.flight, k.cabin.cabinClass);
        // The pattern takes row 41 or 42 followed by one seat letter. The first such seat not
        // already taken is used, and get() throws if both rows are full.
        String exit = seats.stream().filter(s -> s.matches("4[12][A-Z]") && !CheckIns.taken(k.flight, s)).findFirst().get();
        await(() -> page.getCurrentSeatView() != null);
        FlightSeatView map = page.getCurrentSeatView();
        map.draw(new Canvas(Bitmap.createBitmap(map.getWidth(), map.getHeight(), Bitmap.Config.ARGB_8888)));   // a frame, as a phone draws
        // Row 31 lies outside rows 41 and 42, so the two assertions read isSeatAvailable as
        // telling exit-badge seats from the rest.
        assertTrue(exit + " has no exit badge", page.isSeatAvailable(exit));
        assertFalse(page.isSeatAvailable("31A"));
        // a finger's tap on the seat: its row and column in the map's grid of cells
        float cell = number(map, "seatSize") + number(map, "seatMargin"), left = number(map, "paddingLeft");
        // index is the seat's place in the cabin's ordered seat list. width is the number of seats
        // per row, counted from the column string with every '=' removed.
        int index = seats.indexOf(exit), width = CheckIns.columns(k.flight, k.cabin.cabinClass).replace("=", "").length();
        // column is the seat letter's index in the column string with its '=' marks kept, so those
        // marks still count as cells across.
        int column = CheckIns.columns(k.flight, k.cabin.cabinClass).indexOf(exit.charAt(2));
        // The tap lands in the cell's centre, one cell below the top. For example, with cell 30,
        // left 10, column 2, index 13 and width 6: x = 10 + 2.5 * 30 = 85, and row 13 / 6 = 2, so
        // y = 3.5 * 30 = 105.
        float x = left + (column + 0.5f) * cell, y = (index / width + 1.5f) * cell;
        long t = android.os.SystemClock.uptimeMillis();
        // A down and an up event at the same point 50 ms apart make a tap rather than a long
        // press.
        map.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        map.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
        RecyclerView passengers = page.findViewById(R.id.recycler_view_checkin_passanger);
        // The first passenger row's seat text changing to the chosen seat shows that the map
        // accepted the tap.
        await(() -> passengers.getChildCount() > 0 && exit.contentEquals(((TextView) passengers.getChildAt(0).findViewById(R.id.tvSeat)).getText()));
        map.draw(new Canvas(Bitmap.createBitmap(map.getWidth(), map.getHeight(), Bitmap.Config.ARGB_8888)));
        // The finally block below unpauses the choreographer, so later tests are not left without
        // frames.
        org.robolectric.shadows.ShadowChoreographer.setPaused(true);   // a frame only as the clock moves: the check-in's loading plane flies on
        try {
            page.findViewById(R.id.btn_checkin_submit).performClick();
            // Advancing the main looper by 100 ms lets the exit-row dialog fragment be added
            // before it is looked up by its class's simple name.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            androidx.fragment.app.DialogFragment conditions = (androidx.fragment.app.DialogFragment) page.getSupportFragmentManager()
                    .findFragmentByTag(CheckInExitSeatDialog.class.getSimpleName());
            assertNotNull("no exit row conditions asked", conditions);
            // Confirm must start disabled and only becomes usable once the agreement box is
            // checked on the line after.
            assertFalse("Confirm before the conditions are agreed", conditions.getDialog().findViewById(R.id.btn_doing).isEnabled());
            ((CompoundButton) conditions.getDialog().findViewById(R.id.cb_agree_instruction)).setChecked(true);
            conditions.getDialog().findViewById(R.id.btn_doing).performClick();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // After each idle the newest dialog is the one to act on: first the notice's confirm,
            // then the continue button.
            ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();   // the dangerous goods notice agreed
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            ShadowDialog.getLatestDialog().findViewById(R.id.btn_continue).performClick();
            // The check-in is judged on the backend's ticket: its status must reach CHECKED_IN and
            // its seat must be the exit seat that was tapped.
            await(() -> CheckIns.CHECKED_IN.equals(k.status));
            assertEquals(exit, k.seat);
        } finally {
            org.robolectric.shadows.ShadowChoreographer.setPaused(false);
        }
    }

    /** A seat picture asked for again at another size comes at that size (the first size's picture came back). */
    @Test
    public void aSeatPictureComesAtTheSizeAsked() {
        View view = new View(RuntimeEnvironment.getApplication());
        int small = SeatBitmapUtil.getSeatBitmap(view, "BUSINESS_SELECT", null, 30f).getWidth();
        // Asking at 60 must give twice the width given at 30; the delta of 1 allows for rounding
        // to whole pixels.
        assertEquals(2 * small, SeatBitmapUtil.getSeatBitmap(view, "BUSINESS_SELECT", null, 60f).getWidth(), 1);
    }

    /** The seat numbers' grid under the map: a long press on one passenger's seat and a release on another's swap the two seats. */
    @Test
    public void seatGridLongPressAndDropSwapsTheSeats() {
        // A plain activity is set up and made visible so the grid is attached and laid out before
        // its children are read.
        ActivityController<Activity> host = Robolectric.buildActivity(Activity.class).setup().visible();
        Activity activity = host.get();
        DragGridView grid = new DragGridView(activity, null);
        // Two columns put the two seats side by side, so the second child is a separate drop
        // target.
        grid.setNumColumns(2);
        List<List<String>> changed = new ArrayList<>();
        // The callback stores a copy of each seat list it reports, so later changes to the
        // adapter's list cannot alter what was recorded.
        grid.setAdapter(new SeatNumberAdapter(activity, new ArrayList<>(List.of("31A", "31B")), seats -> changed.add(new ArrayList<>(seats))));
        activity.setContentView(grid);
        shadowOf(Looper.getMainLooper()).idle();
        View from = grid.getChildAt(0), to = grid.getChildAt(1);
        long t = SystemClock.uptimeMillis();
        grid.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, from.getX() + 10, from.getY() + 10, 0));
        // Moving the clock past the long-press timeout by 200 ms, with the finger still down,
        // starts the drag.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 200));
        // The release keeps the first event's down time and lands over the second seat, which ends
        // the drag there.
        grid.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, to.getX() + 10, to.getY() + 10, 0));
        // Exactly one change must be reported, and it must be the two seats in swapped order.
        assertEquals(List.of(List.of("31B", "31A")), changed);
        // Tearing the activity down after the checks keeps it from staying the current activity
        // for the next test class.
        host.pause().stop().destroy();   // not left as the app's current screen for the next test class
    }

    /** The seat page of a member's ticket, booked with the ID number given, on tomorrow's first Beijing-Chengdu flight. */
    private CheckInSeatActivity seatPage(String idNo) throws Exception {
        System.setProperty(Backend.SETTING, Backend.start());
        // A new 11-digit phone for each call, from "13910000000" up to "13999999998".
        String phone = "139" + (10000000 + (int) (Math.random() * 89999999));
        JSONObject user = call(ServiceApi.getInstance().register(map("phone", phone, "areaCode", "86", "password", "abc12345")));
        PreferenceUtils2.putString("lastLoginName", phone);
        // The saved user's JSON gets the password added, Base64-encoded with NO_WRAP, so the
        // encoding has no line break.
        UserSession.saveUserFromJson(user.put("password", Base64.encodeToString("abc12345".getBytes(), Base64.NO_WRAP)).toString());
        // get(0) takes the first flight of tomorrow's schedule and throws if the schedule is
        // empty.
        Flights.Flight f = Flights.schedule("PEK", "CTU", LocalDate.now().plusDays(1)).get(0);
        String order = call(ServiceApi.getInstance().subTicketOrder(map("searchId", f.id, "contactPhone", phone,
                "travelers", List.of(map("Surname", "Sun", "GivenName", "Yue", "Type", "ADT", "DocType", "C", "DocNumber", idNo))))).getString("orderId");
        TravelDetailsQryModel query = new TravelDetailsQryModel();
        // The ticket number is built from the order id, which the test also keeps for its later
        // lookups. For example, an order id "X1234" gives "999-123401".
        query.ticketNumber = ticket = "999-" + order.substring(1) + "01";
        query.departName = "PEK";
        query.arrivalName = "CTU";
        TravelDetailsActivity detail = Robolectric.buildActivity(TravelDetailsActivity.class,
                TravelDetailsActivity.buildIntent(RuntimeEnvironment.getApplication(), query)).setup().visible().get();
        RecyclerView services = detail.findViewById(R.id.recycler_view_travel_details_service);
        // The first service row being shown and the irregular-flight view having a click listener
        // are both awaited before tapping.
        await(() -> services.getChildCount() > 0 && detail.findViewById(R.id.tv_unnormal_flight).hasOnClickListeners());
        services.getChildAt(0).performClick();   // Seat selection and check-in
        // A one-element array lets the lambda below store the intent it finds.
        Intent[] seats = new Intent[1];
        await(() -> {
            // Drains every intent the detail page started until one names a component. Intents
            // without a component are passed over, and the loop stops once one is found.
            for (Intent i = shadowOf(detail).getNextStartedActivity(); i != null && seats[0] == null; i = shadowOf(detail).getNextStartedActivity()) {
                if (i.getComponent() != null) seats[0] = i;   // not the calendar permission's request
            }
            return seats[0] != null;
        });
        // The found intent is pointed explicitly at CheckInSeatActivity, then the activity is
        // built, set up and made visible.
        return Robolectric.buildActivity(CheckInSeatActivity.class, seats[0].setClass(detail, CheckInSeatActivity.class)).setup().visible().get();
    }

    /**
     * Reads a private float field declared on CheckInOldSeatView, so the view passed in must be of
     * that class. Otherwise getFloat throws, and a missing field name throws NoSuchFieldException.
     */
    private static float number(View v, String field) throws Exception {
        java.lang.reflect.Field f = com.talrarix.base.common.seat.CheckInOldSeatView.class.getDeclaredField(field);
        f.setAccessible(true);
        return f.getFloat(v);
    }
}
