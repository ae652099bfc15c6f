/*
 * Adds a new passenger or edits an existing one, reading its starting state from
 * presenterInstance.mOppModel. setupForm fills the form and wires every layout to a shared
 * listener lambda, and that lambda keeps the save button's enabled state current. Saving branches
 * on whether mOppModel.passengerModel exists: submitNewPassenger sends a map to checkPassenger,
 * while submitPassengerUpdate first checks passenger type and document expiry and then calls
 * updatePassengerAge. The save callbacks onPassengerSaved and onSaveSuccess set RESULT_OK and
 * finish once the success dialog is closed. initialHash, taken when setupForm ends, lets
 * onBackPressed ask before unsaved edits are dropped.
 */
package com.talrarix.elder.ticketbook.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import app.booking.ViewValidator
import app.common.UserSession
import app.ticket.ui.TicketHelper
import app.util.DateUtils
import app.util.ToastUtils
import app.util.getColor
import app.util.getString2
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
import com.talrarix.elder.databinding.ActivityEoppOverAddBinding
import com.talrarix.elder.ticketbook.presenter.ETOppChinaEditPresenter
import com.talrarix.elder.ticketbook.view.IDTypeNoLayout
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine
import contract.PassengerSaveCallback

/**
 * 新增或修改乘机人信息
 */
