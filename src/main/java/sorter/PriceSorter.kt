/*
 * Comparator for flight lists by lowest fare. The direction lives in the instance, so after toggle
 * the same sorter gives the opposite order.
 */
package sorter

import com.talrarix.elder.common.model.ticketbook.TFlightEModel

/**
 * 按最低价排序，默认从低到高；toggle 反转方向
 */
class PriceSorter : Comparator<TFlightEModel> {

    private var ascending = true

    override fun compare(lhs: TFlightEModel, rhs: TFlightEModel): Int {
        // A blank price counts as 0.
        val result = lhs.lowPrice.ifBlank { "0" }.toDouble().compareTo(rhs.lowPrice.ifBlank { "0" }.toDouble())
        // Negating reverses the order: 300 against 500 gives -1 ascending and 1 descending.
        return if (ascending) result else -result
    }

    fun isAscending() = ascending

    fun setAscending(ascending: Boolean) {
        this.ascending = ascending
    }

    fun toggle() {
        ascending = !ascending
    }
}
