/*
 * BaseView extension with one call that delivers the ticket details together with their fee model.
 */
package listener

import com.talrarix.base.model.order.TicketDetailsModel
import com.talrarix.base.model.order.TicketFeeModel
import mvp.BaseView

/**
 * 长辈版机票订单详情的 View
 */
interface OrderDetailsListener : BaseView {
    fun showTicketDetails(detailsModel: TicketDetailsModel, ticketFeeModel: TicketFeeModel)
}
