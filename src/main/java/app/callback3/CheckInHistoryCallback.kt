/*
 * An implementer is told when a passenger's check-in history record is loaded or updated, and each
 * call passes the flight record with that passenger.
 */
package app.callback3

import com.talrarix.elder.common.model.checkin.CheckInHistoryModel
import com.talrarix.elder.common.model.checkin.CheckInHistoryPersonModel

/**
 * 值机记录列表中的乘客操作
 */
interface CheckInHistoryCallback {
    fun onPersonHistoryLoaded(flightModel: CheckInHistoryModel, personModel: CheckInHistoryPersonModel)

    fun onPersonHistoryUpdated(flightModel: CheckInHistoryModel, personModel: CheckInHistoryPersonModel)
}
