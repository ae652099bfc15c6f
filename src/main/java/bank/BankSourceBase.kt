/*
 * An abstract supplier of BankModel lists, with one method for all banks and one for each regional
 * group.
 */
package bank

import com.talrarix.base.model.common.BankModel

/**
 * 银行列表的来源：国内、境外、JPAY、YPTH 及全部
 */
abstract class BankSourceBase {
    abstract fun getAllBanks(): List<BankModel>
    abstract fun getChinaBanks(): List<BankModel>
    abstract fun getJPayBanks(): List<BankModel>
    abstract fun getOverseaBanks(): List<BankModel>
    abstract fun getYpthBanks(): List<BankModel>
}
