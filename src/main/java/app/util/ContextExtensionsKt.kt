/*
 * Resolves colors, drawables and strings from any host object (Activity, Fragment, View, Dialog,
 * Context, else the app context) through the private resolveContext. It also finds a company icon
 * by building a drawable name from a company code. getCompanyIconDrawable chains
 * getCompanyIconResId, getDrawableIdByName and getAppDrawable. findActivity walks ContextWrapper
 * base contexts to the hosting Activity.
 */
package app.util

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.ContextWrapper
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import app.base.BaseApp
import java.util.Locale
import java.util.regex.Pattern

fun getAppColor( @ColorRes id: Int): Int {
    // 转为 Any 以调用本文件的扩展函数，而非 Context 自身的方法
    return (BaseApp.context as Any).getColor(id)
}

fun Any.getColor( @ColorRes id: Int):Int{
    return ContextCompat.getColor( resolveContext(this),id)
}

fun getAppDrawable( @DrawableRes id: Int):Drawable? {
    // 转为 Any 以调用本文件的扩展函数，而非 Context 自身的方法
    return (BaseApp.context as Any).getDrawable(id)
}

fun Any.getDrawable( @DrawableRes id: Int):Drawable? {
    // Any exception from the lookup, such as the 0 id returned for a missing icon, is swallowed
    // and yields null.
    try {
        return ContextCompat.getDrawable( resolveContext(this),id)
    }catch (e:Exception){
    }
    return null

}
/**
 * 获取宿主Activity
 * @param context
 * @return
 */
fun findActivity(context: Context): AppCompatActivity? {
    var context = context
    while (context is ContextWrapper) {
        if (context is Activity) {
            // Requires the found Activity to be an AppCompatActivity; any other Activity type
            // makes this cast throw.
            return context as AppCompatActivity?
        }
        // Unwraps one layer per pass; reaching a Context that is not a wrapper ends the loop with
        // null.
        context = context.getBaseContext()
    }
    return null
}
/**
 * 根据航空公司代码获取图标
 *
 * @param companyCode 航空公司代码
 * @return 航空公司图标
 */
fun getCompanyIconDrawable(companyCode: String?):Drawable?{
    return  getAppDrawable(getCompanyIconResId(companyCode))
}

fun getCompanyIconResId(companyCode: String?): Int {
    var companyCode = companyCode
    // Null or blank codes return 0 without a lookup; getIdentifier also returns 0 when no drawable
    // matches, so 0 always means no icon.
    if (companyCode == null || companyCode.isBlank()) {
        return 0
    }
    try {
        val icCode =
            if (companyCode!!.lowercase(Locale.ROOT).startsWith("ca")) {
                // Codes starting with "ca" in any case lose all digits, e.g. "CA1234" becomes
                // "ca"; other codes are only trimmed and lowercased.
                Pattern.compile("[\\d]").matcher(companyCode).replaceAll("").trim { it <= ' ' }
                    .lowercase(
                        Locale.ROOT
                    )
            } else {
                companyCode.trim { it <= ' ' }.lowercase(
                    Locale.ROOT
                )
            }
        var resId: Int = getDrawableIdByName("icon_air_company_$icCode")
        return resId

    } catch (e: Exception) {
        return 0
    }
}

private fun resolveContext(target: Any?): Context {
    // Fragment uses requireContext, which throws when the fragment is not attached; unmatched
    // targets, including null, fall back to the app context.
    return when (target) {
        is Activity -> target
        is Fragment -> target.requireContext()
        is View -> target.context
        is ViewGroup -> target.context
        is Dialog -> target.context
        is Context -> target
        else -> BaseApp.context          // fallback
    }
}

/**
 * 根据名称获取资源id
 *
 * @param name 文件名
 * @return 资源id
 */
fun getDrawableIdByName(name: String): Int {
    val baseapp = BaseApp.context
    return baseapp.resources.getIdentifier(name, "drawable", baseapp.packageName)
}

fun Any.getString2( @StringRes id: Int):String {
    return resolveContext(this).getString(id)
}

fun Any.getFormattedString( @StringRes id: Int, vararg formatArgs: Any?):String {
    return resolveContext(this).getString(id,*formatArgs)
}
