/*
 * Open, serializable holder of cash and mileage payment settings, each a nullable string.
 */
package com.talrarix.elder.common.model.ticketbook

import java.io.Serializable

open class EMileageMoneyModel(
    @JvmField var isCashMileage: String? = null,
    @JvmField var cashPercent: String? = null,
    @JvmField var ratioMileage: String? = null,
    @JvmField var preferentialSign: String? = null,
) : Serializable {
}
