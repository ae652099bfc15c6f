/*
 * The backend stand-in's member profile (see Backend), in memory for the run:
 *   - the member's ID documents (ACMemberInfo qryCredentials, insertMemberIdentify,
 *     updateMemberIdentify, delCredential; and from the award passenger page, where the member is
 *     her own passenger, ACMileage updateAndAddAlieneeInfos with a passport's expiry and issuing
 *     country): the one given at register first, then those added; a
 *     number already on file or a second ID card ("C") is refused, and so is an SMS code sent with
 *     the change that is not the one sent last to the phone (for an ID added, a missing one too); the first document is the member's own
 *     (Account.credentialType, credentialNum);
 *   - how a member may prove who they are (CertificateSwitch): by an SMS code to the member's phone
 *     only (face, photo and bank card checks are devices and banks the stand-in has not), and
 *     whether the member is verified ("type" "1": a document verified);
 *   - the automatic member identification at booking, on until the member turns it off, and the
 *     face on file for it (none: taking a face is a device's job);
 *   - the award ticket check (ACMileage checkVerificationQualification): the airlines whose award
 *     tickets may be booked, by kind of trip, with a notice ("06080120") while the member has no ID
 *     document on file, as an award ticket is issued to a named, documented passenger;
 *   - the member card (ACMemberInfo qryZiYinCard), shown on the member's password: its number,
 *     names and tier, valid to the end of next year, when the tier is reviewed;
 *   - the parent account a member links to (ACReset changeRelated: another member, proved by that
 *     member's password; the member info names it as parentMemberNum) and the history of the links
 *     (relatedHis);
 *   - the member's mailing address (compContactInfo), picked from the countries the app bundles
 *     (nation_all.json) and China's provinces and cities (china_area_zhcn.json: qryAreaInfos by
 *     level 0, 1, 2, each with the first letter of its name or pinyin), and whether the member
 *     takes promotional messages and emails
 *     (doModifyProSmsorEmail); the member info carries them back; the same address is the one a
 *     member card is mailed to (queryExtAddressInfo, updateExtAddressInfo; its primaryFlag "N" removes it);
 *   - a new member card with a photo (reissuePhotoCard), for members of a tier from Silver up, on
 *     the member's password: in process until mailed, listed by queryReissuedCardStatus.
 */
package backend;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

public final class Profiles {

    /** Per user id: the ID documents, as the document list reads them (CredentialInfoModel). */
    private static final Map<String, List<JSONObject>> DOCUMENTS = new ConcurrentHashMap<>();
    /** The user ids that turned the automatic member identification on through its sheet; a new member has not. */
    private static final java.util.Set<String> AUTO_IDENT = ConcurrentHashMap.newKeySet();
    private static final AtomicLong SERIAL = new AtomicLong(300);
    /** Per user id: the mailing address and message choices, as the member info carries them. */
    private static final Map<String, JSONObject> CONTACTS = new ConcurrentHashMap<>();
    /** Per user id: the requests for a new member card, newest first (the reissue history's rows). */
    private static final Map<String, List<JSONObject>> REISSUES = new ConcurrentHashMap<>();
    /** Per user id: the links to a parent account, oldest first (OldParentMemberNum, NewParentMemberNum, OperDate). */
    private static final Map<String, List<JSONObject>> LINKS = new ConcurrentHashMap<>();

    private Profiles() {
    }

