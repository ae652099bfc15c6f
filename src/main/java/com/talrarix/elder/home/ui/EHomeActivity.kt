/*
 * Elder-mode home screen that hosts tab fragments in one container, runs one-time startup work and
 * reacts to presenter callbacks. Binding creation wires the tab radio group to showFragment and
 * then runs handleFirstStart, which, only when the launch carried isFirstStart, starts the version
 * check and user loads. When a non-null version result arrives, onVersionResult may offer an
 * upgrade and then requests the home notice, which onHomeNotice may show. Every onResume opens any
 * pending push target held in SessionStore and then clears it. The companion builds launch intents
 * and holds saveLoginResult, which other screens can call with their own activity.
 */
package com.talrarix.elder.home.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import app.booking3.AppTypeManager
import app.checkin2.openTravelList
import com.talrarix.base.air.AirRouter
import com.talrarix.base.model.common.DbUrlModel
import com.talrarix.base.model.common.DialogModel
import com.talrarix.base.model.common.HomeNoticeModel
import com.talrarix.base.model.common.NoticeMessageModel
import com.talrarix.base.model.common.VersionModel
import com.talrarix.base.model.router.RouterModel
import com.talrarix.base.service.JsonDownloadService
import com.talrarix.base.ui.dialog.DialogAlert
import com.talrarix.base.ui.dialog.DialogConfirm
import com.talrarix.elder.R
import com.talrarix.elder.base.BaseEActivity
import com.talrarix.elder.common.model.checkin.CheckInQueryModel
import com.talrarix.elder.common.model.web.WebViewEModel
import com.talrarix.elder.databinding.ActivityEHomeBinding
import com.talrarix.elder.dialog.lock.DialogLocked
import com.talrarix.elder.home.dialog.DialogNotice
import com.talrarix.elder.home.presenter.HomePresenter
import com.talrarix.elder.ticketbook.ui.ETicketQryActivity
import com.talrarix.elder.unility.web.ui.EWebViewActivity
import com.alibaba.android.arouter.facade.annotation.Route
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine
import app.common.JsonUtils
import app.common.UserSession
import app.config.SessionStore
import contract.HomeView
import app.location2.LocationReporter
import app.navigation.HomeNavigator
import org.json.JSONObject
import app.checkin3.CheckInRequestHelper
import app.service2.startOnlineService
import app.booking.ElderlyCareTracker
import app.util.AppUtil
import app.util.IntentUtils2
import app.util.LoadingDialogManager
import app.util.LocaleHelper
import app.util.PreferenceStore
import app.util.StringUtils
import app.util.ToastUtils
import app.util.UpdateChecker
import java.math.BigDecimal
import java.net.URLDecoder

@Route(path = "/elder/EHomeActivity")
@NBSInstrumented
class EHomeActivity : BaseEActivity<HomePresenter, ActivityEHomeBinding>(), HomeView {

    /**
     * Time of the last back press that showed the exit toast; starting at 0 makes the first press
     * always show the toast.
     */
    private var lastBackPressTime = 0L

    /**
     * The lock dialog is shown only for a signed-in user who has either a non-empty stored lock
     * answer or the fingerprint flag set; note the two keys put the user id on opposite sides of
     * the fixed text.
     */
    private fun showLockDialogIfNeeded() {
        val user = UserSession.getCurrentUser()
        var shouldShow = false
        if (user != null) {
            val lockNumber = PreferenceStore.getString(user.userId + "lock_answer_number_two", "")
            val fingerOpen = PreferenceStore.getBoolean("talrarix_finger_print" + user.userId, false)
            if (!lockNumber.isNullOrEmpty() ||
                fingerOpen
            ) {
                shouldShow = true
            }
        }
        if (shouldShow) DialogLocked.show(this)
    }

