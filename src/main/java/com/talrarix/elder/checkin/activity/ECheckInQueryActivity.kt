/*
 * Runs a check-in query screen where the user enters a traveller name, certificate number and
 * flight number and asks for matching trips. The query button is tied to the three input layouts,
 * and the traveller name can also be filled from a passenger picker whose result comes back
 * through the activity result launcher. A tap on the button builds a CheckInQueryModel, adds the
 * session phone and area code, and hands it to the presenter. The travel list is then opened from
 * showQueryResult. The toolbar's right text opens the check-in history, and the lifecycle
 * overrides report to NBS instrumentation around each super call.
 */
package com.talrarix.elder.checkin.activity

import app.checkin2.openCheckInHistory
import app.checkin2.openTravelList
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import app.common.UserSession
import app.util.getString2
import checkin.view.CheckInQueryView
import com.talrarix.base.common.layout.TextLayout
import com.talrarix.elder.R
import com.talrarix.elder.base.BaseEActivity
import com.talrarix.elder.checkin.presenter.ECheckInQueryPresenter
import com.talrarix.elder.common.model.base.ToolbarModel
import com.talrarix.elder.common.model.checkin.CheckInQueryModel
import com.talrarix.elder.common.model.passenger.PassengerEModel
import com.talrarix.elder.common.model.ticketbook.EOppResultModel
import com.talrarix.elder.common.model.ticketbook.EOppSelectModel
import com.talrarix.elder.databinding.ActivityECheckInQueryBinding
import com.talrarix.elder.person_center.credential.activity.ECredentialActivity
import com.talrarix.elder.ticketbook.ui.ETicketOppSelectActivity
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine

/**
 * 功能描述
 * 乘机登机查询界面
 *
 */
@NBSInstrumented
class ECheckInQueryActivity : BaseEActivity<ECheckInQueryPresenter, ActivityECheckInQueryBinding>(), CheckInQueryView {

    /**
     * Registered as a property initializer so it exists before the activity is started, which
     * androidx requires; every result is routed to onPassengerSelected.
     */
    val activityResultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        onPassengerSelected(this, result)
    }

    /**
     * View callback that opens the travel list with the model exactly as received.
     */
    override fun showQueryResult(queryModel: CheckInQueryModel) {
        openTravelList(self(), queryModel)
    }

    override fun ActivityECheckInQueryBinding.onBindingCreated() {
        // Defaults to false when the launching intent has no SHOW_EMPTY extra.
        showEmpty = intent.getBooleanExtra("SHOW_EMPTY", false)
        toolbarModel = ToolbarModel(titleText = getString2(R.string.check_in), rightText = getString2(R.string.check_in_record))
        // Links the button's state to the three input layouts
        TextLayout.bindButtonEnabled(btnGetTrip, tlTravellerName, tlVoucherNo, tlFlightNumber)
        toolbar.tvRight.setOnClickListener { onRecordClick(this@ECheckInQueryActivity) }
        // The picker is limited to a single passenger, and its result arrives through
        // activityResultLauncher.
        tlTravellerName.addPassengerClickListener = {
            ETicketOppSelectActivity.start(self(), activityResultLauncher, EOppSelectModel(isSelectOnePc = true))
        }
    }

    override fun ActivityECheckInQueryBinding.onBindingReady() {
        // The binding and activity are passed explicitly because the companion helpers have no
        // instance of their own.
        btnGetTrip.setOnClickListener { onGetTripClick(this, this@ECheckInQueryActivity) }
        // Both click arguments are ignored, so any link in the prompt opens the credential screen.
        promptView.urlClickListener = { _, _ -> ECredentialActivity.start(self()) }
    }

    public override fun onCreate(bundle: Bundle?) {
        // Tracing starts before super.onCreate so the reported creation time covers the base class
        // setup.
        NBSTraceEngine.startTracing(ECheckInQueryActivity::class.java.name)
        super.onCreate(bundle)
        NBSAppInstrumentation.activityCreateEndIns()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        NBSActionInstrumentation.onKeyDownAction(keyCode, ECheckInQueryActivity::class.java.name)
        return super.onKeyDown(keyCode, event)
    }

    public override fun onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(ECheckInQueryActivity::class.java.name)
        super.onRestart()
        NBSAppInstrumentation.activityRestartEndIns()
    }

    public override fun onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(ECheckInQueryActivity::class.java.name)
        super.onResume()
        NBSAppInstrumentation.activityResumeEndIns()
    }

    public override fun onStart() {
        // The start is reported to the state monitor before super.onStart, and the stop in onStop
        // likewise precedes super.onStop.
        NBSApplicationStateMonitor.getInstance().activityStarted(ECheckInQueryActivity::class.java.name)
        super.onStart()
        NBSAppInstrumentation.activityStartEndIns()
    }

    public override fun onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(ECheckInQueryActivity::class.java.name)
        super.onStop()
    }

    companion object {
        private fun onRecordClick(activity: ECheckInQueryActivity) {
            openCheckInHistory(activity)
        }

        private fun onGetTripClick(binding: ActivityECheckInQueryBinding, activity: ECheckInQueryActivity) {
            // Nothing is validated here, so the fields are sent as read, and any enabling of the
            // button is left to bindButtonEnabled.
            val model = CheckInQueryModel()
            model.passengerName = binding.tlTravellerName.getTextString()
            model.CertNO = binding.tlVoucherNo.getTextString()
            model.flightNum = binding.tlFlightNumber.getTextString()
            model.mobileNO = UserSession.getPhone()
            model.areaCode = UserSession.getAreaCode()
            activity.presenterInstance.queryCheckIn(model)
        }


        /** 乘机人选择回调 */
        private fun onPassengerSelected(activity: ECheckInQueryActivity, result: ActivityResult) {
            // Any other result code, such as the picker being cancelled, leaves both fields
            // unchanged.
            if (Activity.RESULT_OK == result.resultCode) {
                // The non-null assertion throws if an OK result carries no intent data.
                val eOppResultModel = result.data!!.getSerializableExtra("passengerInfo") as EOppResultModel
                // Only the first selected entry is read, matching the single-selection request.
                val passengerModel = eOppResultModel.selectListInfo[0] as PassengerEModel
                activity.binding.tlTravellerName.setTextText((eOppResultModel.selectListInfo[0] as PassengerEModel).ticketName)
                val selectIdentityInfoBean = passengerModel.selectIdentityInfo
                // Falls back to an empty string when there is no identity info or it has no
                // number, so the field is overwritten rather than keeping an earlier value.
                activity.binding.tlVoucherNo.setTextText(if (selectIdentityInfoBean == null) "" else (selectIdentityInfoBean.getIdentityNo() ?: ""))

            }
        }
    }
}
