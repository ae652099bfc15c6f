/*
 * Orders flights by comparing their reminder flags as text, so the flag "0" sorts before "1".
 */
package sorter

import com.talrarix.elder.common.model.ticketbook.TFlightEModel

/**
 * 按舱位余票提醒标记排序（按文字比较，空值视为 "0"）
 */
class CabinSorter : Comparator<TFlightEModel> {

    override fun compare(lhs: TFlightEModel, rhs: TFlightEModel): Int {
        // ifBlank also turns whitespace-only flags into "0".
        return lhs.isReminder.ifBlank { "0" }.compareTo(rhs.isReminder.ifBlank { "0" })
    }
}
