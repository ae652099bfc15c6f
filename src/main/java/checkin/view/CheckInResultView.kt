/*
 * Declares the check-in result callbacks: one pairs a result with its boarding-pass passenger, the
 * other shows a query result.
 */
package checkin.view

import com.talrarix.base.model.checkin.CheckInBPPassengerModel
import com.talrarix.base.model.checkin.CheckInResultModel
import com.talrarix.elder.common.model.checkin.CheckInQueryModel
import mvp.BaseView

/**
 * 签入结果
 */
interface CheckInResultView : BaseView {
    fun showResultDetail(result: CheckInResultModel, bp: CheckInBPPassengerModel)
    fun showQueryResult(items: CheckInQueryModel)
}
