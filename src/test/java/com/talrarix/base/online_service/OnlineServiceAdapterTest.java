/*
 * Hosts an OnlineServiceAdapter in a RecyclerView on a visible activity and gives it one received
 * text message from an earlier month. It then checks that the first row's tv_pick_up_date begins
 * with that message's month and day.
 */
package com.talrarix.base.online_service;

import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talrarix.base.R;
import com.talrarix.base.model.greendao.OnlineServiceMessageBean;
import com.talrarix.base.online_service.adapter.OnlineServiceAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;
import java.util.List;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The online service chat's message list. */
@RunWith(RobolectricTestRunner.class)
public class OnlineServiceAdapterTest {

    /** A message from the same day of an earlier month shows its date, not its time alone. */
    @Test
    public void aMessageFromAnEarlierMonthShowsItsDate() {
        // The list only gets bound rows once its activity is visible and the looper is idled, so
        // getChildAt(0) has a row to read.
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().visible().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        OnlineServiceAdapter adapter = new OnlineServiceAdapter();
        list.setAdapter(adapter);
        activity.setContentView(list);

        // The nearest earlier month that has today's day of month.
        Calendar sent = Calendar.getInstance();
        int day = sent.get(Calendar.DAY_OF_MONTH);
        // The loop steps back one month at a time, at most eleven times, until the day of month
        // matches. Calendar.add clamps the day, so from the 31st, one step into a 30-day month
        // gives 30 and the loop keeps going.
        for (int back = 1; back < 12; back++) {
            sent = Calendar.getInstance();
            sent.add(Calendar.MONTH, -back);
            if (sent.get(Calendar.DAY_OF_MONTH) == day) break;
        }
        OnlineServiceMessageBean message = new OnlineServiceMessageBean();
        message.setMsgType("text");
        message.setIsSend("2");
        message.setSendStatus("1");
        message.setContent("Your refund has been sent.");
        // The date is passed as epoch milliseconds in text form.
        message.setDate(String.valueOf(sent.getTimeInMillis()));
        adapter.setData(List.of(message));
        // Idling runs the pending layout pass, so the row is bound before it is read.
        shadowOf(Looper.getMainLooper()).idle();

        String shown = ((TextView) list.getChildAt(0).findViewById(R.id.tv_pick_up_date)).getText().toString();
        // Calendar months start at zero, hence the +1. For example, MONTH 2 and day 5 give the
        // prefix "03-05".
        String monthDay = String.format("%02d-%02d", sent.get(Calendar.MONTH) + 1, day);
        assertTrue(shown, shown.startsWith(monthDay));
    }
}
