/*
 * Starts the popular cities page with twelve cities passed as the hotCurrents extra, seven with
 * flag "1" and five with flag "2". It then types a name into the search field and checks the rows
 * the list's adapter holds afterwards.
 */
package com.zalnolia.talrarix.unility.home.activity;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.model.home.HomePageLocalModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The popular cities' More page: its search stands on screen above the list and finds a city as the user writes it. */
@RunWith(RobolectricTestRunner.class)
public class HotsActivityTest {

    @Test
    public void searchingACityLeavesItAlone() {
        ArrayList<HomePageLocalModel.HotCityListBean> cities = new ArrayList<>();
        // Each row gives code, name and INTERNATIONAL_FLAG, in that order; Paris is one of the
        // five rows with flag "2".
        String[][] rows = {{"CTU", "Chengdu", "1"}, {"CKG", "Chongqing", "1"}, {"CAN", "Guangzhou", "1"}, {"HGH", "Hangzhou", "1"},
                {"PVG", "Shanghai", "1"}, {"SZX", "Shenzhen", "1"}, {"XIY", "Xi'an", "1"}, {"FRA", "Frankfurt", "2"},
                {"LHR", "London", "2"}, {"JFK", "New York", "2"}, {"CDG", "Paris", "2"}, {"ICN", "Seoul", "2"}};
        for (String[] row : rows) {
            // The bean's constructor gets false and null, and the fields the page reads are then
            // set directly.
            HomePageLocalModel.HotCityListBean city = new HomePageLocalModel.HotCityListBean(false, null);
            city.CITY_CODE = row[0];
            city.CITY_NAME = row[1];
            city.INTERNATIONAL_FLAG = row[2];
            cities.add(city);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HotsActivity.class).putExtra("hotCurrents", cities);
        HotsActivity page = Robolectric.buildActivity(HotsActivity.class, intent).setup().get();
        EditText search = page.findViewById(R.id.et_search);
        // getGlobalVisibleRect returns true only when some part of the view lies inside the
        // window, so this checks that the search field is actually on screen, not merely present.
        assertTrue(search.getGlobalVisibleRect(new Rect()));

        search.setText("Paris");
        // Idling the main looper lets any filtering posted by the text change finish before the
        // adapter count is read.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = page.findViewById(R.id.recycler_view);
        // The international header, then the one city found.
        assertEquals(2, list.getAdapter().getItemCount());
        // Position 1 is the row after the header; findViewHolderForAdapterPosition returns null
        // for a position not yet laid out, so the list must already have laid out its rows.
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(1);
        assertEquals("Paris", ((TextView) row.itemView.findViewById(R.id.tv_hot_city_name)).getText().toString());
    }
}
