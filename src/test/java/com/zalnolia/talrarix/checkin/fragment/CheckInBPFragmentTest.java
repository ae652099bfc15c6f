/*
 * Hosts the boarding pass fragment in a bare AppCompatActivity and checks two things it draws. One
 * test reads the prompt view's reminder line as a Spanned, finds its only clickable span and fires
 * it, then inspects the intent the activity recorded as started. The other builds the pass from
 * JSON with Gson, lets the main looper lay the screen out, and uses assertUnder to check that each
 * value sits directly beneath its title. Both add the fragment with commitNow, so its views exist
 * before the first lookup.
 */
package com.zalnolia.talrarix.checkin.fragment;

import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.talrarix.base.common.layout.PromptView;
import com.talrarix.base.model.checkin.CheckInBPModel;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.model.WebViewModel;
import com.zalnolia.talrarix.unility.web.activity.WebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The boarding pass: its values under their titles, and the reminder line whose words link to the boarding procedure page. */
@RunWith(RobolectricTestRunner.class)
public class CheckInBPFragmentTest {

    @Test
    public void reminderWordsOpenTheBoardingProcedure() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, CheckInBPFragment.newInstance(new CheckInBPModel(), false, false)).commitNow();

        // The reminder is taken as the prompt view's second child (index 1), so a change in the
        // prompt view's child order breaks this cast.
        TextView reminder = (TextView) ((PromptView) activity.findViewById(R.id.boarding_pass_prompt_view)).getChildAt(1);
        Spanned text = (Spanned) reminder.getText();
        // Exactly one link is expected, and it must cover just the two words, so an extra span or
        // a span over more text fails.
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        assertEquals(1, links.length);
        assertEquals("boarding procedure", text.subSequence(text.getSpanStart(links[0]), text.getSpanEnd(links[0])).toString());

        // Calling onClick directly skips touch handling; the Robolectric shadow records the start
        // instead of launching anything, so getNextStartedActivity returns that intent.
        links[0].onClick(reminder);
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        // Only part of the URL is checked, so the rest of the address can vary while this page
        // path must stay.
        assertTrue(((WebViewModel) web.getSerializableExtra("webviewInfo")).getUrl().contains("/boardingProcedure@pg"));
    }

    @Test
    public void theSeatTheGateAndTheBoardingNumberStandUnderTheirTitles() {
        // Gson fills the three fields by their JSON names; other fields keep whatever the model
        // gives them.
        CheckInBPModel pass = new Gson().fromJson("{\"seatNO\":\"32B\",\"boardingGateNumber\":\"38\",\"boardingNumber\":\"047\"}", CheckInBPModel.class);
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, CheckInBPFragment.newInstance(pass, false, false)).commitNow();
        shadowOf(Looper.getMainLooper()).idle();   // laid out on the screen

        assertUnder(activity.findViewById(R.id.tv_boarding_gate_title), activity.findViewById(R.id.tv_boarding_gate), "38");
        assertUnder(activity.findViewById(R.id.tv_boarding_number_title), activity.findViewById(R.id.tv_boarding_number), "047");
        assertUnder(activity.findViewById(R.id.tv_seat_number_title), activity.findViewById(R.id.tv_seat_number), "32B");
    }

    /** The value shows right below its title, at the same left edge. */
    private static void assertUnder(View title, TextView value, String text) {
        assertEquals(text, value.getText().toString());
        assertTrue(title.getHeight() > 0);
        int[] titleAt = new int[2], valueAt = new int[2];
        title.getLocationOnScreen(titleAt);
        value.getLocationOnScreen(valueAt);
        assertEquals(titleAt[0], valueAt[0]);
        // The value's top must equal the title's top plus its height, so any margin or padding
        // between them fails; e.g. a title at y=200 with height 48 needs the value at y=248.
        assertEquals(titleAt[1] + title.getHeight(), valueAt[1]);
    }
}
