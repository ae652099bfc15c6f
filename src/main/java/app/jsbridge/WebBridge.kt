/*
 * Lets JavaScript in a MyWebView call the hosting activity through callNative(action, params),
 * where params is usually JSON but a raw URI for actionView. Each call is posted to the handler
 * and dispatched by action name to a handler that routes, edits the toolbar's right views, shares
 * or reports data. Replies go back through sendStatus or sendSuccess to sendResult and then
 * evaluateJs, which calls the page's callJs with the action and a map carrying a status code. Some
 * actions reply at once, some only later from a click or router callback, and goBack, close and
 * actionView never reply.
 */
package app.jsbridge

import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.ValueCallback
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.common.JsonUtils
import app.common.UserSession
import app.booking3.AppTypeManager
import com.zalnolia.talrarix.common.utils.AnalyticsTracker
import app.util.AppUtil
import app.util.LocaleHelper
import app.util.PreferenceStore
import app.util.getString2
import com.talrarix.base.R
import com.talrarix.base.air.AirRouter
import com.talrarix.base.model.base.ShareModel
import com.talrarix.base.model.common.WebBaseModel
import com.talrarix.base.model.js.JsButtonParams
import com.talrarix.base.model.js.JsShareParams
import com.talrarix.base.model.js.JsUserInfoParams
import com.talrarix.base.model.router.RouterModel
import com.talrarix.base.model.router.RouterOrderDetailsModel
import com.talrarix.base.model.router.RouterToPayModel
import com.talrarix.base.web.view.MyWebView
import image.glide.GlideImageLoader
import org.json.JSONObject
import share2.PromptCallback

