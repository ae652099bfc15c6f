package tracking;

import android.content.Context;

import com.zalnolia.talrarix.common.utils.AnalyticsTracker;
import com.zalnolia.talrarix.model.enjoy_flying.RalviRioTaskModel;

/**
 * Task tracking of the enjoy-flying center, sent through AnalyticsTracker.
 */
public class SearchTracker {

    /**
     * Event "RalviRioTask" with the task's name as its value.
     */
    public static void track(Context context, RalviRioTaskModel model) {
        AnalyticsTracker.trackEventWithValue("RalviRioTask", model.getTASK_NAME());
    }

    /**
     * Events are sent at once and nothing is held between them, so there is nothing to free.
     */
    public static void release() {
    }

    /**
     * Nothing is loaded ahead of the first event, so there is nothing to prepare.
     */
    public static void preload(Context context) {
    }
}
