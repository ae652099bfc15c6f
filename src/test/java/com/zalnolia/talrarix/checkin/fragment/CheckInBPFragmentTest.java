package com.zalnolia.talrarix.checkin.fragment;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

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

/** The boarding pass's reminder line: its words link to the boarding procedure page. */
@RunWith(RobolectricTestRunner.class)
public class CheckInBPFragmentTest {

    @Test
    public void reminderWordsOpenTheBoardingProcedure() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, CheckInBPFragment.newInstance(new CheckInBPModel(), false, false)).commitNow();

        TextView reminder = (TextView) ((PromptView) activity.findViewById(R.id.boarding_pass_prompt_view)).getChildAt(1);
        Spanned text = (Spanned) reminder.getText();
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        assertEquals(1, links.length);
        assertEquals("boarding procedure", text.subSequence(text.getSpanStart(links[0]), text.getSpanEnd(links[0])).toString());

        links[0].onClick(reminder);
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertTrue(((WebViewModel) web.getSerializableExtra("webviewInfo")).getUrl().contains("/boardingProcedure@pg"));
    }
}
