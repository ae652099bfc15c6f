/*
 * Turns the end view of an alphanumeric input into an OCR trigger. A recognized result fills the
 * text with its number and is then passed whole to ocrListener.
 */
package com.talrarix.base.common.layout

import android.content.Context
import android.util.AttributeSet
import app.util.findActivity
import com.talrarix.base.model.ocr.OcrModel
import com.talrarix.base.ui.dialog.DialogOcr

/**
 * 凭证号输入框
 */
class VoucherNoLayout @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : EnglishNumberLayout(context, attrs, defStyleAttr) {

    var ocrListener: ((OcrModel) -> Unit)? = null

    init {
        endView.setOnClickListener {
            showOcrDialog()
        }
    }

    /**
     * 显示OCR识别
     */
    private fun showOcrDialog() {
        // Without a hosting activity the click does nothing.
        val activity = findActivity(context) ?: return

        DialogOcr.show(activity, "ALL") {
            textText = it.no;
            ocrListener?.invoke(it)

        }

    }


}