    private fun handleFirstStart() {
        // The current process id is stored on every binding creation, before the first-start
        // check.
        PreferenceStore.putInt("talrarix_processId", android.os.Process.myPid())
        // Version check, user data and product size loads run only when the launch intent carried
        // isFirstStart = true; page-view tracking below runs either way.
        if (intent.getBooleanExtra("isFirstStart", false)) {
            showLockDialogIfNeeded()
            LocationReporter.requestLocationPermission(this)
            AppUtil.init()
            // false here marks the startup check; the retry in onVersionCheckFailed passes true.
            presenterInstance.checkVersion(false)
            presenterInstance.loadUserData()
            presenterInstance.loadProductSize()
        }
        ElderlyCareTracker.trackHomePageView()
    }

    // Opens the page for a pending push target, then clears it
    private fun handleDeepLink() {
        // When cardNo is "web" the method returns before the clear, so the pending push values
        // stay stored.
        if ("web" == SessionStore.cardNo) return
        val push = SessionStore.phone
        // A blank push value also returns without clearing.
        if (StringUtils.isBlank(push)) return

        // Branches are tried top to bottom; most match ignoring case, but "seckill" and "Gold"
        // must match exactly, so "gold" falls through every branch and reaches the clear without
        // navigating.
        when {
            // These recognised targets, like the other empty branches, open nothing and lead
            // straight to the clear.
            push.equals("find", true) ||
                push.equals("phoenixMiles", true) ||
                push.equals("trueTruth", true) ||
                push.equals("delayProve", true) -> { }

            push.equals("onduty", true) -> {
                // The travel-list query is filled from the signed-in session: area code, phone,
                // credential number and localized name.
                val model = CheckInQueryModel()
                model.areaCode = UserSession.getAreaCode()
                model.mobileNO = UserSession.getPhone()
                model.CertNO = UserSession.getCredentialNum()
                model.passengerName = UserSession.getLocalizedName()
                openTravelList(self(), model)
            }

            push.equals("change", true) ||
                push.equals("register", true) ||
                push.equals("coupons", true) ||
                push.equals("concessionCode", true) -> { }

            push.equals("Book", true) -> {
                ETicketQryActivity.launch(self())
            }

            "weburl".equals(push, true) -> {
                // For weburl, SessionStore.email holds the URL-encoded address that is decoded and
                // opened with a title bar.
                val url = URLDecoder.decode(SessionStore.email)
                val webModel = WebViewEModel(url, showTitle = true)
                EWebViewActivity.start(self(), webModel)
            }

            "SignIn".equals(push, true) -> { }

            "seckill" == push -> { }

            "Gold" == push -> { }

            "openPage".equals(push, true) -> {
                // For openPage, SessionStore.email holds URL-encoded JSON that is parsed into a
                // RouterModel and handed to AirRouter.
                val json = URLDecoder.decode(SessionStore.email)
                val router = JsonUtils.fromJson3(json, RouterModel::class.java)
                AirRouter.route(this, router!!)
            }
        }

        // Clearing after dispatch makes a push target open only once, even though this runs on
        // every resume.
        SessionStore.clear()
    }

    // ─── Fragment 管理 ────────────────────────────────────────────────────────

    private val fragmentTags = arrayOf("e_home", "e_travel", "e_mine", "e_other")

    /**
     * Tab positions follow fragmentTags: an existing fragment is found by tag and reused, every
     * other existing tagged fragment is hidden, and a missing one is created and added under its
     * tag so later calls find it. Example: switching from home to travel the first time hides
     * e_home, adds a new EHomeTravelFragment as e_travel, then shows it.
     */
    private fun showFragment(index: Int) {
        val transaction = supportFragmentManager.beginTransaction()
        var target: Fragment? = null
        for (i in fragmentTags.indices) {
            val fragment = supportFragmentManager.findFragmentByTag(fragmentTags[i])
            if (fragment != null) {
                if (index == i) {
                    target = fragment
                } else {
                    transaction.hide(fragment)
                }
            }
        }
        if (target == null) {
            target = when (index) {
                0 -> EHomePageFragment()
                1 -> EHomeTravelFragment()
                2 -> EMineFragment()
                else -> null
            }
            transaction.add(R.id.frame_layout, target!!, fragmentTags[index])
        }
        // Show and commit happen in the same transaction as the hides, so only the target stays
        // visible.
        transaction.show(target!!).commit()
    }

