/*
 * Declares the seat-selection screen contract. The presenter reads the seat selector and asks
 * about a seat's availability, status and label by name. It then pushes seat lists, seat changes,
 * warnings, a confirmation, an empty-seat state, and the resulting boarding pass or check-in
 * results back to the screen.
 */
package checkin.view

import com.talrarix.base.common.seat.SeatSelectionView
import com.talrarix.base.model.checkin.CheckInBPModel
import com.talrarix.base.model.checkin.CheckInResultModel
import com.talrarix.base.model.seat.SeatWrapModel
import mvp.BaseView
import java.util.ArrayList

interface SeatSelectView : BaseView {

    /**
     * May return null, so callers must check it before using the selector.
     */
    fun getSeatSelector(): SeatSelectionView?

    fun isSeatAvailable(seatName: String?): Boolean
    fun getSeatStatus(seatName: String?): String?
    fun getSeatLabel(seatName: String?, pnrCode: String?): String?
    fun showLoading()
    fun hideLoading()
    fun showNetworkError()
    fun showSeatList(seatList: List<SeatWrapModel>?, pnrList: List<SeatWrapModel>?, seatsInfo: List<Map<String, Any?>>?, seatName: String?, pnrCode: String?, pnr: String?)
    fun showSeatChange(seat: SeatWrapModel?, seat1: SeatWrapModel?, seatName: String?, mapList: List<Map<String, Any?>>?, seatName1: String?, seatName2: String?)
    fun showBoardingPass(bpModel: CheckInBPModel, pnr: String)
    fun showCheckInResults(info: ArrayList<CheckInResultModel>, pnr: String)    //签入结果
    fun showSeatConfirm()
    fun showSeatWarning(seatsInfo: String)
    fun showNoSeats()
}
