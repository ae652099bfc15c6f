/*
 * Types a word into the search screen, taps done and checks that the empty view appears with the
 * no-match text. Idling the main looper lets any posted search result reach the views before they
 * are read.
 */
package com.zalnolia.talrarix.unility.search.activity;

import android.graphics.Rect;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.zalnolia.talrarix.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Home's search: a word that matches nothing. */
@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {

    @Test
    public void aWordThatMatchesNothingShowsNoResults() {
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        ((EditText) search.findViewById(R.id.et_search)).setText("qwxz");
        search.findViewById(R.id.tv_search_done).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        TextView empty = search.findViewById(R.id.cl_parent_empty);
        Rect onScreen = new Rect();
        // getGlobalVisibleRect alone can be true for a view only partly on screen, so its visible
        // height must also exceed one line of text.
        assertTrue(empty.getGlobalVisibleRect(onScreen) && onScreen.height() > empty.getLineHeight());
        assertEquals(search.getString(R.string.no_match), empty.getText().toString());
    }
}
