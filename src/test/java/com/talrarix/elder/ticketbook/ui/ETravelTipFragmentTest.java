/*
 * Hands ETravelTipFragment two tips through newInstance, attaches it to a host activity and counts
 * the rows its list adapter reports.
 */
package com.talrarix.elder.ticketbook.ui;

import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.talrarix.elder.R;
import com.talrarix.elder.common.model.unity.ETipModel;
import com.talrarix.elder.mileage_ticket.ui.EBriroZaRuleActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The travel tips page lists the tips it is given. */
@RunWith(RobolectricTestRunner.class)
public class ETravelTipFragmentTest {

    /** Two tips handed in: the page lists both (it threw, its list never set). */
    @Test
    public void listsTheTipsItIsGiven() {
        ETipModel visa = new ETipModel();
        visa.setTitle("Visa");
        visa.setContent("Check the visa rules of the country you fly to.");
        ETipModel health = new ETipModel();
        health.setTitle("Health");
        health.setContent("Carry your medicines in your hand baggage.");
        // The host only supplies a FragmentManager and a content container for the page.
        EBriroZaRuleActivity host = Robolectric.buildActivity(EBriroZaRuleActivity.class).setup().get();
        ETravelTipFragment page = ETravelTipFragment.Companion.newInstance(List.of(visa, health));
        // commitNow attaches the fragment synchronously, so requireView() below has a view; the
        // idle then runs whatever the page posted to the main looper.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = page.requireView().findViewById(R.id.recycle_view);
        // The page shows one row per tip: two in, two rows out.
        assertEquals(2, list.getAdapter().getItemCount());
    }
}
