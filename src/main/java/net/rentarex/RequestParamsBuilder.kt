/*
 * Builds the common parameter map sent with network requests. It holds the caller's data as JSON
 * with a digest of it, a captcha token used once, locale, OS, app and device fields, timestamps, a
 * risk token, the stored location and an app channel. Any exception stops the filling, and the
 * entries added so far are returned.
 */
package net.rentarex

import app.base.BaseApp
import app.booking3.AppTypeManager
import app.common.JsonUtils
import app.config.AppState
import app.util.AppUtil
import com.zalnolia.talrarix.common.utils.DeviceUtils
import app.util.DateUtils
import app.util.LocaleHelper
import app.util.Md5Utils
import app.util.ParamEncoder
import app.util.PreferenceStore
import app.util.TextFormatUtils
import java.util.HashMap

object RequestParamsBuilder {
    
    /**
     * Build request parameters with device and app info
     */
    fun buildRequestParams(dataFields: MutableMap<String, Any?>?): Map<String, Any> {
        // Starts with a capacity of 32 so the twenty or so entries fit without resizing.
        val result = HashMap<String, Any>(32)
        
        try {
            if (dataFields != null) {
                // Writes the date into the caller's map, which changes that map; the value is
                // included in the JSON built next.
                dataFields["IOSSYSTEMDATE"] = DateUtils.getCurrentDateTime() + " - " + DateUtils.getTimeZoneInfo()
                val json = JsonUtils.toJson(dataFields)
                result["req"] = json
                
                var processed = TextFormatUtils.removeChinese(json)
                // Only the first 50 characters, after Chinese text is removed, are digested; for
                // example, a 120-character JSON is hashed from characters 0 to 49.
                if (processed.length > 50) {
                    processed = processed.substring(0, 50)
                }
                result["userInfo4"] = Md5Utils.md5(processed)
            } else {
                result["req"] = ""
            }
            
            // The stored token is sent once and then cleared, so the next call leaves out both
            // captcha fields.
            val token = PreferenceStore.getString("captcha_client_token", "")
            if (token.isNotEmpty()) {
                result["captchaClientToken"] = token
                result["captchatype"] = "1"
                PreferenceStore.putString("captcha_client_token", "")
            }
            
            result["lang"] = LocaleHelper.getLanguage()
            result["mobileSysVer"] = AppUtil.getOsVersion()
            result["deviceModel"] = DeviceUtils.getOsVersion()
            result["token"] = AppState.defaultCode
            result["deviceType"] = "Android"
            // The timestamp and the userInfo3 value read the clock separately, so they can differ
            // by a few milliseconds.
            result["timestamp"] = System.currentTimeMillis()
            result["dxRiskToken"] = BaseApp.instance.getDxToken()
            result["userInfo1"] = AppUtil.getAppVersionCode()
            result["userInfo2"] = Md5Utils.md5(AppState.defaultCode + "A6A92" + AppUtil.getAppVersionCode())
            result["userInfo3"] = ParamEncoder.encode(System.currentTimeMillis().toString(), "DF", "48", "A5")
            
            val locationStr = PreferenceStore.getString("longitude_latitude", "")
            // Splits on commas and drops trailing empty pieces. "lon,lat" gives both values, while
            // an empty or single-value string adds no location.
            val locationArray = locationStr.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            
            if (locationArray.size >= 2) {
                result["longitude"] = locationArray[0]
                result["latitude"] = locationArray[1]
            }
            
            if (AppTypeManager.isElderApp()) {
                result["appChannel"] = "OD_AIR"
            } else {
                result["appChannel"] = "CA_AIR"
            }
        } catch (e: Exception) {
            // Ignored
        }
        
        return result
    }
}
