/*
 * Holds nullable bank info per locale field, and each info splits banks across four lists.
 */
package com.talrarix.base.model.db

import com.talrarix.base.model.common.BankModel

data class BankInfoModel(
    var zh_CN: BankInfo? = null,
    var en_US: BankInfo? = null,
    var jn_JP: BankInfo? = null,
    var ko_KR: BankInfo? = null
) {

    /**
     * Every list here defaults to null rather than empty, so readers need a null check.
     */
    data class BankInfo(
        var domesticBanks61601: List<BankModel>? = null,
        var overseasBanks: List<BankModel>? = null,
        var domesticBanksJPAY: List<BankModel>? = null,
        var domesticBanksYPTH: List<BankModel>? = null
    )
}
