package com.neu.airchina.calendar.activity;

import android.content.Intent;
import android.os.Looper;
import android.widget.GridView;
import android.widget.ListView;

import com.neu.airchina.calendar.CalendarGridAdapter2;
import com.neu.airchina.common.DateProvider;
import com.zalnolia.talrarix.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.LocalDate;
import java.util.HashMap;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** A one-way date pick with no latest date, as the mileage flight search opens it. */
@RunWith(RobolectricTestRunner.class)
public class SelectCanlendarActivityTest {

    /** Today, and a day of next month, are each picked and returned. */
    @Test
    public void todayAndADayNextMonthArePicked() {
        LocalDate today = LocalDate.parse(DateProvider.getNowDate());
        assertEquals(today.toString(), pick(0, today.getDayOfMonth()));
        assertEquals(today.plusMonths(1).withDayOfMonth(15).toString(), pick(1, 15));
    }

    /** Taps the day of the month in row monthRow; the date the page returns, or null. */
    private static String pick(int monthRow, int day) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelectCanlendarActivity.class)
                .putExtra("startAirport", new HashMap<String, Object>())
                .putExtra("endAirport", new HashMap<String, Object>())
                .putExtra("isBack", false)
                .putExtra("startDate", DateProvider.getNowDate());
        SelectCanlendarActivity screen = Robolectric.buildActivity(SelectCanlendarActivity.class, intent).setup().visible().get();
        ListView months = screen.findViewById(R.id.lv_calendar);
        months.setSelection(monthRow);   // scrolled to the month
        shadowOf(Looper.getMainLooper()).idle();
        GridView days = months.getChildAt(monthRow - months.getFirstVisiblePosition()).findViewById(R.id.gv_calendar);
        int position = ((CalendarGridAdapter2) days.getAdapter()).getStartIndex() - 7 + day - 1;
        days.performItemClick(days.getChildAt(position), position, position);
        Intent result = shadowOf(screen).getResultIntent();
        return result == null ? null : result.getStringExtra("start_off_date").split("##")[0];
    }
}
