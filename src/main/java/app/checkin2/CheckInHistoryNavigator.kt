/*
 * Opens the check-in history screen with no extras.
 */
package app.checkin2

import android.content.Context
import app.util.IntentUtils2
import com.talrarix.elder.checkin.activity.EOnCheckInHistoryActivity

/** 跳转值机历史记录 */
fun openCheckInHistory(context: Context) {
    IntentUtils2.startActivityWithExtras(context, EOnCheckInHistoryActivity::class.java)
}
