/*
 * Reads the navigation bar height from the system resources by its name.
 */
package util

import android.content.res.Resources

/**
 * 系统栏占用的高度
 */
object InsetHelper {

    /**
     * 底部导航栏高度（像素），系统没有该尺寸时为 0
     */
    @JvmStatic
    fun getBottomInset(): Int {
        val resources = Resources.getSystem()
        val id = resources.getIdentifier("navigation_bar_height", "dimen", "android")
        // getIdentifier returns 0 when no such resource exists.
        return if (id > 0) resources.getDimensionPixelSize(id) else 0
    }
}
