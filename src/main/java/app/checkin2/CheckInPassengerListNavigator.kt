/*
 * Opens the passenger picker for check-in, with the ticket details as its single extra under the
 * key detailsModel.
 */
package app.checkin2

import android.content.Context
import app.util.IntentUtils2
import com.talrarix.base.model.order.TicketDetailsModel
import com.talrarix.elder.checkin.activity.ECheckInPassengerListActivity

/** 跳转选择值机旅客 */
fun openCheckInPassengerList(context: Context, detailsModel: TicketDetailsModel) {
    IntentUtils2.startActivityWithExtras(
        context, ECheckInPassengerListActivity::class.java,
        "detailsModel" to detailsModel
    )
}
