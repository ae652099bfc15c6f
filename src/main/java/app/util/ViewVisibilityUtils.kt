package app.util

import android.view.View

/**
 * View 可见性工具类
 * 用于统一管理 View 的显示、隐藏操作
 */
object ViewVisibilityUtils {

    /**
     * 将一个或多个 View 设置为可见
     */
    @JvmStatic
    fun setVisible(vararg visibleViews: View?) {
        setVisibility(View.VISIBLE, *visibleViews)
    }

    /**
     * 将一个或多个 View 设置为隐藏（不占用空间）
     */
    @JvmStatic
    fun setGone(vararg visibleViews: View?) {
        setVisibility(View.GONE, *visibleViews)
    }

    /**
     * 批量设置 View 的可见性
     */
    @JvmStatic
    fun setVisibility(visibility: Int, vararg visibleViews: View?) {
        if (visibleViews.isNotEmpty()) {
            for (visibleView in visibleViews) {
                visibleView?.visibility = visibility
            }
        }
    }

    /**
     * 判断所有 View 是否都已隐藏（GONE）
     */
    @JvmStatic
    fun areAllGone(vararg views: View): Boolean = views.all { it.visibility == View.GONE }
}
