/*
 * Supplies the morning and afternoon labels a time picker shows, resolved through a Context.
 */
package picker

import android.content.Context

/**
 * 上午、下午显示文字
 */
interface AmPmTextProvider {
    fun getAmText(context: Context): String

    fun getPmText(context: Context): String
}
