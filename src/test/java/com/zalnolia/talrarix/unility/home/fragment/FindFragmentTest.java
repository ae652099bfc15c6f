package com.zalnolia.talrarix.unility.home.fragment;

import androidx.appcompat.app.AppCompatActivity;

import com.zalnolia.talrarix.common.utils.PreferenceUtils2;
import com.zalnolia.talrarix.model.find.FinditemModel;
import com.zalnolia.talrarix.unility.home.adapter.FindListAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The find tab draws the stored find reply: airlines, world life and hot activities in one list, each later section
 * marked at its first item, with one tab a section; without world life there are two tabs.
 */
@RunWith(RobolectricTestRunner.class)
public class FindFragmentTest {

    @Test
    public void storedReplyFillsTheSectionsAndTabs() {
        FindFragment find = open("{\"code\":\"00000000\",\"lunBoList\":[],"
                + "\"cuXiaoList\":[{\"TITLE\":\"a1\",\"FIND_TYPE\":\"1\"},{\"TITLE\":\"a2\",\"FIND_TYPE\":\"1\"}],"
                + "\"baoMingList\":[{\"TITLE\":\"w1\",\"FIND_TYPE\":\"2\"}],"
                + "\"xingChengList\":[{\"TITLE\":\"h1\",\"FIND_TYPE\":\"3\"},{\"TITLE\":\"h2\",\"FIND_TYPE\":\"3\"}]}");
        List<FinditemModel> rows = ((FindListAdapter) find.recyclerView.getAdapter()).getData();
        assertEquals("[a1, a2, w1, h1, h2]", titles(rows).toString());
        assertEquals("[false, false, true, true, false]", firsts(rows).toString());
        assertEquals(3, find.tabLayout.getAdapter().getItemCount());

        find = open("{\"code\":\"00000000\",\"lunBoList\":[],"
                + "\"cuXiaoList\":[{\"TITLE\":\"a1\",\"FIND_TYPE\":\"1\"}],"
                + "\"xingChengList\":[{\"TITLE\":\"h1\",\"FIND_TYPE\":\"3\"}]}");
        rows = ((FindListAdapter) find.recyclerView.getAdapter()).getData();
        assertEquals("[a1, h1]", titles(rows).toString());
        assertFalse(rows.get(0).isFirst());
        assertTrue(rows.get(1).isFirst());
        assertEquals(2, find.tabLayout.getAdapter().getItemCount());
    }

    /** The tab as HomeActivity adds it, with the reply stored under find_json by an earlier visit. */
    private static FindFragment open(String storedReply) {
        PreferenceUtils2.putString("find_json", storedReply);
        // Started, not resumed: the tab draws from the stored reply and asks the backend nothing.
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).create().start().get();
        FindFragment find = new FindFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, find).commitNow();
        return find;
    }

    private static List<String> titles(List<FinditemModel> rows) {
        List<String> out = new ArrayList<>();
        for (FinditemModel row : rows) {
            out.add(row.getTITLE());
        }
        return out;
    }

    private static List<Boolean> firsts(List<FinditemModel> rows) {
        List<Boolean> out = new ArrayList<>();
        for (FinditemModel row : rows) {
            out.add(row.isFirst());
        }
        return out;
    }
}
