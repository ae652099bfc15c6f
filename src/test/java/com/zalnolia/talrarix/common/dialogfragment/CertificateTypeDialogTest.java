/*
 * Shows the province, city and region dialog over a visible activity, taps the first row on each
 * of its three pager pages, and checks what the listener received. The listener appends province,
 * city and region in that order, so one full pick leaves three models in the list.
 */
package com.zalnolia.talrarix.common.dialogfragment;

import android.app.Dialog;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.talrarix.base.model.common.ChinaAddressModel;
import com.zalnolia.talrarix.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** The province, city and region picker. */
@RunWith(RobolectricTestRunner.class)
public class CertificateTypeDialogTest {

    /** A province, a city and a region picked went nowhere and left the dialog open: the caller gets all three and it closes. */
    @Test
    public void aPickedRegionReachesTheCallerAndCloses() throws InterruptedException {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class).setup().visible();
        List<ChinaAddressModel> picked = new ArrayList<>();
        CertificateTypeDialog dialog = new CertificateTypeDialog();
        dialog.setAddressListener((province, city, region) -> {
            picked.add(province);
            picked.add(city);
            picked.add(region);
        });
        // showIn takes the tag the dialog is added under, here the class's simple name.
        dialog.showIn(controller.get(), CertificateTypeDialog.class.getSimpleName());
        shadowOf(Looper.getMainLooper()).idle();
        Dialog window = dialog.getDialog();
        ViewPager pager = window.findViewById(R.id.view_pager);
        for (int page = 0; page < 3; page++) {
            RecyclerView list = null;
            for (int i = 0; i < pager.getChildCount(); i++) {
                // Pager children are matched by position, since a ViewPager places page n at a
                // left edge of n times its width; e.g. with a 1080-pixel pager the third page
                // starts at 2160.
                if (pager.getChildAt(i).getLeft() == page * pager.getWidth()) list = (RecyclerView) pager.getChildAt(i);
            }
            // Row 0 must be laid out, because the first item of each page is the one picked.
            list.findViewHolderForAdapterPosition(0).itemView.performClick();
            Thread.sleep(400);   // each pick waits 300 ms before the next page
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(3, picked.size());
        // The city handed back must be the first entry in the province's getListS.
        assertEquals(picked.get(1), picked.get(0).getListS().get(0));
        assertFalse(window.isShowing());
        // The activity is taken down so the dialog does not outlive the test.
        controller.pause().stop().destroy();
    }
}
