/*
 * View callbacks of the passenger list: a removal with its message, a refresh and the empty state.
 */
package contract

import com.talrarix.elder.common.model.passenger.PassengerEModel
import mvp.BaseView

/**
 * 常用乘机人列表的 View
 */
interface EPassengerView : BaseView {
    /**
     * The removed model comes with a message.
     */
    fun removePassenger(model: PassengerEModel, msg: String)

    fun refreshData()

    fun onEmptyCallback()
}
