/*
 * Declares a view contract for showing and hiding loading.
 */
package app.credential2

import mvp.BaseView

/**
 * 证件状态视图接口
 */
interface CredentialStatusView : BaseView {
    fun showLoading()

    fun hideLoading()
}
