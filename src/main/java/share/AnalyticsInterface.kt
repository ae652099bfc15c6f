/*
 * Bridges page analytics into the app: the page calls logEvent, and its JSON parameters are parsed
 * into a map and tracked.
 */
package share

import android.webkit.JavascriptInterface
import app.common.JsonUtils
import com.zalnolia.talrarix.common.utils.AnalyticsTracker

/**
 * 以 "AnalyticsWebInterface" 注册给页面：页面里的统计事件转给 AnalyticsTracker
 */
class AnalyticsInterface {

    /**
     * jsonParams 为事件参数的 JSON 对象，可为空
     */
    @JavascriptInterface
    fun logEvent(name: String, jsonParams: String?) {
        // The event name fills both of the first two tracker arguments.
        AnalyticsTracker.trackEventWithMap(name, name, JsonUtils.parseMap(jsonParams))
    }
}
