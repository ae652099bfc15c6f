/*
 * Sends analytics events for the elder-mode home page and for deep links that carry UTM
 * parameters. Home-page clicks and views go through trackEvent with fixed names, while
 * traffic-source data is packed into a Bundle and sent through logEvent.
 */
package app.booking

import android.os.Bundle

import app.util.AnalyticsHelper
import app.util.UrlUtils

object ElderlyCareTracker {
    /**
     * The click event uses one fixed name for the event, category and label, with the passed
     * content as its value.
     */
    fun trackHomePageClick(content: String) {
        AnalyticsHelper.trackEvent(
            eventName = "ElderlyCare_HomePage_Click",
            category = "ElderlyCare_HomePage_Click",
            action = "长辈版首页",
            label = "ElderlyCare_HomePage_Click",
            keyValue = arrayOf("value", content)
        )
    }

    fun trackHomePageView() {
        AnalyticsHelper.trackEvent(
            eventName = "ElderlyCare_HomePage_View",
            category = "ElderlyCare_HomePage_View",
            action = "长辈版首页",
            label = "ElderlyCare_HomePage_View",
            keyValue = arrayOf("value", "长辈版首页")
        )
    }

    fun trackTrafficSource(deepLink: String) {
        try {
            // Links without "utm_" send nothing; a missing UTM key becomes an empty string, and
            // utm_medium fills both label and medium.
            if (deepLink.contains("utm_")) {
                val bundle = Bundle()
                val properties = UrlUtils.parseQueryParams(deepLink)
                bundle.putString("category", "APP唤起页")
                bundle.putString("action", "Traffic_Identification")
                bundle.putString("label", properties["utm_medium"]?.toString() ?: "")
                bundle.putString("value", "")
                bundle.putString("source", properties["utm_source"]?.toString() ?: "")
                bundle.putString("medium", properties["utm_medium"]?.toString() ?: "")
                bundle.putString("campaign", properties["utm_campaign"]?.toString() ?: "")
                AnalyticsHelper.logEvent("H5_Traffic", bundle)
            }
        } catch (e: Exception) {
            // tracking failures are ignored
        }
    }
}
