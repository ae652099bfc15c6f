/*
 * View contract for editing a frequent passenger: name rules are refreshed, and the view is told
 * when an update finishes.
 */
package contract

import com.talrarix.elder.common.model.passenger.PassengerEModel
import mvp.BaseView

/**
 * 编辑常用乘机人页的 View
 */
interface PassengerEditView : BaseView {
    /** 证件变化后重新判断哪些姓名必填 */
    fun refreshNameRequirement()

    fun onPassengerUpdated(model: PassengerEModel, msg: String)
}
