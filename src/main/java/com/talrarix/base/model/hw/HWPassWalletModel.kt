/*
 * Mutable holder of wallet fields, each nullable and defaulting to null.
 */
package com.talrarix.base.model.hw

data class HWPassWalletModel(
    var instanceId: String? = null,
    var operType: String? = null,
    var serialNumber: String? = null,
    var urlHuaweiSchema: String? = null,
    var urlHuaweiAssignSchema: String? = null,
    var eIDOpenStatus: String? = null
) {
    /**
     * True only when eIDOpenStatus equals "-1"; null or any other value gives false.
     */
    val isEidOpened: Boolean
        get() = eIDOpenStatus == "-1"
}
