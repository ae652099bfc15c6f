/*
 * View contract that shows the bound card list, which may be null, and removes a card by its
 * position.
 */
package views

import com.talrarix.base.model.pay.PayBankModel
import mvp.BaseView

/**
 * 已绑定银行卡列表
 */
interface EPayBanksView : BaseView {
    fun showBanks(bankModel: List<PayBankModel>?)

    /** 服务端删除成功后移除列表中该位置的卡 */
    fun removeBank(position: Int)
}
