/*
 * Three notifications for one boarding-pass passenger, checked, failed or updated, each carrying
 * the flight result and the passenger model.
 */
package app.callback3

import com.talrarix.base.model.checkin.CheckInBPPassengerModel
import com.talrarix.base.model.checkin.CheckInResultModel

/**
 * 值机结果列表中乘客登机牌的操作
 */
interface CheckInResultCallback {
    fun onBpPassengerChecked(flightModel: CheckInResultModel, personModel: CheckInBPPassengerModel)

    fun onBpPassengerFailed(flightModel: CheckInResultModel, personModel: CheckInBPPassengerModel)

    fun onBpPassengerUpdated(flightModel: CheckInResultModel, personModel: CheckInBPPassengerModel)
}