    override fun onBackPressed() {
        val now = System.currentTimeMillis()
        // Exit needs two presses within 3000 ms: a press at t=10000 shows the toast and stamps the
        // time, a press at t=12500 finishes, but one at t=13500 shows the toast again and restarts
        // the window.
        if (now - lastBackPressTime > 3000) {
            lastBackPressTime = now
            ToastUtils.showTextToast(getString(R.string.press_again_to_exit))
        } else {
            finish()
        }
    }

    override fun ActivityEHomeBinding.onBindingCreated() {
        // Unknown checked ids fall back to the home tab.
        rgButton.setOnCheckedChangeListener { _, checkedId ->
            val index = when (checkedId) {
                R.id.rb_home -> 0
                R.id.rb_travel -> 1
                R.id.rb_mine -> 2
                else -> 0
            }
            showFragment(index)
        }
        // If this changes the checked state, the listener above fires and shows the home tab.
        rbHome.isChecked = true
        // The online-service entry is hidden in English.
        if (LocaleHelper.isEnglish()) {
            tvZxkf.visibility = View.GONE
        }
        handleFirstStart()
    }

    override fun ActivityEHomeBinding.onBindingReady() {
        tvZxkf.setOnClickListener {
            startOnlineService(this@EHomeActivity)
        }
    }

    override fun onLoginResult(result: JSONObject) {
        saveLoginResult(result, this)
    }

    /**
     * A null or empty message only dismisses the loading dialogs; otherwise a non-cancelable alert
     * offers a retry that calls checkVersion(true).
     */
    override fun onVersionCheckFailed(msg: String?) {
        if (msg == null || msg.isEmpty()) {
            LoadingDialogManager.dismissAllDialogs()
            return
        }
        DialogAlert.showDialogWithCallback(this, DialogModel(msg, getString(R.string.retry), isCancel = false), {
            presenterInstance.checkVersion(true)
        })
    }

    override fun onDbUrlList(models: List<DbUrlModel>?) {
        // The list is passed on unchanged, including null.
        JsonDownloadService.start(this, models)
    }

