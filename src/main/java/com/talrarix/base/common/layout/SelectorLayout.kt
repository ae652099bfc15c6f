/*
 * Shows a read-only choice field whose text is the value of the option matching selectorKey; a
 * click opens a selection dialog with the current key preselected. Picking an item writes both its
 * key and its value back into the field.
 */
package com.talrarix.base.common.layout

import android.content.Context
import android.util.AttributeSet
import app.util.findActivity
import app.util.getString2
import com.talrarix.base.R
import com.talrarix.base.model.common.DialogSelectModel
import com.talrarix.base.model.common.SelectorModel
import com.talrarix.base.ui.dialog.DialogSelect

/**
 * 选择组件
 */
class SelectorLayout @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : TextLayout(context, attrs, defStyleAttr) {

    /**
     * 选择器选项
     */
    var selectorModels: ArrayList<SelectorModel>? = null;

    /**
     * 选择器选项key
     */
    var selectorKey: String? = null
        set(value) {
            field = value
            // Text changes only when the key matches an option, so the models must be assigned
            // before the key. A null or unmatched key leaves the previous text in place.
            selectorModels?.apply {
                for (it in this) {
                    if (selectorKey == it.key) {
                        textText = it.value
                        break
                    }
                }
            }
        }

    /**
     * 选择框标题
     */

    var dialogTitle: String? = getString2(R.string.please_choose)

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.SelectorLayout)
        // The XML attribute wins only when present; otherwise the please-choose string stays.
        dialogTitle = typedArray.getString(R.styleable.SelectorLayout_dialogTitle) ?: dialogTitle
        typedArray.recycle()

        setOnClickListener {
            showSelectorDialog()
        }

    }

    /**
     * 显示选择框
     */
    private fun showSelectorDialog() {
        val activity = findActivity(context) ?: return
        val selectorModels = selectorModels ?: return

        // Falls back to the first item when the key is null or absent. For example, with keys a,
        // b, c and selectorKey b, the loop stops at index 1.
        var selectedIndex = 0

        for (i in selectorModels.indices) {
            if (selectorKey == selectorModels[i].key) {
                selectedIndex = i
                break
            }
        }

        val model = DialogSelectModel(dialogTitle, selectorModels, selectedIndex, "")

        DialogSelect.show(activity, model) { data, _ ->
            selectorKey = data.key
            textText = data.value
        }

    }

}
