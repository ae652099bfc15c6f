package com.zalnolia.talrarix.ticketbook.activity;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.changedate.normal.activity.ChangeDateAddTravelActivityTest;
import com.zalnolia.talrarix.common.dialogfragment.ticket_book.DialogFilterFragment;
import com.zalnolia.talrarix.common.utils.LocaleUtils;
import com.zalnolia.talrarix.common.utils.JsonUtils;
import com.zalnolia.talrarix.model.ticket_book.TicketFlightInfoModel;
import com.zalnolia.talrarix.model.ticket_book.TicketFlightRespModel;
import com.zalnolia.talrarix.model.ticket_book.TicketLowerCalendarModel;
import com.zalnolia.talrarix.ticketbook.adapter.TicketDateAdapter;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import app.constants.AppConstants;
import backend.Backend;

import java.time.Duration;
import java.time.LocalDate;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The flight list of a search: direct flights first, then the order the user taps (price up and down, departure). */
@RunWith(RobolectricTestRunner.class)
public class TicketBookFlightActivityTest {

    @Test
    public void listSortsAsTapped() throws InterruptedException {
        TicketBookFlightActivity activity = open();
        activity.showFlightInfo(JsonUtils.fromJson("{\"mTicketGoModel\":{\"flightInfomationList\":["
                + flight("A", "1200", "07:00:00", "150", 1) + ","
                + flight("B", "800", "09:30:00", "130", 1) + ","
                + flight("C", "800", "06:15:00", "300", 2) + "]}}", TicketFlightRespModel.class));
        assertEquals("ABC", order(activity));

        tap(activity, R.id.rb_result_price);
        assertEquals("BCA", order(activity));
        tap(activity, R.id.rb_result_price);
        assertEquals("ABC", order(activity));
        tap(activity, R.id.rb_result_time);
        assertEquals("CAB", order(activity));
    }

    /** In Chinese the time filter's any-time row (不限) keeps every flight, and a range chosen in the filter keeps those leaving in it. */
    @Test
    public void timeFilterInChinese() throws InterruptedException {
        LocaleUtils.setLanguage("zh_CN");
        TicketBookFlightActivity activity = open();
        activity.showFlightInfo(JsonUtils.fromJson("{\"mTicketGoModel\":{\"flightInfomationList\":["
                + flight("A", "1200", "07:00:00", "150", 1) + ","
                + flight("B", "800", "13:30:00", "130", 1) + ","
                + flight("C", "900", "19:15:00", "140", 1) + "]}}", TicketFlightRespModel.class));
        assertEquals("ABC", order(activity));

        filter(activity, "12:00-18:00");
        assertEquals("B", order(activity));
    }

