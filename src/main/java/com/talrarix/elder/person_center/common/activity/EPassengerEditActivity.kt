/*
 * Runs one screen that adds a new passenger or edits an existing one: names, nationality,
 * birthday, gender, phone, a list of identity credentials and a list of membership cards.
 * onBindingCreated fills the views from the passed model, or from a new one made by the presenter,
 * then wires the two adapters and the field listeners. Each edit calls onContentChanged, which
 * enables Save from field validity and from the name rules that refreshNameRequirement takes from
 * the credentials and nationality. fillModelFromViews copies the views back into passengerModel
 * before the delayed snapshot, before submitForm saves, and before a back press checks for unsaved
 * changes.
 */
package com.talrarix.elder.person_center.common.activity

import android.app.Activity
import android.content.Intent
import android.os.Parcelable
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.talrarix.base.common.layout.TextLayout
import com.talrarix.base.common.recycler.RecyclerHolder
import com.talrarix.base.model.common.CompanyModel
import com.talrarix.base.model.common.CredentialModel
import com.talrarix.base.model.common.DialogModel
import com.talrarix.base.model.common.DialogSelectModel
import com.talrarix.base.model.ocr.OcrModel
import com.talrarix.base.ui.dialog.DialogConfirm
import com.talrarix.base.ui.dialog.DialogSelect
import com.talrarix.elder.R
import com.talrarix.elder.base.BaseEActivity
import com.talrarix.elder.common.model.base.ToolbarModel
import com.talrarix.elder.common.model.passenger.PassengerEModel
import com.talrarix.elder.databinding.ActivityECommonPassengerEditBinding
import com.talrarix.elder.person_center.common.adapter.PassengerCardAdapter
import com.talrarix.elder.person_center.common.adapter.PassengerIDAdapter
import com.talrarix.elder.person_center.common.presenter.EPassengerPresenter
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import contract.PassengerEditView
import app.reference.ReferenceDataFacade
import app.util.Md5Utils
import app.util.TextFormatUtils
import app.util.TextFormatUtils.containsText

