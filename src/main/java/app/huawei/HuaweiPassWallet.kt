/*
 * Connects the app to the Huawei wallet. It checks the account and wallet package versions and
 * returns a stored push token only on HarmonyOS 4 or later with a logged-in user. It also opens
 * wallet URLs through VIEW intents and builds pass registration URLs. For non-UPD models, adding a
 * pass first opens one schema for a result, then opens the assign schema on RESULT_OK.
 */
package app.huawei

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.text.TextUtils
import androidx.appcompat.app.AppCompatActivity
import app.base.BaseApp
import app.common.UserSession
import app.util.AppUtil
import app.util.LocaleHelper
import app.util.PreferenceStore
import com.talrarix.base.air.AirRouter
import com.talrarix.base.model.hw.HWPassWalletModel

/**
 * 华为 PassWallet 工具类。
 *
 * <p>封装华为钱包跳转、版本检查、推送 Token 获取等功能。
 */
object HuaweiPassWallet {

    /**
     * 检查华为帐号与华为钱包是否已安装且版本满足要求。
     */
    @JvmStatic
    fun isHuaweiWalletInstalled(): Boolean {
        // A missing package throws and yields false, so both packages must exist and each
        // versionCode must reach its minimum.
        return try {
            val pm = BaseApp.instance.packageManager
            val hwid = pm.getPackageInfo("com.huawei.hwid", 0)
            val wallet = pm.getPackageInfo("com.huawei.wallet", 0)
            hwid != null && hwid.versionCode >= 4000300
                && wallet.versionCode >= 900092000
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

    /**
     * 获取华为推送 token（版本判断 + 登录态检查）。
     */
    @JvmStatic
    fun getHuaweiPushToken(): String {
        // Only tokens with the HW_ prefix are used; a null or empty token, or one with another
        // prefix, returns an empty string before any version or login check.
        val deviceToken = PreferenceStore.getString("push_factory_token", "")
        if (deviceToken == null || deviceToken.isEmpty() || !deviceToken.startsWith("HW_")) return ""
        if (!isHuaweiVersionSupported()) return ""
        if (!UserSession.isLoggedIn()) return ""
        // replace drops every HW_ occurrence, not just the prefix: HW_abc gives abc.
        return deviceToken.replace("HW_", "")
    }

    /**
     * 判断是否为「zhiYinCard」类型。
     */
    @JvmStatic
    fun isZhiYinCard(huaweiType: String?): Boolean {
        return "zhiYinCard" == huaweiType
    }

    /**
     * 直接打开华为钱包 URL。
     */
    @JvmStatic
    fun openWalletUrl(activity: Activity, url: String?) {
        // A missing handler for the URL is caught and ignored, so callers get no signal of
        // failure.
        val it = Intent(Intent.ACTION_VIEW).apply { data = Uri.parse(url) }
        try {
            activity.startActivity(it)
        } catch (e: ActivityNotFoundException) {
            // 华为钱包服务未安装
        }
    }

    /**
     * Fragment 版本：直接打开华为钱包 URL。
     */
    @JvmStatic
    fun openWalletUrlFromFragment(fragment: androidx.fragment.app.Fragment, url: String?) {
        val it = Intent(Intent.ACTION_VIEW).apply { data = Uri.parse(url) }
        try {
            fragment.startActivity(it)
        } catch (e: ActivityNotFoundException) {
            // 华为钱包服务未安装
        }
    }

    /**
     * 打开华为钱包：UPD 类型直接打开指定 URL，否则成功返回后再打开。
     */
    @JvmStatic
    fun addToWallet(activity: AppCompatActivity, model: HWPassWalletModel) {
        if (TextUtils.equals(model.operType, "UPD")) {
            openWalletUrl(activity, model.urlHuaweiAssignSchema)
            return
        }
        val it = Intent(Intent.ACTION_VIEW).apply { data = Uri.parse(model.urlHuaweiSchema) }
        // The assign schema opens only when the first screen returns RESULT_OK; cancellation or
        // any other code ends the flow.
        AirRouter.launchForResult(activity, it) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                openWalletUrl(activity, model.urlHuaweiAssignSchema)
            }
        }
    }

    /**
     * Fragment 版本：通过 startActivityForResult 打开华为钱包 URL。
     */
    @JvmStatic
    fun addToWalletFromFragment(fragment: androidx.fragment.app.Fragment, model: HWPassWalletModel) {
        val it = Intent(Intent.ACTION_VIEW).apply { data = Uri.parse(model.urlHuaweiSchema) }
        try {
            // The result returns to the fragment under request code 878; the assign schema is not
            // opened here.
            fragment.startActivityForResult(it, 878)
        } catch (e: ActivityNotFoundException) {
            // 华为钱包服务未安装
        }
    }

    // ── helpers ──

    @JvmStatic
    fun isHuaweiVersionSupported(): Boolean {
        // Only the major part is compared: 4.0.1 splits to 4 and passes, while 3.9 fails;
        // non-HarmonyOS devices fail at once.
        if (!isHarmonyOs()) return false
        val version = getHuaweiPlatformVersion().ifEmpty { "0" }
        val arr = version.split(".")
        return java.math.BigDecimal(arr[0]) >= java.math.BigDecimal(4)
    }

    private fun isHarmonyOs(): Boolean {
        return try {
            // Reached by reflection, so any error, such as a missing class or method, returns
            // false instead of throwing.
            val cls = Class.forName("com.huawei.system.BuildEx")
            val result = cls.getMethod("getOsBrand").invoke(cls).toString()
            "Harmony".equals(result, ignoreCase = true)
        } catch (e: Throwable) {
            false
        }
    }

    private fun getHuaweiPlatformVersion(): String {
        return getSystemProperty("hw_sc.build.platform.version", "0")
    }

    private fun getSystemProperty(key: String, defaultValue: String): String {
        return try {
            val cls = Class.forName("android.os.SystemProperties")
            // SystemProperties is not in the public SDK, so it is reached by reflection; an empty
            // value or any error yields defaultValue.
            val method = cls.getDeclaredMethod("get", String::class.java)
            val value = method.invoke(cls, key) as String
            if (TextUtils.isEmpty(value)) defaultValue else value
        } catch (e: Throwable) {
            defaultValue
        }
    }

    /**
     * 拼接华为钱包卡券注册 URL。
     */
    @JvmStatic
    fun buildRegistrationUrl(paramMap: Map<String, Any>): String {
        // zhiYinCard passes add the user id and ziYinCardNo, and others add instanceId; missing
        // map entries become empty. For example, instanceId 9 and language en end the URL with
        // checkin/9-en.
        return if ("zhiYinCard" == paramMap["huawei_type"] ) {
            "https://m.carrier.example/pass/hwwallet/v1/devices/" + AppUtil.getDeviceId() +
                    "/registrations/hwpass.carrier.app.pass.miles/" + UserSession.getUserId() +
                    "-" + (paramMap["ziYinCardNo"] ?: "") + "-" + LocaleHelper.getLanguage()
        } else {
            "https://m.carrier.example/pass/hwwallet/v1/devices/" + AppUtil.getDeviceId() +
                    "/registrations/hwpass.carrier.app.pass.checkin/" + (paramMap["instanceId"] ?: "") +
                    "-" + LocaleHelper.getLanguage()
        }
    }
}
