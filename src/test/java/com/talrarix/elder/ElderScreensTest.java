/*
 * Opens elder screens, dialogs and layouts under Robolectric and checks what they show or start.
 * The checks cover titles and hints, icon drawables, vertical order of rows, dialog texts,
 * fragments found by tag, drawn calendar headers, a written credential file and a seat swap by
 * drag. App type, language and the Backend.SETTING property are static state, so all three are
 * reset after every test. Chinese tests set both a resource qualifier and the LocaleUtils
 * language. Most steps idle the main looper after a click, so posted work has run before views or
 * fragments are read.
 */
package com.talrarix.elder;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Looper;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.talrarix.base.common.layout.CompanyCodeLayout;
import com.talrarix.base.common.layout.DateLayout;
import com.talrarix.base.common.layout.TextLayout;
import com.talrarix.base.model.checkin.CheckInResultModel;
import com.talrarix.base.model.checkin.FlightModel;
import com.talrarix.base.model.checkin.PersonModel;
import com.talrarix.base.model.db.DbUpdateModel;
import com.talrarix.elder.checkin.activity.ECheckInBoardingPassActivity;
import com.talrarix.elder.checkin.activity.ECheckInChangeSeatActivity;
import com.talrarix.elder.checkin.activity.ECheckInSuccessListActivity;
import com.talrarix.elder.checkin.activity.ECheckInQueryActivity;
import com.talrarix.elder.checkin.gridview.DragGridView;
import com.talrarix.elder.databinding.FragmentECheckInBoardingPassSimpleBinding;
import com.talrarix.elder.flight_dynamics.ui.EObteRixAcitivity;
import com.talrarix.elder.common.model.ticketbook.EOppModel;
import com.talrarix.elder.home.ui.EHomeActivity;
import com.talrarix.elder.ticketbook.ui.ETicketOppChinaEditActivity;
import com.talrarix.elder.ticketbook.ui.ETicketQryActivity;
import com.zalnolia.talrarix.common.utils.LocaleUtils;

import app.booking3.AppTypeManager;
import app.common.JsonUtils;
import app.config.AppState;
import app.seatselect.SeatNumberAdapter;
import app.ticket.ui.WeatherHelper;
import app.util.FileManager;
import app.util.LocaleHelper;
import app.util.PreferenceStore;
import backend.Backend;

import org.json.JSONObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** What an elder user reads and taps: flight status search fields, the Trips tab's miles note, the boarding pass, the trip's local date, the check-in row's card edit, the booking's add passenger page and remove passenger, the change of seat's birthday, the check-in results' boarding passes. */
@RunWith(RobolectricTestRunner.class)
public class ElderScreensTest {

    /** Opening an elder screen makes the elder UI the app's type, and the language is the app's static state: the next test starts in the normal one, in English. */
    @After
    public void backToTheNormalApp() {
        // Resetting after each test keeps one test's elder type or language from reaching the
        // next, whatever their order.
        AppTypeManager.setAppType("NORMAL");
        LocaleUtils.setLanguage("en_US");
        System.clearProperty(Backend.SETTING);
    }

    @Test
    public void flightStatusSearchSaysWhatEachFieldTakes() {
        EObteRixAcitivity activity = Robolectric.buildActivity(EObteRixAcitivity.class).setup().visible().get();
        // Idling runs work posted during setup before the fields are read.
        shadowOf(Looper.getMainLooper()).idle();
        CompanyCodeLayout flightNumber = activity.findViewById(R.id.et_flight_num);
        // String.valueOf turns a null hint into the text "null", so a missing hint fails the
        // comparison instead of throwing.
        assertEquals(activity.getString(R.string.app_flight_number), String.valueOf(flightNumber.getTextHint()));
        // The title is taken to be the first child of go_date_view.
        TextView dateTitle = (TextView) ((ViewGroup) activity.findViewById(R.id.go_date_view)).getChildAt(0);
        assertEquals(activity.getString(R.string.departure_date), dateTitle.getText().toString());
    }

