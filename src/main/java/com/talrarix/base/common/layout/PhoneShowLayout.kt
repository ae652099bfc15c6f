/*
 * Shows a formatted phone number as text, with an optional "+code " in front.
 */
package com.talrarix.base.common.layout

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import app.util.TextFormatUtils

class PhoneShowLayout @JvmOverloads constructor(context: Context, attributeSet: AttributeSet?, def: Int = 0) : TextLayout(context, attributeSet, def) {
    private var areaCode: String? = null
    private var phoneNumber: String? = null
    fun setPhone(areaCode: String?, phoneNumber: String?) {
        this.areaCode = areaCode
        this.phoneNumber = phoneNumber
        // A null or empty code shows only the formatted number. Otherwise a code such as "86" puts
        // "+86 " in front of it.
        if (TextUtils.isEmpty(areaCode)) {
            setTextText(TextFormatUtils.formatMobileNumber(phoneNumber))
        } else {
            setTextText("+" + areaCode + " " + TextFormatUtils.formatMobileNumber(phoneNumber))
        }
    }
}
