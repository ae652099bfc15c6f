package app.view

import app.mvp.BaseView

/**
 * A BaseView that can also be asked to refresh itself on demand.
 */
interface PageView : BaseView {
    fun refresh()
}