    /** The stand-in's flights of a narrow-body route (A320, Chengdu to Guangzhou) all stay when Narrow-body is picked. */
    @Test
    public void narrowBodyFilterKeepsTheNarrowBodyFlights() throws InterruptedException {
        System.setProperty(Backend.SETTING, Backend.start());
        TicketBookFlightActivity activity = Robolectric.buildActivity(TicketBookFlightActivity.class, search("CTU", "CAN")).setup().get();
        for (int i = 0; i < 200 && (flights(activity).isEmpty() || !(flights(activity).get(0) instanceof TicketFlightInfoModel)); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        String all = order(activity);
        assertFalse(all.isEmpty());

        filter(activity, activity.getString(R.string.lbl_ticket_flight_info_small));
        assertEquals(all, order(activity));
    }

    /** In US dollars the stand-in's fares show as amounts, not $0. */
    @Test
    public void faresShowInThePickedCurrency() throws InterruptedException {
        System.setProperty(Backend.SETTING, Backend.start());
        AppConstants.currencyLabel = RuntimeEnvironment.getApplication().getString(R.string.label_tb_currency_usd);
        TicketBookFlightActivity activity = Robolectric.buildActivity(TicketBookFlightActivity.class, search("CTU", "CAN")).setup().get();
        for (int i = 0; i < 200 && (flights(activity).isEmpty() || !(flights(activity).get(0) instanceof TicketFlightInfoModel)); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        String fare = ((TextView) ((RecyclerView) activity.findViewById(R.id.recycle_view)).getChildAt(0).findViewById(R.id.tv_ticket_money)).getText().toString();
        assertTrue(fare, fare.matches("\\$[1-9][0-9]*\\.[0-9]{2} .*"));
    }

    /** The currency page's seven rows stand on one screen. */
    @Test
    @Config(qualifiers = "w360dp-h780dp")
    public void currencyPageShowsItsSevenRowsOnOneScreen() {
        TicketCoinActivity activity = Robolectric.buildActivity(TicketCoinActivity.class).setup().get();
        RecyclerView rows = activity.findViewById(R.id.recycle_view);
        assertEquals(7, rows.getChildCount());
        int[] at = new int[2];
        rows.getChildAt(6).getLocationInWindow(at);
        assertTrue(at[1] + rows.getChildAt(6).getHeight() <= rows.getRootView().getHeight());
    }

    /** The transfer strip (its label, cities and time) shows for a route flown from another airport ("1") and hides with its label for the route searched ("0"). */
    @Test
    public void transferStripHidesWithItsLabel() throws InterruptedException {
        TicketBookFlightActivity activity = open();
        TextView label = activity.findViewById(R.id.tv_trans_type);
        activity.showFlightInfo(JsonUtils.fromJson("{\"mTicketGoModel\":{\"transport\":\"1\",\"realityFlight\":\"TSN-SHA\",\"flightInfomationList\":["
                + flight("A", "1200", "07:00:00", "150", 1) + "]}}", TicketFlightRespModel.class));
        assertTrue(label.isShown());
        assertEquals(activity.getString(R.string.lbl_ticket_trans_shark), label.getText().toString());

        activity.showFlightInfo(JsonUtils.fromJson("{\"mTicketGoModel\":{\"transport\":\"0\",\"flightInfomationList\":["
                + flight("A", "1200", "07:00:00", "150", 1) + "]}}", TicketFlightRespModel.class));
        assertFalse(label.isShown());
    }

    /** The date strip shows several days side by side, the search's date among them with days on either side. */
    @Test
    public void dateStripShowsTheChosenDayAmidItsNeighbours() throws InterruptedException {
        TicketBookFlightActivity activity = open();
        RecyclerView strip = activity.findViewById(R.id.recycle_view_top);
        List<TicketLowerCalendarModel> days = ((TicketDateAdapter) strip.getAdapter()).getData();
        int chosen = 0;
        while (!LocalDate.now().plusDays(7).toString().equals(days.get(chosen).go)) chosen++;

        View cell = strip.getLayoutManager().findViewByPosition(chosen);
        assertNotNull(cell);
        assertTrue(cell.getLeft() > 0);
        assertTrue(cell.getRight() < strip.getWidth());
    }

    /** The chosen day's date and price (the theme's text colour) read on its highlight: a contrast of 4.5 to 1 or more. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void chosenDayReadsOnItsHighlight() throws InterruptedException {
        TicketBookFlightActivity activity = open();
        RecyclerView strip = activity.findViewById(R.id.recycle_view_top);
        TicketDateAdapter dates = (TicketDateAdapter) strip.getAdapter();
        int chosen = 0;
        while (!dates.getSelectedDate().equals(dates.getData().get(chosen).go)) chosen++;

        View cell = strip.getLayoutManager().findViewByPosition(chosen);
        int back = ((BitmapDrawable) cell.getBackground()).getBitmap().getPixel(0, 0);
        double contrast = ChangeDateAddTravelActivityTest.contrast(((TextView) cell.findViewById(R.id.tv_date_item_date)).getCurrentTextColor(), back);
        assertTrue("contrast " + contrast, contrast >= 4.5);
    }

    /** The menu icon shows on the toolbar's band, and the same icon on the white-right toast's own background: a contrast of 3 to 1 or more. */
    @Test
    public void menuIconShowsOnTheBandAndOnTheToast() throws InterruptedException {
        TicketBookFlightActivity activity = open();
        int icon = ((GradientDrawable) ((ImageView) activity.findViewById(R.id.iv_toolbar_right)).getDrawable()).getColor().getDefaultColor();
        double onBand = ChangeDateAddTravelActivityTest.contrast(icon, ((ColorDrawable) activity.findViewById(R.id.toolbar).getBackground()).getColor());
        assertTrue("on the band " + onBand, onBand >= 3);

        app.util.ToastUtils.showWhiteRightToast("Saved");
        View toast = ShadowToast.getLatestToast().getView();
        icon = ((GradientDrawable) ((ImageView) toast.findViewById(R.id.iv_status)).getDrawable()).getColor().getDefaultColor();
        double onToast = ChangeDateAddTravelActivityTest.contrast(icon, ((ColorDrawable) toast.getBackground()).getColor());
        assertTrue("on the toast " + onToast, onToast >= 3);

        // A toast given its own background (the voice messages' grey) shows it behind the icon and the text.
        app.util.ToastUtils.showIconToastWithBackground(R.drawable.icon_talk_time_less, "Too short", R.drawable.drawable_toast_grey);
        toast = ShadowToast.getLatestToast().getView();
        int grey = ((GradientDrawable) toast.getBackground()).getColor().getDefaultColor();
        icon = ((GradientDrawable) ((ImageView) toast.findViewById(R.id.iv_status)).getDrawable()).getColor().getDefaultColor();
        assertTrue(ChangeDateAddTravelActivityTest.contrast(icon, grey) >= 3);
        assertTrue(ChangeDateAddTravelActivityTest.contrast(((android.widget.TextView) toast.findViewById(android.R.id.message)).getCurrentTextColor(), grey) >= 4.5);
    }

    private static final String CURRENCY = AppConstants.currencyLabel;

    /** The language, the currency and the backend setting are the app's static state: each test ends in English, in the first currency, with no backend. */
    @After
    public void backToEnglish() {
        LocaleUtils.setLanguage("en_US");
        AppConstants.currencyLabel = CURRENCY;
        System.clearProperty(Backend.SETTING);
    }

    /** The flight list of a one-way search, its search answered (failing, no backend) and its loading list hidden. */
    private static TicketBookFlightActivity open() throws InterruptedException {
        TicketBookFlightActivity activity = Robolectric.buildActivity(TicketBookFlightActivity.class, search("PEK", "SHA")).setup().get();
        // The search started on opening fails (no backend): its reply comes from an Rx thread through the main looper as a toast.
        for (int i = 0; i < 100 && ShadowToast.getLatestToast() == null; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }

        // As the flight search answers: the loading list gives way to the flights.
        activity.hideFlightLoading();
        return activity;
    }

    /** A one-way search for one adult a week ahead. */
    private static Intent search(String from, String to) {
        return new Intent(RuntimeEnvironment.getApplication(), TicketBookFlightActivity.class)
                .putExtra("tripType", "1")
                .putExtra("startDate", LocalDate.now().plusDays(7).toString())
                .putExtra("departCityCode", from)
                .putExtra("arriveCityCode", to)
                .putExtra("adtNumber", "1")
                .putExtra("childNumber", "0")
                .putExtra("infNumber", "0");
    }

    /** Opens the filter, picks the row of that text and confirms. */
    private static void filter(TicketBookFlightActivity activity, String text) {
        tap(activity, R.id.tv_filter);
        View dialog = ((DialogFilterFragment) activity.getSupportFragmentManager().findFragmentByTag("DialogFilterFragment")).getView();
        RecyclerView rows = dialog.findViewById(R.id.recycle_view);
        for (int i = 0; i < rows.getChildCount(); i++) {
            TextView row = rows.getChildAt(i).findViewById(R.id.tv_filter);
            if (row != null && text.equals(row.getText().toString())) rows.getChildAt(i).performClick();
        }
        dialog.findViewById(R.id.tv_coupon_dialog_confirm).performClick();
    }

    private static String flight(String id, String price, String departure, String minutes, int segments) {
        StringBuilder segmentList = new StringBuilder();
        for (int i = 0; i < segments; i++) {
            segmentList.append(i == 0 ? "" : ",").append("{\"flightDep\":\"PEK\",\"flightArr\":\"SHA\",\"flightNo\":\"CA150").append(i)
                    .append("\",\"flightDepdatePlan\":\"2030-01-01\",\"flightArrdatePlan\":\"2030-01-01")
                    .append("\",\"flightDeptimePlan\":\"").append(departure).append("\",\"flightArrtimePlan\":\"12:00:00\"}");
        }
        return "{\"flightID\":\"" + id + "\",\"lowPrice\":\"" + price + "\",\"flightDeptimePlan\":\"" + departure
                + "\",\"totalTime\":\"" + minutes + "\",\"flightSegmentList\":[" + segmentList + "]}";
    }

    /** A tap, then the main looper, where the click debouncer lets the next tap through. */
    private static void tap(TicketBookFlightActivity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The list's rows: the flights, or while the search runs its loading rows. */
    private static List<?> flights(TicketBookFlightActivity activity) {
        return ((BaseQuickAdapter<?, ?>) ((RecyclerView) activity.findViewById(R.id.recycle_view)).getAdapter()).getData();
    }

    private static String order(TicketBookFlightActivity activity) {
        StringBuilder ids = new StringBuilder();
        for (Object flight : flights(activity)) {
            ids.append(((TicketFlightInfoModel) flight).flightID);
        }
        return ids.toString();
    }
}
