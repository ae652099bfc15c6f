/*
 * Checks UserSession's stored user against real preferences under Robolectric. A user saved from
 * JSON must survive clearing memory and reloading, and must disappear after logout. The tests also
 * check the display name chosen from the Chinese or English name fields, and the map that
 * getLoginParams rebuilds to log in again.
 */
package app.common;

import android.util.Base64;

import app.util.PreferenceStore;

import com.talrarix.base.model.user.UserInfo;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The signed-in user: kept in preferences across starts, dropped on logout, replayed for a silent login. */
@RunWith(RobolectricTestRunner.class)
public class UserSessionTest {

    /**
     * Saved passwords are Base64 text. getLoginParams decodes them, so the tests encode the plain
     * value the same way, without line breaks.
     */
    private static String encoded(String s) {
        return Base64.encodeToString(s.getBytes(), Base64.NO_WRAP);
    }

    @After
    public void tearDown() {
        // UserSession is used only through static calls, so a user left by one test would be seen
        // by the next.
        UserSession.setCurrentUser(null);
    }

    @Test
    public void userSurvivesRestartUntilLogout() {
        // parentReqMap arrives as a JSON string inside the JSON. After a restore it reads as "",
        // yet its entries are still used for login parameters, as the last test shows.
        UserSession.saveUserFromJson("{\"userId\":\"U1\",\"CNLastName\":\"王\",\"CNFirstName\":\"芳\","
                + "\"parentReqMap\":\"{\\\"k\\\":\\\"v\\\"}\"}");
        assertTrue(UserSession.isLoggedIn());

        // Clearing the in-memory user before loading proves the user comes back from preferences
        // and not from memory.
        UserSession.setCurrentUser(null);
        UserSession.loadUserFromStorage();
        UserInfo restored = UserSession.getCurrentUser();
        assertEquals("U1", restored.getUserId());
        // The Chinese name is last name then first name, with no space: "王" + "芳".
        assertEquals("王芳", UserSession.getChineseOrFullName());
        assertEquals("", restored.getParentReqMap());

        // logout clears the stored copy as well, so a reload finds no user.
        UserSession.logout();
        assertFalse(UserSession.isLoggedIn());
        UserSession.loadUserFromStorage();
        assertNull(UserSession.getCurrentUser());
    }

    @Test
    public void nameWithoutChineseNameIsTheEnglishOne() {
        UserSession.saveUserFromJson("{\"userId\":\"U1\",\"LastName\":\"WANG\",\"FirstName\":\"FANG\","
                + "\"CNLastName\":null,\"CNFirstName\":null}");
        // When both Chinese name fields are null, the English names are joined the same way:
        // "WANG" + "FANG" gives "WANGFANG".
        assertEquals("WANGFANG", UserSession.getChineseOrFullName());
    }

    @Test
    public void silentLoginReplaysSmsOrPassword() {
        // loginType "5" makes the decoded password the SMS code and the phone the login name, and
        // the password key is left out.
        UserSession.saveUserFromJson("{\"userId\":\"U1\",\"phone\":\"13912345678\",\"loginType\":\"5\","
                + "\"password\":\"" + encoded("1234") + "\"}");
        Map<String, Object> sms = UserSession.getLoginParams();
        assertEquals("5", sms.get("loginType"));
        assertEquals("1234", sms.get("smsVerifiCode"));
        assertEquals("13912345678", sms.get("loginName"));
        assertFalse(sms.containsKey("password"));

        // With no loginType saved, the preference "lastLoginName" supplies the login name and the
        // type defaults to "4".
        PreferenceStore.putString("lastLoginName", "CA001");
        UserSession.saveUserFromJson("{\"userId\":\"U1\",\"password\":\"" + encoded("secret") + "\","
                + "\"parentReqMap\":\"{\\\"channel\\\":\\\"wx\\\"}\"}");
        Map<String, Object> pwd = UserSession.getLoginParams();
        assertEquals("4", pwd.get("loginType"));
        assertEquals("secret", pwd.get("password"));
        assertEquals("CA001", pwd.get("loginName"));
        // The entries of the saved parentReqMap are merged into the login map, so {"channel":"wx"}
        // adds channel = wx.
        assertEquals("wx", pwd.get("channel"));

        UserSession.setCurrentUser(null);
        // Without a current user there is nothing to replay, so the map is empty.
        assertTrue(UserSession.getLoginParams().isEmpty());
    }
}
