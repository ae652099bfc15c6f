/*
 * Creates one row holder from ETravelProgramTagAdapter and binds it twice, to positions 0 and 1,
 * reading the tag text straight after each bind.
 */
package com.talrarix.elder.travel.adapter;

import android.widget.FrameLayout;
import android.widget.TextView;

import com.talrarix.base.common.recycler.RecyclerHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;

/** The trip's programme tags: each row is a data-binding layout (made through the app's mappers) showing its tag. */
@RunWith(RobolectricTestRunner.class)
public class ETravelProgramTagAdapterTest {

    @Test
    public void eachRowShowsItsTagAtOnceAlsoWhenRecycled() {
        ETravelProgramTagAdapter adapter = new ETravelProgramTagAdapter();
        adapter.setData(Arrays.asList("Meal", "Extra baggage"));
        // The row's parent needs only a context, so an application context without an activity is
        // used.
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());

        RecyclerHolder holder = adapter.onCreateViewHolder(parent, adapter.getItemViewType(0));
        adapter.onBindViewHolder(holder, 0);
        assertEquals("Meal", ((TextView) holder.itemView).getText().toString());

        // Rebinding the same holder acts as a recycled row: its text must switch to the new tag
        // with no further layout pass.
        adapter.onBindViewHolder(holder, 1);
        assertEquals("Extra baggage", ((TextView) holder.itemView).getText().toString());
    }
}
