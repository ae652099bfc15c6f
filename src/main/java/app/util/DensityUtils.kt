package app.util

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.base.BaseApp

/**
 *
 * 单位转换
 * @receiver Any
 * @return Float
 */
fun Any.dpToPxFloat(dp: Float, cxt: Context = getContextFrom()): Float =
        dp * cxt.resources.displayMetrics.density + 0.5f

/**
 *
 * 单位转换
 * @receiver Any
 * @return Float
 */
fun Any.dpToPxInt(dp: Int, cxt: Context = getContextFrom()): Float =
        dp * cxt.resources.displayMetrics.density + 0.5f

fun Context.dpToIntPx(dp: Int): Int = dpToPxInt(dp, this).toInt()

/**
 * 从 任何类型  获取 一个 context ...
 * Activity
 * Fragment
 * View
 * Context or default ApplicationContext
 */
private fun Any.getContextFrom(): Context =
        if (this is Activity) this
        else if (this is Fragment) this.requireContext()
        else if (this is View) this.context
        else if (this is ViewGroup) this.context
        else if (this is Context) this
        else if (this is Dialog) this.context
        else BaseApp.appContext

fun Context.spToPx(sp: Int): Float = spToPxWithContext(sp, this)
/**
 *
 * 单位转换
 * @receiver Any
 * @return Float
 */
fun Any.spToPxWithContext(sp: Int, cxt: Context = getContextFrom()): Float {
    val density = cxt.resources.displayMetrics.scaledDensity
    return sp * density + 0.5f
}
