/*
 * Checks what the session reports about the signed-in user: the tier level and its display name,
 * the real-name flag, and the wallet switch. signIn stores a user from JSON through
 * app.common.UserSession, and the assertions read it back through UserSession in this package.
 * tearDown clears the current user after every test, so the no-user assertions at the start of
 * each test do not see a user left over from another test.
 */
package app.user;

import android.content.Context;

import com.zalnolia.talrarix.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** What the member pages read from the signed-in user: the tier, its name, the real-name flag, the wallet switch. */
@RunWith(RobolectricTestRunner.class)
public class UserSessionTest {

    private static void signIn(String json) {
        app.common.UserSession.saveUserFromJson(json);
    }

    @After
    public void tearDown() {
        app.common.UserSession.setCurrentUser(null);
    }

    @Test
    public void memberTierRanksAndNames() {
        Context context = RuntimeEnvironment.getApplication();
        // With no signed-in user, the level is -1 and the name is "--".
        assertEquals(-1, UserSession.getTierLevel());
        assertEquals("--", UserSession.getTierDisplayName(context));

        signIn("{\"userId\":\"U1\",\"primaryTierName\":\"gold\"}");
        assertEquals(2, UserSession.getTierLevel());
        assertEquals(context.getString(R.string.text_gold), UserSession.getTierDisplayName(context));

        // A lifetimePlatinumLevel outranks primaryTierName: a Silver member with lifetime level
        // "2" gets level 4 and the lifetime platinum name.
        signIn("{\"userId\":\"U1\",\"primaryTierName\":\"Silver\",\"lifetimePlatinumLevel\":\"2\"}");
        assertEquals(4, UserSession.getTierLevel());
        assertEquals(context.getString(R.string.text_platinum_lifetime), UserSession.getTierDisplayName(context));

        // Unrecognised tier names such as Junior and Copper give level -1, the same as having no
        // user.
        signIn("{\"userId\":\"U1\",\"primaryTierName\":\"Junior\"}");
        assertEquals(-1, UserSession.getTierLevel());
        signIn("{\"userId\":\"U1\",\"primaryTierName\":\"Copper\"}");
        assertEquals(-1, UserSession.getTierLevel());
        assertEquals("--", UserSession.getTierDisplayName(context));
    }

    @Test
    public void realNameFlagAndWalletSwitchBelongToTheUser() {
        assertFalse(UserSession.isAuthenticated());

        signIn("{\"userId\":\"U1\",\"AuthenticationFlag\":\"Y\"}");
        assertTrue(UserSession.isAuthenticated());
        assertTrue(UserSession.isWalletEnabled());
        // The wallet switch starts on for a newly signed-in user and can be turned off.
        UserSession.setWalletEnabled(false);
        assertFalse(UserSession.isWalletEnabled());

        // After signing in as a different user, the wallet reads as enabled again, so the
        // switched-off state did not carry over to U2. An "N" flag reads as not authenticated.
        signIn("{\"userId\":\"U2\",\"AuthenticationFlag\":\"N\"}");
        assertFalse(UserSession.isAuthenticated());
        assertTrue(UserSession.isWalletEnabled());
    }
}
