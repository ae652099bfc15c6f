/*
 * Comparator that compares segment counts first and only then total time, with no direction
 * setting.
 */
package sorter

import com.talrarix.elder.common.model.ticketbook.TFlightEModel

/**
 * 航段少的在前；航段数相同且多于 1 段时，总时长短的在前
 */
class StopsSorter : Comparator<TFlightEModel> {

    override fun compare(lhs: TFlightEModel, rhs: TFlightEModel): Int {
        // A null segment list counts as zero segments.
        val lSize = lhs.flightSegmentList?.size ?: 0
        val rSize = rhs.flightSegmentList?.size ?: 0
        if (lSize != rSize) {
            return if (lSize > rSize) 1 else -1
        }
        // The counts are equal here, and with 0 or 1 segments the flights compare as equal without
        // checking time.
        if (rSize < 2) {
            return 0
        }
        // A blank total time counts as 0, and non-numeric text makes toLong throw.
        return lhs.totalTime.ifBlank { "0" }.toLong().compareTo(rhs.totalTime.ifBlank { "0" }.toLong())
    }
}
