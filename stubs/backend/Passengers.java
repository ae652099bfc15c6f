/*
 * The backend stand-in's address books (see Backend): each signed-in user's common passengers
 * (ACPassenger), contacts (ACContact) and mailing addresses (ACAddress), kept in memory for the run,
 * and the area table the address form picks from (ACCommon/getAreaInfos, src/main/res/raw/china_area_zhcn.json);
 * a guest's passenger (queryNewUnloginPassengers) is checked as a saved one is, and kept on the device only.
 * An entry is kept as the app sent it, with the id the stand-in gives it (personId, contactId,
 * addressId; each identity and card of a passenger its own id). The person centre, booking's
 * passenger pick and the elder UI all read the same list.
 */
package backend;

import org.json.JSONArray;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

public final class Passengers {

    /** Per user id: passengers, contacts, addresses. */
    private static final Map<String, List<JSONObject>> PASSENGERS = new ConcurrentHashMap<>();
    private static final Map<String, List<JSONObject>> CONTACTS = new ConcurrentHashMap<>();
    private static final Map<String, List<JSONObject>> ADDRESSES = new ConcurrentHashMap<>();
    private static final AtomicLong SERIAL = new AtomicLong(1000);

    private Passengers() {
    }

    static void register() {
        Backend.register("ACPassenger", "qryNewPassengers", Passengers::passengers);
        Backend.register("ACPassenger", "addNewPassengers", call -> savePassenger(call, true));
        Backend.register("ACPassenger", "editNewPassengers", call -> savePassenger(call, false));
        Backend.register("ACPassenger", "deleteNewPassengers", call -> remove(call, PASSENGERS, "personId", "Passenger deleted."));
        Backend.register("ACPassenger", "deletePassengerCard", call -> removePart(call, "cardInfos", "id", "cardId"));
        Backend.register("ACPassenger", "deletePassengerIdentity", call -> removePart(call, "identityInfos", "identityId", "identityId"));

        Backend.register("ACContact", "qryContacts", call -> {
            if (call.user == null) return signIn(call);
            return call.ok().put("ConnectPersonInfos", new JSONArray(list(CONTACTS, call)));
        });
        Backend.register("ACContact", "addContact", call -> saveContact(call, true));
        Backend.register("ACContact", "editContact", call -> saveContact(call, false));
        Backend.register("ACContact", "delContact", call -> remove(call, CONTACTS, "contactId", "Contact deleted."));

        // The procedure's name is spelt so by the app.
        Backend.register("ACAddress", "qryAddresss", call -> {
            if (call.user == null) return signIn(call);
            return call.ok().put("addressInfos", new JSONArray(list(ADDRESSES, call)));
        });
        // The address form's area picker: the bundled table of provinces, cities and districts.
        Backend.register("ACCommon", "getAreaInfos", call -> call.ok().put("listS", areas()));
        // A guest's passenger, kept on the device: the stand-in checks it as a saved one is checked, and keeps nothing.
        Backend.register("ACPassenger", "queryNewUnloginPassengers", call -> {
            JSONObject p = copy(call.params);
            if (p.optString("cnLastName").isEmpty() && p.optString("lastName").isEmpty()) {
                return call.fail("03010001", "Please enter the passenger's name.");
            }
            return call.ok().put("passengerInfo", p);
        });
        Backend.register("ACAddress", "addAddress", call -> saveAddress(call, true));
        Backend.register("ACAddress", "editAddress", call -> saveAddress(call, false));
        Backend.register("ACAddress", "delAddress", call -> remove(call, ADDRESSES, "addressId", "Address deleted."));
    }

    /** The user's common passengers as booking and check-in pick them. */
    public static List<JSONObject> of(Accounts.Account user) {
        return user == null ? new ArrayList<>() : PASSENGERS.computeIfAbsent(user.userId, k -> new ArrayList<>());
    }

    private static List<JSONObject> list(Map<String, List<JSONObject>> book, Backend.Call call) {
        return book.computeIfAbsent(call.user.userId, k -> new ArrayList<>());
    }

    /** The passengers, a page at a time when a page is asked for; "keywords" filters by name. */
    private static JSONObject passengers(Backend.Call call) throws Exception {
        if (call.user == null) return signIn(call);
        List<JSONObject> all = new ArrayList<>();
        String key = call.param("keywords").toLowerCase();
        for (JSONObject p : of(call.user)) {
            String name = (p.optString("cnLastName") + p.optString("cnFirstName") + " "
                    + p.optString("lastName") + "/" + p.optString("firstName")).toLowerCase();
            if (key.isEmpty() || name.contains(key)) all.add(p);
        }
        int page = Math.max(1, parse(call.param("currentPage"), 1));
        int size = parse(call.param("pageSize"), all.size());
        int from = Math.min(all.size(), (page - 1) * size);
        List<JSONObject> rows = size <= 0 ? all : all.subList(from, Math.min(all.size(), from + size));
        return call.ok().put("passengerInfos", new JSONArray(rows)).put("totalRows", "" + all.size());
    }

