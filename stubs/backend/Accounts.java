/*
 * The backend stand-in's accounts (see Backend): SMS codes, register, login by SMS code or by
 * password, the signed-in user's info, logout. All in memory: each run starts with no account and
 * signed out. Other domain files get the signed-in account as Call.user.
 */
package backend;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class Accounts {

    /** A member of the airline, as the stand-in keeps it. */
    public static final class Account {
        public String userId;
        public String memberNo;
        public String phone;
        public String areaCode = "86";
        public String password = "";
        public String lastName = "";
        public String firstName = "";
        public String email = "";
        public String tier = "Normal";
        public int mileage;
    }

    /** Signed-in sessions by the InfoId the login hands out (the app's header infoID). */
    private static final Map<String, Account> SESSIONS = new ConcurrentHashMap<>();
    private static volatile Account latest;

    private Accounts() {
    }

    /** The account signed in under this session id, or null. */
    public static Account session(String infoId) {
        return infoId == null ? null : SESSIONS.get(infoId);
    }

    /** The account signed in last (the old pages send no session), or null. */
    public static Account latest() {
        return latest;
    }

    static void register() {
    }
}
