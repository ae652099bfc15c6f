/*
 * Holds shared check-in state in one mutable singleton; most fields start empty, zero or null, and
 * any caller may overwrite them.
 */
package app.config

import com.talrarix.base.model.checkin.CheckInBPModel
import com.talrarix.base.model.checkin.CheckInResultModel

object AppState {
    @JvmField var checkInResults: ArrayList<CheckInResultModel>? = null
    @JvmField var boardingPass: CheckInBPModel? = null
    var pageIndex = 0
    var pageSize = 0
    var segmentIndex = 0
    var adultCount = 0
    var childCount = 0
    @JvmField var timestamp = 0L

    var passengerName = ""
    var flightNo = ""
    var seatNo = ""
    var boardingGate = ""
    var cabinClass = ""
    /**
     * Unlike the other text fields, this one starts non-empty.
     */
    @JvmField var defaultCode = "11111111"

    @JvmField var extraInfo = ""
}
