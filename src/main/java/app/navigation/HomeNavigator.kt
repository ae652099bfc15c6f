/*
 * Routes to the home, elder home and login screens through the router built by HomeGuideManager.
 * Destination classes are resolved by building a postcard for a path and completing it with
 * LogisticsCenter. launchMainScreen picks the elder home or the regular home from AppTypeManager
 * and starts it with an Intent. The other methods navigate by path and then finish the calling
 * activity when one is given.
 */
package app.navigation

import android.content.Context
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import app.booking3.AppTypeManager
import app.common.UserSession
import com.alibaba.android.arouter.core.LogisticsCenter
import app.util.AppUtil
import guide.HomeGuideManager

object HomeNavigator {

    fun goToHome(activity: AppCompatActivity?) {
        navigateAndFinish(activity, "/app/HomeActivity")
    }

    /**
     * Logs the session out and opens home only if that home activity is not running. It then
     * always opens login and finishes the caller. Class.forName throws if the named class cannot
     * be loaded.
     */
    fun routeOnLaunch(activity: AppCompatActivity) {
        UserSession.logout()
        if (!AppUtil.isActivityRunning(activity, Class.forName("com.zalnolia.talrarix.unility.home.activity.HomeActivity"))) {
            navigateAndFinish(null, "/app/HomeActivity")
        }
        navigateAndFinish(null, "/app/LoginActivity")
        activity.finish()
    }

    fun getHomeClass(): Class<*> {
        // The destination is read only after LogisticsCenter.completion has run on the postcard.
        val postcard = HomeGuideManager.getInstance().build("/app/HomeActivity")
        LogisticsCenter.completion(postcard)
        return postcard.destination
    }

    fun getLoginClass(): Class<*> {
        val postcard = HomeGuideManager.getInstance().build("/app/LoginActivity")
        LogisticsCenter.completion(postcard)
        return postcard.destination
    }

    fun getElderHomeClass(): Class<*> {
        val postcard = HomeGuideManager.getInstance().build("/elder/EHomeActivity")
        LogisticsCenter.completion(postcard)
        return postcard.destination
    }

    fun launchMainScreen(activity: Context, clearTask: Boolean = false) {
        if (AppTypeManager.isElderApp()) {
            val cls = getElderHomeClass()
            val intent = Intent(activity, cls)
            // CLEAR_TOP with SINGLE_TOP reuses a running home instance and drops the activities
            // above it. clearTask adds NEW_TASK and CLEAR_TASK, which replace the whole task.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            if (clearTask) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            activity.startActivity(intent)
        } else {
            val cls = getHomeClass()
            val intent = Intent(activity, cls)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            if (clearTask) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            activity.startActivity(intent)
        }
    }

    private fun navigateAndFinish(activity: AppCompatActivity?, path: String) {
        HomeGuideManager.getInstance().build(path).navigation()
        activity?.finish()
    }
}
