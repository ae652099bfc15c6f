/*
 * Opens the check-in success list after placing the results in shared AppState.
 */
package app.checkin2

import android.content.Context
import app.config.AppState
import app.util.IntentUtils2
import com.talrarix.base.model.checkin.CheckInResultModel
import com.talrarix.elder.checkin.activity.ECheckInSuccessListActivity

/** 跳转值机成功列表 */
fun openCheckInSuccessList(
    context: Context,
    checkInDetailsModels: ArrayList<CheckInResultModel>
) {
    // This is written before the start call; the list goes only into AppState, and the launch
    // carries no extras.
    AppState.checkInResults = checkInDetailsModels
    IntentUtils2.startActivityWithExtras(
        context, ECheckInSuccessListActivity::class.java
    )
}
