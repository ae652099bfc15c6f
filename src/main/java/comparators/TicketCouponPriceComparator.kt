package comparators

import com.talrarix.base.model.ticket_book.TicketMemberCouponModel

/**
 * TicketCoupon 排序
 */
class TicketCouponPriceComparator : Comparator<TicketMemberCouponModel> {
    /**
     * Higher priceDouble sorts first; equal prices return -1, never 0.
     */
    override fun compare(map0: TicketMemberCouponModel, map1: TicketMemberCouponModel): Int {
        return if (map0.getPriceDouble() < map1.getPriceDouble()) 1 else -1
    }
}
