package mvp

import com.talrarix.base.ui.BaseActivity

/**
 * MVP 的 View：所在的 Activity 和加载状态
 */
interface BaseView {
    fun self(): BaseActivity

    fun setLoading(state: Boolean)

    fun hostActivity(): BaseActivity = self()
}
