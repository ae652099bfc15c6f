/*
 * Displays the document and residence details that check-in verification returns for one
 * passenger, and lets the user confirm them. onBindingCreated reads the flight and passenger lists
 * and a segment index from intent extras. They are passed to the presenter's verifyCheckIn, and
 * the result comes back through showVerifyResult, which fills the form. The first info entry of
 * that result is kept in info, which the state picker later changes, so the click handlers rely on
 * showVerifyResult having run first. The lifecycle overrides only wrap the base calls with
 * performance tracing markers.
 */
package com.talrarix.elder.checkin.activity

import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import checkin.view.CheckInVerifyView
import com.talrarix.base.common.layout.TextLayout
import com.talrarix.base.model.checkin.CheckInStateModel
import com.talrarix.base.model.checkin.CheckInVerifyModel
import com.talrarix.base.model.checkin.FlightModel
import com.talrarix.base.model.checkin.PersonModel
import com.talrarix.base.model.common.DialogModel
import com.talrarix.base.ui.dialog.DialogAlert
import com.talrarix.base.ui.dialog.DialogConfirm
import com.talrarix.base.ui.dialog.DialogWheel
import com.talrarix.elder.R
import com.talrarix.elder.base.BaseEActivity
import com.talrarix.elder.checkin.presenter.ECheckInVerifyPresenter
import com.talrarix.elder.common.model.base.ToolbarModel
import com.talrarix.elder.databinding.ActivityECheckInVerifyBinding
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine
import app.checkin4.CheckInHelper
import app.config.ServerConfig
import image.glide.GlideImageLoader
import app.util.getString2
import java.util.ArrayList

@NBSInstrumented
class ECheckInVerifyActivity : BaseEActivity<ECheckInVerifyPresenter, ActivityECheckInVerifyBinding>(), CheckInVerifyView {
    /**
     * Protected and lateinit so it can be assigned before onBindingCreated runs; the intent extra
     * is read only while this is still uninitialized.
     */
    protected lateinit var flightModels: ArrayList<FlightModel>
    protected lateinit var personModels: ArrayList<ArrayList<PersonModel>>
    /**
     * Index of the flight segment being verified; 0 when the intent carries none.
     */
    private var segmentIndex: Int = 0

    /**
     * First info entry of the latest verification result; null until showVerifyResult runs, and
     * the state picker writes its chosen code back into it.
     */
    private var info: CheckInVerifyModel.InfoModel? = null

    override fun showVerifyResult(checkInVerifyModel: CheckInVerifyModel) {
        // Only the first entry of apiInfoList is used; any further entries are ignored.
        info = checkInVerifyModel.apiInfoList!![0]
        // A null entry leaves every field of the form unfilled.
        if (info == null)
            return
        // An ifExpire of "N" shows the six-month alert but does not stop the form from being
        // filled.
        if (checkInVerifyModel.ifExpire == "N") {
            val message = getString2(R.string.string_six_month_alert)
            DialogAlert.showMessage(self(), message)
        }
        binding().tvPassenger.text = info!!.passengerName
        GlideImageLoader.loadSimple(self(), ServerConfig.defaultBaseUrl + checkInVerifyModel.headPhoto, binding().ivHeader)
        binding().tlPassenger.setTextText(info!!.detrName)
        binding().tlGender.gender = info!!.gender
        binding().tlBirthday.setTextText(CheckInHelper.formatDate(info!!.birthDate))
        // Nationality, issuing country and residence country each fall back to "CN" when the
        // result leaves them null.
        binding().tlCountry.nationalityId = info!!.docHolderNationality ?: "CN"
        binding().tlIdType.useFlag = "C"
        binding().tlIdType.idType = info!!.docType
        binding().tlIdType.idNumberLayout = binding().tlIdNumber

        binding().tlIdCountry.nationalityId = info!!.docIssueCountry ?: "CN"
        binding().tlIdNumber.setTextText(info!!.docID)
        binding().tlIdValidity.setTextText(CheckInHelper.formatDate(info!!.expireDate))
        binding().tlLiveCountry.nationalityId = info!!.residenceCountry ?: "CN"

        binding().tlOverpassPassenger.yesNo = info!!.transferInd
        binding().tlPassportHolder.yesNo = info!!.primaryHolderInd

        // The four address rows are shown and filled only when the result flags an American
        // address; otherwise they are hidden and keep whatever text they had.
        val americaAddress = checkInVerifyModel.americaAddress
        binding().tlState.visibility = if (americaAddress) View.VISIBLE else View.GONE
        binding().tlCity.visibility = if (americaAddress) View.VISIBLE else View.GONE
        binding().tlDetailedAddress.visibility = if (americaAddress) View.VISIBLE else View.GONE
        binding().tlPostcode.visibility = if (americaAddress) View.VISIBLE else View.GONE
        if (americaAddress) {
            val stateModel: CheckInStateModel? = CheckInHelper.findState(info!!.stateCode)
            // A state code that CheckInHelper cannot find yields an empty state name rather than
            // failing.
            binding().tlState.setTextText(stateModel?.getName() ?: "")
            binding().tlCity.setTextText(info!!.cityName)
            binding().tlDetailedAddress.setTextText(info!!.streetNmbr)
            binding().tlPostcode.setTextText(info!!.postalCode)
        }

        // Contact rows are shown only when americaContact is set, and they then start blank rather
        // than being prefilled from info.
        val americaContact = checkInVerifyModel.americaContact
        binding().tlEmailAddress.visibility = if (americaContact) View.VISIBLE else View.GONE
        binding().tlContactNumber.visibility = if (americaContact) View.VISIBLE else View.GONE
        binding().tlOtherContactNumber.visibility = if (americaContact) View.VISIBLE else View.GONE
        if (americaContact) {
            binding().tlEmailAddress.setTextText("")
            binding().tlContactNumber.setTextText("")
            binding().tlOtherContactNumber.setTextText("")
        }

    }

