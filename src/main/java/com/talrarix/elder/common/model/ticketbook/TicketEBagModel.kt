/*
 * Serializable holder for a cabin's baggage link, description and three-letter code; every field
 * defaults to an empty string.
 */
package com.talrarix.elder.common.model.ticketbook

import java.io.Serializable

class TicketEBagModel : Serializable {
    var cabinId: String = "" /*舱位*/
    var bagUrl: String = "" /*行李链接*/
    var bagMsg: String = "" /*行李描述*/
    var  cabinDes:String = ""/*舱位描述*/
    var bagTrilateral: String = "" /*三字码*/
    constructor() {}
    /**
     * cabinId and cabinDes stay empty unless they are set afterwards.
     */
    constructor(bagUrl: String, bagMsg: String,bagTrilateral:String) {
        this.bagUrl = bagUrl
        this.bagMsg = bagMsg
        this.bagTrilateral = bagTrilateral
    }
}
