/*
 * Lets the user add or edit a passenger's names, phone, identity document and frequent-flyer card,
 * then hands the entered values to ETOppChinaEditPresenter. initForm fills the fields from the
 * presenter's mOppModel, attaches one shared change listener to the fields, and records a text
 * snapshot that onBackPressed compares later to decide whether to ask before leaving. Every field
 * change re-checks the save button, and an ID-type change also shows or hides fields through
 * updateVisibilityByIdType. The submit methods read only visible fields, and when editing they
 * fall back to stored values for hidden ones. A new passenger goes to checkPassenger and an
 * existing one to updatePassengerAge; the PassengerSaveCallback methods then set RESULT_OK and
 * finish after a success dialog.
 */
package com.talrarix.elder.ticketbook.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import com.talrarix.base.common.layout.TextLayout
import com.talrarix.base.model.common.DialogModel
import com.talrarix.base.model.common.NationModel
import com.talrarix.base.model.ocr.OcrModel
import com.talrarix.base.ui.dialog.DialogAlert
import com.talrarix.base.ui.dialog.DialogConfirm
import com.talrarix.base.ui.dialog.DialogOcr
import com.talrarix.elder.R
import com.talrarix.elder.base.BaseEActivity
import com.talrarix.elder.common.model.base.ToolbarModel
import com.talrarix.elder.common.model.passenger.PassengerEModel
import com.talrarix.elder.common.model.ticketbook.EOppModel
import com.talrarix.elder.common.model.ticketbook.EOppResultModel
import com.talrarix.elder.databinding.ActivityEoppChinaAddBinding
import com.talrarix.elder.ticketbook.presenter.ETOppChinaEditPresenter
import com.talrarix.elder.ticketbook.view.IDTypeNoLayout
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine
import contract.PassengerSaveCallback
import app.common.UserSession
import app.ticket.ui.TicketHelper
import app.util.DateUtils
import app.util.TextFormatUtils
import app.util.ToastUtils
import app.util.getString2
import app.booking.ViewValidator

/**
 * Activity that edits one passenger form; it acts as its own PassengerSaveCallback, so the
 * presenter's save results come back to onPassengerSaved or onSaveSuccess here.
 */
