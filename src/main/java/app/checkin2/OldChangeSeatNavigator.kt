/*
 * Opens the older seat change screen with the same four extras, under the same keys, that
 * openChangeSeat sends to the newer screen.
 */
package app.checkin2

import android.content.Context
import app.util.IntentUtils2
import com.talrarix.base.model.checkin.FlightModel
import com.talrarix.base.model.checkin.PersonModel
import com.talrarix.elder.checkin.activity.ECheckInChangeSeatOldActivity

/** 跳转修改/选择座位(旧版) */
fun openOldChangeSeat(
    context: Context,
    flightModels: ArrayList<FlightModel>,
    personModels: ArrayList<ArrayList<PersonModel>>,
    segmentIndex: Int,
    onlyView: Boolean
) {
    // segmentIndex and onlyView are sent as primitive extras beside the two model lists.
    IntentUtils2.startActivityWithExtras(
        context, ECheckInChangeSeatOldActivity::class.java,
        "flightModels" to flightModels,
        "personModels" to personModels,
        "segmentIndex" to segmentIndex,
        "onlyView" to onlyView
    )
}
