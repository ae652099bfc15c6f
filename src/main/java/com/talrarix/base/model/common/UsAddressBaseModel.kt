/*
 * Serializable base for address records whose fields keep upper-case names; fields marked JvmField
 * are exposed to Java as plain fields.
 */
package com.talrarix.base.model.common

import java.io.Serializable

open class UsAddressBaseModel : Serializable {
    @JvmField
    var ID: String = ""

    var CREATE_TIME: String? = ""

    var STATUS: String? = ""

    var IF_DEFUALT: String? = ""

    @JvmField
    var STATE_CODE: String = ""

    @JvmField
    var ADDRESS: String = ""

    @JvmField
    var POST_CODE: String = ""

    @JvmField
    var CITY_NAME: String = ""
}
