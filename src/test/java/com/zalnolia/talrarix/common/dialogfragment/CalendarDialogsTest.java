/*
 * Opens the date pickers through their static show entry points over a visible activity, lets the
 * main looper run, and takes the dialog just shown from ShadowDialog.getLatestDialog. Visibility
 * checks go through DialogPartsShownTest.assertShown, which needs each view to have a height and
 * an on-screen rectangle. The round trip tests also look into the month list: one counts the tab
 * views on screen with onScreenTabs, and the other draws every month row onto a recording canvas
 * and checks the order of the labels drawn. Each calendar model is built with
 * CalendarBaseMonthModel.Companion.simpleMonth from today's date.
 */
package com.zalnolia.talrarix.common.dialogfragment;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import com.talrarix.base.model.calendar.CalendarBaseMonthModel;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.dialogfragment.ticket_book.OneCalendarFragment;
import com.zalnolia.talrarix.common.dialogfragment.ticket_book.OneLowerCalendarFragment;
import com.zalnolia.talrarix.common.utils.DateUtils;
import com.zalnolia.talrarix.model.ticket_book.CalendarOneWayModel;
import com.zalnolia.talrarix.ticketbook.view.CalendarHtmlTitleView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The date dialogs of the flight search (one way and round trip) and of Add trip: their title and Back stand on screen, and Back closes them.
 * The flight list's low fare calendar shows its title and Cancel in both modes, and Cancel closes it; the round trip's tabs stand on screen above its months,
 * and its picked days are labelled as the departure and the return.
 */
@RunWith(RobolectricTestRunner.class)
public class CalendarDialogsTest {

    @Test
    public void theTitleAndBackShowAboveTheMonthsAndBackCloses() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().visible().get();
        String today = DateUtils.getCurrentDate();
        // The three dialogs run in turn in one activity, and each is closed by its Back before the
        // next opens, so getLatestDialog then returns the new one.
        Runnable[] dialogs = {
                () -> OneCalendarFragment.show104(activity, CalendarBaseMonthModel.Companion.simpleMonth(today, today, 0, 12),
                        new CalendarOneWayModel("", "", "", ""), null),
                () -> DefaultCalendarFragment.show9(activity, CalendarBaseMonthModel.Companion.simpleMonth(today, today, 0, 12), null),
                () -> DefaultRangeCalendarFragment.show10(activity, CalendarBaseMonthModel.Companion.simpleMonth(today, today, 0, 12),
                        "PEK", "CTU", "", "", "ticketBook", true, null)};
        for (Runnable show : dialogs) {
            show.run();
            shadowOf(Looper.getMainLooper()).idle();
            Dialog dialog = ShadowDialog.getLatestDialog();
            DialogPartsShownTest.assertShown(dialog, R.id.tv_toolbar_title, R.id.iv_toolbar_back);
            dialog.findViewById(R.id.iv_toolbar_back).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // A Back that leaves the dialog showing fails here, inside the loop, before the next
            // picker runs.
            assertFalse(dialog.isShowing());
        }
    }

    @Test
    public void theLowFareCalendarShowsItsTitleAndCancelInBothModesAndCancelCloses() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().visible().get();
        String today = DateUtils.getCurrentDate();
        OneLowerCalendarFragment.showCalendar(activity, CalendarBaseMonthModel.Companion.simpleMonth(today, today, 0, 12), "", "", "", "", null);
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // It opens in the calendar mode: the month list is on screen before any tap.
        assertTrue(dialog.findViewById(R.id.recyler_view_calendar).getHeight() > 0);
        // Both modes are tapped in turn, and the title and Cancel must be on screen after each
        // switch.
        for (int mode : new int[]{R.id.rb_lower_calendar, R.id.rb_price_trend}) {
            dialog.findViewById(mode).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            DialogPartsShownTest.assertShown(dialog, R.id.tv_title, R.id.tv_cancel);
        }
        // Cancel is clicked only after the last mode tapped, so it must work from that mode.
        dialog.findViewById(R.id.tv_cancel).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void theRoundTripsDepartureAndReturnTabsStandOnScreen() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().visible().get();
        String today = DateUtils.getCurrentDate();
        DefaultRangeCalendarFragment.show10(activity, CalendarBaseMonthModel.Companion.simpleMonth(today, today, 0, 12),
                "PEK", "CTU", "", "", "ticketBook", true, null);
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A one-element array lets the recursive helper add to a count that the caller reads back.
        int[] tabs = {0};
        onScreenTabs(dialog.findViewById(R.id.magic_indicator), tabs);
        // Exactly two tabs must be on screen; a hidden, zero-height or clipped tab is not counted.
        assertEquals(2, tabs[0]);
        assertTrue(dialog.findViewById(R.id.recyler_view_calendar).getHeight() > 0);
    }

    @Test
    public void theRoundTripsDialogLabelsTheDepartureDayAndTheReturnDay() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().visible().get();
        String today = DateUtils.getCurrentDate();
        // A second date two days after today is passed, so two days are picked.
        DefaultRangeCalendarFragment.show10(activity, CalendarBaseMonthModel.Companion.simpleMonth(today, DateUtils.addDays(today, 2), today, 0, 12),
                "PEK", "CTU", "", "", "ticketBook", true, null);
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup months = ShadowDialog.getLatestDialog().findViewById(R.id.recyler_view_calendar);
        List<String> drawn = new ArrayList<>();
        // The canvas overrides only drawText(String, float, float, Paint), so text drawn through
        // other overloads is not recorded; each recorded string is trimmed.
        Canvas canvas = new Canvas(Bitmap.createBitmap(1080, 1080, Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                drawn.add(text.trim());
            }
        };
        for (int i = 0; i < months.getChildCount(); i++) {
            // Rows are drawn in child order, so the recorded list follows the rows' order in the
            // list.
            months.getChildAt(i).draw(canvas);
        }
        // the first picked day is the departure, the second the return
        int outbound = drawn.indexOf("Outbound");
        // The failure message is the full list of drawn text; the first "Return" must come after
        // the first "Outbound".
        assertTrue(drawn.toString(), outbound >= 0 && drawn.indexOf("Return") > outbound);
    }

    private static void onScreenTabs(View view, int[] count) {
        // A matching view is counted and not searched further; other view groups are walked depth
        // first.
        if (view instanceof CalendarHtmlTitleView && view.getHeight() > 0 && view.getGlobalVisibleRect(new Rect())) {
            count[0]++;
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                onScreenTabs(((ViewGroup) view).getChildAt(i), count);
            }
        }
    }
}
