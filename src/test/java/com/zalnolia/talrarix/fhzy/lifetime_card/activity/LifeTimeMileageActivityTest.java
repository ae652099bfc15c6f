/*
 * Starts the lifetime-mileage screen with a card model in the "data" extra and drains the main
 * looper so posted work runs. It then measures and lays out the list by hand at 1080 wide, so the
 * rows exist as children. Six children must appear: the row at index 0 has a 2,000,000 goal and
 * the row at index 1 a 1,000,000 goal. The row at index 1 gets a value of 1,500,000 but shows
 * progress 1,000,000, clamped to its max, and the row at index 2, given a non-numeric value, shows
 * progress 0.
 */
package com.zalnolia.talrarix.fhzy.lifetime_card.activity;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.model.ClubCardModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Lifetime member level: the lifetime mileages of a card, each row's bar against its goal (2 million for the total, 1 million for the others). */
@RunWith(RobolectricTestRunner.class)
public class LifeTimeMileageActivityTest {

    @Test
    public void eachRowShowsItsMileageAgainstItsGoal() {
        ClubCardModel card = new ClubCardModel();
        card.setTalraRixSystemLifetimeMileage("1500000");
        card.setCALifetimeMileage("1500000");
        card.setZHLifetimeMileage("abc");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LifeTimeMileageActivity.class).putExtra("data", card);
        LifeTimeMileageActivity screen = Robolectric.buildActivity(LifeTimeMileageActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        // An AT_MOST height of 5000 leaves room for every row, so none is left unlaid and
        // getChildCount counts all six.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        assertEquals(6, list.getChildCount());

        ProgressBar total = list.getChildAt(0).findViewById(R.id.progress_bar);
        assertEquals(2000000, total.getMax());
        assertEquals(1500000, total.getProgress());
        // The goal text holds the current mileage followed by a slash; the goal figure itself is
        // not part of this view's text.
        assertEquals("1500000/", ((TextView) list.getChildAt(0).findViewById(R.id.tv_goal)).getText().toString());

        ProgressBar ownAirline = list.getChildAt(1).findViewById(R.id.progress_bar);
        assertEquals(1000000, ownAirline.getMax());
        // The max is 1,000,000, so a ProgressBar given 1,500,000 clamps the progress to 1,000,000.
        assertEquals(1000000, ownAirline.getProgress());

        // Not a number: the bar stays empty.
        assertEquals(0, ((ProgressBar) list.getChildAt(2).findViewById(R.id.progress_bar)).getProgress());
    }
}
