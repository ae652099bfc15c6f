/*
 * Extends BaseView with one extra method, refresh, which takes no arguments.
 */
package app.view

import mvp.BaseView

interface PageView : BaseView {
    fun refresh()
}