    override fun ActivityECheckInVerifyBinding.onBindingCreated() {

        setToolbarModel(ToolbarModel(getString2(R.string.checkin_api)))
        // A missing extra returns here, before segmentIndex is read and before the confirm button
        // is bound.
        if (!::flightModels.isInitialized) {
            val flightModelsExtra = intent.getSerializableExtra("flightModels")
                ?: return
            @Suppress("UNCHECKED_CAST")
            flightModels = flightModelsExtra as ArrayList<FlightModel>
        }
        if (!::personModels.isInitialized) {
            val personModelsExtra = intent.getSerializableExtra("personModels")
                ?: return
            @Suppress("UNCHECKED_CAST")
            personModels = personModelsExtra as ArrayList<ArrayList<PersonModel>>
        }
        segmentIndex = intent.getIntExtra("segmentIndex", 0)
        // Binds the confirm button to the same sixteen layouts that the confirm handler validates,
        // so the two lists must change together.
        TextLayout.bindButton(btnConfirm, tlPassenger, tlGender, tlBirthday,
                tlCountry, tlIdType, tlIdCountry, tlIdNumber, tlIdValidity,
                tlLiveCountry, tlState, tlCity, tlDetailedAddress, tlPostcode,
                tlEmailAddress, tlContactNumber, tlOtherContactNumber)
    }

    override fun ECheckInVerifyPresenter.onPresenterCreated() {

        // Starts verification with the extras read in onBindingCreated; both lateinit lists must
        // already be set, or reading them throws.
        verifyCheckIn(flightModels, personModels, segmentIndex)
    }

    override fun ActivityECheckInVerifyBinding.onBindingReady() {
        tlState.setOnClickListener {
            val title = getString2(R.string.checkin_state)
            // The wheel opens at the index of the current state code. A pick stores that state's
            // code in info, or an empty string when the index maps to no state, and then shows the
            // state's name.
            DialogWheel.show(self(), title, CheckInHelper.getStateNames(),
                    CheckInHelper.indexOfState(info!!.stateCode)) { _, index ->
                info!!.stateCode = CheckInHelper.getState(index)?.code ?: ""
                tlState.setTextText(CheckInHelper.getState(index)?.getName() ?: "")
            }
        }
        btnConfirm.setOnClickListener {
            // Passes every field layout to validation, including the address and contact rows; the
            // check-in info alert is shown only when validation succeeds.
            if (TextLayout.validate(true, tlPassenger, tlGender, tlBirthday,
                    tlCountry, tlIdType, tlIdCountry, tlIdNumber,
                    tlIdValidity, tlLiveCountry, tlState, tlCity,
                    tlDetailedAddress, tlPostcode, tlEmailAddress,
                    tlContactNumber, tlOtherContactNumber)) {
                DialogConfirm.showDialogWithCallback(self(),
                        DialogModel(getString2(R.string.checkinInfoAlert))) { }
            }
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        // Tracing starts before super.onCreate, so the base class's creation work falls inside the
        // traced span.
        NBSTraceEngine.startTracing(ECheckInVerifyActivity::class.java.name)
        super.onCreate(savedInstanceState)
        NBSAppInstrumentation.activityCreateEndIns()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Records each key press under this class's name before normal key handling.
        NBSActionInstrumentation.onKeyDownAction(keyCode, ECheckInVerifyActivity::class.java.name)
        return super.onKeyDown(keyCode, event)
    }

    public override fun onRestart() {
        // This and the remaining lifecycle overrides bracket the base call with tracing begin and
        // end markers, except onStop, which only reports the stop before calling super.
        NBSAppInstrumentation.activityRestartBeginIns(ECheckInVerifyActivity::class.java.name)
        super.onRestart()
        NBSAppInstrumentation.activityRestartEndIns()
    }

    public override fun onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(ECheckInVerifyActivity::class.java.name)
        super.onResume()
        NBSAppInstrumentation.activityResumeEndIns()
    }

    public override fun onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(ECheckInVerifyActivity::class.java.name)
        super.onStart()
        NBSAppInstrumentation.activityStartEndIns()
    }

    public override fun onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(ECheckInVerifyActivity::class.java.name)
        super.onStop()
    }

    companion object
}
