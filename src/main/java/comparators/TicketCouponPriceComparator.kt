package comparators

import com.talrarix.base.model.ticket_book.TicketMemberCouponModel

/**
 * TicketCoupon 排序
 */
class TicketCouponPriceComparator : Comparator<TicketMemberCouponModel> {
    /**
     * Higher priceDouble sorts first; equal prices return 0.
     */
    override fun compare(map0: TicketMemberCouponModel, map1: TicketMemberCouponModel): Int {
        return map1.getPriceDouble().compareTo(map0.getPriceDouble())
    }
}