@NBSInstrumented
class EPassengerEditActivity : BaseEActivity<EPassengerPresenter, ActivityECommonPassengerEditBinding>(),
    PassengerEditView {

    companion object {
        /**
         * Opens the screen for a result with request code 9872. A null model is still put under
         * the "data" extra, and a missing extra is what makes onBindingCreated and submitForm
         * treat the screen as "add new".
         */
        fun start(fragment: Fragment, model: PassengerEModel?) {
            val intent = Intent(fragment.activity, EPassengerEditActivity::class.java)
            intent.putExtra("data", model as Parcelable?)
            fragment.startActivityForResult(intent, 9872)
        }
    }

    /**
     * Set true when binding starts and false once the delayed snapshot task runs.
     */
    private var initialLoad = true
    private lateinit var passengerModel: PassengerEModel
    /**
     * MD5 of passengerModel.toString() taken by the delayed task in onBindingCreated;
     * onBackPressed hashes the model again and compares it with this value to detect unsaved
     * edits.
     */
    private var initialSnapshot: String? = null
    private lateinit var mIDAdapter: PassengerIDAdapter
    private lateinit var mCardAdapter: PassengerCardAdapter

    /**
     * Both flags are written only by refreshNameRequirement and read by onContentChanged, so the
     * requirement must be refreshed before Save is re-evaluated.
     */
    private var cnNameRequired = false
    private var enNameRequired = false
    override fun isHelperEnabled(): Boolean {
        return false
    }

    override fun ActivityECommonPassengerEditBinding.onBindingCreated() {
        val binding = this
        // 获取传递过来的旅客信息
        val data = intent.getParcelableExtra<PassengerEModel>("data")
        initialLoad = true
        if (data == null) {
            passengerModel = presenterInstance.createNewPassenger()
            // 新增
            binding.tvDelete.visibility = View.GONE
            binding.toolbarModel = ToolbarModel(getText(R.string.string_add_passenger))
        } else {
            passengerModel = data
            // 编辑
            binding.tvDelete.visibility = View.VISIBLE
            binding.toolbarModel = ToolbarModel(getText(R.string.string_edit_passenger))
        }

        // 证件列表
        mIDAdapter = PassengerIDAdapter()
        binding.rvCredentialView.layoutManager = LinearLayoutManager(this@EPassengerEditActivity)
        binding.rvCredentialView.adapter = mIDAdapter

        mIDAdapter.setIdentityListener(object : PassengerIDAdapter.IdentityListener {
            // A different credential can change which name pair is required, so hints and flags
            // are refreshed first and the Save state is recomputed from them.
            override fun onIdentityChanged(cardId: String) {
                refreshNameRequirement()
                onContentChanged()
            }
        })

        // Only non-empty OCR values are copied, so a scan that returns no gender or birth date
        // leaves the current values as they are.
        mIDAdapter.setOcrListener { bean: OcrModel ->
            if (!TextUtils.isEmpty(bean.gender)) {
                binding.slGender.gender = bean.gender
            }
            if (!TextUtils.isEmpty(bean.birth)) {
                binding.slBirthday.setTextText(bean.birth)
            }
        }

        mIDAdapter.setOnViewClickListener { holder: RecyclerHolder, view: View, item: PassengerEModel.IdentityInfosBean, position: Int ->
            if (view.id == R.id.tv_delete) {
                DialogConfirm.showDialogWithCallback(
                    this@EPassengerEditActivity, DialogModel(
                        getString(R.string.credential_delete_dialog_hint), confirmString = getString(
                            R.string.delete
                        ), confirmColorId = R.color.text_f15d5d
                    )
                ) { confirm ->
                    if (confirm) {
                        // Rows added in this session (isAdd) exist only in the adapter and are
                        // dropped locally; stored rows are deleted through the presenter with the
                        // passenger's personId.
                        if (item.isAdd) {
                            mIDAdapter.removeItem(holder, item)
                            refreshNameRequirement()
                            onContentChanged()
                        } else {
                            presenterInstance.deleteIdentity(mIDAdapter, holder, passengerModel.personId!!, item)
                        }
                    }
                }

            }
        }

        mCardAdapter = PassengerCardAdapter()
        mCardAdapter.setOnViewClickListener { holder: RecyclerHolder, view: View, item: PassengerEModel.CardInfosBean, position: Int ->
            if (view.id == R.id.tv_delete) {
                DialogConfirm.showDialogWithCallback(
                    this@EPassengerEditActivity, DialogModel(
                        getString(R.string.member_card_delete_dialog_hint), confirmString = getString(
                            R.string.delete
                        ), confirmColorId = R.color.text_f15d5d
                    )
                ) { confirm ->
                    if (confirm) {
                        // Same split as for credentials; cards do not affect the name rules, so
                        // only the Save state is recomputed.
                        if (item.isAdd) {
                            mCardAdapter.removeItem(holder, item)
                            onContentChanged()
                        } else {
                            presenterInstance.deleteCard(mCardAdapter, holder, passengerModel.personId!!, item)
                        }
                    }
                }
            }
        }
        binding.rvPassengerCardView.layoutManager = LinearLayoutManager(this@EPassengerEditActivity)
        binding.rvPassengerCardView.adapter = mCardAdapter

        // Views are filled before the text listeners below are attached, so loading Chinese names
        // does not copy pinyin over the stored English names.
        binding.ilLastNameCn.setTextText(passengerModel.cnLastName)
        binding.ilFirstNameCn.setTextText(passengerModel.cnFirstName)
        binding.ilLastNameEn.setTextText(passengerModel.lastName)
        binding.ilFirstNameEn.setTextText(passengerModel.getFirstName())

        binding.slNation.nationalityId = passengerModel.nationalityId
        binding.slNation.setTextText(passengerModel.nationalityName)
        binding.slBirthday.setTextText(passengerModel.birthday)
        binding.slGender.gender = passengerModel.gender


        // 联系电话和区号
        val phone = passengerModel.passengerPhone?.toString() ?: ""
        binding.ilPhone.setTextText(phone)
        binding.ilPhone.areaCodeText = passengerModel.areaCode

        // 保存的证件和卡号
        passengerModel.identityInfos?.let {
            mIDAdapter.setData(it)
        }
        mCardAdapter.setData(passengerModel.getCardInfos())

        // Typing a Chinese surname writes its pinyin into the English surname field. Clearing the
        // Chinese field leaves the English field unchanged.
        binding.ilLastNameCn.setTextListener { textLayout, text ->
            if (!TextUtils.isEmpty(binding.ilLastNameCn.getTextString())) {
                binding.ilLastNameEn.setTextText(TextFormatUtils.toPinyin(binding.ilLastNameCn.getTextString()))
            }
            onContentChanged()
        }
        binding.ilFirstNameCn.setTextListener { textLayout, text ->
            if (!TextUtils.isEmpty(binding.ilFirstNameCn.getTextString())) {
                binding.ilFirstNameEn.setTextText(TextFormatUtils.toPinyin(binding.ilFirstNameCn.getTextString()))
            }
            onContentChanged()
        }

        binding.slNation.setTextListener { textLayout, text ->
            refreshNameRequirement()
            onContentChanged()
        }

        // isSelf "1" means the switch is on; fillModelFromViews writes back "1" or "0".
        binding.switchSetAsMyself.setChecked(TextUtils.equals(passengerModel.isSelf, "1"))
        // Runs 200 ms after binding and records an MD5 of the model's toString() as the baseline
        // for unsaved changes. Until it runs, initialSnapshot stays null. The snapshot is taken
        // from passengerModel after the view values have been copied into it.
        binding.btnSave.postDelayed({
                    initialLoad = false
                    fillModelFromViews()
                    initialSnapshot = Md5Utils.md5(passengerModel.toString())
                }, 200
        )

        // Sets the hints and the initial Save state before any user input, because the listeners
        // only fire on later changes.
        refreshNameRequirement()
        onContentChanged()
        // The same listener is shared by the remaining fields whose changes only affect Save
        // state, not the name rules or pinyin.
        val listener = { _: TextLayout, _: String -> onContentChanged() }
        TextLayout.addContentChangedListener(listener,
            binding.slBirthday,
            binding.slGender,
            binding.ilLastNameEn,
            binding.ilFirstNameEn,
            binding.ilPhone
        )
    }

    override fun ActivityECommonPassengerEditBinding.onBindingReady() {
        // All four controls go through onClick, which branches on the view id.
        tvAddNewId.setOnClickListener { onClick(it) }
        tvAddPassengerCard.setOnClickListener { onClick(it) }
        btnSave.setOnClickListener { onClick(it) }
        tvDelete.setOnClickListener { onClick(it) }
    }

    /**
     * checkCredentialRequirements returns two flags: index 0 is "Chinese name required" and index
     * 1 is "English name required". For example, [true, false] makes the Chinese hints read
     * please_enter and the English hints read optional, and onContentChanged then checks only the
     * Chinese pair.
     */
    override fun refreshNameRequirement() {
        val slNation = binding().slNation
        val ilLastNameCn = binding().ilLastNameCn
        val ilFirstNameCn = binding().ilFirstNameCn
        val ilLastNameEn = binding().ilLastNameEn
        val ilFirstNameEn = binding().ilFirstNameEn

        // 根据证件和国籍判断中、英文姓名是否必填
        val nameRequired = mIDAdapter.checkCredentialRequirements(mIDAdapter.getData(),
            slNation.nationalityId
        )

        cnNameRequired = nameRequired[0]
        enNameRequired = nameRequired[1]

        if (cnNameRequired) {
            ilLastNameCn.setTextHint(getString(R.string.please_enter))
            ilFirstNameCn.setTextHint(getString(R.string.please_enter))
        } else {
            ilLastNameCn.setTextHint(getString(R.string.please_input_optional))
            ilFirstNameCn.setTextHint(getString(R.string.please_input_optional))
        }

        if (enNameRequired) {
            ilLastNameEn.setTextHint(getString(R.string.please_enter))
            ilFirstNameEn.setTextHint(getString(R.string.please_enter))
        } else {
            ilLastNameEn.setTextHint(getString(R.string.please_input_optional))
            ilFirstNameEn.setTextHint(getString(R.string.please_input_optional))
        }
    }

    /**
     * Copies the current form state into passengerModel. The snapshot, submitForm and
     * onBackPressed all rely on the model matching the views at that moment.
     */
    private fun fillModelFromViews() {
        passengerModel.cnLastName = binding().ilLastNameCn.getTextString()
        passengerModel.cnFirstName = binding().ilFirstNameCn.getTextString()
        passengerModel.lastName = binding().ilLastNameEn.getTextString()
        passengerModel.setFirstName(binding().ilFirstNameEn.getTextString())

        // 国籍
        passengerModel.nationalityId = binding().slNation.nationalityId
        passengerModel.nationalityName = binding().slNation.getTextString()

        // 出生日期
        passengerModel.birthday = binding().slBirthday.getTextString()

        // 性别
        passengerModel.gender = binding().slGender.gender

        // 联系电话
        passengerModel.passengerPhone = binding().ilPhone.getTextString()
        passengerModel.areaCode = binding().ilPhone.areaCodeString

        passengerModel.isSelf = if (binding().switchSetAsMyself.isChecked()) "1" else "0"

        // 证件和会员卡：按表单当前的行（含新增、删除的行）
        passengerModel.identityInfos = ArrayList(mIDAdapter.getData())
        passengerModel.setCardInfos(ArrayList(mCardAdapter.getData()))
    }

    override fun onPassengerUpdated(model: PassengerEModel, msg: String) {
        // Reports success with an empty Intent and closes; the updated model and message are not
        // passed back.
        setResult(Activity.RESULT_OK, Intent())
        finish()
    }

    override fun onContentChanged() {
        super.onContentChanged()
        val btnSave = binding().btnSave
        val slNation = binding().slNation
        val slBirthday = binding().slBirthday
        val slGender = binding().slGender
        val ilLastNameCn = binding().ilLastNameCn
        val ilFirstNameCn = binding().ilFirstNameCn
        val ilLastNameEn = binding().ilLastNameEn
        val ilFirstNameEn = binding().ilFirstNameEn
        val ilPhone = binding().ilPhone

        // Base rule: nationality, birthday, gender and phone must be valid and at least one
        // credential row must exist, otherwise Save is disabled whatever the names hold.
        val b0 = slNation.isValid()
                && slBirthday.isValid() && slGender.isValid()
                && ilPhone.isValid()
                && mIDAdapter.getDataCount() > 0
        if (b0) {
            // Only the required name pairs are checked. For example, with cnNameRequired true and
            // enNameRequired false, Save turns on once both Chinese fields are valid, even if the
            // English fields are empty; with neither required, it turns on after the base rule
            // alone.
            if (cnNameRequired && enNameRequired) {
                btnSave.isEnabled = ilLastNameCn.isValid()
                        && ilFirstNameCn.isValid()
                        && ilLastNameEn.isValid()
                        && ilFirstNameEn.isValid()
            } else if (cnNameRequired) {
                btnSave.isEnabled = ilLastNameCn.isValid()
                        && ilFirstNameCn.isValid()
            } else if (enNameRequired) {
                btnSave.isEnabled = ilLastNameEn.isValid()
                        && ilFirstNameEn.isValid()
            } else {
                btnSave.isEnabled = true
            }
        } else {
            btnSave.isEnabled = false
        }
    }

    private fun submitForm() {

        // The four common fields are checked first; if any fails, nothing is copied into the model
        // and nothing is saved.
        if (!TextLayout.validate(true,
                binding().slNation,
                binding().slBirthday,
                binding().slGender,
                binding().ilPhone)
        ) {
            return
        }
        fillModelFromViews()

        // 提交表单校验
        var invalidIndex = -1
        val identityInfos = passengerModel.identityInfos
        if (identityInfos != null) {
            // Looks for the first identity row the adapter reports as invalid; -1 means all are
            // valid or the list is null.
            for (i in identityInfos.indices) {
                if (!mIDAdapter.isInfoValid(identityInfos[i])) {
                    invalidIndex = i
                    break
                }
            }
        }
        if (invalidIndex >= 0) {
            // 有非法的证件信息
            mIDAdapter.setValidationEnabled(true)
            mIDAdapter.notifyDataSetChanged()

            binding().nestedScrollView.fling(0)
            // 滚动到第一个非法证件的位置
            var top = 0
            // Scroll offset inside the credential list: the heights of the rows before the invalid
            // one are added, then a quarter of the invalid row's height is subtracted. For
            // example, with 200 px rows and invalidIndex 2, top = 200 + 200 − 50 = 350.
            for (i in 0..invalidIndex) {
                val view = binding().rvCredentialView.getChildAt(i)
                if (i == invalidIndex) {
                    top -= view.height / 4
                } else {
                    top += view.height
                }
            }

            binding().nestedScrollView.smoothScrollTo(0, binding().rvCredentialView.top + top)
            return
        }

        // The extra is read again to tell add from edit; true means the presenter saves a new
        // passenger.
        val data = intent.getParcelableExtra<PassengerEModel>("data")
        presenterInstance.savePassenger(passengerModel, data == null)
    }

    fun onClick(view: View) {
        val id = view.id
        if (id == R.id.tv_add_new_id) {
            mIDAdapter.setValidationEnabled(false)
            TextFormatUtils.hideKeyboard(this)
            // 获取证件列表
            val model2CredentialModelHashMap = HashMap<String?, CredentialModel>()
            for (`object` in ReferenceDataFacade.findCredentialsByPrefix("N")) {
                model2CredentialModelHashMap[`object`.credentialId] = `object`
            }
            for (`object` in ReferenceDataFacade.findCredentialsByPrefix("C")) {
                model2CredentialModelHashMap[`object`.credentialId] = `object`
            }

            val credentialModels = ArrayList<CredentialModel>()
            credentialModels.addAll(model2CredentialModelHashMap.values)

            // 从这个列表中移除已经添加过的证件，同一类型不能重复添加
            val credentialTypes = ArrayList<String?>()
            for (b in mIDAdapter.getData()) {
                credentialTypes.add(b.identityKind)
            }

            if (credentialTypes.size > 0) {
                val iterator = credentialModels.iterator()
                while (iterator.hasNext()) {
                    if (credentialTypes.contains(iterator.next().credentialId)) {
                        iterator.remove()
                    }
                }
            }

            DialogSelect.show(
                this, DialogSelectModel(
                    getString(R.string.tip_mi_cardtype_choice),
                    credentialModels, -1, null
                )
            ) { data: CredentialModel, index ->
                val bean: PassengerEModel.IdentityInfosBean = PassengerEModel.IdentityInfosBean()
                bean.identityKind = data.credentialId
                bean.setIdentityName(data.credentialType)
                bean.isAdd = true
                mIDAdapter.addData(bean)
            }
        } else if (id == R.id.tv_add_passenger_card) {
            // Turns off card validation before a new row is added.
            mCardAdapter.validationEnabled = false
            // 获取已添加的会员卡公司,每个公司只能添加一个
            val ffcompanyCodes = ArrayList<String?>()
            for (b in mCardAdapter.getData()) {
                ffcompanyCodes.add(b.ffcompanyCode)
            }

            val companyList = ArrayList<CompanyModel>()

            // Only companies with a frequent flyer program are offered; the ids "LY" and "KY" and
            // companies that already have a card on the form are left out.
            for (c in ReferenceDataFacade.getCompanies()) {
                if (!TextUtils.isEmpty(c.frequentFlyerProgram) && !TextUtils.equals(c.companyId,
                        "LY") && !TextUtils.equals(
                            c.companyId,
                            "KY"
                        ) && !ffcompanyCodes.contains(c.companyId)
                ) {
                    companyList.add(c)
                }
            }

            DialogSelect.show(this, DialogSelectModel(
                    getString(R.string.string_member_type),
                    companyList, -1, null
            )) { data: CompanyModel, index ->
                val cardInfosBean = PassengerEModel.CardInfosBean()
                cardInfosBean.isAdd = true
                cardInfosBean.ffcompanyCode = data.companyId
                cardInfosBean.ffcompanyCodeName = data.frequentFlyerProgram
                mCardAdapter.addData(cardInfosBean)
            }
        } else if (id == R.id.btn_save) {
            submitForm()
        } else if (id == R.id.tv_delete) {
            // Deleting the whole passenger goes through the presenter only after the user
            // confirms.
            DialogConfirm.showDialogWithCallback(this, DialogModel(
                    getString(R.string.common_passenger_delete_dialog_hint), confirmString = getString(
                R.string.delete), confirmColorId = R.color.text_f15d5d
            )) { confirm ->
                        if (confirm) {
                            presenterInstance.deletePassenger(passengerModel)
                        }
                    }
        }
    }

    override fun onBackPressed() {
        // The model is refilled from the views so its hash can be compared with initialSnapshot.
        // As a result, passengerModel holds the unsaved edits afterwards.
        fillModelFromViews()
        if (!initialSnapshot.containsText(
                Md5Utils.md5(passengerModel.toString())
            )
        ) {
            // On a mismatch, the user must confirm before leaving; cancelling keeps the screen
            // open. Both leaving paths report RESULT_OK to the caller.
            DialogConfirm.showDialogWithCallback(this, DialogModel(getString(R.string.no_save_message_back), confirmString = getString(R.string.return_back))) { confirm ->
                        if (confirm) {
                            setResult(Activity.RESULT_OK)
                            super.onBackPressed()
                        }
                    }
        } else {
            setResult(Activity.RESULT_OK)
            super.onBackPressed()
        }
    }

}
