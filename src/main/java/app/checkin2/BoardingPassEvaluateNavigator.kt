/*
 * Stores the boarding-pass model in shared AppState, then opens the boarding-pass screen with the
 * evaluate and simple flags as extras; both flags default to false.
 */
package app.checkin2

import android.content.Context
import app.config.AppState
import app.util.IntentUtils2
import com.talrarix.base.model.checkin.CheckInBPModel
import com.talrarix.elder.checkin.activity.ECheckInBoardingPassActivity

/** 跳转登机牌 */
fun openBoardingPassEvaluate(
    context: Context,
    boardingPassModel: CheckInBPModel,
    evaluate: Boolean = false,
    simple: Boolean = false
) {
    // The model goes through AppState rather than as an extra, and it is written before the screen
    // is started.
    AppState.boardingPass = boardingPassModel
    IntentUtils2.startActivityWithExtras(
        context, ECheckInBoardingPassActivity::class.java,
        "evaluate" to evaluate,
        "simple" to simple,
    )
}
