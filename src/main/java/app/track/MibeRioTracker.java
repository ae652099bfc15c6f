/*
 * Sends flight-delay-proof tracking events to AnalyticsUtils off the calling thread. The public
 * methods only queue work on BackgroundExecutor, and the private methods build the event strings
 * there. Each private method wraps its work in a catch-all, so a bad argument or an analytics
 * failure is dropped instead of failing the background task.
 */
package app.track;

import com.zalnolia.talrarix.common.utils.AnalyticsUtils;
import com.zalnolia.talrarix.common.utils.BackgroundExecutor;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.utils.TextHelper;

import java.util.List;
import java.util.Map;

/**
 * MibeRioTracker - 航班延误追踪
 */
public class MibeRioTracker {

    public static void trackSubmit(String firstName, String lastName, String ticketNumber, String eventName) {
        BackgroundExecutor.getInstance().execute(() -> trackSubmitEvent(lastName, ticketNumber, eventName, firstName));
    }

    public static void trackSuccess(String eventName, List<Map<String, Object>> dataList) {
        BackgroundExecutor.getInstance().execute(() -> trackSuccessEvent(dataList, eventName));
    }

    private static void trackSubmitEvent(String firstName, String lastName, String ticketNumber, String eventName) {
        try {
            // The label has the form A::<first>_B::<second>_C::<ticket spaced by
            // formatCharsSpaced>_D::查询, and the spaced ticket number is also sent as the ticketNbr
            // extra.
            AnalyticsUtils.trackEventWithExtra("MibeRioSubmitPage_Click", eventName, "MibeRioSubmit_Click",
                    new StringBuffer().append("A::").append(firstName).append("_").append("B::").append(lastName)
                            .append("_").append("C::").append(TextHelper.formatCharsSpaced(ticketNumber)).append("_").append("D::").append("查询").toString(), "ticketNbr", TextHelper.formatCharsSpaced(ticketNumber));
        } catch (Exception e) {
            // tracking is best effort
        }
    }

    private static void trackSuccessEvent(List dataList, String eventName) {
        try {
            StringBuffer flightNumberBuffer = new StringBuffer();
            StringBuffer psgId = new StringBuffer();
            StringBuffer ticketNumberBuffer = new StringBuffer();
            // Each entry is cast to Map, and its flightNum, psgID and titleNo values, converted by
            // toSafeString, are joined with "/", so two entries with flightNum CA1 and CA2 give
            // "CA1/CA2". An empty list leaves all three buffers empty, while a null list or a
            // non-Map entry throws and is swallowed below.
            for (int i = 0; i < dataList.size(); i++) {
                if (i > 0) {
                    flightNumberBuffer.append("/");
                    psgId.append("/");
                    ticketNumberBuffer.append("/");
                }
                flightNumberBuffer.append(StringUtils2.toSafeString(((Map) dataList.get(i)).get("flightNum")));
                psgId.append(TextHelper.formatCharsSpaced(StringUtils2.toSafeString(((Map) dataList.get(i)).get("psgID"))));
                ticketNumberBuffer.append(TextHelper.formatCharsSpaced(StringUtils2.toSafeString(((Map) dataList.get(i)).get("titleNo"))));
            }
            // Part A is left empty and part B carries the passenger ids, so the label reads
            // A::_B::<ids>_C::<flights>_航延证明提交成功.
            AnalyticsUtils.trackEventSimple("MibeRioSubmitSuccessPage_View", eventName, "MibeRioSubmitSuccess_View",
                    new StringBuffer().append("A::").append("_").append("B::").append(psgId.toString()).append("_").append("C::").append(flightNumberBuffer).append("_").append("航延证明提交成功").toString());
        } catch (Exception e) {
            // tracking is best effort
        }
    }
}
