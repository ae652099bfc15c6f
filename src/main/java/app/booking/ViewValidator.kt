/*
 * Checks a series of form views in order and reports whether all of them pass, first moving focus
 * to the first view and hiding the keyboard.
 */
package app.booking

import android.view.View
import app.util.TextFormatUtils
import com.talrarix.base.common.layout.TextLayout
import com.talrarix.elder.base.BaseConstraintLayout

/**
 * 视图校验工具
 */
object ViewValidator {

    /**
     * 批量校验多个 View 的合法性
     * - TextLayout：调用 [TextLayout.isValid] 校验
     * - BaseConstraintLayout：isTransparentBackground 为 false 时不合法
     * - 其他 View：不合法
     * - 校验前对第一个 View 调用 [TextFormatUtils.focusAndHideKeyboard]
     *
     * @return true=全部合法，false=存在不合法项
     */
    fun allViewsValid(vararg views: View): Boolean {
        // return@loop moves on to the next view, while return false exits at the first failure, so
        // later views are not checked. With no views at all, the result is true and nothing is
        // focused.
        views.forEachIndexed loop@{ index, view ->
            if (index == 0) {
                TextFormatUtils.focusAndHideKeyboard(view)
            }
            when (view) {
                is TextLayout -> {
                    if (TextLayout.isValid(true, view)) {
                        return@loop
                    } else {
                        return false
                    }
                }
                is BaseConstraintLayout<*> -> {
                    if (view.isTransparentBackground) {
                        return@loop
                    } else {
                        return false
                    }
                }
                else -> return false
            }
        }
        return true
    }
}
