/*
 * Serializable holder for a cabin query response: the FFCabins list plus a travel tip and several
 * optional strings, which default to null or empty.
 */
package com.talrarix.elder.common.model.ticketbook

import com.talrarix.elder.common.model.unity.ETravelTipModel
import java.io.Serializable

class TicketECabinRespModel : Serializable {
    var travelTip: ETravelTipModel? = null
    var FFCabins = arrayListOf<TicketECabinModel>()
    var oneIndex: String? = ""
    var remainTime: String? = ""
    var ffDesc: String? = ""

    var publishPrice: String? = ""
    var randomInt: String? = ""
}
