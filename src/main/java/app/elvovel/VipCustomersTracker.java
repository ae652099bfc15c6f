package app.elvovel;

import com.zalnolia.talrarix.common.utils.AnalyticsUtils;
import com.zalnolia.talrarix.common.utils.BackgroundExecutor;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.model.find.FinditemModel;

/**
 * Sending runs on the background executor, so tracking never blocks the click that triggered it.
 */
public class VipCustomersTracker {

    public static void trackBannerClick(FinditemModel model) {
        BackgroundExecutor.getInstance().execute(() -> sendBannerEvent(model));
    }

    public static void trackCustomersClick(FinditemModel model) {
        BackgroundExecutor.getInstance().execute(() -> sendCustomersEvent(model));
    }

    private static void sendBannerEvent(FinditemModel model) {
        // Any exception, including a null model, is swallowed so a tracking failure cannot escape
        // on the executor.
        try {
            StringBuffer varObj = new StringBuffer();
            // The value has the form "Banner::<activity id>_<title>", e.g. "Banner::42_Summer" for
            // activity 42 titled Summer.
            varObj.append("Banner").append("::")
                    .append(TextHelper.emptyIfBlank(model.getACTIVITY_ID()))
                    .append("_")
                    .append(TextHelper.emptyIfBlank(model.getTITLE()));
            AnalyticsUtils.trackEventSimple(
                    "VIPCustomersHomePage_Click",
                    "大客户尊享",
                    "VIPCustomers-Banner_Click",
                    varObj.toString()
            );
        } catch (Exception ignored) {
        }
    }

    private static void sendCustomersEvent(FinditemModel model) {
        try {
            StringBuffer varObj = new StringBuffer();
            // Customer clicks send only the title as the event value.
            varObj.append(TextHelper.emptyIfBlank(model.getTITLE()));
            AnalyticsUtils.trackEventSimple(
                    "VIPCustomersHomePage_Click",
                    "大客户尊享",
                    "VIPCustomers_Click",
                    varObj.toString()
            );
        } catch (Exception ignored) {
        }
    }
}
