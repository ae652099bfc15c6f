/*
 * Shows the passengers whose check-in succeeded, one row per flight result, and handles what the
 * list's row callbacks ask for. onBindingCreated takes the result list from
 * AppState.checkInResults, hands it to the adapter and registers this activity as the adapter's
 * listener. Row callbacks then either open a boarding pass, rebuild a query from the session, or
 * confirm and submit an update through the presenter. The presenter calls back through
 * CheckInResultView, which either trims the list or sends the user home.
 */
package com.talrarix.elder.checkin.activity

import app.checkin2.openBoardingPassEvaluate
import app.checkin2.openCheckIn
import app.checkin2.openTravelList
import androidx.recyclerview.widget.LinearLayoutManager
import app.util.getString2
import com.talrarix.base.model.checkin.CheckInBPPassengerModel
import com.talrarix.base.model.checkin.CheckInResultModel
import com.talrarix.base.ui.dialog.DialogAlert
import com.talrarix.elder.R
import com.talrarix.elder.base.BaseEActivity
import com.talrarix.elder.checkin.adapter.ECheckInSuccessListAdapter
import com.talrarix.elder.checkin.presenter.ECheckInSuccessListPresenter
import com.talrarix.elder.common.model.base.ToolbarModel
import com.talrarix.elder.common.model.checkin.CheckInQueryModel
import com.talrarix.elder.databinding.ActivityECheckInSuccessListBinding
import com.talrarix.elder.home.ui.EHomeActivity
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import app.common.UserSession
import app.config.AppState
import app.callback3.CheckInResultCallback
import checkin.view.CheckInResultView
import app.checkin3.CheckInRequestHelper

@NBSInstrumented
class ECheckInSuccessListActivity :
    BaseEActivity<ECheckInSuccessListPresenter, ActivityECheckInSuccessListBinding>(),
    CheckInResultView, CheckInResultCallback {
    private val adapter = ECheckInSuccessListAdapter()
    /**
     * Set only in onBindingCreated from AppState.checkInResults; showResultDetail removes entries
     * from this list and passes it back to the adapter.
     */
    private lateinit var checkInDetailsModels: ArrayList<CheckInResultModel>
    private var isFirst = true

    override fun showResultDetail(
        flightModel: CheckInResultModel,
        personModel: CheckInBPPassengerModel
    ) {
        // Only a flight found at index 1 is removed, and the user stays on the list; a flight at
        // any other index, or not in the list (-1), leads to the home screen once the dialog is
        // dismissed.
        if (checkInDetailsModels.indexOf(flightModel) == 1) {
            checkInDetailsModels.remove(flightModel)
            adapter.setData(checkInDetailsModels)
            DialogAlert.showMessage(
                self(),
                getString2(R.string.checkout_success)
            )
        } else {
            DialogAlert.showMessageWithCallback(
                self(),
                getString2(R.string.checkout_success)
            ){
                EHomeActivity.launch(self())
            }
        }
    }

    override fun onBpPassengerChecked(
        flightModel: CheckInResultModel,
        personModel: CheckInBPPassengerModel
    ) {
        // Both the whole-number and decimal text forms are matched. The !! on the next line throws
        // if boardingPass is null.
        if ("3" == personModel.splitNum || "3.0" == personModel.splitNum) {
            personModel.boardingPass!!.isChangeSeats = "0"
        }
        // This opens personModel's boarding pass. isFirst is
        // true only for the first call in this activity instance.
        openBoardingPassEvaluate(
            self(),
            personModel.boardingPass!!, isFirst
        )
        // Cleared after the first call, so every later boarding-pass open in this instance passes
        // false.
        isFirst = false
    }

    override fun showQueryResult(queryModel: CheckInQueryModel) {
        openTravelList(self(), queryModel)
    }

    override fun onBpPassengerFailed(
        flightModel: CheckInResultModel,
        personModel: CheckInBPPassengerModel
    ) {
        // A logged-in user gets a fresh lookup built from the passenger, the flight and the
        // session phone and area code. Anyone else is sent to the check-in entry screen.
        if (UserSession.isLoggedIn()) {
            val queryModel = CheckInQueryModel()
            // Null passenger or flight fields become empty strings, so the query never holds null
            // for these three.
            queryModel.passengerName = personModel.psrEnName ?: ""
            queryModel.CertNO = personModel.tKTNumber ?: ""
            queryModel.flightNum = flightModel.carrFlightNO ?: ""
            queryModel.mobileNO = UserSession.getPhone()
            queryModel.areaCode = UserSession.getAreaCode()
            presenterInstance.loadCheckInList(queryModel)
        } else {
            openCheckIn(self(),false)
        }
    }

    override fun onBackPressed() {
        // super runs first and closes this screen, then home is launched on top.
        super.onBackPressed()
        EHomeActivity.launch(self())
    }

    override fun ActivityECheckInSuccessListBinding.onBindingCreated() {
        toolbarModel = ToolbarModel(getString2(R.string.check_in))
        // When no results are stored, the method returns here. The recycler, the tip and the
        // adapter listener are then all left unset, so no row callbacks reach this activity.
        checkInDetailsModels = AppState.checkInResults ?: return
        recyclerView.layoutManager = LinearLayoutManager(self())
        recyclerView.adapter = adapter
        adapter.setData(checkInDetailsModels)
        // The tip appears only for connecting results, for example two flights; a single flight
        // shows no dialog.
        if (checkInDetailsModels.size > 1) {
            DialogAlert.showMessage(
                self(),
                getString2(R.string.connect_checkin_tips)
            )
        }

        adapter.setListener(this@ECheckInSuccessListActivity)
    }

    override fun onBpPassengerUpdated(
        flightModel: CheckInResultModel,
        personModel: CheckInBPPassengerModel
    ) {
        // While isImmersionEnabled() is true the update is dropped and nothing is submitted.
        if (isImmersionEnabled()) {
            return
        }

        // The submit runs only when the confirm dialog reports true. A refusal leaves the
        // passenger unchanged.
        CheckInRequestHelper.showConfirmSpeechDialog(self(), false) { speechResult ->
            if (speechResult) {
                presenterInstance.submitCheckIn(
                    flightModel,
                    personModel
                )
            }
        }
    }
}