@NBSInstrumented
class ETicketOppOverEditActivity :
    BaseEActivity<ETOppChinaEditPresenter, ActivityEoppOverAddBinding>(),
    PassengerSaveCallback {

    /**
     * Hash of the filled form, set as the last step of setupForm; onBackPressed compares it with a
     * fresh formHash, so any later change to a hashed field triggers the leave prompt.
     */
    private var initialHash = 0

    companion object {
        /**
         * Uses the caller's ActivityResultLauncher so the caller receives whatever setResult
         * stores here; the model goes under "passengerInfo", the same key onPassengerSaved uses
         * for its result extra.
         */
        fun launch(
            context: Context,
            launcher: ActivityResultLauncher<Intent>,
            model: EOppModel
        ) {
            val intent = Intent(context, ETicketOppOverEditActivity::class.java)
            intent.putExtra("passengerInfo", model)
            launcher.launch(intent)
        }
    }

    /** 初始化标题与表单 */
    override fun ActivityEoppOverAddBinding.onBindingCreated() {
        // Both steps read presenterInstance.mOppModel, so the presenter's model must already be
        // populated when the binding is created.
        setupToolbar(binding)
        setupForm(binding)
    }

    /** 设置点击事件 */
    override fun ActivityEoppOverAddBinding.onBindingReady() {
        // ==================== 保存按钮与扫描按钮 ====================
        binding.btnOpportunitySave.setOnClickListener { validateAndSave(binding) }
        // The scanned type is assigned to tvCreditType first, then birthday, gender and expiry are
        // filled through ocrResultListener, and the number is written last.
        binding.tvCardScan.setOnClickListener {
            DialogOcr.show(this@ETicketOppOverEditActivity, "P") { ocr ->
                binding.tvCreditType.IDType = ocr.ocrType
                ocrResultListener(ocr)
                binding.etCreditNo.setTextText(ocr.no)
            }
        }
    }

    /** 旅客信息保存成功后回调 */
    override fun onPassengerSaved(passengerInfo: PassengerEModel) {
        // passengerInfo is changed in place by fillPassengerFromForm (only on the e-ticket-confirm
        // path) before being wrapped as a one-element list in the result extra.
        fillPassengerFromForm(binding, passengerInfo)
        val intent = Intent()
        intent.putExtra(
            "passengerInfo",
            EOppResultModel(arrayListOf(passengerInfo))
        )
        // The result is stored before the dialog appears, so finish() in the dialog callback
        // returns it to the launcher.
        setResult(Activity.RESULT_OK, intent)
        DialogAlert.showDialogWithCallback(
            this, DialogModel(getString(R.string.sava_success))
        ) {
            finish()
        }
    }

    // ==================== setupToolbar ====================
    /** 设置工具栏的标题（新增/修改） */
    private fun setupToolbar(binding: ActivityEoppOverAddBinding) {
        // 根据是否有passengerModel决定标题是编辑还是新增
        binding.apply {
            // The same null test on passengerModel decides in validateAndSave between update and
            // add, so the title always matches the request that will be sent.
            val passengerModel = presenterInstance.mOppModel.passengerModel
            val titleRes =
                if (passengerModel != null) R.string.string_edit_passenger else R.string.string_add_passenger
            toolbarModel = ToolbarModel(binding.getString2(titleRes))
        }
    }

    // ==================== setupForm ====================
    private fun setupForm(binding: ActivityEoppOverAddBinding) {
        val oppModel = presenterInstance.mOppModel
        val arrDateList = oppModel.dateList
        val passengerModel = oppModel.passengerModel

        // A null or empty identity list leaves tvCreditType's own identityInfos untouched; IDType
        // starts as "P" and is overwritten below if the passenger has a chosen identity.
        passengerModel?.identityInfos
            ?.takeIf { it.isNotEmpty() }
            ?.let { binding.tvCreditType.identityInfos = it }
        binding.tvCreditType.useFlag = "C"
        binding.tvCreditType.IDType = "P"

        // ==================== 各种layout的默认值和监听设置 ====================
        binding.slFfCardType.memberCardLayout = binding.ilMemberCard
        binding.slFfCardType.setTextListener(textChangeListener)
        binding.slFfCardType.ffCardType = "CA"
        binding.slFfCardType.alertTitle = getString(R.string.string_member_type)
        binding.ilMemberCard.setTextListener(textChangeListener)
        binding.layoutNationIssue.setTextListener(textChangeListener)
        binding.layoutCardDate.setTextListener(textChangeListener)
        // Name fields call saveButtonUpdater directly, while the other layouts go through
        // textChangeListener, which may first refresh visibility and validity and then calls
        // saveButtonUpdater too.
        binding.etLastName.setMEditTextListener(saveButtonUpdater)
        binding.etFirstName.setMEditTextListener(saveButtonUpdater)
        binding.etCreditNo.useType = 1
        binding.etCreditNo.setTextListener(textChangeListener)
        // The same lambda used by the scan dialog, so an OCR result reported by etCreditNo fills
        // the same three fields.
        binding.etCreditNo.ocrListener = ocrResultListener
        binding.tvCreditType.setTextListener(textChangeListener)
        binding.tvCreditType.IDNumberLayout = binding.etCreditNo
        binding.layoutGender.setTextListener(textChangeListener)
        binding.layoutNation.setTextListener(textChangeListener)
        binding.layoutBirthday.setTextListener(textChangeListener)
        binding.etUserPhone.setTextListener(textChangeListener)

        // 权益乘机人锁定证件类型、证件号与姓名
        if (oppModel.isBenefitFlag) {
            binding.tvCreditType.isEnabled = false
            binding.etCreditNo.setEditable(false)
            binding.etCreditNo.setTextColor(
                binding.getColor(R.color.edit_text_after_gray))
            binding.etCreditNo.setEndIcon(null)
            binding.etLastName.isEnabled = false
            binding.etFirstName.isEnabled = false
        }

        if (passengerModel != null) {

            // The card list is given to slFfCardType before a card is chosen below, so the
            // selector already holds the passenger's cards.
            binding.slFfCardType.cardList = passengerModel.getCardInfos()

            // 姓名与日期
            val lastName = passengerModel.lastName?.toString() ?: ""
            val firstName = passengerModel.getFirstName()?.toString() ?: ""
            binding.etLastName.setContentText(lastName)
            binding.etFirstName.setContentText(firstName)
            // Birthday limits are set only for non-default passengers on the e-ticket-confirm
            // path; arrDateList must hold at least one date here. The end bound comes from the
            // range computed against the first date.
            if (oppModel.isFromETicketConfirm() && !passengerModel.isDefaultPassenger) {
                val dateList = TicketHelper.getBirthdayRange(
                    passengerModel,
                    arrDateList[0],
                    false
                )
                // With two or more dates the start bound is taken from the range against the last
                // date, so a birthday must suit both the first and the last date; with dates [d1,
                // d2, d3], start comes from d3's range and end from d1's.
                if (arrDateList.size >= 2) {
                    dateList[0] = TicketHelper.getBirthdayRange(
                        passengerModel,
                        arrDateList[arrDateList.size - 1],
                        false
                    )[0]
                }
                binding.layoutBirthday.startDate = dateList[0]
                binding.layoutBirthday.endDate = dateList[1]
            }

            // 电话
            val areaCode = passengerModel.areaCode?.toString() ?: ""
            binding.etUserPhone.areaCodeText = areaCode
            val phone = passengerModel.passengerPhone?.toString() ?: ""
            binding.etUserPhone.setTextText(phone)

            // 生日/性别/国籍
            binding.layoutBirthday.setTextText(passengerModel.ticketBookBirthday)
            binding.layoutGender.gender = passengerModel.gender
            binding.layoutNation.nationalityId = passengerModel.nationalityId

            // 身份证件
            var identityInfo = passengerModel.identityInfos
                ?.takeIf { it.isNotEmpty() }
                ?.let {
                    if (!passengerModel.selectCardId.isNullOrEmpty()) {
                        passengerModel.selectIdentityInfo
                    } else if (passengerModel.isDefaultPassenger) {
                        // 默认乘机人不预选证件
                        null
                    } else {
                        // 非默认乘机人，取第一个证件信息
                        it[0]
                    }
                }
            // Unlike applyIdentityInfo, this sets the card date with plain setTextText and no
            // validity type.
            identityInfo?.let { info ->
                binding.tvCreditType.IDType = info.identityKind
                binding.etCreditNo.setTextText(info.getIdentityNo())
                binding.layoutNationIssue.nationalityId = info.passportCountry
                binding.layoutCardDate.setTextText(info.identityValidDate)
            }
            // 常旅客卡
            var cardInfosBean = passengerModel.getCardInfos()
                ?.takeIf { it.isNotEmpty() }
                ?.let {
                    if (passengerModel.selectFFCardId.isNullOrEmpty()) {
                        it[0]
                    } else {
                        passengerModel.getSelectFFCardInfo()
                    }
                }
            cardInfosBean?.let { card ->
                binding.slFfCardType.ffCardType = card.ffcompanyCode
                binding.ilMemberCard.setTextText(card.ffcardNo)
            }
        }
        // Runs in add mode too: the earliest allowed card date is the last entry of dateList, and
        // an empty list leaves startDate unset.
        arrDateList.takeIf { it.isNotEmpty() }?.let {
            binding.layoutCardDate.startDate = it[it.size - 1]
        }
        // Taken after every prefill so the snapshot matches what the user first sees, and
        // onBackPressed stays quiet when nothing was edited.
        initialHash = formHash(binding)
    }

    // ==================== applyIdentityInfo ====================
    /**
     * 根据证件信息，更新证件类型相关视图。
     */
    private fun applyIdentityInfo(
        binding: ActivityEoppOverAddBinding,
        identity: PassengerEModel.IdentityInfosBean?
    ) {
            identity?.let {
                binding.tvCreditType.IDType = it.identityKind
                binding.etCreditNo.setTextText(it.getIdentityNo())
                binding.layoutNationIssue.nationalityId = it.passportCountry
                binding.layoutCardDate.setValidityAndText(
                    it.validityTypeNumber,
                    it.identityValidDate ?: ""
                )
        }
    }

    // ==================== formHash ========================
    private fun formHash(binding: ActivityEoppOverAddBinding): Int {
        return (binding.etLastName.getContentText().toString() +
                binding.etFirstName.getContentText() +
                binding.layoutBirthday.getTextString() +
                binding.etUserPhone.getTextString() +
                binding.tvCreditType.IDType +
                binding.etCreditNo.getTextString() +
                binding.slFfCardType.ffCardType +
                binding.ilMemberCard.getTextString() +
                binding.layoutNationIssue.getTextString() +
                binding.layoutCardDate.getTextString()).hashCode()
    }

    // ==================== saveButtonUpdater ======================
    private val saveButtonUpdater: () -> Unit = {
        binding.btnOpportunitySave.isEnabled =
            binding.etLastName.isValid() && binding.etFirstName.isValid() && arrayOf<TextLayout>(
                binding.etUserPhone, binding.tvCreditType, binding.etCreditNo, binding.layoutGender,
                binding.layoutNation, binding.layoutNationIssue, binding.layoutCardDate, binding.layoutBirthday
            ).all { it.isValid } && (
                    !binding.ilMemberCard.isValid
                            || binding.slFfCardType.isValid
                    )
    }

    // ==================== textChangeListener =======================
    private val textChangeListener: (TextLayout, String) -> Unit = { layout, text ->
        if (layout is IDTypeNoLayout || text == "view_need_reflush") {
            updateGenderAndCardDate(binding)
            if (layout is IDTypeNoLayout) updateCardValidity()
        }
        saveButtonUpdater()
    }

    // ==================== ocrResultListener =======================
    private val ocrResultListener: (OcrModel) -> Unit = { ocrModel ->
        binding.apply {
            layoutBirthday.setTextText(ocrModel.birth)
            layoutGender.gender = ocrModel.gender
            layoutCardDate.setTextText(ocrModel.expiryDate)
        }
    }

    // ==================== fillPassengerFromForm ===================
    private fun fillPassengerFromForm(
        binding: ActivityEoppOverAddBinding,
        passengerInfo: PassengerEModel,
    ) {
        // Only the e-ticket-confirm path touches passengerInfo. On that path passengerModel must
        // be non-null, and passengerInfo.identityInfos must be non-null and non-empty for the
        // fallback below.
        val oppModel = presenterInstance.mOppModel
        val passengerModel = oppModel.passengerModel

        if (oppModel.isFromETicketConfirm()) {
            passengerInfo.realPassengerType = passengerModel!!.realPassengerType

            val idType = binding.tvCreditType.IDType
            val idNo = binding.etCreditNo.getTextString()
            val identityInfos = passengerInfo.identityInfos!!
            val cardInfos = passengerInfo.getCardInfos()

            // 更新证件id
            for (identityInfo in identityInfos) {
                if (idType == identityInfo.identityKind && idNo == identityInfo.getIdentityNo()) {
                    passengerInfo.selectCardId = identityInfo.identityId
                    break
                }
            }
            val selectCardId = passengerInfo.selectCardId
            if (selectCardId.isNullOrEmpty()) {
                passengerInfo.selectCardId = identityInfos[0].identityId
            }
            passengerInfo.cnorenNameNew = "EN"

            // 更新常旅客
            val ffCardType = binding.slFfCardType.ffCardType
            val ffCardNo = binding.ilMemberCard.getTextString()
            if (ffCardNo.isNullOrEmpty()) {
                passengerInfo.selectFFCardId = "0"
            } else {
                for (cardInfo in cardInfos!!) {
                    if (cardInfo.ffcompanyCode == ffCardType && cardInfo.ffcardNo == ffCardNo) {
                        passengerInfo.selectFFCardId = cardInfo.id
                        break
                    }
                }
            }

            // Passenger type is derived against the first date of dateList.
            TicketHelper.updatePassengerType(passengerInfo, oppModel.dateList[0])
        }
    }

    // ==================== updateGenderAndCardDate ================
    private fun updateGenderAndCardDate(binding: ActivityEoppOverAddBinding) {
        // For IDType "TID", "MP", "MHI" or "RP", gender and card date are hidden exactly when the
        // nationality is China; every other type shows both. Example: "MP" with a non-China
        // nationality keeps both visible.
        val typeKey = binding.tvCreditType.IDType
        val isTID = "TID" == typeKey
        val isMP = "MP" == typeKey
        val isMHI = "MHI" == typeKey
        val isRP = "RP" == typeKey
        val changYou = isTID || isMP || isMHI || isRP
        var showGender = true
        var showCardValid = true
        if (changYou) {
            showGender = !NationModel.isChina(binding.layoutNation.nationalityId)
            showCardValid = showGender
        }
        binding.layoutGender.setVisibility(if (showGender) View.VISIBLE else View.GONE)
        binding.layoutCardDate.setVisibility(if (showCardValid) View.VISIBLE else View.GONE)
    }

    // ==================== updateCardValidity ======================
    private fun updateCardValidity() {
        val oppModel = presenterInstance.mOppModel
        val passengerModel = oppModel.passengerModel
        // Any type other than "P" makes the validity type selectable. In edit mode, the
        // passenger's identity matching the type layout's selected id is then applied, overwriting
        // number, issuing country and validity.
        binding.layoutCardDate.selectValidityType =
            "P" != binding.tvCreditType.IDType
        if (passengerModel == null) return

        TicketHelper.findIdentityById(
            passengerModel.identityInfos,
            binding.tvCreditType.getSelectId()
        )?.let { identity ->
            applyIdentityInfo(binding, identity)
        }
    }

    // ==================== 新增旅客时发起添加旅客请求 ===============
    private fun submitNewPassenger(binding: ActivityEoppOverAddBinding) {
        // Builds the add request from the form with exactly one identity; a card entry is added
        // only when a member card number was typed.
        val validDate = binding.layoutCardDate.getTextString()
        val nationalityId = binding.layoutNation.nationalityId
        val birthday = binding.layoutBirthday.getTextString()
        val gender = binding.layoutGender.gender

        val identityInfos = arrayListOf(PassengerEModel.IdentityInfosBean().apply {
            identityKind = binding.tvCreditType.IDType
            setIdentityNo(binding.etCreditNo.getTextString())
            passportCountry = binding.layoutNationIssue.nationalityId
            identityValidDate = validDate
            setCnorenName("EN")
        })

        val cardInfos = ArrayList<PassengerEModel.CardInfosBean>()
        val cardNo = binding.ilMemberCard.getTextString()
        if (!cardNo.isNullOrEmpty()) {
            val card = PassengerEModel.CardInfosBean().apply {
                ffcompanyCode = binding.slFfCardType.ffCardType
                ffcardNo = cardNo
            }
            cardInfos.add(card)
        }

        // Null nationality and gender are sent as ""; unlike an update, no personId,
        // passenger-type check or expiry check is done before checkPassenger.
        val map = HashMap<String, Any?>()
        map["userId"] = UserSession.getUserId()
        map["firstName"] = binding.etFirstName.getContentText()
        map["lastName"] = binding.etLastName.getContentText()
        map["nationalityId"] = nationalityId ?: ""  // 国籍
        map["birthday"] = birthday                  // 生日
        map["gender"] = gender ?: ""                 // 性别
        map["passengerPhone"] = binding.etUserPhone.getTextString()
        map["areaCode"] = binding.etUserPhone.areaCodeString
        map["identityInfos"] = identityInfos
        map["cardInfos"] = cardInfos
        presenterInstance.checkPassenger(map)
    }

    // ==================== 发起更新旅客请求 ================================
    private fun submitPassengerUpdate(binding: ActivityEoppOverAddBinding) {
        val oppModel = presenterInstance.mOppModel
        val passengerModel = oppModel.passengerModel!!
        val birthday = binding.layoutBirthday.getTextString()
        val dateList = oppModel.dateList
        val isFromETicketConfirm = oppModel.isFromETicketConfirm()

        // For non-default passengers on the e-ticket-confirm path, the birthday must give
        // realPassengerType at the first date and, with two or more dates, also at the last; any
        // mismatch shows a toast and stops the save.
        if (isFromETicketConfirm &&
            !passengerModel.isDefaultPassenger
        ) {
            val type = TicketHelper.getPassengerType(birthday?.toString() ?: "", dateList[0])
            var isOk = passengerModel.realPassengerType == type
            if (dateList.size >= 2 && isOk) {
                val type2 = TicketHelper.getPassengerType(
                    birthday?.toString() ?: "", dateList[dateList.size - 1]
                )
                isOk = passengerModel.realPassengerType == type2
            }
            if (!isOk) {
                ToastUtils.showTextToast(getString(R.string.passenger_before_no_type))
                return
            }
        }

        // compareDateStrings returning 1 for the last travel date against the card's validity date
        // shows the expired dialog and stops; dateList must be non-empty here.
        val validDate = binding.layoutCardDate.getTextText()?.toString() ?: ""
        // 证件有效期不足时提示证件过期
        if (DateUtils.compareDateStrings(dateList[dateList.size - 1], validDate) == 1) {
            DialogAlert.showDialog(this, DialogModel(getString(R.string.expired_certificate)))
            return
        }

        // identityId is sent only when the type layout has a selected id, so a typed-in identity
        // goes without one.
        val identityInfos = arrayListOf(PassengerEModel.IdentityInfosBean().apply {
            val selectId = binding.tvCreditType.getSelectId()
            if (!selectId.isNullOrEmpty()) {
                identityId = selectId
            }
            identityKind = binding.tvCreditType.IDType
            setIdentityNo(binding.etCreditNo.getTextString())
            passportCountry = binding.layoutNationIssue.nationalityId
            identityValidDate = validDate
            ifValid = "1"
            setCnorenName("EN")
        })

        val cardInfos = ArrayList<PassengerEModel.CardInfosBean>()
        val cardNo = binding.ilMemberCard.getTextString()
        val cardId = binding.slFfCardType.getSelectId()
        // An existing card id sends that card with its id (even with an empty number); otherwise a
        // typed number sends a new card without id; with neither, cardInfos stays empty.
        when {
            !cardId.isNullOrEmpty() -> {
                val card = PassengerEModel.CardInfosBean().apply {
                    id = cardId
                    ffcompanyCode = binding.slFfCardType.ffCardType
                    ffcardNo = cardNo
                    ifValid = "1"
                }
                cardInfos.add(card)
            }

            !cardNo.isNullOrEmpty() -> {
                val card = PassengerEModel.CardInfosBean().apply {
                    ffcompanyCode = binding.slFfCardType.ffCardType
                    ffcardNo = cardNo
                    ifValid = "1"
                }
                cardInfos.add(card)
            }
        }

        val map = HashMap<String, Any?>()
        map["personId"] = passengerModel.personId ?: ""
        map["userId"] = UserSession.getUserId()
        map["firstName"] = binding.etFirstName.getContentText()
        map["lastName"] = binding.etLastName.getContentText()
        map["nationalityId"] = binding.layoutNation.nationalityId // 国籍
        map["birthday"] = birthday // 生日
        map["gender"] = binding.layoutGender.gender
        map["passengerPhone"] = binding.etUserPhone.getTextString()
        map["areaCode"] = binding.etUserPhone.areaCodeString
        map["identityInfos"] = identityInfos
        map["cardInfos"] = cardInfos
        // Age is computed from the birthday at the first date and passed next to the map.
        presenterInstance.updatePassengerAge(
            map,
            DateUtils.calculateAge(birthday?.toString() ?: "", oppModel.dateList[0])
        )
    }

    // ==================== 统一校验并提交旅客信息 =======================
    private fun validateAndSave(binding: ActivityEoppOverAddBinding) {
        // Only the credit number and phone are checked here; the other fields depend on the save
        // button having been enabled by saveButtonUpdater.
        if (!ViewValidator.allViewsValid(binding.etCreditNo, binding.etUserPhone)) return
        if (presenterInstance.mOppModel.passengerModel != null) {
            submitPassengerUpdate(binding)
        } else {
            submitNewPassenger(binding)
        }
    }

    // ==================== 页面回退拦截 ========================
    override fun onBackPressed() {
        // An unchanged hash leaves normally; otherwise a confirm dialog appears, and only
        // confirming finishes the activity.
        if (initialHash == formHash(binding)) super.onBackPressed()
        else DialogConfirm.showDialogWithCallback(
            this, DialogModel(
                getString(R.string.no_save_message_back),
                confirmString = getString(R.string.string_backpress),
                cancelString = getString(R.string.talrarix_cancel)
            )
        ) { isBack -> if (isBack) finish() }
    }

    override fun onSaveSuccess() {
        // Sets RESULT_OK with no data intent, unlike onPassengerSaved, which returns the passenger
        // under "passengerInfo".
        setResult(Activity.RESULT_OK)
        DialogAlert.showDialogWithCallback(
            this, DialogModel(getString(R.string.sava_success))
        ) { finish() }
    }

    // ==================== NBS 性能监控埋点 ========================
    public override fun onCreate(savedInstanceState: Bundle?) {
        // Tracing starts before super.onCreate and the create-end mark follows it, so the base
        // activity's creation falls between them.
        NBSTraceEngine.startTracing(ETicketOppOverEditActivity::class.java.name)
        super.onCreate(savedInstanceState)
        NBSAppInstrumentation.activityCreateEndIns()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // The key is recorded first, then handling is delegated to the superclass.
        NBSActionInstrumentation.onKeyDownAction(keyCode, ETicketOppOverEditActivity::class.java.name)
        return super.onKeyDown(keyCode, event)
    }

    public override fun onRestart() {
        // The begin and end marks enclose super.onRestart.
        NBSAppInstrumentation.activityRestartBeginIns(ETicketOppOverEditActivity::class.java.name)
        super.onRestart()
        NBSAppInstrumentation.activityRestartEndIns()
    }

    public override fun onResume() {
        // The begin and end marks enclose super.onResume.
        NBSAppInstrumentation.activityResumeBeginIns(ETicketOppOverEditActivity::class.java.name)
        super.onResume()
        NBSAppInstrumentation.activityResumeEndIns()
    }

    public override fun onStart() {
        // The start is reported to the state monitor before super.onStart, and the end mark is
        // recorded after it.
        NBSApplicationStateMonitor.getInstance().activityStarted(ETicketOppOverEditActivity::class.java.name)
        super.onStart()
        NBSAppInstrumentation.activityStartEndIns()
    }

    public override fun onStop() {
        // The stop is reported to the state monitor before super.onStop runs.
        NBSApplicationStateMonitor.getInstance().activityStopped(ETicketOppOverEditActivity::class.java.name)
        super.onStop()
    }
}
