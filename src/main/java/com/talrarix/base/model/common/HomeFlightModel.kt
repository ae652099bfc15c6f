/*
 * Serializable holder of eight nullable strings, each starting as null.
 */
package com.talrarix.base.model.common

import java.io.Serializable

class HomeFlightModel : Serializable {

    @JvmField
    var OriginValue: String? = null
    @JvmField
    var OriginValueSan: String? = null
    @JvmField
    var DestiValue: String? = null
    @JvmField
    var DestiValueSan: String? = null
    @JvmField
    var TransValueSan: String? = null
    @JvmField
    var Amount: String? = null
    @JvmField
    var Deptdate: String? = null
    @JvmField
    var ImageUrl: String? = null
}