@NBSInstrumented
@Suppress("DEPRECATION")
class ETicketOppChinaEditActivity : BaseEActivity<ETOppChinaEditPresenter, ActivityEoppChinaAddBinding>(),
    PassengerSaveCallback {

    companion object Navigator2 {
        /**
         * The model goes in under the "passengerInfo" key, the same key onPassengerSaved uses for
         * its result Intent. Launching through the caller's launcher lets the caller receive the
         * result set in onPassengerSaved or onSaveSuccess.
         */
        fun start(context: Context, launcher: ActivityResultLauncher<Intent>, model: EOppModel = EOppModel()) {
            val intent = Intent(context, ETicketOppChinaEditActivity::class.java)
            intent.putExtra("passengerInfo", model)
            launcher.launch(intent)
        }
    }

    // Form state captured after init, compared on back press to detect unsaved edits
    private var initialSnapshot = ""

    /**
     * Shared by the number field's OCR listener and the scan dialog: copies the recognised birth
     * date, gender and expiry date into their fields. It leaves the ID type and number alone.
     */
    private val ocrCallback: (OcrModel) -> Unit = { ocr ->
        binding.layoutBirthday.textText = ocr.birth
        binding.layoutGender.gender = ocr.gender
        binding.layoutCardDate.textText = ocr.expiryDate
    }

    /**
     * Enables saving only when the four name fields pass isValid and phone, ID type and ID number
     * all have text. A member card number needs a card type as well. Gender, issuing nation, card
     * date, nationality and birthday are required only while VISIBLE, so hiding a field through
     * updateVisibilityByIdType drops its requirement.
     */
    private val updateSaveButton: () -> Unit = {
        val ready =
            binding.etLastName.isValid()
                && binding.etFirstName.isValid()
                && binding.etEnlastName.isValid()
                && binding.etEnfirstName.isValid()
                && arrayOf<TextLayout>(binding.etUserPhone, binding.tvCreditType, binding.etCreditNo).all { it.hasText() }
                && (!binding.ilMemberCard.hasText() || binding.slFfCardType.hasText())
                && (binding.layoutGender.visibility != View.VISIBLE || binding.layoutGender.hasText())
                && (binding.layoutNationIssue.visibility != View.VISIBLE || binding.layoutNationIssue.hasText())
                && (binding.layoutCardDate.visibility != View.VISIBLE || binding.layoutCardDate.hasText())
                && (binding.layoutNation.visibility != View.VISIBLE || binding.layoutNation.hasText())
                && (binding.layoutBirthday.visibility != View.VISIBLE || binding.layoutBirthday.hasText())
        binding.btnOpportunitySave.isEnabled = ready
    }

    /**
     * Registered on most form layouts. An IDTypeNoLayout change, or any layout reporting the text
     * "view_need_reflush", re-runs the visibility rules. Only the IDTypeNoLayout case also
     * re-binds the card validity data, and every change re-checks the save button.
     */
    private val layoutChangeListener: (TextLayout, String) -> Unit = { layout, text ->
        val isIdType = layout is IDTypeNoLayout
        if (isIdType || text == "view_need_reflush") {
            updateVisibilityByIdType(binding)
            if (isIdType) {
                refreshCardValidity()
            }
        }
        updateSaveButton()
    }

    /**
     * Fills the toolbar and form; the click handlers for save and scanning are attached separately
     * in onBindingReady.
     */
    override fun ActivityEoppChinaAddBinding.onBindingCreated() {
        setupToolbar(binding)
        initForm(binding)
    }

    override fun ActivityEoppChinaAddBinding.onBindingReady() {
        binding.btnOpportunitySave.setOnClickListener { submitForm(binding) }
        binding.tvCardScan.setOnClickListener {
            // The scan result sets the ID type before the number, and the OCR callback in between
            // fills birthday, gender and expiry from the same result.
            DialogOcr.show(this@ETicketOppChinaEditActivity, "ALL") {
                binding.tvCreditType.IDType = it.ocrType
                ocrCallback(it)
                binding.etCreditNo.textText = it.no
            }
        }
    }

    /**
     * Marks the chosen identity and card on the returned passenger, then wraps it as a one-element
     * list in EOppResultModel for the caller. finish runs only from the success dialog's callback,
     * so the activity stays open until the dialog is dismissed.
     */
    override fun onPassengerSaved(passengerInfo: PassengerEModel) {
        applySelectedIds(binding, passengerInfo)
        val result = Intent()
        val list = arrayListOf(passengerInfo)
        val model = EOppResultModel(list)
        result.putExtra("passengerInfo", model)
        setResult(Activity.RESULT_OK, result)
        DialogAlert.showDialogWithCallback(this, DialogModel(getString(R.string.sava_success))) { finish() }
    }

    /**
     * Joins the compared field values into one string: names, birthday, phone, ID type and number,
     * card type and number, issuing nation and card date. Fields left out of the join, such as
     * gender, do not count as unsaved edits on back press.
     */
    private fun buildSnapshot(binding: ActivityEoppChinaAddBinding): String {
        val s = binding.etLastName.getContentText() + binding.etFirstName.getContentText() +
            binding.etEnlastName.getContentText() + binding.etEnfirstName.getContentText() +
            binding.layoutBirthday.textString + binding.etUserPhone.textString +
            binding.tvCreditType.IDType + binding.etCreditNo.textString +
            binding.slFfCardType.ffCardType + binding.ilMemberCard.textString +
            binding.layoutNationIssue.nationalityId + binding.layoutCardDate.getDate()
        return s
    }

    override fun onBackPressed() {
        // An unchanged form leaves at once; otherwise the confirm dialog finishes the activity
        // only when confirmed, and cancelling keeps the user on the form.
        if (initialSnapshot == buildSnapshot(binding)) {
            super.onBackPressed()
        } else {
            DialogConfirm.showDialogWithCallback(this, DialogModel(getString(R.string.no_save_message_back), null, getString(R.string.string_backpress), getString(R.string.talrarix_cancel))) { confirmed ->
                if (confirmed) finish()
            }
        }
    }

    /**
     * Unlike onPassengerSaved, this sets RESULT_OK with no data Intent, so the caller gets no
     * passenger back on this path.
     */
    override fun onSaveSuccess() {
        setResult(Activity.RESULT_OK)
        DialogAlert.showDialogWithCallback(this, DialogModel(getString(R.string.sava_success))) { finish() }
    }

    private fun setupToolbar(binding: ActivityEoppChinaAddBinding) {
        val model = presenterInstance.mOppModel
        // The title depends only on whether mOppModel carries a passengerModel: edit text when
        // present, add text when null.
        val title = binding.getString2(if (model.passengerModel != null) R.string.string_edit_passenger else R.string.string_add_passenger)
        binding.setToolbarModel(ToolbarModel(title))
    }

    private fun initForm(binding: ActivityEoppChinaAddBinding) {
        val model = presenterInstance.mOppModel
        val data = model.passengerModel

        // Listeners are attached first, before any value is written further down in this method.
        binding.etLastName.setMEditTextListener(updateSaveButton)
        binding.etFirstName.setMEditTextListener(updateSaveButton)
        binding.etEnlastName.setMEditTextListener(updateSaveButton)
        binding.etEnfirstName.setMEditTextListener(updateSaveButton)
        // Both English name fields are limited with the "EN" mode passed to setLimitOnlyEn.
        binding.etEnlastName.setLimitOnlyEn("EN")
        binding.etEnfirstName.setLimitOnlyEn("EN")
        binding.etCreditNo.setTextListener(layoutChangeListener)
        binding.etCreditNo.useType = 1
        binding.etCreditNo.ocrListener = ocrCallback
        // Links the type picker to the number field so the two layouts can work together.
        binding.tvCreditType.IDNumberLayout = binding.etCreditNo
        binding.tvCreditType.setTextListener(layoutChangeListener)

        // The passenger's identities go to the type picker only when the list is non-null and
        // non-empty.
        data?.identityInfos?.takeIf { it.isNotEmpty() }?.let { binding.tvCreditType.identityInfos = it }
        binding.tvCreditType.useFlag = "N"
        // The ID type starts as "C"; bindIdentityBean below replaces it when an identity is chosen
        // for an existing passenger.
        binding.tvCreditType.IDType = "C"

        binding.layoutGender.setTextListener(layoutChangeListener)
        binding.layoutNation.setTextListener(layoutChangeListener)
        binding.layoutNationIssue.setTextListener(layoutChangeListener)
        binding.layoutCardDate.setTextListener(layoutChangeListener)
        binding.layoutBirthday.setTextListener(layoutChangeListener)
        binding.etUserPhone.setTextListener(layoutChangeListener)
        // The card-type selector is linked to the member number layout, and its card type starts
        // as "CA" until an existing card overrides it.
        binding.slFfCardType.memberCardLayout = binding.ilMemberCard
        binding.slFfCardType.setTextListener(layoutChangeListener)
        binding.slFfCardType.ffCardType = "CA"
        binding.slFfCardType.alertTitle = getString(R.string.string_member_type)
        binding.ilMemberCard.setTextListener(layoutChangeListener)
        binding.layoutNation.setDefaultNationality()

        // With isBenefitFlag the ID type and number are locked and the number loses its end icon;
        // with passenger data present the names and scan button are locked further down as well.
        if (model.isBenefitFlag) {
            binding.tvCreditType.isEnabled = false
            binding.etCreditNo.setEditable(false)
            binding.etCreditNo.setEndIcon(null)
        }

        if (data != null) {
            binding.slFfCardType.cardList = data.getCardInfos()
            val lastName = data.lastName ?: ""
            val firstName = data.getFirstName()
            val cnLastName = data.cnLastName ?: ""
            val cnFirstName = data.cnFirstName ?: ""
            binding.layoutBirthday.textText = data.birthday
            // Birthday limits apply only when coming from e-ticket confirm and the passenger is
            // not the default one. Each range comes from TicketHelper.getBirthdayRange. With dates
            // [d1, d2, d3], the end stays from d1's range, while the start is replaced by d3's
            // start.
            if (model.isFromETicketConfirm() && !data.isDefaultPassenger) {
                val dateList = model.dateList
                val range = TicketHelper.getBirthdayRange(data, dateList[0], false)
                if (dateList.size >= 2) range[0] = TicketHelper.getBirthdayRange(data, dateList[dateList.size - 1], false)[0]
                binding.layoutBirthday.startDate = range[0]
                binding.layoutBirthday.endDate = range[1]
            }
            binding.layoutNation.nationalityId = data.nationalityId
            // Picks the identity to show. With no identities it is null. With no selectCardId it
            // is the first identity, or null for the default passenger. Otherwise it is
            // selectIdentityInfo.
            val identity = if (!data.identityInfos.isNullOrEmpty()) {
                if (data.selectCardId.isNullOrEmpty()) {
                    if (!data.isDefaultPassenger) data.identityInfos!![0] else null
                } else {
                    data.selectIdentityInfo
                }
            } else null
            bindIdentityBean(binding, identity)
            // Picks the card to show: the first card when no selectFFCardId is set, otherwise
            // getSelectFFCardInfo, and none when the passenger has no cards.
            val card = if (data.getCardInfos().isNotEmpty()) {
                if (data.selectFFCardId.isNullOrEmpty()) {
                    data.getCardInfos()[0]
                } else {
                    data.getSelectFFCardInfo()
                }
            } else null
            if (card != null) {
                binding.slFfCardType.ffCardType = card.ffcompanyCode
                binding.ilMemberCard.textText = card.ffcardNo
            }
            if (model.isBenefitFlag) {
                binding.etLastName.isEnabled = false
                binding.etFirstName.isEnabled = false
                binding.etEnlastName.isEnabled = false
                binding.etEnfirstName.isEnabled = false
                binding.tvCardScan.visibility = View.GONE
            }
            // Stored null Chinese and English last names are written as empty text.
            binding.etLastName.setContentText(cnLastName)
            binding.etFirstName.setContentText(cnFirstName)
            binding.etEnlastName.setContentText(lastName)
            binding.etEnfirstName.setContentText(firstName)
            binding.etUserPhone.areaCodeText = data.areaCode
            binding.etUserPhone.textText = data.passengerPhone
            binding.layoutGender.gender = data.gender
        }
        // Taken after every programmatic fill, so only the user's later changes make onBackPressed
        // ask for confirmation.
        initialSnapshot = buildSnapshot(binding)
    }

    // Shows or hides the name, gender, birthday, nationality and card date fields for the selected ID type
    private fun updateVisibilityByIdType(binding: ActivityEoppChinaAddBinding) {
        // Every flag starts at true except the Chinese name, and each branch overrides only some
        // of them. For "C" all the optional fields are hidden and only the Chinese names stay. For
        // "TID", "MP", "MHI" or "RP", nationality decides whether the Chinese or the English names
        // show.
        val type = binding.tvCreditType.IDType
        var showCnLastName = false
        var showEnName = true
        var showGender = true
        var showBirthday = true
        var showNation = true
        var showPassportIssued = true
        var showValidDate = true
        var enLabel1 = getString(R.string.english_surname)
        var enLabel2 = getString(R.string.english_first_name)
        var placeholder1 = getString(R.string.string_en_surname)
        var placeholder2 = getString(R.string.string_en_givename)
        when {
            "P" == type -> {
                showCnLastName = false
                showEnName = true
                showGender = true
                showBirthday = true
                showPassportIssued = true
                showValidDate = true
            }
            "C" == type -> {
                showCnLastName = true
                showEnName = false
                showGender = false
                showBirthday = false
                showNation = false
                showPassportIssued = false
                showValidDate = false
            }
            "PRD" == type || "DM" == type -> {
                showCnLastName = false
                showEnName = true
                showGender = true
                showBirthday = true
                showPassportIssued = true
                showValidDate = true
                enLabel1 = getString(R.string.surname_us)
                enLabel2 = getString(R.string.given_name_us)
                placeholder1 = getString(R.string.string_ensurname)
                placeholder2 = getString(R.string.string_engivename)
            }
            // Birthday and nationality keep their default true here. With a China nationality, the
            // Chinese names, issuing nation and birthday show, while the English names, gender and
            // validity date are hidden.
            type in listOf("TID", "MP", "MHI", "RP") -> {
                val nationalityId = binding.layoutNation.nationalityId
                if (NationModel.isChina(nationalityId)) {
                    showCnLastName = true
                    showEnName = false
                    showGender = false
                    showPassportIssued = true
                    showValidDate = false
                } else {
                    showCnLastName = false
                    showEnName = true
                    showGender = true
                    showPassportIssued = true
                    showValidDate = true
                }
            }
            else -> {
                // Any other type, "S" included, shows every field. "S" with a China nationality
                // additionally shows the Chinese names, so both name pairs appear.
                showCnLastName = "S" == type && NationModel.isChina(binding.layoutNation.nationalityId)
                showEnName = true
                showGender = true
                showBirthday = true
                showNation = true
                showPassportIssued = true
                showValidDate = true
            }
        }

        binding.etLastName.visibility = if (showCnLastName) View.VISIBLE else View.GONE
        binding.etFirstName.visibility = if (showCnLastName) View.VISIBLE else View.GONE
        binding.etEnlastName.visibility = if (showEnName) View.VISIBLE else View.GONE
        binding.etEnfirstName.visibility = if (showEnName) View.VISIBLE else View.GONE
        binding.etEnlastName.setTitleText(enLabel1)
        binding.etEnfirstName.setTitleText(enLabel2)
        binding.etEnlastName.setHintText(placeholder1)
        binding.etEnfirstName.setHintText(placeholder2)
        binding.layoutGender.visibility = if (showGender) View.VISIBLE else View.GONE
        binding.layoutBirthday.visibility = if (showBirthday) View.VISIBLE else View.GONE
        binding.layoutNation.visibility = if (showNation) View.VISIBLE else View.GONE
        binding.layoutNationIssue.visibility = if (showPassportIssued) View.VISIBLE else View.GONE
        binding.layoutCardDate.visibility = if (showValidDate) View.VISIBLE else View.GONE
        // The card-date container hides only when both issuing nation and validity date are
        // hidden, which is the "C" case.
        binding.viewCardvaliddate.visibility = if (!showPassportIssued && !showValidDate) View.GONE else View.VISIBLE
    }

    // Marks the identity and frequent-flyer card entered in the form as the selected ones on the saved passenger
    private fun applySelectedIds(binding: ActivityEoppChinaAddBinding, model: PassengerEModel) {
        // Only the e-ticket confirm flow changes the saved model. For any other flow it returns
        // without touching it.
        val oppModel = presenterInstance.mOppModel
        val existing = oppModel.passengerModel
        if (!oppModel.isFromETicketConfirm()) return

        // Copies the passenger type from the passenger being edited, so the saved copy keeps the
        // booked type.
        model.realPassengerType = existing!!.realPassengerType
        val selectedType = binding.tvCreditType.IDType
        val selectedNo = binding.etCreditNo.textString
        val identities = model.identityInfos!!
        val cards = model.getCardInfos()

        // Selects the identity whose kind and number match the form exactly; if none matches, the
        // first identity is used as the fallback.
        for (identity in identities) {
            if (selectedType == identity.identityKind && selectedNo == identity.getIdentityNo()) {
                model.selectCardId = identity.identityId
                model.cnorenNameNew = resolveCnorenName(identity)
                break
            }
        }
        if (model.selectCardId.isNullOrEmpty()) {
            model.selectCardId = identities[0].identityId
            model.cnorenNameNew = resolveCnorenName(identities[0])
        }

        // A member number selects the card with the same company and number; if none matches,
        // selectFFCardId keeps its value. An empty number sets it to "0".
        val cardNo = binding.ilMemberCard.textString.orEmpty()
        if (!cardNo.isNullOrEmpty()) {
            val cardCompany = binding.slFfCardType.ffCardType
            for (card in cards) {
                if (card.ffcompanyCode == cardCompany && card.ffcardNo == cardNo) {
                    model.selectFFCardId = card.id
                    break
                }
            }
        } else {
            model.selectFFCardId = "0"
        }

        // The passenger type is then recalculated against the first date in dateList.
        TicketHelper.updatePassengerType(model, oppModel.dateList[0])
    }

    private fun resolveCnorenName(bean: PassengerEModel.IdentityInfosBean): String {
        // "C" maps to "CN" and "P" to "EN"; any other kind keeps the name marker stored on the
        // bean.
        return if (bean.identityKind == "C") "CN" else if (bean.identityKind == "P") "EN" else bean.getCnorenName()
    }

    /**
     * Called when the ID type layout changes. Validity-type selection is enabled for every type
     * except "P". When editing, the identity matching the picker's selected id is bound back into
     * the form.
     */
    private fun refreshCardValidity() {
        val existing = presenterInstance.mOppModel.passengerModel
        val isPassport = "P" == binding.tvCreditType.IDType
        binding.layoutCardDate.selectValidityType = !isPassport
        if (existing != null) {
            val identity = TicketHelper.findIdentityById(existing.identityInfos, binding.tvCreditType.getSelectId())
            bindIdentityBean(binding, identity)
        }
    }

    /**
     * A null identity leaves every field as it is. Otherwise the type is written before the
     * number, and a null valid date is passed as empty text.
     */
    private fun bindIdentityBean(binding: ActivityEoppChinaAddBinding, data: PassengerEModel.IdentityInfosBean?) {
        if (data != null) {
            binding.tvCreditType.IDType = data.identityKind
            binding.etCreditNo.setTextText(data.getIdentityNo())
            binding.layoutNationIssue.nationalityId = data.passportCountry
            binding.layoutCardDate.setValidityAndText(data.validityTypeNumber, data.identityValidDate ?: "")
        }
    }

    /**
     * Only the ID number and phone are checked here, and an invalid one stops the submission
     * silently. The path then depends on whether a passenger is being edited.
     */
    private fun submitForm(binding: ActivityEoppChinaAddBinding) {
        val v = arrayOf<View>(binding.etCreditNo, binding.etUserPhone)
        if (!ViewValidator.allViewsValid(*v)) return
        if (presenterInstance.mOppModel.passengerModel != null) {
            submitExistingPassenger(binding)
        } else {
            submitNewPassenger(binding)
        }
    }

    private fun submitNewPassenger(binding: ActivityEoppChinaAddBinding) {
        // Nationality is sent only while its field is visible; a null nationality becomes an empty
        // string.
        var nationalityId = if (binding.layoutNation.visibility == View.VISIBLE) binding.layoutNation.nationalityId?.toString() ?: "" else ""
        var birthday = binding.layoutBirthday.textString
        var gender = binding.layoutGender.gender
        val identityNo = binding.etCreditNo.textString
        val isIdCard = "C" == binding.tvCreditType.IDType
        var cnorenName = "CN"
        // For type "C" the entered nationality is replaced with "CN".
        if (isIdCard) {
            // Birthday and gender are derived from the ID card number
            val parsed = TextFormatUtils.parseIdCard(identityNo)
            birthday = parsed[0] ?: ""
            gender = parsed[1]
            nationalityId = "CN"
        }

        val identityInfos = ArrayList<PassengerEModel.IdentityInfosBean>()
        val identityBean = PassengerEModel.IdentityInfosBean()
        val cardInfos = ArrayList<PassengerEModel.CardInfosBean>()
        val cardBean = PassengerEModel.CardInfosBean()
        val cardNo = binding.ilMemberCard.textString
        // The card list stays empty unless a member number was typed.
        if (!cardNo.isNullOrEmpty()) {
            cardBean.ffcompanyCode = binding.slFfCardType.ffCardType
            cardBean.ffcardNo = cardNo
            cardInfos.add(cardBean)
        }

        val params = HashMap<String, Any?>()
        params["userId"] = UserSession.getUserId()
        val idType = binding.tvCreditType.IDType
        // The identity is marked "CN" when the Chinese name fields are visible and "EN" otherwise.
        // Hidden name fields add no keys to the request.
        if (binding.etLastName.visibility == View.VISIBLE) {
            params["cnLastName"] = binding.etLastName.getContentText()
            params["cnFirstName"] = binding.etFirstName.getContentText()
        } else {
            cnorenName = "EN"
        }
        if (binding.etEnlastName.visibility == View.VISIBLE) {
            params["lastName"] = binding.etEnlastName.getContentText()
            params["firstName"] = binding.etEnfirstName.getContentText()
        }
        identityBean.setCnorenName(cnorenName)
        params["nationalityId"] = nationalityId
        params["birthday"] = birthday
        params["gender"] = gender ?: ""
        params["passengerPhone"] = binding.etUserPhone.getTextString()
        params["areaCode"] = binding.etUserPhone.areaCodeString
        // Validity and issuing country are set on the identity only when their fields are visible,
        // so type "C" sends neither.
        if (binding.layoutCardDate.visibility == View.VISIBLE) {
            identityBean.validityType = binding.layoutCardDate.validityType.toString()
            identityBean.identityValidDate = binding.layoutCardDate.getDate()
        }
        if (binding.layoutNationIssue.visibility == View.VISIBLE) {
            identityBean.passportCountry = binding.layoutNationIssue.nationalityId
        }
        identityBean.identityKind = idType
        identityBean.setIdentityNo(identityNo)
        identityInfos.add(identityBean)
        params["identityInfos"] = identityInfos
        params["cardInfos"] = cardInfos
        // The request carries exactly one identity and at most one card.
        presenterInstance.checkPassenger(params)
    }

    private fun submitExistingPassenger(binding: ActivityEoppChinaAddBinding) {
        val model = presenterInstance.mOppModel
        val existing = model.passengerModel!!

        // Hidden birthday, gender and nationality fields fall back to the stored passenger's
        // values instead of the form.
        var birthday = if (binding.layoutBirthday.visibility == View.VISIBLE) binding.layoutBirthday.getTextString() else existing.birthday
        var gender = if (binding.layoutGender.visibility == View.VISIBLE) binding.layoutGender.gender else existing.gender
        var nationalityId = if (binding.layoutNation.visibility == View.VISIBLE) binding.layoutNation.nationalityId else existing.nationalityId
        val identityNo = binding.etCreditNo.getTextString()
        val isIdCard = "C" == binding.tvCreditType.IDType
        var cnorenName = "CN"
        // For type "C" the birthday always comes from the ID number, and "CN" fills in only an
        // empty nationality. Gender is not taken from the number on this path.
        if (isIdCard) {
            val parsed = TextFormatUtils.parseIdCard(identityNo)
            birthday = parsed[0]
            if (nationalityId.isNullOrEmpty()) nationalityId = "CN"
        }

        if (model.isFromETicketConfirm()) {
            if (!existing.isDefaultPassenger) {
                // The passenger type derived from the birthday must match the booked type on every flight date
                val expectedType = TicketHelper.getPassengerType(birthday ?: "", model.dateList[0])
                var typeMatch = existing.realPassengerType == expectedType
                if (model.dateList.size >= 2 && typeMatch) {
                    val alt = TicketHelper.getPassengerType(birthday ?: "", model.dateList[model.dateList.size - 1])
                    typeMatch = existing.realPassengerType == alt
                }
                if (model.dateList.isNotEmpty()) binding.layoutCardDate.startDate = model.dateList[model.dateList.size - 1]
                if (!typeMatch) {
                    ToastUtils.showTextToast(getString(R.string.passenger_before_no_type))
                    return
                }
            }
        }

        // Reuses the stored identity matching the picker's selected id, so its other fields are
        // kept; with no match, a new bean is filled instead.
        var identity = TicketHelper.findIdentityById(existing.identityInfos, binding.tvCreditType.getSelectId())
        if (identity == null) identity = PassengerEModel.IdentityInfosBean()

        val identityInfos = ArrayList<PassengerEModel.IdentityInfosBean>()
        val idType = binding.tvCreditType.IDType
        val identityId = binding.tvCreditType.getSelectId()
        // The id is overwritten only when the picker has one, so a new identity goes out without
        // an id.
        if (!identityId.isNullOrEmpty()) identity.identityId = identityId
        if (binding.layoutCardDate.visibility == View.VISIBLE) {
            identity.validityType = binding.layoutCardDate.validityType.toString()
            identity.identityValidDate = binding.layoutCardDate.getDate()
        }
        if (binding.layoutNationIssue.visibility == View.VISIBLE) {
            identity.passportCountry = binding.layoutNationIssue.nationalityId
        }
        identity.identityKind = idType
        identity.setIdentityNo(identityNo)
        identity.ifValid = "1"

        val cardNo = binding.ilMemberCard.textString
        val cardId = binding.slFfCardType.getSelectId()
        val cardInfos = ArrayList<PassengerEModel.CardInfosBean>()
        val card = PassengerEModel.CardInfosBean()
        // With a selected card id the card is sent with that id, even if the number field is
        // empty. Without one, a new card is sent only when a number was typed. Otherwise the card
        // list is empty.
        if (!cardId.isNullOrEmpty()) {
            card.id = cardId
            card.ffcompanyCode = binding.slFfCardType.ffCardType
            card.ffcardNo = cardNo
            card.ifValid = "1"
            cardInfos.add(card)
        } else if (!cardNo.isNullOrEmpty()) {
            card.ffcompanyCode = binding.slFfCardType.ffCardType
            card.ffcardNo = cardNo
            card.ifValid = "1"
            cardInfos.add(card)
        }

        val params = HashMap<String, Any?>()
        params["personId"] = existing.personId ?: ""
        params["userId"] = UserSession.getUserId()
        // Hidden name fields send the stored names so the update does not clear them; hidden
        // Chinese names also mark the identity "EN".
        if (binding.etLastName.visibility == View.VISIBLE) {
            params["cnLastName"] = binding.etLastName.getContentText()
            params["cnFirstName"] = binding.etFirstName.getContentText()
        } else {
            params["cnLastName"] = existing.cnLastName ?: ""
            params["cnFirstName"] = existing.cnFirstName ?: ""
            cnorenName = "EN"
        }
        if (binding.etEnlastName.visibility == View.VISIBLE) {
            params["lastName"] = binding.etEnlastName.getContentText()
            params["firstName"] = binding.etEnfirstName.getContentText()
        } else {
            params["lastName"] = existing.lastName ?: ""
            params["firstName"] = existing.getFirstName()
        }
        identity.setCnorenName(cnorenName)
        params["nationalityId"] = nationalityId?.toString() ?: ""
        params["birthday"] = birthday ?: ""
        params["gender"] = gender ?: ""
        params["passengerPhone"] = binding.etUserPhone.getTextString()
        params["areaCode"] = binding.etUserPhone.areaCodeString
        identityInfos.add(identity)
        params["identityInfos"] = identityInfos
        params["cardInfos"] = cardInfos
        // The age handed to the presenter is computed from the final birthday at the first date in
        // dateList, with a null birthday passed as empty text.
        presenterInstance.updatePassengerAge(params, DateUtils.calculateAge(birthday ?: "", model.dateList[0]))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The tracing start and end calls wrap super.onCreate, so the traced span covers the base
        // class's creation.
        NBSTraceEngine.startTracing(ETicketOppChinaEditActivity::class.java.name);super.onCreate(savedInstanceState); NBSAppInstrumentation.activityCreateEndIns();
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Records the key press before the normal key handling, and returns whatever the base
        // class returns.
        NBSActionInstrumentation.onKeyDownAction(keyCode, ETicketOppChinaEditActivity::class.java.name)
        return super.onKeyDown(keyCode, event)
    }

    override fun onRestart() {
        // The restart, resume, start and stop hooks below report to the NBS classes around their
        // super calls and change no form state.
        NBSAppInstrumentation.activityRestartBeginIns(ETicketOppChinaEditActivity::class.java.name)
        super.onRestart()
        NBSAppInstrumentation.activityRestartEndIns()
    }

    override fun onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(ETicketOppChinaEditActivity::class.java.name)
        super.onResume()
        NBSAppInstrumentation.activityResumeEndIns()
    }

    override fun onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(ETicketOppChinaEditActivity::class.java.name)
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns()
    }

    override fun onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(ETicketOppChinaEditActivity::class.java.name)
        super.onStop()
    }


}