    @Test
    public void tripsTabQuestionMarkShowsAndExplainsTheMiles() {
        EHomeActivity activity = Robolectric.buildActivity(EHomeActivity.class).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The question mark is checked only after switching to the Trips tab.
        activity.findViewById(R.id.rb_travel).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ImageView question = activity.findViewById(R.id.iv_question);
        assertNotNull(question.getDrawable());
        question.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The newest dialog is taken as the hint, and its message is in tv_msginfo.
        Dialog hint = ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.dialog_travel_mileage_hint),
                ((TextView) hint.findViewById(R.id.tv_msginfo)).getText().toString());
    }

    @Test
    public void boardingPassLabelsTheFrequentFlyerCard() {
        // Inflating the binding from the application context is enough to read a title that the
        // layout sets, with no activity needed.
        FragmentECheckInBoardingPassSimpleBinding pass =
                FragmentECheckInBoardingPassSimpleBinding.inflate(LayoutInflater.from(RuntimeEnvironment.getApplication()));
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.frequent_flyer_card),
                String.valueOf(pass.tlPassengerCard.getTitleText()));
    }

    @Test
    @Config(qualifiers = "zh-rCN")
    public void tripLocalDateReadsTheDayOfTheMonth() {
        // The qualifier picks Chinese resources and setLanguage sets the app's own language, so
        // both agree. The expected text has the local-time label, a line break, then the day
        // number with 日.
        LocaleUtils.setLanguage("zh_CN");
        assertEquals("当地时间\n18日", WeatherHelper.Instance.formatFlightDate("2026-12-18"));
    }

    @Test
    public void checkInFindATripTitlesItsFields() {
        // Each field's title is compared with its own string resource.
        ECheckInQueryActivity activity = Robolectric.buildActivity(ECheckInQueryActivity.class).setup().get();
        assertEquals(activity.getString(R.string.field_title_passenger_name), String.valueOf(((TextLayout) activity.findViewById(R.id.tl_traveller_name)).getTitleText()));
        assertEquals(activity.getString(R.string.field_title_id_or_ticket), String.valueOf(((TextLayout) activity.findViewById(R.id.tl_voucher_no)).getTitleText()));
        assertEquals(activity.getString(R.string.field_title_flight_number), String.valueOf(((TextLayout) activity.findViewById(R.id.tl_flight_number)).getTitleText()));
    }

    /** The add passenger page of the booking: its first line stands under the toolbar's Back and title, not behind them. */
    @Test
    public void addPassengersFirstLineStandsUnderTheToolbar() {
        // An empty EOppModel under passengerInfo is all the page receives here.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ETicketOppChinaEditActivity.class)
                .putExtra("passengerInfo", new EOppModel());
        ETicketOppChinaEditActivity activity = Robolectric.buildActivity(ETicketOppChinaEditActivity.class, intent).setup().visible().get();
        int[] toolbar = new int[2], tip = new int[2];
        View bar = activity.findViewById(R.id.toolbar);
        bar.getLocationOnScreen(toolbar);
        activity.findViewById(R.id.tv_name_tip).getLocationOnScreen(tip);
        // Compares top positions on screen. The tip must start at or below the toolbar's bottom
        // edge, so any overlap fails.
        assertTrue(tip[1] >= toolbar[1] + bar.getHeight());
    }

    @Test
    public void smallControlsCanBeSeen() {
        LayoutInflater inflater = LayoutInflater.from(RuntimeEnvironment.getApplication());
        // Inflating with a null parent still sets each ImageView's drawable from its layout. A
        // null drawable means the control would show nothing.
        View row = inflater.inflate(R.layout.item_e_checkin_passanger_edit, null);
        assertNotNull(((ImageView) row.findViewById(R.id.iv_checkin_pass_edit)).getDrawable());
        View notice = inflater.inflate(R.layout.dialog_base_hazardous_gui, null);
        assertNotNull(((ImageView) notice.findViewById(R.id.iv_close_dialog)).getDrawable());
        View chosenPassenger = inflater.inflate(R.layout.item_epassenger_selected, null);
        assertNotNull(((ImageView) chosenPassenger.findViewById(R.id.iv_passenger_delete)).getDrawable());
    }

    /** The boarding pass's change of seat to an exit-row seat asks the passenger's birthday in a row that says so: a child's
     *  date picked there is refused the exit row, an adult's goes on to the exit row's conditions. */
    @Test
    public void changeOfSeatToAnExitRowTakesTheBirthdayPicked() {
        FlightModel flight = new FlightModel();
        flight.setFlightDate("2026-12-19");
        PersonModel person = new PersonModel();
        person.setPsrName("SunLi");
        person.setSeatNO("38B");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ECheckInChangeSeatActivity.class)
                .putExtra("flightModels", new ArrayList<>(List.of(flight)))
                .putExtra("personModels", new ArrayList<>(List.of(new ArrayList<>(List.of(person)))));
        // An elder home is set up first, as the screen this one is reached from.
        Robolectric.buildActivity(EHomeActivity.class).setup();   // the elder home it is reached from
        ECheckInChangeSeatActivity activity = Robolectric.buildActivity(ECheckInChangeSeatActivity.class, intent).setup().get();
        // Calls the seat callback directly for 42D with true and type E, which the assertions show
        // is handled as an exit-row seat, so no tap on the seat map is needed.
        activity.onSeatStateChanged("42D", "", 0, 0, true, "E");
        shadowOf(Looper.getMainLooper()).idle();
        // The age dialog is found by its fragment tag, and its first list row is the one
        // passenger's DateLayout.
        Dialog ages = ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("ECheckInPersonSelectAgeDialog")).getDialog();
        DateLayout birthday = (DateLayout) ((RecyclerView) ages.findViewById(R.id.recycler_view)).getChildAt(0);
        assertEquals("Select date of birth", String.valueOf(birthday.getTextHint()));

        // This birthday makes the passenger a child on the flight date, so confirming brings up
        // the refusal with the age message and an I-know button.
        birthday.setDate("2015-01-01");
        ages.findViewById(R.id.btn_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog refused = ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.age_is_imporpassable), ((TextView) refused.findViewById(R.id.tv_msginfo)).getText().toString());
        assertEquals(activity.getString(R.string.string_i_know), ((TextView) refused.findViewById(R.id.tv_confirm)).getText().toString());
        // Dismissing the refusal leaves the age dialog open, so the same row and confirm button
        // are reused for the adult date.
        refused.dismiss();

        birthday.setDate("1993-01-01");
        ages.findViewById(R.id.btn_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // An adult date goes on to the exit-seat conditions, found by that dialog's tag.
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("ECheckInExitSeatDialog"));
    }

    /** A passenger with a Chinese ID card and no birthday on record changing to an exit-row seat: the birthday is read from
     *  the card number, so no birthday is asked and the exit row's conditions follow. */
    @Test
    public void changeOfSeatReadsTheBirthdayFromTheIdCard() {
        FlightModel flight = new FlightModel();
        flight.setFlightDate("2026-12-19");
        PersonModel person = new PersonModel();
        person.setPsrName("SunLi");
        person.setSeatNO("38B");
        person.setCertType("N");
        // With cert type N, this card number and no birthday set, no age dialog is created and the
        // exit-seat dialog opens straight away.
        person.setCertNO("110105198003150012");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ECheckInChangeSeatActivity.class)
                .putExtra("flightModels", new ArrayList<>(List.of(flight)))
                .putExtra("personModels", new ArrayList<>(List.of(new ArrayList<>(List.of(person)))));
        Robolectric.buildActivity(EHomeActivity.class).setup();
        ECheckInChangeSeatActivity activity = Robolectric.buildActivity(ECheckInChangeSeatActivity.class, intent).setup().get();
        activity.onSeatStateChanged("42D", "", 0, 0, true, "E");
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("ECheckInPersonSelectAgeDialog"));
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("ECheckInExitSeatDialog"));
    }

    /** Check-in's results: a passenger's Boarding pass opens that passenger's pass, not the first one's. */
    @Test
    public void checkInResultsOpenTheTappedPassengersBoardingPass() {
        // Static check-in results are set before the screen is built: one flight with two
        // passengers, each with its own pass and seat.
        AppState.checkInResults = JsonUtils.parseList("[{\"passengers\":["
                + "{\"passengerEnName\":\"SUN/LI\",\"code\":\"00000000\",\"boardingPass\":{\"psrName\":\"SUN/LI\",\"seatNO\":\"31A\"}},"
                + "{\"passengerEnName\":\"ZHOU/MEI\",\"code\":\"00000000\",\"boardingPass\":{\"psrName\":\"ZHOU/MEI\",\"seatNO\":\"31B\"}}]}]",
                CheckInResultModel.class);
        ECheckInSuccessListActivity activity = Robolectric.buildActivity(ECheckInSuccessListActivity.class).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView flights = activity.findViewById(R.id.recycler_view);
        // Each flight row holds its own passenger list under the same id, found inside that row.
        RecyclerView passengers = flights.getChildAt(0).findViewById(R.id.recycler_view);
        // Tapping the second passenger must both start the pass screen and leave seat 31B in
        // AppState.boardingPass.
        passengers.getChildAt(1).findViewById(R.id.btn_boarding_info).performClick();
        assertEquals(ECheckInBoardingPassActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals("31B", AppState.boardingPass.getSeatNO());
    }

    /** The booking's date calendar heads its months as the standard calendar does: "2026年12月" in Chinese. */
    @Test
    @Config(qualifiers = "zh-rCN")
    public void bookingCalendarHeadsItsMonthsByNumberInChinese() {
        LocaleUtils.setLanguage("zh_CN");
        ETicketQryActivity activity = Robolectric.buildActivity(ETicketQryActivity.class).setup().visible().get();
        // Tapping the date field opens the calendar as the newest dialog.
        activity.findViewById(R.id.go_date_view).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView calendar = ShadowDialog.getLatestDialog().findViewById(R.id.recylerview_calendar);
        List<String> heads = new ArrayList<>();
        // This Canvas records drawText calls instead of painting. Any text containing 年 is kept as
        // a month header.
        calendar.draw(new Canvas(Bitmap.createBitmap(1080, 2340, Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                if (text.contains("年")) heads.add(text);
            }
        });
        // Every header must be four digits, 年, one or two digits, then 月. An empty list fails too,
        // so a calendar that draws no such text cannot pass.
        assertTrue(heads.toString(), !heads.isEmpty() && heads.stream().allMatch(h -> h.matches("\\d{4}年\\d{1,2}月")));
    }

    /** The booking's airport picker: the search bar under the toolbar, its Cancel in the search field's row, the list under it. */
    @Test
    public void airportPickersSearchBarStandsBetweenTheToolbarAndTheList() {
        ETicketQryActivity activity = Robolectric.buildActivity(ETicketQryActivity.class).setup().visible().get();
        // Tapping the departure city opens the airport picker as the newest dialog.
        activity.findViewById(R.id.start_city_view).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog picker = ShadowDialog.getLatestDialog();
        View bar = picker.findViewById(R.id.toolbar), search = picker.findViewById(R.id.et_search);
        int[] toolbar = new int[2], field = new int[2], cancel = new int[2], list = new int[2];
        bar.getLocationOnScreen(toolbar);
        search.getLocationOnScreen(field);
        picker.findViewById(R.id.tv_cancel_search).getLocationOnScreen(cancel);
        picker.findViewById(R.id.rg_city_type).getLocationOnScreen(list);
        // The field starts at or below the toolbar's bottom, and Cancel starts above the field's
        // bottom, so it shares the field's row. The city-type group starts at or below the field's
        // bottom.
        assertTrue(field[1] >= toolbar[1] + bar.getHeight());
        assertTrue(cancel[1] < field[1] + search.getHeight());
        assertTrue(list[1] >= field[1] + search.getHeight());
    }

    /** The elder home's update of the credential types keeps the other languages' types in the credential file, and no airline list goes into it. */
    @Test
    public void credentialTypesUpdateKeepsTheOtherLanguages() throws Exception {
        // The value from Backend.start() is stored under Backend.SETTING before the home is built,
        // and the @After hook clears it.
        System.setProperty(Backend.SETTING, Backend.start());
        EHomeActivity activity = Robolectric.buildActivity(EHomeActivity.class).setup().visible().get();
        // A saved airline list that must not be carried into the credential file.
        FileManager.writeTextFile("{\"companys_en_US\":\"[]\"}", "company_all.json");   // an airline list saved before
        DbUpdateModel update = new DbUpdateModel("5", "credential");
        // The update is run on the home's presenter for version 5 of the credential table.
        activity.getPresenterInstance().updateDbModel(update);
        // The stored-version key is built from the current language and the table name, so each
        // language has its own.
        String version = DbUpdateModel.getVersionName(LocaleHelper.currentLanguage(), "credential");
        // Polls up to 200 rounds of 50 ms, about ten seconds, until that key reads 5, which marks
        // the update as done.
        for (int i = 0; i < 200 && !"5".equals(PreferenceStore.getString(version, "")); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        JSONObject saved = new JSONObject(FileManager.INSTANCE.readFile("credentity_all.json"));
        // The credential file must hold the zh_CN credential types and no companys_en_US key.
        assertTrue(saved.toString(), saved.has("credentity_zh_CN") && !saved.has("companys_en_US"));
    }

    /** The check-in's seat numbers: a long press on one passenger's seat and a release on another's swap the two seats. */
    @Test
    public void seatGridLongPressAndDropSwapsTheSeats() {
        ActivityController<Activity> host = Robolectric.buildActivity(Activity.class).setup().visible();
        Activity activity = host.get();
        DragGridView grid = new DragGridView(activity, null);
        // Two columns put the two seats side by side in one row.
        grid.setNumColumns(2);
        List<List<String>> changed = new ArrayList<>();
        // Each reported seat list is copied, so later changes to the adapter's list cannot alter
        // what was recorded.
        grid.setAdapter(new SeatNumberAdapter(activity, new ArrayList<>(List.of("31A", "31B")), seats -> changed.add(new ArrayList<>(seats))));
        activity.setContentView(grid);
        shadowOf(Looper.getMainLooper()).idle();
        View from = grid.getChildAt(0), to = grid.getChildAt(1);
        long t = SystemClock.uptimeMillis();
        // Touches land 10 px inside each cell's top-left corner, so they fall within the cell and
        // not on its edge.
        grid.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, from.getX() + 10, from.getY() + 10, 0));
        // Advancing past the long-press timeout plus 200 ms lets the long press fire before the
        // release.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 200));
        grid.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, to.getX() + 10, to.getY() + 10, 0));
        // Exactly one change is expected, holding the two seats swapped.
        assertEquals(List.of(List.of("31B", "31A")), changed);
        host.pause().stop().destroy();   // not left as the app's current screen for the next test class
    }
}
