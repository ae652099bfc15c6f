/*
 * Builds or starts launches of the travel list screen; the JvmName makes these top-level functions
 * visible to Java as static methods of TravelListNavigator.
 */
@file:JvmName("TravelListNavigator")

package app.checkin2

import android.content.Context
import android.content.Intent
import app.util.IntentUtils2
import com.talrarix.elder.checkin.activity.ECheckInTravelListActivity
import com.talrarix.elder.common.model.checkin.CheckInQueryModel

/** 创建跳转行程列表的 Intent */
fun createTravelListIntent(context: Context, queryModel: CheckInQueryModel): Intent {
    // Returns the intent without starting it, so the caller decides how and when to launch it.
    return IntentUtils2.createIntent(
        context, ECheckInTravelListActivity::class.java,
        "queryModel" to queryModel
    )
}

/** 跳转行程列表 */
fun openTravelList(context: Context, queryModel: CheckInQueryModel) {
    IntentUtils2.startActivityWithExtras(
        context, ECheckInTravelListActivity::class.java,
        "queryModel" to queryModel
    )
}

/** 跳转行程列表(清理堆栈) */
fun openTravel(context: Context) {
    // No query model is sent here; the two flag names are passed as boolean extras through
    // IntentUtils2.
    IntentUtils2.startActivityWithExtras(
        context, ECheckInTravelListActivity::class.java,
        "FLAG_ACTIVITY_CLEAR_TOP" to true, "FLAG_ACTIVITY_SINGLE_TOP" to true
    )
}
