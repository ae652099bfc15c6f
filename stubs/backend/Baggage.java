/*
 * The backend stand-in's baggage pages beside extra baggage (see Backend): the delayed baggage file
 * looked up by its reference and surname (files are opened at an airport's baggage desk, which the
 * stand-in has none of, so every lookup finds none), the overweight baggage fee worked out from the
 * route, cabin, card tier, passenger type and weight, and baggage to home (the arrival airports
 * served, the flight's arrival time, the ID card check, the counters, insurance and price of an
 * order). Baggage to home takes photos of each bag to book it, which the host can't take: the
 * booking, its order and detail stay unanswered.
 */
package backend;

import org.json.JSONArray;
import org.json.JSONObject;

import java.time.LocalDate;
import java.time.LocalDateTime;

public final class Baggage {

    /** The arrival airports baggage to home serves, its fee a bag, and its insurance: code, name, price, cover. */
    private static final String[] HOME_AIRPORTS = {"PEK", "PVG", "SHA", "CAN", "CTU"};
    private static final int HOME_FEE = 60;
    private static final String[][] HOME_INSURANCE = {{"BTH1", "Delivery insurance", "5", "2000"}, {"BTH2", "Delivery insurance plus", "10", "5000"}};

    private Baggage() {
    }

    static void register() {
        Backend.register("ACPayBaggage", "queryDelayBaggage", call -> {
            String file = call.param("wtNum").toUpperCase();
            if (!file.matches("[A-Z]{3}[A-Z0-9]{2}\\d{5}")) {
                return call.fail("19001101", "A file reference is the airport's 3 letters, the airline's 2 and 5 digits, for example PEKTX12345");
            }
            return call.fail("19001102", "No delayed baggage file " + file + " for " + call.param("name").toUpperCase());
        });
        // The fee for the weight over the allowance: the cabin's allowance (First 40 kg, Business 30, Economy 20, an infant 10)
        // and 10 kg more for Gold and 20 for Platinum cards; a kg over costs 1.5% of the route's Economy fare, at least 5 yuan.
        Backend.register("ACPayBaggage", "overweightBaggageCalculator", call -> {
            String org = call.param("departCity"), dst = call.param("arrivalCity"), refused = Flights.refuse(org, dst);
            if (refused != null) return call.fail("19001201", refused);
            int weight = Flights.parseInt(call.param("totalWeight")), cabin = Flights.parseInt(call.param("cabin"));
            if (weight <= 0) return call.fail("19001202", "Please enter the total weight of your bags");
            if (cabin < 1 || cabin > 3) return call.fail("19001203", "Please choose the cabin");
            int level = Flights.parseInt(call.param("memberCardLevel"));
            int free = "INT".equals(call.param("passengerType")) ? 10 : new int[]{40, 30, 20}[cabin - 1];
            free += level >= 4 ? 20 : level == 3 ? 10 : 0;
            int perKg = Math.max(5, Flights.economyFare(Flights.distance(org, dst), LocalDate.now(), 0, 1) * 15 / 1000);
            Flights.Airport a = Flights.airports().get(org), b = Flights.airports().get(dst);
            boolean domestic = (a == null || a.domestic) && (b == null || b.domestic);
            return call.ok().put("overWeightInfo", new JSONObject().put("departCity", org).put("arrivalCity", dst)
                    .put("memberCardLevel", call.param("memberCardLevel")).put("cabin", call.param("cabin")).put("passengerType", call.param("passengerType"))
                    .put("totalWeight", String.valueOf(weight)).put("weightFree", String.valueOf(free)).put("interFlag", domestic ? "0" : "1")
                    .put("price", String.valueOf(Math.max(0, weight - free) * perKg)));
        });
        Backend.register("ACSerOrder", "getValidAirport", call -> {
            JSONArray list = new JSONArray();
            for (String code : HOME_AIRPORTS) {
                if (Flights.airports().containsKey(code)) list.put(new JSONObject().put("airportCode", code).put("airportName", Flights.airportName(code)));
            }
            return call.ok().put("data", list);
        });
        // The flight's arrival on its departure date; a flight that has landed more than a day ago is past its bags' collection.
        Backend.register("ACSerOrder", "getBagToHomeArrDate", call -> {
            LocalDate date = Flights.date(call.param("deptDate"), null);
            if (date == null) return call.fail("19001301", "Please choose the departure date");
            for (Flights.Flight f : Flights.byNumber(call.param("flightNo"), date)) {
                if (f.arr.plusDays(1).isBefore(LocalDateTime.now())) return call.fail("19001302", "Flight " + f.number + " landed on " + f.arr.format(Flights.MINUTE) + ": its bags are no longer at the airport");
                return call.ok().put("arrDate", f.arr.format(Flights.MINUTE)).put("dst", f.dst);
            }
            return call.fail("19001303", "No flight " + call.param("flightNo") + " on " + call.param("deptDate"));
        });
        // A resident ID card number: 18 characters whose last is the check digit of the others.
        Backend.register("ACSerOrder", "validCardBagToHome", call -> {
            String id = call.param("idCard").toUpperCase();
            if (!id.matches("\\d{17}[\\dX]") || checkDigit(id) != id.charAt(17)) return call.fail("19001304", "The ID card number " + id + " is not valid");
            return call.ok();
        });
        // What the order form offers at the airport: its counter, the insurance, the fee a bag and where bags are delivered.
        Backend.register("ACSerOrder", "getCreateOrderInfo", call -> {
            String code = call.param("airportCode");
            if (!java.util.Arrays.asList(HOME_AIRPORTS).contains(code)) return call.fail("19001305", "Baggage to home does not serve " + code);
            Flights.Airport a = Flights.airports().get(code);
            JSONObject counter = new JSONObject().put("counterId", "BTH" + code).put("code", "BTH" + code).put("airportCode", code)
                    .put("airportName", Flights.airportName(code)).put("name", "Baggage to home counter")
                    .put("address", Flights.airportName(code) + " " + Trips.terminal(code) + ", arrivals hall, ")
                    .put("lat", a == null || Double.isNaN(a.lat) ? "" : String.valueOf(a.lat)).put("lng", a == null || Double.isNaN(a.lon) ? "" : String.valueOf(a.lon))
                    .put("distance", "0").put("areaCode", "").put("cityCode", "").put("provinceCode", "");
            JSONArray insurance = new JSONArray();
            for (String[] i : HOME_INSURANCE) {
                insurance.put(new JSONObject().put("code", i[0]).put("name", i[1]).put("price", i[2]).put("guaranteeAmount", i[3]).put("type", "1")
                        .put("isDefault", "0").put("introduce", "Covers a delivered bag's loss or damage up to " + i[3] + " yuan"));
            }
            return call.ok().put("counterList", new JSONArray().put(counter)).put("insureList", insurance).put("serviceFee", String.valueOf(HOME_FEE))
                    .put("adressList", Passengers.areas());
        });
    }

    /** The check digit of an 18-character resident ID number (ISO 7064 MOD 11-2). */
    private static char checkDigit(String id) {
        int[] weights = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) sum += (id.charAt(i) - '0') * weights[i];
        return "10X98765432".charAt(sum % 11);
    }
}
