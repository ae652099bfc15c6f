/*
 * Puts the reissue-history adapter on a RecyclerView with two rows, each a one-entry map carrying
 * only the status key, and lays the list out on a 1080 by 1920 area. For each laid-out row it
 * compares the status text colour with the fill colour of the tag's GradientDrawable. The contrast
 * ratio comes from a helper shared on ChangeDateAddTravelActivityTest.
 */
package com.zalnolia.talrarix.fhzy.member_card_patch.adapter;

import android.graphics.drawable.GradientDrawable;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.changedate.normal.activity.ChangeDateAddTravelActivityTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertTrue;

/** Card reissue history: each record's status ("Card changed" in green, "Mailed" in blue) reads on its tag (4.5 to 1 or more). */
@RunWith(RobolectricTestRunner.class)
public class CardPatchHistoryAdapterTest {

    @Test
    public void statusTagsReadOnTheirBackgrounds() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        List<Map<String, Object>> rows = new ArrayList<>();
        rows.add(Collections.singletonMap("RECARD_STATUS", "ChangedCard"));
        rows.add(Collections.singletonMap("RECARD_STATUS", "Mailed"));
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(new CardPatchHistoryAdapter(R.layout.item_card_patch_history, rows, activity, null));
        activity.setContentView(list);
        // Measuring with 0, 0 (unspecified) before layout lets the list create holders for both
        // rows, so findViewHolderForLayoutPosition returns a holder for each index.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);

        for (int i = 0; i < rows.size(); i++) {
            TextView status = list.findViewHolderForLayoutPosition(i).itemView.findViewById(R.id.tv_cz_status);
            // The cast requires the tag background to be a GradientDrawable; getColor gives its
            // ColorStateList, and the colour of the default state is the one compared.
            int tag = ((GradientDrawable) status.getBackground()).getColor().getDefaultColor();
            double contrast = ChangeDateAddTravelActivityTest.contrast(status.getCurrentTextColor(), tag);
            // A failing row reports its status text and the measured ratio; for example, a ratio
            // of 3.9 fails and prints both.
            assertTrue(status.getText() + " reads at " + contrast, contrast >= 4.5);
        }
    }
}
