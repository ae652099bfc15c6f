package com.neu.airchina.common;

/**
 * Codes of the backend's replies, and the state pages hand on to later pages: where the user came
 * from, cached lists and flags.
 */
public class AppConstants {

    /** The "code" of a reply that succeeded. */
    public static final String SUCCESS_CODE = "00000000";
    // Other names the pages use for SUCCESS_CODE
    public static final String CODE_SUCCESS = SUCCESS_CODE;
    public static final String successCode = SUCCESS_CODE;
    public static final String RESP_CODE_SUCCESS = SUCCESS_CODE;
    public static final String RESPONSE_CODE_SUCCESS = SUCCESS_CODE;
    public static final String STATE_CODE_SUCCESS = SUCCESS_CODE;
    public static final String respSuccessCode = SUCCESS_CODE;
    public static final String RESULT_SUCCESS = SUCCESS_CODE;
    public static final String RESPONSE_SUCCESS = SUCCESS_CODE;
    public static final String RESPONSE_OK = SUCCESS_CODE;
    public static final String RI_CALL_SUCCESS = SUCCESS_CODE;

    /** The interface version the requests send ("version"); pages that write it by hand send "1". */
    public static final String VERSION = "1";

    /** The device's Android version, sent as "mobileSysVer". */
    public static final String MOBILE_SYS_VERSION = android.os.Build.VERSION.RELEASE;

    /** The "code" of a reply that found no record. */
    public static final String CODE_NO_DATA = "00000001";

    /** Broadcast of a new online-service message, from the push service to the chat page. */
    public static final String ACTION_ONLINE_SERVICE_MESSAGE = "com.neu.airchina.ONLINE_SERVICE_MESSAGE";
    public static final String onlineServiceAction = ACTION_ONLINE_SERVICE_MESSAGE;

    /** Exchange rates to the yuan of the chosen currency, as text; 1.0 until one is chosen. */
    public static String currencyRate = "1.0";
    public static String exchangeRate = "1.0";

    // Set by one page, read by a later one
    public static String currencyName = "";
    public static String loginSource = "";
    public static String checkinFlag = "";
    public static String loginSourcePage = "";
    public static String loginFromPage = "";
    public static String checkinSource = "";
    public static String stateListJson = "";
    public static String CURRENT_PAGE_NAME = "";
    public static String stateListCache = "";
    public static String stateList = "";
    public static String loginFrom = "";
    public static String currentPageName = "";
    public static String americanStates = "";
    public static String usStateListJson = "";
    public static String pushToken = "";
    public static String bookingSource = "";
    public static String bookTicketSource = "";
    public static String pendingHomeMessage = "";
    public static long lastStopTime;
    public static long lastBackgroundTime;
    public static boolean hasUncheckedCard;
    public static boolean hasHomeRedPoint;
    public static String currentTabName = "";
    public static long backgroundTime;
    public static String STATE_LIST = "";
    public static String upgradeSourcePage = "";
    public static String upgradeEntryPage = "";
    public static String tripDetailFlag = "";
    public static String servicePageName = "";
    public static String pendingPageName = "";
    public static String pageStatisticsFlag = "";
    public static String pageSource = "";
    public static String pageName = "";
    public static String onlineServiceSource = "";
    public static String onlineServicePageName = "";
    public static String onlineServiceName = "";
    public static String onlineServiceFrom = "";
    public static boolean needRefresh;
    public static String modifyPhoneMsg = "";
    public static String loginTip = "";
    public static String loginTargetPage = "";
    public static String entryType = "";
    public static String entrySource = "";
    public static String deviceId = "";
    public static String currentPage = "";
    public static String clientId = "";
    public static String checkinPageName = "";
    public static String checkinEntrance = "";
    public static String bookTicketEntrance = "";
    public static String bookSource = "";
    public static boolean IS_NOT_AUTHENTICATED;
    /** Entry page of check-in: "0" query, "1" trip detail, "2" lap; others go home. */
    public static String checkinFrom = "";
    /** The app's version name, sent as "mainVersion" with the member requests. */
    public static final String MAIN_VERSION = app.util.AppUtil.getVersionName();

    /**
     * What the web pages of the services get in their user agent (whole, or after the system one): the
     * hybrid flag lets the pages send talkingdata URLs, which ServiceUrlInterceptor hands on.
     */
    public static final String USER_AGENT = " talkingdata-hybridflag carrier/1.0";

    /** The member mall; the member's encrypted number (Des.encode) is appended. */
    public static final String MALL_URL = "https://mall.member-portal.example/index.html?crmMemberNumber=";

    /** Closes the flight status texts a page shares: where the airline's mobile site is. */
    public static final String SHARE_SUFFIX = " https://m.airline.example";

}
