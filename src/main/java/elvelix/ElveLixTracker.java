/*
 * Sends analytics events for the ElveLix search, list and detail pages through static calls to
 * AnalyticsTracker. The public track methods without the Async suffix build their event and call
 * the tracker right away. Each Async method passes a Map or an ObteRixBean to BackgroundExecutor,
 * and a private send method then builds the label on that worker. Labels are made of lettered
 * segments such as "A::x_B::y_C::z". Progress events also carry an EventBuilder holding the date,
 * flight number or airports. The class keeps no state, so the methods can be called in any order.
 */
package elvelix;

import com.zalnolia.talrarix.common.utils.AnalyticsTracker;
import com.zalnolia.talrarix.common.utils.AnalyticsTracker.EventBuilder;
import com.zalnolia.talrarix.common.utils.BackgroundExecutor;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.model.ObteRixModel.ObteRixBean;

import java.util.Map;

public class ElveLixTracker {

    /**
     * isByFlightNo picks one of two label strings: "按航班号" (by flight number) or "按起降地" (by
     * departure and arrival place). trackFlightProgress ends its D:: segment with the same two
     * strings.
     */
    public static void trackSearchMode(boolean isByFlightNo) {
        // Each direct tracker call is wrapped in a try/catch that throws away any Exception, so a
        // tracking failure never reaches the calling page.
        try {
            AnalyticsTracker.trackEventSimple("ElveLix_Click",
                    "DynamicSearchPage",
                    "DynamicSearch_Click",
                    isByFlightNo ? "按航班号" : "按起降地");
        } catch (Exception ignored) {
        }
    }

    public static void trackClearHistory() {
        try {
            AnalyticsTracker.trackEventSimple("ElveLix_Click",
                    "DynamicSearchPage",
                    "DynamicSearch_Click",
                    "清除查询历史");
        } catch (Exception ignored) {
        }
    }

    /**
     * The map is read only when the background task runs, not when this method is called, so
     * entries the caller changes afterwards may be the ones that get sent.
     */
    public static void trackAttentionAsync(String moduleName, Map<String, Object> map) {
        BackgroundExecutor.getInstance().execute(() -> sendAttentionTrack(map, moduleName));
    }

    public static void trackDetailClick(String labelName) {
        try {
            AnalyticsTracker.trackEventSimple("ElveLix_Click",
                    "DynamicDetailPage",
                    "DynamicDetail_Click",
                    labelName);
        } catch (Exception ignored) {
        }
    }

