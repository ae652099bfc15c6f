package checkin.view

import com.talrarix.elder.common.model.checkin.CheckInListModel
import com.talrarix.elder.common.model.checkin.CheckInTravelListModel
import mvp.BaseView

/**
 * 签入记录
 */
interface CheckInListView : BaseView {

    /**
     * 展现乘机人列表
     */
    fun showCheckInList(items: CheckInListModel)

    /**
     * 显示行程列表
     */
    fun showTravelList(items: CheckInTravelListModel)
}