    override fun onHomeNotice(noticeModel: HomeNoticeModel) {
        // A notice is shown only when noticeFlag is "0" and noticeType is "0"; only the first
        // message is used, with missing title, summary or content shown as empty text.
        if ("0" != noticeModel.noticeFlag) return
        val type = noticeModel.noticeType
        if (type == null || type.isEmpty()) return
        if ("0" == noticeModel.noticeType) {
            val messages = noticeModel.message
            if (messages != null && messages.isNotEmpty()) {
                val message = messages[0]
                DialogNotice.show(
                    this,
                    NoticeMessageModel(
                        message.TITLE ?: "",
                        message.SUMMARY ?: "",
                        message.CONTENT ?: ""
                    )
                )
            }
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Reports the key action to the tracing agent before normal key handling.
        NBSActionInstrumentation.onKeyDownAction(keyCode, this.javaClass.name)
        return super.onKeyDown(keyCode, event)
    }

    override fun isHelperEnabled() = false

    @NBSInstrumented
    companion object {

        @JvmStatic
        fun launch(context: AppCompatActivity, isFirstStart: Boolean = false, clearTask: Boolean = false) {
            // The app type is set before starting the screen, as onResume does again.
            AppTypeManager.setAppType()
            // clearTask picks the clear-task extra; otherwise clear-top and single-top extras are
            // passed; both paths pass the finish extra and isFirstStart as named pairs to
            // IntentUtils2.
            if (clearTask) {
                IntentUtils2.startActivityWithExtras(
                    context,
                    EHomeActivity::class.java,
                    Pair("FLAG_ACTIVITY_CLEAR_TASK", true),
                    Pair("FLAG_ACTIVITY_FINISH", true),
                    "isFirstStart" to isFirstStart
                )
            } else {
                IntentUtils2.startActivityWithExtras(
                    context,
                    EHomeActivity::class.java,
                    Pair("FLAG_ACTIVITY_CLEAR_TOP", true),
                    Pair("FLAG_ACTIVITY_SINGLE_TOP", true),
                    Pair("FLAG_ACTIVITY_FINISH", true),
                    "isFirstStart" to isFirstStart
                )
            }
        }

        @JvmStatic
        fun createIntent(context: Context): Intent {
            return IntentUtils2.createIntent(
                context,
                EHomeActivity::class.java,
                Pair("FLAG_ACTIVITY_CLEAR_TASK", true),
                Pair("FLAG_ACTIVITY_CLEAR_TOP", true),
                Pair("FLAG_ACTIVITY_SINGLE_TOP", true)
            )
        }

        /**
         * On code "00000000" the JSON gets the locally stored password, when one exists, and is
         * saved as the session user; any other code goes to the home page. Any exception from
         * these steps is caught and dropped.
         */
        fun saveLoginResult(result: JSONObject, activity: AppCompatActivity) {
            try {
                if ("00000000" == result.optString("code")) {
                    // keep the locally stored password in the saved login result
                    val password = UserSession.getPassword()
                    if (!password.isNullOrEmpty()) {
                        result.put("password", password)
                    }
                    UserSession.saveUserFromJson(NBSJSONObjectInstrumentation.toString(result))
                } else {
                    HomeNavigator.goToHome(activity)
                }
            } catch (_: Exception) {
            }
        }
    }

    /**
     * The lifecycle overrides bracket the super call with performance-tracing hooks.
     */
    public override fun onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(this.javaClass.name)
        super.onStart()
        NBSAppInstrumentation.activityStartEndIns()
    }

    public override fun onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this.javaClass.name)
        super.onRestart()
        NBSAppInstrumentation.activityRestartEndIns()
    }

    public override fun onCreate(bundle: Bundle?) {
        NBSTraceEngine.startTracing(this.javaClass.name)
        super.onCreate(bundle)
        NBSAppInstrumentation.activityCreateEndIns()
    }

    override fun onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.javaClass.name)
        super.onResume()
        AppTypeManager.setAppType()
        // The check-in request counter is reset to 0 on every resume, before the pending push
        // target is handled.
        CheckInRequestHelper.counter = 0
        handleDeepLink()
        NBSAppInstrumentation.activityResumeEndIns()
    }

    public override fun onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.javaClass.name)
        super.onStop()
    }

    override fun onVersionResult(model: VersionModel?) {
        if (model == null) return
        val description = model.d ?: ""
        // The server version and the local version code are compared as decimal numbers, for
        // example new_version "105" against code 104 gives 1 and shows the dialog, while equal
        // values give 0 and nothing is shown; a value that is not a number makes the BigDecimal
        // constructor throw.
        val compare = BigDecimal(model.new_version).compareTo(
            BigDecimal(AppUtil.getAppVersionCode())
        )
        if (compare == 1) {
            // When f is "1", accepting the upgrade opens the download URL and also finishes this
            // screen; declining just closes the dialog.
            val mustUpdate = "1" == model.f
            DialogConfirm.showDialogWithCallback(
                this,
                DialogModel(
                    description,
                    confirmString = getString(R.string.upgrade_now),
                    cancelString = getString(R.string.talk_after)
                ),
                {
                    if (it) {
                        UpdateChecker.openUrl(model.u!!, this)
                        if (mustUpdate) finish()
                    }
                }
            )
        }
        // The notice request follows every non-null version result, whether or not the upgrade
        // dialog appeared.
        presenterInstance.loadNotice()
    }
}
