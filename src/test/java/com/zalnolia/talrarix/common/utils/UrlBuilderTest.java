/*
 * Robolectric tests of the URL builder, which appends app fields and member fields, chosen by a
 * pipe-separated list, to a page address. appPart rebuilds the app fields each expected URL starts
 * with: the locale country, the app version code and an airport code. The member fixture is parsed
 * from JSON. The airport and the location come from preferences, which fieldRules sets and then
 * blanks.
 */
package com.zalnolia.talrarix.common.utils;

import android.content.Context;
import android.net.Uri;

import com.talrarix.base.model.user.UserInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

/** The address of an airline web page opened in the app, with the app's and the member's fields it asks for. */
@RunWith(RobolectricTestRunner.class)
public class UrlBuilderTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final UserInfo user = JsonUtils.fromJson("{\"CNLastName\":\"王\",\"CNFirstName\":\"芳\","
            + "\"LastName\":\"WANG\",\"FirstName\":\"FANG\",\"primaryTierName\":\"Gold\",\"phone\":\"13912345678\"}", UserInfo.class);

    /**
     * Builds the expected app query part for the given airport code, using the current locale
     * country and the app version code.
     */
    private String appPart(String airport) {
        return "lang=" + LocaleUtils.getCountry() + "&version=" + DeviceUtils.getAppVersionCode() + "&airportCode=" + airport;
    }

    @Test
    public void pageGetsAppAndMemberFields() {
        // nameCn joins CNLastName and CNFirstName and is percent-encoded as UTF-8, and the new
        // fields follow the existing id=1 after an ampersand.
        assertEquals("https://m.carrier.example/h5/act?id=1&" + appPart("PEK") + "&nameCn=%E7%8E%8B%E8%8A%B3&memLevel=Gold&connectPhone=13912345678",
                UrlBuilder.withUserParams(context, "https://m.carrier.example/h5/act?id=1", "nameCn|memLevel|connectPhone", user));
    }

    @Test
    public void valueWithSignsKeepsItsValueAndLaterFields() {
        UserInfo member = JsonUtils.fromJson("{\"smeCompanyName\":\"A&B=C\",\"primaryTierName\":\"Gold\"}", UserInfo.class);
        // Parsing the result back with Uri shows that the & and = inside the company name are
        // encoded, so memLevel is still a parameter of its own.
        Uri uri = Uri.parse(UrlBuilder.appendUserParams(context, "https://m.carrier.example/h5", "smeCompanyName|memLevel", member));
        assertEquals("A&B=C", uri.getQueryParameter("smeCompanyName"));
        assertEquals("Gold", uri.getQueryParameter("memLevel"));
    }

    @Test
    public void memberWithoutChineseNameSendsEmptyNameCn() {
        UserInfo foreign = JsonUtils.fromJson("{\"CNLastName\":null,\"CNFirstName\":null,\"LastName\":\"SMITH\"}", UserInfo.class);
        // Null Chinese name parts give an empty nameCn; the field is kept rather than dropped.
        assertEquals("https://m.carrier.example/h5?" + appPart("PEK") + "&nameCn=",
                UrlBuilder.appendUserParams(context, "https://m.carrier.example/h5", "nameCn", foreign));
    }

    @Test
    public void fieldRules() {
        PreferenceUtils2.putString("location_city_code", "CTU");
        PreferenceUtils2.putString("longitude_latitude", "104.06,30.67");
        // Latitude takes the second comma-separated part of longitude_latitude, nameUs joins
        // LastName and FirstName, flyNum is sent as param=flyNum, and CTU takes the place of the
        // PEK airport.
        assertEquals("https://m.carrier.example/h5?" + appPart("CTU") + "&latitude=30.67&nameUs=WANGFANG&param=flyNum&phone=13912345678",
                UrlBuilder.appendUserParams(context, "https://m.carrier.example/h5", "latitude|nameUs|flyNum|phone", user));

        // A blank city code falls back to PEK, and an empty location leaves only a trailing & for
        // longitude.
        PreferenceUtils2.putString("location_city_code", " ");
        PreferenceUtils2.putString("longitude_latitude", "");
        assertEquals("https://m.carrier.example/h5?" + appPart("PEK") + "&",
                UrlBuilder.appendUserParams(context, "https://m.carrier.example/h5", "longitude", user));
        // A null member adds the app fields only.
        assertEquals("https://m.carrier.example/h5?" + appPart("PEK"),
                UrlBuilder.appendUserParams(context, "https://m.carrier.example/h5", "nameCn", null));
        // A blank address gives an empty string, while an address already holding transfer=login
        // is returned as it is.
        assertEquals("", UrlBuilder.appendUserParams(context, " ", "nameCn", user));
        assertEquals("https://m.carrier.example/h5?transfer=login",
                UrlBuilder.withUserParams(context, "https://m.carrier.example/h5?transfer=login", "nameCn", user));
    }
}
