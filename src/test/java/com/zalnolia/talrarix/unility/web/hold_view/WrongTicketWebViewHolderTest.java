/*
 * Drives the web page activity on the refund rules page. One test checks that tapping the rules
 * alone leaves confirm disabled. The other feeds share redirects to the page's WebViewClient and
 * reads the address the share dialog receives, where a saved user's phone may be added only on the
 * page's own host. tearDown logs out so that user does not reach other tests.
 */
package com.zalnolia.talrarix.unility.web.hold_view;

import android.view.ViewGroup;
import android.webkit.WebView;

import com.talrarix.base.model.base.ShareModel;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.model.WebViewModel;
import com.zalnolia.talrarix.unility.web.activity.WebViewActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.user.UserSession;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The wrong-ticket refund rules page's agreement card. */
@RunWith(RobolectricTestRunner.class)
public class WrongTicketWebViewHolderTest {

    @After
    public void tearDown() {
        UserSession.logout();
    }

    @Test
    public void tappingTheRulesWithoutAgreeingKeepsConfirmDisabled() {
        WebViewModel model = new WebViewModel("https://m.airline.example/ac/c/invoke/refund/wrRules@pg", "Refund");
        model.comeFromActivity = "wrongTicket";
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class,
                WebViewActivity.createIntent(RuntimeEnvironment.getApplication(), model)).setup().get();

        // Opening the rules must not count as agreeing to them.
        page.findViewById(R.id.tv_rule).performClick();

        assertFalse(page.findViewById(R.id.btn_doing).isEnabled());
    }

    @Test
    public void aSharedRedirectGetsTheMembersPhoneOnlyOnThePagesOwnHost() {
        UserSession.saveUserFromJson("{\"userId\":\"U1\",\"phone\":\"13912345678\"}");
        assertTrue(shared("https://m.airline.example/ac/act?id=1&param=connectPhone").contains("connectPhone=13912345678"));
        // This redirect is on another host, so the phone number must appear nowhere in its shared
        // address.
        assertFalse(shared("https://other.example/act?id=1&param=connectPhone").contains("13912345678"));
    }

    /** The page the app opened asks to share its redirect, and the share dialog shows the address it shares. */
    private static String shared(String redirect) {
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, WebViewActivity.createIntent(RuntimeEnvironment.getApplication(),
                new WebViewModel("https://m.airline.example/ac/c/invoke/refund/wrRules@pg", "Refund"))).setup().get();
        WebView web = (WebView) ((ViewGroup) page.findViewById(R.id.ll_content_web)).getChildAt(0);
        // Calling shouldOverrideUrlLoading directly acts as if the page had navigated to a
        // transfer=shareActivity address whose redirect_uri is the address to share.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://m.airline.example/ac/?transfer=shareActivity&title=Fly&redirect_uri=" + redirect);
        // The share dialog is added through a fragment transaction, so that transaction is run now
        // so the dialog can be found by its tag.
        page.getSupportFragmentManager().executePendingTransactions();
        return ((ShareModel) page.getSupportFragmentManager().findFragmentByTag("ShareDialog").getArguments().getSerializable("data")).getUrl();
    }
}
