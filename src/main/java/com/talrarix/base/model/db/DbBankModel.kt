/*
 * Holds five nullable, mutable lists of BankModel, one per grouping (all, mainland, overseas, JPay
 * and bankYpthList); each stays null until assigned.
 */
package com.talrarix.base.model.db

import com.talrarix.base.model.common.BankModel

data class DbBankModel(var bankAllList: MutableList<BankModel>? = null,        // 全部列表
                       var bankChinaList: MutableList<BankModel>? = null,     // 大陆列表
                       var bankOverList: MutableList<BankModel>? = null,      // 海外列表
                       var bankYpthList: MutableList<BankModel>? = null,
                       var bankJPayList: MutableList<BankModel>? = null       // JPay列表
)
