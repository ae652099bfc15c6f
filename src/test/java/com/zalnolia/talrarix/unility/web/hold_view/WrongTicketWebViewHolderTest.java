package com.zalnolia.talrarix.unility.web.hold_view;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.model.WebViewModel;
import com.zalnolia.talrarix.unility.web.activity.WebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertFalse;

/** The wrong-ticket refund rules page's agreement card. */
@RunWith(RobolectricTestRunner.class)
public class WrongTicketWebViewHolderTest {

    @Test
    public void tappingTheRulesWithoutAgreeingKeepsConfirmDisabled() {
        WebViewModel model = new WebViewModel("https://m.airline.example/ac/c/invoke/refund/wrRules@pg", "Refund");
        model.comeFromActivity = "wrongTicket";
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class,
                WebViewActivity.createIntent(RuntimeEnvironment.getApplication(), model)).setup().get();

        page.findViewById(R.id.tv_rule).performClick();

        assertFalse(page.findViewById(R.id.btn_doing).isEnabled());
    }
}
