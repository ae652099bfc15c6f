/*
 * The backend stand-in's North American addresses (see Backend; ACNorthAmerica): the US addresses
 * a member keeps for bookings to the United States (the booking's address, its list, add, edit and
 * delete: a state of the bundled list, a city, a five-digit ZIP code and a street), and the member
 * card's replacement mailed to an address (updateAddress with the card's mailing address: the
 * password is checked and the miles it costs are taken off the member's mileage), and the states of
 * that list for the check-in's passenger information. In memory, per user.
 */
package backend;

import org.json.JSONArray;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;

public final class NorthAmerica {

    private static final Map<String, List<JSONObject>> ADDRESSES = new ConcurrentHashMap<>();
    private static final AtomicLong SERIAL = new AtomicLong();
    private static String states;

    private NorthAmerica() {
    }

    static void register() {
        Backend.register("ACNorthAmerica", "queryAddress", call -> {
            if (call.user == null) return call.fail("04000001", "Please sign in");
            return call.ok().put("addressList", new JSONArray(of(call)));
        });
        Backend.register("ACNorthAmerica", "saveAddress", call -> save(call, null));
        Backend.register("ACNorthAmerica", "updateAddress", call -> {
            if (call.params.has("mailAddressID")) return replaceCard(call);
            JSONObject a = find(call, call.param("id"));
            return a == null ? call.fail("02090001", "No such address") : save(call, a);
        });
        Backend.register("ACNorthAmerica", "deleteAddress", call -> {
            JSONObject a = find(call, call.param("addressId"));
            if (a == null) return call.fail("02090001", "No such address");
            of(call).remove(a);
            return call.ok();
        });
        // The states as the check-in's address pickers read them (the list has English names only).
        Backend.register("ACNorthAmerica", "getAmericanStatesInfo", call -> {
            JSONArray list = new JSONArray(), table = states();
            for (int i = 0; i < table.length(); i++) {
                JSONObject s = table.getJSONObject(i);
                list.put(new JSONObject().put("code", s.optString("CODE")).put("name_en", s.optString("STATE_NAME")).put("name_zh", s.optString("STATE_NAME")));
            }
            return call.ok().put("stateList", list.toString());
        });
    }

    private static List<JSONObject> of(Backend.Call call) {
        return ADDRESSES.computeIfAbsent(call.user.userId, k -> new CopyOnWriteArrayList<>());
    }

    private static JSONObject find(Backend.Call call, String id) {
        if (call.user == null) return null;
        for (JSONObject a : of(call)) if (a.optString("ID").equals(id)) return a;
        return null;
    }

    /** The bundled list of states (america_states.json). */
    private static JSONArray states() throws Exception {
        if (states == null) {
            java.nio.file.Path path = Paths.get("src/main/res/raw/america_states.json");
            states = Files.exists(path) ? new String(Files.readAllBytes(path), StandardCharsets.UTF_8) : "[]";
        }
        return new JSONArray(states);
    }

    /** Whether the code is a state of the bundled list. */
    static boolean state(String code) throws Exception {
        JSONArray list = states();
        for (int i = 0; i < list.length(); i++) if (list.getJSONObject(i).optString("CODE").equalsIgnoreCase(code)) return true;
        return false;
    }

    /** A new address, or the one given changed: every field filled, a state of the list, a five-digit ZIP code. */
    private static JSONObject save(Backend.Call call, JSONObject a) throws Exception {
        if (call.user == null) return call.fail("04000001", "Please sign in");
        if (call.param("cityName").isBlank() || call.param("address").isBlank()) return call.fail("02090002", "Please fill in the city and the street");
        if (!state(call.param("stateCode"))) return call.fail("02090003", "Please choose a state of the United States");
        if (!call.param("postCode").matches("\\d{5}")) return call.fail("02090004", "A ZIP code has five digits");
        if (a == null) {
            a = new JSONObject().put("ID", "US" + SERIAL.incrementAndGet()).put("STATUS", "1").put("IF_DEFUALT", of(call).isEmpty() ? "1" : "0")
                    .put("CREATE_TIME", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
            of(call).add(a);
        }
        a.put("STATE_CODE", call.param("stateCode").toUpperCase()).put("CITY_NAME", call.param("cityName").trim())
                .put("POST_CODE", call.param("postCode")).put("ADDRESS", call.param("address").trim());
        return call.ok().put("ID", a.getString("ID"));
    }

    /** The member card's replacement, mailed to the address given, for the miles it costs. */
    private static JSONObject replaceCard(Backend.Call call) throws Exception {
        if (call.user == null) return call.fail("04000001", "Please sign in");
        if (!call.user.password.equals(call.param("passWord"))) return call.fail("04010002", "The password is wrong");
        if (call.param("addressDtl").isBlank() || call.param("city").isBlank()) return call.fail("02090002", "Please fill in the mailing address");
        int miles = Flights.parseInt(call.param("usedMiles"));
        if (Members.mileage(call.user) < miles) return call.fail("02090005", "A replacement card costs " + miles + " miles; you have " + Members.mileage(call.user));
        call.user.mileage -= miles;
        Messages.record(call.user, Messages.ORDER, "Member card replacement", "Your new member card will be mailed to "
                + call.param("addressDtl") + ", " + call.param("city") + (miles > 0 ? "; " + miles + " miles were used." : "."), "", "");
        return call.ok();
    }
}
