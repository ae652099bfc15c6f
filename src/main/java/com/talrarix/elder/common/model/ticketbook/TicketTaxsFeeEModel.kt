/*
 * Data class for one tax or fee entry. Only taxFeePrice is mutable, and equals, hashCode and copy
 * are generated.
 */
package com.talrarix.elder.common.model.ticketbook

import java.io.Serializable

data class TicketTaxsFeeEModel(
    var taxFeePrice: String? = "",
    val taxFeePriceType: String = "",
    val taxFeeName: String = "",
    val taxFeeType: String? = ""
) : Serializable
