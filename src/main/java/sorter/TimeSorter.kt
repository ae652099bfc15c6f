/*
 * Compares planned departure times through DateUtils in the hour-minute-second format. The
 * direction is held in the instance: setAscending sets it and toggle flips it.
 */
package sorter

import app.util.DateUtils
import com.talrarix.elder.common.model.ticketbook.TFlightEModel

/**
 * 按计划起飞时间排序，默认从早到晚；toggle 反转方向
 */
class TimeSorter : Comparator<TFlightEModel> {

    private var ascending = true

    override fun compare(lhs: TFlightEModel, rhs: TFlightEModel): Int {
        val result = DateUtils.compareDatesWithFormat(
            lhs.flightDeptimePlan, rhs.flightDeptimePlan, DateUtils.hourMinuteSecondFormat
        )
        // Flipping the sign of the DateUtils result reverses the order without changing how times
        // are compared.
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
