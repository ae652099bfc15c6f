/*
 * The backend stand-in's weather (see Backend): the flight status's weather at each end of a flight,
 * from a small table of climate normals by city and month (the mean daily low and high in degrees
 * Celsius and the month's most usual sky), for the airports of the app's list. The app reads the sky
 * by its Chinese name (WeatherHelper), the temperatures as "18C". A city not in the table has none.
 */
package backend;

import org.json.JSONObject;

import java.time.LocalDateTime;
import java.util.Map;

final class Weather {

    /** The skies the table names, by letter, as the app knows them. */
    private static final Map<Character, String> SKY = Map.of('S', "晴", 'C', "多云", 'O', "阴", 'R', "小雨", 'M', "中雨",
            'T', "雷阵雨", 'Z', "阵雨", 'N', "小雪", 'F', "雾", 'H', "霾");

    /** City: the lows of January to December, the highs, the sky of each month. */
    private static final String[][] NORMALS = {
            {"Beijing", "-9 -6 0 7 13 18 22 21 15 8 0 -6", "2 5 12 20 26 30 31 30 26 19 10 3", "SSSCSCTTSSCS"},
            {"Chengdu", "3 5 9 13 18 21 22 22 19 14 9 4", "10 12 17 22 27 29 30 30 26 21 16 11", "OOOCZTTTZOOF"},
            {"Chongqing", "6 7 10 15 19 22 25 25 21 16 11 7", "10 13 18 23 27 30 34 35 29 22 16 11", "OOCCZTSSZOOF"},
            {"Guangzhou", "10 12 15 19 22 24 25 25 23 20 15 11", "18 19 22 26 30 32 33 33 31 29 24 20", "CCOZTTTTCSSS"},
            {"Hangzhou", "1 3 7 12 17 21 25 25 20 15 9 3", "8 10 15 21 26 29 33 33 28 23 17 11", "OORRCMSTCSCO"},
            {"Kunming", "2 4 7 11 15 17 17 17 15 12 7 3", "16 18 21 24 25 24 24 24 23 21 18 16", "SSSSCZZZZCSS"},
            {"Qingdao", "-3 -1 3 9 14 19 23 23 19 13 6 0", "3 5 10 16 22 25 28 29 25 20 12 5", "SSCCFFTTSSCS"},
            {"Shanghai", "1 3 6 11 16 21 25 25 21 16 10 4", "8 10 14 20 25 28 32 32 28 23 17 11", "OORCCMTTCSCO"},
            {"Shenzhen", "12 13 16 20 23 25 26 26 25 22 17 13", "20 21 23 27 30 32 33 32 31 29 25 21", "CCOZTTTTCSSS"},
            {"Wuhan", "1 3 8 14 19 23 26 26 21 15 9 3", "8 11 16 23 28 31 33 33 28 23 17 11", "OORCCMSSSSCO"},
            {"Xi'an", "-3 0 5 11 16 20 23 22 17 10 4 -2", "6 10 16 22 27 32 33 31 26 20 13 7", "HSCCSSTTRCCH"},
            {"Xiamen", "10 10 12 16 20 24 26 26 24 20 16 12", "17 17 19 23 27 30 33 33 31 27 23 19", "CCORMMTTCSSC"},
            {"Bangkok", "22 24 25 26 26 26 25 25 25 24 23 21", "32 33 34 35 34 33 33 33 32 32 31 31", "SSSSTTTTTTSS"},
            {"Frankfurt", "-2 -1 2 4 9 12 14 13 10 6 2 0", "4 6 11 15 20 23 25 24 20 14 8 5", "OOCCCCSSCOOO"},
            {"Hong Kong", "15 15 18 21 25 27 27 27 26 24 20 16", "19 19 22 26 29 31 32 32 31 28 25 21", "CCOOTTTTCSSS"},
            {"London", "2 2 4 5 8 11 13 13 11 8 5 3", "8 9 12 15 18 21 23 23 20 16 11 8", "RRCCCCCCCRRR"},
            {"Los Angeles", "9 10 11 12 14 16 18 18 17 15 11 9", "20 20 21 22 23 25 28 29 28 26 23 20", "SSSSCCSSSSSS"},
            {"New York", "-3 -2 2 7 12 18 21 20 16 10 5 0", "4 6 10 17 22 27 29 28 24 18 12 6", "NCRRCSTSSCRC"},
            {"Paris", "3 3 5 7 11 14 16 16 13 10 6 3", "8 9 13 16 20 23 25 25 21 16 11 8", "OOCRCCSSCRRO"},
            {"Seoul", "-6 -4 2 7 13 18 22 22 17 10 3 -4", "2 5 11 18 23 27 29 30 26 20 12 4", "SSCCSCMMSSCS"},
            {"Singapore", "23 24 24 25 25 25 25 25 24 24 24 23", "30 31 32 32 32 31 31 31 31 31 31 30", "CSCTTCCCCTTT"},
            {"Sydney", "19 19 17 14 11 9 8 9 11 13 16 17", "26 26 25 23 20 17 17 18 20 22 24 25", "CCRCCCSSSCCC"},
            {"Tokyo", "1 2 5 10 15 19 23 24 21 15 9 4", "10 10 13 19 23 26 30 31 27 22 17 12", "SSCCCRCSRCSS"},
    };

    private Weather() {
    }

    /** Puts the weather of the flight's two ends (prefix "flightDep" at its departure, "flightArr" at its arrival) into out. */
    static JSONObject put(JSONObject out, Flights.Flight f) throws Exception {
        put(out, "flightDep", f.org, f.dep);
        return put(out, "flightArr", f.dst, f.arr);
    }

    private static JSONObject put(JSONObject out, String prefix, String airport, LocalDateTime at) throws Exception {
        Flights.Airport a = Flights.airports().get(airport);
        for (String[] city : NORMALS) {
            if (a == null || !city[0].equals(a.city)) continue;
            int month = at.getMonthValue() - 1;
            return out.put(prefix + "LWeather", city[1].split(" ")[month] + "C").put(prefix + "HWeather", city[2].split(" ")[month] + "C")
                    .put(prefix + "WeatherDes", SKY.get(city[3].charAt(month)));
        }
        return out;
    }
}
