/*
 * Shows a boarding pass taken from AppState.boardingPass, either in a full or a simple fragment
 * chosen by the "simple" intent extra. Setup runs in onBindingCreated: it builds the toolbar, may
 * show a rating prompt, swaps the fragment into fl_content and, for the full view only, sends a
 * message to the helper. Back press opens the travel screen or the home screen, depending on
 * CheckInRequestHelper.counter. The lifecycle overrides wrap the super calls in performance
 * tracing calls.
 */
package com.talrarix.elder.checkin.activity

import app.checkin2.openTravel
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.KeyEvent
import app.checkin3.CheckInRequestHelper
import com.talrarix.base.model.checkin.CheckInBPModel
import com.talrarix.base.model.common.DialogModel
import com.talrarix.base.ui.dialog.DialogConfirm
import com.talrarix.elder.R
import com.talrarix.elder.base.BaseEActivity
import com.talrarix.elder.base.BaseEFragment
import com.talrarix.elder.checkin.fragment.ECheckInBoardingPassFragment
import com.talrarix.elder.checkin.fragment.ECheckInBoardingPassSimpleFragment
import com.talrarix.elder.common.model.base.ToolbarModel
import com.talrarix.elder.common.presenter.CommonPresenter
import com.talrarix.elder.databinding.ActivityECheckInBoardingPassBinding
import com.talrarix.elder.home.ui.EHomeActivity
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine
import app.config.AppState
import app.util.AppUtil

/**
 * 登机牌 Activity
 */
@NBSInstrumented
class ECheckInBoardingPassActivity : BaseEActivity<CommonPresenter, ActivityECheckInBoardingPassBinding>() {

    /**
     * Set only in onBindingCreated; if AppState holds no boarding pass it stays unset, and reading
     * it then throws UninitializedPropertyAccessException.
     */
    private lateinit var mBoardingPassModel: CheckInBPModel

    /**
     * Helper support is on unless "simple" is true, which matches the early return that skips
     * sendToHelper for the simple view.
     */
    override fun isHelperEnabled(): Boolean {
        return !this.intent.getBooleanExtra("simple", false)
    }

    /**
     * A counter of exactly 1 goes to the travel screen; any other value, such as 0 or 2, goes to
     * the home screen, and the default back handling still runs afterwards.
     */
    override fun onBackPressed() {
        if (CheckInRequestHelper.counter == 1) {
            openTravel(self())
        } else {
            EHomeActivity.launch(this)
        }
        super.onBackPressed()
    }

    override fun ActivityECheckInBoardingPassBinding.onBindingCreated() {
        // region 登机牌界面主体逻辑
        mBoardingPassModel = AppState.boardingPass ?: return
        val isSimple = intent.getBooleanExtra("simple", false)
        // region >>toolbar
        val toolbarModel = ToolbarModel(
            titleText = mBoardingPassModel.departureArrivalCityText,
            background = ColorDrawable(Color.TRANSPARENT)
        )
        this.toolbarModel = toolbarModel
        // endregion

        // region 评论弹框
        showEvaluateDialog()

        // endregion

        // region >>fragment
        val fragment: BaseEFragment<*, *> = if (isSimple) {
            // The model is assigned before the transaction is committed, so the fragment has it
            // before its own lifecycle begins.
            ECheckInBoardingPassSimpleFragment().also { it.mBoardingPassModel = mBoardingPassModel }
        } else {
            ECheckInBoardingPassFragment().also { it.mBoardingPassModel = mBoardingPassModel }
        }
        // replace drops any fragment already in fl_content; commit is asynchronous, so the
        // fragment attaches after this method returns.
        supportFragmentManager.beginTransaction().replace(R.id.fl_content, fragment).commit()
        // endregion

        if (isSimple) {
            return
        }
        // A missing broadcast message is sent as an empty string rather than skipped.
        sendToHelper(mBoardingPassModel.oldVersionBroadcastMsg ?: "")
    }

    /**
     * 显示评论弹框
     */
    private fun showEvaluateDialog() {
        // The extra defaults to true, so the prompt appears unless the caller passes
        // evaluate=false.
        if (!intent.getBooleanExtra("evaluate", true)) {
            return
        }
        // Confirm opens the app store page; cancel only closes the prompt.
        DialogConfirm.showDialogWithCallback(
            this,
            DialogModel().also {
                it.content = getString(R.string.string_checksuccess_evaluate)
                it.confirmString = getString(R.string.string_now_evaluate)
                it.cancelString = getString(R.string.string_remind_later)
            }
        ) { isConfirm -> if (isConfirm) AppUtil.openAppStore(this@ECheckInBoardingPassActivity) }
    }

    public override fun onCreate(bundle: Bundle?) {
        // Tracing starts before super.onCreate so that the creation work is timed.
        NBSTraceEngine.startTracing(ECheckInBoardingPassActivity::class.java.name)
        super.onCreate(bundle)
        NBSAppInstrumentation.activityCreateEndIns()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        NBSActionInstrumentation.onKeyDownAction(keyCode, ECheckInBoardingPassActivity::class.java.name)
        return super.onKeyDown(keyCode, event)
    }

    public override fun onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(ECheckInBoardingPassActivity::class.java.name)
        super.onRestart()
        NBSAppInstrumentation.activityRestartEndIns()
    }

    public override fun onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(ECheckInBoardingPassActivity::class.java.name)
        super.onResume()
        NBSAppInstrumentation.activityResumeEndIns()
    }

    public override fun onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(ECheckInBoardingPassActivity::class.java.name)
        super.onStart()
        NBSAppInstrumentation.activityStartEndIns()
    }

    public override fun onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(ECheckInBoardingPassActivity::class.java.name)
        super.onStop()
    }
}