    private static JSONObject savePassenger(Backend.Call call, boolean add) throws Exception {
        if (call.user == null) return signIn(call);
        JSONObject p = copy(call.params);
        if (p.optString("cnLastName").isEmpty() && p.optString("lastName").isEmpty()) {
            return call.fail("03010001", "Please enter the passenger's name.");
        }
        // A record holds both name forms; one not given is empty, as the lists read them.
        for (String k : new String[] {"cnLastName", "cnFirstName", "lastName", "firstName"}) if (!p.has(k)) p.put(k, "");
        List<JSONObject> list = of(call.user);
        int at = add ? -1 : indexOf(list, "personId", call.param("personId"));
        if (!add && at < 0) return call.fail("03010002", "This passenger is no longer in your list.");
        if (add) p.put("personId", "P" + SERIAL.incrementAndGet());
        // Only a card with its number is kept: the form starts each passenger with an empty card entry.
        JSONArray cards = p.optJSONArray("cardInfos");
        for (int i = cards == null ? -1 : cards.length() - 1; i >= 0; i--) {
            if (cards.optJSONObject(i) == null || cards.getJSONObject(i).optString("ffcardNo").trim().isEmpty()) cards.remove(i);
        }
        number(p.optJSONArray("identityInfos"), "identityId");
        number(p.optJSONArray("cardInfos"), "id");
        if (add) list.add(p); else list.set(at, p);
        return call.ok().put("msg", "Passenger saved.").put("personId", p.getString("personId")).put("passengerInfo", p);
    }

    private static JSONObject saveContact(Backend.Call call, boolean add) throws Exception {
        if (call.user == null) return signIn(call);
        JSONObject c = copy(call.params);
        if (c.optString("contactLastName").isEmpty() || c.optString("contactPhone").isEmpty()) {
            return call.fail("03020001", "Please enter the contact's name and phone number.");
        }
        return put(call, CONTACTS, "contactId", "C", c, add, "Contact saved.");
    }

    private static JSONObject saveAddress(Backend.Call call, boolean add) throws Exception {
        if (call.user == null) return signIn(call);
        JSONObject a = copy(call.params);
        if (a.optString("addressDetial").isEmpty()) return call.fail("03030001", "Please enter the address.");
        // The app sends the codes under the names; the list reads both, and the address line.
        a.put("provinceCode", a.optString("province")).put("cityCode", a.optString("city"))
                .put("regionCode", a.optString("region"));
        JSONArray level = areas();
        for (String key : new String[] {"province", "city", "region"}) {
            JSONArray next = null;
            for (int i = 0; level != null && i < level.length(); i++) {
                if (level.getJSONObject(i).optString("code").equals(a.optString(key))) {
                    a.put(key, level.getJSONObject(i).optString("name"));
                    next = level.getJSONObject(i).optJSONArray("listS");
                }
            }
            level = next;
        }
        a.put("addressInfo", a.optString("province") + a.optString("city") + a.optString("region") + a.optString("addressDetial"));
        JSONObject answer = put(call, ADDRESSES, "addressId", "A", a, add, "Address saved.");
        // One address is the default: a new default clears the one before.
        if ("1".equals(a.optString("isDefault")) && list(ADDRESSES, call).contains(a)) for (JSONObject o : list(ADDRESSES, call)) if (o != a) o.put("isDefault", "0");
        return answer.put("ID", a.optString("addressId"));
    }

    static JSONArray areas() throws Exception {
        return new JSONArray(new String(Files.readAllBytes(Paths.get("src/main/res/raw/china_area_zhcn.json")), StandardCharsets.UTF_8));
    }

    /** Adds the entry under a new id, or replaces the one with its id. */
    private static JSONObject put(Backend.Call call, Map<String, List<JSONObject>> book, String idKey, String prefix,
                                  JSONObject entry, boolean add, String msg) throws Exception {
        List<JSONObject> list = list(book, call);
        int at = add ? -1 : indexOf(list, idKey, entry.optString(idKey));
        if (!add && at < 0) return call.fail("03000002", "This entry is no longer in your list.");
        if (add) {
            entry.put(idKey, prefix + SERIAL.incrementAndGet());
            list.add(entry);
        } else {
            list.set(at, entry);
        }
        return call.ok().put("msg", msg).put(idKey, entry.getString(idKey));
    }

    private static JSONObject remove(Backend.Call call, Map<String, List<JSONObject>> book, String idKey, String msg) throws Exception {
        if (call.user == null) return signIn(call);
        List<JSONObject> list = list(book, call);
        int at = indexOf(list, idKey, call.param(idKey));
        if (at < 0) return call.fail("03000002", "This entry is no longer in your list.");
        list.remove(at);
        return call.ok().put("msg", msg);
    }

    /** Drops one card or identity document of a passenger. */
    private static JSONObject removePart(Backend.Call call, String listKey, String idKey, String param) throws Exception {
        if (call.user == null) return signIn(call);
        List<JSONObject> list = of(call.user);
        int at = indexOf(list, "personId", call.param("personId"));
        JSONArray parts = at < 0 ? null : list.get(at).optJSONArray(listKey);
        if (parts != null) {
            for (int i = 0; i < parts.length(); i++) {
                if (parts.getJSONObject(i).optString(idKey).equals(call.param(param))) {
                    parts.remove(i);
                    return call.ok().put("msg", "Deleted.");
                }
            }
        }
        return call.fail("03000002", "This entry is no longer in your list.");
    }

    private static void number(JSONArray parts, String idKey) throws Exception {
        if (parts == null) return;
        for (int i = 0; i < parts.length(); i++) {
            JSONObject part = parts.optJSONObject(i);
            if (part != null && part.optString(idKey).isEmpty()) part.put(idKey, "" + SERIAL.incrementAndGet());
        }
    }

    private static int indexOf(List<JSONObject> list, String key, String id) {
        for (int i = 0; i < list.size(); i++) if (!id.isEmpty() && id.equals(list.get(i).optString(key))) return i;
        return -1;
    }

    /** The entry as sent, without the session's own keys. */
    private static JSONObject copy(JSONObject params) throws Exception {
        JSONObject entry = new JSONObject(params.toString());
        entry.remove("userId");
        entry.remove("mId");
        return entry;
    }

    private static int parse(String s, int otherwise) {
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    static JSONObject signIn(Backend.Call call) {
        return call.fail("04000001", "Please sign in first.");
    }
}
