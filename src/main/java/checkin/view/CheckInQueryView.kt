/*
 * Declares the single callback that receives a check-in query result.
 */
package checkin.view

import com.talrarix.elder.common.model.checkin.CheckInQueryModel
import mvp.BaseView

interface CheckInQueryView : BaseView {
    fun showQueryResult(items: CheckInQueryModel)
}
