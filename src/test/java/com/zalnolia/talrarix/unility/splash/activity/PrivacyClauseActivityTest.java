/*
 * Opens the privacy clause screen and checks its text against the bundled raw JSON resource. The
 * shown text must start with the title, be more than a hundred characters longer than it, and
 * equal the content_en field rendered from HTML.
 */
package com.zalnolia.talrarix.unility.splash.activity;

import android.text.Html;
import android.widget.TextView;

import com.zalnolia.talrarix.R;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The privacy clause of a first start: the user reads the bundled clause before agreeing. */
@RunWith(RobolectricTestRunner.class)
public class PrivacyClauseActivityTest {

    @Test
    public void showsTheBundledClauseTitleAndBody() throws Exception {
        PrivacyClauseActivity activity = Robolectric.buildActivity(PrivacyClauseActivity.class).setup().get();
        String shown = ((TextView) activity.findViewById(R.id.tv_msg_info)).getText().toString();

        String title = "Talrarix Privacy Clause";
        // Passing shown as the message prints the actual text when this check fails.
        assertTrue(shown, shown.startsWith(title) && shown.length() > title.length() + 100);
        try (InputStream in = RuntimeEnvironment.getApplication().getResources().openRawResource(R.raw.privacy_clause)) {
            // The resource is decoded as UTF-8 and its HTML is rendered, so the comparison is
            // between plain texts as the TextView shows them.
            String english = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getString("content_en");
            assertEquals(Html.fromHtml(english, Html.FROM_HTML_MODE_COMPACT).toString(), shown);
        }
    }
}
