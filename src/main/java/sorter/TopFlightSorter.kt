/*
 * Comparator that only separates pinned flights from the rest.
 */
package sorter

import com.talrarix.elder.common.model.ticketbook.TFlightEModel

/**
 * 置顶航班在前，其余次序不变
 */
class TopFlightSorter : Comparator<TFlightEModel> {

    override fun compare(lhs: TFlightEModel, rhs: TFlightEModel): Int {
        val lTop = lhs.isTopFlight()
        val rTop = rhs.isTopFlight()
        return when {
            // Two pinned or two unpinned flights compare as 0, so a stable sort keeps their
            // current order.
            lTop == rTop -> 0
            lTop -> -1
            else -> 1
        }
    }
}
