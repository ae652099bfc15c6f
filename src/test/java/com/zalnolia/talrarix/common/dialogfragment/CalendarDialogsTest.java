package com.zalnolia.talrarix.common.dialogfragment;

import android.app.Dialog;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.talrarix.base.model.calendar.CalendarBaseMonthModel;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.dialogfragment.ticket_book.OneCalendarFragment;
import com.zalnolia.talrarix.common.utils.DateUtils;
import com.zalnolia.talrarix.model.ticket_book.CalendarOneWayModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The date dialogs of the flight search (one way and round trip) and of Add trip: their title and Back stand on screen, and Back closes them. */
@RunWith(RobolectricTestRunner.class)
public class CalendarDialogsTest {

    @Test
    public void theTitleAndBackShowAboveTheMonthsAndBackCloses() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().visible().get();
        String today = DateUtils.getCurrentDate();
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
            for (int id : new int[]{R.id.tv_toolbar_title, R.id.iv_toolbar_back}) {
                View view = dialog.findViewById(id);
                assertTrue(view.getHeight() > 0 && view.getGlobalVisibleRect(new Rect()));
            }
            dialog.findViewById(R.id.iv_toolbar_back).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertFalse(dialog.isShowing());
        }
    }
}
