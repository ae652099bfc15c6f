/*
 * Opens in-app web pages. Each static method builds a page address, sometimes adding the session's
 * user id, phone or the device locale as query values, and hands it to WebViewActivity, with or
 * without a title. The airport parking, hotel booking, overseas data and pickup car methods first
 * check UserSession and send a logged-out user to LoginActivity, returning without opening the
 * page. The other methods open their page whatever the login state, and read session values as
 * they stand.
 */
package app.h5entry;

import android.content.Context;

import app.util.ParamEncoder;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.LocaleUtils;
import com.zalnolia.talrarix.common.utils.SharedPrefsUtils;
import com.zalnolia.talrarix.personcenter.login.activity.LoginActivity;
import com.zalnolia.talrarix.unility.web.activity.WebViewActivity;

import app.constants.WebUrls;
import app.user.UserSession;

public final class H5Launcher {

    public static void openAirportParking(Context context) {
        // When not logged in, the user is sent to login and the page is not opened.
        if (! UserSession.isLogin()) {
            LoginActivity.startLogin(context);
            return;
        }
        WebViewActivity.startWithTitle(context, "https://m.carrier.example/ac/assets/html/fbt/bcjs.html", "机场泊车");
    }

    /**
     * There is no login check here, so getUserId and getPhone are read and concatenated unencoded
     * into the query whatever the session state.
     */
    public static void openSaleBack(Context context) {
        WebViewActivity.startWithUrl(context,
                "https://m.carrier.example/ac/c/invoke/saleBack@pg?userId=" + UserSession.getUserId() + "&phone=" + UserSession.getPhone());
    }

    /**
     * The lang value comes from LocaleUtils.getCountry, as in the other hysc pages, and the title
     * is a string resource, so it follows the app language.
     */
    public static void openEthysc(Context context) {
        WebViewActivity.startWithTitle(context,
                "https://m.carrier.example/ac/assets/html/hysc/ethysc.html?lang=" + LocaleUtils.getCountry(),
                context.getString(R.string.label_line_hysc));
    }

    public static void openGbhysc(Context context) {
        WebViewActivity.startWithTitle(context,
                "https://m.carrier.example/ac/assets/html/hysc/gbhysc.html?lang=" + LocaleUtils.getCountry(),
                context.getString(R.string.label_hysc_gb));
    }

    public static void openOfflineConsumption(Context context) {
        WebViewActivity.startWithTitle(context,
                "https://m.carrier.example/ac/c/invoke/offlineConsumption/index@pg",
                context.getString(R.string.app_name_offline_consumption));
    }

    /**
     * After the login check, the user id is read through getUserInfo rather than getUserId.
     */
    public static void openHotelBooking(Context context) {
        if (! UserSession.isLogin()) {
            LoginActivity.startLogin(context);
            return;
        }
        WebViewActivity.startWithTitle(context,
                "https://m.carrier.example/ac/assets/html/wowoyoo/qryHotels.html?userId=" + UserSession.getUserInfo().getUserId(),
                "酒店预订");
    }

    public static void openActivityH5(Context context) {
        WebViewActivity.startWithTitle(context,
                "https://m.carrier.example/ac/c/invoke/offlineConsumption/activityH5@pg",
                context.getString(R.string.my_card_activity_h5));
    }

    public static void openPthysc(Context context) {
        WebViewActivity.startWithTitle(context,
                "https://m.carrier.example/ac/assets/html/hysc/pthysc.html?lang=" + LocaleUtils.getCountry(),
                context.getString(R.string.label_pthysc));
    }

    public static void openOverseasOnline(Context context) {
        if (! UserSession.isLogin()) {
            LoginActivity.startLogin(context);
            return;
        }
        WebViewActivity.startWithTitle(context,
                "https://m.carrier.example/ac/assets/html/lyyj/xcdd.html",
                "出境上网");
    }

    /**
     * Unlike the hysc pages, lang here comes from LocaleUtils.getRegion, and the id parameter is
     * spelled userID.
     */
    public static void openQuestionnaire(Context context) {
        WebViewActivity.startWithTitle(context,
                "https://m.carrier.example/ac/c/invoke/questionnaire@pg?userID=" + UserSession.getUserId() + "&lang=" + LocaleUtils.getRegion(),
                context.getString(R.string.label_cps));
    }

    public static void openPickupCar(Context context) {
        if (! UserSession.isLogin()) {
            LoginActivity.startLogin(context);
            return;
        }
        // Both coordinates default to empty, so the page still opens, with empty longitude and
        // latitude values, when no usable location is stored.
        String longitude = "";
        String latitude = "";
        // stored as "longitude,latitude"
        String longitudeUserLatitude = SharedPrefsUtils.getString("longitude_latitude", "");
        String[] longitudes = longitudeUserLatitude.split(",");
        // Both parts must be present and non-empty. A stored "116.4,39.9" gives longitude 116.4
        // and latitude 39.9, while "" or "116.4," split to a single element, because split drops
        // trailing empties, and leave both empty.
        if (longitudes.length > 1 && !"".equals(longitudes[0]) && !"".equals(longitudes[1])) {
            longitude = longitudes[0];
            latitude = longitudes[1];
        }
        WebViewActivity.startWithTitle(context,
                "https://m.carrier.example/ac/assets/html/shouqicar/index.html"
                        + "?longitude=" + longitude
                        + "&latitude=" + latitude
                        + "&userId=" + UserSession.getUserInfo().getUserId(),
                "接送机");
    }

    /**
     * The zone number goes through ParamEncoder.encode with three fixed arguments, and the result
     * is appended directly to WebUrls.toolZoneUrl, with no login check.
     */
    public static void openSignedLink(Context context) {
        WebViewActivity.startWithUrl(context,
                WebUrls.toolZoneUrl + ParamEncoder.encode(UserSession.getZiYinNo(), "A6", "92", "3E"));
    }
}
