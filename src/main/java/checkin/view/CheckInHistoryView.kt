/*
 * Declares the check-in history callbacks: an empty state, the list of records, and successful
 * cancellation.
 */
package checkin.view

import com.talrarix.elder.common.model.checkin.CheckInHistoryModel
import mvp.BaseView

/**
 * 值机记录查询界面
 */
interface CheckInHistoryView: BaseView {
    fun showHistoryEmpty()
    fun showHistory(items: List<CheckInHistoryModel>)

    /** 取消值机成功 */
    fun showCheckoutSuccess()
}
