/*
 * Stores, per Activity, a map from action name to a params string, and answers web-page lookups
 * for those actions as a JSON string. Activities are weak keys, so an entry can disappear once its
 * Activity is collected; clearActivity drops one explicitly. findResult accepts only an https URL
 * on one fixed host and one of two action names, and throws for anything else.
 */
package share

import android.app.Activity
import android.util.ArrayMap
import com.talrarix.base.R
import com.talrarix.base.model.common.WebAppParams
import app.common.JsonUtils
import app.util.getString2
import java.net.URI
import java.net.URISyntaxException
import java.util.WeakHashMap

object WebParamsCache {
    private val paramsByActivity = WeakHashMap<Activity?, ArrayMap<String, String>>()

    /**
     * Null params are ignored. A second call with the same action replaces the earlier params
     * string.
     */
    fun cacheParams(activity: Activity, webAppParams: WebAppParams?) {
        if (webAppParams == null) {
            return
        }
        if (!paramsByActivity.containsKey(activity) || paramsByActivity[activity] == null) {
            paramsByActivity[activity] = ArrayMap<String, String>()
        }
        val actionParams = paramsByActivity[activity] ?: return
        actionParams[webAppParams.getAction()] = webAppParams.getParams()
    }

    fun clearActivity(activity: Activity) {
        paramsByActivity.remove(activity)
    }

    /**
     * Throws for a rejected URL or an unknown action. Returns null when the activity or that
     * action has nothing cached.
     */
    fun findResult(activity: Activity?, url: String?, action: String?, extra: String?): String? {
        // Pages outside the trusted origin are rejected
        if (url == null || !isAllowedOrigin(url)
        ) {
            throw IllegalStateException(getString2(R.string.string_fail).toString())
        }
        if (action == "outbreakNotice" || action == "paramsPelraVia") {
            val actionParams = paramsByActivity[activity]
            return if (actionParams != null) {
                val params = actionParams[action]
                if (params != null) buildSuccessJson(action, params) else null
            } else null
        }
        throw IllegalStateException(getString2(R.string.string_fail).toString())
    }

    /**
     * The scheme and host must match case-insensitively, and the port must be absent or 443.
     * Example: an explicit port 8443 fails, and a malformed URL returns false.
     */
    private fun isAllowedOrigin(url: String): Boolean {
        val allowed = URI("https://m.talrarix.com")
        return try {
            val uri = URI(url)
            allowed.scheme.equals(uri.scheme, ignoreCase = true) &&
                allowed.host.equals(uri.host, ignoreCase = true) &&
                (uri.port == -1 || uri.port == 443)
        } catch (e: URISyntaxException) {
            false
        }
    }

    /**
     * code, msg and action are written after parsing, so they override any keys with the same
     * names inside params.
     */
    fun buildSuccessJson(action: String, params: String): String? {
        val map = JsonUtils.parseMap(params)
        map["code"] = "200"
        map["msg"] = getString2(R.string.string_success)
        map["action"] = action
        return JsonUtils.toJson(map)
    }
}
