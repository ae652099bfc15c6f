package navigation

import androidx.appcompat.app.AppCompatActivity
import app.util.IntentUtils2
import com.talrarix.base.model.checkin.FlightModel
import com.talrarix.base.model.checkin.PersonModel
import com.talrarix.elder.checkin.activity.ECheckInBigSpaceConfirmActivity

/**
 * 长辈版大空间座位购买确认页
 */
object BigSpaceNavigator {
    // Same extras as the normal booking screen: flight, passenger, the request params and the
    // caller's entrance for analytics.
    fun open(activity: AppCompatActivity, flight: FlightModel, person: PersonModel, params: Map<String, Any?>) {
        IntentUtils2.startActivityWithExtras(
            activity, ECheckInBigSpaceConfirmActivity::class.java,
            "flightModel" to flight, "personModel" to person, "paramMap" to HashMap(params),
            "entranceFrom" to activity.intent.getStringExtra("entranceFrom")
        )
    }
}
