/*
 * Gives activities a common base: the context is wrapped through LocaleHelper before it is
 * attached, onCreate locks portrait orientation and sets the status bar, and onResume/onPause
 * report page start and end to AnalyticsHelper under pageName. Two checks relaunch the app's
 * launch activity in a cleared task, and both run only while ActivityCounter.getStartedCount()
 * returns true. The process check runs in onCreate when the stored process id differs from the
 * current one. The language check runs in onRestart when a stored flag is set. startTime, set in
 * onCreate, feeds elapsedSeconds, and lastClickTime carries state between isFastClick calls.
 */
package com.talrarix.base.ui

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Bundle
import android.os.Process
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import com.talrarix.base.R
import com.gyf.immersionbar.ImmersionBar
import app.common.ActivityCounter
import app.config.AppState
import app.util.AnalyticsHelper
import app.util.AppUtil
import app.util.ColorHelper
import app.util.LocaleHelper
import app.util.PreferenceStore
import app.util.TextFormatUtils
import java.math.RoundingMode
import java.text.DecimalFormat
import view.LoadingListener

abstract class BaseActivity : AppCompatActivity(), LoadingListener {
    /**
     * Only setLoading writes this flag and only isImmersionEnabled reads it; initImmersionBar does
     * not consult it.
     */
    private var immersionEnabled: Boolean = false
    /**
     * Stays 0 until the end of onCreate, so elapsedSeconds read earlier measures from the epoch.
     */
    private var startTime: Long = 0
    /**
     * Passed to AnalyticsHelper in onResume and onPause, so subclasses must set it before the
     * first resume or the page is reported with an empty name.
     */
    @JvmField
    protected var pageName: String = ""
    /**
     * Time of the last accepted click; starting at 0 means the first isFastClick call is always
     * accepted.
     */
    private var lastClickTime: Long = 0

    /**
     * Inflates with no parent, so the root's XML layout params are not resolved against a
     * container.
     */
    protected open fun inflateLayout(@LayoutRes layoutResID: Int): View {
        val layoutInflater: LayoutInflater = layoutInflater
        return layoutInflater.inflate(layoutResID, null)
    }

    override fun attachBaseContext(newBase: Context) {
        // Wrapping before super means resources for this activity resolve through the
        // locale-wrapped context.
        super.attachBaseContext(LocaleHelper.wrapContext(newBase))
    }

    /**
     * Seconds since onCreate, with at most three decimals cut off by FLOOR; e.g. 1234 ms gives
     * "1.234" and 1500 ms gives "1.5". If parsing or formatting throws, the raw float string is
     * returned.
     */
    val elapsedSeconds: String
        get() {
            val diff = System.currentTimeMillis() - this.startTime
            val timeStr = (diff / 1000.0F).toString()
            return try {
                val decimalFormat = DecimalFormat("0.###")
                decimalFormat.roundingMode = RoundingMode.FLOOR
                decimalFormat.format((if (timeStr.isEmpty()) "0" else timeStr).toDouble())
            } catch (e: java.lang.Exception) {
                if (timeStr.isNotEmpty()) timeStr else "0"
            }
        }

    /**
     * Applies the immersion bar using R.id.toolbar as title bar, with dark status-bar font and
     * dark navigation icons; nothing in this class calls it, so subclasses must, and it is skipped
     * when shouldInitImmersionBar returns false.
     */
    fun initImmersionBar() {
        if (this.shouldInitImmersionBar()) {
            ImmersionBar.with(this)
                .titleBar(R.id.toolbar)
                .statusBarDarkFont(true)
                .navigationBarColor(ColorHelper.getNavigationBarColorRes())
                .navigationBarDarkIcon(true)
                .init()
        }
    }

    open fun isImmersionEnabled(): Boolean = immersionEnabled

    override fun setLoading(loading: Boolean) {
        this.immersionEnabled = loading
    }

    /**
     * 监听进程，检测进程是否奔溃，如果崩溃了，则重新启动进程。
     */
    open fun restartIfProcessChanged() {
        if (ActivityCounter.getStartedCount()) {
            val pid = Process.myPid()
            val lastPid = PreferenceStore.getInt("talrarix_processId", -1)
            // -1 is the default when no process id is stored, so a restart needs both ids known
            // and different.
            if (pid != -1 && lastPid != -1 && lastPid != pid) {
                val restartDate = PreferenceStore.getLong("app_down_restart_date", 0L)
                // Throttles relaunches to one per 10 s; the timestamp is saved before starting,
                // e.g. a previous restart 5000 ms ago skips this one.
                if (System.currentTimeMillis() - restartDate > 10000L) {
                    PreferenceStore.putLong("app_down_restart_date", System.currentTimeMillis())
                    // Throws if the package has no launch intent.
                    val intent = this.packageManager.getLaunchIntentForPackage(this.packageName)!!
                    // NEW_TASK together with CLEAR_TASK removes the existing task, so the launch
                    // activity starts alone.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    this.startActivity(intent)
                }
            }
        }
    }

    // 后台期间切换过系统语言时重新启动应用
    open fun restartIfLanguageChanged() {
        val bb = PreferenceStore.getBoolean("is_background_change_system_lang", false)
        if (ActivityCounter.getStartedCount() && bb) {
            // The flag is cleared before relaunching, so the new activities don't restart again.
            PreferenceStore.putBoolean("is_background_change_system_lang", false)
            val intent: Intent =
                this.packageManager.getLaunchIntentForPackage(this.packageName)!!
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            this.startActivity(intent)
        }
    }

    override fun onBackPressed() {
        // Hides the keyboard before super, which may finish the activity.
        TextFormatUtils.hideKeyboard(this)
        super.onBackPressed()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        AppUtil.onConfigurationChanged(newConfig)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Orientation is set before super.onCreate; any exception is swallowed so creation
        // continues in the current orientation.
        try {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        } catch (e: java.lang.Exception) {

        }
        super.onCreate(savedInstanceState)
        AppUtil.getScreenHeight(this)
        AppUtil.setStatusBar(window)
        // Runs on every creation, before startTime is taken.
        restartIfProcessChanged()
        this.startTime = System.currentTimeMillis()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onPause() {
        // Reported before super, pairing with the onPageStart call in onResume.
        AnalyticsHelper.onPageEnd(this, pageName)
        super.onPause()
    }

    override fun onRestart() {
        super.onRestart()
        restartIfLanguageChanged()
    }

    override fun onResume() {
        val pageTitle: String = AnalyticsHelper.getPageTitle(this)
        AnalyticsHelper.onPageStart(this, pageName, pageTitle)
        super.onResume()
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onStop() {
        super.onStop()
        if (ActivityCounter.getStartedCount()) {
            // Recorded only when ActivityCounter.getStartedCount() returns true at stop time.
            AppState.timestamp = System.currentTimeMillis()
        }
        TextFormatUtils.hideKeyboard(this)
    }

    protected open fun shouldInitImmersionBar(): Boolean = true

    /**
     * 距上次被接受的点击不到 1 秒时返回 true，用于丢弃连点
     */
    fun isFastClick(): Boolean {
        val now = System.currentTimeMillis()
        // Rejected clicks don't move lastClickTime: clicks at 5000 and 5800 ms make the second
        // return true, while a click at 6000 ms is accepted.
        if (now - lastClickTime < 1000) {
            return true
        }
        lastClickTime = now
        return false
    }

    open fun self(): BaseActivity {
        return this
    }
}
