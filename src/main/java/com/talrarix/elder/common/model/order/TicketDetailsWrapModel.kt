/*
 * Wraps an optional ticket details model, defaulting to null when omitted.
 */
package com.talrarix.elder.common.model.order

import com.talrarix.base.model.order.TicketDetailsModel

data class TicketDetailsWrapModel(val resbean: TicketDetailsModel? = null)
