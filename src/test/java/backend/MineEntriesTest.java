/*
 * Each test registers a new member, opens one screen reached from the Mine tab under Robolectric,
 * drives it by clicks and looper runs, and checks what is shown. Screens are built with visible(),
 * so their views are attached and isShown() can be true. The shows helper searches a view tree for
 * visible text, and waits poll by sleeping and idling the main looper.
 */
package backend;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.api.ServiceApi;
import app.user.UserSession;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.fhzy.mileage_bill.activity.VelriMexActivity;
import com.zalnolia.talrarix.personcenter.feedback.activity.FeedBackInputActivity;
import com.zalnolia.talrarix.personcenter.gold_center.activity.GoldGetDetailsActivity;
import com.zalnolia.talrarix.personcenter.order.activity.TicketOrderActivity;
import com.zalnolia.talrarix.personcenter.order.activity.TicketOrderFilterActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import static backend.TripJobsTest.call;
import static backend.TripJobsTest.map;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Entries of the Mine tab: the gold coin record's filter, the feedback form's photo slots, the mileage bill of a month with none, the ticket orders' title and filter. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
public class MineEntriesTest {

    /**
     * Runs before each test with a new random phone, so every test has its own account. signOut
     * undoes the session and the setting.
     */
    @Before
    public void signIn() throws Exception {
        System.setProperty(Backend.SETTING, Backend.start());
        String phone = "139" + (10000000 + (int) (Math.random() * 89999999));
        UserSession.saveUserFromJson(call(ServiceApi.getInstance().register(map("phone", phone, "areaCode", "86", "password", "abc12345"))).toString());
    }

    @After
    public void signOut() {
        UserSession.logout();
        System.clearProperty(Backend.SETTING);
    }

    @Test
    public void theFilterShowsAllAndSwitchesToTheTypeChosen() throws Exception {
        // visible() attaches the window; without it isShown() would be false for every view.
        GoldGetDetailsActivity details = Robolectric.buildActivity(GoldGetDetailsActivity.class).setup().visible().get();
        TextView filter = details.findViewById(R.id.tv_type);
        assertEquals(details.getString(R.string.common_all), filter.getText().toString());
        filter.performClick();
        ViewGroup types = details.findViewById(R.id.air_rv_type);
        // Runs the work the click posted, so the type list is shown before it is checked.
        ShadowLooper.idleMainLooper();
        assertTrue(types.isShown());
        // Before any choice the first row carries the mark, matching the All text checked on the
        // filter.
        View mark = types.getChildAt(0).findViewById(R.id.air_view_selected);
        assertTrue(mark.isShown());
        assertNotNull(mark.getBackground());
        types.getChildAt(2).performClick();
        // Waits up to 30 rounds of 50 ms for the list to close after the third row's click, then
        // reads the filter text.
        for (int i = 0; i < 30 && types.isShown(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(details.getString(R.string.tv_released), filter.getText().toString());
    }

    @Test
    public void theEmptyPhotoSlotOffersNoDelete() throws Exception {
        FeedBackInputActivity form = Robolectric.buildActivity(FeedBackInputActivity.class, new Intent().putExtra("type", "5")).setup().visible().get();
        RecyclerView slots = form.findViewById(R.id.recycler_view_feed_back_input);
        RecyclerView.Adapter adapter = slots.getAdapter();
        // Creates and binds the slot at position 0 by hand instead of waiting for the list's
        // layout.
        RecyclerView.ViewHolder slot = adapter.createViewHolder(slots, adapter.getItemViewType(0));
        adapter.bindViewHolder(slot, 0);
        // Attaching the slot to the list lets its views report isShown(). Detached, none would,
        // and the check below would pass whatever the slot held.
        slots.addView(slot.itemView);
        assertFalse(shows((ViewGroup) slot.itemView, form.getString(R.string.delete)));
    }

    @Test
    public void aMonthWithoutMilesSaysSo() throws Exception {
        VelriMexActivity bill = Robolectric.buildActivity(VelriMexActivity.class).setup().visible().get();
        TextView empty = bill.findViewById(R.id.tv_empty_data);
        // Allows up to 60 rounds of 50 ms, about 3 seconds, for the month's answer to show the
        // empty text.
        for (int i = 0; i < 60 && !empty.isShown(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(empty.isShown());
        assertEquals(bill.getString(R.string.no_detail), empty.getText().toString());
    }

    @Test
    public void theTicketOrdersPageIsTitledByItsOrders() throws Exception {
        TicketOrderActivity orders = Robolectric.buildActivity(TicketOrderActivity.class).setup().visible().get();
        assertTrue(shows((ViewGroup) orders.getWindow().getDecorView(), orders.getString(R.string.ticket_order)));
        // The order tabs' own requests are answered before the test ends, so that no answer is left to reach the next test.
        for (long quietSince = System.currentTimeMillis(); System.currentTimeMillis() - quietSince < 500; Thread.sleep(20)) {
            if (!ShadowLooper.shadowMainLooper().isIdle()) {
                ShadowLooper.idleMainLooper();
                quietSince = System.currentTimeMillis();
            }
        }
    }

    @Test
    public void theTicketOrderFilterMarksTheChosenTypeAndNamesItsSwitch() {
        TicketOrderFilterActivity filter = Robolectric.buildActivity(TicketOrderFilterActivity.class).setup().visible().get();
        RecyclerView types = filter.findViewById(R.id.recycler_view);
        // Clicks the second row and runs its posted work, then compares its title colour with the
        // first row's unchosen one.
        types.getChildAt(1).performClick();
        ShadowLooper.idleMainLooper();
        TextView chosen = types.getChildAt(1).findViewById(R.id.tv_title);
        assertNotEquals(((TextView) types.getChildAt(0).findViewById(R.id.tv_title)).getCurrentTextColor(), chosen.getCurrentTextColor());
        ImageView mark = types.getChildAt(1).findViewById(R.id.image_type);
        assertTrue(mark.isShown() && mark.getDrawable() != null);
        assertTrue(shows((ViewGroup) filter.getWindow().getDecorView(), filter.getString(R.string.label_refund_orders_only)));
    }

    /**
     * Searches the children depth-first; a child counts only if shown, so a hidden group is
     * skipped with everything in it. contentEquals compares characters, so styled text still
     * matches, and an empty group gives false.
     */
    private static boolean shows(ViewGroup parent, String text) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (child.isShown() && (child instanceof TextView && text.contentEquals(((TextView) child).getText())
                    || child instanceof ViewGroup && shows((ViewGroup) child, text))) {
                return true;
            }
        }
        return false;
    }
}