class WebBridge(
    private val activity: AppCompatActivity,
    private val webView: MyWebView
) {
    /**
     * Handler() is tied to the looper of the thread that builds the bridge; JavascriptInterface
     * methods run on a WebView background thread, so posting here moves view and WebView work onto
     * that looper.
     */
    private var handler: Handler? = Handler()

    companion object {
        // Action names that the page passes as the first argument of callNative.
        const val ACTION_APP_INFO = "appInfo"
        const val ACTION_USER_INFO = "userInfo"

        const val ACTION_OPEN_PAGE = "openPage"
        const val ACTION_ACTION_VIEW = "actionView"
        const val ACTION_ORDER_DETAILS = "orderDetails"
        const val ACTION_TO_PAY = "toPay"

        const val ACTION_RIGHT_BUTTON = "rightButton"
        const val ACTION_SHARE = "share"

        const val ACTION_GO_BACK = "goBack"
        const val ACTION_CLOSE = "close"
        const val ACTION_EXTRA_PARAM = "extraParam"

        // Status codes sent back as "code"; getMessage turns each into localized text for "msg".
        const val STATUS_SUCCESS = "00000000"
        const val STATUS_FAIL = "00000001"
        const val STATUS_NEED_UPDATE_APP = "00000002"
        const val STATUS_NEED_LOGIN = "00000003"
    }

    /**
     * Answers only when the page currently shown is https on host m.airline.example, compared
     * case-insensitively; for example an http URL or any other host gets STATUS_FAIL at once.
     */
    private fun handleUserInfo(action: String, params: JsUserInfoParams) {
        val url = webView.url
        val uri = if (url != null) Uri.parse(url) else null
        if (uri == null || uri.scheme != "https" || !"m.airline.example".equals(uri.host, ignoreCase = true)) {
            sendStatus(action, STATUS_FAIL)
            return
        }
        // The first callback replies with the current user turned into a map through a JSON round
        // trip; the second replies STATUS_NEED_LOGIN.
        AirRouter.launchWithAction(
            activity,
            { sendSuccess(action, JsonUtils.parseMapWithTypes(JsonUtils.toJson(UserSession.getCurrentUser()))) },
            { sendStatus(action, STATUS_NEED_LOGIN) }
        )
    }

    private fun sendAppInfo(action: String) {
        val params = HashMap<String, Any?>()

        params["appVersionName"] = AppUtil.getVersionName()
        params["appVersionCode"] = AppUtil.getAppVersionCode()
        // The stored value is split on commas with trailing empties dropped: "116.4,39.9" gives
        // longitude "116.4" and latitude "39.9", while "" or a single value leaves both keys out.
        val longitudeLatitudeStr = PreferenceStore.getString("longitude_latitude", "")
        val split =
            longitudeLatitudeStr.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        if (split.size >= 2) {
            params["longitude"] = split[0]
            params["latitude"] = split[1]
        }
        params["lang"] = LocaleHelper.currentLanguage()
        params["locationCode"] = PreferenceStore.getString("location_city_code", "")
        params["mobileSysVer"] = AppUtil.getOsVersion()
        params["deviceModel"] = AppUtil.deviceModel
        params["deviceType"] = "Android"
        // The channel reported to the page depends on whether AppTypeManager reports the elder
        // app.
        if (AppTypeManager.isElderApp()) {
            params["appChannel"] = "OD_AIR"
        } else {
            params["appChannel"] = "CA_AIR"
        }

        sendSuccess(action, params)
    }

    @JavascriptInterface
    fun callNative(action: String, params: String) {
        // With no handler the call is dropped without a reply.
        handler?.post {
            run {
                try {
                    AnalyticsTracker.trackEvent("callNative", action, params)

                    when (action) {
                        // Reads the WebBaseModel passed in the activity intent as "webviewInfo"; a
                        // missing or different extra makes the cast throw, which the outer catch
                        // turns into STATUS_FAIL.
                        ACTION_EXTRA_PARAM -> {
                            val serializableExtra =
                                activity.intent.getSerializableExtra("webviewInfo")
                            sendSuccess(
                                action,
                                JsonUtils.parseMap((serializableExtra as WebBaseModel).extraParam)
                            )
                        }

                        // A params string that parses to null throws at !!, so malformed input is
                        // answered with STATUS_FAIL.
                        ACTION_USER_INFO -> handleUserInfo(
                            action,
                            JsonUtils.fromJson(params, JsUserInfoParams::class.java)!!
                        )

                        ACTION_APP_INFO -> sendAppInfo(action)

                        ACTION_OPEN_PAGE -> openPage(
                            action,
                            JsonUtils.fromJson(params, RouterModel::class.java)!!
                        )

                        ACTION_ORDER_DETAILS -> openOrderDetails(
                            action,
                            JsonUtils.fromJson(params, RouterOrderDetailsModel::class.java)!!
                        )

                        ACTION_RIGHT_BUTTON -> handleRightButton(
                            action,
                            JsonUtils.fromJson(params, JsButtonParams::class.java)!!
                        )

                        ACTION_TO_PAY -> openPayPage(
                            action,
                            JsonUtils.fromJson(params, RouterToPayModel::class.java)!!
                        )

                        ACTION_SHARE -> handleShare(
                            action,
                            JsonUtils.fromJson(params, JsShareParams::class.java)!!
                        )

                        ACTION_GO_BACK -> activity.onBackPressed()

                        // Here params is a raw URI string, not JSON; any failure to start the view
                        // activity is swallowed, and this action never sends a reply.
                        ACTION_ACTION_VIEW -> try {
                            val intent = Intent()
                            intent.setAction("android.intent.action.VIEW")
                            intent.data = Uri.parse(params)
                            activity.startActivity(intent)
                        } catch (_: Exception) {
                        }

                        ACTION_CLOSE -> activity.finish()
                        else -> sendStatus(action, STATUS_NEED_UPDATE_APP)
                    }
                } catch (_: Exception) {
                    // Reached only for exceptions thrown while handling the call synchronously;
                    // failures inside later clicks or router callbacks do not come here.
                    sendStatus(action, STATUS_FAIL)
                }
            }
        }
    }

    fun evaluateJs(
        action: String,
        params: Map<String, Any?>,
        callback: ValueCallback<String?>? = null
    ) {
        // The map is inserted as a JSON object literal, so the page receives callJs("share",
        // {...}) with the fields already parsed.
        val json = JsonUtils.toJson(params)
        // The action is quoted as a JS string literal so that it cannot break out of the call
        webView.evaluateJavascript(
            "javascript:callJs(${JSONObject.quote(action)} , $json)"
        ) { s: String? ->
            callback?.onReceiveValue(s)
        }
    }

    /**
     * Send json result to JS
     */
    private fun sendResult(action: String, code: String, params: MutableMap<String, Any?>) {
        // These four keys are written into the caller's map and overwrite any payload entries of
        // the same names; sendStatus("share", STATUS_FAIL) yields
        // {"action":"share","code":"00000001","msg":<fail text>,"timestamp":<millis>}.
        params["action"] = action
        params["code"] = code
        params["msg"] = getMessage(code)
        params["timestamp"] = System.currentTimeMillis()

        evaluateJs(action, params)
    }

    fun sendStatus(action: String, code: String) {
        val params: MutableMap<String, Any?> = HashMap()

        sendResult(action, code, params)
    }

    fun sendSuccess(action: String, map: MutableMap<String, Any?>) {
        sendResult(action, STATUS_SUCCESS, map)
    }

    /**
     * Any code other than the four constants gets an empty message.
     */
    private fun getMessage(status: String): String {
        when (status) {
            STATUS_SUCCESS -> return getString2(R.string.string_success)
            STATUS_FAIL -> return getString2(R.string.string_fail)
            STATUS_NEED_UPDATE_APP -> return getString2(R.string.string_update_app)
            STATUS_NEED_LOGIN -> return getString2(R.string.string_notlogin)
            else -> return ""
        }
    }

    /**
     * Success is sent right after route returns; if route throws, the reply is skipped and
     * callNative's catch sends STATUS_FAIL instead.
     */
    private fun openPage(action: String, model: RouterModel) {
        AirRouter.route(activity, model)
        sendSuccess(action, HashMap())
    }

    private fun openOrderDetails(action: String, model: RouterOrderDetailsModel) {
        AirRouter.invokeOrderDetails(activity, model)
        sendSuccess(action, HashMap())
    }

    /**
     * Type "text" drives tv_right with textImage as its label, type "image" loads textImage into
     * iv_right; any other type or a missing view does nothing, and no reply is sent when the call
     * is made.
     */
    private fun handleRightButton(action: String, params: JsButtonParams) {
        val rightBtnView = activity.findViewById<TextView>(R.id.tv_right)
        val rightImgView = activity.findViewById<ImageView>(R.id.iv_right)


        if (params.type == "text" && rightBtnView != null) {
            // textImageRemove is nullable, so null counts as false and shows the button.
            if (params.textImageRemove == true) {
                rightBtnView.visibility = View.GONE
                rightBtnView.setOnClickListener { }
            } else {
                rightBtnView.text = params.textImage
                rightBtnView.visibility = View.VISIBLE
                // Each click either routes with the given model or sends a success reply for this
                // action, so the page hears back once per click.
                rightBtnView.setOnClickListener {
                    if (params.routerModel != null) {
                        val routerModel = params.routerModel
                        AirRouter.route(activity, routerModel!!)
                    } else {
                        sendSuccess(action, HashMap())
                    }
                }
            }
        } else if (params.type == "image" && rightImgView != null) {
            if (params.textImageRemove == true) {
                rightImgView.visibility = View.GONE
                rightImgView.setOnClickListener { }
            } else {
                GlideImageLoader
                    .loadSimple(activity, params.textImage, rightImgView)
                rightImgView.visibility = View.VISIBLE
                rightImgView.setOnClickListener {
                    if (params.routerModel != null) {
                        val routerModel = params.routerModel
                        AirRouter.route(activity, routerModel!!)
                    } else {
                        sendSuccess(action, HashMap())
                    }
                }
            }
        }
    }

    private fun handleShare(action: String, params: JsShareParams) {
        // Reports the share target the user picked, as a string, plus its title; a type of 2
        // arrives as shareType "2".
        val shareTypeCallback: PromptCallback = object : PromptCallback() {
            override fun onAction(type: Int, title: String) {
                val params = HashMap<String, Any?>()
                params["shareType"] = type.toString()
                params["title"] = title
                sendSuccess(action, params)
            }
        }
        val rightImgView = activity.findViewById<ImageView>(R.id.iv_right)

        // shareNow is checked before shareClear, so a request with both set to "Y" opens the share
        // sheet and leaves the icon alone.
        if ("Y" == params.shareNow) {
            val shareModel = ShareModel.create(
                params.title,
                params.shareUrl,
                params.shareContent,
                params.shareIconUrl
            )
                .hasWXWBEmail()
            AirRouter.share(activity, shareModel, shareTypeCallback)
        } else if ("Y" == params.shareClear) {
            if (rightImgView != null) {
                rightImgView.visibility = View.GONE
            }
        } else {
            // With neither flag set, the share icon is shown on iv_right and the share sheet opens
            // only when it is tapped; without that view nothing is shown.
            val shareModel = ShareModel.create(
                params.title, params.shareUrl,
                params.shareContent, params.shareIconUrl
            )
                .hasWXWBEmail()
            if (rightImgView != null) {
                rightImgView.visibility = View.VISIBLE
            }
            if (rightImgView != null) {
                rightImgView.setImageResource(R.drawable.fenxiang_black)
            }
            if (rightImgView != null) {
                rightImgView.setOnClickListener {
                    AirRouter.share(
                        activity,
                        shareModel,
                        shareTypeCallback
                    )
                }
            }
        }
    }

    /**
     * Like openPage, success follows invokeToPay directly and does not wait for any payment
     * result.
     */
    private fun openPayPage(action: String, params: RouterToPayModel) {
        AirRouter.invokeToPay(activity, params)
        sendSuccess(action, HashMap())
    }
}
