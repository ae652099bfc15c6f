/*
 * View contract called once a bank card add or edit succeeds.
 */
package views

import mvp.BaseView

/**
 * 添加、修改银行卡成功后回调
 */
interface EBankUpdateView : BaseView {
    fun onBankUpdated()
}
