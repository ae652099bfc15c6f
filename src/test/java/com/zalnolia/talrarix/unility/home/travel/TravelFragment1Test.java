/*
 * Starts the home screen under Robolectric, switches to the travel tab with no one logged in, and
 * checks the travel fragment's header, tabs and mileage counters, plus the login prompt of its
 * first child page. The tab click only queues the fragment change, so the main looper is idled
 * before the fragment is looked up by its tag.
 */
package com.zalnolia.talrarix.unility.home.travel;

import android.os.Looper;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.unility.home.activity.HomeActivity;
import com.zalnolia.talrarix.unility.home.travel.fragment.TravelNotFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The travel tab of the home screen, opened from the bottom bar. */
@RunWith(RobolectricTestRunner.class)
public class TravelFragment1Test {

    @Test
    public void loggedOutTabHidesTheMileageHeaderAndAsksForLogin() {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        activity.findViewById(R.id.rb_travel).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        TravelFragment1 travel = (TravelFragment1) activity.getSupportFragmentManager().findFragmentByTag("air_travel");
        assertEquals(View.GONE, travel.cl_travel_header.getVisibility());
        assertEquals(View.GONE, travel.tabLayout.getVisibility());
        // The mileage texts are compared as strings, so a logged-out count must read exactly 0,
        // not blank.
        assertEquals("0", travel.tv_mileage_travel.getText().toString());
        assertEquals("0", travel.tv_mileage_travel_long.getText().toString());

        // The upcoming trips page shows its empty view with the login prompt.
        TravelNotFragment trips = (TravelNotFragment) travel.getChildFragmentManager().getFragments().get(0);
        RecyclerView list = trips.getView().findViewById(R.id.list);
        TextView prompt = list.findViewById(R.id.tv_title);
        // The prompt string holds HTML, so the expected value goes through Html.fromHtml to drop
        // its markup before the plain texts are compared.
        assertEquals(Html.fromHtml(activity.getString(R.string.trip_new_tip1)).toString(), prompt.getText().toString());
    }
}
