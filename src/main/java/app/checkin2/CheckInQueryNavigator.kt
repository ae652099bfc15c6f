/*
 * Opens the check-in query screen.
 */
package app.checkin2

import android.content.Context
import app.util.IntentUtils2
import com.talrarix.elder.checkin.activity.ECheckInQueryActivity

/** 跳转值机查询 */
fun openCheckIn(context: Context, finish: Boolean) {
    // The finish argument is sent under the key SHOW_EMPTY, not under a key named finish.
    IntentUtils2.startActivityWithExtras(
        context, ECheckInQueryActivity::class.java,
        "SHOW_EMPTY" to finish
    )
}
