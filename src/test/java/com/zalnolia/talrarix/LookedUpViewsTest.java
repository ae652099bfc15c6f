/*
 * Builds real screens and inflated layouts under Robolectric, then checks the views the production
 * code looked up and changed. The benefit test starts a plain activity, lets
 * MemberEquityDetailActivity.start launch from it, and replays the captured intent to build the
 * detail screen. The other two tests inflate a layout into a throwaway activity and wrap it in its
 * holder, so the holder's listeners act on the views. Each test then acts on a view and reads the
 * result through Robolectric shadows.
 */
package com.zalnolia.talrarix;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.zalnolia.talrarix.find.snapshot.activity.SnapFriendsActivity;
import com.zalnolia.talrarix.find.snapshot.viewholder.SnapFocusHolder;
import com.zalnolia.talrarix.fhzy.member_equity.activity.MemberEquityDetailActivity;
import com.zalnolia.talrarix.model.MemberEquityModel;
import com.zalnolia.talrarix.unility.web.hold_view.WrongTicketWebViewHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs whose code looks up views in a layout it inflates: a benefit's page, the square's follow header, the wrong-ticket refund's agreement. */
@RunWith(RobolectricTestRunner.class)
public class LookedUpViewsTest {

    @Test
    public void aBenefitPageShowsTheChosenTabsTitleAndTheOthersLine() {
        // One parent group shared by both benefits; each benefit points back to it through
        // setParent.
        MemberEquityModel.EquityModel group = new MemberEquityModel.EquityModel();
        group.setName("Miles");
        ArrayList<MemberEquityModel.EquityDetailsModel> benefits = new ArrayList<>();
        for (String name : new String[]{"Earn miles", "Spend miles"}) {
            MemberEquityModel.EquityDetailsModel benefit = new MemberEquityModel.EquityDetailsModel();
            benefit.setName(name);
            benefit.setParent(group);
            benefit.setIconContent(name + " on every flight.");
            benefits.add(benefit);
        }
        // A bare host activity exists only so start() has a context whose launched intents the
        // shadow can record.
        AppCompatActivity tab = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        MemberEquityDetailActivity.start(tab, benefits, "Spend miles");
        // The intent start() built is captured rather than run, then replayed below so the detail
        // screen gets exactly the extras start() put in.
        Intent intent = shadowOf(tab).getNextStartedActivity();
        MemberEquityDetailActivity activity = Robolectric.buildActivity(MemberEquityDetailActivity.class, intent).setup().get();

        ViewPager tabs = activity.findViewById(R.id.tab_view_pager);
        // Pages follow the list order, so "Spend miles", the chosen one, is child 1: its title
        // should show and its line hide, while the other page does the reverse.
        View first = tabs.getChildAt(0), second = tabs.getChildAt(1);
        assertEquals(View.GONE, first.findViewById(R.id.tv_title).getVisibility());
        assertEquals(View.VISIBLE, first.findViewById(R.id.line).getVisibility());
        assertEquals(View.VISIBLE, second.findViewById(R.id.tv_title).getVisibility());
        assertEquals(View.GONE, second.findViewById(R.id.line).getVisibility());
    }

    @Test
    public void theFollowHeadersAddButtonOpensFindFriends() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        View header = View.inflate(activity, R.layout.head_view_snapshot_focus, null);
        // The holder is built only for its effect on the header's views; the object itself is not
        // kept.
        new SnapFocusHolder(activity, header);

        header.findViewById(R.id.iv_add_follow).performClick();
        // Idling the main looper runs any work the click posted before the started activity is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(SnapFriendsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theWrongTicketRefundGoesOnOnlyOnceAgreed() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        View bottom = View.inflate(activity, R.layout.web_view_wrong_ticket, null);
        new WrongTicketWebViewHolder(activity, bottom);
        View next = bottom.findViewById(R.id.btn_doing);
        // Before the agreement box is ticked, the Next button must refuse taps.
        assertFalse(next.isEnabled());

        ((CheckBox) bottom.findViewById(R.id.cb_agree_instruction)).setChecked(true);
        assertTrue(next.isEnabled());
        next.performClick();
        // A tap on the enabled button should set RESULT_OK on the host and finish it.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
    }
}