    /**
     * model.getType() == 0 means a search by flight number, and any other value means a search by
     * route. A null model throws inside the try and is swallowed, so no event is sent.
     */
    public static void trackFlightProgress(ObteRixBean model) {
        try {
            EventBuilder builder = new EventBuilder();
            if (model.getType() == 0) {
                builder.setFirstDepDate(model.getDate());
                // The whole flight number is companyId followed directly by flightNum, with no
                // separator. For example, "XY" and "123" give "XY123", and the label becomes
                // "A::XY_B::123_C::<date>_D::按航班号".
                builder.setWholeFltNbr(model.getCompanyId() + model.getFlightNum());
                AnalyticsTracker.trackEventWithBuilder("ElveLix_Progress", "DynamicSearchPage",
                        "ElveLix_1_QryFlight",
                        builder,
                        "A::" + model.getCompanyId() + "_B::" + model.getFlightNum() + "_C::" +
                                model.getDate() + "_D::按航班号");
            } else {
                // The route branch sets the departure and arrival airports instead of a flight
                // number, while the date is set in both branches.
                builder.setFirstDepDate(model.getDate());
                builder.setDepAirport(model.getOrg());
                builder.setArrAirport(model.getDst());
                AnalyticsTracker.trackEventWithBuilder("ElveLix_Progress", "DynamicSearchPage",
                        "ElveLix_1_QryFlight",
                        builder,
                        "A::" + model.getOrg() + "_B::" + model.getDst() + "_C::" + model.getDate() + "_D::按起降地");
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Like trackAttentionAsync, this reads the map later on a worker thread, and moduleName ends
     * up only in the F:: segment of the label.
     */
    public static void trackListAsync(String moduleName, Map<String, Object> map) {
        BackgroundExecutor.getInstance().execute(() -> sendListTrack(map, moduleName));
    }

    public static void trackChoosingFlightAsync(Map<String, Object> map) {
        BackgroundExecutor.getInstance().execute(() -> sendChoosingFlightTrack(map));
    }

    /**
     * Unlike most events here, the page field is the caller's moduleName and not a fixed page
     * name.
     */
    public static void trackNewFlightQuery(String moduleName) {
        try {
            AnalyticsTracker.trackEventSimple("AttentionListPage_Click",
                    moduleName, "AttentionList_Click", "查询新航班");
        } catch (Exception ignored) {
        }
    }

    public static void trackDetailHeadClick(String labelName) {
        try {
            AnalyticsTracker.trackEventSimple("ElveLix_Click",
                    "DynamicDetailPage",
                    "Head_Click",
                    labelName);
        } catch (Exception ignored) {
        }
    }

    public static void trackSearchHeadClick(String labelName) {
        try {
            AnalyticsTracker.trackEventSimple("ElveLix_Click",
                    "DynamicSearchPage",
                    "Head_Click",
                    labelName);
        } catch (Exception ignored) {
        }
    }

    /**
     * The label is the history prefix joined to labelName, so "XY123" is sent as "查询历史::XY123".
     */
    public static void trackHistoryQuery(String labelName) {
        try {
            AnalyticsTracker.trackEventSimple("ElveLix_Click",
                    "DynamicSearchPage",
                    "DynamicSearch_Click",
                    "查询历史::" + labelName);
        } catch (Exception ignored) {
        }
    }

    /**
     * The label has five segments: A is the flight number, B the company, C the aircraft model, D
     * the departure and arrival joined by "-", and E the planned departure and arrival times
     * joined by "-". For E, each time value is cut from index 11 to its end. With a value shaped
     * like "yyyy-MM-dd HH:mm", that keeps "HH:mm" and drops the date and the space.
     */
    private static void sendAttentionTrack(Map map, String moduleName) {
        try {
            AnalyticsTracker.trackEventSimple("AttentionListPage_Click",
                    moduleName,
                    "AttentionList_Click",
                    new StringBuffer()
                            .append("A::").append(StringUtils2.toSafeString(map.get("flightNO")))
                            .append("_B::").append(StringUtils2.toSafeString(map.get("companyName")))
                            .append("_C::").append(StringUtils2.toSafeString(map.get("flightModel")))
                            .append("_D::").append(StringUtils2.toSafeString(map.get("flightDep")))
                            .append("-").append(StringUtils2.toSafeString(map.get("flightArr")))
                            .append("_E::").append(TextHelper.safeSubstring(StringUtils2.toSafeString(map.get("flightDeptimePlan")), 11, StringUtils2.toSafeString(map.get("flightDeptimePlan")).length()))
                            .append("-").append(TextHelper.safeSubstring(StringUtils2.toSafeString(map.get("flightArrtimePlan")), 11, StringUtils2.toSafeString(map.get("flightArrtimePlan")).length()))
                            .toString());
        } catch (Exception ignored) {
        }
    }

    /**
     * This builds the same A to E segments as sendChoosingFlightTrack, then appends an F:: segment
     * holding moduleName, and sends the result as a plain click on the list page.
     */
    private static void sendListTrack(Map map, String moduleName) {
        try {
            StringBuffer buffer = new StringBuffer();
            // The two planned times are read once and then split twice. Positions 0 to 10 go into
            // the D:: date segment, and position 11 to the end goes into the E:: time segment.
            String sTime = StringUtils2.toSafeString(map.get("flightDeptimePlan"));
            String aTime = StringUtils2.toSafeString(map.get("flightArrtimePlan"));
            // B and C join the airport and terminal with no separator, so departure "AAA" and
            // terminal "T2" give "AAAT2".
            AnalyticsTracker.trackEventSimple("ElveLix_Click",
                    "DynamicListPage",
                    "DynamicList_Click",
                    buffer.append("A::").append(StringUtils2.toSafeString(map.get("flightNO")))
                            .append("_B::").append(StringUtils2.toSafeString(map.get("flightDep")) + StringUtils2.toSafeString(map.get("flightTerminal")))
                            .append("_C::").append(StringUtils2.toSafeString(map.get("flightArr")) + StringUtils2.toSafeString(map.get("flightHTerminal")))
                            .append("_D::").append(TextHelper.safeSubstring(sTime, 0, 10)).append("-").append(TextHelper.safeSubstring(aTime, 0, 10))
                            .append("_E::").append(TextHelper.safeSubstring(sTime, 11, sTime.length())).append("-").append(TextHelper.safeSubstring(aTime, 11, aTime.length()))
                            .append("_F::").append(moduleName)
                            .toString());
        } catch (Exception ignored) {
        }
    }

    /**
     * This builds the same lettered label as sendListTrack but without the F:: segment. It records
     * the choice as step 1.5 of the progress events, with an EventBuilder attached.
     */
    private static void sendChoosingFlightTrack(Map map) {
        try {
            StringBuffer buffer = new StringBuffer();
            String sTime = StringUtils2.toSafeString(map.get("flightDeptimePlan"));
            String aTime = StringUtils2.toSafeString(map.get("flightArrtimePlan"));
            buffer.append("A::").append(StringUtils2.toSafeString(StringUtils2.toSafeString(map.get("flightNO"))))
                    .append("_B::").append(StringUtils2.toSafeString(map.get("flightDep")) + StringUtils2.toSafeString(map.get("flightTerminal")))
                    .append("_C::").append(StringUtils2.toSafeString(map.get("flightArr")) + StringUtils2.toSafeString(map.get("flightHTerminal")))
                    .append("_D::").append(TextHelper.safeSubstring(sTime, 0, 10)).append("-").append(TextHelper.safeSubstring(aTime, 0, 10))
                    .append("_E::").append(TextHelper.safeSubstring(sTime, 11, sTime.length())).append("-").append(TextHelper.safeSubstring(aTime, 11, aTime.length()));

            EventBuilder builder = new EventBuilder();
            // The first departure date is the first ten characters of the planned departure time,
            // the same text used in the D:: segment of the label.
            builder.setFirstDepDate(TextHelper.safeSubstring(sTime, 0, 10));
            builder.setDepAirport(StringUtils2.toSafeString(map.get("flightDep")));
            builder.setArrAirport(StringUtils2.toSafeString(map.get("flightArr")));
            builder.setWholeFltNbr(StringUtils2.toSafeString(StringUtils2.toSafeString(map.get("flightNO"))));
            AnalyticsTracker.trackEventWithBuilder("ElveLix_Progress", "DynamicListPage",
                    "ElveLix_1.5_ChoosingFlight",
                    builder,
                    buffer.toString());

        } catch (Exception ignored) {
        }
    }

    /**
     * The ObteRixBean is read when the worker runs, not at call time. pageName becomes the module
     * field of the Route_Click event.
     */
    public static void trackRouteAsync(String pageName, ObteRixBean data) {
        BackgroundExecutor.getInstance().execute(() -> sendRouteTrack(data, pageName));
    }

    public static void trackFlightNbrAsync(String pageName, ObteRixBean data) {
        BackgroundExecutor.getInstance().execute(() -> sendFlightNbrTrack(data, pageName));
    }

    /**
     * Each field goes through emptyIfBlank before it is appended. D:: always carries the fixed
     * "查询" (query) marker.
     */
    private static void sendRouteTrack(ObteRixBean data, String moduleName) {
        try {
            AnalyticsTracker.trackEventSimple("ElveLixPage_Click",
                    moduleName, "Route_Click",
                    new StringBuffer().append("A::")
                            .append(TextHelper.emptyIfBlank(data.getOrg())).append("_B::")
                            .append(TextHelper.emptyIfBlank(data.getDst())).append("_C::")
                            .append(TextHelper.emptyIfBlank(data.getDate())).append("_D::")
                            .append("查询")
                            .toString());
        } catch (Exception ignored) {
        }
    }

    /**
     * This mirrors sendRouteTrack, but A and B carry companyId and flightNum in place of the
     * origin and destination.
     */
    private static void sendFlightNbrTrack(ObteRixBean data, String moduleName) {
        try {
            AnalyticsTracker.trackEventSimple("ElveLixPage_Click",
                    moduleName, "FlightNbr_Click",
                    new StringBuffer().append("A::")
                            .append(TextHelper.emptyIfBlank(data.getCompanyId())).append("_B::")
                            .append(TextHelper.emptyIfBlank(data.getFlightNum())).append("_C::")
                            .append(TextHelper.emptyIfBlank(data.getDate())).append("_D::")
                            .append("查询")
                            .toString());
        } catch (Exception ignored) {
        }
    }

    /**
     * The 1, 1.5 and 2 in these view event names match the step numbers in the Progress events
     * ElveLix_1_QryFlight and ElveLix_1.5_ChoosingFlight.
     */
    public static void trackDetailPageView() {
        // The label repeats the step number and adds the page name in Chinese, here the flight
        // status detail page.
        try {
            AnalyticsTracker.trackEventSimple("ElveLix_View",
                    "DynamicDetailPage",
                    "ElveLix_2_DynamicDetailPage",
                    "2_航班动态详情页");
        } catch (Exception ignored) {
        }
    }

    /**
     * Step 1.5 view event for the list page. It pairs with the ElveLix_1.5_ChoosingFlight progress
     * event sent from the same page.
     */
    public static void trackListPageView() {
        try {
            AnalyticsTracker.trackEventSimple("ElveLix_View",
                    "DynamicListPage",
                    "ElveLix_1.5_DynamicListPage",
                    "1.5_航班动态列表页");
        } catch (Exception ignored) {
        }
    }

    /**
     * Step 1 view event for the search page. It pairs with ElveLix_1_QryFlight, which
     * trackFlightProgress sends.
     */
    public static void trackSearchPageView() {
        try {
            AnalyticsTracker.trackEventSimple("ElveLix_View",
                    "DynamicSearchPage",
                    "ElveLix_1_DynamicSearchPage",
                    "1_航班动态搜索页");
        } catch (Exception ignored) {
        }
    }
}
