/*
 * The backend stand-in's accounts (see Backend): SMS codes, register, login by SMS code or by
 * password, the signed-in user's info (with the birthday given at register or held by the ID card's
 * number, the age and the nationality given at register), logout. All in memory: each run starts
 * with no account and signed out. Other domain files get the signed-in account as Call.user.
 *
 * A member without a password (one made by SMS login) sets one as a forgotten password is reset: the
 * phone's SMS code first, then the new password. A change of password takes the current one and the
 * SMS code of the identity check. The identity check by SMS (doNewSmsVerify) takes the code sent
 * last to the phone checked; a change of phone then takes the SMS code sent to the new phone.
 *
 * The stand-in can't send an SMS: each code it makes is printed to the output, where the user
 * reads it. A login by SMS code accepts only the code sent last to that phone (asked for again
 * within five minutes, it is the same code); a phone that has no account yet gets one on its first
 * SMS login, as members who never registered do.
 */
package backend;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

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
        public String enLastName = "";
        public String enFirstName = "";
        public String email = "";
        public String credentialType = "";
        public String credentialNum = "";
        /** The birthday given at register (yyyy-MM-dd), empty when none was. */
        public String birthday = "";
        /** The nationality given at register (a code of the app's country list), empty when none was. */
        public String nationality = "";
        /** The gender given at register, empty when none was. */
        public String gender = "";
        public String tier = "Normal";
        public int mileage;
        /** For a child member, the card number of the parent who registered the child. */
        public String parent = "";
    }

    private static final CopyOnWriteArrayList<Account> ACCOUNTS = new CopyOnWriteArrayList<>();
    /** Signed-in sessions by the InfoId the login hands out (the app's header infoID). */
    private static final Map<String, Account> SESSIONS = new ConcurrentHashMap<>();
    /** The code sent last to each phone. */
    private static final Map<String, String> CODES = new ConcurrentHashMap<>();
    /** When each phone's code was made. */
    private static final Map<String, Long> MADE = new ConcurrentHashMap<>();
    private static volatile Account latest;
    /** The member numbers whose phone passed the password reset's SMS check, each good for one new password. */
    private static final java.util.Set<String> RESETS = ConcurrentHashMap.newKeySet();
    /** The token (phoneupdate) each member's last passed identity check by SMS handed out, good for one change of phone. */
    private static final Map<String, String> CHECKED = new ConcurrentHashMap<>();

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

    /** The child members registered under the account's card. */
    static java.util.List<Account> children(Account a) {
        java.util.List<Account> list = new java.util.ArrayList<>();
        for (Account c : ACCOUNTS) if (c.parent.equals(a.memberNo)) list.add(c);
        return list;
    }

    /** Closes an account (its cancellation): the account and its sessions are gone. */
    static void remove(Account a) {
        ACCOUNTS.remove(a);
        SESSIONS.values().removeIf(x -> x == a);
        if (latest == a) latest = null;
    }

    static void register() {
        Backend.register("ACVeriCode", "sendSMSVeriCode", Accounts::sendCode);
        Backend.register("ACVeriCode", "sendNewSMSVeriCode", Accounts::sendCode);
        Backend.register("ACLogin", "login", Accounts::login);
        Backend.register("ACLogin", "logout", call -> {
            SESSIONS.values().removeIf(a -> a == call.user);
            if (latest == call.user) latest = null;
            return call.ok();
        });
        Backend.register("ACMemberInfo", "doUsedPhone", call -> {
            String wrong = checkCode(call, call.param("vericode"));
            if (wrong != null) return call.fail("04010009", wrong);
            if (byPhone(call.param("phone")) != null) {
                return call.fail("02010001", "This phone number already belongs to a member; sign in with it instead.");
            }
            return call.ok().put("phoneRegister", "0");
        });
        Backend.register("ACReset", "checkCredentialNum", call -> {
            String num = call.param("credentialNum");
            for (Account a : ACCOUNTS) {
                if (!num.isEmpty() && num.equalsIgnoreCase(a.credentialNum)) {
                    return call.fail("02010002", "A member with this ID document is already registered.");
                }
            }
            return call.ok();
        });
        // A passenger enrolled as a member with a booking: neither the phone nor the ID document may belong to a member yet.
        Backend.register("ACReset", "checkMember", call -> {
            if (byPhone(call.param("phone")) != null) {
                return call.fail("02010001", "This phone number already belongs to a member.");
            }
            for (Account a : ACCOUNTS) {
                if (!call.param("credentialNum").isEmpty() && call.param("credentialNum").equalsIgnoreCase(a.credentialNum)) {
                    return call.fail("02010002", "A member with this ID document is already registered.");
                }
            }
            return call.ok();
        });
        Backend.register("ACRegister", "register", Accounts::registerAccount);
        // A forgotten (or never set) password: the phone's SMS code proves the member, who may then set a new one once.
        Backend.register("ACReset", "resetByPhoneCheck", call -> {
            String wrong = checkCode(call, call.param("vericode"));
            if (wrong != null) return call.fail("04010009", wrong);
            Account a = byPhone(call.param("phone"));
            if (a == null) return call.fail("102", "No member uses this phone number; sign in with an SMS code to become one.");
            RESETS.add(a.memberNo);
            return call.fail("103", "Set a new password").put("ziYinNo", a.memberNo).put("memberId", a.memberNo);
        });
        // A password change: the identity check's SMS code sent to the member's own phone, and the current password.
        Backend.register("ACMemberInfo", "editPassword", call -> {
            Account a = call.user;
            if (a == null) return signIn(call);
            if (!call.param("vericode").equals(CODES.get(a.phone))) return call.fail("04010009", "The verification code is wrong.");
            if (a.password.isEmpty() || !a.password.equals(call.param("oldPin"))) return call.fail("04010002", "The current password is wrong.");
            a.password = call.param("newPin");
            return call.ok();
        });
        // The identity check by SMS (before a change of phone or email, adding a transferee, a guest's online service):
        // the code sent last to that phone; the token it hands out comes back with the change.
        Backend.register("ACMemberInfo", "doNewSmsVerify", call -> {
            String wrong = checkCode(call, call.param("vericode"));
            if (wrong != null) return call.fail("04010009", wrong);
            String token = Backend.hex(8);
            if (call.user != null) CHECKED.put(call.user.userId, token);
            return call.ok().put("phoneupdate", token);
        });
        // A new phone (type "1", with the SMS code sent to it) or email (type "2") of the signed-in member.
        Backend.register("ACMemberInfo", "updatePhoneOrMail", call -> {
            Account a = call.user;
            if (a == null) return signIn(call);
            if (call.params.has("phoneupdate") && !call.param("phoneupdate").equals(CHECKED.get(a.userId))) {
                return call.fail("04010011", "Please verify your identity first.");
            }
            if ("2".equals(call.param("type"))) {
                a.email = call.param("email");
                return call.ok();
            }
            String phone = call.param("phone");
            if (!call.param("veriCode").equals(CODES.get(phone))) return call.fail("04010009", "The verification code is wrong.");
            Account other = byPhone(phone);
            if (other != null && other != a) return call.fail("02010001", "This phone number already belongs to a member.");
            a.phone = phone;
            if (!call.param("areaCode").isEmpty()) a.areaCode = call.param("areaCode");
            CHECKED.remove(a.userId);
            return call.ok();
        });
        Backend.register("ACReset", "resetPass", call -> {
            if (call.param("newPin").isEmpty()) return call.fail("02010005", "Please set a password.");
            if (!RESETS.remove(call.param("ziYinNo"))) return call.fail("04010011", "Please verify your phone number first.");
            for (Account a : ACCOUNTS) if (a.memberNo.equals(call.param("ziYinNo"))) a.password = call.param("newPin");
            return call.ok();
        });
        Backend.register("ACAccount", "qryMileageSummary", call -> {
            Account a = call.user;
            if (a == null) return signIn(call);
            return call.ok().put("memberNumber", a.memberNo).put("userId", a.userId).put("mileage", "" + Members.mileage(a))
                    .put("userLevel", Members.tier(a)).put("crmMemberId", a.memberNo).put("crmUserLevel", Members.tier(a))
                    // coupons and coins as the member centre counts them, the orders still to pay; no rights to show here
                    .put("cpnCount", "" + Coupons.unused(a)).put("achieveCount", "" + Members.coinCount(a))
                    .put("rightsCount", "0").put("preOrderSum", "" + Orders.of(a).stream().filter(o -> o.status == Orders.UNPAID).count())
                    .put("preServiceOrderSum", "0").put("ifSign", "0").put("redFlag", "0")
                    .put("CurrExpireMileage", "0").put("NextExpireMileage", "0");
        });
        Backend.register("ACMemberInfo", "qryMemberInfo", call -> {
            Account a = call.user;
            if (a == null) return signIn(call);
            return Profiles.contact(a, call.ok()).put("firstName", a.firstName).put("lastName", a.lastName)
                    .put("enFirstName", a.enFirstName).put("enLastName", a.enLastName).put("cardLevel", Members.tier(a))
                    .put("cardLevelDesc", Members.tier(a)).put("phone", a.phone).put("areaCode", a.areaCode)
                    .put("email", a.email).put("mId", a.memberNo).put("mileage", "" + Members.mileage(a))
                    .put("credentialType", a.credentialType).put("credentialNum", a.credentialNum)
                    .put("birthday", birthday(a)).put("age", age(a))
                    .put("nationality", a.nationality).put("nationalityDesc", nationName(a.nationality))
                    .put("CredentialInfos", credentials(a)).put("credentialList", credentials(a));
        });
    }

    /** The member's ID documents as the member info lists them: those kept in the member's ID list. */
    private static JSONArray credentials(Account a) {
        return new JSONArray(Profiles.documents(a));
    }

    static JSONObject sendCode(Backend.Call call) {
        String phone = call.param("phone");
        if (phone.isEmpty()) return call.fail("04010008", "Please enter the phone number.");
        String code = CODES.get(phone);
        if (code == null || System.currentTimeMillis() - MADE.get(phone) > 5 * 60_000) {
            code = String.format("%06d", new java.security.SecureRandom().nextInt(1_000_000));
            CODES.put(phone, code);
            MADE.put(phone, System.currentTimeMillis());
        }
        String area = call.param("areaCode");
        System.out.println("[backend] SMS to " + (area.isEmpty() ? "" : "+" + area + " ") + phone
                + ": your verification code is " + code);
        return call.ok();
    }

    /** Null when the code is the one sent last to the call's phone, else the message to show. */
    static String checkCode(Backend.Call call, String code) {
        String phone = !call.param("phone").isEmpty() ? call.param("phone")
                : call.param("personPhone").isEmpty() ? call.param("loginName") : call.param("personPhone");
        String sent = CODES.get(phone);
        if (sent == null) return "Please get a verification code for this phone first.";
        return sent.equals(code) ? null : "The verification code is wrong.";
    }

    private static JSONObject login(Backend.Call call) throws Exception {
        String name = call.param("loginName");
        Account account;
        if ("5".equals(call.param("loginType"))) {
            String wrong = checkCode(call, call.param("smsVerifiCode"));
            if (wrong != null) return call.fail("04010009", wrong);
            account = byPhone(name);
            if (account == null) {
                account = create(name, call.param("areaCode"));
            }
        } else {
            // The app's re-login sends the session's password with no name (only the password login screen keeps one).
            account = name.isEmpty() ? call.user : null;
            for (Account a : ACCOUNTS) {
                if (name.isEmpty()) break;
                if (name.equals(a.phone) || name.equals(a.memberNo) || name.equalsIgnoreCase(a.email)
                        || name.equals(a.lastName + a.firstName)) {
                    account = a;
                }
            }
            if (account == null || account.password.isEmpty() || !account.password.equals(call.param("password"))) {
                return call.fail("04010002", "The account or the password is wrong.");
            }
        }
        return signedIn(call, account, "5".equals(call.param("loginType")) ? "5" : "4");
    }

    private static JSONObject registerAccount(Backend.Call call) throws Exception {
        String phone = call.param("phone");
        if (phone.isEmpty()) return call.fail("02010004", "Please enter the phone number.");
        if (!call.param("vericode").isEmpty()) {
            String wrong = checkCode(call, call.param("vericode"));
            if (wrong != null) return call.fail("04010009", wrong);
        }
        if (byPhone(phone) != null) {
            return call.fail("02010001", "This phone number already belongs to a member; sign in with it instead.");
        }
        if (call.param("password").isEmpty()) return call.fail("02010005", "Please set a password.");
        Account a = create(phone, call.param("areaCode"));
        a.password = call.param("password");
        a.lastName = call.param("lastName");
        a.firstName = call.param("firstName");
        a.enLastName = call.param("EnlastName");
        a.enFirstName = call.param("EnfirstName");
        a.email = call.param("email");
        a.credentialType = call.param("credentialType");
        a.credentialNum = call.param("credentialNum");
        a.nationality = call.param("nationality");
        a.gender = call.param("gender");
        // the register form sends the birthday as MM/dd/yyyy
        try {
            a.birthday = java.time.LocalDate.parse(call.param("birthday"), java.time.format.DateTimeFormatter.ofPattern("MM/dd/yyyy")).toString();
        } catch (Exception none) {
            a.birthday = "";
        }
        a.parent = call.param("parentMemberNum");
        // A new member's own session: a parent registering a child keeps the session the parent is signed in with.
        return signedIn(new Backend.Call(call.adapter, call.procedure, call.params, call.user), a, "4");
    }

    private static Account create(String phone, String areaCode) {
        Account a = new Account();
        a.userId = Backend.hex(8);
        // A twelve-digit member number, different from every other one of this run.
        a.memberNo = String.format("%012d", 100_000_000_000L + ACCOUNTS.size() * 7_919L
                + new java.security.SecureRandom().nextInt(7_919));
        a.phone = phone;
        if (!areaCode.isEmpty()) a.areaCode = areaCode;
        ACCOUNTS.add(a);
        Backend.log("new member " + a.memberNo + " for phone " + phone);
        return a;
    }

    /** The member of this member number, or null. */
    static Account byMemberNo(String memberNo) {
        for (Account a : ACCOUNTS) {
            if (a.memberNo.equals(memberNo)) return a;
        }
        return null;
    }

    private static Account byPhone(String phone) {
        for (Account a : ACCOUNTS) {
            if (a.phone.equals(phone)) return a;
        }
        return null;
    }

    /** Opens a session for the account and answers with the user as the app stores it. */
    private static JSONObject signedIn(Backend.Call call, Account a, String loginType) throws Exception {
        String infoId = Backend.hex(16);
        SESSIONS.put(infoId, a);
        // A re-login after securityCode "0005" renews the session the app still sends, as the app
        // resends the failed request under it.
        if (!call.session.isEmpty()) SESSIONS.put(call.session, a);
        latest = a;
        boolean english = !a.enLastName.isEmpty();
        return call.ok().put("userId", a.userId).put("mId", a.memberNo).put("ziYinNo", a.memberNo)
                .put("phone", a.phone).put("areaCode", a.areaCode).put("mileage", "" + Members.mileage(a))
                .put("primaryTierName", Members.tier(a)).put("primaryTierDesc", Members.tier(a)).put("userLevel", Members.tier(a))
                .put("CNLastName", a.lastName).put("CNFirstName", a.firstName)
                .put("LastName", english ? a.enLastName : a.lastName).put("FirstName", english ? a.enFirstName : a.firstName)
                .put("email", a.email).put("credentialType", a.credentialType).put("credentialNum", a.credentialNum)
                .put("birthday", birthday(a)).put("age", age(a))
                .put("InfoId", infoId).put("loginType", loginType).put("registerType", "0").put("headUrl", "")
                .put("bigCustomInfo", new JSONObject()).put("userLabelInfo", new JSONObject());
    }

    /** The member's birthday (yyyy-MM-dd): the one given at register, else the one the member's ID card number holds, else "". */
    static String birthday(Account a) {
        if (!a.birthday.isEmpty()) return a.birthday;
        for (JSONObject d : Profiles.documents(a)) {
            String born = "C".equals(d.optString("credentialType")) ? Services.bornOn(d.optString("credentialID")) : null;
            if (born != null) return born;
        }
        return "";
    }

    /** The country's name in the app's country list, "" when the code is none of it. */
    private static String nationName(String code) throws Exception {
        JSONArray nations = Profiles.nations();
        for (int i = 0; i < nations.length(); i++) {
            if (nations.getJSONObject(i).optString("nationalityId").equals(code)) return nations.getJSONObject(i).optString("nationality");
        }
        return "";
    }

    /** The member's age in whole years today, "" when the birthday is unknown. */
    static String age(Account a) {
        try {
            return "" + java.time.Period.between(java.time.LocalDate.parse(birthday(a)), java.time.LocalDate.now()).getYears();
        } catch (java.time.format.DateTimeParseException unknown) {
            return "";
        }
    }

    private static JSONObject signIn(Backend.Call call) {
        return call.fail("04000001", "Please sign in first.");
    }
}
