/*
 * The backend stand-in's parameters and notices (see Backend): the server's switches the app reads
 * by number (ACCommon/getParamValue: a plain table, each value as the code that asks reads it) and
 * the notices a booking shows before it is submitted (ACActivity/dealString: the lines of the notice
 * of the type asked, each with its alignment; the elder booking names no type and gets the notices
 * of the countries its route flies to).
 */
package backend;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public final class Parameters {

    /**
     * The parameters by keyId: 83 the flight search's check ("1" none, "2" signed-in users, "3"
     * everyone; the stand-in has no captcha service), 3 the old pages' member level and password
     * change ("1" on), 525 the online service ("0" open), 527 the red packet after a payment ("0"
     * on; the stand-in gives none).
     */
    private static final Map<String, String> VALUES = Map.of("83", "1", "3", "1", "525", "0", "527", "1");

    /** The notices by type: 7 award tickets, 8 flights to the United States, 13 flights to Australia; the first line is the title. */
    private static final Map<String, String[]> NOTICES = Map.of(
            "7", new String[]{"Award tickets",
                    "An award ticket is paid in miles; its taxes and fees are paid in cash.",
                    "The member or an award recipient the member has named may travel on it.",
                    "Award tickets can't be refunded online."},
            "8", new String[]{"Flights to the United States",
                    "Holders of a ten-year B1/B2 visa in a Chinese passport need a valid EVUS enrolment before boarding.",
                    "Travellers under the Visa Waiver Program need an approved ESTA.",
                    "Give your address in the United States when you book."},
            "13", new String[]{"Flights to Australia",
                    "Every traveller needs a visa or an electronic travel authority (ETA, eVisitor) for Australia before boarding.",
                    "Food, plant material and animal products must be declared on the Incoming Passenger Card.",
                    "Cash of AUD 10,000 or more must be declared on arrival."});

    /** The notice type of a destination country. */
    private static final Map<String, String> BY_COUNTRY = Map.of("US", "8", "AU", "13");

    private Parameters() {
    }

    static void register() {
        Backend.register("ACCommon", "getParamValue", call -> {
            String value = VALUES.get(call.param("keyId"));
            if (value == null) return call.fail("00000001", "No parameter " + call.param("keyId"));
            return call.ok().put("keyId", call.param("keyId")).put("value", value);
        });
        Backend.register("ACActivity", "dealString", call -> {
            Set<String> types = new LinkedHashSet<>();
            if (!call.param("type").isEmpty()) types.add(call.param("type"));
            // the elder booking's route: "go:PEK-SYD,back:SYD-PEK"
            for (String leg : call.param("userTravels").split(",")) {
                String dst = leg.substring(leg.lastIndexOf('-') + 1);
                Flights.Airport a = Flights.airports().get(dst);
                if (call.param("type").isEmpty() && a != null && BY_COUNTRY.containsKey(a.nation)) types.add(BY_COUNTRY.get(a.nation));
            }
            JSONArray content = new JSONArray(), format = new JSONArray();
            for (String type : types) {
                String[] lines = NOTICES.get(type);
                if (lines == null) return call.fail("00000099", "No notice of type " + type);
                for (int i = 0; i < lines.length; i++) {
                    content.put(lines[i]);
                    format.put(i == 0 ? "2" : "1");
                }
            }
            return call.ok().put("content", content).put("format", format);
        });
    }
}
