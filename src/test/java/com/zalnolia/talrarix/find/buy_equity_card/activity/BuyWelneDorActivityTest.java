/*
 * Runs the equity-card purchase screen against a test backend. The test stores what
 * Backend.start() returns under Backend.SETTING and registers a handler for the banner query that
 * answers with one banner carrying a link. It then polls the screen until its adapter holds data,
 * clicks a banner picture, and requires the next started activity to be the web view. restore()
 * runs after each test to put back an empty successful banner reply and clear the property.
 */
package com.zalnolia.talrarix.find.buy_equity_card.activity;

import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import backend.Backend;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.unility.web.activity.WebViewActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The equity card purchase page's banner list. */
@RunWith(RobolectricTestRunner.class)
public class BuyWelneDorActivityTest {

    @After
    public void restore() {
        // An empty ok() reply replaces this test's banner handler for any later test that queries
        // the same endpoint.
        Backend.register("ACActivity", "queryEquityBanner", call -> call.ok());
        System.clearProperty(Backend.SETTING);
    }

    /** A tap on a banner's picture opens the page its link names. */
    @Test
    public void tappingABannerOpensItsPage() throws Exception {
        System.setProperty(Backend.SETTING, Backend.start());
        Backend.register("ACActivity", "queryEquityBanner", call -> call.ok().put("messages", new JSONArray().put(new JSONObject()
                .put("find_type", "1").put("title", "Lounge card").put("jumpUrl", "https://m.carrier.example/card").put("endtime", "2030-12-31"))));
        // visible() attaches the window, so the list lays out rows and getChildAt(0) has a view to
        // click.
        ActivityController<BuyWelneDorActivity> controller = Robolectric.buildActivity(BuyWelneDorActivity.class).setup().visible();
        RecyclerView list = controller.get().findViewById(R.id.recyclerView);
        // The reply may arrive on another thread. The loop runs up to 200 rounds of a 50 ms sleep
        // and a looper drain, about 10 seconds, and stops as soon as the adapter's data is
        // non-empty.
        for (int i = 0; i < 200 && ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().isEmpty(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // One more drain after the loop lets rows for the newly set data be laid out before one is
        // clicked.
        shadowOf(Looper.getMainLooper()).idle();

        list.getChildAt(0).findViewById(R.id.iv_item).performClick();

        Intent next = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), next.getComponent().getClassName());
        controller.pause().stop().destroy();
    }
}
