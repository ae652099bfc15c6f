/*
 * Reports page views and events to two analytics SDKs: TalkingData gets page begin and end calls,
 * and Firebase gets every event. All Firebase traffic goes through logEvent, which adds locale and
 * login fields, fills empty defaults and splits long labels before logging. onPageStart tells
 * TalkingData the page has begun and then logs a "ScreenInfo" event through trackActivityScreen
 * and trackScreen. Each onPageStart is meant to be matched by an onPageEnd with the same pageName.
 * Most entry points catch and drop exceptions, so a tracking failure never reaches the caller.
 */
package app.util

import android.annotation.SuppressLint
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.base.BaseApp
import app.common.UserSession
import com.talrarix.base.R
import com.google.firebase.analytics.FirebaseAnalytics
import com.tendcloud.tenddata.TalkingDataSDK

/**
 * 文件用途：Firebase Analytics 和 TalkingData 统一追踪客户端
 *
 * 涉及 Firebase 字段：screenName / category / action / label / errorCode / ffpLogin / mileage
 */
object AnalyticsHelper {

    /**
     * 页面开始：上报 TalkingData onPageBegin，并记录页面浏览
     */
    fun onPageStart(context: AppCompatActivity, pageName: String?, screenName: String?) {
        // The outer try drops any failure from screen tracking, and the inner try keeps a
        // TalkingData failure from skipping the Firebase screen event.
        try {
            if (!pageName.isNullOrEmpty()) {
                try {
                    TalkingDataSDK.onPageBegin(context, pageName)
                } catch (e: Exception) {
                }
            }

            trackActivityScreen(context, screenName)
        } catch (e: Exception) {
        }
    }

    /**
     * 页面结束：上报 TalkingData onPageEnd
     */
    fun onPageEnd(context: AppCompatActivity, pageName: String?) {
        try {
            // A null or empty page name sends nothing to TalkingData.
            if (!pageName.isNullOrEmpty()) {
                TalkingDataSDK.onPageEnd(context, pageName)
            }
        } catch (e: Exception) {
        }
    }

    /**
     * 获取页面标题
     *
     * @return 标题栏文字；为空时为页面类名（首页、隐私条款页除外）
     */
    fun getPageTitle(context: AppCompatActivity): String {
        // Falls back to an empty string when the layout has no view with this ID or the view's
        // text is null.
        var pageTitle: String =
            context.findViewById<TextView>(R.id.tv_toolbar_title)?.text?.toString() ?: ""
        if (pageTitle.isEmpty()) {
            // This is the fully qualified class name, and contains() matches substrings, so any
            // class whose name includes "HomeActivity" gets the home title.
            pageTitle = context.javaClass.name
            // 添加定制页面
            if (pageTitle.contains("HomeActivity")) {
                pageTitle = "首页"
            } else if (pageTitle.contains("PrivacyClauseActivity")) {
                pageTitle = "隐私条款"
            }
        }
        return pageTitle
    }

    /**
     * 处理 Firebase 统计事件
     *
     * @param eventName    事件名称
     * @param category     分类
     * @param action       操作
     * @param label        标签
     * @param keyValue     其他键值对
     */
    fun trackEvent(
        eventName: String?,
        category: String?,
        action: String?,
        label: String?,
        vararg keyValue: String
    ) {
        // Null arguments are stored as null values, and logEvent reads a null label as an empty
        // string.
        val params = Bundle()
        params.putString("category", category)
        params.putString("action", action)
        params.putString("label", label)

        // Pairs are added only when the count is even, so ("a","1","b") adds nothing. A pair key
        // such as "label" overwrites the value set above.
        if (keyValue.size % 2 == 0) {
            var i = 0
            while (i < keyValue.size) {
                params.putString(keyValue[i], keyValue[i + 1])
                i += 2
            }
        }
        // logEvent then adds the common fields and overwrites any caller keys that use the same
        // names.
        logEvent(eventName, params)
    }

    /**
     * 设置 Firebase 数据收集开关
     */
    fun setAnalyticsEnabled(analyticsEnabled: Boolean) {
        // Uses the same instance that logEvent sends events to.
        getFirebaseAnalytics().setAnalyticsCollectionEnabled(analyticsEnabled)
    }

    /**
     * 处理页面统计
     *
     * @param screenName    页面名称
     */
    fun trackScreen(screenName: String?) {
        try {
            // A null or empty name logs no event.
            if (screenName.isNullOrEmpty()) return

            val params = Bundle()
            // Keeps only the part before the first "?", so "Order?id=5" becomes "Order".
            params.putString("ScreenName", screenName.split("?")[0])
            params.putString("Country_language_currencyCode", LocaleHelper.getCountryLanguageCurrency())
            params.putString("ErrorCode", "")
            // IsLogine and ffpLogin hold the same value, and logEvent adds its own isLogin and
            // ffpLogin keys as well.
            params.putString("IsLogine", "" + UserSession.isLoggedIn())

            // 已登录的用户 UserSession ffpLogin 字段
            params.putString("ffpLogin", "" + UserSession.isLoggedIn())

            logEvent("ScreenInfo", params)
        } catch (e: Exception) {
        }
    }

    /**
     * 页面统计，参数为Activity。可获取当前页面的Activity名称。
     */
    fun trackActivityScreen(activity: AppCompatActivity, screenName: String?) {
        // A null or empty screen name falls back to the activity's fully qualified class name.
        val name = screenName.takeIf { !it.isNullOrEmpty() } ?: activity.javaClass.name
        trackScreen(name)
    }

    /**
     * 处理 Firebase 事件跟踪
     *
     * @param eventName 事件名称
     * @param bundle     事件参数
     */
    fun logEvent(eventName: String?, bundle: Bundle) {
        try {
            // Always overwrites any caller value, and the currency suffix is fixed.
            bundle.putString("country_language_currencyCode", LocaleHelper.getCountryLanguage() + "_CNY")
            // errorCode and mileage keep a non-empty caller value; otherwise they are set to an
            // empty string.
            if (bundle.getString("errorCode").isNullOrEmpty()) bundle.putString("errorCode", "")
            bundle.putString("isLogin", "" + UserSession.isLoggedIn())
            // 已登录的用户 UserSession ffpLogin 字段
            bundle.putString("ffpLogin", "" + UserSession.isLoggedIn())
            if (bundle.getString("mileage").isNullOrEmpty()) bundle.putString("mileage", "")

            // 如果 label 太长，则按每 100 个字符拆分
            var label = bundle.getString("label")?.toString() ?: ""
            // A 250-character label keeps characters 0–99 in "label". The loop then runs for i = 1
            // and 2, giving "label1" = 100–199 and "label2" = 200–249.
            if (label.length >= 101) {
                bundle.putString("label", label.substring(0, 100))
                var i = 1
                while (i <= label.length / 100) {
                    val endIndex = minOf(label.length, (i + 1) * 100)
                    bundle.putString("label$i", label.substring(i * 100, endIndex))
                    i++
                }
            }
            // A null event name is passed to Firebase as an empty string.
            getFirebaseAnalytics().logEvent(eventName?.toString() ?: "", bundle)
        } catch (e: Exception) {
        }
    }

    /**
     * 获取 Firebase 分析器
     */
    @SuppressLint("MissingPermission")
    fun getFirebaseAnalytics(): FirebaseAnalytics {
        // Binds to the application object held in BaseApp.instance, so that object must be set
        // before any tracking call.
        return FirebaseAnalytics.getInstance(BaseApp.instance)
    }
}
