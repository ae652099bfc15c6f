/*
 * Shows the chosen credential type as text and opens a selection dialog when clicked. The
 * companion show builds the choice list with one ReferenceDataFacade lookup per character of
 * useFlag, removes duplicates and drops blacklisted ids. It then finds the index of currentId
 * before opening DialogSelect. Setting idType rebuilds the same list to look up the display text,
 * then passes the type to the linked IDNumberLayout and clears its number. That way the number
 * field's input rules follow the chosen type.
 */
package com.talrarix.base.common.layout

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.talrarix.base.R
import com.talrarix.base.model.common.CredentialModel
import com.talrarix.base.model.common.DialogSelectModel
import com.talrarix.base.ui.dialog.DialogSelect
import app.reference.ReferenceDataFacade
import app.util.ListUtils
import app.util.TextFormatUtils
import app.util.findActivity

class IDTypeLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : TextLayout(context, attrs, defStyleAttr) {

    companion object {
        fun show(
            activity: AppCompatActivity,
            useFlag: String,
            blackList: List<String>?,
            currentId: String?,
            onSelected: (CredentialModel, Int) -> Unit
        ) {
            TextFormatUtils.hideKeyboard(activity)
            val list: ArrayList<CredentialModel> = ArrayList()
            if (useFlag.isNotEmpty()) {
                // Each character is looked up as its own prefix, so "KP" makes two lookups and
                // merges both results.
                useFlag.forEach { flag ->
                    val credentials =
                        ReferenceDataFacade.findCredentialsByPrefix(flag.toString())
                    list.addAll(credentials)
                }
                ListUtils.removeDuplicates(list)
            }
            if (!blackList.isNullOrEmpty()) {
                val iterator = list.iterator()
                while (iterator.hasNext()) {
                    if (blackList.contains(iterator.next().credentialId)) {
                        iterator.remove()
                    }
                }
            }
            // When currentId is null or not in the list, the loop runs to the end. For example,
            // with 3 entries and no match, checkedIndex becomes 3.
            var checkedIndex = 0
            for (o in list) {
                if (currentId.equals(o.credentialId)) {
                    break
                }
                checkedIndex++
            }
            val model =
                DialogSelectModel(activity.getString(R.string.tip_mi_cardtype_choice), list, checkedIndex, null)
            DialogSelect.show(activity, model, onSelected)
        }
    }

    /**
     * Applied both to the dialog list and to the display lookup in the idType setter.
     */
    var blacklist: List<String>? = null

    @get:JvmName("getIDNumberLayout")
    @set:JvmName("setIDNumberLayout")
    var idNumberLayout: IDNumberLayout? = null
        set(value) {
            // Linking copies the current idType at once, so the number field's rules match without
            // waiting for the next change.
            field = value
            value?.idType = idType
        }

    var useFlag: String = "K"

    @get:JvmName("getIDType")
    @set:JvmName("setIDType")
    var idType: String? = null
        set(value) {
            // Returns early on an unchanged value, so reassigning the same type does not clear the
            // linked number.
            if (field == value) return
            field = value
            // 根据用途和黑名单过滤证件
            val list: ArrayList<CredentialModel> = ArrayList()
            if (useFlag.isNotEmpty()) {
                useFlag.forEach { flag ->
                    list.addAll(
                        ReferenceDataFacade.findCredentialsByPrefix(
                            flag.toString()
                        )
                    )
                }
                ListUtils.removeDuplicates(list)
            }
            if (!blacklist.isNullOrEmpty()) {
                val iterator = list.iterator()
                while (iterator.hasNext()) {
                    if (blacklist!!.contains(iterator.next().credentialId)) {
                        iterator.remove()
                    }
                }
            }
            // A type that is null, blacklisted or not covered by useFlag finds no entry, so the
            // displayed text becomes empty.
            val selected = list.firstOrNull { it.credentialId == field }
            this@IDTypeLayout.textText = selected?.content ?: ""
            if (idNumberLayout != null) {
                idNumberLayout!!.idType = field
            }
            // The number is cleared on every real type change, because input that was valid for
            // the old type may not fit the new rules.
            idNumberLayout?.textText = ""
        }

    init {
        setOnClickListener { v: View? ->
            openTypeDialog()
        }
    }

    fun openTypeDialog() {
        findActivity(context)?.let { activity ->
            show(activity, useFlag, blacklist, idType) { selected: CredentialModel, _: Int ->
                this@IDTypeLayout.idType = selected.credentialId
                // Assigning idType above already sets the text and updates the linked field. When
                // the same type is picked again, the setter returns early, and these lines still
                // set the text and clear the number.
                this@IDTypeLayout.textText = selected.content
                if (idNumberLayout != null) {
                    (idNumberLayout as IDNumberLayout).idType = idType
                    (idNumberLayout as IDNumberLayout).textText = ""
                }
            }
        }
    }
}
