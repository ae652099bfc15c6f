/*
 * Binds each identity-document entry of a passenger to a row of editable layouts, and writes every
 * edit straight back into that entry. bindItem attaches listeners to the number, type, country and
 * date layouts. Each listener updates the model and then calls updateItemValidation, which shows
 * the error border and hint only when validation is on and isInfoValid rejects the entry. The type
 * picker reads the adapter's whole data list so it can hide kinds that other entries already use.
 * checkCredentialRequirements and its two helpers decide, from document kinds and a nation code,
 * which extra fields must be asked for.
 */
package com.talrarix.elder.person_center.common.adapter

import android.text.TextUtils
import android.view.View
import app.util.StringUtils
import app.util.TextFormatUtils
import app.util.Validator
import com.talrarix.base.common.layout.DateLayout
import com.talrarix.base.common.layout.IDNumberLayout
import com.talrarix.base.common.layout.IDTypeLayout
import com.talrarix.base.common.layout.NationLayout
import com.talrarix.base.common.layout.TextLayout
import com.talrarix.base.common.recycler.CommonAdapter
import com.talrarix.base.common.recycler.RecyclerHolder
import com.talrarix.base.model.ocr.OcrModel
import com.talrarix.elder.R
import com.talrarix.elder.common.model.passenger.PassengerEModel

