/*
 * Supplies a footer View plus an onBind callback without arguments.
 */
package pullrefresh

import android.view.View

/**
 * 列表底部视图
 */
interface BottomView {
    fun getBottomView(): View

    fun onBind()
}
