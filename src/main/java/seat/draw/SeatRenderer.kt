/*
 * Draws one seat at a position on a seat view and receives a seat callback.
 */
package seat.draw

import com.talrarix.base.common.widget.seat.SeatView
import com.talrarix.base.model.seat.SeatModel

interface SeatRenderer {

    fun draw(seatView: SeatView, seat: SeatModel, posX: Float, posY: Float, seatCallback: SeatCallback)

}
