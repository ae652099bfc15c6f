package sorter

import com.talrarix.elder.common.model.ticketbook.TFlightEModel

/**
 * 按飞行总时长排序，默认从短到长；toggle 反转方向
 */
class DistanceSorter : Comparator<TFlightEModel> {

    private var ascending = true

    override fun compare(lhs: TFlightEModel, rhs: TFlightEModel): Int {
        // totalTime must be a whole number; a blank one counts as 0.
        val result = lhs.totalTime.ifBlank { "0" }.toLong().compareTo(rhs.totalTime.ifBlank { "0" }.toLong())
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
