package com.neu.airchina.common.config;

import java.util.List;
import java.util.Map;

/**
 * 全局运行状态: values one screen leaves for the next while the app runs.
 */
public class AppConfig {
    /** The pages passed on the way to the current one, each newest name put in front. */
    public static String pageTrail = "";
    /** The service page an order screen was opened from (ServiceOrderActivity, SpecialServiceActivity, ...). */
    public static String fromActivity = "";

    /** A jump asked for by a deeplink (find, phoenixMiles, ...), done by the home page. */
    public static String pendingJumpType = "";
    /** The parameters of that jump, parts joined by "|". */
    public static String pendingJumpParams = "";
    /** The page an openapp link asked to open. */
    public static String pendingPushAction = "";
    public static String resumeTag = "";

    /** A web page that waits for the login to finish. */
    public static String pendingLoginUrl = "";
    public static String loginRedirectUrl = "";

    /** JPEG bytes of an image to show full screen, taken once by the image page. */
    public static byte[] imageBytes;

    public static List<List<Map<String, Object>>> checkinSuccessList;
    public static Map<String, Object> backCalendarParams;
    public static int calendarListHeight;
    public static int calendarListWidth;

    public static boolean showInfantTip = true;
    public static boolean showWaitSeat = true;
    public static boolean pendingCardVerify;
    public static boolean openMemberCard;
    public static boolean travelDetailShown;
}
