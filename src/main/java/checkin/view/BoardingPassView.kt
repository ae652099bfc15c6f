/*
 * Declares the callbacks a boarding-pass screen offers its presenter: loading, progress and
 * network-error states, the boarding pass itself, and seat-list, seat-change and reset updates
 * while a seat is chosen.
 */
package checkin.view

import com.talrarix.base.model.checkin.CheckInBPModel
import com.talrarix.base.model.seat.SeatWrapModel
import mvp.BaseView

interface BoardingPassView : BaseView {
    fun showLoading()
    fun hideLoading()
    fun showMessage(msg: String?)
    fun showProgress(time: Int)
    fun showNetworkError()    //网络异常
    fun showRetry()  //重新加载
    fun showBoardingPassDetail(bpModel: CheckInBPModel)
    // 选座相关接口
    fun showSeatList(seatList: List<SeatWrapModel>, pnrList: List<SeatWrapModel>, seatsInfo: List<Map<String, Any?>>?, pnr: String?)
    fun showSeatChange(seat: SeatWrapModel, seat1: SeatWrapModel?, seatName: String?, mapList: List<Map<String, Any?>>?)

    /**
     * 重置选座
     */
    fun showSeatsReset()
    /**
     * Unlike showBoardingPassDetail, this also receives the PNR string.
     */
    fun showBoardingPass(bpModel: CheckInBPModel, pnr: String)
}
