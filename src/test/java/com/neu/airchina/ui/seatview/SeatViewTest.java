/*
 * Builds a seat map with one row, 31, whose seat 31A is marked "*" and 31B ".", records each seat
 * list the view reports, and taps by coordinates. The cell size is half the measured width, so the
 * two seats are taken as two equal columns. A tap 1.5 cells across hits 31B and must report
 * nothing, and a tap at 0.5 hits 31A and must report just that seat.
 */
package com.neu.airchina.ui.seatview;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The check-in seat map: a tap on a free seat gives it to the current passenger, a taken seat is not picked. */
@RunWith(RobolectricTestRunner.class)
public class SeatViewTest {

    @Test
    public void tapPicksOnlyAFreeSeat() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Map<String, Object> row = new HashMap<>();
        row.put("rownum", "31");
        row.put("row", Arrays.asList(seat("31A", "*"), seat("31B", ".")));
        SeatView view = new SeatView(activity, "AB", Collections.singletonList(row), new ArrayList<>(Collections.singletonList("")));
        List<List<String>> changes = new ArrayList<>();
        // Copies each reported list, so later changes the view makes to it do not alter what was
        // recorded.
        view.setSeatChangeListener(seats -> changes.add(new ArrayList<>(seats)));
        // UNSPECIFIED is 0, so each spec is unspecified mode with size 0 and the view picks its
        // own size.
        view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        // Bitmap.createBitmap throws on a zero width or height, so the view must measure to a
        // positive size.
        view.draw(new Canvas(Bitmap.createBitmap(view.getMeasuredWidth(), view.getMeasuredHeight(), Bitmap.Config.ARGB_8888)));
        float cell = view.getMeasuredWidth() / 2f;

        tap(view, cell * 1.5f, cell * 1.5f);
        assertTrue(changes.isEmpty());
        tap(view, cell * 0.5f, cell * 1.5f);
        assertEquals(Collections.singletonList(Collections.singletonList("31A")), changes);
    }

    private static Map<String, Object> seat(String seatNo, String optional) {
        Map<String, Object> seat = new HashMap<>();
        seat.put("seatNO", seatNo);
        seat.put("optional", optional);
        return seat;
    }

    private static void tap(View view, float x, float y) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, y, 0));
    }
}
