/*
 * Rule data with nullable lists of nation ids and start/end parameter pairs, exposed as Java
 * fields.
 */
package com.talrarix.base.model.ticket_book

data class TicketRuleModel(
        @JvmField var nationIds: List<String>? = null,
        @JvmField var travelPars: List<TravelParsBean>? = null
) {
    data class TravelParsBean(
            @JvmField var startPar: String? = null,
            @JvmField var endPar: String? = null
    )
}
