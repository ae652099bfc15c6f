/*
 * Opens the web page activity for a baggage package page whose passenger list is empty, and checks
 * that its action button is shown and can be clicked.
 */
package com.zalnolia.talrarix.unility.web.hold_view;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.model.WebViewModel;
import com.zalnolia.talrarix.unility.web.activity.WebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

import static org.junit.Assert.assertTrue;

/** The baggage package page's service card. */
@RunWith(RobolectricTestRunner.class)
public class SpecialServiceWebViewHolderTest {

    @Test
    public void aPassengerWithoutPackageEntriesOpensThePage() {
        WebViewModel model = new WebViewModel("https://m.carrier.example/ac/c/invoke/bookBaggageInstruction@pg", "Baggage",
                "ticketPackage", new ArrayList<>());
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class,
                WebViewActivity.createIntent(RuntimeEnvironment.getApplication(), model)).setup().get();

        assertTrue(page.findViewById(R.id.btn_doing).isShown());
        // No assertion follows, so the test passes as long as this click with no package entries
        // does not throw.
        page.findViewById(R.id.btn_doing).performClick();
    }
}
