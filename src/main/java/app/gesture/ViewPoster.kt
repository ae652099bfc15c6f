/*
 * Posts a runnable for the next animation frame on API 16 and up, and before that after a fixed 16
 * ms delay (1000 / 60 in integer math).
 */
package app.gesture

import android.annotation.TargetApi
import android.os.Build
import android.view.View

object ViewPoster {

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    private fun postOnAnimationApi16(view: View, runnable: Runnable) {
        view.postOnAnimation(runnable)
    }

    fun postFrame(view: View, runnable: Runnable) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            postOnAnimationApi16(view, runnable)
        } else {
            view.postDelayed(runnable, 1000L / 60)
        }
    }
}
