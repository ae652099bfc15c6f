/*
 * Serializable, selectable bank entry whose list text is the bank name and whose icon is looked up
 * from the bank id.
 */
package com.talrarix.base.model.common

import app.util.getDrawableIdByName
import java.io.Serializable
import java.util.Locale

data class BankModel(
    @JvmField var bankname: String? = "",
    @JvmField var bankid: String? = ""
) : Serializable, SelectModel {
    /**
     * banktype and selectPosition are declared in the body, so the data-class equals, hashCode,
     * copy and toString leave them out; selectPosition starts at -1.
     */
    @JvmField var banktype: String? = ""
    @JvmField var selectPosition: Int = -1

    constructor(
        bankname: String? = "",
        bankid: String? = "",
        banktype: String? = "",
        selectPosition: Int = -1
    ) : this(bankname, bankid) {
        this.banktype = banktype
        this.selectPosition = selectPosition
    }

    override val title: String get() = ""

    override val content: String? get() = bankname

    /**
     * Lowercases the id with Locale.ROOT so the name does not change with the device locale; for
     * example, bankid "ABC" looks up "icon_abc".
     */
    override val icon: Int?
        get() = getDrawableIdByName("icon_${(bankid ?: "").lowercase(Locale.ROOT)}")
}
