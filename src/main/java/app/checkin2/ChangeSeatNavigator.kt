/*
 * Opens the seat change or selection screen with all flights, the nested passenger lists, the
 * segment index and whether the screen is view-only.
 */
package app.checkin2

import android.content.Context
import app.util.IntentUtils2
import com.talrarix.base.model.checkin.FlightModel
import com.talrarix.base.model.checkin.PersonModel
import com.talrarix.elder.checkin.activity.ECheckInChangeSeatActivity

/** 跳转修改/选择座位 */
fun openChangeSeat(
    context: Context,
    flightModels: ArrayList<FlightModel>,
    personModels: ArrayList<ArrayList<PersonModel>>,
    segmentIndex: Int,
    onlyView: Boolean
) {
    // The extra keys match those sent by openOldChangeSeat, so both screens receive the same four
    // values.
    IntentUtils2.startActivityWithExtras(
        context, ECheckInChangeSeatActivity::class.java,
        "flightModels" to flightModels,
        "personModels" to personModels,
        "segmentIndex" to segmentIndex,
        "onlyView" to onlyView,
    )
}
