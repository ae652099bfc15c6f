/*
 * Opens the older seat selection screen with the flights, the passenger lists and an index;
 * openSeatSelection also comes here when available memory is low.
 */
package app.checkin2

import android.content.Context
import app.util.IntentUtils2
import com.talrarix.base.model.checkin.FlightModel
import com.talrarix.base.model.checkin.PersonModel
import com.talrarix.elder.checkin.activity.ECheckInSeatOldActivity

/** 跳转选座 */
fun openOldSeatSelection(
    context: Context,
    flightModels: ArrayList<FlightModel>,
    personModels: ArrayList<ArrayList<PersonModel>>,
    seatIndex: Int
) {
    // seatIndex is sent under the key segmentIndex.
    IntentUtils2.startActivityWithExtras(
        context, ECheckInSeatOldActivity::class.java,
        "flightModels" to flightModels,
        "personModels" to personModels,
        "segmentIndex" to seatIndex
    )
}
