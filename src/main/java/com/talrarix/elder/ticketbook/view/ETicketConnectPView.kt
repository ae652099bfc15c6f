/*
 * Contact-person form on the ticket confirmation screen, with a name field, a phone field with
 * area code and an email field. At construction it fills the fields from the logged-in user; with
 * no user it turns the add-contact button into an icon-only control. Choosing a contact goes out
 * through EContactsActivity and comes back through setConnectPerson, which stores the contact and
 * clears every error tip. validateAll checks name, phone and email in that order and stops at the
 * first failure.
 */
package com.talrarix.elder.ticketbook.view

import android.content.Context
import android.util.AttributeSet
import app.common.UserSession
import com.talrarix.base.model.user.UserInfo
import com.talrarix.base.view.EditLineBaseView
import com.talrarix.elder.R
import com.talrarix.elder.base.BaseConstraintLayout
import com.talrarix.elder.common.model.person_center.CommonContactsModel
import com.talrarix.elder.databinding.LayoutEconnectPersonBinding
import com.talrarix.elder.person_center.common.activity.EContactsActivity
import com.talrarix.elder.ticketbook.ui.ETicketConfirmActivity

/**
 * 联系人
 */
class ETicketConnectPView(context: Context, private val attributeSet: AttributeSet?) :
    BaseConstraintLayout<LayoutEconnectPersonBinding>(context, attributeSet) {

    init {
        initEventAndData(binding)
    }

    /**
     * Last contact applied by setConnectPerson; the add-contact click reads it to decide whether
     * to pass its id along.
     */
    private var contact: CommonContactsModel? = null

    /**
     * 初始化事件和数据
     */
    fun initEventAndData(viewBinding: LayoutEconnectPersonBinding) {
        // Gaining focus clears the name error tip, but losing focus only resets the underline
        // colour, so a tip set by validateConnectName stays until the field is focused again.
        viewBinding.etAirConnectPerson.setOnFocusChangeListener { view, b ->
            if (b) {
                viewBinding.linePersonBottom.setBackgroundColor(EditLineBaseView.EditStatus.FOCUS)
                viewBinding.tvPersonErrorTip.text = ""
            } else {
                viewBinding.linePersonBottom.setBackgroundColor(EditLineBaseView.EditStatus.NO_FOCUS)
            }
        }

        viewBinding.tvAddConnect.setOnClickListener {
            var id = ""
            if (contact != null) {
                // The stored id is sent only when name, phone, area code and email all still match
                // the fields. The name is last name followed by first name: last "Li" and first
                // "Ming" match a field reading "LiMing". After any edit an empty id is sent.
                if ("${contact!!.contactLastName}${contact!!.contactFirstName}" == getConnectName() && contact!!.contactPhone == getConnectPhone() && contact!!.areaCode == getAreaCode() && contact!!.email == getEmail()) {
                    id = contact!!.contactId ?: ""
                }
            }

            // Casts context to ETicketConfirmActivity to reach its launcher, so this view works
            // only inside that activity; the result is not handled in this class.
            EContactsActivity.start(context, (context as ETicketConfirmActivity).connectPersonLauncher, id)
        }

        val userInfo: UserInfo? = UserSession.getCurrentUser()
        if (userInfo != null) {
            // The name comes from UserSession.getLocalizedName rather than from userInfo.
            viewBinding.etAirConnectPerson.setText(UserSession.getLocalizedName())
            viewBinding.etPhone.contentText = userInfo.phone?.toString() ?: ""
            if (!userInfo.areaCode.isNullOrEmpty()) {
                // The area code is overwritten only when the user has one; otherwise the phone
                // field keeps its own value.
                viewBinding.etPhone.setRalsaNex(userInfo.areaCode?.toString() ?: "")
            }
            viewBinding.etConnectEmail.setContentText(userInfo.email?.toString() ?: "")
        } else {
            // With no user, the background and text are removed, leaving only the contact icon.
            viewBinding.tvAddConnect.setBackgroundResource(0)
            viewBinding.tvAddConnect.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_econnect_person, 0, 0, 0)
            viewBinding.tvAddConnect.text = ""
        }
    }

    fun hasEmail(): Boolean {
        return !getEmail().isNullOrEmpty()
    }

    /**
     * 验证信息
     */
    fun validateAll(): Boolean {
        // Short-circuits: with an empty name, phone and email are not validated, so their tips are
        // not updated.
        return validateConnectName() && binding.etPhone.validate() && binding.etConnectEmail.isValid()
    }

    /**
     * Marks the email field as required and shows a prompt hint; no method here turns this off
     * again.
     */
    fun setEmailRequired() {
        binding.etConnectEmail.setTextRequest(true)
        binding.etConnectEmail.setHintString(context.getString(R.string.please_enter_your_email_address))
    }

    /**
     * 获取联系人名称
     * @return String
     */
    fun getConnectName(): String {
        return binding.etAirConnectPerson.text.toString()
    }

    /**
     * 获取联系人手机号
     * @return String
     */
    fun getConnectPhone(): String {
        return binding.etPhone.contentText
    }

    /**
     * 获取联系人区号
     */
    fun getAreaCode(): String {
        return binding.etPhone.nationCode
    }

    /**
     * 获取联系人邮箱
     * @return String
     */
    fun getEmail(): String {
        return binding.etConnectEmail.getContentText()
    }

    /**
     * 验证联系人名称
     * @return Boolean
     */
    private fun validateConnectName(): Boolean {
        // Not trimmed, so a name made only of spaces passes.
        val name: String = binding.etAirConnectPerson.text.toString()

        val isVS = name.isNotEmpty()
        if (!isVS) {
            binding.tvPersonErrorTip.text = context.getString(R.string.please_input_contact_name)
            binding.linePersonBottom.setBackgroundColor(EditLineBaseView.EditStatus.ERROR)
        }

        return isVS
    }

    /**
     * 设置联系人
     * @param cc CommonContactsModel
     */
    fun setConnectPerson(cc: CommonContactsModel) {
        contact = cc
        binding.etAirConnectPerson.setText("${cc.contactLastName}${cc.contactFirstName}")
        binding.etPhone.contentText = cc.contactPhone?: ""
        // Falls back to "86" when the contact has no area code, unlike the logged-in prefill,
        // which leaves the field's value alone.
        binding.etPhone.setRalsaNex(
            if (cc.areaCode.isNullOrEmpty()) {
                "86"
            } else {
                (cc.areaCode)!!
            }
        )

        binding.etConnectEmail.setContentText(cc.email?.toString() ?: "")
        resetErrorTips(binding)
    }

    /**
     * 重置验证提示
     * @param bingding LayoutEconnectPersonBinding
     */
    private fun resetErrorTips(bingding: LayoutEconnectPersonBinding) {
        bingding.tvPersonErrorTip.setText("")
        bingding.etPhone.setErrorTip("")
        bingding.etConnectEmail.setErrorTip("")
        // The underline gets the focused colour even when the field does not have focus.
        bingding.linePersonBottom.setBackgroundColor(EditLineBaseView.EditStatus.FOCUS)
    }
}