class PassengerIDAdapter : CommonAdapter<PassengerEModel.IdentityInfosBean>(
    R.layout.item_e_common_passenger_id
) {

    /**
     * Called with every OCR result after the row has done its own handling; set through
     * setOcrListener.
     */
    private var ocrListener: ((OcrModel) -> Unit)? = null
    private var identityListener: IdentityListener? = null
    /**
     * Stays false until setValidationEnabled(true), and while false no row shows the error state;
     * the setter itself does not refresh rows already bound.
     */
    private var validationEnabled = false

    override fun bindItem(
        holder: RecyclerHolder,
        model: PassengerEModel.IdentityInfosBean,
        position: Int
    ) {
        // The casts require the item layout to hold these exact layout classes under these ids, or
        // binding throws.
        val credentialNoLayout = holder.getView<View>(R.id.il_credential_no) as IDNumberLayout
        val idTypeLayout = holder.getView<View>(R.id.sl_id_type) as IDTypeLayout
        val nationLayout = holder.getView<View>(R.id.sl_place_of_issue) as NationLayout
        val dateLayout = holder.getView<View>(R.id.sl_card_date) as DateLayout

        // 删除按钮 - 第一项不显示
        if (holder.layoutPosition == 0) {
            holder.getView<View>(R.id.tv_delete).visibility = View.GONE
        } else {
            holder.getView<View>(R.id.tv_delete).visibility = View.VISIBLE
        }

        // 证件号码
        credentialNoLayout.idType = model.identityKind
        // Each text change copies the layout's text into the entry and re-evaluates the row.
        credentialNoLayout.setTextListener { _, _ ->
            model.setIdentityNo(credentialNoLayout.textString)
            updateItemValidation(holder, model)
        }
        credentialNoLayout.setTextText(model.getIdentityNo())

        // OCR 回调
        credentialNoLayout.ocrListener = { ocrModel ->
            if (credentialNoLayout.idType == "P") {
                dateLayout.setTextText(ocrModel.expiryDate)
                dateLayout.selectValidityType = false
                model.identityValidDate = dateLayout.getDate()
                model.validityType = dateLayout.validityType.toString()
            }
            ocrListener?.invoke(ocrModel)
        }

        // 发证国家和到期时间显示/隐藏
        val isCitizenId = TextUtils.equals(model.identityKind, "C")
        // Kind "C" hides country and date, which isInfoValid does not require for it; other kinds
        // show them, and validity-type selection is enabled for every kind except "P".
        if (isCitizenId) {
            holder.setVisibility2(R.id.sl_place_of_issue, View.GONE)
            holder.setVisibility2(R.id.sl_card_date, View.GONE)
        } else {
            holder.setVisibility2(R.id.sl_place_of_issue, View.VISIBLE)
            holder.setVisibility2(R.id.sl_card_date, View.VISIBLE)
            dateLayout.selectValidityType = !StringUtils.contentEquals(model.identityKind, "P")
        }

        // 到期时间回显
        // A recycled row's listener still writes to its earlier entry, so it goes before the date is set.
        dateLayout.setTextListener(null)
        // The validity type is stored as text, so null or empty becomes 0 and, for example, "2"
        // becomes 2. A null date resets the layout so a recycled row does not keep the previous
        // entry's date.
        val validDate = model.identityValidDate
        if (validDate != null) {
            val validityTypeInt = if (model.validityType.isNullOrEmpty()) 0 else model.validityType!!.toInt()
            dateLayout.setValidityAndText(validityTypeInt, validDate)
        } else {
            dateLayout.setValidityAndText(0, "")
        }
        // Attached only after the stored date is shown, so displaying it does not count as an
        // edit.
        dateLayout.setTextListener { _, _ ->
            model.identityValidDate = dateLayout.getDate()
            model.validityType = dateLayout.validityType.toString()
            updateItemValidation(holder, model)
        }

        // 国家
        nationLayout.nationalityId = model.passportCountry
        nationLayout.setTextListener { _, _ ->
            model.passportCountry = nationLayout.nationalityId
            model.passportCountryName = nationLayout.textString
            updateItemValidation(holder, model)
        }

        // 证件类型
        idTypeLayout.idType = model.identityKind
        idTypeLayout.setTextText(model.getIdentityName())
        idTypeLayout.useFlag = "NC"
        idTypeLayout.idNumberLayout = credentialNoLayout
        // Switching to "C" clears the country id and date on the layouts and hides them; switching
        // away shows them again with the same "P" rule for validity-type selection.
        idTypeLayout.setTextListener { _, text ->
            model.identityKind = idTypeLayout.idType
            model.setIdentityName(text)
            identityListener?.onIdentityChanged(idTypeLayout.textString)

            if (TextUtils.equals(model.identityKind, "C")) {
                nationLayout.nationalityId = ""
                dateLayout.setValidityAndText(0, "")
                holder.setVisibility2(R.id.sl_place_of_issue, View.GONE)
                holder.setVisibility2(R.id.sl_card_date, View.GONE)
            } else {
                holder.setVisibility2(R.id.sl_place_of_issue, View.VISIBLE)
                holder.setVisibility2(R.id.sl_card_date, View.VISIBLE)
                dateLayout.selectValidityType = !StringUtils.contentEquals(model.identityKind, "P")
            }
            updateItemValidation(holder, model)
        }
        // 证件类型选项过滤（排除列表中其他证件已选类型）
        idTypeLayout.setOnClickListener { v ->
            val blackList = ArrayList<String>()
            getData().forEach { item ->
                if (item !== model) {
                    item.identityKind?.let { blackList.add(it) }
                }
            }
            idTypeLayout.blacklist = blackList
            idTypeLayout.openTypeDialog()
        }

        addChildClickListener(holder, R.id.tv_delete, model, position)

        // 初始化时根据 validationEnabled 和 isInfoValid 设置验证状态
        updateItemValidation(holder, model)
    }

    interface IdentityListener {
        fun onIdentityChanged(identity: String)
    }

    fun setIdentityListener(l: IdentityListener?) {
        this.identityListener = l
    }

    fun setOcrListener(listener: ((OcrModel) -> Unit)?) {
        this.ocrListener = listener
    }

    fun getOcrListener(): ((OcrModel) -> Unit)? {
        return ocrListener
    }

    fun setValidationEnabled(enabled: Boolean) {
        this.validationEnabled = enabled
    }

    private fun updateItemValidation(holder: RecyclerHolder, model: PassengerEModel.IdentityInfosBean) {
        // For "C" only number and type are checked. Otherwise country is checked only if number
        // and type pass, and date only if country passes, because && stops at the first false.
        if (validationEnabled && !isInfoValid(model)) {
            val credentialNoLayout = holder.getView<View>(R.id.il_credential_no) as IDNumberLayout
            val idTypeLayout = holder.getView<View>(R.id.sl_id_type) as IDTypeLayout
            val nationLayout = holder.getView<View>(R.id.sl_place_of_issue) as NationLayout
            val dateLayout = holder.getView<View>(R.id.sl_card_date) as DateLayout

            if (TextUtils.equals(model.identityKind, "C")) {
                TextLayout.checkLayouts(true, credentialNoLayout, idTypeLayout)
            } else {
                if (TextLayout.checkLayouts(true, credentialNoLayout, idTypeLayout) &&
                    TextLayout.checkLayouts(true, nationLayout)) {
                    TextLayout.checkLayouts(true, dateLayout)
                }
            }

            holder.setBackgroundRes(R.id.cl_view, R.drawable.bg_e_item_white_line_ff001f)
            holder.getView<View>(R.id.tv_error_hint).visibility = View.VISIBLE
        } else {
            holder.setBackgroundRes(R.id.cl_view, R.drawable.bg_e_item_white_line_ebeef0)
            holder.getView<View>(R.id.tv_error_hint).visibility = View.GONE
        }
    }

    /**
     * "C" needs kind and number, and the number must pass the loose ID-card format. "PRD" also
     * needs country and date, and the number must pass isPersonalId. Every other kind needs the
     * same four fields with no format check, so kind "P" with a null date fails.
     */
    fun isInfoValid(infosBean: PassengerEModel.IdentityInfosBean): Boolean {
        return if (TextUtils.equals(infosBean.identityKind, "C")) {
            !TextFormatUtils.anyEmpty(infosBean.identityKind, infosBean.getIdentityNo())
                && Validator.isIdCardLooseFormat(infosBean.getIdentityNo())
        } else if (TextUtils.equals(infosBean.identityKind, "PRD")) {
            !TextFormatUtils.anyEmpty(infosBean.identityKind, infosBean.getIdentityNo(), infosBean.passportCountry, infosBean.identityValidDate)
                && Validator.isPersonalId(infosBean.getIdentityNo())
        } else {
            !TextFormatUtils.anyEmpty(infosBean.identityKind, infosBean.getIdentityNo(), infosBean.passportCountry, infosBean.identityValidDate)
        }
    }

    /**
     * 检查证件列表，返回两项标记：[0] 任一证件满足 isNationalityRequired，[1] 任一证件满足 isIssueDateRequired；
     * 列表或国家代码为空时均返回 true
     */
    fun checkCredentialRequirements(credentialIds: List<PassengerEModel.IdentityInfosBean>, nationcode: String?): BooleanArray {
        // Example: kinds "C" and "MP" with a nation code for which isGreaterChinaRegion is true.
        // "C" sets [0] but never [1], and "MP" sets [0] but not [1], giving {true, false}. An
        // empty list or nation code skips the checks and returns {true, true}.
        val result = booleanArrayOf(false, false)
        if (credentialIds.isEmpty() || nationcode.isNullOrEmpty()) return booleanArrayOf(true, true)
        credentialIds.forEach { item ->
            if (isNationalityRequired(item.identityKind, nationcode)) {
                result[0] = true
            }
            if (isIssueDateRequired(item.identityKind, nationcode)) {
                result[1] = true
            }
        }
        return result
    }

    fun isNationalityRequired(identityKind: String?, nationcode: String?): Boolean {
        // "C" always needs nationality; "TID", "RP", "S", "MP" and "MHI" need it only inside the
        // region check; all other kinds never do.
        if (identityKind == "C") return true
        return NationLayout.isGreaterChinaRegion(nationcode) && (
            identityKind == "TID"
                || identityKind == "RP"
                || identityKind == "S"
                || identityKind == "MP"
                || identityKind == "MHI"
            )
    }

    fun isIssueDateRequired(identityKind: String?, nationcode: String?): Boolean {
        // The issue date is required for every kind except "C", and except "MP" or "MHI" when the
        // region check passes; for example, "P" is always true.
        if (identityKind == "C") return false
        return !(NationLayout.isGreaterChinaRegion(nationcode) && (
            identityKind == "MP"
                || identityKind == "MHI"
            ))
    }

}
