package app.constants;

/**
 * Web URL constants for WebView and API endpoints.
 */
public class WebUrls {
    /** WiFi service local HTML page URL */
    public static String wifiPageUrl = "file:///android_asset/html/wifi.html?data=";

    /** Tozy page URL */
    public static String toolZoneUrl = "https://m.airline.example/ac/c/tozy/";

    /** Insurance notice page URL */
    public static String noticeInsuranceUrl = "https://m.airline.example/ac/c/invoke/homeService/noticeOfInsurance@pg";

    /** Ffxz page URL */
    public static String ffxzUrl = "https://m.airline.example/ac/c/invoke/ffxz@pg";

    /** Excess baggage confirmation page URL */
    public static String pelraViaUrl = "https://m.airline.example/ac/c/invoke/pelraVia/confirmTrans@pg";

    /** First ticket page URL */
    public static String firstTicketUrl = "https://m.airline.example/ac/c/invoke/firstTicket/firstIndex@pg";

    /** Refund rules page URL */
    public static String refundRulesUrl = "https://m.airline.example/ac/c/invoke/refund/wrRules@pg";

    /** WiFi service check URL */
    public static String wifiCheckUrl = "http://wifi.airline.example/checkServices.php";
}
