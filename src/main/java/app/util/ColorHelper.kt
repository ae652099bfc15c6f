/*
 * Chooses a navigation bar color resource by MIUI version and replaces the alpha byte of a packed
 * ARGB color.
 */
package app.util

import androidx.annotation.ColorInt
import androidx.annotation.FloatRange
import com.talrarix.base.R

object ColorHelper {
    @JvmStatic
    fun getNavigationBarColorRes(): Int {
        return if (AppUtil.isMiuiV12OrLater) R.color.white else R.color.color_black
    }

    @JvmStatic
    fun withAlpha(@ColorInt color: Int, @FloatRange(from = 0.0, to = 1.0) alpha: Float): Int {
        // Rounds to the nearest step: alpha 0.5 gives 127.5 + 0.5 = 128.
        val alphaInt = (alpha * 255.0f + 0.5f).toInt()
        return color and 0x00FFFFFF or (alphaInt shl 24)
    }
}