    static void register() {
        Backend.register("ACMemberInfo", "qryCredentials", call -> {
            if (call.user == null) return Passengers.signIn(call);
            return call.ok().put("MemberInfos", new JSONArray(documents(call.user)));
        });
        Backend.register("ACMemberInfo", "insertMemberIdentify", call -> {
            if (call.user == null) return Passengers.signIn(call);
            String wrong = call.param("vericode").isEmpty() ? "Please enter the verification code." : Accounts.checkCode(call, call.param("vericode"));
            if (wrong != null) return call.fail("04010009", wrong);
            String refused = refuse(call, call.param("credentialType"), call.param("credentialID"), "");
            if (refused != null) return call.fail("06010028", refused);
            List<JSONObject> list = documents(call.user);
            JSONObject d = document(call.user, call.param("credentialType"), call.param("credentialID").trim(), list.size() + 1);
            list.add(d);
            own(call.user);
            return call.ok().put("id", d.getString("id"));
        });
        Backend.register("ACMemberInfo", "updateMemberIdentify", call -> {
            if (call.user == null) return Passengers.signIn(call);
            String wrong = call.param("vericode").isEmpty() ? null : Accounts.checkCode(call, call.param("vericode"));
            if (wrong != null) return call.fail("04010009", wrong);
            JSONArray infos = call.params.optJSONArray("credentialInfos");
            JSONObject in = infos != null && infos.length() > 0 ? infos.getJSONObject(0) : new JSONObject();
            JSONObject d = find(call.user, in.optString("cid"));
            if (d == null) return call.fail("06010029", "This document is no longer on file.");
            String refused = refuse(call, in.optString("credentialType"), in.optString("credentialID"), d.getString("id"));
            if (refused != null) return call.fail("06010028", refused);
            d.put("credentialType", in.optString("credentialType")).put("credentialID", in.optString("credentialID").trim());
            own(call.user);
            return call.ok();
        });
        Backend.register("ACMemberInfo", "delCredential", call -> {
            if (call.user == null) return Passengers.signIn(call);
            JSONObject d = find(call.user, call.param("id"));
            if (d == null) return call.fail("06010029", "This document is no longer on file.");
            documents(call.user).remove(d);
            own(call.user);
            return call.ok();
        });
        Backend.register("ACMemberInfo", "CertificateSwitch", call -> {
            if (call.user == null) return Passengers.signIn(call);
            boolean verified = false;
            for (JSONObject d : documents(call.user)) verified |= "1".equals(d.optString("ifAuthenticated"));
            return call.ok().put("type", verified ? "1" : "0").put("face", false).put("photo", false).put("unionPay", false)
                    .put("mobile", true);
        });

        Backend.register("ACMileage", "checkVerificationQualification", call -> {
            if (call.user == null) return Passengers.signIn(call);
            JSONArray airlines = new JSONArray().put(new JSONObject().put("code", Flights.AIRLINE).put("name", "Talrarix"));
            JSONObject list = new JSONObject().put("OW", airlines).put("RT", airlines).put("MT", airlines);
            JSONObject answer = documents(call.user).isEmpty()
                    ? call.fail("06080120", "Add your ID document under Member information before you book an award ticket: it is issued to a documented passenger.")
                    : call.ok();
            return answer.put("airlineList", list);
        });
        Backend.register("ACMemberInfo", "qryZiYinCard", call -> {
            Accounts.Account a = call.user;
            if (a == null) return Passengers.signIn(call);
            if (a.password.isEmpty() || !a.password.equals(call.param("password"))) {
                return call.fail("04010002", a.password.isEmpty() ? "Please set a password first: sign in with it to see your card." : "The password is wrong.");
            }
            boolean english = !a.enLastName.isEmpty();
            return call.ok().put("ziYinCardNO", a.memberNo).put("AirCompanyCode", Flights.AIRLINE).put("primaryTierName", Members.tier(a))
                    .put("lastName", english ? a.enLastName : a.lastName).put("firstName", english ? a.enFirstName : a.firstName)
                    .put("validDate", java.time.LocalDate.now().plusYears(1).withDayOfYear(1).plusYears(1).minusDays(1)
                            .format(java.time.format.DateTimeFormatter.ofPattern("MM/dd/yyyy")))
                    .put("startDate", "").put("bigCustomInfo", new JSONObject());
        });
        Backend.register("ACReset", "changeRelated", call -> {
            if (call.user == null) return Passengers.signIn(call);
            String number = call.param("ParentMemberNo").trim();
            Accounts.Account parent = Accounts.byMemberNo(number);
            if (parent == null || parent.password.isEmpty() || !parent.password.equals(call.param("parentPassword"))) {
                return call.fail("02011890", "The member number or its password is wrong.");
            }
            if (parent == call.user) return call.fail("02011892", "Please enter another member's number.");
            String old = parent(call.user);
            if (old.equals(number)) return call.fail("02011891", "Your account is already linked to member " + number + ".");
            LINKS.computeIfAbsent(call.user.userId, k -> new ArrayList<>()).add(new JSONObject().put("OldParentMemberNum", old)
                    .put("NewParentMemberNum", number).put("OperDate", java.time.LocalDateTime.now().format(java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"))));
            return call.ok().put("msg", "Your account is now linked to member " + number + ".");
        });
        Backend.register("ACReset", "relatedHis", call -> {
            if (call.user == null) return Passengers.signIn(call);
            List<JSONObject> links = new ArrayList<>(LINKS.getOrDefault(call.user.userId, new ArrayList<>()));
            java.util.Collections.reverse(links);
            return call.ok().put("EvtaLorList", new JSONArray(links));
        });
        Backend.register("ACMemberInfo", "compContactInfo", call -> {
            if (call.user == null) return Passengers.signIn(call);
            if (call.param("country").isEmpty() || call.param("address").trim().isEmpty()) {
                return call.fail("06010030", "Please give the country and the address.");
            }
            JSONObject c = contact(call.user);
            for (String f : new String[] {"country", "province", "city", "zip", "address"}) c.put(f, call.param(f).trim());
            // A Chinese province or city is sent as its code; the member info names it too.
            c.put("countryDesc", c.getString("country")).put("provinceDesc", areaName(c.getString("province")))
                    .put("cityDesc", areaName(c.getString("city")));
            return call.ok();
        });
        Backend.register("ACMemberInfo", "doModifyProSmsorEmail", call -> {
            if (call.user == null) return Passengers.signIn(call);
            contact(call.user).put("noSmsFlag", call.param("noSms")).put("noEmailFlag", call.param("noEmail"))
                    .put("lang", call.param("langDesc"));
            return call.ok();
        });
        Backend.register("ACMemberInfo", "queryExtAddressInfo", call -> {
            if (call.user == null) return Passengers.signIn(call);
            JSONObject c = contact(call.user);
            JSONArray list = new JSONArray();
            if (!c.getString("address").isEmpty()) {
                list.put(new JSONObject().put("addressId", "A1").put("activeFlag", "YY").put("addressType", "H").put("country", c.getString("countryDesc"))
                        .put("state", c.getString("provinceDesc")).put("city", c.getString("cityDesc")).put("street", c.getString("address"))
                        .put("postalCode", c.getString("zip")));
            }
            return call.ok().put("addressList1", list);
        });
        Backend.register("ACMemberInfo", "updateExtAddressInfo", call -> {
            if (call.user == null) return Passengers.signIn(call);
            if ("N".equals(call.param("primaryFlag"))) {
                contact(call.user).put("address", "");
                return call.ok();
            }
            if (call.param("addressDtl").trim().isEmpty()) return call.fail("06010030", "Please give the country and the address.");
            JSONObject c = contact(call.user).put("address", call.param("addressDtl").trim()).put("zip", call.param("postcode"));
            if (!call.param("province").isEmpty()) c.put("province", call.param("province")).put("provinceDesc", areaName(call.param("province")));
            if (!call.param("city").isEmpty()) c.put("city", call.param("city")).put("cityDesc", areaName(call.param("city")));
            return call.ok();
        });
        Backend.register("ACMemberInfo", "reissuePhotoCard", call -> {
            Accounts.Account a = call.user;
            if (a == null) return Passengers.signIn(call);
            if (Members.tier(a).equals("Normal")) return call.fail("06010031", "A new card with a photo is for members from Silver up.");
            if (a.password.isEmpty() || !a.password.equals(call.param("passWord"))) return call.fail("04010002", "The password is wrong.");
            if (call.param("photoPath").isEmpty() || call.param("addressDtl").trim().isEmpty()) {
                return call.fail("06010032", "Please give your photo and the address to mail the card to.");
            }
            REISSUES.computeIfAbsent(a.userId, k -> new ArrayList<>()).add(0, new JSONObject().put("NAME", a.lastName + a.firstName)
                    .put("USER_LEVEL", Members.tier(a)).put("RECARD_STATUS", "InProcess").put("REISSUE_FLAG", "1")
                    .put("APPLY_TIME", java.time.LocalDateTime.now().format(java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")))
                    .put("ADDRESS", call.param("province") + call.param("city") + call.param("addressDtl").trim()).put("POSTALCODE", call.param("postcode"))
                    .put("PHONENUMBER", a.phone).put("EXPRESS_COMPANY", "").put("EXPRESS_NO", ""));
            return call.ok();
        });
        Backend.register("ACMemberInfo", "queryReissuedCardStatus", call -> {
            if (call.user == null) return Passengers.signIn(call);
            return call.ok().put("reissueCardHis", new JSONArray(REISSUES.getOrDefault(call.user.userId, new ArrayList<>())));
        });
        Backend.register("ACMemberInfo", "qryAreaInfos", call -> {
            JSONArray infos = new JSONArray();
            if ("0".equals(call.param("areaLevel"))) {
                JSONArray nations = nations();
                for (int i = 0; i < nations.length(); i++) {
                    JSONObject n = nations.getJSONObject(i);
                    infos.put(new JSONObject().put("areaCode", n.optString("nationality")).put("areaName", n.optString("nationality"))
                            .put("orderChar", n.optString("nationality").substring(0, 1).toUpperCase()));
                }
            } else {
                // Level 1: the provinces of China; level 2: the cities of a province; in the order of their index letters.
                JSONArray areas = "1".equals(call.param("areaLevel")) ? ("China".equals(call.param("parentArea")) ? Passengers.areas() : new JSONArray())
                        : children(Passengers.areas(), call.param("parentArea"));
                List<JSONObject> rows = new ArrayList<>();
                android.icu.text.Transliterator pinyin = android.icu.text.Transliterator.getInstance("Han-Latin; Latin-ASCII; Upper");
                for (int i = 0; i < areas.length(); i++) {
                    JSONObject a = areas.getJSONObject(i);
                    rows.add(new JSONObject().put("areaCode", a.getString("code")).put("areaName", a.getString("name"))
                            .put("orderChar", pinyin.transliterate(a.getString("name")).substring(0, 1)));
                }
                rows.sort(java.util.Comparator.comparing(r -> r.optString("orderChar")));
                rows.forEach(infos::put);
            }
            return call.ok().put("infos", infos);
        });
        Backend.register("ACMemberInfo", "queryMemberAutoIdentFlg", call -> {
            if (call.user == null) return Passengers.signIn(call);
            return call.ok().put("noaAutoIdentFlg", AUTO_IDENT.contains(call.user.userId) ? "1" : "0").put("faceFlag", "N");
        });
        Backend.register("ACMemberInfo", "doModifyAutoIdentFlg", call -> {
            if (call.user == null) return Passengers.signIn(call);
            if ("1".equals(call.param("autoIdentFlg"))) AUTO_IDENT.add(call.user.userId);
            else AUTO_IDENT.remove(call.user.userId);
            return call.ok();
        });
    }

    /** Adds the member's mailing address, message choices and parent account to the member info. */
    static JSONObject contact(Accounts.Account a, JSONObject info) throws Exception {
        JSONObject c = contact(a);
        for (java.util.Iterator<String> keys = c.keys(); keys.hasNext(); ) {
            String key = keys.next();
            info.put(key, c.get(key));
        }
        return info.put("parentMemberNum", parent(a));
    }

    private static JSONObject contact(Accounts.Account a) {
        return CONTACTS.computeIfAbsent(a.userId, k -> {
            try {
                return new JSONObject().put("country", "").put("countryDesc", "").put("province", "").put("provinceDesc", "")
                        .put("city", "").put("cityDesc", "").put("zip", "").put("address", "").put("noSmsFlag", "0")
                        .put("noEmailFlag", "0").put("lang", "");
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
    }

    /** The countries of the app's list (the bundled nation table). */
    static JSONArray nations() throws Exception {
        return new JSONObject(new String(java.nio.file.Files.readAllBytes(java.nio.file.Paths.get(
                "src/main/res/raw/nation_all.json")), java.nio.charset.StandardCharsets.UTF_8)).getJSONArray("nations_en_US");
    }

    private static JSONArray children(JSONArray areas, String code) throws Exception {
        for (int i = 0; i < areas.length(); i++) {
            JSONObject a = areas.getJSONObject(i);
            if (a.getString("code").equals(code)) return a.optJSONArray("listS") == null ? new JSONArray() : a.getJSONArray("listS");
            JSONArray below = a.optJSONArray("listS") == null ? new JSONArray() : children(a.getJSONArray("listS"), code);
            if (below.length() > 0) return below;
        }
        return new JSONArray();
    }

    /** The name of a Chinese province or city of this code, else the text as sent. */
    private static String areaName(String code) throws Exception {
        JSONArray list = Passengers.areas();
        for (int i = 0; i < list.length(); i++) {
            JSONObject p = list.getJSONObject(i);
            if (p.getString("code").equals(code)) return p.getString("name");
            for (int j = 0; j < p.getJSONArray("listS").length(); j++) {
                JSONObject c = p.getJSONArray("listS").getJSONObject(j);
                if (c.getString("code").equals(code)) return c.getString("name");
            }
        }
        return code;
    }

    /** The member number of the parent account the member is linked to, "" when none. */
    static String parent(Accounts.Account a) {
        List<JSONObject> links = LINKS.getOrDefault(a.userId, new ArrayList<>());
        return links.isEmpty() ? "" : links.get(links.size() - 1).optString("NewParentMemberNum");
    }

    /** The member's documents; the one given at register comes first. */
    static List<JSONObject> documents(Accounts.Account a) {
        return DOCUMENTS.computeIfAbsent(a.userId, k -> {
            List<JSONObject> list = new ArrayList<>();
            if (!a.credentialNum.isEmpty()) list.add(document(a, a.credentialType, a.credentialNum, 1));
            return list;
        });
    }

    private static JSONObject document(Accounts.Account a, String type, String number, int sort) {
        try {
            return new JSONObject().put("id", "" + SERIAL.incrementAndGet()).put("credentialType", type).put("credentialID", number)
                    .put("mId", a.memberNo).put("sort", "" + sort).put("ifAuthenticated", "0");
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static JSONObject find(Accounts.Account a, String id) {
        for (JSONObject d : documents(a)) if (d.optString("id").equals(id)) return d;
        return null;
    }

    /** Why a document can't be kept, or null: a number is needed, a number on file once, one ID card a member. */
    private static String refuse(Backend.Call call, String type, String number, String self) {
        if (type.isEmpty() || number.trim().isEmpty()) return "Please give the document's type and number.";
        for (JSONObject d : documents(call.user)) {
            if (d.optString("id").equals(self)) continue;
            if (d.optString("credentialID").equalsIgnoreCase(number.trim())) return "The document " + number.trim() + " is already on file.";
            if (type.equals("C") && d.optString("credentialType").equals("C")) return "You already have an ID card on file.";
        }
        return null;
    }

    /**
     * The member's own documents added or changed from the award passenger page (ACMileage updateAndAddAlieneeInfos
     * for the member herself), each answered on its own (identityList) as a transferee's are.
     */
    static JSONObject editOwn(Backend.Call call) throws Exception {
        List<JSONObject> list = documents(call.user);
        JSONArray answers = new JSONArray();
        JSONArray identities = call.params.optJSONArray("identityList");
        for (int i = 0; identities != null && i < identities.length(); i++) {
            JSONObject in = identities.getJSONObject(i);
            String type = in.optString("certificateKind"), number = in.optString("certificateNo").trim();
            JSONObject d = "ADD".equals(in.optString("credentialOperation")) ? null : find(call.user, in.optString("credentialId"));
            String refused = refuse(call, type, number, d == null ? "" : d.getString("id"));
            if (refused != null) {
                answers.put(call.fail("06010028", refused));
                continue;
            }
            if (d == null) {
                d = document(call.user, type, number, list.size() + 1);
                list.add(d);
            }
            d.put("credentialType", type).put("credentialID", number).put("identityValidDate", in.optString("identityValidDate"))
                    .put("validityType", in.optString("validityType")).put("passportCountry", in.optString("passportCountry"));
            answers.put(call.ok());
        }
        own(call.user);
        return call.ok().put("identityList", answers);
    }

    /** The member's own document follows the first one on file. */
    private static void own(Accounts.Account a) {
        List<JSONObject> list = documents(a);
        a.credentialType = list.isEmpty() ? "" : list.get(0).optString("credentialType");
        a.credentialNum = list.isEmpty() ? "" : list.get(0).optString("credentialID");
    }
}
