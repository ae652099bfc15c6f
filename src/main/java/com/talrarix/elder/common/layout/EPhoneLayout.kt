/*
 * Extends PhoneLayout so that tapping the area code opens the area-code picker dialog and writes
 * the chosen entry's code back into the field.
 */
package com.talrarix.elder.common.layout

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.app.AppCompatActivity
import com.talrarix.base.common.layout.PhoneLayout
import com.talrarix.elder.dialog.phonearea.ui.DialogPhoneArea

/**
 * 手机号区号的布局
 */
class EPhoneLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : PhoneLayout(context, attrs, defStyleAttr) {
    init {
        areaCodeClickListener = {
            DialogPhoneArea.show(context as AppCompatActivity) {
                areaCodeText = it.nationlityCode
            }
        }
    }
}
