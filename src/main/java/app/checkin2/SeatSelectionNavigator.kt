/*
 * Opens the seat selection screen, and switches to the older screen when available memory is low.
 */
package app.checkin2

import android.content.Context
import app.util.IntentUtils2
import app.util.MemoryInfoProvider
import com.talrarix.base.model.checkin.FlightModel
import com.talrarix.base.model.checkin.PersonModel
import com.talrarix.elder.checkin.activity.ECheckInSeatActivity

/** 跳转选座 */
fun openSeatSelection(
    context: Context,
    flightModels: ArrayList<FlightModel>,
    personModels: ArrayList<ArrayList<PersonModel>>,
    seatIndex: Int
) {
    // Below 1200 MB the same arguments go to openOldSeatSelection; for example, 900 opens the
    // older screen, while exactly 1200 opens the newer one.
    if (MemoryInfoProvider.availableMemoryMb < 1200.0) {
        openOldSeatSelection(context, flightModels, personModels, seatIndex)
        return
    }
    // This uses the same keys as the older screen, with seatIndex under segmentIndex.
    IntentUtils2.startActivityWithExtras(
        context, ECheckInSeatActivity::class.java,
        "flightModels" to flightModels,
        "personModels" to personModels,
        "segmentIndex" to seatIndex
    )
}
