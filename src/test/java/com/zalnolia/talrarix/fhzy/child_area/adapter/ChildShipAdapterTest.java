/*
 * Creates the binding-records adapter over two models that differ only in their status string. It
 * builds a single row holder under a throwaway FrameLayout parent, then binds that same holder
 * first to position 0 and then to position 1. Reusing one holder checks that the second bind
 * overwrites the status text left by the first, as happens to a recycled list row. The expected
 * strings come from the host's own resources.
 */
package com.zalnolia.talrarix.fhzy.child_area.adapter;

import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.model.TalveVioModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;

/** A child's binding records: a pending request reads under review, a cancelled one reads cancelled. */
@RunWith(RobolectricTestRunner.class)
public class ChildShipAdapterTest {

    @Test
    public void aPendingRequestReadsUnderReviewAndACancelledOneCancelled() {
        ActivityController<AppCompatActivity> host = Robolectric.buildActivity(AppCompatActivity.class).setup();
        TalveVioModel pending = new TalveVioModel(), cancelled = new TalveVioModel();
        pending.fwdRelStatus = "Apply";
        cancelled.fwdRelStatus = "Cancel";
        ChildShipAdapter adapter = new ChildShipAdapter(host.get(), new ArrayList<>(Arrays.asList(pending, cancelled)));
        // The view type of position 0 is also used for the holder that later shows position 1,
        // which relies on both rows sharing one layout.
        BaseViewHolder row = adapter.onCreateViewHolder(new FrameLayout(host.get()), adapter.getItemViewType(0));

        adapter.onBindViewHolder(row, 0);
        assertEquals(host.get().getString(R.string.base_reviewing), ((TextView) row.getView(R.id.item_cs_church_status)).getText().toString());
        adapter.onBindViewHolder(row, 1);
        assertEquals(host.get().getString(R.string.cm_have_cancelled), ((TextView) row.getView(R.id.item_cs_church_status)).getText().toString());
        host.pause().stop().destroy();
    }
}
