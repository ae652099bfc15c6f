/*
 * Robolectric test that builds the premium seat view with rows 1 and 11, each holding one seat in
 * column A, marks 11A unselectable, taps seat 1A and checks the seat numbers the callback reports.
 * The view is measured, laid out and drawn before the tap. The tap is aimed using the private
 * seatWidth field, which is read by reflection.
 */
package com.zalnolia.talrarix.common.widget.flightseat;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.appcompat.app.AppCompatActivity;

import com.zalnolia.talrarix.model.special_serivce.seat_chose.OptionalServiceBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PremiumSeatSelectionSeatViewTest {

    /** Seat 11A on the unselectable list leaves seat 1A free: a tap on 1A picks it. */
    @Test
    public void seatOfAnotherRowWithTheSameEndingStaysSelectable() throws Exception {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class).setup();
        List<OptionalServiceBean.ClassBean> rows = Arrays.asList(row("1"), row("11"));
        PremiumSeatSelectionSeatView view = new PremiumSeatSelectionSeatView(controller.get(), rows, null, "A", 1);
        // The list is comma-terminated and names 11A, whose text ends in 1A, and the test expects
        // 1A to stay selectable.
        view.setDefaultUnSelectSeats("11A,");
        List<String> picked = new ArrayList<>();
        view.setCallBack((seat, seatNum, status, price, miles, level, i, j) -> picked.add(seatNum));
        view.measure(0, 0);
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        // Drawing onto a bitmap-backed canvas runs the view's draw pass before any touch is sent.
        view.draw(new Canvas(Bitmap.createBitmap(view.getMeasuredWidth(), view.getMeasuredHeight(), Bitmap.Config.ARGB_8888)));

        java.lang.reflect.Field f = PremiumSeatSelectionSeatView.class.getDeclaredField("seatWidth");
        f.setAccessible(true);
        // The tap goes to the horizontal centre of the view, 5 pixels below one seat width, where
        // the test expects the first row's seat.
        float x = view.getWidth() / 2f, y = f.getFloat(view) + 5;
        long t = SystemClock.uptimeMillis();
        view.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        view.onTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        // Idling for the double-tap timeout plus 100 ms runs any delayed work the tap scheduled
        // before the check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getDoubleTapTimeout() + 100));

        assertEquals(Arrays.asList("1A"), picked);
        // Takes the activity through pause, stop and destroy once the check has passed.
        controller.pause().stop().destroy();
    }

    /**
     * Makes one row holding a single seat numbered as the row plus A, in column A, with status A.
     */
    private static OptionalServiceBean.ClassBean row(String number) {
        OptionalServiceBean.ClassBean row = new OptionalServiceBean.ClassBean();
        row.row = number;
        OptionalServiceBean.ClassBean.SeatsBean seat = new OptionalServiceBean.ClassBean.SeatsBean();
        seat.seatNO = number + "A";
        seat.column = "A";
        seat.status = "A";
        row.seats = new ArrayList<>(Arrays.asList(seat));
        return row;
    }
}
