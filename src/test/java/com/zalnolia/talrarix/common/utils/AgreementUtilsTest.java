/*
 * Robolectric test that builds the itinerary notice from text holding the separator string twice
 * and ending in a phone number, then checks the spanned result. The visible text must come back
 * unchanged, and the only URL span must be a tel: link for 5550100.
 */
package com.zalnolia.talrarix.common.utils;

import android.content.Context;
import android.text.Spanned;
import android.text.style.URLSpan;

import com.zalnolia.talrarix.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

/** The itinerary notice with its two printer links and the service number as a call link. */
@RunWith(RobolectricTestRunner.class)
public class AgreementUtilsTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void noticeEndingInTheNumberKeepsItsTextAndCallLink() {
        String sep = context.getString(R.string.separator_string);
        String text = "Print it at the " + sep + " or the " + sep + ", or call 5550100";

        Spanned notice = (Spanned) AgreementUtils.buildPrinterBarText(context, text);

        assertEquals(text, notice.toString());
        URLSpan[] calls = notice.getSpans(0, notice.length(), URLSpan.class);
        assertEquals(1, calls.length);
        assertEquals("tel:5550100", calls[0].getURL());
    }
}
