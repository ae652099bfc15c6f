/*
 * Opens the boarding-pass screen through IntentUtils2 with the given context and no extras
 * attached.
 */
package app.checkin2

import android.content.Context
import app.util.IntentUtils2
import com.talrarix.base.model.checkin.FlightModel
import com.talrarix.base.model.checkin.PersonModel
import com.talrarix.elder.checkin.activity.ECheckInBoardingPassActivity

/** 跳转登机牌 */
fun openBoardingPass(
    context: Context,
    flightModel: FlightModel,
    personModel: PersonModel,
    map: Map<String, Any?>
) {
    IntentUtils2.startActivityWithExtras(
        context, ECheckInBoardingPassActivity::class.java
    )
}
