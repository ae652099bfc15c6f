/*
 * Robolectric test that renders an HTML anchor into a TextView through HtmlLinkHelper, taps the
 * text and checks which activity the tap started. Before the touch, the view is set as the
 * activity's content and the looper is idled, so the text has a layout to hit. The tap is a down
 * and an up at the same point, 50 ms apart.
 */
package com.zalnolia.talrarix.common.utils;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.TextView;

import com.zalnolia.talrarix.unility.web.activity.WebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** A link in an online service message. */
@RunWith(RobolectricTestRunner.class)
public class HtmlLinkHelperTest {

    /** Tapping the link opens the app's own web page screen, not the system browser. */
    @Test
    public void tappedLinkOpensTheInAppWebView() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        TextView text = new TextView(activity);
        HtmlLinkHelper.getInstance().setHtmlText(activity, text,
                "<a href=\"https://m.carrier.example/h5/baggage\">Baggage rules</a>", null, android.R.color.black);
        activity.setContentView(text);
        shadowOf(Looper.getMainLooper()).idle();

        long now = SystemClock.uptimeMillis();
        text.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        text.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 10, 10, 0));

        Intent started = shadowOf(activity).getNextStartedActivity();
        // When the started intent has no component, its toString is compared instead, so a failure
        // message shows which intent was started.
        assertEquals(WebViewActivity.class.getName(), started.getComponent() == null ? started.toString()
                : started.getComponent().getClassName());
    }
}
