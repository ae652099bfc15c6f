/*
 * Provides a text row for choosing an identity document type. The first assignment to IDType
 * builds the credential list once. Each character of useFlag is used as a prefix lookup,
 * duplicates are removed, and entries matching identityInfos get the passenger's document number
 * appended. Each assignment then finds the selected index and display text and pushes the type to
 * the linked IDNumberLayout. A tap opens the shared credential dialog, and a pick sets IDType and
 * fills IDNumberLayout with the stored number.
 */
package com.talrarix.elder.ticketbook.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.app.AppCompatActivity
import com.talrarix.base.R
import com.talrarix.base.common.layout.IDNumberLayout
import com.talrarix.base.common.layout.TextLayout
import com.talrarix.base.model.common.CredentialModel
import com.talrarix.base.model.common.DialogSelectModel
import com.talrarix.base.ui.dialog.DialogSelect
import com.talrarix.elder.common.model.passenger.PassengerEModel
import app.common.JsonUtils
import app.reference.ReferenceDataFacade
import app.util.ListUtils
import app.util.TextFormatUtils
import app.util.findActivity

class IDTypeNoLayout @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0) : TextLayout(context, attributeSet, defStyleAttr) {

    /**
     * Each character is a separate prefix lookup; "K" gives one lookup. Set this before the first
     * IDType assignment.
     */
    var useFlag = "K"
    var identityInfos: List<PassengerEModel.IdentityInfosBean> = arrayListOf()

    /**
     * A newly linked number field immediately gets the current IDType.
     */
    var IDNumberLayout: IDNumberLayout? = null
        set(value) {
            field = value
            value?.idType = IDType
        }


    /**
     * Starts at 0 and keeps its old value when a new IDType is not in the list.
     */
    private var selectedIndex: Int = 0
    private var credentialModels: ArrayList<CredentialModel> = arrayListOf()

    fun getSelectId(): String? {
        var id = ""
        for (item in identityInfos) {
            // If several entries match, the last one wins; returns "" rather than null when none
            // match.
            if (item?.identityKind == IDType) {
                id = item?.identityId ?: ""
            }
        }
        return id
    }

    var IDType: String? = null
        set(value) {
            // Assigning the same value returns early, so the text is not cleared and
            // IDNumberLayout is not updated.
            if (field == value) return
            field = value
            // The text is cleared first and stays empty when the value is not in the list, for
            // example null.
            setTextText("")
            // Built only once, so identityInfos must be set before the first IDType assignment.
            // Until then the dialog shows an empty list.
            if (credentialModels.isEmpty() && useFlag.isNotEmpty()) {
                for (item in useFlag) {
                    credentialModels.addAll(ReferenceDataFacade.findCredentialsByPrefix("" + item))
                }

                // Removes entries returned by more than one prefix.
                ListUtils.removeDuplicates(credentialModels)
                credentialModels = JsonUtils.parseList(JsonUtils.toJson(credentialModels), CredentialModel::class.java)

                for (item in identityInfos) {
                    for (sitem in credentialModels) {
                        if (item?.identityKind == sitem.credentialId) {
                            // The label becomes the type name and number, formatted by
                            // string_br_small_gray.
                            sitem.credentialType = context.getString(R.string.string_br_small_gray, sitem.credentialType, item?.getIdentityNo())
                        }
                    }
                }
            }

            credentialModels.forEachIndexed { index, item ->
                if (field == item.credentialId) {
                    selectedIndex = index
                    // The row shows the plain type name from reference data, not the annotated
                    // label.
                    setTextText(ReferenceDataFacade.getCredentialType(item.credentialId))
                }
            }
            IDNumberLayout?.idType = value
        }

    init {
        setOnClickListener { showIdTypeDialog() }
    }


    fun showIdTypeDialog() {
        // Does nothing when no activity can be found from the context.
        val act = findActivity(context) ?: return
        showCredentialDialog(act, credentialModels, selectedIndex) {
            data, dialog ->
            IDType = data.credentialId
            var iDNumber = ""
            for (item in identityInfos) {
                if (item?.identityKind == data.credentialId) {
                    iDNumber = item?.getIdentityNo() ?: ""
                }
            }
            // The number is empty when the passenger has no document of this kind, which clears
            // the field.
            IDNumberLayout?.apply {
                idType = data.credentialId
                setTextText(iDNumber)
            }
        }
    }

    companion object{
        /**
         * Lives in the companion so other callers can show the same credential dialog; it hides
         * the keyboard first.
         */
        fun showCredentialDialog(act: AppCompatActivity, credentialModels: ArrayList<CredentialModel>, selectedIndex: Int, callback: (CredentialModel, Int) -> Unit) {
            TextFormatUtils.hideKeyboard(act)
            var maps = credentialModels
            DialogSelect.show(
                act,
                DialogSelectModel(
                    act.getString(R.string.tip_mi_cardtype_choice),
                    maps,
                    selectedIndex,
                    null
                ), callback
            )
        }
    }
}
